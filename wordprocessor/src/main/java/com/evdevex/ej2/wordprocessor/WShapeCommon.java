/*
 * Shared shape data above WInline: a numeric id, name, title, alternative text, visibility, size
 * and scale, line and fill formats, and text wrapping style and type. Only the id is wrapped in
 * NullableSupport, and its getter returns 0 when unset. The other fields are plain and keep Java
 * defaults until set. The constructor sets both wrapping enums through valueOf(0) and creates new
 * line and fill format objects, so these four references start non-null.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.TextWrappingStyle;
import com.evdevex.docio.TextWrappingType;
import com.evdevex.javahelper.system.NullableSupport;

/*Shape class.*/
class WShapeCommon extends WInline {

    //#region Fields

    NullableSupport<Long> shapeId= NullableSupport.valueOf(Long.class,null);

    /**
     * Name, alternative text and title stay null until set.
     */
    private String _name;

    private String _alternativeText;

    private String _title;

    /**
     * Visibility is a plain boolean, so getVisible returns false until setVisible(true) is called.
     */
    private boolean _visible;

    private float _width;

    private float _height;

    /**
     * Scale factors start at 0, not 1, just as width and height do.
     */
    private float _widthScale;

    private float _heightScale;

    private WLineFormat _lineFormat;

    private WFillFormat _fillFormat;

    private TextWrappingStyle _textWrappingStyle;

    private TextWrappingType _textWrappingType;

    long getShapeID() throws Exception {
        // Reads 0 when no id was stored, so an unset id cannot be told from an id of 0 through
        // this getter.
        return (shapeId.getHasValue()) ? shapeId.getValue() :0;
    }

    long setShapeID(long value) throws Exception {
        // The long is boxed to Long inside a new wrapper, which marks the id as present.
        shapeId.setValue(NullableSupport.valueOf(Long.class, value));
        return value;
    }

    String getName() throws Exception {
        return _name;
    }

    String setName(String value) throws Exception {
        _name = value;
        return value;
    }

    String getAlternativeText() throws Exception {
        return _alternativeText;
    }

    String setAlternativeText(String value) throws Exception {
        _alternativeText = value;
        return value;
    }

    String getTitle() throws Exception {
        return _title;
    }

    String setTitle(String value) throws Exception {
        _title = value;
        return value;
    }

    boolean getVisible() throws Exception {
        return _visible;
    }

    boolean setVisible(boolean value) throws Exception {
        _visible = value;
        return value;
    }

    float getWidth() throws Exception {
        return _width;
    }

    float setWidth(float value) throws Exception {
        _width = value;
        return value;
    }

    float getHeight() throws Exception {
        return _height;
    }

    float setHeight(float value) throws Exception {
        _height = value;
        return value;
    }

    float getWidthScale() throws Exception {
        return _widthScale;
    }

    float setWidthScale(float value) throws Exception {
        _widthScale = value;
        return value;
    }

    float getHeightScale() throws Exception {
        return _heightScale;
    }

    float setHeightScale(float value) throws Exception {
        _heightScale = value;
        return value;
    }

    WLineFormat getLineFormat() throws Exception {
        return _lineFormat;
    }

    WLineFormat setLineFormat(WLineFormat value) throws Exception {
        _lineFormat = value;
        return value;
    }

    WFillFormat getFillFormat() throws Exception {
        return _fillFormat;
    }

    WFillFormat setFillFormat(WFillFormat value) throws Exception {
        _fillFormat = value;
        return value;
    }

    TextWrappingStyle getTextWrappingStyle() throws Exception {
        return _textWrappingStyle;
    }

    TextWrappingStyle setTextWrappingStyle(TextWrappingStyle value) throws Exception {
        _textWrappingStyle = value;
        return value;
    }

    TextWrappingType getTextWrappingType() throws Exception {
        return _textWrappingType;
    }

    TextWrappingType setTextWrappingType(TextWrappingType value) throws Exception {
        _textWrappingType = value;
        return value;
    }

    //#endregion

    //#region Constructors 
    /*Initializes a new instance of the WShapeCommon class.
     */
    WShapeCommon() throws Exception {
        super();
        // Both wrapping fields start as whichever docio enum entry valueOf maps the code 0 to.
        this._textWrappingStyle = TextWrappingStyle.valueOf(0);
        this._textWrappingType = TextWrappingType.valueOf(0);
        // Each shape gets its own format objects, so changing one shape's line or fill format does
        // not touch another's.
        setLineFormat(new WLineFormat());
        setFillFormat(new WFillFormat());
    }
    //#endregion
}
