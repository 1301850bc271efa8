package com.zoho.writer.lib.util;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.MailDetailsBean;
import com.zoho.writer.lib.constants.MailMergeConstants;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.mailmerge.MailMergeJobUtil;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.model.ZWMailResponse;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.MultiPartFile;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class FillMergeUtil {
	
	private static final Logger LOGGER = Logger.getLogger(FillMergeUtil.class.getName());
	
	/**
	 * Send Document to the webhook URL using multipart data.
	 * <p>The Webhook Request data consists of "data" and the document.
	 * The "data" consists of attachment_name, filled_data, unique id and status.
	 * The "unique id" is the encrypted and encoded job id.</p>
	 * <p>Returns a JSONObject with status, status code and optionally responseJSON/errorJSON.
	 * 		Pattern for the returned JSONObject is 
	 * <ul>
	 * <li><b>status:</b> "delivered/failed"</li>
	 * <li><b>statusCode:</b> "HTTP status code of the webhook response"</li>
	 * <li><b>responseJSON:</b> "Response received from webhook"</li>
	 * <li><b>errorJSON:</b> "Error response received from webhook"</li>
	 * </ul>
	 * The returned JSONObject is empty if an exception occurs.
	 * </p>
	 * @param jobDetails, containing the job details.
	 * @param filledDataBean, the user bean.
	 * @param docBytes, bytes of the document to be sent.
	 * @param jobId, used for the unique id and for logging.
	 * 
	 * @return the status of the webhook API call in form of a JSONObject, Syntax as explained above. 
	 * @throws Exception declared, exceptions during the call are caught and logged
	 */
	public static JSONObject sendViaWebhook (JSONObject jobDetails, DocumentDetailsBean filledDataBean, byte[] docBytes,  long jobId) throws Exception {
		
		JSONObject response = new JSONObject();
		JSONObject data = new JSONObject();
		List<MultiPartFile> fileObjects = new ArrayList<>();		
		Map<String,String> requestHeaders = new HashMap<>();
		String status = "inprogress";
		
		try {
			LOGGER.log(Level.INFO, "FILLMERGE: SEND VIA WEBHOOK CALLED. JOBID: {0}", new Object[]{jobId});
			
			int bytesRead = 0;
			
			// With no document bytes the request is still sent, carrying status false and no file
			// part.
			if (docBytes != null && docBytes.length != 0) {
				String format = jobDetails.optString("format");
				String attachmentName = jobDetails.optString("documentName") + "." + format;
				bytesRead += docBytes.length;
				MultiPartFile file = new MultiPartFile(attachmentName, HttpURLConnectionUtil.MimeType.MULTIPART_FORM_DATA.toString(), docBytes, "file");
				fileObjects.add(file);
				
				data.put("attachment_name", attachmentName);
				data.put("status", true);
			}
			else {
				LOGGER.log(Level.INFO, "DOCBYTES EMPTY");
				data.put("status", false);
			}
			String id_string = Long.toString(jobId);
			String encryptedId = GeneralUtils.encryptionAndEncode(id_string, false);
			data.put("unique_id", encryptedId);
			
			JSONObject fillableFieldData = jobDetails.optJSONObject("fillableFieldData");
			// filled_data is left out entirely when the field data is missing or empty.
			if(fillableFieldData != null && fillableFieldData.length() != 0){
				data.put("filled_data",fillableFieldData);
			}
			
			LOGGER.info("TOTAL BYTES SO FAR - " + bytesRead);

			String url = jobDetails.optString("webhook_url");

			Map<String, String> formData=new HashMap<>();
			formData.put("data", data.toString());
			requestHeaders.put("Content-Type", "application/json");
			requestHeaders.put("User-Agent", "Writer/1.0");

			long startTime = System.currentTimeMillis();

			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.EXTERNAL);
			requestBean.setFormData(formData);
			requestBean.setFileObjects(fileObjects);
			ZWHttpResponse dataToBeShared = HttpURLConnectionUtil.makeApiCall(requestBean);

			long endTime = System.currentTimeMillis();

			// Integer division truncates to whole seconds, so 1999 ms logs as 1.
			LOGGER.info("TIME TAKEN FOR WEBHOOK CALL : "+((endTime-startTime)/1000)+" seconds"); 

	    	int statusCode = dataToBeShared.getStatusCode();
	    
	    	LOGGER.info("FILLMERGE: WEBHOOK RESPONSE STATUS CODE "+statusCode);
	    	// Defaults to failed, so only 200 and 201 count as delivered. Any other code,
	    	// including other 2xx codes, is failed.
	    	status = "failed";
	    	//failure
	    	if (statusCode != 200 && statusCode != 201) {
	    		if (dataToBeShared.getResponseBytesLength() > 0) {
	    			
	    			// Decoded with the platform default charset.
	    			String error = new String(dataToBeShared.getResponseBytes());
	    			
	    			LOGGER.log(Level.INFO, "FILLMERGE: WEBHOOK ERROR RESPONSE : {0}", new Object[]{ error});
	    			
	    			// Only bodies beginning with "{" are parsed. Arrays and plain text are logged
	    			// but not returned. A malformed object throws into the catch, which returns an
	    			// empty response with no status.
	    			if (error != null && error.trim().startsWith("{"))
	    			{
	    				JSONObject errorJson = new JSONObject(error.trim());
	    				response.put("errorJSON", errorJson);
	    			}
	    		}
	    	}
	    	//success
	    	else {
	    		status = "delivered";
	    		
	    		byte[] responseBytes=dataToBeShared.getResponseBytes();
	    		String responseString = new String(responseBytes);
	    		
	    		if (responseString != null && responseString.trim().startsWith("{"))
	    		{
	    			JSONObject responseJSON = new JSONObject(responseString.trim());
	    			response.put("responseJSON", responseJSON);
	    		}
	    		
	    		LOGGER.log(Level.INFO, "FILLMERGE: WEBHOOK RESPONSE : {0}", new Object[]{ responseString});
	    	}
			// status and statusCode are set only when the call completes. After any exception the
			// returned object is empty.
			response.put("status", status);
			response.put("statusCode", statusCode);
		}
		catch(Exception e) {
			status = "failed";
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE SENDING DOCUMENT VIA WEBHOOK. EXCEPTION: ",e);
		}
		return response;
	}
	
	/**
	 * Uploads the attachments via DalbeMex and sends the email.
	 * 
	 * @param userBean
	 * @param mailDetailsBean, the bean containing the required details.
	 * @param attachments
	 * @param inlineImageIds
	 * 
	 * @return ZWMailResponse with the response received from the mail API.
	 * @throws Exception if any error occured while sending the mail. 
	 */
	public static ZWMailResponse sendEmail(DocumentDetailsBean userBean, MailDetailsBean mailDetailsBean, List<ZWAttachment> attachments, JSONArray inlineImageIds) throws Exception {
		LOGGER.log(Level.INFO,"FILLMERGE: SEND EMAIL CALLED");
		JSONObject additionalInfoForSettings = AdminSettingsUtil.getAdditionalInfoForAdminSettings(userBean.getCurrentUserZuidString(), userBean.getResourceId(), userBean.getDocumentManagement());
		mailDetailsBean.setAdditionalInfoForSettings(additionalInfoForSettings);

		// Null or empty inline ids leave the bean's inline images unchanged.
		if (inlineImageIds != null && inlineImageIds.length() > 0) {
			mailDetailsBean.setInlineImagesIds(inlineImageIds);
		}
		
		//ATTACHMENTS
		JSONArray attachmentIds = new JSONArray();
		// Keys already in the bean are reused as the starting array, and the uploads write over or
		// extend them.
		if (mailDetailsBean.getAttachmentIds() != null) {
			attachmentIds = mailDetailsBean.getAttachmentIds();
		}
			
		try {
			// This is caught just below, so a missing list is only logged. The mail is still sent,
			// and the bean's attachment ids are left as they were.
			if (attachments == null || attachments.size() == 0)
				throw new Exception("Attachments not present");

			for (int i = 0, j = attachments.size(); i < j; i++) {
				ZWAttachment attachment = attachments.get(i);
				if (attachment.getAttachment() != null) {
					
					String attachmentName = attachment.getName();
					JSONObject uploadResponse = ZWApiFactory.getInstance().getZWDalbemexApi().uploadFile(new ByteArrayInputStream (attachment.getAttachment()), attachmentName, attachment.getContentType());
					
					boolean status = uploadResponse.optBoolean("status");
					LOGGER.log(Level.INFO, "DALBEMEX ATTACHMENT UPLOAD. ATTACHMENT NAME: {0}, UPLOAD STATUS:{1}", new Object[] { attachmentName, status });
					
					if (status) {
						String attachmentId = uploadResponse.optString("file_cache_key");
						// Each key goes at the same index as its attachment, so index 0 stays the
						// main document. org.json's put(index, value) overwrites an existing entry
						// there and pads any gap with nulls. A skipped or failed upload therefore
						// leaves a null, or the bean's earlier key, in that slot.
						attachmentIds.put(i, attachmentId);
						LOGGER.log(Level.INFO, "ATTACHMENT KEY:{0}. CACHED ATTACHMENT ID: {1}", new Object[] { attachment.getId(), attachmentId });
					}
				}			
			}
			LOGGER.log(Level.INFO, "ATTACHMENTS COUNT {0}", new Object[] { attachmentIds.length() });
			mailDetailsBean.setAttachmentIds(attachmentIds);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in uploading submitted document to dalbemex. Exception: ", e);
		}
		
		//MAIL RESPONSE
		ZWMailResponse zwMailResponse = MailUtil.sendMail(mailDetailsBean);
		LOGGER.log(Level.INFO,"ZUID: {0} DOCID: {1}  FILLSUBMIT: MAILING FILLED DOCUMENT SUCCESSFUL", new Object[] { userBean.getCurrentUserZuidString(), userBean.getDocumentId() });
		// With one key or none there are no extra attachments, so the response is returned
		// unchanged.
		if(attachmentIds.length() > 1) {
			JSONObject response = zwMailResponse.getResponse();
			// Index 0 holds the main document's key, because emailAsAttachment inserts that
			// document first. Only the extra attachments' keys go back in "attachment_ids". This
			// runs after sendMail, so the mail still carried every key, but it changes the same
			// array the bean holds.
			attachmentIds.remove(0);
			response.put("attachment_ids", attachmentIds);
			zwMailResponse.setResponse(response);	
		}
		return zwMailResponse;
	}
	
	public static ZWMailResponse emailAsAttachment (DocumentDetailsBean userBean, byte[] pdfBytes, MailDetailsBean mailDetailsBean, String fileName, String format, List<ZWAttachment> attachments) throws Exception {
		String uniqueId = CommonUtils.generateRandomString();
		// True only when the name ends with ".format". For example, "report.pdf" with "pdf" gives
		// index 6 = 10 - 4, so it is kept. "report.pdf.txt" is false and becomes
		// "report.pdf.txt.pdf".
		boolean fileNameContainsExtension = ((fileName.lastIndexOf("." + format) != -1) && (fileName.lastIndexOf("." + format) == fileName.length() - ("." + format).length()));
	
		ZWAttachment zAttachment = new ZWAttachment(uniqueId, fileNameContainsExtension ? fileName : (fileName + "." + format), format, pdfBytes);
		if(attachments == null) {
			attachments = new ArrayList<ZWAttachment>();
		}
		// Inserting at 0 keeps the generated document first, which sendEmail's remove(0) depends
		// on. This changes the caller's list when one is passed.
		attachments.add(0,zAttachment);
		
		mailDetailsBean.setTag("email_as_attachment");
		
		return sendEmail(userBean, mailDetailsBean, attachments, null);
	}

	/**
	 * Uploads a filled document to a folder.
	 * <p>Returns a JSONObject with Resource ID, Folder Name and, depending on the path, Folder URL or Status</p>
	 * 
	 * @param userBean
	 * @param doc, bytes of the document to be saved
	 * @param folderId, Folder ID of the Folder to save the document in.
	 * @param docName, the desired name of the document.
	 * @param format, the format of the document.
	 * @param recordId
	 * @param fileContentObj, content used for writer documents.
	 * @param overwriteExistingFile, boolean value representing whether to overwrite an existing file or not
	 * 
	 * @return JSONObject containing "rid", "folder_name" and "folder_url" or "status"
	 * 
	 * @throws Exception if any error arises during the upload or any intermediate step.
	 */
	public static JSONObject storeDocInFolder (DocumentDetailsBean userBean, byte[] doc, String folderId, String docName, String format, long recordId, JSONObject fileContentObj, boolean overwriteExistingFile) throws Exception {		
		JSONObject response = new JSONObject();
		
		ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
		String currentUserZuid = userBean.getCurrentUserZuidString();
		String ownerZuid = userBean.getOwnerZuidString();
		
		LOGGER.log(Level.INFO, "FILLMERGE: STORE DOC IN FOLDER CALLED. FOLDER ID: {0}, ZUID: {1}", new Object[]{ folderId, currentUserZuid });
		
		// Null, empty and "-1" all mean the user's own folder.
		if(folderId == null || "".equals(folderId) || "-1".equals(folderId)) {
			folderId = documentMgmtApi.getMyFolderId (currentUserZuid);
		}
		
		// Write permission is checked only for a valid id supplied by the caller. The fallback to
		// the user's own folder is not checked.
		if (DocumentUtil.isValidResourceId(folderId)) {
			boolean hasWritePermission = FillMergeUtil.isWritePermissionAvailable(documentMgmtApi, currentUserZuid, folderId);
			
			if(!hasWritePermission) {
				LOGGER.log(Level.INFO, " SELECTED FOLDER DOES NOT HAVE WRITE PERMISSION");
				throw new Exception("FOLDER DOESN'T HAVE WRITE PERMISSION");
			}
		} else {
			folderId = documentMgmtApi.getMyFolderId (currentUserZuid);
		}
		
		//Generating Auth Token for the folder
		MailMergeJobUtil.generateAuthTokenForFolder(userBean);
		
		ZWResourceInfo rInfo = documentMgmtApi.getResourceDetails(folderId);
		String folderName = rInfo.getName();		
		
		//DOC SAVE
		String newRid = null;
		
		String id = CommonUtils.generateRandomString();
		
		boolean isWriterDoc = false;
		// Writer formats are built from fileContentObj, and the doc bytes are ignored. A "pdfform"
		// is stored as a plain pdf.
		if(format.equals("zfdoc") || format.equals("zdoc")) {
			isWriterDoc = true;
		}
		else if(format.equals("pdfform")) {
			format = "pdf";
		}
		
		// This uses contains, not endsWith. A name like "pdf summary" with format "pdf" gets no
		// extension. Writer documents never get one.
		if(!docName.contains(format) && !isWriterDoc) {
			docName = docName + "." + format;
		}
		
		JSONObject attachmentInfo = new JSONObject();
		
		if(isWriterDoc) {
			DocumentDetailsBean newDocumentBean = null;
			
			if(overwriteExistingFile) {
				ZWResourceInfo folderInfo = documentMgmtApi.getResourceDetails(folderId);
				List<String> attachmentList = documentMgmtApi.getSubResource(folderInfo.getOwner(), folderId);
				String ext = MailMergeConstants.JOBS.RECORD.FILE_EXTENSION_AND_FORMAT_MAPPING.get(format);
				
				// The document being filled is skipped so that an overwrite never replaces it. The
				// first other file matching both name and extension is updated, and the loop
				// stops.
				for (String rid : attachmentList) {
					if(rid.equals(userBean.getResourceId())) {
						continue;
					}
					ZWResourceInfo resourceInfo = documentMgmtApi.getResourceDetails(rid);
					if(resourceInfo.getName().equals(docName) && resourceInfo.getExtension().equalsIgnoreCase(ext)) {
						DocumentDetailsBean dummyUserBean = UserUtils.getDummyUserBean(rid,userBean.getDocumentManagement());
						LOGGER.log(Level.INFO, "FILLMERGE: ZUID: {0} DOCUMENT ID: {1}  RESOURCE ID: {2} DOCUMENT NAME : {3} ", 
								new Object[]{dummyUserBean.getCurrentUserZuidString(), dummyUserBean.getDocumentId(), rid, docName});
						
						newDocumentBean = MailMergeDocumentUtil.updateExistingDocument (dummyUserBean, fileContentObj,String.valueOf(id));
						break;
					}
				}
				// When nothing matched, overwrite falls back to creating a new document.
				if(newDocumentBean == null) {
				newDocumentBean = MailMergeDocumentUtil.createNewDocument(userBean, fileContentObj, docName, folderId, format, String.valueOf(recordId));
				}
			}
			else {
				newDocumentBean = MailMergeDocumentUtil.createNewDocument(userBean, fileContentObj, docName, folderId, format, String.valueOf(recordId));
			}
			// The Writer path returns rid, folder_url and folder_name.
			attachmentInfo.put("rid", newDocumentBean.getResourceId());
			attachmentInfo.put("folder_url", MailMergeDocumentUtil.getFolderUrl(userBean, folderId));
			attachmentInfo.put("folder_name", ZWApiFactory.getInstance().getZWDocumentMgntApi(newDocumentBean).getResourceDetails(folderId).getName());
		}
		else {
			ZWAttachment attachment = new ZWAttachment(id, docName, format, doc);
			if(overwriteExistingFile) {
				JSONObject uploadExtFileRes = documentMgmtApi.uploadExistingFile(userBean.getCurrentUserZuidString(), userBean.getCurrentUserZuidString(), folderId, attachment);
				if(uploadExtFileRes.has("status") && uploadExtFileRes.optString("status").equalsIgnoreCase("SUCCESS")) {
					// The new resource id is read from result.data[0].attributes.resource_id.
					JSONArray data = uploadExtFileRes.optJSONObject("result").optJSONArray("data");
					newRid = data.optJSONObject(0).optJSONObject("attributes").optString("resource_id");
					
					attachmentInfo.put("rid", newRid);
					attachmentInfo.put("folder_name", folderName);
					attachmentInfo.put("status", uploadExtFileRes.optString("status"));
				}
				else {
					LOGGER.log(Level.INFO, "FILLMERGE: FAILED IN UPDATE EXISTING FILE JOBID : {0} RECORDID : {1} ERROR MESSAGE  : {2} STATUS CODE : {3}"
							, new Object[]{response.optString("reason"), response.optString("STATUS_CODE")});
				}
				
			}
			else {
				// The upload response is returned unchanged as the result of this method.
				attachmentInfo = documentMgmtApi.uploadFile(ownerZuid, currentUserZuid, folderId, attachment);
				newRid = attachmentInfo.optString("rid");
			}

			LOGGER.log(Level.INFO,"ZUID: {0} DOCID: {1}  FILLSUBMIT: SAVING FILLED DOCUMENT IN FOLDER SUCCESSFUL: RID:{2}", new Object[] { currentUserZuid, userBean.getDocumentId(), newRid });			
		}
		return attachmentInfo;
	}
	
	
	public static String getDFileNameForFilledData(DocumentDetailsBean userBean) {
		// The random part makes the name different on every call, so callers must keep the
		// returned name to find the file again. Pattern: "<resourceId>_<random>_filled_data.json".
		return userBean.getResourceId()+"_"+CommonUtils.generateRandomString()+"_filled_data.json";
	}
	
	/**
	 * To fetch the Sign Settings DFile.
	 * 
	 * @param userBean
	 * @return The Fetched Sign Settings DFile JSONObject.
	 */
	public static JSONObject getSignSettings(DocumentDetailsBean userBean)
	{
		// Stays null when the file is absent or empty, or when reading or parsing fails.
		JSONObject fileJSON = null;
		String ownerZuid = userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();
		byte[] file;
		try {
			file = ZWApiFactory.getInstance().getZWFileApi(userBean).getDFile(ownerZuid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, FillMergeUtil.getDFileNameForSettings(userBean));
			if ( file != null && file.length != 0 ){
				String json = new String(file);
				fileJSON = new JSONObject(json);
			}
		}
		catch (Exception e) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE FETCHING SIGN SETTINGS. Exception: " , e);
		}
				
		return fileJSON;
	}
	
	/**
	 * To get sign settings DFIle is exists or not
	 * 
	 * @param userBean
	 * @return is sign setting file existence or not
	 */
	public static boolean isSignSettingsDFileExists(DocumentDetailsBean userBean) throws Exception
	{
		String ownerZuid = userBean.getOwnerZuidString();
		// Unlike getSignSettings, failures here propagate to the caller.
		return ZWApiFactory.getInstance().getZWFileApi(userBean).isDFileExist(ownerZuid, userBean.getDocumentId(), WriterConstants.ZFS.SERVICETYPE_WRITER, FillMergeUtil.getDFileNameForSettings(userBean));

	}
	
	public static boolean deleteSignSettings(DocumentDetailsBean userBean) throws Exception
	{
		String ownerZuid = userBean.getOwnerZuidString();
		String docId = userBean.getDocumentId();
		boolean response = ZWApiFactory.getInstance().getZWFileApi(userBean).deleteDFileWithoutRetention(ownerZuid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, FillMergeUtil.getDFileNameForSettings(userBean));
		LOGGER.log(Level.INFO, "DIGISIGN: DELETE SIGN SETTINGS DFILE COMPLETED. RESPONSE:{0}", new Object[]{response});
		return response;
	}

	
	/**
	 * To save filled data(key:value) into dFile
	 * 
	 * @param userBean
	 * @param json
	 * @param dfilePath
	 * @param zid
	 * @return is filled data saved to dfile or not
	 */
	public static boolean saveFilledDataInDFile(DocumentDetailsBean userBean, JSONObject json, String dfilePath, String zid) {

		String zuid = userBean.getCurrentUserZuidString();
		userBean.getOwnerZuidString();
		// Filled data is stored under the given zid with document id "-1", not under the document
		// itself.
		String docId = "-1";

		LOGGER.log(Level.INFO, "ZUID:{0} DOCID:{1} FILLMERGE: SAVE FILLED DATA IN DFILE CALLED", new Object[] { zuid, docId });
		boolean saveRes = false;
		try {
			// A null or empty path falls back to the settings file name.
			if(dfilePath==null||dfilePath.equals("")) {
				dfilePath = getDFileNameForSettings(userBean);
			}

			saveRes = ZWApiFactory.getInstance().getZWFileApi(userBean).addDFile(zid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, dfilePath, json.toString().getBytes(), true);

			LOGGER.log(Level.INFO, "ZUID:{0} DOCID:{1} FILLMERGE: SAVE FILLED DATA IN DFILE RESPONSE:{2}", new Object[] { zuid, docId, saveRes });
		}
		catch (Exception e) {
			LOGGER.log(Level.WARNING, "ZUID:" + zuid + " DOCID:" + docId + " FILLMERGE: EXCEPTION IN SAVING FILLED DATA IN DFILE.", e);
		}
		return saveRes;
	}
	
	/**
	 * To fetch filled data from the specified dFile
	 * 
	 * @param userBean
	 * @param dfilePath
	 * @param zid
	 * @return filled data
	 */
	public static JSONObject getFilledDataFromDFile(DocumentDetailsBean userBean, String dfilePath, String zid)
	{
		// Returns null when the file is absent or empty, or on any error. Unlike the save method,
		// a null or empty path is not replaced with a default.
		JSONObject fileJSON = null;
		userBean.getOwnerZuidString();
		String docId = "-1";
		byte[] file;
		try {
			file = ZWApiFactory.getInstance().getZWFileApi(userBean).getDFile(zid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, dfilePath);
			if ( file != null && file.length != 0 ){
				String json = new String(file);
				fileJSON = new JSONObject(json);
			}
		}
		catch (Exception e) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE FETCHING FILLED DATA. Exception: " , e);
		}	
		return fileJSON;
	}
}
