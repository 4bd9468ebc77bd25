/*
 * Stores the optional attributes of one border line, each in a NullableSupport so an unset value
 * stays distinct from a default. Setters wrap the value and store it through setValue, getters
 * unwrap it and cast for primitive returns. hasValue tells serializers whether anything was set,
 * dispose returns every attribute to unset, and copyFormat takes all of them from another border.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.NullableSupport;
import com.evdevex.javahelper.system.StringSupport;

class WBorder
{
    /**
     * Every holder starts unset; the color, a plain String, counts as unset while null or empty.
     */
    protected NullableSupport<LineStyle> lineStyle = NullableSupport.<LineStyle>valueOf(LineStyle.class, null);
    protected NullableSupport<Boolean> hasNoneStyle = NullableSupport.<Boolean>valueOf(Boolean.class, null);
    protected NullableSupport<Float> lineWidth = NullableSupport.<Float>valueOf(Float.class, null);
    protected NullableSupport<Boolean> shadow = NullableSupport.<Boolean>valueOf(Boolean.class, null);
    protected NullableSupport<Float> space = NullableSupport.<Float>valueOf(Float.class, null);
    protected String _color;

    LineStyle getLineStyle() throws Exception
    {
        return this.lineStyle.getValue();
    }

    LineStyle setLineStyle(LineStyle value) throws Exception
    {
        this.lineStyle.setValue(NullableSupport.<LineStyle>valueOf(LineStyle.class, value));
        return value;
    }
    boolean getHasNoneStyle() throws Exception
    {
        // The cast unboxes the stored value; WBorderSerializer checks the holder's getHasValue
        // before calling this or the other primitive getters.
        return (boolean)this.hasNoneStyle.getValue();
    }

    boolean setHasNoneStyle(boolean value) throws Exception
    {
        this.hasNoneStyle.setValue(NullableSupport.<Boolean>valueOf(Boolean.class, value));
        return value;
    }
    float getLineWidth() throws Exception
    {
        return (float)this.lineWidth.getValue();
    }

    float setLineWidth(float value) throws Exception
    {
        this.lineWidth.setValue(NullableSupport.<Float>valueOf(Float.class, value));
        return value;
    }
    boolean getShadow() throws Exception
    {
        return (boolean)this.shadow.getValue();
    }

    boolean setShadow(boolean value) throws Exception
    {
        this.shadow.setValue(NullableSupport.<Boolean>valueOf(Boolean.class, value));
        return value;
    }
    float getSpace() throws Exception
    {
        return (float)this.space.getValue();
    }

    float setSpace(float value) throws Exception
    {
        this.space.setValue(NullableSupport.<Float>valueOf(Float.class, value));
        return value;
    }
    String getColor() throws Exception
    {
        return this._color;
    }

    String setColor(String value) throws Exception
    {
        this._color = value;
        return value;
    }

    WBorder() throws Exception
    {
    }

    /**
     * True when at least one attribute is set; an empty color string does not count.
     */
    boolean hasValue() throws Exception
    {
        return this.lineStyle.getHasValue() || this.hasNoneStyle.getHasValue() || this.lineWidth.getHasValue() || this.shadow.getHasValue() || this.space.getHasValue() || !StringSupport.isNullOrEmpty(this._color);
    }

    void dispose() throws Exception
    {
        // Each holder is reset to unset rather than replaced, so hasValue turns false while the
        // field objects stay the same.
        this.lineStyle.setValue(NullableSupport.<LineStyle>valueOf(LineStyle.class, null));
        this.hasNoneStyle.setValue(NullableSupport.<Boolean>valueOf(Boolean.class, null));
        this.lineWidth.setValue(NullableSupport.<Float>valueOf(Float.class, null));
        this.shadow.setValue(NullableSupport.<Boolean>valueOf(Boolean.class, null));
        this.space.setValue(NullableSupport.<Float>valueOf(Float.class, null));
        this._color = null;
    }

    void copyFormat(WBorder border) throws Exception
    {
        // All six attributes are taken, unset ones too, so a value set here becomes unset when the
        // source border lacks it.
        this.lineStyle.setValue(border.lineStyle);
        this.hasNoneStyle.setValue(border.hasNoneStyle);
        this.lineWidth.setValue(border.lineWidth);
        this.shadow.setValue(border.shadow);
        this.space.setValue(border.space);
        this._color = border._color;
    }
}
