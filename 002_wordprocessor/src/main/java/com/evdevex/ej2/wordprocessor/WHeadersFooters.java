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

    WHeaderFooter setHeader(WHeaderFooter value) throws Exception {
        header = value;
        return value;
    }

    WHeaderFooter getFooter() throws Exception {
        return footer;
    }

    WHeaderFooter setFooter(WHeaderFooter value) throws Exception {
        footer = value;
        return value;
    }

    WHeaderFooter getEvenHeader() throws Exception {
        return evenHeader;
    }

    WHeaderFooter setEvenHeader(WHeaderFooter value) throws Exception {
        evenHeader = value;
        return value;
    }

    WHeaderFooter getEvenFooter() throws Exception {
        return evenFooter;
    }

    WHeaderFooter setEvenFooter(WHeaderFooter value) throws Exception {
        evenFooter = value;
        return value;
    }

    WHeaderFooter getFirstPageHeader() throws Exception {
        return firstPageHeader;
    }

    WHeaderFooter setFirstPageHeader(WHeaderFooter value) throws Exception {
        firstPageHeader = value;
        return value;
    }

    WHeaderFooter getFirstPageFooter() throws Exception {
        return firstPageFooter;
    }

    WHeaderFooter setFirstPageFooter(WHeaderFooter value) throws Exception {
        firstPageFooter = value;
        return value;
    }

    void dispose() throws Exception {
        for (WHeaderFooter item : new WHeaderFooter[] { header, footer, evenHeader, evenFooter, firstPageHeader, firstPageFooter })
            if (item != null)
                item.dispose();
    }
}
