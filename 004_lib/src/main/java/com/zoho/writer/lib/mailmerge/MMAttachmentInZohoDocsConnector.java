/*
 * Finds attachments by searching a document-management folder for resources that match a record's
 * field value. getAttachment reads folder_id, operator and field_id from attachmentInfo and looks
 * up the folder's owner. It then searches with the numeric operator, the limit and a fixed
 * extension list. Each hit is downloaded by the private getAttachment after a read-capability
 * check for the current user. R6042 is thrown for an empty value, a null search result or no
 * attachments, and R6021 is thrown when a found file is not readable.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceCapabilities;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.ZWAttachment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class MMAttachmentInZohoDocsConnector implements MMAttachmentConnector {

	private static final Logger LOGGER = Logger.getLogger(MMAttachmentInZohoDocsConnector.class.getName());

	
/**
 * These extensions are handed to searchResources, so only resources with these extensions come
 * back.
 */
private String[] allowedExtensions={"pdf","docx","doc","xlsx","xls","png","jpg","jpeg","psd","ical","ics","icalender","ifb"};
private List<String> allowedExtensionList = Arrays.asList(allowedExtensions);
	@Override
	public List<ZWAttachment> getAttachment(DocumentDetailsBean userBean,
			JSONObject operationValues, MailMergeDataModel jsonModel,
			JSONObject record, JSONObject attachmentInfo, int limit)
			throws Exception {
		ZWDocumentManagementApi zohofsApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
		String attachmentId = attachmentInfo.optString("id");		
		String folderId = attachmentInfo.optString("folder_id");
		int operator = attachmentInfo.optInt("operator");
		String fieldId = attachmentInfo.optString("field_id");
		
		// No field mapping info is passed here, unlike in the column connector.
		String fieldValue = MailMergeRecordUtil.getFieldvalue(userBean, jsonModel, record, fieldId, null,null);
		LOGGER.log(Level.INFO, "UNIQUE ATTACHMENT FOLDERID: {0} OPERATION: {1}, LIMIT: {2}",
				new Object[] {folderId, operator, limit });
		if ("".equals(fieldValue)) {
			LOGGER.log(Level.INFO, "MAILMERGE: FIELD VALUE NOT PRESENT!");
			throw new Exception("R6042");	
		}	

		ZWResourceInfo folderInfo = zohofsApi.getResourceDetails(folderId);
		List<ZWResourceInfo> resourceInfoList = zohofsApi.searchResources(folderInfo.getOwner(), folderId, fieldValue, ZWDocumentManagementApi.Operator.getEnumValue(operator), limit, allowedExtensionList);
		if (resourceInfoList == null) {
			LOGGER.log(Level.INFO, "MAILMERGE: FILE NOT FOUND IN FOLDER!.");
			throw new Exception("R6042");	
		}

		LOGGER.log(Level.INFO, "UNIQUE ATTACHMENT FOLDERID SUBRESOURCE COUNT: {0}",
				new Object[] { resourceInfoList.size() });

		List<ZWAttachment> zwattachmentList = new ArrayList<ZWAttachment>();
				
			for (ZWResourceInfo resourceInfo: resourceInfoList) {
				// The index is the current list size plus one, so ids come out as the attachment
				// id followed by _1, _2 and so on.
				zwattachmentList.add(getAttachment(userBean, resourceInfo, attachmentId, zwattachmentList.size() + 1));				
				if(zwattachmentList.size() == limit)
					break;
			}

			// This is reached when the search returns an empty list rather than null.
			if(zwattachmentList.size()==0){
				LOGGER.log(Level.INFO, "MAILMERGE: UNIQUE ATTACHMENT NOT PRESENT.");
				throw new Exception("R6042");
			}
			return zwattachmentList;
	}

	private ZWAttachment getAttachment(DocumentDetailsBean userBean, ZWResourceInfo resourceInfo, String attachmentId, int index) throws Exception {
		String rid = resourceInfo.getResourceId();
		String ownerZuid = resourceInfo.getOwner();
		
		ZWDocumentManagementApi zohofsApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
		ZWResourceCapabilities capabilities = zohofsApi.getCapabilitiy(userBean.getCurrentUserZuidString(), rid);
		// This throws instead of skipping, so one unreadable file in the results fails the whole
		// lookup.
		if (!capabilities.canRead()) {
			LOGGER.log(Level.INFO, "MAILMERGE: CURRENT USER HAVE NO PERMISSION FOR ACCESS FILE");
			throw new Exception("R6021");
		}

		LOGGER.log(Level.INFO,"UNIQUE ATTACHMENT RESOURCE ID: {0}",
				new Object[] { rid });
		String name = resourceInfo.getName();
		String extension =resourceInfo.getExtension();
		
		byte[] uniqueAttachmentBytes = zohofsApi.getResourceContent(ownerZuid, rid, "-1", extension);		
		return new ZWAttachment(attachmentId + "_" + index, name, extension, uniqueAttachmentBytes);
	}

}
