/*
 * Holds one mail merge job and its list of ZWMailMergeRecordInfo records, and converts both ways
 * between the object and a JSONObject. The JSONObject constructor reads the same keys that toJSON
 * writes, and it builds each record from the records array. toJSON serializes every field, turns
 * each record into JSON through that record's own toJSON, and adds an enc_jobid taken from
 * getEncryptedJobId. getEncryptedJobId and getDocumentManagement both look for optional keys in
 * additionalInfo before they fall back to a computed or default value.
 */
package com.zoho.writer.lib.interfaces.zfs;

import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.util.GeneralUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZWMailMergeJobInfo {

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
     * category starts at 1, and the JSON constructor keeps 1 when the category key is missing.
     */
    private int category = 1;

    /**
     * The JSON constructor, setRecords and addRecord all append to this list. getRecords returns
     * this same list, so changes made through it show up in the next toJSON.
     */
    private List<ZWMailMergeRecordInfo> records = new ArrayList<ZWMailMergeRecordInfo>();

    private String userName = null;

    private JSONObject jobPriorityInfo = null;

    public ZWMailMergeJobInfo() {

    }
    
    public ZWMailMergeJobInfo(JSONObject jobInfo) {

        // Missing keys take org.json's opt defaults. A job built from sparse JSON therefore holds
        // empty strings and zeros, not the null and -1 field defaults.
        authorId = jobInfo.optString("authorId");
        soid = jobInfo.optString("soid");
        currentUser = jobInfo.optString("currentUserId");
        resourceId = jobInfo.optString("resourceId");
        file_path = jobInfo.optString("filepath");
        service = jobInfo.optString("service");
        outputType = jobInfo.optInt("outputtype");
        status = jobInfo.optInt("status");
        createdTime = jobInfo.optLong("created_time");
        scheduledTime = jobInfo.optLong("scheduled_time");
        additionalInfo = jobInfo.optJSONObject("additionalInfo");
        // Each element of the records array becomes a ZWMailMergeRecordInfo. A missing array
        // leaves the list empty.
        JSONArray recordArray = jobInfo.optJSONArray("records");
        if (recordArray != null) {
            for (int i = 0; i < recordArray.length(); i++) {
                records.add(new ZWMailMergeRecordInfo(recordArray.optJSONObject(i)));
            }
        }
        // userName is taken from the username key that toJSON writes, falling back to the
        // currentUserId key when it is absent.
        userName = jobInfo.optString("username", jobInfo.optString("currentUserId"));
        // jobid is read here with optLong, while toJSON writes it as a string.
        jobid = jobInfo.optLong("jobid");
        category = jobInfo.optInt("category", 1);
        setJobPriorityInfo(jobInfo.optJSONObject("jobPriorityInfo"));
    }

    public long getJobId() {

        return jobid;
    }

    public void setJobId(long jobId) {

        this.jobid = jobId;
    }

    /**
     * Returns a stored encryption_id from additionalInfo when there is one. Otherwise it encrypts
     * soid and jobid joined by an underscore: soid "s1" with jobid 42 gives the input "s1_42".
     * Only has() is checked, so a stored empty value still wins over the computed one.
     */
    public String getEncryptedJobId() {

        if(additionalInfo != null && additionalInfo.has("encryption_id")) {
            return additionalInfo.optString("encryption_id");            
        }
        else {
            return GeneralUtils.encryptionAndEncode(soid + "_" + jobid, false);
        }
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
     * Appends each given record to the existing list rather than replacing it. A null or empty
     * list changes nothing.
     */
    public void setRecords(List<ZWMailMergeRecordInfo> records) {

        if (records != null && records.size() > 0) {
            for (ZWMailMergeRecordInfo recordInfo : records) {
                addRecord(recordInfo);
            }
        }
    }

    public void addRecord(ZWMailMergeRecordInfo recordInfo) {

        this.records.add(recordInfo);
    }

    public List<ZWMailMergeRecordInfo> getRecords() {

        return records;
    }

    /**
     * Builds a new JSONArray from each record's toJSON, in list order.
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
     * Starts from the default document manager constant and replaces it only when additionalInfo
     * has management_type. That value is itself a JSON string, parsed here, and its
     * document_manager int selects the manager. getInt throws if that key is missing, and a
     * malformed string throws from the JSONObject constructor.
     */
    public DocumentManagement getDocumentManagement() {

        DocumentManagement documentManagement = new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue());
        
        if(additionalInfo != null && additionalInfo.has("management_type")){
            
            String managementObjStr = additionalInfo.optString("management_type");
            
            JSONObject managementObj = new JSONObject(managementObjStr);
            
            documentManagement = new DocumentManagement(managementObj.getInt("document_manager"));
            
        }

        return documentManagement;
    }

    @Override
    public String toString() {

        return toJSON().toString();
    }

    /**
     * org.json's put drops a key whose value is null. Unset string or object fields are therefore
     * left out of the output rather than written as null.
     */
    public JSONObject toJSON() {

        JSONObject jobInfo = new JSONObject();
        jobInfo.put("authorId", authorId);
        jobInfo.put("soid", soid);
        jobInfo.put("currentUserId", currentUser);
        jobInfo.put("resourceId", resourceId);
        jobInfo.put("filepath", file_path);
        jobInfo.put("service", service);
        jobInfo.put("outputtype", outputType);
        jobInfo.put("status", status);
        jobInfo.put("created_time", createdTime);
        jobInfo.put("scheduled_time", scheduledTime);
        jobInfo.put("additionalInfo", additionalInfo);
        jobInfo.put("jobPriorityInfo", jobPriorityInfo);
        jobInfo.put("category", category);
        jobInfo.put("records", getRecordsAsArray());
        jobInfo.put("username", userName);
        // jobid goes out as a string. enc_jobid is recomputed on every call, and the JSON
        // constructor never reads it back.
        jobInfo.put("jobid", String.valueOf(jobid));
        jobInfo.put("enc_jobid", getEncryptedJobId());

        return jobInfo;
    }

    public JSONObject getJobPriorityInfo() {
        return jobPriorityInfo;
    }

    public void setJobPriorityInfo(JSONObject jobPriorityInfo) {
        this.jobPriorityInfo = jobPriorityInfo;
    }

}
