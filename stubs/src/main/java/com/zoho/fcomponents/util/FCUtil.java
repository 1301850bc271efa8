package com.zoho.fcomponents.util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called. The font service: no user has fonts of their own here, and a
 * font's details are its name with the four default variants.
 */
public class FCUtil {
	public static String getUserFonts(String zuid) {
		return "[]";
	}

	public static JSONArray getFontDetailsWithDefaultVariants(ArrayList<String> fonts) {
		JSONArray details = new JSONArray();
		for (String font : fonts) {
			details.put(new JSONObject().put("name", font)
					.put("variants", new JSONArray().put("regular").put("bold").put("italic").put("bolditalic")));
		}
		return details;
	}
}
