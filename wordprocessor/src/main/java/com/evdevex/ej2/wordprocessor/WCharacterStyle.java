package com.evdevex.ej2.wordprocessor;

class WCharacterStyle extends WStyle
{
    private WCharacterFormat charFormat = new WCharacterFormat();
    /**
     * Gets the character format of character style.
     * 
     */
    WCharacterFormat getCharacterFormat() throws Exception{
        return charFormat;
    }
    
    /**
     * Returns the assigned value so the call can be used as an expression.
     */
    WCharacterFormat setCharacterFormat(WCharacterFormat value) throws Exception {
        charFormat = value;
        return value;
    }
    
    /**
     * Initializes a new instance of the WCharacterStyle class.
     * 
     */

    WCharacterStyle() throws Exception
    {
       
    }
    
    /**
     * Disposes the style and its character format.
     *
     */

    @Override
    void dispose() throws Exception
    {
        super.dispose();
        // The null check makes a second dispose() safe, because the format is set to null below.
        if (getCharacterFormat() != null)
        {
            getCharacterFormat().dispose();
        }
        setCharacterFormat(null);
        
    }

}
