/*
 * An entity matched by role id: allowsUser admits a user only when the id of the user's role on
 * the document equals this entity's value. The role name comes from Visibility.getUserRoleUsingRid
 * using the document's resource id and document management setting. AppSettingsUtil.getRoleId then
 * turns that name into an id through the document bean. It is built from a JSON "value" or a
 * string, written out by toJSON, and compared by type and value.
 */
package com.zoho.writer.lib.visibility;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.util.AppSettingsUtil;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class RoleEntity implements EntityInterface {

	public String type = "ROLE";
	public String value="";
	private static final Logger LOGGER = Logger.getLogger(Visibility.class.getName());


	public RoleEntity(JSONObject entityJSON) {
		this.value= entityJSON.optString("value");
	}
	public RoleEntity(String role) {
		this.value = role;
	}
	@Override
	public boolean allowsUser(String zuid, DocumentDetailsBean docBean) throws Exception {
		LOGGER.log(Level.INFO, "VISIBILITY: ZUID: {0} DOCID {1} Check if USER: {2} falls under BOUNDARY: {3}", new Object[]{docBean.getCurrentUserZuidString(), docBean.getDocumentId(), zuid, this.toJSON().toString()});
		String userRoleName = Visibility.getUserRoleUsingRid(zuid, docBean.getResourceId(), docBean.getDocumentManagement());
		String userRoleId;
		// An empty role name means no role, so the id lookup is skipped and "" is used; such a
		// user then matches only an entity whose value is also "", such as one built from JSON
		// without "value".
		if(!userRoleName.equals("")){
			userRoleId = AppSettingsUtil.getRoleId(userRoleName, docBean);
		}
		else {
			userRoleId = "";
		}
		String entityRole = this.value;
		// Ids are compared, not role names, so the entity's value must hold the id that getRoleId
		// returns.
		boolean canSee = userRoleId.equals(entityRole);
		LOGGER.log(Level.INFO, "VISIBILITY: ZUID: {0} DOCID {1} Evaluation result: {2}", new Object[]{docBean.getCurrentUserZuidString(), docBean.getDocumentId(), canSee});
		return canSee;
	}

	@Override
	public boolean equals(EntityInterface entity) {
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
