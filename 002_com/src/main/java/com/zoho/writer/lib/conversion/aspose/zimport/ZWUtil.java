package com.zoho.writer.lib.conversion.aspose.zimport;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Small helpers of the import: empty checks and the text casing (sub type) of a text form field.
 */
public final class ZWUtil {
	private ZWUtil() {
	}

	private static final Pattern FORMAT_SWITCH = Pattern.compile("\\\\\\*\\s*\"?([A-Za-z]+)");
	private static final String[] CASINGS = { "Upper", "Lower", "FirstCap", "Caps" };

	public static boolean isValueNullOrEmpty(String value) {
		return value == null || value.trim().isEmpty() || "null".equals(value.trim());
	}

	/**
	 * The casing a text form field's code asks for: the word of its \* switch other than MERGEFORMAT, else a
	 * casing word the text names; "" when there is none.
	 */
	public static String extractTextFormFieldSubType(String fieldCode) {
		if (fieldCode == null) {
			return "";
		}
		Matcher m = FORMAT_SWITCH.matcher(fieldCode);
		while (m.find()) {
			if (!"MERGEFORMAT".equalsIgnoreCase(m.group(1))) {
				return m.group(1);
			}
		}
		String text = fieldCode.replaceAll("[^A-Za-z]", "");
		for (String casing : CASINGS) {
			if (text.equalsIgnoreCase(casing)) {
				return casing;
			}
		}
		for (String casing : CASINGS) {
			if (text.toLowerCase().contains(casing.toLowerCase())) {
				return casing;
			}
		}
		return "";
	}
}
