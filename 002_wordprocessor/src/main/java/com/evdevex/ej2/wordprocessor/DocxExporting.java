package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.WordDocument;

class DocxExporting {
    DocxExporting() {
    }

    WordDocument convertSfdtToDocIO(String sfdt) throws Exception {
        throw new UnsupportedOperationException("SFDT to Word document conversion comes with issue Export .docx");
    }

    static com.evdevex.docio.FormatType getDocIOFormatType(FormatType formatType) {
        return WordProcessorHelper.getDocIOFormatType(formatType);
    }

    // SFDT highlight name or number -> the name DocxImporting.getHighlightColor maps.
    static String getHighlightColor(String highlightColor) {
        return ExportHelper.GetHighlightColor(highlightColor);
    }

    static String getWidthType(String widthType) {
        return ExportHelper.GetWidthType(widthType);
    }

    static String getAlignment(String alignment) {
        switch (alignment) {
            case "1":
            case "Center":
                return "Center";
            case "2":
            case "Bottom":
                return "Bottom";
            default:
                return "Top";
        }
    }

    // SFDT tab leader name -> docio TabLeader name.
    static String getTabLead(String tabLeader) {
        switch (tabLeader) {
            case "Dot":
                return "Dotted";
            case "Hyphen":
                return "Hyphenated";
            case "Underscore":
                return "Heavy";
            default:
                return tabLeader;
        }
    }
}
