/*
 * Writes a WTabStop as a JsonObject that always has four keys: justification, position, leader and
 * delete position. Each enum is mapped by its toString name to an integer code. With key index 1
 * the integer is written directly. Any other index converts it to a string and writes what the
 * matching ExportHelper method returns. A null enum field throws NullPointerException at toString,
 * which ends up inside a RuntimeException.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WTabStopSerializer implements JsonSerializer<WTabStop>
{
    @Override
    public JsonElement serialize(WTabStop src, Type typeOfSrc, JsonSerializationContext context)
    {
        try
        {
            JsonObject obj = new JsonObject();
            // With justification Centered and key index 1 the value 2 is written; with another
            // index ExportHelper.GetTabJustification("2") supplies the value.
            if(WordProcessorHelper.getKeyIndex() == 1) {
                obj.addProperty(KeyWords.tabJustificationProperty[WordProcessorHelper.getKeyIndex()], getTabJustification(src._tabJustification.toString()));
            }
            else {
                obj.addProperty(KeyWords.tabJustificationProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetTabJustification(Integer.toString(getTabJustification(src._tabJustification.toString()))));           }
            // Both positions are written as raw doubles with no unit conversion, and the delete
            // position is written even when it is 0.
            obj.addProperty(KeyWords.positionProperty[WordProcessorHelper.getKeyIndex()], src._position);
            // The leader uses the same split: at index 1 "Dotted" becomes 2, and at any other
            // index ExportHelper.GetTabLeader("2") supplies the value.
            if(WordProcessorHelper.getKeyIndex() == 1) {
                obj.addProperty(KeyWords.tabLeaderProperty[WordProcessorHelper.getKeyIndex()], getTabLeader(src._tabLeader.toString()));
            }
            else {
                obj.addProperty(KeyWords.tabLeaderProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetTabLeader(Integer.toString(getTabLeader(src._tabLeader.toString()))));
            }
            obj.addProperty(KeyWords.deletePositionProperty[WordProcessorHelper.getKeyIndex()], src._deletePosition);
            return obj;
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }
    /**
     * Names not listed fall through to 0, the same code as Left, so an unmatched justification is
     * written as if it were Left.
     */
    Integer getTabJustification(String value)
    {
        switch (value)
        {
            case "Left":
                return 0;

            case "Bar":
                return 1;

            case "Centered":
                return 2;
            case "Decimal":
                return 3;

            case "List":
                return 4;
            case "Right":
                return 5;
        }
        return 0;
    }
    /**
     * Maps leader names to codes 0 to 4, for example "Heavy" to 4; unmatched names return 0, the
     * same as None.
     */
    Integer getTabLeader(String value)
    {
        switch (value)
        {
            case "None":
                return 0;

            case "Single":
                return 1;

            case "Dotted":
                return 2;
            case "Hyphenated":
                return 3;

            case "Heavy":
                return 4;
        }
        return 0;
    }
}
