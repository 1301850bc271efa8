/*
 * Declares character formatting: bold, size, underline and its colour, strike-through, italic,
 * colour, background, font family with minor and major fonts, superscript and subscript, spacing,
 * caps and style. Each on/off property takes a boolean, so the effect can be turned off as well as
 * on.
 */
package com.zoho.writer.lib.conversion.export.interfaces;

import com.zoho.writer.lib.conversion.export.ColorUtil;

public interface IRunProperties extends ICommonProperties {

	public void setBold(boolean enable) throws Exception;

	public void setSize(double size) throws Exception;

	public void setUnderline(boolean enable) throws Exception;

	public void setUnderlineColor(ColorUtil.ColorCollection color) throws Exception;

	public void setStrikeThrough(boolean enable) throws Exception;

	public void setItalic(boolean enable) throws Exception;

	public void setColor(ColorUtil.ColorCollection color) throws Exception;

	public void setBackgroundColor(ColorUtil.ColorCollection color) throws Exception;

	public void setFontFamily(String fontFamily) throws Exception;

	public void setMinorFonts(String font) throws Exception;

	public void setMajorFonts(String font) throws Exception;

	/**
	 * Superscript and subscript are separate flags, and the interface does not say what happens if
	 * both are enabled.
	 */
	public void setSuperScript(boolean enable) throws Exception;
	
	public void setSubScript(boolean enable) throws Exception;
	
	public void setSpacing(double spacing) throws Exception;
	
	public void setAllCaps(boolean enable) throws Exception;
	
	public void setSmallCaps(boolean enable) throws Exception;
	
	public void setStyleIdentifier(String styleIdentifier) throws Exception;
}
