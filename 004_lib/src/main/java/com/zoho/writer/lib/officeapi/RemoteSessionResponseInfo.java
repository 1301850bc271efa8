/*
 * Holds the state of a remote editing session and turns it into the JSON response for that
 * session. The fields are set through the constructor and setters, and getResponseInfo reads them
 * once to build the output. The session URLs come from RemoteOfficeApiHandler.getResponseFormat,
 * and additionalInfo flags decide which URL and template mode are used.
 */
package com.zoho.writer.lib.officeapi;

import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.util.CommonUtils;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class RemoteSessionResponseInfo {
	
	private String userDocId = null;
	private JSONObject additionalInfo = null;
	private String encryptedSessionId = null;
	/**
	 * Reported as "status" unless a caller overrides it.
	 */
	private String sessionStatus = "active";
	/**
	 * Both timestamps default to -1 and are passed to the ISO formatter unchanged when no setter
	 * was called.
	 */
	private long sessionExpiryTime = -1L;
	private long sessionCreatedTime = -1L;
	private boolean isInternalRequest = false;
	/**
	 * Defaults to the configured server name over https, and is passed to getResponseFormat as the
	 * base for the generated URLs.
	 */
	private String responseDomain = "https://" + WriterConstants.PROPERTY_FILE.SERVERNAME;
	private JSONObject userInfo = null;
	private boolean isAdminPurpose = false;	
	
	private static final Logger LOGGER = Logger.getLogger(RemoteSessionResponseInfo.class.getName());
	

	public RemoteSessionResponseInfo(String userDocId, String encryptedSessionId) {
		this.userDocId = userDocId;
		this.encryptedSessionId = encryptedSessionId;
	}
	public String getUserDocId() {
		return userDocId;
	}
	public void setUserDocId(String userDocId) {
		this.userDocId = userDocId;
	}
	public JSONObject getAdditionalInfo() {
		return additionalInfo;
	}
	public void setAdditionalInfo(JSONObject additionalInfo) {
		this.additionalInfo = additionalInfo;
	}
	public String getEncryptedSessionId() {
		return encryptedSessionId;
	}
	public void setEncryptedSessionId(String encryptedSessionId) {
		this.encryptedSessionId = encryptedSessionId;
	}
	public JSONObject getUserInfo() {
		return userInfo;
	}
	public void setUserInfo(JSONObject userInfo) {
		this.userInfo = userInfo;
	}
	public long getSessionCreatedTime() {
		return sessionCreatedTime;
	}
	public void setSessionCreatedTime(long sessionCreatedTime) {
		this.sessionCreatedTime = sessionCreatedTime;
	}
	public long getSessionExpiryTime() {
		return sessionExpiryTime;
	}
	public void setSessionExpiryTime(long sessionExpiryTime) {
		this.sessionExpiryTime = sessionExpiryTime;
	}
	public String getSessionStatus() {
		return sessionStatus;
	}
	public void setSessionStatus(String sessionStatus) {
		this.sessionStatus = sessionStatus;
	}
	public boolean getIsInternalRequest() {
		return isInternalRequest;
	}
	public void setIsInternalRequest(boolean isInternalRequest) {
		this.isInternalRequest = isInternalRequest;
	}
	public String getResponseDomain() {
		return responseDomain;
	}
	public void setResponseDomain(String responseDomain) {
		this.responseDomain = responseDomain;
	}
	public boolean getIsAdminPurpose() {
		return isAdminPurpose;
	}
	public void setIsAdminPurpose(boolean isAdminPurpose) {
		this.isAdminPurpose = isAdminPurpose;
	}
	
	/**
	 * The "fillable_template" and "pdf_template" flags are exclusive, with fillable checked first,
	 * so both true gives isFillable only. "is_preview" is checked on its own.
	 */
	public JSONObject getResponseInfo() {
		
		JSONObject response = new JSONObject();
		
		boolean isFillable = false;
		boolean isPreview = false;
		boolean isPDF = false;
		
		if(getAdditionalInfo() != null) {
			try {
				JSONObject sessionAdditionalInfo = getAdditionalInfo();
				if(sessionAdditionalInfo.has("fillable_template") && sessionAdditionalInfo.optBoolean("fillable_template")) {
					isFillable = true;
				}
				else if(sessionAdditionalInfo.has("pdf_template") && sessionAdditionalInfo.optBoolean("pdf_template")) {
					isPDF = true;
				}
				
				if((sessionAdditionalInfo.has("is_preview")) && sessionAdditionalInfo.optBoolean("is_preview")) {
					isPreview = true;
				}
				
			}
			catch(Exception exp) {
				LOGGER.log(Level.WARNING, "EXCEPTION IN PROCESSING SESSION ADDI_INFO::", exp);
			}
		}
		
		JSONObject urlResponse= RemoteOfficeApiHandler.getResponseFormat(this.getUserDocId(), this.getEncryptedSessionId(), this.getResponseDomain(), isPreview, this.isInternalRequest, false, isFillable, isPDF);
		
		String sessionUrl = "";
		// A preview session reports "preview_url" as its session URL, and any other session
		// reports "document_url". optString gives an empty string if the key is missing.
		if(isPreview) {
			sessionUrl = urlResponse.optString("preview_url");
		}
		else {
			sessionUrl = urlResponse.optString("document_url");
		}
		String sessionDeleteUrl = urlResponse.optString("session_delete_url");
		
		JSONObject sessionInfo = new JSONObject();
		sessionInfo.put("document_id", this.getUserDocId());
		sessionInfo.put("created_time_ms", this.sessionCreatedTime);
		sessionInfo.put("created_time", CommonUtils.getTimeInISO8601Format(this.sessionCreatedTime));
		sessionInfo.put("expires_on_ms", this.getSessionExpiryTime());
		sessionInfo.put("expires_on", CommonUtils.getTimeInISO8601Format(this.getSessionExpiryTime()));
		sessionInfo.put("session_url", sessionUrl);
		sessionInfo.put("session_delete_url", sessionDeleteUrl);
		
		
		response.put("status", this.getSessionStatus());
		response.put("info", sessionInfo);
		// With org.json, putting a null value removes the key, so "user_info" and
		// "callback_settings" are left out when they are unset.
		response.put("user_info", this.getUserInfo());
		response.put("callback_settings", this.getAdditionalInfo() != null ? this.getAdditionalInfo().optJSONObject("callback_settings") : null);
		// The full additionalInfo is exposed only for admin-purpose responses.
		if(this.isAdminPurpose) {
			response.put("additional_info", this.getAdditionalInfo());
		}
			
		return response;
	}
	

}
