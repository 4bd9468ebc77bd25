/*
 * An inline element that wraps its own list of child inlines plus content control properties, both
 * created empty in the constructor. WInline.getLength sums the children's lengths for it.
 */
package com.evdevex.ej2.wordprocessor;

import java.util.ArrayList;
import java.util.List;

class WInlineContentControl extends WInline {
    private List<WInline> inlines;
    private WContentControlProperties contentControlProperties;

    WInlineContentControl() throws Exception {
        setInlines(new ArrayList<WInline>());
        setContentControlProperties(new WContentControlProperties());
    }

    List<WInline> getInlines() throws Exception {
        return inlines;
    }

    /**
     * Replacing the list does not set the new children's paragraph.
     */
    List<WInline> setInlines(List<WInline> value) throws Exception {
        inlines = value;
        return value;
    }

    WContentControlProperties getContentControlProperties() throws Exception {
        return contentControlProperties;
    }

    WContentControlProperties setContentControlProperties(WContentControlProperties value) throws Exception {
        contentControlProperties = value;
        return value;
    }
}
