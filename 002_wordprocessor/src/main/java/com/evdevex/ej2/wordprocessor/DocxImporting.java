package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.Entity;
import com.evdevex.docio.EntityType;
import com.evdevex.docio.IWSection;
import com.evdevex.docio.ParagraphItem;
import com.evdevex.docio.WordDocument;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

class DocxImporting {
    private DocxImporting() {
    }

    static WordProcessorHelper convertToDocumentAdv(WordDocument wordDocument) throws Exception {
        if (isPlainText(wordDocument))
            return TextImporting.convertToDocumentAdv(wordDocument);
        throw new UnsupportedOperationException("Only plain text is converted until issue Import .docx");
    }

    static WordProcessorHelper convertToDocumentAdv(String input, FormatType formatType) throws Exception {
        InputStream stream = new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8));
        return convertToDocumentAdv(new WordDocument(stream, WordProcessorHelper.getDocIOFormatType(formatType)));
    }

    static WordProcessorHelper convertWordToDocumentAdv(String fileName, FormatType formatType) throws Exception {
        try (InputStream stream = new FileInputStream(fileName)) {
            return convertToDocumentAdv(new WordDocument(stream, WordProcessorHelper.getDocIOFormatType(formatType)));
        }
    }

    // The docio stand-in keeps no format: plain text is paragraphs of text ranges only.
    private static boolean isPlainText(WordDocument wordDocument) {
        for (IWSection section : wordDocument.getSections())
            for (Entity entity : section.getBody().getChildEntities()) {
                if (entity.getEntityType() != EntityType.Paragraph)
                    return false;
                for (ParagraphItem item : ((com.evdevex.docio.WParagraph) entity).getItems())
                    if (item.getEntityType() != EntityType.TextRange)
                        return false;
            }
        return true;
    }

    // highlightColor: a name from DocxExporting.getHighlightColor.
    static HighlightColor getHighlightColor(String highlightColor, boolean flag) {
        return HighlightColor.valueOf(highlightColor);
    }
}
