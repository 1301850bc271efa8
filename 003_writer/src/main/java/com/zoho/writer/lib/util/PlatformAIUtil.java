package com.zoho.writer.lib.util;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.constants.OauthClientCredentialsBean;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMApi;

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
	 * One hour in seconds. It is both the expiry stored with a new token and the Redis TTL, so the
	 * two stay in step.
	 */
	private static final int OAUTH_EXPIRY_TIME = 60*60;
	
	/**
	 * Method to store portal id in admin settings
	 * @param zsoid
	 * @param portalId
	 * @throws Exception 
	 */
	public static boolean addPlatformAIPortalIdInAdminSettings(String zsoid, String portalId) throws Exception {
		JSONObject settings = new JSONObject();
		settings.put("portal_id", portalId);
		return AdminSettingsUtil.saveAdminSettings(zsoid, "platformai_settings", settings);
	}

	/**
	 * Method to add tokenid and enable status in admin settings
	 * @param zsoid
	 * @param tokenId
	 * @param canEnable
	 * @throws Exception
	 */
	public static boolean addPlatformAITokenIdInAdminSettings(String zsoid, String tokenId, boolean canEnable) throws Exception {
		boolean response = false;
		try {
			JSONObject settings = PlatformAIUtil.getPlatformAISettings(zsoid);
			if(settings != null) {
				settings.put("token_id", tokenId);
				settings.put("is_platformai_enabled", canEnable);
				settings.put("last_updated_time", System.currentTimeMillis());
				response = AdminSettingsUtil.saveAdminSettings(zsoid, "platformai_settings", settings);
			}
		}
		catch(Exception ex) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE ADDING TOKEN_ID IN ADMIN_SETTINGS ", ex);
		}
		return response;
	}
	
	/**
	 * Method to enable AI in admin settings
	 * @param zsoid
	 * @param canEnable
	 * @throws Exception
	 */
	public boolean enablePlatformAIInAdminSettings(String zsoid, boolean canEnable) throws Exception {
		boolean response = false;
		try {
			JSONObject settings = PlatformAIUtil.getPlatformAISettings(zsoid);
			if(settings != null) {
				settings.put("is_platformai_enabled", canEnable);
				settings.put("last_updated_time", System.currentTimeMillis());
				response = AdminSettingsUtil.saveAdminSettings(zsoid, "platformai_settings", settings);
			}
		}
		catch(Exception ex) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE ADDING TOKEN_ID IN ADMIN_SETTINGS ", ex);
		}
		return response;
	}

	/**
	 * Method to get platformAI setting value from admin settings
	 * @param zsoid
	 * @throws Exception
	 */
	public static JSONObject getPlatformAISettings(String zsoid) throws Exception
	{
		JSONObject settings = null;
		try {
			settings = AdminSettingsUtil.getAdminSettings(zsoid, "platformai_settings");
			if(settings == null) {
				return settings;
			}
			else {
				return settings;
			}
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING, "Exception : ", e);
		}
		return settings;
	}
	
	/**
	 * Method to get platformAI oauth credentials using zsoid
	 * @param zsoid
	 * @return the first stored credentials, or null
	 */
	private static OauthClientCredentialsBean getOAuthCredentials(String zsoid) {
		List<OauthClientCredentialsBean> clientCredentialsList = null;
		OauthClientCredentialsBean clientCredentialsBean = null;
		try {
			clientCredentialsList = ZWApiFactory.getInstance().getZWZFSUtilApi().getOAuthClientCredentialsByZID(zsoid, "PlatformAI", 0, 1);
			if(clientCredentialsList != null && clientCredentialsList.size() > 0) {
				clientCredentialsBean = clientCredentialsList.get(0);
			}

		}
		catch(Exception ex)
		{
			LOGGER.log(Level.WARNING, "EXCEPTION OCCURS", ex);
			throw new RuntimeException(ex);
		}
		return clientCredentialsBean;
	}


	
	/**
	 * Method to get PLATFORM_AI auth token
	 * @param zsoid
	 * @param portalId
	 * @return the oauth token, or null
	 * @throws Exception
	 */
	public static String getOAuthToken(String zsoid, String portalId) throws Exception
	{
		String oAuthToken = null;
		CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
		try {
			oAuthToken = redisApi.getStringValue(RedisKeys.forPlatformAIAuthToken(zsoid));
			if(oAuthToken != null && !oAuthToken.isEmpty()) {
				LOGGER.log(Level.INFO, "PLATFORM_AI OAUTHTOKEN PRESENT IN REDIS");
			}
			else {
				OauthClientCredentialsBean oAuthCredentials = PlatformAIUtil.getOAuthCredentials(zsoid);

				if(oAuthCredentials != null)
				{
					long expiryTime = oAuthCredentials.getExpiryTime();
					long createTime = oAuthCredentials.getCreatedTime();
					long currentTimeInMilliSecs = System.currentTimeMillis();

					// expiryTime is in seconds and the times are in milliseconds. A token is
					// reused only until five minutes before it expires: with 3600 s it stays valid
					// while under 3,300,000 ms old.
					if((currentTimeInMilliSecs - createTime) < (expiryTime*1000)-(5*60*1000))
					{
						oAuthToken = oAuthCredentials.getAccessToken();
						LOGGER.log(Level.INFO, "PLATFORM_AI OAUTHTOKEN PRESENT IN DB");
					}
					else
					{
						String refreshToken = oAuthCredentials.getRefreshToken();
						LOGGER.log(Level.INFO, "PLATFORM_AI OAUTHTOKEN EXPIRED: GENERATING ACCESS_TOKEN FROM REFRESH_TOKEN");
						oAuthToken = generateInternalOAuthAccessToken(refreshToken, zsoid, portalId);
					}
				}
				else
				{
					LOGGER.log(Level.WARNING, "PLATFORM_AI OAUTH CREDENTIALS NULL. SO GENERATING NEW REFRESH TOKEN");
					String refreshToken = PlatformAIUtil.generateServiceOrgOAuthRefreshToken(portalId);
					if(refreshToken != null && !refreshToken.isEmpty()) {
						oAuthToken = PlatformAIUtil.generateInternalOAuthAccessToken(refreshToken, zsoid, portalId);
					}
				}
			}
		}
		catch(Exception exp)
		{
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE GETTING PLATFORM_AI OAUTHTOKEN ", exp.getMessage());
		}

		return oAuthToken;
	}

	/**
	 * Method to generate refresh token for PLATFORM_AI
	 * @param portalId
	 * @return the refresh token, or null
	 * @throws Exception
	 */
	public static String generateServiceOrgOAuthRefreshToken(String portalId) throws Exception
	{
		String refreshToken = null;
		ZWIAMApi iamApi = ZWApiFactory.getInstance().getZWIamApi();
		try {
			String[] scopes = {"PlatformAI.organizations.all"};
			String hostAddress = InetAddress.getLocalHost().getHostAddress();
			String userAgent = iamApi.getUserAgent();
			refreshToken = iamApi.generateOrgOAuthRefreshTokenForPlatformAI(WriterConstants.PROPERTY_FILE.OAUTH.PLATFORMAI_CLIENT_ID, portalId, scopes, "PlatformAI",hostAddress, userAgent);
			LOGGER.log(Level.INFO, "PLATFORM_AI REFRESH TOKEN CREATED IN IAM");
		}
		catch(Exception exp)
		{
			LOGGER.log(Level.WARNING,"EXCEPTION WHILE GENERATING ORG REFRESH_TOKEN FOR PLATFORM_AI", exp);
		}
		return refreshToken;
	}

	/**
	 * Method to generate access token for PLATFORM_AI using refresh token
	 * @param refreshToken
	 * @param zsoid
	 * @param portalId
	 * @return the access token, or null
	 * @throws Exception
	 */
	public static String generateInternalOAuthAccessToken(String refreshToken, String zsoid, String portalId) throws Exception
	{
		String accessToken = null;
		ZWIAMApi iamApi = ZWApiFactory.getInstance().getZWIamApi();
		CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
		String userAgent = iamApi.getUserAgent();
		try 
		{
			String hostAddress = InetAddress.getLocalHost().getHostAddress();
			accessToken = iamApi.generateInternalOAuthAccessTokenForPlatformAI(WriterConstants.PROPERTY_FILE.OAUTH.PLATFORMAI_CLIENT_ID, portalId, refreshToken, "PlatformAI", hostAddress, userAgent);
			if(accessToken != null && !accessToken.isEmpty())
			{
				// Old entries are deleted before the new one is added, so the single-entry lookup
				// in getOAuthCredentials finds the fresh token.
				boolean delResponse = ZWApiFactory.getInstance().getZWZFSUtilApi().deleteOAuthClientCredentials(zsoid, portalId, "PlatformAI" , "OpenAI");

				LOGGER.log(Level.INFO, " DELETE EXISTING PLATFORM AI OAUTH INFO IN DB::  Delete status :{0}",new Object[] {delResponse});
				
				boolean addResponse = ZWApiFactory.getInstance().getZWZFSUtilApi().addOAuthClientCredentials(zsoid, portalId, null, null, "OpenAI", accessToken, "PlatformAI.organizations.all", "PlatformAI", System.currentTimeMillis(), refreshToken, (long) OAUTH_EXPIRY_TIME, null);
				LOGGER.log(Level.INFO, " ADD NEW PLATFORM AI OAUTH INFO IN DB ::  Add status :{0}", new Object[] {addResponse});
				
				// The token is cached only when IAM returned a non-empty one. The TTL is in
				// seconds and equals OAUTH_EXPIRY_TIME.
				redisApi.setStringValue(RedisKeys.forPlatformAIAuthToken(zsoid), accessToken);
				redisApi.expire(RedisKeys.forPlatformAIAuthToken(zsoid), OAUTH_EXPIRY_TIME);

				LOGGER.log(Level.INFO, " NEW PLATFORM AI OAUTH INFO ADDED IN REDIS");
			}
		}
		catch(Exception ex)
		{
			LOGGER.log(Level.WARNING, " EXCEPTION WHILE GENERATING PLATFORM_AI OAUTH_TOKEN", ex);
		}

		return accessToken;
	}

	/**
	 * This method checks whether the string is null, empty or "null"
	 * @param str
	 * @return boolean
	 */
	public static boolean isNullOrEmpty(String str) {
		// The literal "null" counts as empty, because String.valueOf on a null value produces that
		// text.
		return str == null || str.isEmpty() || str.equals("null");
	}

	/**
	 * Method used to get header list(map)
	 * @param service
	 * @param serviceOrgId
	 * @return the request headers
	 */
	public static Map<String, String> getHeaderList(String service, String serviceOrgId) {
		return getHeaderList (service, serviceOrgId, null, null);
	}
	
	/**
	 * Method used to get header list(map)
	 * @param service
	 * @param serviceOrgId
	 * @param portalId
	 * @return the request headers
	 */
	public static Map<String, String> getHeaderList(String service, String serviceOrgId, String portalId) {
		return getHeaderList (service, serviceOrgId, portalId, null);
	}

	/**
	 * Method used to get header list(map)
	 * @param service
	 * @param serviceOrgId
	 * @param portalId
	 * @param zuid
	 * @return the request headers
	 */
	public static Map<String, String> getHeaderList(String service, String serviceOrgId, String portalId, String zuid) {
		return getHeaderList (service, serviceOrgId, portalId, zuid, null);
	}
	
	/**
	 * Method used to get header list(map)
	 * @param service
	 * @param serviceOrgId
	 * @param portalId
	 * @param zuid
	 * @param tokenId
	 * @return the request headers
	 */
	public static Map<String, String> getHeaderList(String service, String serviceOrgId, String portalId, String zuid, String tokenId) {
		Map<String, String> request_header_map = new HashMap<String, String>();

		request_header_map.put("integrated_service", "zoho_writer");
		// A null service is sent as the text "null". serviceOrgId is put as-is, even when it is
		// null.
		request_header_map.put("service", String.valueOf(service));
		request_header_map.put("service_org_id", serviceOrgId);
		
		if (!PlatformAIUtil.isNullOrEmpty(portalId)) {
			request_header_map.put("portal_id", portalId);
		}
		if (!PlatformAIUtil.isNullOrEmpty(zuid)) {
			request_header_map.put("zuid", zuid);
		}
		if (!PlatformAIUtil.isNullOrEmpty(tokenId)) {
			request_header_map.put("token_id", tokenId);
		}
		return request_header_map;
	}

	/**
	 * Method to get error type
	 * @param code
	 * @param requestURI
	 * @return the error type, or null if none matches
	 */
	public static String getErrorType(String code, String requestURI) {
		String errorType = null;
		if(code.equals("400") && requestURI.equals("/v1/ai/openai/token")) {
			errorType = "PATTERN_NOT_MATCHED";
		}
		else if(code.equals("400") && requestURI.equals("/v1/organization")) {
			errorType = "INVALID_TICKET";
		}
		else if(code.equals("1002") && requestURI.equals("/v1/organization")) {
			errorType = "REQUIRED_PARAM_MISSING";
		}
		else if(code.equals("1006") && requestURI.equals("/v1/ai/openai/token")) {
			errorType = "PORTAL_NOT_EXIST";
		}
		else if(code.equals("1011") ) {
			errorType = "PORTAL_NOT_MAPPED";
		}
		else if(code.equals("1012") && requestURI.equals("/v1/ai/openai/token")) {
			errorType = "SERVICE_ORG_NOT_EXIST";
		}
		else if(code.equals("1012") && requestURI.equals("/v1/ai/openai/token/map")) {
			errorType = "SERVICE_ORG_NOT_EXIST";
		}
		else if(code.equals("1006") && requestURI.equals("/v1/ai/openai/token/map")) {
			errorType = "PORTAL_NOT_EXIST";
		}
		else if(code.equals("1012") && requestURI.equals("/v1/organization")) {
			errorType = "SERVICE_ORG_NOT_EXIST";
		}
		return errorType;
	}

}
