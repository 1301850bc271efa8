/*
 * Static helpers for document workflows that run on an external workflow service. The permission
 * checks either return true or throw WorkflowException W401. Org-level settings and per-document
 * workflow info are stored as files with a Redis cache in front, and every write goes to the file
 * first and then refreshes the cache. Job JSON (activities, fields, entity properties) is turned
 * into stage histories, version records, notifications and DRE payloads. Finished workflows are
 * appended to a per-document archive, and the migration helpers rewrite stored ids and user ids in
 * place.
 */
package com.zoho.writer.lib.workflow.orchestly;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.constants.AppRoleInfoBean;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.RestAPIConstants;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.exception.WorkflowException;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.interfaces.workflow.ZWWorkflowConnectorApi;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfs.ZWFileVersionInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWProductInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceCapabilities;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWVersionInfo;
import com.zoho.writer.lib.model.DocUtil;
import com.zoho.writer.lib.model.Document;
import com.zoho.writer.lib.model.DocumentCollections;
import com.zoho.writer.lib.model.VersionUtilApi;
import com.zoho.writer.lib.notifications.Notifications;
import com.zoho.writer.lib.notifications.eventTypes.WorkflowEventTypes;
import com.zoho.writer.lib.util.AppSettingsUtil;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.DelugeResponseBean;
import com.zoho.writer.lib.util.DelugeUtil;
import com.zoho.writer.lib.util.DocumentUtil;
import com.zoho.writer.lib.util.OAuthUtil;
import com.zoho.writer.lib.util.UserUtils;
import com.zoho.writer.lib.util.restapi.RestAPIUtil;
import com.zoho.writer.lib.util.restapi.ZWRestApiResourceInfo;
import com.zoho.writer.lib.workflow.wd.WorkflowWDUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has only static members and no instance state; the only shared state is the Redis cache and the
 * stored files, both reached through the factories.
 */
public class WorkflowAPIUtils {

	private static final Logger LOGGER = Logger.getLogger(WorkflowAPIUtils.class.getName());
	/**
	 * Appended to an org id to name the org settings file, so org 1001 reads and writes
	 * 1001_workflow_org_settings through getOrgSettingsFilePath.
	 */
	public static final String ORG_SETTINGS_FILENAME_SUFFIX = "_workflow_org_settings";
	/**
	 * Key in the org settings JSON that holds the workflow-service org id. getOrchestlySoid reads
	 * it, putOrchestlySoid writes it and migrateWorkflowInfoOrgFile replaces it.
	 */
	public static final String ORCHESTLY_SOID = "orchestly_soid";
	/**
	 * ACTION values sent in the WMS message: sendWorkflowReloadWMS uses RELOAD_WORKFLOW and
	 * sendWorkflowUpdateWMS uses UPDATE_WORKFLOW.
	 */
	public static final String RELOAD_WORKFLOW = "RELOAD_WORKFLOW";
	public static final String UPDATE_WORKFLOW = "UPDATE_WORKFLOW";
	/**
	 * Org settings keys for the ids of the workflow-service fields that hold the document URL, the
	 * job status and the resource id. Each key has a setter and a getter that round-trip the whole
	 * settings object.
	 */
	public static final String KEY_DOCUMENT_URL_FIELD_ID = "documentURLFieldId";
	public static final String KEY_JOB_STATUS_FIELD_ID = "jobStatusFieldId";
	public static final String KEY_RID_FIELD_ID = "resourceIdFieldId";
	/**
	 * Appended to an org id to name the file of users whose sync failed; this file is kept apart
	 * from the org settings file and is never cached.
	 */
	public static final String SYNC_FAILED_USERS_FILENAME_SUFFIX = "_orhcestly_sync_failed";
	public static final String WORKFLOW_ACTION = "workflow_action";
	public static final String SESSION_ID = "SESSIONID";
	/**
	 * Keys of the per-document workflow info JSON. TRIGGER, LAYOUT_ID, ASSIGNED_BY and
	 * ASSIGNED_TIME are seeded by getWorkflowInfoJSONTemplate, while STARTED_TIME, COMPLETED_TIME
	 * and ABORTED_TIME decide isWorkflowInitiated and isWorkflowCompleted.
	 */
	public static final String TRIGGER = "trigger";
	public static final String LAYOUT_ID = "layoutId";
	public static final String CREATED_BY = "created_by";
	public static final String ON_WORKFLOW_COMPLETE = "on_workflow_complete";
	public static final String CREATOR = "creator";
	public static final String STAGE_HISTORY = "stage_history";
	public static final String FROM_STAGE = "from_stage";
	public static final String TO_STAGE = "to_stage";
	public static final String UPDATED_BY = "updated_by";
	public static final String ZUID = "zuid";
	public static final String NAME = "name";
	public static final String LAST_MODIFIED_TIME_LONG = "last_modified_time_long";
	public static final String ID = "id";
	public static final String ASSIGNED_BY = "assigned_by";
	public static final String ASSIGNED_TIME = "assigned_time";
	public static final String STARTED_BY = "started_by";
	public static final String STARTED_TIME = "started_time";
	public static final String COMPLETED_TIME = "completed_time";
	public static final String ABORTED_BY = "aborted_by";
	public static final String ABORTED_TIME = "aborted_time";
	/**
	 * Serves both as the schema number written by the template (1) and as the version key of the
	 * document part of the DRE payload.
	 */
	public static final String VERSION = "version";

	/**
	 * The nested holders are inner classes, but they hold only compile-time String constants, so
	 * no enclosing instance is needed to read them.
	 */
	public class WORKFLOW_WMS_PARAMS {
		public static final String WORKFLOW_STARTED = "started";
		public static final String TRANSITION_PERFORMED = "updated";
		public static final String WORKFLOW_REMOVED = "removed";
		public static final String WORKFLOW_ASSIGNED = "assigned";
	}
	
	/**
	 * Key names read from job JSON returned by the workflow service: job_details, the fields
	 * array, the activities array and the entries inside them.
	 */
	public class ORCHESTLY_CONSTANTS {
		public static final String ALIAS_NAME = "alias_name";
		public static final String CUSTOM_FIELD_ID = "customfield_id";
		public static final String FIELD_TYPE_VALUE = "field_type_value";
		public static final String MODIFIED_ON = "modified_on";
		public static final String MULTI_USERPICKS = "MULTI_USERPICKS";
		public static final String USERPICKLIST = "USERPICKLIST";
		public static final String VALUE = "value";
		public static final String STAGE = "Stage";
		public static final String FIELD = "field";
		public static final String OPERATION_TIME = "operation_time";
		public static final String FROM_VALUE = "from_value";
		public static final String ACCOUNTS_USER_ID = "accounts_userid";
		public static final String FIELDS = "fields";
		public static final String TO_VALUE = "to_value";
		public static final String BLUEPRINT_NAME = "blueprint_name";
		public static final String CREATED_TIME_LONG = "created_time_long";
		public static final String MODIFIED_TIME_LONG = "modified_time_long";
		public static final String REQUESTOR_ID = "requestor_id";
		public static final String STAGE_COLOR = "stage_color";
		public static final String STAGE_NAME = "stage_name";
		public static final String STAGE_ID = "stage_id";
		public static final String TITLE = "title";
		public static final String JOB_DETAILS = "job_details";
		public static final String JOB_ID = "job_id";
		public static final String BLUEPRINT_ID = "blueprint_id";
		public static final String IS_CLOSED = "is_closed";
		public static final String ACTIVITIES = "activities";
		public static final String EXTRA_DATA = "extra_data";
		public static final String DOCUMENT_WORKFLOW_INFO = "documentWorkflowInfo";
	}

	/**
	 * Key names of the parsed-field objects that getParsedFieldsForDRE builds for DRE payloads.
	 */
	public class WRITER_WORKFLOW_CONSTANTS {
		public static final String FIELD_ID = "field_id";
		public static final String FIELD_TYPE = "field_type";
		public static final String FIELD_NAME = "field_name";
	}

	/**
	 * Maps the alias names of user-pick fields to display labels. getParsedFields and
	 * getParsedFieldsForDRE fall back to the alias itself when it is not listed here.
	 */
	private static final HashMap<String, String> ROLE_NAMES = new HashMap<String, String>() {
		{
			put("WRITER_ROLE_OWNERS", "Owners");
			put("WRITER_ROLE_Approvers", "Approvers");
			put("WRITER_ROLE_Assigners", "Assigners");
			put("WRITER_ROLE_Reviewers", "Reviewers");
		}
	};

	/**
	 * Looked up by getWorkflowDetailsForApi with the stage_color value from job_details. A key
	 * outside this map yields null, and org.json then leaves stage_color out of the result.
	 */
	public static final HashMap<String, String> COLOR_CODES = new HashMap<String, String>() {
		{
			put("status_col1", "#000000");
			put("status_col2", "#01AF8B");
			put("status_col3", "#4f6a72");
			put("status_col4", "#5BB3BF");
			put("status_col5", "#2b484e");
			put("status_col6", "#563E83");
			put("status_col7", "#B083BE");
			put("status_col8", "#F1887A");
			put("status_col9", "#F7A75E");
			put("status_col10", "#76513B");
			put("status_col11", "#594A43");
		}
	};

	/**
	 * Display renames for stage names, applied by getStateName and by the getOrDefault calls in
	 * the stage-history and DRE builders; names not listed pass through unchanged.
	 */
	public static final HashMap<String, String> STATE_NAMES = new HashMap<String, String>() {
		{
			put("Sent for Review", "Review Requested");
			put("Sent for Approval", "Approval Requested");
		}
	};

	/**
	 * Example: "Sent for Approval" returns "Approval Requested", and any unlisted name such as
	 * "Draft" is returned as given.
	 */
	public static String getStateName(String stateName) {
		if (STATE_NAMES.containsKey(stateName)) {
			return STATE_NAMES.get(stateName);
		}
		return stateName;
	}

	/**
	 * Builds {errorcode, message}, taking the message from WorkflowException.errorMsg for the
	 * code, then merges additionalInfo into it through CommonUtils.mergeJSONObjects when that
	 * object is non-empty. An exception while building is logged and the object built so far is
	 * returned, so the result is never null.
	 */
	public static JSONObject getRestAPIErrorMessage(String errorCode, JSONObject additionalInfo) {
		JSONObject errorObj = new JSONObject();
		try {
			errorObj.put("errorcode", errorCode);
			errorObj.put("message", WorkflowException.errorMsg.get(errorCode));
			if (additionalInfo != null && additionalInfo.length() > 0) {
				CommonUtils.mergeJSONObjects(errorObj, additionalInfo);
			}
			LOGGER.log(Level.WARNING, "WORKFLOW RESTAPI ERROR MESSAGE :: {0}", new Object[] { errorObj.toString() });
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE GETTING RESTAPI ERROR MESSAGE ::", e);
		}
		return errorObj;
	}

	/**
	 * Never returns false: a non-admin caller gets W401, so the boolean only allows chaining.
	 * Admin status comes from the document management API that documentManagement selects.
	 */
	public static boolean ensureAdminAuth(String serviceZid, String currentUserZuid,
			DocumentManagement documentManagement) throws Exception {
		ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance()
				.getZWDocumentMgntApi(documentManagement);
		boolean isAuthorizedUser = documentMgmtApi.isServiceAdmin(serviceZid, currentUserZuid);
		LOGGER.log(Level.INFO, "ensureAdminAuth() called for serviceZid - {0} : currentUserZuid - {1}",
				new Object[] { serviceZid, currentUserZuid });
		if (!isAuthorizedUser) {
			throw new WorkflowException("W401");
		}
		return true;
	}

	/**
	 * Membership is checked as IAM team membership in serviceZid; a non-member gets W401 rather
	 * than a false result.
	 */
	public static boolean ensureUserAccessToOrg(String serviceZid, String currentUserZuid) throws Exception {
		boolean isUserPartOfOrg = ZWApiFactory.getInstance().getZWIamApi()
				.isMemberPartOfTeamZsoId(serviceZid, currentUserZuid);
		LOGGER.log(Level.INFO, "ensureUserAccessToOrg() called for serviceZid - {0} : currentUserZuid - {1}",
				new Object[] { serviceZid, currentUserZuid });
		if (!isUserPartOfOrg) {
			throw new WorkflowException("W401");
		}
		return true;
	}

	/**
	 * A null current-user zuid counts as not shared without any API call, so a bean with no
	 * current user always ends in W401.
	 */
	public static boolean ensureResourceSharedPersonally(DocumentDetailsBean docBean) throws Exception {
		ZWDocumentManagementApi zohoFSApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean);
		boolean isResourceShared = docBean.getCurrentUserZuidString() != null
				? zohoFSApi.isWDResourcePersonallySharedToUser(docBean.getCurrentUserZuidString(),
						docBean.getResourceId())
				: false;
		if (!isResourceShared) {
			LOGGER.log(Level.INFO, "The Document : {0} is NOT PERSONALLY SHARED to the user : {1}",
					new Object[] { docBean.getResourceId(), docBean.getCurrentUserZuidString() });
			throw new WorkflowException("W401");
		}
		return true;
	}

	/**
	 * Fetches the permission list for the bean's app role from the document management API and
	 * tests exact membership. Unlike the ensure methods, it returns false instead of throwing.
	 */
	public static boolean isAllowed(DocumentDetailsBean userBean, String permission) throws Exception {
		ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance()
				.getZWDocumentMgntApi(userBean);
		AppRoleInfoBean appRoleInfo = userBean.getAppRoleInfo();
		LOGGER.log(Level.INFO, "isAllowed() called for appRoleInfo - {0} | rid - {1} | currentUserZuid - {2}",
				new Object[] { appRoleInfo.toString(), userBean.getResourceId(), userBean.getCurrentUserZuidString() });
		List<String> permissions = documentMgmtApi
				.getPermissions(appRoleInfo, userBean);
		if (permissions.contains(permission)) {
			return true;
		}
		return false;
	}

	/**
	 * Turns a false result from isAllowed into W401.
	 */
	public static boolean ensurePermission(DocumentDetailsBean docBean, String permission) throws Exception {
		LOGGER.log(Level.INFO, "ensurePermission() called for rid - {0} | currentUserZuid - {1}",
				new Object[] { docBean.getResourceId(), docBean.getCurrentUserZuidString() });
		if (!isAllowed(docBean, permission)) {
			throw new WorkflowException("W401");
		}
		return true;
	}

	/**
	 * Compares the current user's zuid with the creator zuid as strings; any difference is W401.
	 */
	public static boolean ensureCreator(DocumentDetailsBean docBean) throws Exception {
		LOGGER.log(Level.INFO, "ensureCreator() called for rid - {0} | currentUserZuid - {1}",
				new Object[] { docBean.getResourceId(), docBean.getCurrentUserZuidString() });
		if (!docBean.getCurrentUserZuidString().equals(docBean.getCreatorZuid())) {
			throw new WorkflowException("W401");
		}
		return true;
	}

	/**
	 * Capabilities are fetched for the current user on the bean's resource on every call; W401
	 * when sharing is not allowed.
	 */
	public static boolean ensureShareCapibility(DocumentDetailsBean docBean) throws Exception {
		ZWResourceCapabilities capabilities = ZWApiFactory.getInstance()
				.getZWDocumentMgntApi(docBean)
				.getCapabilitiy(docBean.getCurrentUserZuidString(), docBean.getResourceId());
		if (capabilities.canShare()) {
			return true;
		} else {
			throw new WorkflowException("W401");
		}
	}

	/**
	 * Same lookup as ensureShareCapibility, but it tests edit; W401 when editing is not allowed.
	 */
	public static boolean ensureEditCapability(DocumentDetailsBean docBean) throws Exception {
		ZWResourceCapabilities capabilities = ZWApiFactory.getInstance()
				.getZWDocumentMgntApi(docBean)
				.getCapabilitiy(docBean.getCurrentUserZuidString(), docBean.getResourceId());
		if (capabilities.canEdit()) {
			return true;
		} else {
			throw new WorkflowException("W401");
		}
	}

	/**
	 * Decides whether the current user started the given job. When the stored info has
	 * assigned_by, that value alone decides and the job's requestor is not compared. Otherwise the
	 * current zuid is resolved to a workflow-service user id and compared with requestor_id.
	 * requestor_id is read first, so a job without job_details.requestor_id throws even when
	 * assigned_by would have decided.
	 */
	public static boolean isWorkflowInitiator(JSONObject job, DocumentDetailsBean docBean) throws Exception {
		JSONObject jobDetails = job.getJSONObject("job_details");
		String requestorId = jobDetails.getString("requestor_id");
		String zuid = docBean.getCurrentUserZuidString();
		JSONObject workflowInfo = getDocumentWorkflowInfo(docBean);
		if (workflowInfo.has(ASSIGNED_BY)) {
			return workflowInfo.optString(ASSIGNED_BY).equals(zuid);
		}
		ZWWorkflowConnectorApi workflowConnector = ZWApiFactory.getInstance().getZWWorkflowApi();
		// The answer is keyed by zuid, and each entry carries the user_id that the workflow
		// service uses as requestor_id.
		JSONObject userDetails = workflowConnector.getUserDetails(new JSONArray().put(zuid),
				docBean.getOwnerZuidString(), docBean.getDocumentManagement());
		// A user whose details are not yet synced to the workflow service is not
		// treated as the initiator.
		if (!userDetails.has(zuid)) {
			LOGGER.log(Level.INFO, "CURRENT USER : {0} DETAIL IS NOT YET SYNCED. SO THE USER IS NOT THE INITIATOR",
					new Object[] { docBean.getCurrentUserZuidString() });
			return false;
		}
		String userId = userDetails.getJSONObject(zuid).optString("user_id");
		if (userId.equals(requestorId)) {
			return true;
		}
		return false;
	}

	/**
	 * Three cases, in priority order. A started job (jobId) is checked against the job's requestor
	 * through the other overload. A draft (draftJobId) counts as the caller's when fetching the
	 * draft with the stored layoutId succeeds; layoutId must be stored, or getString throws before
	 * the fetch. With neither key, assigned_by is compared with the current user, and a missing
	 * key gives "".
	 */
	public static boolean isWorkflowInitiator(DocumentDetailsBean docBean) throws Exception {
		boolean isWorkflowInitiator = false;
		JSONObject workflowInfo = getDocumentWorkflowInfo(docBean);
		ZWWorkflowConnectorApi workflowConnector = ZWApiFactory.getInstance().getZWWorkflowApi();
		LOGGER.log(Level.INFO, "Checking whether the Current user : {0} is workflow initiator or not",
				new Object[] { docBean.getCurrentUserZuidString() });
		if (workflowInfo.has("jobId")) {
			LOGGER.log(Level.INFO,
					"Current document has workflow started in it : {0}. "
							+ "So checking workflow initiator with job details",
					new Object[] { docBean.getResourceId() });
			String jobId = workflowInfo.getString("jobId");
			JSONObject job = workflowConnector.getJob(jobId, docBean.getOwnerZuidString(),
					docBean.getDocumentManagement());
			isWorkflowInitiator = isWorkflowInitiator(job, docBean);
		} else if (workflowInfo.has("draftJobId")) {
			LOGGER.log(Level.INFO,
					"Current document has workflow assigned in it : {0}. "
							+ "So checking workflow initiator with draft job accessibility",
					new Object[] { docBean.getResourceId() });
			String draftJobId = workflowInfo.getString("draftJobId");
			String layoutId = workflowInfo.getString(LAYOUT_ID);
			// Only whether this call succeeds matters; the returned draft is discarded, and any
			// exception means the caller is not the initiator.
			try {
				workflowConnector.getDraftJob(draftJobId, layoutId, docBean.getOwnerZuidString(),
						docBean.getDocumentManagement());
				isWorkflowInitiator = true;
			} catch (Exception ex) {
				isWorkflowInitiator = false;
			}
		} else {
			isWorkflowInitiator = workflowInfo.optString(ASSIGNED_BY).equals(docBean.getCurrentUserZuidString());
		}
		LOGGER.log(Level.INFO, "Is Current user : {0} - Is Workflow initaitor: {1}",
				new Object[] { docBean.getCurrentUserZuidString(), isWorkflowInitiator });
		return isWorkflowInitiator;
	}

	/**
	 * Gets an IAM OAuth token for the zuid using the workflow service's client id and scopes. The
	 * Redis key is built per user and service name, and OAuthUtil receives it together with the
	 * service name, which fills two of its parameters.
	 */
	public static String getOAuthToken(String zuid) throws Exception {
		String serviceName = WriterConstants.PROPERTY_FILE.OAUTH.ORCHESTLY_SERVICENAME;
		String redisKey = RedisKeys.forUserAuthToken(zuid, serviceName);
		String clientId = WriterConstants.PROPERTY_FILE.OAUTH.ORCHESTLY_CLIENT_ID;
		String[] scopes = RestAPIConstants.Orchestly.SCOPES;
		String domainUrl = "orchestly";
		return OAuthUtil.getIAMOAuthToken(zuid, redisKey, clientId, scopes, serviceName, serviceName, domainUrl);
	}

	/**
	 * Delegates to the document management API that documentManagement selects.
	 */
	public static String getSuperAdminZuid(String zoid, DocumentManagement documentManagement)
			throws Exception {
		ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance()
				.getZWDocumentMgntApi(documentManagement);
		return documentMgmtApi.getSuperAdminZuid(zoid);
	}

	/**
	 * Reads the roles object from org settings. getOrgSettings returns null when nothing is
	 * stored, so the settings must exist before this is called.
	 */
	public static JSONObject readRoles(String orgId, DocumentManagement documentManagement) throws Exception {
		JSONObject orgSettings = getOrgSettings(orgId, documentManagement);
		return orgSettings.getJSONObject("roles");
	}

	/**
	 * Builds one Role per value in the roles object. org.json does not keep key order, so the
	 * order of the list carries no meaning.
	 */
	public static List<Role> getRoles(String orgId, DocumentManagement documentManagement)
			throws Exception {
		JSONObject roles = readRoles(orgId, documentManagement);
		List<Role> roleList = new ArrayList<Role>();
		Iterator<String> keys = roles.keys();
		while (keys.hasNext()) {
			JSONObject role = roles.getJSONObject(keys.next());
			Role roleObj = new Role(role);
			roleList.add(roleObj);
		}
		return roleList;
	}

	/**
	 * Linear scan for the first role whose type is "owner"; the result is null when none matches,
	 * so callers must handle null.
	 */
	public static Role getOwnerRole(String orgId, DocumentManagement documentManagement)
			throws Exception {
		List<Role> roles = getRoles(orgId, documentManagement);
		Role ownerRole = null;
		for (int i = 0; i < roles.size(); i++) {
			Role role = roles.get(i);
			if (role.type.equals("owner")) {
				ownerRole = role;
				break;
			}
		}
		return ownerRole;
	}


	/**
	 * Starts from the role's include/exclude rules, then adds share, external publish, internal
	 * publish and fill permissions directly from the resource capabilities, whatever the rules
	 * say. A permission the rules already produced is added again, so the list can hold
	 * duplicates.
	 */
	public static List<String> derivePermissions(JSONObject permissions, ZWResourceCapabilities capabilities) {
		
		List<String> derivedPermissions = derivePermissions(permissions);
		
		if(capabilities.canShare()) {
			derivedPermissions.add("document.share");
		}
		
		if (capabilities.canPublish()) {
			derivedPermissions.add("document.publish.external");
		}
		
		if (capabilities.canOrgPublish()) {
			derivedPermissions.add("document.publish.internal");
		}

		if (capabilities.canReadFill()) {
			derivedPermissions.add("document.fill");
		}
		
		return derivedPermissions;
	}
	
	/**
	 * Turns {include:[...], exclude:[...]} into concrete names from the app's permission list.
	 * Without include the result is empty, whatever exclude holds. Each include acts as a prefix:
	 * the text from '*' onward is cut, and even a plain name matches every permission that starts
	 * with it.
	 */
	private static List<String> derivePermissions(JSONObject permissions) {

		List<String> allpermissions = WriterConstants.APPSETTINGS.getPermissions();
		boolean excludeAll = false;
		List<String> allowedPermissions = new ArrayList<>();
		List<String> includePermissions = (permissions.optJSONArray("include") != null
				? CommonUtils.convertJSONArrayToStringList(permissions.optJSONArray("include"))
				: null);
		List<String> excludePermissions = (permissions.optJSONArray("exclude") != null
				? CommonUtils.convertJSONArrayToStringList(permissions.optJSONArray("exclude"))
				: null);

		if (includePermissions != null) {
			// Example: include ["document.*"] over a list that holds document.edit and
			// document.publish.external keeps both; overlapping includes can add the same
			// permission twice.
			for (String includePermission : includePermissions) {
				if (includePermission.indexOf("*") != -1) {
					includePermission = includePermission.substring(0, includePermission.indexOf("*"));
				}
				for (String permission : allpermissions) {
					if (permission.indexOf(includePermission) == 0) {
						allowedPermissions.add(permission);
					}
				}
			}
			if (excludePermissions != null) {
				// A wildcard exclude removes every allowed entry that starts with its prefix,
				// unless that exact entry was listed in include. A plain exclude first removes
				// exact copies, then also removes prefix-matching entries not listed exactly in
				// include. Once a wildcard exclude is seen, excludeAll stays true for all later
				// excludes, which then skip the exact-copy step.
				for (String excludePermission : excludePermissions) {
					if (excludePermission.indexOf("*") != -1) {
						excludeAll = true;
						excludePermission = excludePermission.substring(0, excludePermission.indexOf("*"));
					}

					// k advances only when nothing was removed at k, because a removal shifts
					// later entries left. Example: allowed [document.edit,
					// document.publish.external, document.publish.internal] with exclude
					// ["document.publish*"]: index 0 is kept, then both publish entries are
					// removed at k=1, leaving [document.edit].
					for (int k = 0; k < allowedPermissions.size();) {
						if (!excludeAll && allowedPermissions.contains(excludePermission)) {
							allowedPermissions.remove(allowedPermissions.indexOf(excludePermission));
						} else {
							if ((allowedPermissions.get(k).indexOf(excludePermission) == 0)
									&& !includePermissions.contains(allowedPermissions.get(k))) {
								allowedPermissions.remove(k);
							} else {
								k += 1;
							}
						}
					}
				}
			}
		}
		return allowedPermissions;
	}

	/**
	 * Any failure, including missing settings or a missing key, surfaces as W406 and the original
	 * exception is dropped.
	 */
	public static String getOrchestlySoid(String orgId, DocumentManagement documentManagement)
			throws Exception {
		try {
			JSONObject orgSettings = getOrgSettings(orgId, documentManagement);
			return orgSettings.getString(ORCHESTLY_SOID);
		} catch (Exception ex) {
			throw new WorkflowException("W406");
		}
	}

	/**
	 * Read-modify-write of the whole settings object through getOrgSettings and saveOrgSettings.
	 * Nothing orders concurrent calls for one org, and the last save replaces the whole object.
	 */
	public static void putOrchestlySoid(String orgId, String orchestlySoid,
			DocumentManagement documentManagement) throws Exception {
		JSONObject orgSettings = getOrgSettings(orgId, documentManagement);
		orgSettings.put(ORCHESTLY_SOID, orchestlySoid);
		saveOrgSettings(orgSettings, orgId, documentManagement);
	}

	/**
	 * Baseline permissions that ignore role rules: seven fixed entries, notification viewing on
	 * team drive, the capability-driven share and publish entries, then either the comment set or
	 * fill. Because of the else-if, fill is added only when commenting is not allowed. An
	 * exception from the bean or capability checks is logged, and the list built so far is
	 * returned.
	 */
	public static List<String> getDefaultPermissions(DocumentDetailsBean docBean,
			ZWResourceCapabilities capabilities) {
		List<String> permissions = new ArrayList<String>();
		permissions.add("document.create");
		permissions.add("document.download");
		permissions.add("document.copy");
		permissions.add("document.print");
		permissions.add("collab.email");
		permissions.add("collab.chat");
		permissions.add("document.follow");
		try {
			if (docBean.isTeamDrive()) {
				permissions.add("review.notifications.view");
			}
			if (capabilities.canShare()) {
				permissions.add("document.share");
			}
			if (capabilities.canPublish()) {
				permissions.add("document.publish.external");
			}
			if (capabilities.canOrgPublish()) {
				permissions.add("document.publish.internal");
			}
			// Commenting brings ten review entries, from adding comments up to
			// review.changes.view.
			if (capabilities.canCreateComment()) {
				LOGGER.log(Level.FINE,
						"WORKFLOW-V2 : Current User : {0} has permission to "
								+ "read comments in the document at current state. So returning read comment permissions",
						new Object[] { docBean.getCurrentUserZuidString() });
				permissions.add("review.comment.add");
				permissions.add("review.comment.deleteself");
				permissions.add("review.comment.editself");
				permissions.add("review.comment.reply");
				permissions.add("review.comment.resolve");
				permissions.add("review.comment.like");
				permissions.add("review.comment.view");
				permissions.add("review.comment.follow");
				permissions.add("review.comment.mention");
				permissions.add("review.changes.view");
			} else if (capabilities.canReadFill()) {
				permissions.add("document.fill");
			}
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "Exception while fetching workflow permissions", ex);
		}
		return permissions;
	}

	/**
	 * Same read-modify-write as putOrchestlySoid, storing the field id under documentURLFieldId.
	 */
	public static void setDocumentURLFieldId(String fieldId, String orgId,
			DocumentManagement documentManagement) throws Exception {
		JSONObject orgSettings = getOrgSettings(orgId, documentManagement);
		orgSettings.put(KEY_DOCUMENT_URL_FIELD_ID, fieldId);
		saveOrgSettings(orgSettings, orgId, documentManagement);
	}

	/**
	 * Same read-modify-write, storing the field id under resourceIdFieldId.
	 */
	public static void setRidFieldId(String fieldId, String orgId,
			DocumentManagement documentManagement) throws Exception {
		JSONObject orgSettings = getOrgSettings(orgId, documentManagement);
		orgSettings.put(KEY_RID_FIELD_ID, fieldId);
		saveOrgSettings(orgSettings, orgId, documentManagement);
	}

	/**
	 * Same read-modify-write, storing the field id under jobStatusFieldId.
	 */
	public static void setJobStatusFieldId(String fieldId, String orgId,
			DocumentManagement documentManagement) throws Exception {
		JSONObject orgSettings = getOrgSettings(orgId, documentManagement);
		orgSettings.put(KEY_JOB_STATUS_FIELD_ID, fieldId);
		saveOrgSettings(orgSettings, orgId, documentManagement);
	}

	/**
	 * There is no default: getString throws when the key was never set, and the call also fails
	 * when no settings are stored.
	 */
	public static String getDocumentURLFieldId(String orgId, DocumentManagement documentManagement)
			throws Exception {
		JSONObject orgSettings = getOrgSettings(orgId, documentManagement);
		return orgSettings.getString(KEY_DOCUMENT_URL_FIELD_ID);
	}

	/**
	 * Same lookup as getDocumentURLFieldId, for the resource id field.
	 */
	public static String getResourceIdFieldId(String orgId, DocumentManagement documentManagement)
			throws Exception {
		JSONObject orgSettings = getOrgSettings(orgId, documentManagement);
		return orgSettings.getString(KEY_RID_FIELD_ID);
	}

	/**
	 * Same lookup, for the job status field.
	 */
	public static String getJobStatusFieldId(String orgId, DocumentManagement documentManagement)
			throws Exception {
		JSONObject orgSettings = getOrgSettings(orgId, documentManagement);
		return orgSettings.getString(KEY_JOB_STATUS_FIELD_ID);
	}

	/**
	 * Writes the settings as an org-level file (owner zoid, document id "-1", writer service type)
	 * and only then refreshes the Redis copy, so settings that failed to persist never reach the
	 * cache. A false write status becomes W409, and every exception is logged and rethrown.
	 */
	public static boolean saveOrgSettings(JSONObject settings, String zoid,
			DocumentManagement documentManagement)
			throws Exception {
		boolean addDFileStatus = false;
		try {
			String filePath = getOrgSettingsFilePath(zoid);
			ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			addDFileStatus = zwDFileApi.addDFile(zoid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER,
					filePath, settings.toString().getBytes());
			if (!addDFileStatus) {
				LOGGER.log(Level.INFO, "ORG SETTINGS FILE SAVED FAILED FOR ZOID:{0}, STATUS :{1}",
						new Object[] { zoid, addDFileStatus });
				throw new WorkflowException("W409");
			}
			WorkflowRedisCache.cacheWorkflowOrgSettings(zoid, settings);
			LOGGER.log(Level.INFO, "ORG SETTINGS FILE SAVED FOR ZOID:{0}, STATUS :{1}",
					new Object[] { zoid, addDFileStatus });
		} catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE SAVING ORG SETTINGS", exp);
			throw exp;
		}
		return addDFileStatus;
	}

	/**
	 * Reads the cache first. On a miss it reads the org-level file, parses it as UTF-8 JSON and
	 * puts it back in the cache. The result is null when the file is missing or returns no bytes,
	 * and then nothing is cached, so every later call goes back to the file store.
	 */
	public static JSONObject getOrgSettings(String zoid, DocumentManagement documentManagement)
			throws Exception {
		JSONObject cachedValue = WorkflowRedisCache.getWorkflowOrgSettingsCache(zoid);
		if (cachedValue != null) {
			LOGGER.log(Level.INFO, "Returning org settings from cache. OrgId : {0}", new Object[] { zoid });
			return cachedValue;
		}
		JSONObject orgSettings = null;
		String filepath = getOrgSettingsFilePath(zoid);
		ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
		byte[] settingsBytes = null;
		if (zwDFileApi.isDFileExist(zoid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER,
				filepath)) {
			long t1, t2;
			t1 = System.currentTimeMillis();
			settingsBytes = zwDFileApi.getDFile(zoid, "-1",
					WriterConstants.ZFS.SERVICETYPE_WRITER, filepath);
			if (settingsBytes != null) {
				orgSettings = new JSONObject(new String(settingsBytes, "UTF-8"));
				LOGGER.log(Level.INFO, "ORG SETTINGS FOUND FOR ZOID: {0}:: ", new Object[] { zoid });
				// Update cache with latest orgSettings
				WorkflowRedisCache.cacheWorkflowOrgSettings(zoid, orgSettings);
			} else {
				LOGGER.log(Level.INFO, "ORG SETTINGS NULL FOR ZOID: {0}:: ", new Object[] { zoid });
			}
			t2 = System.currentTimeMillis();
			LOGGER.log(Level.INFO, "Org Settings file read completed for zoid-{0} in {1} ms",
					new Object[] { zoid, (t2 - t1) });
		} else {
			LOGGER.log(Level.INFO, "ORG SETTINGS NOT FOUND FOR ZOID: {0}:: ", new Object[] { zoid });
		}
		return orgSettings;
	}

	/**
	 * Returns true when there is no file, so a caller cannot tell "nothing to delete" from a
	 * successful delete. The cache entry is removed only after the file delete succeeds, so a
	 * failed delete leaves cache and file matching.
	 */
	public static boolean deleteOrgSettings(String zoid, DocumentManagement documentManagement)
			throws Exception {
		String filepath = getOrgSettingsFilePath(zoid);
		ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
		if (zwDFileApi.isDFileExist(zoid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER,
				filepath)) {
			boolean deleteDfileStatus = zwDFileApi.deleteDFileWithoutRetention(zoid, "-1",
					WriterConstants.ZFS.SERVICETYPE_WRITER, filepath);
			if (deleteDfileStatus) {
				WorkflowRedisCache.removeWorkflowOrgSettingsCache(zoid);
			}
			return deleteDfileStatus;
		} else {
			LOGGER.log(Level.INFO, "ORG SETTINGS NOT FOUND FOR ZOID: {0}:: ", new Object[] { zoid });
		}
		return true;
	}

	/**
	 * Stores the failed-user list as its own org-level file. Unlike saveOrgSettings, a false
	 * status is returned rather than thrown, and nothing is cached.
	 */
	public static boolean saveSyncFailedUsers(JSONArray failedUsers, String zoid,
			DocumentManagement documentManagement) throws Exception {
		boolean saveStatus = false;
		try {
			String filePath = getSyncFailedUsersFilePath(zoid);
			ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			saveStatus = zwDFileApi.addDFile(zoid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER,
					filePath, failedUsers.toString().getBytes());
			LOGGER.log(Level.INFO, "FAILED USERS LIST SAVED FOR ZOID:{0}, STATUS :{1}",
					new Object[] { zoid, saveStatus });
		} catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE SAVING FAILED USERS LIST", exp);
			throw exp;
		}
		return saveStatus;
	}

	/**
	 * Returns null when the file is missing or returns no bytes; this list has no cache, so every
	 * call reads the file store.
	 */
	public static JSONArray getSyncFailedUsers(String zoid, DocumentManagement documentManagement)
			throws Exception {
		JSONArray file = null;
		try {
			String filePath = getSyncFailedUsersFilePath(zoid);
			ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			byte[] settingsBytes = null;
			if (zwDFileApi.isDFileExist(zoid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER,
					filePath)) {
				settingsBytes = zwDFileApi.getDFile(zoid, "-1",
						WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
				if (settingsBytes != null) {
					file = new JSONArray(new String(settingsBytes, "UTF-8"));
					LOGGER.log(Level.INFO, "FAILED USERS FILE FOUND FOR ZOID: {0}:: ", new Object[] { zoid });
				} else {
					LOGGER.log(Level.INFO, "FAILED USERS FILE IS NULL FOR ZOID: {0}:: ", new Object[] { zoid });
				}
			} else {
				LOGGER.log(Level.INFO, "FAILED USERS NOT FOUND FOR ZOID:{0}", new Object[] { zoid });
			}
		} catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE SAVING FAILED USERS LIST", exp);
			throw exp;
		}
		return file;
	}

	/**
	 * Returns true when the file does not exist, the same convention as deleteOrgSettings.
	 */
	public static boolean deleteFailedUsersFile(String zoid, DocumentManagement documentManagement)
			throws Exception {
		String filepath = getSyncFailedUsersFilePath(zoid);
		ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
		if (zwDFileApi.isDFileExist(zoid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER,
				filepath)) {
			return zwDFileApi.deleteDFileWithoutRetention(zoid, "-1",
					WriterConstants.ZFS.SERVICETYPE_WRITER, filepath);
		} else {
			LOGGER.log(Level.INFO, "ORG SETTINGS NOT FOUND FOR ZOID: {0}:: ", new Object[] { zoid });
		}
		return true;
	}

	/**
	 * Example: zoid 1001 gives 1001_workflow_org_settings.
	 */
	private static String getOrgSettingsFilePath(String zoid) {
		return zoid + ORG_SETTINGS_FILENAME_SUFFIX;
	}

	/**
	 * Example: zoid 1001 gives 1001_orhcestly_sync_failed.
	 */
	private static String getSyncFailedUsersFilePath(String zoid) {
		return zoid + SYNC_FAILED_USERS_FILENAME_SUFFIX;
	}

	/**
	 * Reads the cache first, then the file. A cache hit is parsed into a new JSONObject on each
	 * call, so callers can change the result freely; changes reach storage only through
	 * putDocumentWorkflowInfo. A document with no info gets a fresh empty object that is not
	 * cached, so the result is never null.
	 */
	public static JSONObject getDocumentWorkflowInfo(DocumentDetailsBean docBean) throws Exception {
		String workflowInfoStr = getWorkflowInfoFromCache(docBean);
		if (workflowInfoStr == null) {
			LOGGER.log(Level.INFO, "DocumentWorkflowInfo cache not exists for rid-{0}. So reading workflowInfo from Dfile",
					new Object[] { docBean.getResourceId() });
			JSONObject workflowInfo = getWorkflowInfoFromDfile(docBean);
			if (workflowInfo == null) {
				LOGGER.log(Level.INFO, "DocumentWorkflowInfo not exists for rid-{0}. returning empty JSON",
						new Object[] { docBean.getResourceId() });
				workflowInfo = new JSONObject();
			} else {
				WorkflowRedisCache.cacheWorkflowInfo(docBean.getResourceId(), workflowInfo);
			}
			return workflowInfo;
		} else {
			LOGGER.log(Level.INFO, "Returning Cache for DocumentWorkflowInfo for rid-{0}", new Object[] { docBean.getResourceId() });
			return new JSONObject(workflowInfoStr);
		}
	}

	/**
	 * A Redis error is logged and rethrown, so a cache outage fails the lookup instead of falling
	 * back to the file.
	 */
	private static String getWorkflowInfoFromCache(DocumentDetailsBean docBean) throws Exception {
		String redisKey = RedisKeys.forWorkflowInfo(docBean.getResourceId());
		try {
			CacheAPI redisApi = ZWRedisFactory.getInstance().getDocumentPool();
			return redisApi.getStringValue(redisKey);
		} catch (Exception ex) {
			LOGGER.log(Level.SEVERE, "Exception while getting workflowInfo from REDIS for rid : {0}", 
					new Object[] {docBean.getResourceId()});
			throw ex;
		}
	}

	/**
	 * Returns null when workflows are unsupported for the document, when the current request marks
	 * it as not in a workflow, or when neither the new nor the old info file exists. The new path
	 * is tried first. A document found only at the old path is rewritten to the new path, which
	 * also refreshes the cache, and the old file is deleted, so this move happens once per
	 * document.
	 */
	public static JSONObject getWorkflowInfoFromDfile(DocumentDetailsBean docBean) throws Exception {
		try {
			if (!isWorkflowSupported(docBean)) {
				return null;
			}
			LOGGER.log(Level.INFO, "getDocumentWorkflowInfo called for rid-{0}", new Object[] { docBean.getResourceId() });
			// Outside an HTTP call there is no current request, and the attribute check is
			// skipped.
			HttpServletRequest httpReq = ZWApiFactory.getInstance().getZWIamApi().getCurrentRequest();
			boolean isReqAvailable = httpReq != null;
			if (isReqAvailable) {
				// A null attribute means the request has not decided, so only an explicit false
				// stops the lookup.
				Boolean isDocumentInWorkflow = (Boolean) httpReq.getAttribute("isDocumentInWorkflow");
				if (isDocumentInWorkflow != null && !isDocumentInWorkflow) {
					/*
					 * The request already marks this document as not being in a workflow.
					 */
					LOGGER.log(Level.INFO,
							"getDocumentWorkflowInfo called for rid-{0}, returning null as isWorkflowAvailable is false as in req",
							new Object[] { docBean.getResourceId() });
					return null;
				}
			}
			// Per-document files live under the owner, the document id and the service name
			// resolved for that document.
			String serviceName = DocumentUtil.getServiceName(docBean.getOwnerZuidString(), docBean.getDocumentId(),
					docBean.getDocumentManagement());
			boolean isFileExists = ZWApiFactory.getInstance().getZWFileApi(docBean)
					.isDFileExist(docBean.getOwnerZuidString(), docBean.getDocumentId(), serviceName,
							getWorkflowFilePath(docBean.getResourceId()));
			if (isFileExists) {
				return readWorkflowInfoFromDfile(getWorkflowFilePath(docBean.getResourceId()), docBean);
			} else {
				isFileExists = ZWApiFactory.getInstance().getZWFileApi(docBean).isDFileExist(docBean.getOwnerZuidString(),
						docBean.getDocumentId(), serviceName, getOldWorkflowFilePath(docBean.getResourceId()));
				if (!isFileExists) {
					LOGGER.log(Level.INFO, "No jobId exists for RID: {0}, DOCID: {1}, ZUID: {2}",
							new Object[] { docBean.getResourceId(), docBean.getDocumentId(),
									docBean.getOwnerZuidString() });
					return null;
				}
				JSONObject workflowInfo = readWorkflowInfoFromDfile(getOldWorkflowFilePath(docBean.getResourceId()), docBean);
				LOGGER.log(Level.INFO,
						"New workflow info file not available. So reading old file and saving it. RID: {0}, DOCID: {1}, ZUID: {2}",
						new Object[] { docBean.getResourceId(), docBean.getDocumentId(),
								docBean.getOwnerZuidString() });
				// The new file is written before the old one is deleted: if the write fails, the
				// old file stays and the next call tries the move again.
				putDocumentWorkflowInfo(workflowInfo, docBean);
				deleteOldWorkflowInfoFile(docBean);
				return workflowInfo;
			}
		} catch (Exception ex) {
			LOGGER.log(Level.INFO, "Exception while getDocumentWorkflowInfo: ", ex);
			throw ex;
		}
	}

	/**
	 * Reads the file at filePath for the document and parses it as UTF-8 JSON, logging how long
	 * the read took; callers check that the file exists first.
	 */
	private static JSONObject readWorkflowInfoFromDfile(String filePath, DocumentDetailsBean docBean) throws Exception {
		long t1, t2;
		t1 = System.currentTimeMillis();
		String serviceName = DocumentUtil.getServiceName(docBean.getOwnerZuidString(), docBean.getDocumentId(), docBean.getDocumentManagement());
		byte[] conBytes = ZWApiFactory.getInstance().getZWFileApi(docBean).getDFile(docBean.getOwnerZuidString(),
				docBean.getDocumentId(), serviceName, filePath);
		String workflowInfoString = new String(conBytes, "UTF-8");
		t2 = System.currentTimeMillis();
		LOGGER.log(Level.INFO, "getDocumentWorkflowInfo file read completed for rid-{0} in {1} ms",
				new Object[] { docBean.getResourceId(), (t2 - t1) });
		return new JSONObject(workflowInfoString);
	}
	
	
	/**
	 * Removes only the legacy rid/workflowinfo.json file; the status is returned, but
	 * getWorkflowInfoFromDfile does not use it.
	 */
	private static boolean deleteOldWorkflowInfoFile(DocumentDetailsBean docBean) throws Exception {
		String serviceName = DocumentUtil.getServiceName(docBean.getOwnerZuidString(), docBean.getDocumentId(), docBean.getDocumentManagement());
		boolean deleteDfileStatus = ZWApiFactory.getInstance().getZWFileApi(docBean)
				.deleteDFileWithoutRetention(docBean.getOwnerZuidString(), docBean.getDocumentId(), serviceName,
						getOldWorkflowFilePath(docBean.getResourceId()));
		LOGGER.log(Level.INFO, "Deleting old workflowinfo.json file for document RID: {0}, DOCID: {1}, ZUID: {2}",
				new Object[] { docBean.getResourceId(), docBean.getDocumentId(), docBean.getOwnerZuidString() });
		return deleteDfileStatus;
	}
	
	/**
	 * Example: rid abc gives abc/workflow/info.json; the legacy layout used abc/workflowinfo.json,
	 * and finished workflows go to abc/workflow/archive.json.
	 */
	private static String getWorkflowFilePath(String rid) throws Exception {
		return rid + "/workflow/info.json";
	}

	private static String getOldWorkflowFilePath(String rid) throws Exception {
		return rid + "/workflowinfo.json";
	}
	
	private static String getPastWorkflowsFilePath(String rid) throws Exception {
		return rid + "/workflow/archive.json";
	}

	/**
	 * Overwrites the whole info file with workflowInfo and then caches it. A false status from
	 * addDFile becomes W409 and leaves the cache unchanged. Every writer of the info in this class
	 * goes through here, which keeps the file and the cache in step.
	 */
	public static void putDocumentWorkflowInfo(JSONObject workflowInfo, DocumentDetailsBean docBean) throws Exception {
		LOGGER.log(Level.INFO, "putDocumentWorkflowInfo called for rid-{0}", new Object[] { docBean.getResourceId() });
		String authorId = docBean.getOwnerZuidString();
		String docId = docBean.getDocumentId();
		DocumentManagement documentManagement = docBean.getDocumentManagement();
		String rid = docBean.getResourceId();
		String serviceName = DocumentUtil.getServiceName(authorId, docId, documentManagement);
		try {
			boolean status = ZWApiFactory.getInstance().getZWFileApi(documentManagement).addDFile(authorId, docId,
					serviceName, getWorkflowFilePath(rid), workflowInfo.toString().getBytes());
			if (!status) {
				LOGGER.log(Level.INFO, "putDocumentWorkflowInfo file saving failed rid-{0}", 
						new Object[] {docBean.getResourceId()});
				throw new WorkflowException("W409");
			}
			WorkflowRedisCache.cacheWorkflowInfo(docBean.getResourceId(), workflowInfo);
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "Exception while saving workflowInfo: ", ex);
			throw ex;
		}
	}

	/**
	 * Starting shape of the info for a new assignment: schema version 1, an empty trigger, and
	 * empty strings for layout, draft, assigner and assign time. The empty strings still count for
	 * has(), so code that checks has("draftJobId") sees the key once the template is used.
	 */
	public static JSONObject getWorkflowInfoJSONTemplate() {
		JSONObject workflowInfo = new JSONObject();
		workflowInfo.put(VERSION, 1);
		workflowInfo.put(TRIGGER, new JSONObject());
		workflowInfo.put(LAYOUT_ID, "");
		workflowInfo.put("draftJobId", "");
		workflowInfo.put(ASSIGNED_BY, "");
		workflowInfo.put(ASSIGNED_TIME, "");
		return workflowInfo;
	}

	/**
	 * Adds jobId to the stored info and resets transitionFieldsMap to empty, so field mappings
	 * from a draft or an earlier job do not carry over to the new job.
	 */
	public static void putJobId(String jobId, DocumentDetailsBean docBean) throws Exception {
		JSONObject workflowInfo = getDocumentWorkflowInfo(docBean);
		workflowInfo.put("jobId", jobId);
		workflowInfo.put("transitionFieldsMap", new JSONObject());
		LOGGER.log(Level.INFO, "WORKFLOW-V2 : Mapping workflow job : {0} with the document : {1}",
				new Object[] { jobId, docBean.getDocumentId() });
		putDocumentWorkflowInfo(workflowInfo, docBean);
	}

	/**
	 * Starts from the template instead of the stored info, so the stored jobId, trigger,
	 * on_workflow_complete and every other key are replaced by the template's values.
	 */
	public static void putDraftJobId(String draftJobId, DocumentDetailsBean docBean) throws Exception {
		JSONObject workflowInfo = getWorkflowInfoJSONTemplate();
		workflowInfo.put("draftJobId", draftJobId);
		putDocumentWorkflowInfo(workflowInfo, docBean);
	}

	/**
	 * Returns the stored draft id, which can be "" when the template wrote it; the result is null
	 * only when the key is absent.
	 */
	public static String getDraftJobId(DocumentDetailsBean docBean) throws Exception {
		JSONObject workflowInfo = getDocumentWorkflowInfo(docBean);
		if (workflowInfo != null
				&& workflowInfo.has("draftJobId")) {
			return workflowInfo.getString("draftJobId");
		}
		return null;
	}

	/**
	 * Throws W405 when no job is stored. Several callers in this class catch that exception as
	 * their "no job yet" signal instead of checking a return value.
	 */
	public static String getJobId(DocumentDetailsBean docBean) throws Exception {
		JSONObject workflowInfo = getDocumentWorkflowInfo(docBean);
		if (workflowInfo != null && workflowInfo.has("jobId")) {
			return workflowInfo.getString("jobId");
		}
		LOGGER.log(Level.INFO, "WORKFLOW-V2 : NO WORKFLOW JOB HAS BEEN CREATED YET FOR THIS DOC {0}",
				new Object[] { docBean.getDocumentId() });
		throw new WorkflowException("W405");
	}

	/**
	 * Also throws W405 when the key is absent; after the template has been used, the key exists
	 * and may hold "".
	 */
	public static String getLayoutId(DocumentDetailsBean docBean) throws Exception {
		JSONObject workflowInfo = getDocumentWorkflowInfo(docBean);
		if (workflowInfo != null
				&& workflowInfo.has(LAYOUT_ID)) {
			return workflowInfo.getString(LAYOUT_ID);
		}
		LOGGER.log(Level.INFO, "WORKFLOW-V2 : NO WORKFLOW JOB HAS BEEN CREATED YET FOR THIS DOC {0}",
				new Object[] { docBean.getDocumentId() });
		throw new WorkflowException("W405");
	}

	/**
	 * Deletes the whole info file at the new path, not just the jobId key, and then empties the
	 * cached info. Returns false when there is no file and throws W417 when the delete fails.
	 */
	public static boolean deleteJobId(DocumentDetailsBean userBean) throws Exception {
		String authorId = userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();
		DocumentManagement documentManagement = userBean.getDocumentManagement();
		String serviceName = DocumentUtil.getServiceName(authorId, docId, documentManagement);
		boolean isFileExists = ZWApiFactory.getInstance().getZWFileApi(userBean).isDFileExist(
				userBean.getOwnerZuidString(), userBean.getDocumentId(), serviceName,
				getWorkflowFilePath(userBean.getResourceId()));
		if (isFileExists) {
			boolean deleteDfileStatus = ZWApiFactory.getInstance().getZWFileApi(userBean)
					.deleteDFileWithoutRetention(userBean.getOwnerZuidString(), userBean.getDocumentId(), serviceName,
							getWorkflowFilePath(userBean.getResourceId()));
			LOGGER.log(Level.INFO,
					"WORKFLOW-V2 : Delete workflow info file called for document : {0}, delete status : {1}",
					new Object[] { userBean.getDocumentId(), deleteDfileStatus });
			if (deleteDfileStatus) {
				WorkflowRedisCache.emptyWorkflowInfoCache(userBean.getResourceId());
			} else {
				throw new WorkflowException("W417");
			}
			return deleteDfileStatus;
		} else {
			LOGGER.log(Level.INFO, "No jobId exists for RID: {0}, DOCID: {1}, ZUID: {2}",
					new Object[] { userBean.getResourceId(), userBean.getDocumentId(),
							userBean.getOwnerZuidString() });
			return false;
		}
	}

	/**
	 * Merges the assignment settings into the stored info and stamps the current user and time as
	 * assigner. completed_time is removed, so a reassigned document no longer counts as completed
	 * in isWorkflowCompleted. A null onWorkflowComplete or draftJobId leaves the stored value as
	 * it was, while a null triggerJson drops the trigger key, since org.json removes a key put
	 * with null.
	 */
	public static void setDocConfiguration(String layoutId, String draftJobId, JSONObject triggerJson,
			JSONObject onWorkflowComplete, DocumentDetailsBean docBean) throws Exception {
		JSONObject workflowInfo = getDocumentWorkflowInfo(docBean);
		workflowInfo.put(LAYOUT_ID, layoutId);
		workflowInfo.put(TRIGGER, triggerJson);
		workflowInfo.put(ASSIGNED_BY, docBean.getCurrentUserZuidString());
		workflowInfo.put(ASSIGNED_TIME, System.currentTimeMillis());
		if (workflowInfo.has(COMPLETED_TIME)) {
			workflowInfo.remove(COMPLETED_TIME);
		}
		if (onWorkflowComplete != null) {
			workflowInfo.put(ON_WORKFLOW_COMPLETE, onWorkflowComplete);
		}
		if (draftJobId != null) {
			workflowInfo.put("draftJobId", draftJobId);
		}
		LOGGER.log(Level.INFO, "WORKFLOW-V2 : Workflow Config to be set for the doc : {0}",
				new Object[] { docBean.getDocumentId() });
		putDocumentWorkflowInfo(workflowInfo, docBean);
	}

	/**
	 * Returns null when no info is stored. Otherwise returns layoutId as workflowId, plus trigger,
	 * on_workflow_complete, a non-empty jobId and assigned_by.
	 */
	public static JSONObject getDocConfiguration(DocumentDetailsBean docBean) throws Exception {
		JSONObject workflowInfo = getDocumentWorkflowInfo(docBean);
		if (workflowInfo.length() > 0) {
			JSONObject assignWorkflowInfo = new JSONObject();
			if (workflowInfo.has(LAYOUT_ID)) {
				assignWorkflowInfo.put("workflowId", workflowInfo.optString(LAYOUT_ID));
			} else {
				// Older documents keep the layout id outside the info file. When found there, it
				// is copied into the info, the info is saved and the old record is deleted, so on
				// success this branch runs once per document.
				LOGGER.log(Level.INFO,
						"LAYOUTID NOT AVAILABLE IN WORKFLOWINFO FILE. SO READING IT FROM ADDITIONAL INFO. RID: {0}, DOCID: {1}",
						new Object[] { docBean.getResourceId(), docBean.getDocumentId() });
				JSONObject workflowDetails = WorkflowAPI.getWorkflowInfoForDoc(docBean);
				if (workflowDetails == null) {
					LOGGER.log(Level.WARNING, "LAYOUTID NOT AVAILABLE IN ADDINFO. RID: {0}, DOCID: {1}",
							new Object[] { docBean.getResourceId(), docBean.getDocumentId() });
				} else {
					LOGGER.log(Level.INFO,
							"READING LAYOUT ID FROM ADDINFO AND SETTING IN WORKFLOWINFO. RID: {0}, DOCID: {1}",
							new Object[] { docBean.getResourceId(), docBean.getDocumentId() });
					String layoutId = workflowDetails.optString("workflowId");
					workflowInfo.put(LAYOUT_ID, layoutId);
					putDocumentWorkflowInfo(workflowInfo, docBean);
					WorkflowAPI.deleteWorkflowIdForDoc(docBean);
					assignWorkflowInfo.put("workflowId", layoutId);
				}
			}
			// optJSONObject gives null when trigger is missing or is not an object, and org.json
			// then leaves the key out.
			assignWorkflowInfo.put(TRIGGER, workflowInfo.optJSONObject(TRIGGER));
			if (workflowInfo.has(ON_WORKFLOW_COMPLETE)) {
				assignWorkflowInfo.put(ON_WORKFLOW_COMPLETE, workflowInfo.optJSONObject(ON_WORKFLOW_COMPLETE));
			}
			if (!workflowInfo.optString("jobId").isEmpty()) {
				assignWorkflowInfo.put("jobId", workflowInfo.getString("jobId"));
			}
			if (workflowInfo.has(ASSIGNED_BY)) {
				assignWorkflowInfo.put(ASSIGNED_BY, workflowInfo.getString(ASSIGNED_BY));
			}
			return assignWorkflowInfo;
		}
		LOGGER.log(Level.INFO,
				"WORKFLOW IS NOT YET ASSIGNED FOR THIS DOCUMENT. SO RETURNING NULL RID: {0}, DOCID: {1}",
				new Object[] { docBean.getResourceId(), docBean.getDocumentId() });
		return null;
	}

	/**
	 * getJSONObject throws JSONException when trigger is absent, which includes documents with no
	 * stored info.
	 */
	public static JSONObject getTriggerJson(DocumentDetailsBean docBean) throws Exception {
		return getDocumentWorkflowInfo(docBean).getJSONObject(TRIGGER);
	}

	/**
	 * Matches on the role's orchestlyFieldId. A miss is logged and raised as a bare Exception with
	 * no message.
	 */
	public static Role getRoleFromOrchestlyField(String fieldId, String orgId,
			DocumentManagement documentManagement) throws Exception {
		List<Role> roles = getRoles(orgId, documentManagement);
		for (Role role : roles) {
			if (role.orchestlyFieldId != null && role.orchestlyFieldId.equals(fieldId)) {
				return role;
			}
		}
		LOGGER.log(Level.SEVERE, "No role found for Orchestly role id: {0}", new Object[] { fieldId });
		throw new Exception();
	}

	/**
	 * Resolves a role's default members: a fixed zuid list, the current user for DOCUMENT_CREATOR,
	 * or the org admins for ORG_ADMIN. A missing default or any other type gives an empty list.
	 * For the ZUID type the role's own list is returned, not a copy, so a caller that adds to it
	 * changes the role.
	 */
	public static List<String> getDefaultZuidsForRole(Role role, DocumentDetailsBean docBean)
			throws Exception {
		ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance()
				.getZWDocumentMgntApi(docBean);
		List<String> zuids = new ArrayList<String>();
		if (role.defaultValue != null) {
			if (role.defaultValue.type == Role.ROLE_VALUE_TYPE.ZUID) {
				zuids = role.defaultValue.zuids;
			} else if (role.defaultValue.type == Role.ROLE_VALUE_TYPE.DOCUMENT_CREATOR) {
				zuids.add(docBean.getCurrentUserZuidString());
			} else if (role.defaultValue.type == Role.ROLE_VALUE_TYPE.ORG_ADMIN) {
				// Admins are fetched with the literal scope "TeamDrive", passing the owner and the
				// current user.
				List<String> adminZuids = documentMgmtApi.getAdminZuids("TeamDrive",
						docBean.getOwnerZuidString(), docBean.getCurrentUserZuidString());
				for (String zuid : adminZuids) {
					zuids.add("" + zuid);
				}
			}
		}
		return zuids;
	}

	/**
	 * Broadcasts RELOAD_WORKFLOW and the action name on the document's collaboration channel. sid
	 * and workflow are added only when non-null, because a Hashtable rejects null values. Any
	 * failure inside the try, including the document lookup, is logged and swallowed rather than
	 * thrown to the caller.
	 */
	public static void sendWorkflowReloadWMS(DocumentDetailsBean docBean, JSONObject workflow, String actionPerformed,
			String sid) throws Exception {
		String currentUserZuid = docBean.getCurrentUserZuidString();
		String docId = docBean.getDocumentId();
		try {
			Document document = DocumentCollections.getDocument(docBean);
			String collabId = document.getCollabId();
			Hashtable hashTable = new Hashtable();
			hashTable.put("ACTION", WorkflowAPIUtils.RELOAD_WORKFLOW);
			hashTable.put(WorkflowAPIUtils.WORKFLOW_ACTION, actionPerformed);
			if (sid != null) {
				hashTable.put(WorkflowAPIUtils.SESSION_ID, sid);
			}
			if (workflow != null) {
				hashTable.put("WORKFLOW", workflow);
			}
			ZWApiFactory.getInstance().getZWWmsApi().sendMessage(collabId, currentUserZuid, hashTable);
			LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1} WORKFLOW RELOAD MESSAGE BROADCAST TO ALL COLLABORATORS ",
					new Object[] { currentUserZuid, docId });
		} catch (Exception e) {
			LOGGER.log(Level.WARNING,
					"ZUID: " + currentUserZuid + " DOCID: " + docId
							+ "EXCEPTION IN SENDING WORKFLOW RELOAD MESSAGE TO COLLABORATORS Exception: ",
					e);
		}
	}

	/**
	 * Same as sendWorkflowReloadWMS, except that ACTION is UPDATE_WORKFLOW.
	 */
	public static void sendWorkflowUpdateWMS(DocumentDetailsBean docBean, JSONObject workflow, String actionPerformed,
			String sid) throws Exception {
		String currentUserZuid = docBean.getCurrentUserZuidString();
		String docId = docBean.getDocumentId();
		try {
			Document document = DocumentCollections.getDocument(docBean);
			String collabId = document.getCollabId();
			Hashtable hashTable = new Hashtable();
			hashTable.put("ACTION", WorkflowAPIUtils.UPDATE_WORKFLOW);
			hashTable.put(WorkflowAPIUtils.WORKFLOW_ACTION, actionPerformed);
			if (sid != null) {
				hashTable.put(WorkflowAPIUtils.SESSION_ID, sid);
			}
			if (workflow != null) {
				hashTable.put("WORKFLOW", workflow);
			}
			ZWApiFactory.getInstance().getZWWmsApi().sendMessage(collabId, currentUserZuid, hashTable);
			LOGGER.log(Level.INFO, "  ZUID: {0}  DOCID: {1} WORKFLOW UPDATE MESSAGE BROADCAST TO ALL COLLABORATORS ",
					new Object[] { currentUserZuid, docId });
		} catch (Exception e) {
			LOGGER.log(Level.WARNING,
					"ZUID: " + currentUserZuid + " DOCID: " + docId
							+ "EXCEPTION IN SENDING WORKFLOW UPDATE MESSAGE TO COLLABORATORS Exception: ",
					e);
		}
	}

	/**
	 * Exact, case-sensitive match by linear scan; an empty array gives false.
	 */
	public static boolean jsonArrayContains(JSONArray jsonArray, String value) {
		for (int i = 0; i < jsonArray.length(); i++) {
			if (jsonArray.getString(i).equals(value)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * For documents in a document-management workflow, the role comes from WorkflowWDUtils.
	 * Otherwise it is the strongest marker found in the permission list: trash, then move, edit,
	 * comment add and fill, else SHAREDREAD. Example: a list with document.edit and
	 * review.comment.add but without trash or move gives SHAREDREADWRITE.
	 */
	public static String getBaseRoleFromCapabilities(DocumentDetailsBean docBean,
			ZWResourceCapabilities capabilities) throws Exception {
		boolean isDocumentInWDWorkflow = ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean).isDocumentInWorkflow(docBean);
		if(isDocumentInWDWorkflow) {
			return WorkflowWDUtils.getBaseRoleFromCapabilities(capabilities);
		}
		JSONArray allowedPermissions = CommonUtils
				.convertListToJSONArray(WorkflowAPI.getPermissions(docBean, capabilities));
		if (jsonArrayContains(allowedPermissions, "document.trash")) {
			return "OWNER";
		} else if (jsonArrayContains(allowedPermissions, "document.move")) {
			return "COOWNER";
		} else if (jsonArrayContains(allowedPermissions, "document.edit")) {
			return "SHAREDREADWRITE";
		} else if (jsonArrayContains(allowedPermissions, "review.comment.add")) {
			return "SHAREDREADCOMMENT";
		} else if (jsonArrayContains(allowedPermissions, "document.fill")) {
			return "SHAREDREADFILL";
		}
		return "SHAREDREAD";
	}

	/**
	 * Ready means the resource status equals RESOURCE_STATUS.ACTIVE.
	 */
	public static boolean isMarkedAsReady(DocumentDetailsBean docBean) throws Exception {
		LOGGER.log(Level.INFO, "Checking if document is marked as ready. rid: {0}",
				new Object[] { docBean.getResourceId() });
		ZWDocumentManagementApi zohoFSApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean);
		ZWResourceInfo rInfo = zohoFSApi.getResourceDetails(docBean.getResourceId());
		if (rInfo.getStatus().intValue() == WriterConstants.RESOURCE_STATUS.ACTIVE) {
			LOGGER.log(Level.INFO, "DOCUMENT IS MARKED AS READY!. rid: {0}", new Object[] { docBean.getResourceId() });
			return true;
		}
		LOGGER.log(Level.INFO, "DOCUMENT IS NOT YET MARKED AS READY!. rid: {0}",
				new Object[] { docBean.getResourceId() });
		return false;
	}

	public static boolean isDocumentMovedToTargetFolder(DocumentDetailsBean docBean, JSONObject meta) {
		LOGGER.log(Level.INFO, "Checking if document is moved to the target folder. rid: {0}",
				new Object[] { docBean.getResourceId() });
		return false;
	}

	/**
	 * Returns false while a job exists. Otherwise only an EVENT trigger of DOCUMENT type can start
	 * a workflow, and its meta event picks the check; other triggers and unlisted events fall
	 * through to false. With no stored trigger, getTriggerJson throws inside the catch, so the
	 * call fails instead of returning false.
	 */
	public static boolean shouldStartWorkflow(DocumentDetailsBean docBean) throws Exception {
		try {
			getJobId(docBean);
			// Workflow already exists for this document
			return false;
		} catch (Exception e) {
			// This document is not in any workflow. So check whether the current conditions
			// matches the trigger type.
			JSONObject triggerConf = getTriggerJson(docBean);
			TriggerConfiguration trigger = new TriggerConfiguration(triggerConf);
			if (trigger.type == TriggerConfiguration.Types.EVENT
					&& trigger.value.eventType == TriggerConfiguration.EventTypes.DOCUMENT) {
				switch (trigger.value.meta.getString("event")) {
				case "MARK_AS_READY":
					return isMarkedAsReady(docBean);
				case "FOLDER_MOVE":
					return isDocumentMovedToTargetFolder(docBean, trigger.value.meta);
				}
			}
			return false;

		}
	}

	/**
	 * Handles a batch of share events: user_add adds the shared user to the team's workflow org,
	 * user_remove removes the user from the workflow service, and other event types are ignored.
	 * Entries run in order, and the first failure stops the rest. Always returns an empty object.
	 */
	public static JSONObject syncUsersOnAddOrRemove(JSONObject details,
			DocumentManagement documentManagement)
			throws Exception {
		JSONArray data = details.getJSONArray("data");
		int dataCount = data.length();
		for (int i = 0; i < dataCount; i++) {
			JSONObject currentData = data.getJSONObject(i);
			String userZuid = currentData.getJSONObject("share_info").getString("shared_to");
			String teamId = currentData.getString("team_id");
			String eventType = currentData.getString("event_type");
			if ("user_add".equals(eventType)) {
				WorkflowAPI.addNewUserToOrg(userZuid, teamId, documentManagement);
			} else if ("user_remove".equals(eventType)) {
				ZWWorkflowConnectorApi workflowConnector = ZWApiFactory.getInstance().getZWWorkflowApi();
				workflowConnector.removeUsers(userZuid, teamId, documentManagement);
			}
		}
		return new JSONObject();
	}

	/**
	 * Fetches the layout and scans each section's field map for the custom field id. Returns the
	 * first customfield_details entry of the first match, or null when nothing matches.
	 */
	public static JSONObject getFieldDetailsFromFieldId(String fieldId, String layoutId, String orgId,
			DocumentManagement documentManagement) throws Exception {
		ZWWorkflowConnectorApi workflowConnector = ZWApiFactory.getInstance().getZWWorkflowApi();
		JSONObject layoutDetail = workflowConnector.getLayoutDetails(layoutId, orgId, documentManagement);
		JSONArray sectionDetails = layoutDetail.getJSONArray("section_details");
		for (int i = 0; i < sectionDetails.length(); i++) {
			JSONArray fieldDetails = sectionDetails.getJSONObject(i).getJSONArray("sectionfieldmap_details");
			for (int j = 0; j < fieldDetails.length(); j++) {
				JSONObject fieldDetail = fieldDetails.getJSONObject(j);
				if (fieldDetail.getString("customfield_id").equals(fieldId)) {
					return fieldDetail.getJSONArray("customfield_details").getJSONObject(0);
				}
			}
		}
		return null;
	}

	/**
	 * Acts only when there is no job: if a draft id key exists, the current info goes to
	 * WorkflowAPI.setAbortedDetails. Any exception from getJobId leads here, not only W405.
	 */
	public static void checkAndSetDraftJobStatus(DocumentDetailsBean docBean) throws Exception {
		try {
			getJobId(docBean);
		} catch (Exception ex) {
			// No job in current document. So check for the draft.
			String draftJobId = getDraftJobId(docBean);
			if (draftJobId != null) {
				LOGGER.log(Level.INFO,
						"WORKFLOW-V2 : The document : {0} has a draft job set in it. ",
						new Object[] { docBean.getDocumentId() });
				WorkflowAPI.setAbortedDetails(getDocumentWorkflowInfo(docBean), docBean);
			}
		}
	}

	/**
	 * Archives the document's workflow, then clears it. With a job, the job's status field is set
	 * to status, the info is appended to the archive, the cached job is dropped and the info file
	 * deleted. Without a job but with a draft key, the info is archived and then deleted.
	 * Archiving must come before deleteJobId, which removes the info that backupCurrentWorkflow
	 * reads.
	 */
	public static void checkAndBackupCurrentWorkflow(DocumentDetailsBean docBean,
			WorkflowAPI.JobStatus status) throws Exception {
		String jobId = "";
		try {
			jobId = getJobId(docBean);
		} catch (Exception ex) {
			// No job in current document. So check for the draft.
			LOGGER.log(Level.INFO, "WORKFLOW-V2 : The document {0} doesn't have any job started",
					new Object[] { docBean.getDocumentId() });
			String draftJobId = getDraftJobId(docBean);
			if (draftJobId != null) {
				LOGGER.log(Level.INFO,
						"WORKFLOW-V2 : The document {0} has draft job in it. So removing the draft job : {1}",
						new Object[] { docBean.getDocumentId(), draftJobId });
				backupCurrentWorkflow(docBean);
				deleteJobId(docBean);
			}
			return;
		}
		ZWWorkflowConnectorApi workflowConnector = ZWApiFactory.getInstance().getZWWorkflowApi();
		JSONObject job = workflowConnector.getJob(jobId, docBean.getOwnerZuidString(),
				docBean.getDocumentManagement());
		// The status is written to the job in the workflow service before any local data is
		// cleared.
		WorkflowAPI.setJobStatusFieldValue(job, status, docBean.getOwnerZuidString(), docBean.getDocumentManagement());
		backupCurrentWorkflow(docBean);
		WorkflowRedisCache.destroyJobCache(docBean.getOwnerZuidString(), jobId);
		deleteJobId(docBean);
	}

	/**
	 * Appends the current info as the newest entry of the archive and rewrites the whole archive
	 * file. The id read here is only logged, but getString throws when the info has neither jobId
	 * nor draftJobId. A false save status becomes W409.
	 */
	public static void backupCurrentWorkflow(DocumentDetailsBean docBean) throws Exception {
		JSONObject workflow = getDocumentWorkflowInfo(docBean);
		String jobId = workflow.has("jobId") ? workflow.getString("jobId")
				: workflow.getString("draftJobId");
		JSONArray previousWorkflows = getPreviousWorkflows(docBean);

		previousWorkflows.put(workflow);
		LOGGER.log(Level.WARNING, "Workflow Backup handled for document: {0} , JobId : {1}",
				new Object[] { docBean.getResourceId(), jobId });
		boolean status = savePreviousWorkflows(previousWorkflows, docBean);
		if (!status) {
			LOGGER.log(Level.WARNING, "Exception while saving workflow history in dfile. Save status : ", status);
			throw new WorkflowException("W409");
		}
	}

	/**
	 * Overwrites archive.json with the full array passed in; callers pass the stored archive plus
	 * the new entry.
	 */
	public static boolean savePreviousWorkflows(JSONArray previousWorkflows, DocumentDetailsBean docBean)
			throws Exception {
		LOGGER.log(Level.INFO, "putDocumentWorkflowInfo called for rid-{1}", new Object[] { docBean.getResourceId() });
		String authorId = docBean.getOwnerZuidString();
		String docId = docBean.getDocumentId();
		DocumentManagement documentManagement = docBean.getDocumentManagement();
		String rid = docBean.getResourceId();
		String serviceName = DocumentUtil.getServiceName(authorId, docId, documentManagement);
		try {
			return ZWApiFactory.getInstance().getZWFileApi(documentManagement).addDFile(authorId, docId,
					serviceName, getPastWorkflowsFilePath(rid), previousWorkflows.toString().getBytes());
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "Exception while saving workflow history: ", ex);
			throw ex;
		}
	}

	/**
	 * Returns the archive in stored order, oldest first as appended by backupCurrentWorkflow, or a
	 * new empty array when the file is missing. Read errors are logged and rethrown.
	 */
	public static JSONArray getPreviousWorkflows(DocumentDetailsBean docBean) throws Exception {
		try {
			LOGGER.log(Level.INFO, "get previous workflow called for rid-{0}", new Object[] { docBean.getResourceId() });
			String serviceName = DocumentUtil.getServiceName(docBean.getOwnerZuidString(), docBean.getDocumentId(),
					docBean.getDocumentManagement());
			boolean isFileExists = ZWApiFactory.getInstance().getZWFileApi(docBean).isDFileExist(
					docBean.getOwnerZuidString(), docBean.getDocumentId(), serviceName,
					getPastWorkflowsFilePath(docBean.getResourceId()));
			if (isFileExists) {
				long t1 = System.currentTimeMillis();
				byte[] conBytes = ZWApiFactory.getInstance().getZWFileApi(docBean).getDFile(docBean.getOwnerZuidString(),
						docBean.getDocumentId(), serviceName, getPastWorkflowsFilePath(docBean.getResourceId()));
				String workflowInfoString = new String(conBytes, "UTF-8");
				long t2 = System.currentTimeMillis();
				LOGGER.log(Level.INFO, "get previous workflow file read completed for rid-{0} in {1} ms",
						new Object[] { docBean.getResourceId(), (t2 - t1) });
				JSONArray workflowInfo = new JSONArray(workflowInfoString);

				return workflowInfo;
			} else {
				LOGGER.log(Level.INFO, "No previous workflows exists for RID: {0}, DOCID: {1}, ZUID: {2}",
						new Object[] { docBean.getResourceId(), docBean.getDocumentId(),
								docBean.getOwnerZuidString() });
			}
		} catch (Exception ex) {
			LOGGER.log(Level.INFO, "Exception while getting previous workflow: ", ex);
			throw ex;
		}
		return new JSONArray();
	}

	/**
	 * Builds the document part of the DRE payload from the REST resource info, the creator's
	 * profile and the top version number, which defaults to "0" when there is no version info.
	 */
	public static JSONObject getDocDetailsForDRE(DocumentDetailsBean userBean) throws Exception {
		JSONObject docDetails = new JSONObject();
		String resoureceId = userBean.getResourceId();

		ZWRestApiResourceInfo rInfoResponse = new ZWRestApiResourceInfo(resoureceId, userBean.getDocumentManagement(),
				"document");
		JSONObject docInfo = rInfoResponse.getRestAPIResponse();
		ZWVersionInfo topVersionInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getTopVersionInfo(userBean.getOwnerZuidString(),
				userBean.getResourceId(), true, true);
		String versionNumber = "0";
		if (topVersionInfo != null) {
			versionNumber = topVersionInfo.getVersionNumber();
		}
		JSONObject createdBy = getUserProfile(userBean.getCreatorZuid());
		docDetails.put("document_id", resoureceId);
		docDetails.put("document_name", docInfo.optString("document_name"));
		docDetails.put(WorkflowAPIUtils.CREATOR, createdBy);
		docDetails.put("download_url", docInfo.optString("download_url"));
		docDetails.put("permalink", docInfo.optString("permalink"));
		docDetails.put("parent_folder_id",
				docInfo.optString("parent_folder_id"));
		docDetails.put("open_url", docInfo.optString("open_url"));
		docDetails.put(VERSION, versionNumber);
		return docDetails;
	}

	/**
	 * Builds the workflow part of the DRE payload. fields is a deep copy made through a JSON round
	 * trip, because the stage-history builder writes user values into field objects; the copy
	 * keeps the job's own fields array, which getWorkflowFieldsForDRE reads afterwards, unchanged.
	 * The stage name is mapped through STATE_NAMES, and the times must be numeric strings.
	 */
	private static JSONObject getWorkflowDetailsForDRE(JSONObject workflow, DocumentDetailsBean docBean)
			throws Exception {
		JSONObject workflowParams = new JSONObject();
		JSONObject jobDetails = workflow.getJSONObject(ORCHESTLY_CONSTANTS.JOB_DETAILS);
		JSONArray fields = new JSONArray(workflow.getJSONArray(ORCHESTLY_CONSTANTS.FIELDS).toString());
		JSONArray stageHistory = getStageHistoryForDRE(workflow.getJSONArray(ORCHESTLY_CONSTANTS.ACTIVITIES), fields,
				jobDetails, docBean);
		String stateName = jobDetails.getString(ORCHESTLY_CONSTANTS.STAGE_NAME);
		stateName = STATE_NAMES.getOrDefault(stateName, stateName);
		workflowParams.put(ID, jobDetails.getString(ORCHESTLY_CONSTANTS.JOB_ID));
		workflowParams.put("blueprint_id", jobDetails.getString(ORCHESTLY_CONSTANTS.BLUEPRINT_ID));
		workflowParams.put(ORCHESTLY_CONSTANTS.BLUEPRINT_NAME,
				jobDetails.getString(ORCHESTLY_CONSTANTS.BLUEPRINT_NAME));
		workflowParams.put(CREATOR, getCreatorDetails(jobDetails.getString("requestor_name"), docBean));
		workflowParams.put(ORCHESTLY_CONSTANTS.CREATED_TIME_LONG, Long.parseLong(jobDetails.getString(ORCHESTLY_CONSTANTS.CREATED_TIME_LONG)));
		workflowParams.put(LAST_MODIFIED_TIME_LONG, Long.parseLong(jobDetails.getString(ORCHESTLY_CONSTANTS.MODIFIED_TIME_LONG)));
		workflowParams.put(ORCHESTLY_CONSTANTS.STAGE_ID, jobDetails.getString(ORCHESTLY_CONSTANTS.STAGE_ID));
		workflowParams.put(ORCHESTLY_CONSTANTS.STAGE_NAME, stateName);
		workflowParams.put(ORCHESTLY_CONSTANTS.IS_CLOSED, jobDetails.getBoolean(ORCHESTLY_CONSTANTS.IS_CLOSED));

		workflowParams.put(ORCHESTLY_CONSTANTS.FIELDS, getWorkflowFieldsForDRE(workflow, docBean));
		workflowParams.put(STAGE_HISTORY, stageHistory);
		return workflowParams;
	}
	
	/**
	 * Parses the job's own fields array, not the copy changed while the stage history was built.
	 */
	private static JSONArray getWorkflowFieldsForDRE(JSONObject workflow, DocumentDetailsBean userBean) throws Exception {
		JSONArray fields = workflow.getJSONArray(ORCHESTLY_CONSTANTS.FIELDS);
		return getParsedFieldsForDRE(fields, userBean);
	}
	
	/**
	 * Finds on_workflow_complete.dre for jobId. When the current info has no jobId, archived
	 * workflows are searched in order, and the first entry with a matching jobId and
	 * on_workflow_complete decides. When the current info has a different jobId, the archive is
	 * not searched and the result is null. The result is also null when the match has no such
	 * setting.
	 */
	private static JSONObject getCustomFuncDetails(DocumentDetailsBean docBean, String jobId) throws Exception{
		JSONObject workflowDetails = getDocumentWorkflowInfo(docBean);
		if(workflowDetails == null || workflowDetails.length() == 0 || !workflowDetails.has("jobId")) {
			JSONArray prevWorkflows = getPreviousWorkflows(docBean);
			for(int i = 0; i < prevWorkflows.length(); i++) {
				workflowDetails = prevWorkflows.getJSONObject(i);
				if(workflowDetails.has("jobId") && workflowDetails.optString("jobId").equals(jobId)) {
					if(workflowDetails.has(WorkflowAPIUtils.ON_WORKFLOW_COMPLETE)) {
						return workflowDetails.optJSONObject(WorkflowAPIUtils.ON_WORKFLOW_COMPLETE)
								.optJSONObject("dre");
					} 
				}
			}
		} else if (workflowDetails.optString("jobId").equals(jobId)) {
			if(workflowDetails.has(WorkflowAPIUtils.ON_WORKFLOW_COMPLETE)) {
				return workflowDetails.optJSONObject(WorkflowAPIUtils.ON_WORKFLOW_COMPLETE)
						.optJSONObject("dre");
			}
		}
		return null;
	}
	
	/**
	 * Webhook entry for a stage change. The configured custom function runs only when the job is
	 * closed and its current stage equals stageName, so a call for an earlier stage of an
	 * already-closed job does nothing. The document and workflow details are passed as
	 * workflowInfo, the function runs as the zuid stored with it, and the execution status is
	 * added to the response.
	 */
	public static JSONObject onWorkflowStateChange(String rid, String stageName, String jobId, 
			DocumentManagement documentManagement) 
			throws Exception {
		DocumentDetailsBean docBean = UserUtils.getWorkFlowUserBean(rid, documentManagement);
		JSONObject customFunctionDetails = getCustomFuncDetails(docBean, jobId);
		if (customFunctionDetails == null) {
			LOGGER.log(Level.INFO, "WORKFLOW:DRE No Custom Function has been set for workflow for document rid: {0}",
					new Object[] { docBean.getResourceId() });
			return null;
		}
		String orgId = docBean.getOwnerZuidString();
		JSONObject workflow = WorkflowAPI.getWorkflow(jobId, docBean, orgId, docBean.getDocumentManagement());
		JSONObject jobDetails = workflow.getJSONObject(ORCHESTLY_CONSTANTS.JOB_DETAILS);
		String currentStageName = jobDetails.optString(ORCHESTLY_CONSTANTS.STAGE_NAME);
		boolean isNotEndStage = !jobDetails.getBoolean(ORCHESTLY_CONSTANTS.IS_CLOSED);
		boolean isNotCurrentTransitionWebhook = !currentStageName.equals(stageName);
		// The function runs only when the job is closed and its current stage is the
		// stage of this transition.
		if (!isNotEndStage && !isNotCurrentTransitionWebhook) {
			JSONObject docInfo = getDocDetailsForDRE(docBean);
			JSONObject workflowInfo = getWorkflowDetailsForDRE(workflow, docBean);
			String zuid = customFunctionDetails.getString(ZUID);
			JSONObject info = new JSONObject();
			info.put("document", docInfo);
			info.put("workflow", workflowInfo);
			JSONObject functionParams = new JSONObject();
			functionParams.put("workflowInfo", info);
			String functionId = customFunctionDetails.getString(ID);
			JSONObject trackdata = new JSONObject();
			trackdata.put("category", "workflow");
			trackdata.put("rid", rid);
			DelugeResponseBean delugeResponse = DelugeUtil.executeFunction(zuid, functionId, functionParams,
					trackdata);
			JSONObject response = delugeResponse.toJSONObject();
			response.put("status", delugeResponse.getStatus());
			LOGGER.log(Level.INFO, "Workflow :: Custom function : {0} has been executed. Execution response : {1}",
					new Object[] { functionId, response.getString("status") });
			return response;
		}
		else {
			LOGGER.log(Level.INFO, "WORKFLOW:DRE The document has not yet reached end stage at the time of current transition. rid: {0}",
				new Object[] {docBean.getResourceId()});
			return null;
		}
	}

	/**
	 * Builds the DRE stage history by walking activities from the last index to the first.
	 * Non-stage activities with a custom field id collect into transitionField. Each stage
	 * activity takes the collected values, the from/to stages and the values recorded under its
	 * history id, and then the collection starts over. The walk-order list is reversed at the end,
	 * so entries come out in the same order as activitiesArr.
	 */
	public static JSONArray getStageHistoryForDRE(JSONArray activitiesArr, JSONArray fields, JSONObject jobDetails,
			DocumentDetailsBean userBean) throws Exception {
		JSONArray auditLog = new JSONArray();
		JSONObject transitionField = new JSONObject();
		JSONObject fieldsObj = getAllFieldsAsObject(fields);
		
		ZWWorkflowConnectorApi workflowConnector = ZWApiFactory.getInstance().getZWWorkflowApi();
		// Job properties are fetched separately, and only their activitylog_ entries, written by
		// recordTransitionActivity, are used.
		JSONArray jobEntities = workflowConnector.getJobProperties(jobDetails.getString(ID),
				userBean.getOwnerZuidString(), userBean.getDocumentManagement());
		
		JSONArray activityLogEntities = getAllActivityLogEntities(jobEntities);
		for (int i = activitiesArr.length() - 1; i >= 0; i--) {
			JSONObject activity = activitiesArr.getJSONObject(i);
			String customfieldId = activity.optString(ORCHESTLY_CONSTANTS.CUSTOM_FIELD_ID);
			if (activity.has(ORCHESTLY_CONSTANTS.FIELD)
					&& activity.getString(ORCHESTLY_CONSTANTS.FIELD).equals(ORCHESTLY_CONSTANTS.STAGE)) {
				String zuid = activity.optString(ZUID);
				JSONObject transitionDetails = new JSONObject();
				String fromStageName = activity.getString(ORCHESTLY_CONSTANTS.FROM_VALUE);
				String toStageName = activity.getString(ORCHESTLY_CONSTANTS.TO_VALUE);
				fromStageName = STATE_NAMES.getOrDefault(fromStageName, fromStageName);
				toStageName = STATE_NAMES.getOrDefault(toStageName, toStageName);
				// A copy of the collected values is stored, and processStageHistory then adds the
				// recorded values to that copy.
				transitionDetails.put(ORCHESTLY_CONSTANTS.FIELDS, new JSONObject(transitionField.toString()));
				transitionDetails.put("operation_time_long", Long.parseLong(activity.getString(ORCHESTLY_CONSTANTS.OPERATION_TIME)));
				transitionDetails.put(FROM_STAGE, fromStageName);
				transitionDetails.put(TO_STAGE, toStageName);
				// An empty zuid gives a null updated_by, which org.json leaves out of the entry.
				transitionDetails.put(UPDATED_BY, zuid.equals("") ? null : getUserProfile(zuid));
				transitionDetails = processStageHistory(transitionDetails, activityLogEntities,
						activity.getString("history_id"), fieldsObj);
				auditLog.put(transitionDetails);
				transitionField = new JSONObject();
			} else if (!customfieldId.isEmpty()) {
				JSONObject field = getFieldFromFieldId(fields,
						activity.getString(ORCHESTLY_CONSTANTS.CUSTOM_FIELD_ID));
				String fieldType = field.getString(ORCHESTLY_CONSTANTS.FIELD_TYPE_VALUE);
				// User-pick values become display_name arrays and are also written into the field
				// object; DATE_TIME values are not collected for the DRE history.
				if (!fieldType.equals(ORCHESTLY_CONSTANTS.MULTI_USERPICKS)
						&& !fieldType.equals(ORCHESTLY_CONSTANTS.USERPICKLIST)) {
					// DATE_TIME values are skipped.
					if(!fieldType.equals("DATE_TIME")) {
						transitionField.put(customfieldId, activity.optString(ORCHESTLY_CONSTANTS.TO_VALUE));
					}
				} else {
					JSONArray fieldValue = getValueOfUserFieldActiviy(activity);
					transitionField.put(customfieldId, fieldValue);
					field.put(ORCHESTLY_CONSTANTS.VALUE, fieldValue);
				}
			}
		}
		return reverseJSONArray(auditLog);
	}
	
	/**
	 * Returns a new array and leaves the input unchanged.
	 */
	private static JSONArray reverseJSONArray(JSONArray toBeReversed) throws Exception {
		JSONArray reversedArray = new JSONArray();
		for(int i=toBeReversed.length() -1; i >= 0; i--) {
			reversedArray.put(toBeReversed.get(i));
		}
		return reversedArray;
	}

	/**
	 * Maps each workflow-service field to {field_name, field_id, field_type, modified_on, value}.
	 * User-pick fields get their name through ROLE_NAMES and an array value, which is absent when
	 * the stored value is not an array. Other types get a string value, "" when missing.
	 * modified_on must be a numeric string.
	 */
	private static JSONArray getParsedFieldsForDRE(JSONArray fieldArr, DocumentDetailsBean docBean) throws Exception {
		JSONArray parsedFieldsArr = new JSONArray();
		int fieldCount = fieldArr.length();

		for (int i = 0; i < fieldCount; i++) {
			JSONObject field = fieldArr.getJSONObject(i);
			JSONObject parsedField = new JSONObject();
			parsedField.put(WRITER_WORKFLOW_CONSTANTS.FIELD_NAME,
					field.getString(ORCHESTLY_CONSTANTS.ALIAS_NAME));
			parsedField.put(WRITER_WORKFLOW_CONSTANTS.FIELD_ID,
					field.getString(ORCHESTLY_CONSTANTS.CUSTOM_FIELD_ID));
			parsedField.put(WRITER_WORKFLOW_CONSTANTS.FIELD_TYPE,
					field.getString(ORCHESTLY_CONSTANTS.FIELD_TYPE_VALUE));
			parsedField.put(ORCHESTLY_CONSTANTS.MODIFIED_ON, Long.parseLong(field.getString(ORCHESTLY_CONSTANTS.MODIFIED_ON)));
			if (field.getString(ORCHESTLY_CONSTANTS.FIELD_TYPE_VALUE).equals(ORCHESTLY_CONSTANTS.MULTI_USERPICKS)
					|| field.getString(ORCHESTLY_CONSTANTS.FIELD_TYPE_VALUE)
							.equals(ORCHESTLY_CONSTANTS.USERPICKLIST)) {
				String role = field.getString(ORCHESTLY_CONSTANTS.ALIAS_NAME);
				parsedField.put(WRITER_WORKFLOW_CONSTANTS.FIELD_NAME, ROLE_NAMES.getOrDefault(role, role));
				parsedField.put(ORCHESTLY_CONSTANTS.VALUE, field.optJSONArray(ORCHESTLY_CONSTANTS.VALUE));
			} else {
				parsedField.put(ORCHESTLY_CONSTANTS.VALUE, field.optString(ORCHESTLY_CONSTANTS.VALUE));
			}
			parsedFieldsArr.put(parsedField);
		}
		return parsedFieldsArr;
	}
	

	/**
	 * Reads the comma-separated picklist ids stored as the field's value and resolves them to
	 * zuids; a missing value gives an empty array.
	 */
	private static JSONArray getZuidOfUserField(JSONObject field, DocumentDetailsBean docBean) throws Exception {
		String values = field.has(ORCHESTLY_CONSTANTS.VALUE) ? field.optString(ORCHESTLY_CONSTANTS.VALUE) : "";
		return getZuidFromPickListIdAndField(field, values, docBean);
	}
	
	/**
	 * Makes one connector call per picklist id; each answer is keyed by that id and carries the
	 * zuid. Example: "p1,p2" gives two calls and a two-element array in the same order.
	 */
	private static JSONArray getZuidFromPickListIdAndField(JSONObject field, String values, DocumentDetailsBean docBean) throws Exception {
		if(values.isEmpty()) {
			return new JSONArray();
		}
		String[] pickListIds = values.split(",");
		JSONArray zuid = new JSONArray();
		for (String picklistId : pickListIds) {
			ZWWorkflowConnectorApi workflowConnector = ZWApiFactory.getInstance().getZWWorkflowApi();
			JSONObject userDetails = workflowConnector.getZuidFromPicklistId(new JSONArray().put(picklistId),
					field.getString(ORCHESTLY_CONSTANTS.CUSTOM_FIELD_ID), docBean.getOwnerZuidString(),
					docBean.getDocumentManagement());
			zuid.put(userDetails.optJSONObject(picklistId).optString(ZUID));
		}
		return zuid;
	}
	
	/**
	 * Fetches one profile per zuid, in array order.
	 */
	private static JSONArray getUserProfile(JSONArray zuid) throws Exception {
		JSONArray userProfile = new JSONArray();

		for (int i = 0; i < zuid.length(); i++) {
			userProfile.put(getUserProfile(zuid.getString(i)));
		}

		return userProfile;
	}

	/**
	 * Takes the profile from RestAPIUtil and removes language and timezone before it goes into
	 * payloads.
	 */
	public static JSONObject getUserProfile(String zuid) throws Exception {
		JSONObject userDetails = RestAPIUtil.getUserProfile(zuid);
		userDetails.remove("language");
		userDetails.remove("timezone");
		return userDetails;
	}

	/**
	 * Maps a workflow-service user id to the accounts user id; getString throws when that key is
	 * missing.
	 */
	public static String getZuidFromUserId(String userId, DocumentDetailsBean docBean)
			throws Exception {
		ZWWorkflowConnectorApi workflowConnector = ZWApiFactory.getInstance().getZWWorkflowApi();
		JSONObject userDetail = workflowConnector.getUserDetailsFromUserId(userId, docBean.getOwnerZuidString(),
				docBean.getDocumentManagement());
		return userDetail.getString(ORCHESTLY_CONSTANTS.ACCOUNTS_USER_ID);
	}

	/**
	 * Prefers the profile of the stored assigner; a stub holding only the given display name is
	 * returned only when assigned_by is absent.
	 */
	public static JSONObject getCreatorDetails(String userName, DocumentDetailsBean docBean) throws Exception {
		JSONObject workflowInfo = getDocumentWorkflowInfo(docBean);
		if (workflowInfo.has(ASSIGNED_BY)) {
			return getUserProfile(workflowInfo.optString(ASSIGNED_BY));
		}
		return new JSONObject().put("display_name", userName);
	}

	/**
	 * Builds the API view of a job: blueprint name, times, creator, mapped stage colour and name,
	 * stage id, title, stage history and parsed fields. The fields copy passed to getStageHistory
	 * absorbs its writes, so the job's own array reaches getParsedFields unchanged.
	 */
	public static JSONObject getWorkflowDetailsForApi(String jobId, DocumentDetailsBean docBean)
			throws Exception {
		ZWWorkflowConnectorApi workflowConnector = ZWApiFactory.getInstance().getZWWorkflowApi();
		JSONObject job = workflowConnector.getJob(jobId, docBean.getOwnerZuidString(), docBean.getDocumentManagement());

		JSONObject jobDetails = job.getJSONObject(ORCHESTLY_CONSTANTS.JOB_DETAILS);
		JSONArray fields = new JSONArray(job.getJSONArray(ORCHESTLY_CONSTANTS.FIELDS).toString());

		String userId = jobDetails.getString("requestor_id");
		getZuidFromUserId(userId, docBean);

		String currentStateName = jobDetails.getString(ORCHESTLY_CONSTANTS.STAGE_NAME);
		if (STATE_NAMES.containsKey(currentStateName)) {
			currentStateName = STATE_NAMES.get(currentStateName);
		}
		JSONObject workflow = new JSONObject();
		workflow.put(ORCHESTLY_CONSTANTS.BLUEPRINT_NAME,
				jobDetails.getString(ORCHESTLY_CONSTANTS.BLUEPRINT_NAME));
		workflow.put(ORCHESTLY_CONSTANTS.CREATED_TIME_LONG,
				Long.parseLong(jobDetails.getString(ORCHESTLY_CONSTANTS.CREATED_TIME_LONG)));
		workflow.put(ORCHESTLY_CONSTANTS.MODIFIED_TIME_LONG,
				Long.parseLong(jobDetails.getString(ORCHESTLY_CONSTANTS.MODIFIED_TIME_LONG)));
		workflow.put(WorkflowAPIUtils.CREATED_BY, getCreatorDetails(jobDetails.getString("requestor_name"), docBean)); 
		workflow.put(ORCHESTLY_CONSTANTS.STAGE_COLOR, COLOR_CODES.get(jobDetails.getString(ORCHESTLY_CONSTANTS.STAGE_COLOR)));
		workflow.put(ORCHESTLY_CONSTANTS.STAGE_NAME, currentStateName);
		workflow.put(ORCHESTLY_CONSTANTS.STAGE_ID, jobDetails.getString(ORCHESTLY_CONSTANTS.STAGE_ID));
		workflow.put(ORCHESTLY_CONSTANTS.TITLE, jobDetails.getString(ORCHESTLY_CONSTANTS.TITLE));
		workflow.put(STAGE_HISTORY, getStageHistory(jobId, fields, docBean)); 
		workflow.put(ORCHESTLY_CONSTANTS.FIELDS, getParsedFields(job.getJSONArray(ORCHESTLY_CONSTANTS.FIELDS), docBean));
		return workflow;
	}

	/**
	 * Same walk as getStageHistoryForDRE, but it fetches the job itself, reads activitylog_
	 * entries from its entityproperties, keeps DATE_TIME values, stores operation_time, and
	 * returns entries in walk order. Example: activities [stage B, field f, stage A] give stage A
	 * first with no fields, then stage B carrying f's value.
	 */
	public static JSONArray getStageHistory(String jobId, JSONArray fields, DocumentDetailsBean userBean)
			throws Exception {
		JSONArray auditLog = new JSONArray();
		JSONObject transitionField = new JSONObject();
		ZWWorkflowConnectorApi workflowConnector = ZWApiFactory.getInstance().getZWWorkflowApi();
		JSONObject job = workflowConnector.getJob(jobId, userBean.getOwnerZuidString(),
				userBean.getDocumentManagement());
		JSONArray activitiesArr = job.getJSONArray(ORCHESTLY_CONSTANTS.ACTIVITIES);
		JSONArray jobEntities = job.getJSONArray("entityproperties");
		JSONArray activityLogEntities = getAllActivityLogEntities(jobEntities);
		JSONObject fieldsObj = getAllFieldsAsObject(fields);

		for (int i = activitiesArr.length() - 1; i >= 0; i--) {
			JSONObject activity = activitiesArr.getJSONObject(i);
			String customfieldId = activity.optString(ORCHESTLY_CONSTANTS.CUSTOM_FIELD_ID);
			if (activity.has(ORCHESTLY_CONSTANTS.FIELD)
					&& activity.getString(ORCHESTLY_CONSTANTS.FIELD).equals(ORCHESTLY_CONSTANTS.STAGE)) {
				JSONObject transitionDetails = new JSONObject();
				String zuid = activity.optString(ZUID);
				String fromStageName = activity.getString(ORCHESTLY_CONSTANTS.FROM_VALUE);
				String toStageName = activity.getString(ORCHESTLY_CONSTANTS.TO_VALUE);
				fromStageName = STATE_NAMES.getOrDefault(fromStageName, fromStageName);
				toStageName = STATE_NAMES.getOrDefault(toStageName, toStageName);
				transitionDetails.put(ORCHESTLY_CONSTANTS.FIELDS, new JSONObject(transitionField.toString()));
				transitionDetails.put(ORCHESTLY_CONSTANTS.OPERATION_TIME,
						Long.parseLong(activity.getString(ORCHESTLY_CONSTANTS.OPERATION_TIME)));
				transitionDetails.put(FROM_STAGE, fromStageName);
				transitionDetails.put(TO_STAGE, toStageName);
				transitionDetails.put(UPDATED_BY, zuid.equals("") ? null : getUserProfile(zuid));
				transitionDetails = processStageHistory(transitionDetails, activityLogEntities,
						activity.getString("history_id"), fieldsObj);
				auditLog.put(transitionDetails);
				transitionField = new JSONObject();
			} else if (!customfieldId.isEmpty()) {
				JSONObject field = getFieldFromFieldId(fields,
						activity.getString(ORCHESTLY_CONSTANTS.CUSTOM_FIELD_ID));
				String fieldType = field.getString(ORCHESTLY_CONSTANTS.FIELD_TYPE_VALUE);
				if (fieldType.equals(ORCHESTLY_CONSTANTS.MULTI_USERPICKS)
						|| fieldType.equals(ORCHESTLY_CONSTANTS.USERPICKLIST)) {
					JSONArray fieldValue = getValueOfUserFieldActiviy(activity);
					transitionField.put(customfieldId, fieldValue);
					field.put(ORCHESTLY_CONSTANTS.VALUE, fieldValue);
				} else {
					transitionField.put(customfieldId, activity.optString(ORCHESTLY_CONSTANTS.TO_VALUE));
				}
			}
		}
		return auditLog;
	}

	/**
	 * Splits the comma-separated to_value into {display_name} objects. Example: "u1,u2" gives two
	 * objects. An empty or missing to_value still gives one object with an empty name, since
	 * splitting "" yields one empty string.
	 */
	private static JSONArray getValueOfUserFieldActiviy(JSONObject activityLog) throws Exception {
		String values = activityLog.optString(ORCHESTLY_CONSTANTS.TO_VALUE);
		String[] users = values.split(",");
		JSONArray userDetailArr = new JSONArray();
		for (String userName : users) {
			JSONObject userObj = new JSONObject();
			userObj.put("display_name", userName);
			userDetailArr.put(userObj);
		}
		return userDetailArr;
	}

	/**
	 * Scans from the end, so when two fields share an id the later one wins; the result is null
	 * when none matches.
	 */
	private static JSONObject getFieldFromFieldId(JSONArray fieldArr, String fieldId) throws Exception {
		for (int i = fieldArr.length() - 1; i >= 0; i--) {
			if (fieldArr.getJSONObject(i).optString(ORCHESTLY_CONSTANTS.CUSTOM_FIELD_ID).equals(fieldId)) {
				return fieldArr.getJSONObject(i);
			}
		}
		return null;
	}

	/**
	 * Same shape as getParsedFieldsForDRE, but keyed for the REST API as name, customfield_id,
	 * field_type_value, modified_on and value.
	 */
	private static JSONArray getParsedFields(JSONArray fieldArr, DocumentDetailsBean docBean) throws Exception {
		JSONArray parsedFieldsArr = new JSONArray();
		int fieldCount = fieldArr.length();

		for (int i = 0; i < fieldCount; i++) {
			JSONObject field = fieldArr.getJSONObject(i);
			JSONObject parsedField = new JSONObject();
			parsedField.put(NAME,
					field.getString(ORCHESTLY_CONSTANTS.ALIAS_NAME));
			parsedField.put(ORCHESTLY_CONSTANTS.CUSTOM_FIELD_ID,
					field.getString(ORCHESTLY_CONSTANTS.CUSTOM_FIELD_ID));
			parsedField.put(ORCHESTLY_CONSTANTS.FIELD_TYPE_VALUE,
					field.getString(ORCHESTLY_CONSTANTS.FIELD_TYPE_VALUE));
			parsedField.put(ORCHESTLY_CONSTANTS.MODIFIED_ON, Long.parseLong(field.getString(ORCHESTLY_CONSTANTS.MODIFIED_ON)));
			if (field.getString(ORCHESTLY_CONSTANTS.FIELD_TYPE_VALUE).equals(ORCHESTLY_CONSTANTS.MULTI_USERPICKS)
					|| field.getString(ORCHESTLY_CONSTANTS.FIELD_TYPE_VALUE)
							.equals(ORCHESTLY_CONSTANTS.USERPICKLIST)) {
				String role = field.getString(ORCHESTLY_CONSTANTS.ALIAS_NAME);
				parsedField.put(NAME, ROLE_NAMES.getOrDefault(role, role));
				parsedField.put(ORCHESTLY_CONSTANTS.VALUE, field.optJSONArray(ORCHESTLY_CONSTANTS.VALUE));
			} else {
				parsedField.put(ORCHESTLY_CONSTANTS.VALUE, field.optString(ORCHESTLY_CONSTANTS.VALUE));
			}
			parsedFieldsArr.put(parsedField);
		}
		return parsedFieldsArr;
	}
	
	/**
	 * Links the fields filled during a transition to the stage activity it produced. The
	 * transition id is resolved to its name through the blueprint, the first stage activity whose
	 * description equals that name gives the history id, and {key: activitylog_<history id>,
	 * value: fields as a string} is appended to the caller's transitionProperties.
	 * processStageHistory later finds these entries by the same key.
	 */
	public static void recordTransitionActivity(JSONArray fieldsForActivity, String transitionId, String jobId, JSONArray transitionProperties,DocumentDetailsBean docBean) throws Exception {
		JSONArray activities = getJobActivities(jobId, docBean.getOwnerZuidString(), docBean.getDocumentManagement());
		
		String transitionName = getTransitionNameFromId(transitionId, jobId, docBean);
		JSONObject latestStageActivity = getLatestStageActivity(activities,transitionName);
		String historyId = latestStageActivity.getString("history_id");
		JSONObject activityToBeRecorded = new JSONObject();
		activityToBeRecorded.put("key", "activitylog_" + historyId);
		activityToBeRecorded.put("value", fieldsForActivity.toString());
		transitionProperties.put(activityToBeRecorded);
	}
	
	/**
	 * Needs two connector calls: the job for its blueprint id, then the blueprint for its
	 * transition list. Returns null when no transition has the given id.
	 */
	public static String getTransitionNameFromId(String transitionId, String jobId, DocumentDetailsBean docBean) throws Exception {
		ZWWorkflowConnectorApi workflowConnector = ZWApiFactory.getInstance().getZWWorkflowApi();
		String orgId = docBean.getOwnerZuidString();
		DocumentManagement documentManagement = docBean.getDocumentManagement();
		
		JSONObject job = workflowConnector.getJob(jobId, orgId, documentManagement);
		JSONObject blueprint = workflowConnector.getBlueprint(job.getJSONObject(ORCHESTLY_CONSTANTS.JOB_DETAILS).getString(ORCHESTLY_CONSTANTS.BLUEPRINT_ID),
				orgId, documentManagement);
		JSONArray transitionDetails = blueprint.getJSONArray("transition_details");
		for(int i = 0; i < transitionDetails.length(); i++) {
			if(transitionDetails.getJSONObject(i).getString("transition_id").equals(transitionId)) {
				return transitionDetails.getJSONObject(i).getString("transition_name");
			}
		}
		return null;
	}

	/**
	 * Creates versions for the latest stage change and records each one as {key: activity_<history
	 * id>, value: {version_id}} in transitionProperties. A same-stage action gets a description
	 * naming the actor and the action instead of the stage change. When the latest stage change
	 * has no actor name, the stage activity before it also gets its own version and record,
	 * appended first. parseJobProperties later adds an encrypted id to these activity_ values.
	 */
	public static void createAndSetVersionForTransition(String jobId, JSONArray transitionProperties, DocumentDetailsBean docBean) throws Exception {		
		ZWWorkflowConnectorApi workflowConnector = ZWApiFactory.getInstance().getZWWorkflowApi();
		JSONObject job = workflowConnector.getJob(jobId, docBean.getOwnerZuidString(),
				docBean.getDocumentManagement());
		JSONObject jobDetails = job.getJSONObject(ORCHESTLY_CONSTANTS.JOB_DETAILS);
		String stageName = jobDetails.getString(ORCHESTLY_CONSTANTS.STAGE_NAME);
		String blueprintName = jobDetails.getString(ORCHESTLY_CONSTANTS.BLUEPRINT_NAME);
		String description = "Stage changed to \"" + stageName + "\" in " + blueprintName;
		JSONArray activities = getJobActivities(jobId, docBean.getOwnerZuidString(), docBean.getDocumentManagement());
		JSONObject latestStageActivity = getLatestStageActivity(activities);
		String activityId = latestStageActivity.getString("history_id");
		String fromState = latestStageActivity.getString(ORCHESTLY_CONSTANTS.FROM_VALUE);
		String toState = latestStageActivity.getString(ORCHESTLY_CONSTANTS.TO_VALUE);
		// Example: from and to both "Review", with actor X and description Approve, gives: X
		// performed the action "Approve".
		if(fromState.equals(toState)) {
			description = latestStageActivity.getString("actor_name")+" performed the action \""+latestStageActivity.getString("description")+"\"";
		}
		else if (latestStageActivity.optString("actor_name").equals("")) {
			JSONObject previousActivity = getPreviousStageActivity(activities);
			String previousActivityId = previousActivity.getString("history_id");
			String previousActivityDescription = previousActivity.getString("actor_name")+" performed the action \""+previousActivity.getString("description")+"\"";
			String versionId = makeVersionForWorkflow(previousActivityDescription, previousActivityId, job, docBean);
			JSONObject value = new JSONObject();
			value.put("version_id", versionId);
			JSONObject valueToBeRecorded = new JSONObject();
			valueToBeRecorded.put("key", "activity_" + previousActivityId);
			valueToBeRecorded.put("value", value.toString());
			transitionProperties.put(valueToBeRecorded);
		}
		String versionId = makeVersionForWorkflow(description, activityId, job, docBean);
		JSONObject value = new JSONObject();
		value.put("version_id", versionId);
		JSONObject valueToBeRecorded = new JSONObject();
		valueToBeRecorded.put("key", "activity_" + activityId);
		valueToBeRecorded.put("value", value.toString());
		transitionProperties.put(valueToBeRecorded);
	}
	
	/**
	 * Versions the document at start with the description "<blueprint name>" started, and returns
	 * the record under key activity_on_start instead of appending it, unlike the transition
	 * method.
	 */
	public static JSONObject createAndSetVersionForWorkflowStart(String jobId, DocumentDetailsBean docBean) throws Exception {
		ZWWorkflowConnectorApi workflowConnector = ZWApiFactory.getInstance().getZWWorkflowApi();
		JSONObject job = workflowConnector.getJob(jobId, docBean.getOwnerZuidString(),
				docBean.getDocumentManagement());
		JSONObject jobDetails = job.getJSONObject(ORCHESTLY_CONSTANTS.JOB_DETAILS);
		String description = "\""+jobDetails.getString("blueprint_name")+"\" started";
		String versionId = makeVersionForWorkflow(description, "workflow_start", job, docBean);
		JSONObject value = new JSONObject();
		value.put("version_id", versionId);
		JSONObject activityToBeRecorded = new JSONObject();
		activityToBeRecorded.put("key", "activity_on_start");
		activityToBeRecorded.put("value", value.toString());
		return activityToBeRecorded;
	}
	
	/**
	 * Saves pending changes as a version and labels it. The top version number is read before and
	 * after DocUtil.makeVersion. If it did not change, there was nothing new and the notes are
	 * left alone. Either way the current top version's id is returned, so the activity always
	 * points at the current content. Any failure becomes W416.
	 */
	public static String makeVersionForWorkflow(String versionDescription, String activityId,
			JSONObject job,
			DocumentDetailsBean docBean) throws Exception {
		try {
			LOGGER.log(Level.INFO, "WORKFLOW-V2 : Create Version for Workflow callled for document {0}",
					new Object[] { docBean.getDocumentId() });
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean);
			String ownerZuid = docBean.getOwnerZuidString();
			String resourceId = docBean.getResourceId();
			ZWFileApi fileversionApi = ZWApiFactory.getInstance().getZWFileApi(docBean);
			double savedVersion = fileversionApi.getTopMostVersion(ownerZuid, docBean.getDocumentId());
			DocUtil.makeVersion(docBean);
			double topVersion = fileversionApi.getTopMostVersion(ownerZuid, docBean.getDocumentId());
			ZWVersionInfo topVersionInfo = documentMgmtApi.getTopVersionInfo(ownerZuid, resourceId);
			if (savedVersion == topVersion) {
				LOGGER.log(Level.INFO,
						"ZUID: {0} DOCID: {1} NO DELTAS TO SAVE, SO SKIIPING VERSION MAKING FOR THIS TRANSITION",
						new Object[] { docBean.getCurrentUserZuidString(), docBean.getDocumentId() });
			} else {
				String docsVersion = topVersionInfo.getVersionNumber();
				documentMgmtApi.updateVersionNotes(ownerZuid, resourceId, docsVersion, versionDescription);
				
			}
			String versionId = topVersionInfo.getVersionId();
			LOGGER.log(Level.INFO, "WORKFLOW-V2 : Version creation done for workflow, topversion id : {0}",
					new Object[] { versionId });
			return versionId;
		} catch (Exception ex) {
			LOGGER.log(Level.SEVERE, "Exception in making version for workflow: ", ex);
			throw new WorkflowException("W416");
		}
	}
	
	/**
	 * Pass-through to the connector, with the owner as org id.
	 */
	public static JSONArray getJobProperties(String jobId, DocumentDetailsBean docBean) throws Exception {
		ZWWorkflowConnectorApi workflowConnector = ZWApiFactory.getInstance().getZWWorkflowApi();
		return workflowConnector.getJobProperties(jobId, docBean.getOwnerZuidString(),
				docBean.getDocumentManagement());
	}
	
	/**
	 * Returns the index-th activity whose field is Stage, counting only stage activities from the
	 * start of the array, or null when there are fewer. Example: [field, Stage a, field, Stage b]
	 * with index 1 gives Stage b.
	 */
	private static JSONObject getStateActivityAtIndex(JSONArray activitiesArr, int index) {
		int activityCount = 0;
		for (int i = 0; i < activitiesArr.length(); i++) {
			JSONObject activity = activitiesArr.optJSONObject(i);
			if (activity.getString(ORCHESTLY_CONSTANTS.FIELD).equals(ORCHESTLY_CONSTANTS.STAGE)) {
				if (activityCount == index) {
					return activity;
				}
				activityCount++;
			}
		}
		return null;
	}
	
	/**
	 * Second stage activity in array order.
	 */
	public static JSONObject getPreviousStageActivity(JSONArray activitiesArr) throws Exception {
		return getStateActivityAtIndex(activitiesArr, 1);
	}
	
	/**
	 * First stage activity in array order.
	 */
	public static JSONObject getLatestStageActivity(JSONArray activitiesArr) throws Exception {
		return getStateActivityAtIndex(activitiesArr, 0);
	}
	
	/**
	 * First stage activity whose description equals the transition name, the same lookup
	 * recordTransitionActivity uses for the history id; null when none matches.
	 */
	public static JSONObject getLatestStageActivity(JSONArray activitiesArr, String transitionName) throws Exception{
		for (int i = 0; i < activitiesArr.length(); i++) {
			JSONObject activity = activitiesArr.optJSONObject(i);
			if (activity.getString(ORCHESTLY_CONSTANTS.FIELD).equals(ORCHESTLY_CONSTANTS.STAGE) 
					&& activity.getString("description").equals(transitionName)) {
				return activity;
			}
		}
		return null;
	}

	/**
	 * Keeps the entries whose key starts with activitylog_, the prefix that
	 * recordTransitionActivity writes.
	 */
	private static JSONArray getAllActivityLogEntities(JSONArray jobEntities) throws Exception {
		JSONArray activityEntities = new JSONArray();
		for(int index = 0; index < jobEntities.length(); index++) {
			if(jobEntities.optJSONObject(index).getString("key").startsWith("activitylog_")){
				activityEntities.put(jobEntities.optJSONObject(index));
			}
		}
		return activityEntities;
	}

	/**
	 * Overlays the values saved for one stage change onto its fields map. The entity's value is a
	 * JSON array string of {id, value} entries. User-pick values become profile arrays, which are
	 * also written into the field object; RADIO values are turned from picklist id into label;
	 * other non-empty values are copied as strings. Empty values are skipped, so values gathered
	 * from activities stay. A field id missing from fields throws.
	 */
	private static JSONObject processStageHistory(JSONObject stageHistory, JSONArray entites, String historyId,
			JSONObject fields) throws Exception {
		JSONObject fieldDetails = stageHistory.getJSONObject(ORCHESTLY_CONSTANTS.FIELDS);

		// Gets the current state history's entity
		JSONObject entity = getEntityForCurrentActivity(entites, historyId);
		if (entity == null) {
			return stageHistory;
		}

		JSONArray entityFieldsArr = new JSONArray(entity.getString(ORCHESTLY_CONSTANTS.VALUE));
		for (int index = 0; index < entityFieldsArr.length(); index++) {
			JSONObject entityField = entityFieldsArr.getJSONObject(index);
			String fieldId = entityField.getString("id");
			JSONObject field = fields.getJSONObject(fieldId);
			String fieldType = field.getString(ORCHESTLY_CONSTANTS.FIELD_TYPE_VALUE);
			if (fieldType.equals(ORCHESTLY_CONSTANTS.MULTI_USERPICKS)
					|| fieldType.equals(ORCHESTLY_CONSTANTS.USERPICKLIST)) {
				if (entityField.optJSONArray(ORCHESTLY_CONSTANTS.VALUE) != null) {
					JSONArray fieldValue = getUsersFromEntityValue(entityField.getJSONArray(ORCHESTLY_CONSTANTS.VALUE));
					fieldDetails.put(fieldId, fieldValue);
					field.put(ORCHESTLY_CONSTANTS.VALUE, fieldValue);
				}
			} else if (fieldType.equals("RADIO")) {
				if (!entityField.optString(ORCHESTLY_CONSTANTS.VALUE).isEmpty()) {
					fieldDetails.put(fieldId, getRadioButtonValueFromEntityValue(
							entityField.getString(ORCHESTLY_CONSTANTS.VALUE),
							fields.getJSONObject(fieldId).getJSONArray("picklist_details")));
				}
			} else {
				if (!entityField.optString(ORCHESTLY_CONSTANTS.VALUE).isEmpty()) {
					fieldDetails.put(fieldId, entityField.getString(ORCHESTLY_CONSTANTS.VALUE));
				}
			}
		}
		return stageHistory;
	}
	
	/**
	 * Each element must carry a zuid; there is one profile lookup per element.
	 */
	private static JSONArray getUsersFromEntityValue(JSONArray value) throws Exception {
		JSONArray userArr = new JSONArray();
		for (int index = 0; index < value.length(); index++) {
			JSONObject user = getUserProfile(value.getJSONObject(index).getString(ZUID));
			userArr.put(user);
		}
		return userArr;
	}
	
	/**
	 * Linear scan of the field's picklist entries; null when the id is not listed.
	 */
	private static String getRadioButtonValueFromEntityValue(String value, JSONArray pickLists) throws Exception {
		for (int index = 0; index < pickLists.length(); index++) {
			if(pickLists.getJSONObject(index).getString("picklist_id").equals(value)) {
				 return pickLists.getJSONObject(index).getString("value");
			}
		}
		return null;
	}
	
	/**
	 * Strips the activitylog_ prefix from each key and compares the rest with the history id; the
	 * first match wins.
	 */
	private static JSONObject getEntityForCurrentActivity(JSONArray entites, String historyId) throws Exception {
		for (int index = 0; index < entites.length(); index++) {
			JSONObject entity = entites.getJSONObject(index);
			String keyName = entity.getString("key").replace("activitylog_", "");
			if (historyId.equals(keyName)) {
				return entity;
			}
		}
		return null;
	}

	/**
	 * Keyed by customfield_id and holding the same field objects, so writes through the map change
	 * the array's objects; a repeated id keeps the later field.
	 */
	private static JSONObject getAllFieldsAsObject(JSONArray fieldsArr) throws Exception {
		JSONObject fields = new JSONObject();
		for (int index = 0; index < fieldsArr.length(); index++) {
			fields.put(fieldsArr.getJSONObject(index).getString(ORCHESTLY_CONSTANTS.CUSTOM_FIELD_ID), fieldsArr.getJSONObject(index));
		}
		return fields;
	}
	
	/**
	 * A null zuid gives false without a call, and any API error is logged and read as not shared.
	 */
	public static boolean isResourceSharedPersonally(DocumentDetailsBean docBean, String zuid) throws Exception {
		try {
			ZWDocumentManagementApi zohoFSApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean);
			return zuid != null
					? zohoFSApi.isWDResourcePersonallySharedToUser(zuid, docBean.getResourceId()) : false;
		} catch (Exception ex) {
			LOGGER.log(Level.INFO, "The current user : {0}, doesn't have the resource shared personally.",
					new Object[] { docBean.getCurrentUserZuidString() });
			return false;
		}
	}
	
	/**
	 * The strongest capability wins: share, then edit, then comment, else canRead.
	 */
	public static String getUserCapability(DocumentDetailsBean docBean) throws Exception {
		ZWResourceCapabilities capabilities = ZWApiFactory.getInstance()
				.getZWDocumentMgntApi(docBean)
				.getCapabilitiy(docBean.getCurrentUserZuidString(), docBean.getResourceId());
		String capability = "canRead";
		if (capabilities.canShare()) {
			capability = "canShare";
		} else if (capabilities.canEdit()) {
			capability = "canEdit";
		} else if (capabilities.canCreateComment()) {
			capability = "canComment";
		} else {
			capability = "canRead";
		}
		return capability;
	}
	
	/**
	 * The checks run in order. The personal-share check comes first. A fillable form is eligible
	 * even outside team drive, while sign and merge templates are not. Other team-drive documents
	 * are eligible unless the owner org is on the PERSONAL edition, and anything else is not.
	 */
	public static boolean isEligibleForWorkflow(DocumentDetailsBean docBean) throws Exception {
		ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean);
		boolean isSharedPersonally = isResourceSharedPersonally(docBean, docBean.getCurrentUserZuidString());
		if (!isSharedPersonally) {
			LOGGER.log(Level.INFO, "WORKFLOW-V2 : The document : {0} is not shared personally to the user : {1}",
					new Object[] { docBean.getDocumentId(), docBean.getCurrentUserZuidString() });
			return false;
		}
		if (documentMgmtApi.isResourceFillableForm(docBean.getOwnerZuidString(), docBean.getResourceId())) {
			LOGGER.log(Level.INFO, "WORKFLOW-V2 : The document : {0} is a fillable template resource",
					new Object[] { docBean.getDocumentId() });
			return true;
		} else if (documentMgmtApi.isResourceGivenDocumentType(docBean.getOwnerZuidString(), docBean.getResourceId(),
				"sign", false)) {
			LOGGER.log(Level.INFO, "WORKFLOW-V2 : The document : {0} is a sign template resource",
					new Object[] { docBean.getDocumentId() });
			return false;
		} else if (documentMgmtApi.isResourceGivenDocumentType(docBean.getOwnerZuidString(), docBean.getResourceId(),
				"merge", false)) {
			LOGGER.log(Level.INFO, "WORKFLOW-V2 : The document : {0} is a merge template resource",
					new Object[] { docBean.getDocumentId() });
			return false;
		} else if (isTeamDriveResource(docBean)) {
			return !isPersonalEdition(docBean);
		} else {
			return false;
		}
	}

	/**
	 * Team status comes from the resource's product info.
	 */
	public static boolean isTeamDriveResource(DocumentDetailsBean docBean) throws Exception {
		ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean);
		ZWProductInfo info = documentMgmtApi.getProductInfo(docBean.getResourceId());
		boolean isTeamDriveResource = info.isTeamResource();
		LOGGER.log(Level.INFO, "WORKFLOW-V2 : Is the document : {0} a team drive resource : {1}",
				new Object[] { docBean.getDocumentId(), isTeamDriveResource });
		return isTeamDriveResource;
	}

	/**
	 * Org details arrive as a JSON string, and EDITION must equal "PERSONAL" exactly.
	 */
	public static boolean isPersonalEdition(DocumentDetailsBean docBean) throws Exception {
		ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance()
				.getZWDocumentMgntApi(docBean.getDocumentManagement());
		JSONObject orgDetails = new JSONObject(documentMgmtApi.getOrgDetailsFromZoid(docBean.getOwnerZuidString()));
		boolean isPersonalEdition = orgDetails.getString("EDITION")
				.equals("PERSONAL");
		LOGGER.log(Level.INFO, "WORKFLOW-V2 : Is the document : {0} a personal edition resource : {1}",
				new Object[] { docBean.getDocumentId(), isPersonalEdition });
		return isPersonalEdition;
	}
	
	/**
	 * Only the exact lowercase string "true" in the property enables workflows.
	 */
	private static boolean isWorkflowSupportedDC() throws Exception {
		return WriterConstants.PROPERTY_FILE.WORKFLOW_SUPPORTED_DC.equals("true") ? true : false;
	}
	
	
	/**
	 * Throws W412 when the property does not enable workflows.
	 */
	public static void ensureWorkflowSupportedDC() throws Exception {
		if (!(isWorkflowSupportedDC())) {
			throw new WorkflowException("W412");
		}
	}
	
	
	/**
	 * Remote documents are excluded before any lookup. Otherwise workflows must be enabled for the
	 * app role, and the resource must be a native document or of the fillable type.
	 */
	public static boolean isWorkflowSupported(DocumentDetailsBean docBean) throws Exception {
		
		/*Workflow is not supported for remote documents.*/
		if(docBean.isRemote()) {
			return false;
		}
		AppRoleInfoBean appRoleInfo = docBean.getAppRoleInfo();
		boolean isWorkflowEnabledForApp = AppSettingsUtil.isWorkflowEnabled(appRoleInfo);
		if(isWorkflowEnabledForApp) {
			ZWDocumentManagementApi zohoFSApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean);
			ZWResourceInfo rInfo = zohoFSApi.getResourceDetails(docBean.getResourceId());
			int rType = rInfo.getResourceType();
			if (WriterConstants.RESOURCE_TYPE.DOCUMENT_NATIVE == rType) {
				return true;
			}
			// Workflow is supported for fillable docs as well.
			if (zohoFSApi.isResourceGivenDocumentType(rInfo.getOwner(), rInfo.getResourceId(),
					"fillable", false)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Each call fetches the job again through the connector.
	 */
	private static JSONArray getJobActivities(String jobId, String orgId, DocumentManagement documentManagement) throws Exception {
		ZWWorkflowConnectorApi workflowConnector = ZWApiFactory.getInstance().getZWWorkflowApi();
		JSONObject job = workflowConnector.getJob(jobId, orgId, documentManagement);
		return job.getJSONArray(ORCHESTLY_CONSTANTS.ACTIVITIES);
	}
	
	/**
	 * Compares the version from when the latest archived workflow completed with the current
	 * content. The last archive entry is the latest, because backups append. When that entry has
	 * completed_time, the version before that time is the source and a newly made top version is
	 * the target; otherwise the response is empty. An empty archive makes getJSONObject(-1) throw.
	 */
	public static JSONObject getVersionsToCompare(DocumentDetailsBean docBean) throws Exception {
		JSONArray workflows = getPreviousWorkflows(docBean);
		int latestWorkflowIndex = workflows.length() - 1;
		JSONObject latestArchievedWorkflow = workflows.getJSONObject(latestWorkflowIndex);
		JSONObject response = new JSONObject();
		if(latestArchievedWorkflow.has(WorkflowAPIUtils.COMPLETED_TIME)) {
			ZWFileVersionInfo approvedVersionInfo = VersionUtilApi.getPreviousVersionInfo(docBean, latestArchievedWorkflow.getLong("completed_time"));
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean);
			String ownerZuid = docBean.getOwnerZuidString();
			String resourceId = docBean.getResourceId();
			DocUtil.makeVersion(docBean);
			ZWVersionInfo topVersionInfo = documentMgmtApi.getTopVersionInfo(ownerZuid, resourceId);
			List<ZWVersionInfo> versionsInfo = new ArrayList<ZWVersionInfo>();
			versionsInfo.add(documentMgmtApi.getVersionInfoForId(ownerZuid, docBean.getResourceId(), approvedVersionInfo.getVersionId()));
			versionsInfo.add(documentMgmtApi.getVersionInfoForId(ownerZuid, docBean.getResourceId(), topVersionInfo.getVersionId()));
			JSONArray versionsDetails = VersionUtilApi.getVersionDetails(versionsInfo, docBean);
			response.put("sourceVersion", versionsDetails.getJSONObject(0));
			response.put("targetVersion", versionsDetails.getJSONObject(1));
		}
		return response;
	}
	
	/**
	 * Resolves each email to a zuid and checks org membership; the first unknown user or outside
	 * user raises W422 with that email. Returns the zuids joined by commas in input order: two
	 * emails give "z1,z2", and an empty array gives "".
	 */
	public static String getOrgUsersZuid(String[] emailIds, DocumentDetailsBean docBean) throws Exception {
		String zuids = "";
		for (String mailId : emailIds) {
			ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUserByNameOrEmailId(mailId);
			if (user == null) {
				throw new WorkflowException("W422", mailId);
			}
			String zuid = user.getZuid();
			boolean isSameOrgUser = isPartOfWDOrg(zuid, docBean);
			if (!isSameOrgUser) {
				throw new WorkflowException("W422", mailId);
			}
			zuids = zuids + (zuids.equals("") ? zuid : ("," + zuid));
		}
		return zuids;
	}

	/**
	 * Prepares job entity properties for clients, changing job in place. activity_ entries gain
	 * encrypted_version_id for their version_id. In activitylog_ entries, user-pick fields get a
	 * name from each user's profile. Field types come from the job's fields; an id not found there
	 * maps to "" and is left as it is.
	 */
	public static void parseJobProperties(JSONObject job, DocumentManagement documentManagement)
			throws Exception {
		JSONArray jobEntities = job.optJSONArray("entityproperties");
		if (jobEntities != null) {
			JSONObject fieldTypeMap = getFieldTypes(job.optJSONArray(ORCHESTLY_CONSTANTS.FIELDS));
			for (int i = 0; i < jobEntities.length(); i++) {
				JSONObject entity = jobEntities.getJSONObject(i);
				if (entity.optString("key").startsWith("activity_")) {
					JSONObject entityValue = new JSONObject(entity.optString(ORCHESTLY_CONSTANTS.VALUE));
					entityValue.put("encrypted_version_id", ZWApiFactory.getInstance()
							.getZWDocumentMgntApi(documentManagement)
							.getEncryptedVersionId(
									entityValue.optString("version_id")));
					entity.put(ORCHESTLY_CONSTANTS.VALUE, entityValue.toString());
				} else if (entity.optString("key").startsWith("activitylog_")) {
					JSONArray entityValue = new JSONArray(entity.optString(ORCHESTLY_CONSTANTS.VALUE));
					for (int j = 0; (entityValue != null) && (j < entityValue.length()); j++) {
						JSONObject recordedField = entityValue.getJSONObject(j);
						String recordedFieldType = fieldTypeMap.optString(recordedField.getString(ID), "");
						if (recordedFieldType.equals(ORCHESTLY_CONSTANTS.MULTI_USERPICKS)
								|| recordedFieldType.equals(ORCHESTLY_CONSTANTS.USERPICKLIST)) {
							JSONArray userFields = recordedField.getJSONArray(ORCHESTLY_CONSTANTS.VALUE);
							for (int k = 0; k < userFields.length(); k++) {
								JSONObject userField = userFields.getJSONObject(k);
								String zuid = userField.optString(ZUID);
								JSONObject userProfile = getUserProfile(zuid);
								userField.put(NAME, userProfile.getString("display_name"));
							}
						}
					}
					entity.put(ORCHESTLY_CONSTANTS.VALUE, entityValue.toString());
				}
			}
			job.put("entityproperties", jobEntities);
		}
	}

	/**
	 * Moves the picklist_details of every MULTI_USERPICKS field out of job into the returned map,
	 * keyed by field id, and leaves empty arrays in job, so the job passed in is changed.
	 * populateFieldPickListDetails restores them from cache.
	 */
	public static JSONObject getPicklistDetailsForCaching(JSONObject job, 
			DocumentManagement documentManagement) throws Exception {
		JSONArray fields = job.optJSONArray(ORCHESTLY_CONSTANTS.FIELDS);
		JSONObject picklistDataToBeCached = new JSONObject();
		for (int i = 0; i < fields.length(); i++) {
			JSONObject fieldData = fields.getJSONObject(i);
			String fieldType = fieldData.getString(ORCHESTLY_CONSTANTS.FIELD_TYPE_VALUE);
			if (fieldType.equals(ORCHESTLY_CONSTANTS.MULTI_USERPICKS)) {
				String fieldId = fieldData.getString(ORCHESTLY_CONSTANTS.CUSTOM_FIELD_ID);
				JSONArray pickList = fieldData.getJSONArray("picklist_details");
				picklistDataToBeCached.put(fieldId, pickList);
				fieldData.put("picklist_details", new JSONArray());
			}
		}
		return picklistDataToBeCached;
	}
	
	/**
	 * Refills the emptied picklist_details of MULTI_USERPICKS fields from the cache key for org,
	 * blueprint and field. Returns null as soon as one entry is missing, by which point earlier
	 * fields in job may already be refilled.
	 */
	public static JSONObject populateFieldPickListDetails(JSONObject job, String orgId) throws Exception {
		String blueprintId = job.getJSONObject(ORCHESTLY_CONSTANTS.JOB_DETAILS).getString("blueprint_id");
		JSONArray fields = job.optJSONArray(ORCHESTLY_CONSTANTS.FIELDS);
		for (int i = 0; i < fields.length(); i++) {
			JSONObject fieldData = fields.getJSONObject(i);
			String fieldType = fieldData.getString(ORCHESTLY_CONSTANTS.FIELD_TYPE_VALUE);
			if (fieldType.equals(ORCHESTLY_CONSTANTS.MULTI_USERPICKS)) {
				String fieldId = fieldData.getString(ORCHESTLY_CONSTANTS.CUSTOM_FIELD_ID);
				String redisKey = RedisKeys.forOrchestlyPicklist(orgId, blueprintId, fieldId);
				String pickListStr = WorkflowRedisCache.getCachedResponseAsString(redisKey);
				if (pickListStr == null) {
					return null;
				}
				JSONArray pickList = new JSONArray(pickListStr);
				fieldData.put("picklist_details", pickList);
			}
		}
		return job;
	}
	
	/**
	 * Maps field id to field_type_value for parseJobProperties.
	 */
	private static JSONObject getFieldTypes(JSONArray fields) throws Exception {
		JSONObject fieldTypeMap = new JSONObject();
		for (int i = 0; i < fields.length(); i++) {
			fieldTypeMap.put(fields.getJSONObject(i).getString(ORCHESTLY_CONSTANTS.CUSTOM_FIELD_ID),
					fields.getJSONObject(i).getString(ORCHESTLY_CONSTANTS.FIELD_TYPE_VALUE));
		}
		return fieldTypeMap;
	}
	
	/**
	 * Needs edit capability (W401 from ensureEditCapability otherwise), a team-drive resource, and
	 * membership of the owner's team; any miss is W401.
	 */
	public static boolean ensureIfUserCanSetWorkflow(DocumentDetailsBean docBean) throws Exception {
		ensureEditCapability(docBean);
		boolean isTeamDrive = isTeamDriveResource(docBean);
		if (isTeamDrive && ZWApiFactory.getInstance().getZWIamApi()
				.isMemberPartOfTeamZsoId(docBean.getOwnerZuidString(), docBean.getCurrentUserZuidString())) {
			return true;
		} else {
			throw new WorkflowException("W401");
		}
	}
	
	public static boolean isPartOfWDOrg(String zuid, DocumentDetailsBean docBean) throws Exception {
		boolean isUserPartOfOrg = false;

		if (ZWApiFactory.getInstance().getZWIamApi().getCurrentTicket() == null) {
			// No ticket in the current request: check team membership through IAM
			isUserPartOfOrg = ZWApiFactory.getInstance().getZWIamApi()
					.isMemberPartOfTeamZsoId(docBean.getOwnerZuidString(), zuid);
		} else {
			// Request with a ticket: check org membership through document management
			ZWDocumentManagementApi zohoFSApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean);
			isUserPartOfOrg = zohoFSApi.isUserPartOfOrg(zuid, docBean.getOwnerZuidString());
		}
		return isUserPartOfOrg;
	}
	
	/**
	 * Adds a completed or state-updated activity only when the display stage name changed. Names
	 * go through getStateName first, so "Sent for Review" and "Review Requested" count as equal.
	 * Failures are logged and never propagate.
	 */
	public static void addActivityForWorkflowUpdateOrComplete(DocumentDetailsBean docBean,
			JSONObject prevWorkflowJSON, JSONObject workflowJSON) {
		try {
			JSONObject prevJobDetails = prevWorkflowJSON.getJSONObject(ORCHESTLY_CONSTANTS.JOB_DETAILS);
			JSONObject currentJobDetails = workflowJSON.getJSONObject(ORCHESTLY_CONSTANTS.JOB_DETAILS);
			String prevState = WorkflowAPIUtils.getStateName(prevJobDetails.getString(ORCHESTLY_CONSTANTS.STAGE_NAME));
			String currState = WorkflowAPIUtils.getStateName(currentJobDetails.getString(ORCHESTLY_CONSTANTS.STAGE_NAME));
			if(!prevState.equals(currState)) {
				JSONObject metaJSON = new JSONObject();
				metaJSON.put("jobId", currentJobDetails.getString(ORCHESTLY_CONSTANTS.JOB_ID));
				String startedby = workflowJSON.optJSONObject("documentWorkflowInfo").getString("started_by");
				// "-1" in started_by means there is no starter, so the assigner is reported as
				// initiator.
				if(startedby.equals("-1")) {
					startedby = workflowJSON.optJSONObject("documentWorkflowInfo").getString("assigned_by");
				}
				metaJSON.put("workflowInitiator", startedby);
				metaJSON.put("layoutName", currentJobDetails.getString("layout_name"));
				metaJSON.put("prevState", prevState);
				metaJSON.put("currentState", currState);
				if(currentJobDetails.getBoolean(ORCHESTLY_CONSTANTS.IS_CLOSED)) {
					Notifications.addActivity(docBean, docBean.getResourceId(),
							WorkflowEventTypes.WORKFLOW_COMPLETED, metaJSON );
				} else {
					metaJSON.put("transitionOwners", workflowJSON.getJSONArray("transition_owners"));
					Notifications.addActivity(docBean, docBean.getResourceId(),
							WorkflowEventTypes.WORKFLOW_STATE_UPDATED, metaJSON);
				}
			}
		} catch(Exception ex) {
			LOGGER.log(Level.WARNING, "EXCEPTION IN SENDING WORKFLOW STATE UPDATE NOTIFICATION", ex);
		}
		
	}
	
	/**
	 * Collects assigned_by and aborted_by from the current info and then from each archived
	 * workflow, in that order, without duplicates. "-1" and empty entries are skipped.
	 */
	public static List<String> getUserListForWorkflow(DocumentDetailsBean userBean) throws Exception {
		List<String> participatedUsersList = new ArrayList<String>();
		JSONObject workflow = getDocumentWorkflowInfo(userBean);
		// The lookup returns an empty object rather than null when no info is stored, and the
		// empty check skips that case.
		if(workflow != null && !workflow.isEmpty()) {
			String assignedUser = workflow.optString(WorkflowAPIUtils.ASSIGNED_BY);
			boolean isValidUser = assignedUser == null || assignedUser.isEmpty() || assignedUser.equals("-1") ? false : true;
			if(isValidUser && !participatedUsersList.contains(assignedUser)) {
				participatedUsersList.add(assignedUser);
			}
			String abortedUser = workflow.optString(WorkflowAPIUtils.ABORTED_BY);
			isValidUser = abortedUser == null || abortedUser.isEmpty() || abortedUser.equals("-1") ? false : true;
			if(isValidUser && !participatedUsersList.contains(abortedUser)) {
				participatedUsersList.add(abortedUser);
			}
		}
		
		JSONArray prevWorkflows = getPreviousWorkflows(userBean);
		for(int i = 0; i < prevWorkflows.length(); i++) {
			JSONObject workflowAtIndex = prevWorkflows.getJSONObject(i);
			String assignedUserInPrevFlow = workflowAtIndex.optString(WorkflowAPIUtils.ASSIGNED_BY);
			boolean isValidUser = assignedUserInPrevFlow == null || assignedUserInPrevFlow.isEmpty() || assignedUserInPrevFlow.equals("-1") ? false : true;
			if(isValidUser && !participatedUsersList.contains(assignedUserInPrevFlow)) {
				participatedUsersList.add(assignedUserInPrevFlow);
			}
			String abortedUserInPrevFlow = workflowAtIndex.optString(WorkflowAPIUtils.ABORTED_BY);
			isValidUser = abortedUserInPrevFlow == null || abortedUserInPrevFlow.isEmpty() || abortedUserInPrevFlow.equals("-1") ? false : true;
			if(isValidUser && !participatedUsersList.contains(abortedUserInPrevFlow)) {
				participatedUsersList.add(abortedUserInPrevFlow);
			}
		}
		return participatedUsersList;
	}
	
	/**
	 * True once started_time is stored; lookup errors read as false.
	 */
	public static boolean isWorkflowInitiated(DocumentDetailsBean userBean) {
		try {
			JSONObject workflowInfo = getDocumentWorkflowInfo(userBean);
			return workflowInfo.has(WorkflowAPIUtils.STARTED_TIME) ? true : false;
		} catch (Exception ex) {
			LOGGER.log(Level.INFO, "WORKFLOW-V2 : Exception in getting document workflow info : {0}",
					new Object[] { userBean.getDocumentId() });
			return false;
		}
	}

	/**
	 * Completed means completed_time is present and aborted_time is absent, so an aborted workflow
	 * with a completion time does not count. setDocConfiguration removes completed_time when a
	 * workflow is reassigned.
	 */
	public static boolean isWorkflowCompleted(DocumentDetailsBean userBean) {
		try {
			JSONObject workflowInfo = getDocumentWorkflowInfo(userBean);
			return (workflowInfo.has(WorkflowAPIUtils.COMPLETED_TIME) && !workflowInfo.has(WorkflowAPIUtils.ABORTED_TIME)) ? true : false;
		} catch (Exception ex) {
			LOGGER.log(Level.INFO, "WORKFLOW-V2 : Exception in getting document workflow info : {0}",
					new Object[] { userBean.getDocumentId() });
			return false;
		}
	}
	
	/**
	 * Rewrites the org settings in place for the new id sequence: the field ids of the reviewer,
	 * approver, assigner and owner roles, the three field-id keys, and the service org id, which
	 * is replaced outright by the configured new id. Every key must exist; a missing one throws,
	 * is logged and rethrown, and leaves orgInfo partly rewritten.
	 */
	public static JSONObject migrateWorkflowInfoOrgFile(JSONObject orgInfo) throws Exception {

		try {
			LOGGER.log(Level.INFO, "Migrate workflow info started for org");

			//migrating roles
			JSONObject roles = orgInfo.getJSONObject("roles");
			JSONObject reviewerData = roles.getJSONObject("reviewer");
			String reviewerFieldId = reviewerData.getString("fieldId");
			reviewerData.put("fieldId", getNewOrchestlyId(reviewerFieldId));

			JSONObject approverData = roles.getJSONObject("approver");
			String approverFieldId = approverData.getString("fieldId");
			approverData.put("fieldId", getNewOrchestlyId(approverFieldId));


			JSONObject assignerData = roles.getJSONObject("assigner");
			String assignerFieldId = assignerData.getString("fieldId");
			assignerData.put("fieldId", getNewOrchestlyId(assignerFieldId));


			JSONObject ownerData = roles.getJSONObject("owner");
			String ownerFieldId = ownerData.getString("fieldId");
			ownerData.put("fieldId", getNewOrchestlyId(ownerFieldId));



			//Migrating document url field id
			String documentURLFieldId = orgInfo.getString(KEY_DOCUMENT_URL_FIELD_ID);
			orgInfo.put(KEY_DOCUMENT_URL_FIELD_ID, getNewOrchestlyId(documentURLFieldId));

			//Migrating resource id field id
			String resourceIdFieldId = orgInfo.getString(KEY_RID_FIELD_ID);
			orgInfo.put(KEY_RID_FIELD_ID, getNewOrchestlyId(resourceIdFieldId));

			//Migrating job status  field id
			String jobStatusFieldId = orgInfo.getString(KEY_JOB_STATUS_FIELD_ID);
			orgInfo.put(KEY_JOB_STATUS_FIELD_ID, getNewOrchestlyId(jobStatusFieldId));

			//migrating orchestly id
			String orchestlySoid = orgInfo.getString(ORCHESTLY_SOID);
			String newId = WriterConstants.PROPERTY_FILE.ORCHESTLY_NEW_SERVICE_ID;
			orgInfo.put(ORCHESTLY_SOID, newId);

			LOGGER.log(Level.INFO, "Orchestly Id changed from : {0} to {1}",
					new Object[] { orchestlySoid, newId });
			
			LOGGER.log(Level.INFO, "Migrate workflow info completed for org : {0}",
					new Object[] { orgInfo });
			return orgInfo;
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "WORKFLOW: EXCEPTION WHILE MIGRATING WORKFLOW ORG DATA", ex);
			throw ex;
		}
	}

	/**
	 * Migrates each archived entry in order. The returned array holds the same objects, changed in
	 * place by migrateWorkflowInfoFile. A null input gives an empty array.
	 */
	public static JSONArray migratePreviousWorkflowInfoFile(JSONArray preWorkflowInfo,
			DocumentManagement documentManagement, String ownerId, String resourceId) throws Exception {
		JSONArray newWorkflowInfoArray = new JSONArray();
		if(preWorkflowInfo == null) {
			preWorkflowInfo = new JSONArray();
		}
		LOGGER.log(Level.INFO, "Migrate Previous workflows called for rid  {0}, previous workflows count : {1}",
				new Object[] {resourceId, preWorkflowInfo.length()});
		for(int i=0;i<preWorkflowInfo.length();i++) {
			JSONObject workflowInfo = preWorkflowInfo.getJSONObject(i);
			LOGGER.log(Level.INFO, "Migrate Previous workflows called for job index : {0}",
					new Object[] {i});
			JSONObject newWorkflowInfo = migrateWorkflowInfoFile(workflowInfo, documentManagement, ownerId, resourceId);
			newWorkflowInfoArray.put(newWorkflowInfo);
			LOGGER.log(Level.INFO, "Migrate Previous workflows completed for job index : {0}",
					new Object[] {i});
		}
		LOGGER.log(Level.INFO, "Migrate Previous workflows completed for rid  {0}",
				new Object[] {resourceId});
		return newWorkflowInfoArray;
	}
	
	/**
	 * Rewrites one info object in place. User ids (assigned_by, started_by, aborted_by,
	 * completed_by and the DRE zuid) are mapped by getDCMigratedNewZuid, keeping the old id when
	 * the result starts with MIG_. Workflow-service ids (draftJobId, jobId, layoutId, and the keys
	 * and values of transitionFieldsMap) go through getNewOrchestlyId. "-1" values are left alone.
	 * The info must hold jobId or draftJobId, or the first getString throws.
	 */
	public static JSONObject migrateWorkflowInfoFile(JSONObject workflowInfo,
			DocumentManagement documentManagement, String ownerId, String resourceId) throws Exception {

		try {
			
			String oldJobId = "";
			if (workflowInfo.has("jobId")) {
				oldJobId = workflowInfo.getString("jobId");
				LOGGER.log(Level.INFO, "Migrate workflow info started for rid : {0}, jobId : {1}", 
						new Object[] { resourceId, oldJobId });
			} else {
				oldJobId = workflowInfo.getString("draftJobId");
				LOGGER.log(Level.INFO, "Migrate workflow info started for rid : {0}, draftId : {1}", 
						new Object[] { resourceId, oldJobId });
			}

			// Migrating assigned by field.
			if (workflowInfo.has("assigned_by")) {
				LOGGER.log(Level.INFO, "Migrating assigned by for rid : {0}, jobId : {1}", 
						new Object[] { resourceId, oldJobId });
				String oldAssignedBy = workflowInfo.getString("assigned_by");
				if(oldAssignedBy != null && !oldAssignedBy.equals("-1")) {
					String newAssignedBy = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement)
							.getDCMigratedNewZuid(oldAssignedBy, ownerId, resourceId);
					if (newAssignedBy.startsWith("MIG_")) {
						newAssignedBy = oldAssignedBy;
					}
					workflowInfo.put("assigned_by", newAssignedBy);
				}
			}
			
			// Migrating started by field.
			if (workflowInfo.has("started_by")) {
				LOGGER.log(Level.INFO, "Migrating started by for rid : {0}, jobId : {1}", 
						new Object[] { resourceId, oldJobId });
				String oldStartedBy = workflowInfo.getString("started_by");
				if(oldStartedBy != null && !oldStartedBy.equals("-1")) {
					String newStartedBy = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement)
							.getDCMigratedNewZuid(oldStartedBy, ownerId, resourceId);
					if (newStartedBy.startsWith("MIG_")) {
						newStartedBy = oldStartedBy;
					}
					workflowInfo.put("started_by", newStartedBy);
				}
			}


			//Migrating aborted by field.
			if (workflowInfo.has("aborted_by")) {
				LOGGER.log(Level.INFO, "Migrating aborted by for rid : {0}, jobId : {1}", 
						new Object[] { resourceId, oldJobId });
				String oldAbortedBy = workflowInfo.getString("aborted_by");
				if(oldAbortedBy != null && !oldAbortedBy.equals("-1")) {
					String newAbortedBy = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement)
							.getDCMigratedNewZuid(oldAbortedBy, ownerId, resourceId);
					if (newAbortedBy.startsWith("MIG_")) {
						newAbortedBy = oldAbortedBy;
					}
					workflowInfo.put("aborted_by", newAbortedBy);
				}
			}
			
			
			//Migrating draft job id field.
			if (workflowInfo.has("draftJobId")) {
				LOGGER.log(Level.INFO, "Migrating draft job id for rid : {0}, jobId : {1}", 
						new Object[] { resourceId, oldJobId });
				String draftJobId = workflowInfo.getString("draftJobId");
				if(draftJobId != null && !draftJobId.equals("-1")) {
					workflowInfo.put("draftJobId", getNewOrchestlyId(draftJobId));
				}
			}
			
			//Migrating job id field.
			if (workflowInfo.has("jobId")) {
				LOGGER.log(Level.INFO, "Migrating jobid for rid : {0}, jobId : {1}", 
						new Object[] { resourceId, oldJobId });
				String jobId = workflowInfo.getString("jobId");
				oldJobId = jobId;
				if(jobId != null && !jobId.equals("-1")) {
					workflowInfo.put("jobId", getNewOrchestlyId(jobId));
				}
			}
			
			//Migrating completed by field.
			if (workflowInfo.has("completed_by")) {
				LOGGER.log(Level.INFO, "Migrating completed by for rid : {0}, jobId : {1}", 
						new Object[] { resourceId, oldJobId });
				String oldCompletedBy = workflowInfo.getString("completed_by");
				if(oldCompletedBy != null && !oldCompletedBy.equals("-1")) {
					String newCompletedBy = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement)
							.getDCMigratedNewZuid(oldCompletedBy, ownerId, resourceId);
					if (newCompletedBy.startsWith("MIG_")) {
						newCompletedBy = oldCompletedBy;
					}
					workflowInfo.put("completed_by", newCompletedBy);
				}
			}
			
			//Migrating layout id field.
			if (workflowInfo.has(LAYOUT_ID)) {
				LOGGER.log(Level.INFO, "Migrating layout id for rid : {0}, jobId : {1}", 
						new Object[] { resourceId, oldJobId });
				String layoutId = workflowInfo.getString(LAYOUT_ID);
				if(layoutId != null && !layoutId.equals("-1")) {
					workflowInfo.put(LAYOUT_ID, getNewOrchestlyId(layoutId));
				}
			}
			
			//Migrating Transition Fields Map field.
			try {
				if(workflowInfo.has("transitionFieldsMap")) {
					LOGGER.log(Level.INFO, "Migrating transitionFieldsMap for rid : {0}, jobId : {1}", 
							new Object[] { resourceId, oldJobId });
					JSONObject transitionFieldsMap = workflowInfo.getJSONObject("transitionFieldsMap");
					JSONObject transformedFieldsMap = new JSONObject();
					if(transitionFieldsMap != null) {
						LOGGER.log(Level.INFO, "Transition fields map exist for rid  {0}, jobId : {1}",
								new Object[] {resourceId, oldJobId});
						// Entries whose value is not an array are dropped from the rebuilt map.
						transitionFieldsMap.keySet().forEach((fieldId) -> {
							JSONArray value = transitionFieldsMap.optJSONArray(fieldId);
							if (value != null) {
								JSONArray newValue = new JSONArray();
								for (int i = 0; i < value.length(); i++) {
									String id = value.optString(i);
									String newId = getNewOrchestlyId(id);
									newValue.put(newId);
								}
								String newFieldId = getNewOrchestlyId(fieldId);
								transformedFieldsMap.put(newFieldId, newValue);
							}
						});
						workflowInfo.put("transitionFieldsMap", transformedFieldsMap);
					} else {
						LOGGER.log(Level.INFO, "Transition fields map doesn't exist for rid  {0}",
								new Object[] {resourceId});
					}
				} else {
					LOGGER.log(Level.INFO, "Transition fields map doesn't exist for rid  {0}",
							new Object[] {resourceId});
				}
				
				// Migrating DRE Function ZUID
				if (workflowInfo.has(WorkflowAPIUtils.ON_WORKFLOW_COMPLETE)) {
					JSONObject onWorkflowComplete = workflowInfo
							.getJSONObject(WorkflowAPIUtils.ON_WORKFLOW_COMPLETE);
					if (onWorkflowComplete.has("dre")) {
						JSONObject dre = onWorkflowComplete.getJSONObject("dre");
						if (dre.has("zuid")) {
							String dreZuid = dre.getString("zuid");
							if (dreZuid != null && !dreZuid.equals("-1")) {
								String newDreZuid = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement)
										.getDCMigratedNewZuid(dreZuid, ownerId, resourceId);
								if (newDreZuid.startsWith("MIG_")) {
									newDreZuid = dreZuid;
								}
								dre.put("zuid", newDreZuid);
							}
						}
					}
				}
			} catch (Exception ex) {
				LOGGER.log(Level.INFO, "Exception while migrating  {0}"
						,new Object[] { ex });
				throw ex;
			}
			
			
			
			LOGGER.log(Level.INFO, "Migrate workflow info completed for rid : {0}",
					new Object[] { resourceId });
			return workflowInfo;
		} catch (Exception ex) {
			LOGGER.log(Level.INFO, "WORKFLOW: EXCEPTION WHILE MIGRATING WORKFLOW DATA {0}, EXCEPTION : {1}"
					,new Object[] { resourceId, ex });
			throw ex;
		}
	}
	
	/**
	 * Replaces the configured old sequence with the new one in ids that start with it;
	 * String.replace changes every occurrence, not only the leading one. Other ids, and null, pass
	 * through unchanged.
	 */
	private static String getNewOrchestlyId(String oldId) {
		if(oldId != null && oldId.startsWith(WriterConstants.PROPERTY_FILE.ORCHESTLY_OLD_SEQUENCE)) {
			return oldId.replace(WriterConstants.PROPERTY_FILE.ORCHESTLY_OLD_SEQUENCE,
					WriterConstants.PROPERTY_FILE.ORCHESTLY_NEW_SEQUENCE);
		
		}
		return oldId;
	}

}
