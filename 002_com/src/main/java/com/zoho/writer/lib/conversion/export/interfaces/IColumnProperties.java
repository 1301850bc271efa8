/*
 * Declares column layout: count, equal-width flag, separator and spacing. Per-column width and
 * space are set on the Object that addNewColumn returns, which the two-argument setters take back.
 */
package com.zoho.writer.lib.conversion.export.interfaces;

public interface IColumnProperties {
  public Object addNewColumn() throws Exception;
  public void setCount(int count) throws Exception;
  public void setEqualWidth(boolean equalWidth) throws Exception;
  public void setSeperator() throws Exception;
  public void setSpace(String space) throws Exception;
  public void setWidth(Object columnProp, String width) throws Exception;
  public void setSpace(Object columnProp, String space) throws Exception;
}
