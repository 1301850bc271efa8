/*
 * Keeps track of which WriterAutomation service org is linked to a given service org zid, and
 * builds JSON views of those links. A link is stored in IAM as a WRITER_AUTOMATION_ADDON account
 * name on the automation org, and the account name is the service zid. Link and delink first check
 * that the caller is an org admin, then change the account names and evict that zid from a Redis
 * hash. getWriterAddonZid reads that hash first and falls back to an IAM search, then caches what
 * it finds. Most methods log errors and return false, null, the input zid or a partly filled
 * JSONObject instead of throwing.
 */
package com.zoho.writer.lib.util;

import com.adventnet.iam.ServiceOrg;
import com.zoho.accounts.AccountsConstants;
import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.officeplatform.lib.calendar.CalendarUtil;
import com.zoho.officeplatform.lib.iam.ZIamApi;
import com.zoho.officeplatform.lib.iam.ZIamApiImpl;
import com.zoho.officeplatform.lib.license.api.LicenseUtils;
import com.zoho.officeplatform.lib.license.constants.StoreConstants;
import com.zoho.officeplatform.lib.license.interfaces.LicenseApiFactory;
import com.zoho.officeplatform.lib.license.model.License;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;

import java.util.Calendar;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class ZWServiceOrgUtils {

	private static final Logger LOGGER = Logger.getLogger(ZWServiceOrgUtils.class.getName());

	public static boolean delinkFromWriterAutomation(String serviceZid) {
		// UserUtils.getZUID returns a String, which Long.valueOf parses here outside any try, so a
		// non-numeric value throws NumberFormatException to the caller.
		return delinkFromWriterAutomation(serviceZid, Long.valueOf(UserUtils.getZUID()));
	}

	/**
	 * The automation org is found from the service zid, not passed in. If no link exists,
	 * getWriterAddonZid returns null and Long.valueOf(null) in the admin check throws
	 * NumberFormatException. The catch logs it, so the method returns false.
	 */
	public static boolean delinkFromWriterAutomation(String serviceZid, long delinkByZuid) {
		boolean isDelinkCompleted = false;
		try {
			ZIamApi iamApi = ZIamApiImpl.getInstance();
			String serviceName = LicenseUtils.getServiceName(serviceZid);
			String writerAutomationZsoid = getWriterAddonZid(serviceName, serviceZid);

			//Authorize the user for org admin
			if (!iamApi.isServiceOrgAdmin("WriterAutomation", Long.valueOf(writerAutomationZsoid), delinkByZuid)) {
				LOGGER.log(Level.WARNING, "Current user not admin of writer automation zsoid - {0}", new Object[]{writerAutomationZsoid});
				return false;
			}

			LOGGER.log(Level.INFO,"Delink called for service zid {0} service name {1} writer automation soid {2} ",new Object[] {serviceZid,serviceName,writerAutomationZsoid});

			if(writerAutomationZsoid != null) {
				isDelinkCompleted = iamApi.deleteServiceOrgAccountName(AccountsConstants.OrgType.WRITERAUTOMATION, Long.valueOf(writerAutomationZsoid), ZIamApiImpl.SERVICEORG_ACCOUNT_TYPE.WRITER_AUTOMATION_ADDON, serviceZid);
				// The cache entry is evicted even when the IAM delete returned false, so the next
				// lookup reads IAM again.
				clearWriterAddonZidFromCache(serviceName, serviceZid);
			}

		} catch(Exception e) {
			LOGGER.log(Level.WARNING, "Exception in delinking writer automation soid. ", e);
		}
		return isDelinkCompleted;
	}

	/**
	 * Unlike delink, the automation org is supplied by the caller, and the admin check runs before
	 * the -1 test below.
	 */
	public static boolean linkWithWriterAutomation(String serviceZid, long automationZsoid, long linkByZuid) {
		boolean isLinkCompleted = false;
		try {
			ZIamApi iamApi = ZIamApiImpl.getInstance();
			String serviceName = LicenseUtils.getServiceName(serviceZid);
			//Authorize the user for org admin
			if (!iamApi.isServiceOrgAdmin("WriterAutomation", automationZsoid, linkByZuid)) {
				LOGGER.log(Level.WARNING, "Current user not admin of writer automation zsoid - {0}", new Object[]{automationZsoid});
				return false;
			}
			LOGGER.log(Level.INFO,"link called for service zid {0} service name {1} writer automation soid {2} ",new Object[] {serviceZid,serviceName,automationZsoid});

			// -1 marks "no automation org": nothing is added and the method returns false, even
			// though the admin check above already passed.
			if (automationZsoid != -1) {
				isLinkCompleted = iamApi.addServiceOrgAccountName(AccountsConstants.OrgType.WRITERAUTOMATION, automationZsoid, ZIamApiImpl.SERVICEORG_ACCOUNT_TYPE.WRITER_AUTOMATION_ADDON, serviceZid);
				// Eviction matters when the service zid was linked to another org before. Without
				// it, getWriterAddonZid could go on returning the old cached zid until the hash
				// expires.
				clearWriterAddonZidFromCache(serviceName, serviceZid);
			}			
		} catch(Exception e) {
			LOGGER.log(Level.WARNING, "Exception in linking writer automation soid. ", e);
		}		
		return isLinkCompleted;
	}


	/**
	 * There is one Redis hash per service name, and the name is lowercased, so "ZohoCRM" and
	 * "zohocrm" share the key "store_cutomer_id_map_zohocrm". Fields are service zids and values
	 * are addon zids. A null name gives a null key.
	 */
	private static String getWriterAddonZidRedisKey(String serviceName) {
		try {
			if (serviceName == null) {
				LOGGER.log(Level.WARNING, ">!>!>!>! Invalid service name passed.");
				return null;
			}

			return "store_cutomer_id_map_" + serviceName.toLowerCase();
		} catch(Exception e) {
			LOGGER.log(Level.WARNING, "Exception in getting store id redis cache key ", e);
			return null;
		}
	}

	/**
	 * The addon zid is chosen only when its license is a paid plan or a Zoho One bundle. For
	 * example, a linked addon on a free plan that is not Zoho One gives back zsoid. No link, a
	 * null license (NPE caught) or any other exception also gives back zsoid.
	 */
	public static String getZidForCreditPoints(String serviceName, String zsoid) {
		try {
			String writerAddonZid = getWriterAddonZid(serviceName, zsoid);
			if (writerAddonZid == null) {
				return zsoid;
			}
			License license = LicenseUtils.getLicense(writerAddonZid);
			if (!license.isFreePlan() || license.getBundleType() == StoreConstants.BundleType.ZOHO_ONE) {
				return writerAddonZid;
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in getting store customer id from cache. ", e);
		}
		return zsoid;
	}	

	/**
	 * Cache-aside lookup: a hit is returned as is. On a miss the IAM search runs, and only a
	 * non-null result is stored, so unlinked zids query IAM again on every call.
	 */
	public static String getWriterAddonZid(String serviceName, String zsoid) {
		String writerAddonZid = null;
		LOGGER.log(Level.INFO,"zsoid - {0} service name - {1}",new Object[] {zsoid,serviceName});
		try {
			CacheAPI cacheApi = ZWRedisFactory.getInstance().getWriterCachePool();
			String redisCacheKey = getWriterAddonZidRedisKey(serviceName);	
			writerAddonZid = cacheApi.getValueFromMap(redisCacheKey, zsoid);
			if (writerAddonZid == null) {
				writerAddonZid = getWriterAddonZidFromDB(serviceName, zsoid);
				if (writerAddonZid != null) {
					cacheApi.setMapValue(redisCacheKey, zsoid, writerAddonZid);
					// The expiry is set on the whole hash key, not on the field. Each new entry
					// resets the deadline for every zid cached under that service name, and the
					// deadline comes from CalendarUtil.setEndOfTheDay applied to the current time.
					cacheApi.expire(redisCacheKey, CalendarUtil.setEndOfTheDay(Calendar.getInstance()));
					LOGGER.log(Level.INFO,"Writer Addon Zid cached in redis for zsoid - {0} service name - {1} writerAddonZid - {2}",new Object[] {zsoid,serviceName,writerAddonZid});
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in getting Writer Addon Zid from cache. ", e);
		}
		return writerAddonZid;
	}

	/**
	 * Despite the name, this searches IAM account names, not a database.
	 */
	public static String getWriterAddonZidFromDB(String serviceName, String zsoid) {
		String wirterAddonZid = null;
		try {
			LOGGER.log(Level.INFO,"Get Customer ID called for serice name {0} zsoid {1}",new Object[] {serviceName,zsoid});
			// A null or empty service name, or the zsoid "-1", returns null without asking IAM. A
			// null zsoid passes this test.
			if (serviceName != null && !serviceName.isEmpty() && !"-1".equals(zsoid)) {				
				wirterAddonZid = _getAddonZid(serviceName, zsoid);
			} else {
				LOGGER.log(Level.WARNING,"Invaild service name or zsoid");
				wirterAddonZid = null;
			} 
		} catch(Exception e) {
			LOGGER.log(Level.WARNING,"Exception in getting store customer id. ",e);
		}
		LOGGER.log(Level.INFO,"Customer id for Zsoid {0} : sevriceName - {1} = {2}",new Object[] {zsoid,serviceName,wirterAddonZid});
		return wirterAddonZid;
	}

	/**
	 * When several automation orgs list the same serviceZid, the first one IAM returns wins. An
	 * empty list makes get(0) throw IndexOutOfBoundsException, which is caught, so the method
	 * returns null.
	 */
	private static String _getAddonZid(String serviceName, String serviceZid) {
		String addonzId = null;
		try {
			//if current user service is Zoho Automation -> customer id = currentUser zsoid 
			if ("WriterAutomation".equals(serviceName)) {
				return serviceZid;
			}

			List<ServiceOrg> serviceOrgList = ZIamApiImpl.getInstance().getServiceOrgsByAccountName(AccountsConstants.OrgType.WRITERAUTOMATION,ZIamApiImpl.SERVICEORG_ACCOUNT_TYPE.WRITER_AUTOMATION_ADDON,serviceZid);
			if(serviceOrgList != null) {
				if (serviceOrgList.size() > 1) {
					LOGGER.log(Level.WARNING,">>>>> Mulitple zsoid associated with writer automation soid.");
				}
				ServiceOrg writerAutomationServiceOrg = serviceOrgList.get(0);
				addonzId = writerAutomationServiceOrg.getZsoid();
			}
		} catch(Exception e) {
			LOGGER.log(Level.WARNING,"Exception in getting addon zId - ",e);
		}

		LOGGER.log(Level.INFO,"Addon zid for serviceZid - {0} : addonzId - {1}",new Object[] {serviceZid,addonzId});
		return addonzId;
	}


	/**
	 * Same search as _getAddonZid but by BUNDLE_ID account name. It has no try, so IAM errors
	 * propagate, and an empty non-null list throws IndexOutOfBoundsException. Only a null list
	 * returns null.
	 */
	public static ServiceOrg getWriterAutomationForZohoOneId(String zohoOneId) throws Exception {
		List<ServiceOrg> serviceOrgList = ZIamApiImpl.getInstance().getServiceOrgsByAccountName(AccountsConstants.OrgType.WRITERAUTOMATION,ZIamApiImpl.SERVICEORG_ACCOUNT_TYPE.BUNDLE_ID,zohoOneId);
		if(serviceOrgList != null) {
			if (serviceOrgList.size() > 1) {
				LOGGER.log(Level.WARNING,">>>>More than one automation soid linked with bundle id  : {0}",new Object[] {zohoOneId});
			}
			ServiceOrg automationServiceOrg = serviceOrgList.get(0);
			LOGGER.log(Level.INFO,"zohoOneId : {0}, automation zsoid: {1}",new Object[]{zohoOneId, automationServiceOrg.getZsoid()});
			return automationServiceOrg;
	    }
		return null;
	}

	/**
	 * Removes just the serviceZid field from the service's hash and returns the cache API's
	 * result. It returns false if an exception is caught.
	 */
	public static boolean clearWriterAddonZidFromCache(String serviceName, String serviceZid) {
		try {
			String cacheKey = getWriterAddonZidRedisKey(serviceName);
			return ZWRedisFactory.getInstance().getWriterCachePool().removeHashMap(cacheKey, serviceZid);
		} catch(Exception e) {
			LOGGER.log(Level.WARNING, "Exception in clearing writer addon zid from cache. ", e);
		}
		return false;
	}

	
    /**
     * The array order sets the order in which getAvailableServicesWithAddonZid visits services.
     * ZohoWriter and ZohoPC get special handling there, and every other name is passed to
     * getServiceOrgType.
     */
    public static final String[] WRITER_SUPPORTED_IAM_SERVICE_NAMES = {
		"ZohoCRM", 
		"WriterAutomation", 
		"TeamDrive",
		"ZohoPC", 
		"ZohoWriter", 
		"zohopeople", 
		"ZohoRecruit", 
		"ZohoProjects",  
		"Orchestly",
		"ZohoOne",
		"ZohoSprints",
	    "Solution"
	};
	
  /**
   * userZuid is ignored. The shared constant array itself is returned, not a copy.
   */
  public static String[] getWriterIntegratedServiceNames(long userZuid) {
	  return WRITER_SUPPORTED_IAM_SERVICE_NAMES;  
  }
	
	/**
	 * The result maps each automation zsoid the user belongs to onto its getServiceOrgInfoJson
	 * object. If IAM gives back a null list, the result is an empty object.
	 */
	public static JSONObject getAvailableAutomationServices(long userZuid) {
		JSONObject availableAutomationServices = new JSONObject();
		try {
			String serviceZsoid = null;
			List<ServiceOrg> serviceOrgs = null;
			ZIamApi iamApi = ZIamApiImpl.getInstance();
			LOGGER.log(Level.INFO,">>>>>>> userZuid - {0}",new Object[] {userZuid});
			serviceOrgs = iamApi.getServiceOrgsList(AccountsConstants.OrgType.WRITERAUTOMATION, Long.valueOf(userZuid));
			if (serviceOrgs == null) {
				LOGGER.log(Level.WARNING,"No automation zsoid available for current userZuid - {0}",new Object[]{userZuid});
				return availableAutomationServices;
			}
			for (ServiceOrg serviceOrg : serviceOrgs) {
				serviceZsoid = serviceOrg.getZsoid();
				availableAutomationServices.put(serviceZsoid, getServiceOrgInfoJson(serviceOrg));
			}
		} catch(Exception e) {
			LOGGER.log(Level.WARNING,"Exception : ", e);
		}
		LOGGER.log(Level.INFO,"userZuid - {0} : availableAutomationServices - {1}",new Object[] {userZuid, availableAutomationServices});
		return availableAutomationServices;
	}

	/**
	 * The result has the shape service name → zid → info, and only services with a linked
	 * automation org appear. An exception ends the whole loop, so only the services handled before
	 * it are returned.
	 */
	public static JSONObject getAvailableServicesWithAddonZid(long userZuid) {
		JSONObject availableAutomationServices = new JSONObject();
		try {
			String serviceZsoid = null;
			String automationZsoid = null;
			List<ServiceOrg> serviceOrgs = null;
			ZIamApi iamApi = ZIamApiImpl.getInstance();

			String[] userServiceNames = getWriterIntegratedServiceNames(userZuid);
			LOGGER.log(Level.INFO,">>>>>>> userZuid - {0} : userServiceNames - {1}",new Object[] {userZuid,userServiceNames});

			for (String tempServiceName : userServiceNames) {
				JSONObject serviceInfoJson = new JSONObject();

				if ("ZohoWriter".equals(tempServiceName)) {					
					// Personal edition: only users with no org (getZOID returns -1) qualify. The
					// user's zuid is used as the service zid for the addon lookup and as the inner
					// key.
					if (UserUtils.getZOID(String.valueOf(userZuid)) == -1) {						
						automationZsoid = getWriterAddonZid(tempServiceName, String.valueOf(userZuid));
						if (automationZsoid != null) {
							ServiceOrg automationServiceOrg = iamApi.getServiceOrg(Long.valueOf(automationZsoid));							
							serviceInfoJson.put("zid", userZuid);
							serviceInfoJson.put("creator_zuid", userZuid);
							serviceInfoJson.put("service_name", tempServiceName);
							serviceInfoJson.put("org_name", "Writer Personal Edition");
							serviceInfoJson.put("automation_service", getServiceOrgInfoJson(automationServiceOrg));
							
							JSONObject serviceInfo = new JSONObject();
							serviceInfo.put(String.valueOf(userZuid), serviceInfoJson);

							availableAutomationServices.put(tempServiceName, serviceInfo);
						}
					}
				} else if ("ZohoPC".equals(tempServiceName)) {
					// Docs organisation: the user must belong to an org. The lookup and inner key
					// still use the user's zuid, while "zid" holds the org id.
					long orgId = UserUtils.getZOID(String.valueOf(userZuid));
					if (orgId != -1) {
						automationZsoid = getWriterAddonZid(tempServiceName, String.valueOf(userZuid));
						if (automationZsoid != null) {
							ServiceOrg automationServiceOrg = iamApi.getServiceOrg(Long.valueOf(automationZsoid));							
							serviceInfoJson.put("zid", orgId);
							serviceInfoJson.put("service_name", tempServiceName);
							serviceInfoJson.put("org_name", "Zoho Docs Organisation");
							// creator_zuid is the user's zuid only when the user is org admin;
							// otherwise it is -1.
							serviceInfoJson.put("creator_zuid",UserUtils.isOrgAdmin(String.valueOf(userZuid)) ? userZuid:-1);
							serviceInfoJson.put("automation_service", getServiceOrgInfoJson(automationServiceOrg));

							JSONObject serviceInfo = new JSONObject();
							serviceInfo.put(String.valueOf(userZuid), serviceInfoJson);

							availableAutomationServices.put(tempServiceName, serviceInfo);
						}
					}
				} else {
					// For other services, every org of that type the user belongs to is checked.
					// Each one is cached through getWriterAddonZid under that service name.
					serviceOrgs = iamApi.getServiceOrgsList(iamApi.getServiceOrgType(tempServiceName), Long.valueOf(userZuid));
					if (serviceOrgs == null) {
						LOGGER.log(Level.WARNING,"Service soid not available. But service available in user accessed service list in IAM. Service name - {0} : userZuid - {1}",new Object[]{tempServiceName, userZuid});
					} else {
						for (ServiceOrg serviceOrg : serviceOrgs) {
							serviceZsoid = serviceOrg.getZsoid();
							automationZsoid = getWriterAddonZid(tempServiceName, serviceZsoid);
							if (automationZsoid != null) {								
								
								// This groups several orgs of the same service under one
								// service-name object instead of replacing the earlier entry.
								if (availableAutomationServices.has(tempServiceName)) {	
									//Service name key already available
									availableAutomationServices.optJSONObject(tempServiceName).put(serviceZsoid, getServiceWithAutomationServiceInfo(serviceOrg, automationZsoid));
								} else {
									//Service name key not added
									JSONObject serviceInfo = new JSONObject();
									serviceInfo.put(serviceZsoid, getServiceWithAutomationServiceInfo(serviceOrg, automationZsoid));

									availableAutomationServices.put(tempServiceName, serviceInfo);
								}
							}
						}
					}
				}
			}
		} catch(Exception e) {
			LOGGER.log(Level.WARNING,"Exception : ", e);
		}
		LOGGER.log(Level.INFO,"userZuid - {0} : availableAutomationServices - {1}",new Object[] {userZuid, availableAutomationServices});
		return availableAutomationServices;
	}

	/**
	 * There is no try here, so a bad automationZsoid or an IAM failure propagates to the caller.
	 * It is then caught by the outer catch in getAvailableServicesWithAddonZid.
	 */
	public static JSONObject getServiceWithAutomationServiceInfo(ServiceOrg serviceOrg, String automationZsoid) {
		ZIamApi iamApi = ZIamApiImpl.getInstance();
		JSONObject serviceDetails = getServiceOrgInfoJson(serviceOrg);
		ServiceOrg automationServiceOrg = iamApi.getServiceOrg(Long.valueOf(automationZsoid));
		JSONObject automationSoidDetails = getServiceOrgInfoJson(automationServiceOrg);
		serviceDetails.put("automation_service", automationSoidDetails);
		return serviceDetails;
	}

	/**
	 * The service name comes from LicenseUtils for the zsoid, not from IAM. Fields put before an
	 * exception stay in the returned object.
	 */
	public static JSONObject getServiceOrgInfoJson(ServiceOrg serviceOrg) {
		JSONObject serviceOrgInfoJson = new JSONObject();
		try {
			String iamServiceName = LicenseUtils.getServiceName(serviceOrg.getZsoid());
			serviceOrgInfoJson.put("zid", serviceOrg.getZSOID());
			serviceOrgInfoJson.put("org_name", serviceOrg.getOrgName());
			serviceOrgInfoJson.put("creator_zuid", serviceOrg.getCreatedBy());
			serviceOrgInfoJson.put("service_name", iamServiceName);
			if ("WriterAutomation".equals(iamServiceName)) {
				// Automation orgs report their own bundle id and the list of service zids linked
				// to them.
				serviceOrgInfoJson.put("bundle_id", ZWZohoOneUtils.getBundleId(serviceOrg.getZSOID()));
				serviceOrgInfoJson.put("linked_service_zids", getAutomationLinkedSoids(serviceOrg.getZSOID()));
			} else {
				// This calls _getAddonZid directly, so it always queries IAM and neither reads nor
				// fills the Redis cache.
				String addon_zid = _getAddonZid(iamServiceName, serviceOrg.getZsoid());
				if(addon_zid != null) {
					serviceOrgInfoJson.put("addon_zid", addon_zid);
					serviceOrgInfoJson.put("bundle_id", ZWZohoOneUtils.getBundleId(Long.valueOf(addon_zid).longValue()));
				}
			}
		} catch(Exception e) {
			LOGGER.log(Level.WARNING,"Exception : ", e);
		}
		return serviceOrgInfoJson;
	}

	public static List<String> getAutomationLinkedSoids(long automationZsoid) {
		try {
			// These are the WRITER_AUTOMATION_ADDON account names, that is, the service zids
			// linked by linkWithWriterAutomation. The method returns null on exception.
			return ZIamApiImpl.getInstance().getServiceOrgAccountNames(AccountsConstants.OrgType.WRITERAUTOMATION, automationZsoid, ZIamApiImpl.SERVICEORG_ACCOUNT_TYPE.WRITER_AUTOMATION_ADDON);
		} catch(Exception e) {
			LOGGER.log(Level.WARNING,"Exception : ", e);
		}
		return null;
	}

	/**
	 * Builds the reverse view of getAvailableServicesWithAddonZid: service name → linked zsoid →
	 * info, for one automation org.
	 */
	public static JSONObject getAutomationLinkedServices(long automationZsoid) {
		JSONObject serviceOrgsInfo = new JSONObject();
		try {
			List<String> linkedZsoids = getAutomationLinkedSoids(automationZsoid);
			if(linkedZsoids != null) {
				for (String zsoid : linkedZsoids) {
					JSONObject serviceInfoObj = new JSONObject();
					String serviceName = LicenseUtils.getServiceName(zsoid);

					if ("ZohoWriter".equals(serviceName)) {
						// For a personal edition the zsoid is the user's zuid, as in
						// getAvailableServicesWithAddonZid, so it is reused as creator_zuid. A
						// non-numeric value throws inside the loop, and the outer catch ends it.
						serviceInfoObj.put("zid", zsoid);
						serviceInfoObj.put("creator_zuid", Long.valueOf(zsoid));
						serviceInfoObj.put("service_name", serviceName);
						serviceInfoObj.put("org_name", "Writer Personal Edition");
					} else if ("ZohoPC".equals(serviceName)) {
						// creator_zuid here depends on whether the current request's user is org
						// admin, not on the linked org.
						String currentUserZuid = UserUtils.getZUID();
						serviceInfoObj.put("zid", zsoid);
						serviceInfoObj.put("service_name", serviceName);
						serviceInfoObj.put("org_name", "Zoho Docs Organisation");
						serviceInfoObj.put("creator_zuid",UserUtils.isOrgAdmin(currentUserZuid) ? Long.valueOf(currentUserZuid): -1);
					} else {
						ServiceOrg serviceOrg = ZIamApiImpl.getInstance().getServiceOrg(Long.valueOf(zsoid));
						if(serviceOrg == null) {
							LOGGER.log(Level.WARNING,"Service org info not found for give zsoid - {0} : service name - {1}",new Object[]{zsoid,serviceName});
							continue;
						} else if (serviceOrg.isExposed() == 2) {
							LOGGER.log(Level.WARNING,">>>>Service status not updated as exposed. serviceZsoid - {0} Exposed Status - {1}",new Object[]{zsoid,serviceOrg.isExposed()});
							continue;
						}
						serviceInfoObj = getServiceOrgInfoJson(serviceOrg);
					}
					// Same grouping as in getAvailableServicesWithAddonZid: zids of one service
					// share a single nested object.
					if (serviceOrgsInfo.has(serviceName)) {
						serviceOrgsInfo.optJSONObject(serviceName).put(zsoid, serviceInfoObj);
					} else {
						JSONObject serviceInfo = new JSONObject();
						serviceInfo.put(zsoid, serviceInfoObj);
						serviceOrgsInfo.put(serviceName, serviceInfo);
					}
				}
			}
		} catch(Exception e) {
			LOGGER.log(Level.WARNING,"Exception : ", e);
		}
		return serviceOrgsInfo;
	}


	/**
	 * The automation zsoid becomes the settings space only when its license, looked up with the
	 * service name, is a Zoho One bundle. In every other case, including no link, no license or an
	 * exception, serviceZid is returned.
	 */
	public static String getOrgSettingsSpaceId(String serviceName, String serviceZid) {
		try
		{
			String writerAutomationZsoid = getWriterAddonZid(serviceName, serviceZid);
			if (writerAutomationZsoid == null) {
				return serviceZid;
			} 
			License license = LicenseUtils.getLicense(writerAutomationZsoid,serviceName);

			if (license != null && license.getBundleType() == StoreConstants.BundleType.ZOHO_ONE) {
				LOGGER.log(Level.INFO,"Returing  SpaceId : {0} for the given ServiceZid :{1}  ",new Object[] {writerAutomationZsoid,serviceZid});
				return writerAutomationZsoid;
			}			
		}
		catch (Exception e)
		{
			LOGGER.log(Level.WARNING,"Exception : ", e);
		}
		return serviceZid;
	}

	/**
	 * The service name held in the license store is compared with IAM's, and it is rewritten only
	 * when they differ. Equal names count as success. A null IAM name throws NPE at equals, which
	 * is caught, so the method returns false.
	 */
	public static boolean updateIAMServiceName(long zid) {
		boolean updateStatus = false;
		try {
			String existingServiceName = LicenseUtils.getServiceName(String.valueOf(zid));
			String serviceName = ZIamApiImpl.getInstance().getServiceNameForZid(zid);
			if(!serviceName.equals(existingServiceName)) {
				updateStatus = LicenseApiFactory.getInstance().getLicenseQueryBean().updateServiceName(String.valueOf(zid), serviceName);
			} else {
				updateStatus = true;
				LOGGER.log(Level.INFO,"Proper service exist in DC for zId - {0} : Service Name - {1}",new Object[] {zid,serviceName});
			}
		} catch(Exception e) {
			LOGGER.log(Level.WARNING,"Exception in updating service name : ", e);
		}
		return updateStatus;
	}
}
