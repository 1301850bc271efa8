package com.zoho.writer.lib.conversion.export.aspose;

import com.aspose.words.Cell;
import com.aspose.words.Node;
import com.aspose.words.NodeType;
import com.aspose.words.PreferredWidth;
import com.aspose.words.TableAlignment;
import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.ColorUtil;
import com.zoho.writer.lib.conversion.export.interfaces.IBorder;
import com.zoho.writer.lib.conversion.export.interfaces.ITableProperties;
import com.zoho.writer.lib.conversion.export.interfaces.ITableThemeProperties;

import com.aspose.words.Table;

public class AsposeTableProperties implements ITableProperties {
	/**
	 * Table the properties apply to. The constructor throws before assigning it or visitor.
	 */
	Table currentTable;
	DocumentVisitor visitor;

	public AsposeTableProperties(Object obj, DocumentVisitor visitor) {
		this.currentTable = (Table) obj;
		this.visitor = visitor;
	}

	@Override
	public IBorder getBorders() throws Exception {
		return new AsposeBorderProperties(currentTable.getBorders(), visitor);
	}

	@Override
	public DocumentVisitor getVisitor() throws Exception {
		return visitor;
	}

	@Override
	public void setAlignment(int align) throws Exception {
		currentTable.setAlignment(align == 1 ? TableAlignment.CENTER : align == 2 ? TableAlignment.RIGHT : TableAlignment.LEFT);
	}

	@Override
	public void setBackground(ColorUtil.ColorCollection backgroundColor) throws Exception {
		// every cell takes the table's background
		for (Node n : currentTable.getChildNodes(NodeType.CELL, true)) {
			((Cell) n).getCellFormat().getShading().setBackgroundPatternColor(AsposeColorUtil.convertColors(backgroundColor));
		}
	}

	@Override
	public void setLeftIndent(double indent) throws Exception {
		currentTable.setLeftIndent(indent);
	}

	@Override
	public void setDirection(boolean rtl) throws Exception {
		currentTable.setBidi(rtl);
	}

	@Override
	public void setColumnWidth(double width) throws Exception {
		// column widths come with the cells
	}

	@Override
	public void setThemeValue(String value) throws Exception {
		// themes are merged into the cells before the export
	}

	@Override
	public void setWidth(double width) throws Exception {
		currentTable.setPreferredWidth(PreferredWidth.fromPoints(width));
	}

	@Override
	public void setWidthFromPercentage(double width) throws Exception {
		currentTable.setPreferredWidth(PreferredWidth.fromPercent(width));
	}

	@Override
	public ITableThemeProperties getThemeProps(Object firstRow) throws Exception {
		// themes are merged into the cells before the export
		return null;
	}

}
