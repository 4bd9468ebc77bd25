/*
 * Holds a start and an end TextPosition as a pair, and the constructor routes both through the
 * setters; nothing here checks that either is non-null or that start comes first.
 */
package com.evdevex.ej2.wordprocessor;

class PositionInfo {
    PositionInfo(TextPosition start, TextPosition end) {
        setStartPosition(start);
        setEndPosition(end);
    }
    private TextPosition startPosition;

    TextPosition getStartPosition() {
        return startPosition;
    }

    void setStartPosition(TextPosition startPosition) {
        this.startPosition = startPosition;
    }

    TextPosition getEndPosition() {
        return endPosition;
    }

    void setEndPosition(TextPosition endPosition) {
        this.endPosition = endPosition;
    }

    private TextPosition endPosition;

}
