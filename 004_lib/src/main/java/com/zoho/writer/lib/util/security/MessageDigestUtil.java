package com.zoho.writer.lib.util.security;

public class MessageDigestUtil {
	public static String getHash(String a0) {
		return null;
	}
}
