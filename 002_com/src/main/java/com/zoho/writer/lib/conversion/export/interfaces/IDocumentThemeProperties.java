/*
 * Groups theme building: getColor and getFont return the colour and font builders, beside
 * no-argument format scheme, object defaults and setThemeXml steps and a name setter.
 */
package com.zoho.writer.lib.conversion.export.interfaces;

public interface IDocumentThemeProperties extends ICommonProperties {
	public IDocumentThemeColorProperties getColor() throws Exception;
	public IDocumentThemeFontProperties getFont() throws Exception;
	public void createFormatScheme() throws Exception;
	public void createObjectDefaults() throws Exception;
	public void setThemeXml() throws Exception;
	public void setThemeDocName(String name) throws Exception;
}
