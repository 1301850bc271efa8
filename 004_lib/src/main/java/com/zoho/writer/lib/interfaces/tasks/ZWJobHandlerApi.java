/*
 * Declares the callbacks for running a one-time job, given its job id and a ZWOneTimeJobInfo:
 * handling it, handling failure, cleaning up, and a retry limit.
 */
package com.zoho.writer.lib.interfaces.tasks;

import com.zoho.writer.lib.interfaces.zfs.ZWOneTimeJobInfo;

import org.json.JSONObject;

public interface ZWJobHandlerApi {
    public JSONObject handle(long jobId, ZWOneTimeJobInfo jobInfo);

    public void handleFailure(long jobId, ZWOneTimeJobInfo jobInfo);

    public void cleanUpJobDetails(long jobId, ZWOneTimeJobInfo jobInfo);

    /**
     * Allows three retries unless an implementation overrides this method.
     */
    public default int getAllowedRetryCount() {
        return 3;
    }
}
