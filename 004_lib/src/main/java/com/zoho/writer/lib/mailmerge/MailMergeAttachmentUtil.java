/*
 * Applies per-record password protection to a merged PDF attachment, using a user password and an
 * optional owner password with permissions, both taken from the operation info.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.util.FieldMappingInfo;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.PDFEditorUtil;
import com.zoho.writer.lib.util.ZWAttachment;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class MailMergeAttachmentUtil {

	private static final Logger LOGGER = Logger
			.getLogger(MailMergeAttachmentUtil.class.getName());


	
	/**
	 * API to protect PDF file
	 */
	public static ZWAttachment protectPDF(DocumentDetailsBean userBean,
			MailMergeDataModel jsonModel, ZWAttachment attachment,
			JSONObject operationInfo, JSONObject record) throws Exception {

		LOGGER.log(Level.INFO, "MAIL MERGE protectPDF CALLED");

		FieldMappingInfo fieldMap = MailMergeFieldUtil.getFieldMappingInfo(operationInfo);

		String password = operationInfo.optString("password",null);
		if(password != null){
			// Passwords may contain merge fields, which are resolved against the current record; a
			// result that comes out empty counts as no password.
			password = MailMergeFieldUtil.replaceFieldsInText(userBean,
					password, jsonModel, record, fieldMap);
			if(password.isEmpty()){
				password = null;
			}
		}
		JSONObject restriction = operationInfo.optJSONObject("restrictions");
		String ownerPassword = null;
		JSONObject permission = new JSONObject();
		if(restriction != null){
			ownerPassword = restriction.optString("password",null);
			if(ownerPassword != null){
				ownerPassword = MailMergeFieldUtil.replaceFieldsInText(userBean,
						ownerPassword, jsonModel, record, fieldMap);
				if(ownerPassword.isEmpty()){
					ownerPassword = null;
				}
			}
			// Permissions are read only when an owner password remains; otherwise the empty
			// JSONObject created above is passed.
			if(ownerPassword != null){
				permission = restriction.optJSONObject("permissions");
			}
		}
		
		// With neither password set, the attachment is returned untouched; otherwise its bytes are
		// replaced in place and the same object is returned.
		if (password != null || ownerPassword != null) {
			LOGGER.log(Level.INFO, "MAIL MERGE GOING to protectPDF");			
			byte[] bytes = PDFEditorUtil.protectPDF(attachment.getAttachment(),
					ownerPassword, password, permission);
			attachment.setAttachment(bytes);

			// Only the user password is recorded on the attachment, and it is null when just an
			// owner password was set.
			attachment.setPassword(password);
		}
		
		return attachment;
	}
}
