/*
 * Holds output settings for a conversion, such as target format, how tracked changes and comments
 * are rendered, time zone, passwords, language and styles, and converts them to and from JSON. The
 * constructor and the format, changes and comments setters keep the current value on null or empty
 * input, so the defaults "docx", "as_markups" and "all" survive blank input. setOptions maps a
 * looser options JSON through lookup tables, while constructBean and toString use fixed keys.
 */
package com.zoho.writer.lib.conversion;

import com.zoho.writer.lib.constants.ConversionOptionsBeanConstants;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConversionOptionsBean {
	private String outputFormat = "docx";
	private String includeChanges = "as_markups";
	private String includeComments = "all";
	private String timeZone;

	private String importPassword = null;
	private String exportPassword = null;
	private String language = "en";
	private String styles = null;
	private boolean isUnsupportedInfoRequired = false;
	private JSONArray conversionUnSupportedInfo = null;
	private boolean testmode = false;

	public ConversionOptionsBean(String outputFormat, String timeZone) {
		// A null or empty format keeps "docx"; a "pdf" format then switches comments to "none",
		// which happens only here, so a later setOutputFormat("pdf") leaves comments as they were.
		this.outputFormat = (outputFormat != null && !outputFormat.isEmpty() ? outputFormat : this.outputFormat);
		this.timeZone = timeZone;
		if(this.outputFormat.equals("pdf")) {
			this.includeComments = "none";
		}
	}

	public String getOutputFormat() {
		return outputFormat;
	}

	public void setOutputFormat(String outputFormat) {
		this.outputFormat = (outputFormat != null && !outputFormat.isEmpty() ? outputFormat : this.outputFormat);

	}

	public String getIncludeChanges() {
		return includeChanges;
	}

	public void setIncludeChanges(String includeChanges) {
		this.includeChanges = (includeChanges != null && !includeChanges.isEmpty() ? includeChanges : this.includeChanges);
	}

	public String getIncludeComments() {
		return includeComments;
	}

	public void setIncludeComments(String includeComments) {
		this.includeComments = (includeComments != null && !includeComments.isEmpty() ? includeComments : this.includeComments);
	}

	public String getTimeZone() {
		return timeZone;
	}

	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}

	public String getImportPassword() {
		return importPassword;
	}

	public void setImportPassword(String importPassword) {
		this.importPassword = importPassword;
	}

	public String getExportPassword() {
		return exportPassword;
	}

	public void setExportPassword(String exportPassword) {
		this.exportPassword = exportPassword;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getStyles() {
		return styles;
	}

	public void setStyles(String styles) {
		this.styles = styles;
	}

	public void setOptions(String options) {
		JSONObject optionsJson = new JSONObject();
		// Null or empty options leave the bean unchanged; otherwise both values are re-set from
		// the parsed JSON.
		if (options != null && !options.isEmpty()) {
			optionsJson = new JSONObject(options);
			// Each value is read from its primary key and, when that is missing or empty, from an
			// alternate key.
			String includeChanges = optionsJson.optString("include_changes");
			String includeComments = optionsJson.optString("include_comments");
			if (includeChanges.isEmpty()) {
				includeChanges = optionsJson.optString("track_changes");
			}
			if (includeComments.isEmpty()) {
				includeComments = optionsJson.optString("comments");
			}

			// Values not found in the lookup tables fall back to defaults; for example a pdf bean
			// given {"comments":"x"}, with "x" not a key, ends with comments "none", and a docx
			// bean ends with "all".
			includeChanges = ConversionOptionsBeanConstants.TRACK_CHANGES_KEYS.getOrDefault(includeChanges, "as_markups");
			includeComments = ConversionOptionsBeanConstants.COMMENT_KEYS.getOrDefault(includeComments, outputFormat.equals("pdf") ? "none" : "all");

			this.setIncludeChanges(includeChanges);
			this.setIncludeComments(includeComments);
		}
	}

	public static ConversionOptionsBean constructBean(String jsonString) throws Exception {
		JSONObject jsonObject = new JSONObject(jsonString);
		// output_format is required and getString throws when it is absent, whereas a missing
		// timezone becomes an empty string.
		String format = jsonObject.getString("output_format");
		String timeZone = jsonObject.optString("timezone");
		ConversionOptionsBean bean = new ConversionOptionsBean(format, timeZone);
		if (jsonObject.has("include_changes")) {
			// An empty value goes through the setter and keeps the current default.
			bean.setIncludeChanges(jsonObject.optString("include_changes"));
		}
		if (jsonObject.has("include_comments")) {
			bean.setIncludeComments(jsonObject.optString("include_comments"));
		}
		if (jsonObject.has("import_password")) {
			bean.setImportPassword(jsonObject.optString("import_password"));
		}
		if (jsonObject.has("export_password")) {
			bean.setExportPassword(jsonObject.optString("export_password"));
		}
		if (jsonObject.has("language")) {
			bean.setLanguage(jsonObject.optString("language"));
		}
		if (jsonObject.has("styles")) {
			bean.setStyles(jsonObject.optString("styles"));
		}
		if (jsonObject.has("opt_unsupported_info")) {
			bean.setUnsupportedInfoRequired(jsonObject.optBoolean("opt_unsupported_info"));
		}
		if (jsonObject.has("unsupported_info")) {
			bean.setConversionUnSupportedInfo(jsonObject.optJSONArray("unsupported_info"));
		}
		if (jsonObject.has("test_mode")) {
			bean.setTestMode(jsonObject.optBoolean("test_mode", false));
		}
		return bean;
	}

	@Override
	public String toString() {
		JSONObject bean = new JSONObject();
		// org.json's put removes a key whose value is null, so unset passwords, styles, time zone
		// and unsupported info are left out of the output, and test_mode appears only when true.
		bean.put("output_format", outputFormat);
		bean.put("include_changes", includeChanges);
		bean.put("include_comments", includeComments);
		bean.put("timezone", timeZone);
		bean.put("import_password", importPassword);
		bean.put("export_password", exportPassword);
		bean.put("language", language);
		bean.put("styles", styles);
		bean.put("opt_unsupported_info", isUnsupportedInfoRequired);
		bean.put("unsupported_info", conversionUnSupportedInfo);
		if(testmode) {
			bean.put("test_mode", testmode);
		}
		return bean.toString();
	}

	/**
	 * @return whether unsupported info is required
	 */
	public boolean isUnsupportedInfoRequired() {
		return isUnsupportedInfoRequired;
	}

	/**
	 * @param isUnsupportedInfoRequired whether unsupported info is required
	 */
	public void setUnsupportedInfoRequired(boolean isUnsupportedInfoRequired) {
		this.isUnsupportedInfoRequired = isUnsupportedInfoRequired;
	}

	/**
	 * @return the unSupportedInfo
	 */
	public JSONArray getConversionUnSupportedInfo() {
		return conversionUnSupportedInfo;
	}

	/**
	 * @param conversionUnSupportedInfo the unSupportedInfo to set
	 */
	public void setConversionUnSupportedInfo(JSONArray conversionUnSupportedInfo) {
		this.conversionUnSupportedInfo = conversionUnSupportedInfo;
	}

	public void setTestMode(boolean testMode) {
		this.testmode	=	testMode;
	}
}
