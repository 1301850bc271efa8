/*
 * Sends a POST to the configured server's import endpoint for one resource, authenticating with
 * the caller's current credential, and returns the server's JSON reply with an import_status flag
 * added. The credential and its type come from the IAM api, and the type decides which headers are
 * sent. The request is built as a ZWHttpRequestBean and executed through HttpURLConnectionUtil,
 * after which the status code is checked. Failures are logged, never thrown.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMApi;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class PDFLauncherUtil {
	private static final Logger LOGGER = Logger.getLogger(PDFLauncherUtil.class.getName());

	/**
	 * This method is to route the import request of a resource to writer via HTTP
	 * using the given "resourceId", "resourceType", "teamId" and the current ticket
	 * or oauth token
	 */
	public static JSONObject initiateCreateNewResourceCall(String resourceType, String resourceId, String teamId) {
		// Stays null if a step throws before the reply is parsed, so callers must handle a null
		// return.
		JSONObject import_response = null;

		try {
			LOGGER.log(Level.INFO,
					"STEP::1 Open Document With Writer Process started for resourceId::{0} resourceType::{1}",
					new Object[] { resourceId, resourceType });
			ZWIAMApi iaminstance = ZWApiFactory.getInstance().getZWIamApi();

			String currentticket = iaminstance.getCurrentTicket();
			String tokentype = iaminstance.getCurrentTokenType();
			Map<String, String> requestHeaders = new HashMap<String, String>();
			Map<String, String> bodyparams = new HashMap<String, String>();
			bodyparams.put("resource_type", resourceType);
			// TEAM_ID is sent only when it is non-null and non-empty; otherwise the body carries
			// only resource_type.
			if (teamId != null && !teamId.isEmpty()) {
				bodyparams.put("TEAM_ID", teamId);
			}
			// A TICKET credential is sent both as a "ticket" header and inside Authorization,
			// along with the remote user IP added by NetworkUtil. An OAUTHTOKEN credential is sent
			// only as Authorization. Any other token type sends no auth headers.
			if ("TICKET".equals(tokentype)) {
				requestHeaders.put("ticket", currentticket);
				requestHeaders.put("Authorization", "Zoho-ticket " + currentticket);
				NetworkUtil.addRemoteUserIp(requestHeaders);
			} else if ("OAUTHTOKEN".equals(tokentype)) {
				requestHeaders.put("Authorization", "Zoho-oauthtoken " + currentticket);
			}

			String pdfRequestURL = "https://" + WriterConstants.PROPERTY_FILE.SERVERURL + "/api/v1/resources/" + resourceId
					+ "/import";

			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, pdfRequestURL,
					HttpURLConnectionUtil.DomainType.INTERNAL);
			requestBean.setHeaders(requestHeaders);
			requestBean.setBodyParams(bodyparams);
			requestBean.setTimeOut(5000, -1); // 5000 milliseconds for connect timeout
			ZWHttpResponse response = HttpURLConnectionUtil.makeApiCall(requestBean);

			LOGGER.log(Level.INFO,
					"STEP::2 Open Document With Writer Import url is::{0} for resourceId::{1} resourceType::{2}",
					new Object[] { pdfRequestURL, resourceId, resourceType });

			import_response = response.getResponseAsJSON();
			int responseCode = response.getStatusCode();
			LOGGER.log(Level.INFO,
					"STEP::3 Open Document With Writer Import url RESPONSE CODE::{0} for resourceId::{1} resourceType::{2}",
					new Object[] { responseCode, resourceId, resourceType });
			// A status of 200 or 202 sets import_status to true and 400 sets it to false. Any
			// other status leaves the key absent, so callers cannot assume it exists.
			if (responseCode == 200 || responseCode == 202) {
				LOGGER.log(Level.INFO,
						"STEP::4 Open Document With Writer Import url RESPONSE SUCCESS for resourceId::{1} resourceType::{2}",
						new Object[] { responseCode, resourceId, resourceType });
				import_response.put("import_status", true);
			} else if (responseCode == 400) {
				LOGGER.log(Level.INFO,
						"STEP::4 Open Document With Writer Import url RESPONSE Failure for resourceId::{1} resourceType::{2}",
						new Object[] { responseCode, resourceId, resourceType });
				import_response.put("import_status", false);
			}

			LOGGER.log(Level.INFO,
					"STEP::3 Open Document With Writer Import url RESPONSE IS::{0} for resourceId::{1} resourceType::{2}",
					new Object[] { import_response, resourceId, resourceType });

		} catch (Exception e) {
			// Exceptions from the call or from JSON handling are logged at INFO and swallowed. The
			// method then returns whatever import_response held at that point.
			LOGGER.log(Level.INFO,
					"Exception in PDF With Writer Import url for resourceId::{0} resourceType::{1}. Exception is::{2}",
					new Object[] { resourceId, resourceType, e });
			LOGGER.log(Level.INFO, "Exception is::", e);

		}
		return import_response;
	}
}
