/*
 * Declares usage tracking for billable jobs. A job is submitted, with or without document details,
 * and a long comes back. Usage is then committed or reverted, and the job is marked completed or
 * moved back to in progress, keyed by org id and job id. Only the two submitJob overloads declare
 * Exception; the rest report through a boolean or a JSONObject.
 */
package com.zoho.writer.lib.interfaces.sku;

import com.zoho.writer.lib.constants.DocumentDetailsBean;

import org.json.JSONObject;

public interface ZWSkuApi {

    public long submitJob(final ZWSkuJob job) throws Exception;

    public long submitJob(final DocumentDetailsBean document, final ZWSkuJob job) throws Exception;

    /**
     * Takes the same four ids as commitUsageWithJsonResp. This form only returns a boolean, while
     * that one returns a JSONObject.
     */
    public boolean commitUsage(final long modOrgId, final long modUserId, final long skuId, final long jobId);

    public boolean completed(long modOrgId, long jobId);

    public boolean rollbackToInprogress(long modOrgId, long jobId);

    public Long[] getAllSkuIds();

    public JSONObject getAllSkuConfiguration();

    public JSONObject commitUsageWithJsonResp(long modOrgId, final long modUserId, final long skuId, final long jobId);

    /**
     * Mirrors commitUsageWithJsonResp with the same four ids, to undo a committed usage.
     */
    public JSONObject revertSkuUsage(long modOrgId, final long modUserId, final long skuId, final long jobId);

    /**
     * Replaces the job's additional info with details, while mergeAdditionalInfo combines details
     * with what is already stored.
     */
    public JSONObject overrideAdditionalInfo(long modOrgId, final long jobId, final JSONObject details);

    public JSONObject mergeAdditionalInfo(long modOrgId, final long jobId, final JSONObject details);
}
