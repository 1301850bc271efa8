package com.zoho.writer.lib.model;

public class DocumentMigration {
	public static <T> T getLatestMigrationVersion() {
		return null;
	}
	public static boolean isDocumentInLatestMigration(JSONObject a0) {
		return false;
	}
	public static void migrateTableOldTheme(JSONObject a0) {
	}
	public static <T> T migrateNewDocumentForSections(JSONObject a0, JSONObject a1) {
		return null;
	}
}
