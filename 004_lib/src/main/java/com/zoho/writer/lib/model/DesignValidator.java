/*
 * Holds the styles, theme and styleUIInfo parts of a design object and validates its styles.
 * fixStyleObj first edits the styles object in place, dropping top-level keys outside
 * STYLE_ALLOWED_KEYS and adding empty objects for missing MANDATORY_KEYS. It then runs the
 * paragraph and char style validators, returning false and logging the errors at the first
 * failure.
 */
package com.zoho.writer.lib.model;

import com.zoho.writer.lib.model.designvalidatorutils.CharStylesValidator;
import com.zoho.writer.lib.model.designvalidatorutils.ParaStylesValidator;
import com.zoho.writer.lib.util.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class DesignValidator {
	private static final Logger LOGGER = Logger.getLogger(DesignValidator.class.getName()); 
	JSONObject styles = null;
	JSONObject theme = null;
	JSONObject styleUIInfo = null;

	/**
	 * Each part is read with optJSONObject, so a missing or non-object value leaves that field
	 * null.
	 */
	public DesignValidator(JSONObject designObj) {
		styles = designObj.optJSONObject("styles");
		styleUIInfo = designObj.optJSONObject("styleUIInfo");
		theme = designObj.optJSONObject("theme");
	}

	public JSONObject getStyles() {
		return styles;
	}

	public JSONObject getTheme() {
		return theme;
	}

	public JSONObject getStyleUIInfo() {
		return styleUIInfo;
	}

	public static boolean fixStyleObj(JSONObject styles) throws Exception {
		cleanStylesObject(styles); // Clean unwanted keys from first level of styles

		ParaStylesValidator paraStylesValidator = new ParaStylesValidator();
		CharStylesValidator charStylesValidator = new CharStylesValidator();

		if (!styles.has("para")) {
			LOGGER.log(Level.SEVERE, "Paragraph style (para) is missing or invalid.");
			return false;
		}

		JSONObject clonedStyles = null;
		ValidationResult paraResult = null;
		// Each validator is given its own fresh result of CommonUtils.cloneJsonObject(styles)
		// rather than styles itself. Para validation runs first against DOC_DEFAULT_HEADING_LIST,
		// and char validation is skipped if it fails.
		clonedStyles = CommonUtils.cloneJsonObject(styles);
		paraResult = paraStylesValidator.validate(clonedStyles, DesignConstants.DOC_DEFAULT_HEADING_LIST);
		if (!paraResult.isValid()) {
			logErrors(paraResult);
			return false;
		}
		clonedStyles = CommonUtils.cloneJsonObject(styles);
		ValidationResult charResult = charStylesValidator.validate(clonedStyles);
		if (!charResult.isValid()) {
			logErrors(charResult);
			return false;
		}

		logSuccess("Style object is valid and has been fixed.");
		return true;
	}

	private static void logErrors(ValidationResult result) {
		for (String error : result.getErrorMessages()) {
			LOGGER.log(Level.SEVERE, error);
		}
	}

	private static void logSuccess(String message) {
		LOGGER.log(Level.INFO, message);
	}

	private static void cleanStylesObject(JSONObject styles) {
		List<String> keysToRemove = new ArrayList<>();
		// Keys are collected first and removed afterwards, because removing while walking the keys
		// iterator would modify the map during iteration.
		Iterator<String> keys = styles.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			if (!DesignConstants.STYLE_ALLOWED_KEYS.contains(key)) {
				keysToRemove.add(key);
			}
		}
		for (String key : keysToRemove) {
			styles.remove(key);
		}
		// check if all mandatory keys are present
		for (String mandatoryKey : DesignConstants.MANDATORY_KEYS) {
			if (!styles.has(mandatoryKey)) {
				styles.put(mandatoryKey, new JSONObject());
			}
		}
	}

	/**
	 * This runs fixStyleObj on the held styles, so they are cleaned in place as a side effect of
	 * the check.
	 */
	public boolean isValidDesign() throws Exception {
		boolean isValid = fixStyleObj(styles);
		return isValid;
	}
}
