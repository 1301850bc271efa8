/*
 * Wraps three calls to the docs server's e-signature endpoints and builds names for
 * instrumentation events. The three calls check whether the current user has a linked signature
 * account, upload a PDF for signing, and revoke the linked account. Each call puts the user's
 * current ticket in the query string and the remote user IP in a header, posts through
 * HttpURLConnectionUtil, and turns the reply into a JSONObject with keys such as MESSAGE and
 * STATUS. Errors are caught rather than thrown and become a MESSAGE code, while each finally block
 * writes STATUS, even on early returns. When the server reports an invalid refresh token,
 * uploadDocument calls logout itself so the stale account link is removed and the user is asked to
 * log in again.
 */
package com.zoho.writer.lib.sign;

import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.util.GeneralUtils;
import com.zoho.writer.lib.util.NetworkUtil;
import com.zoho.writer.lib.util.UserUtils;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.MultiPartFile;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;

public class EsignApiUtils {
	
	private static final Logger LOGGER = Logger.getLogger(EsignApiUtils.class.getName());
	/**
	 * Host of the docs server, read from the docsServerURL property with no scheme; the https URLs
	 * below are built by prefixing it.
	 */
	public static final String API_BASE_URI = GeneralUtils.getProperty("docsServerURL");
	public static final String API_BASE_URI_WITH_SCHEME = "https://" + API_BASE_URI;
	/**
	 * Login page URL: the host plus the path read from the esignLoginDocsUrl property.
	 */
	public static final String LOGIN_URL = "https://" + API_BASE_URI + GeneralUtils.getProperty("esignLoginDocsUrl");
	/**
	 * The three API endpoints share the same https base and differ only in path.
	 */
	public static final String CHECK_AUTHORISATION_URL = API_BASE_URI_WITH_SCHEME + "/api/v2/files/signature/user/isauthenticated";
	public static final String SEND_FOR_SIGNATURE_URL = API_BASE_URI_WITH_SCHEME + "/api/v2/files/signature/document/sign";
	public static final String REMOVE_ACCOUNT_URL = API_BASE_URI_WITH_SCHEME + "/api/v2/files/signature/user/revoke";

	/**
	 * Asks the docs server whether the current user has a signature account linked for the given
	 * service. STATUS is true once a JSON reply has been parsed. MESSAGE is absent when an account
	 * matches, with username and emailId added instead, and is DOES_NOT_EXIST when none matches.
	 * It is SERVER_ERROR for an empty, CONNECTION_ERROR or unparsable reply.
	 */
	public static JSONObject getAccountDetails(String service, HttpServletRequest requestObject) throws Exception {
		String ticket;
		Map<String, String> postParams;
		Map<String, String> queryParams;
		boolean status = false;
		JSONObject response = new JSONObject();
		try {
			String responseStr = null;
			JSONObject responseObj = null;
			postParams = new HashMap<>();
			queryParams = new HashMap<>();
			
			// SERVICE is added first so it is present in every outcome, including the error
			// returns.
			response.put("SERVICE", service);
			postParams.put("service", service);
			ticket = ZWApiFactory.getInstance().getZWIamApi().getCurrentTicket();
			queryParams.put("ticket", ticket);
			LOGGER.log(Level.INFO, "Get account details request called for service :: {0} ", new Object[] { service });
			
			Map<String, String> requestHeaders = new HashMap<>();
			// Forwards the end user's IP, and the next lines identify the calling service through
			// User-Agent.
			NetworkUtil.addRemoteUserIp(requestHeaders);
			String serviceName = ZWApiFactory.getInstance().getZWIamApi().getCurrentServiceName();
			requestHeaders.put("User-Agent", serviceName);
			// Unlike the upload and revoke calls, this request is sent with the INTERNAL domain
			// type.
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST,
					CHECK_AUTHORISATION_URL, HttpURLConnectionUtil.DomainType.INTERNAL);
			requestBean.setQueryParams(queryParams);
			requestBean.setHeaders(requestHeaders);
			requestBean.setBodyParams(postParams);
			ZWHttpResponse responseObject =  HttpURLConnectionUtil.makeApiCall(requestBean);
			byte[] responseBytes = responseObject.getResponseBytes();
			// An empty body and the literal CONNECTION_ERROR text both map to SERVER_ERROR; the
			// finally block still adds STATUS false on these early returns.
			if (responseBytes == null || responseBytes.length <= 0) {
				LOGGER.log(Level.INFO, "Getting empty response from docs api.");
				response.put("MESSAGE", "SERVER_ERROR");
				return response;
			}
			responseStr = new String(responseBytes);
			
			if ("CONNECTION_ERROR".equals(responseStr)) {
				LOGGER.log(Level.INFO, "Getting connection error response from docs api.");
				response.put("MESSAGE", "SERVER_ERROR");
				return response;
			}
			responseObj = new JSONObject(responseStr);
			String message = responseObj.optString("message");
			LOGGER.log(Level.INFO, "Response status message :: {0} :: service :: {1} ", new Object[] { message, service });
			
			// Only this exact message counts as a linked account; any other message, including the
			// empty string optString gives for a missing key, yields DOES_NOT_EXIST.
			status = "digitalsignature_exists".equals(message);
			if (status) {
				response.put("username", responseObj.optString("userName"));
				response.put("emailId", responseObj.optString("emailId"));
			} else {
				response.put("MESSAGE", "DOES_NOT_EXIST");
			}
			// the request itself succeeded, whether or not an account exists
			status = true;
		} catch (Exception e) {
			response.put("MESSAGE", "SERVER_ERROR");
			LOGGER.log(Level.WARNING, "Exception Message :: {0}", new Object[] { e.getMessage() });
		} finally {
			response.put("STATUS", status);
			LOGGER.log(Level.INFO, "Request status :: " + status);
		}
		return response;
	}

	/**
	 * Uploads the given PDF bytes for signing under the resource's name. On success the result
	 * holds UPLOAD_SUCCESS, the server's sign_url as uploadedUrl, and STATUS true. Otherwise
	 * STATUS is false and MESSAGE is UPLOAD_FAILED or LOGIN_AGAIN_MSG.
	 */
	public static JSONObject uploadDocument(String resourceId, String service, byte[] pdfContent, HttpServletRequest requestObject) throws Exception {
		String currentUserZuid;
		String ticket;
		Map<String, String> queryParams;
		Map<String, String> formData;
		List<MultiPartFile> fileObjects;
		boolean status = false;
		JSONObject response = new JSONObject();
		try {
			JSONObject responseObj = new JSONObject();
			currentUserZuid = UserUtils.getZUID();
			queryParams = new HashMap<>();
			formData = new HashMap<>();
			fileObjects = new ArrayList<>();
			
			// The request must carry a DocumentManagement attribute, which selects the API used to
			// look up the resource's name; a failure here reaches the outer catch and reports
			// UPLOAD_FAILED.
			DocumentManagement documentManagement = (DocumentManagement) requestObject.getAttribute("DOCUMENTMANAGEMENT");
			ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement)
					.getResourceDetails(resourceId);
			// For example, a resource named Report is sent as Report.pdf.
			String documentName = resourceInfo.getName() + ".pdf";
			
			LOGGER.log(Level.INFO, "Request called by currentUserZuid :: {0} :: resourceIds :: {1} :: service :: {2} ",
					new Object[] { currentUserZuid, resourceId, service });
			formData.put("service", service);
			formData.put("resourceId", resourceId);
			// The PDF goes in the multipart field named content, with service and resourceId sent
			// as form fields alongside it.
			MultiPartFile file = new MultiPartFile(documentName, HttpURLConnectionUtil.MimeType.PDF.toString(), pdfContent, "content");
			fileObjects.add(file);
			ticket = ZWApiFactory.getInstance().getZWIamApi().getCurrentTicket();
			queryParams.put("ticket", ticket);
			
			Map<String, String> requestHeaders = new HashMap<>();
			NetworkUtil.addRemoteUserIp(requestHeaders);
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST,
					SEND_FOR_SIGNATURE_URL, HttpURLConnectionUtil.DomainType.EXTERNAL);
			requestBean.setQueryParams(queryParams);
			requestBean.setHeaders(requestHeaders);
			requestBean.setFormData(formData);
			requestBean.setFileObjects(fileObjects);
			
			ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
			
			try {
				int statusCode = httpResponse.getStatusCode();
				// Anything other than HTTP 200 with a non-empty body returns UPLOAD_FAILED at
				// once, before SERVICE is added to the result.
				if (statusCode == 200 && httpResponse.getResponseBytesLength() != 0) {
					responseObj = new JSONObject(new String(httpResponse.getResponseBytes()));
				} else {
					LOGGER.log(Level.INFO, "Getting connection error or response from docs api is empty.");
					response.put("MESSAGE", "UPLOAD_FAILED");
					return response;
				}
			} catch (Exception e) {
				response.put("MESSAGE", "UPLOAD_FAILED");
				LOGGER.log(Level.WARNING, "Exception message :: {0}", new Object[] { e.getMessage() });
			}
			
			// optBoolean gives false when the key is missing, so a reply without a status field is
			// treated as a failure.
			status = responseObj.optBoolean("status");
			String docsMessage = responseObj.optString("message");
			LOGGER.log(Level.INFO, "Upload to esign account api status form docs :: {0} :: service :: {1} :: docsMessage :: {2} ",
					new Object[] { status, service, docsMessage });
			response.put("SERVICE", service);
			
			if (status) {
				response.put("MESSAGE", "UPLOAD_SUCCESS");
				response.put("uploadedUrl", responseObj.optString("sign_url"));
				return response;
			}
			
			String message;
			String errorType;
			String errorDescription;
			String errorCode = responseObj.optString("errorCode");
			errorType = responseObj.optString("error");
			errorDescription = responseObj.optString("description");
			message = "UPLOAD_FAILED";
			LOGGER.log(Level.INFO, "Error Response for debugging :: " + responseObj);
			LOGGER.log(Level.INFO, "Document Upload Failed. Response error code :: {0} :: errorType :: {1}  :: errorDescription :: {2} ",
					new Object[] { errorCode, errorType, errorDescription });
			
			// Only this exact pair of error and description triggers logout, which revokes the
			// stored account so the next attempt asks the user to log in again; the logout result
			// is only logged and does not change STATUS.
			if ("invalid refresh token".equals(errorDescription) && "invalid_request".equals(errorType)) {
				message = "LOGIN_AGAIN_MSG";
				LOGGER.log(Level.INFO, "Removing invalid access token information from database. service :: {0} ", new Object[] { service });
				JSONObject logoutResponse = logout(service,requestObject);
				LOGGER.log(Level.INFO, "logoutResponse :: " + logoutResponse);
			}
			response.put("MESSAGE", message);
		} catch (Exception e) {
			response.put("MESSAGE", "UPLOAD_FAILED");
			LOGGER.log(Level.WARNING, "Exception Message :: {0}", new Object[] { e.getMessage() });
		} finally {
			response.put("STATUS", status);
			LOGGER.log(Level.INFO, "Request status :: " + status);
		}
		return response;
	}
	
	/**
	 * Revokes the current user's linked signature account for the service. Success needs both a
	 * true status in the body and HTTP 200, and it then sends a WMS product message to the user.
	 * Failures carry REMOVE_ACCOUNT_FAILED along with status_code.
	 */
	public static JSONObject logout(String service, HttpServletRequest requestObject) throws Exception {
		String currentUserZuid;
		String ticket;
		Map<String, String> postParams;
		Map<String, String> queryParams;
		boolean status = false;
		// Stays 400 if anything fails before a reply arrives, so a failure result still carries a
		// status code.
		int status_code = HttpServletResponse.SC_BAD_REQUEST;
		JSONObject response = new JSONObject();
		try {
			String responseStr = null;
			JSONObject responseObj = null;
			currentUserZuid = UserUtils.getZUID();
			postParams = new HashMap<>();
			queryParams = new HashMap<>();
			Map<String, String> requestHeaders = new HashMap<>();
			postParams.put("service", service);
			NetworkUtil.addRemoteUserIp(requestHeaders);
			String serviceName = ZWApiFactory.getInstance().getZWIamApi().getCurrentServiceName();
			requestHeaders.put("User-Agent", serviceName);
			LOGGER.log(Level.INFO, "Request called by userZuid :: {0}  :: service :: {1} ", new Object[] { currentUserZuid, service });
			ticket = ZWApiFactory.getInstance().getZWIamApi().getCurrentTicket();
			queryParams.put("ticket", ticket);
			
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST,
					REMOVE_ACCOUNT_URL, HttpURLConnectionUtil.DomainType.EXTERNAL);
			requestBean.setQueryParams(queryParams);
			requestBean.setHeaders(requestHeaders);
			requestBean.setBodyParams(postParams);
			
			ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
			byte[] responseBytes = httpResponse.getResponseBytes();
			// Read before the body checks so every failure path below reports the actual HTTP
			// code.
			status_code = httpResponse.getStatusCode();
			
			if (responseBytes == null || responseBytes.length <= 0) {
				LOGGER.log(Level.INFO, "Getting empty response from docs api.");
				response.put("MESSAGE", "REMOVE_ACCOUNT_FAILED");
				response.put("status_code", status_code);
				return response;
			}
			
			responseStr = new String(responseBytes);
			if ("CONNECTION_ERROR".equals(responseStr)) {
				LOGGER.log(Level.INFO, "Getting connection error from docs api.");
				response.put("MESSAGE", "REMOVE_ACCOUNT_FAILED");
				response.put("status_code", status_code);
				return response;
			}
			
			try {
				responseObj = new JSONObject(responseStr);
			}catch(Exception e) {
				response.put("MESSAGE", "REMOVE_ACCOUNT_FAILED");
				response.put("status_code", status_code);
				LOGGER.log(Level.WARNING, "Exception message :: {0} ", new Object[] { e.getMessage() });
				return response;
			}
			status = responseObj.optBoolean("status", false);
			LOGGER.log(Level.INFO, "Remove account response status from docs:: {0}", new Object[] { status });
			
			// A true status with a non-200 code, or code 200 with status false, is still treated
			// as a failure.
			if (status && status_code == 200) {
				JSONObject wmsMsg = new JSONObject();
				response.put("SERVICE", service);
				response.put("status_code", status_code);
				response.put("ACTION", "LOGIN_LOGOUT");
				// The pushed message wraps the result built so far (SERVICE, status_code and
				// ACTION LOGIN_LOGOUT) under data, and is tagged with ACTION ESIGN.
				wmsMsg.put("data", response);
				wmsMsg.put("ACTION", "ESIGN");
				try {
					ZWApiFactory.getInstance().getZWWmsApi().sendWriterProductMessage(currentUserZuid, wmsMsg);
					LOGGER.log(Level.INFO, "Esign account logout wms msg sent sent for currentUserZuid :: {0} ", new Object[] { currentUserZuid });
				} catch (Exception e) {
					LOGGER.log(Level.WARNING, "Exception in sending logout wms message. Error Message :: {0} ", new Object[] { e.getMessage() });
				}
				response.put("MESSAGE", "REMOVE_ACCOUNT_SUCCESS");
			} else {
				response.put("MESSAGE", "REMOVE_ACCOUNT_FAILED");
				response.put("status_code", status_code);
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception Message :: {0}", new Object[] { e.getMessage() });
			response.put("MESSAGE", "REMOVE_ACCOUNT_FAILED");
			response.put("status_code", status_code);
		} finally {
			response.put("STATUS", status);
			LOGGER.log(Level.INFO, "Request status :: {0} ", new Object[] { status });
		}
		return response;
	}
	
	/**
	 * Builds a dotted metric name: for example, service docs, action upload and successStatus
	 * false give Esign.docs.upload.failure. StringBuilder appends a null service or action as the
	 * text null.
	 */
	public static String getEsignInstrumentationString(String service, String actionString, boolean successStatus) {
		StringBuilder instrumentStr = new StringBuilder();
		try {
			instrumentStr.append("Esign.").append(service).append(".").append(actionString).append(".")
					.append(successStatus ? "success" : "failure");
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception message :: {0} ", new Object[] { e.getMessage() });
		}
		return instrumentStr.toString();
	}

}
