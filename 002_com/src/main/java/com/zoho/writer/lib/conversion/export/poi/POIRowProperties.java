/*
 * Applies table row formatting to the POI XWPFTableRow given at construction. It writes height,
 * height rule, no-split and repeat-header settings, either through the row's own setters or
 * through row property nodes from PoiCTNodesFactory. No border object is offered for rows.
 */
package com.zoho.writer.lib.conversion.export.poi;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.UnitConversion;
import com.zoho.writer.lib.conversion.export.interfaces.IBorder;
import com.zoho.writer.lib.conversion.export.interfaces.IRowProperties;
import com.zoho.writer.lib.conversion.poi.utils.PoiCTNodesFactory;

import org.apache.poi.xwpf.usermodel.XWPFTableRow;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTHeight;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTrPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STHeightRule;

public class POIRowProperties implements IRowProperties {

	XWPFTableRow currentRow = null;
	DocumentVisitor visitor = null;

	public POIRowProperties(Object rowObj, DocumentVisitor docVisitor) {
		this.currentRow = (XWPFTableRow) rowObj;
		this.visitor = docVisitor;
	}

	public IBorder getBorders() throws Exception {
		return null;
	}

	public DocumentVisitor getVisitor() throws Exception {
		return this.visitor;
	}

	@Override
	public void setHeight(double value) throws Exception {
		// UnitConversion converts the height from points to twips, and intValue truncates the
		// result to an int.
		currentRow.setHeight(UnitConversion.pointToTwips(value).intValue());
	}

	@Override
	public void setAutoHeight() throws Exception {

	}

	@Override
	public void setHeightRuleExactly() throws Exception {
		CTTrPr rowPr = PoiCTNodesFactory.getRowPr(currentRow.getCtRow());
		CTHeight height = PoiCTNodesFactory.getRowHeightPr(rowPr);
		// Sets the rule on the row height element to exact, so the row holds that height instead
		// of growing with its content.
		height.setHRule(STHeightRule.EXACT);
	}

	@Override
	public void setCantSplitAcrossPages(boolean cantSplit) throws Exception {
		// Only true is applied. False leaves the row's current setting unchanged.
		if (cantSplit) {
			currentRow.setCantSplitRow(cantSplit);
		}
	}

	@Override
	public void setRowHeader(boolean value) throws Exception {
		if (value) {
			CTTrPr rowPr = PoiCTNodesFactory.getRowPr(currentRow.getCtRow());
			// A tblHeader element at index 0 marks this row to repeat as a header at the top of
			// each page the table spans.
			rowPr.insertNewTblHeader(0);
		}
	}
}
