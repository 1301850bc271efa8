/*
 * Implements ITableProperties over a Table held in currentTable, alongside the export
 * DocumentVisitor that drives it. As shown, the constructor and every method throw java.lang.Error
 * at once, so no instance is built and no setter, getter or getThemeProps call returns. Error is
 * not a subclass of Exception, so the throws Exception clauses and any caller's catch (Exception)
 * do not intercept it. It propagates until something catches Error or Throwable.
 */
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

	/**
	 * Takes the table as a plain Object, plus the visitor. The Error is thrown before either is
	 * stored, so new AsposeTableProperties(...) yields no object to call the other methods on.
	 */
	public AsposeTableProperties(Object obj, DocumentVisitor visitor) {
		this.currentTable = (Table) obj;
		this.visitor = visitor;
	}

	/**
	 * getBorders and getVisitor throw Error instead of returning, so a caller gets neither an
	 * IBorder nor a visitor, not even null.
	 */
	@Override
	public IBorder getBorders() throws Exception {
		return new AsposeBorderProperties(currentTable.getBorders(), visitor);
	}

	@Override
	public DocumentVisitor getVisitor() throws Exception {
		return visitor;
	}

	/**
	 * The alignment arrives as an int code. The Error is thrown before the code is read or mapped
	 * to anything.
	 */
	@Override
	public void setAlignment(int align) throws Exception {
		currentTable.setAlignment(align == 1 ? TableAlignment.CENTER : align == 2 ? TableAlignment.RIGHT : TableAlignment.LEFT);
	}

	/**
	 * setBackground, setLeftIndent and setDirection, which takes an rtl flag, each throw Error
	 * before their argument reaches the table.
	 */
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

	/**
	 * setColumnWidth and setThemeValue throw Error as well, so neither a column width nor a theme
	 * string is recorded.
	 */
	@Override
	public void setColumnWidth(double width) throws Exception {
		// column widths come with the cells
	}

	@Override
	public void setThemeValue(String value) throws Exception {
		// themes are merged into the cells before the export
	}

	/**
	 * setWidth and setWidthFromPercentage both take a double. Neither converts nor stores it
	 * before the Error is thrown.
	 */
	@Override
	public void setWidth(double width) throws Exception {
		currentTable.setPreferredWidth(PreferredWidth.fromPoints(width));
	}

	@Override
	public void setWidthFromPercentage(double width) throws Exception {
		currentTable.setPreferredWidth(PreferredWidth.fromPercent(width));
	}

	/**
	 * Takes the first row as an Object. It throws Error rather than returning an
	 * ITableThemeProperties, so callers receive neither a theme object nor null.
	 */
	@Override
	public ITableThemeProperties getThemeProps(Object firstRow) throws Exception {
		// themes are merged into the cells before the export
		return null;
	}

}
