/*
 * Moves a document's workflow between states when document events occur: default assignment,
 * ready, final, publish and unpublish, sending for signature, blog posting, and the callbacks
 * those jobs return. The public handle* methods check the event result, make sure a default
 * workflow exists through handleDocumentsWithoutWorkflow, then call a private move or schedule
 * method. That method either switches the default workflow from its final state via
 * switchAndInvoke, or first rolls a non-default workflow back one completed state at a time,
 * saving each snapshot to history, until the default final or initial state is reached. After a
 * change, sendToCollaborators pushes the workflow JSON to the document's collaboration channel.
 * Workflow state is reloaded from WorkflowManager on each call, and most entry points log and
 * swallow exceptions, while handleReadyState and the one-argument sendToCollaborators let them
 * through.
 */
package com.zoho.writer.lib.workflow;

import com.adventnet.iam.security.SecurityRequestWrapper;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWOneTimeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWOneTimeJobInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWLibraryInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWProductInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.util.DocsTeamIdHandler;
import com.zoho.writer.lib.util.WMSUtil;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stateless holder of static helpers; apart from the logger there are no fields, so nothing is
 * cached between calls and every method reads the current workflow afresh.
 */
public class WorkflowUtils {
    
    private static final Logger LOG = Logger.getLogger(WorkflowUtils.class.getName());

    /**
     * Treats the call as outside document creation, so collaborators are notified when a default
     * workflow is actually assigned.
     */
    public static void assignDefaultWorkflow(DocumentDetailsBean userBean) {
        assignDefaultWorkflow(userBean, false);
    }

    /**
     * Assigns the "default" workflow only to eligible resources that have none yet, so repeated
     * calls do not reassign; every failure, including a failed library or resource lookup, is
     * logged and swallowed, so callers cannot tell whether assignment happened.
     */
    public static void assignDefaultWorkflow(DocumentDetailsBean userBean, boolean isDocumentCreationFlow) {
       try {
            LOG.log(Level.INFO, "WORKFLOW::Default workflow assignment is initiated for the document docID: {0}", userBean.getDocumentId());   
            ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
            ZWLibraryInfo docsLibraryInfo = documentMgmtApi.getLibraryInfo(userBean.getOwnerZuidString(), userBean.getResourceId());
            int docLibraryType = docsLibraryInfo.getLibraryType();
            // The layer-based PDF check needs the full resource details, which costs a separate
            // lookup before the eligibility test.
            boolean isLayeredPDFTemplate = documentMgmtApi.isLayerBasedPDFResource(documentMgmtApi.getResourceDetails(userBean.getResourceId()));
            // Eligible when the resource is in a doc library, a team drive, is a team resource or
            // is a native screenplay, and in every case is not in a template library and is not a
            // layer-based PDF; a team-drive document in a template library is skipped, and
            // isTeamResource is only queried when the first two checks are false.
            if ((WriterConstants.RESOURCE_TYPE.DOC_LIBRARY == docLibraryType || userBean.isTeamDrive() || isTeamResource(userBean)
                || WriterConstants.RESOURCE_TYPE.ZW_SCREENPLAY_NATIVE == docLibraryType) && ((WriterConstants.RESOURCE_TYPE.TEMPLATE_LIBRARY != docLibraryType)) && !isLayeredPDFTemplate) {
                Workflow workflow = WorkflowManager.getWorkflow(userBean);
                DocumentManagement documentManagement = userBean.getDocumentManagement();
                String rid = userBean.getResourceId();
                // A failed lookup yields null here, and assignment still goes ahead with a null
                // creation time.
                Long documentCreationTime = getDocumentCreationTime(userBean);
                ZWDocumentManagementApi zwZohoFSApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
                // The status is read through an API obtained from the DocumentManagement object
                // rather than from the bean, the same way getDocumentCreationTime does it.
                int status = zwZohoFSApi.getResourceDetails(rid).getStatus();
                // Only draft or active resources with no existing workflow get one; any other
                // status leaves the document without a workflow.
                if((workflow == null) && (status == WriterConstants.RESOURCE_STATUS.DRAFT || status == WriterConstants.RESOURCE_STATUS.ACTIVE)) {
                    WorkflowManager.assign("default", userBean, null, documentCreationTime);
                    // During document creation the broadcast is skipped; otherwise open
                    // collaborators receive the newly assigned workflow at once.
                    if(!isDocumentCreationFlow) {
                        sendToCollaborators(userBean);
                    }
                }
            }
        } catch (Exception ex) {
            LOG.log(Level.WARNING, "EXCEPTION OCCOURS IN WORKFLOW WHILE ASSIGNING DEFAULT WORKFLOW", ex);
        }
    }

    /**
     * Reports the product-info team flag; any exception is logged and turned into false, so a
     * failed lookup counts as not a team resource.
     */
    public static Boolean isTeamResource(DocumentDetailsBean userBean) {
        try {
            ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
            ZWProductInfo info = documentMgmtApi.getProductInfo(userBean.getResourceId());
            return info.isTeamResource();
        } catch(Exception e) {
            LOG.log(Level.WARNING, "EXCEPTION OCCOURS IN WORKFLOW WHILE CHECKING TEAM RESOURCE", e);
        }
        return false;
    }

    /**
     * Compares the current state id with the configured initial state of the default workflow,
     * whatever workflow id is active; a missing workflow or missing initial state ends in a caught
     * exception and false, which the rollback loops read as not yet at the start.
     */
    public static Boolean isInitialState(DocumentDetailsBean userBean){
        
        boolean isInitialState = false;
        try {
            Workflow workflow = WorkflowManager.getWorkflow(userBean);
            String currentStateId = workflow.getCurrentState().optString("id");
            String initialState = WorkflowConfiguration.getInitialStateofDefaultWorkflow(userBean);
            if (initialState.equals(currentStateId)) {
                isInitialState = true;
            }
        } catch (Exception e) {
            LOG.log(Level.WARNING, "EXCEPTION OCCOURS IN WORKFLOW WHILE CHECKING INITIAL STATE", e);
        }
        return isInitialState;
    }
 
    /**
     * Returns the resource's creation time, or null on any failure, so callers must accept a null
     * value.
     */
    public static Long getDocumentCreationTime(DocumentDetailsBean userBean) {
        try {
            ZWApiFactory zwApiFactory = ZWApiFactory.getInstance();
            ZWResourceInfo rInfo = zwApiFactory.getZWDocumentMgntApi(userBean.getDocumentManagement()).getResourceDetails(userBean.getResourceId());
            return rInfo.getCreatedTime();
        } catch (Exception ex) {
            LOG.log(Level.WARNING, "EXCEPTION OCCOURS IN WORKFLOW WHILE GETTING DOCUMENT CREATION TIME", ex);
            return null;
        }
    }

    /**
     * Stricter gate than assignDefaultWorkflow: remote documents are excluded, team resources and
     * screenplays are not included, and nothing happens when a workflow already exists.
     */
    public static void handleDocumentsWithoutWorkflow(DocumentDetailsBean userBean) {
        try {
            Workflow workflow = WorkflowManager.getWorkflow(userBean);
            ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
            ZWLibraryInfo docsLibraryInfo = documentMgmtApi.getLibraryInfo(userBean.getOwnerZuidString(), userBean.getResourceId());
            int docLibraryType = docsLibraryInfo.getLibraryType();
            boolean isLayeredPDFTemplate = documentMgmtApi.isLayerBasedPDFResource(documentMgmtApi.getResourceDetails(userBean.getResourceId()));
            // Example: a local team-drive document with no workflow, outside a template library
            // and not a layered PDF, passes; the same document flagged remote is skipped.
            if ((!userBean.isRemote() && (WriterConstants.RESOURCE_TYPE.DOC_LIBRARY == docLibraryType || userBean.isTeamDrive())) && ((WriterConstants.RESOURCE_TYPE.TEMPLATE_LIBRARY != docLibraryType)) && !isLayeredPDFTemplate && workflow == null) {
                // Uses the non-creation overload, so collaborators are notified of the assignment.
                assignDefaultWorkflow(userBean);
                // Team-drive documents are pushed straight on with mark-ready and no update time,
                // and invokeReady broadcasts a second time after that move.
                if (userBean.isTeamDrive()) {
                    invokeReady(userBean, null);
                }
            }
        } catch (Exception ex) {
            LOG.log(Level.WARNING, "EXCEPTION OCCOURS IN WORKFLOW WHILE HANDLING DOCUMENTS WITHOUT WORKFLOW", ex);
        }
    }

    /**
     * Applies mark-ready and then checks that the current state id is exactly "ready", throwing
     * otherwise so the caller sees the failure; returns the workflow JSON, or null when the
     * document has no workflow.
     */
    public static JSONObject handleReadyState(DocumentDetailsBean userBean) throws Exception{
        LOG.log(Level.INFO, "WORKFLOW::Move to ready state initiated for docId: {0}", userBean.getDocumentId());
        Workflow workflow = WorkflowManager.getWorkflow(userBean);
        if (workflow != null) {
            workflow.invokeAction("mark-ready", userBean);
            // The check runs after the action, so the exception does not undo whatever
            // invokeAction already changed.
            if(!workflow.getCurrentState().optString("id").equals("ready")){
                throw new Exception("EXCEPTION OCCOURS IN WORKFLOW WHILE MOVING TO READY STATE");
            }
            LOG.log(Level.INFO, "WORKFLOW::Move to ready state completed for docId: {0}", userBean.getDocumentId());
            return workflow.toJSON();
        }
        return null;
    }
   
    /**
     * Acts only on failure: when STATUS is false or absent, since optBoolean defaults to false,
     * the workflow is rolled back one step if its current id is "final"; a successful status
     * changes nothing here.
     */
    public static void handleFinalWorkflow(JSONObject status, DocumentDetailsBean userBean) {
        try {
            if(!status.optBoolean("STATUS")){
                WorkflowUtils.revertAction(userBean, "final");
            } 
        } catch(Exception ex) {
            LOG.log(Level.WARNING, "EXCEPTION IN WORKFLOW WHILE INVOKING OR REVERTING FINAL:", ex);
        }
    }
    
    /**
     * Only a result of "success" does anything; a null action throws inside the try and is logged.
     */
    public static void handlePublishWorkflow(JSONObject info, DocumentDetailsBean userBean, String action) {
        try {
            String result = info.optString("result");
            LOG.log(Level.INFO, "WORKFLOW::Move to publish call recieved for docId: {0}", userBean.getDocumentId());
            if (result.equals("success")) {
                if (action.equals("publish")) {
                    JSONObject stateInfo = new JSONObject();
                    // Ensures a default workflow exists before moveToPublish reads it, because
                    // that method does nothing when the workflow is null.
                    handleDocumentsWithoutWorkflow(userBean);
                    // optString turns missing scope or auto_republish values into empty strings
                    // rather than omitting them.
                    stateInfo.put("scope", info.optString("scope"));
                    stateInfo.put("auto_republish", info.optString("auto_republish"));
                    stateInfo.put("started_by", userBean.getCurrentUserZuidString());
                    moveToPublish(stateInfo, userBean);
                } else if (action.equals("unpublish")) {
                    // Unpublish rolls back one completed state, but only while the current
                    // workflow id is "publish".
                    WorkflowUtils.revertAction(userBean, "publish");
                }
            }
        } catch (Exception ex) {
            LOG.log(Level.WARNING, "EXCEPTION OCCOURS IN WORKFLOW WHILE INVOKING PUBLISH : ", ex);
        }
    }

    /**
     * Handles two outcomes of a signing request: a scheduled job starts the sign workflow, and a
     * reported failure reverts it; any other action and response pair is ignored.
     */
    public static void handleSignWorkflow(JSONObject response, JSONObject signInfo, DocumentDetailsBean userBean, String action) {
        try {
            LOG.log(Level.INFO, "WORKFLOW::Move to sign call recieved for docId: {0}", userBean.getDocumentId());
            if (action.equals("scheduled") && response.optBoolean("schedule")) {
                ZWOneTimeJobApi digisignApi = ZWApiFactory.getInstance().getZWOneTimeJobApi();
                // Reads the resource's signing jobs for the current user; the last entry of the
                // result is treated as the job just scheduled.
                List<ZWOneTimeJobInfo> jobsInfo = digisignApi.getResourceJobs(userBean.getCurrentUserZuidString(), userBean.getResourceId(), 5);
                // The job list is converted by parsing its toString() text, so that text must be a
                // valid JSON array.
                JSONArray jobs = new JSONArray(jobsInfo.toString());  
                int jobCount = jobs.length();
                JSONArray recipients = signInfo.optJSONArray("recipients");
                JSONArray recipientsStatus = new JSONArray();
                // Recipient i is read from an object keyed "recipient_" plus i+1, so index 0 reads
                // "recipient_1"; a missing recipients array throws and the whole move is abandoned
                // and logged.
                for(int i = 0; i < recipients.length(); i++) {
                    JSONObject recipientStatusInfo = new JSONObject();
                    String recipientId = "recipient_" + Integer.toString(i+1);
                    String recipientEmail = recipients.optJSONObject(i).optString(recipientId);
                    recipientStatusInfo.put("recipient_email", recipientEmail);
                    // Every recipient starts as UNOPENED; later callbacks replace this list with
                    // the statuses they report.
                    recipientStatusInfo.put("action_status", "UNOPENED");
                    recipientsStatus.put(recipientStatusInfo);
                }
                String signStatus = "inprogress";
                // With an empty job list the index is -1, optJSONObject returns null and the call
                // throws, so the workflow is not moved.
                Long jobId = jobs.optJSONObject(jobCount - 1).optLong("job_id");
                JSONObject stateInfo = new JSONObject();
                stateInfo.put("jobId", jobId);
                stateInfo.put("started_by", userBean.getCurrentUserZuidString());
                stateInfo.put("recipients_status_info", recipientsStatus);
                stateInfo.put("signStatus", signStatus);
                // Ensures a default workflow exists first; moveToSign has no catch of its own, so
                // its failures are logged by the outer handler.
                handleDocumentsWithoutWorkflow(userBean);
                moveToSign(userBean, stateInfo, signStatus);
            } else if (action.equals("failed") && response.optString("response").equals("failure")) {
                // Checks for a workflow before reverting, and the inner catch logs a revert
                // failure separately from other errors.
                if(WorkflowManager.getWorkflow(userBean) != null)  {
                    try {
                        revertAction(userBean, "sign");
                        LOG.log(Level.INFO, "WORKFLOW::Sign workflow reverted for the document for docId: {0}", userBean.getDocumentId());
                    } catch (Exception ex) {
                        LOG.log(Level.WARNING, "EXCEPTION OCCOURS IN WORKFLOW WHILE REVERTING SIGN FLOW:", ex);
                    }
                }
            }
        } catch (Exception ex) {
            LOG.log(Level.WARNING, "EXCEPTION OCCOURS IN WORKFLOW WHILE INVOKING SIGN : ", ex);
        }
    }

    /**
     * Starts the blog-post workflow for a scheduled post, storing the service name, job id and
     * scheduled time as state properties; the "schedule-blog-publish" action tells
     * schedulePublishToBlog to switch workflows rather than match an existing job.
     */
    public static void handleSchedulePostToBlog(JSONObject details, Long timeOfExecution, Long jobId, DocumentDetailsBean userBean) {
        try {
            LOG.log(Level.INFO, "WORKFLOW::Move to post to blog(scheduling) call recieved for docId: {0}", userBean.getDocumentId());
            JSONObject workflowData = new JSONObject();
            workflowData.put("serviceName", details.optString("serviceName"));
            workflowData.put("jobId", jobId);
            workflowData.put("scheduledTime", timeOfExecution);
            String actionId = "schedule-blog-publish";
            handleDocumentsWithoutWorkflow(userBean);
            schedulePublishToBlog(workflowData, userBean, actionId);
        } catch (Exception ex) {
            LOG.log(Level.WARNING, "EXCEPTION OCCOURS IN WORKFLOW WHILE HANDLING POST TO BLOG : ", ex);
        }
    }

    /**
     * Handles an immediate blog post: the post URL from the response is stored, a default workflow
     * is ensured, and the workflow is moved with the "publish-to-blog" action.
     */
    public static void handlePostToBlog(String serviceName, JSONObject responseInfo, DocumentDetailsBean userBean) {
        try {
            LOG.log(Level.INFO, "WORKFLOW::Move to post to blog call recieved for docId: {0}", userBean.getDocumentId());
            JSONObject workflowData = new JSONObject();
            workflowData.put("serviceName", serviceName);
            workflowData.put("url", responseInfo.optString("url"));
            handleDocumentsWithoutWorkflow(userBean);
            moveToPublishToBlog(workflowData, "publish-to-blog", userBean);
        } catch (Exception ex) {
            LOG.log(Level.WARNING, "EXCEPTION IN WORKFLOW WHILE FETCHING POST TO BLOG DATA",ex);
        }
    }

    /**
     * Processes a signing job callback, which has no request context, so the document bean is
     * rebuilt from the payload; the callback is applied only when allowSignCallBack finds the same
     * job id in the active sign workflow.
     */
    public static void handleSignWorkfowCallback(JSONObject signDetails, Long jobId) {
        try {
            LOG.log(Level.INFO, "WORKFLOW::sign callback call recieved");
            JSONObject signInfo = signDetails.optJSONObject("sign_result_info");
            JSONObject stateInfo = new JSONObject();
            DocumentDetailsBean userBean = getUserBeanfromSignDetails(signDetails); 
            if(allowSignCallBack(userBean, jobId)) {
                // With a status, the recipient details and status are recorded; without one only
                // the starter and job id are kept, and a missing sign_result_info throws and is
                // logged.
                if(signInfo.has("status")) {
                    stateInfo.put("recipients_status_info", signInfo.optJSONArray("recipients_status_info"));
                    stateInfo.put("recipients_status", signInfo.optString("recipients_status"));
                    stateInfo.put("jobId", jobId);
                    stateInfo.put("signStatus", signInfo.optString("status"));
                    stateInfo.put("started_by", signDetails.optJSONObject("docDetails").optString("currentUserZuid"));
                } else {
                    stateInfo.put("started_by", signDetails.optJSONObject("docDetails").optString("currentUserZuid"));
                    stateInfo.put("jobId", jobId);
                }
                // The integer job status decides the transition in signInfoCallback, which also
                // overwrites the signStatus value set here.
                int signStatus = signDetails.optInt("jobStatus");
                signInfoCallback(stateInfo, jobId, signStatus, userBean);
            }
        } catch (Exception ex) {
            LOG.log(Level.WARNING, "EXCEPTION OCCOURS IN WORKFLOW WHILE HANDLING SIGN CALLBACK : ", ex);
        }
    }

    /**
     * An http_status_code of 200 records the post URL and applies "publish-to-blog"; any other
     * code, including a missing one that optInt reads as 0, applies "fail-blog-publish" instead.
     */
    public static void handlePostBlogWorkflowCallback(JSONObject responseObj, String service, Long jobId, DocumentDetailsBean userBean) {
        try {
            LOG.log(Level.INFO, "WORKFLOW::Post blog callback(scheduled) recieved for docId: {0}", userBean.getDocumentId());
            if (responseObj.optInt("http_status_code") == 200) {
                JSONObject workflowData = new JSONObject();
                workflowData.put("serviceName", service);
                workflowData.put("jobId", jobId);
                workflowData.put("url", responseObj.optString("url"));
                String actionId = "publish-to-blog";
                // Both outcomes go to the job-matching branch of schedulePublishToBlog, so a
                // callback for a job other than the one stored in the current state is ignored.
                schedulePublishToBlog(workflowData, userBean, actionId);
            } else {
                JSONObject workflowData = new JSONObject();
                workflowData.put("jobId", jobId);
                workflowData.put("serviceName", service);
                String actionId = "fail-blog-publish";
                schedulePublishToBlog(workflowData, userBean, actionId);
            }
        } catch(Exception ex) {
            LOG.log(Level.WARNING, "EXCEPTION IN WORKFLOW WHILE FETCHING POST TO BLOG DATA",ex);
        }
    }
    
    // To send the updated workflow information to collaborators
    public static void sendToCollaborators(DocumentDetailsBean userBean) throws Exception {
        // Unwraps a "workflow" wrapper when present, so collaborators receive the bare workflow
        // object either way; a lookup failure propagates to the caller.
        JSONObject workflowJSON = WorkflowManager.getWorkflowAsJSON(userBean);
        if(workflowJSON.has("workflow")) {
            workflowJSON = workflowJSON.optJSONObject("workflow");
        }
        WorkflowUtils.sendToCollaborators(userBean, workflowJSON);
    }


    /**
     * Sends an UPDATEWORKFLOW message carrying the workflow to the document's collaboration
     * channel as the current user; failures are logged only, so a lost broadcast never stops the
     * workflow change that preceded it.
     */
    public static void sendToCollaborators(DocumentDetailsBean userBean , JSONObject workflowContent ) {
        try {
            HttpServletRequest  httpReq = ZWApiFactory.getInstance().getZWIamApi().getCurrentRequest();
            // The session id comes from the sid parameter, falling back to the Session-Id header;
            // outside a request it stays null and org.json's put leaves SESSIONID out of the
            // message.
            String sid = null;
            if (httpReq != null) {
                SecurityRequestWrapper  wrapper = SecurityRequestWrapper.getInstance(httpReq);
                sid = wrapper.getParameter("sid");
                if (sid == null) {
                    sid = httpReq.getHeader("Session-Id");    
                }
            }
            JSONObject data = new JSONObject();
            data.put("SESSIONID", sid);
            data.put("ACTION", "UPDATEWORKFLOW");
            data.put("WORKFLOW", workflowContent);
            ZWApiFactory.getInstance().getZWWmsApi().sendMessage(WMSUtil.getCollaborationID(userBean), userBean.getCurrentUserZuidString(), data);
        } catch(Exception e) {
            LOG.log(Level.WARNING, "EXCEPTION OCCOURS IN WORKFLOW WHILE SENDING WMS TO COLLABORATORS", e);
        }
    }

    /**
     * True only when the active workflow id is "sign", the current state's properties hold a
     * jobId, and that id equals the callback's; stored 42 against a callback for 43 gives false,
     * and a missing workflow or properties ends in a caught exception and false.
     */
    private static boolean allowSignCallBack(DocumentDetailsBean userBean, Long jobId) {
        boolean allowCallback = false;
        try {
            Workflow workflow = WorkflowManager.getWorkflow(userBean);
            JSONObject currentWorkflowProperties = workflow.getCurrentState().optJSONObject("properties");
            if(workflow.getWid().equals("sign") && currentWorkflowProperties.has("jobId")) {
                Long currentSignflowJobId = currentWorkflowProperties.optLong("jobId");
                if(currentSignflowJobId.equals(jobId)) {
                    allowCallback = true;
                }
            }
        } catch (Exception ex) {
            LOG.log(Level.WARNING, "EXCEPTION OCCOURS IN WORKFLOW WHILE CHECKING FOR VALID CALLBACK", ex);
        }
        return allowCallback;
    }

    /**
     * Builds a bean from the docDetails object of the callback payload, then refreshes the cached
     * space id for the owner and document from the resource details; a failed resource lookup
     * throws to the caller.
     */
    private static DocumentDetailsBean getUserBeanfromSignDetails(JSONObject signDetails) throws Exception {
        JSONObject docDetails = signDetails.optJSONObject("docDetails");
        String documentId = docDetails.optString("docId");
        String zuid = docDetails.optString("currentUserZuid");
        String ownerZuid = docDetails.optString("ownerZuid");
        String resourceId = docDetails.optString("resourceId");  
        int documentManager = docDetails.optInt("documentManager");
        DocumentManagement documentManagement = new DocumentManagement(documentManager);
        DocumentDetailsBean userBean = new DocumentDetailsBean(ownerZuid, zuid, documentId, resourceId, -1, documentManagement);
        ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
        ZWResourceInfo resourceInfo = documentMgmtApi.getResourceDetails(resourceId);
        DocsTeamIdHandler.updateZFSSpaceIdCache(ownerZuid, documentId, resourceInfo.getSpaceId()); 
        return userBean;
    }

    /**
     * Appends the current workflow JSON to the history's workflowList, creating both when no
     * history exists; if a history lacks workflowList the append throws, is logged, and no
     * snapshot is saved.
     */
    private static void backupCurrentWorkflow(DocumentDetailsBean userBean) throws Exception{
        try {
            Workflow workflow = WorkflowManager.getWorkflow(userBean);
            JSONObject workflowJSON = workflow.toJSON();
            JSONArray workflowList = null;
            JSONObject workflowHistory = WorkflowManager.getWorkflowHistory(userBean);
            if(workflowHistory == null) {
                workflowHistory = new JSONObject();
                workflowList = new JSONArray();
            } else {
               
               workflowList = workflowHistory.optJSONArray("workflowList");
            }
            workflowList.put(workflowJSON);
            workflowHistory.put("workflowList", workflowList);
            // The whole history is written back on each call, so snapshots keep the order of the
            // rollback steps that produced them.
            WorkflowManager.backupWorkflowHistory(userBean.getDocumentId(), userBean.getResourceId(), userBean.getOwnerZuidString(), userBean.getDocumentManagement(), workflowHistory);
        } catch(Exception ex) {
            LOG.log(Level.WARNING, "EXCEPTION OCCOURS IN WORKFLOW WHILE TAKING WORKFLOW BACKUP", ex);
        }
    }
     
	/**
	 * Applies mark-ready with the given update time and the creator's id, then broadcasts; unlike
	 * handleReadyState it does not check the resulting state and it swallows all errors.
	 */
	public static void invokeReady(DocumentDetailsBean userBean, Long updatedTime){
        try{
            Workflow workflow = WorkflowManager.getWorkflow(userBean);
            if(workflow != null) {
                workflow.invokeAction("mark-ready", userBean, updatedTime, userBean.getCreatorZuid());
                sendToCollaborators(userBean);
            }
        }catch(Exception ex){
            LOG.log(Level.WARNING, "EXCEPTION OCCOURS IN WORKFLOW WHILE INVOKING READY", ex);
        }
    }    

    /**
     * Moves the workflow into the "final" workflow, logging rather than rethrowing errors from the
     * switch; it does nothing when the document has no workflow.
     */
    private static void moveToFinal(JSONObject stateInfo, DocumentDetailsBean userBean) throws Exception {
        LOG.log(Level.INFO, "WORKFLOW::Move Workflow to final state initiated for docId: {0}", userBean.getDocumentId());
        Workflow workflow = WorkflowManager.getWorkflow(userBean);
        String finalStateofDefaultWorkflow = WorkflowConfiguration.getFinalStateofDefaultWorkflow(userBean);
        if (workflow != null) {
            String currentWid =  workflow.getWid();
            String currentStateId = workflow.getCurrentState().optString("id");
            String actionId = "finalize";
            String widToSwitch = "final";
            
            try {
                // From the default workflow a switch happens only once the default final state is
                // reached; any earlier default state leaves the workflow unchanged, but
                // collaborators are still notified.
                if (currentWid.equals("default")) {
                    if (currentStateId.equals(finalStateofDefaultWorkflow)) {
                        switchAndInvoke(stateInfo, actionId, userBean, widToSwitch);
                    }
                } else {
                    // Each pass undoes one completed state; the loop ends when the state id equals
                    // the default final state or the default initial state is current, for example
                    // a "sign" workflow whose last completed state is the default final state
                    // returns to "default" in one pass.
                    while(!(currentStateId.equals(finalStateofDefaultWorkflow)) && !(isInitialState(userBean))) {
                        // The serialized snapshot lets the loop detect a rollback that changed
                        // nothing, which happens when rollback swallows its own error, such as on
                        // an empty completed list; throwing here prevents an endless loop.
                        String workflowBeforeRollback = workflow.toJSON().toString();
                        WorkflowUtils.backupCurrentWorkflow(userBean);
                        WorkflowUtils.rollback(userBean, currentWid);
                        workflow = WorkflowManager.getWorkflow(userBean);
                        if (workflow.toJSON().toString().equals(workflowBeforeRollback)) {
                            throw new Exception("WORKFLOW ROLLBACK MADE NO PROGRESS WHILE MOVING TO FINAL");
                        }
                        // The state id must be refreshed from the reloaded workflow, or the loop
                        // condition would keep testing the old value.
                        currentStateId = workflow.getCurrentState().optString("id");
                    }
                    // Reached whether the loop stopped at the final or the initial state, so a
                    // workflow rolled back to its start is also switched.
                    switchAndInvoke(stateInfo, actionId, userBean, widToSwitch);
                }
               sendToCollaborators(userBean);
                LOG.log(Level.INFO, "WORKFLOW::Move Workflow to final state completed for docId: {0}", userBean.getDocumentId());
            } catch (Exception ex) {
                LOG.log(Level.WARNING, "EXCEPTION OCCOURS IN WORKFLOW WHILE MOVING TO FINAL", ex);
            }
        }
    }

    /**
     * Same flow as moveToFinal with the "publish" action and workflow id, plus a first case for a
     * document that is already published.
     */
    private static void moveToPublish(JSONObject stateInfo, DocumentDetailsBean userBean) throws Exception {
        LOG.log(Level.INFO, "WORKFLOW::Move Workflow to published state initiated for docId: {0}", userBean.getDocumentId());
        Workflow workflow = WorkflowManager.getWorkflow(userBean);
        if (workflow != null) {
            String ownerZuid =  userBean.getOwnerZuidString();
            String documentId = userBean.getDocumentId();
            String resourceId = userBean.getResourceId();
            DocumentManagement dM = userBean.getDocumentManagement();
            String currentWid = workflow.getWid();
            String currentStateId = workflow.getCurrentState().optString("id");
            String actionId = "publish";
            String widToSwitch = "publish";
            String finalStateofDefaultWorkflow = WorkflowConfiguration.getFinalStateofDefaultWorkflow(userBean);
            try {
                // Already in the published state, new details such as a changed scope or
                // auto_republish value are saved as state properties without invoking any action.
                if (currentWid.equals("publish") && currentStateId.equals("published")) {
                    workflow.setStateProperties(stateInfo, userBean);
                }
                else if (currentWid.equals("default")) {
                    if (currentStateId.equals(finalStateofDefaultWorkflow)) {
                       switchAndInvoke(stateInfo, actionId, userBean, widToSwitch);
                    }
                } else {
                    while(!(currentStateId.equals(finalStateofDefaultWorkflow)) && !(isInitialState(userBean))) {
                        String workflowBeforeRollback = workflow.toJSON().toString();
                        WorkflowUtils.backupCurrentWorkflow(userBean);
                        WorkflowUtils.rollback(userBean, currentWid);
                        workflow = WorkflowManager.getWorkflow(userBean);
                        if (workflow.toJSON().toString().equals(workflowBeforeRollback)) {
                            throw new Exception("WORKFLOW ROLLBACK MADE NO PROGRESS WHILE MOVING TO PUBLISH");
                        }
                        currentStateId = workflow.getCurrentState().optString("id");
                    }
                    switchAndInvoke(stateInfo, actionId, userBean, widToSwitch);
                } 
                sendToCollaborators(userBean);
                LOG.log(Level.INFO, "WORKFLOW::Move Workflow to published state completed for docId: {0}", userBean.getDocumentId());
            } catch (Exception ex) {
                LOG.log(Level.WARNING, "EXCEPTION OCCOURS IN WORKFLOW WHILE MOVING TO PUBLISH", ex);
            }
        }
    }

    /**
     * Same flow as moveToFinal with "send-for-sign" into the "sign" workflow, but without a local
     * catch, so a rollback making no progress or a failed broadcast reaches handleSignWorkflow's
     * catch.
     */
    private static void moveToSign(DocumentDetailsBean userBean, JSONObject stateInfo, String signStatus) throws Exception {
        LOG.log(Level.INFO, "WORKFLOW::Sign workflow initiation started for docId: {0}", userBean.getDocumentId());
        Workflow workflow = WorkflowManager.getWorkflow(userBean);
        if(workflow != null) {
            String currentWid = workflow.getWid();
            String currentStateId = workflow.getCurrentState().optString("id");
            String actionId = "send-for-sign";
            String widToSwitch = "sign";
            String finalStateofDefaultWorkflow = WorkflowConfiguration.getFinalStateofDefaultWorkflow(userBean);
            if (currentWid.equals("default")) {
                if (currentStateId.equals(finalStateofDefaultWorkflow)) {
                    switchAndInvoke(stateInfo, actionId, userBean, widToSwitch);
                }
            } else {
                while(!(currentStateId.equals(finalStateofDefaultWorkflow)) && !(isInitialState(userBean))) {
                    String workflowBeforeRollback = workflow.toJSON().toString();
                    WorkflowUtils.backupCurrentWorkflow(userBean);
                    WorkflowUtils.rollback(userBean, currentWid);
                    workflow = WorkflowManager.getWorkflow(userBean);
                    if (workflow.toJSON().toString().equals(workflowBeforeRollback)) {
                        throw new Exception("WORKFLOW ROLLBACK MADE NO PROGRESS WHILE MOVING TO SIGN");
                    }
                    currentStateId = workflow.getCurrentState().optString("id");
                }
                switchAndInvoke(stateInfo, actionId, userBean, widToSwitch);
            }
            LOG.log(Level.INFO, "WORKFLOW::Sign workflow initiation completed for docId: {0}", userBean.getDocumentId());
            sendToCollaborators(userBean);
        }
    }
 
    /**
     * Applies a sign callback only while the "sign" workflow is in "sign-pending" with the same
     * job id; a missing properties object throws to the caller's catch.
     */
    private static void signInfoCallback(JSONObject stateInfo, Long jobId, int signStatus, DocumentDetailsBean userBean) throws Exception {
        Workflow workflow = WorkflowManager.getWorkflow(userBean);
        LOG.log(Level.INFO, "WORKFLOW::Sign workflow callback recieved for the document, the callback status is {0} for docId: {1}", new Object[]{signStatus, userBean.getDocumentId()});
        if(workflow != null) {
            String currentWid =  null;
            String ownerZuid = userBean.getOwnerZuidString();
            String documentId = userBean.getDocumentId();
            String resourceId = userBean.getResourceId();
            DocumentManagement dM = userBean.getDocumentManagement();
            currentWid = workflow.getWid();
            String currentStateId = workflow.getCurrentState().optString("id");
            Long currentSignflowJobId = workflow.getCurrentState().optJSONObject("properties").optLong("jobId");
            if(currentWid.equals("sign") && currentSignflowJobId.equals(jobId) && currentStateId.equals("sign-pending")) {
                String status = null;
                // Job status 15 records "inprogress" with no action; 36, 56, 55 and 57 invoke
                // sign, decline-signing, expired and recall-signing and record completed,
                // declined, expired and recalled.
                if(signStatus == 15) {
                    status = "inprogress";
                } else if (signStatus == 36) {
                    workflow.invokeAction("sign", userBean);
                    status = "completed";
                } else if (signStatus == 56) {
                    workflow.invokeAction("decline-signing", userBean);
                    status = "declined";
                } else if (signStatus == 55) {
                    workflow.invokeAction("expired", userBean);
                    status = "expired";
                } else if (signStatus == 57) {
                    workflow.invokeAction("recall-signing", userBean);
                    status = "recalled";
                }
                // Any other job status leaves status null, and org.json's put then removes
                // signStatus before the properties are saved.
                stateInfo.put("signStatus", status);
                workflow.setStateProperties(stateInfo, userBean);
                sendToCollaborators(userBean);
            }
        }
    }

    /**
     * Serves two roles chosen by actionId: "schedule-blog-publish" switches into the "blog_post"
     * workflow using the same rollback flow as moveToFinal, and any other action completes a
     * scheduled post only when its job id matches the one stored in the current state.
     */
    private static void schedulePublishToBlog(JSONObject stateInfo, DocumentDetailsBean userBean, String actionId) {
        try {
            LOG.log(Level.INFO, "Post to blog workflow scheduling is initiated");
            Workflow workflow = WorkflowManager.getWorkflow(userBean);
            if(workflow != null) {
                String currentWid = workflow.getWid();
                String currentStateId =  workflow.getCurrentState().optString("id");
                String widToSwitch = "blog_post";
                String finalStateofDefaultWorkflow = WorkflowConfiguration.getFinalStateofDefaultWorkflow(userBean);
                // The starter recorded is the bean's current user, replacing any started_by
                // already present in stateInfo.
                stateInfo.put("started_by", userBean.getCurrentUserZuidString());
                if(actionId.equals("schedule-blog-publish")) {
                    if (currentWid.equals("default")) {
                        if (currentStateId.equals(finalStateofDefaultWorkflow)) {
                            switchAndInvoke(stateInfo, actionId, userBean, widToSwitch);
                        }
                    } else {
                        while(!(currentStateId.equals(finalStateofDefaultWorkflow)) && !(isInitialState(userBean))) {
                            String workflowBeforeRollback = workflow.toJSON().toString();
                            WorkflowUtils.backupCurrentWorkflow(userBean);
                            WorkflowUtils.rollback(userBean, currentWid);
                            workflow = WorkflowManager.getWorkflow(userBean);
                            if (workflow.toJSON().toString().equals(workflowBeforeRollback)) {
                                throw new Exception("WORKFLOW ROLLBACK MADE NO PROGRESS WHILE MOVING TO PUBLISH TO BLOG");
                            }
                            currentStateId = workflow.getCurrentState().optString("id");
                        }
                        switchAndInvoke(stateInfo, actionId, userBean, widToSwitch);
                    }
                } else {
                    // optLong gives 0 for a missing jobId on either side, so two missing ids
                    // compare equal and the action still runs; a missing properties object throws
                    // and is logged.
                    Long currentJobIdInWorkflow = workflow.getCurrentState().optJSONObject("properties").optLong("jobId");
                    Long currentJobIdInProgress = stateInfo.optLong("jobId");
                    if(currentJobIdInProgress.equals(currentJobIdInWorkflow)) {
                        // Both branches make the same call, so the action id alone decides the
                        // transition.
                        if(actionId.equals("publish-to-blog")){
                            workflow.invokeAction(actionId, userBean);
                        } else {
                            workflow.invokeAction(actionId, userBean);
                        }
                        workflow.setStateProperties(stateInfo, userBean);
                    }
                }
                // Collaborators are notified whenever a workflow exists, even when the job ids did
                // not match and nothing changed.
                sendToCollaborators(userBean);
                LOG.log(Level.INFO, "WORKFLOW::Post to blog workflow is scheduled for docId: {0}", userBean.getDocumentId());
            }   
        } catch(Exception ex) {
            LOG.log(Level.WARNING, "EXCEPTION OCCOURS IN WORKFLOW WHILE MOVING TO PUBLISH TO BLOG", ex);
        }   
    }      

    /**
     * Same flow as moveToFinal into the "blog_post" workflow using the caller's action id, with
     * its own catch so errors go only to the log.
     */
    private static void moveToPublishToBlog(JSONObject stateInfo, String actionId, DocumentDetailsBean userBean){
        try {
            LOG.log(Level.INFO, "WORKFLOW::Post to blog workflow is initiated for this document for docId: {0}", userBean.getDocumentId());
            Workflow workflow = WorkflowManager.getWorkflow(userBean);
            if(workflow != null) {
                String currentWid = workflow.getWid();
                String currentStateId =  workflow.getCurrentState().optString("id");
                String widToSwitch = "blog_post";
                String finalStateofDefaultWorkflow = WorkflowConfiguration.getFinalStateofDefaultWorkflow(userBean);
                stateInfo.put("started_by", userBean.getCurrentUserZuidString());
                if (currentWid.equals("default")) {
                    if (currentStateId.equals(finalStateofDefaultWorkflow)) {
                        switchAndInvoke(stateInfo, actionId, userBean, widToSwitch);
                    }
                } else {
                    while(!(currentStateId.equals(finalStateofDefaultWorkflow)) && !(isInitialState(userBean))) {
                        String workflowBeforeRollback = workflow.toJSON().toString();
                        WorkflowUtils.backupCurrentWorkflow(userBean);
                        WorkflowUtils.rollback(userBean, currentWid);
                        workflow = WorkflowManager.getWorkflow(userBean);
                        if (workflow.toJSON().toString().equals(workflowBeforeRollback)) {
                            throw new Exception("WORKFLOW ROLLBACK MADE NO PROGRESS WHILE MOVING TO PUBLISH TO BLOG");
                        }
                        currentStateId = workflow.getCurrentState().optString("id");
                    }
                    switchAndInvoke(stateInfo, actionId, userBean, widToSwitch);
                }
                sendToCollaborators(userBean);
               LOG.log(Level.INFO, "WORKFLOW::Post to blog workflow completed for this document for docId: {0}", userBean.getDocumentId());
            }
        } catch (Exception ex) {
            LOG.log(Level.WARNING, "EXCEPTION OCCOURS IN WORKFLOW WHILE MOVING TO PUBLISH TO BLOG", ex);
        }
    }
    
    /**
     * Rolls back one completed state only when the active workflow id equals widToRevert, so an
     * unpublish while the workflow is in "sign" does nothing; collaborators are notified only
     * after a rollback.
     */
    public static void revertAction(DocumentDetailsBean userBean, String widToRevert) {
        try {
            Workflow workflow = WorkflowManager.getWorkflow(userBean);
            if(workflow != null) {
                String currentWid = workflow.getWid();
                if(currentWid.equals(widToRevert)) {
                    WorkflowUtils.rollback(userBean, widToRevert);
                    sendToCollaborators(userBean);
                } 
            }
        } catch (Exception ex) {
            LOG.log(Level.WARNING, "EXCEPTION OCCOURS IN WORKFLOW WHILE REVERTING AN ACTION", ex);
        }
    }

    /**
     * Sets the workflow id first so the action is resolved in the target workflow, then stores the
     * properties on the state that action produced; returns null on every path, and errors inside
     * the try are logged, not rethrown.
     */
    public static String switchAndInvoke(JSONObject stateInfo, String actionId, DocumentDetailsBean userBean, String widToSwitch) throws Exception {
        JSONObject response = new JSONObject();
        String ownerZuid =  userBean.getOwnerZuidString();
        String documentId = userBean.getDocumentId();
        String resourceId = userBean.getResourceId();
        DocumentManagement dM = userBean.getDocumentManagement();
       
        try {
            Workflow workflow = WorkflowManager.getWorkflow(userBean);
            workflow.setWid(widToSwitch);
            workflow.invokeAction(actionId, userBean);
            workflow.setStateProperties(stateInfo, userBean);
            LOG.log(Level.INFO, "WORKFLOW::Successfully switched to {0} state, {1} workflow for docID: {2}", new Object[]{workflow.getCurrentState().optString("id"), workflow.getWid(), userBean.getDocumentId()});
        } catch (Exception ex) {
            LOG.log(Level.WARNING, "EXCEPTION OCCOURS IN WORKFLOW WHILE SWITCHING WORKFLOW", ex);
            response.put("RESPONSE", "workflow is not assigned");
        }
        return null;
    }
         
    /**
     * Returns a new empty JSON object for any workflow id.
     */
    public static JSONObject getFinalState(String wid) {
        return new JSONObject();
    }

    /**
     * Undoes one step: the last completed state becomes current again with its saved start time
     * and properties, and if that state is the default final state the workflow id returns to
     * "default", which is how the move loops get back into the default workflow; returns null on
     * every path.
     */
    public static String rollback(DocumentDetailsBean userBean, String wid) throws Exception {
        try {
            JSONObject revertedCurrentState = new JSONObject();
            JSONObject revertedCurrentStateProperties = new JSONObject() ;
            String revertedCurrentStateId =  null;
            String ownerZuid = userBean.getOwnerZuidString();
            String documentId = userBean.getDocumentId();
            String resourceId = userBean.getResourceId();
            DocumentManagement dM = userBean.getDocumentManagement();
            Workflow workflow = WorkflowManager.getWorkflow(userBean);
            JSONObject workflowJSON = workflow.toJSON();
            JSONArray completedstates = workflowJSON.optJSONArray("completedStates");
            int countofCompletedStates = completedstates.length();
            // An empty completedStates array makes this index -1, getJSONObject throws, and the
            // caught error leaves the workflow unchanged, which the move loops then detect as a
            // rollback with no progress.
            revertedCurrentState = completedstates.getJSONObject(countofCompletedStates-1);
            revertedCurrentStateProperties = revertedCurrentState.optJSONObject("properties");
            revertedCurrentStateId = revertedCurrentState.optString("id");
            // optLong reads a missing startTime as 0.
            Long revertedCurrentStateStartTime = revertedCurrentState.optLong("startTime");
            String finalStateofDefaultWorkflow = WorkflowConfiguration.getFinalStateofDefaultWorkflow(userBean);
            if(revertedCurrentStateId.equals(finalStateofDefaultWorkflow)){
                workflow.setWid("default");
            }
            workflow.setCurrentState(revertedCurrentStateId, revertedCurrentStateStartTime, userBean);
            completedstates.remove(countofCompletedStates-1);
            workflowJSON = workflow.toJSON();
            // The end time is dropped so the reverted workflow is no longer marked as ended.
            workflowJSON.remove("endTime");
            Workflow updatedWorkflow = new Workflow(workflowJSON);
            // The properties saved with the reverted state are written back, replacing those of
            // the state that was undone.
            updatedWorkflow.setStateProperties(revertedCurrentStateProperties, userBean);
        } catch(Exception ex) {
            LOG.log(Level.WARNING, "EXCEPTION OCCOURS IN WORKFLOW WHILE REVERTING IT TO READY STATE", ex);
        }
        return null;
    }
 
}
