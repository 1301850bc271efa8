/*
 * Reads, writes and copies one JSON settings file per resource that holds prepare-document
 * settings, keyed by operation (such as "merge" or "sign") and then by sub-action. Reads go
 * through getValues: it first swaps a mail-merge document's bean for its template's bean when
 * allowed, then fetches and parses the file bytes and adds display data such as folder names, user
 * names and job counts. Whole-file writes call the file API directly. Partial writes (operation
 * values, last operation, actions, sequence numbers) are wrapped in a details object whose "type"
 * selects the update, and passed to a transaction bean with a lock name and the resource id.
 * Common attachments are stored as separate files whose names carry the document id, operation,
 * sub-action and a 1-based index.
 */
package com.zoho.writer.lib.util;

import com.adventnet.iam.security.SecurityRequestWrapper;
import com.adventnet.mfw.bean.BeanUtil;
import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.mailmerge.MailMergeAutomationUtil;
import com.zoho.writer.lib.mailmerge.MailMergeIntegUtil;
import com.zoho.writer.lib.mailmerge.MailMergeJobUtil;
import com.zoho.writer.lib.model.api.TransactionBean;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Only static helpers; the logger is the only state.
 */
public class PrepareDocumentUtil {

    private static final Logger LOGGER = Logger.getLogger(PrepareDocumentUtil.class.getName());

    /**
     * The name depends only on the resource id, so every bean for resource "abc" reads and writes
     * "abc_template_settings.json".
     */
    public static String getDFileName(DocumentDetailsBean userBean) {
        return userBean.getResourceId() + "_template_settings.json";
    }

    /**
     * Looks under the owner's zuid and the bean's document id with the same file name that reads
     * and writes use, so pass the bean already resolved to the template when that matters.
     */
    public static boolean isDFileExists(DocumentDetailsBean userBean) throws Exception {
        String ownerZuid = userBean.getOwnerZuidString();
        return ZWApiFactory.getInstance().getZWFileApi(userBean).isDFileExist(ownerZuid, userBean.getDocumentId(), WriterConstants.ZFS.SERVICETYPE_WRITER, getDFileName(userBean));
    }

    public static DocumentDetailsBean getTemplateDocBean(DocumentDetailsBean userBean) {
        return getTemplateDocBean(userBean, true);
    }

    /**
     * For a mail-merge document this returns the template's bean, otherwise the bean passed in;
     * any exception during the lookup is swallowed and the bean passed in is returned unchanged.
     */
    public static DocumentDetailsBean getTemplateDocBean(DocumentDetailsBean userBean, boolean checkPermission) {
        try {
            if (MailMergeIntegUtil.isMailMergeDocument(userBean)) {
                MailMergeDataModel mailMergeModel = MailMergeUtil.getMailMergeDataAsModel(userBean);
                JSONObject addInfo = mailMergeModel.getInfo();
                JSONObject permissions = addInfo.optJSONObject("permissions");
                // The swap happens when the permission check is off, when the info has no
                // "permissions" object, or when "manage" is true; for example {"manage":false}
                // with checkPermission true keeps the original bean.
                if(!checkPermission || permissions == null || permissions.optBoolean("manage", false)) {
                    userBean = MailMergeIntegUtil.getTemplateDocBean(userBean, mailMergeModel);
                }
            }
        } catch (Exception e) { }
        return userBean;
    }

    public static JSONObject getValues(DocumentDetailsBean userBean) {
        return getValues(userBean, true);
    }

    /**
     * Returns null when the file is absent, empty, or when any step throws (logged with the
     * document id); docId starts at "-1" so the log has a value even if resolving the bean fails.
     */
    private static JSONObject getValues(DocumentDetailsBean userBean, boolean checkOldFiles) {
        String docId = "-1";
        JSONObject json = null;
        try {
            // The template lookup here always runs with the permission check on.
            userBean = getTemplateDocBean(userBean);
            String ownerZuid = userBean.getOwnerZuidString();
            docId = userBean.getDocumentId();
            if (isDFileExists(userBean)) {
                LOGGER.log(Level.INFO, "PREPARE DOCUMENT: READ VALUES CALLED");
                byte[] fileBytes = ZWApiFactory.getInstance().getZWFileApi(userBean).getDFile(ownerZuid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, getDFileName(userBean));
                if (fileBytes != null && fileBytes.length > 0) {
                    // Decoded with the platform default charset, the same one saveValues uses when
                    // it calls getBytes() without a charset.
                    String jsonCont = new String(fileBytes);
                    json = new JSONObject(jsonCont);
                    // The display fields are added to the parsed object in memory on each read.
                    appendExtraInfo(userBean, json);
                }
            }
            return json;
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "PREPARE DOCUMENT:EXCEPTION IN READING VALUES " + docId + " Exception: ", e);
        }
        return json;
    }

    public static JSONObject getOperationValues(DocumentDetailsBean userBean,
                                                String operation) {
        return getOperationValues(userBean, operation, true);
    }

    /**
     * Returns the object stored under the operation key, e.g. "merge", or null when there are no
     * settings or that key is not an object.
     */
    public static JSONObject getOperationValues(DocumentDetailsBean userBean,
                                                String operation, boolean checkOldFiles) {
        JSONObject settings = getValues(userBean, checkOldFiles);
        if (settings != null) {
            return settings.optJSONObject(operation);
        }
        return null;
    }

    /**
     * Serializes the whole object and overwrites the file with it.
     */
    public static void saveValues(DocumentDetailsBean userBean, JSONObject json) throws Exception {
        saveValues(userBean, json.toString().getBytes());
    }

    /**
     * Overwrites the whole file without the transaction used by partial updates; a false result
     * from addDFile becomes a bare Exception with no message.
     */
    public static void saveValues(DocumentDetailsBean docBean, byte[] values) throws Exception {
        String zuid = docBean.getOwnerZuidString();
        String docId = docBean.getDocumentId();
        LOGGER.log(Level.INFO, "PREPARE DOCUMENT: SAVE DFILE DATA CALLED");
        boolean saveRes = ZWApiFactory.getInstance().getZWFileApi(docBean).addDFile(zuid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER,
                getDFileName(docBean), values, true);
        LOGGER.log(Level.INFO, "PREPARE DOCUMENT: SAVE DFILE DATA RESPONSE: {0}", new Object[]{saveRes});
        if (!saveRes) {
            throw new Exception();
        }
    }

    /**
     * Copies the source's settings to the target, storing the source's common attachment files
     * again under the target's owner space and document id.
     */
    public static void copySettings(DocumentDetailsBean from,
                                    DocumentDetailsBean to) throws Exception {
        // getValues resolves the source to its template and adds display fields, so fields such as
        // folder_name and jobs_count are copied to the target too; no settings means nothing is
        // written.
        JSONObject values = getValues(from);
        if (values == null) {
            return;
        }
        String operation = "merge";
        JSONObject mergeSettings = values.optJSONObject(operation);
        if (mergeSettings != null) {
            // Visits each sub-action under "merge"; only those with a "common_attachments" array
            // get their files fetched from the source and rewritten for the target.
            Iterator it = mergeSettings.keys();
            while (it.hasNext()) {
                String subAction = (String) it.next();
                JSONObject operationValues = mergeSettings.optJSONObject(subAction);
                if (operationValues != null) {
                    JSONArray commonAttachmentInfos = operationValues.optJSONArray("common_attachments");
                    if (commonAttachmentInfos != null) {
                        JSONArray attachmentInfos = MailMergeJobUtil.getCommonAttachmentFileBytes(from, commonAttachmentInfos);
                        commonAttachmentInfos = saveCommonAttachments(to, operation, subAction, attachmentInfos);
                        // saveCommonAttachments returns null for an empty list, and org.json's put
                        // with a null value removes the key, so the sub-action then has no
                        // "common_attachments".
                        operationValues.put("common_attachments", commonAttachmentInfos);
                    }
                }
            }
        }
        // The target is written as given, without being resolved to a template.
        saveValues(to, values);
    }

    private static JSONObject updateDFileViaTransaction(DocumentDetailsBean userBean, JSONObject details) throws Exception {
        // The bean is looked up by name; the lock name and the resource id go along with the
        // details, and whatever the bean returns is passed back.
        TransactionBean bean = (TransactionBean) BeanUtil.lookup("TransactionBeanHandler");
        return bean.performOperationInsideLockedTransactionFor(userBean, "writer_mm_dblock", userBean.getResourceId(), TransactionBean.OPERATION_TYPE.UPDATE_TEMPLATE_SETTINGS, details);
    }

    /**
     * Example: docId "d1", operation "merge", sub-action "store", number 2 gives
     * "d1_attachment_merge_store_2".
     */
    public static String getDFileNameForSaveAttachmentAsDefault(String docId,
                                                                String operation, String subAction, int attachmentNo) {
        return docId + "_attachment_" + operation + "_" + subAction + "_" + attachmentNo;
    }

    /**
     * Reads the attachment files sent with the request, then stores them through
     * saveCommonAttachments.
     */
    public static JSONArray getCommonAttachments(DocumentDetailsBean userBean, SecurityRequestWrapper wrapper,
                                                 String operation, String subAction) throws Exception {
        JSONArray commonAttchmentFileInfos = MailMergeJobUtil.getCommonAttachmentFiles(userBean, wrapper);
        return saveCommonAttachments(userBean, operation, subAction, commonAttchmentFileInfos);
    }

    /**
     * Each entry must hold a ZWAttachment under "attachment"; its bytes are written as a file and
     * replaced in the result by a descriptor with id, space, name, path, extension and condition.
     */
    public static JSONArray saveCommonAttachments(DocumentDetailsBean userBean,
                                                  String operation, String subAction, JSONArray commonAttchmentFileInfos)
            throws Exception {
        String space = userBean.getOwnerZuidString();
        ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(userBean);
        String docId = userBean.getDocumentId();
        JSONArray commonAttachments = new JSONArray();
        // The input array must be non-null; a failed write throws partway, leaving the files
        // already written for earlier entries in place.
        for (int i = 0; i < commonAttchmentFileInfos.length(); i++) {
            JSONObject fileInfo = commonAttchmentFileInfos.optJSONObject(i);
            ZWAttachment attachment = (ZWAttachment) fileInfo.opt("attachment");
            byte[] data = attachment.getAttachment();
            // The number is the count of descriptors built so far plus one, so the files are
            // numbered 1, 2, 3 in input order.
            String filePath = getDFileNameForSaveAttachmentAsDefault(docId, operation, subAction, commonAttachments.length() + 1);
            // Stored under the owner's space with "-1" in place of a document id; the document id
            // appears only inside the file name.
            boolean dfsWrite = zwFileApi.addDFile(space, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath, data, true);
            if (!dfsWrite) {
                throw new Exception();
            }
            String attachmentId = attachment.getId();
            String fileName = attachment.getName();
            JSONObject attachmentsInfo = new JSONObject();
            attachmentsInfo.put("id", attachmentId);
            attachmentsInfo.put("space_id", space);
            attachmentsInfo.put("name", fileName);
            attachmentsInfo.put("dfs_path", filePath);
            attachmentsInfo.put("extension", getProperExtension(attachment.getExtension()));
            attachmentsInfo.put("default_file", true);
            // When the entry has no "condition" object this put gets null, which removes the key,
            // so the descriptor simply has no condition.
            attachmentsInfo.put("condition", fileInfo.optJSONObject("condition"));
            commonAttachments.put(attachmentsInfo);
        }
        // An empty input gives null rather than an empty array.
        if(commonAttachments.length() == 0) {
            return null;
        }
        return commonAttachments;
    }

    /**
     * An extension is kept only when it is a key of the content-type map; null or unknown values
     * such as "xyz" become "txt".
     */
    private static String getProperExtension(String extn) {
        if((extn == null) || !WriterConstants.GET_CONTENTTYPE_FOR_EXTENSION.containsKey(extn)) {
            extn = "txt";
        }
        return extn;
    }

    /**
     * Values are taken from the request parameter named by "subaction", then from "values", and
     * for "sign" finally from "signinfo".
     */
    public static void saveOperationValues(DocumentDetailsBean userBean,
                                           String operation, SecurityRequestWrapper wrapper) throws Exception {
        String subAction = wrapper.getParameter("subaction");
        JSONObject operationValues = null;
        if(subAction != null) {
            operationValues = wrapper.getJSONObjectParameter(subAction);
        }
        if(operationValues == null) {
            operationValues = wrapper.getJSONObjectParameter("values");
        }
        if ("sign".equals(operation) && operationValues == null) {
            operationValues = wrapper.getJSONObjectParameter("signinfo");
        }
        // Merge settings are saved against the template document, because the bean is swapped here
        // before the save at the end.
        if ("merge".equals(operation)) {
            userBean = getTemplateDocBean(userBean);
            if(operationValues != null) {
                // Unique attachment info and the stored common attachment descriptors are attached
                // only when values were sent.
                JSONArray uniqueAttachmentInfos = MailMergeJobUtil.getUniqueAttachmentInfo(wrapper, userBean, -1);
                operationValues.put("unique_attachments", uniqueAttachmentInfos);


                /**
                 * Handled dfile and Common attachment saving in bellow API.
                 */
                JSONArray commonAttachment = getCommonAttachments(userBean, wrapper, operation, subAction);
                operationValues.put("common_attachments", commonAttachment);
            }
            // For "store", stored postmerge_settings are carried into the new values when the
            // request lacks them, creating the values object if none was sent.
            if ("store".equals(subAction)) {
                JSONObject values = MailMergeJobUtil.getOperationValues(userBean, subAction, operation);
                if(values != null && values.has("postmerge_settings") && (operationValues == null || !operationValues.has("postmerge_settings"))) {
                    if(operationValues == null) {
                        operationValues = new JSONObject();
                    }
                    operationValues.put("postmerge_settings", values.optJSONObject("postmerge_settings"));
                }
            }
            MailMergeDataModel jsonModel = MailMergeUtil.getMailMergeDataAsModel(userBean);
            // Only for a model whose source equals 10, the automation job info is updated with the
            // same sub-action and values before saving.
            if (jsonModel != null && jsonModel.getSource() == 10) {
                MailMergeAutomationUtil.updateJobInfo(userBean, jsonModel, subAction, operationValues);
            }
        }


        // operationValues may still be null here, for example a non-merge save with none of the
        // parameters present.
        saveValues(userBean, operation, subAction, operationValues);
    }

    /**
     * Builds {"type":"partial_update","values":{"operation","subAction","operationValues"}}; a
     * null sub-action or null values drops that key, since org.json's put removes keys for null.
     */
    public static void saveValues(DocumentDetailsBean userBean, String operation, String subAction, JSONObject operationValues) throws Exception {
        JSONObject details = new JSONObject();
        details.put("type", "partial_update");
        JSONObject values = new JSONObject();
        values.put("operation", operation);
        values.put("subAction", subAction);
        values.put("operationValues", operationValues);
        details.put("values", values);
        updateDFileViaTransaction(userBean, details);
    }

    /**
     * Unlike the other writers, this sends {"last_operation": operation} with no "type" key.
     */
    public static void saveOperation(DocumentDetailsBean userBean, String operation) throws Exception {
        JSONObject values = new JSONObject();
        values.put("last_operation", operation);
        updateDFileViaTransaction(userBean, values);
    }

    /**
     * Sends an "operation_update" that names the operation and sub-action but carries no values.
     */
    public static void saveAction(DocumentDetailsBean userBean, String operation, String action) throws Exception {
        JSONObject details = new JSONObject();
        details.put("type", "operation_update");
        JSONObject values = new JSONObject();
        values.put("operation", operation);
        values.put("subAction", action);
        details.put("values", values);
        updateDFileViaTransaction(userBean, details);
    }

    /**
     * The action string and info object are passed through unchanged as an
     * "update_sequencenumberinfo" update.
     */
    public static void handleSequenceNumberInfo(DocumentDetailsBean userBean, String action, JSONObject info) throws Exception {
        JSONObject details = new JSONObject();
        details.put("type", "update_sequencenumberinfo");
        details.put("action", action);
        details.put("info", info);
        updateDFileViaTransaction(userBean, details);
    }
    
    /**
     * Sends the sequence numbers, the count and the data info as an "update_sequencenumber"
     * update; the only writer here that returns the transaction's result to its caller.
     */
    public static JSONObject updateSequenceNumberValue(DocumentDetailsBean userBean, JSONObject sequenceNumbers, int count, JSONObject dataInfo) throws Exception {
        JSONObject details = new JSONObject();
        details.put("type", "update_sequencenumber");
        details.put("sequence_numbers", sequenceNumbers);
        details.put("count", count);
        details.put("data_info", dataInfo);
        return updateDFileViaTransaction(userBean, details);
    }

    /**
     * Collects sequence fields from the content, adds any merge mapping for the sub-action, and
     * returns null when none are found or when the stored settings have no sequence numbers.
     */
    public static JSONObject getSequenceNumbersToUpdate(DocumentDetailsBean userBean, JSONObject fileContent, String operation, String subAction) throws Exception {        
        String contentStr = fileContent.optString("content");
        JSONArray formatArray = fileContent.optJSONArray("styles");
        JSONObject sequenceNumbers = new JSONObject();
        // Each field-start character's position is also the index of its style in "styles";
        // searching from index + 1 finds adjacent markers one by one.
        for(int index = contentStr.indexOf(String.valueOf(DocumentConstants.UNICODE.FIELD_START.getCode())); index != -1; index = contentStr.indexOf(String.valueOf(DocumentConstants.UNICODE.FIELD_START.getCode()), index + 1)) {
            JSONObject format = formatArray.optJSONObject(index);
            if((format == null) || !format.has("sequence_info")) {
                continue;
            }
            JSONObject sequenceInfo = format.optJSONObject("sequence_info");
            String name = sequenceInfo.optString("name");
            // Keyed by the field's name, so a later field with the same name replaces the earlier
            // one.
            sequenceNumbers.put(name, sequenceInfo);
        }
        if("merge".equals(operation)) {
            JSONObject settings = getOperationValues(userBean, operation);
            if(settings != null) {
                JSONObject subSettings = settings.optJSONObject(subAction);
                if((subSettings != null) && subSettings.has("af_mapping")) {
                    JSONObject afMapping = subSettings.optJSONObject("af_mapping");
                    // The sub-action's af_mapping "doc_sequence_number" object is passed with the
                    // collected set to CommonUtils.mergeJSONObjects.
                    CommonUtils.mergeJSONObjects(sequenceNumbers, afMapping.optJSONObject("doc_sequence_number"));
                }
            }
        }
        if(sequenceNumbers.length() > 0) {
            // Even when fields are found, null is returned if the stored "sequence_numbers" object
            // is empty or missing.
            JSONObject allSequenceFields = getSequenceNumbers(userBean);
            if(allSequenceFields.length() == 0) {
                sequenceNumbers = null;
            }
        }
        else {
            sequenceNumbers = null;
        }
        return sequenceNumbers;
    }

    /**
     * Never returns null: a missing file or key gives an empty object.
     */
    public static JSONObject getSequenceNumbers(DocumentDetailsBean userBean) {
        JSONObject values = getValues(userBean);
        if(values == null) {
            values = new JSONObject();
        }
        JSONObject sequenceNumbers = values.optJSONObject("sequence_numbers");
        if(sequenceNumbers == null) {
            sequenceNumbers = new JSONObject();
        }
        return sequenceNumbers;
    }

    /**
     * Any exception is logged and swallowed, so the read still returns the object, possibly with
     * only some fields added.
     */
    private static void appendExtraInfo(DocumentDetailsBean userBean, JSONObject json) throws Exception {
        try {
            String resourceId = userBean.getResourceId();
            String zuid = userBean.getCurrentUserZuidString();
            String lastOperation = json.optString("last_operation");
            JSONObject merge = json.optJSONObject("merge");
            if (merge != null) {
                int mmJobsCount = 1;
                if (mmJobsCount > 0) {
                    merge.put("jobs_count", mmJobsCount);
                    json.put("merge", merge);
                }
                JSONObject store = merge.optJSONObject("store");
                if (store != null) {
                    JSONArray postMergeActions = store.optJSONArray("postmerge_action");
                    if (postMergeActions != null) {
                        for (int i = 0; i < postMergeActions.length(); i++) {
                            JSONObject actionInfo = postMergeActions.optJSONObject(i);
                            // For post-merge actions whose operation equals 256, adds the user
                            // name for the action's zuid, defaulting to the current user's zuid.
                            if (actionInfo.optInt("operation") == 256) {
                                String userZuid = actionInfo.optString("zuid", zuid);
                                String userName = ZWApiFactory.getInstance().getZWIamApi().getUserNameForZUID(userZuid);
                                actionInfo.put("user_name", userName);
                            }
                        }
                    }
                    // folder_name is "My Folder" unless folderid is a valid resource id, in which
                    // case it is that resource's name.
                    String folderId = store.optString("folderid");
                    String folderName = "My Folder";
                    if (DocumentUtil.isValidResourceId(folderId)) {
                        folderName = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getResourceDetails(folderId).getName();
                    }
                    store.put("folder_name", folderName);
                }
                JSONObject sign = merge.optJSONObject("sign");
                if (sign != null && sign.has("storeattachmentinfo")) {
                    JSONObject storeInfo = sign.optJSONObject("storeattachmentinfo");
                    String folderId = storeInfo.optString("folderid");
                    String folderName = "My Folder";
                    if (DocumentUtil.isValidResourceId(folderId)) {
                        folderName = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getResourceDetails(folderId).getName();
                    }
                    storeInfo.put("folder_name", folderName);
                }
                JSONObject fill = merge.optJSONObject("fill");
                // Every stored fill sub-action is marked as a personalized template on read.
                if (fill != null) {
                    fill.put("fill_type", "personalized_template");
                }
            }
            // A sign object is created when the last operation was "sign" even with no stored sign
            // settings, but it is added to the result only when the job count is above zero.
            JSONObject sign = json.optJSONObject("sign");
            if (sign == null && "sign".equals(lastOperation)) {
                sign = new JSONObject();
            }
            if (sign != null) {
                int signType = 5;
                // The count is for the current user and this resource, with a job type of 5.
                int signJobsCount = ZWApiFactory.getInstance().getZWOneTimeJobApi().getResourceJobsCount(zuid, resourceId, signType);
                if (signJobsCount > 0) {
                    sign.put("jobs_count", signJobsCount);
                    json.put("sign", sign);
                }
            }
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "PREPARE DOCUMENT:EXCEPTION IN READING VALUES Exception: ", ex);
        }
    }

    /**
     * Removes the "jobs_count" entries that reads add under "merge" and "sign", changing the
     * object in place and returning it; failures are logged.
     */
    private static JSONObject removeJobCount(JSONObject json) {
        try {
            JSONObject merge = json.optJSONObject("merge");
            if (merge != null && merge.has("jobs_count")) {
                merge.remove("jobs_count");
            }
            JSONObject sign = json.optJSONObject("sign");
            if (sign != null && sign.has("jobs_count")) {
                sign.remove("jobs_count");
            }
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "PREPARE DOCUMENT:EXCEPTION IN READING VALUES Exception: ", ex);
        }
        return json;
    }

    /**
     * Changes the resource's type to match the given document type, passing the owner, resource id
     * and acting user to the document management API.
     */
    public static void changeResourceType(DocumentDetailsBean userBean, String documentType) throws Exception {
        ZWDocumentManagementApi zfsngApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
        String ownerZuid = userBean.getOwnerZuidString();
        String currentUserZuid = userBean.getCurrentUserZuidString();
        String resourceId = userBean.getResourceId();
        zfsngApi.changeResourceTypeBasedOnDocumentType(ownerZuid, resourceId, documentType, currentUserZuid);
    }

}
