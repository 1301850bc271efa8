/*
 * Turns the value of one merge field in a record into a list of file attachments. getAttachment
 * reads field_id from attachmentInfo and passes it to getAttachmentFromFieldValue, which splits
 * the value on commas and resolves each trimmed item. An item is treated as a document-management
 * resource id when the field's category is "officePlus", and as a URL to download otherwise.
 * Resource ids whose extension is in the resource-type extension map are exported to PDF, while
 * other ids and URLs yield their raw bytes. The limit caps the list, and skipEmptyValues decides
 * whether an empty value or an item that cannot be resolved throws R6042 or is passed over.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.conversion.ConversionBean;
import com.zoho.writer.lib.conversion.ConversionUtil;
import com.zoho.writer.lib.conversion.ConversionOptionsBean;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.DocumentUtil;
import com.zoho.writer.lib.util.FieldMappingInfo;
import com.zoho.writer.lib.util.FileUtil;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.UserUtils;
import com.zoho.writer.lib.util.ZWAttachment;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class MMAttachmentInColumnConnector implements MMAttachmentConnector {

	private static final Logger LOGGER = Logger
			.getLogger(MMAttachmentInColumnConnector.class.getName());

	@Override
	public List<ZWAttachment> getAttachment(DocumentDetailsBean userBean,
			JSONObject operationValues, MailMergeDataModel jsonModel,
			JSONObject record, JSONObject attachmentInfo, int limit)
			throws Exception {
		String attachmentId = attachmentInfo.optString("id");
		LOGGER.log(Level.INFO,
				"UNIQUE ATTACHMENT ID: {0}, LIMIT: {1}", new Object[] { attachmentId, limit });
		
		String fieldId = attachmentInfo.optString("field_id");
		// skipEmptyValues is false here, so an empty field value or any item that cannot be
		// resolved throws R6042 inside the helper.
		List<ZWAttachment> zwattachments = getAttachmentFromFieldValue(
				userBean, operationValues, jsonModel, fieldId, record, limit,
				false);
		// The list can still be empty at this point, for example when the value is only commas:
		// split drops trailing empty strings, so "," yields no items and the loop never runs.
		if (zwattachments.size() == 0) {
			LOGGER.log(Level.INFO,
					"MAILMERGE: UNIQUE ATTACHMENT NOT PRESENT.");
			throw new Exception("R6042");	
		}
		return zwattachments;
	}

	/**
	 * When skipEmptyValues is true, an empty value returns an empty list and null items are
	 * dropped instead of throwing. The field's info comes from the operation's mapping and decides
	 * which resolver runs for the items.
	 */
	public static List<ZWAttachment> getAttachmentFromFieldValue(
			DocumentDetailsBean userBean, JSONObject operationValues,
			MailMergeDataModel jsonModel, String fieldId, JSONObject record,
			int limit, boolean skipEmptyValues) throws Exception {
		List<ZWAttachment> zwattachments = new ArrayList<ZWAttachment>();

		FieldMappingInfo fieldMappingInfo = MailMergeFieldUtil
				.getFieldMappingInfo(operationValues);
		JSONObject fieldInfo = fieldMappingInfo.getFieldInfo(fieldId);

		if(fieldInfo == null){
			// Field not in the mapping; build its info from the id
			fieldInfo = MailMergeFieldUtil.getNewFieldInfo(fieldId);
		}

		String fieldValue = MailMergeRecordUtil.getFieldvalue(userBean, jsonModel, record,
				fieldId, fieldMappingInfo);
		LOGGER.log(Level.INFO,"UNIQUE ATTACHMENT FIELD VALUE: {0}",new Object[] { fieldValue });
		if ("".equals(fieldValue)){
			LOGGER.log(Level.INFO,"MAILMERGE: FIELD VALUE IS EMPTY.");
			if(!skipEmptyValues)
			throw new Exception("R6042");				
			else
				return zwattachments;
		}
		// Items are trimmed below, so "rid1, rid2" gives "rid1" and "rid2".
		String[] fieldValueList = fieldValue.split(",");
		
		for (int i = 0; i < fieldValueList.length; i++) {
			String fieldValueItem = fieldValueList[i].trim();
			
			ZWAttachment zwattachment = null;
			if ("officePlus".equals(fieldInfo.optString("category"))) {
				// Value is a resource id
				zwattachment = getAttachmentFromRID(userBean, fieldInfo, fieldValueItem);
			} else {
				// Value is a URL
				zwattachment = getAttachmentFromUrl(fieldInfo, fieldValueItem);
			}
			
			// Null means the item was not a valid id or URL, or its download failed or came back
			// empty; when skipping, the loop moves on to the next item.
			if (zwattachment == null) {
				LOGGER.log(Level.INFO,"ATTACHMENT RETURNED AS NULL.");
				if(!skipEmptyValues)
					throw new Exception("R6042");
			} else {
				zwattachments.add(zwattachment);
				// This is checked only after an add, so the count starts at 1. A limit of 0 or
				// below never matches, and every resolved item is collected.
				if (zwattachments.size() == limit) {
					return zwattachments;
				}
			}

		}
		return zwattachments;
	}

	/**
	 * Returns null without any remote call when rid fails the resource-id check; otherwise it
	 * reads the resource's name and extension and then fetches its bytes.
	 */
	private static ZWAttachment getAttachmentFromRID(
			DocumentDetailsBean userBean, JSONObject fieldInfo, String rid)
			throws Exception {
		LOGGER.log(Level.INFO,"ATTACHMENT RID: {0}",new Object[] { rid });
		
		if (!DocumentUtil.isValidResourceId(rid)) {
			LOGGER.log(Level.INFO,"NOT A VALID RESOURCE ID");
			return null;
		}
		String fieldId = fieldInfo.optString("id");
		
		ZWDocumentManagementApi zfsngApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
		ZWResourceInfo rInfo = zfsngApi.getResourceDetails(rid);		
		String fileName = rInfo.getName();
		String format = rInfo.getExtension();
		LOGGER.log(Level.INFO,"ATTACHMENT FIELD ID: {0}, RESOURCE ID: {1}, FORMAT: {2}",
				new Object[] { fieldId, rid, format });
		
		byte[] fileBytes = null;
		long startTime = System.currentTimeMillis();
		// When the extension is one of the map's values, the resource is loaded as a document
		// through a user bean built for this rid and exported to PDF in the current user's IAM
		// time zone. format is reset to pdf so that the attachment's format matches the exported
		// bytes, while fileName keeps the resource's name.
		if(WriterConstants.getExtensionForResourceTypeMap.containsValue(format)){			
			DocumentDetailsBean newUserBean = UserUtils.getDummyUserBean(rid, userBean.getDocumentManagement());
			byte[] zdoc = ConversionUtil.createZDoc(newUserBean);
			String timeZone = ZWApiFactory.getInstance().getZWIamApi().getIAMTimezone(userBean.getCurrentUserZuidString());
			format = "pdf";
			ConversionOptionsBean optionsBean = new ConversionOptionsBean(format, timeZone);
			ConversionBean conversionBean = new ConversionBean(null, optionsBean);
			fileBytes = ZWApiFactory.getInstance().getZWImportExportApi().startExport(zdoc, conversionBean, null);
		}
		else{
			fileBytes = zfsngApi.getResourceContent(rInfo.getOwner(), rid,"-1", format);
		}
		long endTime = System.currentTimeMillis();
		// This is integer division of milliseconds, so a 1999 ms fetch logs 1 second and anything
		// under 1000 ms logs 0.
		LOGGER.log(Level.INFO, "time take to get file for unique attachment: {0} seconds", new Object[]{(endTime - startTime) / 1000});
		LOGGER.log(Level.INFO,"BYTES FETCHED FOR RESOURCE ID: {0}, FORMAT: {1}",new Object[] { rid, format });
		
		// The field id and a random string are joined with a hyphen, which keeps ids distinct when
		// one field yields several files.
		String attachemntId = fieldId + "-" + CommonUtils.generateRandomString();
		return new ZWAttachment(attachemntId, fileName,
				format, fileBytes);
	}

	/**
	 * Returns null when the value does not match the URL pattern, when the GET request is not
	 * successful, or when the body is empty, and the caller decides whether that is an error.
	 */
	private static ZWAttachment getAttachmentFromUrl(JSONObject fieldInfo,
			String url) throws Exception {
		LOGGER.log(Level.INFO,"UNIQUE ATTACHMENT FIELD VALUE: {0}",new Object[] { url });
		if (!CommonUtils.isUrlPattern(url)) {
			LOGGER.log(Level.INFO,"NOT A PROPER URL: {0}",new Object[] { url });
			return null;
		}
		String fieldId = fieldInfo.optString("id");
		
		long startTime = System.currentTimeMillis();
		ZWHttpRequestBean requestBean = new ZWHttpRequestBean(
				HttpURLConnectionUtil.HttpRequestMethod.GET, url,HttpURLConnectionUtil.DomainType.THIRD_PARTY_OR_USER_INPUT);
		ZWHttpResponse data = HttpURLConnectionUtil.makePublicApiCall(requestBean);
		
		long endTime = System.currentTimeMillis();
		LOGGER.log(Level.INFO, "time take to get file for unique attachment: {0} seconds", new Object[]{(endTime - startTime) / 1000});
		
		int status = data.getStatusCode();
		LOGGER.log(Level.INFO,"UNIQUE ATTACHMENT RESPONSE STATUS: {0} FILE SIZE: {1}",
				new Object[] { status,data.getResponseBytesLength()});
		if (!data.isRequestSuccess()) {
			LOGGER.log(Level.INFO,"REQUEST FAILED. URL: {0}",new Object[] { url });
			return null;
		}
		if (data.getResponseBytesLength() == 0) {
			LOGGER.log(Level.INFO,"EMPTY RESPONSE. URL: {0}",new Object[] { url });
			return null;
		}
		byte[] attachmentBytes = data.getResponseBytes();
		String attachmentName = data.getFileNameFromHeader();
		// When the response headers give no file name, the name falls back to the field's
		// display_name plus an extension looked up from the content type. A display_name of
		// Invoice with a content type mapped to pdf gives Invoice.pdf, and an unmapped type leaves
		// the bare display_name.
		if(attachmentName == null){
			LOGGER.log(Level.INFO,"UNIQUE ATTACHMENT NAME NOT PRESENT IN HEADER");
			attachmentName = fieldInfo.optString("display_name");
			
			String mimeType = data.getProperContentType();
			LOGGER.log(Level.INFO,"UNIQUE ATTACHMENT MIME TYPE: {0}", new Object[] { mimeType });
			
			String mappedExtension = WriterConstants.GET_EXTENSION_FOR_CONTENTTYPE.get(mimeType);
			if (mappedExtension != null) {
				attachmentName = attachmentName + "." + mappedExtension;
			}
		}
		LOGGER.log(Level.INFO,"UNIQUE ATTACHMENT NAME: {0}",new Object[] { attachmentName });
		
		// The extension is taken from the final name, so it comes either from the header name or
		// from the appended mapped extension.
		String extension = FileUtil.getExtension(attachmentName);
		return new ZWAttachment(fieldId + "_" + CommonUtils.generateRandomString(),
				attachmentName, extension, attachmentBytes);
	}

}
