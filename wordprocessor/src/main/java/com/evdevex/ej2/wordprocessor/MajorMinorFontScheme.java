/*
 * Holds a list of font scheme entries and a map from font type to typeface name; each setter
 * replaces the whole collection and returns what it was given, and dispose empties whichever
 * collections are current.
 */
package com.evdevex.ej2.wordprocessor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MajorMinorFontScheme
{
    private List<FontSchemeStruct> fontSchemeList = new ArrayList<FontSchemeStruct>();
    /**
     * The default LinkedHashMap keeps insertion order, which the serializer's walk over entrySet
     * carries into the JSON.
     */
    private Map<String, String> fontTypeface = new LinkedHashMap<String, String>();

    List<FontSchemeStruct> getFontSchemeList() throws Exception
    {
        return fontSchemeList;
    }

    List<FontSchemeStruct> setFontSchemeList(List<FontSchemeStruct> value) throws Exception
    {
        fontSchemeList = value;
        return value;
    }
    Map<String, String> getFontTypeface() throws Exception
    {
        return fontTypeface;
    }

    Map<String, String> setFontTypeface(Map<String, String> value) throws Exception
    {
        fontTypeface = value;
        return value;
    }

    MajorMinorFontScheme() throws Exception
    {
    }

    void dispose() throws Exception
    {
        // Clears in place, so a caller still holding a list or map from a getter sees it emptied
        // too.
        fontSchemeList.clear();
        fontTypeface.clear();
    }
}
