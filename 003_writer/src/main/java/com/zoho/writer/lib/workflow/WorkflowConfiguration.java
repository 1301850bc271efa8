/*
 * Resolves workflow definitions from the application settings. getAppRoleInfo derives an app and
 * role descriptor from the document's library type and team flag. getWorkflowFromWid uses that
 * descriptor to fetch the settings and pick the workflow whose id matches. The remaining public
 * methods read the states, the first final state or the initial state from that definition.
 */
package com.zoho.writer.lib.workflow;

import com.zoho.writer.lib.constants.AppRoleInfoBean;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWLibraryInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWProductInfo;
import com.zoho.writer.lib.util.AppSettingsUtil;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class WorkflowConfiguration {
	private static final Logger LOG = Logger.getLogger(WorkflowConfiguration.class.getName());

	/**
	 * The choice depends on the library type first: a document-library resource gets one app/role
	 * pair, otherwise a team resource gets another, and any other resource leaves both null. The
	 * service and document type are fixed.
	 */
	static AppRoleInfoBean getAppRoleInfo(DocumentDetailsBean userBean) throws Exception {
		try {
			
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
			ZWLibraryInfo docsLibraryInfo = documentMgmtApi.getLibraryInfo(userBean.getOwnerZuidString(),
					userBean.getResourceId());
			ZWProductInfo info = documentMgmtApi.getProductInfo(userBean.getResourceId());
			Boolean isTeamResource = info.isTeamResource();
			int docLibraryType = docsLibraryInfo.getLibraryType();

			String service = null;
			String appName = null;
			String role = null;

			if (WriterConstants.RESOURCE_TYPE.DOC_LIBRARY == docLibraryType) {
				appName = "WRITER";
				role = "OWNER";
			} else if (isTeamResource) {
				appName = "teamdrive";
				role = "COOWNER";
			}

			service = "writer";

			String documentType = "GENERIC";
			return new AppRoleInfoBean(appName, documentType, role, service, null);
		} catch (Exception ex) {
			LOG.log(Level.WARNING, "EXCEPTION OCCOURS IN WORKFLOW WHILE GETTING APPROLE INFO : ", ex);
			throw new Exception("THIS INTEGRATION DO NOT HAVE WORKFLOW SETTINGS");
		}
	}

	/**
	 * Returns the first WORKFLOWS entry whose id equals workflowId. When none matches, or the scan
	 * throws, it returns an empty object, so callers' opt lookups yield null or empty values. A
	 * missing WORKFLOWS array and failures in getAppRoleInfo are thrown, not caught.
	 */
	static JSONObject getWorkflowFromWid(String workflowId, DocumentDetailsBean userBean) throws Exception {

		JSONObject workflow = new JSONObject();
		AppRoleInfoBean appRoleInfo = getAppRoleInfo(userBean);

		JSONObject workflowJSON = AppSettingsUtil.getWorkflow(appRoleInfo);
		JSONArray workflows = workflowJSON.getJSONArray("WORKFLOWS");

		try {
			for (int index = 0; index < workflows.length(); index++) {
				String WorkflowIdatIndex = null;

				WorkflowIdatIndex = workflows.optJSONObject(index).optString("id");
				if (WorkflowIdatIndex.equals(workflowId)) {
					workflow = workflows.optJSONObject(index);
					return workflow;
				}
			}
		} catch (Exception ex) {
			LOG.log(Level.WARNING, "EXCEPTION OCCOURS IN WORKFLOW WHILE FETCHING WORKFLOW FROM WID : ", ex);
		}

		return workflow;
	}

	/**
	 * Null when the wid is unknown or its definition has no states array.
	 */
	public static JSONArray getStatesFromWorkId(String wid, DocumentDetailsBean userBean) throws Exception {

		JSONObject workflow = getWorkflowFromWid(wid, userBean);
		JSONArray states = new JSONArray();
		states = workflow.optJSONArray("states");

		return states;

	}

	/**
	 * Takes only the first entry of the default workflow's final list. If the lookup fails or that
	 * list is absent, the failure is logged and null is returned.
	 */
	public static String getFinalStateofDefaultWorkflow(DocumentDetailsBean userBean) {
		try {
			JSONObject workflow = getWorkflowFromWid("default", userBean);
			String finalState = workflow.optJSONArray("final").optString(0);

			return finalState;
		} catch (Exception e) {
			LOG.log(Level.WARNING,
					"EXCEPTION OCCOURS IN WORKFLOW WHILE FETCHING FINAL STATE OF DEFAULT WORKFLOW: ", e);

		}
		return null;

	}

	/**
	 * An absent initial key yields an empty string, not null. Null comes only from a failure in
	 * the settings lookup.
	 */
	public static String getInitialStateofDefaultWorkflow(DocumentDetailsBean userBean) {
		try {
			JSONObject workflow = getWorkflowFromWid("default", userBean);
			String initialState = workflow.optString("initial");

			return initialState;
		} catch (Exception e) {
			LOG.log(Level.WARNING,
					"EXCEPTION OCCOURS IN WORKFLOW WHILE FETCHING FINAL STATE OF DEFAULT WORKFLOW: ", e);
		}

		return null;

	}

}
