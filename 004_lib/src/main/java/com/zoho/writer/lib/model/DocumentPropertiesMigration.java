/*
 * Brings a document's property JSON up to migration version 4 and saves it back. handleMigration
 * reads mig_ver and returns the content untouched when it is already 4. For versions 2 and 3 it
 * runs the user-colour migration, then stamps version 4 and saves through DocumentUtil. A failure
 * inside the colour migration arrives as a RuntimeException, while other exceptions are logged and
 * rethrown.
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
	public JSONObject handleMigration(DocumentDetailsBean docBean, JSONObject content, JSONObject addInfo) throws Exception {
		logger.info("Started handleMigration for Document::: authorZuid: " + docBean.getOwnerZuidString() + " docId:" + docBean.getDocumentId());
		try {
			// Content without mig_ver counts as version 2, so it goes through the full migration.
			int currentFileMigrationVersion = content.optInt("mig_ver", 2);
			logger.info("Migration version number :" + currentFileMigrationVersion);
			if (currentFileMigrationVersion == LATEST_VERSION) {
				logger.info("Document already in latest version. No need for migration");
				//Return at this point itself
				return content;
			}
			// Only 2 and 3 change content; any other value, for example 1, skips straight to the
			// stamp and is saved as 4 unchanged.
			switch (currentFileMigrationVersion) {
				case 2:
				case 3:
					try {
						content = migrateUserColorAndRemoteUnwantedKeys(docBean,content);
					} catch (RuntimeException e) {
						// Returned unstamped, so the next read runs the migration again.
						return content;
					}
					break;
				default:
					break;
			}
			logger.info("Latest migration version :" + LATEST_VERSION);
			updateMigrationVersionInContent(docBean, content, LATEST_VERSION,  addInfo);
		} catch (Exception ex) {
			logger.log(Level.WARNING, "Exception in DocumentMigration handleMethod" , ex);
			throw ex;
		}
		logger.info("Finished handleMigration for Document::: authorZuid: " + docBean.getOwnerZuidString() + " docId:" + docBean.getDocumentId());
		return content;
	}

	@Override
	public boolean updateMigrationVersionInContent(DocumentDetailsBean userBean, JSONObject content, int migrateVersion, JSONObject addInfo) throws Exception {
		String ownerZuid = userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();
		String serviceName = DocumentUtil.getServiceName(ownerZuid, docId, userBean.getDocumentManagement());
		// The stamp is put into content before saving, so the caller's content carries mig_ver 4
		// whether or not the save succeeds.
		content.put("mig_ver", DocumentPropertiesMigration.LATEST_VERSION);
		return DocumentUtil.saveDocumentProperty(userBean, content, serviceName);
	}
	
	@Override
	public JSONObject handleMigrationForConversion(JSONObject content) throws Exception{
		return null;
	}
	
	/**
	 * Content comes back unchanged, without DOCUMENT_OPENED_USERS, when COLORS is absent or the
	 * document is remote. A failed API lookup throws.
	 */
	private JSONObject migrateUserColorAndRemoteUnwantedKeys(DocumentDetailsBean docBean, JSONObject content){
		
		JSONObject zuidColors = content.optJSONObject("COLORS");
		if(zuidColors == null){
			return content;
		}
		
		JSONArray documentOpenedUsers = new JSONArray();
		try {
		    // The API is obtained before the remote check, so failing to get it throws even for
		    // remote documents.
		    ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean);
			if(docBean.isRemote()){
				return content;
			}
			Iterator zuidIterator = zuidColors.keys();
			while(zuidIterator.hasNext()) {
			    // Each ZUID key in COLORS is checked on its own, and only a permission above 0
			    // adds the user. A failed permission lookup is logged, that user is left out, and
			    // the loop moves on.
			    try{
				String zuid = (String)zuidIterator.next();
				logger.info("CHECKING ZUID PERMISSION. ZUID:"+zuid);
				int permission = documentMgmtApi.getAllPermissions(zuid, docBean.getResourceId()); 
				logger.info("PERMISSION: "+permission);
				if(permission > 0){
					documentOpenedUsers.put(zuid);
				}
			    }catch(Exception e){
				logger.log(Level.WARNING,"Exception in migrating user info in property",e);
			    }
			}
			content.put("DOCUMENT_OPENED_USERS",documentOpenedUsers);
			// The two stale keys are dropped only on this path, after DOCUMENT_OPENED_USERS is
			// set.
			content.remove("CORRUPTED_VERSIONS_INFO");
			content.remove("PRINT_PREVIEW_INFO");
			
		}catch(Exception e){
			logger.log(Level.WARNING,"Exception in migrating document properties",e);
			throw new RuntimeException(e);
		}
		
		return content;
	}
}
