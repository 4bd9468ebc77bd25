package com.evdevex.ej2.wordprocessor;

/**
 * Represents list items for drop down list in content control list.
 * 
 */
class WContentControlListItems
{
    /**
     * Both fields stay null until set. Either may be empty.
     */
    private String _displayText;
    /**
     * Gets display text for list items.
     * 
     */
    String getDisplayText() throws Exception
    {
        return _displayText;
    }

    String setDisplayText(String value) throws Exception
    {
        _displayText = value;
        return value;
    }
    
    private String _value;
    /**
     * Gets value for list items.
     * 
     */
    String getValue() throws Exception
    {
        return _value;
    }

    /**
     * Returns the assigned value so it can be used inside an expression.
     */
    String setValue(String value) throws Exception
    {
        _value = value;
        return value;
    }
    /**
     * Initializes new instance of WContentControlListItems class.
     * 
     */

    WContentControlListItems() throws Exception
    {
        
    }

}
