package com.zoho.writer.lib.interfaces.iam;

import org.json.JSONObject;

/**
 * A user's home or work address as ZWIAMUser keeps it. Written from its caller (the first commit
 * holds no copy): only the company name is read.
 */
public class ZWIAMUserAddress {
	private String companyName;

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public JSONObject toJson() {
		return new JSONObject().put("companyName", companyName);
	}
}
