package com.evdevex.ej2.wordprocessor;

class WColumn
{
    private double width;

    /**
     * Gets or sets the width.
     * 
     */
    double getWidth()   
    {
        return  width;
    }

    /**
     * Returns the assigned value so it can be used inside an expression. There is no range check,
     * and the default is 0.
     */
    double setWidth(double value) 
    {
        width = value;
        return value;
    }
    
    private double space;

    /**
     * Gets or sets the space.
     * 
     */

    double getSpace()   
    {
        return  space;
    }

    double setSpace(double value) 
    {
        space = value;
        return value;
    }
    
    /**
     * Initializes a new instance of the WColumn class.
     * 
     */
    WColumn() throws Exception
    {
        
    }

}
