/*
 * Handles the web-facing workflow steps for a document: assigning a layout, starting its job from
 * a draft, and moving the job through transitions. assignWorkflow creates a draft job, then either
 * starts it at once through startWorkflow or records the assignment and flags a deferred start.
 * performTransition either returns transition fields that still need input, or completes the
 * transition and returns the refreshed workflow with the caller's permissions. Started and
 * changed-state workflows produce activity notifications through the private helpers, which log
 * and swallow their own exceptions so a failed notification never fails the request.
 */
package com.zoho.writer.lib.workflow.orchestly;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.exception.WorkflowException;
import com.zoho.writer.lib.notifications.Notifications;
import com.zoho.writer.lib.notifications.eventTypes.WorkflowEventTypes;
import com.zoho.writer.lib.util.CommonUtils;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class deals with Web Workflow APIs.
 *
 */

public class WorkflowWebAPI {
	
	private static final Logger LOGGER = Logger.getLogger(WorkflowAPI.class.getName());
	
	/**
	 * Response keys used by both assignWorkflow and performTransition for the workflow JSON and
	 * the allowed permission list.
	 */
	public static final String WORKFLOW = "workflow";
	public static final String PERMISSIONS = "permissions";

	/**
	 * This method will assign workflow to the document.
	 * Checks on whether the workflow can be assigned to the document will be done in this method.
	 *
	 * @param layoutId LayoutId
	 * @param trigger Trigger object given by workflow designer
	 * @param customFuncDetails CustomFunction details object
	 * @param sid Websocket Session ID
	 * @param docBean DocumentDetails bean for documentDetails operations
	 * @return JSONObject
	 */
	public static JSONObject assignWorkflow(String layoutId, JSONObject trigger, JSONObject customFuncDetails,
			String sid, DocumentDetailsBean docBean) throws Exception {
		String orgId = docBean.getOwnerZuidString();
		DocumentManagement documentManagement = docBean.getDocumentManagement();
		// Eligibility is checked before any draft job, backup or configuration is created, so an
		// ineligible document fails with W413 and nothing is changed.
		if (!WorkflowAPIUtils.isEligibleForWorkflow(docBean)) {
			LOGGER.log(Level.INFO,
					"WORKFLOW-V2 : UNABLE TO ASSIGN WORKFLOW AS WORKFLOW IS NOT ENABLED FOR THIS SERVICE OR DOCUMENT TYPE. DOCID: {0} WORKFLOWID :{1}",
					new Object[] { docBean.getDocumentId(), layoutId });
			throw new WorkflowException("W413");
		}
		WorkflowAPIUtils.checkAndSetDraftJobStatus(docBean);
		// Runs before the new draft job is created and the document configuration is replaced,
		// passing COMPLETED as the job status for the backup.
		WorkflowAPIUtils.checkAndBackupCurrentWorkflow(docBean, WorkflowAPI.JobStatus.COMPLETED);
		Role role = WorkflowAPIUtils.getOwnerRole(orgId, documentManagement);
		// Links the current user's zuid to the owner role's field on this layout, so the assigner
		// is placed in the owner role of the new job.
		WorkflowAPI.associateUserZuidWithField(new JSONArray().put(docBean.getCurrentUserZuidString()), layoutId, new JSONArray().put(role.orchestlyFieldId), orgId,
				documentManagement);
		JSONObject draftJob = WorkflowAPI.createDraftJob(layoutId, orgId, documentManagement, docBean);
		// The draft id is stored on the document by putDraftJobId and setDocConfiguration;
		// startWorkflow later reads it back as draftJobId from the document's workflow info.
		String draftJobId = draftJob.getJSONObject("addjob_form").getString("draft_job_id");
		WorkflowAPIUtils.putDraftJobId(draftJobId, docBean);
		WorkflowAPIUtils.setDocConfiguration(layoutId, draftJobId, trigger, customFuncDetails, docBean);
		// When the start is deferred, the response carries the configuration and assigner but no
		// permissions, and clients get an update message instead of a reload.
		boolean shouldStartWorkflow = WorkflowAPIUtils.shouldStartWorkflow(docBean);
		JSONObject assignResponse = new JSONObject();
		if (shouldStartWorkflow) {
			JSONObject workflow = startWorkflow(layoutId, docBean);
			JSONArray allowedPermissions = CommonUtils.convertListToJSONArray(WorkflowAPI.getPermissions(docBean));
			assignResponse.put(WORKFLOW, workflow);
			assignResponse.put(PERMISSIONS, allowedPermissions);
			WorkflowAPIUtils.sendWorkflowReloadWMS(docBean, workflow, "started", sid);
		} else {
			JSONObject workflow = new JSONObject();
			workflow.put("workflowInfo", WorkflowAPIUtils.getDocConfiguration(docBean));
			workflow.put("assignerZuid", docBean.getCurrentUserZuidString());
			WorkflowAPIUtils.sendWorkflowUpdateWMS(docBean, workflow, "assigned", sid);
			// A fresh copy is built from the serialized workflow, so deferredStart is added only
			// to the response and not to the object passed to sendWorkflowUpdateWMS.
			assignResponse = new JSONObject(workflow.toString());
			assignResponse.put("deferredStart", true);
		}
		// Added in both branches, so every assign response lists the document's previous
		// workflows.
		assignResponse.put("previousWorkflows", WorkflowAPIUtils.getPreviousWorkflows(docBean));
		return assignResponse;
	}

	/**
	 * This method will create job from draft_job_id and will start the workflow.
	 * The job meta is saved and the resulting workflow is returned.
	 *
	 * @param layoutId LayoutId
	 * @param docBean DocumentDetails bean for documentDetails operations
	 * @return JSONObject
	 */
	public static JSONObject startWorkflow(String layoutId, DocumentDetailsBean docBean) throws Exception {
		LOGGER.log(Level.INFO, "WORKFLOW-V2 : Start Workflow called for the document : {0}, orgId : {1}",
				new Object[] { docBean.getDocumentId(), docBean.getOwnerZuidString() });
		JSONObject workflowInfo = WorkflowAPIUtils.getDocumentWorkflowInfo(docBean);
		String draftJobId = workflowInfo.getString("draftJobId");
		// Only the user recorded as assigned_by may start the job; anyone else, or info with no
		// assigned_by, gets W401. getString above throws if draftJobId is missing.
		if(workflowInfo.has("assigned_by") && workflowInfo.optString("assigned_by").equals(docBean.getCurrentUserZuidString())){
			JSONObject params = new JSONObject();
			params.put("draft_job_id", draftJobId);
			JSONObject jobDetail = WorkflowAPI.startWorkflow(layoutId, false, params, docBean);
    		JSONObject job = jobDetail.getJSONObject("job");
    		JSONObject meta = jobDetail.getJSONObject("meta");
    		// Meta is saved against the id of the job just created, then the workflow is fetched
    		// again so the returned object reflects the started job.
    		WorkflowAPI.saveJobMeta(new JSONArray().put(meta), job.getJSONObject("job_details").getString("id"), docBean);
			JSONObject workflow = WorkflowAPI.getWorkflow(docBean, docBean.getOwnerZuidString(), docBean.getDocumentManagement());
			addActivityForWorkflowStarted(docBean, workflow);
			return workflow;
		}else {
			throw new WorkflowException("W401");
		}
	}

	/**
	 * This method will perform the transition and saves the job meta against the job id.
	 *
	 * @param params Request parameters
	 * @param docBean DocumentDetails bean for documentDetails operations
	 * @return JSONObject
	 */
	public static JSONObject performTransition(String params, DocumentDetailsBean docBean) throws Exception {
        JSONObject transitionResponse = new JSONObject();
        // params is a JSON string, and sid is required: getString throws when it is absent.
        JSONObject paramsJSON = new JSONObject(params);
        String sid = paramsJSON.getString("sid");
        
        // Read before the transition runs so the notification can compare the stage before and
        // after.
        JSONObject prevWorkflowJSON = WorkflowAPI.getWorkflow(docBean, docBean.getOwnerZuidString(), docBean.getDocumentManagement());
        JSONObject userDetails = WorkflowAPI.getUserDetailsForTransition(paramsJSON, docBean);
        JSONObject result = WorkflowAPI.performTransition(paramsJSON, userDetails, docBean);
        
        // Transition fields in the result mean more input is needed; they are saved under
        // transition_id and returned as-is, with no meta save, reload message or notification.
        if(result.optJSONArray("transition_fields")!=null) {
        	WorkflowAPI.saveTransitionFields(paramsJSON.getString("transition_id"), result, docBean);
        	transitionResponse = result;
        }
        else {
        	// Post-transition operations return the meta that is saved against the document's
        	// current job id before the workflow is read again.
        	JSONArray meta = WorkflowAPI.performPostTransitionOperations(userDetails, paramsJSON, docBean);
        	WorkflowAPI.saveJobMeta(meta, WorkflowAPIUtils.getJobId(docBean), docBean);
        	
        	JSONObject workflowJSON = WorkflowAPI.getWorkflow(docBean, docBean.getOwnerZuidString(), docBean.getDocumentManagement());
        	JSONArray allowedPermissions = CommonUtils.convertListToJSONArray(WorkflowAPI.getPermissions(docBean));
        	//WMS update
            WorkflowAPIUtils.sendWorkflowReloadWMS(docBean, workflowJSON, "updated", sid);
            //Notification
            addActivityForWorkflowUpdateOrComplete(docBean, prevWorkflowJSON, workflowJSON);
            transitionResponse.put(WORKFLOW, workflowJSON);
        	transitionResponse.put(PERMISSIONS, allowedPermissions);
        }
        return transitionResponse;
	}
	
	/**
	 * Takes job_id and layout_name from job_details; a missing key or a notification failure is
	 * only logged as a warning.
	 */
	private static void addActivityForWorkflowStarted(DocumentDetailsBean docBean, JSONObject workflow) {
		try {
			JSONObject notificationMeta = new JSONObject();
			notificationMeta.put("jobId", workflow.getJSONObject("job_details").getString("job_id"));
			notificationMeta.put("layoutName", workflow.getJSONObject("job_details").getString("layout_name"));
			Notifications.addActivity(docBean, docBean.getResourceId(), WorkflowEventTypes.WORKFLOW_STARTED, notificationMeta);
		}
		catch(Exception ex) {
			LOGGER.log(Level.WARNING,"EXCEPTION IN GETTING WORKFLOW DETAILS FOR START NOTIFICATION",ex);
		}
	}

	private static void addActivityForWorkflowUpdateOrComplete(DocumentDetailsBean docBean, JSONObject prevWorkflowJSON, JSONObject workflowJSON) {
		try {
			JSONObject prevJobDetails = prevWorkflowJSON.getJSONObject("job_details");
			JSONObject currentJobDetails = workflowJSON.getJSONObject("job_details");
			
			String prevState = WorkflowAPIUtils.getStateName(prevJobDetails.getString("stage_name"));
			String currState = WorkflowAPIUtils.getStateName(currentJobDetails.getString("stage_name"));
			// An activity is added only when the mapped state name changes, so a transition
			// between two stages that map to the same state records nothing.
			if(!prevState.equals(currState)) {
				JSONObject metaJSON = new JSONObject();
				metaJSON.put("jobId", currentJobDetails.getString("job_id"));
				String startedby = workflowJSON.optJSONObject("documentWorkflowInfo").getString("started_by");
				// When started_by holds "-1", assigned_by is used as the initiator instead.
				if(startedby.equals("-1")) {
					startedby = workflowJSON.optJSONObject("documentWorkflowInfo").getString("assigned_by");
				}
				metaJSON.put("workflowInitiator", startedby);
				metaJSON.put("layoutName", currentJobDetails.getString("layout_name"));
				metaJSON.put("prevState", prevState);
				metaJSON.put("currentState", currState);
				// A closed job records WORKFLOW_COMPLETED without owners; an open one records
				// WORKFLOW_STATE_UPDATED along with the transition owners.
				if(currentJobDetails.getBoolean("is_closed")) {
					Notifications.addActivity(docBean, docBean.getResourceId(), WorkflowEventTypes.WORKFLOW_COMPLETED, metaJSON);
				}
				else {
					metaJSON.put("transitionOwners", workflowJSON.getJSONArray("transition_owners"));
					Notifications.addActivity(docBean, docBean.getResourceId(), WorkflowEventTypes.WORKFLOW_STATE_UPDATED, metaJSON);
					
				}
			}
		}
		catch(Exception ex) {
			LOGGER.log(Level.WARNING,"EXCEPTION IN SENDING WORKFLOW STATE UPDATE NOTIFICATION",ex);
		}
	}
}
