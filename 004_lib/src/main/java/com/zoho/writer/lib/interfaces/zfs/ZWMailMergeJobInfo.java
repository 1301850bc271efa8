/*
 * Holds one mail merge job's fields and its list of per-record entries, and converts them to and
 * from a JSONObject. The JSON constructor reads the keys that toJSON writes, except "enc_jobid",
 * which toJSON only emits, and builds one ZWMailMergeRecordInfo per element of the "records"
 * array. additionalInfo also carries optional settings: getEncryptedJobId and
 * getDocumentManagement look for their keys there before falling back to computed or default
 * values.
 */
package com.zoho.writer.lib.interfaces.zfs;

import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.util.GeneralUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <P>Stores all the information related to the mail merge job and its records.</P>
 *
 */
public class ZWMailMergeJobInfo {
    /**
     * The -1 and null defaults hold only after the no-arg constructor. The JSON constructor
     * overwrites them, and for a missing key optString gives an empty string while optInt and
     * optLong give 0, not -1.
     */
    private long jobid = -1;
    private String soid = null;
    private String authorId = null;
    private String currentUser = null;
    private String resourceId = null;
    private String file_path = null;
    private String service = null;
    private int outputType = -1;
    private long createdTime = -1;
    private long scheduledTime = -1;
    private int status = -1;
    private JSONObject additionalInfo = null;
    /**
     * Category starts at 1, and the JSON constructor also falls back to 1 when "category" is
     * absent.
     */
    private int category = 1;
    /**
     * Starts as an empty mutable list so addRecord works on a fresh instance. setRecords replaces
     * this list object instead of copying into it.
     */
    private List<ZWMailMergeRecordInfo> records = new ArrayList<ZWMailMergeRecordInfo>();
    private String userName = null;
    private JSONObject jobPriorityInfo = null;

    public ZWMailMergeJobInfo(){
    }

    /**
     * generate the object from the given JSON object.
     * @param jobObj
     */
    public ZWMailMergeJobInfo(JSONObject jobObj){
        // optString yields "" rather than null for absent keys, so these string fields are empty
        // strings after parsing input that lacks them.
        authorId = jobObj.optString("authorId");
        soid = jobObj.optString("soid");
        currentUser = jobObj.optString("currentUserId");
        resourceId = jobObj.optString("resourceId");
        file_path = jobObj.optString("filepath");
        service = jobObj.optString("service");
        outputType = jobObj.optInt("outputtype");
        status = jobObj.optInt("status");
        createdTime = jobObj.optLong("created_time");
        scheduledTime = jobObj.optLong("scheduled_time");
        additionalInfo = jobObj.optJSONObject("additionalInfo");
        JSONArray recordsArray = jobObj.optJSONArray("records");
        // When "records" is absent or not an array, the empty list from the field initializer is
        // kept.
        if (recordsArray != null) {
            List<ZWMailMergeRecordInfo> records = new ArrayList<ZWMailMergeRecordInfo>();
            for (int i = 0; i < recordsArray.length(); i++) {
                records.add(new ZWMailMergeRecordInfo(recordsArray.optJSONObject(i)));
            }
            setRecords(records);
        }
        // userName is read from the "username" key that toJSON writes, falling back to the
        // "currentUserId" key when it is absent.
        userName = jobObj.optString("username", jobObj.optString("currentUserId"));
        // toJSON writes "jobid" as a string. optLong converts a numeric string back to a long, and
        // yields 0 if the key is missing.
        jobid = jobObj.optLong("jobid");
        category = jobObj.optInt("category", 1);
        // Stays null when "jobPriorityInfo" is absent or not an object.
        setJobPriorityInfo(jobObj.optJSONObject("jobPriorityInfo"));
    }

    public long getJobId() {
        return jobid;
    }

    public void setJobId(long jobId) {
        this.jobid = jobId;
    }

    /**
     * Get Encrypted job id
     */
    public String getEncryptedJobId() {
        // A stored "encryption_id" in additionalInfo takes precedence over computing one.
        if (additionalInfo != null && additionalInfo.has("encryption_id")) {
            return additionalInfo.optString("encryption_id");
        }
        // Joins soid and jobid with an underscore before encoding, e.g. soid "abc" and jobid 42
        // give "abc_42". A null soid contributes the text "null".
        return GeneralUtils.encryptionAndEncode(this.soid + "_" + String.valueOf(this.jobid), false);
    }

    public String getSOID() {
        return soid;
    }

    public void setSOID(String soid) {
        this.soid = soid;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getCurrentUserId() {
        return currentUser;
    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUser = currentUserId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResouceId(String rid) {
        this.resourceId = rid;
    }

    public String getFilePath() {
        return file_path;
    }

    public void setFilePath(String file_path) {
        this.file_path = file_path;
    }

    public String getServiceName() {
        return service;
    }

    public void setServiceName(String name) {
        this.service = name;
    }

    public int getOutputType() {
        return outputType;
    }

    public void setOutputType(int type) {
        this.outputType = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long time) {
        this.createdTime = time;
    }

    public long getScheduledTime() {
        return scheduledTime;
    }

    public void setScheduledTime(long time) {
        this.scheduledTime = time;
    }

    public JSONObject getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(JSONObject info) {
        this.additionalInfo = info;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    /**
     * Later addRecord calls append to the list passed here, so the caller's list and this job
     * share the same entries.
     */
    public void setRecords(List<ZWMailMergeRecordInfo> records) {
        this.records = records;
    }

    public void addRecord(ZWMailMergeRecordInfo recordInfo) {
        this.records.add(recordInfo);
    }

    public List<ZWMailMergeRecordInfo> getRecords() {
        return records;
    }

    /**
     * Serializes records in list order, one toJSON object per record.
     */
    private JSONArray getRecordsAsArray() {
        JSONArray records = new JSONArray();
        for (int i = 0; i < this.records.size(); i++) {
            records.put(this.records.get(i).toJSON());
        }
        return records;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Defaults to the ZOHODOCS manager. If additionalInfo has "management_type", its value must be
     * a JSON object in string form with an integer "document_manager" key, or the JSONObject
     * constructor or getInt throws.
     */
    public DocumentManagement getDocumentManagement() {
        DocumentManagement documentManagement = new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue());
        if(additionalInfo != null && additionalInfo.has("management_type")) {
            String managementObjStr = additionalInfo.optString("management_type");
            JSONObject managementObj = new JSONObject(managementObjStr);
            documentManagement = new DocumentManagement(managementObj.getInt("document_manager"));
        }
        return documentManagement;
    }

    @Override
    public String toString() {
        // Calls toJSON, so each call recomputes the encrypted job id.
        return toJSON().toString();
    }

    /**
     * get json form of job object.
     * @return JSONObject.
     */
    public JSONObject toJSON(){
        // With org.json, putting a null value removes the key, so null fields such as soid or
        // additionalInfo are simply absent from the result.
        JSONObject jobObj = new JSONObject();
        jobObj.put("authorId", authorId);
        jobObj.put("soid", soid);
        jobObj.put("currentUserId", currentUser);
        jobObj.put("resourceId", resourceId);
        jobObj.put("filepath", file_path);
        jobObj.put("service", service);
        jobObj.put("outputtype", outputType);
        jobObj.put("status", status);
        jobObj.put("created_time", createdTime);
        jobObj.put("scheduled_time", scheduledTime);
        jobObj.put("additionalInfo", additionalInfo);
        jobObj.put("jobPriorityInfo", this.jobPriorityInfo);
        jobObj.put("category", category);
        jobObj.put("records", getRecordsAsArray());
        jobObj.put("username", userName);
        // Written as a string, not a number. The JSON constructor's optLong still reads it back.
        jobObj.put("jobid", String.valueOf(jobid));
        // Only written. The JSON constructor ignores "enc_jobid" and recomputes it through
        // getEncryptedJobId.
        jobObj.put("enc_jobid", getEncryptedJobId());
        return jobObj;
    }

    public JSONObject getJobPriorityInfo() {
        return jobPriorityInfo;
    }

    public void setJobPriorityInfo(JSONObject jobPriorityInfo) {
        this.jobPriorityInfo = jobPriorityInfo;
    }
}
