/*
 * Maps a selection's start and end between absolute positions and TextPosition values (a paragraph
 * plus an offset in it) over the document held by WordProcessorHelper, and holds static helpers
 * for nested tables and paragraphs. setPosition drives the main path:
 * getRelativePositionFromAbsolutePosition walks every section's body blocks through
 * getBlockByIndex, getBlockPosition and getBlockTotalLength, then the header and footer slots,
 * counting units until the target is reached. A paragraph takes one unit plus its inline lengths
 * and any nested text frame or footnote content; each table, row and cell marker takes one unit.
 * The isEndOffset field is shared state, set only while resolving the end of a non-empty range.
 * The cell helpers climb from a cell to the cells of enclosing tables, and the paragraph helpers
 * step forward across cells, rows and tables.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.RefSupport;

import java.util.List;

/**
 * start and end must be set, by setPosition or the setters, before isForward or
 * selectParagraphInternal is used; isEmpty alone accepts a null start.
 */
class SelectionAdv {

    /**
     * True only while setPosition resolves the end of a non-empty range; getBlockPosition and
     * getBlockTotalLength read it so that a position just past a paragraph, or on a table or row
     * marker, resolves to that spot instead of moving on to the next block.
     */
    private boolean isEndOffset = false;

    /**
     * Supplies the sections walked by getRelativePositionFromAbsolutePosition; that walk can
     * append paragraphs to its empty headers and footers.
     */
    private WordProcessorHelper document;


    SelectionAdv(WordProcessorHelper document)
    {
        this.document = document;
    }

    /// <summary>
    /// Gets or sets start text position.
    /// </summary>
    TextPosition start;

    TextPosition getStart()
    {
        return this.start;
    }

    void setStart( TextPosition value)
    {
        this.start=value;
    }

    /// <summary>
    /// Gets or sets end text position.
    /// </summary>
    TextPosition end;

    TextPosition getEnd()
    {
        return this.end;
    }

    void setEnd( TextPosition value)
    {
        this.end=value;
    }

    /// <summary>
    /// Gets a value indicating whether the selection is forward.
    /// </summary>
    boolean isForward()
    {
       // Ordering is decided by TextPosition; start must be non-null here.
       return this.start.isExistBefore(end);

    }

    /// <summary>
    /// Gets value indicates the selection is empty or not.
    /// </summary>
    boolean isEmpty()
    {
        // A null start, as before any position is set, counts as empty.
        if(start == null)
            return true;
        return this.start.isAtSamePosition(end);
    }

    /**
     * Wraps getStartLineOffset; an empty inline list gives 0, and an exception is only printed,
     * leaving 0 as the result.
     */
    static int getStartOffset(WParagraph paragraph)
    {
        int index = 0;
        try {
            if (paragraph.getInlines().size() <= 0)
                return index;
            index = getStartLineOffset(paragraph.getInlines());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return index;

    }

    static int getStartLineOffset( List<WInline> inlines)throws Exception
    {
        int offset = 0;
        // Counting stops at the first span, image, bookmark, shape, editable-range mark, comment
        // or linked field character; every inline before it is of another kind and adds one, so
        // two unlinked field characters ahead of a span give 2.
        for(WInline inline : inlines)
        {
            if(inline instanceof WSpan ||
                    inline instanceof WImage || inline instanceof WBookmark ||
                    inline instanceof WShape || inline instanceof WEditableRangeStart ||
                    inline instanceof WEditableRangeEnd || inline instanceof WComment ||
                    (inline instanceof WFieldCharacter && ((WFieldCharacter) inline).isLinkedFieldCharacter())){
                break;
            }
            offset +=  inline instanceof WSpan ? ((WSpan) inline).getText().length(): 1;
        }
        return offset;
    }

    /**
     * True when the end sits at the cell's end, or when either endpoint's cell is neither this
     * cell nor inside a table nested in it. Cell end means the last paragraph at offset length
     * plus one: with a 5-unit last paragraph, an end offset of 6.
     */
    static boolean isCellSelected( WCell cell,  TextPosition startPosition,  TextPosition endPosition)throws Exception
    {
        WParagraph lastParagraph = cell.getLastParagraph();
        boolean isAtCellEnd = (lastParagraph == endPosition.getParagraph() && endPosition.getOffset() == lastParagraph.getLength() + 1);

        return isAtCellEnd || !containsCell(cell, startPosition.getParagraph().getAssociatedCell())
                || !containsCell(cell, endPosition.getParagraph().getAssociatedCell());
    }

    /**
     * True when cell is sourceCell or lies in a table nested, at any depth, inside sourceCell.
     * Each step climbs one level through the owner table's associated cell, stopping at a table
     * that is not inside another; cell must have an owner table.
     */
    static boolean containsCell( WCell sourceCell,  WCell cell)
    {
        if (sourceCell == cell)
            return true;

        for (;cell.getOwnerTable().isInsideTable(); cell = cell.getOwnerTable().getAssociatedCell())
        {
            if (sourceCell == cell.getOwnerTable().getAssociatedCell())
                return true;
        }

        return false;
    }

    static PositionInfo getElementPosition( WInline element ,WParagraph paragraph , boolean isEnd) throws Exception {

        // The second argument is 0 when isEnd is true and 1 otherwise; the resulting paragraph
        // offset becomes the PositionInfo's start, and its second part is left null.
        int offset = paragraph.getOffset(element, isEnd ? 0 : 1);
        TextPosition startPosition = new TextPosition(offset, paragraph);
        return new PositionInfo(startPosition, null);
    }

    /**
     * Returns cell when it shares containerCell's table; otherwise climbs the enclosing cells and
     * returns the first whose owner table sits directly in containerCell. When no level matches,
     * the outermost cell reached is returned, not null.
     */
    static WCell getSelectedCell( WCell cell,  WCell containerCell)
    {
        if (cell.getOwnerTable().equals(containerCell.getOwnerTable()))
            return cell;

        for (;cell.getOwnerTable().isInsideTable(); cell = cell.getOwnerTable().getAssociatedCell())
        {
            if (cell.getOwnerTable().getAssociatedCell().equals(containerCell))
                return cell;
        }

        return cell;
    }

    /**
     * Returns the first cell, climbing outward, whose owner table contains tableCell. The
     * top-level table is never tested: the climb stops there and returns the cell at that level.
     */
    static WCell getContainerCellOf( WCell cell,  WCell tableCell)
    {
        for (;cell.getOwnerTable().isInsideTable(); cell = cell.getOwnerTable().getAssociatedCell())
        {
            if (cell.getOwnerTable().contains(tableCell))
                return cell;
        }

        return cell;
    }

    static WCell getContainerCell( WCell cell)
    {
        // The loop body is empty; the update step does the climbing, and a cell with no owner
        // table is returned unchanged.
        for (;cell.getOwnerTable() != null && cell.getOwnerTable().isInsideTable(); cell = cell.getOwnerTable().getAssociatedCell())
        {
        }

        return cell;
    }

    /**
     * True when row holds tableCell or any cell that encloses it at an outer nesting level.
     */
    static boolean containsRow( WRow row,  WCell tableCell)throws Exception
    {
        if (row.getCells().contains(tableCell))
            return true;

        for(;tableCell.getOwnerTable().isInsideTable(); tableCell = tableCell.getOwnerTable().getAssociatedCell())
        {
            if (row.getCells().contains(tableCell))
                return true;
        }

        // The last cell reached, whose table is not nested, is only tested here.
        return row.getCells().contains(tableCell);
    }

    /**
     * Resolves position into start and, for a positive length, position plus length into end; with
     * length 0 or less, end is the same object as start. Example: position 1 and length 3, with a
     * first paragraph holding one three-unit inline, give start offset 0 and end offset 3 in it.
     * The casts hold because all insert flags are false, so only a TextPosition or null comes
     * back.
     */
    void setPosition( int position,int length) throws Exception {
        start = (TextPosition)getRelativePositionFromAbsolutePosition(position, false, false, false) ;
        end = start;
        if(length > 0)
        {
            // With the flag, a position one past a paragraph's last in-paragraph position stays in
            // it: for the three-unit paragraph, position 5 gives offset 4 there instead of offset
            // 0 in the next paragraph.
            isEndOffset = true;
            end = (TextPosition)getRelativePositionFromAbsolutePosition(position + length, false, false, false) ;
            isEndOffset = false;
        }
    }

    /**
     * Walks each section's body blocks in order, carrying the remaining offset and the count of
     * units across sections. With no insert flag, the matched offset minus its count, clamped at
     * 0, becomes the paragraph offset; with any flag set, the raw BlockPosition naming a table,
     * row or cell and an index is returned instead. The Boolean flags are unboxed, so none may be
     * null.
     */
    Object getRelativePositionFromAbsolutePosition( int offset,
                                                              Boolean isTableInserted, Boolean isRowInserted, Boolean isCellInserted) throws Exception {
        WBlock paragraph = document.getSections().get(0).getBlocks().get(0);
        int currentLength = 0;

        boolean completed = false;

        // The walkers report a match back through this holder; only completedRef is read after
        // this.
        final RefSupport<Boolean> completedRef = new RefSupport<>(completed);
        for (WSection section : document.getSections()) {
            BlockPosition blockObj = getBlockByIndex(section.getBlocks(), offset, currentLength, completedRef, isTableInserted, isRowInserted, isCellInserted);
            if (completedRef.getValue()) {
                if(isTableInserted || isRowInserted || isCellInserted){
                    return blockObj;
                }else{
                    int paraOffset = blockObj.getOffset() - blockObj.getCurrentLength();
                    // A match on the first paragraph of a table cell yields -1 here, because the
                    // cell's markers were taken off the offset; the clamp turns it into 0.
                    if(paraOffset < 0){
                        paraOffset = 0;
                    }
                    currentLength = blockObj.getCurrentLength();
                    return new TextPosition(paraOffset, blockObj.getParagraph());
                }
            }
            else if(blockObj.getCurrentLength() + 1 == offset && isEndOffset) {
                int length = blockObj.getParagraph().getLength();
                currentLength = blockObj.getCurrentLength() - length;
                return new TextPosition(blockObj.getOffset() - currentLength , blockObj.getParagraph());
            }else{
                // No match: the remaining offset and count carry into the next section.
                offset = blockObj.getOffset();
                currentLength = blockObj.getCurrentLength();
            }
        }
        // Positions beyond all body content fall into header and footer slots, visited per section
        // in the order header, footer, even header, even footer, first-page header, first-page
        // footer.
        if (!completedRef.getValue()) {
            // Each slot without blocks still takes one unit.
            byte emptyHeaderlength = 1;
            for (WSection section : document.getSections()) {
                if (section.getHeaderFooters().getHeader() != null && section.getHeaderFooters().getHeader().getBlocks() != null && section.getHeaderFooters().getHeader().getBlocks().size() > 0) {
                    BlockPosition blockObj = getBlockByIndex(section.getHeaderFooters().getHeader().getBlocks(), offset, currentLength, completedRef, isTableInserted, isRowInserted, isCellInserted);
                    currentLength = blockObj.getCurrentLength();
                    offset = blockObj.getOffset();
                    if (completedRef.getValue()) {
                        if (isTableInserted || isRowInserted || isCellInserted) {
                            return blockObj ;
                        } else {
                            return new TextPosition(blockObj.getOffset() - blockObj.getCurrentLength(), blockObj.getParagraph());
                        }
                    }
                
                } else {
                    // When the position falls on this empty slot, a new paragraph is appended to
                    // it, so the lookup changes the document; the result offset is the position
                    // minus one minus the count, 0 when the position is the count plus one.
                    if (currentLength + emptyHeaderlength >= offset) {
                        WParagraph newParagraph = new WParagraph(section.getHeaderFooters().getHeader());
                        section.getHeaderFooters().getHeader().getBlocks().add(newParagraph);
                        completedRef.setValue(true);
                        BlockPosition blockObj = new BlockPosition(offset - 1, currentLength, newParagraph, 0, null, null, null);
                        return new TextPosition(blockObj.getOffset() - blockObj.getCurrentLength(), blockObj.getParagraph());
                    }
                    // Otherwise the empty slot's unit is counted and the walk moves on; the
                    // remaining five slots below repeat the same pattern.
                    currentLength += emptyHeaderlength;
                }
                if (section.getHeaderFooters().getFooter() != null && section.getHeaderFooters().getFooter().getBlocks() != null && section.getHeaderFooters().getFooter().getBlocks().size() > 0) {
                    BlockPosition blockObj = getBlockByIndex(section.getHeaderFooters().getFooter().getBlocks(), offset, currentLength, completedRef, isTableInserted, isRowInserted, isCellInserted);
                    currentLength = blockObj.getCurrentLength();
                    offset = blockObj.getOffset();
                    if (completedRef.getValue()) {
                        if (isTableInserted || isRowInserted || isCellInserted) {
                            return blockObj ;
                        } else {
                            return new TextPosition(blockObj.getOffset() - blockObj.getCurrentLength(), blockObj.getParagraph());
                        }
                    }
               
                } else {
                    if (currentLength + emptyHeaderlength >= offset) {
                        WParagraph newParagraph = new WParagraph(section.getHeaderFooters().getFooter());
                        section.getHeaderFooters().getFooter().getBlocks().add(newParagraph);
                        completedRef.setValue(true);
                        BlockPosition blockObj = new BlockPosition(offset - 1, currentLength, newParagraph, 0, null, null, null);
                        return new TextPosition(blockObj.getOffset() - blockObj.getCurrentLength(), blockObj.getParagraph());
                    }
                    currentLength += emptyHeaderlength;
                }
                if (section.getHeaderFooters().getEvenHeader() != null && section.getHeaderFooters().getEvenHeader().getBlocks() != null && section.getHeaderFooters().getEvenHeader().getBlocks().size() > 0) {
                    BlockPosition blockObj = getBlockByIndex(section.getHeaderFooters().getEvenHeader().getBlocks(), offset, currentLength, completedRef, isTableInserted, isRowInserted, isCellInserted);
                    currentLength = blockObj.getCurrentLength();
                    offset = blockObj.getOffset();
                    if (completedRef.getValue()) {
                        if (isTableInserted || isRowInserted || isCellInserted) {
                            return blockObj ;
                        } else {
                            return new TextPosition(blockObj.getOffset() - blockObj.getCurrentLength(), blockObj.getParagraph());
                        }
                    }
                 
                } else {
                    if (currentLength + emptyHeaderlength >= offset) {
                        WParagraph newParagraph = new WParagraph(section.getHeaderFooters().getEvenHeader());
                        section.getHeaderFooters().getEvenHeader().getBlocks().add(newParagraph);
                        completedRef.setValue(true);
                        BlockPosition blockObj = new BlockPosition(offset - 1, currentLength, newParagraph, 0, null, null, null);
                        return new TextPosition(blockObj.getOffset() - blockObj.getCurrentLength(), blockObj.getParagraph());
                    }
                    currentLength += emptyHeaderlength;
                }
                if (section.getHeaderFooters().getEvenFooter() != null && section.getHeaderFooters().getEvenFooter().getBlocks() != null && section.getHeaderFooters().getEvenFooter().getBlocks().size() > 0) {
                    BlockPosition blockObj = getBlockByIndex(section.getHeaderFooters().getEvenFooter().getBlocks(), offset, currentLength, completedRef, isTableInserted, isRowInserted, isCellInserted);
                    currentLength = blockObj.getCurrentLength();
                    offset = blockObj.getOffset();
                    if (completedRef.getValue()) {
                        if (isTableInserted || isRowInserted || isCellInserted) {
                            return blockObj ;
                        } else {
                            return new TextPosition(blockObj.getOffset() - blockObj.getCurrentLength(), blockObj.getParagraph());
                        }
                    }
               
                } else {
                    if (currentLength + emptyHeaderlength >= offset) {
                        WParagraph newParagraph = new WParagraph(section.getHeaderFooters().getEvenFooter());
                        section.getHeaderFooters().getEvenFooter().getBlocks().add(newParagraph);
                        completedRef.setValue(true);
                        BlockPosition blockObj = new BlockPosition(offset - 1, currentLength, newParagraph, 0, null, null, null);
                        return new TextPosition(blockObj.getOffset() - blockObj.getCurrentLength(), blockObj.getParagraph());
                    }
                    currentLength += emptyHeaderlength;
                }
                if (section.getHeaderFooters().getFirstPageHeader() != null && section.getHeaderFooters().getFirstPageHeader().getBlocks() != null && section.getHeaderFooters().getFirstPageHeader().getBlocks().size() > 0) {
                    BlockPosition blockObj = getBlockByIndex(section.getHeaderFooters().getFirstPageHeader().getBlocks(), offset, currentLength, completedRef, isTableInserted, isRowInserted, isCellInserted);
                    currentLength = blockObj.getCurrentLength();
                    offset = blockObj.getOffset();
                    if (completedRef.getValue()) {
                        if (isTableInserted || isRowInserted || isCellInserted) {
                            return blockObj;
                        } else {
                            return new TextPosition( blockObj.getOffset() - blockObj.getCurrentLength(), blockObj.getParagraph());
                        }
                    }
                   
                } else {
                    if (currentLength + emptyHeaderlength >= offset) {
                        WParagraph newParagraph = new WParagraph(section.getHeaderFooters().getFirstPageHeader());
                        section.getHeaderFooters().getFirstPageHeader().getBlocks().add(newParagraph);
                        completedRef.setValue(true);
                        BlockPosition blockObj = new BlockPosition(offset - 1, currentLength, newParagraph, 0, null, null, null);
                        return new TextPosition (blockObj.getOffset() - blockObj.getCurrentLength(), blockObj.getParagraph());
                    }
                    currentLength += emptyHeaderlength;
                }
                if (section.getHeaderFooters().getFirstPageFooter() != null && section.getHeaderFooters().getFirstPageFooter().getBlocks() != null && section.getHeaderFooters().getFirstPageFooter().getBlocks().size() > 0) {
                    BlockPosition blockObj = getBlockByIndex(section.getHeaderFooters().getFirstPageFooter().getBlocks(), offset, currentLength, completedRef, isTableInserted, isRowInserted, isCellInserted);
                    currentLength = blockObj.getCurrentLength();
                    offset = blockObj.getOffset();
                    if (completedRef.getValue()) {
                        if (isTableInserted || isRowInserted || isCellInserted) {
                            return blockObj;
                        } else {
                            return new TextPosition(blockObj.getOffset() - blockObj.getCurrentLength(), blockObj.getParagraph());
                        }
                    }
                    
                } else {
                    if (currentLength + emptyHeaderlength >= offset) {
                        WParagraph newParagraph = new WParagraph(section.getHeaderFooters().getFirstPageFooter());
                        section.getHeaderFooters().getFirstPageFooter().getBlocks().add(newParagraph);
                        completedRef.setValue(true);
                        BlockPosition blockObj = new BlockPosition(offset - 1, currentLength, newParagraph, 0, null, null, null);
                        return new TextPosition(blockObj.getOffset() - blockObj.getCurrentLength(), blockObj.getParagraph());
                    }
                    currentLength += emptyHeaderlength;
                }
            }
        }

        // Reached when the position lies beyond every body block and header or footer slot;
        // setPosition then stores null.
        return null;
    }

    /**
     * Feeds each block the offset and count returned by the previous one and stops at the first
     * block that sets completed. An empty list gives null; otherwise, with no match, the last
     * block's BlockPosition carries the totals forward.
     */
    BlockPosition getBlockByIndex( List<WBlock> blocks, int offset, int currentLength, final RefSupport<Boolean> completed, boolean isTableInserted, boolean isRowInserted, boolean isCellInserted)throws Exception {
        BlockPosition blockObj = null;
        

        for (WBlock block : blocks ) {        
            blockObj = getBlockPosition( offset, currentLength, block, completed, isTableInserted, isRowInserted, isCellInserted);
            currentLength = blockObj.getCurrentLength();
            offset = blockObj.getOffset();
            if (completed.getValue()) {
                return blockObj ;
            }
            
        }
        return blockObj;

    }
    /**
     * Paragraphs are measured by getBlockTotalLength. A table is counted by decrementing the
     * target offset instead of growing the count: once for the table, once per row and once per
     * cell, before each cell's blocks are walked recursively. Example: with count 10 and target
     * 13, the table leaves 12, the first row 11 and its first cell 10, which equals the count, so
     * the cell's first paragraph then matches.
     */
    private BlockPosition getBlockPosition( int offset, int currentLength, WBlock block, final RefSupport<Boolean> completed, boolean isTableInserted, boolean isRowInserted, boolean isCellInserted)throws Exception {
        WParagraph paragraph = null;
        WParagraph blockParagraph = block instanceof WParagraph ? (WParagraph) block : null;
        WTable tableBlock = block instanceof WTable ? (WTable) block : null;

        if (blockParagraph != null) {
            BlockPosition absoluteData = getBlockTotalLength(offset, currentLength, blockParagraph, completed, isTableInserted, isRowInserted, isCellInserted);
            paragraph = blockParagraph;
            if (completed.getValue()) {
                completed.setValue(true);
                return absoluteData;
            }
            currentLength = absoluteData.getCurrentLength();
            offset = absoluteData.getOffset();
            paragraph = absoluteData.getParagraph();
        } else if (tableBlock != null) {
            offset--;
            // A table marker matches when inserting a table, or resolving an end, and the
            // decremented offset meets the count; the table itself is returned.
            if ((isTableInserted || isEndOffset) && offset == currentLength) {
                completed.setValue(true);
                return new BlockPosition(offset, currentLength, paragraph, 0, tableBlock, null, null);
            }

            for (int i = 0; i < tableBlock.getRows().size(); i++) {
                WRow row = tableBlock.getRows().get(i);
                offset--;
                // A row marker matches the same way and returns the row with its index in the
                // table.
                if ((isRowInserted || isEndOffset) && offset == currentLength) {
                    completed.setValue(true);
                    WTable table = row.getOwner();
                    int rowOrCellIndex = table.getRows().indexOf(row);
                    return new BlockPosition(offset, currentLength, paragraph, rowOrCellIndex, null, row, null);
                }
                // A cell insertion on a row marker answers with the index one past the cell of
                // paragraph: the last paragraph walked so far, or the first paragraph of the row's
                // first cell when none has been walked yet.
                if(isCellInserted && offset == currentLength){
                    completed.setValue(true);
                    if (paragraph == null)
                        paragraph = getFirstParagraph(row.getCells().get(0));
                    WCell cellWidget = paragraph.getAssociatedCell();
                int rowOrCellIndex =  cellWidget.getIndexInOwner() + 1;
                                    return new BlockPosition( offset, currentLength, paragraph, rowOrCellIndex, null, null, cellWidget);
                }

                for (int j = 0; j < row.getCells().size(); j++) {
                    offset--;
                    WCell cell = row.getCells().get(j);
                    // A cell insertion on a cell marker returns that cell with its own index, not
                    // index plus one.
                    if(isCellInserted && offset == currentLength){
                        completed.setValue(true);
                        int rowOrCellIndex = cell.getIndexInOwner();
                        return new BlockPosition(offset, currentLength, paragraph, rowOrCellIndex, null, null, cell);

                    }
                    for (int k = 0; k < cell.getBlocks().size(); k++) {
                        WBlock widget = cell.getBlocks().get(k);

                        BlockPosition data = getBlockPosition(offset, currentLength, widget, completed, isTableInserted, isRowInserted, isCellInserted);


                        if (completed.getValue()) {
                            // When the nested match came from content rather than a row or cell
                            // marker, a row or cell insertion is answered at this level with this
                            // row or cell and its index plus one.
                            if (isRowInserted && data.getRow() == null) {
                                completed.setValue(true);
                                WTable table = row.getOwner();
                                int rowOrCellIndex = table.getRows().indexOf(row) + 1;
                                return new BlockPosition(offset, currentLength, paragraph, rowOrCellIndex, null, row, null);
                            }
                            if(isCellInserted && data.getCell() == null){
                                completed.setValue(true);
                                int rowOrCellIndex =  cell.getIndexInOwner() + 1;
                                return new BlockPosition(offset, currentLength, paragraph, rowOrCellIndex, null, null, cell);

                            }
                            return data;

                        }
                        // No match inside: the nested block's offset, count and last paragraph
                        // carry on to the next block.
                        offset = data.getOffset();
                        currentLength = data.getCurrentLength();
                        paragraph = data.getParagraph();
                    }
                }
            }
        }
        // No match in this block: the updated offset, count and last paragraph walked go back to
        // the caller.
        return new BlockPosition(offset, currentLength, paragraph, 0, null, null, null);
    }
    /**
     * Counts one unit for the paragraph start, then each inline's length, plus the units of blocks
     * inside shapes' text frames and footnotes, walked recursively from the count reached at that
     * inline. A match returns offset minus one with the count at the paragraph start, so the
     * caller's difference is the offset in the paragraph: at count 0, one three-unit inline maps
     * targets 1 to 4 onto offsets 0 to 3.
     */
    private BlockPosition getBlockTotalLength( int offset, int currentLength, WParagraph block, final RefSupport<Boolean> completed, boolean isTableInserted, boolean isRowInserted, boolean isCellInserted) throws Exception {
        int paragraphStartLength = 1;
        int length = 0;

        // The target falls on the paragraph start, giving offset 0 when it equals count plus one.
        if (currentLength + paragraphStartLength >= offset) {
            completed.setValue(true);
            return new BlockPosition (offset - 1, currentLength, block);
        }

        int childBlockLength = 0;
        for (int i = 0; i < block.getInlines().size(); i++) {
            WInline element =  block.getInlines().get(i);            
            if (element instanceof WShape || element instanceof WFootnote) {
                BlockPosition absoluteData = null;

                if (element instanceof WShape) {
                    int currentLengthValue = currentLength + childBlockLength + length + paragraphStartLength;
                    // The loop stops as soon as a nested block sets completed.
                    for (int j = 0; j < ((WShape) element).getTextFrame().getTextBody().size() && !completed.getValue(); j++) {
                        WBlock textBodyBlock = ((WShape) element).getTextFrame().getTextBody().get(j);
                         absoluteData = getBlockPosition(offset, currentLengthValue, textBodyBlock, completed, isTableInserted, isRowInserted, isCellInserted);
                        currentLengthValue = absoluteData.getCurrentLength();
                        offset = absoluteData.getOffset();
                    }
                    
                } else {
                    int currentLengthValue = currentLength + childBlockLength + length + paragraphStartLength;
                    for (int j = 0; j < ((WFootnote) element).getBlocks().size() && !completed.getValue(); j++) {
                         absoluteData = getBlockPosition(offset, currentLengthValue, ((WFootnote) element).getBlocks().get(j), completed, isTableInserted, isRowInserted, isCellInserted);
                        currentLengthValue = absoluteData.getCurrentLength();
                        offset = absoluteData.getOffset();
                    }
                }

                if (absoluteData != null) {
                    offset = absoluteData.getOffset();
                    // childBlockLength grows by how far the nested walk advanced the count past
                    // this paragraph's own units, so later inlines are measured after the nested
                    // content.
                    childBlockLength += absoluteData.getCurrentLength() - (currentLength + length +
                            paragraphStartLength + childBlockLength);
                    if (completed.getValue()) {
                        currentLength = absoluteData.getCurrentLength();
                         return absoluteData;
                    }
                }
            }

            // A shape or footnote also adds its own length here.
            length += element.getLength();
            if (currentLength + childBlockLength + length + paragraphStartLength >= offset) {
                completed.setValue(true);
                return new BlockPosition( offset - 1, currentLength + childBlockLength, block);
            }
        }
        // Only when resolving an end: the unit just past the paragraph maps to offset length plus
        // one, e.g. target 5 gives offset 4 for a three-unit paragraph at count 0.
        if (currentLength + childBlockLength + length + paragraphStartLength + 1 == (offset) && isEndOffset) {
            completed.setValue(true);
            return new BlockPosition( offset - 1, currentLength + childBlockLength, block);
        }
        // No match: the count advances by the whole paragraph, so the three-unit paragraph moves
        // it from 0 to 4 and the next block starts there.
        currentLength += length + childBlockLength + paragraphStartLength;
        return new BlockPosition (offset, currentLength, block);
    }

    /**
     * Finds the paragraph that follows block in reading order: the next sibling paragraph, the
     * first paragraph of a following table, or, at the end of a cell, the next cell's or next
     * row's first paragraph, climbing to the table's own successor after the last cell. Outside a
     * cell with no paragraph or table next, it returns null.
     */
    WParagraph getNextParagraphBlock( WBlock block) throws Exception {
        if(block.getNextWidget() instanceof WParagraph){
            return (WParagraph)block.getNextWidget();
        }
        if(block.getNextWidget() instanceof WTable){
            return getFirstParagraphInFirstCell((WTable)block.getNextWidget());
        }

        if (block.getOwner() instanceof WCell) {
            WCell cell = (WCell) block.getOwner();
            WRow row = cell.getOwner();
            if (cell.getIndexInOwner() + 1 < row.getCells().size())
                return getFirstParagraph(row.getCells().get(cell.getIndexInOwner() + 1));
            if (row.getIndexInOwner() + 1 < row.getOwner().getRows().size())
                return getFirstParagraph(row.getOwner().getRows().get(row.getIndexInOwner() + 1).getCells().get(0));
            return getNextParagraphBlock(row.getOwner());
        }

        return null;
    }

    /**
     * Descends through tables nested at the start of the first cell until a paragraph is found;
     * the first row must hold a cell with at least one block. A table with no rows gives null.
     */
    WParagraph getFirstParagraphInFirstCell(WTable table) throws Exception {
        if (table.getRows().size() > 0) {
            WRow firstRow = table.getRows().get(0);
            WCell cell = firstRow.getCells().get(0);
            WBlock block = cell.getBlocks().get(0);
            return getFirstParagraphBlock( block);
        }
        return null;
    }

    /**
     * Returns the block when it is a paragraph, the first paragraph of the first cell when it is a
     * table, and null for any other block type.
     */
    WParagraph getFirstParagraphBlock( WBlock block) throws Exception {
        WParagraph paraBlock = block instanceof WParagraph ? (WParagraph)block : null;
        WTable tableBlock = block instanceof WTable ? (WTable)block : null;
        if (paraBlock != null) {
            return paraBlock;
        } else if (tableBlock != null) {
            return getFirstParagraphInFirstCell(tableBlock);
        }

        return null;
    }

    /**
     * Null for a cell with no blocks.
     */
    WParagraph getFirstParagraph( WCell tableCell)throws Exception
    {
        if (tableCell.getBlocks().size() > 0)
            return getFirstParagraphBlock(tableCell.getBlocks().get(0));

        return null;
    }

    /// <summary>
    /// Selects the specified paragraph.
    /// </summary>
    /// <param name="paragraph">The paragraph.</param>
    /// <param name="positionAtStart">Position at start or end of the paragraph.</param>
    void selectParagraphInternal( WParagraph paragraph,  boolean positionAtStart)throws Exception
    {
        //Keeps the start position at the specified paragraph location

        if (paragraph != null && paragraph.getInlines().size() > 0)
        {
            // start must already be set; it is placed at the paragraph's start here.
            if (positionAtStart)
            {
                start.setPosition( paragraph, positionAtStart);
            }
            else
            {
                // The end of the paragraph is taken as an offset equal to its length.
                int endOffset = paragraph.getLength();

                start.setPositionParagraph( paragraph, endOffset);
            }
         }
        // end collapses onto start, leaving an empty selection; a null paragraph or one without
        // inlines leaves start where it was and still collapses end onto it.
        if (end == null)
            end = new TextPosition( start.getOffset(), start.getParagraph());
        else
            end.setPositionInternal( start);
    }


}
