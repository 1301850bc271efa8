package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;

/**
 * Mail merge request util class to make http requests
 *
 */
public class MailMergeRequestUtil
{
	/**
	 * Make the HTTP request and log it in the mail merge audit
	 * @param connectionDetails
	 * @param requestMetaBean some metadata details of the request like service, and operation
	 * @return
	 * @throws Exception
	 */
	public static ZWHttpResponse makeHttpRequest(ZWHttpRequestBean connectionDetails, MailMergeRequestMetaInfoBean requestMetaBean) throws Exception {
		// An exception from the call is passed on before the audit step, so failed calls are not
		// audited here.
		ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(connectionDetails);
		// The audit is logged for every response that comes back, whatever its status.
		MailMergeAuditUtil.logMailMerge(data, requestMetaBean.getService(), requestMetaBean.getOperation());
		return data;
	}
}
