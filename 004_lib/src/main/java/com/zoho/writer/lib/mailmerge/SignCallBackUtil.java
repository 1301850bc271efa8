/*
 * Runs the follow-up actions for one record of a mail merge job once its output attachment is
 * ready. handleOutputOperations reads the job's operation info for code 64. For each of
 * storeattachmentinfo, emailinfo and customfunctioninfo that is present, it runs the save, email
 * or custom function step in that order and collects one result object per step. The results are
 * stored on the record's additional info under callback_operation, and the caller sees only
 * SUCCESS or FAILED. handleSaveOption uploads the attachment to a folder and reports the outcome
 * as status codes rather than by throwing.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWProductInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.DocumentUtil;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.MailMergeDocumentUtil;
import com.zoho.writer.lib.util.ZWAttachment;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class SignCallBackUtil {

    private static Logger logger = Logger.getLogger(SignCallBackUtil.class.getName());

    /**
     * An exception from any step other than the ones handleSaveOption catches itself stops the
     * later steps, skips the record update and returns RESPONSE FAILED.
     */
    public static JSONObject handleOutputOperations(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, ZWAttachment attachment) throws Exception {
        JSONObject response = new JSONObject();
        try {
            logger.log(Level.INFO, "MAILMERGE: SIGN OUTPUT ACTION CALLED");

            DocumentDetailsBean userBean = MailMergeJobUtil.getUserDetailsBean(jobInfo);
            JSONObject recordAddInfo = recordInfo.getAdditionalInfo();
            JSONArray callBackOperations = new JSONArray();
            int operation = 64;
            JSONObject jobAddInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, operation);
            MailMergeDataModel jsonModel = MailMergeJobAttachmentUtil.getMMData(jobInfo);

            if (jobAddInfo.has("storeattachmentinfo")) {
                // handleSaveOption catches errors inside its own try block and returns an entry
                // with status 1201, so a failed save does not stop the email and function steps.
                JSONObject opInfo = handleSaveOption(userBean, jobInfo, recordInfo, jsonModel, attachment);
                callBackOperations.put(opInfo);
            }

            if (jobAddInfo.has("emailinfo")) {
                List<ZWAttachment> attachments = new ArrayList<>();
                attachments.add(attachment);
                JSONObject emailInfo = jobAddInfo.optJSONObject("emailinfo");
                // The email step receives this record's attachment as a one-item list. Its result
                // is recorded with operation 1, the message id, the status and the recipients.
                ZWMailMergeEmailResponseInfo emailResponse = MailMergeCallBackUtil.handleSendMailOption(userBean, jobInfo, recordInfo, operation, jsonModel, emailInfo, attachments);
                JSONObject opInfo = new JSONObject();
                opInfo.put("MessageID", emailResponse.getMessageId());
                opInfo.put("status", emailResponse.getStatus());
                opInfo.put("operation", 1);
                opInfo.put("recipients", emailResponse.getAddInfo("recipients"));
                callBackOperations.put(opInfo);
            }

            if (jobAddInfo.has("customfunctioninfo")) {
                JSONObject customFunctionInfo = jobAddInfo.optJSONObject("customfunctioninfo");
                List<ZWMailMergeRecordInfo> recordsInfo = new ArrayList<>();
                recordsInfo.add(recordInfo);
                // The function runs for this single record with the oneveryrecord trigger and
                // operation 64.
                JSONObject opInfo = MailMergeCallBackUtil.handleExecuteFunction(userBean, jobInfo, recordsInfo, operation, customFunctionInfo, "oneveryrecord");
                callBackOperations.put(opInfo);
            }

            // The record is written back only when at least one step ran, so a job with none of
            // the three keys leaves the record's additional info unchanged.
            if (callBackOperations.length() > 0) {
                recordAddInfo.put("callback_operation", callBackOperations);
                ZWApiFactory.getInstance().getZWMailMergeJobApi().updateRecordAdditionalInfo(jobInfo, recordInfo, recordAddInfo);
            }
            response.put("RESPONSE", "SUCCESS");
        } catch (Exception e) {
            logger.log(Level.WARNING, "" + "ZUID: null DOCID: -1 MAILMERGE: SIGN OUTPUT ACTION FAILED Exception: ", e);
            response.put("RESPONSE", "FAILED");
        }
        return response;
    }

    /**
     * Uploads the record's attachment and returns an entry with operation 8 and a status. The
     * status is 30, with folder and file details, on success; 1202 when the upload fails with
     * reason permission_denied; and 1201 for any other upload failure or exception.
     */
    private static JSONObject handleSaveOption(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, MailMergeDataModel jsonModel, ZWAttachment attachment) throws Exception {
        JSONObject response = new JSONObject();
        response.put("operation", 8);
        try {
            logger.log(Level.INFO, "MAILMERGE: SIGN SAVE ACTION CALLED");

            int operation = 64;
            JSONObject jobAddInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, operation);
            String zuid = jobInfo.getCurrentUserId();
            String ownerZuid = zuid;
            JSONObject storeInfo = jobAddInfo.optJSONObject("storeattachmentinfo");
            String parentId = storeInfo.optString("folderid", null);
            // Fall back to the user's default folder when no valid folder is given
            if (!DocumentUtil.isValidResourceId(parentId)) {
                // With a valid job resource id, the default folder for that resource's product is
                // used; otherwise the user's general default folder is used.
                String resourceId = jobInfo.getResourceId();
                if (DocumentUtil.isValidResourceId(resourceId)) {
                    ZWProductInfo productInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getProductInfo(resourceId);
                    parentId = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getMyFolderId(zuid, productInfo);
                } else {
                    parentId = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getMyFolderId(zuid);
                }
            }
            String filename = storeInfo.optString("filename", null);
            // Field references in a filename template are replaced with this record's values. The
            // attachment is then rebuilt with the new name but the same id, extension and content.
            if (filename != null) {
                filename = MailMergeFieldUtil.replaceFieldsInText(userBean, filename, jsonModel, recordInfo.getRecord(), MailMergeFieldUtil.getFieldMappingInfo(jobAddInfo));
                attachment = new ZWAttachment(attachment.getId(), filename, attachment.getExtension(), attachment.getAttachment());
            }
            ZWDocumentManagementApi zfsngApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
            JSONObject attachmentInfo = zfsngApi.uploadFile(ownerZuid, zuid, parentId, attachment);
            // On failure the response holds only operation and status, with no folder or file
            // details.
            if ("failed".equals(attachmentInfo.optString("status"))) {
                logger.log(Level.INFO, " SAVE ATTACHMENT FAILED: {0}", new Object[]{attachmentInfo});
                int reason = 1201;
                if ("permission_denied".equals(attachmentInfo.optString("reason"))) {
                    reason = 1202;
                }
                response.put("status", reason);
                return response;
            }
            String attachmentRId = attachmentInfo.optString("rid");
            ZWResourceInfo parentInfo = zfsngApi.getResourceDetails(parentId);
            // response is replaced by the object built from storeInfo, so operation is put again
            // below, along with the folder name, folder URL, the uploaded file's rid and status
            // 30.
            response = CommonUtils.cloneJsonObject(storeInfo);
            response.put("folder_name", parentInfo.getName());
            response.put("folder_url", MailMergeDocumentUtil.getFolderUrl(userBean, parentId));
            response.put("rid", attachmentRId);
            response.put("operation", 8);
            response.put("status", 30);
            logger.log(Level.INFO, "MAILMERGE: SIGN SAVE ACTION SUCCESS");
        } catch (Exception e) {
            logger.log(Level.WARNING, "MAILMERGE: SIGN OUTPUT ACTION SAVE ATTACHMENT FAILED Exception: ", e);
            response.put("status", 1201);
        }
        return response;
    }
}
