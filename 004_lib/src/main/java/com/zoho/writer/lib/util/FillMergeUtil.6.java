package com.zoho.writer.lib.util;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.conversion.util.HTMLDocumentImpl;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.interfaces.thirdparty.QRCodeBean;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWProductInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceCapabilities;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.mailmerge.MailMergeRecordUtil;
import com.zoho.writer.lib.sign.SignApiUtil;
import com.zoho.writer.lib.sign.SignDetailBean;
import com.zoho.writer.lib.sign.SignRecipientStatusInfoBean;
import com.zoho.writer.lib.sign.SignStatusInfoBean;
import com.zoho.writer.lib.sign.SignTrackerBean;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;
import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Node;

public class FillMergeUtil {

    private static final Logger LOGGER = Logger.getLogger(FillMergeUtil.class.getName());

    private static String storeAndPublishFilledDocument(byte[] pdfBytes, JSONObject storeInfo, DocumentDetailsBean userBean, String encRecId, JSONObject fileContentObj, String documentName) {
        try {

            // "pdf" is used only when the key is absent. A present but empty "format" is passed on
            // as an empty string.
            String storeFormat = storeInfo.has("format") ? storeInfo.optString("format") : "pdf";
            String parentId = storeInfo.optString("folderid");
            boolean overwriteExistingFile = storeInfo.optBoolean("overwrite_existing_file", false);

            JSONObject storeInFolderInfo = storeDocInFolder(userBean, pdfBytes, parentId, documentName, storeFormat, Long.parseLong(GeneralUtils.decryptZID(encRecId)), fileContentObj, overwriteExistingFile);
            String rid = storeInFolderInfo.optString("rid");

            DocumentDetailsBean newUserBean = UserUtils.getDummyUserBean(rid, userBean.getDocumentManagement());
            String zuid = newUserBean.getOwnerZuidString();
            String currentUser = newUserBean.getCurrentUserZuidString();

            ZWDocumentManagementApi zwZohoFSApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(newUserBean);

            ZWResourceCapabilities capabilities = zwZohoFSApi.getCapabilitiy(currentUser, rid);
            boolean resource_share = capabilities.canShare();
            // Without share permission on the new resource there is no link to publish. The throw
            // lands in the catch below, which makes the method return null.
            if (!resource_share) {
                throw new Exception();
            }

            // Team resources are shared read-only with everyone. Other resources are shared
            // publicly as viewer through anyone-with-link.
            ZWProductInfo pInfo = zwZohoFSApi.getProductInfo(rid);
            if (pInfo.isTeamResource()) {
                zwZohoFSApi.shareResource(newUserBean.getCurrentUserZuidString(), newUserBean.getResourceId(), null, "everyone", "readonly", false);
            } else {
                int shareType = WriterConstants.SHARE.SHAREDTYPE_ANYONE_WITHLINK_SHARE;
                String shareTo = "public";
                String role = "VIEWER";
                zwZohoFSApi.shareResource(zuid, rid, "-1", shareTo, shareType, role, false, true, null);
            }

            String externalURL = DocumentUtil.getDocumentExternalUrl(newUserBean);

            ZWDocumentManagementApi zfsngApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(newUserBean);
            ZWResourceInfo rInfo = zfsngApi.getResourceDetails(rid);
            // Writer documents open under the app context, with "/fill" added for fillable ones.
            // Any other service type uses the generic /file path.
            if (rInfo.getServiceType() == WriterConstants.ZFSNG.SERVICETYPE_WRITER) {
                externalURL = externalURL + "/" + WriterConstants.getDefaultContextName() + "/open/" + rid;
                if (zfsngApi.isResourceGivenDocumentType(rInfo.getOwner(), rid, "fillable", false)) {
                    externalURL = externalURL + "/fill";
                }
            } else {
                externalURL = externalURL + "/file/" + rid;
            }
            return externalURL;
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "FILLMERGE: EXCEPTION WHILE STORING AND PUBLISHING FILLED DOCUMENT AS ANYONE WITH LINK. EXCEPTION: ", e);
            return null;
        }
    }

    /**
     * This function is used to replace values provided
     * <ul>
     * <li> replacing filled data values in rte content.
     * </ul>
     *
     * @param   mailContentHTML    Mail content with tag
     * @param   fillableFieldData    Field data
     * @return  Mail content with actual text
     * @throws Exception
     */
    public static String replaceFieldsValuesInRTE(String mailContentHTML, JSONObject fillableFieldData, JSONObject sequenceNumberInfo, JSONObject autoFieldsInfo, DocumentDetailsBean userBean, FieldMappingInfo fieldMappingInfo) throws Exception {
        // The uploaded image ids are collected into a throwaway array, so callers of this overload
        // cannot see them.
        return replaceFieldsValuesInRTE(mailContentHTML, fillableFieldData, sequenceNumberInfo, autoFieldsInfo, userBean, fieldMappingInfo, new JSONArray());
    }

    /**
     * Replaces field values in the mail content. Base64 images are uploaded and referred to by content id.
     *
     * @param mailContentHTML
     * @param fillableFieldData
     * @param userBean
     * @param inlineImages  receives the ids of the uploaded images
     * @return
     * @throws Exception
     */
    public static String replaceFieldsValuesInRTE(String mailContentHTML, JSONObject fillableFieldData, JSONObject sequenceNumberInfo, JSONObject autoFieldsInfo, DocumentDetailsBean userBean, FieldMappingInfo fieldMappingInfo, JSONArray inlineImages) throws Exception {
        try {
            JSONObject imageMap = new JSONObject();
            IEHTMLParser domParser = new IEHTMLParser();
            String contentStr = domParser.changeTagCase(mailContentHTML);
            HTMLDocumentImpl domDoc = domParser.getDocumentFromStr(contentStr);
            ArrayList<Node> spanNodes = IEHTMLParser.getXPathNodes(domDoc, "//span");
            for (Node spanNode : spanNodes) {
                String fieldId = domParser.getNodeAttribute(spanNode, "mm-field-id");
                String fieldLabel = domParser.getNodeAttribute(spanNode, "mm-field-name");
                String type = domParser.getNodeAttribute(spanNode, "type");
                String fieldValue = "";
                if ("mergefield".equals(type)) {
                    // The fill data takes precedence over sequence numbers. When neither has the
                    // label, the span is emptied.
                    if (fillableFieldData.has(fieldLabel)) {
                        fieldValue = fillableFieldData.optString(fieldLabel);
                    } else if (sequenceNumberInfo != null && sequenceNumberInfo.has(fieldLabel)) {
                        fieldValue = sequenceNumberInfo.optString(fieldLabel);
                    }
                    spanNode.setTextContent(fieldValue);
                } else if ("autofield".equals(type)) {
                    fieldValue = MailMergeRecordUtil.replaceAutoFields(userBean, fieldLabel, fieldMappingInfo);
                    spanNode.setTextContent(fieldValue);
                }
                // The field-id checks run after the type checks, so a link, name or QR field
                // replaces any text the mergefield or autofield branch set on the same span.
                if (fieldId != null) {
                    if (fieldId.equals("document_shared_link") || fieldId.equals("document_org_shared_link")) {
                        fieldValue = autoFieldsInfo.optString("document_shared_link");
                        Node aNode = domDoc.createElement("A");
                        domParser.setNodeAttribute(aNode, "href", fieldValue);
                        aNode.setTextContent(autoFieldsInfo.optString("document_name"));
                        spanNode.setTextContent("");
                        spanNode.appendChild(aNode);
                    } else if (fieldId.equals("document_name")) {
                        fieldValue = autoFieldsInfo.optString("document_name");
                        spanNode.setTextContent(fieldValue);
                    } else if (fieldId.equals("document_shared_link_qrcode") || fieldId.equals("document_org_shared_link_qrcode")) {
                        fieldValue = autoFieldsInfo.optString("document_shared_link");
                        Node aImg = domDoc.createElement("IMG");
                        // Encodes "url:" plus the shared link as a 120 by 120 QR image. The span's
                        // title is removed so it does not display over the image.
                        QRCodeBean qrBean = new QRCodeBean("url:" + fieldValue, 120, 120);
                        String imgSrc = ZWApiFactory.getInstance().getZWThirdPartyLibraryApi().generateQRCode(qrBean);
                        domParser.setNodeAttribute(aImg, "src", imgSrc);
                        spanNode.setTextContent("");
                        domParser.removeNodeAttribute(spanNode, "title");
                        spanNode.appendChild(aImg);
                    }
                }
            }

            ArrayList<Node> imageNodes = IEHTMLParser.getXPathNodes(domDoc, "//img");
            for (Node imageNode : imageNodes) {
                String imgSrc = domParser.getNodeAttribute(imageNode, "src");
                LOGGER.log(Level.INFO, "ORIGINAL IMAGE NODE SRC : {0}", new Object[] { imgSrc });
                String imgName = null;
                String imageFileId = null;
                if (ImageUtil.isBase64Image(imgSrc)) {
                    String extn = ImageUtil.getBase64ImageExtn(imgSrc);
                    imgName = "base64image_" + CommonUtils.generateRandomString() + "." + extn;
                    byte[] imageByte = ImageUtil.getImageBytesFromBase64Image(imgSrc);
                    InputStream stream = new ByteArrayInputStream(imageByte);
                    try {
                        JSONObject uploadResponse = ZWApiFactory.getInstance().getZWDalbemexApi().uploadFile(stream, imgName, WriterConstants.GET_CONTENTTYPE_FOR_EXTENSION.get(extn));
                        boolean uploadStatus = uploadResponse.optBoolean("status");
                        if (!uploadStatus) {
                            throw new Exception(String.valueOf(1301));
                        }
                        imageFileId = uploadResponse.optString("file_cache_key");
                    } catch (Exception e) {
                        throw new Exception(String.valueOf(1301));
                    }
                }
                // Only base64 images get a new src. Other images keep their original src and are
                // not added to inlineImages.
                if (imageFileId != null) {
                    // The src refers to the generated file name, not the cache key, while
                    // inlineImages receives the cache key.
                    String imgSrrr = getImageSrc(userBean, imgName, imageFileId);
                    domParser.setNodeAttribute(imageNode, "src", imgSrrr);
                    // imageMap keeps each cache key from being added to inlineImages more than
                    // once.
                    if (!imageMap.has(imageFileId)) {
                        inlineImages.put(imageFileId);
                        imageMap.put(imageFileId, imgSrrr);
                    }
                }
            }
            mailContentHTML = domParser.getDocumentAsBytes(domDoc);
            return mailContentHTML;
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "FILLMERGE: EXCEPTION WHLIE REPLACING FILLABLEFIELD VALUE IN RTE. EXCEPTION: ", e);
            throw e;
        }
    }

    public static String getImageSrc(DocumentDetailsBean userBean, String imageName, String imageId) throws Exception {
        return "cid:" + imageName;
    }

    public static JSONObject mergeFilledAndPrefilledData(JSONObject recordData, JSONObject preFilledData) {
        JSONObject recordJSON = new JSONObject();
        for (String key : recordData.keySet()) {
            recordJSON.put(key, recordData.get(key));
        }
        // preFilledData must contain an "updatedFilledData" object, otherwise keys() fails on
        // null.
        JSONObject updatedPrefilledData = preFilledData.optJSONObject("updatedFilledData");
        Iterator<String> filledDataKeyIterator = updatedPrefilledData.keys();
        while (filledDataKeyIterator.hasNext()) {
            String filledDataKey = filledDataKeyIterator.next();
            // A prefilled label already present in the record is skipped, so the record's own
            // value wins.
            if (isContainsField(filledDataKey, recordData)) {
                continue;
            }
            String fieldValue = updatedPrefilledData.getString(filledDataKey);
            // Each new entry gets a random key and the same shape as record fields, with "2"
            // holding the label and "1" holding the value.
            String randomID = UUID.randomUUID().toString();
            JSONObject obj = new JSONObject();
            obj.put("2", filledDataKey);
            obj.put("1", fieldValue);
            recordJSON.put(randomID, obj);
        }
        return recordJSON;
    }

    public static boolean isContainsField(String filledKey, JSONObject recordData) {
        for (String key : recordData.keySet()) {
            // The test-submission flag is not a field object, so it is skipped.
            if (key.equals("is_test_submission")) {
                continue;
            }
            // Entries that are not objects count as having an empty label, so an empty filledKey
            // matches them.
            JSONObject fieldJson = recordData.optJSONObject(key, new JSONObject());
            String fieldLabelKey = fieldJson.optString("2", "");
            if (fieldLabelKey.equals(filledKey)) {
                return true;
            }
        }
        return false;
    }


    public static JSONObject sendSubmittedDocumentForSign(DocumentDetailsBean userBean, JSONObject signSettings, long jobId, long recordId, byte[] docBytes, int service, String zid, JSONObject recordAdditionalInfo, JSONObject fillData, JSONObject sequenceNumberJSON) {

        JSONObject sendForSignResponse = new JSONObject();
        boolean signStatus = false;

        LOGGER.log(Level.INFO, "FILLMERGE: SEND SUBMITTED DOCUMENT FOR SIGN CALLED. JOBID: {0}, RECORDID: {1}", new Object[] { jobId, recordId });
        try {

            String SIGN_CALLBACK_URL = "/api/v1/automation/fill/job/{jobId}/record/{recordId}/callback";
            String callBackUrl = "https://" + WriterConstants.PROPERTY_FILE.SERVERURL + (SIGN_CALLBACK_URL).replace("{jobId}", String.valueOf(jobId)).replace("{recordId}", String.valueOf(recordId));
            JSONObject signResponse = new JSONObject();

            JSONArray recipientInfo = signSettings.optJSONArray("recipients");
            JSONObject signInfo = signSettings.optJSONObject("sign_info");

            JSONObject af_mapping = signInfo.optJSONObject("af_mapping");
            if (af_mapping == null) {
                af_mapping = new JSONObject();
            }
            FieldMappingInfo fieldMappingInfo = new FieldMappingInfo(new JSONObject(), af_mapping);
            // This checks the configured list before placeholder filtering, which can still remove
            // every recipient.
            if (recipientInfo.length() == 0) {
                throw new Exception("Sign recipients not configured.");
            }
            recipientInfo = replaceFieldsInSignInfo(recipientInfo, recordAdditionalInfo.optJSONObject("submitter_info"), fillData);
            String subject = signInfo.optString("subject");
            // Placeholders are filled in this order: fill data, then sequence numbers, then auto
            // fields.
            subject = replaceFieldsInString(subject, fillData, false);
            subject = replaceSequenceNumberFieldsInValue(subject, sequenceNumberJSON);
            subject = MailMergeRecordUtil.replaceAutoFields(userBean, subject, fieldMappingInfo);
            String title = signInfo.optString("title");
            title = replaceFieldsInString(title, fillData, false);
            title = replaceSequenceNumberFieldsInValue(title, sequenceNumberJSON);
            title = MailMergeRecordUtil.replaceAutoFields(userBean, title, fieldMappingInfo);
            String mailContent = signInfo.optString("messageHTML");
            // The mail body is filled from signSettings "filled_data", keyed by label, not from
            // fillData. autoFieldsInfo is empty here, so shared-link and document-name fields
            // become empty strings.
            mailContent = FillMergeUtil.replaceFieldsValuesInRTE(mailContent, signSettings.optJSONObject("filled_data"), sequenceNumberJSON, new JSONObject(), userBean, fieldMappingInfo);
            signInfo.put("subject", subject);
            signInfo.put("title", title);
            signInfo.put("messageHTML", mailContent);
            SignDetailBean signDetailBean = getSignDetailBean(userBean, signInfo, recipientInfo, null);
            String format = "pdf";
            DateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a");
            String currentDate = dateFormat.format(new Date());
            String version = signSettings.optString("doc_version");
            String currentUserZuid = userBean.getCurrentUserZuidString();
            signSettings.put("format", "pdf");
            signSettings.put("sign_info", signInfo);
            boolean isAPIJob = signSettings.optBoolean("isAPIJob");
            ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
            boolean isNative = documentMgmtApi.isResourceGivenDocumentType(userBean.getOwnerZuidString(), userBean.getResourceId(), "native", false);
            // Fields are generated per recipient only for non-API jobs on native documents. The
            // index passed to createFieldsList is 1-based.
            boolean isBlankTemplate = !isAPIJob && isNative;
            signSettings.put("isBlankTemplate", isBlankTemplate);
            // getConvertedJSONForSigning receives signSettings after "format", "sign_info" and
            // "isBlankTemplate" were put into it above, so those puts must stay before this call.
            JSONObject convertedJSON = getConvertedJSONForSigning(userBean, signSettings, docBytes, null);
            JSONObject signerFieldsJSON = convertedJSON.optJSONObject("signer_field_data");
            String encodedBytes = convertedJSON.optString("zdoc_bytes");
            byte[] pdf = Base64.getDecoder().decode(encodedBytes);

            ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
            ZWMailMergeRecordInfo recordInfo = fillMergeApi.getRecordInfo(recordId);
            recordInfo.getRecord();
            List<ZWAttachment> attachments = getFilesToSendForSign(userBean, signInfo, pdf, format, title, null, fillData);
            SignTrackerBean signTrackerBean = new SignTrackerBean(userBean.getCurrentUserZuidString(), "Fillable_template", userBean.getOwnerZuidString());
            // Signing takes two steps. sendRequest uploads the attachments and returns the request
            // id and per-recipient action ids. submitRequest below then sends the updated
            // recipients and the callback URL under that request id.
            SignStatusInfoBean sendResponse = SignApiUtil.sendRequest(service, currentUserZuid, signDetailBean, attachments, signTrackerBean);

            if (!sendResponse.isSubmittedSuccessFully()) {
                RequestErrorInfoBean errorBean = sendResponse.getErrorInfo();
                String errorMsg = errorBean.getErrorMesage();
                signResponse.put("error_msg", errorMsg);
                signResponse.put("error_code", errorBean.getErrorCode());
                sendForSignResponse.put("signResponse", signResponse);
                // The failure response is filled in before throwing, so the catch still returns it
                // with workflow status 501. Success is reported as 15.
                sendForSignResponse.put("signWorkflowStatus", 501);
                LOGGER.log(Level.INFO, "Error in sending document for sign. {0}", new Object[] { errorMsg });
                throw new Exception(errorMsg);
            }
            String requestId = sendResponse.getId();
            String documentId = sendResponse.getDocumentId();
            List<SignRecipientStatusInfoBean> recipientInfos = sendResponse.getRecipientStatusInfos();
            int l = recipientInfo.length();
            for (int i = 0; i < l; i++) {
                if (isBlankTemplate) {
                    JSONObject fieldsList = DigisignUtil.createFieldsList(signerFieldsJSON, documentId, i + 1);
                    recipientInfo.optJSONObject(i).put("fields", fieldsList);
                }
                // Action ids are matched by position, so the status list from sendRequest is
                // assumed to have the same order and size as recipientInfo after the filtering
                // done above.
                String actionId = recipientInfos.get(i).getActionId();
                recipientInfo.optJSONObject(i).put("action_id", actionId);
            }
            signDetailBean = getSignDetailBean(userBean, signSettings.optJSONObject("sign_info"), recipientInfo, callBackUrl);
            SignStatusInfoBean signStatusBean = SignApiUtil.submitRequest(service, currentUserZuid, signDetailBean, requestId, signTrackerBean);
            signResponse = signStatusBean.toJSON();
            if (!signStatusBean.isSubmittedSuccessFully()) {
                RequestErrorInfoBean errorBean = signStatusBean.getErrorInfo();
                String errorMsg = errorBean.getErrorMesage();
                signResponse.put("error_msg", errorMsg);
                signResponse.put("error_code", errorBean.getErrorCode());
                sendForSignResponse.put("signResponse", signResponse);
                sendForSignResponse.put("signWorkflowStatus", 501);
                LOGGER.log(Level.INFO, "Error in sending document for sign. {0}", new Object[] { errorMsg });
                throw new Exception(errorMsg);
            }
            signStatus = true;
            sendForSignResponse.put("signResponse", signResponse);
            sendForSignResponse.put("signWorkflowStatus", 15);
            LOGGER.log(Level.INFO, "FILLSUBMIT :DOCUMENT (VERSION:{0}) SUCCESSFULLY SENT FOR SIGNING ON {1}", new Object[] { version, currentDate });
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "FILLMERGE: EXCEPTION WHILE SENDING SUBMITTED DOCUMENT FOR SIGN. EXCEPTION: ", e);
        }
        sendForSignResponse.put("signStatus", signStatus);
        return sendForSignResponse;
    }

    private static String getFilledFieldValue(JSONObject fillData, String fieldName, boolean isSequenceField) throws Exception {
        String fieldValue = null;
        for (String key : fillData.keySet()) {
            // These two keys hold flags and sequence data, not field objects. Every other key must
            // map to an object.
            if (key != null && !key.equals("is_test_submission") && !key.equals("sequence_number_info")) {
                JSONObject fieldJson = fillData.optJSONObject(key);
                String fieldLabel = fieldJson.optString("2");
                if (fieldLabel != null && !"".equals(fieldLabel)) {
                    if (isSequenceField) {
                        // Sequence placeholders use underscores where labels have spaces, for
                        // example "Order No" is compared as "Order_No".
                        fieldLabel = fieldLabel.replaceAll(" ", "_");
                    }
                    if (fieldName.equals(fieldLabel)) {
                        // "6" is preferred over "1" when present. The loop does not stop at a
                        // match, so the last matching field wins, and null is returned when none
                        // match.
                        fieldValue = fieldJson.has("6") ? fieldJson.optString("6") : fieldJson.optString("1");
                    }
                }
            }
        }
        return fieldValue;
    }

    public static JSONArray replaceFieldsInSignInfo(JSONArray recipients, JSONObject submitterInfo, JSONObject fillData) throws Exception {
        String zuid = submitterInfo.optString("submitter_zuid");
        ZWIAMUser user = null;
        // A "-1" or empty zuid means there is no signed-in submitter, so "${Submitter's Email}"
        // recipients are dropped.
        if (zuid != null && !zuid.isEmpty() && !zuid.equals("-1")) {
            user = ZWApiFactory.getInstance().getZWIamApi().getUser(zuid);
        }
        int length = recipients.length();
        for (int idx = 0; idx < length; idx++) {
            JSONObject recipient = recipients.optJSONObject(idx);
            if (recipient != null) {
                String recipientValue = null;
                String recipientKey = null;
                for (String key : recipient.keySet()) {
                    if (key.startsWith("recipient_")) {
                        recipientValue = recipient.optString(key);
                        recipientKey = key;
                        break;
                    }
                }
                String recipientName = recipient.optString("recipient_name", "");
                // Recipients with no address are kept only when they carry conditions or in-person
                // conditions.
                if ((recipientValue == null || recipientValue.isEmpty() || recipientValue.equals("${}")) && !recipient.has("conditions") && !recipient.has("in_person_conditions")) {
                    // Removing in place shifts the next recipient into this index, so idx and
                    // length both step back by one; without that the shifted recipient would be
                    // skipped and the loop would read past the end.
                    recipients.remove(idx);
                    idx--;
                    length--;
                } else if (recipientValue.equals("${Submitter's Email}")) {
                    if (user == null) {
                        recipients.remove(idx);
                        idx--;
                        length--;
                    } else {
                        recipient.put(recipientKey, user.getPrimaryEmail());
                        recipient.put("recipient_name", user.getDisplayName());
                        recipients.put(idx, recipient);
                    }
                } else if (recipientValue.contains("${")) {
                    // Strips the leading "${" and trailing "}", for example "${Manager Email}"
                    // becomes "Manager Email", so the value is expected to be exactly one
                    // placeholder. The result is looked up by field label in fillData.
                    String filledEmailValue = getFilledFieldValue(fillData, recipientValue.substring(2, recipientValue.length() - 1), false);
                    // A blank or single-space filled address drops the recipient.
                    if (filledEmailValue != null && !filledEmailValue.isEmpty() && !filledEmailValue.equals(" ")) {
                        String filledNameValue = recipient.optString("recipient_name", "");
                        filledNameValue = replaceFieldsInString(filledNameValue, fillData, false);
                        if (filledNameValue == null || filledNameValue.isEmpty() || filledNameValue.equals(" ")) {
                            // When the name template fills to nothing, a name derived from the
                            // email is used instead.
                            filledNameValue = CommonUtils.getNameFromEmail(filledEmailValue);
                        }
                        recipient.put(recipientKey, filledEmailValue);
                        recipient.put("recipient_name", filledNameValue);
                        recipients.put(idx, recipient);
                    } else {
                        recipients.remove(idx);
                        idx--;
                        length--;
                    }
                } else if (recipientName.contains("${")) {
                    recipientName = replaceFieldsInString(recipientName, fillData, false);
                    if (recipientName == null || recipientName.isEmpty() || recipientName.equals(" ")) {
                        recipientName = CommonUtils.getNameFromEmail(recipientValue);
                    }
                    recipient.put("recipient_name", recipientName);
                    recipients.put(idx, recipient);
                }
            }
        }
        return recipients;
    }
}
