package com.adventnet.sas.provisioning;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called. Stored settings here are kept as plain text, so decrypt gives
 * the stored value back.
 */
public class Configuration {
	public static String decrypt(String value) {
		return value;
	}
}
