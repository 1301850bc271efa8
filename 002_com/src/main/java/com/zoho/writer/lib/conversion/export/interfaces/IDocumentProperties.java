/*
 * Declares page-level document settings: margins, page size and paper size, zoom, orientation,
 * page colour, default tab stop, header and footer distances, and page numbering. It also hands
 * out builders for columns, footnotes and endnotes, styles, themes, numbering, borders and the
 * document section. Unlike the element interfaces, it does not extend ICommonProperties and
 * declares getBorders and getVisitor itself. setDefaultProperties takes no arguments.
 */
package com.zoho.writer.lib.conversion.export.interfaces;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.ColorUtil;

import java.awt.Color;

public interface IDocumentProperties {

  public DocumentVisitor getVisitor() throws Exception;

  public void setMarginTop(double value) throws Exception;

  public void setMarginRight(double value) throws Exception;

  public void setMarginBottom(double value) throws Exception;

  public void setMarginLeft(double value) throws Exception;

  public void setPageHeight(double pageHeight) throws Exception;

  public void setPageWidth(double pageWidth) throws Exception;

  public void setPaperSize(String size) throws Exception;

  public void setZoom(int zoom) throws Exception;

  public void setOrientation(int orientation) throws Exception;

  /**
   * Page colour has two setters: one takes a java.awt.Color and one takes a
   * ColorUtil.ColorCollection.
   */
  public void setPageColor(Color color) throws Exception;

  public void setPageThemeColor(ColorUtil.ColorCollection pageThemeColor) throws Exception;
  
  public void setDefaultTabStop(double defaultTabStop) throws Exception;
  
  /**
   * getColumnProps and setPageBorderDisplay are the only members here not declared to throw
   * Exception.
   */
  public IColumnProperties getColumnProps();
  
  public void setDifferentFirstPageHeaderFooter(boolean differentFirstPageHeaderFooter) throws Exception;

  public void setOddAndEvenPagesHeaderFooter(boolean oddAndEvenPagesHeaderFooter) throws Exception;
  
  public void setThemeFontLanguage(String themeFontLanguage) throws Exception;
  
  public void setHeaderDistance(double distance) throws Exception;

  public void setFooterDistance(double distance) throws Exception;
  
  public INotesProperties getEndNote() throws Exception;
  
  public INotesProperties getFootNote() throws Exception;
  
  /**
   * Styles, themes and numbering are reached through create methods that return the builder
   * interfaces declared alongside this one.
   */
  public IDocumentStyleProperties createStyles() throws Exception;
  
  public IDocumentThemeProperties createThemes() throws Exception;
  
  public IDocumentListProperties createNumberingStyles() throws Exception;

  public void enableTrackchangeMode() throws Exception;

  public void setPageNumberStart(int number) throws Exception;

  public void setPageNumberFormat(int format) throws Exception;
  
  public void setPageBorderDisplay(int borderDisplay);

  public IBorder getBorders() throws Exception;

  /**
   * ISectionProperties repeats many of these page settings, and getDocumentSection returns that
   * section-level view.
   */
  public ISectionProperties getDocumentSection() throws Exception; 
  
  public void setMarginLayoutType(String layoutType) throws Exception;
  
  public void setDefaultProperties() throws Exception;
}
