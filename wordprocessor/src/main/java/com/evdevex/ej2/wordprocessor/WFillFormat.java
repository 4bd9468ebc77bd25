/*
 * Fill settings made of a color string and a nullable fill flag. hasValue tells whether either one
 * is set.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.NullableSupport;
import com.evdevex.javahelper.system.StringSupport;

class WFillFormat{

    private String _color;
    String getColor() throws Exception
    {
        return _color;
    }

    String setColor(String value) throws Exception
    {
        _color = value;
        return value;
    }

    protected NullableSupport<Boolean> fill = NullableSupport.valueOf(Boolean.class, null);
    boolean getFill() throws Exception
    {
        // Unlike the flags in WContentControlProperties, an unset fill reads as false here instead
        // of going to the empty wrapper.
        return this.fill.getHasValue()?fill.getValue():false;
    }

    boolean setFill(boolean value) throws Exception
    {
        fill.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }

    WFillFormat() throws Exception {
    }

    boolean hasValue() throws Exception {
        // A fill explicitly set to false still counts as a value. A null or empty color does not.
        return this.fill.getHasValue()|| !StringSupport.isNullOrEmpty(this.getColor());
    }
}
