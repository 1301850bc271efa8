/*
 * Supplies OAuth access tokens for two configured refresh tokens, fetching each from the
 * configured token endpoint and caching it in memory. Callers use the singleton's getters, which
 * ask a Guava LoadingCache keyed by refresh token. On a miss the loader posts a refresh-token
 * grant, processResponse parses a 2xx reply and stores the access_token in the cache, and the
 * loader reads that stored value back. Server errors (5xx) and socket timeouts get one retry each,
 * and if no token results the getters return an empty string.
 */
package com.dalbemex;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;

import java.net.SocketTimeoutException;
import java.util.StringJoiner;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class OrgOauth {
    public static java.util.logging.Logger logger = Logger.getLogger(OrgOauth.class.getName());
    private static OrgOauth instance = new OrgOauth();

    private OrgOauth() {

    }

    public static OrgOauth getInstance() {
        return instance;
    }

    private static final String ACCESS_TOKEN = "access_token";
    /**
     * These values are read from Properties once, when the class loads, so a later
     * Properties.reloadProperties does not change which refresh tokens are used.
     */
    private static final String INTERNAL_ACC_REFRESH_TOKEN = Properties.PROP.get(Constants.ConfigProperties.DALBEMEX_INTERNAL_REFRESH_TOKEN.value);
    private static final String APPLE_ACC_REFRESH_TOKEN = Properties.PROP.get(Constants.ConfigProperties.DALBEMEX_APPLE_REFRESH_TOKEN.value);
    /**
     * Milliseconds to sleep before retrying after a 5xx reply; null falls back to 30000, and a
     * non-numeric value makes parseInt throw, which the loader's generic catch logs.
     */
    private static final String IAM_RETRY_WAIT_TIME = Properties.PROP.get(Constants.ConfigProperties.DALBEMEX_IAM_RETRY_WAITTIME.value);

    /**
     * Holds at most five tokens, each dropped 55 minutes after it was written, so the next get
     * triggers a fresh fetch.
     */
    private static LoadingCache<String, String> inMemoryCache = CacheBuilder.newBuilder()
            .maximumSize(5)
            .expireAfterWrite(55, TimeUnit.MINUTES)
            .build(
                    new CacheLoader<String, String>() {
                        @Override
                        public String load(String key) throws Exception {
                            // A null token is turned into an exception, so the cache keeps nothing
                            // for this key and get reports an ExecutionException.
                            String jwtToken = generateAccessToken(key);
                            if(jwtToken != null) {
                                return jwtToken;
                            } else {
                                throw new Exception("Exception while org-oauth creation");
                            }
                        }
                        private String generateAccessToken(String refreshToken) {
                            String iamURL = Properties.PROP.get(Constants.ConfigProperties.DALBEMEX_IAM_URL.value) + "/oauth/v2/token";
                            String connectingURL = iamURL + "?" + getQueryParams(refreshToken);
                            try {
                                Response response = ConnectURL.postRequest(connectingURL, null, null, null);
                                // The retry happens at most once, and the second reply's retry
                                // flag is ignored.
                                boolean isRetry = processResponse(response, refreshToken);
                                if (isRetry) {
                                    int waitTime = IAM_RETRY_WAIT_TIME != null ? Integer.parseInt(IAM_RETRY_WAIT_TIME) : 30000;
                                    Thread.sleep(waitTime);
                                    logger.log(Level.INFO, "Retrying case for response {0}", response.getHttpStatus());
                                    Response retryResponse = ConnectURL.postRequest(connectingURL, null, null, null);
                                    processResponse(retryResponse, refreshToken);
                                }
                            } catch (SocketTimeoutException s) {
                                // A timeout on the first post gets one immediate retry with no
                                // wait; a failure there is only logged.
                                logger.log(Level.SEVERE, "SocketTimeoutException occurred >> {0} and Retrying", s.getMessage());
                                try {
                                    Response retryResponse = ConnectURL.postRequest(connectingURL, null, null, null);
                                    processResponse(retryResponse, refreshToken);
                                } catch (Exception ex) {
                                    logger.log(Level.SEVERE, "Exception occurred on retry >> {0} ", ex.getMessage());
                                    ConnectURL.logException(ex);
                                }
                            } catch (InterruptedException ie) {
                                // Restores the interrupt flag that sleep cleared, then falls
                                // through to return whatever is cached.
                                Thread.currentThread().interrupt();
                                logger.log(Level.INFO, "Interrupted while waiting to retry jwtAccessToken creation");
                            } catch (Exception e) {
                                logger.log(Level.INFO, "Exception occured while creating jwtAccessToken");
                                ConnectURL.logException(e);
                            }
                            // Returns the token processResponse stored under this key, or null
                            // when no attempt produced one.
                            return inMemoryCache.getIfPresent(refreshToken);
                        }

                        // Only a 2xx reply stores a token. A 5xx reply returns true to ask for a
                        // retry, and any other status, such as 401, is logged and returns false. A
                        // 2xx body that is not JSON or lacks access_token is logged without a
                        // retry.
                        private boolean processResponse(Response response, String refreshToken) throws JSONException {
                            String jwtAccessToken = null;
                            boolean isRetry = false;
                            if (response.getHttpStatus() >= 200 && response.getHttpStatus() < 300) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response.getEntity());
                                    logger.log(Level.INFO, "Jwt Access token creation success");
                                    jwtAccessToken = jsonObject.getString(ACCESS_TOKEN);
                                    inMemoryCache.put(refreshToken, jwtAccessToken);
                                } catch (Exception e) {
                                    logger.log(Level.INFO, "Exception occured while creating jwtAccessToken");
                                    logger.log(Level.INFO, "Status: {0} Response: {1}", new Object[]{response.getHttpStatus(), response});
                                }
                            } else if (response.getHttpStatus() >= 500) {
                                isRetry = true;
                                logger.log(Level.INFO, "Setting isRetry true for Status: {0} Response: {1}", new Object[]{response.getHttpStatus(), response});
                            } else {
                                logger.log(Level.INFO, "Status: {0} Response: {1}", new Object[]{response.getHttpStatus(), response});
                            }
                            return isRetry;
                        }

                        // Produces client_id, grant_type, client_secret and refresh_token joined
                        // by '&', with the client values read from Properties on each call.
                        private String getQueryParams(String refreshToken) {
                            String clientSecret = Properties.PROP.get(Constants.ConfigProperties.DALBEMEX_CLIENT_SECRET.value);
                            String clientID = Properties.PROP.get(Constants.ConfigProperties.DALBEMEX_CLIENT_ID.value);
                            StringJoiner stringJoiner= new StringJoiner("&");
                            stringJoiner.add("client_id=" + clientID);
                            stringJoiner.add("grant_type=refresh_token");
                            stringJoiner.add("client_secret=" + clientSecret);
                            stringJoiner.add("refresh_token=" + refreshToken);
                            return stringJoiner.toString();
                        }
                    }
            );

    public String getInternalJwtAccessToken() {
        try {
            return inMemoryCache.get(INTERNAL_ACC_REFRESH_TOKEN);
        } catch (ExecutionException e) {
            logger.log(Level.INFO, "Exception occurred ", e);
            // An empty string, not null, signals that no token could be obtained.
            return "";
        }
    }

    String getAppleJwtAccessToken(){
        try {
            return inMemoryCache.get(APPLE_ACC_REFRESH_TOKEN);
        } catch (ExecutionException e) {
            logger.log(Level.INFO, "Exception occurred ", e);
            return "";
        }
    }
}
