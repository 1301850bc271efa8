/*
 * Declares persistence for mail-merge jobs and their per-record entries. A job is created with
 * addJobInfo, its records are added with addRecordInfo or addRecordsInfo, and every later update
 * takes the ZWMailMergeJobInfo already fetched, plus the ZWMailMergeRecordInfo for record changes.
 * Every method declares throws Exception.
 */
package com.zoho.writer.lib.interfaces.zfs;

import java.util.List;

import org.json.JSONObject;

public interface ZWMailMergeJobApi {
    /**
     * Looks a job up by jobId alone; the overload below also takes a zid.
     */
    ZWMailMergeJobInfo getJobInfo(long jobId) throws Exception;

    /**
     * getRecordInfo has three forms: by recordId alone, by a job and recordId, or by a zid and
     * recordId.
     */
    ZWMailMergeRecordInfo getRecordInfo(long recordId) throws Exception;

    /**
     * Takes thirteen arguments, with status and outputType as ints and additionalInfo as a
     * JSONObject; the caller supplies jobId and createdTime.
     */
    boolean addJobInfo(String zid, long jobId, String docId, String zuid, String jobName, String soid, String source, int status, long createdTime, long scheduledTime, int outputType, JSONObject additionalInfo, int recordCount) throws Exception;

    ZWMailMergeJobInfo getJobInfo(String zid, long jobId) throws Exception;

    List<ZWMailMergeJobInfo> getJobsList(String zid, String docId, List<Integer> statuses, int startIndex, int limit) throws Exception;

    List<ZWMailMergeJobInfo> getJobsListByUser(String zid, String docId, String zuid, List<Integer> statuses, List<Integer> outputTypes, int startIndex, int limit) throws Exception;

    List<ZWMailMergeJobInfo> getUserJobsList(String zid, String zuid, int startIndex, int limit) throws Exception;

    List<ZWMailMergeJobInfo> getJobsListBySOID(String soid, int startIndex, int limit) throws Exception;

    /**
     * statuses comes last here, after the paging arguments, while getJobsList and
     * getJobsListByUser take it before them.
     */
    List<ZWMailMergeJobInfo> getJobsListByTime(String zid, long time, int startIndex, int limit, List<Integer> statuses) throws Exception;

    void updateJobStatus(ZWMailMergeJobInfo jobInfo, int status) throws Exception;

    void updateJobOutputType(ZWMailMergeJobInfo jobInfo, int outputType) throws Exception;

    void updateJobAdditionalInfo(ZWMailMergeJobInfo jobInfo, JSONObject additionalInfo) throws Exception;

    void updateJobZdocFilePath(ZWMailMergeJobInfo jobInfo, String filePath) throws Exception;

    void updateJobScheduledTime(ZWMailMergeJobInfo jobInfo, long scheduledTime) throws Exception;

    void updateJobSOID(ZWMailMergeJobInfo jobInfo, String soid) throws Exception;

    /**
     * Replaces an soid across jobs by value, with no job argument, unlike updateJobSOID, which
     * works on one job.
     */
    void updateJobsSOID(String oldSoid, String newSoid) throws Exception;

    void deleteMailMergeJob(ZWMailMergeJobInfo jobInfo) throws Exception;

    int getResourceJobsCount(String zid, String docId, String zuid, List<Integer> statuses) throws Exception;

    boolean addRecordInfo(ZWMailMergeJobInfo jobInfo, long recordId, JSONObject recordData, JSONObject operationStatus, int status, JSONObject additionalInfo) throws Exception;

    /**
     * Takes a list of record infos and returns a list of the same type.
     */
    List<ZWMailMergeRecordInfo> addRecordsInfo(ZWMailMergeJobInfo jobInfo, List<ZWMailMergeRecordInfo> recordsInfo) throws Exception;

    ZWMailMergeRecordInfo getRecordInfo(ZWMailMergeJobInfo jobInfo, long recordId) throws Exception;

    ZWMailMergeRecordInfo getRecordInfo(String zid, long recordId) throws Exception;

    List<ZWMailMergeRecordInfo> getRecordsInfo(ZWMailMergeJobInfo jobInfo) throws Exception;

    void updateRecordStatus(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, int status) throws Exception;

    void updateRecordOperationStatus(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, JSONObject operationStatus) throws Exception;

    /**
     * The JSONObject overload replaces the operation status as a whole, while this overload takes
     * a single int operation and its int status.
     */
    void updateRecordOperationStatus(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, int operation, int status) throws Exception;

    void updateRecordRetryCount(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, int retryCount) throws Exception;

    void updateRecordAdditionalInfo(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, JSONObject additionalInfo) throws Exception;

    int getRecordsCountByStatus(ZWMailMergeJobInfo jobInfo, List<Integer> statuses) throws Exception;

    List<ZWMailMergeRecordInfo> getRecordsInfoByIndex(ZWMailMergeJobInfo jobInfo, int startIndex, int limit) throws Exception;

    /**
     * Pages in the opposite direction from getRecordsInfoByIndex, with the same startIndex and
     * limit arguments.
     */
    List<ZWMailMergeRecordInfo> getRecordsInfoByReverseIndex(ZWMailMergeJobInfo jobInfo, int startIndex, int limit) throws Exception;

    void updateRecordFilePath(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, String filePath) throws Exception;
}
