/*
 * Holds the fixed OAuth 2.0 and API settings for the SignEasy service and builds its authorization
 * URL. Every endpoint is derived from the signEasyServerURL property when the class loads, and the
 * client id and secret are read from properties at the same time. Because these are static final
 * values, a later change to the properties does not reach them within the same class loading.
 */
package com.zoho.writer.lib.sign;

import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.util.GeneralUtils;

import java.util.HashMap;
import java.util.Map;

public class SignEasyUtil {
	public static final String RESPONSE_TYPE = "code";
	public static final String GRANT_TYPE = "authorization_code";
	public static final String CLIENT_ID = GeneralUtils.getProperty("signEasyClientID");
	public static final String CLIENT_SECRET = GeneralUtils.getProperty("signEasyClientSecret");
	/**
	 * The redirect target is this server's /oauth/esign/signeasy path over https; OAuth 2.0
	 * expects the redirect_uri sent here to match the one registered for the client.
	 */
	public static final String AUTH_REDIRECT_URL = "https://"+WriterConstants.PROPERTY_FILE.SERVERURL+"/oauth/esign/signeasy";
	
	public static final String SIGN_EASY_API_SERVER_URL = GeneralUtils.getProperty("signEasyServerURL");
	public static final String SIGN_EASY_API_ENDPOINT_URL_V1 = SIGN_EASY_API_SERVER_URL + "/v1";
	public static final String SIGN_EASY_API_ENDPOINT_URL_V2 = SIGN_EASY_API_SERVER_URL + "/v2";
	
	public static final String AUTH_TOKEN_REQUEST_URL = SIGN_EASY_API_SERVER_URL + "/oauth2/token";
	public static final String AUTH_TOKEN_REVOKE_REQUEST_URL = SIGN_EASY_API_SERVER_URL + "/oauth2/tokens/revoke";
	public static final String AUTHORISE_ENDPOINT_URL = SIGN_EASY_API_SERVER_URL + "/oauth2/authorize";
	public static final String USER_PROFILE_URL = SIGN_EASY_API_ENDPOINT_URL_V1 + "/user";
	public static final String UPLOAD_DOCUMENT_URL = SIGN_EASY_API_ENDPOINT_URL_V1 + "/files/original/";
	public static final String GET_DOCUMENT_SIGN_URL = SIGN_EASY_API_ENDPOINT_URL_V2 + "/signing/url/";
	/**
	 * Scopes are separated by spaces, as OAuth 2.0 requires.
	 */
	public static final String OAUTH_SCOPE = "original:create signed:create user:read";

	/**
	 * Returns the authorization endpoint with client_id, response_type=code, redirect_uri and
	 * scope added as query parameters. GRANT_TYPE authorization_code is the matching grant that
	 * OAuth 2.0 uses to exchange the resulting code at AUTH_TOKEN_REQUEST_URL.
	 */
	public static String getAuthoriseUrl(){
		Map<String,String> queryParams = new HashMap<>();
		queryParams.put("client_id", CLIENT_ID);
		queryParams.put("response_type", RESPONSE_TYPE);
		queryParams.put("redirect_uri", AUTH_REDIRECT_URL);
		queryParams.put("scope", OAUTH_SCOPE);
		return GeneralUtils.getUrlWithQueryParams(AUTHORISE_ENDPOINT_URL, queryParams);
	}
}
