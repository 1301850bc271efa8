/*
 * Creates, loads and saves a document's workflow as a JSON file kept per resource, plus a separate
 * history file. assign builds a Workflow in its initial or given state and saves it through
 * setStateProperties. getWorkflow reads the file, passes it through WorkflowMigration and rebuilds
 * a Workflow from its workflow entry. storetodb wraps each snapshot with getRawFileContent before
 * writing, which gives the shape the read side expects. Read and write failures are mostly logged
 * and turned into null, an empty result or an unwritten file rather than thrown.
 */
package com.zoho.writer.lib.workflow;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.model.WorkflowMigration;
import com.zoho.writer.lib.model.api.MigrationBaseClass;
import com.zoho.writer.lib.util.DocumentUtil;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class WorkflowManager {

	private static final Logger LOG = Logger.getLogger(WorkflowManager.class.getName());

	/**
	 * Starts the first state now and discards the built Workflow.
	 */
	public static void assign(String wid, DocumentDetailsBean userBean, String initialState) throws Exception {
		assign(wid, userBean, initialState, System.currentTimeMillis());

	}

	/**
	 * The workflow start time comes from the clock, while the state start time comes from the
	 * caller. Storage happens only through setStateProperties. On any failure, the error is logged
	 * and rethrown.
	 */
	public static Workflow assign(String wid, DocumentDetailsBean userBean, String initialState, Long stateStartTime)
			throws Exception {

		String orgId = userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();
		String rid = userBean.getResourceId();
		String currentUserZuid = userBean.getCreatorZuid();
		DocumentManagement docmgmt = userBean.getDocumentManagement();

		Workflow workflow = new Workflow();

		try {
			JSONObject currentWorkflowConfig = new JSONObject();
			JSONObject stateInfo = new JSONObject();
			String currentStateId = null;

			currentWorkflowConfig = WorkflowConfiguration.getWorkflowFromWid(wid, userBean);

			// getString throws when the definition has no initial key. This includes an unknown
			// wid, which gives an empty definition, and the error is then logged and rethrown
			// below.
			if (initialState == null) {
				// When initial state is not provided, initial state should be taken
				// from the workflow configuration of the given wid

				currentStateId = currentWorkflowConfig.getString("initial");

			} else {
				// When initial state is provided
				currentStateId = initialState;

			}

			workflow.setWid(wid);
			workflow.setWorkflowStartTime(System.currentTimeMillis());
			workflow.setCurrentState(currentStateId, stateStartTime, userBean);

			// The starter recorded is the document creator, not the user making the call.
			stateInfo.put("started_by", currentUserZuid);
			workflow.setStateProperties(stateInfo, userBean);

			LOG.log(Level.INFO, "WORKFLOW::Default workflow assignment is completed for the document");

		} catch (Exception ex) {
			LOG.log(Level.WARNING, "EXCEPTION OCCOURS IN WORKFLOW WHILE ASSIGNING WORKFLOW :", ex);
			throw ex;
		}
		return workflow;

	}

	/**
	 * Builds, in memory only, a default workflow that has already moved from draft to ready. ready
	 * has a null start time. The single draft entry has a start time but no endTime and shares the
	 * same properties object. Returns null on any failure.
	 */
	public static JSONObject getWorkflowJSONforWorkdrive(DocumentDetailsBean userBean) {

		try {
			Workflow workflow = new Workflow();
			workflow.setWid("default");
			workflow.setWorkflowStartTime(System.currentTimeMillis());
			workflow.setCurrentState("ready", null, userBean);

			/** set properties **/
			JSONObject properties = new JSONObject();
			properties.put("started_by", userBean.getCreatorZuid());
			// The live current state is changed directly, so this put bypasses setStateProperties
			// and nothing is stored.
			JSONObject currentState = workflow.getCurrentState();
			currentState.put("properties", properties);

			/** Set completed states **/
			JSONArray completedStates = new JSONArray();
			JSONObject completedState = new JSONObject();
			completedState.put("id", "draft");
			completedState.put("startTime", System.currentTimeMillis());
			completedState.put("properties", properties);
			completedStates.put(completedState);
			workflow.setCompletedStates(completedStates);

			return workflow.toJSON();

		} catch (Exception ex) {
			LOG.log(Level.WARNING,
					"EXCEPTION OCCOURS IN WORKFLOW WHILE ASSIGNING WORKFLOW DEFAULT AND INVOKING READY FOR MIGRATION:", ex);

		}
		return null;

	}

	public static Workflow getWorkflow(DocumentDetailsBean userBean) throws Exception {
		JSONObject workflowFileContent = getLatestWorkflowJSON(userBean);
		// Null when no file exists or when the migrated content lacks the workflow wrapper.
		if (workflowFileContent != null && workflowFileContent.has("workflow")) {
			Workflow workflow = new Workflow(workflowFileContent.optJSONObject("workflow"));
			return workflow;
		}
		return null;
	}

	/**
	 * Unwraps a workflow entry if present, so a bare snapshot and an already wrapped one both end
	 * up wrapped once. For example, {"workflow":{...}} and {...} give the same result. Only team
	 * resources also get the latest migration VERSION.
	 */
	static JSONObject getRawFileContent(DocumentDetailsBean userBean, JSONObject fileContent) {
		JSONObject rawFileContent = new JSONObject();
		int version = WorkflowMigration.getLatestMigrationVersion();
		if (fileContent.has("workflow")) {
			fileContent = fileContent.optJSONObject("workflow");
		}
		if (WorkflowUtils.isTeamResource(userBean)) {
			rawFileContent.put("workflow", fileContent);
			rawFileContent.put("VERSION", version);
		} else {
			rawFileContent.put("workflow", fileContent);
		}
		return rawFileContent;
	}

	/**
	 * Overwrites the resource's workflow file with the wrapped content. A failed write is only
	 * logged, so the in-memory Workflow and the stored file can differ.
	 */
	public static void storetodb(DocumentDetailsBean userBean, JSONObject fileContent) {
		JSONObject newFileContent = getRawFileContent(userBean, fileContent);
		String authorId = userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();
		DocumentManagement documentManagement = userBean.getDocumentManagement();
		String rid = userBean.getResourceId();

		String serviceName = DocumentUtil.getServiceName(authorId, docId, documentManagement);

		try {
			ZWApiFactory.getInstance().getZWFileApi(documentManagement).addDFile(authorId, docId, serviceName,
					getPath(rid), newFileContent.toString().getBytes(), true);
		} catch (Exception ex) {
			LOG.log(Level.WARNING, "EXCEPTION OCCOURS IN WORKFLOW WHILE STORING DATA TO DFILE", ex);
		}
	}

	/**
	 * Null when nothing is stored. Otherwise the raw content goes through
	 * WorkflowMigration.handleMigration, and its result is returned.
	 */
	public static JSONObject getLatestWorkflowJSON(DocumentDetailsBean userBean) throws Exception {
		JSONObject fileContent = getWorkflowAsJSON(userBean);
		JSONObject workflowFileContent = null;
		if (fileContent != null) {
			MigrationBaseClass migrationObj = new WorkflowMigration();
			workflowFileContent = migrationObj.handleMigration(userBean, fileContent);
		}
		return workflowFileContent;
	}

	/**
	 * Checks that the file exists before reading it. A missing file, a read error or content that
	 * is not valid JSON all give null, logged at INFO level.
	 */
	public static JSONObject getWorkflowAsJSON(DocumentDetailsBean userBean) throws Exception {
		JSONObject workflowasJSON = null;
		try {
			String authorId = userBean.getOwnerZuidString();
			String docId = userBean.getDocumentId();
			String serviceName = DocumentUtil.getServiceName(authorId, docId, userBean.getDocumentManagement());

			boolean isFileExists = ZWApiFactory.getInstance().getZWFileApi(userBean).isDFileExist(
					userBean.getOwnerZuidString(), userBean.getDocumentId(), serviceName,
					getPath(userBean.getResourceId()));

			if (isFileExists) {
				byte[] conBytes = ZWApiFactory.getInstance().getZWFileApi(userBean).getDFile(
						userBean.getOwnerZuidString(), userBean.getDocumentId(), serviceName,
						getPath(userBean.getResourceId()));
				String content = new String(conBytes, "UTF-8");
				workflowasJSON = new JSONObject(content);
				return workflowasJSON;
			} else {
				LOG.log(Level.INFO, "NO WORKFLOW ASSIGNED FOR RID: {0}, DOCID: {1}, ZUID: {2}",
						new Object[] { userBean.getResourceId(), userBean.getDocumentId(), userBean.getOwnerZuidString() });
			}

		} catch (Exception ex) {
			LOG.log(Level.INFO, "EXCEPTION OCCOURS IN WORKFLOW. CANNOT FIND WORKFLOW DETAILS FOR THIS DOCUMENT: ", ex);
		}
		return null;
	}

	/**
	 * Has three outcomes: null when the history file cannot be read, the parsed object on success,
	 * and an empty object when decoding or parsing fails after a successful read.
	 */
	public static JSONObject getWorkflowHistory(DocumentDetailsBean userBean) throws Exception {

		JSONObject workflowHistoryJSON = new JSONObject();
		try {

			String authorId = userBean.getOwnerZuidString();
			String docId = userBean.getDocumentId();
			String serviceName = DocumentUtil.getServiceName(authorId, docId, userBean.getDocumentManagement());

			byte[] conBytes;
			try {
				conBytes = ZWApiFactory.getInstance().getZWFileApi(userBean).getDFile(userBean.getOwnerZuidString(),
						userBean.getDocumentId(), serviceName, getBackupHistoryPath(userBean.getResourceId()));
			} catch (Exception ex) {
				return null;
			}
			String content = new String(conBytes, "UTF-8");
			workflowHistoryJSON = new JSONObject(content);

			return workflowHistoryJSON;
		} catch (Exception ex) {
			LOG.log(Level.INFO, "EXCEPTION OCCOURS IN WORKFLOW : ", ex);
		}

		return workflowHistoryJSON;
	}

	/**
	 * Replaces the whole history file with workflowHistory; failures are logged at INFO and not
	 * thrown.
	 */
	public static void backupWorkflowHistory(String docId, String rid, String authorId,
			DocumentManagement documentManagement, JSONObject workflowHistory) {

		String serviceName = DocumentUtil.getServiceName(authorId, docId, documentManagement);

		try {
			ZWApiFactory.getInstance().getZWFileApi(documentManagement).addDFile(authorId, docId, serviceName,
					getBackupHistoryPath(rid), workflowHistory.toString().getBytes(), true);
		} catch (Exception ex) {
			LOG.log(Level.INFO, "EXCEPTION OCCOURS IN WORKFLOW :", ex);

		}
	}

	/**
	 * Keys the workflow file by resource id inside the document's file store; for example, rid
	 * "r1" gives "r1/workflow.json".
	 */
	public static String getPath(String rid) {
		return rid + "/workflow.json";
	}

	public static String getBackupHistoryPath(String rid) {
		return rid + "/workflowhistory.json";
	}

	/**
	 * Gives the current state's id, an empty string if that state has no id, or null when no
	 * workflow is stored.
	 */
	public static String getCurrentState(DocumentDetailsBean userBean) throws Exception {
		Workflow workflow = getWorkflow(userBean);
		if (workflow != null) {
			return workflow.getCurrentState().optString("id");
		}
		return null;
	}

}
