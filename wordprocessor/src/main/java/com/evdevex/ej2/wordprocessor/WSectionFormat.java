/*
 * Holds a section's page size, margins, header and footer, page numbering, footnote and endnote,
 * and column settings. Each setting sits in a NullableSupport holder that starts empty, so an
 * unset setting can be told apart from one that has been set. The typed setters wrap each value in
 * a fresh holder and return their argument, and the getters read the holder back. Code in this
 * document calls a getter only after getHasValue reports true. copySectionFormat overlays only the
 * settings a source format has set, and hasValue reports whether anything is set at all.
 * WSectionFormatSerializer uses the same getHasValue checks to write only the set settings.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.NullableSupport;

import java.util.ArrayList;
import java.util.List;

//Represents the formatting description of the section.
class WSectionFormat {
    /**
     * Every holder starts empty (valueOf with null), so a new format carries no settings. Because
     * the column list also starts empty and breakCode null, hasValue() on a fresh instance returns
     * false.
     */
    protected NullableSupport<Double> headerDistance = NullableSupport.valueOf(Double.class, null);
    protected NullableSupport<Double> footerDistance = NullableSupport.valueOf(Double.class, null);
    protected NullableSupport<Boolean> differentFirstPage = NullableSupport.valueOf(Boolean.class, null);
    protected NullableSupport<Boolean> differentOddAndEvenPages = NullableSupport.valueOf(Boolean.class, null);
    protected NullableSupport<Boolean> lineBetweenColumns = NullableSupport.valueOf(Boolean.class, null);
    protected NullableSupport<Boolean> equalWidth = NullableSupport.valueOf(Boolean.class, null);
    protected NullableSupport<Double> pageWidth = NullableSupport.valueOf(Double.class, null);
    protected NullableSupport<Double> pageHeight = NullableSupport.valueOf(Double.class, null);
    protected NullableSupport<Double> leftMargin = NullableSupport.valueOf(Double.class, null);
    protected NullableSupport<Double> rightMargin = NullableSupport.valueOf(Double.class, null);
    protected NullableSupport<Double> topMargin = NullableSupport.valueOf(Double.class, null);
    protected NullableSupport<Double> bottomMargin = NullableSupport.valueOf(Double.class, null);
    protected NullableSupport<Boolean> bidi = NullableSupport.valueOf(Boolean.class, null);
    protected NullableSupport<Boolean> restartPageNumbering = NullableSupport.valueOf(Boolean.class, null);
    protected NullableSupport<Integer> pageStartingNumber = NullableSupport.valueOf(Integer.class, null);
    protected NullableSupport<FootEndNoteNumberFormat> endnoteNumberFormat = NullableSupport.valueOf(FootEndNoteNumberFormat.class, null);
    protected NullableSupport<FootEndNoteNumberFormat> footNoteNumberFormat = NullableSupport.valueOf(FootEndNoteNumberFormat.class, null);
    /**
     * The field is typed as Object but created for String. getPageNumberFormat turns the stored
     * value into text with toString, while setPageNumberFormat stores a String.
     */
    protected NullableSupport<Object> pageNumberStyle = NullableSupport.valueOf(String.class, null);
    protected NullableSupport<FootnoteRestartIndex> restartIndexForFootnotes = NullableSupport.valueOf(FootnoteRestartIndex.class, null);
    protected NullableSupport<FootnoteRestartIndex> restartIndexForEndnotes = NullableSupport.valueOf(FootnoteRestartIndex.class, null);
    protected NullableSupport<Integer> initialFootNoteNumber = NullableSupport.valueOf(Integer.class, null);
    protected NullableSupport<Integer> initialEndNoteNumber = NullableSupport.valueOf(Integer.class, null);
    protected NullableSupport<Integer> numberOfColumns = NullableSupport.valueOf(Integer.class, null);
    /**
     * Starts as an empty list rather than null, so hasValue and the serializer see no columns
     * until some are added. setColumns can still replace it with null, and both of those check for
     * null before using it.
     */
    protected List<WColumn> columns = new ArrayList<>();
    /**
     * A plain string rather than a holder, so null is what marks it as unset.
     */
    private String breakCode;

    //Gets or sets the distance between the top of the header and the top of the page.
    double getHeaderDistance() throws Exception {
        // The stored Double is unboxed to the primitive return type. Callers in this document read
        // it only after headerDistance.getHasValue() is true, and the other getters are used the
        // same way.
        return headerDistance.getValue();
    }

    double setHeaderDistance(double value) throws Exception {
        // Wraps the value in a new holder before storing it, which marks the setting as present
        // for getHasValue. Returning the argument lets a call be used as an expression, a pattern
        // every typed setter here follows.
        headerDistance.setValue(NullableSupport.valueOf(Double.class, value));
        return value;
    }

    //Gets or sets the distance between the bottom of the footer and the bottom of the page.
    double getFooterDistance() throws Exception {
        return footerDistance.getValue();
    }

    double setFooterDistance(double value) throws Exception {
        footerDistance.setValue(NullableSupport.valueOf(Double.class, value));
        return value;
    }

    //Indicates whether different headers and footers are used for the first page.
    boolean getDifferentFirstPage() throws Exception {
        return differentFirstPage.getValue();
    }

    boolean setDifferentFirstPage(boolean value) throws Exception {
        differentFirstPage.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }

    //Indicates whether different headers and footers are used for odd and even pages.
    boolean getDifferentOddAndEvenPages() throws Exception {
        return differentOddAndEvenPages.getValue();
    }

    boolean setDifferentOddAndEvenPages(boolean value) throws Exception {
        differentOddAndEvenPages.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }

    //Gets or sets the page width.
    double getPageWidth() throws Exception {
        return pageWidth.getValue();
    }

    double setPageWidth(double value) throws Exception {
        pageWidth.setValue(NullableSupport.valueOf(Double.class, value));
        return value;
    }

    //Gets or sets the page height.
    double getPageHeight() throws Exception {
        return pageHeight.getValue();
    }

    double setPageHeight(double value) throws Exception {
        pageHeight.setValue(NullableSupport.valueOf(Double.class, value));
        return value;
    }

    //Gets or sets the left section margin.
    double getLeftMargin() throws Exception {
        return leftMargin.getValue();
    }

    double setLeftMargin(double value) throws Exception {
        leftMargin.setValue(NullableSupport.valueOf(Double.class, value));
        return value;
    }

    //Gets or sets the top section margin.
    double getTopMargin() throws Exception {
        return topMargin.getValue();
    }

    double setTopMargin(double value) throws Exception {
        topMargin.setValue(NullableSupport.valueOf(Double.class, value));
        return value;
    }

    //Gets or sets the right section margin.
    double getRightMargin() throws Exception {
        return rightMargin.getValue();
    }

    double setRightMargin(double value) throws Exception {
        rightMargin.setValue(NullableSupport.valueOf(Double.class, value));
        return value;
    }

    //Gets or sets the bottom section margin.
    double getBottomMargin() throws Exception {
        return bottomMargin.getValue();
    }

    double setBottomMargin(double value) throws Exception {
        bottomMargin.setValue(NullableSupport.valueOf(Double.class, value));
        return value;
    }
    
    //Gets or sets value indicating whether this section's text flow is right-to-left.
    public boolean getBidi() throws Exception {
        return bidi.getValue();
    }

    public boolean setBidi(boolean value) throws Exception {
        bidi.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }

    //Gets or sets whether page numbering restarts in the section.
    boolean getRestartPageNumbering() throws Exception {
        return restartPageNumbering.getValue();
    }

    boolean setRestartPageNumbering(boolean value) throws Exception {
        restartPageNumbering.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }

    //Gets or sets the starting page number of the section.
    int getPageStartingNumber() throws Exception {
        return pageStartingNumber.getValue();
    }

    int setPageStartingNumber(int value) throws Exception {
        pageStartingNumber.setValue(NullableSupport.valueOf(Integer.class, value));
        return value;
    }

    //Gets or sets FootEndNoteNumberFormat to specify the number format for the end note numbers.
    FootEndNoteNumberFormat getEndnoteNumberFormat() throws Exception {
        return endnoteNumberFormat.getValue();
    }

    FootEndNoteNumberFormat setEndnoteNumberFormat(FootEndNoteNumberFormat value) throws Exception {
        endnoteNumberFormat.setValue(NullableSupport.valueOf(FootEndNoteNumberFormat.class, value));
        return value;
    }

    //Gets or sets FootEndNoteNumberFormat to specify the number format for the footnote numbers.
    FootEndNoteNumberFormat getFootNoteNumberFormat() throws Exception {
        return footNoteNumberFormat.getValue();
    }

    FootEndNoteNumberFormat setFootNoteNumberFormat(FootEndNoteNumberFormat value) throws Exception {
        footNoteNumberFormat.setValue(NullableSupport.valueOf(FootEndNoteNumberFormat.class, value));
        return value;
    }

    //Gets or sets FootnoteRestartIndex to specify the restart position for footnote numbering.
    FootnoteRestartIndex getRestartIndexForFootnotes() throws Exception {
        return restartIndexForFootnotes.getValue();
    }

    FootnoteRestartIndex setRestartIndexForFootnotes(FootnoteRestartIndex value) throws Exception {
        restartIndexForFootnotes.setValue(NullableSupport.valueOf(FootnoteRestartIndex.class, value));
        return value;
    }

    //Gets or sets FootnoteRestartIndex to specify the restart position for endnote numbering.
    FootnoteRestartIndex getRestartIndexForEndnotes() throws Exception {
        return restartIndexForEndnotes.getValue();
    }

    FootnoteRestartIndex setRestartIndexForEndnotes(FootnoteRestartIndex value) throws Exception {
        restartIndexForEndnotes.setValue(NullableSupport.valueOf(FootnoteRestartIndex.class, value));
        return value;
    }

    //Gets or sets the page number style.
    String getPageNumberFormat() throws Exception {
        // Calls toString on whatever the holder stores, so a non-String value placed through
        // setPageNumberStyle comes back as its text form. copySectionFormat and the serializer
        // reach this getter only when the holder has a value.
        return pageNumberStyle.getValue().toString();
    }

    String setPageNumberFormat(String value) throws Exception {
        // Always stores a String holder, even though the field also accepts other objects through
        // setPageNumberStyle.
        pageNumberStyle.setValue(NullableSupport.valueOf(String.class, value));
        return value;
    }

    //Gets or sets the value indicating the initial footnote number of the section.
    int getInitialFootNoteNumber() throws Exception {
        return initialFootNoteNumber.getValue();
    }

    int setInitialFootNoteNumber(int value) throws Exception {
        initialFootNoteNumber.setValue(NullableSupport.valueOf(Integer.class, value));
        return value;
    }

    //Gets or sets the value indicating the initial end note number of the section.
    int getInitialEndNoteNumber() throws Exception {
        return initialEndNoteNumber.getValue();
    }

    int setInitialEndNoteNumber(int value) throws Exception {
        initialEndNoteNumber.setValue(NullableSupport.valueOf(Integer.class, value));
        return value;
    }

    //Get or set number of columns.
    int getNumberOfColumns() throws Exception {
        return numberOfColumns.getValue();
    }

    int setNumberOfColumns(int value) throws Exception {
        numberOfColumns.setValue(NullableSupport.valueOf(Integer.class, value));
        return value;
    }

    //Get or set whether the columns have equal width.
    boolean getEqualWidth() throws Exception {
        return equalWidth.getValue();
    }


    boolean setEqualWidth(boolean value) throws Exception {
        equalWidth.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }

    //Get or set lines between the columns.
    boolean getDrawLinesBetweenCols() throws Exception {
        return lineBetweenColumns.getValue();
    }

    boolean setDrawLinesBetweenCols(boolean value) throws Exception {
        lineBetweenColumns.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }

    //Get the columns details.
    List<WColumn> getColumns() {
        // Returns the live list, not a copy, so adding to or removing from it changes this
        // format's columns directly.
        return columns;
    }

    List<WColumn> setColumns(List<WColumn> value) {
        // Keeps the caller's list object itself. copySectionFormat passes in a fresh ArrayList, so
        // a copied format does not share its list with the source.
        columns = value;
        return value;
    }

    //Gets the break code.
    String getBreakCode() throws Exception {
        return breakCode;
    }

    String setBreakCode(String value) throws Exception {
        // Accepts any string, including null and empty. hasValue counts an empty string as set,
        // but copySectionFormat does not carry an empty one over.
        breakCode = value;
        return value;
    }

    //Initializes a new instance of the WSectionFormat class.

    WSectionFormat() throws Exception {

    }

    /**
     * Returns the holder object itself, so setting a value through it changes this format.
     * setPageNumberStyle replaces the holder as a whole.
     */
    public NullableSupport<Object> getPageNumberStyle() {
        return pageNumberStyle;
    }

    public void setPageNumberStyle(NullableSupport<Object> pageNumberStyle) {
        this.pageNumberStyle = pageNumberStyle;
    }

    /**
     * Reads the same field as getDrawLinesBetweenCols but returns the holder, so a caller can test
     * getHasValue directly.
     */
    public NullableSupport<Boolean> isLineBetweenColumns() {
        return lineBetweenColumns;
    }

    public void setLineBetweenColumns(NullableSupport<Boolean> lineBetweenColumns) {
        this.lineBetweenColumns = lineBetweenColumns;
    }

    //Copy the Formatting
    public void copySectionFormat(WSectionFormat oldFormat) throws Exception {
        // Each setting is copied only when the source has it, so a setting that is unset in
        // oldFormat keeps this format's current value. For example, a source with only leftMargin
        // 72 copied into a target with topMargin 36 and leftMargin 50 leaves leftMargin 72 and
        // topMargin 36. The getHasValue test also keeps each getter from reading an empty holder.
        if (oldFormat.headerDistance.getHasValue())
            setHeaderDistance(oldFormat.getHeaderDistance());
        if (oldFormat.footerDistance.getHasValue())
            setFooterDistance(oldFormat.getFooterDistance());
        if (oldFormat.pageWidth.getHasValue())
            setPageWidth(oldFormat.getPageWidth());
        if (oldFormat.pageHeight.getHasValue())
            setPageHeight(oldFormat.getPageHeight());
        if (oldFormat.leftMargin.getHasValue())
            setLeftMargin(oldFormat.getLeftMargin());
        if (oldFormat.rightMargin.getHasValue())
            setRightMargin(oldFormat.getRightMargin());
        if (oldFormat.topMargin.getHasValue())
            setTopMargin(oldFormat.getTopMargin());
        if (oldFormat.bottomMargin.getHasValue())
            setBottomMargin(oldFormat.getBottomMargin());
        if (oldFormat.differentFirstPage.getHasValue())
            setDifferentFirstPage(oldFormat.getDifferentFirstPage());
        if (oldFormat.differentOddAndEvenPages.getHasValue())
            setDifferentOddAndEvenPages(oldFormat.getDifferentOddAndEvenPages());
        if (oldFormat.bidi.getHasValue())
            setBidi(oldFormat.getBidi());
        if (oldFormat.restartPageNumbering.getHasValue())
            setRestartPageNumbering(oldFormat.getRestartPageNumbering());
        if (oldFormat.pageStartingNumber.getHasValue())
            setPageStartingNumber(oldFormat.getPageStartingNumber());
        if (oldFormat.endnoteNumberFormat.getHasValue())
            setEndnoteNumberFormat(oldFormat.getEndnoteNumberFormat());
        if (oldFormat.footNoteNumberFormat.getHasValue())
            setFootNoteNumberFormat(oldFormat.getFootNoteNumberFormat());
        if (oldFormat.restartIndexForFootnotes.getHasValue())
            setRestartIndexForFootnotes(oldFormat.getRestartIndexForFootnotes());
        if (oldFormat.restartIndexForEndnotes.getHasValue())
            setRestartIndexForEndnotes(oldFormat.getRestartIndexForEndnotes());
        if (oldFormat.initialFootNoteNumber.getHasValue())
            setInitialFootNoteNumber(oldFormat.getInitialFootNoteNumber());
        if (oldFormat.initialEndNoteNumber.getHasValue())
            setInitialEndNoteNumber(oldFormat.getInitialEndNoteNumber());
        // Goes through the text accessors, so the copy holds the toString form of the source
        // value, stored as a String.
        if (oldFormat.pageNumberStyle.getHasValue())
            setPageNumberFormat(oldFormat.getPageNumberFormat());
        if (oldFormat.numberOfColumns.getHasValue())
            setNumberOfColumns(oldFormat.getNumberOfColumns());
        if (oldFormat.equalWidth.getHasValue())
            setEqualWidth(oldFormat.getEqualWidth());
        if (oldFormat.lineBetweenColumns.getHasValue())
            setDrawLinesBetweenCols(oldFormat.getDrawLinesBetweenCols());
        // Copies the source list into a new ArrayList, so later adds or removes on either list do
        // not affect the other. The WColumn objects are the same instances in both formats. A
        // non-null but empty source list still replaces this format's list with an empty one.
        if (oldFormat.getColumns() != null)
            setColumns(new ArrayList<>(oldFormat.getColumns()));
        // A null or empty source break code leaves this format's break code unchanged.
        if (oldFormat.getBreakCode() != null && !oldFormat.getBreakCode().isEmpty())
            setBreakCode(oldFormat.getBreakCode());
    }

    /**
     * Returns true when any holder has a value, when the column list is non-null and non-empty, or
     * when breakCode is non-null; an empty break code string still counts. A freshly constructed
     * format returns false.
     */
    boolean hasValue() throws Exception {
        // Because && binds tighter than ||, the null check guards the size call. A null column
        // list makes that term false instead of throwing.
        return headerDistance.getHasValue() || footerDistance.getHasValue() || pageWidth.getHasValue()
        || pageHeight.getHasValue() || leftMargin.getHasValue() || rightMargin.getHasValue()
        || topMargin.getHasValue() || bottomMargin.getHasValue() || differentFirstPage.getHasValue()
        || differentOddAndEvenPages.getHasValue() || bidi.getHasValue() || restartPageNumbering.getHasValue()
        || pageStartingNumber.getHasValue() || endnoteNumberFormat.getHasValue() 
        || footNoteNumberFormat.getHasValue() || restartIndexForEndnotes.getHasValue()
        || restartIndexForFootnotes.getHasValue() || initialEndNoteNumber.getHasValue()
        || initialFootNoteNumber.getHasValue() || equalWidth.getHasValue() || lineBetweenColumns.getHasValue()
        || numberOfColumns.getHasValue() || pageNumberStyle.getHasValue() || columns != null && columns.size() > 0 || breakCode != null;
    }
}
