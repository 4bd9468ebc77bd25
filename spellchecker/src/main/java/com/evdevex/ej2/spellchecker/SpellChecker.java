package com.evdevex.ej2.spellchecker;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.InvalidOperationException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.ReturnPreOrPostValue;
import com.evdevex.javahelper.system.StringComparison;
import com.evdevex.javahelper.system.StringSplitOptions;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.IEnumerableSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.FileSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;
import com.evdevex.javahelper.system.text.regularExpressions.MatchSupport;

import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.lang.reflect.Array;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class SpellChecker {

    static String customDictionaryPath;

    private static final Object getDictionaryLock = new Object();

    private static int _dictionaryCacheLimit = 1;

    private SpellCheckDictionary currentSpellDictionary;

    private boolean skipSerialization;

    /**
     * Gets or sets suggestions for the misspelled word
     */
    protected ListSupport<String> suggestions = new ListSupport(String.class);

    /**
     * Gets or sets a value whether the specified word has any spelling error
     */
    protected boolean hasSpellingError;

    /**
     * Gets or sets dictionary data's collection using with spellChecker library.
     */
    static List<DictionaryData> dictionaryDataColl = new ArrayList<DictionaryData>();

    static ListSupport<SpellCheckDictionary> spellDictionaryColl = new ListSupport(SpellCheckDictionary.class);

    private String formattedText;

    private static String[] DELIMITERS;

    protected ListSupport<SpellInfo> spellCollection;

    public static void initializeDictionaries(List<DictionaryData> dictionaryColl, String customDicPath, int dictionaryCacheLimit) throws Exception{
        if (dictionaryCacheLimit <= 0) {
            throw new InvalidOperationException("Dictionary cache limit must be greater than zero");
        }

        if (dictionaryColl == null || dictionaryColl.size() == 0) {
            throw new InvalidOperationException("DictionaryData collection should contain atleast one element");
        }

        if (!Files.exists(Paths.get(customDicPath))) {
            throw new FileNotFoundException("Could not find file " + customDicPath);
        }

        dictionaryDataColl = dictionaryColl;

        customDictionaryPath = customDicPath;
        /* _dictionaryCacheLimit is the number of dictionaries kept in the cache.
        If you are dealing with multiple language dictionary files, then increase
        _dictionaryCacheLimit value for avoiding recreation cost.
        */
        _dictionaryCacheLimit = dictionaryCacheLimit;
    }

    /// <summary>
    /// Gets suggestions for specified word
    /// </summary>
    /// <param name="languageID">Language of the dictionary</param>
    /// <param name="data">Misspelled word</param>
    /// <returns>Return the serialized result with the suggestions</returns>
    public String getSuggestions(int languageID, String data,boolean checkSpelling, boolean checkSuggestion,
                                     boolean addWord) throws Exception {
        SpellCheckDictionary spellCheckDictionary;
        if (!StringSupport.isNullOrEmpty(data)){
            spellCheckDictionary = loadDictionary(languageID);
            if (spellCheckDictionary != null){
                return getSuggestions(spellCheckDictionary, data, checkSpelling, checkSuggestion, addWord);
            }
        }
        return "";
    }

    private String getSuggestions(SpellCheckDictionary spellCheckDictionary,String data,boolean checkSpelling,
                                boolean checkSuggestion, boolean addWord) throws Exception {
        this.hasSpellingError = false;
        this.suggestions = null;
        this.currentSpellDictionary = spellCheckDictionary;
        formattedText = data;
        if (addWord)
            this.currentSpellDictionary.addWordToDictionary(data);
        else if (checkSpelling)
            this.hasSpellingError = !(checkSpelling(data));
        if (checkSuggestion && (checkSpelling && this.hasSpellingError == true || !checkSpelling)) {
            this.suggestions = suggest(data);
        }
        formattedText = replaceSymbols(formattedText);
        String jsonString = (skipSerialization) ? "" : convertToSfdt(this);
        this.currentSpellDictionary = null;
        return jsonString;
    }

    /// <summary>
    /// Checks spelling of text
    /// </summary>
    /// <param name="languageID">Language of the dictionary</param>
    /// <param name="textToCheck">Text to check</param>
    public String checkSpelling(int languageID, String textToCheck) throws Exception {
        this.spellCollection = new  ListSupport<SpellInfo>(SpellInfo.class);
        String[] contents = StringSupport.split(StringSupport.trim(textToCheck),DELIMITERS, StringSplitOptions.RemoveEmptyEntries);
        if (Array.getLength(contents) > 0) {
            SpellCheckDictionary spellCheckDictionary = loadDictionary(languageID);
            if (spellCheckDictionary != null) {
                for (String word:contents) {
                    skipSerialization=true;
                    getSuggestions(spellCheckDictionary, word, true, false, false);
                    SpellInfo spellingInfo=new SpellInfo();
                    spellingInfo.setText(this.formattedText);
                    spellingInfo.setHasSpellError(this.hasSpellingError);
                    spellCollection.add(spellingInfo);
                }
            }
        }
        skipSerialization=false;
        return convertToSfdt(this);
    }

    public SpellChecker() throws Exception {
    }

    public SpellChecker(List<DictionaryData> dictItem, String customDicPath) throws Exception {

        dictionaryDataColl = dictItem;
        this.customDictionaryPath = customDicPath;
    }

    SpellChecker(ListSupport<SpellCheckDictionary> dictItem) throws Exception {
        spellCollection = new ListSupport(SpellInfo.class);
        if (dictItem != null && dictItem.getCount() > 0)
            customDictionaryPath = dictItem.get(0).customDicPath;
        spellDictionaryColl = dictItem;
    }

    static  {
        try {
            DELIMITERS = new String[] {
                    " ",
                    "\r\n",
                    "\r",
                    "\n",
                    "\u000b",
                    "\t",
                    "/" };
        }
        catch(Exception e) {
        }
    }

    private String convertToSfdt(SpellChecker spellCheck)throws  Exception {
        GsonBuilder gsonBuilder=new GsonBuilder();
        Gson gson =gsonBuilder.registerTypeAdapter(SpellChecker.class, new SpellCheckerSerializer()).serializeNulls().disableHtmlEscaping().create();
        return gson.toJson(spellCheck);
    }
    /// <summary>
    /// Loads dictionary to SpellDictionary
    /// </summary>
    /// <param name="language">Languange of the dictionary</param>
    /// <returns>Return the Spell dictionary</returns>
    private SpellCheckDictionary loadDictionary(int language) throws Exception {
        synchronized (getDictionaryLock)
        {
            SpellCheckDictionary spellCheckDictionary = null;
            //Load dictionary if not Cached or Hasnt been updated since last cached
            spellCheckDictionary = getDictionary(language);

            if (spellCheckDictionary != null){
                return spellCheckDictionary;
            }
            else {

                //maintain cache limit
                while (_dictionaryCacheLimit <= spellDictionaryColl.getCount()) {
                    spellDictionaryColl.removeAt(0);
                }

                for (DictionaryData item: dictionaryDataColl) {
                    if (item.getLanguadeID() == language) {
                        if (customDictionaryPath != null)
                            item.setPersonalDictPath(customDictionaryPath);

                        spellCheckDictionary = new SpellCheckDictionary(item);
                        spellDictionaryColl.add(spellCheckDictionary);
                        break;
                    }
                }
                return spellCheckDictionary;
            }
        }
    }

    private SpellCheckDictionary getDictionary(int language) throws Exception {
        SpellCheckDictionary spellCheckDictionary = null;

        for (SpellCheckDictionary item: spellDictionaryColl) {
            if (language == item.languageID)
            {
                //Check if custom dictionary hasn't been modifed since we cache the data.
                LocalDateTime lastModified = LocalDateTime.ofInstant(Files.getLastModifiedTime(Paths.get(item.customDicPath)).toInstant(), ZoneId.of("UTC"));
                if (!(item.getLastModified().equals(lastModified)))
                {

                    String customWords = FileSupport.readAllText(item.customDicPath);
                    if (!(StringSupport.isNullOrEmpty(customWords))){
                        String[] words = StringSupport.split(customWords, new String[] { "\r\n", "\n" }, StringSplitOptions.RemoveEmptyEntries);
                        for (int i = 0; i < Array.getLength(words); i++) {

                            String word = words[i];
                            if (!(item.DictionaryTable.getKeys().contains(word)))
                            {
                                item.addWord(word, new ListSupport<String>());
                                item.setLastModified(lastModified);
                            }
                        }
                    }
                }

                spellCheckDictionary = item;
                break;
            }
        }

        return spellCheckDictionary;
    }

    private SpellCheckDictionary getDictionary(String dicPath) throws Exception {
        SpellCheckDictionary spellCheckDictionary = null;

        for (SpellCheckDictionary item: spellDictionaryColl) {
            if (ObjectSupport.equals(dicPath, item.dictionaryPath))
            {
                spellCheckDictionary = item;
                break;
            }
        }

        return spellCheckDictionary;
    }

    private boolean checkSpelling(String word) throws Exception {

        //Format text - Removes any symbols which is merged at the starting or ending of the word
        word = formatText(word);

        //if word is empty, no changes
        if (StringSupport.isNullOrEmpty(word))
            return true;

        //Check for numerics.Returns true if its numerics and no spelling error found
        else if (checkForNumerics(word)) {
            return true;
        }

        //check entire word - make succint (Works for Allcaps, First letter caps, Mixedcaps)
        String rootWord = checkWord(word);

        //For all caps words, check with the first character capital
        //and the following characters of the word in smallcaps. Test , TEst
        if (rootWord == null && ObjectSupport.equals(word.toUpperCase(), word))
        {
            String alternative =StringSupport.concat(new Object[] { String.valueOf(word.charAt(0)), word.substring(1).toLowerCase() });
            rootWord = checkWord(alternative);
        }

        //Checks against all letters as smallcaps
        String alternative = word.toLowerCase();
        if (rootWord == null && !ObjectSupport.equals(alternative, word))
                rootWord = checkWord(alternative);

        if (!(StringSupport.isNullOrEmpty(rootWord)))
            return true;

        String wordSplit = "-";
        if (word.contains(wordSplit))
        {
            int index = word.indexOf(wordSplit);
            int length = word.length() - 1;
            if (index > 0 && index < length)
            {
                int offset = word.indexOf(wordSplit, index + 1);
                if (offset > 0 && offset < length)
                    index = offset;
                if (!(checkCombinedWord(word.substring(index + 1))))
                    return false;
                if (checkCombinedWord(StringSupport.subString(word,0, index)))
                    return true;
            }
        }
        return false;
    }

    /// <summary>
    /// Check spell for combined words
    /// </summary>
    /// <param name="word">Combined word for which spell has to be checked.</param>
    /// <returns>Returns true if the word spell in dictionary or false</returns>
    private boolean checkCombinedWord(String word) throws Exception {
        return checkSpelling(word);
    }

    /// <summary>
    /// Checks speeling for the specified word
    /// </summary>
    /// <param name="word">Word to check</param>
    /// <returns>Root word of the matched word</returns>
    private String checkWord(String word) throws Exception {
        String baseWord = null;

        if(StringSupport.isNullOrEmpty(word))
        {
            return null;
        }//check for ignore characters
        else if (currentSpellDictionary.getFlag().getRuleTypes().containsKey("IGNORE")
                && !(StringSupport.isNullOrEmpty(currentSpellDictionary.getFlag().getRuleTypes().get("IGNORE"))))
        {
            char[] ignoreChars = StringSupport.toCharArray(currentSpellDictionary.getFlag().getRuleTypes().get("IGNORE"));
            for (int i = 0; i < Array.getLength(ignoreChars); i++)
            {
                word = StringSupport.replace(word, String.valueOf(ignoreChars[i]), "");
            }
            if (word.length() == 0)
                return null;
        }

        //Finds rule for the word in dictionary
        ListSupport<ListSupport<String>> ruleCodes = findRuleFromDictionary(word);

        //if root word has valid rules
        if (ruleCodes.getCount() != 0)
        {
            ListSupport<String> ruleCode = ruleCodes.get(0);

            if (currentSpellDictionary.getFlag().getRuleTypes().containsKey("FORBIDDENWORD")
                    && ruleCode.contains(currentSpellDictionary.getFlag().getRuleTypes().get("FORBIDDENWORD")))
                return null;
            else
                return word;
        }
        else
        {

            //word has prefixes and or suffixes
            DictionarySupport<String, ListSupport<String>> wordDetails = testAffix(word);

            //if word has valid rule
            if (wordDetails != null)
            {
                //Checks to see if the affix is needed to make a valid word
                if (currentSpellDictionary.getFlag().getRuleTypes().containsKey("ONLYINCOMPOUND")
                        && ((ListSupport) IEnumerableSupport.elementAt(ListSupport.toListSupport(wordDetails.getValues()), 0)).contains(currentSpellDictionary.getFlag().getRuleTypes().get("ONLYINCOMPOUND")))
                {
                    wordDetails = null;
                }

            }

            if (wordDetails != null)
            {
                if (currentSpellDictionary.getFlag().getRuleTypes().containsKey("FORBIDDENWORD")
                        && ((ListSupport) IEnumerableSupport.elementAt(ListSupport.toListSupport(wordDetails.getValues()), 0)).contains(currentSpellDictionary.getFlag().getRuleTypes().get("FORBIDDENWORD")))
                    return null;

                baseWord = (String) IEnumerableSupport.elementAt(ListSupport.toListSupport(wordDetails.getKeys()), 0);
            }
            else
            {
                if (currentSpellDictionary.getFlag().getRuleTypes().containsKey("COMPOUNDFLAG")
                        && currentSpellDictionary.getFlag().getRuleTypes().containsKey("COMPOUNDMIN")) {
                }
            }

        }
        return baseWord;
    }

    /// <summary>
    /// Find root word and affixes for given word
    /// </summary>
    /// <param name="word">word for which root word and affixes has to be found</param>
    /// <returns>returns details of root word and affixes</returns>
    private DictionarySupport<String, ListSupport<String>> testAffix(String word) throws Exception {
        DictionarySupport<String, ListSupport<String>> wordDetails = testPrefix(word);
        if (wordDetails == null)
        {
            wordDetails = testSuffix(word, null, null, false);
        }
        return wordDetails;
    }

    /// <summary>
    /// find prefix and its root word
    /// </summary>
    /// <param name="word">word for which prefix has to be found</param>
    /// <returns>returns root word details and prefix if any</returns>
    private DictionarySupport<String, ListSupport<String>> testPrefix(String word) throws Exception {

        ListSupport<DictionarySupport<String, Entry>> results = new ListSupport(DictionarySupport.class);

        DictionarySupport<String, Rule> prefixIndexedGroups = new DictionarySupport(String.class, Rule.class);
        OutSupport<DictionarySupport<String, Rule>> prefixIndexedGroupsOut = new OutSupport(DictionarySupport.class);
        if (currentSpellDictionary.prefixIndexedByKey != null && currentSpellDictionary.prefixIndexedByKey.tryGetValue(word.charAt(0), prefixIndexedGroupsOut) )
        {
            prefixIndexedGroups = prefixIndexedGroupsOut.getValue();
            for (Map.Entry<String, Rule> group : prefixIndexedGroups)
            {
                for (Entry entry : group.getValue().getEntries())
                {
                    if (checkSubset(entry.getAdd(), word))
                        results.add(new DictionarySupport<String, Entry>(String.class, Entry.class)
                    {{
                        add(group.getKey(), entry);
                    }});
                }
            }
        }
        else
        {
            if (prefixIndexedGroupsOut.isValueUpdated())
                prefixIndexedGroups = prefixIndexedGroupsOut.getValue();
        }

        for (DictionarySupport<String, Entry> result :results)
        {
            String prefixFlag = (String) IEnumerableSupport.elementAt(ListSupport.toListSupport(result.getKeys()), 0);
            Entry entry = (Entry) IEnumerableSupport.elementAt(ListSupport.toListSupport(result.getValues()), 0);
            if (currentSpellDictionary.getFlag().getRuleTypes().containsKey("ONLYINCOMPOUND")
                    && currentSpellDictionary.getFlag().getRuleTypes().containsKey("COMPOUNDPERMITFLAG"))
            {
                String onlyCompound = currentSpellDictionary.getFlag().getRuleTypes().get("ONLYINCOMPOUND");
                String permitFlag =currentSpellDictionary.getFlag().getRuleTypes().get("COMPOUNDPERMITFLAG");
                if (entry.getContinuousClass() != null)
                {
                    if (entry.getContinuousClass().contains(onlyCompound) || !(entry.getContinuousClass().contains(permitFlag)))
                        continue;
                }
            }
            DictionarySupport<String, ListSupport<String>> wordDetails = testWordPrefix(prefixFlag, entry, word);
            if (wordDetails != null)
                return wordDetails;
        }
        return null;
    }

    /// <summary>
    /// Finds words for prefix
    /// </summary>
    /// <param name="prefixFlag">prefix flag</param>
    /// <param name="entry">prefix entry</param>
    /// <param name="word">word for which prefix has to be found</param>
    /// <returns>Returns rule of the root word</returns>
    private DictionarySupport<String, ListSupport<String>> testWordPrefix(String prefixFlag, Entry entry, String word) throws Exception {
        int tempLength = word.length() - entry.getAdd().length();
        if (tempLength > 0)
        {
            String remove = entry.getRemove() == null ? "" : entry.getRemove().toString();
            String text = word.substring(entry.getAdd().length());

            String tempWord;
            if (StringSupport.isNullOrEmpty(remove)){
                tempWord = text;
            } else if (StringSupport.isNullOrEmpty(text)){
                tempWord = remove;
            } else{
                tempWord = StringSupport.concat(new Object[]{remove, text});
            }

            {
                if (checkCondition(entry.getMatch(), tempWord))
                {
                    ListSupport<ListSupport<String>> ruleCodes = findRuleFromDictionary(tempWord);

                    for (ListSupport<String> rulecodes : ruleCodes)
                    {
                        if (rulecodes.contains(prefixFlag) && (entry.getContinuousClass() == null ||
                                (entry.getContinuousClass() != null
                                && currentSpellDictionary.getFlag().getRuleTypes().containsKey("NEEDAFFIX")
                                        && !entry.getContinuousClass().contains(currentSpellDictionary.getFlag().getRuleTypes().get("NEEDAFFIX")))))
                            return new DictionarySupport<String, ListSupport<String>>(String.class, ListSupport.class)
                            {{
                                add(tempWord, rulecodes);
                            }};
                    }

                    DictionarySupport<String, ListSupport<String>> rootDictionaryWord = testSuffix(tempWord, prefixFlag, entry, true);
                    if (rootDictionaryWord != null)
                        return rootDictionaryWord;
                }

            }
        }
        return null;

    }

    /// <summary>
    /// Finds suffix and its root word
    /// </summary>
    /// <param name="word">word for which suffix has to be found</param>
    /// <param name="prefixFlag">prefix identifier</param>
    /// <param name="prefixEntry">prefix entry</param>
    /// <param name="isCrossProduct">prefix entry is cross producted or not</param>
    /// <returns>Root word and suffix  details</returns>
    private DictionarySupport<String, ListSupport<String>> testSuffix(String word, String prefixFlag, Entry prefixEntry, boolean isCrossProduct) throws Exception {
        boolean prefixNotNeedAffix = false;
        String checkCompoundFlag = "";

        if (currentSpellDictionary.getFlag().getRuleTypes().containsKey("ONLYINCOMPOUND"))
            checkCompoundFlag = currentSpellDictionary.getFlag().getRuleTypes().get("ONLYINCOMPOUND");

        if (prefixEntry != null && prefixEntry.getContinuousClass() != null && currentSpellDictionary.getFlag().getRuleTypes().containsKey("NEEDAFFIX"))
        {
            String needAffix = currentSpellDictionary.getFlag().getRuleTypes().get("NEEDAFFIX");
            prefixNotNeedAffix = !prefixEntry.getContinuousClass().contains(needAffix);
        }
        else if(prefixEntry != null && prefixEntry.getContinuousClass() == null)
        {
            prefixNotNeedAffix = true;
        }

        ListSupport<DictionarySupport<String, Entry>> results = new ListSupport<DictionarySupport<String, Entry>>(DictionarySupport.class);

        DictionarySupport<String, Rule> suffixIndexedGroups = new DictionarySupport<String, Rule>(String.class, Rule.class);
        OutSupport<DictionarySupport<String, Rule>> suffixIndexedGroupsOut = new OutSupport(DictionarySupport.class);
        if (currentSpellDictionary.suffixIndexedByKey != null && currentSpellDictionary.suffixIndexedByKey.tryGetValue(word.charAt(word.length() - 1), suffixIndexedGroupsOut))
        {
            suffixIndexedGroups = suffixIndexedGroupsOut.getValue();
            for (Map.Entry<String, Rule> group :suffixIndexedGroups)
            {
                for (Entry entry : group.getValue().getEntries())
                {
                    if (checkReverseSubset(SpellCheckDictionary.reversed(entry.getAdd()), word))
                        results.add(new DictionarySupport<String, Entry>(String.class, Entry.class)
                    {{
                        add(group.getKey(), entry);
                    }});
                }
            }
        }
        else
        {
            if (suffixIndexedGroupsOut.isValueUpdated())
                suffixIndexedGroups = suffixIndexedGroupsOut.getValue();
        }

        for (DictionarySupport<String, Entry> suffixMatch : results)
        {
            String suffixFlag = (String) IEnumerableSupport.elementAt(ListSupport.toListSupport(suffixMatch.getKeys()), 0);
            Entry suffixEntry = (Entry) IEnumerableSupport.elementAt(ListSupport.toListSupport(suffixMatch.getValues()), 0);

            if ((!isCrossProduct && prefixEntry == null) || prefixNotNeedAffix
                    || (suffixEntry.getContinuousClass() != null && currentSpellDictionary.getFlag().getRuleTypes().containsKey("NEEDAFFIX")
                    && !suffixEntry.getContinuousClass().contains(currentSpellDictionary.getFlag().getRuleTypes().get("NEEDAFFIX"))))
            {
                DictionarySupport<String, ListSupport<String>> wordDetails = testWordSuffix(suffixFlag, suffixEntry, word, prefixFlag, prefixEntry, checkCompoundFlag, isCrossProduct);
                if (wordDetails != null)
                    return wordDetails;
            }
        }
        return null;

    }

    /// <summary>
    /// Check suffix for word
    /// </summary>
    /// <param name="affixKey">Flag for a suffix</param>
    /// <param name="entry">suffix entry for a suffix</param>
    /// <param name="word">word for finding suffix</param>
    /// <param name="prefixFlag">prefix flag</param>
    /// <param name="prefixEntry">prefix entry</param>
    /// <param name="checkCompoundFlag">identifier for suffix that can only be used in compound words</param>
    /// <param name="isCrossProduct">suffix entry can be cross product or not</param>
    /// <returns>word details for a word</returns>
    private DictionarySupport<String, ListSupport<String>> testWordSuffix(String affixKey, Entry entry, String word, String prefixFlag, Entry prefixEntry, String checkCompoundFlag, boolean isCrossProduct) throws Exception {
        int tmpl = word.length() - entry.getAdd().length();
        Pattern match = (entry.getMatch() == null) ? Pattern.compile(MatchSupport.trimPattern("")) : entry.getMatch();

        if (tmpl > 0)
        {
            Pattern regexRemove = (entry.getRemove() == null) ? Pattern.compile(MatchSupport.trimPattern("")) : entry.getRemove();
            String tmpstring = String.valueOf(StringSupport.subString(word,0, tmpl)).concat(String.valueOf(StringSupport.replace(regexRemove.toString(), "$", "")));
            if (MatchSupport.mk(match, tmpstring).getSuccess())
            {
                ListSupport<ListSupport<String>> ruleCodes = findRuleFromDictionary(tmpstring);
                for (ListSupport<String> wordDetail : ruleCodes)
                {
                    if (wordDetail.contains(affixKey) || prefixEntry != null && prefixEntry.getContinuousClass() != null && prefixEntry.getContinuousClass().contains(affixKey))
                    {
                        if (!isCrossProduct || prefixEntry != null && (wordDetail.contains(prefixFlag) || entry.getContinuousClass() != null && entry.getContinuousClass().contains(prefixFlag)))
                        {
                            if (!wordDetail.contains(checkCompoundFlag))
                            {

                                return new DictionarySupport<String, ListSupport<String>>(String.class, ListSupport.class)
                                {{
                                    add(tmpstring, wordDetail);
                                }};
                            }
                        }
                    }
                }
            }
        }
        return null;

    }

    /// <summary>
    /// Finds whether reverse order of string is subset of word or not
    /// </summary>
    /// <param name="value">character array</param>
    /// <param name="word">Word for finding the character </param>
    /// <returns>returns true if string is subset or not</returns>
    boolean checkReverseSubset(String value, String word) throws Exception {
        if (word.length() < value.length())
            return false;
        for (int i = 0, j = word.length() - 1; i < value.length(); i++, j--)
        {
            if (value.charAt(i) != '.' && value.charAt(i) != word.charAt(j))
                return false;
        }
        return true;
    }

    /// <summary>
    /// Check character in a word required or not
    /// </summary>
    /// <param name="pattern">Pattern </param>
    /// <param name="text">word for checking condition</param>
    /// <returns>return true or false</returns>
    private boolean checkCondition(Pattern pattern, String text) throws Exception {

        //Should not occur
        if (StringSupport.isNullOrEmpty(text))
            return false;

        if (pattern != null && !MatchSupport.mk(pattern, text).getSuccess())
            return false;

        return true;
    }

    /// <summary>
    /// Finds string as subset of word
    /// </summary>
    /// <param name="value">Character array</param>
    /// <param name="word">word for which finding character arrays</param>
    /// <returns>returns true if string is subset or not</returns>
    private boolean checkSubset(String value, String word) throws Exception {
        if (value.length() > word.length())
        {
            return false;
        }

        for (int i = 0; i < value.length(); i++)
        {
            if (value.charAt(i) != '.' && value.charAt(i) != word.charAt(i))
                return false;
        }
        return true;
    }

    /// <summary>
    /// Find rule for given word from dictionary
    /// </summary>
    /// <param name="value">word for which rule has to be found</param>
    /// <returns>returns list of rule for a word (can have multiple word details for same word)</returns>
    private ListSupport<ListSupport<String>> findRuleFromDictionary(String value) throws Exception {

        String normal = StringSupport.trim(value);

        if(StringSupport.isNullOrEmpty(normal))
        {
            return new ListSupport(ListSupport.class);
        }

        ListSupport<ListSupport<String>> ruleCodes = new ListSupport<ListSupport<String>>(ListSupport.class);

        OutSupport<ListSupport<ListSupport<String>>> ruleCodesOut =new OutSupport<ListSupport<ListSupport<String>>>(ListSupport.class);
        if (currentSpellDictionary.DictionaryTable.tryGetValue(normal, ruleCodesOut)) {
            ruleCodes = ruleCodesOut.getValue();
            return ruleCodes;
        }
        else
        {
            if (ruleCodesOut.isValueUpdated())
                ruleCodes = ruleCodesOut.getValue();
        }

        ruleCodesOut = new OutSupport<ListSupport<ListSupport<String>>>(ListSupport.class);
        if (ObjectSupport.equals(normal.toUpperCase(), normal))
        {
            String alternative = StringSupport.concat(new Object[] { String.valueOf(normal.charAt(0)), normal.substring(1).toLowerCase() });
            if (currentSpellDictionary.DictionaryTable.tryGetValue(alternative, ruleCodesOut))
            {
                ruleCodes = ruleCodesOut.getValue();
                return ruleCodes;
            }
            else
            {
                ruleCodes = ruleCodesOut.getValue();
            }
        }

        String alternate = normal.toLowerCase();
        if (!ObjectSupport.equals(alternate, normal) && currentSpellDictionary.DictionaryTable.tryGetValue(alternate, ruleCodesOut))
        {
            ruleCodes = ruleCodesOut.getValue();
            return ruleCodes;
        }
        else
        {
            if (ruleCodesOut.isValueUpdated())
                ruleCodes = ruleCodesOut.getValue();
        }
        return new ListSupport(ListSupport.class);
    }

    /// <summary>
    /// Main method to call different method for finding suggestion for a words
    /// </summary>
    /// <param name="word">word for which suggestion to be found</param>
    /// <returns>returns suggest list for a word</returns>
    private ListSupport<String> suggest(String word) throws Exception {
        word = formatText(word);
        if (StringSupport.isNullOrEmpty(word))
            return new ListSupport<String>(String.class);

        boolean isUpperCase = false;
        //check whether the word is in all caps
        if (ObjectSupport.equals(word.toUpperCase(), word))
            isUpperCase = true;


        //holds suggest list
        ListSupport<String> suggestions = new ListSupport<String>(String.class);

        //check for replacement mispelled words
        checkReplacement(suggestions, word);

        //check for map as misspelled words
        checkMapCharacters(suggestions, word);

        //check for single character swap
        checkSwapCharacter(suggestions, word);

        //check for long character swap
        checkLongSwapCharacter(suggestions, word);

        //check for character available in keyboard
        checkBadCharacterKey(suggestions, word);

        //check for character which is extra in a word
        checkExtraCharacter(suggestions, word);

        //check for character that is missing in a word
        checkForgotCharacter(suggestions, word);

        //check for misplaced characters
        checkMoveCharacter(suggestions, word);

        //check for bad characters
        checkBadCharacter(suggestions, word);

        //check double characters
        checkDoubleCharacters(suggestions, word);


        //holds the suggestions without case-insensitive duplicates
        ListSupport<String> values = new ListSupport<String>(String.class);

        //temporary collection to hold character array without capital letter to include avoiding duplicate from capital letter
        ListSupport<String> tempCollection = new ListSupport<String>(String.class);
        for (int k = 0; k < suggestions.getCount(); k++) {
            String lowercaseWord = suggestions.get(k).toLowerCase();
            if (tempCollection.indexOf(lowercaseWord) < 0) {
                values.add(suggestions.get(k));
                tempCollection.add(lowercaseWord);
            }
        }

        //check for NGram suggestions
        if (values.getCount() == 0)
            nGramSuggestion(values, word.toLowerCase());

        if (values.getCount() > 0 && isUpperCase)
            values = ListSupport.toListSupport(values.toList().stream().map(s -> s.toUpperCase()).collect(Collectors.toList()));

        return values;
    }

    /// <summary>
    /// Suggests words by creating NGram
    /// </summary>
    /// <param name="suggestions">java collection for holding suggestions and passing through methods</param>
    /// <param name="word">word for which suggestion to be found</param>
    private void nGramSuggestion(ListSupport<String> suggestions, String word) throws Exception {
        final int maximumSuggestions = 100;
        final int n = 3;
        final int maximumRange = 4;

        NGramSuggestion[] rootWords = (NGramSuggestion[])NGramSuggestion.initializeStructArray(maximumSuggestions, 0);
        for (int i = 0; i < maximumSuggestions; i++) {
            rootWords[i] = new NGramSuggestion(i);
        }

        int lowestIndex = Array.getLength(rootWords) - 1;

        int minimumLength = Math.max(word.length() - maximumRange, 0);
        int maximumLength = word.length() + maximumRange;

        Map<String, ListSupport<ListSupport<String>>> wordDetails = currentSpellDictionary.DictionaryTable.entrySet().stream().filter(s -> s.getKey().length() >= minimumLength && s.getKey().length() <= maximumLength).collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));

        for (Map.Entry<String, ListSupport<ListSupport<String>>> wordDetail : wordDetails.entrySet())
        {
            for (ListSupport<String> ruleCodes : wordDetail.getValue())
            {
                String temp = wordDetail.getKey().substring(1);
                if (Character.isUpperCase(wordDetail.getKey().charAt(0)) && ObjectSupport.equals(wordDetail.getKey().substring(1).toLowerCase(), temp))
                {
                    continue;
                }

                int weighted = nGramMethod(word, n, wordDetail.getKey(), NGramOption.valueOf(NGramOption.LongerWorst.getEnumValue() | NGramOption.Lowering.getEnumValue()));
                weighted += getLeftStringIndex(word, wordDetail.getKey());
                if (weighted > rootWords[lowestIndex].Weighted)
                {
                    rootWords[lowestIndex].Weighted = weighted;
                    rootWords[lowestIndex].WordDetails = new DictionarySupport<String, ListSupport<String>>(String.class, ListSupport.class)
                    {{
                        add(wordDetail.getKey(), ruleCodes);
                    }};

                    int lowestWeight = weighted;
                    for (int index = 0; index < Array.getLength(rootWords); index++)
                    {

                        if (rootWords[index].Weighted < lowestWeight)
                        {
                            lowestIndex = index;
                            lowestWeight = rootWords[index].Weighted;
                        }

                    }
                }
            }

        }

        int threshold = 0;

        StringBuilder stringBuilder = new StringBuilder(word.length());
        for (int index = 1; index < 4; index++) {
            stringBuilder.delete(0, stringBuilder.length());
            stringBuilder.append(word);
            for (int k = index; k < stringBuilder.length(); k += 4) {
                stringBuilder.setCharAt(k, '*');
            }
            threshold += nGramMethod(word, word.length(), stringBuilder.toString(), NGramOption.valueOf(NGramOption.Mismatch.getEnumValue() | NGramOption.Lowering.getEnumValue()));
        }
        threshold = threshold / 3 - 1;

        NGramWord[] guesses = (NGramWord[])NGramWord.initializeStructArray(200, 0);
        for (int index = 0; index < Array.getLength(guesses); index++)
        {
            guesses[index] = new NGramWord(index);
        }

        lowestIndex = Array.getLength(guesses) - 1;
        WordGuess[] guessSuggestList = (WordGuess[])WordGuess.initializeStructArray(maximumSuggestions, 0);
        for (int i = 0; i < Array.getLength(rootWords); i++) {
            DictionarySupport<String, ListSupport<String>> rootWordDetails = rootWords[i].WordDetails;
            if (rootWordDetails != null) {
                int baseWordCount = constructBaseWord(guessSuggestList, rootWordDetails, word);

                for (int k = 0; k < baseWordCount; k++) {
                    WordGuess guessWord = guessSuggestList[k].clone();
                    int weighted = nGramMethod(word, word.length(), guessWord.Word, NGramOption.valueOf(NGramOption.Mismatch.getEnumValue() | NGramOption.Lowering.getEnumValue()));
                    weighted += getLeftStringIndex(word, guessWord.Word);
                    if (weighted > threshold) {
                        if (weighted > guesses[lowestIndex].Weighted) {
                            guesses[lowestIndex].Weighted = weighted;
                            guesses[lowestIndex].Word = guessWord.Word;
                            guesses[lowestIndex].Origin = guessWord.Origin;

                            int lowestWeight = weighted;
                            for (int index = 0; index < Array.getLength(guesses); index++) {

                                if (guesses[index].Weighted < lowestWeight) {
                                    lowestIndex = index;
                                    lowestWeight = guesses[index].Weighted;
                                }

                            }
                        } else {
                            guessWord.clear();
                        }
                    } else {
                        guessWord.clear();
                    }
                    guessSuggestList[k] = guessWord.clone();
                }
            }
        }
        guessSuggestList = null;
        ArraySupport.sort(guesses, new Comparator<NGramWord>() {
            @Override
            public int compare(NGramWord a1, NGramWord a2) {
                return Int32Support.compareTo(a2.Weighted, a1.Weighted);
            }
        });
        boolean isSwap = false;
        int i;
        for (i = 0; i < Array.getLength(guesses); i++) {
            if (guesses[i].Word != null) {
                String wordL = guesses[i].Word.toLowerCase();
                int length = guesses[i].Word.length();
                int lcsLength = getCommonSubSequenceLength(word, wordL);
                if (word.length() == length && word.length() == lcsLength) {
                    guesses[i].Weighted += 2000;
                    break;
                } else {
                    int result = nGramMethod(word, 2, wordL, NGramOption.valueOf(NGramOption.Mismatch.getEnumValue() | NGramOption.Weighted.getEnumValue() | NGramOption.Lowering.getEnumValue()));
                    result += nGramMethod(wordL, 2, word, NGramOption.valueOf(NGramOption.Mismatch.getEnumValue() | NGramOption.Weighted.getEnumValue() | NGramOption.Lowering.getEnumValue()));
                    RefSupport<Boolean> isSwapRef = new RefSupport<Boolean>(isSwap);
                    guesses[i].Weighted = 2 * lcsLength - Math.abs(word.length() - length);
                    guesses[i].Weighted += getLeftStringIndex(word, wordL);
                    guesses[i].Weighted += (getCommonCharacterPositions(word, wordL, isSwapRef) != 0) ? 1 : 0;
                    guesses[i].Weighted += (isSwapRef.getValue()) ? 10 : 0;
                    guesses[i].Weighted += nGramMethod(word, 4, wordL, NGramOption.valueOf(NGramOption.Mismatch.getEnumValue() | NGramOption.Lowering.getEnumValue()));
                    guesses[i].Weighted += result;
                    guesses[i].Weighted += (result < 1.0 * (word.length() + length)) ? -1000 : 0;
                    isSwap = isSwapRef.getValue();
                }
            }

        }

        ArraySupport.sort(guesses, new Comparator<NGramWord>() {
            @Override
            public int compare(NGramWord a1, NGramWord a2) {
                return Int32Support.compareTo(a2.Weighted, a1.Weighted);
            }
        });

        int oldSuggCount = suggestions.getCount();
        int suggestionLimit = Math.min(15, oldSuggCount + 4);
        boolean isSameWord = false;

        for (i = 0; i < Array.getLength(guesses); i++)
        {

            if (guesses[i].Word != null)
            {
                if (suggestions.getCount() < suggestionLimit && (!isSameWord || guesses[i].Weighted > 1000))
                {
                    if (guesses[i].Weighted > 1000)
                        isSameWord = true;
                    else
                    {
                        if (guesses[i].Weighted < -100)
                        {
                            isSameWord = true;
                            if (suggestions.getCount() > oldSuggCount)
                            {
                                guesses[i].clear();
                                continue;
                            }
                        }
                    }

                    boolean isUniqueWord = true;
                    for (int j = 0; j < suggestions.getCount(); j++)
                    {
                        int counter = -1;
                        RefSupport<Integer> counterRef =new RefSupport<Integer>(counter);
                        if ((guesses[i].Origin == null && guesses[i].Word.contains(suggestions.get(j))) ||
                                (guesses[i].Origin != null && guesses[i].Origin.contains(suggestions.get(j))) ||
                                !(checkSuggWord(guesses[i].Word, counterRef)))
                        {
                            counter=counterRef.getValue();
                            isUniqueWord = false;
                            break;
                        }
                    }
                    if (isUniqueWord && guesses[i].Origin == null && checkSuggWord(guesses[i].Word, new RefSupport<Integer>(-1)))
                        suggestions.add(guesses[i].Word);
                }
                guesses[i].clear();
            }
        }
    }

    /// <summary>
    /// Construct basewords for a words using collection of suffixes and prefixes
    /// </summary>
    /// <param name="suggestions">array for holding the constructed words</param>
    /// <param name="entry">details about root word</param>
    /// <param name="badWord">word which is a mispelled word</param>
    /// <returns>no of bases words</returns>
    private int constructBaseWord(WordGuess[] suggestions, DictionarySupport<String, ListSupport<String>> entry, String badWord) throws Exception {
        int offset = 0;

        ListSupport<String> ruleCodes = (ListSupport) IEnumerableSupport.elementAt(ListSupport.toListSupport(entry.getValues()), 0);
        String rootWord = (String) IEnumerableSupport.elementAt(ListSupport.toListSupport(entry.getKeys()), 0);
        if (offset < Array.getLength(suggestions) && (!(currentSpellDictionary.getFlag().getRuleTypes().containsKey("NEEDAFFIX") && ruleCodes.contains(currentSpellDictionary.getFlag().getRuleTypes().get("NEEDAFFIX"))) && !(currentSpellDictionary.getFlag().getRuleTypes().containsKey("ONLYINCOMPOUND") && ruleCodes.contains(currentSpellDictionary.getFlag().getRuleTypes().get("ONLYINCOMPOUND")))))
        {
            suggestions[offset].Word = rootWord;
            if (suggestions[offset].Word == null)
                return 0;
            suggestions[offset].Allow = false;
            suggestions[offset].Origin = null;
            offset++;
        }

        // adding suffix to basewords
        if (currentSpellDictionary.suffixes != null)
        {
            ListSupport<DictionarySupport<String, Rule>> suffixesByFlag = new ListSupport<DictionarySupport<String, Rule>>(DictionarySupport.class);
            for (String ruleCode: ruleCodes) {

                if (currentSpellDictionary.suffixes.containsKey(ruleCode))
                {
                    Rule rule = currentSpellDictionary.suffixes.get(ruleCode);
                    suffixesByFlag.add(new DictionarySupport<String, Rule>(String.class, Rule.class)
                {{
                    add(ruleCode, rule);
                }});
                }
            }

            for (DictionarySupport<String, Rule> suffixColl :suffixesByFlag)
            {

                    Map.Entry<String, Rule> suffixKeyRule = (Map.Entry) IEnumerableSupport.elementAt(ListSupport.toListSupport(suffixColl), 0);
                 for(Entry suffixEntry: suffixKeyRule.getValue().getEntries()) {
                    String key = SpellCheckDictionary.reversed(suffixEntry.getAdd());

                    if ((StringSupport.isNullOrEmpty(key) || (badWord.length() > key.length() && StringSupport.equals(badWord.substring(badWord.length() - key.length()), suffixEntry.getAdd(), StringComparison.Ordinal))) && (suffixEntry.getContinuousClass() == null || (!(currentSpellDictionary.getFlag().getRuleTypes().containsKey("NEEDAFFIX") && suffixEntry.getContinuousClass().contains(currentSpellDictionary.getFlag().getRuleTypes().get("NEEDAFFIX"))) && !(currentSpellDictionary.getFlag().getRuleTypes().containsKey("ONLYINCOMPOUND") && suffixEntry.getContinuousClass().contains(currentSpellDictionary.getFlag().getRuleTypes().get("ONLYINCOMPOUND"))))))
                    {
                        String newword = suffixAdd(suffixEntry, rootWord);
                        if (newword.length() != 0 && offset < Array.getLength(suggestions))
                        {
                            suggestions[offset].Word = newword;
                            suggestions[offset].Allow = suffixKeyRule.getValue().getCombineable();
                            suggestions[offset].Origin = null;
                            offset++;
                        }
                    }
                }
            }
        }

        // Add prefixes to the suffixed words
        int index = offset;
        if (currentSpellDictionary.prefixes != null)
        {
            for (int j = 1; j < index; j++)
            {
                if (suggestions[j].Allow)
                {
                    DictionarySupport<String, Rule> prefixesByFlag = new DictionarySupport<String, Rule>(String.class, Rule.class);
                    for (String ruleCode: ruleCodes) {

                        if (currentSpellDictionary.prefixes.containsKey(ruleCode))
                        {
                            Rule rule = currentSpellDictionary.prefixes.get(ruleCode);
                            prefixesByFlag.add(ruleCode, rule);
                        }

                    }

                    for (Map.Entry<String, Rule> prefixKeyRule : prefixesByFlag)
                    {
                        for (Entry prefixEntry : prefixKeyRule.getValue().getEntries())
                            if (prefixKeyRule.getValue().getCombineable() && (prefixEntry.getAdd().length() == 0 || (badWord.length() > prefixEntry.getAdd().length() && StringSupport.startsWith(badWord, prefixEntry.getAdd(), StringComparison.Ordinal))))
                            {
                                String newword = prefixAdd(prefixEntry, suggestions[j].Word);
                                if (newword.length() != 0 && offset < Array.getLength(suggestions))
                                {
                                    suggestions[offset].Word = newword;
                                    suggestions[offset].Allow = prefixKeyRule.getValue().getCombineable();
                                    suggestions[offset].Origin = null;
                                    offset++;
                                }
                            }
                    }
                }
            }
        }

        // Add prefixes to basewords
        if (currentSpellDictionary.prefixes != null)
        {
            ListSupport<DictionarySupport<String, Rule>> prefixesByFlag = new ListSupport<DictionarySupport<String, Rule>>(DictionarySupport.class);

            for (String ruleCode: ruleCodes) {
                if (currentSpellDictionary.prefixes.containsKey(ruleCode))
                {
                    Rule rule = currentSpellDictionary.prefixes.get(ruleCode);
                    prefixesByFlag.add(new DictionarySupport<String, Rule>(String.class, Rule.class)
                {{
                    add(ruleCode, rule);
                }});
                }
            }

            for (DictionarySupport<String, Rule> prefixColl : prefixesByFlag)
            {
                Map.Entry<String, Rule> prefixKeyRule = (Map.Entry) IEnumerableSupport.elementAt(ListSupport.toListSupport(prefixColl), 0);
                for (Entry prefixEntry: prefixKeyRule.getValue().getEntries()) {
                    String key = prefixEntry.getAdd();
                    if ((key.length() == 0 || (badWord.length() > key.length() && StringSupport.startsWith(badWord, key, StringComparison.Ordinal))) && (prefixEntry.getContinuousClass() == null || (!(currentSpellDictionary.getFlag().getRuleTypes().containsKey("NEEDAFFIX") && prefixEntry.getContinuousClass().contains(currentSpellDictionary.getFlag().getRuleTypes().get("NEEDAFFIX"))) && !(currentSpellDictionary.getFlag().getRuleTypes().containsKey("ONLYINCOMPOUND") && prefixEntry.getContinuousClass().contains(currentSpellDictionary.getFlag().getRuleTypes().get("ONLYINCOMPOUND"))))))
                    {
                        String newword = prefixAdd(prefixEntry, rootWord);
                        if (newword.length() != 0 && offset < Array.getLength(suggestions)) {
                            suggestions[offset].Word = newword;
                            suggestions[offset].Allow = prefixKeyRule.getValue().getCombineable();
                            suggestions[offset].Origin = null;
                            offset++;
                        }
                    }
                }
            }
        }
        return offset;
    }

    /// <summary>
    /// Adds prefix to word
    /// </summary>
    /// <param name="entry">Prefix Entry</param>
    /// <param name="word">Word to which prefix should be added</param>
    /// <returns>words with prefixex</returns>
    private String prefixAdd(Entry entry, String word) throws Exception {
        String key = entry.getAdd();
        String remove = entry.getRemove() != null ? entry.getRemove().toString() : "";
        if (word.length() > remove.length() && entry.getMatch() != null && MatchSupport.mk(entry.getMatch(), word).getSuccess())
        {
            if (remove.length() == 0 || StringSupport.startsWith(word, remove, StringComparison.Ordinal))
                return String.valueOf(key).concat(String.valueOf(StringSupport.subString(word,remove.length(), word.length() - remove.length())));
        }

        return "";
    }


    /// <summary>
    /// Adds suffix to word
    /// </summary>
    /// <param name="entry">Suffix Entry</param>
    /// <param name="word">Word to which suffix should be added</param>
    /// <returns>words with suffix</returns>
    private String suffixAdd(Entry entry, String word) throws Exception {
        String key = entry.getAdd();
        String remove = entry.getRemove() != null ? entry.getRemove().toString() : "";
        if (word.length() > remove.length() && entry.getMatch() != null && MatchSupport.mk(entry.getMatch(), word).getSuccess())
        {
            if (remove.length() == 0 || StringSupport.equals(word.substring(word.length() - remove.length()), remove, StringComparison.Ordinal))
                return String.valueOf(StringSupport.subString(word,0, word.length() - remove.length())).concat(String.valueOf(key));
        }

        return "";
    }

    /// <summary>
    /// Find common sub sequence character lenth between two strings
    /// </summary>
    /// <param name="s">First string</param>
    /// <param name="text2">Second string</param>
    /// <returns>length of sub sequence</returns>
    private int getCommonSubSequenceLength(String s, String text2) throws Exception {
        OutSupport<Integer> lengthOut =new OutSupport<Integer>(Integer.class);
        OutSupport<Integer> indexOut =new OutSupport<Integer>(Integer.class);
        OutSupport<int[]> commonArrayOut =new OutSupport<int[]>(int[].class);
        longestCommonSubSequence(s, text2, lengthOut, indexOut, commonArrayOut);
        int i =lengthOut.getValue();
        int index=indexOut.getValue();
        int[] resultantArray = commonArrayOut.getValue();

        if (resultantArray == null)
            return 0;
        int j = index;
        int length = 0;
        while (i != 0 && j != 0)
        {
            if (resultantArray[i * (index + 1) + j] == 1)
            {
                length++;
                i--;
                j--;
            } else {
                if (resultantArray[i * (index + 1) + j] == 0) {
                    i--;
                } else {
                    j--;
                }
            }
        }
        return length;
    }

    /// <summary>
    /// Find sub-sequence character from two given strings
    /// </summary>
    /// <param name="text">First string</param>
    /// <param name="text2">Second String</param>
    /// <param name="length">Length of the first string</param>
    /// <param name="index">Length of the second string</param>
    /// <param name="commonArray">direction array of the sub-sequence</param>
    private void longestCommonSubSequence(String text, String text2, OutSupport<Integer> length, OutSupport<Integer> index, OutSupport<int[]> commonArray) throws Exception {
        length.setValue(text.length());
        index.setValue(text2.length());
        int nextIndex = index.getValue() + 1;
        int[] tempArray = new int[(length.getValue() + 1) * nextIndex];
        commonArray.setValue(new int[(length.getValue() + 1) * nextIndex]);
        for (int i = 1; i <= length.getValue(); i++)
        {
            int previous_i = i - 1;
            for (int j = 1; j <= index.getValue(); j++)
            {
                int offset = i * nextIndex + j;
                int previous_j = j - 1;
                int prevNext_i = previous_i * nextIndex;
                if (text.charAt(previous_i) == text2.charAt(previous_j))
                {
                    tempArray[offset] = tempArray[prevNext_i + previous_j] + 1;
                    commonArray.getValue()[offset] = 1;
                }
                else
                {
                    int tPrevNext = tempArray[prevNext_i + j];
                    int tMinus = tempArray[offset - 1];
                    if (tPrevNext >= tMinus)
                    {
                        tempArray[offset] = tPrevNext;
                        commonArray.getValue()[offset] = 0;
                    }
                    else
                    {
                        tempArray[offset] = tMinus;
                        commonArray.getValue()[offset] = 2;
                    }
                }

            }
        }
    }

    /// <summary>
    /// Finds common character position between two strings
    /// </summary>
    /// <param name="text1">Given String</param>
    /// <param name="text2">Suggested String</param>
    /// <param name="isSwap">Identifier for swapping methods</param>
    /// <returns>Returns length of characters</returns>
    private int getCommonCharacterPositions(String text1, String text2, RefSupport<Boolean> isSwap) throws Exception {
        String textLower = text2.toLowerCase();

        int numValue = 0;
        int diff = 0;
        int i;
        int position_0 = 0;
        int position_1 = 0;

        for (i = 0; i < textLower.length() && i < text1.length(); i++)
        {
            if (text1.charAt(i) == textLower.charAt(i))
                numValue++;
            else
            {
                if (diff == 0)
                    position_0 = i;
                else if (diff == 1)
                    position_1 = i;
                diff++;
            }
        }
        isSwap.setValue(diff == 2 && i == textLower.length() && i == text1.length() && text1.charAt(position_0) == textLower.charAt(position_1) && text1.charAt(position_1) == textLower.charAt(position_0));
        return numValue;
    }


    /// <summary>
    /// Get the character position from left side of string
    /// </summary>
    /// <param name="text1">First string</param>
    /// <param name="text2">Second string</param>
    /// <returns>Returns position of string</returns>
    private int getLeftStringIndex(String text1, String text2) throws Exception {
        if (text1.charAt(0) == text2.charAt(0) || text1.charAt(0) == Character.toLowerCase(text2.charAt(0)))
        {
            int index = 1;
            int minOffset = Math.min(text1.length(), text2.length());

            for (; index < minOffset && text1.charAt(index) == text2.charAt(index); index++)
                ;
            return index;
        }
        return 0;

    }

    /// <summary>
    /// Create NGram by joining character
    /// </summary>
    /// <param name="text1">Word to join character</param>
    /// <param name="n">Length of each join</param>
    /// <param name="text2">Root Word for joining character</param>
    /// <param name="option">type of joining character</param>
    /// <returns>Returns the Weighted Index of word</returns>
    private int nGramMethod(String text1, int n, String text2, NGramOption option) throws Exception {
        int weighted;

        if (text2.length() == 0)
            return 0;

        if (hasFlag(option, NGramOption.Lowering))
            text2 = text2.toLowerCase();

        if (hasFlag(option, NGramOption.Weighted))
            weighted = findNGramWeighted(n, text1, text2);
        else
            weighted = findNGramNonWeighted(n, text1, text2);

        int lengthPenalty;
        if (hasFlag(option, NGramOption.LongerWorst))
            lengthPenalty = text2.length() - text1.length() - 2;
        else if (hasFlag(option, NGramOption.Mismatch))
            lengthPenalty = Math.abs(text2.length() - text1.length()) - 2;
        else
            lengthPenalty = 0;

        if (lengthPenalty > 0)
            weighted -= lengthPenalty;

        return weighted;
    }

    /// <summary>
    /// Find Weight Index for a n length of joined characters
    /// </summary>
    /// <param name="n">Length of each join</param>
    /// <param name="text1">Word to join character</param>
    /// <param name="text2">Root Word for joining character</param>
    /// <returns>Returns the Weighted Index of word</returns>
    private int findNGramWeighted(int n, String text1, String text2) throws Exception {
        int weighted = 0;
        int maxSearchIndex = text1.length() - 1;
        int i;
        int nValue;

        for (i = 0; i <= maxSearchIndex; i++)
        {
            if (text2.contains(String.valueOf(text1.charAt(i))))
                weighted++;
            else if (i == 0 || i == maxSearchIndex)
                weighted -= 2;
            else
                weighted--;
        }

        for (int length = 2; length <= n; length++)
        {
            nValue = 0;
            int maxSearchOffset = text1.length() - length;
            for (i = 0; i <= maxSearchOffset; i++)
            {
                if (text2.contains(StringSupport.subString(text1,i, length)))

                    nValue++; // all matching
                else if (i == 0 || i == maxSearchOffset)
                    nValue -= 2; // First or the last
                else
                    nValue--; // no match
            }
            weighted += nValue;
        }
        return weighted;
    }

    /// <summary>
    /// Finds Non-Weighted for a n length of joined characters
    /// </summary>
    /// <param name="n">Length of each join</param>
    /// <param name="text1">Word to join character</param>
    /// <param name="text2">Root Word for joining character</param>
    /// <returns>Return the non-weight Index for a n length of joined characters</returns>
    private int findNGramNonWeighted(int n, String text1, String text2) throws Exception {
        int maxIndex;
        int nValue = 0;
        for (int i = 0; i < text1.length(); i++)
        {
            if (text2.contains(String.valueOf(text1.charAt(i))))
                nValue++;
        }
        int weighted = nValue;

        for (int length = 2; length <= n && nValue >= 2; length++)
        {
            int matchCount = 0;
            maxIndex = text1.length() - length;
            for (int i = 0; i <= maxIndex; i++)
            {
                if (text2.contains(StringSupport.subString(text1,i, length)))
                    matchCount++;
            }
            nValue = matchCount;
            weighted += nValue;
        }
        return weighted;
    }

    /// <summary>
    /// Find whether the given flag is set
    /// </summary>
    /// <param name="option">option associated with the flag</param>
    /// <param name="flag">flag to find</param>
    /// <returns>true or false</returns>
    private boolean hasFlag(NGramOption option, NGramOption flag) throws Exception {

        if ((option.getEnumValue() & flag.getEnumValue()) == flag.getEnumValue())
        {
            return true;
        }

        return false;
    }

    /// <summary>
    /// Check double characters in a word
    /// </summary>
    /// <param name="suggestions">java collection for holding suggestions and passing through methods</param>
    /// <param name="word">Word for which double character to be found</param>
    private void checkDoubleCharacters(ListSupport<String> suggestions, String word) throws Exception {
        if (word.length() < 5)
            return;
        int counter = -1;
        int state = 0;

        StringBuilder stringBuilder = new StringBuilder(word.length());
        for (int i = 2; i < word.length(); i++)
        {

            if (word.charAt(i) == word.charAt(i - 2))
            {
                if (++state == 3 || (state == 2 && i >= 4))
                {
                    stringBuilder.delete(0, stringBuilder.length());
                    stringBuilder.append(word, 0, i - 1);
                    stringBuilder.append(word, i + 1, word.length());
                    RefSupport<Integer> counterRef =new RefSupport<Integer>(counter);
                    testSuggestions(suggestions, stringBuilder.toString(), counterRef);
                    counter=counterRef.getValue();
                    state = 0;
                }
            }
            else
                state = 0;
        }
    }

    /// <summary>
    /// check bad characters in a word
    /// </summary>
    /// <param name="suggestions">java collection for holding suggestions and passing through methods</param>
    /// <param name="word">Word for which bad character to be found</param>
    private void checkBadCharacter(ListSupport<String> suggestions, String word) throws Exception {
        int iterationCount = 200;
        String tryString = currentSpellDictionary.getFlag().getRuleTypes().get("TRY");

        if (StringSupport.isNullOrEmpty(tryString))
            return;
        StringBuilder nominee = new StringBuilder(word);


        for (int j = 0; j < tryString.length(); j++)
        {

            for (int i = nominee.length() - 1; i >= 0; i--)
            {
                char tempChar = nominee.charAt(i);
                if (tryString.charAt(j) != tempChar)
                {
                    nominee.setCharAt(i, tryString.charAt(j));
                    RefSupport<Integer> iterationCountRef=new RefSupport<Integer>(iterationCount);
                    testSuggestions(suggestions, nominee.toString(), iterationCountRef);
                    iterationCount=iterationCountRef.getValue();
                    nominee.setCharAt(i, tempChar);
                    if (iterationCount == 0)
                        return;
                }
            }
        }
    }

    /// <summary>
    /// Move characters to swap two letters in a word
    /// </summary>
    /// <param name="suggestions">java collection for holding suggestions and passing through methods</param>
    /// <param name="word">Word for finding letters for swapping</param>
    private void checkMoveCharacter(ListSupport<String> suggestions, String word) throws Exception {
        //Moves characters to find out whether a word can be suggested by swapping characters

        if (word.length() < 2)
            return;
        int counter = -1;
        StringBuilder nominee = new StringBuilder(word.length());
        for (int i = 0; i < word.length(); i++)
        {
            nominee.delete(0, nominee.length());
            nominee.append(word);
            int maxValue = Math.min(4 + i + 1, nominee.length());
            for (int j = i + 1; j < maxValue; j++)
            {
                swapString(nominee, j, j - 1);
                if (j - i >= 2)
                {
                    RefSupport<Integer> counterRef =new RefSupport<Integer>(counter);
                    testSuggestions(suggestions, nominee.toString(), counterRef);
                    counter=counterRef.getValue();
                }
            }
        }

        for (int i = word.length() - 1; i >= 0; i--)
        {
            nominee.delete(0, nominee.length());
            nominee.append(word);
            int minValue = Math.max(i - 4, 0);
            for (int j = i - 1; j >= minValue; j--)
            {
                swapString(nominee, j, j + 1);
                if (i - j >= 2)
                {
                    RefSupport<Integer> counterRef =new RefSupport<Integer>(counter);
                    testSuggestions(suggestions, nominee.toString(), counterRef);
                    counter=counterRef.getValue();
                }
            }
        }
    }

    /// <summary>
    /// Swaps the sub string character with given index values
    /// </summary>
    /// <param name="stringBuilder">String to swap the character</param>
    /// <param name="index1">Index of swapping character</param>
    /// <param name="index2">Index of swapping character</param>
    private void swapString(StringBuilder stringBuilder, int index1, int index2) throws Exception {
        char temp = stringBuilder.charAt(index1);
        stringBuilder.setCharAt(index1, stringBuilder.charAt(index2));
        stringBuilder.setCharAt(index2, temp);
    }

    /// <summary>
    /// check for suggestions by adding single character at the word
    /// </summary>
    /// <param name="suggestions">java collection for holding suggestions and passing through methods</param>
    /// <param name="word">Word for finding suggestions</param>
    private void checkForgotCharacter(ListSupport<String> suggestions, String word) throws Exception {
        int iterationCount = 200;

        String tryString = currentSpellDictionary.getFlag().getRuleTypes().get("TRY");

        if (StringSupport.isNullOrEmpty(tryString))
            return;

        StringBuilderSupport stringBuilder = new StringBuilderSupport(word, word.length() + 1);
        for (char character : tryString.toCharArray()) {
            for (int index = stringBuilder.getLength(); index >= 0; index--) {

                String nominee;
                if (index == 0) {
                    nominee = character + stringBuilder.toString();
                } else if (index == stringBuilder.getLength()) {
                    nominee = stringBuilder.toString() + character;
                } else {
                    nominee = stringBuilder.toString(0, index) + character + stringBuilder.toString(index, stringBuilder.getLength() - index);
                }
                RefSupport<Integer>  iterationCountRef=new RefSupport<Integer>(iterationCount);
                testSuggestions(suggestions, nominee, iterationCountRef);
                iterationCount = iterationCountRef.getValue();
                if (iterationCount == 0)
                    return;
            }
        }
    }

    /// <summary>
    /// Remove an extra character from word to create suggestion
    /// </summary>
    /// <param name="suggestions">java collection for holding suggestions and passing through methods</param>
    /// <param name="word">Word for which suggestion to be found</param>
    private void checkExtraCharacter(ListSupport<String> suggestions, String word) throws Exception {
        //Remove single character at index from word
        int counter  = -1;
        if (word.length() < 2)
            return;

        for (int index = word.length() - 1; index >= 0; index--) {
            String nominee;
            int lastIndex = word.length() - 1;
            if (index == 0) {
                nominee = word.substring(1);
            } else if (index == lastIndex) {
                nominee = StringSupport.subString(word,0, lastIndex);
            } else {

                StringBuilderSupport stringBuilder = new StringBuilderSupport(lastIndex);
                stringBuilder.append(word, 0, index);
                stringBuilder.append(word, index + 1, lastIndex - index);
                nominee = stringBuilder.toString();
            }

            RefSupport<Integer> counterRef =new RefSupport<Integer>(counter);
            testSuggestions(suggestions, nominee, counterRef);
            counter=counterRef.getValue();

        }
    }

    /// <summary>
    /// Finds Bad words available in a word and create suggestion
    /// </summary>
    /// <param name="suggestions">java collection for holding suggestions and passing through methods</param>
    /// <param name="word">Word for which suggestion to be found</param>
    private void checkBadCharacterKey(ListSupport<String> suggestions, String word) throws Exception {
        int counter = -1;
        StringBuilder nominee = new StringBuilder(word);
        String keyString = currentSpellDictionary.getFlag().getRuleTypes().get("KEY");

        for (int i = 0; i < nominee.length(); i++)
        {

            char tempChar = nominee.charAt(i);
            nominee.setCharAt(i, Character.toUpperCase(tempChar));
            if (tempChar != nominee.charAt(i))
            {
                RefSupport<Integer> counterRef =new RefSupport<Integer>(counter);
                testSuggestions(suggestions, nominee.toString(), counterRef);
                counter=counterRef.getValue();
                nominee.setCharAt(i, tempChar);
            }

            for (int charIndex = keyString.indexOf(tempChar); charIndex >= 0; charIndex = keyString.indexOf(tempChar, charIndex + 1))
            {
                int target = charIndex - 1;
                if (target >= 0 && keyString.charAt(target) != '|')
                {
                    nominee.setCharAt(i, keyString.charAt(target));
                    RefSupport<Integer> counterRef =new RefSupport<Integer>(counter);
                    testSuggestions(suggestions, nominee.toString(), counterRef);
                    counter=counterRef.getValue();
                }

                target = charIndex + 1;
                if (target < keyString.length() && keyString.charAt(target) != '|')
                {
                    nominee.setCharAt(i, keyString.charAt(target));
                    RefSupport<Integer> counterRef =new RefSupport<Integer>(counter);
                    testSuggestions(suggestions, nominee.toString(),counterRef);
                    counter=counterRef.getValue();
                }
            }
            nominee.setCharAt(i, tempChar);
        }
    }

    /// <summary>
    /// Swaps multiple characters available in a word to find suggestion
    /// </summary>
    /// <param name="suggestions">java collection for holding suggestions and passing through methods</param>
    /// <param name="word">Word for which long suggestion to find</param>
    private void checkLongSwapCharacter(ListSupport<String> suggestions, String word) throws Exception {
        int maximumSwap = 4;
        int counter = -1;

        StringBuilder nominee = new StringBuilder(word.length());
        nominee.append(word);
        for (int i = 0; i < nominee.length(); i++)
        {
            char previous = nominee.charAt(i);
            int max_j = Math.min(nominee.length(), i + maximumSwap + 1);
            int low = i - 1, high = i + 1;
            for (int j = Math.max(0, i - maximumSwap); j < max_j; j++)
            {
                if (j < low || j > high)
                {
                    char previous_j = nominee.charAt(j);
                    nominee.setCharAt(j, previous);
                    nominee.setCharAt(i, previous_j);

                    RefSupport<Integer> counterRef =new RefSupport<Integer>(counter);
                    testSuggestions(suggestions, nominee.toString(), counterRef);
                    counter=counterRef.getValue();

                    nominee.setCharAt(j, previous_j);
                    nominee.setCharAt(i, previous);
                }
            }
        }
    }

    /// <summary>
    /// Find suggestion for mapped characters
    /// </summary>
    /// <param name="suggestions">java collection for holding suggestions and passing through methods</param>
    /// <param name="word">Word for which mapped characters suggestion to be found</param>
    private void checkMapCharacters(ListSupport<String> suggestions, String word) throws Exception {
        if (word.length() < 2)
            return;

        if (currentSpellDictionary.mapCharacter == null)
            return;

        String nominee = "";
        int counter =100;
        RefSupport<String> nomineeRef =new RefSupport<String>(nominee);
        RefSupport<Integer> counterRef =new RefSupport<Integer>(counter);
        checkMapping(word, nomineeRef, 0, suggestions, counterRef);
        nominee=nomineeRef.getValue();
        counter=counterRef.getValue();
    }

    /// <summary>
    /// Find word suggestion from mapped characters
    /// </summary>
    /// <param name="word">word to which suggestion has to be found</param>
    /// <param name="nominee">suggested word built so far</param>
    /// <param name="index">Starting point of creating character array</param>
    /// <param name="suggestions">java collection for holding suggestions and passing through methods</param>
    private void checkMapping(String word, RefSupport<String> nominee, int index, ListSupport<String> suggestions, RefSupport<Integer> iterationCount) throws Exception {
        if (index >= word.length())
        {
            if (!(suggestions.contains(nominee.getValue())) && checkSuggWord(nominee.getValue(), iterationCount))
                suggestions.add(nominee.getValue());
            return;
        }

        boolean isMapped = false;
        for (ListSupport<String> mapEntry : currentSpellDictionary.mapCharacter)
        {
            for (String mapEntryValue : mapEntry)
            {
                if (StringSupport.startsWith(word.substring(index), mapEntryValue))
                {
                    isMapped = true;
                    String candidatePrefix = nominee.getValue();
                    for (String nextMapEntryValue : mapEntry)
                    {
                        nominee.setValue(StringSupport.concat(new Object[] { candidatePrefix, nextMapEntryValue }));
                        checkMapping(word, nominee, index + mapEntryValue.length(), suggestions, iterationCount);

                        if (iterationCount.getValue() == 0)
                            return;
                    }
                }
            }
        }
        if (!isMapped)
        {
            nominee.setValue(StringSupport.concat(new Object[] { nominee.getValue(), word.charAt(index) }));
            checkMapping(word, nominee, index + 1, suggestions, iterationCount);
        }
    }

    /// <summary>
    /// Swap characters in a word adjacently from a word to find suggestion
    /// </summary>
    /// <param name="suggestions">java collection for holding suggestions and passing through methods</param>
    /// <param name="word">Word for which suggestion to be found</param>
    private void checkSwapCharacter(ListSupport<String> suggestions, String word) throws Exception {
        int counter = -1;
        if (word.length() < 2)
            return;
        StringBuilder nominee = new StringBuilder(word.length());
        nominee.append(word);
        int lastIndex = nominee.length() - 1;
        for (int i = 0; i < lastIndex; i++)
        {
            int nexti = i + 1;
            char c = nominee.charAt(i);
            nominee.setCharAt(i, nominee.charAt(nexti));
            nominee.setCharAt(nexti, c);

            RefSupport<Integer> counterRef =new RefSupport<Integer>(counter);
            testSuggestions(suggestions, nominee.toString(), counterRef);
            counter=counterRef.getValue();

            nominee.setCharAt(nexti, nominee.charAt(i));
            nominee.setCharAt(i, c);
        }

        if (nominee.length() == 4 || nominee.length() == 5)
        {
            nominee.setCharAt(0, word.charAt(1));
            nominee.setCharAt(1, word.charAt(0));
            nominee.setCharAt(2, word.charAt(2));
            nominee.setCharAt(nominee.length() - 2, word.charAt(nominee.length() - 1));
            nominee.setCharAt(nominee.length() - 1, word.charAt(nominee.length() - 2));

            RefSupport<Integer> counterRef =new RefSupport<Integer>(counter);
            testSuggestions(suggestions, nominee.toString(), counterRef);
            counter=counterRef.getValue();

            if (nominee.length() == 5)
            {
                nominee.setCharAt(0, word.charAt(0));
                nominee.setCharAt(1, word.charAt(2));
                nominee.setCharAt(2, word.charAt(1));

                counterRef=new RefSupport<Integer>(counter);
                testSuggestions(suggestions, nominee.toString(), counterRef);
                counter=counterRef.getValue();
            }
        }
    }

    /// <summary>
    /// Replaces characters in a word to find suggestion for a mispelled word
    /// </summary>
    /// <param name="suggestions">java Collection to hold suggestion</param>
    /// <param name="word">Word for which suggestion to be find</param>
    private void checkReplacement(ListSupport<String> suggestions, String word) throws Exception {

        int counter =-1;
        if (word.length() < 2 || currentSpellDictionary.replacementTable == null)
            return;

        //Checks to see if the word contains any pattern listed in the replacement table
        //and if so, correct the error by substituting the pattern
        for (int i = 0; i < currentSpellDictionary.replacementTable.getCount(); i++)
        {
            //For each item in the replacement collection
            ListSupport<String> replacement = currentSpellDictionary.replacementTable.get(i);

            //if the current item has replacements
            if (!(StringSupport.isNullOrEmpty(replacement.get(0))))
            {
                //Gets the position of the replacement pattern in the word
                for (int index = word.indexOf(replacement.get(0)); index >= 0; index = word.indexOf(replacement.get(0), index + 1))
                {
                    if (!(StringSupport.isNullOrEmpty(replacement.get(1))))
                    {
                        int repIndex = index + replacement.get(0).length();
                        int repCount = (word.length() - repIndex);
                        StringBuilderSupport stringBuilder = new StringBuilderSupport(index + replacement.get(1).length() + repCount);
                        stringBuilder.append(word, 0, index);
                        stringBuilder.append(replacement.get(1));
                        stringBuilder.append(word, repIndex, repCount);

                        RefSupport<Integer> counterRef =new RefSupport<Integer>(counter);
                        testSuggestions(suggestions, stringBuilder.toString(), counterRef);
                        counter=counterRef.getValue();
                    }
                }
            }
        }
    }

    /// <summary>
    /// Find suggestions for mispelled word
    /// </summary>
    /// <param name="suggestions">java Collection to hold suggestion</param>
    /// <param name="nominee">suggested word</param>
    /// <param name="counter">Helper param to limit the number of checked words</param>
    private void testSuggestions(ListSupport<String> suggestions, String nominee, RefSupport<Integer> counter) throws Exception {
        if (!(suggestions.contains(nominee)) && checkSuggWord(nominee, counter))
            suggestions.add(nominee);
    }

    /// <summary>
    /// Find spell exists in Dictionary
    /// </summary>
    /// <param name="word">word for which spell error has to be found</param>
    /// <param name="counter">Helper param to limit the number of checked words</param>
    /// <returns>Returns true if the word is valid to be suggested, otherwise false</returns>
    private boolean checkSuggWord(String word, RefSupport<Integer> counter) throws Exception {
        if (counter.getValue() != -1)
        {
            if (counter.getValue() == 0)
                return false;
            counter.setValue(counter.getValue() - 1, ReturnPreOrPostValue.PRE);
        }

        ListSupport<ListSupport<String>> rootWordDetails = findRuleFromDictionary(word);

        ListSupport<String> rootWordDetail;
        DictionarySupport<String, ListSupport<String>> wordDetails;
        if (rootWordDetails.getCount() != 0)
        {

            rootWordDetail = rootWordDetails.get(0);

            if ((currentSpellDictionary.getFlag().getRuleTypes().containsKey("FORBIDDENWORD")
                    && rootWordDetail.contains(currentSpellDictionary.getFlag().getRuleTypes().get("FORBIDDENWORD")))
                    || (currentSpellDictionary.getFlag().getRuleTypes().containsKey("NOSUGGEST")
                    && rootWordDetail.contains(currentSpellDictionary.getFlag().getRuleTypes().get("NOSUGGEST")))
                    || (currentSpellDictionary.getFlag().getRuleTypes().containsKey("SUBSTANDARD")
                    && rootWordDetail.contains(currentSpellDictionary.getFlag().getRuleTypes().get("SUBSTANDARD"))))
                return false;
            else
            {
                int index = 0;
                while (rootWordDetail != null && ((currentSpellDictionary.getFlag().getRuleTypes().containsKey("NEEDAFFIX")
                        && rootWordDetail.contains(currentSpellDictionary.getFlag().getRuleTypes().get("NEEDAFFIX")))
                        || (currentSpellDictionary.getFlag().getRuleTypes().containsKey("ONLYINCOMPOUND")
                        && rootWordDetail.contains(currentSpellDictionary.getFlag().getRuleTypes().get("ONLYINCOMPOUND")))))
                {
                    index++;
                    rootWordDetail = (index < rootWordDetails.getCount()) ? rootWordDetails.get(index) : null;
                }
            }
            if (rootWordDetail == null)
                wordDetails = null;
            else
            {
                wordDetails = new DictionarySupport<String, ListSupport<String>>(String.class, ListSupport.class);
                wordDetails.add(word, rootWordDetail);
            }
        }
        else
        {
            wordDetails = testPrefix(word);
        }
        if (wordDetails == null)
            wordDetails = testSuffix(word, null, null, false);

        if (wordDetails != null)
        {
            ListSupport<String> ruleCode = (ListSupport) IEnumerableSupport.elementAt(ListSupport.toListSupport(wordDetails.getValues()), 0);
            if ((currentSpellDictionary.getFlag().getRuleTypes().containsKey("FORBIDDENWORD") && ruleCode.contains(currentSpellDictionary.getFlag().getRuleTypes().get("FORBIDDENWORD"))) || (currentSpellDictionary.getFlag().getRuleTypes().containsKey("NOSUGGEST") && ruleCode.contains(currentSpellDictionary.getFlag().getRuleTypes().get("NOSUGGEST"))) || (currentSpellDictionary.getFlag().getRuleTypes().containsKey("ONLYINCOMPOUND") && ruleCode.contains(currentSpellDictionary.getFlag().getRuleTypes().get("ONLYINCOMPOUND"))))
                return false;
            else if (currentSpellDictionary.getFlag().getRuleTypes().containsKey("COMPOUNDFLAG") && ruleCode.contains(currentSpellDictionary.getFlag().getRuleTypes().get("COMPOUNDFLAG")))
                return true;

            return true;
        }
        return false;
    }

    /// <summary>
    /// Finds whether the string contains any digit
    /// </summary>
    /// <param name="text">string for finding the values</param>
    /// <returns>return true if the string contains digits, otherwise false</returns>
    private boolean checkForNumerics(String text) throws Exception {
        Pattern numeric = Pattern.compile(MatchSupport.trimPattern("^[0-9]+$"));
        if (MatchSupport.mk(numeric, text).getSuccess())
            return true;

        for (char ch : text.toCharArray()) {
            if (Character.isDigit(ch))
                return true;
        }

        return false;
    }

    /// <summary>
    /// Format the word to remove the symbols from start and from end of the word
    /// </summary>
    /// <param name="text">text which has to be formatted</param>
    /// <returns>Returns the formatted text</returns>
    private String formatText(String text) throws Exception {
        if (!StringSupport.isNullOrEmpty(text)) {
            text = Pattern.compile(MatchSupport.trimPattern("^[\\s]*")).matcher(text).replaceAll("");
            text = Pattern.compile(MatchSupport.trimPattern("[\\s]*$")).matcher(text).replaceAll("");
            text = Pattern.compile(MatchSupport.trimPattern("^[#@!~$%^&*()\\-_+.={}[\\]:;,<>?'\"\u201c\u201d\\/0123456789]+")).matcher(text).replaceAll("");
            text = Pattern.compile(MatchSupport.trimPattern("[#@!~$%^&*()\\-_+.={}[\\]:;,<>?'\"\u201c\u201d\\/0123456789]+$")).matcher(text).replaceAll("");
            return text;
        }
        return "";
    }


    /// <summary>
    /// Removes symbols from the word
    /// </summary>
    /// <param name="text">word for removing symbols</param>
    /// <returns>word without symbols</returns>
    private String replaceSymbols(String text) throws Exception {
        text = StringSupport.trim(text);
        if (!StringSupport.isNullOrEmpty(text)){
            text = Pattern.compile(MatchSupport.trimPattern("^[#@!~$%^&*()\\-_+.={}[\\]:;,<>?'\"\u201c\u201d\\/]+")).matcher(text).replaceAll("");
            text = Pattern.compile(MatchSupport.trimPattern("[#@!~$%^&*()\\-_+.={}[\\]:;,<>?'\"\u201c\u201d\\/]+$")).matcher(text).replaceAll("");
            return text;
        }

        return "";
    }

    /// <summary>
    /// Add new word in the dicPath and also adds RuleCode for the new word
    /// </summary>
    /// <param name="dicPath">Path where the word has to be added</param>
    /// <param name="affPath">affix path is for adding rule for the new word</param>
    /// <param name="rootWord">word which has to be added with rule code</param>
    /// <param name="possibleWords">words used for creating rule</param>
    public void addNewWord(String dicPath, String affPath, String rootWord, String[] possibleWords) throws Exception {
        if (!Files.exists(Paths.get(dicPath))){
            return;
        }

        if (possibleWords == null || !(Files.exists(Paths.get(affPath)))) {
            try (BufferedWriter writer = new BufferedWriter(new FileWriter(dicPath, true))) {
                writer.append(rootWord);
                writer.newLine();
            }
        } else{
            SpellCheckDictionary spellCheckDictionary;
            DictionaryData dictionaryData = new DictionaryData();
            dictionaryData.setDictionaryPath(dicPath);
            dictionaryData.setAffixPath(affPath);
            spellCheckDictionary = new SpellCheckDictionary(dictionaryData);

            StringBuilder builder = new StringBuilder();
            for (String word : possibleWords) {
                String ruleCode = constructRule(rootWord, word, spellCheckDictionary);
                if (ruleCode != null && (builder.length() == 0 || !builder.toString().contains(ruleCode))){
                    builder.append(ruleCode);
                }
            }

            try (BufferedWriter writer = new BufferedWriter(new FileWriter(dicPath, true))) {
                String newWord = rootWord;
                if (!(StringSupport.isNullOrEmpty(builder.toString()))){
                    newWord = rootWord + "/" + builder.toString();
                }
                writer.append(newWord);
                writer.newLine();
            }
        }

        synchronized (getDictionaryLock){
            //remove the dictionary from cache since the file has been modified
            SpellCheckDictionary spellCheckDictionary =  getDictionary(dicPath);
            if (spellCheckDictionary != null){
                spellDictionaryColl.remove(spellCheckDictionary);
            }
        }
    }

    /// <summary>
    /// Construct rule for given word to create a rule for the rootword
    /// </summary>
    /// <param name="rootWord">word for which rule has to be construct</param>
    /// <param name="word">word required to construct rule</param>
    /// <param name="spellCheckDictionary">current dictionary</param>
    /// <returns>rule code for the word</returns>
    private String constructRule(String rootWord, String word, SpellCheckDictionary spellCheckDictionary) throws Exception {

        String affixFlag = testPrefix(rootWord, word, spellCheckDictionary);
        if (affixFlag == null){
            affixFlag = testSuffix(rootWord, word, null, null, false, spellCheckDictionary);
        }
        return affixFlag;
    }

    /// <summary>
    /// find prefix and its root word and creates rule code
    /// </summary>
    /// <param name="rootWord">word for construction rule</param>
    /// <param name="word">word required to construct rule</param>
    /// <param name="spellCheckDictionary">current dictionary</param>
    /// <returns>rule code for the word</returns>
    private String testPrefix(String rootWord, String word, SpellCheckDictionary spellCheckDictionary) throws Exception {
        ListSupport<DictionarySupport<String, Entry>> results = new ListSupport<DictionarySupport<String, Entry>>(DictionarySupport.class);
        DictionarySupport<String, Rule> prefixIndexedGroups = new DictionarySupport<String, Rule>(String.class, Rule.class);
        OutSupport<DictionarySupport<String, Rule>> prefixIndexedGroupsOut = new OutSupport<DictionarySupport<String, Rule>>(DictionarySupport.class);
        if (spellCheckDictionary.prefixIndexedByKey != null && spellCheckDictionary.prefixIndexedByKey.tryGetValue(word.charAt(0), prefixIndexedGroupsOut) )
        {
            prefixIndexedGroups = prefixIndexedGroupsOut.getValue();
            for (Map.Entry<String, Rule> group : prefixIndexedGroups)
            {
                for (Entry entry : group.getValue().getEntries())
                {
                    if (checkSubset(entry.getAdd(), word))
                        results.add(new DictionarySupport<String, Entry>(String.class, Entry.class)
                    {{
                        add(group.getKey(), entry);
                    }});
                }
            }
        }
        else
        {
            if (prefixIndexedGroupsOut.isValueUpdated())
                prefixIndexedGroups = prefixIndexedGroupsOut.getValue();
        }

        for (DictionarySupport<String, Entry> result :results)
        {
            String prefixFlag = (String) IEnumerableSupport.elementAt(ListSupport.toListSupport(result.getKeys()), 0);
            Entry entry = (Entry) IEnumerableSupport.elementAt(ListSupport.toListSupport(result.getValues()), 0);
            if (spellCheckDictionary.getFlag().getRuleTypes().containsKey("ONLYINCOMPOUND")
                    && spellCheckDictionary.getFlag().getRuleTypes().containsKey("COMPOUNDPERMITFLAG"))
            {
                String onlyCompound = spellCheckDictionary.getFlag().getRuleTypes().get("ONLYINCOMPOUND");
                String permitFlag =spellCheckDictionary.getFlag().getRuleTypes().get("COMPOUNDPERMITFLAG");
                if (entry.getContinuousClass() != null)
                {
                    if (entry.getContinuousClass().contains(onlyCompound) || !(entry.getContinuousClass().contains(permitFlag)))
                        continue;
                }
            }
            String affixFlag = testWordPrefix(rootWord, prefixFlag, entry, word, spellCheckDictionary);
            if (affixFlag != null)
                return affixFlag;
        }
        return null;
    }

    /// <summary>
    /// Find prefix for a word and creates rule code
    /// </summary>
    /// <param name="rootWord">word for construction rule</param>
    /// <param name="prefixFlag">prefix flag</param>
    /// <param name="entry">prefix entry</param>
    /// <param name="word">word required to construct rule</param>
    /// <param name="spellCheckDictionary">current dictionary</param>
    /// <returns>rule code for the word</returns>
    private String testWordPrefix(String rootWord, String prefixFlag, Entry entry, String word, SpellCheckDictionary spellCheckDictionary) throws Exception {
        int tempLength = word.length() - entry.getAdd().length();
        if (tempLength > 0)
        {
            String remove = entry.getRemove() == null ? "" : entry.getRemove().toString();
            String text = word.substring(entry.getAdd().length());

            String tempWord;
            if (StringSupport.isNullOrEmpty(remove)){
                tempWord = text;
            } else if (StringSupport.isNullOrEmpty(text)){
                tempWord = remove;
            } else{
                tempWord = StringSupport.concat(new Object[]{remove, text});
            }

            {
                if (checkCondition(entry.getMatch(), tempWord))
                {
                    if (ObjectSupport.equals(tempWord, rootWord) && (entry.getContinuousClass() == null ||
                            (entry.getContinuousClass() != null
                                    && spellCheckDictionary.getFlag().getRuleTypes().containsKey("NEEDAFFIX")
                                    && !entry.getContinuousClass().contains(spellCheckDictionary.getFlag().getRuleTypes().get("NEEDAFFIX")))))
                        return prefixFlag;

                    String affixFlag = testSuffix(rootWord, tempWord, prefixFlag, entry, true, spellCheckDictionary);
                    if (affixFlag != null)
                        return affixFlag;
                }

            }
        }
        return null;
    }

    /// <summary>
    /// Finds suffix and its root word
    /// </summary>
    /// <param name="rootWord">word for creating rule code</param>
    /// <param name="word">word required to construct rule</param>
    /// <param name="prefixFlag">prefix identifier</param>
    /// <param name="prefixEntry">prefix entry</param>
    /// <param name="isCrossProduct">prefix entry is cross producted or not</param>
    /// <param name="spellCheckDictionary">current dictionary</param>
    /// <returns>rule code for the root word</returns>
    private String testSuffix(String rootWord, String word, String prefixFlag, Entry prefixEntry, boolean isCrossProduct, SpellCheckDictionary spellCheckDictionary) throws Exception {
        boolean prefixNotNeedAffix = false;
        String checkCompoundFlag = "";

        if (spellCheckDictionary.getFlag().getRuleTypes().containsKey("ONLYINCOMPOUND"))
            checkCompoundFlag = spellCheckDictionary.getFlag().getRuleTypes().get("ONLYINCOMPOUND");

        if (prefixEntry != null && prefixEntry.getContinuousClass() != null && spellCheckDictionary.getFlag().getRuleTypes().containsKey("NEEDAFFIX"))
        {
            String needAffix = spellCheckDictionary.getFlag().getRuleTypes().get("NEEDAFFIX");
            prefixNotNeedAffix = !prefixEntry.getContinuousClass().contains(needAffix);
        }
        else if(prefixEntry != null && prefixEntry.getContinuousClass() == null)
        {
            prefixNotNeedAffix = true;
        }

        ListSupport<DictionarySupport<String, Entry>> results = new ListSupport<DictionarySupport<String, Entry>>(DictionarySupport.class);

        DictionarySupport<String, Rule> suffixIndexedGroups = new DictionarySupport<String, Rule>(String.class, Rule.class);
        OutSupport<DictionarySupport<String, Rule>> suffixIndexedGroupsOut = new OutSupport<DictionarySupport<String, Rule>>(DictionarySupport.class);
        if (spellCheckDictionary.suffixIndexedByKey != null && spellCheckDictionary.suffixIndexedByKey.tryGetValue(word.charAt(word.length() - 1), suffixIndexedGroupsOut))
        {
            suffixIndexedGroups = suffixIndexedGroupsOut.getValue();
            for (Map.Entry<String, Rule> group :suffixIndexedGroups)
            {
                for (Entry entry : group.getValue().getEntries())
                {
                    if (checkReverseSubset(SpellCheckDictionary.reversed(entry.getAdd()), word))
                        results.add(new DictionarySupport<String, Entry>(String.class, Entry.class)
                    {{
                        add(group.getKey(), entry);
                    }});
                }
            }
        }
        else
        {
            if (suffixIndexedGroupsOut.isValueUpdated())
                suffixIndexedGroups = suffixIndexedGroupsOut.getValue();
        }

        for (DictionarySupport<String, Entry> suffixMatch : results)
        {
            String suffixFlag = (String) IEnumerableSupport.elementAt(ListSupport.toListSupport(suffixMatch.getKeys()), 0);
            Entry suffixEntry = (Entry) IEnumerableSupport.elementAt(ListSupport.toListSupport(suffixMatch.getValues()), 0);

            if ((!isCrossProduct && prefixEntry == null) || prefixNotNeedAffix
                    || (suffixEntry.getContinuousClass() != null && spellCheckDictionary.getFlag().getRuleTypes().containsKey("NEEDAFFIX")
                    && !suffixEntry.getContinuousClass().contains(spellCheckDictionary.getFlag().getRuleTypes().get("NEEDAFFIX"))))
            {
                String affixFlag = testWordSuffix(rootWord, suffixFlag, suffixEntry, word, prefixFlag, prefixEntry, checkCompoundFlag, isCrossProduct, spellCheckDictionary);
                if (affixFlag != null)
                    return affixFlag;
            }
        }
        return null;
    }

    /// <summary>
    /// Find suffix for word
    /// </summary>
    /// <param name="rootWord">word for creating rule</param>
    /// <param name="affixKey">The key of the suffix</param>
    /// <param name="entry">Suffix entry of the suffix</param>
    /// <param name="word">Word for finding suffix</param>
    /// <param name="prefixFlag">Prefix flag</param>
    /// <param name="prefixEntry">Prefix entry</param>
    /// <param name="checkCompoundFlag">identifier for affixes that can only be used in compound words</param>
    /// <param name="isCrossProduct">Suffix is a crossproductivity suffix</param>
    /// <param name="spellCheckDictionary">current dictionary</param>
    /// <returns>rule code for the word</returns>
    private String testWordSuffix(String rootWord, String affixKey, Entry entry, String word, String prefixFlag, Entry prefixEntry, String checkCompoundFlag, boolean isCrossProduct, SpellCheckDictionary spellCheckDictionary) throws Exception {
        int tmpl = word.length() - entry.getAdd().length();
        Pattern match = (entry.getMatch() == null) ? Pattern.compile(MatchSupport.trimPattern("")) : entry.getMatch();

        if (tmpl > 0)
        {
            Pattern regexRemove = (entry.getRemove() == null) ? Pattern.compile(MatchSupport.trimPattern("")) : entry.getRemove();
            String tmpstring = String.valueOf(StringSupport.subString(word,0, tmpl)).concat(String.valueOf(StringSupport.replace(regexRemove.toString(), "$", "")));
            if (MatchSupport.mk(match, tmpstring).getSuccess())
            {
                if (ObjectSupport.equals(tmpstring, rootWord) || (prefixEntry != null && prefixEntry.getContinuousClass() != null && prefixEntry.getContinuousClass().contains(affixKey)))
                    if (!isCrossProduct || prefixEntry != null && (entry.getContinuousClass() != null && entry.getContinuousClass().contains(prefixFlag)))
                        return affixKey;
            }
        }
        return null;
    }


}
