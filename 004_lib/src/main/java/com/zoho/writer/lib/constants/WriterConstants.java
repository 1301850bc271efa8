/*
 * Gathers the library's constants into nested static classes, each initialized on its first use:
 * fixed codes and keys, shared maps and JSON objects that start empty and are filled from outside,
 * and settings read once from a properties file. The first read of any PROPERTY_FILE field loads
 * that file, and building its path initializes DEPLOYMENT first to find the server home.
 * PROXY_CONFIG, the analytics flag and the store URL methods at the end read the same loaded
 * settings. APPSETTINGS holds the start-up configuration and the role maps keyed by
 * AppRoleInfoBean. Every map here is a plain HashMap with no locking.
 */
package com.zoho.writer.lib.constants;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONObject;

import com.zoho.sas.container.AppResources;

/**
 * The library's shared constants, written from their uses (the first commit holds no copy). Settings
 * named under PROPERTY_FILE are read from SERVER_HOME/conf/writerInfo.properties (absent ones are null).
 */
public class WriterConstants {
	/**
	 * Process-wide holder of start-up configuration; the getters read defaultConfig when they are
	 * called, so assigning a new object to it takes effect on the next call.
	 */
	public static class APPSETTINGS {
		/** The app settings loaded at start: default config, fonts, designs, UI text, permissions. */
		public static JSONObject defaultConfig = new JSONObject();
		/**
		 * Not final, so the whole array can be replaced; getPermissions reads whichever array is
		 * current at the time of the call.
		 */
		public static JSONArray permissions = new JSONArray();
		/**
		 * Keyed by AppRoleInfoBean, whose equals and hashCode use all five of its fields, so a
		 * lookup finds an entry only with a bean equal in every field; a bean that differs in
		 * edition alone misses.
		 */
		public static final Map<AppRoleInfoBean, List<String>> rolePermissionsMap = new HashMap<>();
		/**
		 * Same five-field key rule as rolePermissionsMap.
		 */
		public static final Map<AppRoleInfoBean, JSONObject> roleViewMap = new HashMap<>();
		/**
		 * Reached only through getAppConfig and putAppConfig; an unknown app name gives null.
		 */
		private static final Map<String, JSONObject> appConfigs = new HashMap<>();
		/**
		 * Not final: setDeploymentViewExcludeList swaps in the caller's list, and the getter
		 * returns that list itself.
		 */
		private static List<String> deploymentViewExcludeList = new ArrayList<>();

		public static JSONObject getAppConfig(String appName) {
			return appConfigs.get(appName);
		}

		public static void putAppConfig(String appName, JSONObject config) {
			// A second put for the same app name replaces the earlier config.
			appConfigs.put(appName, config);
		}

		public static JSONObject getDefaultConfig() {
			// Returns the live object, so a change made through it is seen by every getter below.
			return defaultConfig;
		}

		public static JSONObject getDefaultUiText() {
			// optJSONObject gives null, without throwing, when uiText is missing or is not a JSON
			// object.
			return defaultConfig.optJSONObject("uiText");
		}

		public static List<String> getDeploymentViewExcludeList() {
			return deploymentViewExcludeList;
		}

		public static void setDeploymentViewExcludeList(List<String> list) {
			// Keeps the caller's list, not a copy, so later changes the caller makes to it show
			// through the getter.
			deploymentViewExcludeList = list;
		}

		public static JSONObject getDeploymentViewJson() {
			// Same null rule as getDefaultUiText when deploymentView is missing or not an object.
			return defaultConfig.optJSONObject("deploymentView");
		}

		public static JSONObject getDocumentDesigns() {
			return defaultConfig.optJSONObject("documentDesigns");
		}

		public static JSONObject getFonts() {
			return defaultConfig.optJSONObject("fonts");
		}

		public static List<String> getPermissions() {
			// Builds a new list on each call, so a caller can change it without touching
			// permissions; optString gives each entry as text, so a number 5 becomes "5".
			List<String> list = new ArrayList<>();
			for (int i = 0; i < permissions.length(); i++) {
				list.add(permissions.optString(i));
			}
			return list;
		}

		public static List<String> getPermissionsForRole(AppRoleInfoBean appRole) {
			// Returns null, not an empty list, for a role with no entry.
			return rolePermissionsMap.get(appRole);
		}

		public static void putPermissionMap(Map<AppRoleInfoBean, List<String>> map) {
			// putAll merges: keys already present take the new lists and all other entries stay.
			rolePermissionsMap.putAll(map);
		}

		public static JSONObject getViewForRole(AppRoleInfoBean appRole) {
			// Returns null for a role with no view.
			return roleViewMap.get(appRole);
		}

		public static void putViewForRole(AppRoleInfoBean appRole, JSONObject view) {
			// A second put for an equal bean replaces the earlier view.
			roleViewMap.put(appRole, view);
		}
	}
	public static class AUDIT {
		public static class USERROLE {
			/**
			 * These static final strings are compile-time constants, so javac copies their values
			 * into the classes that use them; changing one means recompiling those callers.
			 */
			public static final String OWNER = "OWNER";
			public static final String EDITOR = "EDITOR";
			public static final String REVIEWER = "REVIEWER";
			public static final String VIEWER = "VIEWER";
		}
	}
	public static class CLIENTPORTAL {
		public static final String DOCS_DOMAIN = "docs_domain";
	}
	public static class COMMENT {
		/**
		 * Empty at class load; it holds only what callers put into it.
		 */
		public static final Map<String, String> ACTION_MAP = new HashMap<>();
		/**
		 * Arrays.asList gives a fixed-size list: set works, but add or remove throws
		 * UnsupportedOperationException.
		 */
		public static final List<String> NOTIFICATION_ACTIONS = Arrays.asList("add", "reply", "resolve", "reopen");
	}
	public static class COMMENT_MAIL {
		public static final String CATALL_ACC_ID = "catall_acc_id";
		public static final String CATALL_ACC_ISCTICKET = "catall_acc_iscticket";
		public static final String CATALL_ACC_ISCZUID = "catall_acc_isczuid";
		public static final String CATALL_DOMINE_NAME = "catall_domine_name";
		public static final String IS_FEATURE_ENABLE = "is_feature_enable";
	}
	public static class CONTACTS {
		public static final String ALL_EMAIL = "all_email";
		public static final String FNAME = "fname";
		public static final String LNAME = "lname";
		public static final String NNAME = "nname";
		public static final int SEARCH_STARTS = 1;
	}
	public static class DC_MIGRATION {
		public static final Map<String, String> DOMAINS = new HashMap<>();
	}
	/**
	 * Where the server runs: its home (the server.home setting, else the working folder), the web
	 * application's folder (app.contextPath, else the home), the writer folder in it, and the folder
	 * zdocs are extracted into (a prefix: a document's id is appended to it).
	 */
	public static class DEPLOYMENT {
		/**
		 * Static fields initialize top to bottom and Java forbids a forward reference by simple
		 * name in an initializer, so SERVER_HOME has to stay above APP_CONTEXT_PATH, which uses it
		 * as its fallback.
		 */
		public static final String SERVER_HOME = setting("server.home", System.getProperty("user.dir"));
		public static final String APP_CONTEXT_PATH = setting("app.contextPath", SERVER_HOME);
		/**
		 * With a context path of /srv/app on a Unix host this gives /srv/app/writer.
		 */
		public static final String WRITER_PATH = APP_CONTEXT_PATH + File.separator + "writer";
		/**
		 * Ends with a separator, so an id is appended directly: a home of /srv and id 42 give
		 * /srv/zdocs/42.
		 */
		public static final String ZDOC_EXTRACT_FOLDER = SERVER_HOME + File.separator + "zdocs" + File.separator;

		private static String setting(String key, String fallback) {
			// Only null counts as absent and gets the fallback; any other value is returned as it
			// stands.
			String value = AppResources.getProperty(key);
			return value != null ? value : fallback;
		}
	}
	public static class DOCUMENTMANAGER {
		/**
		 * Boxed Integers, so they can be used as keys of SERVICE_NAMES without conversion;
		 * SERVICE_NAMES itself starts empty.
		 */
		public static final Integer ANALYTICS = 1;
		public static final Integer CONTRACTMANAGEMENT = 2;
		public static final Integer OFFICE_INSIGHTS = 3;
		public static final Integer OFFICE_INTEGRATOR = 4;
		public static final Integer OFFICE_SCREENPLAY = 5;
		public static final Map<Integer, String> SERVICE_NAMES = new HashMap<>();
		public static final Integer ZOHODOCS = 7;
		public static final Integer ZOHOWIKI = 8;
		public static final Integer ZOHO_PDF_EDITOR = 9;
	}
	/**
	 * The text of an empty JSON object, not a JSONObject; a use that needs an object has to parse
	 * it.
	 */
	public static final String EDITORBEAN_OPTIONS = "{}";
	public static class ENTERPRISE_CUSTOMER {
		private static final Map<String, JSONObject> ORG_CONFIGS = new HashMap<>();

		public static JSONObject getEnterpriseOrgConfig(String orgId) {
			return ORG_CONFIGS.get(orgId);
		}

		public static boolean isEnterpriseOrgId(String orgId) {
			// containsKey, so an org id mapped to a null config still counts as enterprise.
			return ORG_CONFIGS.containsKey(orgId);
		}
	}
	public static class FILE_EXTENSION {
		/**
		 * Entries are lowercase and have no leading dot.
		 */
		public static final String[] ALLOWED_EXTENSIONS = { "docx", "doc", "odt", "rtf", "txt", "html", "htm", "pdf", "zdoc", "md" };
	}
	public static class FILLABLE {
		/**
		 * A JSON array as text; the three option labels come out only once it is parsed.
		 */
		public static final String DEFAULT_DROPDOWN_OPTIONS = "[\"Option 1\",\"Option 2\",\"Option 3\"]";
	}
	/**
	 * Both maps are filled by the static block below, which has to follow these declarations.
	 */
	public static final Map<String, String> GET_CONTENTTYPE_FOR_EXTENSION = new HashMap<>();
	public static final Map<String, String> GET_EXTENSION_FOR_CONTENTTYPE = new HashMap<>();
	static {
		// One extension to one type, except that jpg and jpeg share image/jpeg and zip and zdoc
		// share application/zip; htm is not listed, so looking it up gives null.
		String[][] types = { { "docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document" },
				{ "doc", "application/msword" }, { "odt", "application/vnd.oasis.opendocument.text" },
				{ "rtf", "application/rtf" }, { "txt", "text/plain" }, { "html", "text/html" },
				{ "pdf", "application/pdf" }, { "zip", "application/zip" }, { "json", "application/json" },
				{ "png", "image/png" }, { "jpg", "image/jpeg" }, { "jpeg", "image/jpeg" }, { "gif", "image/gif" },
				{ "svg", "image/svg+xml" }, { "epub", "application/epub+zip" }, { "md", "text/markdown" },
				{ "zdoc", "application/zip" } };
		for (String[] type : types) {
			// Each extension appears once in the table, so put never overwrites here.
			GET_CONTENTTYPE_FOR_EXTENSION.put(type[0], type[1]);
			// putIfAbsent keeps the first extension listed for a shared type, so image/jpeg maps
			// back to jpg and application/zip to zip, never to jpeg or zdoc; reordering the rows
			// would change these reverse answers.
			GET_EXTENSION_FOR_CONTENTTYPE.putIfAbsent(type[1], type[0]);
		}
	}
	public static class HELP_ARTICLES {
		public static class KB {
			public static final String PROPACK_LIMITS = "propack_limits";
		}
		public static final String MERGE_AND_SIGN = "merge_and_sign";
	}
	public static class IMAGE {
		public static final String EMBED_UNSUPPORTED_IMAGE = "embed_unsupported_image";
	}
	public static class IMPORT_EXPORT {
		/**
		 * Fixed-size lists from Arrays.asList, as in COMMENT; contains is case-sensitive, so ZDOC
		 * does not match zdoc.
		 */
		public static final List<String> DIFFERENT_FORMATS_OF_WRITER_DOCUMENT = Arrays.asList("zdoc", "zwdoc");
		public static final String PDF_IMPORT_TEMP_PATH = "pdf_import_temp_path";
		public static final List<String> PDF_SERVER_SUPPORTED_EXT = Arrays.asList("pdf");
		/**
		 * Lowercase entries: contains("DOCX") is false.
		 */
		public static final List<String> UPLOAD_UP_TO_100_MB_SUPPORTED_FORMATS = Arrays.asList("docx", "doc", "odt", "pdf");
		public static final String WRITER_ICON_IMAGE_PATH = "writer_icon_image_path";
		public static final String ZIPFOLDER_TEMP_PATH = "zipfolder_temp_path";
	}
	public static class LIBRARY {
		public static class KIND {
			public static final int MY_LIBRARY = 1;
		}
		public static final Map<String, Integer> getLibraryKind = new HashMap<>();
		public static final Map<String, Integer> getLibraryType = new HashMap<>();
	}
	public static class LICENSE {
		public static final String SKU_IDS_CONFIG_JSON = "sku_ids_config_json";
	}
	public static class LIMITS {
		public static final int DOCUMENT_IMAGE_LIMIT = 1000;
	}
	public static class LIST {
		private static final JSONObject DEFAULT_LIST_DEFINITIONS = new JSONObject();

		/**
		 * Returns the shared object itself, so changes made through it are seen by every caller.
		 */
		public static JSONObject getAllDefaultListDefintions() {
			return DEFAULT_LIST_DEFINITIONS;
		}

		public static JSONObject getDefaultListDefintionById(String id) {
			// optJSONObject gives null for an unknown id or a value that is not an object.
			return DEFAULT_LIST_DEFINITIONS.optJSONObject(id);
		}
	}
	/**
	 * Seven days in milliseconds, 7 × 24 × 60 × 60 × 1000 = 604,800,000; the 7L makes the product
	 * a long from the first multiplication.
	 */
	public static final long NEW_USER_INTERVAL = 7L * 24 * 60 * 60 * 1000;
	public static class NotificationRule {
		public static final int ALL_CHANGES_COMMENTS = 2;
		public static final int ALL_CHANGES_DOCUMENT = 1;
		public static final int CHANGES_IN_MY_COMMENTS = 4;
		public static final int NEW_COMMENTS = 3;
		public static final int NO_NOTIFICATION = 0;
	}
	public static class OFFICEAPI {
		public static class APIKEY_OPERATIONS {
			public static final int CONVERSION = 1;
			public static final int EDITOR = 2;
		}
		/**
		 * One shared mutable object; anything put into it is seen by every reader.
		 */
		public static final JSONObject DEFAULT_WHITE_LABEL_SETTINGS_OBJECT = new JSONObject();
		public static class ERROR_CONSTANTS {
			public static final int APIKEY_USAGE_LIMIT_EXCEEDED = 1;
			public static final int CONFIGURATION_FAILURE = 2;
			public static final int DOCUMENT_SAVE_FAILURE = 3;
			public static final int INTERNAL_SERVER_ERROR = 4;
			public static final int OPERATION_FAILURE = 5;
			public static final int SESSION_EXPIRED = 6;
			public static final int UNSUPPORTED_BROWSER = 7;
		}
		public static class PARAMS {
			public static final String IS_RESPONSE_IN_CUSTOM_DOMAIN = "is_response_in_custom_domain";
			public static final String IS_RESPONSE_IN_ZOHO_DOMAIN = "is_response_in_zoho_domain";
			public static final String RESPONSE_DOMAIN = "response_domain";
		}
		public static final String POST_MSG_DOMAINS = "post_msg_domains";
	}
	public static class ORGPOLICY {
		public static final String CREATE_DOCUMENT = "create_document";
		public static final String EXPORT_DOCUMENT = "export_document";
	}
	public static class PDF_FILLER {
		public static final String ZLABS_FORM_DETECTOR_API_V2_URL = "zlabs_form_detector_api_v2_url";
		public static final String ZLABS_PDF_LAYOUT_ANALYSIS_API_URL = "zlabs_pdf_layout_analysis_api_url";
	}
	public static class PDF_GENERATION {
		public static final String NODEJS_PATH = "nodejs_path";
		public static final String PROXY_CHAIN = "proxy_chain";
		public static final String PUPPETEER_PATH = "puppeteer_path";
	}
	public static final Map<String, String> PRODUCT_LOGO_NAME = new HashMap<>();
	public static class PROOFING {
		/**
		 * Compile-time false constants, inlined into callers by javac like the strings above, so
		 * flipping one needs the callers recompiled.
		 */
		public static final boolean ASK_ZIA_NEEDED = false;
		public static final boolean PLAGIARISM_NEEDED = false;
		public static final boolean ZIA_WHITE_LABELING = false;
	}
	public static class PROPERTY_FILE {
		/**
		 * Loaded once, on the first use of PROPERTY_FILE, and declared first because statics
		 * initialize top to bottom; prop is a method call, so the compiler would not flag a field
		 * placed above this one, and that field would hit a null SETTINGS and throw
		 * NullPointerException.
		 */
		private static final Properties SETTINGS = load();

		/** The settings file GeneralUtils reads too: SERVER_HOME/conf/writerInfo.properties. */
		private static Properties load() {
			Properties settings = new Properties();
			// Reading DEPLOYMENT.SERVER_HOME here initializes DEPLOYMENT first, so its lookups run
			// before this file is read.
			File file = new File(DEPLOYMENT.SERVER_HOME + File.separator + "conf" + File.separator + "writerInfo.properties");
			// A missing file is not an error: every String setting is then null, every longProp
			// value -1, every boolean flag false and URL_DETAILS empty.
			if (file.exists()) {
				try (InputStream in = new FileInputStream(file)) {
					settings.load(in);
				} catch (IOException e) {
					// A file that exists but cannot be read fails class initialization: the first
					// use raises ExceptionInInitializerError and later uses of the class raise
					// NoClassDefFoundError.
					throw new UncheckedIOException(e);
				}
			}
			return settings;
		}

		/**
		 * Package-private so PROXY_CONFIG, OAUTH and PROOFING can call it; Properties.getProperty
		 * returns null for a missing key.
		 */
		static String prop(String key) {
			return SETTINGS.getProperty(key);
		}

		static long longProp(String key) {
			String value = prop(key);
			// trim lets spaces surround the number, so " 3600 " gives 3600; a missing key gives
			// -1, and text that is not a whole number throws NumberFormatException while the class
			// loads.
			return value != null ? Long.parseLong(value.trim()) : -1L;
		}
		/**
		 * Each field below reads its setting once, at class load, in the order declared; later
		 * edits to the file are not seen by the running process.
		 */
		public static final String ALLOWED_ZOIDS_ARRAY = prop("allowed_zoids_array");
		public static final String BIGIN_SERVERURL = prop("bigin_serverurl");
		public static final String BOOKS_SERVER_URL = prop("books_server_url");
		public static final String BULK_FLOW_TRANSACTION_KEY = prop("bulk_flow_transaction_key");
		public static final String CONTACT_SERVER_URL = prop("contact_server_url");
		public static final String CONTRACTPODAI_APIKEY_ID = prop("contractpodai_apikey_id");
		public static final String CREATOR_SERVER_URL = prop("creator_server_url");
		public static final String CRM_BASE_DOMAIN = prop("crm_base_domain");
		public static final String CRM_SERVERURL = prop("crm_serverurl");
		public static final String CUSTOMER_NAME = prop("customer_name");
		public static final String DATA_CENTER = prop("data_center");
		public static final String DEPLOYMENT_INFO = prop("deployment_info");
		public static final String DOCS_API_SERVER_URL = prop("docs_api_server_url");
		public static final String DOCS_SERVER_URL = prop("docs_server_url");
		public static final String DOMAIN_NAME = prop("domain_name");
		public static final String DRE_SERVER_URL = prop("dre_server_url");
		public static final String ENABLE_UDS = prop("enable_uds");
		public static final String ESIGN_ALLOWED_SERVICES = prop("esign_allowed_services");
		public static final String FORM_SERVER_URL = prop("form_server_url");
		public static final String GADGET_CLOUDPICKER_SERVICES = prop("gadget_cloudpicker_services");
		public static final String GADGET_CLOUDUPLOAD_SERVICES = prop("gadget_cloudupload_services");
		public static final String GADGET_IMAGE_LIBRARY_SERVICES = prop("gadget_image_library_services");
		public static final String GADGET_TESTING_ZUIDS = prop("gadget_testing_zuids");
		public static final String GADGET_ZSERVICE = prop("gadget_zservice");
		public static final String HELP_PAGE_DOMAIN = prop("help_page_domain");
		public static final String INVOICE_SERVERURL = prop("invoice_serverurl");
		public static final String ISENABLE_MAKEACOPY_CUSTOMOPTIONS = prop("isenable_makeacopy_customoptions");
		/**
		 * Flags like this are true only for exactly lowercase true; True, yes, 1 or a missing key
		 * all give false.
		 */
		public static final boolean IS_ENTERPRISE_CSP_ENABLED = "true".equals(prop("is_enterprise_csp_enabled"));
		public static final boolean IS_IMAGE_COMPRESSION_OPTED_STATS = "true".equals(prop("is_image_compression_opted_stats"));
		/**
		 * Kept as text, unlike the flags beside it, so callers compare the value themselves.
		 */
		public static final String IS_NLC_TRANSLITERATION_ENABLED = prop("is_nlc_transliteration_enabled");
		public static final boolean IS_REQUEST_CACHING_ENABLED = "true".equals(prop("is_request_caching_enabled"));
		public static final boolean IS_STATIC_SERVER_ENABLED = "true".equals(prop("is_static_server_enabled"));
		public static final String IS_THIRDPARTY_ALLOWED = prop("is_thirdparty_allowed");
		public static final boolean IS_THUMBNAIL_SUPPORTED = "true".equals(prop("is_thumbnail_supported"));
		public static final boolean IS_WRITER_CSP_ENABLED = "true".equals(prop("is_writer_csp_enabled"));
		public static final boolean IS_WRITER_CSP_NONCE_ENABLED = "true".equals(prop("is_writer_csp_nonce_enabled"));
		public static final boolean IS_WRITER_CSP_SCRIPT_ENABLED = "true".equals(prop("is_writer_csp_script_enabled"));
		public static final boolean IS_WRITER_CSP_STYLE_ENABLED = "true".equals(prop("is_writer_csp_style_enabled"));
		public static final String MAILMERGE_RECORD_API_LIMIT = prop("mailmerge_record_api_limit");
		public static final String MAILMERGE_RECORD_LIMIT_LOGIN = prop("mailmerge_record_limit_login");
		public static final String MAILMERGE_RECORD_LIMIT_REMOTE = prop("mailmerge_record_limit_remote");
		public static final String MAIL_SERVER_URL = prop("mail_server_url");
		public static final String NIMBUSCDN_CLIENTID = prop("nimbuscdn_clientid");
		public static final String NIMBUSCDN_CLIENTSECRET = prop("nimbuscdn_clientsecret");
		public static final String NIMBUSCDN_DELIVERYPOINTDOMAIN = prop("nimbuscdn_deliverypointdomain");
		public static final String NIMBUSCDN_DELIVERYPOINTNAME = prop("nimbuscdn_deliverypointname");
		public static final String NIMBUSCDN_DOMAIN = prop("nimbuscdn_domain");
		public static final String NIMBUSCDN_OAUTHURL = prop("nimbuscdn_oauthurl");
		public static final String NIMBUSCDN_REFRESHTOKEN = prop("nimbuscdn_refreshtoken");
		public static final String NIMBUS_BUCKET_DOMAIN = prop("nimbus_bucket_domain");
		/**
		 * Absent gives -1 through longProp.
		 */
		public static final long NIMBUS_SIGNEDURL_EXPIRYTIME = longProp("nimbus_signedurl_expirytime");
		public static final String NIMBUS_SIGNEDURL_KEYID = prop("nimbus_signedurl_keyid");
		public static final String NIMBUS_SIGNEDURL_PRIVATEKEY = prop("nimbus_signedurl_privatekey");
		/**
		 * Nested in PROPERTY_FILE, so it calls prop directly; its fields are read when OAUTH is
		 * first used, and that call to prop initializes PROPERTY_FILE first if needed.
		 */
		public static class OAUTH {
			public static final String BIGIN_CLIENT_ID = prop("bigin_client_id");
			public static final String BIGIN_SERVICENAME = prop("bigin_servicename");
			public static final String BOOKS_CLIENT_ID = prop("books_client_id");
			public static final String BOOKS_SERVICENAME = prop("books_servicename");
			public static final String CREATOR_CLIENT_ID = prop("creator_client_id");
			public static final String CREATOR_SERVICENAME = prop("creator_servicename");
			public static final String CRM_CLIENT_ID = prop("crm_client_id");
			public static final String CRM_SERVICENAME = prop("crm_servicename");
			public static final String DOCS_CLIENT_ID = prop("docs_client_id");
			public static final String DOCS_SERVICENAME = prop("docs_servicename");
			public static final String DRE_CLIENT_ID = prop("dre_client_id");
			public static final String DRE_SERVICENAME = prop("dre_servicename");
			public static final String INVOICE_CLIENT_ID = prop("invoice_client_id");
			public static final String INVOICE_SERVICENAME = prop("invoice_servicename");
			public static final String ORCHESTLY_CLIENT_ID = prop("orchestly_client_id");
			public static final String ORCHESTLY_SERVICENAME = prop("orchestly_servicename");
			public static final String PEOPLE_CLIENT_ID = prop("people_client_id");
			public static final String PEOPLE_SERVICENAME = prop("people_servicename");
			public static final String PLATFORMAI_CLIENT_ID = prop("platformai_client_id");
			public static final String PROJECTS_CLIENT_ID = prop("projects_client_id");
			public static final String PROJECTS_SERVICENAME = prop("projects_servicename");
			public static final String RECRUIT_CLIENT_ID = prop("recruit_client_id");
			public static final String RECRUIT_SERVICENAME = prop("recruit_servicename");
			public static final String SHEET_CLIENT_ID = prop("sheet_client_id");
			public static final String SHEET_SERVICENAME = prop("sheet_servicename");
			public static final String SOLUTION_CLIENT_ID = prop("solution_client_id");
			public static final String SOLUTION_SERVICENAME = prop("solution_servicename");
			public static final String WORKDRIVE_SERVICENAME = prop("workdrive_servicename");
			public static final String WRITER_WEBHOOK_CLIENT_ID = prop("writer_webhook_client_id");
			public static final String WRITER_WEBHOOK_SERVICENAME = prop("writer_webhook_servicename");
		}
		public static final String ORCHESTLY_NEW_SEQUENCE = prop("orchestly_new_sequence");
		public static final String ORCHESTLY_NEW_SERVICE_ID = prop("orchestly_new_service_id");
		public static final String ORCHESTLY_OLD_SEQUENCE = prop("orchestly_old_sequence");
		public static final String ORCHESTLY_SERVER_URL = prop("orchestly_server_url");
		public static final String ORCHESTLY_WORKFLOW_SERVER_URL = prop("orchestly_workflow_server_url");
		public static final String PASTE_LOG_ZUIDS = prop("paste_log_zuids");
		public static final String PEOPLE_SERVERURL = prop("people_serverurl");
		public static final String PROJECTS_SERVERURL = prop("projects_serverurl");
		/**
		 * Initialized like OAUTH: its first use reads its settings through prop and loads the file
		 * if it is not loaded yet.
		 */
		public static class PROOFING {
			public static final String CAN_ALLOW_GRAMMAR = prop("can_allow_grammar");
			public static final String IS_PROOFING_SEVER_AVAILABLE = prop("is_proofing_sever_available");
			public static final String URL_BASE_DOMAIN = prop("url_base_domain");
			public static final String URL_CONTENT_METRICS = prop("url_content_metrics");
			public static final String URL_PROOFING_V1_2_INTERNAL_SPELL_SUPPORTEDLANGUAGES = prop("url_proofing_v1_2_internal_spell_supportedlanguages");
			public static final String URL_THESAURUS = prop("url_thesaurus");
			public static String getTranslateURL(String rid) {
				// Built on each call from URL_BASE_DOMAIN: base B and rid 42 give B/translate/42.
				return URL_BASE_DOMAIN + "/translate/" + rid;
			}
		}
		public static final String PROPACK_USAGE_ALERT_MAILID = prop("propack_usage_alert_mailid");
		public static final String PUBLICEDITOR_POSTMESSAGEDOMAINS = prop("publiceditor_postmessagedomains");
		public static final String RECRUIT_SERVERURL = prop("recruit_serverurl");
		public static final String SERVERNAME = prop("servername");
		public static final String SERVERURL = prop("serverurl");
		public static final String SHEET_SERVER_URL = prop("sheet_server_url");
		public static final String SHOW_SERVER_URL = prop("show_server_url");
		public static final String SIGN_SERVER_URL = prop("sign_server_url");
		public static final String STRATUSBUCKET_OAUTHURL = prop("stratusbucket_oauthurl");
		public static final String STRATUSBUCKET_REFRESHTOKEN = prop("stratusbucket_refreshtoken");
		/**
		 * Absent gives -1 through longProp.
		 */
		public static final long STRATUSBUCKET_UPLOAD_SIZE_LIMIT = longProp("stratusbucket_upload_size_limit");
		public static final String STRATUS_BUCKETDOMAIN = prop("stratus_bucketdomain");
		public static final boolean SUBRESOURCE_INTEGRITY = "true".equals(prop("subresource_integrity"));
		public static final String TEAMDRIVE_SERVER_URL = prop("teamdrive_server_url");
		public static final String UDS_REMOTE_SERVICE_ID = prop("uds_remote_service_id");
		public static final String UDS_SERVICE_ID = prop("uds_service_id");
		/**
		 * Declared before the static block that fills it; the block refers to it by simple name,
		 * so placing the block above this line would not compile.
		 */
		public static final Map<String, String> URL_DETAILS = new HashMap<>();
		static {
			// The setting holds a JSON object as text; optString stores each value as text, so a
			// nested object or a number is kept as its JSON text.
			String urlDetails = prop("url_details");
			// A missing setting leaves the map empty; malformed JSON throws JSONException and
			// fails class load like an unreadable file.
			if (urlDetails != null) {
				JSONObject details = new JSONObject(urlDetails);
				for (String key : details.keySet()) {
					URL_DETAILS.put(key, details.optString(key));
				}
			}
		}
		public static final String USER_VERSION = prop("user_version");
		public static final String WD_DOWNLOAD_URL = prop("wd_download_url");
		public static final String WMSBAR_GLOBAL_SEARCH = prop("wmsbar_global_search");
		public static final String WORKDRIVE = prop("workdrive");
		public static final String WORKFLOW_SUPPORTED_DC = prop("workflow_supported_dc");
		public static final String WRITER = prop("writer");
		public static final String WRITER_ANDROID_APP_URL = prop("writer_android_app_url");
		public static final String WRITER_AUTOMATION_SERVER_URL = prop("writer_automation_server_url");
		public static final String WRITER_HOME_PAGE_URL = prop("writer_home_page_url");
		public static final String WRITER_IOS_APP_URL = prop("writer_ios_app_url");
		public static final String WRITER_PUBLIC_URL = prop("writer_public_url");
		/**
		 * Absent gives -1 through longProp.
		 */
		public static final long ZOHOCORP_ZOID = longProp("zohocorp_zoid");
		public static final String ZOHOFORM_SERVER_PUBLIC_URL = prop("zohoform_server_public_url");
		public static final String ZOHO_ANALYTICS_AUTOMATION_STATS_ID = prop("zoho_analytics_automation_stats_id");
		public static final String ZOHO_ANALYTICS_CHART_STATS_ID = prop("zoho_analytics_chart_stats_id");
		public static final String ZOHO_ANALYTICS_CLIENT_ID = prop("zoho_analytics_client_id");
		public static final String ZOHO_ANALYTICS_CLIENT_SECRET = prop("zoho_analytics_client_secret");
		public static final String ZOHO_ANALYTICS_INTEG_STATS_ID = prop("zoho_analytics_integ_stats_id");
		public static final String ZOHO_ANALYTICS_KANAA_STATS_ID = prop("zoho_analytics_kanaa_stats_id");
		public static final String ZOHO_ANALYTICS_OAUTH_URL = prop("zoho_analytics_oauth_url");
		public static final String ZOHO_ANALYTICS_ORG_ID = prop("zoho_analytics_org_id");
		public static final String ZOHO_ANALYTICS_PDF_EDITOR_STATS_ID = prop("zoho_analytics_pdf_editor_stats_id");
		public static final String ZOHO_ANALYTICS_REFRESH_TOKEN = prop("zoho_analytics_refresh_token");
		public static final String ZOHO_ANALYTICS_RESTAPI_DOMAIN = prop("zoho_analytics_restapi_domain");
		public static final boolean ZOHO_ANALYTICS_STATS_ENABLED = "true".equals(prop("zoho_analytics_stats_enabled"));
		public static final String ZOHO_ANALYTICS_STATS_ID = prop("zoho_analytics_stats_id");
		public static final String ZOHO_ANALYTICS_WORKSPACE_ID = prop("zoho_analytics_workspace_id");
		public static final String ZOHO_BIGIN = prop("zoho_bigin");
		public static final String ZOHO_BIGIN_SUPPORT_EMAIL = prop("zoho_bigin_support_email");
		public static final String ZOHO_BOOKS = prop("zoho_books");
		public static final String ZOHO_BOOKS_SUPPORT_EMAIL = prop("zoho_books_support_email");
		public static final String ZOHO_CONTACTS = prop("zoho_contacts");
		public static final String ZOHO_CREATOR = prop("zoho_creator");
		public static final String ZOHO_CREATOR_SUPPORT_EMAIL = prop("zoho_creator_support_email");
		public static final String ZOHO_CRM = prop("zoho_crm");
		public static final String ZOHO_CRM_SUPPORT_EMAIL = prop("zoho_crm_support_email");
		public static final String ZOHO_DOCS = prop("zoho_docs");
		public static final String ZOHO_FORMS = prop("zoho_forms");
		public static final String ZOHO_INVOICE = prop("zoho_invoice");
		public static final String ZOHO_INVOICE_SUPPORT_EMAIL = prop("zoho_invoice_support_email");
		public static final String ZOHO_OFFICE_INTEGRATOR = prop("zoho_office_integrator");
		public static final String ZOHO_ONE_SERVER_URL = prop("zoho_one_server_url");
		public static final String ZOHO_ONE_SUPPORT_EMAIL = prop("zoho_one_support_email");
		public static final String ZOHO_ORCHESTLY = prop("zoho_orchestly");
		public static final String ZOHO_ORCHESTLY_SUPPORT_EMAIL = prop("zoho_orchestly_support_email");
		public static final String ZOHO_PEOPLE = prop("zoho_people");
		public static final String ZOHO_PEOPLE_SUPPORT_EMAIL = prop("zoho_people_support_email");
		public static final String ZOHO_PROJECTS = prop("zoho_projects");
		public static final String ZOHO_PROJECTS_SUPPORT_EMAIL = prop("zoho_projects_support_email");
		public static final String ZOHO_RECRUIT = prop("zoho_recruit");
		public static final String ZOHO_RECRUIT_SUPPORT_EMAIL = prop("zoho_recruit_support_email");
		public static final String ZOHO_SHEET = prop("zoho_sheet");
		public static final String ZOHO_SIGN = prop("zoho_sign");
		public static final String ZOHO_SOLUTION = prop("zoho_solution");
		public static final String ZOHO_SOLUTION_SUPPORT_EMAIL = prop("zoho_solution_support_email");
		public static final String ZOHO_WRITER = prop("zoho_writer");
		public static final String ZOHO_WRITER_SUPPORT_EMAIL = prop("zoho_writer_support_email");
		public static final String ZW_DATA_CENTER = prop("zw_data_center");
		/**
		 * Used by the upgrade and subscription URL methods at the end of WriterConstants.
		 */
		public static final String STORE_SERVER_URL = prop("store_server_url");
	}
	public static class PROXY_CONFIG {
		/**
		 * Read through PROPERTY_FILE.prop, so the first use of PROXY_CONFIG loads the settings
		 * file if it is not loaded yet.
		 */
		public static final String IS_ENABLED = PROPERTY_FILE.prop("proxy_enabled");
		public static final String HOST = PROPERTY_FILE.prop("proxy_host");
		public static final String PORT = PROPERTY_FILE.prop("proxy_port");
		public static final String FALSE_DOMAINS = PROPERTY_FILE.prop("proxy_false_domains");

		/** Command-line options that pass the proxy to a child process; none when no proxy is set. */
		public static List<String> getProxyCommandOptions() {
			List<String> options = new ArrayList<>();
			// Needs the flag to be exactly true and a host to be set; enabled true, host h, port
			// 8080 and bypass a;b give --proxy-server=h:8080 and --proxy-bypass-list=a;b.
			if ("true".equals(IS_ENABLED) && HOST != null) {
				options.add("--proxy-server=" + HOST + ":" + PORT);
				if (FALSE_DOMAINS != null) {
					options.add("--proxy-bypass-list=" + FALSE_DOMAINS);
				}
			}
			// An empty list, not null, when no proxy applies, so callers can add it to a command
			// line without a check.
			return options;
		}
	}
	public static class REMOTE {
		public static final String DOCS_REMOTE_SPACE = "docs_remote_space";
	}
	public static class RESOURCE_SCOPE {
		public static final int OWNED = 1;
	}
	public static class RESOURCE_STATUS {
		public static final int ACTIVE = 1;
		public static final int ARCHIVED = 2;
		public static final int ARCHIVED_ALL = 3;
		public static final int ARCHIVED_BY_PARENT = 4;
		public static final int CHANGE_OWNER_INITIATED = 5;
		public static final int CHANGE_OWNER_PROGRESS = 6;
		public static final int DELETED = 7;
		public static final int DELETED_ALL = 8;
		public static final int DELETED_BY_PARENT = 9;
		public static final int DELETED_BY_SHARED = 10;
		public static final int DRAFT = 11;
		public static final int EMPTY_TRASH_PROGRESS = 12;
		public static final int INITIATE = 13;
		public static final int OWNER_CHANGED = 14;
		public static final int TRASHED = 15;
		public static final int TRASHED_ALL = 16;
		public static final int TRASHED_BY_PARENT = 17;
	}
	public static class RESOURCE_TYPE {
		public static final int CMS_LIBRARY = 1;
		public static final int CRM_LIBRARY = 2;
		public static final int DOCS_MAILMERGE_LIBRARY = 3;
		public static final int DOCUMENT_NATIVE = 4;
		public static final int DOCUMENT_NON_NATIVE = 5;
		public static final int DOC_LIBRARY = 6;
		public static final int FOLDER = 7;
		public static final int GDRIVE_DOCUMENT = 8;
		public static final int MAILMERGE_DOCUMENT = 9;
		public static final int MAILMERGE_TEMPLATE = 10;
		public static final int PDF = 11;
		public static final int PRESENTATION_NATIVE = 12;
		public static final int TEMPLATE_LIBRARY = 13;
		public static final int WORKBOOK_NATIVE = 14;
		public static final int WS_ATTACHMENT_LIBRARY = 15;
		public static final int ZW_DOCUFILLER_NATIVE = 16;
		public static final int ZW_SCREENPLAY_NATIVE = 17;
		public static final int ZW_SIGN_NATIVE = 18;
	}
	public static class ROLE {
		/**
		 * Shared mutable JSON objects, empty at class load.
		 */
		public static final JSONObject modules = new JSONObject();
		public static final JSONObject rolesModulesMap = new JSONObject();
		private static final Map<String, List<String>> SIGNIN_REQUIRED_FEATURES = new HashMap<>();

		public static List<String> SignInRequiredFeaturesIds(String role) {
			// getOrDefault gives a new empty list for an unknown role on each call; adding to that
			// list stores nothing in the map.
			return SIGNIN_REQUIRED_FEATURES.getOrDefault(role, new ArrayList<>());
		}
	}
	public static class ROLEANDPERMISSION {
		private static final Map<String, String> ERROR_MESSAGES = new HashMap<>();
		static {
			ERROR_MESSAGES.put("8693", "The role is not allowed to do this operation.");
			ERROR_MESSAGES.put("8700", "You do not have permission to do this operation.");
			ERROR_MESSAGES.put("8702", "The permission given is not valid.");
		}

		public static JSONObject getErrorMessage(String code) {
			// getErrorMessage("8700") gives code 8700 with its permission message; for an unknown
			// code the message is null, and org.json's put with a null value removes the key, so
			// the object then holds only code.
			return new JSONObject().put("code", code).put("message", ERROR_MESSAGES.get(code));
		}
	}
	public static class SCHEDULED_TASK {
		public static class ONETIMEJOB {
			public static final String CONVERSION_THREAD_POOL = "conversion";
			public static final String IMPORT_THUMBNAIL_THREAD_POOL = "import_thumbnail";
			public static final String THREADPOOL_DEFAULT = "default";

			public static String getTypeName(int jobType) {
				// Job type 3 gives type3.
				return "type" + jobType;
			}
		}
	}
	public static class SHARE {
		public static final int PERMISSION_COMMENT = 1;
		public static final int PERMISSION_READ = 2;
		public static final int PERMISSION_WRITE = 3;
		public static final int SHAREDTYPE_ANYONE_WITHLINK_SHARE = 4;
		public static final int SHAREDTYPE_ORG = 5;
		public static final int SHAREDTYPE_ORG_PUBLISH = 6;
		public static final int SHAREDTYPE_ORG_URL = 7;
		public static final int SHAREDTYPE_PERSONAL = 8;
		public static final int SHAREDTYPE_PUBLIC = 9;
	}
	public static class SOLUTIONS {
		public static final Map<String, String> solutionOauthClientIdMap = new HashMap<>();
		public static final Map<String, String> solutionOauthServiceNameMap = new HashMap<>();
		public static final Map<String, String> solutionsIamServiceNameMap = new HashMap<>();
		public static final Map<String, String> solutionsServerUrl = new HashMap<>();
	}
	public static final Map<String, String> SOLUTION_PUBLISH_DOMAIN = new HashMap<>();
	public static class TOUR {
		public static final JSONObject featuresInfo = new JSONObject();
	}
	public static class TRACK_CHANGES {
		public static final int DEFAULT_TC_VIEW = 0;
	}
	public static class Throttle {
		public static final JSONObject DEFAULT_THROTTLE_INFO = new JSONObject();
	}
	public static class UDS {
		public static final Map<String, String> DOMAINS = new HashMap<>();
	}
	public static class VERSIONTYPE {
		public static final int VERSIONTYPE_HIDDEN = 1;
		public static final int VERSIONTYPE_MAJOR = 2;
		public static final int VERSIONTYPE_REVERTED = 3;
		public static final int VERSIONTYPE_UPLOAD = 4;
	}
	public static final List<String> WATERMARK_SUPPORTED_FORMATS = Arrays.asList("docx", "pdf", "odt");
	public static class ZFS {
		public static final String CLOUDDRIVE_SPACE = "clouddrive_space";
		public static final String FILETYPE_DOCUMENT = "filetype_document";
		public static final String PUBLIC_SPACE = "public_space";
		public static final String SERVICETYPE_CRM = "servicetype_crm";
		public static final String SERVICETYPE_MAILMERGE = "servicetype_mailmerge";
		public static final String SERVICETYPE_WRITER = "servicetype_writer";
		public static final String SERVICETYPE_WRITER_GDRIVE = "servicetype_writer_gdrive";
		public static final String WRITERREPORTS_SPACE = "writerreports_space";
	}
	public static class ZFSNG {
		public static final String CAPABILITIES = "capabilities";
		public static final String COLLAB_ID = "collab_id";
		public static final int CONVERSION_FAILURE = 1;
		public static final int CONVERSION_FAILURE_DOCUMENT_CHAR_COUNT_TOO_LARGE = 2;
		public static final int CONVERSION_FAILURE_DOCUMENT_CORRUPTED = 3;
		public static final int CONVERSION_FAILURE_DOCUMENT_SIZE_TOO_LARGE = 4;
		public static final int CONVERSION_FAILURE_GENERATION_NOTPOSSIBLE = 5;
		public static final int CONVERSION_FAILURE_MIMETYPE_MISMATCH = 6;
		public static final int CONVERSION_FAILURE_PASS_INCORRECT = 7;
		public static final int CONVERSION_FAILURE_PASS_PROTECTED = 8;
		public static final int CONVERSION_FAILURE_PRE_WORD97_FORMAT = 9;
		public static final int CONVERSION_FAILURE_SERVER_NOT_REACHABLE = 10;
		public static final int CONVERSION_FAILURE_UNSUPPORTED_FILE_FORMAT = 11;
		public static final int CONVERSION_SUCCESS = 12;
		public static final String ERRORCODE_TRASH = "errorcode_trash";
		public static final String GUEST_USER_ID = "guest_user_id";
		public static final String HAS_APP_PERMISSION_ALONE = "has_app_permission_alone";
		public static final String ISONLY_SHARED_PUBLIC = "isonly_shared_public";
		public static final String IS_EXTERNAL_SHARE = "is_external_share";
		public static final String IS_ONLY_ORG_PUBLISHED = "is_only_org_published";
		public static final String IS_ONLY_PUBLISHED = "is_only_published";
		public static final String IS_ORGPUBLISHED = "is_orgpublished";
		public static final String IS_PUBLISHED = "is_published";
		public static final String IS_TEAMDRIVE = "is_teamdrive";
		/**
		 * Ten MiB as an int: 10 × 1024 × 1024 = 10,485,760 bytes.
		 */
		public static final int LARGERESOURCE_SIZE = 10 * 1024 * 1024;
		public static final String LINK_INFORMATION = "link_information";
		public static final String LOCKED_BY = "locked_by";
		public static final String LOCK_STATUS = "lock_status";
		public static final String MAXPERMISSION = "maxpermission";
		public static final String NOT_AVAILABLE = "not_available";
		public static final String ROWNER = "rowner";
		public static final int SERVICETYPE_WRITER = 13;
		public static final int USER_UPLOADED = 14;
		public static final String ZFS_SPACEID = "zfs_spaceid";
	}
	public static final JSONObject ZMAPS_CONFIGURATION = new JSONObject();
	public static class ZOHO_ANALYTICS {
		/**
		 * yyyy is the year of era and HH the 0 to 23 hour; DateTimeFormatter is immutable and
		 * thread-safe, so one shared instance serves every caller.
		 */
		public static final DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
		/**
		 * Copied from the PROPERTY_FILE flag when this class loads, which loads PROPERTY_FILE
		 * first; it comes from a method call, so it is not a compile-time constant and is not
		 * inlined into callers.
		 */
		public static final boolean IS_STATS_ENABLED = PROPERTY_FILE.ZOHO_ANALYTICS_STATS_ENABLED;
	}
	public static String getDefaultContextName() {
		// Read from AppResources on each call rather than kept; a missing property gives writer.
		String context = AppResources.getProperty("writer.context");
		return context != null ? context : "writer";
	}
	/**
	 * Lookup maps that start empty; get returns null for every key until callers fill them.
	 */
	public static final Map<Integer, String> getDocumentTypeFromResourceTypeMap = new HashMap<>();
	public static final Map<String, String> getErrorMessageMap = new HashMap<>();
	public static final Map<String, String> getExtensionForDocumentTypeMap = new HashMap<>();
	public static final Map<Integer, String> getExtensionForResourceTypeMap = new HashMap<>();
	public static String getWriterPlanUpgradeUrl(long serviceZid) {
		return "https://" + PROPERTY_FILE.STORE_SERVER_URL + "/store/upgrade?zid=" + serviceZid;
	}

	public static String getWriterSubscriptionPageUrl(long serviceZid) {
		// Same host rule as the upgrade URL, with the subscription path.
		return "https://" + PROPERTY_FILE.STORE_SERVER_URL + "/store/subscription?zid=" + serviceZid;
	}

	public static boolean isNICSetup() {
		// equalsIgnoreCase, so NIC and nic both match, and a missing setting gives false because
		// equalsIgnoreCase(null) is false.
		return "nic".equalsIgnoreCase(PROPERTY_FILE.ZW_DATA_CENTER);
	}
}
