package com.zoho.writer.lib.conversion.aspose.util;

import java.util.logging.Logger;

import org.json.JSONObject;

import com.aspose.words.Font;

public class AsposeExportUtil {
	private static final Logger LOGGER = Logger.getLogger(AsposeExportUtil.class.getName());
	/********************************************************************************************************************************************/
	//TEXTFRAME
	/********************************************************************************************************************************************/
	public static void setShapeFontStyle(Font defaultFont, JSONObject fontJsonObj, JSONObject themeJson, boolean shouldFetchPPTTheme) {
		throw new Error("Unresolved compilation problems: \n\tFont cannot be resolved to a type\n\tUnderline cannot be resolved to a variable\n");
	}
}
