/*
 * Returns OAuth credentials for a user on behalf of a service, reusing whatever is already stored
 * before asking the IAM API for new ones. getIAMOAuthToken checks a Redis string under the
 * caller's key first, then the first stored credential row for the user and service, and only then
 * mints tokens. It writes any new access token back to both the credential store and Redis with
 * the one-hour expiry. isRefreshTokenPresentInDB repeats the stored-row check on its own, and the
 * ZAPI key methods follow the same read-stored-else-generate-and-store pattern without Redis.
 */
package com.zoho.writer.lib.util;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.constants.OauthClientCredentialsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMApi;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class OAuthUtil {
	
	private static Logger logger = Logger.getLogger(OAuthUtil.class.getName());
	
	/**
	 * Used both as the Redis key lifetime and as the expiry value saved with each new credential
	 * row, so the two copies are set together.
	 */
	public static final int IAM_OAUTH_EXPIRY_TIME = 60*60; //60 mins
	
	/**
	 * Overload for callers without an account id; passes null as zaid, which the longer form only
	 * forwards to logging and to the IAM calls.
	 */
	public static String getIAMOAuthToken(String zuid, String redisKey, String clientId, String[] scopes, String oauthServiceName, String serviceName, String domainUrl) throws Exception{
		return getIAMOAuthToken(null, zuid, redisKey, clientId, scopes, oauthServiceName, serviceName, domainUrl);
	}
	
	/**
	 * A Redis hit is returned as is, so only the key's expiry limits how long a token is reused.
	 * Once generation is reached, a non-numeric zuid makes Long.parseLong throw, and that
	 * exception propagates.
	 */
	@SuppressWarnings("deprecation")
	public static String getIAMOAuthToken(String zaid, String zuid, String redisKey, String clientId, String[] scopes, String oauthServiceName, String serviceName, String domainUrl) throws Exception{
		CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
		ZWIAMApi iamApi = ZWApiFactory.getInstance().getZWIamApi();
		String oAuthToken = redisApi.getStringValue(redisKey);
		if( oAuthToken != null && !oAuthToken.isEmpty() ) {			
			logger.log(Level.INFO, "ZAID: {0} ZUID: {1} OAUTH PRESENT IN REDIS.", new Object[]{zaid, zuid});
			return oAuthToken;
		}
		
		// Only the first element of the returned list is read; the 0 and 1 arguments are passed
		// straight to the store. The usage count is fetched and recorded only when such a row
		// exists.
		List<OauthClientCredentialsBean> userCredentialsList = ZWApiFactory.getInstance().getZWZFSUtilApi().getOAuthClientCredentialsByZID(zuid, serviceName, 0, 1);

		String refreshToken = null;
		if(userCredentialsList != null && userCredentialsList.size() > 0)
		{
			OauthClientCredentialsBean userCredentials = userCredentialsList.get(0);
			refreshToken = userCredentials.getRefreshToken();
			logger.log(Level.INFO, "ZAID: {0} ZUID: {1} OAUTH DETAILS PRESENT IN DB", new Object[]{zaid, zuid});
			
			// Writing the usage to the stats. 
			int count = ZWApiFactory.getInstance().getZWZFSUtilApi().getOAuthClientCredentialsCountByZID(zuid, serviceName);
			ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("OauthClient.Count", count);
		}
		String userAgent = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10.10; rv:34.0) Gecko/20100101 Firefox/34.0";		
        // Host address and user agent are sent with every IAM token request below; a failing
        // getLocalHost lookup throws to the caller.
        String hostAddress = InetAddress.getLocalHost().getHostAddress();

		// With a stored refresh token, only a new access token is requested, and that same refresh
		// token is saved again with it below.
		if(refreshToken != null && !refreshToken.isEmpty() ){	
			logger.log(Level.INFO, "ZAID: {0} ZUID: {1} OAUTH DETAILS PRESENT IN DB UPDATE TOKEN USING REFRESH TOKEN", new Object[]{zaid, zuid});
			oAuthToken = iamApi.generateInternalOAuthAccessToken(zaid, clientId, Long.parseLong(zuid), refreshToken, oauthServiceName, hostAddress, userAgent);
		} else {
			// Without a refresh token, the current request's ticket is the source. If the request
			// was itself authenticated with an OAuth token, that ticket is returned directly and
			// nothing is cached or stored.
			String ticket = iamApi.getCurrentTicket();
			if(isCurrentTokenTypeOauthToken()){
				return ticket;
			}
			logger.log(Level.INFO, "ZAID: {0} ZUID: {1} GENERATE OAUTH. currentuser: {2} scopes: {3} service: {4} host: {5} useragent: {6}", new Object[]{zaid, zuid, zuid, Arrays.toString(scopes), serviceName, hostAddress, userAgent});
			if(ticket == null) {
				logger.log(Level.INFO, "ZAID: {0} ZUID: {1} TICKET IS NULL", new Object[]{zaid, zuid});
				return null;
			}
			// The ticket is exchanged for a refresh token with the requested scopes, then that
			// refresh token for an access token. A null at either step returns null and leaves
			// Redis and the store untouched.
			refreshToken = iamApi.generateUserOAuthRefreshToken(zaid, clientId, Long.parseLong(zuid), ticket, scopes, oauthServiceName, hostAddress, userAgent);
			if(refreshToken == null){
				logger.log(Level.INFO, "ZAID: {0} ZUID: {1} REFRESH TOKEN IS NULL", new Object[]{zaid, zuid});
				return null;
			}	
			oAuthToken = iamApi.generateInternalOAuthAccessToken(zaid, clientId, Long.parseLong(zuid), refreshToken, oauthServiceName, hostAddress, userAgent);
		}
		
		if(oAuthToken == null) {
			logger.log(Level.WARNING, "ZAID: {0} ZUID: {1} OAUTH TOKEN IS NULL", new Object[]{zaid, zuid});
			return null;
		}
		logger.log(Level.INFO, "ZAID: {0} ZUID: {1} NEW TOKEN GENERATED FOR USER: {1}", new Object[]{zaid, zuid});		
		
		// Stored before Redis is written, so an exception here leaves no cache entry and the next
		// call generates again. Scopes are saved as Arrays.toString text, e.g. "[a, b]".
		ZWApiFactory.getInstance().getZWZFSUtilApi().addOAuthClientCredentials(zuid, 
										serviceName, 
										"emailid", 
										domainUrl, 
										zuid, 
										oAuthToken, 
										Arrays.toString(scopes), 
										serviceName, 
										System.currentTimeMillis(),
										refreshToken,
										IAM_OAUTH_EXPIRY_TIME,
										 null
	                                             );
		logger.log(Level.INFO, "ZAID: {0} ZUID: {1} ADD NEW TOKEN FOR USER: {1}", new Object[]{zaid, zuid});	
		
		// The expiry is applied in a separate call after the value is written.
		redisApi.setStringValue(redisKey,oAuthToken);
		redisApi.expire(redisKey, IAM_OAUTH_EXPIRY_TIME);
		logger.log(Level.INFO, "ZAID: {0} ZUID: {1} OAUTH ADDED IN REDIS AND EXPIRE SET FOR {1}", new Object[]{zaid, zuid});	
		return oAuthToken;
	}
	
	public static boolean isCurrentTokenTypeOauthToken() throws Exception{
		ZWIAMApi iamApi = ZWApiFactory.getInstance().getZWIamApi();
		String tokenType = iamApi.getCurrentTokenType();
		logger.log(Level.INFO, "GENERATE OAUTH TOKEN WITH CURRENT TOKEN TYPE: {0}", new Object[]{tokenType});
		
	   // Only the exact string OAUTHTOKEN counts; any other type, including null, yields false.
	   if(tokenType!= null && "OAUTHTOKEN".equals(tokenType))
	   {
		   return true;
	   }
	   return false;
	}
	
	/**
	 * This method is used to check the refresh token present in DB or not.
	 * @param zuid
	 * @param serviceName
	 * @return true if a non-empty refresh token is stored for the user
	 * @throws Exception
	 */
	public static boolean isRefreshTokenPresentInDB(String zuid, String serviceName) throws Exception {
		// Uses the same lookup as getIAMOAuthToken, so true means that method would refresh from
		// the stored token whenever Redis misses.
		List<OauthClientCredentialsBean> userCredentialsList = ZWApiFactory.getInstance().getZWZFSUtilApi().getOAuthClientCredentialsByZID(zuid, serviceName, 0, 1);
		if(userCredentialsList != null && userCredentialsList.size() > 0){
			OauthClientCredentialsBean userCredential = userCredentialsList.get(0);
			String refreshToken = userCredential.getRefreshToken();
			if(refreshToken != null && !refreshToken.isEmpty()){
				return true;
			}
		}
		return false;
	}
	
	
	public static String generateZAPIKey(String serviceName,String zuid,String clientid, String[] scopes, String description) throws Exception {
		String zapikey=null;
		ZWIAMApi iamApi =ZWApiFactory.getInstance().getZWIamApi();
    	try {
    		// A stored row's access token is returned even when it is empty; only a missing row or
    		// a null token leads to generation.
    		List<OauthClientCredentialsBean> userCredentialsList = ZWApiFactory.getInstance().getZWZFSUtilApi().getOAuthClientCredentialsByZID(zuid, serviceName, 0, 1);
    		String user_apikey = null;
    		if(userCredentialsList != null && userCredentialsList.size() > 0) {
    			OauthClientCredentialsBean userCredentials = userCredentialsList.get(0);
    			user_apikey = userCredentials.getAccessToken();
    			logger.log(Level.INFO, " ZUID: {0} OAUTH APIKEY DETAILS PRESENT IN DB", new Object[]{zuid});
    		}
    		if(user_apikey != null) {
    			return user_apikey;
    		}
    		if( zapikey == null || zapikey.isEmpty() ){
    			// The new key is saved as both the access and the refresh token of the row, so
    			// later calls return it from the store. Any exception, including one from the
    			// store lookup, is logged, and the method returns the key obtained so far,
    			// possibly null.
    			zapikey = iamApi.getUserZApiKeyByTicket(clientid, zuid, serviceName, scopes, description);
				if( zapikey != null && !zapikey.isEmpty()) {
					logger.log(Level.FINE, "ZAPIKEY IS GENERATED SUCCESSFULLY");
					ZWApiFactory.getInstance().getZWZFSUtilApi().addOAuthClientCredentials(zuid, serviceName, null, description, zuid, zapikey, Arrays.toString(scopes), serviceName, System.currentTimeMillis(), zapikey, IAM_OAUTH_EXPIRY_TIME, null);
					logger.log(Level.INFO, "ZUID: {0} ADD NEW TOKEN FOR USER: {0}", new Object[]{zuid});
				}
    		}
		} catch (Exception ex) {
			logger.log(Level.INFO, "EXCEPTION OCCURS WHILE FETCHING TOKEN FROM REDIS ", ex);
		}
		return zapikey;
	
	}

	
	/**
	 * Generates a ZAPI key for the signed-in user with the webhook client settings, one fixed
	 * custom scope and the description "webtoken". A failure while getting the current user is
	 * logged and yields null.
	 */
	public static String generateZapikey()
	{
		String zapikey=null;
		try
		{
		String oauthServiceName=WriterConstants.PROPERTY_FILE.OAUTH.WRITER_WEBHOOK_SERVICENAME;
		String scopes[] = {"ZohoWriter.documents.CUSTOM"};
		String clientId = WriterConstants.PROPERTY_FILE.OAUTH.WRITER_WEBHOOK_CLIENT_ID;
		ZWIAMApi iaminstance = ZWApiFactory.getInstance().getZWIamApi();
		String zuid =  iaminstance.getUser().getZuid();
		zapikey = OAuthUtil.generateZAPIKey(oauthServiceName,zuid,clientId,scopes,"webtoken");

		}
		catch(Exception e)
		{
			logger.log(Level.WARNING,"Exception - ",e);
		}
		
		return zapikey;
	}
	
}
