/*
 * Holds two JSON mappings, read from the "mf_mapping" and "af_mapping" keys or passed in directly.
 * Each getter replaces a missing mapping with an empty JSONObject and keeps it, so later calls
 * return the same object and getFieldInfo gives null for an unknown id instead of failing.
 */
package com.zoho.writer.lib.util;

import org.json.JSONObject;

public class FieldMappingInfo {
	
	private JSONObject mfMapping = null;
	private JSONObject afMapping = null;
	
	public FieldMappingInfo(JSONObject mfMapping, JSONObject afMapping) {
		this.mfMapping = mfMapping;
		this.afMapping = afMapping;
	}
	
	public FieldMappingInfo(JSONObject json) {
		mfMapping = json.optJSONObject("mf_mapping");
		afMapping = json.optJSONObject("af_mapping");
	}
	
	public JSONObject getMergeFieldMapping() {
		if(mfMapping == null) {
			mfMapping = new JSONObject();
		}
		return mfMapping;
	}
	
	public JSONObject getFieldInfo(String fieldId) {
		return getMergeFieldMapping().optJSONObject(fieldId);
	}
	
	public JSONObject getAutoFieldMapping() {
		if(afMapping == null) {
			afMapping = new JSONObject();
		}
		return afMapping;
	}

}
