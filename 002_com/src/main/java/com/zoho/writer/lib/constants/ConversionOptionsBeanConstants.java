/*
 * Holds the option key names, their accepted values, and tables that turn user-facing values into
 * save-option values for tracked changes, comments and style inclusion. The maps for tracked
 * changes and comments accept the short on/off forms as well as their target values, so mapping an
 * already mapped value returns it unchanged. The nested classes group the print-option values and
 * the style keys with the matching style values.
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
	public static final String IS_MULTIPLATFORM_CONVERSION_ALLOWED = "is_multiplatform_conversion";
	public static final String TRACKCHANGE = "track_changes";
	public static final String COMMENTS = "comments";

	/**
	 * Values of an options key
	 */
	public static final String ON = "on";
	public static final String OFF = "off";
	public static final String ORIGINAL = "original";

	/**
	 * Custom value for the key with all SaveOtions value for the given key
	 */
	public static final HashMap<String, String> TRACK_CHANGES_KEYS = new HashMap<String, String>() {
		{
			// Short forms map as on to "as_markups", off to "all" and original to "none"; for
			// example "off" gives "all".
			put("on", "as_markups");
			put("off", "all");
			put("original", "none");
			// These identity entries let values that were already converted pass through
			// unchanged.
			put("as_markups", "as_markups");
			put("all", "all");
			put("none", "none");
		}
	};

	public static final HashMap<String, String> COMMENT_KEYS = new HashMap<String, String>() {
		{
			// For comments, on maps to "all" and off to "none", with identity entries for both
			// targets.
			put("on", "all");
			put("off", "none");
			put("all", "all");
			put("none", "none");

		}
  };

  public static final HashMap<String, String> INCLUDE_STYLE_KEYS = new HashMap<String, String>() {
		{
			// Maps the snake_case names in STYLES_KEYS to the camelCase values in STYLES_VALUE, so
			// "as_inline" gives "asInline"; "none" maps to itself.
			put("as_inline", "asInline");
			put("as_style_sheet", "asStyleSheet");
			put("none", "none");
		}
  };
  


  public static class PRINT_OPTIONS {
		public static final String ALL = "all";
		public static final String NONE = "none";
		public static final String AS_MARKSUPS = "as_markups";
  }
  public static class STYLES_KEYS {
		public static final String AS_INLINE = "as_inline";
		public static final String AS_STYLE_SHEET = "as_style_sheet";
  }

  public static class STYLES_VALUE{
		public static final String INLINE = "asInline";
		public static final String STYLE_SHEET = "asStyleSheet";
		public static final String NONE = "none";
  }
}
