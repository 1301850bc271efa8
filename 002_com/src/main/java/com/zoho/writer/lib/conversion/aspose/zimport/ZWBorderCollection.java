package com.zoho.writer.lib.conversion.aspose.zimport;

import java.awt.Color;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

import unnamed.Border;
import unnamed.BorderCollection;
import unnamed.PageSetup;

public class ZWBorderCollection {
	private static final Logger LOGGER = Logger.getLogger(ZWBorderCollection.class.getName());
	String borderSide = "";

	public static void getBorderCollectionStyles(BorderCollection borders, JSONObject zwnodestyles) {
		throw new Error("Unresolved compilation problem: \n\tBorderCollection cannot be resolved to a type\n");
	}

	public static void getBorderStyles(Border border, JSONObject zwnodestyles, String pos) {
		throw new Error("Unresolved compilation problems: \n\tBorder cannot be resolved to a type\n\tLineStyle cannot be resolved to a variable\n\tConvertUtil cannot be resolved\n");
	}

	public static void applyBorder(Border border, String borderSide, JSONObject zwnodestyles) {
		throw new Error("Unresolved compilation problems: \n\tBorder cannot be resolved to a type\n\tLineStyle cannot be resolved to a variable\n");
	}

	public static JSONObject getBorderStyles(String borderSide, JSONObject bordStyle) {
		throw new Error("Unresolved compilation problem: \n\tConvertUtil cannot be resolved\n");
	}

	/**
	 * Bundles one border's width, style and color under the bdr keys; the color is stored as the
	 * Color object, not converted to a hex string.
	 */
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

	public static void setBorderStyles(JSONObject border, BorderCollection bordersCollection, JSONObject bkup) {
		throw new Error("Unresolved compilation problem: \n\tBorderCollection cannot be resolved to a type\n");
	}

	static void setBorder(JSONObject borderObj, Border borderNode, JSONObject bkup) {
		throw new Error("Unresolved compilation problem: \n\tBorder cannot be resolved to a type\n");
	}

	public static void setPageBorder(JSONObject border, PageSetup pageSetup, JSONObject tempborder) {
		throw new Error("Unresolved compilation problems: \n\tPageSetup cannot be resolved to a type\n\tPageBorderAppliesTo cannot be resolved to a variable\n\tPageBorderAppliesTo cannot be resolved to a variable\n\tPageBorderAppliesTo cannot be resolved to a variable\n");
	}
}
