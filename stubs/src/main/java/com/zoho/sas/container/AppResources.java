package com.zoho.sas.container;

/**
 * Stand-in (written for 004_lib's calls only; helper e002 owns the fuller one): the application's
 * settings (writer.context, server.home, app.contextPath, mail.server...), read from system
 * properties.
 */
public class AppResources {
	public static String getProperty(String key) {
		return System.getProperty(key);
	}
}
