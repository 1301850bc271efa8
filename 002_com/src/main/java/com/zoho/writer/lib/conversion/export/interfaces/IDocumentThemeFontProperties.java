/*
 * Declares theme fonts: major and minor fonts from a string, each with a no-argument companion for
 * the other fonts, plus a scheme name and setWebFont with a family and an int.
 */
package com.zoho.writer.lib.conversion.export.interfaces;

public interface IDocumentThemeFontProperties {

	  public void createMajorFont(String mFonts) throws Exception;

	  public void setOtherMajorFonts() throws Exception;

	  public void createMinorFont(String mFonts) throws Exception;

	  public void setOtherMinorFonts() throws Exception;

	  public void setFontSchemeName(String theme_docname) throws Exception;

      public void setWebFont(String fontFamily, int num) throws Exception;
}
