/*
 * Pairs a list of entity JSON objects with a withinOrg flag and turns them into the JSON shape
 * shown below.
 */
package com.zoho.writer.lib.visibility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/*
* 
* Read/Write acl should look like below
* 
{ 
    "entities" : [
        list of entities
    ],
    "withinOrg" : true
}

 */
class Boundary {

	public boolean withinOrg = false;
	public List<JSONObject> entities = new ArrayList<>();

	public Boundary(boolean withinOrg, List<JSONObject> entities) {
		this.withinOrg = withinOrg;
		// Stores the caller's list reference in place of the default empty list; a null list
		// leaves entities null.
		this.entities = entities;
	}

	public JSONObject toJSON() {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("entities", entities);
		jsonObject.put("withinOrg", withinOrg);
		return jsonObject;
	}
}
