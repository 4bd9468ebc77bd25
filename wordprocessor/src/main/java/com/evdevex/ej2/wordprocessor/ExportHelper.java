/*
 * Turns numeric codes, held as decimal strings, into the names of enumerated document settings,
 * and writes boolean JSON properties. Each Get method is a switch from code to name. Any code a
 * method does not list is returned unchanged, except in GetCellVerticalAlignment, which falls back
 * to "Top". The methods keep no state and need no call order. Because they switch on a String, a
 * null argument throws NullPointerException. Matching is exact, so "01" or " 1" is not treated as
 * "1".
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonObject;

public class ExportHelper {

    /**
     * Maps "0" to "Normal", "1" to "Superscript" and "2" to "Subscript". For example, "3" comes
     * back as "3".
     */
    static String GetBaseAlignment(String baselineAlignment) {
        switch (baselineAlignment) {
            case "0":
                return "Normal";
            case "1":
                return "Superscript";
            case "2":
                return "Subscript";
            default:
                return baselineAlignment;
        }
    }

    /**
     * Writes one property named property[keyIndex] on obj, changing it in place and replacing any
     * property of that name. The array must have an element at keyIndex, or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    static void AddBoolInfo(JsonObject obj, String[] property, int keyIndex, boolean value) {

        // With key index 1 the value first goes through Helper.GetBoolValue, and its result is
        // stored. Every other index stores a plain JSON true or false.
        if (keyIndex == 1) {
            obj.addProperty(property[keyIndex], Helper.GetBoolValue(value));
        } else {
            obj.addProperty(property[keyIndex], value);
        }
    }

    /**
     * Codes 0 to 17 each name one underline style, e.g. "10" gives "Wavy" and "17" gives
     * "WavyDouble". "18" or any other code is returned as given.
     */
    static String GetUnderline(String underline) {
        switch (underline) {
            case "0":
                return "None";
            case "1":
                return "Single";
            case "2":
                return "Words";
            case "3":
                return "Double";
            case "4":
                return "Dotted";
            case "5":
                return "Thick";
            case "6":
                return "Dash";
            case "7":
                return "DashLong";
            case "8":
                return "DotDash";
            case "9":
                return "DotDotDash";
            case "10":
                return "Wavy";
            case "11":
                return "DottedHeavy";
            case "12":
                return "DashHeavy";
            case "13":
                return "DashLongHeavy";
            case "14":
                return "DotDashHeavy";
            case "15":
                return "DotDotDashHeavy";
            case "16":
                return "WavyHeavy";
            case "17":
                return "WavyDouble";
            default:
                return underline;
        }
    }

    /**
     * Only three codes are listed: "1" gives "SingleStrike" and "2" gives "DoubleStrike", while
     * "3" is returned as "3".
     */
    static String GetStrikethrough(String strikethrough) {
        switch (strikethrough) {
            case "0":
                return "None";
            case "1":
                return "SingleStrike";
            case "2":
                return "DoubleStrike";
            default:
                return strikethrough;
        }

    }

    /**
     * Sixteen codes, 0 to 15. "0" gives "NoColor" rather than a color. "13" and "14" give "Gray50"
     * and "Gray25", and "16" stays "16".
     */
    static String GetHighlightColor(String highlightColor) {
        switch (highlightColor) {

            case "0":
                return "NoColor";
            case "1":
                return "Yellow";
            case "2":
                return "BrightGreen";
            case "3":
                return "Turquoise";
            case "4":
                return "Pink";
            case "5":
                return "Blue";
            case "6":
                return "Red";
            case "7":
                return "DarkBlue";
            case "8":
                return "Teal";
            case "9":
                return "Green";
            case "10":
                return "Violet";
            case "11":
                return "DarkRed";
            case "12":
                return "DarkYellow";
            case "13":
                return "Gray50";
            case "14":
                return "Gray25";
            case "15":
                return "Black";
            default:
                return highlightColor;
        }
    }

    /**
     * "0" gives "Multiple", "1" "AtLeast" and "2" "Exactly". Any other code is passed through.
     */
    static String GetLineSpacingType(String lineSpacingType) {
        switch (lineSpacingType) {
            case "0":
                return "Multiple";
            case "1":
                return "AtLeast";
            case "2":
                return "Exactly";
            default:
                return lineSpacingType;
        }
    }

    /**
     * "0" gives "BodyText", and a code n from 1 to 9 gives "Level" followed by n, e.g. "4" gives
     * "Level4". "10" is not listed and comes back as "10".
     */
    static String GetOutlineLevel(String outlineLevel) {
        switch (outlineLevel) {
            case "0":
                return "BodyText";
            case "1":
                return "Level1";
            case "2":
                return "Level2";
            case "3":
                return "Level3";
            case "4":
                return "Level4";
            case "5":
                return "Level5";
            case "6":
                return "Level6";
            case "7":
                return "Level7";
            case "8":
                return "Level8";
            case "9":
                return "Level9";
            default:
                return outlineLevel;
        }
    }

    /**
     * Four codes, "0" to "3", with "3" giving "Justify".
     */
    static String GetTextAlignment(String textAlignment) {
        switch (textAlignment) {
            case "0":
                return "Left";
            case "1":
                return "Center";
            case "2":
                return "Right";
            case "3":
                return "Justify";
            default:
                return textAlignment;
        }
    }

    /**
     * "0" gives "Auto", "1" "Percent" and "2" "Point".
     */
    static String GetWidthType(String widthType) {
        switch (widthType) {
            case "0":
                return "Auto";
            case "1":
                return "Percent";
            case "2":
                return "Point";
            default:
                return widthType;
        }
    }

    /**
     * Shares its first three names with GetTextAlignment but stops at "2", so "3" stays "3" here
     * instead of becoming "Justify".
     */
    static String GetTableAlignment(String tableAlignment) {
        switch (tableAlignment) {
            case "0":
                return "Left";
            case "1":
                return "Center";
            case "2":
                return "Right";
            default:
                return tableAlignment;
        }
    }

    /**
     * Codes run 0 to 26, but "0" gives "Single" and "1" gives "None", so the empty style is not
     * code zero. "26" gives "Cleared".
     */
    static String GetLineStyle(String lineStyle) {
        switch (lineStyle) {
            case "0":
                return "Single";
            case "1":
                return "None";
            case "2":
                return "Dot";
            case "3":
                return "DashSmallGap";
            case "4":
                return "DashLargeGap";
            case "5":
                return "DashDot";
            case "6":
                return "DashDotDot";
            case "7":
                return "Double";
            case "8":
                return "Triple";
            case "9":
                return "ThinThickSmallGap";
            case "10":
                return "ThickThinSmallGap";
            case "11":
                return "ThinThickThinSmallGap";
            case "12":
                return "ThinThickMediumGap";
            case "13":
                return "ThickThinMediumGap";
            case "14":
                return "ThinThickThinMediumGap";
            case "15":
                return "ThinThickLargeGap";
            case "16":
                return "ThickThinLargeGap";
            case "17":
                return "ThinThickThinLargeGap";
            case "18":
                return "SingleWavy";
            case "19":
                return "DoubleWavy";
            case "20":
                return "DashDotStroked";
            case "21":
                return "Emboss3D";
            case "22":
                return "Engrave3D";
            case "23":
                return "Outset";
            case "24":
                return "Inset";
            case "25":
                return "Thick";
            case "26":
                return "Cleared";
            default:
                return lineStyle;
        }
    }

    /**
     * Codes 1 to 39 step by 2.5 percent: code n names n × 2.5 percent. For example, "3" gives 7.5,
     * so "Texture7Pt5Percent", and "20" gives 50, so "Texture50Percent". "40" is "TextureSolid",
     * and 41 to 52 name line and cross patterns.
     */
    static String GetTextureStyle(String textureStyle) {
        switch (textureStyle) {
            case "0":
                return "TextureNone";
            case "1":
                return "Texture2Pt5Percent";
            case "2":
                return "Texture5Percent";
            case "3":
                return "Texture7Pt5Percent";
            case "4":
                return "Texture10Percent";
            case "5":
                return "Texture12Pt5Percent";
            case "6":
                return "Texture15Percent";
            case "7":
                return "Texture17Pt5Percent";
            case "8":
                return "Texture20Percent";
            case "9":
                return "Texture22Pt5Percent";
            case "10":
                return "Texture25Percent";
            case "11":
                return "Texture27Pt5Percent";
            case "12":
                return "Texture30Percent";
            case "13":
                return "Texture32Pt5Percent";
            case "14":
                return "Texture35Percent";
            case "15":
                return "Texture37Pt5Percent";
            case "16":
                return "Texture40Percent";
            case "17":
                return "Texture42Pt5Percent";
            case "18":
                return "Texture45Percent";
            case "19":
                return "Texture47Pt5Percent";
            case "20":
                return "Texture50Percent";
            case "21":
                return "Texture52Pt5Percent";
            case "22":
                return "Texture55Percent";
            case "23":
                return "Texture57Pt5Percent";
            case "24":
                return "Texture60Percent";
            case "25":
                return "Texture62Pt5Percent";
            case "26":
                return "Texture65Percent";
            case "27":
                return "Texture67Pt5Percent";
            case "28":
                return "Texture70Percent";
            case "29":
                return "Texture72Pt5Percent";
            case "30":
                return "Texture75Percent";
            case "31":
                return "Texture77Pt5Percent";
            case "32":
                return "Texture80Percent";
            case "33":
                return "Texture82Pt5Percent";
            case "34":
                return "Texture85Percent";
            case "35":
                return "Texture87Pt5Percent";
            case "36":
                return "Texture90Percent";
            case "37":
                return "Texture92Pt5Percent";
            case "38":
                return "Texture95Percent";
            case "39":
                return "Texture97Pt5Percent";
            case "40":
                return "TextureSolid";
            case "41":
                return "TextureDarkHorizontal";
            case "42":
                return "TextureDarkVertical";
            case "43":
                return "TextureDarkDiagonalDown";
            case "44":
                return "TextureDarkDiagonalUp";
            case "45":
                return "TextureDarkCross";
            case "46":
                return "TextureDarkDiagonalCross";
            case "47":
                return "TextureHorizontal";
            case "48":
                return "TextureVertical";
            case "49":
                return "TextureDiagonalDown";
            case "50":
                return "TextureDiagonalUp";
            case "51":
                return "TextureCross";
            case "52":
                return "TextureDiagonalCross";
            default:
                return textureStyle;
        }
    }

    /**
     * Two codes: "0" gives "AtLeast" and "1" gives "Exactly".
     */
    static String GetHeightType(String heightType) {
        switch (heightType) {
            case "0":
                return "AtLeast";
            case "1":
                return "Exactly";
            default:
                return heightType;
        }
    }

    /**
     * Only "1" and "2" are listed. "0", "3" and every other code give "Top", so unlike the other
     * Get methods the input is never echoed back.
     */
    static String GetCellVerticalAlignment(String cellVerticalAlignment) {
        switch (cellVerticalAlignment) {
            case "1":
                return "Center";
            case "2":
                return "Bottom";
            default:
                return "Top";
        }
    }

    /**
     * Codes 0 to 13. For example, "1" gives "Arabic", "10" gives "Bullet" and "13" gives
     * "KanjiDigit"; "14" stays "14".
     */
    static String GetListLevelPattern(String listLevelPattern) {
        switch (listLevelPattern) {
            case "0":
                return "None";
            case "1":
                return "Arabic";
            case "2":
                return "UpRoman";
            case "3":
                return "LowRoman";
            case "4":
                return "UpLetter";
            case "5":
                return "LowLetter";
            case "6":
                return "Ordinal";
            case "7":
                return "Number";
            case "8":
                return "OrdinalText";
            case "9":
                return "LeadingZero";
            case "10":
                return "Bullet";
            case "11":
                return "FarEast";
            case "12":
                return "Special";
            case "13":
                return "KanjiDigit";
            default:
                return listLevelPattern;
        }
    }

    /**
     * "0" gives "Tab", "1" "Space" and "2" "None".
     */
    static String GetFollowCharacterType(String followCharacterType) {
        switch (followCharacterType) {
            case "0":
                return "Tab";
            case "1":
                return "Space";
            case "2":
                return "None";
            default:
                return followCharacterType;
        }

    }

    /**
     * Only two style kinds: "0" gives "Paragraph" and "1" gives "Character". Any other code, such
     * as "2", is returned as given.
     */
    static String GetStyleType(String styleType) {
        switch (styleType) {
            case "0":
                return "Paragraph";
            case "1":
                return "Character";
            default:
                return styleType;
        }
    }

    /**
     * Codes 0 to 4, from "NoProtection" through "RevisionsOnly". For example, "2" gives
     * "FormFieldsOnly".
     */
    static String GetProtectionType(String protectionType) {
        switch (protectionType) {
            case "0":
                return "NoProtection";
            case "1":
                return "ReadOnly";
            case "2":
                return "FormFieldsOnly";
            case "3":
                return "CommentsOnly";
            case "4":
                return "RevisionsOnly";
            default:
                return protectionType;
        }
    }

    /**
     * There is no case for "0", so it comes back as "0". Codes 1 to 4 give "Insertion",
     * "Deletion", "MoveTo" and "MoveFrom".
     */
    static String GetRevisionType(String revisionType) {
        switch (revisionType) {
            case "1":
                return "Insertion";
            case "2":
                return "Deletion";
            case "3":
                return "MoveTo";
            case "4":
                return "MoveFrom";
            default:
                return revisionType;
        }
    }

    /**
     * "0" gives "Footnote" and "1" gives "Endnote".
     */
    static String GetFootnoteType(String footnoteType) {
        switch (footnoteType) {
            case "0":
                return "Footnote";
            case "1":
                return "Endnote";
            default:
                return footnoteType;
        }
    }

    /**
     * "0" gives "DoNotRestart". "1" restarts numbering per section and "2" per page.
     */
    static String GetFootnoteRestartIndex(String footnoteRestartIndex) {
        switch (footnoteRestartIndex) {
            case "0":
                return "DoNotRestart";
            case "1":
                return "RestartForEachSection";
            case "2":
                return "RestartForEachPage";
            default:
                return footnoteRestartIndex;
        }
    }

    /**
     * Codes 0 to 4. "0" gives "Arabic", then upper and lower Roman, then upper and lower letters.
     */
    static String GetFootEndNoteNumberFormat(String footEndNoteNumberFormat) {
        switch (footEndNoteNumberFormat) {
            case "0":
                return "Arabic";
            case "1":
                return "UpperCaseRoman";
            case "2":
                return "LowerCaseRoman";
            case "3":
                return "UpperCaseLetter";
            case "4":
                return "LowerCaseLetter";
            default:
                return footEndNoteNumberFormat;
        }
    }

    /**
     * "0" gives "None", "1" gives "LTR" and "2" gives "RTL".
     */
    static String GetBiDirectionalOverride(String biDirectionalOverride) {
        switch (biDirectionalOverride) {
            case "0":
                return "None";
            case "1":
                return "LTR";
            case "2":
                return "RTL";
            default:
                return biDirectionalOverride;
        }
    }

    /**
     * Codes 0 to 3 name which side to clear, with "3" giving "All".
     */
    static String GetBreakClearType(String breakClearType) {
        switch (breakClearType) {
            case "0":
                return "None";
            case "1":
                return "Left";
            case "2":
                return "Right";
            case "3":
                return "All";
            default:
                return breakClearType;
        }
    }

    /**
     * The middle value is named "Middle" here, not "Center" as in the shape and table alignment
     * methods.
     */
    static String GetTextVerticalAlignment(String textVerticalAlignment) {
        switch (textVerticalAlignment) {
            case "0":
                return "Top";
            case "1":
                return "Middle";
            case "2":
                return "Bottom";
            default:
                return textVerticalAlignment;
        }
    }

    /**
     * Both "4" and "5" give "Inside", so two codes share one name and the mapping cannot be
     * reversed for them. "6" gives "Outside".
     */
    static String GetShapeVerticalAlignment(String shapeVerticalAlignment) {
        switch (shapeVerticalAlignment) {
            case "0":
                return "None";
            case "1":
                return "Top";
            case "2":
                return "Center";
            case "3":
                return "Bottom";
            case "4":
            case "5":
                return "Inside";
            case "6":
                return "Outside";
            default:
                return shapeVerticalAlignment;
        }
    }

    /**
     * Order differs from GetHorizontalPositionAbs: here "1" gives "Center", "2" "Inside" and "3"
     * "Left", with "5" giving "Right".
     */
    static String GetShapeHorizontalAlignment(String shapeHorizontalAlignment) {
        switch (shapeHorizontalAlignment) {
            case "0":
                return "None";
            case "1":
                return "Center";
            case "2":
                return "Inside";
            case "3":
                return "Left";
            case "4":
                return "Outside";
            case "5":
                return "Right";
            default:
                return shapeHorizontalAlignment;
        }
    }

    /**
     * Codes 0 to 7. "0" gives "Paragraph", "3" "Line" and "6" "Page".
     */
    static String GetVerticalOrigin(String verticalOrigin) {
        switch (verticalOrigin) {
            case "0":
                return "Paragraph";
            case "1":
                return "BottomMargin";
            case "2":
                return "InsideMargin";
            case "3":
                return "Line";
            case "4":
                return "Margin";
            case "5":
                return "OutsideMargin";
            case "6":
                return "Page";
            case "7":
                return "TopMargin";
            default:
                return verticalOrigin;
        }
    }

    /**
     * Codes 0 to 7. "0" gives "Column", "1" "Character" and "6" "Page".
     */
    static String GetHorizontalOrigin(String horizontalOrigin) {
        switch (horizontalOrigin) {
            case "0":
                return "Column";
            case "1":
                return "Character";
            case "2":
                return "InsideMargin";
            case "3":
                return "LeftMargin";
            case "4":
                return "Margin";
            case "5":
                return "OutsideMargin";
            case "6":
                return "Page";
            case "7":
                return "RightMargin";
            default:
                return horizontalOrigin;
        }
    }

    /**
     * "0" gives "Paragraph" for the vertical relation, while the same code gives "Column" in
     * GetTableHorizontalRelation.
     */
    static String GetTableVerticalRelation(String tableRelation) {
        switch (tableRelation) {
            case "0":
                return "Paragraph";
            case "1":
                return "Margin";
            case "2":
                return "Page";
            default:
                return tableRelation;
        }
    }

    /**
     * "1" and "2" give "Margin" and "Page", as in the vertical relation.
     */
    static String GetTableHorizontalRelation(String tableRelation) {
        switch (tableRelation) {
            case "0":
                return "Column";
            case "1":
                return "Margin";
            case "2":
                return "Page";
            default:
                return tableRelation;
        }
    }

    /**
     * Like GetShapeVerticalAlignment for codes 0 to 4, but "5" gives "Outside" rather than
     * "Inside".
     */
    static String GetTableVerticalPosition(String tableVerticalPosition) {
        switch (tableVerticalPosition) {
            case "0":
                return "None";
            case "1":
                return "Top";
            case "2":
                return "Center";
            case "3":
                return "Bottom";
            case "4":
                return "Inside";
            case "5":
                return "Outside";
            default:
                return tableVerticalPosition;
        }
    }

    /**
     * "0" gives "Left" and "4" gives "Right". Between them, "2" gives "Inside" and "3" gives
     * "Outside".
     */
    static String GetTableHorizontalPosition(String tableHorizontalPosition) {
        switch (tableHorizontalPosition) {
            case "0":
                return "Left";
            case "1":
                return "Center";
            case "2":
                return "Inside";
            case "3":
                return "Outside";
            case "4":
                return "Right";
            default:
                return tableHorizontalPosition;
        }
    }

    /**
     * Codes 0 to 10. "0" gives "Solid", "6" gives "Dot" and "10" gives "LongDashGEL".
     */
    static String GetLineDashStyle(String lineDashStyle) {
        switch (lineDashStyle) {
            case "0":
                return "Solid";
            case "1":
                return "Dash";
            case "2":
                return "DashDot";
            case "3":
                return "DashDotDot";
            case "4":
                return "DashDotGEL";
            case "5":
                return "DashGEL";
            case "6":
                return "Dot";
            case "7":
                return "DotGEL";
            case "8":
                return "LongDashDotDotGEL";
            case "9":
                return "LongDashDotGEL";
            case "10":
                return "LongDashGEL";
            default:
                return lineDashStyle;
        }
    }

    /**
     * Same five names as GetTableHorizontalPosition in another order. Here "2" gives "Right" and
     * "3" gives "Inside", so a code must go to the method that matches its source.
     */
    static String GetHorizontalPositionAbs(String horizontalPositionAbs) {
        switch (horizontalPositionAbs) {
            case "0":
                return "Left";
            case "1":
                return "Center";
            case "2":
                return "Right";
            case "3":
                return "Inside";
            case "4":
                return "Outside";
            default:
                return horizontalPositionAbs;
        }
    }

    /**
     * Codes 0 to 5. "1" gives "Bar", "3" "Decimal", "4" "List" and "5" "Right".
     */
    static String GetTabJustification(String tabJustification) {
        switch (tabJustification) {
            case "0":
                return "Left";
            case "1":
                return "Bar";
            case "2":
                return "Center";
            case "3":
                return "Decimal";
            case "4":
                return "List";
            case "5":
                return "Right";
            default:
                return tabJustification;
        }
    }

    /**
     * "0" gives "None" and "4" gives "Underscore". Codes above 4 are passed through.
     */
    static String GetTabLeader(String tabLeader) {
        switch (tabLeader) {
            case "0":
                return "None";
            case "1":
                return "Single";
            case "2":
                return "Dot";
            case "3":
                return "Hyphen";
            case "4":
                return "Underscore";
            default:
                return tabLeader;
        }
    }

    /**
     * "0" gives "Text", "1" "Number", "2" "Date" and "3" "Calculation".
     */
    static String GetTextFormFieldType(String textFormFieldType) {
        switch (textFormFieldType) {
            case "0":
                return "Text";
            case "1":
                return "Number";
            case "2":
                return "Date";
            case "3":
                return "Calculation";
            default:
                return textFormFieldType;
        }
    }

    /**
     * Codes 0 to 4 name case formats. For example, "1" gives "FirstCapital" and "4" gives
     * "Titlecase".
     */
    static String GetTextFormFieldFormat(String textFormFieldFormat) {
        switch (textFormFieldFormat) {
            case "0":
                return "None";
            case "1":
                return "FirstCapital";
            case "2":
                return "Lowercase";
            case "3":
                return "Uppercase";
            case "4":
                return "Titlecase";
            default:
                return textFormFieldFormat;
        }
    }

    /**
     * "0" gives "Auto" and "1" gives "Exactly".
     */
    static String GetCheckBoxSizeType(String checkBoxSizeType) {
        switch (checkBoxSizeType) {
            case "0":
                return "Auto";
            case "1":
                return "Exactly";
            default:
                return checkBoxSizeType;
        }
    }

    /**
     * There is no "0" case, so "0" is returned as "0". "1" to "3" give "BoundingBox", "Hidden" and
     * "Tags".
     */
    static String GetContentControlAppearance(String contentControlAppearance) {
        switch (contentControlAppearance) {
            case "1":
                return "BoundingBox";
            case "2":
                return "Hidden";
            case "3":
                return "Tags";
            default:
                return contentControlAppearance;
        }
    }    

    /**
     * Codes 0 to 9. For example, "2" gives "CheckBox", "5" "DropDownList" and "9" "Text".
     */
    static String GetContentControlType(String contentControlType) {
        switch (contentControlType) {
            case "0":
                return "RichText";
            case "1":
                return "BuildingBlockGallery";
            case "2":
                return "CheckBox";
            case "3":
                return "ComboBox";
            case "4":
                return "Date";
            case "5":
                return "DropDownList";
            case "6":
                return "Group";
            case "7":
                return "Picture";
            case "8":
                return "RepeatingSection";
            case "9":
                return "Text";
            default:
                return contentControlType;
        }
    }

    /**
     * Codes 0 to 12. Codes 0 to 5 are the Gregorian variants, and 6 to 12 are other calendars,
     * e.g. "7" gives "Hijri".
     */
    static String GetDateCalendarType(String dateCalendarType) {
        switch (dateCalendarType) {
            case "0":
                return "Gregorian";
            case "1":
                return "GregorianArabic";
            case "2":
                return "GregorianEnglish";
            case "3":
                return "GregorianMiddleEastFrench";
            case "4":
                return "GregorianTransliteratedEnglish";
            case "5":
                return "GregorianTransliteratedFrench";
            case "6":
                return "Hebrew";
            case "7":
                return "Hijri";
            case "8":
                return "Japan";
            case "9":
                return "Korean";
            case "10":
                return "Saka";
            case "11":
                return "Taiwan";
            case "12":
                return "Thai";
            default:
                return dateCalendarType;
        }
    }

    /**
     * Codes start at 1, so "0" passes through unchanged. "3" gives "DateStorageText".
     */
    static String GetDateStorageFormat(String dateStorageFormat) {
        switch (dateStorageFormat) {
            case "1":
                return "DateStorageDate";
            case "2":
                return "DateStorageDateTime";
            case "3":
                return "DateStorageText";
            default:
                return dateStorageFormat;
        }
    }

    /**
     * "0" gives "Inline", "2" "Square" and "4" "Behind".
     */
    static String GetTextWrappingStyle(String textWrappingStyle) {
        switch (textWrappingStyle) {
            case "0":
                return "Inline";
            case "1":
                return "InFrontOfText";
            case "2":
                return "Square";
            case "3":
                return "TopAndBottom";
            case "4":
                return "Behind";
            default:
                return textWrappingStyle;
        }
    }

    /**
     * "0" gives "Both" and "3" gives "Largest".
     */
    static String GetTextWrappingType(String textWrappingType) {
        switch (textWrappingType) {
            case "0":
                return "Both";
            case "1":
                return "Left";
            case "2":
                return "Right";
            case "3":
                return "Largest";
            default:
                return textWrappingType;
        }
    }

    /**
     * Code "0" names a later mode than codes "1" to "3", which rise in order, so code order cannot
     * be used to compare modes.
     */
    static String GetCompatibilityMode(String compatibilityMode) {
        switch (compatibilityMode) {
            case "0":
                return "Word2013";
            case "1":
                return "Word2003";
            case "2":
                return "Word2007";
            case "3":
                return "Word2010";
            default:
                return compatibilityMode;
        }
    }

    /**
     * "0" gives "Solid" and "3" gives "None", so no line format is the last code, not the first.
     */
    static String GetLineFormatType(String lineFormatType) {
        switch (lineFormatType) {
            case "0":
                return "Solid";
            case "1":
                return "Patterned";
            case "2":
                return "Gradient";
            case "3":
                return "None";
            default:
                return lineFormatType;
        }
    }

    /**
     * Codes start at 1, so "0" and "4" come back as given. "3" gives "StraightConnector".
     */
    static String GetAutoShapeType(String autoShapeType) {
        switch (autoShapeType) {
            case "1":
                return "Rectangle";
            case "2":
                return "RoundedRectangle";
            case "3":
                return "StraightConnector";
            default:
                return autoShapeType;
        }
    }
}
