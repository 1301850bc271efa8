package com.adventnet.iam.security;

import org.json.JSONObject;

/**
 * Stand-in for the maker's request-security library, which no registry serves. Written from the calls
 * in the server library (003_writer, 004_lib): only the members called. The named JSON templates are not in the tree, so a JSON
 * object is only checked to be there: a missing one fails with JSON_PARSE_ERROR.
 */
public class JSONTemplateRule {
	public static JSONObject validateJSONObject(String parameterName, JSONObject json, String templateName) throws java.io.IOException {
		if (json == null) {
			throw new IAMSecurityException("JSON_PARSE_ERROR", parameterName);
		}
		return json;
	}
}
