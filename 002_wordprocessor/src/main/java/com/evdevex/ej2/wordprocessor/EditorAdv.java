package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.StyleType;

import java.util.ArrayList;
import java.util.List;

// Applies the editing operations of collaborative editing to the document model.
class EditorAdv {
    private SelectionAdv selection;
    private WordProcessorHelper document;
    // Comment starts inserted by the current action that still wait for their end.
    List<WCommentStart> commentStarts = new ArrayList<WCommentStart>();
    // Editable range starts that wait for their end.
    static List<WEditableRangeStart> editableRanges = new ArrayList<WEditableRangeStart>();

    EditorAdv(SelectionAdv selection, WordProcessorHelper document) {
        this.selection = selection;
        this.document = document;
    }

    // region [TEXT AND PARAGRAPHS]
    /// Splits the span at the paragraph offset and returns the index of the first inline after the offset.
    static int splitInlineAt(WParagraph paragraph, int offset) throws Exception {
        int position = 0;
        List<WInline> inlines = paragraph.getInlines();
        for (int i = 0; i < inlines.size(); i++) {
            if (position >= offset)
                return i;
            int length = inlines.get(i).getLength();
            if (position + length > offset && inlines.get(i) instanceof WSpan) {
                splitSpan((WSpan) inlines.get(i), offset - position);
                return i + 1;
            }
            position += length;
        }
        return inlines.size();
    }

    static WSpan splitSpan(WSpan span, int offset) throws Exception {
        if (offset <= 0 || offset >= span.getText().length())
            return null;
        WSpan newSpan = new WSpan();
        newSpan.getCharacterFormat().copyCharacterFormat(span.getCharacterFormat());
        newSpan.getRevisionIds().addAll(span.getRevisionIds());
        newSpan.setText(span.getText().substring(offset));
        span.setText(span.getText().substring(0, offset));
        WParagraph paragraph = span.getParagraph();
        newSpan.setParagraph(paragraph);
        paragraph.getInlines().add(paragraph.getInlines().indexOf(span) + 1, newSpan);
        return newSpan;
    }

    /// Removes the inlines between the paragraph offsets.
    static void deleteInlines(WParagraph paragraph, int startOffset, int endOffset) throws Exception {
        int startIndex = splitInlineAt(paragraph, startOffset);
        paragraph.getInlines().subList(startIndex, splitInlineAt(paragraph, endOffset)).clear();
    }

    void splitParagraphInternal(WParagraph paragraph, int startOffset, int offset, DocumentOperation operation) throws Exception {
        int index = splitInlineAt(paragraph, startOffset);
        WParagraph newParagraph = new WParagraph(paragraph.getOwner());
        newParagraph.getParagraphFormat().copyParagraphFormat(paragraph.getParagraphFormat());
        newParagraph.getCharacterFormat().copyCharacterFormat(paragraph.getCharacterFormat());
        List<WInline> tail = paragraph.getInlines().subList(index, paragraph.getInlines().size());
        for (WInline inline : tail) {
            inline.setParagraph(newParagraph);
            newParagraph.getInlines().add(inline);
        }
        tail.clear();
        List<WBlock> blocks = paragraph.getOwnerChild();
        blocks.add(blocks.indexOf(paragraph) + 1, newParagraph);
        MarkerInfo markerData = operation.getMarkerData();
        if (markerData != null && markerData.getRevisionId() != null) {
            insertRevision(paragraph.getCharacterFormat(), markerData.getRevisionId(), "Insertion".equals(markerData.getRevisionType()) ? RevisionType.Insertion : RevisionType.Deletion, markerData.getAuthor(), markerData.getDate());
        }
    }

    /// Deletes the paragraph mark: the next paragraph (also across a section break) joins this one.
    void mergeWithNextParagraph(WParagraph paragraph) throws Exception {
        List<WBlock> blocks = paragraph.getOwnerChild();
        int index = blocks.indexOf(paragraph);
        if (index == blocks.size() - 1 && paragraph.getOwner() instanceof WSection) {
            mergeWithNextSection((WSection) paragraph.getOwner());
        }
        if (index + 1 < blocks.size() && blocks.get(index + 1) instanceof WParagraph) {
            WParagraph next = (WParagraph) blocks.remove(index + 1);
            for (WInline inline : next.getInlines()) {
                inline.setParagraph(paragraph);
                paragraph.getInlines().add(inline);
            }
        }
    }

    void mergeWithNextSection(WSection section) throws Exception {
        List<WSection> sections = document.getSections();
        int index = sections.indexOf(section);
        if (index + 1 < sections.size()) {
            for (WBlock block : sections.remove(index + 1).getBlocks()) {
                block.setOwner(section);
                section.getBlocks().add(block);
            }
            updateSectionIndex();
        }
    }

    void updateSectionIndex() throws Exception {
        for (int i = 0; i < document.getSections().size(); i++) {
            document.getSections().get(i).setIndexInOwner(i);
        }
    }

    void deleteSelectedContents(SelectionAdv selection, boolean isBackSpace) throws Exception {
        if (document.getTrackChanges())
            throw new UnsupportedOperationException("Deleting with track changes: issue Editing 3");
        WParagraph startParagraph = selection.getStart().getParagraph();
        WParagraph endParagraph = selection.getEnd().getParagraph();
        boolean isMarkSelected = selection.getEnd().getOffset() > endParagraph.getLength();
        if (startParagraph == endParagraph) {
            deleteInlines(startParagraph, selection.getStart().getOffset(), selection.getEnd().getOffset());
        } else {
            List<WBlock> blocks = startParagraph.getOwnerChild();
            while (!blocks.contains(endParagraph) && startParagraph.getOwner() instanceof WSection
                    && document.getSections().indexOf(startParagraph.getOwner()) < document.getSections().size() - 1) {
                mergeWithNextSection((WSection) startParagraph.getOwner());
            }
            if (!blocks.contains(endParagraph))
                throw new UnsupportedOperationException("Deleting across tables: issue Editing 2");
            deleteInlines(startParagraph, selection.getStart().getOffset(), startParagraph.getLength());
            deleteInlines(endParagraph, 0, selection.getEnd().getOffset());
            int index = blocks.indexOf(startParagraph) + 1;
            while (blocks.get(index) != endParagraph) {
                blocks.remove(index);
            }
            mergeWithNextParagraph(startParagraph);
        }
        if (isMarkSelected) {
            mergeWithNextParagraph(startParagraph);
        }
    }

    void onSingleBackspaceOrDelete(WParagraph paragraph, int offset, int startOffset, int endOffset) throws Exception {
        if (startOffset < paragraph.getLength()) {
            deleteInlines(paragraph, startOffset, startOffset + 1);
            return;
        }
        List<WBlock> blocks = paragraph.getOwnerChild();
        int index = blocks.indexOf(paragraph);
        if (paragraph.getLength() == 0 && index + 1 < blocks.size() && blocks.get(index + 1) instanceof WParagraph) {
            blocks.remove(index);
        } else {
            mergeWithNextParagraph(paragraph);
        }
    }
    // endregion

    // region [SECTIONS AND PROTECTION]
    void moveContentsToSection(WSection newSection, WSection oldSection, WParagraph paragraph) throws Exception {
        List<WBlock> blocks = oldSection.getBlocks();
        List<WBlock> moved = blocks.subList(blocks.indexOf(paragraph) + 1, blocks.size());
        for (WBlock block : moved) {
            block.setOwner(newSection);
            newSection.getBlocks().add(block);
        }
        moved.clear();
        updateSectionIndex();
    }

    void moveTableContentsToSection(WSection newSection, WSection oldSection, WParagraph paragraph, WTable table) throws Exception {
        throw new UnsupportedOperationException("Section break in a table: issue Editing 2");
    }

    void protection(ProtectionInfo protectionData) throws Exception {
        document.setProtectionType(ProtectionType.valueOf(protectionData.getProtectionType()));
        document.setEnforcement(protectionData.getEnforcement());
        document.setHashValue(protectionData.getHashValue());
        document.setSaltValue(protectionData.getSaltValue());
        // The hash is SHA-512 (SHAHelper).
        document.setCryptProviderTypeValue("rsaAES");
        document.setCryptAlgorithmClassValue("hash");
        document.setCryptAlgorithmTypeValue("typeAny");
        document.setCryptAlgorithmSidValue("14");
        document.setCryptSpinCountValue(String.valueOf(protectionData.getSpinCount()));
    }
    // endregion

    // region [FORMATS]
    void onApplyCharacterFormat(String format, String type) throws Exception {
        TextPosition end = selection.getEnd();
        int startOffset = selection.getStart().getOffset();
        for (WParagraph paragraph = selection.getStart().getParagraph(); paragraph != null;
             paragraph = paragraph == end.getParagraph() ? null : selection.getNextParagraphBlock(paragraph)) {
            int endOffset = paragraph == end.getParagraph() ? end.getOffset() : paragraph.getLength() + 1;
            int startIndex = splitInlineAt(paragraph, startOffset);
            int endIndex = splitInlineAt(paragraph, endOffset);
            for (int i = startIndex; i < endIndex; i++) {
                SfdtExport.serializeCharacterFormat(format, paragraph.getInlines().get(i).getCharacterFormat(), 0);
            }
            if (endOffset > paragraph.getLength()) {
                SfdtExport.serializeCharacterFormat(format, paragraph.getCharacterFormat(), 0);
            }
            startOffset = 0;
        }
    }

    void onApplyParagraphFormat(String format, boolean isList, Object paragraphFormat) throws Exception {
        TextPosition end = selection.getEnd();
        for (WParagraph paragraph = selection.getStart().getParagraph(); paragraph != null;
             paragraph = paragraph == end.getParagraph() ? null : selection.getNextParagraphBlock(paragraph)) {
            SfdtExport.serializeParagraphFormat(format, paragraph.getParagraphFormat(), 0);
        }
    }

    void onApplySectionFormat(String format) throws Exception {
        List<WSection> sections = document.getSections();
        int endIndex = sections.indexOf(selection.getEnd().getParagraph().getSection());
        for (int i = sections.indexOf(selection.getStart().getParagraph().getSection()); i <= endIndex; i++) {
            SfdtExport.serializeSectionFormat(format, sections.get(i).getSectionFormat());
        }
    }
    // endregion

    // region [REVISIONS]
    static List<String> getRevisionIds(Object element) throws Exception {
        if (element instanceof WInline)
            return ((WInline) element).getRevisionIds();
        if (element instanceof WParagraph)
            return ((WParagraph) element).getCharacterFormat().getRevisionIds();
        if (element instanceof WRow)
            return ((WRow) element).getRowFormat().getRevisionIds();
        return new ArrayList<String>();
    }

    WRevision getRevision(String revisionId) throws Exception {
        for (WRevision revision : document.getRevisions()) {
            if (revision.getRevisionID().equals(revisionId))
                return revision;
        }
        return null;
    }

    boolean isRevisionMatched(Object element, String author, RevisionType type) throws Exception {
        for (String id : getRevisionIds(element)) {
            WRevision revision = getRevision(id);
            if (revision != null && revision.getAuthor().equals(author) && revision.getRevisionType().getEnumValue() == type.getEnumValue())
                return true;
        }
        return false;
    }

    void insertRevision(Object element, String revisionId, RevisionType type, String author, String date) throws Exception {
        throw new UnsupportedOperationException("Revisions: issue Editing 3");
    }

    List<WRevision> getMatchedRevisionsToCombine(List<String> revisionIds, RevisionType type, String author) throws Exception {
        throw new UnsupportedOperationException("Revisions: issue Editing 3");
    }

    List<Object> getMatchedInlinesForRevision(Object element, WRevision revision) throws Exception {
        throw new UnsupportedOperationException("Revisions: issue Editing 3");
    }

    void combineElementRevision(List<String> currentIds, List<String> nextIds, List<Object> matchedElements) throws Exception {
        throw new UnsupportedOperationException("Revisions: issue Editing 3");
    }

    void updateRevisionForSpittedTextElement(WSpan first, WInline second, ArrayList<MarkerInfo> splittedRevisions) throws Exception {
        throw new UnsupportedOperationException("Revisions: issue Editing 3");
    }

    static void clearRevisionsInRow(WRow row, String revisionId) throws Exception {
        throw new UnsupportedOperationException("Revisions: issue Editing 3");
    }

    void applyRevisionForTable(WTable table, MarkerInfo markerData) throws Exception {
        throw new UnsupportedOperationException("Revisions: issue Editing 3");
    }

    void applyRevisionForRow(WRow row, MarkerInfo markerData) throws Exception {
        throw new UnsupportedOperationException("Revisions: issue Editing 3");
    }
    // endregion

    // region [EDITING 2: TABLES, LISTS, IMAGES]
    void buildTable(List<DocumentOperation> operations) throws Exception {
        throw new UnsupportedOperationException("Tables: issue Editing 2");
    }

    void buildRow(List<DocumentOperation> operations) throws Exception {
        throw new UnsupportedOperationException("Tables: issue Editing 2");
    }

    void buildCell(List<DocumentOperation> operations) throws Exception {
        throw new UnsupportedOperationException("Tables: issue Editing 2");
    }

    void deleteTable() throws Exception {
        throw new UnsupportedOperationException("Tables: issue Editing 2");
    }

    void deleteRow() throws Exception {
        throw new UnsupportedOperationException("Tables: issue Editing 2");
    }

    void deleteColumn(List<DocumentOperation> operations) throws Exception {
        throw new UnsupportedOperationException("Tables: issue Editing 2");
    }

    void applyRowFormat(DocumentOperation operation) throws Exception {
        throw new UnsupportedOperationException("Tables: issue Editing 2");
    }

    void applyCellFormat(DocumentOperation operation) throws Exception {
        throw new UnsupportedOperationException("Tables: issue Editing 2");
    }

    void onApplyTableFormat(String format, String text, int offset) throws Exception {
        throw new UnsupportedOperationException("Tables: issue Editing 2");
    }

    void onApplyRowFormat(String format) throws Exception {
        throw new UnsupportedOperationException("Tables: issue Editing 2");
    }

    void onApplyCellFormat(String format) throws Exception {
        throw new UnsupportedOperationException("Tables: issue Editing 2");
    }

    static WList getListByID(List<WList> lists, int listId) throws Exception {
        throw new UnsupportedOperationException("Lists: issue Editing 2");
    }

    void onApplyListFormat(WParagraphFormat format) throws Exception {
        throw new UnsupportedOperationException("Lists: issue Editing 2");
    }

    void changeRestartNumbering(WParagraph paragraph, int oldListId, int newListId) throws Exception {
        throw new UnsupportedOperationException("Lists: issue Editing 2");
    }

    void applyContinueNumbering(WParagraph paragraph, WParagraphFormat format) throws Exception {
        throw new UnsupportedOperationException("Lists: issue Editing 2");
    }

    void insertImageInternal(WParagraph paragraph, int offset, WInline span, DocumentOperation operation) throws Exception {
        throw new UnsupportedOperationException("Images: issue Editing 2");
    }

    static void resizeInternal(WInline span, ImageInfo imageData) throws Exception {
        throw new UnsupportedOperationException("Images: issue Editing 2");
    }
    // endregion

    // region [EDITING 3: BOOKMARKS, EDIT RANGES, FIELDS, COMMENTS, NOTES, PASTE, STYLES]
    void insertBookmark(String name, int type, DocumentOperation operation) throws Exception {
        throw new UnsupportedOperationException("Bookmarks: issue Editing 3");
    }

    static void deleteBookmark(String name, WParagraph paragraph, WInline span) throws Exception {
        throw new UnsupportedOperationException("Bookmarks: issue Editing 3");
    }

    void insertEditRangeElement(DocumentOperation operation, int type) throws Exception {
        throw new UnsupportedOperationException("Edit ranges: issue Editing 3");
    }

    static void deleteEditRangeElement(Integer editRangeId, WParagraph paragraph, WInline span) throws Exception {
        throw new UnsupportedOperationException("Edit ranges: issue Editing 3");
    }

    void insertFieldElement(int type, String operationType, String format, MarkerInfo markerData) throws Exception {
        throw new UnsupportedOperationException("Fields: issue Editing 3");
    }

    static void toggleCheckBoxFormField(WInline span, Boolean checked) throws Exception {
        throw new UnsupportedOperationException("Fields: issue Editing 3");
    }

    static void updateDropDownFormField(WInline span, Integer index) throws Exception {
        throw new UnsupportedOperationException("Fields: issue Editing 3");
    }

    static WComment getCommentById(List<WComment> comments, String commentId) throws Exception {
        throw new UnsupportedOperationException("Comments: issue Editing 3");
    }

    void resolveOrReopenComment(String commentId, Boolean done) throws Exception {
        throw new UnsupportedOperationException("Comments: issue Editing 3");
    }

    void addCommentElement(MarkerInfo markerData) throws Exception {
        throw new UnsupportedOperationException("Comments: issue Editing 3");
    }

    void insertCommentInternal(WParagraph paragraph, int offset, WInline span, DocumentOperation operation, String action) throws Exception {
        throw new UnsupportedOperationException("Comments: issue Editing 3");
    }

    void insertFootnoteEndNote(WParagraph paragraph, WInline span, int offset, String markerType, MarkerInfo markerData) throws Exception {
        throw new UnsupportedOperationException("Footnotes and endnotes: issue Editing 3");
    }

    WordProcessorHelper getBlocks(String sfdt) throws Exception {
        throw new UnsupportedOperationException("Paste: issue Editing 3");
    }

    void pasteCopiedData(List<WSection> sections, Object pasteOptions) throws Exception {
        throw new UnsupportedOperationException("Paste: issue Editing 3");
    }

    WStyle findByName(String name, StyleType type) throws Exception {
        throw new UnsupportedOperationException("Styles: issue Editing 3");
    }
    // endregion
}
