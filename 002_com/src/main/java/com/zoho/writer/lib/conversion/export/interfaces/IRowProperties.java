/*
 * Declares table row settings: an explicit height, an auto or exact height rule, no splitting
 * across pages, and a header-row flag.
 */
package com.zoho.writer.lib.conversion.export.interfaces;

public interface IRowProperties extends ICommonProperties {
	public void setHeight(double height) throws Exception;
	public void setAutoHeight() throws Exception;
	public void setHeightRuleExactly() throws Exception;
	public void setCantSplitAcrossPages(boolean cantSplit) throws Exception;
	public void setRowHeader(boolean header) throws Exception;
}
