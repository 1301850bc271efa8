/*
 * Holds one user's throttle state: the pending record ids, the send timestamps and a status parsed
 * from the stored JSON, plus the waiting time and API limits read from properties. Throttle reads,
 * mutates and writes back this state. The lists are kept as strings, and toJSON serializes only
 * the three stored fields.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.GeneralUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class ThrottleInfoBean {

	private static final Logger LOGGER = Logger.getLogger(ThrottleInfoBean.class.getName());
	/**
	 * -1 means unset; the JSON constructor leaves job and record ids at -1 when callers pass -1.
	 */
	private long jobId = -1;
	private long recordId = -1;
	private long apiLimit = -1;
	private long apiTimeLimit = -1;
	private long waitingTime = -1;
	/**
	 * Both lists start as empty mutable ArrayLists, so a stored empty array still yields a list
	 * that callers can add to.
	 */
	private List<String> records = new ArrayList<String>();
	private List<String> throttleTime = new ArrayList<String>();
	private String status = null;
	
	/**
	 * The properties are parsed before the JSON. If any step throws, for example a missing
	 * property or key, the exception is logged and every later field keeps its default (-1, empty
	 * list, null status). A null status later fails in callers' equalsIgnoreCase checks.
	 */
	public ThrottleInfoBean(String zuid, long jobId, long recordId, JSONObject zuidThrottleInfo) {
		try {
			this.jobId = jobId;
			this.recordId = recordId;
			this.waitingTime = Long.parseLong(GeneralUtils.getProperty("waiting_time_value"));
			this.apiLimit = Long.parseLong(GeneralUtils.getProperty("api_limit_value"));
			this.apiTimeLimit = Long.parseLong(GeneralUtils.getProperty("api_time_limit_value"));
			
			JSONArray recordsArray = zuidThrottleInfo.getJSONArray("records");
			if(recordsArray.length() > 0) {
				this.records = CommonUtils.convertJSONArrayToList(recordsArray);
			}
			JSONArray throttleTimeArray = zuidThrottleInfo.getJSONArray("throttle_time");
			if(throttleTimeArray.length() > 0) {
				this.throttleTime = CommonUtils.convertJSONArrayToList(throttleTimeArray);
			}
			this.status = zuidThrottleInfo.getString("status");
		}
		catch(Exception e) {
			LOGGER.log(Level.WARNING, "EXCEPTION IN PROCESSING THROTTLEINFOBEAN Exception: ",e);
		}
		 
	}

	public ThrottleInfoBean() {
	}

	public long getJobId() {
		return jobId;
	}
	public void setJobId(long jobId) {
		this.jobId = jobId;
	}
	public long getRecordId() {
		return recordId;
	}
	public void setRecordId(long recordId) {
		this.recordId = recordId;
	}
	public long getApiLimit() {
		return apiLimit;
	}
	public void setApiLimit(long apiLimit) {
		this.apiLimit = apiLimit;
	}
	public long getApiTimeLimit() {
		return apiTimeLimit;
	}
	public void setApiTimeLimit(long apiTimeLimit) {
		this.apiTimeLimit = apiTimeLimit;
	}
	public long getWaitingTime() {
		return waitingTime;
	}
	public void setWaitingTime(long waitingTime) {
		this.waitingTime = waitingTime;
	}
	/**
	 * Returns the live list, not a copy. Throttle modifies it in place and then sets it back.
	 */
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
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Serializes only records, throttle_time and status; ids and limits are not stored and are
	 * re-read from properties on each load.
	 */
	public JSONObject toJSON() {

		JSONObject json = new JSONObject();
        json.put("records", records);
        json.put("throttle_time", throttleTime);
        json.put("status",status);
        return json;
    }
	
}
