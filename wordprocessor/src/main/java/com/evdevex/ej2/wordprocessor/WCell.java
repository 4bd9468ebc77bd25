/*
 * Models a table cell that belongs to a row and holds a block list and a cell format, both created
 * by the constructor. The row link lets the cell reach its table, which WBlock.getSection and
 * setSection use to climb past the cell.
 */
package com.evdevex.ej2.wordprocessor;

import java.util.ArrayList;
import java.util.List;

class WCell {
    WRow owner;
    private List<WBlock> blocks;
    private WCellFormat cellFormat;
    /**
     * Stored position set through setIndex; getIndexInOwner computes the position from the row's
     * cell list instead.
     */
    private int index;

    WCell(WRow owner) throws Exception {
        this.owner = owner;
        setBlocks(new ArrayList<WBlock>());
        setCellFormat(new WCellFormat());
    }

    WRow getOwner() {
        return owner;
    }

    WRow setOwner(WRow value) {
        owner = value;
        return value;
    }

    WTable getOwnerTable() {
        // Null when the cell has no row; otherwise the row's owner, which may itself be null.
        return owner != null ? owner.getOwner() : null;
    }

    List<WBlock> getBlocks() throws Exception {
        return blocks;
    }

    List<WBlock> setBlocks(List<WBlock> value) throws Exception {
        blocks = value;
        return value;
    }

    WCellFormat getCellFormat() throws Exception {
        return cellFormat;
    }

    WCellFormat setCellFormat(WCellFormat value) throws Exception {
        cellFormat = value;
        return value;
    }

    int getIndex() {
        return index;
    }

    void setIndex(int value) {
        index = value;
    }

    int getIndexInOwner() throws Exception {
        if (getOwner() != null && getOwner().getCells() != null)
            return getOwner().getCells().indexOf(this);
        return -1;
    }

    WParagraph getLastParagraph() throws Exception {
        if (blocks.size() == 0)
            return null;
        WBlock last = blocks.get(blocks.size() - 1);
        // The last block is taken to be a paragraph or a table; for a table the search goes on
        // into that table's last cell.
        return last instanceof WParagraph ? (WParagraph) last : ((WTable) last).getLastParagraphInLastCell();
    }

    /**
     * Disposes the children before dropping them; after this getBlocks and getCellFormat return
     * null, and getLastParagraph would throw.
     */
    void dispose() throws Exception {
        if (blocks != null) {
            for (WBlock block : blocks)
                block.dispose();
            blocks = null;
        }
        if (cellFormat != null) {
            cellFormat.dispose();
            cellFormat = null;
        }
        owner = null;
    }
}
