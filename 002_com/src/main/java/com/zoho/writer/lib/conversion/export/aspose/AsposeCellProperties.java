/*
 * Applies table-cell formatting to an Aspose Cell through its CellFormat, which is fetched once in
 * the constructor and used by every setter. Padding arrives in inches and is converted with
 * ZWConstants.convertInchesToPoints. Width is set either in points or as a percentage. Merge flags
 * turn into CellMerge values, and borders are handed to AsposeBorderProperties over the format's
 * border collection.
 */
package com.zoho.writer.lib.conversion.export.aspose;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.ColorUtil;
import com.zoho.writer.lib.conversion.export.interfaces.IBorder;
import com.zoho.writer.lib.conversion.export.interfaces.ICellProperties;

import com.aspose.words.Cell;
import com.aspose.words.CellFormat;
import com.aspose.words.CellMerge;
import com.aspose.words.PreferredWidth;

public class AsposeCellProperties implements ICellProperties {

	Cell currentCell;
	DocumentVisitor visitor;
	CellFormat cellFormat;

	public AsposeCellProperties(Object zcell,DocumentVisitor  visitor)
	{
		super();
		// Throws ClassCastException if the object is not an Aspose Cell.
		this.currentCell = (Cell) zcell;
		this.visitor = visitor;
		// Kept in a field so the setters write to this cell's format without looking it up again.
		this.cellFormat = this.currentCell.getCellFormat();

	}

	@Override
	public IBorder getBorders() throws Exception {
		// Each call builds a new wrapper over the same cell's border collection.
		return new AsposeBorderProperties(this.cellFormat.getBorders(),this.getVisitor());
	}

	@Override
	public DocumentVisitor getVisitor() throws Exception 
	{
		return this.visitor;
	}

	@Override
	public void setVerticalMerge(boolean isStart) throws Exception 
	{
		// A vertical merge of three rows is FIRST on the top cell and PREVIOUS on the two cells
		// below, which join the cell above.
		if(isStart)
		{
			this.cellFormat.setVerticalMerge(CellMerge.FIRST);
		}
		else 
		{
			this.cellFormat.setVerticalMerge(CellMerge.PREVIOUS);
		}
	}

	@Override
	public void setHorizontalMerge(int  isStart) throws Exception
	{
		// Code 1 starts a horizontal merge and code 2 joins the cell on the left. Any other value
		// leaves the merge setting unchanged.
		if(isStart==1)
		{
			this.cellFormat.setHorizontalMerge(CellMerge.FIRST);
		}
		else 
		{
			if(isStart==2) this.cellFormat.setHorizontalMerge(CellMerge.PREVIOUS);
		}
	}

	@Override
	public void setBottomPadding(double bottomPadding) throws Exception {
		this.cellFormat.setBottomPadding(ZWConstants.convertInchesToPoints(bottomPadding));
	}

	@Override
	public void setTopPadding(double topPadding) throws Exception
	{
		this.cellFormat.setTopPadding(ZWConstants.convertInchesToPoints(topPadding));
	}

	@Override
	public void setLeftPadding(double leftPadding) throws Exception 
	{
		this.cellFormat.setLeftPadding(ZWConstants.convertInchesToPoints(leftPadding));
	}

	@Override
	public void setRightPadding(double rightPadding) throws Exception
	{
		this.cellFormat.setRightPadding(ZWConstants.convertInchesToPoints(rightPadding));
	}

	@Override
	public void setVerticalAlignment(int verticAlignment) throws Exception 
	{
		// The integer alignment code is translated through verticalAlignmentMap.
		this.cellFormat.setVerticalAlignment(AsposeZWConstant.verticalAlignmentMap.get(verticAlignment));
	}

	@Override
	public void setBackgroundColor(ColorUtil.ColorCollection cellBackground) throws Exception
	{
		// The background is the shading's background pattern colour.
		this.cellFormat.getShading().setBackgroundPatternColor(AsposeColorUtil.convertColors(cellBackground));
	}

	@Override
	public void setWidth(double width) throws Exception
	{
		// The width is taken as points.
		this.cellFormat.setPreferredWidth(PreferredWidth.fromPoints(width));
	}

	@Override
	public void setWidthFromPercentage(double percentWidth) throws Exception 
	{
		// A percentage of the table width, so 25 asks for a quarter of it.
		this.cellFormat.setPreferredWidth(PreferredWidth.fromPercent(percentWidth));		
	}

}
