/*
 * Translates failure codes from several mail-sending services into numeric merge statuses, and
 * statuses or code strings into REST error codes. It then builds error and warning responses for
 * the mail-merge feature. Any code not in the known error or warning messages becomes R6000 before
 * a response is built, and extra detail is added only for a few specific codes. It also records
 * the detailed error of a failed send in a record's additional info and persists it.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.RestAPIConstants;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.constants.WriterSignConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.model.ZWMailResponse;
import com.zoho.writer.lib.util.restapi.RestAPIErrorBean;
import com.zoho.writer.lib.util.restapi.RestAPIUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class MailMergeErrorHandler {

	final static Logger LOGGER =  Logger.getLogger(MailMergeErrorHandler.class.getSimpleName());

	/**
	 * Unknown or null codes fall back to 202, which getErrorCode(int) turns into R6043. For
	 * example, "email_opted_out" gives 1304.
	 */
	public static int getCRMFailureEmailStatus(String errorCode) {
		return CRM_MAIL_ERROR_CODE_MAP.getOrDefault(errorCode,
				202);
	}

	private static int getDalbemexFailureStatus(String errorCode) {
		return DALBEMEX_ERROR_CODE_MAP.getOrDefault(errorCode,202);
	}

	public static int getPeopleFailureEmailStatus(String errorCode) {
		return PEOPLE_MAIL_ERROR_CODE_MAP.getOrDefault(errorCode,202);
	}

	/**
	 * Ignores its argument and always returns 501, which getErrorCode(int) maps to R6032.
	 */
	public static int getSignFailureStatus(String errorCode) {
		return 501;
	}

	/**
	 * Built with double-brace initialization. Keys are case-sensitive ("INTERNAL_ERROR",
	 * "RECORD_LOCKED"), and several keys share a status, such as 1003 and 1302.
	 */
	private static final HashMap<String, Integer> CRM_MAIL_ERROR_CODE_MAP = new HashMap<String, Integer>() {
		{
			put("no_mailmerge_permission", 1001);
			put("no_permission_to_view_entity", 1002);
			put("entity_id_invalid", 1003);
			put("invalid_entity_and_module", 1003);
			put("invalid_lookup_fieldid", 1004);
			put("entityid_not_related_to_lookup_field", 1005);
			put("invalid_json", 1006);
			put("invalid_request", 1007);
			put("INTERNAL_ERROR", 1008);
			put("crm_api_failed", 1009);
			put("failure_in_inline_attachment_handling", 1301);
			put("failure_in_attachment_handling", 1302);
			put("error_in_processing_attachments", 1302);
			put("email_opted_out", 1304);
			put("no_send_mail_permission_for_sandbox", 1303);
			put("send_mail_limit_exceeded", 1012);
			put("invalid_email_address", 1317);
			put("email_marked_as_spam", 1305);
			put("to_address_contains_blocked_email", 1306);
			put("send_mail_blocked_for_org", 1307);
			put("bulk_limit_exceeded", 1308);
			put("dmarc_verification_failed", 1309);
			put("mail_count_exceeds", 1016);
			put("RECORD_LOCKED", 1019);
		}
	};

	private static final HashMap<String, Integer> PEOPLE_MAIL_ERROR_CODE_MAP = new HashMap<String, Integer>() {
		{
			put("8202",1901);
			put("2101",1902);
			put("2102",1903);
			put("2103",1904);
			put("2105",1905);
			put("2106",1906);
			put("2107",1907);
			put("2120",1908);
			put("8201",1909);
			// "1912" maps to 1009, the same status as crm_api_failed, rather than to a 19xx value.
			put("1912", 1009);
			put("7049", 1910);
		}
	};

	private static final HashMap<String, Integer> DALBEMEX_ERROR_CODE_MAP = new HashMap<String, Integer>() {
		{
			// dalbemex error code and merge service error code mapping

			put("M1000", 1701);
			put("M1002", 1702);
			put("M1003", 1703);
			put("M1004", 1704);
			put("M1005", 1705);
			put("M1006", 1706);
			put("M1007", 1707);
			put("M1011", 1711);
			put("M1009", 1709);
			put("M1010", 1710);
			put("M1008", 1708);
			// M1001 has no entry, so it gets the default 202. M1502 falls outside the M10xx run
			// and maps to 1722.
			put("M1502", 1722);
			put("M1012", 1712);
			put("M1013", 1713);
			put("M1014", 1714);
			put("M1015", 1715);
			put("M1016", 1716);
			put("M1017", 1717);
			put("M1018", 1718);
			put("M1019", 1719);
			put("M1020", 1720);
			put("M1021", 1721);
		}
	};

	/**
	 * Adds entries to the addInfo it is given and returns that same object. Codes not matched
	 * below return it unchanged.
	 */
	public static JSONObject getErrorAdditionInfo(String errorCode, long serviceZid, JSONObject addInfo) {
		
		if("R6013".equals(errorCode)) {
			
			addInfo.put("payment_link", WriterConstants.getWriterPlanUpgradeUrl(serviceZid));
			addInfo.put("help_page", WriterConstants.HELP_ARTICLES.KB.PROPACK_LIMITS);
		} else if("R6012".equals(errorCode) || "R6011".equals(errorCode)) {
			
			// R6011 and R6012 get the same upgrade link and help page as R6013.
			addInfo.put("payment_link", WriterConstants.getWriterPlanUpgradeUrl(serviceZid));
			addInfo.put("help_page", WriterConstants.HELP_ARTICLES.KB.PROPACK_LIMITS);
		} else if("R6005".equals(errorCode)) {
			
			addInfo.put("help_page", WriterConstants.HELP_ARTICLES.MERGE_AND_SIGN);
		} else if("R6015".equals(errorCode)) {
			
			addInfo.put("payment_link", WriterSignConstants.PROPERTY_FILE.SIGN_SERVER_URL + "/zs#/admin/license");
		} else if("R6033".equals(errorCode)) {
			
			addInfo.put("payment_link", WriterSignConstants.PROPERTY_FILE.SIGN_SERVER_URL );
		} else if ("R6017".equals(errorCode)) {
			
			try {
				// R6017 reads how many seconds remain before the account's test-mode limit key
				// expires in the cache.
				CacheAPI cache = ZWRedisFactory.getInstance().getUtilityPool();
				long timeInSec = cache.getTimeToExpireInSeconds(RedisKeys.forMailMergeTestModeLimit(String.valueOf(serviceZid)));
				
				String time = timeInSec + " second(s).";
				// Integer division truncates: 7200 gives "2 hour(s).", 5399 gives "1 hour(s).",
				// exactly 3600 gives "60 minute(s).", and 45 gives "45 second(s)." If the lookup
				// throws, no message is added but addInfo is still returned.
				if(timeInSec > 3600) {
					
					time = timeInSec / 3600 + " hour(s).";
				} else if (timeInSec > 60) {
					
					time = timeInSec / 60 + " minute(s).";
				}
				
				String errorMsg = "Daily merge (test_mode) limit has reached. Please try again after " + time;
				addInfo.put("message", errorMsg);
			} catch(Exception ex) {
				LOGGER.log(Level.WARNING, "Exception in getting remaning time to reset test merge limit", ex);
			}
		}
		return addInfo;
	}

	public static JSONObject getErrorResponse(String errorCode, long serviceZid, JSONObject addInfo) {

		// The code is normalized first, so the additional info is chosen for the resulting code
		// (an unknown code is handled as R6000).
		errorCode = getErrorCode(errorCode);
		RestAPIErrorBean restAPIBean = new RestAPIErrorBean(errorCode, true,
				RestAPIConstants.MERGE_APIS_ERRORS_URL);
		restAPIBean.setFeature("mailmerge");
		restAPIBean.setAdditionalInfo(getErrorAdditionInfo(errorCode, serviceZid, addInfo));
	    return RestAPIUtil.getRestAPIErrorMessage(restAPIBean);
	}

	/**
	 * Same steps as getErrorResponse, but returns the bean itself instead of serializing it.
	 */
	public static RestAPIErrorBean getErrorResponseBean(String errorCode, long serviceZid, JSONObject addInfo) {

		errorCode = getErrorCode(errorCode);
		RestAPIErrorBean restAPIBean = new RestAPIErrorBean(errorCode, true,
				RestAPIConstants.MERGE_APIS_ERRORS_URL);
		restAPIBean.setFeature("mailmerge");
		restAPIBean.setAdditionalInfo(getErrorAdditionInfo(errorCode, serviceZid, addInfo));
		return restAPIBean;
	}
	
	public static RestAPIErrorBean getWarningResponseBean(String errorCode, long serviceZid, JSONObject addInfo) {

		// Checked against the warning messages only, so a valid error code passed here becomes
		// R6000.
		errorCode = getWarningCode(errorCode);
		RestAPIErrorBean restAPIBean = new RestAPIErrorBean(errorCode, true,
				RestAPIConstants.MERGE_APIS_ERRORS_URL);
		restAPIBean.setFeature("mailmerge");
		restAPIBean.setAdditionalInfo(getErrorAdditionInfo(errorCode, serviceZid, addInfo));
		return restAPIBean;
	}

	public static JSONObject getErrorResponse(Exception e, long serviceZid) {
		// The exception's message is treated as the error code.
		return getErrorResponse(e.getMessage(), serviceZid, new JSONObject());
	}

	public static JSONObject getErrorResponse(String errorCode, long serviceZid) {
		return getErrorResponse(errorCode, serviceZid, new JSONObject());
	}

	/**
	 * Several statuses share a code: 111, 201 and 1201 all give R6041. Any status not listed, such
	 * as 1302, gives R6000.
	 */
	public static String getErrorCode(int status) {
		String errorCode = "R6000";
		if (status == 111) {
			errorCode = "R6041";
		} else if (status == 201) {
			errorCode = "R6041";
		} else if (status == 1201) {
			errorCode = "R6041";
		} else if (status == 1104) {
			errorCode = "R6042";
		} else if (status == 202) {
			errorCode = "R6043";
		} else if (status == 501) {
			errorCode = "R6032";
		} else if (status == 1018) {
			errorCode = "R6016";
		} else if (status == 437) {
			errorCode = "R6069";
		} else if (status == 438) {
			errorCode = "R6070";
		}
		return errorCode;
	}

	public static String getErrorCode(Exception e) {
		if (RestAPIConstants.getMailMergeErrorMessages.containsKey(e.getMessage())) {
			return e.getMessage();
		}
		return "R6000";
	}

	public static String getErrorCode(String errorCode) {
		if (RestAPIConstants.getMailMergeErrorMessages.containsKey(errorCode)) {
			return errorCode;
		}
		return "R6000";
	}

	public static String getWarningCode(String errorCode) {
		if (RestAPIConstants.getMailMergeWarningMessages.containsKey(errorCode)) {
			return errorCode;
		}
		return "R6000";
	}

	public static String getReason(Exception e) {
		return getReason(e, "");
	}

	/**
	 * Looks up the message text for the exception's message used as a code, returning
	 * defaultReason when it is not known.
	 */
	public static String getReason(Exception e, String defaultReason) {
		return RestAPIConstants.getMailMergeErrorMessages.getOrDefault(e.getMessage(), defaultReason);
	}

	public static String getReason(String errorCode) {
		return getReason(errorCode, "");
	}

	public static String getReason(String errorCode, String defaultReason) {
		return RestAPIConstants.getMailMergeErrorMessages.getOrDefault(errorCode, defaultReason);
	}

	/**
	 * Status 202 is set before anything can fail. If a later step throws, the exception is logged
	 * and the status stays 202 without error info.
	 */
	public static void setDalbeMexErrorInfo(ZWMailMergeEmailResponseInfo emailInfo, ZWMailResponse response) {
		try {
			emailInfo.setStatus(202);
			JSONObject errorInfo = new JSONObject();
			// "code" holds the translated merge status, while the service's raw code is kept in
			// merge_service_error_code.
			errorInfo.put("code", getDalbemexFailureStatus(response.getErrorCode()));
			errorInfo.put("merge_service_error_code", response.getErrorCode());
			errorInfo.put("message", response.getErrorType());
			// optString gives an empty string when parameter_name is absent.
			errorInfo.put("param_name", response.getResponse().optString("parameter_name"));

			JSONObject dalbemexOriginalResponse = response.getDalbemexOriginalResponse();
			if (dalbemexOriginalResponse != null) {
				setDalbeMexErrorInfo(errorInfo, dalbemexOriginalResponse);
			}
			emailInfo.setErrorInfo(errorInfo);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in setDalbeMexErrorInfo", e);
		}
	}

	/**
	 * Copies the service's "error" object as inner_error. Nothing is added when it is missing or
	 * is not a JSON object.
	 */
	private static void setDalbeMexErrorInfo(JSONObject errorInfo, JSONObject response) {
		JSONObject error = response.optJSONObject("error");
		if (error == null) {
			return;
		}
		errorInfo.put("inner_error", error);
	}

	/**
	 * Does nothing unless operationInfo has "dalbemex_response" as a string. A failure to parse
	 * or store that string is logged, not thrown.
	 */
	public static void updateDalbeMexErrorInfo(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, JSONObject operationInfo) {
		try {
			String dalbeMexResponse = operationInfo.optString("dalbemex_response", null);
			if (dalbeMexResponse == null) {
				return;
			}
			
			JSONObject recordAdditionalInfo = recordInfo.getAdditionalInfo();
			JSONObject errorInfo = new JSONObject();
			errorInfo.put("code", operationInfo.optString("status_code"));
			errorInfo.put("message", operationInfo.optString("message"));
			errorInfo.put("status", operationInfo.optString("status"));

			// Invalid JSON throws here and is caught and logged below, so the record is not
			// updated.
			JSONObject dalbemexResponseJson = new JSONObject(dalbeMexResponse);
			setDalbeMexErrorInfo(errorInfo, dalbemexResponseJson);

			// The error info is attached to the record's additional info under its email operation
			// before the whole object is saved.
			MailMergeRecordOperationUtil.setEmailErrorInfo(recordAdditionalInfo, getEmailOperation(recordInfo.getOperationInfo()), errorInfo);
			ZWApiFactory.getInstance().getZWMailMergeJobApi().updateRecordAdditionalInfo(jobInfo, recordInfo, recordAdditionalInfo);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in updateDalbeMexErrorInfo", e);
		}
	}
	
	/**
	 * Each key of operationInfo must be a numeric string, or parseInt throws. The first key that
	 * is an email job is returned; if none is, the result is 2.
	 */
	private static int getEmailOperation(JSONObject operationInfo) {

		// Falls back to the plain email operation when no email sub-operation is present
		int operation = 2;
		Iterator<String> iterator = operationInfo.keys();
		while (iterator.hasNext()) {
			String curOperation = iterator.next();
			int temp = Integer.parseInt(curOperation);
			if(MailMergeJobOperationUtil.isEmailJob(temp)) {
				return temp;
			}
		}
		return operation;
	}
}
