/*
 * Holds a location as a paragraph plus an integer offset inside it and compares such locations.
 * The paragraph start is read from SelectionAdv.getStartOffset, and the paragraph end is the
 * paragraph length plus one. Ordering compares offsets within one paragraph; otherwise, when both
 * paragraphs share an owner, it compares their block indexes.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.RefSupport;

/**
 * Specifies Text position in paragraph.
 */
class TextPosition {
    /**
     * @private
     */
    private WParagraph paragraph;
    /**
     * @private
     */
    private int offset;

    TextPosition(int offset, WParagraph paragraph) {
        this.paragraph = paragraph;
        this.offset = offset;
    }

    /**
     * @private
     */
    WParagraph getParagraph() {
        return this.paragraph;
    }

    /**
     * @private
     */
    void setParagraph(WParagraph value) {
        this.paragraph = value;
    }

    /**
     * @private
     */
    WInline getCurrentWidget() throws Exception {
        int startOffset = 0;
        RefSupport<Integer> startOffsetRef = new RefSupport<Integer>(startOffset);
        // getSpan finds the inline that holds the offset and writes a start offset into the
        // holder; only the inline is returned.
        WInline widget = this.paragraph.getSpan(this.offset, startOffsetRef);
        startOffset = startOffsetRef.getValue();
        return widget;
    }

    /**
     * @private
     */
    int getOffset() {
        return this.offset;
    }

    /**
     * @private
     */
    void setOffset(int value) {
        this.offset = value;
    }

    boolean isAtParagraphStart() {
        return this.offset == SelectionAdv.getStartOffset(this.paragraph);
    }

    boolean isAtSamePosition(TextPosition position) {
        // Paragraphs are compared by reference, so separate paragraph objects with equal content
        // count as different positions.
        return this.paragraph == position.paragraph && this.offset == position.offset;
    }

    boolean isInSameParagraph(TextPosition position) {
        return this.paragraph == position.paragraph;
    }

    boolean isExistBefore(TextPosition textPosition) {
        if (textPosition == null) {
            throw new RuntimeException("textPosition is undefined.");
        }
        boolean isExists = false;
        // Paragraphs with different owners skip both branches and yield false, so false does not
        // mean this position comes after the other.
        if (this.paragraph == textPosition.paragraph) {
            if (this.offset < textPosition.offset) {
                isExists = true;
            }
        } else if (this.paragraph.getOwner() == textPosition.paragraph.getOwner()) {
            if (this.paragraph.isInsideTable()) {
                try {

                    // Inside a table, order comes from each paragraph's index in its own cell's
                    // block list; if this throws, the trace is printed and the result stays false.
                    if (this.paragraph.getAssociatedCell().getBlocks().indexOf(this.paragraph) < textPosition.paragraph.getAssociatedCell().getBlocks().indexOf(textPosition.paragraph)) {
                        isExists = true;
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                try {
                    isExists = this.paragraph.getOwnerChild().indexOf(this.paragraph) < textPosition.paragraph.getOwnerChild().indexOf(textPosition.paragraph);
                } catch (Exception ex1) {
                    ex1.printStackTrace();
                }

            }
        }

        return isExists;
    }

    void setPosition(WParagraph paragraph, boolean isStart) throws Exception {
        this.paragraph = paragraph;
        // The end offset is one past the length, so a 5-character paragraph ends at offset 6.
        this.offset = isStart ? SelectionAdv.getStartOffset(paragraph) : paragraph.getLength() + 1;
    }

    void setPositionInternal(TextPosition position) {
        this.paragraph = position.paragraph;
        this.offset = position.offset;
    }

    void setPositionParagraph(WParagraph paragraph, int offset) {
        this.paragraph = paragraph;
        this.offset = offset;
    }
}
