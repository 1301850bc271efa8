/*
 * Declares the placement setters shared by images, group shapes and picture watermarks. They cover
 * the box's left, top, width and height, four margins, rotation and flips. Each axis is positioned
 * by a relative-from string plus either an alignment, an absolute offset or a relative offset.
 */
package com.zoho.writer.lib.conversion.export.interfaces;

public interface IObjectTransformations {
  public void setLeft(double left) throws Exception;
  public void setTop(double top) throws Exception;
  public void setWidth(double width) throws Exception;
  public void setHeight(double height) throws Exception;  
  public void setMarginTop(double marginTop) throws Exception;
  public void setMarginRight(double marginRight) throws Exception;
  public void setMarginBottom(double marginBottom) throws Exception;
  public void setMarginLeft(double marginLeft) throws Exception;
  public void setRotation(double angle) throws Exception;
  /**
   * The flip setters take no argument and declare no exception, so through this interface a flip
   * can be switched on but never off.
   */
  public void setVerticalFlip();
  public void setHorizontalFlip();
  public void setHorizontalRelativeFrom(String relative) throws Exception;
  public void setHorizontalAlign(String align) throws Exception;
  public void setVerticalRelativeFrom(String relative) throws Exception;
  public void setVerticalAlign(String align) throws Exception;
  /**
   * Each axis has both an absolute and a relative offset setter, and the interface does not say
   * which wins when both are set.
   */
  public void setHorizontalPositionOffset(double offset) throws Exception;
  public void setHorizontalRelativePositionOffset(double relativeOffset) throws Exception;
  public void setVerticalPositionOffset(double offset) throws Exception;
  public void setVerticalRelativePositionOffset(double relativeOffset) throws Exception;
}
