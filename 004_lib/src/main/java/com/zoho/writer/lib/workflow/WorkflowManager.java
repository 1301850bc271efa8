/*
 * Static entry points that create, load and persist a document's workflow file and its separate
 * history file. Both are stored as JSON bytes under the document's resource id through the file
 * API selected from the bean or its DocumentManagement. Reading goes from getWorkflowAsJSON, which
 * fetches and parses, to getLatestWorkflowJSON, which runs the migration, to getWorkflow, which
 * builds a Workflow from the "workflow" key. Writing goes through getRawFileContent, which wraps
 * the snapshot under "workflow" before storetodb saves it. getCurrentState and
 * getUserListForWorkflow read a loaded Workflow without writing.
 */
package com.zoho.writer.lib.workflow;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.model.WorkflowMigration;
import com.zoho.writer.lib.model.api.MigrationBaseClass;
import com.zoho.writer.lib.util.DocumentUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This is the main class for interaction with other class and it is the place where all the workflow stuff happens
 * 
 */
public class WorkflowManager {

    private static final Logger LOG = Logger.getLogger(WorkflowManager.class.getName());

    /**
     * Uses now as the first state's start time and discards the returned Workflow.
     */
    public static void assign(String wid, DocumentDetailsBean userBean, String initialState) throws Exception {
        assign(wid, userBean, initialState, System.currentTimeMillis());
    }

    /**
     * The workflow start time is always now, while the first state starts at stateStartTime. A
     * null initialState falls back to the configuration's initial state. Failures are logged and
     * rethrown.
     */
    public static Workflow assign(String wid, DocumentDetailsBean userBean, String initialState, Long stateStartTime) throws Exception {
        // started_by for the first state is the document creator's zuid, not the current user's.
        String currentUserZuid = userBean.getCreatorZuid();
        Workflow workflow = new Workflow();
        try {
            JSONObject currentWorkflowConfig = new JSONObject();
            JSONObject stateInfo = new JSONObject();
            String currentStateId = null;

            //This method is only for assiging workflow to the document
            currentWorkflowConfig = WorkflowConfiguration.getWorkflowFromWid(wid, userBean);
            if(initialState == null) {
                currentStateId = currentWorkflowConfig.getString("initial");
            } else {
                currentStateId = initialState;
            }
            
            // The wid and state must be in place before setStateProperties, because that call
            // stores the whole snapshot. If the configuration lookup throws, nothing is written.
            workflow.setWid(wid);
            workflow.setWorkflowStartTime(System.currentTimeMillis());
            workflow.setCurrentState(currentStateId, stateStartTime, userBean);
            stateInfo.put("started_by", currentUserZuid);
            workflow.setStateProperties(stateInfo, userBean);

            LOG.log(Level.INFO, "WORKFLOW::" + "Default workflow assignment is completed for the document");
        } catch (Exception ex) {
            LOG.log(Level.WARNING, "EXCEPTION OCCOURS IN WORKFLOW WHILE ASSIGNING WORKFLOW :", ex);
            throw ex;
        }
        return workflow;
    }

    /**
     * Builds, but does not store, a workflow in "ready" with one completed "draft" entry that has
     * no endTime. It returns null if building fails.
     */
    public static JSONObject getWorkflowJSONforWorkdrive(DocumentDetailsBean userBean) {
        try {
            Workflow workflow = new Workflow();
            workflow.setWid("default");
            workflow.setWorkflowStartTime(System.currentTimeMillis());
            workflow.setCurrentState("ready", null, userBean);
            JSONObject properties = new JSONObject();
            properties.put("started_by", userBean.getCreatorZuid());
            JSONObject currentState = workflow.getCurrentState();
            // Works because getCurrentState returns the workflow's live object, so this edit shows
            // up in toJSON.
            currentState.put("properties", properties);

            JSONArray completedStates = new JSONArray();
            JSONObject completedState = new JSONObject();
            completedState.put("id", "draft");
            completedState.put("startTime", System.currentTimeMillis());
            // The same properties object sits in both the draft entry and the current state, so
            // each is serialized with the same started_by.
            completedState.put("properties", properties);
            completedStates.put(completedState);
            workflow.setCompletedStates(completedStates);
            
            
            return workflow.toJSON();
        } catch (Exception ex) {
            LOG.log(Level.WARNING, "EXCEPTION OCCOURS IN WORKFLOW WHILE ASSIGNING WORKFLOW DEFAULT AND INVOKING READY FOR MIGRATION:", ex);
        }
        return null;
    }

    /**
     * Returns null when no file exists, when it can't be read, or when the migrated content lacks
     * a "workflow" key.
     */
    public static Workflow getWorkflow(DocumentDetailsBean userBean) throws Exception {
        JSONObject workflowFileContent = getLatestWorkflowJSON(userBean);
        if(workflowFileContent == null || !workflowFileContent.has("workflow")) {
            return null;
        }
        return new Workflow(workflowFileContent.optJSONObject("workflow"));
    }

    /**
     * Accepts both a bare snapshot and one already wrapped under "workflow", and yields a single
     * level of wrapping either way. For example, {"currentState":{...}} becomes
     * {"workflow":{"currentState":{...}}}, plus "VERSION" set to the latest migration version for
     * team resources.
     */
    static JSONObject getRawFileContent(DocumentDetailsBean userBean, JSONObject fileContent) {
        JSONObject rawFileContent = new JSONObject();
        int version = WorkflowMigration.getLatestMigrationVersion();

        if(fileContent.has("workflow")) {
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
     * Write failures are only logged, so callers such as setStateProperties continue as if the
     * store succeeded.
     */
    public static void storetodb(DocumentDetailsBean userBean, JSONObject fileContent) {
        final JSONObject newFileContent = getRawFileContent(userBean, fileContent);
        final String authorId = userBean.getOwnerZuidString();
        final String docId = userBean.getDocumentId();
        final DocumentManagement documentManagement = userBean.getDocumentManagement();
        final String rid = userBean.getResourceId();
        // The service name is derived from the owner, document and DocumentManagement, and the
        // same derivation is used when reading, so both target the same file.
        final String serviceName = DocumentUtil.getServiceName(authorId, docId, documentManagement);
        try {
            ZWApiFactory.getInstance().getZWFileApi(documentManagement).addDFile(authorId, docId, serviceName, getPath(rid), newFileContent.toString().getBytes());
        } catch (Exception ex) {
            LOG.log(Level.WARNING, "EXCEPTION OCCOURS IN WORKFLOW WHILE STORING DATA TO DFILE", ex);
        }
    }

    /**
     * Returns null when no file was read. Otherwise the raw content passes through the workflow
     * migration, with null as its third argument, before callers use it.
     */
    public static JSONObject getLatestWorkflowJSON(DocumentDetailsBean userBean) throws Exception {
        JSONObject fileContent = getWorkflowAsJSON(userBean);
        JSONObject workflowFileContent = null;
        if (fileContent != null) {
            MigrationBaseClass migrationObj = new WorkflowMigration();
            workflowFileContent = migrationObj.handleMigration(userBean, fileContent, null);
        }
        return workflowFileContent;
    }

    /**
     * Retrieve the workflow details from dfile
     *
     * @param userBean
     */
    public static JSONObject getWorkflowAsJSON(DocumentDetailsBean userBean) throws Exception {
        JSONObject workflowasJSON = null;
        byte[] conBytes;
        try {
            // Despite the throws clause, every failure here, including a JSON parse error, is
            // logged at INFO and turns into a null return, the same as a missing file.
            String serviceName = DocumentUtil.getServiceName(userBean.getOwnerZuidString(), userBean.getDocumentId(), userBean.getDocumentManagement());

            //CHECK WHETHER FILE IS EXISTING OR NOT
            boolean isFileExists = ZWApiFactory.getInstance().getZWFileApi(userBean).isDFileExist(userBean.getOwnerZuidString(), userBean.getDocumentId(), serviceName, getPath(userBean.getResourceId()));
            if (isFileExists) {
                conBytes = ZWApiFactory.getInstance().getZWFileApi(userBean).getDFile(userBean.getOwnerZuidString(), userBean.getDocumentId(), serviceName, getPath(userBean.getResourceId()));
                String str = new String(conBytes, "UTF-8");
                workflowasJSON = new JSONObject(str);
            } else {
                LOG.log(Level.INFO, "NO WORKFLOW ASSIGNED FOR RID: {0}, DOCID: {1}, ZUID: {2}", new Object[]{userBean.getResourceId(), userBean.getDocumentId(), userBean.getOwnerZuidString()});
            }

        } catch (Exception ex) {
            LOG.log(Level.INFO, "EXCEPTION OCCOURS IN WORKFLOW. CANNOT FIND WORKFLOW DETAILS FOR THIS DOCUMENT: ", ex);
        }
        return workflowasJSON;
    }

    /**
     * API To retrieve backup workflow history
     *
     * @param userBean
     */
    public static JSONObject getWorkflowHistory(DocumentDetailsBean userBean) throws Exception {
        JSONObject workflowHistoryJSON = new JSONObject();
        String str = null;
        byte[] conBytes;
        try {
            String serviceName = DocumentUtil.getServiceName(userBean.getOwnerZuidString(), userBean.getDocumentId(), userBean.getDocumentManagement());
            // Only a failed read returns null. A decoding or parse failure further down is logged
            // and returns the empty object created above.
            try {
                conBytes = ZWApiFactory.getInstance().getZWFileApi(userBean).getDFile(userBean.getOwnerZuidString(), userBean.getDocumentId(), serviceName, getBackupHistoryPath(userBean.getResourceId()));
            } catch (Exception e1) {
                return null;
            }
            str = new String(conBytes, "UTF-8");
            workflowHistoryJSON = new JSONObject(str);
        } catch (Exception ex) {
            LOG.log(Level.INFO, "EXCEPTION OCCOURS IN WORKFLOW : ", ex);
        }
        return workflowHistoryJSON;
    }

    /**
     * Writes to the history path, separate from the live workflow file, and logs failures without
     * throwing.
     */
    public static void backupWorkflowHistory(String docId, String rid, String authorId, DocumentManagement documentManagement, JSONObject workflowHistory) {
        final String serviceName = DocumentUtil.getServiceName(authorId, docId, documentManagement);
        try {
            ZWApiFactory.getInstance().getZWFileApi(documentManagement).addDFile(authorId, docId, serviceName, getBackupHistoryPath(rid), workflowHistory.toString().getBytes());
        } catch (Exception ex) {
            LOG.log(Level.INFO, "EXCEPTION OCCOURS IN WORKFLOW :", ex);
        }
    }

    /**
     * getting file path
     *
     * @param rid
     * @return returns the file path for the specified id
     */
    public static String getPath(String rid) {
        // For example, rid "abc" gives "abc/workflow.json". A null rid gives "null/workflow.json"
        // through string concatenation.
        return rid + "/workflow.json";
    }

    /**
     * getting backup workflow history file path
     *
     * @param rid
     * @return returns the file path for the specified id
     */
    public static String getBackupHistoryPath(String rid) {
        return rid + "/workflowhistory.json";
    }
   
    public static String getCurrentState(DocumentDetailsBean userBean) throws Exception {
        Workflow workflow = getWorkflow(userBean);
        if(workflow!=null){
            // Returns "" when the loaded current state has no id, and null when no workflow
            // exists.
            return workflow.getCurrentState().optString("id");
        }
        return null;
    }
    
    /**
     * Collects distinct started_by values, the current state's first and then the completed
     * states' in history order. A state without properties adds nothing, and an empty list means
     * no workflow was found.
     */
    public static List<String> getUserListForWorkflow(DocumentDetailsBean userBean) throws Exception {
        Workflow workflow = getWorkflow(userBean);
        List<String> participatedUsersList = new ArrayList<>();
        if (workflow != null) {
            workflow.getCurrentState();
            JSONObject properties = workflow.getStateProperties();
            if (properties != null) {
                String user = properties.optString("started_by");
                if (user != null && !participatedUsersList.contains(user)) {
                    participatedUsersList.add(user);
                }
            }
            JSONArray completedStates = workflow.getCompletedStates();
            if(completedStates != null){
                for (int i = 0; i < completedStates.length(); i++) {
                    JSONObject workflowAtIndex = completedStates.getJSONObject(i);
                    JSONObject stateProperties = workflowAtIndex.optJSONObject("properties");
                    if (stateProperties != null) {
                        String user = stateProperties.optString("started_by");
                        if (user != null && !participatedUsersList.contains(user)) {
                            participatedUsersList.add(user);
                        }
                    }
                }
            }
        }
        return participatedUsersList;
    }
   
}
