/*
 * Declares a portal-based workflow connector. It covers creating and deleting portals, managing
 * portal users, reading layouts and blueprints, and creating, drafting, updating, transitioning,
 * deleting and listing jobs and their properties. Every method takes a DocumentManagement
 * argument, every one except createPortal takes a portal id, and each returns org.json data or a
 * boolean and may throw Exception.
 */
package com.zoho.writer.lib.interfaces.workflow;

import com.zoho.writer.lib.constants.DocumentManagement;

import org.json.JSONArray;
import org.json.JSONObject;

public interface ZWWorkflowConnectorApi {
	/**
	 * Selects the credential level for a call; only deleteJob, deleteDraftJob and the
	 * four-argument getJob accept it.
	 */
	public static enum AUTH_TYPE
	{
	 USER,
	 ADMIN,
	 USER_INTERNAL,
	 INTERNAL
	};
	public JSONObject createPortal(String emailId,JSONArray layouts,DocumentManagement document_management_details) throws Exception;

	public boolean addUsers(JSONArray userDetailsArray,String portal_id,DocumentManagement doc_details) throws Exception;

	/**
	 * Takes the user ids as one string, whereas addUsers and getUserDetails take JSONArrays.
	 */
	public boolean removeUsers(String userIdsString,String portalId,DocumentManagement doc_details) throws Exception;

	public JSONObject getUserDetails(JSONArray userIdsArray,String portalId,DocumentManagement doc_details) throws Exception;

	public JSONObject getUserDetailsFromUserId(String userId,String portalId,DocumentManagement doc_details) throws Exception;

	public JSONArray getAllLayouts(String portalId,DocumentManagement doc_details) throws Exception;

	public JSONArray getBlueprintsForLayout(String layoutId,String portalId,DocumentManagement doc_details) throws Exception;

	public JSONObject getBlueprint(String processId,String portalId,DocumentManagement doc_details) throws Exception;

	public JSONObject addUserToFieldToLayout(JSONArray userIdsArray,JSONArray mappedUserToFieldNames,JSONArray layoutIdsArray,String portalId,DocumentManagement doc_details) throws Exception;

	/**
	 * A job starts in one of three ways: directly for a layout here, as a draft through
	 * createDraftJob, or from a draft id through createJobFromDraft.
	 */
	public JSONObject createJob(JSONObject approvalJson,String portalId,String layoutId,DocumentManagement doc_details) throws Exception;

	public JSONObject createJobFromDraft(JSONObject approvalJson,String draftId,String portalId,DocumentManagement doc_details) throws Exception;

	public JSONObject createDraftJob(JSONObject approvalJson,String portalId,String layoutId,DocumentManagement doc_details) throws Exception;

	public JSONObject getDraftJob(String approvalId,String portalId,String layoutId,DocumentManagement doc_details) throws Exception;

	public JSONObject deleteJob(String approvalId,String portalId,DocumentManagement doc_details,AUTH_TYPE authType) throws Exception;

	public JSONObject deleteDraftJob(String draftId,String portalId,DocumentManagement doc_details,AUTH_TYPE authType) throws Exception;

	/**
	 * The three-argument getJob below omits AUTH_TYPE and leaves the credential level to the
	 * implementation.
	 */
	public JSONObject getJob(String jobId,AUTH_TYPE authType,String portalId,DocumentManagement doc_details) throws Exception;

	public JSONObject getJob(String jobId,String portalId,DocumentManagement doc_details) throws Exception;

	public JSONArray getTransitions(String jobId,String portalId,DocumentManagement doc_details) throws Exception;

	public JSONObject updateJob(String approvalId,JSONObject approvalJson,String portalId,DocumentManagement doc_details) throws Exception;

	/**
	 * Has the same parameter list as updateJob, so the method name alone selects the admin
	 * variant.
	 */
	public JSONObject updateJobAsAdmin(String approvalId,JSONObject approvalJson,String portalId,DocumentManagement doc_details) throws Exception;

	public JSONObject performTransition(String approvalId,JSONObject transition,String portalId,DocumentManagement doc_details) throws Exception;

	public JSONObject getZuidFromPicklistId(JSONArray approverids,String portalId,String userToTransitionName,DocumentManagement doc_details) throws Exception;

	public JSONObject deletePortal(String portalId,DocumentManagement docDetails) throws Exception;

	public JSONObject getLayoutDetails(String layoutId,String portal_id,DocumentManagement doc_details) throws Exception;
	
	/**
	 * Paged listing: startIndex and limit pick the window, and the filters array and sorting
	 * string shape the results.
	 */
	public JSONArray getJobs(String portalId,int startIndex,int limit,JSONArray filters,String sorting,DocumentManagement doc_details) throws Exception;
	
	public JSONObject addJobProperty(JSONArray propertiesArray,String entity_id,String portalId,DocumentManagement doc_details) throws Exception;
	
	public JSONArray getJobProperties(String entity_id,String portalId,DocumentManagement doc_details) throws Exception;
}
