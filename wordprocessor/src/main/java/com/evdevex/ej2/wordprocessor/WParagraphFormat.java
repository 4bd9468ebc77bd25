/*
 * Holds the paragraph-level formatting of a paragraph or paragraph style, where each scalar
 * property sits in a NullableSupport wrapper so that "not set" stays distinct from a real value
 * such as zero or false. Callers test a wrapper's getHasValue before reading through a getter,
 * because the getters read the wrapped value with no check of their own. copyParagraphFormat
 * layers the set values of another format onto this one. hasValue reports whether anything at all
 * is set, and isEqualParagraphFormat compares the set properties of two formats. The constructor
 * creates the list format and borders, getTabs creates the tab list on first use, and dispose
 * clears everything again.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.OutlineLevel;
import com.evdevex.javahelper.system.NullableSupport;
import com.evdevex.javahelper.system.StringSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * The class that represents the paragraph format settings.
 */
class WParagraphFormat {
    /**
     * Left indentation starts in the null-wrapped, unset state; every NullableSupport field below
     * starts the same way, and dispose puts each one back into it.
     */
    protected NullableSupport<Double> leftIndent = NullableSupport.valueOf(Double.class, null);

    /**
     * Gets or sets the value that represents the left indentation.
     */
    double getLeftIndent() throws Exception {
        // The cast unboxes the stored Double, so call this only once leftIndent.getHasValue() is
        // true; copyParagraphFormat and the serializer both follow that order.
        return (double)leftIndent.getValue();
    }
    /**
     * Wraps the primitive in a fresh NullableSupport and passes it to setValue on the existing
     * wrapper, then returns the same value so the call can be used as an expression; every setter
     * for a wrapped property has this shape.
     */
    double setLeftIndent(double value) throws Exception {
        leftIndent.setValue(NullableSupport.valueOf(Double.class, value));
        return value;
    }

    protected NullableSupport<Double> rightIndent = NullableSupport.valueOf(Double.class, null);

    /**
     * Gets or sets the value that represents the right indentation.
     */
    double getRightIndent() throws Exception {
        return (double)rightIndent.getValue();
    }
    double setRightIndent(double value) throws Exception {
        rightIndent.setValue(NullableSupport.valueOf(Double.class, value));
        return value;
    }

    protected NullableSupport<Double> firstLineIndent = NullableSupport.valueOf(Double.class, null);

    /**
     * Gets or sets the value that represents the first line indentation.
     */
    double getFirstLineIndent() throws Exception {
        return (double)firstLineIndent.getValue();
    }
    double setFirstLineIndent(double value) throws Exception {
        firstLineIndent.setValue(NullableSupport.valueOf(Double.class, value));
        return value;
    }

    /**
     * After and before spacing are separate from the two auto flags below; a format may set the
     * number, the flag, both or neither.
     */
    protected NullableSupport<Double> afterSpacing = NullableSupport.valueOf(Double.class, null);

    /**
     * Gets or sets the value that represents the paragraph spacing after.
     */
    double getAfterSpacing() throws Exception {
        return (double)afterSpacing.getValue();
    }
    double setAfterSpacing(double value) throws Exception {
        afterSpacing.setValue(NullableSupport.valueOf(Double.class, value));
        return value;
    }

    protected NullableSupport<Double> beforeSpacing = NullableSupport.valueOf(Double.class, null);

    /**
     * Gets or sets the value that represents the paragraph spacing before.
     */
    double getBeforeSpacing() throws Exception {
        return (double)beforeSpacing.getValue();
    }
    double setBeforeSpacing(double value) throws Exception {
        beforeSpacing.setValue(NullableSupport.valueOf(Double.class, value));
        return value;
    }


    /**
     * Both auto-spacing flags are carried by copyParagraphFormat, hasValue, dispose and the
     * serializer, but isEqualParagraphFormat does not look at them.
     */
    protected NullableSupport<Boolean> spaceAfterAuto = NullableSupport.valueOf(Boolean.class, null);

    /**
     * Gets or sets the boolean value that represents the paragraph spacing after auto.
     */
    boolean getSpaceAfterAuto() throws Exception {
        return (boolean)spaceAfterAuto.getValue();
    }
    boolean setSpaceAfterAuto(boolean value) throws Exception {
        spaceAfterAuto.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }

    protected NullableSupport<Boolean> spaceBeforeAuto = NullableSupport.valueOf(Boolean.class, null);

    boolean getSpaceBeforeAuto() throws Exception {
        return (boolean)spaceBeforeAuto.getValue();
    }
    boolean setSpaceBeforeAuto(boolean value) throws Exception {
        spaceBeforeAuto.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }

    /**
     * keepWithNext, keepLinesTogether and widowControl each have three states: unset, true or
     * false. copyParagraphFormat skips them when unset, so an unset flag in the source leaves the
     * target's flag untouched.
     */
    protected NullableSupport<Boolean> keepWithNext = NullableSupport.valueOf(Boolean.class, null);

    boolean getKeepWithNext() {
        return (boolean)keepWithNext.getValue();
    }
    boolean setKeepWithNext(boolean value) throws Exception {
        keepWithNext.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }

    protected NullableSupport<Boolean> keepLinesTogether = NullableSupport.valueOf(Boolean.class, null);

    boolean getKeepLinesTogether() {
        return (boolean)keepLinesTogether.getValue();
    }
    boolean setKeepLinesTogether(boolean value) throws Exception {
        keepLinesTogether.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }

    protected NullableSupport<Boolean> widowControl = NullableSupport.valueOf(Boolean.class, null);

    boolean getWidowControl() {
        return (boolean)widowControl.getValue();
    }
    boolean setWidowControl(boolean value) throws Exception {
        widowControl.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }


    /**
     * Line spacing and lineSpacingType are copied, compared and serialized independently, so
     * either one may be set without the other.
     */
    protected NullableSupport<Double> lineSpacing = NullableSupport.valueOf(Double.class, null);

    /**
     * Gets or sets the value that represents the line spacing.
     */
    double getLineSpacing() throws Exception {
        return (double)lineSpacing.getValue();
    }
    double setLineSpacing(double value) throws Exception {
        lineSpacing.setValue(NullableSupport.valueOf(Double.class, value));
        return value;
    }

    protected NullableSupport<LineSpacingType> lineSpacingType = NullableSupport.valueOf(LineSpacingType.class, null);

    /**
     * Gets or sets the type of the line spacing.
     */
    LineSpacingType getLineSpacingType() throws Exception {
        // Unlike the primitive getters, this returns the wrapped reference with no unboxing.
        return lineSpacingType.getValue();
    }
    LineSpacingType setLineSpacingType(LineSpacingType value) throws Exception {
        lineSpacingType.setValue(NullableSupport.valueOf(LineSpacingType.class, value));
        return value;
    }

    protected NullableSupport<OutlineLevel> outlineLevel = NullableSupport.valueOf(OutlineLevel.class, null);

    /**
     * Outline level is read and written as an object, like the text alignment and line spacing
     * type, so no unboxing happens here.
     */
    OutlineLevel getOutlineLevel() throws Exception {
        return outlineLevel.getValue();
    }
    OutlineLevel setOutlineLevel(OutlineLevel value) throws Exception {
        outlineLevel.setValue(NullableSupport.valueOf(OutlineLevel.class, value));
        return value;
    }

    protected NullableSupport<TextAlignment> textAlignment = NullableSupport.valueOf(TextAlignment.class, null);

    /**
     * Gets or sets the alignment of the text line in the paragraph.
     */
    TextAlignment getTextAlignment() throws Exception {
        return textAlignment.getValue();
    }
    TextAlignment setTextAlignment(TextAlignment value) throws Exception {
        textAlignment.setValue(NullableSupport.valueOf(TextAlignment.class, value));
        return value;
    }

    protected NullableSupport<Boolean> bidi = NullableSupport.valueOf(Boolean.class, null);

    /**
     * Gets or sets a value indicating whether paragraph layout is right to left
     */
    public boolean getBidi() throws Exception {
        return (boolean)bidi.getValue();
    }
    public boolean setBidi(boolean value) throws Exception {
        bidi.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }

    protected NullableSupport<Boolean> contextualSpacing = NullableSupport.valueOf(Boolean.class, null);

    /**
     * Gets or sets the contextual spacing of the paragraph
     */
    boolean getContextualSpacing() throws Exception {
        return (boolean)contextualSpacing.getValue();
    }
    boolean setContextualSpacing(boolean value) throws Exception {
        contextualSpacing.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }


    /**
     * A plain reference, not a NullableSupport. The constructor fills it with an empty
     * WListFormat, and dispose sets it to null, which is why hasValue and the serializer test it
     * for null before asking it for a value.
     */
    protected WListFormat _listFormat;

    /**
     * Gets or sets the listformat of paragraph format 
     */
    WListFormat getListFormat() throws Exception {
        // Returns the live object, not a copy, so changes made through the result alter this
        // format directly.
        return _listFormat;
    }
    WListFormat setListFormat(WListFormat value) throws Exception {
        _listFormat = value;
        return value;
    }

    /**
     * A null or empty style name counts as unset in copyParagraphFormat, hasValue and the
     * serializer alike.
     */
    protected String _styleName;

    /**
     * Gets or sets the paragraph style name of paragraph
     */
    String getStyleName() throws Exception {
        return _styleName;
    }
    String setStyleName(String value) throws Exception {
        _styleName = value;
        return value;
    }


    /**
     * Same lifecycle as the list format: created empty by the constructor, disposed and nulled by
     * dispose.
     */
    protected WBorders _borders;

    /**
     * Gets or sets the border of the paragraph
     */
    WBorders getBorders() throws Exception {
        return _borders;
    }
    WBorders setBorders(WBorders value) throws Exception {
        _borders = value;
        return value;
    }

    /**
     * Stays null until getTabs creates it; hasValue and the serializer treat a null list and an
     * empty list the same way.
     */
    protected List<WTabStop> tabs;
    /**
     * Creates the list format and borders up front, so getListFormat and getBorders return objects
     * on a fresh format; tabs are left for getTabs to create.
     */
    WParagraphFormat() throws Exception {
        setListFormat(new WListFormat());
        setBorders(new WBorders());
    }

    /**
     * Copy the format from source paragraph Format
     */
    void copyParagraphFormat(WParagraphFormat paragraphFormat) throws Exception {
        // A null source is ignored. Otherwise each property is copied only when it is set in the
        // source, so an unset source property keeps this format's own value, and a later call wins
        // only where its source sets something.
        if(paragraphFormat != null) {
            // The style name is copied only when it is non-empty, so an empty source name never
            // erases this format's name.
            if (!StringSupport.isNullOrEmpty(paragraphFormat._styleName)) {
                setStyleName(paragraphFormat.getStyleName());
            }
            if (paragraphFormat.leftIndent.getHasValue()) {
                setLeftIndent(paragraphFormat.getLeftIndent());
            }
            if (paragraphFormat.rightIndent.getHasValue()) {
                setRightIndent(paragraphFormat.getRightIndent());
            }
            if (paragraphFormat.firstLineIndent.getHasValue()) {
                setFirstLineIndent(paragraphFormat.getFirstLineIndent());
            }
            if (paragraphFormat.textAlignment.getHasValue()) {
                setTextAlignment(paragraphFormat.getTextAlignment());
            }
            if (paragraphFormat.outlineLevel.getHasValue()) {
                setOutlineLevel(paragraphFormat.getOutlineLevel());
            }
            if (paragraphFormat.afterSpacing.getHasValue()) {
                setAfterSpacing(paragraphFormat.getAfterSpacing());
            }
            if (paragraphFormat.beforeSpacing.getHasValue()) {
                setBeforeSpacing(paragraphFormat.getBeforeSpacing());
            }
            if (paragraphFormat.spaceAfterAuto.getHasValue()) {
                setSpaceAfterAuto(paragraphFormat.getSpaceAfterAuto());
            }
            if (paragraphFormat.spaceBeforeAuto.getHasValue()) {
                setSpaceBeforeAuto(paragraphFormat.getSpaceBeforeAuto());
            }
            if (paragraphFormat.keepWithNext.getHasValue()) {
                setKeepWithNext(paragraphFormat.getKeepWithNext());
            }
            if (paragraphFormat.keepLinesTogether.getHasValue()) {
                setKeepLinesTogether(paragraphFormat.getKeepLinesTogether());
            }
            if (paragraphFormat.widowControl.getHasValue()) {
                setWidowControl(paragraphFormat.getWidowControl());
            }
            if (paragraphFormat.lineSpacing.getHasValue()) {
                setLineSpacing(paragraphFormat.getLineSpacing());
            }
            if (paragraphFormat.lineSpacingType.getHasValue()) {
                setLineSpacingType(paragraphFormat.getLineSpacingType());
            }
            if (paragraphFormat.bidi.getHasValue()) {
                setBidi(paragraphFormat.getBidi());
            }
            if (paragraphFormat.contextualSpacing.getHasValue()) {
                setContextualSpacing(paragraphFormat.getContextualSpacing());
            }
            // The list format is copied by reference, so both formats then hold the same
            // WListFormat object. Tabs and borders are not part of the copy.
            if (paragraphFormat._listFormat != null) {
                setListFormat(paragraphFormat.getListFormat());
            }
        }
    }

    /**
     * True when any nullable field is set, the style name is non-empty, tabs holds at least one
     * stop, or a non-null list format or borders reports a value of its own. The serializer calls
     * this first and writes nothing when it is false.
     */
    boolean hasValue() throws Exception {
        // The || chain stops at the first set property, so the nested hasValue calls on list
        // format and borders run only when nothing earlier is set; their null checks cover a
        // format that has been disposed.
        return leftIndent.getHasValue() ||
        rightIndent.getHasValue() ||
        firstLineIndent.getHasValue() ||
        beforeSpacing.getHasValue() ||
        afterSpacing.getHasValue() ||
        spaceBeforeAuto.getHasValue() ||
        spaceAfterAuto.getHasValue() ||
        lineSpacing.getHasValue() ||
        lineSpacingType.getHasValue() ||
        textAlignment.getHasValue() ||
        (_listFormat != null && getListFormat().hasValue()) ||
        keepLinesTogether.getHasValue() ||
        keepWithNext.getHasValue() ||
        outlineLevel.getHasValue() ||
        widowControl.getHasValue() ||
        !StringSupport.isNullOrEmpty(getStyleName()) ||
        tabs != null && tabs.size() > 0 ||
        bidi.getHasValue() ||
        contextualSpacing.getHasValue() ||
        (_borders != null && getBorders().hasValue());
    }

    /**
     * Compares the paragraph format with the given destination object.
     */
    public boolean isEqualParagraphFormat(WParagraphFormat dest) throws Exception {
        // dest is dereferenced straight away, so it must be non-null. The checks cover the
        // indents, spacings, text alignment, bidi, contextual spacing, the keep and widow flags,
        // outline level, and line spacing with its type. The auto-spacing flags, style name, tabs,
        // list format and borders take no part.
        boolean matchFailed = false;
        // The loop body runs once. Each mismatch sets matchFailed and breaks straight out, which
        // skips the remaining checks.
        while(true) {
            // Each property gets two checks: set here but unset in dest fails, and set in dest but
            // unset here or different fails. It passes only when both sides are unset or both are
            // set to equal values. For example, left indents of 36.0 and 36.0 match, 36.0 against
            // unset fails, and unset on both sides matches.
            if (!dest.leftIndent.getHasValue() && leftIndent.getHasValue()) {
                matchFailed = true;
                break;
            }
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
            if(dest.leftIndent.getHasValue()  && (!leftIndent.getHasValue() || Double.compare(dest.getLeftIndent(),(double)leftIndent.getValue()) != 0)) {
                matchFailed = true;
                break;
            }

            if (!dest.rightIndent.getHasValue() && rightIndent.getHasValue()) {
                matchFailed = true;
                break;
            }
            if (dest.rightIndent.getHasValue() && (!rightIndent.getHasValue() || Double.compare(dest.getRightIndent(), (double) rightIndent.getValue()) != 0)) {
                matchFailed = true;
                break;
            }

            if (!dest.firstLineIndent.getHasValue() && firstLineIndent.getHasValue()) {
                matchFailed = true;
                break;
            }
            if (dest.firstLineIndent.getHasValue() && (!firstLineIndent.getHasValue() || Double.compare(dest.getFirstLineIndent(), (double) firstLineIndent.getValue()) != 0)) {
                matchFailed = true;
                break;
            }

            if (!dest.beforeSpacing.getHasValue() && beforeSpacing.getHasValue()) {
                matchFailed = true;
                break;
            }
            if (dest.beforeSpacing.getHasValue() && (!beforeSpacing.getHasValue() || Double.compare(dest.getBeforeSpacing(), (double) beforeSpacing.getValue()) != 0)) {
                matchFailed = true;
                break;
            }

            if (!dest.afterSpacing.getHasValue() && afterSpacing.getHasValue()) {
                matchFailed = true;
                break;
            }
            if (dest.afterSpacing.getHasValue() && (!afterSpacing.getHasValue() || Double.compare(dest.getAfterSpacing(), (double) afterSpacing.getValue()) != 0)) {
                matchFailed = true;
                break;
            }
            if (!dest.textAlignment.getHasValue() && textAlignment.getHasValue()) {
                matchFailed = true;
                break;
            }
            if (dest.textAlignment.getHasValue() && !(textAlignment.equals(dest.getTextAlignment()))) {
                matchFailed = true;
                break;
            }

            // For the boolean flags, dest's value is first read into a nullable Boolean, with null
            // standing for unset, so one variable carries both the has-value test and the value;
            // value is reused for the later flags.
            Boolean value = dest.bidi.getHasValue() ? dest.getBidi() : null;
            if(value == null && bidi.getHasValue()) {
                matchFailed = true;
                break;
            }
            if(value != null && (!bidi.getHasValue() || !bidi.equals(dest.getBidi())))
            {
                matchFailed = true;
                break;
            }

            value = dest.contextualSpacing.getHasValue() ? dest.getContextualSpacing() : null;
            if (value == null && contextualSpacing.getHasValue()) {
                matchFailed = true;
                break;
            }
            if (value != null && (!contextualSpacing.getHasValue() || !contextualSpacing.equals(value))) {
                matchFailed = true;
                break;
            }
            Boolean keepWithNextValue = dest.keepWithNext.getHasValue() ? dest.getKeepWithNext() : null;

            if (keepWithNextValue == null && keepWithNext.getHasValue()) {
                matchFailed = true;
                break;
            }
            if (keepWithNextValue != null && (!keepWithNext.getHasValue() || !keepWithNext.equals(keepWithNextValue))) {
                matchFailed = true;
                break;
            }
            value = dest.keepLinesTogether.getHasValue() ? dest.getKeepLinesTogether() : null;

            if (value == null && keepLinesTogether.getHasValue()) {
                matchFailed = true;
                break;
            }
            if (value != null && (!keepLinesTogether.getHasValue() || !keepLinesTogether.equals(value))) {
                matchFailed = true;
                break;
            }
            value = dest.widowControl.getHasValue() ? dest.getWidowControl() : null;
            if (value == null && widowControl.getHasValue()) {
                matchFailed = true;
                break;
            }
            if (value != null && (!widowControl.getHasValue() || !widowControl.equals(value))) {
                matchFailed = true;
                break;
            }
            if (!dest.outlineLevel.getHasValue() && outlineLevel.getHasValue()) {
                matchFailed = true;
                break;
            }
            if (dest.outlineLevel.getHasValue() && !(outlineLevel.equals(dest.getOutlineLevel()))) {
                matchFailed = true;
                break;
            }

            if (!dest.lineSpacing.getHasValue() && lineSpacing.getHasValue()) {
                matchFailed = true;
                break;
            }
            if (dest.lineSpacing.getHasValue() && (!lineSpacing.getHasValue() || Double.compare(dest.getLineSpacing(), (double) lineSpacing.getValue()) != 0)) {
                matchFailed = true;
                break;
            }
            if (!dest.lineSpacingType.getHasValue() && lineSpacingType.getHasValue()) {
                matchFailed = true;
                break;
            }
            if (dest.lineSpacingType.getHasValue() && !(lineSpacingType.equals(dest.getLineSpacingType()))) {
                matchFailed = true;
                break;
            }
            // Reached only when every check has passed; this break leaves the loop with
            // matchFailed still false.
            break;
        }

        if(matchFailed)
            return false;

        return true;
    }
    /**
     * Creates the list on the first call and returns the same mutable list from then on, so
     * callers add tab stops through it. A call that adds nothing leaves an empty list, which still
     * counts as having no tabs.
     */
    List<WTabStop> getTabs() throws Exception {
        if (tabs == null) {
            tabs = new ArrayList<WTabStop>();
        }
        return tabs;
    }
    /**
     * Puts every nullable field back into its null-wrapped starting state, drops the style name
     * and tab list, and disposes, then nulls, the list format and borders. Afterwards
     * getListFormat and getBorders return null.
     */
    void dispose() throws Exception {
        leftIndent.setValue(NullableSupport.valueOf(Double.class, null));
        rightIndent.setValue(NullableSupport.valueOf(Double.class, null));
        firstLineIndent.setValue(NullableSupport.valueOf(Double.class, null));
        beforeSpacing.setValue(NullableSupport.valueOf(Double.class, null));
        afterSpacing.setValue(NullableSupport.valueOf(Double.class, null));
        spaceAfterAuto.setValue(NullableSupport.valueOf(Boolean.class, null));
        spaceBeforeAuto.setValue(NullableSupport.valueOf(Boolean.class, null));
        lineSpacing.setValue(NullableSupport.valueOf(Double.class, null));
        lineSpacingType.setValue(NullableSupport.valueOf(LineSpacingType.class, null));
        textAlignment.setValue(NullableSupport.valueOf(TextAlignment.class, null));
        outlineLevel.setValue(NullableSupport.valueOf(OutlineLevel.class, null));
        setStyleName(null);
        tabs = null;
        bidi.setValue(NullableSupport.valueOf(Boolean.class, null));
        keepWithNext.setValue(NullableSupport.valueOf(Boolean.class, null));
        keepLinesTogether.setValue(NullableSupport.valueOf(Boolean.class, null));
        widowControl.setValue(NullableSupport.valueOf(Boolean.class, null));
        contextualSpacing.setValue(NullableSupport.valueOf(Boolean.class, null));
        // The list format may be the same object another format holds, because copyParagraphFormat
        // copies it by reference; disposing it here affects every holder.
        if (getListFormat() != null) {
            getListFormat().dispose();
            setListFormat(null);
        }
        if (getBorders() != null) {
            getBorders().dispose();
            setBorders(null);
        }
    }
}
