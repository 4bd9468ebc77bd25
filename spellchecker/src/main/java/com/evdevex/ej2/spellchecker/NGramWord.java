/*
 * Plain data holder for a word, its origin string and an integer weight. It follows the same
 * pattern as NGramSuggestion: array creation, a field-by-field clone, set, and an index-based
 * constructor that derives a negative weight.
 */
package com.evdevex.ej2.spellchecker;

class NGramWord {
     String Word;
     String Origin;
     int Weighted;

     public NGramWord()
    {
    }
      /**
       * Nonzero columnCount returns a filled NGramWord[][]; zero returns a filled NGramWord[] of
       * rowCount. The result must be cast by the caller.
       */
      static Object initializeStructArray(int rowCount, int columnCount) throws Exception
    {
        if(columnCount != 0)
        {
            NGramWord[][] newStructArray = new NGramWord[rowCount][columnCount];
            for(int i = 0; i < rowCount; i++)
            {
                for(int j = 0; j < columnCount; j++)
                {
                    newStructArray[i][j] = new NGramWord();
                 }
            }
            return newStructArray;
        }
        else
        {
            NGramWord[] newStructArray = new NGramWord[rowCount];
            for(int i = 0; i < rowCount; i++)
            {
                newStructArray[i] = new NGramWord();
            }
            return newStructArray;
        }
    }
      @Override
      public NGramWord clone()
    {
        try
        {
            NGramWord nGramWord_clone = new NGramWord();
            nGramWord_clone.Word = Word;nGramWord_clone.Origin = Origin;nGramWord_clone.Weighted = Weighted;
            return nGramWord_clone;
        }
        catch(Exception ex)
        {
            return null;
        }
    }
     public NGramWord set( NGramWord _nGramWord)
    {
        try
        {
            // When _nGramWord is null, the exception is caught and null is returned instead of
            // this.
            Word = _nGramWord.Word;Origin = _nGramWord.Origin;Weighted = _nGramWord.Weighted;
            return this;
        }
        catch(Exception ex)
        {
            return null;
        }
    }
     NGramWord(int index) throws Exception
    {
        // For example, index 2 gives Weighted -200.
        Word = null;Origin = null;Weighted = -100 * index;
    }
    /**
     * Only the strings are reset; Weighted keeps its value.
     */
    void clear()throws Exception
    {
        Word = null;Origin = null;
    }
}
