/*
 * Holds the parsed result of one remote function run: status, message, logs and output on success,
 * or the error message and line on failure. It is built from a response JSON and turned back into
 * just message and logs by toJSONObject.
 */
package com.zoho.writer.lib.util;

import org.json.JSONArray;
import org.json.JSONObject;

public class DelugeResponseBean {

	private String status = null;

	private String message = null;

	private JSONArray logs = new JSONArray();

	private int lineNo = 0;

	private JSONObject errorObj = new JSONObject();

	private Object output = null;

	public DelugeResponseBean(JSONObject resultJson) {
		this.status = resultJson.optString("status");
		if ("success".equals(status)) {
			this.message = resultJson.optString("message");
			this.logs = resultJson.optJSONArray("logs");
			JSONObject output = resultJson.optJSONObject("output");
			if(output != null)
			{
				this.output = output.opt("value");
			}
		} else {
			this.errorObj = resultJson.optJSONObject("error");
			if (errorObj != null) {
				this.lineNo = errorObj.optInt("line", 0);
				this.message = errorObj.optString("message");
				if (lineNo != 0) {
					this.message = "line - " + lineNo + "  " + this.message;
				}
				this.logs = resultJson.optJSONArray("logs");
			}
		}
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatus() {
		return this.status;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getMessage() {
		return this.message;
	}

	public JSONArray getLogs() {
		return this.logs;
	}

	public void setLogs(JSONArray logs) {
		this.logs = logs;
	}

	public Object getOutput()
	{
		return this.output;
	}


	/**
	 * Status and output are left out; org.json drops a key whose value is null, so a null message
	 * gives no message key.
	 */
	public JSONObject toJSONObject() {
		JSONObject delugeResponse = new JSONObject();
		delugeResponse.put("message", this.message);
		delugeResponse.put("logs", this.logs);
		return delugeResponse;
	}

}
