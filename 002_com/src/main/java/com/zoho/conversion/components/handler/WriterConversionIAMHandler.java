package com.zoho.conversion.components.handler;

import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;

import unnamed.Group;
import unnamed.IAMException;
import unnamed.Org;
import unnamed.ServiceOrg;
import unnamed.User;

public class WriterConversionIAMHandler {

	public WriterConversionIAMHandler() {
		throw new Error("Unresolved compilation problems: \n\tThe import com.adventnet.iam cannot be resolved\n\tThe import com.adventnet.iam cannot be resolved\n\tThe import com.adventnet.iam cannot be resolved\n\tThe import com.adventnet.iam cannot be resolved\n\tThe import com.adventnet.iam cannot be resolved\n\tThe import com.adventnet.iam cannot be resolved\n\tIAMHandler cannot be resolved to a type\n\tIAMException cannot be resolved to a type\n\tIAMException cannot be resolved to a type\n\tIAMException cannot be resolved to a type\n\tIAMException cannot be resolved to a type\n\tServiceOrg cannot be resolved to a type\n\tIAMException cannot be resolved to a type\n\tGroup cannot be resolved to a type\n\tIAMException cannot be resolved to a type\n\tOrg cannot be resolved to a type\n\tIAMException cannot be resolved to a type\n\tIAMException cannot be resolved to a type\n\tUser cannot be resolved to a type\n\tIAMException cannot be resolved to a type\n\tIAMException cannot be resolved to a type\n\tIAMException cannot be resolved to a type\n\tIAMException cannot be resolved to a type\n\tServiceOrg cannot be resolved to a type\n\tIAMException cannot be resolved to a type\n\tThe method deleteServiceOrg(String, HttpServletRequest, HttpServletResponse) of type WriterConversionIAMHandler must override or implement a supertype method\n\tIAMException cannot be resolved to a type\n");
	}

	public void handleOrg(Org org, HttpServletRequest req, HttpServletResponse resp) throws IAMException {
		throw new Error("Unresolved compilation problems: \n\tOrg cannot be resolved to a type\n\tIAMException cannot be resolved to a type\n");
	}

	public void handleGroup(Group group, HttpServletRequest req, HttpServletResponse resp) throws IAMException {
		throw new Error("Unresolved compilation problems: \n\tGroup cannot be resolved to a type\n\tIAMException cannot be resolved to a type\n");
	}

	public void handleUser(User user, HttpServletRequest req, HttpServletResponse resp) throws IAMException {
		throw new Error("Unresolved compilation problems: \n\tUser cannot be resolved to a type\n\tIAMException cannot be resolved to a type\n");
	}

	public void handlePreCloseAction(String orgId, String type, Properties prop) throws IAMException {
		throw new Error("Unresolved compilation problem: \n\tIAMException cannot be resolved to a type\n");
	}

	public void deleteUser(long userId, HttpServletRequest req, HttpServletResponse resp) throws IAMException {
		throw new Error("Unresolved compilation problem: \n\tIAMException cannot be resolved to a type\n");
	}

	public void deleteGroup(long groupId, HttpServletRequest req, HttpServletResponse resp) throws IAMException {
		throw new Error("Unresolved compilation problem: \n\tIAMException cannot be resolved to a type\n");
	}

	public void deleteAppAccount(String refId, HttpServletRequest req, HttpServletResponse resp) throws IAMException {
		throw new Error("Unresolved compilation problem: \n\tIAMException cannot be resolved to a type\n");
	}

	public void deleteOrg(long orgId, HttpServletRequest req, HttpServletResponse resp) throws IAMException {
		throw new Error("Unresolved compilation problem: \n\tIAMException cannot be resolved to a type\n");
	}

	public String getCurrentServiceOrg(HttpServletRequest req, ServiceOrg[] serviceOrgs) throws IAMException {
		throw new Error("Unresolved compilation problems: \n\tServiceOrg cannot be resolved to a type\n\tIAMException cannot be resolved to a type\n");
	}

	public String getCurrentServiceOrg(HttpServletRequest req, ServiceOrg[] serviceOrgs, String orgDomainName) throws IAMException {
		throw new Error("Unresolved compilation problems: \n\tServiceOrg cannot be resolved to a type\n\tIAMException cannot be resolved to a type\n");
	}

	public boolean updateZOID(String userId, String appName) throws IAMException {
		throw new Error("Unresolved compilation problem: \n\tIAMException cannot be resolved to a type\n");
	}

	public void deleteServiceOrg(String orgId,	HttpServletRequest request, HttpServletResponse response) throws IAMException {
		throw new Error("Unresolved compilation problems: \n\tThe method deleteServiceOrg(String, HttpServletRequest, HttpServletResponse) of type WriterConversionIAMHandler must override or implement a supertype method\n\tIAMException cannot be resolved to a type\n");
	}

	public void handleUserInParentAccount(String appName, JSONObject requestObj) throws IAMException {
		throw new Error("Unresolved compilation problem: \n\tIAMException cannot be resolved to a type\n");
	}

	public JSONObject getOrgInformation(JSONObject orgIds)	throws IAMException {
		throw new Error("Unresolved compilation problem: \n\tIAMException cannot be resolved to a type\n");
	}
}
