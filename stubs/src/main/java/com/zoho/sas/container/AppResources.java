package com.zoho.sas.container;

/**
 * Stand-in for the application container's resource settings (not served by any registry),
 * written from its callers: getProperty(key) gives the JVM system property of that name, or
 * else the environment variable of that name with dots as underscores ("server.home" reads
 * -Dserver.home, then $server_home); null when neither is set.
 */
public class AppResources {

	public static String getProperty(String key) {
		String value = System.getProperty(key);
		if (value == null) {
			value = System.getenv(key.replace('.', '_'));
		}
		return value;
	}
}
