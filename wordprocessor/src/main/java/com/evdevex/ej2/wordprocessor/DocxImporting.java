/*
 * Converts a docio WordDocument into the editor's WordProcessorHelper model, walking its content
 * top-down. The static entry points open the source from a string, a file or a loaded document,
 * and send plain-text input to TextImporting. readDocument then copies document defaults, styles,
 * abstract lists and list instances, then comments, and then each section's headers, footers and
 * body. readBody, readParagraph, readItem, readTable and readCell recurse through that content.
 * One importer instance keeps state across the whole walk: comment and revision lookup maps, a
 * stack of open fields, and a flag that is set while comment bodies are read.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.AbstractList;
import com.evdevex.docio.Border;
import com.evdevex.docio.Bookmark;
import com.evdevex.docio.Break;
import com.evdevex.docio.CharacterFormat;
import com.evdevex.docio.CommentMark;
import com.evdevex.docio.CommentMarkType;
import com.evdevex.docio.Entity;
import com.evdevex.docio.EntityType;
import com.evdevex.docio.FieldCharType;
import com.evdevex.docio.FieldMark;
import com.evdevex.docio.FootnoteReference;
import com.evdevex.docio.FormFieldInfo;
import com.evdevex.docio.FormFieldType;
import com.evdevex.docio.IWSection;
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
import com.evdevex.docio.TabStop;
import com.evdevex.docio.Table;
import com.evdevex.docio.TableCell;
import com.evdevex.docio.TableRow;
import com.evdevex.docio.WTextBody;
import com.evdevex.docio.WTextRange;
import com.evdevex.docio.WordDocument;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Each importer is single-use: every static entry point builds a fresh instance, so the maps, the
 * field stack and the flag start empty for each conversion.
 */
class DocxImporting {
    /**
     * Lets the nullable-copy helper take setter method references whose target methods throw
     * checked exceptions.
     */
    private interface Setter<T> {
        Object set(T value) throws Exception;
    }

    /**
     * Target model that every read method fills in; convertToDocumentAdv returns it once
     * readDocument finishes.
     */
    private final WordProcessorHelper document;
    /**
     * Filled by readComments before any section is read, so readItem can find the WComment for
     * each comment start or end mark it meets in the body.
     */
    private final Map<com.evdevex.docio.Comment, WComment> comments = new HashMap<>();
    /**
     * Gives each source revision exactly one WRevision and id; later owners of the same revision
     * reuse the stored id.
     */
    private final Map<Revision, String> revisions = new HashMap<>();
    /**
     * Stack of field begins that have not yet met their end mark; a stack is used so that nested
     * fields close innermost first.
     */
    private final Deque<WFieldBegin> fields = new ArrayDeque<>();
    /**
     * True only while readComments runs; readTable checks it so that it does not compute a grid
     * for tables inside comment bodies.
     */
    private boolean inComment;

    private DocxImporting(WordProcessorHelper document) {
        this.document = document;
    }

    /**
     * A Docx source always takes the full import. Any other format whose sections hold only
     * paragraphs of text ranges is passed to TextImporting instead.
     */
    static WordProcessorHelper convertToDocumentAdv(WordDocument wordDocument) throws Exception {
        if (wordDocument.getFormatType() != com.evdevex.docio.FormatType.Docx && isPlainText(wordDocument))
            return TextImporting.convertToDocumentAdv(wordDocument);
        DocxImporting importing = new DocxImporting(new WordProcessorHelper());
        importing.readDocument(wordDocument);
        return importing.document;
    }

    static WordProcessorHelper convertToDocumentAdv(String input, FormatType formatType) throws Exception {
        // The string is encoded as UTF-8 bytes before docio parses it in the requested format.
        InputStream stream = new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8));
        WordDocument wordDocument = new WordDocument(stream, WordProcessorHelper.getDocIOFormatType(formatType));
        // The WordDocument is closed in finally, so it is released even when the conversion
        // throws.
        try {
            return convertToDocumentAdv(wordDocument);
        } finally {
            wordDocument.close();
        }
    }

    static WordProcessorHelper convertWordToDocumentAdv(String fileName, FormatType formatType) throws Exception {
        // try-with-resources closes the file stream after the inner finally has closed the
        // WordDocument built on it.
        try (InputStream stream = new FileInputStream(fileName)) {
            WordDocument wordDocument = new WordDocument(stream, WordProcessorHelper.getDocIOFormatType(formatType));
            try {
                return convertToDocumentAdv(wordDocument);
            } finally {
                wordDocument.close();
            }
        }
    }

    /**
     * A null source value leaves the target's existing default in place instead of overwriting it,
     * which is why optional properties go through this helper.
     */
    private static <T> void set(T value, Setter<T> setter) throws Exception {
        if (value != null)
            setter.set(value);
    }

    /**
     * The order of steps matters: comments have to be read before the sections, because readItem
     * looks up each comment mark's WComment in the comments map.
     */
    private void readDocument(WordDocument wordDocument) throws Exception {
        readCharacterFormat(wordDocument.getDefaultCharacterFormat(), document.getCharacterFormat());
        readParagraphFormat(wordDocument.getDefaultParagraphFormat(), document.getParagraphFormat());
        // CollaborativeEditingHandler drops the first two styles: they are always Normal and Default Paragraph Font.
        addStyle(wordDocument, "Normal", StyleType.ParagraphStyle);
        // Both built-in styles are added before the loop and skipped inside it, so they stay at
        // indexes 0 and 1 of the style list whatever order the source uses.
        addStyle(wordDocument, "Default Paragraph Font", StyleType.CharacterStyle);
        for (Style style : wordDocument.getStyles())
            if (!style.getName().equals("Normal") && !style.getName().equals("Default Paragraph Font"))
                readStyle(style, style.getType());
        // Abstract lists are copied level by level and keep their source ids, which list instances
        // and paragraph list formats refer to.
        for (AbstractList source : wordDocument.getAbstractLists()) {
            WAbstractList list = new WAbstractList();
            list.setAbstractListId(source.getId());
            for (ListLevel level : source.getLevels())
                readListLevel(level, list.addListLevel());
            document.getAbstractLists().add(list);
        }
        for (ListInstance source : wordDocument.getLists()) {
            WList list = new WList();
            list.setListId(source.getId());
            list.setAbstractListId(source.getAbstractListId());
            for (LevelOverride sourceOverride : source.getOverrides()) {
                WLevelOverride override = new WLevelOverride();
                override.setLevelNumber(sourceOverride.getLevelNumber());
                set(sourceOverride.getStartAt(), override::setStartAt);
                // Without a level of its own, the override repeats the abstract list's level with the new start.
                ListLevel level = sourceOverride.getLevel() != null ? sourceOverride.getLevel() : getLevel(wordDocument, source.getAbstractListId(), sourceOverride.getLevelNumber());
                // When the override has no level and no abstract list has that level number, the
                // override keeps its default level.
                if (level != null)
                    readListLevel(level, override.getOverrideListLevel());
                if (sourceOverride.getLevel() == null && sourceOverride.getStartAt() != null)
                    override.getOverrideListLevel().setStartAt(sourceOverride.getStartAt());
                list.getLevelOverrides().add(override);
            }
            document.getLists().add(list);
        }
        readComments(wordDocument);
        // The loop index is passed in so that each section records its position in the document.
        for (int i = 0; i < wordDocument.getSections().size(); i++)
            readSection(wordDocument.getSections().get(i), i);
        // Document settings and protection data are copied as they are, except that the protection
        // type name goes through a lookup.
        document.setDefaultTabWidth(wordDocument.getDefaultTabWidth());
        document.setTrackChanges(wordDocument.getTrackChanges());
        document.setProtectionType(getProtectionType(wordDocument.getProtectionType()));
        document.setEnforcement(wordDocument.getEnforcement());
        document.setFormatting(wordDocument.getFormattingRestricted());
        document.setHashValue(wordDocument.getProtectionHash());
        document.setSaltValue(wordDocument.getProtectionSalt());
        document.setCryptProviderTypeValue(wordDocument.getCryptProviderType());
        document.setCryptAlgorithmClassValue(wordDocument.getCryptAlgorithmClass());
        document.setCryptAlgorithmTypeValue(wordDocument.getCryptAlgorithmType());
        document.setCryptAlgorithmSidValue(wordDocument.getCryptAlgorithmSid());
        document.setCryptSpinCountValue(wordDocument.getCryptSpinCount());
        document.setCompatibilityMode(wordDocument.getCompatibilityMode());
    }

    /**
     * If the source has no style of that name and type, an empty style with the name is added
     * anyway, so both reserved slots are always filled.
     */
    private void addStyle(WordDocument wordDocument, String name, StyleType type) throws Exception {
        for (Style style : wordDocument.getStyles())
            if (style.getName().equals(name) && style.getType() == type) {
                readStyle(style, type);
                return;
            }
        WStyle style = type == StyleType.ParagraphStyle ? new WParagraphStyle() : new WCharacterStyle();
        style.setType(type);
        style.setName(name);
        document.getStyles().add(style);
    }

    /**
     * Only ParagraphStyle yields a paragraph style with paragraph formatting. Every other type
     * becomes a character style that carries just character formatting, while still recording the
     * source's type.
     */
    private void readStyle(Style source, StyleType type) throws Exception {
        WStyle style;
        if (type == StyleType.ParagraphStyle) {
            WParagraphStyle paragraphStyle = new WParagraphStyle();
            readParagraphFormat(source.getParagraphFormat(), paragraphStyle.getParagraphFormat());
            readCharacterFormat(source.getCharacterFormat(), paragraphStyle.getCharacterFormat());
            style = paragraphStyle;
        } else {
            WCharacterStyle characterStyle = new WCharacterStyle();
            readCharacterFormat(source.getCharacterFormat(), characterStyle.getCharacterFormat());
            style = characterStyle;
        }
        style.setType(type);
        style.setName(source.getName());
        style.setBasedOn(source.getBasedOn());
        style.setNext(source.getNext());
        style.setLink(source.getLink());
        document.getStyles().add(style);
    }

    /**
     * Scans every level of every abstract list and returns the first match on both list id and
     * level number, or null if there is none.
     */
    private static ListLevel getLevel(WordDocument wordDocument, int abstractListId, int levelNumber) {
        for (AbstractList list : wordDocument.getAbstractLists())
            for (ListLevel level : list.getLevels())
                if (list.getId() == abstractListId && level.getLevelNumber() == levelNumber)
                    return level;
        return null;
    }

    private void readListLevel(ListLevel source, WListLevel level) throws Exception {
        level.setListLevelPattern(getListLevelPattern(source.getNumberStyle()));
        level.setNumberFormat(source.getLevelText());
        level.setStartAt(source.getStartAt());
        // With no explicit restart level, the level restarts at its own level number.
        level.setRestartLevel(source.getRestartLevel() != null ? source.getRestartLevel() : source.getLevelNumber());
        // Only "space" and "nothing" are recognised; any other follow character becomes a tab.
        level.setFollowCharacter(source.getFollowCharacter().equals("space") ? FollowCharacterType.Space
                : source.getFollowCharacter().equals("nothing") ? FollowCharacterType.None : FollowCharacterType.Tab);
        readParagraphFormat(source.getParagraphFormat(), level.getParagraphFormat());
        readCharacterFormat(source.getCharacterFormat(), level.getCharacterFormat());
    }

    /**
     * Comments are read in two passes. The first builds every WComment; the second links replies,
     * since a reply may appear before its parent.
     */
    private void readComments(WordDocument wordDocument) throws Exception {
        inComment = true;
        for (com.evdevex.docio.Comment source : wordDocument.getComments()) {
            WComment comment = new WComment();
            // Ids are taken from the map size before each insertion, so they run "0", "1", "2" in
            // source order.
            comment.setCommentId(String.valueOf(comments.size()));
            comment.setAuthor(source.getAuthor());
            comment.setInitial(source.getInitials());
            set(source.getDate(), comment::setDate);
            comment.setDone(source.getDone());
            readBody(source.getBody(), comment.getBlocks(), comment);
            comments.put(source, comment);
        }
        for (com.evdevex.docio.Comment source : wordDocument.getComments()) {
            // A comment whose parent was not imported is placed at the top level rather than
            // dropped.
            if (source.getParent() != null && comments.containsKey(source.getParent()))
                comments.get(source.getParent()).getReplyComments().add(comments.get(source));
            else
                document.getComment().add(comments.get(source));
        }
        inComment = false;
    }

    private void readSection(com.evdevex.docio.WSection source, int index) throws Exception {
        WSection section = new WSection(document);
        section.setIndexInOwner(index);
        document.getSections().add(section);
        WSectionFormat format = section.getSectionFormat();
        format.setPageWidth(source.getPageWidth());
        format.setPageHeight(source.getPageHeight());
        format.setTopMargin(source.getMargin("top"));
        format.setBottomMargin(source.getMargin("bottom"));
        format.setLeftMargin(source.getMargin("left"));
        format.setRightMargin(source.getMargin("right"));
        format.setHeaderDistance(source.getHeaderDistance());
        format.setFooterDistance(source.getFooterDistance());
        // A missing different-first-page flag counts as false.
        format.setDifferentFirstPage(Boolean.TRUE.equals(source.getDifferentFirstPage()));
        format.setDifferentOddAndEvenPages(source.getDifferentOddAndEvenPages());
        set(source.getBidi(), format::setBidi);
        // Page numbering restarts only when the section gives a starting number.
        if (source.getPageStartingNumber() != null) {
            format.setRestartPageNumbering(true);
            format.setPageStartingNumber(source.getPageStartingNumber());
        }
        format.setBreakCode(getBreakCode(source.getBreakCode()));
        Integer columns = source.getColumnCount();
        // Columns are built only when there are at least two; a single-column section keeps the
        // defaults.
        if (columns != null && columns > 1) {
            // With no column space given, 36 points is used. For example, a 612-wide page with 72
            // margins on each side and 2 columns gives (612-72-72-36*1)/2 = 216 per column.
            double space = source.getColumnSpace() == null ? 36 : source.getColumnSpace();
            double width = (format.getPageWidth() - format.getLeftMargin() - format.getRightMargin() - space * (columns - 1)) / columns;
            // Widths are equal unless equal width is explicitly false; even then, having fewer
            // explicit widths than columns falls back to equal widths.
            boolean equal = !Boolean.FALSE.equals(source.getEqualWidth()) || source.getColumns("w").size() < columns;
            format.setNumberOfColumns(columns);
            format.setEqualWidth(equal);
            set(source.getLineBetweenColumns(), format::setDrawLinesBetweenCols);
            for (int i = 0; i < columns; i++) {
                WColumn column = new WColumn();
                column.setWidth(equal ? width : source.getColumns("w").get(i));
                column.setSpace(equal ? space : source.getColumns("space").get(i));
                format.getColumns().add(column);
            }
        }
        WHeadersFooters headersFooters = section.getHeaderFooters();
        // All six header and footer kinds are read; kinds the source lacks come back null and
        // leave the target slot untouched.
        readHeaderFooter(source.getHeader("default"), headersFooters.getHeader());
        readHeaderFooter(source.getFooter("default"), headersFooters.getFooter());
        readHeaderFooter(source.getHeader("even"), headersFooters.getEvenHeader());
        readHeaderFooter(source.getFooter("even"), headersFooters.getEvenFooter());
        readHeaderFooter(source.getHeader("first"), headersFooters.getFirstPageHeader());
        readHeaderFooter(source.getFooter("first"), headersFooters.getFirstPageFooter());
        // The body is read last, after the section format and headers and footers are set.
        readBody(source.getBody(), section.getBlocks(), section);
    }

    private void readHeaderFooter(WTextBody body, WHeaderFooter headerFooter) throws Exception {
        if (body != null)
            readBody(body, headerFooter.getBlocks(), headerFooter);
    }

    /**
     * Only paragraphs and tables become blocks; other entity types in the body are skipped. The
     * owner is passed down so that each block knows its container.
     */
    private void readBody(WTextBody body, List<WBlock> blocks, Object owner) throws Exception {
        for (Entity entity : body.getChildEntities()) {
            if (entity.getEntityType() == EntityType.Paragraph)
                blocks.add(readParagraph((com.evdevex.docio.WParagraph) entity, owner));
            else if (entity.getEntityType() == EntityType.Table)
                blocks.add(readTable((Table) entity, owner));
        }
    }

    private WParagraph readParagraph(com.evdevex.docio.WParagraph source, Object owner) throws Exception {
        WParagraph paragraph = new WParagraph(owner);
        readParagraphFormat(source.getParagraphFormat(), paragraph.getParagraphFormat());
        // The paragraph mark's own character formatting becomes the paragraph's character format.
        readCharacterFormat(source.getBreakCharacterFormat(), paragraph.getCharacterFormat());
        // Paragraph revisions are read before the item revisions, so a revision shared by a
        // paragraph and its runs records the paragraph as its owner.
        readRevisions(source.getRevisions(), paragraph.getCharacterFormat().getRevisionIds(), paragraph);
        for (ParagraphItem item : source.getItems()) {
            WInline inline = readItem(item, paragraph);
            // Items that readItem does not map return null and leave no inline.
            if (inline == null)
                continue;
            inline.setParagraph(paragraph);
            // For a footnote, the run formatting belongs to the reference marker, not to the
            // footnote as a whole.
            readCharacterFormat(item.getCharacterFormat(), inline instanceof WFootnote ? ((WFootnote) inline).getMarkerCharacterFormat() : inline.getCharacterFormat());
            readRevisions(item.getRevisions(), inline.getRevisionIds(), inline);
            paragraph.getInlines().add(inline);
        }
        return paragraph;
    }

    /**
     * Maps one paragraph item to an inline by entity type. Text ranges and breaks become spans,
     * field marks update the open-field stack, comment marks attach to their WComment, and
     * footnotes read their own body.
     */
    private WInline readItem(ParagraphItem item, WParagraph paragraph) throws Exception {
        EntityType type = item.getEntityType();
        if (type == EntityType.TextRange || type == EntityType.Break) {
            WSpan span = new WSpan();
            // A break becomes a span whose text is the matching control character from
            // getBreakText.
            span.setText(type == EntityType.TextRange ? ((WTextRange) item).getText() : getBreakText(((Break) item).getBreakType()));
            // A clear type is kept only for text-wrapping breaks.
            if (type == EntityType.Break && ((Break) item).getBreakType().equals("textWrapping"))
                set(((Break) item).getClearType(), span::setBreakClearType);
            return span;
        }
        if (type == EntityType.Picture)
            return readPicture((Picture) item);
        if (type == EntityType.FieldMark) {
            FieldMark mark = (FieldMark) item;
            if (mark.getType() == FieldCharType.Begin) {
                WFieldBegin begin = new WFieldBegin();
                if (mark.getFormField() != null)
                    begin.setFormFieldData(readFormField(mark.getFormField()));
                // Pushed so that the matching end mark, even after nested fields, can find this
                // begin.
                fields.push(begin);
                return begin;
            }
            // Any mark that is neither begin nor separate is treated as an end. It closes the most
            // recently opened field; with no open field it still yields an end inline.
            if (mark.getType() == FieldCharType.Seperate)
                return new WFieldSeparator();
            if (!fields.isEmpty())
                fields.pop().setHasFieldEnd(true);
            return new WFieldEnd();
        }
        if (type == EntityType.BookmarkStart || type == EntityType.BookmarkEnd) {
            WBookmark bookmark = new WBookmark();
            bookmark.setName(((Bookmark) item).getName());
            // Stored as 0 for a bookmark start and 1 for a bookmark end.
            bookmark.type = type == EntityType.BookmarkStart ? 0 : 1;
            return bookmark;
        }
        if (type == EntityType.CommentMark) {
            CommentMark mark = (CommentMark) item;
            // Depends on readComments having filled the map. The mark's type decides whether it
            // becomes the comment's start or its end character.
            WComment comment = comments.get(mark.getComment());
            WCommentCharacter character;
            if (mark.getType() == CommentMarkType.CommentStart)
                comment.setStart((WCommentStart) (character = new WCommentStart()));
            else
                comment.setEnd((WCommentEnd) (character = new WCommentEnd()));
            character.setCommentId(comment.getCommentId());
            character.setComment(comment);
            return character;
        }
        if (type == EntityType.Footnote) {
            FootnoteReference reference = (FootnoteReference) item;
            WFootnote footnote = new WFootnote();
            footnote.setFootnoteType(reference.isEndnote() ? FootnoteType.Endnote : FootnoteType.Footnote);
            footnote.setParagraph(paragraph);
            // The footnote body is read recursively with the footnote as owner, so tables and
            // paragraphs inside it point back to it.
            readBody(reference.getBody(), footnote.getBlocks(), footnote);
            return footnote;
        }
        return null;
    }

    /**
     * Each picture is stored once in the document's image collection, and the inline only carries
     * its index there as a string.
     */
    private WImage readPicture(Picture picture) throws Exception {
        WImage image = new WImage();
        // The original bytes are kept as a data URL with the picture's own content type.
        String imageData = "data:" + picture.getContentType() + ";base64," + Base64.getEncoder().encodeToString(picture.getImageBytes());
        List<String> data = new ArrayList<String>();
        // For a metafile, the helper's metafile event may return a PNG rendering. When it does,
        // that PNG is added ahead of the original data, so index 0 holds the PNG.
        if (picture.isMetafile()) {
            image.setIsMetaFile(true);
            StreamSupport stream = document.executeMetafileImageEvent(new MemoryStreamSupport(picture.getImageBytes()), null, true).getImageStream();
            if (stream != null) {
                byte[] bytes = new byte[(int) stream.getLength()];
                stream.setPosition(0);
                stream.read(bytes, 0, bytes.length);
                data.add("data:image/png;base64," + Base64.getEncoder().encodeToString(bytes));
            }
        }
        data.add(imageData);
        // The id is the count before adding, so images get 0, 1, 2 in the order they are read.
        int id = document.getImages().getCount();
        document.getImages().add(id, data);
        image.setImageString(String.valueOf(id));
        image.setIsInlineImage(picture.isInline());
        image.setVisible(true);
        // Scales are fixed at 100 and the picture size is copied to both the displayed and
        // intrinsic dimensions.
        image.setWidthScale(100);
        image.setHeightScale(100);
        image.setWidth((float) picture.getWidth());
        image.setHeight((float) picture.getHeight());
        image.setGetImageWidth((float) picture.getWidth());
        image.setGetImageHeight((float) picture.getHeight());
        set(picture.getName(), image::setName);
        set(picture.getAlternativeText(), image::setAlternativeText);
        set(picture.getTitle(), image::setTitle);
        return image;
    }

    private static FormFieldData readFormField(FormFieldInfo source) throws Exception {
        FormFieldData data = new FormFieldData(source.getType());
        data.setName(source.getName());
        data.setEnabled(source.getEnabled());
        data.setHelpText(source.getHelpText());
        data.setStatusText(source.getStatusText());
        // Check boxes and drop-downs get their own input types; every other form field type is
        // read as a text field.
        if (source.getType() == FormFieldType.CheckBox) {
            CheckboxFormField checkBox = new CheckboxFormField();
            checkBox.setSizeType(source.getCheckBoxSizeType());
            checkBox.setSize(source.getCheckBoxSize());
            checkBox.setDefaultValue(source.getCheckBoxDefault());
            checkBox.setChecked(source.getChecked());
            data.setFieldInput(checkBox);
        } else if (source.getType() == FormFieldType.DropDown) {
            DropDownFormField dropDown = new DropDownFormField();
            dropDown.setDropDownItems(source.getDropDownItems().toArray(new String[0]));
            dropDown.setSelectedIndex(source.getSelectedIndex());
            data.setFieldInput(dropDown);
        } else {
            TextFormField text = new TextFormField();
            text.setType(source.getTextType());
            text.setDefaultValue(source.getDefaultText());
            text.setMaxLength(source.getMaxLength());
            text.setFormat(source.getTextFormat());
            text.setStringFormat(source.getFormatString());
            data.setFieldInput(text);
        }
        return data;
    }

    /**
     * Each source revision is registered once. The first call that meets it creates the WRevision
     * with the next sequential id and records that call's owner; every call, including the first,
     * appends the id to the given list.
     */
    private void readRevisions(List<Revision> sources, List<String> revisionIds, Object owner) throws Exception {
        for (Revision source : sources) {
            if (!revisions.containsKey(source)) {
                WRevision revision = new WRevision();
                revision.setRevisionID(String.valueOf(revisions.size()));
                revision.setAuthor(source.getAuthor());
                set(source.getDate(), revision::setDate);
                revision.setRevisionType(source.isInsertion() ? RevisionType.Insertion : RevisionType.Deletion);
                revision.setRevisionOwner(owner);
                revisions.put(source, revision.getRevisionID());
                document.getRevisions().add(revision);
            }
            revisionIds.add(revisions.get(source));
        }
    }

    private WTable readTable(Table source, Object owner) throws Exception {
        WTable table = new WTable(owner);
        WTableFormat format = table.getTableFormat();
        set(source.getStyleName(), format::setStyleName);
        // The source width type is turned into a string before the lookup, and a missing preferred
        // width counts as 0.
        format.setPreferredWidthType(getWidthType(String.valueOf(source.getPreferredWidthType())));
        format.setPreferredWidth(source.getPreferredWidth() == null ? 0 : source.getPreferredWidth());
        if (source.getAlignment() != null)
            format.setTableAlignment(source.getAlignment().equals("center") ? TableAlignment.Center
                    : source.getAlignment().equals("right") || source.getAlignment().equals("end") ? TableAlignment.Right : TableAlignment.Left);
        set(source.getLeftIndent(), format::setLeftIndent);
        set(source.getCellSpacing(), format::setCellSpacing);
        set(source.getCellMargin("left"), format::setLeftMargin);
        set(source.getCellMargin("right"), format::setRightMargin);
        set(source.getCellMargin("top"), format::setTopMargin);
        set(source.getCellMargin("bottom"), format::setBottomMargin);
        set(source.getBidi(), format::setBidi);
        set(source.getTitle(), table::setTitle);
        set(source.getDescription(), table::setDescription);
        // The table's getBorder is passed as a per-side source so that tables and cells share
        // readBorders.
        readBorders(source::getBorder, format.getBorders());
        readShading(source.getShading(), format.getShading());
        List<TableRow> rows = source.getRows();
        boolean merged = false;
        for (int r = 0; r < rows.size(); r++) {
            TableRow sourceRow = rows.get(r);
            WRow row = new WRow(table);
            WRowFormat rowFormat = row.getRowFormat();
            // A height is applied only when present and its rule is not "auto"; "exact" gives
            // Exactly and any other rule gives AtLeast.
            if (sourceRow.getHeight() != null && !"auto".equals(sourceRow.getHeightRule())) {
                rowFormat.setHeight(sourceRow.getHeight());
                rowFormat.setHeightType("exact".equals(sourceRow.getHeightRule()) ? HeightType.Exactly : HeightType.AtLeast);
            }
            set(sourceRow.getIsHeader(), rowFormat::setIsHeader);
            readRevisions(sourceRow.getRevisions(), rowFormat.getRevisionIds(), row);
            // The source flag forbids splitting, so it is negated to allow breaking across pages.
            if (sourceRow.getCantSplit() != null)
                rowFormat.setAllowBreakAcrossPages(!sourceRow.getCantSplit());
            set(sourceRow.getGridBefore(), rowFormat::setGridBefore);
            set(sourceRow.getGridAfter(), rowFormat::setGridAfter);
            set(sourceRow.getWidthBefore(), rowFormat::setBeforeWidth);
            set(sourceRow.getWidthAfter(), rowFormat::setAfterWidth);
            // A width before the row also sets the grid-before width, typed as points.
            if (sourceRow.getWidthBefore() != null) {
                rowFormat.setGridBeforeWidth(sourceRow.getWidthBefore());
                rowFormat.setGridBeforeWidthType(WidthType.Point);
            }
            // Grid columns are counted from the row's gridBefore. For example, gridBefore 1 with
            // cells spanning 2 and 1 puts those cells at columns 1 and 3.
            int column = sourceRow.getGridBefore() == null ? 0 : sourceRow.getGridBefore();
            for (TableCell sourceCell : sourceRow.getCells()) {
                int span = sourceCell.getGridSpan();
                // Any vertical merge value, whether restart or continue, marks the table as
                // merged.
                merged |= sourceCell.getVerticalMerge() != null;
                // Continuation cells add no cell of their own but still advance the column; the
                // cell that starts the merge gets the row span instead.
                if (!"continue".equals(sourceCell.getVerticalMerge()))
                    row.getCells().add(readCell(sourceCell, row, getRowSpan(rows, r, column), getWidth(source.getGrid(), column, span)));
                column += span;
            }
            table.getRows().add(row);
        }
        // Row indexes are assigned once all rows are in place.
        table.updateRowIndex(0);
        // calculateGrid derives spans from widths row by row; it can neither skip the cells that a vertical merge hides
        // nor find the section of a table inside a comment.
        if (!inComment && !merged)
            table.calculateGrid();
        return table;
    }

    /**
     * The width is the sum of grid columns under the cell, worked out by readTable, and the row
     * span comes from getRowSpan.
     */
    private WCell readCell(TableCell source, WRow row, int rowSpan, double width) throws Exception {
        WCell cell = new WCell(row);
        WCellFormat format = cell.getCellFormat();
        if (source.getPreferredWidthType() != null) {
            format.setPreferredWidthType(getWidthType(source.getPreferredWidthType()));
            format.setPreferredWidth(source.getPreferredWidth() == null ? 0 : source.getPreferredWidth());
        }
        // The grid width is used when positive. Otherwise the preferred width is used if given;
        // for example, an empty grid with preferred width 2000 gives 2000.
        format.setCellWidth(width > 0 || source.getPreferredWidth() == null ? width : source.getPreferredWidth());
        format.setColumnSpan(source.getGridSpan());
        format.setRowSpan(rowSpan);
        if (source.getVerticalAlignment() != null)
            format.setVerticalAlignment(source.getVerticalAlignment().equals("center") ? CellVerticalAlignment.Center
                    : source.getVerticalAlignment().equals("bottom") ? CellVerticalAlignment.Bottom : CellVerticalAlignment.Top);
        set(source.getCellMargin("left"), format::setLeftMargin);
        set(source.getCellMargin("right"), format::setRightMargin);
        set(source.getCellMargin("top"), format::setTopMargin);
        set(source.getCellMargin("bottom"), format::setBottomMargin);
        readBorders(source::getBorder, format.getBorders());
        readShading(source.getShading(), format.getShading());
        // The cell's content is read last, with the cell as owner of its blocks.
        readBody(source.getBody(), cell.getBlocks(), cell);
        return cell;
    }

    // A cell that starts a vertical merge spans the rows below whose cell at the same grid column continues it.
    static int getRowSpan(List<TableRow> rows, int rowIndex, int column) {
        // For example, if the cell at column 0 in row 0 is followed by "continue" cells at column
        // 0 in rows 1 and 2 and none in row 3, the span is 3. A cell without any merge gets 1.
        int span = 1;
        while (rowIndex + span < rows.size()) {
            TableRow row = rows.get(rowIndex + span);
            int start = row.getGridBefore() == null ? 0 : row.getGridBefore();
            TableCell found = null;
            for (TableCell cell : row.getCells()) {
                // The match is the cell whose starting grid column equals the column; a row with
                // no cell starting there ends the span.
                if (start == column)
                    found = cell;
                start += cell.getGridSpan();
            }
            if (found == null || !"continue".equals(found.getVerticalMerge()))
                break;
            span++;
        }
        return span;
    }

    /**
     * Sums the grid widths under a cell and stops at the end of the grid. For example, grid [100,
     * 200, 300] at column 1 with span 2 gives 500, and at column 2 with span 2 gives 300.
     */
    private static double getWidth(List<Double> grid, int column, int span) {
        double width = 0;
        for (int i = column; i < column + span && i < grid.size(); i++)
            width += grid.get(i);
        return width;
    }

    /**
     * Per-side border getter, so that table and cell sources can both be passed as method
     * references.
     */
    private interface BorderSource {
        Border get(String side);
    }

    /**
     * Word's inner border sides map to horizontal and vertical, and the two diagonals map to
     * diagonal down and diagonal up.
     */
    private static void readBorders(BorderSource source, WBorders borders) throws Exception {
        readBorder(source.get("top"), borders.getTop());
        readBorder(source.get("left"), borders.getLeft());
        readBorder(source.get("bottom"), borders.getBottom());
        readBorder(source.get("right"), borders.getRight());
        readBorder(source.get("insideH"), borders.getHorizontal());
        readBorder(source.get("insideV"), borders.getVertical());
        readBorder(source.get("tl2br"), borders.getDiagonalDown());
        readBorder(source.get("tr2bl"), borders.getDiagonalUp());
    }

    private static void readBorder(Border source, WBorder border) throws Exception {
        // A missing border leaves the target border as it was.
        if (source == null)
            return;
        LineStyle style = getLineStyle(source.getStyle());
        border.setLineStyle(style);
        // Both None and Cleared count as having no visible border.
        border.setHasNoneStyle(style == LineStyle.None || style == LineStyle.Cleared);
        if (source.getLineWidth() != null)
            border.setLineWidth(source.getLineWidth().floatValue());
        if (source.getSpace() != null)
            border.setSpace(source.getSpace().floatValue());
        set(source.getShadow(), border::setShadow);
        // An "auto" colour is not copied, so the target keeps its default colour.
        if (source.getColor() != null && !source.getColor().equals("auto"))
            border.setColor(source.getColor());
    }

    /**
     * As with borders, a missing shading leaves the target unchanged and "auto" colours are not
     * copied.
     */
    private static void readShading(Shading source, WShading shading) throws Exception {
        if (source == null)
            return;
        if (source.getBackgroundColor() != null && !source.getBackgroundColor().equals("auto"))
            shading.setBackgroundColor(source.getBackgroundColor());
        if (source.getForegroundColor() != null && !source.getForegroundColor().equals("auto"))
            shading.setForegroundColor(source.getForegroundColor());
        if (source.getTexture() != null)
            shading.setTexture(getTextureStyle(source.getTexture()));
    }

    private static void readParagraphFormat(ParagraphFormat source, WParagraphFormat format) throws Exception {
        set(source.getStyleName(), format::setStyleName);
        if (source.getAlignment() != null)
            format.setTextAlignment(getTextAlignment(source.getAlignment()));
        set(source.getLeftIndent(), format::setLeftIndent);
        set(source.getRightIndent(), format::setRightIndent);
        set(source.getFirstLineIndent(), format::setFirstLineIndent);
        set(source.getBeforeSpacing(), format::setBeforeSpacing);
        set(source.getAfterSpacing(), format::setAfterSpacing);
        set(source.getSpaceBeforeAuto(), format::setSpaceBeforeAuto);
        set(source.getSpaceAfterAuto(), format::setSpaceAfterAuto);
        if (source.getLineSpacing() != null) {
            format.setLineSpacing(source.getLineSpacing());
            // "exact" gives Exactly, "atLeast" gives AtLeast, and any other rule gives Multiple.
            format.setLineSpacingType(source.getLineSpacingRule().equals("exact") ? LineSpacingType.Exactly
                    : source.getLineSpacingRule().equals("atLeast") ? LineSpacingType.AtLeast : LineSpacingType.Multiple);
        }
        set(source.getKeepWithNext(), format::setKeepWithNext);
        set(source.getKeepLinesTogether(), format::setKeepLinesTogether);
        set(source.getWidowControl(), format::setWidowControl);
        set(source.getBidi(), format::setBidi);
        set(source.getContextualSpacing(), format::setContextualSpacing);
        set(source.getOutlineLevel(), format::setOutlineLevel);
        for (TabStop sourceTab : source.getTabs()) {
            WTabStop tab = new WTabStop();
            // A cleared tab stores its position as the delete position and 0 as its position; a
            // normal tab does the reverse.
            tab.setPosition(sourceTab.isCleared() ? 0 : sourceTab.getPosition());
            tab.setDeletePosition(sourceTab.isCleared() ? sourceTab.getPosition() : 0);
            tab.setTabJustification(sourceTab.getJustification());
            tab.setTabLeader(sourceTab.getLeader());
            format.getTabs().add(tab);
        }
        if (source.getListId() != null) {
            // A list id of 0, which OOXML uses to remove numbering, is stored as -1. A missing
            // level number counts as level 0.
            format.getListFormat().setListId(source.getListId() == 0 ? -1 : source.getListId());
            format.getListFormat().setListLevelNumber(source.getListLevelNumber() == null ? 0 : source.getListLevelNumber());
        }
    }

    private static void readCharacterFormat(CharacterFormat source, WCharacterFormat format) throws Exception {
        set(source.getBold(), format::setBold);
        set(source.getItalic(), format::setItalic);
        set(source.getBoldBidi(), format::setBoldBidi);
        set(source.getItalicBidi(), format::setItalicBidi);
        set(source.getAllCaps(), format::setAllCaps);
        set(source.getBidi(), format::setBidi);
        if (source.getUnderline() != null)
            format.setUnderline(getUnderline(source.getUnderline()));
        // Double strike wins when true. Otherwise, if either flag is present, a true strikeout
        // gives single strike and anything else gives None; for example, strikeout null with
        // double strike false gives None.
        if (Boolean.TRUE.equals(source.getDoubleStrike()))
            format.setStrikethrough(Strikethrough.DoubleStrike);
        else if (source.getStrikeout() != null || source.getDoubleStrike() != null)
            format.setStrikethrough(Boolean.TRUE.equals(source.getStrikeout()) ? Strikethrough.SingleStrike : Strikethrough.None);
        set(source.getFontSize(), format::setFontSize);
        set(source.getFontSizeBidi(), format::setFontSizeBidi);
        set(source.getFontName() != null ? source.getFontName() : source.getFontNameNonFarEast(), format::setFontFamily);
        set(source.getFontNameFarEast(), format::setFontFamilyFarEast);
        set(source.getFontNameNonFarEast(), format::setFontFamilyNonFarEast);
        set(source.getFontNameBidi(), format::setFontFamilyBidi);
        if (source.getTextColor() != null && !source.getTextColor().equals("auto"))
            format.setFontColor(source.getTextColor());
        if (source.getHighlightColor() != null)
            format.setHighlightColor(getHighlight(source.getHighlightColor()));
        if (source.getSubSuperScript() != null)
            format.setBaselineAlignment(source.getSubSuperScript().equals("superscript") ? BaselineAlignment.Superscript
                    : source.getSubSuperScript().equals("subscript") ? BaselineAlignment.Subscript : BaselineAlignment.Normal);
        set(source.getCharStyleName(), format::setStyleName);
        set(source.getCharacterSpacing(), format::setCharacterSpacing);
        set(source.getScaling(), format::setScaling);
    }

    static String getBreakText(String breakType) {
        // Page and column breaks get their own control characters; every other break type,
        // including text wrapping, becomes a line break.
        return breakType.equals("page") ? String.valueOf(ControlCharacters.getPageBreak())
                : breakType.equals("column") ? String.valueOf(ControlCharacters.getColumnBreak()) : String.valueOf(ControlCharacters.getLineBreak());
    }

    static String getBreakCode(String breakCode) {
        // The break code is looked up in DocxExporting's table, with "NewPage" as the fallback
        // result.
        return DocxExporting.lookup(DocxExporting.breakCodes, breakCode, false, "NewPage");
    }

    static ProtectionType getProtectionType(String protectionType) {
        // The name looked up in the table becomes the enum constant, and "NoProtection" is the
        // fallback name.
        return ProtectionType.valueOf(DocxExporting.lookup(DocxExporting.protectionTypes, protectionType, false, "NoProtection"));
    }

    static TextAlignment getTextAlignment(String alignment) {
        // "both" and "distribute" both map to Justify; any unlisted value gives Left.
        switch (alignment) {
            case "center":
                return TextAlignment.Center;
            case "right":
            case "end":
                return TextAlignment.Right;
            case "both":
            case "distribute":
                return TextAlignment.Justify;
            default:
                return TextAlignment.Left;
        }
    }

    static WidthType getWidthType(String widthType) {
        // Like getProtectionType, this resolves the table name to an enum constant, with "Auto" as
        // the fallback.
        return WidthType.valueOf(DocxExporting.lookup(DocxExporting.widthTypes, widthType, false, "Auto"));
    }

    static ListLevelPattern getListLevelPattern(String numberStyle) {
        return ListLevelPattern.valueOf(DocxExporting.lookup(DocxExporting.numberStyles, numberStyle, false, "Arabic"));
    }

    static Underline getUnderline(String underline) {
        return parse(DocxExporting.underlines, underline, Underline::valueOf, Underline.Single);
    }

    static HighlightColor getHighlight(String highlightColor) {
        return parse(DocxExporting.highlightColors, highlightColor, HighlightColor::valueOf, HighlightColor.NoColor);
    }

    static LineStyle getLineStyle(String style) {
        return parse(DocxExporting.lineStyles, style, LineStyle::valueOf, LineStyle.Single);
    }

    // A Word name the table lacks is the name in lower camel case.
    private static <T> T parse(String[] pairs, String name, Function<String, T> valueOf, T otherwise) {
        try {
            // For example, a name missing from the table such as "dotted" is tried as "Dotted". If
            // valueOf rejects the result, the given default is returned.
            return valueOf.apply(DocxExporting.lookup(pairs, name, false, Character.toUpperCase(name.charAt(0)) + name.substring(1)));
        } catch (IllegalArgumentException e) {
            return otherwise;
        }
    }

    // clear, solid, pctN and the named patterns (horzStripe, thinHorzStripe...) of w:shd.
    static TextureStyle getTextureStyle(String texture) {
        if (texture.startsWith("pct")) // pct12, pct37, pct62 and pct87 stand for 12.5% ... 87.5%
            return TextureStyle.valueOf("Texture" + texture.substring(3).replaceAll("^(12|37|62|87)$", "$1Pt5") + "Percent");
        // Names that do not start with pct are looked up in the exporter's table, with TextureNone
        // as the fallback.
        return TextureStyle.valueOf(DocxExporting.lookup(DocxExporting.textures, texture, false, "TextureNone"));
    }

    // The docio stand-in keeps no format: plain text is paragraphs of text ranges only.
    private static boolean isPlainText(WordDocument wordDocument) {
        // Only section bodies are checked, not headers or footers. A document with no sections or
        // empty bodies counts as plain text.
        for (IWSection section : wordDocument.getSections())
            for (Entity entity : section.getBody().getChildEntities()) {
                if (entity.getEntityType() != EntityType.Paragraph)
                    return false;
                for (ParagraphItem item : ((com.evdevex.docio.WParagraph) entity).getItems())
                    if (item.getEntityType() != EntityType.TextRange)
                        return false;
            }
        return true;
    }

    // highlightColor: a name from DocxExporting.getHighlightColor.
    static HighlightColor getHighlightColor(String highlightColor, boolean flag) {
        // The name is passed straight to valueOf, so a name that is not a HighlightColor constant
        // throws IllegalArgumentException.
        return HighlightColor.valueOf(highlightColor);
    }
}
