/*
 * Base of a paragraph's inline elements, holding a character format, a lazily created list of
 * revision ids and the owning paragraph. Position queries go through the paragraph's inline list.
 * getIndexInOwner and getNextWidget look this element up in that list, and
 * getNextValidElementForTracking walks forward with getNextWidget until isValidForTracking accepts
 * an element. getLength measures the element, recursing into content controls.
 */
package com.evdevex.ej2.wordprocessor;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class of the inline elements of a paragraph.
 */
abstract class WInline {
    private WCharacterFormat characterFormat;
    private List<String> revisionIds;
    private WParagraph paragraph;

    WInline() throws Exception {
        characterFormat = new WCharacterFormat();
    }

    WCharacterFormat getCharacterFormat() throws Exception {
        return characterFormat;
    }

    WCharacterFormat setCharacterFormat(WCharacterFormat value) throws Exception {
        characterFormat = value;
        return value;
    }

    List<String> getRevisionIds() {
        // Created on first access, so callers can add ids without a null check.
        if (revisionIds == null)
            revisionIds = new ArrayList<String>();
        return revisionIds;
    }

    WParagraph getParagraph() {
        return paragraph;
    }

    void setParagraph(WParagraph value) {
        paragraph = value;
    }

    /**
     * Text length for a span, the content length for a content control, 1 for any other element.
     */
    int getLength() throws Exception {
        if (this instanceof WSpan)
            return ((WSpan) this).getText() == null ? 0 : ((WSpan) this).getText().length();
        // Content controls sum their children recursively: one holding a span "abc" and an image
        // gives 3 + 1 = 4. A span with null text counts as 0.
        if (this instanceof WInlineContentControl) {
            int length = 0;
            for (WInline inline : ((WInlineContentControl) this).getInlines())
                length += inline.getLength();
            return length;
        }
        return 1;
    }

    List<WInline> getOwnerChild() throws Exception {
        // Null when the element has no paragraph, which makes the index -1 and the next widget
        // null.
        return getParagraph() != null ? getParagraph().getInlines() : null;
    }

    int getIndexInOwner() throws Exception {
        List<WInline> inlines = getOwnerChild();
        return inlines != null ? inlines.indexOf(this) : -1;
    }

    WInline getNextWidget() throws Exception {
        List<WInline> inlines = getOwnerChild();
        if (inlines == null)
            return null;
        // indexOf finds the first entry equal to this one. Not being found (-1) and being in the
        // last position both give null.
        int index = inlines.indexOf(this);
        return index >= 0 && index < inlines.size() - 1 ? inlines.get(index + 1) : null;
    }

    /**
     * Gets the next trackable inline of the paragraph, or the paragraph (its mark) when there is none.
     */
    Object getNextValidElementForTracking() throws Exception {
        for (WInline inline = getNextWidget(); inline != null; inline = inline.getNextWidget()) {
            if (isValidForTracking(inline))
                return inline;
        }
        // Can be null when the element has no paragraph.
        return getParagraph();
    }

    /**
     * Elements that carry revisions (those WInlineSerializer writes revision ids for).
     */
    static boolean isValidForTracking(WInline inline) {
        return inline instanceof WSpan || inline instanceof WShapeCommon || inline instanceof WFieldCharacter
                || inline instanceof WFootnote;
    }

    /**
     * Disposes the character format and nulls it, so a second call skips it.
     */
    void dispose() throws Exception {
        if (characterFormat != null) {
            characterFormat.dispose();
            characterFormat = null;
        }
        revisionIds = null;
        paragraph = null;
    }
}
