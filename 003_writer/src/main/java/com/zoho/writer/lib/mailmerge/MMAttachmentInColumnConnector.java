/*
 * Downloads one attachment for a merge record from a URL held in one of the record's fields. The
 * value must match a URL pattern, its host must resolve only to public addresses, and the GET
 * response must have a 2xx status and a non-empty body. The file name comes from the response
 * header, or else from the configured name plus an extension mapped from the content type. Each of
 * these rejections throws an exception with message R6042.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.FileUtil;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.ZWAttachment;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class MMAttachmentInColumnConnector implements MMAttachmentConnector {

	private static final Logger LOGGER = Logger.getLogger(MMAttachmentInColumnConnector.class.getName());

	@Override
	public List<ZWAttachment> getAttachment(DocumentDetailsBean userBean, JSONObject operationValues,
			MailMergeDataModel jsonModel, JSONObject record, JSONObject attachmentInfo) throws Exception {

		List<ZWAttachment> zwattachments = new ArrayList<ZWAttachment>();
		String attachmentId = attachmentInfo.optString("id");
		String attachmentField = attachmentInfo.optString("field_id");
		// The URL is read from the record field named by "field_id" in the attachment settings.
		String attachmentUrl = MailMergeRecordUtil.getFieldvalue(userBean, jsonModel, record, attachmentField, null, null);
		LOGGER.log(Level.INFO, "UNIQUE ATTACHMENT URL: {0}", attachmentUrl);
		if (!CommonUtils.isUrlPattern(attachmentUrl)) {
			LOGGER.log(Level.INFO, "NOT A URL. RETURN");
			throw new Exception("R6042");
		}
		if (!isPublicHost(attachmentUrl)) {
			LOGGER.log(Level.INFO, "ATTACHMENT URL DOES NOT POINT TO A PUBLIC HOST. RETURN");
			throw new Exception("R6042");
		}
		LOGGER.log(Level.INFO, "UNIQUE ATTACHMENT ID: {0}", attachmentId);
		// The request is tagged as third-party or user input.
		ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, attachmentUrl, HttpURLConnectionUtil.DomainType.THIRD_PARTY_OR_USER_INPUT);
		ZWHttpResponse data = HttpURLConnectionUtil.makePublicApiCall(requestBean);
		int status = data.getStatusCode();
		LOGGER.log(Level.INFO, "UNIQUE ATTACHMENT RESPONSE STATUS: {0} FILE SIZE: {1}", new Object[] { status, data.getResponseBytesLength() });

		// A non-2xx status or an empty body is rejected. A body returned with a 2xx status is
		// kept as the attachment.
		if ((status < 200 || status >= 300) || data.getResponseBytesLength() == 0) {
			// For example, a 302 redirect or a 200 with zero bytes both end here.
			throw new Exception("R6042");
		}
		byte[] attachmentBytes = data.getResponseBytes();
		String attachmentName = data.getFileNameFromHeader();
		// Without a filename header, the name is the configured name and, when the content type
		// is mapped, a dot and the mapped extension.
		if (attachmentName == null) {
			LOGGER.log(Level.INFO, "UNIQUE ATTACHMENT NAME NOT PRESENT IN HEADER");
			attachmentName = attachmentInfo.optString("name");
			String mimeType = data.getProperContentType();
			LOGGER.log(Level.INFO, "UNIQUE ATTACHMENT MIME TYPE: {0}", mimeType);
			Object mappedExtension = WriterConstants.GET_EXTENSION_FOR_CONTENTTYPE.get(mimeType);
			if (mappedExtension != null) {
				// A configured name "invoice" with a content type mapped to "pdf" becomes
				// "invoice.pdf". With an unmapped type the name stays "invoice".
				attachmentName = attachmentName + "." + mappedExtension;
			}
		}
		LOGGER.log(Level.INFO, "UNIQUE ATTACHMENT NAME: {0}", attachmentName);
		// The extension is taken from the final name, whether that came from the header or was
		// built above.
		String extension = FileUtil.getExtension(attachmentName);
		ZWAttachment zwattachment = new ZWAttachment(attachmentId, attachmentName, extension, attachmentBytes);
		zwattachments.add(zwattachment);
		return zwattachments;
	}

	/**
	 * Resolves the URL's host and returns true only when every resolved address is public. One
	 * private address among several rejects the host.
	 */
	private static boolean isPublicHost(String url) {
		try {
			String host = new URL(url.trim()).getHost();
			if (host == null || host.isEmpty()) {
				return false;
			}
			for (InetAddress address : InetAddress.getAllByName(host)) {
				// The last test catches IPv6 unique-local addresses, whose first byte is 0xfc or
				// 0xfd. For example, 0xfd & 0xfe is 0xfc, so it is rejected.
				if (address.isAnyLocalAddress() || address.isLoopbackAddress() || address.isLinkLocalAddress()
						|| address.isSiteLocalAddress() || address.isMulticastAddress()
						|| (address instanceof Inet6Address && (address.getAddress()[0] & 0xfe) == 0xfc)) {
					return false;
				}
			}
			return true;
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "UNABLE TO RESOLVE ATTACHMENT HOST", e);
			// A malformed URL or a failed lookup counts as not public, so the caller throws R6042.
			return false;
		}
	}

}
