/*
 * Declares drop cap settings: text, size, type, line count, wrap, anchors, margins and exact
 * spacing, with getRun for character formatting. None of its own members declare a checked
 * exception.
 */
package com.zoho.writer.lib.conversion.export.interfaces;

public interface IDropcapProperties extends ICommonProperties {
	public void setText(String text);
	public void setSize(int size);
	public void setType(String type);
	public void setLines(int lines);
	public void setWrap(String wrap);
	public void setVAnchor(String anchor);
	public void setHAnchor(String anchor);
	public void setHMargin(double margin);
	public void setVMargin(double margin);
	public void setSpacingExactly(double spacing);
	public IRunProperties getRun();
}
