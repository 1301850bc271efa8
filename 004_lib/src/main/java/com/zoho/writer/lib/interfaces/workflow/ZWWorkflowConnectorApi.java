/*
 * Declares what a workflow connector must support: creating and deleting a portal and managing its
 * users, reading layouts and blueprints, running jobs from draft through creation, update,
 * transitions and deletion, and job properties. Every method receives the DocumentManagement
 * platform. All but createPortal and addUserToFieldToLayout also receive a portal id. Results come
 * back as org.json objects or arrays, and every method may throw Exception.
 */
package com.zoho.writer.lib.interfaces.workflow;

import com.zoho.writer.lib.constants.DocumentManagement;

import org.json.JSONArray;
import org.json.JSONObject;

public interface ZWWorkflowConnectorApi {

    /**
     * Authority a call runs under; only deleteJob, deleteDraftJob and the first getJob overload
     * take it as a parameter.
     */
    enum AUTH_TYPE {
        USER, ADMIN, USER_INTERNAL, INTERNAL;
    }

    public JSONObject createPortal(String language, JSONArray users, DocumentManagement documentManagementPlatform) throws Exception;

    public boolean addUsers(JSONArray users, String portalId, DocumentManagement documentManagementPlatform) throws Exception;
    
    /**
     * Unlike addUsers, the users to remove arrive as one String rather than a JSONArray.
     */
    public boolean removeUsers(String users, String portalId, DocumentManagement documentManagementPlatform) throws Exception;

    public JSONObject getUserDetails(JSONArray userId, String portalId, DocumentManagement documentManagementPlatform) throws Exception;

    public JSONObject getUserDetailsFromUserId(String userId, String portalId, DocumentManagement documentManagementPlatform) throws Exception;

    public JSONArray getAllLayouts(String portalId, DocumentManagement documentManagementPlatform) throws Exception;

    public JSONArray getBlueprintsForLayout(String blueprint_id, String portalId, DocumentManagement documentManagementPlatform) throws Exception;

    public JSONObject getBlueprint(String blueprint_id, String portalId, DocumentManagement documentManagementPlatform) throws Exception;

    public JSONObject addUserToFieldToLayout(JSONArray fieldName, JSONArray values, JSONArray users, String layoutId,
            DocumentManagement documentManagementPlatform) throws Exception;

    /**
     * createJob is the only job-creating method that also takes a zuid; createDraftJob takes the
     * same job, portal and layout without it.
     */
    public JSONObject createJob(JSONObject job, String portalId, String layoutId, DocumentManagement documentManagementPlatform, String zuid) throws Exception;

    /**
     * Takes a draft id in place of the layout id that createJob and createDraftJob take.
     */
    public JSONObject createJobFromDraft(JSONObject job, String portalId, String draftId, DocumentManagement documentManagementPlatform) throws Exception;

    public JSONObject createDraftJob(JSONObject job, String portalId, String layoutId, DocumentManagement documentManagementPlatform) throws Exception;

    public JSONObject getDraftJob(String draftId, String portalId, String userId, DocumentManagement documentManagementPlatform) throws Exception;//to get the prefilled job

    public JSONObject deleteJob(String requestId, String portalId, DocumentManagement documentManagementPlatform, AUTH_TYPE auth) throws Exception;

    public JSONObject deleteDraftJob(String requestId, String portalId, DocumentManagement documentManagementPlatform, AUTH_TYPE auth) throws Exception;

    /**
     * Of the two getJob overloads, this one names the AUTH_TYPE explicitly while the next leaves
     * it out.
     */
    public JSONObject getJob(String requestId, AUTH_TYPE auth, String portalId, DocumentManagement documentManagementPlatform) throws Exception;

    public JSONObject getJob(String requestId, String portalId, DocumentManagement documentManagementPlatform) throws Exception;

    public JSONArray getTransitions(String jobId, String portalId, DocumentManagement documentManagementPlatform) throws Exception;
    
    public JSONObject updateJob(String jobId, JSONObject job, String portalId, DocumentManagement DocumentManagementPlatform) throws Exception;
    
    /**
     * Has the same parameters as updateJob, so the method name alone separates the admin call from
     * the plain one.
     */
    public JSONObject updateJobAsAdmin(String jobId, JSONObject job, String portalId, DocumentManagement DocumentManagementPlatform) throws Exception;

    /**
     * Takes a transition id, the job as JSON and the acting user id; getTransitions is the method
     * that lists transitions for a job id.
     */
    public JSONObject performTransition(String transition_id, JSONObject job, String portalId, DocumentManagement documentManagementPlatform, String userId) throws Exception;

    public JSONObject getZuidFromPicklistId(JSONArray picklistid, String portalId, String userId, DocumentManagement documentManagementPlatform) throws Exception;
    
    public JSONObject deletePortal(String portalId, DocumentManagement documentManagementPlatform) throws Exception;
    
    public JSONObject getLayoutDetails(String layoutId, String portalId, DocumentManagement documentManagementPlatform) throws Exception;
    
    /**
     * Pages through jobs with from and limit, narrowed by a JSONArray of filters and a type
     * string.
     */
    public JSONArray getJobs(String portalId, int from, int limit, JSONArray filters, String type, DocumentManagement documentManagementPlatform) throws Exception;
	
	public JSONObject addJobProperty(JSONArray properties, String portalId, String jobId, DocumentManagement documentManagementPlatform) throws Exception;

	public JSONArray getJobProperties(String portalId, String jobId, DocumentManagement documentManagementPlatform) throws Exception;
}
