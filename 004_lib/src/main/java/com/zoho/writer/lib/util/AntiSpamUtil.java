/*
 * Runs two checks against outside services and wraps each result in a JSON reply.
 * checkAntiFraudUserActivity posts a user event to the anti-fraud activity endpoint, and
 * checkContentSpam passes mail fields to the anti-spam API. The anti-fraud call needs an OAuth
 * access token. getOAuthToken looks for it first in Redis, then in the stored client credentials,
 * and otherwise mints one through generateInternalOAuthAccessToken, using the stored refresh token
 * or one just made by generateAppAccOrgOAuthRefreshToken. A newly minted token replaces the stored
 * credentials and is cached in Redis, so later calls are served from the cache.
 */
package com.zoho.writer.lib.util;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.constants.OauthClientCredentialsBean;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.DalbemexConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMApi;

import java.net.InetAddress;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class AntiSpamUtil {

	private static final Logger LOGGER = Logger.getLogger(AntiSpamUtil.class.getName());
	/**
	 * Lifetime in seconds: used as the Redis TTL and stored as the credential expiry, which
	 * getOAuthToken multiplies by 1000.
	 */
	private static final int OAUTH_EXPIRY_TIME = 3600;
	private static final String LPAPI_SCOPE = "ZohoMailWatch.LPAPI.ALL";
	private static final String USER_AGENT = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10.10; rv:34.0) Gecko/20100101 Firefox/34.0";
	private static final String OAUTH_TOKEN_STR = "Zoho-oauthtoken ";

	/**
	 * The response, user_status and anti_fraud_response keys are always set in the finally block,
	 * even on the early returns, because each return hands back this same object. A message key is
	 * added only when the token is missing, the body is empty or an exception is thrown.
	 */
	public JSONObject checkAntiFraudUserActivity(JSONObject userDataobj, String eventName) {
		JSONObject response = new JSONObject();
		String antiFraudServerURL = DalbemexConstants.ANTISPAM.PROPERTY.SERVER_URL;
		String antiFraudProjectKey = DalbemexConstants.ANTISPAM.PROPERTY.PROJECT_KEY;
		String antiFraudActivityURL = antiFraudServerURL + "/api/v1/projects/" + antiFraudProjectKey + "/activity";

		JSONObject postResponseobj = new JSONObject();

		// Defaults reported unless a "success" result is parsed: failure status and a normal user.
		String fraudStatus = "normal";
		String responseStatus = "failure";

		try {
			AntiSpamUtil antiSpamUtil = new AntiSpamUtil();
			String oauthAccessToken = null;
			int statusCode = 0;
			byte[] responseBytes = null;
			// The token is fetched before the input is checked, so even an empty userDataobj can
			// trigger token generation and storage.
			oauthAccessToken = antiSpamUtil.getOAuthToken();
			if (oauthAccessToken != null) {
				// Empty input returns with response "failure" and user_status "normal" but no
				// message.
				if (userDataobj == null || userDataobj.length() <= 0) {
					return response;
				}
				ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Antifraud.total", 1L);
				LOGGER.log(Level.INFO, "ANTI FRAUD CHECK STARTED.");

				Map<String, String> params = new HashMap<>();
				params.put("event", eventName);
				params.put("event_params", URLEncoder.encode(userDataobj.toString(), "UTF-8"));
				params.put("oncall_result", String.valueOf(true));

				// Prepare request headers
				Map<String, String> requestHeaders = new HashMap<>();
				requestHeaders.put("Authorization", OAUTH_TOKEN_STR + oauthAccessToken);
				requestHeaders.put("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");

				// Prepare the request
				ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, antiFraudActivityURL, HttpURLConnectionUtil.DomainType.INTERNAL);
				requestBean.setHeaders(requestHeaders);
				requestBean.setQueryParams(params);

				// Make the API call
				ZWHttpResponse postResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
				// The status code is only logged; the outcome is decided from the body alone.
				statusCode = postResponse.getStatusCode();
				responseBytes = postResponse.getResponseBytes();
				String responseMessage = new String(responseBytes, Charset.defaultCharset());

				LOGGER.log(Level.INFO, "ANTIFRAUD RESPONSE CODE : {0}, MESSAGE: {1}", new Object[] { statusCode, responseMessage });
				if (responseMessage != null && !responseMessage.isEmpty()) {
					// A body that is not JSON throws here, and the method ends in the catch block
					// with the failure message.
					postResponseobj = new JSONObject(responseMessage);
					if (postResponseobj.has("result")) {
						String result = postResponseobj.optString("result");
						if ("success".equals(result)) {
							responseStatus = "success";
							String antiFraudLabel = postResponseobj.optString("LABEL");
							int antiFraudScore = postResponseobj.optInt("SCORE");

							// A score below -90 marks the user as fraud: -91 is fraud and -90
							// stays normal. The label is only logged.
							if (antiFraudScore < -90) {
								fraudStatus = "fraud";
								ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Antifraud.true", 1L);
							}
							LOGGER.log(Level.INFO, " ANTI FRAUD CHECK COMPLETED SUCCESSFULLY: RESULT: {0}, SCORE: {1}, USER_STATUS: {2} ", new Object[] { antiFraudLabel, antiFraudScore, fraudStatus });
						} else {
							LOGGER.log(Level.INFO, " ANTI FRAUD CHECK- FAILED: RESPONSE: {0}", new Object[] { responseMessage });
						}
					} else {
						LOGGER.log(Level.INFO, " ANTI FRAUD CHECK RESULT NOT AVAILABLE ");
					}

				} else {
					LOGGER.log(Level.INFO, " ANTI FRAUD POST RESPONSE NULL or EMPTY. ");
					response.put("message", "There was a problem completing the anti-fraud check.");
					return response;
				}
			} else {
				LOGGER.log(Level.WARNING, "ANTIFRAUD OAUTH TOKEN RECEIVED AS NULL.");
				response.put("message", "There was a problem completing the anti-fraud check.");
				return response;
			}

		} catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE SENDING ANTI FRAUD ACTIVITY: ", exp);
			response.put("message", "There was a problem completing the anti-fraud check.");

		} finally {
			response.put("anti_fraud_response", postResponseobj);
			response.put("response", responseStatus);
			response.put("user_status", fraudStatus);
		}
		return response;
	}

	/**
	 * Asks the IAM API for an organization refresh token with the LPAPI scope, passing this host's
	 * address and the fixed user agent. Any failure inside the try is logged and yields null.
	 */
	public String generateAppAccOrgOAuthRefreshToken() throws Exception {
		String refreshToken = null;
		ZWIAMApi iamApi = ZWApiFactory.getInstance().getZWIamApi();
		try {

			String[] scopes = { LPAPI_SCOPE };
			String userAgent = USER_AGENT;
			String hostAddress = InetAddress.getLocalHost().getHostAddress();

			LOGGER.log(Level.INFO, "GENERATE REFRESH TOKEN ::: CLIENT_ID : {0}, APP_ACC_ID: {1}, SCOPES: {2}, HOST_ADDRESS: {3}",
					new Object[] { DalbemexConstants.ANTISPAM.PROPERTY.CLIENT_ID, DalbemexConstants.ANTISPAM.PROPERTY.APP_ACCOUNT_ID, scopes, hostAddress });
			refreshToken = iamApi.generateOrgOAuthRefreshTokenForAntiSpam(DalbemexConstants.ANTISPAM.PROPERTY.CLIENT_ID, Long.parseLong(DalbemexConstants.ANTISPAM.PROPERTY.APP_ACCOUNT_ID), scopes, "ZohoMailWatch", hostAddress, userAgent);
		} catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE GENERATING ORG REFRESH_TOKEN FOR ANTISPAM", exp);
		}
		return refreshToken;

	}

	/**
	 * Mints an access token from the refresh token. When one comes back, the stored credentials
	 * are deleted and re-added with the new token, a creation time of now and an expiry of
	 * OAUTH_EXPIRY_TIME seconds, and the token is then cached in Redis with the same TTL. The IAM
	 * result is returned even if storing it later threw; if the IAM call itself failed, null is
	 * returned.
	 */
	public String generateInternalOAuthAccessToken(String refreshToken) throws Exception {
		String accessToken = null;
		ZWIAMApi iamApi = ZWApiFactory.getInstance().getZWIamApi();
		CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
		try {
			String userAgent = USER_AGENT;
			String hostAddress = InetAddress.getLocalHost().getHostAddress();
			accessToken = iamApi.generateInternalOAuthAccessTokenForAntiSpam(DalbemexConstants.ANTISPAM.PROPERTY.CLIENT_ID, Long.parseLong(DalbemexConstants.ANTISPAM.PROPERTY.APP_ACCOUNT_ID), refreshToken, "ZohoMailWatch", hostAddress, userAgent);
			if (accessToken != null && !accessToken.isEmpty()) {
				// The delete and add results are only logged; a false result does not stop the
				// Redis write.
				boolean delResponse = ZWApiFactory.getInstance().getZWZFSUtilApi().deleteOAuthClientCredentials(DalbemexConstants.ANTISPAM.PROPERTY.ADMIN_ZUID, "ZohoMailWatch", "ZohoMailWatch_antifraud", DalbemexConstants.ANTISPAM.PROPERTY.APP_ACCOUNT_ID);
				LOGGER.log(Level.INFO, " DELETE EXISTING ANTISPAM OAUTH INFO IN DB::  Delete status :{0}", new Object[] { delResponse });
				boolean addResponse = ZWApiFactory.getInstance().getZWZFSUtilApi().addOAuthClientCredentials(DalbemexConstants.ANTISPAM.PROPERTY.ADMIN_ZUID, "ZohoMailWatch_antifraud", DalbemexConstants.ANTISPAM.PROPERTY.ADMIN_EMAIL_ID, DalbemexConstants.ANTISPAM.PROPERTY.SERVER_URL, DalbemexConstants.ANTISPAM.PROPERTY.APP_ACCOUNT_ID, accessToken,
						LPAPI_SCOPE, "ZohoMailWatch", System.currentTimeMillis(), refreshToken, (long) OAUTH_EXPIRY_TIME, null);
				LOGGER.log(Level.INFO, " ADD NEW ANTISPAM OAUTH INFO IN DB ::  Add status :{0}", new Object[] { addResponse });
				redisApi.setStringValue(RedisKeys.forAntiSpamAuthToken(DalbemexConstants.ANTISPAM.PROPERTY.ADMIN_ZUID), accessToken);
				redisApi.expire(RedisKeys.forAntiSpamAuthToken(DalbemexConstants.ANTISPAM.PROPERTY.ADMIN_ZUID), OAUTH_EXPIRY_TIME);
				LOGGER.log(Level.INFO, " NEW ANTISPAM OAUTH INFO ADDED IN REDIS");
			}

		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, " EXCEPTION WHILE GENERATING ANTISPAM OAUTH_TOKEN", ex);
		}
		return accessToken;
	}

	/**
	 * Returns a token from the first source that has one: the Redis cache, then stored credentials
	 * still inside their reuse window, then a token minted from the stored refresh token. With no
	 * stored credentials, it mints from a newly generated refresh token instead. Exceptions are
	 * logged, and the token found so far, or null, is returned.
	 */
	public String getOAuthToken() throws Exception {
		String oAuthToken = null;
		ZWApiFactory.getInstance().getZWIamApi();
		CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
		try {
			oAuthToken = redisApi.getStringValue(RedisKeys.forAntiSpamAuthToken(DalbemexConstants.ANTISPAM.PROPERTY.ADMIN_ZUID));
			if (oAuthToken != null && !oAuthToken.isEmpty()) {
				LOGGER.log(Level.INFO, "ANTISPAM OAUTHTOKEN PRESENT IN REDIS");
				return oAuthToken;
			}
			OauthClientCredentialsBean oAuthCredentials = ZWApiFactory.getInstance().getZWZFSUtilApi().getOAuthClientCredentials(DalbemexConstants.ANTISPAM.PROPERTY.ADMIN_ZUID, "ZohoMailWatch", "ZohoMailWatch_antifraud", DalbemexConstants.ANTISPAM.PROPERTY.APP_ACCOUNT_ID);
			if (oAuthCredentials != null) {
				long expiryTime = oAuthCredentials.getExpiryTime();
				long createTime = oAuthCredentials.getCreatedTime();
				long currentTimeInMilliSecs = System.currentTimeMillis();
				// Reuse stops five minutes before expiry. With an expiry of 3600 seconds the limit
				// is 3,600,000 - 300,000 = 3,300,000 ms, so a token created 50 minutes ago is
				// reused and one created 56 minutes ago is refreshed.
				if (currentTimeInMilliSecs - createTime < expiryTime * 1000 - (5 * 60000)) {
					oAuthToken = oAuthCredentials.getAccessToken();
					LOGGER.log(Level.INFO, "ANTISPAM OAUTHTOKEN PRESENT IN DB");
					return oAuthToken;
				} else {
					String refreshToken = oAuthCredentials.getRefreshToken();
					LOGGER.log(Level.INFO, "ANTISPAM OAUTHTOKEN EXPIRED: GENERATING ACCESS_TOKEN FROM REFRESH_TOKEN");
					oAuthToken = generateInternalOAuthAccessToken(refreshToken);
				}
			} else {
				LOGGER.log(Level.WARNING, "ANTISPAM OAUTH CREDENTIALS NULL. SO GENERATING NEW REFRESH TOKEN");
				String refreshToken = generateAppAccOrgOAuthRefreshToken();
				// If no refresh token could be made, the method returns null and
				// checkAntiFraudUserActivity reports the failure.
				if (refreshToken != null && !refreshToken.isEmpty()) {
					oAuthToken = generateInternalOAuthAccessToken(refreshToken);
				}
			}

		} catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE GETTING ANTISPAM OAUTHTOKEN " + exp.getMessage());
		}

		return oAuthToken;
	}

	/**
	 * Returns response, spam_status and content_spam_response, all set in finally. response is
	 * "success" whenever the API returned a non-empty object, even one without resultValue.
	 * spam_status turns true only for a negative resultValue, e.g. -1. If the API returned null,
	 * org.json leaves content_spam_response out.
	 */
	public JSONObject checkContentSpam(String fromAlias, String from, String replyTo, String subject, String content) {

		JSONObject response = new JSONObject();
		JSONObject antiSpamResponseObj = new JSONObject();

		boolean spamStatus = false;
		String responseStatus = "failure";

		try {
			LOGGER.log(Level.INFO, "CONTENT SPAM CHECK STARTED");
			antiSpamResponseObj = ZWApiFactory.getInstance().getZWAntiSpamApi().validateEmail(fromAlias, from, replyTo, subject, content);
			// The counter counts every call that got past validateEmail, whatever its result.
			ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Contentspam.count", 1L);

			if (antiSpamResponseObj != null && antiSpamResponseObj.length() > 0) {
				if (antiSpamResponseObj.has("resultValue")) {
					int resultValue = antiSpamResponseObj.optInt("resultValue");
					String result = antiSpamResponseObj.optString("result");
					int score = antiSpamResponseObj.optInt("score");

					LOGGER.log(Level.INFO, "CONTENT SPAM CHECK RESPONSE STATUS: {0}, resultValue: {1}, score: {2}", new Object[] { result, resultValue, score });

					if (resultValue < 0) {
						spamStatus = true; // a negative resultValue marks the content as spam
						ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Contentspam.true", 1L);
					}
				}
				responseStatus = "success";
			} else {
				LOGGER.log(Level.INFO, "CONTENT SPAM CHECK RESPONSE NULL OR EMPTY.");
				response.put("message", "There was a problem completing the content spam check.");
			}
		} catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE DOING CONTENT SPAM CHECK OPERATION" + exp);
			response.put("message", "There was a problem completing the content spam check.");
		} finally {
			response.put("response", responseStatus);
			response.put("spam_status", spamStatus);
			response.put("content_spam_response", antiSpamResponseObj);
		}
		LOGGER.log(Level.INFO, "CONTENT SPAM CHECK FINAL RESPONSE:" + response.toString());
		return response;
	}
}
