/*
 * Unit tests check that the word processor helper turns plain text into a JSON document model in
 * two forms: a full form with long property names, and an optimized form that is zipped,
 * Base64-encoded and uses short names. Small helpers parse JSON, unpack the optimized payload and
 * wrap text as UTF-8 streams. Each test feeds text or hand-built format objects through the helper
 * or a serializer and inspects the JSON that comes out. The helper's static key index picks full
 * names (0) or short names (1); it is shared state, so tests that depend on it either restore it
 * or set it to 0 first.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.CheckBoxSizeType;
import com.evdevex.docio.FormFieldType;
import com.evdevex.javahelper.system.ArgumentNullException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import static org.junit.jupiter.api.Assertions.*;

class WordProcessorHelperTest {
    /**
     * The newline splits the text into two lines, which the Txt load turns into two paragraphs.
     */
    static final String TEXT = "Hello world\nSecond line";

    static JsonObject json(String s) {
        return JsonParser.parseString(s).getAsJsonObject();
    }

    /**
     * The optimized result is a JSON object whose "sfdt" field holds a Base64-encoded zip. This
     * decodes it, requires the first entry to be named "sfdt" and returns that entry's bytes as
     * UTF-8 text. A zip with no entries would make getName throw a NullPointerException.
     */
    static String unzipSfdt(String optimized) throws Exception {
        byte[] zip = Base64.getDecoder().decode(json(optimized).get("sfdt").getAsString());
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            ZipEntry entry = in.getNextEntry();
            assertEquals("sfdt", entry.getName());
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static InputStream stream(String s) {
        return new ByteArrayInputStream(s.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void loadStringGivesOneSectionWithAParagraphPerLine() throws Exception {
        JsonObject doc = json(WordProcessorHelper.loadString(TEXT, FormatType.Txt, false));
        assertEquals(1, doc.getAsJsonArray("sections").size());
        var blocks = doc.getAsJsonArray("sections").get(0).getAsJsonObject().getAsJsonArray("blocks");
        assertEquals(2, blocks.size());
        StringBuilder first = new StringBuilder();
        // A paragraph's text can be spread over several inlines, so they are joined before
        // comparing.
        blocks.get(0).getAsJsonObject().getAsJsonArray("inlines").forEach(i -> first.append(i.getAsJsonObject().get("text").getAsString()));
        assertEquals("Hello world", first.toString());
        // Only a substring is checked, so any split of the second paragraph into inlines passes.
        assertTrue(blocks.get(1).toString().contains("line"));
    }

    @Test
    void optimizedSfdtIsTheSameDocumentUnderShortNames() throws Exception {
        String full = WordProcessorHelper.loadString(TEXT, FormatType.Txt, false);
        JsonObject inner = json(unzipSfdt(WordProcessorHelper.loadString(TEXT, FormatType.Txt, true)));
        assertTrue(inner.get("optimizeSfdt").getAsBoolean());
        // Index 1 of each KeyWords array is the short name used in the optimized form.
        String shortSections = KeyWords.sectionsProperty[1], shortBlocks = KeyWords.blocksProperty[1];
        String shortInlines = KeyWords.inlinesProperty[1], shortText = KeyWords.textProperty[1];
        var inlines = inner.getAsJsonArray(shortSections).get(0).getAsJsonObject().getAsJsonArray(shortBlocks)
                .get(0).getAsJsonObject().getAsJsonArray(shortInlines);
        // The trailing space shows that, in this form, the first inline ends after "Hello ".
        assertEquals("Hello ", inlines.get(0).getAsJsonObject().get(shortText).getAsString());
        // booleans become 1/0 and enums their numbers; the full form keeps true/false and names
        assertEquals(0, inner.get(KeyWords.trackChangesProperty[1]).getAsInt());
        assertEquals("NoProtection", json(full).get("protectionType").getAsString());
        assertFalse(json(full).get("trackChanges").getAsBoolean());
    }

    @Test
    void streamLoadsGiveTheSameDocument() throws Exception {
        WordProcessorHelper document = WordProcessorHelper.load(stream(TEXT), false);
        assertEquals(WordProcessorHelper.loadString(TEXT, FormatType.Txt, false), WordProcessorHelper.serialize(document));
        // Both calls yield the optimized zipped form, so the unzipped contents are compared rather
        // than the Base64 strings.
        assertEquals(unzipSfdt(WordProcessorHelper.loadString(TEXT, FormatType.Txt)),
                unzipSfdt(WordProcessorHelper.load(stream(TEXT), FormatType.Txt)));
        // The casts select the InputStream overloads; a null stream must raise
        // ArgumentNullException.
        assertThrows(ArgumentNullException.class, () -> WordProcessorHelper.load((InputStream) null, false));
        assertThrows(ArgumentNullException.class, () -> WordProcessorHelper.load((InputStream) null, FormatType.Txt));
    }

    @Test
    void computeHashIsSaltedAndIterated() throws Exception {
        String password = Base64.getEncoder().encodeToString("secret".getBytes(StandardCharsets.UTF_8));
        // With a null salt a new salt is made: element 0 is the hash and element 1 is the Base64
        // salt, which decodes to 16 bytes.
        String[] fresh = WordProcessorHelper.computeHash(password, null, 1000);
        assertEquals(16, Base64.getDecoder().decode(fresh[1]).length);
        // A fixed salt and iteration count make the hash repeatable, so it is pinned to a known
        // value.
        assertEquals("rSNbyB6bt1s14eCDelfKSTV7oguik9hy0tmWKh3vjeTffYh2rqyHU1+mzuESeG4tTEDxXx4Nw11Fkc6j0Edc/A==",
                WordProcessorHelper.computeHash(password, "AAECAwQFBgcICQoLDA0ODw==", 100000)[0]);
        // Two calls with a null salt must draw different salts.
        assertNotEquals(fresh[1], WordProcessorHelper.computeHash(password, null, 1000)[1]);
    }

    @Test
    void characterFormatSerializerWritesOnlySetValuesInBothForms() throws Exception {
        WCharacterFormat format = new WCharacterFormat();
        // A format with nothing set serializes to null rather than to an empty object.
        assertNull(new WCharacterFormatSerializer().serialize(format, null, null));
        format.setBold(true);
        format.setUnderline(Underline.Double);
        // The finally block puts the static key index back to 0, so later tests see full names
        // whatever happens here.
        try {
            WordProcessorHelper.setKeyIndex(0);
            JsonObject full = new WCharacterFormatSerializer().serialize(format, null, null).getAsJsonObject();
            assertEquals(2, full.size());
            assertTrue(full.get("bold").getAsBoolean());
            assertEquals("Double", full.get("underline").getAsString());
            WordProcessorHelper.setKeyIndex(1);
            JsonObject optimized = new WCharacterFormatSerializer().serialize(format, null, null).getAsJsonObject();
            assertEquals(1, optimized.get(KeyWords.boldProperty[1]).getAsInt());
            // In the optimized form the boolean becomes 1 and the underline enum becomes its
            // number.
            assertEquals(3, optimized.get(KeyWords.underlineProperty[1]).getAsInt());
        } finally {
            WordProcessorHelper.setKeyIndex(0);
        }
    }

    @Test
    void doublesAreWrittenWhateverTheirValue() {
        Gson gson = new GsonBuilder().registerTypeAdapter(Double.class, new DoubleSerializer()).create();
        // Whole values are written without ".0", and zero is still written rather than dropped.
        assertEquals("[12,0,-1.5,0.25]", gson.toJson(List.of(12.0, 0.0, -1.5, 0.25)));
    }

    @Test
    void formFieldInputDataIsKeptAndWritten() throws Exception {
        CheckboxFormField box = new CheckboxFormField();
        box.setSizeType(CheckBoxSizeType.Auto);
        box.setDefaultValue(false);
        box.setChecked(true);
        FormFieldData data = new FormFieldData(FormFieldType.CheckBox);
        data.setInputData(box);
        // The key index is static and test order is not fixed, so full names are set explicitly.
        WordProcessorHelper.setKeyIndex(0);
        JsonObject obj = new FormFieldDataSerializer().serialize(data, FormFieldData.class, null).getAsJsonObject();
        assertTrue(obj.getAsJsonObject("checkBox").get("checked").getAsBoolean());
    }

    @Test
    void aFailingPartFailsTheSerializationInsteadOfGivingNull() throws Exception {
        WordProcessorHelper document = WordProcessorHelper.load(stream(TEXT), false);
        // With its character format removed, serialize must throw rather than return null.
        document.setCharacterFormat(null);
        assertThrows(RuntimeException.class, () -> WordProcessorHelper.serialize(document));
    }
}
