/*
 * Makes the HTTP call and records an audit entry with the service and operation from the meta
 * bean, then returns the response unchanged; if the call throws, no audit is written.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;

public class MailMergeRequestUtil {

	public static ZWHttpResponse makeHttpRequest(ZWHttpRequestBean connectionDetails,
			MailMergeRequestMetaInfoBean requestMetaBean) throws Exception {
		ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(connectionDetails);
		MailMergeAuditUtil.logMailMerge(data, requestMetaBean.getService(), requestMetaBean.getOperation());
		return data;
	}
}
