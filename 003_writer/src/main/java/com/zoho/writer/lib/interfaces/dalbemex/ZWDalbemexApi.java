/*
 * Declares the mail contract: send mail described by a MailDetailsBean, upload a named stream with
 * its content type, fetch mail details as JSON, and get an org OAuth token.
 */
package com.zoho.writer.lib.interfaces.dalbemex;

import com.zoho.writer.lib.constants.MailDetailsBean;
import com.zoho.writer.lib.model.ZWMailResponse;

import java.io.InputStream;

import org.json.JSONObject;

public interface ZWDalbemexApi {

	public ZWMailResponse sendMail(MailDetailsBean bean) throws Exception;
	public JSONObject uploadFile(InputStream stream, String fileName, String contentType) throws Exception;
	public JSONObject getMailDetails(JSONObject emailDetails) throws Exception;
	public String getOrgOauthToken() throws Exception;
}
