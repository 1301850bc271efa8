/*
 * Holds a merge-field mapping and an auto-field mapping, given directly or read from "mf_mapping"
 * and "af_mapping". Each getter replaces a missing mapping with an empty object stored in the
 * field, so callers never get null and later puts persist.
 */
package com.zoho.writer.lib.util;

import org.json.JSONObject;

/**
 * 
 * Payload structure for mapping the field label and placeholder
 *
 */


public class FieldMappingInfo {

    private JSONObject mfMapping = null;
    private JSONObject afMapping = null;

    public FieldMappingInfo(JSONObject mfMapping, JSONObject afMapping) {
        this.mfMapping = mfMapping;
        this.afMapping = afMapping;
    }

    public FieldMappingInfo(JSONObject json) {
        this.mfMapping = json.optJSONObject("mf_mapping");
        this.afMapping = json.optJSONObject("af_mapping");
    }

    public JSONObject getMergeFieldMapping() {
        if (mfMapping == null) {
            mfMapping = new JSONObject();
        }
        return mfMapping;
    }

    public JSONObject getAutoFieldMapping() {
        if (afMapping == null) {
            afMapping = new JSONObject();
        }
        return afMapping;
    }
}
