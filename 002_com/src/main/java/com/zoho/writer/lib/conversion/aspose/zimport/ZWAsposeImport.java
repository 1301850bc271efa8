package com.zoho.writer.lib.conversion.aspose.zimport;

import org.json.JSONArray;

/**
 * Shared state of the import's post-processing pass: the formats found for fields, by the offset of the
 * field in the document text.
 */
public final class ZWAsposeImport {
	private ZWAsposeImport() {
	}

	public static JSONArray fieldFormats = new JSONArray();
}
