/*
 * Declares counting, paged listing and adding of user notifications by zuid. Adding also takes an
 * activity id, a mail_notify flag and a JSON meta object.
 */
package com.zoho.writer.lib.interfaces.zfs;

import java.util.List;

import org.json.JSONObject;

public interface ZWUserNotificationAPI {

    int getNotificationsCount (String zuid) throws Exception;

    List<ZWUserNotificationInfo> getNotifications (String zuid , int start_index , int limit) throws Exception;

    boolean addNotificationInfo (String activity_user_id , long activity_id , String resourceId , String zuid , String event_type
            , String subject , String entity_id , boolean mail_notify , JSONObject meta) throws Exception;

}
