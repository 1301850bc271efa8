/*
 * Keeps per-org subscription (pricing) records and answers license questions built on them.
 * Incoming pricing JSON goes first to the license store through savePlanInfo, and only when that
 * fails is it kept in a Redis hash whose key is the service name and whose field is the zid. Later
 * reads through getLicense fall back to that hash and retry the migration, which deletes the Redis
 * field once the store write succeeds. savePlanInfo also copies timing and paid addons from a
 * WriterAutomation license onto the license of the service org linked to it through IAM. Propack
 * checks combine class-load properties, a Redis list of allowed ids and the license bundle type,
 * and most methods log and swallow exceptions, returning null, false or defaults.
 */
package com.zoho.writer.lib.util;

import com.adventnet.iam.ServiceOrg;
import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.officeplatform.lib.iam.ZIamApi;
import com.zoho.officeplatform.lib.iam.ZIamApiImpl;
import com.zoho.officeplatform.lib.iam.ZW_IAM_SERVICE_NAME;
import com.zoho.officeplatform.lib.license.api.LicenseUtils;
import com.zoho.officeplatform.lib.license.constants.LicenseAgentConstants;
import com.zoho.officeplatform.lib.license.constants.StoreConstants;
import com.zoho.officeplatform.lib.license.interfaces.LicenseApiFactory;
import com.zoho.officeplatform.lib.license.interfaces.LicenseHandler;
import com.zoho.officeplatform.lib.license.model.Addon;
import com.zoho.officeplatform.lib.license.model.License;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.officeplatform.lib.utils.StringUtils;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.RemoteAPIConstants;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWProductInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.mailmerge.MailMergeIntegUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONObject;

public class PricingUtil {
	private static final Logger LOGGER = Logger.getLogger(PricingUtil.class.getName());
	
	/**
	 * Paid addon ids kept in step between the automation license and the integrated service
	 * license; in savePlanInfo any of these missing from the automation license is removed from
	 * the integrated one.
	 */
	private static final long [] WRITER_AUTOMATION_PAID_ADD_IDS = {730203,730204};
	
	/**
	 * Built once at class load from the automation server property; linkWithWriterAutomation posts
	 * to it.
	 */
	private static final String LINK_WRITER_AUTOMATION_END_POINT = WriterConstants.PROPERTY_FILE.WRITER_AUTOMATION_SERVER_URL + "/internal/v1/org";

	/**
	 * Tries the license store first through migrateSubscriptionFromRedisToDB, and writes to Redis
	 * only when that returns false. The whole body is caught, so a null pricingData or a Redis
	 * failure yields false instead of an exception.
	 */
	public static boolean updatePricingData(String serviceName,String zId, JSONObject pricingData ) throws Exception {
		
		boolean status = false;

		try {
			LOGGER.log(Level.INFO,"UPDATING PRICING DETAILS CALLED for ZID : {0}, PRICING DETAILS: {1}",new Object[] { zId, pricingData.toString() });

			status = PricingUtil.migrateSubscriptionFromRedisToDB(zId, serviceName, pricingData);
			LOGGER.log(Level.INFO,"PRICING DETAILS UPDATE IN DB STATUS :: {0}",new Object[] { status });
			if (!status) { // storing in redis in case of if unable to store in license db
				// The hash field is zId under the service-specific key, so
				// getSubscriptionFromServiceMap with the same serviceName and zId reads this value
				// back.
				ZWRedisFactory.getInstance().getUtilityPool().setMapValue(RedisKeys.forPricingPlanMap(serviceName), zId, pricingData.toString());
				LOGGER.log(Level.INFO, "PRICING DETAILS UPDATED SUCCESSFULLY IN REDIS FOR ZID - {0}", new Object[] {zId});
			}
		}
		catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE STORING PRICING DETAILS: ", exp);
		}
		
		return status;
	}

	/**
	 * Removes only the email-document mail limit key for the zid; the removal result is logged and
	 * any exception is swallowed.
	 */
	public static void clearSubscriptionDetails(String zid) {
		try {
			CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
			boolean emailLimitRemovalStatus = redisApi.removeKey(RedisKeys.forEmailDocumentMailLimit(zid));
			LOGGER.log(Level.WARNING,
					"USER SUBSCRIPTION CLEAR STATUS :::EMAIL_ATTACHMENT : {0}",
					new Object[] { emailLimitRemovalStatus });
		}
		catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE CLEARING SUBSCRIPTION DETAILS", exp);
		}
	}
	
	/**
	 * A null service name is replaced with "ZohoPC" before the lookup, so null and "ZohoPC" read
	 * the same hash. Returns null when nothing is stored or on any error.
	 */
	public static JSONObject getSubscriptionFromRedis(String zId, String serviceName) {
		JSONObject subscriptionDetails = null;

		try {
			if (serviceName == null) {
				serviceName = "ZohoPC";
				LOGGER.log(Level.INFO, "SERVICE NAME NULL, SO SET AS ZohoPC");
			}

			subscriptionDetails = getSubscriptionFromServiceMap(zId, serviceName);
			if (subscriptionDetails == null) {
				LOGGER.log(Level.INFO, "SUBSCRIPTION DETAILS NOT FOUND IN REDIS SERVER FOR ZID - {0}", new Object[] {
						zId });
			}
			else {
				LOGGER.log(Level.INFO, "SUBSCRIPTION DETAILS FOUND FOR ZID:{0}, IN GIVEN SERVICE:{1}, DETAILS: {2}", new Object[] {
						zId, serviceName, subscriptionDetails.toString() });
			}
		}
		catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET SUBSCRIPTION DETAILS FROM LICENSE MAP:: ", exp);
		}
		return subscriptionDetails;
	}
	
	/**
	 * Uses the stored license only when it exists and has a space id; otherwise falls back to the
	 * Redis copy, which triggers a migration attempt. Returns the license JSON, the Redis JSON
	 * (even if migration failed) or null.
	 */
	public static JSONObject getLicense(String zId,String serviceName) {
		JSONObject pricingJson=null;
		try {
			License license = LicenseUtils.getLicense(zId);
			if(license == null || license.getSpaceId()==null) {
				pricingJson = getSubscriptionFromRedisAndMigrateToDB(zId,serviceName);
			}else {
				pricingJson = license.toJSON();
			}
		}catch(Exception e) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE GETTING LICENSE DETAILS: ",e);
		}
		return pricingJson;
	}
	
	/**
	 * Returns the Redis copy whatever the migration outcome; because the Redis field is deleted
	 * only on a successful save, a failed migration leaves it in place for the next call to retry.
	 */
	public static JSONObject getSubscriptionFromRedisAndMigrateToDB(String zId, String serviceName) {
		
		JSONObject subscriptionJson = null;
		
		try {
			subscriptionJson = PricingUtil.getSubscriptionFromRedis(zId, serviceName);
			if(subscriptionJson != null) {
				PricingUtil.migrateSubscriptionFromRedisToDB(zId, serviceName, subscriptionJson);
			}else {
				LOGGER.log(Level.INFO, "SUBSCRIPTION DETAILS NOT FOUND IN REDIS FOR ZID:{0}, SERVICE: {1}", new Object[] {
						zId, serviceName });
			}
		}
		catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET SUBSCRIPTION FROM SERVICE MAP:: ", exp);
		}
		
		return subscriptionJson;
		
	}
	
	/**
	 * The result is savePlanInfo's status. The Redis field is removed only after a successful
	 * save, and if that removal throws, true is still returned because the status was set first.
	 */
	public static boolean migrateSubscriptionFromRedisToDB(String zId, String serviceName,JSONObject subscriptionJson) {
		
		boolean addToDbStatus = false;
		
		try {
			addToDbStatus = PricingUtil.savePlanInfo(serviceName,subscriptionJson);
			if(addToDbStatus) {
				String serviceNamePricingKey = RedisKeys.forPricingPlanMap(serviceName);
				ZWRedisFactory.getInstance().getUtilityPool().removeHashMap(serviceNamePricingKey, zId);
			}
		}
		catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET SUBSCRIPTION FROM SERVICE MAP:: ", exp);
		}
		
		return addToDbStatus;
		
	}
	
	/**
	 * Reads the zId field from the hash under RedisKeys.forPricingPlanMap(serviceName) and parses
	 * it as JSON; a stored value that is not valid JSON throws in the constructor and ends up as
	 * null.
	 */
	public static JSONObject getSubscriptionFromServiceMap(String zId, String serviceName) {
		JSONObject subscriptionJson = null;

		try {
			LOGGER.log(Level.INFO, "GET SUBSCRIPTION FROM SERVICE MAP STARTED FOR ZID:{0}, SERVICE: {1}", new Object[] {
					zId, serviceName });

			CacheAPI cacheApi = ZWRedisFactory.getInstance().getUtilityPool();
			String serviceNamePricingKey = RedisKeys.forPricingPlanMap(serviceName);
			String subscriptionDetailsStr = cacheApi.getValueFromMap(serviceNamePricingKey, zId);

			if (subscriptionDetailsStr != null) {

				subscriptionJson = new JSONObject(subscriptionDetailsStr);

				LOGGER.log(Level.INFO,
						"SUBSCRIPTION DETAILS FOUND IN REDIS FOR ZID:{0}, SERVICE: {1} , subscriptionJson : {2}",
						new Object[] { zId, serviceName, subscriptionJson });
			}
			else {
				LOGGER.log(Level.INFO, "SUBSCRIPTION DETAILS NOT FOUND IN REDIS FOR ZID:{0}, SERVICE: {1}",
						new Object[] { zId, serviceName });
			}
		}
		catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET SUBSCRIPTION FROM SERVICE MAP:: ", exp);
		}

		return subscriptionJson;

	}
	
	/**
	 * Resolves the ZID from the service details of the resource; a null resourceId or any failure
	 * gives null, and a missing "ZID" key gives an empty string through optString. currentZuid is
	 * only logged.
	 */
	public static String getZidForMailLimit(String currentZuid, String resourceId,
			DocumentManagement documentManagement) throws Exception {
		String zid = null;
		
		try {
			if(resourceId != null) {
				ZWDocumentManagementApi zwDocumentMgntApi = ZWApiFactory.getInstance()
						.getZWDocumentMgntApi(documentManagement);
				
				JSONObject serviceDetails = zwDocumentMgntApi.getServiceDetails(UserUtils.getDummyUserBean(resourceId, documentManagement));
				zid = serviceDetails.optString("ZID");
			}
		}
		catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET ZID FOR MAIL LIMIT: ", exp);
		}
		
		LOGGER.log(Level.INFO, "currentZuid - {0} : resourceId - {1} : zid - {2}", new Object[] {currentZuid, resourceId, zid});
		
		return zid;
	}
	
	/**
	 * Only the exact value "true" enables propack; a missing property leaves it false.
	 */
	public static final boolean IS_PROPACK_ENABLED = "true".equals(GeneralUtils.getProperty("propack_is_enabled"));
	public static final String PROPACK_SERVICE_LIST_STR = GeneralUtils.getProperty("propack_services"); 
	public static final String PROPACK_ENABLED_BUNDLES_LIST_STR = GeneralUtils.getProperty("propack_enabled_bundles"); 
	/**
	 * Static fields initialise in textual order, so these two lists must stay below the two string
	 * properties their init methods read.
	 */
	public static final List<String> PROPACK_ENABLED_SERVICE_LIST = initPropackEnabledServiceList(); 
	public static final List<Integer> PROPACK_ENABLED_BUNDLES_LIST = initPropackEnabledBundleTypeList(); 
	
	/**
	 * Entries are lower-cased so isPropackEnabled can compare against serviceName.toLowerCase();
	 * they are not trimmed, so "a, b" gives "a" and " b". A missing property makes split throw and
	 * leaves the list empty.
	 */
	public static List<String> initPropackEnabledServiceList() {
		List<String> serviceList = new ArrayList<String>();
		try {
			String [] serviceArray = PROPACK_SERVICE_LIST_STR.split(",");
			
			for(String serviceName : serviceArray) {
				serviceList.add(serviceName.toLowerCase());
			}
		} catch(Exception e) {
			LOGGER.log(Level.WARNING,"Exception - ",e);
		}
		return serviceList;
	}
	
	/**
	 * Entries are parsed in order and a non-numeric one throws, keeping only those parsed before
	 * it: "1,x,3" gives [1]. A missing property gives an empty list.
	 */
	public static List<Integer> initPropackEnabledBundleTypeList() {
		List<Integer> bundleTypeList = new ArrayList<Integer>();
		
		try {
			String [] bundleTypeArray = PROPACK_ENABLED_BUNDLES_LIST_STR.split(",");
			
			for(String bundleType : bundleTypeArray) {
				bundleTypeList.add(Integer.valueOf(bundleType));
			}
		} catch(Exception e) {
			LOGGER.log(Level.WARNING,"Exception - ",e);
		}
		
		return bundleTypeList;
	}
	
	/**
	 * Takes the shared store widget configuration with an empty second argument and adds the fixed
	 * writer automation store id as a string.
	 */
	public static JSONObject getStoreWidgetConfiguration(HttpServletRequest request) {
		JSONObject widgetConfig = LicenseAgentConstants.STORE.getStoreWidgetConfiguration(request,
				"");
		widgetConfig.put("writer_automation_store_id", "730000");
		return widgetConfig;
	}
	
	/**
	 * Posts to the internal link endpoint with the org, user, current IAM ticket and service name
	 * as query parameters, signed for the WriterAutomation IAM service and carrying the remote
	 * user IP header. Returns the "zid" of the response JSON; a failed call or exception gives
	 * null, and a success without "zid" gives an empty string.
	 */
	public static String linkWithWriterAutomation(String serviceName, String zsoid,String automationZsoid,String userZuid) {
		String customerId = null;
		try {
			Map<String, String> queryParams = new HashMap<>();
			String ticket = ZWApiFactory.getInstance().getZWIamApi().getCurrentTicket();
			
			LOGGER.log(Level.INFO, "Link writer automation with zsoid - {0} service name - {1} userZuid - {2}", new Object[] { zsoid, serviceName, userZuid });
			
			queryParams.put("allow_multi_org", "true");
			queryParams.put("zsoid", zsoid);
			queryParams.put("zuid", userZuid);
			queryParams.put("ticket", ticket);
			queryParams.put("service_name", serviceName);
			
			// The existing automation org is sent only when one is given, so an empty string is
			// treated like null.
			if(!StringUtils.isNullOrEmpty(automationZsoid)) {
				queryParams.put("writer_automation_zsoid", automationZsoid);
			}
			
			Map<String, String> requestHeaders = new HashMap<>();
			NetworkUtil.addRemoteUserIp(requestHeaders);
			
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, LINK_WRITER_AUTOMATION_END_POINT, HttpURLConnectionUtil.DomainType.INTERNAL);
			requestBean.setIscSign(ZW_IAM_SERVICE_NAME.WRITER_AUTOMATION);
			requestBean.setHeaders(requestHeaders);
			requestBean.setQueryParams(queryParams);

			ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
			if (httpResponse.isRequestSuccess()) {
				JSONObject responseObj = httpResponse.getResponseAsJSON();
				customerId = responseObj.optString("zid");
			}
			else {
				LOGGER.log(Level.WARNING, "Unable to link writer automation with zsoid - {0} service name - {1} userZuid - {2}",
						new Object[] { zsoid, serviceName, userZuid});
			}
		}catch(Exception e) {
			LOGGER.log(Level.WARNING, "Exception in linking writer automation service.",e);
		}
		return customerId;
	}
	
	/**
	 * A zid of -1 or a null service name returns false at once. Otherwise the global switch, the
	 * service list and the Redis list "propack_zsoid_<lower-case service>" must all allow it
	 * before the license is consulted.
	 */
	public static boolean isPropackEnabled(String serviceName,long zid,DocumentDetailsBean docDetails ) {

		boolean isEnabled = false;
		
		try {
			if(serviceName == null || zid == -1){
				LOGGER.log(Level.WARNING,"Getting service or zsoid as null");
				return false;
			}
				
			CacheAPI cacheApi = ZWRedisFactory.getInstance().getUtilityPool();
			String redisLookupKey = "propack_zsoid_" + serviceName.toLowerCase();
			
			// A "-2" entry in the Redis list matches any zid, so a list of ["-2"] allows every org
			// of that service; the list is fetched a second time when the zid itself is not in it.
			isEnabled = (IS_PROPACK_ENABLED 
					&& PROPACK_ENABLED_SERVICE_LIST.contains(serviceName.toLowerCase()) 
					&& cacheApi.exists(redisLookupKey) 
					&& (cacheApi.getListValues(redisLookupKey).contains(String.valueOf(zid)) || cacheApi.getListValues(redisLookupKey).contains(String.valueOf(-2)))
					);
			
			if(isEnabled) {
				// The bundle type of the service license must be in the configured bundle list; a
				// null license yields false, here or through the catch below.
				License license = LicenseUtils.getLicense(String.valueOf(zid),serviceName);
				isEnabled = license!=null && PROPACK_ENABLED_BUNDLES_LIST.contains(license.getBundleType().getType());
				
				// For Zoho One bundles the bundle-list result is replaced: other services first
				// map to their automation addon zid, while WriterAutomation uses its own zid, and
				// the answer is whether a Zoho One bundle id other than -1 exists. A null addon
				// zid keeps the earlier result.
				if(StoreConstants.BundleType.ZOHO_ONE.equals(license.getBundleType())) {
					String waZid = !"WriterAutomation".equals(serviceName) ? ZWServiceOrgUtils.getWriterAddonZid(serviceName, String.valueOf(zid)): String.valueOf(zid);
					if(waZid != null) {
						long zohoOneId = ZWZohoOneUtils.getBundleId(Long.valueOf(waZid));
						isEnabled = zohoOneId != -1;
					}
				}
				// For CRM, a document that is a vertical integration turns propack off; without
				// document details this check is skipped.
				if(isEnabled && "ZohoCRM".equals(serviceName) && docDetails!=null) {
					isEnabled = !MailMergeIntegUtil.isCRMVerticalIntegration(docDetails);
				}
			}
		}
		catch (Exception e) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE CHECKING IS PROPACK ENABLED FOR SOID. ", e);
		}
		
		return isEnabled;
	}
	
	/**
	 * Null or empty plan JSON returns false without touching the store. A missing zid or
	 * created_time reads as 0, and the bundle type defaults to a single space before lookup.
	 */
	public static boolean savePlanInfo(String serviceName, JSONObject planInfo) {
		boolean allGood = false;
		try {
			LOGGER.log(Level.INFO, "serviceName - {0} : planInfo - {1}", new Object[] { serviceName, planInfo });
			if (planInfo == null || planInfo.length() == 0) {
				return false;
			}
			
			long zIdFromJson = planInfo.optLong("zid");
			long createdTime = planInfo.optLong("created_time");
			
			serviceName = getProperIAMServiceName(serviceName);
			
			String bundleTypeStr = planInfo.optString("bundle_type", " ");
			long planId = planInfo.optLong("plan_id");
			String planName = planInfo.optString("plan_name");
			
			StoreConstants.BundleType bundleType = StoreConstants.BundleType.getBundleType(bundleTypeStr.toLowerCase());
			
			String zId = String.valueOf(zIdFromJson);
			LicenseHandler licenseHandler = LicenseApiFactory.getInstance().getLicenseHandler();
			License writerAutomationLicense = null, integratedServiceLicense = null;
			
			ZIamApi iamApi = ZIamApiImpl.getInstance();
			
			// A missing or non-positive plan id becomes 20000, so "plan_id": 0 or -5 both store
			// 20000.
			if(planId <= 0) {
				planId = 20000;
			}
			
			// Here the JSON zid is the automation org: the first service org account name under
			// the automation addon type becomes the target zid, and its license under its own IAM
			// service name is the one updated. With no linked org the method returns true without
			// writing anything.
			if ("WriterAutomation".equals(serviceName)) {
				writerAutomationLicense = LicenseUtils.getLicense(String.valueOf(zIdFromJson), serviceName);

				List<String> serviceOrgIdList = iamApi.getServiceOrgAccountNames(
						iamApi.getServiceOrgType("WriterAutomation"), zIdFromJson, ZIamApiImpl.SERVICEORG_ACCOUNT_TYPE.WRITER_AUTOMATION_ADDON);
				
				if(serviceOrgIdList == null || serviceOrgIdList.size() <= 0) {
					LOGGER.log(Level.WARNING, "No service org available for given automation zid - {0}",
							new Object[]{zIdFromJson});
					return true;
				}
				zId = serviceOrgIdList.get(0);
				
				integratedServiceLicense = LicenseUtils.getLicense(zId,iamApi.getServiceNameForZid(Long.valueOf(zId)));
				// Both paid ids absent from the automation license are removed first, then every
				// paid addon the automation license holds is copied, so the integrated license
				// ends with the automation org's paid set for those ids.
				Map<Long,Addon> writerAutomationPaidAddons = writerAutomationLicense.getPaidAddons();
				
				//Updating existing specific paid addons
				for(long addonId : WRITER_AUTOMATION_PAID_ADD_IDS) {
					if(!writerAutomationPaidAddons.containsKey(addonId)) {
						integratedServiceLicense.removeAddon(addonId);
					}
				}
				
				if(writerAutomationPaidAddons.size() > 0) {
					for(Long addonId : writerAutomationPaidAddons.keySet()) {
						integratedServiceLicense.updateAddon(writerAutomationPaidAddons.get(addonId));
					}
				}
			} else {
				// For other services the license of the zid itself is updated; the linked
				// automation license found here is used only in the log below.
				List<ServiceOrg> serviceOrgList = iamApi.getServiceOrgsByAccountName(iamApi.getServiceOrgType("WriterAutomation"),
						ZIamApiImpl.SERVICEORG_ACCOUNT_TYPE.WRITER_AUTOMATION_ADDON, String.valueOf(zIdFromJson));
				if(serviceOrgList != null && serviceOrgList.size() > 0) {
					writerAutomationLicense = LicenseUtils.getLicense(serviceOrgList.get(0).getZsoid());
				}
				integratedServiceLicense = LicenseUtils.getLicense(String.valueOf(zIdFromJson), serviceName);
			}
			LOGGER.log(Level.WARNING, "License information - Integrated service - {0} : Automation service : {1}",
					new Object[]{integratedServiceLicense, writerAutomationLicense});

			// An automation update copies only the payment interval and subscription window; plan
			// id, name and bundle type of the integrated license stay as they were. Other services
			// take plan fields from the JSON.
			if ("WriterAutomation".equals(serviceName)) {
				integratedServiceLicense.setPaymentInterval(writerAutomationLicense.getPaymentInterval());
				integratedServiceLicense.setSubscriptionEndTime(writerAutomationLicense.getSubscriptionEndTime());
				integratedServiceLicense.setSubscriptionStartTime(writerAutomationLicense.getSubscriptionStartTime());
			} else {
				integratedServiceLicense.setPlanId(planId);
				integratedServiceLicense.setPlanName(planName);
				integratedServiceLicense.setBundleType(bundleType);
				integratedServiceLicense.setServiceName(serviceName);
				integratedServiceLicense.setPlanOpenTime(createdTime);
			}
			// Evaluated after the plan fields are set, so the new plan decides which free addon
			// set applies.
			boolean isFreePlan = integratedServiceLicense.isFreePlan();
			
			// Every known free addon id missing from the chosen set is removed, then the set is
			// applied, leaving exactly the chosen free addons among those ids.
			List<Long> addonsToBeRemoved = LicenseAgentConstants.ALL_FREE_ADDON_IDS_LIST;
			Map<Long,Addon> newFreeAddons = (isFreePlan) ? licenseHandler.getDefaultFreeAddons(zId, serviceName,integratedServiceLicense) : licenseHandler.getPaidFreeAddonsList(zId, serviceName, integratedServiceLicense);
			for(Long addonId : addonsToBeRemoved) {
				if(!newFreeAddons.containsKey(addonId)) {
					integratedServiceLicense.removeAddon(addonId);
				}
			}
			integratedServiceLicense.updateAddon(newFreeAddons);
			
			LOGGER.log(Level.WARNING,"License to going to be updated in db - {0}",new Object[] {integratedServiceLicense});
			
			// The result is the store's own success flag.
			allGood = LicenseUtils.addOrUpdateLicense(integratedServiceLicense);
		}catch(Exception e) {
			LOGGER.log(Level.WARNING,"Exception :: ",e);
		}
		LOGGER.log(Level.INFO,"savePlanInfo status - {0}", new Object[] {allGood});
		return allGood;
	}

	/**
	 * Maps two service aliases to their IAM names; any other value, null included, is returned
	 * unchanged.
	 */
	public static String getProperIAMServiceName(String serviceName) {
		if("sprints".equals(serviceName)) {
			serviceName = "ZohoSprints";
		}else if("peopleplus".equals(serviceName)) {
			serviceName="zohopeople";
	}
		return serviceName;
	}

	/**
	 * Always returns an object with plan_name and bundle_type, both "NA" by default; they are
	 * written in finally, so an exception part way still yields the defaults or whatever was set
	 * before it.
	 */
	public static JSONObject getUserPlanDetails(String resouceId, DocumentManagement documentManagement,
			String currentUserZuid) {
		String planName = "NA";
		String bundleType = "NA";
		JSONObject planDetails = new JSONObject();
		JSONObject subscriptionDetails = null;
		try {
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
			if(resouceId != null && 
					!resouceId.isEmpty()) {
				ZWResourceInfo zwResourceInfo = documentMgmtApi.getResourceDetail(resouceId);
				// Remote-owned resources, by the literal "remote" or the default remote space,
				// report a fixed "Remote Editor" plan with bundle type "direct".
				if(!"remote".equals(zwResourceInfo.getOwner()) && 
						!RemoteAPIConstants.SPACE.defaultRemoteSpace.equals(zwResourceInfo.getOwner())) {
					 JSONObject serviceDetails = documentMgmtApi.getServiceDetails(zwResourceInfo,
								UserUtils.getDummyUserBean(resouceId, documentManagement));
					 String zid = serviceDetails.optString("ZID");
					 String serviceName = serviceDetails.optString("SERVICE");
					 // The returned JSON is not used in this branch, but the call can migrate a
					 // Redis-held subscription into the store before the license is read on the
					 // next line.
					 subscriptionDetails = getLicense(zid, serviceName);
					 License license = LicenseUtils.getLicense(zid, serviceName);
					 if(license!=null) {
						 planName = license.getPlanName();
						 bundleType = String.valueOf(license.getBundleType().getType());
					 }
				}else {
					planName = "Remote Editor";
					bundleType = "direct";
					LOGGER.log(Level.WARNING, ">>>!!!>>> Called Remote Document Session");
				}
				LOGGER.log(Level.INFO, "Plan Details :: planName - {0} resouceId - {1} currentUserZuid - {2} ", new Object[]{planName,resouceId,currentUserZuid});
			} else {
				// Without a resource, product type 1 takes the plan from the preferred team
				// license's license_details.display_plan_type and leaves bundle_type as "NA";
				// other users read the ZohoPC license of the current org id.
				ZWProductInfo productInfo = documentMgmtApi.getUserProductInfo(currentUserZuid);

					LOGGER.log(Level.INFO, "Product  Type :: {0}   ", productInfo.getProductType());
				if (productInfo != null && productInfo.getProductType() == 1) {
						String licenseInfo = documentMgmtApi.getPreferredTeamLicenseDetails(currentUserZuid);
					subscriptionDetails = new JSONObject(licenseInfo);
					if(subscriptionDetails != null) {
						planName = subscriptionDetails.optJSONObject("license_details").optString("display_plan_type");
					}
						LOGGER.log(Level.INFO, "WD Details :: {0}   ", new Object[]{licenseInfo});
				}else{
					subscriptionDetails = getLicense(String.valueOf(UserUtils.getZOID()),"ZohoPC");
					if(subscriptionDetails != null) {
						planName = subscriptionDetails.optString("plan_name");
						bundleType = subscriptionDetails.optString("bundle_type");
					}
					LOGGER.log(Level.INFO, "Docs Details :: {0}   ", new Object[]{subscriptionDetails});
					} 
				}
		}catch(Exception exp) {
			LOGGER.log(Level.WARNING,"Exception while getting planDetails  ::", exp);	
		}finally {
			planDetails.put("plan_name", planName);
			planDetails.put("bundle_type", bundleType);
			
		}
		return planDetails;
	}

	/**
	 * Null input gives an empty object. credit_points is copied as is, and org.json drops the key
	 * when it is absent. Addon license times default to -1 before ISO 8601 formatting, and the
	 * numeric bundle type is replaced by its name; a missing bundle_type reads as 0.
	 */
	public static JSONObject getFormattedLicenseDetails(JSONObject propackDetailsObj) {
		JSONObject licenseInfo = new JSONObject();
		try {
			if(propackDetailsObj != null) {
				JSONObject creditPoints = propackDetailsObj.optJSONObject("credit_points");
				licenseInfo.put("credit_points", creditPoints);
				if(propackDetailsObj.has("addon_license")) {
					JSONObject addonLicense = propackDetailsObj.optJSONObject("addon_license");
					String subscriptionStartTime = CommonUtils.getTimeInISO8601Format(addonLicense.optLong("subscription_start_time",-1));
					String subscriptionEndTime = CommonUtils.getTimeInISO8601Format(addonLicense.optLong("subscription_end_time" ,-1));
					licenseInfo.put("subscription_start_time", subscriptionStartTime);
					licenseInfo.put("subscription_end_time", subscriptionEndTime);
					licenseInfo.put("super_admin_zuid",addonLicense.optString("super_admin_zuid"));
					licenseInfo.put("service_name",addonLicense.optString("service_name"));
					licenseInfo.put("plan_name",addonLicense.optString("plan_name"));
					int bundleType = addonLicense.optInt("bundle_type");
					licenseInfo.put("bundle_type", StoreConstants.BundleType.getBundleType(bundleType).getName());
					licenseInfo.put("zid",addonLicense.optString("zid"));
				}
			}
		}catch(Exception exp) {
			LOGGER.log(Level.WARNING,"EXCEPTION WHILE GET FORMATTED LICENSE DETAILS", exp);	
		}
		return licenseInfo;
	}
}
