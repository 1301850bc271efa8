/*
 * Builds Redis key strings by joining an id with a fixed part held in a constant. Document and
 * proofing keys put a suffix after a document id, while utility, workflow and mail-merge keys put
 * a prefix before an id or are returned whole. The private DOCUMENT_KEYS and PROOFING_KEYS classes
 * also drive getDocumentKeys and getProofingKeys, which read their public fields by reflection, so
 * a suffix added there joins the listed keys with no other change. A few constants are read from
 * properties when their nested class is initialized.
 */
package com.zoho.writer.lib.constants;

import com.zoho.writer.lib.util.GeneralUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class RedisKeys {
	/**
	 * Each public field here is a suffix appended to a document id, so "d1" with "_VERSION" gives
	 * "d1_VERSION"; getDocumentKeys reads every public field of this class by reflection, so any
	 * field added here is also listed there.
	 */
	private static class DOCUMENT_KEYS {
		public static final String PROPERTIES = "_PROPERTIES";
		public static final String VERSION = "_VERSION";
		public static final String KEYPAIRSSTORED = "_KEYPAIRSSTORED";
		public static final String COMMENTS = "_COMMENTS";
		public static final String COMMENTS_SEQUENCE = "_COM_SEQUENCE";
		public static final String REDACT = "_REDACT";
		public static final String CURSORINDEXES = "_CURSORINDEXES";
		public static final String REMOTE_ANNON_USERID_MAPPING = "_REMOTE_ANNONUSER_UNIQUEID_MAPPING";
		public static final String REMOTE_SESSION_INFO = "_REMOTE_SESSION_INFO";
		public static final String COLORS = "_COLORS";
		public static final String DOC_OPEN_USERS = "_DOC_OPEN_USERS";
		public static final String USERS = "_USERS";
		public static final String REMOTE_DOCUMENT_INFO = "_REMOTE_DOCUMENT_INFO";
		public static final String RANGES = "_RANGES";
		public static final String WORKFLOW_INFO = "_WORKFLOWINFO";
		public static final String THUMBNAIL = "_THUMBNAIL";
		public static final String RESOURCE_USER_DETAILS = "_RESOURCE_USER_DETAILS";
		public static final String READER_INSIGHTS = "_READER_INSIGHTS";
	    /**
	     * Although it sits among the document suffixes, forPlatformAiPortalId appends this to an
	     * org id; because getDocumentKeys reflects over the whole class, it is still appended to
	     * the document id in that list as well.
	     */
	    public static final String PLATFORM_AI_PORTAL_ID = "_PLATFORM_AI_PORTAL_ID";
	}
	
	/**
	 * Read by getProofingKeys through reflection in the same way, so each field here adds one key,
	 * such as "d1_PARSE", to that list.
	 */
	private static class PROOFING_KEYS {
		public static final String PROOFING_SUGGESTIONS = "_PROOFINGSUGGESTIONS";
		public static final String PARSE = "_PARSE";
	}
	
	// key parts for workflow
	private static class WORKFLOW_KEYS {
		/**
		 * Every forOrchestly method below starts with ORCHESTLY, then one of the type parts, then
		 * the org id, so forOrchestlyLayouts("7") gives "orchestly_layouts_7".
		 */
		public static final String ORCHESTLY = "orchestly_";
		public static final String JOB = "job_";
		public static final String JOB_ACTIVITIES = "job_activities_";
		public static final String JOB_STATE_ACTIVITIES = "job_statehistory_";
		public static final String TRANSITION_OWNERS = "job_transitionowners_";
		public static final String ORG_KEYS = "org_keys_";
		public static final String LAYOUTS = "layouts_";
		public static final String BLUEPRINTS = "blueprints_";
		public static final String BLUEPRINT = "blueprint_";
		public static final String FIELD_ZUID_MAP = "fieldZuidMap_";
		public static final String FIELD_PICKLISTID_MAP = "fieldPicklistIdMap_";
		public static final String LAYOUT_DETAILS = "layout_details_";
		public static final String JOB_ENTITIES = "job_entities_";
		public static final String TRANSITION_DETAILS = "transition_details_";
	}
	
	/**
	 * Values ending in an underscore are prefixes that a method below completes with an id or
	 * name, and the shown getters return the others unchanged; WORKFLOW_ORG_SETINGS instead begins
	 * with an underscore and is appended after an org id.
	 */
	public static class UTILITY_KEYS {
		public static final String MAILMERGE_JOB_IMAGE_CACHE = "MAILMERGE_JOB_IMAGE_CACHE_";
		public static final String MAILMERGE_JOB_ATTACHMENT_CACHE = "MAILMERGE_JOB_ATTACHMENT_CACHE_";
		public static final String MAILMERGE_OAUTHTOKEN = "MAILMERGE_OAUTHTOKEN_";
		public static final String MAILMERGE_TESTMODE_DEFAULT_LIMIT = "MAILMERGE_TESTMODE_DEFAULT_LIMIT";
		public static final String MAILMERGE_TESTMODE_LIMIT = "MAILMERGE_TESTMODE_LIMIT_";
		public static final String MAILMERGE_BULKPDFUSERS = "MAILMERGE_BULK_PDF_USERS";
		public static final String MAILMERGE_BULKPDFSOURCE = "MAILMERGE_BULK_PDF_SOURCES";
		public static final String MAILMERGE_SOURCE_CONFIGURATION = "MAILMERGE_SOURCE_CONFIGURATION";
		public static final String MAILMERGE_SCHEDULER_KEYS = "MAILMERGE_SCHEDULER_KEYS";
		public static final String MAILMERGE_SOID_CUSTOM_CONFIGURATIONS = "MAILMERGE_SOID_CUSTOM_CONFIGURATIONS";
		public static final String MAILMERGE_ADVANCED_AUTOMATION_SOID = "MAILMERGE_ADVANCED_AUTOMATION_SOID";
		public static final String DEBUGJSP_ACCESS_AUDIT = "DEBUGJSP_ACCESS_AUDIT";
		public static final String PROOFING_FALSE_POSITIVE_LIST = "PROOFING_FALSE_POSITIVE_LIST";
		public static final String PROOFING_QUALITY_SUGG_LIST = "PROOFING_QUALITY_SUGG_LIST";
		public static final String SCHEDULER_REMOTE_DETAILS = "REMOTE_DETAILS";
		public static final String SCHEDULER_REDIS_DETAILS = "REDIS_SAVE_DETAILS";
		public static final String CONTRACT_MGNT_DOMAINS = "CONTRACT_MGNT_DOMAINS";
		public static final String PRICING = "PRICING_DETAILS_";
		public static final String USER_OAUTHTOKEN = "USER_OAUTHTOKEN_";
		public static final String WRITER5_VISITED_FEATURES = "WRITER5_VISITED_FEATURES";
		public static final String V8_CONFIGURATION = "V8_CONFIGURATION";
		public static final String EMAIL_DOCUMENT_ORG_MAIL_LIMIT = "EMAIL_DOCUMENT_ORG_MAIL_LIMIT_";
		public static final String TRANSLITERATION_SUPPORT = "TRANSLITERATION_SUPPORT";
		public static final String DALBEMEX_OAUTHTOKEN = "DALBEMEX_OAUTHTOKEN_";
		public static final String JOB_PRIORITY = "JOB_PRIORITY_";
		public static final String WORKFLOW_ORG_SETINGS = "_WORKFLOWORGSETTINGS";
		public static final String CUSTOMFUNCTION_ACTIVITY = "deluge_stats";
		public static final String MERGE_DEBUG_ORGS = "MERGE_DEBUG_ORGS";
		public static final String IS_MULTIPLATFORM_EXPORT_ENABLED = "multiplatform_conversion_enabled_export";
		public static final String MULTIPLATFORM_CONVERSION_LIMIT = "multiplatform_conversion_limit";
		public static final String CREDIT_DAY_LIMIT_INCREASE_FACTOR_MAP = "CREDIT_DAY_LIMIT_INCREASE_FACTOR_MAP";
		public static final String ORG_DATA_CLEANUP_LIST = "ORG_DATA_CLEANUP_LIST";
		public static final String WEBHOOK_DEBUG_RESOURCE = "webhook_debug_resources";
	}

	public static class MAILMERGE_SCHEDULER_KEYS {
		public static final String JOB_LIMIT = "JOB_LIMIT";
		public static final String PERIOD = "PERIOD";
	}
	
	public static class JOB_PRIORITY_KEYS {
		public static final String PRIORITY_MAP = "PRIORITYMAP";
		/**
		 * These four come from GeneralUtils.getProperty when this nested class is first
		 * initialized and, being static final, keep that value for the life of the class; the
		 * other fields are fixed literals.
		 */
		public static final String BULK_BUFFER = GeneralUtils.getProperty("buffer_merge_queue");
		public static final String JOBS = GeneralUtils.getProperty("priorityjob_queue");
		public static final String JOB_QUEUE_INDEX = GeneralUtils.getProperty("priorityjob_queue_index");
		public static final String RECORDS_IN_SAS = GeneralUtils.getProperty("priorityjob_recordinsas");
		public static final String COMPGROUP_CAPACITY = "COMPGROUP_CAPACITY";
		public static final String TINYGROUP_CAPACITY = "TINYGROUP_CAPACITY";
		public static final String BULKGROUP_CAPACITY = "BULKGROUP_CAPACITY";
		public static final String HTMLGROUP_CAPACITY = "HTMLGROUP_CAPACITY";
		public static final String COMP_CONFIGURATION = "COMP_configuration";
		public static final String TINY_CONFIGURATION = "TINY_configuration";
		public static final String BULK_CONFIGURATION = "BULK_configuration";
		public static final String HTML_CONFIGURATION = "HTML_configuration";
		public static final String THREADPOOL = "threadpool";
		public static final String BATCH_SIZE = "batch_size";
		public static final String TOTAL_SERVERS = "total_servers";
		public static final String BATCH_PER_SERVER = "batch_per_server";
	}
	
	public static class SIGN_THROTTLE {
		/**
		 * Read from properties once at class initialization, like the job-priority values above.
		 */
		public static final String MAIN_KEY = GeneralUtils.getProperty("sign_throttle_redis_key");
		public static final String CUSTOM_CONFIGURATIONS = "SIGN_THROTTLE_CUSTOM_CONFIGURATIONS";
	}
	
	public static class TRANSLITERATION_KEYS {
		public static final String TRANSLITERATION = "TRANSLITERATION_";
	}

	/**
	 * The operations key is the bare document id with no suffix, which is why getDocumentKeys adds
	 * docId by hand after the reflected suffixes.
	 */
	public static String forOps(String docId) {
		return docId;
	}

	/**
	 * Plain string concatenation: a null docId does not throw but yields "null_VERSION", and the
	 * same holds for every suffix or prefix method in this class.
	 */
	public static String forVersion(String docId) {
		return docId + DOCUMENT_KEYS.VERSION;
	}

	public static String forProperties(String docId) {
		return docId + DOCUMENT_KEYS.PROPERTIES;
	}

	public static String forKeyPairs(String docId) {
		return docId + DOCUMENT_KEYS.KEYPAIRSSTORED;
	}

	public static String forCommentSequece(String docId) {
		return docId + DOCUMENT_KEYS.COMMENTS_SEQUENCE;
	}

	public static String forComments(String docId) {
		return docId + DOCUMENT_KEYS.COMMENTS;
	}
	
	/**
	 * Takes an org id rather than a document id; for org "o1" the key is
	 * "o1_PLATFORM_AI_PORTAL_ID".
	 */
	public static String forPlatformAiPortalId(String orgId) {
        return orgId + DOCUMENT_KEYS.PLATFORM_AI_PORTAL_ID;
    }
	
	public static String forWorkflowInfo(String docId) {
		return docId + DOCUMENT_KEYS.WORKFLOW_INFO;
	}
	
	/**
	 * An org-level key that uses a UTILITY_KEYS value as a suffix, so org "o1" gives
	 * "o1_WORKFLOWORGSETTINGS".
	 */
	public static String forWorkflowOrgSettings(String orgId) {
		return orgId + UTILITY_KEYS.WORKFLOW_ORG_SETINGS;
	}
	
	public static String forRedact(String docId) {
		return docId + DOCUMENT_KEYS.REDACT;
	}
	
	public static String forColors(String docId) {
		return docId + DOCUMENT_KEYS.COLORS;
	}
	
	public static String forDocOpenedUsers(String docId) {
		return docId + DOCUMENT_KEYS.DOC_OPEN_USERS;
	}
	
	public static String forUsers(String docId) {
		return docId + DOCUMENT_KEYS.USERS;
	}

	public static String forProofingCheck(String docId) {
		return docId + PROOFING_KEYS.PROOFING_SUGGESTIONS;
	}

	public static String forParseCheck(String docId) {
		return docId + PROOFING_KEYS.PARSE;
	}
	
	public static String forCursorIndex(String docId) {
		return docId + DOCUMENT_KEYS.CURSORINDEXES;
	}
	public static String forRemoteAnnonUserMapping(String docId){
		return docId + DOCUMENT_KEYS.REMOTE_ANNON_USERID_MAPPING;
	}
	public static String forRemoteSessionInfo(String docId){
		return docId + DOCUMENT_KEYS.REMOTE_SESSION_INFO;
	}
	public static String forRemoteDocumentInfo(String docId){
		return docId + DOCUMENT_KEYS.REMOTE_DOCUMENT_INFO;
	}
	public static String forRanges(String docId){
		return docId + DOCUMENT_KEYS.RANGES;
	}
	
	public static String forThumbnail(String docId){
		return docId + DOCUMENT_KEYS.THUMBNAIL;
	}
	
	public static String forUserDetails(String docId){
		return docId + DOCUMENT_KEYS.RESOURCE_USER_DETAILS;
	}
	
	public static String forReaderInsights(String docId){
		return docId + DOCUMENT_KEYS.READER_INSIGHTS;
	}
	
	/**
	 * 
	 * @param docId
	 * @return all the keys pertaining to a document parameters added this method
	 */
	public static String[] getDocumentKeys(String docId) {
		// Collects one key per DOCUMENT_KEYS suffix; Class.getFields returns fields in no
		// particular order, so callers must not rely on the order of the array.
		List<String> keys = getClassBasedKeys(docId, DOCUMENT_KEYS.class);
		// The operations key has no suffix constant, so it is added last by hand; if reflection
		// fails the result holds only this one key.
		keys.add(docId); // adding operation key
		return keys.toArray(new String[keys.size()]);
	}
	/**
	 * 
	 * @param docId
	 * @return all the keys pertaining to a Proofing parameters added this method
	 */
	public static String[] getProofingKeys(String docId) {
		// Unlike getDocumentKeys no bare id is added, so a reflection failure yields an empty
		// array.
		List<String> keys = getClassBasedKeys(docId, PROOFING_KEYS.class);
		return keys.toArray(new String[keys.size()]);
	}
	
	/**
	 * 
	 * @param docId
	 * @param clazz - class whose public fields hold the key suffixes
	 * @return all the keys pertaining to the class and parameters present in that class
	 */
	private static List<String> getClassBasedKeys(String docId, Class clazz) {
		try {
			// getFields returns only public fields, including inherited ones; both key classes
			// declare only public static String constants, so each field contributes exactly one
			// key.
			Field[] fields = clazz.getFields();
			int keysLength = fields.length;
			List<String> keys = new ArrayList<String>();
			for (int i = 0; i < keysLength; i++) {
				String name = fields[i].getName();
				// For a static field Field.get ignores its object argument, so passing the field
				// name still reads the constant; the value is appended to docId, so "d1" with
				// "_REDACT" gives "d1_REDACT".
				keys.add(docId + fields[i].get(name));
			}
			return keys;
		} catch (Exception e) {
			// Any reflection error is logged and a new empty ArrayList returned, so callers always
			// get a list they can add to, as getDocumentKeys does.
			logger.log(Level.WARNING, "Exception in getting document Keys" + e);
			return new ArrayList<String>();
		}
	}

	public static String getStopMailKey() {
		return "WRITER_STOPMAILS";
	}

	public static String getUtilityKey() {
		return "UTILITY";
	}

	/**
	 * The given key follows the prefix, so "o1" gives "EMAIL_DOCUMENT_ORG_MAIL_LIMIT_o1".
	 */
	public static String forEmailDocumentMailLimit(String key) {
		return UTILITY_KEYS.EMAIL_DOCUMENT_ORG_MAIL_LIMIT + key;
	}
	
	public static String forPricingPlanMap(String serviceName) {
		return UTILITY_KEYS.PRICING + serviceName;
	}

	
	/**
	 * The long job id is appended in decimal, so job 5 gives "MAILMERGE_JOB_IMAGE_CACHE_5"; the
	 * attachment key below follows the same form.
	 */
	public static String forMailMergeJobImage(long jobId) {
		return UTILITY_KEYS.MAILMERGE_JOB_IMAGE_CACHE + jobId;
	}

	public static String forMailMergeJobAttachment(long jobId) {
		return UTILITY_KEYS.MAILMERGE_JOB_ATTACHMENT_CACHE + jobId;
	}

	/**
	 * The service name comes before the zuid in the key although it is the second argument: zuid
	 * "42" with service "crm" gives "MAILMERGE_OAUTHTOKEN_crm_42".
	 */
	public static String forMailMergeAuthToken(String zuid, String defaultServiceName) {
		return UTILITY_KEYS.MAILMERGE_OAUTHTOKEN + defaultServiceName + "_" + zuid;
	}

	/**
	 * Takes no id, so every caller gets the same key, unlike forMailMergeTestModeLimit below,
	 * which appends the zid to its prefix.
	 */
	public static String forMailMergeTestModeDefaultLimit() {
		return UTILITY_KEYS.MAILMERGE_TESTMODE_DEFAULT_LIMIT;
	}

	public static String forMailMergeTestModeLimit(String zid) {
		return UTILITY_KEYS.MAILMERGE_TESTMODE_LIMIT + zid;
	}
	
	public static String forCRMCustomSOIDConfiguration() {
		return UTILITY_KEYS.MAILMERGE_SOID_CUSTOM_CONFIGURATIONS;
	}

	/**
	 * Same order as the mail-merge token, service then zuid, so zuid "42" with service "crm" gives
	 * "USER_OAUTHTOKEN_crm_42".
	 */
	public static String forUserAuthToken(String zuid, String defaultServiceName) {
		return UTILITY_KEYS.USER_OAUTHTOKEN + defaultServiceName + "_" + zuid;
	}

	/**
	 * The prefix is written inline here rather than taken from UTILITY_KEYS;
	 * forPlatformAIAuthToken below does the same.
	 */
	public static String forAntiSpamAuthToken(String zuid) {
		return "ANTIFRAUD_ORG_OAUTHTOKEN_" + zuid;
	}
	
	public static String forDalbemexOAuthToken(String zuid) {
    	return UTILITY_KEYS.DALBEMEX_OAUTHTOKEN + zuid;
    }
	
	public static String forPlatformAIAuthToken (String zuid) {
        return "PLATFORMAI_ORG_OAUTHTOKEN_" + zuid;
    }
	
	public static String forUserSubscriptionSettings(String zuid) {
		return "subscription_" +zuid;
	}

	public static String forMailMergeBulkPdfUsers() {
		return UTILITY_KEYS.MAILMERGE_BULKPDFUSERS;
	}

	public static String forMailMergeBulkPdfSource() {
		return UTILITY_KEYS.MAILMERGE_BULKPDFSOURCE;
	}

	public static String forMailMergeSourceConfiguration() {
		return UTILITY_KEYS.MAILMERGE_SOURCE_CONFIGURATION;
	}

	public static String forMailMergeSchedulerKey() {
		return UTILITY_KEYS.MAILMERGE_SCHEDULER_KEYS;
	}

	public static String forDebugJSPAccessAudit() {
		return UTILITY_KEYS.DEBUGJSP_ACCESS_AUDIT;
	}

	public static String forProofingFalsePositiveList() {
		return UTILITY_KEYS.PROOFING_FALSE_POSITIVE_LIST;
	}
	
	public static String forProofingQualitySuggList() {
		return UTILITY_KEYS.PROOFING_QUALITY_SUGG_LIST;
	}
	public static String forRemoteDetails() {
		return UTILITY_KEYS.SCHEDULER_REMOTE_DETAILS;
	}

	public static String forRedisSchedulerDetails() {
		return UTILITY_KEYS.SCHEDULER_REDIS_DETAILS;
	}
	
	public static String forContractMgntDomains() {
		return UTILITY_KEYS.CONTRACT_MGNT_DOMAINS;
	}
	public static String getKeyForVisitedFeatures() {
		return UTILITY_KEYS.WRITER5_VISITED_FEATURES;
	}
	
	public static String forV8Configuration() {
		return UTILITY_KEYS.V8_CONFIGURATION;
	}
	
	public static String forTransliteration(){
		return UTILITY_KEYS.TRANSLITERATION_SUPPORT;
	}
	/**
	 * The long job id follows the prefix, so job 9 gives "JOB_PRIORITY_9".
	 */
	public static String forJobPriority(long jobId) {
		return UTILITY_KEYS.JOB_PRIORITY + jobId;
	}
	
	public static String forOrchestlyJob(String zoid, String jobId) {
		// Joins the prefix, the job part, the org id and the job id with underscores, so org "7"
		// and job "42" give "orchestly_job_7_42".
		return WORKFLOW_KEYS.ORCHESTLY + WORKFLOW_KEYS.JOB + zoid + "_" + jobId;
	}

	/**
	 * Reuses the single-blueprint part, so the picklist key for org "7", blueprint "9" and field
	 * "3" is "orchestly_blueprint_7_9_3", which is the forOrchestlyBlueprint key for the same
	 * blueprint plus "_3".
	 */
	public static String forOrchestlyPicklist(String zoid, String blueprintId, String fieldId) {
		return WORKFLOW_KEYS.ORCHESTLY + WORKFLOW_KEYS.BLUEPRINT + zoid + "_" + blueprintId + "_" + fieldId;
	}
	
	public static String forOrchestlyOrgKeys(String zoid) {
		return WORKFLOW_KEYS.ORCHESTLY + WORKFLOW_KEYS.ORG_KEYS + zoid;
	}

	public static String forOrchestlyLayouts(String zoid) {
		return WORKFLOW_KEYS.ORCHESTLY + WORKFLOW_KEYS.LAYOUTS + zoid;
	}

	/**
	 * Uses the plural BLUEPRINTS part, unlike forOrchestlyBlueprint, so org "7" and layout "2"
	 * give "orchestly_blueprints_7_2".
	 */
	public static String forOrchestlyBlueprints(String zoid, String layoutId) {
		return WORKFLOW_KEYS.ORCHESTLY + WORKFLOW_KEYS.BLUEPRINTS + zoid + "_" + layoutId;
	}

	public static String forOrchestlyBlueprint(String zoid, String blueprintId) {
		return WORKFLOW_KEYS.ORCHESTLY + WORKFLOW_KEYS.BLUEPRINT + zoid + "_" + blueprintId;
	}

	public static String forOrchestlyLayoutDetails(String zoid, String layoutId) {
		return WORKFLOW_KEYS.ORCHESTLY + WORKFLOW_KEYS.LAYOUT_DETAILS + zoid + "_" + layoutId;
	}

	public static String forOrchestlyTransitionDetails(String zoid, String transitionId ) {
		return WORKFLOW_KEYS.ORCHESTLY + WORKFLOW_KEYS.TRANSITION_DETAILS + zoid + "_" + transitionId;
	}
	public static String getMultiPlatformConversionLimit() {
		return UTILITY_KEYS.MULTIPLATFORM_CONVERSION_LIMIT;
	}

	/**
	 * Returns the fixed DOCPUBURL constant declared at the end of the class.
	 */
	public static String getdocPubURLKey() {
	    return DOCPUBURL;
	}
	public static String getMultiplatformExportKey() {
		return UTILITY_KEYS.IS_MULTIPLATFORM_EXPORT_ENABLED;
	}
	
	public static String forCustomFunctionActivity() {
		return UTILITY_KEYS.CUSTOMFUNCTION_ACTIVITY;
	}
	
	public static String forMergeDebugOrgs() {
		return UTILITY_KEYS.MERGE_DEBUG_ORGS;
	}
	
	public static String forMergeAdvancedAutomation() {
		return UTILITY_KEYS.MAILMERGE_ADVANCED_AUTOMATION_SOID;
	}
	/**
	 * The suffix is written inline, so org "o1" gives "o1_ORG_CUSTOM_FONTS".
	 */
	public static String forOrgCustomFontInfo(String orgId){
		return orgId+"_ORG_CUSTOM_FONTS";
	}
	
	/**
	 * The language code follows the prefix, so "hi" gives "TRANSLITERATION_hi".
	 */
	public static String getTransliterationLangKey(String lang) {
		return TRANSLITERATION_KEYS.TRANSLITERATION + lang;
	}

	/**
	 * Static initializers run before any method of this class can be called from outside, so
	 * getClassBasedKeys can log through this field even though it is declared after that method.
	 */
	public static Logger logger = Logger.getLogger(RedisKeys.class.getSimpleName());
	public static final String DALBEMEX_DKIM_DETAILS_MAP = "DALBEMEX_DKIM_DETAILS";
	public static final String HARDBOUNCE_DOMAIN_MAP = "hardbounced_domains";
	public static final String ZSOID_CREDITS_CUSTOM_LIMITS = "zsoid_credits_custom_limits";
	public static final String CREDIT_POST_PAID_ADDON_ZIDS = "CREDIT_POST_PAID_ADDON_ZIDS";
	public static final String STORE_CUTOMER_ID_MAP = "store_cutomer_id_map_";

	public static final String NEGATIVE_CREDIT_USAGE_ZID_MAP = "negative_credit_usage_zid_map";

    public static final String CUSTOM_EMAIL_DOCUMENT_ORG_MAIL_LIMITS_MAP = "CUSTOM_EMAIL_DOCUMENT_ORG_MAIL_LIMITS_MAP";
    public static final String SENT_FOR_COMPRESSION = "SENT_FOR_COMPRESSION_";
    public static final String REQUEST_DFILE_CONTENT_CACHE_KEY = "REQUEST_DFILE_CONTENT_CACHE_KEY";
	public static final String DOCPUBURL = "DOC_PUB_URL_2024";
}
