/*
 * Runs two kinds of check and wraps each outcome in a JSONObject that always carries a status. The
 * first is a user-activity fraud check posted over HTTP to a configured anti-fraud server. The
 * second is a content spam check handed to the factory's anti-spam API. The fraud check first
 * needs an OAuth access token: getOAuthToken looks in the utility cache, then in stored client
 * credentials, and otherwise mints a token from a stored or newly generated refresh token.
 * generateInternalOAuthAccessToken is the only method that writes token state, replacing the
 * stored credentials and caching the token. Failures on these paths are logged and become null
 * tokens or failure responses rather than exceptions.
 */
package com.zoho.writer.lib.util;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.constants.OauthClientCredentialsBean;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.DalbemexConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMApi;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;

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
	 * Token lifetime in seconds. It is stored with new credentials, used as the cache entry's
	 * expiry, and multiplied by 1000 when getOAuthToken compares it against elapsed milliseconds.
	 */
	private static final int OAUTH_EXPIRY_TIME = 3600;
	private static final String LPAPI_SCOPE = "ZohoMailWatch.LPAPI.ALL";
	private static final String USER_AGENT = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10.10; rv:34.0) Gecko/20100101 Firefox/34.0";
	/**
	 * Prefix for the Authorization header; the trailing space separates it from the token value.
	 */
	private static final String OAUTH_TOKEN_STR = "Zoho-oauthtoken ";

	/**
	 * The returned object always holds "anti_fraud_response", "response" and "user_status",
	 * because the finally block fills them even after an exception. "message" is added only on the
	 * null-token, empty-body and exception paths. A null or empty userDataobj sends nothing, adds
	 * no message and leaves the defaults "failure" and "normal".
	 */
	public JSONObject checkAntiFraudUserActivity(JSONObject userDataobj, String eventName) {
		JSONObject response = new JSONObject();
		String antiFraudServerURL = DalbemexConstants.ANTISPAM.PROPERTY.SERVER_URL;
		String antiFraudProjectKey = DalbemexConstants.ANTISPAM.PROPERTY.PROJECT_KEY;
		String antiFraudActivityURL = antiFraudServerURL + "/api/v1/projects/" + antiFraudProjectKey + "/activity";
		JSONObject postResponseobj = new JSONObject();
		String fraudStatus = "normal";
		String responseStatus = "failure";
		try {
			// A null token means every fallback in getOAuthToken failed; that path skips the
			// request and sets a message.
			String oauthAccessToken = new AntiSpamUtil().getOAuthToken();
			int statusCode = 0;
			byte responseBytes[] = null;
			if (oauthAccessToken != null) {
				if (userDataobj != null && userDataobj.length() > 0) {
					ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Antifraud.total", 1);

					LOGGER.log(Level.INFO, "ANTI FRAUD CHECK STARTED.");
					Map<String, String> params = new HashMap<>();
					params.put("event", eventName);
					// The user data travels as URL-encoded JSON text in the "event_params" query
					// parameter, not in a request body.
					params.put("event_params", URLEncoder.encode(userDataobj.toString(), "UTF-8"));
					params.put("oncall_result", String.valueOf(true));

					Map<String, String> requestHeaders = new HashMap<>();
					String serviceName = ZWApiFactory.getInstance().getZWIamApi().getCurrentServiceName();
					requestHeaders.put("User-Agent", serviceName);
					requestHeaders.put("Authorization", OAUTH_TOKEN_STR + oauthAccessToken);
					requestHeaders.put("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");

					ZWHttpRequestBean requestBean = new ZWHttpRequestBean(
							HttpURLConnectionUtil.HttpRequestMethod.POST, antiFraudActivityURL,
							HttpURLConnectionUtil.DomainType.INTERNAL);
					requestBean.setHeaders(requestHeaders);
					requestBean.setQueryParams(params);
					ZWHttpResponse postResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
					// The status code is only logged, so a non-2xx reply is still parsed as if it
					// were a normal body.
					statusCode = postResponse.getStatusCode();
					responseBytes = postResponse.getResponseBytes();
					String responseMessage = new String(responseBytes, Charset.defaultCharset());
					LOGGER.log(Level.INFO, "ANTIFRAUD RESPONSE CODE : {0}, MESSAGE: {1}",
							new Object[] { statusCode, responseMessage });
					if (responseMessage != null && !responseMessage.isEmpty()) {
						// A body that is not JSON makes this constructor throw, which reaches the
						// catch with postResponseobj still the empty default.
						postResponseobj = new JSONObject(responseMessage);
						if (postResponseobj.has("result")) {
							String result = postResponseobj.optString("result");
							if ("success".equals(result)) {
								responseStatus = "success";
								String antiFraudLabel = postResponseobj.optString("LABEL");
								int antiFraudScore = postResponseobj.optInt("SCORE");
								// Only a score below -90 marks fraud. For example, -95 gives
								// "fraud", while -90 or a missing SCORE (optInt yields 0) stays
								// "normal".
								if (antiFraudScore < -90) {
									fraudStatus = "fraud";
									ZWApiFactory.getInstance().getWriterInstrumentStatsApi()
											.increment("Antifraud.true", 1);
								}
								LOGGER.log(Level.INFO,
										" ANTI FRAUD CHECK COMPLETED SUCCESSFULLY: RESULT: {0}, SCORE: {1}, USER_STATUS: {2} ",
										new Object[] { antiFraudLabel, antiFraudScore, fraudStatus });
							} else {
								// A "result" other than "success" keeps responseStatus "failure"
								// but adds no message, unlike the empty-body path.
								LOGGER.log(Level.INFO, " ANTI FRAUD CHECK- FAILED: RESPONSE: {0}",
										new Object[] { responseMessage });
							}
						} else {
							LOGGER.log(Level.INFO, " ANTI FRAUD CHECK RESULT NOT AVAILABLE ");
						}
					} else {
						LOGGER.log(Level.INFO, " ANTI FRAUD POST RESPONSE NULL or EMPTY. ");
						response.put("message", "There was a problem completing the anti-fraud check.");
					}
				}
			} else {
				LOGGER.log(Level.WARNING, "ANTIFRAUD OAUTH TOKEN RECEIVED AS NULL.");
				response.put("message", "There was a problem completing the anti-fraud check.");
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
	 * Asks the IAM API for a new org refresh token for the configured client and app account,
	 * passing this host's address and the fixed user agent. Any exception is logged and yields
	 * null, including a non-numeric APP_ACCOUNT_ID failing Long.parseLong, so callers must check
	 * for null.
	 */
	public String generateAppAccOrgOAuthRefreshToken() throws Exception {
		String refreshToken = null;
		ZWIAMApi iamApi = ZWApiFactory.getInstance().getZWIamApi();
		try {
			String scopes[] = new String[] { LPAPI_SCOPE };
			String hostAddress = InetAddress.getLocalHost().getHostAddress();
			LOGGER.log(Level.INFO,
					"GENERATE REFRESH TOKEN ::: CLIENT_ID : {0}, APP_ACC_ID: {1}, SCOPES: {2}, HOST_ADDRESS: {3}",
					new Object[] { DalbemexConstants.ANTISPAM.PROPERTY.CLIENT_ID,
							DalbemexConstants.ANTISPAM.PROPERTY.APP_ACCOUNT_ID, scopes, hostAddress });
			refreshToken = iamApi.generateOrgOAuthRefreshTokenForAntiSpam(
					DalbemexConstants.ANTISPAM.PROPERTY.CLIENT_ID,
					Long.parseLong(DalbemexConstants.ANTISPAM.PROPERTY.APP_ACCOUNT_ID), scopes,
					"ZohoMailWatch", hostAddress, USER_AGENT);
		} catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE GENERATING ORG REFRESH_TOKEN FOR ANTISPAM", exp);
		}
		return refreshToken;
	}

	/**
	 * Exchanges refreshToken for an access token and, when it is non-empty, persists it. The
	 * stored credentials for the same keys are deleted and re-added with the new token, the
	 * current time as creation time and OAUTH_EXPIRY_TIME. The token is then cached under the
	 * admin key with the same expiry. The delete and add results are only logged, so the cache is
	 * written even if either reports false.
	 */
	public String generateInternalOAuthAccessToken(String refreshToken) throws Exception {
		String accessToken = null;
		ZWIAMApi iamApi = ZWApiFactory.getInstance().getZWIamApi();
		CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
		try {
			String hostAddress = InetAddress.getLocalHost().getHostAddress();
			accessToken = iamApi.generateInternalOAuthAccessTokenForAntiSpam(DalbemexConstants.ANTISPAM.PROPERTY.CLIENT_ID,
					Long.parseLong(DalbemexConstants.ANTISPAM.PROPERTY.APP_ACCOUNT_ID), refreshToken,
					"ZohoMailWatch", hostAddress, USER_AGENT);
			if (accessToken != null && !accessToken.isEmpty()) {
				boolean delResponse = ZWApiFactory.getInstance().getZWZFSUtilApi().deleteOAuthClientCredentials(
						DalbemexConstants.ANTISPAM.PROPERTY.ADMIN_ZUID, "ZohoMailWatch",
						"ZohoMailWatch_antifraud", DalbemexConstants.ANTISPAM.PROPERTY.APP_ACCOUNT_ID);
				LOGGER.log(Level.INFO, " DELETE EXISTING ANTISPAM OAUTH INFO IN DB::  Delete status :{0}",
						new Object[] { delResponse });

				boolean addResponse = ZWApiFactory.getInstance().getZWZFSUtilApi().addOAuthClientCredentials(
						DalbemexConstants.ANTISPAM.PROPERTY.ADMIN_ZUID, "ZohoMailWatch_antifraud",
						DalbemexConstants.ANTISPAM.PROPERTY.ADMIN_EMAIL_ID,
						DalbemexConstants.ANTISPAM.PROPERTY.SERVER_URL,
						DalbemexConstants.ANTISPAM.PROPERTY.APP_ACCOUNT_ID,
						accessToken, LPAPI_SCOPE, "ZohoMailWatch", System.currentTimeMillis(),
						refreshToken, OAUTH_EXPIRY_TIME, null);
				LOGGER.log(Level.INFO, " ADD NEW ANTISPAM OAUTH INFO IN DB ::  Add status :{0}",
						new Object[] { addResponse });
				redisApi.setStringValue(RedisKeys.forAntiSpamAuthToken(DalbemexConstants.ANTISPAM.PROPERTY.ADMIN_ZUID),
						accessToken);
				redisApi.expire(RedisKeys.forAntiSpamAuthToken(DalbemexConstants.ANTISPAM.PROPERTY.ADMIN_ZUID),
						OAUTH_EXPIRY_TIME);
				LOGGER.log(Level.INFO, " NEW ANTISPAM OAUTH INFO ADDED IN REDIS");
			}
		} catch (Exception ex) {
			// An exception after the token was obtained still returns that token, even though it
			// may not have been stored or cached.
			LOGGER.log(Level.WARNING, " EXCEPTION WHILE GENERATING ANTISPAM OAUTH_TOKEN", ex);
		}
		return accessToken;
	}

	/**
	 * Resolves a token in three steps and stops at the first that succeeds: the cache entry, then
	 * the stored credentials if still fresh, then a new access token. That new token comes from
	 * the stored refresh token or, when no credentials exist, from a newly generated refresh
	 * token. A token reused from stored credentials is not written back to the cache. Exceptions
	 * are logged and give null.
	 */
	public String getOAuthToken() throws Exception {

		String oAuthToken = null;
		ZWApiFactory.getInstance().getZWIamApi();
		CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
		try {
			oAuthToken = redisApi
					.getStringValue(RedisKeys.forAntiSpamAuthToken(DalbemexConstants.ANTISPAM.PROPERTY.ADMIN_ZUID));
			if (oAuthToken != null && !oAuthToken.isEmpty()) {
				LOGGER.log(Level.INFO, "ANTISPAM OAUTHTOKEN PRESENT IN REDIS");
			} else {
				OauthClientCredentialsBean oAuthCredentials = ZWApiFactory.getInstance().getZWZFSUtilApi()
						.getOAuthClientCredentials(DalbemexConstants.ANTISPAM.PROPERTY.ADMIN_ZUID,
								"ZohoMailWatch", "ZohoMailWatch_antifraud",
								DalbemexConstants.ANTISPAM.PROPERTY.APP_ACCOUNT_ID);
				if (oAuthCredentials != null) {
					long expiryTime = oAuthCredentials.getExpiryTime();
					long createTime = oAuthCredentials.getCreatedTime();
					// With expiryTime 3600 the limit is 3,600,000 − 300,000 = 3,300,000 ms. A
					// token created 50 minutes ago is therefore reused, and one created 56 minutes
					// ago is refreshed.
					long currentTimeInMilliSecs = System.currentTimeMillis();
					// Treat the stored token as expired five minutes before its actual expiry
					if ((currentTimeInMilliSecs - createTime) < ((expiryTime * 1000L) - 300000L)) {
						oAuthToken = oAuthCredentials.getAccessToken();
						LOGGER.log(Level.INFO, "ANTISPAM OAUTHTOKEN PRESENT IN DB");
					} else {
						String refreshToken = oAuthCredentials.getRefreshToken();
						LOGGER.log(Level.INFO,
								"ANTISPAM OAUTHTOKEN EXPIRED: GENERATING ACCESS_TOKEN FROM REFRESH_TOKEN");
						oAuthToken = generateInternalOAuthAccessToken(refreshToken);
					}
				} else {
					LOGGER.log(Level.WARNING, "ANTISPAM OAUTH CREDENTIALS NULL. SO GENERATING NEW REFRESH TOKEN");
					String refreshToken = generateAppAccOrgOAuthRefreshToken();
					// A null or empty refresh token leaves oAuthToken null, which the fraud check
					// turns into a failure message.
					if (refreshToken != null && !refreshToken.isEmpty())
						oAuthToken = generateInternalOAuthAccessToken(refreshToken);
				}
			}
		} catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE GETTING ANTISPAM OAUTHTOKEN " + exp.getMessage());
		}
		return oAuthToken;
	}

	/**
	 * Always returns "response", "spam_status" and "content_spam_response". The check counts as
	 * "success" whenever the API returns a non-empty object, even one without "resultValue".
	 */
	public JSONObject checkContentSpam(String fromAlias, String from, String replyTo, String subject, String content) {
		JSONObject response = new JSONObject();
		JSONObject antiSpamResponseObj = new JSONObject();
		boolean spamStatus = false;
		String responseStatus = "failure";
		try {
			LOGGER.log(Level.INFO, "CONTENT SPAM CHECK STARTED");
			antiSpamResponseObj = ZWApiFactory.getInstance().getZWAntiSpamApi().validateEmail(fromAlias, from, replyTo,
					subject, content);
			// Counted only after validateEmail returns, so a call that throws is not counted.
			ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Contentspam.count", 1);
			if(antiSpamResponseObj != null && antiSpamResponseObj.length() > 0) {
				if(antiSpamResponseObj.has("resultValue")) {
					int resultValue = antiSpamResponseObj.optInt("resultValue");
					String result = antiSpamResponseObj.optString("result");
					int score = antiSpamResponseObj.optInt("score");
					LOGGER.log(Level.INFO, "CONTENT SPAM CHECK RESPONSE STATUS: {0}, resultValue: {1}, score: {2}", new Object[]{result, resultValue, score});
					// A negative resultValue marks spam: -1 gives true and 0 gives false. A
					// missing "resultValue" skips this block and leaves spamStatus false.
					if (resultValue < 0) {
						spamStatus = true;
						ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Contentspam.true", 1);
					}
				}
				responseStatus = "success";
			}
			else {
				LOGGER.log(Level.INFO, "CONTENT SPAM CHECK RESPONSE NULL OR EMPTY.");
				response.put("message" , "There was a problem completing the content spam check.");
			}
		} catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE DOING CONTENT SPAM CHECK OPERATION" + exp);
			response.put("message" , "There was a problem completing the content spam check.");
		}
		finally {
			response.put("response" , responseStatus);
			response.put("spam_status", spamStatus);
			response.put("content_spam_response", antiSpamResponseObj);
		}
		LOGGER.log(Level.INFO, "CONTENT SPAM CHECK FINAL RESPONSE:" + response.toString());
		return response;
	}
}
