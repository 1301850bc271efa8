/*
 * Keeps per-organisation AI settings in two stores and obtains access tokens for the AI platform.
 * The admin-settings entry "platformai_settings" holds the token id and enabled flag. A separate
 * stored file named from the zsoid holds the portal id and semantic-find flags. Reading the admin
 * entry through getPlatformAISettings also runs runMigration, which moves any portal_id into the
 * AI settings file and strips semantic_find from the admin entry. getOAuthToken tries the cache
 * first, then the stored credentials, then the refresh-token grant, then a new org refresh token.
 * Most methods catch and log their own exceptions and return null or false instead of throwing.
 */
package com.zoho.writer.lib.util;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.OauthClientCredentialsBean;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMApi;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class PlatformAIUtil {
	private static final Logger LOGGER = Logger.getLogger(PlatformAIUtil.class.getName());
	/**
	 * Token lifetime in seconds, 3600, used both as the stored credential expiry and as the cache
	 * TTL for the access token.
	 */
	private static final int OAUTH_EXPIRY_TIME = 60 * 60;

	/**
	 * The zsoid is concatenated with no check, so a null zsoid yields a name starting with "null".
	 */
	public static String getAiSettingsFileName(String zsoid) {
		return zsoid + "_ai_features_settings";
	}
	
	/**
	 * Changes the passed settings object in place, so the caller's copy (for example the one
	 * getPlatformAISettings returns) loses the removed keys even when the admin save afterwards
	 * fails; errors are logged and not rethrown.
	 */
	public static void runMigration(String zsoid, JSONObject settings) throws Exception {
		try {
			if(settings.has("portal_id")) {
				String portalId = settings.getString("portal_id");
				boolean migrationStatus = addPlatformAIPortalIdInAiSettings(zsoid, portalId);
				LOGGER.log(Level.INFO, "MIGRATION OF PORTAL ID FROM ADMIN SETTINGS FILE TO SEMANTIC FIND SETTINGS FILE FOR PLATFORM_AI PORTAL ID : {0} FOR ZSOID: {1} IS MIGRATED {2}", new Object[]{portalId, zsoid, migrationStatus});
				// portal_id is dropped from the admin entry only after it was written to the AI
				// settings file, so a failed copy leaves it in place for the next read to retry.
				if(migrationStatus) {
					settings.remove("portal_id");
					boolean removedStatus = AdminSettingsUtil.saveAdminSettings(zsoid, "platformai_settings", settings);
					LOGGER.log(Level.INFO, "REMOVAL OF PORTAL ID FROM ADMIN SETTINGS FILE AFTER MIGRATING IT TO SEMANTIC FIND SETTINGS FILE FOR PLATFORM_AI PORTAL ID : {0}, FOR ZSOID: {1}, IS REMOVED: {2}", new Object[]{portalId, zsoid, removedStatus});
				}
			}
			// This check runs whether or not a portal id was migrated, so the admin settings may
			// be saved twice in one call.
			if(settings.has("semantic_find")) {
				settings.remove("semantic_find");
				boolean removedStatus = AdminSettingsUtil.saveAdminSettings(zsoid, "platformai_settings", settings);
				LOGGER.log(Level.INFO, "REMOVAL OF SEMANTIC FIND FLAG FROM ADMIN SETTINGS FILE FOR ZSOID: {0}, IS REMOVED: {1}", new Object[]{zsoid, removedStatus});
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "EXCEPTION OCCURED DURING MIGRATION OF PORTAL ID FROM ADMIN SETTINGS FILE TO SEMANTIC FIND SETTINGS FILE OR DURING REMOVAL OF SEMANTIC FIND FLAG FROM ADMIN SETTINGS : ", e);
		}
	}
	
	/**
	 * Writes the whole JSON object as the file content, so the stored file holds exactly the keys
	 * in semanticFindSettings; returns false on an invalid zsoid or any exception.
	 */
	private static boolean saveAiSettings(String zsoid, JSONObject semanticFindSettings) throws Exception {
		boolean addDFileStatus = false;
		try {
			if (!UserUtils.isValidZuid(zsoid)) {
				LOGGER.log(Level.WARNING, "ZSOID :{0} INVALID IN SAVING SEMANTIC FIND SETTINGS", zsoid);
				return addDFileStatus;
			}
			String filePath = PlatformAIUtil.getAiSettingsFileName(zsoid);
			DocumentManagement documentManagement = new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue());
			ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			// Uses the same owner "-1", service type and file name as getAiSettings, which is what
			// lets that method read this file back.
			addDFileStatus = zwDFileApi.addDFile(zsoid, "-1",
					WriterConstants.ZFS.SERVICETYPE_WRITER, filePath, semanticFindSettings.toString().getBytes());
			LOGGER.log(Level.INFO, "SEMANTIC FIND SETTINGS SAVED FOR ZSOID:{0}, STATUS :{1}", new Object[]{zsoid, addDFileStatus});
		}
		catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE SAVING SEMANTIC FIND SETTINGS", exp);
		}
		return addDFileStatus;
	}
	
	/**
	 * Read-modify-write: existing keys from getAiSettings are kept and portal_id, semantic_find
	 * and new_constant are set on top.
	 */
	public static boolean addPlatformAIPortalIdInAiSettings(String zsoid, String portalId) throws Exception {
		boolean addDFileStatus = false;
		try {
			JSONObject settings = getAiSettings(zsoid);
			// getAiSettings returns null for an invalid zsoid, a missing or empty file, or a read
			// error, and each case starts from an empty object here.
			if(settings == null) {
				settings = new JSONObject();
			}
			settings.put("portal_id", portalId);
			settings.put("semantic_find", true);
			settings.put("new_constant", 1);
			addDFileStatus = saveAiSettings(zsoid, settings);
			if(addDFileStatus) {
				LOGGER.log(Level.INFO, "PORTAL ID SAVED IN SEMANTIC FIND SETTINGS FILE FOR ZSOID:{0}, STATUS :{1}", new Object[]{zsoid, addDFileStatus});
			}
			else {
				LOGGER.log(Level.INFO, "FAILED TO SAVE PORTAL ID IN SEMANTIC FIND SETTINGS FILE FOR ZSOID:{0}, STATUS :{1}", new Object[]{zsoid, addDFileStatus});
			}
		}
		catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE SAVING PORTAL ID IN SEMANTIC FIND SETTINGS", exp);
		}
		return addDFileStatus;
	}
	
	/**
	 * Returns null rather than throwing when the zsoid is invalid, the file is absent, its bytes
	 * are null, or reading or JSON parsing fails.
	 */
	public static JSONObject getAiSettings(String zsoid) throws Exception {
		JSONObject aiSettings = null;
		try {
			if (!UserUtils.isValidZuid(zsoid)) {
				LOGGER.log(Level.INFO, "ZSOID : {0} GIVEN NULL IN GET SEMANTIC FIND SETTINGS", zsoid);
				return aiSettings;
			}

			DocumentManagement documentManagement = new DocumentManagement(
					WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue());
			ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			LOGGER.log(Level.INFO, "GET SEMANTIC FIND SETTINGS STARTED FOR ZSOID: {0}:: ", zsoid);
			
			String aiSettingsFilePath = PlatformAIUtil.getAiSettingsFileName(zsoid);
			// Checks existence before reading so that an absent file is logged as not found
			// instead of going through the read path.
			if (zwDFileApi.isDFileExist(zsoid, "-1",
					WriterConstants.ZFS.SERVICETYPE_WRITER, aiSettingsFilePath)) {
				byte[] settingsBytes = zwDFileApi.getDFile(zsoid, "-1",
				WriterConstants.ZFS.SERVICETYPE_WRITER, aiSettingsFilePath);
				if (settingsBytes != null) {
					// Decodes as UTF-8, the same text produced by toString().getBytes() on save
					// when the platform default is UTF-8.
					aiSettings = new JSONObject(new String(settingsBytes, "UTF-8"));
					LOGGER.log(Level.INFO, "SEMANTIC FIND SETTINGS FOUND FOR ZSOID: {0}:: ", zsoid);
				} else {
					LOGGER.log(Level.INFO, "SEMANTIC FIND SETTINGS NULL FOR ZSOID: {0}:: ", zsoid);
				}
			} else {
				LOGGER.log(Level.INFO, "SEMANTIC FIND SETTINGS NOT FOUND FOR ZSOID: {0}:: ", zsoid);
			}
		}
		catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET SEMANTIC FIND SETTINGS :: ", exp);
		}
		return aiSettings;
	}
	
	/**
	 * Unlike addPlatformAIPortalIdInAiSettings, it does nothing and returns false when no AI
	 * settings exist yet.
	 */
	public static boolean addUpdatePortalOwnerFailureInAiSettings(String zsoid) throws Exception {
		boolean addDFileStatus = false;
		try {
			JSONObject settings = getAiSettings(zsoid);
			if(settings != null) {
				settings.put("is_owner_updated_in_portal", false);
				addDFileStatus = saveAiSettings(zsoid, settings);
				if(addDFileStatus) {
					LOGGER.log(Level.INFO, "UPDATE PORTAL OWNER FAILURE FLAG IS SAVED IN SEMANTIC FIND SETTINGS FILE FOR ZSOID:{0}, STATUS :{1}", new Object[]{zsoid, addDFileStatus});
				}
				else {
					LOGGER.log(Level.INFO, "FAILED TO SAVE UPDATE PORTAL OWNER FAILURE FLAG IN SEMANTIC FIND SETTINGS FILE FOR ZSOID:{0}, STATUS :{1}", new Object[]{zsoid, addDFileStatus});
				}
			}
		}catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE SAVING UPDATE PORTAL OWNER FAILURE FLAG IN SEMANTIC FIND SETTINGS", exp);
		}
		return addDFileStatus;
	}

	/**
	 * Sets token_id, the enabled flag and a millisecond timestamp on the existing admin entry, or
	 * on a new object when none is found.
	 */
	public static boolean addPlatformAITokenIdInAdminSettings(String zsoid, String tokenId, boolean canEnable) throws Exception {
		boolean response = false;
		try {
			JSONObject settings = getPlatformAISettings(zsoid);
			if(settings == null) {
				settings = new JSONObject();
			}
			settings.put("token_id", tokenId);
			settings.put("is_platformai_enabled", canEnable);
			// last_updated_time is epoch milliseconds from System.currentTimeMillis().
			settings.put("last_updated_time", System.currentTimeMillis());
			response = AdminSettingsUtil.saveAdminSettings(zsoid, "platformai_settings", settings);
		}catch (Exception ex) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE ADDING TOKEN_ID IN ADMIN_SETTINGS ",ex);
		}
		return response;
	}

	/**
	 * Instance method, unlike the rest of the class; returns false without saving when no admin
	 * entry exists.
	 */
	public boolean enablePlatformAIInAdminSettings(String zsoid, boolean canEnable) throws Exception {
		boolean response = false;
		try {
			JSONObject settings = getPlatformAISettings(zsoid);
			if (settings != null) {
				settings.put("is_platformai_enabled", canEnable);
				settings.put("last_updated_time", System.currentTimeMillis());
				response = AdminSettingsUtil.saveAdminSettings(zsoid, "platformai_settings", settings);
			}
		}catch (Exception ex){
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE ADDING TOKEN_ID IN ADMIN_SETTINGS ",ex);
		}
		return response;
	}
	
	/**
	 * Prefers the local admin entry; only when it is absent does it ask the document service for
	 * the team behind rid and query the solution endpoint for the settings.
	 */
	public static JSONObject getPlatformAISettingsFromDoc(String zsoid, String rid, String zuid, DocumentManagement documentManagement) throws Exception {
		JSONObject settings = null;
		try {
			settings = getPlatformAISettings(zsoid);
			if(settings != null) {
				return settings;
			}
			ZWDocumentManagementApi documentMgntApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
			JSONObject orgInfo = documentMgntApi.getOrgDetailsForResource(zuid, rid);
			String solutionName = "teamdrive";
			// Falls back to "teamdrive" when the document service reports no solution name for
			// rid.
			if (documentMgntApi.getSolutionName(rid) != null) {
				solutionName = documentMgntApi.getSolutionName(rid);
			}
			if (orgInfo != null) {
				String teamId = orgInfo.optString("team_id", null);
				if (teamId != null && teamId.length() > 0) {
					String requestUrl = SolutionsUtil.getRequestUrl(rid, solutionName);
					// The request URL is the solution base URL followed by the team id and a fixed
					// path suffix.
					requestUrl += teamId + "/openai";
					Map<String, String> queryparam = new HashMap<>();
					Map<String, String> headers = new HashMap<>();
					// The same queryparam and headers maps are attached to the request bean below,
					// so any entries the URL builder places in them go out with the request.
					requestUrl = SolutionsUtil.buildRequestUrlWithTicket(requestUrl, rid, solutionName, queryparam,headers);
					ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, requestUrl,
							HttpURLConnectionUtil.DomainType.INTERNAL);
					requestBean.setQueryParams(queryparam);
					requestBean.setHeaders(headers);
					ZWHttpResponse ocresponse = HttpURLConnectionUtil.makeApiCall(requestBean);
					// A failed request leaves settings null, so the caller gets null rather than
					// an empty object.
					if (ocresponse.isRequestSuccess()) {
						byte[] responseData = null;
						responseData = ocresponse.getResponseBytes();
						String res = new String(responseData);
						JSONObject response = new JSONObject(res);
						settings = new JSONObject();
						// The remote values are copied under the local key names but are not saved
						// to admin settings; a missing key makes get throw, and the catch below
						// returns null.
						settings.put("portal_id", response.get("portalId"));
						settings.put("token_id", response.get("tokenId"));
						settings.put("is_platformai_enabled", response.get("isEnabled"));
					}
				}							
			}
		}catch (Exception e) {
			// Any error, including a missing response key, discards partial results and returns
			// null.
			LOGGER.log(Level.WARNING, "Exception : ", e);
			settings = null;
		}
		return settings;
	}

	public static JSONObject getPlatformAISettings(String zsoid) throws Exception {
		JSONObject settings = null;
		try {		
			settings = AdminSettingsUtil.getAdminSettings(zsoid, "platformai_settings");
			if (settings != null) {
				// A read of the admin settings always triggers migration first, so the returned
				// object reflects the removals made there.
				runMigration(zsoid, settings);
			}
		}catch (Exception e) {
			LOGGER.log(Level.WARNING,"Exception : ",e);
		}
		return settings;
	}
	
	/**
	 * Unlike the other helpers, it rethrows failures as RuntimeException; getOAuthToken's catch
	 * then turns that into a null token.
	 */
	private static OauthClientCredentialsBean getOAuthCredentials(String zsoid) {
		OauthClientCredentialsBean credentialsBean = null;
		try {
			// Only the first credential returned is used.
			List<OauthClientCredentialsBean> userCredentialsList = ZWApiFactory.getInstance().getZWZFSUtilApi().getOAuthClientCredentialsByZID(zsoid, "PlatformAI", 0, 1);
			if (userCredentialsList != null && userCredentialsList.size() > 0) {
				credentialsBean = userCredentialsList.get(0);
			}
		}catch (Exception ex) {
			LOGGER.log(Level.WARNING, "EXCEPTION OCCURS", ex);
			throw new RuntimeException(ex);
		}
		return credentialsBean;
	}

	/**
	 * Returns null if every source fails; errors from token generation are logged and swallowed.
	 */
	public static String getOAuthToken(String zsoid, String portalId) throws Exception{
		String oAuthToken = null;
		// The cache pool is fetched outside the try, so a failure here propagates to the caller.
		CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
		try {
			oAuthToken = redisApi.getStringValue(RedisKeys.forPlatformAIAuthToken(zsoid));
			if (oAuthToken != null && !oAuthToken.isEmpty()) {
				LOGGER.log(Level.INFO, "PLATFORM_AI OAUTHTOKEN PRESENT IN REDIS");
				return oAuthToken;
			}
			OauthClientCredentialsBean oAuthCredentials = getOAuthCredentials(zsoid);
			if (oAuthCredentials != null) {
				// Example: expiryTime 3600 gives 3,600,000 − 300,000 = 3,300,000 ms, so a stored
				// token created 50 minutes ago is reused and one created 56 minutes ago is
				// refreshed.
				long expiryTime = oAuthCredentials.getExpiryTime();
				long createTime = oAuthCredentials.getCreatedTime();
				long currentTimeInMilliSecs = System.currentTimeMillis();
				// stored token counts as expired five minutes before its actual expiry
				if (currentTimeInMilliSecs - createTime < (expiryTime * 1000) - 300000) {
					oAuthToken = oAuthCredentials.getAccessToken();
					LOGGER.log(Level.INFO, "PLATFORM_AI OAUTHTOKEN PRESENT IN DB");
				} else {
					String refreshToken = oAuthCredentials.getRefreshToken();
					LOGGER.log(Level.INFO, "PLATFORM_AI OAUTHTOKEN EXPIRED: GENERATING ACCESS_TOKEN FROM REFRESH_TOKEN");
					oAuthToken = generateInternalOAuthAccessToken(refreshToken, zsoid, portalId);
				}
			}else {
				// With no stored credentials, a new org refresh token is requested for the portal
				// and exchanged for an access token; if that yields null or empty, the method
				// returns null.
				LOGGER.log(Level.WARNING, "PLATFORM_AI OAUTH CREDENTIALS NULL. SO GENERATING NEW REFRESH TOKEN");
				String refreshToken = generateServiceOrgOAuthRefreshToken(portalId);
				if(refreshToken != null && !refreshToken.isEmpty()){
					oAuthToken = generateInternalOAuthAccessToken(refreshToken, zsoid, portalId);
				}
			}
		} catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE GETTING PLATFORM_AI OAUTHTOKEN ",exp.getMessage());
		}
		return oAuthToken;
	}

	/**
	 * Requests a refresh token with the single scope "PlatformAI.organizations.all"; returns null
	 * on any exception.
	 */
	public static String generateServiceOrgOAuthRefreshToken(String portalId) throws Exception {
		String refreshToken = null;
		ZWIAMApi iamApi = ZWApiFactory.getInstance().getZWIamApi();
		try {
			String[] scopes = {"PlatformAI.organizations.all"};
			// The local host address is sent along with the user agent in the token request.
			String hostAddress = InetAddress.getLocalHost().getHostAddress();
			String userAgent =iamApi.getUserAgent();
			refreshToken = iamApi.generateOrgOAuthRefreshTokenForPlatformAI(WriterConstants.PROPERTY_FILE.OAUTH.PLATFORMAI_CLIENT_ID, portalId, scopes, "PlatformAI", hostAddress, userAgent);
			LOGGER.log(Level.INFO, "PLATFORM_AI REFRESH TOKEN CREATED IN IAM");
		} catch (Exception exp) {
			LOGGER.log(Level.WARNING,"EXCEPTION WHILE GENERATING ORG REFRESH_TOKEN FOR PLATFORM_AI", exp);
		}
		return refreshToken;
	}

	/**
	 * On a non-empty token it replaces the stored credentials and caches the token; a null or
	 * empty result leaves both stores unchanged.
	 */
	public static String generateInternalOAuthAccessToken(String refreshToken, String zsoid, String portalId) throws Exception {
		String accessToken = null;
		ZWIAMApi iamApi = ZWApiFactory.getInstance().getZWIamApi();
		CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
		// The user agent is read outside the try, so its failure propagates instead of returning
		// null.
		String userAgent =iamApi.getUserAgent();
		try {
			String hostAddress = InetAddress.getLocalHost().getHostAddress();
			accessToken = iamApi.generateInternalOAuthAccessTokenForPlatformAI(WriterConstants.PROPERTY_FILE.OAUTH.PLATFORMAI_CLIENT_ID, portalId, refreshToken, "PlatformAI", hostAddress, userAgent);
			if (accessToken != null && !accessToken.isEmpty()) {
				// The old entry is deleted before the new one is added; both results are only
				// logged, so the token is still cached and returned when either fails.
				boolean delResponse = ZWApiFactory.getInstance().getZWZFSUtilApi().deleteOAuthClientCredentials(zsoid, portalId, "PlatformAI", "OpenAI");
				LOGGER.log(Level.INFO, " DELETE EXISTING PLATFORM AI OAUTH INFO IN DB::  Delete status :{0}", delResponse);
				// createdTime is now in milliseconds and expiry is 3600 seconds, the values
				// getOAuthToken later compares.
				boolean addResponse = ZWApiFactory.getInstance().getZWZFSUtilApi().addOAuthClientCredentials(zsoid,	portalId, null, null, "OpenAI", accessToken, "PlatformAI.organizations.all", "PlatformAI", System.currentTimeMillis(), refreshToken, (long)OAUTH_EXPIRY_TIME, null);
				LOGGER.log(Level.INFO, " ADD NEW PLATFORM AI OAUTH INFO IN DB ::  Add status :{0}", addResponse);
				// The TTL matches the stored expiry, so the cached copy disappears after an hour,
				// while the stored copy counts as fresh for only 55 minutes.
				redisApi.setStringValue(RedisKeys.forPlatformAIAuthToken(zsoid), accessToken);
				redisApi.expire(RedisKeys.forPlatformAIAuthToken(zsoid), OAUTH_EXPIRY_TIME);
				LOGGER.log(Level.INFO, " NEW PLATFORM AI OAUTH INFO ADDED IN REDIS");
			}
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, " EXCEPTION WHILE GENERATING PLATFORM_AI OAUTH_TOKEN", ex);
		}
		return accessToken;
	}

	/**
	 * Also treats the literal text "null" as empty, e.g. a value taken from a JSON null by string
	 * conversion.
	 */
	public static boolean isNullOrEmpty(String s) {
        return ((s == null) || s.isEmpty() || s.equals("null"));
    }

	public static Map<String, String> getHeaderList(String service, String serviceOrgId) {
		return getHeaderList(service, serviceOrgId, null, null);
	}
	
	public static Map<String, String> getHeaderList(String service, String serviceOrgId, String portalId) {
		return getHeaderList(service, serviceOrgId, portalId, null);
	}
	
	public static Map<String, String> getHeaderList(String service, String serviceOrgId, String portalId, String zuid) {
		return getHeaderList(service, serviceOrgId, portalId, zuid, null);
	}
	
	/**
	 * Always sets integrated_service, service and service_org_id; portal_id, zuid and token_id are
	 * added only when isNullOrEmpty is false for them.
	 */
	public static Map<String, String> getHeaderList(String service, String serviceOrgId, String portalId, String zuid, String tokenId) {
        Map<String, String> request_header_map = new HashMap<>();

        request_header_map.put("integrated_service", "zoho_writer");
        // String.valueOf turns a null service into the text "null", while a null serviceOrgId is
        // stored as a null map value.
        request_header_map.put("service", String.valueOf(service));
        request_header_map.put("service_org_id", serviceOrgId);
        if (!isNullOrEmpty(portalId)) {
            request_header_map.put("portal_id", portalId);
        }
        if (!isNullOrEmpty(zuid)) {
            request_header_map.put("zuid", zuid);
        }
        if(!isNullOrEmpty(tokenId)){
        	request_header_map.put("token_id",tokenId);
        }
        return request_header_map;
    }

	/**
	 * Maps an error code plus request path to a label, returning null for any pair not listed;
	 * code must be non-null or equals throws.
	 */
	public static String getErrorType(String code, String requestURI) {
		String errorType =  null;
		if (code.equals("400") && requestURI.equals("/v1/ai/openai/token")) {
			errorType =  "PATTERN_NOT_MATCHED";
		} else if (code.equals("400") && requestURI.equals("/v1/organization")) {
			errorType =  "INVALID_TICKET";
		} else if (code.equals("1002") && requestURI.equals("/v1/organization")) {
			errorType =  "REQUIRED_PARAM_MISSING";
		} else if (code.equals("1006") && requestURI.equals("/v1/ai/openai/token")) {
			errorType =  "PORTAL_NOT_EXIST";
		} else if (code.equals("1011")) {
			errorType =  "PORTAL_NOT_MAPPED";
		} else if (code.equals("1012") && requestURI.equals("/v1/ai/openai/token")) {
			errorType =  "SERVICE_ORG_NOT_EXIST";
		} else if (code.equals("1012") && requestURI.equals("/v1/ai/openai/token/map")) {
			errorType =  "SERVICE_ORG_NOT_EXIST";
		} else if (code.equals("1006") && requestURI.equals("/v1/ai/openai/token/map")) {
			errorType =  "PORTAL_NOT_EXIST";
		} else if (code.equals("1012") && requestURI.equals("/v1/organization")) {
			errorType =  "SERVICE_ORG_NOT_EXIST";
		}
		return errorType;
	}
}
