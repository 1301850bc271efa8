/*
 * Holds the details of one file version as plain get/set pairs, with no logic beyond boxing and
 * unboxing. Most fields start as null. versionSeq and fileSize start at -1, which marks a value
 * that was never set.
 */
package com.zoho.writer.lib.interfaces.zfsng;

import org.json.JSONArray;

public class ZWVersionInfo {
	private JSONArray creator = null;
	private String notes = null;
	/**
	 * Stored boxed but set from an int, so getVersionType returns null only until setVersionType
	 * is first called.
	 */
	private Integer versionType = null;
	private String delTime = null;
	/**
	 * Read back through isMinor as an int, so setIsMinor must be called first: unboxing the
	 * initial null throws NullPointerException.
	 */
	private Integer isMinor = null;
	private String fileId = null;
	private String resourceId = null;
	private String versionNumber = null;
	private String versionId = null;
	/**
	 * The same rule as isMinor applies: getTime unboxes to long, so setTime must run before it.
	 */
	private Long time = null;
	private String conversionStatus = null;
	private int versionSeq = -1;
	/**
	 * Kept boxed, so unlike versionSeq it can also be set to null through setFileSize.
	 */
	private Long fileSize = -1L;
	
	public JSONArray getCreator() {
		return creator;
	}
	public void setCreator(JSONArray creator) {
		this.creator = creator;
	}
	public String getNotes() {
		return notes;
	}
	public void setNotes(String notes) {
		this.notes = notes;
	}
	public Integer getVersionType() {
		return versionType;
	}
	public void setVersionType(int versionType) {
		this.versionType = versionType;
	}
	public String getDelTime() {
		return delTime;
	}
	public void setDelTime(String delTime) {
		this.delTime = delTime;
	}
	public int isMinor() {
		return isMinor;
	}
	public void setIsMinor(int isMinor) {
		this.isMinor = isMinor;
	}
	public String getFileId() {
		return fileId;
	}
	public void setFileId(String fileId) {
		this.fileId = fileId;
	}
	public String getResourceId() {
		return resourceId;
	}
	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}
	public String getVersionNumber() {
		return versionNumber;
	}
	public void setVersionNumber(String versionNumber) {
		this.versionNumber = versionNumber;
	}
	public String getVersionId() {
		return versionId;
	}
	public void setVersionId(String versionId) {
		this.versionId = versionId;
	}
	public long getTime() {
		return time;
	}
	public void setTime(long time) {
		this.time = time;
	}
	public String getConversionStatus() {
		return conversionStatus;
	}
	public void setConversionStatus(String conversionStatus) {
		this.conversionStatus = conversionStatus;
	}
	public int getVersionSeq() {
		return versionSeq;
	}
	public void setVersionSeq(int versionSeq) {
		this.versionSeq = versionSeq;
	}
	
	public Long getFileSize() {
		return fileSize;
	}
	public void setFileSize(Long fileSize) {
		this.fileSize = fileSize;
	}
	@Override
	public String toString() {
		return "ZWVersionInfo [creator=" + creator + ", versionType="
				+ versionType + ", delTime=" + delTime + ", isMinor=" + isMinor
				+ ", fileId=" + fileId + ", resourceId=" + resourceId
				+ ", versionNumber=" + versionNumber + ", versionId="
				+ versionId + ", time=" + time + ", conversionStatus="
				+ conversionStatus + ", versionSeq=" + versionSeq + "]";
	}
}
