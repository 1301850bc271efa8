/*
 * Carries one remote editing session: its ids, times, status, mode and five JSON sections (user
 * info, editor settings, callback settings, permissions, document defaults). Each section's getter
 * checks its own field first, and if that field is null or empty it looks up the matching key in
 * additionalInfo and stores what it finds in the field. A value given through a setter therefore
 * wins only if it is non-empty. additionalInfo must be set before the first such get for the
 * fallback to apply.
 */
package com.zoho.writer.lib.officeapi;

import org.json.JSONObject;

public class RemoteSessionBean {

	private String resourceId = null;
	private String userDocumentId = null;
	private long sessionId = -1;
	private JSONObject additionalInfo = null;
	private String zid= null;
	private long createdTime= -1;
	private long expiryTime= -1;
	private int status = -1;
	/**
	 * Mode is a string that starts as "0", not null, so readers get a value even when it was never
	 * set.
	 */
	private String mode = "0";
	/**
	 * These JSON sections start as empty objects, which counts as unset for the fallback in their
	 * getters.
	 */
	private JSONObject userInfo = new JSONObject();
	private JSONObject editorSettings = new JSONObject();
	private JSONObject callbackSettings = new JSONObject();
	private JSONObject permissions = new JSONObject();
	private JSONObject documentDefaults = new JSONObject();
	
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
	public long getSessionId() {
		return sessionId;
	}
	public void setSessionId(long sessionId) {
		this.sessionId = sessionId;
	}
	public String getZid() {
		return zid;
	}
	public void setZid(String zid) {
		this.zid = zid;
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
	public JSONObject getAdditionalInfo() {
		return additionalInfo;
	}
	public void setAdditionalInfo(JSONObject additionalInfo) {
		this.additionalInfo = additionalInfo;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	
	public String getMode() {
		return mode;
	}
	public void setMode(String mode) {
		this.mode = mode;
	}
	public void setUserInfo(JSONObject userInfo) {
		this.userInfo = userInfo;
	}
	public JSONObject getUserInfo() {
		// Falls back only when the field is null or has no keys; for example, an empty user info
		// with additionalInfo {"user_info":{"name":"a"}} returns that inner object and keeps it.
		if ((this.userInfo == null || this.userInfo.length() == 0) && getAdditionalInfo() != null) {
    		if (getAdditionalInfo().has("user_info")) {
    			// optJSONObject gives null when the key holds something other than an object, so
    			// the field can become null here; a later call then retries the lookup.
    			JSONObject user_info = getAdditionalInfo().optJSONObject("user_info");
    			this.userInfo = user_info;
    		}
			
		}
		return userInfo;
	}
	public void setEditorSettings(JSONObject editorSettings) {
		this.editorSettings = editorSettings;
	}
	public JSONObject getEditorSettings() {
		if ((this.editorSettings == null || this.editorSettings.length() == 0) && getAdditionalInfo() != null) {
    		if (getAdditionalInfo().has("editor_settings")) {
    			JSONObject editor = getAdditionalInfo().optJSONObject("editor_settings");
    			this.editorSettings = editor;
    		}
			
		}
		return editorSettings;
	}
	public void setCallbackSettings(JSONObject callbackSettings) {
		this.callbackSettings = callbackSettings;
	}
	public JSONObject getCallbackSettings() {
		if ((this.callbackSettings == null || this.callbackSettings.length() == 0) && getAdditionalInfo() != null) {
    		if (getAdditionalInfo().has("callback_settings")) {
    			JSONObject callBack = getAdditionalInfo().optJSONObject("callback_settings");
    			this.callbackSettings = callBack;
    		}
			
		}
		return callbackSettings;
	}
	public void setPermissions(JSONObject permissions) {
		this.permissions = permissions;
	}
	public JSONObject getPermissions() {
		if ((this.permissions == null || this.permissions.length() == 0) && getAdditionalInfo() != null) {
    		if (getAdditionalInfo().has("permissions")) {
    			JSONObject perms = getAdditionalInfo().optJSONObject("permissions");
    			this.permissions = perms;
    		}
			
		}
		return permissions;
	}
	public void setDocumentDefaults(JSONObject documentDefaults) {
		this.documentDefaults = documentDefaults;
	}
	public JSONObject getDocumentDefaults() {
		if ((this.documentDefaults == null || this.documentDefaults.length() == 0) && getAdditionalInfo() != null) {
    		if (getAdditionalInfo().has("document_defaults")) {
    			JSONObject docDefaults = getAdditionalInfo().optJSONObject("document_defaults");
    			this.documentDefaults = docDefaults;
    		}
			
		}
		return documentDefaults;
	}
	
	
}
