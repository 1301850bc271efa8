/*
 * Declares the single call through which a mail merge fetches one record's attachments, given the
 * document user, merge data model, record and attachment settings.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.ZWAttachment;

import java.util.List;

import org.json.JSONObject;

public interface MMAttachmentConnector {
	public List<ZWAttachment> getAttachment(DocumentDetailsBean userBean, JSONObject operationValues,
			MailMergeDataModel jsonModel, JSONObject record, JSONObject condition) throws Exception;
}
