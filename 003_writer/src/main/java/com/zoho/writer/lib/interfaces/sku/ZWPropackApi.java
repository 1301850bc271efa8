/*
 * Declares one query that returns JSON for a zuid, an array of SKU ids and a CreditPoints value.
 */
package com.zoho.writer.lib.interfaces.sku;

import com.zoho.officeplatform.lib.sku.model.CreditPoints;

import org.json.JSONObject;

public interface ZWPropackApi {
	
	public JSONObject getJobTypeDayLimit(String zuid,Long[] skuIds, CreditPoints creditUsage);
}
