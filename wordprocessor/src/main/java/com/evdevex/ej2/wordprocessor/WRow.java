/*
 * Holds one table row: its owner table, cell list, row format, content-control properties and a
 * stored index. The constructor starts with an empty cell list and fresh format objects, and
 * dispose releases the cells and then the format. getGridCount works out how many table grid
 * columns a cell, or the gap before the first cell, spans. It turns a start offset and width into
 * positions in the tableGrid offset list through getOffsetIndex.
 */
package com.evdevex.ej2.wordprocessor;

import java.util.ArrayList;
import java.util.List;

class WRow
{
	/// <summary>
	/// Represents the <see cref="WTable" /> entity for a row.
	/// </summary>
	WTable owner; 
	/// <summary>
	/// Gets the row's cell collection.
	/// </summary>
	private List<WCell> cells;
	/// <summary>
	/// Represents the index of a row in its parent <see cref="WTable" /> entity.
	/// </summary>
	private int index;
	/// <summary>
	/// Specifies row formatting.
	/// </summary>
	private WRowFormat rowFormat;
	/// <summary>
	/// Represents the <see cref="WContentControlProperties" /> entity, which holds the content control properties for row.
	/// </summary>
	private WContentControlProperties _contentControlProperties;

	WRowFormat getRowFormat() throws Exception
	{
		return rowFormat;
	}

	/// <summary>
	/// Gets the WTable entity for a row.
	/// </summary>
	WTable getOwner()
	{
		return owner;
	}

	WTable setOwner(WTable value)
	{
		owner = value;
		return owner;
	}

	WRowFormat setRowFormat(WRowFormat value) throws Exception
	{
		rowFormat = value;
		return value;
	}

	List<WCell> getCells() throws Exception
	{
		return cells;
	}

	List<WCell> setCells(List<WCell> value) throws Exception
	{
		cells = value;
		return value;
	}

	WContentControlProperties getContentControlProperties() throws Exception
	{
		return _contentControlProperties;
	}

	WContentControlProperties setContentControlProperties(WContentControlProperties value) throws Exception
	{
		_contentControlProperties = value;
		return value;
	}

	/**
	 * Initializes a new instance of the <see cref="WRow" /> class.
	 *
	 * @param ownerTable The table instance.
	 */
	WRow(WTable ownerTable) throws Exception
	{
		this.owner = ownerTable;
		setRowFormat(new WRowFormat());
		setCells(new ArrayList<WCell>());
		setContentControlProperties(new WContentControlProperties());
	}

	void dispose() throws Exception
	{
		if (getCells() != null)
		{
			// The loop has no increment because each removal shifts the next cell to position 0;
			// every cell leaves the list before it is disposed.
			for (int i = 0; i < getCells().size(); )
			{
				WCell cell = getCells().get(i);
				getCells().remove(i);
				cell.dispose();
			}
			// After dispose, getCells and getRowFormat return null.
			setCells(null);
		}
		if (getRowFormat() != null)
		{
			getRowFormat().dispose();
			setRowFormat(null);
		}
	}

	/**
	 * Gets the index of the <see cref="WRow" /> in table.
	 *
	 * @return Index value.
	 */
	public int getIndexInOwner() throws Exception
	{
		// Returns -1 when the owner has no row list, or when this row is not in it.
		if (getOwner().getRows() != null)
			return getOwner().getRows().indexOf(this);
		return -1;
	}

	int getIndex()
	{
		return index;
	}

	void setIndex(int value)
	{
		index = value;
	}

	int getGridCount(List<Double> tableGrid,WCell cell, int index, double containerWidth, List<Double> tempSpan) throws Exception
	{
		double prevOffset = 0;
		double width = 0;
		WTable ownerTable = this.getOwner();
		WRowFormat rowFormat = this.getRowFormat();
		// Index -1 stands for the gap before the first cell, so the width is the grid-before width
		// and the start offset stays 0.
		if (index == -1)
		{
			if (rowFormat.gridBeforeWidth.getHasValue() && rowFormat.gridBeforeWidthType.getHasValue())
			{
				width = WTable.getCellWidth(rowFormat.getGridBeforeWidth(), rowFormat.getGridBeforeWidthType(), containerWidth, null);
			}
		}
		else
		{
			// For a real cell, the start offset is the grid-before width plus the cell's start
			// offset within the table.
			if (rowFormat.gridBeforeWidth.getHasValue() && rowFormat.gridBeforeWidthType.getHasValue())
			{
				prevOffset += WTable.getCellWidth(rowFormat.getGridBeforeWidth(), rowFormat.getGridBeforeWidthType(), containerWidth, null);
			}
			if (index >= 0)
			{
				prevOffset += ownerTable.getCellStartOffset(cell);
			}
			// Uses the cell's preferred width when both its value and type are set. Otherwise it
			// falls back to the grid-after width taken as points, and if that is unset the width
			// stays 0.
			if (cell != null && cell.getCellFormat().preferredWidth.getHasValue() && cell.getCellFormat().preferredWidthType.getHasValue()
					&& index < this.getCells().size())
			{
				width = WTable.getCellWidth(cell.getCellFormat().getPreferredWidth(), cell.getCellFormat().getPreferredWidthType(), containerWidth, null);
			}
			else
			{
				if (rowFormat.gridAfterWidth.getHasValue())
				{
					width = WTable.getCellWidth(rowFormat.getGridAfterWidth(), WidthType.Point, containerWidth, null);
				}
			}
		}


		// Offsets are rounded to two decimals so that indexOf, which compares Double values
		// exactly, can match the grid entries.
		double offset = Math.round(prevOffset * 100.0) / 100.0;
		int tabIndex = tableGrid.indexOf(offset);
		// tempSpan is read at the same position as the start offset in tableGrid.
		double tabGrid = tempSpan.get(tabIndex);
		int gridStartIndex = getOffsetIndex(tableGrid, prevOffset);
		double gridWidth = Math.round((width + prevOffset) * 100.0) / 100.0;
		double gridDecimalWidth = Math.round((width + tabGrid) * 100.0) / 100.0;

		int gridEndIndex;
		// Example: prevOffset 10, tabGrid 10.5 and width 20 give 30.0 and 30.5; these differ, so
		// the end index is looked up from 30.5.
		if (gridDecimalWidth != gridWidth)
		{
			gridEndIndex = getOffsetIndex(tableGrid, tabGrid + width);
		}
		else
		{
			gridEndIndex = getOffsetIndex(tableGrid, prevOffset + width);
		}
		// Example: with tableGrid [0, 10, 30, 50], a start of 10 gives index 1 and an end of 50
		// gives index 3, so the result is 2.
		return gridEndIndex - gridStartIndex;
	}

	/**
	 * Finds an exact match after rounding the offset to two decimals; otherwise it takes the first
	 * entry greater than the offset, or else the last position. With [0, 10, 30], 20 gives 2 and
	 * 40 gives 2; an empty grid gives -1.
	 */
	private static int getOffsetIndex(List<Double> tableGrid, double offset)
	{
		offset = Math.round(offset * 100.0) / 100.0;
		int index = 0;
		if (tableGrid.indexOf(offset) >= 0)
		{
			index = tableGrid.indexOf(offset);
		}
		else
		{
			for (int i = 0; i < tableGrid.size(); i++)
			{
				if (tableGrid.get(i) > offset)
					return i;
			}
			index = tableGrid.size()-1;
		}
		return index;
	}
}
