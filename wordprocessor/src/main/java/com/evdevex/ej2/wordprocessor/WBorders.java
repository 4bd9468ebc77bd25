/*
 * Groups eight WBorder objects: top, left, right, bottom, the two diagonals, and the inner
 * horizontal and vertical lines. All are created with the object and have no setters, so each
 * getter returns the same instance for the object's lifetime. hasValue, dispose and copyFormat
 * each fan out to all eight, pairing every side with the same side of the other object.
 */
package com.evdevex.ej2.wordprocessor;

class WBorders
{
    protected WBorder _top = new WBorder();
    protected WBorder _left = new WBorder();
    protected WBorder _right = new WBorder();
    protected WBorder _bottom = new WBorder();
    protected WBorder _diagonalDown = new WBorder();
    protected WBorder _diagonalUp = new WBorder();
    protected WBorder _horizontal = new WBorder();
    protected WBorder _vertical = new WBorder();

    WBorder getTop() throws Exception
    {
        return this._top;
    }

    WBorder getLeft() throws Exception
    {
        return this._left;
    }

    WBorder getRight() throws Exception
    {
        return this._right;
    }

    WBorder getBottom() throws Exception
    {
        return this._bottom;
    }

    WBorder getDiagonalDown() throws Exception
    {
        return this._diagonalDown;
    }

    WBorder getDiagonalUp() throws Exception
    {
        return this._diagonalUp;
    }

    WBorder getHorizontal() throws Exception
    {
        return this._horizontal;
    }

    WBorder getVertical() throws Exception
    {
        return this._vertical;
    }

    WBorders() throws Exception
    {
    }

    boolean hasValue() throws Exception
    {
        // True when any one of the eight sides has a set attribute; WBordersSerializer returns
        // null when this is false.
        return this._top.hasValue() || this._left.hasValue() || this._right.hasValue() || this._bottom.hasValue() || this._diagonalDown.hasValue() || this._diagonalUp.hasValue() || this._horizontal.hasValue() || this._vertical.hasValue();
    }

    void dispose() throws Exception
    {
        // Clears each side's attributes but keeps the WBorder objects, so the getters stay
        // non-null after dispose.
        this._top.dispose();
        this._left.dispose();
        this._right.dispose();
        this._bottom.dispose();
        this._diagonalDown.dispose();
        this._diagonalUp.dispose();
        this._horizontal.dispose();
        this._vertical.dispose();
    }

    void copyFormat(WBorders borders) throws Exception
    {
        // Copies side by side; the WBorder objects here stay in place and only their attributes
        // change.
        this._top.copyFormat(borders._top);
        this._left.copyFormat(borders._left);
        this._right.copyFormat(borders._right);
        this._bottom.copyFormat(borders._bottom);
        this._diagonalDown.copyFormat(borders._diagonalDown);
        this._diagonalUp.copyFormat(borders._diagonalUp);
        this._horizontal.copyFormat(borders._horizontal);
        this._vertical.copyFormat(borders._vertical);
    }
}
