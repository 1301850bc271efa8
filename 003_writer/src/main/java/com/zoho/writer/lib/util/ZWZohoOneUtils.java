/*
 * Queries a remote organization-user service over internal HTTP to list an org's active admins,
 * fetch one member's record and answer admin or membership checks, and also resolves a linked
 * bundle id and a redirect URL. Each fetch builds a GET request from a URL template, substitutes
 * the org id (and, for a single member, the user's primary email), adds a freshly signed query
 * parameter and parses the JSON reply. The list and boolean helpers build on the two fetch methods
 * and catch exceptions, returning empty, false or partial results instead of throwing; getBundleId
 * declares and passes its failures on.
 */
package com.zoho.writer.lib.util;

import com.zoho.accounts.AccountsConstants;
import com.zoho.officeplatform.lib.iam.ZIamApiImpl;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMApi;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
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
	 * The placeholders are swapped with a literal String.replace, so the placeholder text in the
	 * template must match exactly; the member template also carries $emailid.
	 */
	private static final String ONE_USERS_INFO_API_END_POINT = WriterConstants.PROPERTY_FILE.ZOHO_ONE_SERVER_URL+ "/api/v1/internal/serviceinteg/orgs/$zohooneorgId/users";
	private static final String ONE_MEMBER_INFO_API_END_POINT =  WriterConstants.PROPERTY_FILE.ZOHO_ONE_SERVER_URL+ "/api/v1/internal/serviceinteg/orgs/$zohooneorgId/users/$emailid";
	

	/**
	 * Sends filter_status=active and filter_role=alladmin and returns the array under users. On
	 * any exception it returns the empty array created first; if the reply has no array under
	 * users, optJSONArray yields null, so callers must handle null.
	 */
	public static JSONArray getZohoOneAdminUserDetails(String zohoOneId) {
		
		JSONArray userInfo = new JSONArray();
		LOGGER.log(Level.INFO, ">>>>> zohoOneId - {0}", new Object[] {zohoOneId});
		try {
			ZWIAMApi iaminstance = ZWApiFactory.getInstance()
					.getZWIamApi();

			Map<String, String> queryparam = new HashMap<>();
			String endPointUrl = ONE_USERS_INFO_API_END_POINT.replace("$zohooneorgId", zohoOneId);
			queryparam.put(FILTER_STATUS, ACTIVE);
			queryparam.put(FILTER_ROLE, ALL_ADMIN);
			// A new signature is computed for each request and sent as the iscsignature query
			// parameter.
			queryparam.put("iscsignature", iaminstance.sign());
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(
					HttpURLConnectionUtil.HttpRequestMethod.GET,
					endPointUrl,
					HttpURLConnectionUtil.DomainType.INTERNAL);

			requestBean.setQueryParams(queryparam);
			
			ZWHttpResponse responseObj = HttpURLConnectionUtil
					.makeApiCall(requestBean);
			
			JSONObject responseJson = responseObj.getResponseAsJSON();
			userInfo =  responseJson.optJSONArray("users");
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while getting zohoone member details", e);
		}
		return userInfo;
	}
	
	/**
	 * Collects the zuid string of each admin entry in reply order. A null array gives an empty
	 * list; if an entry is not a JSON object, the resulting exception is caught and the ids
	 * gathered so far are returned.
	 */
	public static List<String> getZohoOneAdminUserZuidsList(String zohoOneId) {
		List<String> adminZuids = new ArrayList<>();
		try {
			
			JSONArray userInfoArray = getZohoOneAdminUserDetails(zohoOneId);
			
			if(userInfoArray!=null) {
				int len = userInfoArray.length();
				for(int i=0;i<len;i++) {
					adminZuids.add(userInfoArray.optJSONObject(i).optString("zuid"));
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while getting zohoone member details", e);
		}
		LOGGER.log(Level.INFO, "Admin Zuids - {0}", new Object[] {	adminZuids.toString()});
		return adminZuids;
	}
	
	/**
	 * Looks up the user's primary email from the zuid and puts it in the path, so the remote
	 * service finds the member by email. Returns the object under users, the initial empty object
	 * on exception, or null if the reply lacks that object.
	 */
	public static JSONObject getZohoOneUserDetails(String zohoOneId, String userZuid) {
		
		JSONObject userInfo = new JSONObject();
		LOGGER.log(Level.WARNING, ">>>>> zohoOneId - {0} userZuid - {1}", new Object[] {zohoOneId,userZuid});
		try {
			ZWIAMApi iaminstance = ZWApiFactory.getInstance()
					.getZWIamApi();

			Map<String, String> queryparam = new HashMap<>();
			String endPointUrl = ONE_MEMBER_INFO_API_END_POINT.replace("$zohooneorgId", zohoOneId).replace("$emailid", iaminstance.getPrimaryEmail(userZuid));
			queryparam.put("iscsignature", iaminstance.sign());
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(
					HttpURLConnectionUtil.HttpRequestMethod.GET,
					endPointUrl,
					HttpURLConnectionUtil.DomainType.INTERNAL);

			requestBean.setQueryParams(queryparam);

			ZWHttpResponse responseObj = HttpURLConnectionUtil
					.makeApiCall(requestBean);
			JSONObject responseJson = responseObj.getResponseAsJSON();
			userInfo =  responseJson.optJSONObject("users");
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while getting zohoone member details", e);
		}
		return userInfo;
	}
	
	/**
	 * An empty record, a missing record or any exception yields false; otherwise is_admin decides,
	 * and optBoolean treats an absent key as false.
	 */
	public static boolean isZohoOneAdmin(String zohoOneId, String userZuid) {
		boolean isAdmin = false;

		try {
			// Both ids must be non-null and not the -1 sentinel before any network call is made.
			if (zohoOneId == null || "-1".equals(zohoOneId)
					|| userZuid == null || "-1".equals(userZuid)) {
				return isAdmin;
			}
			JSONObject userInfo = getZohoOneUserDetails(zohoOneId, userZuid);
			if (userInfo.length() > 0) {
				isAdmin = userInfo.optBoolean("is_admin");
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while authorizing connection", e);
		}
		return isAdmin;
	}
	
	/**
	 * Membership needs both is_joined and is_active to be true; for example, is_joined=true with
	 * is_active=false gives false. It uses the same id guards and failure handling as
	 * isZohoOneAdmin.
	 */
	public static boolean isZohoOneMember(String zohoOneId, String userZuid) {
		boolean isMember = false;
		try {
			if (zohoOneId == null || "-1".equals(zohoOneId)
					|| userZuid == null || "-1".equals(userZuid)) {
				return isMember;
			}
			JSONObject userInfo = getZohoOneUserDetails(zohoOneId, userZuid);
			if (userInfo.length() > 0) {
				isMember = userInfo.optBoolean("is_joined") && userInfo.optBoolean("is_active");
			}	
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while authorizing connection", e);
		}
		return isMember;
	}
	
	/**
	 * Reads the service-org names linked to the automation org under the bundle-id account type
	 * and parses the first one as a long. Several links are logged as severe, but the first still
	 * wins. Returns -1 when none are linked; a non-numeric name throws NumberFormatException to
	 * the caller.
	 */
	public static long getBundleId(long writerAutomationZsoid) throws Exception {
		List<String> serviceOrgList = ZIamApiImpl.getInstance().getServiceOrgAccountNames(AccountsConstants.OrgType.WRITERAUTOMATION, writerAutomationZsoid, ZIamApiImpl.SERVICEORG_ACCOUNT_TYPE.BUNDLE_ID);
		if(serviceOrgList!=null && !serviceOrgList.isEmpty()) {
			if(serviceOrgList.size()>1) {
				LOGGER.log(Level.SEVERE,">>>>More than one bundle id linked with automationServiceOrg: {0}", new Object[]{writerAutomationZsoid});
			}
			String zohoOneBundleSoid = serviceOrgList.get(0);
			LOGGER.log(Level.INFO, "writerAutomationZsoid : {0}, zohoone bundle id: {1}", new Object[]{writerAutomationZsoid, zohoOneBundleSoid});
			return Long.valueOf(zohoOneBundleSoid);
		}
		return -1;
	}
		
	/**
	 * Builds the redirect URL with fixed service names and the is_subscription=true parameter,
	 * passing the org id through unchanged.
	 */
	public static String getWAPageUrl(long zohoOneOrgId) {
		return ZohoOneUtil.getRedirectURL(zohoOneOrgId, "writerautomation", "WriterAutomation", null, "is_subscription=true");
	}
}
