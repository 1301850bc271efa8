/*
 * Adapts an Aspose table Cell: getNodeFormat builds a JSON record from its CellFormat through
 * cellFormatStyle. That record holds the width in twips, the vertical alignment, a background
 * colour, merge flags, span data looked up in the owning document's tableMergeCell map, and
 * borders via ZWBorderCollection. The static helpers getHexColor and parseHexColor convert between
 * Color and "#rrggbb" strings, and ZWBorderCollection uses them too.
 */
package com.zoho.writer.lib.conversion.aspose.zimport;

import java.awt.Color;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

import com.aspose.words.BorderCollection;
import com.aspose.words.Cell;
import com.aspose.words.CellFormat;
import com.aspose.words.CellMerge;
import com.aspose.words.ConvertUtil;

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

	public static String getHexColor(Color color) {
		String hexColor = "";
		try {
			// The JDK's Color hash code is its packed ARGB value, and rebuilding from RGB fixes
			// alpha at 255, so the hex starts with "ff". For red this gives "ffff0000", and
			// dropping the first two characters leaves "ff0000".
			Color cl = new Color(color.getRed(), color.getGreen(), color.getBlue());
			hexColor = Integer.toHexString(cl.hashCode()).substring(2);
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in getRGB :::::", e);
		}
		// On failure, for example a null colour, hexColor stays empty and the result is just "#".
		return "#".concat(hexColor);
	}

	/** "#rrggbb" (or "rrggbb") back to a colour; black when unreadable. */
	static Color parseHexColor(String hex) {
		try {
			return new Color(Integer.parseInt(hex.startsWith("#") ? hex.substring(1) : hex, 16));
		} catch (Exception e) {
			return Color.BLACK;
		}
	}

	public JSONObject setBorderStyle(BorderCollection border, JSONObject cellFormatStyle, CellFormat cellFormat) {
		JSONObject borders = new JSONObject();
		ZWBorderCollection.getBorderCollectionStyles(border, borders);
		try {
			if (borders.length() > 0) {
				cellFormatStyle.put("border", borders);
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in setBorderStyle", e);
		}
		return cellFormatStyle;
	}

	public JSONObject cellFormatStyle(JSONObject cellFormatStyle, CellFormat cellFormat) {
		try {
			cellFormatStyle.put("type", "cell");
			cellFormatStyle.put("width", ConvertUtil.getTwips(cellFormat.getWidth()));
			cellFormatStyle.put("valign", cellFormat.getVerticalAlignment());
			Color background = cellFormat.getShading().getBackgroundPatternColor();
			// White shading and missing shading both count as no background, so no bgcolor key is
			// written.
			if (background != null && !Color.WHITE.equals(background)) {
				cellFormatStyle.put("bgcolor", getHexColor(background));
			}
			// a cell merged into the one before or above is marked as merged
			if (cellFormat.getHorizontalMerge() == CellMerge.PREVIOUS || cellFormat.getVerticalMerge() == CellMerge.PREVIOUS) {
				cellFormatStyle.put(MERGESTR, true);
			}
			// Span entries from the document map are copied in after merge, so a key there with
			// the same name overrides it.
			JSONObject spans = getDocument() == null ? null : (JSONObject) getDocument().tableMergeCell.get(getNode());
			if (spans != null) {
				for (String key : spans.keySet()) {
					cellFormatStyle.put(key, spans.get(key));
				}
			}
			setBorderStyle(cellFormat.getBorders(), cellFormatStyle, cellFormat);
		} catch (Exception e) {
			// Any failure ends the remaining steps, so the returned record can lack spans or
			// borders.
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in cellFormatStyle", e);
		}
		return cellFormatStyle;
	}

	@Override
	public JSONObject getSectionFormat() {
		return null;
	}
}
