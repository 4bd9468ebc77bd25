package com.evdevex.ej2.spellchecker;

class WordGuess {
    /// Return a array of WordGuess objects.
    /// A one-dimensional array is returned when c2 is 0.
    static Object intializeStructArray(int c1, int c2) throws Exception {
        if (c2 != 0) {
            WordGuess[] [] _wordGuess_l = new WordGuess [c1] [c2];
            for (int i_l = 0;i_l < c1;i_l++) {
                for (int j_l = 0;j_l < c2;j_l++) {
                    _wordGuess_l [i_l] [j_l] = new WordGuess();
                }
            }
            return _wordGuess_l;
        } else {
            WordGuess[] _wordGuess_l = new WordGuess [c1];
            for (int i_l = 0;i_l < c1;i_l++) {
                _wordGuess_l [i_l] = new WordGuess();
            }
            return _wordGuess_l;
        }
    }
    
    /// Clone the WordGuess object's current value.
    @Override
    public WordGuess clone() {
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
