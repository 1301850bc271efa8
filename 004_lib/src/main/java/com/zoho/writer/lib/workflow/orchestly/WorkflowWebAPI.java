/*
 * Handles workflow actions requested on a document: assigning a layout, starting its job and
 * performing transitions. Assigning checks eligibility, backs up the current workflow, links the
 * current user to the owner role field and creates a draft job. Its id and configuration are
 * stored on the document before the workflow either starts at once or is deferred. Starting is
 * limited to the recorded assigner and saves the job meta. Successful responses carry the
 * refreshed workflow plus the user's permissions, and other clients are told through WMS messages
 * tagged with the session id.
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

public class WorkflowWebAPI
{
	/**
	 * The logger is named after WorkflowAPI, so output from this class appears under that name.
	 */
	private static final Logger LOGGER = Logger.getLogger(WorkflowAPI.class.getName());

	public static final String WORKFLOW = "workflow";
	public static final String PERMISSIONS = "permissions";

	public static JSONObject assignWorkflow(String layoutId, JSONObject trigger, JSONObject customFuncDetails, String sid, DocumentDetailsBean docBean) throws Exception
	{
		String orgId = docBean.getOwnerZuidString();
		DocumentManagement documentManagement = docBean.getDocumentManagement();
		if (!WorkflowAPIUtils.isEligibleForWorkflow(docBean))
		{
			LOGGER.log(Level.INFO, "WORKFLOW-V2 : UNABLE TO ASSIGN WORKFLOW AS WORKFLOW IS NOT ENABLED FOR THIS SERVICE OR DOCUMENT TYPE. DOCID: {0} WORKFLOWID :{1}", new Object[]
				{ docBean.getDocumentId(), layoutId });
			throw new WorkflowException("W413");
		}

		// Before a new draft is made, any existing draft status is settled and the current
		// workflow backed up with JobStatus.COMPLETED.
		WorkflowAPIUtils.checkAndSetDraftJobStatus(docBean);
		WorkflowAPIUtils.checkAndBackupCurrentWorkflow(docBean, WorkflowAPI.JobStatus.COMPLETED);

		Role role = WorkflowAPIUtils.getOwnerRole(orgId, documentManagement);

		// Associates the assigning user's zuid with the owner role's Orchestly field for this
		// layout.
		WorkflowAPI.associateUserZuidWithField(new JSONArray().put(docBean.getCurrentUserZuidString()), layoutId, new JSONArray().put(role.orchestlyFieldId), orgId, documentManagement);

		JSONObject draftJob = WorkflowAPI.createDraftJob(layoutId, orgId, documentManagement, docBean);
		// The draft id comes from addjob_form.draft_job_id; if it is absent, getString throws
		// before the document is changed.
		String draftJobId = draftJob.getJSONObject("addjob_form").getString("draft_job_id");

		// startWorkflow reads draftJobId and assigned_by back from the document's workflow info,
		// so the id and configuration must be stored before it runs.
		WorkflowAPIUtils.putDraftJobId(draftJobId, docBean);
		WorkflowAPIUtils.setDocConfiguration(layoutId, draftJobId, trigger, customFuncDetails, docBean);
		boolean shouldStartWorkflow = WorkflowAPIUtils.shouldStartWorkflow(docBean);
		JSONObject assignResponse = new JSONObject();
		if (shouldStartWorkflow)
		{
			JSONObject workflow = startWorkflow(layoutId, docBean);
			JSONArray allowedPermissions = CommonUtils.convertListToJSONArray(WorkflowAPI.getPermissions(docBean));
			assignResponse.put(WORKFLOW, workflow);
			assignResponse.put(PERMISSIONS, allowedPermissions);
			WorkflowAPIUtils.sendWorkflowReloadWMS(docBean, workflow, "started", sid);
		}
		else
		{
			// Deferred start: the response holds the stored configuration, the assigner and
			// deferredStart=true, but no permissions.
			JSONObject workflow = new JSONObject();
			workflow.put("workflowInfo", WorkflowAPIUtils.getDocConfiguration(docBean));
			workflow.put("assignerZuid", docBean.getCurrentUserZuidString());
			WorkflowAPIUtils.sendWorkflowUpdateWMS(docBean, workflow, "assigned", sid);
			// The string round trip copies the object, so the keys added next do not touch the
			// workflow object passed to sendWorkflowUpdateWMS.
			assignResponse = new JSONObject(workflow.toString());
			assignResponse.put("deferredStart", true);

		}
		// Both branches attach the previous workflows to the response.
		assignResponse.put("previousWorkflows", WorkflowAPIUtils.getPreviousWorkflows(docBean));
		return assignResponse;
	}

	public static JSONObject startWorkflow(String layoutId, DocumentDetailsBean docBean) throws Exception
	{
		LOGGER.log(Level.INFO, "WORKFLOW-V2 : Start Workflow called for the document : {0}, orgId : {1}", new Object[]
			{ docBean.getDocumentId(), docBean.getOwnerZuidString() });

		JSONObject workflowInfo = WorkflowAPIUtils.getDocumentWorkflowInfo(docBean);
		String draftJobId = workflowInfo.optString("draftJobId");
		// Only the user who assigned the workflow may start it
		if (!workflowInfo.has("assigned_by") || !workflowInfo.optString("assigned_by").equals(docBean.getCurrentUserZuidString()))
		{
			throw new WorkflowException("W401");
		}
		JSONObject params = new JSONObject();
		JSONObject jobDetail = new JSONObject();
		// When no draft id is recorded, WorkflowAPI.startWorkflow gets true and empty params;
		// otherwise it gets false and the draft id in params.
		if (draftJobId == null || draftJobId.equals(""))
		{
			jobDetail = WorkflowAPI.startWorkflow(layoutId, true, params, docBean);
		}
		else
		{
			params.put("draft_job_id", draftJobId);
			jobDetail = WorkflowAPI.startWorkflow(layoutId, false, params, docBean);
		}
		JSONObject job = jobDetail.getJSONObject("job");
		JSONObject meta = jobDetail.getJSONObject("meta");
		// Meta is saved against job_details.id, while the start activity later reads
		// job_details.job_id from the refreshed workflow.
		WorkflowAPI.saveJobMeta(new JSONArray().put(meta), job.getJSONObject("job_details").getString("id"), docBean);
		JSONObject workflow = WorkflowAPI.getWorkflow(docBean, docBean.getOwnerZuidString(), docBean.getDocumentManagement());
		addActivityForWorkflowStarted(docBean, workflow);
		return workflow;
	}

	public static JSONObject performTransition(String params, DocumentDetailsBean docBean) throws Exception
	{
		JSONObject transitionResponse = new JSONObject();
		JSONObject paramsJSON = new JSONObject(params);

		String sid = paramsJSON.getString("sid");
		// A snapshot taken before the transition, compared with the refreshed workflow when the
		// update or completion activity is recorded.
		JSONObject prevWorkflowJSON = WorkflowAPI.getWorkflow(docBean, docBean.getOwnerZuidString(), docBean.getDocumentManagement());
		JSONObject userDetails = WorkflowAPI.getUserDetailsForTransition(paramsJSON, docBean);
		JSONObject result = WorkflowAPI.performTransition(paramsJSON, userDetails, docBean);

		// A result carrying transition_fields means the transition needs field input first. The
		// fields are saved and the raw result returned, with no post-transition work and no WMS
		// message.
		if (result.optJSONArray("transition_fields") != null)
		{
			WorkflowAPI.saveTransitionFields(paramsJSON.getString("transition_id"), result, docBean);
			transitionResponse = result;
		}
		else
		{
			// Completed transition: post-transition operations yield the meta saved against the
			// current job id. The workflow is then re-read for the response and notifications.
			JSONArray meta = WorkflowAPI.performPostTransitionOperations(userDetails, paramsJSON, docBean);
			WorkflowAPI.saveJobMeta(meta, WorkflowAPIUtils.getJobId(docBean), docBean);

			JSONObject workflowJSON = WorkflowAPI.getWorkflow(docBean, docBean.getOwnerZuidString(), docBean.getDocumentManagement());
			JSONArray allowedPermissions = CommonUtils.convertListToJSONArray(WorkflowAPI.getPermissions(docBean));
			WorkflowAPIUtils.sendWorkflowReloadWMS(docBean, workflowJSON, "updated", sid);
			WorkflowAPIUtils.addActivityForWorkflowUpdateOrComplete(docBean,prevWorkflowJSON, workflowJSON);
			transitionResponse.put(WORKFLOW, workflowJSON);
			transitionResponse.put(PERMISSIONS, allowedPermissions);
		}
		return transitionResponse;
	}

	/**
	 * Failures are only logged as warnings, so a missing job_details key cannot fail a start whose
	 * job and meta are already saved.
	 */
	private static void addActivityForWorkflowStarted(DocumentDetailsBean docBean,JSONObject workflow)
	{
		try
		{
			JSONObject notificationMeta = new JSONObject(); 
			notificationMeta.put("jobId", workflow.getJSONObject("job_details").getString("job_id"));
			notificationMeta.put("layoutName", workflow.getJSONObject("job_details").getString("layout_name"));
			Notifications.addActivity(docBean, docBean.getResourceId(),WorkflowEventTypes.WORKFLOW_STARTED, notificationMeta);
		}
		catch (Exception ex)
		{
			LOGGER.log(Level.WARNING, "EXCEPTION IN GETTING WORKFLOW DETAILS FOR START NOTIFICATION",ex);
		}
	}
}
