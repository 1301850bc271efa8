/*
 * Represents one recipient action in a signing request and converts it to and from the JSON entry
 * stored in a signer list. SignApiUtil reads entries through the JSON constructor, changes the
 * status, the times and the action id, and writes them back with toJSON.
 */
package com.zoho.writer.lib.sign;

import org.json.JSONArray;
import org.json.JSONObject;

public class SignRecipientStatusInfoBean {
	private String recipientEmail 	= null;
	private String actionStatus 	= null;
	private String actionType 		= null;
	private int signingOrder 		= 0; //Indicates the position of the recipient in the signing order
	private int actionOrder 		= 0; //POSITION OF THE ACTION IN THE RECEIPIENT ARRAY
	/**
	 * 0 stands for not reported; SignApiUtil skips copying a time that is zero.
	 */
	private long mailedTime 		= 0;
	private long signedTime 		= 0;
	/**
	 * Null after the positional constructor; the JSON constructor sets an empty string when
	 * action_id is absent.
	 */
	private String actionId			= null;
	/**
	 * Each instance starts with its own empty array; neither constructor fills it, so only
	 * setFieldData changes it.
	 */
	private JSONArray fieldData		= new JSONArray();
	
	/**
	 * Leaves actionId null and fieldData empty.
	 */
	public SignRecipientStatusInfoBean(String recipientEmail, String actionStatus, String actionType, int signingOrder, int actionOrder, long mailedTime, long signedTime) {
		this.recipientEmail = recipientEmail;
		this.actionStatus 	= actionStatus;
		this.actionType 	= actionType;
		this.signingOrder 	= signingOrder;
		this.mailedTime 	= mailedTime;
		this.signedTime 	= signedTime;
		this.actionOrder 	= actionOrder;
	}
	
	/**
	 * Missing keys give defaults: empty strings for text and 0 for numbers. field_data is not
	 * read, so a round trip through toJSON replaces it with an empty array.
	 */
	public SignRecipientStatusInfoBean(JSONObject json) {
		this.recipientEmail = json.optString("recipient_email");
		this.actionStatus 	= json.optString("action_status");
		this.actionType 	= json.optString("action_type");
		this.signingOrder 	= json.optInt("signing_order");
		this.mailedTime 	= json.optLong("mailed_time");
		this.signedTime 	= json.optLong("signed_time");
		this.actionId 		= json.optString("action_id");
		this.actionOrder 	= json.optInt("action_order");
	}

	/**
	 * Writes the nine keys, except that org.json drops a key whose value is null; for example, a
	 * null actionId leaves action_id out.
	 */
	public JSONObject toJSON(){
		JSONObject json = new JSONObject();

		json.put("recipient_email", this.recipientEmail);
		json.put("action_status", this.actionStatus);
		json.put("action_type", this.actionType);
		json.put("signing_order", this.signingOrder);
		json.put("mailed_time", this.mailedTime);
		json.put("signed_time", this.signedTime);
		json.put("action_order", this.actionOrder);
		json.put("action_id", this.actionId);
		json.put("field_data",this.fieldData);
		return json;
	}
	
	public String getEmail() {
		return this.recipientEmail;
	}

	public int getSigningOrder() {
		return this.signingOrder;
	}
	
	public int getActionOrder() {
		return this.actionOrder;
	}
	public String getActionType() {
		return this.actionType;
	}

	public String getStatus() {
		return this.actionStatus;
	}
	
	public void setStatus(String actionStatus) {
		this.actionStatus = actionStatus;
	}

	public long getMailedTime() {
		return this.mailedTime;
	}
	
	public void setMailedTime(long mailedTime) {
		this.mailedTime = mailedTime;
	}

	public long getSignedTime() {
		return this.signedTime;
	}
	
	public void setSignedTime(long signedTime) {
		this.signedTime = signedTime;
	}
	
	public String getActionId(){
		return this.actionId;
	}
	
	public void setActionId(String id){
		this.actionId=id;
	}
	public JSONArray getFieldData(){
		return this.fieldData;
	}
	public void setFieldData(JSONArray fieldData){
		this.fieldData=fieldData;
	}
	@Override
	public String toString(){
		return toJSON().toString();
	}
}
