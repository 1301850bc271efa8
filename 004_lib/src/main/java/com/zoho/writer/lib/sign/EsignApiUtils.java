/*
 * Calls three internal signature endpoints on the docs server as the current user, each as a POST
 * carrying the team drive user ticket, and turns each reply into a JSON result for the caller.
 * Every result carries a MESSAGE code and a STATUS flag. STATUS is written in a finally block, so
 * it is present even on early returns and exceptions. An upload that fails with an invalid refresh
 * token calls logout to drop the stored account, and a successful logout pushes a product message
 * to the user. A last helper builds dotted instrumentation keys for these actions.
 */
package com.zoho.writer.lib.sign;

import com.zoho.officeplatform.lib.iam.ZW_IAM_SERVICE_NAME;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.MultiPartFile;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.util.GeneralUtils;
import com.zoho.writer.lib.util.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONObject;

public class EsignApiUtils {

	private static final Logger LOGGER = Logger.getLogger(EsignApiUtils.class.getName());
	/**
	 * Read once at class load from configuration; every URL below is built from it, so later
	 * changes to the property are not seen by these constants.
	 */
	public static final String API_BASE_URI = GeneralUtils.getProperty("docsServerURL");
	public static final String API_BASE_URI_WITH_SCHEME = "https://" + API_BASE_URI;
	/**
	 * The esignLoginDocsUrl property is appended straight after the host, so it must start with
	 * "/" to form a valid URL.
	 */
	public static final String LOGIN_URL = "https://" + API_BASE_URI + GeneralUtils.getProperty("esignLoginDocsUrl");
	public static final String CHECK_AUTHORISATION_URL = API_BASE_URI_WITH_SCHEME + "/api/v2/files/signature/user/isauthenticated";
	public static final String SEND_FOR_SIGNATURE_URL = API_BASE_URI_WITH_SCHEME + "/api/v2/files/signature/document/sign";
	public static final String REMOVE_ACCOUNT_URL = API_BASE_URI_WITH_SCHEME + "/api/v2/files/signature/user/revoke"; 

	/**
	 * Asks whether the user has a signature account for the service, and the result always holds
	 * SERVICE. It adds username and emailId when the reply message is digitalsignature_exists, and
	 * MESSAGE DOES_NOT_EXIST for any other parsed message. An empty body, a body of
	 * CONNECTION_ERROR or any exception gives MESSAGE SERVER_ERROR.
	 */
	public static JSONObject getAccountDetails(String service, HttpServletRequest requestObject) throws Exception {
		boolean status = false;
		JSONObject response = new JSONObject();
		try {
			String responseStr = null;
			JSONObject responseObj;
			Map<String, String> postParams = new HashMap<>();
			response.put("SERVICE", service);
			postParams.put("service", service);
			LOGGER.log(Level.INFO, "Get account details request called for service :: {0} ", new Object[] { service });
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, CHECK_AUTHORISATION_URL, HttpURLConnectionUtil.DomainType.INTERNAL);
			requestBean.setBodyParams(postParams);
			requestBean.setCurrentUserTicket(ZW_IAM_SERVICE_NAME.TEAM_DRIVE);
			ZWHttpResponse responseObject = HttpURLConnectionUtil.makeApiCall(requestBean);
			byte[] responseBytes = responseObject.getResponseBytes();
			if (responseBytes != null && responseBytes.length > 0) {
				responseStr = new String(responseBytes);
			}else {
				LOGGER.log(Level.INFO, "Getting empty response from docs api.");
				response.put("MESSAGE", "SERVER_ERROR");
				return response;
			}
			// A body equal to CONNECTION_ERROR is handled before JSON parsing, since that text is
			// not valid JSON and would otherwise end in the catch.
			if("CONNECTION_ERROR".equals(responseStr)){
				LOGGER.log(Level.INFO, "Getting connection error response from docs api.");
				response.put("MESSAGE", "SERVER_ERROR");
				return response;
			}else {
				responseObj = new JSONObject(responseStr);
				String message = responseObj.optString("message");
				LOGGER.log(Level.INFO, "Response status message :: {0} :: service :: {1} ",new Object[] { message , service });
				status = "digitalsignature_exists".equals(message);
				if(status){
					response.put("username", responseObj.optString("userName"));
					response.put("emailId", responseObj.optString("emailId"));
				}else {
					response.put("MESSAGE", "DOES_NOT_EXIST");
				}
			}
			// The request itself completed, whether or not an account exists
			status = true;

		} catch (Exception e){
			response.put("MESSAGE", "SERVER_ERROR");
			LOGGER.log(Level.WARNING, "Exception Message :: {0}", new Object[] { e.getMessage() });
		}finally {
			// Runs after the early returns too, so STATUS is false for an empty or
			// CONNECTION_ERROR reply and for exceptions, and true for any parsed reply.
			response.put("STATUS", status);
			LOGGER.log(Level.INFO, "Request status :: " + status);
		}
		return response;
	}

	/**
	 * Sends pdfContent as a multipart file in form field content, named after the resource with
	 * .pdf appended, with service and resourceId as form fields. The request must carry a
	 * DOCUMENTMANAGEMENT attribute, which is used to look up the resource name. Only a 200 reply
	 * with a non-empty body is parsed. The result then carries SERVICE plus either uploadedUrl
	 * from sign_url or a failure MESSAGE.
	 */
	public static JSONObject uploadDocument(String resourceId, String service, byte[] pdfContent, HttpServletRequest requestObject) throws Exception{
		boolean status = false; 
		JSONObject response = new JSONObject(); 
		try{
			JSONObject responseObj = new JSONObject();
			String currentUserZuid = UserUtils.getZUID();
			Map<String, String> formData = new HashMap<>();
			List<MultiPartFile> fileObjects = new ArrayList<>();
			DocumentManagement documentManagement = (DocumentManagement) requestObject.getAttribute("DOCUMENTMANAGEMENT");
			ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getResourceDetails(resourceId);
			String documentName = resourceInfo.getName()+".pdf";
			LOGGER.log(Level.INFO, "Request called by currentUserZuid :: {0} :: resourceIds :: {1} :: service :: {2} ",new Object[]{currentUserZuid , resourceId,  service});
			formData.put("service", service);
			formData.put("resourceId", resourceId);
			MultiPartFile file= new MultiPartFile(documentName, HttpURLConnectionUtil.MimeType.PDF.toString(), pdfContent,"content");
			fileObjects.add(file);
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, EsignApiUtils.SEND_FOR_SIGNATURE_URL, HttpURLConnectionUtil.DomainType.INTERNAL);
			requestBean.setCurrentUserTicket(ZW_IAM_SERVICE_NAME.TEAM_DRIVE);
			requestBean.setFormData(formData);
			requestBean.setFileObjects(fileObjects);
			ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
			// If building the response JSON throws, responseObj stays the empty object made above.
			// Status then reads false below, and MESSAGE ends as UPLOAD_FAILED with SERVICE added.
			try{
				int statusCode = httpResponse.getStatusCode();
				if (statusCode == 200 && httpResponse.getResponseBytesLength() != 0) {
					responseObj = new JSONObject(new String(httpResponse.getResponseBytes()));
				}else {
					LOGGER.log(Level.INFO, "Getting connection error or response from docs api is empty.");
					response.put("MESSAGE", "UPLOAD_FAILED");
					return response;
				}
			}catch (Exception e) {
				response.put("MESSAGE", "UPLOAD_FAILED");
				LOGGER.log(Level.WARNING, "Exception message :: {0}", new Object[] {e.getMessage() });
			}

			status = responseObj.optBoolean("status");
			String docsMessage = responseObj.optString("message");
			LOGGER.log(Level.INFO, "Upload to esign account api status form docs :: {0} :: service :: {1} :: docsMessage :: {2} ", new Object[] {status, service, docsMessage });
			response.put("SERVICE", service);
			if (status){
				response.put("MESSAGE", "UPLOAD_SUCCESS");
				response.put("uploadedUrl", responseObj.optString("sign_url"));
			} else {
				String errorCode = responseObj.optString("errorCode");
				String errorType = responseObj.optString("error");
				String errorDescription = responseObj.optString("description");
				String message = "UPLOAD_FAILED";
				LOGGER.log(Level.INFO,"Error Response for debugging :: " + responseObj);
				LOGGER.log(Level.INFO, "Document Upload Failed. Response error code :: {0} :: errorType :: {1}  :: errorDescription :: {2} ", new Object[] { errorCode ,  errorType , errorDescription});
				// Both the error type and the description must match exactly. The stored account
				// is then removed through logout and the caller is told LOGIN_AGAIN_MSG, while the
				// logout result itself is only logged.
				if("invalid refresh token".equals(errorDescription) && "invalid_request".equals(errorType)) {
					message = "LOGIN_AGAIN_MSG";
					LOGGER.log(Level.INFO, "Removing invalid access token information from database. service :: {0} ", new Object[] { service });
					JSONObject logoutResponse = logout(service, requestObject);
					LOGGER.log(Level.INFO, "logoutResponse :: "+logoutResponse);
				}
				response.put("MESSAGE", message);
			}
		} catch (Exception e){
			response.put("MESSAGE", "UPLOAD_FAILED");
			LOGGER.log(Level.WARNING, "Exception Message :: {0}", new Object[] { e.getMessage() });
		} finally {
			response.put("STATUS", status);
			LOGGER.log(Level.INFO, "Request status :: " + status);
		}
		return response;
	}

	/**
	 * Revokes the user's signature account for the service. Success needs both a true status in
	 * the reply JSON and HTTP 200; only then is a message sent to the user and MESSAGE set to
	 * REMOVE_ACCOUNT_SUCCESS. Every failure path sets REMOVE_ACCOUNT_FAILED together with
	 * status_code.
	 */
	public static JSONObject logout(String service, HttpServletRequest requestObject) throws Exception {
		boolean status = false;
		// Stays 400 when an exception is thrown before the reply arrives, so callers still get a
		// status code.
		int status_code = 400;
		JSONObject response = new JSONObject(); 
		try {
			String responseStr = null;
			JSONObject responseObj = null;
			String currentUserZuid = UserUtils.getZUID();
			Map<String, String> postParams = new HashMap<>();
			postParams.put("service", service);
			LOGGER.log(Level.INFO, "Request called by userZuid :: {0}  :: service :: {1} ", new Object[] {currentUserZuid, service });
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, REMOVE_ACCOUNT_URL, HttpURLConnectionUtil.DomainType.INTERNAL);
			requestBean.setCurrentUserTicket(ZW_IAM_SERVICE_NAME.TEAM_DRIVE);
			requestBean.setBodyParams(postParams);
			ZWHttpResponse responseStrObj = HttpURLConnectionUtil.makeApiCall(requestBean);
			byte[] responseBytes = responseStrObj.getResponseBytes();
			// Read before the body checks, so every later failure path can report the real HTTP
			// code.
			status_code = responseStrObj.getStatusCode();
			if (responseBytes != null && responseBytes.length > 0) {
				responseStr = new String(responseBytes);
			}else {
				LOGGER.log(Level.INFO,"Getting empty response from docs api.");
				response.put("MESSAGE", "REMOVE_ACCOUNT_FAILED");
				response.put("status_code", status_code);
				return response;
			}
			
			if("CONNECTION_ERROR".equals(responseStr)){
				LOGGER.log(Level.INFO,"Getting connection error from docs api.");
				response.put("MESSAGE", "REMOVE_ACCOUNT_FAILED");
				response.put("status_code", status_code);
				return response;
			}else {
				try {
					responseObj = new JSONObject(responseStr);	
				}catch (Exception e) {
					response.put("MESSAGE", "REMOVE_ACCOUNT_FAILED");
					response.put("status_code", status_code);
					LOGGER.log(Level.WARNING, "Exception message :: {0} ", new Object[] { e.getMessage() });
					return response;
				}
			}
			// A reply with status true but a non-200 code, e.g. 500, still takes the failure
			// branch below, and STATUS then ends true while MESSAGE is REMOVE_ACCOUNT_FAILED.
			status = responseObj.optBoolean("status" , false);
			LOGGER.log(Level.INFO, "Remove account response status from docs:: {0}", new Object[] { status });
			if(status && status_code == 200){
				JSONObject wmsMsg = new JSONObject();
				response.put("SERVICE", service);
				response.put("status_code", status_code);
				response.put("ACTION", "LOGIN_LOGOUT");
				// The data payload is this same response object, which at send time holds SERVICE,
				// status_code and ACTION, wrapped with ACTION ESIGN.
				wmsMsg.put("data", response);
				wmsMsg.put("ACTION", "ESIGN");
				// A failed send is only logged; the account removal still reports success.
				try {
					ZWApiFactory.getInstance().getZWWmsApi().sendWriterProductMessage(currentUserZuid, wmsMsg);
					LOGGER.log(Level.INFO, "Esign account logout wms msg sent sent for currentUserZuid :: {0} ",new Object[] { currentUserZuid });
				} catch(Exception e) {
					LOGGER.log(Level.WARNING, "Exception in sending logout wms message. Error Message :: {0} ",new Object[] { e.getMessage() });
				}
				response.put("MESSAGE", "REMOVE_ACCOUNT_SUCCESS");
			}else {
				response.put("MESSAGE", "REMOVE_ACCOUNT_FAILED");
				response.put("status_code", status_code);
			}
			
		} catch(Exception e){
			LOGGER.log(Level.WARNING, "Exception Message :: {0}", new Object[] { e.getMessage() });
			response.put("MESSAGE", "REMOVE_ACCOUNT_FAILED");
			response.put("status_code", status_code);
		}finally {
			response.put("STATUS", status);
			LOGGER.log(Level.INFO, "Request status :: {0} ",new Object[] { status });
		}
		return response;
	}
	

	/**
	 * Joins the parts with dots, e.g. service svc, action logout and false give
	 * Esign.svc.logout.failure; a null service or action is appended as the text null.
	 */
	public static String getEsignInstrumentationString(String service, String actionString, boolean successStatus) {
		StringBuilder instrumentStr = new StringBuilder();
		try {
			instrumentStr.append("Esign.").append(service).append(".").append(actionString).append(".").append(successStatus ? "success" : "failure");
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception message :: {0} ", new Object[] { e.getMessage() });
		}
		return instrumentStr.toString();
	}
}
