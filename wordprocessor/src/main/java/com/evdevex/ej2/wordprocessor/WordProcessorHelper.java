/*
 * Holds an in-memory word-processing document model and converts it to and from SFDT JSON. The
 * model covers sections, list definitions, default formats, styles, comments, revisions,
 * footnotes, endnotes, themes, custom XML, images and protection settings. The String-returning
 * load and loadString overloads each pass a WordDocument, stream, string or file name to
 * DocxImporting, set the optimize flag on the returned helper, and serialize it with
 * convertToSfdt. convertToSfdt uses a Gson builder configured with one serializer per model type.
 * save goes the other way: DocxExporting turns SFDT text into a WordDocument, which can then be
 * written into an in-memory stream. The static fields isPasteSfdt, keyIndex and
 * MetafileImageParsed are shared by every instance.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evdevex.docio.CompatibilityMode;
import com.evdevex.docio.WordDocument;
import com.evdevex.javahelper.system.ArgumentNullException;
import com.evdevex.javahelper.system.NullableSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public class WordProcessorHelper {
    /**
     * Starts with no value, so an unset flag can be told apart from false; getFormFieldShading
     * casts whatever value is held to a primitive boolean.
     */
    protected NullableSupport<Boolean> formFieldShading = NullableSupport.<Boolean>valueOf(Boolean.class, null); //Form Field shading.
    /**
     * Starts empty like formFieldShading; it is filled through setLastParagraphMarkCopied and read
     * back by casting to boolean.
     */
    protected NullableSupport<Boolean> lastParagraphMarkCopied = NullableSupport.<Boolean>valueOf(Boolean.class,null);
    /**
     * Compatibility mode
     */
    private CompatibilityMode compatibilityMode = CompatibilityMode.valueOf(0);
    /**
     * The constructor replaces this with an empty ArrayList, so it is non-null unless a caller
     * passes null to setSections.
     */
    private List<WSection> sections;
    private WParagraphFormat paragraphFormat;
    private WCharacterFormat characterFormat;
    private List<WList> lists;
    private List<WAbstractList> abstractLists;
    private Background background;
    private List<WStyle> styles;
    private List<WComment> comment;
    private List<WRevision> revisions;

    /**
     * Returns the same list reference stored by setIncrementalOps or updateActions, not a copy; it
     * stays null until one of them runs, because the constructor does not set it.
     */
    List<ActionInfo> getIncrementalOps() {
        return incrementalOps;
    }

    void setIncrementalOps(List<ActionInfo> value) {
        incrementalOps = value;
    }

    /**
     * Form Field shading.
     */
    boolean getFormFieldShading() throws Exception {
        // The cast unboxes the held Boolean, so the result depends on a value having been stored
        // first through setFormFieldShading.
        return (boolean)formFieldShading.getValue();
    }

    boolean setFormFieldShading(boolean value) throws Exception {
        // Wraps the argument in a new NullableSupport before storing it, so after this call the
        // field reports that it holds a value.
        formFieldShading.setValue(NullableSupport.<Boolean>valueOf(Boolean.class, value));
        return value;
    }

    /**
     * A plain double that stays 0.0 until setDefaultTabWidth is called; the constructor does not
     * assign it.
     */
    private double defaultTabWidth;

    /**
     * DefaultTabWidth
     */
    double getDefaultTabWidth() {
        return defaultTabWidth;
    }

    void setDefaultTabWidth(double value) {
        defaultTabWidth = value;
    }

    /// <summary>
    /// Gets the document background information.
    /// </summary>
    Background getBackground() throws Exception {
        return background;
    }

    Background setBackground(Background value) throws Exception {
        background = value;
        return value;
    }
    private boolean formatting;
    /**
     * Starts as the ProtectionType for code 0 and changes only through setProtectionType.
     */
    private ProtectionType protectionType = ProtectionType.valueOf(0);

    private boolean enforcement;

    /**
     * Stays null until setHashValue is called, since neither the constructor nor any other method
     * here assigns it.
     */
    private String hashValue;

    private String saltValue;

    ProtectionType getProtectionType() throws Exception {
        return protectionType;
    }

    ProtectionType setProtectionType(ProtectionType value) throws Exception {
        protectionType = value;
        return value;
    }

    /// <summary>
    /// Gets the salt value used to create hash password. 
    /// </summary>
    String getSaltValue() throws Exception {
        return saltValue;
    }

    String setSaltValue(String value) throws Exception {
        saltValue = value;
        return value;
    }

    /**
     * The crypt settings below are kept as raw strings and are not parsed or checked here; each
     * stays null until its setter is called.
     */
    private String _cryptProviderTypeValue;

    /// <summary>
    /// Crypt provider type value
    /// </summary>
    String getCryptProviderTypeValue() throws Exception {
        return _cryptProviderTypeValue;
    }

    String setCryptProviderTypeValue(String value) throws Exception {
        _cryptProviderTypeValue = value;
        return value;
    }

    private String _cryptAlgorithmClassValue;

    /// <summary>
    /// Crypt algorithm class value
    /// </summary>
    String getCryptAlgorithmClassValue() throws Exception {
        return _cryptAlgorithmClassValue;
    }

    String setCryptAlgorithmClassValue(String value) throws Exception {
        _cryptAlgorithmClassValue = value;
        return value;
    }

    private String _cryptAlgorithmTypeValue;

    /// <summary>
    /// Crypt algorithm type value
    /// </summary>
    String getCryptAlgorithmTypeValue() throws Exception {
        return _cryptAlgorithmTypeValue;
    }

    String setCryptAlgorithmTypeValue(String value) throws Exception {
        _cryptAlgorithmTypeValue = value;
        return value;
    }

    private String _cryptAlgorithmSidValue;

    /// <summary>
    /// Crypt algorithm Sid value
    /// </summary>
    String getCryptAlgorithmSidValue() throws Exception {
        return _cryptAlgorithmSidValue;
    }

    String setCryptAlgorithmSidValue(String value) throws Exception {
        _cryptAlgorithmSidValue = value;
        return value;
    }

    /**
     * Held as text, not as a number, so no range check or conversion happens when it is stored.
     */
    private String _cryptSpinCountValue;

    /// <summary>
    /// Crypt spin count value
    /// </summary>
    String getCryptSpinCountValue() throws Exception {
        return _cryptSpinCountValue;
    }

    String setCryptSpinCountValue(String value) throws Exception {
        _cryptSpinCountValue = value;
        return value;
    }

    private boolean _dontUseHTMLParagraphAutoSpacing;

    /// <summary>
    /// Don't use HTML paragraph auto spacing
    /// </summary>
    boolean getDontUseHTMLParagraphAutoSpacing() throws Exception {
        return _dontUseHTMLParagraphAutoSpacing;
    }

    boolean setDontUseHTMLParagraphAutoSpacing(boolean value) throws Exception {
        _dontUseHTMLParagraphAutoSpacing = value;
        return value;
    }

    private boolean _allowSpaceOfSameStyleInTable;

    /// <summary>
    /// Allow space between paragraph of same style in table.
    /// </summary>
    boolean getAllowSpaceOfSameStyleInTable() throws Exception {
        return _allowSpaceOfSameStyleInTable;
    }

    boolean setAllowSpaceOfSameStyleInTable(boolean value) throws Exception {
        _allowSpaceOfSameStyleInTable = value;
        return value;
    }

    private boolean _alignTablesRowByRow;

    /// <summary>
    /// Align tables row by row
    /// </summary>
    boolean getAlignTablesRowByRow() throws Exception {
        return _alignTablesRowByRow;
    }

    boolean setAlignTablesRowByRow(boolean value) throws Exception {
        _alignTablesRowByRow = value;
        return value;
    }

    /// <summary>
    /// Gets the protected document as an encrypted text.
    /// </summary>
    String getHashValue() throws Exception {
        return hashValue;
    }

    String setHashValue(String value) throws Exception {
        hashValue = value;
        return value;
    }
    /// <summary>
    /// Gets the formatting restriction from the protected document.
    /// </summary>
    boolean getFormatting() throws Exception {
        return formatting;
    }

    boolean setFormatting(boolean value) throws Exception {
        formatting = value;
        return value;
    }

    /// <summary>
    /// Gets the value that enforces the protection.
    /// </summary>
    boolean getEnforcement() throws Exception {
        return enforcement;
    }
    boolean setEnforcement(boolean value) throws Exception {
        enforcement = value;
        return value;
    }
    /**
     * A plain boolean that defaults to false and is not set by the constructor.
     */
    private boolean _trackChanges;
    /// Gets or sets a value indicating whether [Track Changes] enabled for this.

    boolean getTrackChanges() throws Exception {
        return _trackChanges;
    }
    boolean setTrackChanges(boolean value) throws Exception {
        _trackChanges = value;
        return value;
    }

    List<WSection> getSections() throws Exception {
        return sections;
    }

    List<WSection> setSections(List<WSection> value) throws Exception {
        sections = value;
        return value;
    }

    WCharacterFormat getCharacterFormat() throws Exception {
        return characterFormat;
    }

    WCharacterFormat setCharacterFormat(WCharacterFormat value) throws Exception {
        characterFormat = value;
        return value;
    }

    WParagraphFormat getParagraphFormat() throws Exception {
        return paragraphFormat;
    }
    WParagraphFormat setParagraphFormat(WParagraphFormat value) throws Exception {
        paragraphFormat = value;
        return value;
    }
    /**
     * Both the lists and abstractLists collections start empty from the constructor; the setters
     * replace the whole reference rather than merging entries.
     */
    List<WList> getLists() throws Exception {
        return lists;
    }

    List<WList> setLists(List<WList> value) throws Exception {
        lists = value;
        return value;
    }
    List<WAbstractList> getAbstractLists() throws Exception {
        return abstractLists;
    }

    List<WAbstractList> setAbstractLists(List<WAbstractList> value) throws Exception {
        abstractLists = value;
        return value;
    }

    List<WStyle> getStyles() throws Exception {
        return styles;
    }

    List<WStyle> setStyles(List<WStyle> value) throws Exception {
        styles = value;
        return value;
    }
    List<WComment> getComment() {
        return comment;
    }

    void setComment(List<WComment> value) {
        comment = value;
    }
    /**
     * Initialised to an empty ArrayList in the constructor, so getCustomXML returns a non-null
     * list unless a caller passes null to the setter.
     */
    private List<CustomXml> customXML;
    List<CustomXml> getCustomXML() {
        return customXML;
    }
    void setCustomXML(List<CustomXml> value) {
        customXML = value;
    }
    List<WRevision> getRevisions() {
        return revisions;
    }

    void setRevisions(List<WRevision> value) {
        revisions = value;
    }
    /**
     * Static, so one value is shared by every WordProcessorHelper instance and by every thread;
     * setting it for one document affects all others until it is reset.
     */
    static boolean isPasteSfdt = false;
    static boolean getIsPasteSfdt() {
        return isPasteSfdt;
    }

    static void setIsPasteSfdt(boolean value) {
        isPasteSfdt = value;
    }

    /// <summary>
/// Checks the last paragraph to copy.
/// </summary>
    boolean getLastParagraphMarkCopied() {
        // Unboxes the stored value; it must have been set through setLastParagraphMarkCopied
        // before being read.
        return (boolean)lastParagraphMarkCopied.getValue();
    }
    boolean setLastParagraphMarkCopied(boolean value) {
        // Passes the boolean straight to setValue, whereas setFormFieldShading first wraps its
        // value in a NullableSupport.
        lastParagraphMarkCopied.setValue(value);
        return value;
    }
    private Footnote _footnotes;
    /// <summary>
    /// Gets the footnote.
    /// </summary>
    Footnote getFootnotes() throws Exception {
        return _footnotes;
    }

    Footnote setFootnotes(Footnote value) throws Exception {
        _footnotes = value;
        return value;
    }
    private Footnote _endnotes;
    /// <summary>
    /// Gets the endnote.
    /// </summary>
    Footnote getEndnotes() throws Exception {
        return _endnotes;
    }

    Footnote setEndnotes(Footnote value) throws Exception {
        _endnotes = value;
        return value;
    }

    /// <summary>
    /// Gets the compatibility mode setting.
    /// </summary>
    CompatibilityMode getCompatibilityMode() throws Exception {
        return compatibilityMode;
    }

    CompatibilityMode setCompatibilityMode(CompatibilityMode value) throws Exception {
        compatibilityMode = value;
        return value;
    }
    /**
     * Not created by the constructor, so it stays null until setFontSubstitutionTable supplies a
     * table.
     */
    private DictionarySupport<String, String> fontSubstitutionTable;

    /// <summary>
    /// Font substitution table
    /// </summary>
    DictionarySupport<String, String> getFontSubstitutionTable() throws Exception {
        return fontSubstitutionTable;
    }

    /// <summary>
    /// Font substitution table
    /// </summary>
    DictionarySupport<String, String> setFontSubstitutionTable(DictionarySupport<String, String> value) throws Exception {
        fontSubstitutionTable = value;
        return value;
    }
    private Themes themes;
    /// <summary>
    /// Gets or sets theme information.
    /// </summary>
    Themes getThemes() throws Exception {
        return themes;
    }
    /// <summary>
    /// Gets or sets theme information.
    /// </summary>
    Themes setThemes(Themes value) throws Exception {
        themes = value;
        return value;
    }
    /**
     * Maps an integer key to a list of strings; the constructor creates it empty, so getImages is
     * non-null on a new instance.
     */
    private DictionarySupport<Integer, List<String>> images;
    DictionarySupport<Integer, List<String>> getImages() throws Exception
    {
        return images;
    }
    DictionarySupport<Integer, List<String>> setImages(DictionarySupport<Integer, List<String>> value) throws Exception
    {
        images = value;
        return value;
    }

    /**
     * Shared static index into the KeyWords property-name arrays; serializers such as
     * XmlMappingSerializer read it through getKeyIndex for every property they write, so it must
     * stay within those arrays' bounds during a serialization.
     */
    static int keyIndex = 0;
    static int getKeyIndex() {
        return keyIndex;
    }
    /**
     * The Integer argument is auto-unboxed into the int field, so passing null throws
     * NullPointerException.
     */
    static void setKeyIndex(Integer value) {
        keyIndex = value;
    }

    /**
     * Package-visible field that defaults to false and is not assigned anywhere in this class.
     */
    boolean isCreatingOptimizedSfdt = false;

    // Whether the SFDT output is optimized.
    private boolean _optimizeSfdt = true;
    /**
     * Defaults to true; each load overload that takes an optimize flag overwrites it on the
     * converted model before serializing.
     */
    boolean getOptimizeSfdt() {
        return _optimizeSfdt;
    }

    void setOptimizeSfdt(boolean value) {
        _optimizeSfdt = value;
    }
    private List<ActionInfo> incrementalOps;
    /**
     * Creates empty collections and fresh default objects so the getters for sections, lists,
     * styles, comments, revisions, notes, themes, custom XML and images return non-null values.
     * The font substitution table, hash and crypt strings and incrementalOps are left null.
     */
    public WordProcessorHelper() throws Exception {
        setSections(new ArrayList<WSection>());
        setLists(new ArrayList<WList>());
        setAbstractLists(new ArrayList<WAbstractList>());
        setCharacterFormat(new WCharacterFormat());
        setParagraphFormat(new WParagraphFormat());
        setBackground(new Background());
        setStyles(new ArrayList<WStyle>());
        setComment(new ArrayList<WComment>());
        setRevisions(new ArrayList<WRevision>());
        setFootnotes(new Footnote());
        setEndnotes(new Footnote());
        setThemes(new Themes());
        setCustomXML(new ArrayList<CustomXml>());
        setImages(new DictionarySupport<Integer, List<String>>());
    }

    /// <summary>
    /// Load document instance to Json string.
    /// </summary>
    /// <param name="wordDocument"></param>
    /// <param name="optimizeSfdt"></param>
    /// <returns></returns>
    public static String load(WordDocument wordDocument, boolean optimizeSfdt) throws Exception {
        // Rejects null before any conversion starts, so DocxImporting never receives a null
        // document.
        if (wordDocument == null) {
            throw new ArgumentNullException("The input Word document instance cannot be null.");
        }
        // DocxImporting builds a new helper from the WordDocument; the optimize flag is set
        // afterwards, because the converted model starts with the default of true.
        WordProcessorHelper document = DocxImporting.convertToDocumentAdv(wordDocument);
        document.setOptimizeSfdt(optimizeSfdt);
        // The model is serialized right away; the caller gets only the JSON text, not the helper
        // instance.
        return WordProcessorHelper.convertToSfdt(document);
    }
    /// <summary>
    /// Load document instance to Json string.
    /// </summary>
    /// <param name="wordDocument"></param>
    /// <returns></returns>
    public static String load(WordDocument wordDocument) throws Exception {
        if (wordDocument == null) {
            throw new ArgumentNullException("The input Word document instance cannot be null.");
        }
        // The one-argument form always asks for optimized SFDT by passing true.
        return load(wordDocument, true);
    }

    /**
     * Unlike the public loaders, this throws IllegalArgumentException for null, returns the model
     * without serializing it, and leaves its optimize flag as DocxImporting set it.
     */
    protected static WordProcessorHelper loadDocument(WordDocument wordDocument) throws Exception {
        if (wordDocument == null) {
            throw new IllegalArgumentException("The input Word document instance cannot be null.");
        }
        return DocxImporting.convertToDocumentAdv(wordDocument);
    }

    /// <summary>
    /// Load stream instance such as .doc,.dot,.docx,.dotx,.rtf into Json string.
    /// </summary>
    /// <param name="inputStream">The input stream such as .doc,.docx.dot or .dotx,.rtf.</param>
    /// <param name="formatType">Format type of input stream such as .dox,.dotx,.rtf or .docx.</param>
    /// <param name="optimizeSfdt"></param>
    /// <returns>The Json string.</returns>
    public static String load(InputStream inputStream, FormatType formatType, boolean optimizeSfdt) throws Exception {
        if (inputStream == null) {
            throw new ArgumentNullException("The input stream cannot be null.");
        }
        // The caller's FormatType is mapped to the docio enum by getDocIOFormatType, so any format
        // name it does not recognise is opened as Txt.
        WordDocument document = new WordDocument(inputStream , getDocIOFormatType(formatType));
        // The try/finally closes the WordDocument whether serialization succeeds or throws; the
        // returned string no longer needs the document once convertToSfdt has finished.
        try {
            return load(document, optimizeSfdt);
        } finally {
            document.close();
        }
    }

    /// <summary>
    /// Serialize document to SFDT string.
    /// </summary>
    /// <param name="document"></param>
    /// <returns></returns>
    public static String serialize(WordProcessorHelper document) throws Exception {
        // Public entry point for an already-built model; it uses the same Gson setup as the load
        // overloads.
        return WordProcessorHelper.convertToSfdt(document);
    }

    /// <summary>
    /// Load stream instance such as .doc,.docx,.dot,.dotx, .rtf into Document instance.
    /// </summary>
    /// <param name="inputStream">The input such as .doc,.docx,.dot,.dotx.rtf.</param>
    /// <param name="optimizedSfdt"></param>
    /// <returns></returns>
    public static WordProcessorHelper load(InputStream inputStream, boolean optimizedSfdt) throws Exception {
        if (inputStream == null) {
            throw new ArgumentNullException("The input stream cannot be null.");
        }
        // No format type is given here, so the WordDocument constructor works out the input format
        // itself.
        WordDocument document = new WordDocument(inputStream);
        try {
            WordProcessorHelper docxDoc = DocxImporting.convertToDocumentAdv(document);
            // Returns the model rather than JSON; the flag is stored so a later serialize call
            // respects the caller's choice.
            docxDoc.setOptimizeSfdt(optimizedSfdt);
            return docxDoc;
        } finally {
            // The document is closed even on success, since the returned helper has already been
            // fully built from it.
            document.close();
        }
    }

    /// <summary>
    /// Load stream instance such as .doc,.docx,.dot,.dotx, .rtf into Json string.
    /// </summary>
    /// <param name="inputStream">The input such as .doc,.docx,.dot,.dotx,.rtf.</param>
    /// <param name="formatType">Format type of input stream such as .dox,.dotx,.rtf or .docx.</param>
    /// <returns></returns>
    public static String load(InputStream inputStream, FormatType formatType) throws Exception {
        if (inputStream == null) {
            throw new ArgumentNullException("The input stream cannot be null.");
        }
        return load(inputStream, formatType, true);
    }

    /**
     * Matches on the enum's toString text. For example, a value whose name is "Rtf" maps to docio
     * Rtf, and any name other than Docx, Rtf, WordML or Html falls through to Txt. A null
     * formatType fails at the toString call.
     */
    static com.evdevex.docio.FormatType getDocIOFormatType(FormatType formatType) {
        switch (formatType.toString()) {
            case "Docx":
                return com.evdevex.docio.FormatType.Docx;
            case "Rtf":
                return com.evdevex.docio.FormatType.Rtf;
            case "WordML":
                return com.evdevex.docio.FormatType.WordML;
            case "Html":
                return com.evdevex.docio.FormatType.Html;
            default:
                return com.evdevex.docio.FormatType.Txt;
        }
    }

    /// <summary>
    /// Load document string to Json string.
    /// </summary>
    /// <param name="inputString">The input string.</param>
    /// <param name="formatType">Format type of input stream such as .dox,.dotx,.rtf,wordml, html or .docx.</param>
    /// <param name="optimizeSfdt"></param>
    /// <returns></returns>
    public static String loadString(String inputString, FormatType formatType, boolean optimizeSfdt) throws Exception {
        if (inputString == null) {
            throw new IllegalArgumentException("The input string cannot be null.");
        }
        // A string input goes straight to DocxImporting with the caller's FormatType, without the
        // docio mapping used by the stream overload.
        WordProcessorHelper document = DocxImporting.convertToDocumentAdv(inputString , formatType);
        document.setOptimizeSfdt(optimizeSfdt);
        return convertToSfdt(document);
    }
    /// <summary>
    /// Load document string to Json string.
    /// </summary>
    /// <param name="inputString">The input string.</param>
    /// <param name="formatType">Format type of input stream such as .dox,.dotx,.rtf,wordml, html or .docx.</param>
    public static String loadString(String inputString, FormatType formatType) throws Exception {
        if (inputString == null) {
            throw new IllegalArgumentException("The input string cannot be null.");
        }
        // Defaults to optimized output, matching the other short overloads.
        return loadString(inputString, formatType, true);
    }

    public static String load(String fileName, FormatType formatType, boolean optimizeSfdt) throws Exception {
        if (fileName == null) {
            throw new IllegalArgumentException("The file name cannot be null.");
        }
        // A file name is passed to a separate DocxImporting entry point, so this class never opens
        // the file itself.
        WordProcessorHelper document = DocxImporting.convertWordToDocumentAdv(fileName, formatType);
        document.setOptimizeSfdt(optimizeSfdt);
        return WordProcessorHelper.convertToSfdt(document);
    }
    /// <summary>
    /// Load document to Json string.
    /// </summary>
    /// <param name="fileName">The document filename.</param>
    /// <param name="formatType">Format type of input stream such as .dox,.dotx,.rtf,wordml, html or .docx.</param>
    /// <returns></returns>
    public static String load(String fileName, FormatType formatType) throws Exception {
        if (fileName == null) {
            throw new IllegalArgumentException("The file name cannot be null.");
        }
        return load(fileName, formatType, true);
    }


    /**
     * Decodes the Base64 password and optional salt, then delegates the hashing, which runs
     * spinCount times, to SHAHelper and returns its String array unchanged. Invalid Base64 in
     * either argument makes the decoder throw IllegalArgumentException.
     */
    public static String[] computeHash(String passwordBase64, String saltBase64, int spinCount) throws Exception {
        if (passwordBase64 == null) {
            throw new ArgumentNullException("The password cannot be null.");
        }
        // new String(byte[]) uses the platform default charset, so non-ASCII password bytes are
        // interpreted according to the running JVM's settings.
        String password = new String(Base64.getDecoder().decode(passwordBase64));
        // A salt is used only when its Base64 text is longer than one character; for example,
        // null, "" or a one-character string all lead to a null salt being passed on.
        if (saltBase64 != null && saltBase64.length() > 1) {
            byte[] salt = Base64.getDecoder().decode(saltBase64);
            return SHAHelper.PerformEncryption(password, salt, spinCount);
        }
        else {
            return SHAHelper.PerformEncryption(password, null, spinCount);
        }
    }


    /**
     * Public counterpart of setIncrementalOps; it keeps the caller's list reference, so later
     * changes the caller makes to that list are visible here.
     */
    public void updateActions(List<ActionInfo> actions) {
        incrementalOps = actions;
    }
    //Serialize method.

    protected static String convertToSfdt(WordProcessorHelper document) throws Exception {
        // A new builder and Gson are created on every call, so each serialization is independent
        // of the previous ones.
        GsonBuilder gsonBuilder = new GsonBuilder();
        // registerTypeAdapter binds each serializer to that exact class, which is why subclasses
        // such as WCharacterStyle and WParagraphStyle get their own entries. serializeNulls
        // applies to the whole builder wherever it sits in the chain, so fields the default
        // handling reaches are written as JSON null instead of being omitted. disableHtmlEscaping
        // leaves characters such as < > & unescaped in the output.
        Gson gson = gsonBuilder.registerTypeAdapter(Boolean.class, new BooleanSerializer())
                .registerTypeAdapter(Double.class, new DoubleSerializer())
                .registerTypeAdapter(Integer.class, new IntegerSerializer())
                .registerTypeAdapter(WCharacterFormat.class, new WCharacterFormatSerializer())
                .registerTypeAdapter(WListFormat.class, new WListFormatSerializer())
                .registerTypeAdapter(WTabStop.class, new WTabStopSerializer())
                .registerTypeAdapter(WTableFormat.class, new WTableFormatSerializer())
                .registerTypeAdapter(WStyle.class, new WStyleSerializer())
                .registerTypeAdapter(WShading.class, new WShadingSerializer())
                .registerTypeAdapter(WSectionFormat.class, new WSectionFormatSerializer())
                .registerTypeAdapter(WRowFormat.class, new WRowFormatSerializer())
                .registerTypeAdapter(WListLevel.class, new WListLevelSerializer())
                .registerTypeAdapter(WList.class, new WListSerializer())
                .registerTypeAdapter(WLevelOverride.class, new WLevelOverrideSerializer())
                .registerTypeAdapter(WCellFormat.class, new WCellFormatSerializer())
                .registerTypeAdapter(WBorder.class, new WBorderSerializer())
                .registerTypeAdapter(WBorders.class, new WBordersSerializer())
                .registerTypeAdapter(WAbstractList.class, new WAbstractListSerializer())
                .registerTypeAdapter(WCharacterStyle.class, new WCharacterStyleSerializer())
                .registerTypeAdapter(WParagraphStyle.class, new WParagraphStyleSerializer())
                .registerTypeAdapter(Background.class, new BackgroundSerializer())
                .registerTypeAdapter(WordProcessorHelper.class, new WordProcessorHelperSerializer())
                .registerTypeAdapter(WSection.class, new WSectionSerializer())
                .registerTypeAdapter(WHeadersFooters.class, new WHeadersFootersSerializer())
                .registerTypeAdapter(WHeaderFooter.class, new WHeaderFooterSerializer())
                .registerTypeAdapter(WRow.class, new WRowSerializer())
                .registerTypeAdapter(WCell.class, new WCellSerializer())
                .registerTypeAdapter(WInline.class, new WInlineSerializer())
                .registerTypeAdapter(WParagraphFormat.class, new WParagraphFormatSerializer()).serializeNulls()
                .registerTypeAdapter(FormFieldData.class, new FormFieldDataSerializer())
                .registerTypeAdapter(CheckboxFormField.class, new CheckboxFormFieldSerializer())
                .registerTypeAdapter(TextFormField.class, new TextFormFieldSerializer())
                .registerTypeAdapter(DropDownFormField.class, new DropDownFormFieldSerializer())
                .registerTypeAdapter(WColumn.class, new WColumnSerializer()).disableHtmlEscaping().create();
        // The root object goes through WordProcessorHelperSerializer because that adapter is
        // registered for this class.
        return gson.toJson(document);
    }

    /// <summary>
    /// Save SFDT string to Word document instance.
    /// </summary>
    /// <param name="sfdtText">The SFDT string.</param>
    /// <returns></returns>
    public static WordDocument save(String sfdtText) throws Exception {
        if (sfdtText == null) {
            throw new ArgumentNullException("The input SFDT text cannot be null.");
        }
        // A fresh DocxExporting instance is used for each call, so no conversion state carries
        // over between saves.
        DocxExporting docxExporting = new DocxExporting();
        return docxExporting.convertSfdtToDocIO(sfdtText);
    }

    /// <summary>
    /// Converts SFDT string into Word document stream.
    /// </summary>
    /// <param name="sfdtText">The SFDT string.</param>
    /// <param name="formatType">Format type of the output stream such as .dox,.dotx,.rtf,wordml, html or .docx.</param>
    /// <returns></returns>
    public static OutputStream save(String sfdtText, FormatType formatType) throws Exception {
        if (sfdtText == null) {
            throw new ArgumentNullException("The input SFDT text cannot be null.");
        }
        // The stream is an in-memory ByteArrayOutputStream returned under its OutputStream type,
        // so callers must cast it to read the bytes.
        OutputStream outStream = new ByteArrayOutputStream();
        WordDocument wordDocument = save(sfdtText);
        // Remembers a failure from save so that the close in finally can attach its own exception
        // as suppressed instead of hiding the original one.
        Throwable primaryException = null;
        try {
            wordDocument.save(outStream, DocxExporting.getDocIOFormatType(formatType));
        } catch (Throwable e) {
            primaryException = e;
            throw e;
        } finally {
            if (wordDocument != null) {
                // On the failure path, a second exception thrown by close is added to the first;
                // on the success path, an exception from close is thrown directly to the caller.
                if (primaryException != null) {
                    try {
                        wordDocument.close();
                    } catch (Throwable closeException) {
                        primaryException.addSuppressed(closeException);
                    }
                } else {
                    wordDocument.close();
                }
            }
        }
        // The document is already closed, but the bytes it wrote remain in the returned stream.
        return outStream;
    }
    /// <summary>
    /// Metafile image parsed events has been defined here.
    /// </summary>
    public static MetafileImageParsedEventHandlerCollection MetafileImageParsed;

    static {
        {
            // If the collection's constructor throws, the exception is dropped and
            // MetafileImageParsed stays null.
            try {
                MetafileImageParsed = new MetafileImageParsedEventHandlerCollection();
            } catch (Exception e) {
            }
        }
    }

    /// <summary>
    /// Triggers the Metafile Image parsed event.
    /// </summary>
    MetafileImageParsedEventArgs executeMetafileImageEvent(StreamSupport metafileStream, StreamSupport imageStream, boolean isMetafile) throws Exception {
        // The args object is created whether or not any handler runs, and is always returned, so
        // the caller reads whatever handlers changed on it.
        MetafileImageParsedEventArgs args = new MetafileImageParsedEventArgs(metafileStream, imageStream, isMetafile);
        // Handlers run only when the collection's isNull reports false; otherwise the untouched
        // args are returned.
        if (!MetafileImageParsed.isNull())
        {
            MetafileImageParsed.invoke(this, args);
        }
        return args;
    }
}
