/*
 * Turns a created session into the JSON reply sent to the caller. It starts from the user document
 * id and the encrypted session id, and setters add times, status, user info and flags.
 * getResponseInfo then reads the preview and fillable flags from additionalInfo and asks
 * RemoteOfficeApiHandler for the session URLs. From these it assembles status, info and user_info,
 * plus additional_info for admin use.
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
	 * Reported as the reply's status unless a caller sets another value.
	 */
	private String sessionStatus = "active";
	private long sessionExpiryTime = -1;
	private long sessionCreatedTime = -1;
	private boolean isInternalRequest = false;
	/**
	 * Built once per object from the configured server name and passed on as the domain for the
	 * generated URLs.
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

	public JSONObject getResponseInfo(){
		JSONObject response = new JSONObject();
		boolean isFillable = false;
		boolean isPreview = false;
		
		if (getAdditionalInfo() != null) {
			try {
				JSONObject sessionAdditionalInfo = getAdditionalInfo();
				// optBoolean also accepts the string "true", so {"fillable_template":"true"} sets
				// the flag, while a missing key or any other value leaves it false.
				if (sessionAdditionalInfo.has("fillable_template") && sessionAdditionalInfo.optBoolean("fillable_template")) {
					isFillable = true;
				}
				if (sessionAdditionalInfo.has("is_preview") && sessionAdditionalInfo.optBoolean("is_preview")) {
					isPreview = true;
				}
			} catch (Exception exp) {
				LOGGER.log(
						java.util.logging.Level.WARNING,
						"EXCEPTION IN PROCESSING SESSION ADDI_INFO::", exp);
				
			}
		}
		
		// The literal false is passed as is; isPreview and isFillable decide which URLs come back.
		JSONObject urlResponse = RemoteOfficeApiHandler.getResponseFormat(getUserDocId(), getEncryptedSessionId(), getResponseDomain(), isPreview, this.isInternalRequest, false, isFillable);
		String sessionUrl = "";
		
		// A preview session links to preview_url and any other session to document_url; optString
		// yields an empty string when the handler omits the key.
		if (isPreview) {
			sessionUrl = urlResponse.optString("preview_url");
		} else {
			sessionUrl = urlResponse.optString("document_url");
		}
		
		String sessionDeleteUrl = urlResponse.optString("session_delete_url");
		JSONObject sessionInfo = new JSONObject();
		
		sessionInfo.put("document_id", getUserDocId());
		sessionInfo.put("created_time_ms", this.sessionCreatedTime);
		// Each time is sent twice, in milliseconds and as an ISO 8601 string built from the same
		// value, so both stay in step.
		sessionInfo.put("created_time", CommonUtils.getTimeInISO8601Format(this.sessionCreatedTime));
		sessionInfo.put("expires_on_ms", getSessionExpiryTime());
		sessionInfo.put("expires_on", CommonUtils.getTimeInISO8601Format(getSessionExpiryTime()));
		sessionInfo.put("session_url", sessionUrl);
		sessionInfo.put("session_delete_url", sessionDeleteUrl);
		
		response.put("status", getSessionStatus());
		response.put("info", sessionInfo);
		// With org.json, putting a null value removes the key, so user_info is absent when no user
		// info was set; the same holds for additional_info.
		response.put("user_info", getUserInfo());
		// additionalInfo is echoed back only in admin-purpose replies, keeping it out of ordinary
		// ones.
		if (this.isAdminPurpose) {
			response.put("additional_info", getAdditionalInfo());
		}
		
		return response;
	}
	
}
