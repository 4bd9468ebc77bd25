/*
 * Tests saving SFDT through WordProcessorHelper.save to DOCX and to plain text. The DOCX is read
 * with Apache POI to check styles, runs, tables, numbering, headers, comments, footnotes and
 * revisions, and loaded back to SFDT to check round trips. The features.sfdt test resource
 * supplies most input; short inline SFDT strings cover lists, styles, columns and borders. Some
 * tests set the static WordProcessorHelper.keyIndex and isPasteSfdt and put them back afterwards,
 * so these tests share state with other code that reads those statics.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.ArgumentNullException;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.apache.poi.xwpf.usermodel.ParagraphAlignment;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.junit.jupiter.api.Test;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STMerge;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STNumberFormat;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.jupiter.api.Assertions.*;

class DocxExportTest {
    static String features() throws Exception {
        return new String(DocxExportTest.class.getResourceAsStream("/features.sfdt").readAllBytes(), StandardCharsets.UTF_8);
    }

    static byte[] docx(String sfdt) throws Exception {
        // save returns an OutputStream; this helper depends on it being a ByteArrayOutputStream.
        return ((ByteArrayOutputStream) WordProcessorHelper.save(sfdt, FormatType.Docx)).toByteArray();
    }

    static String load(byte[] docx, boolean optimized) throws Exception {
        // optimized selects optimized SFDT output, which the key index test reads back through
        // DocxExporting.parse.
        return WordProcessorHelper.load(new ByteArrayInputStream(docx), FormatType.Docx, optimized);
    }

    // Every value of expected stands at the same place in actual (numbers to 0.01); actual may hold more.
    static void assertSubset(JsonElement expected, JsonElement actual, String path) {
        assertNotNull(actual, path);
        if (expected.isJsonObject())
            for (String key : expected.getAsJsonObject().keySet())
                assertSubset(expected.getAsJsonObject().get(key), actual.getAsJsonObject().get(key), path + "/" + key);
        else if (expected.isJsonArray()) {
            // Unlike objects, arrays must match in length as well as in each element.
            assertEquals(expected.getAsJsonArray().size(), actual.getAsJsonArray().size(), path);
            for (int i = 0; i < expected.getAsJsonArray().size(); i++)
                assertSubset(expected.getAsJsonArray().get(i), actual.getAsJsonArray().get(i), path + "/" + i);
        } else if (expected.getAsJsonPrimitive().isNumber())
            assertEquals(expected.getAsDouble(), actual.getAsDouble(), 0.01, path);
        else
            assertEquals(expected, actual, path);
    }

    static XWPFParagraph paragraph(XWPFDocument doc, String text) {
        // Takes the first paragraph whose text starts with the prefix; orElseThrow fails the test
        // when none does.
        return doc.getParagraphs().stream().filter(p -> p.getText().startsWith(text)).findFirst().orElseThrow();
    }

    @Test
    void savesEveryFeatureAsDocxThatPoiOpensAndThatLoadsBackTheSame() throws Exception {
        byte[] docx = docx(features());
        XWPFDocument doc = new XWPFDocument(new ByteArrayInputStream(docx));
        assertEquals("Heading1", paragraph(doc, "Title").getStyleID());
        XWPFParagraph formatted = paragraph(doc, "Bold");
        assertEquals(ParagraphAlignment.CENTER, formatted.getAlignment());
        XWPFRun bold = formatted.getRuns().get(0);
        assertTrue(bold.isBold());
        assertEquals(14, bold.getFontSizeAsDouble());
        assertEquals("Arial", bold.getFontFamily());
        assertEquals("FF0000", bold.getColor());
        assertEquals("Wide", doc.getTables().get(0).getRow(0).getCell(0).getText());
        assertTrue(doc.getHeaderList().stream().anyMatch(header -> header.getText().trim().equals("Header text")));
        assertEquals(2, doc.getComments().length);
        assertEquals("A footnote", doc.getFootnotes().get(0).getParagraphs().get(0).getText());
        // The loaded SFDT must contain every value from features.sfdt at the same place, though it
        // may add more.
        assertSubset(JsonParser.parseString(features()), JsonParser.parseString(load(docx, false)), "");
        // the optimized SFDT of that document saves the same document
        assertSubset(JsonParser.parseString(features()), JsonParser.parseString(load(docx(load(docx, true)), false)), "");
    }

    @Test
    void savesTheTextAsTxt() throws Exception {
        String text = ((ByteArrayOutputStream) WordProcessorHelper.save(features(), FormatType.Txt)).toString(StandardCharsets.UTF_8);
        // Paragraphs end in CRLF, and tabs are kept as tab characters.
        assertTrue(text.startsWith("Title\r\nBold italic\ttab\r\nnext line\r\n"), text);
        // Hyperlinks keep only their display text, and each table cell's paragraph is on its own
        // line.
        assertTrue(text.contains("\r\nLink: example\r\n") && text.contains("\r\nWide\r\nTall\r\nB2\r\nB3\r\nEnd"), text);
        assertFalse(text.contains("HYPERLINK"));
    }

    @Test
    void nullAndTextThatIsNotJsonAreRejected() {
        // A null source is rejected with ArgumentNullException, with or without a format type.
        assertThrows(ArgumentNullException.class, () -> WordProcessorHelper.save(null));
        assertThrows(ArgumentNullException.class, () -> WordProcessorHelper.save(null, FormatType.Docx));
        // Input that fails JSON parsing is rejected with IllegalArgumentException, whose message
        // contains "not JSON".
        Exception e = assertThrows(IllegalArgumentException.class, () -> WordProcessorHelper.save("{\"sections\": [", FormatType.Docx));
        assertTrue(e.getMessage().contains("not JSON"));
        assertThrows(IllegalArgumentException.class, () -> WordProcessorHelper.save("plain words"));
    }

    @Test
    void optimizedEnvelopeIsUnzippedAndTheKeyIndexPutBack() throws Exception {
        String optimized = load(docx(features()), true);
        // parse switches keyIndex to 1 for optimized input, and the inner object uses the sections
        // key at index 1.
        WordProcessorHelper.keyIndex = 0;
        JsonObject inner = DocxExporting.parse(optimized);
        assertEquals(1, WordProcessorHelper.keyIndex);
        assertTrue(inner.has(KeyWords.sectionsProperty[1]) && inner.get("optimizeSfdt").getAsBoolean());
        WordProcessorHelper.keyIndex = 0;
        // Saving optimized input leaves keyIndex as it was (0), and saving non-optimized input
        // also leaves an existing value of 1 in place.
        WordProcessorHelper.save(optimized);
        assertEquals(0, WordProcessorHelper.keyIndex);
        WordProcessorHelper.keyIndex = 1;
        WordProcessorHelper.save(features());
        assertEquals(1, WordProcessorHelper.keyIndex);
        // Reset so that later tests use the key names at index 0.
        WordProcessorHelper.keyIndex = 0;
        // An envelope whose sfdt value parse cannot use is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> DocxExporting.parse("{\"sfdt\": \"UEsFBgAAAAAAAAAAAAAAAAAAAAAAAA==\"}"));
    }

    @Test
    void listsAndStylesMapToWordNumberingAndStyleIds() throws Exception {
        String sfdt = "{\"sections\": [{\"blocks\": [{\"paragraphFormat\": {\"styleName\": \"My Style\", \"listFormat\": {\"listId\": 0, \"listLevelNumber\": 0}},"
                + " \"inlines\": [{\"text\": \"i.\"}]}]}], \"lists\": [{\"listId\": 0, \"abstractListId\": 3}],"
                + " \"abstractLists\": [{\"abstractListId\": 3, \"levels\": [{\"listLevelPattern\": \"LowRoman\", \"numberFormat\": \"%1.\", \"startAt\": 2}]}],"
                + " \"styles\": [{\"type\": \"Paragraph\", \"name\": \"My Style\", \"basedOn\": \"Normal\", \"characterFormat\": {\"italic\": true}}]}";
        XWPFDocument doc = new XWPFDocument(new ByteArrayInputStream(docx(sfdt)));
        XWPFParagraph paragraph = doc.getParagraphs().get(0);
        // The style name "My Style" is written with its space removed as the style id.
        assertEquals("MyStyle", paragraph.getStyleID());
        assertTrue(doc.getStyles().getStyle("MyStyle").getCTStyle().getRPr().getIArray(0).xgetVal() != null);
        // Word list ids start at 1, so SFDT list 0 becomes 1
        assertEquals(1, paragraph.getNumID().intValue());
        // The abstract list id 3 is kept as written.
        assertEquals(3, doc.getNumbering().getAbstractNumID(paragraph.getNumID()).intValue());
        var level = doc.getNumbering().getAbstractNum(doc.getNumbering().getAbstractNumID(paragraph.getNumID())).getCTAbstractNum().getLvlArray(0);
        // LowRoman becomes Word's lower roman number format, and startAt 2 becomes the level's
        // start value.
        assertEquals(STNumberFormat.LOWER_ROMAN, level.getNumFmt().getVal());
        assertEquals(2, level.getStart().getVal().intValue());
    }

    @Test
    void mergedCellsBecomeGridSpansAndVerticalMerges() throws Exception {
        XWPFTable table = new XWPFDocument(new ByteArrayInputStream(docx(features()))).getTables().get(0);
        // The first table in features.sfdt has two grid columns. Its first cell spans both, the
        // second row's first cell starts a vertical merge, and the third row's first cell
        // continues it.
        assertEquals(2, table.getCTTbl().getTblGrid().sizeOfGridColArray());
        assertEquals(2, table.getRow(0).getCell(0).getCTTc().getTcPr().getGridSpan().getVal().intValue());
        assertEquals(STMerge.RESTART, table.getRow(1).getCell(0).getCTTc().getTcPr().getVMerge().getVal());
        assertNotEquals(STMerge.RESTART, table.getRow(2).getCell(0).getCTTc().getTcPr().getVMerge().getVal());
        assertEquals("B3", table.getRow(2).getCell(1).getText());
    }

    @Test
    void revisionsBecomeTrackedInsertionsAndDeletions() throws Exception {
        CTP paragraph = paragraph(new XWPFDocument(new ByteArrayInputStream(docx(features()))), "inserted").getCTP();
        // The insertion and deletion authors, the deleted text and the inserted paragraph mark are
        // checked on the paragraph that starts with "inserted".
        assertEquals("Ann", paragraph.getInsArray(0).getAuthor());
        assertEquals("deleted", paragraph.getDelArray(0).getRArray(0).getDelTextArray(0).getStringValue());
        assertEquals("Bob", paragraph.getDelArray(0).getAuthor());
        assertNotNull(paragraph.getPPr().getRPr().getIns());
    }

    @Test
    void tableStylesRowRevisionsAndUnequalColumnsComeBack() throws Exception {
        String sfdt = "{\"sections\": [{\"sectionFormat\": {\"numberOfColumns\": 2, \"equalWidth\": false, \"columns\": [{\"width\": 200, \"space\": 20}, {\"width\": 248, \"space\": 0}]},"
                + " \"blocks\": [{\"tableFormat\": {\"styleName\": \"Table Grid\"}, \"rows\": [{\"rowFormat\": {\"revisionIds\": [\"r\"]}, \"cells\": [{\"blocks\": [{\"inlines\": [{\"text\": \"A\"}]}]}]}]}]}],"
                + " \"revisions\": [{\"author\": \"Ann\", \"date\": \"2024-01-02T03:04:05Z\", \"revisionType\": \"Insertion\", \"revisionId\": \"r\"}]}";
        String loaded = load(docx(sfdt), false);
        assertTrue(loaded.contains("\"styleName\":\"Table Grid\""), loaded);
        // The revision id "r" comes back renumbered as "0" on the row, still linked to the
        // revision's author.
        assertTrue(loaded.contains("\"revisionIds\":[\"0\"]") && loaded.contains("\"author\":\"Ann\""), loaded);
        // Unequal column widths and spaces return as doubles in the order they were given.
        assertTrue(loaded.contains("\"columns\":[{\"width\":200.0,\"space\":20.0},{\"width\":248.0,\"space\":0.0}]"), loaded);
    }

    @Test
    void styleFragmentsOfCollaborativeEditingConvertWithoutADocument() throws Exception {
        String styles = "{\"optimizeSfdt\": false, \"styles\": [{\"type\": \"Character\", \"name\": \"Accent\", \"characterFormat\": {\"bold\": true}}]}";
        // The flag lets a style-only fragment with no sections be saved and loaded. It is cleared
        // right after so that other loads are not affected.
        WordProcessorHelper.isPasteSfdt = true;
        WordProcessorHelper document = WordProcessorHelper.loadDocument(WordProcessorHelper.save(styles));
        WordProcessorHelper.isPasteSfdt = false;
        // The fragment's style is read at index 2 of the loaded style list.
        WCharacterStyle accent = (WCharacterStyle) document.getStyles().get(2);
        assertEquals("Accent", accent.getName());
        assertTrue(accent.getCharacterFormat().getBold());
    }

    @Test
    void diagonalDownCellBorderIsSavedLikeDiagonalUp() throws Exception {
        String sfdt = "{\"sections\": [{\"blocks\": [{\"rows\": [{\"cells\": [{\"cellFormat\": {\"borders\": {\"diagonalDown\": {\"lineStyle\": \"Single\", \"lineWidth\": 1},"
                + " \"diagonalUp\": {\"lineStyle\": \"Single\", \"lineWidth\": 1}}}, \"blocks\": [{\"inlines\": [{\"text\": \"A\"}]}]}]}]}]}]}";
        var borders = new XWPFDocument(new ByteArrayInputStream(docx(sfdt))).getTables().get(0).getRow(0).getCell(0).getCTTc().getTcPr().getTcBorders();
        // Both diagonal borders are written: top-right to bottom-left and top-left to
        // bottom-right.
        assertNotNull(borders.getTr2Bl());
        assertNotNull(borders.getTl2Br());
    }

    @Test
    void styleUpdateWhoseStyleHasNoNextStyleLeavesTheNextEmpty() throws Exception {
        // Reuses the editing helpers of CollaborativeEditingTest and the style update builder of
        // EditingMarkersRevisionsTest on one handler.
        CollaborativeEditingHandler handler = CollaborativeEditingTest.handler(CollaborativeEditingTest.TEXT);
        CollaborativeEditingTest.apply(handler, EditingMarkersRevisionsTest.styleUpdate(EditingMarkersRevisionsTest.QUOTE));
        CollaborativeEditingTest.apply(handler, EditingMarkersRevisionsTest.styleUpdate("{'name':'Quote','type':'Paragraph','basedOn':'Normal','characterFormat':{'bold':true}}"));
        // The second update's style JSON names no next style, and findByName then reports an empty
        // next-style name.
        assertEquals("", handler.getEditor().findByName("Quote", null).getNext());
    }
}
