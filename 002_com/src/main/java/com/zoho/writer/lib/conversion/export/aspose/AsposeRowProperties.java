/*
 * Writes exported row settings onto an Aspose row's RowFormat: height, height rule, page splitting
 * and header repeat.
 */
package com.zoho.writer.lib.conversion.export.aspose;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.interfaces.IBorder;
import com.zoho.writer.lib.conversion.export.interfaces.IRowProperties;

import com.aspose.words.HeightRule;
import com.aspose.words.Row;
import com.aspose.words.RowFormat;

public class AsposeRowProperties implements IRowProperties {

	Row currentRow;
	DocumentVisitor visitor;
	RowFormat rowFormat;

	public AsposeRowProperties(Object currentRow, DocumentVisitor visitor) {
		this.currentRow = (Row)currentRow;
		// A null row leaves rowFormat null, so every setter below needs a real row or it throws
		// NullPointerException.
		this.rowFormat = (currentRow != null)?this.currentRow.getRowFormat():null;
		this.visitor=visitor;
	}

	@Override
	public IBorder getBorders() throws Exception {
		// Rows offer no border setter; callers get null.
		return null;
	}

	@Override
	public DocumentVisitor getVisitor() throws Exception {
		return this.visitor;
	}

	@Override
	public void setHeight(double rHeight) throws Exception {
		this.rowFormat.setHeight(rHeight);
	}

	@Override
	public void setAutoHeight() throws Exception {
		this.rowFormat.setHeightRule(HeightRule.AUTO);
	}

	@Override
	public void setHeightRuleExactly() throws Exception {
		this.rowFormat.setHeightRule(HeightRule.EXACTLY);

	}

	@Override
	public void setCantSplitAcrossPages(boolean cantSplit) throws Exception {
		// Inverted because the Aspose flag is the opposite: cantSplit true sets allow-break false.
		this.rowFormat.setAllowBreakAcrossPages(!cantSplit);
	}

	@Override
	public void setRowHeader(boolean header) throws Exception {
		// Marks the row as a heading row in the Aspose row format.
		this.rowFormat.setHeadingFormat(header);			
	}

}
