/*
 * Adds an auto shape type string and a text frame to the WShapeBase properties. The constructor
 * gives each shape its own new WTextFrame, so getTextFrame is non-null unless it is later set to
 * null.
 */
package com.evdevex.ej2.wordprocessor;

class WShape extends WShapeBase{
    private String _autoShapeType;
    private WTextFrame _textFrame;

    String getAutoShapeType() throws Exception{
        return _autoShapeType;
    }

    String setAutoShapeType(String value) throws Exception{
        _autoShapeType = value;
        return value;
    }

    WTextFrame getTextFrame() throws Exception{
        return _textFrame;
    }

    WTextFrame setTextFrame(WTextFrame value) throws Exception{
        _textFrame = value;
        return value;
    }

    WShape() throws Exception{
        super();
        setTextFrame(new WTextFrame());
    }
}
