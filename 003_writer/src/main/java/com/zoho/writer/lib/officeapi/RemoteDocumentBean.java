/*
 * Holds the fields of one remote document as plain get/set pairs with no checks or logic between
 * them, so callers can fill or read it in any order. Unset strings and the JSON extra info stay
 * null, while the numeric fields start at -1, so a value that was never set can be told apart from
 * zero.
 */
package com.zoho.writer.lib.officeapi;

import org.json.JSONObject;

public class RemoteDocumentBean {

	private String name = null;
	private String resourceId = null;
	private String userDocumentId= null;
	private JSONObject additionalInfo= null;
	private String zid= null;
	private String format= null;
	private String documentType= null;
	private long createdTime= -1;
	private long expiryTime= -1;
		  
	/**
	 * Kept as a boxed Integer but only set and read through int methods, so it cannot become null
	 * through this class; the getter unboxes it.
	 */
	private Integer managementType= -1;

	private long apikeyId= -1;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getResourceId() {
		return resourceId;
	}
	
	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}
	
	public String getUserDocumentId() {
		return userDocumentId;
	}
	
	public void setUserDocumentId(String userDocumentId) {
		this.userDocumentId = userDocumentId;
	}
	public String getZid() {
		return zid;
	}
	public void setZid(String zid) {
		this.zid = zid;
	}
	public String getFormat() {
		return format;
	}
	public void setFormat(String format) {
		this.format = format;
	}
	
	public String getDocumentType() {
		return documentType;
	}
	
	public void setDocumentType(String documentType) {
		this.documentType = documentType;
	}
	
	public long getCreatedTime() {
		return createdTime;
	}
	
	public void setCreatedTime(long createdTime) {
		this.createdTime = createdTime;
	}
	
	public long getExpiryTime() {
		return expiryTime;
	}
	
	public void setExpiryTime(long expiryTime) {
		this.expiryTime = expiryTime;
	}

	public long getApikeyId() {
		return apikeyId;
	}

	public void setApikeyId(long apikeyId) {
		this.apikeyId = apikeyId;
	}

	public int getManagementType() {
		return managementType;
	}
	
	public void setManagementType(int managementType) {
		this.managementType = managementType;
	}
	
	public JSONObject getAdditionalInfo() {
		return additionalInfo;
	}
	
	public void setAdditionalInfo(JSONObject additionalInfo) {
		this.additionalInfo = additionalInfo;
	}
}
