/*
 * Defines what a mail-merge data source must provide: its configuration, fields and records, and
 * how each merged record is sent by email or for signing. Most methods are defaults that return
 * null, false or true, so a source overrides only what it supports. The default email path is
 * sendMail, which calls preProcessMailContent to fill merge fields and rewrite images, calls
 * preProcessAttachments to turn attachments into upload keys, then hands everything to MailUtil.
 * Uploads go through saveImage and saveAttachment, reached through a passed-in connector so
 * overrides apply, and per-job upload keys are kept in Redis maps keyed by job id.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.officeplatform.lib.cache.CacheAPI;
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
import com.zoho.writer.lib.interfaces.zfsng.ZWProductInfo;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.model.ZWMailResponse;
import com.zoho.writer.lib.sign.SignApiUtil;
import com.zoho.writer.lib.sign.SignDetailBean;
import com.zoho.writer.lib.sign.SignStatusInfoBean;
import com.zoho.writer.lib.sign.SignTrackerBean;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.FieldMappingInfo;
import com.zoho.writer.lib.util.FileUtil;
import com.zoho.writer.lib.util.IEHTMLParser;
import com.zoho.writer.lib.util.ImageUtil;
import com.zoho.writer.lib.util.MailInfoBean;
import com.zoho.writer.lib.util.MailMergeDataModel;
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
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public interface MailMergeConnector {
    /**
     * Joined to the image name in getImageSrc, so "logo.png" becomes "cid:logo.png", the
     * Content-ID form that refers to an inline MIME part of the mail.
     */
    public static final String DALBEMEX_INLINEIMAGE_SRC_PREFIX = "cid:";
    public static final Logger LOGGER = Logger.getLogger( MailMergeConnector.class.getSimpleName() );
    public static final String SIGN_CALLBACK_URL = "/api/v1/mailmerge/sign/{uniqueId}/callback";

    /**
     * Reads field "0" of the shared source-configuration hash from the utility cache pool. When
     * that field is absent it returns an empty JSONObject, not null.
     */
    public default JSONObject getDefaultConfiguration() throws Exception {
    	CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
    	String config = redisApi.getValueFromMap(RedisKeys.forMailMergeSourceConfiguration(), "0");
    	JSONObject configuration = new JSONObject();
    	if (config != null) {
    		configuration = new JSONObject(config);
    	}
    	return configuration;
    }

    /**
     * The only abstract method, so every connector has to implement it; all other members have
     * defaults.
     */
    public JSONObject getConfigurationDetails(MailMergeDataModel jsonModel, DocumentDetailsBean userBean) throws Exception;

    /**
     * Default gives null, as do most capability methods below; a connector that supports the
     * feature overrides it.
     */
    public default JSONObject getURLDetails(DocumentDetailsBean userBean) throws Exception {
        return null;
    }

    public default JSONArray getDataGroupList(DocumentDetailsBean userBean) throws Exception {
        return null;
    }

    public default JSONArray getDataList(DocumentDetailsBean userBean, ZWProductInfo productInfo, JSONObject parentInfo) throws Exception {
        return null;
    }

    public default MailMergeDataModel createData(DocumentDetailsBean userBean, JSONArray fields, JSONObject addInfo, ZWProductInfo productInfo) throws Exception {
        return null;
    }

    public default JSONObject linkData(DocumentDetailsBean userBean, JSONObject addInfo) throws Exception {
        return null;
    }

    public default MailMergeDataModel importData(HttpServletRequest request, HttpServletResponse response) throws Exception {
        return null;
    }

    public default MailMergeFieldsResponseBean getFields(DocumentDetailsBean userBean, JSONObject addInfo) throws Exception {
        return null;
    }

    public default JSONArray getRLNames(DocumentDetailsBean userBean, JSONObject addInfo) throws Exception {
        return null;
    }

    public default JSONArray getRLFields(DocumentDetailsBean userBean, JSONObject addInfo, JSONArray relatedListInfos) throws Exception {
        return null;
    }

    public default JSONArray getRecords(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, JSONArray fields) throws Exception {
        return null;
    }

    public default JSONObject getRLRecords(DocumentDetailsBean userBean, JSONObject addInfo, JSONArray fields, JSONArray rlFields, String[] recordList) throws Exception {
        return null;
    }

    public default JSONObject scheduleBulkRLRecords(DocumentDetailsBean userBean, JSONObject addInfo, long jobId, JSONArray rlFields, String[] recordList) throws Exception {
        return null;
    }

    /**
     * By default related-list records are never scheduled, whatever the record count.
     */
    public default boolean willRLRecordSchedule(DocumentDetailsBean userBean, int recordLength) throws Exception {
        return false;
    }

    public default JSONObject addAttachmentToRecord(DocumentDetailsBean userBean, ZWAttachment file, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo) throws Exception {
        return null;
    }

    /**
     * By default CC and BCC are allowed for any record count.
     */
    public default boolean isCCandBCCSupported(DocumentDetailsBean userBean, int recordCount) throws Exception {
        return true;
    }

    /**
     * Takes the count from the model itself, so jsonModel must not be null.
     */
    public default int getRecordLength(DocumentDetailsBean userBean, MailMergeDataModel jsonModel) throws Exception {
        return jsonModel.getRecordLength();
    }

    /**
     * The default ignores recordLength and offers the current user's own addresses.
     */
    public default JSONArray getFromAddress(DocumentDetailsBean userBean, int recordLength, JSONObject addInfo) throws Exception {
        return getCurrentUserEmailDetails( userBean, addInfo );
    }

    public default JSONObject getDomainAuthentication(DocumentDetailsBean userBean, JSONObject addInfo) throws Exception {
        return null;
    }

    /**
     * Builds the sender address list in a fixed order: primary, system, secondary, group alias,
     * then external, with each entry tagged by a "type" label. It also writes "zid" and
     * "include_dmarc_info" into the caller's addInfo. If anything fails, the list is rebuilt from
     * the confirmed emails given by the IAM API, each tagged "Primary Email".
     */
    public default JSONArray getCurrentUserEmailDetails(DocumentDetailsBean userBean, JSONObject addInfo) throws Exception {
        JSONArray finalEmails = new JSONArray();
        try {
            // The zid comes from the pricing utility, using the user, the resource and the
            // document-management setting. It reaches the address lookup through addInfo.
            String zid = PricingUtil.getZidForMailLimit( userBean.getCurrentUserZuidString(), userBean.getResourceId(), userBean.getDocumentManagement() );
            addInfo.put( "zid", zid );
            addInfo.put( "include_dmarc_info", true );
            JSONObject emails = UserUtils.getUserFromAddress( userBean.getCurrentUserZuidString(), addInfo, true );
            JSONArray personalEmails = emails.optJSONArray( "primary_email" );
            JSONArray confirmedEmails = emails.optJSONArray( "secondary_emails" );
            JSONArray systemEmails = emails.optJSONArray( "system_email" );
            // Group and external addresses are optional, and a missing key gives an empty array.
            // The primary, secondary and system keys are read with optJSONArray, so a missing one
            // is null, its length() call throws, and control goes to the fallback.
            JSONArray groupAlias = emails.has( "group_emails" ) ? emails.optJSONArray( "group_emails" ) : new JSONArray();
			JSONArray externalEmails = emails.has( "external_emails" ) ? emails.optJSONArray( "external_emails" ) : new JSONArray();
            int personalCount = personalEmails.length();
            for ( int i = 0; i < personalCount; i++ ) {
                JSONObject email = personalEmails.optJSONObject( i );
                // The JSON objects from the lookup are labelled in place, not copied.
                email.put( "type", "Primary Email" );
                finalEmails.put( email );
            }
            int systemCount = systemEmails.length();
            for ( int i = 0; i < systemCount; i++ ) {
                JSONObject email = systemEmails.optJSONObject( i );
                email.put( "type", "System Email" );
                finalEmails.put( email );
            }
            int confirmedCount = confirmedEmails.length();
            for ( int i = 0; i < confirmedCount; i++ ) {
                JSONObject email = confirmedEmails.optJSONObject( i );
                email.put( "type", "Secondary Emails" );
                finalEmails.put( email );
            }
            int aliasCount = groupAlias.length();
            for ( int i = 0; i < aliasCount; i++ ) {
                JSONObject email = groupAlias.optJSONObject( i );
                email.put( "type", "Alias" );
                finalEmails.put( email );
            }
			int externalCount = externalEmails.length();
			for(int i = 0; i < externalCount; i++){
                JSONObject email = externalEmails.optJSONObject( i );
                email.put( "type", "External Emails" );
                finalEmails.put( email );
			}
        } catch ( Exception e ) {
            LOGGER.log( Level.WARNING, "Exception in getting user mail alias", e );
            // Starting a new array drops any entries added before the failure, so the result holds
            // only the fallback addresses.
            finalEmails = new JSONArray();
            // Nothing catches a failure here, so it reaches the caller.
            List<String> confemails = ZWApiFactory.getInstance().getZWIamApi().getConfirmedEmails( userBean.getCurrentUserZuidString() );
            int confemailCount = confemails.size();
            for ( int i = 0; i < confemailCount; i++ ) {
                JSONObject email = new JSONObject();
                email.put( "display_value", confemails.get( i ) );
                email.put( "type", "Primary Email" );
                email.put( "email", confemails.get( i ) );
                finalEmails.put( email );
            }
        }
        return finalEmails;
    }

    public default JSONArray getEmailTemplates(DocumentDetailsBean userBean, MailMergeDataModel jsonModel) throws Exception {
        return null;
    }

    public default JSONObject getEmailTemplateDetails(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, String templateId) throws Exception {
        return null;
    }

    public default JSONObject getReplacedEmailTemplate(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, JSONObject emailTemplateInfo) throws Exception {
        return null;
    }

    /**
     * Checks the address for the current user through UserUtils; recordLen plays no part in the
     * default.
     */
    public default JSONObject validateFromAddress(DocumentDetailsBean userBean, String fromAddress, int recordLen, JSONObject options) throws Exception {
    	return UserUtils.validateEmailAddress( fromAddress, userBean.getCurrentUserZuidString(), options );
    }
    
    /**
     * Sends the mail for one merged record. The connector argument supplies the image and
     * attachment hooks used during preprocessing. Status is 91 when the mail request succeeds and
     * 202 otherwise. Error details are copied into the response whenever an error type is present,
     * even if the request succeeded.
     */
    public default ZWMailMergeEmailResponseInfo sendMail(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, int operation, MailMergeDataModel jsonModel, MailInfoBean mailInfo, MailMergeConnector connector, boolean isInline) throws Exception {
        String from = mailInfo.getFromAddress();
        String fromAddressDisplayName = mailInfo.getFromAddressDisplayName();
        String to = mailInfo.getToAddress();
        String subject = mailInfo.getSubject();
        String mailContent = mailInfo.getMessage();
        List<ZWAttachment> attachments = mailInfo.getAttachments();
        String replyTo = mailInfo.getReplyToAddress();
        String cc = mailInfo.getCC();
        String bcc = mailInfo.getBCC();
        boolean trackEvents = mailInfo.getTrackEvents();
 
        long jobId = jobInfo.getJobId();
        long recordId = recordInfo.getRecordId();

        // The result carries the merged HTML under "content" and the uploaded inline image ids
        // under "imagelist".
        JSONObject mailDetails = preProcessMailContent( userBean, jobInfo, recordInfo, operation, jsonModel, mailContent, connector, isInline );
        String mailBody = mailDetails.optString( "content" );
        JSONArray inlineImages = mailDetails.optJSONArray( "imagelist" );

        JSONArray attachmentIds = preProcessAttachments( userBean, jobInfo, recordInfo, attachments, connector );

        // For example, job 12, record 7 and SOID 300 give "12_7_300", which is passed to the
        // sender with the mail.
        String uniqueId = jobId + "_" + recordId + "_" + jobInfo.getSOID();
        ZWMailResponse zwMailResponse = MailUtil.sendMailForMailMerge( userBean, from, to, cc, bcc, replyTo, subject, mailBody, uniqueId, inlineImages, attachmentIds, mailInfo.isGroupEmail(), trackEvents, fromAddressDisplayName );
        String messageId = zwMailResponse.getTransactionId();
        int status = 202;
        if( zwMailResponse.isRequestSuccess() ){
             status = 91;
        }
        ZWMailMergeEmailResponseInfo response = new ZWMailMergeEmailResponseInfo( recordInfo.getJobId(), recordInfo.getRecordId(), status, messageId );
        if( zwMailResponse.getErrorType() != null ){
            MailMergeErrorHandler.setDalbeMexErrorInfo( response, zwMailResponse );
        }
        return response;
    }

    /**
     * Turns the message template into the final HTML for one record. Plain text is escaped, its
     * line breaks become <br> and it is wrapped in a paragraph, then parsed into a DOM. In inline
     * mode the content must contain the "htmlprocess-completed" marker element, or the method
     * throws "R6041". Otherwise span merge fields are filled in. Images are then uploaded or
     * looked up and their src rewritten, and the DOM is serialized, with a text pass for any
     * remaining merge markers.
     */
    public default JSONObject preProcessMailContent(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, int operation, MailMergeDataModel jsonModel, String mailContent, MailMergeConnector connector, boolean isInline) throws Exception {
        long recordId = recordInfo.getRecordId();
        JSONObject mailDetails = new JSONObject();
        JSONArray inlineImages = new JSONArray();
        JSONObject imageMap = new JSONObject();
        JSONObject autoFieldValueMap = MailMergeFieldUtil.getAutoFieldValues( jobInfo, recordInfo, operation );
        JSONObject record = recordInfo.getRecord();
        JSONObject jobAdditionalInfo = MailMergeJobOperationUtil.getJobOperationInfo( jobInfo, operation );
        FieldMappingInfo fieldMappingInfo = MailMergeFieldUtil.getFieldMappingInfo( jobAdditionalInfo );
        LOGGER.log( Level.INFO, "PROCESSING MAIL CONTENT STARTED FOR RECORD ID: {0}", new Object[]{ recordId } );
    	boolean isHTMLString = MailMergeFieldUtil.isRichText( mailContent );
    	if( !isHTMLString ) {
    		// Encoding comes before the newline step. This keeps "<" in user text from being read
    		// as markup, and it keeps the <br> tags added next from being escaped.
    		mailContent = ZWApiFactory.getInstance().getZWIamApi().encodeHTML( mailContent );
    		// The two-character pairs come first in the alternation, so "a\r\nb" gives one <br>,
    		// not two.
    		mailContent = mailContent.replaceAll( "(\\n\\r|\\r\\n|\\r|\\n)", "<br>" );
    		mailContent = "<p>"+mailContent+"</p>";
    	}
        IEHTMLParser domParser = new IEHTMLParser();
        // The XPath queries below look for //SPAN and //IMG, which depend on the tag case set here
        // before parsing.
        String contentStr = domParser.changeTagCase( mailContent );
        HTMLDocumentImpl domDoc = domParser.getDocumentFromStr(contentStr);
    	if( isInline ) {
    		Element htmlSuccessElement = domDoc.getElementById( "htmlprocess-completed" );
    		if( htmlSuccessElement == null ) {
    			LOGGER.log( Level.INFO, "HTML PROCESS FAILED FOR: {0}", new Object[]{recordId} );
    			throw new Exception( "R6041" );
    		}
            // The marker is removed so that it does not appear in the sent mail.
            htmlSuccessElement.getParentNode().removeChild( htmlSuccessElement );
        } else {
            // Only spans that carry mm-field-id count as merge fields; other spans stay as they
            // are.
            ArrayList<Node> spanNodes = IEHTMLParser.getXPathNodes(domDoc, "//SPAN");
            for (Node spanNode : spanNodes) {
                String fieldId = domParser.getNodeAttribute(spanNode, "mm-field-id");
                if (fieldId != null) {
                    LOGGER.log(Level.INFO, "MERGE FIELD ID {0}", new Object[]{fieldId});
                    String fieldValue = "";
                    String type = domParser.getNodeAttribute(spanNode, "type");
                    // For autofields, "autodate" uses mm-field-name as its date format, and other
                    // autofields come from the job and record auto-value map, where a missing id
                    // gives "". Every other field is read from the record through the field
                    // mapping.
                    if ("autofield".equals(type)) {
                        if (fieldId.equals("autodate")) {
                            String format = domParser.getNodeAttribute(spanNode, "mm-field-name");
                            fieldValue = MailMergeRecordUtil.replaceAutoFields(userBean, format, fieldMappingInfo);
                        } else {
                            fieldValue = autoFieldValueMap.optString(fieldId);
                        }
                    } else{
                        fieldValue = MailMergeRecordUtil.getFieldvalue(userBean, jsonModel, record, fieldId, fieldMappingInfo);
                    }
                    // The value is set as text first. For the shared-link and QR-code fields that
                    // text is then cleared and replaced by a child element.
                    spanNode.setTextContent(fieldValue);
                    if (fieldId.equals("document_shared_link")){
                        // Builds a link whose href is the shared link and whose visible text is
                        // the document name.
                        Node aNode = domDoc.createElement("A");
                        domParser.setNodeAttribute(aNode, "href", fieldValue);
                        aNode.setTextContent(autoFieldValueMap.optString("document_name"));
                        spanNode.setTextContent("");
                        spanNode.appendChild(aNode);
                    } else if (fieldId.equals("document_shared_link_qrcode")){
                        Node aImg = domDoc.createElement("IMG");
                        // The QR payload is the field value prefixed with "url:", drawn at 120 by
                        // 120. The new IMG is appended before the image pass below runs, so that
                        // pass also picks it up.
                        QRCodeBean qrBean = new QRCodeBean("url:" + fieldValue, 120, 120);
                        String imgSrc = ZWApiFactory.getInstance().getZWThirdPartyLibraryApi().generateQRCode(qrBean);
                        domParser.setNodeAttribute(aImg, "src", imgSrc);
                        spanNode.setTextContent("");
                        domParser.removeNodeAttribute(spanNode, "title");
                        spanNode.appendChild(aImg);
                    }
                }
            }
        }
    	// Sources containing "zdoc/" or "media/" are looked up by file name through the cache
    	// handler. Base64 data images are decoded and uploaded through connector.saveImage. Any
    	// other src is left untouched and is not added to the inline list.
    	ArrayList<Node> imageNodes = IEHTMLParser.getXPathNodes( domDoc, "//IMG" );
    	for ( Node imageNode : imageNodes ) {
    		String imgSrc = domParser.getNodeAttribute( imageNode, "src" );
    		LOGGER.log( Level.INFO, "ORIGINAL IMAGE NODE SRC : {0}", new Object[]{imgSrc} );
            String imgName = null;
            String imageFileId = null;
    		if ( imgSrc.contains( "zdoc/" ) || imgSrc.contains( "media/" ) ) {
    			imgName = FileUtil.getFileNameFromFilePath( imgSrc );
                imageFileId = MailMergeEmailCacheHandler.getImageId( userBean, jobInfo, recordInfo, imgName, connector );
    		} else if ( ImageUtil.isBase64Image( imgSrc ) ) {
    			String extn = ImageUtil.getBase64ImageExtn( imgSrc );
    			// For example, a PNG becomes "base64image_<random>.png"; the random part stops two
    			// pasted images in one mail from sharing a name.
    			imgName = "base64image_" + CommonUtils.generateRandomString() + "." + extn;
    			byte[] imageByte = ImageUtil.getImageBytesFromBase64Image( imgSrc );
    			InputStream stream = new ByteArrayInputStream( imageByte );
                imageFileId = connector.saveImage( userBean, jobInfo, recordInfo, imgName, extn, stream, WriterConstants.GET_CONTENTTYPE_FOR_EXTENSION.get( extn ) );
    		}
    		if ( imageFileId != null ) {
                String imgSrrr = connector.getImageSrc( userBean, imgName, imageFileId );
                LOGGER.log( Level.INFO, "ORIGINAL IMAGE NODE NAME : {0} IMAGE ID FROM CACHE : {1} IMAGE SRC FROM CONNECTOR : {2}", new Object[]{ imgName, imageFileId, imgSrrr });
                connector.setImageSrc( domParser, imageNode, imgSrrr );
                // Every node gets its src rewritten, but imageMap removes duplicate ids, so an
                // image used three times appears once in inlineImages.
                if ( !imageMap.has( imageFileId ) ) {
                    inlineImages.put( imageFileId );
                    imageMap.put( imageFileId, imgSrrr );
                }
    		}
    	}
    	LOGGER.log( Level.INFO, "IMAGES COUNT {0}", new Object[]{inlineImages.length()} );
        // Going over 50 only writes a log line; no limit is enforced.
        int min = 50;
    	if( inlineImages.length() > min )
    		LOGGER.log( Level.INFO, "IMAGES COUNT IS MORE THAN 50 FOR RECORDID {0}", new Object[] {recordId} );

        // The serialized document replaces the original content string from here on.
        mailContent = domParser.getDocumentAsBytes( domDoc );
    	LOGGER.log(Level.INFO, "PROCESSING MAIL CONTENT COMPLETED FOR RECORD ID: {0}", new Object[]{recordId} );
    	// Outside inline mode, a second pass runs when the serialized text still holds the
    	// MERGE_START character. It replaces merge fields written in the text rather than as
    	// spans.
    	if(!isInline && mailContent.indexOf( String.valueOf(DocumentConstants.UNICODE.MERGE_START.getCode())) != -1){
            mailContent = MailMergeFieldUtil.replaceFieldsInText( userBean, mailContent, jsonModel, record, fieldMappingInfo );  
        }
        mailDetails.put( "content", mailContent );
        mailDetails.put( "imagelist", inlineImages ); 
        return mailDetails;
    }

    /**
     * Returns one id per attachment, in list order, got through the cache handler. Duplicate ids
     * are kept, and a null list gives an empty array.
     */
    public default JSONArray preProcessAttachments( DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, List<ZWAttachment> attachments, MailMergeConnector connector ) throws Exception {
        JSONArray attachmentIds = new JSONArray();
        String attachmentId = null;
        if( attachments != null ){
            int attachmentCount = attachments.size();
            for( int i = 0; i < attachmentCount; i++ ){
                ZWAttachment attachment = attachments.get( i );
                attachmentId = MailMergeEmailCacheHandler.getAttachmentId( userBean, jobInfo, recordInfo, attachment, connector );
                attachmentIds.put( attachmentId );
            }
        }
        LOGGER.log( Level.INFO, "ATTACHMENTS COUNT {0}", new Object[]{attachmentIds.length()} );
        return attachmentIds;
    }

    /**
     * The default ignores imageId and refers to the inline part by name; an override can use the
     * id instead.
     */
    public default String getImageSrc( DocumentDetailsBean userBean, String imageName, String imageId ) throws Exception {
        return DALBEMEX_INLINEIMAGE_SRC_PREFIX+imageName;
    }

    /**
     * Kept as a separate hook so a connector can change how the rewritten src is stored on the
     * node.
     */
    public default void setImageSrc( IEHTMLParser domParser, Node imageNode, String imgSrrr ) throws Exception {
        domParser.setNodeAttribute( imageNode, "src", imgSrrr );
    }

    /**
     * Uploads the stream and returns its "file_cache_key". When the upload reports status false,
     * the error details are recorded on the job and record first. Any exception inside the try,
     * including the one thrown just below, is replaced by a new "1301" exception. The stream is
     * not closed here; the caller owns it.
     */
    public default String saveImage( DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, String imageName, String extension, InputStream imageStream, String contentType ) throws Exception {
        try {
            JSONObject uploadResponse = ZWApiFactory.getInstance().getZWDalbemexApi().uploadFile( imageStream, imageName, contentType );
            boolean uploadStatus = uploadResponse.optBoolean( "status" );
            if( !uploadStatus ) {
                MailMergeErrorHandler.updateDalbeMexErrorInfo( jobInfo, recordInfo, uploadResponse );
                throw new Exception( String.valueOf( 1301 ) );
            }
            return uploadResponse.optString( "file_cache_key" );
        } catch( Exception e ) {
            throw new Exception( String.valueOf( 1301 ) );
        }
    }

    /**
     * Reads the job's image map from Redis. If it already has an entry for this image, every entry
     * is passed to the cache handler and the method returns. Otherwise every file in the job's
     * media folder is uploaded and cached, not only imageName. The whole map is then written with
     * an expiry of 21600.
     */
    public default void cacheImages( DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, String imageName, MailMergeConnector connector ) throws Exception {
        long jobId = recordInfo.getJobId();    
        LOGGER.log( Level.INFO, "IMAGE CACHE CALLED FOR JOBID: {0}, IMAGE NAME: {1}", new Object[]{jobId, imageName} );
        String jobIdStr = String.valueOf( jobId );
        CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
        Map<String, String> images = redisApi.getMap( RedisKeys.forMailMergeJobImage( jobId ) );
        if( !images.isEmpty() && images.containsKey( MailMergeEmailCacheHandler.getImageKey( jobId, imageName ) ) ) {
            LOGGER.log( Level.INFO, "IMAGES ALREADY AVAILABLE IN REDIS: {0}", new Object[]{images} );
            Set<String> keys = images.keySet();
            LOGGER.log( Level.INFO, "IMAGES LENGTH IN REDIS: {0}", new Object[]{keys.size()} );
            for( String key: keys ){
                MailMergeEmailCacheHandler.cacheImageData(jobId, key, images.get( key ));
            }
            return;
        }
        String mediaPath = ZDocUtil.getFolderPathForMedia( jobIdStr );
        File mediaFile = new File( mediaPath );
        Map<String,String> imagesInfo = new HashMap<String, String>();
        for ( File file : mediaFile.listFiles() ) {
            String fileName = file.getName();
            String extension = FileUtil.getExtension(fileName);
            // The finally block closes the file whether or not the upload succeeds. An upload
            // failure still propagates and ends the loop before the Redis map is written.
            InputStream stream = new FileInputStream( file );
            String imageId;
            try {
                imageId = connector.saveImage( userBean, jobInfo, recordInfo, fileName, extension, stream, WriterConstants.GET_CONTENTTYPE_FOR_EXTENSION.get(extension));
            } finally {
                stream.close();
            }
            LOGGER.log( Level.INFO, "JOBID: {0}, IMAGE NAME: {1}, IMAGE ID FROM CONNECTOR : {2}", new Object[]{jobId, imageName, imageId} );
            imagesInfo.put( fileName, imageId );
            MailMergeEmailCacheHandler.cacheImageData(jobId, fileName, imageId);
        }
        // The map is written once, after the loop, so the Redis entry is either the full batch or
        // nothing.
        ZWRedisFactory.getInstance().getUtilityPool().setMap(RedisKeys.forMailMergeJobImage(jobId),imagesInfo);
        ZWRedisFactory.getInstance().getUtilityPool().expire(RedisKeys.forMailMergeJobImage(jobId), 21600);
    }

    /**
     * Works like saveImage but wraps the attachment bytes, and failures become "1302" instead.
     */
    public default String saveAttachment( DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, ZWAttachment attachment ) throws Exception {
        InputStream fileStream = new ByteArrayInputStream( attachment.getAttachment() );
        String fileName = attachment.getName();
        String contentType = attachment.getContentType();
        try{
            JSONObject uploadResponse = ZWApiFactory.getInstance().getZWDalbemexApi().uploadFile( fileStream, fileName, contentType );
            boolean uploadStatus = uploadResponse.optBoolean( "status" );
            if( !uploadStatus ) {
                MailMergeErrorHandler.updateDalbeMexErrorInfo( jobInfo, recordInfo, uploadResponse );
                throw new Exception( String.valueOf( 1302 ) );
            }
            return uploadResponse.optString( "file_cache_key" );
        } catch( Exception e ){
            throw new Exception( String.valueOf( 1302 ) );
        }
    }

    /**
     * Uses a Redis map from attachment id to upload key for the job. Any existing entries are
     * first passed to the cache handler. If this attachment is already present, the method stops
     * there. Otherwise it uploads through the connector, caches the key and adds just this entry,
     * refreshing the 21600 expiry each time.
     */
    public default void cacheAttachment( DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, ZWAttachment attachment, MailMergeConnector connector ) throws Exception {
        long jobId = recordInfo.getJobId();
        LOGGER.log( Level.INFO, "ATTACHMENT CACHE CALLED FOR JOBID: {0}, ATTACHMENT NAME: {1}", new Object[]{jobId, attachment.getId()} );
        CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
        Map<String, String> cache = redisApi.getMap( RedisKeys.forMailMergeJobAttachment( jobId ) );
        if( !cache.isEmpty() ) {
            LOGGER.log( Level.INFO, "ATTACHMENTS ALREADY AVAILABLE IN REDIS: {0}", new Object[]{cache} );
            Set<String> keys = cache.keySet();
            LOGGER.log( Level.INFO, "ATTACHMENTS LENGTH IN REDIS: {0}", new Object[]{keys.size()} );
            for( String key : keys ){
                MailMergeEmailCacheHandler.cacheAttachmentData(jobId, key, cache.get( key ));
            }
        }
        // An empty map never contains the key, so the first attachment of a job is always
        // uploaded.
        if( cache.containsKey( attachment.getId() ) ) {
            LOGGER.log( Level.INFO, "ATTACHMENT PRESENT IN CACHE" );
            return;
        }
        String attachmentId = connector.saveAttachment( userBean, jobInfo, recordInfo, attachment );
        LOGGER.log( Level.INFO, "JOBID: {0}, ATTACHMENT ID: {1}, ATTACHMENT ID FROM CONNECTOR : {2}", new Object[]{ jobId, attachmentId, attachmentId });
        MailMergeEmailCacheHandler.cacheAttachmentData(jobId, attachment.getId(), attachmentId );
        ZWRedisFactory.getInstance().getUtilityPool().setMapValue( RedisKeys.forMailMergeJobAttachment( jobId ), attachment.getId(), attachmentId );
        ZWRedisFactory.getInstance().getUtilityPool().expire( RedisKeys.forMailMergeJobAttachment( jobId ), 21600 );
    }

    /**
     * The default is no batching, and sendEmailsAsBatch returns null.
     */
    public default boolean isBatchEmailSupported() {
        return false;
    }

    public default List<ZWMailMergeEmailResponseInfo> sendEmailsAsBatch( DocumentDetailsBean userBean, JSONArray emailInfos, ZWMailMergeJobInfo jobInfo, Map<Long, Long> writerRecordIdMapping ) throws Exception {
        return null;
    }

    public default String getOAuthToken( String zuid ) throws Exception {
        return null;
    }

    public default boolean removeDataLink( DocumentDetailsBean userBean, JSONObject addInfo ) throws Exception {
        return false;
    }

    /**
     * Builds the signing request for one record from the job's operation-64 info. Subject, message
     * (messageHTML when present) and title have merge fields replaced. Order, reminder and
     * expiration settings are copied, and test_mode chooses the feature header. The request is
     * then dispatched to the connector the factory returns for the job's source, which need not be
     * this one.
     */
    public default SignStatusInfoBean sendDocumentToSign( DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, MailMergeDataModel jsonModel, JSONArray signerInfos, List<ZWAttachment> attachments ) throws Exception {
        int operation = 64;
        JSONObject jobAdditionalInfo = MailMergeJobOperationUtil.getJobOperationInfo( jobInfo, operation );
        FieldMappingInfo fieldMappingInfo = MailMergeFieldUtil.getFieldMappingInfo( jobAdditionalInfo );
        int service = jobAdditionalInfo.optInt( "service_no" );
        DigiSignConnector signConnector = SignApiUtil.getConnector( service );
        JSONObject record = recordInfo.getRecord();
        String subject = jobAdditionalInfo.optString( "subject" );
        subject = MailMergeFieldUtil.replaceFieldsInText( userBean, subject, jsonModel, record, fieldMappingInfo );
        String message = jobAdditionalInfo.optString( "message" );
        if( jobAdditionalInfo.has( "messageHTML" ) ) {
            message = jobAdditionalInfo.optString( "messageHTML" );
        }
        message = MailMergeFieldUtil.replaceFieldsInText( userBean, message, jsonModel, record, fieldMappingInfo );
        // The title defaults to document_name when the key is absent. If merging leaves it empty,
        // the check below falls back to document_name again.
        String title = jobAdditionalInfo.optString( "title", jobAdditionalInfo.optString( "document_name" ) );
        title = MailMergeFieldUtil.replaceFieldsInText( userBean, title, jsonModel, record, fieldMappingInfo );
        if( title.length() == 0 ) {
            title = jobAdditionalInfo.optString( "document_name" );
        }
        boolean signInOrder = jobAdditionalInfo.optBoolean( "is_sequential" );
        int remainder = jobAdditionalInfo.optInt( "reminder_period" );
        int timeToComplete = jobAdditionalInfo.optInt( "expiration_days" );
        String zohoFeatureHeader = jobAdditionalInfo.optBoolean( "test_mode" ) ? "MERGE_AND_SIGN_WEB" : "MERGE_AND_SIGN_OAUTH";
        // For example, SOID 300 and record 7 give "300_7", and the callback path becomes
        // /api/v1/mailmerge/sign/300_7/callback.
        String uniqueId = jobInfo.getSOID() + "_" + String.valueOf( recordInfo.getRecordId() );
        String callbackUrl = "https://" + WriterConstants.PROPERTY_FILE.SERVERURL + SIGN_CALLBACK_URL.replace( "{uniqueId}", uniqueId );
        SignDetailBean signDetailBean = new SignDetailBean( signerInfos, signInOrder, title, subject, message, remainder, timeToComplete, callbackUrl, zohoFeatureHeader, null );
        JSONObject recordAddInfo = recordInfo.getAdditionalInfo();
        JSONObject signInfo = recordAddInfo.optJSONObject( "sign_result_info" );
        // When the record already holds a sign result, its "id" is passed on as the request id.
        if( signInfo != null ) {
            String requestId = signInfo.optString( "id", null );
            signDetailBean.setRequestId( requestId );
        }
        int source = jobAdditionalInfo.optInt( "source" );
        MailMergeConnector connector = MailMergeConnectorFactory.getConnector( source );
        return connector.sendDocumentToSign( userBean, jobInfo, recordInfo, signConnector, signDetailBean, attachments );
    }

    /**
     * The default ignores signConnector. It sends through SignApiUtil using the job's service
     * number and a tracker labelled "Merge_template" with the SOID.
     */
    public default SignStatusInfoBean sendDocumentToSign( DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, DigiSignConnector signConnector, SignDetailBean signDetailBean, List<ZWAttachment> attachments ) throws Exception {
        String zuid = userBean.getCurrentUserZuidString();
        int operation = 64;
        JSONObject jobAdditionalInfo = MailMergeJobOperationUtil.getJobOperationInfo( jobInfo, operation );
        int service = jobAdditionalInfo.optInt( "service_no" );
        SignTrackerBean signTrackerBean = new SignTrackerBean( zuid, "Merge_template", jobInfo.getSOID() );
        return SignApiUtil.sendDocument( service, zuid, signDetailBean, attachments, signTrackerBean );
    }

    /**
     * Built from the SERVERNAME property; userBean is not used.
     */
    public default String getDomain( DocumentDetailsBean userBean ) throws Exception {
        return "https://" + WriterConstants.PROPERTY_FILE.SERVERNAME;
    }

    /**
     * The default does nothing with incoming sign status.
     */
    public default void sendSignStatus( ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, String signRequestId, JSONArray recipentsStatus, String status ) throws Exception {
    }

    /**
     * A 200 or 201 body that starts with "{" becomes a JSONObject, one that starts with "["
     * becomes a JSONArray, and anything else is returned as a string, including a body with
     * leading whitespace. A 204 gives null. Every other status throws
     * MailMergeIntegrationException carrying the body, status and source.
     */
    public default Object parseHttpResponseData( ZWHttpResponse data, String apiName, int source ) throws Exception {
        int status = data.getStatusCode();
        LOGGER.log( Level.INFO, "MAILMERGE: RESPONSE CODE: {0}", new Object[]{ status } );
        if ( status == 200 || status == 201 ) {
            byte[] responseBytes = data.getResponseBytes();
            // Decoded with the platform default charset.
            String responseString = new String( responseBytes );
            if ( responseString.startsWith( "{" ) ) {
                return new JSONObject( responseString );
            } else if ( responseString.startsWith( "[" ) ) {
                return new JSONArray( responseString );
            } else {
                return responseString;
            }
        } else if ( status == 204 ) {
            return null;
        } else {
            String responseString = null;
            String errorCode = null;
            String errorMessage = null;
            if ( data.getResponseBytesLength() > 0 ) {
                responseString = new String( data.getResponseBytes() );
                LOGGER.log( Level.INFO, "MAILMERGE: RESPONSE MESSAGE: {0}", new Object[]{ responseString } );
            } else {
                LOGGER.log( Level.INFO, "MAILMERGE: NO MESSAGE IN RESPONSE" );
            }
            // The connector hook is asked first. When it returns null, the code is looked up under
            // apiName followed by the status, for example "getRecords404", and falls back to
            // "WR_500".
            JSONObject errorResponse = getErrorCodeMessage( status, apiName, responseString );
            if ( errorResponse == null ) {
                errorCode = MailMergeConstants.ERROR_CODES.INTEGRATION_ERROR_CODES_MAP.containsKey( apiName + status ) ? MailMergeConstants.ERROR_CODES.INTEGRATION_ERROR_CODES_MAP.get( apiName + status ) : "WR_500";
            } else {
                errorCode = errorResponse.optString( "errorCode", "WR_500" );
                errorMessage = errorResponse.optString( "responseMsg", null );
            }
            MailMergeIntegrationException mailmergeIntegrationException = new MailMergeIntegrationException( errorCode, responseString, status, source );
            mailmergeIntegrationException.setErrorMessage(errorMessage);
            throw mailmergeIntegrationException;
        }
    }

    /**
     * Returning null sends parseHttpResponseData to its table lookup. An override returns
     * "errorCode" and, optionally, "responseMsg".
     */
    public default JSONObject getErrorCodeMessage( int status, String apiName, String responseString ) throws Exception{
        return null;
    }

    /**
     * Read from the support address in the property file.
     */
    public default String getSupportEmailId(){
        return WriterConstants.PROPERTY_FILE.ZOHO_WRITER_SUPPORT_EMAIL;
    }
}
