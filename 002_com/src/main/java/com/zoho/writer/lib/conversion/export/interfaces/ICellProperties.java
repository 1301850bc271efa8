/*
 * Declares table cell settings on top of ICommonProperties, so a cell also offers getBorders and
 * getVisitor.
 */
package com.zoho.writer.lib.conversion.export.interfaces;

import com.zoho.writer.lib.conversion.export.ColorUtil;

public interface ICellProperties extends ICommonProperties {
	/**
	 * Vertical merge takes only a flag, while horizontal merge takes a column count.
	 */
	public void setVerticalMerge(boolean mergeContinue) throws Exception;
	public void setHorizontalMerge(int cols) throws Exception;
	public void setBottomPadding(double padding) throws Exception;
	public void setTopPadding(double padding) throws Exception;
	public void setLeftPadding(double padding) throws Exception;
	public void setRightPadding(double padding) throws Exception;
	public void setVerticalAlignment(int align) throws Exception;
	public void setBackgroundColor(ColorUtil.ColorCollection color) throws Exception;
	/**
	 * A width can come from setWidth or from setWidthFromPercentage, and the interface does not
	 * say which wins if both are called.
	 */
	public void setWidth(double width) throws Exception;
	public void setWidthFromPercentage(double percentage) throws Exception;
}
