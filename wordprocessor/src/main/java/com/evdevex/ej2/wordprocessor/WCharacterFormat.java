/*
 * Holds the character-level formatting of a text run as a set of optional properties, each either
 * set or unset rather than carrying a default. Enum, boolean, number and locale properties live in
 * NullableSupport wrappers that start from a null value and are tested with getHasValue. Font
 * names, color and style name are plain strings, where null or empty means unset. Setters store a
 * value and hand it back, and getters unwrap it. hasValue, dispose, isSameFormat and
 * copyCharacterFormat each walk the whole property set: checking whether anything is set, clearing
 * everything, comparing with defaults substituted for unset values, and merging in only the set
 * values of another format.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.BiDirectionalOverride;
import com.evdevex.javahelper.system.NullableSupport;
import com.evdevex.javahelper.system.StringSupport;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The class is package-private and its fields are protected, so code in the same package can reach
 * the wrappers directly. isSameFormat and copyCharacterFormat do this on the other instance,
 * testing getHasValue before calling a getter.
 */
class WCharacterFormat {
    /**
     * Each wrapper starts from valueOf with a null value. hasValue, isSameFormat and
     * copyCharacterFormat treat that state as unset, and dispose restores it.
     */
    protected NullableSupport<Boolean> bold = NullableSupport.valueOf(Boolean.class,null);
    protected NullableSupport<Boolean> italic = NullableSupport.valueOf(Boolean.class,null);
    protected NullableSupport<Underline> underline = NullableSupport.valueOf(Underline.class,null);
    protected NullableSupport<Double> fontSize = NullableSupport.valueOf(Double.class,null);
    protected NullableSupport<BaselineAlignment> baselineAlignment = NullableSupport.valueOf(BaselineAlignment.class,null);
    protected NullableSupport<Strikethrough> strikethrough = NullableSupport.valueOf(Strikethrough.class,null);
    protected NullableSupport<HighlightColor> highlightColor = NullableSupport.valueOf(HighlightColor.class,null);
    protected NullableSupport<Boolean> bidi = NullableSupport.valueOf(Boolean.class,null);
    protected NullableSupport<BiDirectionalOverride> bdo = NullableSupport.valueOf(BiDirectionalOverride.class,null);
    /**
     * The Bidi variants are separate properties from bold, italic and fontSize. No method here
     * derives one from the other, so setting bold leaves boldBidi unset.
     */
    protected NullableSupport<Boolean> boldBidi = NullableSupport.valueOf(Boolean.class,null);
    protected NullableSupport<Boolean> italicBidi = NullableSupport.valueOf(Boolean.class,null);
    protected NullableSupport<Double> fontSizeBidi = NullableSupport.valueOf(Double.class,null);
    protected NullableSupport<Boolean> allCaps = NullableSupport.valueOf(Boolean.class,null);
    protected NullableSupport<Boolean> complexScript = NullableSupport.valueOf(Boolean.class,null);

    /**
     * String properties have no wrapper. Null and the empty string both count as unset in
     * hasValue, isSameFormat and copyCharacterFormat.
     */
    protected String fontFamily;
    protected String fontColor;
    protected String styleName;
    protected String fontFamilyBidi;
    /**
     * The three locale ids are compared as 0 in isSameFormat when unset.
     */
    protected NullableSupport<Integer> localeId = NullableSupport.valueOf(Integer.class,null);
    protected NullableSupport<Integer> localeIdEastAsia = NullableSupport.valueOf(Integer.class,null);
    protected NullableSupport<Integer> localeIdBidi = NullableSupport.valueOf(Integer.class,null);
    protected String fontFamilyAscii;
    protected String fontFamilyFarEast;
    protected String fontFamilyNonFarEast;
    /**
     * The list is created lazily by getRevisionIds and set back to null by dispose, so read it
     * through that getter rather than the field.
     */
    private List<String> revisionIds;
    /**
     * Counted by hasValue and cleared by dispose, but neither compared in isSameFormat nor copied
     * in copyCharacterFormat; the same holds for scaling below.
     */
    protected NullableSupport<Double> characterSpacing = NullableSupport.valueOf(Double.class,null);
    protected NullableSupport<Double> scaling = NullableSupport.valueOf(Double.class,null);

    /**
     * Unboxes the stored Boolean into a primitive, so callers check bold.getHasValue first, as
     * isSameFormat and copyCharacterFormat do.
     */
    boolean getBold() throws Exception {
        return this.bold.getValue();
    }

    /**
     * Wraps the value in a fresh NullableSupport and passes it to setValue, which makes the
     * property count as set. Returns the same value so the call can be used as an expression; the
     * other setters follow this pattern.
     */
    boolean setBold(boolean value) throws Exception {
        this.bold.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }

    boolean getItalic() throws Exception {
        return this.italic.getValue();
    }

    boolean setItalic(boolean value) throws Exception {
        this.italic.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }


    Underline getUnderline() throws Exception {
        return this.underline.getValue();
    }

    /**
     * Stores whatever enum value is passed. isSameFormat later treats an unset underline as
     * Underline.None, so explicitly setting None compares equal to leaving it unset, although
     * hasValue then returns true.
     */
    Underline setUnderline(Underline value) throws Exception {
        this.underline.setValue(NullableSupport.valueOf(Underline.class, value));
        return value;
    }

    /**
     * Unboxes the stored Double; isSameFormat treats an unset size as 11.
     */
    double getFontSize() throws Exception {
        return this.fontSize.getValue();
    }

    double setFontSize(double value) throws Exception {
        this.fontSize.setValue(NullableSupport.valueOf(Double.class, value));
        return value;
    }

    /**
     * Gets the font family.
     */
    String getFontFamily() throws Exception {
        return this.fontFamily;
    }

    /**
     * Sets the font family.
     */
    String setFontFamily(String value) throws Exception {
        // Accepts null or empty too. Both read as unset elsewhere, and copyCharacterFormat never
        // copies such a value over a name that is already set.
        this.fontFamily = value;
        return value;
    }

    /**
     * Unlike fontFamily, isSameFormat compares this against null rather than a default font, so an
     * unset or empty value only matches another unset or empty value.
     */
    String getFontFamilyAscii() throws Exception {
        return this.fontFamilyAscii;
    }

    String setFontFamilyAscii(String value) throws Exception {
        this.fontFamilyAscii = value;
        return value;
    }

    String getFontFamilyFarEast() throws Exception {
        return this.fontFamilyFarEast;
    }

    String setFontFamilyFarEast(String value) throws Exception {
        this.fontFamilyFarEast = value;
        return value;
    }

    String getFontFamilyNonFarEast() throws Exception {
        return this.fontFamilyNonFarEast;
    }

    String setFontFamilyNonFarEast(String value) throws Exception {
        this.fontFamilyNonFarEast = value;
        return value;
    }

    /**
     * isSameFormat reads an unset alignment as BaselineAlignment.Normal.
     */
    BaselineAlignment getBaselineAlignment() throws Exception {
        return this.baselineAlignment.getValue();
    }

    BaselineAlignment setBaselineAlignment(BaselineAlignment value) throws Exception {
        this.baselineAlignment.setValue(NullableSupport.valueOf(BaselineAlignment.class, value));
        return value;
    }

    /**
     * isSameFormat reads an unset strikethrough as Strikethrough.None.
     */
    Strikethrough getStrikethrough() throws Exception {
        return this.strikethrough.getValue();
    }

    Strikethrough setStrikethrough(Strikethrough value) throws Exception {
        this.strikethrough.setValue(NullableSupport.valueOf(Strikethrough.class, value));
        return value;
    }

    HighlightColor getHighlightColor() throws Exception {
        return this.highlightColor.getValue();
    }

    /**
     * isSameFormat reads an unset highlight as HighlightColor.NoColor, so setting NoColor compares
     * equal to leaving it unset.
     */
    HighlightColor setHighlightColor(HighlightColor value) throws Exception {
        this.highlightColor.setValue(NullableSupport.valueOf(HighlightColor.class, value));
        return value;
    }

    /**
     * Gets the font color.
     */
    String getFontColor() throws Exception {
        return this.fontColor;
    }

    /**
     * Sets the font color.
     */
    String setFontColor(String value) throws Exception {
        // isSameFormat substitutes a fixed color string for a null or empty value and compares by
        // exact string equality.
        this.fontColor = value;
        return value;
    }

    String getStyleName() throws Exception {
        return this.styleName;
    }

    String setStyleName(String value) throws Exception {
        // isSameFormat treats a null or empty style as the name Default Paragraph Font.
        this.styleName = value;
        return value;
    }

    /**
     * Indicates whether the text is bidirectional.
     */
    boolean getBidi() throws Exception {
        // Unboxes like getBold; isSameFormat counts an unset value as false.
        return this.bidi.getValue();
    }

    /**
     * Indicates whether the text is bidirectional.
     */
    boolean setBidi(boolean value) throws Exception {
        this.bidi.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }

    BiDirectionalOverride getBdo() throws Exception {
        return this.bdo.getValue();
    }

    /**
     * isSameFormat reads an unset override as BiDirectionalOverride.None.
     */
    BiDirectionalOverride setBdo(BiDirectionalOverride value) throws Exception {
        this.bdo.setValue(NullableSupport.valueOf(BiDirectionalOverride.class, value));
        return value;
    }

    /**
     * Indicates whether FormattingType.Bold is enabled in Bi-Directional text.
     */
    boolean getBoldBidi() throws Exception {
        return this.boldBidi.getValue();
    }

    /**
     * Indicates whether FormattingType.Bold is enabled in Bi-Directional text.
     */
    boolean setBoldBidi(boolean value) throws Exception {
        this.boldBidi.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }

    /**
     * Indicates whether FormattingType.Italic is enabled in Bi-Directional text.
     */
    boolean getItalicBidi() throws Exception {
        return this.italicBidi.getValue();
    }


    /**
     * Indicates whether FormattingType.Italic is enabled in Bi-Directional text.
     */
    boolean setItalicBidi(boolean value) throws Exception {
        this.italicBidi.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }

    /**
     * Gets the font size in Bi-Directional text.
     */
    double getFontSizeBidi() throws Exception {
        // isSameFormat uses 11 for an unset value, the same fallback as fontSize.
        return this.fontSizeBidi.getValue();
    }

    /**
     * Sets the font size in Bi-Directional text.
     */
    double setFontSizeBidi(double value) throws Exception {
        this.fontSizeBidi.setValue(NullableSupport.valueOf(Double.class, value));
        return value;
    }

    /**
     * Gets the font family in Bi-Directional text.
     */
    String getFontFamilyBidi() throws Exception {
        return this.fontFamilyBidi;
    }

    /**
     * Sets the font family in Bi-Directional text.
     */
    String setFontFamilyBidi(String value) throws Exception {
        // isSameFormat substitutes Calibri for a null or empty value, as it does for fontFamily.
        this.fontFamilyBidi = value;
        return value;
    }

    /**
     * Indicates whether all caps is enabled or not.
     */
    boolean getAllCaps() throws Exception {
        return this.allCaps.getValue();
    }

    /**
     * Indicates whether all caps is enabled or not.
     */
    boolean setAllCaps(boolean value) throws Exception {
        this.allCaps.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }

    /**
     * Gets or sets if the text has complex script.
     */
    boolean getComplexScript() throws Exception {
        return this.complexScript.getValue();
    }

    /**
     * Gets or sets if the text has complex script.
     */
    boolean setComplexScript(boolean value) throws Exception {
        this.complexScript.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }

    int getLocaleId() throws Exception {
        return this.localeId.getValue();
    }

    /**
     * The int is boxed into an Integer before wrapping. A stored 0 compares equal to unset in
     * isSameFormat but still makes hasValue return true.
     */
    int setLocaleId(int value) throws Exception {
        this.localeId.setValue(NullableSupport.valueOf(Integer.class, value));
        return value;
    }

    /**
     * Gets the locale Id used for East Asian text.
     */
    int getLocaleIdEastAsia() throws Exception {
        return this.localeIdEastAsia.getValue();
    }

    /**
     * Sets the locale Id used for East Asian text.
     */
    int setLocaleIdEastAsia(int value) throws Exception {
        this.localeIdEastAsia.setValue(NullableSupport.valueOf(Integer.class, value));
        return value;
    }

    /**
     * Gets the locale Id used for bidirectional text.
     */
    int getLocaleIdBidi() throws Exception {
        return this.localeIdBidi.getValue();
    }

    /**
     * Sets the locale Id used for bidirectional text.
     */
    int setLocaleIdBidi(int value) throws Exception {
        this.localeIdBidi.setValue(NullableSupport.valueOf(Integer.class, value));
        return value;
    }

    /**
     * Gets character spacing.
     */
    double getCharacterSpacing() throws Exception {
        return this.characterSpacing.getValue();
    }

    /**
     * Sets character spacing.
     */
    double setCharacterSpacing(double value) throws Exception {
        this.characterSpacing.setValue(NullableSupport.valueOf(Double.class, value));
        return value;
    }

    /**
     * Gets scaling factor.
     */
    double getScaling() throws Exception {
        return this.scaling.getValue();
    }

    /**
     * Sets scaling factor.
     */
    double setScaling(double value) throws Exception {
        // Neither this value nor characterSpacing takes part in isSameFormat or
        // copyCharacterFormat.
        this.scaling.setValue(NullableSupport.valueOf(Double.class, value));
        return value;
    }

    /**
     * Creates the list on the first call and returns that same instance afterwards, so callers add
     * ids to the returned list in place. It never returns null.
     */
    List<String> getRevisionIds() {
        if (this.revisionIds == null)
            this.revisionIds = new ArrayList<String>();
        return this.revisionIds;
    }

    /**
     * Every property begins unset through its field initializer, so the constructor has nothing to
     * set up.
     */
    WCharacterFormat() throws Exception {
    }

    /**
     * Check if any value exists in the current object.
     */
    boolean hasValue() throws Exception {
        // ORs the set state of every property. Strings count only when non-empty, and revision ids
        // only when the list has entries; calling getRevisionIds here allocates the list if it is
        // absent. Example: a format with fontColor "" and italic unset returns false, while one
        // with italic set to false returns true, because being set counts, not the value itself.
        return bold.getHasValue() || italic.getHasValue() || underline.getHasValue()
                || strikethrough.getHasValue() || baselineAlignment.getHasValue() || highlightColor.getHasValue() || fontSize.getHasValue() ||
                !StringSupport.isNullOrEmpty(getFontFamily()) || !StringSupport.isNullOrEmpty(getFontColor()) || !StringSupport.isNullOrEmpty(getStyleName()) ||
                bidi.getHasValue() || bdo.getHasValue() || boldBidi.getHasValue() || italicBidi.getHasValue() || !StringSupport.isNullOrEmpty(getFontFamilyBidi()) ||
                fontSizeBidi.getHasValue() || allCaps.getHasValue() || localeId.getHasValue() || localeIdEastAsia.getHasValue() || localeIdBidi.getHasValue()
                || complexScript.getHasValue() || scaling.getHasValue() || characterSpacing.getHasValue() || getRevisionIds().size() > 0
                || !StringSupport.isNullOrEmpty(getFontFamilyAscii()) || !StringSupport.isNullOrEmpty(getFontFamilyFarEast()) || !StringSupport.isNullOrEmpty(getFontFamilyNonFarEast());
    }
    /**
     * Returns every property to the unset state its field initializer gave it, so hasValue returns
     * false afterwards. revisionIds drops to null and is recreated empty on the next
     * getRevisionIds call.
     */
    void dispose() throws Exception{
        // The wrapper objects themselves are kept; each receives a null-valued NullableSupport
        // through setValue instead of being replaced.
        fontSize.setValue(NullableSupport.valueOf(Double.class, null));
        setFontColor(null);
        setFontFamily(null);
        bold.setValue(NullableSupport.valueOf(Boolean.class, null));
        italic.setValue(NullableSupport.valueOf(Boolean.class, null));
        baselineAlignment.setValue(NullableSupport.valueOf(BaselineAlignment.class, null));
        underline.setValue(NullableSupport.valueOf(Underline.class, null));
        strikethrough.setValue(NullableSupport.valueOf(Strikethrough.class, null));
        highlightColor.setValue(NullableSupport.valueOf(HighlightColor.class, null));
        setStyleName(null);
        bidi.setValue(NullableSupport.valueOf(Boolean.class, null));
        bdo.setValue(NullableSupport.valueOf(BiDirectionalOverride.class, null));
        boldBidi.setValue(NullableSupport.valueOf(Boolean.class, null));
        italicBidi.setValue(NullableSupport.valueOf(Boolean.class, null));
        fontSizeBidi.setValue(NullableSupport.valueOf(Double.class, null));
        allCaps.setValue(NullableSupport.valueOf(Boolean.class, null));
        localeId.setValue(NullableSupport.valueOf(Integer.class, null));
        localeIdEastAsia.setValue(NullableSupport.valueOf(Integer.class, null));
        localeIdBidi.setValue(NullableSupport.valueOf(Integer.class, null));
        complexScript.setValue(NullableSupport.valueOf(Boolean.class, null));
        characterSpacing.setValue(NullableSupport.valueOf(Double.class, null));
        scaling.setValue(NullableSupport.valueOf(Double.class, null));
        revisionIds = null;
        setFontFamilyAscii(null);
        setFontFamilyFarEast(null);
        setFontFamilyNonFarEast(null);
    }

    /**
     * Compares property by property and returns false at the first difference. An unset property
     * on either side is first replaced by a default, so unset matches its default. Example: bold
     * unset here and false there both map to 0 and pass. fontSize unset here and 11.0 there both
     * yield 11 and pass, while 12.0 there returns false. characterSpacing, scaling and revision
     * ids are not compared. The argument is dereferenced and must not be null.
     */
    public boolean isSameFormat(WCharacterFormat characterFormat) throws Exception {
        // Booleans become 1 or 0 so every check uses the same int comparison, with unset counting
        // as false.
        int cur = (bold.getHasValue() ? (getBold()) : false) ? 1 : 0;
        int oth = (characterFormat.bold.getHasValue() ? (characterFormat.getBold()) : false) ? 1 : 0;
        if(cur != oth)
            return false;
        cur = (italic.getHasValue() ? (getItalic()) : false) ? 1 : 0;
        oth = (characterFormat.italic.getHasValue() ? (characterFormat.getItalic()) : false) ? 1 : 0;
        if(cur != oth)
            return false;
        cur = (bidi.getHasValue() ? (getBidi()) : false) ? 1 : 0;
        oth = (characterFormat.bidi.getHasValue() ? (characterFormat.getBidi()) : false) ? 1 : 0;
        if(cur != oth)
            return false;
        cur = (boldBidi.getHasValue() ? (getBoldBidi()) : false) ? 1 : 0;
        oth = (characterFormat.boldBidi.getHasValue() ? (characterFormat.getBoldBidi()) : false) ? 1 : 0;
        if(cur != oth)
            return false;
        cur = (italicBidi.getHasValue() ? (getItalicBidi()) : false) ? 1 : 0;
        oth = (characterFormat.italicBidi.getHasValue() ? (characterFormat.getItalicBidi()) : false) ? 1 : 0;
        if(cur != oth)
            return false;
        cur = (complexScript.getHasValue() ? (getComplexScript()) : false) ? 1 : 0;
        oth = (characterFormat.complexScript.getHasValue() ? (characterFormat.getComplexScript()) : false) ? 1 : 0;
        if(cur != oth)
            return false;
        cur = (allCaps.getHasValue() ? (getAllCaps()) : false) ? 1 : 0;
        oth = (characterFormat.allCaps.getHasValue() ? (characterFormat.getAllCaps()) : false) ? 1 : 0;
        if(cur != oth)
            return false;
        // Enums compare by getEnumValue, with None as the fallback for unset.
        cur = (underline.getHasValue() ? (getUnderline()) : Underline.None).getEnumValue();
        oth = (characterFormat.underline.getHasValue() ? (characterFormat.getUnderline()) : Underline.None).getEnumValue();
        if(cur != oth)
            return false;
        cur = (strikethrough.getHasValue() ? (getStrikethrough()) : Strikethrough.None).getEnumValue();
        oth = (characterFormat.strikethrough.getHasValue() ? (characterFormat.getStrikethrough()) : Strikethrough.None).getEnumValue();
        if(cur != oth)
            return false;
        cur = (bdo.getHasValue() ? (getBdo()) : BiDirectionalOverride.None).getEnumValue();
        oth = (characterFormat.bdo.getHasValue() ? (characterFormat.getBdo()) : BiDirectionalOverride.None).getEnumValue();
        if(cur != oth)
            return false;
        // An unset highlight falls back to NoColor, and an unset baseline alignment to Normal.
        cur = (highlightColor.getHasValue() ? (getHighlightColor()) : HighlightColor.NoColor).getEnumValue();
        oth = (characterFormat.highlightColor.getHasValue() ? (characterFormat.getHighlightColor()) : HighlightColor.NoColor).getEnumValue();
        if(cur != oth)
            return false;
        cur = (baselineAlignment.getHasValue() ? (getBaselineAlignment()) : BaselineAlignment.Normal).getEnumValue();
        oth = (characterFormat.baselineAlignment.getHasValue() ? (characterFormat.getBaselineAlignment()) : BaselineAlignment.Normal).getEnumValue();
        if(cur != oth)
            return false;
        // Empty and null both fall back to Calibri, so an unset family equals an explicit Calibri.
        // The comparison uses equals and is case-sensitive.
        String curStr = !StringSupport.isNullOrEmpty(fontFamily) ? (fontFamily) : ("Calibri");
        String othStr = !StringSupport.isNullOrEmpty(characterFormat.fontFamily) ? (characterFormat.fontFamily) : ("Calibri");
        if(!curStr.equals(othStr))
            return false;
        // These three families fall back to null, not to a font, and are compared with
        // Objects.equals, so two unset sides are equal without a separate null check.
        String curStr1 = !StringSupport.isNullOrEmpty(fontFamilyAscii) ? (fontFamilyAscii) : (null);
        String othStr1 = !StringSupport.isNullOrEmpty(characterFormat.fontFamilyAscii) ? (characterFormat.fontFamilyAscii) : (null);
        if(!Objects.equals(curStr1,othStr1))
            return false;
        String curStr2 = !StringSupport.isNullOrEmpty(fontFamilyFarEast) ? (fontFamilyFarEast) : (null);
        String othStr2 = !StringSupport.isNullOrEmpty(characterFormat.fontFamilyFarEast) ? (characterFormat.fontFamilyFarEast) : (null);
        if(!Objects.equals(curStr2,othStr2))
            return false;
        String curStr3 = !StringSupport.isNullOrEmpty(fontFamilyNonFarEast) ? (fontFamilyNonFarEast) : (null);
        String othStr3 = !StringSupport.isNullOrEmpty(characterFormat.fontFamilyNonFarEast) ? (characterFormat.fontFamilyNonFarEast) : (null);
        if(!Objects.equals(curStr3,othStr3))
            return false;
        // An unset color matches only the fixed fallback string exactly, and any other spelling of
        // a color compares as different.
        String curStr4 = !StringSupport.isNullOrEmpty(fontColor) ? (fontColor) : ("#00000000");
        String othStr4 = !StringSupport.isNullOrEmpty(characterFormat.fontColor) ? (characterFormat.fontColor) : ("#00000000");
        if(!curStr4.equals(othStr4))
            return false;
        // An unset style equals an explicit Default Paragraph Font.
        String curStr5 = !StringSupport.isNullOrEmpty(styleName) ? (styleName) : ("Default Paragraph Font");
        String othStr5 = !StringSupport.isNullOrEmpty(characterFormat.styleName) ? (characterFormat.styleName) : ("Default Paragraph Font");
        if(!curStr5.equals(othStr5))
            return false;
        String curStr6 = !StringSupport.isNullOrEmpty(fontFamilyBidi) ? (fontFamilyBidi) : ("Calibri");
        String othStr6 = !StringSupport.isNullOrEmpty(characterFormat.fontFamilyBidi) ? (characterFormat.fontFamilyBidi) : ("Calibri");
        if(!curStr6.equals(othStr6))
            return false;
        // Doubles are compared exactly with !=, so 11 and 11.0000001 differ.
        double curDouble = fontSizeBidi.getHasValue() ? (getFontSizeBidi())  : 11;
        double othDouble = characterFormat.fontSizeBidi.getHasValue() ?  (characterFormat.getFontSizeBidi()) : 11;
        if(curDouble != othDouble)
            return false;
        // Each of the three locale ids defaults to 0 when unset, so an explicitly stored 0 matches
        // an unset one.
        int curInt = localeIdEastAsia.getHasValue() ? (getLocaleIdEastAsia()) : 0;
        int othInt = characterFormat.localeIdEastAsia.getHasValue() ? (characterFormat.getLocaleIdEastAsia()) : 0;
        if(curInt != othInt)
            return false;
        int curInt2 = localeIdBidi.getHasValue() ? (getLocaleIdBidi()) :  0;
        int othInt2 = characterFormat.localeIdBidi.getHasValue() ? (characterFormat.getLocaleIdBidi()) : 0;
        if(curInt2 != othInt2)
            return false;
        int curInt3 = localeId.getHasValue() ? (getLocaleId()) : 0;
        int othInt3 = characterFormat.localeId.getHasValue() ? (characterFormat.getLocaleId()) : 0;
        if(curInt3 != othInt3)
            return false;
        // Font size is checked last; reaching the return below means every compared property
        // matched.
        double curDouble1 = fontSize.getHasValue() ?(getFontSize()) : 11;
        double othDouble1 = characterFormat.fontSize.getHasValue() ? (characterFormat.getFontSize()) : 11;
        if (curDouble1 != othDouble1)
            return false;
        return true;
    }

    /**
     * Merges the set properties of the argument into this format. It overwrites where both are set
     * and keeps this format's value where the argument is unset; strings are copied only when
     * non-empty. Example: source has bold true and italic unset, target has italic true;
     * afterwards the target has bold true and italic true. characterSpacing, scaling and
     * revisionIds are not copied, and nothing is ever cleared here.
     */
    void copyCharacterFormat(WCharacterFormat characterFormat) throws Exception{
        if (characterFormat.bold.getHasValue()) {
            setBold(characterFormat.getBold());
        }

        if (characterFormat.italic.getHasValue()) {
            setItalic(characterFormat.getItalic());
        }

        if (characterFormat.underline.getHasValue()) {
            setUnderline (characterFormat.getUnderline());
        }

        if (characterFormat.fontSize.getHasValue()) {
            setFontSize (characterFormat.getFontSize());
        }

        // A null or empty source name is skipped, so it cannot wipe a name already set on this
        // format.
        if (!StringSupport.isNullOrEmpty(characterFormat.fontFamily)) {
            setFontFamily(characterFormat.getFontFamily());
        }

        if (!StringSupport.isNullOrEmpty(characterFormat.fontFamilyAscii)) {
            setFontFamilyAscii (characterFormat.getFontFamilyAscii());
        }

        if (!StringSupport.isNullOrEmpty(characterFormat.fontFamilyFarEast)) {
            setFontFamilyFarEast (characterFormat.getFontFamilyFarEast());
        }

        if (!StringSupport.isNullOrEmpty(characterFormat.fontFamilyNonFarEast)) {
            setFontFamilyNonFarEast(characterFormat.getFontFamilyNonFarEast());
        }


        if (characterFormat.baselineAlignment.getHasValue()) {
            setBaselineAlignment(characterFormat.getBaselineAlignment());
        }

        if (characterFormat.strikethrough.getHasValue()) {
            setStrikethrough(characterFormat.getStrikethrough());
        }

        if (characterFormat.highlightColor .getHasValue()) {
            setHighlightColor(characterFormat.getHighlightColor());
        }

        // Same rule for color and style: an empty source string leaves the current value
        // unchanged.
        if (!StringSupport.isNullOrEmpty(characterFormat.fontColor)) {
            setFontColor(characterFormat.getFontColor());
        }

        if (!StringSupport.isNullOrEmpty(characterFormat.styleName)) {
            setStyleName(characterFormat.getStyleName());
        }

        // Bidi properties are copied independently of bold, italic and fontSize, each under its
        // own getHasValue check.
        if (characterFormat.bidi.getHasValue()) {
            setBidi(characterFormat.getBidi());
        }

        if (characterFormat.bdo.getHasValue()) {
            setBdo(characterFormat.getBdo());
        }

        if (characterFormat.boldBidi.getHasValue()) {
            setBoldBidi(characterFormat.getBoldBidi());
        }

        if (characterFormat.italicBidi.getHasValue()) {
            setItalicBidi(characterFormat.getItalicBidi());
        }

        if (!StringSupport.isNullOrEmpty(characterFormat.fontFamilyBidi)) {
            setFontFamilyBidi(characterFormat.getFontFamilyBidi());
        }

        if (characterFormat.fontSizeBidi.getHasValue()) {
            setFontSizeBidi (characterFormat.getFontSizeBidi());
        }

        if (characterFormat.localeIdEastAsia.getHasValue()) {
            setLocaleIdEastAsia(characterFormat.getLocaleIdEastAsia());
        }

        if (characterFormat.localeIdBidi.getHasValue()) {
            setLocaleIdBidi(characterFormat.getLocaleIdBidi());
        }

        if (characterFormat.complexScript.getHasValue()) {
            setComplexScript(characterFormat.getComplexScript());
        }

        // Locale ids copy only when set in the source, so a source locale of 0 still overwrites,
        // while an unset one does not.
        if (characterFormat.localeId.getHasValue()) {
            setLocaleId(characterFormat.getLocaleId());
        }

        if (characterFormat.allCaps.getHasValue()) {
            setAllCaps (characterFormat.getAllCaps());
        }
    }
}
