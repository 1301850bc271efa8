/*
 * Holds the JSON key names, error-code tables, size and count limits and property-backed settings
 * used when mail is sent through Dalbemex, and turns a Dalbemex reply into a ZWMailResponse.
 * getZWMailResponse is the entry point: it copies the transaction id and raw reply onto the result
 * and, for a status above 299, calls getDalbemexErrorDetails to map Dalbemex's error object to an
 * ERR_CODES value. That code then picks an error type from getErrorTypeMap and a user message from
 * getErrorMessageMap, both written back into the caller's JSON, and counters are bumped through
 * ZWApiFactory. The nested PROPERTY classes read their values once, when each is first
 * initialised, so later changes to the underlying properties are not seen.
 */
package com.zoho.writer.lib.constants;

import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.model.ZWMailResponse;
import com.zoho.writer.lib.util.GeneralUtils;

import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

/**
 * Keys, codes and configuration for sending mail through Dalbemex, plus the translation of a
 * Dalbemex reply into a ZWMailResponse.
 */
public class DalbemexConstants {

	private static final Logger LOGGER = Logger.getLogger(DalbemexConstants.class.getName());
	
	/**
	 * Standard charset names accepted by java.nio.charset.Charset: the Japanese ISO-2022-JP,
	 * Simplified Chinese GB2312 and Unicode UTF-8 encodings.
	 */
	public static final String ISOJPSTR = "ISO-2022-JP";
	public static final String GB2312STR = "GB2312";
	public static final String UTF8_CONST = "UTF-8";
	public static final String EMPTY_STR_CONST = "";
	public static final String DEFAULT_SUBJECT = "Writer Notification";
	
	/**
	 * Key strings for domain, selector and DKIM details and for lists of bounced, blocked and
	 * successful addresses; only the string values matter to the JSON, so renaming a constant is
	 * harmless but changing its value changes the key.
	 */
	public static final String DOMAIN_SELECTOR = "domain_selector";
	public static final String BOUNCED_EMAILS = "bounced_emails";
	public static final String BLOCKED_EMAILS = "blocked_emails";
	public static final String SUCCESS_EMAILS = "success_emails";
	public static final String SELECTOR = "selector";
	public static final String IS_VERIFIED = "is_verified";
	public static final String HOST_NAME = "host_name";
	public static final String HOST_VALUE = "host_value";
	public static final String DKIM_DETAILS = "dkim_details";
	public static final String DOMAIN_NAME = "domain_name";
	
	/**
	 * Key names used in response JSON. getDalbemexErrorDetails reads code and details from
	 * Dalbemex's error object, and getZWMailResponse reads transaction_id and writes errorcode,
	 * message and parameter_name into the caller's responseInfo.
	 */
	public static class RESPONSE {
		public static final String SUCCESS = "success";
		public static final String FAILURE = "failure";
		public static final String PARTIAL_SUCCESS = "partial_success";
		public static final String RESPONSE = "response";
		public static final String RESULT = "result";
		public static final String CODE = "code";
		public static final String TRANSACTION_ID = "transaction_id";
		public static final String REQUEST_ID = "request_id";
		public static final String FILE_CACHE_KEY = "file_cache_key";
		public static final String STATUS_CODE = "status_code";
		/**
		 * ERRORCODE is the key this class writes with an ERR_CODES value, kept apart from CODE,
		 * which holds Dalbemex's own code such as MA_101 in its error object and in each detail.
		 */
		public static final String ERRORCODE = "errorcode";
		public static final String MESSAGE = "message";
		public static final String STATUS = "status";
		public static final String ERROR = "error";
		public static final String INLINE_IMAGES = "inline_images";
		public static final String NAME = "name";
		public static final String RECIPIENT_EMAIL = "recipient_email";
		public static final String EVENT = "event";
		public static final String CLICKED_LINK = "clicked_link";
		public static final String BOUNCED_REASON = "bounced_reason";
		public static final String WEBHOOK_ID = "webhook_id";
		public static final String UNIQUE_ID = "unique_id";
		public static final String TAG = "tag";
		public static final String INTERNAL_ORG_ID = "internal_org_id";
		public static final String PARAMETER_NAME = "parameter_name";
		/**
		 * ATTACHMENT and INLINE_IMAGES are compared with a detail's target using exact,
		 * case-sensitive equals, so a target of "Attachment" matches neither and takes the
		 * fallback branch.
		 */
		public static final String ATTACHMENT = "attachment";
		public static final String DETAILS = "details";
	}
	
	/**
	 * Error types reached from an ERR_CODES value through getErrorTypeMap; getZWMailResponse
	 * stores the type on the result and appends it to the failure counter name, so changing a
	 * value here also renames that counter.
	 */
	public static class ERROR_TYPE {
		public static final String COMMON = "common";
		public static final String MAIL_LIMIT_EXCEED = "mail_limit_exceed";
		public static final String NUMBER_OF_IMAGES_EXCEED = "images_count_exceed";
		public static final String ATTACHEMENT_FAILURE = "attachment_failure";
		public static final String ATTACHMENT_SIZE_EXCEED = "attachment_size_exceed";
		public static final String ANTI_FRAUD = "anti_fraud";
		public static final String CONTENT_SPAM = "content_spam";
		public static final String SENDER_EMAIL_UNCONFIRMED = "sender_email_unconfirmed";
		public static final String POLICY_DISABLED = "policy_disabled";
		public static final String HARDBOUNCED_DOMAINS = "hardbounced_domains";
		public static final String BLOCKED_DOMAINS = "blocked_domains";
		public static final String MAIL_LIMIT_TO_REACH = "mail_limit_to_reach";
		public static final String SCHEDULE_EMAIL_FAIL = "schedule_failure";
		public static final String SENDER_INVALID = "sender_invalid";
		public static final String MAIL_AGENT_KEY_INVALID = "mail_agent_key_invalid";
		public static final String AUTHORIZATION_TOKEN_INVALID = "authorization_token_invalid";
		public static final String MANDATORY_PARAMS_MISSING = "mandatory_params_missing";
		public static final String SENDER_DOMAIN_UNVERIFIED = "sender_domain_unverified";
		public static final String MAIL_ACCOUNT_INACTIVE = "mail_account_inactive";
		public static final String CHARACTER_LIMIT_EXCEED = "character_limit_exceed";
		public static final String NUMBER_OF_ATTACHMENTS_EXCEED = "attachments_limit_exceed";
		public static final String NUMBER_OF_EMAIL_ADDRESS_EXCEED = "number_of_email_address_exceed";
		public static final String FILE_CACHE_KEY_INVALID = "file_cache_key_invalid";
		public static final String MANDATORY_PARAM_VALUES_INVALID = "mandatory_param_values_invalid";
		public static final String SMTP_CONFIGURATION_MISSING=  "smtp_configuration_missing";
		public static final String RELAYMAIL_FAILURE = "relay_mail_failure";
	}


	public static class ENCODING {
		public static final String EN = "en";
		public static final String ZH = "zh";
		public static final String JP = "jp";
	}
	
	/**
	 * Settings read once at class initialisation, through getDalbemexProperty for the Dalbemex
	 * entries and getProperty for the limits and the SMTP flag. Boolean.valueOf yields true only
	 * for the text "true" in any letter case, so a missing or misspelt flag reads as false.
	 */
	public static class PROPERTY {
		public static final String MAILAGENT_KEY_VALUE = GeneralUtils.getDalbemexProperty("dalbemex.mailagentkey");
		public static final String AUTHTOKEN_VALUE = GeneralUtils.getDalbemexProperty("dalbemex.authtoken");
		public static final String DEFAULT_MAIL_FROM_VALUE = GeneralUtils.getDalbemexProperty("dalbemex.mailfrom");
		public static final String DEFAULT_SENDER_FROM_VALUE = GeneralUtils.getDalbemexProperty("dalbemex.senderfrom");
		public static final boolean ENABLE_DALBEMEX = Boolean.valueOf(GeneralUtils.getDalbemexProperty("dalbemex.enable"));
		public static final boolean ENABLE_STANDBY = Boolean.valueOf(GeneralUtils.getDalbemexProperty("dalbemex.failure.retry.standby"));
		/**
		 * Both host URLs are kept exactly as read, with no default applied in this class.
		 */
		public static final String SERVER_URL = GeneralUtils.getDalbemexProperty("dalbemex.host.url");
		public static final String STANDBY_SERVER_URL = GeneralUtils.getDalbemexProperty("dalbemex.standby.host.url");
		public static final String AUTHENTICATION_TYPE = GeneralUtils.getDalbemexProperty("dalbemex.authentication.type");
		public static final String DALBEMEX_CLIENT_ID = GeneralUtils.getDalbemexProperty("dalbemex.clientid");
		public static final String DALBEMEX_ADMIN_ZUID = GeneralUtils.getDalbemexProperty("dalbemex.admin.zuid");
		public static final String DALBEMEX_SERVICE_NAME = GeneralUtils.getDalbemexProperty("dalbemex.oauth.servicename");
		/**
		 * The field is read from the key dalbemex.disable.jwt.token, so search for that key, not
		 * the field name, when tracing where the setting comes from.
		 */
		public static final boolean DALBEMEX_DISABLE_ORG_OAUTH = Boolean.valueOf(GeneralUtils.getDalbemexProperty("dalbemex.disable.jwt.token"));
		public static final String ZOHO_INTERNAL_DOMAINS = GeneralUtils.getDalbemexProperty("dalbemex.internal.domains");
		public static final String SELECTOR_VALUE = GeneralUtils.getDalbemexProperty("dalbemex.selector");

		/**
		 * A second mail-from address, enable flag and mail agent key, read the same way as the
		 * entries above; ENABLE_INTERNAL_DALBEMEX is false unless the property reads "true".
		 */
		public static final String INTERNAL_MAIL_FROM_VALUE = GeneralUtils.getDalbemexProperty("dalbemex.internal.mailfrom");
		public static final boolean ENABLE_INTERNAL_DALBEMEX = Boolean.valueOf(GeneralUtils.getDalbemexProperty("dalbemex.internal.enable"));
		public static final String INTERNAL_MAILAGENT_KEY_VALUE = GeneralUtils.getDalbemexProperty("dalbemex.internal.mailagentkey");

		/**
		 * These five limits must be present and plain integers: Integer.parseInt throws on null,
		 * on "500 " with a trailing space, or on "1e3". The NumberFormatException aborts
		 * initialisation of PROPERTY, and because DALBEMEX_SCOPES reads PROPERTY,
		 * DalbemexConstants fails to load too; later accesses then get NoClassDefFoundError.
		 */
		public static final int HARDBOUNCE_KEY_EXPIRY_TIME = Integer.parseInt(GeneralUtils.getProperty("dalbemex_hardbounce_expiry_time"));
		public static final int PREMIUM_USER_MAIL_LIMIT = Integer.parseInt(GeneralUtils.getProperty("sendmail_premium_plan_limit"));
		public static final int STANDARD_USER_MAIL_LIMIT = Integer.parseInt(GeneralUtils.getProperty("sendmail_standard_plan_limit"));
		public static final int INTEG_USER_MAIL_LIMIT = Integer.parseInt(GeneralUtils.getProperty("sendmail_integration_plan_limit"));
		public static final int FREE_USER_MAIL_LIMIT = Integer.parseInt(GeneralUtils.getProperty("sendmail_free_plan_limit"));
		/**
		 * Read through getProperty, not getDalbemexProperty; false unless the property reads
		 * "true".
		 */
		public static final boolean SMTP_ENABLED = Boolean.valueOf(GeneralUtils.getProperty("mail_smtp_enable"));
		
	}
	
	/**
	 * Reading PROPERTY here makes that nested class initialise whenever this class does, so a bad
	 * numeric property there also fails loading DalbemexConstants. A missing service name yields
	 * scopes starting with "null." through string concatenation.
	 */
	public static final String[] DALBEMEX_SCOPES = {DalbemexConstants.PROPERTY.DALBEMEX_SERVICE_NAME+".email.CREATE", DalbemexConstants.PROPERTY.DALBEMEX_SERVICE_NAME+".email.READ", DalbemexConstants.PROPERTY.DALBEMEX_SERVICE_NAME+".files.CREATE", "ZohoSearch.securesearch.READ"};
	
	/**
	 * The product 14.5 * 1000 * 1000 is computed as the double 14500000.0 and cast to 14,500,000,
	 * so a megabyte here is 1,000,000 bytes rather than 1,048,576.
	 */
	public static final long TM_MAX_SIZE = (long) (14.5 * 1000 * 1000); // Converting 14.5MB into Bytes
	public static final int TM_ATTACHMENTS_COUNT = 60;
	public static final int TM_INLINE_IMAGES_COUNT = 70;	
	
	/**
	 * 24 * 3600 evaluates to 86,400, the number of seconds in one day.
	 */
	public static final int REDIS_EXPIRY_TIME = 24 * 3600;
	public static final String ERROR_UNIQUE_ID = "9392800000";
	public static final String AUTHTOKEN = "authtoken";
	
	public static final String TOTAL_COUNT = "total_count";
	public static final String SUCCESS_COUNT = "success_count";
	public static final String MAIL_RESPONSE = "mail_response";
	public static final String INPUT_MAIL_COUNT = "input_mail_count";
	/**
	 * Key under which responseInfo carries Dalbemex's raw reply; getZWMailResponse copies that
	 * object onto the result and, on failure, takes Dalbemex's error object from it.
	 */
	public static final String DALBEMEX_RESPONSE = "dalbemex_response";
	public static final String MAIL_DETAILS = "mail_details";
	public static final String SEND_VIA = "send_via";
	
	public static final String DALBEMEX_STR = "dalbemex";
	public static final String SMTP_STR = "smtp";
	public static final String RELAY_MAIL = "relaymail";

	/**
	 * Same strings as ERROR_TYPE.ANTI_FRAUD and ERROR_TYPE.CONTENT_SPAM but declared separately,
	 * so editing one pair leaves the other unchanged.
	 */
	public static final String ANTI_FRAUD = "anti_fraud";
	public static final String TRACK_EVENTS = "track_events";
	public static final String CONTENT_SPAM = "content_spam";
	
	public static final String UPLOAD_SUCCESS_MESSAGE = "File has been uploaded to dalbemex successfully.";
	public static final String UPLOAD_FAILURE_MESSAGE = "File upload through dalbemex was failed.";
	public static final String SENDMAIL_SUCCESS = "Mail has been sent successfully.";
	
	public static class TAGS {
		public static final String NOTIFICATION = "notification";
		public static final String MAILMERGE = "mailmerge";
		public static final String FILLMERGE = "fillmerge";
		public static final String REPORTS = "reports";
		public static final String MIGRATION = "migration";
		public static final String EMAIL_AS_ATTACHMENT = "email_as_attachment";
	}
	
	/**
	 * Event names and payload keys; DETAILS here equals RESPONSE.DETAILS, both "details", so
	 * either constant addresses the same JSON key.
	 */
	public static class EVENTS {
		public static final String OPEN = "open";
		public static final String CLICK = "click";
		public static final String HARDBOUNCE = "hardbounce";
		public static final String SOFTBOUNCE = "softbounce";
		public static final String EMAIL_LINK_CLICK = "email_link_click";
		public static final String EMAIL_OPEN = "email_open";
		public static final String EMAIL_DELIVERED = "email_delivery";
		
		public static final String OBJECT = "object";
		public static final String EVENT_DATA = "event_data";
		public static final String DETAILS = "details";
		public static final String EVENT_MESSAGE = "event_message";
		public static final String WEBHOOK_REQUEST_ID = "webhook_request_id";
		public static final String EMAIL_INFO = "email_info";
		public static final String CLIENT_REFERENCE = "client_reference";
		public static final String RECIPIENT_INFO = "recipient_info";
		public static final String ADDRESS = "address";
		public static final String REASON = "reason";
		public static final String DIAGNOSTIC_MESSAGE = "diagnostic_message";
		public static final String EVENT_NAME = "event_name";
		public static final String DALBEMEX_EVENT = "dalbemex_event";
		public static final String DATA = "data";
		public static final String BOUNCED_ADDRESS = "bounced_address";
		public static final String BOUNCED_RECIPIENT = "bounced_recipient";
	}

	// Error codes

	public static class ERR_CODES {
		/**
		 * Every code declared here has an entry in both getErrorMessageMap and getErrorTypeMap. A
		 * new code needs both entries, otherwise getZWMailResponse gives it the COMMON_FAILURE
		 * message and the common type.
		 */
		public static final String COMMON_FAILURE = "M1000";
		public static final String MAIL_LIMIT_EXCEED = "M1001";
		public static final String NO_OF_IMAGES_EXCEED = "M1002";
		public static final String ATTACHMENT_UPLOAD_FAILURE = "M1003";
		public static final String ATTACHMENT_SIZE_EXCEED = "M1004";
		public static final String DALBEMEX_FAILURE = "M1005";
		public static final String ANTIFRAUD_FAILURE = "M1006";
		public static final String CONTENT_SPAM_FAILURE = "M1007";
		public static final String BLOCKED_DOMAIN_FAILURE = "M1008";
		public static final String EXPORT_POLICY_DISABLED = "M1009";
		public static final String HARDBOUNCE_FAILURE = "M1010";
		public static final String EMAIL_UNCONFIRMED = "M1011";
		public static final String MAIL_LIMIT_TO_REACH = "M1500";
		public static final String SCHEDULE_EMAIL_FAIL = "M1501";
		public static final String ERR_UNAUTHORISED = "M1502";

		public static final String MAIL_AGENT_KEY_INVALID = "M1012";
		public static final String AUTHORIZATION_TOKEN_INVALID = "M1013";
		public static final String MANDATORY_PARAMS_MISSING = "M1014";
		public static final String SENDER_DOMAIN_UNVERIFIED = "M1015";
		public static final String MAIL_ACCOUNT_INACTIVE = "M1016";
		public static final String CHARACTER_LIMIT_EXCEED = "M1017";
		public static final String NUMBER_OF_ATTACHMENTS_EXCEED = "M1018";
		public static final String NUMBER_OF_EMAIL_ADDRESS_EXCEED = "M1019";
		public static final String FILE_CACHE_KEY_INVALID = "M1020";
		public static final String MANDATORY_PARAM_VALUES_INVALID = "M1021";
		public static final String RELAYMAIL_FAILURE = "M1022";
		public static final String SMTP_CONFIGURATION_MISSING = "M1023";
	}
	
	public static class ANTISPAM {
		
		public static final String PARAM_EVENT_PARAMS = "event_params";
		public static final String PARAM_ONCALL_RESULT = "oncall_result";
		public static final int FRAUD_SCORE = -90;
		public static final String USER_STATUS = "user_status";
		public static final String ANTI_FRAUD_RESPONSE = "anti_fraud_response";
		public static final String SPAM_STATUS = "spam_status";
		public static final String CONTENT_SPAM_RESPONSE = "content_spam_response";
		public static final String FRAUD = "fraud";
		public static final String ANTIFRAUD_FAILURE_MSG = "There was a problem completing the anti-fraud check.";
		public static final String ANTIFRAUD_DISABLED_MSG = "Anti-fraud validation has not been enabled for this setup.";
		public static final String CONTENT_SPAM_FAILURE_MSG = "There was a problem completing the content spam check.";
		public static final String CONTENT_SPAM_DISABLED_MSG = "Content spam validation has not been enabled for this setup.";
		
		public static final String SERVICE_NAME = "ZohoMailWatch";
		public static final String SCOPE = "LPAPI";
		public static final String CONTENT_SPAM_WRITER_APIKEY = "ZohoWriter";
		
		public static class PROPERTY {
			/**
			 * Read at initialisation of this nested class, like the outer PROPERTY, but only
			 * through getProperty; each flag is false unless its property reads "true".
			 */
			public static final boolean ENABLE_ANTIFRAUD =  Boolean.valueOf(GeneralUtils.getProperty("antifraud_enable"));
			public static final boolean ENABLE_CONTENT_SPAM =  Boolean.valueOf(GeneralUtils.getProperty("content_spam_enable"));
			
			public static final String PROJECT_KEY = GeneralUtils.getProperty("antifraud_project_key");
			public static final String SERVER_URL = GeneralUtils.getProperty("antifraud_server_url");
			public static final String CLIENT_ID = GeneralUtils.getProperty("antifraud_client_id");
			public static final String APP_ACCOUNT_ID = GeneralUtils.getProperty("antifraud_appaccount_id");
			public static final String ADMIN_ZUID = GeneralUtils.getProperty("antifraud_admin_zuid");
			public static final String ADMIN_EMAIL_ID = GeneralUtils.getProperty("antifraud_admin_emailid");
		}
	}
	
	/**
	 * Filled by an instance initialiser in an anonymous HashMap subclass when DalbemexConstants
	 * loads. The COMMON_FAILURE entry doubles as the fallback message in getZWMailResponse, so
	 * removing it would leave a null message for any unmapped code.
	 */
	public static HashMap<String, String> getErrorMessageMap = new HashMap<String, String>() {
		{
			put(ERR_CODES.COMMON_FAILURE, "We were unable to send mail now. Please try again.");
			put(ERR_CODES.MAIL_LIMIT_EXCEED, "You've exceeded your quota of email limit per day.");
			put(ERR_CODES.NO_OF_IMAGES_EXCEED, "We couldn't send this mail as the document contains more than 60 images.");
			put(ERR_CODES.ATTACHMENT_UPLOAD_FAILURE, "Attachment upload failed. We were unable to send mail now");
			put(ERR_CODES.ATTACHMENT_SIZE_EXCEED, "We couldn't send this mail as attachment size greater than allowed limit.");
			// DALBEMEX_FAILURE shares the COMMON_FAILURE text, so the two cannot be told apart
			// from the message alone.
			put(ERR_CODES.DALBEMEX_FAILURE, "We were unable to send mail now. Please try again.");
			put(ERR_CODES.ANTIFRAUD_FAILURE, "We've terminated the mail sending process as the account has been flagged as spam.");
			put(ERR_CODES.CONTENT_SPAM_FAILURE, "We've terminated the mail sending process as the mail content has been flagged as spam.");
			put(ERR_CODES.EMAIL_UNCONFIRMED, "Please confirm the email address associated with your Zoho account in order to continue sending mails.");
			put(ERR_CODES.EXPORT_POLICY_DISABLED, "You do not have sufficient privileges to do this operation. Please contact your organization administrator");
			put(ERR_CODES.HARDBOUNCE_FAILURE, "We've terminated the mail sending process as you are trying to send invalid email address.");
			put(ERR_CODES.BLOCKED_DOMAIN_FAILURE, "We've terminated the mail sending process as you are trying to send blocked email address.");
			put(ERR_CODES.MAIL_LIMIT_TO_REACH, "You're trying to send this mail to more recipients than your quota left in your limit for the day.");
			put(ERR_CODES.SCHEDULE_EMAIL_FAIL, "There was a problem scheduling the email. Please try again a while.");
			put(ERR_CODES.ERR_UNAUTHORISED, "Sorry! You don't have sufficient permissions to send emails from this address.");

			put(ERR_CODES.MAIL_AGENT_KEY_INVALID, "We've terminated the mail sending process as the mailagent key is not valid.Please try again with valid one.");
			put(ERR_CODES.AUTHORIZATION_TOKEN_INVALID, "We've terminated the mail sending process as the authorization token is not valid.Please try again with valid one.");
			put(ERR_CODES.MANDATORY_PARAMS_MISSING, "We've terminated the mail sending process as the mandatory parameters are missing.Please check and try again.");
			put(ERR_CODES.SENDER_DOMAIN_UNVERIFIED, "We've terminated the mail sending process as the sender domain is not verified yet.Please verify and try again.");
			put(ERR_CODES.MAIL_ACCOUNT_INACTIVE, "We've terminated the mail sending process as the mail sending account seems to be inactive state.");
			put(ERR_CODES.CHARACTER_LIMIT_EXCEED, "We couldn't send this mail as the parameters character length more than the allowed limit.");
			put(ERR_CODES.NUMBER_OF_ATTACHMENTS_EXCEED, "We couldn't send this mail as the number of attachments more than the allowed limit.");
			put(ERR_CODES.NUMBER_OF_EMAIL_ADDRESS_EXCEED, "You're trying to send this mail to more recipients than the allowed limit.");
			put(ERR_CODES.FILE_CACHE_KEY_INVALID, "We've terminated the mail sending process as the filecache key is not valid.Please try again with valid one.");
			put(ERR_CODES.MANDATORY_PARAM_VALUES_INVALID, "We couldn't send this mail as the mandatory parameters have invalid values.Please check and try again.");
			put(ERR_CODES.SMTP_CONFIGURATION_MISSING, "SMTP configurations were not found and couldn't able to send mail now.");
			put(ERR_CODES.RELAYMAIL_FAILURE, "We were unable to send mail now. Please try again a while.");
		}
	};

	/**
	 * Both COMMON_FAILURE and DALBEMEX_FAILURE map to the common type; for example an unknown
	 * Dalbemex code becomes M1005 and is counted under Sendmail.dalbemex.failure.common.
	 */
	public static HashMap<String, String> getErrorTypeMap = new HashMap<String, String>() {
		{ 
			put(ERR_CODES.COMMON_FAILURE, ERROR_TYPE.COMMON);
			put(ERR_CODES.MAIL_LIMIT_EXCEED, ERROR_TYPE.MAIL_LIMIT_EXCEED);
			put(ERR_CODES.NO_OF_IMAGES_EXCEED, ERROR_TYPE.NUMBER_OF_IMAGES_EXCEED);
			put(ERR_CODES.ATTACHMENT_UPLOAD_FAILURE, ERROR_TYPE.ATTACHEMENT_FAILURE);
			put(ERR_CODES.ATTACHMENT_SIZE_EXCEED, ERROR_TYPE.ATTACHMENT_SIZE_EXCEED);
			put(ERR_CODES.DALBEMEX_FAILURE, ERROR_TYPE.COMMON);
			put(ERR_CODES.ANTIFRAUD_FAILURE, ERROR_TYPE.ANTI_FRAUD);
			put(ERR_CODES.CONTENT_SPAM_FAILURE, ERROR_TYPE.CONTENT_SPAM);
			put(ERR_CODES.EMAIL_UNCONFIRMED, ERROR_TYPE.SENDER_EMAIL_UNCONFIRMED);
			put(ERR_CODES.EXPORT_POLICY_DISABLED, ERROR_TYPE.POLICY_DISABLED);
			put(ERR_CODES.HARDBOUNCE_FAILURE, ERROR_TYPE.HARDBOUNCED_DOMAINS);
			put(ERR_CODES.BLOCKED_DOMAIN_FAILURE, ERROR_TYPE.BLOCKED_DOMAINS);
			put(ERR_CODES.MAIL_LIMIT_TO_REACH, ERROR_TYPE.MAIL_LIMIT_TO_REACH);
			put(ERR_CODES.SCHEDULE_EMAIL_FAIL, ERROR_TYPE.SCHEDULE_EMAIL_FAIL);
			put(ERR_CODES.ERR_UNAUTHORISED, ERROR_TYPE.SENDER_INVALID);

			put(ERR_CODES.MAIL_AGENT_KEY_INVALID,ERROR_TYPE.MAIL_AGENT_KEY_INVALID);
			put(ERR_CODES.AUTHORIZATION_TOKEN_INVALID,ERROR_TYPE.AUTHORIZATION_TOKEN_INVALID);
			put(ERR_CODES.MANDATORY_PARAMS_MISSING,ERROR_TYPE.MANDATORY_PARAMS_MISSING);
			put(ERR_CODES.SENDER_DOMAIN_UNVERIFIED,ERROR_TYPE.SENDER_DOMAIN_UNVERIFIED);
			put(ERR_CODES.MAIL_ACCOUNT_INACTIVE,ERROR_TYPE.MAIL_ACCOUNT_INACTIVE);
			put(ERR_CODES.CHARACTER_LIMIT_EXCEED,ERROR_TYPE.CHARACTER_LIMIT_EXCEED);
			put(ERR_CODES.NUMBER_OF_ATTACHMENTS_EXCEED,ERROR_TYPE.NUMBER_OF_ATTACHMENTS_EXCEED);
			put(ERR_CODES.NUMBER_OF_EMAIL_ADDRESS_EXCEED,ERROR_TYPE.NUMBER_OF_EMAIL_ADDRESS_EXCEED);
			put(ERR_CODES.FILE_CACHE_KEY_INVALID,ERROR_TYPE.FILE_CACHE_KEY_INVALID);
			put(ERR_CODES.MANDATORY_PARAM_VALUES_INVALID,ERROR_TYPE.MANDATORY_PARAM_VALUES_INVALID);
			put(ERR_CODES.SMTP_CONFIGURATION_MISSING, ERROR_TYPE.SMTP_CONFIGURATION_MISSING);
			put(ERR_CODES.RELAYMAIL_FAILURE, ERROR_TYPE.RELAYMAIL_FAILURE);
		}
	};
	
	/**
	 * Keys are Dalbemex response codes and values are ERR_CODES entries. SM_127 and SM_129 coming
	 * from the details array are first checked by target in getDalbemexErrorDetails before this
	 * map is consulted.
	 */
	private static HashMap<String, String> getWriterErrorCodeFromTMMap = new HashMap<String, String>() {
		{
			// key in dalbemex response - value will be mapped to M10xx error code of writer
			put("MA_101", ERR_CODES.MAIL_AGENT_KEY_INVALID);
			put("GE_102", ERR_CODES.MANDATORY_PARAMS_MISSING);
			// Two different Dalbemex codes map to the same token-invalid code, M1013.
			put("SERR_111", ERR_CODES.AUTHORIZATION_TOKEN_INVALID);
			put("SERR_157", ERR_CODES.AUTHORIZATION_TOKEN_INVALID);
			put("SM_111", ERR_CODES.SENDER_DOMAIN_UNVERIFIED);
			put("SM_113", ERR_CODES.MANDATORY_PARAM_VALUES_INVALID);
			put("SM_128", ERR_CODES.MAIL_ACCOUNT_INACTIVE);
			put("UE_106", ERR_CODES.FILE_CACHE_KEY_INVALID);
			// SM_129 reaches this map only from a detail whose target is not exactly attachment,
			// or as a top-level code; SM_127 only as a top-level code, since a detail carrying
			// SM_127 always returns earlier.
			put("SM_129", ERR_CODES.CHARACTER_LIMIT_EXCEED);
			put("SM_127", ERR_CODES.NUMBER_OF_EMAIL_ADDRESS_EXCEED);
		}
	};

	/**
	 * Builds the ZWMailResponse for one Dalbemex call and bumps the success, failure and total
	 * counters. It never throws and never returns null. On any exception, including a null
	 * responseInfo, the result keeps whatever was set before the failure, which is at least the
	 * status code. On failure responseInfo is modified in place with errorcode, message and
	 * parameter_name.
	 */
	public static ZWMailResponse getZWMailResponse(int statusCode, JSONObject responseInfo, String errorCode) {
		// Created outside the try so that the catch path still returns this object with whatever
		// fields were set before the exception.
		ZWMailResponse zwMailRespone = new ZWMailResponse();
		try	{
			String errorType;
			zwMailRespone.setStatusCode(statusCode);
			// A null default tells a missing key from a present one; a numeric transaction id is
			// kept as its text.
			if (responseInfo.optString(DalbemexConstants.RESPONSE.TRANSACTION_ID, null) != null) {
				zwMailRespone.setTransactionId(responseInfo.optString(DalbemexConstants.RESPONSE.TRANSACTION_ID));
			}
			// optJSONObject returns null when the value is not a JSON object, so the stored
			// original response can be null even though the key exists.
			if (responseInfo.has(DalbemexConstants.DALBEMEX_RESPONSE)) {
				zwMailRespone.setDalbemexOriginalResponse(responseInfo.optJSONObject(DalbemexConstants.DALBEMEX_RESPONSE));
			}
			// Only codes above 299 take the failure path; 200 to 299 count as success and anything
			// lower is counted only in the total. For example 404 fails, 204 succeeds and 102 does
			// neither.
			if (statusCode > 299) { // failure case
				if (responseInfo.has(DalbemexConstants.DALBEMEX_RESPONSE)) {
					// If the key holds something other than a JSON object, this is null and the
					// next line throws; the catch then returns a result with no error code or
					// type.
					JSONObject dalbemexResponse = responseInfo.optJSONObject(DalbemexConstants.DALBEMEX_RESPONSE);
					// A missing error object gives null, which getDalbemexErrorDetails answers
					// with the caller's errorCode.
					JSONObject dalbemexErrorObj = dalbemexResponse.optJSONObject(DalbemexConstants.RESPONSE.ERROR);
					JSONObject errorDetails = getDalbemexErrorDetails(dalbemexErrorObj, errorCode);
					// The caller's errorCode is only a fallback; a usable Dalbemex error object
					// replaces it with the mapped code.
					errorCode = errorDetails.optString(DalbemexConstants.RESPONSE.ERRORCODE);
					// optString returns "" when getDalbemexErrorDetails left parameter_name out,
					// so responseInfo always gets the key on this path, possibly with an empty
					// value.
					responseInfo.put(DalbemexConstants.RESPONSE.PARAMETER_NAME, errorDetails.optString(DalbemexConstants.RESPONSE.PARAMETER_NAME));
				}
				// Codes absent from the map, including null or "", fall back to common; for
				// example M1005 yields common and M1006 yields anti_fraud.
				errorType = DalbemexConstants.getErrorTypeMap.getOrDefault(errorCode, DalbemexConstants.ERROR_TYPE.COMMON);
				zwMailRespone.setErrorType(errorType);
				zwMailRespone.setErrorCode(errorCode);

				// These writes change the caller's own JSON object, which setResponse below
				// stores, so the caller and the result both see the mapped code and message.
				responseInfo.put(DalbemexConstants.RESPONSE.ERRORCODE, errorCode);
				responseInfo.put(DalbemexConstants.RESPONSE.MESSAGE, getErrorMessageMap.getOrDefault(errorCode, getErrorMessageMap.get(ERR_CODES.COMMON_FAILURE)));
				// Incremented before the per-type counter, so a failure bumps two failure counters
				// plus the total.
				ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Sendmail.dalbemex.failure", 1L);
				// A second counter per error type, for example
				// "Sendmail.dalbemex.failure.anti_fraud" for M1006.
				ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Sendmail.dalbemex.failure" +"."+errorType, 1L);
			} 
			else if (statusCode >= 200 && statusCode <=299) {
				ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Sendmail.dalbemex.success", 1L);
			}
			// Counted for every status, so total_count can exceed success plus failure when codes
			// below 200 arrive; an exception earlier in the try skips it.
			ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Sendmail.dalbemex.total_count", 1L);

			// An empty object, {}, is not attached, so setResponse is not called for it.
			if (responseInfo != null && responseInfo.length() > 0) {
				zwMailRespone.setResponse(responseInfo);
			}
			// Logged at WARNING on every call, successes included, through the result's toString.
			LOGGER.log(Level.WARNING, "GET ZWMAIL RESPONSE :::{0}", new Object[] { zwMailRespone.toString() });
		} catch (Exception ex) {
			// The exception is only logged here and not rethrown.
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE GETTING ZWMAIL RESPONSE ::", ex);
		}
		return zwMailRespone;
	}

	/**
	 * Maps Dalbemex's error object to an ERR_CODES value, returned under errorcode, together with
	 * parameter_name when a detail names a target. A detail code takes precedence over the
	 * top-level code. A null or empty error object, or one without a code, returns the caller's
	 * errorCode.
	 */
	private static JSONObject getDalbemexErrorDetails(JSONObject dalbemexErrorObj, String errorCode){
		// One object per call; every return puts errorcode into it and returns it, relying on
		// org.json's put returning the same JSONObject.
		JSONObject response= new JSONObject();;
		try {
			// Null or {} skips to the final return with the caller's code.
			if (dalbemexErrorObj != null && dalbemexErrorObj.length() != 0) {
				// A non-empty error object without a code key also ends with the caller's code,
				// even when details is present.
				if (dalbemexErrorObj.has(RESPONSE.CODE)) {
					String dalbemexErrorCode = dalbemexErrorObj.optString(RESPONSE.CODE);
					// if parameter level error details exist, map the first detail object to writer error code
					if (dalbemexErrorObj.has(RESPONSE.DETAILS)) {
						// Only the first detail is examined. If details is not an array,
						// optJSONArray gives null; an empty array makes get(0) throw; a first
						// element that is not a JSON object fails the cast. Each case ends in the
						// catch and the caller's code.
						JSONObject errorDetails = (JSONObject) dalbemexErrorObj.optJSONArray(RESPONSE.DETAILS).get(0);
						if (errorDetails != null && errorDetails.has(RESPONSE.CODE)) {
							// The detail code replaces the top-level code, so an error with code X
							// and details [{code: SM_111}] maps to M1015 whatever X is.
							dalbemexErrorCode = errorDetails.optString(RESPONSE.CODE);
							// A missing target gives null, and org.json's put with a null value
							// stores nothing, so parameter_name is present only when a target
							// exists.
							String paramName = errorDetails.optString("target", null);
							response.put(RESPONSE.PARAMETER_NAME,paramName);
							// The code check ignores letter case but the target check is exact:
							// sm_129 with target attachment becomes M1004, while SM_129 with any
							// other target falls to the map lookup and becomes M1017.
							if ("SM_129".equalsIgnoreCase(dalbemexErrorCode) && RESPONSE.ATTACHMENT.equals(paramName)) {
								return response.put(RESPONSE.ERRORCODE,ERR_CODES.ATTACHMENT_SIZE_EXCEED);
							}
							else if ("SM_127".equalsIgnoreCase(dalbemexErrorCode)) {
								// SM_127 from a detail always returns here: target inline_images
								// gives M1002, attachment gives M1018, and any other or missing
								// target gives M1019.
								if (RESPONSE.INLINE_IMAGES.equals(paramName)) {
									return response.put(RESPONSE.ERRORCODE,ERR_CODES.NO_OF_IMAGES_EXCEED);
								} else if (RESPONSE.ATTACHMENT.equals(paramName)) {
									// errorCode is a parameter reused as a local; the assignment
									// does not reach the caller's variable.
									errorCode = ERR_CODES.NUMBER_OF_ATTACHMENTS_EXCEED;
								} else {
									errorCode = ERR_CODES.NUMBER_OF_EMAIL_ADDRESS_EXCEED;
								}
								return response.put(RESPONSE.ERRORCODE,errorCode);
							}
						}
					}
					// The HashMap lookup is case-sensitive, unlike the SM_ checks above, so ma_101
					// is not found and yields M1005, the same as any unknown code.
					return response.put(RESPONSE.ERRORCODE,getWriterErrorCodeFromTMMap.getOrDefault(dalbemexErrorCode, ERR_CODES.DALBEMEX_FAILURE));
				}
			}
		} catch (Exception exp) {
			// After logging, control reaches the final return, so a malformed details array yields
			// the caller's errorCode rather than a mapping of the top-level Dalbemex code.
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET DALBEMEX ERROR DETAILS:: ", exp);
		}
		// With a null errorCode from the caller, org.json stores nothing here, and
		// getZWMailResponse's optString turns the absent key into "", which then maps to the
		// common type and message.
		return response.put(RESPONSE.ERRORCODE,errorCode);
	}
}
