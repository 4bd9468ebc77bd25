package com.evdevex.ej2.wordprocessor;

class WHeadersFooters {
    private WHeaderFooter header;
    private WHeaderFooter footer;
    private WHeaderFooter evenHeader;
    private WHeaderFooter evenFooter;
    private WHeaderFooter firstPageHeader;
    private WHeaderFooter firstPageFooter;

    WHeadersFooters() throws Exception {
        header = new WHeaderFooter();
        footer = new WHeaderFooter();
        evenHeader = new WHeaderFooter();
        evenFooter = new WHeaderFooter();
        firstPageHeader = new WHeaderFooter();
        firstPageFooter = new WHeaderFooter();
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
        for (WHeaderFooter item : new WHeaderFooter[] { header, footer, evenHeader, evenFooter, firstPageHeader, firstPageFooter })
            if (item != null)
                item.dispose();
    }
}
