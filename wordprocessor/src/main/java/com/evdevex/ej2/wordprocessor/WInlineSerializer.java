/*
 * Turns the inline elements of a word-processor document model into Gson JSON objects, one object
 * per element. serialize checks the element's runtime subtype in a fixed order and fills a single
 * JsonObject for the first branch that matches. Every property name is taken from a KeyWords array
 * at the position given by WordProcessorHelper.getKeyIndex(), and several enumerated values are
 * converted differently when that index is 1. Nested parts are handed to the other format, block
 * and frame serializers. Replies, nested inlines and the start of an editable range are serialized
 * recursively through this class, and both shape-based types share serializeBaseShapes.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.javahelper.system.DateTimeSupport;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Custom Serializer used by Gson Library to serialize its elements with respect to its TypeAdapter
 */
class WInlineSerializer implements JsonSerializer<WInline> {
    /**
     * Serialize the WInline object to Json
     *
     * @param wInline inline element to serialize
     * @param type type of the source
     * @param jsonSerializationContext serialization context
     * @return JsonElement; a failure is thrown as a RuntimeException
     */
    @Override
    public JsonElement serialize(WInline wInline, Type type, JsonSerializationContext jsonSerializationContext) {
        // Assigned only after the whole object has been built, and any exception is rethrown, so
        // the method never returns null from this variable. An element of a subtype that none of
        // the branches match, or a null element (instanceof is false for null), still yields an
        // empty JSON object.
        JsonElement jsonElement = null;
        // JsonSerializer.serialize cannot declare checked exceptions, while serializeBaseShapes
        // and the nested serializers can throw them, hence the wrapping catch at the end.
        try {
            JsonObject wInlineObject = new JsonObject();
            if (wInline instanceof WSpan) {
                WSpan wSpan = (WSpan)wInline;
                // A span that carries a break clear type writes that value and no text at all; the
                // text property is written only when the break clear type is unset.
                if (wSpan.breakClearType.getHasValue()) {
                    // With key index 1 the integer from
                    // WordProcessorHelperSerializer.GetBreakClearType is stored directly. For any
                    // other index that integer is turned into its decimal string and passed
                    // through ExportHelper.GetBreakClearType, so both paths start from the same
                    // integer.
                    if (WordProcessorHelper.getKeyIndex() == 1)
                        wInlineObject.addProperty(KeyWords.breakClearTypeProperty[WordProcessorHelper.getKeyIndex()], WordProcessorHelperSerializer.GetBreakClearType(wSpan.getBreakClearType().toString()));
                    else
                        wInlineObject.addProperty(KeyWords.breakClearTypeProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetBreakClearType(Integer.toString(WordProcessorHelperSerializer.GetBreakClearType(wSpan.getBreakClearType().toString()))));
                } else {
                    // The text is written as is, so a null text becomes a JSON null under Gson's
                    // addProperty.
                    wInlineObject.addProperty(KeyWords.textProperty[WordProcessorHelper.getKeyIndex()], wSpan.getText());
                }
                // The character format is nested only when it reports a value, so spans with
                // default formatting carry no character format property.
                if (wSpan.getCharacterFormat().hasValue()) {
                    WCharacterFormatSerializer wCharacterFormatSerializer = new WCharacterFormatSerializer();
                    wInlineObject.add(KeyWords.characterFormatProperty[WordProcessorHelper.getKeyIndex()], wCharacterFormatSerializer.serialize(wSpan.getCharacterFormat(), WCharacterFormat.class, jsonSerializationContext));
                }
                // Revision ids are copied in list order into a JSON string array, and the property
                // is left out entirely when the list is empty. The image, field character,
                // footnote and shape branches repeat the same pattern.
                if (wInline.getRevisionIds().size() > 0) {
                    JsonArray revisionArray = new JsonArray();
                    for (int i = 0; i < wInline.getRevisionIds().size(); i++) {
                        String revisionId = wInline.getRevisionIds().get(i);
                        revisionArray.add(revisionId);
                    }
                    wInlineObject.add(KeyWords.revisionIdsProperty[WordProcessorHelper.getKeyIndex()], revisionArray);                }
            } else if (wInline instanceof WImage) {
                // Images are tested before the general shape branch and share the base shape
                // properties with it through serializeBaseShapes.
                WImage wImage = (WImage)wInline;
                // The base shape properties go in first, because the width and height written
                // further down replace the ones added here: JsonObject.add overwrites an existing
                // member with the same name.
                serializeBaseShapes(wImage, wInlineObject, type, jsonSerializationContext);
                // The image data string is always written, even when it is null or empty, unlike
                // the metafile string below, which is written only when it has content.
                wInlineObject.addProperty(KeyWords.imageStringProperty[WordProcessorHelper.getKeyIndex()], wImage.getImageString());
                if (!StringSupport.isNullOrEmpty(wImage.getMetaFileImageString()))
                    wInlineObject.addProperty(KeyWords.metaFileImageStringProperty[WordProcessorHelper.getKeyIndex()], wImage.getMetaFileImageString());
                // Every image is recorded with a length of 1, whatever its content.
                wInlineObject.addProperty(KeyWords.lengthProperty[WordProcessorHelper.getKeyIndex()], 1);
                // A NaN width is written as its string form "NaN" rather than as a number, because
                // Gson's writer rejects NaN numbers unless special floating-point values are
                // enabled. A width of 120.5 is written as the number 120.5, while NaN becomes the
                // JSON string "NaN".
                if (Double.isNaN(wImage.getWidth())) {
                    wInlineObject.addProperty(KeyWords.widthProperty[WordProcessorHelper.getKeyIndex()], String.valueOf(wImage.getWidth()));
                } else {
                    wInlineObject.addProperty(KeyWords.widthProperty[WordProcessorHelper.getKeyIndex()], wImage.getWidth());
                }
                // Height follows the same rule as width: NaN is written as a string, and any other
                // value as a number.
                if (Double.isNaN(wImage.getHeight())) {
                    wInlineObject.addProperty(KeyWords.heightProperty[WordProcessorHelper.getKeyIndex()], String.valueOf(wImage.getHeight()));
                } else {
                    wInlineObject.addProperty(KeyWords.heightProperty[WordProcessorHelper.getKeyIndex()], wImage.getHeight());
                }
                ExportHelper.AddBoolInfo(wInlineObject, KeyWords.isInlineImageProperty, WordProcessorHelper.getKeyIndex(), wImage.getIsInlineImage());
                ExportHelper.AddBoolInfo(wInlineObject, KeyWords.isMetaFileProperty, WordProcessorHelper.getKeyIndex(), wImage.getIsMetaFile());
                // The four edge values and the two image size values that follow are always
                // written, with no value check.
                wInlineObject.addProperty(KeyWords.topProperty[WordProcessorHelper.getKeyIndex()], wImage.getTop());
                wInlineObject.addProperty(KeyWords.bottomProperty[WordProcessorHelper.getKeyIndex()], wImage.getBottom());
                wInlineObject.addProperty(KeyWords.rightProperty[WordProcessorHelper.getKeyIndex()], wImage.getRight());
                wInlineObject.addProperty(KeyWords.leftProperty[WordProcessorHelper.getKeyIndex()], wImage.getLeft());
                wInlineObject.addProperty(KeyWords.getimageheightProperty[WordProcessorHelper.getKeyIndex()], wImage.getGetImageHeight());
                wInlineObject.addProperty(KeyWords.getimagewidthProperty[WordProcessorHelper.getKeyIndex()], wImage.getGetImageWidth());
                // Revision ids are handled exactly as in the span branch: copied in order, and
                // left out when the list is empty.
                if (wInline.getRevisionIds().size() > 0) {
                    JsonArray revisionArray = new JsonArray();
                    for (int i = 0; i < wInline.getRevisionIds().size(); i++) {
                        String revisionId = wInline.getRevisionIds().get(i);
                        revisionArray.add(revisionId);
                    }
                    wInlineObject.add(KeyWords.revisionIdsProperty[WordProcessorHelper.getKeyIndex()], revisionArray);
                }
            } else if (wInline instanceof WFieldCharacter) {
                WFieldCharacter wFieldCharacter = (WFieldCharacter)wInline;
                // Created before the subtype check, although only a field begin uses it.
                FormFieldDataSerializer formFieldDataSerialize = new FormFieldDataSerializer();
                // A field begin writes its hasFieldEnd flag and optional form field data.
                // Separators and ends write only their character format. All three then share the
                // field type and revision output below.
                if (wFieldCharacter instanceof WFieldBegin) {
                    ExportHelper.AddBoolInfo(wInlineObject, KeyWords.hasFieldEndProperty, WordProcessorHelper.getKeyIndex(), ((WFieldBegin)wFieldCharacter).hasFieldEnd);
                    // Form field data is nested only when present. A null value is skipped rather
                    // than serialized.
                    if (((WFieldBegin)wFieldCharacter).getFormFieldData() != null) {
                        wInlineObject.add(KeyWords.formFieldDataProperty[WordProcessorHelper.getKeyIndex()], formFieldDataSerialize.serialize(((WFieldBegin)wFieldCharacter).getFormFieldData(), FormFieldData.class, jsonSerializationContext));
                    }
                    if (wFieldCharacter.getCharacterFormat().hasValue()) {
                        WCharacterFormatSerializer wCharacterFormatSerializer = new WCharacterFormatSerializer();
                        wInlineObject.add(KeyWords.characterFormatProperty[WordProcessorHelper.getKeyIndex()], wCharacterFormatSerializer.serialize(wFieldCharacter.getCharacterFormat(), WCharacterFormat.class, jsonSerializationContext));
                    }
                } else if ((wFieldCharacter instanceof WFieldSeparator) || (wFieldCharacter instanceof WFieldEnd)) {
                    if (wFieldCharacter.getCharacterFormat().hasValue()) {
                        WCharacterFormatSerializer wCharacterFormatSerializer = new WCharacterFormatSerializer();
                        wInlineObject.add(KeyWords.characterFormatProperty[WordProcessorHelper.getKeyIndex()], wCharacterFormatSerializer.serialize(wFieldCharacter.getCharacterFormat(), WCharacterFormat.class, jsonSerializationContext));
                    }
                }
                // Written for every field character, including a kind that matches none of the
                // three inner checks.
                wInlineObject.addProperty(KeyWords.fieldTypeProperty[WordProcessorHelper.getKeyIndex()], wFieldCharacter.fieldCharacterType);
                // Same revision id copying as in the span branch.
                if (wInline.getRevisionIds().size() > 0) {
                    JsonArray revisionArray = new JsonArray();
                    for (int i = 0; i < wInline.getRevisionIds().size(); i++) {
                        String revisionId = wInline.getRevisionIds().get(i);
                        revisionArray.add(revisionId);
                    }
                    wInlineObject.add(KeyWords.revisionIdsProperty[WordProcessorHelper.getKeyIndex()], revisionArray);
                }
            } else if (wInline instanceof WCommentCharacter) {
                WCommentCharacter commentCharacter = (WCommentCharacter)wInline;
                // A comment character writes only its id and its type's enum value. It carries no
                // revision ids or formatting.
                wInlineObject.addProperty(KeyWords.commentIdProperty[WordProcessorHelper.getKeyIndex()], commentCharacter.getCommentId());
                wInlineObject.addProperty(KeyWords.commentCharacterTypeProperty[WordProcessorHelper.getKeyIndex()], commentCharacter.getCommentCharacterType().getEnumValue());
            } else if (wInline instanceof WComment) {
                WComment wComment = (WComment)wInline;
                // The comment id is always written. Author and initial are added only when they
                // are non-empty strings.
                wInlineObject.addProperty(KeyWords.commentIdProperty[WordProcessorHelper.getKeyIndex()], wComment.getCommentId());
                if (!StringSupport.isNullOrEmpty(wComment.getAuthor())) {
                    wInlineObject.addProperty(KeyWords.authorProperty[WordProcessorHelper.getKeyIndex()], wComment.getAuthor());
                }
                if (!StringSupport.isNullOrEmpty(wComment.getInitial())) {
                    wInlineObject.addProperty(KeyWords.initialProperty[WordProcessorHelper.getKeyIndex()], wComment.getInitial());
                }
                // A date equal to the year-one midnight value that LocalDateTime.of(1, 1, 1, 0, 0)
                // builds is formatted unchanged, with no suffix. Any other date first passes
                // through DateTimeSupport.toUniversalTime and then gets a literal Z. Both patterns
                // give second precision with no fractional part.
                wInlineObject.addProperty(KeyWords.dateProperty[WordProcessorHelper.getKeyIndex()], wComment.getDate().equals(LocalDateTime.of(1, 1, 1, 0, 0)) ? wComment.getDate().format(DateTimeFormatter.ofPattern("yyyy'-'MM'-'dd'T'HH':'mm':'ss")) : DateTimeSupport.toUniversalTime(wComment.getDate()).format(DateTimeFormatter.ofPattern("yyyy'-'MM'-'dd'T'HH':'mm':'ss'Z'")));
                // The comment body is written block by block in list order. The blocks array is
                // always present and is empty when the comment has no blocks.
                WBlockSerializer wBlockSerializer = new WBlockSerializer();
                JsonArray helperArray = new JsonArray();
                for (int i = 0; i < wComment.getBlocks().size(); i++) {
                    JsonElement block = wBlockSerializer.serialize(wComment.getBlocks().get(i), WBlock.class, jsonSerializationContext);
                    helperArray.add(block);
                }
                wInlineObject.add(KeyWords.blocksProperty[WordProcessorHelper.getKeyIndex()], helperArray);
                ExportHelper.AddBoolInfo(wInlineObject, KeyWords.doneProperty, WordProcessorHelper.getKeyIndex(), wComment.getDone());
                // Replies are serialized recursively through this same method, so a reply that
                // itself holds replies is nested in turn. The serializer has no fields, so a fresh
                // instance behaves the same as this one.
                WInlineSerializer wInlineSerializer = new WInlineSerializer();
                helperArray = new JsonArray();
                for (int i = 0; i < wComment.getReplyComments().size(); i++) {
                    JsonElement replyComment = wInlineSerializer.serialize(wComment.getReplyComments().get(i), WInline.class, jsonSerializationContext);
                    helperArray.add(replyComment);
                }
                // Like the blocks, the replies array is always written, even when it is empty.
                wInlineObject.add(KeyWords.replyCommentsProperty[WordProcessorHelper.getKeyIndex()], helperArray);
            } else if (wInline instanceof WBookmark) {
                WBookmark wBookmark = (WBookmark)wInline;
                // The name and the raw type field are always written. The nested properties object
                // is attached only when at least one mark flag or column value was recorded.
                wInlineObject.addProperty(KeyWords.nameProperty[WordProcessorHelper.getKeyIndex()], wBookmark.getName());
                wInlineObject.addProperty(KeyWords.bookmarkTypeProperty[WordProcessorHelper.getKeyIndex()], wBookmark.type);
                JsonObject propertiesObject = new JsonObject();
                // Each mark flag is written as 1 only when true, and each column is written only
                // when it is zero or more. With columnFirst 2 and columnLast -1, the object gets
                // just the columnFirst entry.
                if ((wBookmark.isAfterParagraphMark || wBookmark.isAfterRowMark || wBookmark.isAfterCellMark || wBookmark.isAfterTableMark) || wBookmark.columnLast >= 0 || wBookmark.columnFirst >= 0) {
                    if (wBookmark.isAfterParagraphMark) {
                        propertiesObject.addProperty(KeyWords.isAfterParagraphMarkProperty[WordProcessorHelper.getKeyIndex()], 1);
                    }
                    if (wBookmark.isAfterRowMark) {
                        propertiesObject.addProperty(KeyWords.isAfterRowMarkProperty[WordProcessorHelper.getKeyIndex()], 1);
                    }
                    if (wBookmark.isAfterCellMark) {
                        propertiesObject.addProperty(KeyWords.isAfterCellMarkProperty[WordProcessorHelper.getKeyIndex()], 1);
                    }
                    if (wBookmark.isAfterTableMark) {
                        propertiesObject.addProperty(KeyWords.isAfterTableMarkProperty[WordProcessorHelper.getKeyIndex()], 1);
                    }
                    if (wBookmark.columnFirst >= 0) {
                        propertiesObject.addProperty(KeyWords.columnFirstProperty[WordProcessorHelper.getKeyIndex()], wBookmark.columnFirst);
                    }
                    if (wBookmark.columnLast >= 0) {
                        propertiesObject.addProperty(KeyWords.columnLastProperty[WordProcessorHelper.getKeyIndex()], wBookmark.columnLast);
                    }
                }
                // Checks the keys actually written rather than the source fields, so an empty
                // properties object is never added to the output.
                if (propertiesObject.has(KeyWords.isAfterParagraphMarkProperty[WordProcessorHelper.getKeyIndex()]) || propertiesObject.has(KeyWords.isAfterRowMarkProperty[WordProcessorHelper.getKeyIndex()]) || propertiesObject.has(KeyWords.isAfterCellMarkProperty[WordProcessorHelper.getKeyIndex()]) || propertiesObject.has(KeyWords.isAfterTableMarkProperty[WordProcessorHelper.getKeyIndex()])
                        || propertiesObject.has(KeyWords.columnLastProperty[WordProcessorHelper.getKeyIndex()]) || propertiesObject.has(KeyWords.columnFirstProperty[WordProcessorHelper.getKeyIndex()])) {
                    wInlineObject.add(KeyWords.propertiesProperty[WordProcessorHelper.getKeyIndex()], propertiesObject);
                }
            } else if (wInline instanceof WEditableRangeStart) {
                WEditableRangeStart wEditableRangeStart = (WEditableRangeStart)wInline;
                // The range id is always written, and a column is written only when it differs
                // from -1. A columnFirst of 0 is therefore kept, while -1 leaves the property out.
                wInlineObject.addProperty(KeyWords.editRangeIdProperty[WordProcessorHelper.getKeyIndex()], wEditableRangeStart.getId());
                if (wEditableRangeStart.getColumnFirst() != -1) {
                    wInlineObject.addProperty(KeyWords.columnFirstProperty[WordProcessorHelper.getKeyIndex()], wEditableRangeStart.getColumnFirst());
                }
                if (wEditableRangeStart.getColumnLast() != -1) {
                    wInlineObject.addProperty(KeyWords.columnLastProperty[WordProcessorHelper.getKeyIndex()], wEditableRangeStart.getColumnLast());
                }
                // The two optional strings are written under the user and group keys only when
                // they are non-empty.
                if (!StringSupport.isNullOrEmpty(wEditableRangeStart.getEd())) {
                    wInlineObject.addProperty(KeyWords.userProperty[WordProcessorHelper.getKeyIndex()], wEditableRangeStart.getEd());
                }
                if (!StringSupport.isNullOrEmpty(wEditableRangeStart.getEdGrp())) {
                    wInlineObject.addProperty(KeyWords.groupProperty[WordProcessorHelper.getKeyIndex()], wEditableRangeStart.getEdGrp());
                }
            } else if (wInline instanceof WEditableRangeEnd) {
                WEditableRangeEnd wEditableRangeEnd = (WEditableRangeEnd)wInline;
                // The end of a range writes its own id and then embeds the full serialized start
                // element, produced by the editable range start branch. If the start is null, the
                // embedded value is an empty object.
                wInlineObject.addProperty(KeyWords.editRangeIdProperty[WordProcessorHelper.getKeyIndex()], wEditableRangeEnd.getId());
                WInlineSerializer wInlineSerializer = new WInlineSerializer();
                JsonElement editableRangeStart = wInlineSerializer.serialize(wEditableRangeEnd.getEditableRangeStart(), WEditableRangeStart.class, jsonSerializationContext);
                wInlineObject.add(KeyWords.editableRangeStartProperty[WordProcessorHelper.getKeyIndex()], editableRangeStart);
            } else if (wInline instanceof WFootnote) {
                WFootnote wFootnote = (WFootnote)wInline;
                // The footnote type is written only when set. With key index 1 its enum value is
                // stored directly, and otherwise that value's decimal string is converted through
                // ExportHelper.GetFootnoteType.
                if (wFootnote.footnoteType.getHasValue()) {
                    if (WordProcessorHelper.getKeyIndex() == 1)
                        wInlineObject.addProperty(KeyWords.footnoteTypeProperty[WordProcessorHelper.getKeyIndex()], wFootnote.getFootnoteType().getEnumValue());
                    else
                        wInlineObject.addProperty(KeyWords.footnoteTypeProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetFootnoteType(Integer.toString(wFootnote.getFootnoteType().getEnumValue())));
                }
                // The marker's character format is read straight from the field and nested only
                // when it reports a value.
                if (wFootnote._markerCharacterFormat.hasValue()) {
                    WCharacterFormatSerializer wCharacterFormatSerializer = new WCharacterFormatSerializer();
                    wInlineObject.add(KeyWords.characterFormatProperty[WordProcessorHelper.getKeyIndex()], wCharacterFormatSerializer.serialize(wFootnote._markerCharacterFormat, WCharacterFormat.class, jsonSerializationContext));
                }
                // The footnote body blocks are always written in order, as an empty array when
                // there are none.
                WBlockSerializer wBlockSerializer = new WBlockSerializer();
                JsonArray helperArray = new JsonArray();
                for (WBlock wBlock : wFootnote.getBlocks()) {
                    helperArray.add(wBlockSerializer.serialize(wBlock, WBlock.class, jsonSerializationContext));
                }
                wInlineObject.add(KeyWords.blocksProperty[WordProcessorHelper.getKeyIndex()], helperArray);
                // The symbol code is always written. The symbol font name and custom marker are
                // written only when non-empty.
                wInlineObject.addProperty(KeyWords.symbolCodeProperty[WordProcessorHelper.getKeyIndex()], wFootnote.getSymbolCode());
                if (!StringSupport.isNullOrEmpty(wFootnote.getSymbolFontName())) {
                    wInlineObject.addProperty(KeyWords.symbolFontNameProperty[WordProcessorHelper.getKeyIndex()], wFootnote.getSymbolFontName());
                }
                if (!StringSupport.isNullOrEmpty(wFootnote.getCustomMarker())) {
                    wInlineObject.addProperty(KeyWords.customMarkerProperty[WordProcessorHelper.getKeyIndex()], wFootnote.getCustomMarker());
                }
                // Same revision id copying as in the span branch.
                if (wInline.getRevisionIds().size() > 0) {
                    JsonArray revisionArray = new JsonArray();
                    for (int i = 0; i < wInline.getRevisionIds().size(); i++) {
                        String revisionId = wInline.getRevisionIds().get(i);
                        revisionArray.add(revisionId);
                    }
                    wInlineObject.add(KeyWords.revisionIdsProperty[WordProcessorHelper.getKeyIndex()], revisionArray);
                }
            } else if (wInline instanceof WInlineContentControl) {
                WInlineContentControl inlineContentControl = (WInlineContentControl)wInline;
                // Child inlines are serialized recursively through this method in their stored
                // order, so controls nested inside controls are handled at any depth. The array is
                // written even when it is empty.
                JsonArray inlinesArray = new JsonArray();
                WInlineSerializer wInlineSerializer = new WInlineSerializer();
                for (WInline inline : inlineContentControl.getInlines()) {
                    JsonElement inlineElement = wInlineSerializer.serialize(inline, WInline.class, jsonSerializationContext);
                    inlinesArray.add(inlineElement);
                }
                wInlineObject.add(KeyWords.inlinesProperty[WordProcessorHelper.getKeyIndex()], inlinesArray);
                // Content control properties are nested only when they report a value, and the
                // outer type argument is passed on unchanged.
                if (inlineContentControl.getContentControlProperties().hasValue()) {
                    WContentControlPropertiesSerializer wContentControlPropertiesSerializer = new WContentControlPropertiesSerializer();
                    wInlineObject.add(KeyWords.contentControlPropertiesProperty[WordProcessorHelper.getKeyIndex()], wContentControlPropertiesSerializer.serialize(inlineContentControl.getContentControlProperties(), type, jsonSerializationContext));
                }
            } else if (wInline instanceof WShape) {
                WShape wShape = (WShape)wInline;
                // Shapes share the base shape output with images, then add the auto shape type and
                // the text frame.
                serializeBaseShapes(wShape, wInlineObject, type, jsonSerializationContext);
                // The auto shape type is written only for a non-empty string. Its name is mapped
                // to an integer by WordProcessorHelperSerializer.GetAutoShapeType, and for key
                // indexes other than 1 that integer is converted again through ExportHelper.
                if (!StringSupport.isNullOrEmpty(wShape.getAutoShapeType())) {
                    if (WordProcessorHelper.getKeyIndex() == 1)
                        wInlineObject.addProperty(KeyWords.autoShapeTypeProperty[WordProcessorHelper.getKeyIndex()], WordProcessorHelperSerializer.GetAutoShapeType(wShape.getAutoShapeType()));
                    else
                        wInlineObject.addProperty(KeyWords.autoShapeTypeProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetAutoShapeType(Integer.toString(WordProcessorHelperSerializer.GetAutoShapeType(wShape.getAutoShapeType()))));
                }
                // The text frame is always serialized, with no value check, unlike the optional
                // formats elsewhere.
                WTextFrameSerializer wTextFrameSerializer = new WTextFrameSerializer();
                wInlineObject.add(KeyWords.textFrameProperty[WordProcessorHelper.getKeyIndex()], wTextFrameSerializer.serialize(wShape.getTextFrame(), type, jsonSerializationContext));
                // Same revision id copying as in the span branch.
                if (wInline.getRevisionIds().size() > 0) {
                    JsonArray revisionArray = new JsonArray();
                    for (int i = 0; i < wInline.getRevisionIds().size(); i++) {
                        String revisionId = wInline.getRevisionIds().get(i);
                        revisionArray.add(revisionId);
                    }
                    wInlineObject.add(KeyWords.revisionIdsProperty[WordProcessorHelper.getKeyIndex()], revisionArray);
                }
            }
            // Only reached when no exception was thrown, so the returned element is always this
            // object.
            jsonElement = wInlineObject;
        } catch (Exception wInlineException) {
            // Wraps checked and unchecked failures alike, so any error inside a nested serializer
            // reaches the Gson caller as an unchecked exception.
            throw new RuntimeException(wInlineException);
        }
        return jsonElement;
    }

    /**
     * Serialize the base shapes of WInline object to Json
     *
     * @param wShapeBase shape to serialize
     * @param wInlineObject base object
     * @param type type of the source
     * @param jsonSerializationContext serialization context
     */
    private void serializeBaseShapes(WShapeBase wShapeBase, JsonObject wInlineObject, Type type, JsonSerializationContext jsonSerializationContext) throws Exception {
        // Shape id, name, alternative text and title are each optional. The id depends on its own
        // has-value flag, and the three strings are written only when non-empty.
        if (wShapeBase.shapeId.getHasValue()) {
            wInlineObject.addProperty(KeyWords.shapeIdProperty[WordProcessorHelper.getKeyIndex()], wShapeBase.getShapeID());
        }
        if (!StringSupport.isNullOrEmpty(wShapeBase.getName())) {
            wInlineObject.addProperty(KeyWords.nameProperty[WordProcessorHelper.getKeyIndex()], wShapeBase.getName());
        }
        if (!StringSupport.isNullOrEmpty(wShapeBase.getAlternativeText())) {
            wInlineObject.addProperty(KeyWords.alternativeTextProperty[WordProcessorHelper.getKeyIndex()], wShapeBase.getAlternativeText());
        }
        if (!StringSupport.isNullOrEmpty(wShapeBase.getTitle())) {
            wInlineObject.addProperty(KeyWords.titleProperty[WordProcessorHelper.getKeyIndex()], wShapeBase.getTitle());
        }
        // Visibility, the base size and the two scale factors are written on every call. For
        // images, the width and height are later replaced by the caller.
        ExportHelper.AddBoolInfo(wInlineObject, KeyWords.visibleProperty, WordProcessorHelper.getKeyIndex(), wShapeBase.getVisible());
        wInlineObject.addProperty(KeyWords.widthProperty[WordProcessorHelper.getKeyIndex()], wShapeBase.getWidth());
        wInlineObject.addProperty(KeyWords.heightProperty[WordProcessorHelper.getKeyIndex()], wShapeBase.getHeight());
        wInlineObject.addProperty(KeyWords.widthScaleProperty[WordProcessorHelper.getKeyIndex()], wShapeBase.getWidthScale());
        wInlineObject.addProperty(KeyWords.heightScaleProperty[WordProcessorHelper.getKeyIndex()], wShapeBase.getHeightScale());
        // Line and fill formats go through their own serializers only when they report a value,
        // and the outer type argument is passed on.
        if (wShapeBase.getLineFormat().hasValue()) {
            WLineFormatSerializer lineFormatSerialize = new WLineFormatSerializer();
            wInlineObject.add(KeyWords.lineFormatProperty[WordProcessorHelper.getKeyIndex()], lineFormatSerialize.serialize(wShapeBase.getLineFormat(), type, jsonSerializationContext));
        }
        if (wShapeBase.getFillFormat().hasValue()) {
            WFillFormatSerializer fillFormatSerialize = new WFillFormatSerializer();
            wInlineObject.add(KeyWords.fillFormatProperty[WordProcessorHelper.getKeyIndex()], fillFormatSerialize.serialize(wShapeBase.getFillFormat(), type, jsonSerializationContext));
        }
        // Each enumerated layout value (wrapping style, wrapping type, vertical and horizontal
        // origin and alignment) is first mapped to an integer by WordProcessorHelperSerializer.
        // With key index 1 that integer is stored directly. With any other index it is converted
        // to its decimal string and mapped again by the matching ExportHelper method.
        if (WordProcessorHelper.getKeyIndex() == 1)
            wInlineObject.addProperty(KeyWords.textWrappingStyleProperty[WordProcessorHelper.getKeyIndex()], WordProcessorHelperSerializer.GetTextWrappingStyle(wShapeBase.getTextWrappingStyle()));
        else
            wInlineObject.addProperty(KeyWords.textWrappingStyleProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetTextWrappingStyle(Integer.toString(WordProcessorHelperSerializer.GetTextWrappingStyle(wShapeBase.getTextWrappingStyle()))));
        if (WordProcessorHelper.getKeyIndex() == 1)
            wInlineObject.addProperty(KeyWords.textWrappingTypeProperty[WordProcessorHelper.getKeyIndex()], WordProcessorHelperSerializer.GetTextWrappingType(wShapeBase.getTextWrappingType()));
        else
            wInlineObject.addProperty(KeyWords.textWrappingTypeProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetTextWrappingType(Integer.toString(WordProcessorHelperSerializer.GetTextWrappingType(wShapeBase.getTextWrappingType()))));
        // The vertical position is written as a number between the origin mapping above and the
        // alignment mapping below. The order only affects member order in the JSON object.
        wInlineObject.addProperty(KeyWords.verticalPositionProperty[WordProcessorHelper.getKeyIndex()], wShapeBase.getVerticalPosition());
        if (WordProcessorHelper.getKeyIndex() == 1)
            wInlineObject.addProperty(KeyWords.verticalOriginProperty[WordProcessorHelper.getKeyIndex()], WordProcessorHelperSerializer.GetVerticalOrigin(wShapeBase.getVerticalOrigin()));
        else
            wInlineObject.addProperty(KeyWords.verticalOriginProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetVerticalOrigin(Integer.toString(WordProcessorHelperSerializer.GetVerticalOrigin(wShapeBase.getVerticalOrigin()))));
        if (WordProcessorHelper.getKeyIndex() == 1)
            wInlineObject.addProperty(KeyWords.verticalAlignmentProperty[WordProcessorHelper.getKeyIndex()], WordProcessorHelperSerializer.GetShapeVerticalAlignment(wShapeBase.getVerticalAlignment()));
        else
            wInlineObject.addProperty(KeyWords.verticalAlignmentProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetShapeVerticalAlignment(Integer.toString(WordProcessorHelperSerializer.GetShapeVerticalAlignment(wShapeBase.getVerticalAlignment()))));
        // The relative percentages and the horizontal position are always written, with no value
        // check.
        wInlineObject.addProperty(KeyWords.verticalRelativePercentProperty[WordProcessorHelper.getKeyIndex()], wShapeBase.getVerticalRelativePercent());
        wInlineObject.addProperty(KeyWords.horizontalPositionProperty[WordProcessorHelper.getKeyIndex()], wShapeBase.getHorizontalPosition());
        if (WordProcessorHelper.getKeyIndex() == 1)
            wInlineObject.addProperty(KeyWords.horizontalOriginProperty[WordProcessorHelper.getKeyIndex()], WordProcessorHelperSerializer.GetHorizontalOrigin(wShapeBase.getHorizontalOrigin()));
        else
            wInlineObject.addProperty(KeyWords.horizontalOriginProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetHorizontalOrigin(Integer.toString(WordProcessorHelperSerializer.GetHorizontalOrigin(wShapeBase.getHorizontalOrigin()))));
        if (WordProcessorHelper.getKeyIndex() == 1)
            wInlineObject.addProperty(KeyWords.horizontalAlignmentProperty[WordProcessorHelper.getKeyIndex()], WordProcessorHelperSerializer.GetShapeHorizontalAlignment(wShapeBase.getHorizontalAlignment()));
        else
            wInlineObject.addProperty(KeyWords.horizontalAlignmentProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetShapeHorizontalAlignment(Integer.toString(WordProcessorHelperSerializer.GetShapeHorizontalAlignment(wShapeBase.getHorizontalAlignment()))));
        wInlineObject.addProperty(KeyWords.horizontalRelativePercentProperty[WordProcessorHelper.getKeyIndex()], wShapeBase.getHorizontalRelativePercent());
        wInlineObject.addProperty(KeyWords.heightRelativePercentProperty[WordProcessorHelper.getKeyIndex()], wShapeBase.getHeightRelativePercent());
        wInlineObject.addProperty(KeyWords.widthRelativePercentProperty[WordProcessorHelper.getKeyIndex()], wShapeBase.getWidthRelativePercent());
        // The z-order position and the remaining optional flags and distances are written only
        // when their has-value wrapper is set. Allow-overlap and layout-in-cell are passed to
        // AddBoolInfo on every call.
        if (wShapeBase.zOrderPosition.getHasValue()) {
            wInlineObject.addProperty(KeyWords.zOrderPositionProperty[WordProcessorHelper.getKeyIndex()], wShapeBase.getZOrderPosition());
        }
        ExportHelper.AddBoolInfo(wInlineObject, KeyWords.allowOverlapProperty, WordProcessorHelper.getKeyIndex(), wShapeBase.getAllowOverlap());
        ExportHelper.AddBoolInfo(wInlineObject, KeyWords.layoutInCellProperty, WordProcessorHelper.getKeyIndex(), wShapeBase.getLayoutInCell());
        if (wShapeBase.lockAnchor.getHasValue()) {
            ExportHelper.AddBoolInfo(wInlineObject, KeyWords.lockAnchorProperty, WordProcessorHelper.getKeyIndex(), wShapeBase.getLockAnchor());
        }
        // Each of the four wrap distances is guarded separately, so a shape can write any subset
        // of bottom, left, right and top.
        if (wShapeBase.distanceBottom.getHasValue()) {
            wInlineObject.addProperty(KeyWords.distanceBottomProperty[WordProcessorHelper.getKeyIndex()], wShapeBase.getDistanceBottom());
        }
        if (wShapeBase.distanceLeft.getHasValue()) {
            wInlineObject.addProperty(KeyWords.distanceLeftProperty[WordProcessorHelper.getKeyIndex()], wShapeBase.getDistanceLeft());
        }
        if (wShapeBase.distanceRight.getHasValue()) {
            wInlineObject.addProperty(KeyWords.distanceRightProperty[WordProcessorHelper.getKeyIndex()], wShapeBase.getDistanceRight());
        }
        if (wShapeBase.distanceTop.getHasValue()) {
            wInlineObject.addProperty(KeyWords.distanceTopProperty[WordProcessorHelper.getKeyIndex()], wShapeBase.getDistanceTop());
        }
        // The below-text and horizontal-rule flags are passed to AddBoolInfo only when their
        // wrappers hold a value.
        if (wShapeBase.isBelowText.getHasValue()) {
            ExportHelper.AddBoolInfo(wInlineObject, KeyWords.belowTextProperty, WordProcessorHelper.getKeyIndex(), wShapeBase.getBelowText());
        }
        if (wShapeBase.isHorizontalRule.getHasValue()) {
            ExportHelper.AddBoolInfo(wInlineObject, KeyWords.HorizontalRuleProperty, WordProcessorHelper.getKeyIndex(), wShapeBase.getHorizontalRule());
        }
    }
}
