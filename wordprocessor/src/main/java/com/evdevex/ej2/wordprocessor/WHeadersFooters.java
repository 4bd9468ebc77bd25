/*
 * Groups a section's six header and footer slots: default, even-page and first-page, each as a
 * header and a footer. The constructor creates all six up front, each pointing back at the same
 * section. The fields are never reassigned, so the getters never return null. dispose hands each
 * slot to its own dispose in turn.
 */
package com.evdevex.ej2.wordprocessor;

class WHeadersFooters {
    private WHeaderFooter header;
    private WHeaderFooter footer;
    private WHeaderFooter evenHeader;
    private WHeaderFooter evenFooter;
    private WHeaderFooter firstPageHeader;
    private WHeaderFooter firstPageFooter;

    WHeadersFooters(WSection section) throws Exception {
        header = new WHeaderFooter(section);
        footer = new WHeaderFooter(section);
        evenHeader = new WHeaderFooter(section);
        evenFooter = new WHeaderFooter(section);
        firstPageHeader = new WHeaderFooter(section);
        firstPageFooter = new WHeaderFooter(section);
    }

    WHeaderFooter getHeader() throws Exception {
        return header;
    }

    WHeaderFooter getFooter() throws Exception {
        return footer;
    }

    WHeaderFooter getEvenHeader() throws Exception {
        return evenHeader;
    }

    WHeaderFooter getEvenFooter() throws Exception {
        return evenFooter;
    }

    WHeaderFooter getFirstPageHeader() throws Exception {
        return firstPageHeader;
    }

    WHeaderFooter getFirstPageFooter() throws Exception {
        return firstPageFooter;
    }

    void dispose() throws Exception {
        // Each slot disposes its blocks and drops its section link, but the slot objects
        // themselves stay referenced here.
        for (WHeaderFooter item : new WHeaderFooter[] { header, footer, evenHeader, evenFooter, firstPageHeader, firstPageFooter })
            if (item != null)
                item.dispose();
    }
}
