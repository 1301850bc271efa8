/*
 * Stores and edits per-organization admin settings, mostly mail settings, as one JSON document per
 * zid kept in a file through the file API. Every read goes through getSettings, which loads and
 * parses the whole file. Every write goes through saveAdminSettings or saveSettings, which rewrite
 * the whole file. So each update is a read, an in-memory change to one feature object, and a full
 * write. The public add/remove wrappers turn input into an operation object with
 * getMailSettingsOperation and hand it to an update method, which fetches the mail settings,
 * changes one sub-object and saves them back. Most methods log and swallow exceptions, returning
 * null or a response whose "status" is false.
 */
package com.zoho.writer.lib.util;

import com.adventnet.iam.AppServiceMember;
import com.zoho.officeplatform.lib.iam.ZIamApi;
import com.zoho.officeplatform.lib.iam.ZIamApiImpl;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.util.restapi.RestAPIErrorBean;
import com.zoho.writer.lib.util.restapi.RestAPIUtil;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdminSettingsUtil {
	private static final Logger					LOGGER										= Logger.getLogger(AdminSettingsUtil.class.getName());
	/**
	 * Operation names read from the "operation" field of an operation object; the update methods
	 * compare against these and against the literals "add" and "remove", which equal the first
	 * two.
	 */
	public static final String					OPERATION_ADD								= "add";
	public static final String					OPERATION_REMOVE							= "remove";
	public static final String					OPERATION_ENABLE							= "enable";
	public static final String					OPERATION_DISABLE							= "disable";
	/**
	 * Key under which migrateAdminSettings returns the resulting settings object.
	 */
	public static final String					SETTINGS									= "settings";
	/**
	 * Added to a domain's details object when it is handed out apart from its map, because inside
	 * the map the domain is only the key.
	 */
	public static final String					DOMAIN_NAME									= "domain_name";
	/**
	 * Set on each dmarc entry to the time it was added.
	 */
	public static final String					VERIFIED_TIME								= "verified_time";
	public static final String					MODIFIED_BY									= "modified_by";

	/**
	 * Role ints accepted by isAuthorizedUser: a member holding either the admin or the moderator
	 * role passes.
	 */
	private static final int[]					DOMAIN_OPERATION_ALLOWED_ROLES				= { AppServiceMember.UserRole.ADMIN.getRoleInt(),
			AppServiceMember.UserRole.MODERATOR.getRoleInt() };

	/**
	 * Field removed from each fetched dmarc record before the record is stored.
	 */
	private static final String	ERROR_DESCRIPTION							= "error_description";

	/**
	 * Top-level keys of the settings file; each names one feature whose value is a JSON object.
	 */
	public static class ADMIN_SETTINGS_KEYS {
		public static final String	MAIL				= "mail_settings";
	}

	/**
	 * Keys inside the mail settings object. The three *_DOMAINS keys hold objects keyed by domain
	 * or address. The two enable keys hold booleans. default_sender_email holds a details object
	 * with is_enabled, and send_mail_options holds mail_option plus an optional
	 * smtp_configuration.
	 */
	public static class MAIL_SETTINGS_KEYS {
		public static final String	DMARC_DOMAINS				= "dmarc_domains";
		public static final String	HARDBOUNCED_DOMAINS			= "hardbounced_domains";
		public static final String	RESTRICTED_DOMAINS			= "restricted_domains";
		public static final String	DEFAULT_SENDER_EMAIL		= "default_sender_email";
		public static final String	ENABLE_TRACK_EVENTS			= "enable_track_events";
		public static final String	ENABLE_BLOCK_DOMAINS		= "enable_block_domains";
		public static final String	SEND_MAIL_OPTIONS			= "send_mail_options";
		public static final String	MAIL_OPTION					= "mail_option";
		public static final String DALBEMEX_CONFIGURATION = "dalbemex_configuration";
		public static final String SMTP_CONFIGURATION = "smtp_configuration";
		
	}
	
	/**
	 * Values of the mail_option field. A missing mail_option reads as DEFAULT (0) through optInt,
	 * and CUSTOM_SMTP (1) is accepted only when an smtp_configuration is present in the incoming
	 * or the stored options.
	 */
	public static class MAIL_OPTION {
		public static final int DEFAULT = 0;
		public static final int CUSTOM_SMTP = 1;
	}
	
	
	/**
	 * Field names for the parts of an SMTP configuration, plus the two encryption type values.
	 */
	public static class SMTP_CONFIG {
		public static final String USERNAME	= "username";
		public static final String PASSWORD	= "password";
		public static final String HOST		= "host";
		public static final String PORT		= "port";
		public static final String ENCRYPTION_TYPE = "encryption_type";
		public static final String FROM_ADDRESS = "from_address";
		public static final String SSL = "ssl";
		public static final String TLS = "tls";
	}

	/**
	 * Returns the "mail_settings" object from the settings file, or null when the file, the key or
	 * its object is missing, or when reading fails; the exception is logged and dropped here, so
	 * callers cannot tell a read failure from an empty configuration.
	 */
	public static JSONObject getMailSettings(String zid) throws Exception {
		JSONObject mailSettings = null;
		try {
			LOGGER.log(Level.FINE, "GET MAIL SETTINGS STARTED FOR ZID: {0}:: ", new Object[] { zid });
			mailSettings = getAdminSettings(zid, ADMIN_SETTINGS_KEYS.MAIL);
		}
		catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET MAIL SETTINGS :: ", exp);
		}
		return mailSettings;
	}

	/**
	 * Sets enable_track_events or enable_block_domains to true or false, chosen by key_type
	 * "track_events" or "block_domains", and saves. The response always carries "status" and, on
	 * success, the full saved mail settings under "mail_settings". With any other operation or
	 * key_type, the fetched settings are saved back unchanged; if none exist, mailSettings stays
	 * null and saveAdminSettings returns false.
	 */
	public static JSONObject enableOperationHandlerInSettings(String currentUserZuid, String zid, JSONObject updateOperationDetails) {
		boolean status = false;
		JSONObject response = new JSONObject();
		try {
			String operation = updateOperationDetails.optString("operation");
			String keyType = updateOperationDetails.optString("key_type");
			LOGGER.log(Level.FINE, "UPDATE MAIL SETTINGS STARTED FOR ZID: {0}, OPERATION: {1},CURRENT USER :{2}, KEY_TYPE:{3}", new Object[] { zid, operation, currentUserZuid,keyType });

			// The object fetched here is changed in place and then written back as the whole mail
			// feature.
			JSONObject mailSettings = getMailSettings(zid);
			if (OPERATION_ENABLE.equals(operation) || OPERATION_DISABLE.equals(operation)) {
				// Created only for enable/disable, so the first toggle for an organization with no
				// settings has an object to write into.
				if (mailSettings == null) {
					mailSettings = new JSONObject();
				}
				if ("track_events".equals(keyType)) {
					if (OPERATION_ENABLE.equals(operation)) {
						mailSettings.put(MAIL_SETTINGS_KEYS.ENABLE_TRACK_EVENTS, true);
					}
					else {
						mailSettings.put(MAIL_SETTINGS_KEYS.ENABLE_TRACK_EVENTS, false);
					}
				}
				else if ("block_domains".equals(keyType)) {
					if (OPERATION_ENABLE.equals(operation)) {
						mailSettings.put(MAIL_SETTINGS_KEYS.ENABLE_BLOCK_DOMAINS, true);
					}
					else {
						mailSettings.put(MAIL_SETTINGS_KEYS.ENABLE_BLOCK_DOMAINS, false);
					}
				}
			}
			// Rewrites the full settings file with this mail object replacing the old one; a null
			// mailSettings makes this return false without touching the file.
			status = saveAdminSettings(zid, ADMIN_SETTINGS_KEYS.MAIL, mailSettings);
			if (status) {
				response.put(ADMIN_SETTINGS_KEYS.MAIL, mailSettings);
			}
		}
		catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE UPDATE OTHER MAIL SETTINGS :: ", exp);
		}
		finally {
			// Set in finally so the caller always finds a boolean status, even after an exception.
			response.put("status", status);
		}
		return response;
	}

	/**
	 * Applies an add or remove of domains for key_type dmarc, hardbounced or restricted. It reads
	 * the existing domain map for that type and passes it to the matching helper, which edits it
	 * and returns {status, domain_settings}. The edited map is then stored under the type's key
	 * and the mail settings are saved. An operation other than add or remove, or an unrecognised
	 * add key_type, leaves domainResponseObj null; reading its status then throws, and the catch
	 * ends with status false.
	 */
	private static JSONObject updateDomainOperationsInSettings(String currentUserZuid, String zid, JSONObject updateOperationDetails) {
		boolean status = false;
		JSONObject response = new JSONObject(), domainResponseObj = null, domainSettingsObj = null;
		String domainSettingsKey = null;
		try {
			String operation = updateOperationDetails.optString("operation");
			String keyType = updateOperationDetails.optString("key_type");
			LOGGER.log(Level.FINE, "UPDATE MAIL SETTINGS STARTED FOR ZID: {0}, OPERATION: {1},CURRENT USER :{2}, KEY_TYPE:{3}", new Object[] { zid, operation, currentUserZuid,keyType });

			JSONObject mailSettings = getMailSettings(zid);
			// The same key is used below to write the edited map back, so the read and the write
			// reach the same sub-object.
			domainSettingsKey = getDomainKeyForSettings(keyType);
			if (mailSettings != null) {
				// Null when mail settings exist but hold no map for this type; each add helper
				// then starts a new map.
				domainSettingsObj = mailSettings.optJSONObject(domainSettingsKey);
			}
			if ("add".equals(operation)) {
				JSONArray domainsArr = updateOperationDetails.optJSONArray("domains");
				if ("dmarc".equals(keyType)) {
					// Dmarc adds fetch a record per domain and need the current user for
					// modified_by; the other two types store only local metadata.
					domainResponseObj = addDmarcConfigurationsToSettings(domainSettingsObj, currentUserZuid, zid, domainsArr);
					LOGGER.log(Level.INFO, "ADD DMARC CONFIG FOR ZID: {0} : CURRENT USER:{1}, FINAL STATUS::{2},", new Object[] { zid, currentUserZuid, status });
				}
				else if ("hardbounced".equals(keyType)) {
					domainResponseObj = addHardBouncedDomainsToSettings(domainSettingsObj, zid, domainsArr);
					LOGGER.log(Level.INFO, "ADD HARDBOUNCED DOMAINS FOR ZID {0} FINAL STATUS::{1},", new Object[] { zid, status });
				}
				else if ("restricted".equals(keyType)) {
					domainResponseObj = addRestrictedDomainsToSettings(domainSettingsObj, currentUserZuid, zid, domainsArr);
					LOGGER.log(Level.INFO, "ADD RESTRICTED DOMAINS FOR ZID {0},CURRENT USER:{1}, FINAL STATUS::{2},", new Object[] { zid, currentUserZuid, status });
				}
			}
			else if ("remove".equals(operation)) {
				JSONArray domainsArr = updateOperationDetails.optJSONArray("domains");
				LOGGER.log(Level.INFO, "REMOVE DOMAINS FOR DOMAIN_TYPE: {0} STARTED FOR ZID :{1},CURRENT USER:{2},", new Object[] { keyType, zid, currentUserZuid });
				domainResponseObj = removeDomainsFromSettings(domainSettingsObj, currentUserZuid, zid, keyType, domainsArr);
				LOGGER.log(Level.INFO, "REMOVE DOMAINS FOR DOMAIN_TYPE: {0} FOR ZID :{1}, CURRENT USER:{2}, FINAL STATUS ::{3} ", new Object[] { keyType, zid, currentUserZuid, status });
			}
			// Helpers report false for a null or empty domain list, and a remove also reports
			// false when no map is stored; in those cases nothing is saved and the response has
			// status false.
			boolean operationStatus = domainResponseObj.optBoolean("status");
			if (!operationStatus) {
				LOGGER.log(Level.FINE, "UPDATE DOMAIN OPERATIONS FAILED FOR ZID:{0}, OPERATION:{1},CURRENT USER:{2}, KEY_TYPE:{3}", new Object[] { zid, operation, currentUserZuid, keyType });
				return response;
			}
			// This is the same object as the map read above when one existed, or a new one the
			// helper created; it is put back explicitly so that a newly created map gets attached.
			domainSettingsObj = domainResponseObj.optJSONObject("domain_settings");
			if (domainSettingsObj != null) {
				if (mailSettings == null) {
					mailSettings = new JSONObject();
				}
				mailSettings.put(domainSettingsKey, domainSettingsObj);
			}
			// Writes the whole mail object, so every other mail key read at the start is saved
			// back unchanged.
			status = saveAdminSettings(zid, ADMIN_SETTINGS_KEYS.MAIL, mailSettings);
			if (status) {
				response.put(ADMIN_SETTINGS_KEYS.MAIL, mailSettings);
			}
		}
		catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE UPDATE MAIL SETTINGS :: ", exp);
		}
		finally {
			response.put("status", status);
		}
		return response;
	}

	/**
	 * Adds, removes, enables or disables the default_sender_email entry and saves the result.
	 * "add" stores the given details object and defaults is_enabled to true when it is absent;
	 * "remove" drops the key. Enable and disable change is_enabled on an existing entry; when no
	 * entry exists they return status false without saving. The response holds "status" and, on
	 * success, the full "mail_settings".
	 */
	public static JSONObject updateDefaultSenderAddressInSettings(String currentUserZuid, String zid, JSONObject updateOperationDetails) {
		boolean status = false;
		JSONObject response = new JSONObject();
		try {
			String operation = updateOperationDetails.optString("operation");
			LOGGER.log(Level.FINE, "UPDATE MAIL SETTINGS STARTED FOR ZID: {0}, OPERATION: {1},CURRENT USER :{2}", new Object[] { zid, operation, currentUserZuid });
			JSONObject mailSettings = getMailSettings(zid);
			if ("add".equals(operation)) {
				// A request with no default_sender_email object makes the has call below throw,
				// which the catch turns into status false.
				JSONObject senderEmailDetails = updateOperationDetails.optJSONObject(MAIL_SETTINGS_KEYS.DEFAULT_SENDER_EMAIL);
				if(!senderEmailDetails.has("is_enabled")) {
					senderEmailDetails.put("is_enabled", true);
				}
				if (mailSettings == null) {
					mailSettings = new JSONObject();
				}
				mailSettings.put(MAIL_SETTINGS_KEYS.DEFAULT_SENDER_EMAIL, senderEmailDetails);
			}
			else if ("remove".equals(operation)) {
				// When there are no mail settings the object stays null and the save below fails,
				// so a remove on an empty configuration reports false.
				if (mailSettings != null && mailSettings.length() > 0) {
					mailSettings.remove(MAIL_SETTINGS_KEYS.DEFAULT_SENDER_EMAIL);
				}
			}
			else if (OPERATION_ENABLE.equals(operation) || OPERATION_DISABLE.equals(operation)) {
				if (mailSettings == null || !mailSettings.has(MAIL_SETTINGS_KEYS.DEFAULT_SENDER_EMAIL)) {
					LOGGER.log(Level.WARNING, "ENABLE/DISABLE OPERATION FAILED, AS DEFAULT SENDER ADDRESS NOT FOUND FOR ZID:{0}", new Object[] { zid });
					return response;
				}
				JSONObject senderEmailDetails = mailSettings.optJSONObject(MAIL_SETTINGS_KEYS.DEFAULT_SENDER_EMAIL);
				// An empty details object is left as it is but still saved, so the call reports
				// true without any change.
				if (senderEmailDetails != null && senderEmailDetails.length() > 0) {
					if (OPERATION_ENABLE.equals(operation)) {
						senderEmailDetails.put("is_enabled", true);
					}
					else {
						senderEmailDetails.put("is_enabled", false);
					}
					mailSettings.put(MAIL_SETTINGS_KEYS.DEFAULT_SENDER_EMAIL, senderEmailDetails);
				}
			}
			status = saveAdminSettings(zid, ADMIN_SETTINGS_KEYS.MAIL, mailSettings);
			if (status) {
				response.put(ADMIN_SETTINGS_KEYS.MAIL, mailSettings);
			}
		}
		catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE UPDATE DEFAULT SENDER ADDRESS IN MAIL SETTINGS :: ", exp);
		}
		finally {
			response.put("status", status);
		}
		return response;
	}

	/**
	 * Adds or removes send_mail_options. The incoming options give mail_option, and an absent
	 * value reads as 0 (DEFAULT). For "add" with CUSTOM_SMTP (1), an smtp_configuration must come
	 * in the request or already be stored; otherwise the method returns status false without
	 * saving. On success the response holds only the saved send_mail_options, not all mail
	 * settings.
	 */
	public static JSONObject updateSendMailOptionsInSettings(String currentUserZuid, String zid, JSONObject updateOperationDetails) {
		boolean status = false;
		JSONObject response = new JSONObject();
		try {
			String operation = updateOperationDetails.optString("operation");
			LOGGER.log(Level.FINE, "UPDATE SEND MAIL OPTIONS IN SETTINGS FOR ZID: {0}, OPERATION: {1},CURRENT USER :{2}", new Object[] { zid, operation, currentUserZuid });
			JSONObject mailSettings = getMailSettings(zid);
			// Read before the operation check, so a request without send_mail_options fails for
			// both add and remove: optInt on null throws and the catch sets status false.
			JSONObject incomingMailOptionDetails = updateOperationDetails.optJSONObject(MAIL_SETTINGS_KEYS.SEND_MAIL_OPTIONS);
			int mailOption = incomingMailOptionDetails.optInt(MAIL_SETTINGS_KEYS.MAIL_OPTION);
			if ("add".equals(operation)) {
				if (mailSettings == null) {
					mailSettings = new JSONObject();
				}
				// Editing the stored options keeps any stored smtp_configuration. For example,
				// stored {mail_option:1, smtp_configuration:{...}} with incoming {mail_option:0}
				// gives {mail_option:0, smtp_configuration:{...}}. A later incoming
				// {mail_option:1} without a configuration is then accepted, because the stored one
				// is still there.
				if (mailSettings.has(MAIL_SETTINGS_KEYS.SEND_MAIL_OPTIONS)) {
					JSONObject existingSendMailOptions = mailSettings.getJSONObject(MAIL_SETTINGS_KEYS.SEND_MAIL_OPTIONS);
					if(mailOption == MAIL_OPTION.CUSTOM_SMTP) {
						if(!incomingMailOptionDetails.has(MAIL_SETTINGS_KEYS.SMTP_CONFIGURATION) && !existingSendMailOptions.has(MAIL_SETTINGS_KEYS.SMTP_CONFIGURATION)){
							LOGGER.log(Level.WARNING, "SMTP_CONFIGURATION NOT FOUND TO UPDATE SEND MAIL OPTIONS IN SETTINGS FOR ZID: {0}, OPERATION: {1},CURRENT USER :{2}", new Object[] { zid, operation, currentUserZuid });
							return response;
						} else if(incomingMailOptionDetails.has(MAIL_SETTINGS_KEYS.SMTP_CONFIGURATION)) {
							// An incoming configuration replaces the stored one whole; its fields
							// are not merged.
							existingSendMailOptions.put(MAIL_SETTINGS_KEYS.SMTP_CONFIGURATION, incomingMailOptionDetails.getJSONObject(MAIL_SETTINGS_KEYS.SMTP_CONFIGURATION));
						}
					}
					existingSendMailOptions.put(MAIL_SETTINGS_KEYS.MAIL_OPTION, mailOption);
					mailSettings.put(MAIL_SETTINGS_KEYS.SEND_MAIL_OPTIONS, existingSendMailOptions);
					
				} else {
					// With no stored options there is no configuration to fall back on, so custom
					// SMTP must bring its own.
					if(mailOption == MAIL_OPTION.CUSTOM_SMTP && !incomingMailOptionDetails.has(MAIL_SETTINGS_KEYS.SMTP_CONFIGURATION)) {
						LOGGER.log(Level.WARNING, "SMTP_CONFIGURATION NOT FOUND TO UPDATE SEND MAIL OPTIONS IN SETTINGS FOR ZID: {0}, OPERATION: {1},CURRENT USER :{2}", new Object[] { zid, operation, currentUserZuid });
						return response;
					}
					JSONObject sendMailOptions = new JSONObject();
					sendMailOptions.put(MAIL_SETTINGS_KEYS.MAIL_OPTION, mailOption);
					if(incomingMailOptionDetails.has(MAIL_SETTINGS_KEYS.SMTP_CONFIGURATION)) {
						sendMailOptions.put(MAIL_SETTINGS_KEYS.SMTP_CONFIGURATION, incomingMailOptionDetails.getJSONObject(MAIL_SETTINGS_KEYS.SMTP_CONFIGURATION));
					}
					mailSettings.put(MAIL_SETTINGS_KEYS.SEND_MAIL_OPTIONS, sendMailOptions);
				}
			}
			else if ("remove".equals(operation)) {
				if (mailSettings == null || !mailSettings.has(MAIL_SETTINGS_KEYS.SEND_MAIL_OPTIONS)) {
					LOGGER.log(Level.WARNING, "SEND_MAIL_OPTIONS NOT AVAILABLE FOR ZID: {0}, OPERATION: {1},CURRENT USER :{2}", new Object[] { zid, operation, currentUserZuid });
					return response;
				}
				JSONObject existingSendMailOptions = mailSettings.optJSONObject(MAIL_SETTINGS_KEYS.SEND_MAIL_OPTIONS);
				// Only a removal sent with mail_option 1 changes anything: it drops the SMTP
				// configuration and resets mail_option to 0. Any other mail_option saves the
				// stored options unchanged and still reports the save status.
				if(mailOption == MAIL_OPTION.CUSTOM_SMTP) {
					existingSendMailOptions.remove(MAIL_SETTINGS_KEYS.SMTP_CONFIGURATION);
					existingSendMailOptions.put(MAIL_SETTINGS_KEYS.MAIL_OPTION, MAIL_OPTION.DEFAULT);
				}
				mailSettings.put(MAIL_SETTINGS_KEYS.SEND_MAIL_OPTIONS, existingSendMailOptions);
			}
			status = saveAdminSettings(zid, ADMIN_SETTINGS_KEYS.MAIL, mailSettings);
			LOGGER.log(Level.WARNING, "SAVE SETTINGS STATUS FOR SEND_MAIL_OPTIONS OPERATIONS FOR ZID:{0}, OPERATION:{1},CURRENT_USER:{2}, STATUS:{3}", new Object[] { zid, operation, currentUserZuid,status });
			if (status) {
				response.put(MAIL_SETTINGS_KEYS.SEND_MAIL_OPTIONS, mailSettings.optJSONObject(MAIL_SETTINGS_KEYS.SEND_MAIL_OPTIONS));
			}
		}
		catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE UPDATE SEND_MAIL_OPTION IN SETTINGS :: ", exp);
		}
		finally {
			response.put("status", status);
		}
		return response;
	}

	/**
	 * True only for the three domain-list types; getMailSettingsOperation uses it to decide
	 * whether to attach a "domains" array.
	 */
	private static boolean isDomainTypeOperation(String keyType) throws Exception {
		boolean isDomainType = false;
		if ("dmarc".equals(keyType) || "hardbounced".equals(keyType) || "restricted".equals(keyType)) {
			isDomainType = true;
		}
		return isDomainType;
	}

	/**
	 * Looks up one domain's details in the list of the given type and returns them with
	 * domain_name and type added. Returns null when any argument is null, the type is unknown, or
	 * the domain is not listed. The object comes from the freshly loaded settings, and nothing
	 * here writes the added fields back.
	 */
	public static JSONObject getDomainInfo(String zid, String domainName, String domainType) throws Exception {
		JSONObject domainInfo = null;
		if (zid == null || domainName == null || domainType == null) {
			return domainInfo;
		}
		JSONObject domainConfigurations = null;// domain configurations
		LOGGER.log(Level.INFO, "GET DOMAIN_INFO FOR DOMAIN_TYPE {0} STARTED FOR ZID: {1}", new Object[] { domainType, zid });

		if ("dmarc".equals(domainType)) {
			if (domainName.indexOf("@") != -1) {
				int index = domainName.indexOf("@");
				domainName = domainName.substring(index + 1);
				LOGGER.log(Level.INFO, "DOMAIN NAME RECEIVED AS DOMAIN ADDRESS FORMAT SO TAKEN DOMAIN NAME ONLY.");
			}
			domainConfigurations = getDmarcConfigurations(zid);
		}
		else if ("hardbounced".equals(domainType)) {
			domainConfigurations = getHardBouncedDomainConfigurations(zid);
		}
		else if ("restricted".equals(domainType)) {
			domainConfigurations = getRestrictedDomainConfigurations(zid);
		}

		if (domainConfigurations != null && domainConfigurations.has(domainName)) {
			domainInfo = domainConfigurations.optJSONObject(domainName);
			domainInfo.put(DOMAIN_NAME, domainName);
			domainInfo.put("type", domainType);
		}
		LOGGER.log(Level.INFO, "GET DOMAIN INFO COMPLECTED FOR ZID: {0}, DOMAIN_NAME:{1} ", new Object[] { zid, domainName });
		return domainInfo;
	}

	/**
	 * Returns the stored dmarc_domains map, keyed by domain name, or null when it is missing or
	 * empty, so callers need only a null check.
	 */
	public static JSONObject getDmarcConfigurations(String zid) throws Exception {
		JSONObject dmarcSettings = null;
		LOGGER.log(Level.INFO, "GET DMARC CONFIGURATIONS STARTED FOR ZID: {0}", new Object[] { zid });
		JSONObject mailSettings = getMailSettings(zid);
		if (mailSettings == null || !mailSettings.has(MAIL_SETTINGS_KEYS.DMARC_DOMAINS)) {
			return dmarcSettings;
		}
		JSONObject dmarcDomainsObj = mailSettings.optJSONObject(MAIL_SETTINGS_KEYS.DMARC_DOMAINS);
		if (dmarcDomainsObj == null || dmarcDomainsObj.length() <= 0) {
			return dmarcSettings;
		}
		dmarcSettings = dmarcDomainsObj;
		return dmarcSettings;
	}
	
	/**
	 * Returns the domain names that key the dmarc map, or null when none are stored.
	 */
	public static JSONArray getDmarcDomainsList(String zid) throws Exception {
		return getDomainsListForDomainType(zid, "dmarc");
	}

	/**
	 * Splits the comma-separated input, runs a dmarc add through updateDomainOperationsInSettings
	 * and returns only its status. The status is true when at least one domain yielded a record
	 * and the save succeeded.
	 */
	public static boolean addDmarcConfigurations(String currentUserZuid, String zid, String dmarcDomainAddress) {
		boolean status = false;
		try {
			JSONArray dmarcDomainAddressArr = CommonUtils.StringToJSONArray(dmarcDomainAddress, ",");
			LOGGER.log(Level.INFO, "ADD DMARC DOMAIN CONFIG IN MAIL SETTINGS STARTED FOR ZID:{0} CURRENT_USER:{1}", new Object[] { zid, currentUserZuid });
			JSONObject operationDetails = getDomainTypeOperation(OPERATION_ADD, "dmarc", dmarcDomainAddressArr);
			JSONObject response = updateDomainOperationsInSettings(currentUserZuid, zid, operationDetails);
			status = response.optBoolean("status");
			LOGGER.log(Level.INFO, "ADD DMARC DOMAIN CONFIG IN MAIL SETTINGS FOR ZID:{0}, CURRENT_USER:{1}, STATUS ::{2} ", new Object[] { zid, currentUserZuid, status });
		}
		catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE ADD DMARC DOMAIN CONFIGURATIONS:: ", exp);
		}
		return status;

	}

	/**
	 * Removes each given dmarc domain. removeDomainsFromSettings cuts addresses to the part after
	 * '@', and names not in the map are passed over silently. So the result is true whenever a map
	 * is stored and the save succeeds.
	 */
	public static boolean removeDmarcConfigurations(String currentUserZuid, String zid, String dmarcDomainAddress) {
		boolean status = false;
		try {
			JSONArray dmarcDomainAddressArr = CommonUtils.StringToJSONArray(dmarcDomainAddress, ",");
			LOGGER.log(Level.INFO, "REMOVE DMARC DOMAIN CONFIG IN MAIL SETTINGS STARTED FOR ZID:{0}, CURRENT_USER:{1} ", new Object[] { zid, currentUserZuid });
			JSONObject operationDetails = getDomainTypeOperation(OPERATION_REMOVE, "dmarc", dmarcDomainAddressArr);
			JSONObject response = updateDomainOperationsInSettings(currentUserZuid, zid, operationDetails);
			status = response.optBoolean("status");
			LOGGER.log(Level.INFO, "REMOVE DMARC DOMAIN CONFIG IN MAIL SETTINGS FOR ZID:{0} CURRENT_USER:{1}, STATUS ::{2} ", new Object[] { zid, currentUserZuid, status });
		}
		catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE REMOVE DMARC DOMAIN CONFIGURATIONS FOR ZID :: ", exp);
		}
		return status;
	}

	/**
	 * Same contract as getDmarcConfigurations, for the hardbounced_domains map, which is keyed by
	 * each trimmed address exactly as it was added.
	 */
	public static JSONObject getHardBouncedDomainConfigurations(String zid) throws Exception {
		JSONObject hardbouncedDomains = null;
		LOGGER.log(Level.INFO, "GET HARDBOUNCED DOMAIN CONFIGURATIONS STARTED FOR ZID: {0}", new Object[] { zid });
		JSONObject mailSettings = getMailSettings(zid);
		if (mailSettings == null || !mailSettings.has(MAIL_SETTINGS_KEYS.HARDBOUNCED_DOMAINS)) {
			return hardbouncedDomains;
		}
		JSONObject hardbouncedDomainsObj = mailSettings.optJSONObject(MAIL_SETTINGS_KEYS.HARDBOUNCED_DOMAINS);
		if (hardbouncedDomainsObj == null || hardbouncedDomainsObj.length() <= 0) {
			return hardbouncedDomains;
		}
		hardbouncedDomains = hardbouncedDomainsObj;
		return hardbouncedDomains;
	}
	
	/**
	 * Returns the keys of the hardbounced map, or null when none are stored.
	 */
	public static JSONArray getHardBouncedDomainsList(String zid) throws Exception {
		return getDomainsListForDomainType(zid, "hardbounced");
	}

	/**
	 * Records each comma-separated hardbounced address, raising its counter if it is already
	 * listed. Input equal to the support email constant is refused with false before any work; the
	 * comparison is against the whole input string, before it is split. The zid is passed in the
	 * current-user position, since hardbounced entries store no user.
	 */
	public static boolean addHardBouncedDomains(String zid, String hardBouncedAddress) {
		boolean status = false;
		try {
			if (WriterConstants.PROPERTY_FILE.ZOHO_WRITER_SUPPORT_EMAIL.equals(hardBouncedAddress)) {
				LOGGER.log(Level.WARNING, "REQUEST TO ADD WRITER SUPPORT EMAIL AS HARDBOUNCED ADDRESS SO SKIPPED FOR ZID:{0},STATUS ::{1} ", new Object[] { zid, status });
				return status;
			}
			JSONArray hardBouncedAddressArr = CommonUtils.StringToJSONArray(hardBouncedAddress, ",");
			LOGGER.log(Level.FINE, "ADD HARDBOUNCED ADDRESS IN MAIL SETTINGS STARTED FOR ZID:{0} ", new Object[] { zid });
			JSONObject operationDetails = getDomainTypeOperation(OPERATION_ADD, "hardbounced", hardBouncedAddressArr);
			JSONObject response = updateDomainOperationsInSettings(zid, zid, operationDetails);
			status = response.optBoolean("status");
			LOGGER.log(Level.INFO, "ADD HARDBOUNCED ADDRESS IN MAIL SETTINGS FOR ZID:{0},STATUS ::{1} ", new Object[] { zid, status });
		}
		catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE ADD HARDBOUNCED DOMAINS", exp);
		}
		return status;
	}

	/**
	 * Deletes the given entries from the hardbounced map without touching any other entry's
	 * counter; an address that is not listed is ignored.
	 */
	public static boolean removeHardBouncedDomains(String currentUserZuid, String zid, String hardBouncedAddress) {
		boolean status = false;
		try {
			LOGGER.log(Level.INFO, "REMOVE HARDBOUNCED ADDRESS IN MAIL SETTINGS STARTED FOR ZID:{0}, CURRENT_USER:{1}", new Object[] { zid, currentUserZuid });
			JSONArray hardBouncedAddressArr = CommonUtils.StringToJSONArray(hardBouncedAddress, ",");
			JSONObject operationDetails = getDomainTypeOperation(OPERATION_REMOVE, "hardbounced", hardBouncedAddressArr);
			JSONObject response = updateDomainOperationsInSettings(currentUserZuid, zid, operationDetails);
			status = response.optBoolean("status");
			LOGGER.log(Level.INFO, "REMOVE HARDBOUNCED ADDRESS IN MAIL SETTINGS FOR ZID:{0} CURRENT_USER: {1}, STATUS ::{2} ", new Object[] { zid, currentUserZuid, status });
		}
		catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE REMOVE HARDBOUNCED DOMAINS", exp);
		}
		return status;
	}

	/**
	 * Same contract as the other map getters, for restricted_domains, but this one also catches
	 * exceptions itself, logging them and returning null.
	 */
	public static JSONObject getRestrictedDomainConfigurations(String zid) throws Exception {
		JSONObject restrictedDomains = null;
		try {
			LOGGER.log(Level.INFO, "GET RESTRICTED DOMAIN CONFIGURATIONS STARTED FOR ZID: {0}", new Object[] { zid });
			JSONObject mailSettings = getMailSettings(zid);
			if (mailSettings == null || !mailSettings.has(MAIL_SETTINGS_KEYS.RESTRICTED_DOMAINS)) {
				return restrictedDomains;
			}
			JSONObject restrictedDomainList = mailSettings.optJSONObject(MAIL_SETTINGS_KEYS.RESTRICTED_DOMAINS);
			if (restrictedDomainList == null || restrictedDomainList.length() <= 0) {
				return restrictedDomains;
			}
			restrictedDomains = restrictedDomainList;
		}
		catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET RESTRICTED DOMAIN CONFIGURATIONS FOR ZID :: ", exp);
		}
		return restrictedDomains;
	}
	
	/**
	 * Returns the keys of the restricted map, or null when none are stored.
	 */
	public static JSONArray getRestrictedDomainsList(String zid) throws Exception {
		return getDomainsListForDomainType(zid, "restricted");
	}

	/**
	 * Adds each comma-separated entry to the restricted map with created_by and created_time.
	 * Entries already present keep their original details and still allow a true status.
	 */
	public static boolean addRestrictedDomains(String currentUserZuid, String zid, String restrictedEmailAddress) {
		boolean status = false;
		try {
			LOGGER.log(Level.FINE, "ADD RESTRICTED ADDRESS IN MAIL SETTINGS STARTED FOR ZID:{0}, CURRENT_USER:{1} ", new Object[] { zid, currentUserZuid });
			JSONArray restrictedEmailAddressArr = CommonUtils.StringToJSONArray(restrictedEmailAddress, ",");
			JSONObject operationDetails = getDomainTypeOperation(OPERATION_ADD, "restricted", restrictedEmailAddressArr);
			JSONObject response = updateDomainOperationsInSettings(currentUserZuid, zid, operationDetails);
			status = response.optBoolean("status");
			LOGGER.log(Level.INFO, "ADD RESTRICTED ADDRESS IN MAIL SETTINGS FOR ZID:{0}, CURRENT_USER:{1}, STATUS ::{2} ", new Object[] { zid, currentUserZuid, status });
		}
		catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE ADD RESTRICTED DOMAINS :: ", exp);
		}
		return status;
	}

	/**
	 * Deletes the given entries from the restricted map and returns the save status; entries not
	 * listed are ignored.
	 */
	public static boolean removeRestrictedDomains(String currentUserZuid, String zid, String restrictedEmailAddress) {
		boolean status = false;
		try {
			LOGGER.log(Level.FINE, "REMOVE RESTRICTED ADDRESS IN MAIL SETTINGS STARTED FOR ZID:{0}, CURRENT_USER:{1} ", new Object[] { zid, currentUserZuid });
			JSONArray restrictedEmailAddressArr = CommonUtils.StringToJSONArray(restrictedEmailAddress, ",");
			JSONObject operationDetails = getDomainTypeOperation(OPERATION_REMOVE, "restricted", restrictedEmailAddressArr);
			JSONObject response = updateDomainOperationsInSettings(currentUserZuid, zid, operationDetails);
			status = response.optBoolean("status");
			LOGGER.log(Level.INFO, "REMOVE RESTRICTED ADDRESS IN MAIL SETTINGS FOR ZID:{0},CURRENT_USER:{1},STATUS ::{2} ", new Object[] { zid, currentUserZuid, status });
		}
		catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE REMOVE RESTRICTED DOMAINS:: ", exp);
		}
		return status;
	}

	/**
	 * Returns the stored default_sender_email details, or null when the entry is missing or empty.
	 */
	public static JSONObject getDefaultSenderEmailSettings(String zid) throws Exception {
		JSONObject senderEmailDetails = null;
		LOGGER.log(Level.FINE, "GET DEFAULT SENDER EMAIL DETAILS STARTED FOR ZID: {0}", new Object[] { zid });
		JSONObject mailSettings = getMailSettings(zid);
		if (mailSettings == null || !mailSettings.has(MAIL_SETTINGS_KEYS.DEFAULT_SENDER_EMAIL)) {
			return senderEmailDetails;
		}
		JSONObject senderEmailObj = mailSettings.optJSONObject(MAIL_SETTINGS_KEYS.DEFAULT_SENDER_EMAIL);
		if (senderEmailObj == null || senderEmailObj.length() <= 0) {
			return senderEmailDetails;
		}
		senderEmailDetails = senderEmailObj;
		return senderEmailDetails;
	}

	/**
	 * Wraps the given details in an add operation. Returns "status" plus, on success, only the
	 * stored default_sender_email object taken from the saved mail settings, which includes the
	 * is_enabled default.
	 */
	public static JSONObject addDefaultSenderEmailSettings(String currentUserZuid, String zid, JSONObject senderEmailObj) {
		boolean status = false;
		JSONObject response = new JSONObject();
		try {
			LOGGER.log(Level.FINE, "ADD DEFAULT SENDER EMAIL OPERATION STARTED FOR ZID:{0}, CURRENT_USER:{1} ", new Object[] { zid, currentUserZuid });
			JSONObject operationDetails = getDefaultSenderEmailOperation(OPERATION_ADD, MAIL_SETTINGS_KEYS.DEFAULT_SENDER_EMAIL, senderEmailObj);
			JSONObject updateResponse = updateDefaultSenderAddressInSettings(currentUserZuid, zid, operationDetails);
			status = updateResponse.optBoolean("status");
			LOGGER.log(Level.INFO, "ADD DEFAULT SENDER EMAIL OPERATION OPERATION FOR ZID:{0}, CURRENT_USER:{1}, STATUS ::{2} ", new Object[] { zid, currentUserZuid, status });
			if (status) {
				JSONObject mailSettings = updateResponse.optJSONObject(ADMIN_SETTINGS_KEYS.MAIL);
				response.put(MAIL_SETTINGS_KEYS.DEFAULT_SENDER_EMAIL, mailSettings.optJSONObject(MAIL_SETTINGS_KEYS.DEFAULT_SENDER_EMAIL));
			}
		}
		catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE ADD DEFAULT SENDER EMAIL OPERATIONS:: ", exp);
		}
		finally {
			response.put("status", status);
		}
		return response;
	}

	/**
	 * Removes default_sender_email and returns the save status, which is false when the
	 * organization has no mail settings at all.
	 */
	public static boolean removeDefaultSenderEmailSettings(String currentUserZuid, String zid) {
		boolean status = false;
		try {
			LOGGER.log(Level.FINE, "ADD DEFAULT SENDER EMAIL OPERATION STARTED FOR ZID:{0}, CURRENT_USER:{1} ", new Object[] { zid, currentUserZuid });
			JSONObject operationDetails = getDefaultSenderEmailOperation(OPERATION_REMOVE, MAIL_SETTINGS_KEYS.DEFAULT_SENDER_EMAIL, null);
			JSONObject updateResponse = updateDefaultSenderAddressInSettings(currentUserZuid, zid, operationDetails);
			status = updateResponse.optBoolean("status");
			LOGGER.log(Level.INFO, "ADD DEFAULT SENDER EMAIL OPERATION OPERATION FOR ZID:{0}, CURRENT_USER:{1}, STATUS ::{2} ", new Object[] { zid, currentUserZuid, status });
		}
		catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE REMOVE DEFAULT SENDER EMAIL OPERATIONS:: ", exp);
		}
		return status;
	}

	/**
	 * Checks through the IAM API that currentZuid holds the admin or moderator role in
	 * organization zid, after looking up the service name for that zid. Both ids must parse as
	 * longs; a non-numeric id or any lookup error is logged and returns false. Everything runs
	 * inside the try, so no exception leaves this method.
	 */
	public static boolean isAuthorizedUser(String zid, String currentZuid) throws Exception {
		boolean isAuthorizedUser = false;
		try {
			long zidLong = Long.valueOf(zid);
			long currentZuidLong = Long.valueOf(currentZuid);
			ZIamApi iamApi = ZIamApiImpl.getInstance();
			String serviceName = iamApi.getServiceNameForZsoid(zidLong);
			isAuthorizedUser = iamApi.isServiceOrgMemberInRole(serviceName, zidLong, currentZuidLong, DOMAIN_OPERATION_ALLOWED_ROLES);
		}
		catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE CHECKING IS AUTHORIZED USER:: ", exp);
		}
		return isAuthorizedUser;
	}

	/**
	 * Returns the dmarc domain names whose record has is_verified true, or null when no dmarc map
	 * is stored. A stored map with no verified entry gives an empty array, and entries without
	 * is_verified count as unverified.
	 */
	public static JSONArray getDmarcVerifiedDomainsList(String zid) throws Exception {
		JSONArray verifiedDomainsList = null;
		try {
			LOGGER.log(Level.INFO, "GET DMARC VERIFIED DOMAINS LIST STARTED FOR ZID: {0}", new Object[] { zid });
			JSONObject dmarcConfigurations = getDmarcConfigurations(zid);
			if (dmarcConfigurations == null) {
				LOGGER.log(Level.INFO, "DMARC CONFIGURATIONS NOT FOUND FOR ZID:{0}", new Object[] { zid });
				return verifiedDomainsList;
			}
			verifiedDomainsList = new JSONArray();
			Iterator<String> keys = dmarcConfigurations.keys();
			while (keys.hasNext()) {
				String domain = keys.next();
				JSONObject dmarcDetailsForDomain = dmarcConfigurations.optJSONObject(domain);
				if (dmarcDetailsForDomain != null && dmarcDetailsForDomain.has("is_verified")) {
					boolean verificationStatus = dmarcDetailsForDomain.optBoolean("is_verified");
					if (verificationStatus) {
						verifiedDomainsList.put(domain);
					}
				}
				// Sits inside the loop, so it logs the growing list once per domain.
				LOGGER.log(Level.INFO, "GET DMARC VERIFIED DOMAINS LIST COMPLETED SUCCESSFULLY FOR ZID:{0}, DOMAINS:{1}", new Object[] { zid, verifiedDomainsList.toString() });
			}
		}
		catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET DMARC VERIFIED DOMAINS LIST :: ", exp);
		}
		return verifiedDomainsList;
	}
	
	/**
	 * Returns the keys of the map for the given type, in the order JSONObject.names() gives them.
	 * Returns null when the type is unknown, the map is missing or empty, or the read throws.
	 */
	private static JSONArray getDomainsListForDomainType(String zid, String domainType) throws Exception {
		JSONArray domainsList = null;
		JSONObject domainSettingsInfo = null;
		try {
			LOGGER.log(Level.INFO, "GET DOMAINS LIST FOR DOMAIN_TYPE {0} STARTED FOR ZID: {1}", new Object[] { domainType, zid });
			if("dmarc".equals(domainType)) {
				domainSettingsInfo = getDmarcConfigurations(zid);
			}
			else if("hardbounced".equals(domainType)) {
				domainSettingsInfo = getHardBouncedDomainConfigurations(zid);
			}
			else if("restricted".equals(domainType)) {
				domainSettingsInfo = getRestrictedDomainConfigurations(zid);
			}
			if(domainSettingsInfo == null || domainSettingsInfo.length() <= 0) {
				LOGGER.log(Level.INFO, "DOMAIN SETTINGS NOT FOUND FOR DOMAIN_TYPE:{0} FOR ZID:{1} IN GET DOMAINS LIST.", new Object[] { domainType, zid });
				return domainsList;
			}
			domainsList = domainSettingsInfo.names();
			LOGGER.log(Level.INFO, "GET DOMAINS LIST FOR DOMAIN_TYPE:{0}, FOR ZID:{1}", new Object[] { domainType, zid });
		}
		catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET DOMAINS LIST  FOR ZID :: ", exp);
		}
		return domainsList;
	}

	private static JSONObject removeDomainsFromSettings(JSONObject domainSettings, String currentZuid, String zid, String domainType, JSONArray domainsArray) throws Exception {
		boolean status = false;
		JSONObject response = new JSONObject();
		try {
			LOGGER.log(Level.INFO, "REMOVE DOMAINS FOR DOMAIN_TYPE {0} STARTED FOR ZID: {1},CURRENT ZUID:{2},", new Object[] { domainType, zid, currentZuid });
			if (domainSettings == null || domainSettings.length() == 0 || domainsArray == null || domainsArray.length() == 0) {
				return response;
			}
			int arrayLen = domainsArray.length();
			for (int i = 0; i < arrayLen; i++) {
				String domainAddress = domainsArray.getString(i).trim();
				if ("dmarc".equals(domainType)) {
					int index = domainAddress.indexOf("@");
					domainAddress = domainAddress.substring(index + 1);
				}
				domainSettings.remove(domainAddress);
				LOGGER.log(Level.INFO, "GIVEN DOMAIN REMOVED SUCCESSFULLY FOR DOMAIN_TYPE {0} FOR ZID :{1},", new Object[] { domainType, zid });
			}
			status = true;
		}
		catch (Exception ex) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE REMOVE DOMAINS FROM MAIL SETTINGS :: ", ex);
		}
		finally {
			// Set in finally, so even the early return hands the map, possibly null, back to the
			// caller.
			response.put("status", status);
			response.put("domain_settings", domainSettings);
		}
		return response;
	}

	/**
	 * Fetches a record through MailUtil.getDKIMRecordDetails for each dmarc address, keyed by its
	 * domain part, and stores it with modified_time, verified_time and modified_by added. A null
	 * record puts the original address into failed_domains and the loop moves on. Status is true
	 * when at least one domain succeeded: three inputs with one null record report true, store two
	 * records and list one failed domain. An existing entry for the same domain is replaced whole,
	 * not merged.
	 */
	private static JSONObject addDmarcConfigurationsToSettings(JSONObject dmarcDomainSettings, String currentZuid, String zid, JSONArray dmarcEmailAddress) {
		JSONObject response = new JSONObject();
		boolean status = false;
		int successCount = 0;
		JSONArray dmarcFailedDomains = new JSONArray();
		try {
			LOGGER.log(Level.INFO, "ADD DMARC CONFIGURATIONS STARTED FOR ZID: {0},CURRENT_ZUID: {1}", new Object[] { zid, currentZuid });
			if (dmarcEmailAddress == null || dmarcEmailAddress.length() <= 0) {
				return response;
			}
			int emailArrayLen = dmarcEmailAddress.length();
			for (int i = 0; i < emailArrayLen; i++) {
				String domainAddress = dmarcEmailAddress.getString(i).trim();
				int index = domainAddress.indexOf("@");
				String domainName = domainAddress.substring(index + 1);
				JSONObject dmarcDetailsResponse = MailUtil.getDKIMRecordDetails(domainName);
				if (dmarcDetailsResponse == null) {
					LOGGER.log(Level.INFO, "GET DMARC CONFIG REQUEST FAILED FOR USER ZID :{0},FOR DOMAIN: {1}", new Object[] { zid, domainName });
					dmarcFailedDomains.put(domainAddress);
					continue;
				}
				// Created only after a successful lookup, so a call where every lookup fails
				// returns the map as it was given.
				if (dmarcDomainSettings == null) {
					dmarcDomainSettings = new JSONObject();
				}
				successCount++;
				// error_description is taken out so that this field of the fetch response is not
				// stored with the record.
				if (dmarcDetailsResponse.has(ERROR_DESCRIPTION)) {
					dmarcDetailsResponse.remove(ERROR_DESCRIPTION);
				}
				// Both timestamps take the current time, read separately.
				dmarcDetailsResponse.put("modified_time", System.currentTimeMillis());
				dmarcDetailsResponse.put(VERIFIED_TIME, System.currentTimeMillis());
				dmarcDetailsResponse.put(MODIFIED_BY, currentZuid);
				dmarcDomainSettings.put(domainName, dmarcDetailsResponse);
				LOGGER.log(Level.INFO, "DMARC CONFIGURATIONS ADDED SUCCESSFULLY FOR ZID: {0}, CURRENT_ZUID: {1}, DOMAIN: {2}", new Object[] { zid, currentZuid, domainName });
			}
			if (successCount > 0) {
				status = true;
			}
		}
		catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET DMARC CONFIG SETTINGS FOR ZID :: ", exp);
		}
		finally {
			response.put("status", status);
			response.put("failed_domains", dmarcFailedDomains);
			response.put("domain_settings", dmarcDomainSettings);
		}
		return response;
	}

	/**
	 * Adds or updates each trimmed address in the hardbounced map. A new entry gets total_count 1
	 * and equal created_time and modified_time. An existing one keeps its created_time, has
	 * total_count raised by one and modified_time set to now: {total_count:2, created_time:T0}
	 * becomes {total_count:3, created_time:T0, modified_time:now}. An address given twice in one
	 * input is counted twice.
	 */
	private static JSONObject addHardBouncedDomainsToSettings(JSONObject hardBouncedDomainSettings, String zid, JSONArray hardBouncedAddress) {
		boolean status = false;
		JSONObject response = new JSONObject();
		try {
			LOGGER.log(Level.INFO, "ADD HARDBOUNCED DOMAINS STARTED FOR ZID: {0}", new Object[] { zid });
			if (hardBouncedAddress == null || hardBouncedAddress.length() <= 0) {
				return response;
			}
			int hardBouncedArrlen = hardBouncedAddress.length();
			for (int i = 0; i < hardBouncedArrlen; i++) {
				String domainAddress = hardBouncedAddress.getString(i).trim();
				// Replaced by the stored object when the address is already listed, so the counter
				// update edits that object in place.
				JSONObject hardBouncedDomainObj = new JSONObject();
				if (hardBouncedDomainSettings == null) {
					hardBouncedDomainSettings = new JSONObject();
				}
				long createdTime = System.currentTimeMillis();
				long modifiedTime = createdTime;
				int count = 0;
				if (hardBouncedDomainSettings.has(domainAddress)) {
					LOGGER.log(Level.INFO, "DOMAIN ALREADY IN HARDBOUNCED DOMAINS LIST. SO INCREMENT COUNT AND UPDATED MODIFIED TIME FOR ZID: {0}", new Object[] { zid });
					hardBouncedDomainObj = hardBouncedDomainSettings.optJSONObject(domainAddress);
					// optInt gives 0 for a missing total_count, so such an entry restarts at 1.
					count = hardBouncedDomainObj.optInt("total_count");
					createdTime = hardBouncedDomainObj.optLong("created_time");
				}
				hardBouncedDomainObj.put("total_count", count + 1);
				hardBouncedDomainObj.put("modified_time", modifiedTime);
				hardBouncedDomainObj.put("created_time", createdTime);
				hardBouncedDomainSettings.put(domainAddress, hardBouncedDomainObj);
				LOGGER.log(Level.INFO, "DOMAIN ADDED IN HARDBOUNCED DOMAINS LIST SUCCESSFULLY FOR ZID: {0}", new Object[] { zid });
			}
			status = true;
		}
		catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE ADD HARDBOUNCED DOMAINS IN DOMAINS LIST :: ", exp);
		}
		finally {
			response.put("status", status);
			response.put("domain_settings", hardBouncedDomainSettings);
		}
		return response;
	}

	/**
	 * Adds each trimmed entry not yet in the restricted map, recording created_by and
	 * created_time. Existing entries are left untouched, and an entry given twice in one input is
	 * added once. Status is true for any non-empty input that runs without an exception, even when
	 * nothing new was added.
	 */
	private static JSONObject addRestrictedDomainsToSettings(JSONObject restrictedDomainSettings, String currentZuid, String zid, JSONArray restrictedDomains) {
		boolean status = false;
		JSONObject response = new JSONObject();
		try {
			LOGGER.log(Level.INFO, "ADD RESTRICTED DOMAINS STARTED FOR ZID: {0},CURRENT_ZUID:{1}", new Object[] { zid, currentZuid });
			if (restrictedDomains == null || restrictedDomains.length() <= 0) {
				return response;
			}
			int restrictedDomainsLen = restrictedDomains.length();
			for (int i = 0; i < restrictedDomainsLen; i++) {
				String domainAddress = restrictedDomains.getString(i).trim();
				if (restrictedDomainSettings == null) {
					restrictedDomainSettings = new JSONObject();
				}
				if (!restrictedDomainSettings.has(domainAddress)) {
					JSONObject restrictedDomainDetails = new JSONObject();
					restrictedDomainDetails.put("created_by", currentZuid);
					restrictedDomainDetails.put("created_time", System.currentTimeMillis());
					restrictedDomainSettings.put(domainAddress, restrictedDomainDetails);
					LOGGER.log(Level.INFO, "GIVEN DOMAIN ADDED IN RESTRICTED DOMAINS LIST FOR ZID: {0}, CURRENT_ZUID:{1}", new Object[] { zid });
				}
				else {
					LOGGER.log(Level.INFO, "GIVEN DOMAIN ALREADY THERE IN RESTRICTED DOMAINS LIST FOR ZID: {0}, CURRENT_ZUID:{1}", new Object[] { zid });
				}
			}
			status = true;
		}
		catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE ADD RESTRICTED DOMAINS TO SETTINGS:: ", exp);
		}
		finally {
			response.put("status", status);
			response.put("domain_settings", restrictedDomainSettings);
		}
		return response;
	}

	/**
	 * Builds the request object the update methods read: "operation", "key_type", and either a
	 * "domains" array for the three domain types or the details object under default_sender_email
	 * or send_mail_options. For the enable/disable toggles only operation and key_type are set,
	 * which is all enableOperationHandlerInSettings reads. A null details object is left out, so
	 * the update method later reads null for it.
	 */
	private static JSONObject getMailSettingsOperation(String operation, String keyType, JSONArray domainAddress, JSONObject additionalDetails) {
		JSONObject operationDetails = new JSONObject();
		try {
			operationDetails.put("operation", operation);
			operationDetails.put("key_type", keyType);
			if (isDomainTypeOperation(keyType)) {
				operationDetails.put("domains", domainAddress);
			}
			else if (MAIL_SETTINGS_KEYS.DEFAULT_SENDER_EMAIL.equals(keyType) && additionalDetails != null) {
				operationDetails.put(MAIL_SETTINGS_KEYS.DEFAULT_SENDER_EMAIL, additionalDetails);
			}
			else if (MAIL_SETTINGS_KEYS.SEND_MAIL_OPTIONS.equals(keyType) && additionalDetails != null) {
				operationDetails.put(MAIL_SETTINGS_KEYS.SEND_MAIL_OPTIONS, additionalDetails);
			}
		}
		catch (Exception ex) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE GETTING OPERATIONS DETAILS :: ", ex);
		}
		return operationDetails;
	}

	/**
	 * Domain operations carry only the array; no details object is attached.
	 */
	private static JSONObject getDomainTypeOperation(String operation, String keyType, JSONArray domainAddress) {
		return getMailSettingsOperation(operation, keyType, domainAddress, null);
	}

	/**
	 * The details are attached only when keyType is "default_sender_email"; any other key type
	 * drops them.
	 */
	public static JSONObject getDefaultSenderEmailOperation(String operation, String keyType, JSONObject defaultSenderObj) {
		return getMailSettingsOperation(operation, keyType, null, defaultSenderObj);
	}

	public static JSONObject getEnableDisableOperations(String enableOrDisableOperation, String keyType) {
		return getMailSettingsOperation(enableOrDisableOperation, keyType, null, null);
	}
	

	/**
	 * The options are attached only when keyType is "send_mail_options"; any other key type drops
	 * them.
	 */
	public static JSONObject getSendMailOptionOperation(String operation, String keyType, JSONObject sendMailOptions) {
		return getMailSettingsOperation(operation, keyType, null, sendMailOptions);
	}

	/**
	 * Returns a fixed success text for the toggle types. Any operation other than "enable" gets
	 * the disable text, and an unknown settings type gives null.
	 */
	public static String getMailSettingsSuccessMessage(String settingsType, String operation) {
		String message = null;
		if ("track_events".equals(settingsType)) {
			if (OPERATION_ENABLE.equals(operation)) {
				message = "Enable tracking events has been completed successfully.";
			}
			else {
				message = "Disable tracking events has been completed successfully.";
			}
		}
		else if ("block_domains".equals(settingsType)) {
			if (OPERATION_ENABLE.equals(operation)) {
				message = "Block domains settings has been enabled successfully.";
			}
			else {
				message = "Block domains settings has been disabled successfully.";
			}
		}
		else if (MAIL_SETTINGS_KEYS.DEFAULT_SENDER_EMAIL.equals(settingsType)) {
			if (OPERATION_ENABLE.equals(operation)) {
				message = "sender address default settings has been enabled successfully.";
			}
			else {
				message = "sender address default settings has been disabled successfully.";
			}
		}
		return message;
	}

	/**
	 * Builds the error body for a failed toggle from a fixed error code per type and operation,
	 * using the same enable-or-else split as the success messages; an unknown type gives null.
	 */
	public static JSONObject getMailSettingsErrorMessage(String settingsType, String operation) {
		JSONObject errorMessage = null;
		if ("track_events".equals(settingsType)) {
			if (OPERATION_ENABLE.equals(operation)) {
				errorMessage = RestAPIUtil.getRestAPIErrorMessage(new RestAPIErrorBean("R4709"));
			}
			else {
				errorMessage = RestAPIUtil.getRestAPIErrorMessage(new RestAPIErrorBean("R4710"));
			}
		}
		else if ("block_domains".equals(settingsType)) {
			if (OPERATION_ENABLE.equals(operation)) {
				errorMessage = RestAPIUtil.getRestAPIErrorMessage(new RestAPIErrorBean("R4711"));
			}
			else {
				errorMessage = RestAPIUtil.getRestAPIErrorMessage(new RestAPIErrorBean("R4712"));
			}
		}
		else if (MAIL_SETTINGS_KEYS.DEFAULT_SENDER_EMAIL.equals(settingsType)) {
			if (OPERATION_ENABLE.equals(operation)) {
				errorMessage = RestAPIUtil.getRestAPIErrorMessage(new RestAPIErrorBean("R4715"));
			}
			else {
				errorMessage = RestAPIUtil.getRestAPIErrorMessage(new RestAPIErrorBean("R4716"));
			}
		}
		return errorMessage;
	}

	/**
	 * Maps a domain type to its key in mail settings, for example "dmarc" to "dmarc_domains";
	 * unknown types give null.
	 */
	private static String getDomainKeyForSettings(String domainType) {
		String domainKey = null;
		if ("dmarc".equals(domainType)) {
			domainKey = MAIL_SETTINGS_KEYS.DMARC_DOMAINS;
		}
		else if ("hardbounced".equals(domainType)) {
			domainKey = MAIL_SETTINGS_KEYS.HARDBOUNCED_DOMAINS;
		}
		else if ("restricted".equals(domainType)) {
			domainKey = MAIL_SETTINGS_KEYS.RESTRICTED_DOMAINS;
		}
		return domainKey;
	}

	/**
	 * Returns resource_id, user_zuid and the zid that PricingUtil.getZidForMailLimit resolves for
	 * them. If resolving throws, no key is put and the returned object is empty.
	 */
	public static JSONObject getAdditionalInfoForAdminSettings(String currentZuid, String resourceId, DocumentManagement documentManagement) {
		JSONObject responseInfo = new JSONObject();
		try {
			LOGGER.log(Level.INFO, "GET ADDITIONAL INFO FOR ADMIN SETTINGS STARTED FOR USER:{0}, RESOURCE_ID :{1}", new Object[] { currentZuid, resourceId });
			String zid = PricingUtil.getZidForMailLimit(currentZuid, resourceId, documentManagement);
			responseInfo.put("resource_id", resourceId);
			responseInfo.put("user_zuid", currentZuid);
			responseInfo.put("zid", zid);
		}
		catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE GETTING ADDITIONAL INFO FOR ADMIN SETTINGS :: ", exp);
		}
		return responseInfo;
	}

	/**
	 * Each organization's settings live in one file named from its zid, for example
	 * "12345_admin_settings".
	 */
	public static String getAdminSettingsFileName(String zid) {
		return zid + "_admin_settings";
	}

	/**
	 * Returns null for an invalid zid, a missing file, null bytes or a file that does not parse. A
	 * read error is logged and rethrown.
	 */
	public static JSONObject getSettings(String zid) throws Exception {
		// Stays null on every path that does not parse a file, which is the null result described
		// above.
		JSONObject adminSettings = null;
		try {
			if (!isValidZid(zid)) {
				LOGGER.log(Level.INFO, "ZID GIVEN NULL IN GET ADMIN SETTINGS");
				return adminSettings;
			}
			// The file is addressed through this document-management type, with "-1" as the second
			// argument and the writer service type; saveSettings and removeSettings use the same
			// arguments, so all three reach the same file.
			DocumentManagement documentManagement = new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue());
			ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);

			LOGGER.log(Level.INFO, "GET ADMIN SETTINGS STARTED FOR ZID: {0}:: ", new Object[] { zid });
			String adminSettingsFilePath = getAdminSettingsFileName(zid);

			// Existence is checked first, so a missing file yields null instead of going through
			// the read call.
			if (zwDFileApi.isDFileExist(zid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, adminSettingsFilePath)) {
				byte[] settingsBytes = zwDFileApi.getDFile(zid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, adminSettingsFilePath);
				if (settingsBytes != null) {
					// Decoded as UTF-8, the same encoding saveSettings writes with.
					adminSettings = new JSONObject(new String(settingsBytes, "UTF-8"));
					LOGGER.log(Level.INFO, "ADMIN SETTINGS FOUND FOR ZID: {0}:: ", new Object[] { zid });
				}
				else {
					LOGGER.log(Level.INFO, "ADMIN SETTINGS NULL FOR ZID: {0}:: ", new Object[] { zid });
				}
			}
			else {
				LOGGER.log(Level.INFO, "ADMIN SETTINGS NOT FOUND FOR ZID: {0}:: ", new Object[] { zid });
			}
		}
		catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET ADMIN SETTINGS :: ", exp);
			// A file that does not parse counts as no settings, so the next saveAdminSettings
			// writes a fresh object holding only the key being saved.
			if (!(exp instanceof JSONException)) {
				throw exp;
			}
		}
		return adminSettings;
	}

	/**
	 * Writes the given object as the whole settings file, replacing what was there, and returns
	 * the file API's status. An invalid zid or any exception gives false; a null adminSettings
	 * throws inside the try and also gives false.
	 */
	public static boolean saveSettings(String zid, JSONObject adminSettings) throws Exception {
		boolean addDFileStatus = false;
		try {
			if (!isValidZid(zid)) {
				LOGGER.log(Level.WARNING, "ZID :{0} INVALID IN SAVING ADMIN SETTINGS", new Object[] { zid });
				return addDFileStatus;
			}
			String filePath = getAdminSettingsFileName(zid);
			DocumentManagement documentManagement = new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue());
			ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			addDFileStatus = zwDFileApi.addDFile(zid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath, adminSettings.toString().getBytes("UTF-8"));
			LOGGER.log(Level.INFO, "ADMIN SETTINGS FILE SAVED FOR ZID:{0}, STATUS :{1}", new Object[] { zid, addDFileStatus });
		}
		catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE SAVING ADMIN SETTINGS", exp);
		}
		return addDFileStatus;
	}
	

	/**
	 * Replaces one feature's object in the settings file: it loads the whole file, puts
	 * featureSettingsValues under featureSettingsKey and writes everything back, so other features
	 * are kept. A null value or invalid zid returns false without reading. getSettings rethrows
	 * read errors other than parse errors, and the catch here turns them into false before any
	 * save.
	 */
	public static boolean saveAdminSettings(String zid, String featureSettingsKey, JSONObject featureSettingsValues) throws Exception {
		boolean saveStatus = false;
		try {
			if (featureSettingsValues == null || !isValidZid(zid)) {
				LOGGER.log(Level.INFO, "ADMIN SETTINGS SAVED FAILED FOR ZID:{0}, SETTINGS VALUES NULL", new Object[] { zid });
				return saveStatus;
			}
			LOGGER.log(Level.INFO, "SAVE ADMIN SETTINGS HANDLER CALLED FOR ZID:{0}, FEATURE_TYPE: {1},", new Object[] { zid, featureSettingsKey });
			JSONObject adminSettings = getSettings(zid);
			if (adminSettings == null) {
				adminSettings = new JSONObject();
			}
			adminSettings.put(featureSettingsKey, featureSettingsValues);
			saveStatus = saveSettings(zid, adminSettings);
			LOGGER.log(Level.INFO, "ADMIN SETTINGS SAVED FOR ZID:{0}, STATUS :{1}", new Object[] { zid, saveStatus });
		}
		catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE SAVING ADMIN SETTINGS", exp);
		}
		return saveStatus;
	}

	/**
	 * Returns the object stored under one feature key, or null when the file or key is missing or
	 * the value is not an object. Read errors other than parse errors propagate from getSettings.
	 */
	public static JSONObject getAdminSettings(String zid, String featureSettingsKey) throws Exception {
		JSONObject featureSettingsValue = null;
		LOGGER.log(Level.FINE, "GET ADMIN SETTINGS CALLED FOR ZID:{0}, FEATURE_TYPE: {1},", new Object[] { zid, featureSettingsKey });
		JSONObject adminSettings = getSettings(zid);
		if (adminSettings != null && adminSettings.has(featureSettingsKey)) {
			featureSettingsValue = adminSettings.optJSONObject(featureSettingsKey);
		}
		return featureSettingsValue;
	}

	/**
	 * Moves an organization's settings from fromZid to migrateToZid and returns "status" plus the
	 * resulting settings under "settings". If the target has no settings, the source's are saved
	 * as they are. If both exist, they are combined with CommonUtils.mergeJSONObjects and the
	 * target object is saved. If only the target has settings, nothing is written and status is
	 * true. The source file is deleted only when asked and only after a successful save.
	 */
	public static JSONObject migrateAdminSettings(String migrateToZid, String fromZid, boolean removeMigratedZidSettings) throws Exception {
		boolean status = false;
		JSONObject response = new JSONObject();
		try {
			LOGGER.log(Level.FINE, "MIGRATE ADMIN SETTINGS CALLED FOR TO_ZID:{0},FROM_ZID:{1},", new Object[] { migrateToZid, fromZid });
			if(!isValidZid(migrateToZid)) {
				LOGGER.log(Level.WARNING, "MIGRATE ADMIN SETTINGS FALIED AS TO_ZID:{0} INVALID", new Object[] { migrateToZid });
				// Returns null, not a response object, so callers must check for null before
				// reading status.
				return null;
			}
			// fromZid is not validated separately; an invalid one loads as null through
			// getSettings.
			JSONObject migrateFromZidSettings = getSettings(fromZid);
			JSONObject migrateToZidSettings = getSettings(migrateToZid);
			if (migrateToZidSettings == null) {
				if (migrateFromZidSettings != null) {
					status = saveSettings(migrateToZid, migrateFromZidSettings);
					if (status) {
						LOGGER.log(Level.INFO, "MIGRATE ADMIN SETTINGS SUCCESS,TO_ZID:{0},FROM_ZID{1}", new Object[] { migrateToZid, fromZid });
						response.put(SETTINGS, migrateFromZidSettings);
						if (removeMigratedZidSettings) {
							boolean removeStatus = removeSettings(fromZid);
							LOGGER.log(Level.INFO, "MIGRATED ZID:{0} REMOVE SETTINGS STATUS:{1} AFTER MIGRATION", new Object[] { fromZid, removeStatus });
						}
					}
				}
				else {
					// Neither side has settings, so status stays false and no "settings" key is
					// set.
					LOGGER.log(Level.WARNING, "MIGRATE ADMIN SETTINGS FALIED,TO_ZID:{0} AND FROM_ZID{1} SETTINGS NOT FOUND", new Object[] { migrateToZid, fromZid });
				}
			}
			else {
				if (migrateFromZidSettings != null) {
					CommonUtils.mergeJSONObjects(migrateToZidSettings, migrateFromZidSettings);
					status = saveSettings(migrateToZid, migrateToZidSettings);
					if (status) {
						LOGGER.log(Level.INFO, "MIGRATE ADMIN SETTINGS SUCCESS,TO_ZID:{0},FROM_ZID{1}", new Object[] { migrateToZid, fromZid });
						response.put(SETTINGS, migrateToZidSettings);
						if (removeMigratedZidSettings) {
							boolean removeStatus = removeSettings(fromZid);
							LOGGER.log(Level.INFO, "MIGRATED ZID:{0} REMOVE STATUS:{1} AFTER MIGRATION", new Object[] { fromZid, removeStatus });
						}
					}
				}
				else {
					LOGGER.log(Level.INFO, "FROM_ZID{0} SETTINGS NOT FOUND,SO RETURNING TO_ZID:{0} SETTINGS", new Object[] { fromZid, migrateToZid });
					status = true;
					response.put(SETTINGS, migrateToZidSettings);
				}
			}
		}
		catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE MIGRATE ADMIN SETTINGS", exp);
		}
		finally {
			response.put("status", status);
		}
		return response;
	}

	/**
	 * Deletes the settings file for zid, but only when it currently loads as a non-null object; a
	 * missing or unparsable file is left in place and reported as false.
	 */
	private static boolean removeSettings(String zid) throws Exception {
		boolean removeStatus = false;
		try {
			JSONObject adminSettings = getSettings(zid);
			if (adminSettings != null) {
				String filePath = getAdminSettingsFileName(zid);
				DocumentManagement documentManagement = new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue());
				removeStatus = ZWApiFactory.getInstance().getZWFileApi(documentManagement).deleteDFileWithoutRetention(zid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
			}
			LOGGER.log(Level.INFO, "REMOVE ADMIN SETTINGS FOR ZID:{0}, STATUS:{1},", new Object[] { zid, removeStatus });
		}
		catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE REMOVE ADMIN SETTINGS", exp);
		}
		return removeStatus;
	}

	/**
	 * Removes one feature key and returns false when the file or the key is not there.
	 */
	public static boolean removeAdminSettings(String zid, String featureSettingsKey) throws Exception {
		boolean removeStatus = false;
		LOGGER.log(Level.INFO, "REMOVE ADMIN SETTINGS CALLED FOR ZID:{0}, FEATURE_TYPE: {1},", new Object[] { zid, featureSettingsKey });
		JSONObject adminSettings = getSettings(zid);
		if (adminSettings != null && adminSettings.has(featureSettingsKey)) {
			adminSettings.remove(featureSettingsKey);
			// When the removed key was the last one, the file itself is deleted rather than saved
			// as an empty object.
			if (adminSettings.length() > 0) {
				removeStatus = saveSettings(zid, adminSettings);
			}
			else {
				removeStatus = removeSettings(zid);
			}
			LOGGER.log(Level.INFO, "REMOVE FEATURE BASED ADMIN SETTINGS STATUS FOR ZID:{0}, FEATURE_TYPE:{1},STATUS:{2}", new Object[] { zid, featureSettingsKey, removeStatus });
		}
		else {
			LOGGER.log(Level.WARNING, "ADMIN SETTINGS OR FEATURE BASED SETTINGS NOT FOUND FOR ZID:{0}, FEATURE_TYPE:{1}", new Object[] { zid, featureSettingsKey });
		}
		return removeStatus;
	}

	/**
	 * A zid is rejected when it is null, empty or "-1", or starts with "$" or "I"; "I123" and "$x"
	 * are invalid, "12345" is valid. Only these patterns are checked; the value is not required to
	 * be numeric.
	 */
	private static boolean isValidZid(String zid) {
		boolean isValid = true;
		try {
			if (zid == null || zid.isEmpty() || "-1".equals(zid) || zid.startsWith("$") || zid.startsWith("I")) {
				isValid = false;
			}
		}
		catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE CHECKING VALID ZID", exp);
		}
		return isValid;
	}

	/**
	 * Returns the stored send_mail_options object with mail_option always set, so with no stored
	 * options the result is {mail_option:0}. When options exist, the returned object is the one
	 * from the loaded settings, and a missing mail_option in it is filled with 0.
	 */
	public static JSONObject getSendMailOptionDetails(String zid) throws Exception {
		JSONObject response = new JSONObject();
		int sendMailOption = MAIL_OPTION.DEFAULT;
		try {
			LOGGER.log(Level.FINE, "GET SEND MAIL OPTION DETAILS STARTED FOR ZID: {0}", new Object[] { zid });
			JSONObject mailSettings = getMailSettings(zid);
			
			if(mailSettings == null || !mailSettings.has(MAIL_SETTINGS_KEYS.SEND_MAIL_OPTIONS)) {
				return response;
			}
			
			JSONObject mailOptionDetails = mailSettings.optJSONObject(MAIL_SETTINGS_KEYS.SEND_MAIL_OPTIONS);
			if (mailOptionDetails == null || mailOptionDetails.length() <= 0) {
				return response;
			}
			sendMailOption = mailOptionDetails.optInt(MAIL_SETTINGS_KEYS.MAIL_OPTION, MAIL_OPTION.DEFAULT);
			response = mailOptionDetails;
		}
		catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET SEND_MAIL_OPTION DETAILS: ", exp);
		}
		finally {
			// Set in finally, so every path, the early returns included, sets mail_option.
			response.put(MAIL_SETTINGS_KEYS.MAIL_OPTION, sendMailOption);
		}
		return response;
	}
	

	/**
	 * Flattens a map keyed by domain into an array of its detail objects, each given a domain_name
	 * field holding its key: {"example.com":{...}} becomes [{..., domain_name:"example.com"}]. The
	 * detail objects are edited in place. A null or empty map gives an empty array, and a value
	 * that is not a JSONObject makes getJSONObject throw.
	 */
	public static JSONArray getResponse(JSONObject domainListObj) throws Exception{
		JSONArray responseArray = new JSONArray();
		
		if(domainListObj == null || domainListObj.length()==0) return responseArray;
		
		JSONArray domainNamesList = domainListObj.names();
		int domainsCount = domainNamesList.length(); 
		for(int i=0; i < domainsCount; ++i) {
			String domainName = domainNamesList.getString(i);
			JSONObject domainInfo = domainListObj.getJSONObject(domainName);
			domainInfo.put(DOMAIN_NAME, domainName);
			responseArray.put(domainInfo);
		}
		return responseArray;
	}
}
