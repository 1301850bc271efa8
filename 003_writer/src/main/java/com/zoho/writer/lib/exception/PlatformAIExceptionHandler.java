/*
 * Turns an error response from the platform AI REST API into a normalized {"error": {"message",
 * "type"}} object and logs it. A structured "error" object is sorted into one of the type
 * constants by message, HTTP code, request URI and an error_code field, and the type picks its
 * user-facing text from getErrorMessageMap. A plain string error, or a bare top-level message, is
 * passed through as is with the type "try_again". Despite extending Exception, the class is used
 * through its static members only.
 */
package com.zoho.writer.lib.exception;

import com.zoho.writer.lib.util.PlatformAIUtil;

import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class PlatformAIExceptionHandler extends Exception {
	
	private static final long serialVersionUID = 1L;
	private static final Logger LOGGER = Logger.getLogger(PlatformAIExceptionHandler.class.getName());
	
	public static final String PATTERN_NOT_MATCHED = "PATTERN_NOT_MATCHED";
	public static final String INVALID_TICKET = "INVALID_TICKET";
	public static final String REQUIRED_PARAM_MISSING = "REQUIRED_PARAM_MISSING";
	public static final String PORTAL_NOT_EXIST = "PORTAL_NOT_EXIST";
	public static final String PORTAL_NOT_MAPPED = "PORTAL_NOT_MAPPED";
	public static final String SERVICE_ORG_NOT_EXIST = "SERVICE_ORG_NOT_EXIST";
	public static final String EMPTY_NULL_VALUE_IN_URI = "EMPTY_NULL_VALUE_IN_URI";
	public static final String NO_RESPONSE = "NO_RESPONSE";
	public static final String NOT_VALID_RESPONSE = "NOT_VALID_RESPONSE";
	public static final String QUATA_EXCEEDED = "QUATA_EXCEEDED";
	public static final String RATE_LIMIT_REACHED = "RATE_LIMIT_REACHED";
	public static final String INSUFFICIENT_QUOTE = "insufficient_quota";
	public static final String MORE_THAN_MAX_LENGTH = "MORE_THAN_MAX_LENGTH";
	public static final String TRY_AGAIN = "try_again";
	
	/**
	 * Checks run in a fixed order and the first match wins. For example
	 * {"error":{"code":"429","api_error":{"type":"insufficient_quota"}}} becomes QUATA_EXCEEDED,
	 * so its message reads "You exceeded your current quota...". Any exception, including a null
	 * respObj, is caught and logged, and whatever was built before it is returned, which may be an
	 * empty object.
	 */
	public static JSONObject getRestAPIErrorMessage(JSONObject respObj) {
		JSONObject errorObj = new JSONObject(); 
		JSONObject responseObj = new JSONObject();
		String errorType = null;
		try {
			Object obj = respObj.opt("error");
			if(obj instanceof JSONObject) {
				JSONObject resultObj = respObj.getJSONObject("error");
				// requestURI, code and error_code are read from the outer error object before it
				// may be swapped for api_error, while message and type come from api_error when
				// present.
				String requestURI = resultObj.optString("requestURI");
				String respcode = resultObj.optString("code");
				String error_code = resultObj.optString("error_code");
				if(resultObj.has("api_error")) {
					resultObj = resultObj.getJSONObject("api_error");
				}
				String message = resultObj.optString("message");	
				
				if(message.equals(MORE_THAN_MAX_LENGTH)) {
					errorType = MORE_THAN_MAX_LENGTH;
				} else if(respcode.equals("400") && requestURI.equals("/v1/organization") && !message.equals(INVALID_TICKET)){
					errorType = EMPTY_NULL_VALUE_IN_URI;
				} else if(respcode.equals("429")) {
					String type = resultObj.optString("type");
					if(type.equals(INSUFFICIENT_QUOTE)) {
						errorType = QUATA_EXCEEDED;
					} else {
						errorType = RATE_LIMIT_REACHED;
					}
				} else if(error_code.equals("110001")) {
					errorType = NO_RESPONSE;
				} else if(error_code.equals("110002")) {
					errorType = NOT_VALID_RESPONSE;
				} else if(error_code.equals("110100") && respcode.equals("400")){
					errorType = MORE_THAN_MAX_LENGTH;
				} else {
					errorType = PlatformAIUtil.getErrorType(respcode, requestURI);
				}
				// A type with no map entry, such as one returned by getErrorType, yields a null
				// message, which org.json leaves out of the object.
				errorObj.put("message", getErrorMessageMap.get(errorType));
			} else {
				// Example: {"error":"boom"} gives {"error":{"message":"boom","type":"try_again"}};
				// an empty error string falls back to the top-level "message".
				String error = respObj.optString("error");
				if(!PlatformAIUtil.isNullOrEmpty(error)) {
					errorObj.put("message", error);
				} else {
					String message = respObj.optString("message");
					errorObj.put("message", message);
				}
			}
			
			// Reached with null only from the non-object branch or from a null getErrorType
			// result; TRY_AGAIN has no entry in the message map.
			if(errorType == null) {
				errorType = TRY_AGAIN;
			}
			
			errorObj.put("type", errorType);
			responseObj.put("error", errorObj);
			
			LOGGER.log(Level.WARNING, "RESTAPI ERROR MESSAGE :: {0}", new Object[]{responseObj.toString()});
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE GETTING RESTAPI ERROR MESSAGE :: {0}", new Object[]{ex});
		}
		return responseObj;
	}
	
	/**
	 * A public static mutable map from error type to display text, read by getRestAPIErrorMessage;
	 * the lowercase constants INSUFFICIENT_QUOTE and TRY_AGAIN have no entries.
	 */
	@SuppressWarnings("serial")
	public static HashMap<String, String> getErrorMessageMap = new HashMap<String, String>() {
		{
			put(PlatformAIExceptionHandler.PATTERN_NOT_MATCHED, "Parameter keys and patterns is incorrect.");
			put(PlatformAIExceptionHandler.INVALID_TICKET, "Invalid ticket passed as param.");
			put(PlatformAIExceptionHandler.REQUIRED_PARAM_MISSING, "Required parameter is missing. ");
			put(PlatformAIExceptionHandler.PORTAL_NOT_EXIST, "The portal does not exists.");
			put(PlatformAIExceptionHandler.PORTAL_NOT_MAPPED, "The portal not mapped.");
			put(PlatformAIExceptionHandler.SERVICE_ORG_NOT_EXIST, "The service org does not exists.");
			put(PlatformAIExceptionHandler.EMPTY_NULL_VALUE_IN_URI, "Empty/Null is not allowed in uri.");
			put(PlatformAIExceptionHandler.NO_RESPONSE, "No response from OpenAI. Please try again after some time.");
			put(PlatformAIExceptionHandler.NOT_VALID_RESPONSE, "Not a valid response from open ai.");
			put(PlatformAIExceptionHandler.QUATA_EXCEEDED, "You exceeded your current quota, please check your plan and billing details.");
			put(PlatformAIExceptionHandler.RATE_LIMIT_REACHED, "Rate limit reached for your org, Please try again");
			put(PlatformAIExceptionHandler.MORE_THAN_MAX_LENGTH, "More tokens are used from the request, try again with lesser tokens");
		}
	};
	
	
}
