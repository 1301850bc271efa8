/*
 * Declares image settings on top of the position, size and margin setters of
 * IObjectTransformations. Its own members cover border width, colour and style, opacity, wrap,
 * alignment, link, title, alternative text and cropping on each side. getVisitor is declared here
 * because IObjectTransformations lacks it.
 */
package com.zoho.writer.lib.conversion.export.interfaces;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.ColorUtil;

public interface IImageProperties extends IObjectTransformations {
	public void setBorderWidth(double borderWidth) throws Exception;
	public void setBorderColor(ColorUtil.ColorCollection color) throws Exception;
	public void setBorderStyle(String style) throws Exception;
	public void setOpacity(double opacity) throws Exception;
	public void setWrapType(String wrap) throws Exception;
	public void setAlignment(int align) throws Exception;
	/**
	 * The link takes an int type besides the URL string.
	 */
	public void setLinkUrl(String linkUrl, int type) throws Exception;
	public void setTitle(String title) throws Exception;
	public void setAlternativeText(String alternativeText) throws Exception;
	/**
	 * Each side is cropped by its own setter, which takes a double.
	 */
	public void setCropLeft(double left) throws Exception;
	public void setCropRight(double right) throws Exception;
	public void setCropTop(double top) throws Exception;
	public void setCropBottom(double bottom) throws Exception;
	public DocumentVisitor getVisitor() throws Exception;
}
