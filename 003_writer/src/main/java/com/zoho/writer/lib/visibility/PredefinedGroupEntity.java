/*
 * An entity for a fixed group: "EVERYONE" admits any user, "CREATOR" admits only the creator of
 * the document's resource, and any other value admits nobody. It is built from a JSON "value"
 * field or a plain string, written back out by toJSON, and compared with other entities by type
 * and value.
 */
package com.zoho.writer.lib.visibility;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class PredefinedGroupEntity implements EntityInterface {

	public String type = "PREDEFINED_GROUP";
	public String value = "";
	/**
	 * Named after Visibility, so these messages go to that logger.
	 */
	private static final Logger LOGGER = Logger.getLogger(Visibility.class.getName());

	public PredefinedGroupEntity(JSONObject entityJSON) {
		// A missing "value" becomes "", which matches neither group, so allowsUser then returns
		// false.
		this.value= entityJSON.optString("value");
	}
	public PredefinedGroupEntity(String value) {
		this.value=value;
	}

	@Override
	public boolean allowsUser(String zuid, DocumentDetailsBean docBean) throws Exception {
		LOGGER.log(Level.INFO, "VISIBILITY: ZUID: {0} DOCID {1} Check if USER: {2} falls under BOUNDARY: {3}", new Object[]{docBean.getCurrentUserZuidString(), docBean.getDocumentId(), zuid, this.toJSON().toString()});
		if(this.value.equals("EVERYONE")) 
			return true;
		else if(this.value.equals("CREATOR")) {
			// Looks up the resource by the document bean's resource id through the document
			// management API and compares its creator with the given zuid.
			ZWResourceInfo rInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean).getResourceDetails(docBean.getResourceId());
			return rInfo.getCreator().equals(zuid);
		}
		else 
			return false;
	}

	@Override
	public boolean equals(EntityInterface entity) {
		// Compares the other entity's type and value strings, so a PREDEFINED_GROUP "CREATOR"
		// never equals a ROLE with the same value.
		if(entity.getType().equals(this.type) && entity.getValue().equals(this.value)) {
			return true;
		}
		return false;
	}
	public JSONObject toJSON() {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("type",type);
		jsonObject.put("value",value);
		return jsonObject;
	}

	@Override
	public String getType() {
		return this.type;
	}

	@Override
	public String getValue() {
		return this.value;
	}

}
