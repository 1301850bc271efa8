package com.zoho.writer.lib.util;

/**
 * One token found in a date format ("DD", "MMMM", "YYYY"...): where it starts and ends in the
 * format, the token itself, and the value parsed for it from a date. Written from its caller,
 * ZWDateTime (the first commit holds no copy).
 */
public class PatternMatches {
	private final int start;
	private final int end;
	private final String format;
	private String value;

	public PatternMatches(int start, int end, String format) {
		this.start = start;
		this.end = end;
		this.format = format;
	}

	public int getStart() {
		return start;
	}

	public int getEnd() {
		return end;
	}

	public String getFormat() {
		return format;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
