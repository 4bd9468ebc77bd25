/*
 * Copies values from SFDT JSON, supplied either as strings or as Gson objects, onto the
 * word-processor model objects. Targets cover character, paragraph, table, row, cell, border,
 * shading, tab, list, level, section and column formats. Each method looks up property names in
 * KeyWords arrays by a key index; for each key present, it converts the value and calls the
 * matching setter, so absent keys keep the target's existing value. When the index is 1, most
 * enum-like strings first pass through an ExportHelper mapping. The list, abstract-list, level and
 * style methods read the shared static WordProcessorHelper.keyIndex instead of taking an index
 * parameter.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.evdevex.docio.BiDirectionalOverride;
import com.evdevex.docio.OutlineLevel;
import com.evdevex.docio.TabJustification;
import com.evdevex.docio.TabLeader;
import com.evdevex.javahelper.system.EnumSupport;
import com.evdevex.javahelper.system.NullableSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.UnderlineStyle;

import java.util.ArrayList;
import java.util.List;

//Exports the Sfdt into Word document format.
@SuppressWarnings("deprecation")
class SfdtExport {
    /**
     * Private so the class is reached only through its static methods, none of which keep any
     * instance state between calls.
     */
    private SfdtExport() {
    }

    // region [CHARACTER FORMAT]
    static void serializeCharacterFormat(String jsonChar, WCharacterFormat characterFormat, int keyIndex)
            throws NumberFormatException, Exception {
        // Parses the whole string into a JsonObject. Gson returns null for null input, and the
        // guard below then leaves the character format untouched. One key index picks every
        // property name, so a single call reads one key set throughout.
        JsonObject charformating = new Gson().fromJson(jsonChar, JsonObject.class);
        if (charformating != null) {
            // Boolean flags are read as strings and handed to Helper.ParseBoolValue, so a JSON
            // true and a quoted "true" reach the same parser; italic, bidi, caps and complex
            // script follow the same pattern.
            if (charformating.has(KeyWords.boldProperty[keyIndex]))
                characterFormat.setBold(Helper.ParseBoolValue(charformating.get(KeyWords.boldProperty[keyIndex]).getAsString()));
            if (charformating.has(KeyWords.italicProperty[keyIndex]))
                characterFormat.setItalic(Helper.ParseBoolValue(charformating.get(KeyWords.italicProperty[keyIndex]).getAsString()));
            if (charformating.has(KeyWords.underlineProperty[keyIndex])) {
                // The underline string is parsed into an UnderlineStyle and converted to the
                // model's Underline through Underline.valueOf. Under key index 1 the raw value is
                // first mapped by ExportHelper.GetUnderline; under any other index it is parsed as
                // written.
                characterFormat.setUnderline(Underline.valueOf(EnumSupport.parse(UnderlineStyle.class,
                    ((keyIndex == 1) ? ExportHelper.GetUnderline(charformating.get(KeyWords.underlineProperty[keyIndex]).getAsString()) :
                            charformating.get(KeyWords.underlineProperty[keyIndex]).getAsString()), true)));
            }
            if (charformating.has(KeyWords.fontSizeProperty[keyIndex])) {
                // Font size is read as a float and negative sizes are clamped to zero, so -4 is
                // stored as 0.0 while 11.5 is kept as 11.5.
                float fontSize = charformating.get(KeyWords.fontSizeProperty[keyIndex]).getAsFloat();
                characterFormat.setFontSize(fontSize >= 0 ? fontSize : 0.0);
            }
            // Each of the five font family keys sets only its own slot, so a JSON that supplies
            // only the ASCII family leaves the bidi, far-east and non-far-east families as they
            // were.
            if (charformating.has(KeyWords.fontFamilyProperty[keyIndex]))
                characterFormat.setFontFamily(charformating.get(KeyWords.fontFamilyProperty[keyIndex]).getAsString());
            if (charformating.has(KeyWords.fontFamilyBidiProperty[keyIndex]))
                characterFormat.setFontFamilyBidi(charformating.get(KeyWords.fontFamilyBidiProperty[keyIndex]).getAsString());
            if (charformating.has(KeyWords.fontFamilyAsciiProperty[keyIndex]))
                characterFormat.setFontFamilyAscii(charformating.get(KeyWords.fontFamilyAsciiProperty[keyIndex]).getAsString());
            if (charformating.has(KeyWords.fontFamilyFarEastProperty[keyIndex]))
                characterFormat.setFontFamilyFarEast(charformating.get(KeyWords.fontFamilyFarEastProperty[keyIndex]).getAsString());
            if (charformating.has(KeyWords.fontFamilyNonFarEastProperty[keyIndex]))
                characterFormat.setFontFamilyNonFarEast(charformating.get(KeyWords.fontFamilyNonFarEastProperty[keyIndex]).getAsString());
            if (charformating.has(KeyWords.bidiProperty[keyIndex]))
                characterFormat.setBidi(Helper.ParseBoolValue(charformating.get(KeyWords.bidiProperty[keyIndex]).getAsString()));
            // Bidirectional override uses the same two paths as underline:
            // ExportHelper.GetBiDirectionalOverride translates the value under key index 1, and
            // the result is parsed into BiDirectionalOverride.
            if (charformating.has(KeyWords.bdoProperty[keyIndex]))
                characterFormat.setBdo(BiDirectionalOverride.valueOf(EnumSupport.parse(
                    BiDirectionalOverride.class, ((keyIndex == 1) ? ExportHelper.GetBiDirectionalOverride(charformating.get(KeyWords.bdoProperty[keyIndex]).getAsString()) :
                            charformating.get(KeyWords.bdoProperty[keyIndex]).getAsString()), true)));
            if (charformating.has(KeyWords.boldBidiProperty[keyIndex]))
                characterFormat.setBoldBidi(Helper.ParseBoolValue(charformating.get(KeyWords.boldBidiProperty[keyIndex]).getAsString()));
            if (charformating.has(KeyWords.italicBidiProperty[keyIndex]))
                characterFormat.setItalicBidi(Helper.ParseBoolValue(charformating.get(KeyWords.italicBidiProperty[keyIndex]).getAsString()));
            if (charformating.has(KeyWords.fontColorProperty[keyIndex])) {
                // Font color is stored as the raw string, with no translation under either key
                // index.
                characterFormat.setFontColor(charformating.get(KeyWords.fontColorProperty[keyIndex]).getAsString());
            }

            if (charformating.has(KeyWords.highlightColorProperty[keyIndex])) {
                // The highlight value is mapped for key index 1, then passed through
                // DocxExporting.getHighlightColor and back through
                // DocxImporting.getHighlightColor. The stored value is whatever that round trip
                // produces, not the JSON text itself.
                String highlightColor = ((keyIndex == 1) ? ExportHelper.GetHighlightColor(charformating.get(KeyWords.highlightColorProperty[keyIndex]).getAsString()) :
                        charformating.get(KeyWords.highlightColorProperty[keyIndex]).getAsString());
                characterFormat.setHighlightColor(DocxImporting.getHighlightColor(DocxExporting.getHighlightColor(highlightColor), false));
            }

            if (charformating.has(KeyWords.baselineAlignmentProperty[keyIndex])) {
                // Baseline alignment, strikethrough and the other enum properties share this
                // shape: choose the translated or raw string depending on the key index, then
                // parse it into the model enum.
                String align = ((keyIndex == 1) ? ExportHelper.GetBaseAlignment(charformating.get(KeyWords.baselineAlignmentProperty[keyIndex]).getAsString()) :
                        charformating.get(KeyWords.baselineAlignmentProperty[keyIndex]).getAsString());
                characterFormat.setBaselineAlignment(BaselineAlignment.valueOf(EnumSupport.parse(BaselineAlignment.class, align, true)));
            }
            if (charformating.has(KeyWords.styleNameProperty[keyIndex]))
                characterFormat.setStyleName(charformating.get(KeyWords.styleNameProperty[keyIndex]).getAsString());
            if (charformating.has(KeyWords.strikethroughProperty[keyIndex])) {
                String strikethrough = keyIndex == 1 ? ExportHelper.GetStrikethrough(charformating.get(KeyWords.strikethroughProperty[keyIndex]).getAsString()) :
                        charformating.get(KeyWords.strikethroughProperty[keyIndex]).getAsString();
                characterFormat.setStrikethrough(Strikethrough.valueOf(EnumSupport.parse(Strikethrough.class, strikethrough, true)));
            }
            if (charformating.has(KeyWords.fontSizeBidiProperty[keyIndex])) {
                // Bidi font size is clamped the same way as the main size, so any negative value
                // is stored as 0.0.
                float fontSizeBidi = charformating.get(KeyWords.fontSizeBidiProperty[keyIndex]).getAsFloat();
                characterFormat.setFontSizeBidi(fontSizeBidi >= 0 ? fontSizeBidi : 0.0);
            }
            if (charformating.has(KeyWords.allCapsProperty[keyIndex]))
                characterFormat.setAllCaps(Helper.ParseBoolValue(charformating.get(KeyWords.allCapsProperty[keyIndex]).getAsString()));
            if (charformating.has(KeyWords.localeIdProperty[keyIndex])) {
                // Each of the three locale ids is read as a short and set on its own, so supplying
                // one does not reset the other two.
                characterFormat.setLocaleId(charformating.get(KeyWords.localeIdProperty[keyIndex]).getAsShort());
            }
            if (charformating.has(KeyWords.localeIdEastAsiaProperty[keyIndex])) {
                characterFormat.setLocaleIdEastAsia(charformating.get(KeyWords.localeIdEastAsiaProperty[keyIndex]).getAsShort());
            }
            if (charformating.has(KeyWords.localeIdBidiProperty[keyIndex])) {
                characterFormat.setLocaleIdBidi(charformating.get(KeyWords.localeIdBidiProperty[keyIndex]).getAsShort());
            }
            if (charformating.has(KeyWords.complexScriptProperty[keyIndex]))
                characterFormat.setComplexScript(Helper.ParseBoolValue(charformating.get(KeyWords.complexScriptProperty[keyIndex]).getAsString()));
            if (charformating.has(KeyWords.characterSpacingProperty[keyIndex]))
                characterFormat.setCharacterSpacing(charformating.get(KeyWords.characterSpacingProperty[keyIndex]).getAsFloat());
            if (charformating.has(KeyWords.scalingProperty[keyIndex]))
                characterFormat.setScaling(charformating.get(KeyWords.scalingProperty[keyIndex]).getAsFloat());
        }
    }
    // endregion

    // region [PARAGRAPH FORMAT]
    static void serializeParagraphFormat(String jsonPara, WParagraphFormat paragraphformat, int keyIndex)
            throws Exception {
        // Parses the paragraph JSON; a null result, as Gson gives for null input, skips every
        // property. Nested tabs, borders and list format are handled near the end by helpers that
        // receive the same key index.
        JsonObject paraformat = new Gson().fromJson(jsonPara, JsonObject.class);
        if (paraformat != null) {
            if (paraformat.has(KeyWords.leftIndentProperty[keyIndex]))
                paragraphformat.setLeftIndent(paraformat.get(KeyWords.leftIndentProperty[keyIndex]).getAsFloat());
            if (paraformat.has(KeyWords.lineSpacingTypeProperty[keyIndex])) {
                // Line spacing type and line spacing are separate keys. A JSON holding only a
                // spacing value therefore keeps the paragraph's previous spacing type.
                String linetype = keyIndex == 1 ? ExportHelper.GetLineSpacingType(paraformat.get(KeyWords.lineSpacingTypeProperty[keyIndex]).getAsString()) :
                        paraformat.get(KeyWords.lineSpacingTypeProperty[keyIndex]).getAsString();
                paragraphformat.setLineSpacingType(LineSpacingType.valueOf(EnumSupport.parse(LineSpacingType.class, linetype, true)));
            }
            if (paraformat.has(KeyWords.lineSpacingProperty[keyIndex]))
                paragraphformat.setLineSpacing(paraformat.get(KeyWords.lineSpacingProperty[keyIndex]).getAsFloat());
            if (paraformat.has(KeyWords.rightIndentProperty[keyIndex]))
                paragraphformat.setRightIndent(paraformat.get(KeyWords.rightIndentProperty[keyIndex]).getAsFloat());
            if (paraformat.has(KeyWords.firstLineIndentProperty[keyIndex]))
                paragraphformat.setFirstLineIndent(paraformat.get(KeyWords.firstLineIndentProperty[keyIndex]).getAsFloat());
            if (paraformat.has(KeyWords.beforeSpacingProperty[keyIndex]))
                paragraphformat.setBeforeSpacing(paraformat.get(KeyWords.beforeSpacingProperty[keyIndex]).getAsFloat());
            if (paraformat.has(KeyWords.afterSpacingProperty[keyIndex]))
                paragraphformat.setAfterSpacing(paraformat.get(KeyWords.afterSpacingProperty[keyIndex]).getAsFloat());
            if (paraformat.has(KeyWords.spaceAfterAutoProperty[keyIndex]))
                paragraphformat.setSpaceAfterAuto(Helper.ParseBoolValue(paraformat.get(KeyWords.spaceAfterAutoProperty[keyIndex]).getAsString()));
            if (paraformat.has(KeyWords.spaceBeforeAutoProperty[keyIndex]))
                paragraphformat.setSpaceBeforeAuto(Helper.ParseBoolValue(paraformat.get(KeyWords.spaceBeforeAutoProperty[keyIndex]).getAsString()));
            if (paraformat.has(KeyWords.bidiProperty[keyIndex]))
                paragraphformat.setBidi(Helper.ParseBoolValue(paraformat.get(KeyWords.bidiProperty[keyIndex]).getAsString()));
            if (paraformat.has(KeyWords.keepWithNextProperty[keyIndex]))
                paragraphformat.setKeepWithNext(Helper.ParseBoolValue(paraformat.get(KeyWords.keepWithNextProperty[keyIndex]).getAsString()));
            if (paraformat.has(KeyWords.keepLinesTogetherProperty[keyIndex]))
                paragraphformat.setKeepLinesTogether(Helper.ParseBoolValue(paraformat.get(KeyWords.keepLinesTogetherProperty[keyIndex]).getAsString()));
            if (paraformat.has(KeyWords.widowControlProperty[keyIndex]))
                paragraphformat.setWidowControl(Helper.ParseBoolValue(paraformat.get(KeyWords.widowControlProperty[keyIndex]).getAsString()));
            if (paraformat.has(KeyWords.textAlignmentProperty[keyIndex]))
            {
                // Under key index 1 the alignment text is translated by
                // ExportHelper.GetTextAlignment; otherwise it is parsed into TextAlignment as
                // written.
                String alignment = keyIndex == 1 ? ExportHelper.GetTextAlignment(paraformat.get(KeyWords.textAlignmentProperty[keyIndex]).getAsString()) :
                         paraformat.get(KeyWords.textAlignmentProperty[keyIndex]).getAsString();
                paragraphformat.setTextAlignment(TextAlignment.valueOf(EnumSupport.parse(TextAlignment.class, alignment, true)));
            }
            if (paraformat.has(KeyWords.contextualSpacingProperty[keyIndex])) {
                paragraphformat.setContextualSpacing(Helper.ParseBoolValue(paraformat.get(KeyWords.contextualSpacingProperty[keyIndex]).getAsString()));
            }
            if (paraformat.has(KeyWords.outlineLevelProperty[keyIndex])) {
                // Outline level takes the same translate-then-parse route, and the result is
                // converted with OutlineLevel.valueOf.
                String outlineLevel = keyIndex == 1 ? ExportHelper.GetOutlineLevel(paraformat.get(KeyWords.outlineLevelProperty[keyIndex]).getAsString()) :
                        paraformat.get(KeyWords.outlineLevelProperty[keyIndex]).getAsString();
                paragraphformat.setOutlineLevel(OutlineLevel.valueOf(EnumSupport.parse(OutlineLevel.class, outlineLevel, true)));
            }
            if (paraformat.has(KeyWords.tabsProperty[keyIndex]))
                serializeTabStop(paraformat, paragraphformat, keyIndex);
            if (paraformat.has(KeyWords.styleNameProperty[keyIndex])) {
                paragraphformat.setStyleName(paraformat.get(KeyWords.styleNameProperty[keyIndex]).getAsString());
            }
            if (paraformat.has(KeyWords.bordersProperty[keyIndex])) {
                // The nested borders object is copied, side by side, into the WBorders instance
                // that the paragraph format returns from getBorders.
                JsonObject border = paraformat.get(KeyWords.bordersProperty[keyIndex]).getAsJsonObject();
                serializeBorders(border, paragraphformat.getBorders(), keyIndex);
            }
            if (paraformat.has(KeyWords.listFormatProperty[keyIndex])) {
                // The list format helper also receives the parent object and extracts the nested
                // list-format object on its own.
                serializeListFormat(paraformat, paragraphformat.getListFormat(), keyIndex);
            }
        }
    }
    // endregion

    // region [TABLE]
    // region [TABLE FORMAT]
    static void serializeTableFormat(String jsonFormat, WTableFormat ownerFormat, WTable table, int keyIndex) throws Exception {
        // Parses the table format JSON and copies borders, shading, spacing, margins, widths and
        // flags onto ownerFormat. The table argument is used only for the title and description at
        // the end.
        JsonObject tableformat = new Gson().fromJson(jsonFormat, JsonObject.class);
        // Borders and shading are handled differently: serializeBorders gets the nested object,
        // while serializeTableShading gets the whole table object and looks up the shading key
        // itself.
        if (tableformat.has(KeyWords.bordersProperty[keyIndex])) {
            JsonObject border = tableformat.get(KeyWords.bordersProperty[keyIndex]).getAsJsonObject();
            serializeBorders(border, ownerFormat.getBorders(), keyIndex);
        }
        if (tableformat.has(KeyWords.shadingProperty[keyIndex])) {
            serializeTableShading(tableformat, ownerFormat, keyIndex);
        }
        if (tableformat.has(KeyWords.styleNameProperty[keyIndex])) {
            ownerFormat.setStyleName(tableformat.get(KeyWords.styleNameProperty[keyIndex]).getAsString());
        }
        if (tableformat.has(KeyWords.cellSpacingProperty[keyIndex])) {
            ownerFormat.setCellSpacing(tableformat.get(KeyWords.cellSpacingProperty[keyIndex]).getAsFloat());
        }
        if (tableformat.has(KeyWords.leftIndentProperty[keyIndex])) {
            ownerFormat.setLeftIndent(tableformat.get(KeyWords.leftIndentProperty[keyIndex]).getAsFloat());
        }
        if (tableformat.has(KeyWords.tableAlignmentProperty[keyIndex])) {
            // Table alignment is parsed from the ExportHelper.GetTableAlignment result under key
            // index 1, and from the raw string otherwise.
            ownerFormat.setTableAlignment(TableAlignment.valueOf(EnumSupport.parse(TableAlignment.class, ((keyIndex == 1) ? ExportHelper.GetTableAlignment(tableformat.get(KeyWords.tableAlignmentProperty[keyIndex]).getAsString()) : tableformat.get(KeyWords.tableAlignmentProperty[keyIndex]).getAsString()))));
        }
        if (tableformat.has(KeyWords.topMarginProperty[keyIndex])) {
            ownerFormat.setTopMargin(tableformat.get(KeyWords.topMarginProperty[keyIndex]).getAsFloat());
        }
        if (tableformat.has(KeyWords.rightMarginProperty[keyIndex])) {
            ownerFormat.setRightMargin(tableformat.get(KeyWords.rightMarginProperty[keyIndex]).getAsFloat());
        }
        if (tableformat.has(KeyWords.leftMarginProperty[keyIndex])) {
            ownerFormat.setLeftMargin(tableformat.get(KeyWords.leftMarginProperty[keyIndex]).getAsFloat());
        }
        if (tableformat.has(KeyWords.bottomMarginProperty[keyIndex])) {
            ownerFormat.setBottomMargin(tableformat.get(KeyWords.bottomMarginProperty[keyIndex]).getAsFloat());
        }
        // Preferred width and its type are separate keys, so a width alone keeps whatever width
        // type the format already had.
        if (tableformat.has(KeyWords.preferredWidthProperty[keyIndex])) {
            ownerFormat.setPreferredWidth(tableformat.get(KeyWords.preferredWidthProperty[keyIndex]).getAsFloat());
        }
        if (tableformat.has(KeyWords.preferredWidthTypeProperty[keyIndex])) {
            // The width type string goes through DocxExporting.getWidthType under every key index,
            // unlike the enum reads that translate only when the index is 1.
            ownerFormat.setPreferredWidthType(WidthType.valueOf(EnumSupport.parse(WidthType.class, DocxExporting.getWidthType(tableformat.get(KeyWords.preferredWidthTypeProperty[keyIndex]).getAsString()))));
        }
        if (tableformat.has(KeyWords.bidiProperty[keyIndex])) {
            ownerFormat.setBidi(Helper.ParseBoolValue(tableformat.get(KeyWords.bidiProperty[keyIndex]).getAsString()));
        }
        if (tableformat.has(KeyWords.allowAutoFitProperty[keyIndex])) {
            ownerFormat.setAllowAutoFit(Helper.ParseBoolValue(tableformat.get(KeyWords.allowAutoFitProperty[keyIndex]).getAsString()));
        }
        // Title and description are set on the table itself rather than on its format, so they are
        // applied only when a table is supplied. Passing null applies just the format values.
        if (table != null) {
            if (tableformat.has(KeyWords.titleProperty[keyIndex])) {
                table.setTitle(tableformat.get(KeyWords.titleProperty[keyIndex]).getAsString());
            }
            if (tableformat.has(KeyWords.descriptionProperty[keyIndex])) {
                table.setDescription(tableformat.get(KeyWords.descriptionProperty[keyIndex]).getAsString());
            }
        }
    }
    // endregion

    // region [ROW FORMAT]
    static void serializeRowFormat(String jsonFormat, WRowFormat ownerFormat, int keyIndex) throws Exception {
        // Parses the row format JSON and copies margins, height, break and header flags, grid
        // counts and widths onto the row format. It finishes by copying the row's borders.
        JsonObject rowformat = new Gson().fromJson(jsonFormat, JsonObject.class);
        if (rowformat.has(KeyWords.leftMarginProperty[keyIndex])) {
            ownerFormat.setLeftMargin(rowformat.get(KeyWords.leftMarginProperty[keyIndex]).getAsFloat());
        }
        if (rowformat.has(KeyWords.rightMarginProperty[keyIndex])) {
            ownerFormat.setRightMargin(rowformat.get(KeyWords.rightMarginProperty[keyIndex]).getAsFloat());
        }
        if (rowformat.has(KeyWords.topMarginProperty[keyIndex])) {
            ownerFormat.setTopMargin(rowformat.get(KeyWords.topMarginProperty[keyIndex]).getAsFloat());
        }
        if (rowformat.has(KeyWords.bottomMarginProperty[keyIndex])) {
            ownerFormat.setBottomMargin(rowformat.get(KeyWords.bottomMarginProperty[keyIndex]).getAsFloat());
        }
        if (rowformat.has(KeyWords.leftIndentProperty[keyIndex])) {
            ownerFormat.setLeftIndent(rowformat.get(KeyWords.leftIndentProperty[keyIndex]).getAsFloat());
        }
        if (rowformat.has(KeyWords.heightProperty[keyIndex])) {
            ownerFormat.setHeight(rowformat.get(KeyWords.heightProperty[keyIndex]).getAsFloat());
        }
        if (rowformat.has(KeyWords.allowBreakAcrossPagesProperty[keyIndex])) {
            ownerFormat.setAllowBreakAcrossPages(Helper.ParseBoolValue(rowformat.get(KeyWords.allowBreakAcrossPagesProperty[keyIndex]).getAsString()));
        }

        // Height was stored above as a float; the height type is a separate key and goes through
        // ExportHelper.GetHeightType only under key index 1.
        if (rowformat.has(KeyWords.heightTypeProperty[keyIndex])) {
            String heighttype = keyIndex == 1 ? ExportHelper.GetHeightType(rowformat.get(KeyWords.heightTypeProperty[keyIndex]).getAsString()) :
                    rowformat.get(KeyWords.heightTypeProperty[keyIndex]).getAsString();
            ownerFormat.setHeightType(HeightType.valueOf(EnumSupport.parse(HeightType.class, heighttype, true)));
        }
        if (rowformat.has(KeyWords.isHeaderProperty[keyIndex])) {
            ownerFormat.setIsHeader(Helper.ParseBoolValue(rowformat.get(KeyWords.isHeaderProperty[keyIndex]).getAsString()));
        }
        if (rowformat.has(KeyWords.beforeWidthProperty[keyIndex])) {
            ownerFormat.setBeforeWidth(rowformat.get(KeyWords.beforeWidthProperty[keyIndex]).getAsFloat());
        }
        if (rowformat.has(KeyWords.gridBeforeProperty[keyIndex])) {
            // Grid before and after counts are read as ints. Their widths are floats, and their
            // width types pass through DocxExporting.getWidthType like the table's preferred width
            // type.
            ownerFormat.setGridBefore(rowformat.get(KeyWords.gridBeforeProperty[keyIndex]).getAsInt());
        }
        if (rowformat.has(KeyWords.gridAfterProperty[keyIndex])) {
            ownerFormat.setGridAfter(rowformat.get(KeyWords.gridAfterProperty[keyIndex]).getAsInt());
        }
        if (rowformat.has(KeyWords.gridBeforeWidthProperty[keyIndex])) {
            ownerFormat.setGridBeforeWidth(rowformat.get(KeyWords.gridBeforeWidthProperty[keyIndex]).getAsFloat());
        }
        if (rowformat.has(KeyWords.gridBeforeWidthTypeProperty[keyIndex])) {
            ownerFormat.setGridBeforeWidthType(WidthType.valueOf(EnumSupport.parse(WidthType.class,
                    DocxExporting.getWidthType(rowformat.get(
                            KeyWords.gridBeforeWidthTypeProperty[keyIndex]).getAsString()))));
        }
        if (rowformat.has(KeyWords.afterWidthProperty[keyIndex])) {
            ownerFormat.setAfterWidth(rowformat.get(KeyWords.afterWidthProperty[keyIndex]).getAsFloat());
        }
        if (rowformat.has(KeyWords.gridAfterWidthProperty[keyIndex])) {
            ownerFormat.setGridAfterWidth(rowformat.get(KeyWords.gridAfterWidthProperty[keyIndex]).getAsFloat());
        }
        if (rowformat.has(KeyWords.gridAfterWidthTypeProperty[keyIndex])) {
            ownerFormat.setGridAfterWidthType(WidthType.valueOf(EnumSupport.parse(WidthType.class,
                    DocxExporting.getWidthType(rowformat.get(
                            KeyWords.gridAfterWidthTypeProperty[keyIndex]).getAsString()))));
        }

        if (rowformat.has(KeyWords.bordersProperty[keyIndex])) {
            // Row borders go into the row format's own WBorders, using the same per-side rules as
            // paragraph and table borders.
            JsonObject border = rowformat.get(KeyWords.bordersProperty[keyIndex]).getAsJsonObject();
            serializeBorders(border, ownerFormat.getBorders(), keyIndex);
        }
    }
    // endregion

    // region [CELL FORMAT]
    static void serializeCellFormat(String jsonFormat, WCellFormat ownerFormat, int keyIndex) throws Exception {
        // Parses the cell format JSON. Width type and vertical alignment are translated through
        // DocxExporting under every key index before being parsed.
        JsonObject cellformat = new Gson().fromJson(jsonFormat, JsonObject.class);

        if (cellformat.has(KeyWords.preferredWidthTypeProperty[keyIndex]))
            ownerFormat.setPreferredWidthType((WidthType) EnumSupport.parse(WidthType.class, DocxExporting.getWidthType(cellformat.get(KeyWords.preferredWidthTypeProperty[keyIndex]).getAsString())));

        if (cellformat.has(KeyWords.preferredWidthProperty[keyIndex]))
            ownerFormat.setPreferredWidth(cellformat.get(KeyWords.preferredWidthProperty[keyIndex]).getAsFloat());

        if (cellformat.has(KeyWords.verticalAlignmentProperty[keyIndex]))
            ownerFormat.setVerticalAlignment((CellVerticalAlignment) EnumSupport.parse(
                CellVerticalAlignment.class, DocxExporting.getAlignment(cellformat.get(KeyWords.verticalAlignmentProperty[keyIndex]).getAsString())));
        {
            // Each margin test is computed once. The combined check only gates the block; inside
            // it, each margin is set only when its own key exists. A JSON with just a left margin
            // of 5.4 sets left to 5.4 and leaves the other three unchanged.
            boolean hasLeftMargin = cellformat.has(KeyWords.leftMarginProperty[keyIndex]);
            boolean hasRightMargin = cellformat.has(KeyWords.rightMarginProperty[keyIndex]);
            boolean hasTopMargin = cellformat.has(KeyWords.topMarginProperty[keyIndex]);
            boolean hasBottomMargin = cellformat.has(KeyWords.bottomMarginProperty[keyIndex]);
            if (hasLeftMargin || hasRightMargin || hasTopMargin || hasBottomMargin) {
                if (hasLeftMargin)
                    ownerFormat.setLeftMargin(cellformat.get(KeyWords.leftMarginProperty[keyIndex]).getAsFloat());
                if (hasRightMargin)
                    ownerFormat.setRightMargin(cellformat.get(KeyWords.rightMarginProperty[keyIndex]).getAsFloat());
                if (hasTopMargin)
                    ownerFormat.setTopMargin(cellformat.get(KeyWords.topMarginProperty[keyIndex]).getAsFloat());
                if (hasBottomMargin)
                    ownerFormat.setBottomMargin(cellformat.get(KeyWords.bottomMarginProperty[keyIndex]).getAsFloat());
            }
        }
        if (cellformat.has(KeyWords.cellWidthProperty[keyIndex]))
            ownerFormat.setCellWidth(cellformat.get(KeyWords.cellWidthProperty[keyIndex]).getAsFloat());
        if (cellformat.has(KeyWords.columnSpanProperty[keyIndex]))
            ownerFormat.setColumnSpan(cellformat.get(KeyWords.columnSpanProperty[keyIndex]).getAsInt());
        if (cellformat.has(KeyWords.rowSpanProperty[keyIndex]))
            ownerFormat.setRowSpan(cellformat.get(KeyWords.rowSpanProperty[keyIndex]).getAsInt());

        if (cellformat.has(KeyWords.shadingProperty[keyIndex])) {
            // Cell shading receives the whole cell object and the cell's WShading, and pulls the
            // nested shading object itself.
            serializeCellShading(cellformat, ownerFormat.getShading(), keyIndex);
        }
        if (cellformat.has(KeyWords.bordersProperty[keyIndex])) {
            JsonObject border = cellformat.get(KeyWords.bordersProperty[keyIndex]).getAsJsonObject();
            serializeBorders(border, ownerFormat.getBorders(),keyIndex);
        }
    }
    // endregion

    // region [BORDER]
    static void serializeBorders(JsonObject border, WBorders borders, int keyIndex) throws Exception {
        // Copies each side present in the JSON into the matching WBorder held by the target, so
        // absent sides keep their settings. Top, left, right, bottom, horizontal and vertical are
        // copied whenever present. The two diagonals pass filters first.
        if (border.has(KeyWords.topProperty[keyIndex])) {
            JsonObject top = border.get(KeyWords.topProperty[keyIndex]).getAsJsonObject();
            serializeBorder(top, borders.getTop(), keyIndex);
        }
        if (border.has(KeyWords.leftProperty[keyIndex])) {
            JsonObject left = border.get(KeyWords.leftProperty[keyIndex]).getAsJsonObject();
            serializeBorder(left, borders.getLeft(), keyIndex);
        }
        if (border.has(KeyWords.rightProperty[keyIndex])) {
            JsonObject right = border.get(KeyWords.rightProperty[keyIndex]).getAsJsonObject();
            serializeBorder(right, borders.getRight(), keyIndex);
        }
        if (border.has(KeyWords.bottomProperty[keyIndex])) {
            JsonObject bottom = border.get(KeyWords.bottomProperty[keyIndex]).getAsJsonObject();
            serializeBorder(bottom, borders.getBottom(), keyIndex);
        }

        if (border.has(KeyWords.diagonalDownProperty[keyIndex])) {
            JsonObject diagonalDown = border.get(KeyWords.diagonalDownProperty[keyIndex]).getAsJsonObject();
            // A diagonal is skipped when its line style is the literal None and a hasNoneStyle
            // flag is present and false. None with hasNoneStyle false is skipped; None with
            // hasNoneStyle true, or None with no flag, is still considered.
            if (!(diagonalDown.has(KeyWords.lineStyleProperty[keyIndex]) && ObjectSupport.equals(diagonalDown.get(KeyWords.lineStyleProperty[keyIndex]).getAsString(),
                    "None") && (diagonalDown.has(KeyWords.hasNoneStyleProperty[keyIndex]) && !Helper.ParseBoolValue(diagonalDown.get(KeyWords.hasNoneStyleProperty[keyIndex]).getAsString())))) {
                // A diagonal is also skipped when its lineWidth key is present with a value of
                // zero or less. A missing width, or a width such as 0.5, lets serializeBorder run.
                if (!(diagonalDown.has(KeyWords.lineWidthProperty[keyIndex])) || !(diagonalDown.get(KeyWords.lineWidthProperty[keyIndex]).getAsFloat() <= 0))
                    serializeBorder(diagonalDown, borders.getDiagonalDown(), keyIndex);
            }
        }
        if (border.has(KeyWords.diagonalUpProperty[keyIndex])) {
            JsonObject diagonalUp = border.get(KeyWords.diagonalUpProperty[keyIndex]).getAsJsonObject();
            // The diagonal-up checks repeat the diagonal-down rules: the None style with a false
            // hasNoneStyle flag is skipped, and a present width of zero or less is skipped.
            if (!((diagonalUp.has(KeyWords.lineStyleProperty[keyIndex]) && ObjectSupport.equals(diagonalUp.get(KeyWords.lineStyleProperty[keyIndex]).getAsString(),
                    "None")) && (diagonalUp.has(KeyWords.hasNoneStyleProperty[keyIndex]) &&
                    !Helper.ParseBoolValue(diagonalUp.get(KeyWords.hasNoneStyleProperty[keyIndex]).getAsString())))) {
                if (!(diagonalUp.has(KeyWords.lineWidthProperty[keyIndex])) || !(diagonalUp.get(KeyWords.lineWidthProperty[keyIndex]).getAsFloat() <= 0))
                    serializeBorder(diagonalUp, borders.getDiagonalUp(),keyIndex);
            }
        }
        if (border.has(KeyWords.horizontalProperty[keyIndex])) {
            JsonObject horizontal = border.get(KeyWords.horizontalProperty[keyIndex]).getAsJsonObject();
            serializeBorder(horizontal, borders.getHorizontal(), keyIndex);
        }
        if (border.has(KeyWords.verticalProperty[keyIndex])) {
            JsonObject vertical = border.get(KeyWords.verticalProperty[keyIndex]).getAsJsonObject();
            serializeBorder(vertical, borders.getVertical(), keyIndex);
        }
    }

    static void serializeBorder(JsonObject data, WBorder border, int keyIndex) throws Exception {
        // Copies one border's optional properties; absent keys leave the existing value. The line
        // style always passes through ExportHelper.GetLineStyle, whatever the key index, before
        // being parsed into LineStyle.
        if (data.has(KeyWords.lineStyleProperty[keyIndex])) {
            String borderStyle = ExportHelper.GetLineStyle(data.get(KeyWords.lineStyleProperty[keyIndex]).getAsString());
            border.setLineStyle(LineStyle.valueOf(EnumSupport.parse(LineStyle.class, borderStyle, true)));
        }
        if (data.has(KeyWords.hasNoneStyleProperty[keyIndex]))
            border.setHasNoneStyle(Helper.ParseBoolValue(data.get(KeyWords.hasNoneStyleProperty[keyIndex]).getAsString()));
        if (data.has(KeyWords.lineWidthProperty[keyIndex]))
            border.setLineWidth(data.get(KeyWords.lineWidthProperty[keyIndex]).getAsFloat());
        if (data.has(KeyWords.shadowProperty[keyIndex]))
            border.setShadow(Helper.ParseBoolValue(data.get(KeyWords.shadowProperty[keyIndex]).getAsString()));
        if (data.has(KeyWords.spaceProperty[keyIndex]))
            border.setSpace(data.get(KeyWords.spaceProperty[keyIndex]).getAsFloat());
        if (data.has(KeyWords.colorProperty[keyIndex]))
            border.setColor(data.get(KeyWords.colorProperty[keyIndex]).getAsString());
    }
    // endregion

    // region [CELL SHADING]
    static void serializeCellShading(JsonObject jsonFormat, WShading cellShading, int keyIndex) throws Exception {
        // The caller has already checked that the shading key exists. getAsJsonObject throws if
        // the value is not a JSON object.
        JsonObject shading = jsonFormat.get(KeyWords.shadingProperty[keyIndex]).getAsJsonObject();
        if (shading.has(KeyWords.backgroundColorProperty[keyIndex]))
            cellShading.setBackgroundColor(shading.get(KeyWords.backgroundColorProperty[keyIndex]).getAsString());
        if (shading.has(KeyWords.foregroundColorProperty[keyIndex]))
            cellShading.setForegroundColor(shading.get(KeyWords.foregroundColorProperty[keyIndex]).getAsString());
        if (shading.has(KeyWords.textureProperty[keyIndex]))
            cellShading.setTexture(TextureStyle.valueOf(EnumSupport.parse(TextureStyle.class, ((keyIndex == 1) ? ExportHelper.GetTextureStyle(shading.get(KeyWords.textureProperty[keyIndex]).getAsString()) :
                    shading.get(KeyWords.textureProperty[keyIndex]).getAsString()))));
    }
    // endregion

    // region [TABLE SHADING]
    static void serializeTableShading(JsonObject data, WTableFormat tableFormat,int keyIndex) throws Exception {
        // Mirrors serializeCellShading, but each property is written through
        // tableFormat.getShading(), so every write targets the shading object owned by the table
        // format.
        JsonObject shading = data.get(KeyWords.shadingProperty[keyIndex]).getAsJsonObject();
        if (shading.has(KeyWords.backgroundColorProperty[keyIndex])) {
            tableFormat.getShading().setBackgroundColor(shading.get(KeyWords.backgroundColorProperty[keyIndex]).getAsString());
        }
        if (shading.has(KeyWords.foregroundColorProperty[keyIndex])) {
            tableFormat.getShading().setForegroundColor(shading.get(KeyWords.foregroundColorProperty[keyIndex]).getAsString());
        }
        if (shading.has(KeyWords.textureProperty[keyIndex]))
            tableFormat.getShading().setTexture(TextureStyle.valueOf(EnumSupport.parse(TextureStyle.class, ((keyIndex == 1) ? ExportHelper.GetTextureStyle(shading.get(KeyWords.textureProperty[keyIndex]).getAsString()) :
                    shading.get(KeyWords.textureProperty[keyIndex]).getAsString()))));
    }
    // endregion

    //region [TABSTOP]
    static void serializeTabStop(JsonObject dict, WParagraphFormat paragraphFormat,int keyIndex)
            throws NumberFormatException, Exception {
        // Reads the tabs array from the paragraph object. Each element must be a JSON object and
        // yields one new WTabStop appended to the paragraph's tab list, so calling this twice for
        // one paragraph adds the stops twice.
        JsonArray tabcollection = dict.get(KeyWords.tabsProperty[keyIndex]).getAsJsonArray();
        for (int i = 0; i < tabcollection.size(); i++) {
            JsonObject tabStop = tabcollection.get(i).getAsJsonObject();
            WTabStop tab = new WTabStop();
            if (tabStop.has(KeyWords.positionProperty[keyIndex]))
                tab.setPosition(tabStop.get(KeyWords.positionProperty[keyIndex]).getAsFloat());
            if (tabStop.has(KeyWords.deletePositionProperty[keyIndex]))
                tab.setDeletePosition(tabStop.get(KeyWords.deletePositionProperty[keyIndex]).getAsFloat() * 20);
            // Justification defaults to Left when the key is absent, so every tab stop receives a
            // justification.
            String tabjust = "Left";
            if (tabStop.has(KeyWords.tabJustificationProperty[keyIndex]))
                tabjust = (keyIndex == 1) ? ExportHelper.GetTabJustification(tabStop.get(KeyWords.tabJustificationProperty[keyIndex]).getAsString())
                        : tabStop.get(KeyWords.tabJustificationProperty[keyIndex]).getAsString();
            // The name Center is rewritten to Centered before parsing into TabJustification,
            // whether it came from the raw JSON or from ExportHelper. Right or Left pass through
            // unchanged.
            if (ObjectSupport.equals(tabjust, "Center"))
                tabjust = "Centered";
            tab.setTabJustification(TabJustification.valueOf(EnumSupport.parse(TabJustification.class, tabjust, true)));
            String tablead = "None";
            // A leader is set only when its key is present, so otherwise the new tab keeps its
            // default leader. The value gets the ExportHelper translation under key index 1, then
            // the DocxExporting.getTabLead mapping under every index.
            if (tabStop.has(KeyWords.tabLeaderProperty[keyIndex])) {
                tablead = (keyIndex == 1) ? ExportHelper.GetTabLeader(tabStop.get(KeyWords.tabLeaderProperty[keyIndex]).getAsString())
                        : tabStop.get(KeyWords.tabLeaderProperty[keyIndex]).getAsString();
                tab.setTabLeader(TabLeader.valueOf(EnumSupport.parse(TabLeader.class, DocxExporting.getTabLead(tablead), true)));
            }
            paragraphFormat.getTabs().add(tab);
        }
    }
    //endregion [TABSTOP]
    //#endregion

    // region [LIST]
    // region [LIST FORMAT]
    static void serializeListFormat(JsonObject data, WListFormat format , int keyIndex) throws NumberFormatException, Exception {
        // Pulls the nested list-format object from the paragraph object. The level number is read
        // as a string and parsed with Integer.parseInt, so 2 and "2" both give 2, while 2.5 throws
        // NumberFormatException.
        JsonObject listformat = data.get(KeyWords.listFormatProperty[keyIndex]).getAsJsonObject();
        if (listformat.has(KeyWords.listLevelNumberProperty[keyIndex]))
            format.setListLevelNumber(Integer.parseInt(listformat.get(KeyWords.listLevelNumberProperty[keyIndex]).getAsString()));
        if (listformat.has(KeyWords.listIdProperty[keyIndex]))
            format.setListId(Integer.parseInt(listformat.get(KeyWords.listIdProperty[keyIndex]).toString()));
    }
    // endregion

    // region [LISTS]
    static void serializeList(JsonObject data, List<WList> lists)
            throws NumberFormatException, Exception {
        // Keys are picked with the static WordProcessorHelper.keyIndex field and, for the array
        // fetch, WordProcessorHelper.getKeyIndex(), so that shared state must be set before this
        // runs. Each array entry produces one WList, appended to the caller's list in array order.
        if (data.has(KeyWords.listsProperty[WordProcessorHelper. keyIndex])) {
            JsonArray listCollection = data.get(KeyWords.listsProperty[WordProcessorHelper. getKeyIndex()]).getAsJsonArray();
            for (int i = 0; i < listCollection.size(); i++) {
                // Entries are cast straight to JsonObject, so a non-object entry throws
                // ClassCastException.
                JsonObject listItem = (JsonObject) listCollection.get(i);
                WList list = new WList();
                if (listItem.has(KeyWords.listIdProperty[WordProcessorHelper. keyIndex]))
                    list.setListId(Integer.parseInt(listItem.get(KeyWords.listIdProperty[WordProcessorHelper.keyIndex]).toString()));
                if (listItem.has(KeyWords.abstractListIdProperty[WordProcessorHelper.keyIndex]))
                    list.setAbstractListId(Integer.parseInt(listItem.get(KeyWords.abstractListIdProperty[WordProcessorHelper.keyIndex]).toString()));
                if (listItem.has(KeyWords.levelOverridesProperty[WordProcessorHelper.keyIndex])) {
                    JsonArray levelOverrides = listItem.get(KeyWords.levelOverridesProperty[WordProcessorHelper.getKeyIndex()]).getAsJsonArray();
                    for (Object levelOverride : levelOverrides) {
                        JsonObject levelOverrideItems = (JsonObject) levelOverride;
                        // Overrides without a level number are skipped entirely, so the inner
                        // level-number check always succeeds and every added override has its
                        // level number set.
                        if (!levelOverrideItems.has(KeyWords.levelNumberProperty[WordProcessorHelper.keyIndex])) continue;
                        {
                            WLevelOverride override = new WLevelOverride();
                            if (levelOverrideItems.has(KeyWords.levelNumberProperty[WordProcessorHelper.keyIndex]))
                                override.setLevelNumber(Integer.parseInt(levelOverrideItems.get(KeyWords.levelNumberProperty[WordProcessorHelper.keyIndex]).toString()));
                            if (levelOverrideItems.has(KeyWords.overrideListLevelProperty[WordProcessorHelper.keyIndex]))
                                serializeLevel(levelOverrideItems.get(KeyWords.overrideListLevelProperty[WordProcessorHelper.keyIndex]), override.getOverrideListLevel());
                            if (levelOverrideItems.has(KeyWords.startAtProperty[WordProcessorHelper.keyIndex]))
                                override.setStartAt(Integer.parseInt(levelOverrideItems.get(KeyWords.startAtProperty[WordProcessorHelper.keyIndex]).toString()));
                            // The override is added only after all of its fields are set;
                            // start-at, like the level number, is parsed from the element's JSON
                            // text.
                            list.getLevelOverrides().add(override);
                        }
                    }
                }
                lists.add(list);
            }
        }
    }
    // endregion

    // region [ABSTRACT LIST]
    static void serializeAbstractList(JsonObject data, List<WAbstractList> abstractLists)
            throws NumberFormatException, Exception {
        // Follows the shape of serializeList: it uses the static key index, creates one
        // WAbstractList per array entry and appends them to the caller's list in order.
        if (data.has(KeyWords.abstractListsProperty[WordProcessorHelper.keyIndex])) {
            JsonArray abstractListCollection = data.get(KeyWords.abstractListsProperty[WordProcessorHelper.keyIndex]).getAsJsonArray();
            for (Object abstractListItem : abstractListCollection) {
                JsonObject abstractListMap = (JsonObject) abstractListItem;
                WAbstractList abstractList = new WAbstractList();
                if (abstractListMap.has(KeyWords.abstractListIdProperty[WordProcessorHelper.keyIndex]))
                    abstractList.setAbstractListId(Integer.parseInt(abstractListMap.get(KeyWords.abstractListIdProperty[WordProcessorHelper.keyIndex]).toString()));
                // Levels are filled only when their key is present, but the abstract list is added
                // either way, possibly with no levels.
                if (abstractListMap.has(KeyWords.levelsProperty[WordProcessorHelper.keyIndex]))
                    serializeLevels(abstractListMap, abstractList);
                abstractLists.add(abstractList);
            }
        }
    }
    // endregion

    // region [LEVELS]
    static void serializeLevels(JsonObject data, WAbstractList abstractList) throws Exception {
        // Each level object is written into a fresh WListLevel from addListLevel, so levels are
        // added in array order and the first JSON level becomes the abstract list's first level.
        JsonArray listLevels = data.get(KeyWords.levelsProperty[WordProcessorHelper.getKeyIndex()]).getAsJsonArray();
        for (Object level : listLevels) {
            JsonObject item = (JsonObject) level;
            serializeLevel(item, abstractList.addListLevel());
        }
    }
    // endregion

    static void serializeLevel(JsonElement item, WListLevel listLevel) throws Exception {
        // Fills one list level from a JSON element, which must be an object. Under key index 1 the
        // pattern and follow character are mapped by WordExportHelper from the element's JSON
        // text; otherwise the plain string value is passed to valueOf.
        JsonObject level = item.getAsJsonObject();
        if (level.has(KeyWords.listLevelPatternProperty[WordProcessorHelper.keyIndex])) {
            String type = (WordProcessorHelper.keyIndex == 1) ?
                    WordExportHelper.getListLevelPattern(level.get(KeyWords.listLevelPatternProperty[WordProcessorHelper.keyIndex]).toString())
                    : level.get(KeyWords.listLevelPatternProperty[WordProcessorHelper. keyIndex]).getAsString();
            listLevel.setListLevelPattern(ListLevelPattern.valueOf(type));
        }
        if (level.has(KeyWords.numberFormatProperty[WordProcessorHelper.keyIndex])) {
            // The element's JSON text is re-parsed and read as a string, which strips the
            // surrounding quotes and resolves escapes; the quoted text "%1." is stored as %1.
            // without quotes.
            String numberFormat = JsonParser.parseString(level.get(KeyWords.numberFormatProperty[WordProcessorHelper.keyIndex]).toString()).getAsString();
            listLevel.setNumberFormat(numberFormat);
        }
        if (level.has(KeyWords.startAtProperty[WordProcessorHelper.keyIndex]))
            listLevel.setStartAt(Integer.parseInt((level.get(KeyWords.startAtProperty[WordProcessorHelper.keyIndex])).toString()));

        if (level.has(KeyWords.restartLevelProperty[WordProcessorHelper.keyIndex]))
            listLevel.setRestartLevel(Integer.parseInt((level.get(KeyWords.restartLevelProperty[WordProcessorHelper.keyIndex])).toString()));

        if (level.has(KeyWords.followCharacterProperty[WordProcessorHelper.keyIndex])) {
            String followCharactertype = (WordProcessorHelper.keyIndex == 1) ?
                    WordExportHelper.getFollowCharacterType(level.get(KeyWords.followCharacterProperty[WordProcessorHelper.keyIndex]).toString()) : level.get(KeyWords.followCharacterProperty[WordProcessorHelper.keyIndex]).getAsString();
            listLevel.setFollowCharacter(FollowCharacterType.valueOf(followCharactertype));
        }
        if (level.has(KeyWords.characterFormatProperty[WordProcessorHelper.keyIndex])) {
            // Nested character and paragraph formats are turned back into JSON text and passed to
            // the string-based methods with the static key index, so list levels follow the same
            // property rules as body text.
            String jsonChar = level.get(KeyWords.characterFormatProperty[WordProcessorHelper.keyIndex]).toString();
            serializeCharacterFormat(jsonChar, listLevel.getCharacterFormat(),WordProcessorHelper.keyIndex);
        }
        if (level.has(KeyWords.paragraphFormatProperty[WordProcessorHelper.keyIndex])) {
            String jsonPara = level.get(KeyWords.paragraphFormatProperty[WordProcessorHelper.keyIndex]).toString();
            serializeParagraphFormat(jsonPara, listLevel.getParagraphFormat(),WordProcessorHelper.keyIndex);
        }
    }
    // endregion

    // region [SECTION FORMAT]
    static void serializeSectionFormat(String sectionFormat, WSectionFormat format) throws Exception {
        // Uses key index 0 for callers that do not pass one.
        serializeSectionFormat(sectionFormat, format, 0);
    }

    static void serializeSectionFormat(String sectionFormat, WSectionFormat format, int keyIndex) throws Exception {
        // Parses the section JSON and copies page size, margins, numbering, header and footer
        // distances, footnote and endnote settings, columns and break code onto the section
        // format.
        JsonObject secformat = new Gson().fromJson(sectionFormat, JsonObject.class);
        if (secformat.has(KeyWords.pageWidthProperty[keyIndex]))
            format.setPageWidth(secformat.get(KeyWords.pageWidthProperty[keyIndex]).getAsFloat());
        if (secformat.has(KeyWords.pageHeightProperty[keyIndex]))
            format.setPageHeight(secformat.get(KeyWords.pageHeightProperty[keyIndex]).getAsFloat());
        if (secformat.has(KeyWords.restartPageNumberingProperty[keyIndex]))
            format.setRestartPageNumbering(Helper.ParseBoolValue(secformat.get(KeyWords.restartPageNumberingProperty[keyIndex]).getAsString()));
        if (secformat.has(KeyWords.pageStartingNumberProperty[keyIndex]))
            format.setPageStartingNumber(secformat.get(KeyWords.pageStartingNumberProperty[keyIndex]).getAsInt());
        if (secformat.has(KeyWords.leftMarginProperty[keyIndex]))
            format.setLeftMargin(secformat.get(KeyWords.leftMarginProperty[keyIndex]).getAsFloat());
        if (secformat.has(KeyWords.rightMarginProperty[keyIndex]))
            format.setRightMargin(secformat.get(KeyWords.rightMarginProperty[keyIndex]).getAsFloat());
        if (secformat.has(KeyWords.topMarginProperty[keyIndex]))
            format.setTopMargin(secformat.get(KeyWords.topMarginProperty[keyIndex]).getAsFloat());
        if (secformat.has(KeyWords.bottomMarginProperty[keyIndex]))
            format.setBottomMargin(secformat.get(KeyWords.bottomMarginProperty[keyIndex]).getAsFloat());
        if (secformat.has(KeyWords.differentFirstPageProperty[keyIndex]))
            format.setDifferentFirstPage(Helper.ParseBoolValue(secformat.get(KeyWords.differentFirstPageProperty[keyIndex]).getAsString()));
        if (secformat.has(KeyWords.differentOddAndEvenPagesProperty[keyIndex]))
            format.setDifferentOddAndEvenPages(Helper.ParseBoolValue(secformat.get(KeyWords.differentOddAndEvenPagesProperty[keyIndex]).getAsString()));
        if (secformat.has(KeyWords.bidiProperty[keyIndex]))
            format.setBidi(Helper.ParseBoolValue(secformat.get(KeyWords.bidiProperty[keyIndex]).getAsString()));
        if (secformat.has(KeyWords.headerDistanceProperty[keyIndex]))
            format.setHeaderDistance(secformat.get(KeyWords.headerDistanceProperty[keyIndex]).getAsFloat());
        if (secformat.has(KeyWords.footerDistanceProperty[keyIndex]))
            format.setFooterDistance(secformat.get(KeyWords.footerDistanceProperty[keyIndex]).getAsFloat());
        // Footnote and endnote number formats share FootEndNoteNumberFormat and
        // ExportHelper.GetFootEndNoteNumberFormat. The two restart indexes share
        // FootnoteRestartIndex and ExportHelper.GetFootnoteRestartIndex, so one mapping governs
        // each pair.
        if (secformat.has(KeyWords.footNoteNumberFormatProperty[keyIndex]))
            format.setFootNoteNumberFormat(FootEndNoteNumberFormat.valueOf(EnumSupport.parse(
                    FootEndNoteNumberFormat.class, (keyIndex == 1) ? ExportHelper.GetFootEndNoteNumberFormat(secformat.get(KeyWords.footNoteNumberFormatProperty[keyIndex]).getAsString()) :
                            secformat.get(KeyWords.footNoteNumberFormatProperty[keyIndex]).getAsString())));

        if (secformat.has(KeyWords.restartIndexForFootnotesProperty[keyIndex]))
            format.setRestartIndexForFootnotes(FootnoteRestartIndex.valueOf(EnumSupport.parse(
                    FootnoteRestartIndex.class, (keyIndex == 1) ? ExportHelper.GetFootnoteRestartIndex(secformat.get(KeyWords.restartIndexForFootnotesProperty[keyIndex]).getAsString()) :
                            secformat.get(KeyWords.restartIndexForFootnotesProperty[keyIndex]).getAsString())));
        if (secformat.has(KeyWords.endnoteNumberFormatProperty[keyIndex]))
            format.setEndnoteNumberFormat(FootEndNoteNumberFormat.valueOf(EnumSupport.parse(FootEndNoteNumberFormat.class,
                    (keyIndex == 1) ? ExportHelper.GetFootEndNoteNumberFormat(secformat.get(KeyWords.endnoteNumberFormatProperty[keyIndex]).getAsString()) :
                            secformat.get(KeyWords.endnoteNumberFormatProperty[keyIndex]).getAsString())));
        if (secformat.has(KeyWords.restartIndexForEndnotesProperty[keyIndex]))
            format.setRestartIndexForEndnotes(FootnoteRestartIndex.valueOf(EnumSupport.parse(
                    FootnoteRestartIndex.class, (keyIndex == 1) ? ExportHelper.GetFootnoteRestartIndex(secformat.get(KeyWords.restartIndexForEndnotesProperty[keyIndex]).getAsString()) :
                            secformat.get(KeyWords.restartIndexForEndnotesProperty[keyIndex]).getAsString())));
        if (secformat.has(KeyWords.initialFootNoteNumberProperty[keyIndex]))
            format.setInitialFootNoteNumber(secformat.get(KeyWords.initialFootNoteNumberProperty[keyIndex]).getAsInt());

        if (secformat.has(KeyWords.initialEndNoteNumberProperty[keyIndex]))
            format.setInitialEndNoteNumber(secformat.get(KeyWords.initialEndNoteNumberProperty[keyIndex]).getAsInt());

        if (secformat.has(KeyWords.pageNumberStyleProperty[keyIndex])) {
            // The page number style is kept as the raw string inside a NullableSupport wrapper
            // instead of being parsed into an enum.
            NullableSupport<Object> pageNumberStyle = new NullableSupport(Object.class);
            pageNumberStyle.setValue(secformat.get(KeyWords.pageNumberStyleProperty[keyIndex]).getAsString());
            format.setPageNumberStyle(pageNumberStyle);
        }
        // Column count, equal width and separator line are read from the section object itself,
        // but only when a columns array is present. Without that array these three keys are
        // ignored.
        if (secformat.has(KeyWords.columnsProperty[keyIndex])) {
            // Column count is read as a string and parsed, so 2 and "2" both give 2.
            if (secformat.has(KeyWords.numberOfColumnsProperty[keyIndex]))
                format.setNumberOfColumns(Integer.parseInt(secformat.get(KeyWords.numberOfColumnsProperty[keyIndex]).getAsString()));
            if (secformat.has(KeyWords.equalWidthProperty[keyIndex]))
                format.setEqualWidth(Helper.ParseBoolValue(secformat.get(KeyWords.equalWidthProperty[keyIndex]).getAsString()));
            if (secformat.has(KeyWords.lineBetweenColumnsProperty[keyIndex]))
                format.setDrawLinesBetweenCols(Helper.ParseBoolValue(secformat.get(KeyWords.lineBetweenColumnsProperty[keyIndex]).getAsString()));
            // The column list is rebuilt from the array and replaces the format's columns through
            // setColumns; nothing is appended.
            format.setColumns(serializeColumns(secformat, keyIndex));
        }
        if (secformat.has(KeyWords.breakCodeProperty[keyIndex])) {
            // The break code is stored as the raw string.
            format.setBreakCode(secformat.get(KeyWords.breakCodeProperty[keyIndex]).getAsString());
        }
    }

    static List<WColumn> serializeColumns(JsonObject jsonObj, int keyIndex) throws Exception {
        // Builds a new list with one WColumn per array entry in array order; an empty array gives
        // an empty list. Width and space are optional, so an entry without them still adds a
        // column with default values.
        JsonArray columns = jsonObj.get(KeyWords.columnsProperty[keyIndex]).getAsJsonArray();
        List<WColumn> secColumns = new ArrayList<>();
        for (Object column : columns) {
            JsonObject columnData = (JsonObject) column;
            WColumn col = new WColumn();
            if (columnData.has(KeyWords.widthProperty[keyIndex]))
                col.setWidth(columnData.get(KeyWords.widthProperty[keyIndex]).getAsFloat());
            if (columnData.has(KeyWords.spaceProperty[keyIndex]))
                col.setSpace(columnData.get(KeyWords.spaceProperty[keyIndex]).getAsFloat());
            secColumns.add(col);
        }
        return secColumns;
    }
    // endregion

    // region [STYLES]
    static String serializeNextStyle(String sfdt) throws Exception {
        // Parses a full SFDT document and examines only the first entry of its styles array,
        // returning that style's next value.
        JsonObject data = new Gson().fromJson(sfdt, JsonObject.class);
        if (data.has(KeyWords.stylesProperty[WordProcessorHelper.keyIndex])) {
            JsonArray styles = data.get(KeyWords.stylesProperty[WordProcessorHelper.keyIndex]).getAsJsonArray();
            // An empty styles array, a missing styles key, or a first style with no next key all
            // fall through to the empty string.
            if (styles.size() > 0) {
                JsonObject style = (JsonObject) styles.get(0);
                if (style.has(KeyWords.nextProperty[WordProcessorHelper.keyIndex]))
                    return JsonParser.parseString(style.get(KeyWords.nextProperty[WordProcessorHelper.keyIndex]).toString()).getAsString();
            }
        }
        // The empty string tells the caller that no next style was found.
        return "";
    }
    // endregion
}
