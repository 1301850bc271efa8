/*
 * Holds fixed values for the e-signing integration: the file extensions accepted for signing,
 * lookup tables that turn lower-case action and verification words into upper-case codes, numeric
 * service and status codes, JSON key names, and settings read from the property file. Nothing here
 * changes after class initialization. The list and maps are filled once when the class loads, and
 * each PROPERTY_FILE value is read once, when its nested class is first initialized.
 */
package com.zoho.writer.lib.constants;

import com.zoho.writer.lib.util.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WriterSignConstants {

	/**
	 * Extensions are stored lower-case and without a dot, and ArrayList.contains compares exactly,
	 * so a caller checking "PDF" or ".pdf" gets no match unless it normalizes the extension first.
	 */
	public static final ArrayList<String> SIGN_SUPPORTED_FORMATS = new ArrayList<String>() {{
		add("pdf");
		add("jpg");
		add("jpeg");
		add("png");
		add("doc");
		add("docx");
		add("htm");
		add("html");
		add("tex");
		add("txt");
		add("sxw");
		add("odt");
		add("rtf");
		add("xls");
		add("xlsx");
		add("ods");
	}};

	/**
	 * Maps a lower-case action word to its code. Both "selfsign" and "in_person_sign" give
	 * INPERSONSIGN. A key not listed, including a listed word in another case, gives null from
	 * get.
	 */
	public static final Map<String, String> SIGNER_ACTION_TYPE = new HashMap<String, String>(){{
		put("sign", "SIGN");
		put("approve", "APPROVER");
		put("view", "VIEW");
		put("selfsign", "INPERSONSIGN");
		put("in_person_sign", "INPERSONSIGN");
	}};

	/**
	 * Uses the same lookup style for recipient verification, so "sms" maps to "SMS" and an
	 * unlisted key yields null.
	 */
	public static final Map<String, String> SIGNER_VERIFICATION_TYPE = new HashMap<String, String>(){{
		put("offline", "OFFLINE");
		put("sms", "SMS");
		put("email", "EMAIL");
	}};

	/**
	 * Stored as a fully qualified name string rather than a class reference, so renaming or moving
	 * that class does not update this value.
	 */
	public static class IMPL_CLASS {
		public static final String ZOHO_SIGN_CONNECTOR = "com.zoho.writer.impl.sign.ZohoSignConnector";
	}

	/**
	 * Integer identifiers from 1 to 3, one for each of the three signing services that also have
	 * string names in CONST.
	 */
	public static class SERVICE_NO {
		public static final int ZOHO_SIGN = 1;
		public static final int ADOBE_SIGN = 2;
		public static final int DOCUSIGN = 3;
	}

	/**
	 * These codes are neither consecutive nor in the order a request moves through them
	 * (INPROGRESS is 15 while SENT is 51), so compare them by equality rather than by range.
	 */
	public static class STATUS {
		public static final int SENT = 51;
		public static final int FAILED = 52;
		public static final int INPROGRESS = 15;
		public static final int COMPLETED = 36;
		public static final int EXPIRED = 55;
		public static final int DECLINED = 56;
		public static final int RECALLED = 57;
	}

	/**
	 * Several keys share a string value: DELIVERY_MODE and VERIFICATION_TYPE are both "type", and
	 * EMAIL and IN_PERSON_EMAIL are both "email". Two of these cannot sit in one JSONObject
	 * without the later put overwriting the earlier one.
	 */
	public static class CONST {
		public static final String ZOHO_SIGN = "zohosign";
		public static final String ADOBE_SIGN = "adobesign";
		public static final String DOCUSIGN = "docusign";
		public static final String SERVICE_NO = "service_no";
		public static final String ZOHO_PLUGIN = "zohoplugin";
		public static final String ID = "id";
		public static final String TITLE = "title";
		public static final String IS_SEQUENTIAL = "is_sequential";
		public static final String REMINDER_PERIOD = "reminder_period";
		public static final String EXPIRATION_DAYS = "expiration_days";
		public static final String CALLBACK_URL = "callback_url";
		public static final String STATUS = "status";
		public static final String RECIPIENTS_STATUS = "recipients_status";
		public static final String RECIPIENT_EMAIL = "recipient_email";
		public static final String ACTION_STATUS = "action_status";
		public static final String ACTION_TYPE = "action_type";
		public static final String SIGNING_ORDER = "signing_order";
		public static final String ACTION_ORDER = "action_order";
		public static final String MAILED_TIME = "mailed_time";
		public static final String SIGNED_TIME = "signed_time";
		public static final String ACTION_ID = "action_id";
		public static final String EMAILINFO = "emailinfo";
		public static final String STORE_ATTACHMENTINFO = "storeattachmentinfo";
		public static final String SEND_ATTACHMENTINFO = "sendattachmentinfo";
		public static final String CUSTOMFUNCTIONINFO = "customfunctioninfo";
		public static final String RECIPIENTS_STATUS_INFO = "recipients_status_info";
		/**
		 * Unlike its neighbours, this value is a file name with an extension, not a JSON key.
		 */
		public static final String SIGN_DFILE_NAME = "digisign_settings.json";
		public static final String FILLMERGE_DFILE_NAME = "fill_merged_file";
		public static final String IN_PERSON_SIGNER_INFO = "in_person_signer_info";
		public static final String IN_PERSON_SIGN = "in_person_sign";
		public static final String VERIFICATION_INFO = "verification_info";
		public static final String DELIVERY_TYPE = "delivery_type";
		public static final String DELIVERY_MODE = "type";
		public static final String VERIFICATION_TYPE = "type";
		public static final String SMS = "sms";
		public static final String OFFLINE = "offline";
		public static final String EMAIL = "email";
		public static final String PRIVATE_NOTES = "private_notes";
		public static final String RECIPIENT_NAME = "recipient_name";
		public static final String RECIPIENT_COUNTRYCODE = "countrycode";
		public static final String RECIPIENT_PHONENUMBER = "phonenumber";
		public static final String VERIFICATION_CODE = "code";
		public static final String IN_PERSON_EMAIL = "email";
		public static final String IN_PERSON_NAME = "name";
		public static final String LICENSE_TYPE = "license_type";
		public static final String ENTERPRISE = "Enterprise";
		public static final String AVAILABLE_FEATURE = "available_features";
		public static final String IN_PERSON_SIGINING = "in_person_signing";
		public static final String LANGUAGE = "language";
		public static final String IS_EMBEDED = "is_embedded";
		public static final String PLUGIN_INFO = "plugin_info";
		public static final String CRM_ZGID = "crmzgid";
		public static final String RELATED_OBJECT = "related_object";
		public static final String DELIVERY_MODE_SMS = "sms";
		/**
		 * A second set of key names that uses prefixed forms. Here RECIPIENT_PHONENUMBER is
		 * "recipient_phonenumber" while CONST.RECIPIENT_PHONENUMBER is "phonenumber", so taking
		 * the constant from the wrong class gives a different key. RECIPIENT_NAME,
		 * RECIPIENT_EMAIL, ACTION_TYPE, LANGUAGE, PRIVATE_NOTES and IS_EMBEDED do match their
		 * CONST counterparts.
		 */
		public static class SIGN_CONSTANTS {
			public static final String RECIPIENT_NAME = "recipient_name";
			public static final String RECIPIENT_EMAIL = "recipient_email";
			public static final String ACTION_TYPE = "action_type";
			public static final String LANGUAGE = "language";
			public static final String VERIFY_RECIPIENT = "verify_recipient";
			public static final String RECIPIENT_PHONENUMBER = "recipient_phonenumber";
			public static final String RECIPIENT_COUNTRYCODE = "recipient_countrycode";
			public static final String VERIFICATION_CODE = "verification_code";
			public static final String VERIFICATION_TYPE = "verification_type";
			public static final String PRIVATE_NOTES = "private_notes";
			public static final String IN_PERSON_EMAIL = "in_person_email";
			public static final String IN_PERSON_NAME = "in_person_name";
			public static final String IS_HOST = "ishost";
			public static final String IS_EMBEDED = "is_embedded";
			public static final String DELIVERY_MODE = "delivery_mode";
			/**
			 * These delivery values are upper-case, unlike the lower-case CONST.DELIVERY_MODE_SMS
			 * and CONST.EMAIL.
			 */
			public static class DELIVERY_MODES {
				public static final String EMAIL = "EMAIL";
				public static final String EMAIL_SMS = "EMAIL_SMS";
			}
		}
	}

	/**
	 * Each constant is filled by GeneralUtils.getProperty when its class is initialized, and the
	 * static final fields never pick up later changes. OAUTH is a separate nested class, so its
	 * four values are read only when OAUTH is first used, not when SIGN_SERVER_URL is.
	 */
	public static class PROPERTY_FILE {
		public static class OAUTH {
			public static final String SIGN_SERVICENAME = GeneralUtils.getProperty("oauth_servicename_sign");
			public static final String SIGN_CLIENT_ID = GeneralUtils.getProperty("user_oauth_sign_client_id");
			public static final String SIGN_PLUGIN_SERVICENAME = GeneralUtils.getProperty("oauth_servicename_sign_plugin");
			public static final String SIGN_PLUGIN_CLIENT_ID = GeneralUtils.getProperty("user_oauth_sign_plugin_client_id");
		}
		public static final String SIGN_SERVER_URL = GeneralUtils.getProperty("zohoSignURL");
		public static final String SIGN_PLUGIN_SERVER_URL = GeneralUtils.getProperty("zohoSignPluginURL");
	}
}
