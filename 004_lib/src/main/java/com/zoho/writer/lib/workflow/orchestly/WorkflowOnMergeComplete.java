/*
 * Attaches a workflow to a document after a merge, using the params' "trigger", "layoutId" and
 * optional "on_workflow_complete". The document configuration is always saved. Only an IMMEDIATE
 * trigger also starts a job and opens its first transition. When that transition has fields, it
 * submits them with the caller's "fields", runs the post-transition steps and posts an in-document
 * activity.
 */
package com.zoho.writer.lib.workflow.orchestly;

import com.zoho.writer.lib.constants.DocumentDetailsBean;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class WorkflowOnMergeComplete
{
    private static final Logger LOGGER = Logger.getLogger(WorkflowOnMergeComplete.class.getName());
    /**
     * Always returns true; any failure before the notification step propagates. A missing
     * "on_workflow_complete" gives an empty string, which is mapped to null instead of parsed.
     */
    public static final boolean assignWorkflow(JSONObject workflowParams, DocumentDetailsBean docBean) throws Exception
    {
        JSONObject trigger = workflowParams.getJSONObject("trigger");
        String triggerType = trigger.getString("type");
        String layoutId = workflowParams.getString("layoutId");
        String onWorkflowCompleteString = workflowParams.optString("on_workflow_complete");
        JSONObject onWorkflowComplete = onWorkflowCompleteString.equals("") ? null : new JSONObject(onWorkflowCompleteString);
        //Sets the document configuration
        WorkflowAPIUtils.setDocConfiguration(layoutId, null, trigger, onWorkflowComplete, docBean);
        // For an IMMEDIATE trigger the workflow is started right away and the first transition is performed
        if(TriggerConfiguration.IMMEDIATE.equals(triggerType))
        {
            JSONObject params = new JSONObject();
            JSONObject jobDetail = WorkflowAPI.startWorkflow(layoutId, true, params, docBean);
            JSONObject job = jobDetail.getJSONObject("job");
            JSONObject jobCreationMeta = jobDetail.getJSONObject("meta");
            JSONArray fields = workflowParams.optJSONArray("fields");

            String jobId = job.getJSONObject("job_details").getString("id");
            LOGGER.log(Level.INFO, "WORKFLOW-V2 : The workflow : {0} is set for the document {1}", new Object[]{jobId,  docBean.getCurrentUserZuidString()});

            // Only the first entry of "transition_owners" is used. The first performTransition
            // call, given only its id, is checked for "transition_fields".
            String transtionId = job.getJSONArray("transition_owners").getJSONObject(0).getString("id");
            JSONObject userDetails = new JSONObject();
            JSONObject transitionResponse = WorkflowAPI.performTransition(new JSONObject().put("transition_id", transtionId), null, docBean);
            JSONArray transitionFieldsToBeFilled = transitionResponse.optJSONArray("transition_fields");
            JSONObject paramsForTransition = new JSONObject();
            JSONArray meta = new JSONArray();

            // With no field list, only the creation meta is saved. Otherwise the fields are saved
            // and the transition is performed again as a form with the caller's fields and the
            // resolved user details. The post-transition meta plus the creation meta are then
            // stored for the job.
            if( transitionFieldsToBeFilled != null )
            {
                WorkflowAPI.saveTransitionFields(transtionId, transitionResponse, docBean);
                paramsForTransition.put("transition_id",transtionId);
                paramsForTransition.put("fields",fields);
                paramsForTransition.put("is_form", "true");
                userDetails = WorkflowAPI.getUserDetailsForTransition(paramsForTransition, docBean);
                transitionResponse = WorkflowAPI.performTransition(paramsForTransition,userDetails, docBean);
                LOGGER.log(Level.INFO, "WORKFLOW-V2 : The workflow : {0} has moved to next stage with the user defined params", new Object[]{jobId});
                meta = WorkflowAPI.performPostTransitionOperations(userDetails, paramsForTransition, docBean);
                meta.put(jobCreationMeta);
                WorkflowAPI.saveJobMeta(meta, jobId, docBean);
                // Notification errors are logged and swallowed so that they cannot fail a
                // transition that has already been performed.
                try
                {
                    //Work flow notification handling.
                    JSONObject workflowInfo = WorkflowAPIUtils.getDocumentWorkflowInfo(docBean);
                    //Current workflow detail
                    JSONObject currentWorkflowObject = transitionResponse.getJSONObject("details");
                    currentWorkflowObject.put("documentWorkflowInfo", workflowInfo);
                    // This mutates the caller's bean, and the change remains after return.
                    docBean.setTeamDrive(true); 
                    WorkflowAPIUtils.addActivityForWorkflowUpdateOrComplete(docBean, job, currentWorkflowObject);
                }
                catch(Exception ex)
                {
                    LOGGER.log(Level.INFO, "WORKFLOW-V2 : Unable to send in document notifications for workflow");
                }
            }
            else
            {
                meta.put(jobCreationMeta);
                WorkflowAPI.saveJobMeta(meta, jobId, docBean);
            }
        }
        return true;
    }
    /**
     * Fetches an OAuth token for the bean's current user ahead of workflow calls. A failed fetch
     * surfaces as an exception; otherwise the result is true.
     */
    public static boolean cacheAuthForWorkflow(DocumentDetailsBean userBean) throws Exception
    {
        WorkflowAPIUtils.getOAuthToken(userBean.getCurrentUserZuidString());
        return true;
    }
}
