/*
 * Line styling for a shape: color, line format type and dash style as strings, plus weight and a
 * line on/off flag as nullable values. hasValue reports whether any of the five is set, and
 * WLineFormatSerializer uses it to skip an empty format. getLine falls back to false when unset,
 * while getWeight reads the stored value with no fallback.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.NullableSupport;
import com.evdevex.javahelper.system.StringSupport;

class WLineFormat
{
    protected String _color;
    protected String _lineFormatType;
    protected String _dashStyle;
    protected NullableSupport<Float> weight = NullableSupport.<Float>valueOf(Float.class, null);
    protected NullableSupport<Boolean> line = NullableSupport.<Boolean>valueOf(Boolean.class, null);

    String getColor() throws Exception
    {
        return this._color;
    }

    String setColor(String value) throws Exception
    {
        this._color = value;
        return value;
    }
    String getLineFormatType() throws Exception
    {
        return this._lineFormatType;
    }

    String setLineFormatType(String value) throws Exception
    {
        this._lineFormatType = value;
        return value;
    }
    String getDashStyle() throws Exception
    {
        return this._dashStyle;
    }

    String setDashStyle(String value) throws Exception
    {
        this._dashStyle = value;
        return value;
    }
    float getWeight() throws Exception
    {
        return (float)this.weight.getValue();
    }

    float setWeight(float value) throws Exception
    {
        this.weight.setValue(NullableSupport.<Float>valueOf(Float.class, value));
        return value;
    }
    boolean getLine() throws Exception
    {
        // Unset reads as false, so callers cannot tell unset from an explicit false here; the
        // serializer checks the nullable field instead.
        return this.line.getHasValue() ? this.line.getValue() : false;
    }

    boolean setLine(boolean value) throws Exception
    {
        this.line.setValue(NullableSupport.<Boolean>valueOf(Boolean.class, value));
        return value;
    }

    WLineFormat() throws Exception
    {
    }

    boolean hasValue() throws Exception
    {
        // Strings count only when neither null nor empty, while weight and line count once set,
        // even to 0 or false.
        return this.weight.getHasValue() || this.line.getHasValue() || !StringSupport.isNullOrEmpty(this._color) || !StringSupport.isNullOrEmpty(this._lineFormatType) || !StringSupport.isNullOrEmpty(this._dashStyle);
    }
}
