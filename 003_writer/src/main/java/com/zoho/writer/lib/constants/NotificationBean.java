/*
 * Wraps a platform Notification and turns its fields into a JSONObject, one key per getter, for
 * callers that need a JSON form.
 */
package com.zoho.writer.lib.constants;

import com.zoho.officeplatform.lib.activity.model.Notification;

import org.json.JSONObject;

public class NotificationBean {

	private Notification notification;
	
	public NotificationBean(Notification notification) {
		super();
		this.notification = notification;
	}
	
	public Notification getNotification() {
		return notification;
	}

	public void setNotification(Notification notification) {
		this.notification = notification;
	}

	/**
	 * Builds a new object on every call. The id is stored as a string, while the other values go
	 * in exactly as the getters return them. A null notification makes this throw.
	 */
	public JSONObject toJSONObject() {
		JSONObject notificationInfo = new JSONObject();
		notificationInfo.put("notificationId",String.valueOf(notification.getNotificationId()));
		notificationInfo.put("soid",notification.getSoid());
		notificationInfo.put("zuid",notification.getZuid());
		notificationInfo.put("isRead",notification.getIsRead());
		notificationInfo.put("createdTime",notification.getCreatedTime());
		notificationInfo.put("updatedTime",notification.getUpdatedTime());
		return notificationInfo;
	}

}
