/*
 * Builds storage path strings under a per-document root of docId plus "/". The paths cover a temp
 * content file, per-version ops JSON files and a large_ops folder.
 */
package com.zoho.writer.lib.interfaces.zfs;

public class DFilePaths {
	
	public static String getRootPath(String docId) {
		return docId + "/";
	}
	
	public static String getDFilePathForIntermediateVersion(String docId) {
		return getRootPath(docId) + "temp_content.json";
	}
	
	/**
	 * For example, docId "d1" and version 7 give "d1/version_ops/7_ops.json". The String overload
	 * below writes into the same folder.
	 */
	public static String getDFilePathForVersionOps(String docId, long version) {
		return getRootPath(docId) + "version_ops/" + version + "_ops.json";
	}
	
	public static String getDFilePathForVersionOpsById(String docId, String versionId) {
	  return getRootPath(docId) + "version_ops/" + versionId +"_ops.json";
	}
	
	/**
	 * No extension is appended, so "d1" and "v2" give "d1/large_ops/v2", inside the folder path
	 * returned below.
	 */
	public static String getDFilePathForLargeOps(String docId, String version) {
		return getRootPath(docId) + "large_ops/" + version;
	}
	
	public static String getDFileFolderPathForLargePath(String docId) {
		return getRootPath(docId) + "large_ops/";
	}
}
