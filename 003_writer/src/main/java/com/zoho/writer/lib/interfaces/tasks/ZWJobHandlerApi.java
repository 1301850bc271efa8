/*
 * Declares a handler that takes a job id and ZWOneTimeJobInfo and returns JSON, plus a separate
 * failure callback.
 */
package com.zoho.writer.lib.interfaces.tasks;

import com.zoho.writer.lib.interfaces.zfs.ZWOneTimeJobInfo;

import org.json.JSONObject;

public interface ZWJobHandlerApi {
	
	public JSONObject handle(long jobId,ZWOneTimeJobInfo params);
	
	public void handleFailure(long jobId,ZWOneTimeJobInfo params);
}
