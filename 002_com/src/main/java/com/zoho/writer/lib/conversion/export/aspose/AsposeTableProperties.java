/*
 * Implements ITableProperties over a Table held in currentTable, alongside the export
 * DocumentVisitor that drives it. As shown, the constructor and every method throw java.lang.Error
 * at once, so no instance is built and no setter, getter or getThemeProps call returns. Error is
 * not a subclass of Exception, so the throws Exception clauses and any caller's catch (Exception)
 * do not intercept it. It propagates until something catches Error or Throwable.
 */
package com.zoho.writer.lib.conversion.export.aspose;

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
		throw new Error("Unresolved compilation problems: \n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tTable cannot be resolved to a type\n\tTable cannot be resolved to a type\n\tTable cannot be resolved to a type\n\tTableAlignment cannot be resolved to a variable\n\tTable cannot be resolved to a type\n\tTableAlignment cannot be resolved to a variable\n\tTableAlignment cannot be resolved to a variable\n\tTable cannot be resolved to a type\n\tTableAlignment cannot be resolved to a variable\n\tTableAlignment cannot be resolved to a variable\n\tTable cannot be resolved to a type\n\tTableAlignment cannot be resolved to a variable\n\tTable cannot be resolved to a type\n\tTable cannot be resolved to a type\n\tTable cannot be resolved to a type\n\tTable cannot be resolved to a type\n\tPreferredWidth cannot be resolved\n\tTable cannot be resolved to a type\n\tTable cannot be resolved to a type\n\tPreferredWidth cannot be resolved\n");
	}

	/**
	 * getBorders and getVisitor throw Error instead of returning, so a caller gets neither an
	 * IBorder nor a visitor, not even null.
	 */
	@Override
	public IBorder getBorders() throws Exception {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public DocumentVisitor getVisitor() throws Exception {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * The alignment arrives as an int code. The Error is thrown before the code is read or mapped
	 * to anything.
	 */
	@Override
	public void setAlignment(int align) throws Exception {
		throw new Error("Unresolved compilation problems: \n\tTableAlignment cannot be resolved to a variable\n\tTable cannot be resolved to a type\n\tTableAlignment cannot be resolved to a variable\n\tTableAlignment cannot be resolved to a variable\n\tTable cannot be resolved to a type\n\tTableAlignment cannot be resolved to a variable\n\tTableAlignment cannot be resolved to a variable\n\tTable cannot be resolved to a type\n\tTableAlignment cannot be resolved to a variable\n");
	}

	/**
	 * setBackground, setLeftIndent and setDirection, which takes an rtl flag, each throw Error
	 * before their argument reaches the table.
	 */
	@Override
	public void setBackground(ColorUtil.ColorCollection backgroundColor) throws Exception {
		throw new Error("Unresolved compilation problem: \n\tTable cannot be resolved to a type\n");
	}

	@Override
	public void setLeftIndent(double indent) throws Exception {
		throw new Error("Unresolved compilation problem: \n\tTable cannot be resolved to a type\n");
	}

	@Override
	public void setDirection(boolean rtl) throws Exception {
		throw new Error("Unresolved compilation problem: \n\tTable cannot be resolved to a type\n");
	}

	/**
	 * setColumnWidth and setThemeValue throw Error as well, so neither a column width nor a theme
	 * string is recorded.
	 */
	@Override
	public void setColumnWidth(double width) throws Exception {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public void setThemeValue(String value) throws Exception {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * setWidth and setWidthFromPercentage both take a double. Neither converts nor stores it
	 * before the Error is thrown.
	 */
	@Override
	public void setWidth(double width) throws Exception {
		throw new Error("Unresolved compilation problems: \n\tTable cannot be resolved to a type\n\tPreferredWidth cannot be resolved\n\tTable cannot be resolved to a type\n");
	}

	@Override
	public void setWidthFromPercentage(double width) throws Exception {
		throw new Error("Unresolved compilation problems: \n\tTable cannot be resolved to a type\n\tPreferredWidth cannot be resolved\n");
	}

	/**
	 * Takes the first row as an Object. It throws Error rather than returning an
	 * ITableThemeProperties, so callers receive neither a theme object nor null.
	 */
	@Override
	public ITableThemeProperties getThemeProps(Object firstRow) throws Exception {
		throw new Error("Unresolved compilation problem: \n");
	}

}
