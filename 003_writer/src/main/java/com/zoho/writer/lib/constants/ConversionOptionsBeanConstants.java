/*
 * Defines the key names used for document conversion options and the tables that map user-facing
 * values to internal option values. The track-change and comment tables accept both short values
 * such as "on" and the internal values, which map to themselves. The style table maps the as_ keys
 * to camel-case values.
 */
package com.zoho.writer.lib.constants;

import java.util.HashMap;

public class ConversionOptionsBeanConstants {
	
	public static final String OUTPUT_FORMAT = "output_format";
	public static final String INCLUDE_CHANGES = "include_changes";
	public static final String INCLUDE_COMMENTS = "include_comments";
	public static final String INCLUDE_STYLES = "include_styles";
	public static final String TIMEZONE = "timezone";
	public static final String LANGUAGE = "language";
	public static final String IMPORT_PASSWORD = "import_password";
	public static final String EXPORT_PASSWORD = "export_password";
	public static final String STYLES = "styles";
	public static final String IS_UNSUPPORTEDINFO_REQUIRED = "opt_unsupported_info";
	public static final String UNSUPPORTED_INFO = "unsupported_info";
	public static final String TEST_MODE = "test_mode";

	public static final String TRACKCHANGE = "track_changes";
	public static final String COMMENTS = "comments";

	public static final String ON = "on";
	public static final String OFF = "off";
	public static final String ORIGINAL = "original";

	/**
	 * For example, get("on") returns "as_markups" and get("as_markups") returns it unchanged;
	 * "off" gives "all" and "original" gives "none". Any other value returns null.
	 */
	public static final HashMap<String, String> TRACK_CHANGES_KEYS = new HashMap<String, String>()
	{
		{
			put(ON,PRINT_OPTIONS.AS_MARKSUPS);
			put(OFF,PRINT_OPTIONS.ALL);
			put(ORIGINAL,PRINT_OPTIONS.NONE);
			put(PRINT_OPTIONS.AS_MARKSUPS,PRINT_OPTIONS.AS_MARKSUPS);
			put(PRINT_OPTIONS.ALL, PRINT_OPTIONS.ALL);
			put(PRINT_OPTIONS.NONE, PRINT_OPTIONS.NONE);
		}
	};
	/**
	 * Follows the same scheme: "on" gives "all" and "off" gives "none". There is no "original"
	 * entry, so get("original") returns null.
	 */
	public static final HashMap<String, String> COMMENT_KEYS = new HashMap<String, String>()
	{
		{
			put(ON,PRINT_OPTIONS.ALL);
			put(OFF,PRINT_OPTIONS.NONE);
			put(PRINT_OPTIONS.ALL, PRINT_OPTIONS.ALL);
			put(PRINT_OPTIONS.NONE, PRINT_OPTIONS.NONE);
		}
	};

	/**
	 * Keyed by the STYLES_KEYS values, with "none" mapping to itself. The camel-case STYLES_VALUE
	 * strings are not keys, so get("asInline") returns null.
	 */
	public static final HashMap<String, String> INCLUDE_STYLE_KEYS = new HashMap<String, String>()
	{
		{
			put(STYLES_KEYS.AS_INLINE,STYLES_VALUE.INLINE);
			put(STYLES_KEYS.AS_STYLE_SHEET,STYLES_VALUE.STYLE_SHEET);
			put(STYLES_VALUE.NONE, STYLES_VALUE.NONE);
		}
	};
	public static class STYLES_KEYS {
		public static final String AS_INLINE = "as_inline";
		public static final String AS_STYLE_SHEET = "as_style_sheet";
	}
	
	public static class STYLES_VALUE {
		public static final String INLINE = "asInline";
		public static final String STYLE_SHEET = "asStyleSheet";
		public static final String NONE = "none";
	}

	public static class PRINT_OPTIONS {
		public static final String ALL = "all";
		public static final String NONE = "none";
		public static final String AS_MARKSUPS = "as_markups";
	}
}
