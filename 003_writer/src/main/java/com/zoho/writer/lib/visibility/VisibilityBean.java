/*
 * Holds a comment's visibility as a JSON entity array plus a withinOrg flag, read from and written
 * back to JSON.
 */
package com.zoho.writer.lib.visibility;

import org.json.JSONArray;
import org.json.JSONObject;

public class VisibilityBean {
	
	public JSONArray entities=new JSONArray();
	public boolean withinOrg=false;

	public VisibilityBean(JSONObject json) {
		
		// A missing entities key becomes an empty array, and a missing withinOrg becomes false.
		entities = json.optJSONArray("entities")==null?new JSONArray():json.optJSONArray("entities");
		withinOrg=json.optBoolean("withinOrg");
	}
	
	public JSONObject toJSON(){
		JSONObject json=new JSONObject();
		json.put("entities", entities);
		json.put("withinOrg", withinOrg);
		return json;
	}

}
