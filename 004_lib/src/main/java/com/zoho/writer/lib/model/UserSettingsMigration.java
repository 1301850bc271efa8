/*
 * Migrates a user's saved settings (saved designs, default text style, autocorrect rules, char and
 * list styles) up to content version 7, then stamps the version and saves the file.
 * handleMigration reads the stored version and enters a fall-through switch, so every step from
 * that version onward runs in order on the same JSONObject, which each step changes in place.
 * Saved designs may be stored as JSON text or as an object, and readSavedDesigns and
 * storeSavedDesigns keep whichever form was found. getPaperSize is a separate helper that maps
 * page dimensions to a named paper size.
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

/**
 * This class handles the migration of user design and default style for the
 * user settings resource.
 * <p>
 * It includes logic to migrate styles, list styles, borders, and user-defined
 * designs.
 * </p>
 * 
 */
public class UserSettingsMigration extends MigrationBaseClass {

	// The latest content version for the user-preferences.
	private static final int MIGRATE_VERSION = 7;

	/**
	 * Settings key for the saved designs, keyed by design, each holding a "styles" object; the
	 * value may be JSON text or an object.
	 */
	public static final String USERDEFINEDDESIGN = "USERDEFINEDDESIGN";
	/**
	 * Settings key whose value is the default text style kept as JSON text;
	 * migrateDefaultStylesObj casts it to String.
	 */
	public static final String USERDEFINEDTEXTSTYLES = "USERDEFINEDTEXTSTYLES";
	/**
	 * Key read only by the list-style migration, which expects an object here, not text.
	 */
	public static final String SAVED_DESIGN = "SavedDesign";

	/**
	 * First folder of the path of the debug file written by migrateDefaultStylesObj.
	 */
	public static String featureName = "design"; 

	/** Logger instance for logging errors and debugging information */
	private static final Logger LOGGER = Logger.getLogger(UserSettingsMigration.class.getName());

	/**
	 * Handles the migration of the user design and default style object until the
	 * latest content version.
	 * 
	 * @param styleContentObj The JSONObject containing the user settings content.
	 * @return The migrated JSONObject containing the migrated user settings content.
	 * @throws Exception If an error occurs during the migration process.
	 */
	@Override
	public JSONObject handleMigration(DocumentDetailsBean userBean, JSONObject styleContentObj, JSONObject addInfo)
			throws Exception {
		try {
			// A missing version key counts as version 1, so content that was never migrated runs
			// every step.
			int fileContentMigrationVersion = styleContentObj.optInt("migra_ver_in_saves_des", 1);
			if (fileContentMigrationVersion == MIGRATE_VERSION) {
				LOGGER.info("User settings content already in latest version. No need for migration");
				return styleContentObj;
			}
			JSONObject style = styleContentObj.optJSONObject("styles");
			// Cases have no break on purpose, so each migration builds on the one before. For
			// example, stored version 4 runs the autocorrect step, the char style fix and both
			// list style fixes, then the content is stamped 7.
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
				// The "styles" object was read before the earlier steps ran; none of them replaces
				// that key, so the same object is fixed here.
				CharStyleMigration.fixStyleObj(style);
			case 6:
				migrateListStyleInUserDesign(styleContentObj);
				StyleMigration.fixListStyle(style);
			default:
				break;
			}
			// Stamping and saving only after every step has run means that if a step throws, the
			// stored version stays old and the whole chain runs again next time.
			updateMigrationVersionInContent(userBean, styleContentObj, MIGRATE_VERSION, addInfo);
			return styleContentObj;
		} catch (Exception ex) {
			throw ex;
		}
	}

	public static void migrateAutocorrectToNewKey(JSONObject settingsObj) {
		JSONArray autocorrect_rules = new JSONArray();
		if (settingsObj != null && settingsObj.has("autocorrects") && !settingsObj.has("autocorrect_rules")) {
			JSONObject autocorrects = settingsObj.getJSONObject("autocorrects"), autocorrectEntry, autocorrectKeyObj;

			Iterator<String> autocorrectKeys = autocorrects.keys();
			while (autocorrectKeys.hasNext()) {
				String autocorrectKey = autocorrectKeys.next();
				autocorrectEntry = autocorrects.getJSONObject(autocorrectKey);
				// Only the exact string "1" enables a rule; a missing flag or any other value
				// turns it off.
				boolean enabled = "1".equals(autocorrectEntry.optString("tobeEnabled"));
				String value = autocorrectEntry.optString("value");
				autocorrectKeyObj = new JSONObject();
				autocorrectKeyObj.put("replace_with", value);
				autocorrectKeyObj.put("replace", autocorrectKey);
				autocorrectKeyObj.put("is_enabled", enabled);
				autocorrect_rules.put(autocorrectKeyObj);
			}

			settingsObj.put("autocorrect_rules", autocorrect_rules);
		} else if (settingsObj != null && !settingsObj.has("autocorrects")) {
			autocorrect_rules.put(constructAutoCorrectRule("-->", "→", true));
			autocorrect_rules.put(constructAutoCorrectRule("<--", "←", true));
			autocorrect_rules.put(constructAutoCorrectRule("<->", "↔", true));
			autocorrect_rules.put(constructAutoCorrectRule("(c)", "©", true));

			settingsObj.put("autocorrect_rules", autocorrect_rules);
		}
	}

	/**
	 * Shared row builder for the default rules, so they use the same three keys as the converted
	 * ones.
	 */
	public static JSONObject constructAutoCorrectRule(String key, String value, boolean active) {
		JSONObject newAutocorrectRow = new JSONObject();
		newAutocorrectRow.put("replace", key);
		newAutocorrectRow.put("replace_with", value);
		newAutocorrectRow.put("is_enabled", active);
		return newAutocorrectRow;
	}

	@Override
	public boolean updateMigrationVersionInContent(DocumentDetailsBean userBean, JSONObject content, int migrationVersion,
			JSONObject addInfo) throws Exception {
		// The settings file is saved for the owner and the current user, so both zuids come from
		// the bean.
		String currentUserZuid = userBean.getCurrentUserZuidString();
		content.put("migra_ver_in_saves_des", migrationVersion);
		ZWApiFactory.getInstance().getZWFileApi(userBean).saveUserSettingsFile(userBean.getOwnerZuidString(),
				currentUserZuid, content);
		return true;
	}

	/**
	 * Two independent passes: the default text style is moved from a "font" key to "para" and its
	 * UI info is recomputed; then every saved design gets a fresh styleUIInfo from its para
	 * styles. Both values are read from JSON text and written back as text.
	 */
	public static void migrateDefaultStylesObj(JSONObject settingsObj, DocumentDetailsBean userBean) throws Exception {
		if (settingsObj != null && settingsObj.has(USERDEFINEDTEXTSTYLES)) {
			String styleObjString = (String) settingsObj.get(USERDEFINEDTEXTSTYLES);
			JSONObject styleObj = new JSONObject(styleObjString);

			// Recording whether "char" is present before and after the rename lets the check below
			// spot a style that lacked char styles before or after the migration.
			boolean beforeMigration = styleObj.has("char");

			if (styleObj.has("font")) {
				JSONObject paraStyles = styleObj.optJSONObject("font");
				styleObj.remove("font");
				styleObj.put("para", paraStyles);
				// The UI info goes on the top-level settings object, not inside the style.
				JSONObject styleUIInfo = DocumentDesignUtil.getStyleUIInfo(paraStyles, userBean.getAppRoleInfo());
				settingsObj.put("styleUIInfo", styleUIInfo);

				String styleName = styleObj.optString("name");
				if (styleName != null) {
					styleObj.put("name", styleName);
				}
				DocumentDesignUtil.migrateStyleObj(styleObj);
			}

			boolean afterMigration = styleObj.has("char");

			// A diagnostic record with both style snapshots is written to the writer_debug file
			// store whenever either snapshot lacks "char"; the migrated style is saved below
			// either way.
			if (!beforeMigration || !afterMigration) {
				String result = "BeforeMigration::" + Boolean.toString(beforeMigration) + "AfterMigration::"
						+ Boolean.toString(afterMigration) + "Before::" + styleObjString + "::After::"
						+ styleObj.toString();
				// The file name joins featureName, the user's zuid and the current millis, so each
				// run gets its own debug file.
				String filename = featureName + File.separator + "DSG_103-" + UserUtils.getZUID() + "-"
						+ System.currentTimeMillis();
				ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement()).addDFile("writer_debug", "-1",
						WriterConstants.ZFS.SERVICETYPE_WRITER, filename, result.getBytes());
			}

			settingsObj.put(USERDEFINEDTEXTSTYLES, styleObj.toString());
		}
		if (settingsObj != null && settingsObj.has(USERDEFINEDDESIGN)) {
			String savedDesignString = (String) settingsObj.get(USERDEFINEDDESIGN);
			final JSONObject savedDesign = new JSONObject(savedDesignString);

			// Iterate through the saved designs and update the style UI info from their para styles
			Iterator<?> keys = savedDesign.keys();

			while (keys.hasNext()) {
				String key = (String) keys.next();
				// Each design must have a "styles" object holding "para", since its result feeds
				// getStyleUIInfo directly.
				JSONObject designObj = savedDesign.getJSONObject(key);
				JSONObject styles = designObj.optJSONObject("styles");
				JSONObject styleUIInfo = DocumentDesignUtil.getStyleUIInfo(styles.optJSONObject("para"),
						userBean.getAppRoleInfo());
				designObj.put("styleUIInfo", styleUIInfo);
			}
			settingsObj.put(USERDEFINEDDESIGN, savedDesign.toString());
		}
	}

	/**
	 * Runs the border migration on each saved design's styles. If any design has no "styles", the
	 * designs changed so far are stored back and null is returned at once, so later designs are
	 * left untouched; otherwise the settings object itself is returned.
	 */
	public static JSONObject migrateUserDesign(JSONObject styleObj) throws Exception {
		JSONObject styles = null;
		try {
			if (styleObj != null && styleObj.has(USERDEFINEDDESIGN)) {
				JSONObject userDefineDesign = readSavedDesigns(styleObj);
				// Iterate through the saved designs and migrate their para borders
				Iterator<?> keys = userDefineDesign.keys();
				while (keys.hasNext()) {
					String key = (String) keys.next();
					JSONObject designObj = userDefineDesign.getJSONObject(key);
					styles = designObj.optJSONObject("styles");
					if (styles == null) {
						storeSavedDesigns(styleObj, userDefineDesign);
						return null;
					}
					BordersUtil.migrateParaStyleObjForBorders(styles);
				}
				storeSavedDesigns(styleObj, userDefineDesign);
			}
			return styleObj;
		} catch (Exception ex) {
			throw ex;
		}
	}

	/**
	 * Runs the style-object migration on each saved design. Unlike migrateUserDesign, a design
	 * without "styles" is logged and skipped, and the loop goes on to the rest.
	 */
	public static JSONObject migrateUserDesignForStyleInfo(JSONObject styleObj, DocumentDetailsBean userBean)
			throws Exception {
		JSONObject styles = null;
		if (styleObj != null && styleObj.has(USERDEFINEDDESIGN)) {
			JSONObject userDefineDesign = readSavedDesigns(styleObj);
			// Iterate through the saved designs and migrate their style objects
			Iterator<?> keys = userDefineDesign.keys();
			while (keys.hasNext()) {
				String key = (String) keys.next();
				JSONObject designObj = userDefineDesign.getJSONObject(key);
				styles = designObj.optJSONObject("styles");
				if (styles == null) {
					LOGGER.warning("SAVED DESIGN STYLE SHOULD NOT BE NULL : migrateUserDesignForStyleInfo for Rid:"
							+ userBean.getResourceId() + ", zuid" + userBean.getCurrentUserZuidString());
				} else {
					DocumentDesignUtil.migrateStyleObj(styles);
				}
			}
			storeSavedDesigns(styleObj, userDefineDesign);
		}
		return styleObj;
	}

	/**
	 * Text is parsed into a new object that must be stored back after changes; an object value is
	 * returned as stored, so changes land in place.
	 */
	private static JSONObject readSavedDesigns(JSONObject settingsObj) {
		Object value = settingsObj.opt(USERDEFINEDDESIGN);
		return value instanceof String ? new JSONObject((String) value) : settingsObj.optJSONObject(USERDEFINEDDESIGN);
	}

	/** Designs read from JSON text are written back as text; an object was changed in place. */
	private static void storeSavedDesigns(JSONObject settingsObj, JSONObject savedDesigns) {
		if (settingsObj.opt(USERDEFINEDDESIGN) instanceof String) {
			settingsObj.put(USERDEFINEDDESIGN, savedDesigns.toString());
		}
	}

	/**
	 * Applies the list-style fix to the "styles" of each design under SavedDesign; settings
	 * without that object are returned unchanged.
	 */
	public static JSONObject migrateListStyleInUserDesign(JSONObject styleObj) throws Exception {
		JSONObject userDesigns = styleObj.optJSONObject(SAVED_DESIGN);
		if (userDesigns == null) {
			return styleObj;
		}
		Iterator<String> userDesignKeys = userDesigns.keys();
		while (userDesignKeys.hasNext()) {
			String designKey = userDesignKeys.next();
			JSONObject designObj = userDesigns.optJSONObject(designKey);
			JSONObject style = designObj.optJSONObject("styles");
			StyleMigration.fixListStyle(style);
		}
		return styleObj;
	}

	@Override
	public JSONObject handleMigrationForConversion(JSONObject content) throws Exception {
		return null;
	}

	/**
	 * Returns the name of the paper whose width and height in the given unit equal the given ones
	 * exactly, with width and height swapped for Landscape; otherwise "Custom". For example, 8.5
	 * by 11.0 inches Portrait gives "Letter", and 11.0 by 8.5 Landscape gives "Letter" too.
	 */
	public static String getPaperSize(Double aPrWid, Double aPrHei, String unit, String orien) {
		// Unit spellings are mapped to the table's keys; any other unit, such as "mm", is used as
		// given.
		if (unit.equals("Inches") || unit.equals("inch") || unit.equals("inches")) {
			unit = "in";
		} else if (unit.equals("px")) {
			unit = "pixel";
		}
		// Each paper name maps to a height and width, each given in pixel, in and mm.
		JSONObject Papers = new JSONObject(
				"{A4:{height:{pixel:1122.24,in:11.69,mm:296.926},width:{pixel:793.92,in:8.27,mm:210.058}},Letter:{height:{pixel:1056,in:11.0,mm:279.4},width:{pixel:816,in:8.5,mm:215.9}},Legal:{height:{pixel:1344,in:14.0,mm:355.6},width:{pixel:816,in:8.5,mm:215.9}},Executive:{height:{pixel:1008,in:10.5,mm:266.7},width:{pixel:696,in:7.25,mm:184.15}},Envelope_10:{height:{pixel:912,in:9.5,mm:241.3},width:{pixel:396,in:4.125,mm:104.775}},Tabloid:{height:{pixel:1632,in:17,mm:431.8},width:{pixel:1056,in:11,mm:279.4}},Statement:{height:{pixel:816,in:8.5,mm:215.9},width:{pixel:528,in:5.5,mm:139.7}},Folio:{height:{pixel:1248,in:13,mm:330.2},width:{pixel:768,in:8,mm:203.2}},A3:{height:{pixel:1587.84,in:16.54,mm:420.116},width:{pixel:1122.24,in:11.69,mm:296.926}},A5:{height:{pixel:793.92,in:8.27,mm:210.058},width:{pixel:559.6800000000001,in:5.83,mm:148.082}},B4:{height:{pixel:1375.68,in:14.33,mm:363.982},width:{pixel:971.52,in:10.12,mm:257.048}},B5:{height:{pixel:971.52,in:10.12,mm:257.048},width:{pixel:688.3199999999999,in:7.17,mm:182.118}}}");
		Iterator keys = Papers.keys();
		new DecimalFormat("0.000");
		while (keys.hasNext()) {
			try {
				Object key = keys.next();
				JSONObject paper = Papers.getJSONObject((String) key);
				// A unit missing from the table gives an empty string, which parseDouble rejects,
				// so the catch below returns "Custom" at once.
				Double prWid = Double.parseDouble(paper.getJSONObject("width").optString(unit));
				Double prHei = Double.parseDouble(paper.getJSONObject("height").optString(unit));
				// Double.equals needs an exact match, so 8.5001 inches does not count as 8.5.
				if ((orien.equals("Portrait") && aPrWid.equals(prWid) && aPrHei.equals(prHei))
						|| (orien.equals("Landscape") && aPrWid.equals(prHei) && aPrHei.equals(prWid))) {
					return (String) key;
				}
			} catch (Exception e) {
				LOGGER.warning(
						"Error while determining the type of the paper during user setting migration. Exception: "
								+ e);
				return "Custom";
			}
		}
		return "Custom";
	}
}
