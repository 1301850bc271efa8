/*
 * Carries a signer's profile fields and turns them into a flat JSON object whose keys match the
 * snake_case field names; the setters and getters use camel-case names for the same fields.
 */
package com.zoho.writer.lib.sign;

import org.json.JSONObject;

public class SignProfileInfoBean {
	private String first_name;
	private String last_name;
	private String signature;
	private String initial;
	private String company;
	private String job_title;
	private String date_format;

	/**
	 * Takes all seven values in a fixed order; there is no no-argument constructor, so each
	 * instance starts with every field assigned, though any of them may be null.
	 */
	public SignProfileInfoBean(String first_name, String last_name, String signature, String initial, String company, String job_title, String date_format) {
		this.first_name 	= first_name;
		this.last_name 		= last_name;
		this.signature 		= signature;
		this.initial 		= initial;
		this.company 		= company;
		this.job_title 		= job_title;
		this.date_format 	= date_format;
	}
	public void setFirstName(String first_name) {
		this.first_name = first_name;
	}
	public String getFirstName() {
		return this.first_name;
	}
	public void setLastName(String last_name) {
		this.last_name = last_name;
	}
	public String getLastName() {
		return this.last_name;
	}
	public void setSignature(String signature) {
		this.signature = signature;
	}
	public String getSignature() {
		return this.signature;
	}
	public void setInitial(String initial) {
		this.initial = initial;
	}
	public String getInitial() {
		return this.initial;
	}
	public void setCompany(String company) {
		this.company = company;
	}
	public String getCompany() {
		return this.company;
	}
	public void setJobTitle(String job_title) {
		this.job_title = job_title;
	}
	public String getJobTitle() {
		return this.job_title;
	}
	public void setDateFormat(String date_format) {
		this.date_format = date_format;
	}
	public String getDateFormat() {
		return this.date_format;
	}
	/**
	 * org.json drops a key when put is given null, so a null field is left out of the output
	 * instead of appearing as null. Example: first_name "A" with every other field null gives
	 * {"first_name":"A"}.
	 */
	public JSONObject toJSON(){
		JSONObject profileDetails = new JSONObject();
		profileDetails.put("first_name", this.first_name);
		profileDetails.put("last_name", this.last_name);
		profileDetails.put("signature", this.signature);
		profileDetails.put("initial", this.initial);
		profileDetails.put("company", this.company);
		profileDetails.put("job_title", this.job_title);
		profileDetails.put("date_format", this.date_format);
		return profileDetails;
	}
	
}
