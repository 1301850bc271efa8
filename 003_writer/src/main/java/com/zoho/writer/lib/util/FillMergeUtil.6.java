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
import com.zoho.writer.lib.sign.SignApiUtil;
import com.zoho.writer.lib.sign.SignDetailBean;
import com.zoho.writer.lib.sign.SignRecipientStatusInfoBean;
import com.zoho.writer.lib.sign.SignStatusInfoBean;
import com.zoho.writer.lib.sign.SignTrackerBean;
import com.zoho.writer.lib.util.restapi.ZWRestApiResourceInfo;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Node;

public class FillMergeUtil {

    private static final Logger LOGGER = Logger.getLogger(FillMergeUtil.class.getName());

   
    private static String storeAndPublishFilledDocument(byte[] pdfBytes, JSONObject storeInfo, DocumentDetailsBean userBean, String encRecId, JSONObject fileContentObj, String documentName) {
        // Store the filled document in the configured folder and publish it as anyone with link.

        try {
            // The "pdf" default applies only when the key is absent; a present but empty "format"
            // is passed on as "".
            String storeFormat = storeInfo.has("format") ? storeInfo.optString("format") : "pdf";
            String parentId = storeInfo.optString("folderid");
            boolean overwriteExistingFile = storeInfo.optBoolean("overwrite_existing_file", false);

            // encRecId must decrypt to a number; a parse failure ends in the catch and a null
            // return.
            JSONObject storeInFolderInfo = storeDocInFolder(userBean, pdfBytes, parentId, documentName, storeFormat, Long.parseLong(GeneralUtils.decryptZID(encRecId)), fileContentObj, overwriteExistingFile);
            String rid = storeInFolderInfo.optString("rid");

            // Sharing and URL building act on the newly stored resource, not on the template
            // behind userBean.
            DocumentDetailsBean newUserBean = UserUtils.getDummyUserBean(rid, userBean.getDocumentManagement());
            String zuid = newUserBean.getOwnerZuidString();
            String currentUser = newUserBean.getCurrentUserZuidString();

            ZWDocumentManagementApi zwZohoFSApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(newUserBean);
            ZWResourceCapabilities capabilities = zwZohoFSApi.getCapabilitiy(currentUser, rid);
            // Generate Link and share as anyone with link

            if (!capabilities.canShare()) {
                // Authorized user cannot share this document.
                throw new Exception();
            }
            int shareType = WriterConstants.SHARE.SHAREDTYPE_ANYONE_WITHLINK_SHARE;
            String shareTo = "public";
            String role = "VIEWER";

            ZWProductInfo pInfo = zwZohoFSApi.getProductInfo(rid);

            if (pInfo.isTeamResource()) { // If the WD resource is  a team resource
                shareTo = "everyone";
                role = "ROLE17";
            }
            // Team resources are shared through their own helper; only personal resources go
            // through shareResource with the public viewer settings.
            if (pInfo.isTeamResource()) {
                DocumentUtil.shareWDResourceAsAnyoneWithLink(newUserBean);
            } else {
                zwZohoFSApi.shareResource(zuid, rid, "-1", shareTo, shareType, role, false, true, null);
            }

            String externalURL = DocumentUtil.getDocumentExternalUrl(newUserBean);

            ZWDocumentManagementApi zfsngApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(newUserBean);
            ZWResourceInfo rInfo = zfsngApi.getResourceDetails(rid);
            // Writer documents open under the application context, with "/fill" added when the
            // resource is marked fillable; any other service type uses the "/file/" path.
            if (rInfo.getServiceType() == WriterConstants.ZFSNG.SERVICETYPE_WRITER) {
                externalURL += "/" + WriterConstants.getDefaultContextName() + "/open/" + rid;

                if (zfsngApi.isResourceGivenDocumentType(rInfo.getOwner(), rid, "fillable", false)) {
                    externalURL += "/fill";
                }
            } else {
                externalURL += "/file/" + rid;
            }

            return externalURL;

        } catch (Exception e) {
            LOGGER.log(Level.INFO, "FILLMERGE: EXCEPTION WHILE STORING AND PUBLISHING FILLED DOCUMENT AS ANYONE WITH LINK. EXCEPTION: ", e);
        }
        // Null means any step failed, including a resource the current user cannot share.
        return null;
    }

    public static String replaceFieldsValuesInRTE(String mailContentHTML, JSONObject fillableFieldData, JSONObject sequenceNumberInfo, JSONObject autoFieldsInfo) {
        try {
            IEHTMLParser domParser = new IEHTMLParser();
            String contentStr = domParser.changeTagCase(mailContentHTML);
            HTMLDocumentImpl domDoc = domParser.getDocumentFromStr(contentStr);

            ArrayList<Node> spanNodes = IEHTMLParser.getXPathNodes(domDoc, "//SPAN");
            for (Node spanNode : spanNodes) {
                String fieldId = domParser.getNodeAttribute(spanNode, "mm-field-id");
                String fieldLabel = domParser.getNodeAttribute(spanNode, "mm-field-name");
                String type = domParser.getNodeAttribute(spanNode, "type");
                String fieldValue = "";
                if ("mergefield".equals(type)) {
                    // Filled values take precedence over sequence numbers; a merge field with
                    // neither is cleared to an empty string.
                    if (fillableFieldData.has(fieldLabel)) {
                        fieldValue = fillableFieldData.optString(fieldLabel);
                    } else {
                        if (sequenceNumberInfo != null && sequenceNumberInfo.has(fieldLabel)) {
                            fieldValue = sequenceNumberInfo.optString(fieldLabel);
                        }
                    }
                    spanNode.setTextContent(fieldValue);
                }
                // A span can be both a merge field and an auto field; the auto-field content below
                // then replaces the merge value.
                if (fieldId != null) {
                    if (fieldId.equals("document_shared_link") || fieldId.equals("document_org_shared_link")) { // Replace the shared link fields with a link to the document

                        fieldValue = autoFieldsInfo.optString("document_shared_link");
                        Node aNode = domDoc.createElement("A");
                        domParser.setNodeAttribute(aNode, "href", fieldValue);
                        aNode.setTextContent(autoFieldsInfo.optString("document_name"));
                        spanNode.setTextContent("");
                        spanNode.appendChild(aNode);
                    } else if (fieldId.equals("document_name")) { // Replace the document_name field value
                        fieldValue = autoFieldsInfo.optString("document_name");
                        spanNode.setTextContent(fieldValue);
                    } else if (fieldId.equals("document_shared_link_qrcode") || fieldId.equals("document_org_shared_link_qrcode")) { // Replace the QR code fields with a QR code image of the shared link
                        fieldValue = autoFieldsInfo.optString("document_shared_link");
                        Node aImg = domDoc.createElement("IMG");
                        // The QR code is a 120 by 120 image of the shared link, prefixed with
                        // "url:".
                        QRCodeBean qrBean = new QRCodeBean("url:" + fieldValue, 120, 120);
                        String imgSrc = ZWApiFactory.getInstance().getZWThirdPartyLibraryApi().generateQRCode(qrBean);
                        domParser.setNodeAttribute(aImg, "src", imgSrc);
                        spanNode.setTextContent("");
                        domParser.removeNodeAttribute(spanNode, "title");
                        spanNode.appendChild(aImg);
                    }
                }
            }
            // mailContentHTML is reassigned only after every span is processed, so any exception
            // returns the input HTML unchanged.
            mailContentHTML = domParser.getDocumentAsBytes(domDoc);
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "FILLMERGE: EXCEPTION WHLIE REPLACING FILLABLEFIELD VALUE IN RTE. EXCEPTION: ", e);
        }
        return mailContentHTML;
    }

    public static JSONObject sendSubmittedDocumentForSign(DocumentDetailsBean userBean, JSONObject signSettings, long jobId, long recordId, byte[] docBytes, int service, String zid, JSONObject recordAdditionalInfo, JSONObject fillData, JSONObject sequenceNumberJSON) {

        JSONObject sendForSignResponse = new JSONObject();
        boolean signStatus = false;
        LOGGER.log(Level.INFO, "FILLMERGE: SEND SUBMITTED DOCUMENT FOR SIGN CALLED. JOBID: {0}, RECORDID: {1}", new Object[]{jobId, recordId});

        try {

            String SIGN_CALLBACK_URL = "/api/v1/automation/fill/job/{jobId}/record/{recordId}/callback";

            String callBackUrl = "https://" + WriterConstants.PROPERTY_FILE.SERVERURL + SIGN_CALLBACK_URL.replace("{jobId}", String.valueOf(jobId)).replace("{recordId}", String.valueOf(recordId));

            JSONObject signResponse = new JSONObject();
            JSONArray recipientInfo = signSettings.optJSONArray("recipients");
            JSONObject signInfo = signSettings.optJSONObject("sign_info");
            // A null "recipients" array fails here too; every failure in this method is caught
            // below, so the caller sees only "signStatus" false, with "signResponse" present only
            // when the sign service itself returned an error.
            if (recipientInfo.length() == 0) {
                throw new Exception("Sign recipients not configured."); //NO I18N
            }
            recipientInfo = replaceFieldsInSignInfo(recipientInfo, recordAdditionalInfo.optJSONObject("submitter_info"), fillData);
            String subject = signInfo.optString("subject");
            subject = replaceFieldsInString(subject, fillData, false);
            subject = replaceSequenceNumberFieldsInValue(subject, sequenceNumberJSON);
            String title = signInfo.optString("title");
            title = replaceFieldsInString(title, fillData, false);
            title = replaceSequenceNumberFieldsInValue(title, sequenceNumberJSON);
            String mailContent = signInfo.optString("messageHTML");
            // The body uses the "filled_data" object from signSettings, not fillData, and an empty
            // auto-field object, so shared-link and document-name fields resolve to empty strings.
            mailContent = FillMergeUtil.replaceFieldsValuesInRTE(mailContent, signSettings.optJSONObject("filled_data"), sequenceNumberJSON, new JSONObject());

            signInfo.put("subject", subject);
            signInfo.put("title", title);
            signInfo.put("messageHTML", mailContent);
            SignDetailBean signDetailBean = getSignDetailBean(userBean, signInfo, recipientInfo, null);

            String format = "pdf";
            // Formats in the default locale and time zone, 12-hour clock with AM/PM; the value is
            // used only in the success log.
            DateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a"); //NO I18N
			String currentDate = dateFormat.format(new Date());
            String version = signSettings.optString("doc_version");
            String currentUserZuid = userBean.getCurrentUserZuidString();
            // signSettings and signInfo are changed in place, and the caller's objects keep these
            // values.
            signSettings.put("format", format);
            signSettings.put("sign_info", signInfo);
            byte[] pdf = FillMergeUtil.getConvertedJSONForSigning(userBean, signSettings, docBytes, null);

            ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
            ZWMailMergeRecordInfo recordInfo = fillMergeApi.getRecordInfo(recordId);
            recordInfo.getRecord();
            List<ZWAttachment> attachments = FillMergeUtil.getFilesToSendForSign(userBean, signInfo, pdf, format, title, null, fillData);
            SignTrackerBean signTrackerBean = new SignTrackerBean(userBean.getCurrentUserZuidString(), "Fillable_template", userBean.getOwnerZuidString());
            SignStatusInfoBean sendResponse = SignApiUtil.sendRequest(service, currentUserZuid, signDetailBean, attachments, signTrackerBean);
            if (!sendResponse.isSubmittedSuccessFully()) {
                RequestErrorInfoBean errorBean = sendResponse.getErrorInfo();
                String errorMsg = errorBean.getErrorMesage();
                signResponse.put("error_msg", errorMsg);
                signResponse.put("error_code", errorBean.getErrorCode());
                sendForSignResponse.put("signResponse", signResponse);
                sendForSignResponse.put("signWorkflowStatus", 501);

                LOGGER.log(Level.INFO, "Error in sending document for sign. {0}", new Object[]{errorMsg});
                throw new Exception(errorMsg);
            }
            String requestId = sendResponse.getId();
            sendResponse.getDocumentId();
            List<SignRecipientStatusInfoBean> recipientInfos = sendResponse.getRecipientStatusInfos();

            // Action ids are copied by position, so this expects the send response to list one
            // status entry per remaining recipient, in the same order as recipientInfo.
            int l = recipientInfo.length();
            for (int i = 0; i < l; i++) {
                String actionId = recipientInfos.get(i).getActionId();
                JSONObject recipient = recipientInfo.optJSONObject(i);
                recipient.put("action_id", actionId);
            }
            LOGGER.log(Level.INFO, "signSettings {0}", new Object[]{signSettings.optJSONObject("sign_info")});
            LOGGER.log(Level.INFO, "recipientInfo {0}", new Object[]{recipientInfo});
            // Second step: the request created by sendRequest is submitted again with the
            // per-record callback URL and the recipients now carrying their action ids.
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

                LOGGER.log(Level.INFO, "Error in sending document for sign. {0}", new Object[]{errorMsg});
                throw new Exception(errorMsg);
            }
            signStatus = true;
            sendForSignResponse.put("signResponse", signResponse);
            sendForSignResponse.put("signWorkflowStatus", 15);
            
            LOGGER.log(Level.INFO, "FILLSUBMIT :DOCUMENT (VERSION:{0}) SUCCESSFULLY SENT FOR SIGNING ON {1}", new Object[]{version, currentDate});

        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "FILLMERGE: EXCEPTION WHILE SENDING SUBMITTED DOCUMENT FOR SIGN. EXCEPTION: ", e);
        }
        sendForSignResponse.put("signStatus", signStatus);
        return sendForSignResponse;
    }

    private static String getFilledFieldValue(JSONObject fillData, String fieldName, boolean isSequenceField) throws Exception {
        String fieldValue = null;

        for (String key : fillData.keySet()) {
            // These two keys hold submission flags, not field objects, and are skipped.
            if ((key != null) && (!key.equals("is_test_submission") && !key.equals("sequence_number_info"))) {
                JSONObject fieldJson = fillData.optJSONObject(key);
                // Each field object keeps its label under "2" and its value under "6", falling
                // back to "1" when "6" is absent. No break follows a match, so the last matching
                // field wins.
                String fieldLabel = fieldJson.optString("2");
                if ((fieldLabel != null) && (!"".equals(fieldLabel))) {
                    if (isSequenceField) {
                        // Sequence-number names use underscores, so "Order No" matches "Order_No".
                        fieldLabel = fieldLabel.replaceAll(" ", "_");
                    }
                    if (fieldName.equals(fieldLabel)) {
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
        if ((zuid != null) && !"".equals(zuid) && !"-1".equals(zuid)) {
            user = ZWApiFactory.getInstance().getZWIamApi().getUser(zuid);
        }

        // Recipients without a usable address are removed from the array
        int index = 0;
        int length = recipients.length();
        for (int idx = 0; idx < length; idx++) {
            JSONObject recipient = recipients.optJSONObject(idx);
            String recipientValue = recipient.optString("recipient_" + (index + 1));
            String recipientName = recipient.optString("recipient_name", "");
            // index counts original positions and is not reduced on removal, so it reads
            // "recipient_N" by the recipient's position before any were dropped.
            index++;
            // A recipient with no address, or the empty placeholder "${}", is dropped unless it
            // has conditions that can supply one later.
            if ((recipientValue.equals("") || recipientValue.equals("${}")) && !recipient.has("conditions") && !recipient.has("in_person_conditions")) {
                // Removing shifts the next recipient into this slot; stepping idx and length back
                // keeps it from being skipped.
                recipients.remove(idx);
                idx--;
                length--;
            } else if (recipientValue.equals("${Submitter's Email}")) {
                // With no submitter zuid (empty or "-1") there is no user to read, so a submitter
                // placeholder drops the recipient.
                if (user == null) {
                    recipients.remove(idx);
                    idx--;
                    length--;
                } else {
                    recipient.put("recipient_" + (idx + 1), user.getPrimaryEmail());
                    recipient.put("recipient_name", user.getDisplayName());
                    recipients.put(idx, recipient);
                }
            } else if (recipientValue.contains("${")) {
                // Strips the first two and last characters, so the whole value must be a single
                // placeholder: "${Email}" looks up "Email".
                String filledEmailValue = getFilledFieldValue(fillData, recipientValue.substring(2, recipientValue.length() - 1), false);
                if ((filledEmailValue == null) || filledEmailValue.equals("") || filledEmailValue.equals(" ")) {
                    recipients.remove(idx);
                    idx--;
                    length--;
                } else {
                    String filledNameValue = recipient.optString("recipient_name", "");
                    filledNameValue = replaceFieldsInString(filledNameValue, fillData, false);
                    if ((filledNameValue == null) || (filledNameValue.equals("")) || (filledNameValue.equals(" "))) {
                        // A blank resolved name falls back to one derived from the resolved
                        // address.
                        filledNameValue = CommonUtils.getNameFromEmail(filledEmailValue);
                    }
                    recipient.put("recipient_" + (idx + 1), filledEmailValue);
                    recipient.put("recipient_name", filledNameValue);

                    recipients.put(idx, recipient);
                }
            } else if (recipientName.contains("${")) {
                recipientName = replaceFieldsInString(recipientName, fillData, false);
                if ((recipientName == null) || (recipientName.equals("")) || (recipientName.equals(" "))) {
                    recipientName = CommonUtils.getNameFromEmail(recipientValue);
                }
                recipient.put("recipient_name", recipientName);
                recipients.put(idx, recipient);
            }
        }

        return recipients;
    }

    public static String replaceFieldsInString(String nameString, JSONObject fillData, boolean isSequenceField) throws Exception {
        if (nameString != null && !nameString.equals("")) {
            String pattern = "\\$\\{";
            Pattern regex = Pattern.compile(pattern);
            Matcher matcher = regex.matcher(nameString);

            String patternClose = "\\}";
            Pattern regexClose = Pattern.compile(patternClose);
            int lastModified = 0;
            // Searching restarts on a substring after each step, so lastModified maps match
            // offsets back to positions in nameString.
            while (matcher.find()) {
                int index = matcher.start() + lastModified;
                String splitStringStart = nameString.substring(index + 2);
                Matcher matcherClose = regexClose.matcher(splitStringStart);
                if (matcherClose.find()) {
                    String fieldName = splitStringStart.substring(0, matcherClose.start());
                    String fieldValue = getFilledFieldValue(fillData, fieldName, isSequenceField);

                    if (fieldValue != null) {
                        nameString = nameString.substring(0, index) + fieldValue + splitStringStart.substring(matcherClose.start() + 1);
                        // Leaves index on the last character of the inserted value, so search
                        // resumes after it and inserted text is never expanded again. "Hi
                        // ${Name}!" with Name "Bob" gives index 5 in "Hi Bob!".
                        index = index - 1 + fieldValue.length();
                    } else {
                        // Unknown fields stay as written and index jumps past their closing brace:
                        // in "Hi ${X}!" index becomes 7.
                        index = index + 2 + matcherClose.start() + 1;
                    }
                }
                // Stops once no characters remain after index; a "${" with no closing brace is
                // skipped by one position.
                if ((index + 1) >= nameString.length()) {
                    break;
                }
                matcher = regex.matcher(nameString.substring(index + 1));
                lastModified = index + 1;
            }
            return nameString;
        }
        return nameString;
    }

    public static JSONObject getDocInfoDetails(DocumentDetailsBean userBean) throws Exception {

        JSONObject docDetails = new JSONObject();

        String resoureceId = userBean.getResourceId();

        ZWRestApiResourceInfo rInfoResponse = new ZWRestApiResourceInfo(resoureceId, userBean.getDocumentManagement(), "document");
        JSONObject docInfo = rInfoResponse.getRestAPIResponse();
        docDetails.put("document_id", resoureceId);
        // Missing keys in the REST response come through as empty strings.
        docDetails.put("creator_id", docInfo.optString("creator_id"));
        docDetails.put("document_name", docInfo.optString("document_name"));
        docDetails.put("created_by", docInfo.optString("created_by"));
        docDetails.put("download_url", docInfo.optString("download_url"));
        docDetails.put("parent_folder_id", docInfo.optString("parent_folder_id"));
        docDetails.put("open_url", docInfo.optString("open_url"));

        return docDetails;
    }


}
