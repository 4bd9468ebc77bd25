/*
 * Converts a WContentControlProperties into a Gson JsonObject that holds only the members that are
 * set. Each key is picked from a KeyWords array by WordProcessorHelper.getKeyIndex(), so the same
 * code emits either key set. For appearance, type, date calendar type and date storage format, the
 * string is first mapped to an integer through WordProcessorHelperSerializer. With key index 1
 * that integer is written as is; otherwise it is turned into text and passed to ExportHelper,
 * whose result is written. Nested members are handed to their own serializers, and any exception
 * makes the whole result null.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;

class WContentControlPropertiesSerializer implements JsonSerializer<WContentControlProperties> {
    @Override
    public JsonElement serialize(WContentControlProperties src, Type typeOfSrc, JsonSerializationContext context) {
        // An exception from any getter or nested serializer is swallowed here. The caller receives
        // null instead of a partly filled object.
        try{
            JsonObject obj = new JsonObject();
            // Boolean flags go through ExportHelper.AddBoolInfo, which gets the whole key array
            // and the index rather than a single key. An unset flag leaves its key out entirely,
            // instead of writing false.
            if(src.lockContentControl.getHasValue()){
                ExportHelper.AddBoolInfo(obj,KeyWords.lockContentControlProperty,WordProcessorHelper.getKeyIndex(),src.getLockContentControl());
            }
            if(src.lockContents.getHasValue()){
                ExportHelper.AddBoolInfo(obj,KeyWords.lockContentsProperty,WordProcessorHelper.getKeyIndex(),src.getLockContents());
            }
            if(!StringSupport.isNullOrEmpty(src.getTag())){
                obj.addProperty(KeyWords.tagProperty[WordProcessorHelper.getKeyIndex()],src.getTag());
            }
            if(!StringSupport.isNullOrEmpty(src.getColor())){
                obj.addProperty(KeyWords.colorProperty[WordProcessorHelper.getKeyIndex()],src.getColor());
            }
            if(!StringSupport.isNullOrEmpty(src.getTitle())){
                obj.addProperty(KeyWords.titleProperty[WordProcessorHelper.getKeyIndex()],src.getTitle());
            }
            if(!StringSupport.isNullOrEmpty(src.getAppearance())){
                // With key index 1, the integer from GetContentControlAppearance is stored as a
                // JSON number. With any other index, that integer becomes a string and
                // ExportHelper supplies the value that is written.
                if(WordProcessorHelper.getKeyIndex() == 1){
                    obj.addProperty(KeyWords.appearanceProperty[WordProcessorHelper.getKeyIndex()],WordProcessorHelperSerializer.GetContentControlAppearance(src.getAppearance()));
                }
                else{
                    obj.addProperty(KeyWords.appearanceProperty[WordProcessorHelper.getKeyIndex()],ExportHelper.GetContentControlAppearance(Integer.toString(WordProcessorHelperSerializer.GetContentControlAppearance(src.getAppearance()))));
                }
            }
            if(!StringSupport.isNullOrEmpty(src.getType())){
                if(WordProcessorHelper.getKeyIndex() == 1){
                    obj.addProperty(KeyWords.typeProperty[WordProcessorHelper.getKeyIndex()],WordProcessorHelperSerializer.GetContentControlType(src.getType()));
                }
                else{
                    obj.addProperty(KeyWords.typeProperty[WordProcessorHelper.getKeyIndex()],ExportHelper.GetContentControlType(Integer.toString(WordProcessorHelperSerializer.GetContentControlType(src.getType()))));
                }
            }
            if(src.hasPlaceHolderText.getHasValue()){
                ExportHelper.AddBoolInfo(obj,KeyWords.hasPlaceHolderTextProperty,WordProcessorHelper.getKeyIndex(),src.getHasPlaceHolderText());
            }
            if(src.multiline.getHasValue()){
                ExportHelper.AddBoolInfo(obj,KeyWords.multilineProperty,WordProcessorHelper.getKeyIndex(),src.getMultiline());
            }
            if(src.isTemporary.getHasValue()){
                ExportHelper.AddBoolInfo(obj,KeyWords.isTemporaryProperty,WordProcessorHelper.getKeyIndex(),src.getIsTemporary());
            }
            if(!StringSupport.isNullOrEmpty(src.getDateCalendarType())){
                if(WordProcessorHelper.getKeyIndex() == 1){
                    obj.addProperty(KeyWords.dateCalendarTypeProperty[WordProcessorHelper.getKeyIndex()],WordProcessorHelperSerializer.GetDateCalendarType(src.getDateCalendarType()));
                }
                else{
                    obj.addProperty(KeyWords.dateCalendarTypeProperty[WordProcessorHelper.getKeyIndex()],ExportHelper.GetDateCalendarType(Integer.toString(WordProcessorHelperSerializer.GetDateCalendarType(src.getDateCalendarType()))));
                }
            }
            if(!StringSupport.isNullOrEmpty(src.getDateStorageFormat())){
                if(WordProcessorHelper.getKeyIndex() == 1){
                    obj.addProperty(KeyWords.dateStorageFormatProperty[WordProcessorHelper.getKeyIndex()],WordProcessorHelperSerializer.GetDateStorageFormat(src.getDateStorageFormat()));
                }
                else{
                    obj.addProperty(KeyWords.dateStorageFormatProperty[WordProcessorHelper.getKeyIndex()],ExportHelper.GetDateStorageFormat(Integer.toString(WordProcessorHelperSerializer.GetDateStorageFormat(src.getDateStorageFormat()))));
                }
            }
            // This is the same test hasValue uses: a locale of "0" is treated as absent, so its
            // key is not written.
            if(!StringSupport.isNullOrEmpty(src.getDateDisplayLocale()) && !ObjectSupport.equals(src.getDateDisplayLocale(), "0")){
                obj.addProperty(KeyWords.dateDisplayLocaleProperty[WordProcessorHelper.getKeyIndex()],src.getDateDisplayLocale());
            }
            if(!StringSupport.isNullOrEmpty(src.getDateDisplayFormat())){
                obj.addProperty(KeyWords.dateDisplayFormatProperty[WordProcessorHelper.getKeyIndex()],src.getDateDisplayFormat());
            }
            if(src.isChecked.getHasValue()){
                ExportHelper.AddBoolInfo(obj,KeyWords.isCheckedProperty,WordProcessorHelper.getKeyIndex(),src.getIsChecked());
            }
            // Nested checkbox states are serialized with this call's typeOfSrc and context passed
            // straight through.
            if(src.getUncheckedState().hasValue()){
                WCheckBoxStateSerializer serializer = new WCheckBoxStateSerializer();
                obj.add(KeyWords.uncheckedStateProperty[WordProcessorHelper.getKeyIndex()],serializer.serialize(src.getUncheckedState(),typeOfSrc,context));
            }
            if(src.getCheckedState().hasValue()){
                WCheckBoxStateSerializer serializer = new WCheckBoxStateSerializer();
                obj.add(KeyWords.checkedStateProperty[WordProcessorHelper.getKeyIndex()],serializer.serialize(src.getCheckedState(),typeOfSrc,context));
            }
            // The array is always built, but it is attached only when there is at least one item.
            // An empty list therefore produces no key at all, not an empty array.
            JsonArray contentControlArray = new JsonArray();
            if(src.getContentControlListItems().getCount()>0){
                for (WContentControlListItems listItem :src.getContentControlListItems()) {
                    WContentControlListItemsSerializer serializer = new WContentControlListItemsSerializer();
                    // Each item gets a new serializer and is serialized with its own class as the
                    // type.
                    contentControlArray.add(serializer.serialize(listItem,WContentControlListItems.class,context));
                }
                obj.add(KeyWords.contentControlListItemsProperty[WordProcessorHelper.getKeyIndex()],contentControlArray);
            }
           if(src.getXmlMapping().hasValue()){
               XmlMappingSerializer serializer = new XmlMappingSerializer();
               obj.add(KeyWords.xmlMappingProperty[WordProcessorHelper.getKeyIndex()],serializer.serialize(src.getXmlMapping(),typeOfSrc,context));
           }
            // The character format is written whenever its own hasValue is true, whatever the
            // other members hold.
            if(src.getCharacterFormat().hasValue()){
                WCharacterFormatSerializer serializer = new WCharacterFormatSerializer();
                obj.add(KeyWords.characterFormatProperty[WordProcessorHelper.getKeyIndex()],serializer.serialize(src.getCharacterFormat(),typeOfSrc,context));
            }
            return obj;
        }
        catch (Exception e){
            // Callers must expect null both here and for a normal call that throws anywhere above.
            return null;
        }
    }
}
