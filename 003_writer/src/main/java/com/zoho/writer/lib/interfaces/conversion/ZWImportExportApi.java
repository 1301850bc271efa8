/*
 * Converts document bytes in both directions: import turns file content into a JSON result, and
 * export turns bytes into new bytes.
 */
package com.zoho.writer.lib.interfaces.conversion;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.conversion.ConversionBean;
import com.zoho.writer.lib.conversion.ConversionOptionsBean;
import com.zoho.writer.lib.conversion.DocumentCacheBean;

import org.json.JSONObject;

public interface ZWImportExportApi {

	public JSONObject startImport(byte[] fileContent, ConversionOptionsBean opr, DocumentDetailsBean docDetails) throws Exception;

	
	/**
	 * Export takes the cached document bean as well as the conversion settings.
	 */
	public byte[] startExport(byte[] bytes, ConversionBean conversionBean, DocumentCacheBean bean) throws Exception;
}
