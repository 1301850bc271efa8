package com.zoho.zfsng.client;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called. Base-62 text of a number (digits, then a-z, then A-Z).
 */
public class Base62EncoderDecoder {
	private static final String DIGITS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

	public static String encode(long value) {
		if (value == 0) {
			return "0";
		}
		StringBuilder text = new StringBuilder();
		long rest = Math.abs(value);
		while (rest > 0) {
			text.append(DIGITS.charAt((int) (rest % 62)));
			rest /= 62;
		}
		return (value < 0 ? "-" : "") + text.reverse();
	}

	public static String encode(Long value) {
		return encode(value.longValue());
	}
}
