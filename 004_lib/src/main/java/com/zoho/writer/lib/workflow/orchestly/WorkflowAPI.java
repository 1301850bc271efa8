/*
 * Links documents to jobs on an external workflow service, reached through ZWWorkflowConnectorApi,
 * and to the document store, reached through ZWDocumentManagementApi. Each document keeps its own
 * workflow info through WorkflowAPIUtils: job or draft id, layout, trigger, started, aborted and
 * completed details, and a transitionFieldsMap. Starting a job runs populateJobDetails, then
 * creates the job, then calls doPostJobCreationOperations to store the job id and version. A
 * transition runs getUserDetailsForTransition, then performTransition, then
 * performPostTransitionOperations, and each step depends on the params the step before it changed.
 * Permission and in-workflow answers are cached as servlet request attributes, and
 * clearCachedDataInRequest drops them after any change. Admin helpers list blueprints and sync
 * users in chunks of ten.
 */
package com.zoho.writer.lib.workflow.orchestly;

import com.zoho.officeplatform.lib.iam.ZW_IAM_SERVICE_NAME;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.ExceptionMailBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.exception.WorkflowException;
import com.zoho.writer.lib.exception.WriterException;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.workflow.ZWWorkflowConnectorApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceCapabilities;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.DocumentUtil;
import com.zoho.writer.lib.util.GeneralUtils;
import com.zoho.writer.lib.util.restapi.RestAPIUtil;
import com.zoho.writer.lib.util.restapi.WorkDriveAPIUtil;
import com.zoho.writer.lib.workflow.wd.WorkflowWDUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, and the only state the class holds is its loggers, the URL prefix and
 * its attribute-name constants. Per-request caching lives in the current HttpServletRequest, not
 * in this class.
 */
public class WorkflowAPI {

    /**
     * Shared logger used by every method here, with a "WORKFLOW-V2" tag on most messages so they
     * can be filtered.
     */
    private final static Logger LOGGER = Logger.getLogger(WorkflowAPI.class.getName());
    private final static Logger LOG = Logger.getLogger(WorkflowAPI.class.getName());

    /**
     * Key under the resource's extra properties that holds the workflow info as a JSON string.
     * getWorkflowInfoForDoc reads it and deleteWorkflowIdForDoc blanks it.
     */
    public static final String WORKFLOW_INFO = "workflowInfo";
    public static final String WORKFLOW_ID = "workflowId";
    /**
     * Request-attribute keys that serve as a per-request cache. getPermissions stores a
     * List<String> under the first, isDocumentInWorkflow stores a Boolean under the second, and
     * clearCachedDataInRequest removes both.
     */
    public static final String WORKFLOW_PERMISSIONS = "workflowPermissions";
    public static final String IS_DOCUMENT_IN_WORKFLOW = "isDocumentInWorkflow";

    /**
     * Built once when the class loads, from the configured server URL plus "/blueprint/api/".
     * Because the field is public and non-final, reassigning it changes what every later
     * getUrlPrefix call returns.
     */
    public static String url_prefix = WriterConstants.PROPERTY_FILE.ORCHESTLY_WORKFLOW_SERVER_URL + "/blueprint/api/";

    /**
     * setJobStatusFieldValue writes these names as strings into a job's status field.
     * getFilterConditions uses ACTIVE to filter job listings.
     */
    public enum JobStatus {
        ACTIVE, ABORTED, TRASHED, COMPLETED
    };

    /**
     * processContacts maps member_type 2 to CLIENTUSER and every other value, including a missing
     * one (optInt gives 0), to NORMALUSER.
     */
    public enum UserType {
        CLIENTUSER, NORMALUSER
    }

    /**
     * Appends the org's soid from WorkflowAPIUtils straight after url_prefix with no separator,
     * which works because the prefix already ends in "/".
     */
    public static String getUrlPrefix(String orgId, DocumentManagement documentManagement) throws Exception {
        return url_prefix + WorkflowAPIUtils.getOrchestlySoid(orgId, documentManagement);
    }

    /**
     * Thin pass-through. The connector does the portal creation with the given role definitions.
     */
    public static JSONObject createOrchestlyPortal(String orgId, JSONArray roles, DocumentManagement documentManagement) throws Exception {
        ZWWorkflowConnectorApi workflowConnector = ZWApiFactory.getInstance().getZWWorkflowApi();
        return workflowConnector.createPortal(orgId, roles, documentManagement);
    }

//Handles Admin Related Calls
    public static JSONArray getAllBlueprints(String orgId, DocumentManagement documentManagement) throws Exception {
        LOGGER.log(Level.INFO, "WORKFLOW-V2 : GET ALL BLUEPRINTS CALLED FOR ORGID : {0}", new Object[]{orgId});
        ZWWorkflowConnectorApi workflowConnector = ZWApiFactory.getInstance().getZWWorkflowApi();
        JSONArray layouts = workflowConnector.getAllLayouts(orgId, documentManagement);
        JSONArray allBlueprints = new JSONArray();
        for (int i = 0; i < layouts.length(); i++) {
            JSONObject layoutJSON = layouts.getJSONObject(i);
            JSONArray blueprints = workflowConnector.getBlueprintsForLayout(layoutJSON.optString("layout_id"), orgId, documentManagement);
            // getBoolean throws a JSONException when a layout has no "is_active", which aborts the
            // whole listing.
            boolean isLayoutActive = layoutJSON.getBoolean("is_active");
            for (int j = 0; j < blueprints.length(); j++) {
                JSONObject blueprintJSON = blueprints.getJSONObject(j);
                blueprintJSON.put("is_active", isLayoutActive);
                if (isLayoutActive) {
                    // Runs inside the inner loop, so the details of an active layout are fetched
                    // again for each of its blueprints, not once per layout.
                    JSONObject layoutDetails = workflowConnector.getLayoutDetails(layoutJSON.optString("layout_id"), orgId, documentManagement);
                    blueprintJSON.put("layoutDetails", layoutDetails);
                }
                allBlueprints.put(blueprintJSON);
            }
        }

        // Second pass. Each summary carries "id", "is_active" and maybe "layoutDetails"; those
        // values are copied onto the fetched full blueprint before it replaces the summary.
        for (int i = 0; i < allBlueprints.length(); i++) {
            String blueprintId = allBlueprints.getJSONObject(i).getString("id");
            JSONObject bluePrint = workflowConnector.getBlueprint(blueprintId, orgId, documentManagement);
            bluePrint.put("is_enabled", allBlueprints.getJSONObject(i).getBoolean("is_active"));
            // For inactive layouts optJSONObject returns null, and org.json's put with a null
            // value removes the key, so those blueprints have no "layoutDetails" at all.
            bluePrint.put("layoutDetails", allBlueprints.getJSONObject(i).optJSONObject("layoutDetails"));
            // put(i, ...) replaces the element in place, so the array length stays fixed and the
            // loop bound stays valid.
            allBlueprints.put(i, bluePrint);
        }

        LOGGER.log(Level.INFO, "WORKFLOW-V2 : RESPONSE RETURNED FOR GET ALL BLUEPRINTS FOR ORGID : {0}. BLUEPRINTS COUNT : {1}", new Object[]{orgId, allBlueprints.length()});
        return allBlueprints;
    }

    /**
     * Alias kept so admin code (getAdminInfo) can ask for "workflows". It returns exactly what
     * getAllBlueprints returns.
     */
    public static JSONArray getWorkflows(String orgId, DocumentManagement documentManagement) throws Exception {
        return getAllBlueprints(orgId, documentManagement);
    }

    /**
     * Adds the current user to the workflow org only after checking that the document belongs to
     * that org. An empty org-details answer or a ZID that differs from orgId both raise W401
     * before anything is added.
     */
    public static void addUserToOrg(String orgId, DocumentDetailsBean docBean) throws Exception {
        String zuid = docBean.getCurrentUserZuidString();
        DocumentManagement documentManagement = docBean.getDocumentManagement();
        ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
        String orgDetailsStr = documentMgmtApi.getOrgDetails(docBean.getResourceId());
        if (orgDetailsStr == null || orgDetailsStr.isEmpty()) {
            throw new WorkflowException("W401");
        }
        JSONObject orgDetails = new JSONObject(orgDetailsStr);
        // optString gives "" rather than null when ZID is missing, so a missing ZID fails the
        // equals test below and raises W401.
        String userOrgId = orgDetails.optString("ZID");
        if (userOrgId == null || !(userOrgId.equals(orgId))) {
            throw new WorkflowException("W401");
        }
        addNewUserToOrg(zuid, userOrgId, documentManagement);
    }

    /**
     * Clears the document's workflow link by writing an empty string under WORKFLOW_INFO as the
     * owner. It writes only when the key is present and raises W407 when the store reports
     * failure.
     */
    public static void deleteWorkflowIdForDoc(DocumentDetailsBean docBean) throws Exception {
        ZWDocumentManagementApi zohoFSApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean);
        ZWResourceInfo rInfo = zohoFSApi.getResourceDetails(docBean.getResourceId());
        String additionalInfoStr = rInfo.getExtraProperties();
        // A null or empty extra-properties string is treated as an empty object, so a resource
        // without properties simply skips the update.
        JSONObject additionalInfo = ( additionalInfoStr != null && additionalInfoStr.length() > 0 ) ? new JSONObject(additionalInfoStr) : new JSONObject();
        if (additionalInfo.has(WORKFLOW_INFO)) {
            // Removing the key changes only this local copy. The stored change comes from the
            // update call that follows.
            additionalInfo.remove(WORKFLOW_INFO);
            boolean updateStatus = zohoFSApi.updateResourceAdditionalInfo(docBean.getOwnerZuidString(), docBean.getResourceId(), WORKFLOW_INFO, "");
            if (!updateStatus) {
                throw new WorkflowException("W407");
            }
        }
    }

    /**
     * Returns the stored workflow info parsed as JSON, or null when the key is absent or holds the
     * empty string that deleteWorkflowIdForDoc leaves behind.
     */
    public static JSONObject getWorkflowInfoForDoc(DocumentDetailsBean docBean) throws Exception {
        ZWDocumentManagementApi zohoFSApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean);
        ZWResourceInfo rInfo = zohoFSApi.getResourceDetails(docBean.getResourceId());
        JSONObject additionalInfo = rInfo.getExtraPropertiesJson();
        String workflowInfo = additionalInfo.optString(WORKFLOW_INFO);
        if (workflowInfo.length() > 0) {
            return new JSONObject(workflowInfo);
        }
        return null;
    }

    /**
     * Prepares a draft job whose title is the trimmed document name and whose resource-id field
     * holds this document's resource id. The draft variant of the setter takes layoutId first and
     * params fourth, which differs from setTextFieldValue.
     */
    public static JSONObject createDraftJob(String layoutId, String orgId, DocumentManagement documentManagement, DocumentDetailsBean docBean) throws Exception {
        ZWDocumentManagementApi zohoFSApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean);
        ZWResourceInfo rInfo = zohoFSApi.getResourceDetails(docBean.getResourceId());
        ZWWorkflowConnectorApi workflowConnector = ZWApiFactory.getInstance().getZWWorkflowApi();
        String document_name = trimDocumentName(rInfo.getName());

        String RIDFieldId = WorkflowAPIUtils.getResourceIdFieldId(orgId, documentManagement);
        JSONObject params = new JSONObject();
        params.put("layout_id", layoutId);                                                      // No I18N
        params.put("title", document_name);                                                     // No I18N
        setTextFieldValueForDraftJob(layoutId, docBean.getResourceId(), RIDFieldId, params, orgId, documentManagement);
        return workflowConnector.createDraftJob(params, layoutId, orgId, documentManagement);
    }

// Workflow Job CRUD Methods
    public static JSONObject startWorkflow(String layoutId, boolean isRESTAPI, JSONObject params, DocumentDetailsBean docBean) throws Exception {
        ZWWorkflowConnectorApi workflowConnector = ZWApiFactory.getInstance().getZWWorkflowApi();
        populateJobDetails(layoutId, params, docBean);
        JSONObject job = new JSONObject();
        if (isRESTAPI) {
            job = workflowConnector.createJob(params, layoutId, docBean.getOwnerZuidString(), docBean.getDocumentManagement(), docBean.getCurrentUserZuidString());
        } else {
            job = workflowConnector.createJobFromDraft(params, layoutId, docBean.getOwnerZuidString(), docBean.getDocumentManagement());
        }
        JSONObject jobCreationMeta = doPostJobCreationOperations(job, docBean);
        return new JSONObject().put("job", job).put("meta", jobCreationMeta);
    }

    /**
     * Stamps who started the job and when (epoch milliseconds), then saves the whole workflow info
     * back to the document.
     */
    private static void setStartedDetails(JSONObject workflowInfo, DocumentDetailsBean docBean) throws Exception {
        String started_by = getWorkflowStarterZuid(workflowInfo, docBean);// To set as -1 when started through event
        workflowInfo.put("started_by", started_by);                         //No I18N
        workflowInfo.put("started_time", System.currentTimeMillis());       //No I18N
        LOGGER.log(Level.INFO, "WORKFLOW-V2 : Setting Workflow details - Started by {0} for the document {1} ", new Object[]{started_by, docBean.getDocumentId()});
        WorkflowAPIUtils.putDocumentWorkflowInfo(workflowInfo, docBean);
    }

    /**
     * Records the current user and the time in milliseconds as the aborter. Callers such as
     * removeWorkflowForDoc must pass the document's current info, because this whole object
     * overwrites the stored one.
     */
    public static void setAbortedDetails(JSONObject workflowInfo, DocumentDetailsBean docBean) throws Exception {
        String zuid = docBean.getCurrentUserZuidString();
        workflowInfo.put("aborted_by", zuid);                           // No I18N
        workflowInfo.put("aborted_time", System.currentTimeMillis());   // No I18N
        LOGGER.log(Level.INFO, "WORKFLOW-V2 : Setting workflow aborted details in the document {0}. ", new Object[]{docBean.getDocumentId()});
        WorkflowAPIUtils.putDocumentWorkflowInfo(workflowInfo, docBean);
    }

    /**
     * Adds completed_time and saves. performPostTransitionOperations calls it whenever the job
     * reads as closed, so the timestamp is refreshed on each such call.
     */
    private static void setCompletedDetails(JSONObject workflowInfo, DocumentDetailsBean docBean) throws Exception {
        workflowInfo.put("completed_time", System.currentTimeMillis());      // No I18N
        LOGGER.log(Level.INFO, "WORKFLOW-V2 : Setting workflow completed details in the document {0}. ", new Object[]{docBean.getDocumentId()});
        WorkflowAPIUtils.putDocumentWorkflowInfo(workflowInfo, docBean);
    }

    /**
     * Writes to the store only when completed_time was present, so a reopened job loses its stamp
     * and an open job costs no write.
     */
    private static void removeCompletedDetails(JSONObject workflowInfo, DocumentDetailsBean docBean) throws Exception {
        if (workflowInfo.has("completed_time")) {
            workflowInfo.remove("completed_time");
            LOGGER.log(Level.INFO, "WORKFLOW-V2 : Removing workflow completed details in the document {0}. ", new Object[]{docBean.getDocumentId()});
            WorkflowAPIUtils.putDocumentWorkflowInfo(workflowInfo, docBean);
        }
    }

    /**
     * Requires the info to hold a "trigger" object with a "type" string, or
     * getJSONObject/getString throws. MANUAL and any unknown type give the current user's zuid;
     * EVENT gives "-1".
     */
    private static String getWorkflowStarterZuid(JSONObject workflowInfo, DocumentDetailsBean docBean) throws Exception {
        JSONObject trigger = workflowInfo.getJSONObject("trigger");
        String triggerType = trigger.getString("type");
        if (triggerType.equals("MANUAL")) {
            return docBean.getCurrentUserZuidString();
        } else if (triggerType.equals("EVENT")) {
            return "-1";
        }
        return docBean.getCurrentUserZuidString();
    }

    /**
     * Runs the non-user removal path, which deletes the job on the service. Any exception is
     * logged and mailed with code W410 and tag "WFSE_101", and is never passed back to the caller.
     */
    public static void removeWorkflowForDoc(DocumentDetailsBean docBean) throws Exception {
        try {
            removeWorkflowForDoc(docBean, false);
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "WORKFLOW-V2 : REMOVE WORKFLOW MET WITH AN ISSUE FOR DOC {0}, EX : {1}", new Object[]{docBean.getResourceId(), ex});
            WorkflowException exp = new WorkflowException("W410");
            ExceptionMailBean mailBean = new ExceptionMailBean(docBean.getDocumentId(), docBean.getResourceId(), ex, String.valueOf(exp.getErrorCode()), "WFSE_101", "WRITER");
            GeneralUtils.sendExceptionMail(mailBean, docBean);
        }

    }

    /**
     * Marks the document's job as TRASHED on the service without deleting it, acting with the
     * owner zuid as org id. Nothing happens without a jobId, and any failure is logged and mailed
     * under W410 instead of being rethrown.
     */
    public static void setWorkflowInTrashState(DocumentDetailsBean docBean) throws Exception {
        try {
            ZWWorkflowConnectorApi workflowConnector = ZWApiFactory.getInstance().getZWWorkflowApi();
            JSONObject workflowInfo = WorkflowAPIUtils.getDocumentWorkflowInfo(docBean);
            if (workflowInfo.has("jobId")) {
                JSONObject job = workflowConnector.getJob(workflowInfo.getString("jobId"), docBean.getOwnerZuidString(), docBean.getDocumentManagement());
                setJobStatusFieldValue(job, JobStatus.TRASHED, docBean.getOwnerZuidString(), docBean.getDocumentManagement());
            }
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "WORKFLOW-V2 : REMOVE WORKFLOW MET WITH AN ISSUE FOR DOC {0}, EX : {1}", new Object[]{docBean.getResourceId(), ex});
            WorkflowException exp = new WorkflowException("W410");
            ExceptionMailBean mailBean = new ExceptionMailBean(docBean.getDocumentId(), docBean.getResourceId(), ex, String.valueOf(exp.getErrorCode()), "WFSE_101", "WRITER");
            GeneralUtils.sendExceptionMail(mailBean, docBean);
        }
    }

    /**
     * Deletes the running job with INTERNAL auth, so the call does not depend on the current
     * user's own access to the job.
     */
    private static JSONObject deleteJob(JSONObject workflowInfo, DocumentDetailsBean docBean) throws Exception {
        String jobId = workflowInfo.getString("jobId");
        ZWWorkflowConnectorApi workflowConnector = ZWApiFactory.getInstance().getZWWorkflowApi();
        ZWWorkflowConnectorApi.AUTH_TYPE userType = ZWWorkflowConnectorApi.AUTH_TYPE.INTERNAL;
        return workflowConnector.deleteJob(jobId, docBean.getOwnerZuidString(), docBean.getDocumentManagement(), userType);
    }

    /**
     * Checks with getDraftJob, using the owner zuid as org id, whether the draft can be read under
     * USER auth. If that check throws, the delete falls back to INTERNAL auth. The fetched draft
     * itself is discarded; only whether the call succeeded matters.
     */
    private static JSONObject deleteDraftJob(JSONObject workflowInfo, DocumentDetailsBean docBean) throws Exception {
        String draftJobId = workflowInfo.getString("draftJobId");
        String layoutId = workflowInfo.getString("layoutId");
        ZWWorkflowConnectorApi workflowConnector = ZWApiFactory.getInstance().getZWWorkflowApi();
        ZWWorkflowConnectorApi.AUTH_TYPE userType = ZWWorkflowConnectorApi.AUTH_TYPE.USER;
        try {
            workflowConnector.getDraftJob(draftJobId, layoutId, docBean.getOwnerZuidString(), docBean.getDocumentManagement());
        } catch (Exception ex) {
            userType = ZWWorkflowConnectorApi.AUTH_TYPE.INTERNAL;
        }
        return workflowConnector.deleteDraftJob(draftJobId, docBean.getOwnerZuidString(), docBean.getDocumentManagement(), userType);
    }

    /**
     * A user call keeps the job on the service: it records aborted details and backs up the
     * current workflow as ABORTED. A system call unlinks the job id from the document and then
     * deletes the job or draft. When both ids exist, jobId wins. With neither, it returns
     * {"SUCCESS":true} without clearing the request cache.
     */
    public static JSONObject removeWorkflowForDoc(DocumentDetailsBean docBean, boolean isUserCall) throws Exception {
        LOGGER.log(Level.INFO, "WORKFLOW-V2 : REMOVE WORKFLOW CALLED FOR DOC {0}", new Object[]{docBean.getDocumentId()});
        JSONObject response = new JSONObject();
        JSONObject workflowInfo = WorkflowAPIUtils.getDocumentWorkflowInfo(docBean);
        if (workflowInfo.has("jobId")) {
            if (isUserCall) {
                setAbortedDetails(workflowInfo, docBean);
                WorkflowAPIUtils.checkAndBackupCurrentWorkflow(docBean, JobStatus.ABORTED);
            } else {
                // The document is unlinked before the remote delete, so if deleteJob throws, the
                // document already has no job id and later checks treat it as out of workflow.
                WorkflowAPIUtils.deleteJobId(docBean);
                response = deleteJob(workflowInfo, docBean);
            }
        } else if (workflowInfo.has("draftJobId")) {
            if (isUserCall) {
                setAbortedDetails(workflowInfo, docBean);
                WorkflowAPIUtils.checkAndBackupCurrentWorkflow(docBean, JobStatus.ABORTED);
            } else {
                WorkflowAPIUtils.deleteJobId(docBean);
                response = deleteDraftJob(workflowInfo, docBean);
            }
        } else {
            LOGGER.log(Level.INFO, "WORKFLOW-V2 : NO WORKFLOW JOB HAS BEEN CREATED YET FOR THIS DOC {0}. SO MARKING SUCCESS AS RESPONSE", new Object[]{docBean.getDocumentId()});
            response.put("SUCCESS", true);
            return response;
        }
        // Removal changes permissions and in-workflow state, so cached answers for this request
        // are dropped. The user-call path returns an empty response object.
        clearCachedDataInRequest(docBean);
        LOGGER.log(Level.INFO, "WORKFLOW-V2 : REMOVE WORKFLOW COMPLETED FOR DOC {0}", new Object[]{docBean.getDocumentId()});
        return response;
    }

    /**
     * Turns any failure to read a job id into W405, so callers get one error for "no job yet". The
     * lookup runs with the owner zuid and the bean's document management.
     */
    public static JSONObject getWorkflow(DocumentDetailsBean docBean, String orgId, DocumentManagement documentManagement) throws Exception {
        String jobId;
        try {
            jobId = WorkflowAPIUtils.getJobId(docBean);
        } catch (Exception ex) {
            LOGGER.log(Level.INFO, "WORKFLOW-V2 : NO WORKFLOW JOB HAS BEEN CREATED YET FOR THIS DOC {0}", new Object[]{docBean.getDocumentId()});
            throw new WorkflowException("W405");
        }

        return getWorkflow(jobId, docBean, docBean.getOwnerZuidString(), docBean.getDocumentManagement());
    }

    /**
     * Returns the job JSON with two extra keys: "blueprint", the full blueprint named by
     * job_details.blueprint_id, and "documentWorkflowInfo", the info stored on the document.
     */
    public static JSONObject getWorkflow(String jobId, DocumentDetailsBean docBean, String orgId, DocumentManagement documentManagement) throws Exception {
        ZWWorkflowConnectorApi workflowConnector = ZWApiFactory.getInstance().getZWWorkflowApi();
        JSONObject job = workflowConnector.getJob(jobId, orgId, documentManagement);
        job.put("blueprint", workflowConnector.getBlueprint(job.getJSONObject("job_details").getString("blueprint_id"), orgId, documentManagement)); // No I18N
        job.put("documentWorkflowInfo", WorkflowAPIUtils.getDocumentWorkflowInfo(docBean)); // No I18N
        LOGGER.log(Level.INFO, "WORKFLOW-V2 : GET WORKFLOW COMPLETED FOR DOC : {0} ZUID : {1}", new Object[]{docBean.getDocumentId(), docBean.getCurrentUserZuidString()});
        return job;
    }

    /**
     * params must already have been through getUserDetailsForTransition, because
     * processParamsForOrchestlyRequest looks up picklist ids by zuid in userDetails. Versioning,
     * sharing and activity are not done here; performPostTransitionOperations does them
     * afterwards.
     */
    public static JSONObject performTransition(JSONObject params, JSONObject userDetails, DocumentDetailsBean docBean) throws Exception {
        String jobId = WorkflowAPIUtils.getJobId(docBean);
        String orgId = docBean.getOwnerZuidString();
        DocumentManagement documentManagement = docBean.getDocumentManagement();
        JSONObject paramsForOrchestlyRequest = processParamsForOrchestlyRequest(params, docBean, userDetails);
        ZWWorkflowConnectorApi workflowConnector = ZWApiFactory.getInstance().getZWWorkflowApi();
        JSONObject orchestlyResponse = workflowConnector.performTransition(jobId, paramsForOrchestlyRequest, orgId, documentManagement, docBean.getCurrentUserZuidString());
        clearCachedDataInRequest(docBean);
        return orchestlyResponse;
    }

    /**
     * Collects distinct zuids from the comma-separated values of user fields. By this point
     * associateUsers has replaced the emails in those values with zuids. Example: values "11,12"
     * and "12,13" give [11,12,13]. An empty value adds one "", because splitting "" yields [""].
     */
    private static JSONArray getZuidsToShareDocumentWith(JSONObject params) throws Exception {
        JSONArray fields = params.optJSONArray("fields");
        JSONArray zuidToShare = new JSONArray();
        for (int i = 0; fields != null && i < fields.length(); i++) {
            JSONObject currentField = fields.getJSONObject(i);
            String fieldType = currentField.getString("type");
            if (fieldType.equals("USERPICKLIST") || fieldType.equals("MULTI_USERPICKS")) {
                String zuidstr = currentField.optString("value");
                String[] zuidArr = zuidstr.split(",");
                for (String zuid : zuidArr) {
                    if (CommonUtils.getIndexFromJsonArray(zuidToShare, zuid) == -1) {
                        zuidToShare.put(zuid);
                    }
                }
            }
        }
        return zuidToShare;
    }

    /**
     * Does nothing unless the current user may share the resource. With no current IAM ticket,
     * each zuid is shared as COOWNER through the document API on behalf of the current user.
     * Otherwise the zuid's email is read from the user profile and shared through the drive
     * permissions endpoint. A failed share is logged but does not stop the loop.
     */
    public static void shareDocumentWithField(JSONArray zuidsToShare, DocumentDetailsBean docBean) throws Exception {
        ZWDocumentManagementApi mgntApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean);
        ZWResourceCapabilities capabilities = mgntApi.getCapabilitiy(docBean.getCurrentUserZuidString(), docBean.getResourceId());
        if (capabilities.canShare()) {
            for (int i = 0; zuidsToShare != null && i < zuidsToShare.length(); i++) {
                String zuid = zuidsToShare.optString(i);

                // Which sharing route runs depends only on whether getCurrentTicket returns null
                // for the current request.
                if (ZWApiFactory.getInstance().getZWIamApi().getCurrentTicket() == null) {
                    String roleToShare = "COOWNER";
                    boolean isShared = mgntApi.shareResource(docBean.getCurrentUserZuidString(), docBean.getResourceId(), "-1", zuid, WriterConstants.SHARE.SHAREDTYPE_PERSONAL, roleToShare, false, false, null);
                    LOGGER.log(Level.INFO, "WORKFLOW-V2 : Document : {0} is shared to the user : {1}. Share status : {2}", new Object[]{docBean.getDocumentId(), docBean.getCurrentUserZuidString(), isShared});
                } else {
                    JSONObject userDetails = RestAPIUtil.getUserProfile(zuid);
                    String emailId = userDetails.getString("email_id");
                    boolean isShared = shareResource(emailId, docBean);
                    LOGGER.log(Level.INFO, "WORKFLOW-V2 : Document : {0} sharing status : {1}", new Object[]{docBean.getResourceId(), isShared});
                }
            }
        } else {
            LOGGER.log(Level.INFO, "WORKFLOW-V2 : Document : {0} User {1} dont have permission to share", new Object[]{docBean.getResourceId(), docBean.getCurrentUserZuidString()});
        }
    }

    /**
     * Converts transition fields into activity entries {id: fieldId, value}. User fields get an
     * array of {zuid, pickListId} from userDetails; other fields keep their string value, or ""
     * when none is set. Field order is kept.
     */
    public static JSONArray processParamsForActivity(JSONObject params, JSONObject userDetails) throws Exception {
        JSONArray fieldsForActivity = new JSONArray();
        JSONArray fields = params.optJSONArray("fields");
        for (int i = 0; fields != null && i < fields.length(); i++) {
            JSONObject currentField = fields.getJSONObject(i);
            String fieldType = currentField.getString("type");
            JSONObject field = new JSONObject();
            if (fieldType.equals("USERPICKLIST") || fieldType.equals("MULTI_USERPICKS")) {
                JSONArray values = getUserFieldValueForActivity(currentField, userDetails);
                field.put("id", currentField.getString("fieldId"));
                field.put("value", values);
            } else {
                field.put("id", currentField.getString("fieldId"));
                field.put("value", currentField.optString("value"));
            }
            fieldsForActivity.put(field);
        }
        return fieldsForActivity;
    }

    /**
     * Builds the flat form the service expects: transition_id, an optional is_form, and one entry
     * per field keyed by its "name". Example: field "reviewer" with value "11,12", where
     * userDetails maps 11→{f1:p1} and 12→{f1:p2} for fieldId f1, becomes
     * "reviewer":"[\"p1\",\"p2\"]".
     */
    public static JSONObject processParamsForOrchestlyRequest(JSONObject params, DocumentDetailsBean docBean, JSONObject userDetails) throws Exception {
        LOGGER.log(Level.INFO, "WORKFLOW-V2 : Processing params for orchestly request");
        JSONObject modifiedParams = new JSONObject();
        String transitionId = params.getString("transition_id");
        modifiedParams.put("transition_id", transitionId);
        if (params.has("is_form")) {
            modifiedParams.put("is_form", params.getString("is_form"));
        }
        JSONArray fields = params.optJSONArray("fields");
        for (int i = 0; fields != null && i < fields.length(); i++) {
            JSONObject currentField = fields.getJSONObject(i);
            String fieldType = currentField.getString("type");
            if (fieldType.equals("USERPICKLIST") || fieldType.equals("MULTI_USERPICKS")) {
                JSONArray values = getUserFieldValueForTransition(currentField, userDetails);
                modifiedParams.put(currentField.getString("name"), values.toString());
            } else {
                modifiedParams.put(currentField.getString("name"), currentField.optString("value"));
            }
        }

        return modifiedParams;
    }

    /**
     * For each user field, resolves the comma-separated emails to org zuids and writes the zuids
     * back into the same params, so later steps see zuids. It then registers all distinct zuids
     * against every user field of the document's layout in one call. The result maps zuid →
     * {customfield_id: picklist_id}.
     */
    public static JSONObject associateUsers(JSONObject params, DocumentDetailsBean docBean) throws Exception {
        LOGGER.log(Level.INFO, "WORKFLOW-V2 : Associating users");
        JSONArray fields = params.optJSONArray("fields");
        JSONArray fieldIdArr = new JSONArray();
        JSONArray zuidArr = new JSONArray();
        for (int i = 0; fields != null && i < fields.length(); i++) {
            JSONObject currentField = fields.getJSONObject(i);
            String fieldType = currentField.getString("type");
            if (fieldType.equals("USERPICKLIST") || fieldType.equals("MULTI_USERPICKS")) {
                fieldIdArr.put(currentField.getString("fieldId"));
                String emailIdsStr = currentField.optString("value");
                String[] emailIds = emailIdsStr.split(",");
                // More than 10 emails in one field, for example 11, raises W411 before any lookup.
                // Exactly 10 is allowed.
                if (emailIds.length > 10) {
                    throw new WorkflowException("W411");
                }
                String zuidStr = WorkflowAPIUtils.getOrgUsersZuid(emailIds, docBean);
                // Mutates the caller's params: getZuidsToShareDocumentWith and the value builders
                // read this field's value later as zuids.
                currentField.put("value", zuidStr);
                String[] zuids = zuidStr.split(",");
                for (String zuid : zuids) {
                    if (CommonUtils.getIndexFromJsonArray(zuidArr, zuid) == -1) {
                        zuidArr.put(zuid);
                    }
                }
                LOGGER.log(Level.INFO, "WORKFLOW-V2 : The transition has user fields. So we need to convert zuids ({0} nos) to equivalent orchestly id", new Object[]{zuidArr.length()});
            }
        }
        JSONObject userDetails = new JSONObject();
        if (zuidArr.length() > 0) {
            JSONObject associatedUserDetails = associateUserWithField(zuidArr, WorkflowAPIUtils.getLayoutId(docBean), fieldIdArr, docBean.getOwnerZuidString(), docBean.getDocumentManagement());
            for (int i = 0; i < zuidArr.length(); i++) {
                // getJSONObject throws when the service response has no entry for a submitted
                // zuid, which aborts the transition before any request is sent.
                JSONArray fieldArr = associatedUserDetails.getJSONObject(zuidArr.getString(i)).getJSONArray("field_details");
                JSONObject fieldDetails = new JSONObject();
                userDetails.put(zuidArr.getString(i), fieldDetails);
                for (int j = 0; j < fieldArr.length(); j++) {
                    fieldDetails.put(fieldArr.getJSONObject(j).getString("customfield_id"), fieldArr.getJSONObject(j).getString("picklist_id"));
                }
            }
        }
        return userDetails;
    }

    /**
     * Returns picklist ids in the same order as the zuids in the field value. Each zuid must have
     * an entry in userDetails containing this fieldId.
     */
    private static JSONArray getUserFieldValueForTransition(JSONObject currentField, JSONObject userDetails) throws Exception {
        String fieldId = currentField.getString("fieldId");
        String zuidstr = currentField.optString("value");
        String[] zuids = zuidstr.split(",");
        JSONArray pickListIds = new JSONArray();
        for (String zuid : zuids) {
            JSONObject userFieldDetails = userDetails.optJSONObject(zuid);
            pickListIds.put(userFieldDetails.getString(fieldId));
        }
        return pickListIds;
    }

    /**
     * Same lookup as the transition variant, but it keeps the zuid next to each picklist id.
     * getJSONObject throws when a zuid has no entry in userDetails.
     */
    private static JSONArray getUserFieldValueForActivity(JSONObject currentField, JSONObject userDetails) throws Exception {
        String fieldId = currentField.getString("fieldId");
        String zuidstr = currentField.optString("value");
        String[] zuids = zuidstr.split(",");
        JSONArray valuesForActivity = new JSONArray();
        for (String zuid : zuids) {
            JSONObject userFieldDetails = userDetails.getJSONObject(zuid);
            JSONObject value = new JSONObject();
            value.put("zuid", zuid);
            value.put("pickListId", userFieldDetails.getString(fieldId));
            valuesForActivity.put(value);
        }
        return valuesForActivity;
    }

    /**
     * Linear search through the job's "fields" by customfield_id. Returns the first match, or null
     * when none matches.
     */
    public static JSONObject getFieldFromJob(String fieldId, JSONObject job) {
        JSONObject fieldJSON = null;
        JSONArray fields = job.getJSONArray("fields");
        for (int i = 0; i < fields.length(); i++) {
            JSONObject field = fields.getJSONObject(i);
            if (field.getString("customfield_id").equals(fieldId)) {
                fieldJSON = field;
                break;
            }
        }
        return fieldJSON;
    }

    /**
     * Searches every section's field map and, for the first field with a matching customfield_id,
     * returns the first element of its customfield_details. Returns null when no section holds the
     * field.
     */
    public static JSONObject getFieldFromDraftJob(String fieldId, JSONObject draftJob) {
        JSONObject fieldJSON = null;
        JSONArray sectionDetails = draftJob.getJSONObject("addjob_form").getJSONArray("section_details");
        for (int i = 0; i < sectionDetails.length(); i++) {
            JSONObject section = sectionDetails.getJSONObject(i);
            JSONArray sectionFieldMapDetails = section.getJSONArray("sectionfieldmap_details");
            for (int j = 0; j < sectionFieldMapDetails.length(); j++) {
                JSONObject field = sectionFieldMapDetails.getJSONObject(j);
                if (field.getString("customfield_id").equals(fieldId)) {
                    return field.getJSONArray("customfield_details").getJSONObject(0);
                }
            }
        }
        return fieldJSON;
    }

    /**
     * Resolves the field's column_name in the layout and stores the picklist ids there as a
     * JSON-array string. It mutates params and returns the same instance.
     */
    public static JSONObject setUserToField(JSONObject params, String layoutId, JSONArray pickListIds, String fieldId, DocumentDetailsBean docBean, String orgId, DocumentManagement documentManagement) throws Exception {
        JSONObject fieldDetails = WorkflowAPIUtils.getFieldDetailsFromFieldId(fieldId, layoutId, orgId, documentManagement);
        String column_name = fieldDetails.getString("column_name");// No I18N
        params.put(column_name, pickListIds.toString());
        return params;
    }

    /**
     * Writes value under the column_name of fieldId in the given layout. It mutates params and
     * returns the same instance, so the reassignments in populateJobDetails are harmless.
     */
    public static JSONObject setTextFieldValue(JSONObject params, String value, String fieldId, String layoutId, String orgId, DocumentManagement documentManagement) throws Exception {
        JSONObject fieldDetails = WorkflowAPIUtils.getFieldDetailsFromFieldId(fieldId, layoutId, orgId, documentManagement);
        String columnName = fieldDetails.getString("column_name");// No I18N
        params.put(columnName, value);
        return params;
    }

    /**
     * Same column lookup and write as setTextFieldValue; only the parameter order differs.
     */
    public static JSONObject setTextFieldValueForDraftJob(String layoutId, String value, String fieldId, JSONObject params, String orgId, DocumentManagement documentManagement) throws Exception {
        JSONObject fieldDetails = WorkflowAPIUtils.getFieldDetailsFromFieldId(fieldId, layoutId, orgId, documentManagement);
        String columnName = fieldDetails.getString("column_name");// No I18N
        params.put(columnName, value);
        return params;
    }

    /**
     * Keeps the job's title in step with a renamed document. It does nothing when getJobId throws,
     * and it trims the name the same way job creation does.
     */
    public static void setTitleFieldValue(String document_name, DocumentDetailsBean docBean) throws Exception {
        String jobId;
        try {
            jobId = WorkflowAPIUtils.getJobId(docBean);
        } catch (Exception ex) {
            LOGGER.log(Level.INFO, "WORKFLOW-V2 : NO WORKFLOW JOB HAS BEEN CREATED YET FOR THIS DOC {0}", new Object[]{docBean.getDocumentId()});
            return;
        }

        document_name = trimDocumentName(document_name);
        ZWWorkflowConnectorApi workflowConnector = ZWApiFactory.getInstance().getZWWorkflowApi();
        JSONObject params = new JSONObject();
        params.put("title", document_name);                     // No I18N
        workflowConnector.updateJob(jobId, params, docBean.getOwnerZuidString(), docBean.getDocumentManagement());
        LOGGER.log(Level.INFO, "WORKFLOW-V2 : WORKFLOW TITLE UPDATION DONE FOR DOC {0}", new Object[]{docBean.getDocumentId()});
    }

    /**
     * Looks up the status field's column in the job's own "fields", then writes the enum name with
     * an admin update. The job must list the org's status field, because getFieldFromJob returns
     * null otherwise.
     */
    public static void setJobStatusFieldValue(JSONObject job, JobStatus status, String orgId, DocumentManagement documentManagement) throws Exception {
        LOGGER.log(Level.INFO, "WORKFLOW-V2 : Setting Status for the job : {0} as {1}", new Object[]{job.getJSONObject("job_details").getString("id"), status});
        String fieldId = WorkflowAPIUtils.getJobStatusFieldId(orgId, documentManagement);
        ZWWorkflowConnectorApi workflowConnector = ZWApiFactory.getInstance().getZWWorkflowApi();
        JSONObject fieldJSON = getFieldFromJob(fieldId, job);
        String column_name = fieldJSON.getString("column_name");// No I18N
        JSONObject params = new JSONObject();
        params.put(column_name, status.toString());
        workflowConnector.updateJobAsAdmin(job.getJSONObject("job_details").getString("id"), params, orgId, documentManagement);
    }

    /*This method is not used as of now*/
    private static String getJobStatusFieldValue(JSONObject job, String orgId, DocumentManagement documentManagement) throws Exception {
        String fieldId = WorkflowAPIUtils.getJobStatusFieldId(orgId, documentManagement);
        JSONObject fieldJSON = getFieldFromJob(fieldId, job);
        String column_name = fieldJSON.getString("column_name");// No I18N

        return job.getJSONObject("job_details").getString(column_name);
    }

    /**
     * Removes every newline only when the name ends with one, then keeps at most the first 90
     * characters. Example: "Report\n" becomes "Report", "A\nB" stays unchanged, and a
     * 100-character name keeps characters 0–89.
     */
    private static String trimDocumentName(String document_name) {
        if (document_name.endsWith("\n")) {
            document_name = document_name.replace("\n", "");
        }
        if (document_name.length() > 90) {
            document_name = document_name.substring(0, 90);
        }
        return document_name;
    }

    /**
     * Wraps the single layout id in an array because the connector call takes a list of layouts.
     */
    private static JSONObject associateUserWithField(JSONArray userIds, String layoutId, JSONArray fieldIds, String orgId, DocumentManagement documentManagement) throws Exception {
        ZWWorkflowConnectorApi workflowConnector = ZWApiFactory.getInstance().getZWWorkflowApi();
        JSONArray layoutIds = new JSONArray();
        layoutIds.put(layoutId);
        return workflowConnector.addUserToFieldToLayout(userIds, layoutIds, fieldIds, orgId, documentManagement);
    }

    /**
     * chunkPtr is the position inside the current chunk. A chunk is closed when it is full or the
     * input ends. Example: 23 objects with size 10 give chunks of 10, 10 and 3; an empty input
     * gives an empty array. Every element must be a JSONObject.
     */
    private static JSONArray chunkJSONArray(JSONArray array, int chunkSize) {
        JSONArray chunks = new JSONArray(); //main container 
        JSONArray chunk = new JSONArray(); // container for each chunk
        int chunkPtr = 0;
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            chunk.put(json);
            if ((chunkPtr == chunkSize - 1) || (i == array.length() - 1)) { //close the chunk when it is full or the array ends
                chunks.put(chunk);//add chunks to the main container
                chunk = new JSONArray();
                // Set to -1 so the increment below brings it back to 0 for the next chunk.
                chunkPtr = -1; //resetting the chunk pointer to maintain chunk size
            }
            chunkPtr++;
        }

        return chunks;
    }

    /**
     * Same chunking as chunkJSONArray, for an array of layout-id strings.
     */
    public static JSONArray chunkLayouts(JSONArray array, int chunkSize) {
        JSONArray chunks = new JSONArray(); //main container 
        JSONArray chunk = new JSONArray(); // container for each chunk
        int chunkPtr = 0;
        for (int i = 0; i < array.length(); i++) {

            String layoutId = array.getString(i);
            chunk.put(layoutId);
            if ((chunkPtr == chunkSize - 1) || (i == array.length() - 1)) {
                chunks.put(chunk);//add chunks to the main container
                chunk = new JSONArray();
                chunkPtr = -1; //resetting the chunk pointer to maintain chunk size
            }
            chunkPtr++;
        }
        return chunks;
    }

    /**
     * Appends chunk2's objects to chunk1 in place and returns chunk1, so the caller's first array
     * is changed.
     */
    public static JSONArray mergeChunks(JSONArray chunk1, JSONArray chunk2) {
        for (int i = 0; i < chunk2.length(); i++) {

            chunk1.put(chunk2.getJSONObject(i));
        }
        return chunk1;
    }

    /**
     * Returns null for an empty input and otherwise a flat array of the users whose chunk failed.
     * Each chunk of 10 is sent separately, so one failure does not stop the rest. Example: 25
     * users where the second chunk fails returns those 10 users.
     */
    public static JSONArray addUsersToOrchestly(JSONArray users, String orgId, DocumentManagement documentManagement) throws Exception {
        if (users.length() == 0) {
            return null;
        }

        JSONArray chunkedUsers = chunkJSONArray(users, 10);
        JSONArray failedChunks = new JSONArray();
        // A JSONArray iterates as Object, so each chunk is type-checked before the cast.
        for (Object users2add : chunkedUsers) {
            if (users2add instanceof JSONArray) {
                try {
                    ZWWorkflowConnectorApi workflowConnector = ZWApiFactory.getInstance().getZWWorkflowApi();
                    workflowConnector.addUsers((JSONArray) users2add, orgId, documentManagement);
                } catch (Exception ex) {
                    LOGGER.log(Level.WARNING, "EXCEPTION WHILE SYNCING USER CHUNKS IN ORG {0}", new Object[]{orgId});
                    failedChunks = mergeChunks(failedChunks, (JSONArray) users2add);
                }
            }
        }

        return failedChunks;
    }

    /**
     * Workflow is enabled only when org settings exist and contain an "orchestly_soid" key; the
     * key's value is not checked.
     */
    public static boolean isWorkflowEnabled(String orgId, DocumentManagement documentManagement) throws Exception {
        JSONObject orgSettings = WorkflowAPIUtils.getOrgSettings(orgId, documentManagement);
        if (orgSettings != null && orgSettings.has("orchestly_soid")) {     // NO I18N
            return true;
        }
        return false;
    }

    /**
     * Checks the drive-native workflow first, without caching it. Then it uses the request-cached
     * answer if there is one. Otherwise it reads the stored info: only a jobId counts, so a
     * document with just a draftJobId is reported as not in workflow. The stored-info result is
     * cached for the rest of the request.
     */
    public static boolean isDocumentInWorkflow(DocumentDetailsBean docBean) throws Exception {
        LOGGER.log(Level.INFO, "WORKFLOW-V2 : CHECKING WHETHER THE DOCUMENT IS IN A WORKFLOW. DOCID : {0}", new Object[]{docBean.getDocumentId()});
        boolean isWDWorkflowStarted = ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean).isDocumentInWorkflow(docBean);
        if (isWDWorkflowStarted) {
            return true;
        }
        HttpServletRequest httpReq = ZWApiFactory.getInstance().getZWIamApi().getCurrentRequest();
        boolean isReqAvailable = (httpReq != null);
        if (isReqAvailable) {
            Boolean isDocumentInWorkflow = (Boolean) httpReq.getAttribute(IS_DOCUMENT_IN_WORKFLOW);
            if (isDocumentInWorkflow != null) {
                return isDocumentInWorkflow;
            }
        }
        JSONObject workflowInfo = WorkflowAPIUtils.getDocumentWorkflowInfo(docBean);
        boolean isWorkflowStarted = (workflowInfo != null && workflowInfo.has("jobId"));
        if (isReqAvailable) {
            httpReq.setAttribute(IS_DOCUMENT_IN_WORKFLOW, isWorkflowStarted);
        }
        return isWorkflowStarted;
    }

    /**
     * Returns the job's job_details.is_closed. Any exception, including getJobId failing when no
     * job exists, is logged and treated as not complete.
     */
    public static boolean isWorkflowComplete(DocumentDetailsBean docBean, String orgId, DocumentManagement documentManagement) throws Exception {
        try {
            LOGGER.log(Level.INFO, "WORKFLOW-V2 : CHECKING WHETHER WORKFLOW IS COMPLETE FOR DOCID {0}", new Object[]{docBean.getDocumentId()});
            String jobId = WorkflowAPIUtils.getJobId(docBean);
            ZWWorkflowConnectorApi workflowConnector = ZWApiFactory.getInstance().getZWWorkflowApi();
            JSONObject job = workflowConnector.getJob(jobId, orgId, documentManagement);
            return job.getJSONObject("job_details").getBoolean("is_closed");  //No I18N
        } catch (Exception ex) {
            LOGGER.log(Level.INFO, "WORKFLOW-V2 : THE DOCUMENT {0} DOESN'T HAVE A WOKRFLOW ON IT. SO RETURNING FALSE", new Object[]{docBean.getDocumentId()});
            return false;
        }
    }

    /**
     * Returns the role for the first role id in which the current user still has an action
     * pending, or null when there is none. With several matches, the others are ignored; the order
     * inside userpicklist_owners follows JSONObject's key iteration.
     */
    public static Role getCurrentUserRole(JSONObject job, DocumentDetailsBean docBean) throws Exception {
        JSONArray transitionOwnersArr = job.getJSONArray("transition_owners");
        JSONArray currentUserRoleIds = getCurrentUserRoleIds(transitionOwnersArr, docBean);
        LOGGER.log(Level.INFO, "WORKFLOW-V2 : Current User : {0} has {1} roles in the document at current state", new Object[]{docBean.getCurrentUserZuidString(), currentUserRoleIds.length()});
        if (currentUserRoleIds.length() > 0) {
            return WorkflowAPIUtils.getRoleFromOrchestlyField(currentUserRoleIds.getString(0), docBean.getOwnerZuidString(), docBean.getDocumentManagement());
        }
        return null;
    }

    /**
     * Each transition owner maps role ids to user lists. A role id is collected when the current
     * user appears in its list and has not yet acted, and the same role may be collected more than
     * once across transitions.
     */
    private static JSONArray getCurrentUserRoleIds(JSONArray transitionOwnersArr, DocumentDetailsBean docBean) throws Exception {
        JSONArray currentUserRoles = new JSONArray();
        JSONObject userArr;
        for (int i = 0; i < transitionOwnersArr.length(); i++) {
            userArr = transitionOwnersArr.getJSONObject(i).getJSONObject("userpicklist_owners");
            Iterator<String> roleIds = userArr.keys();
            while (roleIds.hasNext()) {
                String roleId = roleIds.next();
                if (isUserPartOfUsersList(docBean.getCurrentUserZuidString(), userArr.getJSONArray(roleId))) {
                    currentUserRoles.put(roleId);
                }
            }
        }
        return currentUserRoles;
    }

    /**
     * Only the first entry with a matching zuid decides the result: true when its is_performed is
     * false. A user who has already acted, or who is not listed, gives false.
     */
    private static boolean isUserPartOfUsersList(String currentUserZuid, JSONArray users) throws Exception {
        String zuid;
        for (int i = 0; i < users.length(); i++) {
            zuid = users.getJSONObject(i).getString("zuid");
            if (zuid.equals(currentUserZuid)) {
                boolean userHasActionToPerform = !users.getJSONObject(i).getBoolean("is_performed");
                return userHasActionToPerform;
            }
        }
        return false;
    }

    /**
     * Returns the column_name of the first field whose customfield_id matches, or null when none
     * does.
     */
    public static String getFieldColumnName(String fieldId, JSONObject job) {
        JSONArray fields = job.getJSONArray("fields");
        for (int i = 0; i < fields.length(); i++) {
            JSONObject field = fields.getJSONObject(i);
            if (field.getString("customfield_id").equals(fieldId)) {
                return field.getString("column_name");                  //No I18N
            }
        }
        return null;
    }

    /**
     * The current user is a state owner when getCurrentUserRole finds a pending role in the job,
     * which is fetched with the owner zuid as org id.
     */
    public static boolean isStateOwner(DocumentDetailsBean docBean, String orgId, DocumentManagement documentManagement) throws Exception {
        String jobId = WorkflowAPIUtils.getJobId(docBean);
        ZWWorkflowConnectorApi workflowConnector = ZWApiFactory.getInstance().getZWWorkflowApi();
        JSONObject job = workflowConnector.getJob(jobId, docBean.getOwnerZuidString(), docBean.getDocumentManagement());
        Role currentUserRole = getCurrentUserRole(job, docBean);
        boolean isStateOwner = (currentUserRole != null);
        LOGGER.log(Level.INFO, "WORKFLOW-V2 : CURRENT USER ZUID : {0} IS STATE OWNER : {1}", new Object[]{docBean.getCurrentUserZuidString(), isStateOwner});
        if (isStateOwner) {
            return true;
        }
        return false;
    }

    /**
     * Does nothing outside a request. Otherwise it removes both cached workflow attributes so
     * later checks in the same request re-read fresh state.
     */
    public static void clearCachedDataInRequest(DocumentDetailsBean docBean) throws Exception {
        HttpServletRequest httpReq = ZWApiFactory.getInstance().getZWIamApi().getCurrentRequest();
        boolean isReqAvailable = (httpReq != null);
        if (isReqAvailable) {
            List<String> cachedPermissions = (List<String>) httpReq.getAttribute(WORKFLOW_PERMISSIONS);
            if (cachedPermissions != null) {
                httpReq.removeAttribute(WORKFLOW_PERMISSIONS);
            }
            Boolean isDocumentInWorkflow = (Boolean) httpReq.getAttribute(IS_DOCUMENT_IN_WORKFLOW);
            if (isDocumentInWorkflow != null) {
                httpReq.removeAttribute(IS_DOCUMENT_IN_WORKFLOW);
            }
        }
    }

    /**
     * Reads the current user's capabilities on the resource, then uses the overload below.
     */
    public static List<String> getPermissions(DocumentDetailsBean docBean) throws Exception {
        ZWResourceCapabilities capabilities = ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean).getCapabilitiy(docBean.getCurrentUserZuidString(), docBean.getResourceId());
        return getPermissions(docBean, capabilities);
    }

    /**
     * In order: delegate to drive-native workflow; return the request-cached list; for a closed
     * job or a user without edit rights, return and cache the defaults; for a user with a pending
     * role, return and cache the derived permissions. A user without a role reaches the uncached
     * defaults at the end, as does any exception after it has been logged and mailed.
     */
    public static List<String> getPermissions(DocumentDetailsBean docBean, ZWResourceCapabilities capabilities) {
        LOGGER.log(Level.INFO, "WORKFLOW-V2 : GETTING PERMISSIONS FROM WORKFLOW FOR DOCID {0}", new Object[]{docBean.getDocumentId()});
        try {
            boolean isDocumentInWDWorkflow = ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean).isDocumentInWorkflow(docBean);
            if (isDocumentInWDWorkflow) {
                return WorkflowWDUtils.getPermissions(docBean, capabilities);
            }

            HttpServletRequest httpReq = ZWApiFactory.getInstance().getZWIamApi().getCurrentRequest();
            boolean isReqAvailable = (httpReq != null);
            if (isReqAvailable) {
                List<String> cachedPermissions = (List<String>) httpReq.getAttribute(WorkflowAPI.WORKFLOW_PERMISSIONS);
                if (cachedPermissions != null) {
                    return cachedPermissions;
                }
            }

            String jobId = WorkflowAPIUtils.getJobId(docBean);
            ZWWorkflowConnectorApi workflowConnector = ZWApiFactory.getInstance().getZWWorkflowApi();

            JSONObject job = workflowConnector.getJob(jobId, docBean.getOwnerZuidString(), docBean.getDocumentManagement());

            if (isDocumentInEndState(job) || !capabilities.canEdit()) {   //To handle permission denied in closed workflows and public share
                List<String> defaultPermissions = WorkflowAPIUtils.getDefaultPermissions(docBean, capabilities);
                if (isReqAvailable) {
                    httpReq.setAttribute(WorkflowAPI.WORKFLOW_PERMISSIONS, defaultPermissions);
                }
                return defaultPermissions;
            }

            Role currentUserRole = getCurrentUserRole(job, docBean);
            if (currentUserRole != null) {
                // The list returned by derivePermissions must be mutable, because TeamDrive
                // documents add a permission to it before it is cached.
                List<String> permissions = WorkflowAPIUtils.derivePermissions(currentUserRole.permissions, capabilities);
                if (docBean.isTeamDrive()) {
                    permissions.add("review.notifications.view");//To view notifications in TeamDrive
                }
                if (isReqAvailable) {
                    httpReq.setAttribute(WorkflowAPI.WORKFLOW_PERMISSIONS, permissions);
                }
                return permissions;
            }
        } catch (WorkflowException ex) {
            LOGGER.log(Level.SEVERE, "WORKFLOW-V2 : ERROR WHILE FETCHING PERMISSIONS FOR DOC : {0}, EX : {1}", new Object[]{docBean.getDocumentId(), ex});
            ExceptionMailBean mailBean = new ExceptionMailBean(docBean.getDocumentId(), docBean.getResourceId(), ex, String.valueOf(ex.getErrorCode()), "WFSE_101", "WRITER");
            GeneralUtils.sendExceptionMail(mailBean, docBean);
        } catch (Exception ex) {
            LOGGER.log(Level.SEVERE, "WORKFLOW-V2 : ERROR WHILE FETCHING PERMISSIONS FOR DOC : {0}, EX : {1}", new Object[]{docBean.getDocumentId(), ex});
            // Non-workflow failures are reported under WriterException code 424. WorkflowException
            // failures keep their own code.
            WriterException exp = new WriterException(424);
            ExceptionMailBean mailBean = new ExceptionMailBean(docBean.getDocumentId(), docBean.getResourceId(), ex, String.valueOf(exp.getErrorCode()), "WFSE_101", "WRITER");
            GeneralUtils.sendExceptionMail(mailBean, docBean);
        }
        return WorkflowAPIUtils.getDefaultPermissions(docBean, capabilities);
    }

    /**
     * Pass-through to the document store, which lists every member for the given zoid.
     */
    public static List<String> getAllWorkdrivePortalMembers(String zoid, DocumentManagement documentManagement) throws Exception {
        ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
        return documentMgmtApi.getAllMembers(zoid);
    }

    /**
     * Maps the zoid to the drive org ID, then GETs that org's users with a search string and a
     * page limit. The keys are URL-encoded, so "search[all]" goes out as "search%5Ball%5D". It
     * returns the active contacts on status 200 and null on any other status.
     */
    public static JSONArray getAllWDMembers(String zoid, DocumentManagement documentManagement, String queryStr, String limit) throws Exception {
        ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
        JSONObject orgDetails = new JSONObject(documentMgmtApi.getOrgDetailsFromZoid(zoid));
        String url = WorkDriveAPIUtil.WORKDRIVE_ORGANIZATION_API_URI;
        String orgId = orgDetails.getString("ORG_ID"); // No I18N
        url = url + orgId + "/users"; // No I18N
        Map<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("Accept", "application/vnd.api+json"); // No I18N
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put(URLEncoder.encode("search[all]", "UTF-8"), queryStr); // No I18N
        queryParams.put(URLEncoder.encode("page[limit]", "UTF-8"), limit); // No I18N

        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setCurrentUserTicket(ZW_IAM_SERVICE_NAME.TEAM_DRIVE);
        requestBean.setQueryParams(queryParams);
        requestBean.setHeaders(requestHeaders);
        ZWHttpResponse responseObject = HttpURLConnectionUtil.makeApiCall(requestBean);

        int statusCode = responseObject.getStatusCode();
        JSONObject response = null;
        JSONArray contacts = new JSONArray();
        if (statusCode == 200) {
            response = responseObject.getResponseAsJSON();
            contacts = processContacts(response);
            return contacts;
        }
        return null;
    }

    /**
     * Keeps only users whose attributes.status is "ACTIVE" and reshapes each one into the contact
     * form the client uses. Missing string attributes become "", and getString("status") throws
     * when status is absent.
     */
    private static JSONArray processContacts(JSONObject contacts) {
        JSONArray data = contacts.getJSONArray("data");
        JSONArray filteredContacts = new JSONArray();
        for (int i = 0; i < data.length(); i++) {
            JSONObject details = data.optJSONObject(i).getJSONObject("attributes");
            boolean isActive = details.getString("status").equals("ACTIVE");
            if (isActive) {
                JSONObject userDetails = new JSONObject();
                userDetails.put("imageUrl", details.optString("avatar_url"));
                userDetails.put("name", details.optString("display_name"));
                userDetails.put("email", details.optString("email_id"));
                userDetails.put("zuid", details.optString("zuid"));
                userDetails.put("memberType", details.optInt("member_type") == 2 ? UserType.CLIENTUSER.toString() : UserType.NORMALUSER.toString());
                filteredContacts.put(userDetails);
            }
        }
        return filteredContacts;
    }

    /**
     * Pass-through to WorkflowAPIUtils for the given zuid's token.
     */
    public static String getOAuthToken(String zuid) throws Exception {

        return WorkflowAPIUtils.getOAuthToken(zuid);
    }

    /*Admin screen related methods*/
    public static JSONObject getAdminInfo(String orgId, DocumentManagement documentManagement) throws JSONException, Exception {
        JSONObject info = new JSONObject();
        info.put("workflows", getWorkflows(orgId, documentManagement));                                    // No I18N
        JSONObject roles = WorkflowAPIUtils.readRoles(orgId, documentManagement);
        info.put("roles", roles);                                                                          // No I18N
        info.put("orchestlySoid", WorkflowAPIUtils.getOrchestlySoid(orgId, documentManagement));            // No I18N
        return info;
    }

    /**
     * Adds a single user through the chunked sync. With one user the result is never null, and any
     * failed chunk raises a plain Exception.
     */
    public static void addNewUserToOrg(String zuid, String orgId, DocumentManagement documentManagement) throws Exception {
        LOGGER.log(Level.INFO, "WORKFLOW-V2 :: USERZUID: {0} NOT PRESENT IN ORGID : {1}. SO ADDING USER TO ORG", new Object[]{zuid, orgId});
        JSONArray userArr = new JSONArray();
        JSONObject userJSON = new JSONObject();
        userJSON.put("zuid", zuid);
        userArr.put(userJSON);
        JSONArray failedUsers = addUsersToOrchestly(userArr, orgId, documentManagement);
        if (failedUsers.length() > 0) {
            LOGGER.log(Level.WARNING, "WORKFLOW-V2 :: USERZUID: {0} COULD NOT BE ADDED IN ORGID : {1}.", new Object[]{zuid, orgId});
            throw new Exception("Unable to add user to Orchestly org");
        }
        LOGGER.log(Level.INFO, "WORKFLOW-V2 :: USERZUID: {0} ADDED IN ORGID : {1}.", new Object[]{zuid, orgId});
    }

    /**
     * Registers the zuids with the fields, then returns one picklist id per zuid in input order,
     * taken from the first field_details entry. When only one field is passed, as
     * populateJobDetails does, that entry belongs to that field.
     */
    public static JSONArray associateUserZuidWithField(JSONArray zuids, String layoutId, JSONArray fieldIds, String orgId, DocumentManagement documentManagement) throws Exception {
        JSONObject associatedUserDetails = associateUserWithField(zuids, layoutId, fieldIds, orgId, documentManagement);
        JSONArray picklistIds = new JSONArray();
        for (int j = 0; j < zuids.length(); j++) {
            String zuid = zuids.getString(j);
            JSONArray fieldDetails = associatedUserDetails.getJSONObject(zuid).getJSONArray("field_details");
            picklistIds.put(fieldDetails.optJSONObject(0).optString("picklist_id"));
        }
        return picklistIds;
    }

    /**
     * When the org has no workflow soid, the listing comes from drive-native workflows if they are
     * enabled, and otherwise is an empty object. Otherwise "my_workflow_tasks" selects the
     * "myjobs" view and any other category selects "myrequests", both limited to ACTIVE jobs, and
     * the result is {"documents": [...]}.
     */
    public static JSONObject getDocuments(int offset, int limit, String category, JSONObject teamInfoObj, DocumentManagement documentManagement) throws Exception {
        JSONObject resp = new JSONObject();
        String orgId = teamInfoObj.getString("owner_id");
        if (!isWorkflowEnabled(orgId, documentManagement)) {
            boolean isWDWorkflowEnabled = WorkflowWDUtils.isWorkflowsEnabledForOrg(orgId, documentManagement);
            if (isWDWorkflowEnabled) {
                resp = WorkflowWDUtils.getWorkflowJobs(category, offset, limit, teamInfoObj, documentManagement);
            }

            return resp;
        }
        ZWWorkflowConnectorApi workflowConnector = ZWApiFactory.getInstance().getZWWorkflowApi();
        String view = "my_workflow_tasks".equals(category) ? "myjobs" : "myrequests";
        JSONArray conditions = getFilterConditions(orgId, documentManagement);
        JSONArray documents = workflowConnector.getJobs(view, offset, limit, conditions, orgId, documentManagement);
        resp.put("documents", documents);
        return resp;
    }

    /**
     * Builds a single filter: the org's status field "is" ACTIVE. Trashed, aborted and completed
     * jobs drop out of listings.
     */
    private static JSONArray getFilterConditions(String orgId, DocumentManagement documentManagement) throws Exception {
        JSONObject condition = new JSONObject();
        condition.put("customfield_id", WorkflowAPIUtils.getJobStatusFieldId(orgId, documentManagement));
        condition.put("column_value", JobStatus.ACTIVE.toString());
        condition.put("condition", "is");
        JSONArray conditionsArr = new JSONArray();
        conditionsArr.put(condition);
        return conditionsArr;
    }

    /**
     * getJobId throws when the document has no job, so callers see that as an error instead of an
     * empty result.
     */
    public static JSONObject getWorkflowForApi(DocumentDetailsBean docBean) throws Exception {
        String jobId = WorkflowAPIUtils.getJobId(docBean);
        return WorkflowAPIUtils.getWorkflowDetailsForApi(jobId, docBean);
    }

    /**
     *  to set job details
     * @param layoutId
     * @param params
     * @param docBean
     * @throws Exception
     */
    public static void populateJobDetails(String layoutId, JSONObject params, DocumentDetailsBean docBean) throws Exception {
        String orgId = docBean.getOwnerZuidString();
        DocumentManagement documentManagement = docBean.getDocumentManagement();
        ZWDocumentManagementApi zohoFSApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean);
        ZWResourceInfo rInfo = zohoFSApi.getResourceDetails(docBean.getResourceId());
        params.put("title", trimDocumentName(rInfo.getName()));
        params.put("layout_id", layoutId);

        String documentURL = DocumentUtil.getDocumentURL(docBean);
        String URLFieldId = WorkflowAPIUtils.getDocumentURLFieldId(orgId, documentManagement);
        LOGGER.log(Level.INFO, "WORKFLOW-V2 : Setting url field value : {0} in field {1}", new Object[]{documentURL, URLFieldId});
        params = setTextFieldValue(params, documentURL, URLFieldId, layoutId, orgId, documentManagement);
        String RIDFieldId = WorkflowAPIUtils.getResourceIdFieldId(orgId, documentManagement);
        String rid = docBean.getResourceId();
        LOGGER.log(Level.INFO, "WORKFLOW-V2 : Setting RID field value : {0} in field {1}", new Object[]{rid, RIDFieldId});
        params = setTextFieldValue(params, rid, RIDFieldId, layoutId, orgId, documentManagement);
        List<Role> roles = WorkflowAPIUtils.getRoles(orgId, documentManagement);
        for (Role role : roles) {
            List<String> zuids = WorkflowAPIUtils.getDefaultZuidsForRole(role, docBean);
            JSONArray zuidArr = new JSONArray();
            for (String zuid : zuids) {
                ZWDocumentManagementApi mgntApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean);

                // Sharing is checked one user at a time, so users who already have access are not
                // shared again.
                if (!mgntApi.isResourceSharedToUser(zuid, docBean.getResourceId())) {
                    mgntApi.shareResource(docBean.getCurrentUserZuidString(), docBean.getResourceId(), "-1", zuid, WriterConstants.SHARE.SHAREDTYPE_PERSONAL, "COOWNER", false, false, null);

                }
                zuidArr.put(zuid);
            }
            if (zuidArr.length() > 0) {
                // One association call per role that has default users. Roles with no users leave
                // their field unset.
                JSONArray picklistIds = associateUserZuidWithField(zuidArr, layoutId, new JSONArray().put(role.orchestlyFieldId), orgId, documentManagement);
                params = setUserToField(params, layoutId, picklistIds, role.orchestlyFieldId, docBean, orgId, documentManagement);
            }
        }
    }
    
    /**
     *  to do post job creation operations like setting version for the given job
     * @param job
     * @param docBean
     * @return
     * @throws Exception
     */
    public static JSONObject doPostJobCreationOperations(JSONObject job, DocumentDetailsBean docBean) throws Exception {
        String jobId = job.getJSONObject("job_details").getString("id");
        LOGGER.log(Level.INFO, "WORKFLOW-V2 : Workflow job : {0} created for the document : {1}, orgId : {2}", new Object[]{jobId, docBean.getDocumentId(), docBean.getOwnerZuidString()});
        WorkflowAPIUtils.putJobId(jobId, docBean);
        JSONObject workflowInfo = WorkflowAPIUtils.getDocumentWorkflowInfo(docBean);
        setStartedDetails(workflowInfo, docBean);
        JSONObject meta = WorkflowAPIUtils.createAndSetVersionForWorkflowStart(jobId, docBean);
        return meta;
    }
    
    /**
     *  save the transition fields in the transitionFieldsMap of document
     * @param transitionId
     * @param transitionDetails
     * @param docBean
     * @throws Exception
     */
    public static void saveTransitionFields(String transitionId, JSONObject transitionDetails, DocumentDetailsBean docBean) throws Exception {
        JSONObject documentWorkflowInfo = WorkflowAPIUtils.getDocumentWorkflowInfo(docBean);
        JSONObject transitionFieldsMap = documentWorkflowInfo.getJSONObject("transitionFieldsMap");
        if (!transitionFieldsMap.has(transitionId)) {
            JSONArray transitionFields = transitionDetails.getJSONArray("transition_fields");
            JSONArray transitionFieldIds = new JSONArray();
            for (int i = 0; i < transitionFields.length(); i++) {
                JSONObject field = transitionFields.getJSONObject(i);
                transitionFieldIds.put(field.getString("customfield_id"));
            }
            transitionFieldsMap.put(transitionId, transitionFieldIds);
            WorkflowAPIUtils.putDocumentWorkflowInfo(documentWorkflowInfo, docBean);
        }
    }
    
    
    /**
     *  do the neccessary operations to be done after performing transition like versioning ,activity,sharing doc
     * @param userDetails
     * @param params
     * @param docBean
     * @return
     * @throws Exception
     */
    public static JSONArray performPostTransitionOperations(JSONObject userDetails, JSONObject params, DocumentDetailsBean docBean) throws Exception {
        JSONArray transitionProperties = new JSONArray();
        String jobId = WorkflowAPIUtils.getJobId(docBean);
        WorkflowAPIUtils.createAndSetVersionForTransition(jobId, transitionProperties, docBean);
        JSONArray zuidsToShareDocumentWith = getZuidsToShareDocumentWith(params);
        shareDocumentWithField(zuidsToShareDocumentWith, docBean);
        JSONArray paramsForActivity = processParamsForActivity(params, userDetails);
        WorkflowAPIUtils.recordTransitionActivity(paramsForActivity, params.getString("transition_id"), jobId, transitionProperties, docBean);
        // The info is read again for each branch so the completed stamp is applied to the latest
        // stored state.
        if(isWorkflowComplete(docBean,docBean.getOwnerZuidString(), docBean.getDocumentManagement())){
               setCompletedDetails(WorkflowAPIUtils.getDocumentWorkflowInfo(docBean),docBean);
       }else{
            removeCompletedDetails(WorkflowAPIUtils.getDocumentWorkflowInfo(docBean),docBean);
       }
        return transitionProperties;
    }

    /**
     * Only form transitions, which carry "is_form", resolve users. Other transitions get an empty
     * object, which is enough because they carry no user-field values to look up. This step
     * mutates params and must run before performTransition.
     */
    public static JSONObject getUserDetailsForTransition(JSONObject params, DocumentDetailsBean docBean) throws Exception {
        JSONObject userDetails = new JSONObject();
        if (params.has("is_form")) {
            userDetails = associateUsers(params, docBean);
        }
        return userDetails;
    }

    /**
     * Adds the given meta as job properties, with the owner zuid as org id.
     */
    public static void saveJobMeta(JSONArray meta, String jobId, DocumentDetailsBean docBean) throws Exception {
        ZWWorkflowConnectorApi workflowConnector = ZWApiFactory.getInstance().getZWWorkflowApi();
        LOGGER.log(Level.INFO, "WORKFLOW-V2 : Saving workflow related meta..", new Object[]{});
        workflowConnector.addJobProperty(meta, jobId, docBean.getOwnerZuidString(), docBean.getDocumentManagement());
    }
    
    /**
     * optBoolean gives false when is_closed is missing, so a job without the flag counts as open.
     */
    private static boolean isDocumentInEndState(JSONObject job) throws Exception {
        JSONObject jobDetails = job.getJSONObject("job_details");
        return jobDetails.optBoolean("is_closed");
    }

    
    /**
     * Posts a permission in JSON:API form, granting role "4" to the email without a notification
     * mail, using the current user's ticket. Only status 200 counts as success; any other status
     * logs the response body and returns false.
     */
    public static boolean shareResource(String emailId, DocumentDetailsBean docBean) throws Exception {
        String url = WorkDriveAPIUtil.WORKDRIVE_API_URI;
        url = url + "/permissions";
        Map<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("Content-Type", "application/vnd.api+json");
        JSONObject params = new JSONObject();
        JSONObject attributes = new JSONObject();
        attributes.put("resource_id", docBean.getResourceId());
        attributes.put("shared_type", "personal");
        attributes.put("email_id", emailId);
        attributes.put("role_id", "4");
        attributes.put("send_notification_mail", false);
        params.put("attributes", attributes);
        params.put("type", "permissions");
        JSONObject data = new JSONObject().put("data", params);

        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setCurrentUserTicket(ZW_IAM_SERVICE_NAME.TEAM_DRIVE);
        requestBean.setHeaders(requestHeaders);
        requestBean.setRequestBodyEntity(data);
        ZWHttpResponse responseObject = HttpURLConnectionUtil.makeApiCall(requestBean);

        int statusCode = responseObject.getStatusCode();
        boolean response = false;
        if (statusCode == 200) {
            response = true;
        } else {
            LOGGER.log(Level.INFO, "WORKFLOW-V2 : Document {0}, sharing error : {1}", new Object[]{
                docBean.getResourceId(),
                responseObject.getResponseAsString()
            });
        }
        return response;
    }

}
