/*
 * Builds the key strings that address per-document, proofing, mail-merge, workflow and per-account
 * entries, and holds the fixed keys and key fragments they are made from. Per-document keys are
 * the resource id followed by a suffix from DOCUMENT_KEYS or PROOFING_KEYS. Most other keys are a
 * prefix from UTILITY_KEYS or WORKFLOW_KEYS followed by one or more ids. getDocumentKeys and
 * getProofingKeys read the suffix classes by reflection, so each public static field placed in
 * those classes joins the bulk key list with no other change.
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
     * Each of these literals is a compile-time constant, so Java copies its value into every
     * calling class, and changing one needs those callers recompiled. The three that end in an
     * underscore are never extended by any method here, so callers that need a per-id key join the
     * id themselves.
     */
    public static final String DALBEMEX_DKIM_DETAILS_MAP = "DALBEMEX_DKIM_DETAILS";
    public static final String HARDBOUNCE_DOMAIN_MAP = "hardbounced_domains";
    public static final String ZSOID_CREDITS_CUSTOM_LIMITS = "zsoid_credits_custom_limits";
    public static final String CREDIT_POST_PAID_ADDON_ZIDS = "CREDIT_POST_PAID_ADDON_ZIDS";
    public static final String STORE_CUTOMER_ID_MAP = "store_cutomer_id_map_";
    public static final String SKU_NOTIFICATION_CONFIG_MAP = "sku_notification_config_map_";
    public static final String NEGATIVE_CREDIT_USAGE_ZID_MAP = "negative_credit_usage_zid_map";
    public static final String CUSTOM_EMAIL_DOCUMENT_ORG_MAIL_LIMITS_MAP = "CUSTOM_EMAIL_DOCUMENT_ORG_MAIL_LIMITS_MAP";
    public static final String SENT_FOR_COMPRESSION = "SENT_FOR_COMPRESSION_";

    /**
     * Suffixes appended after a resource id. getDocumentKeys lists every public field here by
     * reflection, so a field made non-public silently drops out of that list. A public field that
     * is not static makes Field.get fail, and the whole list then falls back to just the bare id.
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
    }

    /**
     * Suffixes for proofing data, listed the same reflective way by getProofingKeys. Adding a
     * public static field here adds a key to that list.
     */
    private static class PROOFING_KEYS {
        public static final String PROOFING_SUGGESTIONS = "_PROOFINGSUGGESTIONS";
        public static final String PARSE = "_PARSE";
    }

    /**
     * Prefix fragments for workflow keys. The forOrchestly methods join ORCHESTLY, then one of
     * these, then the ids separated by underscores.
     */
    private static class WORKFLOW_KEYS {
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
     * Mostly prefixes ending in an underscore that the methods below follow with an id, plus
     * complete keys returned unchanged. WORKFLOW_ORG_SETINGS is the one suffix, placed after an
     * org id by forWorkflowOrgSettings. No reflection reads this class, so its fields appear in no
     * bulk list.
     */
    private static class UTILITY_KEYS {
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
    }

    /**
     * Public names used as given; nothing in this class joins them with an id.
     */
    public static class MAILMERGE_SCHEDULER_KEYS {
        public static final String JOB_LIMIT = "JOB_LIMIT";
        public static final String PERIOD = "PERIOD";

    }

    /**
     * The four fields filled from GeneralUtils.getProperty are not compile-time constants. Their
     * values are read once, when this nested class is first initialised, and stay fixed for the
     * life of the loaded class.
     */
    public static class JOB_PRIORITY_KEYS {
        public static final String PRIORITY_MAP = "PRIORITYMAP";
        public static final String BULK_BUFFER = GeneralUtils.getProperty("buffer_merge_queue");
        public static final String JOBS = GeneralUtils.getProperty("priorityjob_queue");
        public static final String JOB_QUEUE_INDEX = GeneralUtils.getProperty("priorityjob_queue_index");
        public static final String RECORDS_IN_SAS = GeneralUtils.getProperty("priorityjob_recordinsas");
        public static final String TINYGROUP_CAPACITY = "TINYGROUP_CAPACITY";
        public static final String BULKGROUP_CAPACITY = "BULKGROUP_CAPACITY";
        public static final String HTMLGROUP_CAPACITY = "HTMLGROUP_CAPACITY";
        public static final String TINY_CONFIGURATION = "TINY_configuration";
        public static final String BULK_CONFIGURATION = "BULK_configuration";
        public static final String HTML_CONFIGURATION = "HTML_configuration";
        public static final String THREADPOOL = "threadpool";
        public static final String BATCH_SIZE = "batch_size";
        public static final String TOTAL_SERVERS = "total_servers";
        public static final String BATCH_PER_SERVER = "batch_per_server";

    }

    /**
     * Used only by getClassBasedKeys, to report reflection failures at WARNING level.
     */
    public static Logger logger = Logger.getLogger(RedisKeys.class.getSimpleName());

    /**
     * The operations key is the bare resource id with no suffix. getDocumentKeys appends this same
     * bare id as the last element of its list.
     */
    public static String forOps(String resourceId) {
        return resourceId;
    }

    /**
     * Like the other per-document builders, appends a fixed suffix: forVersion("42") gives
     * "42_VERSION". A null id becomes the text "null" through string concatenation, giving
     * "null_VERSION" rather than an exception.
     */
    public static String forVersion(String resourceId) {
        return resourceId + DOCUMENT_KEYS.VERSION;
    }

    public static String forProperties(String resourceId) {
        return resourceId + DOCUMENT_KEYS.PROPERTIES;
    }

    public static String forKeyPairs(String resourceId) {
        return resourceId + DOCUMENT_KEYS.KEYPAIRSSTORED;
    }

    /**
     * The suffix is _COM_SEQUENCE, so id 42 gives 42_COM_SEQUENCE, distinct from the 42_COMMENTS
     * key of forComments.
     */
    public static String forCommentSequece(String resourceId) {
        return resourceId + DOCUMENT_KEYS.COMMENTS_SEQUENCE;
    }

    public static String forComments(String resourceId) {
        return resourceId + DOCUMENT_KEYS.COMMENTS;
    }

    public static String forWorkflowInfo(String resourceId) {
        return resourceId + DOCUMENT_KEYS.WORKFLOW_INFO;
    }

    /**
     * The lead part is an org id, not a resource id: org "5" gives "5_WORKFLOWORGSETTINGS".
     */
    public static String forWorkflowOrgSettings(String orgId) {
        return orgId + UTILITY_KEYS.WORKFLOW_ORG_SETINGS;
    }

    public static String forRedact(String resourceId) {
        return resourceId + DOCUMENT_KEYS.REDACT;
    }
    public static String forColors(String resourceId) {
        return resourceId + DOCUMENT_KEYS.COLORS;
    }
    public static String forDocOpenedUsers(String resourceId) {
        return resourceId + DOCUMENT_KEYS.DOC_OPEN_USERS;
    }
    public static String forUsers(String resourceId) {
        return resourceId + DOCUMENT_KEYS.USERS;
    }

    /**
     * Uses PROOFING_KEYS suffixes, so this key is listed by getProofingKeys and not by
     * getDocumentKeys: id 42 gives 42_PROOFINGSUGGESTIONS.
     */
    public static String forProofingCheck(String resourceId) {
        return resourceId + PROOFING_KEYS.PROOFING_SUGGESTIONS;
    }
    public static String forParseCheck(String resourceId) {
        return resourceId + PROOFING_KEYS.PARSE;
    }
    public static String forCursorIndex(String resourceId) {
        return resourceId + DOCUMENT_KEYS.CURSORINDEXES;
    }
    /**
     * The suffix text differs from the constant name: id 42 gives
     * 42_REMOTE_ANNONUSER_UNIQUEID_MAPPING.
     */
    public static String forRemoteAnnonUserMapping(String resourceId) {
        return resourceId + DOCUMENT_KEYS.REMOTE_ANNON_USERID_MAPPING;
    }
    public static String forRemoteSessionInfo(String resourceId){
       return resourceId + DOCUMENT_KEYS.REMOTE_SESSION_INFO;
    }
    public static String forRemoteDocumentInfo(String resourceId) {
        return resourceId + DOCUMENT_KEYS.REMOTE_DOCUMENT_INFO;
    }
    public static String forRanges(String resourceId) {
        return resourceId + DOCUMENT_KEYS.RANGES;
    }
    public static String forThumbnail(String resourceId) {
        return resourceId + DOCUMENT_KEYS.THUMBNAIL;
    }

    /**
     * Returns every per-document key for one id: one entry per public field of DOCUMENT_KEYS, then
     * the bare id. With the sixteen current suffixes and id 42, that makes seventeen strings,
     * ending with "42". Suffix entries come in the order Class.getFields reports, which Java
     * leaves unspecified, so only the bare id has a fixed position. If reflection fails, the
     * result holds the bare id alone.
     */
    public static String[] getDocumentKeys(String resourceId) {
        List<String> keys = getClassBasedKeys(resourceId, DOCUMENT_KEYS.class);
        keys.add(resourceId);
        return keys.toArray(new String[keys.size()]);
    }

    /**
     * Same reflective listing over PROOFING_KEYS: currently two keys, such as
     * 42_PROOFINGSUGGESTIONS and 42_PARSE, in unspecified order. No bare id is added, so on
     * failure the array is empty.
     */
    public static String[] getProofingKeys(String resourceId) {
        List<String> keys = getClassBasedKeys(resourceId, PROOFING_KEYS.class);
        return keys.toArray(new String[keys.size()]);
    }

    /**
     * Prefixes the id to the value of each public field of keyClass, including public fields it
     * inherits. Any exception is logged and yields a new, empty, mutable list, which
     * getDocumentKeys relies on when it appends the bare id.
     */
    private static List<String> getClassBasedKeys(String resourceId, Class keyClass) {
        try {
            Field[] fields = keyClass.getFields();
            int keysLength = fields.length;
            List<String> keys = new ArrayList<>();
            for (int i = 0; i < keysLength; i++) {
                String name = fields[i].getName();
                // The field name passed to Field.get is only the instance argument, which Java
                // ignores for static fields.
                keys.add(resourceId + fields[i].get(name));
            }
            return keys;
        } catch (Exception e) {
            logger.log(Level.WARNING, "Exception in getting document Keys" + e);
            return new ArrayList<>();
        }

    }


    /**
     * A fixed key with no id part, so every caller shares the same entry.
     */
    public static String getStopMailKey() {
        return "WRITER_STOPMAILS";
    }

    public static String getUtilityKey() {
        return "UTILITY";
    }

    /**
     * The prefix comes first here: key "77" gives EMAIL_DOCUMENT_ORG_MAIL_LIMIT_77.
     * CUSTOM_EMAIL_DOCUMENT_ORG_MAIL_LIMITS_MAP is a separate fixed key, not built from this one.
     */
    public static String forEmailDocumentMailLimit(String key){
        return UTILITY_KEYS.EMAIL_DOCUMENT_ORG_MAIL_LIMIT + key ;
    }

    public static String forPricingPlanMap(String serviceName) {
        return UTILITY_KEYS.PRICING + serviceName;
    }

    /**
     * The numeric job id is appended in decimal: job 101 gives MAILMERGE_JOB_IMAGE_CACHE_101.
     * forMailMergeJobAttachment and forJobPriority follow the same pattern with their own
     * prefixes.
     */
    public static String forMailMergeJobImage(long jobId) {
        return UTILITY_KEYS.MAILMERGE_JOB_IMAGE_CACHE + jobId;
    }

    public static String forMailMergeJobAttachment(long jobId) {
        return UTILITY_KEYS.MAILMERGE_JOB_ATTACHMENT_CACHE + jobId;
    }

    /**
     * Parameter order differs from key order, because the service name comes before the zuid: zuid
     * "7" and service "svc" give MAILMERGE_OAUTHTOKEN_svc_7. Swapping the arguments at a call site
     * still yields a well-formed but different key.
     */
    public static String forMailMergeAuthToken(String zuid, String serviceName) {
        return UTILITY_KEYS.MAILMERGE_OAUTHTOKEN + serviceName + "_" + zuid;
    }

    /**
     * One shared key holds the default, while forMailMergeTestModeLimit builds a per-id key with
     * the id appended.
     */
    public static String forMailMergeTestModeDefaultLimit() {
        return UTILITY_KEYS.MAILMERGE_TESTMODE_DEFAULT_LIMIT;
    }

    public static String forMailMergeTestModeLimit(String zid) {
        return UTILITY_KEYS.MAILMERGE_TESTMODE_LIMIT + zid;
    }

    public static String forCRMCustomSOIDConfiguration(){
        return UTILITY_KEYS.MAILMERGE_SOID_CUSTOM_CONFIGURATIONS;
    }

    /**
     * Uses the same service-then-zuid order as forMailMergeAuthToken: USER_OAUTHTOKEN_svc_7.
     */
    public static String forUserAuthToken(String zuid, String service) {
        return UTILITY_KEYS.USER_OAUTHTOKEN + service + "_" + zuid;
    }

    /**
     * The prefix is written inline rather than taken from UTILITY_KEYS; forPlatformAIAuthToken and
     * forUserSubscriptionSettings do the same.
     */
    public static String forAntiSpamAuthToken(String adminZuid) {
        return "ANTIFRAUD_ORG_OAUTHTOKEN_" + adminZuid;
    }

    public static String forDalbemexOAuthToken(String zuid) {
       return  UTILITY_KEYS.DALBEMEX_OAUTHTOKEN + zuid;
    }

    public static String forPlatformAIAuthToken(String adminZuid) {
        return "PLATFORMAI_ORG_OAUTHTOKEN_" + adminZuid;
    }

    public static String forUserSubscriptionSettings(String userZuid){
        return "subscription_" + userZuid;
    }

    public static String forMailMergeBulkPdfUsers(){
        return UTILITY_KEYS.MAILMERGE_BULKPDFUSERS;
    }
    public static String forMailMergeBulkPdfSource(){
        return UTILITY_KEYS.MAILMERGE_BULKPDFSOURCE;
    }

    public static String forMailMergeSourceConfiguration(){
        return UTILITY_KEYS.MAILMERGE_SOURCE_CONFIGURATION;
    }

    /**
     * Returns only the key string; the public MAILMERGE_SCHEDULER_KEYS class holds separate names
     * and is not used here.
     */
    public static String forMailMergeSchedulerKey(){
        return UTILITY_KEYS.MAILMERGE_SCHEDULER_KEYS;
    }

    public static String forDebugJSPAccessAudit(){
        return UTILITY_KEYS.DEBUGJSP_ACCESS_AUDIT;
    }


    public static String forProofingFalsePositiveList(){
        return UTILITY_KEYS.PROOFING_FALSE_POSITIVE_LIST;
    }

    public static String forProofingQualitySuggList(){
        return UTILITY_KEYS.PROOFING_QUALITY_SUGG_LIST;
    }
    public static String forRemoteDetails(){
        return UTILITY_KEYS.SCHEDULER_REMOTE_DETAILS;
    }

    public static String forRedisSchedulerDetails(){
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

    public static String forTransliteration() {
        return UTILITY_KEYS.TRANSLITERATION_SUPPORT;
    }

    public static String forJobPriority(long jobId) {
        return UTILITY_KEYS.JOB_PRIORITY + jobId;
    }

    /**
     * Joins ORCHESTLY, JOB, the org id, an underscore and the job id: org 5 and job 9 give
     * orchestly_job_5_9. The other two-id builders below use the same org-first layout with their
     * own middle fragment.
     */
    public static String forOrchestlyJob(String orgId, String jobId) {
        return WORKFLOW_KEYS.ORCHESTLY + WORKFLOW_KEYS.JOB + orgId + "_" + jobId;
    }

    /**
     * Single-id form: org 5 gives orchestly_org_keys_5.
     */
    public static String forOrchestlyOrgKeys(String orgId) {
        return WORKFLOW_KEYS.ORCHESTLY + WORKFLOW_KEYS.ORG_KEYS + orgId;
    }

    public static String forOrchestlyLayouts(String orgId) {
        return WORKFLOW_KEYS.ORCHESTLY + WORKFLOW_KEYS.LAYOUTS + orgId;
    }

    public static String forOrchestlyBlueprints(String orgId, String layoutId) {
        return WORKFLOW_KEYS.ORCHESTLY + WORKFLOW_KEYS.BLUEPRINTS + orgId + "_" + layoutId;
    }

    public static String forOrchestlyBlueprint(String orgId, String blueprintId) {
        return WORKFLOW_KEYS.ORCHESTLY + WORKFLOW_KEYS.BLUEPRINT + orgId + "_" + blueprintId;
    }

    public static String forOrchestlyLayoutDetails(String orgId, String layoutId) {
        return WORKFLOW_KEYS.ORCHESTLY + WORKFLOW_KEYS.LAYOUT_DETAILS + orgId + "_" + layoutId;
    }

    public static String forOrchestlyTransitionDetails(String orgId, String transitionId) {
        return WORKFLOW_KEYS.ORCHESTLY + WORKFLOW_KEYS.TRANSITION_DETAILS + orgId + "_" + transitionId;
    }

    /**
     * An inline fixed key that, like getStopMailKey and getUtilityKey, takes no id.
     */
    public static String getMultiPlatformConversion() {
        return "multiPlatformConversion";
    }

    public static String forCustomFunctionActivity() {
        return UTILITY_KEYS.CUSTOMFUNCTION_ACTIVITY;
    }

}
