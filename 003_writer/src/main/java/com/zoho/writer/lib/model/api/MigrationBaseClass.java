/*
 * Abstract contract for migrating document JSON: one method converts content without document
 * details, one migrates with them, and one writes a target version into the content.
 */
package com.zoho.writer.lib.model.api;

import com.zoho.writer.lib.constants.DocumentDetailsBean;

import org.json.JSONObject;

public abstract class MigrationBaseClass {
	public abstract JSONObject handleMigrationForConversion(JSONObject oldContent) throws Exception;
	public abstract JSONObject handleMigration(DocumentDetailsBean docDetails, JSONObject oldContent) throws Exception;
	public abstract boolean updateMigrationVersionInContent(DocumentDetailsBean docDetails, JSONObject oldContent, int versionToUpdate) throws Exception;
}
