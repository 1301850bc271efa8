package com.dalbemex;

import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class provides the option to set the from, cc and bcc address from the name and address
 *
 */
public class EmailAddressInfo{
		
	static Logger logger = Logger.getLogger(EmailAddressInfo.class.getName());
	/**
	 * JSON key names used by toString when this address is serialised.
	 */
	enum EmailAddress {
		EMAILADD("email_address"), NAME("name"), ADDRESS("address"), MERGE_INFO("merge_info");
		public String value;
		
		EmailAddress(String val){
			value = val;
		}
	}
	
	private String address;
	private String name;
	private JSONObject mergeInfo;

	@Override
	public String toString() {
		JSONObject json = new JSONObject();
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put(EmailAddress.ADDRESS.value, this.getAddress());
			jsonObj.put(EmailAddress.NAME.value, this.getName());
			json.put(EmailAddress.EMAILADD.value, jsonObj);
			json.put(EmailAddress.MERGE_INFO.value, this.getMergeInfo());
		} catch (JSONException e) {
			logger.severe("Exception Occurred " + e);
		}
		return json.toString();
	}
	
	/**
	 * Initialize the email address to use in the email API in addition to the name of the email address
	 * @param address EmailAddress
	 */
	public EmailAddressInfo(String address) {
		this.address = address;
	}
	
	/**
	 * Gets the email address
	 * @return email address present in the object
	 */
	public String getAddress() {
		return this.address;
	}
	
	/**
	 * Gets the name
	 * @return name present in the object
	 */
	public String getName() { return this.name;}
	
	/** 
	 * Gets the JSONObject containing the meta info
	 * @return mergeInfo in the object
	 */
	public JSONObject getMergeInfo() { return this.mergeInfo;}
	
	/** 
	 * Set the email address that are to be specified in to, cc, bcc and from address
	 * @param address EmailAddress
	 */
	public void setAddress(String address) { this.address = address;}	
	
	/**
	 * Sets the name of the user associated with the email address e.g. "John"
	 * @param name UserName
	 */
	public void setName(String name) { this.name = name;}
	
	/**
	 * 
	 * @param mergeInfo - Set the JSONObject to map the placeholder text with the given value. 
	 * This information will override any placeholders available in subject or content if their value is set.
	 */
	public void setMergeInfo(JSONObject mergeInfo) { this.mergeInfo = mergeInfo;}
	
	/**
	 * 
	 * @param key Main value to map the content in the request body or subject.
	 * @param value The value which is map to the key.
	 * @throws JSONException
	 */
	public void addMergeInfo(String key, String value) throws JSONException {
		// Merge info is created on the first add. Adding an existing key replaces its earlier
		// value.
		if ( this.mergeInfo == null) {
			this.mergeInfo = new JSONObject();
		}
		mergeInfo.put(key, value);
	}
}
