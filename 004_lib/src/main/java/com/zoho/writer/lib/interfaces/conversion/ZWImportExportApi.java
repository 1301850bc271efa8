/*
 * Contract for converting document bytes: import takes raw bytes with options and document details
 * and returns a JSON result, while export turns bytes into output bytes using conversion and cache
 * details.
 */
package com.zoho.writer.lib.interfaces.conversion;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.conversion.ConversionBean;
import com.zoho.writer.lib.conversion.DocumentCacheBean;
import com.zoho.writer.lib.conversion.ConversionOptionsBean;

import org.json.JSONObject;

public  interface ZWImportExportApi {
	
	public JSONObject startImport( byte[] bytes, ConversionOptionsBean conversionOptionsBean, DocumentDetailsBean docBean) throws Exception;
	
	public byte [] startExport( byte[] bytes, ConversionBean conversionInfo, DocumentCacheBean cacheBean) throws Exception;
}
