/*
 * Drives a collaborative editing handler with JSON operation strings that build, format and delete
 * tables, lists, images and section splits, then checks the document JSON it returns. Small static
 * builders turn an action, offset, text, length and extra fields into one operation string.
 * withTable starts every table test from the same two-by-two table spliced into "ab\ncd". Reader
 * helpers flatten the returned tables' rows, cells and blocks into short strings, so one assertion
 * checks a whole grid. Several tests reuse one handler across calls, so each later operation's
 * offsets refer to the document left by the earlier ones.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.evdevex.ej2.wordprocessor.CollaborativeEditingTest.*;
import static org.junit.jupiter.api.Assertions.*;

// "ab" 1..3, then the table of TABLE at 4: row 5, cell 6, "x" 7..8, cell 9, "y" 10..11, row 12, cell 13, "z" 14..15,
// cell 16, "w" 17..18; "cd" 19..21. Marks take one offset each, as in SelectionAdv.
class EditingTablesListsTest {
    /**
     * The doubled backslash keeps a JSON escape in the text, so the JSON reader, not Java, turns
     * each one into a single character. TABLE inserts T at the table offset, R at each row offset
     * and C at each cell offset.
     */
    static final String T = "\\u0012", R = "\\u0013", C = "\\u0014";

    static String op(String action, int offset, String text, int length, String more) {
        return "{\"action\":\"" + action + "\",\"offset\":" + offset + (text == null ? "" : ",\"text\":\"" + text + "\"")
                + ",\"length\":" + length + (more == null ? "" : "," + more) + "}";
    }

    static String format(String json) {
        // Escapes the inner quotes so the format object travels as a string value, e.g.
        // {"bold":true} becomes "format":"{\"bold\":true}".
        return "\"format\":\"" + json.replace("\"", "\\\"") + "\"";
    }

    static String insert(int offset, String text, String format) {
        // Every insert carries length 1, whatever the length of text, and a null format leaves the
        // format field out.
        return op("Insert", offset, text, 1, format == null ? null : format(format));
    }

    static String cell(int offset, double width) {
        // width is appended as a double, so cell(6, 100) sends preferredWidth 100.0 and the same
        // cellWidth.
        return insert(offset, C, "{\"preferredWidth\":" + width + ",\"preferredWidthType\":\"Point\",\"cellWidth\":" + width + "}");
    }

    /**
     * The offsets follow the layout noted above the class, so the eleven operations must run in
     * this order. x sits at 7 and the next cell mark at 9, leaving offset 8 at the end of x's
     * cell. Only the first operation carries a table format, only the first row a height and only
     * x bold, which insertTableRowsAndColumns checks.
     */
    static final String[] TABLE = { insert(4, T, "{\"leftIndent\":5,\"preferredWidthType\":\"Auto\"}"), insert(5, R, "{\"height\":20}"),
            cell(6, 100), insert(7, "x", "{\"bold\":true}"), cell(9, 100), insert(10, "y", null),
            insert(12, R, null), cell(13, 100), insert(14, "z", null), cell(16, 100), insert(17, "w", null) };

    static CollaborativeEditingHandler withTable() throws Exception {
        // Each call makes a new handler, so a test that edits this table never sees another test's
        // changes.
        CollaborativeEditingHandler handler = handler("ab\ncd");
        handler.updateAction(action(TABLE));
        return handler;
    }

    static String[] row(int offset, String format) {
        // Four operations for one row: a row mark, a cell holding "n", and a second, empty cell
        // four offsets after offset, so cells() shows the new row as "n,".
        return new String[] { insert(offset, R, format), cell(offset + 1, 100), insert(offset + 2, "n", null), cell(offset + 4, 100) };
    }

    static JsonObject table(JsonObject sfdt, int section, int block) {
        // Takes the table as block number block of section section; table(sfdt, 0, 1) is the block
        // right after "ab".
        return block(sfdt, section, block);
    }

    // Rows joined by ";", cells by ",", a cell's paragraphs by "|".
    static String cells(JsonObject table) {
        // The base table reads "x,y;z,w". An empty cell gives an empty string, so a row whose
        // second cell is empty reads "n,".
        List<String> rows = new ArrayList<>();
        for (JsonElement row : table.getAsJsonArray("rows")) {
            List<String> cells = new ArrayList<>();
            for (JsonElement cell : row.getAsJsonObject().getAsJsonArray("cells")) {
                List<String> paragraphs = new ArrayList<>();
                for (JsonElement paragraph : cell.getAsJsonObject().getAsJsonArray("blocks")) {
                    StringBuilder text = new StringBuilder();
                    paragraph.getAsJsonObject().getAsJsonArray("inlines").forEach(i -> text.append(i.getAsJsonObject().get("text").getAsString()));
                    paragraphs.add(text.toString());
                }
                cells.add(String.join("|", paragraphs));
            }
            rows.add(String.join(",", cells));
        }
        return String.join(";", rows);
    }

    static JsonObject cellFormat(JsonObject table, int row, int cell) {
        // Row and cell indexes are zero-based, following the rows and cells arrays in order.
        return table.getAsJsonArray("rows").get(row).getAsJsonObject().getAsJsonArray("cells").get(cell).getAsJsonObject().getAsJsonObject("cellFormat");
    }

    static JsonObject rowFormat(JsonObject table, int row) {
        return table.getAsJsonArray("rows").get(row).getAsJsonObject().getAsJsonObject("rowFormat");
    }

    static String spans(JsonObject table) {
        List<String> rows = new ArrayList<>();
        for (JsonElement row : table.getAsJsonArray("rows")) {
            StringBuilder spans = new StringBuilder();
            for (JsonElement cell : row.getAsJsonObject().getAsJsonArray("cells"))
                spans.append(cell.getAsJsonObject().getAsJsonObject("cellFormat").get("columnSpan").getAsInt());
            rows.add(spans.toString());
        }
        return String.join(";", rows);
    }

    @Test
    void insertTableRowsAndColumns() throws Exception {
        JsonObject sfdt = apply(withTable());
        JsonObject table = table(sfdt, 0, 1);
        // The expected text shows the table as an empty entry between the two paragraphs.
        assertEquals("ab||cd", text(sfdt));
        assertEquals("x,y;z,w", cells(table));
        assertEquals(5, table.getAsJsonObject("tableFormat").get("leftIndent").getAsDouble());
        assertEquals(20, rowFormat(table, 0).get("height").getAsDouble());
        assertEquals(100, cellFormat(table, 1, 1).get("preferredWidth").getAsDouble());
        assertTrue(bold(table.getAsJsonArray("rows").get(0).getAsJsonObject().getAsJsonArray("cells").get(0).getAsJsonObject()
                .getAsJsonArray("blocks").get(0).getAsJsonObject().getAsJsonArray("inlines").get(0).getAsJsonObject()));
        CollaborativeEditingHandler handler = handler("ab\ncd");
        List<String> ops = new ArrayList<>(List.of(TABLE));
        // Only the table mark moves to offset 2, inside "ab". The expected "a||b|cd" shows "ab"
        // split around the table.
        ops.set(0, insert(2, T, null));
        assertEquals("a||b|cd", text(apply(handler, ops.toArray(new String[0]))));

        // a row goes before the row marked at its offset, after the row holding the offset, or after the table
        assertEquals("n,;x,y;z,w", cells(table(apply(withTable(), row(5, "{\"height\":30}")), 0, 1)));
        assertEquals("x,y;n,;z,w", cells(table(apply(withTable(), row(12, "{\"height\":30}")), 0, 1)));
        assertEquals("x,y;z,w;n,", cells(table(apply(withTable(), row(19, "{}")), 0, 1)));
        // Offset 8 is the end of x's cell, inside the first row, so the new row lands after that
        // row, the same result as using the second row's mark at 12.
        assertEquals("x,y;n,;z,w", cells(table(apply(withTable(), row(8, "{\"height\":30}")), 0, 1)));
        // a row without format: the handler reverses the operations, buildRow puts the cells back after their row
        assertEquals("x,y;z,w;n,", cells(table(apply(withTable(), row(19, null)), 0, 1)));

        // A cell at 12 (the first row's end, before the second row's mark) adds a third column.
        // The second row's operations use offsets already shifted by the first row's additions.
        assertEquals("x,y,p;z,w,q", cells(table(apply(withTable(), cell(12, 100), insert(13, "p", null), cell(21, 100), insert(22, "q", null)), 0, 1)));
        assertEquals("p,x,y;q,z,w", cells(table(apply(withTable(), cell(6, 100), insert(7, "p", null), cell(16, 100), insert(17, "q", null)), 0, 1)));
    }

    @Test
    void deleteTableRowsAndColumns() throws Exception {
        // Offset 4 with length 15 covers offsets 4 through 18, the whole table, so only the two
        // paragraphs remain.
        assertEquals("ab|cd", text(apply(withTable(), op("Delete", 4, T, 15, null))));
        // Length 7 from the row mark at 5 covers 5 through 11, the first row. At 12 the same
        // length covers the second row.
        assertEquals("z,w", cells(table(apply(withTable(), op("Delete", 5, R, 7, null)), 0, 1)));
        assertEquals("x,y", cells(table(apply(withTable(), op("Delete", 12, R, 7, null)), 0, 1)));
        CollaborativeEditingHandler handler = withTable();
        apply(handler, op("Delete", 5, R, 7, null));
        // After the first delete, the second row starts at 5, so the same delete removes it as
        // well. With no rows left, the table is gone from the text.
        assertEquals("ab|cd", text(apply(handler, op("Delete", 5, R, 7, null))));
        // Removing x's cell (6 through 8) shifts everything left by 3, so the second row's first
        // cell, once at 13, is deleted at 10.
        assertEquals("y;w", cells(table(apply(withTable(), op("Delete", 6, C, 3, null), op("Delete", 10, C, 3, null)), 0, 1)));
        // Each delete at 6 takes whichever cell is first at that moment. After four of them no
        // cell is left and the table disappears.
        assertEquals("ab|cd", text(apply(withTable(), op("Delete", 6, C, 3, null), op("Delete", 6, C, 3, null), op("Delete", 6, C, 3, null), op("Delete", 6, C, 3, null))));
    }

    @Test
    void deletingARangeIntoATableClearsTheTextAndKeepsTheCells() throws Exception {
        // Length 9 from 2 covers offsets 2 through 10: "b", the paragraph end, the table and row
        // marks, and the first row's cell contents. The first row keeps its two now-empty cells,
        // and the second row is untouched.
        JsonObject sfdt = apply(withTable(), op("Delete", 2, null, 9, null));
        assertEquals("a", text(sfdt).split("\\|")[0]);
        assertEquals(",;z,w", cells(table(sfdt, 0, 1)));
        // a later section stays apart
        CollaborativeEditingHandler handler = withTable();
        // Offset 20 falls between "c" and "d", which is why the expected text shows them in
        // separate entries.
        apply(handler, insert(20, "\\u0018", null));
        assertEquals("a||c||d", text(apply(handler, op("Delete", 2, null, 9, null))));
    }

    @Test
    void tableRowAndCellFormatsAtTheSelection() throws Exception {
        CollaborativeEditingHandler handler = withTable();
        // Offset 10 lies in y's cell, and a zero length is enough: the table format applies to the
        // whole table.
        JsonObject table = table(apply(handler, op("Format", 10, null, 0, "\"type\":\"TableFormat\"," + format("{\"leftIndent\":12}"))), 0, 1);
        assertEquals(12, table.getAsJsonObject("tableFormat").get("leftIndent").getAsDouble());
        // Offsets 7 through 13 run from x's cell into the second row's first cell, so both rows
        // take the height.
        table = table(apply(handler, op("Format", 7, null, 7, "\"type\":\"RowFormat\"," + format("{\"height\":30}"))), 0, 1);
        assertEquals(30, rowFormat(table, 0).get("height").getAsDouble());
        assertEquals(30, rowFormat(table, 1).get("height").getAsDouble());
        String shading = format("{\"shading\":{\"backgroundColor\":\"#FF0000\"}}");
        // Length 1 at 10 covers only y, so only row 0, cell 1 gets shading.
        table = table(apply(handler, op("Format", 10, null, 1, "\"type\":\"CellFormat\"," + shading)), 0, 1);
        assertTrue(cellFormat(table, 0, 1).has("shading"));
        assertFalse(cellFormat(table, 0, 0).has("shading") || cellFormat(table, 1, 1).has("shading"));
        // These two operations carry no type. The R text at the row mark 12 targets the second
        // row, and the C text at the cell mark 13 targets that row's first cell.
        table = table(apply(handler, op("Format", 12, R, 0, format("{\"height\":40}")), op("Format", 13, C, 0, shading)), 0, 1);
        assertEquals(40, rowFormat(table, 1).get("height").getAsDouble());
        // The first row keeps the height 30 it was given earlier on this same handler.
        assertEquals(30, rowFormat(table, 0).get("height").getAsDouble());
        assertTrue(cellFormat(table, 1, 0).has("shading"));
        assertFalse(cellFormat(table, 0, 0).has("shading"));
        // Offsets 7 through 17 reach into every cell, so each cell's first paragraph must be
        // centred.
        table = table(apply(handler, op("Format", 7, null, 11, "\"type\":\"ParagraphFormat\"," + format("{\"textAlignment\":\"Center\"}"))), 0, 1);
        for (JsonElement row : table.getAsJsonArray("rows"))
            for (JsonElement cell : row.getAsJsonObject().getAsJsonArray("cells"))
                assertEquals("Center", cell.getAsJsonObject().getAsJsonArray("blocks").get(0).getAsJsonObject().getAsJsonObject("paragraphFormat").get("textAlignment").getAsString());
    }

    @Test
    void sectionBreakInsideTableSplitsItAboveTheRow() throws Exception {
        // Offset 14 is z, in the second row. The table splits above that row: the first row stays
        // as block 1 of section 0, and the second row becomes block 0 of section 1, carrying the
        // table's leftIndent of 5.
        JsonObject sfdt = apply(withTable(), insert(14, "\\u0018", null));
        assertEquals("ab||||cd", text(sfdt));
        assertEquals("x,y", cells(table(sfdt, 0, 1)));
        assertEquals("z,w", cells(table(sfdt, 1, 0)));
        assertEquals(5, table(sfdt, 1, 0).getAsJsonObject("tableFormat").get("leftIndent").getAsDouble());
        // At 7 the mark falls in the first row, so the whole table moves to section 1 and the text
        // has one entry fewer.
        sfdt = apply(withTable(), insert(7, "\\u0018", null));
        assertEquals("ab|||cd", text(sfdt));
        assertEquals("x,y;z,w", cells(table(sfdt, 1, 0)));
        // inside a nested table the outer table splits
        String cell = "{'cells':[{'blocks':[%s]}]}";
        // The nested table has two rows of one cell each, with paragraphs "in" and "in2".
        String nested = String.format("{'rows':[" + cell + "," + cell + "]}", "{'inlines':[{'text':'in'}]}", "{'inlines':[{'text':'in2'}]}");
        // The outer table's first cell holds the nested table followed by an empty paragraph, and
        // its second row holds "z". Single quotes become double quotes only after formatting.
        String sfdtText = String.format("{'sections':[{'blocks':[{'inlines':[{'text':'ab'}]},{'rows':[" + cell + "," + cell + "]},{'inlines':[{'text':'cd'}]}]}]}",
                nested + ",{'inlines':[]}", "{'inlines':[{'text':'z'}]}").replace('\'', '"');
        ByteArrayOutputStream docx = (ByteArrayOutputStream) WordProcessorHelper.save(sfdtText, FormatType.Docx);
        // The document is saved to DOCX and loaded back, so the handler starts from a loaded
        // document rather than from plain text.
        CollaborativeEditingHandler handler = new CollaborativeEditingHandler(WordProcessorHelper.load(new ByteArrayInputStream(docx.toByteArray()), false));
        sfdt = apply(handler, insert(16, "\\u0018", null));
        // The checks only count the sections and the rows of the second section's first table.
        assertEquals(2, sfdt.getAsJsonArray("sections").size());
        assertEquals(2, table(sfdt, 1, 0).getAsJsonArray("rows").size());
    }

    @Test
    void newPageBreakInsideATableOfAContinuousSection() throws Exception {
        CollaborativeEditingHandler handler = withTable();
        // The mark at offset 1, typed Continuous, moves every later offset up by one.
        apply(handler, op("Insert", 1, "\\u0018", 1, "\"type\":\"Continuous\""));
        // z, once at 14, is now at 15, so this split lands in the table's second row. The z,w part
        // ends up as the first block of section 2.
        JsonObject sfdt = apply(handler, op("Insert", 15, "\\u0018", 1, "\"type\":\"NewPage\""));
        assertEquals("z,w", cells(table(sfdt, 2, 0)));
        assertEquals("NoBreak", breakCode(sfdt, 1));
        assertEquals("NewPage", breakCode(sfdt, 2));
    }

    static JsonObject header(JsonObject sfdt, int section) {
        // Reads the "header" object under the section's headersFooters.
        return sfdt.getAsJsonArray("sections").get(section).getAsJsonObject().getAsJsonObject("headersFooters").getAsJsonObject("header");
    }

    // Each section's header, footer, even and first-page ones follow all bodies, an empty one taking one offset.
    @Test
    void tableInAHeaderOfAPlainTextDocumentAndOfANewSection() {
        // assertTimeoutPreemptively runs the body on another thread and fails the test after 30
        // seconds instead of letting it hang.
        assertTimeoutPreemptively(Duration.ofSeconds(30), () -> {
            // With no table, "cd" ends the body, so offset 7 is expected to fall in section 0's
            // header, past the two body paragraphs.
            JsonObject sfdt = apply("ab\ncd", insert(7, T, "{}"), insert(8, R, "{}"), cell(9, 100), insert(10, "x", null));
            assertEquals("x", cells(header(sfdt, 0).getAsJsonArray("blocks").get(0).getAsJsonObject()));
            CollaborativeEditingHandler handler = handler("ab\ncd");
            apply(handler, insert(4, "\\u0018", null));
            // After the extra mark at 4 adds a second section, offset 14 is expected to reach that
            // section's header. It lies past the bodies and section 0's empty header and footer
            // parts, each taking one offset.
            sfdt = apply(handler, insert(14, T, "{}"), insert(15, R, "{}"), cell(16, 100), insert(17, "x", null));
            assertEquals("x", cells(header(sfdt, 1).getAsJsonArray("blocks").get(0).getAsJsonObject()));
        });
    }

    /**
     * A paragraph format putting text in list 0 at level 0, already escaped as a format string
     * value.
     */
    static final String LIST_FORMAT = format("{\"listFormat\":{\"listId\":0,\"listLevelNumber\":0}}");

    static String listData(int id) {
        // Builds one list and one abstract list sharing the given id, with a single Arabic level
        // starting at 1. Quotes are escaped the same way format escapes them.
        return "\"listData\":\"" + ("{\"listId\":" + id + ",\"lists\":[{\"listId\":" + id + ",\"abstractListId\":" + id + "}],\"abstractLists\":[{\"abstractListId\":" + id
                + ",\"levels\":[{\"listLevelPattern\":\"Arabic\",\"numberFormat\":\"%1.\",\"startAt\":1}]}]}").replace("\"", "\\\"") + "\"";
    }

    static int listId(JsonObject sfdt, int block) {
        JsonObject format = block(sfdt, 0, block).getAsJsonObject("paragraphFormat");
        // Looks only in section 0. Returns -1 when the paragraph has no paragraphFormat, no
        // listFormat or no listId.
        return format == null || !format.has("listFormat") || !format.getAsJsonObject("listFormat").has("listId") ? -1
                : format.getAsJsonObject("listFormat").get("listId").getAsInt();
    }

    @Test
    void listFormatRestartAndContinueNumbering() throws Exception {
        CollaborativeEditingHandler handler = handler("one\ntwo\nthree\nfour");
        // "one" ends at 4, "two" at 8 and "three" at 14, so offsets 1 through 13 stop inside
        // "three". The fourth paragraph stays out of the list and reads -1.
        JsonObject sfdt = apply(handler, op("Format", 1, null, 12, "\"type\":\"ListFormat\"," + LIST_FORMAT + "," + listData(0)));
        assertEquals(0, sfdt.getAsJsonArray("lists").get(0).getAsJsonObject().get("listId").getAsInt());
        assertEquals(1, sfdt.getAsJsonArray("abstractLists").size());
        assertArrayEquals(new int[] { 0, 0, 0, -1 }, new int[] { listId(sfdt, 0), listId(sfdt, 1), listId(sfdt, 2), listId(sfdt, 3) });
        // Restarting at 5, the start of "two", moves that paragraph and the following list items
        // into the new list 1, while "one" keeps list 0.
        sfdt = apply(handler, op("Format", 5, null, 0, "\"type\":\"RestartNumbering\"," + listData(1)));
        assertEquals(2, sfdt.getAsJsonArray("lists").size());
        assertArrayEquals(new int[] { 0, 1, 1, -1 }, new int[] { listId(sfdt, 0), listId(sfdt, 1), listId(sfdt, 2), listId(sfdt, 3) });
        // Continuing at the same offset puts those items back into list 0.
        sfdt = apply(handler, op("Format", 5, null, 0, "\"type\":\"ContinueNumbering\"," + LIST_FORMAT));
        assertArrayEquals(new int[] { 0, 0, 0, -1 }, new int[] { listId(sfdt, 0), listId(sfdt, 1), listId(sfdt, 2), listId(sfdt, 3) });
    }

    @Test
    void insertAndResizeImage() throws Exception {
        CollaborativeEditingHandler handler = handler("ab");
        String image = "\"imageData\":{\"imageString\":\"data:image/png;base64,AAAA\",\"width\":50,\"height\":40}";
        // An image inserted at 2, inside "ab", splits the run into three inlines with the picture
        // in the middle.
        JsonObject sfdt = apply(handler, op("Insert", 2, "\\u0011", 1, image));
        JsonArray inlines = block(sfdt, 0, 0).getAsJsonArray("inlines");
        assertEquals(3, inlines.size());
        JsonObject picture = inlines.get(1).getAsJsonObject();
        // The picture's imageString is a key into the document's images object, whose first entry
        // holds the data URL sent with the insert.
        assertEquals("data:image/png;base64,AAAA", sfdt.getAsJsonObject("images").getAsJsonArray(picture.get("imageString").getAsString()).get(0).getAsString());
        assertEquals(50, picture.get("width").getAsDouble());
        // A resize is a Format at the image's own offset, with the image's text and length 1.
        sfdt = apply(handler, op("Format", 2, "\\u0011", 1, "\"imageData\":{\"width\":80,\"height\":60}"));
        picture = block(sfdt, 0, 0).getAsJsonArray("inlines").get(1).getAsJsonObject();
        assertEquals(80, picture.get("width").getAsDouble());
        assertEquals(60, picture.get("height").getAsDouble());
        assertEquals("a/b", text(apply(handler, op("Delete", 2, null, 1, null))));
        // side by side: resizing the second leaves the first alone
        apply(handler, op("Insert", 2, "\\u0011", 1, image), op("Insert", 3, "\\u0011", 1, image));
        inlines = block(apply(handler, op("Format", 3, "\\u0011", 1, "\"imageData\":{\"width\":70,\"height\":60}")), 0, 0).getAsJsonArray("inlines");
        assertEquals(50, inlines.get(1).getAsJsonObject().get("width").getAsDouble());
        assertEquals(70, inlines.get(2).getAsJsonObject().get("width").getAsDouble());
        // text typed at a paragraph start goes before an image there; a section break right after an image splits there
        handler = handler("ab");
        apply(handler, op("Insert", 1, "\\u0011", 1, image));
        assertEquals("X", block(apply(handler, op("Insert", 1, "X", 1, null)), 0, 0).getAsJsonArray("inlines").get(0).getAsJsonObject().get("text").getAsString());
        // X now sits at 1 and the image at 2, so offset 3 falls right after the image, and the new
        // section's first paragraph starts with "ab".
        sfdt = apply(handler, op("Insert", 3, "\\u0018", 1, null));
        assertEquals("ab", block(sfdt, 1, 0).getAsJsonArray("inlines").get(0).getAsJsonObject().get("text").getAsString());
    }

    @Test
    void columnSpansFollowTheGridAfterInsertAndDelete() throws Exception {
        CollaborativeEditingHandler handler = handler("ab\ncd");
        // row 5: cells 6, 8, 10 (100 wide); row 12: cells 13 (200 wide, columnSpan given wrong), 15
        JsonObject sfdt = apply(handler, insert(4, T, null), insert(5, R, null), cell(6, 100), cell(8, 100), cell(10, 100),
                insert(12, R, null), insert(13, C, "{\"preferredWidth\":200,\"preferredWidthType\":\"Point\",\"columnSpan\":3}"), cell(15, 100));
        // Spans follow cell widths against the grid: the 200-wide cell spans 2 although it was
        // sent with columnSpan 3.
        assertEquals("111;21", spans(table(sfdt, 0, 1)));
        // Deleting the third cell (10 and 11) shifts the second row left by 2, so its last cell,
        // once at 15, is deleted at 13. The grid then has two columns, and the 200-wide cell alone
        // spans both.
        sfdt = apply(handler, op("Delete", 10, C, 2, null), op("Delete", 13, C, 2, null));
        assertEquals("11;2", spans(table(sfdt, 0, 1)));
        // Adding a cell back to each row restores three columns and the first spans.
        sfdt = apply(handler, cell(10, 100), cell(15, 100));
        assertEquals("111;21", spans(table(sfdt, 0, 1)));
    }

    @Test
    void listIdsAndLevels() throws Exception {
        CollaborativeEditingHandler handler = handler("one\ntwo\nthree");
        // "one" ends at 4 and "two" at 8, so offsets 1 through 9 cover both and leave "three" for
        // list 4.
        apply(handler, op("Format", 1, null, 8, "\"type\":\"ListFormat\"," + LIST_FORMAT + "," + listData(0)));
        apply(handler, op("Format", 9, null, 0, "\"type\":\"ListFormat\"," + format("{\"listFormat\":{\"listId\":4,\"listLevelNumber\":0}}") + "," + listData(4)));
        // a level alone keeps the list; restarting list 0 leaves list 4 alone
        JsonObject sfdt = apply(handler, op("Format", 5, null, 0, "\"type\":\"ListFormat\"," + format("{\"listFormat\":{\"listLevelNumber\":1}}")));
        assertEquals(0, listId(sfdt, 1));
        assertEquals(1, block(sfdt, 0, 1).getAsJsonObject("paragraphFormat").getAsJsonObject("listFormat").get("listLevelNumber").getAsInt());
        // Restarting at 1 moves the list 0 paragraphs to list 9. List 4 is left alone, and the
        // level set earlier on the second paragraph survives.
        sfdt = apply(handler, op("Format", 1, null, 0, "\"type\":\"RestartNumbering\"," + listData(9)));
        assertArrayEquals(new int[] { 9, 9, 4 }, new int[] { listId(sfdt, 0), listId(sfdt, 1), listId(sfdt, 2) });
        assertEquals(1, block(sfdt, 0, 1).getAsJsonObject("paragraphFormat").getAsJsonObject("listFormat").get("listLevelNumber").getAsInt());
    }

    // The abstract list id of the paragraph's list, if the document has that list and that abstract list once each; else -1.
    static int abstractListOf(JsonObject sfdt, int block) {
        int abstractListId = -1, lists = 0, abstractLists = 0;
        // listId is called again for each list. A paragraph outside any list gives -1, which
        // matches no list unless one has id -1.
        for (JsonElement list : sfdt.getAsJsonArray("lists"))
            if (list.getAsJsonObject().get("listId").getAsInt() == listId(sfdt, block)) {
                lists++;
                abstractListId = list.getAsJsonObject().get("abstractListId").getAsInt();
            }
        for (JsonElement abstractList : sfdt.getAsJsonArray("abstractLists"))
            abstractLists += abstractList.getAsJsonObject().get("abstractListId").getAsInt() == abstractListId ? 1 : 0;
        return lists == 1 && abstractLists == 1 ? abstractListId : -1;
    }

    @Test
    void pastedListsGetNewIdsAndKeepTheirAbstractLists() throws Exception {
        String levels = "'levels':[{'listLevelPattern':'Arabic','numberFormat':'%1.','startAt':1}]";
        String items = EditingMarkersRevisionsTest.paragraphs("{'paragraphFormat':{'listFormat':{'listId':0}},'inlines':[{'text':'A'}]}",
                "{'paragraphFormat':{'listFormat':{'listId':1}},'inlines':[{'text':'B'}]}");
        // the second pasted list shares the first one's abstract list, or has one of its own
        for (int second : new int[] { 0, 1 }) {
            CollaborativeEditingHandler handler = handler("one\ntwo");
            apply(handler, op("Format", 1, null, 0, "\"type\":\"ListFormat\"," + LIST_FORMAT + "," + listData(0)));
            // Pasted at 5, the start of "two". Both pasted lists use ids the document may already
            // hold, since the document has list 0 from the Format above.
            JsonObject sfdt = apply(handler, EditingMarkersRevisionsTest.paste(5, "Paste", "{'lastParagraphMarkCopied':true,'lists':[{'listId':0,'abstractListId':0},{'listId':1,'abstractListId':"
                    + second + "}],'abstractLists':[{'abstractListId':0," + levels + "},{'abstractListId':1," + levels + "}],'sections':[" + items + "]}"));
            assertEquals("one|A|B|two", text(sfdt));
            assertEquals(0, abstractListOf(sfdt, 0));
            assertNotEquals(listId(sfdt, 1), listId(sfdt, 2));
            assertNotEquals(-1, abstractListOf(sfdt, 1));
            assertNotEquals(-1, abstractListOf(sfdt, 2));
            assertNotEquals(0, abstractListOf(sfdt, 1));
            // The two pasted items share an abstract list only when the pasted data made list 1
            // point at abstract list 0.
            assertEquals(second == 0, abstractListOf(sfdt, 1) == abstractListOf(sfdt, 2));
        }
        // a pasted style's list comes along with it, under its new id
        CollaborativeEditingHandler handler = handler("one\ntwo");
        apply(handler, op("Format", 1, null, 0, "\"type\":\"ListFormat\"," + LIST_FORMAT + "," + listData(0)));
        JsonObject sfdt = apply(handler, EditingMarkersRevisionsTest.paste(5, "Paste", "{'lastParagraphMarkCopied':true,'lists':[{'listId':0,'abstractListId':0}],'abstractLists':[{'abstractListId':0,"
                + levels + "}],'styles':[{'name':'Numbered','type':'Paragraph','basedOn':'Normal','paragraphFormat':{'listFormat':{'listId':0}}}],'sections':["
                + EditingMarkersRevisionsTest.paragraphs("{'paragraphFormat':{'styleName':'Numbered'},'inlines':[{'text':'A'}]}") + "]}"));
        int styleListId = -1;
        for (JsonElement style : sfdt.getAsJsonArray("styles"))
            if ("Numbered".equals(style.getAsJsonObject().get("name").getAsString()))
                styleListId = style.getAsJsonObject().getAsJsonObject("paragraphFormat").getAsJsonObject("listFormat").get("listId").getAsInt();
        // The document already owns list 0, so the style's list comes in as 1, giving two lists in
        // all.
        assertEquals(1, styleListId);
        assertEquals(2, sfdt.getAsJsonArray("lists").size());
    }

    static JsonObject sectionFormat(JsonObject sfdt, int section) {
        return sfdt.getAsJsonArray("sections").get(section).getAsJsonObject().getAsJsonObject("sectionFormat");
    }

    @Test
    void aSectionOrTableSplitOffKeepsItsOwnFormats() throws Exception {
        // a section split off by a break: its column line set apart from the first section's
        CollaborativeEditingHandler handler = handler("ab\ncd");
        // The section format is set before the break at 4, so the new section starts from these
        // values.
        apply(handler, op("Format", 1, null, 0, "\"type\":\"SectionFormat\"," + format("{\"columns\":[{\"width\":100}],\"lineBetweenColumns\":true}")));
        apply(handler, insert(4, "\\u0018", null));
        JsonObject sfdt = apply(handler, op("Format", 5, null, 0, "\"type\":\"SectionFormat\"," + format("{\"columns\":[],\"lineBetweenColumns\":false}")));
        assertFalse(sectionFormat(sfdt, 1).get("lineBetweenColumns").getAsBoolean());
        // The first section must keep its line between columns after the second section turns it
        // off.
        assertTrue(sectionFormat(sfdt, 0).get("lineBetweenColumns").getAsBoolean());
        WSectionFormat source = new WSectionFormat(), copy = new WSectionFormat();
        source.setPageNumberFormat("Arabic");
        source.getColumns().add(new WColumn());
        // The assertions that follow require that changing the copy's page number format and
        // clearing its columns leave the source unchanged.
        copy.copySectionFormat(source);
        copy.setPageNumberFormat("RomanUpper");
        copy.getColumns().clear();
        assertEquals("Arabic", source.getPageNumberFormat());
        assertEquals(1, source.getColumns().size());
        // the table split by a section break: shading and borders given to the upper part stay there
        handler = withTable();
        apply(handler, insert(14, "\\u0018", null));
        // Offset 10 lies in the upper part, which stays in section 0 after the split at 14.
        sfdt = apply(handler, op("Format", 10, null, 0, "\"type\":\"TableFormat\"," + format("{\"shading\":{\"backgroundColor\":\"#FF0000\"},\"borders\":{\"top\":{\"lineWidth\":2}}}")));
        assertTrue(table(sfdt, 0, 1).getAsJsonObject("tableFormat").has("shading"));
        assertFalse(table(sfdt, 1, 0).getAsJsonObject("tableFormat").has("shading") || table(sfdt, 1, 0).getAsJsonObject("tableFormat").has("borders"));
    }

    @Test
    void tableOfNoSectionAndWidthsToShareOut() throws Exception {
        assertTimeoutPreemptively(Duration.ofSeconds(10), () -> {
            // Each table's getSection must return null, whether its owner is null, a paragraph
            // without an owner, or a comment. The timeout fails the test if getSection does not
            // return.
            assertNull(new WTable(null).getSection());
            assertNull(new WTable(new WParagraph(null)).getSection());
            assertNull(new WTable(new WComment()).getSection());
        });
        // fit to window after fit to contents: the cells have no widths to share out
        CollaborativeEditingHandler handler = withTable();
        apply(handler, op("Format", 10, "FitToContents", 0, "\"type\":\"TableFormat\"," + format("{}")));
        // After FitToContents, FitToWindow sets the table's preferredWidth to 100 and leaves the
        // first cell's preferredWidth at 0.
        JsonObject table = table(apply(handler, op("Format", 10, "FitToWindow", 0, "\"type\":\"TableFormat\"," + format("{}"))), 0, 1);
        assertEquals(100, table.getAsJsonObject("tableFormat").get("preferredWidth").getAsDouble());
        assertEquals(0, cellFormat(table, 0, 0).get("preferredWidth").getAsDouble());
        // on a page of set width, a cell of 100 percent under two of 50 spans both columns
        handler = handler("ab\ncd");
        // A page of 600 with margins of 50 on each side leaves 500 between the margins. The two 50
        // percent cells get 250 each, and the 100 percent cell below them spans both columns,
        // giving "11;2".
        apply(handler, op("Format", 1, null, 0, "\"type\":\"SectionFormat\"," + format("{\"pageWidth\":600,\"leftMargin\":50,\"rightMargin\":50}")));
        String half = "{\"preferredWidth\":50,\"preferredWidthType\":\"Percent\"}";
        table = table(apply(handler, insert(4, T, null), insert(5, R, null), insert(6, C, half), insert(8, C, half), insert(10, R, null),
                insert(11, C, "{\"preferredWidth\":100,\"preferredWidthType\":\"Percent\"}")), 0, 1);
        assertEquals("11;2", spans(table));
    }
}
