/*
 * Holds a merge source's fields, related-list names and related-list fields, read from or written
 * to a JSON object with keys FIELDS, RL_NAMES and RL_FIELDS. getFields replaces a missing array
 * with an empty one, while the two related-list getters may return null.
 */
package com.zoho.writer.lib.mailmerge;

import org.json.JSONArray;
import org.json.JSONObject;

public class MailMergeFieldsResponseBean {
	
	private JSONArray fields = null;
	private JSONArray rlNames = null;
	private JSONObject rlFields = null;
	
	public MailMergeFieldsResponseBean(JSONObject json) {
		// optJSONArray and optJSONObject return null when a key is missing or holds another type.
		fields = json.optJSONArray("FIELDS");
		rlNames = json.optJSONArray("RL_NAMES");
		rlFields = json.optJSONObject("RL_FIELDS");
	}
	
	public MailMergeFieldsResponseBean(JSONArray fields, JSONArray rlNames, JSONObject rlFields) {
		this.fields = fields;
		this.rlNames = rlNames;
		this.rlFields = rlFields;
	}

	public void setFields(JSONArray fields) {
		this.fields = fields;
	}

	public JSONArray getFields() {
		if (fields == null) {
			fields = new JSONArray();
		}
		return fields;
	}

	public void setRLNames(JSONArray rlNames) {
		this.rlNames = rlNames;
	}

	public JSONArray getRLNames() {
		return rlNames;
	}

	public void setRLFields(JSONObject rlFields) {
		this.rlFields = rlFields;
	}

	public JSONObject getRLFields() {
		return rlFields;
	}

	/**
	 * org.json's put removes a key whose value is null, so RL_NAMES and RL_FIELDS are left out
	 * when unset, while FIELDS is always present.
	 */
	public JSONObject toJSON() {
		JSONObject json = new JSONObject();
		json.put("FIELDS", getFields());
		json.put("RL_NAMES", getRLNames());				
		json.put("RL_FIELDS", getRLFields());		
		return json;
	}
}
