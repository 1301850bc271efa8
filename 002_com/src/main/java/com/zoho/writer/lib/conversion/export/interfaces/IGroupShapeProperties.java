/*
 * Declares group shape settings, combining ICommonProperties with the placement setters of
 * IObjectTransformations. Its own members add an id, default styles, wrap type, a coordinate
 * origin and size, and relative width and height.
 */
package com.zoho.writer.lib.conversion.export.interfaces;

public interface IGroupShapeProperties  extends ICommonProperties, IObjectTransformations {
  public Object getGroupShape();    
  
  public void setDefaultStyles() throws Exception;
  
  public void setShapeId(String id);

  /**
   * These flip methods match the ones in IObjectTransformations exactly, so one implementation
   * serves both.
   */
  public void setVerticalFlip();
  
  public void setHorizontalFlip();
  
  public void setWrapType(String wrapText) throws Exception;

  /**
   * The origin takes int coordinates, while the size takes doubles.
   */
  public void setCoordorigin(int x, int y);
  
  public void setCoordsize(double width, double height);
  
  public void setWidthRelativeFrom(String width) throws Exception;
  
  public void setHeightRelativeFrom(String height) throws Exception;

  public void setRelativeWidth(double width)  throws Exception;

  public void setRelativeHeight(double height)  throws Exception;
  
}
