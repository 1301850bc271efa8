/*
 * Converts borders between Aspose objects and JSON maps keyed by side ("top", "bottom", "left",
 * "right"), each side holding bdrwidth in twips, bdrstyle as an Aspose LineStyle value, bdrcolor
 * as "#rrggbb" and, when read, bdrspace in twips. The read path runs getBorderCollectionStyles
 * into getBorderStyles and pushBorderFormat. setBorderStyles and setBorder fill only sides already
 * present in a map, and applyBorder writes a stored side back onto an Aspose Border. setPageBorder
 * reads page borders together with the pages they apply to.
 */
package com.zoho.writer.lib.conversion.aspose.zimport;

import java.awt.Color;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

import com.aspose.words.Border;
import com.aspose.words.BorderCollection;
import com.aspose.words.ConvertUtil;
import com.aspose.words.LineStyle;
import com.aspose.words.PageBorderAppliesTo;
import com.aspose.words.PageSetup;

public class ZWBorderCollection {
	private static final Logger LOGGER = Logger.getLogger(ZWBorderCollection.class.getName());
	String borderSide = "";

	public static void getBorderCollectionStyles(BorderCollection borders, JSONObject zwnodestyles) {
		getBorderStyles(borders.getTop(), zwnodestyles, "top");
		getBorderStyles(borders.getBottom(), zwnodestyles, "bottom");
		getBorderStyles(borders.getLeft(), zwnodestyles, "left");
		getBorderStyles(borders.getRight(), zwnodestyles, "right");
	}

	public static void getBorderStyles(Border border, JSONObject zwnodestyles, String pos) {
		// a side with no line is left out
		if (border == null || border.getLineStyle() == LineStyle.NONE) {
			return;
		}
		try {
			// Widths are converted from points into twips at 20 per point, so a 0.5 pt line is
			// stored as 10.
			JSONObject bdr = pushBorderFormat(ConvertUtil.getTwips(border.getLineWidth()), border.getLineStyle(), border.getColor());
			// Replaces the Color object that pushBorderFormat stored with its hex string.
			bdr.put("bdrcolor", ZWCell.getHexColor(border.getColor()));
			bdr.put("bdrspace", ConvertUtil.getTwips(border.getDistanceFromText()));
			// The side is put only after every value is built, so a failure leaves it out rather
			// than half written.
			zwnodestyles.put(pos, bdr);
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in getBorderStyles", e);
		}
	}

	public static void applyBorder(Border border, String borderSide, JSONObject zwnodestyles) {
		// writes a side's stored format back onto a border
		JSONObject side = zwnodestyles.optJSONObject(borderSide);
		if (side == null) {
			border.setLineStyle(LineStyle.NONE);
			return;
		}
		border.setLineStyle(side.optInt("bdrstyle", LineStyle.SINGLE));
		// Converts the stored twips back to points; the default of 10 twips gives a 0.5 pt line.
		border.setLineWidth(side.optDouble("bdrwidth", 10) / 20.0);
		border.setColor(ZWCell.parseHexColor(side.optString("bdrcolor", "#000000")));
	}

	public static JSONObject getBorderStyles(String borderSide, JSONObject bordStyle) {
		// the side's format with its width back in points
		JSONObject side = bordStyle.optJSONObject(borderSide);
		JSONObject out = new JSONObject();
		// A missing side yields an empty object, not null.
		if (side != null) {
			out.put("side", borderSide);
			// For example, bdrwidth 30 becomes width 1.5 and bdrspace 80 becomes space 4.0.
			out.put("width", side.optDouble("bdrwidth", 0) / 20.0);
			out.put("style", side.optInt("bdrstyle", LineStyle.NONE));
			out.put("color", side.optString("bdrcolor", "#000000"));
			out.put("space", side.optDouble("bdrspace", 0) / 20.0);
		}
		return out;
	}

	private static JSONObject pushBorderFormat(double bdrWidth, int bdrStyle, Color bdrColor) {
		JSONObject bdrFrmt = new JSONObject();
		try {
			bdrFrmt.put("bdrwidth", bdrWidth);
			bdrFrmt.put("bdrstyle", bdrStyle);
			bdrFrmt.put("bdrcolor", bdrColor);
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while pushing border format", e);
		}
		return bdrFrmt;
	}

	/**
	 * Only sides whose key already holds an object in border are filled; setBorder skips the other
	 * sides.
	 */
	public static void setBorderStyles(JSONObject border, BorderCollection bordersCollection, JSONObject bkup) {
		setBorder(border.optJSONObject("top"), bordersCollection.getTop(), bkup);
		setBorder(border.optJSONObject("bottom"), bordersCollection.getBottom(), bkup);
		setBorder(border.optJSONObject("left"), bordersCollection.getLeft(), bkup);
		setBorder(border.optJSONObject("right"), bordersCollection.getRight(), bkup);
	}

	static void setBorder(JSONObject borderObj, Border borderNode, JSONObject bkup) {
		// reads one side into borderObj; sides not drawn keep the backup's values
		if (borderObj == null) {
			return;
		}
		try {
			// For an undrawn side every key of bkup is copied in, so the same backup can stand for
			// several sides.
			if (borderNode.getLineStyle() == LineStyle.NONE) {
				if (bkup != null) {
					for (String key : bkup.keySet()) {
						borderObj.put(key, bkup.get(key));
					}
				}
				return;
			}
			borderObj.put("bdrwidth", ConvertUtil.getTwips(borderNode.getLineWidth()));
			borderObj.put("bdrstyle", borderNode.getLineStyle());
			borderObj.put("bdrcolor", ZWCell.getHexColor(borderNode.getColor()));
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in setBorder", e);
		}
	}

	public static void setPageBorder(JSONObject border, PageSetup pageSetup, JSONObject tempborder) {
		BorderCollection borders = pageSetup.getBorders();
		// With no visible side, both maps are left untouched and no page_border entry is added.
		if (!borders.getTop().isVisible() && !borders.getBottom().isVisible() && !borders.getLeft().isVisible() && !borders.getRight().isVisible()) {
			return;
		}
		getBorderCollectionStyles(borders, border);
		// Any value other than first page or other pages maps to "all".
		String appliesTo = pageSetup.getPageBorderAppliesTo() == PageBorderAppliesTo.FIRST_PAGE ? "first"
				: pageSetup.getPageBorderAppliesTo() == PageBorderAppliesTo.OTHER_PAGES ? "other" : "all";
		border.put("applies_to", appliesTo);
		if (tempborder != null) {
			tempborder.put("page_border", border);
		}
	}
}
