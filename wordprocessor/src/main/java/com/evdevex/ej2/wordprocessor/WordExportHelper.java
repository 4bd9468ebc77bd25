/*
 * Translates numeric codes, held as decimal strings such as "0" or "17", into word-processing
 * style names, one static method per property: underline, strikethrough, tab stops, alignment,
 * line spacing, highlight, textures, list levels, borders, table sizing and outline level. Each
 * lookup is a string switch that matches exactly, so a code it does not know, including one with
 * spaces, a sign or leading zeros, comes back unchanged rather than raising an error. The class
 * holds no state, so its methods can be called in any order. One method goes the other way,
 * turning the nested strikethrough enum back into its integer code.
 */
package com.evdevex.ej2.wordprocessor;

class WordExportHelper {

    /**
     * Codes run from "0" (None) to "17" (WavyDouble). The plain styles come first, and their Heavy
     * variants start at "11", with Wavy at "10" and its Heavy and Double forms last. A null
     * argument makes the string switch throw NullPointerException, as in every String lookup in
     * this class. Example: "5" gives Thick, while "05" and "18" match no case and are returned as
     * given.
     */
    static String getUnderline(String underline) {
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

            // Falling through returns the input itself, so a caller that passes an already-named
            // value such as "Single" gets it back untouched.
            default:
                return underline;
        }
    }

    /**
     * There are only three codes. Their results, None, SingleStrike and DoubleStrike, are spelled
     * exactly like the constants of the Strikethrough enum below, so Strikethrough.valueOf on the
     * result for "0" to "2" yields the matching constant.
     */
    static String getStrikethrough(String strikethrough) {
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
     * The codes are not in display order: "1" is Bar and "5" is Right, so tab kinds cannot be
     * derived by position from the other alignment lookups here. Example: "3" gives Decimal.
     */
    static String getTabJustification(String tabJustification) {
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
     * There are five leader codes, from "0" None through "4" Underscore. Any other string, such as
     * "5", is returned as it is.
     */
    static String getTabLeader(String tabLeader) {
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
     * Paragraph alignment has four codes, ending with "3" Justify. Unlike getTableAlignment, which
     * stops at Right, this lookup accepts the justify code.
     */
    static String getTextAlignment(String textAlignment) {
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
     * Maps "0" to Multiple, "1" to AtLeast and "2" to Exactly. getHeightType below uses "0" for
     * AtLeast and "1" for Exactly, so the same names sit under different codes in the two methods,
     * and codes from one must not be passed to the other.
     */
    static String getLineSpacingType(String lineSpacingType) {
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
     * Returns LTR for "1" and RTL for "2", while "0" gives None. A value already spelled "RTL"
     * passes through unchanged by way of the default branch.
     */
    static String getBiDirectionalOverride(String bdo) {
        switch (bdo) {
            case "0":
                return "None";

            case "1":
                return "LTR";

            case "2":
                return "RTL";

            default:
                return bdo;
        }
    }

    /**
     * There are sixteen colours, from "0" NoColor through "15" Black. The zero code yields NoColor
     * rather than the None used by most methods here, so a caller testing for "None" will not
     * match it. Example: "7" gives DarkBlue.
     */
    static String getHighlightColor(String highlightColor) {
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
     * The constant names match the strings returned by getStrikethrough, and getStrikethroughValue
     * gives them the codes 0, 1 and 2 in declaration order.
     */
    public enum Strikethrough {
        None, SingleStrike, DoubleStrike
    }

    /**
     * Reverses getStrikethrough for enum input: DoubleStrike gives 2, and getStrikethrough("2")
     * gives DoubleStrike back. A null argument throws NullPointerException when the switch
     * evaluates it.
     */
    static int  getStrikethroughValue(Strikethrough value) {
        switch (value) {
            case None:
                return 0;

            case SingleStrike:
                return 1;

            case DoubleStrike:
                return 2;

            // Every current constant has its own case, so this branch is reached only if a
            // constant is added without a case, and it then falls back to 0, the None code.
            default:
                return 0;
        }
    }

    /**
     * The baseline codes are "0" Normal, "1" Superscript and "2" Subscript. Other strings are
     * returned as they are.
     */
    static String getBaseAlignment (String baselineAlignment) {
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
     * Break clear codes run from "0" None to "3" All, and anything else is returned unchanged.
     */
    static String getBreakClearType(String breakClearType){
        switch (breakClearType){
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
     * Codes "0" to "39" step through shading percentages in 2.5 percent steps, so for n in that
     * range the name holds n times 2.5, with Pt written for the decimal point. For example, "5" is
     * 12.5, giving Texture12Pt5Percent, and "10" is 25, giving Texture25Percent. "40" jumps to
     * TextureSolid instead of continuing the percentage series, and "41" to "52" are pattern
     * fills, with the dark ones first.
     */
    static String getTextureStyle (String textureStyle) {
        switch (textureStyle) {
            case "0" :
                return "TextureNone";

            case "1" :
                return "Texture2Pt5Percent";

            case "2" :
                return "Texture5Percent";

            case "3" :
                return "Texture7Pt5Percent";

            case "4" :
                return "Texture10Percent";

            case "5" :
                return "Texture12Pt5Percent";

            case "6" :
                return "Texture15Percent";

            case "7" :
                return "Texture17Pt5Percent";

            case "8" :
                return "Texture20Percent";

            case "9" :
                return "Texture22Pt5Percent";

            case "10" :
                return "Texture25Percent";

            case "11" :
                return "Texture27Pt5Percent";

            case "12" :
                return "Texture30Percent";

            case "13" :
                return "Texture32Pt5Percent";

            case "14" :
                return "Texture35Percent";

            case "15" :
                return "Texture37Pt5Percent";

            case "16" :
                return "Texture40Percent";

            case "17" :
                return "Texture42Pt5Percent";

            case "18" :
                return "Texture45Percent";

            case "19" :
                return "Texture47Pt5Percent";

            case "20" :
                return "Texture50Percent";

            case "21" :
                return "Texture52Pt5Percent";

            case "22" :
                return "Texture55Percent";

            case "23" :
                return "Texture57Pt5Percent";

            case "24" :
                return "Texture60Percent";

            case "25" :
                return "Texture62Pt5Percent";

            case "26" :
                return "Texture65Percent";

            case "27" :
                return "Texture67Pt5Percent";

            case "28" :
                return "Texture70Percent";

            case "29" :
                return "Texture72Pt5Percent";

            case "30" :
                return "Texture75Percent";

            case "31" :
                return "Texture77Pt5Percent";

            case "32" :
                return "Texture80Percent";

            case "33" :
                return "Texture82Pt5Percent";

            case "34" :
                return "Texture85Percent";

            case "35" :
                return "Texture87Pt5Percent";

            case "36" :
                return "Texture90Percent";

            case "37" :
                return "Texture92Pt5Percent";

            case "38" :
                return "Texture95Percent";

            case "39" :
                return "Texture97Pt5Percent";

            case "40" :
                return "TextureSolid";

            case "41" :
                return "TextureDarkHorizontal";

            case "42" :
                return "TextureDarkVertical";

            case "43" :
                return "TextureDarkDiagonalDown";

            case "44" :
                return "TextureDarkDiagonalUp";

            case "45" :
                return "TextureDarkCross";

            case "46" :
                return "TextureDarkDiagonalCross";

            case "47" :
                return "TextureHorizontal";

            case "48" :
                return "TextureVertical";

            case "49" :
                return "TextureDiagonalDown";

            case "50" :
                return "TextureDiagonalUp";

            case "51" :
                return "TextureCross";

            case "52" :
                return "TextureDiagonalCross";

            // Codes past "52" are returned unchanged, so a caller that expects a Texture-prefixed
            // name must allow for a bare number here.
            default:
                return textureStyle;
        }
    }

    /**
     * List numbering patterns run from "0" None to "13" KanjiDigit. "10" is Bullet, so bulleted
     * levels share this lookup with numbered ones and are told apart only by their code.
     */
    static String getListLevelPattern(String listLevelPattern) {
        switch (listLevelPattern) {
            case "0" :
                return "None";

            case "1" :
                return "Arabic";

            case "2" :
                return "UpRoman";

            case "3" :
                return "LowRoman";

            case "4" :
                return "UpLetter";

            case "5" :
                return "LowLetter";

            case "6" :
                return "Ordinal";

            case "7" :
                return "Number";

            case "8" :
                return "OrdinalText";

            case "9" :
                return "LeadingZero";

            case "10" :
                return "Bullet";

            case "11" :
                return "FarEast";

            case "12" :
                return "Special";

            case "13" :
                return "KanjiDigit";

            default:
                return listLevelPattern;
        }
    }

    /**
     * Here "0" is Tab and "2" is None, so the zero code is not the empty choice, as it is in most
     * lookups in this class.
     */
    static String getFollowCharacterType(String followCharacterType) {
        switch (followCharacterType) {
            case "0" :
                return "Tab";

            case "1" :
                return "Space";

            case "2" :
                return "None";

            default:
                return followCharacterType;
        }
    }

    /**
     * Border line styles reverse the usual order: "0" is Single and "1" is None. Codes "9" to "17"
     * cover three gap sizes, small, medium and large, each in ThinThick, ThickThin and
     * ThinThickThin form, so "13" gives ThickThinMediumGap. "26" Cleared is the last known code.
     */
    static String getLineStyle(String lineStyle) {
        switch (lineStyle) {
            case "0" :
                return "Single";

            case "1" :
                return "None";

            case "2" :
                return "Dot";

            case "3" :
                return "DashSmallGap";

            case "4" :
                return "DashLargeGap";

            case "5" :
                return "DashDot";

            case "6" :
                return "DashDotDot";

            case "7" :
                return "Double";

            case "8" :
                return "Triple";

            case "9" :
                return "ThinThickSmallGap";

            case "10" :
                return "ThickThinSmallGap";

            case "11" :
                return "ThinThickThinSmallGap";

            case "12" :
                return "ThinThickMediumGap";

            case "13" :
                return "ThickThinMediumGap";

            case "14" :
                return "ThinThickThinMediumGap";

            case "15" :
                return "ThinThickLargeGap";

            case "16" :
                return "ThickThinLargeGap";

            case "17" :
                return "ThinThickThinLargeGap";

            case "18" :
                return "SingleWavy";

            case "19" :
                return "DoubleWavy";

            case "20" :
                return "DashDotStroked";

            case "21" :
                return "Emboss3D";

            case "22" :
                return "Engrave3D";

            case "23" :
                return "Outset";

            case "24" :
                return "Inset";

            case "25" :
                return "Thick";

            case "26" :
                return "Cleared";

            default:
                return lineStyle;
        }
    }

    /**
     * The width unit codes are "0" Auto, "1" Percent and "2" Point. Only the unit name is
     * converted, because the method receives no width amount.
     */
    static String getWidthType(String widthType) {
        switch (widthType) {
            case "0" :
                return "Auto";

            case "1" :
                return "Percent";

            case "2" :
                return "Point";

            default:
                return widthType;
        }
    }

    /**
     * There are only two codes, "0" AtLeast and "1" Exactly, with no Auto, so "2" is returned
     * unchanged as "2".
     */
    static String getHeightType(String heightType) {
        switch (heightType) {
            case "0" :
                return "AtLeast";

            case "1" :
                return "Exactly";

            default:
                return heightType;
        }
    }

    /**
     * Table placement codes stop at "2" Right. A "3", which getTextAlignment turns into Justify,
     * comes back here as "3".
     */
    static String getTableAlignment(String tableAlignment) {
        switch (tableAlignment) {
            case "0" :
                return "Left";

            case "1" :
                return "Center";

            case "2" :
                return "Right";

            default:
                return tableAlignment;
        }
    }

    /**
     * Code "0" is BodyText, and each code n from "1" to "9" gives "Level" followed by n, so "4"
     * becomes Level4. "10" and above have no case and come back as plain numbers.
     */
    static String getOutlineLevel(String outlineLevel) {
        switch (outlineLevel) {
            case "0" :
                return "BodyText";

            case "1" :
                return "Level1";

            case "2" :
                return "Level2";

            case "3" :
                return "Level3";

            case "4" :
                return "Level4";

            case "5" :
                return "Level5";

            case "6" :
                return "Level6";

            case "7" :
                return "Level7";

            case "8" :
                return "Level8";

            case "9" :
                return "Level9";

            default:
                return outlineLevel;
        }
    }
}
