package com.adventnet.iam;

import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;

/**
 * Stand-in for the maker's sign-in library (IAM), which no registry serves. Written from 002_com's
 * WriterConversionIAMHandler, which extends it: the callbacks the sign-in service calls on a service when one of its
 * organisations, groups or users is changed or deleted, and when it asks for the current service org.
 */
public abstract class IAMHandler {

	public abstract void handleOrg(Org org, HttpServletRequest req, HttpServletResponse resp) throws IAMException;

	public abstract void handleGroup(Group group, HttpServletRequest req, HttpServletResponse resp) throws IAMException;

	public abstract void handleUser(User user, HttpServletRequest req, HttpServletResponse resp) throws IAMException;

	public abstract void handlePreCloseAction(String orgId, String type, Properties prop) throws IAMException;

	public abstract void deleteUser(long userId, HttpServletRequest req, HttpServletResponse resp) throws IAMException;

	public abstract void deleteGroup(long groupId, HttpServletRequest req, HttpServletResponse resp) throws IAMException;

	public abstract void deleteAppAccount(String refId, HttpServletRequest req, HttpServletResponse resp) throws IAMException;

	public abstract void deleteOrg(long orgId, HttpServletRequest req, HttpServletResponse resp) throws IAMException;

	public abstract void deleteServiceOrg(String orgId, HttpServletRequest request, HttpServletResponse response) throws IAMException;

	public abstract String getCurrentServiceOrg(HttpServletRequest req, ServiceOrg[] serviceOrgs) throws IAMException;

	public abstract String getCurrentServiceOrg(HttpServletRequest req, ServiceOrg[] serviceOrgs, String orgDomainName) throws IAMException;

	public abstract boolean updateZOID(String userId, String appName) throws IAMException;

	public abstract void handleUserInParentAccount(String appName, JSONObject requestObj) throws IAMException;

	public abstract JSONObject getOrgInformation(JSONObject orgIds) throws IAMException;
}
