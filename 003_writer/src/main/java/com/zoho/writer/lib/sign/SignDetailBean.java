/*
 * Holds the settings for one signing request: the recipients, whether they sign in order, the
 * title, subject and message, the remainder and time-to-complete numbers, the callback URL, the
 * feature header and the plugin info. SignApiUtil passes it to the connector methods. Neither
 * constructor takes the request id, so it is filled in later through setRequestId. Only the
 * recipients, callback URL, message, request id and plugin info have setters; the other values are
 * fixed at construction.
 */
package com.zoho.writer.lib.sign;

import org.json.JSONArray;
import org.json.JSONObject;

public class SignDetailBean {
	private String requestId;
	private JSONArray recipients;
	private boolean signInOrder;
	private String title;
	private String subject;
	private String message;
	private int remainder;
	private int timeToComplete;
	private String callbackUrl;
	private String zohoFeatureHeader;
	private JSONObject pluginInfo;
	
	/**
	 * Stores the recipients array by reference, so later changes to that JSONArray show through
	 * getRecipients.
	 */
	public SignDetailBean(JSONArray recipients, boolean signInOrder, String title, String subject, String message, int remainder, int timeToComplete, String callbackUrl, String zohoFeatureHeader,JSONObject pluginInfo){
		this.recipients 		= recipients;
		this.signInOrder 		= signInOrder;
		this.title 				= title;
		this.subject 			= subject;
		this.message 			= message;
		this.remainder 			= remainder;
		this.timeToComplete 	= timeToComplete;
		this.callbackUrl 		= callbackUrl;
		this.zohoFeatureHeader	= zohoFeatureHeader;
		this.pluginInfo = pluginInfo;
	}
	
	/**
	 * Same as the full constructor but without pluginInfo, which stays null until setPluginInfo is
	 * called.
	 */
	public SignDetailBean(JSONArray recipients, boolean signInOrder, String title, String subject, String message, int remainder, int timeToComplate, String callbackUrl, String zohoFeatureHeader){
		this.recipients 		= recipients;
		this.signInOrder 		= signInOrder;
		this.title 				= title;
		this.subject 			= subject;
		this.message 			= message;
		this.remainder 			= remainder;
		this.timeToComplete 		= timeToComplate;
		this.callbackUrl 		= callbackUrl;
		this.zohoFeatureHeader	= zohoFeatureHeader;
	}
	
	public JSONArray getRecipients() {
		return this.recipients;
	}
	public void setRecipients(JSONArray recipients){
		this.recipients = recipients;
	}

	public boolean getSignInOrder(){
		return this.signInOrder;
	}
	
	public String getTitle(){
		return this.title;
	}
	
	public String getSubject(){
		return this.subject;
	}

	public String getMessage(){
		return this.message;
	}
	public int getRemainder() {
		return remainder;
	}

	public int getTimeToComplate() {
		return timeToComplete;
	}
	public void setCallbackUrl(String callbackUrl) {
		this.callbackUrl = callbackUrl;
	}
	public String getCallbackUrl(){
		return this.callbackUrl;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setRequestId(String requestId) {
		this.requestId = requestId;
		
	}
	public String getRequestId() {
		return requestId;
	}
	public String getZohoFeatureHeader() {
		return this.zohoFeatureHeader;
	}
	
	public void setPluginInfo(JSONObject pluginInfo){
		this.pluginInfo = pluginInfo;
	}
	public JSONObject getPluginInfo(){
		return this.pluginInfo;
	}
}
