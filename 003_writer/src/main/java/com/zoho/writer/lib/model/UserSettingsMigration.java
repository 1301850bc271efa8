/*
 * Upgrades a user's saved settings JSON, covering saved designs, text styles, autocorrect rules
 * and styles, from the version stored under "migra_ver_in_saves_des" to version 6, then stamps
 * that version and saves the content through the file API. handleMigration runs the static steps
 * in order from the stored version upward, and each step changes the passed JSONObject in place
 * rather than returning a copy. Design and text-style data can be held as JSON strings, so steps
 * parse them, change them and write them back as strings. getPaperSize is a separate lookup that
 * matches page dimensions to a named paper size.
 */
package com.zoho.writer.lib.model;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.model.api.MigrationBaseClass;
import com.zoho.writer.lib.util.BordersUtil;
import com.zoho.writer.lib.util.DocumentDesignUtil;
import com.zoho.writer.lib.util.UserUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserSettingsMigration extends MigrationBaseClass {

	/**
	 * Target version; content already stamped with it is returned without running any step or
	 * saving.
	 */
	private static final int MIGRATE_VERSION = 6;
	public static final String USERDEFINEDDESIGN = "USERDEFINEDDESIGN";
	public static final String USERDEFINEDTEXTSTYLES = "USERDEFINEDTEXTSTYLES";
	/**
	 * Non-final static used as the folder prefix of the debug dump file name in
	 * migrateDefaultStylesObj.
	 */
	public static String featureName = "design";
	private static final Logger LOGGER = Logger.getLogger(UserSettingsMigration.class.getName());

	@Override
	public JSONObject handleMigration(DocumentDetailsBean userBean, JSONObject styleContentObj) throws Exception {
		try {
			// A missing version counts as 1, so content that was never stamped runs every step.
			int fileContentMigrationVersion = styleContentObj.optInt("migra_ver_in_saves_des", 1);
			if (fileContentMigrationVersion == MIGRATE_VERSION) {
				LOGGER.info("User settings content already in latest version. No need for migration");
				return styleContentObj;
			}
			// No case has a break, so execution falls through: content at version 3 runs
			// migrateDefaultStylesObj, migrateAutocorrectToNewKey and fixStyleObj in that order. A
			// version outside 1 to 5, such as 0 or 7, matches no case but is still stamped with 6
			// and saved below.
			switch (fileContentMigrationVersion) {
				case 1:
					migrateUserDesign(styleContentObj);
				case 2:
					migrateUserDesignForStyleInfo(styleContentObj, userBean);
				case 3:
					migrateDefaultStylesObj(styleContentObj, userBean);
				case 4:
					migrateAutocorrectToNewKey(styleContentObj);
				case 5:
					JSONObject style = styleContentObj.optJSONObject("styles");
					CharStyleMigration.fixStyleObj(style);
			}

			// storing the migrated content in resource
			updateMigrationVersionInContent(userBean, styleContentObj, MIGRATE_VERSION);
		} catch (Exception ex) {
			// Exceptions propagate unchanged; when a step throws, the version is not stamped or
			// saved, so the same steps run again on the next load.
			throw ex;
		}
		return styleContentObj;
	}


	/**
	 * Converts the legacy "autocorrects" map (replace text mapped to an object with "tobeEnabled"
	 * and "value") into an "autocorrect_rules" array of rows shaped like constructAutoCorrectRule.
	 * The legacy map is kept. When both keys already exist nothing changes.
	 */
	public static void migrateAutocorrectToNewKey (JSONObject settingsObj) {
		JSONArray autocorrect_rules = new JSONArray();
		if (settingsObj != null && settingsObj.has("autocorrects") && !settingsObj.has("autocorrect_rules")) {
			JSONObject autocorrects = settingsObj.getJSONObject("autocorrects");
			Iterator<String> autocorrectKeys = autocorrects.keys();
			while (autocorrectKeys.hasNext()) {
				String autocorrectKey = autocorrectKeys.next();
				JSONObject autocorrectEntry = autocorrects.getJSONObject(autocorrectKey);
				// Only the string "1" enables a rule; "0", "true" or a missing flag all give
				// false.
				boolean enabled = "1".equals(autocorrectEntry.optString("tobeEnabled"));
				String value = autocorrectEntry.optString("value");
				JSONObject autocorrectKeyObj = new JSONObject();
				autocorrectKeyObj.put("replace_with", value);
				autocorrectKeyObj.put("replace", autocorrectKey);
				autocorrectKeyObj.put("is_enabled", enabled);
				autocorrect_rules.put(autocorrectKeyObj);
			}
			settingsObj.put("autocorrect_rules", autocorrect_rules);
		} else if (settingsObj != null && !settingsObj.has("autocorrects")){
			autocorrect_rules.put(constructAutoCorrectRule("-->", "\u2192", true));
			autocorrect_rules.put(constructAutoCorrectRule("<--", "\u2190", true));
			autocorrect_rules.put(constructAutoCorrectRule("<->", "\u2194", true));
			autocorrect_rules.put(constructAutoCorrectRule("(c)", "\u00a9", true));
			settingsObj.put("autocorrect_rules", autocorrect_rules);
		}
	}

	/**
	 * Builds one rule row in the same shape that migrateAutocorrectToNewKey produces for converted
	 * legacy entries.
	 */
	public static JSONObject constructAutoCorrectRule (String key, String value, boolean active) {
		JSONObject newAutocorrectRow = new JSONObject();
		newAutocorrectRow.put("replace", key);
		newAutocorrectRow.put("replace_with", value);
		newAutocorrectRow.put("is_enabled", active);
		return newAutocorrectRow;
	}

	@Override
	public JSONObject handleMigrationForConversion(JSONObject content) throws Exception {
		// Always returns null; no conversion migration is done for user settings.
		return null;
	}

	@Override
	public boolean updateMigrationVersionInContent(DocumentDetailsBean userBean, JSONObject content, int migrationVersion) throws Exception {

		// Stamping the version mutates the caller's object, and the whole object is then saved
		// under the current user's zuid.
		String currentUserZuid = userBean.getCurrentUserZuidString();
		content.put("migra_ver_in_saves_des", migrationVersion);
		ZWApiFactory.getInstance().getZWFileApi(userBean).saveUserSettingsFile(currentUserZuid, content);
		return true;
	}

	/**
	 * Moves the text-style object's "font" entry to "para", derives "styleUIInfo" for it, runs
	 * migrateStyleObj, and then adds a "styleUIInfo" derived from the "para" styles to every saved
	 * design.
	 */
	public static void migrateDefaultStylesObj(JSONObject settingsObj, DocumentDetailsBean userBean) throws Exception {
		if(settingsObj != null && settingsObj.has(USERDEFINEDTEXTSTYLES)){
			// The text styles are expected as a JSON string here; they are parsed, changed and
			// written back as a string at the end.
			String styleObjString = (String) settingsObj.get(USERDEFINEDTEXTSTYLES);
			JSONObject styleObj = new JSONObject(styleObjString);
			boolean beforeMigration = styleObj.has("char");
			if(styleObj.has("font")){
				JSONObject paraStyles = (JSONObject) styleObj.optJSONObject("font");
				styleObj.remove("font");
				styleObj.put("para", paraStyles);
				JSONObject styleUIInfo = DocumentDesignUtil.getStyleUIInfo(paraStyles, userBean.getAppRoleInfo());
				settingsObj.put("styleUIInfo", styleUIInfo);
				String styleName = styleObj.optString("name");
				if(styleName != null){
					styleObj.put("name", styleName);
				}
				DocumentDesignUtil.migrateStyleObj(styleObj);
			}
			boolean afterMigration = styleObj.has("char"); 
			// A debug dump is written when either snapshot lacks "char"; for example, before false
			// and after true still writes a file named featureName/DSG_103-<zuid>-<millis> holding
			// both JSON strings.
			if(!beforeMigration || !afterMigration){
				String result = "BeforeMigration::" + Boolean.toString(beforeMigration) + "AfterMigration::" + Boolean.toString(afterMigration) + "Before::" + styleObjString + "::After::" + styleObj.toString();
				String filename = featureName + File.separator + "DSG_103-" + UserUtils.getZUID() + "-" + System.currentTimeMillis();
				ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement())
					.addTempDFile("writer_debug", "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filename, result.getBytes(), true);
			}
			settingsObj.put(USERDEFINEDTEXTSTYLES, styleObj.toString());
		}
		if(settingsObj != null && settingsObj.has(USERDEFINEDDESIGN)){
			String savedDesignString = (String) settingsObj.get(USERDEFINEDDESIGN);
			JSONObject savedDesign = new JSONObject(savedDesignString);
			Iterator keys = savedDesign.keys();
			while(keys.hasNext()){
				String key = (String) keys.next();
				JSONObject designObj = savedDesign.getJSONObject(key);
				JSONObject styles = designObj.optJSONObject("styles");
				// Each saved design must have a "styles" object here, and saved designs must be
				// stored as a JSON string for the cast above.
				JSONObject styleUIInfo = DocumentDesignUtil.getStyleUIInfo(styles.optJSONObject("para"), userBean.getAppRoleInfo());
				designObj.put("styleUIInfo", styleUIInfo);
			}
			settingsObj.put(USERDEFINEDDESIGN, savedDesign.toString());
		}
	}

	/**
	 * To migrate the para styles of saved designs for borders
	 */
	public static JSONObject migrateUserDesign(JSONObject styleObj) throws Exception {
		JSONObject styles = null;
		try {
			// Saved designs may be stored as a JSONObject or as a JSON string; the string form is
			// parsed, and written back as a string after the border migration.
			if (styleObj != null && styleObj.has(USERDEFINEDDESIGN)) {
				JSONObject userDefineDesign = (JSONObject) styleObj.optJSONObject(USERDEFINEDDESIGN);
				boolean storedAsString = userDefineDesign == null;
				if (storedAsString) {
					userDefineDesign = new JSONObject(styleObj.getString(USERDEFINEDDESIGN));
				}
				Iterator keys = userDefineDesign.keys();
				while (keys.hasNext()) {
					String key = (String) keys.next();
					JSONObject designObj = userDefineDesign.getJSONObject(key);
					styles = designObj.optJSONObject("styles");
					// The first design without "styles" stops the loop and returns null; designs
					// handled before it keep their border changes and are written back, while
					// later ones are not migrated. handleMigration ignores this return value.
					if (styles == null) {
						if (storedAsString) {
							styleObj.put(USERDEFINEDDESIGN, userDefineDesign.toString());
						}
						return null;
					}
					BordersUtil.migrateParaStyleObjForBorders(styles);
				}
				if (storedAsString) {
					styleObj.put(USERDEFINEDDESIGN, userDefineDesign.toString());
				}
				return styleObj;
			} else {
				return styleObj;
			}
		} catch (Exception ex) {
			throw ex;
		}
	}

	/**
	 * To migrate the styles of saved designs
	 */
	public static JSONObject migrateUserDesignForStyleInfo(JSONObject styleObj, DocumentDetailsBean userBean) throws Exception {
		JSONObject styles = null;
		// Same string-or-object handling as migrateUserDesign, but a design without "styles" is
		// logged and skipped, so the remaining designs are still migrated.
		if (styleObj != null && styleObj.has(USERDEFINEDDESIGN)) {
			JSONObject userDefineDesign = (JSONObject) styleObj.optJSONObject(USERDEFINEDDESIGN);
			boolean storedAsString = userDefineDesign == null;
			if (storedAsString) {
				userDefineDesign = new JSONObject(styleObj.getString(USERDEFINEDDESIGN));
			}
			Iterator keys = userDefineDesign.keys();
			while (keys.hasNext()) {
				String key = (String) keys.next();
				JSONObject designObj = userDefineDesign.getJSONObject(key);
				styles = designObj.optJSONObject("styles");
				if (styles == null) {
					LOGGER.warning("SAVED DESIGN STYLE SHOULD NOT BE NULL : migrateUserDesignForStyleInfo for Rid:" + userBean.getResourceId() + ", zuid"+ userBean.getCurrentUserZuidString());
					continue;
				}
				DocumentDesignUtil.migrateStyleObj(styles);
			}
			if (storedAsString) {
				styleObj.put(USERDEFINEDDESIGN, userDefineDesign.toString());
			}
		}
		return styleObj;
	}

	/**
	 * Normalises unit aliases to the table's "in", "pixel" or "mm" keys, then returns the first
	 * paper whose width and height equal the given ones exactly, or "Custom" if none do. For
	 * example, 8.5 by 11.0 in inches, Portrait, gives "Letter", and 11.0 by 8.5, Landscape, also
	 * gives "Letter".
	 */
	public static String getPaperSize(Double aPrWid, Double aPrHei, String unit, String orien) {
		if (unit.equals("Inches") || unit.equals("inch") || unit.equals("inches")) {
			unit = "in";
		} else if(unit.equals("px")){
			unit = "pixel";
		}
		JSONObject Papers = new JSONObject("{" +
			"A4:{" +
				"height:{" +
					"pixel:1122.24," +
					"in:11.69," +
					"mm:296.926" +
				"}," +
				"width:{" +
					"pixel:793.92," +
					"in:8.27," +
					"mm:210.058" +
				"}" +
			"}," +
			"Letter:{" +
				"height:{" +
					"pixel:1056," +
					"in:11.0," +
					"mm:279.4" +
				"}," +
				"width:{" +
					"pixel:816," +
					"in:8.5," +
					"mm:215.9" +
				"}" +
			"}," +
			"Legal:{" +
				"height:{" +
					"pixel:1344," +
					"in:14.0," +
					"mm:355.6" +
				"}," +
				"width:{" +
					"pixel:816," +
					"in:8.5," +
					"mm:215.9" +
				"}" +
			"}," +
			"Executive:{" +
				"height:{" +
					"pixel:1008," +
					"in:10.5," +
					"mm:266.7" +
				"}," +
				"width:{" +
					"pixel:696," +
					"in:7.25," +
					"mm:184.15" +
				"}" +
			"}," +
			"Envelope_10:{" +
				"height:{" +
					"pixel:912," +
					"in:9.5," +
					"mm:241.3" +
				"}," +
				"width:{" +
					"pixel:396," +
					"in:4.125," +
					"mm:104.775" +
				"}" +
			"}," +
			"Tabloid:{" +
				"height:{" +
					"pixel:1632," +
					"in:17," +
					"mm:431.8" +
				"}," +
				"width:{" +
					"pixel:1056," +
					"in:11," +
					"mm:279.4" +
				"}" +
			"}," +
			"Statement:{" +
				"height:{" +
					"pixel:816," +
					"in:8.5," +
					"mm:215.9" +
				"}," +
				"width:{" +
					"pixel:528," +
					"in:5.5," +
					"mm:139.7" +
				"}" +
			"}," +
			"Folio:{" +
				"height:{" +
					"pixel:1248," +
					"in:13," +
					"mm:330.2" +
				"}," +
				"width:{" +
					"pixel:768," +
					"in:8," +
					"mm:203.2" +
				"}" +
			"}," +
			"A3:{" +
				"height:{" +
					"pixel:1587.84," +
					"in:16.54," +
					"mm:420.116" +
				"}," +
				"width:{" +
					"pixel:1122.24," +
					"in:11.69," +
					"mm:296.926" +
				"}" +
			"}," +
			"A5:{" +
				"height:{" +
					"pixel:793.92," +
					"in:8.27," +
					"mm:210.058" +
				"}," +
				"width:{" +
					"pixel:559.6800000000001," +
					"in:5.83," +
					"mm:148.082" +
				"}" +
			"}," +
			"B4:{" +
				"height:{" +
					"pixel:1375.68," +
					"in:14.33," +
					"mm:363.982" +
				"}," +
				"width:{" +
					"pixel:971.52," +
					"in:10.12," +
					"mm:257.048" +
				"}" +
			"}," +
			"B5:{" +
				"height:{" +
					"pixel:971.52," +
					"in:10.12," +
					"mm:257.048" +
				"}," +
				"width:{" +
					"pixel:688.3199999999999," +
					"in:7.17," +
					"mm:182.118" +
				"}" +
			"}" +
		"}");
		Iterator keys = Papers.keys();
		DecimalFormat df = new DecimalFormat("0.000");
		try {
			while (keys.hasNext()) {
				Object key = keys.next();
				JSONObject paper = Papers.getJSONObject((String) key);
				// An unknown unit makes optString return an empty string, parseDouble throws, and
				// the catch returns "Custom".
				Double prWid = Double.parseDouble(paper.getJSONObject("width").optString(unit));
				Double prHei = Double.parseDouble(paper.getJSONObject("height").optString(unit));
				// Portrait compares width with width and height with height; Landscape compares
				// the given width with the table height and the given height with the table width.
				// Equality is exact, so 8.5001 does not match 8.5.
				if (orien.equals("Portrait") && (aPrWid.equals(prWid) && aPrHei.equals(prHei)) || (orien.equals("Landscape") && (aPrWid.equals(prHei) && aPrHei.equals(prWid)))) {
					return (String) key;
				}
			}
		} catch (Exception e) {
			LOGGER.warning("Error while determining the type of the paper during user setting migration. Exception: " + e);
			return "Custom";
		}
		return "Custom";
	}
}
