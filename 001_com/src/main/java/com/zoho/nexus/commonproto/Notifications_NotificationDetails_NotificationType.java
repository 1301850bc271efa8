/*
 * Maps notification kinds to the integers native code uses. Every constant starts at 0, and the
 * static block replaces each value with what native code returns for the constant's name.
 * getEnumFromOrdinal searches by that native value and returns the first match, or null when none
 * matches.
 */
package com.zoho.nexus.commonproto;

public enum Notifications_NotificationDetails_NotificationType {

	UNKNOWN_NOTIFICATION_TYPE(0),
	ORGANISATION(0),
	PROJECT(0);

	private int nx_enum_value;

	
	static {
		for (Notifications_NotificationDetails_NotificationType val : Notifications_NotificationDetails_NotificationType.values() ){
			val.setOrdinal(getNativeEnumValue(val.toString()));
		}
	}

	Notifications_NotificationDetails_NotificationType(int id) {
		this.nx_enum_value = id;
	}

	public int getOrdinal() {
		return nx_enum_value;
	}

	private void setOrdinal(int id) {
		this.nx_enum_value = id;
	}

	public static Notifications_NotificationDetails_NotificationType getEnumFromOrdinal(int num){
		for(Notifications_NotificationDetails_NotificationType val :Notifications_NotificationDetails_NotificationType.values()) {
			if(val.getOrdinal() == num)
				return val;
		}
		return null;
	}
	
	private static native int getNativeEnumValue(String str);

}
