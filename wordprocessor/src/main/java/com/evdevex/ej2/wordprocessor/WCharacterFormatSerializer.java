/*
 * Converts a WCharacterFormat into a Gson JsonObject that holds only the properties the format
 * actually carries. Each property has its own guard. Flagged values are written when getHasValue()
 * is true, strings when they are neither null nor empty, and revision ids when the list is
 * non-empty. Key names come from the KeyWords arrays indexed by WordProcessorHelper.getKeyIndex().
 * At index 1, enum-backed values are written as raw enum numbers; at any other index they go
 * through ExportHelper lookups. Since JsonObject keeps insertion order, the output key order
 * follows the order of the checks below.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.docio.BiDirectionalOverride;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;

class WCharacterFormatSerializer implements JsonSerializer<WCharacterFormat>
{
    /**
     * Serializes the character format; returns null when it has no values.
     */
    @Override
    public JsonElement serialize(WCharacterFormat src, Type typeOfSrc, JsonSerializationContext context)
    {
        // Any exception thrown by the format's getters lands in the catch below, so the caller
        // gets null rather than a partly filled object.
        try
        {
            
            // An empty format yields null instead of an empty object. WCharacterStyleSerializer
            // checks hasValue() itself before calling, so it never nests this null.
            if(!src.hasValue())
            {
                return null;
            }
          
            JsonObject obj = new JsonObject();
            
            // Boolean properties go through ExportHelper.AddBoolInfo, which receives the key array
            // and the index rather than a resolved key name.
            if(src.bold.getHasValue()) 
            {
                ExportHelper.AddBoolInfo(obj, KeyWords.boldProperty, WordProcessorHelper.getKeyIndex(), src.getBold());
            }
            
            if(src.italic.getHasValue()) 
            {
                ExportHelper.AddBoolInfo(obj, KeyWords.italicProperty, WordProcessorHelper.getKeyIndex(), src.getItalic());
            }
            
            if(src.underline.getHasValue())
            {

                // The key index decides the value form. At 1 the enum number is written as a JSON
                // number. Otherwise the number becomes its decimal string, e.g. 2 becomes "2", and
                // ExportHelper.GetUnderline maps that string to the value written.
                if (WordProcessorHelper.getKeyIndex() == 1)
                {
                    obj.addProperty(KeyWords.underlineProperty[WordProcessorHelper.getKeyIndex()], src.getUnderline().getEnumValue());
                }
                else
                {
                    obj.addProperty(KeyWords.underlineProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetUnderline(Integer.toString(src.getUnderline().getEnumValue())));
                }
            }
            
            // Same two-form pattern as underline, with ExportHelper.GetStrikethrough used for
            // indices other than 1.
            if(src.strikethrough.getHasValue()) 
            {

                if (WordProcessorHelper.getKeyIndex() == 1)
                {
                    obj.addProperty(KeyWords.strikethroughProperty[WordProcessorHelper.getKeyIndex()], src.getStrikethrough().getEnumValue());
                }
                else
                {
                    obj.addProperty(KeyWords.strikethroughProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetStrikethrough(Integer.toString(src.getStrikethrough().getEnumValue())));
                }
            }
            
            // Baseline alignment and highlight color follow the same index-dependent pattern,
            // using GetBaseAlignment and GetHighlightColor.
            if(src.baselineAlignment.getHasValue()) 
            {

                if (WordProcessorHelper.getKeyIndex() == 1)
                {
                    obj.addProperty(KeyWords.baselineAlignmentProperty[WordProcessorHelper.getKeyIndex()], src.getBaselineAlignment().getEnumValue());
                }
                else
                {
                    obj.addProperty(KeyWords.baselineAlignmentProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetBaseAlignment(Integer.toString(src.getBaselineAlignment().getEnumValue())));
                }
            }

            if(src.highlightColor.getHasValue()) 
            {
                if (WordProcessorHelper.getKeyIndex() == 1)
                {
                    obj.addProperty(KeyWords.highlightColorProperty[WordProcessorHelper.getKeyIndex()], src.getHighlightColor().getEnumValue());
                }
                else
                {
                    obj.addProperty(KeyWords.highlightColorProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetHighlightColor(Integer.toString(src.getHighlightColor().getEnumValue())));
                }
            }
            
            // Numeric values such as font size are written unchanged under every key index; only
            // enum-backed values are converted.
            if(src.fontSize.getHasValue()) 
            {
                obj.addProperty(KeyWords.fontSizeProperty[WordProcessorHelper.getKeyIndex()], src.getFontSize());
            }
            
            // String properties are tested on the field but written through the getter. Both null
            // and empty are skipped, so such a font family never produces a key.
            if(!StringSupport.isNullOrEmpty(src.fontFamily)) 
            {
                obj.addProperty(KeyWords.fontFamilyProperty[WordProcessorHelper.getKeyIndex()], src.getFontFamily());
            }
            
            if(!StringSupport.isNullOrEmpty(src.fontColor)) 
            {
                obj.addProperty(KeyWords.fontColorProperty[WordProcessorHelper.getKeyIndex()], src.getFontColor());                
            }

            if(!StringSupport.isNullOrEmpty(src.styleName)) 
            {
                obj.addProperty(KeyWords.styleNameProperty[WordProcessorHelper.getKeyIndex()], src.getStyleName());
            }
            
            if(src.bidi.getHasValue()) 
            {
                ExportHelper.AddBoolInfo(obj, KeyWords.bidiProperty, WordProcessorHelper.getKeyIndex(), src.getBidi());
            }
            
            // The bidirectional override is written only when it is set and differs from
            // BiDirectionalOverride.None, so None never reaches the output. Unlike the other
            // enums, it starts from the field's toString() form, which
            // WordProcessorHelperSerializer.GetBiDirectionalOverride turns into a number.
            if(src.bdo.getHasValue()&&src.getBdo().getEnumValue() != BiDirectionalOverride.None.getEnumValue())
            {
                if (WordProcessorHelper.getKeyIndex() == 1)
                {
                    obj.addProperty(KeyWords.bdoProperty[WordProcessorHelper.getKeyIndex()], WordProcessorHelperSerializer.GetBiDirectionalOverride(src.bdo.toString()));
                }
                else
                {
                    // For other indices, that number is turned back into a string and mapped again
                    // through ExportHelper.GetBiDirectionalOverride.
                    obj.addProperty(KeyWords.bdoProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetBiDirectionalOverride(Integer.toString(WordProcessorHelperSerializer.GetBiDirectionalOverride(src.bdo.toString()))));
                }

            }
            
            // The Bidi variants of bold, italic, size and font family are separate fields with
            // their own guards, so a format may carry a Bidi value without the plain one, or the
            // reverse.
            if(src.boldBidi.getHasValue())
            {
                ExportHelper.AddBoolInfo(obj, KeyWords.boldBidiProperty, WordProcessorHelper.getKeyIndex(), src.getBoldBidi());
            }
            
            if(src.italicBidi.getHasValue()) 
            {
                ExportHelper.AddBoolInfo(obj, KeyWords.italicBidiProperty, WordProcessorHelper.getKeyIndex(), src.getItalicBidi());
            }
            
            if(src.fontSizeBidi.getHasValue())
            {
                obj.addProperty(KeyWords.fontSizeBidiProperty[WordProcessorHelper.getKeyIndex()], src.getFontSizeBidi());
            }
            
            if(!StringSupport.isNullOrEmpty(src.fontFamilyBidi))
            {
                obj.addProperty(KeyWords.fontFamilyBidiProperty[WordProcessorHelper.getKeyIndex()], src.getFontFamilyBidi());
            }

            if(!StringSupport.isNullOrEmpty(src.fontFamilyAscii)) 
            {
                obj.addProperty(KeyWords.fontFamilyAsciiProperty[WordProcessorHelper.getKeyIndex()], src.getFontFamilyAscii());
            }
            
            if(!StringSupport.isNullOrEmpty(src.fontFamilyFarEast))
            {
                obj.addProperty(KeyWords.fontFamilyFarEastProperty[WordProcessorHelper.getKeyIndex()], src.getFontFamilyFarEast());
            }
            
             if(!StringSupport.isNullOrEmpty(src.fontFamilyNonFarEast ))
            {
                obj.addProperty(KeyWords.fontFamilyNonFarEastProperty[WordProcessorHelper.getKeyIndex()], src.getFontFamilyNonFarEast ());
            }
            
            if(src.allCaps.getHasValue())
            {
                 ExportHelper.AddBoolInfo(obj, KeyWords.allCapsProperty, WordProcessorHelper.getKeyIndex(), src.getAllCaps());              
            }
            
            // The three locale ids are written as stored, with no conversion under any key index.
            if(src.localeId.getHasValue())
            {
                obj.addProperty(KeyWords.localeIdProperty[WordProcessorHelper.getKeyIndex()], src.getLocaleId());
            }
            
            if(src.localeIdEastAsia.getHasValue())
            {
                obj.addProperty(KeyWords.localeIdEastAsiaProperty[WordProcessorHelper.getKeyIndex()], src.getLocaleIdEastAsia());
            }
            
            if(src.localeIdBidi.getHasValue())
            {
                obj.addProperty(KeyWords.localeIdBidiProperty[WordProcessorHelper.getKeyIndex()], src.getLocaleIdBidi());
            }
            
            if(src.complexScript.getHasValue())
            {
                ExportHelper.AddBoolInfo(obj, KeyWords.complexScriptProperty, WordProcessorHelper.getKeyIndex(), src.getComplexScript());
            }
            
            if(src.characterSpacing.getHasValue())
            {
                obj.addProperty(KeyWords.characterSpacingProperty[WordProcessorHelper.getKeyIndex()], src.getCharacterSpacing());
            }
            
            if(src.scaling.getHasValue())
            {
                obj.addProperty(KeyWords.scalingProperty[WordProcessorHelper.getKeyIndex()], src.getScaling());
            }
            
            // Revision ids are copied in list order into a JSON array. An empty list writes no key
            // at all rather than an empty array.
            if(src.getRevisionIds().size() > 0)
            {
                JsonArray revisionArray = new JsonArray();
                for(int i = 0;i<src.getRevisionIds().size();i++)
                {                
                    revisionArray.add(src.getRevisionIds().get(i));                      
                }
                obj.add(KeyWords.revisionIdsProperty[WordProcessorHelper.getKeyIndex()], revisionArray);
           
            }
            
            return obj;
        }
        catch (Exception e)
        {
            // The exception is dropped, and callers receive the same null as for a format with no
            // values.
            return null;
        }
    }

}
