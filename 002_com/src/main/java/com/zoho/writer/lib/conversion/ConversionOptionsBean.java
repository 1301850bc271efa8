/*
 * Holds the options for one conversion: output format, how tracked changes and comments are
 * included, passwords, language, styles and several flags. It is built from the constructor plus
 * setters, or from a JSON string through constructBean, and setOptions can remap the change and
 * comment settings afterwards. toString writes most fields back as JSON under the keys
 * constructBean reads. The setters for format, changes and comments ignore null or empty input, so
 * the existing value or default survives blank arguments.
 */
package com.zoho.writer.lib.conversion;

import com.zoho.writer.lib.constants.ConversionOptionsBeanConstants;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A bean class to create bean object for conversion options
 */
public class ConversionOptionsBean {

    private String outputFormat = "docx";
    private String includeChanges = "as_markups";
    /**
     * The constructor changes this to none when the output format is pdf. Changing the format
     * later through setOutputFormat leaves it as it is.
     */
    private String includeComments = "all";
    /**
     * There is no default here. constructBean passes an empty string when the JSON has no timezone
     * key, so the field is null only when set directly.
     */
    private String timeZone;
    private String importPassword = null;
    private String exportPassword = null;
    private String language = "en";
    private String styles = null;
    private boolean isUnsupportedInfoRequired = false;
    private JSONArray conversionUnSupportedInfo = null;
    /**
     * This flag is written by toString only when true.
     */
    private boolean testmode = false;
    private boolean isMultiplatformConversionEnabled = false;
    private JSONObject restriction = null;
    private boolean processImages = true;
    private boolean isNotebookService = false;

    /**
     * A null or empty format becomes docx. The pdf check is case-sensitive, so "pdf" switches
     * comments to none, while "PDF" keeps all.
     */
    public ConversionOptionsBean(String outputFormat, String timeZone) {
        this.outputFormat = (outputFormat != null && !outputFormat.isEmpty()) ? outputFormat : "docx";
        this.timeZone = timeZone;
        if (this.outputFormat.equals("pdf")) {
            this.includeComments = "none";
        }
    }

    /**
     * Get output format of the converted document. Defaults to docx when no
     * format is given.
     *
     * @return Output format
     */
    public String getOutputFormat() {
        return outputFormat;
    }

    public void setOutputFormat(String outputFormat) {
        // Keeps the current format on null or empty input instead of resetting it to docx.
        this.outputFormat = (outputFormat != null && !outputFormat.isEmpty()) ? outputFormat : this.outputFormat;
    }

    /**
     * Get value of include_changes argument of the conversion options. Default
     * value is as_markups.
     *
     * @return include_changes
     */
    public String getIncludeChanges() {
        return includeChanges;
    }

    public void setIncludeChanges(String includeChanges) {
        this.includeChanges = (includeChanges != null && !includeChanges.isEmpty()) ? includeChanges : this.includeChanges;
    }

    /**
     * Get value of include_comments argument of the conversion options. The
     * default value is all, or none when the output format is pdf.
     *
     * @return include_comments
     */
    public String getIncludeComments() {
        return includeComments;
    }

    public void setIncludeComments(String includeComments) {
        this.includeComments = (includeComments != null && !includeComments.isEmpty()) ? includeComments : this.includeComments;
    }

    /**
     * Get timezone argument of the conversion options.
     *
     * @return timeZone
     */
    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        // Unlike the format, changes and comments setters, this one and the password, language and
        // styles setters store null or empty values as given.
        this.timeZone = timeZone;
    }

    /**
     * Get import_password argument of the conversion options.
     *
     * @return importPassword
     */
    public String getImportPassword() {
        return importPassword;
    }

    public void setImportPassword(String importPassword) {
        this.importPassword = importPassword;
    }

    /**
     * Get export_password argument of the conversion options. By default, this
     * value is null.
     *
     * @return exportPassword
     */
    public String getExportPassword() {
        return exportPassword;
    }

    public void setExportPassword(String exportPassword) {
        this.exportPassword = exportPassword;
    }

    /**
     * Get language argument of the conversion options. The default value is en.
     *
     * @return language
     */
    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Get styles argument of the conversion options.
     *
     * @return styles
     */
    public String getStyles() {
        return styles;
    }

    public void setStyles(String styles) {
        this.styles = styles;
    }

    /**
     * Reads the change and comment settings from a JSON string. The current key is tried first and
     * the older key second. Each value is then normalised through the lookup tables in
     * ConversionOptionsBeanConstants. For example, {"track_changes":"v"} is looked up in
     * TRACK_CHANGES_KEYS, and an unmapped value becomes as_markups.
     */
    public void setOptions(String options) {
        JSONObject optionsJson = new JSONObject();
        // Null or empty options leave both fields untouched. A non-empty string that is not valid
        // JSON makes the org.json constructor throw a JSONException.
        if (options != null && !options.isEmpty()) {
            optionsJson = new JSONObject(options);

            // optString gives an empty string when a key is absent, which is what lets the
            // fallback key be tried.
            String includeChanges = optionsJson.optString("include_changes");
            String includeComments = optionsJson.optString("include_comments");

            if (includeChanges.isEmpty()) {
                includeChanges = optionsJson.optString("track_changes");
            }

            if (includeComments.isEmpty()) {
                includeComments = optionsJson.optString("comments");
            }

            // Once options are given, an absent or unmapped value still passes through the lookup,
            // so it can reset a previously set value to the default.
            includeChanges = ConversionOptionsBeanConstants.TRACK_CHANGES_KEYS.getOrDefault(includeChanges, "as_markups");
            // The comment default depends on the format already stored: none for pdf and all
            // otherwise.
            includeComments = ConversionOptionsBeanConstants.COMMENT_KEYS.getOrDefault(includeComments,
                    (outputFormat.equals("pdf") ? "none" : "all"));

            setIncludeChanges(includeChanges);
            setIncludeComments(includeComments);
        }
    }

    /**
     * Builds a bean from a JSON string. output_format is mandatory, because getString throws when
     * it is missing. Every other key is applied only when has() finds it, so absent keys keep the
     * defaults chosen by the constructor.
     */
    public static ConversionOptionsBean constructBean(String jsonString) throws Exception {
        JSONObject jsonObject = new JSONObject(jsonString);

        String format = jsonObject.getString("output_format");
        // optString returns an empty string when timezone is absent, so the bean gets an empty
        // time zone rather than null.
        String timeZone = jsonObject.optString("timezone");

        ConversionOptionsBean optionsBean = new ConversionOptionsBean(format, timeZone);

        if (jsonObject.has("include_changes")) {
            optionsBean.setIncludeChanges(jsonObject.optString("include_changes"));
        }

        if (jsonObject.has("include_comments")) {
            // An explicit include_comments overrides the none that the constructor chose for pdf
            // output.
            optionsBean.setIncludeComments(jsonObject.optString("include_comments"));
        }

        if (jsonObject.has("import_password")) {
            optionsBean.setImportPassword(jsonObject.optString("import_password"));
        }

        if (jsonObject.has("export_password")) {
            optionsBean.setExportPassword(jsonObject.optString("export_password"));
        }

        if (jsonObject.has("language")) {
            optionsBean.setLanguage(jsonObject.optString("language"));
        }

        if (jsonObject.has("styles")) {
            optionsBean.setStyles(jsonObject.optString("styles"));
        }

        if (jsonObject.has("opt_unsupported_info")) {
            // optBoolean yields false when the value cannot be read as a boolean.
            optionsBean.setUnsupportedInfoRequired(jsonObject.optBoolean("opt_unsupported_info"));
        }

        if (jsonObject.has("unsupported_info")) {
            // optJSONArray yields null when the value is not an array, which clears the field.
            optionsBean.setConversionUnSupportedInfo(jsonObject.optJSONArray("unsupported_info"));
        }

        if (jsonObject.has("test_mode")) {
            // test_mode and is_multiplatform_conversion default to false when their values are not
            // booleans.
            optionsBean.setTestMode(jsonObject.optBoolean("test_mode", false));
        }

        if (jsonObject.has("is_multiplatform_conversion")) {
            optionsBean.setMultiplatformConversionEnabled(jsonObject.optBoolean("is_multiplatform_conversion", false));
        }

        return optionsBean;
    }

    /**
     * Serialises the options as JSON. org.json drops a key whose value is null, so an unset time
     * zone, passwords, styles or unsupported info are omitted. restriction, processImages and
     * isNotebookService are not written.
     */
    @Override
    public String toString() {
        JSONObject bean = new JSONObject();
        bean.put("output_format", this.outputFormat);
        bean.put("include_changes", this.includeChanges);
        bean.put("include_comments", this.includeComments);
        bean.put("timezone", this.timeZone);
        bean.put("import_password", this.importPassword);
        bean.put("export_password", this.exportPassword);
        bean.put("language", this.language);
        bean.put("styles", this.styles);
        bean.put("opt_unsupported_info", this.isUnsupportedInfoRequired);
        bean.put("unsupported_info", this.conversionUnSupportedInfo);

        bean.put("is_multiplatform_conversion", this.isMultiplatformConversionEnabled);
        // test_mode is emitted only when true. constructBean also reads a missing test_mode as
        // false, so both states round-trip.
        if(this.testmode) {
            bean.put("test_mode", this.testmode);
        }
        return bean.toString();
    }

    public boolean isUnsupportedInfoRequired() {
        return isUnsupportedInfoRequired;
    }

    public void setUnsupportedInfoRequired(boolean isUnsupportedInfoRequired) {
        this.isUnsupportedInfoRequired = isUnsupportedInfoRequired;
    }

    public JSONArray getConversionUnSupportedInfo() {
        return conversionUnSupportedInfo;
    }

    public void setConversionUnSupportedInfo(JSONArray conversionUnSupportedInfo) {
        this.conversionUnSupportedInfo = conversionUnSupportedInfo;
    }

    public void setTestMode(boolean testMode) {
        this.testmode = testMode;
    }

    public boolean isMultiplatformConversionEnabled() {
        return isMultiplatformConversionEnabled;
    }

    public void setMultiplatformConversionEnabled(boolean isMultiplatformConversionEnabled) {
        this.isMultiplatformConversionEnabled = isMultiplatformConversionEnabled;
    }
    // called by the server library
    public JSONObject getRestriction() {
        return restriction;
    }

    public void setRestriction(JSONObject restriction) {
        this.restriction = restriction;
    }

    /**
     * processImages starts true and no method of this class changes it.
     */
    public boolean canProcessImages() {
        return processImages;
    }

    public boolean isNotebookService() {
        return isNotebookService;
    }

    /**
     * Writes the same field as setMultiplatformConversionEnabled.
     */
    public void setMultiplatformConversionForExport(boolean isMultiplatformConversionEnabled) {
        this.isMultiplatformConversionEnabled = isMultiplatformConversionEnabled;
    }
}
