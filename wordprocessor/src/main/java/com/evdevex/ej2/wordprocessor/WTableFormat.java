/*
 * Holds a table's formatting as a set of optional values, where each property is either explicitly
 * set or empty. Scalar properties live in NullableSupport wrappers, so hasValue, copyTableFormat
 * and the serializer can skip anything never assigned. Borders and shading are separate objects
 * that the constructor creates and that copyTableFormat merges into in place. The style name
 * counts as set only when it is non-empty. dispose empties every wrapper and drops borders and
 * shading, so the object is not meant to be used after it.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.HorizontalPosition;
import com.evdevex.javahelper.system.NullableSupport;
import com.evdevex.javahelper.system.StringSupport;

class WTableFormat
{
    /**
     * Every wrapper starts empty, so a freshly built format reports no value for any scalar
     * property until a setter runs.
     */
    protected NullableSupport<Boolean> allowAutoFit = NullableSupport.<Boolean>valueOf(Boolean.class, null);
    protected NullableSupport<Double> cellSpacing = NullableSupport.<Double>valueOf(Double.class, null);
    protected NullableSupport<Double> leftMargin = NullableSupport.<Double>valueOf(Double.class, null);
    protected NullableSupport<Double> rightMargin = NullableSupport.<Double>valueOf(Double.class, null);
    protected NullableSupport<Double> topMargin = NullableSupport.<Double>valueOf(Double.class, null);
    protected NullableSupport<Double> bottomMargin = NullableSupport.<Double>valueOf(Double.class, null);
    protected NullableSupport<Double> leftIndent = NullableSupport.<Double>valueOf(Double.class, null);
    protected NullableSupport<TableAlignment> tableAlignment = NullableSupport.<TableAlignment>valueOf(TableAlignment.class, null);
    protected NullableSupport<Double> preferredWidth = NullableSupport.<Double>valueOf(Double.class, null);
    protected NullableSupport<WidthType> preferredWidthType = NullableSupport.<WidthType>valueOf(WidthType.class, null);
    protected NullableSupport<Boolean> bidi = NullableSupport.<Boolean>valueOf(Boolean.class, null);
    protected NullableSupport<HorizontalPosition> horizontalPositionAbs = NullableSupport.<HorizontalPosition>valueOf(HorizontalPosition.class, null);
    protected NullableSupport<Float> horizontalPosition = NullableSupport.<Float>valueOf(Float.class, null);
    /**
     * The constructor fills borders and shading, and hasValue, copyTableFormat and the serializer
     * call methods on them without a null check, so they must stay non-null until dispose sets
     * them to null.
     */
    protected WBorders _borders;
    protected WShading _shading;
    /**
     * A plain string rather than a wrapper, so null and the empty string both mean "unset" in
     * hasValue, copyTableFormat and the serializer.
     */
    protected String _styleName;

    /**
     * Unboxes the stored Boolean; copyTableFormat and the serializer call this and the other
     * primitive getters only after getHasValue reports true.
     */
    boolean getAllowAutoFit() throws Exception
    {
        return (boolean)this.allowAutoFit.getValue();
    }

    /**
     * Each setter wraps the value in a fresh NullableSupport before storing it, which marks the
     * property as set, and returns the value so the call can be used inside an expression.
     */
    boolean setAllowAutoFit(boolean value) throws Exception
    {
        this.allowAutoFit.setValue(NullableSupport.<Boolean>valueOf(Boolean.class, value));
        return value;
    }
    WBorders getBorders() throws Exception
    {
        return this._borders;
    }

    WBorders setBorders(WBorders value) throws Exception
    {
        this._borders = value;
        return value;
    }
    double getCellSpacing() throws Exception
    {
        return (double)this.cellSpacing.getValue();
    }

    double setCellSpacing(double value) throws Exception
    {
        this.cellSpacing.setValue(NullableSupport.<Double>valueOf(Double.class, value));
        return value;
    }
    double getLeftMargin() throws Exception
    {
        return (double)this.leftMargin.getValue();
    }

    double setLeftMargin(double value) throws Exception
    {
        this.leftMargin.setValue(NullableSupport.<Double>valueOf(Double.class, value));
        return value;
    }
    double getRightMargin() throws Exception
    {
        return (double)this.rightMargin.getValue();
    }

    double setRightMargin(double value) throws Exception
    {
        this.rightMargin.setValue(NullableSupport.<Double>valueOf(Double.class, value));
        return value;
    }
    double getTopMargin() throws Exception
    {
        return (double)this.topMargin.getValue();
    }

    double setTopMargin(double value) throws Exception
    {
        this.topMargin.setValue(NullableSupport.<Double>valueOf(Double.class, value));
        return value;
    }

    double getBottomMargin() throws Exception
    {
        return (double)this.bottomMargin.getValue();
    }

    double setBottomMargin(double value) throws Exception
    {
        this.bottomMargin.setValue(NullableSupport.<Double>valueOf(Double.class, value));
        return value;
    }
    double getLeftIndent() throws Exception
    {
        return (double)this.leftIndent.getValue();
    }

    double setLeftIndent(double value) throws Exception
    {
        this.leftIndent.setValue(NullableSupport.<Double>valueOf(Double.class, value));
        return value;
    }
    public WShading  getShading() throws Exception
    {
        return this._shading;
    }

    public WShading  setShading(WShading value) throws Exception
    {
        this._shading = value;
        return value;
    }
    /**
     * Unlike the primitive getters, there is no cast here, so whatever the wrapper holds is
     * returned as is.
     */
    TableAlignment getTableAlignment() throws Exception
    {
        return this.tableAlignment.getValue();
    }

    TableAlignment setTableAlignment(TableAlignment value) throws Exception
    {
        this.tableAlignment.setValue(NullableSupport.<TableAlignment>valueOf(TableAlignment.class, value));
        return value;
    }
    double getPreferredWidth() throws Exception
    {
        return (double)this.preferredWidth.getValue();
    }

    double setPreferredWidth(double value) throws Exception
    {
        this.preferredWidth.setValue(NullableSupport.<Double>valueOf(Double.class, value));
        return value;
    }
    WidthType getPreferredWidthType() throws Exception
    {
        return this.preferredWidthType.getValue();
    }

    WidthType setPreferredWidthType(WidthType value) throws Exception
    {
        this.preferredWidthType.setValue(NullableSupport.<WidthType>valueOf(WidthType.class, value));
        return value;
    }
    public boolean getBidi() throws Exception
    {
        return (boolean)this.bidi.getValue();
    }

    public boolean setBidi(boolean value) throws Exception
    {
        this.bidi.setValue(NullableSupport.<Boolean>valueOf(Boolean.class, value));
        return value;
    }
    /**
     * Separate from horizontalPosition below: this one holds a HorizontalPosition object, while
     * horizontalPosition holds a float.
     */
    HorizontalPosition getHorizontalPositionAbs() throws Exception
    {
        return this.horizontalPositionAbs.getValue();
    }

    HorizontalPosition setHorizontalPositionAbs(HorizontalPosition value) throws Exception
    {
        this.horizontalPositionAbs.setValue(NullableSupport.<HorizontalPosition>valueOf(HorizontalPosition.class, value));
        return value;
    }
    float getHorizontalPosition() throws Exception
    {
        return (float)this.horizontalPosition.getValue();
    }

    float setHorizontalPosition(float value) throws Exception
    {
        this.horizontalPosition.setValue(NullableSupport.<Float>valueOf(Float.class, value));
        return value;
    }
    String getStyleName() throws Exception
    {
        return this._styleName;
    }

    String setStyleName(String value) throws Exception
    {
        this._styleName = value;
        return value;
    }

    /**
     * Creates empty borders and shading so copyTableFormat can merge into them and hasValue can
     * query them right after construction.
     */
    WTableFormat() throws Exception
    {
        this.setBorders(new WBorders());
        this.setShading(new WShading());
    }

    /**
     * True as soon as any one source is set: a scalar wrapper, the borders or shading reporting
     * their own value, or a non-empty style name. For example, a new format whose only change is
     * setBidi(false) returns true, because the wrapper is set even though the value is false.
     */
    boolean hasValue() throws Exception
    {
        return this.allowAutoFit.getHasValue() || this.cellSpacing.getHasValue() || this.leftMargin.getHasValue() || this.rightMargin.getHasValue() || this.topMargin.getHasValue() || this.bottomMargin.getHasValue() || this.leftIndent.getHasValue() || this.tableAlignment.getHasValue() || this.preferredWidth.getHasValue() || this.preferredWidthType.getHasValue() || this.getShading().hasValue() || this.getBorders().hasValue() || this.bidi.getHasValue() || this.horizontalPositionAbs.getHasValue() || this.horizontalPosition.getHasValue() || !StringSupport.isNullOrEmpty(this._styleName);
    }

    /**
     * Merges rather than replaces: only properties set on the source overwrite this object, and
     * unset ones leave the current value untouched. For example, if the source has leftMargin 5.0
     * and no rightMargin, while this has leftMargin 2.0 and rightMargin 3.0, the result is
     * leftMargin 5.0 and rightMargin 3.0. A null source changes nothing.
     */
    void copyTableFormat(WTableFormat oldTableFormat) throws Exception
    {
        if(oldTableFormat != null)
        {
            if(oldTableFormat.allowAutoFit.getHasValue())
                this.setAllowAutoFit(oldTableFormat.getAllowAutoFit());
            if(oldTableFormat.cellSpacing.getHasValue())
                this.setCellSpacing(oldTableFormat.getCellSpacing());
            if(oldTableFormat.leftMargin.getHasValue())
                this.setLeftMargin(oldTableFormat.getLeftMargin());
            if(oldTableFormat.rightMargin.getHasValue())
                this.setRightMargin(oldTableFormat.getRightMargin());
            if(oldTableFormat.topMargin.getHasValue())
                this.setTopMargin(oldTableFormat.getTopMargin());
            if(oldTableFormat.bottomMargin.getHasValue())
                this.setBottomMargin(oldTableFormat.getBottomMargin());
            if(oldTableFormat.leftIndent.getHasValue())
                this.setLeftIndent(oldTableFormat.getLeftIndent());
            if(oldTableFormat.tableAlignment.getHasValue())
                this.setTableAlignment(oldTableFormat.getTableAlignment());
            if(oldTableFormat.preferredWidth.getHasValue())
                this.setPreferredWidth(oldTableFormat.getPreferredWidth());
            if(oldTableFormat.preferredWidthType.getHasValue())
                this.setPreferredWidthType( oldTableFormat.getPreferredWidthType());
            // Borders and shading are copied field by field into this object's own instances
            // through copyFormat, so this format must not have been disposed, or getBorders() and
            // getShading() would be null here.
            if(oldTableFormat.getBorders() != null)
                this.getBorders().copyFormat(oldTableFormat.getBorders());
            if(oldTableFormat.getShading() != null)
                this.getShading().copyFormat(oldTableFormat.getShading());
            if(oldTableFormat.bidi.getHasValue())
                this.setBidi(oldTableFormat.getBidi());
            if(oldTableFormat.horizontalPositionAbs.getHasValue())
                this.setHorizontalPositionAbs(oldTableFormat.getHorizontalPositionAbs());
            if(oldTableFormat.horizontalPosition.getHasValue())
                this.setHorizontalPosition(oldTableFormat.getHorizontalPosition());
            // An empty style name on the source is treated as unset and does not clear a style
            // name already set here.
            if(!StringSupport.isNullOrEmpty(oldTableFormat._styleName))
                this.setStyleName(oldTableFormat.getStyleName());
        }
    }
    /**
     * Empties every scalar wrapper and the style name, then disposes and drops borders and
     * shading. After this call hasValue and copyTableFormat would reach the null borders.
     */
    void dispose() throws Exception
    {
        this.allowAutoFit.setValue(NullableSupport.<Boolean>valueOf(Boolean.class, null));
        this.cellSpacing.setValue(NullableSupport.<Double>valueOf(Double.class, null));
        this.leftIndent.setValue(NullableSupport.<Double>valueOf(Double.class, null));
        this.leftMargin.setValue(NullableSupport.<Double>valueOf(Double.class, null));
        this.topMargin.setValue(NullableSupport.<Double>valueOf(Double.class, null));
        this.rightMargin.setValue(NullableSupport.<Double>valueOf(Double.class, null));
        this.bottomMargin.setValue(NullableSupport.<Double>valueOf(Double.class, null));
        this.tableAlignment.setValue(NullableSupport.<TableAlignment>valueOf(TableAlignment.class, null));
        this.preferredWidth.setValue(NullableSupport.<Double>valueOf(Double.class, null));
        this.preferredWidthType.setValue(NullableSupport.<WidthType>valueOf(WidthType.class, null));
        this.horizontalPositionAbs.setValue(NullableSupport.<HorizontalPosition>valueOf(HorizontalPosition.class, null));
        this.horizontalPosition.setValue(NullableSupport.<Float>valueOf(Float.class, null));
        this._styleName = null;
        // The null checks let dispose run twice without failing, since the first call already
        // nulled both objects.
        if(this.getBorders() != null){
            this.getBorders().dispose();
            this.setBorders(null);
        }
        if(this.getShading() != null){
            this.getShading().dispose();
            this.setShading(null);
        }
        this.bidi.setValue(NullableSupport.<Boolean>valueOf(Boolean.class, null));
    }
}
