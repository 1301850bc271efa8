/*
 * Declares border setters for four sides plus a between group. Each group takes the same four
 * values: a colour as a ColorUtil.ColorCollection, a style string, and a width and a distance from
 * text as doubles. The interface sets no order among the setters and states no units or valid
 * style strings, so implementers decide those. ICommonProperties.getBorders hands out this type,
 * as do IDocumentProperties and ISectionProperties. getVisitor returns the DocumentVisitor the
 * border belongs to.
 */
package com.zoho.writer.lib.conversion.export.interfaces;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.ColorUtil;

public interface IBorder {
  public void setTopBorderColor(ColorUtil.ColorCollection color) throws Exception;
  public void setTopBorderStyle(String style) throws Exception;
  public void setTopBorderWidth(double width) throws Exception;
  public void setTopDistanceFromText(double distance) throws Exception;
  
  public void setBottomBorderColor(ColorUtil.ColorCollection color) throws Exception;
  public void setBottomBorderStyle(String style) throws Exception;
  public void setBottomBorderWidth(double width) throws Exception;
  public void setBottomDistanceFromText(double distance) throws Exception;
  
  public void setLeftBorderColor(ColorUtil.ColorCollection color) throws Exception;
  public void setLeftBorderStyle(String style) throws Exception;
  public void setLeftBorderWidth(double width) throws Exception;
  public void setLeftDistanceFromText(double distance) throws Exception;
  
  public void setRightBorderColor(ColorUtil.ColorCollection color) throws Exception;
  public void setRightBorderStyle(String style) throws Exception;
  public void setRightBorderWidth(double width) throws Exception;
  public void setRightDistanceFromText(double disatnce) throws Exception;
  
  /**
   * The between group takes the same four kinds of values as each side.
   */
  public void setBetweenBorderColor(ColorUtil.ColorCollection color) throws Exception;
  public void setBetweenBorderStyle(String style)  throws Exception;
  public void setBetweenBorderWidth(double width)  throws Exception;
  public void setBetweenDistanceFromText(double distance) throws Exception;

  public DocumentVisitor getVisitor() throws Exception;
}
