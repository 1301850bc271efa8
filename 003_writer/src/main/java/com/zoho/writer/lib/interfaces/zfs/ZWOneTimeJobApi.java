/*
 * Declares storage operations for one-time jobs, each keyed by a long job id and tied to a user id
 * and a resource id, with an int type and an int status. Lookups return ZWOneTimeJobInfo objects.
 * The list methods page with a start index and a limit, and the count methods give totals for the
 * same filters.
 */
package com.zoho.writer.lib.interfaces.zfs;

import java.util.List;

import org.json.JSONObject;

public interface ZWOneTimeJobApi {

    long generateJobId (String resourceId) throws Exception;

    boolean addJob (long jobId,String zid, String resourceId,int type,JSONObject details,
            long scheduledTime, int status) throws Exception;

    ZWOneTimeJobInfo getJob(long jobId) throws Exception;

    boolean deleteJob(long jobId) throws Exception;

    boolean isJobExists (String zid, String resourceId,long jobId) throws Exception;

    boolean updateDetails (long jobId, JSONObject details) throws Exception;

    boolean updateJobStatus(long jobId,int status) throws Exception;

    List<ZWOneTimeJobInfo> getResourceJobs(String resourceId, String zid, int type) throws Exception;

    boolean isUserAuthorizedForJob(long jobId, String zid) throws Exception;

    public int getResourceJobsCount(String resourceId, String userId,int type) throws Exception;

    List<ZWOneTimeJobInfo> getUserJobsByType(String userId, int type, int startIndex, int limit) throws Exception;
    
    List<ZWOneTimeJobInfo> getUserJobs(String userId,int startIndex, int limit) throws Exception;

    int getUserJobsCount(String userId) throws Exception;
    
    int getUserJobsCountByType(String userId,int type) throws Exception;
    
    /**
     * Counts a user's jobs that have the given status, limited to the listed job type codes.
     */
    int getUserJobsCountByStatus(String userId,int status, List<Integer> jobTypes) throws Exception;
    
}
