package com.zoho.officeplatform.lib.activity.model;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called. A notification shown to one user.
 */
public class Notification {
	private long notificationId;
	private String soid;
	private String zuid;
	private boolean isRead;
	private long createdTime;
	private long updatedTime;

	public long getNotificationId() {
		return notificationId;
	}

	public String getSoid() {
		return soid;
	}

	public String getZuid() {
		return zuid;
	}

	public boolean getIsRead() {
		return isRead;
	}

	public long getCreatedTime() {
		return createdTime;
	}

	public long getUpdatedTime() {
		return updatedTime;
	}
}
