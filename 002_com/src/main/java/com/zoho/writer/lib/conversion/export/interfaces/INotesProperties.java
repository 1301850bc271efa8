/*
 * Declares note numbering: start, format string, position and restart type, plus addDefaultStyles.
 * IDocumentProperties and ISectionProperties return it for both endnotes and footnotes.
 */
package com.zoho.writer.lib.conversion.export.interfaces;

public interface INotesProperties {
  public void setNoteNumStart(int number) throws Exception;

  public void setNoteNumFormat(String format) throws Exception;

  public void setNotePosition(int position) throws Exception;

  public void setNoteRestartAt(int restartType) throws Exception;
  
  public void addDefaultStyles() throws Exception;
}
