package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.ZWAttachment;

import java.util.List;

import org.json.JSONObject;

/**
 * For each source, a separate implementation class can implement how it needs to convert
 * into looping attachments
 */

public interface MMAttachmentConnector
{
  /**
   * 
   * Gets the attachments. The instructions used for creating the attachment
   * are part of the attachmentInfo
   * 
   * @param userbean userbean of the logged in user
   * @param sourceInfo source info about the mailmerge connector
   * @param jsonModel mail merge data model
   * @param dataInfo individual data record which is getting merged
   * @param attachmentInfo all properties used for generating the loop attachments
   * @param content attachment content
   * @return the list of generated attachments
   * @throws Exception
   */
  public List<ZWAttachment> getAttachment(DocumentDetailsBean userbean, JSONObject sourceInfo, MailMergeDataModel jsonModel, JSONObject dataInfo, JSONObject attachmentInfo, int content) throws Exception;
}
