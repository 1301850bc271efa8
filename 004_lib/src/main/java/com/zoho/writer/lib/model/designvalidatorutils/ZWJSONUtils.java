/*
 * Type test for mergeObjs: true only for non-null JSONObject values.
 */
package com.zoho.writer.lib.model.designvalidatorutils;

import org.json.JSONObject;

class ZWJSONUtils {
	public static boolean isPlainObject(Object obj) {
		if (obj != null && obj instanceof JSONObject) {
			return true;
		}
		return false;
	}
}
