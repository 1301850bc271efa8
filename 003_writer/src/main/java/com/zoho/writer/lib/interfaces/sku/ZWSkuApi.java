/*
 * Declares SKU job submission, which returns a long, with or without document details. It also
 * declares calls keyed by zuid and job id that commit usage, mark completion or roll back to
 * in-progress.
 */
package com.zoho.writer.lib.interfaces.sku;

import com.zoho.writer.lib.constants.DocumentDetailsBean;

import org.json.JSONObject;

public interface ZWSkuApi {
	
	public long submitJob(ZWSkuJob skuJob) throws Exception;
	public long submitJob(DocumentDetailsBean documentDetails,ZWSkuJob skuJob) throws Exception;
	
	public boolean commitUsage(long zuid,long jid,long ji_pid,long ziType) ;

	public boolean completed(long zuid,long jid);
	
	public boolean rollbackToInprogress(long zuid,long jid);
	
	public Long[] getAllSkuIds();
	
	public JSONObject getAllSkuConfiguration();
}
