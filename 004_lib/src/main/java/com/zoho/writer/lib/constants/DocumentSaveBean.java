package com.zoho.writer.lib.constants;

import com.zoho.writer.lib.util.Version;

import java.util.List;

import org.json.JSONObject;

/**
 * Carries the content and the versioning options for one save. Only content, version zuids,
 * version and notes come from the constructor. Every other option keeps its field default unless
 * its setter is called.
 */
public class DocumentSaveBean {

	private JSONObject content = null;
	List<String> versionZuids = null;
	Version version = null;
	String notes = null;
	boolean hiddenVersion = false;
	boolean conversion = false;
	boolean overwrite = false;
	boolean isMinor = false;
	/**
	 * The resource is updated by default. Every other flag starts false.
	 */
	boolean updateResource = true;
	boolean isContentRepaired = false;
	/**
	 * -1 means no version time has been set.
	 */
	long versionTime = -1;
	String versionId = null;
	JSONObject saveAdditionalInfo = null;
	
	
	public JSONObject getSaveAdditionalInfo() {
		return saveAdditionalInfo;
	}

	public void setSaveAdditionalInfo(JSONObject saveAdditionalInfo) {
		this.saveAdditionalInfo = saveAdditionalInfo;
	}

	public DocumentSaveBean(JSONObject content, List<String> versionZuids, Version version, String notes){
		this.content = content;
		this.versionZuids = versionZuids;
		this.version = version;
		this.notes = notes;
	}

	/**
	 * @return the content
	 */
	public JSONObject getContent() {
		return content;
	}

	/**
	 * @param content the content to set
	 */
	public void setContent(JSONObject content) {
		this.content = content;
	}
	
	/**
	 * @return the version
	 */
	public Version getVersionObj() throws Exception{
		return version;
	}
	
	public double getVersion() throws Exception{
		return Double.valueOf(version.toDouble());
	}

	/**
	 * @return the versionZuids
	 */
	public List<String> getVersionZuids() {
		return versionZuids;
	}

	/**
	 * @param versionZuids the versionZuids to set
	 */
	public void setVersionZuids(List<String> versionZuids) {
		this.versionZuids = versionZuids;
	}
	/**
	 * @return the conversion
	 */
	public boolean fromConversion(){
		return conversion;
	}
	/**
	 * @param status the conversion to set
	 */
	public void setConversion(boolean status){
		this.conversion = status;
	}
	/**
	 * @param overwrite the overwrite to set
	 */
	public void setOverwrite(boolean overwrite){
		this.overwrite = overwrite;
	}
	/**
	 * @return the overwrite
	 */
	public boolean isOverwrite(){
		return overwrite;
	} 
	
	public void setVersionTime(long time){
		this.versionTime = time;
	}
	/**
	 * @return the versionTime
	 */
	public long getVersionTime(){
		return versionTime;
	}
	/**
	 * @param notes the versionNotes to set
	 */
	public void setVersionNotes(String notes){
		this.notes = notes;
	}
	/**
	 * @return the versionNotes
	 */
	public String getVersionNotes(){
		// A null note is reported as the NOT_AVAILABLE placeholder. toString still writes the raw
		// field, and org.json drops a key whose value is null.
		return this.notes == null ? WriterConstants.ZFSNG.NOT_AVAILABLE : this.notes;
	}
	
	/**
	 * @param isMinor the isMinor to set
	 */
	public void setMinorVersion(boolean isMinor){
		this.isMinor = isMinor;
	}
	/**
	 * @return the isMinor
	 */
	public boolean isMinorVersion(){
		return isMinor;
	} 
	/**
	 * @param versionId the versionId to set
	 */
	public void setVersionId(String versionId) {
		this.versionId = versionId;
	}
	/**
	 * @return the versionId
	 */
	public String getVersionId() {
		return versionId;
	}
	
	/**
	 * @param status the updateResource to set
	 */
	public void setResourceUpdateStatus(boolean status) {
		this.updateResource = status;
	}
	/**
	 * @return the updateResource
	 */
	public boolean updateResourceStatus() {
		return updateResource;
	}
	/**
	 * @param status the hiddenVersion to set
	 */
	public void setHiddenVersion(boolean status) {
		this.hiddenVersion = status;
	}
	/**
	 * @return true if hiddenVersion
	 */
	public boolean isHiddenVersion() {
		return hiddenVersion;
	} 
	
	public boolean isContentRepaired() {
		return isContentRepaired;
	}

	public void setContentRepaired(boolean value) {
		this.isContentRepaired = value;
	}

	public String toString(){
		JSONObject saveBean = new JSONObject();
		// Any exception is ignored, so the string reflects only the fields put before the failure.
		try {
			saveBean.put("version",this.version);
			saveBean.put("notes",this.notes);
			saveBean.put("isMinor",this.isMinor);
			saveBean.put("versionId",this.versionId);
			saveBean.put("updateResourceStatus",this.updateResource);
			saveBean.put("versionTime",this.versionTime);
			saveBean.put("versionZuids",this.versionZuids);
			saveBean.put("overwrite",this.overwrite);
			saveBean.put("fromConversion",this.conversion);
			saveBean.put("hiddenVersion",this.hiddenVersion);
		} catch (Exception e) {}
		return saveBean.toString();
	}
}
