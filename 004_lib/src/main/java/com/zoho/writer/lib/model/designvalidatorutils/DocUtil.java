/*
 * Static JSON helpers for styles: mergeObjs folds a list of style objects into one, with later
 * entries overriding earlier ones, nested objects merged recursively, and td and cls values
 * combined rather than replaced. copyJSON and copyStyle copy by serializing and reparsing, and
 * getRenderingFormat returns such a copy of its first argument.
 */
package com.zoho.writer.lib.model.designvalidatorutils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class DocUtil {

	/**
	 * Null list entries are skipped, and an empty list gives an empty object.
	 */
	public static JSONObject mergeObjs(List<JSONObject> objs) {
	    JSONObject mergedObj = new JSONObject();
	
	    for (JSONObject obj : objs) {
	        if (obj == null) continue;
	
	        Iterator<String> keys = obj.keys();
	        while (keys.hasNext()) {
	            String key = keys.next();
	            Object val = obj.get(key);
	
	            if (ZWJSONUtils.isPlainObject(val) && mergedObj.has(key) && ZWJSONUtils.isPlainObject(mergedObj.get(key))) {
	                mergedObj.put(key, mergeObjs(Arrays.asList(
	                        mergedObj.getJSONObject(key), (JSONObject) val)));
	            } else {
	                Object mergedValue = val;
	
	                // Equal values fall through to a plain put. The containment test below is by
	                // substring, so an existing "a b" absorbs an incoming "b" unchanged.
	                if ((key.equals("td") || key.equals("cls")) && mergedObj.has(key) && !mergedObj.get(key).equals(val)) {
	                    String existingValue = mergedObj.get(key).toString();
	                    if (existingValue.contains(val.toString()) && !existingValue.contains("none")) {
	                        mergedValue = existingValue;
	                    }  else {
	                    	mergedValue = existingValue+" "+val;
	                    }
	                    // td is rebuilt from keywords: an existing "none" plus an incoming
	                    // "underline" joins to "none underline" and then becomes "underline",
	                    // while an incoming value containing none forces "none".
	                    if (key.equals("td")) {
	                    	String styleValue = "";
		                    if(!val.toString().contains("none")) {
		                    	if(mergedValue.toString().contains("underline")) {
		                    		styleValue = styleValue+"underline ";
		                    	} 
		                    	if(mergedValue.toString().contains("line-through")) {
		                    		styleValue = styleValue+"line-through";
		                    	}
		                    } else {
		                    	styleValue = "none";
		                    }
		                    // Final adjustment for the 'td' value
		                    mergedValue = styleValue.trim();
		                }
	                }
	                mergedObj.put(key, mergedValue);
	            }
	        }
	    }
	
	    return mergedObj;
	}
	
	public static JSONObject copyStyle(JSONObject format) {
		return copyJSON(format);
	}

	// Deep copy via serialization
	public static JSONObject copyJSON(JSONObject obj) {
		if (obj == null) {
			return null;
		}
		return new JSONObject(obj.toString());
	}

	// Deep copy via serialization
	public static JSONArray copyJSON(JSONArray arr) {
		if (arr == null) {
			return null;
		}
		return new JSONArray(arr.toString());
	}

	public static JSONObject getRenderingFormat(JSONObject computedStyles, JSONObject theme) {
		// The theme argument is not read.
		return new JSONObject(computedStyles.toString());
	}
}
