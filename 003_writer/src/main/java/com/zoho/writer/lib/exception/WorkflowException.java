/*
 * Workflow failures are reported by string codes "W401" to "W423", each mapped to user-facing text
 * that may hold {0}-style placeholders. The constructor fills the placeholders once from its
 * varargs and stores the result, so getMessage returns that fixed string. The same code decides
 * whether a failure mail is needed and is wrapped, together with optional JSON details, in a
 * RestAPIErrorBean tagged "workflow".
 */
package com.zoho.writer.lib.exception;

import com.zoho.writer.lib.util.restapi.RestAPIErrorBean;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * This exception has to be used to throw all workFlow related exceptions
 */
public class WorkflowException extends Exception {

	// Error Codes
	String errorCode = "0";
	/**
	 * Optional extra details that getRestAPIErrorBean copies into the bean only when non-null.
	 */
	JSONObject additionalInfo = null;
	/**
	 * Set once in the constructor; a later setErrorCode does not recompute it.
	 */
	String msg = null;
	public static final String PERMISSION_DENIED = "W401";
	public static final String ORG_ALREADY_EXISTS = "W402";
	public static final String ORCHESTLY_API_ERROR = "W403";
	public static final String ORCHESTLY_CREATE_ORG_ERROR = "W404";
	public static final String NO_WORKFLOW_FOUND = "W405";
	public static final String ORG_NOT_FOUND = "W406";
	public static final String RESOURCE_STATUS_UPDATE_FAILED = "W407";
	public static final String WORKFLOW_NOT_ENABLED = "W408";
	public static final String DFILE_UPDATION_FAILED = "W409";
	public static final String REMOVE_WORKFLOW_ERROR = "W410";
	public static final String USER_LIMIT_EXCEEDED = "W411";
	public static final String WORKFLOW_NOT_SUPPORTED_DC = "W412";
	public static final String NOT_ELIGIBLE_FOR_WORKFLOW = "W413";
	public static final String ASSIGN_WORKFLOW_ERROR = "W414";
	public static final String START_WORKFLOW_ERROR = "W415";
	public static final String WORKFLOW_VERSION_CREATION_FAILURE = "W416";
	public static final String REMOVE_WORKFLOW_FILE_FAILED = "W417";
	public static final String CACHE_CLEAR_EXCEPTION = "W418";
	public static final String GET_WORKFLOW_EXCEPTION = "W419";
	public static final String PARAM_MISSING_EXCEPTION = "W420";
	public static final String MARK_ACTIVE_FAILURE = "W421";
	public static final String INVALID_USER = "W422";
	public static final String WORKFLOW_ALREADY_EXISTS = "W423";

	/**
	 * Public static and mutable, shared by all instances; entries with {0} expect a first
	 * constructor argument.
	 */
	@SuppressWarnings("serial")
	public static HashMap<String, String> errorMsg = new HashMap<String, String>() {
		{
			put(PERMISSION_DENIED,
					"Permission denied to perform the operation. Please check and try again.");
			put(ORG_ALREADY_EXISTS,
					"Workflow already enabled for this organization. Please check and try again.");
			put(ORCHESTLY_API_ERROR,
					"Error encountered while processing your request. Please try again in a while.");
			put(ORCHESTLY_CREATE_ORG_ERROR,
					"Error encountered while enabling workflow for your organisation. Please try again in a while.");
			put(NO_WORKFLOW_FOUND,
					"Workflow not found for the given document. Please check and try again.");
			put(ORG_NOT_FOUND,
					"Workflow is not yet enabled for this organisation. Please check and try again.");
			put(RESOURCE_STATUS_UPDATE_FAILED,
					"Error encountered while Writing workflow status. Please try again in a while.");
			put(WORKFLOW_NOT_ENABLED,
					"Workflow not yet enabled for this service or document type. Please check and try again.");
			put(DFILE_UPDATION_FAILED,
					"Error encountered while updating workflow information. Please try again in a while.");
			put(REMOVE_WORKFLOW_ERROR,
					"Error while removing workflow on the document. Please try again in a while.");
			put(USER_LIMIT_EXCEEDED,
					"State updation failed, as the users count is more than the number of allowed users(10).");
			put(WORKFLOW_NOT_SUPPORTED_DC,
					"Workflow is not yet support for this DC.");
			put(NOT_ELIGIBLE_FOR_WORKFLOW,
					"Workflow is not eligible for this user or document type.");
			put(ASSIGN_WORKFLOW_ERROR,
					"Error encountered while assigning workflow for the document. Please try again in a while");
			put(START_WORKFLOW_ERROR,
					"Error encountered while starting workflow for the document. Please try again in a while");
			put(WORKFLOW_VERSION_CREATION_FAILURE,
					"Sorry, we have experienced an error while making version for the workflow action.");
			put(REMOVE_WORKFLOW_FILE_FAILED,
					"Error encountered while removing workflow on the document.");
			put(CACHE_CLEAR_EXCEPTION,
					"Error encountered while removing workflow cache.");
			put(GET_WORKFLOW_EXCEPTION,
					"Error while getting workflow for the document");
			put(PARAM_MISSING_EXCEPTION,
					"Param : {0} is not available. Please retry once with the mentioned param");
			put(MARK_ACTIVE_FAILURE,
					"We encountered an error when marking the document as ready. Please contact support .");
			put(INVALID_USER,
					"User emailId : {0} is not a part of this organisaton. Please provide a valid email id");
			put(WORKFLOW_ALREADY_EXISTS,
					"Workflow already exists for ths document. Please try after aborting current workflow on the document");
		}
	};

	/**
	 * Lists only the codes for which no mail is needed; any code that is absent, including an
	 * unknown one, counts as needing a mail.
	 */
	private static HashMap<String, Boolean> exceptionMailNeeded = new HashMap<String, Boolean>() {{
		put(PERMISSION_DENIED, false);
		put(ORG_ALREADY_EXISTS,false);
		put(NO_WORKFLOW_FOUND,false);
		put(ORG_NOT_FOUND,false);
		put(WORKFLOW_NOT_ENABLED,false);
		put(WORKFLOW_NOT_SUPPORTED_DC,false);
		put(NOT_ELIGIBLE_FOR_WORKFLOW,false);
	}};
	/**
	 * Constructor sets the error code and message based on the below params
	 * 
	 * @param errorCode
	 *            - Can be the above Error Code fields of this class
	 * @param params
	 *            - Array of string with parameter value to be added in the
	 *            error message
	 **/
	public WorkflowException(String errorCode, String... params) {
		// The code must be set before getMessage(params) runs, since that lookup reads this field.
		this.errorCode = errorCode;
		msg = getMessage(params);
	}

	/**
	 * Common method to get any exception message
	 **/
	@Override
	public String getMessage() {
		return msg;
	}

	/**
	 * This returns the message based on the error code and also updates the
	 * params in the message
	 * 
	 * @param params
	 *            - Array of string with parameter value to be added in the
	 *            error message ! whose Value matched with the order
	 **/
	public String getMessage(String[] params) {
		// An unknown code gives null, which is returned as is when there are no params but makes
		// replace throw NullPointerException when there are; a null params element also makes
		// replace throw.
		String message = errorMsg.get(errorCode);
			for (int i = 0; i < params.length; i++) {
				// Example: PARAM_MISSING_EXCEPTION with params {"docId"} gives "Param : docId is
				// not available..."; placeholders without a matching param stay as literal "{0}",
				// and extra params are ignored.
				message = message.replace("{" + i + "}", params[i]);
			}
		return message;
	}

	/** Common method to get any exception error code **/
	public String getErrorCode() {
		return errorCode;
	}

	/** Use this method to set the error code Use only if an error code required to update **/
	public void setErrorCode(String errorCode) {
		// Changes the code used by getRestAPIErrorBean and isExceptionMailNeeded, but not the
		// stored message.
		this.errorCode = errorCode;
	}

	public void setAdditionalInfo(JSONObject errorData) {
		this.additionalInfo = errorData;
	}

	public JSONObject getAdditionalInfo() {
		return this.additionalInfo;
	}

	public boolean hasAdditionalInfo() {
		return (this.additionalInfo != null);
	}

	public RestAPIErrorBean getRestAPIErrorBean() {
		RestAPIErrorBean errorBean = new RestAPIErrorBean(getErrorCode());
		errorBean.setFeature("workflow");
		if (hasAdditionalInfo()) {
			errorBean.setAdditionalInfo(this.additionalInfo);
		}
		return errorBean;
	}

	public Boolean isExceptionMailNeeded() {
		// Example: W401 maps to false and so returns false, while W403 has no entry and returns
		// true.
		return (exceptionMailNeeded.get(getErrorCode()) != null) ? exceptionMailNeeded.get(getErrorCode()) : true;
	}
}
