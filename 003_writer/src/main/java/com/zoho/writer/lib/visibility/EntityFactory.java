/*
 * Builds the entity class that matches the "type" string of an entity JSON object, throwing a
 * plain Exception for any other type.
 */
package com.zoho.writer.lib.visibility;

import org.json.JSONObject;

public class EntityFactory {
	
	public static EntityInterface getEntity(JSONObject entityJSON) throws Exception {
		// optString gives "" for a missing type, which falls through to the throw.
		String type =  entityJSON.optString("type");
		if (type.equals("PREDEFINED_GROUP")) {
			return new PredefinedGroupEntity(entityJSON);
		}
		else if (type.equals("ROLE")) {
			return new RoleEntity(entityJSON);
		}
		else if (type.equals("ZUID")) {
			return new ZuidEntity(entityJSON);
		}
		else throw new Exception();
	}

}
