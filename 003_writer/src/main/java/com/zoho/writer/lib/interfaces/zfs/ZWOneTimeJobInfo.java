/*
 * Holds one one-time job: its id, owner zid, resource, type, scheduled time, status and a details
 * object, plus an olddetails object kept as a fallback. getDetails and toJSON use details when it
 * is set and olddetails otherwise. getDocumentManagement reads details alone.
 */
package com.zoho.writer.lib.interfaces.zfs;

import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.util.GeneralUtils;

import org.json.JSONObject;

public class ZWOneTimeJobInfo {

    private String resourceId = null;

    private long jobId = -1;

    private String zid = null;

    private int type = -1;

    /**
     * Read only when details is null, by getDetails and toJSON.
     */
    private JSONObject olddetails = null;

    private long scheduledTime = -1;

    private int status = -1;

	private JSONObject details = null;
    
    public String getResourceId() {
    
        return resourceId;
    }

    public void setResourceId(String resourceId) {
    
        this.resourceId = resourceId;
    }

    public long getJobId() {
    
        return jobId;
    }

    public void setJobId(long jobId) {
    
        this.jobId = jobId;
    }

    public String getZid() {
    
        return zid;
    }

    public void setZid(String zid) {
    
        this.zid = zid;
    }

    public int getType() {
    
        return type;
    }

    public void setType(int type) {
    
        this.type = type;
    }

    public JSONObject getOlddetails() {
    
        return olddetails;
    }

    public void setOlddetails(JSONObject olddetails) {
    
        this.olddetails = olddetails;
    }

    public long getScheduledTime() {
    
        return scheduledTime;
    }

    public void setScheduledTime(long scheduledTime) {
    
        this.scheduledTime = scheduledTime;
    }

    public int getStatus() {
    
        return status;
    }

    public void setStatus(int status) {
    
        this.status = status;
    }

    public JSONObject getDetails() {
    
        return details!=null?details:olddetails;
    }

    public void setDetails(JSONObject details) {
    
        this.details = details;
    }

    /**
     * Returns null unless details has management_type. That value is a JSON string parsed here,
     * and its document_manager int picks the manager. details must be set before this call,
     * because it is read without the olddetails fallback or a null check.
     */
    public DocumentManagement getDocumentManagement(){
        
        DocumentManagement documentManagement = null;
        
        if(details.has("management_type")){
            
            String mgmtObjString = details.optString("management_type");
            JSONObject managementObj = new JSONObject(mgmtObjString);
            
            documentManagement = new DocumentManagement(managementObj.getInt("document_manager"));
        }
        
        return documentManagement;
    }

    /**
     * enc_job_id encrypts the job id alone, so jobId 42 encrypts "42". job_id goes out as a
     * string, and org.json leaves out a null zid, resource_id or details.
     */
    public JSONObject toJSON(){
        
        JSONObject info = new JSONObject();
        info.put("job_id", String.valueOf(jobId));
        info.put("zid", zid);
        info.put("resource_id", resourceId);
        info.put("type", type);
        info.put("details",details!=null?details:olddetails);
        info.put("scheduled_time", scheduledTime);
        info.put("status",status);
        info.put("enc_job_id", GeneralUtils.encryptionAndEncode(String.valueOf(jobId),false));
        return info;
    }

    @Override
    public String toString() {

        return toJSON().toString();
    }

}
