/*
 * Declares picture watermark settings, adding opacity, default styles and getVisitor to the
 * IObjectTransformations placement setters.
 */
package com.zoho.writer.lib.conversion.export.interfaces;

import com.zoho.writer.lib.conversion.DocumentVisitor;

public interface IPictureWatermarkProperties extends IObjectTransformations {
	public void setOpacity(double opacity) throws Exception;
	public void setDefaultStyles() throws Exception;
	public DocumentVisitor getVisitor() throws Exception;
}
