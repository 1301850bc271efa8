/*
 * Declares list numbering definitions. createList takes an id, a type and a style kind and returns
 * an Object. The level setters then give a level's format, start, text, number, indents,
 * alignment, font and an optional picture bullet. Because these setters take no list or level
 * argument, they rely on a current list and level that the implementation keeps between calls.
 * Overrides are described by createListOverride with an id, then createLevelOverride and
 * setStartOverride.
 */
package com.zoho.writer.lib.conversion.export.interfaces;

public interface IDocumentListProperties extends ICommonProperties {
	public Object createList(int id, int type, int styleKind) throws Exception;

	public void createAbstractListLevel() throws Exception;

	public void setLevelNumberFormat(int format) throws Exception;

	public void setLevelStart(int start) throws Exception;

	public void setLevelText(String text) throws Exception;

	public void setLevelNumber(int number) throws Exception;

	/**
	 * A picture bullet is given as raw bytes plus a height and a width, and
	 * imageListPostProcessing is declared apart from listPostProcessing.
	 */
	public void setListImageData(byte [] imageData) throws Exception;

	public void setListImageHeight(double height) throws Exception;

	public void setListImageWidth(double width) throws Exception;

	public void listPostProcessing() throws Exception;

	public void imageListPostProcessing() throws Exception;

	public IRunProperties getRun() throws Exception;

	public Object getPara() throws Exception;

	/**
	 * Both indent setters take an int plus an untyped Object of further properties, unlike the
	 * double indents in IParaProperties.
	 */
	public void setLevelHangingIndent(int hangingIndent, Object mProperties ) throws Exception;
	
	public void setLevelLeftIndent(int leftIndent, Object mProperties ) throws Exception;
	
	public void setLevelAlign(int alignment) throws Exception;

	public void setLevelFontFamily(String fontFamily) throws Exception;

	public void createListOverride(int id) throws Exception;

	public void createLevelOverride() throws Exception;

	public void setStartOverride(int start) throws Exception;
}
