/*
 * Declares paragraph formatting: alignment, background, spacing, outline level, line spacing with
 * its rule, direction, indents, tab stops, pagination flags, style and list membership. Because it
 * extends ICommonProperties, it also offers getBorders and getVisitor.
 */
package com.zoho.writer.lib.conversion.export.interfaces;

import com.zoho.writer.lib.conversion.export.ColorUtil;

public interface IParaProperties extends ICommonProperties {
	public void setAlign(int align) throws Exception;

	public void setBackgroundColor(ColorUtil.ColorCollection color) throws Exception;

	public void setSpaceAfter(double spaceAfter) throws Exception;

	public void setSpaceBefore(double spaceBefore) throws Exception;

	public void setOutlineLvl(int outlineLvl) throws Exception;

	public void setLineSpacing(double lineSpacing) throws Exception;

	public void setLineSpacingRule(String rule) throws Exception;

	public void setBidi(boolean bidi) throws Exception;

	public void setLeftIndent(double leftIndent) throws Exception;

	public void setRightIndent(double rightIndent) throws Exception;

	/**
	 * First-line and hanging indents have separate setters, each taking a double.
	 */
	public void setFirstLineIndent(double firstLineIndent) throws Exception;

	public void setHangingIndent(double hangingIndent) throws Exception;

	public void setStyleIdentifier(String styleIdentifier) throws Exception;

	/**
	 * Each call passes one tab position with an int tab code and an int leader, so several tab
	 * stops need several calls.
	 */
	public void setTabStops(double pos, int tabCode, int leader) throws Exception;

	public void setWidowControl(boolean enable) throws Exception;

	public void setPageBreakBefore(boolean enable) throws Exception;

	public void setKeepTogether(boolean enable) throws Exception;

	public void setKeepNext(boolean enable) throws Exception;

	/**
	 * The list is passed as a string together with an int level.
	 */
	public void setList(String docList, int ilvl) throws Exception; 
	  
	/**
	 * getBorders is redeclared with the same signature, so its contract matches ICommonProperties.
	 */
	@Override
	public IBorder getBorders() throws Exception;
}
