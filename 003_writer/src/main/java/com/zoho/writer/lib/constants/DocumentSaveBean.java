/*
 * Carries the inputs of one document save: the content JSON, the ZUIDs tied to the version, the
 * Version object and notes, plus flags for minor, hidden, overwrite, conversion, repaired content
 * and whether the resource is updated. Callers fill it through the constructor and setters, and
 * getters report the values back. Notes are replaced by a fixed placeholder when unset. toString
 * serialises the version settings and flags, but not the content.
 */
package com.zoho.writer.lib.constants;

import com.zoho.writer.lib.util.Version;

import java.util.List;

import org.json.JSONObject;

public class DocumentSaveBean {
    private JSONObject content = null;
    List<String> versionZuids= null;
    Version version=null;
    String notes = null;
    boolean hiddenVersion = false;
    boolean conversion = false;
    boolean overwrite = false;
    boolean isMinor = false;
    /**
     * Defaults to true, so a save updates the resource unless setResourceUpdateStatus(false) is
     * called.
     */
    boolean updateResource = true;
    boolean isContentRepaired = false;
    /**
     * -1 means no version time has been set.
     */
    long versionTime = -1L;
    String versionId = null;
    
    public DocumentSaveBean(JSONObject content, List<String> versionZuids, Version version, String notes){
        this.content = content;
        this.versionZuids = versionZuids;
        this.version=version;
        this.notes = notes;
    }
    public JSONObject getContent() {
        return content;
    }
    public void setContent(JSONObject content) {
        this.content = content;
    }
    /**
     * @return the version
     */
    public Version getVersionObj() throws Exception {
        return version;
    }

    public double getVersion() throws Exception {

        // Converts the Version to a double, so the version given to the constructor must be
        // non-null for this call.
        return version.toDouble();
    }
    public List<String> getVersionZuids() {
        return versionZuids;
    }
    public void setVersionZuids(List<String> versionZuids) {
        this.versionZuids = versionZuids;
    }
    public boolean fromConversion() {
        return conversion;
    }
    
    public void setConversion(boolean status) {
        this.conversion = status;
    }
    
    public void setOverwrite(boolean overwrite) {
        this.overwrite = overwrite;
    }
    
    public boolean isOverwrite() {
        return overwrite;
    }
    
    /**
     * @param versionTime the versionTime to set
     */
    public void setVersionTime(long versionTime) {
        this.versionTime = versionTime;
    }
    
    /**
     * @return the versionTime
     */
    public long getVersionTime() {
        return versionTime;
    }
    
    
    public void setVersionNotes(String notes) {
        this.notes = notes;
    }
    
    public String getVersionNotes() {
        // Never returns null: missing notes read as WriterConstants.ZFSNG.NOT_AVAILABLE. toString
        // still writes the raw notes field.
        return (notes == null) ? WriterConstants.ZFSNG.NOT_AVAILABLE : notes;
    }
    
    public void setMinorVersion(boolean isMinor) {
        this.isMinor = isMinor;
    }
    
    public boolean isMinorVersion() {
        return this.isMinor;
    }
    
    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }
    
    public String getVersionId() {
        return this.versionId;
    }
    
    public void setResourceUpdateStatus(boolean status) {
        this.updateResource = status;
    }
    
    public boolean updateResourceStatus() {
        return this.updateResource;
    }
    
    public void setHiddenVersion(boolean status) {
        this.hiddenVersion = status;
    }
    
    public boolean isHiddenVersion() {
        return this.hiddenVersion;
    }

    public boolean isContentRepaired() {
        return this.isContentRepaired;
    }

    public void setContentRepaired(boolean value) {
        this.isContentRepaired = value;
    }

    @Override
    public String toString(){
        JSONObject saveBean = new JSONObject();
        // content and isContentRepaired are not written. A null field such as versionId is dropped
        // from the output by put.
        try{
            saveBean.put("version", this.version);
            saveBean.put("notes", this.notes);
            saveBean.put("isMinor", this.isMinor);
            saveBean.put("versionId", this.versionId);
            saveBean.put("updateResourceStatus", this.updateResource);
            saveBean.put("versionTime", this.versionTime);
            saveBean.put("versionZuids", this.versionZuids);
            saveBean.put("overwrite", this.overwrite);
            saveBean.put("fromConversion", this.conversion);
            saveBean.put("hiddenVersion", this.hiddenVersion);
        } catch (Exception e) {
            
        }
        return saveBean.toString();
    }
}
