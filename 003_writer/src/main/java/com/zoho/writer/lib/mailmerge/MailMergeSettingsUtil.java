/*
 * Resolves the merge-field placeholders in mail-merge operation settings against the first record
 * of a data model, and moves their attachments over to the target document.
 * handlePostMergeSettings walks each operation object. For each one it runs getReplacedSettings to
 * fill signers, title, subject, message text, message JSON, message HTML, email lists and file
 * name. It then runs copyAttachments, which loads matching attachment bytes, writes them as new
 * stored files and lists them under common_attachments, and finally saves the whole set.
 * replaceMergeFieldsInFillSettings edits the store, email and sign blocks of a form's onsubmit
 * settings in place, using either record 0 or "${fieldId}" tokens, and then installs an internal
 * merge submit callback. Every JSON object passed in is changed in place, not copied.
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
 * Only static helpers live here; the logger is the only field, so calls share no state beyond the
 * JSON objects they are handed.
 */
public class MailMergeSettingsUtil {

    private static final Logger LOGGER = Logger.getLogger(MailMergeSettingsUtil.class.getName());

    /**
     * Only the "sign" operation of "merge" is carried over. When none exists, nothing is saved.
     * The result is saved against newUserBean.
     */
    public static void copySettings(DocumentDetailsBean userBean, DocumentDetailsBean newUserBean, MailMergeDataModel jsonModel) throws Exception {
        JSONObject signSettings = MailMergeJobUtil.getOperationValues(userBean, "sign", "merge");
        if (signSettings != null) {
            JSONObject settings = new JSONObject();
            // Wrapping the values under the single key "sign" makes handlePostMergeSettings treat
            // them as exactly one operation named "sign".
            settings.put("sign", signSettings);
            handlePostMergeSettings(newUserBean, jsonModel, settings);
        }
    }
    
    /**
     * Rebuilds each operation's settings into newSettings under the same key and saves them all
     * with one saveValues call. Each value under settings is expected to be a JSON object, because
     * optJSONObject gives null for anything else and the steps below use that result directly.
     */
    public static void handlePostMergeSettings(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, JSONObject settings)
            throws Exception {
        // A null settings object saves nothing at all, not even an empty set.
        if (settings == null) {
            return;
        }
        // The keys are operation names such as "sign". The raw Iterator is why each key is cast to
        // String.
        Iterator it = settings.keys();
        JSONObject newSettings = new JSONObject();
        while (it.hasNext()) {
            String operation = (String) it.next();
            JSONObject operationValue = settings.optJSONObject(operation);
            // getReplacedSettings changes operationValue in place and returns that same object, so
            // the reassignment keeps the same reference.
            operationValue = getReplacedSettings(userBean, operationValue, jsonModel);
            // Replacement runs first, so the attachment connectors called inside copyAttachments
            // receive the already resolved operation values.
            copyAttachments(userBean, jsonModel, operation, operationValue);
            // The mapping keys are stripped only after copyAttachments, which hands operationValue
            // to the unique-attachment connectors, so those connectors still see them. The saved
            // settings never contain them.
            operationValue.remove("mf_mapping");
            operationValue.remove("af_mapping");
            operationValue.remove("customfunctioninfo");
            newSettings.put(operation, operationValue);
        }
        // The saved object holds only the operations found in settings, each already resolved and
        // stripped.
        PrepareDocumentUtil.saveValues(userBean, newSettings);
    }
    
    /**
     * Gathers attachment bytes from two sources: common_attachments entries whose condition holds
     * for record 0, and unique_attachments produced by connectors. It writes each one as a new
     * file for userBean's document and replaces both lists with a single common_attachments array
     * of the new entries. If a list is present but yields nothing, its key is still removed and
     * nothing is put back.
     */
    private static void copyAttachments(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, String operation, JSONObject operationValue) throws Exception {
        List<ZWAttachment> attachments = new ArrayList<ZWAttachment>();
        JSONArray commonAttachment = operationValue.optJSONArray("common_attachments");
        if (commonAttachment != null && commonAttachment.length() > 0) {
            // The file API comes from the document-management setting of userBean. It is fetched
            // once, before the loop, and only when there are common attachments to read.
            ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement());
            int j = commonAttachment.length();
            for (int i = 0; i < j; i++) {
                JSONObject attachMent = commonAttachment.getJSONObject(i);
                JSONObject condition = attachMent.optJSONObject("condition");
                // Conditions are checked against record 0 only, the same record used for all text
                // replacement in this file.
                if (MailMergeRecordUtil.isConditionSatisfied(condition, jsonModel, jsonModel.getRecordAt(0))) {
                    String id = attachMent.optString("id");
                    String name = attachMent.optString("name");
                    String ext = attachMent.optString("extension");
                    String dfsPath = attachMent.optString("dfs_path");
                    // An entry without space_id is read from the default job space.
                    String space = attachMent.optString("space_id", MailMergeJobUtil.getDefaultJobSpaceId());
                    // The whole file is loaded into memory as a byte array, because it is
                    // rewritten to a new path below.
                    byte[] commonAttachmentBytes = zwFileApi.getDFile(space, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, dfsPath);
                    LOGGER.log(Level.INFO, "COMMON ATTACHMENT ID: {0} ATTACHMENT NAME: {1}", new Object[]{id, name});
                    ZWAttachment zwattachment = new ZWAttachment(id, name, ext, commonAttachmentBytes);
                    attachments.add(zwattachment);
                }
            }
            // Removed whether or not any entry matched. Matched entries come back only through the
            // rebuilt array added at the end of this method.
            operationValue.remove("common_attachments");
        }
        JSONArray uniqueAttachmentsInfo = operationValue.optJSONArray("unique_attachments");
        if (uniqueAttachmentsInfo != null && uniqueAttachmentsInfo.length() > 0) {
            JSONObject record = jsonModel.getRecordAt(0);
            for (int i = 0; i < uniqueAttachmentsInfo.length(); i++) {
                JSONObject uniqueAttachmentInfo = uniqueAttachmentsInfo.optJSONObject(i);
                LOGGER.log(Level.INFO, "UNIQUE ATTACHMENT INFO: {0}", new Object[]{uniqueAttachmentInfo});
                // getInt throws when "type" is missing. This call sits outside the try, so such an
                // entry aborts the whole copy instead of being skipped.
                int attachmentType = uniqueAttachmentInfo.getInt("type");
                // A failed connector lookup or fetch is only logged, so one bad unique attachment
                // does not stop the others. The bad one is simply left out.
                try {
                    MMAttachmentConnector attachmentConnector = MMAttachmentConnectorFactory.getConnector(attachmentType);
                    List<ZWAttachment> zwattachment = attachmentConnector.getAttachment(userBean, operationValue, jsonModel, record, uniqueAttachmentInfo);
                    for (ZWAttachment attachment : zwattachment) {
                        attachments.add(attachment);
                    }
                } catch (Exception e) {
                    LOGGER.log(Level.WARNING, "MAILMERGE:EXCEPTION WHILE COPY UNIQUE ATTACHMENT", e);
                }
            }
            operationValue.remove("unique_attachments");
        }
        if (attachments.size() > 0) {
            // New files go into the space named by the owner's ZUID string and are tied to this
            // document's id, not to the source of the attachment.
            String space = userBean.getOwnerZuidString();
            String docId = userBean.getDocumentId();
            JSONArray newAttachments = new JSONArray();
            for (int i = 0; i < attachments.size(); i++) {
                ZWAttachment zwattachment = attachments.get(i);
                // The index is newAttachments.length()+1, a 1-based sequence: with three collected
                // attachments the paths use 1, 2 and 3 in collection order, common ones first and
                // unique ones after.
                String filePath = PrepareDocumentUtil.getDFileNameForSaveAttachmentAsDefault(docId, operation, null, newAttachments.length() + 1);
                // This call uses the getZWFileApi overload that takes the bean itself, unlike the
                // read at the top, which used its document-management value.
                ZWApiFactory.getInstance().getZWFileApi(userBean).addDFile(space, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath, zwattachment.getAttachment(), true);
                JSONObject attachmentInfo = new JSONObject();
                // Each copy gets a freshly generated id, so the original attachment ids are not
                // carried over.
                String id = CommonUtils.generateRandomString();
                attachmentInfo.put("id", id);
                attachmentInfo.put("space_id", space);
                attachmentInfo.put("name", zwattachment.getName());
                attachmentInfo.put("dfs_path", filePath);
                attachmentInfo.put("extension", zwattachment.getExtension());
                attachmentInfo.put("default_file", true);
                newAttachments.put(attachmentInfo);
            }
            // Unique attachments end up merged into common_attachments, since their key was
            // removed above.
            operationValue.put("common_attachments", newAttachments);
        }
    }
    
    /**
     * Resolves the placeholders in one operation's settings against record 0, using the field
     * mapping read from the same settings. Each field is rewritten only when its key is present,
     * and the passed object itself is returned.
     */
    private static JSONObject getReplacedSettings(DocumentDetailsBean userBean, JSONObject settings,
            MailMergeDataModel jsonModel) throws
            Exception {
        JSONObject record = jsonModel.getRecordAt(0);
        FieldMappingInfo fieldMappingInfo = MailMergeFieldUtil.getFieldMappingInfo(settings);
        //Handling for signers
        JSONArray signers = MailMergeJobUtil.getSigners(userBean, null, settings, jsonModel, record);
        for (int i = 0; i < signers.length(); i++) {
            JSONObject signer = signers.optJSONObject(i);
            signer.put("recipient_" + (i + 1), signer.remove("email"));
        }
        // The resolved list is stored as "recipients" and the old "signers" key is dropped. This
        // is the recipient_N shape that replaceMergeFieldsInFillSettings reads back by position.
        settings.put("recipients", signers);
        settings.remove("signers");
        //handling for title
        String title = settings.optString("title", null);
        if (title != null) {
            title = MailMergeFieldUtil.replaceFieldsInText(userBean, title, jsonModel, record, fieldMappingInfo);
            settings.put("title", title);
        }
        //handling for subject
        String subject = settings.optString("subject", null);
        if (subject != null) {
            subject = MailMergeFieldUtil.replaceFieldsInText(userBean, subject, jsonModel, record, fieldMappingInfo);
            settings.put("subject", subject);
        }
        //handling for message text format
        String message = settings.optString("message", null);
        if (message != null) {
            message = MailMergeFieldUtil.replaceFieldsInText(userBean, message, jsonModel, record, fieldMappingInfo);
            settings.put("message", message);
        }
        //handling for message JSON format
        JSONObject messageJSON = settings.optJSONObject("messageJSON");
        // The JSON message form is walked node by node instead of being treated as text. See
        // getReplacedMessageJSON.
        if (messageJSON != null) {
            messageJSON = getReplacedMessageJSON(userBean, messageJSON, jsonModel, record);
            settings.put("messageJSON", messageJSON);
        }
        //handling for html format
        String messageHTML = settings.optString("messageHTML", null);
        if (messageHTML != null) {
            messageHTML = getReplacedMessageHTML(userBean, messageHTML, jsonModel, record, fieldMappingInfo);
            settings.put("messageHTML", messageHTML);
        }
        //handling for email operation settings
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
        //handling for file name
        JSONObject storeattachmentinfo = settings.optJSONObject("storeattachmentinfo");
        if (storeattachmentinfo != null) {
            String filename = storeattachmentinfo.optString("filename", null);
            if (filename != null) {
                filename = MailMergeFieldUtil.replaceFieldsInText(userBean, filename, jsonModel, record, fieldMappingInfo);
                storeattachmentinfo.put("filename", filename);
            }
        }
        return settings;
    }

    /**
     * Walks a two-level content tree of paragraphs and their inline nodes. Each mergefield node
     * without fillablefieldinfo metadata becomes a plain text node holding the record's value. The
     * messageJSON must have a "content" array, and every mergefield node must have "attrs",
     * because both are used without null checks.
     */
    private static JSONObject getReplacedMessageJSON(DocumentDetailsBean userBean, JSONObject messageJSON,
            MailMergeDataModel jsonModel, JSONObject record) {
        //replacing the mail merge field in email JSON
        JSONArray mainContent = messageJSON.optJSONArray("content");
        for (int i = 0; i < mainContent.length(); i++) {
            JSONObject paraInfo = mainContent.optJSONObject(i);
            JSONArray paraContent = paraInfo.optJSONArray("content");
            if (paraContent != null) {
                for (int j = 0; j < paraContent.length(); j++) {
                    JSONObject textNode = paraContent.optJSONObject(j);
                    if (textNode != null && "mergefield".equals(textNode.optString("type"))) {
                        JSONObject attrs = textNode.optJSONObject("attrs");
                        JSONObject meta = attrs.optJSONObject("meta");
                        // Nodes whose meta has fillablefieldinfo stay as merge fields, so they can
                        // still be filled in later.
                        if (meta == null || !meta.has("fillablefieldinfo")) {
                            String fieldId = attrs.optString("fieldId");
                            String text = MailMergeRecordUtil.getFieldvalue(userBean, jsonModel, record, fieldId, null, null);
                            // An empty value removes the node. Decrementing j makes the loop
                            // revisit the same index, which now holds the next node. For [text,
                            // field, text2] where field is empty, j goes 1→0→1, so text2 is still
                            // examined.
                            if (text.length() == 0) {
                                paraContent.remove(j);
                                j--;
                            } else {
                                // The replacement node holds only type and text. Any other keys of
                                // the merge-field node, including its attrs, are dropped.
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
     * Parses the HTML, fills every span that is marked as a merge field with the record's value,
     * and serializes the document back to a string. Spans that fail any of the checks below are
     * left exactly as they were.
     */
    private static String getReplacedMessageHTML(DocumentDetailsBean userBean, String messageHTML,
            MailMergeDataModel jsonModel, JSONObject record, FieldMappingInfo fieldMappingInfo) throws Exception {
        //replacing the mail merge field in email HTML
        IEHTMLParser domParser = new IEHTMLParser();
        // Tag case is normalized before parsing. The XPath query below names SPAN in upper case.
        String contentStr = domParser.changeTagCase(messageHTML);
        HTMLDocumentImpl domDoc = domParser.getDocumentFromStr(contentStr);
        ArrayList<Node> spanNodes = IEHTMLParser.getXPathNodes(domDoc, "//SPAN");
        for (Node spanNode : spanNodes) {
            String fieldId = domParser.getNodeAttribute(spanNode, "mm-field-id");
            // A span is replaced only if it has mm-field-id, type "mergefield", and a
            // data-field-info JSON that contains mailmergefieldinfo.
            if (fieldId != null) {
                LOGGER.log(Level.INFO, "MERGE FIELD ID {0}", new Object[]{fieldId});
                String type = domParser.getNodeAttribute(spanNode, "type");
                if (!"mergefield".equals(type)) {
                    continue;
                }
                String dataStr = domParser.getNodeAttribute(spanNode, "data-field-info");
                if (dataStr == null) {
                    continue;
                }
                JSONObject data = CommonUtils.stringToJSONObj(dataStr);
                if (data != null && data.has("mailmergefieldinfo")) {
                    // Unlike the JSON path, which passes nulls, this getFieldvalue overload
                    // receives the operation's field mapping.
                    String fieldValue = MailMergeRecordUtil.getFieldvalue(userBean, jsonModel, record, fieldId, fieldMappingInfo);
                    // The marker attributes are removed so the output no longer reads as a merge
                    // field. data-field-info is kept.
                    domParser.removeNodeAttribute(spanNode, "mm-field-id");
                    domParser.removeNodeAttribute(spanNode, "mm-field-name");
                    domParser.removeNodeAttribute(spanNode, "type");
                    // setTextContent replaces all child nodes of the span with the single value
                    // text.
                    spanNode.setTextContent(fieldValue);
                }
            }
        }
        messageHTML = domParser.getDocumentAsBytes(domDoc);
        return messageHTML;
    }

    /**
     * Resolves the store_info, email_info and sign_info blocks of settings.onsubmit. Each block is
     * handled only when it carries mf_mapping. When replaceWithFilleableFields is true, fields are
     * filled with "${fieldId}" tokens instead of data. The method always finishes by installing an
     * internal merge callback tagged with uniqueId.
     */
    public static void replaceMergeFieldsInFillSettings(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, JSONObject settings, String uniqueId, boolean replaceWithFilleableFields) throws Exception {
        if (settings == null) {
            return;
        }
        // submit_enabled is set even when onsubmit is missing and the method returns at once.
        settings.put("submit_enabled", true);
        JSONObject onsubmit = settings.optJSONObject("onsubmit");
        if (onsubmit == null) {
            return;
        }
        // In token mode, or when there is no model, a new model built from empty arrays takes its
        // place, so the caller's data is never used in that mode.
        if (replaceWithFilleableFields || jsonModel == null) {
            jsonModel = new MailMergeDataModel(new JSONArray(), new JSONArray(), 1, new JSONObject());
        }
        // The blocks below share this one record, so tokens written for store_info fields are
        // still present while the email and sign blocks are resolved.
        JSONObject record = jsonModel.getRecordAt(0);
        JSONObject storeInfo = onsubmit.optJSONObject("store_info");
        if (storeInfo != null && storeInfo.has("mf_mapping")) {
            FieldMappingInfo fieldMappingInfo = MailMergeFieldUtil.getFieldMappingInfo(storeInfo);
            // The mapping is read into fieldMappingInfo before being removed, so the resolution
            // below still has it but the stored block does not.
            storeInfo.remove("mf_mapping");
            if (replaceWithFilleableFields) {
                JSONObject mfMapping = fieldMappingInfo.getMergeFieldMapping();
                Iterator it = mfMapping.keys();
                while (it.hasNext()) {
                    String fieldId = (String) it.next();
                    // For field id f1 the record gets "${f1}", so text that refers to f1 resolves
                    // to the literal token "${f1}".
                    record.put(fieldId, "${" + fieldId + "}");
                }
            }
            // document_name sits on onsubmit itself, yet it is resolved with the store_info
            // mapping.
            String fileName = onsubmit.optString("document_name", null);
            if (fileName != null) {
                fileName = MailMergeFieldUtil.replaceFieldsInText(userBean, fileName, jsonModel, record, fieldMappingInfo);
                onsubmit.put("document_name", fileName);
            }
            String password = storeInfo.optString("password", null);
            if (password != null) {
                password = MailMergeFieldUtil.replaceFieldsInText(userBean, password, jsonModel, record, fieldMappingInfo);
                storeInfo.put("password", password);
            }
        }
        JSONObject emailInfo = onsubmit.optJSONObject("email_info");
        if (emailInfo != null && emailInfo.has("mf_mapping")) {
            FieldMappingInfo fieldMappingInfo = MailMergeFieldUtil.getFieldMappingInfo(emailInfo);
            emailInfo.remove("mf_mapping");
            if (replaceWithFilleableFields) {
                JSONObject mfMapping = fieldMappingInfo.getMergeFieldMapping();
                Iterator it = mfMapping.keys();
                while (it.hasNext()) {
                    String fieldId = (String) it.next();
                    record.put(fieldId, "${" + fieldId + "}");
                }
            }
            JSONArray recipients = emailInfo.optJSONArray("recipients");
            JSONArray replacedRecipients = new JSONArray();
            if (recipients != null && recipients.length() > 0) {
                for (int i = 0; i < recipients.length(); i++) {
                    String recipient = recipients.optString(i);
                    recipient = MailMergeFieldUtil.replaceFieldsInText(userBean, recipient, jsonModel, record, fieldMappingInfo);
                    CommonUtils.mergeJSONArray(replacedRecipients, CommonUtils.StringToJSONArray(recipient, ","));
                }
                emailInfo.put("recipients", replacedRecipients);
            }
            //handling for subject
            String subject = emailInfo.optString("subject", null);
            if (subject != null) {
                subject = MailMergeFieldUtil.replaceFieldsInText(userBean, subject, jsonModel, record, fieldMappingInfo);
                emailInfo.put("subject", subject);
            }
            // Unlike subject, these reads use optString without a null fallback, which in org.json
            // gives an empty string for a missing key. attachment_name, password and message are
            // therefore always resolved and written back.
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
            if (messageJSON != null) {
                messageJSON = getReplacedMessageJSON(userBean, messageJSON, jsonModel, record);
                emailInfo.put("messageJSON", messageJSON);
            }
            String messageHTML = emailInfo.optString("messageHTML", null);
            if (messageHTML != null) {
                messageHTML = getReplacedMessageHTML(userBean, messageHTML, jsonModel, record, fieldMappingInfo);
                emailInfo.put("messageHTML", messageHTML);
            }
            // This nested storeinfo belongs to email_info and is resolved with the email mapping.
            // It reuses the storeInfo variable but is a different object from onsubmit.store_info.
            storeInfo = emailInfo.optJSONObject("storeinfo");
            if (storeInfo != null) {
                fileName = storeInfo.optString("filename");
                if (fileName != null) {
                    fileName = MailMergeFieldUtil.replaceFieldsInText(userBean, fileName, jsonModel, record, fieldMappingInfo);
                    storeInfo.put("filename", fileName);
                }
                password = storeInfo.optString("password");
                if (password != null) {
                    password = MailMergeFieldUtil.replaceFieldsInText(userBean, password, jsonModel, record, fieldMappingInfo);
                    storeInfo.put("password", password);
                }
            }
        }
        JSONObject signInfo = onsubmit.optJSONObject("sign_info");
        if (signInfo != null && signInfo.has("mf_mapping")) {
            FieldMappingInfo fieldMappingInfo = MailMergeFieldUtil.getFieldMappingInfo(signInfo);
            signInfo.remove("mf_mapping");
            if (replaceWithFilleableFields) {
                JSONObject mfMapping = fieldMappingInfo.getMergeFieldMapping();
                Iterator it = mfMapping.keys();
                while (it.hasNext()) {
                    String fieldId = (String) it.next();
                    record.put(fieldId, "${" + fieldId + "}");
                }
            }
            JSONArray signers = signInfo.optJSONArray("recipients");
            JSONArray replacedSigners = new JSONArray();
            // Each signer is read from recipient_(i+1), its input position, matching the keys
            // produced in getReplacedSettings. Every comma-separated piece becomes a clone of that
            // signer, keyed by the running output count: a first signer resolving to "a,b" yields
            // recipient_1 = a and recipient_2 = b.
            if (signers != null && signers.length() > 0) {
                for (int i = 0; i < signers.length(); i++) {
                    JSONObject signerInfo = signers.optJSONObject(i);
                    String signer = signerInfo.optString("recipient_" + (i + 1));
                    signer = MailMergeFieldUtil.replaceFieldsInText(userBean, signer, jsonModel, record, fieldMappingInfo);
                    String[] list = signer.split(",");
                    for (int j = 0; j < list.length; j++) {
                        String item = list[j];
                        JSONObject replacedSigner = CommonUtils.cloneJsonObject(signerInfo);
                        replacedSigner.put("recipient_" + (replacedSigners.length() + 1), item);
                        replacedSigners.put(replacedSigner);
                    }
                }
                // The split list is stored first because getSigners reads it from signInfo. Its
                // result then replaces the list.
                signInfo.put("recipients", replacedSigners);
                replacedSigners = MailMergeJobUtil.getSigners(userBean, null, signInfo, jsonModel, record);
                signInfo.put("recipients", replacedSigners);
            }
            //handling for subject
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
            if (messageJSON != null) {
                messageJSON = getReplacedMessageJSON(userBean, messageJSON, jsonModel, record);
                signInfo.put("messageJSON", messageJSON);
            }
            String messageHTML = signInfo.optString("messageHTML", null);
            if (messageHTML != null) {
                messageHTML = getReplacedMessageHTML(userBean, messageHTML, jsonModel, record, fieldMappingInfo);
                signInfo.put("messageHTML", messageHTML);
            }
            // As with message above, optString without a fallback never returns null here, so the
            // title is always written back.
            String title = signInfo.optString("title");
            if (title != null) {
                title = MailMergeFieldUtil.replaceFieldsInText(userBean, title, jsonModel, record, fieldMappingInfo);
                signInfo.put("title", title);
            }
        }
        // Any existing submit_callback is replaced by a one-element array. This happens even when
        // none of the blocks above had a mapping.
        JSONArray formSubmitCallbacks = new JSONArray();
        JSONObject formSubmitCallback = new JSONObject();
        formSubmitCallback.put("type", "internal");
        formSubmitCallback.put("sub_type", "merge");
        formSubmitCallback.put("id", uniqueId);
        formSubmitCallbacks.put(formSubmitCallback);
        onsubmit.put("submit_callback", formSubmitCallbacks);
    }
}
