package com.evdevex.ej2.wordprocessor;

/**
 * Records where a block sits: its owner paragraph, offset and current length. For content inside a
 * table it also records the table, row, cell and a row-or-cell index.
 */
class BlockPosition {
    //#region Field

    /**
     * Returns paragraph.
     */
    private WParagraph paragraph;

    /**
     * Returns offset.
     */
    private int offset;

    /**
     * Returns current length.
     */
    private int currentLength;

    /**
     * Returns row or cell index.
     */
    private int rowOrCellIndex;

    /**
     * Returns table.
     */
    private WTable table;

    /**
     * Returns row.
     */
    private WRow row;

    /**
     * Returns cell.
     */
    private WCell cell;

    //#endregion

    //#region Properties

    /**
     * Initialize new instance of Block position
     *
     * @param _offset
     * @param _currLen
     * @param _ownerParagraph
     * @param _rowOrCellIndex
     * @param _table
     * @param _row
     * @param _cell
     */
    BlockPosition(int _offset, int _currLen, WParagraph _ownerParagraph, int _rowOrCellIndex, WTable _table,
                  WRow _row, WCell _cell) {
        // All seven values are stored as given, with no null or range check.
        this.paragraph = _ownerParagraph;
        this.offset = _offset;
        this.currentLength = _currLen;

        this.rowOrCellIndex = _rowOrCellIndex;
        this.table = _table;
        this.row = _row;
        this.cell = _cell;
    }

    /**
     * Leaves table, row and cell null and rowOrCellIndex 0, which cannot be told apart from a real
     * index 0. Code reading a position should check table before using the table fields.
     */
    BlockPosition(int _offset, int _currLen, WParagraph _ownerParagraph) {
        this.offset = _offset;
        this.currentLength = _currLen;
        this.paragraph = _ownerParagraph;
    }

    /**
     * Gets owner paragraph of block position.
     */
    WParagraph getParagraph() {
        return paragraph;
    }

    /**
     * Sets owner paragraph of block position.
     */
    void setParagraph(WParagraph value) {
        paragraph = value;
    }

    /**
     * Initialize new instance of Block position
     */
    BlockPosition() {
    }

    /**
     * Gets offset for block position.
     */
    int getOffset() {
        return offset;
    }

    /**
     * Sets offset for block position.
     */
    void setOffset(int value) {
        offset = value;
    }

    /**
     * Gets current length for block position.
     */
    int getCurrentLength() {
        return currentLength;
    }

    /**
     * Sets current length for block position.
     */
    void setCurrentLength(int value) {
        currentLength = value;
    }

    /**
     * Gets Row/Cell index of block position.
     */
    int getRowOrCellIndex() {
        return rowOrCellIndex;
    }

    /**
     * Sets Row/Cell index of block position.
     */
    void setRowOrCellIndex(int value) {
        rowOrCellIndex = value;
    }

    /**
     * Gets owner row of block position.
     */
    WRow getRow() {
        return row;
    }

    /**
     * Sets owner row of block position.
     */
    void setRow(WRow value) {
        row = value;
    }

    /**
     * Gets owner cell of block position.
     */
    WCell getCell() {
        return cell;
    }

    /**
     * Sets owner cell of block position.
     */
    void setCell(WCell value) {
        cell = value;
    }

    /**
     * Gets owner table of block position.
     */
    WTable getTable() {
        return table;
    }

    /**
     * Sets owner table of block position.
     */
    void setTable(WTable value) {
        table = value;
    }

    //#endregion
}
