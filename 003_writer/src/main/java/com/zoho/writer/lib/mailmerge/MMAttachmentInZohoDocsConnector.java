/*
 * Collects up to five files from a configured document-store folder whose names match a record
 * field value under a chosen comparison operator. It lists the folder's children under the folder
 * owner, skips files whose extension is not allowed, and compares each remaining name in both its
 * full and getDocumentName forms. It downloads each match only after checking that the current
 * user can read it. A missing field value, a null listing, no matches or an unreadable match each
 * end in an exception.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceCapabilities;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.util.DocumentUtil;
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
	 * List.contains compares with equals, so the match is exact and case-sensitive. For example,
	 * "PDF" is skipped.
	 */
	private String[] allowedExtensions = { "pdf", "docx", "xlsx", "xls", "png", "jpg", "jpeg", "psd", "ical", "ics", "icalender", "ifb" };
	private List<String> allowedExtensionList = Arrays.asList(allowedExtensions);

	@Override
	public List<ZWAttachment> getAttachment(DocumentDetailsBean userBean, JSONObject operationValues,
			MailMergeDataModel jsonModel, JSONObject record, JSONObject attachmentInfo) throws Exception {

		ZWDocumentManagementApi zohofsApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
		String attachmentId = attachmentInfo.optString("id");
		String folderId = attachmentInfo.optString("folder_id");
		int operator = attachmentInfo.optInt("operator");
		String fieldId = attachmentInfo.optString("field_id");
		String fieldValue = MailMergeRecordUtil.getFieldvalue(userBean, jsonModel, record, fieldId, null, null);


		LOGGER.log(Level.INFO, "UNIQUE ATTACHMENT FOLDERID: {0} FILENAME: {1} OPERATION: {2}", new Object[] { folderId, fieldValue, operator });
		if (fieldValue == null) {
			throw new Exception("FIELD VALUE NOT PRESENT!");
		}

		ZWResourceInfo folderInfo = zohofsApi.getResourceDetails(folderId);
		// Children are listed under the folder owner's id, not the current user's.
		List<String> attachmentList = zohofsApi.getSubResource(folderInfo.getOwner(), folderId);
		if (attachmentList == null) {
			LOGGER.log(Level.INFO, "MAILMERGE: SELECTED ATTACHMENT FOLDER IS EMPTY");
			throw new Exception("R6042");
		}
		List<ZWAttachment> zwattachmentList = new ArrayList<ZWAttachment>();
		for (String rid : attachmentList) {
			ZWResourceInfo resouceInfo = zohofsApi.getResourceDetails(rid);
			if (!allowedExtensionList.contains(resouceInfo.getExtension())) {
				continue;
			}
			String resourceFullName = resouceInfo.getName();
			String resourceName = DocumentUtil.getDocumentName(resourceFullName);

			// operator: 4 = equals, 1 = starts with, 2 = contains, 3 = ends with
			boolean addFile = false;
			// Each operator checks both name forms, so "report" or "report.pdf" in the field
			// matches a file named report.pdf under operator 4.
			if (operator == 4 && ((resourceName.equals(fieldValue)) || resourceFullName.equals(fieldValue))) {
				addFile = true;
			} else if (operator == 1 && ( (resourceName.startsWith(fieldValue)) || resourceFullName.startsWith(fieldValue) )) {
				addFile = true;
			} else if (operator == 2 && ( (resourceName.contains(fieldValue)) || resourceFullName.contains(fieldValue) )) {
				addFile = true;
			} else if (operator == 3 && ( (resourceName.endsWith(fieldValue)) || resourceFullName.endsWith(fieldValue) )) {
				addFile = true;
			}
			if (addFile) {
				// Ids are numbered from 1 in match order. The first match gets attachmentId +
				// "_1".
				zwattachmentList.add(getAttachment(userBean, resouceInfo, attachmentId, zwattachmentList.size() + 1));
			}

			// Once five files match, the remaining files in the folder are not examined.
			if (zwattachmentList.size() == 5) {
				break;
			}
		}

		// An operator outside 1 to 4 matches nothing and also ends here.
		if (zwattachmentList.size() == 0) {
			throw new Exception("R6042");
		}
		return zwattachmentList;
	}

	/**
	 * Checks the current user's read capability on the file before fetching its content from the
	 * owner's storage. A denial throws R6021, which aborts the whole collection, even if other
	 * files already matched.
	 */
	private ZWAttachment getAttachment(DocumentDetailsBean userBean, ZWResourceInfo resourceInfo, String attachmentId, int index)
			throws Exception {
		String rid = resourceInfo.getResourceId();
		String ownerZuid = resourceInfo.getOwner();
		ZWDocumentManagementApi zohofsApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
		ZWResourceCapabilities capabilities = zohofsApi.getCapabilitiy(userBean.getCurrentUserZuidString(), rid);
		if (!capabilities.canRead()) {
			LOGGER.log(Level.INFO, "MAILMERGE: CURRENT USER HAVE NO PERMISSION FOR ACCESS FILE");
			throw new Exception("R6021");
		}
		LOGGER.log(Level.INFO, "UNIQUE ATTACHMENT RESOURCE ID: {0}", rid);
		String name = resourceInfo.getName();
		String extension = resourceInfo.getExtension();
		byte[] uniqueAttachmentBytes = zohofsApi.getResourceContent(ownerZuid, rid, "-1", extension);
		// The stored id carries the match index, so the ids of files taken from one folder do not
		// repeat.
		return new ZWAttachment(attachmentId + "_" + index, name, extension, uniqueAttachmentBytes);

	}

}
