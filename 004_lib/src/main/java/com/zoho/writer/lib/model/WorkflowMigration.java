/*
 * Brings stored workflow content up to version 2 and returns the workflow as WorkflowManager then
 * loads it. Team resources at version 0 first go through resetWorkflow, which may replace the
 * content with a default workflow made ready. Resources at version 0 or 1 then get
 * updateDraftStateOwnerZuid, and when either step ran, the result is stored with
 * WorkflowManager.storetodb. Both steps accept content either wrapped under a "workflow" key or
 * bare. The three helpers return the content they were given when there is nothing to change.
 */
package com.zoho.writer.lib.model;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWLibraryInfo;
import com.zoho.writer.lib.model.api.MigrationBaseClass;
import com.zoho.writer.lib.workflow.WorkflowConfiguration;
import com.zoho.writer.lib.workflow.WorkflowManager;
import com.zoho.writer.lib.workflow.WorkflowUtils;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class WorkflowMigration extends MigrationBaseClass {
	
	private static final Logger LOGGER = Logger.getLogger(WorkflowMigration.class.getName());
	private static final int WORKFLOW_FILE_VERSION = 2;


	public static int getLatestMigrationVersion() {
		return WORKFLOW_FILE_VERSION;
	}

	@Override
	public JSONObject handleMigration(DocumentDetailsBean userBean, JSONObject fileContent, JSONObject addInfo) throws Exception{
	
		if(WorkflowUtils.isTeamResource(userBean)) {
			int version = fileContent.optInt("VERSION", 0);
			boolean isMigrated = false;
			// Case 0 falls through, so version 0 gets both steps; versions 2 and above match no
			// case and are not stored again.
			switch(version) {
				case 0: fileContent = resetWorkflow(userBean, fileContent);
					// falls through
				case 1: fileContent = updateDraftStateOwnerZuid(userBean, fileContent);
					isMigrated = true;
					break;
			}
			if(isMigrated) {
				updateMigrationVersionInContent(userBean, fileContent, getLatestMigrationVersion(), addInfo);
			}
		} else {
			int version = fileContent.optInt("VERSION", 0);
			boolean isMigrated = false;
			// Non-team resources skip resetWorkflow; versions 0 and 1 only get the draft owner
			// fix.
			switch(version) {
				case 0:
				case 1:
					fileContent = updateDraftStateOwnerZuid(userBean, fileContent);
					isMigrated = true;
					break;
			}
			if(isMigrated) {
				updateMigrationVersionInContent(userBean, fileContent, getLatestMigrationVersion(), addInfo);
			}
		}
		// The returned JSON is read back through WorkflowManager rather than taken from the local
		// content, so callers see the stored workflow even when nothing was migrated.
		fileContent = WorkflowManager.getWorkflowAsJSON(userBean);					
		return fileContent;
	}

	@Override
	public boolean updateMigrationVersionInContent(DocumentDetailsBean userBean, JSONObject workflowFileContent, int migrateVersion, JSONObject addInfo)
			throws Exception {
		WorkflowManager.storetodb(userBean, workflowFileContent);
		return true;
	}
	

	/**
	 * Decides whether the workflow ever reached the default workflow's final (ready) state and, if
	 * not, hands the content to assignDefaultAndMakeReady. A default workflow still in its initial
	 * state is kept as is. Example: wid "custom" sitting on the default final state counts as not
	 * ready and is reassigned, while wid "default" with the final state among completedStates
	 * counts as ready and is kept. "currentState" must be present, and "completedStates" too when
	 * the scan runs.
	 */
	public static JSONObject resetWorkflow(DocumentDetailsBean userBean, JSONObject fileContent) throws Exception {
		
		JSONObject newFileContent = null;
		boolean hasStableReadyState = false ;
		JSONObject workflowContent = null;
		if(fileContent.has("workflow")) {
			workflowContent = fileContent.getJSONObject("workflow");
		}
		else {
			workflowContent = fileContent;
		}
		
		String currentStateId = workflowContent.optJSONObject("currentState").optString("id");
		String initialStateOfDefaultWorkflow = WorkflowConfiguration.getInitialStateofDefaultWorkflow(userBean);
		String wid = workflowContent.optString("wid");
		String finalStateOfDefaultWorkflow = WorkflowConfiguration.getFinalStateofDefaultWorkflow(userBean);
		if(!initialStateOfDefaultWorkflow.equals(currentStateId) || !wid.equals("default")) {		//skip when the default workflow is still in its draft state
			if(currentStateId.equals(finalStateOfDefaultWorkflow) && wid.equals("default")) {		//default workflow in its ready state
				hasStableReadyState = true ;
			}
			else if(currentStateId.equals(finalStateOfDefaultWorkflow) && !wid.equals("default")) { //different workflow with the default ready state
				hasStableReadyState = false ;
			}
			else {		//check whether the ready state was already completed
				JSONArray completedStates = workflowContent.optJSONArray("completedStates");
				int completedStatesLength = completedStates.length();
				for(int i =0; i < completedStatesLength; i++) {
					String stateId = completedStates.optJSONObject(i).optString("id");
					if(stateId.equals(finalStateOfDefaultWorkflow)) {
						hasStableReadyState = true ;
					}
				}
			}
				if(!hasStableReadyState) {
					newFileContent = assignDefaultAndMakeReady(userBean, fileContent);
					return newFileContent;
				} 
		}
		
		return fileContent;
	}
	
	
	/*
	 *  Replaces a started_by of "-1" in the draft state of the workflow with the creator zuid of the resource.
	 */

	
	public static JSONObject updateDraftStateOwnerZuid(DocumentDetailsBean userBean, JSONObject fileContent) throws Exception {
		
		JSONObject workflowContent = null;
		if(fileContent.has("workflow")) {																
			workflowContent = fileContent.getJSONObject("workflow");
		}
		else {
			workflowContent = fileContent;
		}
		String currentStateId = workflowContent.optJSONObject("currentState").optString("id");
		String initialStateOfDefaultWorkflow = WorkflowConfiguration.getInitialStateofDefaultWorkflow(userBean);
		
		JSONObject draftState = null;
		if(currentStateId.equals(initialStateOfDefaultWorkflow)) {	// if currentState is draftstate
			draftState = workflowContent.optJSONObject("currentState");
		}
		else {	// otherwise the draft state is the first element of completedStates
			// The first element of "completedStates" is the draft state; without one nothing changes.
			JSONArray completedStates = workflowContent.optJSONArray("completedStates");
			draftState = completedStates != null ? completedStates.optJSONObject(0) : null;
		}
		
		// The draft state must carry a "properties" object. The owner is changed inside
		// fileContent itself, so returning fileContent carries the change.
		if(draftState != null && draftState.optJSONObject("properties").optString("started_by").equals("-1")) {
			LOGGER.log(Level.INFO,"WORKFLOW CREATOR ZUID REPLACE FOR COPY CASE MIGRATION RUN FOR RID : {0}",new Object[] {userBean.getResourceId()});	
			draftState.optJSONObject("properties").put("started_by",userBean.getCreatorZuid());
		}			
		
		return fileContent;
	}
	
	/**
	 * Only team resources outside a template library get a new workflow from WorkflowManager,
	 * which is sent to collaborators and returned. In any other case the input is returned
	 * unchanged. Any exception is logged and not rethrown, and it also returns the input, so
	 * migration continues.
	 */
	public static JSONObject assignDefaultAndMakeReady(DocumentDetailsBean userBean, JSONObject filecontent) {
		try {
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);			
			ZWLibraryInfo libraryInfo = documentMgmtApi.getLibraryInfo(userBean.getOwnerZuidString(),userBean.getResourceId());
			int libraryType = libraryInfo.getLibraryType();
			if((WorkflowUtils.isTeamResource(userBean)) && !(WriterConstants.RESOURCE_TYPE.TEMPLATE_LIBRARY == libraryType)) {
				JSONObject workflowJSON = WorkflowManager.getWorkflowJSONforWorkdrive(userBean);
				WorkflowUtils.sendToCollaborators(userBean, workflowJSON);
				return workflowJSON;
			}
		}
		catch (Exception ex) {
			LOGGER.log(Level.WARNING, "EXCEPTION OCCOURS IN WORKFLOW WHILE ASSIGNING DEFAULT WORKFLOW FOR MIGRATION", ex);
		}
		return filecontent;
	}

	@Override
	public JSONObject handleMigrationForConversion(JSONObject content) throws Exception {
		return null;
	}
	
}
