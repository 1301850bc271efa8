/*
 * Copies font settings from a shape's JSON onto an Aspose Words Font, leaving a property unchanged
 * when its key is missing, and resolves the colour through ColorUtil with the given theme.
 */
package com.zoho.writer.lib.conversion.aspose.util;

import java.util.logging.Logger;

import org.json.JSONObject;

import com.aspose.words.Font;
import com.aspose.words.Underline;

public class AsposeExportUtil {
	private static final Logger LOGGER = Logger.getLogger(AsposeExportUtil.class.getName());
	/********************************************************************************************************************************************/
	//TEXTFRAME
	/********************************************************************************************************************************************/
	public static void setShapeFontStyle(Font defaultFont, JSONObject fontJsonObj, JSONObject themeJson, boolean shouldFetchPPTTheme) {
		// the shape text's font from its JSON: family, size, weight, style, underline, colour
		if (fontJsonObj == null) {
			return;
		}
		if (fontJsonObj.has("ff")) {
			defaultFont.setName(fontJsonObj.optString("ff"));
		}
		if (fontJsonObj.has("size")) {
			defaultFont.setSize(fontJsonObj.optDouble("size", defaultFont.getSize()));
		}
		// Using the font's current value as the default keeps bold and italic as they were when fw
		// or fs is absent.
		defaultFont.setBold(fontJsonObj.optBoolean("fw", defaultFont.getBold()));
		defaultFont.setItalic(fontJsonObj.optBoolean("fs", defaultFont.getItalic()));
		// Underline is only ever switched on here, so a false or missing u leaves the existing
		// underline in place.
		if (fontJsonObj.optBoolean("u")) {
			defaultFont.setUnderline(Underline.SINGLE);
		}
		if (fontJsonObj.has("fgc")) {
			defaultFont.setColor(ColorUtil.getColor(fontJsonObj.optString("fgc"), themeJson));
		}
	}
}
