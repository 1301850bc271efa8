/*
 * Declares section layout: break type, margins, header and footer distances, columns, first-page
 * and even/odd headers and footers, page size and orientation, borders, and page numbering. It
 * also covers notes, gutter and line numbering. Many of these mirror IDocumentProperties at
 * section level, though the header and footer setters have different names.
 */
package com.zoho.writer.lib.conversion.export.interfaces;

public interface ISectionProperties extends ICommonProperties {
  public void setBreakType(int breakType) throws Exception;

  public void setBottomMargin(double bottomMargin) throws Exception;

  public void setLeftMargin(double leftMargin) throws Exception;
  
  public void setTopMargin(double topMargin) throws Exception;
  
  public void setRightMargin(double rightMargin) throws Exception;

  public void setHeaderDistance(double headerDistance) throws Exception;

  public void setFooterDistance(double footerDistance) throws Exception;
  
  /**
   * getColumnProps is the only member here not declared to throw Exception.
   */
  public IColumnProperties getColumnProps();
  
  /**
   * This corresponds to setDifferentFirstPageHeaderFooter in IDocumentProperties, under another
   * name.
   */
  public void setTitlePageHeaderFooter(boolean differentFirstPageHeaderFooter) throws Exception;
  
  public void setEvenAndOddPageHeaderFooter(boolean evenAndOddPagesHeaderFooter) throws Exception;

  public void setPageHeight(double pageHeight) throws Exception;

  public void setPageWidth(double pageWidth) throws Exception;

  public void setPaperSize(String paperSize) throws Exception;

  public void setOrientation(int orientation) throws Exception;
  
  public void setPageBorderDisplay(int borderAllPages) throws Exception;
  
  public IBorder getBorders() throws Exception;

  public void setPageNumberFormat(int format) throws Exception;
  
  public void setPageNumberStart(int start) throws Exception;

  public INotesProperties getEndNote() throws Exception;
  
  public INotesProperties getFootNote() throws Exception;
  
  /**
   * The gutter takes a double distance and a string position.
   */
  public void setGutterDistance(double gutterDistance) throws Exception;
  
  public void setGutterPosition(String position) throws Exception;
  
  /**
   * Line numbering takes its start and count as ints, its distance as a double and its restart
   * type as a string.
   */
  public void setLineNumberStart(int start) throws Exception;
  
  public void setLineNumberCount(int count) throws Exception;
  
  public void setLineNumberDistance(double odistance) throws Exception;
  
  public void setLineNumberRestartType(String restartType) throws Exception;
  
}
