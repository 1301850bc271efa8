/*
 * Bridges document and mail-merge data to an external e-signature service over internal HTTP
 * calls. uploadDocument turns a SignDetailBean into a JSON "requests" payload, with recipients
 * built by getRecipientInfos and names cleaned by removeSignUnsupportCharacters. It sends that
 * payload plus any attachments and the PDF as one multipart POST, then reduces the reply to a
 * small result object. For mail merge, getSignDetailBean and getOtherAttachments build the bean
 * and attachment list for one record, and getUserDetails looks up the signed-in user's account.
 * All methods are static, and the only shared state is the logger and the endpoint URLs.
 */
package com.zoho.writer.lib.sign;

import com.zoho.officeplatform.lib.iam.ZW_IAM_SERVICE_NAME;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.MultiPartFile;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.constants.WriterSignConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.mailmerge.MMAttachmentConnector;
import com.zoho.writer.lib.mailmerge.MMAttachmentConnectorFactory;
import com.zoho.writer.lib.mailmerge.MailMergeFieldUtil;
import com.zoho.writer.lib.mailmerge.MailMergeJobUtil;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.FieldMappingInfo;
import com.zoho.writer.lib.util.GeneralUtils;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.ZWAttachment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZohoSign
{
	private static final Logger LOGGER = Logger.getLogger(ZohoSign.class.getName());

	/**
	 * Base server URL, read once from configuration when the class loads; every endpoint below is
	 * built from it, so a missing property affects all calls.
	 */
	private static final String ZOHO_SIGN_SERVER_URL = GeneralUtils.getProperty("zohoSignURL");
	public static final String ZOHO_SIGN_SIGNUP_URL = ZOHO_SIGN_SERVER_URL + "/zs?service=ZohoWriter ";

	private static final String UPLOAD_DOCUMENT_URL = ZOHO_SIGN_SERVER_URL+"/api/v1/internal/requests";
	private static final String USER_DETAILS_URL = ZOHO_SIGN_SERVER_URL+"/api/v1/internal/currentuser";

	/**
	 * Plain upload with no recipients or request settings: passes a null bean and an empty
	 * attachment list, so only the PDF is sent.
	 */
	public static JSONObject uploadDocument(String resourceId, byte[] pdfContent, HttpServletRequest requestObject)
	{
		return uploadDocument(resourceId, pdfContent, requestObject, null, new ArrayList<ZWAttachment>());
	}
	
	/**
	 * Returns a JSON object that always carries STATUS, set in the finally block. STATUS is true
	 * only when the server answers 200 with "success". MESSAGE and status_code describe the
	 * outcome; failures are caught and reported as UPLOAD_FAILED rather than thrown. When
	 * signDetailBean is non-null, attachments must be non-null too, because its size is read.
	 */
	public static JSONObject uploadDocument(String resourceId, byte[] pdfContent, HttpServletRequest requestObject, SignDetailBean signDetailBean, List<ZWAttachment> attachments)
	{
		boolean status = false;
		JSONObject response = new JSONObject();
		try 
		{
			LOGGER.log(Level.INFO,"resource id  : {0} ",resourceId);
			JSONObject responseObj = new JSONObject();       
		    Map<String, String> formData = new HashMap();
		    List<MultiPartFile> fileObjects = new ArrayList<MultiPartFile>();
			// The document-management context comes from a request attribute and is used to look
			// up the resource's name, which becomes the uploaded PDF's file name.
			DocumentManagement documentManagement = (DocumentManagement) requestObject.getAttribute("DOCUMENTMANAGEMENT");
	        ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getResourceDetails(resourceId);
	        String fileName = resourceInfo.getName()+".pdf";        
	        // Processing param details
	        if(signDetailBean != null)
	        {
				JSONArray RecipientsInfo = getRecipientInfos(signDetailBean);
				int remaindPeriod = signDetailBean.getRemainder();    //In days
				int timeToComplete = signDetailBean.getTimeToComplate();    //In days
				JSONObject paramRequests = new JSONObject();
				paramRequests.put("request_name",removeSignUnsupportCharacters(signDetailBean.getTitle()));
				paramRequests.put("actions", RecipientsInfo);
				paramRequests.put("is_sequential", signDetailBean.getSignInOrder());
				paramRequests.put("notes", signDetailBean.getMessage());
				// -1 means "not set" (see getSignDetailBean), so the key is left out and the
				// server default applies; for example, reminder_period 3 adds email_reminders true
				// and reminder_period 3.
				if (timeToComplete != -1) 
				{
					paramRequests.put("expiration_days", timeToComplete);
				} 
				if (remaindPeriod != -1) 
				{
					paramRequests.put("email_reminders", true);
					paramRequests.put("reminder_period", remaindPeriod);
				}
				if(signDetailBean.getRequestId() != null)
				{
					paramRequests.put("request_id", signDetailBean.getRequestId());
				}
				JSONObject paramData = new JSONObject();
				paramData.put("requests", paramRequests);
				LOGGER.log(Level.INFO,"Param details for sign request : {0} attachments count : {1}", new Object[]{paramRequests, attachments.size()});
				formData.put("data", paramData.toString());
		        formData.put("service", "ZohoWriter");
				
				//Attachment details
				for(int i=0;i<attachments.size();i++)
				{
					ZWAttachment zwAttachment = attachments.get(i);
					MultiPartFile file = new MultiPartFile(removeSignUnsupportCharacters(zwAttachment.getName()), HttpURLConnectionUtil.MimeType.MULTIPART_FORM_DATA.toString(), zwAttachment.getAttachment(), "file");
					fileObjects.add(file);
				}
	        }
	        
	        //PDF file
			MultiPartFile file = new MultiPartFile(removeSignUnsupportCharacters(fileName), HttpURLConnectionUtil.MimeType.MULTIPART_FORM_DATA.toString(), pdfContent, "file");
			fileObjects.add(file);
	        
	        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, UPLOAD_DOCUMENT_URL, HttpURLConnectionUtil.DomainType.INTERNAL);
	        // Both calls take the same service constant, so the POST is authorised for the signing
	        // service as the current user.
	        requestBean.setIscSign(ZW_IAM_SERVICE_NAME.ZOHO_SIGN);
	        requestBean.setCurrentUserTicket(ZW_IAM_SERVICE_NAME.ZOHO_SIGN);
            requestBean.setFormData(formData);
            requestBean.setFileObjects(fileObjects);
            ZWHttpResponse httpResponse =  HttpURLConnectionUtil.makeApiCall(requestBean);
            // The inner try keeps reply-parsing errors apart from lookup and network errors; both
            // paths end with MESSAGE UPLOAD_FAILED.
            try
            {
				int statusCode = httpResponse.getStatusCode();
				// An empty body is checked before parsing, because an empty string is not valid
				// JSON; the finally block still adds STATUS false.
				if(httpResponse.getResponseBytesLength() == 0)       // Getting empty response
				{
							LOGGER.log(Level.INFO,"Getting empty response.");
							response.put("MESSAGE", "UPLOAD_FAILED");
							return response;
				}
				responseObj = new JSONObject(new String(httpResponse.getResponseBytes()));
				switch(statusCode)
				{
				  case 200:  // Succesfully response
							// response format - /api/v1/internal/requests
								status = "success".equals(responseObj.optString("status"));
								if(status)
								{
									// If "requests" is absent this is null and the next line
									// throws, so the inner catch reports UPLOAD_FAILED.
									JSONObject agreementInfo = responseObj.optJSONObject("requests");
									response.put("uploadedUrl", agreementInfo.optString("request_url"));
									response.put("MESSAGE", "UPLOAD_SUCCESS");
									response.put("status_code", statusCode);
								}
								else{
									// A 200 without "success" is reported as status_code 400, with
									// no MESSAGE and STATUS false.
									response.put("status_code", 400);
								}
								break;
				  case 401:
								response.put("MESSAGE", "UNAUTHORIZED_USAGE");
								response.put("status_code", statusCode);
								LOGGER.log(Level.INFO,"Unauthoried usage");
								break;
				  // Every code other than 200 and 401 is labelled UNKNOWN_USER, whatever the real
				  // cause.
				  default:
								response.put("MESSAGE", "UNKNOWN_USER");
								LOGGER.log(Level.INFO,"Unknown user");
								response.put("status_code", statusCode);
								break;
				}
            }
            catch (Exception e)
            {
			   		  response.put("MESSAGE", "UPLOAD_FAILED");
					  LOGGER.log(Level.WARNING,"Exception message :: {0}", new Object[]{e.getMessage()});
			}
		    LOGGER.log(Level.INFO," Response :: " + responseObj);

		} catch (Exception e) {
			  response.put("MESSAGE", "UPLOAD_FAILED");
			  LOGGER.log(Level.WARNING,"Exception Message :: {0}", new Object[]{e.getMessage()});
		} finally {
			response.put("STATUS", status);
			LOGGER.log(Level.INFO,"Request status :: " + status);
		}
		return response;
	}
	
	/**
	 * Builds one "actions" entry per recipient, in input order. Each element is either a JSON
	 * object with details or a plain email string. It throws on a null recipient list or on an
	 * element that is neither, and uploadDocument turns that into UPLOAD_FAILED.
	 */
	public static JSONArray getRecipientInfos(SignDetailBean signDetailBean) throws Exception
	{
		String subject = signDetailBean.getSubject();
		JSONArray recipientInfos = signDetailBean.getRecipients();
		JSONArray actions = new JSONArray();
		for(int i =0,j=recipientInfos.length();i < j; i++)
		{
			JSONObject recipientInfo = new JSONObject();
			
			JSONObject recipientDetails = recipientInfos.optJSONObject(i);
			if(recipientDetails != null) {
				// The indexed key is tried first, then "email"; for example, index 0 reads
				// "recipient_1" and falls back to "email".
				String emailId = recipientDetails.optString("recipient_"+(i+1), recipientDetails.optString("email"));
				recipientInfo.put("recipient_email", emailId);
				// Without an explicit name, one is derived from the email address.
				recipientInfo.put("recipient_name", recipientDetails.optString("recipient_name", CommonUtils.getNameFromEmail(emailId)));
				// The raw action type, defaulting to "sign", is translated through a lookup table
				// into the server's value.
				recipientInfo.put("action_type", WriterSignConstants.SIGNER_ACTION_TYPE.get(recipientDetails.optString("action_type", "sign")));
				recipientInfo.put("language", recipientDetails.optString("language"));
				
				//Verification info
				if(recipientDetails.has("verification_info")) {
					JSONObject verificationInfo = recipientDetails.optJSONObject("verification_info");
					recipientInfo.put("verify_recipient", true);
					// Only "sms" and "offline" add extra fields; any other type still sets
					// verify_recipient and a mapped verification_type.
					switch(verificationInfo.optString("type"))
					{
						case "sms":
								recipientInfo.put("recipient_countrycode", verificationInfo.optString("countrycode"));
								recipientInfo.put("recipient_phonenumber", verificationInfo.optString("phonenumber"));
								break;
						case "offline":
									recipientInfo.put("verification_code", verificationInfo.optString("code"));
									break;
					}
					recipientInfo.put("verification_type", WriterSignConstants.SIGNER_VERIFICATION_TYPE.get(verificationInfo.optString("type")));
				}
				//PrivateNote Info
				recipientInfo.put("private_notes", recipientDetails.optString("private_notes"));
	//			Embedded signing
				if(recipientDetails.has("is_embedded")) {
					recipientInfo.put("is_embedded", recipientDetails.optBoolean("is_embedded"));
				}
	//			in person signers
				if(recipientDetails.optString("action_type").equals("in_person_sign") && recipientDetails.has("in_person_signer_info"))
				{
					recipientInfo.put("ishost", true);
					JSONObject inPersonInfo = recipientDetails.optJSONObject("in_person_signer_info");
					recipientInfo.put("in_person_email", inPersonInfo.optString("email"));
					recipientInfo.put("in_person_name", inPersonInfo.optString("name"));
	
				}
				if(recipientDetails.has("fields"))
				{
					// "fields" is forwarded as-is, whether the caller sent a single object or an
					// array.
					Object fieldsObj = recipientDetails.get("fields");
					if(fieldsObj instanceof JSONObject) {
						recipientInfo.put("fields", recipientDetails.optJSONObject("fields"));
					}else {
						recipientInfo.put("fields", recipientDetails.optJSONArray("fields"));
					}
				}
				
				if(recipientDetails.has("action_order"))
				{
					recipientInfo.put("action_order", recipientDetails.optString("action_order"));
				}
				
				if(recipientDetails.has("action_id"))
				{
					recipientInfo.put("action_id", recipientDetails.optString("action_id"));
				}
				
				// Runs after the verification_info block, so a true verify_recipient here
				// overwrites verification_type and verification_code set above.
				if(recipientDetails.optBoolean("verify_recipient")) 
				{
					recipientInfo.put("verify_recipient", recipientDetails.optBoolean("verify_recipient"));
					recipientInfo.put("verification_type", recipientDetails.optString("verification_type"));
					recipientInfo.put("verification_code", recipientDetails.optString("verification_code"));
				}
			}
			else {
				// Non-object entries are taken as bare email addresses and always get the plain
				// SIGN action.
				String emailId = recipientInfos.getString(i);
				recipientInfo.put("recipient_email", emailId);
				recipientInfo.put("recipient_name", CommonUtils.getNameFromEmail(emailId));
				recipientInfo.put("action_type", "SIGN");
			}
			
			// The order is zero-based and follows array position, so the first recipient gets 0,
			// then 1, and so on.
			recipientInfo.put("signing_order", i);
			recipientInfo.put("subject", subject);
			actions.put(recipientInfo);

		}
		return actions;
	}
	/**
	 * Removes every character outside the allowed set and returns the rest. The allowed set is
	 * letters, digits, whitespace, the listed punctuation and any non-ASCII character. The name
	 * must not be null, since the matcher is built from it.
	 */
	public static String removeSignUnsupportCharacters(String fileName)
	{
		LOGGER.log(Level.INFO,"SIGN:GOING TO REMOVE SIGN UNSUPPORTED CHAR IN FILE NAME : {0}",fileName);
		String SignSupportedFileName = fileName;
		
		// The first alternative consumes runs of allowed characters. Any other single character
		// falls to (.), so group 1 is set only for a disallowed character.
		Pattern pattern = Pattern.compile("[a-zA-Z0-9\\s#+?!,()$'@%.\\-:_*/=\\[\\]|&\\P{InBasicLatin}]+|(.)");  //NO I18N 
		Matcher matcher = pattern.matcher(fileName);
		while(matcher.find())
		{
			if(matcher.group(1) != null)
			{
				// replace removes every occurrence of the found character at once; for example,
				// "a<b<c" loses both '<' on the first match.
				SignSupportedFileName = SignSupportedFileName.replace(matcher.group(1), "");
	   	 	}
		}
		// '.' does not match a newline, so newlines never reach group 1 and are stripped here
		// instead.
		SignSupportedFileName = SignSupportedFileName.replace("\n", "");
		LOGGER.log(Level.INFO,"SIGN:REMOVE SIGN UNSUPPORTED CHAR IN FILE NAME : {0}",SignSupportedFileName);
		return SignSupportedFileName;
	}
	
	/**
	 * Builds the per-record sign settings for a mail merge. Subject, message and title have merge
	 * fields filled from the record. Returns null when defaultValues is null or when any step
	 * throws.
	 */
	public static SignDetailBean getSignDetailBean(DocumentDetailsBean userBean, JSONObject defaultValues, MailMergeDataModel jsonModel, JSONObject record)
	{
		try
		{
			if(defaultValues == null)
			{
				return null;
			}			
			JSONArray signers = MailMergeJobUtil.getSigners(userBean,userBean.getCurrentUserZuidString(),defaultValues,jsonModel,record);

			FieldMappingInfo fieldMappingInfo = MailMergeFieldUtil.getFieldMappingInfo(defaultValues);	

			String subject = defaultValues.optString("subject");
			subject = MailMergeFieldUtil.replaceFieldsInText(userBean, subject, jsonModel, record, fieldMappingInfo);
			String message = defaultValues.optString("message");
			
			// When present, the HTML message is used instead of the plain one.
			if(defaultValues.has("messageHTML"))
			{
				message = defaultValues.optString("messageHTML");
			}
			message = MailMergeFieldUtil.replaceFieldsInText(userBean, message, jsonModel, record, fieldMappingInfo);
			String title = defaultValues.optString("title",defaultValues.optString("document_name"));
			title = MailMergeFieldUtil.replaceFieldsInText(userBean, title, jsonModel, record, fieldMappingInfo);
			// If field replacement leaves the title empty, the raw document_name is used without
			// replacement.
			if(title.length() == 0)
			{
				title = defaultValues.optString("document_name");
			}
			boolean signInOrder = defaultValues.optBoolean("is_sequential");
			// -1 marks an absent reminder or expiry, the value uploadDocument checks before adding
			// those keys.
			int remainder = defaultValues.optInt("reminder_period", -1);
			int timeToComplete = defaultValues.optInt("expiration_days", -1);
			String zohoFeatureHeader = "MERGE_AND_SIGN_OAUTH";
			// The request id argument is null, so uploads built from this bean never send
			// request_id.
			return new SignDetailBean(signers, signInOrder, title, subject, message, remainder, timeToComplete, null, zohoFeatureHeader);
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING,"Exception Message :: {0}",e.getMessage());
			return null;
		}
		
	}
	
	/**
	 * Collects per-record unique attachments and then shared common attachments. Returns null when
	 * defaultValues is null or when any fetch fails, so no partial list is returned.
	 */
	public static List<ZWAttachment> getOtherAttachments(DocumentDetailsBean userBean, JSONObject defaultValues, MailMergeDataModel jsonModel, JSONObject record)
	{
		try
		{
			if(defaultValues == null)
			{
				return null;
			}
			JSONArray uniqueAttachmentsInfo = defaultValues.optJSONArray("unique_attachments");
			List<ZWAttachment> attachments = new ArrayList<ZWAttachment>();
			if(uniqueAttachmentsInfo != null && uniqueAttachmentsInfo.length() > 0)
			{
				// The cap applies only to unique attachments; common attachments below are added
				// without a limit.
				int allowedAttachments = 3 ;
				for(int i = 0 ; i < uniqueAttachmentsInfo.length() ; i++)
				{
					JSONObject uniqueAttachmentInfo = uniqueAttachmentsInfo.optJSONObject(i);
					LOGGER.log(Level.INFO, "UNIQUE ATTACHMENT INFO: {0}", new Object[]{uniqueAttachmentInfo});
					int attachmentType = uniqueAttachmentInfo.getInt("type");
					// The connector is chosen by the numeric "type" of each entry; getInt throws
					// if it is missing.
					MMAttachmentConnector attachmentConnector = MMAttachmentConnectorFactory.getConnector(attachmentType);
					// Each connector gets the remaining quota; for example, if the first returns 2
					// files, the next is offered 3 - 2 = 1.
					attachments.addAll(attachmentConnector.getAttachment(userBean, defaultValues, jsonModel, record, uniqueAttachmentInfo, ( allowedAttachments - attachments.size() )));
				}
			}
			
			JSONArray commonAttachment = defaultValues.optJSONArray("common_attachments");
			if(commonAttachment != null && commonAttachment.length() > 0)
			{
				ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement());
				for(int i = 0,j = commonAttachment.length(); i < j; i++)
				{
					JSONObject attachMent = commonAttachment.getJSONObject(i);
					String id = attachMent.optString("id");
					String name = attachMent.optString("name");
					String ext = attachMent.optString("extension");
					String dfsPath = attachMent.optString("dfs_path");
					// Falls back to the default mail-merge job space when the entry names none.
					String space = attachMent.optString("space_id", MailMergeJobUtil.getDefaultJobSpaceId());
					byte[] commonAttachmentBytes = null;
					// Bytes are read from file storage by the entry's dfs_path; the id, name and
					// extension are only carried into the attachment object.
					commonAttachmentBytes = zwFileApi.getDFile(space,"-1", WriterConstants.ZFS.SERVICETYPE_WRITER ,dfsPath);
					LOGGER.log(Level.INFO, "COMMON ATTACHMENT ID: {0} ATTACHMENT NAME: {1}", new Object[]{id, name});
					ZWAttachment zwattachment = new ZWAttachment(id,name,ext,commonAttachmentBytes);
					attachments.add(zwattachment);
				}
			}
			return attachments;
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING,"Exception Message :: {0}",e.getMessage());
			return null;
		}
	}
	
	/**
	 * Asks the signing server for the current user. Always returns SERVICE and STATUS; emailId and
	 * username are added only on a successful reply with a non-empty account id. Exceptions are
	 * logged, not thrown.
	 */
	public static JSONObject getUserDetails(HttpServletRequest requestObject) {
		
		boolean status = false;
		JSONObject response = new JSONObject();
		try
		{
			response.put("SERVICE", "zohosign");
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, USER_DETAILS_URL, HttpURLConnectionUtil.DomainType.INTERNAL);
			requestBean.setIscSign(ZW_IAM_SERVICE_NAME.ZOHO_SIGN);
			requestBean.setCurrentUserTicket(ZW_IAM_SERVICE_NAME.ZOHO_SIGN);
			ZWHttpResponse responseObj =  HttpURLConnectionUtil.makeApiCall(requestBean);
			
			int statusCode = responseObj.getStatusCode();
			// An empty body returns early with only SERVICE, and the finally block adds STATUS
			// false.
			if(responseObj.getResponseBytesLength() == 0)       // Getting empty response
			{
						LOGGER.log(Level.INFO,"Getting empty response.");
						return response;
			}
			JSONObject resonseJSONObj = new JSONObject(new String(responseObj.getResponseBytes()));
			// Unlike uploadDocument, the HTTP code is part of the status test itself.
			status = statusCode ==200 && "success".equals(resonseJSONObj.optString("status"));

			switch(statusCode) {
				case 200:
					response.put("status_code", statusCode);
					if(status) 
					{
						JSONObject userDetails = resonseJSONObj.getJSONObject("users");
						String userZohoSignID = userDetails.optString("account_id");
						// The emptiness check is what matters here; optString returns "" rather
						// than null for a missing key.
						if(!"".equals(userZohoSignID) && userZohoSignID != null) 
						{
							response.put("emailId", userDetails.optString("user_email"));
							// Missing name parts become empty strings; for example, first name
							// "Ann" and no last name gives "Ann ".
							response.put("username", userDetails.optString("first_name","")+" "+userDetails.optString("last_name",""));
						}
					}
				break;
				case 401:
						response.put("MESSAGE", "UNAUTHORIZED_USAGE");
						response.put("status_code", statusCode);
						LOGGER.log(Level.INFO,"Unauthoried usage");
				break;
				default:
					     // As in uploadDocument, every code other than 200 and 401 is reported as
					     // UNKNOWN_USER.
					     response.put("MESSAGE", "UNKNOWN_USER");
						 LOGGER.log(Level.INFO,"Unknown user");
						 response.put("status_code", statusCode);
			}
			LOGGER.log(Level.INFO," Response :: " + response);
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING,"Exception Message :: {0}",e.getMessage());
		}
		finally
		{
			response.put("STATUS", status);
			LOGGER.log(Level.INFO,"Request status :: " + status);
		}
		return response;

	}
}
