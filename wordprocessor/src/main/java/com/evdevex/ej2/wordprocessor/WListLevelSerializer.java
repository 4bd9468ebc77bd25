/*
 * Serializes a list level to JSON; WLevelOverrideSerializer uses it for an override level. Keys
 * come from the KeyWords arrays at the current key index. Enumerations are written as numbers
 * under key index 1; otherwise the number's decimal string is passed through an ExportHelper
 * mapping. Start and restart values are written every time, the number format only when non-null,
 * and nested formats only when they have values. Any exception yields null.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WListLevelSerializer implements JsonSerializer<WListLevel> {

    public JsonElement serialize(WListLevel src, Type typeOfSrc, JsonSerializationContext context) {
        try {
            JsonObject obj = new JsonObject();
            if (src.getListLevelPattern() != null) {
                // The pattern is first converted to an int by
                // WordProcessorHelperSerializer.GetListLevelPattern, whereas the follow character
                // below uses its own getEnumValue.
                if (WordProcessorHelper.getKeyIndex() == 1)
                    obj.addProperty(KeyWords.listLevelPatternProperty[WordProcessorHelper.getKeyIndex()], WordProcessorHelperSerializer.GetListLevelPattern(src.getListLevelPattern()));
                else
                    obj.addProperty(KeyWords.listLevelPatternProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetListLevelPattern(Integer.toString(WordProcessorHelperSerializer.GetListLevelPattern(src.getListLevelPattern()))));
            }
            // An empty number format is still written, since only null is skipped.
            if (src.getNumberFormat() != null)
                obj.addProperty(KeyWords.numberFormatProperty[WordProcessorHelper.getKeyIndex()], src.getNumberFormat());
            // Written even when 0, the Java default for both fields.
            obj.addProperty(KeyWords.startAtProperty[WordProcessorHelper.getKeyIndex()], src.getStartAt());
            obj.addProperty(KeyWords.restartLevelProperty[WordProcessorHelper.getKeyIndex()], src.getRestartLevel());
            if (src.getFollowCharacter() != null) {
                if (WordProcessorHelper.getKeyIndex() == 1)
                    obj.addProperty(KeyWords.followCharacterProperty[WordProcessorHelper.getKeyIndex()], src.getFollowCharacter().getEnumValue());
                else
                    obj.addProperty(KeyWords.followCharacterProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetFollowCharacterType(Integer.toString(src.getFollowCharacter().getEnumValue())));
            }
            if (src.getCharacterFormat().hasValue()) {
                WCharacterFormatSerializer serializer = new WCharacterFormatSerializer();
                // A null from the nested serializer is stored as JSON null by Gson's add.
                obj.add(KeyWords.characterFormatProperty[WordProcessorHelper.getKeyIndex()], serializer.serialize(src.getCharacterFormat(), WCharacterFormat.class, context));
            }
            if (src.getParagraphFormat().hasValue()) {
                WParagraphFormatSerializer serializer = new WParagraphFormatSerializer();
                obj.add(KeyWords.paragraphFormatProperty[WordProcessorHelper.getKeyIndex()], serializer.serialize(src.getParagraphFormat(), WParagraphFormat.class, context));
            }
            return obj;
        } catch (Exception e) {
            return null;
        }
    }
}
