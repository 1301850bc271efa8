/*
 * Declares email validation for a user, returning the result as JSON.
 */
package com.zoho.writer.lib.interfaces.antispam;

import org.json.JSONObject;

public interface ZWAntiSpamApi {

	public JSONObject validateEmail(String zuid, String email, String ip, String mailTypes, String format);
}
