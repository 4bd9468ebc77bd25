/*
 * Gives block elements a single owner link and builds navigation on it. getOwnerChild maps the
 * owner's concrete type to the block list it holds; index lookup and next/previous navigation work
 * on that list and move on to the neighbouring section only at a section's edge. getSection and
 * setSection climb through cells, rows, enclosing blocks, footnotes and header/footers, and the
 * indent getters report 0 for unset values.
 */
package com.evdevex.ej2.wordprocessor;

import java.util.List;

/**
 * Base class of the block level elements (paragraph, table, footnote).
 */
abstract class WBlock {
    /**
     * Container of the block: WSection, WCell, WHeaderFooter, WComment, WFootnote or WTextFrame.
     */
    Object owner;

    WBlock() throws Exception {
    }

    Object getOwner() {
        return owner;
    }

    Object setOwner(Object value) {
        owner = value;
        return value;
    }

    /**
     * Clears only the owner link; afterwards getOwnerChild gives null, so index lookup returns -1
     * and navigation returns null.
     */
    void dispose() throws Exception {
        owner = null;
    }

    /**
     * True only when a cell is the immediate owner.
     */
    boolean isInsideTable() {
        return owner instanceof WCell;
    }

    WCell getAssociatedCell() {
        return owner instanceof WCell ? (WCell) owner : null;
    }

    /**
     * Any owner outside the six listed types, or no owner, gives null, which the index and
     * navigation methods treat as not found.
     */
    List<WBlock> getOwnerChild() throws Exception {
        if (owner instanceof WSection)
            return ((WSection) owner).getBlocks();
        if (owner instanceof WCell)
            return ((WCell) owner).getBlocks();
        if (owner instanceof WHeaderFooter)
            return ((WHeaderFooter) owner).getBlocks();
        if (owner instanceof WComment)
            return ((WComment) owner).getBlocks();
        if (owner instanceof WFootnote)
            return ((WFootnote) owner).getBlocks();
        if (owner instanceof WTextFrame)
            return ((WTextFrame) owner).getTextBody();
        return null;
    }

    int getIndexInOwner() throws Exception {
        List<WBlock> blocks = getOwnerChild();
        // -1 both when there is no owner list and when indexOf does not find this block.
        return blocks != null ? blocks.indexOf(this) : -1;
    }

    WBlock getNextWidget() throws Exception {
        List<WBlock> blocks = getOwnerChild();
        if (blocks == null)
            return null;
        int index = blocks.indexOf(this);
        // Example: among 3 blocks, index 1 returns the block at 2, while index 2, the last, falls
        // through to the section check.
        if (index >= 0 && index < blocks.size() - 1)
            return blocks.get(index + 1);
        // Only section-owned blocks continue into the next section's first block; a last block in
        // a cell, header/footer or other owner gets null.
        if (owner instanceof WSection) {
            WSection next = ((WSection) owner).getNextWidget();
            if (next != null && next.getBlocks().size() > 0)
                return next.getBlocks().get(0);
        }
        return null;
    }

    WBlock getPreviousWidget() throws Exception {
        List<WBlock> blocks = getOwnerChild();
        if (blocks == null)
            return null;
        int index = blocks.indexOf(this);
        if (index > 0)
            return blocks.get(index - 1);
        // index == 0 limits the jump into the previous section's last block to the first block; a
        // block absent from its list (index -1) gets null.
        if (index == 0 && owner instanceof WSection) {
            WSection prev = ((WSection) owner).getPreviousWidget();
            if (prev != null && prev.getBlocks().size() > 0)
                return prev.getBlocks().get(prev.getBlocks().size() - 1);
        }
        return null;
    }

    /**
     * Walks the owners up to the section; null when the chain ends elsewhere.
     */
    WSection getSection() {
        // The local copy shadows the field, so the walk never changes this.owner.
        Object owner = this.owner;
        // Each step moves to the container's container; an unlisted type ends the walk with null,
        // so the cast below only ever sees a section or null.
        while (owner != null && !(owner instanceof WSection)) {
            if (owner instanceof WCell)
                owner = ((WCell) owner).getOwner();
            else if (owner instanceof WRow)
                owner = ((WRow) owner).getOwner();
            else if (owner instanceof WBlock)
                owner = ((WBlock) owner).getOwner();
            else if (owner instanceof WFootnote)
                owner = ((WFootnote) owner).getParagraph();
            else if (owner instanceof WHeaderFooter)
                owner = ((WHeaderFooter) owner).getSection();
            else
                owner = null;
        }
        return (WSection) owner;
    }

    /**
     * Stores the section only when the block has no owner or sits directly in a section; otherwise
     * the call is forwarded up to the cell's table, the enclosing block or the header/footer, and
     * a cell without a table or any other owner ignores it.
     */
    void setSection(WSection value) {
        if (owner == null || owner instanceof WSection)
            owner = value;
        else if (owner instanceof WCell && ((WCell) owner).getOwnerTable() != null)
            ((WCell) owner).getOwnerTable().setSection(value);
        else if (owner instanceof WBlock)
            ((WBlock) owner).setSection(value);
        else if (owner instanceof WHeaderFooter)
            ((WHeaderFooter) owner).setSection(value);
    }

    double getLeftIndent() throws Exception {
        // Checking getHasValue first makes an unset indent report 0 without calling the format
        // getter.
        if (this instanceof WTable) {
            WTableFormat format = ((WTable) this).getTableFormat();
            return format.leftIndent.getHasValue() ? format.getLeftIndent() : 0;
        }
        if (this instanceof WParagraph) {
            WParagraphFormat format = ((WParagraph) this).getParagraphFormat();
            return format.leftIndent.getHasValue() ? format.getLeftIndent() : 0;
        }
        return 0;
    }

    double getRightIndent() throws Exception {
        // Only paragraphs report a right indent; tables and other blocks give 0.
        if (this instanceof WParagraph) {
            WParagraphFormat format = ((WParagraph) this).getParagraphFormat();
            return format.rightIndent.getHasValue() ? format.getRightIndent() : 0;
        }
        return 0;
    }
}
