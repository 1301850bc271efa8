/*
 * Declares twelve theme colour slots, each set from a ColorUtil.ColorCollection: six accents,
 * Light1 and Light2, Dark1 and Dark2, HLink and FolHLink. It also names the colour scheme and has
 * a no-argument mapping step. Because it extends ICommonProperties, it also offers getBorders and
 * getVisitor.
 */
package com.zoho.writer.lib.conversion.export.interfaces;

import com.zoho.writer.lib.conversion.export.ColorUtil;

public interface IDocumentThemeColorProperties extends ICommonProperties {
	  public void createAccent1(ColorUtil.ColorCollection color) throws Exception;

	  public void createAccent2(ColorUtil.ColorCollection color) throws Exception;

	  public void createAccent3(ColorUtil.ColorCollection color) throws Exception;

	  public void createAccent4(ColorUtil.ColorCollection color) throws Exception;

	  public void createAccent5(ColorUtil.ColorCollection color) throws Exception;

	  public void createAccent6(ColorUtil.ColorCollection color) throws Exception;

	  public void createLight1(ColorUtil.ColorCollection color) throws Exception;

	  public void createLight2(ColorUtil.ColorCollection color) throws Exception;

	  public void createDark1(ColorUtil.ColorCollection color) throws Exception;

	  public void createDark2(ColorUtil.ColorCollection color) throws Exception;

	  public void createHLink(ColorUtil.ColorCollection color) throws Exception;

	  public void createFolHLink(ColorUtil.ColorCollection color) throws Exception;

	  /**
	   * The scheme name parameter is called theme_docname here and in
	   * IDocumentThemeFontProperties.setFontSchemeName.
	   */
	  public void setColorSchemaName(String theme_docname) throws Exception;

      /**
       * Takes no arguments, so it works only from the implementation's own state.
       */
      public void setSettingsThemeColorMapping() throws Exception;
}
