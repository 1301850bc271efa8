/*
 * Holds one key's throttle state, parsed from its stored JSON, together with the limits resolved
 * by Throttle.getThrottleInfoBean. toJSON writes back only the stored state; zid and the limits
 * are left out because they are worked out again on every read. The constructor catches and logs
 * any parsing failure, so a bean can be only partly filled: fields assigned before the failure
 * keep their values, and the rest keep their defaults.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class ThrottleInfoBean {
	
	private static final Logger LOGGER = Logger.getLogger(ThrottleInfoBean.class.getName());

	private String zid = null;
	private long apiRequestLimit = -1;
	private long apiTimeLimit = -1;
	private long waitingTime = -1;
	private List<String> records = new ArrayList<>();
	/**
	 * Holds epoch-millisecond strings, which Throttle.deleteThrottleInfo parses with
	 * Long.parseLong.
	 */
	private List<String> throttleTime = new ArrayList<>();
	private boolean isParallelProcess = false;
	/**
	 * Keyed by job id as a string; Throttle.getRecordToProcess looks up the record for a job here.
	 */
	private Map<String, String> parallelExecutorMap = new HashMap<>();
	private String status = null;

	/**
	 * The limits are assigned before any JSON parsing, so they stay set even when parsing later
	 * fails.
	 */
	public ThrottleInfoBean(String zid, long apiRequestLimit, long apiTimeLimit, long apiWaitingTime, JSONObject zuidThrottleInfo) {
		try {
			this.zid = zid;
			this.apiRequestLimit = apiRequestLimit;
			this.apiTimeLimit = apiTimeLimit;
			this.waitingTime = apiWaitingTime;

			// STORE RECORDS INFO FROM JSON TO LIST
			JSONArray recordsArray = zuidThrottleInfo.optJSONArray("records", new JSONArray());
			this.records = CommonUtils.convertJSONArrayToList(recordsArray);

			// STORE THROTTLE TIME INFO FROM JSON TO LIST
			JSONArray throttleTimeArray = zuidThrottleInfo.optJSONArray("throttle_time", new JSONArray());
			this.throttleTime = CommonUtils.convertJSONArrayToList(throttleTimeArray);

			// STORE PARALLEL PROCESS INFO
			this.isParallelProcess = zuidThrottleInfo.optBoolean("isParallelProcess");

			// STORE PARALLEL EXECUTOR MAP INFO FROM JSON TO MAP
			JSONObject parallelExecutorMap = zuidThrottleInfo.optJSONObject("parallelExecutorMap", new JSONObject());
			this.parallelExecutorMap = CommonUtils.convertJSONObjectToStringMap(parallelExecutorMap);

			// STORE STATUS INFO
			this.status = zuidThrottleInfo.getString("status");
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "EXCEPTION IN PROCESSING THROTTLEINFOBEAN. Exception: ", e);
		}
	}
	
	public String getZid() {
		return zid;
	}

	public long getApiRequestLimit() {
		return apiRequestLimit;
	}

	public long getApiTimeLimit() {
		return apiTimeLimit;
	}

	public long getWaitingTime() {
		return waitingTime;
	}

	public List<String> getRecords() {
		return records;
	}

	public void setRecords(List<String> records) {
		this.records = records;
	}

	public List<String> getThrottleTime() {
		return throttleTime;
	}

	public void setThrottleTime(List<String> throttleTime) {
		this.throttleTime = throttleTime;
	}

	public boolean isParallelProcess() {
		return isParallelProcess;
	}

	public void setParallelProcess(boolean isParallelProcess) {
		this.isParallelProcess = isParallelProcess;
	}

	public Map<String, String> getParallelExecutorMap() {
		return parallelExecutorMap;
	}

	public void setParallelExecutorMap(Map<String, String> parallelExecutorMap) {
		this.parallelExecutorMap = parallelExecutorMap;
	}

	public String getStatus() {
		return status;
	}
	
	/**
	 * A status such as "submitted" or "active" counts as active, and the Throttle cleanup paths
	 * skip active keys; a status outside both sets is neither active nor inactive.
	 */
	public boolean isActive() {
		return (this.getStatus().equals("submitted") || this.getStatus().equals("active"));
	}
	
	public boolean isInActive() {
		return (this.getStatus().equals("inactive") || this.getStatus().equals("not_init"));
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public JSONObject toJSON() {
		JSONObject json = new JSONObject();
		json.put("records", records);
		json.put("throttle_time", throttleTime);
		// Parallel fields are written only when the flag is true; on reading back, optBoolean
		// gives false and the map defaults to empty, so the bean comes back the same.
		if (this.isParallelProcess()) {
			json.put("isParallelProcess", isParallelProcess);
			json.put("parallelExecutorMap", new JSONObject(this.parallelExecutorMap));
		}
		json.put("status", status);
		return json;
	}
}
