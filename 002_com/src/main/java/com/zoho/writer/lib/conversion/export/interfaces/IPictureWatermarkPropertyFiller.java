/*
 * Declares a watermark filler that takes the picture as raw bytes through setImage, plus opacity,
 * getVisitor and the IObjectTransformations placement setters.
 */
package com.zoho.writer.lib.conversion.export.interfaces;

import com.zoho.writer.lib.conversion.DocumentVisitor;

public interface IPictureWatermarkPropertyFiller  extends IObjectTransformations {
 public void setOpacity(double finalOpacity) throws Exception;
 public void setImage(byte[] imageByte) throws Exception;
 public DocumentVisitor getVisitor() throws Exception;
}
