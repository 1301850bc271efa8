/*
 * Helpers for calling a remote drive server's REST API and reshaping its JSON replies into this
 * application's REST responses. Nested constant classes hold the JSON key names, error keys, role
 * and edition codes and base URLs that callers use to build requests and read replies. getResponse
 * decodes a reply body, and getDataArrayFromResponse or getDataObjFromResponse pull out its "data"
 * member, which the formatters (getLibrariesResponse, getOrgsResponse, getActivityInfoResponse,
 * getFormattedFilesList) turn into output objects. For failed replies, getWorkDriveErrorMessage
 * maps the server's first error id onto an ERROR key. All shared state is static and filled at
 * class load.
 */
package com.zoho.writer.lib.util.restapi;

import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.RestAPIConstants;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWProductInfo;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.GeneralUtils;
import com.zoho.writer.lib.util.UserUtils;

import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public class WorkDriveAPIUtil {

	// Common
	public static class FILTER_TYPE {
		public static final String DOCUMENTS_NON_NATIVE = "documents_non_native";
		public static final String DOCUMENTS_NATIVE = "documents_native";
		public static final String FOLDER = "folder";
	}
	/**
	 * Comma-joined list of the three native office resource types, for use as a single multi-value
	 * filter parameter.
	 */
	public static String getOfficeSuiteResourceTypes() {
		return "documents_native,spreadsheets_native,presentations_native";
	}
	
	/**
	 * Internal error keys; some are turned into full REST error bodies by the map below, and
	 * getWorkDriveErrorMessage returns them as its result.
	 */
	public static class ERROR {
		public static final String CREATE_LIBRARY_FAILURE   = "ERROR_CREATE_LIBRARY_FAILURE"; 
		public static final String PREFERRED_ORG_INFO_FAILURE = "ERROR_PREFERRED_ORG_INFO_FAILURE";
		public static final String PREFERRED_ORG_INACTIVE_OR_NOT_FOUND = "ERROR_PREFERRED_ORG_INACTIVE_OR_NOT_FOUND";
		public static final String DMS_NOT_YET_ACTIVATED = "ERROR_DMS_NOT_YET_ACTIVATED";
		public static final String UNHANDLED_EDITION = "ERROR_UNHANDLED_EDITION";
		public static final String GET_LIBRARIES_FAILURE = "ERROR_GET_LIBRARIES_FAILURE";
		public static final String GET_MEMBER_ID_NULL = "ERROR_GET_MEMBER_ID_NULL";
		public static final String GET_LIBRARY_ID_FAILURE = "ERROR_LIBRARY_ID_FAILURE";
		public static final String GET_LIBRARY_NOT_FOUND = "ERROR_LIBRARY_NOT_FOUND";
		public static final String GET_USER_TEAMS_FAILURE = "ERROR_GET_USER_TEAMS_FAILURE";
		public static final String GET_USER_INFO_FAILURE = "ERROR_GET_USER_INFO_FAILURE";
		public static final String AUTHORIZATION_FAILURE = "ERROR_AUTHORIZATION_FAILURE";
		public static final String UNKNOWN_EDITION_USER = "ERROR_UNKNOWN_EDITION_USER";
		public static final String PERSONAL_EDITION_USER = "ERROR_PERSONAL_EDITION_USER";
		public static final String GET_DOCUMENTS_FAILURE = "ERROR_GET_DOCUMENTS_FAILURE";
		public static final String GET_USER_ORGS_FAILURE = "ERROR_GET_USER_ORGS_FAILURE";
		public static final String GET_ORG_INFO_FAILURE = "ERROR_GET_ORG_INFO_FAILURE";
		public static final String LAST_VIEWED_ORG_INFO_FAILURE = "ERROR_LAST_VIEWED_ORG_INFO_FAILURE";
		public static final String UPDATE_LAST_VIEWED_ORG_FAILURE = "ERROR_UPDATE_LAST_VIEWED_ORG_FAILURE";
		public static final String LIBRARY_ALREADY_EXISTS = "ERROR_LIBRARY_ALREADY_EXISTS";
		public static final String ORG_LICENSE_EXPIRED = "ERROR_ORG_LICENSE_EXPIRED";
		public static final String FEATURE_NOT_SUPPORTED = "ERROR_FEATURE_NOT_SUPPORTED";
		public static final String GET_CUSTOM_DOMAIN_INFO_FAILURE = "ERROR_GET_CUSTOM_DOMAIN_INFO_FAILURE";
		public static final String CUSTOM_DOMAIN_INFO_NOT_FOUND = "ERROR_CUSTOM_DOMAIN_INFO_NOT_FOUND";
		public static final String OAUTH_SCOPES_MISSING = "ERROR_OAUTH_SCOPES_MISSING";
		
		//Folder Related Errors
		public static final String FOLDER_CREATION_FAILURE = "ERROR_CREATING_FOLDER_IN_LIBRARY";
		public static final String FOLDER_DELETION_FAILURE = "ERROR_DELTING_FOLDER_IN_LIBRARY";
		public static final String GET_FOLDER_DETAILS      = "ERROR_GETTING_FOLDER_DETAILS";
	}
	/**
	 * Maps an ERROR key to a ready REST error body built by RestAPIUtil at class load; only six
	 * keys have entries, so a lookup of any other key (for example LIBRARY_ALREADY_EXISTS) returns
	 * null. This field shares its name with the method further down; Java keeps fields and methods
	 * apart, so both exist.
	 */
	public static HashMap<String,JSONObject> getWorkDriveErrorMessage = new HashMap<String,JSONObject>(){
	    {
	    	put(ERROR.AUTHORIZATION_FAILURE,RestAPIUtil.getRestAPIErrorMessage(new RestAPIErrorBean("R2012",true, RestAPIConstants.GENERAL_ERRORS_URL)));
	    	put(ERROR.ORG_LICENSE_EXPIRED,RestAPIUtil.getRestAPIErrorMessage(new RestAPIErrorBean("R4904",true, RestAPIConstants.GENERAL_ERRORS_URL)));
	    	put(ERROR.DMS_NOT_YET_ACTIVATED,RestAPIUtil.getRestAPIErrorMessage(new RestAPIErrorBean("R4903",true, RestAPIConstants.GENERAL_ERRORS_URL)));
	    	put(ERROR.FEATURE_NOT_SUPPORTED,RestAPIUtil.getRestAPIErrorMessage(new RestAPIErrorBean("R4905",true, RestAPIConstants.GENERAL_ERRORS_URL)));
	    	put(ERROR.PREFERRED_ORG_INACTIVE_OR_NOT_FOUND,RestAPIUtil.getRestAPIErrorMessage(new RestAPIErrorBean("R4907",true, RestAPIConstants.GENERAL_ERRORS_URL)));
	    	put(ERROR.OAUTH_SCOPES_MISSING,RestAPIUtil.getRestAPIErrorMessage(new RestAPIErrorBean("R5017",true, RestAPIConstants.GENERAL_ERRORS_URL)));
	    }
	};

	// WorkDrive audit event type to event name
	public static HashMap<Integer,String> getEventNameForType = new HashMap<Integer,String>(){
		{
			put(0,"read");
			put(1,"download");
			put(101,"upload");
			put(102,"create");
			put(103,"update");
			put(104,"update_description");
			put(105,"rename");
			put(106,"move");
			put(107,"copy");
			put(108,"checkout");
			put(109,"checkin");
			put(110,"undo_checkout");
			put(111,"trash");
			put(112,"restore");
			put(113,"delete");
			put(114,"mark_as_ready");
			put(115,"import_to_native");
			put(119,"update_title");
			put(121,"permanent_delete");
			put(501,"create_share");
			put(502,"update_share");
			put(503,"delete_share");
			put(504,"organize_share");
			put(509,"request_access");
			put(650,"delete_version");
			put(703,"mark_favourite");
			put(704,"remove_favourite");
			put(706,"create_thumbnail");
			put(707,"change_ownership");
			put(710,"empty_trash");
			put(711,"download");
			put(713,"download");
		}
	};

	/**
	 * JSON key names used when reading organization, team and library replies and when building
	 * responses about them.
	 */
	public static class ORGANIZATION {
		public static final String DATA = "data";
		public static final String ATTRIBUTES = "attributes";
		public static final String EDITION = "edition";
		public static final String TEAM_ID = "team_id";
		public static final String ROLE_ID = "role_id";
		public static final String LIBRARIES = "libraries";
		public static final String ENTERPRISE = "enterprise";
		public static final String PREFERRED_TEAM_ID = "preferred_team_id";
		public static final String TEAMS = "teams";
		public static final String IS_PREFERRED_TEAM = "is_preferred_team";
		public static final String IS_ADMIN = "is_admin";
		public static final String IS_SUPER_ADMIN = "is_super_admin";
		public static final String SUPER_ADMIN_EMAIL = "super_admin_email";
		public static final String TEAM_INFO = "team_info";
		public static final String MEMBER_ID = "member_id";
		public static final String PREFERRED_TEAM_INFO = "preferred_team_info";
		public static final String ORG_ID = "org_id";
		public static final String ORGANIZATIONS = "organizations";
		public static final String IS_PREFERRED = "is_preferred";
		public static final String IS_LAST_VIEWED = "is_last_viewed";
		public static final String ORGANIZATION_INFO = "organization_info";
		public static final String LIBRARY_INFO = "library_info";
		public static final String PREFERRED_ORGANIZATION_INFO = "preferred_organization_info";
		public static final String LAST_VIEWED_ORGANIZATION_INFO = "last_viewed_organization_info";
		public static final String LAST_VIEWED_TEAM_INFO = "last_viewed_team_info";
		public static final String CUSTOM_DOMAIN_URL = "custom_domain_url";
		public static final String ONBOARD_URL = "onboard_url";

		public static class EDITION_TYPE {
			public static final String TEAM = "TEAM";
			public static final String ENTERPRISE = "ENTERPRISE";
			public static final String PERSONAL = "PERSONAL";
			public static final String UNKNOWN = "UNKNOWN";
		}

		public static class ORG_ROLES {
			public static final String GUEST = "guest";
			public static final String MEMBER = "member";
			public static final String ADMIN = "admin";
			public static final String SUPER_ADMIN = "super_admin";
			public static final String UNKNOWN = "unknown";
		}

		/**
		 * Numeric role codes as they appear in replies; kept apart from the string role names in
		 * ORG_ROLES.
		 */
		public static class ROLE_IDS {
			public static final int MEMBER = 30;
			public static final int ADMIN = 31;
			public static final int SUPER_ADMIN = 32;
		}

		/**
		 * Numeric organization type codes; EDITION_TYPE holds the matching string forms.
		 */
		public static class ORG_TYPE {
			public static final int PERSONAL = 1;
			public static final int TEAM = 2;
			public static final int ENTERPRISE = 3;
		}
	}
	
	private static final Logger LOGGER = Logger.getLogger(WorkDriveAPIUtil.class.getName());

	//URL Details for making WorkDrive API requests.
	public static final String WORKDRIVE_API_URI = "https://" + 
			WriterConstants.PROPERTY_FILE.TEAMDRIVE_SERVER_URL + "/api/v1";
	public static final String WORKDRIVE_USER_API_URI = WORKDRIVE_API_URI + "/users/";
	public static final String WORKDRIVE_TEAM_API_URI = WORKDRIVE_API_URI + "/teams/";
	public static final String WORKDRIVE_ENTERPRISE_API_URI = WORKDRIVE_API_URI + "/enterprise/";
	public static final String WORKDRIVE_ORGANIZATION_API_URI = WORKDRIVE_API_URI + "/organization/";
	public static final String WORKDRIVE_LIBRARIES_API_URI = WORKDRIVE_API_URI + "/libraries/"; 
	public static final String WORKDRIVE_PRIVATE_SPACE_API_URI = WORKDRIVE_API_URI + "/privatespace/"; 
	public static final String WORKDRIVE_FILES_API_URI     =  WORKDRIVE_API_URI + "/files" ;
	public static final String WORKDRIVE_AUDIT_API_URI = WORKDRIVE_API_URI + "/events" ;

	//API Routes
	public static final String SLASH_LIBRARIES = "/libraries";
	public static final String SLASH_CURRENT_USER = "/currentuser";
	public static final String SLASH_TEAMS = "/teams";
	public static final String SLASH_FILES = "/files";
	public static final String SLASH_INCOMING_FILES = "/incomingfiles";
	public static final String SLASH_TRASHED_FILES = "/trashedfiles";
	public static final String SLASH_RECENT_FILES = "/recentfiles";
	public static final String SLASH_FAVOURITE_FILES = "/favoritedfiles";
	public static final String SLASH_ORGANIZATION = "/organization";

	public static String getCustomDomainSettingsUrl(String orgOrTeamId) {

		String customDomainSettingsUrl = "https://" + 
				WriterConstants.PROPERTY_FILE.TEAMDRIVE_SERVER_URL + 
				"/admin/"+ orgOrTeamId+"/settings?settingtab=rebranding";

		return customDomainSettingsUrl;
	}

	/**
	 * Builds the drive server's onboarding link, whose callback_url brings the user back after
	 * signup. Returns null when there is no request. The link uses the incoming request's scheme,
	 * not a fixed https.
	 */
	public static String getOnboardURL(HttpServletRequest httpReq) throws Exception {

		String onboardUrl = null;
		if (httpReq != null ) {

			// Default callback for REST API calls: the application's own server root, with no
			// path.
			String callBackUrl = httpReq.getScheme() + "://" + WriterConstants.PROPERTY_FILE.SERVERNAME;

			// Requests outside the REST API come back to the page they were made from
			if(httpReq.getRequestURL().indexOf("/api/v1")==-1) {

				callBackUrl = httpReq.getRequestURL() +
						(httpReq.getQueryString()!=null ? "?"+httpReq.getQueryString() : "");
			}

			// The callback is URL-encoded so its own "?" and "&" do not split the onboarding
			// link's query.
			onboardUrl = httpReq.getScheme() + "://" + WriterConstants.PROPERTY_FILE.TEAMDRIVE_SERVER_URL +
					"/home?src=individual&"+		
					"service_name="	+ "ZohoWriter" +"&"	+ 
					"callback_url=" + GeneralUtils.getUrlEncodedString(callBackUrl);
		}
		return onboardUrl;
	}

	/**
	 * Reads the server's error id from the failed reply and translates it through
	 * getErrorMessageFromWDErrorCode; unknown ids, and any exception here, fall back to
	 * defaultErrorMessage. Example: a reply whose first error id is "F010" returns
	 * ERROR.LIBRARY_ALREADY_EXISTS.
	 */
	public static String getWorkDriveErrorMessage(ZWHttpResponse httpResponse, String defaultErrorMessage) {

		try {
			JSONObject errorResponse = getErrorResponse(httpResponse);
			return getErrorMessageFromWDErrorCode.getOrDefault(errorResponse.optString("errorcode"),defaultErrorMessage);
		}
		catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET WORKDRIVE ERROR REPONSE FROm ERRORCODE", exp);
		}
		return defaultErrorMessage;
	}

	/**
	 * Extracts the first entry of the reply's "errors" array into an object with "errorcode" (from
	 * "id") and "message" (from "title"). Missing parts keep the defaults "R000" and
	 * "WD_COMMON_ERROR", and any entries after the first are ignored.
	 */
	private static JSONObject getErrorResponse(ZWHttpResponse httpResponse) throws Exception {

		JSONObject response = new JSONObject();
		String errorCode = "R000", errMessage = "WD_COMMON_ERROR";
		
		try {
			// Any failure here, including a null response or an unparsable body, is caught below,
			// so the caller still gets the default pair.
			JSONObject responseObj = httpResponse.getResponseAsJSON();
			if(responseObj!=null) {
				// The whole error body is logged before parsing so the raw reply is kept even when
				// it has no "errors" key.
				LOGGER.log(Level.WARNING, "GET WORKDRIVE API REQUEST FAILED, RESPONSE:{0}",responseObj.toString());
			}
			if(responseObj!=null && responseObj.has("errors")) {


				JSONArray errorResponse = responseObj.optJSONArray("errors");
				if(errorResponse!=null && errorResponse.length()>0) {
					JSONObject errorObj = errorResponse.getJSONObject(0);
					if(errorObj.has("id")){
						errorCode = errorObj.optString("id");
					}
					if(errorObj.has("title")){
						errMessage = errorObj.optString("title");
					}	
				}
			}
		}
		catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILEGET WORKDRIVE API ERROR REPONSE",exp);
		}
		finally {
			// Written in finally so both keys are always present, even when reading the reply
			// threw part way through.
			response.put("errorcode",errorCode);
			response.put("message",errMessage);
		}
		return response;
	}

	/**
	 * Server error ids that have a specific ERROR key; any other id makes getWorkDriveErrorMessage
	 * return its default.
	 */
	private static HashMap<String, String> getErrorMessageFromWDErrorCode = new HashMap<String,String>(){
		{
			put("R008",ERROR.AUTHORIZATION_FAILURE);
			put("F010",ERROR.LIBRARY_ALREADY_EXISTS);
			put("F7007",ERROR.OAUTH_SCOPES_MISSING);
		}
	};

	/**
	 * Returns the reply body as UTF-8 text, or null when the body is empty. Failed requests are
	 * logged but their body is still returned, so callers must check isRequestSuccess themselves,
	 * as the two helpers below do.
	 */
	public static String getResponse(ZWHttpResponse httpResponse) throws Exception {

		int statusCode = httpResponse.getStatusCode();
		LOGGER.log(Level.INFO, "GET WORKDRIVE API RESPONSE: REQUEST STATUS: {0} ", statusCode);
		
		String responseStr = null;
		if(httpResponse.getResponseBytesLength()>0) {
			responseStr = new String(httpResponse.getResponseBytes(), "UTF-8");
		}	
		if (!httpResponse.isRequestSuccess()) {
			LOGGER.log(Level.WARNING, "GET WORKDRIVE API REQUEST FAILED: RESPONSE:{0}", responseStr);
		}
		return responseStr;
	}

	/**
	 * Returns the reply's "data" member as an array, or null when the request failed, the body was
	 * empty, "data" is missing, or "data" is not an array. A body that is not JSON makes the
	 * JSONObject constructor throw to the caller.
	 */
	public static JSONArray getDataArrayFromResponse(ZWHttpResponse httpResponse) throws Exception {

		JSONArray dataArr = null;
		String responseStr = getResponse(httpResponse);

		if (httpResponse.isRequestSuccess() && responseStr != null) {
			JSONObject responseObj = new JSONObject(responseStr);
			if (responseObj.has("data")) {
				dataArr = responseObj.optJSONArray("data");
				LOGGER.log(Level.INFO, "WORKDRIVE API REQUEST SUCCESS");
			}
			else {
				LOGGER.log(Level.WARNING, "DATA ARRAY NOT FOUND IN WORKDRIVE API REQUEST.");
			}
		}
		else {
			LOGGER.log(Level.WARNING, "GET WORKDRIVE API REQUEST FAILED OR RESPONSE NULL.");
		}
		return dataArr;
	}

	/**
	 * Same as getDataArrayFromResponse but for a "data" member that is a single object; an array
	 * under "data" gives null here.
	 */
	public static JSONObject getDataObjFromResponse(ZWHttpResponse httpResponse) throws Exception {

		JSONObject dataObj = null;
		String responseStr = getResponse(httpResponse);

		if (httpResponse.isRequestSuccess() && responseStr != null) {
			JSONObject responseObj = new JSONObject(responseStr);
			if (responseObj.has("data")) {
				dataObj = responseObj.optJSONObject("data");
				LOGGER.log(Level.INFO, "WORKDRIVE API REQUEST SUCCESS");
			}
			else {
				LOGGER.log(Level.WARNING, "DATA OBJECT NOT FOUND IN WORKDRIVE API REQUEST.");
			}
		}
		else {
			LOGGER.log(Level.WARNING, "GET WORKDRIVE API REQUEST FAILED OR RESPONSE NULL.");
		}
		return dataObj;
	}

	/**
	 * Formats every library entry with getFormattedLibraryInfo, keeping order; null or empty input
	 * gives an empty array, never null.
	 */
	public static JSONArray getLibrariesResponse(JSONArray dataArray) throws Exception {
	
		JSONArray responseArr = new JSONArray();

		if (dataArray == null || dataArray.length() == 0) {
			return responseArr;
		}

		int len = dataArray.length();
		for (int i = 0; i < len; i++) {
			JSONObject dataLibraryObj = dataArray.optJSONObject(i);
			responseArr.put(getFormattedLibraryInfo(dataLibraryObj));
		}
		return responseArr;
	}

	/**
	 * Builds a flat library object: "id" first, then the keys from "attributes" merged in via
	 * CommonUtils.mergeJSONObjects. getString makes a missing "id" throw.
	 */
	public static JSONObject getFormattedLibraryInfo(JSONObject libraryObj) throws Exception {

		JSONObject libraryInfo = new JSONObject();
		libraryInfo.put("id", libraryObj.getString("id"));
		if (libraryObj.has(ORGANIZATION.ATTRIBUTES)) {
			JSONObject attributesObj = libraryObj.optJSONObject(ORGANIZATION.ATTRIBUTES);
			// Drops "view_pref" from the attributes before merging so it never reaches the output;
			// this also removes it from the caller's object, since optJSONObject returns the
			// stored object itself.
			attributesObj.remove("view_pref");
			CommonUtils.mergeJSONObjects(libraryInfo, attributesObj);
		}
		return libraryInfo;
	}

	/**
	 * Formats each organization via ZWRestApiResourceInfo and keeps only those whose
	 * "license_status" is non-zero; a missing status reads as 0, so such entries are dropped as
	 * well. Null or empty input gives an empty array.
	 */
	public static JSONArray getOrgsResponse(JSONArray dataArray) throws Exception {

		JSONArray responseArr = new JSONArray();

		if (dataArray == null || dataArray.length() == 0) {
			return responseArr;
		}

		int len = dataArray.length();
		for (int i = 0; i < len; i++) {
			JSONObject orgInfoObj = dataArray.optJSONObject(i);
			JSONObject responseInfo = ZWRestApiResourceInfo.getRestAPIOrgInfo(orgInfoObj);
			if(responseInfo.optInt("license_status")!=0) {
				responseArr.put(responseInfo);
			}
		}
		return responseArr;
	}

	/**
	 * Formats each audit event via ZWRestApiResourceInfo.getRestAPIActivityInfo, one output per
	 * input with no filtering; null or empty input gives an empty array.
	 */
	public static JSONArray getActivityInfoResponse(JSONArray activityInfoArray) throws Exception{
		
		JSONArray responseArr = new JSONArray();

		if (activityInfoArray == null || activityInfoArray.length() == 0) {
			return responseArr;
		}

		int len = activityInfoArray.length();
		for (int i = 0; i < len; i++) {
			JSONObject eventInfoObj = activityInfoArray.optJSONObject(i);
			JSONObject responseInfo = ZWRestApiResourceInfo.getRestAPIActivityInfo(eventInfoObj);
			responseArr.put(responseInfo);
		}
		return responseArr;
	}

	/**
	 * Turns drive resource entries into an object with "documents", "spreadsheets" and
	 * "presentations" arrays, filling each entry's role, collab id and parent according to type.
	 * Null input returns null rather than empty arrays. Each entry is handled in its own try
	 * block, so a bad entry is logged and left out while the rest are still listed.
	 */
	public static JSONObject getFormattedFilesList(JSONArray resourceArray,String type,String contextName, String category) throws Exception {

		JSONObject filesListObj = new JSONObject();
		JSONArray documentsListArr = new JSONArray();
		JSONArray sheetsListArr = new JSONArray();
		JSONArray presentationsListArr = new JSONArray();
		
		if (resourceArray == null) {
			return null;
		}
		
		// The document-management setting comes from the current request's attribute, so this
		// method needs an active request that has set "DOCUMENTMANAGEMENT".
		HttpServletRequest httpReq = ZWApiFactory.getInstance().getZWIamApi().getCurrentRequest();

		DocumentManagement documentManagement = (DocumentManagement) httpReq.getAttribute("DOCUMENTMANAGEMENT");

		ZWDocumentManagementApi documentMgntApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
		// The user type is looked up once for the current user and reused for every entry.
		int userType = documentMgntApi.getUserType(UserUtils.getZUID());

		int resourceArrLen = resourceArray.length();

		for (int i = 0; i < resourceArrLen; i++) {
			JSONObject fileInfo = new JSONObject();
			JSONObject resourceObj = resourceArray.getJSONObject(i);
			String resourceId = resourceObj.optString("id");
			try {

				// A resource without "attributes" makes the next line throw; the catch below then
				// skips just that resource.
				JSONObject attributesObj = resourceObj.optJSONObject("attributes");
				long modifiedTimeMs = attributesObj.optLong("modified_time_in_millisecond");
				long createdTimeMs = attributesObj.optLong("created_time_in_millisecond");
				long lastOpenedTimeMs = attributesObj.optLong("opened_time_in_millisecond");
				int resStatus = attributesObj.optInt("status");

				String resourceStatus =  RestAPIUtil.getResourceStatus(resStatus);
				String parentFolderId = attributesObj.optString("parent_id");
				String documentName = attributesObj.optString("name");
				String creatorId = attributesObj.optString("creator");
				String ownerId = attributesObj.optString("owner");
				String createdBy = attributesObj.optString("created_by");
				boolean isFavourite = attributesObj.optBoolean("favorite");
				String lastModifiedByZuid = attributesObj.optString("modified_by_zuid");
				String permaLink = attributesObj.optString("permalink");
				String collabId = attributesObj.optString("collab_id");
				int resourceType = attributesObj.optInt("resource_type");
				String extension = attributesObj.optString("extn");

				ZWRestApiResourceInfo responseInfo = new ZWRestApiResourceInfo(resourceId,documentManagement,"document");
				responseInfo.setName(documentName);
				responseInfo.setResourceStatus(resourceStatus);
				responseInfo.setFavourite(isFavourite);
				responseInfo.setCreatedTime(createdTimeMs);
				responseInfo.setModifiedTime(modifiedTimeMs);
				responseInfo.setLastOpenedTime(lastOpenedTimeMs);
				responseInfo.setCreatorId(creatorId);
				responseInfo.setOwnerId(ownerId);
				responseInfo.setParentId(parentFolderId);
				responseInfo.setCreatedBy(createdBy);
				responseInfo.setLastModifiedBy(lastModifiedByZuid);
				responseInfo.setPermaLink(permaLink);
				responseInfo.setContextName(contextName);
				responseInfo.setExtension(extension);

				// Only user types 1 and 3 get a document type, taken from the resource-type map;
				// unmapped resource types default to "native".
				if(userType==1 || userType==3){

					String documentResourceType = WriterConstants.getDocumentTypeFromResourceTypeMap.getOrDefault(resourceType, "native");
					responseInfo.setResourceDocumentType(documentResourceType);
					
				}
				
				if ("document".equals(type)) {

					String currentZuid = UserUtils.getZUID();

					// An empty collab id in the reply is filled by asking the document-management
					// API with the owner and resource id.
					if(collabId.isEmpty()) {
						collabId = documentMgntApi.getCollabId(ownerId,resourceId);
					}

					String userRole = null;
					
					// Trashed files are listed for their owner only
					if(category!=null && "trashed".equals(category)) {
						userRole = "OWNER";
					}else {
						userRole = documentMgntApi.getUserRoleUsingRid(currentZuid,resourceId);					
					}
					
					// A null role is logged but the entry is still listed, with a null role.
					if (userRole == null) {
						LOGGER.log(Level.WARNING, "ROLE NULL IN API FOR CURRENT ZUID :{0}, RESOURCE_ID :{1}, METHOD: getFormattedFilesList, CATEGORY: {2}, RES_TYPE:{3}", new Object[] { currentZuid, resourceId, category, type});	
					}

					ZWProductInfo productInfo = documentMgntApi.getProductInfo(resourceId);
					String myFolderId = documentMgntApi.getMyFolderId(currentZuid,productInfo);

					// When the file sits directly in the user's own folder, the parent id is
					// replaced by the literal "folder" so clients see that placeholder instead of
					// the folder's id.
					if(myFolderId.equals(parentFolderId)) {
						parentFolderId = "folder";
					}

					responseInfo.setCollabId(collabId);
					responseInfo.setRole(userRole);
					responseInfo.setParentId(parentFolderId);

					// Native presentations and workbooks go to their own arrays; every other
					// resource type, including non-native files, goes to "documents".
					if (resourceType == WriterConstants.RESOURCE_TYPE.PRESENTATION_NATIVE) {

						responseInfo.setType("presentation");
						fileInfo = responseInfo.getRestAPIResponse();
						presentationsListArr.put(fileInfo);
					}
					else if (resourceType == WriterConstants.RESOURCE_TYPE.WORKBOOK_NATIVE) {
						responseInfo.setType("spreadsheet");
						fileInfo = responseInfo.getRestAPIResponse();
						sheetsListArr.put(fileInfo);
					}
					else {
						fileInfo = responseInfo.getRestAPIResponse();
						documentsListArr.put(fileInfo);
					}
				}
				else if("template".equals(type)) {
					// Templates carry permissions from the reply's "capabilities" and are always
					// listed under "documents".
					JSONObject capabilities= attributesObj.optJSONObject("capabilities");
					responseInfo.setType("template");
					responseInfo.setPermissions(RestAPIUtil.getWriterCapabilities(capabilities));
					fileInfo = responseInfo.getRestAPIResponse();
					documentsListArr.put(fileInfo);
				}
				else if("design_library".equals(type) || "content_library".equals(type) ) {
					responseInfo.setType(type);
					fileInfo = responseInfo.getRestAPIResponse();
					documentsListArr.put(fileInfo);
				}
			}
			catch(Exception exp) {
				LOGGER.log(Level.WARNING, "EXCEPTION WHILE GETTING INFO FOR RID::{0} WHILE WD FORMATTED FILES LIST:{1}", new Object[]{resourceId,exp});
			}
		}
		// All three keys are always set, with empty arrays when nothing matched.
		filesListObj.put("documents", documentsListArr);
		filesListObj.put("spreadsheets", sheetsListArr);
		filesListObj.put("presentations", presentationsListArr);

		return filesListObj;
	}

	/**
	 * Reads a document type flag from a JSON properties string. Null, empty or "NA" (any case)
	 * give null, as does text that is not valid JSON, which is logged.
	 */
	public static String getDocumentTypeFromProperties(String extraProperties) {

		String documentType = null;

		try {
			if (extraProperties == null || extraProperties.isEmpty() || "NA".equalsIgnoreCase(extraProperties)) {
				return documentType;
			}

			JSONObject resourceAdditionalInfo = new JSONObject(extraProperties);
			// Flags are checked in a fixed order and the first true one wins. Example:
			// {"IS_LABEL_DOCUMENT":true,"IS_MERGE_TEMPLATE":true} gives "label"; with no true flag
			// the result stays null.
			if (resourceAdditionalInfo.has("IS_FILLABLE_FORM")
					&& resourceAdditionalInfo.optBoolean("IS_FILLABLE_FORM")) {

				documentType = "fillable";
			}
			else if (resourceAdditionalInfo.has("IS_LABEL_DOCUMENT")
					&& resourceAdditionalInfo.optBoolean("IS_LABEL_DOCUMENT")) {

				documentType = "label";
			}
			else if (resourceAdditionalInfo.has("IS_MERGE_TEMPLATE")
					&& resourceAdditionalInfo.optBoolean("IS_MERGE_TEMPLATE")) {

				documentType = "merge";
			}
			else if (resourceAdditionalInfo.has("IS_SIGN_TEMPLATE")
					&& resourceAdditionalInfo.optBoolean("IS_SIGN_TEMPLATE")) {

				documentType = "sign";
			}
		}
		catch(Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET DOCUMENT TYPE FROM EXTRA PROPERTIES::: ",exp);
		}
		return documentType;
	}
}
