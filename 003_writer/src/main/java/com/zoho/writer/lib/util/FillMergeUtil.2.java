package com.zoho.writer.lib.util;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.conversion.ConversionBean;
import com.zoho.writer.lib.conversion.ConversionDataBean;
import com.zoho.writer.lib.conversion.ConversionOptionsBean;
import com.zoho.writer.lib.conversion.ConversionUtil;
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
import com.zoho.writer.lib.sign.SignStatusInfoBean;
import com.zoho.writer.lib.sign.SignTrackerBean;
import com.zoho.writer.lib.workflow.WorkflowUtils;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public class FillMergeUtil {

	private static final Logger LOGGER = Logger.getLogger(FillMergeUtil.class.getName());



	/**
	 * Builds or reuses the document file, fills in job details, and schedules a one-time sign job.
	 * The response carries schedule and, when requested, saveSettings.
	 */
	public static JSONObject addSignJob(HttpServletRequest httpReq, JSONObject signInfo, int type, DocumentDetailsBean userBean) throws Exception {
		JSONObject response = new JSONObject();
		String currentUserZuid = userBean.getCurrentUserZuidString();
		String resourceId = userBean.getResourceId();
		String docId = userBean.getDocumentId();

		boolean saveSettings = signInfo.optBoolean("savevalues");
		JSONObject docDetails = signInfo.optJSONObject("docDetails");
		if (docDetails == null) {
			docDetails = new JSONObject();
		}
		if (resourceId == null) {
			resourceId = "";
			userBean.setResourceId(resourceId);
		}
		String uniqueId = CommonUtils.generateRandomString();

		LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1}  DIGISIGN: ADD ONE TIME JOB CALLED", new Object[] { currentUserZuid, docId });

		String versionId = signInfo.optString("versionId");
		String fillableFieldData = signInfo.optString("fillableFieldData");
		byte[] zDoc = null;
		String filePath = docDetails.optString("docFilePath");
		// The path comes from the request, so only a bare file name is kept; anything with a slash
		// or backslash, or "." or "..", becomes empty. An empty name passes the check.
		if (!isPlainFileName(filePath)) {
			filePath = "";
		}
		ZWFileApi fileAPI = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement());
		boolean fileExists = fileAPI.isDFileExist(userBean.getOwnerZuidString(), docId, WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
		// Fill data needs a version to build from. Without both, the stored file is reused, else a
		// document is made from the current content.
		if (fillableFieldData != null && fillableFieldData.length() != 0 && versionId != null && versionId.length() != 0) {

			JSONObject fillableFieldDataObj = new JSONObject(fillableFieldData);
			// The field data may be wrapped under fillable_field_data or be the data itself; the
			// default falls back to the whole string.
			JSONObject fillJSON = new JSONObject(fillableFieldDataObj.optString("fillable_field_data", fillableFieldData));
			if (signInfo.has("sequence_number_info")) {
				JSONObject sequenceNumberInfo = new JSONObject(signInfo.optString("sequence_number_info"));
				fillJSON.put("sequence_number_info", sequenceNumberInfo);
			}
			String imgFilePath = signInfo.optString("image_file_path");
			if (imgFilePath != null && imgFilePath.length() != 0) {
				fillJSON = replaceImageUrlsInJSON(fillJSON, userBean, imgFilePath);
			}
			zDoc = getZDoc(userBean, versionId, fillJSON, null);
			// The document must be built while the image URLs are still in the data. Only the
			// stripped data goes into the job.
			fillJSON = replaceImageUrlsInData(fillJSON);// removing url
			signInfo.put("fillableFieldData", fillJSON.toString());
		} else if (fileExists) {
			zDoc = fetchDFile(filePath, userBean.getDocumentManagement(), null, userBean.getOwnerZuidString(), userBean.getDocumentId());
			LOGGER.log(Level.INFO, "SIGN:ZDOC DOCUMENT RETRIEVAL FROM DFILE SUCCESSFUL");
		} else {
			zDoc = ConversionUtil.createZDoc(userBean);
		}
		// An empty byte array means the document could not be produced, so nothing is stored or
		// scheduled.
		if (zDoc.length == 0) {
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1}  SIGN:SAVING ZDOC FAILURE", new Object[] { currentUserZuid, docId });

			response.put("schedule", false);
			return response;
		}
		// Only a missing file is written, under a fresh name. An existing file is reused by name
		// even when a filled copy was just built.
		if (!fileExists) {
			filePath = uniqueId + ".zdoc";
			boolean dFileSave = fileAPI.addDFile(userBean.getOwnerZuidString(), docId, WriterConstants.ZFS.SERVICETYPE_WRITER, filePath, zDoc, true);
			if (!dFileSave) {
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1}  SIGN:FAILURE IN SAVING DOCUMENT AS DFILE", new Object[] { currentUserZuid, docId });
				response.put("schedule", false);
				return response;
			}
		}
		// These details let the scheduled job find the stored file later;
		// getConvertedJSONForSigning reads docFilePath from here.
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
			// Permission failures thrown here are outside the try below, so they reach the caller
			// instead of becoming schedule false.
			signInfo = prepareAndValidateJobInfo(userBean, signInfo, httpReq);
			if (saveSettings) {

				boolean saveResponse = saveSignSettings(userBean, signInfo);
				response.put("saveSettings", saveResponse);
			}
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
			signInfo = updateDetailsForSignAction(signInfo, currentUserZuid, null, documentMgmtApi, userBean);


		try {
			int status = -1;
			// The job is set to run one second from now.
			long timeOfExecution = System.currentTimeMillis() + 1000; // 1 sec delay
			boolean isJobAdded = false;
				isJobAdded = SchedulerUtil.addOneTimeJob(userBean, type, signInfo, timeOfExecution, status, -1, WriterConstants.SCHEDULED_TASK.ONETIMEJOB.THREADPOOL_DEFAULT);
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1}  JOB DETAILS ADDED IN DB.", new Object[] { currentUserZuid, docId });
			response.put("schedule", isJobAdded);
				WorkflowUtils.handleSignWorkflow(response, signInfo, userBean, "scheduled");
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "ZUID: " + currentUserZuid + " DOCID: " + docId + "  Exception in adding One Time Job Exception: ", e);
			response.put("schedule", false);
		}

		return response;
	}

	private static boolean isPlainFileName(String name) {
		return name != null && name.indexOf('/') < 0 && name.indexOf('\\') < 0 && !".".equals(name) && !"..".equals(name);
	}



	/**
	 * Checks folder write access and sender addresses, adds the folder name, and gets the needed
	 * auth tokens. It throws on any failure.
	 */
	public static JSONObject prepareAndValidateJobInfo(DocumentDetailsBean userBean, JSONObject signInfo, HttpServletRequest httpReq) throws Exception {
		String currentUserZuid = userBean.getCurrentUserZuidString();
		if (signInfo.has("storeattachmentinfo")) {
			JSONObject storeInfo = signInfo.getJSONObject("storeattachmentinfo");
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
			String parentId = storeInfo.optString("folderid");
			// An invalid folder id falls back to the user's own folder without a permission check.
			if (DocumentUtil.isValidResourceId(parentId)) {
				if (!isWritePermissionAvailable(documentMgmtApi, currentUserZuid, parentId)) {
					LOGGER.log(Level.INFO, " SELECTED FOLDER DOES NOT HAVE WRITE PERMISSION");
					// handleSignExceptions compares this message with equals, so the exact text
					// must not change.
					throw new Exception("FOLDER DOESN'T HAVE WRITE PERMISSION");
				}
			} else {
				parentId = documentMgmtApi.getMyFolderId(currentUserZuid);
			}
			if (parentId == null || "".equals(parentId) || "-1".equals(parentId)) {
				parentId = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getMyFolderId(userBean.getCurrentUserZuidString());
			}
			MailMergeJobUtil.generateAuthTokenForFolder(userBean);

			ZWResourceInfo rInfo = documentMgmtApi.getResourceDetails(parentId);
			String folderName = rInfo.getName();
			// The resolved folder's name is written back so the job carries it.
			signInfo.optJSONObject("storeattachmentinfo").put("foldername", folderName);
		}
			if (signInfo.has("emailinfo")) {
				JSONObject emailInfo = signInfo.optJSONObject("emailinfo");
				String from = emailInfo.optString("from_address");
				String replyTo = emailInfo.optString("reply_to");
				ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(currentUserZuid);
				String userAllowedEmails = user.getEmailIds(null);
				// Each non-empty address only has to appear somewhere within the user's email id
				// string, since this is a substring test. An empty from or reply-to address is not
				// checked.
				if ((!from.equals("") && (!userAllowedEmails.contains(from)) || !replyTo.equals("") && (!userAllowedEmails.contains(replyTo)))) {

					LOGGER.log(Level.INFO, "USER DOESN'T HAVE PERMISSION TO SEND MAIL FROM MAIL ID: {0}", new Object[] { from });
					// handleSignExceptions matches this message prefix with indexOf, so the text
					// must stay as is.
					throw new Exception("USER DOESN'T HAVE PERMISSION TO SEND MAIL FROM MAIL ID: " + from);
				}
			}
		if (signInfo.has("customfunctioninfo")) {
			try {
				LOGGER.log(Level.INFO, "DIGISIGN: Generating Auth token for dre for zuid : {0}", new Object[] { currentUserZuid });

				ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(currentUserZuid);
				DelugeUtil.generateAuthTokenForDre(user);
			} catch (Exception e) {
				LOGGER.log(Level.WARNING, "DIGISIGN: EXCEPTION IN GENERATING AUTH TOKEN FOR DRE. EXCEPTION: ", e);
				// The cause is replaced by a generic message that handleSignExceptions does not
				// map to a localized error.
				throw new Exception("Exception in generating Auth token for DRE");
			}
		}

		SignApiUtil.getOAuthToken(1, currentUserZuid);

		return signInfo;
	}

	/**
	 * Maps the two validation messages to a localized error_msg in the user's language. Any other
	 * exception leaves the response unchanged.
	 */
	public static JSONObject handleSignExceptions(Exception e, JSONObject response, DocumentDetailsBean userBean) throws Exception {
		String errorMsg = null;
		String message = e.getMessage();
		ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(userBean.getCurrentUserZuidString());
		if (message.equals("FOLDER DOESN'T HAVE WRITE PERMISSION")) {
			errorMsg = I18N.getDynamicMsg("writer.common.NO_WRITE_PERMISSION_FOR_FOLDER", new String[] {}, user.getLanguage());
			response.put("error_msg", errorMsg);
		}
		 else if (message.indexOf("USER DOESN'T HAVE PERMISSION TO SEND MAIL FROM MAIL ID") > -1) {
			errorMsg = I18N.getDynamicMsg("writer.common.NO_PERMISSION_FOR_EMAIL_ID", new String[] {}, user.getLanguage());
			response.put("error_msg", errorMsg);
		}
		return response;
	}

	/**
	 * Any failure is only logged, so the result may lack job_user or doc_version. A null or "-1"
	 * version id means the top version.
	 */
	public static JSONObject updateDetailsForSignAction(JSONObject signOptions, String zuid, String versionId, ZWDocumentManagementApi documentMgmtApi, DocumentDetailsBean userBean) throws Exception {
		ZWIAMUser user = null;
		String versionNo = null;
		String resourceId = userBean.getResourceId();
		try {
			user = ZWApiFactory.getInstance().getZWIamApi().getUser(zuid);
			signOptions.put("job_user", user.getFullName());
			if (versionId == null || versionId.equals("-1")) {

				versionId = DocumentUtil.getFileTopVersionId(userBean);
			}
			ZWVersionInfo versionInfo = documentMgmtApi.getVersionInfoForId(userBean.getOwnerZuidString(), resourceId, versionId);
			if (versionInfo != null) {
				versionNo = versionInfo.getVersionNumber();
			}
			signOptions.put("doc_version", versionNo);
		} catch (Exception e1) {
			LOGGER.log(Level.WARNING, "FILLSUBMIT: EXCEPTION WHILE FETCHING USER DETAILS. EXCEPTION: ", e1);
		}

		return signOptions;
	}

	/**
	 * Non-object entries are kept as they are; object entries are kept only when action_type is
	 * "sign".
	 */
	public static JSONArray getSignerRecipients(JSONArray recipientInfo) throws Exception {
		JSONArray signerInfo = new JSONArray();
		int l = recipientInfo.length();
		for (int i = 0; i < l; i++) {
			JSONObject rcptInfo = recipientInfo.optJSONObject(i);
			if (rcptInfo == null) {
				// Probably It's zuid.
				signerInfo.put(recipientInfo.get(i));
			} else if (rcptInfo.optString("action_type").equals("sign")) {
				signerInfo.put(rcptInfo);
			}
		}
		return signerInfo;
	}

	/**
	 * Empty, null or "-1" ids and any lookup failure give false; the user's own folder is always
	 * writable.
	 */
	public static boolean isWritePermissionAvailable(ZWDocumentManagementApi documentMgmtApi, String currentUserZuid, String folderId) {
		boolean canCreateFiles = false;

		try {

			if (folderId == null || "".equals(folderId) || "-1".equals(folderId)) {
				return false;
			}
			if (folderId.equals(documentMgmtApi.getMyFolderId(currentUserZuid))) {
				return true;
			}
			ZWResourceCapabilities capabilities = documentMgmtApi.getCapabilitiy(currentUserZuid, folderId);
			canCreateFiles = capabilities.canCreateFiles();
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "FILLSUBMIT: EXCEPTION WHILE CHECKING FOR WRITE PERMISSION. EXCEPTION: ", e);
		}
		return canCreateFiles;
	}

	public static byte[] getPDFBytesForSigning(DocumentDetailsBean userBean, JSONObject signSettings, byte[] docBytes, ZWIAMUser user) throws Exception {

		// This sets the flag on the caller's settings object, so it stays set after this call.
		signSettings.put("isOnlyPDFRequired", true);
		byte[] pdf = getConvertedJSONForSigning(userBean, signSettings, docBytes, user);
		return pdf;
	}

	public static byte[] getConvertedJSONForSigning(DocumentDetailsBean userBean, JSONObject signSettings, byte[] docBytes, ZWIAMUser user) throws Exception {
		String currentUserZuid = userBean.getCurrentUserZuidString();
		String docId = userBean.getDocumentId();
		JSONObject docDetails = signSettings.optJSONObject("docDetails");
		String filePath = docDetails.optString("docFilePath");
		String imgFilePath = signSettings.optString("file_path");
		String userLanguage = (user != null) ? user.getLanguage() : DocumentUtil.getUserLanguage(userBean);
		String timeZone = (user != null) ? user.getTimeZone() : ZWApiFactory.getInstance().getZWIamApi().getIAMTimezone(currentUserZuid);
		String format = signSettings.has("format") ? signSettings.optString("format") : "pdf";
		JSONArray recipientInfo = signSettings.optJSONArray("recipients");
		signSettings.optString("password");
		boolean isOnlyPDFRequired = signSettings.has("isOnlyPDFRequired") ? signSettings.optBoolean("isOnlyPDFRequired") : false;
		byte[] zDoc = null;
		// Source order: bytes passed in, then the stored file if docDetails names one, else a
		// document built now.
		if (docBytes != null) {
			zDoc = docBytes;
		} else if (docDetails.has("docFilePath")) {
			zDoc = fetchDFile(filePath, userBean.getDocumentManagement(), currentUserZuid, userBean.getOwnerZuidString(), docId);
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} SIGN:DOCUMENT RETRIEVAL FROM DFILE SUCCESSFUL", new Object[] { currentUserZuid, docId });
		} else {
			zDoc = ConversionUtil.createZDoc(userBean);
		}

		ConversionOptionsBean optionsBean = new ConversionOptionsBean(format, timeZone);
		optionsBean.setIncludeChanges("all");
		optionsBean.setIncludeComments("none");
		optionsBean.setLanguage(userLanguage);
		ConversionDataBean databean = new ConversionDataBean();
		// Signer info is set only for a non-empty recipient list. Fill conditions are applied when
		// there are recipients or fill data.
		if (recipientInfo.length() > 0) {
			databean.setSignerInfo(recipientInfo);
			if (!isOnlyPDFRequired) {
				// in case we are not fetching the signer fields list
				databean.setSignerFieldJSONRequired(true);
			}
			databean.setApplyFillConditions(true);
		}
		String fillableFieldData = signSettings.optString("fillableFieldData");
		if (fillableFieldData != null && !fillableFieldData.isEmpty()) {
			JSONObject fillData = new JSONObject(fillableFieldData);
			// file_path takes precedence; image_file_path is used only when it is empty.
			if (imgFilePath == null || imgFilePath.length() == 0) {
				imgFilePath = signSettings.optString("image_file_path");
			}
			if (imgFilePath != null && imgFilePath.length() != 0) {
				fillData = replaceImageUrlsInJSON(fillData, userBean, imgFilePath);
			}
			databean.setFillableFieldData(fillData);
			databean.setApplyFillConditions(true);
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} SIGN:FILLABLE FIELD DATA PRESENT ", new Object[] { currentUserZuid, docId });
		}
		ConversionBean bean = new ConversionBean(databean, optionsBean);
		byte[] convertedBytes = ZWApiFactory.getInstance().getZWImportExportApi().startExport(zDoc, bean, null);
		return convertedBytes;
	}

	public static SignDetailBean getSignDetailBean(DocumentDetailsBean userBean, JSONObject jobInfo, JSONArray recipientInfo, String callBackUrl) {
		String title = jobInfo.optString("title");
		String subject = jobInfo.optString("subject");
		String message = jobInfo.optString("message");
		boolean is_sequential = jobInfo.optBoolean("is_sequential");
		int expireIn = jobInfo.optInt("expiration_days");
		int reminderPeriod = jobInfo.optInt("reminder_period");
		String messageHTML = jobInfo.optString("messageHTML");
		// When no sign_header is given, FILL_AND_SIGN_WEB is used.
		String zohoFeatureHeader = jobInfo.optString("sign_header", "FILL_AND_SIGN_WEB");
		SignDetailBean signDetailBean = new SignDetailBean(recipientInfo, is_sequential, title, subject, message, reminderPeriod, expireIn, callBackUrl, zohoFeatureHeader);
		// A non-empty HTML message replaces the plain message.
		if (!messageHTML.equals("")) {
			signDetailBean.setMessage(messageHTML);
		}
		return signDetailBean;
	}

	public static List<ZWAttachment> getFilesToSendForSign(DocumentDetailsBean userBean, JSONObject jobInfo, byte[] pdf, String format, String fileName, String zid, JSONObject recordData) throws Exception {
		String uniqueId = CommonUtils.generateRandomString();
		JSONArray attachmentInfo = jobInfo.optJSONArray("cattachmentsInfo");
		List<ZWAttachment> attachments = getAttachmentFiles(attachmentInfo, userBean.getCurrentUserZuidString(), userBean, zid, recordData);
		String attachmentName = fileName;
		// Without a given name, the document resource's own name is used.
		if (fileName == null || fileName.equals("")) {
			ZWResourceInfo rInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean.getDocumentManagement()).getResourceDetails(userBean.getResourceId());
			attachmentName = rInfo.getName();
		}
		ZWAttachment docAttachment = new ZWAttachment(uniqueId, attachmentName, format, pdf);
		// The signed document always goes first, ahead of the common attachments.
		attachments.add(0, docAttachment);
		return attachments;
	}

	public static JSONObject sendForSign(DocumentDetailsBean userBean, List<ZWAttachment> attachments, SignDetailBean signDetailBean) throws Exception {
		String currentUserZuid = userBean.getCurrentUserZuidString();
		SignTrackerBean signTrackerBean = new SignTrackerBean(userBean.getCurrentUserZuidString(), "Sign_template", userBean.getOwnerZuidString());
		SignStatusInfoBean signStatusBean = SignApiUtil.sendDocument(1, currentUserZuid, signDetailBean, attachments, signTrackerBean);
		JSONObject signInfo = signStatusBean.toJSON();
		// The error text is put into signInfo, but the exception means callers never receive that
		// object.
		if (!signStatusBean.isSubmittedSuccessFully()) {
			RequestErrorInfoBean errorBean = signStatusBean.getErrorInfo();
			String errorMsg = errorBean.getErrorMesage();
			signInfo.put("error_msg", errorMsg);
			LOGGER.log(Level.WARNING, "ZUID: {0} DOCID: {1} Error in sending document for sign. {2}", new Object[] { currentUserZuid, userBean.getDocumentId(), errorMsg });
			throw new Exception(errorMsg);
		}

		return signInfo;
	}
}
