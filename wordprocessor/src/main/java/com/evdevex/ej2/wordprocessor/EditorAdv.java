/*
 * Applies collaborative editing operations to an in-memory document model, reading positions from
 * a shared selection and changing the sections, blocks, inlines, revisions, lists, styles, images
 * and comments of one document. Text edits rest on splitInlineAt: it splits a span so that a
 * paragraph offset falls on an inline boundary, and callers then clear, move or insert through
 * live sublist views of the inline lists. When the document tracks changes and marker data carries
 * a revision id, deletions tag content with that revision through insertRevision instead of
 * removing it. Tables, rows and cells are built from ordered operations whose text is a single
 * control character. Pasting first imports the styles, lists, images and comments that the pasted
 * blocks refer to, and only then merges those blocks into the document.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.CheckBoxSizeType;
import com.evdevex.docio.DocIOTextFormat;
import com.evdevex.docio.FormFieldType;
import com.evdevex.docio.StyleType;
import com.evdevex.docio.TextFormFieldType;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Applies the editing operations of collaborative editing to the document model.
class EditorAdv {
    /**
     * Most methods take their range from this selection's start and end, and
     * onSingleBackspaceOrDelete moves its end, so the selection must be positioned before a
     * selection-based method is called.
     */
    private SelectionAdv selection;
    /**
     * The model that every edit changes: its sections, revisions, images, lists, abstract lists,
     * styles and comments are all read and changed here.
     */
    private WordProcessorHelper document;
    // Marks of the current action; the handler clears them after it.
    List<WCommentStart> commentStarts = new ArrayList<WCommentStart>();
    /**
     * Static, so one list is shared by every instance of this class rather than held per editor.
     */
    static List<WEditableRangeStart> editableRanges = new ArrayList<WEditableRangeStart>();

    /**
     * Keeps references to the caller's selection and document, so edits made here are seen through
     * those same objects.
     */
    EditorAdv(SelectionAdv selection, WordProcessorHelper document) {
        this.selection = selection;
        this.document = document;
    }

    // region [TEXT AND PARAGRAPHS]
    /// Splits the span at the paragraph offset and returns the index of the first inline after the offset.
    static int splitInlineAt(WParagraph paragraph, int offset) throws Exception {
        // Holds the paragraph offset at which inline i starts. Example: inlines "ab" and "cde"
        // with offset 3 give position 2 at i = 1, and 2 + 3 > 3 splits "cde" into "c" and "de",
        // returning 2; with offset 2 the loop returns 1 and nothing is split.
        int position = 0;
        List<WInline> inlines = paragraph.getInlines();
        for (int i = 0; i < inlines.size(); i++) {
            if (position >= offset)
                return i;
            int length = inlines.get(i).getLength();
            // Only spans are split. Any other inline that straddles the offset is passed over, so
            // the index after it is returned on the next pass.
            if (position + length > offset && inlines.get(i) instanceof WSpan) {
                // The split point offset - position is strictly between 0 and the span length
                // here, because position < offset < position + length.
                splitSpan((WSpan) inlines.get(i), offset - position);
                return i + 1;
            }
            position += length;
        }
        // An offset at or past the end of the paragraph gives the list size, so an insert at that
        // index appends.
        return inlines.size();
    }

    /**
     * Splits in place: the original span keeps the text before the offset, and a new span holding
     * the rest goes right after it. An offset of 0 or at least the text length returns null and
     * changes nothing, since one part would be empty. Example: "hello" at 2 leaves "he" and adds
     * "llo".
     */
    static WSpan splitSpan(WSpan span, int offset) throws Exception {
        if (offset <= 0 || offset >= span.getText().length())
            return null;
        WSpan newSpan = new WSpan();
        newSpan.getCharacterFormat().copyCharacterFormat(span.getCharacterFormat());
        // The revision ids are copied, so both halves stay in the same tracked changes.
        newSpan.getRevisionIds().addAll(span.getRevisionIds());
        newSpan.setText(span.getText().substring(offset));
        span.setText(span.getText().substring(0, offset));
        WParagraph paragraph = span.getParagraph();
        newSpan.setParagraph(paragraph);
        // The new span's position comes from indexOf, so the span must already be in its
        // paragraph's inline list.
        paragraph.getInlines().add(paragraph.getInlines().indexOf(span) + 1, newSpan);
        return newSpan;
    }

    /// Removes the inlines between the paragraph offsets.
    static void deleteInlines(WParagraph paragraph, int startOffset, int endOffset) throws Exception {
        // The start split runs first and the end index is taken only afterwards, because splitting
        // at the start can add an inline and shift later indices. Example: "abcdef" from 2 to 4
        // becomes "ab","cdef" (start index 1), then "ab","cd","ef" (end index 2), and clearing
        // [1,2) leaves "ab","ef".
        int startIndex = splitInlineAt(paragraph, startOffset);
        paragraph.getInlines().subList(startIndex, splitInlineAt(paragraph, endOffset)).clear();
    }

    /**
     * The paragraph is split at startOffset: it keeps the inlines before that offset, and a new
     * paragraph right after it, with copied paragraph and character formats, takes the rest.
     */
    void splitParagraphInternal(WParagraph paragraph, int startOffset, int offset, DocumentOperation operation) throws Exception {
        int index = splitInlineAt(paragraph, startOffset);
        WParagraph newParagraph = new WParagraph(paragraph.getOwner());
        newParagraph.getParagraphFormat().copyParagraphFormat(paragraph.getParagraphFormat());
        newParagraph.getCharacterFormat().copyCharacterFormat(paragraph.getCharacterFormat());
        // A view of the paragraph's own list. Its inlines are copied into the new paragraph before
        // clear() removes them here, and reversing these two steps would move nothing.
        List<WInline> tail = paragraph.getInlines().subList(index, paragraph.getInlines().size());
        moveInlines(tail, newParagraph, 0);
        tail.clear();
        List<WBlock> blocks = paragraph.getOwnerChild();
        blocks.add(blocks.indexOf(paragraph) + 1, newParagraph);
        MarkerInfo markerData = operation.getMarkerData();
        // The original paragraph's mark, stored in its character format, takes the operation's
        // revision. Any revision type other than "Insertion" counts as a deletion.
        if (markerData != null && markerData.getRevisionId() != null) {
            insertRevision(paragraph.getCharacterFormat(), markerData.getRevisionId(), "Insertion".equals(markerData.getRevisionType()) ? RevisionType.Insertion : RevisionType.Deletion, markerData.getAuthor(), markerData.getDate());
        }
    }

    /// Deletes the paragraph mark: the next paragraph (also across a section break) joins this one.
    void mergeWithNextParagraph(WParagraph paragraph) throws Exception {
        List<WBlock> blocks = paragraph.getOwnerChild();
        int index = blocks.indexOf(paragraph);
        // For the last block of a section, the next section's blocks are first appended to this
        // section, so the block after this paragraph becomes that section's first block.
        if (index == blocks.size() - 1 && paragraph.getOwner() instanceof WSection) {
            mergeWithNextSection((WSection) paragraph.getOwner());
        }
        // Only a following paragraph merges: it is removed and its inlines are appended, while its
        // own formats are dropped. If a table follows, nothing changes.
        if (index + 1 < blocks.size() && blocks.get(index + 1) instanceof WParagraph)
            moveInlines(((WParagraph) blocks.remove(index + 1)).getInlines(), paragraph, paragraph.getInlines().size());
    }

    /**
     * The following section's blocks are appended to this section, and that section is removed
     * from the document. Nothing happens for the last section.
     */
    void mergeWithNextSection(WSection section) throws Exception {
        List<WSection> sections = document.getSections();
        int index = sections.indexOf(section);
        if (index + 1 < sections.size()) {
            moveBlocks(sections.remove(index + 1).getBlocks(), section);
            // Removing a section shifts the later ones, so their stored indexes are renumbered to
            // match their list positions.
            updateSectionIndex();
        }
    }

    /**
     * Gives each section its position in the document's list, starting from 0.
     */
    void updateSectionIndex() throws Exception {
        for (int i = 0; i < document.getSections().size(); i++) {
            document.getSections().get(i).setIndexInOwner(i);
        }
    }

    /// The paragraphs from the selection start to its end.
    List<WParagraph> getSelectedParagraphs() throws Exception {
        // Walks paragraph by paragraph from the start with getNextParagraphBlock and stops after
        // the end paragraph. If start and end are the same paragraph, the list holds just that
        // one.
        List<WParagraph> paragraphs = new ArrayList<WParagraph>();
        WParagraph end = selection.getEnd().getParagraph();
        for (WParagraph paragraph = selection.getStart().getParagraph(); paragraph != null; paragraph = paragraph == end ? null : selection.getNextParagraphBlock(paragraph))
            paragraphs.add(paragraph);
        return paragraphs;
    }

    /**
     * The inline list passed in is a live sublist of the paragraph's inlines, so clearing it or
     * removing from it changes the paragraph itself.
     */
    interface SelectedRange {
        void apply(WParagraph paragraph, List<WInline> inlines, boolean isMarkSelected) throws Exception;
    }

    /// Gives each selected paragraph with its selected inlines (its spans split at the selection) and whether its mark is selected.
    void forEachSelectedRange(SelectedRange action) throws Exception {
        TextPosition end = selection.getEnd();
        // The start offset applies only to the first paragraph; it is reset to 0 for every later
        // one.
        int startOffset = selection.getStart().getOffset();
        for (WParagraph paragraph : getSelectedParagraphs()) {
            // Every paragraph before the end one gets length + 1, which reaches past its mark, so
            // its mark counts as selected. Example: an end paragraph of length 5 has its mark
            // selected at end offset 6 but not at 5.
            int endOffset = paragraph == end.getParagraph() ? end.getOffset() : paragraph.getLength() + 1;
            // The start split comes before the end index is taken, for the same shifting reason as
            // in deleteInlines. An end offset past the text resolves to the list size.
            int startIndex = splitInlineAt(paragraph, startOffset);
            action.apply(paragraph, paragraph.getInlines().subList(startIndex, splitInlineAt(paragraph, endOffset)), endOffset > paragraph.getLength());
            startOffset = 0;
        }
    }

    /// Under track changes the range takes the deletion revision (the author's own insertions go); otherwise it is deleted.
    void deleteSelectedContents(SelectionAdv selection, boolean isBackSpace, MarkerInfo markerData) throws Exception {
        // Without track changes or without a revision id, the range is deleted outright.
        if (!document.getTrackChanges() || markerData == null || markerData.getRevisionId() == null) {
            deleteSelectedContents(selection, isBackSpace);
            return;
        }
        forEachSelectedRange((paragraph, inlines, isMarkSelected) -> {
            for (int i = 0; i < inlines.size(); i++) {
                // An inline that the same author inserted under tracking is removed, not marked,
                // since deleting one's own insertion leaves no change to track. The i-- makes the
                // loop look again at the inline that moves into this index.
                if (isRevisionMatched(inlines.get(i), markerData.getAuthor(), RevisionType.Insertion))
                    inlines.remove(i--);
                else if (WInline.isValidForTracking(inlines.get(i)))
                    insertRevision(inlines.get(i), markerData.getRevisionId(), RevisionType.Deletion, markerData.getAuthor(), markerData.getDate());
            }
            // A selected paragraph mark is marked as deleted through the paragraph's character
            // format.
            if (isMarkSelected)
                insertRevision(paragraph, markerData.getRevisionId(), RevisionType.Deletion, markerData.getAuthor(), markerData.getDate());
        });
    }

    /// Across table cells the text is cleared and the table structure stays; otherwise the paragraphs join.
    void deleteSelectedContents(SelectionAdv selection, boolean isBackSpace) throws Exception {
        // The whole range is first cleared paragraph by paragraph; then the blocks in between are
        // dropped and the end paragraph joins the start paragraph.
        WParagraph startParagraph = selection.getStart().getParagraph();
        WParagraph endParagraph = selection.getEnd().getParagraph();
        // Taken before anything is cleared, since clearing changes the end paragraph's length.
        boolean isMarkSelected = selection.getEnd().getOffset() > endParagraph.getLength();
        // The start paragraph's block list. It stays the same list while later sections' blocks
        // are merged into it, so the containment and index checks below see those blocks.
        List<WBlock> blocks = startParagraph.getOwnerChild();
        // Sections are merged one at a time until the end paragraph lies in the start paragraph's
        // section. This runs only when the start paragraph sits directly in a section.
        while (startParagraph.getSection() != endParagraph.getSection() && startParagraph.getOwner() instanceof WSection)
            mergeWithNextSection((WSection) startParagraph.getOwner());
        // Clears the selected inlines of every paragraph in the range, including the start and end
        // text.
        forEachSelectedRange((paragraph, inlines, isMark) -> inlines.clear());
        // If the end paragraph is in another container, such as another table cell, the text stays
        // cleared and no blocks are removed or merged.
        if (!blocks.contains(endParagraph))
            return;
        if (startParagraph != endParagraph) {
            // Removes every block between start and end, tables included, until the end paragraph
            // follows the start paragraph, and then merges the two.
            int index = blocks.indexOf(startParagraph) + 1;
            while (blocks.get(index) != endParagraph)
                blocks.remove(index);
            mergeWithNextParagraph(startParagraph);
        }
        // When the end mark was selected, the paragraph after it joins too. After the previous
        // merge that paragraph follows the start paragraph.
        if (isMarkSelected)
            mergeWithNextParagraph(startParagraph);
    }

    /// Under track changes the character (or the mark) after the offset takes the deletion revision instead.
    void onSingleBackspaceOrDelete(WParagraph paragraph, int offset, int startOffset, int endOffset, MarkerInfo markerData) throws Exception {
        // The tracked range runs from the current selection start to one character past
        // startOffset in this paragraph. It covers the mark when startOffset is at the paragraph's
        // end.
        if (document.getTrackChanges() && markerData != null && markerData.getRevisionId() != null) {
            selection.setEnd(new TextPosition(startOffset + 1, paragraph));
            deleteSelectedContents(selection, false, markerData);
            return;
        }
        // Inside the text, one character position is removed.
        if (startOffset < paragraph.getLength()) {
            deleteInlines(paragraph, startOffset, startOffset + 1);
            return;
        }
        List<WBlock> blocks = paragraph.getOwnerChild();
        int index = blocks.indexOf(paragraph);
        // An empty paragraph followed by a paragraph is removed rather than merged, so the next
        // paragraph keeps its own formats.
        if (paragraph.getLength() == 0 && index + 1 < blocks.size() && blocks.get(index + 1) instanceof WParagraph) {
            blocks.remove(index);
        } else {
            // Otherwise the mark is deleted: the next paragraph joins, crossing a section end if
            // needed, and nothing happens before a table.
            mergeWithNextParagraph(paragraph);
        }
    }
    // endregion

    // region [SECTIONS AND PROTECTION]
    void moveContentsToSection(WSection newSection, WSection oldSection, WBlock paragraph) throws Exception {
        // Moves every block after the given one, not the block itself, to the end of the new
        // section. The new section should already be in the document's list so that the
        // renumbering includes it.
        List<WBlock> blocks = oldSection.getBlocks();
        moveBlocks(blocks.subList(blocks.indexOf(paragraph) + 1, blocks.size()), newSection);
        updateSectionIndex();
    }

    /// Moves the blocks to the end of the section.
    static void moveBlocks(List<WBlock> blocks, WSection section) throws Exception {
        // Each block takes the section as its owner and is appended in order. Clearing the source
        // afterwards removes the blocks from their old owner when a sublist view is passed in.
        for (WBlock block : blocks) {
            block.setOwner(section);
            section.getBlocks().add(block);
        }
        blocks.clear();
    }

    /// Splits the table above the row of the paragraph; that row, the rows below and the blocks after the table move.
    void moveTableContentsToSection(WSection newSection, WSection oldSection, WParagraph paragraph, WTable table) throws Exception {
        List<WBlock> blocks = oldSection.getBlocks();
        // Index of the row that holds the paragraph's outermost cell. At 0 the whole table moves;
        // above 0 the table is first split at that row.
        int rowIndex = SelectionAdv.getContainerCell(paragraph.getAssociatedCell()).getOwner().getIndexInOwner();
        if (rowIndex > 0) {
            // Rows from rowIndex on move to a new table with a copied table format, placed right
            // after the old one. Example: with 5 rows and the paragraph in row 2, rows 0 and 1
            // stay and rows 2 to 4 move.
            WTable newTable = new WTable(oldSection);
            newTable.getTableFormat().copyTableFormat(table.getTableFormat());
            List<WRow> rows = table.getRows().subList(rowIndex, table.getRows().size());
            for (WRow row : rows) {
                row.setOwner(newTable);
                newTable.getRows().add(row);
            }
            rows.clear();
            updateTable(table);
            blocks.add(blocks.indexOf(table) + 1, newTable);
            table = newTable;
        }
        // From the table to be moved to the end of the old section, every block goes to the new
        // section.
        moveBlocks(blocks.subList(blocks.indexOf(table), blocks.size()), newSection);
        // A section never stays empty: it gets an empty paragraph.
        if (blocks.isEmpty())
            blocks.add(new WParagraph(oldSection));
        updateSectionIndex();
        updateTable(table);
    }

    void protection(ProtectionInfo protectionData) throws Exception {
        // Copies the protection type, enforcement, hash, salt and spin count from the protection
        // data.
        document.setProtectionType(ProtectionType.valueOf(protectionData.getProtectionType()));
        document.setEnforcement(protectionData.getEnforcement());
        document.setHashValue(protectionData.getHashValue());
        document.setSaltValue(protectionData.getSaltValue());
        // The hash is SHA-512 (SHAHelper).
        document.setCryptProviderTypeValue("rsaAES");
        // These descriptors are constants written unchanged with every protection; only the hash,
        // salt and spin count vary between calls.
        document.setCryptAlgorithmClassValue("hash");
        document.setCryptAlgorithmTypeValue("typeAny");
        document.setCryptAlgorithmSidValue("14");
        document.setCryptSpinCountValue(String.valueOf(protectionData.getSpinCount()));
    }
    // endregion

    // region [FORMATS]
    void onApplyCharacterFormat(String format, String type) throws Exception {
        // The format JSON is read into each selected inline's character format, and also into the
        // paragraph's character format when the mark is selected.
        forEachSelectedRange((paragraph, inlines, isMarkSelected) -> {
            for (WInline inline : inlines)
                SfdtExport.serializeCharacterFormat(format, inline.getCharacterFormat(), 0);
            if (isMarkSelected)
                SfdtExport.serializeCharacterFormat(format, paragraph.getCharacterFormat(), 0);
        });
    }

    void onApplyParagraphFormat(String format, boolean isList, Object paragraphFormat) throws Exception {
        // Each selected paragraph takes the format as a whole, whatever the offsets within it.
        for (WParagraph paragraph : getSelectedParagraphs())
            SfdtExport.serializeParagraphFormat(format, paragraph.getParagraphFormat(), 0);
    }

    void onApplySectionFormat(String format) throws Exception {
        List<WSection> sections = document.getSections();
        // Covers every section from the start's section through the end's; if the end's section
        // comes first, nothing is formatted.
        int endIndex = sections.indexOf(selection.getEnd().getParagraph().getSection());
        for (int i = sections.indexOf(selection.getStart().getParagraph().getSection()); i <= endIndex; i++) {
            SfdtExport.serializeSectionFormat(format, sections.get(i).getSectionFormat());
        }
    }
    // endregion

    // region [REVISIONS]
    static List<String> getRevisionIds(Object element) throws Exception {
        // Returns the model's own list for each supported kind, so callers can add or remove ids
        // in place. Any other object gets a new empty list, and adding to it changes nothing in
        // the model.
        if (element instanceof WInline)
            return ((WInline) element).getRevisionIds();
        if (element instanceof WParagraph)
            return ((WParagraph) element).getCharacterFormat().getRevisionIds();
        if (element instanceof WRow)
            return ((WRow) element).getRowFormat().getRevisionIds();
        if (element instanceof WCharacterFormat)
            return ((WCharacterFormat) element).getRevisionIds();
        if (element instanceof WRowFormat)
            return ((WRowFormat) element).getRevisionIds();
        return new ArrayList<String>();
    }

    /**
     * Linear search of the document's revisions by id; null when none matches.
     */
    WRevision getRevision(String revisionId) throws Exception {
        for (WRevision revision : document.getRevisions()) {
            if (revision.getRevisionID().equals(revisionId))
                return revision;
        }
        return null;
    }

    static RevisionType toRevisionType(String type) {
        // Any text other than "Insertion", null included, maps to Deletion.
        return "Insertion".equals(type) ? RevisionType.Insertion : RevisionType.Deletion;
    }

    static boolean isSameRevision(WRevision revision, String author, RevisionType type) throws Exception {
        // A null revision never matches. Authors compare null-safely, and types compare by their
        // enum value.
        return revision != null && Objects.equals(revision.getAuthor(), author) && revision.getRevisionType().getEnumValue() == type.getEnumValue();
    }

    /**
     * True when any of the element's ids resolves to a revision of that author and type. Ids with
     * no revision in the document are skipped.
     */
    boolean isRevisionMatched(Object element, String author, RevisionType type) throws Exception {
        for (String id : getRevisionIds(element)) {
            if (isSameRevision(getRevision(id), author, type))
                return true;
        }
        return false;
    }

    /// Adds the revision id to the element (inline, paragraph, character or row format), creating the revision when it is new.
    void insertRevision(Object element, String revisionId, RevisionType type, String author, String date) throws Exception {
        // With no element or no revision id this does nothing, so untracked callers can pass null
        // ids.
        if (element == null || revisionId == null)
            return;
        // The revision is created only the first time its id appears. Later calls with the same id
        // just tag more elements, so type, author, date and owner come from the first call.
        if (getRevision(revisionId) == null) {
            WRevision revision = new WRevision();
            revision.setRevisionID(revisionId);
            revision.setRevisionType(type);
            revision.setAuthor(author);
            if (date != null)
                revision.setDate(DocxExporting.parseDate(date));
            revision.setRevisionOwner(element);
            document.getRevisions().add(revision);
        }
        List<String> ids = getRevisionIds(element);
        // An element never holds the same id twice.
        if (!ids.contains(revisionId))
            ids.add(revisionId);
    }

    List<WRevision> getMatchedRevisionsToCombine(List<String> revisionIds, RevisionType type, String author) throws Exception {
        // Keeps, in their given order, the revisions among the ids that have the given author and
        // type. Ids with no revision are skipped.
        List<WRevision> revisions = new ArrayList<WRevision>();
        for (String id : revisionIds) {
            if (isSameRevision(getRevision(id), author, type))
                revisions.add(getRevision(id));
        }
        return revisions;
    }

    /// The run of elements from the element on that carry a revision of the revision's author and type.
    List<Object> getMatchedInlinesForRevision(Object element, WRevision revision) throws Exception {
        List<Object> elements = new ArrayList<Object>();
        // Stops at the first element that does not match or when there is no next element. Any
        // element that is neither an inline nor a paragraph fails the cast when the next one is
        // fetched.
        while (element != null && revision != null && isRevisionMatched(element, revision.getAuthor(), revision.getRevisionType())) {
            elements.add(element);
            element = element instanceof WInline ? ((WInline) element).getNextValidElementForTracking() : ((WParagraph) element).getNextValidElementForTracking();
        }
        return elements;
    }

    /// The matched elements' revisions of a current revision's author and type become that one; the dropped revisions go.
    void combineElementRevision(List<String> currentIds, List<String> nextIds, List<Object> matchedElements) throws Exception {
        // Iterates over a copy, since the element lists changed below may include this very list.
        for (String nextId : new ArrayList<String>(nextIds)) {
            WRevision next = getRevision(nextId);
            for (String currentId : currentIds) {
                WRevision current = getRevision(currentId);
                // Skips a current id with no revision, the same revision, or one whose author or
                // type differs.
                if (current == null || current == next || !isSameRevision(next, current.getAuthor(), current.getRevisionType()))
                    continue;
                for (Object element : matchedElements) {
                    List<String> ids = getRevisionIds(element);
                    // Each matched element trades the next id for the current one without
                    // duplicating it. Example: R1 and R2 both by A as Insertion leave elements
                    // tagged R1, and R2 is removed from the document.
                    if (ids.remove(nextId) && !ids.contains(currentId))
                        ids.add(currentId);
                }
                document.getRevisions().remove(next);
                // Each next revision merges into the first current revision that matches.
                break;
            }
        }
    }

    /// The second part of a split revision takes the new revision of the author that the splitted revisions give.
    void updateRevisionForSplittedTextElement(WSpan first, WInline second, ArrayList<MarkerInfo> splittedRevisions) throws Exception {
        for (MarkerInfo splitted : splittedRevisions) {
            // Iterates over a copy because ids are removed from the second element inside the
            // loop.
            for (String id : new ArrayList<String>(second.getRevisionIds())) {
                WRevision revision = getRevision(id);
                // Only ids shared with the first part and belonging to the marker's author are
                // replaced. The first part keeps its ids.
                if (revision != null && first.getRevisionIds().contains(id) && Objects.equals(revision.getAuthor(), splitted.getAuthor())) {
                    second.getRevisionIds().remove(id);
                    // The new revision takes the marker's type when one is given, otherwise the
                    // replaced revision's type.
                    insertRevision(second, splitted.getRevisionId(), splitted.getRevisionType() == null ? revision.getRevisionType() : toRevisionType(splitted.getRevisionType()), splitted.getAuthor(), splitted.getDate());
                }
            }
        }
    }

    /// Adds the rows, inlines and paragraphs (after their inlines) of the blocks in document order.
    static void collectElements(List<WBlock> blocks, List<Object> elements) throws Exception {
        // Order: a footnote's contents come before the inlines of its paragraph, and a paragraph
        // comes after its inlines. Example: P1 holding span s and a footnote with P2 holding s2
        // gives s2, P2, s, the footnote, P1. Blocks other than paragraphs and tables add nothing.
        for (WBlock block : blocks) {
            if (block instanceof WParagraph) {
                for (WInline inline : ((WParagraph) block).getInlines())
                    if (inline instanceof WFootnote)
                        collectElements(((WFootnote) inline).getBlocks(), elements);
                elements.addAll(((WParagraph) block).getInlines());
                elements.add(block);
            } else if (block instanceof WTable) {
                for (WRow row : ((WTable) block).getRows())
                    collectRowElements(row, elements);
            }
        }
    }

    static void collectRowElements(WRow row, List<Object> elements) throws Exception {
        // The row comes first, then its cells' contents from left to right, with nested tables
        // recursing.
        elements.add(row);
        for (WCell cell : row.getCells())
            collectElements(cell.getBlocks(), elements);
    }

    /**
     * Removes the id from the row and from every element inside it. Since insertRevision never
     * stores an id twice, one removal per list is enough.
     */
    static void clearRevisionsInRow(WRow row, String revisionId) throws Exception {
        List<Object> elements = new ArrayList<Object>();
        collectRowElements(row, elements);
        for (Object element : elements)
            getRevisionIds(element).remove(revisionId);
    }

    void applyRevisionForTable(WTable table, MarkerInfo markerData) throws Exception {
        // Each row of the table takes the revision.
        for (WRow row : table.getRows())
            applyRevisionForRow(row, markerData);
    }

    /// The row, its paragraph marks and its trackable inlines take the revision.
    void applyRevisionForRow(WRow row, MarkerInfo markerData) throws Exception {
        List<Object> elements = new ArrayList<Object>();
        collectRowElements(row, elements);
        for (Object element : elements) {
            // Rows and paragraphs always take it; inlines take it only when they are valid for
            // tracking.
            if (!(element instanceof WInline) || WInline.isValidForTracking((WInline) element))
                insertRevision(element, markerData.getRevisionId(), toRevisionType(markerData.getRevisionType()), markerData.getAuthor(), markerData.getDate());
        }
    }
    // endregion

    // region [TABLES, LISTS, IMAGES]
    static boolean isMark(DocumentOperation operation, char mark) {
        // True only when the operation's text is exactly that one control character; a null text
        // never matches.
        return String.valueOf(mark).equals(operation.getText());
    }

    /// Inserts the table at the offset of the table operation, then its rows, cells and cell text from the operations after it.
    void buildTable(List<DocumentOperation> operations) throws Exception {
        int index = 0;
        // Finds the first table mark. If the list has none, the index runs past the end and get
        // throws.
        while (!isMark(operations.get(index), ControlCharacters.getTable()))
            index++;
        DocumentOperation operation = operations.get(index);
        // Created without an owner; the owner is set once the insertion point is known.
        WTable table = new WTable(null);
        if (operation.getFormat() != null)
            SfdtExport.serializeTableFormat(operation.getFormat(), table.getTableFormat(), table, 0);
        BlockPosition position = (BlockPosition) selection.getRelativePositionFromAbsolutePosition(operation.getOffset(), true, false, false);
        // If the position already falls on a table, the new table goes in front of it.
        WBlock next = position.getTable();
        if (next == null) {
            WParagraph paragraph = position.getParagraph();
            // Offset within the paragraph, never below 0. Example: an offset of 3 with a current
            // length of 0 gives 3, so the paragraph is split there and the table goes in front of
            // its second half; 0 puts the table in front of the paragraph.
            int offset = Math.max(position.getOffset() - position.getCurrentLength(), 0);
            next = paragraph;
            if (offset > 0) {
                splitParagraphInternal(paragraph, offset, 0, operation);
                next = paragraph.getNextWidget();
            }
        }
        table.setOwner(next.getOwner());
        // Inserted at next's index, which puts it just before next in the same container.
        next.getOwnerChild().add(next.getIndexInOwner(), table);
        // The operations after the table mark create the rows from index 0.
        addTableContent(table, 0, operations.subList(index + 1, operations.size()));
        updateTable(table);
    }

    /// Inserts the rows at the offset of the first row operation: before the row marked there, after the row holding it, or after the table.
    void buildRow(List<DocumentOperation> operations) throws Exception {
        // A copy, so reversing it leaves the caller's list untouched.
        operations = new ArrayList<DocumentOperation>(operations);
        int index = 0;
        while (!isMark(operations.get(index), ControlCharacters.getRow()) && !isMark(operations.get(index), ControlCharacters.getCell()))
            index++;
        // Cells ahead of their row: the list came reversed (the handler reverses it when the row has no format).
        if (isMark(operations.get(index), ControlCharacters.getCell()))
            Collections.reverse(operations);
        // Looks again for the row mark, now in the possibly reversed list.
        index = 0;
        while (!isMark(operations.get(index), ControlCharacters.getRow()))
            index++;
        BlockPosition position = (BlockPosition) selection.getRelativePositionFromAbsolutePosition(operations.get(index).getOffset(), false, true, false);
        // If the position holds no row, the block before the paragraph is taken as the table; any
        // other block there fails the cast.
        WTable table = position.getRow() != null ? position.getRow().getOwner() : (WTable) position.getParagraph().getPreviousWidget();
        addTableContent(table, position.getRow() != null ? position.getRowOrCellIndex() : table.getRows().size(), operations.subList(index, operations.size()));
        updateTable(table);
    }

    /// Inserts each cell at its own offset (a column is one cell operation a row), with the text that follows it.
    void buildCell(List<DocumentOperation> operations) throws Exception {
        // The cell last inserted receives the following text operations. Text before the first
        // cell mark is ignored.
        WCell cell = null;
        for (DocumentOperation operation : operations) {
            if (!"Insert".equals(operation.getAction()))
                continue;
            if (isMark(operation, ControlCharacters.getCell())) {
                BlockPosition position = (BlockPosition) selection.getRelativePositionFromAbsolutePosition(operation.getOffset(), false, false, true);
                WRow row;
                int index;
                // A position on an existing cell puts the new cell at that cell's index, in front
                // of it. Otherwise the position is the paragraph after a table, and the cell is
                // appended to that table's last row.
                if (position.getCell() != null) {
                    row = position.getCell().getOwner();
                    index = position.getRowOrCellIndex();
                } else {
                    List<WRow> rows = ((WTable) position.getParagraph().getPreviousWidget()).getRows();
                    row = rows.get(rows.size() - 1);
                    index = row.getCells().size();
                }
                cell = addCell(row, index, operation);
                // The grid is rebuilt after each cell, so later offsets resolve against the
                // updated table.
                updateTable(row.getOwner());
            } else if (cell != null) {
                addCellText(cell, operation);
            }
        }
    }

    void addTableContent(WTable table, int rowIndex, List<DocumentOperation> operations) throws Exception {
        WRow row = null;
        WCell cell = null;
        for (DocumentOperation operation : operations) {
            if (!"Insert".equals(operation.getAction()))
                continue;
            // New rows go in at rowIndex, which then advances so rows keep the order of the
            // operations. Resetting the cell drops any text that comes before the row's first
            // cell.
            if (isMark(operation, ControlCharacters.getRow())) {
                row = new WRow(table);
                if (operation.getFormat() != null)
                    SfdtExport.serializeRowFormat(operation.getFormat(), row.getRowFormat(), 0);
                table.getRows().add(rowIndex++, row);
                cell = null;
            } else if (isMark(operation, ControlCharacters.getCell()) && row != null) {
                cell = addCell(row, row.getCells().size(), operation);
            } else if (cell != null) {
                addCellText(cell, operation);
            }
        }
    }

    /**
     * Each cell starts with one empty paragraph, so addCellText always has a last paragraph to
     * write into.
     */
    static WCell addCell(WRow row, int index, DocumentOperation operation) throws Exception {
        WCell cell = new WCell(row);
        if (operation.getFormat() != null)
            SfdtExport.serializeCellFormat(operation.getFormat(), cell.getCellFormat(), 0);
        cell.getBlocks().add(new WParagraph(cell));
        row.getCells().add(index, cell);
        return cell;
    }

    /// Adds the text to the last paragraph of the cell; "\n" starts a new paragraph.
    static void addCellText(WCell cell, DocumentOperation operation) throws Exception {
        // Text that is exactly a newline opens a new paragraph. Any other text becomes one span
        // appended to the cell's last block, which must be a paragraph.
        if ("\n".equals(operation.getText())) {
            cell.getBlocks().add(new WParagraph(cell));
            return;
        }
        WParagraph paragraph = (WParagraph) cell.getBlocks().get(cell.getBlocks().size() - 1);
        WSpan span = new WSpan();
        span.setText(operation.getText());
        if (operation.getFormat() != null)
            SfdtExport.serializeCharacterFormat(operation.getFormat(), span.getCharacterFormat(), 0);
        span.setParagraph(paragraph);
        paragraph.getInlines().add(span);
    }

    static void updateTable(WTable table) throws Exception {
        // Row indexes are renumbered from 0 and the grid is recalculated. The callers here do this
        // after each row or cell change.
        table.updateRowIndex(0);
        table.calculateGrid();
    }

    /// Removes the block; an emptied container keeps an empty paragraph.
    static void removeBlock(WBlock block) throws Exception {
        // Removed from its owner's block list. Example: deleting the only table in a cell leaves
        // that cell with one empty paragraph owned by the cell.
        List<WBlock> blocks = block.getOwnerChild();
        blocks.remove(block);
        if (blocks.isEmpty())
            blocks.add(new WParagraph(block.getOwner()));
    }

    /// The first and last selected cells, both in the table that holds the selection.
    WCell[] getSelectedCells() throws Exception {
        WCell startCell = selection.getStart().getParagraph().getAssociatedCell();
        WParagraph end = selection.getEnd().getParagraph();
        // If the end is not in a table, the start cell serves as both ends.
        WCell endCell = end != null && end.isInsideTable() ? end.getAssociatedCell() : startCell;
        // The start cell is adjusted against the end cell before its table is taken.
        startCell = SelectionAdv.getContainerCellOf(startCell, endCell);
        WTable table = startCell.getOwnerTable();
        // An end cell outside that table falls back to the start cell.
        if (!table.contains(endCell))
            endCell = startCell;
        // Climbs out of nested tables from the end cell until it reaches a cell of the start's
        // table.
        while (endCell.getOwnerTable() != table)
            endCell = endCell.getOwnerTable().getAssociatedCell();
        return new WCell[] { startCell, endCell };
    }

    List<WRow> getSelectedRows() throws Exception {
        WCell[] cells = getSelectedCells();
        // The rows between the two cells' rows inclusive, in either order. Example: start in row 3
        // and end in row 1 give rows 1 to 3. The result is a live view, so clearing it deletes
        // those rows.
        int first = cells[0].getOwner().getIndexInOwner(), last = cells[1].getOwner().getIndexInOwner();
        return cells[0].getOwnerTable().getRows().subList(Math.min(first, last), Math.max(first, last) + 1);
    }

    void deleteTable() throws Exception {
        // Removes the outermost table around the selection start; an emptied container keeps an
        // empty paragraph.
        removeBlock(SelectionAdv.getContainerCell(selection.getStart().getParagraph().getAssociatedCell()).getOwnerTable());
    }

    void deleteRow() throws Exception {
        List<WRow> rows = getSelectedRows();
        WTable table = rows.get(0).getOwner();
        // Clearing the view removes the rows from the table itself. A table left with no rows is
        // removed as a block.
        rows.clear();
        if (table.getRows().isEmpty())
            removeBlock(table);
        else
            updateTable(table);
    }

    /// Deletes the cell at the offset of each cell operation; emptied rows and tables go too.
    void deleteColumn(List<DocumentOperation> operations) throws Exception {
        for (DocumentOperation operation : operations) {
            // Only delete operations whose text is the cell mark are handled; all others are
            // skipped.
            if (!"Delete".equals(operation.getAction()) || !isMark(operation, ControlCharacters.getCell()))
                continue;
            WCell cell = ((BlockPosition) selection.getRelativePositionFromAbsolutePosition(operation.getOffset(), false, false, true)).getCell();
            WRow row = cell.getOwner();
            WTable table = row.getOwner();
            row.getCells().remove(cell);
            // Removal cascades: an empty row leaves its table, and an empty table leaves its
            // container.
            if (row.getCells().isEmpty())
                table.getRows().remove(row);
            if (table.getRows().isEmpty())
                removeBlock(table);
            else
                updateTable(table);
        }
    }

    void applyRowFormat(DocumentOperation operation) throws Exception {
        // The row at the operation's offset reads the format, and its table's grid is rebuilt.
        WRow row = ((BlockPosition) selection.getRelativePositionFromAbsolutePosition(operation.getOffset(), false, true, false)).getRow();
        SfdtExport.serializeRowFormat(operation.getFormat(), row.getRowFormat(), 0);
        updateTable(row.getOwner());
    }

    void applyCellFormat(DocumentOperation operation) throws Exception {
        // The cell at the operation's offset reads the format, and its table's grid is rebuilt.
        WCell cell = ((BlockPosition) selection.getRelativePositionFromAbsolutePosition(operation.getOffset(), false, false, true)).getCell();
        SfdtExport.serializeCellFormat(operation.getFormat(), cell.getCellFormat(), 0);
        updateTable(cell.getOwnerTable());
    }

    /// Formats the table marked at the offset, else the one holding the selection.
    void onApplyTableFormat(String format, String text, int offset) throws Exception {
        WTable table = ((BlockPosition) selection.getRelativePositionFromAbsolutePosition(offset, true, false, false)).getTable();
        if (table == null)
            table = getSelectedCells()[0].getOwnerTable();
        SfdtExport.serializeTableFormat(format, table.getTableFormat(), table, 0);
        // Only these three texts also update the table's layout properties; any other text applies
        // the format alone.
        if ("FixedColumnWidth".equals(text) || "FitToWindow".equals(text) || "FitToContents".equals(text))
            table.updateProperties(true, table, text);
        updateTable(table);
    }

    void onApplyRowFormat(String format) throws Exception {
        // Every selected row takes the format. The grid is then rebuilt through the first row's
        // table, which holds all of them.
        List<WRow> rows = getSelectedRows();
        for (WRow row : rows)
            SfdtExport.serializeRowFormat(format, row.getRowFormat(), 0);
        updateTable(rows.get(0).getOwner());
    }

    /// Formats the cells of the selected rows between the columns of the first and last selected cells.
    void onApplyCellFormat(String format) throws Exception {
        WCell[] cells = getSelectedCells();
        int first = cells[0].getIndexInOwner(), last = cells[1].getIndexInOwner();
        for (WRow row : getSelectedRows()) {
            // Columns run from the lower to the higher index, limited to each row's cell count.
            // Example: indexes 2 and 0 on a row of two cells format cells 0 and 1.
            for (int i = Math.min(first, last); i <= Math.max(first, last) && i < row.getCells().size(); i++)
                SfdtExport.serializeCellFormat(format, row.getCells().get(i).getCellFormat(), 0);
        }
        updateTable(cells[0].getOwnerTable());
    }

    /**
     * Returns the first list with that id, or null.
     */
    static WList getListByID(List<WList> lists, int listId) throws Exception {
        for (WList list : lists) {
            if (list.getListId() == listId)
                return list;
        }
        return null;
    }

    /// Gives the paragraph a new list format: the list id and level of the format where it has them, else the paragraph's own.
    static void setListFormat(WParagraphFormat paragraphFormat, WListFormat format) throws Exception {
        WListFormat old = paragraphFormat.getListFormat();
        // A new list format replaces the old one instead of changing it in place.
        WListFormat listFormat = new WListFormat();
        // Example: a format with list id 3 and no level, on a paragraph at level 2, gives id 3 and
        // level 2. With neither level set, the level is 0.
        int listId = format.listId.getHasValue() ? format.getListId() : old.getListId();
        // A negative id means no list, so the paragraph gets an empty list format, which removes
        // it from any list.
        if (listId > -1) {
            listFormat.setListId(listId);
            listFormat.setListLevelNumber(format.listLevelNumber.getHasValue() ? format.getListLevelNumber() : old.listLevelNumber.getHasValue() ? old.getListLevelNumber() : 0);
        }
        paragraphFormat.setListFormat(listFormat);
    }

    void onApplyListFormat(WParagraphFormat format) throws Exception {
        for (WParagraph paragraph : getSelectedParagraphs()) {
            WListFormat old = paragraph.getParagraphFormat().getListFormat();
            // Copying the whole format would also overwrite the list format, so the old one is put
            // back first. setListFormat can then fall back on its id and level.
            paragraph.getParagraphFormat().copyParagraphFormat(format);
            paragraph.getParagraphFormat().setListFormat(old);
            setListFormat(paragraph.getParagraphFormat(), format.getListFormat());
        }
    }

    /// Moves the paragraph and the following paragraphs of its list to the new list.
    void changeRestartNumbering(WParagraph paragraph, int oldListId, int newListId) throws Exception {
        // The format carries only the new id, so each moved paragraph keeps its own level, or 0 if
        // it has none.
        WListFormat format = new WListFormat();
        format.setListId(newListId);
        // Walks to the end of the document and moves only the paragraphs still in the old list.
        for (; paragraph != null; paragraph = selection.getNextParagraphBlock(paragraph)) {
            if (paragraph.getParagraphFormat().getListFormat().getListId() == oldListId)
                setListFormat(paragraph.getParagraphFormat(), format);
        }
    }

    /// Puts the paragraph and the following paragraphs of its list back into the list of the format.
    void applyContinueNumbering(WParagraph paragraph, WParagraphFormat format) throws Exception {
        // The paragraph and the later paragraphs of its list move to the format's list first, and
        // then this paragraph takes the format's level as well.
        changeRestartNumbering(paragraph, paragraph.getParagraphFormat().getListFormat().getListId(), format.getListFormat().getListId());
        setListFormat(paragraph.getParagraphFormat(), format.getListFormat());
    }

    /// Inserts an inline image at the selection; its data goes to the document's images under a new key.
    void insertImageInternal(WParagraph paragraph, int offset, WInline span, DocumentOperation operation) throws Exception {
        WImage image = new WImage();
        // The image holds the key returned by addImage, not the data itself.
        image.setImageString(addImage(operation.getImageData().getImageString()));
        image.setIsInlineImage(true);
        image.setVisible(true);
        // Scales start at 100 and the size comes from the image data.
        image.setWidthScale(100);
        image.setHeightScale(100);
        image.setGetImageWidth((float) operation.getImageData().getWidth());
        image.setGetImageHeight((float) operation.getImageData().getHeight());
        resizeInternal(image, operation.getImageData());
        image.setParagraph(paragraph);
        // Inserted in the given paragraph at the selection start's offset, splitting a span there
        // if needed.
        paragraph.getInlines().add(splitInlineAt(paragraph, selection.getStart().getOffset()), image);
    }

    /// Adds the image data to the document's images under a new key; returns the key.
    String addImage(String imageString) throws Exception {
        // Starts at the current count and steps past taken keys. Example: with keys 0, 1 and 3,
        // the count 3 is taken, so 4 is used.
        int key = document.getImages().getCount();
        while (document.getImages().containsKey(key))
            key++;
        List<String> data = new ArrayList<String>();
        data.add(imageString);
        document.getImages().add(key, data);
        return String.valueOf(key);
    }

    /// Sets the size of the image or shape.
    static void resizeInternal(WInline inline, ImageInfo imageData) throws Exception {
        // The cast fails for any inline that is not a shape or image.
        WShapeCommon shape = (WShapeCommon) inline;
        shape.setWidth((float) imageData.getWidth());
        shape.setHeight((float) imageData.getHeight());
    }
    // endregion

    // region [BOOKMARKS, EDIT RANGES, FIELDS, COMMENTS, NOTES, PASTE, STYLES]
    void insertAtSelection(WInline inline) throws Exception {
        // Inserted at the selection start's offset, in front of whatever inline follows it there.
        WParagraph paragraph = selection.getStart().getParagraph();
        paragraph.getInlines().add(splitInlineAt(paragraph, selection.getStart().getOffset()), inline);
        inline.setParagraph(paragraph);
    }

    List<Object> getBodyElements() throws Exception {
        // Elements of every section in collectElements order; a fresh list, so callers can change
        // the model while looping over it.
        List<Object> elements = new ArrayList<Object>();
        for (WSection section : document.getSections())
            collectElements(section.getBlocks(), elements);
        return elements;
    }

    static int parseColumn(String column) {
        // Null or empty gives -1; any other text must parse as an integer, or parseInt throws.
        return column == null || column.isEmpty() ? -1 : Integer.parseInt(column);
    }

    /// Name of a bookmark, id of an editable range start or end, else null.
    static String getMarkId(WInline inline) throws Exception {
        if (inline instanceof WBookmark)
            return ((WBookmark) inline).getName();
        if (inline instanceof WEditableRangeStart)
            return ((WEditableRangeStart) inline).getId();
        return inline instanceof WEditableRangeEnd ? ((WEditableRangeEnd) inline).getId() : null;
    }

    /// Removes the bookmark starts and ends of the name (else the editable range starts and ends of the id) from the document body.
    void removeMarks(String id, boolean isBookmark) throws Exception {
        for (Object element : getBodyElements()) {
            // With isBookmark true, only bookmarks match; with false, only other marks, which
            // getMarkId names only for editable range starts and ends. Each match is removed from
            // its own paragraph.
            if (element instanceof WInline && element instanceof WBookmark == isBookmark && id.equals(getMarkId((WInline) element)))
                ((WInline) element).getParagraph().getInlines().remove(element);
        }
    }

    /// Type 0 inserts the start, 1 the end; a separator (2) has no bookmark element.
    void insertBookmark(String name, int type, DocumentOperation operation) throws Exception {
        // Types above 1 add nothing. The marker data must be present, since every bookmark field
        // is copied from it.
        if (type > 1)
            return;
        MarkerInfo markerData = operation.getMarkerData();
        WBookmark bookmark = new WBookmark();
        bookmark.setName(name);
        bookmark.type = type;
        bookmark.columnFirst = parseColumn(markerData.getColumnFirst());
        bookmark.columnLast = parseColumn(markerData.getColumnLast());
        bookmark.isAfterParagraphMark = markerData.isAfterParagraphMark();
        bookmark.isAfterRowMark = markerData.isAfterRowMark();
        bookmark.isAfterCellMark = markerData.isAfterCellMark();
        bookmark.isAfterTableMark = markerData.isAfterTableMark();
        insertAtSelection(bookmark);
    }

    void deleteBookmark(String name, WParagraph paragraph, WInline span) throws Exception {
        // Removes every start and end of that name from the body, including footnote bodies.
        removeMarks(name, true);
    }

    /// The start takes the user, or the group "Everyone"; the end links to the start of its id.
    void insertEditRangeElement(DocumentOperation operation, int type) throws Exception {
        MarkerInfo markerData = operation.getMarkerData();
        String id = String.valueOf(markerData.getEditRangeId());
        if (type == 0) {
            WEditableRangeStart start = new WEditableRangeStart();
            start.setId(id);
            // The name "Everyone", in any letter case, goes in as an editor group; any other user
            // goes in as a single editor.
            if ("Everyone".equalsIgnoreCase(markerData.getUser()))
                start.setEdGrp(markerData.getUser());
            else
                start.setEd(markerData.getUser());
            start.setColumnFirst(parseColumn(markerData.getColumnFirst()));
            start.setColumnLast(parseColumn(markerData.getColumnLast()));
            insertAtSelection(start);
        } else if (type == 1) {
            WEditableRangeEnd end = new WEditableRangeEnd();
            end.setId(id);
            // Links to the first start with the same id found in the body, or null if there is
            // none, so the start must be inserted before its end. Types other than 0 and 1 add
            // nothing.
            end.setEditableRangeStart(getEditRangeStart(id));
            insertAtSelection(end);
        }
    }

    WEditableRangeStart getEditRangeStart(String id) throws Exception {
        // The first start with that id in document order, or null.
        for (Object element : getBodyElements()) {
            if (element instanceof WEditableRangeStart && id.equals(((WEditableRangeStart) element).getId()))
                return (WEditableRangeStart) element;
        }
        return null;
    }

    void deleteEditRangeElement(Integer editRangeId, WParagraph paragraph, WInline span) throws Exception {
        // Removes every editable range start and end with that id from the body.
        removeMarks(String.valueOf(editRangeId), false);
    }

    /// Type 0 inserts a field begin (with its form field data), 1 an end (closing its begin), 2 a separator.
    void insertFieldElement(int type, String operationType, String format, MarkerInfo markerData) throws Exception {
        // Type 0 makes a begin, 1 an end, and any other value a separator.
        WFieldCharacter field = type == 0 ? new WFieldBegin() : type == 1 ? new WFieldEnd() : new WFieldSeparator();
        if (type == 0 && markerData.getFormFieldData() != null)
            ((WFieldBegin) field).setFormFieldData(parseFormFieldData(new Gson().toJsonTree(markerData.getFormFieldData()).getAsJsonObject()));
        if (format != null)
            SfdtExport.serializeCharacterFormat(format, field.getCharacterFormat(), 0);
        insertAtSelection(field);
        // The begin is looked up only after the end is inserted, because the search starts from
        // the end's own position.
        WFieldBegin begin = type == 1 ? getFieldBegin(field) : null;
        if (begin != null)
            begin.setHasFieldEnd(true);
        // Does nothing when the marker carries no revision id.
        insertRevision(field, markerData.getRevisionId(), toRevisionType(markerData.getRevisionType()), markerData.getAuthor(), markerData.getDate());
    }

    /// The begin that the end closes: the nearest begin before it that no end in between closes.
    WFieldBegin getFieldBegin(WInline end) throws Exception {
        WParagraph paragraph = end.getParagraph();
        List<Object> elements = new ArrayList<Object>();
        // A paragraph directly in a section searches the whole body. A paragraph in any other
        // container searches only that container's blocks.
        if (paragraph.getOwner() instanceof WSection)
            elements = getBodyElements();
        else
            collectElements(paragraph.getOwnerChild(), elements);
        int depth = 0;
        // Walks backward: each end raises the depth, and a begin either lowers it or, at depth 0,
        // is the match. Example: B1 B2 E2 then this end: E2 gives 1, B2 drops it to 0, and B1 is
        // returned. If the end is not found, indexOf gives -1 and null is returned.
        for (int i = elements.indexOf(end) - 1; i >= 0; i--) {
            if (elements.get(i) instanceof WFieldEnd)
                depth++;
            else if (elements.get(i) instanceof WFieldBegin && depth-- == 0)
                return (WFieldBegin) elements.get(i);
        }
        return null;
    }

    static int jsonInt(JsonObject data, String[] key) {
        // An absent key reads as 0.
        return DocxExporting.get(data, key) == null ? 0 : DocxExporting.get(data, key).getAsInt();
    }

    /// Reads the form field data of the SFDT form (name, enabled, helpText, statusText and textInput, checkBox or dropDownList).
    static FormFieldData parseFormFieldData(JsonObject data) throws Exception {
        JsonObject checkBox = DocxExporting.object(data, KeyWords.checkBoxProperty);
        JsonObject dropDown = DocxExporting.object(data, KeyWords.dropDownListProperty);
        // The field type follows which object is present, checked in order: check box, then
        // drop-down, otherwise text input.
        FormFieldData formField = new FormFieldData(checkBox != null ? FormFieldType.CheckBox : dropDown != null ? FormFieldType.DropDown : FormFieldType.TextInput);
        formField.setName(DocxExporting.string(data, KeyWords.nameProperty));
        formField.setEnabled(DocxExporting.bool(data, KeyWords.enabledProperty));
        formField.setHelpText(DocxExporting.string(data, KeyWords.helpTextProperty));
        formField.setStatusText(DocxExporting.string(data, KeyWords.statusTextProperty));
        if (checkBox != null) {
            CheckboxFormField input = new CheckboxFormField();
            // The size type text is mapped through ExportHelper to the number that valueOf takes.
            input.setSizeType(CheckBoxSizeType.valueOf(DocxExporting.number(DocxExporting.string(checkBox, KeyWords.sizeTypeProperty), ExportHelper::GetCheckBoxSizeType)));
            input.setSize(jsonInt(checkBox, KeyWords.sizeProperty));
            input.setDefaultValue(DocxExporting.bool(checkBox, KeyWords.defaultValueProperty));
            input.setChecked(DocxExporting.bool(checkBox, KeyWords.checkedProperty));
            formField.setFieldInput(input);
        } else if (dropDown != null) {
            DropDownFormField input = new DropDownFormField();
            List<String> items = new ArrayList<String>();
            for (JsonElement item : DocxExporting.array(dropDown, KeyWords.dropDownItemsProperty))
                items.add(item.getAsString());
            input.setDropDownItems(items.toArray(new String[0]));
            input.setSelectedIndex(jsonInt(dropDown, KeyWords.selectedIndexProperty));
            formField.setFieldInput(input);
        } else {
            // With no text input object, an empty one is used, so every key below reads as absent.
            JsonObject source = Objects.requireNonNullElse(DocxExporting.object(data, KeyWords.textInputProperty), new JsonObject());
            TextFormField input = new TextFormField();
            input.setType(TextFormFieldType.valueOf(DocxExporting.number(DocxExporting.string(source, KeyWords.typeProperty), ExportHelper::GetTextFormFieldType)));
            input.setMaxLength(jsonInt(source, KeyWords.maxLengthProperty));
            input.setDefaultValue(DocxExporting.string(source, KeyWords.defaultValueProperty));
            // Regular text takes its format as an enum value mapped from the text; any other text
            // type keeps the format text as it is.
            if (input.getType() == TextFormFieldType.RegularText)
                input.setFormat(DocIOTextFormat.valueOf(DocxExporting.number(DocxExporting.string(source, KeyWords.formatProperty), ExportHelper::GetTextFormFieldFormat)));
            else
                input.setStringFormat(DocxExporting.string(source, KeyWords.formatProperty));
            formField.setFieldInput(input);
        }
        return formField;
    }

    /// The form field at the span: the span's field, the one starting after it, else the nearest one before it.
    static WFieldBegin getFormField(WInline span) throws Exception {
        List<WInline> inlines = span.getParagraph().getInlines();
        // When the span is not a begin and its next widget is a begin, the search starts one
        // inline later, so that begin is found first. Example: for inlines B(form), s1, s2 and
        // span s2, the search starts at 2 and returns B.
        int index = inlines.indexOf(span) + (!(span instanceof WFieldBegin) && span.getNextWidget() instanceof WFieldBegin ? 1 : 0);
        for (int i = index; i >= 0; i--) {
            if (inlines.get(i) instanceof WFieldBegin && ((WFieldBegin) inlines.get(i)).getFormFieldData() != null)
                return (WFieldBegin) inlines.get(i);
        }
        return null;
    }

    static FormField getFormFieldInput(WInline span) throws Exception {
        WFieldBegin begin = getFormField(span);
        // Null when no form field begin is found.
        return begin != null ? begin.getFormFieldData().getFieldInput() : null;
    }

    static void toggleCheckBoxFormField(WInline span, Boolean checked) throws Exception {
        FormField input = getFormFieldInput(span);
        // Inputs of any other kind are left unchanged.
        if (input instanceof CheckboxFormField)
            ((CheckboxFormField) input).setChecked(checked);
    }

    static void updateDropDownFormField(WInline span, Integer index) throws Exception {
        FormField input = getFormFieldInput(span);
        if (input instanceof DropDownFormField) {
            ((DropDownFormField) input).setSelectedIndex(index);
            // The field's shown result becomes the chosen item. An index outside the items throws
            // ArrayIndexOutOfBoundsException.
            setFieldResult(getFormField(span), ((DropDownFormField) input).getDropDownItems()[index]);
        }
    }

    /// The field's result (between its separator and its end) becomes the text, in the format of the result's first span.
    static void setFieldResult(WFieldBegin begin, String text) throws Exception {
        List<WInline> inlines = begin.getParagraph().getInlines();
        int i = inlines.indexOf(begin) + 1;
        // Looks only in the begin's paragraph for the first separator or end after the begin.
        while (i < inlines.size() && !(inlines.get(i) instanceof WFieldSeparator) && !(inlines.get(i) instanceof WFieldEnd))
            i++;
        // With no separator before the end, or none at all, the field has no result, and nothing
        // changes.
        if (i == inlines.size() || inlines.get(i) instanceof WFieldEnd)
            return;
        WSpan result = null;
        // The first span after the separator is kept as the result, and every other inline up to
        // the end is removed. The i-- accounts for the shift caused by each removal.
        while (++i < inlines.size() && !(inlines.get(i) instanceof WFieldEnd)) {
            if (result == null && inlines.get(i) instanceof WSpan)
                result = (WSpan) inlines.get(i);
            else
                inlines.remove(i--);
        }
        // If no span was found, a new span goes in just before the end, with a default format.
        if (result == null) {
            result = new WSpan();
            result.setParagraph(begin.getParagraph());
            inlines.add(i, result);
        }
        result.setText(text);
    }

    static WComment getCommentById(List<WComment> comments, String commentId) throws Exception {
        for (WComment comment : comments) {
            // Comments without an id are skipped; the first match is returned, or null.
            if (comment.getCommentId() != null && comment.getCommentId().equals(commentId))
                return comment;
        }
        return null;
    }

    /// A comment, or a reply of one.
    WComment findComment(String commentId) throws Exception {
        WComment comment = getCommentById(document.getComment(), commentId);
        // Searches top-level comments first, then the replies of each top-level comment in turn,
        // stopping at the first match. Replies are searched only one level deep.
        for (int i = 0; comment == null && i < document.getComment().size(); i++)
            comment = getCommentById(document.getComment().get(i).getReplyComments(), commentId);
        return comment;
    }

    /// Marks the comment and its replies done or not.
    void resolveOrReopenComment(String commentId, Boolean done) throws Exception {
        WComment comment = findComment(commentId);
        // An unknown id changes nothing.
        if (comment == null)
            return;
        comment.setDone(done);
        for (WComment reply : comment.getReplyComments())
            reply.setDone(done);
    }

    /// Adds the comment (one paragraph of its text) at its comment index, or a reply to its owner; links its marks.
    void addCommentElement(MarkerInfo markerData) throws Exception {
        WComment comment = new WComment();
        comment.setCommentId(markerData.getCommentId());
        comment.setAuthor(markerData.getAuthor());
        comment.setInitial(markerData.getInitial());
        if (markerData.getDate() != null)
            comment.setDate(DocxExporting.parseDate(markerData.getDate()));
        // Done only when the marker says TRUE; null counts as not done.
        comment.setDone(Boolean.TRUE.equals(markerData.getDone()));
        WParagraph paragraph = new WParagraph(comment);
        WSpan span = new WSpan();
        // A null text gives an empty span, so the comment always has one paragraph with one span.
        span.setText(markerData.getText() == null ? "" : markerData.getText());
        span.setParagraph(paragraph);
        paragraph.getInlines().add(span);
        comment.getBlocks().add(paragraph);
        // A reply attaches only when it is flagged as one and its owner exists among top-level
        // comments. Otherwise it is added as a top-level comment.
        WComment owner = Boolean.TRUE.equals(markerData.getIsReply()) ? getCommentById(document.getComment(), markerData.getOwnerCommentId()) : null;
        List<WComment> comments = owner != null ? owner.getReplyComments() : document.getComment();
        Integer index = markerData.getCommentIndex();
        // The index is used only for top-level comments and only in the range 0 to size. Example:
        // with 3 comments, index 5 appends at 3.
        comments.add(owner == null && index != null && index >= 0 && index <= comments.size() ? index : comments.size(), comment);
        // Comment marks already in the body with this id are linked now, so marks inserted before
        // their comment get connected.
        for (Object element : getBodyElements()) {
            if (element instanceof WCommentCharacter && comment.getCommentId().equals(((WCommentCharacter) element).getCommentId()))
                linkCommentMark((WCommentCharacter) element, comment);
        }
    }

    static void linkCommentMark(WCommentCharacter mark, WComment comment) {
        // A null comment clears the mark's link and stops there. Otherwise the comment points back
        // to the mark as its start or end.
        mark.setComment(comment);
        if (comment == null)
            return;
        if (mark instanceof WCommentStart)
            comment.setStart((WCommentStart) mark);
        else
            comment.setEnd((WCommentEnd) mark);
    }

    /// Inserts the comment start ("\u0015") or end.
    void insertCommentInternal(WParagraph paragraph, int offset, WInline span, DocumentOperation operation, String action) throws Exception {
        String commentId = operation.getMarkerData().getCommentId();
        // Any text other than the marker start character creates an end mark.
        WCommentCharacter mark = ControlCharacters.getMarkerStart().equals(operation.getText()) ? new WCommentStart() : new WCommentEnd();
        mark.setCommentId(commentId);
        // If the comment is not yet in the document, the mark stays unlinked until
        // addCommentElement links it.
        linkCommentMark(mark, findComment(commentId));
        insertAtSelection(mark);
    }

    /// Inserts a footnote or endnote with an empty paragraph; a note marker inside a note's body (its end) adds nothing.
    void insertFootnoteEndNote(WParagraph paragraph, WInline span, int offset, String markerType, MarkerInfo markerData) throws Exception {
        if (paragraph.getOwner() instanceof WFootnote)
            return;
        WFootnote note = new WFootnote();
        // Any marker type other than "Endnote" gives a footnote.
        note.setFootnoteType("Endnote".equals(markerType) ? FootnoteType.Endnote : FootnoteType.Footnote);
        WParagraph body = new WParagraph(note);
        note.getBlocks().add(body);
        insertAtSelection(note);
        // The note itself takes the marker's revision. Its body paragraph's mark takes a separate
        // one when the marker carries content revision data.
        insertRevision(note, markerData.getRevisionId(), toRevisionType(markerData.getRevisionType()), markerData.getAuthor(), markerData.getDate());
        MarkerInfo content = markerData.getRevisionForFootnoteEndnoteContent();
        if (content != null)
            insertRevision(body.getCharacterFormat(), content.getRevisionId(), toRevisionType(content.getRevisionType()), content.getAuthor(), content.getDate());
    }

    /// The pasted SFDT as a model of its own.
    WordProcessorHelper getBlocks(String sfdt) throws Exception {
        return DocxExporting.keepingState(() -> new DocxExporting().readDocument(DocxExporting.parse(sfdt)));
    }

    /// Pastes at the selection: the first pasted paragraph (with its mark's formats) ends the text before the selection,
    /// the last one starts the text after it unless its mark was copied; each pasted section but the last ends in a section break.
    void pasteCopiedData(List<WSection> sections, Object pasteOptions) throws Exception {
        // The source document is taken from the first pasted section's owner.
        WordProcessorHelper source = sections.get(0).getOwner();
        List<WBlock> pasted = new ArrayList<WBlock>();
        List<WBlock> sectionEnds = new ArrayList<WBlock>();
        for (WSection section : sections) {
            pasted.addAll(section.getBlocks());
            // Records the last pasted block after each section. An empty section repeats the
            // previous end, which is null only while nothing has been pasted yet.
            sectionEnds.add(pasted.isEmpty() ? null : pasted.get(pasted.size() - 1));
        }
        if (pasted.isEmpty())
            return;
        // Resources are imported before the blocks move, so pasted elements already carry this
        // document's list ids and image keys.
        importPastedResources(source, pasted);
        WParagraph head = selection.getStart().getParagraph();
        int offset = selection.getStart().getOffset();
        // The last pasted paragraph joins the text after the selection only when its mark was not
        // copied.
        boolean mergeLast = !(source.lastParagraphMarkCopied.getHasValue() && source.getLastParagraphMarkCopied()) && pasted.get(pasted.size() - 1) instanceof WParagraph;
        // A single paragraph without its mark needs no split: its inlines go in at the offset.
        if (pasted.size() == 1 && mergeLast) {
            moveInlines(((WParagraph) pasted.get(0)).getInlines(), head, splitInlineAt(head, offset));
            return;
        }
        // The head keeps the text before the offset, and the tail paragraph created right after it
        // takes the rest.
        splitParagraphInternal(head, offset, 0, new DocumentOperation());
        List<WBlock> blocks = head.getOwnerChild();
        WParagraph tail = (WParagraph) blocks.get(blocks.indexOf(head) + 1);
        if (pasted.get(0) instanceof WParagraph) {
            WParagraph first = (WParagraph) pasted.remove(0);
            // The first pasted paragraph's formats replace the head's, and its inlines follow the
            // head's text.
            head.setParagraphFormat(first.getParagraphFormat());
            head.setCharacterFormat(first.getCharacterFormat());
            moveInlines(first.getInlines(), head, head.getInlines().size());
            // A section end that was the first pasted paragraph now refers to the head, which took
            // its place.
            Collections.replaceAll(sectionEnds, first, head);
        }
        // The last pasted paragraph's inlines go in front of the tail's text, and that paragraph
        // itself is dropped.
        if (mergeLast && !pasted.isEmpty())
            moveInlines(((WParagraph) pasted.remove(pasted.size() - 1)).getInlines(), tail, 0);
        for (WBlock block : pasted) {
            // Remaining blocks take the head's container as owner and go in before the tail,
            // keeping their order.
            block.setOwner(head.getOwner());
            blocks.add(blocks.indexOf(tail), block);
        }
        // Every pasted section but the last splits the document after its end block. The old
        // section takes the pasted section's format, and a new section with the old format takes
        // the blocks after that end.
        for (int i = 0; i < sections.size() - 1; i++) {
            WBlock end = sectionEnds.get(i);
            // Skipped when the end block is not directly in one of the document's sections, for
            // example when pasting into a table cell.
            if (end == null || !document.getSections().contains(end.getOwner()))
                continue;
            WSection oldSection = (WSection) end.getOwner();
            WSection newSection = new WSection(document);
            newSection.getSectionFormat().copySectionFormat(oldSection.getSectionFormat());
            oldSection.setSectionFormat(sections.get(i).getSectionFormat());
            document.getSections().add(document.getSections().indexOf(oldSection) + 1, newSection);
            moveContentsToSection(newSection, oldSection, end);
        }
    }

    static void moveInlines(List<WInline> inlines, WParagraph to, int index) throws Exception {
        // Each inline points to the target paragraph and is inserted at the index, in order. The
        // source list is left as it is; callers clear it or drop its paragraph.
        for (WInline inline : inlines)
            inline.setParagraph(to);
        to.getInlines().addAll(index, inlines);
    }

    /// Brings over the styles, lists (under new ids), images (under new keys) and comments that the pasted blocks refer to.
    void importPastedResources(WordProcessorHelper source, List<WBlock> blocks) throws Exception {
        List<Object> elements = new ArrayList<Object>();
        collectElements(blocks, elements);
        // Shared across all elements, so each source list id and abstract list id is imported once
        // and reused for later references.
        Map<Integer, Integer> listIds = new HashMap<Integer, Integer>(), abstractListIds = new HashMap<Integer, Integer>();
        for (Object element : elements) {
            if (element instanceof WParagraph) {
                importStyle(source, ((WParagraph) element).getParagraphFormat().getStyleName(), listIds, abstractListIds);
                importListFormat(source, ((WParagraph) element).getParagraphFormat().getListFormat(), listIds, abstractListIds);
            } else if (element instanceof WInline) {
                importStyle(source, ((WInline) element).getCharacterFormat().getStyleName(), listIds, abstractListIds);
                // The image's string is stored in this document's images under a new key, and the
                // image then holds that key.
                if (element instanceof WImage)
                    ((WImage) element).setImageString(addImage(((WImage) element).getImageString()));
                WComment comment = element instanceof WCommentCharacter ? ((WCommentCharacter) element).getComment() : null;
                // A comment is added once, and only when this document has no top-level comment
                // with that id.
                if (comment != null && getCommentById(document.getComment(), comment.getCommentId()) == null)
                    document.getComment().add(comment);
            }
        }
    }

    /// Adds the style of the name, with its base, linked and next styles, unless the document has one of that name.
    void importStyle(WordProcessorHelper source, String name, Map<Integer, Integer> listIds, Map<Integer, Integer> abstractListIds) throws Exception {
        // Null names and names the document already has are skipped; otherwise the style is looked
        // up by name in the source.
        WStyle style = name == null || findByName(name, null) != null ? null : getStyleByName(source.getStyles(), name, null);
        if (style == null)
            return;
        // Added before its related styles are imported, so a cycle of based-on, link or next names
        // stops when it reaches this style again.
        document.getStyles().add(style);
        // A paragraph style's list format is remapped the same way as a paragraph's.
        if (style instanceof WParagraphStyle)
            importListFormat(source, ((WParagraphStyle) style).getParagraphFormat().getListFormat(), listIds, abstractListIds);
        for (String related : new String[] { style.getBasedOn(), style.getLink(), style.getNext() })
            importStyle(source, related, listIds, abstractListIds);
    }

    /// Points the list format at its list's id in the document, adding the list the first time.
    void importListFormat(WordProcessorHelper source, WListFormat listFormat, Map<Integer, Integer> listIds, Map<Integer, Integer> abstractListIds) throws Exception {
        if (listFormat == null || listFormat.getListId() < 0)
            return;
        if (!listIds.containsKey(listFormat.getListId()))
            listIds.put(listFormat.getListId(), importList(source, listFormat.getListId(), abstractListIds));
        // The format is changed in place to the id the list has in this document.
        listFormat.setListId(listIds.get(listFormat.getListId()));
    }

    /// Adds the list and its abstract list (once for the lists that share it) under ids after the document's; returns the new list id.
    int importList(WordProcessorHelper source, int listId, Map<Integer, Integer> abstractListIds) throws Exception {
        WList list = getListByID(source.getLists(), listId);
        // A list missing from the source keeps its id unchanged.
        if (list == null)
            return listId;
        source.getLists().remove(list);
        int newListId = 0, abstractListId = 0;
        // The new id is one above the highest in the document, or 0 if there are no lists.
        // Example: lists 0 and 2 give 3.
        for (WList existing : document.getLists())
            newListId = Math.max(newListId, existing.getListId() + 1);
        for (WAbstractList existing : document.getAbstractLists())
            abstractListId = Math.max(abstractListId, existing.getAbstractListId() + 1);
        for (WAbstractList abstractList : source.getAbstractLists()) {
            // The abstract list moves only the first time. Example: two pasted lists sharing
            // abstract list 7 get one import, mapped 7 to 4, and the second list finds 4 in the
            // map.
            if (abstractList.getAbstractListId() == list.getAbstractListId() && !document.getAbstractLists().contains(abstractList)) {
                abstractListIds.put(list.getAbstractListId(), abstractListId);
                abstractList.setAbstractListId(abstractListId);
                document.getAbstractLists().add(abstractList);
            }
        }
        list.setListId(newListId);
        // Takes the mapped id when this list's abstract list was imported earlier, otherwise the
        // freshly computed id.
        list.setAbstractListId(abstractListIds.getOrDefault(list.getAbstractListId(), abstractListId));
        document.getLists().add(list);
        return newListId;
    }

    WStyle findByName(String name, StyleType type) throws Exception {
        // Looks among this document's styles; a null type matches any style type.
        return getStyleByName(document.getStyles(), name, type);
    }

    static WStyle getStyleByName(List<WStyle> styles, String name, StyleType type) throws Exception {
        for (WStyle style : styles) {
            // Returns the first style with that name and, when a type is given, that type. The
            // name must not be null.
            if (name.equals(style.getName()) && (type == null || style.getType() == type))
                return style;
        }
        return null;
    }
    // endregion
}
