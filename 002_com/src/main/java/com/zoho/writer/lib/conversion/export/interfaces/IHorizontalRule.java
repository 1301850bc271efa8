/*
 * Declares breaks and dividers: page and column breaks, a horizontal line from a rule string, top,
 * colour, padding and alignment, and section breaks with a type, a column count and page margins.
 * It does not extend ICommonProperties.
 */
package com.zoho.writer.lib.conversion.export.interfaces;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.ColorUtil;

public interface IHorizontalRule {
	public void addPageBreak() throws Exception;
	public void addColumnBreak() throws Exception;
	  
	  public void addHorizontalLine(String horizontalRule, double top, ColorUtil.ColorCollection color, double padding, String align) throws Exception;

	  public void addSection() throws Exception;
	  
	  public void setSectionType(int breakType) throws Exception;
	  
	  public void setColumnCount(int count) throws Exception;
	  
	  public void setPageMargin() throws Exception;
	  
	  public DocumentVisitor getVisitor() throws Exception;
}
