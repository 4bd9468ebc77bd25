/*
 * Models a paragraph block as an ordered list of inlines with a paragraph format and a character
 * format for its mark, all created empty by the constructor. Lengths and offsets are computed by
 * walking the inlines and summing each one's getLength(), so getLength, getSpan and getOffset all
 * count from the paragraph start and leave the mark out. getNextValidElementForTracking starts at
 * the next widget and descends through leading tables to the first paragraph it reaches. dispose
 * releases the inlines and both formats and nulls each field.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.RefSupport;

import java.util.ArrayList;
import java.util.List;

class WParagraph extends WBlock {
    private List<WInline> inlines;
    private WParagraphFormat paragraphFormat;
    private WCharacterFormat characterFormat;

    WParagraph(Object owner) throws Exception {
        // The owner field is inherited from WBlock and is set before any format exists.
        this.owner = owner;
        setInlines(new ArrayList<WInline>());
        setParagraphFormat(new WParagraphFormat());
        setCharacterFormat(new WCharacterFormat());
    }

    List<WInline> getInlines() throws Exception {
        return inlines;
    }

    /**
     * Returns the value it stored, as the other setters do, so a caller can assign and use it in
     * one expression.
     */
    List<WInline> setInlines(List<WInline> value) throws Exception {
        inlines = value;
        return value;
    }

    WParagraphFormat getParagraphFormat() throws Exception {
        return paragraphFormat;
    }

    WParagraphFormat setParagraphFormat(WParagraphFormat value) throws Exception {
        paragraphFormat = value;
        return value;
    }

    /**
     * Character format of the paragraph mark.
     */
    WCharacterFormat getCharacterFormat() throws Exception {
        return characterFormat;
    }

    WCharacterFormat setCharacterFormat(WCharacterFormat value) throws Exception {
        characterFormat = value;
        return value;
    }

    /**
     * Length of the paragraph content, without the paragraph mark.
     */
    int getLength() throws Exception {
        int length = 0;
        for (WInline inline : inlines)
            length += inline.getLength();
        return length;
    }

    /**
     * Gets the inline at the paragraph offset and the offset inside it; null (inner offset 0) for an empty paragraph.
     */
    WInline getSpan(int offset, RefSupport<Integer> inlineOffset) throws Exception {
        int count = 0;
        WInline inline = null;
        // inline keeps the last item visited, so a loop that finishes without returning leaves it
        // on the final inline.
        for (WInline item : inlines) {
            inline = item;
            int length = item.getLength();
            // The test uses <=, so an offset on a boundary resolves to the end of the earlier
            // inline. With "Hello " (6) and "world" (5), offset 6 gives the first inline at inner
            // offset 6, and offset 7 gives the second at inner offset 1.
            if (offset <= count + length) {
                // A negative offset is clamped to 0 inside the first inline.
                inlineOffset.setValue(Math.max(offset - count, 0));
                return item;
            }
            count += length;
        }
        // An offset past the end gives the last inline with its inner offset at that inline's end.
        // An empty paragraph gives null with inner offset 0.
        inlineOffset.setValue(inline == null ? 0 : inline.getLength());
        return inline;
    }

    /**
     * Gets the paragraph offset of the element plus the index.
     */
    int getOffset(WInline element, int index) throws Exception {
        int offset = 0;
        for (WInline inline : inlines) {
            // Inlines are matched by identity. If element is not in the paragraph, the result is
            // the whole paragraph length plus index.
            if (inline == element)
                break;
            offset += inline.getLength();
        }
        return offset + index;
    }

    /**
     * Gets the first trackable inline of the next paragraph, or that paragraph (its mark) when it has none.
     */
    Object getNextValidElementForTracking() throws Exception {
        WBlock block = getNextWidget();
        // A table is entered through the first block of its first cell in its first row. The loop
        // repeats, so nested tables at that position are descended too.
        while (block instanceof WTable) {
            WTable table = (WTable) block;
            // A table with no rows, a first row with no cells, or a first cell with no blocks ends
            // the search with null.
            if (table.getRows().size() == 0 || table.getRows().get(0).getCells().size() == 0
                    || table.getRows().get(0).getCells().get(0).getBlocks().size() == 0)
                return null;
            block = table.getRows().get(0).getCells().get(0).getBlocks().get(0);
        }
        // Also covers a null next widget, since instanceof is false for null.
        if (!(block instanceof WParagraph))
            return null;
        for (WInline inline : ((WParagraph) block).getInlines()) {
            if (WInline.isValidForTracking(inline))
                return inline;
        }
        // With no inline that isValidForTracking accepts, the paragraph itself is returned and
        // stands for its mark.
        return block;
    }

    @Override
    void dispose() throws Exception {
        // The base class is disposed first, then the children this paragraph owns.
        super.dispose();
        // Each field is nulled after it is disposed, so a second call skips it. Later calls to
        // getLength or getOffset iterate the nulled list.
        if (inlines != null) {
            for (WInline inline : inlines)
                inline.dispose();
            inlines = null;
        }
        if (paragraphFormat != null) {
            paragraphFormat.dispose();
            paragraphFormat = null;
        }
        if (characterFormat != null) {
            characterFormat.dispose();
            characterFormat = null;
        }
    }
}
