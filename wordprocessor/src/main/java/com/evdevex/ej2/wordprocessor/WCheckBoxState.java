package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.StringSupport;

/**
 * Holds optional font and value strings. Either one being non-empty makes the state worth writing.
 */
class WCheckBoxState
{
    private String _font;

    /**
     * Gets or sets the font.
     * 
     */
    String getFont() throws Exception
    {
        return _font;
    }

    String setFont(String value) throws Exception
    {
        _font = value;
        return value;
    }
    
    private String _value;

    /**
     * Gets or sets the value.
     * 
     */
    String getValue() throws Exception
    {
        return _value;
    }

    String setValue(String value) throws Exception
    {
        _value = value;
        return value;
    }
    
    /**
     * Initializes a new instance of the WCheckBoxState class.
     * 
     */

    WCheckBoxState() throws Exception
    {
        
    }
    
    /**
     * Specifies whether values is exists or not.
     * 
     * 
     */

    boolean hasValue() throws Exception
    {
        // True when at least one field is non-null and non-empty. Both empty or null gives false.
        return !StringSupport.isNullOrEmpty(getFont()) || !StringSupport.isNullOrEmpty(getValue());
    }
}
