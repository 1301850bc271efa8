package com.zoho.writer.lib.util;
import com.zoho.fcomponents.util.FCSignUtil;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.MailDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.constants.WriterSignConstants;
import com.zoho.writer.lib.conversion.ZWConversion;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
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
	 * Looks in the owner's space first and falls back to the current user's space when the owner
	 * space id is empty or the file is not found there. A file found in the user's space is moved
	 * to the owner's space. Any exception is logged and swallowed, so callers get null instead of
	 * an exception.
	 */
	public static byte[] fetchDFile(String filePath,DocumentManagement documentManagement,String currentUserZuid,String ownerZuid,String documentId) throws Exception {
		//check if dfile exists in owner space then get it and return if not try to get in current user space, if it exits in current user space then move it to owner space
		byte[] dfileBytes = null;
		String spaceId = DocsTeamIdHandler.getZFSSpaceId(ownerZuid, documentId);
		ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
		try {
			if(spaceId != null && !spaceId.equals("") && fileApi.isDFileExist(ownerZuid, documentId, WriterConstants.ZFS.SERVICETYPE_WRITER, filePath)) {
				LOGGER.log(Level.INFO,"Dfile exists in owner space");
				dfileBytes = fileApi.getDFile(ownerZuid, documentId, WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
			}else if(currentUserZuid != null ) {
				LOGGER.log(Level.INFO,"DFile exists in current user space");
				dfileBytes = fileApi.getDFile(currentUserZuid, documentId, WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
				// When the current user is the owner, the file was read from the owner's space
				// already, so nothing is moved.
				if(!currentUserZuid.equals(ownerZuid)) {
					//moving from current user space into owner's space
					boolean success = false;
					boolean response = false;
					//first add into owner space then delete from current user space
					success = fileApi.addDFile(ownerZuid, documentId, WriterConstants.ZFS.SERVICETYPE_WRITER, filePath, dfileBytes, true);
					if(success) {
						response = fileApi.deleteDFileWithoutRetention(currentUserZuid, documentId, WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
					}
					LOGGER.log(Level.INFO, "Moving dfile to owner space from current user space status: Deleting in current user space: {0}, Adding in owner space: {1}", new Object[] {response,success});
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in fetching dfile: {0}", e);
		} 
		return dfileBytes;
	}
	/**
	 * Either image may be null, in which case a null stream is passed for it.
	 */
	public static boolean saveSignImages(String zuid,byte[] signImage,byte[] initialImage) throws Exception{
		boolean status = false;
		ByteArrayInputStream signStream = null;
		if(signImage != null){
			signStream = new ByteArrayInputStream(signImage);
		}
		ByteArrayInputStream initialStream = null;
		if(initialImage != null) {
			initialStream = new ByteArrayInputStream(initialImage);
		}		
		status = FCSignUtil.addSignWithInitial(zuid, signStream, initialStream);
		if(signStream != null){
			signStream.close();
		}
		if(initialStream != null){
			initialStream.close();
		}
		return status;
	}
	/**
	 * Each "signature" or "initial" stream is replaced by a PNG data URI string, and absent keys
	 * stay absent. If encoding fails, the value is the bare prefix with an empty payload.
	 */
	public static JSONObject getSignImages(String zuid)throws Exception{
		JSONObject images = new JSONObject();
		images = FCSignUtil.getSign(zuid);
		if(images.has("signature")) {
			byte[] signImage = null;
			signImage = com.zoho.writer.lib.conversion.util.FileUtil.readStream((InputStream)images.opt("signature"));
			String base64Img = "";
			try {
				base64Img = Base64.getEncoder().encodeToString(signImage);
			} catch (Exception e) {
				LOGGER.info("Exception while converting image bytes into base64 image string "+e);
			}
			// The prefix keeps a space after the comma as built here.
			String signImg = "data:image/png;base64, " + base64Img;
			images.put("signature", signImg);
		}
		if(images.has("initial")) {
			byte[] initialImage = null;
			initialImage = com.zoho.writer.lib.conversion.util.FileUtil.readStream((InputStream)images.opt("initial"));
			String base64Img = "";
			try {
				base64Img = Base64.getEncoder().encodeToString(initialImage);
			} catch (Exception e) {
				LOGGER.info("Exception while converting image bytes into base64 image string "+e);
			}
			String initialImg = "data:image/png;base64, " + base64Img;
			images.put("initial", initialImg);
		}
		return images;
	}
	public static boolean deleteSignImages(String zuid,boolean deleteSignature,boolean deleteInitial) throws Exception {
		boolean status = false;
		status = FCSignUtil.deleteSign(zuid, deleteSignature, deleteInitial);
		return status;		
	}
	
	public static String getSignStatusURL(String requestId) throws Exception{
		String requestUrl = WriterSignConstants.PROPERTY_FILE.SIGN_SERVER_URL + "/zs#/request/details/"+requestId;
		return requestUrl;
	}
	
	public static String getSignedDocumentDownloadUrl(HttpServletRequest httpReq,long jobId) throws Exception{
		String scheme = (httpReq != null) ? httpReq.getScheme() : "https";
		String baseUrl = scheme+"://"+WriterConstants.PROPERTY_FILE.SERVERURL;
		String attachUrl = "/api/v1/digisign/job/{jobid}/attachment/download";
		String download_link = (baseUrl + attachUrl.replace("{jobid}", Long.toString(jobId)));
		return download_link;
		
	}
	/**
	 * Only the operation segment differs from the signed-document variant: "fill" here, "sign"
	 * there. Example: jobId 7, recordId 3 gives
	 * .../fillmerge/job/7/record/3/fill/attachment/download.
	 */
	public static String getFilledDocumentDownloadUrl(HttpServletRequest httpReq,long jobId,long recordId) throws Exception{
		String scheme = (httpReq != null) ? httpReq.getScheme() : "https";
		String baseUrl = scheme+"://"+WriterConstants.PROPERTY_FILE.SERVERURL;
		String attachUrl = "/api/v1/fillmerge/job/{jobid}/record/{recordid}/{operation}/attachment/download";
		String download_link = (baseUrl + attachUrl.replace("{jobid}", Long.toString(jobId)).replace("{recordid}", Long.toString(recordId)).replace("{operation}", "fill"));
		return download_link;		
	}
	public static String getFilledAndSignedDocumentDownloadUrl(HttpServletRequest httpReq,long jobId,long recordId) throws Exception{
		String scheme = (httpReq != null) ? httpReq.getScheme() : "https";
		String baseUrl = scheme+"://"+WriterConstants.PROPERTY_FILE.SERVERURL;
		String attachUrl = "/api/v1/fillmerge/job/{jobid}/record/{recordid}/{operation}/attachment/download";
		String download_link = (baseUrl + attachUrl.replace("{jobid}", Long.toString(jobId)).replace("{recordid}", Long.toString(recordId)).replace("{operation}", "sign"));
		return download_link;		
	}
	
	/**
	 * The random part keeps repeated saves for the same job and record apart. Example: jobId 7,
	 * recordId 3, format pdf gives fill/7/3/<random>_filled_doc.pdf.
	 */
	public static String createFilledDocumentFilePath(long jobId,long recordId,String documentName,String format)
	{
		String filePath = "fill"+"/"+jobId+"/"+recordId+"/"+CommonUtils.generateRandomString()+"_filled_doc."+format;		
		LOGGER.log(Level.INFO, "SAVE FILLED DOCUMENT CALLED. FILEPATH: {0}", new Object[] {filePath});
		
		return filePath;
	}
	
	public static boolean saveFilledDocument(long jobId,String documentName,byte[] documentBytes,String format,DocumentDetailsBean userBean,String filePath,long recordId,String zid) {
		try {
			if(filePath == null || filePath.equals("")) { //no filepath given, hence we create filepath here
				LOGGER.log(Level.INFO, "FILEPATH NOT PRESENT. CREATING A NEW FILEPATH.");
				// The fallback path uses the document name, so two saves with the same job,
				// record, name and format share one path.
				filePath = "fill"+"/"+jobId+"/"+recordId+"/"+documentName+"."+format;
			}
			LOGGER.log(Level.INFO, "SAVE FILLED DOCUMENT CALLED. FILEPATH: {0}", new Object[] {filePath});
			// Stored in zid's space under document id "-1", not under a real document.
			boolean dFileSave = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement()).addDFile(zid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath, documentBytes,true);
			LOGGER.log(Level.WARNING, "Saving filled document for jobId:{0}, recordId: {1}, documentName:{2} Status: {3}", new Object[] {jobId,recordId, documentName, dFileSave});
			return dFileSave;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in saving filled document for jobId:"+jobId+", recordId: "+recordId+", documentName:"+documentName+" Exception: ",e);
			// Any failure is logged and reported as false.
			return false;
		}
	}

	/**
	 * Every base64 image whose src has no "cid" is uploaded through dalbemex and its reference
	 * rewritten to cid:img<i>. The name uses its position in the src list, so names stay unique
	 * within one message. The passed id array is appended to in place.
	 */
	public static MailDetailsBean saveFillImagesInHTML(String docString, MailDetailsBean mailDetailsBean,JSONArray uploadInlineImageIds) throws Exception {
        String doc = docString;
        ArrayList<String> imgSrc = MailUtil.getImageSrcArray(doc);			        
        int imglen = imgSrc.size();
        LOGGER.log(Level.INFO, " SETTING ATTACHMENT AS INLINE FROM HTML ::: TOTAL IMAGES : {0}", new Object[] {imglen});
		if(imglen < 0){
	        mailDetailsBean.setInlineImagesIds(uploadInlineImageIds);
	        return mailDetailsBean;
		}
	    for(int i = 0; i < imglen; i++) {
	        String imgURL = imgSrc.get(i);
	        LOGGER.log(Level.INFO, "PROCESSING IMAGE_URL : {0}", new Object[] {imgURL});
        	if((!imgURL.contains("cid")) && (imgURL.contains("base64"))) {
        		//base64 image embedded in the html document
        		//need to upload it using dalbemex api
        		try {
            		// The payload is everything after the first comma of the data URI.
            		byte[] imgData = Base64.getDecoder().decode(new String(imgURL.substring(imgURL.indexOf(",") + 1)));
            		if(imgData != null) {
	    				String extension = "png";
	    				JSONObject uploadResponse = ZWApiFactory.getInstance().getZWDalbemexApi().uploadFile(
	    					new ByteArrayInputStream(imgData), "img"+i, "image/"+extension);
	    				boolean uploadStatus = uploadResponse.optBoolean("status");
	    				LOGGER.log(Level.INFO, "DALBEMEX INLINE IMAGE UPLOAD STATUS : {0}", new Object[] {uploadStatus});
	    				if(uploadStatus){
	    					String imgUploadId = uploadResponse.optString("file_cache_key");
	    					LOGGER.log(Level.INFO, "DALBEMEX UPLOAD IMAGE ID  : {0}", new Object[] {imgUploadId});
	    					uploadInlineImageIds.put(imgUploadId);
	    					// Three forms are rewritten: CSS url(...), a double-quoted src and a
	    					// single-quoted src. Other quoting keeps the original data URI.
	    					doc = MailUtil.replaceString(doc, "url(" + imgURL + ")", "url('cid:img"+i+"')" , false);
	    					doc = MailUtil.replaceString(doc, "src=\"" + imgURL + "\"", "src=\"cid:img"+i+"\"" , false);
	    					doc = MailUtil.replaceString(doc, "src=" + "'" + imgURL + "'", "src='cid:img"+i+"'" , false);
	    			    }
            	    }	
        		} catch (Exception e) {
                    // A failed image keeps its original reference and the loop continues with the
                    // next one.
                    LOGGER.log(Level.WARNING, "EXCEPTION WHILE GETTING DALBEMEX WRITER IMAGES : ", e);
				}
            }
		}
        mailDetailsBean.setInlineImagesIds(uploadInlineImageIds);
        mailDetailsBean.setHtmlBody(doc);
	    return mailDetailsBean;
	}
	
	/**
	 * Never throws. The result always has mailStatus, which is true only when the mail request
	 * succeeded. The link and mail response are added only if processing gets that far.
	 */
	public static JSONObject emailSubmittedDocument(DocumentDetailsBean userBean,JSONObject emailInfo,byte[] pdfBytes,String docName,ZWIAMUser user,String encJobId,String encRecId, JSONObject fileContentObj,JSONObject filledData, JSONObject sequenceNumberJSON)
	{
		JSONObject emailResponse = new JSONObject();
		boolean mailStatus = false;
		LOGGER.log(Level.INFO, "FILLMERGE: EMAIL SUBMITTED DOCUMENT CALLED.");
		try {
			String resourceId = userBean.getResourceId();
			String mailFrom = user.getPrimaryEmail();
			String fromAddress = emailInfo.optString("from_address");
			if(fromAddress != null && !fromAddress.equals("")) {
				mailFrom = fromAddress;
			}
			String mailTo = "";
			Object mailToObj = emailInfo.opt("recipients");
			
			// Recipients may be a plain string or a JSON array whose entries are resolved against
			// the filled data; any other type leaves the field empty.
			if(mailToObj instanceof String) {
				mailTo = mailToObj.toString();
			}else if(mailToObj instanceof JSONArray) {
				mailTo = FillMergeUtil.replaceFieldsInRecipients(new JSONArray(mailToObj.toString()), filledData);
			}
			
			
			String cc = "";
			Object ccObj = emailInfo.opt("cc");
			if(ccObj instanceof String) {
				cc = ccObj.toString();
			}
			else if(ccObj instanceof JSONArray) {
				cc = FillMergeUtil.replaceFieldsInRecipients(new JSONArray(ccObj.toString()), filledData);
			}
			
			String bcc = "";
			Object bccObj = emailInfo.opt("bcc");
			if(bccObj instanceof String) {
				bcc = bccObj.toString();
			}
			else if(bccObj instanceof JSONArray) {
				bcc = FillMergeUtil.replaceFieldsInRecipients(new JSONArray(bccObj.toString()), filledData);
			}
			String subject = emailInfo.optString("subject");
			subject = FillMergeUtil.replaceSequenceNumberFieldsInValue(subject, sequenceNumberJSON);
			
			String mailContent = emailInfo.optString("message");
			String format = emailInfo.optString("format");

			// An empty format and "pdfform" are both mailed as pdf.
			if(format == null || format.equals("") || format.equals("pdfform")) {
				format = "pdf";
			}
			// The extension is skipped whenever the name already contains the format text
			// anywhere. It is added before sequence-number substitution, so fields in the name are
			// resolved after it.
			if(!docName.contains(format)) {
				docName = docName+"."+format;
			}

			docName = FillMergeUtil.replaceSequenceNumberFieldsInValue(docName, sequenceNumberJSON);
			
			boolean isHtmlContent = false;
			if(format.equals("html")) {
				isHtmlContent = true;
			}
			
			String messageHTML = emailInfo.optString("messageHTML");
			if(messageHTML != null && !messageHTML.equals("")) {
				mailContent = messageHTML;
			}

			
			
			boolean isRecipientPublisher = false;
			// Publisher detection is an exact string comparison, so a list of recipients or
			// different letter case never matches.
			if(mailTo.equals(mailFrom)) {
				isRecipientPublisher = true;
			}
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);		
			ZWResourceInfo rInfo = documentMgmtApi.getResourceDetails(resourceId);			
			String documentName = "<b>"+rInfo.getName()+"</b>";
			String domain = "https://"+WriterConstants.PROPERTY_FILE.SERVERNAME;
			String currentUserZuid = userBean.getCurrentUserZuidString();
			//default subject message
			String subjectString = I18N.getDynamicMsg("writer.common.SUBMIT_NOTIFICATION_SUBJECT", new String[] { rInfo.getName() }, user.getLanguage());
			
			if(subject == null || subject.equals("")) {
				subject = subjectString;
			}
			
			JSONArray inlineImageIds = new JSONArray();
			
			//checking whether we have to first store and publish a document
			
			String publishedFilledDocumentURL = "";
			JSONObject autoFieldsInfo = new JSONObject();
			List<ZWAttachment> attachments = new ArrayList<ZWAttachment>();
			JSONArray uploadedAttachmentIds = null;
			// Three exclusive body paths: with storeinfo, the stored document is published and its
			// link is offered as a field; html format uses the zipped HTML as the body; otherwise
			// the message is filled and the document attached. Only the last path encrypts the PDF
			// and adds the publisher extras.
			if(emailInfo.has("storeinfo")) {
				JSONObject storeInfo = emailInfo.optJSONObject("storeinfo");
				String filledDocumentName = storeInfo.optString("filename","Untitled Document");
				publishedFilledDocumentURL = storeAndPublishFilledDocument(pdfBytes, storeInfo, userBean, encRecId,fileContentObj,filledDocumentName);
				autoFieldsInfo.put("document_shared_link", publishedFilledDocumentURL);
				autoFieldsInfo.put("document_name", filledDocumentName);
				mailContent = replaceFieldsValuesInRTE(mailContent, filledData, sequenceNumberJSON,autoFieldsInfo);
			}
			else if(isHtmlContent) {
				JSONObject getHtmlForInlineResponse = MailUtil.getHtmlContentFromZip(pdfBytes);
				String content = getHtmlForInlineResponse.optString("content");
				inlineImageIds = getHtmlForInlineResponse.optJSONArray("inline_images");

				// The HTML from the zip replaces the message entirely, including any messageHTML.
				mailContent = content;
			}
			else {
				mailContent = replaceFieldsValuesInRTE(mailContent, filledData, sequenceNumberJSON,autoFieldsInfo);
				if((format.equals("pdf"))) {
					// The password is trimmed only for the emptiness check; the untrimmed value is
					// used for encryption.
					if(!emailInfo.optString("password").trim().equals("")) {
						//pdf to be shared with password.
						pdfBytes = ZWConversion.encryptPDF(pdfBytes, emailInfo.optString("password"));
					}
				}
				if(isRecipientPublisher) {
					//We are sending document URL inline in mail only for publisher
					String customDomain = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getCustomDomain(resourceId,currentUserZuid, null); 
					if(customDomain != null && !customDomain.isEmpty()) {
						// A custom domain link is built with http, unlike the default https
						// domain.
						domain = "http://"+customDomain;
					}				
					// open view link for document
					String context = ZWApiFactory.getInstance().getZWFileApi(userBean).getContextUri();
					if(rInfo != null) {
						String documentLink = domain+context+"/open/"+resourceId;
						// set document link in name
						documentName = "<a href='"+documentLink+"'>"+documentName+"</a>";
					}
					String messageBody = I18N.getDynamicMsg("writer.common.SUBMIT_NOTIFICATION_MESSAGE", new String[] { user.getFullName(), "<br><br>", documentName }, user.getLanguage());
					if(mailContent != null && !mailContent.equals("")) {
						messageBody = messageBody +"<br><br>"+ mailContent;
					}
					String reportsUrl = domain+context+"/open/"+resourceId+"/fillreports/"+encJobId+"?record_id="+encRecId;
					messageBody = messageBody + "<br><br><center><button style='padding: 7px 12px;border-radius: 16px;background: #4190f2;border: 1px solid #4190f2;box-shadow: 0 0 0 0 transparent;'><a href='"+reportsUrl+"' target='_blank' style='color:white;'>";
					messageBody = messageBody + I18N.getDynamicMsg("writer.automation.VIEW_SUBMISSION_LOG", new String[] {""}, user.getLanguage());
					messageBody = messageBody + "</a></button></center>";
					mailContent = MailUtil.getEmailContentWithFooters(messageBody, null, userBean);	
				}
			}
			MailDetailsBean mailDetailsBean = new MailDetailsBean(mailFrom, mailTo, subject, mailContent, userBean.getOwnerZuidString(), userBean.getCurrentUserZuidString());
			mailDetailsBean.setCcAddresses(cc);
			mailDetailsBean.setBccAddresses(bcc);
			
			// Preuploaded attachment_ids take precedence, and cattachmentsInfo is fetched only
			// when they are absent.
			uploadedAttachmentIds = emailInfo.has("attachment_ids") ? emailInfo.optJSONArray("attachment_ids") : null;
			//upload further files based on attachments if any
			if(uploadedAttachmentIds == null && emailInfo.has("cattachmentsInfo")) {
				JSONArray attachmentInfo = emailInfo.optJSONArray("cattachmentsInfo");
				attachments = getAttachmentFiles(attachmentInfo,userBean.getCurrentUserZuidString(),userBean, emailInfo.optString("zid"),filledData);
			}
			
			
			if(uploadedAttachmentIds != null) {
				mailDetailsBean.setAttachmentIds(uploadedAttachmentIds);
			}
			
			//html mail with inline images, otherwise document sent as attachment
			ZWMailResponse mailResponse = null;
			// HTML mail sends the document inline as images; every other format goes as an
			// attachment named docName.
			if(isHtmlContent) {
				mailDetailsBean.setTag("mailmerge");
				mailDetailsBean = FillMergeUtil.saveFillImagesInHTML(mailContent, mailDetailsBean,inlineImageIds);
				mailResponse = FillMergeUtil.sendEmail(userBean, mailDetailsBean, attachments,mailDetailsBean.getInlineImagesIds());
			}
			else {
				mailResponse = FillMergeUtil.emailAsAttachment(userBean, pdfBytes, mailDetailsBean, docName, format, attachments);
			}
			
			JSONObject sendMailResponse = mailResponse.getResponse();
			long currentTime = System.currentTimeMillis();
			if(mailResponse.isRequestSuccess()) {
				mailStatus = true;
				sendMailResponse.put("mailed_time", currentTime);
			}else if (mailResponse.getErrorType() != null) {
				JSONObject errorInfo = new JSONObject();
				errorInfo.put("error_code", mailResponse.getErrorType());
				errorInfo.put("error_type", mailResponse.getErrorType());
				sendMailResponse.put("error_info", errorInfo);
			}
			emailResponse.put("document_shared_link", publishedFilledDocumentURL);
			emailResponse.put("mailResponse", sendMailResponse);
			LOGGER.log(Level.INFO, "emailResponse: {0}", new Object[] {sendMailResponse.toString()});
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "FILLMERGE: EXCEPTION WHILE EMAILING SUBMITTED DOCUMENT. EXCEPTION: ",e);
		}
		emailResponse.put("mailStatus", mailStatus);
		return emailResponse;
	}
}
