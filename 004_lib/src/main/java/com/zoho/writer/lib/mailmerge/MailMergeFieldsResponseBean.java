/*
 * Holds merge-field metadata: a fields array, a related-list names array and a related-list fields
 * object. It is built either from a JSON object with the keys FIELDS, RL_NAMES and RL_FIELDS, or
 * from the three values directly. toJSON writes it back under those same keys.
 */
package com.zoho.writer.lib.mailmerge;

import org.json.JSONArray;
import org.json.JSONObject;

public class MailMergeFieldsResponseBean {
    
    private JSONArray fields = null;  
    private JSONArray rlNames = null;  
    private JSONObject rlFields = null;    
    
    public MailMergeFieldsResponseBean(final JSONObject fieldsInfo) {
        // A missing key, or a value of the wrong type, leaves the field null.
        fields = fieldsInfo.optJSONArray("FIELDS");
        rlNames = fieldsInfo.optJSONArray("RL_NAMES");
        rlFields = fieldsInfo.optJSONObject("RL_FIELDS");
    }

    public MailMergeFieldsResponseBean(final JSONArray fields, final JSONArray rlNames, final JSONObject rlFields) {
        this.fields = fields;
        this.rlNames = rlNames;
        this.rlFields = rlFields;        
    }

    public void setFields(final JSONArray fields) {
        this.fields = fields;
    }

    /**
     * A null fields value is replaced with an empty array the first time it is read, so this
     * getter never returns null and toJSON always writes FIELDS.
     */
    public JSONArray getFields() {
        if ( fields == null ) {
            fields = new JSONArray();
        }
        return fields;
    }    

    public void setRLNames(final JSONArray rlNames) {
        this.rlNames = rlNames;
    }

    public JSONArray getRLNames() {
        return rlNames;
    }    

    public void setRLFields(final JSONObject rlFields) {
        this.rlFields = rlFields;
    }

    public JSONObject getRLFields() {
        return rlFields;
    }
    
    /**
     * This check counts as empty both null and zero-length values. Calling getFields here has a
     * side effect: it creates the empty fields array.
     */
    public boolean isEmpty() {
        return ( ( getFields() == null || getFields().length() == 0 ) && ( getRLNames() == null || getRLNames().length() == 0 ) && ( getRLFields() == null || getRLFields().length() == 0 ) );
    }

    public JSONObject toJSON() {
        final JSONObject json = new JSONObject();
        json.put( "FIELDS", getFields() );
        // org.json's put with a null value removes the key, so a null RL_NAMES or RL_FIELDS is
        // left out of the result.
        json.put( "RL_NAMES", getRLNames() );
        json.put( "RL_FIELDS", getRLFields() );
        return json;
    }
}
