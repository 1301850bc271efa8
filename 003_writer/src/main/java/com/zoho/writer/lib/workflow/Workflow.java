/*
 * Holds one document's workflow instance in memory and moves it between states. The instance holds
 * the current state, the completed states, the start and end times and the workflow id. It is
 * built empty and filled through setters, or rebuilt from the stored JSON form, and toJSON turns
 * it back into that form. invokeAction looks up the configured transitions for the wid, archives a
 * copy of the current state, moves to the matching next state and sets the end time when that
 * state is final. Writing state properties saves the whole snapshot through WorkflowManager, so
 * every assignment and every matched transition is persisted.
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
	 * Changed in place by setCurrentState and setStateProperties. getCurrentState hands out this
	 * same object, so a caller's changes land in the next saved snapshot.
	 */
	private JSONObject currentState = new JSONObject();
	/**
	 * Ordered history: invokeAction appends a copy of each state it leaves, stamped with that
	 * state's endTime.
	 */
	private JSONArray completedStates = new JSONArray();
	private Long startTime;
	/**
	 * Null or 0 while the workflow is not in a final state; toJSON then leaves the key out.
	 */
	private Long endTime;
	private String wid = null;

	public Workflow() {

	}

	/**
	 * Reads the shape toJSON writes. optLong gives 0 for a missing time and optString gives an
	 * empty string for a missing wid, so a snapshot without endTime comes back with endTime 0.
	 */
	public Workflow(JSONObject initiator) {
		currentState = initiator.optJSONObject("currentState");
		completedStates = initiator.optJSONArray("completedStates");
		startTime = initiator.optLong("startTime");
		endTime = initiator.optLong("endTime");
		wid = initiator.optString("wid");
	}

	/**
	 * Persists the full snapshot, not just the changed state, through WorkflowManager.storetodb,
	 * which wraps it before writing.
	 */
	void storeWorkflowFileContent(DocumentDetailsBean userBean) {
		JSONObject workflowFileContent = toJSON();
		WorkflowManager.storetodb(userBean, workflowFileContent);
	}

	public void setWid(String wid) throws Exception {
		this.wid = wid;
	}

	public String getWid() throws Exception {
		return this.wid;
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

	/**
	 * Overwrites only id and startTime on the existing currentState object. Any properties entry
	 * of the previous state stays until setStateProperties replaces it, and nothing is stored
	 * here.
	 */
	public void setCurrentState(String id, Long stateStarttime, DocumentDetailsBean userBean)
			throws Exception {

		try {

			currentState.put("id", id);

			// Null and 0 both mean no start time and are written as JSON null; for example, a call
			// with 0 gives {"id":..., "startTime":null}.
			if (stateStarttime != null && stateStarttime != 0) {
				currentState.put("startTime", stateStarttime);
			} else {
				currentState.put("startTime", JSONObject.NULL);
			}

		} catch (Exception ex) {
			logger.log(Level.WARNING, "EXCEPTION OCCOURS IN WORKFLOW WHILE SETTING CURRENTSTATE:", ex);
		}
	}

	public JSONObject toJSON() {
		JSONObject workflowJSON = new JSONObject();

		workflowJSON.put("currentState", currentState);
		workflowJSON.put("completedStates", completedStates);
		workflowJSON.put("startTime", startTime);
		workflowJSON.put("wid", wid);

		// Null and 0 are treated alike here, matching the constructor's 0 default, so an
		// unfinished workflow never writes an endTime key.
		if (endTime != null && endTime != 0) {
			workflowJSON.put("endTime", endTime);
		}

		return workflowJSON;

	}

	/**
	 * Replaces the whole properties object and then saves. Failures, including storage failures,
	 * are only logged, so callers such as assign and invokeAction never see them.
	 */
	public void setStateProperties(JSONObject properties, DocumentDetailsBean userBean) {
		try {
			currentState.put("properties", properties);
			storeWorkflowFileContent(userBean);
		} catch (Exception ex) {
			logger.log(Level.WARNING, "EXCEPTION OCCOURS IN WORKFLOW WHILE SETTING STATE PROPERTIES:", ex);
		}
	}

	/**
	 * Null when the current state has no properties object.
	 */
	public JSONObject getStateProperties() {
		return currentState.optJSONObject("properties");
	}

	/**
	 * Uses the clock for the new state's start time and the current user as starter. Unlike the
	 * four-argument form, it swallows the rethrown failure after logging it.
	 */
	public void invokeAction(String actionId, DocumentDetailsBean userBean) {
		try {
			invokeAction(actionId, userBean, System.currentTimeMillis(), userBean.getCurrentUserZuidString());
		} catch (Exception ex) {
			logger.log(Level.WARNING, "EXCEPTION OCCOURS IN WORKFLOW WHILE INVOKING AN ACTION : ", ex);
		}
	}

	/**
	 * Every failure is logged and rethrown to the caller. A current state with no transitions entry
	 * fails here and is reported in the same way.
	 */
	public void invokeAction(String actionId, DocumentDetailsBean userBean, Long invokedTime, String startedBy)
			throws Exception {

		try {

			JSONObject properties = new JSONObject();
			// The configuration is fetched fresh on every call. transitions maps a state id to an
			// array of {action, nextstate} entries, and final lists the ids of end states.
			JSONObject currentWorkflowConfig = WorkflowConfiguration.getWorkflowFromWid(wid, userBean);
			JSONObject transitions = currentWorkflowConfig.optJSONObject("transitions");
			String currentStateId = currentState.optString("id");
			JSONArray currentTransition = transitions.optJSONArray(currentStateId);
			JSONArray finalState = currentWorkflowConfig.optJSONArray("final");

			// Only the first entry whose action equals actionId is applied. The loop then breaks.
			for (int i = 0; i < currentTransition.length(); i++) {
				String actionIdAtCurrentIndex = currentTransition.getJSONObject(i).optString("action");

				if (actionIdAtCurrentIndex.equals(actionId)) {

					// Deep copy through a string round trip. setCurrentState changes currentState
					// in place next, and without the copy the archived entry would change along
					// with it.
					JSONObject completedState = new JSONObject(currentState.toString());
					String nextState = currentTransition.getJSONObject(i).optString("nextstate");
					// The archived end time comes from the clock, while the new state's start time
					// comes from invokedTime.
					completedState.put("endTime", System.currentTimeMillis());

					completedStates.put(completedState);
					setCurrentState(nextState, invokedTime, userBean);

					// Check if the next state is final
					for (int j = 0; j < finalState.length(); j++) {

						// Ends with endTime set to now on a match and null otherwise. For example,
						// with final ["approved","rejected"] and next state "rejected", j=0 sets
						// null, then j=1 sets now and breaks. An empty final list leaves endTime
						// untouched.
						if (nextState.equals(finalState.optString(j))) {
							endTime = System.currentTimeMillis();
							break;
						} else {
							endTime = null;
						}

					}

					// The new properties carry only started_by, so properties set on the previous
					// state are dropped from the current state. They survive in the archived copy.
					properties.put("started_by", startedBy);

					setStateProperties(properties, userBean);
					break;
				}
			}
			// Checked only after the loop, so an empty transition list fails. An action that
			// matches none of a non-empty list leaves the workflow unchanged and unsaved without
			// error.
			if (currentTransition.length() == 0) {
				throw new Exception("EXCEPTION OCCOURS IN WORKFLOW WHILE INVOKING AN ACTION UNSUITABLE FOR TRANSACTION : ");

			}
		} catch (Exception ex) {
			logger.log(Level.WARNING, "EXCEPTION OCCOURS IN WORKFLOW WHILE INVOKING AN ACTION : ", ex);
			throw ex;
		}
	}

	/**
	 * Returns the live object, not a copy.
	 */
	public JSONObject getCurrentState() throws Exception {
		try {
			return currentState;
		} catch (Exception ex) {
			logger.log(Level.WARNING, "EXCEPTION OCCOURS IN WORKFLOW : ", ex);
		}
		return null;
	}

}
