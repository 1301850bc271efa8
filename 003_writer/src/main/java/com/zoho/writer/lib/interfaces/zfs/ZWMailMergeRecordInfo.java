/*
 * Holds one mail merge record: its ids, status, retry count, the merge data under the record key,
 * and operation and additional info. It converts to and from a JSONObject using the same key
 * names. ZWMailMergeJobInfo builds these objects from its records array and serializes them back
 * through toJSON.
 */
package com.zoho.writer.lib.interfaces.zfs;

import com.zoho.writer.lib.util.GeneralUtils;

import org.json.JSONObject;

public class ZWMailMergeRecordInfo {

    private long recordId = -1;

    private long jobId = -1;

    private JSONObject recordData = null;

    private int status = 0;

    private JSONObject operationInfo = null;

    private int retries = 0;

    private JSONObject additionalInfo = null;
    
    /**
     * filePath is set only through its setter. Neither the JSON constructor nor toJSON carries it.
     */
    private String filePath = null;

    public ZWMailMergeRecordInfo() {

    }

    /**
     * Absent keys take org.json's opt defaults: 0 for the ids, status and retries, and null for
     * the three JSON objects.
     */
    public ZWMailMergeRecordInfo(JSONObject info) {

        recordId = info.optLong("record_id");
        jobId = info.optLong("job_id");
        status = info.optInt("status");
        operationInfo = info.optJSONObject("operationInfo");
        retries = info.optInt("retries");
        additionalInfo = info.optJSONObject("additionalInfo");
        recordData = info.optJSONObject("record");
    }

    public ZWMailMergeRecordInfo(long recordId, long jobId, JSONObject record, int status, JSONObject operationInfo, int retries, JSONObject additionaInfo) {

        this.recordId = recordId;
        this.jobId = jobId;
        this.recordData = record;
        this.status = status;
        this.operationInfo = operationInfo;
        this.retries = retries;
        this.additionalInfo = additionaInfo;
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

    public int getStatus() {

        return status;
    }

    public void setStatus(int status) {

        this.status = status;
    }

    public JSONObject getOperationInfo() {

        return operationInfo;
    }

    public void setOperationInfo(JSONObject operationInfo) {

        this.operationInfo = operationInfo;
    }

    public int getRetries() {

        return retries;
    }

    public void setRetries(int retries) {

        this.retries = retries;
    }

    public JSONObject getAdditionalInfo() {

        // Never returns null. When no info is stored it returns a new empty object that is not
        // kept, so keys put into that object are lost; setAdditionalInfo is needed to store them.
        return additionalInfo!=null?additionalInfo:new JSONObject();
    }

    public void setAdditionalInfo(JSONObject addInfo) {

        this.additionalInfo = addInfo;
    }

    public JSONObject getRecord() {

        return recordData;
    }

    public void setRecord(JSONObject record) {

        this.recordData = record;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {

        this.filePath = filePath;
    }


    @Override
    public String toString() {

        return toJSON().toString();
    }

    /**
     * The ids go out as strings, and r_enc_id encrypts the record id alone, so recordId 7 encrypts
     * "7". additionalInfo is written from the field, so a null value is left out rather than
     * written as an empty object.
     */
    public JSONObject toJSON() {

        JSONObject info = new JSONObject();
        info.put("record_id", String.valueOf(recordId));
        info.put("job_id", String.valueOf(jobId));
        info.put("status", status);
        info.put("operationInfo", operationInfo);
        info.put("retries", retries);
        info.put("additionalInfo", additionalInfo);
        info.put("record", recordData);
        info.put("r_enc_id", GeneralUtils.encryptionAndEncode(String.valueOf(recordId),false));
        return info;
    }

}
