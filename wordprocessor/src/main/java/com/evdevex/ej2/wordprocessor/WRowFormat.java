package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.NullableSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents the formatting of a row.
 */
class WRowFormat
{
	/**
	 * Represents the flag that specifies whether a row is allowed to break across pages.
	 */
	protected NullableSupport<Boolean> allowBreakAcrossPages = NullableSupport.<Boolean>valueOf(Boolean.class, null);
	/**
	 * Represents the flag that specifies whether a row is a heading row that repeats at the top of each page of a table.
	 */
	protected NullableSupport<Boolean> isHeader = NullableSupport.<Boolean>valueOf(Boolean.class, null);
	/**
	 * Specifies the height for a row.
	 */
	protected NullableSupport<Double> height = NullableSupport.<Double>valueOf(Double.class, null);
	/**
	 * Specifies the height type for a row.
	 */
	protected NullableSupport<HeightType> heightType = NullableSupport.<HeightType>valueOf(HeightType.class, null);
	/**
	 * Number of grid columns before row.
	 */
	protected NullableSupport<Integer> gridBefore = NullableSupport.<Integer>valueOf(Integer.class, null);
	/**
	 * Number of grid columns after row.
	 */
	protected NullableSupport<Integer> gridAfter = NullableSupport.<Integer>valueOf(Integer.class, null);
	/**
	 * Specifies the width of the grid columns before row.
	 */
	protected NullableSupport<Double> beforeWidth = NullableSupport.<Double>valueOf(Double.class, null);
	/**
	 * Specifies the width of the grid columns after row.
	 */
	protected NullableSupport<Double> afterWidth = NullableSupport.<Double>valueOf(Double.class, null);
	/**
	 * Specifies the width of the grid before.
	 */
	protected NullableSupport<Double> gridBeforeWidth = NullableSupport.<Double>valueOf(Double.class, null);
	/**
	 * Represents the type of Grid before width.
	 */
	protected NullableSupport<WidthType> gridBeforeWidthType = NullableSupport.<WidthType>valueOf(WidthType.class, null);
	/**
	 * Specifies the width of the grid after.
	 */
	protected NullableSupport<Double> gridAfterWidth = NullableSupport.<Double>valueOf(Double.class, null);
	/**
	 * Represents the type of Grid after width.
	 */
	protected NullableSupport<WidthType> gridAfterWidthType = NullableSupport.<WidthType>valueOf(WidthType.class, null);
	/**
	 * Specifies the cell left margin.
	 */
	protected NullableSupport<Float> leftMargin = NullableSupport.<Float>valueOf(Float.class, null);
	/**
	 * Specifies the cell right margin.
	 */
	protected NullableSupport<Float> rightMargin = NullableSupport.<Float>valueOf(Float.class, null);
	/**
	 * Specifies the cell top margin.
	 */
	protected NullableSupport<Float> topMargin = NullableSupport.<Float>valueOf(Float.class, null);
	/**
	 * Specifies the cell bottom margin.
	 */
	protected NullableSupport<Float> bottomMargin = NullableSupport.<Float>valueOf(Float.class, null);
	/**
	 * Represents the left indent value of a row.
	 */
	protected NullableSupport<Float> leftIndent = NullableSupport.<Float>valueOf(Float.class, null);
	/**
	 * Specifies the borders for each side of a <see cref="WRowFormat" /> object.
	 */
	private WBorders _borders;
	/**
	 * Collection of revision(s).
	 */
    private List<String> revisionIds;
	
	/**
	 * Read only after getHasValue() is true, as WRow.getGridCount does; the cast unboxes the
	 * stored value. The same holds for every primitive getter here.
	 */
	float getLeftIndent() throws Exception
	{
		return (float)leftIndent.getValue();
	}
	float setLeftIndent(float value) throws Exception
	{
		// Setters store into the existing holder rather than replacing the field, and return the
		// value they were given.
		leftIndent.setValue(NullableSupport.<Float>valueOf(Float.class, value));
		return value;
	}

	/**
	 * Gets or sets the cell left margin.
	 *
	 * @value at the left margin.
	 */
	float getLeftMargin() throws Exception
	{
		return (float)leftMargin.getValue();
	}
	float setLeftMargin(float value) throws Exception
	{
		leftMargin.setValue(NullableSupport.<Float>valueOf(Float.class, value));
		return value;
	}

	/**
	 * Gets or sets the cell right margin.
	 *
	 * @value at the right margin.
	 */
	float getRightMargin() throws Exception
	{
		return (float)rightMargin.getValue();
	}
	float setRightMargin(float value) throws Exception
	{
		rightMargin.setValue(NullableSupport.<Float>valueOf(Float.class, value));
		return value;
	}

	/**
	 * Gets or sets the cell top margin.
	 *
	 * @value at the top margin.
	 */
	float getTopMargin() throws Exception
	{
		return (float)topMargin.getValue();
	}
	float setTopMargin(float value) throws Exception
	{
		topMargin.setValue(NullableSupport.<Float>valueOf(Float.class, value));
		return value;
	}

	/**
	 * Gets or sets the cell bottom margin.
	 *
	 * @value at the bottom margin.
	 */
	float getBottomMargin() throws Exception
	{
		return (float)bottomMargin.getValue();
	}
	float setBottomMargin(float value) throws Exception
	{
		bottomMargin.setValue(NullableSupport.<Float>valueOf(Float.class, value));
		return value;
	}

	/**
	 * Gets or sets the flag that specifies whether a row is allowed to break across pages.
	 */
	boolean getAllowBreakAcrossPages() throws Exception
	{
		return (boolean)allowBreakAcrossPages.getValue();
	}
	boolean setAllowBreakAcrossPages(boolean value) throws Exception
	{
		allowBreakAcrossPages.setValue(NullableSupport.<Boolean>valueOf(Boolean.class, value));
		return value;
	}

	/**
	 * Gets or sets the flag that specifies whether a row is a heading row that repeats at the top of each page of a table.
	 */
	boolean getIsHeader() throws Exception
	{
		return (boolean)isHeader.getValue();
	}
	boolean setIsHeader(boolean value) throws Exception
	{
		isHeader.setValue(NullableSupport.<Boolean>valueOf(Boolean.class, value));
		return value;
	}

	/**
	 * Gets or sets the height for a row.
	 */
	double getHeight() throws Exception
	{
		return (double)height.getValue();
	}
	double setHeight(double value) throws Exception
	{
		height.setValue(NullableSupport.<Double>valueOf(Double.class, value));
		return value;
	}

	/**
	 * Gets or sets the height type for a row.
	 */
	HeightType getHeightType() throws Exception
	{
		return heightType.getValue();
	}
	HeightType setHeightType(HeightType value) throws Exception
	{
		heightType.setValue(NullableSupport.<HeightType>valueOf(HeightType.class, value));
		return value;
	}

	/**
	 * Gets or sets the number of grid columns before row.
	 */
	int getGridBefore() throws Exception
	{
		return (int)gridBefore.getValue();
	}
	int setGridBefore(int value) throws Exception
	{
		gridBefore.setValue(NullableSupport.<Integer>valueOf(Integer.class, value));
		return value;
	}

	/**
	 * Separate from gridBeforeWidth; WRow.getGridCount reads only the grid widths, and hasValue
	 * ignores both.
	 */
	double getBeforeWidth() throws Exception
	{
		return (double)beforeWidth.getValue();
	}
	double setBeforeWidth(double value) throws Exception
	{
		beforeWidth.setValue(NullableSupport.<Double>valueOf(Double.class, value));
		return value;
	}

	/**
	 * Gets or sets the number of grid columns after row.
	 */
	int getGridAfter() throws Exception
	{
		return (int)gridAfter.getValue();
	}
	int setGridAfter(int value) throws Exception
	{
		gridAfter.setValue(NullableSupport.<Integer>valueOf(Integer.class, value));
		return value;
	}

	double getAfterWidth() throws Exception
	{
		return (double)afterWidth.getValue();
	}
	double setAfterWidth(double value) throws Exception
	{
		afterWidth.setValue(NullableSupport.<Double>valueOf(Double.class, value));
		return value;
	}

	/**
	 * Gets or sets the type of <see cref="WRowFormat.GridBeforeWidth" />.
	 *
	 */
	WidthType getGridBeforeWidthType() throws Exception
	{
		return gridBeforeWidthType.getValue();
	}
	WidthType setGridBeforeWidthType(WidthType value) throws Exception
	{
		gridBeforeWidthType.setValue(NullableSupport.<WidthType>valueOf(WidthType.class, value));
		return value;
	}

	/**
	 * Gets or sets the width of the grid before a row.
	 *
	 */
	double getGridBeforeWidth() throws Exception
	{
		return (double)gridBeforeWidth.getValue();
	}
	double setGridBeforeWidth(double value) throws Exception
	{
		gridBeforeWidth.setValue(NullableSupport.<Double>valueOf(Double.class, value));
		return value;
	}

	/**
	 * Gets or sets the type of <see cref="WRowFormat.GridAfterWidth" />.
	 *
	 */
	WidthType getGridAfterWidthType() throws Exception
	{
		// Stored, but WRow.getGridCount always measures gridAfterWidth in points, whatever this
		// type holds.
		return gridAfterWidthType.getValue();
	}
	WidthType setGridAfterWidthType(WidthType value) throws Exception
	{
		gridAfterWidthType.setValue(NullableSupport.<WidthType>valueOf(WidthType.class, value));
		return value;
	}

	/**
	 * Gets or sets the width of the grid after a row.
	 *
	 */
	double getGridAfterWidth() throws Exception
	{
		return (double)gridAfterWidth.getValue();
	}
	double setGridAfterWidth(double value) throws Exception
	{
		gridAfterWidth.setValue(NullableSupport.<Double>valueOf(Double.class, value));
		return value;
	}

	/**
	 * Gets the border data on the row.
	 *
	 */
	WBorders getBorders() throws Exception
	{
		return _borders;
	}
	WBorders setBorders(WBorders value) throws Exception
	{
		_borders = value;
		return value;
	}

	/**
	 * Created on first use, so this never returns null and callers can add ids to it directly.
	 */
	List<String> getRevisionIds()
	{
		if (revisionIds == null)
			revisionIds = new ArrayList<String>();
		return revisionIds;
	}

	/**
	 * Initializes a new instance of the <see cref="WRowFormat" /> class.
	 * @private
	 */
	WRowFormat() throws Exception
	{
		// Borders exist from construction, so hasValue can call getBorders().hasValue() without a
		// null check; after dispose it cannot.
		setBorders(new WBorders());
	}
	boolean hasValue() throws Exception
	{
		// gridBefore and gridAfter count only when greater than 0, so an explicit 0 reads as
		// unset. No width or width-type field is considered. Calling this creates the revision id
		// list.
		return this.allowBreakAcrossPages.getHasValue() ||
				this.isHeader.getHasValue() ||
				this.height.getHasValue() ||
				this.heightType.getHasValue() ||
				this.getBorders().hasValue() ||
				(this.gridBefore.getHasValue() && (int)this.gridBefore.getValue() > 0) ||
				(this.gridAfter.getHasValue() && (int)this.gridAfter.getValue() > 0) ||
				this.leftMargin.getHasValue() ||
				this.rightMargin.getHasValue() ||
				this.topMargin.getHasValue() ||
				this.bottomMargin.getHasValue() ||
				this.leftIndent.getHasValue() || getRevisionIds().size() > 0;
	}

	/**
	 * Disposes of this instance.
	 *
	 * @private
	 */
 	void dispose() throws Exception
	{
		// Only these holders are reset; gridBefore, gridAfter, the width fields and the revision
		// ids keep their values.
		this.allowBreakAcrossPages.setValue(NullableSupport.<Boolean>valueOf(Boolean.class, null));
		this.isHeader.setValue(NullableSupport.<Boolean>valueOf(Boolean.class, null));
		this.height.setValue(NullableSupport.<Double>valueOf(Double.class, null));
		this.heightType.setValue(NullableSupport.<HeightType>valueOf(HeightType.class, null));
		this.leftMargin.setValue(NullableSupport.<Float>valueOf(Float.class, null));
		this.rightMargin.setValue(NullableSupport.<Float>valueOf(Float.class, null));
		this.topMargin.setValue(NullableSupport.<Float>valueOf(Float.class, null));
		this.bottomMargin.setValue(NullableSupport.<Float>valueOf(Float.class, null));
		this.leftIndent.setValue(NullableSupport.<Float>valueOf(Float.class, null));
		// Borders are disposed, then dropped; getBorders returns null from here on.
		if (this.getBorders() != null)
		{
			this.getBorders().dispose();
			this.setBorders(null);
		}
	}
}
