/*
 * Carries anti-fraud and content-spam flags, which are fixed at construction, along with user
 * details for the anti-fraud check; only the user details can be replaced later.
 */
package com.zoho.writer.lib.constants;

import org.json.JSONObject;

public class AntiFraudOptionsBean {

	private boolean antiFraud = false;
	private boolean contentSpam = false;
	private JSONObject userDetails = null;
	
	public AntiFraudOptionsBean(boolean antiFraud, boolean contentSpam, JSONObject userDetailsForAntiFraud) {
		this.antiFraud = antiFraud;
		this.contentSpam = contentSpam;
		this.userDetails = userDetailsForAntiFraud;
	}
	
	public boolean getantiFraud() {
		return antiFraud;
	}

	public boolean getContentSpam() {
		return contentSpam;
	}
	
	public JSONObject getUserDetailsForAntiFraud() {
		return userDetails;
	}
	
	/**
	 * Replaces the stored reference without copying the object.
	 */
	public void setUserDetailsForAntiFraud(JSONObject userDetailsForAntiFraud) {
		userDetails = userDetailsForAntiFraud;
	}
}
