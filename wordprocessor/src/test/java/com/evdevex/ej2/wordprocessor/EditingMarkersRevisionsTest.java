package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.StyleType;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static com.evdevex.ej2.wordprocessor.CollaborativeEditingTest.*;
import static org.junit.jupiter.api.Assertions.*;

// "Hello /world|Second /line": "Hello " is 1..7, "world" 7..12, the second paragraph 13..24. Each marker takes one offset.
class EditingMarkersRevisionsTest {

    static String op(String action, int offset, String text, String fields) {
        return "{\"action\":\"" + action + "\",\"offset\":" + offset + (text == null ? "" : ",\"text\":\"" + text + "\",\"length\":" + Math.max(text.length() - (text.startsWith("\\u") ? 5 : 0), 1))
                + (fields == null ? "" : "," + fields) + "}";
    }

    static String marker(String action, int offset, boolean start, String markerData) {
        return op(action, offset, start ? "\\u0015" : "\\u0016", "\"markerData\":{" + markerData + "}");
    }

    // Inlines of a block: text, or B0/B1 bookmarks, E/e edit range start/end, F0/F1/F2 field begin/end/separator, C0/C1 comment marks, N notes.
    static String inlines(JsonObject sfdt, int section, int block) {
        List<String> result = new ArrayList<>();
        for (JsonElement element : block(sfdt, section, block).getAsJsonArray("inlines")) {
            JsonObject inline = element.getAsJsonObject();
            result.add(inline.has("text") ? inline.get("text").getAsString() : inline.has("bookmarkType") ? "B" + inline.get("bookmarkType").getAsInt()
                    : inline.has("editableRangeStart") ? "e" : inline.has("editRangeId") ? "E" : inline.has("fieldType") ? "F" + inline.get("fieldType").getAsInt()
                    : inline.has("commentCharacterType") ? "C" + inline.get("commentCharacterType").getAsInt() : inline.has("footnoteType") ? "N" : "?");
        }
        return String.join("/", result);
    }

    static String inlines(JsonObject sfdt) {
        return inlines(sfdt, 0, 0);
    }

    static JsonArray revisionIds(JsonObject element) {
        return element != null && element.has("revisionIds") ? element.getAsJsonArray("revisionIds") : new JsonArray();
    }

    @Test
    void bookmarksAndEditableRanges() throws Exception {
        CollaborativeEditingHandler handler = handler(TEXT);
        JsonObject sfdt = apply(handler, marker("Insert", 7, true, "\"type\":\"Bookmark\",\"bookmarkName\":\"bm\""),
                marker("Insert", 20, false, "\"type\":\"Bookmark\",\"bookmarkName\":\"bm\""));
        assertEquals("Hello /B0/world", inlines(sfdt));
        assertEquals("Second/B1/ /line", inlines(sfdt, 0, 1));
        assertEquals("bm", inline(sfdt, 1, 1).get("name").getAsString());
        sfdt = apply(handler, marker("Delete", 7, true, "\"bookmarkName\":\"bm\""));
        assertEquals("Hello /world", inlines(sfdt));
        assertEquals("Second/ /line", inlines(sfdt, 0, 1));

        sfdt = apply(handler, marker("Insert", 1, true, "\"type\":\"EditRange\",\"editRangeId\":3,\"user\":\"ann@example.com\""),
                marker("Insert", 8, false, "\"type\":\"EditRange\",\"editRangeId\":3,\"user\":\"ann@example.com\""));
        assertEquals("E/Hello /e/world", inlines(sfdt));
        assertEquals("ann@example.com", inline(sfdt, 0, 0).get("user").getAsString());
        assertEquals("3", inline(sfdt, 0, 2).getAsJsonObject("editableRangeStart").get("editRangeId").getAsString());
        // The first paragraph now takes 1..14, the second starts at 15.
        sfdt = apply(handler, marker("Insert", 15, true, "\"type\":\"EditRange\",\"editRangeId\":4,\"user\":\"Everyone\""),
                marker("Insert", 16, false, "\"type\":\"EditRange\",\"editRangeId\":4,\"user\":\"Everyone\""));
        JsonObject group = block(sfdt, 0, 1).getAsJsonArray("inlines").get(0).getAsJsonObject();
        assertEquals("Everyone", group.get("group").getAsString());
        assertFalse(group.has("user"));
        sfdt = apply(handler, marker("Delete", 1, true, "\"editRangeId\":3,\"user\":\"ann@example.com\""));
        assertEquals("Hello /world", inlines(sfdt));
    }

    static final String TEXT_FIELD = "\"formFieldData\":{\"name\":\"Text1\",\"enabled\":true,\"helpText\":\"\",\"statusText\":\"\",\"textInput\":{\"type\":\"Number\",\"maxLength\":5,\"defaultValue\":\"0\",\"format\":\"0.00\"}}";
    static final String CHECK_BOX = "\"formFieldData\":{\"name\":\"Check1\",\"enabled\":true,\"checkBox\":{\"sizeType\":\"Exactly\",\"size\":11,\"defaultValue\":false,\"checked\":false}}";
    static final String DROP_DOWN = "\"formFieldData\":{\"name\":\"Drop1\",\"enabled\":true,\"dropDownList\":{\"dropDownItems\":[\"a\",\"b\",\"c\"],\"selectedIndex\":0}}";

    static String field(int offset, String type, String data) {
        return op("Insert", offset, type, "\"markerData\":{\"type\":\"Field\"" + (data == null ? "" : "," + data) + "}");
    }

    static JsonObject formFieldData(JsonObject sfdt, int inline) {
        return inline(sfdt, 0, inline).getAsJsonObject("formFieldData");
    }

    @Test
    void fieldsAndFormFields() throws Exception {
        JsonObject sfdt = apply(TEXT, field(7, "\\u0015", null), op("Insert", 8, "PAGE", null), field(12, "\\u0017", null),
                op("Insert", 13, "1", null), field(14, "\\u0016", null));
        assertEquals("Hello /F0/PAGE/F2/1/F1/world", inlines(sfdt));
        assertTrue(inline(sfdt, 0, 1).get("hasFieldEnd").getAsBoolean());

        sfdt = apply(TEXT, field(1, "\\u0015", TEXT_FIELD), field(2, "\\u0016", null));
        JsonObject text = formFieldData(sfdt, 0);
        assertEquals("Text1", text.get("name").getAsString());
        assertEquals("Number", text.getAsJsonObject("textInput").get("type").getAsString());
        assertEquals("0.00", text.getAsJsonObject("textInput").get("format").getAsString());
        assertEquals(5, text.getAsJsonObject("textInput").get("maxLength").getAsInt());

        CollaborativeEditingHandler handler = handler(TEXT);
        apply(handler, field(7, "\\u0015", CHECK_BOX), op("Insert", 8, "FORMCHECKBOX", null), field(20, "\\u0016", null));
        sfdt = apply(handler, field(7, "\\u0015", "\"checkBoxValue\":true"));
        assertEquals("Hello /F0/FORMCHECKBOX/F1/world", inlines(sfdt));
        assertEquals("Exactly", formFieldData(sfdt, 1).getAsJsonObject("checkBox").get("sizeType").getAsString());
        assertTrue(formFieldData(sfdt, 1).getAsJsonObject("checkBox").get("checked").getAsBoolean());
        sfdt = apply(handler, field(9, "\\u0015", "\"checkBoxValue\":false"));
        assertFalse(formFieldData(sfdt, 1).getAsJsonObject("checkBox").get("checked").getAsBoolean());
        // optimized SFDT gives the size type as a number
        sfdt = apply(TEXT, field(1, "\\u0015", CHECK_BOX.replace("\"Exactly\"", "1")), field(2, "\\u0016", null));
        assertEquals("Exactly", formFieldData(sfdt, 0).getAsJsonObject("checkBox").get("sizeType").getAsString());

        handler = handler(TEXT);
        apply(handler, field(7, "\\u0015", DROP_DOWN), op("Insert", 8, "a", null), field(9, "\\u0016", null));
        sfdt = apply(handler, op("Insert", 7, null, "\"type\":\"DropDown\",\"markerData\":{\"dropDownIndex\":2}"));
        JsonObject dropDown = formFieldData(sfdt, 1).getAsJsonObject("dropDownList");
        assertEquals(2, dropDown.get("selectedIndex").getAsInt());
        assertEquals("[\"a\",\"b\",\"c\"]", dropDown.get("dropDownItems").toString());
    }

    // "Status" 1..7, then begin 7, " FORMDROPDOWN " 8..22, separator 22, "Draft" 23..28, end 28; "Next" from 30, from 33 after "Archived".
    @Test
    void dropDownChoiceReplacesTheResult() throws Exception {
        CollaborativeEditingHandler handler = handler("Status\nNext");
        apply(handler, field(7, "\\u0015", DROP_DOWN.replace("\"a\",\"b\",\"c\"", "\"Draft\",\"Final\",\"Archived\"")), op("Insert", 8, " FORMDROPDOWN ", null),
                field(22, "\\u0017", null), op("Insert", 23, "Draft", BOLD), field(28, "\\u0016", null));
        JsonObject sfdt = apply(handler, op("Insert", 8, "Archived", "\"type\":\"DropDown\",\"markerData\":{\"type\":\"Field\",\"dropDownIndex\":2}"));
        assertEquals("Status/F0/ FORMDROPDOWN /F2/Archived/F1", inlines(sfdt));
        assertEquals(2, formFieldData(sfdt, 1).getAsJsonObject("dropDownList").get("selectedIndex").getAsInt());
        assertTrue(bold(inline(sfdt, 0, 4)));
        assertEquals("XNext", inlines(apply(handler, op("Insert", 33, "X", null)), 0, 1));
    }

    static String comment(String markerData) {
        return "{\"action\":\"Update\",\"text\":\"\\u0015\\u0016\",\"markerData\":{" + markerData + "}}";
    }

    static JsonObject comment(JsonObject sfdt, int index) {
        return sfdt.getAsJsonArray("comments").get(index).getAsJsonObject();
    }

    static String commentText(JsonObject comment) {
        return comment.getAsJsonArray("blocks").get(0).getAsJsonObject().getAsJsonArray("inlines").get(0).getAsJsonObject().get("text").getAsString();
    }

    @Test
    void comments() throws Exception {
        CollaborativeEditingHandler handler = handler(TEXT);
        JsonObject sfdt = apply(handler, marker("Insert", 7, true, "\"type\":\"Comment\",\"commentId\":\"c1\""),
                marker("Insert", 13, false, "\"type\":\"Comment\",\"commentId\":\"c1\""),
                comment("\"commentId\":\"c1\",\"author\":\"Ann\",\"initial\":\"A\",\"date\":\"2024-01-02T03:04:05Z\",\"text\":\"Check this\",\"commentIndex\":0"));
        assertEquals("Hello /C0/world/C1", inlines(sfdt));
        assertEquals("c1", inline(sfdt, 0, 1).get("commentId").getAsString());
        JsonObject c1 = comment(sfdt, 0);
        assertEquals("Ann", c1.get("author").getAsString());
        assertEquals("A", c1.get("initial").getAsString());
        assertEquals("2024-01-02T03:04:05Z", c1.get("date").getAsString());
        assertEquals("Check this", commentText(c1));
        assertFalse(c1.get("done").getAsBoolean());

        String reply = "\"commentId\":\"c2\",\"ownerCommentId\":\"c1\",\"isReply\":true";
        sfdt = apply(handler, comment(reply + ",\"author\":\"Bob\",\"date\":\"2024-01-02T04:00:00Z\",\"text\":\"Fine\""));
        assertEquals(1, sfdt.getAsJsonArray("comments").size());
        assertEquals("Fine", commentText(comment(sfdt, 0).getAsJsonArray("replyComments").get(0).getAsJsonObject()));

        sfdt = apply(handler, comment("\"commentId\":\"c1\",\"done\":true"));
        assertTrue(comment(sfdt, 0).get("done").getAsBoolean());
        assertTrue(comment(sfdt, 0).getAsJsonArray("replyComments").get(0).getAsJsonObject().get("done").getAsBoolean());
        sfdt = apply(handler, comment("\"commentId\":\"c1\",\"done\":false"));
        assertFalse(comment(sfdt, 0).get("done").getAsBoolean());

        sfdt = apply(handler, comment("\"commentId\":\"c1\",\"text\":\"Check that\""), comment(reply + ",\"text\":\"Fixed\""));
        assertEquals("Check that", commentText(comment(sfdt, 0)));
        assertEquals("Fixed", commentText(comment(sfdt, 0).getAsJsonArray("replyComments").get(0).getAsJsonObject()));

        sfdt = apply(handler, comment(reply + ",\"commentAction\":\"remove\""));
        assertEquals(0, comment(sfdt, 0).getAsJsonArray("replyComments").size());
        sfdt = apply(handler, comment("\"commentId\":\"c1\",\"commentAction\":\"remove\""), op("Delete", 7, "\\u0015", null), op("Delete", 12, "\\u0016", null));
        assertFalse(sfdt.has("comments") && sfdt.getAsJsonArray("comments").size() > 0);
        assertEquals("Hello /world", inlines(sfdt));
    }

    static String noteText(JsonObject note) {
        return note.getAsJsonArray("blocks").get(0).getAsJsonObject().getAsJsonArray("inlines").get(0).getAsJsonObject().get("text").getAsString();
    }

    @Test
    void footnotesAndEndnotes() throws Exception {
        CollaborativeEditingHandler handler = handler(TEXT);
        apply(handler, marker("Insert", 7, true, "\"type\":\"Footnote\""), op("Insert", 8, "note", null), marker("Insert", 12, false, "\"type\":\"Footnote\""));
        // The first paragraph takes 1..18: "Hello " 1..7, the note's body 8..12, "world" 13..18; with "!" the second starts at 20.
        JsonObject sfdt = apply(handler, op("Insert", 18, "!", null), marker("Insert", 20, true, "\"type\":\"Endnote\""),
                op("Insert", 21, "end", null), marker("Insert", 24, false, "\"type\":\"Endnote\""));
        assertEquals("Hello /N/world!", inlines(sfdt));
        assertEquals("N/Second /line", inlines(sfdt, 0, 1));
        assertEquals("Footnote", inline(sfdt, 0, 1).get("footnoteType").getAsString());
        assertEquals("note", noteText(inline(sfdt, 0, 1)));
        assertEquals("Endnote", inline(sfdt, 1, 0).get("footnoteType").getAsString());
        assertEquals("end", noteText(inline(sfdt, 1, 0)));
    }

    static final String TRACK = "{\"text\":\"enableTrackChanges\",\"enableTrackChanges\":true}";

    static String revision(String id, String type, String author) {
        return "\"markerData\":{\"revisionId\":\"" + id + "\",\"revisionType\":\"" + type + "\",\"author\":\"" + author + "\",\"date\":\"2024-01-02T03:04:05Z\"}";
    }

    static String accept(String id, String acceptOrReject) {
        return "\"markerData\":{\"revisionId\":\"" + id + "\",\"isAcceptOrReject\":\"" + acceptOrReject + "\"}";
    }

    static String ids(JsonObject sfdt, int block, int inline) {
        return revisionIds(inline(sfdt, block, inline)).toString();
    }

    static String revisions(JsonObject sfdt) {
        List<String> result = new ArrayList<>();
        if (sfdt.has("revisions"))
            sfdt.getAsJsonArray("revisions").forEach(r -> result.add(r.getAsJsonObject().get("revisionId").getAsString() + ":" + r.getAsJsonObject().get("revisionType").getAsString()
                    + ":" + r.getAsJsonObject().get("author").getAsString()));
        return String.join(",", result);
    }

    @Test
    void trackedInsertionsAndDeletions() throws Exception {
        CollaborativeEditingHandler handler = handler(TEXT);
        JsonObject sfdt = apply(handler, TRACK, op("Insert", 7, "big ", revision("r1", "Insertion", "Ann")));
        assertEquals("Hello /big /world", inlines(sfdt));
        assertEquals("[\"r1\"]", ids(sfdt, 0, 1));
        assertEquals("[]", ids(sfdt, 0, 2));
        assertEquals("r1:Insertion:Ann", revisions(sfdt));
        assertEquals("2024-01-02T03:04:05Z", sfdt.getAsJsonArray("revisions").get(0).getAsJsonObject().get("date").getAsString());
        // Typing before, inside and after the author's insertion extends it.
        sfdt = apply(handler, op("Insert", 7, "a", revision("r1", "Insertion", "Ann")), op("Insert", 10, "-", revision("r1", "Insertion", "Ann")));
        assertEquals("Hello /abi/-g /world", inlines(sfdt));
        for (int i = 1; i < 3; i++)
            assertEquals("[\"r1\"]", ids(sfdt, 0, i));

        sfdt = apply(handler, op("Delete", 2, null, "\"length\":3," + revision("r2", "Deletion", "Bob")));
        assertEquals("H/ell/o /abi/-g /world", inlines(sfdt));
        assertEquals("[\"r2\"]", ids(sfdt, 0, 1));
        assertEquals("r1:Insertion:Ann,r2:Deletion:Bob", revisions(sfdt));
        // Ann deleting her own insertion removes it; Bob's deletion of it marks it.
        sfdt = apply(handler, op("Delete", 7, null, "\"length\":3," + revision("r3", "Deletion", "Ann")));
        assertEquals("H/ell/o /-g /world", inlines(sfdt));
        sfdt = apply(handler, op("Delete", 7, null, "\"length\":2," + revision("r2", "Deletion", "Bob")));
        assertEquals("H/ell/o /-g/ /world", inlines(sfdt));
        assertEquals("[\"r1\",\"r2\"]", ids(sfdt, 0, 3));
        assertEquals("[\"r1\"]", ids(sfdt, 0, 4));
        // a single delete marks the character too
        sfdt = apply(handler, op("Delete", 1, null, "\"length\":0," + revision("r5", "Deletion", "Bob")));
        assertEquals("H/ell/o /-g/ /world", inlines(sfdt));
        assertEquals("[\"r5\"]", ids(sfdt, 0, 0));
    }

    @Test
    void revisionsCombineAcceptAndReject() throws Exception {
        CollaborativeEditingHandler handler = handler(TEXT);
        apply(handler, TRACK, op("Format", 7, null, "\"length\":5," + revision("r2", "Deletion", "Bob")));
        JsonObject sfdt = apply(handler, op("Format", 4, null, "\"length\":3," + revision("r3", "Deletion", "Bob")));
        assertEquals("Hel/lo /world", inlines(sfdt));
        assertEquals("[]", ids(sfdt, 0, 0));
        assertEquals("[\"r3\"]", ids(sfdt, 0, 1));
        assertEquals("[\"r3\"]", ids(sfdt, 0, 2));
        assertEquals("r3:Deletion:Bob", revisions(sfdt));
        sfdt = apply(handler, op("Format", 1, null, "\"length\":1," + revision("r4", "Deletion", "Ann")));
        assertEquals("r3:Deletion:Bob,r4:Deletion:Ann", revisions(sfdt));

        sfdt = apply(handler, op("Format", 4, null, "\"length\":8," + accept("r3", "Accept")));
        assertEquals("[]", ids(sfdt, 0, 2));
        assertEquals("[]", ids(sfdt, 0, 3));
        assertEquals("r4:Deletion:Ann", revisions(sfdt));
        sfdt = apply(handler, op("Format", 1, null, "\"length\":1," + accept("r4", "Reject")));
        assertEquals("H/el/lo /world", inlines(sfdt));
        assertEquals("[]", ids(sfdt, 0, 0));
        assertEquals("", revisions(sfdt));
        // accepting a revision that runs over a paragraph mark clears the mark and the next paragraph too
        handler = handler(TEXT);
        apply(handler, TRACK, op("Format", 10, null, "\"length\":6," + revision("r1", "Deletion", "Bob")));
        sfdt = apply(handler, op("Format", 10, null, "\"length\":6," + accept("r1", "Accept")));
        assertFalse(sfdt.toString().contains("r1"));
    }

    static JsonObject row(JsonObject sfdt) {
        return block(sfdt, 0, 1).getAsJsonArray("rows").get(0).getAsJsonObject();
    }

    static JsonObject cellParagraph(JsonObject sfdt, int cell) {
        return row(sfdt).getAsJsonArray("cells").get(cell).getAsJsonObject().getAsJsonArray("blocks").get(0).getAsJsonObject();
    }

    @Test
    void tableAndRowRevisions() throws Exception {
        CollaborativeEditingHandler handler = EditingTablesListsTest.withTable();
        JsonObject sfdt = apply(handler, TRACK, op("Format", 5, "\\u0012", revision("r5", "Insertion", "Ann")));
        assertEquals("[\"r5\"]", revisionIds(row(sfdt).getAsJsonObject("rowFormat")).toString());
        assertEquals("[\"r5\"]", revisionIds(cellParagraph(sfdt, 1).getAsJsonArray("inlines").get(0).getAsJsonObject()).toString());
        assertEquals("[\"r5\"]", revisionIds(cellParagraph(sfdt, 1).getAsJsonObject("characterFormat")).toString());
        sfdt = apply(handler, op("Format", 5, "\\u0013", accept("r5", "Reject")));
        assertEquals("[]", revisionIds(row(sfdt).getAsJsonObject("rowFormat")).toString());
        assertEquals("[]", revisionIds(cellParagraph(sfdt, 0).getAsJsonArray("inlines").get(0).getAsJsonObject()).toString());
        assertEquals("", revisions(sfdt));

        sfdt = apply(handler, op("Format", 5, "\\u0013", revision("r6", "Deletion", "Bob")));
        assertEquals("[\"r6\"]", revisionIds(row(sfdt).getAsJsonObject("rowFormat")).toString());
        assertEquals("r6:Deletion:Bob", revisions(sfdt));
        sfdt = apply(handler, op("Format", 5, "\\u0013", accept("r6", "Accept")));
        assertEquals("[]", revisionIds(row(sfdt).getAsJsonObject("rowFormat")).toString());
    }

    @Test
    void insertionInsideAnotherRevisionSplitsIt() throws Exception {
        CollaborativeEditingHandler handler = handler(TEXT);
        apply(handler, TRACK, op("Insert", 7, "abcd", revision("r1", "Insertion", "Ann")));
        JsonObject sfdt = apply(handler, op("Insert", 9, "X", "\"markerData\":{\"revisionId\":\"r2\",\"revisionType\":\"Insertion\",\"author\":\"Bob\","
                + "\"splittedRevisions\":[{\"revisionId\":\"r3\",\"revisionType\":\"Insertion\",\"author\":\"Ann\"}]}"));
        assertEquals("Hello /ab/X/cd/world", inlines(sfdt));
        assertEquals("[\"r1\"]", ids(sfdt, 0, 1));
        assertEquals("[\"r2\"]", ids(sfdt, 0, 2));
        assertEquals("[\"r3\"]", ids(sfdt, 0, 3));
        assertEquals("r1:Insertion:Ann,r3:Insertion:Ann,r2:Insertion:Bob", revisions(sfdt));
    }

    @Test
    void commentAndReplyLookup() throws Exception {
        CollaborativeEditingHandler handler = handler(TEXT);
        apply(handler, comment("\"commentId\":\"c1\",\"author\":\"Ann\",\"text\":\"a\""), comment("\"commentId\":\"c0\",\"author\":\"Ann\",\"text\":\"b\",\"commentIndex\":0"),
                comment("\"commentId\":\"c2\",\"ownerCommentId\":\"c1\",\"isReply\":true,\"author\":\"Bob\",\"text\":\"c\""));
        List<WComment> comments = handler.getDocument().getComment();
        assertEquals("c0", comments.get(0).getCommentId());
        JsonObject sfdt = apply(handler, comment("\"commentId\":\"c2\",\"ownerCommentId\":\"c1\",\"isReply\":true,\"done\":true"));
        assertTrue(comment(sfdt, 1).getAsJsonArray("replyComments").get(0).getAsJsonObject().get("done").getAsBoolean());
        assertFalse(comment(sfdt, 1).get("done").getAsBoolean());
    }

    @Test
    void markerPairing() throws Exception {
        CollaborativeEditingHandler handler = handler(TEXT);
        JsonObject sfdt = apply(handler, field(7, "\\u0015", null), field(8, "\\u0015", null), op("Insert", 9, "x", null), field(10, "\\u0016", null));
        assertFalse(inline(sfdt, 0, 1).get("hasFieldEnd").getAsBoolean());
        assertTrue(inline(sfdt, 0, 2).get("hasFieldEnd").getAsBoolean());
        // The outer field ends in the next paragraph, which now starts at 17.
        sfdt = apply(handler, field(17, "\\u0016", null));
        assertTrue(inline(sfdt, 0, 1).get("hasFieldEnd").getAsBoolean());
        assertEquals("F1/Second /line", inlines(sfdt, 0, 1));

        handler = handler(TEXT);
        apply(handler, marker("Insert", 1, true, "\"type\":\"EditRange\",\"editRangeId\":5,\"user\":\"Ann\""));
        sfdt = apply(handler, marker("Insert", 3, false, "\"type\":\"EditRange\",\"editRangeId\":5,\"user\":\"Ann\""));
        assertEquals("Ann", inline(sfdt, 0, 2).getAsJsonObject("editableRangeStart").get("user").getAsString());

        handler = handler(TEXT);
        apply(handler, comment("\"commentId\":\"c1\",\"author\":\"Ann\",\"text\":\"a\""), marker("Insert", 1, true, "\"type\":\"Comment\",\"commentId\":\"c1\""));
        WComment c1 = handler.getDocument().getComment().get(0);
        apply(handler, marker("Insert", 3, false, "\"type\":\"Comment\",\"commentId\":\"c1\""));
        assertSame(c1, c1.getStart().getComment());
        assertSame(c1, c1.getEnd().getComment());
    }

    // SFDT written with ' for ".
    static String json(String sfdt) {
        return new Gson().toJson(sfdt.replace('\'', '"'));
    }

    static String paste(int offset, String type, String sfdt) {
        return op("Insert", offset, null, "\"type\":\"" + type + "\",\"pasteContent\":" + json(sfdt));
    }

    static String paragraphs(String... texts) {
        List<String> blocks = new ArrayList<>();
        for (String text : texts)
            blocks.add(text.startsWith("{") ? text : "{'inlines':[{'text':'" + text + "'}]}");
        return "{'blocks':[" + String.join(",", blocks) + "]}";
    }

    static JsonObject style(JsonObject sfdt, String name) {
        for (JsonElement style : sfdt.getAsJsonArray("styles"))
            if (name.equals(style.getAsJsonObject().get("name").getAsString()))
                return style.getAsJsonObject();
        return null;
    }

    static final String QUOTE = "{'name':'Quote','type':'Paragraph','basedOn':'Normal','next':'Normal','characterFormat':{'italic':true}}";

    @Test
    void paste() throws Exception {
        assertEquals("Hello /big /world|Second /line", text(apply(TEXT, paste(7, "Paste", "{'sections':[" + paragraphs("big ") + "]}"))));
        String table = "{'rows':[{'cells':[" + paragraphs("x") + "," + paragraphs("y") + "]}]}";
        JsonObject sfdt = apply(TEXT, paste(7, "PasteToc", "{'sections':[" + paragraphs("{'paragraphFormat':{'styleName':'Quote'},'inlines':[{'text':'A'}]}", table, "B")
                + "],'styles':[" + QUOTE + "]}"));
        assertEquals("Hello /A||B/world|Second /line", text(sfdt));
        assertEquals("Quote", block(sfdt, 0, 0).getAsJsonObject("paragraphFormat").get("styleName").getAsString());
        JsonObject cell = block(sfdt, 0, 1).getAsJsonArray("rows").get(0).getAsJsonObject().getAsJsonArray("cells").get(1).getAsJsonObject();
        assertEquals("y", cell.getAsJsonArray("blocks").get(0).getAsJsonObject().getAsJsonArray("inlines").get(0).getAsJsonObject().get("text").getAsString());
        assertNotNull(style(sfdt, "Quote"));
        // a pasted image gets a key of its own
        CollaborativeEditingHandler handler = handler(TEXT);
        handler.getDocument().getImages().add(0, new ArrayList<>(List.of("own")));
        sfdt = apply(handler, paste(1, "Paste", "{'images':{'0':['pasted']},'sections':[" + paragraphs("{'inlines':[{'imageString':'0'}]}") + "]}"));
        assertEquals("pasted", sfdt.getAsJsonObject("images").getAsJsonArray(inline(sfdt, 0, 0).get("imageString").getAsString()).get(0).getAsString());
    }

    @Test
    void pastedParagraphsMergeWithTheSplitParagraph() throws Exception {
        // The first pasted paragraph brings its mark's format to the head; a copied last mark keeps the last paragraph apart.
        JsonObject sfdt = apply(TEXT, paste(7, "Paste", "{'lastParagraphMarkCopied':true,'sections':[" + paragraphs("{'paragraphFormat':{'textAlignment':'Center'},'inlines':[{'text':'A'}]}", "B") + "]}"));
        assertEquals("Hello /A|B|world|Second /line", text(sfdt));
        assertEquals("Center", alignment(sfdt, 0, 0));
        assertNull(alignment(sfdt, 0, 2));
        // A second pasted section starts with a section break.
        assertEquals("Hello /A||B/world|Second /line", text(apply(TEXT, paste(7, "Paste", "{'sections':[" + paragraphs("A") + "," + paragraphs("B") + "]}"))));
    }

    static String styleUpdate(String style) {
        return "{\"action\":\"Update\",\"styleData\":" + json("{'styles':[" + style + "]}") + "}";
    }

    @Test
    void updateStyles() throws Exception {
        CollaborativeEditingHandler handler = handler(TEXT);
        handler.getDocument().getImages().add(0, new ArrayList<>(List.of("image")));
        JsonObject quote = style(apply(handler, styleUpdate(QUOTE)), "Quote");
        assertTrue(quote.getAsJsonObject("characterFormat").get("italic").getAsBoolean());
        // The round trip of the style data leaves the document's images alone.
        assertTrue(handler.getDocument().getImages().containsKey(0));
        int count = handler.getDocument().getStyles().size();
        quote = style(apply(handler, styleUpdate("{'name':'Quote','type':'Paragraph','basedOn':'Normal','next':'Quote','characterFormat':{'bold':true}}")), "Quote");
        assertEquals(count, handler.getDocument().getStyles().size());
        assertTrue(quote.getAsJsonObject("characterFormat").get("bold").getAsBoolean());
        assertEquals("Quote", quote.get("next").getAsString());
    }

    @Test
    void pasteAddsOnlyMissingStyles() throws Exception {
        CollaborativeEditingHandler handler = handler(TEXT);
        apply(handler, styleUpdate(QUOTE));
        WStyle quote = handler.getEditor().findByName("Quote", null);
        String styles = "'styles':[{'name':'Quote','type':'Paragraph','characterFormat':{'bold':true}},{'name':'Strong','type':'Character','basedOn':'Emphasis'},{'name':'Emphasis','type':'Character'}]";
        apply(handler, paste(1, "Paste", "{" + styles + ",'sections':[" + paragraphs("{'paragraphFormat':{'styleName':'Quote'},'inlines':[{'text':'A','characterFormat':{'styleName':'Strong'}}]}") + "]}"));
        assertSame(quote, handler.getEditor().findByName("Quote", null));
        assertNull(handler.getEditor().findByName("Strong", StyleType.ParagraphStyle));
        assertNotNull(handler.getEditor().findByName("Strong", StyleType.CharacterStyle));
        assertNotNull(handler.getEditor().findByName("Emphasis", null));
    }

    @Test
    void concurrentCommentsAtOneIndexKeepTheirOrder() throws Exception {
        String first = "\"commentId\":\"c1\",\"text\":\"a\",\"commentIndex\":", second = "\"commentId\":\"c2\",\"text\":\"b\",\"commentIndex\":";
        assertEquals(1, transform(comment(first + 0), comment(second + 0)).getMarkerData().getCommentIndex());
        assertEquals(201, transform(comment(first + 200), comment(second + 200)).getMarkerData().getCommentIndex());
        assertNull(transform(comment("\"commentId\":\"c1\",\"done\":true"), comment("\"commentId\":\"c2\",\"done\":true")).getMarkerData().getCommentIndex());
    }

    static String spans(WParagraph paragraph) throws Exception {
        StringBuilder text = new StringBuilder();
        for (WInline inline : paragraph.getInlines())
            text.append(((WSpan) inline).getText());
        return text.toString();
    }

    @Test
    void offsetsInShapesAndAtTheFirstRow() throws Exception {
        CollaborativeEditingHandler handler = handler(TEXT);
        WParagraph paragraph = (WParagraph) handler.getDocument().getSections().get(0).getBlocks().get(0);
        WShape shape = new WShape();
        for (String text : new String[] { "ab", "cd" }) {
            WParagraph body = new WParagraph(shape.getTextFrame());
            WSpan span = new WSpan();
            span.setText(text);
            span.setParagraph(body);
            body.getInlines().add(span);
            shape.getTextFrame().getTextBody().add(body);
        }
        shape.setParagraph(paragraph);
        paragraph.getInlines().add(1, shape);
        // "Hello " 1..7, then the shape's "ab" 8..10 and "cd" 11..13
        apply(handler, op("Insert", 9, "X", null));
        assertEquals("aXb", spans((WParagraph) shape.getTextFrame().getTextBody().get(0)));
        assertEquals("cd", spans((WParagraph) shape.getTextFrame().getTextBody().get(1)));
        // a cell at the first row's mark goes after the row's first cell
        assertEquals("x,p,y;z,w", EditingTablesListsTest.cells(EditingTablesListsTest.table(apply(EditingTablesListsTest.withTable(),
                EditingTablesListsTest.cell(5, 100), EditingTablesListsTest.insert(6, "p", null)), 0, 1)));
    }
}
