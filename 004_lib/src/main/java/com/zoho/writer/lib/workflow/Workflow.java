/*
 * Holds one document's workflow instance: the current state as a JSON object (id, startTime,
 * properties), an ordered array of finished states, start and end times, and the workflow id.
 * invokeAction reads the transitions for the current state id from the configuration, archives a
 * copy of the current state and moves to the next one. It then sets or clears endTime depending on
 * whether the new state is listed as final, and records who started it. setStateProperties
 * persists the whole snapshot through WorkflowManager.storetodb, so each assignment or action
 * writes the workflow file. toJSON and the JSON constructor round-trip the same keys.
 */
package com.zoho.writer.lib.workflow;

import com.zoho.writer.lib.constants.DocumentDetailsBean;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class Workflow {

    private final Logger logger = Logger.getLogger(Workflow.class.getName());

    private static final Logger LOG = Logger.getLogger(Workflow.class.getName());

    /**
     * Changed in place by setCurrentState and setStateProperties, so other keys such as properties
     * survive a change of id until they are overwritten.
     */
    private JSONObject currentState = new JSONObject();

    /**
     * Appended to by invokeAction in transition order, oldest first.
     */
    private JSONArray completedStates = new JSONArray();

    private Long startTime;

    /**
     * Epoch milliseconds, set only when invokeAction reaches a state listed under "final".
     */
    private Long endTime;

    private String wid = null;

    public Workflow() {
    }

    /**
     * Missing keys fall back to opt defaults: startTime and endTime become 0 and wid becomes "",
     * and toJSON leaves out an endTime of 0.
     */
    public Workflow(JSONObject initiator) {
        this.currentState = initiator.optJSONObject("currentState");
        this.completedStates = initiator.optJSONArray("completedStates");
        this.startTime = initiator.optLong("startTime");
        this.endTime = initiator.optLong("endTime");
        this.wid = initiator.optString("wid");
    }

    /**
     * Writes the full toJSON snapshot, not just the changed state.
     */
    void storeWorkflowFileContent(DocumentDetailsBean userBean) {
        JSONObject workflowFileContent = toJSON();
        WorkflowManager.storetodb(userBean, workflowFileContent);
    }
    
    public void setWid(String wid) throws Exception {
        this.wid = wid;
    }
    
    public String getWid() throws Exception {
        return wid;
    }
    
    public void setWorkflowStartTime(Long startTime) throws Exception {
        this.startTime = startTime;
    }
    
    public Long getWorkflowStartTime() throws Exception {
        return startTime;
    }
    
    public void setCompletedStates(JSONArray completedStates) throws Exception {
        this.completedStates = completedStates;
    }
    
    public void setCurrentState(String id, Long stateStarttime, DocumentDetailsBean userBean) throws Exception {
        try {
            currentState.put("id", id);
            // A start time of null or 0 is stored as JSON null; for example, invokedTime 0 gives
            // "startTime": null.
            if(stateStarttime != null && stateStarttime != 0) {
                currentState.put("startTime", stateStarttime);
            } else {
                currentState.put("startTime", JSONObject.NULL);
            }
        } catch (Exception ex) {
            logger.log(Level.WARNING, "EXCEPTION OCCOURS IN WORKFLOW WHILE SETTING CURRENTSTATE:", ex);
        }
    }
    
    /**
     * The result holds the same currentState and completedStates objects as this workflow.
     */
    public JSONObject toJSON() {
        JSONObject workflowJSON = new JSONObject();
        workflowJSON.put("currentState", currentState);
        workflowJSON.put("completedStates", completedStates);
        workflowJSON.put("startTime", startTime);
        workflowJSON.put("wid", wid);
        
        // An endTime of null or 0 (the constructor default) means the workflow is still open, so
        // the key is omitted.
        if(endTime != null && endTime != 0) {
            workflowJSON.put("endTime", endTime);
        }       
        
        return workflowJSON;
    }
    
    /**
     * Replaces the current state's properties and then persists the workflow, so the properties
     * must be the last change in a transition. Any failure is logged rather than thrown.
     */
    public void setStateProperties(JSONObject properties, DocumentDetailsBean userBean) {
        try {
            currentState.put("properties", properties);
            storeWorkflowFileContent(userBean);
        } catch (Exception ex) {
            logger.log(Level.WARNING, "EXCEPTION OCCOURS IN WORKFLOW WHILE SETTING STATE PROPERTIES:", ex);
        }
    }
    
    public JSONObject getStateProperties() {
        return currentState.optJSONObject("properties");
    }
    
    
    public void invokeAction(String actionId, DocumentDetailsBean userBean) {
        try {
            // Stamps the new state with the current time and the current user's zuid, and logs
            // rather than propagates any failure.
            invokeAction(actionId, userBean, System.currentTimeMillis(), userBean.getCurrentUserZuidString());
        } catch(Exception ex) {
            logger.log(Level.WARNING, "EXCEPTION OCCOURS IN WORKFLOW WHILE INVOKING AN ACTION : ", ex);
        }    
    }

    /**
     * For example, with transitions {"draft":[{"action":"submit","nextstate":"review"}]}, final
     * ["done"], current "draft" and action "submit", a copy of draft gains endTime and is
     * archived, current becomes review, endTime stays null, and the file is written. The first
     * transition whose action matches wins. If none match, nothing changes.
     */
    public void invokeAction(String actionId, DocumentDetailsBean userBean, Long invokedTime, String startedBy) throws Exception {
        try {
            JSONObject properties = new JSONObject();
            JSONObject currentWorkflowConfig = WorkflowConfiguration.getWorkflowFromWid(wid, userBean);
            JSONObject transitions = currentWorkflowConfig.optJSONObject("transitions");
            String currentStateId = currentState.optString("id");
            JSONArray currentTransition = transitions.optJSONArray(currentStateId);
            JSONArray finalState = currentWorkflowConfig.optJSONArray("final");
            for(int i=0; i<currentTransition.length(); i++) {
                String actionIdAtCurrentIndex = currentTransition.getJSONObject(i).optString("action");
                if(actionIdAtCurrentIndex.equals(actionId)) {
                    // Copied by reparsing because setCurrentState mutates currentState in place,
                    // so the archived entry would otherwise change along with the new state.
                    JSONObject completedState = new JSONObject(currentState.toString());
                    String nextState = currentTransition.getJSONObject(i).optString("nextstate");
                    // The archived state ends at the wall-clock time, not at invokedTime.
                    completedState.put("endTime", System.currentTimeMillis());
                    completedStates.put(completedState);
                    setCurrentState(nextState, invokedTime, userBean);
                    // After the loop endTime is now if nextState is final and null otherwise. An
                    // empty "final" array leaves it unchanged.
                    for (int j = 0; j < finalState.length(); j++) {
                        if (nextState.equals(finalState.optString(j))) {
                            this.endTime = System.currentTimeMillis();
                            break;
                        } else {
                            this.endTime = null;
                        }
                    }
                    // These fresh properties replace the ones carried over from the previous
                    // state, and setStateProperties stores the workflow with the endTime set
                    // above.
                    properties.put("started_by", startedBy);
                    setStateProperties(properties, userBean);
                    break;
                }
            }     
            // This and any other failure, such as no transitions for the current state, is logged
            // below and rethrown to the caller.
            if(currentTransition.length() == 0) {
                throw new Exception("EXCEPTION OCCOURS IN WORKFLOW WHILE INVOKING AN ACTION UNSUITABLE FOR TRANSACTION : ");
            }
        } catch(Exception ex) {
            logger.log(Level.WARNING, "EXCEPTION OCCOURS IN WORKFLOW WHILE INVOKING AN ACTION : ", ex);
            throw ex;
        }    
    }

    /**
     * returns current state of the workflow
     */
    public JSONObject getCurrentState() throws Exception {
        // Returns the live object, so callers that modify it change this workflow directly.
        try {
            return this.currentState;
        } catch(Exception ex) {
            logger.log(Level.WARNING, "EXCEPTION OCCOURS IN WORKFLOW : ", ex);
            return null;
        }    
    }
    
    public JSONArray getCompletedStates() throws Exception {
        try {
            // Returns the live array, so callers that modify it change this workflow directly.
            return this.completedStates;
        } catch(Exception ex) {
            logger.log(Level.WARNING, "EXCEPTION OCCOURS IN WORKFLOW : ", ex);
            return null;
        }    
    }
}
