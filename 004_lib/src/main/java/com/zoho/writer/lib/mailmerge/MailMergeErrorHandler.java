/*
 * Turns failure codes from several mail services into numeric statuses, turns numeric statuses
 * into "R6xxx" REST error codes, and builds REST error and warning beans or JSON responses with
 * extra hints attached. Each service's codes go through its own static map, and any code a map
 * lacks becomes 202. A separate getErrorCode(int) maps numeric statuses to REST codes and falls
 * back to R6000. The builders first check a code against the shared message tables and only then
 * look up additional info. The DalbeMex helpers copy a mail response's error details into an email
 * response or into a record's stored additional info, and they log failures instead of throwing.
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
    
    static final Logger LOGGER = Logger.getLogger( MailMergeErrorHandler.class.getSimpleName() );

    /**
     * Keys are error names as the service sends them, and lookups are case-sensitive. Several
     * names share one status, for example error_in_processing_attachments and
     * failure_in_attachment_handling both give 1302.
     */
    private static final HashMap<String, Integer> RECRUIT_MAIL_ERROR_CODE_MAP = new HashMap<String, Integer>() {{
            put("no_bulkmail_permission", 1001);
            put("invalid_json", 1006);
            put("invalid_request", 1007);
            put("bulk_limit_exceeded", 1308);
            put("send_mail_limit_exceeded", 1012);
            put("no_permission_to_view_entity", 1002);
            put("entity_id_invalid", 1003);

            put("no_send_mail_permission_for_sandbox", 1303);
            put("email_marked_as_spam", 1305);
            put("email_opted_out", 1304);
            put("dmarc_verification_failed", 1309);
            put("error_in_processing_attachments", 1302);
            put("invalid_email_address", 1317);
            put("to_address_contains_blocked_email", 1306);
            put("mail_count_exceeds", 1016);            
            
            put("invalid_entity_and_module", 1003);
            put("INTERNAL_ERROR", 1008);
            put("send_mail_blocked_for_org", 1307);
            
            put("failure_in_attachment_handling", 1302);
            put("FILE_SIZE_EXCEEDS", 1323);
    }};
    
    /**
     * Names that also appear in the Recruit map get the same status here. This map adds
     * lookup-field statuses (1004, 1005), crm_api_failed (1009) and RECORD_LOCKED (1019).
     */
    private static final HashMap<String, Integer> CRM_MAIL_ERROR_CODE_MAP = new HashMap<String, Integer>() {{
            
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
        put("FILE_SIZE_EXCEEDS", 1323);            
    }};

    /**
     * Keys are numeric codes held as strings, so a lookup must pass "2101" and not an int. Code
     * "1912" gives 1009, the status that crm_api_failed gets in the CRM map.
     */
    private static final HashMap<String, Integer> PEOPLE_MAIL_ERROR_CODE_MAP = new HashMap<String, Integer>() {{
            put("8202", 1901);
            put("2101", 1902);
            put("2102", 1903);
            put("2103", 1904);
            put("2105", 1905);
            put("2106", 1906);
            put("2107", 1907);
            put("2120", 1908);
            put("8201", 1909);
            put("1912", 1009);
            put("7049", 1910);
    }};

    /**
     * Unlike the other maps, values here are REST error codes and not numeric statuses.
     */
    public static final HashMap<String, String> CREATOR_ERROR_CODE_MAP = new HashMap<String, String>() {{
        put("9280", "R6106");
    }};
    
    /**
     * Most codes keep their last digits, for example M1011 gives 1711. The exceptions are M1005,
     * which gives 1323 (the FILE_SIZE_EXCEEDS status in the other maps), and M1502, which gives
     * 1722.
     */
    private static final HashMap<String, Integer> DALBEMEX_ERROR_CODE_MAP = new HashMap<String, Integer>() {{
        
        put("M1000", 1701);
        put("M1002", 1702);
        put("M1003", 1703);
        put("M1004", 1704);
        put("M1005", 1323);
        put("M1006", 1706);
        put("M1007", 1707);
        put("M1011", 1711);
        put("M1009", 1709);
        put("M1010", 1710);
        put("M1008", 1708);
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
    }};
    
    /**
     * A code the map lacks, null included, gives 202. For example "invalid_json" gives 1006, while
     * "foo" gives 202, which getErrorCode(int) turns into R6043.
     */
    public static int getRecruitFailureEmailStatus(final String errorCode) {
        return RECRUIT_MAIL_ERROR_CODE_MAP.getOrDefault(errorCode, 202);
    }
    
    public static int getCRMFailureEmailStatus(final String errorCode) {
        return CRM_MAIL_ERROR_CODE_MAP.getOrDefault(errorCode, 202);
    }
    
    private static int getDalbemexFailureStatus(final String errorCode) {
        return DALBEMEX_ERROR_CODE_MAP.getOrDefault(errorCode, 202);
    }
    
    public static int getPeopleFailureEmailStatus(final String errorCode) {
        return PEOPLE_MAIL_ERROR_CODE_MAP.getOrDefault(errorCode, 202);
    }
    
    /**
     * The code is ignored and the result is always 501, which getErrorCode(int) turns into R6032.
     */
    public static int getSignFailureStatus(final String errorCode) {        
        return 501;
    }

    /**
     * Adds entries to the caller's addInfo and returns that same object, so addInfo must not be
     * null. Codes with no branch return it unchanged.
     */
    public static JSONObject getErrorAdditionInfo(final String errorCode, long serviceZid, JSONObject addInfo) {

        if ( "R6013".equals( errorCode) ) {
            addInfo.put("payment_link", WriterConstants.getWriterPlanUpgradeUrl(serviceZid));
            addInfo.put("help_page", WriterConstants.HELP_ARTICLES.KB.PROPACK_LIMITS);
        } else if ( "R6012".equals( errorCode) || "R6011".equals( errorCode) ) {
            addInfo.put("payment_link", WriterConstants.getWriterPlanUpgradeUrl(serviceZid));
            addInfo.put("help_page", WriterConstants.HELP_ARTICLES.KB.PROPACK_LIMITS);
        } else if ( "R6005".equals( errorCode) ) {
            addInfo.put("help_page", WriterConstants.HELP_ARTICLES.MERGE_AND_SIGN);
        } else if ( "R6015".equals( errorCode ) ) {
            addInfo.put("payment_link", WriterSignConstants.PROPERTY_FILE.SIGN_SERVER_URL + "/zs#/admin/license");
        } else if ( "R6033".equals( errorCode ) ) {
            addInfo.put("payment_link", WriterSignConstants.PROPERTY_FILE.SIGN_SERVER_URL);
        }

        else if ( "R6017".equals( errorCode ) ) {
            // For R6017, the remaining time is read from the expiry of the per-zid test-mode limit
            // key in the utility cache pool.
            try {
                final CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
                long seconds = redisApi.getTimeToExpireInSeconds( RedisKeys.forMailMergeTestModeLimit( String.valueOf( serviceZid ) ) );
                String time = seconds + " second(s).";
                // Both comparisons are strict and the division truncates. 7300 seconds gives "2
                // hour(s).", 150 gives "2 minute(s).", and exactly 60 gives "60 second(s).".
                if ( seconds > ( 60 * 60 ) ) {
                    time = ( seconds / ( 60 * 60 ) ) + " hour(s)."; 
                } else if ( seconds > 60 ) {
                    time = ( seconds / ( 60 ) ) + " minute(s)."; 
                }
                String errorMsg = "Daily merge (test_mode) limit has reached. Please try again after " + time;
                addInfo.put("message", errorMsg);
            } catch ( Exception ex ) {
                LOGGER.log(Level.WARNING, "Exception in getting remaning time to reset test merge limit", ex);
            }
        }
        return addInfo;
    }

    public static JSONObject getErrorResponse(final String errorCode, long serviceZid, JSONObject addInfo) {
        // A code missing from the error-message table becomes R6000 before the hint lookup, so
        // hints are chosen by the normalized code.
        String ecode = getErrorCode( errorCode );
        RestAPIErrorBean errorBean = new RestAPIErrorBean(ecode, true, RestAPIConstants.MERGE_APIS_ERRORS_URL);
        errorBean.setFeature("mailmerge");
        errorBean.setAdditionalInfo( getErrorAdditionInfo( ecode, serviceZid, addInfo ) );
        return RestAPIUtil.getRestAPIErrorMessage(errorBean);
    }
    
    /**
     * Does the same steps as getErrorResponse but returns the bean unserialized, so the caller can
     * change it first.
     */
    public static RestAPIErrorBean getErrorResponseBean(final String errorCode, long serviceZid, JSONObject addInfo) {
        String ecode = getErrorCode( errorCode );
        RestAPIErrorBean errorBean = new RestAPIErrorBean(ecode, true, RestAPIConstants.MERGE_APIS_ERRORS_URL);
        errorBean.setFeature("mailmerge");
        errorBean.setAdditionalInfo( getErrorAdditionInfo( ecode, serviceZid, addInfo ) );
        return errorBean;
    }

    public static RestAPIErrorBean getWarningResponseBean(final String errorCode, long serviceZid, JSONObject addInfo) {
        // The code is checked against the warning-message table instead. An unknown code still
        // becomes R6000, and hints are chosen by the result.
        String ecode = getWarningCode( errorCode );
        RestAPIErrorBean errorBean = new RestAPIErrorBean(ecode, true, RestAPIConstants.MERGE_APIS_ERRORS_URL);
        errorBean.setFeature("mailmerge");
        errorBean.setAdditionalInfo( getErrorAdditionInfo( ecode, serviceZid, addInfo ) );
        return errorBean;
    }
    
    public static JSONObject getErrorResponse(final Exception e, long serviceZid) {
        // The exception's message is used as the error code.
        return getErrorResponse(e.getMessage(), serviceZid, new JSONObject());
    }

    public static JSONObject getErrorResponse(final String errorCode, long serviceZid) {
        return getErrorResponse(errorCode, serviceZid, new JSONObject());
    }


	/**
	 * 111, 201 and 1201 all give R6041. Any status not listed, such as 0 or 1006, gives R6000.
	 */
	public static String getErrorCode( int status ) {
        String failureCode = "R6000";
        if ( status == 111 ) {
            failureCode = "R6041";
        } else if ( status == 201 ) {
            failureCode = "R6041";
        } else if ( status == 1201 ) {
            failureCode = "R6041";
        } else if ( status == 1104 ) {
            failureCode = "R6042";
        } else if ( status == 202 ) {
            failureCode = "R6043";
        } else if ( status == 501 ) {
            failureCode = "R6032";
        } else if ( status == 1018 ) {
            failureCode = "R6016";
        } else if ( status == 437 ) {
            failureCode = "R6069";
        } else if ( status == 438 ) {
            failureCode = "R6070";
        }
        return failureCode;
	}

    public static String getErrorCode(final Exception e) {      
        // The exception message must match a table key exactly, otherwise the result is R6000.
        return RestAPIConstants.getMailMergeErrorMessages.containsKey(e.getMessage()) ? e.getMessage() : "R6000";
    }

    public static String getErrorCode(final String errorCode) {      
        return RestAPIConstants.getMailMergeErrorMessages.containsKey( errorCode ) ? errorCode : "R6000";
    }
    
    public static String getWarningCode(final String errorCode) {      
        return RestAPIConstants.getMailMergeWarningMessages.containsKey( errorCode ) ? errorCode : "R6000";
    }

    public static String getReason(final Exception e) {
        return getReason(e, "");
    }

    public static String getReason(final Exception e, final String defaultReason) {
        // Returns the message text stored for the code in the error-message table, or
        // defaultReason if the code has no entry.
        return RestAPIConstants.getMailMergeErrorMessages.getOrDefault(e.getMessage(), defaultReason);
    }

    public static String getReason(final String errorCode) {
        return getReason(errorCode, "");
    }

    public static String getReason(final String errorCode, final String defaultReason) {
        return RestAPIConstants.getMailMergeErrorMessages.getOrDefault(errorCode, defaultReason);
    }
    
    public static void setDalbeMexErrorInfo(ZWMailMergeEmailResponseInfo response, ZWMailResponse zwMailResponse) { 
        // The status is set to 202 before anything else, so if building errorInfo throws, the
        // response keeps 202 but gets no error info.
        try {
            response.setStatus(202);
            
            JSONObject errorInfo = new JSONObject();        
            // "code" is the mapped status, for example M1005 gives 1323.
            // "merge_service_error_code" keeps the raw M-code.
            errorInfo.put( "code", getDalbemexFailureStatus(zwMailResponse.getErrorCode()) );
            errorInfo.put( "merge_service_error_code", zwMailResponse.getErrorCode() );
            errorInfo.put( "message", zwMailResponse.getErrorType() );
            errorInfo.put( "param_name", zwMailResponse.getResponse().optString("parameter_name") );
            
            JSONObject dalbeMexOriginalResponse = zwMailResponse.getDalbemexOriginalResponse();
            // inner_error is added only when the original DalbeMex response has been kept.
            if ( dalbeMexOriginalResponse != null ) {
                setDalbeMexErrorInfo( errorInfo, dalbeMexOriginalResponse );
            }
            
            response.setErrorInfo(errorInfo);
        } catch ( Exception e ) {
            LOGGER.log(Level.WARNING, "Exception in setDalbeMexErrorInfo", e);
        }        
    }
    
    /**
     * Copies the nested "error" object under "inner_error". If "error" is absent or not an object,
     * errorInfo is left as it was.
     */
    private static void setDalbeMexErrorInfo(JSONObject errorInfo, JSONObject dalbeMexJsonRes) { 
        JSONObject error = dalbeMexJsonRes.optJSONObject("error");
        if ( error == null ) {
            return;
        }
        errorInfo.put( "inner_error", error );                
    }
    
    public static void updateDalbeMexErrorInfo(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo , JSONObject uploadResponse) { 
        try {
            // Without a dalbemex_response, the record is left untouched.
            String dalbeMexRes = uploadResponse.optString("dalbemex_response", null );
            if ( dalbeMexRes == null ) {
                return;
            }
            JSONObject recordAddInfo = recordInfo.getAdditionalInfo();        
            JSONObject errorInfo = new JSONObject();        
            // The code here is the upload's own status_code string. It does not go through the
            // DALBEMEX map.
            errorInfo.put( "code", uploadResponse.optString( "status_code" ) );
            errorInfo.put( "message", uploadResponse.optString( "message" ) );
            errorInfo.put( "status", uploadResponse.optString( "status" ) );

            // A dalbemex_response that is not valid JSON throws here. The catch logs it and the
            // record is not updated.
            JSONObject dalbeMexJsonRes = new JSONObject( dalbeMexRes );

            setDalbeMexErrorInfo( errorInfo, dalbeMexJsonRes );

            // The error info is stored under the email operation found among the record's
            // operation keys.
            MailMergeRecordOperationUtil.setEmailErrorInfo( recordAddInfo, getEmailOperation( recordInfo.getOperationInfo() ), errorInfo );
            
            // The changed additional info is saved only after every earlier step has succeeded.
            ZWApiFactory.getInstance().getZWMailMergeJobApi().updateRecordAdditionalInfo(jobInfo, recordInfo, recordAddInfo);
        } catch ( Exception e ) {
            LOGGER.log(Level.WARNING, "Exception in updateDalbeMexErrorInfo", e);
        }        
    }
    
    // Returns the first email operation among the keys, or 2 if there is none
    private static int getEmailOperation(JSONObject operationInfo) {
        // 2 is used when none of the keys is an email job. Otherwise the result is whichever email
        // key the iteration reaches first.
        int operation = 2;
        Iterator<?> it = operationInfo.keys();
        while ( it.hasNext() ) {
            String key = (String) it.next();
            // Every key must be an integer string. A non-numeric key throws NumberFormatException,
            // which the caller's catch logs.
            int subOperation = Integer.parseInt(key);
            if ( MailMergeJobOperationUtil.isEmailJob( subOperation ) ) {
                operation = subOperation;
                break;
            }            
        }
        return operation;
    }

}
