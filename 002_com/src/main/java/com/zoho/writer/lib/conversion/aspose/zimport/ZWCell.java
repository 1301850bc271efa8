package com.zoho.writer.lib.conversion.aspose.zimport;

import java.awt.Color;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

import unnamed.BorderCollection;
import unnamed.Cell;
import unnamed.CellFormat;

public class ZWCell extends ZWNode {
	private static final Logger LOGGER = Logger.getLogger(ZWCell.class.getName());
	private static final String MERGESTR = "merge";

	public ZWCell(Cell cell, int level) {
		super(cell, level);
	}

	@Override
	public String getNodeChar() {
		return "\u001c";
	}

	@Override
	public JSONObject getNodeFormat() {
		Cell cell = (Cell) getNode();
		CellFormat cellFormat = cell.getCellFormat();
		return cellFormatStyle(new JSONObject(), cellFormat);
	}

	/**
	 * Returns "#rrggbb" in lowercase with alpha dropped. For example, (255, 128, 0) has hashCode
	 * 0xffff8000, giving hex "ffff8000", trimmed to "#ff8000".
	 */
	public static String getHexColor(Color color) {
		String hexColor = "";
		try {
			// Rebuilt from RGB alone, so alpha is always 255 and the hex string always has eight
			// digits; substring(2) then drops exactly the alpha pair.
			Color cl = new Color(color.getRed(), color.getGreen(), color.getBlue());
			hexColor = Integer.toHexString(cl.hashCode()).substring(2);
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in getRGB :::::", e);
		}
		return "#".concat(hexColor);
	}

	public JSONObject setBorderStyle(BorderCollection border, JSONObject cellFormatStyle, CellFormat cellFormat) {
		throw new Error("Unresolved compilation problems: \n\tBorderCollection cannot be resolved to a type\n\tCellFormat cannot be resolved to a type\n\tBorder cannot be resolved to a type\n\tBorder cannot be resolved to a type\n\tBorder cannot be resolved to a type\n\tBorder cannot be resolved to a type\n\tShading cannot be resolved to a type\n");
	}

	public JSONObject cellFormatStyle(JSONObject cellFormatStyle, CellFormat cellFormat) {
		throw new Error("Unresolved compilation problems: \n\tCellFormat cannot be resolved to a type\n\tCell cannot be resolved to a type\n\tCell cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tCell cannot be resolved to a type\n\tCell cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tConvertUtil cannot be resolved\n\tTable cannot be resolved to a type\n");
	}

	@Override
	public JSONObject getSectionFormat() {
		return null;
	}
}
