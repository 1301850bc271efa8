/*
 * Turns a stored OAuth credential record, given as a JSONObject, into typed fields, decrypting the
 * access and refresh tokens first for some encryption types and services. The same JSON object is
 * kept with its token entries overwritten by the decrypted values, and getOauthCredentialsJSON
 * returns it, so callers read plain tokens from either form. The setters change only the fields,
 * never that JSON.
 */
package com.zoho.writer.lib.constants;

import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWEarEncryptionApi;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class OauthClientCredentialsBean {

	private String accessToken = null;
	private String refreshToken = null;
	private String tpUserId = null;
	private String emailId = null;
	private String domainUrl = null;
	private String oauthScopes = null;
	private String domainId = null;
	private String serviceType = null;
	/**
	 * These -1 defaults survive only when the constructor gets a null or empty record; otherwise
	 * optLong gives 0 for a missing key.
	 */
	private long createdTime = -1L;
	private long expiryTime = -1L;
	private String additionalInfo = null;
	/**
	 * Stays 1 only for a null or empty record; a non-empty record without encryption_type sets it
	 * to 0 through optInt.
	 */
	private int encryptionType = 1;
	private String zid = null;
	/**
	 * Starts as an empty object so the getter returns non-null even when no record was given.
	 */
	private JSONObject oauthCredentialsJSON = new JSONObject();
	
	private static final Logger LOGGER = Logger.getLogger(OauthClientCredentialsBean.class.getName());

	/**
	 * Missing keys become empty strings or 0 through the opt getters. The passed object itself is
	 * modified and kept, so the caller also sees the decrypted tokens in it.
	 */
	public OauthClientCredentialsBean(JSONObject oauthClientDetails) {
		if (oauthClientDetails != null && oauthClientDetails.length() != 0) {

			String dbAccessToken = oauthClientDetails.optString("access_token");
			String dbRefreshToken = oauthClientDetails.optString("refresh_token");
			this.encryptionType =  oauthClientDetails.optInt("encryption_type");
			this.serviceType =  oauthClientDetails.optString("service_type");
			// EAR encrypted tokens are decrypted before use
			if (this.encryptionType == 2 || 
					"BLOGGER".equals(this.serviceType) || "GET_SIGN_EASY".equals(this.serviceType)) {
				// If decryption throws, the failure is only logged and the values set so far stay.
				// A failure on the access token leaves both tokens as stored; a failure on the
				// refresh token leaves only that one as stored.
				try {
					ZWEarEncryptionApi earApi = ZWApiFactory.getInstance().getZWEarEncryptionApi();
					dbAccessToken = earApi.decryptWithKey("writer_oauth_token", dbAccessToken);
					dbRefreshToken = earApi.decryptWithKey("writer_oauth_token", dbRefreshToken);
				} catch (Exception exp) {
					LOGGER.log(Level.WARNING, "EXCEPTION WHILE EAR DECRYPTING OAUTH TOKENS:", exp);
				}

			}
			this.accessToken = dbAccessToken;
			this.refreshToken = dbRefreshToken;
			this.domainId = oauthClientDetails.optString("domain_id");
			this.domainUrl = oauthClientDetails.optString("domain_url");
			this.tpUserId = oauthClientDetails.optString("tp_user_id");
			this.emailId = oauthClientDetails.optString("email_id");
			this.additionalInfo = oauthClientDetails.optString("additional_info");
			this.oauthScopes = oauthClientDetails.optString("oauth_scope");
			this.createdTime = oauthClientDetails.optLong("created_time");
			this.expiryTime = oauthClientDetails.optLong("expiry_time");
			// The zid field is filled from the record's "zuid" key, not from a "zid" key.
			this.zid = oauthClientDetails.optString("zuid");
			oauthClientDetails.put("access_token", dbAccessToken);
			oauthClientDetails.put("refresh_token", dbRefreshToken);
			this.oauthCredentialsJSON = oauthClientDetails;
		}
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}
	public String getZid() {
		return this.zid;
	}

	public void setZid(String zid) {
		this.zid = zid;
	}

	public String getTpUserId() {
		return tpUserId;
	}

	public void setTpUserId(String tpUserId) {
		this.tpUserId = tpUserId;
	}

	public String getEmailId() {
		return emailId;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public String getOauthScopes() {
		return oauthScopes;
	}

	public void setOauthScopes(String oauthScopes) {
		this.oauthScopes = oauthScopes;
	}

	public String getDomainUrl() {
		return domainUrl;
	}

	public void setDomainUrl(String domainUrl) {
		this.domainUrl = domainUrl;
	}

	public String getDomainId() {
		return domainId;
	}

	public void setDomainId(String domainId) {
		this.domainId = domainId;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getAdditionalInfo() {
		return additionalInfo;
	}

	public void setAdditionalInfo(String additionalInfo) {
		this.additionalInfo = additionalInfo;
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

	public int getEncryptionType() {
		return encryptionType;
	}

	public void setEncryptionType(int encryptionType) {
		this.encryptionType = encryptionType;
	}
	
	public JSONObject getOauthCredentialsJSON() {
		return oauthCredentialsJSON;
	}

	
}
