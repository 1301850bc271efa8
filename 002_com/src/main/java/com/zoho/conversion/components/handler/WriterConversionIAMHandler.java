package com.zoho.conversion.components.handler;

import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;

import com.adventnet.iam.Group;
import com.adventnet.iam.IAMException;
import com.adventnet.iam.IAMHandler;
import com.adventnet.iam.Org;
import com.adventnet.iam.ServiceOrg;
import com.adventnet.iam.User;

/**
 * The sign-in service's callbacks for the conversion server. The conversion server keeps nothing of its own about an
 * organisation, a group or a user (a request carries its document and takes the result back), so a change or a
 * deletion leaves it nothing to update.
 */
public class WriterConversionIAMHandler extends IAMHandler {

	public WriterConversionIAMHandler() {
		super();
	}

	public void handleOrg(Org org, HttpServletRequest req, HttpServletResponse resp) throws IAMException {
		// Nothing kept here for it (see the class comment).
	}

	public void handleGroup(Group group, HttpServletRequest req, HttpServletResponse resp) throws IAMException {
		// Nothing kept here for it (see the class comment).
	}

	public void handleUser(User user, HttpServletRequest req, HttpServletResponse resp) throws IAMException {
		// Nothing kept here for it (see the class comment).
	}

	public void handlePreCloseAction(String orgId, String type, Properties prop) throws IAMException {
		// Nothing kept here for it (see the class comment).
	}

	public void deleteUser(long userId, HttpServletRequest req, HttpServletResponse resp) throws IAMException {
		// Nothing kept here for it (see the class comment).
	}

	public void deleteGroup(long groupId, HttpServletRequest req, HttpServletResponse resp) throws IAMException {
		// Nothing kept here for it (see the class comment).
	}

	public void deleteAppAccount(String refId, HttpServletRequest req, HttpServletResponse resp) throws IAMException {
		// Nothing kept here for it (see the class comment).
	}

	public void deleteOrg(long orgId, HttpServletRequest req, HttpServletResponse resp) throws IAMException {
		// Nothing kept here for it (see the class comment).
	}

	public String getCurrentServiceOrg(HttpServletRequest req, ServiceOrg[] serviceOrgs) throws IAMException {
		return getCurrentServiceOrg(req, serviceOrgs, null);
	}

	public String getCurrentServiceOrg(HttpServletRequest req, ServiceOrg[] serviceOrgs, String orgDomainName) throws IAMException {
		// The conversion server does not tell a user's service orgs apart (nor by domain): the first one is current.
		if (serviceOrgs == null || serviceOrgs.length == 0) {
			return null;
		}
		return serviceOrgs[0].getZsoid();
	}

	public boolean updateZOID(String userId, String appName) throws IAMException {
		// No stored user data carries the org id, so there is nothing to move.
		return true;
	}

	@Override
	public void deleteServiceOrg(String orgId,	HttpServletRequest request, HttpServletResponse response) throws IAMException {
		// Nothing kept here for it (see the class comment).
	}

	public void handleUserInParentAccount(String appName, JSONObject requestObj) throws IAMException {
		// Nothing kept here for it (see the class comment).
	}

	public JSONObject getOrgInformation(JSONObject orgIds)	throws IAMException {
		// No org data is kept here: each org id asked for gets an empty object.
		JSONObject orgInfo = new JSONObject();
		for (String orgId : orgIds.keySet()) {
			orgInfo.put(orgId, new JSONObject());
		}
		return orgInfo;
	}
}
