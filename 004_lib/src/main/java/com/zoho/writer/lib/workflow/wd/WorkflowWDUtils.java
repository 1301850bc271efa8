/*
 * Fetches workflow instances and org journeys for a document, org or member from a remote drive
 * service over HTTP, and derives a user's base role and a list of permission strings from resource
 * capabilities. Each fetch method appends an id and a path to a base URI constant, sends a GET
 * with a JSON:API Accept header, the current user's TEAM_DRIVE ticket and optional encoded filter
 * or page parameters, and returns the parsed body only when the status is 200. Org-level calls
 * first resolve org details from the service zid through the document management API picked by the
 * DocumentManagement argument. getLastArchivedWorkflow reads the resource's extra properties
 * before delegating to getCompletedWorkflow. No state is shared apart from the logger.
 */
package com.zoho.writer.lib.workflow.wd;

import com.zoho.officeplatform.lib.iam.ZW_IAM_SERVICE_NAME;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceCapabilities;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.util.UserUtils;
import com.zoho.writer.lib.util.restapi.WorkDriveAPIUtil;

import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class WorkflowWDUtils {
    public static final Logger LOGGER = Logger.getLogger(WorkflowWDUtils.class.getSimpleName());

    /**
     * Requests the in-progress workflow instances of the document with the bean's resource id. Any
     * status other than 200 gives an empty JSONObject instead of an exception, while exceptions
     * from makeApiCall propagate to the caller.
     */
    public static JSONObject getCurrentWorkflow(DocumentDetailsBean userBean) throws Exception {
        LOGGER.log(Level.INFO, "WORKFLOW-V3 : Get Current Workflow called for {0}", userBean.getResourceId());
        JSONObject response = new JSONObject();

        String url = WorkDriveAPIUtil.WORKDRIVE_FILES_API_URI;

        url += "/" + userBean.getResourceId() + "/instances";

        Map<String, String> requestHeaders = new HashMap<String, String>();
        requestHeaders.put("Accept", "application/vnd.api+json");

        Map<String, String> queryParams = new HashMap<String, String>();
        // Only the key is URL-encoded, so the brackets are sent as filter%5Binstance_status%5D.
        // The value is a plain token that needs no encoding.
        queryParams.put(URLEncoder.encode("filter[instance_status]", "UTF-8"), "in_progress");

        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setCurrentUserTicket(ZW_IAM_SERVICE_NAME.TEAM_DRIVE);
        requestBean.setQueryParams(queryParams);
        requestBean.setHeaders(requestHeaders);        
        ZWHttpResponse responseObject = HttpURLConnectionUtil.makeApiCall(requestBean);

        int statusCode = responseObject.getStatusCode();
        if (statusCode == HttpURLConnection.HTTP_OK) {
            response = responseObject.getResponseAsJSON();
        }

        return response;
    }

    /**
     * Uses the same instances endpoint as getCurrentWorkflow but filters to completed instances
     * and sets page[limit] to 1, so at most one instance is asked for. Which one comes back
     * depends on the server's ordering.
     */
    public static JSONObject getCompletedWorkflow(DocumentDetailsBean userBean) throws Exception {
        LOGGER.log(Level.INFO, "WORKFLOW-V3 : Get Completed Workflow called for {0}", userBean.getResourceId());

        JSONObject response = new JSONObject();
        
        String url = WorkDriveAPIUtil.WORKDRIVE_FILES_API_URI;
        url +="/" + userBean.getResourceId() + "/instances";        
        Map<String, String> requestHeaders = new HashMap<String, String>();
        requestHeaders.put("Accept", "application/vnd.api+json");
        
        Map<String, String> queryParams = new HashMap<String, String>();
        queryParams.put(URLEncoder.encode("filter[instance_status]", "UTF-8"), "completed");
        queryParams.put(URLEncoder.encode("page[limit]", "UTF-8"), "1");
        
        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET , url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setCurrentUserTicket(ZW_IAM_SERVICE_NAME.TEAM_DRIVE);
        requestBean.setQueryParams(queryParams);
        requestBean.setHeaders(requestHeaders);
        ZWHttpResponse responseObject = HttpURLConnectionUtil.makeApiCall(requestBean);

        int statusCode = responseObject.getStatusCode();
        if (statusCode == HttpURLConnection.HTTP_OK) {
            response = responseObject.getResponseAsJSON();
        }
        return response;
    }

    /**
     * Returns null, not an empty object, when the document was not marked final by a workflow. For
     * example, FINAL_INFO set to {"STATUS":true} with no WORKFLOW_INSTANCE_MAP_ID key gives null.
     * Only when both conditions hold does it make the completed-workflow call.
     */
    public static JSONObject getLastArchivedWorkflow(DocumentDetailsBean userBean) throws Exception {
        ZWResourceInfo rInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean.getDocumentManagement()).getResourceDetails(userBean.getResourceId());
        JSONObject resourceAdditionalInfo = rInfo.getExtraPropertiesJson();

        // optString gives an empty string when FINAL_INFO is absent, and the isEmpty check then
        // skips parsing.
        String markAsFinalStr = resourceAdditionalInfo.optString("FINAL_INFO");
        if(!markAsFinalStr.isEmpty()) {
            // FINAL_INFO holds JSON as a string. If it is not valid JSON, the org.json constructor
            // throws and the exception leaves this method.
            JSONObject markAsFinalObj = new JSONObject(markAsFinalStr);            
            boolean isMarkedFinalByWorkflow = markAsFinalObj.optBoolean("STATUS") && markAsFinalObj.has("WORKFLOW_INSTANCE_MAP_ID");
            if(isMarkedFinalByWorkflow) {
                return getCompletedWorkflow(userBean);
            }
        }
        return null;
    }

    /**
     * Resolves the org id from the service zid and then lists the org's journeys. getString throws
     * when ORG_ID is missing, so that case fails before any HTTP call. A non-200 response gives an
     * empty JSONObject.
     */
    public static JSONObject getWDWorkflows(String serviceZid, DocumentManagement documentManagement) throws Exception {
        LOGGER.log(Level.INFO, "WORKFLOW-V3 : Get all WD workflwos called for org : {0}", serviceZid);
        JSONObject response = new JSONObject();

        ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
        JSONObject orgDetails = new JSONObject(documentMgmtApi.getOrgDetailsFromZoid(serviceZid));

        String url = WorkDriveAPIUtil.WORKDRIVE_ORGANIZATION_API_URI;
        String orgId = orgDetails.getString("ORG_ID");
        // The org id is appended with no slash in front, unlike the files URL, so the organization
        // base URI must already end with a separator.
        url += orgId + "/journeys";

        Map<String, String> requestHeaders = new HashMap<String, String>();
        requestHeaders.put("Accept", "application/vnd.api+json");
        
        // No filters are sent for journeys, but an empty map is still set on the request bean.
        Map<String, String> queryParams = new HashMap<String, String>();
        
        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET , url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setCurrentUserTicket(ZW_IAM_SERVICE_NAME.TEAM_DRIVE);
        requestBean.setQueryParams(queryParams);
        requestBean.setHeaders(requestHeaders);
        ZWHttpResponse responseObject = HttpURLConnectionUtil.makeApiCall(requestBean);
        int statusCode = responseObject.getStatusCode();
        if (statusCode == HttpURLConnection.HTTP_OK) {
            response = responseObject.getResponseAsJSON();
        }
        return response;
    }

    /**
     * Fixes the document manager to a single constant from WriterConstants.DOCUMENTMANAGER, so
     * callers only need the service zid.
     */
    public static boolean isWDWorkflowsEnabledForOrg(String serviceZid) throws Exception {
        DocumentManagement documentManagement = new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue());
        return isWorkflowsEnabledForOrg(serviceZid, documentManagement);
    }
    
    /**
     * Any failure is logged as SEVERE and returns false, including a failed org lookup and a
     * missing or non-boolean IS_WORKFLOW_ENABLED. Because of this, the declared exception does not
     * escape from the body. The org.json getBoolean also accepts the strings "true" and "false" in
     * any case.
     */
    public static boolean isWorkflowsEnabledForOrg(String serviceZid, DocumentManagement documentManagement) throws Exception {
        try {
            boolean isWorkflowEnabled = false;
            ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
            String orgDetailsStr = documentMgmtApi.getOrgDetailsFromZoid(serviceZid);
            JSONObject orgDetails = new JSONObject(orgDetailsStr);
            isWorkflowEnabled = orgDetails.getBoolean("IS_WORKFLOW_ENABLED");
            LOGGER.log(Level.INFO, "WORKFLOW-V3 : IS WORKFLOW ENABLED FOR ORG : {0} : {1}", new Object[] {serviceZid, isWorkflowEnabled});
            return isWorkflowEnabled;                
        } catch (Exception ex) {
            LOGGER.log(Level.SEVERE, "WORKFLOW V3 : GETTING IS WORKFLOW ENABLED FOR ORG FAILED", ex);
            return false;
        }
    }

    /**
     * Lists workflow instances for the org member whose id is in teamInfo under "id". optString
     * gives an empty string when that key is missing, so the URL becomes the user base URI
     * followed directly by "/instances". On a 200 response, the result is {"documents": <data
     * array>}, and getJSONArray throws if "data" is absent. On any other status, the result is an
     * empty object.
     */
    public static JSONObject getWorkflowJobs(String category, int offset, int limit, JSONObject teamInfo,  DocumentManagement documentManagement) throws Exception {
        JSONObject response = new JSONObject();
        LOGGER.log(Level.INFO, "WORKFLOW-V3 : GET WD WORKFLOW JOBS CALLED");
        UserUtils.getZUID();
        ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
        
        LOGGER.log(Level.INFO, "WORKFLOW-V3 : ZUID :{0}, SERVICEZID:{1}", new Object[] {teamInfo.optString("id"), teamInfo.optString("MEMBERID")});

        String memberId = teamInfo.optString("id");
        LOGGER.log(Level.INFO, "WORKFLOW-V3 : ORG MEMBER ID : {0}", new Object[]{memberId});

        String url = WorkDriveAPIUtil.WORKDRIVE_USER_API_URI;
        url +=  memberId + "/instances";

        Map<String, String> requestHeaders = new HashMap<String, String>();
        requestHeaders.put("Accept", "application/vnd.api+json");

        // The category picks the role filter, and offset and limit are passed through unchanged as
        // page parameters.
        Map<String, String> queryParams = getFilterConditions(category, offset, limit);
        LOGGER.log(Level.INFO, "WORKFLOW-V3 : URL : {0}, FILTER CONDITIONS : {1}", new Object[]{url, queryParams.toString()});

        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET , url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setCurrentUserTicket(ZW_IAM_SERVICE_NAME.TEAM_DRIVE);
        requestBean.setQueryParams(queryParams);
        requestBean.setHeaders(requestHeaders);
        ZWHttpResponse responseObject = HttpURLConnectionUtil.makeApiCall(requestBean);
        int statusCode = responseObject.getStatusCode();
        if (statusCode == HttpURLConnection.HTTP_OK) {
            JSONObject responseData = responseObject.getResponseAsJSON();
            response.put("documents", responseData.getJSONArray("data"));
        }
        return response;
    }

    /**
     * Turns the category into a role filter: "my_workflow_documents" maps to creator, and every
     * other value maps to assignee. For example, category "shared", offset 20 and limit 10 give
     * filter[instance_role]=assignee, page[offset]=20 and page[limit]=10, with encoded keys. A
     * null category throws NullPointerException on equals.
     */
    private static Map<String, String> getFilterConditions(String category, int offset, int limit) {
        Map<String, String> conditions = new HashMap<String, String>();
        String type = category.equals("my_workflow_documents") ? "creator" : "assignee";
        // The single-argument encode uses the platform default charset. These keys are plain
        // ASCII, so the result matches UTF-8 encoding.
        conditions.put(URLEncoder.encode("filter[instance_role]"), type);
        conditions.put(URLEncoder.encode("page[offset]"), Integer.toString(offset));
        conditions.put(URLEncoder.encode("page[limit]"), Integer.toString(limit));
        return conditions;
    }

    /**
     * Checks the capabilities in a fixed order, and the first match wins, so higher roles shadow
     * lower ones. For example, canEdit and canMove true with canTrash false gives COOWNER. Without
     * edit, comment beats fill, so a user who can do both gets SHAREDREADCOMMENT. A user with no
     * matching capability falls through to SHAREDREAD.
     */
    public static String getBaseRoleFromCapabilities(ZWResourceCapabilities capablities) {
        boolean canEdit = capablities.canEdit();
        if(canEdit && capablities.canTrash()) {
            return "OWNER";
        } else if(canEdit && capablities.canMove()) {
            return "COOWNER";
        } else if(canEdit) {
            return "SHAREDREADWRITE";
        } else if(capablities.canCreateComment()) {
            return "SHAREDREADCOMMENT";
        } else if(capablities.canReadFill()) {
            return "SHAREDREADFILL";
        } else {
            return "SHAREDREAD";
        }
    }

    private static final List<String> DEFAULT_WORKFLOW_PERMISSIONS = Arrays.asList(
        "document.create",
        "document.download",
        "document.copy",
        "document.print",
        "collab.email",
        "collab.chat",
        "document.follow",
        "document.share",
        "document.publish.external",
        "document.publish.internal",
        "review.comment.add",
        "review.comment.deleteself",
        "review.comment.editself",
        "review.comment.reply",
        "review.comment.resolve",
        "review.comment.like",
        "review.comment.view",
        "review.comment.follow",
        "review.comment.mention",
        "review.notifications.view"
    );

    /**
     * Returns null for anyone who can edit, so callers must handle null separately from a list.
     * Every other user gets the seven base permissions, plus extras driven by the team drive flag
     * and the share, publish, org publish, comment and fill capabilities.
     */
    public static List<String> getPermissions(DocumentDetailsBean docBean, ZWResourceCapabilities capabilities) {
        if(capabilities.canEdit()) {
            return null;
        }
        List<String> permissions = new ArrayList<>();
        permissions.add("document.create");
        permissions.add("document.download");
        permissions.add("document.copy");
        permissions.add("document.print");
        permissions.add("collab.email");
        permissions.add("collab.chat");
        permissions.add("document.follow");
        // If any check below throws, the warning is logged and the list built so far is returned.
        // For example, if canPublish fails, the result holds the base entries plus any added
        // before it.
        try {
            if(docBean.isTeamDrive()) {
                permissions.add("review.notifications.view");
            }
            if(capabilities.canShare()) {
                permissions.add("document.share");
            }
            if(capabilities.canPublish()) {
                permissions.add("document.publish.external");
            }
            if(capabilities.canOrgPublish()) {
                permissions.add("document.publish.internal");
            }
            if(capabilities.canCreateComment()) {
                LOGGER.log(Level.FINE, "WORKFLOW-V2 : Current User : {0} has permission to read comments in the document at current state. So returning read comment permissions", docBean.getCurrentUserZuidString());
                permissions.add("review.comment.add");
                permissions.add("review.comment.deleteself");
                permissions.add("review.comment.editself");
                permissions.add("review.comment.reply");
                permissions.add("review.comment.resolve");
                permissions.add("review.comment.like");
                permissions.add("review.comment.view");
                permissions.add("review.comment.follow");
                permissions.add("review.comment.mention");
            } else if (capabilities.canReadFill()) {
                permissions.add("document.fill");
            }
        } catch(Exception ex) {
            LOGGER.log(Level.WARNING, "Exception while fetching workflow permissions", ex);
        }
        return permissions;
    }
}
