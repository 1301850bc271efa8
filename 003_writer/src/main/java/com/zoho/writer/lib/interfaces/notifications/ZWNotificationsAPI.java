/*
 * Declares two notification operations: deleting notifications by component ID within a zid, and
 * recording an activity described by a map.
 */
package com.zoho.writer.lib.interfaces.notifications;

import java.util.Map;

public interface ZWNotificationsAPI
{

    void deleteNotificationForRID(String componentId, String zid);

    void addActivity(Map<String, Object> activityDetails);

}
