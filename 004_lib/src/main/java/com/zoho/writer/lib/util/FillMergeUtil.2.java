package com.zoho.writer.lib.util;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.conversion.ConversionBean;
import com.zoho.writer.lib.conversion.ConversionDataBean;
import com.zoho.writer.lib.conversion.ConversionUtil;
import com.zoho.writer.lib.conversion.constants.ConversionOptionsBean;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceCapabilities;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWVersionInfo;
import com.zoho.writer.lib.mailmerge.MailMergeJobUtil;
import com.zoho.writer.lib.model.SchedulerUtil;
import com.zoho.writer.lib.sign.SignApiUtil;
import com.zoho.writer.lib.sign.SignDetailBean;
import com.zoho.writer.lib.workflow.WorkflowUtils;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.form.PDField;
import org.apache.pdfbox.pdmodel.interactive.form.PDTerminalField;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Helpers that prepare fill-and-sign jobs: building the document, checking the job settings,
 * converting it for signing and assembling the sign request and its attachments.
 */
public class FillMergeUtil {
    
    private static final Logger LOGGER = Logger.getLogger(FillMergeUtil.class.getName());
    
    /**
     * This method accepts signing job details and adds them to the scheduler
     * queue.
     *
     * @param httpReq
     * @param signInfo
     * @param type
     * @param userBean
     * @return
     * @throws java.lang.Exception
     */
    public static JSONObject addSignJob(HttpServletRequest httpReq, JSONObject signInfo, int type, DocumentDetailsBean userBean) throws Exception {
        JSONObject response = new JSONObject();
        String currentUserZuid = userBean.getCurrentUserZuidString();
        String resourceId = userBean.getResourceId();
        String docId = userBean.getDocumentId();
        boolean saveSettings = signInfo.optBoolean("savevalues");
        
        byte[] zDoc = null;
        boolean fileExists = false;
        

        JSONObject docDetails = signInfo.optJSONObject("docDetails");
        if (docDetails == null) {
            docDetails = new JSONObject();
        }
        // A null resource id becomes "" and is written back into userBean, so later calls on the
        // same bean see the empty id.
        if (resourceId == null) {
            resourceId = "";
            userBean.setResourceId(resourceId);
        }
        String uniqueId = CommonUtils.generateRandomString();

        LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1}  DIGISIGN: ADD ONE TIME JOB CALLED", new Object[]{currentUserZuid, docId});

        String versionId = signInfo.optString("versionId");
        String fillableFieldData = signInfo.optString("fillableFieldData");
        String filePath = docDetails.optString("docFilePath");
        ZWFileApi fileAPI = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement());
        fileExists = fileAPI.isDFileExist(userBean.getOwnerZuidString(), docId, WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);

        // Fill data is applied only when both fillableFieldData and versionId are non-empty.
        // Otherwise the saved file at docFilePath is reused if it exists, and a fresh document is
        // created as the last resort.
        if ((fillableFieldData != null && fillableFieldData.length() != 0) && (versionId != null && versionId.length() != 0)) {
            JSONObject fillableFieldDataObj = new JSONObject(fillableFieldData);
            // The payload may wrap the data under fillable_field_data. If that key is absent, the
            // whole string is parsed as the fill data.
            JSONObject fillJSON = new JSONObject(fillableFieldDataObj.optString("fillable_field_data", fillableFieldData));
            if (signInfo.has("sequence_number_info")) {
                JSONObject sequenceNumberInfo = new JSONObject(signInfo.optString("sequence_number_info"));
                fillJSON.put("sequence_number_info", sequenceNumberInfo);
            }
            String imgFilePath = signInfo.optString("image_file_path");
            if (imgFilePath != null && imgFilePath.length() != 0) {
                fillJSON = replaceImageUrlsInJSON(fillJSON, userBean, imgFilePath);
            }
            // The document is built from the data with image URLs already swapped by
            // replaceImageUrlsInJSON. Only afterwards is replaceImageUrlsInData applied, and that
            // later form is what gets stored back on the job.
            zDoc = getZDoc(userBean, versionId, fillJSON, null);
            fillJSON = replaceImageUrlsInData(fillJSON);
            signInfo.put("fillableFieldData", fillJSON.toString());
        } else if (fileExists) {
            zDoc = fetchDFile(filePath, userBean.getDocumentManagement(), null, userBean.getOwnerZuidString(), userBean.getDocumentId());
            LOGGER.log(Level.INFO, "SIGN:ZDOC DOCUMENT RETRIEVAL FROM DFILE SUCCESSFUL");
        } else {
            zDoc = ConversionUtil.createZDoc(userBean);
        }

        // Empty document bytes stop the job here with schedule false, before anything is saved.
        if (zDoc.length == 0) {
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1}  SIGN:SAVING ZDOC FAILURE", new Object[]{currentUserZuid, docId});
            response.put("schedule", false);
            return response;
        } else if (!fileExists) {
            filePath = uniqueId + ".zdoc";
            boolean dFileSave = fileAPI.addDFile(userBean.getOwnerZuidString(), docId, WriterConstants.ZFS.SERVICETYPE_WRITER, filePath, zDoc);

            if (!dFileSave) {
                LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1}  SIGN:FAILURE IN SAVING DOCUMENT AS DFILE", new Object[]{currentUserZuid, docId});
                response.put("schedule", false);
                return response;
            }
        }
        // The job details are filled only after the file path is settled, so the scheduled job
        // reads the path that was actually saved.
        docDetails.put("currentUserZuid", currentUserZuid);
        docDetails.put("resourceId", resourceId);
        docDetails.put("docId", docId);
        docDetails.put("ownerZuid", userBean.getOwnerZuidString());
        docDetails.put("documentManager", userBean.getDocumentManagement().getDocumentManager());
        docDetails.put("docFilePath", filePath);
        signInfo.put("docDetails", docDetails);

        int source = -1;
        JSONArray cattachmentsInfo = getCommonAttachments(httpReq, userBean, source, currentUserZuid);

        signInfo.put("cattachmentsInfo", cattachmentsInfo);
        // Validation failures propagate out of this method uncaught. Only the scheduling step
        // below is wrapped, so an invalid folder or sender never reaches the scheduler.
        signInfo = prepareAndValidateJobInfo(userBean, signInfo, httpReq);
        //Logic to store signsettings if savevalues is true in payload
        if (saveSettings) {
            boolean saveResponse = saveSignSettings(userBean, signInfo);
            response.put("saveSettings", saveResponse);
        }

        ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
        signInfo = updateDetailsForSignAction(signInfo, currentUserZuid, null, documentMgmtApi, userBean);

        try {

            int status = -1;
            // The job is due one second (1000 ms) after now.
            long timeOfExecution = System.currentTimeMillis() + 1000;
            boolean isJobAdded = false;

            isJobAdded = SchedulerUtil.addOneTimeJob(userBean, type, signInfo, timeOfExecution, status, -1, WriterConstants.SCHEDULED_TASK.ONETIMEJOB.THREADPOOL_DEFAULT);

            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1}  JOB DETAILS ADDED IN DB.", new Object[]{currentUserZuid, docId});
            response.put("schedule", isJobAdded);
            WorkflowUtils.handleSignWorkflow(response, signInfo, userBean, "scheduled");
            
        } catch (Exception e) {
            // Any failure while scheduling or running the workflow step reports schedule false.
            // This overwrites a true already put after addOneTimeJob succeeded.
            LOGGER.log(Level.WARNING, "ZUID: " + currentUserZuid + " DOCID: " + docId + "  Exception in adding One Time Job Exception: ", e);
            response.put("schedule", false);
        }
        return response;
    }

    /**
     * Throws on the first rule broken. The messages "FOLDER DOESN'T HAVE WRITE PERMISSION" and
     * "USER DOESN'T HAVE PERMISSION TO SEND MAIL FROM MAIL ID" are matched by
     * handleSignExceptions, so keep them identical.
     */
    public static JSONObject prepareAndValidateJobInfo(DocumentDetailsBean userBean, JSONObject signInfo, HttpServletRequest httpReq) throws Exception {
        String currentUserZuid = userBean.getCurrentUserZuidString();

        if (signInfo.has("storeattachmentinfo")) {
            
            JSONObject storeInfo = signInfo.getJSONObject("storeattachmentinfo");
            ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
            String parentId = storeInfo.optString("folderid");

            // A well-formed folder id must be writable, or the job is rejected. Any other id falls
            // back to the user's My Folder.
            if (DocumentUtil.isValidResourceId(parentId)) {
                if (!isWritePermissionAvailable(documentMgmtApi, currentUserZuid, parentId)) {
                    LOGGER.log(Level.INFO, " SELECTED FOLDER DOES NOT HAVE WRITE PERMISSION");
                    throw new Exception("FOLDER DOESN'T HAVE WRITE PERMISSION");
                }
            } else {
                parentId = documentMgmtApi.getMyFolderId(currentUserZuid);
            }

            // A second My Folder lookup runs when the id is still empty or "-1".
            if (parentId == null || "".equals(parentId) || "-1".equals(parentId)) {
                parentId = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getMyFolderId(userBean.getCurrentUserZuidString());
            }
            MailMergeJobUtil.generateAuthTokenForFolder(userBean);

            ZWResourceInfo rInfo = documentMgmtApi.getResourceDetails(parentId);

            String folderName = rInfo.getName();
            // The resolved folder name is written back into the job's storeattachmentinfo.
            signInfo.optJSONObject("storeattachmentinfo").put("foldername", folderName);
        }
        //incase of from address if user does not have permission to send from that mail id
        if (signInfo.has("emailinfo")) {
            JSONObject emailInfo = signInfo.optJSONObject("emailinfo");
            String from = emailInfo.optString("from_address");
            String replyTo = emailInfo.optString("reply_to");
            ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(currentUserZuid);
            String userAllowedEmails = user.getEmailIds(null);
            
            // An empty sender or reply-to address passes. A non-empty one must occur as a
            // substring of the user's allowed email string.
            if (!(from.equals("") || userAllowedEmails.contains(from)) || !(replyTo.equals("") || userAllowedEmails.contains(replyTo))) {
                LOGGER.log(Level.INFO, "USER DOESN'T HAVE PERMISSION TO SEND MAIL FROM MAIL ID: {0}", new Object[]{from});
                throw new Exception("USER DOESN'T HAVE PERMISSION TO SEND MAIL FROM MAIL ID: " + from);
            }
        }
        //case to generate auth token for custom function info;
        if (signInfo.has("customfunctioninfo")) {
            try {
                LOGGER.log(Level.INFO, "DIGISIGN: Generating Auth token for dre for zuid : {0}", new Object[]{currentUserZuid});
                ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(currentUserZuid);
                DelugeUtil.generateAuthTokenForDre(user);
            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "DIGISIGN: EXCEPTION IN GENERATING AUTH TOKEN FOR DRE. EXCEPTION: ", e);
                // The cause is logged and replaced by a generic message that handleSignExceptions
                // does not match, so the response gets no error_msg for it.
                throw new Exception("Exception in generating Auth token for DRE");
            }
        }
        SignApiUtil.getOAuthToken(1, currentUserZuid);
        return signInfo;
    }

    /**
     * Only the two known validation messages add a localized error_msg. Any other exception leaves
     * the response unchanged.
     */
    public static JSONObject handleSignExceptions(Exception e, JSONObject response, DocumentDetailsBean userBean) throws Exception {
        String errorMsg = null;
        String message = e.getMessage();
        ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(userBean.getCurrentUserZuidString());
        if (message.equals("FOLDER DOESN'T HAVE WRITE PERMISSION")) {
            errorMsg = I18N.getDynamicMsg("writer.common.NO_WRITE_PERMISSION_FOR_FOLDER", new String[]{}, user.getLanguage());
            response.put("error_msg", errorMsg);
        } else if (message.indexOf("USER DOESN'T HAVE PERMISSION TO SEND MAIL FROM MAIL ID") > -1) {
            errorMsg = I18N.getDynamicMsg("writer.common.NO_PERMISSION_FOR_EMAIL_ID", new String[]{}, user.getLanguage());
            response.put("error_msg", errorMsg);
        }
        return response;
    }

    public static JSONObject updateDetailsForSignAction(JSONObject signOptions, String zuid, String versionId, ZWDocumentManagementApi documentMgmtApi, DocumentDetailsBean userBean) throws Exception {
        ZWIAMUser user = null;
        String versionNo = null;
        String resourceId = userBean.getResourceId();
        try {
            user = ZWApiFactory.getInstance().getZWIamApi().getUser(zuid);
            signOptions.put("job_user", user.getFullName());
            // A null or "-1" version id means the file's top version.
            if (versionId == null || versionId.equals("-1")) {
                versionId = DocumentUtil.getFileTopVersionId(userBean);
            }
            ZWVersionInfo versionInfo = documentMgmtApi.getVersionInfoForId(userBean.getOwnerZuidString(), resourceId, versionId);
            if (versionInfo != null) {
                versionNo = versionInfo.getVersionNumber();
            }
            // If no version info is found, versionNo stays null, and org.json put with null
            // removes doc_version.
            signOptions.put("doc_version", versionNo);
        } catch (Exception e1) {
            // Failures are logged and swallowed, and the options are returned as they stand.
            // job_user may already be set while doc_version is not.
            LOGGER.log(Level.WARNING, "FILLSUBMIT: EXCEPTION WHILE FETCHING USER DETAILS. EXCEPTION: ", e1);
        }
        return signOptions;
    }
    
    /**
     * This method filters and returns only the signers from the recipients.
     *
     * @param recipientInfo
     * @return
     */
    public static JSONArray getSignerRecipients(JSONArray recipientInfo) throws Exception {
        JSONArray signerInfo = new JSONArray();
    
        int l = recipientInfo.length();
        // Order is kept. Entries that are not JSON objects pass through unchanged. Objects pass
        // only when action_type is exactly "sign".
        for (int i = 0; i < l; i++) {
            JSONObject rcptInfo = recipientInfo.optJSONObject(i);
            if (rcptInfo == null) {
                signerInfo.put(recipientInfo.get(i));
            } else {
                if (rcptInfo.optString("action_type").equals("sign")) {
                    signerInfo.put(rcptInfo);
                } 
            }
        }
    
        return signerInfo;
    }
    
    /**
     * This method accepts folderId and returns whether the selected folder has
     * write permisssion or not
     *
     * @param documentMgmtApi
     * @param currentUserZuid
     * @param folderId
     * @return
     */
    public static boolean isWritePermissionAvailable(ZWDocumentManagementApi documentMgmtApi, String currentUserZuid, String folderId) {
        boolean canCreateFiles = false;
        try {
            // An empty id or "-1" is never writable. The user's own My Folder always is, without a
            // capability lookup.
            if (folderId == null || "".equals(folderId) || "-1".equals(folderId)) {
                return false;
            }
            
            if (folderId.equals(documentMgmtApi.getMyFolderId(currentUserZuid))) {
                return true;
    
            }
    
            ZWResourceCapabilities capabilities = documentMgmtApi.getCapabilitiy(currentUserZuid, folderId);
            canCreateFiles = capabilities.canCreateFiles();
        } catch (Exception e) {
            // Any lookup failure counts as no write permission.
            LOGGER.log(Level.WARNING, "FILLSUBMIT: EXCEPTION WHILE CHECKING FOR WRITE PERMISSION. EXCEPTION: ", e);
        }
        return canCreateFiles;
    }
    
    /**
     * This method returns converted pdf byte array of given signSettings.
     * 
     * @param docBytes
     * @param signSettings
     * @return
     */
    public static byte[] getPDFBytesForSigning(DocumentDetailsBean userBean, JSONObject signSettings, byte[] docBytes, ZWIAMUser user) throws Exception {
        // This flag is set on the caller's object and stays set after the call. It makes the
        // export return raw bytes, which come back base64-wrapped and are decoded below.
        signSettings.put("isOnlyPDFRequired", true);
    
        JSONObject convertedJSON = getConvertedJSONForSigning(userBean, signSettings, docBytes, user);
    
        String encodedBytes = convertedJSON.optString("zdoc_bytes");
        byte[] pdf = Base64.getDecoder().decode(encodedBytes);
        return pdf;
    }
    
    /**
     * This method returns the converted document JSON used for signing
     * 
     * @param signSettings
     * @param docBytes
     * @return
     */
    public static JSONObject getConvertedJSONForSigning(DocumentDetailsBean userBean, JSONObject signSettings, byte[] docBytes, ZWIAMUser user) throws Exception {
        boolean isApiJob = signSettings.optBoolean("isAPIJob", false);
    
        String currentUserZuid = userBean.getCurrentUserZuidString();
        String docId = userBean.getDocumentId();
        
        // signSettings must carry docDetails and a recipients array, since both are used directly.
        JSONObject docDetails = signSettings.optJSONObject("docDetails");
    
        String filePath = docDetails.optString("docFilePath");
        String imgFilePath = signSettings.optString("file_path");
    
        //Other properties
        String userLanguage = user != null ? user.getLanguage() : DocumentUtil.getUserLanguage(userBean);
        String timeZone = user != null ? user.getTimeZone() : ZWApiFactory.getInstance().getZWIamApi().getIAMTimezone(currentUserZuid);
    
        String format = signSettings.has("format") ? signSettings.optString("format") : "pdf";
        JSONArray recipientInfo = signSettings.optJSONArray("recipients");
        signSettings.optString("password");
        boolean isOnlyPDFRequired = signSettings.has("isOnlyPDFRequired") ? signSettings.optBoolean("isOnlyPDFRequired") : false;
    
        byte[] zDoc = null;
        // Bytes passed in take precedence over the saved file, and a fresh document is the last
        // resort.
        if (docBytes != null) {
            zDoc = docBytes;
        } else if (docDetails.has("docFilePath")) {
            zDoc = fetchDFile(filePath, userBean.getDocumentManagement(), currentUserZuid, userBean.getOwnerZuidString(), docId);
    
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} SIGN:DOCUMENT RETRIEVAL FROM DFILE SUCCESSFUL", new Object[]{currentUserZuid, docId});
        } else {
            zDoc = ConversionUtil.createZDoc(userBean);
        }
        ConversionOptionsBean optionsBean = new ConversionOptionsBean(format, timeZone);
        optionsBean.setIncludeChanges("all");
        optionsBean.setIncludeComments("none");
        optionsBean.setLanguage(userLanguage);
    
        ConversionDataBean databean = new ConversionDataBean();
    
        // Signer info and fill conditions are set only when there are recipients. The signer field
        // JSON is requested only for the full JSON output.
        if (recipientInfo.length() > 0) {
            databean.setSignerInfo(recipientInfo);
            if (!isOnlyPDFRequired) {
                databean.setSignerFieldJSONRequired(true);
            }
            databean.setApplyFillConditions(true);
        }
        
        databean.setSignerFieldJSON(new JSONObject().put("isSignerFieldRectRequired", true));
    
        String fillableFieldData = signSettings.optString("fillableFieldData");
        if (fillableFieldData != null && !fillableFieldData.isEmpty()) {
            JSONObject fillData = new JSONObject(fillableFieldData);
    
            // file_path is preferred, and image_file_path is used only when file_path is empty.
            if (imgFilePath == null || imgFilePath.length() == 0) {
                imgFilePath = signSettings.optString("image_file_path");
            }
            if (imgFilePath != null && imgFilePath.length() != 0) {
                fillData = replaceImageUrlsInJSON(fillData, userBean, imgFilePath);
            }
            databean.setFillableFieldData(fillData);
            databean.setApplyFillConditions(true);
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} SIGN:FILLABLE FIELD DATA PRESENT ", new Object[]{currentUserZuid, docId});
        }
        boolean isBlankTemplate = signSettings.optBoolean("isBlankTemplate");
        boolean isSigntemplate = signSettings.optBoolean("is_sign_template");
        ConversionBean bean = new ConversionBean(databean, optionsBean);
        byte[] convertedBytes = ZWApiFactory.getInstance().getZWImportExportApi().startExport(zDoc, bean, null);
        JSONObject convertedJSON = new JSONObject();
    
        // In PDF-only mode the export output is the file itself. Otherwise the output is JSON text
        // whose zdoc_bytes holds the base64 document.
        if (isOnlyPDFRequired) {
            String encodedZDocString = Base64.getEncoder().encodeToString(convertedBytes);
            convertedJSON.put("zdoc_bytes", encodedZDocString);
        } else {
            convertedJSON = new JSONObject(new String(convertedBytes));
            // Form fields are stripped for blank templates, and for sign templates that did not
            // come from an API job.
            if (isBlankTemplate || (isSigntemplate && !isApiJob)) {
                convertedBytes = removePDFFormFields(Base64.getDecoder().decode(convertedJSON.optString("zdoc_bytes")));
                convertedJSON.put("zdoc_bytes", Base64.getEncoder().encodeToString(convertedBytes));
            }
        }
        
        
        return convertedJSON;
    }
    
    /**
     * Widgets are also page annotations, so each one is removed from its page before the form is
     * dropped. Otherwise the field boxes would stay on the pages. Widgets with no page reference
     * are skipped. A PDF without a form is saved again unchanged.
     */
    private static byte[] removePDFFormFields(byte[] convertedBytes) throws IOException {
        PDDocument doc =  Loader.loadPDF(convertedBytes);
    
        PDAcroForm acroForm = doc.getDocumentCatalog().getAcroForm();
    
    
        if (acroForm != null) {
            for (PDField field : acroForm.getFieldTree()) {
                if (field instanceof PDTerminalField) {
                    for (PDAnnotationWidget widget : ((PDTerminalField) field).getWidgets()) {
                        PDPage page = widget.getPage();
                        if (page != null) {
                            List<PDAnnotation> annotations = page.getAnnotations();
                            annotations.remove(widget);
                        }
    
                    }
                }
            }
            acroForm.getFields().clear();
            doc.getDocumentCatalog().setAcroForm(null);
        }
        
    
    
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        doc.save(outputStream);
        return outputStream.toByteArray();
    }
    
    /**
     * This method is used to get SignDetailBean based on job info and
     * recipientinfo json
     * 
     * @param userBean
     * @param jobInfo
     * @param recipientInfo
     * @param callBackUrl 
     * @return
     */
    public static SignDetailBean getSignDetailBean(DocumentDetailsBean userBean, JSONObject jobInfo, JSONArray recipientInfo, String callBackUrl) {
        String title = jobInfo.optString("title");
        String subject = jobInfo.optString("subject");
        String message = jobInfo.optString("message");
        boolean  is_sequential = jobInfo.optBoolean("is_sequential");
        // A missing expiration_days or reminder_period defaults to 0.
        int expireIn = jobInfo.optInt("expiration_days");
        int reminderPeriod = jobInfo.optInt("reminder_period");
        String messageHTML = jobInfo.optString("messageHTML");
        String zohoFeatureHeader = jobInfo.optString("sign_header", "FILL_AND_SIGN_WEB");
        String org_id = jobInfo.optString("org_id", null);
        String request_type_id = jobInfo.optString("request_type_id", null);
        JSONArray cloud_ids = jobInfo.optJSONArray("allowed_cloud_provider_ids");
    
        SignDetailBean signDetailBean;
        // Either org_id or request_type_id selects the constructor that carries both. A missing
        // key stays null.
        if (org_id != null || request_type_id != null) {
            signDetailBean = new SignDetailBean(recipientInfo, is_sequential, title, subject, message, reminderPeriod, expireIn, callBackUrl, zohoFeatureHeader,org_id, request_type_id);
        }else {
            signDetailBean = new SignDetailBean(recipientInfo, is_sequential, title, subject, message, reminderPeriod, expireIn, callBackUrl, zohoFeatureHeader);
        }
        
        if (cloud_ids != null && cloud_ids.length() > 0) {
            signDetailBean.setCloudIds(cloud_ids);
        }
    
        // A non-empty messageHTML replaces the plain message.
        if(!messageHTML.equals("")){
            signDetailBean.setMessage(messageHTML);
        }
        return signDetailBean;
    }
    
    /**
     * This method is used to get list of all files to be attached
     * 
     * @param userBean
     * @param jobInfo
     * @param pdf
     * @param format
     * @param fileName
     * @param zid
     * @param recordData
     * @return
     */
    public static List<ZWAttachment> getFilesToSendForSign(DocumentDetailsBean userBean, JSONObject jobInfo, byte[] pdf, String format, String fileName, String zid, JSONObject recordData) throws Exception {
        String uniqueId = CommonUtils.generateRandomString();
        
        JSONArray attachmentInfo = jobInfo.optJSONArray("cattachmentsInfo");
        List<ZWAttachment> attachments = getAttachmentFiles(attachmentInfo, userBean.getCurrentUserZuidString(), userBean, zid, recordData);
    
        String attachmentName = fileName;
        // With no file name, the resource's own name is used.
        if (fileName == null || fileName.equals("")) {
            ZWResourceInfo rInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean.getDocumentManagement()).getResourceDetails(userBean.getResourceId());
            attachmentName = rInfo.getName();
        }
        ZWAttachment docAttachment = new ZWAttachment(uniqueId, attachmentName, format, pdf);
        // The signed document always comes first, ahead of the common attachments.
        attachments.add(0, docAttachment);
        return attachments;
    }
    
    /**
     * This method is used to get the maximum allowed attachment size.
     * 
     * @return maximum allowed attachment size
     */
    public static long getCommonAttachmentLimit() {
        // 10485760 bytes is 10 × 1024 × 1024, which is 10 MiB.
        return 10485760L;
    }
}
