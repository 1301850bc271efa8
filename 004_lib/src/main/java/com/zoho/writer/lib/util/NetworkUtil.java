/*
 * Adds identity and auth values to outgoing requests for other services, and turns ZWHttpResponse
 * objects into strings or JSON. The add methods change the caller's map in place, taking their
 * values from the IAM API held by the factory. getResponse accepts only 200 and 201, returns an
 * empty string for 204 and throws ZWHttpResponseException with the status for anything else.
 * getResponseForAllStatusCode returns the body whatever the status, and the two JSON methods build
 * on these string forms. logsDetailed counts failed calls in the instrumentation stats.
 */
package com.zoho.writer.lib.util;

import com.adventnet.iam.IAMUtil;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.exception.ZWHttpResponseException;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMApi;

import java.net.HttpURLConnection;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONObject;

public class NetworkUtil {
	private static Logger logger = Logger.getLogger(NetworkUtil.class.getName());

	/**
	 * Adds nothing when there is no current request.
	 */
	public static void addRemoteUserIp(Map<String, String> headers) throws Exception {
		HttpServletRequest httpReq = ZWApiFactory.getInstance().getZWIamApi().getCurrentRequest();
		if (httpReq != null) {
			ZWIAMApi iamAPi = ZWApiFactory.getInstance().getZWIamApi();
			headers.put("Z-UserAgent", IAMUtil.getUserAgent(httpReq));
			headers.put("Z-SIGNED_REMOTE_USER_IP", iamAPi.generateRemoteUserIPSignature(httpReq));
			String mdmtoken = httpReq.getHeader("X-MDM-Token");
			// The MDM token is forwarded only when the incoming request has a non-empty value.
			if (mdmtoken != null && !mdmtoken.isEmpty()) {
				logger.log(Level.INFO, "X-MDM-Token present");
				headers.put("X-MDM-Token", mdmtoken);
				logger.log(Level.INFO, "X-MDM-Token added to the header");
			}
		}
	}

	public static void addZohoOauth(Map<String, String> headers, String oAuthToken) throws Exception {
		// The token is not checked, so a null token yields "Zoho-oauthtoken null".
		headers.put("Authorization", "Zoho-oauthtoken " + oAuthToken);
	}

	public static void addZohoTicket(Map<String, String> params) throws Exception {
		// The ticket param is added only when a current ticket exists.
		if (ZWApiFactory.getInstance().getZWIamApi().getCurrentTicket() != null) {
			params.put("ticket", ZWApiFactory.getInstance().getZWIamApi().getCurrentTicket());
		}
	}

	public static void addZohoServiceSign(Map<String, String> params) throws Exception {
		params.put("iscsignature", ZWApiFactory.getInstance().getZWIamApi().sign());
	}

	/**
	 * Only failed requests are logged and counted. For example, feature "merge", service "docs",
	 * call "get" and status 500 increment "merge_docs_get_500" by 1. Any exception here is logged
	 * at FINE and absorbed.
	 */
	public static void logsDetailed(ZWHttpResponse apiResponse, String featureName, String serviceName, String apiCall) {
		try {
			int status = apiResponse.getStatusCode();
			if (!apiResponse.isRequestSuccess()) {
				String errorResponse = null;
				// The error body is decoded only when bytes are present and non-empty; otherwise
				// it is logged as null.
				if (apiResponse.getResponseBytes() != null && apiResponse.getResponseBytesLength() > 0) {
					errorResponse = new String(apiResponse.getResponseBytes());
				}
				logger.log(Level.FINE, " {0}_Exception:: ServiceName: {1} apiURL: {2} StatusCode: {3} ErrorResponse: {4}",
						new Object[] { featureName, serviceName, apiCall, status, errorResponse });
				ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment(featureName + "_" + serviceName + "_" + apiCall + "_" + status, 1L);
			}
		} catch (Exception e) {
			logger.log(Level.FINE, "DETAILED LOG EXCEPTION: {0}", new Object[] { e });
		}
	}

	public static String getResponse(ZWHttpResponse data) throws Exception {
		int status = data.getStatusCode();
		logger.log(Level.INFO, "RESPONSE CODE: {0}", new Object[] { status });
		// For example, 200 returns the body, 204 returns "" and 404 logs the body and throws with
		// 404.
		if (status != HttpURLConnection.HTTP_OK && status != HttpURLConnection.HTTP_CREATED) {
			if (status == HttpURLConnection.HTTP_NO_CONTENT) {
				return "";
			}
			if (data.getResponseBytesLength() > 0) {
				String newstring = new String(data.getResponseBytes());
				logger.log(Level.INFO, "REQUEST EXCEPTION: {0}", new Object[] { newstring });
			} else {
				logger.log(Level.INFO, "REQUEST EXCEPTION: RESPONSE NULL");
			}
			throw new ZWHttpResponseException(status);
		}
		byte[] responseBytes = data.getResponseBytes();
		return new String(responseBytes);
	}

	public static String getResponseForAllStatusCode(ZWHttpResponse data) throws Exception {
		int status = data.getStatusCode();
		String response = "";
		logger.log(Level.INFO, "RESPONSE CODE: {0}", new Object[] { status });

		// Only 204 returns early with an empty string. Every other status, errors included,
		// returns its body and logs it.
		if (status == HttpURLConnection.HTTP_NO_CONTENT) {
			return response;
		}
		if(data.getResponseBytesLength() > 0) {
			byte[] responseBytes = data.getResponseBytes();
			response = new String(responseBytes);
		}
		else {
			logger.log(Level.INFO, "REQUEST EXCEPTION: RESPONSE NULL");
		}
		logger.log(Level.INFO, "REQUEST EXCEPTION: {0}", new Object[] { response });
		return response;
	}

	public static JSONObject getResponseJson(ZWHttpResponse data) throws Exception {
		JSONObject response = new JSONObject();
		String responseString = getResponse(data);
		// A body that does not start with "{", such as the empty string from 204 or a JSON array,
		// gives an empty object rather than a parse error.
		if (responseString.startsWith("{")) {
			response = new JSONObject(responseString);
		}
		return response;
	}

	public static JSONObject getResponseJsonForAllStatusCode(ZWHttpResponse data) throws Exception {
		// The status is read first so that both failure paths below can report it in the
		// exception.
		int status = data.getStatusCode();
		JSONObject response = new JSONObject();
		String responseString = getResponseForAllStatusCode(data);
		// Unlike getResponseJson, a body that is not a JSON object throws. For example, 204 gives
		// "" and then ZWHttpResponseException(204), and malformed JSON throws with its status too.
		if (responseString.startsWith("{")) {
			try {
				response = new JSONObject(responseString);
			} catch (Exception e) {
				throw new ZWHttpResponseException(status);
			}
		}
		else {
			throw new ZWHttpResponseException(status);
		}
		return response;
	}
}
