/*
 * Stores cell formatting in which each scalar property sits in a NullableSupport, so unset values
 * stay distinct from set ones, next to a WBorders and a WShading created by the constructor.
 * Getters unwrap the holder and cast for primitive returns; setters wrap the argument through
 * setValue and return it unchanged. hasValue reports whether any scalar, the shading or the
 * borders carry a value, and dispose clears the scalars, then disposes and drops both child
 * objects.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.NullableSupport;

class WCellFormat
{
    /**
     * All ten scalar holders start unset, so a fresh format reports hasValue false unless its new
     * shading already reports a value.
     */
    protected NullableSupport<Double> leftMargin = NullableSupport.<Double>valueOf(Double.class, null);
    protected NullableSupport<Double> rightMargin = NullableSupport.<Double>valueOf(Double.class, null);
    protected NullableSupport<Double> topMargin = NullableSupport.<Double>valueOf(Double.class, null);
    protected NullableSupport<Double> bottomMargin = NullableSupport.<Double>valueOf(Double.class, null);
    protected NullableSupport<Double> cellWidth = NullableSupport.<Double>valueOf(Double.class, null);
    protected NullableSupport<Integer> columnSpan = NullableSupport.<Integer>valueOf(Integer.class, null);
    protected NullableSupport<Integer> rowSpan = NullableSupport.<Integer>valueOf(Integer.class, null);
    protected NullableSupport<Double> preferredWidth = NullableSupport.<Double>valueOf(Double.class, null);
    protected NullableSupport<WidthType> preferredWidthType = NullableSupport.<WidthType>valueOf(WidthType.class, null);
    protected NullableSupport<CellVerticalAlignment> verticalAlignment = NullableSupport.<CellVerticalAlignment>valueOf(CellVerticalAlignment.class, null);
    /**
     * Borders and shading are plain references, replaceable through their setters and set to null
     * by dispose.
     */
    protected WBorders _borders;
    protected WShading _shading;

    double getLeftMargin() throws Exception
    {
        // The cast unboxes the holder's value, the same pattern as every primitive getter below; a
        // caller not sure the margin is set can test leftMargin.getHasValue() first, as WBlock
        // does for indents.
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
    double getCellWidth() throws Exception
    {
        return (double)this.cellWidth.getValue();
    }

    double setCellWidth(double value) throws Exception
    {
        this.cellWidth.setValue(NullableSupport.<Double>valueOf(Double.class, value));
        return value;
    }
    int getColumnSpan() throws Exception
    {
        return (int)this.columnSpan.getValue();
    }

    int setColumnSpan(int value) throws Exception
    {
        // Setters wrap the argument in a new holder and return the same value.
        this.columnSpan.setValue(NullableSupport.<Integer>valueOf(Integer.class, value));
        return value;
    }
    int getRowSpan() throws Exception
    {
        return (int)this.rowSpan.getValue();
    }

    int setRowSpan(int value) throws Exception
    {
        this.rowSpan.setValue(NullableSupport.<Integer>valueOf(Integer.class, value));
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
        // Enum getters return the unwrapped value directly, with no cast.
        return this.preferredWidthType.getValue();
    }

    WidthType setPreferredWidthType(WidthType value) throws Exception
    {
        this.preferredWidthType.setValue(NullableSupport.<WidthType>valueOf(WidthType.class, value));
        return value;
    }
    CellVerticalAlignment getVerticalAlignment() throws Exception
    {
        return this.verticalAlignment.getValue();
    }

    CellVerticalAlignment setVerticalAlignment(CellVerticalAlignment value) throws Exception
    {
        this.verticalAlignment.setValue(NullableSupport.<CellVerticalAlignment>valueOf(CellVerticalAlignment.class, value));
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
    WShading getShading() throws Exception
    {
        return this._shading;
    }

    WShading setShading(WShading value) throws Exception
    {
        this._shading = value;
        return value;
    }

    WCellFormat() throws Exception
    {
        // Creating both children here keeps getBorders and getShading non-null until dispose,
        // which hasValue relies on when it calls their hasValue.
        this.setBorders(new WBorders());
        this.setShading(new WShading());
    }

    boolean hasValue() throws Exception
    {
        // The or-chain stops at the first set property and consults shading before borders; e.g. a
        // format with only rowSpan = 2 returns true without touching shading or borders.
        return this.leftMargin.getHasValue() || this.rightMargin.getHasValue() || this.topMargin.getHasValue() || this.bottomMargin.getHasValue() || this.cellWidth.getHasValue() || this.columnSpan.getHasValue() || this.rowSpan.getHasValue() || this.preferredWidth.getHasValue() || this.preferredWidthType.getHasValue() || this.verticalAlignment.getHasValue() || this.getShading().hasValue() || this.getBorders().hasValue();
    }

    void dispose() throws Exception
    {
        // Each holder goes back to unset, the state a new instance starts in.
        this.leftMargin.setValue(NullableSupport.<Double>valueOf(Double.class, null));
        this.rightMargin.setValue(NullableSupport.<Double>valueOf(Double.class, null));
        this.topMargin.setValue(NullableSupport.<Double>valueOf(Double.class, null));
        this.bottomMargin.setValue(NullableSupport.<Double>valueOf(Double.class, null));
        this.cellWidth.setValue(NullableSupport.<Double>valueOf(Double.class, null));
        this.columnSpan.setValue(NullableSupport.<Integer>valueOf(Integer.class, null));
        this.rowSpan.setValue(NullableSupport.<Integer>valueOf(Integer.class, null));
        this.preferredWidth.setValue(NullableSupport.<Double>valueOf(Double.class, null));
        this.preferredWidthType.setValue(NullableSupport.<WidthType>valueOf(WidthType.class, null));
        this.verticalAlignment.setValue(NullableSupport.<CellVerticalAlignment>valueOf(CellVerticalAlignment.class, null));
        // The null checks let a second dispose pass over children that are already dropped.
        if(this.getBorders() != null){
            this.getBorders().dispose();
            this.setBorders(null);
        }
        if(this.getShading() != null){
            this.getShading().dispose();
            this.setShading(null);
        }
    }
}
