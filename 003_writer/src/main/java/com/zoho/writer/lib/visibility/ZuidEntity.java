/*
 * Represents a single user by zuid: it admits exactly that zuid and equals another entity only
 * when type and value both match.
 */
package com.zoho.writer.lib.visibility;

import com.zoho.writer.lib.constants.DocumentDetailsBean;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class ZuidEntity implements EntityInterface {
	
	public static String type = "ZUID";
	public String value = "";
	
	/**
	 * Uses the Visibility logger name, so its records go to the same logger as the rest of the
	 * visibility checks.
	 */
	private static final Logger LOGGER = Logger.getLogger(Visibility.class.getName());

	public ZuidEntity(JSONObject entityJSON){
		value = entityJSON.optString("value");
	}

	public ZuidEntity(String zuid){
		value = zuid;
	}
	
	@Override
	public boolean allowsUser(String zuid,DocumentDetailsBean docBean) throws Exception{
		
		LOGGER.log(Level.INFO, "VISIBILITY: ZUID: {0} DOCID {1} Check if USER: {2} falls under BOUNDARY: {3}",new Object[]{docBean.getCurrentUserZuidString(),docBean.getDocumentId(),zuid,toJSON().toString()});
				
		// Exact string comparison, so any differing zuid is refused.
		return value.equals(zuid);
	}
	
	@Override
	public boolean equals(EntityInterface entity){
		// Type is compared first, so an entity of another kind with the same value is never equal.
		if((!entity.getType().equals(type))){
			return false;
		}
		
		if(!entity.getValue().equals(value)){
			return false;
		}
		return true;
		
	}
	
	public JSONObject toJSON(){
		
		JSONObject json = new JSONObject();
		json.put("type",type);
		json.put("value",value);
		
		return json;
		
	}

	@Override
	public String getType() {
		return type;
	}

	@Override
	public String getValue() {
		return value;
	}

}
