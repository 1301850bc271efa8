package com.zoho.writer.lib.util;

import com.zoho.fcomponents.util.FCSignUtil;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.MailDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.constants.WriterSignConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.mailmerge.MailMergeRecordUtil;
import com.zoho.writer.lib.model.ZWMailResponse;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import org.json.JSONArray;
import org.json.JSONObject;

public class FillMergeUtil {

    private static final Logger LOGGER = Logger.getLogger(FillMergeUtil.class.getName());

    /**
     * Replaces the stored image streams under "signature" and "initial" with PNG data URI strings
     * under the same keys. Keys the sign store did not return stay absent.
     */
    public static JSONObject getSignImages(String zuid) throws Exception {
        JSONObject images = new JSONObject();
        images = FCSignUtil.getSign(zuid);

        if (images.has("signature")) {
            byte[] signImage = null;
            // The value is cast to InputStream, so the sign store must return a stream under this
            // key. Any other type throws ClassCastException out of this method.
            signImage = com.zoho.writer.lib.conversion.util.FileUtil.readStream((InputStream) images.opt("signature"));
            String base64Img = "";
            try {

                base64Img = Base64.getEncoder().encodeToString(signImage);
            } catch (Exception e) {
                LOGGER.info("Exception while converting image bytes into base64 image string " + e);
            }
            // If encoding failed, the value is the prefix with an empty payload. The prefix keeps
            // a space after the comma, so readers of the payload must allow for it.
            String signImg = "data:image/png;base64, " + base64Img;
            images.put("signature", signImg);
        }

        if (images.has("initial")) {
            byte[] initialImage = null;
            initialImage = com.zoho.writer.lib.conversion.util.FileUtil.readStream((InputStream) images.opt("initial"));
            String base64Img = "";
            try {

                base64Img = Base64.getEncoder().encodeToString(initialImage);
            } catch (Exception e) {
                LOGGER.info("Exception while converting image bytes into base64 image string " + e);
            }
            String initialImg = "data:image/png;base64, " + base64Img;
            images.put("initial", initialImg);
        }

        return images;
    }

    public static boolean deleteSignImages(String zuid, boolean deleteSignature, boolean deleteInitial) throws Exception {
        boolean status = false;
        status = FCSignUtil.deleteSign(zuid, deleteSignature, deleteInitial);
        return status;
    }

    public static String getSignStatusURL(String requestId) throws Exception {
        String requestUrl = WriterSignConstants.PROPERTY_FILE.SIGN_SERVER_URL + "/zs#/request/details/" + requestId;
        return requestUrl;
    }

    public static String getSignedDocumentDownloadUrl(HttpServletRequest httpReq, long jobId) throws Exception {
        // Without a request, the scheme falls back to https. The host always comes from SERVERURL,
        // never from the request.
        String scheme = httpReq != null ? httpReq.getScheme() : "https";
        String baseUrl = scheme + "://" + WriterConstants.PROPERTY_FILE.SERVERURL;
        String attachUrl = "/api/v1/digisign/job/{jobid}/attachment/download";
        // For example, jobId 42 gives
        // "<scheme>://<SERVERURL>/api/v1/digisign/job/42/attachment/download".
        String download_link = baseUrl + attachUrl.replace("{jobid}", Long.toString(jobId));
        return download_link;
    }

    public static String getFilledDocumentDownloadUrl(HttpServletRequest httpReq, long jobId, long recordId) throws Exception {
        String scheme = httpReq != null ? httpReq.getScheme() : "https";
        String baseUrl = scheme + "://" + WriterConstants.PROPERTY_FILE.SERVERURL;
        String attachUrl = "/api/v1/fillmerge/job/{jobid}/record/{recordid}/{operation}/attachment/download";
        // Only the operation segment differs from the signed variant below ("fill" here, "sign"
        // there). For example, job 7 and record 3 give
        // ".../job/7/record/3/fill/attachment/download".
        String download_link = baseUrl + attachUrl.replace("{jobid}", Long.toString(jobId)).replace("{recordid}", Long.toString(recordId)).replace("{operation}", "fill");
        return download_link;
    }
    
    public static String getFilledAndSignedDocumentDownloadUrl(HttpServletRequest httpReq, long jobId, long recordId) throws Exception {
        String scheme = httpReq != null ? httpReq.getScheme() : "https";
        String baseUrl = scheme + "://" + WriterConstants.PROPERTY_FILE.SERVERURL;
        String attachUrl = "/api/v1/fillmerge/job/{jobid}/record/{recordid}/{operation}/attachment/download";
        String download_link = baseUrl + attachUrl.replace("{jobid}", Long.toString(jobId)).replace("{recordid}", Long.toString(recordId)).replace("{operation}", "sign");
        return download_link;
    }

    /**
     * documentName is not part of the path. The random prefix keeps repeated saves for the same
     * job and record apart, as in "fill/7/3/<random>_filled_doc.pdf".
     */
    public static String createFilledDocumentFilePath(long jobId, long recordId, String documentName, String format) {

        String filePath = "fill/" + jobId + "/" + recordId + "/" + CommonUtils.generateRandomString() + "_filled_doc." + format;
        LOGGER.log(Level.INFO, "SAVE FILLED DOCUMENT CALLED. FILEPATH: {0}", new Object[]{filePath});
        return filePath;
    }

    /**
     * Returns false instead of throwing on any failure. With no path given, the name is built from
     * documentName, so saves with the same name, job and record target the same path.
     */
    public static boolean saveFilledDocument(long jobId, String documentName, byte[] documentBytes, String format, DocumentDetailsBean userBean, String filePath, long recordId, String zid) {
        try {
            if (filePath == null || filePath.equals("")) {
                LOGGER.log(Level.INFO, "FILEPATH NOT PRESENT. CREATING A NEW FILEPATH.");
                filePath = "fill/" + jobId + "/" + recordId + "/" + documentName + "." + format;
            }
            LOGGER.log(Level.INFO, "SAVE FILLED DOCUMENT CALLED. FILEPATH: {0}", new Object[]{filePath});
            // userBean selects the file API. A null bean ends up in the catch below and is
            // reported as false.
            boolean dFileSave = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement()).addDFile(zid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath, documentBytes);
            LOGGER.log(Level.WARNING, "Saving filled document for jobId:{0}, recordId: {1}, documentName:{2} Status: {3}", new Object[]{jobId, recordId, documentName, dFileSave});
            return dFileSave;

        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in saving filled document for jobId:" + jobId + ", recordId: " + recordId + ", documentName:" + documentName + " Exception: ", e);
            return false;
        }
    }

    /**
     * Rewrites base64 images in the body into cid references. It returns the same bean it was
     * given, with the HTML body and inline image ids set. uploadInlineImageIds is appended to in
     * place.
     */
    public static MailDetailsBean saveFillImagesInHTML(String docString, MailDetailsBean mailDetailsBean, JSONArray uploadInlineImageIds) throws Exception {

        String doc = docString;
        ArrayList<String> imgSrc = MailUtil.getImageSrcArray(doc);
        int imglen = imgSrc.size();
        LOGGER.log(Level.INFO, " SETTING ATTACHMENT AS INLINE FROM HTML ::: TOTAL IMAGES : {0}", new Object[]{imglen});

        if (imglen < 0) {
            mailDetailsBean.setInlineImagesIds(uploadInlineImageIds);
            return mailDetailsBean;
        }

        for (int i = 0; i < imglen; i++) {
            String imgURL = imgSrc.get(i);
            LOGGER.log(Level.INFO, "PROCESSING IMAGE_URL : {0}", new Object[]{imgURL});
            // Sources that already point at a cid are skipped. Any other source containing
            // "base64" is decoded from the text after its first comma.
            if (!imgURL.contains("cid") && imgURL.contains("base64")) {
                try {
                    byte[] imgData = Base64.getDecoder().decode(new String(imgURL.substring(imgURL.indexOf(",") + 1))); //NOPMD
                    if (imgData != null) {
                        String extension = "png";
                        // Every image is uploaded as PNG under the name "img" plus its index. The
                        // same index forms the cid, so the reference matches the upload name.
                        JSONObject uploadResponse = ZWApiFactory.getInstance().getZWDalbemexApi().uploadFile(new ByteArrayInputStream(imgData), "img" + i, "image/" + extension);
                        boolean uploadStatus = uploadResponse.optBoolean("status");
                        LOGGER.log(Level.INFO, "DALBEMEX INLINE IMAGE UPLOAD STATUS : {0}", new Object[]{uploadStatus});
                        if (uploadStatus) {
                            String imgUploadId = uploadResponse.optString("file_cache_key");
                            LOGGER.log(Level.INFO, "DALBEMEX UPLOAD IMAGE ID  : {0}", new Object[]{imgUploadId});
                            uploadInlineImageIds.put(imgUploadId);
                            // All three forms are rewritten because the same URI can appear in a
                            // CSS url() or in a double- or single-quoted src. Rewriting happens
                            // only after a successful upload, so an image that failed stays inline
                            // in the body.
                            doc = MailUtil.replaceString(doc, "url(" + imgURL + ")", "url('cid:img" + i + "')", false);
                            doc = MailUtil.replaceString(doc, "src=\"" + imgURL + "\"", "src=\"cid:img" + i + "\"", false);
                            doc = MailUtil.replaceString(doc, "src='" + imgURL + "'", "src='cid:img" + i + "'", false);
                        }
                    }
                } catch (Exception e) {
                    // A failure on one image is logged, and the loop moves on to the next image.
                    LOGGER.log(Level.WARNING, "EXCEPTION WHILE GETTING DALBEMEX WRITER IMAGES : ", e);
                }
            }
        }

        mailDetailsBean.setInlineImagesIds(uploadInlineImageIds);
        mailDetailsBean.setHtmlBody(doc);
        return mailDetailsBean;
    }

    /**
     * This method never throws. Any exception is logged, and the response then holds only
     * mailStatus false. mailStatus is true only when the mail service reports success.
     */
    public static JSONObject emailSubmittedDocument(DocumentDetailsBean userBean, JSONObject emailInfo, byte[] pdfBytes, String docName, ZWIAMUser user, String encJobId, String encRecId, JSONObject fileContentObj, JSONObject filledData, JSONObject sequenceNumberJSON) {

        JSONObject emailResponse = new JSONObject();
        boolean mailStatus = false;
        LOGGER.log(Level.INFO, "FILLMERGE: EMAIL SUBMITTED DOCUMENT CALLED.");
        try {
            String resourceId = userBean.getResourceId();
            String mailFrom = user.getPrimaryEmail();
            String fromAddress = emailInfo.optString("from_address");

            // A non-empty from_address overrides the user's primary email.
            if (fromAddress != null && !fromAddress.equals("")) {
                mailFrom = fromAddress;
            }

            String mailTo = "";
            Object mailToObj = emailInfo.opt("recipients");
            // Recipient fields accept either a ready string or a JSON array resolved against the
            // filled data. Any other type leaves the field empty.
            if (mailToObj instanceof String) {
                mailTo = (String) mailToObj;
            } else if (mailToObj instanceof JSONArray) {
                mailTo = replaceFieldsInRecipients(new JSONArray(mailToObj.toString()), filledData);
            }

            String cc = "";
            Object ccObj = emailInfo.opt("cc");
            if (ccObj instanceof String) {
                cc = (String) ccObj;
            } else if (ccObj instanceof JSONArray) {
                cc = replaceFieldsInRecipients(new JSONArray(ccObj.toString()), filledData);
            }

            String bcc = "";
            Object bccObj = emailInfo.opt("bcc");
            if (bccObj instanceof String) {
                bcc = (String) bccObj;
            } else if (bccObj instanceof JSONArray) {
                bcc = replaceFieldsInRecipients(new JSONArray(bccObj.toString()), filledData);
            }

            String senderName = emailInfo.optString("from_name", "");
            String subject = emailInfo.optString("subject");
            subject = replaceSequenceNumberFieldsInValue(subject, sequenceNumberJSON);
            FieldMappingInfo fieldMappingInfo = new FieldMappingInfo(new JSONObject(), emailInfo.optJSONObject("af_mapping"));
            subject = MailMergeRecordUtil.replaceAutoFields(userBean, subject, fieldMappingInfo);
            String mailContent = emailInfo.optString("message");
            String format = emailInfo.optString("format");

            // Both a missing format and "pdfform" send a PDF.
            if (format == null || format.equals("") || format.equals("pdfform")) {
                format = "pdf";
            }
            // The extension check is a substring test, not an ending test. For example, "report"
            // becomes "report.pdf", but "pdfreport" is left as it is.
            if (!docName.contains(format)) {
                docName = docName + "." + format;
            }
            docName = replaceSequenceNumberFieldsInValue(docName, sequenceNumberJSON);
            boolean isHtmlContent = format.equals("html");
            String messageHTML = emailInfo.optString("messageHTML");
            if (messageHTML != null && !messageHTML.equals("")) {
                mailContent = messageHTML;
            }
            boolean isRecipientPublisher = false; // If the mail notification is enabled to the same account which is used for publishing the form
            // This is an exact string comparison, so the publisher case applies only when the
            // whole recipient string equals the sender. A list or different casing does not match.
            if (mailTo.equals(mailFrom)) {
                isRecipientPublisher = true;
            }
            ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
            ZWResourceInfo rInfo = documentMgmtApi.getResourceDetails(resourceId);
            String documentName = "<b>" + rInfo.getName() + "</b>";
            String domain = "https://" + WriterConstants.PROPERTY_FILE.SERVERNAME;
            String currentUserZuid = userBean.getCurrentUserZuidString();
            String subjectString = I18N.getDynamicMsg("writer.common.SUBMIT_NOTIFICATION_SUBJECT", new String[]{rInfo.getName()}, user.getLanguage());
            if (subject == null || subject.equals("")) {
                subject = subjectString;
            }
            JSONArray inlineImageIds = new JSONArray();
            String publishedFilledDocumentURL = "";

            JSONObject autoFieldsInfo = new JSONObject();
            List<ZWAttachment> attachments = new ArrayList<>();
            JSONArray uploadedAttachmentIds = null;
            // These branches are exclusive. The store case wins over html format, and the
            // publisher notification body is built only when neither applies.
            if (emailInfo.has("storeinfo")) { //fill & store case
                JSONObject storeInfo = emailInfo.optJSONObject("storeinfo");
                FieldMappingInfo storeFieldMappingInfo = new FieldMappingInfo(new JSONObject(), storeInfo.optJSONObject("af_mapping"));
                String filledDocumentName = storeInfo.optString("filename", "Untitled Document");
                filledDocumentName = MailMergeRecordUtil.replaceAutoFields(userBean, filledDocumentName, storeFieldMappingInfo);
                publishedFilledDocumentURL = storeAndPublishFilledDocument(pdfBytes, storeInfo, userBean, encRecId, fileContentObj, filledDocumentName);
                autoFieldsInfo.put("document_shared_link", publishedFilledDocumentURL);
                autoFieldsInfo.put("document_name", filledDocumentName);
                mailContent = replaceFieldsValuesInRTE(mailContent, filledData, sequenceNumberJSON, autoFieldsInfo, userBean, fieldMappingInfo);
            } else if (isHtmlContent) {
                // For html format, pdfBytes holds a zip of the exported HTML. Its content replaces
                // the configured message entirely.
                JSONObject getHtmlForInlineResponse = MailUtil.getHtmlContentFromZip(pdfBytes);
                String content = getHtmlForInlineResponse.optString("content");
                inlineImageIds = getHtmlForInlineResponse.optJSONArray("inline_images");
                mailContent = content;
            } else {
                mailContent = replaceFieldsValuesInRTE(mailContent, filledData, sequenceNumberJSON, autoFieldsInfo, userBean, fieldMappingInfo);
                if (isRecipientPublisher) {
                    String customDomain = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getCustomDomain(resourceId, currentUserZuid, null);
                    if (customDomain != null && !customDomain.isEmpty()) {
                        // A custom domain switches the document and report links to plain http.
                        domain = "http://" + customDomain;
                    }
                    String context = ZWApiFactory.getInstance().getZWFileApi(userBean).getContextUri();
                    if (rInfo != null) {
                        String documentLink = domain + context + "/open/" + resourceId;
                        documentName = "<a href='" + documentLink + "'>" + documentName + "</a>";
                    }
                    String messageBody = I18N.getDynamicMsg("writer.common.SUBMIT_NOTIFICATION_MESSAGE", new String[]{user.getFullName(), "<br><br>", documentName}, user.getLanguage());
                    if (mailContent != null && !mailContent.equals("")) {
                        messageBody += "<br><br>" + mailContent;
                    }
                    String reportsUrl = domain + context + "/open/" + resourceId + "/fillreports/" + encJobId + "?record_id=" + encRecId;
                    messageBody += "<br><br><center><button style='padding: 7px 12px;border-radius: 16px;background: #4190f2;border: 1px solid #4190f2;box-shadow: 0 0 0 0 transparent;'><a href='" + reportsUrl + "' target='_blank' style='color:white;'>";
                    messageBody += I18N.getDynamicMsg("writer.automation.VIEW_SUBMISSION_LOG", new String[]{""}, user.getLanguage());
                    messageBody += "</a></button></center>";
                    mailContent = MailUtil.getEmailContentWithFooters(messageBody, null, userBean);
                }
            }
            // Spaces are stripped only for this check. A recipient string made only of spaces
            // returns error M1014 before anything is sent, and the response carries no shared
            // link.
            if (mailTo.replaceAll(" ", "").isEmpty()) {
                emailResponse.put("mailStatus", false);
                JSONObject sendMailResponse = new JSONObject();
                JSONObject errorInfo = new JSONObject();
                errorInfo.put("error_code", "M1014");
                errorInfo.put("error_type", "mandatory_params_missing");
                sendMailResponse.put("error_info", errorInfo);
                sendMailResponse.put("error_message", "Empty email id found");
                emailResponse.put("mailResponse", sendMailResponse);

                return emailResponse;
            }
            MailDetailsBean mailDetailsBean = new MailDetailsBean(mailFrom, mailTo, subject, mailContent, userBean.getOwnerZuidString(), userBean.getCurrentUserZuidString());
            mailDetailsBean.setCcAddresses(cc);
            mailDetailsBean.setBccAddresses(bcc);
            mailDetailsBean.setFromAddressDisplayName(senderName);

            uploadedAttachmentIds = emailInfo.has("attachment_ids") ? emailInfo.optJSONArray("attachment_ids") : null;
            JSONArray fileUploadAttachmentArray = new JSONArray();
            JSONArray commonAttachmentArray = new JSONArray();
            if (emailInfo.has("cattachmentsInfo")) {
                JSONArray cattachmentsInfo = emailInfo.optJSONArray("cattachmentsInfo");
                for (int i = 0; i < cattachmentsInfo.length(); i++) {
                    JSONObject obj = cattachmentsInfo.getJSONObject(i);
                    if (obj.has("attachment")) {
                        fileUploadAttachmentArray.put(obj);
                    } else {
                        commonAttachmentArray.put(obj);
                    }
                }
                // Common attachments are resolved only when no pre-uploaded attachment ids were
                // given. File-upload attachments are always resolved.
                if (uploadedAttachmentIds == null && !commonAttachmentArray.isEmpty()) {
                    attachments.addAll(getAttachmentFiles(commonAttachmentArray, userBean.getCurrentUserZuidString(), userBean, emailInfo.optString("zid"), filledData));
                }
                if (!fileUploadAttachmentArray.isEmpty()) {
                    attachments.addAll(getAttachmentFiles(fileUploadAttachmentArray, userBean.getCurrentUserZuidString(), userBean, emailInfo.optString("zid"), filledData));
                }
            }
            if (uploadedAttachmentIds != null) {
                mailDetailsBean.setAttachmentIds(uploadedAttachmentIds);
            }

            ZWMailResponse mailResponse = null;
            boolean isGroupEmail = emailInfo.optBoolean("is_group_email", false);
            mailDetailsBean.setIsSenderGroupEmail(isGroupEmail);
            if (isHtmlContent) {
                mailDetailsBean.setTag("fillmerge");
                // The inline image ids from the zip are the starting list, and uploads of base64
                // images in the body are appended to it.
                mailDetailsBean = saveFillImagesInHTML(mailContent, mailDetailsBean, inlineImageIds);
                mailResponse = sendEmail(userBean, mailDetailsBean, attachments, mailDetailsBean.getInlineImagesIds());
            } else {
                mailResponse = emailAsAttachment(userBean, pdfBytes, mailDetailsBean, docName, format, attachments);
            }

            JSONObject sendMailResponse = mailResponse.getResponse();
            long currentTime = System.currentTimeMillis();
            // mailed_time is stamped only on success. On failure, error_code and error_type both
            // carry the same error type.
            if (mailResponse.isRequestSuccess()) {
                mailStatus = true;
                sendMailResponse.put("mailed_time", currentTime);
            } else {
                if (null != mailResponse.getErrorType()) {
                    JSONObject errorInfo = new JSONObject();
                    errorInfo.put("error_code", mailResponse.getErrorType());
                    errorInfo.put("error_type", mailResponse.getErrorType());
                    sendMailResponse.put("error_info", errorInfo);
                }
            }

            emailResponse.put("document_shared_link", publishedFilledDocumentURL);
            emailResponse.put("mailResponse", sendMailResponse);
            LOGGER.log(Level.INFO, "emailResponse: {0}", new Object[]{sendMailResponse.toString()});

        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "FILLMERGE: EXCEPTION WHILE EMAILING SUBMITTED DOCUMENT. EXCEPTION: ", e);
        }
        emailResponse.put("mailStatus", mailStatus);
        return emailResponse;
    }
}
