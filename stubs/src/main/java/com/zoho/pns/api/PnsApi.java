package com.zoho.pns.api;

import java.util.logging.Logger;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called. Push notifications to the mobile apps: with no push service here, a notification is logged.
 */
public class PnsApi {
	private static final Logger LOGGER = Logger.getLogger(PnsApi.class.getName());

	public static class Notification {
		public static void sendZohoCustomNotification(String user, UnsPush push, Object badge, Object sound) {
			LOGGER.info("Push notification to " + user + ": " + push);
		}
	}
}
