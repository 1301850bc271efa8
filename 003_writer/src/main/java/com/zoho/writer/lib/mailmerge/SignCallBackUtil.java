/*
 * Runs the follow-up actions for one merged record once its signed output file is ready: saving
 * the file to a folder, emailing it, attaching it back to the record through the data-source
 * connector, and running a custom function. handleOutputOperations reads the job's settings for
 * operation 64 and calls each handler whose settings key is present, always in the order save,
 * email, send, function. Each handler returns a JSONObject carrying an "operation" code and
 * usually a "status" code, and the collected results are written to the record's additional info
 * under "callback_operation". The save, email and send handlers catch their own failures and
 * report them as status codes, so one failing action does not stop the rest.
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
import com.zoho.writer.lib.util.MailInfoBean;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.MailMergeDocumentUtil;
import com.zoho.writer.lib.util.ZWAttachment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static methods; the logger is the only shared state.
 */
public class SignCallBackUtil 
{
	private static Logger logger = Logger.getLogger(SignCallBackUtil.class.getName());

	/**
	 * Returns {"RESPONSE":"SUCCESS"} even when individual handlers report failure codes; "FAILED"
	 * comes only from errors outside them, such as reading job settings or persisting the record's
	 * additional info.
	 */
	public static JSONObject handleOutputOperations(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, 
											ZWAttachment attachment) throws Exception
	{
		JSONObject response = new JSONObject();
		try
		{
			logger.log(Level.INFO, "MAILMERGE: SIGN OUTPUT ACTION CALLED");	
			DocumentDetailsBean userBean = MailMergeJobUtil.getUserDetailsBean(jobInfo);
			JSONObject recordAddInfo = recordInfo.getAdditionalInfo();
			
			JSONArray callBackOperations = new JSONArray();	
			// Each handler looks up code 64 again on its own, so all of them read the same
			// operation settings block that is checked here.
			int operation = 64;
			JSONObject jobAddInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, operation);
			MailMergeDataModel jsonModel = MailMergeJobAttachmentUtil.getMMData(jobInfo);
			
			// Results are appended in this fixed order, so with every key present the array holds
			// save, email, send, then function results at indices 0 to 3.
			if(jobAddInfo.has("storeattachmentinfo"))
			{
				JSONObject opInfo = handleSaveOption(userBean, jobInfo, recordInfo, jsonModel, attachment);
				callBackOperations.put(opInfo);
			}
			if(jobAddInfo.has("emailinfo"))
			{
				JSONObject opInfo = handleSendMailOption(userBean, jobInfo, recordInfo, jsonModel, attachment);
				callBackOperations.put(opInfo);
			}
			
			if(jobAddInfo.has("sendattachmentinfo"))
			{
				JSONObject opInfo = handleSendOption(userBean, jobInfo, recordInfo, jsonModel, attachment);
				callBackOperations.put(opInfo);
			}
			
			if(jobAddInfo.has("customfunctioninfo"))
			{
				// handleExecuteFunction has no catch of its own. An exception here is logged, and
				// the operations that already ran are still recorded.
				try
				{
					JSONObject opInfo = handleExecuteFunction(userBean, jobInfo, recordInfo, jsonModel, attachment);
					callBackOperations.put(opInfo);
				}
				catch(Exception e)
				{
					logger.log( Level.WARNING, "MAILMERGE: SIGN OUTPUT ACTION EXECUTE FUNCTION FAILED Exception: ", e );
				}
			}
			
			// When no settings key matched, the record's additional info is left untouched and
			// nothing is persisted.
			if(callBackOperations.length() > 0)
			{
				// recordAddInfo is changed in place and then saved as a whole, so any existing
				// keys on the record are kept alongside the new list.
				recordAddInfo.put("callback_operation", callBackOperations );
				ZWApiFactory.getInstance().getZWMailMergeJobApi().updateRecordAdditionalInfo(jobInfo, recordInfo,
																							recordAddInfo);
				
			}
			response.put("RESPONSE", "SUCCESS");
			
		}
		catch(Exception e)
		{
			logger.log( Level.WARNING, ""+"ZUID: " + null + " DOCID: " + -1
							+ " MAILMERGE: SIGN OUTPUT ACTION FAILED Exception: ", e );
			response.put("RESPONSE", "FAILED");
		}
		
		return response;
	
	}
	
	/**
	 * Builds one email from the "emailinfo" settings with the signed file attached, and reports
	 * operation code 1 with the mail status, or status 202 on any failure.
	 */
	public static JSONObject handleSendMailOption(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, 
													ZWMailMergeRecordInfo recordInfo, MailMergeDataModel jsonModel, 
													ZWAttachment attachment) throws Exception
	{
		JSONObject response = new JSONObject();
		// Set before the try so a failure response still names the action.
		response.put( "operation", 1);
		try
		{
			logger.log(Level.INFO,"MAILMERGE: SIGN EMAIL ACTION CALLED");
			int operation = 64;
			JSONObject jobAddInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, operation);
			JSONObject record = recordInfo.getRecord();
			
			JSONObject emailInfo = jobAddInfo.optJSONObject("emailinfo");
		
			String fromAddress = emailInfo.optString( "from_address" );
			String fromName = emailInfo.optString( "from_name" );
			String replyTo = emailInfo.optString("reply_to");
			
			// Recipient, cc and bcc lists are resolved against this record's data, so each record
			// can go to different addresses.
			String toAddress = MailMergeJobUtil.getReplacedEmailIds(userBean, emailInfo, "recipients", null,
																record);
			String cc = MailMergeJobUtil.getReplacedEmailIds(userBean, emailInfo, "cc", null,record);
			
			String bcc = MailMergeJobUtil.getReplacedEmailIds(userBean, emailInfo, "bcc", null,record);
				
			String subject = emailInfo.optString( "subject" );
			// Merge fields are replaced in the subject only; the message body below is sent as
			// stored.
			subject = MailMergeFieldUtil.replaceFieldsInText(userBean, subject, jsonModel, record, 
												MailMergeFieldUtil.getFieldMappingInfo(jobAddInfo));
			
			String message = emailInfo.optString( "message" );
			// A "messageHTML" key wins over "message" whenever it is present, even if its value is
			// empty.
			if(emailInfo.has("messageHTML"))
			{
				message = emailInfo.optString( "messageHTML" );
			}
			
			// The signed output is the mail's only attachment.
			List<ZWAttachment> attachments = new ArrayList<ZWAttachment> ( );
			attachments.add(attachment);
			
			MailInfoBean mailInfo = new MailInfoBean(fromAddress, toAddress, subject, message);
			mailInfo.setCC(cc);
			mailInfo.setBCC(bcc);
			mailInfo.setReplyToAddress( replyTo );
			mailInfo.setAttachments(attachments);
			mailInfo.setFromAddressDisplayName(fromName);
			mailInfo.setGroupEmail(emailInfo.optBoolean( "group_email"));
			
			ZWMailMergeEmailResponseInfo emailResponse = sendMail(userBean, jobInfo, recordInfo, operation,
																	jsonModel, mailInfo);
			response.put( "MessageID", emailResponse.getMessageId() );
			response.put( "status", emailResponse.getStatus() );
			response.put( "operation", 1);
			// Echoes the resolved recipient list, not the raw setting, so the callback record
			// shows who was actually mailed.
			response.put( "recipients",  toAddress);
			logger.log(Level.INFO,"MAILMERGE: SIGN EMAIL ACTION SUCCESS");
		}
		catch( Exception e )
		{
			logger.log( Level.WARNING, "MAILMERGE: SIGN OUTPUT ACTION SEND MAIL FAILED Exception: ", e );
			response.put( "status", 202 );
		}
		
		return response;
	}
	
	/**
	 * Sends through the connector chosen by source and returns its response; for batch-capable
	 * connectors the returned value is the batch response instead of the first send's.
	 */
	public static ZWMailMergeEmailResponseInfo sendMail(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, 
													ZWMailMergeRecordInfo recordInfo,  
													int operation, MailMergeDataModel jsonModel, MailInfoBean mailInfo) throws Exception
	{
		// Source 5 and test mode both send through source 1's connector
		int source = jsonModel.getSource();
		if(source == 5)
		{
			source = 1;
		}
		JSONObject jobAddInfo = jobInfo.getAdditionalInfo();
		if(jobAddInfo.optBoolean("test_mode"))
		{
			source = 1;
		}
	
		MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);
		ZWMailMergeEmailResponseInfo emailResponse = connector.sendMail(userBean, jobInfo, recordInfo, operation, jsonModel,
																					mailInfo, connector, false);
		if(connector.isBatchEmailSupported())
		{
			// The stored mail details are read back, removed and sent as a single-item batch
			JSONArray emails = new JSONArray();
			JSONObject addInfo = emailResponse.getAddInfo();
			// The first send's response must carry the stored mail-details path under
			// "record_maildetails" for the batch step to find the mail.
			String dFilePath = addInfo.optString("record_maildetails");
			byte[] recordBytes = MailMergeJobAttachmentUtil.getDFile(jobInfo, dFilePath);
			MailMergeJobAttachmentUtil.deleteDFile(jobInfo, dFilePath);
			// The stored bytes are decoded as UTF-8 and parsed as one JSON email object.
			emails.put(new JSONObject(new String(recordBytes, "UTF-8")));
			List<ZWMailMergeEmailResponseInfo> emailResponses = connector.sendEmailsAsBatch(userBean, emails, 
																					jobInfo, new HashMap<>());
			// One email goes in, so the first response is taken; an empty list throws here, which
			// handleSendMailOption turns into status 202.
			emailResponse = emailResponses.get(0);
		}
		
		return emailResponse;
	}
	
	/**
	 * Uploads the signed file to a folder and reports operation code 8 with status 30 on success,
	 * 1202 when the upload reports permission denied, and 1201 for any other failure.
	 */
	public static JSONObject handleSaveOption(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, 
												ZWMailMergeRecordInfo recordInfo, MailMergeDataModel jsonModel, 
												ZWAttachment attachment) throws Exception
	{
		JSONObject response = new JSONObject();
		response.put( "operation", 8);
		try
		{
			logger.log(Level.INFO,"MAILMERGE: SIGN SAVE ACTION CALLED");
			int operation = 64;
			JSONObject jobAddInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, operation);
			String zuid = jobInfo.getCurrentUserId();
			// The current job user is both owner and uploader of the stored file.
			String ownerZuid = zuid;
			
			JSONObject storeInfo = jobAddInfo.optJSONObject("storeattachmentinfo");
			String parentId = storeInfo.optString( "folderid", null);
			
			// Without a valid "folderid", the user's default folder is used, tied to the job
			// document's product when the job has a valid resource id.
			if( ! DocumentUtil.isValidResourceId( parentId ) )
			{
				String resourceId = jobInfo.getResourceId();
				if( DocumentUtil.isValidResourceId( resourceId ) )
				{
					ZWProductInfo productInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi( userBean ).getProductInfo( resourceId );
					parentId = ZWApiFactory.getInstance().getZWDocumentMgntApi( userBean ).getMyFolderId( zuid, productInfo );
				}
				else
				{
					parentId = ZWApiFactory.getInstance().getZWDocumentMgntApi( userBean ).getMyFolderId( zuid );
				}
			}
			 
			String filename = storeInfo.optString( "filename", null );
			// With a "filename" setting, merge fields are filled per record and a new attachment
			// is built with the same id, extension and content; without it the attachment keeps
			// its own name.
			if ( filename != null )
			{
				filename = MailMergeFieldUtil.replaceFieldsInText(userBean, filename, jsonModel, recordInfo.getRecord(), 
						MailMergeFieldUtil.getFieldMappingInfo(jobAddInfo));
				attachment = new ZWAttachment(attachment.getId(), filename, attachment.getExtension(),
						attachment.getAttachment() );
			}
			
			
			ZWDocumentManagementApi zfsngApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
			JSONObject attachmentInfo = zfsngApi.uploadFile(ownerZuid, zuid, parentId, attachment);

			// The upload reports failure through its result rather than an exception; for example
			// {"status":"failed","reason":"permission_denied"} gives 1202, and any other reason
			// gives 1201.
			if( "failed".equals( attachmentInfo.optString( "status" ) ) )
			{
				logger.log( Level.INFO, "" + " SAVE ATTACHMENT FAILED: {0}", attachmentInfo );
				int reason = 1201;
				if( "permission_denied".equals( attachmentInfo.optString( "reason" ) ) )
				{
					reason = 1202;
				}
				response.put( "status", reason );
				return response;
			}

			String attachmentRId = attachmentInfo.optString( "rid" );
			ZWResourceInfo parentInfo = zfsngApi.getResourceDetails( parentId );
			// The success response starts from a copy of the store settings, so keys like
			// "folderid" and "filename" are echoed back; "operation" is set again because this
			// copy replaces the earlier object.
			response = CommonUtils.cloneJsonObject( storeInfo );
			response.put( "folder_name", parentInfo.getName() );
			response.put( "folder_url",
					MailMergeDocumentUtil.getFolderUrl( userBean, parentId ) );
			response.put( "rid", attachmentRId );
			response.put( "operation", 8);
			response.put( "status", 30 );
			logger.log(Level.INFO,"MAILMERGE: SIGN SAVE ACTION SUCCESS");
		}
		catch( Exception e )
		{
			logger.log( Level.WARNING, "MAILMERGE: SIGN OUTPUT ACTION SAVE ATTACHMENT FAILED Exception: ", e );
			response.put( "status", 1201 );
		}
		
		return response;
	}
	
	/**
	 * Hands the signed file to the job's data-source connector to attach to this record, reporting
	 * operation code 32 with status 81 on success or 1801 on failure.
	 */
	public static JSONObject handleSendOption(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, 
												ZWMailMergeRecordInfo recordInfo, MailMergeDataModel jsonModel, 
												ZWAttachment attachment) throws Exception
	{
		JSONObject response = new JSONObject();
		response.put( "operation", 32 );
		try
		{
			logger.log(Level.INFO,"MAILMERGE: SIGN SEND ACTION CALLED");
			// The source comes from the job here, while sendMail reads it from the merge data
			// model.
			int source = MailMergeJobUtil.getSource(jobInfo);
			MailMergeConnector connector = MailMergeConnectorFactory.getConnector( source );
			connector.addAttachmentToRecord(userBean, attachment, jobInfo, recordInfo);
			response.put( "status", 81 );
			logger.log(Level.INFO,"MAILMERGE: SIGN SEND ACTION SUCCESS");
		}
		catch( Exception e )
		{
			logger.log( Level.WARNING, "MAILMERGE: SIGN OUTPUT ACTION SEND ATTACHMENT FAILED Exception: ", e );
			response.put( "status", 1801 );
		}
		
		return response;
	}
	
	/**
	 * Wraps the single record in a one-element list and delegates with "oneveryrecord"; the
	 * delegate's result is added to the callback list unchanged.
	 */
	public static JSONObject handleExecuteFunction(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, 
													ZWMailMergeRecordInfo recordInfo,MailMergeDataModel jsonModel, 
													ZWAttachment attachment) throws Exception
	{
		int operation = 64;
		JSONObject jobAddInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, operation);
		JSONObject customFunctionInfo = jobAddInfo.optJSONObject("customfunctioninfo");
		
		List<ZWMailMergeRecordInfo> recordsInfo = new ArrayList<ZWMailMergeRecordInfo>();
		recordsInfo.add(recordInfo);
		
		return MailMergeCallBackUtil.handleExecuteFunction(userBean, jobInfo, recordsInfo, operation, 
													customFunctionInfo, "oneveryrecord");
		
	}
}
