package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.evdevex.docio.AbstractList;
import com.evdevex.docio.Bookmark;
import com.evdevex.docio.Border;
import com.evdevex.docio.Break;
import com.evdevex.docio.BreakClearType;
import com.evdevex.docio.CharacterFormat;
import com.evdevex.docio.Comment;
import com.evdevex.docio.CommentMark;
import com.evdevex.docio.CompatibilityMode;
import com.evdevex.docio.DocIOTextFormat;
import com.evdevex.docio.FieldCharType;
import com.evdevex.docio.FieldMark;
import com.evdevex.docio.FootnoteReference;
import com.evdevex.docio.FormFieldInfo;
import com.evdevex.docio.LevelOverride;
import com.evdevex.docio.ListInstance;
import com.evdevex.docio.ListLevel;
import com.evdevex.docio.ParagraphFormat;
import com.evdevex.docio.ParagraphItem;
import com.evdevex.docio.Picture;
import com.evdevex.docio.Revision;
import com.evdevex.docio.Shading;
import com.evdevex.docio.Style;
import com.evdevex.docio.StyleType;
import com.evdevex.docio.Table;
import com.evdevex.docio.TableCell;
import com.evdevex.docio.TableRow;
import com.evdevex.docio.TextFormFieldType;
import com.evdevex.docio.WTextBody;
import com.evdevex.docio.WTextRange;
import com.evdevex.docio.WordDocument;
import com.evdevex.javahelper.system.EnumSupport;
import com.evdevex.javahelper.system.NullableSupport;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

class DocxExporting {
    private WordProcessorHelper document;
    private final Map<String, WComment> comments = new HashMap<>();
    private final Map<String, List<String>> images = new HashMap<>();
    private WordDocument target;
    private final Map<String, Comment> targetComments = new HashMap<>();
    private final Map<String, Revision> revisions = new HashMap<>();
    private int listOffset;

    DocxExporting() {
    }

    WordDocument convertSfdtToDocIO(String sfdt) throws Exception {
        keepingState(() -> readDocument(parse(sfdt)));
        return writeDocument();
    }

    // Runs the reading of another SFDT: the key index stays as it was.
    static <T> T keepingState(Callable<T> read) throws Exception {
        int keyIndex = WordProcessorHelper.keyIndex;
        try {
            return read.call();
        } finally {
            WordProcessorHelper.keyIndex = keyIndex;
        }
    }

    // Full SFDT, or optimized SFDT: {"sfdt": base64 of a zip whose entry "sfdt" holds it}. Sets the key index it uses.
    static JsonObject parse(String sfdt) throws Exception {
        JsonElement element;
        try {
            element = JsonParser.parseString(sfdt);
        } catch (JsonParseException e) {
            throw new IllegalArgumentException("The SFDT text is not JSON: " + e.getMessage(), e);
        }
        if (!element.isJsonObject())
            throw new IllegalArgumentException("The SFDT text is not a JSON object.");
        JsonObject data = element.getAsJsonObject();
        if (data.has("sfdt") && data.get("sfdt").isJsonPrimitive()) {
            byte[] zip = Base64.getDecoder().decode(data.get("sfdt").getAsString());
            try (ZipInputStream stream = new ZipInputStream(new ByteArrayInputStream(zip))) {
                for (ZipEntry entry; (entry = stream.getNextEntry()) != null; )
                    if (entry.getName().equals("sfdt"))
                        return parse(new String(stream.readAllBytes(), StandardCharsets.UTF_8));
            }
            throw new IllegalArgumentException("The optimized SFDT has no \"sfdt\" entry.");
        }
        WordProcessorHelper.keyIndex = data.has("optimizeSfdt") && Helper.ParseBoolValue(data.get("optimizeSfdt").getAsString()) ? 1 : 0;
        return data;
    }

    // region SFDT -> model
    static JsonElement get(JsonObject data, String[] key) {
        JsonElement element = data.get(key[WordProcessorHelper.keyIndex]);
        return element == null || element.isJsonNull() ? null : element;
    }

    static String string(JsonObject data, String[] key) {
        return get(data, key) == null ? null : get(data, key).getAsString();
    }

    static boolean bool(JsonObject data, String[] key) {
        return get(data, key) != null && Helper.ParseBoolValue(get(data, key).getAsString());
    }

    static JsonObject object(JsonObject data, String[] key) {
        return get(data, key) == null ? null : get(data, key).getAsJsonObject();
    }

    static JsonArray array(JsonObject data, String[] key) {
        return get(data, key) == null ? new JsonArray() : get(data, key).getAsJsonArray();
    }

    // The number of an SFDT enum value: optimized SFDT holds the number (1.0 from Gson maps), full SFDT the name the table gives it.
    static int number(String value, Function<String, String> table) {
        for (int i = 0; i < 64; i++)
            if (String.valueOf(i).equals(value) || (i + ".0").equals(value) || table.apply(String.valueOf(i)).equals(value))
                return i;
        return 0;
    }

    static LocalDateTime parseDate(String date) {
        return date.endsWith("Z") ? LocalDateTime.ofInstant(Instant.parse(date), ZoneId.systemDefault()) : LocalDateTime.parse(date);
    }

    WordProcessorHelper readDocument(JsonObject data) throws Exception {
        document = new WordProcessorHelper();
        JsonObject imageData = object(data, KeyWords.imagesProperty);
        if (imageData != null)
            for (String key : imageData.keySet()) {
                List<String> strings = new ArrayList<>();
                for (JsonElement image : imageData.get(key).getAsJsonArray())
                    strings.add(image.getAsString());
                images.put(key, strings);
            }
        readCharacterFormat(data, document.getCharacterFormat());
        readParagraphFormat(data, document.getParagraphFormat());
        SfdtExport.serializeAbstractList(data, document.getAbstractLists());
        SfdtExport.serializeList(data, document.getLists());
        for (JsonElement element : array(data, KeyWords.stylesProperty))
            readStyle(element.getAsJsonObject());
        for (JsonElement element : array(data, KeyWords.commentsProperty))
            document.getComment().add(readComment(element.getAsJsonObject()));
        for (JsonElement element : array(data, KeyWords.revisionsProperty)) {
            JsonObject source = element.getAsJsonObject();
            WRevision revision = new WRevision();
            revision.setAuthor(string(source, KeyWords.authorProperty));
            if (get(source, KeyWords.dateProperty) != null)
                revision.setDate(parseDate(string(source, KeyWords.dateProperty)));
            if (get(source, KeyWords.revisionTypeProperty) != null)
                revision.setRevisionType(RevisionType.valueOf(EnumSupport.parse(RevisionType.class, ExportHelper.GetRevisionType(string(source, KeyWords.revisionTypeProperty)), true)));
            revision.setRevisionID(string(source, KeyWords.revisionIdProperty));
            document.getRevisions().add(revision);
        }
        for (JsonElement element : array(data, KeyWords.sectionsProperty))
            readSection(element.getAsJsonObject());
        if (get(data, KeyWords.defaultTabWidthProperty) != null)
            document.setDefaultTabWidth(get(data, KeyWords.defaultTabWidthProperty).getAsDouble());
        document.setFormatting(bool(data, KeyWords.formattingProperty));
        document.setTrackChanges(bool(data, KeyWords.trackChangesProperty));
        document.setProtectionType(get(data, KeyWords.protectionTypeProperty) == null ? ProtectionType.NoProtection
                : ProtectionType.valueOf(ExportHelper.GetProtectionType(string(data, KeyWords.protectionTypeProperty))));
        document.setEnforcement(bool(data, KeyWords.enforcementProperty));
        document.setHashValue(string(data, KeyWords.hashValueProperty));
        document.setSaltValue(string(data, KeyWords.saltValueProperty));
        document.setCryptProviderTypeValue(string(data, KeyWords.cryptProviderTypeProperty));
        document.setCryptAlgorithmClassValue(string(data, KeyWords.cryptAlgorithmClassProperty));
        document.setCryptAlgorithmTypeValue(string(data, KeyWords.cryptAlgorithmTypeProperty));
        document.setCryptAlgorithmSidValue(string(data, KeyWords.cryptAlgorithmSidProperty));
        document.setCryptSpinCountValue(string(data, KeyWords.cryptSpinCountProperty));
        if (get(data, KeyWords.lastParagraphMarkCopiedProperty) != null)
            document.setLastParagraphMarkCopied(bool(data, KeyWords.lastParagraphMarkCopiedProperty));
        if (get(data, KeyWords.compatibilityModeProperty) != null)
            document.setCompatibilityMode(CompatibilityMode.valueOf(number(string(data, KeyWords.compatibilityModeProperty), ExportHelper::GetCompatibilityMode)));
        return document;
    }

    private static void readCharacterFormat(JsonObject owner, WCharacterFormat format) throws Exception {
        JsonObject data = object(owner, KeyWords.characterFormatProperty);
        if (data == null)
            return;
        SfdtExport.serializeCharacterFormat(data.toString(), format, WordProcessorHelper.keyIndex);
        for (JsonElement id : array(data, KeyWords.revisionIdsProperty))
            format.getRevisionIds().add(id.getAsString());
    }

    private static void readParagraphFormat(JsonObject owner, WParagraphFormat format) throws Exception {
        JsonObject data = object(owner, KeyWords.paragraphFormatProperty);
        if (data != null)
            SfdtExport.serializeParagraphFormat(data.toString(), format, WordProcessorHelper.keyIndex);
    }

    private void readStyle(JsonObject data) throws Exception {
        String type = ExportHelper.GetStyleType(String.valueOf(string(data, KeyWords.typeProperty)));
        WStyle style;
        if (type.equals("Paragraph")) {
            WParagraphStyle paragraphStyle = new WParagraphStyle();
            readParagraphFormat(data, paragraphStyle.getParagraphFormat());
            readCharacterFormat(data, paragraphStyle.getCharacterFormat());
            style = paragraphStyle;
            style.setType(StyleType.ParagraphStyle);
        } else if (type.equals("Character")) {
            WCharacterStyle characterStyle = new WCharacterStyle();
            readCharacterFormat(data, characterStyle.getCharacterFormat());
            style = characterStyle;
            style.setType(StyleType.CharacterStyle);
        } else
            return;
        style.setName(string(data, KeyWords.nameProperty));
        style.setBasedOn(string(data, KeyWords.basedOnProperty));
        style.setNext(string(data, KeyWords.nextProperty));
        style.setLink(string(data, KeyWords.linkProperty));
        document.getStyles().add(style);
    }

    private WComment readComment(JsonObject data) throws Exception {
        WComment comment = new WComment();
        comment.setCommentId(string(data, KeyWords.commentIdProperty));
        comment.setAuthor(string(data, KeyWords.authorProperty));
        comment.setInitial(string(data, KeyWords.initialProperty));
        if (get(data, KeyWords.dateProperty) != null)
            comment.setDate(parseDate(string(data, KeyWords.dateProperty)));
        comment.setDone(bool(data, KeyWords.doneProperty));
        readBlocks(array(data, KeyWords.blocksProperty), comment.getBlocks(), comment);
        for (JsonElement reply : array(data, KeyWords.replyCommentsProperty))
            comment.getReplyComments().add(readComment(reply.getAsJsonObject()));
        comments.put(comment.getCommentId(), comment);
        return comment;
    }

    private void readSection(JsonObject data) throws Exception {
        WSection section = new WSection(document);
        section.setIndexInOwner(document.getSections().size());
        document.getSections().add(section);
        JsonObject format = object(data, KeyWords.sectionFormatProperty);
        if (format != null)
            SfdtExport.serializeSectionFormat(format.toString(), section.getSectionFormat(), WordProcessorHelper.keyIndex);
        JsonObject headersFooters = object(data, KeyWords.headersFootersProperty);
        if (headersFooters != null) {
            WHeadersFooters target = section.getHeaderFooters();
            readHeaderFooter(object(headersFooters, KeyWords.headerProperty), target.getHeader());
            readHeaderFooter(object(headersFooters, KeyWords.footerProperty), target.getFooter());
            readHeaderFooter(object(headersFooters, KeyWords.evenHeaderProperty), target.getEvenHeader());
            readHeaderFooter(object(headersFooters, KeyWords.evenFooterProperty), target.getEvenFooter());
            readHeaderFooter(object(headersFooters, KeyWords.firstPageHeaderProperty), target.getFirstPageHeader());
            readHeaderFooter(object(headersFooters, KeyWords.firstPageFooterProperty), target.getFirstPageFooter());
        }
        readBlocks(array(data, KeyWords.blocksProperty), section.getBlocks(), section);
    }

    private void readHeaderFooter(JsonObject data, WHeaderFooter headerFooter) throws Exception {
        if (data != null)
            readBlocks(array(data, KeyWords.blocksProperty), headerFooter.getBlocks(), headerFooter);
    }

    private void readBlocks(JsonArray source, List<WBlock> blocks, Object owner) throws Exception {
        for (JsonElement element : source) {
            JsonObject data = element.getAsJsonObject();
            if (get(data, KeyWords.rowsProperty) != null)
                blocks.add(readTable(data, owner));
            else if (get(data, KeyWords.blocksProperty) != null)
                readBlocks(array(data, KeyWords.blocksProperty), blocks, owner);
            else {
                WParagraph paragraph = new WParagraph(owner);
                readParagraphFormat(data, paragraph.getParagraphFormat());
                readCharacterFormat(data, paragraph.getCharacterFormat());
                readInlines(array(data, KeyWords.inlinesProperty), paragraph);
                blocks.add(paragraph);
            }
        }
    }

    private WTable readTable(JsonObject data, Object owner) throws Exception {
        WTable table = new WTable(owner);
        JsonObject format = object(data, KeyWords.tableFormatProperty);
        if (format != null)
            SfdtExport.serializeTableFormat(format.toString(), table.getTableFormat(), table, WordProcessorHelper.keyIndex);
        if (get(data, KeyWords.titleProperty) != null)
            table.setTitle(string(data, KeyWords.titleProperty));
        if (get(data, KeyWords.descriptionProperty) != null)
            table.setDescription(string(data, KeyWords.descriptionProperty));
        for (JsonElement rowElement : array(data, KeyWords.rowsProperty)) {
            JsonObject rowData = rowElement.getAsJsonObject();
            WRow row = new WRow(table);
            JsonObject rowFormat = object(rowData, KeyWords.rowFormatProperty);
            if (rowFormat != null) {
                SfdtExport.serializeRowFormat(rowFormat.toString(), row.getRowFormat(), WordProcessorHelper.keyIndex);
                for (JsonElement id : array(rowFormat, KeyWords.revisionIdsProperty))
                    row.getRowFormat().getRevisionIds().add(id.getAsString());
            }
            for (JsonElement cellElement : array(rowData, KeyWords.cellsProperty)) {
                JsonObject cellData = cellElement.getAsJsonObject();
                WCell cell = new WCell(row);
                JsonObject cellFormat = object(cellData, KeyWords.cellFormatProperty);
                if (cellFormat != null)
                    SfdtExport.serializeCellFormat(cellFormat.toString(), cell.getCellFormat(), WordProcessorHelper.keyIndex);
                readBlocks(array(cellData, KeyWords.blocksProperty), cell.getBlocks(), cell);
                row.getCells().add(cell);
            }
            table.getRows().add(row);
        }
        table.updateRowIndex(0);
        return table;
    }

    private void readInlines(JsonArray source, WParagraph paragraph) throws Exception {
        for (JsonElement element : source) {
            JsonObject data = element.getAsJsonObject();
            if (get(data, KeyWords.inlinesProperty) != null) {
                readInlines(array(data, KeyWords.inlinesProperty), paragraph);
                continue;
            }
            WInline inline = readInline(data);
            if (inline == null)
                continue;
            inline.setParagraph(paragraph);
            readCharacterFormat(data, inline instanceof WFootnote ? ((WFootnote) inline).getMarkerCharacterFormat() : inline.getCharacterFormat());
            for (JsonElement id : array(data, KeyWords.revisionIdsProperty))
                inline.getRevisionIds().add(id.getAsString());
            paragraph.getInlines().add(inline);
        }
    }

    private WInline readInline(JsonObject data) throws Exception {
        if (get(data, KeyWords.textProperty) != null || get(data, KeyWords.breakClearTypeProperty) != null) {
            WSpan span = new WSpan();
            if (get(data, KeyWords.textProperty) != null)
                span.setText(string(data, KeyWords.textProperty));
            else {
                span.setText("\u000b");
                span.setBreakClearType(BreakClearType.valueOf(number(string(data, KeyWords.breakClearTypeProperty), ExportHelper::GetBreakClearType)));
            }
            return span;
        }
        if (get(data, KeyWords.imageStringProperty) != null)
            return readImage(data);
        if (get(data, KeyWords.fieldTypeProperty) != null) {
            int type = get(data, KeyWords.fieldTypeProperty).getAsInt();
            if (type != 0)
                return type == 1 ? new WFieldEnd() : new WFieldSeparator();
            WFieldBegin begin = new WFieldBegin();
            begin.setHasFieldEnd(bool(data, KeyWords.hasFieldEndProperty));
            if (object(data, KeyWords.formFieldDataProperty) != null)
                begin.setFormFieldData(EditorAdv.parseFormFieldData(object(data, KeyWords.formFieldDataProperty)));
            return begin;
        }
        if (get(data, KeyWords.commentCharacterTypeProperty) != null) {
            WComment comment = comments.get(string(data, KeyWords.commentIdProperty));
            WCommentCharacter mark;
            if (get(data, KeyWords.commentCharacterTypeProperty).getAsInt() == 0) {
                mark = new WCommentStart();
                if (comment != null)
                    comment.setStart((WCommentStart) mark);
            } else {
                mark = new WCommentEnd();
                if (comment != null)
                    comment.setEnd((WCommentEnd) mark);
            }
            mark.setCommentId(string(data, KeyWords.commentIdProperty));
            mark.setComment(comment);
            return mark;
        }
        if (get(data, KeyWords.bookmarkTypeProperty) != null) {
            WBookmark bookmark = new WBookmark();
            bookmark.setName(string(data, KeyWords.nameProperty));
            bookmark.type = get(data, KeyWords.bookmarkTypeProperty).getAsInt();
            JsonObject properties = object(data, KeyWords.propertiesProperty);
            if (properties != null) {
                bookmark.isAfterParagraphMark = get(properties, KeyWords.isAfterParagraphMarkProperty) != null;
                bookmark.isAfterRowMark = get(properties, KeyWords.isAfterRowMarkProperty) != null;
                bookmark.isAfterCellMark = get(properties, KeyWords.isAfterCellMarkProperty) != null;
                bookmark.isAfterTableMark = get(properties, KeyWords.isAfterTableMarkProperty) != null;
                if (get(properties, KeyWords.columnFirstProperty) != null)
                    bookmark.columnFirst = get(properties, KeyWords.columnFirstProperty).getAsInt();
                if (get(properties, KeyWords.columnLastProperty) != null)
                    bookmark.columnLast = get(properties, KeyWords.columnLastProperty).getAsInt();
            }
            return bookmark;
        }
        if (get(data, KeyWords.footnoteTypeProperty) != null || get(data, KeyWords.symbolCodeProperty) != null) {
            WFootnote footnote = new WFootnote();
            if (get(data, KeyWords.footnoteTypeProperty) != null)
                footnote.setFootnoteType(FootnoteType.valueOf(EnumSupport.parse(FootnoteType.class, ExportHelper.GetFootnoteType(string(data, KeyWords.footnoteTypeProperty)), true)));
            readBlocks(array(data, KeyWords.blocksProperty), footnote.getBlocks(), footnote);
            if (get(data, KeyWords.symbolCodeProperty) != null)
                footnote.setSymbolCode((byte) get(data, KeyWords.symbolCodeProperty).getAsInt());
            footnote.setSymbolFontName(string(data, KeyWords.symbolFontNameProperty));
            footnote.setCustomMarker(string(data, KeyWords.customMarkerProperty));
            return footnote;
        }
        return null;
    }

    private WImage readImage(JsonObject data) throws Exception {
        WImage image = new WImage();
        String imageString = string(data, KeyWords.imageStringProperty);
        List<String> strings = images.get(imageString);
        image.setImageString(strings == null ? imageString : strings.get(strings.size() - 1));
        image.setIsInlineImage(get(data, KeyWords.isInlineImageProperty) == null || bool(data, KeyWords.isInlineImageProperty));
        image.setIsMetaFile(bool(data, KeyWords.isMetaFileProperty));
        if (get(data, KeyWords.widthProperty) != null)
            image.setWidth(get(data, KeyWords.widthProperty).getAsFloat());
        if (get(data, KeyWords.heightProperty) != null)
            image.setHeight(get(data, KeyWords.heightProperty).getAsFloat());
        image.setName(string(data, KeyWords.nameProperty));
        image.setAlternativeText(string(data, KeyWords.alternativeTextProperty));
        image.setTitle(string(data, KeyWords.titleProperty));
        return image;
    }
    // endregion

    // region model -> Word document
    private static <T> T value(NullableSupport<T> field) {
        return field.getHasValue() ? field.getValue() : null;
    }

    private static Double number(NullableSupport<? extends Number> field) {
        return field.getHasValue() ? field.getValue().doubleValue() : null;
    }

    // The OOXML form of a name: the first letter in lower case.
    private static String ooxml(Object value) {
        String name = value.toString();
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    private static LocalDateTime date(LocalDateTime date) {
        return date.getYear() == 1 ? null : date;
    }

    private WordDocument writeDocument() throws Exception {
        target = new WordDocument();
        // Word list ids start at 1: an SFDT list id 0 shifts them all.
        for (WList list : document.getLists())
            listOffset = list.getListId() == 0 ? 1 : listOffset;
        writeCharacterFormat(document.getCharacterFormat(), target.getDefaultCharacterFormat());
        writeParagraphFormat(document.getParagraphFormat(), target.getDefaultParagraphFormat());
        for (WStyle style : document.getStyles()) {
            if (style.getName() == null)
                continue;
            Style targetStyle = target.addStyle(style.getType(), style.getName());
            targetStyle.setBasedOn(style.getBasedOn());
            targetStyle.setNext(style.getNext());
            targetStyle.setLink(style.getLink());
            if (style instanceof WParagraphStyle) {
                writeParagraphFormat(((WParagraphStyle) style).getParagraphFormat(), targetStyle.getParagraphFormat());
                writeCharacterFormat(((WParagraphStyle) style).getCharacterFormat(), targetStyle.getCharacterFormat());
            } else
                writeCharacterFormat(((WCharacterStyle) style).getCharacterFormat(), targetStyle.getCharacterFormat());
        }
        for (WAbstractList list : document.getAbstractLists()) {
            AbstractList targetList = target.addAbstractList(list.getAbstractListId());
            for (WListLevel level : list.getLevels())
                writeListLevel(level, targetList.addLevel(), targetList.getLevels().size() - 1);
        }
        for (WList list : document.getLists()) {
            ListInstance targetList = target.addList(list.getListId() + listOffset, list.getAbstractListId());
            for (WLevelOverride override : list.getLevelOverrides()) {
                LevelOverride targetOverride = targetList.addOverride(override.getLevelNumber());
                targetOverride.setStartAt(value(override.startAt));
                if (override.getOverrideListLevel().getNumberFormat() != null)
                    writeListLevel(override.getOverrideListLevel(), targetOverride.addLevel(), override.getLevelNumber());
            }
        }
        for (WRevision revision : document.getRevisions())
            revisions.put(revision.getRevisionID(), new Revision(revision.getRevisionType() != RevisionType.Deletion && revision.getRevisionType() != RevisionType.MoveFrom,
                    revision.getAuthor(), date(revision.getDate())));
        for (WComment comment : document.getComment())
            writeComment(comment, null);
        for (int i = 0; i < document.getSections().size(); i++)
            writeSection(document.getSections().get(i), i == 0 ? target.getSections().get(0) : target.addSection());
        if (document.getDefaultTabWidth() > 0)
            target.setDefaultTabWidth(document.getDefaultTabWidth());
        target.setTrackChanges(document.getTrackChanges());
        String protection = getProtectionType(document.getProtectionType());
        if (!protection.equals("none") || document.getEnforcement() || document.getHashValue() != null)
            target.setProtection(protection, document.getEnforcement(), document.getFormatting(), document.getHashValue(), document.getSaltValue(),
                    document.getCryptProviderTypeValue(), document.getCryptAlgorithmClassValue(), document.getCryptAlgorithmTypeValue(),
                    document.getCryptAlgorithmSidValue(), document.getCryptSpinCountValue());
        target.setCompatibilityMode(document.getCompatibilityMode());
        return target;
    }

    private void writeComment(WComment source, Comment parent) throws Exception {
        Comment comment = new Comment(source.getAuthor(), source.getInitial(), date(source.getDate()), new WTextBody());
        comment.setDone(source.getDone());
        comment.setParent(parent);
        target.getComments().add(comment);
        targetComments.put(source.getCommentId(), comment);
        writeBlocks(source.getBlocks(), comment.getBody());
        for (WComment reply : source.getReplyComments())
            writeComment(reply, comment);
    }

    private void writeListLevel(WListLevel source, ListLevel level, int levelNumber) throws Exception {
        level.setStartAt(source.getStartAt());
        level.setNumberStyle(getNumberStyle(source.getListLevelPattern()));
        level.setLevelText(source.getNumberFormat());
        level.setRestartLevel(source.getRestartLevel() != levelNumber ? source.getRestartLevel() : null);
        level.setFollowCharacter(source.getFollowCharacter() == FollowCharacterType.None ? "nothing" : ooxml(source.getFollowCharacter()));
        writeParagraphFormat(source.getParagraphFormat(), level.getParagraphFormat());
        writeCharacterFormat(source.getCharacterFormat(), level.getCharacterFormat());
    }

    private void writeSection(WSection source, com.evdevex.docio.WSection section) throws Exception {
        WSectionFormat format = source.getSectionFormat();
        section.setPageWidth(value(format.pageWidth));
        section.setPageHeight(value(format.pageHeight));
        section.setMargin("top", value(format.topMargin));
        section.setMargin("bottom", value(format.bottomMargin));
        section.setMargin("left", value(format.leftMargin));
        section.setMargin("right", value(format.rightMargin));
        section.setHeaderDistance(value(format.headerDistance));
        section.setFooterDistance(value(format.footerDistance));
        section.setDifferentFirstPage(value(format.differentFirstPage));
        section.setBidi(value(format.bidi));
        if (Boolean.TRUE.equals(value(format.differentOddAndEvenPages)))
            target.setEvenAndOddHeaders(true);
        if (Boolean.TRUE.equals(value(format.restartPageNumbering)))
            section.setPageStartingNumber(value(format.pageStartingNumber));
        section.setBreakCode(getBreakCode(format.getBreakCode()));
        if (format.numberOfColumns.getHasValue() && format.getNumberOfColumns() > 1) {
            section.setColumnCount(format.getNumberOfColumns());
            section.setColumnSpace(format.getColumns().isEmpty() ? null : format.getColumns().get(0).getSpace());
            section.setLineBetweenColumns(value(format.lineBetweenColumns));
            if (format.equalWidth.getHasValue() && !format.getEqualWidth()) {
                section.setEqualWidth(false);
                for (WColumn column : format.getColumns())
                    section.addColumn(column.getWidth(), column.getSpace());
            }
        }
        WHeadersFooters headersFooters = source.getHeaderFooters();
        writeBlocks(headersFooters.getHeader().getBlocks(), section, "default", true);
        writeBlocks(headersFooters.getFooter().getBlocks(), section, "default", false);
        writeBlocks(headersFooters.getEvenHeader().getBlocks(), section, "even", true);
        writeBlocks(headersFooters.getEvenFooter().getBlocks(), section, "even", false);
        writeBlocks(headersFooters.getFirstPageHeader().getBlocks(), section, "first", true);
        writeBlocks(headersFooters.getFirstPageFooter().getBlocks(), section, "first", false);
        writeBlocks(source.getBlocks(), section.getBody());
    }

    private void writeBlocks(List<WBlock> blocks, com.evdevex.docio.WSection section, String kind, boolean header) throws Exception {
        if (!blocks.isEmpty())
            writeBlocks(blocks, header ? section.addHeader(kind) : section.addFooter(kind));
    }

    private void writeBlocks(List<WBlock> blocks, WTextBody body) throws Exception {
        for (WBlock block : blocks)
            if (block instanceof WParagraph)
                body.getChildEntities().add(writeParagraph((WParagraph) block));
            else if (block instanceof WTable)
                body.getChildEntities().add(writeTable((WTable) block));
    }

    private com.evdevex.docio.WParagraph writeParagraph(WParagraph source) throws Exception {
        com.evdevex.docio.WParagraph paragraph = new com.evdevex.docio.WParagraph();
        writeParagraphFormat(source.getParagraphFormat(), paragraph.getParagraphFormat());
        writeCharacterFormat(source.getCharacterFormat(), paragraph.getBreakCharacterFormat());
        addRevisions(source.getCharacterFormat().getRevisionIds(), paragraph.getRevisions());
        for (WInline inline : source.getInlines())
            for (ParagraphItem item : getItems(inline)) {
                writeCharacterFormat(inline instanceof WFootnote ? ((WFootnote) inline).getMarkerCharacterFormat() : inline.getCharacterFormat(), item.getCharacterFormat());
                addRevisions(inline.getRevisionIds(), item.getRevisions());
                paragraph.getItems().add(item);
            }
        return paragraph;
    }

    private void addRevisions(List<String> ids, List<Revision> target) {
        for (String id : ids)
            if (revisions.containsKey(id))
                target.add(revisions.get(id));
    }

    // The Word items of an inline: a span's text splits at its breaks.
    private List<ParagraphItem> getItems(WInline inline) throws Exception {
        List<ParagraphItem> items = new ArrayList<>();
        if (inline instanceof WSpan) {
            StringBuilder text = new StringBuilder();
            for (char character : (((WSpan) inline).getText() + "\u0000").toCharArray()) {
                boolean pageBreak = character == ControlCharacters.getPageBreak(), columnBreak = character == ControlCharacters.getColumnBreak();
                if (!pageBreak && !columnBreak && "\u000b\b\n\r\u0000".indexOf(character) < 0) {
                    text.append(character);
                    continue;
                }
                if (text.length() > 0) {
                    WTextRange range = new WTextRange();
                    range.setText(text.toString());
                    items.add(range);
                }
                text.setLength(0);
                if (character != 0)
                    items.add(new Break(pageBreak ? "page" : columnBreak ? "column" : "textWrapping", value(((WSpan) inline).breakClearType)));
            }
        } else if (inline instanceof WImage) {
            WImage image = (WImage) inline;
            String data = String.valueOf(image.getImageString());
            if (data.startsWith("data:") && data.contains(";base64,"))
                items.add(new Picture(Base64.getDecoder().decode(data.substring(data.indexOf(',') + 1)), data.substring(5, data.indexOf(';')),
                        image.getWidth(), image.getHeight(), image.getName(), image.getAlternativeText(), image.getTitle(), true));
        } else if (inline instanceof WFieldBegin)
            items.add(new FieldMark(FieldCharType.Begin, ((WFieldBegin) inline).getFormFieldData() == null ? null : writeFormField(((WFieldBegin) inline).getFormFieldData())));
        else if (inline instanceof WFieldSeparator || inline instanceof WFieldEnd)
            items.add(new FieldMark(inline instanceof WFieldEnd ? FieldCharType.End : FieldCharType.Seperate, null));
        else if (inline instanceof WBookmark)
            items.add(new Bookmark(((WBookmark) inline).getName(), ((WBookmark) inline).type == 0));
        else if (inline instanceof WCommentCharacter && targetComments.containsKey(((WCommentCharacter) inline).getCommentId()))
            items.add(new CommentMark(((WCommentCharacter) inline).getCommentCharacterType(), targetComments.get(((WCommentCharacter) inline).getCommentId())));
        else if (inline instanceof WFootnote) {
            WFootnote footnote = (WFootnote) inline;
            FootnoteReference reference = new FootnoteReference(footnote.footnoteType.getHasValue() && footnote.getFootnoteType() == FootnoteType.Endnote, new WTextBody());
            writeBlocks(footnote.getBlocks(), reference.getBody());
            items.add(reference);
        }
        return items;
    }

    private static FormFieldInfo writeFormField(FormFieldData source) throws Exception {
        FormFieldInfo info = new FormFieldInfo();
        info.setName(source.getName());
        info.setEnabled(source.getEnabled());
        info.setHelpText(source.getHelpText());
        info.setStatusText(source.getStatusText());
        FormField input = source.getInputData();
        if (input instanceof CheckboxFormField) {
            CheckboxFormField checkBox = (CheckboxFormField) input;
            info.setCheckBox(checkBox.getSizeType(), checkBox.getSize(), Boolean.TRUE.equals(checkBox.getDefaultValue()), checkBox.isChecked());
        } else if (input instanceof DropDownFormField)
            info.setDropDown(Arrays.asList(((DropDownFormField) input).getDropDownItems()), ((DropDownFormField) input).getSelectedIndex());
        else if (input instanceof TextFormField) {
            TextFormField text = (TextFormField) input;
            String format = text.getStringFormat();
            if (text.getType() == TextFormFieldType.RegularText)
                format = text.getFormat() == null || text.getFormat() == DocIOTextFormat.None ? null
                        : text.getFormat() == DocIOTextFormat.FirstCapital ? "FIRST CAPITAL" : text.getFormat() == DocIOTextFormat.Titlecase ? "TITLE CASE" : text.getFormat().toString().toUpperCase();
            info.setTextInput(text.getType(), text.getDefaultValue(), text.getMaxLength(), format);
        }
        return info;
    }

    private Table writeTable(WTable source) throws Exception {
        Table table = new Table(target);
        WTableFormat format = source.getTableFormat();
        table.setStyleName(format._styleName);
        if (format.preferredWidthType.getHasValue())
            table.setPreferredWidth(format.preferredWidth.getHasValue() ? format.getPreferredWidth() : 0, getWidthType(format.getPreferredWidthType()));
        if (format.tableAlignment.getHasValue())
            table.setAlignment(ooxml(format.getTableAlignment()));
        table.setLeftIndent(value(format.leftIndent));
        table.setCellSpacing(value(format.cellSpacing));
        table.setCellMargin("left", value(format.leftMargin));
        table.setCellMargin("right", value(format.rightMargin));
        table.setCellMargin("top", value(format.topMargin));
        table.setCellMargin("bottom", value(format.bottomMargin));
        table.setBidi(value(format.bidi));
        table.setTitle(source.getTitle());
        table.setDescription(source.getDescription());
        writeBorders(format.getBorders(), table::addBorder);
        writeShading(format.getShading(), table::addShading);
        // Each row's cells by grid column; a cell with a row span also stands in the rows below, where Word continues it.
        List<WRow> rows = source.getRows();
        List<TreeMap<Integer, WCell>> grid = new ArrayList<>();
        Map<Integer, Double> widths = new HashMap<>();
        int columns = 0;
        for (WRow row : rows)
            grid.add(new TreeMap<>());
        for (int r = 0; r < rows.size(); r++) {
            int column = value(rows.get(r).getRowFormat().gridBefore) == null ? 0 : rows.get(r).getRowFormat().getGridBefore();
            for (WCell cell : rows.get(r).getCells()) {
                while (grid.get(r).containsKey(column))
                    column += getColumnSpan(grid.get(r).get(column));
                int rowSpan = Math.max(1, value(cell.getCellFormat().rowSpan) == null ? 1 : cell.getCellFormat().getRowSpan());
                for (int below = 0; below < rowSpan && r + below < rows.size(); below++)
                    grid.get(r + below).put(column, cell);
                for (int c = 0; c < getColumnSpan(cell) && cell.getCellFormat().cellWidth.getHasValue(); c++)
                    widths.putIfAbsent(column + c, cell.getCellFormat().getCellWidth() / getColumnSpan(cell));
                column += getColumnSpan(cell);
            }
            columns = Math.max(columns, column);
        }
        // A column no cell gives a width gets an inch.
        for (int c = 0; c < columns; c++)
            table.getGrid().add(widths.getOrDefault(c, 72.0));
        for (int r = 0; r < rows.size(); r++) {
            WRowFormat rowFormat = rows.get(r).getRowFormat();
            TableRow row = new TableRow();
            table.getRows().add(row);
            row.setHeight(value(rowFormat.height), rowFormat.heightType.getHasValue() && rowFormat.getHeightType() == HeightType.Exactly ? "exact" : "atLeast");
            row.setIsHeader(value(rowFormat.isHeader));
            addRevisions(rowFormat.getRevisionIds(), row.getRevisions());
            if (rowFormat.allowBreakAcrossPages.getHasValue())
                row.setCantSplit(!rowFormat.getAllowBreakAcrossPages());
            row.setGridBefore(value(rowFormat.gridBefore));
            row.setGridAfter(value(rowFormat.gridAfter));
            row.setWidthBefore(value(rowFormat.beforeWidth));
            row.setWidthAfter(value(rowFormat.afterWidth));
            for (WCell cell : grid.get(r).values())
                row.getCells().add(writeCell(cell, cell.getOwner() != rows.get(r)));
        }
        return table;
    }

    private static int getColumnSpan(WCell cell) throws Exception {
        return value(cell.getCellFormat().columnSpan) == null ? 1 : Math.max(1, cell.getCellFormat().getColumnSpan());
    }

    private TableCell writeCell(WCell source, boolean continued) throws Exception {
        TableCell cell = new TableCell();
        WCellFormat format = source.getCellFormat();
        if (format.preferredWidthType.getHasValue())
            cell.setPreferredWidth(format.preferredWidth.getHasValue() ? format.getPreferredWidth() : 0, getWidthType(format.getPreferredWidthType()));
        cell.setGridSpan(getColumnSpan(source));
        if (value(format.rowSpan) != null && format.getRowSpan() > 1)
            cell.setVerticalMerge(continued ? "continue" : "restart");
        if (format.verticalAlignment.getHasValue())
            cell.setVerticalAlignment(ooxml(format.getVerticalAlignment()));
        cell.setCellMargin("left", value(format.leftMargin));
        cell.setCellMargin("right", value(format.rightMargin));
        cell.setCellMargin("top", value(format.topMargin));
        cell.setCellMargin("bottom", value(format.bottomMargin));
        writeBorders(format.getBorders(), cell::addBorder);
        writeBorder(format.getBorders().getDiagonalDown(), "tl2br", cell::addBorder);
        writeBorder(format.getBorders().getDiagonalUp(), "tr2bl", cell::addBorder);
        writeShading(format.getShading(), cell::addShading);
        if (!continued)
            writeBlocks(source.getBlocks(), cell.getBody());
        return cell;
    }

    private static void writeBorders(WBorders borders, Function<String, Border> add) throws Exception {
        writeBorder(borders.getTop(), "top", add);
        writeBorder(borders.getLeft(), "left", add);
        writeBorder(borders.getBottom(), "bottom", add);
        writeBorder(borders.getRight(), "right", add);
        writeBorder(borders.getHorizontal(), "insideH", add);
        writeBorder(borders.getVertical(), "insideV", add);
    }

    private static void writeBorder(WBorder source, String side, Function<String, Border> add) throws Exception {
        if (!source.hasValue())
            return;
        Border border = add.apply(side);
        if (source.lineStyle.getHasValue())
            border.setStyle(getLineStyle(source.getLineStyle()));
        border.setLineWidth(number(source.lineWidth));
        border.setColor(source._color);
        border.setSpace(number(source.space));
        border.setShadow(value(source.shadow));
    }

    private static void writeShading(WShading source, Supplier<Shading> add) throws Exception {
        if (!source.hasValue())
            return;
        Shading shading = add.get();
        shading.setBackgroundColor(source._backgroundColor);
        shading.setForegroundColor(source._foregroundColor);
        if (source.texture.getHasValue())
            shading.setTexture(getTexture(source.getTexture()));
    }

    private static void writeCharacterFormat(WCharacterFormat source, CharacterFormat format) throws Exception {
        format.setBold(value(source.bold));
        format.setItalic(value(source.italic));
        format.setBoldBidi(value(source.boldBidi));
        format.setItalicBidi(value(source.italicBidi));
        format.setAllCaps(value(source.allCaps));
        format.setBidi(value(source.bidi));
        if (source.underline.getHasValue())
            format.setUnderline(getUnderline(source.getUnderline()));
        if (source.strikethrough.getHasValue()) {
            format.setStrikeout(source.getStrikethrough() == Strikethrough.SingleStrike);
            format.setDoubleStrike(source.getStrikethrough() == Strikethrough.DoubleStrike ? true : null);
        }
        format.setFontSize(value(source.fontSize));
        format.setFontSizeBidi(value(source.fontSizeBidi));
        format.setFontName(source.fontFamily);
        format.setFontNameFarEast(source.fontFamilyFarEast);
        format.setFontNameNonFarEast(source.fontFamilyNonFarEast != null ? source.fontFamilyNonFarEast : source.fontFamily);
        format.setFontNameBidi(source.fontFamilyBidi);
        format.setTextColor(source.fontColor);
        if (source.highlightColor.getHasValue())
            format.setHighlightColor(getHighlightColor(source.getHighlightColor()));
        if (source.baselineAlignment.getHasValue())
            format.setSubSuperScript(source.getBaselineAlignment() == BaselineAlignment.Normal ? "baseline" : ooxml(source.getBaselineAlignment()));
        format.setCharacterSpacing(value(source.characterSpacing));
        format.setScaling(value(source.scaling));
        format.setCharStyleName(source.styleName);
    }

    private void writeParagraphFormat(WParagraphFormat source, ParagraphFormat format) throws Exception {
        format.setStyleName(source._styleName);
        if (source.textAlignment.getHasValue())
            format.setAlignment(source.getTextAlignment() == TextAlignment.Justify ? "both" : ooxml(source.getTextAlignment()));
        format.setLeftIndent(value(source.leftIndent));
        format.setRightIndent(value(source.rightIndent));
        format.setFirstLineIndent(value(source.firstLineIndent));
        format.setBeforeSpacing(value(source.beforeSpacing));
        format.setAfterSpacing(value(source.afterSpacing));
        format.setSpaceBeforeAuto(value(source.spaceBeforeAuto));
        format.setSpaceAfterAuto(value(source.spaceAfterAuto));
        LineSpacingType lineSpacingType = value(source.lineSpacingType);
        format.setLineSpacing(value(source.lineSpacing), lineSpacingType == LineSpacingType.Exactly ? "exact" : lineSpacingType == LineSpacingType.AtLeast ? "atLeast" : "auto");
        format.setKeepWithNext(value(source.keepWithNext));
        format.setKeepLinesTogether(value(source.keepLinesTogether));
        format.setWidowControl(value(source.widowControl));
        format.setBidi(value(source.bidi));
        format.setContextualSpacing(value(source.contextualSpacing));
        format.setOutlineLevel(value(source.outlineLevel));
        for (WTabStop tab : source.getTabs()) {
            // SfdtExport keeps the position a tab stop clears in twips.
            boolean cleared = tab._position == 0 && tab._deletePosition != 0;
            format.addTab(cleared ? tab._deletePosition / 20 : tab._position, cleared, tab._tabJustification, tab._tabLeader);
        }
        WListFormat list = source.getListFormat();
        if (list.listId.getHasValue())
            format.setListId(list.getListId() < 0 ? 0 : list.getListId() + listOffset);
        format.setListLevelNumber(value(list.listLevelNumber));
    }

    // {name, Word name} pairs, read both ways by lookup (DocxImporting too).
    static final String[] breakCodes = { "NoBreak", "continuous", "NewColumn", "nextColumn", "EvenPage", "evenPage", "OddPage", "oddPage" };
    static final String[] protectionTypes = { "ReadOnly", "readOnly", "CommentsOnly", "comments", "RevisionsOnly", "trackedChanges", "FormFieldsOnly", "forms" };
    static final String[] widthTypes = { "Percent", "pct", "Point", "dxa" };
    static final String[] numberStyles = { "UpRoman", "upperRoman", "LowRoman", "lowerRoman", "UpLetter", "upperLetter", "LowLetter", "lowerLetter",
            "Ordinal", "ordinal", "Number", "cardinalText", "OrdinalText", "ordinalText", "LeadingZero", "decimalZero", "Bullet", "bullet", "None", "none" };
    static final String[] underlines = { "Wavy", "wave", "DashHeavy", "dashedHeavy", "DotDashHeavy", "dashDotHeavy", "DotDotDashHeavy", "dashDotDotHeavy" };
    static final String[] highlightColors = { "BrightGreen", "green", "Turquoise", "cyan", "Pink", "magenta", "Teal", "darkCyan", "Green", "darkGreen",
            "Violet", "darkMagenta", "Gray50", "darkGray", "Gray25", "lightGray", "NoColor", "none" };
    static final String[] lineStyles = { "Cleared", "nil", "Dot", "dotted", "DashLargeGap", "dashed", "DashDot", "dotDash", "DashDotDot", "dotDotDash",
            "SingleWavy", "wave", "DoubleWavy", "doubleWave", "Emboss3D", "threeDEmboss", "Engrave3D", "threeDEngrave" };
    // clear, solid and the stripe and cross patterns of w:shd; pctN apart.
    static final String[] textures = { "TextureNone", "clear", "TextureSolid", "solid", "TextureDarkHorizontal", "horzStripe", "TextureDarkVertical", "vertStripe",
            "TextureDarkDiagonalUp", "reverseDiagStripe", "TextureDarkDiagonalDown", "diagStripe", "TextureDarkCross", "horzCross",
            "TextureDarkDiagonalCross", "diagCross", "TextureHorizontal", "thinHorzStripe", "TextureVertical", "thinVertStripe",
            "TextureDiagonalUp", "thinReverseDiagStripe", "TextureDiagonalDown", "thinDiagStripe", "TextureCross", "thinHorzCross",
            "TextureDiagonalCross", "thinDiagCross" };

    // The other name of value in pairs (toWord: name -> Word name, else Word name -> name), or otherwise.
    static String lookup(String[] pairs, Object value, boolean toWord, String otherwise) {
        for (int i = toWord ? 0 : 1; i < pairs.length; i += 2)
            if (pairs[i].equals(String.valueOf(value)))
                return pairs[toWord ? i + 1 : i - 1];
        return otherwise;
    }

    static String getWidthType(WidthType widthType) {
        return lookup(widthTypes, widthType, true, "auto");
    }

    static String getBreakCode(String breakCode) {
        return lookup(breakCodes, breakCode, true, null);
    }

    static String getProtectionType(ProtectionType protectionType) {
        return lookup(protectionTypes, protectionType, true, "none");
    }

    static String getNumberStyle(ListLevelPattern pattern) {
        return lookup(numberStyles, pattern, true, "decimal");
    }

    static String getUnderline(Underline underline) {
        return lookup(underlines, underline, true, ooxml(underline));
    }

    static String getHighlightColor(HighlightColor color) {
        return lookup(highlightColors, color, true, ooxml(color));
    }

    static String getLineStyle(LineStyle style) {
        return lookup(lineStyles, style, true, ooxml(style));
    }

    static String getTexture(TextureStyle texture) {
        String name = lookup(textures, texture, true, null);
        if (name != null)
            return name;
        // Word has pct12, 37, 62 and 87 for the 12.5% steps; other half steps take the nearest pctN below (pct5 for 2.5%).
        int percent = Integer.parseInt(texture.toString().replaceAll("[^0-9]*([0-9]+).*", "$1"));
        return "pct" + (percent % 5 == 0 || percent % 25 == 12 ? percent : Math.max(5, percent - 2));
    }
    // endregion

    static com.evdevex.docio.FormatType getDocIOFormatType(FormatType formatType) {
        return WordProcessorHelper.getDocIOFormatType(formatType);
    }

    // SFDT highlight name or number -> the name DocxImporting.getHighlightColor maps.
    static String getHighlightColor(String highlightColor) {
        return ExportHelper.GetHighlightColor(highlightColor);
    }

    static String getWidthType(String widthType) {
        return ExportHelper.GetWidthType(widthType);
    }

    static String getAlignment(String alignment) {
        switch (alignment) {
            case "1":
            case "Center":
                return "Center";
            case "2":
            case "Bottom":
                return "Bottom";
            default:
                return "Top";
        }
    }

    // SFDT tab leader name -> docio TabLeader name.
    static String getTabLead(String tabLeader) {
        switch (tabLeader) {
            case "Dot":
                return "Dotted";
            case "Hyphen":
                return "Hyphenated";
            case "Underscore":
                return "Heavy";
            default:
                return tabLeader;
        }
    }
}
