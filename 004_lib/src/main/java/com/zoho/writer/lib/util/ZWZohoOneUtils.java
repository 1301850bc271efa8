/*
 * Looks up users of an org through an internal HTTP API and answers admin, membership, bundle-id
 * and page-URL questions from the results. Each request is a GET built by filling placeholders in
 * a fixed endpoint template, signed for the ZOHO_ONE service and sent with
 * HttpURLConnectionUtil.makeApiCall. The user lookups log and swallow exceptions, returning a
 * default instead of throwing. The admin and member checks both go through getZohoOneUserDetails,
 * while getBundleId lets its failures propagate.
 */
package com.zoho.writer.lib.util;

import com.zoho.accounts.AccountsConstants;
import com.zoho.officeplatform.lib.iam.ZIamApiImpl;
import com.zoho.officeplatform.lib.iam.ZW_IAM_SERVICE_NAME;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMApi;
import com.zoho.zohoone.ZohoOneUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZWZohoOneUtils {
	private static final Logger LOGGER = Logger.getLogger(ZWZohoOneUtils.class.getName());
	
	private static final String ALL_ADMIN = "alladmin";
	private static final String FILTER_ROLE = "filter_role";
	private static final String ACTIVE = "active";
	private static final String FILTER_STATUS = "filter_status";
	
	/**
	 * Placeholders are filled with String.replace, which matches literally, so the leading $ needs
	 * no escaping.
	 */
	private static final String ONE_USERS_INFO_API_END_POINT = WriterConstants.PROPERTY_FILE.ZOHO_ONE_SERVER_URL+"/api/v1/internal/serviceinteg/orgs/$zohooneorgId/users";
	private static final String ONE_MEMBER_INFO_API_END_POINT = WriterConstants.PROPERTY_FILE.ZOHO_ONE_SERVER_URL+"/api/v1/internal/serviceinteg/orgs/$zohooneorgId/users/$emailid";

	/**
	 * Returns the "users" array of the response, or an empty array if the call throws; when the
	 * response has no "users" array, optJSONArray yields null, which is why the caller checks for
	 * null.
	 */
	public static JSONArray getZohoOneAdminUserDetails(String zohoOneId) {
		JSONArray userInfo = new JSONArray();
		LOGGER.log(Level.INFO, ">>>>> zohoOneId - {0}",zohoOneId);
		try {
			Map<String, String> queryparam = new HashMap<String, String>();
			String endPointUrl = ONE_USERS_INFO_API_END_POINT.replace("$zohooneorgId", zohoOneId);
			// Both filters together limit the result to active users whose role is admin.
			queryparam.put(FILTER_STATUS, ACTIVE);
			queryparam.put(FILTER_ROLE, ALL_ADMIN);

			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, endPointUrl, HttpURLConnectionUtil.DomainType.INTERNAL);
			requestBean.setIscSign(ZW_IAM_SERVICE_NAME.ZOHO_ONE);
			requestBean.setQueryParams(queryparam);

			ZWHttpResponse responseObj = HttpURLConnectionUtil.makeApiCall(requestBean);
			JSONObject responseJson = responseObj.getResponseAsJSON();
			userInfo = responseJson.optJSONArray("users");
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while getting zohoone member details", e);
		}

		return userInfo;
	}
	
	/**
	 * Keeps the response order; an entry without "zuid" adds an empty string, and if an exception
	 * is thrown partway through the loop, the entries already added are still returned.
	 */
	public static List<String> getZohoOneAdminUserZuidsList(String zohoOneId) {
		List<String> adminZuids = new ArrayList<>();
		try {
			JSONArray userInfoArray = getZohoOneAdminUserDetails(zohoOneId);
			if (userInfoArray != null) {
				int len = userInfoArray.length();
				for (int i = 0; i < len; i++) {
					adminZuids.add(userInfoArray.optJSONObject(i).optString("zuid"));
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while getting zohoone member details", e);
		}
		LOGGER.log(Level.INFO, "Admin Zuids - {0}", adminZuids.toString());
		return adminZuids;
	}
	
	/**
	 * The member endpoint is keyed by email, so the user's primary email is fetched first and
	 * placed into the URL. If the call throws, the empty object is returned; if the response lacks
	 * a "users" object, null is returned.
	 */
	public static JSONObject getZohoOneUserDetails(String zohoOneId, String userZuid) {
		JSONObject userInfo = new JSONObject();
		LOGGER.log(Level.WARNING, ">>>>> zohoOneId - {0} userZuid - {1}",new Object[] {zohoOneId, userZuid});
		try {
			ZWIAMApi iaminstance = ZWApiFactory.getInstance().getZWIamApi();
			String endPointUrl = ONE_MEMBER_INFO_API_END_POINT.replace("$zohooneorgId", zohoOneId)
					.replace("$emailid", iaminstance.getPrimaryEmail(userZuid));

			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, endPointUrl, HttpURLConnectionUtil.DomainType.INTERNAL);
			requestBean.setIscSign(ZW_IAM_SERVICE_NAME.ZOHO_ONE);
			
			ZWHttpResponse responseObj = HttpURLConnectionUtil.makeApiCall(requestBean);
			JSONObject responseJson = responseObj.getResponseAsJSON();
			userInfo = responseJson.optJSONObject("users");
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while getting zohoone member details", e);
		}

		return userInfo;
	}
	public static boolean isZohoOneAdmin(String zohoOneId,String userZuid) {
		boolean isAdmin = false;
		try {
			// "-1" is treated like a missing id, so no request is made and false is returned.
			if (zohoOneId == null || "-1".equals(zohoOneId) || userZuid == null || "-1".equals(userZuid)) {
				return isAdmin;
			}
			JSONObject userInfo = getZohoOneUserDetails(zohoOneId, userZuid);
			// An empty object, the default after a failed lookup, counts as not admin; a null
			// result makes length() throw, which is caught, and false is returned.
			if (userInfo.length() > 0) {
				isAdmin = userInfo.optBoolean("is_admin");
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while authorizing connection",e);
		}
		return isAdmin;
	}
	
	public static boolean isZohoOneMember(String zohoOneId,String userZuid) {
		boolean isMember=false;
		try {
			if (zohoOneId == null || "-1".equals(zohoOneId) || userZuid == null || "-1".equals(userZuid)) {
				return isMember;
			}
			JSONObject userInfo=getZohoOneUserDetails(zohoOneId, userZuid);
			if (userInfo.length() > 0) {
				// Both flags must be true; optBoolean gives false for a missing key, so a partial
				// response means not a member.
				isMember = userInfo.optBoolean("is_joined") && userInfo.optBoolean("is_active");
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while authorizing connection",e);
		}
		return isMember;
	}

	/**
	 * Reads the bundle id linked to the automation service org; returns -1 when the lookup gives
	 * null, and lets errors such as a non-numeric id from Long.valueOf propagate to the caller.
	 */
	public static long getBundleId(long writerAutomationZsoid) throws Exception {
		List<String> serviceOrgList = ZIamApiImpl.getInstance().getServiceOrgAccountNames(AccountsConstants.OrgType.WRITERAUTOMATION,
				writerAutomationZsoid, ZIamApiImpl.SERVICEORG_ACCOUNT_TYPE.BUNDLE_ID);
		if (serviceOrgList != null) {
			// Several linked ids are only logged, and processing continues with the first one.
			if (serviceOrgList.size() > 1) {
				LOGGER.log(Level.SEVERE, ">>>>More than one bundle id linked with automationServiceOrg: {0}",
						writerAutomationZsoid);
			}
			String zohoOneBundleSoid = serviceOrgList.get(0);
			LOGGER.log(Level.INFO, "writerAutomationZsoid : {0}, zohoone bundle id: {1}", new Object[] { writerAutomationZsoid, zohoOneBundleSoid });
			return Long.valueOf(zohoOneBundleSoid);
		}
		return -1;
	}

	/**
	 * Returns null when the redirect URL cannot be built, so callers must handle a null.
	 */
	public static String getWAPageUrl(long zohoOneOrgId) {
		try {
			return ZohoOneUtil.getRedirectURL(zohoOneOrgId, "writerautomation", "WriterAutomation", null, "is_subscription=true");
		} catch (Exception e) {
			LOGGER.log(Level.WARNING,"Exception while getting writer automation page url ",e);
		}
		return null;
	}
}
