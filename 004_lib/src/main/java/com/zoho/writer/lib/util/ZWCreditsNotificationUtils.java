package com.zoho.writer.lib.util;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZWCreditsNotificationUtils {

	private static final Logger LOGGER = Logger.getLogger(ZWCreditsNotificationUtils.class.getName());
	public static final String NOTIFICATION_TYPE = "notification_type";
	public static final String LAST_UPDATED_TIME = "last_updated_time";
	public static final String IS_NOTIFICATION_ENABLED = "is_notification_enabled";
	public static final String CREDITS_NOTIFICATION_SETTINGS = "credits_notification_settings";
	public static final String NOTIFICATION_LIMITS= "notification_limits";
	public static final String NOTIFICATION_EMAILS_LIST= "notification_emails_list";
	public static final String NOTIFICATION_EMAIL= "notification_email";
	public static final String ACTION= "action";
	
	/**
	 * To handle different types of notification like Email, Webhook etc
	 */
	public class ZWCreditsNotificationType {
		/**
		 * These compile-time constants are read through the class name, with no instance of the
		 * enclosing class needed.
		 */
		public static final String EMAIL = "email";
		public static final String WEBHOOK = "webhook";
	}
	
	/**
	 * Get the default notification percentage limits at which notification needs to be sent
	 * on which users credit levels reach certain percentages of the total plan credits
	 * 
	 * @return	Default notification limits
	 */
	public static JSONArray getDefaultNotificationLimits() {
		// Percentages of total plan credits. With a 1000-credit plan, notices fire at 900 and at
		// 1000 used.
		JSONArray defaultNotificationLimits = new JSONArray();
		defaultNotificationLimits.put(90);
		defaultNotificationLimits.put(100);
		return defaultNotificationLimits;
	}
	
	/**
	 * Get the credits notification settings of the user
	 * 
	 * @param zId			Z Id for identifying the user
	 * @return				Notification settings of the user
	 */
	public static JSONObject getNotificationSettings(String zId) throws Exception {
		// Returns null, not defaults, if reading the settings throws. Defaults built here are not
		// saved until one of the update methods stores them.
		try {
			JSONObject settings = AdminSettingsUtil.getAdminSettings(zId, CREDITS_NOTIFICATION_SETTINGS);
			//If settings object is null, set the default notification settings
			if (settings == null) {
				settings = new JSONObject();
				settings.put(IS_NOTIFICATION_ENABLED, true);
				settings.put(NOTIFICATION_TYPE, ZWCreditsNotificationType.EMAIL);
				settings.put(NOTIFICATION_LIMITS, getDefaultNotificationLimits());
			}
			return settings;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception : ", e);
		}
		return null;
	}
	
	/**
	 * Enable or disable the notification setting of the user
	 * 
	 * @param zId			Z Id for identifying the user
	 * @param canEnable 	Status of notification( should enable or disable)
	 */
	public static boolean enableNotification(String zId, boolean canEnable) throws Exception {
		try {
			JSONObject settings = getNotificationSettings(zId);
			if (settings == null) {
				return false;
			}
			// Saving also persists any defaults filled in by getNotificationSettings.
			settings.put(IS_NOTIFICATION_ENABLED, canEnable);
			settings.put(LAST_UPDATED_TIME, System.currentTimeMillis());
			return AdminSettingsUtil.saveAdminSettings(zId, CREDITS_NOTIFICATION_SETTINGS, settings);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception : ", e);
		}
		return false;
	}
	
	/**
	 * Update the notification limit percentage setting with the updated limits
	 * 
	 * @param zId						Z Id for identifying the user
	 * @param notificationLimits		Updated notification limit percentages
	 */
	public static boolean updatePercentage(String zId, JSONArray notificationLimits) throws Exception {
		try {	
			JSONObject settings = getNotificationSettings(zId);
			if (settings == null) {
				return false;
			}
			// Limits are stored as given, with no range or order checks.
			settings.put(NOTIFICATION_LIMITS, notificationLimits);
			settings.put(LAST_UPDATED_TIME, System.currentTimeMillis());
			return AdminSettingsUtil.saveAdminSettings(zId, CREDITS_NOTIFICATION_SETTINGS, settings);
		}
		catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception : ", e);
		}
		return false;
	}
	
	/**
	 * Update the Other emails list for the notification settings of the user
	 * 
	 * @param zId						Z Id for identifying the user
	 * @param emailAddress				Email address that needs to be added or removed from the Notification list
	 * @param action					Defined whether we need to add/remove the email
	 */
	public static boolean updateNotificationEmail(String zId, String emailAddress, String action) throws Exception {
		// Returns true only when the list changed and the save succeeded. Adding an address
		// already present, removing an absent one, or removing when no list exists returns false.
		// Any action other than "add" is treated as a remove.
		try {
			JSONObject settings = getNotificationSettings(zId);
			if (settings == null) {
				return false;
			}
			JSONArray alertEmailsArray = settings.optJSONArray(NOTIFICATION_EMAILS_LIST);
			if (alertEmailsArray != null) {
				// This copy is used only for lookups; changes go to alertEmailsArray, the array
				// held inside settings.
				List<Object> list = alertEmailsArray.toList();
				if ("add".equals(action)) {
					if(!list.contains(emailAddress)) {
						alertEmailsArray.put(emailAddress);
						return AdminSettingsUtil.saveAdminSettings(zId, CREDITS_NOTIFICATION_SETTINGS, settings);
					}
				}
				else {
					if (list.contains(emailAddress)) {
						// Only the first matching entry is removed. Its index in the copy matches
						// the array because toList keeps the order.
						alertEmailsArray.remove(alertEmailsArray.toList().indexOf(emailAddress));
						settings.put(NOTIFICATION_EMAILS_LIST, alertEmailsArray);
						return AdminSettingsUtil.saveAdminSettings(zId, CREDITS_NOTIFICATION_SETTINGS, settings);
					}
				}
			}
			else if("add".equals(action)) {
				alertEmailsArray = new JSONArray();
				alertEmailsArray.put(emailAddress);
				settings.put(NOTIFICATION_EMAILS_LIST, alertEmailsArray);
				return AdminSettingsUtil.saveAdminSettings(zId, CREDITS_NOTIFICATION_SETTINGS, settings);
			}
		}
		catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception : ", e);
		}
		return false;
	}
}
