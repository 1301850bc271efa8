/*
 * Copies post-merge operation settings (sign, email, store and others) from a master document onto
 * a generated merge document, and rewrites the submit settings of fill forms. On the merge path,
 * copySettings wraps the sign settings, handlePostMergeSettings resolves merge fields in each
 * operation against record 0 through getReplacedSettings, then copyAttachments writes the chosen
 * attachment bytes into the new document's storage, and the result is saved. On the fill path,
 * replaceMergeFieldsInFillSettings hands the store, email and sign sections to helpers that share
 * one record object. When fillable fields are wanted, each helper writes "${fieldId}" placeholders
 * into that record. All settings objects are changed in place.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.conversion.util.HTMLDocumentImpl;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.FieldMappingInfo;
import com.zoho.writer.lib.util.IEHTMLParser;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.PrepareDocumentUtil;
import com.zoho.writer.lib.util.ZWAttachment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Node;

/**
 * Holds utility methods for Mail merge additional operations. <br>
 * Have additional methods to handle merge field replacement for fill.
 */
public class MailMergeSettingsUtil {

	private static final Logger LOGGER = Logger.getLogger(MailMergeSettingsUtil.class.getName());

	/**
	 * Copy the settings from master document on merge
	 * 
	 * @param userBean      - master document details
	 * @param newUserBean   - generated document details
	 * @param jsonModel     - mail merge data
	 * @throws Exception
	 */
	public static void copySettings(DocumentDetailsBean userBean, DocumentDetailsBean newUserBean,
			MailMergeDataModel jsonModel) throws Exception {
		// Only the sign settings stored under the merge operation are looked up; when there are
		// none, nothing is copied or saved.
		JSONObject signSettings = MailMergeJobUtil.getOperationValues(userBean, "sign", "merge");
		if (signSettings != null) {
			JSONObject settings = new JSONObject();
			// Wrapping under the "sign" key makes handlePostMergeSettings treat it as one named
			// operation.
			settings.put("sign", signSettings);
			handlePostMergeSettings(newUserBean, jsonModel, settings);
		}
	}

	/**
	 * Copies attachments to new merge documents and replace field ids in the
	 * operation settings based on the record
	 * 
	 * @param userBean                    - master document details
	 * @param jsonModel                   - mail merge data
	 * @param settings                    - settings of other operations such as
	 *                                    converter, sign, email etc
	 * @throws Exception
	 */
	public static void handlePostMergeSettings(DocumentDetailsBean userBean, MailMergeDataModel jsonModel,
			JSONObject settings) throws Exception {
		// With no settings, nothing is saved for the new document.
		if (settings == null) {
			return;
		}
		// Each top-level key names an operation, and its value is that operation's settings
		// object.
		Iterator it = settings.keys();
		JSONObject newSettings = new JSONObject();
		while (it.hasNext()) {
			String operation = (String) it.next();
			JSONObject operationValue = settings.optJSONObject(operation);
			// replace fields in recipient
			operationValue = getReplacedSettings(userBean, operationValue, jsonModel);
			copyAttachments(userBean, jsonModel, operation, operationValue);
			// remove field ids and config
			operationValue.remove("mf_mapping");
			operationValue.remove("af_mapping");
			operationValue.remove("customfunctioninfo");
			newSettings.put(operation, operationValue);
		}
		// The rebuilt map of all operations is saved in a single call against the new document.
		PrepareDocumentUtil.saveValues(userBean, newSettings);
	}

	/**
	 * Copy attachments related to operation to the new merge document
	 * 
	 * @param userBean                       - master document details
	 * @param jsonModel                      - mail merge data
	 * @param operation                      - operation type
	 * @param operationValue                 - operation settings
	 * @throws Exception
	 */
	private static void copyAttachments(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, String operation,
			JSONObject operationValue) throws Exception {
		// Common and unique attachments are gathered into this one list, and the files are written
		// only after both have been collected.
		List<ZWAttachment> attachments = new ArrayList<ZWAttachment>();

		JSONArray commonAttachment = operationValue.optJSONArray("common_attachments");
		if (commonAttachment != null && commonAttachment.length() > 0) {
			ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement());
			for (int i = 0, j = commonAttachment.length(); i < j; i++) {
				JSONObject attachMent = commonAttachment.getJSONObject(i);
				JSONObject condition = attachMent.optJSONObject("condition");
				// Each common attachment is kept only if its optional condition holds for record 0
				// of the merge data.
				if (MailMergeRecordUtil.isConditionSatisfied(condition, jsonModel, jsonModel.getRecordAt(0))) {
					String id = attachMent.optString("id");
					String name = attachMent.optString("name");
					String ext = attachMent.optString("extension");
					String dfsPath = attachMent.optString("dfs_path");
					// A missing space_id falls back to the default job space.
					String space = attachMent.optString("space_id", MailMergeJobUtil.getDefaultJobSpaceId());
					byte[] commonAttachmentBytes = zwFileApi.getDFile(space,"-1", WriterConstants.ZFS.SERVICETYPE_WRITER, dfsPath);
					LOGGER.log(Level.INFO, "COMMON ATTACHMENT ID: {0} ATTACHMENT NAME: {1}", new Object[] {id, name});
					ZWAttachment zwattachment = new ZWAttachment(id, name, ext, commonAttachmentBytes);
					attachments.add(zwattachment);
				}
			}
			// The source list is dropped here and rebuilt below from the copied files, so the key
			// stays absent if no attachment is collected.
			operationValue.remove("common_attachments");
		}

		JSONArray uniqueAttachmentsInfo = operationValue.optJSONArray("unique_attachments");
		if (uniqueAttachmentsInfo != null && uniqueAttachmentsInfo.length() > 0) {
			// The cap is shared with common attachments. Each connector receives what is left:
			// with 3 common attachments already collected, the first connector gets an allowance
			// of 2.
			int allowedAttachments = 5;
			JSONObject record = jsonModel.getRecordAt(0);
			for (int i = 0; i < uniqueAttachmentsInfo.length(); i++) {
				JSONObject uniqueAttachmentInfo = uniqueAttachmentsInfo.optJSONObject(i);
				LOGGER.log(Level.INFO, "UNIQUE ATTACHMENT INFO: {0}", uniqueAttachmentInfo);
				// getInt sits outside the try, so a missing or non-numeric type ends the whole
				// call with an exception, while connector failures below are only logged.
				int attachmentType = uniqueAttachmentInfo.getInt("type");
				try {
					MMAttachmentConnector attachmentConnector = MMAttachmentConnectorFactory
							.getConnector(attachmentType);
					attachments.addAll(attachmentConnector.getAttachment(userBean
							, operationValue, jsonModel, record, uniqueAttachmentInfo
							, allowedAttachments - attachments.size()));
				} catch (Exception e) {
					// A failing connector is skipped, and the remaining unique attachment entries
					// are still processed.
					LOGGER.log(Level.WARNING, "MAILMERGE:EXCEPTION WHILE COPY UNIQUE ATTACHMENT", e);
				}
			}
			operationValue.remove("unique_attachments");
		}

		if (attachments.size() > 0) {
			// add attachments to master doc
			String space = userBean.getOwnerZuidString();
			String docId = userBean.getDocumentId();
			JSONArray newAttachments = new JSONArray();
			for (int i = 0; i < attachments.size(); i++) {
				ZWAttachment zwattachment = attachments.get(i);
				// The index newAttachments.length() + 1 numbers the stored files 1, 2, 3 in list
				// order, so two attachments of the same operation get different names.
				String filePath = PrepareDocumentUtil.getDFileNameForSaveAttachmentAsDefault(docId,
						operation, null,
						newAttachments.length() + 1);
				ZWApiFactory.getInstance().getZWFileApi(userBean)
						.addDFile(space,"-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath,
								zwattachment.getAttachment());

				JSONObject attachmentInfo = new JSONObject();
				// Each copy gets a new random id rather than the id of its source entry.
				String id = CommonUtils.generateRandomString();
				attachmentInfo.put("id", id);
				attachmentInfo.put("space_id", space);
				attachmentInfo.put("name", zwattachment.getName());
				attachmentInfo.put("dfs_path", filePath);
				attachmentInfo.put("extension", zwattachment.getExtension());
				attachmentInfo.put("default_file", true);
				newAttachments.put(attachmentInfo);
			}
			// Downstream code sees every attachment, common or unique, as a common default file,
			// because unique_attachments was removed above.
			operationValue.put("common_attachments", newAttachments);
		}
	}

	/**
	 * This method will replace the field ids in the operation settings with actual
	 * field value.
	 * 
	 * @param userBean          - master document details
	 * @param settings          - operation settings value
	 * @param jsonModel         - mail merge data in JSON format
	 * @return JSONObject with process operation settings
	 * @throws Exception
	 */
	private static JSONObject getReplacedSettings(DocumentDetailsBean userBean, JSONObject settings,
			MailMergeDataModel jsonModel) throws Exception {
		// Every field is resolved against the first record only.
		JSONObject record = jsonModel.getRecordAt(0);
		FieldMappingInfo fieldMappingInfo = MailMergeFieldUtil.getFieldMappingInfo(settings);

		// handle recipients
		JSONArray signers = MailMergeJobUtil.getSigners(userBean, null, settings, jsonModel, record);
		for (int i = 0; i < signers.length(); i++) {
			JSONObject signer = signers.optJSONObject(i);
			// Each signer's email moves to a numbered key; the second signer's email, for example,
			// ends up under "recipient_2".
			signer.put("recipient_" + (i + 1), signer.remove("email"));
		}
		settings.put("recipients", signers);
		settings.remove("signers");

		// Replace assist texts
		String title = settings.optString("title", null);
		if (title != null) {
			title = MailMergeFieldUtil.replaceFieldsInText(userBean, title, jsonModel, record, fieldMappingInfo);
			settings.put("title", title);
		}
		String subject = settings.optString("subject", null);
		if (subject != null) {
			subject = MailMergeFieldUtil.replaceFieldsInText(userBean, subject, jsonModel, record, fieldMappingInfo);
			settings.put("subject", subject);
		}
		String message = settings.optString("message", null);
		if (message != null) {
			message = MailMergeFieldUtil.replaceFieldsInText(userBean, message, jsonModel, record, fieldMappingInfo);
			settings.put("message", message);
		}
		// messageJSON holds structured content whose mergefield nodes are swapped for text, while
		// messageHTML below is parsed as markup.
		JSONObject messageJSON = settings.optJSONObject("messageJSON");
		if (messageJSON != null) {
			messageJSON = getReplacedMessageJSON(userBean, messageJSON, jsonModel, record);
			settings.put("messageJSON", messageJSON);
		}

		String messageHTML = settings.optString("messageHTML", null);
		if (messageHTML != null) {
			messageHTML = getReplacedMessageHTML(userBean, messageHTML, jsonModel, record, fieldMappingInfo);
			settings.put("messageHTML", messageHTML);
		}

		// handle email info
		JSONObject emailInfo = settings.optJSONObject("emailinfo");
		if (emailInfo != null) {
			JSONArray emailRecipients = emailInfo.optJSONArray("recipients");
			if (emailRecipients != null && emailRecipients.length() > 0) {
				emailRecipients = MailMergeFieldUtil.replaceFieldIdsInEmailList(userBean, emailRecipients, jsonModel, record);
				emailInfo.put("recipients", emailRecipients);
			}

			JSONArray cc = emailInfo.optJSONArray("cc");
			if (cc != null && cc.length() > 0) {
				cc = MailMergeFieldUtil.replaceFieldIdsInEmailList(userBean, cc, jsonModel, record);
				emailInfo.put("cc", cc);
			}
			JSONArray bcc = emailInfo.optJSONArray("bcc");
			if (bcc != null && bcc.length() > 0) {
				bcc = MailMergeFieldUtil.replaceFieldIdsInEmailList(userBean, bcc, jsonModel, record);
				emailInfo.put("bcc", bcc);
			}
		}

		// handle store attachment info
		JSONObject storeattachmentinfo = settings.optJSONObject("storeattachmentinfo");
		if (storeattachmentinfo != null) {
			String filename = storeattachmentinfo.optString("filename", null);
			if (filename != null) {
				filename = MailMergeFieldUtil.replaceFieldsInText(userBean, filename, jsonModel, record,
						fieldMappingInfo);
				storeattachmentinfo.put("filename", filename);
			}
		}

		// The same object that was passed in is returned, changed in place.
		return settings;
	}

	/**
	 * Replaces merge field nodes in the message JSON with text nodes holding the
	 * field value; empty values drop the node.
	 * 
	 * @param userBean
	 * @param messageJSON
	 * @param jsonModel
	 * @param record
	 */
	private static JSONObject getReplacedMessageJSON(DocumentDetailsBean userBean, JSONObject messageJSON
			, MailMergeDataModel jsonModel, JSONObject record) {
		// The walk covers two levels: the top content array of paragraphs, then the inline content
		// array of each paragraph.
		JSONArray mainContent = messageJSON.optJSONArray("content");
		for(int i=0; i < mainContent.length(); i++) {
			JSONObject paraInfo = mainContent.optJSONObject(i);
			JSONArray paraContent = paraInfo.optJSONArray("content");
			if(paraContent != null) {
				for(int j=0; j< paraContent.length(); j++){
					JSONObject textNode = paraContent.optJSONObject(j);
					if(textNode != null && "mergefield".equals(textNode.optString("type")))
					{
						JSONObject attrs = textNode.optJSONObject("attrs");
						JSONObject meta = attrs.optJSONObject("meta");
						// Merge fields marked with fillablefieldinfo are left untouched so they
						// stay fillable.
						if(meta == null || !meta.has("fillablefieldinfo")) {
							String fieldId = attrs.optString("fieldId");
							String text = MailMergeRecordUtil.getFieldvalue(userBean, jsonModel, record, fieldId, null, null);
							// The j-- keeps the next node from being skipped. In [a, field, b]
							// with an empty field value, the field at index 1 is removed, b moves
							// to index 1, and j goes back to 0 before the loop advances it to 1.
							if(text.length() == 0) {
								paraContent.remove(j);
								j--;
							} else {
								// The replacement is a bare text node, so the field's attrs are
								// dropped.
								textNode = new JSONObject();
								textNode.put("type", "text");
								textNode.put("text", text);
								paraContent.put(j, textNode);
							}
						}
					}
				}
			}
		}
		return messageJSON;
	}

	/**
	 * 
	 * @param userBean
	 * @param messageHTML
	 * @param jsonModel
	 * @param record
	 * @param fieldMappingInfo
	 * @return
	 * @throws Exception
	 */
	private static String getReplacedMessageHTML(DocumentDetailsBean userBean, String messageHTML, MailMergeDataModel jsonModel, JSONObject record,
			FieldMappingInfo fieldMappingInfo) throws Exception {
		IEHTMLParser domParser = new IEHTMLParser();
		String contentStr = domParser.changeTagCase(messageHTML);
		HTMLDocumentImpl domDoc = domParser.getDocumentFromStr(contentStr);
		// Every span is checked, but only those with mm-field-id, type mergefield and
		// data-field-info JSON holding mailmergefieldinfo are replaced; other spans are left
		// unchanged.
		ArrayList<Node> spanNodes = IEHTMLParser.getXPathNodes(domDoc, "//span");
		for (Node spanNode : spanNodes) {
			String fieldId = domParser.getNodeAttribute(spanNode, "mm-field-id");
			if(fieldId != null) {
				LOGGER.log(Level.INFO, "MERGE FIELD ID {0}", fieldId);
				String type = domParser.getNodeAttribute(spanNode, "type");
				if(!"mergefield".equals(type))
					continue;
				String dataStr = domParser.getNodeAttribute(spanNode, "data-field-info");
				if(dataStr == null)
					continue;
				JSONObject data = CommonUtils.stringToJSONObj(dataStr);
				if(data == null || !data.has("mailmergefieldinfo"))
					continue;
				String fieldValue = MailMergeRecordUtil.getFieldvalue(userBean, jsonModel, record, fieldId, fieldMappingInfo);
				// The marker attributes are stripped so the span no longer looks like a merge
				// field, while data-field-info is kept.
				domParser.removeNodeAttribute(spanNode, "mm-field-id");
				domParser.removeNodeAttribute(spanNode, "mm-field-name");
				domParser.removeNodeAttribute(spanNode, "type");
				// setTextContent replaces all child nodes of the span with the field value.
				spanNode.setTextContent(fieldValue);
			}
		}
		// The edited DOM is serialized back into the string that replaces the settings value.
		messageHTML = domParser.getDocumentAsBytes(domDoc);
		return messageHTML;
	}

	/**
	 * This method is used to replace merge field ids with field value in the fill
	 * settings
	 * 
	 * @param userBean
	 * @param jsonModel
	 * @param settings
	 * @param uniqueId
	 * @param replaceWithFilleableFields
	 * @throws Exception
	 */
	public static void replaceMergeFieldsInFillSettings(DocumentDetailsBean userBean, MailMergeDataModel jsonModel
			, JSONObject settings, String uniqueId, boolean replaceWithFilleableFields) throws Exception {
		if (settings == null) {
			return;
		}
		// submit_enabled is set even when there is no onsubmit block to rewrite.
		settings.put("submit_enabled", true);
		JSONObject onsubmit = settings.optJSONObject("onsubmit");
		if (onsubmit == null) {
			return;
		}
		// An empty CSV model is used here, so field values come only from the placeholders the
		// helpers write into the record.
		if (replaceWithFilleableFields || jsonModel == null) {
			jsonModel = new MailMergeDataModel(new JSONArray(), new JSONArray(), MailMergeDataModel.SOURCE.CSV, new JSONObject());
		}
		JSONObject record = jsonModel.getRecordAt(0);
		JSONObject storeInfo = onsubmit.optJSONObject("store_info");
		// A section is processed only while it still carries mf_mapping. The helpers remove that
		// key, so running the method again skips sections already done.
		if (storeInfo != null && storeInfo.has("mf_mapping")) {
			FieldMappingInfo fieldMappingInfo = MailMergeFieldUtil.getFieldMappingInfo(storeInfo);
			replaceMergeFieldsInFillStoreSettings(userBean, jsonModel, onsubmit, storeInfo, record
					, replaceWithFilleableFields, fieldMappingInfo);
		}
		JSONObject emailInfo = onsubmit.optJSONObject("email_info");
		if (emailInfo != null && emailInfo.has("mf_mapping")) {
			FieldMappingInfo fieldMappingInfo = MailMergeFieldUtil.getFieldMappingInfo(emailInfo);
			replaceMergeFieldsInFillEmailSettings(userBean, jsonModel, onsubmit, emailInfo, record
					, replaceWithFilleableFields, fieldMappingInfo);
		}
		JSONObject signInfo = onsubmit.optJSONObject("sign_info");
		if (signInfo != null && signInfo.has("mf_mapping")) {
			FieldMappingInfo fieldMappingInfo = MailMergeFieldUtil.getFieldMappingInfo(signInfo);
			replaceMergeFieldsInFillSignSettings(userBean, jsonModel, onsubmit, signInfo, record
					, replaceWithFilleableFields, fieldMappingInfo);
		}
		// Any existing submit_callback is replaced by a single internal merge callback carrying
		// uniqueId.
		JSONArray formSubmitCallbacks = new JSONArray();
		JSONObject formSubmitCallback = new JSONObject();
		formSubmitCallback.put("type", "internal");
		formSubmitCallback.put("sub_type", "merge");
		formSubmitCallback.put("id", uniqueId);
		formSubmitCallbacks.put(formSubmitCallback);
		onsubmit.put("submit_callback", formSubmitCallbacks);
	}

	/**
	 * 
	 * @param userBean
	 * @param jsonModel
	 * @param onsubmit
	 * @param storeInfo
	 * @param record
	 * @param replaceWithFilleableFields
	 * @param fieldMappingInfo
	 * @throws Exception
	 */
	private static void replaceMergeFieldsInFillStoreSettings(DocumentDetailsBean userBean
			, MailMergeDataModel jsonModel, JSONObject onsubmit, JSONObject storeInfo, JSONObject record
			, boolean replaceWithFilleableFields, FieldMappingInfo fieldMappingInfo) throws Exception {
		// The caller has already built fieldMappingInfo from this key, so removing it here loses
		// nothing for this pass.
		storeInfo.remove("mf_mapping");
		if (replaceWithFilleableFields) {
			JSONObject mfMapping = fieldMappingInfo.getMergeFieldMapping();
			Iterator it = mfMapping.keys();
			while (it.hasNext()) {
				String fieldId = (String) it.next();
				// A field "f1" is mapped to "${f1}", so the text replacement leaves a placeholder
				// instead of a record value.
				record.put(fieldId, "${" + fieldId + "}");
			}
		}
		// onsubmit is null when this helper is called for the nested store blocks of email or
		// sign, so only the top-level store section rewrites document_name.
		if(onsubmit != null) {
			String fileName = onsubmit.optString("document_name", null);
			if(fileName != null) {
				fileName = MailMergeFieldUtil.replaceFieldsInText(userBean, fileName, jsonModel, record, fieldMappingInfo);
				onsubmit.put("document_name", fileName);
			}
		}
		String fileName = storeInfo.optString("filename", null);
		if (fileName != null) {
			fileName = MailMergeFieldUtil.replaceFieldsInText(userBean, fileName, jsonModel, record, fieldMappingInfo);
			storeInfo.put("filename", fileName);
		}
		// The password text goes through the same field replacement as the file name.
		String password = storeInfo.optString("password", null);
		if (password != null) {
			password = MailMergeFieldUtil.replaceFieldsInText(userBean, password, jsonModel, record, fieldMappingInfo);
			storeInfo.put("password", password);
		}
	}

	/**
	 * 
	 * @param userBean
	 * @param jsonModel
	 * @param emailInfo
	 * @param record
	 * @param replaceWithFilleableFields
	 * @param fieldMappingInfo
	 * @throws Exception
	 */
	private static void replaceMergeFieldsInFillEmailSettings(DocumentDetailsBean userBean
			, MailMergeDataModel jsonModel, JSONObject onsubmit, JSONObject emailInfo, JSONObject record
			, boolean replaceWithFilleableFields, FieldMappingInfo fieldMappingInfo) throws Exception {
		emailInfo.remove("mf_mapping");
		if (replaceWithFilleableFields) {
			JSONObject mfMapping = fieldMappingInfo.getMergeFieldMapping();
			Iterator it = mfMapping.keys();
			while (it.hasNext()) {
				String fieldId = (String) it.next();
				record.put(fieldId, "${" + fieldId + "}");
			}
		}
		// A recipient entry can become several addresses: the replaced text is split on commas and
		// merged in, so an entry that resolves to "a,b" adds two entries.
		JSONArray recipients = emailInfo.optJSONArray("recipients");
		JSONArray replacedRecipients = new JSONArray();
		if (recipients != null && recipients.length() > 0) {
			for (int i = 0; i < recipients.length(); i++) {
				String recipient = recipients.optString(i);
				recipient = MailMergeFieldUtil.replaceFieldsInText(userBean, recipient, jsonModel, record, fieldMappingInfo);
				CommonUtils.mergeJSONArray(replacedRecipients,
						CommonUtils.StringToJSONArray(recipient, ","));
			}
			emailInfo.put("recipients", replacedRecipients);
		}
		String subject = emailInfo.optString("subject", null);
		if (subject != null) {
			subject = MailMergeFieldUtil.replaceFieldsInText(userBean, subject, jsonModel, record, fieldMappingInfo);
			emailInfo.put("subject", subject);
		}
		// optString without a default returns an empty string for a missing key, so this branch
		// and the ones below run even when the key is absent.
		String fileName = emailInfo.optString("attachment_name");
		if (fileName != null) {
			fileName = MailMergeFieldUtil.replaceFieldsInText(userBean, fileName, jsonModel, record, fieldMappingInfo);
			emailInfo.put("attachment_name", fileName);
		}
		String password = emailInfo.optString("password");
		if (password != null) {
			password = MailMergeFieldUtil.replaceFieldsInText(userBean, password, jsonModel, record, fieldMappingInfo);
			emailInfo.put("password", password);
		}
		String message = emailInfo.optString("message");
		if (message != null) {
			message = MailMergeFieldUtil.replaceFieldsInText(userBean, message, jsonModel, record, fieldMappingInfo);
			emailInfo.put("message", message);
		}
		JSONObject messageJSON = emailInfo.optJSONObject("messageJSON");
		if(messageJSON != null) {
			messageJSON = getReplacedMessageJSON(userBean, messageJSON, jsonModel, record);
			emailInfo.put("messageJSON", messageJSON);
		}
		
		String messageHTML = emailInfo.optString("messageHTML", null);
		if(messageHTML != null) {
			messageHTML = getReplacedMessageHTML(userBean, messageHTML, jsonModel, record, fieldMappingInfo);
			emailInfo.put("messageHTML", messageHTML);
		}

		// The nested store block is handled with a null onsubmit, so document_name is not touched
		// from here.
		JSONObject storeInfo = emailInfo.optJSONObject("storeinfo");
		if (storeInfo != null) {
			replaceMergeFieldsInFillStoreSettings(userBean, jsonModel, null, storeInfo, record, replaceWithFilleableFields, fieldMappingInfo);
		}
	}

	/**
	 * 
	 * @param userBean
	 * @param jsonModel
	 * @param signInfo
	 * @param record
	 * @param replaceWithFilleableFields
	 * @param fieldMappingInfo
	 * @throws Exception
	 */
	private static void replaceMergeFieldsInFillSignSettings(DocumentDetailsBean userBean
			, MailMergeDataModel jsonModel, JSONObject onsubmit, JSONObject signInfo, JSONObject record
			, boolean replaceWithFilleableFields, FieldMappingInfo fieldMappingInfo) throws Exception {
		signInfo.remove("mf_mapping");
		if (replaceWithFilleableFields) {
			JSONObject mfMapping = fieldMappingInfo.getMergeFieldMapping();
			Iterator it = mfMapping.keys();
			while (it.hasNext()) {
				String fieldId = (String) it.next();
				record.put(fieldId, "${" + fieldId + "}");
			}
		}
		// Signers are resolved against the same record, so any placeholders written above apply to
		// them as well.
		JSONArray signers = MailMergeJobUtil.getSigners(userBean, null, signInfo, jsonModel, record, true);
		signInfo.put("recipients", signers);
		String subject = signInfo.optString("subject", null);
		if (subject != null) {
			subject = MailMergeFieldUtil.replaceFieldsInText(userBean, subject, jsonModel, record, fieldMappingInfo);
			signInfo.put("subject", subject);
		}
		String message = signInfo.optString("message");
		if (message != null) {
			message = MailMergeFieldUtil.replaceFieldsInText(userBean, message, jsonModel, record, fieldMappingInfo);
			signInfo.put("message", message);
		}
		JSONObject messageJSON = signInfo.optJSONObject("messageJSON");
		if(messageJSON != null) {
			messageJSON = getReplacedMessageJSON(userBean, messageJSON, jsonModel, record);
			signInfo.put("messageJSON", messageJSON);
		}
		
		String messageHTML = signInfo.optString("messageHTML", null);
		if(messageHTML != null) {
			messageHTML = getReplacedMessageHTML(userBean, messageHTML, jsonModel, record, fieldMappingInfo);
			signInfo.put("messageHTML", messageHTML);
		}
		
		// With no default given, a missing title still passes the null check.
		String title = signInfo.optString("title");
		if (title != null) {
			title = MailMergeFieldUtil.replaceFieldsInText(userBean, title, jsonModel, record, fieldMappingInfo);
			signInfo.put("title", title);
		}

		// The nested store and email blocks reuse the other helpers; the nested email helper also
		// handles its own storeinfo block.
		JSONObject storeInfo = signInfo.optJSONObject("storeattachmentinfo");
		if (storeInfo != null) {
			replaceMergeFieldsInFillStoreSettings(userBean, jsonModel, null, storeInfo, record
					, replaceWithFilleableFields, fieldMappingInfo);
		}

		JSONObject emailInfo = signInfo.optJSONObject("emailinfo");
		if (emailInfo != null) {
			replaceMergeFieldsInFillEmailSettings(userBean, jsonModel, null, emailInfo, record
					, replaceWithFilleableFields, fieldMappingInfo);
		}
	}
}
