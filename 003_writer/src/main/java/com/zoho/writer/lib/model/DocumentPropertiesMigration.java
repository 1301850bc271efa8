/*
 * Brings a document's stored properties JSON up to migration version 4, read from its "mig_ver"
 * key and taken as 2 when the key is absent. For versions 2 and 3 the COLORS map becomes a
 * DOCUMENT_OPENED_USERS list of zuids that still have permission, and two obsolete keys are
 * dropped. The content is then stamped with the latest version and saved through DocumentUtil.
 */
package com.zoho.writer.lib.model;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.model.api.MigrationBaseClass;
import com.zoho.writer.lib.util.DocumentUtil;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class DocumentPropertiesMigration extends MigrationBaseClass {

	private static Logger logger = Logger.getLogger(DocumentPropertiesMigration.class.getName());
	private static final int LATEST_VERSION = 4;

	public static int getLatestMigrationVersion() {
		return LATEST_VERSION;
	}

	@Override
	public JSONObject handleMigration(DocumentDetailsBean docBean, JSONObject content) throws Exception {

		logger.info("Started handleMigration for Document::: authorZuid: " + docBean.getOwnerZuidString() + " docId:"
				+ docBean.getDocumentId());
		try {
			int currentFileMigrationVersion = content.optInt("mig_ver", 2);
			logger.info("Migration version number :" + currentFileMigrationVersion);
			// Content already at version 4 is returned as is and is not saved again.
			if (currentFileMigrationVersion == LATEST_VERSION) {
				logger.info("Document already in latest version. No need for migration");
				return content;
			}
			// Version 3 falls through to the case 2 work, and both fall through default; any other
			// value, such as 1 or 5, skips the rewrite but is still stamped and saved as version
			// 4.
			switch (currentFileMigrationVersion) {
			case 3:
			case 2:
				try {
					content = migrateUserColorAndRemoteUnwantedKeys(docBean, content);
				} catch (RuntimeException e) {
					// Returned unstamped, so the next read runs the migration again.
					return content;
				}
			default:
			}
			logger.info("Latest migration version :" + LATEST_VERSION);

			updateMigrationVersionInContent(docBean, content, LATEST_VERSION);

		} catch (Exception ex) {
			logger.log(Level.WARNING, "Exception in DocumentMigration handleMethod", ex);

			throw ex;
		}
		logger.info("Finished handleMigration for Document::: authorZuid: " + docBean.getOwnerZuidString() + " docId:"
				+ docBean.getDocumentId());

		return content;
	}

	@Override
	public boolean updateMigrationVersionInContent(DocumentDetailsBean userBean, JSONObject content, int migrateVersion)
			throws Exception {
		String ownerZuid = userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();
		String serviceName = DocumentUtil.getServiceName(ownerZuid, docId, userBean.getDocumentManagement());
		// The version is stamped before saving so the saved property carries it; the result is
		// whatever saveDocumentProperty reports.
		content.put("mig_ver", LATEST_VERSION);
		boolean res = DocumentUtil.saveDocumentProperty(userBean, content, serviceName);
		return res;
	}

	private JSONObject migrateUserColorAndRemoteUnwantedKeys(DocumentDetailsBean docBean, JSONObject content) {
		JSONObject zuidColors = content.optJSONObject("COLORS");
		// Without a COLORS object there is nothing to convert, and the caller still stamps the
		// content.
		if (zuidColors == null) {
			return content;
		}
		JSONArray documentOpenedUsers = new JSONArray();
		try {
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean);
			// Remote documents return unchanged and are then stamped like the rest.
			if (docBean.isRemote()) {
				return content;
			}
			for (Iterator zuidIterator = zuidColors.keys(); zuidIterator.hasNext();) {
				// A failure for one zuid is logged and that zuid is left out; only a positive
				// permission value adds it to the list.
				try {
					String zuid = (String) zuidIterator.next();
					logger.info("CHECKING ZUID PERMISSION. ZUID:" + zuid);
					int permission = documentMgmtApi.getAllPermissions(zuid, docBean.getResourceId());
					logger.info("PERMISSION: " + permission);
					if (permission > 0)
						documentOpenedUsers.put(zuid);
				} catch (Exception e) {
					logger.log(Level.WARNING, "Exception in migrating user info in property", e);
				}
			}
			content.put("DOCUMENT_OPENED_USERS", documentOpenedUsers);
			content.remove("CORRUPTED_VERSIONS_INFO");
			content.remove("PRINT_PREVIEW_INFO");
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception in migrating document properties", e);
			// Rethrown unchecked so handleMigration can tell this failure apart and return the
			// content without stamping or saving it.
			throw new RuntimeException(e);
		}
		return content;
	}

	@Override
	public JSONObject handleMigrationForConversion(JSONObject content) throws Exception {

		return null;
	}

}
