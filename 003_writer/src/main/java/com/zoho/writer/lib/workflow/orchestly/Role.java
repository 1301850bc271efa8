/*
 * Holds one workflow role: its id, name, permissions, type, an optional hint, an optional
 * Orchestly field id and an optional default value. Roles are read from and written back to the
 * org settings JSON. The JSON constructor fills in missing optional keys, and toJSON writes them
 * back only when set, so a role survives the round trip.
 */
package com.zoho.writer.lib.workflow.orchestly;

import com.zoho.writer.lib.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class Role {
		public static final String ID = "id"; //NO I18N
		public static final String NAME = "name"; //NO I18N
		public static final String HINT = "hint"; //NO I18N
	    public static final String PERMISSIONS = "permissions"; //NO I18N
		public static final String FIELD_ID = "fieldId"; //NO I18N
		public static final String TYPE = "type"; //NO I18N    
	    public static final String OWNER     = "owner";     //NO I18N
	    public static final String COLLABORATOR      = "collaborator";     //NO I18N
	    public static final String CUSTOM      = "custom";     //NO I18N
		public static final String DEFAULT_VALUE = "defaultValue"; //NO I18N
		public static final String ZUID = "zuid"; //NO I18N
		public static final String ZUIDS = "zuids";  //NO I18N

		    
	   /**
	    * Says how a default value is resolved. Only ZUID uses the stored zuid list.
	    */
	   enum ROLE_VALUE_TYPE {
		   ZUID,
		   DOCUMENT_CREATOR,
		   ORG_ADMIN,
		   DOCUMENT_COLLABORATORS
	   }
		public String id;
		public String name;
		public String hint;
		public JSONObject permissions;
		/**
		 * Null until the portal returns a custom field for this role.
		 */
		public String orchestlyFieldId;
		public String type; 

		public class DefaultValue {
		    public ROLE_VALUE_TYPE type = ROLE_VALUE_TYPE.ZUID;
			public List<String> zuids = new ArrayList<String>();
			
			/**
			 * The type must be an exact enum name such as "ORG_ADMIN", or valueOf throws
			 * IllegalArgumentException.
			 */
			public DefaultValue(JSONObject json) {
				type = ROLE_VALUE_TYPE.valueOf(json.getString(TYPE));
			    if(json.has("zuids")) {
			    	JSONArray zuids = json.getJSONArray("zuids");
			    	for(int i =0 ;i <zuids.length();i++) {
			    		this.zuids.add(zuids.getString(i));
			    	}
			    }
				
			}
			
			/**
			 * Always writes "zuids", as an empty array when the list is empty.
			 */
			public JSONObject toJSON() {
				JSONObject defaultJSON =new JSONObject();
				defaultJSON.put(TYPE, type.toString());
				defaultJSON.put(ZUIDS, CommonUtils.convertListToJSONArray(zuids));
				return defaultJSON; 
			}
		}
		public DefaultValue defaultValue;
		/**
		 * Ids are a random UUID plus "_" and the lowercased name, for example "<uuid>_approver"
		 * for "Approver". A null name throws here.
		 */
		public Role(String name,JSONObject permissions) {
			this.name =name;
			this.permissions = permissions;
			id = UUID.randomUUID().toString()+"_"+this.name.toLowerCase();
		}
		public Role(String name,String hint,JSONObject permissions) {
			this.name =name;
			this.hint = hint;
			this.permissions = permissions;
			id = UUID.randomUUID().toString()+"_"+this.name.toLowerCase();
		}

		/**
		 * "name" and "permissions" are required, and getString or getJSONObject throws without
		 * them. All other keys are optional.
		 */
		public Role(JSONObject roleJSON) {
			
			id = roleJSON.optString(ID);
		    name = roleJSON.getString(NAME);
			// A missing or empty id gets a new generated id, so the same JSON parsed twice gives
			// two different ids.
			if(id.equals("")) {
	    		id = UUID.randomUUID().toString()+"_"+name.toLowerCase();
	    	}
	    	
	    	permissions = roleJSON.getJSONObject(PERMISSIONS);
	    	// An empty hint or field id is stored as null, so toJSON leaves that key out.
	    	hint =roleJSON.optString(HINT).equals("") ? null :roleJSON.optString(HINT);
	    	orchestlyFieldId = roleJSON.optString(FIELD_ID).equals("") ? null : roleJSON.optString(FIELD_ID); 
	    	// Roles without a type are treated as custom.
	    	type = roleJSON.optString(TYPE).equals("") ? Role.CUSTOM:roleJSON.getString(TYPE);
	    	if(roleJSON.has(DEFAULT_VALUE)) {
                defaultValue = new DefaultValue(roleJSON.getJSONObject(DEFAULT_VALUE));
	    	}
		}

		/**
		 * Id, name, permissions and type are always written. Hint, field id and default value are
		 * written only when non-null.
		 */
		public JSONObject toJSON() {
			JSONObject roleJSON = new JSONObject();
			roleJSON.put(ID, id);
			roleJSON.put(NAME, name);
			roleJSON.put(PERMISSIONS , permissions);
			roleJSON.put(TYPE,type);
			if(orchestlyFieldId != null)
			roleJSON.put(FIELD_ID,orchestlyFieldId);
			if(hint != null) 
			roleJSON.put(HINT, hint);
			if(defaultValue != null)
			roleJSON.put(DEFAULT_VALUE, defaultValue.toJSON());
			return roleJSON; 
		}
}
