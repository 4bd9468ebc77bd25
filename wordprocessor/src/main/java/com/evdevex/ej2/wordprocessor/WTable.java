/*
 * Represents a table block as a list of rows plus a title, description, table format, text-wrap
 * flag and floating position, and derives its layout widths. The available width comes from the
 * section's page width minus margins, or 0 when the table sits inside another table. calculateGrid
 * then turns each row's cell widths into a sorted list of column boundaries and records each
 * cell's start offset in tableCellInfo. Finally, updateColumnSpans rewrites spans against that
 * grid, so getCellStartOffset returns real offsets only after calculateGrid has run. Other methods
 * walk the owner chain, apply auto-fit modes to formats and release rows and format on dispose.
 */
package com.evdevex.ej2.wordprocessor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class WTable extends WBlock {
    /**
     * Created empty in the constructor and set to null by dispose, so callers iterating it after
     * dispose get a NullPointerException.
     */
    private List<WRow> rows;

    /**
     * Gets or sets list of rows
     */
    List<WRow> getRows() throws Exception {
        return this.rows;
    }

    List<WRow> setRows(List<WRow> value) throws Exception {
        rows = value;
        return value;
    }

    /**
     * Gets or sets table title.
     */
    private String title;

    String getTitle() throws Exception {
        return this.title;
    }

    String setTitle(String value) throws Exception {
        this.title = value;
        return value;
    }

    /**
     * Gets or sets table description
     */
    private String description;

    String getDescription() throws Exception {
        return this.description;
    }

    String setDescription(String value) throws Exception {
        this.description = value;
        return value;
    }

    /**
     * Gets table format information
     */
    private WTableFormat tableFormat;

    WTableFormat getTableFormat() throws Exception {
        return this.tableFormat;
    }

    WTableFormat setTableFormat(WTableFormat value) throws Exception {
        tableFormat = value;
        return value;
    }

    /**
     * Gets or sets the value of wrap text
     */
    private boolean _wrapTextAround;

    boolean getWrapTextAround() throws Exception {
        return this._wrapTextAround;
    }

    boolean setWrapTextAround(boolean value) throws Exception {
        this._wrapTextAround = value;
        return value;
    }

    /**
     * Specifies the position of the floating table.
     */
    private TablePosition _positioning;

    TablePosition getPositioning() throws Exception {
        return this._positioning;
    }

    TablePosition setPositioning(TablePosition value) throws Exception {
        this._positioning = value;
        return value;
    }

    /**
     * Initializes a new instance of the WTable class.
     */
    public WTable(Object owner) throws Exception {
        // The owner field is inherited. getSection and setSection resolve through it, so it should
        // be a cell, row, table, footnote, paragraph, header/footer or section.
        this.owner = owner;
        this.tableFormat = new WTableFormat();
        this.rows = new ArrayList<WRow>();
    }

    /**
     *  Release the resources used by WTable
     */
    @Override
    void dispose() throws Exception {
        // Releases inherited state first, then clears text properties, rows and format.
        super.dispose();
        {
            this.setTitle(null);
        }
        {
            this.setDescription(null);
        }
        if (this.getRows() != null) {
            // The index is never incremented because remove(i) shifts the next row into slot 0, so
            // the loop drains the list from the front. Each row is detached before it is disposed.
            for (int i = 0; i < this.getRows().size(); ) {
                WRow row = this.getRows().get(i);
                this.getRows().remove(i);
                row.dispose();
            }
            this.setRows(null);
        }
        if (this.getTableFormat() != null) {
            this.getTableFormat().dispose();
            this.setTableFormat(null);
        }
    }

    /**
     * Subtracts the table's left and right indents from the container width and clamps at 0. For
     * example, 468 - 10 - 20 gives 438, while indents summing past 468 give 0. The isBasedOnViewer
     * argument does not change the result.
     */
    double getOwnerWidth(boolean isBasedOnViewer) throws Exception {
        double width = this.getContainerWidth();
        width = width - this.getLeftIndent() - this.getRightIndent();
        return width >= 0 ? width : 0;
    }

    double getContainerWidth() throws Exception {
        // For a table nested in a cell, this branch ends with a return, so the section page width
        // is never used; the value it yields is 0.
        if (this.isInsideTable()) {
            if (this.getTableFormat().preferredWidthType.getHasValue() && this.getTableFormat().getPreferredWidthType() == WidthType.Auto) {
                double containerWidth = 0;
                this.getAssociatedCell().getCellFormat().getColumnSpan();
                this.getAssociatedCell().getIndex();
                if (containerWidth > 0)
                    return containerWidth;
            }
            return 0;
        }
        WSectionFormat sectionFormat = (this.getSection()).getSectionFormat();
        double padding = 0;
        // If any of page width, left margin or right margin is unset, the width is reported as 0
        // rather than guessed.
        if (!sectionFormat.pageWidth.getHasValue() || !sectionFormat.leftMargin.getHasValue() || !sectionFormat.rightMargin.getHasValue())
            return padding;
        // Page width minus both margins. For example, 612 - (72 + 72) gives 468 points.
        return sectionFormat.getPageWidth() - (sectionFormat.getLeftMargin() + sectionFormat.getRightMargin()) + padding;
    }

    /**
     * True when this table owns the cell directly or owns any cell that encloses it. The loop
     * climbs from a cell to its table's associated cell in the parent table until reaching a table
     * that is not nested.
     */
    boolean contains(WCell tableCell) {
        if (this == tableCell.getOwnerTable())
            return true;
        // Walk up through the enclosing tables of nested cells
        for (; tableCell.getOwnerTable().isInsideTable(); tableCell = tableCell.getOwnerTable().getAssociatedCell()) {
            if (this == tableCell.getOwnerTable())
                return true;
        }

        return this == tableCell.getOwnerTable();
    }

    @Override
    WBlock getPreviousWidget() throws Exception {
        // Returns the block just before this one among the owner's children. For the first block
        // of a section, it returns the last block of the previous section; otherwise it returns
        // null.
        List<WBlock> blocks = this.getOwnerChild();
        if (null != blocks) {
            int index = this.getIndexInOwner();
            if (index > 0)
                return blocks.get(index - 1);
            if (index == 0 && this.getSection() != null) {
                WSection prevSection = this.getSection().getPreviousWidget();
                if (null != prevSection) {
                    List<WBlock> items = prevSection.getBlocks();
                    // Assumes the previous section holds at least one block, since get(-1) would
                    // throw on an empty list.
                    return items.get(items.size() - 1);
                }
            }
        }
        return null;
    }

    @Override
    WSection getSection() {
        // Climbs the owner chain: cells, rows and tables step to their owner, footnotes to their
        // paragraph, and paragraphs and header/footers to their section. Any other owner type
        // stops the walk and yields null.
        Object owner = this.owner;
        while (owner != null && !(owner instanceof WSection)) {
            if (owner instanceof WCell)
                owner = ((WCell) owner).getOwner();
            else if (owner instanceof WRow)
                owner = ((WRow) owner).getOwner();
            else if (owner instanceof WTable)
                owner = ((WTable) owner).getOwner();
            else if (owner instanceof WFootnote) {
                owner = ((WFootnote) owner).getParagraph();
            } else if (owner instanceof WParagraph) {
                owner = ((WParagraph) owner).getSection();
            } else if (owner instanceof WHeaderFooter)
                owner = ((WHeaderFooter) owner).getSection();
            else
                owner = null;
        }
        return (WSection) owner;
    }

    @Override
    void setSection(WSection value) {
        // Forwards the section to whichever owner can hold it. Owners of other types, such as a
        // cell, are left unchanged.
        if (owner instanceof WTable)
            ((WTable) owner).setOwner(value);
        else if (owner instanceof WParagraph)
            ((WParagraph) owner).setSection(value);
        else if (owner instanceof WHeaderFooter)
            ((WHeaderFooter) owner).setSection(value);
    }

    /**
     * Returns clientWidth unless both preferred width and type are set and the width is positive.
     * Point uses the preferred width directly, and Percent scales, so 50 percent of 468 gives 234.
     * Auto or a zero width keeps clientWidth.
     */
    double getTableClientWidth(double clientWidth) throws Exception {
        double tableWidth = clientWidth;
        if (!this.getTableFormat().preferredWidthType.getHasValue() || !this.getTableFormat().preferredWidth.getHasValue())
            return tableWidth;
        if (this.getTableFormat().getPreferredWidthType() == WidthType.Point && this.getTableFormat().getPreferredWidth() > 0) {
            tableWidth = this.getTableFormat().getPreferredWidth();
        } else if (this.getTableFormat().getPreferredWidthType() == WidthType.Percent && this.getTableFormat().getPreferredWidth() > 0) {
            tableWidth = clientWidth * this.getTableFormat().getPreferredWidth() / 100;
        }
        return tableWidth;
    }

    /**
     * Maps row index to a map of cell index to that cell's start offset, measured from the end of
     * the row's grid-before gap and rounded to two decimals. calculateGrid rebuilds it.
     */
    private Map<Integer, Map<Integer, Double>> tableCellInfo;

    /**
     * tempGrid collects distinct boundary offsets rounded to two decimals, and tempSpanDecimal
     * collects the matching unrounded offsets. Both are sorted independently before
     * updateColumnSpans maps cells onto grid columns.
     */
    void calculateGrid() throws Exception {
        List<Double> tempGrid = new ArrayList<Double>();
        List<Double> tempSpanDecimal = new ArrayList<Double>();
        double containerWidth = this.getOwnerWidth(true);
        double tableWidth = getTableClientWidth(containerWidth);
        tableCellInfo = new HashMap<Integer, Map<Integer, Double>>();
        for (int i = 0; i < this.getRows().size(); i++) {
            WRow row = this.getRows().get(i);
            Map<Integer, Double> rowCellInfo = new HashMap<Integer, Double>();
            WRowFormat rowFormat = row.getRowFormat();

            double cellWidth = 0;
            int columnSpan = 0;
            if (rowFormat.gridBefore.getHasValue())
                columnSpan = rowFormat.getGridBefore();
            double currOffset = 0;
            // Offset 0 is added once for the whole table, since later rows find it already
            // present.
            if (!tempGrid.contains(currOffset)) {
                tempGrid.add(currOffset);
                tempSpanDecimal.add(currOffset);
            }

            if (rowFormat.gridBeforeWidth.getHasValue() && rowFormat.gridBeforeWidthType.getHasValue()) {
                cellWidth = getCellWidth(rowFormat.getGridBeforeWidth(), rowFormat.getGridBeforeWidthType(), tableWidth, null);
            }
            currOffset += cellWidth;
            // Rounding to hundredths merges boundaries that differ only by floating-point noise;
            // for example, 100.456 becomes 100.46.
            double startOffset = Math.round(currOffset * 100.0) / 100.0;
            if (!tempGrid.contains(startOffset)) {
                tempGrid.add(startOffset);
                tempSpanDecimal.add(currOffset);
            }

            for (int j = 0; j < row.getCells().size(); j++) {
                WCell cell = row.getCells().get(j);
                // Fills unset cell properties with defaults first, such as preferred width 0 as
                // Point, so the width check below finds values set for every cell.
                getPropertyDefaultValue(cell.getCellFormat());
                if (!rowCellInfo.containsKey(cell.getIndexInOwner()))
                    rowCellInfo.put(cell.getIndexInOwner(), Math.round((currOffset - startOffset) * 100.0) / 100.0);
                if (cell.getCellFormat().columnSpan.getHasValue()) {
                    columnSpan += cell.getCellFormat().getColumnSpan();
                }

                if (cell.getCellFormat().preferredWidth.getHasValue() && cell.getCellFormat().preferredWidthType.getHasValue()) {
                    cellWidth = getCellWidth(cell.getCellFormat().getPreferredWidth(), cell.getCellFormat().getPreferredWidthType(), tableWidth, null);
                }
                double offset;
                currOffset += cellWidth;
                offset = Math.round(currOffset * 100.0) / 100.0;
                if (!tempGrid.contains(offset)) {
                    tempGrid.add(offset);
                    tempSpanDecimal.add(currOffset);
                }
                if (j == row.getCells().size() - 1 && rowFormat.afterWidth.getHasValue() && rowFormat.getGridAfter() > 0) {
                    // The trailing gap is added after the last cell only when an after-width is
                    // set and gridAfter is positive. Its width is always treated as points, with 0
                    // when gridAfterWidth is unset.
                    cellWidth = getCellWidth((rowFormat.gridAfterWidth.getHasValue() ? rowFormat.getGridAfterWidth() : 0), WidthType.Point, tableWidth, null);
                    currOffset += cellWidth;
                    if (!tempGrid.contains(Math.round(currOffset * 100.0) / 100.0)) {
                        tempGrid.add(Math.round(currOffset * 100.0) / 100.0);
                        tempSpanDecimal.add(currOffset);
                    }
                    columnSpan += rowFormat.getGridAfter();
                }
                // Recorded inside the cell loop, so a row with no cells gets no entry and its
                // cells read offset 0 later.
                if (!tableCellInfo.containsKey(row.getIndexInOwner()))
                    tableCellInfo.put(row.getIndexInOwner(), rowCellInfo);
            }
        }
        Collections.sort(tempGrid);
        Collections.sort(tempSpanDecimal);
        updateColumnSpans(tempGrid, tableWidth, tempSpanDecimal);
    }

    /**
     * Sets defaults in place only for properties that are unset: span 1, row span 1, width 0,
     * preferred width 0 as Point and top vertical alignment. Values already set are kept.
     */
    static void getPropertyDefaultValue(WCellFormat format) throws Exception {
        if (!format.columnSpan.getHasValue())
            format.setColumnSpan(1);
        if (!format.rowSpan.getHasValue())
            format.setRowSpan(1);
        if (!format.cellWidth.getHasValue())
            format.setCellWidth(0);
        if (!format.preferredWidth.getHasValue())
            format.setPreferredWidth(0);
        if (!format.preferredWidthType.getHasValue())
            format.setPreferredWidthType(WidthType.Point);
        if (!format.verticalAlignment.getHasValue())
            format.setVerticalAlignment(CellVerticalAlignment.Top);
    }

    /**
     * For each row, it asks the row how many grid columns lie in the before-gap (index -1), in
     * each cell (its own index) and in the after-gap (index equal to the cell count). It then
     * writes those counts back into the row and cell formats.
     */
    void updateColumnSpans(List<Double> tempGrid, double containerWidth, List<Double> tempSpan) throws Exception {

        for (int i = 0; i < rows.size(); i++) {
            WRow row = rows.get(i);
            if (row.getRowFormat().gridBeforeWidth.getHasValue() && row.getRowFormat().getGridBeforeWidth() >= 0) {
                row.getRowFormat().setGridBefore(row.getGridCount(tempGrid, null, -1, containerWidth, tempSpan));
            }
            for (int j = 0; j < row.getCells().size(); j++) {
                WCell cell = row.getCells().get(j);
                int columnSpan = row.getGridCount(tempGrid, cell, cell.getIndex(), containerWidth, tempSpan);
                // A count of 0 or below, or one equal to the current span, leaves the cell's span
                // untouched.
                if (columnSpan > 0 && cell.getCellFormat().getColumnSpan() != columnSpan) {
                    cell.getCellFormat().setColumnSpan(columnSpan);
                }
            }
            if (row.getRowFormat().gridAfterWidth.getHasValue() && row.getRowFormat().getGridAfterWidth() >= 0) {
                row.getRowFormat().setGridAfter(row.getGridCount(tempGrid, null, row.getCells().size(), containerWidth, tempSpan));
            }
        }
    }

    /**
     * Percent scales against containerWidth, so 25 of 400 gives 100. Point and every other type,
     * such as Auto, return the preferred width unchanged. The cell argument is not read.
     */
    static double getCellWidth(double preferredWidth, WidthType preferredWidthType, double containerWidth, WCell cell) {
        double cellWidth = preferredWidth;
        if (preferredWidthType == WidthType.Percent) {
            cellWidth = preferredWidth * containerWidth / 100;
        } else if (preferredWidthType == WidthType.Point) {
            cellWidth = preferredWidth;
        }
        return cellWidth;
    }

    /**
     * Follows the last row's last cell and recurses into a nested table when that cell ends with
     * one. It returns null for a table with no rows or a last row with no cells; the last cell
     * must hold at least one block.
     */
    WParagraph getLastParagraphInLastCell() throws Exception {
        if (rows.size() > 0) {
            WRow lastRow = rows.get(rows.size() - 1);
            List<WCell> cells = lastRow.getCells();
            if (cells.size() > 0) {
                WCell lastCell = cells.get(cells.size() - 1);
                List<WBlock> cellBlocks = lastCell.getBlocks();
                WBlock lastBlock = cellBlocks.get(cellBlocks.size() - 1);
                if (lastBlock instanceof WParagraph) {
                    return (WParagraph) lastBlock;
                } else {
                    return ((WTable) lastBlock).getLastParagraphInLastCell();
                }
            }
        }
        return null;
    }

    /**
     * Looks up the offset recorded by calculateGrid, keyed by the cell's row index and cell index.
     * It falls back to 0 for a null cell, before the grid is calculated, or for indexes with no
     * entry.
     */
    double getCellStartOffset(WCell cell) throws Exception {
        Double offset = 0.0;
        if (cell != null && this.tableCellInfo != null && this.tableCellInfo.containsKey(cell.getOwner().getIndexInOwner())) {
            Map<Integer, Double> rowCellInfo = this.tableCellInfo.get(cell.getOwner().getIndexInOwner());
            if (rowCellInfo.containsKey(cell.getIndexInOwner())) {
                offset = rowCellInfo.get(cell.getIndexInOwner());
            }
        }
        return offset;
    }

    /**
     * Renumbers rows from startIndex to the end and renumbers every cell within those rows from 0.
     * It is meant to be called after rows are inserted or removed.
     */
    void updateRowIndex(int startIndex) throws Exception {
        for (int i = startIndex; i < this.getRows().size(); i++) {
            WRow row = this.getRows().get(i);
            row.setIndex(i);
            for (int j = 0; j < row.getCells().size(); j++) {
                row.getCells().get(j).setIndex(j);
            }
            startIndex++;
        }
    }

    void updateProperties(boolean updateAllowAutoFit, WTable currentSelectedTable, String autoFitBehavior) throws Exception {
        if (updateAllowAutoFit) {
            // AllowAutoFit becomes false only for "FixedColumnWidth"; any other value, including
            // null, turns it on.
            tableFormat.setAllowAutoFit(!"FixedColumnWidth".equals(autoFitBehavior));
        }
        // When called on a different table, only the allow-auto-fit flag is changed here. The
        // width changes are applied to the selected table with its flag update suppressed.
        if (this != currentSelectedTable) {
            currentSelectedTable.updateProperties(false, currentSelectedTable, autoFitBehavior);
            return;
        }

        if ("FixedColumnWidth".equals(autoFitBehavior)) {
            tableFormat.setPreferredWidth(0);
            tableFormat.setPreferredWidthType(WidthType.Auto);
            for (WRow row : rows) {
                if (row != null) {
                    for (WCell cell : row.getCells()) {
                        if (cell != null) {
                            // Pins each cell to its current computed cell width in points, while
                            // the table's own width becomes Auto.
                            cell.getCellFormat().setPreferredWidthType(WidthType.Point);
                            cell.getCellFormat().setPreferredWidth(cell.getCellFormat().getCellWidth());
                        }
                    }
                }
            }
        } else if ("FitToWindow".equals(autoFitBehavior)) {
            // Measured before any cell is changed, as the widest row's sum of preferred widths.
            double tableWidth = getTotalWidth(this);
            tableFormat.setLeftIndent(0);
            tableFormat.setPreferredWidth(100);
            tableFormat.setPreferredWidthType(WidthType.Percent);
            for (WRow row : rows) {
                if (row != null) {
                    for (WCell cell : row.getCells()) {
                        if (cell != null && tableWidth > 0 && cell.getCellFormat().getPreferredWidthType() != WidthType.Percent) {
                            cell.getCellFormat().setPreferredWidthType(WidthType.Percent);
                            // Converts to a share of the widest row; for example, a 150-point cell
                            // in a 600-point table becomes 25 percent. Cells already in percent,
                            // and every cell when the total is 0, are skipped.
                            cell.getCellFormat().setPreferredWidth((cell.getCellFormat().getCellWidth() / tableWidth) * 100);
                        }
                    }
                }
            }
        } else {
            // Any other behavior string clears table, gap and cell widths to 0 with Auto type, so
            // layout sizes everything from content.
            tableFormat.setPreferredWidth(0);
            tableFormat.setPreferredWidthType(WidthType.Auto);
            for (WRow row : rows) {
                if (row != null) {
                    row.getRowFormat().setBeforeWidth(0);
                    row.getRowFormat().setGridBefore(0);
                    row.getRowFormat().setGridBeforeWidth(0);
                    row.getRowFormat().setGridBeforeWidthType(WidthType.Auto);
                    row.getRowFormat().setAfterWidth(0);
                    row.getRowFormat().setGridAfter(0);
                    row.getRowFormat().setGridAfterWidth(0);
                    row.getRowFormat().setGridAfterWidthType(WidthType.Auto);
                    for (WCell cell : row.getCells()) {
                        if (cell != null) {
                            cell.getCellFormat().setPreferredWidth(0);
                            cell.getCellFormat().setPreferredWidthType(WidthType.Auto);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the largest per-row sum of cell preferred widths, adding the raw numbers whatever
     * their width type. A table with no rows gives 0.
     */
    static double getTotalWidth(WTable table) throws Exception {
        double value = 0;
        for(WRow row : table.getRows()) {
            double rowWidth = 0;
            for(WCell cell : row.getCells()) {
                WCellFormat cellFormat = cell.getCellFormat();
                rowWidth += cellFormat.getPreferredWidth();
            }
            if (rowWidth >= value) {
                value = rowWidth;
            }
        }
        return value;
    }
}
