/*
 * Constants for the document-signing feature: the file extensions accepted for signing, maps from
 * lowercase request values to uppercase action and verification names, numeric service and status
 * codes, configuration values read from properties, and JSON key names. Everything is a static
 * final, so each nested class fixes its values when it is first initialised. The PROPERTY_FILE
 * values are read once at that point and do not change afterwards. CONST and CONST.SIGN_CONSTANTS
 * often spell the same field differently, such as phonenumber and recipient_phonenumber, so pick
 * the set that matches the JSON being built or read.
 */
package com.zoho.writer.lib.constants;

import com.zoho.writer.lib.util.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WriterSignConstants {
	
	/**
	 * Extensions are lowercase and have no leading dot. A contains check against this list is case
	 * sensitive, so lower-case an extension before testing it. The list is a shared mutable
	 * ArrayList built in an instance initialiser of an anonymous subclass, so any change made
	 * through it is seen by every user in the JVM.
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
	 * Keys are lowercase request values and values are uppercase action names. Two keys, selfsign
	 * and in_person_sign, both map to INPERSONSIGN, so the map cannot be inverted one to one.
	 * approve maps to APPROVER, not APPROVE. An unknown key returns null from get.
	 */
	public static final Map<String,String> SIGNER_ACTION_TYPE = new HashMap<String,String>() {{
		put("sign","SIGN");
		put("approve","APPROVER");
		put("view","VIEW");
		put("selfsign","INPERSONSIGN");
		put("in_person_sign","INPERSONSIGN");
	}};
	
	/**
	 * The same pattern for verification channels, one to one here, and its keys equal
	 * CONST.OFFLINE, CONST.WHATSAPP, CONST.SMS and CONST.EMAIL.
	 */
	public static final Map<String,String> SIGNER_VERIFICATION_TYPE = new HashMap<String,String>() {{
		put("offline","OFFLINE");
		put("whatsapp","WHATSAPP");
		put("sms","SMS");
		put("email","EMAIL");
	}};

	public static class IMPL_CLASS {
		/**
		 * The class is held as a fully qualified name string rather than a class reference, so
		 * this library compiles without that class.
		 */
		public static final String ZOHO_SIGN_CONNECTOR = "com.zoho.writer.impl.sign.ZohoSignConnector";
	}
	
	/**
	 * Numeric identifiers for the three signing services, which CONST also names as lowercase
	 * strings. CONST.SERVICE_NO is the key string service_no.
	 */
	public static class SERVICE_NO {
		public static final int ZOHO_SIGN = 1;
		public static final int ADOBE_SIGN = 2;
		public static final int DOCUSIGN = 3;
	}
	
	/**
	 * These codes are neither contiguous nor in lifecycle order: INPROGRESS is 15 and COMPLETED is
	 * 36, while the rest lie between 51 and 57, with 53 and 54 not used here. Compare them for
	 * equality, not by range.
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
	
	public static class PROPERTY_FILE {
		/**
		 * Each value is read through GeneralUtils.getProperty when PROPERTY_FILE is first
		 * initialised and stays fixed for the life of the class.
		 */
		public static final String SIGN_SERVER_URL = GeneralUtils.getProperty("zohoSignURL");
		public static final String SIGN_PLUGIN_SERVER_URL = GeneralUtils.getProperty("zohoSignPluginURL");
			
		/**
		 * Holds one service name and client id pair for the main signing service and one for the
		 * plugin. As a separate nested class, OAUTH reads its properties on its own first use, not
		 * when PROPERTY_FILE is initialised.
		 */
		public static class OAUTH {
			public static final String SIGN_SERVICENAME = GeneralUtils.getProperty("oauth_servicename_sign");
			public static final String SIGN_CLIENT_ID = GeneralUtils.getProperty("user_oauth_sign_client_id");
			public static final String SIGN_PLUGIN_SERVICENAME = GeneralUtils.getProperty("oauth_servicename_sign_plugin");
			public static final String SIGN_PLUGIN_CLIENT_ID = GeneralUtils.getProperty("user_oauth_sign_plugin_client_id");
		}
	}
	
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
		public static final String CUSTOMFUNCTIONINFO = "customfunctioninfo";
		public static final String RECIPIENTS_STATUS_INFO = "recipients_status_info";
		/**
		 * This constant and FILLMERGE_DFILE_NAME are file names rather than JSON keys, and only
		 * this one carries a .json extension.
		 */
		public static final String SIGN_DFILE_NAME = "digisign_settings.json";
		public static final String FILLMERGE_DFILE_NAME = "fill_merged_file";
		public static final String IN_PERSON_SIGNER_INFO = "in_person_signer_info";
		public static final String IN_PERSON_SIGN = "in_person_sign";
		public static final String VERIFICATION_INFO = "verification_info";
		public static final String DELIVERY_TYPE = "delivery_type";
		/**
		 * DELIVERY_MODE and VERIFICATION_TYPE are both the string type, and IN_PERSON_EMAIL equals
		 * EMAIL. Such pairs cannot hold separate values in one JSON object.
		 */
		public static final String DELIVERY_MODE = "type";

		public static final String VERIFICATION_TYPE = "type";
		public static final String SMS = "sms";
		public static final String OFFLINE = "offline";
		public static final String WHATSAPP = "whatsapp";
		public static final String EMAIL = "email";
		public static final String PRIVATE_NOTES = "private_notes";
		public static final String RECIPIENT_NAME = "recipient_name";
		public static final String RECIPIENT_COUNTRYCODE = "countrycode";
		public static final String RECIPIENT_PHONENUMBER = "phonenumber";
		public static final String VERIFICATION_CODE = "code";
		public static final String IN_PERSON_EMAIL = "email";
		public static final String IN_PERSON_NAME = "name";
		public static final String LICENSE_TYPE = "license_type";
		/**
		 * This is a value rather than a key, and it starts with a capital letter, so a
		 * case-sensitive equality check must match it exactly.
		 */
		public static final String ENTERPRISE = "Enterprise";
		public static final String AVAILABLE_FEATURE = "available_features";
		public static final String IN_PERSON_SIGINING = "in_person_signing";
		public static final String LANGUAGE = "language";
		public static final String IS_EMBEDED = "is_embedded";
		public static final String PLUGIN_INFO = "plugin_info";
		public static final String CRM_ZGID = "crmzgid";
		public static final String RELATED_OBJECT = "related_object";
		public static final String DELIVERY_MODE_SMS = "sms";
		public static final String DELIVERY_MODE_WHATSAPP = "whatsapp";

		/**
		 * Keys for a single recipient entry. RECIPIENT_NAME, RECIPIENT_EMAIL, ACTION_TYPE,
		 * LANGUAGE, PRIVATE_NOTES and IS_EMBEDED equal their CONST counterparts. The phone,
		 * country code, verification, in-person and delivery keys differ, for example
		 * verification_code here against code in CONST.
		 */
		public static class SIGN_CONSTANTS {
			public static final String CLOUD_PROVIDER_ID = "allowed_cloud_provider_ids";
			public static final String SIGNING_GROUP_ID = "signing_group_id";
			public static final String SIGNING_GROUP_NAME = "signing_group_name";
			public static final String IS_SIGINING_GROUP = "is_signing_group";
			public static final String SIGNER_GROUP_ID = "signer_group_id";
			public static final String SIGNING_GROUPS = "signing_groups";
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
			 * Values stored under delivery_mode: EMAIL alone, or EMAIL joined by an underscore to
			 * SMS or WHATSAPP.
			 */
			public static class DELIVERY_MODES {
				public static final String EMAIL = "EMAIL";
				public static final String EMAIL_SMS = "EMAIL_SMS";
				public static final String EMAIL_WHATSAPP = "EMAIL_WHATSAPP";
			}
		}
	}
}
