/*
 * Tests collaborative editing end to end. Plain text is loaded into a document, JSON operations
 * are wrapped in an ActionInfo and applied through CollaborativeEditingHandler.updateAction, and
 * the document is serialized back to SFDT JSON and read with small helpers. Offsets are one-based
 * across the whole document, and each paragraph mark takes one position. Other tests call
 * transformOperation directly on a pair of actions, record actions through
 * WordProcessorHelper.updateActions, and compare WParagraphFormat instances field by field.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

// Offsets: each paragraph takes its length + 1; the first starts at 1. "Hello /world" is 1..12, "Second /line" 13..24.
class CollaborativeEditingTest {
    static final String TEXT = "Hello world\nSecond line";

    static CollaborativeEditingHandler handler(String text) throws Exception {
        // The text is loaded from its UTF-8 bytes, so "\n" separates paragraphs in the loaded
        // document.
        return new CollaborativeEditingHandler(WordProcessorHelper.load(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), false));
    }

    static ActionInfo action(String... operations) {
        // Each operation must be a complete JSON object literal; they are joined with commas into
        // one version-1 action.
        return new Gson().fromJson("{\"version\":1,\"operations\":[" + String.join(",", operations) + "]}", ActionInfo.class);
    }

    static JsonObject apply(CollaborativeEditingHandler handler, String... operations) throws Exception {
        // The handler keeps its document between calls, so repeated apply calls on one handler
        // build on earlier edits.
        handler.updateAction(action(operations));
        return JsonParser.parseString(WordProcessorHelper.serialize(handler.getDocument())).getAsJsonObject();
    }

    static JsonObject apply(String text, String... operations) throws Exception {
        // Builds a fresh handler from the text, so each such call starts from the unedited
        // document.
        return apply(handler(text), operations);
    }

    // Sections joined by "||", paragraphs by "|", inlines by "/".
    static String text(JsonObject sfdt) {
        List<String> sections = new ArrayList<>();
        for (JsonElement section : sfdt.getAsJsonArray("sections")) {
            List<String> paragraphs = new ArrayList<>();
            for (JsonElement block : section.getAsJsonObject().getAsJsonArray("blocks")) {
                List<String> inlines = new ArrayList<>();
                // A block with no "inlines" array, such as a table, adds an empty string to the
                // paragraph list.
                JsonArray array = block.getAsJsonObject().getAsJsonArray("inlines");
                if (array != null)
                    array.forEach(i -> inlines.add(i.getAsJsonObject().get("text").getAsString()));
                paragraphs.add(String.join("/", inlines));
            }
            sections.add(String.join("|", paragraphs));
        }
        return String.join("||", sections);
    }

    static JsonObject block(JsonObject sfdt, int section, int block) {
        return sfdt.getAsJsonArray("sections").get(section).getAsJsonObject().getAsJsonArray("blocks").get(block).getAsJsonObject();
    }

    static JsonObject inline(JsonObject sfdt, int block, int inline) {
        // Reads only from the first section; block counts from the start of that section.
        return block(sfdt, 0, block).getAsJsonArray("inlines").get(inline).getAsJsonObject();
    }

    static boolean bold(JsonObject element) {
        JsonObject format = element.getAsJsonObject("characterFormat");
        // A missing characterFormat or bold key counts as not bold, so these checks cannot tell
        // "unset" from "false".
        return format != null && format.has("bold") && format.get("bold").getAsBoolean();
    }

    static String alignment(JsonObject sfdt, int section, int block) {
        JsonObject format = block(sfdt, section, block).getAsJsonObject("paragraphFormat");
        // Returns null both when there is no paragraphFormat and when it has no textAlignment,
        // which the tests use as "left unchanged".
        return format == null || !format.has("textAlignment") ? null : format.get("textAlignment").getAsString();
    }

    /**
     * The format value is itself a JSON string, so its inner quotes are escaped once for the
     * embedded JSON and again for Java.
     */
    static final String BOLD = "\"type\":\"CharacterFormat\",\"format\":\"{\\\"bold\\\":true}\"";

    @Test
    void insertText() throws Exception {
        // Offset 7 falls right after "Hello ". By the boundary rule it extends the first inline to
        // "Hello big " instead of starting "world".
        assertEquals("Hello big /world|Second /line", text(apply(TEXT, "{\"action\":\"Insert\",\"offset\":7,\"text\":\"big \",\"length\":4}")));
        assertEquals("XHello /world|Second /line", text(apply(TEXT, "{\"action\":\"Insert\",\"offset\":1,\"text\":\"X\",\"length\":1}")));
        // Offset 12 is the end of the first paragraph, just before its mark, so the text is
        // appended to "world".
        assertEquals("Hello /world!|Second /line", text(apply(TEXT, "{\"action\":\"Insert\",\"offset\":12,\"text\":\"!\",\"length\":1}")));
        CollaborativeEditingHandler handler = handler(TEXT);
        String before = WordProcessorHelper.serialize(handler.getDocument());
        JsonObject after = apply(handler, "{\"action\":\"Insert\",\"offset\":24,\"text\":\"...\",\"length\":3}");
        // Comparing the whole serialized document shows that an insert at the end of the last
        // paragraph (offset 24) changes only that inline's text.
        assertEquals(before.replace("\"line\"", "\"line...\""), after.toString());
        JsonObject sfdt = apply(TEXT, "{\"action\":\"Insert\",\"offset\":4,\"text\":\"p\",\"length\":1," + BOLD + "}");
        // A formatted insert at offset 4 splits "Hello " into "Hel" and "lo " around a new bold
        // "p", and both neighbours stay unbolded.
        assertEquals("Hel/p/lo /world|Second /line", text(sfdt));
        assertTrue(bold(inline(sfdt, 0, 1)));
        assertFalse(bold(inline(sfdt, 0, 0)) || bold(inline(sfdt, 0, 2)));
    }

    @Test
    void insertParagraphSplitsKeepingFormats() throws Exception {
        CollaborativeEditingHandler handler = handler(TEXT);
        // A paragraph format with length 0 at offset 1 applies to the first paragraph only.
        apply(handler, "{\"action\":\"Format\",\"offset\":1,\"length\":0,\"type\":\"ParagraphFormat\",\"format\":\"{\\\"textAlignment\\\":\\\"Center\\\",\\\"contextualSpacing\\\":true}\"}");
        // Inserting "\n" at offset 4 splits the first paragraph after "Hel".
        JsonObject sfdt = apply(handler, "{\"action\":\"Insert\",\"offset\":4,\"text\":\"\\n\",\"length\":1}");
        assertEquals("Hel|lo /world|Second /line", text(sfdt));
        // Both halves of the split keep the centred alignment and contextual spacing, and the
        // untouched second paragraph still has no alignment.
        assertEquals("Center", alignment(sfdt, 0, 0));
        assertEquals("Center", alignment(sfdt, 0, 1));
        assertTrue(block(sfdt, 0, 1).getAsJsonObject("paragraphFormat").get("contextualSpacing").getAsBoolean());
        assertNull(alignment(sfdt, 0, 2));
    }

    @Test
    void deleteRanges() throws Exception {
        // Positions 3 to 7 are "llo w", which leaves "He" and "orld" as separate inlines.
        assertEquals("He/orld|Second /line", text(apply(TEXT, "{\"action\":\"Delete\",\"offset\":3,\"length\":5}")));
        // Offsets 10 to 15 cover "ld", the mark at 12 and "Sec". Deleting the mark merges the two
        // paragraphs.
        assertEquals("Hello /wor/ond /line", text(apply(TEXT, "{\"action\":\"Delete\",\"offset\":10,\"length\":6}")));
        assertEquals("Hello /world/Second /line", text(apply(TEXT, "{\"action\":\"Delete\",\"offset\":12,\"length\":1}")));
        // A length of 0 still removes one position: here the "H" at offset 1.
        assertEquals("ello /world|Second /line", text(apply(TEXT, "{\"action\":\"Delete\",\"offset\":1,\"length\":0}")));
        // A length of 0 at offset 12 removes the first paragraph mark and merges the paragraphs.
        assertEquals("Hello /world/Second /line", text(apply(TEXT, "{\"action\":\"Delete\",\"offset\":12,\"length\":0}")));
        // The empty middle paragraph has only its mark, at 13; deleting it leaves two paragraphs.
        assertEquals("Hello /world|Second /line", text(apply("Hello world\n\nSecond line", "{\"action\":\"Delete\",\"offset\":13,\"length\":0}")));
    }

    @Test
    void formats() throws Exception {
        // Positions 3 to 8 are "llo wo", so both "Hello " and "world" are split at the range edges
        // and only the two middle pieces become bold.
        JsonObject sfdt = apply(TEXT, "{\"action\":\"Format\",\"offset\":3,\"length\":6," + BOLD + "}");
        assertEquals("He/llo /wo/rld|Second /line", text(sfdt));
        boolean[] expected = { false, true, true, false };
        for (int i = 0; i < expected.length; i++)
            assertEquals(expected[i], bold(inline(sfdt, 0, i)));
        // Offsets 3 to 14 run past the first mark at 12 into the second paragraph, so both
        // paragraphs become right aligned.
        sfdt = apply(TEXT, "{\"action\":\"Format\",\"offset\":3,\"length\":12,\"type\":\"ParagraphFormat\",\"format\":\"{\\\"textAlignment\\\":\\\"Right\\\"}\"}");
        assertEquals("Right", alignment(sfdt, 0, 0));
        assertEquals("Right", alignment(sfdt, 0, 1));
        // A section format at offset 1 with length 0 sets the page width and margin of the section
        // holding that offset.
        sfdt = apply(TEXT, "{\"action\":\"Format\",\"offset\":1,\"length\":0,\"type\":\"SectionFormat\",\"format\":\"{\\\"pageWidth\\\":500,\\\"leftMargin\\\":36}\"}");
        JsonObject format = sfdt.getAsJsonArray("sections").get(0).getAsJsonObject().getAsJsonObject("sectionFormat");
        assertEquals(500, format.get("pageWidth").getAsDouble());
        assertEquals(36, format.get("leftMargin").getAsDouble());
    }

    @Test
    void sectionBreak() throws Exception {
        // The character U+0018 inserted as text is a section break. At offset 7 it ends the first
        // section after "Hello ".
        JsonObject sfdt = apply(TEXT, "{\"action\":\"Insert\",\"offset\":7,\"text\":\"\\u0018\",\"length\":1}");
        assertEquals("Hello ||world|Second /line", text(sfdt));
        // With type Continuous, the section that starts at the break gets breakCode NoBreak.
        sfdt = apply(TEXT, "{\"action\":\"Insert\",\"offset\":13,\"text\":\"\\u0018\",\"length\":1,\"type\":\"Continuous\"}");
        assertEquals("Hello /world|||Second /line", text(sfdt));
        JsonObject format = sfdt.getAsJsonArray("sections").get(1).getAsJsonObject().getAsJsonObject("sectionFormat");
        assertEquals("NoBreak", format.get("breakCode").getAsString());
    }

    static String breakCode(JsonObject sfdt, int section) {
        return sfdt.getAsJsonArray("sections").get(section).getAsJsonObject().getAsJsonObject("sectionFormat").get("breakCode").getAsString();
    }

    @Test
    void newPageBreakInsideAContinuousSectionStartsANewPage() throws Exception {
        CollaborativeEditingHandler handler = handler("One\nTwo\nThree");
        apply(handler, "{\"action\":\"Insert\",\"offset\":5,\"text\":\"\\u0018\",\"length\":1,\"type\":\"Continuous\"}");
        // The NewPage break falls inside the section made by the Continuous break. The checks show
        // the third section keeps NewPage while the second stays NoBreak.
        JsonObject sfdt = apply(handler, "{\"action\":\"Insert\",\"offset\":10,\"text\":\"\\u0018\",\"length\":1,\"type\":\"NewPage\"}");
        assertEquals("One|||Two|||Three", text(sfdt));
        assertEquals("NoBreak", breakCode(sfdt, 1));
        assertEquals("NewPage", breakCode(sfdt, 2));
    }

    @Test
    void protectionAndTrackChanges() throws Exception {
        CollaborativeEditingHandler handler = handler(TEXT);
        // An action whose text is "protection" carries protectionData. Its values are copied to
        // top-level SFDT fields, and the spin count comes back as a string under cryptSpinCount.
        JsonObject sfdt = apply(handler, "{\"text\":\"protection\",\"protectionData\":{\"protectionType\":\"ReadOnly\",\"enforcement\":true,"
                + "\"hashValue\":\"aGFzaA==\",\"saltValue\":\"c2FsdA==\",\"spinCount\":100000}}");
        assertEquals("ReadOnly", sfdt.get("protectionType").getAsString());
        assertTrue(sfdt.get("enforcement").getAsBoolean());
        assertEquals("aGFzaA==", sfdt.get("hashValue").getAsString());
        assertEquals("c2FsdA==", sfdt.get("saltValue").getAsString());
        assertEquals("100000", sfdt.get("cryptSpinCount").getAsString());
        // An action whose text is "enableTrackChanges" sets the document's trackChanges flag and
        // leaves the text as it was.
        sfdt = apply(handler, "{\"text\":\"enableTrackChanges\",\"enableTrackChanges\":true}");
        assertTrue(sfdt.get("trackChanges").getAsBoolean());
        assertEquals("Hello /world|Second /line", text(sfdt));
    }

    static DocumentOperation transform(String first, String second) {
        ActionInfo earlier = action(first), later = action(second);
        // The earlier action carries version 2 and the later one client version 1. The assertions
        // show transformOperation then moves the later operation past the earlier one in place.
        earlier.setVersion(2);
        later.setClientVersion(1);
        ArrayList<ActionInfo> actions = new ArrayList<>(List.of(earlier, later));
        CollaborativeEditingHandler.transformOperation(later, actions);
        return later.getOperations().get(0);
    }

    @Test
    void transformOperation() throws Exception {
        DocumentOperation op = transform("{\"action\":\"Insert\",\"offset\":3,\"text\":\"abc\",\"length\":3}", "{\"action\":\"Insert\",\"offset\":7,\"text\":\"x\",\"length\":1}");
        // Inserting three characters at 3, before offset 7, shifts the later insert to 7 + 3 = 10.
        assertEquals(10, op.getOffset());
        op = transform("{\"action\":\"Insert\",\"offset\":9,\"text\":\"abc\",\"length\":3}", "{\"action\":\"Insert\",\"offset\":7,\"text\":\"x\",\"length\":1}");
        // An earlier insert at 9 lies after offset 7, so the later insert stays at 7.
        assertEquals(7, op.getOffset());
        op = transform("{\"action\":\"Delete\",\"offset\":2,\"length\":3}", "{\"action\":\"Insert\",\"offset\":7,\"text\":\"x\",\"length\":1}");
        // Deleting offsets 2 to 4 before offset 7 moves the later insert back by 3, to 4.
        assertEquals(4, op.getOffset());
        op = transform("{\"action\":\"Delete\",\"offset\":5,\"length\":4}", "{\"action\":\"Delete\",\"offset\":7,\"length\":6}");
        // The earlier delete covers 5 to 8 and the later one 7 to 12. Offsets 7 and 8 are already
        // gone, so the later delete starts at 5 with length 6 - 2 = 4.
        assertEquals(5, op.getOffset());
        assertEquals(4, op.getLength());
        // The earlier delete covers 9 to 12 and overlaps 9 and 10 of the later delete (5 to 10),
        // so the later one keeps offset 5 with length 4.
        op = transform("{\"action\":\"Delete\",\"offset\":9,\"length\":4}", "{\"action\":\"Delete\",\"offset\":5,\"length\":6}");
        assertEquals(5, op.getOffset());
        assertEquals(4, op.getLength());
        op = transform("{\"action\":\"Delete\",\"offset\":5,\"length\":4}", "{\"action\":\"Delete\",\"offset\":6,\"length\":2}");
        // A later delete lying wholly inside the earlier one has nothing left to remove and is
        // marked to be skipped, whether it starts inside the range or at its start.
        assertTrue(op.isSkipOperation());
        op = transform("{\"action\":\"Delete\",\"offset\":5,\"length\":4}", "{\"action\":\"Delete\",\"offset\":7,\"length\":2}");
        assertTrue(op.isSkipOperation());
        op = transform("{\"action\":\"Delete\",\"offset\":5,\"length\":6}", "{\"action\":\"Delete\",\"offset\":5,\"length\":4}");
        assertTrue(op.isSkipOperation());
    }

    @Test
    void updateActionsGoUnderIncrementalOps() throws Exception {
        WordProcessorHelper document = WordProcessorHelper.load(new ByteArrayInputStream(TEXT.getBytes(StandardCharsets.UTF_8)), false);
        List<ActionInfo> actions = List.of(action("{\"action\":\"Insert\",\"offset\":1,\"text\":\"X\",\"length\":1}"));
        // updateActions records the action under incrementalOps in the serialized document, and
        // the text stays unchanged.
        document.updateActions(actions);
        JsonObject sfdt = JsonParser.parseString(WordProcessorHelper.serialize(document)).getAsJsonObject();
        JsonObject op = sfdt.getAsJsonArray("incrementalOps").get(0).getAsJsonObject().getAsJsonArray("operations").get(0).getAsJsonObject();
        assertEquals("Insert", op.get("action").getAsString());
        assertEquals("X", op.get("text").getAsString());
        assertEquals("Hello /world|Second /line", text(sfdt));
    }

    @Test
    void offsetsAcrossParagraphsAndSections() throws Exception {
        CollaborativeEditingHandler handler = handler("ab\ncd\nef");
        // The break at offset 5 splits "cd" into "c", which ends section one, and "d", which
        // starts section two.
        apply(handler, "{\"action\":\"Insert\",\"offset\":5,\"text\":\"\\u0018\",\"length\":1}");
        // "ab" 1..3, "c" 4..5 ends section 1, "d" 6..7, "ef" 8..10
        JsonObject sfdt = apply(handler, "{\"action\":\"Insert\",\"offset\":9,\"text\":\"X\",\"length\":1}",
                "{\"action\":\"Insert\",\"offset\":7,\"text\":\"Y\",\"length\":1}", "{\"action\":\"Insert\",\"offset\":5,\"text\":\"Z\",\"length\":1}");
        // The inserts are listed from the highest offset down, so no insert shifts the target of a
        // later one and each lands where the layout above places it.
        assertEquals("ab|cZ||dY|eXf", text(sfdt));
        // After the inserts, "cZ" is 4 to 6 and "dY" is 7 to 9. The range 4 to 8 bolds "cZ", the
        // mark ending section one and all of "dY", but not the mark of "dY" or "ab".
        sfdt = apply(handler, "{\"action\":\"Format\",\"offset\":4,\"length\":5," + BOLD + "}");
        assertTrue(bold(inline(sfdt, 1, 0)) && bold(block(sfdt, 0, 1)) && bold(block(sfdt, 1, 0).getAsJsonArray("inlines").get(0).getAsJsonObject()));
        assertFalse(bold(inline(sfdt, 0, 0)) || bold(block(sfdt, 1, 0)));
    }

    @Test
    void deleteAcrossSectionsMergesThem() throws Exception {
        CollaborativeEditingHandler handler = handler("ab\ncd\nef");
        apply(handler, "{\"action\":\"Insert\",\"offset\":5,\"text\":\"\\u0018\",\"length\":1}");
        // Deleting the break position at 5 merges the sections and joins "c" and "d" in one
        // paragraph as separate inlines.
        assertEquals("ab|c/d|ef", text(apply(handler, "{\"action\":\"Delete\",\"offset\":5,\"length\":0}")));
        apply(handler, "{\"action\":\"Insert\",\"offset\":5,\"text\":\"\\u0018\",\"length\":1}");
        // Offsets 2 to 8 cover "b", three paragraph marks including the section break, "c", "d"
        // and "e". Only "a" and "f" remain, in one paragraph of one section.
        assertEquals("a/f", text(apply(handler, "{\"action\":\"Delete\",\"offset\":2,\"length\":7}")));
    }

    @Test
    void formatOnSpanEdgesDoesNotSplitAndCoversParagraphMarks() throws Exception {
        // Offsets 7 to 12 are exactly "world" plus the first mark, so no inline is split. The
        // mark's format becomes bold, and "Hello " and the second paragraph do not.
        JsonObject sfdt = apply(TEXT, "{\"action\":\"Format\",\"offset\":7,\"length\":6," + BOLD + "}");
        assertEquals("Hello /world|Second /line", text(sfdt));
        assertTrue(bold(inline(sfdt, 0, 1)) && bold(block(sfdt, 0, 0)));
        assertFalse(bold(inline(sfdt, 0, 0)) || bold(inline(sfdt, 1, 0)) || bold(block(sfdt, 0, 1)));
    }

    /**
     * A lambda type that may throw checked exceptions, which the format setters declare.
     */
    interface Change { void apply(WParagraphFormat format) throws Exception; }

    static WParagraphFormat paragraphFormat(Change change) throws Exception {
        WParagraphFormat format = new WParagraphFormat();
        // Every field that isEqualParagraphFormat is expected to compare gets a value other than
        // its default, so each change below alters a set value.
        format.setLeftIndent(1); format.setRightIndent(2); format.setFirstLineIndent(3); format.setBeforeSpacing(4); format.setAfterSpacing(5);
        format.setTextAlignment(TextAlignment.Center); format.setBidi(true); format.setContextualSpacing(true); format.setKeepWithNext(true);
        format.setKeepLinesTogether(true); format.setWidowControl(true); format.setOutlineLevel(com.evdevex.docio.OutlineLevel.Level1);
        format.setLineSpacing(1.5); format.setLineSpacingType(LineSpacingType.AtLeast);
        change.apply(format);
        return format;
    }

    @Test
    void isEqualParagraphFormatComparesEachValue() throws Exception {
        // Two newly constructed formats, with all fields unset, compare equal.
        assertTrue(new WParagraphFormat().isEqualParagraphFormat(new WParagraphFormat()));
        assertTrue(paragraphFormat(f -> { }).isEqualParagraphFormat(paragraphFormat(f -> { })));
        // Each change either sets a different value or clears one field to null through that
        // field's own setValue, and each must break equality on its own.
        Change[] changes = { f -> f.setLeftIndent(9), f -> f.leftIndent.setValue((Double) null), f -> f.setRightIndent(9), f -> f.rightIndent.setValue((Double) null),
                f -> f.setFirstLineIndent(9), f -> f.firstLineIndent.setValue((Double) null), f -> f.setBeforeSpacing(9), f -> f.beforeSpacing.setValue((Double) null),
                f -> f.setAfterSpacing(9), f -> f.afterSpacing.setValue((Double) null), f -> f.setTextAlignment(TextAlignment.Right), f -> f.textAlignment.setValue((TextAlignment) null),
                f -> f.setBidi(false), f -> f.bidi.setValue((Boolean) null), f -> f.setContextualSpacing(false), f -> f.contextualSpacing.setValue((Boolean) null),
                f -> f.setKeepWithNext(false), f -> f.keepWithNext.setValue((Boolean) null), f -> f.setKeepLinesTogether(false), f -> f.keepLinesTogether.setValue((Boolean) null),
                f -> f.setWidowControl(false), f -> f.widowControl.setValue((Boolean) null), f -> f.setOutlineLevel(com.evdevex.docio.OutlineLevel.Level2),
                f -> f.outlineLevel.setValue((com.evdevex.docio.OutlineLevel) null), f -> f.setLineSpacing(2), f -> f.lineSpacing.setValue((Double) null),
                f -> f.setLineSpacingType(LineSpacingType.Exactly), f -> f.lineSpacingType.setValue((LineSpacingType) null) };
        for (Change change : changes) {
            // Checked in both directions, so a comparison that ignored null on only one side would
            // still fail the test.
            assertFalse(paragraphFormat(f -> { }).isEqualParagraphFormat(paragraphFormat(change)));
            assertFalse(paragraphFormat(change).isEqualParagraphFormat(paragraphFormat(f -> { })));
        }
    }
}
