package com.zoho.writer.lib.model;

import com.zoho.writer.docTree.ZDocModel;
import com.zoho.writer.docTree.styles.ZWTableThemeObj;
import com.zoho.writer.docTree.styles.ZWTableThemeUtils;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.model.api.MigrationBaseClass;

import java.util.Iterator;
import java.util.logging.Logger;

import kotlinx.serialization.json.Json;
import org.json.JSONObject;

/**
 * Migration of a document's content (document.json) to the newest content version, the one the
 * document model writes (ZDocModel.MIG_VER). The version stands in the content under "mig_ver" (1
 * when absent, as the other migrations read it); a migrated content is marked CONTENT_MIGRATED.
 * Written from its callers (the first commit holds no copy).
 */
public class DocumentMigration extends MigrationBaseClass {
	private static final Logger LOGGER = Logger.getLogger(DocumentMigration.class.getName());
	private static final int DOCUMENT_CONTENT_VERSION = ZDocModel.MIG_VER;

	public static int getLatestMigrationVersion() {
		return DOCUMENT_CONTENT_VERSION;
	}

	public static boolean isDocumentInLatestMigration(JSONObject content) {
		return content != null && content.optInt("mig_ver", 1) >= DOCUMENT_CONTENT_VERSION;
	}

	/**
	 * An old table format names its theme by a plain string; the model keeps a table's theme as
	 * {"themeName": name, "themeObj": the styles the model builds for that name}. A name the model
	 * does not know (it knows theme1 to theme30) gets its default, theme1.
	 */
	public static void migrateTableOldTheme(JSONObject tableFormat) {
		Object theme = tableFormat.opt("theme");
		if (theme instanceof String) {
			String name = ZWTableThemeUtils.INSTANCE.isValidTheme((String) theme) ? (String) theme : "theme1";
			String themeObj = Json.Default.encodeToString(ZWTableThemeObj.Companion.serializer(),
					ZWTableThemeUtils.INSTANCE.getThemeObj(name));
			tableFormat.put("theme", new JSONObject().put("themeName", name).put("themeObj", new JSONObject(themeObj)));
		}
	}

	/**
	 * A new document takes the org's body settings as its defaults and starts at the newest
	 * version.
	 */
	public static JSONObject migrateNewDocumentForSections(JSONObject content, JSONObject bodyFormat) {
		if (bodyFormat != null) {
			JSONObject defaults = content.optJSONObject("defaults");
			if (defaults == null) {
				defaults = new JSONObject();
				content.put("defaults", defaults);
			}
			for (Iterator<String> keys = bodyFormat.keys(); keys.hasNext();) {
				String key = keys.next();
				defaults.put(key, bodyFormat.get(key));
			}
		}
		content.put("mig_ver", DOCUMENT_CONTENT_VERSION);
		return content;
	}

	@Override
	public JSONObject handleMigrationForConversion(JSONObject content) throws Exception {
		if (!isDocumentInLatestMigration(content)) {
			LOGGER.info("Migrating document content from version " + content.optInt("mig_ver", 1));
			migrateContent(content);
			content.put("mig_ver", DOCUMENT_CONTENT_VERSION);
			content.put("CONTENT_MIGRATED", true);
		}
		return content;
	}

	@Override
	public JSONObject handleMigration(DocumentDetailsBean docDetails, JSONObject content, JSONObject addInfo)
			throws Exception {
		return handleMigrationForConversion(content);
	}

	@Override
	public boolean updateMigrationVersionInContent(DocumentDetailsBean docDetails, JSONObject content,
			int versionToUpdate, JSONObject addInfo) throws Exception {
		content.put("mig_ver", versionToUpdate);
		return true;
	}

	private static void migrateContent(JSONObject content) {
		org.json.JSONArray styles = content.optJSONArray("styles");
		if (styles == null) {
			return;
		}
		for (int i = 0; i < styles.length(); i++) {
			JSONObject format = styles.optJSONObject(i);
			if (format != null && "table".equals(format.optString("type"))) {
				migrateTableOldTheme(format);
			}
		}
	}
}
