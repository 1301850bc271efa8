/*
 * Contract each migrator implements: handleMigration brings a resource's file content to its
 * latest version and returns it, updateMigrationVersionInContent persists migrated content, and
 * handleMigrationForConversion takes content alone.
 */
package com.zoho.writer.lib.model.api;

import com.zoho.writer.lib.constants.DocumentDetailsBean;

import org.json.JSONObject;

public abstract class MigrationBaseClass{
	
	public abstract  JSONObject handleMigrationForConversion(JSONObject content) throws Exception;
	
	public abstract  JSONObject handleMigration(DocumentDetailsBean userBean,JSONObject fileContent,JSONObject addInfo) throws Exception;
	
	public abstract  boolean updateMigrationVersionInContent(DocumentDetailsBean userBean,JSONObject fileContent,int migrationVersion,JSONObject addInfo) throws Exception;

	

}
