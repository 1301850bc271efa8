/*
 * Defines the contract a mail-merge data source implements: each implementation returns its source
 * number, and default methods supply configuration, record lookup, sender addresses, mail sending,
 * image and attachment upload, sign requests and HTTP response parsing. Configuration comes from a
 * Redis map, where entry "0" is the base and the entry for the source number is merged over it.
 * sendMail drives the email path: preProcessMailContent rewrites merge-field spans and images in
 * the HTML body, preProcessAttachments turns attachments into upload keys, and MailUtil sends the
 * result. The per-job Redis maps written by cacheImages and cacheAttachment hold upload keys, so
 * later records of the same job can reuse uploads. Many data methods return null or false unless
 * an implementation overrides them.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.MailMergeConstants;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.conversion.util.HTMLDocumentImpl;
import com.zoho.writer.lib.exception.MailMergeIntegrationException;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.sign.DigiSignConnector;
import com.zoho.writer.lib.interfaces.thirdparty.QRCodeBean;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWProductInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.model.ZWMailResponse;
import com.zoho.writer.lib.sign.SignApiUtil;
import com.zoho.writer.lib.sign.SignDetailBean;
import com.zoho.writer.lib.sign.SignStatusInfoBean;
import com.zoho.writer.lib.sign.SignTrackerBean;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.DocumentUtil;
import com.zoho.writer.lib.util.FieldMappingInfo;
import com.zoho.writer.lib.util.FileUtil;
import com.zoho.writer.lib.util.IEHTMLParser;
import com.zoho.writer.lib.util.ImageUtil;
import com.zoho.writer.lib.util.MailInfoBean;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.MailMergeDocumentUtil;
import com.zoho.writer.lib.util.MailUtil;
import com.zoho.writer.lib.util.PricingUtil;
import com.zoho.writer.lib.util.UserUtils;
import com.zoho.writer.lib.util.ZDocUtil;
import com.zoho.writer.lib.util.ZWAttachment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public interface MailMergeConnector {
    /**
     * Shared by every default method below; as an interface field it is implicitly static and
     * final.
     */
    public static final Logger LOGGER =  Logger.getLogger( MailMergeConnector.class.getSimpleName() );
    /**
     * getImageSrc puts this prefix before an image file name, so the mail body refers to the image
     * by MIME content id rather than by URL.
     */
    public static final String DALBEMEX_INLINEIMAGE_SRC_PREFIX = "cid:";
    public static final String SIGN_CALLBACK_URL = "/api/v1/mailmerge/sign/{uniqueId}/callback";
    
    /**
     * The number that selects this data source: it is the field key in the Redis configuration
     * map, the key into MailMergeDataModel.DATASOURCE_DETAILS, and the source passed to
     * getDataSourceProperty and MailMergeIntegrationException.
     */
    public int getSourceNumber();
    
    /**
     * Builds the client configuration in layers: the Redis map entry "0", then the entry for this
     * source merged in through CommonUtils.mergeJSONObjects, then fixed values written last.
     * Because the fixed puts come after the merge, they replace any key of the same name taken
     * from Redis.
     */
    default JSONObject getConfigurationDetails(MailMergeDataModel jsoncModel, DocumentDetailsBean userBean) throws Exception {
        JSONObject configuration = new JSONObject();
        CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
        String defaultConfig = redisApi.getValueFromMap(RedisKeys.forMailMergeSourceConfiguration(), "0");
        // A missing default entry is not an error; the build continues from an empty object and
        // only a warning is logged.
        if(defaultConfig != null) {
            configuration = new JSONObject(defaultConfig);
        } else {
            LOGGER.log(Level.WARNING, "MAILMERGE DEFAULT CONFIGURATION IS NOT PRESENT IN REDIS");
        }
        
        int source = getSourceNumber();
        String config = redisApi.getValueFromMap(RedisKeys.forMailMergeSourceConfiguration(), String.valueOf(source));
        // A missing source entry also only logs a warning, so the result can hold just the
        // defaults, or just the fixed values if both entries are missing.
        if(config != null) {
            CommonUtils.mergeJSONObjects(configuration, new JSONObject(config));
        } else {
            LOGGER.log(Level.WARNING, "MAILMERGE DATA SOURCE CONFIGURATION IS NOT PRESENT IN REDIS. SOURCE: {0}", source);
        }
        
        // The source must have an entry in DATASOURCE_DETAILS; without one, dataSourceDetails is
        // null and the next line throws a NullPointerException.
        HashMap<String, String> dataSourceDetails = MailMergeDataModel.DATASOURCE_DETAILS.get(source);
        configuration.put("integrationName", dataSourceDetails.get("integrationName"));
        configuration.put("supportEmail", dataSourceDetails.get("supportEmail"));
        // fileName is filled from the same integrationName detail, not from a file-name field.
        configuration.put("fileName", dataSourceDetails.get("integrationName"));
        // The email size and count limits are fixed strings here: a 10 overall size limit, 20
        // attachments and a 10 per-attachment limit, whatever Redis holds for these keys.
        configuration.put("email_overall_size_limit", "10");
        configuration.put("email_attachments_limit", "20");
        configuration.put("email_attachment_size_limit", "10");
        
        // isOneTimeDocument reflects whether the document in userBean is a mail-merge document, as
        // MailMergeIntegUtil decides.
        configuration.put("isOneTimeDocument", MailMergeIntegUtil.isMailMergeDocument(userBean));
        return configuration;
    }
    
    /**
     * Stub that returns null until an implementation overrides it; the same holds for the data,
     * field, related-list and template stubs that follow.
     */
    default JSONObject getURLDetails(DocumentDetailsBean userBean) throws Exception {
        return null;
    }
    
    default JSONArray getDataGroupList(DocumentDetailsBean userBean) throws Exception {
        return null;
    }
    
    default JSONArray getDataList(DocumentDetailsBean userBean, JSONObject parentInfo) throws Exception {
        return null;
    }
    
    default MailMergeDataModel createData(DocumentDetailsBean userBean, JSONArray fields, JSONObject addInfo, ZWProductInfo  productInfo) throws Exception {
        return null;
    }
    
    default JSONObject linkData(DocumentDetailsBean userBean, JSONObject info) throws Exception {
        return null;
    }

    default MailMergeDataModel importData(HttpServletRequest httpRequest, HttpServletResponse httpResponse) throws Exception {
        return null;
    }
    
    default MailMergeFieldsResponseBean getFields(DocumentDetailsBean userBean, JSONObject info) throws Exception {
        return null;
    }
    
    default JSONArray getRLNames(DocumentDetailsBean userBean, JSONObject info) throws Exception {
        return null;
    }
    
    default JSONArray getRLFields(DocumentDetailsBean userBean, JSONObject info, JSONArray related_list_infos) throws Exception {
        return null;
    }
    
    /**
     * getRecordsById below treats a null result from this method as "no records" and returns an
     * empty array.
     */
    default JSONArray getRecords(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, JSONArray fields) throws Exception {
        return null;
    }
    
    /**
     * Fetches records through getRecords and keeps those whose "id" appears in the comma-separated
     * recordIds. Example: recordIds "5,9" and fetched ids 5, 7 and 9 give the records 5 and 9 in
     * fetch order. Ids are split without trimming, so in "5, 9" the second id is " 9" and matches
     * only a record whose id string is exactly " 9".
     */
    default JSONArray getRecordsById(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, String recordIds, JSONArray fields ) throws Exception {
        long startTime = System.currentTimeMillis();
        LOGGER.log(Level.INFO, "MAILMERGE: RECORD ID: {0} FIELDS: {1}", new Object[]{recordIds,fields});
        JSONObject info= jsonModel.getInfo();
        // RECORD_IDS is written into the model's info before getRecords runs, so an override can
        // read it to narrow its fetch; the filter below applies either way, and the caller's model
        // keeps the new key.
        info.put("RECORD_IDS",recordIds);
        jsonModel.setInfo(info);
        JSONArray totalRecords= getRecords(userBean, jsonModel, fields);
        JSONArray records = new JSONArray();
        if(totalRecords == null){
            return records;
        }
        LOGGER.log(Level.INFO, "TOTAL RECORDS FETCHED COUNT: {0}", totalRecords.length());
        List<String> recordIdslist = Arrays.asList(recordIds.split(","));
        
        for (Object object1: totalRecords) {
            // Each fetched element is cast to JSONObject, so any other element type throws a
            // ClassCastException.
            JSONObject	record =(JSONObject) object1;           
            // optString returns "" for a record with no "id", so such a record is kept only when
            // recordIds has an empty segment, as in "5,,9".
            if(recordIdslist.contains(record.optString("id"))){
                records.put(record);
            }
        }
        LOGGER.log(Level.INFO, "RECORD IDS: {0} RECORDS COUNT: {1}", new Object[]{recordIds, records.length()});
         long endTime = System.currentTimeMillis();
         LOGGER.log(Level.INFO,"time take to load record from integeration {0}",(endTime-startTime));
        return records;
    }
    
    default JSONObject getRLRecords(DocumentDetailsBean userBean, JSONArray fields, JSONArray rlfields, String[] recordList, MailMergeDataModel jsonModel) throws Exception {
        return null;
    }
    
     /**
      * Default returns null for bulk related-list scheduling; willRLRecordSchedule below returns
      * false by default.
      */
     default MailMergeRLScheduleResponse scheduleBulkRLRecords(DocumentDetailsBean userBean, long jobId, JSONArray rlFields, String[] recordList, MailMergeDataModel jsonModel) throws Exception {
        return null;
    }
    
    default boolean willRLRecordSchedule(DocumentDetailsBean userBean, int recordsLen) throws Exception {
        return false;
    }
    
    /**
     * Default length comes from the model through MailMergeRecordUtil, with no call to the data
     * source.
     */
    default int getRecordLength(DocumentDetailsBean userBean, MailMergeDataModel jsonModel) throws Exception {
        return MailMergeRecordUtil.getRecordLength(jsonModel);
    }
    
    /**
     * The default sender list is the current user's addresses, built by
     * getCurrentUserEmailDetails.
     */
    default JSONArray getFromAddress(DocumentDetailsBean userBean, int recordsLen, JSONObject options) throws Exception {
        return getCurrentUserEmailDetails(userBean, options);
    }
    
    /**
     * Collects the user's sender addresses into one array, tagging each entry with a "type" label,
     * in this order: primary, system, secondary, alias, external. If anything in the try block
     * throws, the partial list is dropped and the user's confirmed emails from the IAM API are
     * returned instead, each tagged "Primary Email".
     */
    default JSONArray getCurrentUserEmailDetails(DocumentDetailsBean userBean, JSONObject options) throws Exception {
        JSONArray finalEmails = new JSONArray();
        try {
            String zid = PricingUtil.getZidForMailLimit(userBean.getCurrentUserZuidString(), userBean.getResourceId(), userBean.getDocumentManagement());
            // The caller's options object is changed: zid and include_dmarc_info are added to it
            // before it is passed to getUserFromAddress.
            options.put("zid", zid);
            options.put("include_dmarc_info", true);
            JSONObject emails =  UserUtils.getUserFromAddress(userBean.getCurrentUserZuidString(),options,true);
            // These three keys are read with no presence check; if one is missing, its loop below
            // calls length() on null and throws, which sends control to the fallback in the catch
            // block.
            JSONArray personalEmails = emails.optJSONArray("primary_email");
            JSONArray confirmedEmails = emails.optJSONArray("secondary_emails");
            JSONArray systemEmails = emails.optJSONArray("system_email");
            // Group and external lists are optional: a missing key gives an empty array, so its
            // loop does nothing.
            JSONArray groupAlias = emails.has("group_emails") ? emails.optJSONArray("group_emails") : new JSONArray();
            JSONArray externalEmails = emails.has("external_emails") ? emails.optJSONArray("external_emails") : new JSONArray();
            JSONObject email;
            // The order of these loops fixes the order of the returned list; each entry object
            // from the lookup result is changed in place to carry its type label.
            for(int i=0,j=personalEmails.length();i<j;i++) {
                email = personalEmails.optJSONObject(i);
                email.put("type",  "Primary Email" );
                finalEmails.put(email);
            }
            for(int i=0,j=systemEmails.length();i<j;i++) {
                email = systemEmails.optJSONObject(i);
                email.put("type", "System Email");
                finalEmails.put(email);
            }
            for(int i=0,j=confirmedEmails.length();i<j;i++) {
                email = confirmedEmails.optJSONObject(i);
                email.put("type", "Secondary Emails" );
                finalEmails.put(email);
            }
             for(int i=0,j=groupAlias.length();i<j;i++) {
                email = groupAlias.optJSONObject(i);
                email.put("type", "Alias" );
                finalEmails.put(email);
            }
            for(int i=0,j=externalEmails.length();i<j;i++) {
                email = externalEmails.optJSONObject(i);
                email.put("type", "External Emails" );
                finalEmails.put(email);
            }
                    
        } catch(Exception e) {
            LOGGER.log(Level.WARNING, "Exception in getting user mail alias", e);
            // The list is reset so that entries added before the failure are not returned next to
            // the fallback entries.
            finalEmails = new JSONArray();
            // Fallback shape for each confirmed address a@x:
            // {"display_value":"a@x","type":"Primary Email","email":"a@x"}; an empty list gives an
            // empty array.
            List<String> confemails = ZWApiFactory.getInstance().getZWIamApi().getConfirmedEmails(userBean.getCurrentUserZuidString());
            JSONObject email;
            for(int i=0,j=confemails.size();i<j;i++) {
                email = new JSONObject();
                email.put("display_value", confemails.get(i));
                email.put("type", "Primary Email" );
                email.put("email", confemails.get(i));
                finalEmails.put(email);
            }
        }
        
        return finalEmails;
    }
    
    default JSONArray getEmailTemplates(DocumentDetailsBean userBean, MailMergeDataModel jsonModel) throws Exception {
        return null;
    }
    
    default JSONObject getEmailTemplateDetails(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, String templateId) throws Exception {
        return null;
    }
    
    default JSONObject getReplacedEmailTemplate(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, JSONObject emailTemplateInfo) throws Exception {
        return null;
    }
    
    /**
     * Sender validation goes straight to UserUtils with the current user's zuid; recordLen is not
     * consulted in this default.
     */
    default JSONObject validateFromAddress(DocumentDetailsBean userBean, String fromAddress, int recordLen, JSONObject options) throws Exception {
        return UserUtils.validateEmailAddress(fromAddress, userBean.getCurrentUserZuidString(), options);
    }
    
    /**
     * Sends a single merged mail for the given record.
     * @param userBean
     * @param jobInfo
     * @param recordInfo
     * @param operation
     * @param jsonModel
     * @param emailInfo
     * @param mailInfo
     * @return
     * @throws Exception 
     */
    default ZWMailMergeEmailResponseInfo sendMail(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, int operation, MailMergeDataModel jsonModel, JSONObject emailInfo, MailInfoBean mailInfo) throws Exception {
         // The message parts are read from mailInfo once; the body is rewritten below, but the
         // addresses, subject and flags go to the send call unchanged.
         String from = mailInfo.getFromAddress();
         String fromAddressDisplayName = mailInfo.getFromAddressDisplayName();
         String to = mailInfo.getToAddress();
         String subject = mailInfo.getSubject();
         String mailContent  = mailInfo.getMessage();
         List<ZWAttachment> attachments = mailInfo.getAttachments();
         String replyTo = mailInfo.getReplyToAddress();
         String cc = mailInfo.getCC();
         String bcc = mailInfo.getBCC();
         boolean trackEvents = mailInfo.getTrackEvents();
            
         long jobId = jobInfo.getJobId();
         long recordId = recordInfo.getRecordId();
        
        /**Replacing customized image, fields, autofields and attachments in mail body and attachments respectively
         */
        JSONObject mailDetails = preProcessMailContent(userBean, jobInfo, recordInfo, operation, jsonModel, emailInfo, mailContent);
        // content is the serialized HTML after field and image replacement; imagelist holds the
        // upload ids of the inline images, each listed once.
        String mailBody = mailDetails.optString("content");
        JSONArray inlineImages = mailDetails.optJSONArray("imagelist");
        // Every attachment becomes an upload id, through the job cache where possible, before the
        // send call.
        JSONArray attachmentIds = preProcessAttachments(userBean, jobInfo, recordInfo, attachments);
        // Key of this send: job 12, record 3 and SOID 7 give "12_3_7".
        String uniqueId = jobId+"_"+recordId+"_"+jobInfo.getSOID();
        ZWMailResponse zwMailResponse = MailUtil.sendMailForMailMerge(userBean, from, to, cc, bcc, replyTo, subject, mailBody, uniqueId, inlineImages, attachmentIds, mailInfo.isGroupEmail(),trackEvents,fromAddressDisplayName);
        String messageId = zwMailResponse.getTransactionId();
        
        // The status starts at 202 and becomes 91 only when the mail response reports a successful
        // request.
        int status = 202;
        if(zwMailResponse.isRequestSuccess()){
             status = 91;
        }
        ZWMailMergeEmailResponseInfo response = new ZWMailMergeEmailResponseInfo(recordInfo.getJobId(), recordInfo.getRecordId(), status, messageId);
        // Error details are copied from the mail response whenever it carries an error type,
        // without regard to the status chosen above.
        if(zwMailResponse.getErrorType() != null) {
            MailMergeErrorHandler.setDalbeMexErrorInfo(response, zwMailResponse);
        }
        return response;
    }
    
    /**
     * Replacing fields, autofields, attachments, images
     * @param userBean
     * @param jobInfo
     * @param recordInfo
     * @param operation
     * @param jsonModel
     * @param emailInfo
     * @param mailContent
     * @return
     * @throws Exception 
     */
    default JSONObject preProcessMailContent(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, int operation, MailMergeDataModel jsonModel, JSONObject emailInfo, String mailContent) throws Exception {
         // Rewrites the mail body for one record and returns {"content": html, "imagelist": ids}.
         // When the operation lacks flag 2, merge-field spans are replaced from the record and a
         // text pass then replaces merge markers left outside spans. Images are handled for every
         // operation: each img gets a new src and its upload id is added to imagelist.
         long recordId = recordInfo.getRecordId();
        JSONObject mailDetails = new JSONObject();
        JSONArray inlineImages = new JSONArray();
        // Keyed by upload id; it makes sure an image used by several img tags goes into
        // inlineImages only once.
        JSONObject imageMap = new JSONObject();
        
        JSONObject record = recordInfo.getRecord();
        FieldMappingInfo fieldMappingInfo = MailMergeFieldUtil.getFieldMappingInfo(emailInfo);
        
        // With flag 2 present in operation, both merge-field passes are skipped and only images
        // are processed.
        boolean isInline = MailMergeJobOperationUtil.isOperationPresent(operation, 2);
        LOGGER.log(Level.INFO, "PROCESSING MAIL CONTENT STARTED FOR RECORD ID: {0}", recordId);
        boolean isHTMLString = MailMergeFieldUtil.isRichText(mailContent);
        // Plain text is HTML-encoded first, so characters such as "<" stay literal, and then each
        // line break becomes <br>. The two-character forms come first in the regex so "\r\n" gives
        // one <br>, not two. Example: "a\r\nb" becomes "<p>a<br>b</p>".
        if( ! isHTMLString) {
            mailContent = ZWApiFactory.getInstance().getZWIamApi().encodeHTML(mailContent);
            mailContent = mailContent.replaceAll("(\\n\\r|\\r\\n|\\r|\\n)", "<br>");
            mailContent = "<p>"+  mailContent + "</p>";
        }
        IEHTMLParser domParser = new IEHTMLParser();
        // Tag case is normalized before parsing, since the XPath queries below match the lowercase
        // names "span" and "img".
        String contentStr = domParser.changeTagCase(mailContent);
        HTMLDocumentImpl domDoc = domParser.getDocumentFromStr(contentStr);
        
        if( ! isInline){
            ZWDocumentManagementApi zfsngApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
            // Every span is visited; spans with no mm-field-id are left as they are.
            ArrayList<Node> spanNodes = IEHTMLParser.getXPathNodes(domDoc, "//span");
            for(Node spanNode: spanNodes) {
                String fieldId = domParser.getNodeAttribute(spanNode, "mm-field-id");
                if(fieldId == null || "".equals(fieldId)) {
                    continue;
                }
                LOGGER.log(Level.INFO, "MERGE FIELD ID {0}", fieldId);
                
                String type = domParser.getNodeAttribute(spanNode, "type");
                
                // Autofields: only document_shared_link, document_shared_link_qrcode and
                // document_name go on to the link logic. autodate is filled using its
                // mm-field-name as the format, and any other autofield keeps its content.
                if("autofield".equals(type) ) {
                     if(!fieldId.equals("document_shared_link") && !fieldId.equals("document_shared_link_qrcode") && !fieldId.equals("document_name") ) {
                         if(fieldId.equals("autodate")){
                            String format = domParser.getNodeAttribute(spanNode, "mm-field-name");
                            String fieldValue = MailMergeRecordUtil.replaceAutoFields(userBean, format, fieldMappingInfo);
                            spanNode.setTextContent(fieldValue);
                         }
                         continue;
                     }
                     String rid = null;
                     String externalURL = null;
                     
                     String fieldInfoStr = domParser.getNodeAttribute(spanNode, "data-field-info");
                     // The resource id first comes from the record value of the field named in
                     // data-field-info's mailmergefieldinfo.id.
                     if(fieldInfoStr != null && !"".equals(fieldInfoStr)) {
                         JSONObject fieldInfo = new JSONObject(fieldInfoStr);
                         if(fieldInfo.has("mailmergefieldinfo")) {
                             JSONObject mminfo = fieldInfo.optJSONObject("mailmergefieldinfo");
                             String fileId = mminfo.optString("id");
                             rid = MailMergeRecordUtil.getFieldvalue(userBean, jsonModel, record, fileId, fieldMappingInfo);
                         }
                     }
                     
                     // With no resource id from the field, the record's attachment info for this
                     // operation gives it. The URL starts as that resource's external URL, is
                     // replaced by fillable_link when present, and then by external_link when
                     // present, so external_link wins when both exist.
                     if(rid == null) {
                        JSONObject attachmentInfo = MailMergeJobAttachmentUtil.getRecordAttachmentInfo(recordInfo,operation);
                        rid = attachmentInfo.optString("rid");
                        DocumentDetailsBean newUserBean = UserUtils.getDummyUserBean(rid, jobInfo.getDocumentManagement());
                        externalURL = MailMergeDocumentUtil.getExternalUrl(newUserBean);
                        if(attachmentInfo.has("fillable_link")){
                           externalURL = attachmentInfo.optString("fillable_link");
                        }
                        if(attachmentInfo.has("external_link")){
                           externalURL = attachmentInfo.optString("external_link");
                        }
                     }
                     
                     // A share link is made only when no URL was found above, that is, when the
                     // resource id came from the record field. The role comes from shareinfo.role
                     // and defaults to "readonly".
                     if(externalURL == null) {
                         String role = "readonly";
                         JSONObject shareInfo = emailInfo.optJSONObject("shareinfo");  
                         if(shareInfo != null) {
                             role = shareInfo.optString("role", role);
                         }
                         String zuid = userBean.getCurrentUserZuidString();
                         if("readonly".equals(role)) {
                             // Read-only access is shared with "everyone"; any other role gets a
                             // named external link, for example "Merged document link - 42" for
                             // record 42.
                             externalURL = zfsngApi.shareResource(zuid, rid, null, "everyone", role, false);
                         } else {
                             String linkName = "Merged document link - "+ recordId;
                             externalURL = zfsngApi.createExternalShareLink(zuid, rid, linkName, role, true, true);
                         }
                     }
                     
                     // The document name is looked up for every one of the three autofields: it is
                     // the link text, the QR image title or the replacement text.
                     ZWResourceInfo rInfo = zfsngApi.getResourceDetails( rid);
                     String documentName = rInfo.getName();
                     LOGGER.log(Level.INFO, "ATTACHMENT FIELD ID: {0}, RESOURCE ID: {1}, URL: {2}", new Object[]{fieldId, rid, externalURL});                     
                     // The span text is cleared and an anchor to the shared URL, labeled with the
                     // document name, is placed inside it.
                     if(fieldId.equals("document_shared_link")) {
                        Node aNode = domDoc.createElement("A");
                        domParser.setNodeAttribute(aNode, "href", externalURL);
                        aNode.setTextContent( documentName);
                        spanNode.setTextContent("");
                        spanNode.appendChild(aNode);
                        continue;
                     } else if(fieldId.equals("document_shared_link_qrcode")) {
                        // A 120x120 QR image of "url:"+externalURL replaces the span text. It is
                        // inserted before the img pass below, so that pass also handles it when
                        // its src matches one of the forms it uploads.
                        Node aImg = domDoc.createElement("IMG");
                        QRCodeBean qrBean  = new QRCodeBean("url:"+externalURL, 120, 120);
                        String imgSrc = ZWApiFactory.getInstance().getZWThirdPartyLibraryApi().generateQRCode(qrBean);
                        domParser.setNodeAttribute(aImg, "src", imgSrc);
                        spanNode.setTextContent("");
                        spanNode.appendChild(aImg);
                        domParser.setNodeAttribute(spanNode, "title",  documentName);
                        continue;
                     } else if(fieldId.equals("document_name")) {
                        spanNode.setTextContent(documentName);
                     } 
                     
                      // Autofields end here and never reach the ordinary field replacement below.
                      continue;  
                }
                
                // Ordinary merge field: its value is resolved from the record through the field
                // mapping.
                String fieldValue = MailMergeRecordUtil.getFieldvalue(userBean, jsonModel, record, fieldId, fieldMappingInfo);
                
                JSONObject mminfo = null;
                String fieldInfoStr = domParser.getNodeAttribute(spanNode, "data-field-info");
                if(fieldInfoStr != null && !"".equals(fieldInfoStr)) {
                    JSONObject fieldInfo = new JSONObject(fieldInfoStr);
                    if(fieldInfo.has("mailmergefieldinfo")) {
                        mminfo = fieldInfo.optJSONObject("mailmergefieldinfo");
                    }
                }
                // Fields with no usable data-field-info default to type "text".
                if(mminfo == null) {
                    mminfo = new JSONObject();
                }
                
                String fieldType = mminfo.optString("type", "text");
                // A file field whose value is a valid resource id becomes an anchor labeled with
                // the document name; the href comes from getExternalUrl with no share call here,
                // unlike the autofield path.
                if("file".equals( fieldType ) && DocumentUtil.isValidResourceId(fieldValue)) {
                    ZWResourceInfo rInfo = zfsngApi.getResourceDetails( fieldValue);
                    String documentName = rInfo.getName();
                    String rid = fieldValue;
                    DocumentDetailsBean newUserBean = UserUtils.getDummyUserBean(rid, jobInfo.getDocumentManagement());
                    fieldValue =  MailMergeDocumentUtil.getExternalUrl(newUserBean);
                    Node aNode = domDoc.createElement("A");
                    domParser.setNodeAttribute(aNode, "href", fieldValue);
                    aNode.setTextContent( documentName);
                    spanNode.setTextContent("");
                    spanNode.appendChild(aNode);
                    continue;
                } else if("richtext".equals(fieldType) && MailMergeFieldUtil.isRichText(fieldValue)) {
                    HTMLDocumentImpl tempDoc = domParser.getDocumentFromStr(fieldValue);
                    spanNode.setTextContent("");
                    NodeList children = tempDoc.getChildNodes();
                    int length = children.getLength();
                    for(int idx=0; idx<length; idx++ ) {
                        Node newNode = domDoc.importNode(children.item(idx), true);
                        spanNode.appendChild(newNode);
                    }
                    continue;
                }                
                // setTextContent stores the value as text, so markup in a plain value shows
                // literally and is not parsed.
                spanNode.setTextContent(fieldValue);
            }
        }
                    
        // Collected after the span pass, so this list includes img nodes inserted above, such as
        // QR codes.
        ArrayList<Node> imageNodes = IEHTMLParser.getXPathNodes(domDoc, "//img");
        int imagesCount = imageNodes.size();
        LOGGER.log(Level.INFO, "MAIL CONTENT IMAGES COUNT : {0}", imagesCount);
        for(Node imageNode: imageNodes) {
            String imgSrc = domParser.getNodeAttribute(imageNode, "src");
            
            LOGGER.log(Level.INFO, "ORIGINAL IMAGE NODE SRC : {0}", imgSrc);
            String imgName = null;
            String imageFileId = null;

            // Three src forms get an upload id: "zdoc/" or "media/" paths resolve through the job
            // image cache, base64 data is uploaded under a random name, and URLs are fetched and
            // uploaded. Any other src leaves imageFileId null and the tag unchanged.
            if(imgSrc.contains("zdoc/") || imgSrc.contains("media/") ) {
                imgName = FileUtil.getFileNameFromFilePath(imgSrc);
                imageFileId = MailMergeEmailCacheHandler.getImageId(userBean, jobInfo, recordInfo, imgName, this);
                
            } else if(ImageUtil.isBase64Image(imgSrc)) { /** image is uploaded from client machine */
                String extn =  ImageUtil.getBase64ImageExtn(imgSrc);
                // Example name: "base64image_<random>.png" for a PNG; the content type comes from
                // the extension table.
                imgName = "base64image_" + CommonUtils.generateRandomString() + "." + extn;
                byte[] imageByte = ImageUtil.getImageBytesFromBase64Image(imgSrc);                      
                InputStream stream = new ByteArrayInputStream(imageByte);
                
                imageFileId = saveImage(userBean, jobInfo, recordInfo, imgName, extn, stream, WriterConstants.GET_CONTENTTYPE_FOR_EXTENSION.get(extn));
                
            } else if(CommonUtils.isUrlPattern(imgSrc)) {
                // imagesCount counts every img in the body, not only external ones, so with 50 or
                // more images no external image is uploaded and those keep their original src.
                boolean canUploadImage = imagesCount < 50;
                if(canUploadImage) {
                    ZWAttachment image = ImageUtil.fetchExternalImage(imgSrc);
                    if(image != null) {
                        byte[] imagebytes = image.getAttachment();
                        imgName = image.getName();
                        String extn = image.getExtension();
                        InputStream stream = new ByteArrayInputStream(imagebytes);
                    imageFileId = saveImage(userBean, jobInfo, recordInfo, imgName, extn, stream, WriterConstants.GET_CONTENTTYPE_FOR_EXTENSION.get(extn));
                    } else {
                        LOGGER.log(Level.INFO, "IMAGE FETCH FAILED FOR IMAGE URL: {0}", imgSrc);
                    }
                } else {
                    LOGGER.log(Level.INFO, "MESSAGE IMAGES COUNT IS MORE THAN ALLOWED. SO SKIPPING EXTERNAL IMAGE UPLOAD.");
                }              
            }

            // Only images with an upload id are rewritten; getImageSrc and setImageSrc are
            // overridable, and the default src is "cid:" plus the image name.
            if(imageFileId != null) {
                String imgSrrr = getImageSrc(userBean, imgName, imageFileId);
                LOGGER.log(Level.INFO, "ORIGINAL IMAGE NODE NAME : {0} IMAGE ID FROM CACHE : {1} IMAGE SRC FROM CONNECTOR : {2}", new Object[]{imgName, imageFileId,imgSrrr});
                setImageSrc(domParser, imageNode, imgSrrr);
                if(!imageMap.has(imageFileId)) {
                    inlineImages.put(imageFileId);
                    imageMap.put(imageFileId, imgSrrr); 
                }
            }
        }
        LOGGER.log(Level.INFO, "IMAGES COUNT {0}",inlineImages.length());
        // More than 50 distinct inline images is only logged; the list is not cut.
        if(inlineImages.length() > 50) {
          LOGGER.log(Level.INFO,"IMAGES COUNT IS MORE THAN 50 FOR RECORDID {0}",recordId);
        }
        mailContent = domParser.getDocumentAsBytes(domDoc);        
        LOGGER.log(Level.INFO, "PROCESSING MAIL CONTENT COMPLETED FOR RECORD ID: {0}", recordId);
        if( ! isInline ) {
            // The second pass runs only when the serialized HTML still contains the MERGE_START
            // character, which covers markers not wrapped in field spans.
            if(mailContent.indexOf(String.valueOf(DocumentConstants.UNICODE.MERGE_START.getCode())) != -1) {
                mailContent = MailMergeFieldUtil.replaceFieldsInText(userBean, mailContent, jsonModel, record, fieldMappingInfo);
            }
        } 
        
        mailDetails.put("content", mailContent);
        mailDetails.put("imagelist", inlineImages);
        return mailDetails;
    }
    
    /**
     * Returns one upload id per attachment, in list order; a null list gives an empty array. Ids
     * come from MailMergeEmailCacheHandler, which receives this connector.
     */
    default JSONArray preProcessAttachments(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, List<ZWAttachment> attachments) throws Exception {
        JSONArray attachmentIds = new JSONArray();
        if(attachments!=null) {
            for( int i=0, j=attachments.size(); i<j; i++) {
                ZWAttachment attachment = attachments.get(i);
                String attachmentId  = MailMergeEmailCacheHandler.getAttachmentId(userBean, jobInfo, recordInfo, attachment, this);
                attachmentIds.put(attachmentId);
             }
         }
        LOGGER.log(Level.INFO, "ATTACHMENTS COUNT {0}", attachmentIds.length());
        return attachmentIds;
    }
    
    /**
     * Default src is the content-id form, e.g. "logo.png" gives "cid:logo.png"; an override can
     * build the src from the upload id instead.
     */
    default String getImageSrc(DocumentDetailsBean userBean, String imageName, String imageId) throws Exception {
         return DALBEMEX_INLINEIMAGE_SRC_PREFIX+imageName;
     }
    
    default void setImageSrc(IEHTMLParser domParser, Node imageNode, String imgSrrr) throws Exception {
        domParser.setNodeAttribute(imageNode, "src", imgSrrr);
    }
    
    /**
     * Uploads one image to the DalbeMex API and returns its file_cache_key. A false status first
     * records the error on the job and record, and then throws; the catch turns any failure,
     * including that throw, into an Exception whose message is "1301", so callers see only that
     * code.
     */
    default String saveImage(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, String imageName, String extension, InputStream imageStream, String contentType) throws Exception {
        try {
            JSONObject uploadResponse = ZWApiFactory.getInstance().getZWDalbemexApi().uploadFile(imageStream, imageName, contentType);
            boolean uploadStatus = uploadResponse.optBoolean("status");
            if(!uploadStatus) {
                MailMergeErrorHandler.updateDalbeMexErrorInfo(jobInfo, recordInfo, uploadResponse);
                throw new Exception(String.valueOf(1301));
            }
            return uploadResponse.optString("file_cache_key");
        } catch (Exception e) {
            throw new Exception(String.valueOf(1301));
        }
    }
    
    /**
     * If the job's Redis image map already holds the key for imageName, every entry is loaded into
     * MailMergeEmailCacheHandler and nothing is uploaded. Otherwise every file in the job's media
     * folder is uploaded through the given connector, not only imageName, and the name-to-id map
     * is written to Redis with an expiry.
     */
    default void cacheImages(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, String imageName, MailMergeConnector connector) throws Exception {
         long jobId = recordInfo.getJobId();   
         LOGGER.log(Level.INFO, "IMAGE CACHE CALLED FOR JOBID: {0}, IMAGE NAME: {1}", new Object[]{jobId, imageName});
         
         CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
         Map<String, String> images = redisApi.getMap(RedisKeys.forMailMergeJobImage(jobId)); 
         // The presence check uses MailMergeEmailCacheHandler.getImageKey, while the map written
         // below is keyed by plain file names.
         if(!images.isEmpty() && images.containsKey(MailMergeEmailCacheHandler.getImageKey(jobId, imageName))) {
             
             LOGGER.log(Level.INFO, "IMAGES ALREADY AVAILABLE IN REDIS: {0}", images);
             Set<String> keys = images.keySet();
             LOGGER.log(Level.INFO,"IMAGES LENGTH IN REDIS: {0}", keys.size());
             for(String key : keys) {
                 MailMergeEmailCacheHandler.cacheImageData(jobId, key, images.get(key));
             }
            return;
         }
         
         String jobIdStr = String.valueOf(jobId);
         String mediaPath = ZDocUtil.getFolderPathForMedia(jobIdStr);
         File mediaFile = new  File(mediaPath);
         // The path is checked before the folder is read; a path that fails the check ends the
         // call with only a log line.
         if( ! FileUtil.isValidFilePath(mediaPath)) {
                  LOGGER.log(Level.INFO, "MEDIA FOLDER NOT IN PROPER CONTEXT {0}", mediaPath);
                  return;
         }
         
         if(mediaFile != null && mediaFile.exists() && mediaFile.isDirectory()) {
             Map<String, String> imagesInfo = new HashMap<>();
             
             for(File file : mediaFile.listFiles()) {
                 
                 String fileName = file.getName();
                 String extension = FileUtil.getExtension(fileName); 
                 // The stream is closed in finally even when saveImage throws; such a throw ends
                 // the loop, and nothing is written to Redis for this call.
                 InputStream stream = new FileInputStream(file);
                 
                 String imageId;
                 try {
                     imageId = connector.saveImage(userBean, jobInfo, recordInfo, fileName, extension, stream, WriterConstants.GET_CONTENTTYPE_FOR_EXTENSION.get(extension));
                 } finally {
                     stream.close();
                 }
                 LOGGER.log(Level.INFO, "JOBID: {0}, IMAGE NAME: {1}, IMAGE ID FROM CONNECTOR : {2}", new Object[]{jobId, imageName,imageId});
                 imagesInfo.put(fileName, imageId);
                 MailMergeEmailCacheHandler.cacheImageData(jobId, fileName, imageId);
             }
             // The whole name-to-id map is stored in one call, then given an expiry of 6*3600 =
             // 21600.
             ZWRedisFactory.getInstance().getUtilityPool().setMap(RedisKeys.forMailMergeJobImage(jobId), imagesInfo, false);
             ZWRedisFactory.getInstance().getUtilityPool().expire(RedisKeys.forMailMergeJobImage(jobId), 6*3600);
         } else {
             LOGGER.log(Level.INFO, "MEDIA FOLDER NOT FOUND. JOBID {0}",jobIdStr);
         }
    }
    
     /**
      * Uploads one attachment from its bytes and returns the file_cache_key. On failure it records
      * error info when the status is false and throws an Exception with message "1302", the same
      * way saveImage does.
      */
     default String saveAttachment(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, ZWAttachment attachment) throws Exception {
        InputStream fileStream = new ByteArrayInputStream(attachment.getAttachment());
        String fileName  = attachment.getName();
        String contentType = attachment.getContentType();
        try {
            JSONObject uploadResponse = ZWApiFactory.getInstance().getZWDalbemexApi().uploadFile(fileStream, fileName, contentType);
            boolean uploadStatus = uploadResponse.optBoolean("status");
            if(!uploadStatus) {
                MailMergeErrorHandler.updateDalbeMexErrorInfo(jobInfo, recordInfo, uploadResponse);
                throw new Exception(String.valueOf(1302));
            }
            return uploadResponse.optString("file_cache_key");
        } catch (Exception e) {
            throw new Exception(String.valueOf(1302));
        }
    }
     
     /**
      * Loads the job's Redis attachment map into MailMergeEmailCacheHandler when it is non-empty,
      * and returns if this attachment id is already there. Otherwise it cleans the name, uploads
      * through the given connector and stores the new id in both the handler and Redis.
      */
     default void cacheAttachment(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, ZWAttachment attachment, MailMergeConnector connector) throws Exception {
         long jobId = recordInfo.getJobId();
         LOGGER.log(Level.INFO, "ATTACHMENT CACHE CALLED FOR JOBID: {0}, ATTACHMENT NAME: {1}", new Object[]{jobId, attachment.getId()});
         
         CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
         Map<String, String> cache = redisApi.getMap(RedisKeys.forMailMergeJobAttachment(jobId));
         if(!cache.isEmpty()) {
             LOGGER.log(Level.INFO, "ATTACHMENTS ALREADY AVAILABLE IN REDIS: {0}", cache);
             Set<String> keys = cache.keySet();
             LOGGER.log(Level.INFO,"ATTACHMENTS LENGTH IN REDIS: {0}", keys.size());
             for(String key : keys) {
                 MailMergeEmailCacheHandler.cacheAttachmentData(jobId, key, cache.get(key));
             }
         }     
         
         if(cache.containsKey(attachment.getId())) {
             LOGGER.log(Level.INFO, "ATTACHMENT PRESENT IN CACHE");
             return;
         }
         
         String attachmentName = attachment.getName();
         // Line breaks are removed and "/" becomes "_", e.g. "a/b\n.pdf" becomes "a_b.pdf"; the
         // cleaned name is set on the caller's attachment object.
         attachmentName = attachmentName.replaceAll("\\r|\\n", "");
         attachmentName = attachmentName.replaceAll("/", "_");
         attachment.setName(attachmentName);
         String attachmentId = connector.saveAttachment(userBean, jobInfo, recordInfo, attachment);
         LOGGER.log(Level.INFO, "JOBID: {0}, ATTACHMENT ID: {1}, ATTACHMENT ID FROM CONNECTOR : {2}", new Object[]{jobId, attachment.getId(),attachmentId});
         MailMergeEmailCacheHandler.cacheAttachmentData(jobId, attachment.getId(), attachmentId);
         //Cache in redis
         ZWRedisFactory.getInstance().getUtilityPool().setMapValue(RedisKeys.forMailMergeJobAttachment(jobId), attachment.getId(), attachmentId);
         ZWRedisFactory.getInstance().getUtilityPool().expire(RedisKeys.forMailMergeJobAttachment(jobId), 6*3600);
    }
     
    /**
     * Batch sending is off by default; sendEmailsAsBatch returns null unless overridden.
     */
    default boolean isBatchEmailSupported() {
        return false;
    }
    
    default List<ZWMailMergeEmailResponseInfo> sendEmailsAsBatch(DocumentDetailsBean userBean, JSONArray emailInfos, ZWMailMergeJobInfo jobInfo, Map<Long, Long> writerRecordIdMapping) throws Exception {
        return null;
    }
    
    default String getOAuthToken(String zuid) throws Exception {
        return null;
    }
    
    default boolean removeDataLink(DocumentDetailsBean userBean, JSONObject info) throws Exception {
        return false;
    }
    
    /**
     * Builds a sign request for one record: it resolves signers, checks in-person hosts, fills
     * merge fields in the subject, message and title, and then hands a SignDetailBean to the
     * overload below. The sign service number and org id are taken from signInfo.
     */
    default SignStatusInfoBean sendDocumentToSign(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, JSONObject signInfo, ZWMailMergeRecordInfo recordInfo, MailMergeDataModel jsonModel, List<ZWAttachment> attachments) throws Exception {
        FieldMappingInfo fieldMappingInfo = MailMergeFieldUtil.getFieldMappingInfo(signInfo);
        JSONObject record = recordInfo.getRecord();
        JSONArray signers = MailMergeJobUtil.getSigners(userBean, jobInfo.getCurrentUserId(), signInfo, jsonModel, record);
        
        int service = signInfo.optInt("service_no");
        String orgId = signInfo.optString("org_id",null);
        
        JSONArray inPersonSigners = new JSONArray();
        for(int i=0; i<signers.length(); i++){
            JSONObject signerInfo = signers.optJSONObject(i);
            // Signers whose action_type is "in_person_sign", matched without regard to case, are
            // gathered by email to be checked as hosts.
            if(signerInfo.optString("action_type").equalsIgnoreCase("in_person_sign"))
                inPersonSigners.put(signerInfo.optString("email"));
        }
        // The host check runs only with at least one in-person signer; any host not marked valid
        // aborts the request with an Exception "R6009".
        if(inPersonSigners.length()>0){
            JSONArray emailHosts = SignApiUtil.validateSignHosts(service,userBean.getCurrentUserZuidString(),inPersonSigners,orgId);
            for(int idx=0 ; idx<emailHosts.length() ; idx++){
                JSONObject currentHost = emailHosts.optJSONObject(idx);
                if(!currentHost.optBoolean("is_valid_host")){
                    LOGGER.log(Level.INFO,"Throwing excepting : Host Email Not part of Organization inPersonSigners: {0}", inPersonSigners);
                    throw new Exception("R6009");
                }
            }
        }
        

        String subject = signInfo.optString("subject");
        subject = MailMergeFieldUtil.replaceFieldsInText(userBean, subject, jsonModel, record, fieldMappingInfo);

        String message = signInfo.optString("message");
        // messageHTML, when present, is used instead of message before fields are replaced.
        if(signInfo.has("messageHTML")) {
            message = signInfo.optString("messageHTML");
        }
        message = MailMergeFieldUtil.replaceFieldsInText(userBean, message, jsonModel, record, fieldMappingInfo);

        // The title defaults to document_name; if field replacement leaves it empty, document_name
        // is used again without replacement.
        String title = signInfo.optString("title", signInfo.optString("document_name"));
        title = MailMergeFieldUtil.replaceFieldsInText(userBean, title, jsonModel, record, fieldMappingInfo);

        // If title is empty restricting spaces by length
        if(title.length() == 0) {
            title = signInfo.optString("document_name");
        }

        boolean signInOrder = signInfo.optBoolean("is_sequential");
        // reminder_period and expiration_days are -1 ("not set") when absent, and is_sequential is false.
        int remainder = signInfo.optInt("reminder_period", -1);
        int timeToComplete = signInfo.optInt("expiration_days", -1);
        // test_mode picks the feature header value: "MERGE_AND_SIGN_WEB" when true,
        // "MERGE_AND_SIGN_OAUTH" otherwise.
        String zohoFeatureHeader = signInfo.optBoolean("test_mode") ? "MERGE_AND_SIGN_WEB" : "MERGE_AND_SIGN_OAUTH";
        String uniqueId = jobInfo.getSOID()+"_"+ String.valueOf(recordInfo.getRecordId());
        String callbackUrl = "https://"+WriterConstants.PROPERTY_FILE.SERVERURL+MailMergeConnector.SIGN_CALLBACK_URL.replace("{uniqueId}" ,uniqueId);
        String requestTypeId = signInfo.optString("request_type_id",null);
        // Allowed cloud provider ids are set on the bean only when signInfo provides the array.
        JSONArray cloud_provider_ids = signInfo.optJSONArray("allowed_cloud_provider_ids",null);
        SignDetailBean signDetailBean = new SignDetailBean(signers, signInOrder, title, subject, message, remainder, timeToComplete, callbackUrl, zohoFeatureHeader, null);
        if(cloud_provider_ids != null)
            signDetailBean.setCloudIds(cloud_provider_ids);
        
        /**
         * reuse the sign request id of an earlier sign result for this record
         */
        JSONObject recordAddInfo = recordInfo.getAdditionalInfo();
        JSONObject signCacheInfo = recordAddInfo.optJSONObject("sign_result_info");
        // With no sign_result_info the request id stays unset; an entry with no "id" sets it to
        // null.
        if(signCacheInfo != null) {
            String requestId = signCacheInfo.optString("id",null);
            signDetailBean.setRequestId(requestId);
        }
        signDetailBean.setOrgId(orgId);
        signDetailBean.setRequestTypeId(requestTypeId);
        DigiSignConnector signConnector = SignApiUtil.getConnector(service);
        return  sendDocumentToSign(userBean, jobInfo, recordInfo, signConnector, signDetailBean, attachments);
    }
    
    /**
     * Sends the prepared request through SignApiUtil.sendDocument. The service number used here
     * comes from the job's operation info for operation 64, defaulting to 1, not from signInfo.
     * The tracker ties the request to the job's SOID under the label "Merge_template".
     */
    default SignStatusInfoBean sendDocumentToSign(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, DigiSignConnector signConnector, SignDetailBean signDetailBean, List<ZWAttachment> attachments) throws Exception {
        String zuid = userBean.getCurrentUserZuidString();
        int operation = 64;

        JSONObject jobAdditionalInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, operation);
        int service = jobAdditionalInfo.optInt("service_no",1);
        SignTrackerBean signTrackerBean = new SignTrackerBean(zuid, "Merge_template", jobInfo.getSOID());
        return SignApiUtil.sendDocument(service, zuid, signDetailBean, attachments, signTrackerBean);
    }
    
    default String getDomain(DocumentDetailsBean userBean) throws Exception {
        String domain = "https://"+WriterConstants.PROPERTY_FILE.SERVERNAME;
        ZWDocumentManagementApi documentManagementApi  = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
        String customDomain = documentManagementApi.getCustomDomain(userBean.getResourceId(), null, null); 
        if(customDomain != null && !customDomain.isEmpty()){
            domain = "https://"+customDomain;
        } 
        return domain;
    }
    
    /**
     * No-op by default; an implementation can override it to push sign status back to its data
     * source.
     */
    default void sendSignStatus(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo,String signRequestId,JSONArray recipentsStatus,String status) throws Exception {
    
    }
    
    /**
     * Turns an integration HTTP response into a value. With 200 or 201 the body is decoded in the
     * platform charset: a leading "{" gives a JSONObject, a leading "[" a JSONArray, anything else
     * the raw String (leading whitespace therefore gives a String). 204 gives null; every other
     * status throws MailMergeIntegrationException.
     */
    default Object parseHttpResponseData(ZWHttpResponse data, String apiName, int source) throws Exception {
        int status = data.getStatusCode();
        LOGGER.log(Level.INFO, "MAILMERGE: RESPONSE CODE: {0}", status);
        
        if(status == 200 || status == 201) {
            byte[] responseBytes = data.getResponseBytes();
            String responseString = new String(responseBytes);
            if(responseString.startsWith( "{" )) {
                return new JSONObject(responseString);
            } else if(responseString.startsWith( "[" )) {
                return new JSONArray(responseString);
            }
                return responseString;
        }else if(status == 204) {
                return null;
        } else {
            String responseString = null;
            String errorCode =null ;
            if(data.getResponseBytesLength() > 0) {
                responseString = new String(data.getResponseBytes());
                LOGGER.log(Level.INFO, "MAILMERGE: RESPONSE MESSAGE: {0}", responseString);

            } else {
                LOGGER.log(Level.INFO, "MAILMERGE: NO MESSAGE IN RESPONSE");
            }
            // The error code comes from getErrorCodeMessage when an override returns an object.
            // Otherwise it is looked up under apiName concatenated with the status, e.g.
            // "getRecords404", and falls back to "WR_500" when that key is absent.
            JSONObject errorResponse = getErrorCodeMessage(status,apiName,responseString);
            String errorMessage = null;
            if(errorResponse==null) {
             errorCode = MailMergeConstants.ERROR_CODES.INTEGRATION_ERROR_CODES_MAP.containsKey(apiName+status) ? MailMergeConstants.ERROR_CODES.INTEGRATION_ERROR_CODES_MAP.get(apiName+status) : "WR_500";
            } else {
             errorCode = errorResponse.optString("errorCode","WR_500");
             errorMessage = errorResponse.optString("responseMsg",null);
            }
            // The exception carries the raw body (null when empty), the HTTP status and the source
            // number; the message is set only when getErrorCodeMessage supplied responseMsg.
            MailMergeIntegrationException mailmergeIntegrationException = new MailMergeIntegrationException(errorCode, responseString, status, source);
            mailmergeIntegrationException.setErrorMessage(errorMessage);
            throw mailmergeIntegrationException;
        }
    }
    
    /**
     * Returns null by default, which makes parseHttpResponseData use the constant error-code map.
     */
    default JSONObject getErrorCodeMessage(int status, String apiName,String responseString) throws Exception{
        return null;
    }
    
    /**
     * Reads the supportEmail property of this connector's source through MailMergeIntegUtil.
     */
    default String getSupportEmailId() throws Exception {
        int source = getSourceNumber();
        return MailMergeIntegUtil.getDataSourceProperty(source,"supportEmail");
    }
    /**
     * No-op by default for a related-list schedule response.
     */
    default void handleRLSchedule(JSONObject response, ZWMailMergeJobInfo jobInfo) throws Exception {

    }
    
    /**
     * Splits a comma-separated address string into a JSONArray without trimming: "a@x,b@y" gives
     * two entries, null gives an empty array, and "" gives one empty-string entry, because
     * String.split returns [""] for it.
     */
    default JSONArray getEmailAsJsonArray(String mailId){
        JSONArray mailAddressArray = new JSONArray();
        if(mailId==null){
            return mailAddressArray;
        }
        String[] emailsArray = mailId.split(",");
        for (int i= 0; i<emailsArray.length; ++i)
        {   
            mailAddressArray.put(emailsArray[i]);
        }
        return mailAddressArray;
    }
    
}
