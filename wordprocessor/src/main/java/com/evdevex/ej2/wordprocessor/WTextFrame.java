/*
 * Holds a text frame's vertical alignment as text, four float margins and a list of blocks that
 * make up its body. The margins default to 0 and the alignment to null until set. The constructor
 * starts the body as an empty list, so callers can add blocks without creating one. setTextBody
 * stores the given list as it is instead of copying it.
 */
package com.evdevex.ej2.wordprocessor;

import java.util.ArrayList;
import java.util.List;

class WTextFrame
{
    /**
     * Kept as a string; WTextFrameSerializer converts it to a number through
     * WordProcessorHelperSerializer.GetTextVerticalAlignment.
     */
    private String _textVerticalAlignment;
    private float _leftMargin;
    private float _rightMargin;
    private float _topMargin;
    private float _bottomMargin;
    private List<WBlock> _textBody;

    String getTextVerticalAlignment() throws Exception
    {
        return this._textVerticalAlignment;
    }
    String setTextVerticalAlignment(String value) throws Exception
    {
        this._textVerticalAlignment = value;
        return value;
    }
    float getLeftMargin() throws Exception
    {
        return this._leftMargin;
    }
    float setLeftMargin(float value) throws Exception
    {
        this._leftMargin = value;
        return value;
    }
    float getRightMargin() throws Exception
    {
        return this._rightMargin;
    }
    float setRightMargin(float value) throws Exception
    {
        this._rightMargin = value;
        return value;
    }
    float getTopMargin() throws Exception
    {
        return this._topMargin;
    }
    float setTopMargin(float value) throws Exception
    {
        this._topMargin = value;
        return value;
    }
    float getBottomMargin() throws Exception
    {
        return this._bottomMargin;
    }
    float setBottomMargin(float value) throws Exception
    {
        this._bottomMargin = value;
        return value;
    }
    List<WBlock> getTextBody() throws Exception
    {
        return this._textBody;
    }

    /**
     * Replaces the list reference itself, so a caller that keeps the passed list and changes it
     * later also changes this frame's body.
     */
    List<WBlock> setTextBody(List<WBlock> value) throws Exception
    {
        this._textBody = value;
        return value;
    }
    WTextFrame() throws Exception
    {
        this.setTextBody(new  ArrayList<WBlock>());
    }
}
