/*
 * Reads and updates an organisation's credit notification settings, stored as one JSON object
 * under the credits_notification_settings key through AdminSettingsUtil. getNotificationSettings
 * returns the stored object, or builds a default when nothing is stored: enabled, email, and
 * limits 90 and 100. Each update method starts from that result, changes one field, stamps the
 * last update time in epoch milliseconds and saves the whole object back. Failures are logged and
 * returned as null or false instead of being thrown.
 */
package com.zoho.writer.lib.util;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZWCreditsNotificationUtils {
    
    private static final Logger LOGGER = Logger.getLogger(ZWCreditsNotificationUtils.class.getName());
    /**
     * Keys inside the stored settings object; CREDITS_NOTIFICATION_SETTINGS is the name the whole
     * object is saved under.
     */
    public static final String NOTIFICATION_TYPE = "notification_type";
    public static final String LAST_UPDATED_TIME = "last_updated_time";
    public static final String IS_NOTIFICATION_ENABLED = "is_notification_enabled";
    public static final String CREDITS_NOTIFICATION_SETTINGS = "credits_notification_settings";
    public static final String NOTIFICATION_LIMITS = "notification_limits";

    /**
     * Values kept under NOTIFICATION_TYPE; the default settings pick EMAIL.
     */
    public class ZWCreditsNotificationType {
        public static final String EMAIL = "email";
        public static final String WEBHOOK = "webhook";
    }

    /**
     * A new array is built on each call, so a caller that changes it does not change later
     * defaults.
     */
    public static JSONArray getDefaultNotificationLimits(){
        JSONArray defaultNotificationLimits = new JSONArray();
        defaultNotificationLimits.put(90);
        defaultNotificationLimits.put(100);
        return defaultNotificationLimits;
    }
    
    /**
     * A null result means the lookup threw; a stored-nothing case still returns a filled default
     * object, so callers can tell the two apart.
     */
    public static JSONObject getNotificationSettings(String zId) throws Exception{
        JSONObject settings = null;
        try {
            settings = AdminSettingsUtil.getAdminSettings(zId,CREDITS_NOTIFICATION_SETTINGS);
            // These defaults are not saved here; they are only persisted when one of the update
            // methods saves.
            if(settings == null){
                settings = new JSONObject();
                settings.put(IS_NOTIFICATION_ENABLED, true);
                settings.put(NOTIFICATION_TYPE, ZWCreditsNotificationType.EMAIL);
                settings.put(NOTIFICATION_LIMITS, getDefaultNotificationLimits());
                
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception : ", e);
            return null;
        }
        return settings;
    }
    
    public static boolean enableNotification(String zId, boolean canEnable) throws Exception {
        boolean success = false;
        try {
            // Because unsaved defaults come back when nothing is stored, the first toggle also
            // persists the default type and limits.
            JSONObject settings = getNotificationSettings(zId);
            if(settings == null) {
                return false;
            }
            settings.put(IS_NOTIFICATION_ENABLED, canEnable);
            settings.put(LAST_UPDATED_TIME, System.currentTimeMillis());
            // The result is what saveAdminSettings reports; an exception from it becomes false.
            success = AdminSettingsUtil.saveAdminSettings(zId,CREDITS_NOTIFICATION_SETTINGS,settings);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception : ", e);
            return false;
        }
        return success;
    }

    public static boolean updatePercentage(String zId, JSONArray notificationLimits) throws Exception {
        boolean success = false;
        try {
            JSONObject settings = getNotificationSettings(zId);
            if(settings == null) {
                return false;
            }
            // The array replaces the previous limits as given, with no check on its values or
            // their order.
            settings.put(NOTIFICATION_LIMITS, notificationLimits);
            settings.put(LAST_UPDATED_TIME, System.currentTimeMillis());
            success = AdminSettingsUtil.saveAdminSettings(zId,CREDITS_NOTIFICATION_SETTINGS,settings);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception : ", e);
            return false;
        }
        return success;
    }
}
