/*
 * Carries the RL-scheduled flag and a JSON response together; both are set only in the
 * constructor, and there are no setters.
 */
package com.zoho.writer.lib.mailmerge;

import org.json.JSONObject;

public class MailMergeRLScheduleResponse {

	private boolean isRLScheduled = false;
	private JSONObject response = null;
	
	public MailMergeRLScheduleResponse(boolean isRLScheduled,JSONObject response) {
		this.isRLScheduled = isRLScheduled;
		this.response = response;
	}
	
	public boolean isRLScheduled() {
		return this.isRLScheduled;
	}
	
	public JSONObject getResponseJSON() {
		return this.response;
	}
}
