/*
 * Brings a document's stored workflow JSON to version 2. Team resources at version 0 first go
 * through resetWorkflow. Both team and non-team resources at version 0 or 1 then have the draft
 * state's "-1" started_by replaced with the creator zuid. Migrated content is stored with
 * WorkflowManager.storetodb. Whether or not anything migrated, handleMigration returns the
 * workflow read back from WorkflowManager, not the passed object.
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
	public boolean updateMigrationVersionInContent(DocumentDetailsBean userBean, JSONObject workflowFileContent, int migrateVersion) throws Exception {
		WorkflowManager.storetodb(userBean, workflowFileContent);
		return true;
	}

	@Override
	public JSONObject handleMigration(DocumentDetailsBean userBean, JSONObject fileContent) throws Exception {
		if(WorkflowUtils.isTeamResource(userBean)) {
			// A missing VERSION counts as 0.
			int version = fileContent.optInt("VERSION", 0);
			boolean isMigrated = false;
			// Case 0 falls through into case 1, so version 0 is reset and then gets the owner fix,
			// while version 1 gets only the owner fix. Version 2 or any other value matches no
			// case, and nothing is stored.
			switch(version) {
			case 0:
				fileContent = resetWorkflow(userBean, fileContent);
			case 1:
				fileContent = updateDraftStateOwnerZuid(userBean, fileContent);
				isMigrated = true;
			}
			if(isMigrated) {
				updateMigrationVersionInContent(userBean, fileContent, WorkflowMigration.getLatestMigrationVersion());
			}
		}else {
			int version = fileContent.optInt("VERSION", 0);
			boolean isMigrated = false;
			switch(version) {
				case 0:
				case 1:
					fileContent = updateDraftStateOwnerZuid(userBean, fileContent);
					isMigrated = true;
			}
			if(isMigrated) {
				updateMigrationVersionInContent(userBean, fileContent, WorkflowMigration.getLatestMigrationVersion());
			}
		}
		fileContent = WorkflowManager.getWorkflowAsJSON(userBean);
		return fileContent;
	}

	/**
	 * Keeps the content when the document is still in the default workflow's initial state, or has
	 * reached the default final state. Otherwise it replaces the content via
	 * assignDefaultAndMakeReady. For example, wid "custom" with no completed state equal to the
	 * final state gets the default workflow. A non-default workflow that is currently in the final
	 * state also gets it.
	 */
	public static JSONObject resetWorkflow(DocumentDetailsBean userBean, JSONObject fileContent) throws Exception{
		JSONObject newFileContent = null;
		boolean hasStableReadyState =false;
		JSONObject workflowContent = null;
		if (fileContent.has("workflow")) {
			workflowContent = fileContent.getJSONObject("workflow");
		} else {
			workflowContent = fileContent;
		}
		// The workflow must have a "currentState"; when the current state is neither initial nor
		// final, "completedStates" must exist too.
		String currentStateId = workflowContent.optJSONObject("currentState").optString("id");
		String initialStateOfDefaultWorkflow = WorkflowConfiguration.getInitialStateofDefaultWorkflow(userBean);
	    String wid = workflowContent.optString("wid"); //wid will be default for default workflow
		String finalStateOfDefaultWorkflow = WorkflowConfiguration.getFinalStateofDefaultWorkflow(userBean);
		if( !(initialStateOfDefaultWorkflow.equals(currentStateId) && wid.equals("default"))) {
			if(currentStateId.equals(finalStateOfDefaultWorkflow)&& wid.equals("default")) {
				hasStableReadyState = true;
			}
			else if(currentStateId.equals(finalStateOfDefaultWorkflow) && !(wid.equals("default"))) {
				hasStableReadyState = false;
			}
			else {
				JSONArray completedStates = workflowContent.optJSONArray("completedStates");
				int completedStatesLength = completedStates.length();
				for(int i=0; i<completedStatesLength; i++) {
					String stateId = completedStates.optJSONObject(i).optString("id");
					if(stateId.equals(finalStateOfDefaultWorkflow)) {
						hasStableReadyState = true;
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

	/**
	 * The draft state is the current state when it equals the default initial state; otherwise it
	 * is the first completed state, if any. Its "properties" object must exist, and the content is
	 * changed in place and returned.
	 */
	public static JSONObject updateDraftStateOwnerZuid(DocumentDetailsBean userBean, JSONObject fileContent) throws Exception{
		JSONObject workflowContent = null;
		if (fileContent.has("workflow")) {
			workflowContent = fileContent.getJSONObject("workflow");
		} else {
			workflowContent = fileContent;
		}
		String currentStateId = workflowContent.optJSONObject("currentState").optString("id");
		String initialStateOfDefaultWorkflow = WorkflowConfiguration.getInitialStateofDefaultWorkflow(userBean);
		JSONObject draftState = null;
		if(currentStateId.equals(initialStateOfDefaultWorkflow)) {
			draftState = workflowContent.optJSONObject("currentState");
		} else {
			JSONArray completedStates = workflowContent.optJSONArray("completedStates");
			draftState = completedStates != null ? completedStates.optJSONObject(0) : null;
		}
		if(draftState != null && draftState.optJSONObject("properties").optString("started_by").equals("-1")) {
			LOGGER.log(Level.INFO,"WORKFLOW CREATOR ZUID REPLACE FOR COPY CASE MIGRATION RUN FOR RID : {0}", new Object[]{userBean.getResourceId()});
			draftState.optJSONObject("properties").put("started_by", userBean.getCreatorZuid());
		}
		return fileContent;
	}

	/**
	 * Only a team resource outside a template library gets the default workflow JSON, which is
	 * sent to collaborators and returned. Otherwise, or on any exception, which is logged rather
	 * than thrown, the input is returned unchanged.
	 */
	public static JSONObject assignDefaultAndMakeReady(DocumentDetailsBean userBean, JSONObject filecontent) {
		try {
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
			ZWLibraryInfo libraryInfo = documentMgmtApi.getLibraryInfo(userBean.getOwnerZuidString(), userBean.getResourceId());
			int libraryType = libraryInfo.getLibraryType();
			if(WorkflowUtils.isTeamResource(userBean) && (WriterConstants.RESOURCE_TYPE.TEMPLATE_LIBRARY != libraryType)) {
				JSONObject workflowJSON = WorkflowManager.getWorkflowJSONforWorkdrive(userBean);
				WorkflowUtils.sendToCollaborators(userBean, workflowJSON);
				return workflowJSON;
			}
		} catch(Exception ex) {
			LOGGER.log(Level.WARNING, "EXCEPTION OCCOURS IN WORKFLOW WHILE ASSIGNING DEFAULT WORKFLOW FOR MIGRATION", ex);
		}
		return filecontent;
	}

	@Override
	public JSONObject handleMigrationForConversion(JSONObject content) throws Exception {
		return null;
	}
}
