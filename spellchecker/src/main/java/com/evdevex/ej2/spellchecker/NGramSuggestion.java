/*
 * Plain data holder pairing a map of strings to string lists with an integer weight. Instances are
 * built one at a time or as pre-filled arrays, and are copied with clone or set, which share the
 * map rather than copying it.
 */
package com.evdevex.ej2.spellchecker;

import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

class NGramSuggestion {
     DictionarySupport<String, ListSupport<String>> WordDetails;
     int Weighted;

     public NGramSuggestion()
    {
    }
      /**
       * A nonzero columnCount gives a rowCount-by-columnCount NGramSuggestion[][]; zero gives a
       * flat NGramSuggestion[] of rowCount. Every slot is filled with a new instance. The result
       * is typed Object, so callers must cast to the matching array type.
       */
      static Object initializeStructArray(int rowCount, int columnCount) throws Exception
    {
        if(columnCount != 0)
        {
            NGramSuggestion[][] newStructArray = new NGramSuggestion[rowCount][columnCount];
            for(int i = 0; i < rowCount; i++)
            {
                for(int j = 0; j < columnCount; j++)
                {
                    newStructArray[i][j] = new NGramSuggestion();
                 }
            }
            return newStructArray;
        }
        else
        {
            NGramSuggestion[] newStructArray = new NGramSuggestion[rowCount];
            for(int i = 0; i < rowCount; i++)
            {
                newStructArray[i] = new NGramSuggestion();
            }
            return newStructArray;
        }
    }
      @Override
      public NGramSuggestion clone()
    {
        try
        {
            NGramSuggestion nGramSuggestion_clone = new NGramSuggestion();
            // Shallow copy: the clone and the original hold the same WordDetails map, so a change
            // made through one shows in the other.
            nGramSuggestion_clone.WordDetails = WordDetails;nGramSuggestion_clone.Weighted = Weighted;
            return nGramSuggestion_clone;
        }
        catch(Exception ex)
        {
            return null;
        }
    }
     public NGramSuggestion set( NGramSuggestion _nGramSuggestion)
    {
        try
        {
            // A null argument throws on the field access, and the catch then returns null instead
            // of this.
            WordDetails = _nGramSuggestion.WordDetails;Weighted = _nGramSuggestion.Weighted;
            return this;
        }
        catch(Exception ex)
        {
            return null;
        }
    }
     NGramSuggestion(int index) throws Exception
    {
        // The weight drops by 100 per index step, for example index 3 gives -300.
        WordDetails = null;Weighted = -100 * index;
    }
}
