package com.evdevex.ej2.spellchecker;

import com.evdevex.javahelper.system.InvalidOperationException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class SpellCheckerTest {
    /**
     * Hunspell-style affix data. REP f ph gives "phone" for "fone", MAP lets "ápple" match apple,
     * IGNORE = accepts "hel=lo", and NOSUGGEST ! keeps "damn" out of suggestions.
     */
    static final String AFF = "SET UTF-8\nTRY esianrtolcdugmphbyfvkwz\nKEY qwertyuiop|asdfghjkl|zxcvbnm\nONLYINCOMPOUND c\n"
            + "NOSUGGEST !\nIGNORE =\nREP 1\nREP f ph\nMAP 1\nMAP aáä\nPFX U Y 1\nPFX U 0 un .\n"
            + "SFX S Y 2\nSFX S 0 s [^sxzhy]\nSFX S y ies [^aeiou]y\n";
    /**
     * Defines no NOSUGGEST, so the "!" on damn has no effect with this file.
     */
    static final String MIN_AFF = "SET UTF-8\nTRY esianrtolcdugmphbyfvkwz\nSFX S Y 1\nSFX S 0 s [^sxzhy]\n";
    /**
     * Ten lines: the count 9, then nine entries; "and\/or" is the word "and/or", and world carries
     * a tab-separated morphological field.
     */
    static final String DIC = "9\nhello\nworld/S\tpo:noun\ncat/S\napple\ndo/U\nhappy/US\nphone\nand\\/or\ndamn/!\n";
    /**
     * A correct word yields null Suggestions and no SpellCollection key.
     */
    static final String OK = "{\"HasSpellingError\":false,\"Suggestions\":null}";

    @TempDir
    Path dir;

    private Path write(String name, String text) throws Exception {
        return Files.writeString(dir.resolve(name), text);
    }

    private SpellChecker init(int lang, String aff) throws Exception {
        return init(lang, DIC, aff);
    }

    /**
     * Initialization is static: the returned checker and any later new SpellChecker() read the
     * dictionaries set here.
     */
    private SpellChecker init(int lang, String dic, String aff) throws Exception {
        DictionaryData data = new DictionaryData(lang, write("t.dic", dic).toString(), write("t.aff", aff).toString());
        SpellChecker.initializeDictionaries(List.of(data), write("custom.dic", "").toString(), 1);
        return new SpellChecker();
    }

    private static String suggest(SpellChecker checker, int lang, String word) throws Exception {
        return checker.getSuggestions(lang, word, true, true, false);
    }

    /**
     * With no arguments this gives "Suggestions":[], an error with nothing to offer, which differs
     * from null.
     */
    private static String errorWith(String... suggestions) {
        return "{\"HasSpellingError\":true,\"Suggestions\":[" + (suggestions.length == 0 ? "" : "\"" + String.join("\",\"", suggestions) + "\"") + "]}";
    }

    @Test
    void initializeDictionariesChecksItsArguments() throws Exception {
        List<DictionaryData> list = List.of(new DictionaryData(1, "t.dic", "t.aff"));
        String custom = write("custom.dic", "").toString();
        assertEquals("Dictionary cache limit must be greater than zero",
                assertThrows(InvalidOperationException.class, () -> SpellChecker.initializeDictionaries(list, custom, 0)).getMessage());
        assertEquals("DictionaryData collection should contain atleast one element",
                assertThrows(InvalidOperationException.class, () -> SpellChecker.initializeDictionaries(List.of(), custom, 1)).getMessage());
        // A missing custom list throws, so init always writes custom.dic, even when empty.
        assertThrows(FileNotFoundException.class, () -> SpellChecker.initializeDictionaries(list, dir.resolve("none.dic").toString(), 1));
        assertEquals(OK, suggest(init(1, AFF), 1, "hello"));
    }

    @Test
    void getSuggestionsReportsErrorAndSuggestions() throws Exception {
        SpellChecker checker = init(2, AFF);
        assertEquals(errorWith("world"), suggest(checker, 2, "wrold"));
        assertEquals(OK, suggest(checker, 2, "world"));
        assertEquals(OK, suggest(checker, 2, "worlds"));
        // apple has no S flag, so "apples" is rejected.
        assertEquals(errorWith("apple"), suggest(checker, 2, "apples"));
        assertEquals("{\"HasSpellingError\":true,\"Suggestions\":null}", checker.getSuggestions(2, "wrold", true, false, false));
        // An empty word or an unknown language returns an empty string rather than JSON.
        assertEquals("", suggest(checker, 2, ""));
        assertEquals("", suggest(checker, 99, "wrold"));
    }

    @Test
    void checkSpellingReportsEachWord() throws Exception {
        SpellChecker checker = init(3, AFF);
        assertEquals("{\"HasSpellingError\":true,\"Suggestions\":null,\"SpellCollection\":[{\"Text\":\"Hello\",\"HasSpellError\":false},"
                        + "{\"Text\":\"wrold\",\"HasSpellError\":true},{\"Text\":\"cats\",\"HasSpellError\":false},{\"Text\":\"HELLO\",\"HasSpellError\":false},"
                        + "{\"Text\":\"42\",\"HasSpellError\":false},{\"Text\":\"hello-world\",\"HasSpellError\":false},{\"Text\":\"apples\",\"HasSpellError\":true}]}",
                checker.checkSpelling(3, "Hello wrold, cats! HELLO 42 hello-world apples"));
        // checkSpelling on an unknown language still returns JSON, with empty lists.
        assertEquals("{\"HasSpellingError\":false,\"Suggestions\":[],\"SpellCollection\":[]}", new SpellChecker().checkSpelling(99, "hello"));
    }

    @Test
    void addWordGoesToCustomList() throws Exception {
        SpellChecker checker = init(4, AFF);
        assertEquals(errorWith(), suggest(checker, 4, "zorp"));
        assertEquals(OK, checker.getSuggestions(4, "zorp", false, false, true));
        // Adding the same word again must not duplicate it in the file.
        assertEquals(OK, checker.getSuggestions(4, "zorp", false, false, true));
        assertEquals("zorp\n", Files.readString(dir.resolve("custom.dic")));
        assertEquals(OK, suggest(new SpellChecker(), 4, "zorp"));
    }

    @Test
    void addNewWordWritesRootWithAffixFlags() throws Exception {
        SpellChecker checker = init(5, AFF);
        String dic = dir.resolve("t.dic").toString(), aff = dir.resolve("t.aff").toString();
        assertTrue(checker.checkSpelling(5, "tie").contains("\"HasSpellError\":true"));
        checker.addNewWord(dic, aff, "tie", new String[] { "ties", "untie" });
        checker.addNewWord(dic, aff, "fish", null);
        // DIC has ten lines, so the two appended entries sit at indexes 10 and 11. Given forms
        // "ties" and "untie", tie gets flags S and U; fish gets none, so "fishs" stays wrong.
        assertEquals(List.of("tie/SU", "fish"), Files.readAllLines(dir.resolve("t.dic")).subList(10, 12));
        assertEquals("{\"HasSpellingError\":true,\"Suggestions\":null,\"SpellCollection\":[{\"Text\":\"tie\",\"HasSpellError\":false},"
                        + "{\"Text\":\"ties\",\"HasSpellError\":false},{\"Text\":\"unties\",\"HasSpellError\":false},"
                        + "{\"Text\":\"fish\",\"HasSpellError\":false},{\"Text\":\"fishs\",\"HasSpellError\":true}]}",
                checker.checkSpelling(5, "tie ties unties fish fishs"));
    }

    @Test
    void affixesReplacementsMapAndIgnore() throws Exception {
        SpellChecker checker = init(6, AFF);
        for (String word : new String[] { "undo", "unhappy", "happies", "unhappies", "hel=lo", "and/or" })
            assertEquals(OK, suggest(checker, 6, word), word);
        assertEquals(errorWith("apple"), suggest(checker, 6, "unapple"));
        assertEquals(errorWith("phone"), suggest(checker, 6, "fone"));
        assertEquals(errorWith("apple"), suggest(checker, 6, "ápple"));
        assertEquals(errorWith("unhappy"), suggest(checker, 6, "unhapy"));
    }

    @Test
    void caseHandling() throws Exception {
        SpellChecker checker = init(7, AFF);
        assertEquals(OK, suggest(checker, 7, "HELLO"));
        assertEquals(OK, suggest(checker, 7, "Hello"));
        assertEquals(errorWith("HELLO"), suggest(checker, 7, "HELO"));
        assertEquals(errorWith("Hello"), suggest(checker, 7, "Helo"));
    }

    @Test
    void nGramFallback() throws Exception {
        SpellChecker checker = init(8, MIN_AFF);
        assertEquals(errorWith("world"), suggest(checker, 8, "wrdlo"));
        assertEquals(errorWith("happy"), suggest(checker, 8, "happppy"));
        assertEquals(errorWith("damn"), suggest(checker, 8, "dmmn"));
        // Under AFF, damn carries NOSUGGEST, so no suggestion is offered.
        assertEquals(errorWith(), suggest(init(9, AFF), 9, "dmmn"));
    }

    @Test
    void dictionaryFileForms() throws Exception {
        // Morphological data may follow the word after a space as well as after a tab.
        SpellChecker checker = init(11, "12345\napple po:noun\nworld\n", "SFX S Y 1\nSFX S 0 s .\n");
        assertEquals(OK, suggest(checker, 11, "apple"));
        assertEquals(errorWith("world"), suggest(checker, 11, "wprld"));
        assertEquals("{\"HasSpellingError\":false,\"Suggestions\":[]}", checker.getSuggestions(11, "x12345y", false, true, false));
        // FLAG long reads two-character flags; FLAG num reads comma-separated numbers.
        assertEquals(OK, suggest(init(12, "cat/AaBb\n", "FLAG long\nSFX Aa Y 1\nSFX Aa 0 s .\n"), 12, "cats"));
        assertEquals(OK, suggest(init(13, "cat/1,22\n", "FLAG num\nSFX 22 Y 1\nSFX 22 0 s .\n"), 13, "cats"));
    }

    @Test
    void nGramExpandsAffixes() throws Exception {
        SpellChecker checker = init(14, "TRY esianrtolcdugmphbyfvkwz\nPFX U Y 1\nPFX U 0 un .\nSFX S Y 2\nSFX S 0 s [^sxzhy]\nSFX S y ies [^aeiou]y\n");
        assertEquals(errorWith("unhappy"), suggest(checker, 14, "unhpapys"));
        // unhappies needs both U and the y-to-ies rule of S applied to happy.
        assertEquals(errorWith("unhappies"), suggest(checker, 14, "unhpies"));
    }

    @Test
    void customListIsReloadedWhenChanged() throws Exception {
        SpellChecker checker = init(10, AFF);
        assertEquals(errorWith(), suggest(checker, 10, "blorf"));
        Path custom = write("custom.dic", "blorf\n");
        // Moves the timestamp 10 s ahead so the change is detected even when the write lands in
        // the same timestamp tick as the first load.
        Files.setLastModifiedTime(custom, FileTime.fromMillis(Files.getLastModifiedTime(custom).toMillis() + 10000));
        assertEquals(OK, suggest(checker, 10, "blorf"));
    }
}
