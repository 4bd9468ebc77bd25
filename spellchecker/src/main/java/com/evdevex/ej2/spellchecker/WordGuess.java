package com.evdevex.ej2.spellchecker;

class WordGuess {
    /// Return a array of WordGuess objects.
    /// A one-dimensional array is returned when columnCount is 0.
    static Object initializeStructArray(int rowCount, int columnCount) throws Exception {
        // Callers must cast the result to WordGuess[][] here or to WordGuess[] below; every slot
        // gets its own new instance, never null.
        if (columnCount != 0) {
            WordGuess[] [] newStructArray = new WordGuess [rowCount] [columnCount];
            for (int i = 0;i < rowCount;i++) {
                for (int j = 0;j < columnCount;j++) {
                    newStructArray [i] [j] = new WordGuess();
                }
            }
            return newStructArray;
        } else {
            WordGuess[] newStructArray = new WordGuess [rowCount];
            for (int i = 0;i < rowCount;i++) {
                newStructArray [i] = new WordGuess();
            }
            return newStructArray;
        }
    }
    
    /// Clone the WordGuess object's current value.
    @Override
    public WordGuess clone() {
        // Copies all three fields; the strings are shared, and reassigning a field on either
        // object later leaves the other unchanged.
        WordGuess wordGuess_clone ;
        try {
            wordGuess_clone = new WordGuess();
            wordGuess_clone.Word = this.Word;
            wordGuess_clone.Origin = this.Origin;
            wordGuess_clone.Allow = this.Allow;
            return wordGuess_clone;
        }
        catch (Exception ex) {
            return null;
        }
    }
    
    /// Set the value of the WordGuess object to this variable.
    public WordGuess set(WordGuess _wordGuess) {
        // Copies all three fields from the argument and returns this so calls can be chained.
        try {
            this.Word = _wordGuess.Word;
            this.Origin = _wordGuess.Origin;
            this.Allow = _wordGuess.Allow;
            return this;
        }
        catch (Exception ex) {
            return null;
        }
    }
    
    /// Clear the wordGuess object
    void clear() throws Exception {
        // Allow keeps its value; only the two strings are reset.
        this.Word = null;
        this.Origin = null;
    }
    
    /// AllowOption
    boolean Allow;
    
    /// Source variable
    String Origin;
    
    /// Word variable
    String Word;
}
