/*
 * Positioning and wrapping properties of a shape, layered on WShapeCommon, kept in two storage
 * styles. Z-order, anchor lock, the four text distances, below-text and horizontal-rule live in
 * NullableSupport wrappers. Their getters return 0 or false when no value was ever set. Positions,
 * origins, alignments, relative percents, overlap and layout-in-cell are plain fields with Java
 * defaults or the string defaults "Margin" and "None". Every setter stores its argument and
 * returns that same value.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.NullableSupport;

/*Represents the object WShapeBase.
 */
class WShapeBase extends WShapeCommon {

    //#region Fields
    protected NullableSupport<Integer> zOrderPosition = NullableSupport.valueOf(Integer.class,null);

    /**
     * The wrapped fields carry a has-value flag that their getters hide, so an unset lockAnchor
     * and an explicit false both read as false. Code in this package that must tell the two apart
     * has to check getHasValue on the protected field.
     */
    protected NullableSupport<Boolean> lockAnchor = NullableSupport.valueOf(Boolean.class,null);

    /**
     * The four distances are boxed as Float; each getter unboxes the stored value only when one
     * was set and returns 0 otherwise.
     */
    protected NullableSupport<Float> distanceBottom = NullableSupport.valueOf(Float.class,null);

    protected NullableSupport<Float> distanceLeft = NullableSupport.valueOf(Float.class,null);

    protected NullableSupport<Float> distanceRight = NullableSupport.valueOf(Float.class,null);

    protected NullableSupport<Float> distanceTop = NullableSupport.valueOf(Float.class,null);

    protected NullableSupport<Boolean> isBelowText = NullableSupport.valueOf(Boolean.class,null);

    protected NullableSupport<Boolean> isHorizontalRule = NullableSupport.valueOf(Boolean.class,null);

    /**
     * Plain numeric fields have no unset state: they read 0 until a setter runs, so a position of
     * 0 and a position never given look the same.
     */
    private float _verticalPosition;
    /**
     * Origins default to "Margin" and alignments to "None", and these strings are returned until a
     * setter replaces them.
     */
    private String _verticalOrigin = "Margin";
    private float _verticalRelativePercent;
    private String _verticalAlignment = "None";
    private float _horizontalPosition;
    private String _horizontalOrigin = "Margin";
    private float _horizontalRelativePercent;
    private String _horizontalAlignment = "None";
    /**
     * Both flags start false and, unlike lockAnchor, keep no record of whether they were ever set.
     */
    private boolean _allowOverlap;
    private boolean _layoutInCell;
    /**
     * Relative width and height percents also start at 0.
     */
    private float _heightRelativePercent;
    private float _widthRelativePercent;


    float getVerticalPosition() throws Exception {
        return _verticalPosition;
    }

    float setVerticalPosition(float value) throws Exception {
        _verticalPosition = value;
        return value;
    }

    String getVerticalOrigin() throws Exception {
        return _verticalOrigin;
    }

    String setVerticalOrigin(String value) throws Exception {
        _verticalOrigin = value;
        return value;
    }

    String getVerticalAlignment() throws Exception {
        return _verticalAlignment;
    }

    String setVerticalAlignment(String value) throws Exception {
        _verticalAlignment = value;
        return value;
    }

    float getVerticalRelativePercent() throws Exception {
        return _verticalRelativePercent;
    }

    float setVerticalRelativePercent(float value) throws Exception {
        _verticalRelativePercent = value;
        return value;
    }

    float getHorizontalRelativePercent() throws Exception {
        return _horizontalRelativePercent;
    }

    float setHorizontalRelativePercent(float value) throws Exception {
        _horizontalRelativePercent = value;
        return value;
    }

    float getWidthRelativePercent() throws Exception {
        return _widthRelativePercent;
    }

    float setWidthRelativePercent(float value) throws Exception {
        _widthRelativePercent = value;
        return value;
    }

    float getHeightRelativePercent() throws Exception {
        return _heightRelativePercent;
    }

    float setHeightRelativePercent(float value) throws Exception {
        _heightRelativePercent = value;
        return value;
    }

    float getHorizontalPosition() throws Exception {
        return _horizontalPosition;
    }

    float setHorizontalPosition(float value) throws Exception {
        _horizontalPosition = value;
        return value;
    }

    String getHorizontalOrigin() throws Exception {
        return _horizontalOrigin;
    }

    String setHorizontalOrigin(String value) throws Exception {
        _horizontalOrigin = value;
        return value;
    }

    String getHorizontalAlignment() throws Exception {
        return _horizontalAlignment;
    }

    String setHorizontalAlignment(String value) throws Exception {
        _horizontalAlignment = value;
        return value;
    }

    int getZOrderPosition() throws Exception {
        // A shape whose z-order was never set reads 0; after setZOrderPosition(5) it reads 5,
        // unboxed from the stored Integer.
        return (zOrderPosition.getHasValue()) ? zOrderPosition.getValue() : 0;
    }

    int setZOrderPosition(int value) throws Exception {
        // Each call stores a new NullableSupport holding the boxed value, which sets the has-value
        // flag the getter checks.
        zOrderPosition.setValue(com.evdevex.javahelper.system.NullableSupport.valueOf(Integer.class, value));
        return value;
    }

    boolean getAllowOverlap() throws Exception {
        return _allowOverlap;
    }

    boolean setAllowOverlap(boolean value) throws Exception {
        _allowOverlap = value;
        return value;
    }

    boolean getLayoutInCell() throws Exception {
        return _layoutInCell;
    }

    boolean setLayoutInCell(boolean value) throws Exception {
        _layoutInCell = value;
        return value;
    }

    boolean getLockAnchor() throws Exception {
        // Reads false both when no value was stored and when false was stored.
        return (lockAnchor.getHasValue()) ? lockAnchor.getValue() : false;

    }

    boolean setLockAnchor(boolean value) throws Exception {
        lockAnchor.setValue(com.evdevex.javahelper.system.NullableSupport.valueOf(Boolean.class, value));
        return value;
    }

    /*Gets or sets value indicating whether shape is below text.
     */
    boolean getBelowText() throws Exception {
        // Same fallback as lockAnchor: an unset flag reads as false.
        return (isBelowText.getHasValue()) ? isBelowText.getValue() : false;
    }

    boolean setBelowText(boolean value) throws Exception {
        isBelowText.setValue(com.evdevex.javahelper.system.NullableSupport.valueOf(Boolean.class, value));
        return value;
    }

    /*Gets whether the shape is horizontal rule.
     */
    boolean getHorizontalRule() throws Exception {
        // An unset flag reads false, so shapes are not horizontal rules unless
        // setHorizontalRule(true) was called.
        return ((isHorizontalRule.getHasValue())) ? isHorizontalRule.getValue() : false;
    }

    boolean setHorizontalRule(boolean value) throws Exception {
        isHorizontalRule.setValue(com.evdevex.javahelper.system.NullableSupport.valueOf(Boolean.class, value));
        return value;
    }

    /*Gets or sets the Distance from text bottom to shape below text.
     */
    float getDistanceBottom() throws Exception {
        // Before any set this returns 0; after setDistanceBottom(12.5f) it returns 12.5.
        return (distanceBottom.getHasValue()) ? distanceBottom.getValue():0;
    }

    float setDistanceBottom(float value) throws Exception {
        // Setting 0 still marks the value as present, which the has-value flag records but this
        // getter cannot show.
        distanceBottom.setValue(com.evdevex.javahelper.system.NullableSupport.valueOf(Float.class, value));
        return value;
    }

    /*Gets or sets the Distance from text to left side of shape.
     */
    float getDistanceLeft() throws Exception {
        return (distanceLeft.getHasValue()) ? distanceLeft.getValue():0;
    }

    float setDistanceLeft(float value) throws Exception {
        distanceLeft.setValue(com.evdevex.javahelper.system.NullableSupport.valueOf(Float.class, value));
        return value;
    }

    /*Gets or sets the Distance from text to right side of shape.
     */
    float getDistanceRight() throws Exception {
        return (distanceRight.getHasValue()) ? distanceRight.getValue():0;
    }

    float setDistanceRight(float value) throws Exception {
        distanceRight.setValue(com.evdevex.javahelper.system.NullableSupport.valueOf(Float.class, value));
        return value;
    }

    /*Gets or sets the Distance from text to top of shape.
     */
    float getDistanceTop() throws Exception {
        // The same 0 fallback applies to all four distances, so an unset top distance reads like
        // an explicit zero.
        return (distanceTop.getHasValue()) ? distanceTop.getValue():0;
    }

    float setDistanceTop(float value) throws Exception {
        distanceTop.setValue(com.evdevex.javahelper.system.NullableSupport.valueOf(Float.class, value));
        return value;
    }

    //#endregion

    //#region Constructors 
    /*Initializes a new instance of the WShapeBase class.
     */
    WShapeBase() throws Exception {
    }
    //#endregion
}
