/*
 * Collects the constants a REST layer shares: URL path fragments, request parameter and JSON key
 * names, HTTP method and rate-limit header names, error code strings, help-page URLs, and lookup
 * tables that turn an error code into user-facing text or translate one code or role scheme into
 * another. Nested static classes only group related constants. Literal-initialized static final
 * Strings are compile-time constants that are copied into callers. The help URLs, lists and maps
 * are built when the outer class first initializes, top to bottom, so each initializer can read
 * fields declared above it. The static method at the end resolves a writer exception number to an
 * ERRORCODES value with a fallback.
 */
package com.zoho.writer.lib.constants;

import com.zoho.writer.lib.exception.WorkflowException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Initialization of this outer class is separate from that of each nested class. A compile-time
 * constant such as REASON or ERRORCODES.ERR_COMMON_ERROR is resolved when callers compile, so
 * reading it runs no initializer here. The first read of a non-constant field such as
 * getErrorMessageMap, or a call to the static method, runs every field initializer below in order,
 * including the two property lookups for the help URLs. An exception thrown by any of them
 * surfaces as ExceptionInInitializerError on that first access, and later accesses fail with
 * NoClassDefFoundError.
 */
public class RestAPIConstants {

    /**
     * Path fragments in this group begin and end with a slash. They join a host with no trailing
     * slash and an id with no leading slash using single separators: host + WRITER_PUBLISH_STRING
     * + "abc" gives host/writer/published/abc, while a host ending in "/" would produce a doubled
     * slash. Because these are compile-time constants, their values are copied into each class
     * that uses them, so a changed value only reaches a caller after that caller is recompiled.
     */
    public static final String WRITER_PUBLISH_STRING="/writer/published/";
    /**
     * "/published/" is a suffix of WRITER_PUBLISH_STRING. A contains or indexOf test for this
     * fragment therefore also matches paths that carry the longer "/writer/published/" form,
     * whereas a test for WRITER_PUBLISH_STRING matches only the prefixed form.
     */
    public static final String SLASH_PUBLISHED_STRING="/published/";
    /**
     * Holds the same literal as OPEN_STRING further down. Equal compile-time string constants are
     * interned, so even == between the two is true today. They are still independent declarations:
     * editing one leaves the other at "/open/".
     */
    public static final String SLASH_OPEN_STRING="/open/";
    public static final String SLASH_PREVIEW_STRING="/zwpreview/";
    public static final String SLASH_THUMBNAIL_STRING="/thumbnail/";
    /**
     * The only fragment here without a trailing slash, so it works as a complete path rather than
     * a prefix. Appending "x" directly gives "/cliq/v1/sharex", with no separator in between.
     */
    public static final String SLASH_CLIQ_SHARE_STRING="/cliq/v1/share";
    /**
     * Shares the "/api/v1/" prefix with DOCUMENTS_API_STRING below and differs only in its last
     * segment. An id appended to either lands after the trailing slash: "/api/v1/download/" +
     * "abc" gives "/api/v1/download/abc".
     */
    public static final String SLASH_DOWNLOAD_STRING="/api/v1/download/";
    public static final String WRITER_TEMPLATE_STRING="/writer/template/";

    /**
     * From here on most String constants are JSON key names. JSON object keys are compared exactly
     * and are case-sensitive, so "errorcode" and "error_code" are different keys. Each value here
     * has to match, character for character, the key the other side writes or reads.
     */
    public static final String REASON="reason";
    public static final String MESSAGE="message";
    public static final String HELP_PAGE="help_page";
    /**
     * Holds the name of a key, "http_status_code", not a status number.
     */
    public static final String HTTP_STATUS_CODE = "http_status_code";
    public static final String ERRORCODE="errorcode";
    public static final String DETAILS="details";
    public static final String MAIL_STATUS="mail_status";
    public static final String MAIL_DETAILS="mail_details";
    /**
     * These are plural keys. The singular forms ("document", "spreadsheet", "presentation",
     * "folder", "template") live in the response class as separate strings, so a value stored
     * under one form is not found under the other.
     */
    public static final String DOCUMENTS="documents";
    public static final String SPREADSHEETS="spreadsheets";
    public static final String PRESENTATIONS="presentations";
    public static final String FOLDERS="folders";
    public static final String TEMPLATES="templates";
    public static final String PARAM_NAME="parameter_name";
    public static final String KEY_NAME="key_name";
    public static final String RESOURCE_ID="resource_id";
    /**
     * FORMAT here and params.FORMAT both hold "format" but are separate constants. A key written
     * with one and read with the other agrees only while the two literals stay equal, and editing
     * one does not change the other.
     */
    public static final String FORMAT="format";
    public static final String CONTACTS="contacts";
    public static final String DOCUMENTS_API_STRING="/api/v1/documents/";

    /**
     * The text ends with a colon and no space, so appending an elapsed value of 1234 yields
     * "...TIME_TAKEN:1234". The one-second figure is only part of the wording; this constant
     * compares against no threshold.
     */
    public static final String RESPONSE_TIME_LOG_MSG="DOCS API RESPONSE TIME > 1SEC::: TIME_TAKEN:";

    public static final String APP_NAME="app_name";
    public static final String LIBRARIES="libraries";
    public static final String FILES="files";

    public static final String ACTIVITIES="activities";

    public static final String OPTIONS="options";

    public static final String PRIVATESPACE="privatespace";

    public static final String OPEN_STRING="/open/";

    /**
     * RESPONSE (the string "response") and the nested class response further down differ only in
     * case. Java keeps field and type names in separate namespaces, so both compile.
     * RestAPIConstants.RESPONSE is this string, and RestAPIConstants.response.X is a member of the
     * class.
     */
    public static final String  RESPONSE="response";

    /**
     * Built once during class initialization from the helpPageURL property. It is not a
     * compile-time constant, so it is not inlined into other classes; it holds whatever the
     * property held when this class first initialized. No separator is added, so the configured
     * base must end with its own slash: a base ending in "/" yields "<base>api/v1". If the lookup
     * returns null, string concatenation gives "nullapi/v1" rather than throwing, and every URL
     * below inherits that prefix.
     */
    public static final String HELP_PAGE_URL = WriterConstants.PROPERTY_FILE.URL_DETAILS.get("helpPageURL")+"api/v1";
    /**
     * Each error-page URL appends a path beginning with "/" to HELP_PAGE_URL, which ends in
     * "api/v1" with no slash, giving "<base>api/v1/get-list-possible-errors.html". These
     * declarations must stay below HELP_PAGE_URL. Naming a static field by its simple name in an
     * initializer above its declaration is an illegal forward reference and won't compile. Writing
     * it qualified as RestAPIConstants.HELP_PAGE_URL would compile but read null at that point.
     */
    public static final String DOCUMENTS_LIST_ERRORS_URL=HELP_PAGE_URL+"/get-list-possible-errors.html";
    public static final String CREATE_DOCUMENT_ERRORS_URL=HELP_PAGE_URL+"/create-document-possible-errors.html";
    public static final String DOWNLOAD_DOCUMENT_ERRORS_URL=HELP_PAGE_URL+"/download-document-errors.html";
    public static final String DOCUMENT_OPERATIONS_ERRORS_URL=HELP_PAGE_URL+"/document-operations-errors.html";
    public static final String CONVERSION_API_ERRORS_URL= HELP_PAGE_URL+"/convert-document-errors.html";
    public static final String FOLDERS_API_ERRORS_URL= HELP_PAGE_URL+"/folder-api-errors.html";
    public static final String PUBLISH_API_ERRORS_URL = HELP_PAGE_URL+"/publish-api-possible-errors.html";
    public static final String META_API_ERRORS_URL = HELP_PAGE_URL+"/possible-errors-meta-api.html";
    public static final String SIGN_API_ERRORS_URL = HELP_PAGE_URL+"/sign-api-possible-error-codes.html";
    public static final String MERGE_APIS_ERRORS_URL = HELP_PAGE_URL+"/merge-api-possible-error-codes.html";
    /**
     * GENERAL_ERRORS_URL and DOCUMENTATION_ERRORS_URL point at different pages under the same
     * base, "/general-errors.html" versus "/errors.html". Their suffixes are the only thing that
     * tells them apart.
     */
    public static final String GENERAL_ERRORS_URL = HELP_PAGE_URL+"/general-errors.html";
    public static final String DOCUMENTATION_ERRORS_URL=HELP_PAGE_URL+"/errors.html";
    public static final String TEMPLATE_API_ERRORS_URL=HELP_PAGE_URL+"/template-api-errors.html";
    public static final String COMBINE_PDFS_API_ERRORS_URL = HELP_PAGE_URL+"/combine-pdfs-possible-errors.html";

    /**
     * Same pattern as HELP_PAGE_URL but from the pdfEditorHelpPageURL property. The same
     * trailing-slash and null rules apply, independently of HELP_PAGE_URL.
     */
    public static final String PDF_EDITOR_HELP_PAGE_URL = WriterConstants.PROPERTY_FILE.URL_DETAILS.get("pdfEditorHelpPageURL")+"api/v1";
    /**
     * Shares the "/general-errors.html" suffix with GENERAL_ERRORS_URL but takes its base from the
     * other property. With pdfEditorHelpPageURL set to "<pdfbase>", it is
     * "<pdfbase>api/v1/general-errors.html". The two URLs are equal only when both properties hold
     * the same base. This declaration has to follow PDF_EDITOR_HELP_PAGE_URL for the same
     * forward-reference reason as the group above.
     */
    public static final String PDF_EDITOR_GENERAL_ERRORS_URL= PDF_EDITOR_HELP_PAGE_URL+"/general-errors.html";

    /**
     * A JSON document held as a Java literal, with its inner quotes escaped. It is one object
     * whose "events" key holds an array of three objects, each with name, event_id (1, 2 and 3)
     * and description. Nothing checks it at compile time, so an edit that drops a brace, comma or
     * escaped quote only shows up when something parses it. The third name, "mark_as_final", is
     * the same text as params.MARK_AS_FINAL but is not linked to it.
     */
    public static final String DEFAULT_SUBSCRIPTION_EVENT = "{\"events\": [{ \"name\": \"publish_external\",\"event_id\": 1,\"description\": \"to subscribe for event when external publish notifications.\"},{\"name\": \"publish_org\",\"event_id\": 2,\"description\": \"to subscribe for event when org published notifications.\"},{\"name\": \"mark_as_final\",\"event_id\": 3,\"description\": \"to subscribe for event when mark as final notifications.\"}]}";
    public static final int EVENTS_EXPIRY_TIME = 86400;


    /**
     * HTTP method tokens are case-sensitive, so these upper-case spellings are the forms to
     * compare with String.equals; "get" does not equal GET. The class defines only these five
     * names, and no other method name has a constant here.
     */
    public static class METHODS {
        public static final String GET = "GET";
        public static final String POST = "POST";
        public static final String DELETE = "DELETE";
        public static final String PUT = "PUT";
        public static final String PATCH = "PATCH";
    }

    /**
     * Each header name here has a same-named member in LIMIT holding a snake_case key. For
     * example, TOTAL_DAILY_LIMIT pairs "X-RateLimit-DailyLimit" with "total_daily_limit", and
     * RESET_TIME pairs "X-RateLimit-Reset" with "reset_time". The two classes declare their
     * members in different orders, so pair them by name, not by position. HTTP header names are
     * case-insensitive, so received headers may arrive in a different casing from these literals.
     */
    public static class RATE_LIMIT_HEADERS {
        public static final String TOTAL_DAILY_LIMIT = "X-RateLimit-DailyLimit";
        public static final String REMAINING_DAILY_LIMIT = "X-RateLimit-RemainingDailyLimit";
        public static final String TOTAL_MONTHLY_LIMIT = "X-RateLimit-MonthlyLimit";
        public static final String REMAINING_MONTHLY_LIMIT = "X-RateLimit-RemainingMonthlyLimit";
        public static final String RESET_TIME = "X-RateLimit-Reset";
    }

    public static class LIMIT {
        public static final String TOTAL_DAILY_LIMIT = "total_daily_limit";
        public static final String TOTAL_MONTHLY_LIMIT = "total_monthly_limit";
        public static final String REMAINING_DAILY_LIMIT = "remaining_daily_limit";
        public static final String REMAINING_MONTHLY_LIMIT = "remaining_monthly_limit";
        public static final String RESET_TIME = "reset_time";
    }

    /**
     * Request parameter names. Several values repeat constants elsewhere as separate declarations:
     * "limit" (DELUGE.LIMIT), "format" (FORMAT), "all" (DELUGE.CATEGORY_ALL and response.ALL) and
     * "category" (DELUGE.CATEGORY). Equal literals don't tie the constants together, so each edit
     * affects only its own declaration.
     */
    public static class params {
        public static final String FAVOURITE="favourite";
        public static final String RECENT="recent";
        public static final String PUBLISHED="published";
        public static final String SHARED_TO_ME="shared_to_me";
        public static final String TIME="time";
        public static final String OFFSET="offset";
        public static final String LIMIT="limit";
        /**
         * There are four distinct sort parameter spellings: "sortby", "sort_order",
         * "sort_order_by" and, further down, "sortorder". Each is its own parameter name, so a
         * request that sends "sortorder" is not matched by a lookup for "sort_order".
         */
        public static final String SORTBY="sortby";
        public static final String SORT_ORDER="sort_order";
        public static final String SORT_ORDER_BY="sort_order_by";
        public static final String OWNED_BY_ME="owned_by_me";
        public static final String MY_TEMPLATES="my_templates";
        public static final String TRASHED="trashed";
        public static final String OPERATIONS="operations";
        public static final String LOCK="lock";
        public static final String MARK_AS_FINAL="mark_as_final";
        public static final String MY_WORKFLOW_TASKS="my_workflow_tasks";
        public static final String MY_WORKFLOW_DOCUMENTS="my_workflow_documents";
        public static final String CATEGORY = "category";
        public static final String CONTENT_NEEDED = "content_needed";
        public static final String START = "start";
        /**
         * MODIFIEDTIME here is "modifiedtime", while DELUGE.MODIFIEDTIME is "updatedTime". A
         * shared member name does not mean a shared value; the qualifying class decides which key
         * is used.
         */
        public static final String MODIFIEDTIME = "modifiedtime";
        public static final String ALL = "all";
        public static final String FIELDS = "fields";
        public static final String FROM = "from";
        public static final String SCHEDULE_TIME = "schedule_time";
        public static final String IS_TRASH = "is_trash";
        public static final String FORMAT = "format";
        public static final String PASSWORD = "password";
        public static final String TRACK_CHANGES = "track_changes";
        public static final String COMMENTS = "comments";
        public static final String FILENAME = "filename";
        public static final String QUERY = "query";
        public static final String KEYWORDS = "keywords";
        public static final String DOWNLOAD = "download";
        public static final String TEAM_ID = "team_id";
        public static final String RESOURCE_TYPE = "resource_type";
        public static final String EMBED = "embed";
        /**
         * The member name has underscores but the value has none: the parameter is "makeacopy",
         * and that exact string is what gets compared.
         */
        public static final String MAKE_A_COPY = "makeacopy";
        public static final String AUTHOR_INFO = "author_info";
        public static final String READING_TIME = "reading_time";
        public static final String VIEW_COUNT = "view_count";
        public static final String TRANSLATE = "translate";
        public static final String SEARCH_INDEXING = "search_indexing";
        public static final String SOCIAL_MEDIA = "social_media";
        public static final String DOCUMENT_NAVIGATION = "document_navigation";
        public static final String LABEL_DATA = "label_data";
        public static final String SCHEDULE_NOTIFY_SETTINGS = "schedule_notify_settings";
        public static final String EMAIL_NOTIFY="email_notify";
        public static final String WMS_NOTIFY="wms_notify";
        public static final String MAILMERGE_DATA="mailmerge_data";
        /**
         * The member is named SIGN_SERVICE, but the parameter name it carries is
         * "sign_service_name".
         */
        public static final String SIGN_SERVICE="sign_service_name";
        public static final String DATE_TYPE="date_type";
        public static final String START_TIME="start_time";
        public static final String END_TIME="end_time";
        public static final String SORTORDER="sortorder";
        public static final String INCLUDE="include";
        public static final String UI_PREFERENCE = "ui_preference";
        public static final String DOCUMENT_LISTING_LAYOUT = "document_listing_layout";
    }

    public static class SUBSCRIPTION {
        public static final String EVENTS = "events";
        public static final String WEBHOOK = "webhook";
        public static final String WEBHOOK_URL = "webhookurl";
        public static final String WEBHOOK_NAME = "webhookname";
        public static final String WEBHOOK_STATUS = "status";
        /**
         * The webhook status values are ints, unlike the string key WEBHOOK_STATUS ("status") next
         * to them. A status read as text, such as "1", needs parsing before it can be compared
         * with WEBHOOK_ACTIVE. Because WEBHOOK_PAUSE is 0, an int field that was never assigned,
         * which Java defaults to 0, compares equal to the paused value.
         */
        public static final int WEBHOOK_ACTIVE = 1;
        public static final int WEBHOOK_PAUSE = 0;
    }

    /**
     * Document type names. INSIGHTS, INSIGHTS_NOTES and INSIGHTS_REPORTS all start with
     * "insights", so a startsWith("insights") test matches three types while equals tells them
     * apart. Likewise, "writer_pdf" starts with WRITER's "writer". The member OFFFICEPLUS carries
     * the value "officeplus", and references must use that exact member spelling.
     */
    public static class DOCUMENT_TYPE {
        public static final String NATIVE = "native";
        public static final String LABEL = "label";
        public static final String FILLABLE = "fillable";
        public static final String MERGE = "merge";
        public static final String SIGN = "sign";
        public static final String SCREENPLAY = "screenplay";
        public static final String OFFFICEPLUS = "officeplus";
        public static final String INSIGHTS = "insights";
        public static final String INSIGHTS_NOTES = "insights_notes";
        public static final String INSIGHTS_REPORTS = "insights_reports";
        public static final String WRITER_PDF = "writer_pdf";
        public static final String WRITER = "writer";
    }

    /**
     * Mixes JSON key names with two numeric limits, RETRIES_LIMIT and FILE_SIZE_LIMIT. STORE,
     * WEBHOOK and INVOKE sit beside STORE_INFO, WEBHOOK_INFO and INVOKE_INFO with matching name
     * stems. DOWNLOAD ("download") equals params.DOWNLOAD without being linked to it.
     */
    public static class COMBINE_PDF {
        public static final String OPERATION = "operation";
        public static final String DOWNLOAD = "download";
        public static final String STORE = "store";
        public static final String WEBHOOK = "webhook";
        public static final String INVOKE = "invoke";
        public static final String STORE_INFO = "store_info";
        public static final String WEBHOOK_INFO = "webhook_info";
        public static final String INVOKE_INFO = "invoke_info";
        public static final String OPERATION_INFO = "operation_info";
        public static final String OVERWRITE_EXISTING_FILE = "overwrite_existing_file";
        public static final String RETRIES = "retries";
        public static final String RETRY_INTERVAL = "retry_interval";
        /**
         * An int count of 3, declared separately from TRANSLATE_DOCUMENT.RETRIES_LIMIT, which also
         * holds 3. Raising one leaves the other unchanged. As a compile-time constant it is copied
         * into callers, so they need recompiling after a change.
         */
        public static final int RETRIES_LIMIT = 3;
        public static final String INPUT_OPTIONS = "input_options";
        public static final String OUTPUT_SETTINGS = "output_settings";
        public static final String OUTPUT_FILENAME = "output_filename";
        public static final String INPUT_FILES_INFO = "input_files_info";
        public static final String OUTPUT_FILEPATH = "output_filepath";
        public static final String IS_NEW_JOB = "is_new_job";
        public static final String COMBINE_STATUS = "combine_status";
        public static final String COMBINE_JOB_ID = "combine_job_id";
        public static final String REPETITIVE_JOB_ID = "repetitive_job_id";
        public static final String PAGE_NUMBER_SETTINGS = "page_number_settings";
        /**
         * Evaluates left to right: 100 * 1024 = 102400 in int, then 102400 * 1024L in long, giving
         * 104,857,600 bytes (100 × 1024 × 1024). The L makes the last step long arithmetic; the
         * product would also fit in an int, so the suffix mainly gives the expression the field's
         * long type. The message for ERR_COMBINE_PDF_INPUT_FILES_SIZE_EXCEEDED states 100MB as
         * separate text, not derived from this value.
         */
        public static final long FILE_SIZE_LIMIT = 100 * 1024 * 1024L;
    }

    /**
     * Key names and a retry limit for a translation job. FOLDER_ID holds "folder_id" and
     * DOCUMENT_URL holds "document_url", the same text as response.FOLDER_ID and
     * response.DOCUMENT_URL. Each is declared independently.
     */
    public static class TRANSLATE_DOCUMENT {
        public static final String DOCUMENT_URL = "document_url";
        public static final String SOURCE_LANGUAGE = "source_language";
        public static final String TARGET_LANGUAGE = "target_language";
        public static final String FOLDER_ID = "folder_id";
        public static final String RID = "rid";
        public static final String TRANSLATE_REPETITIVE_JOB_ID = "translate_repetitive_job_id";
        public static final int RETRIES_LIMIT = 3;
        public static final String TRANSLATE_JOB_ID = "translate_job_id";
        public static final String WEBHOOK_RESPONSE = "webhook_response";
    }

    /**
     * Mixes several naming conventions, and each must be matched exactly. There are camelCase keys
     * ("displayName", "createdTime", "updatedTime", "fromIndex", "isConnectionAdded",
     * "functionDetails", "isImport") and snake_case keys ("created_by", "function_id",
     * "connection_details"). Some keys have no separator ("functionname", "connectionjson"), and
     * some values are capitalized labels ("Save", "Get", "Execute", "Delete", "DRE Function",
     * "Test_Run", "Combine").
     */
    public static class DELUGE {
        public static final String SCRIPT = "script";
        public static final String SNIPPET = "snippet";
        public static final String CATEGORY = "category";
        public static final String FUNCTION = "function";
        public static final String SAVEFUNCTION = "Save";
        public static final String GETFUNCTION = "Get";
        public static final String EXECUTEFUNCTION = "Execute";
        public static final String DELETEFUNCTION = "Delete";
        public static final String DREFUNCTION = "DRE Function";
        public static final String FUNCTIONS = "functions";
        public static final String DISPLAY_NAME = "displayName";
        public static final String FUNCTION_NAME = "functionname";
        public static final String LINENO = "line";
        public static final String ERROR = "error";
        public static final String ARGUMENTS = "arguments";
        public static final String LOGS = "logs";
        public static final String OUTPUT = "output";
        public static final String DRE_SCOPE = "DRE.dreapi.ALL";
        public static final String DRE_SERVICENAME = "deluge";
        public static final String WORKFLOW = "workflow";
        public static final String TASKS = "tasks";
        public static final String CREATEDTIME = "createdTime";
        public static final String CREATED_BY = "created_by";
        public static final String MODIFIEDTIME = "updatedTime";
        public static final String FUNCTION_ID ="function_id";
        public static final String FROM_INDEX = "fromIndex";
        public static final String LIMIT = "limit";
        public static final String IS_CONNECTION_ADDED = "isConnectionAdded";
        public static final String CONNECTION_DETAIL = "connection_details";
        public static final String GALLERY = "gallery";
        public static final String STATUS = "status";
        public static final String DRAFT = "draft";
        public static final String PUBLISH = "publish";
        public static final String CONNECTION_JSON = "connectionjson";
        public static final String FUNCTION_DETAILS = "functionDetails";
        public static final String PUBLISHED_BY = "published_by";
        public static final String PUBLISHED_TIME = "published_time";
        public static final String CATEGORY_DOCUMENT_MERGE = "document_merge";
        public static final String CATEGORY_ALL = "all";
        public static final String CATEGORY_DOCUMENT_FILL_SUBMIT = "document_fill_submit";
        public static final String CATEGORY_DOCUMENT_MERGE_SIGN = "document_merge_sign";
        public static final String CATEGORY_DOCUMENT_MERGE_INVOKE = "document_merge_invoke";
        public static final String CATEGORY_DOCUMENT_SIGN = "document_sign";
        /**
         * CATEGORY_COMBINE is the only category value that starts with a capital letter. "combine"
         * does not equal it under String.equals, so comparisons need the exact "Combine".
         */
        public static final String CATEGORY_COMBINE = "Combine";
        public static final String CATEGORY_MERGE_DATASOURCE = "merge_datasource";
        public static final String MERGE = "merge";
        public static final String SIGN = "sign";
        public static final String FILLABLE = "fillable";
        public static final String TESTRUN = "Test_Run";
        public static final String F_ID = "f_id";
        public static final String IS_IMPORT = "isImport";
        
        /**
         * Double-brace initialization: an anonymous ArrayList subclass whose instance initializer
         * adds five categories in order, so index 0 is "document_merge" and index 4 is "Combine".
         * CATEGORY_ALL, CATEGORY_DOCUMENT_MERGE_INVOKE and CATEGORY_MERGE_DATASOURCE are not
         * added, so contains() is false for them. final fixes only the reference, so add or remove
         * calls still change the one shared list for every reader. The list is built when DELUGE
         * itself initializes, on the first read of this field.
         */
        public static final ArrayList<String> DELUGE_CATEGORY_LIST = new ArrayList<String>() {{
            add(CATEGORY_DOCUMENT_MERGE);
            add(CATEGORY_DOCUMENT_FILL_SUBMIT);
            add(CATEGORY_DOCUMENT_MERGE_SIGN);
            add(CATEGORY_DOCUMENT_SIGN);
            add(CATEGORY_COMBINE);
        }};
    }

    /**
     * Upper-case role names, one side of the role translation tables near the end. Members and
     * values differ from WRITER_ROLES in spelling as well as case: COOWNER versus CO_OWNER,
     * COMMENTOR versus COMMENTER, READFILL versus FILLER, and COLLABORATOR versus EDITOR. Only
     * VIEWER keeps the same member name in both classes.
     */
    public static class DOCS_ROLES {
                public static final String COOWNER = "COOWNER";
        public static final String READFILL = "READFILL"; 
        public static final String COMMENTOR = "COMMENTOR";
        public static final String VIEWER = "VIEWER";
        public static final String COLLABORATOR = "COLLABORATOR";
    }

    /**
     * Lower-case role names, the other side of the translation tables. getDocsRoleConstants is
     * keyed by these exact values, so a role in another casing, such as "Viewer", has no entry
     * there.
     */
    public static class WRITER_ROLES {
                public static final String CO_OWNER = "co_owner";
        public static final String FILLER = "filler";
        public static final String COMMENTER = "commenter";
        public static final String VIEWER = "viewer";
        public static final String EDITOR = "editor";
    }
    
    /**
     * Key names grouped by blank lines. The lower-case class name acts only as a namespace and is
     * unrelated to the RESPONSE field apart from the shared word.
     */
    public static class response {
        public static final String DOCUMENT_ID="document_id";
        public static final String DOCUMENT_NAME="document_name";
        public static final String DOCUMENT_TYPE="document_type";
        public static final String DOCUMENT="document";
        public static final String ENCRYPTED_ID="encrypted_id";
        public static final String SPREADSHEET="spreadsheet"; 
        public static final String PRESENTATION="presentation";
        public static final String FOLDER="folder";

        public static final String FOLDER_ID="folder_id";
        public static final String PARENT_FOLDER_ID="parent_folder_id";
        public static final String FOLDER_NAME="folder_name";
        public static final String FOLDER_LINK="folder_link";
        public static final String TEAM_FOLDER="team_folder";
        public static final String WORKSPACE="workspace";
        public static final String PARENT_INFO="parent_info";
        public static final String PRODUCT_TYPE="product_type";
        public static final String PARENT_ID="parent_id";

        /**
         * Time keys come in pairs: a plain key and the same key with "_ms" appended, such as
         * "created_time" and "created_time_ms". They are separate keys, so a value stored under
         * one is not found under the other.
         */
        public static final String CREATED_TIME="created_time";
        public static final String CREATED_TIME_MS="created_time_ms";
        public static final String MODIFIED_TIME="modified_time";
        public static final String MODIFIED_TIME_MS="modified_time_ms";
        public static final String LAST_OPENED_TIME="last_opened_time";
        public static final String LAST_OPENED_TIME_MS="last_opened_time_ms";
        public static final String SHARED_TIME_MS="shared_time_ms";
        public static final String TIME_MS="time_ms";
        public static final String ASCENDING = "ascending";
        public static final String DESCENDING = "descending";

        public static final String CREATOR_ID="creator_id";
        public static final String OWNER_ID="owner_id";
        public static final String COLLABORATION_ID="collaboration_id";
        public static final String LIBRARY_ID="library_id";
        public static final String VERSION="version";
        public static final String VERSION_ID="version_id";
        public static final String REVISION="revision";
        public static final String PERMISSIONS="permissions";
        public static final String ROLE = "role";
        public static final String CONTENT = "content";
        public static final String WRITER_PERMISSIONS="writer_permissions";
        public static final String AUTHOR_ID="author_id";
        public static final String APP_NAME="app_name";
        public static final String IS_DIRECT_WD_DOCUMENT="is_direct_wd_document";
        public static final String IS_AUTHID_SHARE="is_authid_share";

        public static final String CREATED_BY = "created_by";
        /**
         * LAST_MODIFIED_BY is "lastmodified_by", with no underscore between its first two words,
         * unlike MODIFIED_BY ("modified_by"). A reader expecting "last_modified_by" will not find
         * this key.
         */
        public static final String LAST_MODIFIED_BY = "lastmodified_by";
        public static final String MODIFIED_BY = "modified_by";
        public static final String TRASHED_BY = "trashed_by";
        public static final String DELETED_BY = "deleted_by";
        public static final String RESTORED_BY = "restored_by";
        public static final String LAST_MODIFIED= "last_modified";
        public static final String FINAL_INFO="final_info";
        public static final String LOCK_INFO="lock_info";
        public static final String SHARE_INFO="share_info";
        public static final String USER_INFO="user_info";
        public static final String INFO="info";
        public static final String PUBLISH_INFO="publish_info";
        public static final String MERGE_INFO="merge_info";
        public static final String LICENSE_INFO="license_info";
        public static final String LICENSE_STATUS="license_status";
        public static final String IS_DMS_AVAILABLE = "is_dms_available";
        public static final String IS_WORKFLOW_ENABLED = "is_workflow_enabled";
        public static final String DATA_INFO = "data_info";
        public static final String SOURCE_INFO = "source_info";
        public static final String PRODUCT_NAME = "product_name";
        public static final String IS_ORG_DEFAULT_DOCUMENT_ENABLED="is_org_default_document_enabled";

        public static final String OPEN_URL="open_url";
        public static final String PREVIEW_URL="preview_url";
        public static final String DOWNLOAD_URL="download_url";
        public static final String PUBLISHED_URL="published_url";
        public static final String DOCUMENT_URL="document_url";
        public static final String THUMBNAIL_URL="thumbnail_url";
        public static final String PERMALINK="permalink";

        public static final String WRITER_HOME_URL="writer_home_url";
        public static final String DOCS_HOME_URL="docs_home_url";
        public static final String DMS_HOME_URL="dms_home_url";
        public static final String DOCUMENTATION_URL="documentation_url";
        public static final String RESPONSE_GENERATED_TIME="response_generated_time";
        public static final String REQUEST_URL="request_url";


        /**
         * OAUTHTOKEN and TICKET hold upper-case values, unlike the lower-case keys around them,
         * and they match only those exact upper-case strings.
         */
        public static final String OAUTHTOKEN="OAUTHTOKEN";
        public static final String TICKET="TICKET";
        public static final String TOTAL_COUNT="total_count";
        public static final String STATUS="status";
        public static final String TYPE="type";
        public static final String ENTRIES="entries";
        public static final String JOBS="jobs";
        public static final String CODE="code";
        public static final String ADDITIONAL_INFO="additional_info";
        public static final String JOB_ID="job_id";
        public static final String STATUS_URL="status_url";
        public static final String DESCRIPTION="description";
        public static final String TITLE="title";
        public static final String DOCUMENT_PROPERTIES="document_properties";
        public static final String MAKE_FAVOURITE="make_favourite";
        public static final String REMOVE_FAVOURITE="remove_favourite";
        public static final String CHECK_OUT="checkout";
        public static final String SUCCESS="success";
        public static final String RESULT="result";
        public static final String LOCKED_BY="locked_by";
        public static final String LOCKED_USER_ID="locked_user_id";
        public static final String UNLOCKED_BY="unlocked_by";
        public static final String UNLOCKED_USER_ID="unlocked_user_id";
        public static final String STATE="state";

        public static final String IS_SHARED="is_shared";
        public static final String IS_PUBLISHED="is_published";
        /**
         * The value is "is_orgpublished", with no underscore after "org". The related
         * PERMISSIONS.CAN_ORG_PUBLISH is "can_org_publish", so the two spellings are not
         * interchangeable.
         */
        public static final String IS_ORG_PUBLISHED="is_orgpublished";
        public static final String IS_FAVOURITE="is_favourite";
        public static final String IS_TRACKCHANGE_ON="is_trackchange_on";
        public static final String IS_ENABLED="is_enabled";
        public static final String IS_AUTHORIZED="is_authorized";
        public static final String EMAIL_IDS="email_ids";
        public static final String ZU_IDS="zu_ids";
        public static final String SHARED_BY="shared_by";
        public static final String FAILURE="failure";
        public static final String TEMPLATE="template";
        public static final String TEMPLATE_ID="template_id";
        public static final String NAME="name";
        public static final String ID="id";
        public static final String DOWNLOAD_COUNT="download_count";
        public static final String RATING="rating";
        public static final String IS_TEMPLATE="is_template";
        public static final String SCOPE="scope";
        public static final String ORGANIZATION="organization";
        public static final String PERSONAL="personal";
        public static final String EXTERNAL="external";
        public static final String AUTO_REPUBLISH = "auto_republish";
        public static final String NONE = "none";
        public static final String PUBLISH_SETTINGS="publish_settings";
        public static final String SCHEDULED_TIME="scheduled_time";
        public static final String RATE_LIMIT="rate_limit";
        public static final String PUBLISHED_SETTINGS="published_settings";
        public static final String PUBLISHED_DETAILS="published_details";
        public static final String EXTENSION="extension";
        public static final String SERVICE_NAME="service_name";
        public static final String FILE_SIZE="file_size";
        public static final String ATTACHMENTS="attachments";
        public static final String NUMBER_OF_CHARACTERS="number_of_characters";
        public static final String NUMBER_OF_WORDS="number_of_words";
        public static final String CONTENT_LIBRARY="content_library";
        public static final String DESIGN_LIBRARY="design_library";
        public static final String COVERPAGE_LIBRARY="coverpage_library";
        public static final String CATEGORY_ID = "category_id";
        public static final String CATEGORY_NAME = "category_name";
        public static final String CATEGORIES="categories";
        /**
         * CATEGORY_NAME ("category_name") and CATEGORY_NAME_UC ("CATEGORY_NAME") differ only in
         * case, so a case-sensitive map or JSON object holds them as two separate keys.
         */
        public static final String CATEGORY_NAME_UC = "CATEGORY_NAME";
        public static final String IS_ALLOWED = "is_allowed";
        public static final String EXTENSION_APPS_STATUS_LIST="extension_apps_status_list";
        public static final String TP_APPS_STATUS_LIST="tp_apps_status_list";
        public static final String ALL="all";  
        public static final String ALLOWED_STATUS_TYPE="allowed_status_type";

       

    }

    /**
     * The class EVENTS has a member also named EVENTS, so the full reference reads
     * RestAPIConstants.EVENTS.EVENTS. Its value "events" equals SUBSCRIPTION.EVENTS without being
     * linked to it.
     */
    public static class EVENTS {
        public static final String EVENT_BY = "event_by";
        public static final String EVENT_INFO = "event_info";
        public static final String EVENT_TYPE = "event_type";
        public static final String EVENT_ID = "event_id";
        public static final String EVENT_NAME = "event_name";
        public static final String EVENTS = "events";
    }

    /**
     * Permission flag keys. getFormattedPermissions near the end maps dotted permission strings
     * onto twelve of them, for example "document.edit" to CAN_EDIT. CAN_READ, CAN_LOCK,
     * CAN_UNLOCK, CAN_DISCARD_LOCK, IS_ADMIN, CAN_LEAVE and CAN_REMOVE_SHARE are not values of
     * that map.
     */
    public static class PERMISSIONS {
        public static final String CAN_SHARE="can_share";
        public static final String CAN_PUBLISH="can_publish";
        public static final String CAN_DELETE="can_delete";
        public static final String CAN_TRASH="can_trash";
        public static final String CAN_DOWNLOAD="can_download";
        public static final String CAN_ORG_PUBLISH="can_org_publish";
        public static final String CAN_EDIT="can_edit";
        public static final String CAN_RENAME="can_rename";
        public static final String CAN_FAVOURITE="can_favourite";
        public static final String CAN_READ="can_read";
        public static final String CAN_RESTORE="can_restore";
        public static final String CAN_LOCK="can_lock";
        public static final String CAN_UNLOCK="can_unlock";
        public static final String CAN_DISCARD_LOCK="can_discard_lock";
        public static final String IS_ADMIN="is_admin";
        public static final String CAN_COPY="can_copy";
        public static final String CAN_READ_FILL="can_read_fill";
        public static final String CAN_LEAVE = "can_leave";
        public static final String CAN_REMOVE_SHARE = "can_remove_share";
       

    }

    /**
     * Status values. DRAFT ("draft") equals DELUGE.DRAFT, and ACTIVE ("active") equals
     * PRODUCT_INFO.ACTIVE; each is declared independently.
     */
    public static class RESOURCE_STATUS {
        public static final String ACTIVE="active";
        public static final String DELETED="deleted";
        public static final String TRASHED="trashed";
        public static final String INITIATE="initiate";
        public static final String DRAFT="draft";
        public static final String OWNERSHIP_CHANGED="ownership_changed";
        public static final String ARCHIVED="archived";
        public static final String EXCEPTION="exception";
    }

    /**
     * USER holds both EMAIL ("email") and EMAIL_ID ("email_id"), as well as USER_ID ("user_id")
     * and ZUID ("zuid"). Each pair is two distinct keys, not aliases.
     */
    public static class USER{
        public static final String FIRST_NAME="first_name";
        public static final String LAST_NAME="last_name";
        public static final String EMAIL="email";
        public static final String USER_ID="user_id";
        public static final String DISPLAY_NAME="display_name";
        public static final String EMAIL_ID="email_id";
        public static final String PROFILE_PHOTO="profile_photo";
        public static final String SYSTEM_EMAIL="system_email";
        public static final String GROUP_EMAILS="group_emails";
        public static final String EXTERNAL_EMAILS="external_emails";
        public static final String PRIMARY_EMAIL="primary_email";
        public static final String SECONDARY_EMAILS="secondary_emails";
        public static final String LANGUAGE="language";
        public static final String TIMEZONE="timezone";
        public static final String GROUP_EMAIL_IDS="group_email_ids";
        public static final String ZUID="zuid";
        public static final String PRIVATE_SPACE_ID="private_space_id";

        /**
         * Display labels whose member names mirror the key constants in USER (SYSTEM_EMAIL,
         * PRIMARY_EMAIL, SECONDARY_EMAILS, GROUP_EMAILS, EXTERNAL_EMAILS), so a label can be
         * picked by the same member name as its key. They contain spaces and parentheses and are
         * display text, not keys.
         */
        public static class DISPLAY {
            public static final String SYSTEM_EMAIL="System Email";
            public static final String PRIMARY_EMAIL="Primary Email";
            public static final String SECONDARY_EMAILS="Secondary Email(s)";
            public static final String GROUP_EMAILS="Group Email(s)";
            public static final String EXTERNAL_EMAILS="External Email(s)";
        }
    }

    /**
     * PRODUCT_TYPE here ("product_type") is the same text as response.PRODUCT_TYPE, and ACTIVE
     * matches RESOURCE_STATUS.ACTIVE. Both are independent declarations.
     */
    public static class PRODUCT_INFO{
        public static final String USER_STATUS="user_status";
        public static final String PRODUCT_TYPE="product_type";
        public static final String USER_PRODUCTS="user_products";
        public static final String ZOHODOCS="zohodocs";
        public static final String WORKDRIVE="workdrive";
        public static final String ACTIVE="active";
        public static final String INACTIVE="inactive";
        public static final String DEFAULT_PRODUCT_TYPE="default_product_type";  
    }

    /**
     * Error codes are plain strings with a letter prefix. I, R, RW, RN and RF appear at this
     * level; IW appears in MAILMERGE, PDF in the two PDF groups, IR in PDF_EDITOR and N in
     * NIMBUSCDN. Nothing enforces uniqueness, so equal values collapse into one key in every map
     * below. Nested groups reuse member names with different values: ERR_MANDATORY_PARAM_MISSING
     * is "R6079" in MAILMERGE, "R8001" in SIGN, "R9002" in PDF_MANIPULATION and "PDF9015" in
     * PDF_EDITOR_MANIPULATION, so the qualifier decides the code.
     */
    public static class ERRORCODES {
        public static final String ERR_ISC_SIGNATURE_NOT_PRESENT="I1000";
        /**
         * "I1001" is also a key of getConversionCodeForWriter, where it maps to
         * ERR_INVALID_FILE_EXTENSION. The string alone doesn't say which scheme it belongs to; the
         * map it is looked up in decides its meaning.
         */
        public static final String ERR_SUBSCRIPTION_UPDATE_FAILURE="I1001";
        public static final String ERR_UNABLE_TO_IMPORT="R1000";
        public static final String ERR_INVALID_IMPORT_URL="R1001";
        public static final String ERR_INVALID_FILE_EXTENSION="R1002";
        public static final String ERR_FILE_NAME_INVALID="R1004";
        public static final String ERR_FILE_TYPE_INVALID="R1005";
        public static final String ERR_FILE_SIZE_MORE_THAN_ALLOWED="R1007";
        public static final String ERR_UNMATCHED_FILE_CONTENT_TYPE="R1008";
        public static final String ERR_VIRUS_DETECTED="R1009";
        public static final String ERR_CONVERSION_FAILURE="R1010";
        public static final String ERR_CONVERSION_FAILURE_GENERATION_NOT_POSSIBLE="R1012";
        public static final String ERR_CONVERSION_FAILURE_DOCUMENT_CORRUPTED="R1013";
        public static final String ERR_CONVERSION_FAILURE_PASS_PROTECTED="R1014";
        public static final String ERR_CONVERSION_FAILURE_PASS_INCORRECT="R1015";
        public static final String ERR_CONVERSION_FAILURE_PRE_WORD97_FORMAT="R1016";
        public static final String ERR_CONVERSION_FAILURE_MIMETYPE_MISMATCH="R1017";
        public static final String ERR_CONVERSION_FAILURE_DOCUMENT_CHAR_COUNT_TOO_LARGE="R1018";
        public static final String ERR_CONVERSION_FAILURE_IMAGE_COUNT_TOO_LARGE="R1019";
        public static final String ERR_CONVERSION_FAILURE_LARGE_ZDOC_SIZE="R1020";
        public static final String ERR_CONVERSION_FAILURE_PDF_TO_HTML="R1021";
        public static final String ERR_CONVERSION_IMPORTED_FILE_INFO_NOT_AVAILABLE="R1022";
        public static final String ERR_CONVERSION_IMPORT_CONTENT_PARAM_MISSING="R1023";
        public static final String ERR_CONVERSION_API_JOB_NOT_FOUND="R1024";
        public static final String ERR_CONVERSION_API_DOCS_DMS_NOT_SUPPORTED="R1025";
        public static final String ERR_IMAGE_DIMENSION_SIZE_MORE_THAN_ALLOWED="R1026";
        public static final String ERR_PATTERN_NOT_MATCHED="R2000";
        public static final String ERR_UPLOAD_RULE_NOT_CONFIGURED="R2001";
        public static final String ERR_URL_ACTION_PARAM_MISSING="R2003";
        public static final String ERR_MORE_THAN_MAX_OCCURANCE="R2004";
        public static final String ERR_MORE_THAN_MAX_LENGTH="R2005";
        public static final String ERR_REQUEST_SIZE_MORE_THAN_ALLOWED_SIZE="R2006";
        public static final String ERR_DATATYPE_NOT_MATCHED="R2007";
        public static final String ERR_URL_RULE_NOT_CONFIGURED="R2008";
        public static final String ERR_LESS_THAN_MIN_OCCURANCE="R2009";
        public static final String ERR_UNABLE_TO_PARSE_DATA_TYPE="R2010";
        public static final String ERR_JSON_PARSE_ERROR="R2011";
        public static final String ERR_UNAUTHORIZED_FOR_INPUT_PARAMS="R2012";
        public static final String ERR_ARRAY_SIZE_OUT_OF_RANGE="R2013";
        public static final String ERR_SECURITY_COMMON_ERROR="R5000";
        public static final String ERR_ACCOUNT_NOT_ACTIVE="R5001";
        public static final String ERR_ACCOUNT_REGISTRATION_NOT_CONFIRMED="R5002";
        public static final String ERR_BLOCK_LISTED_IP="R5003";
        public static final String ERR_IP_NOT_ALLOWED="R5004";
        public static final String ERR_REMOTE_IP_LOCKED="R5005";
        public static final String ERR_INVALID_METHOD="R5006";
        public static final String ERR_POST_ONLY_URL="R5007";
        public static final String ERR_ANTI_VIRUS_HOST_UNREACHABLE="R5008";
        public static final String ERR_XSS_DETECTED="R5009";
        public static final String ERR_UNAUTHORISED="R5010";
        public static final String ERR_INVALID_OAUTHTOKEN="R5011";
        public static final String ERR_EXTRA_PARAM_FOUND="R5012";
        public static final String ERR_INVALID_TICKET="R5013";
        public static final String ERR_ORG_POLICY_FAILURE="R5014";
        public static final String ERR_UNKNOWN_HOST="R5015";
        public static final String ERR_GENERATING_OAUTHTOKEN="R5016";
        public static final String ERR_OAUTH_SCOPES_MISSING="R5017";
        public static final String ERR_DOCUMENT_TRASHED="R5018";
        public static final String ERR_CURRENTUSER_NOT_IN_ORG="R5019";
        public static final String ERR_WEBHOOK_TOKEN_INVALID = "R5020";
        public static final String ERR_COMMON_ERROR="R3000";
        public static final String ERR_DOWNLOAD_PERMISSION="R3001";
        public static final String ERR_DOWNLOAD_DOCUMENT="R3002";
        public static final String ERR_GET_DOCUMENTS_LIST="R3003";
        public static final String ERR_CREATE_DOCUMENT="R3004";
        public static final String ERR_DELETE_DOCUMENT="R3005";
        public static final String ERR_GET_PROFILE_DETAILS="R3006";
        public static final String ERR_INPUT_CONTENT_MANDATORY="R3007";
        public static final String ERR_GET_DOCUMENT_DETAILS="R3008";
        public static final String ERR_UPDATE_DOCUMENT_DESCRIPTION="R3009";
        public static final String ERR_MAKE_FAVOURITE_DOCUMENT="R3010";
        public static final String ERR_MARK_AS_FINAL_DOCUMENT="R3011";
        public static final String ERR_CHECKOUT_DOCUMENT="R3012";
        public static final String ERR_CHECKIN_DOCUMENT="R3013";
        public static final String ERR_CHECKOUT_ALREADY_CHECKOUT="R3014";
        public static final String ERR_CHECKIN_NOT_YET_CHECKOUT="R3015";
        public static final String ERR_CHECKIN_CHECKOUT_BY_OTHER="R3016";
        public static final String ERR_COMMON_CHECKINOUT_FAILURE="R3017";
        public static final String ERR_TRASH_DOCUMENT="R3018";
        /**
         * Codes are not kept in numeric order: R3055, R3057 and R3058 sit between R3018 and R3019,
         * and R3056 appears further down. The compiler accepts duplicate values, so searching by
         * value before adding a code is how to avoid reusing one.
         */
        public static final String ERR_EMPTY_VALUE="R3055";
        public static final String ERR_CREATE_VERSION_CHECKOUT_ERR="R3057";
        public static final String ERR_CREATE_VERSION_EDIT_PERMISSION_ERR="R3058";
        public static final String ERR_REMOVE_EXT_PUBLISH="R3019";
        public static final String ERR_REMOVE_ORG_PUBLISH="R3020";
        public static final String ERR_REMOVE_NOT_YET_PUBLISHED="R3021";
        public static final String ERR_MAKE_EXT_PUBLISH="R3022";
        public static final String ERR_MAKE_ORG_PUBLISH="R3023";
        public static final String ERR_UPDATE_DOCUMENT_TITLE="R3024";
        public static final String ERR_GET_VERSIONS_LIST="R3025";
        public static final String ERR_PUBLISH_DOWNLOAD_PERMISSION="R3056";
        public static final String ERR_COMMON_META_OPERATIONS="R3026";
        public static final String ERR_REMOVE_FAVOURITE_DOCUMENT="R3027";
        public static final String ERR_REVERT_FINAL_DOCUMENT="R3028";
        public static final String ERR_RENAME_DOCUMENT="R3029";
        public static final String ERR_OEMBED_DOCUMENT="R3030";
        public static final String ERR_OEMBED_COMMON="R3031";
        public static final String ERR_RESTORE_DOCUMENT="R3032";
        public static final String ERR_LIMIT_EXCEED="R3033";
        public static final String ERR_MARK_AS_COMPLETE_DOCUMENT="R3034";
        public static final String ERR_DOCUMENT_NOT_DRAFT="R3035";
        public static final String ERR_EMAIL_DOCUMENT="R3036";
        public static final String ERR_SCHEDULE_EMAIL_DOCUMENT="R3037";
        public static final String ERR_SHARE_DOCUMENT="R3038";
        public static final String ERR_DOCUMENT_TRASH_IN_PROGRESS="R3039";
        public static final String ERR_COPY_DOCUMENT="R3040";
        public static final String ERR_EMAIL_SCHEDULE_EXCEED="R3041";
        public static final String ERR_PARENT_FOLDER_PERMISSION="R3042";
        public static final String ERR_VERSION_DESCRIPTION="R3043";
        public static final String ERR_GET_USER_CONTACTS="R3044";
        public static final String ERR_GET_USER_EMAILS="R3045";
        public static final String ERR_GET_PUBLISHED_SETTINGS="R3046";
        public static final String ERR_DOCUMENT_ALREADY_IN_TRASH="R3047";
        public static final String ERR_DOCUMENT_NOT_YET_TRASHED="R3048";
        public static final String ERR_NON_WRITER_RESOURCE="R3049";
        public static final String ERR_MIGRATED_USER="R3050";
        public static final String ERR_REVERT_VERSION="R3051";
        public static final String ERR_GET_DOCUMENT_PERMISSIONS="R3052";
        public static final String ERR_GET_DOCUMENT_ACTIVITIES="R3053";
        public static final String ERR_COPY_RESTRICTED="R3054";
        public static final String ERR_GET_FOLDERS_LIST="R3100";
        public static final String ERR_CREATE_FOLDER="R3101";
        public static final String ERR_GET_FOLDERS_UNDER_TRASH="R3102";
        public static final String ERR_CREATE_FOLDER_ALREADY_EXISTS="R3103";
        public static final String ERR_DELETE_FOLDER="R3105";
        public static final String ERR_IN_GETTING_SUB_EVENTS="R3200";
        public static final String ERR_IN_GETTING_USER_SUB_EVENTS="R3201";
        public static final String ERR_IN_UPDATE_SUBSCRIBE_EVENTS="R3202";
        public static final String ERR_IN_GETTING_USER_SUB_EVENTS_NOT_FOUND="R3203"; 
        /**
         * Shares its member name with PDF_EDITING.ERR_INTERNAL_SERVER_ERROR, which holds
         * "PDF9109". The unqualified name inside ERRORCODES refers to this "R3301".
         */
        public static final String ERR_INTERNAL_SERVER_ERROR = "R3301";
        public static final String ERR_INVALID_CREDENTIALS = "R3302";
        public static final String ERR_EXPORT_FAILURE = "R3303";
        public static final String ERR_ACCESS_TOKEN_NOT_FOUND = "R3304";
        public static final String ERR_CONNECTION_ERROR ="R3305";
        public static final String ERR_UNAUTHORIZED_USAGE ="R3306"; 
        public static final String ERR_POSTTOBLOG_SCHEDULE_FAILURE="R3307";
        public static final String ERR_ZDOC_FAILURE="R3308";
        public static final String ERR_EXTRA_PARAM_EXTERNAL="R3309";
        public static final String ERR_DFS_FAILED="R3310";
        public static final String ERR_POSTTOBLG_SCHEDULE_EXCEED="R3311";
        public static final String ERR_FORBITTEN="R3312";
        public static final String ERR_NO_DATA_FOUND="R3313";
        public static final String ERR_DOC_FIRST_SAVE_NOT_DONE="R3400";
        public static final String ERR_GET_TEMPLATES_LIST="R3500";
        public static final String ERR_CREATE_TEMPLATE="R3502";
        public static final String ERR_COPY_TEMPLATE="R3503";
        public static final String ERR_GET_TEMPLATE_INFO="R3504";
        public static final String ERR_ORG_TEMPLATES_NOT_SUPPORTED="R3505";
        public static final String ERR_TRASH_TEMPLATE="R3506";
        public static final String ERR_DELETE_TEMPLATE="R3507";
        public static final String ERR_TEMPLATE_ALREADY_IN_TRASH="R3509";
        public static final String ERR_GET_PUBLIC_TEMPLATES="R3512";
        public static final String ERR_RENAME_TEMPLATE="R3513";
        public static final String ERR_UPDATE_TEMPLATE_DESCRIPTION="R3514";
        public static final String ERR_TEMPLATE_META_OPERATIONS="R3515";
        public static final String ERR_UPDATE_MERGE_DATA_FOR_TEMPLATE="R3516";
        public static final String ERR_REMOVE_MERGE_DATA_FOR_TEMPLATE = "R3517";
        public static final String ERR_MERGE_DATA_NOT_FOUND = "R3518";
        public static final String ERR_MERGE_DATA_ALREADY_EXISTS = "R3519";
        public static final String ERR_ZDOC_200MB_FILE_SIZE_RESTRICTION="R3520";
        public static final String ERR_ZDOC_200_IMAGE_COUNT_RESTRICTION="R3521";
        public static final String ERR_ZMAIL_GET_ATTACHMENTS="R4000";
        public static final String ERR_ZMAIL_ACCOUNT_NOT_FOUND="R4001";
        public static final String ERR_UPDATE_FILE="R4507";
        public static final String ERR_GET_JOBS_LIST="R4600";
        public static final String ERR_GET_JOB_INFO="R4601";
        public static final String ERR_JOB_INFO_NOT_FOUND="R4602";
        public static final String ERR_SETTINGS_DOMAIN_INFO="R4700";
        public static final String ERR_SETTINGS_DOMAINS_LIST="R4701";
        public static final String ERR_SETTINGS_ADD_DOMAINS="R4702";
        public static final String ERR_SETTINGS_REMOVE_DOMAINS="R4703";
        public static final String ERR_SETTINGS_DOMAIN_NOT_FOUND="R4704";
        public static final String ERR_SETTINGS_IS_DOMAIN_VERIFIED = "R4705";
        public static final String ERR_DRAFT_STATE = "R4706";
        public static final String ERR_GET_DKIM_DETAILS = "R4707";
        public static final String ERR_INVALID_PRODUCT_TYPE = "R4708";
        public static final String ERR_ENABLE_TRACK_EVENTS = "R4709";
        public static final String ERR_DISABLE_TRACK_EVENTS = "R4710";
        public static final String ERR_ENABLE_BLOCK_DOMAINS = "R4711";
        public static final String ERR_DISABLE_BLOCK_DOMAINS = "R4712";
        public static final String ERR_ADD_DEFAULT_SENDER_EMAIL = "R4713";
        public static final String ERR_REMOVE_DEFAULT_SENDER_EMAIL = "R4714";
        public static final String ERR_ENABLE_DEFAULT_SENDER_EMAIL = "R4715";
        public static final String ERR_DISABLE_DEFAULT_SENDER_EMAIL = "R4716";
        public static final String ERR_GET_DEFAULT_SENDER_EMAIL = "R4717";
        public static final String ERR_HANDLE_MAIL_SETTINGS = "R4718";
        public static final String ERR_DEFAULT_SENDER_EMAIL_NOT_FOUND = "R4719";
        public static final String ERR_GET_SEND_MAIL_OPTIONS_DETAILS = "R4720";
        public static final String ERR_UPDATE_SEND_MAIL_OPTIONS = "R4721";
        public static final String ERR_REMOVE_SEND_MAIL_OPTIONS = "R4722";
        public static final String ERR_ADD_INVALID_DOMAIN = "R4723";
        public static final String ERR_SEND_MAIL_OPTIONS_NOT_FOUND = "R4724";
        public static final String ERR_GET_CUSTOM_DOMAIN_INFO = "R4725";
        public static final String ERR_GET_FILE_INFO="R4800";
        public static final String ERR_GET_FILES_LIST="R4801";
        public static final String ERR_CREATE_FILE="R4802";
        public static final String ERR_DELETE_FILE="R4803";
        public static final String ERR_COPY_FILE="R4804";
        public static final String ERR_GET_TEAMS_LIST="R4900";
        public static final String ERR_GET_TEAM_INFO="R4901";
        public static final String ERR_UPDATE_LAST_VIEWED_TEAM="R4902";
        public static final String ERR_DMS_NOT_YET_ACTIVATED="R4903";
        public static final String ERR_ORG_LICENSE_EXPIRED="R4904";
        public static final String ERR_FEATURE_NOT_SUPPORTED="R4905";  
        public static final String ERR_PREFERED_ORG_NOT_FOUND = "R4907"; 
        /**
         * The codes from here to ERR_PUBLIC_DOMAIN use the prefixes RW, RN and RF rather than a
         * plain R followed by digits. A check that assumes "R" plus four digits does not cover
         * them.
         */
        public static final String ERR_GET_WORKFLOW_JOBS = "RW001";
        public static final String ERR_GET_WORKFLOW = "RW002";
        public static final String ERR_GET_NOTIFICATIONS = "RN001";
        public static final String ERR_MARK_NOTIFICATION_READ = "RN002";
        public static final String ERR_DELETE_NOTIFICATIONS = "RN003";
        public static final String ERR_NOTIFICATION_OPENED_TIME = "RN004";
        public static final String ERR_AUTHENTICATION_FAILED = "RF907";
        public static final String ERR_PUBLIC_DOMAIN = "RF950";

        /**
         * R4906 is declared apart from R4905 and R4907 above, and ERR_MAX_SIZE_LIMIT_EXCEED is its
         * only holder at this level.
         */
        public static final String ERR_MAX_SIZE_LIMIT_EXCEED = "R4906";

        public static final String ERR_TRANSLATION_MAX_LIMIT_EXCEED = "R9101";
        public static final String ERR_TRANSLATION_NO_COPY_PERMISSION = "R9102";
        public static final String ERR_TRANSLATION_NOT_SUPPORTED_TYPE = "R9103";

        public static final String ERR_CHANGE_PAYMENT_ADMIN_INVALID_EMAIL_ID = "R6061";
        public static final String ERR_CHANGE_PAYMENT_ADMIN_NON_MEMBER_EMAIL_ID = "R6062";
        public static final String ERR_CHANGE_PAYMENT_PERMISSION_DENIED = "R6063";
        public static final String ERR_CHANGE_PAYMENT_ADMIN_FAILED = "R6064";
        public static final String ERR_CHANGE_PAYMENT_ADMIN_INACTIVE_MEMBER_EMAIL_ID = "R6065";

        public static final String ERR_UNABLE_TO_APPEND_DOCUMENT = "R7000";
        public static final String ERR_UNABLE_TO_GET_CONTENT_OF_APPEND_DOCUMENT = "R7001";
        public static final String ERR_CONTENT_LENGTH_LIMIT_EXCEEDED = "R7002";

        /**
         * R7513 (ERR_COMBINE_PDF_INPUT_FILES_SIZE_EXCEEDED) is declared between R7501 and R7502.
         * The codes in this run are therefore not in numeric order, and the highest value is not
         * on the last line.
         */
        public static final String ERR_COMBINE_PDF_DOCUMENTS = "R7500";
        public static final String ERR_COMBINE_PDF_INPUT_FILES_NOT_FOUND = "R7501";
        public static final String ERR_COMBINE_PDF_INPUT_FILES_SIZE_EXCEEDED = "R7513";
        public static final String ERR_COMBINE_PDF_MORE_INPUT_FILES_FOUND = "R7502";
        public static final String ERR_INVALID_FOLDER="R7503";
        public static final String ERR_FOLDER_STORE_PERMISSION="R7504";
        public static final String ERR_UNABLE_TO_UPLOAD_COMBINED_PDF_TO_FOLDER="R7505";
        public static final String ERR_COMBINED_PDF_JOB_NOT_FOUND="R7506";
        public static final String ERR_COMBINED_PDF_DOWNLOAD_LINK_EXPIRED="R7507";
        public static final String ERR_COMBINE_PDF_OUTPUT_FILE_SIZE_EXCEEDED="R7508";
        public static final String ERR_COMBINE_PDF_EXECUTE_FUNCTION_FAILED = "R7509";
        public static final String ERR_COMBINE_PDF_CUSTOM_FUNCTION_LIMIT_REACHED="R7510";
        public static final String ERR_COMBINE_PDF_CUSTOM_FUNCTION_NOT_FOUND="R7511";
        public static final String ERR_COMBINE_PDF_INCORRECT_PAGE_NUMBER_SETTINGS="R7512";
        public static final String ERR_ORCHESTLY_GET_BLUEPRINTS = "R8000";

        public static final String ERR_NO_USAGE_DATA_FOUND = "R8500";

        /**
         * Codes for merge operations. Their texts live in getMailMergeErrorMessages and
         * getMailMergeWarningMessages, not in getErrorMessageMap. Looking one up in
         * getErrorMessageMap returns null unless its string equals a key there, as "R6061" does.
         */
        public static class MAILMERGE {
            public static final String ERR_INTERNAL_ERROR = "R6000";
            public static final String ERR_DATA_NOT_PRESENT="R6001";
            public static final String ERR_FILE_NOT_PRESENT="R6002";
            public static final String ERR_EMAIL_ADDRESS_NOT_PRESENT="R6003";
            public static final String ERR_SIGNER_INFO_NOT_PRESENT="R6004";
            public static final String ERR_OAUTH_NOT_AVAILABLE="R6005";
            public static final String ERR_INVALID_SIGNER_INFO="R6006";
            public static final String ERR_INVALID_UNIQUE_ATTACHMENT_INFO="R6007";
            public static final String ERR_INVALID_INPERSON_INFO="R6008";
            public static final String ERR_INVALID_RECIPIENT="R6009";
            public static final String ERR_INVALID_VERIFICATION_INFO="R6010";
            public static final String ERR_MERGE_LIMIT_REACHED="R6011";
            /**
             * ERR_MERGE_EXPORT_FORMAT_LIMIT_REACHED and ERR_DOCUMENT_CHAR_COUNT_EXCEEDED both hold
             * "R6016". ERR_MERGE_OUTPUT_LIMIT_REACHED and ERR_MERGE_TEST_LIMIT_REACHED both hold
             * "R6017". Map keys are compared by value, so each pair is one entry.
             * getMailMergeErrorMessages stores text only under the character-count and test-mode
             * names, and a lookup with either constant of a pair returns that text.
             */
            public static final String ERR_MERGE_EXPORT_FORMAT_LIMIT_REACHED="R6016";
            public static final String ERR_MERGE_OUTPUT_LIMIT_REACHED="R6017";
            public static final String ERR_MAIL_LIMIT_REACHED="R6012";
            public static final String ERR_CREDIT_POINTS_NOT_AVAILABLE="R6013";
            public static final String ERR_RECORDS_COUNT_EXCEEDED = "R6014";
            public static final String ERR_SIGN_LIMIT_REACHED = "R6015";
            public static final String ERR_DOCUMENT_CHAR_COUNT_EXCEEDED = "R6016";
            public static final String ERR_MERGE_TEST_LIMIT_REACHED = "R6017";
            public static final String ERR_INSUFFICIENT_PERMISSION_FOR_FOLDER = "R6021";
            public static final String ERR_INSUFFICIENT_PERMISSION_FOR_FROMADDRESS = "R6022";
            public static final String ERR_INSUFFICIENT_PERMISSION_TO_SHARE_FILE = "R6023";
            public static final String ERR_FOLDER_DOES_NOT_EXIST="R6024";
            public static final String ERR_UNABLE_TO_UPLOAD_TO_FOLDER="R6031";
            public static final String ERR_UNABLE_TO_UPLOAD_TO_SIGN="R6032";
            public static final String ERR_UNABLE_TO_ACCESS_SIGN="R6033";
            public static final String ERR_UNABLE_TO_MERGE="R6041";
            public static final String ERR_UNABLE_TO_ADD_UNIQUE_ATTACHMENT="R6042";
            public static final String ERR_UNABLE_TO_SEND_EMAIL="R6043";
            public static final String ERR_INVALID_MERGEDATA_FOR_CRMTEMPLATE = "R6044";
            public static final String ERR_INVALID_MERGEDATA_FOR_CRMTEMPLATE_AS_ERROR = "R6045";
            public static final String ERR_INVALID_MERGEDATA_FOR_PEOPLETEMPLATE_AS_ERROR = "R6046";
            public static final String ERR_INVALID_FOLDER="R6051";
            public static final String ERR_WRITE_PERMISSION_DENIED="R6052";
            public static final String ERR_REPLACE_EXISTING_FILE_FOR_DOCS="R6053";
            public static final String ERR_POSTMERGE_ACTION_NOT_PRESENT="R6054";
            public static final String ERR_INVALID_INPERSON_EMAIL="R6055";
            public static final String ERR_INVALID_LICENSE="R6056";
            public static final String ERR_INVALID_VERIFICATION_CODE="R6057";
            /**
             * Holds "R6061", the same string as the top-level
             * ERR_CHANGE_PAYMENT_ADMIN_INVALID_EMAIL_ID. getErrorMessageMap returns the
             * payment-admin text for "R6061", while getMailMergeErrorMessages returns the
             * test-mode text, so the map consulted decides what a caller sees.
             */
            public static final String ERR_FORMAT_NOT_SUPPORTED_IN_TESTMODE = "R6061";
            public static final String ERR_INVALID_JOB_ID="R6066";
            public static final String ERR_REPORT_UNAUTHORISED="R6067";
            public static final String ERR_URL_AND_TEMPLATE_TYPE_MISMATCH="R6068";
            public static final String ERR_ZDOC_SIZE_LIMIT_EXCEEDED = "R6069";
            public static final String ERR_IMAGE_COUNT_LIMIT_EXCEEDED = "R6070";
            public static final String ERR_DOCUMENT_LOADING_ERROR = "R6100";
            public static final String MERGE_COMPLETED_MESSAGE = "R6101";
            public static final String WAITING_FOR_MERGE_DATA = "R6103";
            public static final String ERR_CREDITPOINTS_JOBID = "R6104";
            public static final String ERR_FETCHING_RECORDS = "R6105";
            public static final String ERR_EMPTY_CLOUDID = "R6109";

            /**
             * One missing-field condition has two codes. This warning, "R6071", has its text in
             * getMailMergeWarningMessages; ERR_FIELD_NOT_FOUND_IN_DATA_ERROR, "R6082", has its
             * text in getMailMergeErrorMessages.
             */
            public static final String ERR_FIELD_NOT_FOUND_IN_DATA_WARNING = "R6071";
            public static final String ERR_IMAGE_NOT_DOWNLOADABLE = "R6072";
            public static final String ERR_SIGN_UNSUPPORTED_CHAR = "R6073";
            public static final String ERR_EMAIL_ID_NOT_VALID = "R6076";
            public static final String ERR_FIELD_ID_KEY_MISSING_IN_UNIQUE_ATTACHMENT_INFO = "R6077";
            public static final String ERR_FOLDERID_KEY_MISSING_IN_UNIQUE_ATTACHMENT_INFO = "R6078";
            public static final String ERR_MANDATORY_PARAM_MISSING = "R6079";
            public static final String ERR_INVALID_MERGE_DATA = "R6080";
            public static final String ERR_FIELD_NOT_FOUND_IN_DATA_ERROR = "R6082";
            public static final String ERR_FILENAME_FILTER_KEY_MISSING_IN_UNIQUE_ATTACHMENT_INFO = "R6083";
            public static final String ERR_MERGE_DATA_IS_NOT_A_VALID_JSON = "R6084";
            public static final String ERR_NO_OAUTH_IN_SIGN_PLUGIN = "R6085";
            public static final String ERR_ERR_MANDATORY_PARAM_PHONENUMBER_MISSING = "R6093";
            public static final String ERR_ERR_MANDATORY_PARAM_COUNTRYCODE_MISSING = "R6089";
            public static final String ERR_PHONENUMBER_MISMATCH = "R6090";
            public static final String ERR_COUNTRYCODE_MISMATCH = "R6091";
            public static final String ERR_INVALID_DELIVERY_TYPE = "R6092";

            public static final String ERR_MERGE_TYPE_NOT_SUPPORTED_IN_BUFFER_MERGE="R6086"; 
            public static final String ERR_FORMAT_NOT_SUPPORTED_IN_BUFFER_MERGE="R6087";
            public static final String ERR_FILL_SETTINGS_NOT_FOUND = "R6088";
            public static final String ERR_SETTINGS_NOT_FOUND = "R6094";
            public static final String ERR_MIGRATE_FROM_DOCS_TO_WD = "R6095";
            public static final String ERR_DEFAULT_STORAGE_IS_WD = "R6096";
            public static final String ERR_CREATE_ORG_IN_WD = "R6097";

            public static final String ERR_DOCS_EXT_ALERT_WITH_DATE = "R6098";
            public static final String ERR_USE_WORKDRIVE_FOLDER_ID = "R6099";
            public static final String ERR_RECORD_ID_NOT_FOUND="R6106";
            public static final String ERR_LIMIT_EXCEEDS_FOR_RECORDID_PARAM="R6107";
            public static final String ERR_OAUTH_NOT_IN_DB="R6108";

            /**
             * The IW codes do not follow the R-number pattern, and their texts are in
             * getMailMergeErrorMessages. INVALID_MERGE_DATA ("IW004") is a different code from
             * ERR_INVALID_MERGE_DATA ("R6080"), despite the similar names.
             */
            public static final String INVALID_URL = "IW001";
            public static final String URL_NOT_ENABLED = "IW002";
            public static final String INCOMING_WEBHOOK_NOT_ENABLED = "IW003";
            public static final String INVALID_MERGE_DATA = "IW004";
        }

        /**
         * Sign codes, each "R8" followed by three digits, in two runs: R8001–R8022 and
         * R8101–R8110. Their texts are in getErrorMessageMap. Top-level ERRORCODES also has
         * "R8000" and "R8500", outside both runs.
         */
        public static class SIGN {
            public static final String ERR_MANDATORY_PARAM_MISSING = "R8001";
            public static final String ERR_UNABLE_TO_CREATE_SIGN_REQUEST = "R8002";
            public static final String ERR_ACCOUNT_NOT_CREATED = "R8003";
            public static final String ERR_SIGN_LIMIT_EXHAUSED = "R8004";
            public static final String ERR_UNABLE_TO_GENERATE_OAUTH_TOKEN = "R8005";
            public static final String ERR_IN_PERSON_NAME_NOT_FOUND="R8006";
            public static final String ERR_IN_PERSON_EMAIL_NOT_FOUND="R8007";
            public static final String ERR_VERIFICATION_CODE_NOT_FOUND="R8008";
            public static final String ERR_VERIFICATION_CODE_PARAM_LENGTH_MISMATCH="R8009";
            public static final String ERR_RECIPIENT_COUNTRY_CODE_NOT_FOUND="R8010";
            public static final String ERR_RECIPIENT_PHONE_NUMBER_NOT_FOUND="R8011";
            public static final String ERR_HOST_NOT_PART_OF_ORGANIZATION="R8012";
            public static final String ERR_IN_PERSON_SIGNING_NOT_SUPPORTED_IN_CURRENT_PLAN="R8013";
            public static final String ERR_APPROVER_ROLE_NOT_SUPPORTED_IN_CURRENT_PLAN="R8014";
            /**
             * R8018 is declared before R8015. Declaration order means nothing to the maps, which
             * are keyed only by value.
             */
            public static final String ERR_CONFIGURE_SIGNING_ORDER_DUPLICATE= "R8018";
            public static final String ERR_RECIPIENT_EMPTY = "R8015";
            public static final String ERR_CREDIT_POINTS_NOT_AVAILABLE = "R8016";
            public static final String ERR_DAILY_CREDIT_POINTS_LIMIT_REACHED = "R8017";
            public static final String ERR_OAUTH_NOT_AVAILABLE="R8019";
            public static final String ERR_RECIPIENT_PHONENUMBER_MISMATCH="R8020";
            public static final String ERR_RECIPIENT_COUNTRYCODE_MISMATCH="R8021";
            public static final String ERR_ACCOUNT_DOESNT_EXIST="R8022";


            public static final String ERR_UNABLE_TO_UPLOAD_TO_SIGN="R8101";
            public static final String ERR_NO_SIGNER_FIELDS_FOUND="R8102";
            public static final String ERR_MAX_LIMIT_REACHED="R8103";
            public static final String ERR_INVALID_ORG_ID="R8104";
            public static final String ERR_NOT_VALID_GROUP_ID = "R8105";
            public static final String ERR_INCORRECT_SIGNER_DETAIL = "R8106";
            public static final String ERR_GROUP_ALREADY_EXISTS = "R8107";
            public static final String ERR_NOT_VALID_ACTION_FOR_GROUP = "R8108";
            public static final String ERR_EMPTY_CLOUD_ID = "R8109";
            public static final String ERR_INVALID_CLOUD_ID = "R8110";
        }

        /**
         * PDF_MANIPULATION and PDF_EDITOR_MANIPULATION share member names.
         * ERR_MANDATORY_FILES_MISSING is "R9001" here and "PDF9014" there, and
         * ERR_CREDIT_POINTS_NOT_AVAILABLE is "R9003" here and "PDF9016" there. A qualifier naming
         * the wrong group yields a different code whose message text is identical.
         */
        public static class PDF_MANIPULATION {
            public static final String ERR_MANDATORY_FILES_MISSING = "R9001";
            public static final String ERR_MANDATORY_PARAM_MISSING = "R9002";
            public static final String ERR_CREDIT_POINTS_NOT_AVAILABLE = "R9003";
            public static final String ERR_IMAGE_INSERTION_DATA_NOT_AVAILABLE = "R9004";
            public static final String ERR_UNABLE_TO_ADD_IMAGE_TO_PDF = "R9005";
            public static final String ERR_UNABLE_TO_UPLOAD_THE_DOCUMENT_TO_WORKDRIVE = "R9006";
            public static final String ERR_ADD_IMAGE_OPERATION_FAILED = "R9007";
            public static final String ERR_INVALID_SPLIT_VALUE_PARAM = "R9008";
            public static final String ERR_SPLITOREXTRACT_DATA_NOT_AVAILABLE = "R9009";
            public static final String ERR_INVALID_SPLIT_PASSWORD = "R9010";
        }

        public static class PDF_EDITOR_MANIPULATION {
            public static final String ERR_INVALID_PAGE_RANGES = "PDF9001";
            public static final String ERR_INVALID_ROTATION_DEGREE = "PDF9002";
            public static final String ERR_INVALID_ROTATION_DIRECTION = "PDF9003";
            public static final String ERR_INVALID_WATERMARK_TYPE = "PDF9004";
            public static final String ERR_UNABLE_TO_UPLOAD_THE_DOCUMENT_TO_WORKDRIVE = "PDF9005";
            public static final String ERR_UNABLE_TO_EXTRACT_IMAGES = "PDF9006";
            public static final String ERR_INVALID_IMAGE_FORMAT = "PDF9007";
            public static final String ERR_FONT_SIZE_EXCEEDED = "PDF9008";
            public static final String ERR_PDF_FILE_IS_EMPTY = "PDF9009";
            public static final String ERR_INVALID_VALUE_FOR_OPACITY = "PDF9010";
            public static final String ERR_PDF_OPERATION_FAILED="PDF9011";
            public static final String ERR_INVALID_POSITION_VALUE="PDF9012";
            public static final String ERR_JSON_OBJECT_MISSING_IN_MANDATORY_PARAM="PDF9013";
            public static final String ERR_MANDATORY_FILES_MISSING = "PDF9014";
            public static final String ERR_MANDATORY_PARAM_MISSING = "PDF9015";
            public static final String ERR_CREDIT_POINTS_NOT_AVAILABLE = "PDF9016";
            public static final String ERR_REPLACE_EXISTING_FILE_FOR_DOCS="PDF9017";
            public static final String ERR_ADD_IMAGE_OPERATION_FAILED = "PDF9018";
            public static final String ERR_INVALID_PDF_ENCRYPTION = "PDF9019";
            public static final String ERR_PDF_PASSWORD_REQUIRED = "PDF9020";
            public static final String ERR_PDF_INVALID_PASSWORD = "PDF9021";
            public static final String ERR_PDF_NOT_PROTECTED = "PDF9022";
            public static final String ERR_INVALID_EXPORT_DATA_FORMAT = "PDF9023";
            public static final String ERR_ACRO_FORM_IS_EMPTY = "PDF9024";
            public static final String ERR_PASSWORD_PARAM_MISSING = "PDF9025";
            public static final String ERR_PASSWORD_NEEDED = "PDF9026";
            public static final String ERR_PASSWORD_VALIDATION = "PDF9027";
            public static final String ERR_TARGET_LINK_NOT_FOUND = "PDF9028";
        }

        /**
         * Codes PDF9101–PDF9111, following PDF_EDITOR_MANIPULATION's PDF9001–PDF9028 under the
         * same prefix.
         */
        public static class PDF_EDITING {
            public static final String ERR_PASSWORD_PROTECTED_PDF = "PDF9101";
            public static final String ERR_CORRUPTED_PDF = "PDF9102";         
            public static final String ERR_PAGE_DIMENSION_EXCEED = "PDF9103";
            /**
             * Spelled ERR_IVALID_FILE_FORMAT here, while PDF_EDITOR spells its counterpart
             * ERR_INVALID_FILE_FORMAT. References must use each exact spelling, and the same holds
             * for ERRR_IVALID_FOLDER_ID below.
             */
            public static final String ERR_IVALID_FILE_FORMAT = "PDF9104";
            public static final String ERR_UNABLE_TO_UPLOAD_THE_DOCUMENT_TO_WORKDRIVE = "PDF9105";
            public static final String ERR_FILE_SIZE_OR_PAGE_COUNT_EXCEED = "PDF9106";
            public static final String ERR_FOLDER_CAPABILITY_CHECK = "PDF9107";
            public static final String ERRR_IVALID_FOLDER_ID = "PDF9108";
            public static final String ERR_INTERNAL_SERVER_ERROR = "PDF9109";
            public static final String ERR_INPUT_PDF_NOT_FOUND="PDF9110";
            public static final String ERR_WORKDRIVE_ACCOUNT_MISSING = "PDF9111";
        }       

        /**
         * IR codes, IR9001–IR9010. ERR_ROTATE_PAGE_OPERATION is "IR9008" and
         * ERR_PAGE_DIMENSION_EXCEED_ERROR is "IR9009"; their map entries appear in the reverse
         * order, which the map ignores.
         */
        public static class PDF_EDITOR {
            public static final String ERR_CORRUPTED_PDF_FILE = "IR9001";
            public static final String ERR_INVALID_FILE_FORMAT = "IR9002";
            public static final String ERR_INCREASED_PAGE_COUNT_OR_FILE_SIZE = "IR9003";
            public static final String ERR_UNABLE_TO_UPLOAD_TO_WD = "IR9004";
            public static final String ERR_UNEXPECTED_IMPORT_ERROR = "IR9005";
            public static final String ERR_PASSWORD_PROTECTED_FILE = "IR9006";
            public static final String ERR_CAPABILITY_CHECK_FOR_WD_FILE = "IR9007";
            public static final String ERR_ROTATE_PAGE_OPERATION = "IR9008";
            public static final String ERR_PAGE_DIMENSION_EXCEED_ERROR = "IR9009";
            public static final String ERR_REPLACE_PDF_OPERATION_FAILED = "IR9010";


        }
        
        /**
         * N-prefixed codes. Their texts are near the end of getErrorMessageMap.
         */
        public static class NIMBUSCDN {
        	public static final String ERR_FILE_ALREADYEXIST_WITH_SAMENAME="N1001";
        	public static final String ERR_BUCKET_NOTFOUND="N1002";
        	public static final String ERR_KEY_NAME_INVALID="N1003";
        	public static final String ERR_KEY_NOT_FOUND="N1004";
        }
    }

    /**
     * Maps error code strings to user-facing text. It uses double-brace initialization: an
     * anonymous HashMap subclass whose instance initializer runs every put below when the field is
     * assigned during class initialization. get on a code with no entry, such as any MAILMERGE
     * code other than "R6061", returns null. The field is not final and the map is an ordinary
     * HashMap, so a put or a reassignment made anywhere is seen by every later lookup.
     */
    public static HashMap<String, String> getErrorMessageMap = new HashMap<String, String>(){
        {
            // Put order does not affect lookups. It matters only when the same key is put twice,
            // where the later value replaces the earlier one.
            put(ERRORCODES.ERR_ISC_SIGNATURE_NOT_PRESENT,"ISC signature not found.");
            put(ERRORCODES.ERR_SUBSCRIPTION_UPDATE_FAILURE,"There was a problem updating subscription details.Please retry again.");
            put(ERRORCODES.ERR_UNABLE_TO_IMPORT,"We were unable to import the file.");
            put(ERRORCODES.ERR_INVALID_IMPORT_URL,"We were unable to import the file from the given URL.");
            put(ERRORCODES.ERR_INVALID_FILE_EXTENSION,"The file format you're trying to import is not supported.");
            put(ERRORCODES.ERR_FILE_NAME_INVALID,"The file name seems to be invalid.");
            put(ERRORCODES.ERR_FILE_TYPE_INVALID,"The file you're trying to import seems to be of an invalid type.");
            put(ERRORCODES.ERR_FILE_SIZE_MORE_THAN_ALLOWED,"The file size you're trying to import exceeds the limit allowed.");
            put(ERRORCODES.ERR_UNMATCHED_FILE_CONTENT_TYPE,"The file you're trying to import seems to be in an unsupported content-type.");
            put(ERRORCODES.ERR_VIRUS_DETECTED,"The file you're trying to import seems to contain a virus.");
            put(ERRORCODES.ERR_CONVERSION_FAILURE,"We were unable to convert your uploaded document to our format.");
            // This entry is what ERR_CONVERSION_FAILURE_GENERATION_NOT_POSSIBLE ("R1012") resolves
            // to. A lookup of "I1002" in getConversionCodeForWriter first yields "R1012" and then
            // reaches this text.
            put(ERRORCODES.ERR_CONVERSION_FAILURE_GENERATION_NOT_POSSIBLE,"Convert operation failed as upload document is empty or has zero bytes.");
            put(ERRORCODES.ERR_CONVERSION_FAILURE_DOCUMENT_CORRUPTED,"Convert operation failed as upload document seems to be corrupted.");
            put(ERRORCODES.ERR_CONVERSION_FAILURE_PASS_PROTECTED,"Convert operation failed as upload document is password protected. Provide a valid password and try again.");
            put(ERRORCODES.ERR_CONVERSION_FAILURE_PASS_INCORRECT,"Convert operation failed as the password you've entered is incorrect. Try again with a valid password.");
            put(ERRORCODES.ERR_CONVERSION_FAILURE_MIMETYPE_MISMATCH,"Convert operation failed as upload file type is invalid.");
            put(ERRORCODES.ERR_CONVERSION_FAILURE_PRE_WORD97_FORMAT,"Convert operation failed as the upload file format (MS Word 97 or older) is not supported.");
            // Limits quoted in these texts (1 million characters, 200 images, 200 MB after
            // conversion) are plain wording, not computed from any constant. A limit changed
            // elsewhere leaves these messages as they are until edited by hand.
            put(ERRORCODES.ERR_CONVERSION_FAILURE_DOCUMENT_CHAR_COUNT_TOO_LARGE,"Document is too large: Exceeds the limit of 1 million characters");
            put(ERRORCODES.ERR_CONVERSION_FAILURE_IMAGE_COUNT_TOO_LARGE,"Image count in document exceeds limit of 200. Please remove some images and try again.");
            put(ERRORCODES.ERR_CONVERSION_FAILURE_LARGE_ZDOC_SIZE,"Document exceeds the 200 MB limit after conversion. Please remove some images and try again.");
            put(ERRORCODES.ERR_CONVERSION_FAILURE_PDF_TO_HTML,"Sign, fillable, or merge template PDFs cannot be imported to use extensions.");
            put(ERRORCODES.ERR_CONVERSION_IMPORTED_FILE_INFO_NOT_AVAILABLE,"The imported file appears to be empty. Please check and try again.");
            put(ERRORCODES.ERR_CONVERSION_IMPORT_CONTENT_PARAM_MISSING,"Incorrect or missing file or content parameters. Please check and retry using all parameters.");
            put(ERRORCODES.ERR_CONVERSION_API_JOB_NOT_FOUND,"Webhook has expired. Please retry the conversion and delivery operation again.");
            put(ERRORCODES.ERR_CONVERSION_API_DOCS_DMS_NOT_SUPPORTED,"Conversion webhook API is not supported for Zoho Docs as it has been discontinued. Please migrate to Workdrive and try again");
            put(ERRORCODES.ERR_IMAGE_DIMENSION_SIZE_MORE_THAN_ALLOWED,"The uploaded image dimensions exceed the allowed limit. Please upload an image with small dimensions.");
            put(ERRORCODES.ERR_PATTERN_NOT_MATCHED,"Invalid parameter values found. Please try again with supported values.");
            put(ERRORCODES.ERR_UPLOAD_RULE_NOT_CONFIGURED,"Upload Parameters not configured properly. Please try again.");
            // R2003 here and R2009 (ERR_LESS_THAN_MIN_OCCURANCE) carry identical text, as do R5000
            // and R3000 further on. Callers can tell them apart only by code, not by message.
            put(ERRORCODES.ERR_URL_ACTION_PARAM_MISSING,"You seem to be missing a mandatory parameter that's required to perform this action.");
            put(ERRORCODES.ERR_REQUEST_SIZE_MORE_THAN_ALLOWED_SIZE,"Request size is more than the limit allowed. Please try again.");
            put(ERRORCODES.ERR_DATATYPE_NOT_MATCHED,"DATATYPE mismatch. Please ensure you have the right DATATYPE for parameters to perform this action.");
            put(ERRORCODES.ERR_URL_RULE_NOT_CONFIGURED,"Request URL not configured properly. Please check and try again");
            put(ERRORCODES.ERR_LESS_THAN_MIN_OCCURANCE,"You seem to be missing a mandatory parameter that's required to perform this action.");
            put(ERRORCODES.ERR_UNABLE_TO_PARSE_DATA_TYPE,"Please ensure you have right DATATYPE for parameters.");
            put(ERRORCODES.ERR_JSON_PARSE_ERROR,"An error occurred while processing JSON parameter or values. Please try again.");
            put(ERRORCODES.ERR_MORE_THAN_MAX_OCCURANCE,"You seem to have used the supported parameters multiple times.");   
            put(ERRORCODES.ERR_MORE_THAN_MAX_LENGTH,"The length of the parameter has exceeded the allowed limit. Please try again with a shorter one."); 
            put(ERRORCODES.ERR_ARRAY_SIZE_OUT_OF_RANGE,"The array length of the parameter has exceeded the allowed limit. Please try again with a shorter one."); 
            put(ERRORCODES.ERR_SECURITY_COMMON_ERROR,"An error occurred while processing your request. Please check and try again later.");
            put(ERRORCODES.ERR_ACCOUNT_NOT_ACTIVE,"Your Zoho account seems to be inactive.");
            put(ERRORCODES.ERR_ACCOUNT_REGISTRATION_NOT_CONFIRMED,"Your Zoho account has not been confirmed yet. Please confirm and try again.");
            put(ERRORCODES.ERR_BLOCK_LISTED_IP,"You have performed this action from a block-listed IP.");
            put(ERRORCODES.ERR_IP_NOT_ALLOWED,"Your IP is not allowed to perform this action.");
            put(ERRORCODES.ERR_REMOTE_IP_LOCKED,"Number of requests exceeds the allowed limit. Please try again later.");
            put(ERRORCODES.ERR_INVALID_METHOD,"Posting method seems to be invalid. Please try again with valid method.");
            put(ERRORCODES.ERR_POST_ONLY_URL,"Please access the URL through POST method.");
            put(ERRORCODES.ERR_ANTI_VIRUS_HOST_UNREACHABLE,"Antivirus host was not reachable to do a virus check.");
            put(ERRORCODES.ERR_UNAUTHORISED,"Permission denied. You are not authorized to perform this operation.");
            put(ERRORCODES.ERR_INVALID_OAUTHTOKEN,"OAuthtoken or OAuthspace seems to be invalid. Please try again with a valid token.");
            put(ERRORCODES.ERR_EXTRA_PARAM_FOUND,"Unsupported parameters found. Please try again with supported parameters.");
            put(ERRORCODES.ERR_INVALID_TICKET,"We failed to authenticate the API request. Please try with proper authentication.");
            put(ERRORCODES.ERR_ORG_POLICY_FAILURE,"You do not have sufficient privileges to do this operation. Please contact your organization administrator.");
            put(ERRORCODES.ERR_UNKNOWN_HOST,"Uh-oh! You're trying to connect with  an unknown domain. Please try again with a valid one."); 
            put(ERRORCODES.ERR_XSS_DETECTED,"You have XSS content in your parameters. Please verify and try again.");
            put(ERRORCODES.ERR_GENERATING_OAUTHTOKEN,"An error occurred while generating oauthtoken. Please try again a while.");
            put(ERRORCODES.ERR_DOCUMENT_TRASHED,"Document trashed, You can't perform this operation");
            put(ERRORCODES.ERR_CURRENTUSER_NOT_IN_ORG,"You are not part of this organization and are unauthorized to perform this operation.");
            put(ERRORCODES.ERR_WEBHOOK_TOKEN_INVALID,"Invalid web token.");
            put(ERRORCODES.ERR_UNAUTHORIZED_FOR_INPUT_PARAMS,"You are not authorized to perform this operation for the given input parameters.");
            put(ERRORCODES.ERR_OAUTH_SCOPES_MISSING,"Some oauthscopes seems to be missing. Please check and try again with a valid oauth scopes.");
            put(ERRORCODES.ERR_COMMON_ERROR,"An error occurred while processing your request. Please check and try again later.");
            put(ERRORCODES.ERR_DOWNLOAD_PERMISSION,"You do not have sufficient privileges to download the document. Please contact your organization administrator.");
            put(ERRORCODES.ERR_DOWNLOAD_DOCUMENT,"We were unable to initiate the download operation.");
            put(ERRORCODES.ERR_CREATE_DOCUMENT,"Failed to create a new document. Please try again.");
            put(ERRORCODES.ERR_INPUT_CONTENT_MANDATORY,"Please upload a valid file object or text to create a new document.");
            put(ERRORCODES.ERR_DELETE_DOCUMENT,"There was a problem deleting the document. Please try again in a while.");
            put(ERRORCODES.ERR_TRASH_DOCUMENT,"There was a problem trashing the document. Please try again in a while.");
            put(ERRORCODES.ERR_RESTORE_DOCUMENT,"There was a problem restoring the document. Please try again in a while.");
            put(ERRORCODES.ERR_SHARE_DOCUMENT,"There was a problem sharing this document to selected users. Please try again in a while.");
            put(ERRORCODES.ERR_DOCUMENT_TRASH_IN_PROGRESS,"This document is currently being moved to trash. Please try again in a while.");
            put(ERRORCODES.ERR_DOCUMENT_ALREADY_IN_TRASH,"We couldn't trash the document as it has already been trashed.");
            put(ERRORCODES.ERR_DOCUMENT_NOT_YET_TRASHED,"We were unable to delete this document. Please trash the document before deleting it permanantly.");
            put(ERRORCODES.ERR_NON_WRITER_RESOURCE,"This document is not a valid Writer resource. Please try again with a Writer resource.");
            put(ERRORCODES.ERR_DELETE_TEMPLATE,"There was a problem deleting the template. Please try again in a while.");
            put(ERRORCODES.ERR_TRASH_TEMPLATE,"There was a problem trashing the template. Please try again in a while.");
            put(ERRORCODES.ERR_TEMPLATE_ALREADY_IN_TRASH,"We couldn't trash the template as it has already been trashed.");
            put(ERRORCODES.ERR_GET_DOCUMENTS_LIST,"There was a problem listing the documents. Please try again.");
            put(ERRORCODES.ERR_LIMIT_EXCEED,"The limit you've given exceeds the maximum allowed limit.");
            put(ERRORCODES.ERR_GET_DOCUMENT_DETAILS,"We were unable to get document details. Please try again.");
            put(ERRORCODES.ERR_GET_PROFILE_DETAILS,"We were unable to get profile details. Please try again.");
            put(ERRORCODES.ERR_GET_DOCUMENT_PERMISSIONS,"There was a problem getting permissions for this document. Please try again in a while.");
            put(ERRORCODES.ERR_GET_DOCUMENT_ACTIVITIES,"There was a problem getting activities for this document. Please try again in a while.");
            put(ERRORCODES.ERR_GET_JOBS_LIST,"There was a problem getting the list of scheduled jobs for this document. Please try again in a while.");
            put(ERRORCODES.ERR_GET_JOB_INFO,"There was a problem getting details about this particular job. Please try again in a while.");
            put(ERRORCODES.ERR_JOB_INFO_NOT_FOUND,"There were no details found for this particular job ID. Please check and try again.");
            put(ERRORCODES.ERR_GET_FILE_INFO,"We were unable to file details. Please try again.");
            put(ERRORCODES.ERR_GET_FILES_LIST,"There was a problem listing the files. Please try again in a while.");
            put(ERRORCODES.ERR_CREATE_FILE,"Failed to create a new file. Please try again.");
            put(ERRORCODES.ERR_DELETE_FILE,"There was a problem deleting the file. Please try again in a while.");
            put(ERRORCODES.ERR_COPY_FILE,"There was a problem duplicating this file. Please try again in a while.");
            put(ERRORCODES.ERR_UPDATE_FILE,"There was a problem updating this file. Please try again in a while.");
            put(ERRORCODES.ERR_REVERT_VERSION,"There was a problem reverting this document. Please try again in a while.");
            put(ERRORCODES.ERR_INVALID_PRODUCT_TYPE,"We were unable to get product details for given product type. Please check and try again");
            put(ERRORCODES.ERR_UPDATE_LAST_VIEWED_TEAM,"There was a problem while updating last viewed team. Please try again in a while.");
            // This text and the next are repeated word for word as SUCCESS.DMS_NOT_YET_ACTIVATED
            // and SUCCESS.ORG_LICENSE_EXPIRED. They are separate literals, so editing one place
            // leaves the other as it was.
            put(ERRORCODES.ERR_DMS_NOT_YET_ACTIVATED,"Document management service has not been activated for your account yet.");
            put(ERRORCODES.ERR_ORG_LICENSE_EXPIRED,"License expired for your organization in document management service. Please upgrade your workdrive account and try again.");
            put(ERRORCODES.ERR_PREFERED_ORG_NOT_FOUND,"Your preferred team in WorkDrive is inactive. Please upgrade it or make another active team as preferred one, and try again."); 
            put(ERRORCODES.ERR_FEATURE_NOT_SUPPORTED,"This feature is currently not supported for your account.Please upgrade to supported edition.");
            put(ERRORCODES.ERR_SETTINGS_DOMAIN_INFO,"There was a problem getting the domain details. Please try again in a while.");
            put(ERRORCODES.ERR_SETTINGS_DOMAINS_LIST,"There was a problem getting the domains list. Please try again in a while.");
            put(ERRORCODES.ERR_SETTINGS_ADD_DOMAINS,"There was a problem adding the domains. Please try again in a while.");
            put(ERRORCODES.ERR_SETTINGS_REMOVE_DOMAINS,"There was a problem removing the domains from the user's domains list. Please try again in a while.");
            put(ERRORCODES.ERR_SETTINGS_DOMAIN_NOT_FOUND,"There were no details found for this particular domain. Please check and try again.");
            put(ERRORCODES.ERR_SETTINGS_IS_DOMAIN_VERIFIED,"There was a problem verifying this particular domain. Please try again in a while.");
            put(ERRORCODES.ERR_GET_TEAMS_LIST,"There was a problem listing the user's teams. Please try again in a while.");
            put(ERRORCODES.ERR_GET_TEAM_INFO,"There was a problem getting the team details. Please try again in a while.");
            put(ERRORCODES.ERR_RENAME_TEMPLATE,"There was a problem renaming the template. Please try again in a while.");
            put(ERRORCODES.ERR_UPDATE_TEMPLATE_DESCRIPTION,"There was a problem updating the template description. Please try again in a while.");
            put(ERRORCODES.ERR_GET_DKIM_DETAILS,"There was a problem getting the DKIM details for this particular domain. Please try again in a while.");
            put(ERRORCODES.ERR_TEMPLATE_META_OPERATIONS,"There was a problem updating template properties. Please try again in a while.");
            put(ERRORCODES.ERR_UPDATE_MERGE_DATA_FOR_TEMPLATE,"There was a problem updating merge data for template. Please try again in a while.");
            put(ERRORCODES.ERR_REMOVE_MERGE_DATA_FOR_TEMPLATE,"There was a problem removing merge data for the template. Please try again in a while.");
            put(ERRORCODES.ERR_MERGE_DATA_NOT_FOUND,"There were no merge data not found for this template to remove it.");
            put(ERRORCODES.ERR_MERGE_DATA_ALREADY_EXISTS,"Merge data already found for this template. Please verify and try again.");
            put(ERRORCODES.ERR_ENABLE_TRACK_EVENTS,"There was a problem enabling track events settings.Please try again in a while.");
            put(ERRORCODES.ERR_DISABLE_TRACK_EVENTS,"There was a problem disabling track events settings.Please try again in a while.");
            put(ERRORCODES.ERR_ENABLE_BLOCK_DOMAINS,"There was a problem enabling block domains settings.Please try again in a while.");
            put(ERRORCODES.ERR_DISABLE_BLOCK_DOMAINS,"There was a problem disabling block domains settings. Please try again in a while.");
            put(ERRORCODES.ERR_ENABLE_DEFAULT_SENDER_EMAIL,"There was a problem enabling default sender email settings.Please try again in a while.");
            put(ERRORCODES.ERR_DISABLE_DEFAULT_SENDER_EMAIL,"There was a problem disabling default sender email settings.Please try again in a while.");
            put(ERRORCODES.ERR_ADD_DEFAULT_SENDER_EMAIL,"There was a problem adding default sender email settings.Please try again in a while.");
            put(ERRORCODES.ERR_REMOVE_DEFAULT_SENDER_EMAIL,"There was a problem removing default sender email settings.Please try again in a while.");
            put(ERRORCODES.ERR_GET_DEFAULT_SENDER_EMAIL,"There was a problem getting default sender email settings.Please try again in a while.");
            put(ERRORCODES.ERR_HANDLE_MAIL_SETTINGS,"There was a problem while doing mail settings operations.Please try again in a while.");
            put(ERRORCODES.ERR_DEFAULT_SENDER_EMAIL_NOT_FOUND,"Default sender email operation failed as it could not found.");
            put(ERRORCODES.ERR_GET_SEND_MAIL_OPTIONS_DETAILS,"There was a problem getting send mail option details.Please try again in a while");
            put(ERRORCODES.ERR_UPDATE_SEND_MAIL_OPTIONS,"There was a problem updating send mail options.Please try again in a while");
            put(ERRORCODES.ERR_REMOVE_SEND_MAIL_OPTIONS,"There was a problem removing send mail options.Please try again in a while");
            put(ERRORCODES.ERR_ADD_INVALID_DOMAIN,"Seems you're not authorized to add this domain for your organization.Please verify and add the authorized domain.");
            put(ERRORCODES.ERR_SEND_MAIL_OPTIONS_NOT_FOUND,"Send mail options not found for your organization.Please check and add it.");
            put(ERRORCODES.ERR_GET_CUSTOM_DOMAIN_INFO,"There was problem fetching custom domain details of your organization.");
            put(ERRORCODES.ERR_RENAME_DOCUMENT,"There was a problem renaming the document.");
            put(ERRORCODES.ERR_UPDATE_DOCUMENT_DESCRIPTION,"There was a problem updating the document description.");
            put(ERRORCODES.ERR_MAKE_FAVOURITE_DOCUMENT,"There was a problem marking this document as favourite.");
            put(ERRORCODES.ERR_MARK_AS_FINAL_DOCUMENT,"There was a problem marking the document as final.");
            put(ERRORCODES.ERR_CHECKOUT_DOCUMENT,"There was a problem marking this document as locked.");
            put(ERRORCODES.ERR_CHECKIN_DOCUMENT,"There was a problem marking this document as unlocked.");
            put(ERRORCODES.ERR_CHECKOUT_ALREADY_CHECKOUT,"The document has been already in locked state.");
            put(ERRORCODES.ERR_CHECKIN_CHECKOUT_BY_OTHER,"Unlock operation failed. This document has been locked by a different user already.");
            put(ERRORCODES.ERR_COMMON_CHECKINOUT_FAILURE,"There was a problem completing the lock operation. Please try again in a while.");
            put(ERRORCODES.ERR_COMMON_META_OPERATIONS,"There was a problem updating document properties.");
            put(ERRORCODES.ERR_REMOVE_FAVOURITE_DOCUMENT,"There was a problem removing document from favourite list.");
            put(ERRORCODES.ERR_REVERT_FINAL_DOCUMENT,"There was a problem reverting document from final.");
            put(ERRORCODES.ERR_CHECKIN_NOT_YET_CHECKOUT,"The unlock operation failed as the document has not been locked yet.");
            put(ERRORCODES.ERR_MARK_AS_COMPLETE_DOCUMENT,"We ran into a problem marking document as complete.");
            put(ERRORCODES.ERR_DOCUMENT_NOT_DRAFT,"Document couldn't be marked as complete as it's not in draft state now.");
            put(ERRORCODES.ERR_UPDATE_DOCUMENT_TITLE,"There was a problem updating the document title.");
            // The text uses a typographic apostrophe (’) rather than ASCII ('), here and in the
            // next two entries. The source must be compiled with the encoding it is saved in, for
            // example javac -encoding UTF-8, or that character becomes different characters in the
            // stored message.
            put(ERRORCODES.ERR_CREATE_VERSION_EDIT_PERMISSION_ERR,"Can’t perform this action since user doesn't have a edit permission");
            put(ERRORCODES.ERR_CREATE_VERSION_CHECKOUT_ERR,"Can’t perform this action since document in locked state.");
            put(ERRORCODES.ERR_EMPTY_VALUE,"Can’t perform this meta operation as there is no input");
            put(ERRORCODES.ERR_EMAIL_DOCUMENT,"There was a problem in sending this document via email. Please try again in a while.");
            put(ERRORCODES.ERR_SCHEDULE_EMAIL_DOCUMENT,"There was a problem scheduling your email. Please try again in a while.");
            put(ERRORCODES.ERR_EMAIL_SCHEDULE_EXCEED,"The email could not be scheduled as it has exceeded the maximum schedule period of 120 days.");
            put(ERRORCODES.ERR_VERSION_DESCRIPTION,"We ran into a problem while updating the description of this version. Please try again in a while.");
            put(ERRORCODES.ERR_GET_USER_CONTACTS,"Sorry, but there was a problem loading your contacts. Please try again in a while.");
            put(ERRORCODES.ERR_GET_USER_EMAILS,"Sorry, but there was a problem loading the email addresses. Please try again in a while.");
            put(ERRORCODES.ERR_MIGRATED_USER,"Oops! Migrated Workdrive users are not allowed to create new files in Zoho docs service.");
            put(ERRORCODES.ERR_REMOVE_EXT_PUBLISH,"There was a problem unpublishing this document from the web.");
            put(ERRORCODES.ERR_REMOVE_ORG_PUBLISH,"There was a problem unpublishing this document within the organization.");
            put(ERRORCODES.ERR_REMOVE_NOT_YET_PUBLISHED,"This document has not been published yet.");
            put(ERRORCODES.ERR_MAKE_EXT_PUBLISH,"There was a problem publishing this document externally.");
            put(ERRORCODES.ERR_MAKE_ORG_PUBLISH,"There was a problem publishing this document within the organization.");
            put(ERRORCODES.ERR_EXTRA_PARAM_EXTERNAL,"We found extra params while publishing externally. Please try again later.");
            put(ERRORCODES.ERR_DFS_FAILED,"There was a problem publishing this document externally. Please try again in a while.");
            put(ERRORCODES.ERR_GET_PUBLISHED_SETTINGS,"There was a problem getting published settings. Please try again in a while.");
            put(ERRORCODES.ERR_GET_TEMPLATES_LIST,"There was a problem listing available templates. Please try again in a while.");
            put(ERRORCODES.ERR_CREATE_TEMPLATE,"There was a problem creating a new template. Please try again in a while.");
            put(ERRORCODES.ERR_COPY_TEMPLATE,"There was a problem duplicating this template. Please try again in a while.");
            put(ERRORCODES.ERR_GET_TEMPLATE_INFO,"Unable to retrieve template details. Please try again in a while.");
            put(ERRORCODES.ERR_ORG_TEMPLATES_NOT_SUPPORTED,"Org templates are not supported for your account.Please check and upgrade to Workdrive.");
            put(ERRORCODES.ERR_ZMAIL_GET_ATTACHMENTS,"There was a problem accessing mail attachments. Please try again in a while.");
            put(ERRORCODES.ERR_ZMAIL_ACCOUNT_NOT_FOUND,"Please activate your mail service before continuing.");
            put(ERRORCODES.ERR_GET_PUBLIC_TEMPLATES,"There was a problem listing public templates. Please try again later.");
            put(ERRORCODES.ERR_GET_VERSIONS_LIST,"There was a problem loading the list of versions.");
            put(ERRORCODES.ERR_OEMBED_DOCUMENT,"We couldn't embed this document as it has not been published or shared yet.");
            put(ERRORCODES.ERR_OEMBED_COMMON,"There was a problem getting oembed information for the document.");
            put(ERRORCODES.ERR_PUBLISH_DOWNLOAD_PERMISSION,"You do not have privileges credentials to download the document since it is restricted in the document publish settings. Please contact the document's owner.");
            put(ERRORCODES.ERR_GET_FOLDERS_LIST,"There was a problem listing the folders. Please try again.");
            put(ERRORCODES.ERR_CREATE_FOLDER,"Failed to create folder. Please check the parameters and try again.");
            put(ERRORCODES.ERR_GET_FOLDERS_UNDER_TRASH,"The folder you're trying to access has been moved to trash already.");
            put(ERRORCODES.ERR_CREATE_FOLDER_ALREADY_EXISTS,"The folder name already exists. Please try again with new folder name.");
            put(ERRORCODES.ERR_DELETE_FOLDER,"There was a problem deleting the folder. Please try again in a while.");
            put(ERRORCODES.ERR_IN_GETTING_SUB_EVENTS,"We were unable to get subscription events list. Please try again");
            put(ERRORCODES.ERR_IN_GETTING_USER_SUB_EVENTS,"We were unable to get your subscription events list. Please try again");
            put(ERRORCODES.ERR_IN_GETTING_USER_SUB_EVENTS_NOT_FOUND,"There was no subscription events found.");
            put(ERRORCODES.ERR_IN_UPDATE_SUBSCRIBE_EVENTS,"There was some problem to subscribe to this event. Please try again.");
            put(ERRORCODES.ERR_INTERNAL_SERVER_ERROR,"Your request could not be processed at the moment due to a temporary server error. Please try again. "); 
            put(ERRORCODES.ERR_EXPORT_FAILURE,"There was an error while publishing your post. Please try again.");
            put(ERRORCODES.ERR_CONNECTION_ERROR,"Your post could not be published at the moment due to a temporary server error. Please try again later");
            put(ERRORCODES.ERR_UNAUTHORIZED_USAGE," Your post could not be published as there was an error connecting to your account. Please try again.");
            put(ERRORCODES.ERR_POSTTOBLOG_SCHEDULE_FAILURE,"There was a temporary error while scheduling your post. Please try again.");
            put(ERRORCODES.ERR_ZDOC_FAILURE,"Your request could not be processed at the moment due to a temporary server error. Please try again. ");
            put(ERRORCODES.ERR_POSTTOBLG_SCHEDULE_EXCEED,"The post could not be scheduled as it has exceeded the maximum schedule period of 120 days.");
            put(ERRORCODES.ERR_FORBITTEN,"You don't seem to have sufficient permissions to do this action. Please try again later.");
            put(ERRORCODES.ERR_NO_DATA_FOUND,"You don't have any active data on this account. Please create one to continue.");
            put(ERRORCODES.ERR_COPY_DOCUMENT,"There was a problem duplicating this document. Please try again in a while.");
            put(ERRORCODES.ERR_COPY_RESTRICTED,"Unable to perform document copy actions since downloads are restricted. Please contact team admin.");
            put(ERRORCODES.ERR_PARENT_FOLDER_PERMISSION,"We couldn't duplicate this document. Please make sure you have sufficient permissions to save files to this folder.");
            put(ERRORCODES.ERR_DOC_FIRST_SAVE_NOT_DONE,"The document is not saved. Please save the document.");
            put(ERRORCODES.ERR_DRAFT_STATE,"Document in draft state. Please mark as ready to continue");
            put(ERRORCODES.ERR_UNABLE_TO_APPEND_DOCUMENT,"There was a problem in merging this document.Please try again in a while.");
            put(ERRORCODES.ERR_UNABLE_TO_GET_CONTENT_OF_APPEND_DOCUMENT,"There was a problem merging this document. Please make sure you have permission to access it.");
            put(ERRORCODES.ERR_CONTENT_LENGTH_LIMIT_EXCEEDED,"Updated document contains more than 10 lakh characters");
            put(ERRORCODES.ERR_COMBINE_PDF_DOCUMENTS,"There was a problem combining the pdfs. Please try again in a while.");
            put(ERRORCODES.ERR_COMBINE_PDF_INPUT_FILES_NOT_FOUND,"There were no pdf files found for combine. Please try again with input files.");
            // The 20-PDF limit here and the 200MB output limit below are wording only. The one
            // size limit defined in code, COMBINE_PDF.FILE_SIZE_LIMIT, is 104,857,600 bytes; it
            // matches the 100MB quoted in the input-size message but is not linked to it.
            put(ERRORCODES.ERR_COMBINE_PDF_MORE_INPUT_FILES_FOUND,"You can combine only upto 20 PDFs at a time. Please try again with 20 or less PDFs.");
            put(ERRORCODES.ERR_INVALID_FOLDER,"The given folder is not valid. Please check and try again with a valid one.");
            put(ERRORCODES.ERR_FOLDER_STORE_PERMISSION,"It looks like you don't have permission to store files in this folder. Please check and try again later.");
            put(ERRORCODES.ERR_UNABLE_TO_UPLOAD_COMBINED_PDF_TO_FOLDER,"An error occurred while uploading the combined file to the folder. Please check and try again later.");
            put(ERRORCODES.ERR_COMBINED_PDF_JOB_NOT_FOUND,"It seems the combine PDF job validity has expired. Please try the combine PDF operation again.");
            put(ERRORCODES.ERR_COMBINED_PDF_DOWNLOAD_LINK_EXPIRED,"It seems the download link for the combined PDF operation has  expired . Please try the combine pdf operation again.");
            put(ERRORCODES.ERR_COMBINE_PDF_EXECUTE_FUNCTION_FAILED,"An error occurred while executing the custom function. Please check it and try again later.");
            put(ERRORCODES.ERR_COMBINE_PDF_OUTPUT_FILE_SIZE_EXCEEDED,"The combined output file size exceeded the allowed limit of 200MB. Please reduce the number of input PDFs and try again.");
            put(ERRORCODES.ERR_COMBINE_PDF_INPUT_FILES_SIZE_EXCEEDED,"The total size of the input files exceeds the 100MB limit for combining. Please reduce the file sizes and try again.");
            put(ERRORCODES.ERR_COMBINE_PDF_CUSTOM_FUNCTION_NOT_FOUND,"The given function_id is not valid. Please check and try again with a valid one.");
            put(ERRORCODES.ERR_COMBINE_PDF_CUSTOM_FUNCTION_LIMIT_REACHED,"The limit of Function Execution has reached its maximum.");
            put(ERRORCODES.ERR_COMBINE_PDF_INCORRECT_PAGE_NUMBER_SETTINGS,"The given values for page_number_settings are not valid. Please check and try again with a valid one.");
            put(ERRORCODES.ERR_GET_WORKFLOW_JOBS,"There was a problem getting the list of workflow items for this document. If the issue persists please contact support at support@mail.example.");
            put(ERRORCODES.ERR_GET_WORKFLOW,"There was a problem in getting the workflow for this document.");
            put(ERRORCODES.ERR_GET_NOTIFICATIONS,"There was a problem getting the list of notifications");
            put(ERRORCODES.ERR_MARK_NOTIFICATION_READ,"There was a problem in updating the read status of the notification");
            put(ERRORCODES.ERR_DELETE_NOTIFICATIONS,"There was a problem in deleting the notification");
            put(ERRORCODES.ERR_NOTIFICATION_OPENED_TIME,"There was a problem in setting notification dropdown opened time");
            put(ERRORCODES.ERR_CHANGE_PAYMENT_ADMIN_INVALID_EMAIL_ID,"Given email is invalid. Please provide a valid email address.");
            put(ERRORCODES.ERR_CHANGE_PAYMENT_ADMIN_NON_MEMBER_EMAIL_ID,"Given email is not a member in your service.");
            put(ERRORCODES.ERR_CHANGE_PAYMENT_PERMISSION_DENIED,"You don't have permission change payment admins. Please contact your service admin.");
            put(ERRORCODES.ERR_CHANGE_PAYMENT_ADMIN_FAILED,"Unable to change custom payments admin. Please try again. If problem presist please contact our support.");
            put(ERRORCODES.ERR_CHANGE_PAYMENT_ADMIN_INACTIVE_MEMBER_EMAIL_ID,"Given email id is not an active member in your service. Please contact your service admin.");
            put(ERRORCODES.ERR_NO_USAGE_DATA_FOUND,"You dont have any usage data to generate report.");
            put(ERRORCODES.ERR_MAX_SIZE_LIMIT_EXCEED,"You are not permitted to post images larger than 10MB.");
            put(ERRORCODES.ERR_TRANSLATION_MAX_LIMIT_EXCEED,"Document is large. Exceeds the limit of 20 thousand(20k) characters.");               
            put(ERRORCODES.ERR_TRANSLATION_NO_COPY_PERMISSION,"You do not have sufficient privileges to do this operation");
            put(ERRORCODES.ERR_TRANSLATION_NOT_SUPPORTED_TYPE,"Translation is not supported for this document type. Please try with supported document.");
            // PDF_MANIPULATION texts. From here on, keys come from nested ERRORCODES groups and
            // are written with their group qualifier. This map holds entries from every group
            // except MAILMERGE, whose texts are in the mail merge maps.
            put(ERRORCODES.PDF_MANIPULATION.ERR_CREDIT_POINTS_NOT_AVAILABLE,"You do not have enough credit points remaining to complete this operation. Please ensure you have sufficient credit points before proceeding.");
            put(ERRORCODES.PDF_MANIPULATION.ERR_MANDATORY_FILES_MISSING,"One or more mandatory PDF or image files are missing, preventing the operation from being completed. Please ensure all required PDF or image files are present before proceeding.");
            put(ERRORCODES.PDF_MANIPULATION.ERR_MANDATORY_PARAM_MISSING,"One or more mandatory parameters are missing, preventing the operation from being completed. Please ensure all required parameters are provided before proceeding.");
            put(ERRORCODES.PDF_MANIPULATION.ERR_IMAGE_INSERTION_DATA_NOT_AVAILABLE,"The necessary image insertion information is not available for one or more of the uploaded images. Please make sure that all uploaded images have the required information.");
            put(ERRORCODES.PDF_MANIPULATION.ERR_UNABLE_TO_ADD_IMAGE_TO_PDF,"Due to an unexpected error, we are unable to add the given image bytes over the uploaded PDF. Please ensure that the image bytes are in the correct format and try again. If the issue persists, kindly contact support for further assistance.");
            put(ERRORCODES.PDF_MANIPULATION.ERR_UNABLE_TO_UPLOAD_THE_DOCUMENT_TO_WORKDRIVE,"We are currently unable to upload the manipulated PDF bytes to Workdrive. Please ensure that you have a stable internet connection and try again. If the issue persists, kindly contact support for further assistance.");
            put(ERRORCODES.PDF_MANIPULATION.ERR_ADD_IMAGE_OPERATION_FAILED,"The PDF manipulation operation has failed due to an unexpected error. Please try again and ensure that all necessary parameters and files are provided correctly. If the issue persists, please contact support for further assistance.");
            put(ERRORCODES.PDF_MANIPULATION.ERR_INVALID_SPLIT_VALUE_PARAM,"Invalid value provided for page_ranges. Please provide a positive number less than or equal to the total number of pages in the PDF. Correct and try again.");
            put(ERRORCODES.PDF_MANIPULATION.ERR_SPLITOREXTRACT_DATA_NOT_AVAILABLE,"The necessary SplitOrExtract information is not available. Please ensure all required parameters are provided before proceeding.");
            put(ERRORCODES.PDF_MANIPULATION.ERR_INVALID_SPLIT_PASSWORD,"The PDF manipulation operation has failed due to a wrong password. Please try again and ensure that all necessary parameters and files are provided correctly. If the issue persists, please contact support for further assistance.");
            put(ERRORCODES.PDF_EDITOR_MANIPULATION.ERR_INVALID_PAGE_RANGES,"Invalid page range specified. Please enter valid page numbers or ranges within the document's total page count.");
            put(ERRORCODES.PDF_EDITOR_MANIPULATION.ERR_INVALID_ROTATION_DEGREE,"The specified rotation degree is invalid. Please provide a valid rotation degree.");
            put(ERRORCODES.PDF_EDITOR_MANIPULATION.ERR_INVALID_ROTATION_DIRECTION,"The PDF manipulation operation has failed due to an invalid rotation direction. Please provide a valid rotation direction.");
            put(ERRORCODES.PDF_EDITOR_MANIPULATION.ERR_INVALID_WATERMARK_TYPE,"The PDF manipulation operation has failed due to an invalid watermark type. Please provide the valid watermark type.");
            put(ERRORCODES.PDF_EDITOR_MANIPULATION.ERR_UNABLE_TO_UPLOAD_THE_DOCUMENT_TO_WORKDRIVE,"We are currently unable to upload the manipulated PDF bytes to WorkDrive. Please ensure that you have a stable internet connection and try again. If the issue persists, kindly contact support for further assistance.");
            put(ERRORCODES.PDF_EDITOR_MANIPULATION.ERR_UNABLE_TO_EXTRACT_IMAGES,"We are currently unable to extract the images. Please ensure that you have a stable internet connection and try again. If the issue persists, kindly contact support for further assistance.");
            put(ERRORCODES.PDF_EDITOR_MANIPULATION.ERR_INVALID_IMAGE_FORMAT,"The PDF manipulation operation has failed due to an invalid image format. Please provide a valid image format. If the issue persists, kindly contact support for further assistance.");
            put(ERRORCODES.PDF_EDITOR_MANIPULATION.ERR_INVALID_EXPORT_DATA_FORMAT,"The PDF manipulation operation has failed due to an invalid export data format. Please provide a valid format. If the issue persists, kindly contact support for further assistance.");
            put(ERRORCODES.PDF_EDITOR_MANIPULATION.ERR_FONT_SIZE_EXCEEDED,"The entered font size has exceeded the maximum limit. Please provide a valid font size within the allowed range.");
            put(ERRORCODES.PDF_EDITOR_MANIPULATION.ERR_PDF_FILE_IS_EMPTY,"The given PDF file bytes are empty. Please provide a valid PDF.");
            put(ERRORCODES.PDF_EDITOR_MANIPULATION.ERR_INVALID_VALUE_FOR_OPACITY,"Invalid opacity value provided. Opacity must be a number between 0 and 1.");
            put(ERRORCODES.PDF_EDITOR_MANIPULATION.ERR_PDF_OPERATION_FAILED,"PDF manipulation operation failed due to an internal error. Please ensure that you have a stable internet connection and try again. If the issue persists, kindly contact support for further assistance.");
            put(ERRORCODES.PDF_EDITOR_MANIPULATION.ERR_INVALID_POSITION_VALUE," The PDF manipulation operation has failed due to an invalid position value. Please provide valid position value. If the issue persists, kindly contact support for further assistance.");
            put(ERRORCODES.PDF_EDITOR_MANIPULATION.ERR_JSON_OBJECT_MISSING_IN_MANDATORY_PARAM,"The PDF manipulation operation has failed due to a JSON object missing inside a mandatory parameter. Please provide the mandatory JSON object and check. If the issue persists, kindly contact support for further assistance.");
            // Same text as the PDF_MANIPULATION credit-points entry above, but under "PDF9016"
            // instead of "R9003". The two keys are independent, so editing one message leaves the
            // other unchanged.
            put(ERRORCODES.PDF_EDITOR_MANIPULATION.ERR_CREDIT_POINTS_NOT_AVAILABLE,"You do not have enough credit points remaining to complete this operation. Please ensure you have sufficient credit points before proceeding.");
            put(ERRORCODES.PDF_EDITOR_MANIPULATION.ERR_MANDATORY_FILES_MISSING,"One or more mandatory PDF or image files are missing, preventing the operation from being completed. Please ensure all required PDF or image files are present before proceeding.");
            put(ERRORCODES.PDF_EDITOR_MANIPULATION.ERR_MANDATORY_PARAM_MISSING,"One or more mandatory parameters are missing, preventing the operation from being completed. Please ensure all required parameters are provided before proceeding.");
            put(ERRORCODES.PDF_EDITOR_MANIPULATION.ERR_REPLACE_EXISTING_FILE_FOR_DOCS,"It seems that you do not have permission to the folder you provided. Please provide a valid folder ID and try again. If the issue still persists, kindly contact support for assistance.");
            put(ERRORCODES.PDF_EDITOR_MANIPULATION.ERR_ADD_IMAGE_OPERATION_FAILED,"The PDF manipulation operation has failed due to an unexpected error. Please try again and ensure that all necessary parameters and files are provided correctly. If the issue persists, please contact support for further assistance.");
            put(ERRORCODES.PDF_EDITOR_MANIPULATION.ERR_INVALID_PDF_ENCRYPTION,"The PDF manipulation operation has failed due to invalid encryption param. Please change encryption version or upload a valid PDF correctly. If the issue persists, please contact support for further assistance.");
            put(ERRORCODES.PDF_EDITOR_MANIPULATION.ERR_PDF_PASSWORD_REQUIRED,"Cannot decrypt PDF due to password protection. Kindly provide the valid password for the input PDF.");
            put(ERRORCODES.PDF_EDITOR_MANIPULATION.ERR_PDF_INVALID_PASSWORD,"The password provided for the input PDF is incorrect. Kindly provide the valid password for the input PDF.");
            put(ERRORCODES.PDF_EDITOR_MANIPULATION.ERR_PDF_NOT_PROTECTED,"The PDF manipulation operation has failed because the given pdf is not protected. Please provide the protected pdf and try again.");
            put(ERRORCODES.PDF_EDITOR_MANIPULATION.ERR_ACRO_FORM_IS_EMPTY,"The PDF does not contain an AcroForm. Please provide the valid pdf.");
            put(ERRORCODES.PDF_EDITOR_MANIPULATION.ERR_PASSWORD_PARAM_MISSING,"The password parameter is required to remove protection from the provided pdf. Kindly provide the required password to procced.");
            put(ERRORCODES.PDF_EDITOR_MANIPULATION.ERR_PASSWORD_NEEDED,"The uploaded PDF is password protected. Kindly provide password to proceed with the pdf manipulation operation.");
            put(ERRORCODES.PDF_EDITOR_MANIPULATION.ERR_PASSWORD_VALIDATION,"Password validation for the uploaded pdf file is failed. Kindly provide valid password to proceed.");
            put(ERRORCODES.PDF_EDITOR_MANIPULATION.ERR_TARGET_LINK_NOT_FOUND,"No target link found in the provided PDF. Please share a PDF containing the target link.");
            put(ERRORCODES.PDF_EDITING.ERR_PASSWORD_PROTECTED_PDF,"The uploaded PDF is password-protected, which is not supported by the editor.Please remove the password and try again.");
            put(ERRORCODES.PDF_EDITING.ERR_CORRUPTED_PDF,"The uploaded PDF appears to be corrupted or unreadable.Please verify the file and try again.");
            put(ERRORCODES.PDF_EDITING.ERR_PAGE_DIMENSION_EXCEED,"The PDF contains pages exceeding the supported dimension limit of 22 x 22 inches.Please resize the pages and retry.");
            put(ERRORCODES.PDF_EDITING.ERR_IVALID_FILE_FORMAT,"The uploaded file is not a valid PDF.Please upload a valid PDF document.");
            put(ERRORCODES.PDF_EDITING.ERR_UNABLE_TO_UPLOAD_THE_DOCUMENT_TO_WORKDRIVE,"We were unable to upload the PDF to WorkDrive.Please check your folder permissions and try again.");
            // The 50 MB and 150-page figures also appear in PDF_EDITOR's page-count text further
            // down. Both are separate hand-written literals.
            put(ERRORCODES.PDF_EDITING.ERR_FILE_SIZE_OR_PAGE_COUNT_EXCEED,"The uploaded PDF exceeds the allowed file size or page count limit.The maximum supported file size is 50 MB, and the maximum page count is 150 pages.Please reduce the file size or number of pages and try again.");
            put(ERRORCODES.PDF_EDITING.ERR_FOLDER_CAPABILITY_CHECK,"You do not have permission to create in the selected folder.Please choose another folder or request access.");
            put(ERRORCODES.PDF_EDITING.ERRR_IVALID_FOLDER_ID,"The provided folder ID is invalid or inaccessible.Please check and try again.");
            put(ERRORCODES.PDF_EDITING.ERR_INTERNAL_SERVER_ERROR,"An unexpected error occurred while processing the PDF.Please try again later.");
            put(ERRORCODES.PDF_EDITING.ERR_INPUT_PDF_NOT_FOUND,"The input PDF file was not found.Please ensure a valid document is uploaded.");
            put(ERRORCODES.ERR_ZDOC_200MB_FILE_SIZE_RESTRICTION,"Sorry, The action could not be processed because the file size limitation is 200MB. Please reduce the file size and retry.");
            put(ERRORCODES.ERR_ZDOC_200_IMAGE_COUNT_RESTRICTION,"Sorry, The action could not be processed because the image count limitation is 200. Please remove the image below 200 and retry.");
            
            // PDF_EDITOR (IR) texts follow, then one more PDF_EDITING entry. Grouping in the
            // source is for reading only; the map keeps no order.
            put(ERRORCODES.PDF_EDITOR.ERR_CORRUPTED_PDF_FILE, "The PDF file that you're trying to open is corrupted.");
            put(ERRORCODES.PDF_EDITOR.ERR_INVALID_FILE_FORMAT, "Invalid file format. Try importing a valid PDF file.");
            put(ERRORCODES.PDF_EDITOR.ERR_INCREASED_PAGE_COUNT_OR_FILE_SIZE, "Cannot open the PDF file. Only PDFs with less than150 pages or smaller than 50MB.");
            put(ERRORCODES.PDF_EDITOR.ERR_UNABLE_TO_UPLOAD_TO_WD, "An error occurred while uploading the PDF file to Zoho Workdrive. Please try again later or contact support for assistance.");
            put(ERRORCODES.PDF_EDITOR.ERR_UNEXPECTED_IMPORT_ERROR, "An error occurred while importing the PDF file. Please try again later or contact support for assistance.");
            put(ERRORCODES.PDF_EDITOR.ERR_PASSWORD_PROTECTED_FILE, "Cannot open this PDF file as the editor doesn't support password-protected files");
            put(ERRORCODES.PDF_EDITOR.ERR_CAPABILITY_CHECK_FOR_WD_FILE, "This PDF does not have the required capabilities to perform this operation");
            put(ERRORCODES.PDF_EDITOR.ERR_PAGE_DIMENSION_EXCEED_ERROR, "PDF pages cannot be larger than 22 inches in width or height. Please resize the pages and try again");
            put(ERRORCODES.PDF_EDITOR.ERR_ROTATE_PAGE_OPERATION, "An error occured while rotating the PDF page");
            put(ERRORCODES.PDF_EDITOR.ERR_REPLACE_PDF_OPERATION_FAILED, "Replacing PDF operation failed. Please try again later.");
            put(ERRORCODES.PDF_EDITING.ERR_WORKDRIVE_ACCOUNT_MISSING,"You don't have a WorkDrive account, so the file storage process can't continue. Please use the onboarding URL to create your WorkDrive account and try again.");
        
            put(ERRORCODES.NIMBUSCDN.ERR_FILE_ALREADYEXIST_WITH_SAMENAME,"A file with this name already exists.");
            put(ERRORCODES.NIMBUSCDN.ERR_BUCKET_NOTFOUND,"Nimbus bucket not found for the given name.");
            put(ERRORCODES.NIMBUSCDN.ERR_KEY_NAME_INVALID,"Invalid file name provided.");
            put(ERRORCODES.NIMBUSCDN.ERR_KEY_NOT_FOUND,"File not found for the given name.");

            // SIGN texts. Some state a fixed rule in prose, such as the 6-character verification
            // code, which MAILMERGE's "R6057" text also states. Nothing links the two.
            put(ERRORCODES.SIGN.ERR_ACCOUNT_DOESNT_EXIST, "Zoho Sign account not found. Please create an account and try again.");
            put(ERRORCODES.SIGN.ERR_UNABLE_TO_CREATE_SIGN_REQUEST, "Unable to create a new Sign request. Retry the operation after checking your request parameters.");
            put(ERRORCODES.SIGN.ERR_MANDATORY_PARAM_MISSING, "One or more mandatory parameters are missing. Please try again with all required parameters.");
            // This is the second put for SIGN.ERR_UNABLE_TO_CREATE_SIGN_REQUEST. HashMap.put
            // replaces the value stored by the earlier put in this block, so it stores the same
            // detailed text and lookups return it.
            put(ERRORCODES.SIGN.ERR_UNABLE_TO_CREATE_SIGN_REQUEST, "Unable to create a new Sign request. Retry the operation after checking your request parameters.");
            put(ERRORCODES.SIGN.ERR_ACCOUNT_NOT_CREATED, "Please create an account in the chosen Sign service and try again.");
            put(ERRORCODES.SIGN.ERR_SIGN_LIMIT_EXHAUSED, "Maximum limit for sending documents reached. Upgrade license to send more documents.");
            put(ERRORCODES.SIGN.ERR_UNABLE_TO_GENERATE_OAUTH_TOKEN, "An error occurred while generating OAuth tokens. Please check the added scopes or try accessing the Sign Workflow from the UI before using the API.");
            put(ERRORCODES.SIGN.ERR_IN_PERSON_NAME_NOT_FOUND, "In-person signer name is missing. Please provide a valid name and try again.");
            put(ERRORCODES.SIGN.ERR_IN_PERSON_EMAIL_NOT_FOUND, "In-person signer email address is missing. Please provide a valid email address or different verification type and try again.");
            put(ERRORCODES.SIGN.ERR_VERIFICATION_CODE_NOT_FOUND, "Verification code is missing. Please provide a valid code for offline signer verification or choose a different verification type and try again.");
            put(ERRORCODES.SIGN.ERR_VERIFICATION_CODE_PARAM_LENGTH_MISMATCH, "Verification code must be exactly 6 characters long.");
            put(ERRORCODES.SIGN.ERR_RECIPIENT_COUNTRY_CODE_NOT_FOUND, "Recipient country code is missing. Please provide a valid country code and try again.");
            put(ERRORCODES.SIGN.ERR_RECIPIENT_PHONE_NUMBER_NOT_FOUND, "Recipient phone number is missing. Please provide a valid phone number and try again.");
            put(ERRORCODES.SIGN.ERR_RECIPIENT_PHONENUMBER_MISMATCH, "Mismatched phone numbers found for recipient's verification and delivery. Please use the same phone number for both.");
            put(ERRORCODES.SIGN.ERR_RECIPIENT_COUNTRYCODE_MISMATCH, "Mismatched country codes found in recipient's verification and delivery details. Please use the same country code for both.");
            put(ERRORCODES.SIGN.ERR_HOST_NOT_PART_OF_ORGANIZATION,"The recipient email is not associated with an active user in your Zoho Sign organization. Please use a valid email of an organization member to initiate the in-person signing session.");
            put(ERRORCODES.SIGN.ERR_IN_PERSON_SIGNING_NOT_SUPPORTED_IN_CURRENT_PLAN,"In-person signing is available only with the Zoho Sign Enterprise plan. Please upgrade your plan and try again.");
            put(ERRORCODES.SIGN.ERR_APPROVER_ROLE_NOT_SUPPORTED_IN_CURRENT_PLAN, "The Approver role is not supported in your current Zoho Sign plan. Please upgrade your plan and try again.");
            put(ERRORCODES.SIGN.ERR_CONFIGURE_SIGNING_ORDER_DUPLICATE, "The provided recipient order is not configured properly. Kindly try again with a valid format as recipient_(signing_order).");
            put(ERRORCODES.SIGN.ERR_RECIPIENT_EMPTY,"One or more recipient email addresses are missing. Please provide valid email addresses for all recipients and try again.");
            put(ERRORCODES.SIGN.ERR_CREDIT_POINTS_NOT_AVAILABLE, "Credit points limit reached for your organisation. Please, purchase more credit points to continue.");
            put(ERRORCODES.SIGN.ERR_DAILY_CREDIT_POINTS_LIMIT_REACHED,"Daily API limits reached for your organisation. Please, extend your limits to continue.");
            put(ERRORCODES.SIGN.ERR_OAUTH_NOT_AVAILABLE,"OAuth information is missing. Please open the sign configuration dialog once and try using the API again.");
            // Same text as MAILMERGE.ERR_EMPTY_CLOUDID's entry in getMailMergeErrorMessages, but
            // under "R8109" in this map versus "R6109" there.
            put(ERRORCODES.SIGN.ERR_EMPTY_CLOUD_ID,"The cloud_provider_ids array cannot be empty.");
            put(ERRORCODES.SIGN.ERR_INVALID_CLOUD_ID," Invalid or unavailable cloud_provider_id provided.");
            put(ERRORCODES.SIGN.ERR_NOT_VALID_GROUP_ID,"Invalid group ID. Please provide a valid signer group ID.");
            put(ERRORCODES.SIGN.ERR_INCORRECT_SIGNER_DETAIL,"Recipients must not have both signer group ID and recipient email configured. Please provide either a signer group ID or a recipient email.");
            put(ERRORCODES.SIGN.ERR_GROUP_ALREADY_EXISTS," The signer group ID provided already exists. Please use a different group ID.");
            put(ERRORCODES.SIGN.ERR_NOT_VALID_ACTION_FOR_GROUP,"Only 'SIGN' action is allowed when using a signer group ID. Provide a valid action type.");

        }
    };

    /**
     * Translates an int code into an ERRORCODES string. Only 437 and 438 have entries: 437 yields
     * "R3520" and 438 yields "R3521". Keys are boxed Integers, so get(437) works through
     * autoboxing, while get(437L) or get("437") finds nothing because a Long or String never
     * equals an Integer. The field shares its name with the static method at the end, which Java
     * allows because fields and methods have separate namespaces.
     */
    public static HashMap<Integer, String> getRestAPIErrorCodeForWriterException = new HashMap<Integer, String>(){{
        put(438, ERRORCODES.ERR_ZDOC_200_IMAGE_COUNT_RESTRICTION);
        put(437, ERRORCODES.ERR_ZDOC_200MB_FILE_SIZE_RESTRICTION);
    }};

    /**
     * Texts for MAILMERGE codes treated as errors, built with the same double-brace pattern as
     * getErrorMessageMap and just as mutable. getMailMergeMessages merges this map with the
     * warning map below, and getFeatureErrorMessages stores that merged copy under
     * FEATURE.MAILMERGE.
     */
    public static HashMap<String, String> getMailMergeErrorMessages = new HashMap<String, String>(){{
        put(ERRORCODES.MAILMERGE.ERR_MERGE_LIMIT_REACHED, "Daily merge limit reached. Please try again later.");
        put(ERRORCODES.MAILMERGE.ERR_MAIL_LIMIT_REACHED, "Daily email limit reached. Please try again later.");
        put(ERRORCODES.MAILMERGE.ERR_DATA_NOT_PRESENT, "Merge data not found. Please try again with proper merge data.");
        put(ERRORCODES.MAILMERGE.ERR_FILE_NOT_PRESENT, "File not found. Please try again with proper file."); 
        put(ERRORCODES.MAILMERGE.ERR_EMAIL_ADDRESS_NOT_PRESENT, "Email Address not found. Please try again with proper email address.");
        put(ERRORCODES.MAILMERGE.ERR_SIGNER_INFO_NOT_PRESENT, "Signer info not found. Please try again with proper signer email address.");
        put(ERRORCODES.MAILMERGE.ERR_OAUTH_NOT_AVAILABLE, "OAuth information not available in our end. Please open merge & sign dialog once and continue using API.");
        put(ERRORCODES.MAILMERGE.ERR_INVALID_SIGNER_INFO, "Invalid signer info. Please try again with proper signer info.");
        put(ERRORCODES.MAILMERGE.ERR_INVALID_UNIQUE_ATTACHMENT_INFO, "Invalid unique attachment info. Please try again with proper unique attachment info.");
        // R6106 and R6107 are adjacent codes concerning record ids. The limit of 10 quoted in the
        // R6107 text is wording only.
        put(ERRORCODES.MAILMERGE.ERR_RECORD_ID_NOT_FOUND, "Record ID not found. Please verify that the Record ID is correct and belongs to the appropriate module.");
        put(ERRORCODES.MAILMERGE.ERR_LIMIT_EXCEEDS_FOR_RECORDID_PARAM, "Sorry, The action could not be processed because the recordid in recordids parameter is limited to 10. Please remove the some records and retry.");
        put(ERRORCODES.MAILMERGE.ERR_OAUTH_NOT_IN_DB, "OAuth info not available. Please open the template once and continue using API.");
        put(ERRORCODES.MAILMERGE.ERR_INVALID_INPERSON_INFO, "In-person info not found. Please check and try again later.");
        put(ERRORCODES.MAILMERGE.ERR_INVALID_RECIPIENT, "Recipient email is not a part of the organization. Kindly try again with an email address of a user from your organization");        
        put(ERRORCODES.MAILMERGE.ERR_INVALID_VERIFICATION_INFO, "Invalid verification info. Please check and try again later.");
        put(ERRORCODES.MAILMERGE.ERR_INVALID_VERIFICATION_CODE,"Verification code should be exactly 6 characters. Please check and try again later."); 
        put(ERRORCODES.MAILMERGE.ERR_INVALID_INPERSON_EMAIL,"In-person email parameter not found. Kindly try again with an proper email address for the In-person signer or try again with a different verification type.");
        put(ERRORCODES.MAILMERGE.ERR_INVALID_LICENSE,"In-Person Signing is available only for users with Zoho Sign Enterprise Plan. Kindly upgrade your license and try again");
        put(ERRORCODES.MAILMERGE.ERR_ZDOC_SIZE_LIMIT_EXCEEDED,"Unable to process document due to the size limitation of 200MB. Please reduce the file size and try again.");
        put(ERRORCODES.MAILMERGE.ERR_IMAGE_COUNT_LIMIT_EXCEEDED,"Unable to process document due to image count limitation of 200. Please delete some of the images and try again.");
        put(ERRORCODES.MAILMERGE.ERR_REPLACE_EXISTING_FILE_FOR_DOCS,"Replacing existing file is currently not supported for your account.Please check and upgrade to Workdrive.");
        put(ERRORCODES.MAILMERGE.ERR_DOCUMENT_LOADING_ERROR,"An error occurred while loading the document. Please try again later.");
        put(ERRORCODES.MAILMERGE.ERR_CREDIT_POINTS_NOT_AVAILABLE, "Credit points limit reached for your organisation. Please, purchase more credit points to continue.");
        put(ERRORCODES.MAILMERGE.ERR_RECORDS_COUNT_EXCEEDED,"Merge data count is exceeded. Please check documentation and pass valid data.");
        put(ERRORCODES.MAILMERGE.ERR_SIGN_LIMIT_REACHED, "Monthly sign document limit reached for your organisation. Please, upgrade your account to continue.");
        put(ERRORCODES.MAILMERGE.ERR_INSUFFICIENT_PERMISSION_FOR_FOLDER, "Permission denied. You are not authorized to save a file in given folder");
        put(ERRORCODES.MAILMERGE.ERR_FOLDER_DOES_NOT_EXIST,"Folder not found. Please try again with proper folder ID.");
        put(ERRORCODES.MAILMERGE.ERR_INSUFFICIENT_PERMISSION_TO_SHARE_FILE, "Permission denied. You are not authorized to share the file in given folder.");
        put(ERRORCODES.MAILMERGE.ERR_INSUFFICIENT_PERMISSION_FOR_FROMADDRESS,"Permission denied. You are not authorized for given from email address.");
        put(ERRORCODES.MAILMERGE.ERR_DOCUMENT_CHAR_COUNT_EXCEEDED, "Document is too large. Exceeds the limit of 0.7 million(700k) characters.");
        put(ERRORCODES.MAILMERGE.ERR_MERGE_TEST_LIMIT_REACHED, "Daily merge (test_mode) limit has reached. Please try again later.");
        put(ERRORCODES.MAILMERGE.ERR_INTERNAL_ERROR, "An error occurred while processing your merge request. Please check and try again later.");
        put(ERRORCODES.MAILMERGE.ERR_INVALID_FOLDER, "Given folder is not valid. Please check and try again later.");
        put(ERRORCODES.MAILMERGE.ERR_WRITE_PERMISSION_DENIED, "Looks like you don't have permission to write in this folder. Please check and try again later.");
        put(ERRORCODES.MAILMERGE.ERR_UNABLE_TO_UPLOAD_TO_FOLDER, "An error occurred while uploading merged file to folder. Please check and try again later.");
        put(ERRORCODES.MAILMERGE.ERR_UNABLE_TO_UPLOAD_TO_SIGN, "An error occurred while uploading merged file to sign service. Please check and try again later.");
        put(ERRORCODES.MAILMERGE.ERR_UNABLE_TO_ACCESS_SIGN,"Looks like your account is not linked with sign service. Please check and try again later.");
        put(ERRORCODES.MAILMERGE.ERR_EMPTY_CLOUDID, "The cloud_provider_ids array cannot be empty.");
        put(ERRORCODES.MAILMERGE.ERR_UNABLE_TO_MERGE, "An error occurred while merging the file with the data. Please verify and try again later.");
        put(ERRORCODES.MAILMERGE.ERR_UNABLE_TO_ADD_UNIQUE_ATTACHMENT, "An error occurred while processing unique attachment. Please check and try again later.");
        // The _AS_ERROR variants, "R6045" and "R6046", live here. The plain
        // ERR_INVALID_MERGEDATA_FOR_CRMTEMPLATE ("R6044") lives in the warning map, so record-id
        // texts appear in both maps under different codes.
        put(ERRORCODES.MAILMERGE.ERR_INVALID_MERGEDATA_FOR_CRMTEMPLATE_AS_ERROR, "CRM Record ID could not be found. As a result, the email document will not be updated in Zoho CRM's record. Please ensure that the CRM Record ID is added under the key 'id' in the merge data.");
        put(ERRORCODES.MAILMERGE.ERR_INVALID_MERGEDATA_FOR_PEOPLETEMPLATE_AS_ERROR, "People Record ID could not be found. Please ensure that the People Record ID is added under the key 'id' in the merge data.");
        put(ERRORCODES.MAILMERGE.ERR_UNABLE_TO_SEND_EMAIL, "An error occurred while sending merged file via email. Please try again later.");
        put(ERRORCODES.MAILMERGE.ERR_POSTMERGE_ACTION_NOT_PRESENT, "Custom function not configured in the template. Please configure and try again.");
        put(ERRORCODES.MAILMERGE.ERR_EMAIL_ID_NOT_VALID, "Invalid email address. Please check and try again.");
        put(ERRORCODES.MAILMERGE.ERR_FIELD_ID_KEY_MISSING_IN_UNIQUE_ATTACHMENT_INFO, "Field id is missing in unique attachment info. Please check and try again.");
        put(ERRORCODES.MAILMERGE.ERR_FOLDERID_KEY_MISSING_IN_UNIQUE_ATTACHMENT_INFO, "Folder id is missing in unique attachment info. Please check and try again.");
        put(ERRORCODES.MAILMERGE.ERR_INVALID_MERGE_DATA, "Invalid merge data. Please try again with proper merge data.");
        put(ERRORCODES.MAILMERGE.ERR_MANDATORY_PARAM_MISSING,"Mandatory param is missing. Please check and try again.");
        put(ERRORCODES.MAILMERGE.ERR_FIELD_NOT_FOUND_IN_DATA_ERROR, "The merge field is not found in merge data. Please try again with a different merge field or data.");
        put(ERRORCODES.MAILMERGE.ERR_FILENAME_FILTER_KEY_MISSING_IN_UNIQUE_ATTACHMENT_INFO,"Filename filter is missing in unique attachment info. Please check and try again.");
        put(ERRORCODES.MAILMERGE.ERR_MERGE_DATA_IS_NOT_A_VALID_JSON,"The merge data is not a valid json. Please try again with valid json.");
        put(ERRORCODES.MAILMERGE.ERR_FORMAT_NOT_SUPPORTED_IN_TESTMODE, "Given format is not supported in test mode. Please try with different format.");
        put(ERRORCODES.MAILMERGE.ERR_INVALID_JOB_ID,"Invalid job id. Please check and try again.");
        put(ERRORCODES.MAILMERGE.ERR_REPORT_UNAUTHORISED, "Permission denied. You are not authorized to perform this operation.");
        put(ERRORCODES.MAILMERGE.ERR_URL_AND_TEMPLATE_TYPE_MISMATCH, "Invalid template type. Please check and try again.");
        put(ERRORCODES.MAILMERGE.ERR_FILL_SETTINGS_NOT_FOUND, "You haven't configured your merge template yet. Please configure Merge and Send as Form settings and then try again.");
        put(ERRORCODES.MAILMERGE.ERR_SETTINGS_NOT_FOUND, "You haven't configured your merge template yet. Please configure merge output settings and then try again.");
        // Not every entry is an error. R6101 and R6103 carry status texts ("Merge completed
        // successfully.", "Waiting for merge_data to proceed."), and R6104 carries a note, so
        // presence in this map doesn't by itself mean failure.
        put(ERRORCODES.MAILMERGE.MERGE_COMPLETED_MESSAGE, "Merge completed successfully.");
        put(ERRORCODES.MAILMERGE.WAITING_FOR_MERGE_DATA, "Waiting for merge_data to proceed.");
        put(ERRORCODES.MAILMERGE.ERR_CREDITPOINTS_JOBID, "Sending credit points jobid to client");
        put(ERRORCODES.MAILMERGE.ERR_FETCHING_RECORDS, "An error occurred while fetching the records. Please try again.");
        put(ERRORCODES.MAILMERGE.ERR_MERGE_TYPE_NOT_SUPPORTED_IN_BUFFER_MERGE, "Given merge type is not supported in buffer merge API. Please try with different merge type.");
        put(ERRORCODES.MAILMERGE.ERR_FORMAT_NOT_SUPPORTED_IN_BUFFER_MERGE, "Given format is not supported in buffer merge API. Please try with different format.");
        put(ERRORCODES.MAILMERGE.ERR_MIGRATE_FROM_DOCS_TO_WD, "Zoho Docs is being discontinued. You need to migrate your account from Zoho Docs to Zoho Workdrive to proceed with this operation.");
        put(ERRORCODES.MAILMERGE.ERR_CREATE_ORG_IN_WD, "Zoho Writer is now using Zoho Workdrive to store documents. To proceed with the mail merge, you need to register a team in Zoho WorkDrive.");
        put(ERRORCODES.MAILMERGE.ERR_ERR_MANDATORY_PARAM_COUNTRYCODE_MISSING, "Mandatory param countrycode is missing in delivery_type. Please check and try again.");
        put(ERRORCODES.MAILMERGE.ERR_ERR_MANDATORY_PARAM_PHONENUMBER_MISSING, "Mandatory param phonenumber is missing in delivery_type. Please check and try again.");
        put(ERRORCODES.MAILMERGE.ERR_PHONENUMBER_MISMATCH, "phonenumber present in verification_info and delivery_type is not matched. Please check and try again.");
        put(ERRORCODES.MAILMERGE.ERR_COUNTRYCODE_MISMATCH, "countrycode present in verification_info and delivery_type is not matched. Please check and try again.");
        put(ERRORCODES.MAILMERGE.ERR_INVALID_DELIVERY_TYPE, "Invalid delivery type info. Please check and try again.");
        put(ERRORCODES.MAILMERGE.ERR_USE_WORKDRIVE_FOLDER_ID, "Zoho Docs is discontinued. Please use the WorkDrive folder ID to store all your merged documents.");
        // IW-prefixed entries. INVALID_MERGE_DATA here has the short text "Invalid merge data",
        // distinct from the longer text stored under ERR_INVALID_MERGE_DATA ("R6080").
        put(ERRORCODES.MAILMERGE.INVALID_URL, "Invalid URL.");
        put(ERRORCODES.MAILMERGE.URL_NOT_ENABLED, "This incoming webhook URL is disabled.");
        put(ERRORCODES.MAILMERGE.INCOMING_WEBHOOK_NOT_ENABLED, "Incoming webhook is not enabled");
        put(ERRORCODES.MAILMERGE.INVALID_MERGE_DATA, "Invalid merge data");
    }};

    /**
     * Texts for MAILMERGE codes treated as warnings. None of its seven keys is also a key of the
     * error map above, so merging the two loses nothing. If a key were in both,
     * getMailMergeMessages would keep this map's text.
     */
    public static HashMap<String, String> getMailMergeWarningMessages = new HashMap<String, String>(){{
        put(ERRORCODES.MAILMERGE.ERR_FIELD_NOT_FOUND_IN_DATA_WARNING, "This merge field will be removed as it is not found in the merge data.");
        put(ERRORCODES.MAILMERGE.ERR_SIGN_UNSUPPORTED_CHAR, "The filename contains sign unsupported characters. These characters will be removed before sent to sign.");
        put(ERRORCODES.MAILMERGE.ERR_IMAGE_NOT_DOWNLOADABLE, "Image field will be removed as image url is not downloadable.");
        put(ERRORCODES.MAILMERGE.ERR_NO_OAUTH_IN_SIGN_PLUGIN,"OAuth is not available. OAuth needed to store sign documents in the sign extension tab of Zoho CRM. Kindly open the sign extension in Zoho CRM once and continue using API.");
        put(ERRORCODES.MAILMERGE.ERR_INVALID_MERGEDATA_FOR_CRMTEMPLATE, "CRM Record id is not found. Sign document will not be updated in the sign extension tab of Zoho CRM without CRM Record id. Please add CRM Record id under the key 'id' in merge data.");
        put(ERRORCODES.MAILMERGE.ERR_DEFAULT_STORAGE_IS_WD, "Your merged documents, previously stored in Zoho Docs, will now be stored in Zoho Workdrive by default, as Zoho Docs is being discontinued.");
        put(ERRORCODES.MAILMERGE.ERR_DOCS_EXT_ALERT_WITH_DATE, "Zoho Docs is being discontinued. You need to migrate your account from Zoho Docs to Zoho Workdrive before the expiry date to continue using Zoho Writer");
    }};

    /**
     * Returns a new HashMap on every call, filled from the error map and then the warning map.
     * Entries are copied at call time, so a caller may change the result without touching either
     * source, but the result won't reflect later changes to the sources. The local variable shares
     * the method's name, which is legal because locals and methods occupy separate namespaces.
     */
    public static HashMap<String, String> getMailMergeMessages() {
        HashMap<String, String> getMailMergeMessages = new HashMap<>();
        getMailMergeMessages.putAll(getMailMergeErrorMessages);
        // Runs after the error entries are copied, so on a shared key the warning text overwrites
        // the error text.
        getMailMergeMessages.putAll(getMailMergeWarningMessages);
        return getMailMergeMessages;
    }

    /**
     * Four fixed labels in insertion order, from index 0, "Sign unsupported characters", to index
     * 3, "Invalid email". Like the other double-brace collections, it is an anonymous ArrayList
     * subclass and stays mutable through add and remove.
     */
    public static List<String> getAssertionAddInfoKeys = new ArrayList<String>(){{
        add("Sign unsupported characters");
        add("Field not found in merge data");
        add("Image Url not downloadable");
        add("Invalid email");
    }};

    
    /**
     * Feature names used as keys of getFeatureErrorMessages. Only MAILMERGE and WORKFLOW have
     * entries there, so get(FEATURE.PDF_MANIPULATION) returns null.
     */
    public static class FEATURE {
        public static final String MAILMERGE = "mailmerge";
        public static final String WORKFLOW = "workflow";
        public static final String PDF_MANIPULATION = "pdf_manipulation";
    }
    

    /**
     * Maps a feature name to a code-to-text map. Its initializer calls getMailMergeMessages, which
     * reads the two mail merge maps; they are declared above, so they are already set. If they
     * were moved below, they would still be null here, putAll(null) would throw
     * NullPointerException, and class initialization would fail. The mail merge entry is the copy
     * made at that moment, so later puts into the source maps don't show up through this map.
     */
    public static HashMap<String, HashMap<String, String>> getFeatureErrorMessages = new HashMap<String, HashMap<String, String>>(){{
        put(FEATURE.MAILMERGE, getMailMergeMessages());
        // Stores a reference to WorkflowException.errorMsg, not a copy, so later changes to that
        // map are visible here. Reading the field initializes WorkflowException if it isn't
        // already. Whatever the field holds at that moment, including null, is what gets stored.
        put(FEATURE.WORKFLOW, WorkflowException.errorMsg);
    }}; 

    /**
     * Success and informational texts, kept as plain constants rather than a map. Several describe
     * empty results, such as DOCUMENTS_NOT_FOUND and FILES_NOT_FOUND, rather than failures.
     */
    public static class SUCCESS {
        public static final String DELETE_FOLDER="Folder has been deleted successfully.";
        public static final String GET_FOLDERS_NOT_FOUND="You don't have any sub folders to list.";
        public static final String GET_SHARED_FOLDERS_NOT_FOUND="You don't have any shared folders to list.";
        public static final String GET_CUSTOM_DOMAIN_INFO_NOT_FOUND="Custom domain not yet configured for your organization.";
        public static final String DELETE_DOCUMENT="Document has been deleted successfully.";
        public static final String TRASH_DOCUMENT="Document has been trashed successfully.";
        public static final String RESTORE_DOCUMENT="Document has been restored successfully.";
        public static final String DOCUMENTS_NOT_FOUND="You don't have any documents to list.";
        public static final String GET_VERSION_LIST_EMPTY="There are no versions available between the selected range.";
        public static final String REVERT_DOCUMENT="Document has been reverted successfully.";
        public static final String TEMPLATES_NOT_FOUND="There were no templates found to list. Please check and try again.";
        public static final String ATTACHMENTS_NOT_FOUND="You don't have any attachments to list.";  
        public static final String TEAMS_NOT_FOUND="There were no teams found to list. Please check and try again.";     
        public static final String DOCUMENT_ACTIVITIES_NOT_FOUND="There were no activities found for this document.";
        public static final String VERSION_DESCRIPTION="The description of this version has been successfully updated.";
        public static final String GET_CONTACTS_LIST_EMPTY="You don't seem to have any contacts to display.";
        public static final String EMAIL_DOCUMENT="Document has been sent via email successfully.";
        public static final String SCHEDULE_EMAIL_DOCUMENT="Your email has been successfully scheduled.";
        public static final String SHARE_DOCUMENT="Successfully shared the document to selected users.";
        public static final String EXECUTE_CUSTOM_FUNCTION_SUCCESS="Custom function has been executed successfully.";
        public static final String MAKE_EXT_PUBLISH_DOCUMENT="Document has been successfully published externally.";
        public static final String MAKE_ORG_PUBLISH_DOCUMENT="Document has been successfully published within the organization.";
        public static final String REMOVE_EXT_PUBLISH_DOCUMENT="We've successfully unpublished this document from the web.";
        public static final String REMOVE_ORG_PUBLISH_DOCUMENT="We've successfully unpublished this document within the organization.";
        public static final String UPDATE_DOCUMENT_DESCRIPTION="Document description has been updated successfully.";
        public static final String MARK_FAVOURITE="The document has been added to your favorites.";
        public static final String REMOVE_FAVOURITE="The document has been removed from your favorite list.";
        public static final String MARK_AS_FINAL_DOCUMENT="The document has been marked as final.";
        public static final String REMOVE_FINAL_DOCUMENT="The document is no longer marked as final.";
        public static final String CHECKOUT_DOCUMENT="Document lock operation has been completed successfully.";
        public static final String CHECKIN_DOCUMENT="The document has been unlocked successfully.";
        public static final String RENAME_DOCUMENT="Document has been renamed successfully.";
        public static final String MARK_AS_COMPLETE_DOCUMENT="Document marked as complete successfully";
        public static final String UPDATE_DESCRIPTION_TITLE="Document title has been updated successfully.";
        public static final String TRACKCHANGES_ENABLED="The trackchanges has been enabled in the document.";
        public static final String TRACKCHANGES_DISABLED="The trackchanges has been disabled in the document.";
        public static final String DELETE_TEMPLATE="Template has been deleted successfully.";
        public static final String TRASH_TEMPLATE="Template has been trashed successfully.";
        public static final String RESTORE_TEMPLATE="Template has been restored successfully.";
        public static final String UPDATE_TEMPLATE_DESCRIPTION="Template description has been updated successfully.";
        public static final String RENAME_TEMPLATE="Template has been renamed successfully.";
        public static final String FILES_NOT_FOUND="You don't have any files to list.";
        public static final String DELETE_FILE="File has been deleted successfully.";
        public static final String ENABLE_TRACK_EVENTS = "Enable tracking events has been completed successfully.";
        public static final String DISABLE_TRACK_EVENTS = "Disable tracking events has been completed successfully.";
        public static final String ENABLE_BLOCK_DOMAINS = "Block domains settings has been enabled successfully.";
        public static final String DISABLE_BLOCK_DOMAINS = "Block domains settings has been disabled successfully.";
        public static final String ENABLE_DEFAULT_SENDER_EMAIL = "sender address default settings has been enabled successfully.";
        public static final String DISABLE_DEFAULT_SENDER_EMAIL = "sender address default settings has been disabled successfully.";
        public static final String ADD_DEFAULT_SENDER_EMAIL = "Default sender address settings has been added successfully.";
        public static final String REMOVE_DEFAULT_SENDER_EMAIL = "Default sender address settings has been removed successfully.";
        public static final String DEFAULT_SENDER_EMAIL_NOT_FOUND = "You don't seem to have any default sender address.";
        public static final String UPDATE_SEND_MAIL_OPTIONS = "Send mail option settings has been updated successfully.";
        public static final String REMOVE_SEND_MAIL_OPTIONS = "Send mail option settings has been removed successfully.";
        public static final String OAUTH_GENERATION_SUCCESS = "OAuthtoken has been generated successfully.";
        public static final String DMS_NOT_YET_ACTIVATED="Document management service has not been activated for your account yet.";
        public static final String ORG_LICENSE_EXPIRED="License expired for your organization in document management service. Please upgrade your workdrive account and try again.";
        public static final String OAUTH_TOKEN_ALREADY_AVAILABLE = "OAuthtoken has been already available.";
         
    }

    public static class FAILURE {

    }

    public static class Orchestly {
        /**
         * SCOPES has length 1: its only element is one comma-joined string holding eight scope
         * names, so iterating it yields that whole string once. WORKDRIVE_SCOPES holds a single
         * scope. Both are arrays, so their elements can be reassigned even through the final
         * references.
         */
        public static final String [] SCOPES = {"Orchestly.blueprint.ALL,Orchestly.job.ALL,Orchestly.transition.ALL,Orchestly.layout.ALL,Orchestly.customfield.ALL,Orchestly.user.ALL,Orchestly.org.create,Orchestly.org.delete"}; 
        public static final String [] WORKDRIVE_SCOPES = {"WorkDrive.workspace.READ"};
    }
    
    /**
     * Maps numeric conversion results from WriterConstants.ZFSNG to ERRORCODES strings.
     * CONVERSION_FAILURE and CONVERSION_FAILURE_SERVER_NOT_REACHABLE both map to
     * ERR_CONVERSION_FAILURE ("R1010"), so the result cannot tell them apart. Keys are boxed
     * Integers. A code with no entry makes get return null, so the caller needs its own fallback,
     * unlike the method at the end for writer exception codes.
     */
    public static HashMap<Integer, String> getConversionCodeForDocs = new HashMap<Integer, String>(){{
        put(WriterConstants.ZFSNG.CONVERSION_FAILURE_DOCUMENT_SIZE_TOO_LARGE, ERRORCODES.ERR_FILE_SIZE_MORE_THAN_ALLOWED);
        put(WriterConstants.ZFSNG.CONVERSION_FAILURE, ERRORCODES.ERR_CONVERSION_FAILURE);
        put(WriterConstants.ZFSNG.CONVERSION_FAILURE_UNSUPPORTED_FILE_FORMAT, ERRORCODES.ERR_INVALID_FILE_EXTENSION);
        put(WriterConstants.ZFSNG.CONVERSION_FAILURE_GENERATION_NOTPOSSIBLE, ERRORCODES.ERR_CONVERSION_FAILURE_GENERATION_NOT_POSSIBLE);
        put(WriterConstants.ZFSNG.CONVERSION_FAILURE_DOCUMENT_CORRUPTED, ERRORCODES.ERR_CONVERSION_FAILURE_DOCUMENT_CORRUPTED);
        put(WriterConstants.ZFSNG.CONVERSION_FAILURE_PASS_PROTECTED, ERRORCODES.ERR_CONVERSION_FAILURE_PASS_PROTECTED);
        put(WriterConstants.ZFSNG.CONVERSION_FAILURE_PASS_INCORRECT, ERRORCODES.ERR_CONVERSION_FAILURE_PASS_INCORRECT);
        put(WriterConstants.ZFSNG.CONVERSION_FAILURE_PRE_WORD97_FORMAT, ERRORCODES.ERR_CONVERSION_FAILURE_PRE_WORD97_FORMAT);
        put(WriterConstants.ZFSNG.CONVERSION_FAILURE_MIMETYPE_MISMATCH, ERRORCODES.ERR_CONVERSION_FAILURE_MIMETYPE_MISMATCH);
        put(WriterConstants.ZFSNG.CONVERSION_FAILURE_SERVER_NOT_REACHABLE, ERRORCODES.ERR_CONVERSION_FAILURE);
        put(WriterConstants.ZFSNG.CONVERSION_FAILURE_DOCUMENT_CHAR_COUNT_TOO_LARGE, ERRORCODES.ERR_CONVERSION_FAILURE_DOCUMENT_CHAR_COUNT_TOO_LARGE);
    }};

    /**
     * Maps string conversion codes to ERRORCODES strings, for example "I1003" to "R1013" and
     * "I1014" to "R1018". "I1006", "I1007" and "I1011" all map to "R1010". I1012 and I1013 have no
     * entry, so get returns null for them, as for any other unlisted code. Entries are out of
     * numeric order, which a HashMap ignores.
     */
    public static HashMap<String, String> getConversionCodeForWriter = new HashMap<String, String>(){{
        put("I1001", ERRORCODES.ERR_INVALID_FILE_EXTENSION);
        put("I1002", ERRORCODES.ERR_CONVERSION_FAILURE_GENERATION_NOT_POSSIBLE);
        put("I1003", ERRORCODES.ERR_CONVERSION_FAILURE_DOCUMENT_CORRUPTED);
        put("I1004", ERRORCODES.ERR_CONVERSION_FAILURE_PASS_PROTECTED);
        put("I1005", ERRORCODES.ERR_CONVERSION_FAILURE_PASS_INCORRECT);
        put("I1006", ERRORCODES.ERR_CONVERSION_FAILURE);
        put("I1007", ERRORCODES.ERR_CONVERSION_FAILURE);
        put("I1010", ERRORCODES.ERR_FILE_SIZE_MORE_THAN_ALLOWED);
        put("I1011", ERRORCODES.ERR_CONVERSION_FAILURE);
        put("I1009", ERRORCODES.ERR_CONVERSION_FAILURE_MIMETYPE_MISMATCH);
        put("I1008", ERRORCODES.ERR_CONVERSION_FAILURE_PRE_WORD97_FORMAT);
        put("I1014", ERRORCODES.ERR_CONVERSION_FAILURE_DOCUMENT_CHAR_COUNT_TOO_LARGE);
        put("I1015", ERRORCODES.ERR_CONVERSION_FAILURE_IMAGE_COUNT_TOO_LARGE);
        put("I1016", ERRORCODES.ERR_CONVERSION_FAILURE_LARGE_ZDOC_SIZE);
    }};
    
    /**
     * Translates upper-case role names to lower-case ones, for example "COLLABORATOR" to "editor".
     * getDocsRoleConstants below is its exact inverse over the same five pairs, so "COLLABORATOR"
     * → "editor" → "COLLABORATOR" round-trips. Adding or changing a pair in one map without the
     * other breaks that round trip. Lookups are case-sensitive, so "collaborator" has no entry.
     */
    public static HashMap<String, String> getWriterRoleConstants = new HashMap<String, String>(){{
        put(DOCS_ROLES.COOWNER, WRITER_ROLES.CO_OWNER);
        put(DOCS_ROLES.COMMENTOR, WRITER_ROLES.COMMENTER);
        put(DOCS_ROLES.COLLABORATOR, WRITER_ROLES.EDITOR);
        put(DOCS_ROLES.VIEWER, WRITER_ROLES.VIEWER);
        put(DOCS_ROLES.READFILL, WRITER_ROLES.FILLER);
    }};

    /**
     * The inverse of getWriterRoleConstants: each of its five keys is a value there, and each of
     * its values is a key there.
     */
    public static HashMap<String, String> getDocsRoleConstants = new HashMap<String, String>(){{
        put(WRITER_ROLES.CO_OWNER, DOCS_ROLES.COOWNER);
        put(WRITER_ROLES.COMMENTER, DOCS_ROLES.COMMENTOR);
        put(WRITER_ROLES.EDITOR, DOCS_ROLES.COLLABORATOR);
        put(WRITER_ROLES.VIEWER, DOCS_ROLES.VIEWER);
        put(WRITER_ROLES.FILLER, DOCS_ROLES.READFILL);
    }};

    /**
     * Maps dotted permission strings to response flag names, for example "document.edit" to
     * "can_edit". Twelve values come from PERMISSIONS. Four ("can_print", "can_mark_as_final",
     * "can_checkout", "can_comment") are written as literals with no constant, so a search for
     * PERMISSIONS usages won't find them. get returns null for any unlisted permission string.
     */
    public static HashMap<String, String> getFormattedPermissions = new HashMap<String, String>(){{
        put("document.edit", PERMISSIONS.CAN_EDIT);
        put("document.fill", PERMISSIONS.CAN_READ_FILL);
        put("document.trash", PERMISSIONS.CAN_TRASH);
        put("document.delete", PERMISSIONS.CAN_DELETE);
        put("document.restore", PERMISSIONS.CAN_RESTORE);
        put("document.copy", PERMISSIONS.CAN_COPY);
        put("document.rename", PERMISSIONS.CAN_RENAME);
        put("document.share", PERMISSIONS.CAN_SHARE);
        put("document.download", PERMISSIONS.CAN_DOWNLOAD);
        put("document.print", "can_print");
        put("document.favourite", PERMISSIONS.CAN_FAVOURITE);
        put("document.publish.external", PERMISSIONS.CAN_PUBLISH);
        put("document.publish.internal", PERMISSIONS.CAN_ORG_PUBLISH);
        put("document.markfinal", "can_mark_as_final");
        put("document.checkout", "can_checkout");
        put("review.comment.add", "can_comment");
    }};
    public static class ANALYTICS_TRACKER {
        public static final String REST_API_SUCCESS = "V1 Rest API - Success";
        public static final String REST_API_FAILURE = "V1 Rest API - Failure";
    }

    /**
     * Resolves an int code through the map of the same name. getOrDefault returns the mapped code
     * when the boxed key is present and ERR_COMMON_ERROR ("R3000") otherwise, so the result is
     * non-null while every stored value is non-null. For example, 438 returns "R3521", while 500
     * or 0 returns "R3000". The map is read at call time, so an entry put into the public map
     * later changes what this method returns.
     */
    public static String getRestAPIErrorCodeForWriterException(int writerErrorCode){
        return getRestAPIErrorCodeForWriterException.getOrDefault(writerErrorCode, ERRORCODES.ERR_COMMON_ERROR);
    }
}
