/*
 * Upgrades stored version-op content to migration version 1 and saves it. handleMigration reads
 * the "mig_ver" stamp and returns the content untouched when it is already 1. For version 0 it
 * runs migrateListFormat, which rewrites list ops in every version entry in two passes over the
 * same JSON object. updateMigrationVersionInContent then stamps "mig_ver" into that object and
 * persists it through the file API, using the version id from addInfo.
 */
package com.zoho.writer.lib.model;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.exception.OpValidationException;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.model.api.MigrationBaseClass;

import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class VersionOpsMigration extends MigrationBaseClass{

	private static final int LATEST_VERSION= 1;
	private static final Logger LOGGER = Logger.getLogger(UserSettingsMigration.class.getName());

	@Override
	public JSONObject handleMigration(DocumentDetailsBean userBean,JSONObject content, JSONObject addInfo) throws Exception {
		try {
			// A missing stamp counts as version 0, so content that was never migrated takes the
			// list-format path.
			int fileContentMigrationVersion = content.optInt("mig_ver", 0);
			
			if(fileContentMigrationVersion == LATEST_VERSION) {
				LOGGER.info("Version op content already in latest version. No need for migration");
				return content;
			}
			switch(fileContentMigrationVersion) {
			case 0:
				content = migrateListFormat(content);
			
			}
			// Reached for any version other than 1; a version with no case, such as 2, is stamped
			// as 1 and saved without rewriting.
			updateMigrationVersionInContent(userBean, content, LATEST_VERSION, addInfo);
			return content;
		}catch (Exception ex) {
			throw ex;
		}
		
	}
	
	
	/**
	 * The passes must run in order. The first fills one mapping shared by all entries and marks
	 * which keys need rewriting. The second hands that complete mapping to each rewrite, so an
	 * entry is rewritten only after every entry's info has been gathered. The object is changed in
	 * place and the same instance is returned.
	 */
	public static JSONObject migrateListFormat(JSONObject content) throws Exception{
		JSONObject migrationMappingInfo = new JSONObject();
		JSONObject migrationNeededInfo = new JSONObject();
		// First pass: collect list migration info for every version op that needs it
		content.keys().forEachRemaining(key->{
			// The "mig_ver" key holds the stamp, not a version entry, and values that are not
			// objects or lack "op" are left as they are.
			if(!"mig_ver".equals(key)) {
				JSONObject valueObj = content.optJSONObject(key);
				if(valueObj !=null && valueObj.has("op")) {
					JSONArray op = valueObj.optJSONArray("op");
					DocOpBuffer docOpBuffer = null;
					try {
						docOpBuffer = DocOpUtil.toDocOp(op, false);						
					} catch (OpValidationException e) {LOGGER.info("Op validation exception in version migration"+e);
						// Checked exceptions can't leave the forEachRemaining lambda, so
						// validation failures are wrapped with the entry key and abort the whole
						// migration.
						throw new RuntimeException("Op validation exception while migrating version op index :::: "+ key, e);
					}
					if(docOpBuffer!=null) {
						ListOpMigration listMig = new ListOpMigration();
						boolean isMigrationNeeded = listMig.isMigrationNeeded(docOpBuffer);
						if(isMigrationNeeded) {
							listMig.getMigrationInfo(docOpBuffer, migrationMappingInfo, null, key);
							migrationNeededInfo.put(key, isMigrationNeeded);
							
						}
						
					}
				}
			}
		});
		// Second pass: rewrite the ops of the marked version entries
		content.keys().forEachRemaining(key->{
			if(!"mig_ver".equals(key)) {
				JSONObject valueObj = content.optJSONObject(key);
				if(valueObj !=null && valueObj.has("op")) {
					JSONArray op  = valueObj.optJSONArray("op");
					String opType = valueObj.optString("last_operations");
					
					// optBoolean gives false for keys the first pass never marked, so only entries
					// flagged there are rebuilt.
					if(migrationNeededInfo.optBoolean(key)) {
						DocOpBuffer docOpBuffer = null;
						try {
							docOpBuffer = DocOpUtil.toDocOp(op, false);						
						} catch (OpValidationException e) {LOGGER.info("Op validation exception in version migration"+e);
							throw new RuntimeException("Op validation exception while migrating version op index :::: "+ key, e);
						}
						
						ListOpMigration listMig = new ListOpMigration();
						if(docOpBuffer!=null) {
							JSONArray migratedOps = null;
							try {
								migratedOps = listMig.handleMigration(docOpBuffer, opType, migrationMappingInfo, key);
							}catch(Exception e) {
								LOGGER.info("Exception in version ops handle list migration"+e);
								throw new RuntimeException("Error during migration at version op index ::: "+ key,e);
							}
							valueObj.put("op", migratedOps);
							
						}
					}
					
				}
			}
		});
		
		return content;
	}


	@Override
	public boolean updateMigrationVersionInContent(DocumentDetailsBean docBean, JSONObject versionOps, int migrationVersion, JSONObject addInfo)
			throws Exception {
		// The stamp is written into the object before saving so the stored copy records it; a
		// missing "version_id" yields an empty string.
		versionOps.put("mig_ver", migrationVersion);
		String versionId = addInfo.optString("version_id");
		return ZWApiFactory.getInstance().getZWFileApi(docBean).updateVersionOps(docBean, versionId, versionOps);
	}


	@Override
	public JSONObject handleMigrationForConversion(JSONObject content) throws Exception {
		return null;
	}

}
