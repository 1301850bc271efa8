package com.zoho.writer.lib.mailmerge;
import com.adventnet.mfw.bean.BeanUtil;
import com.zoho.officeplatform.lib.iam.ZIamApiImpl;
import com.zoho.officeplatform.lib.license.api.LicenseUtils;
import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.conversion.zexport.HeadlessBrowserOperation;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.model.api.TransactionBean;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.FieldMappingInfo;
import com.zoho.writer.lib.util.FileUtil;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.RemoteAPIUtil;
import com.zoho.writer.lib.util.UserUtils;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class MailMergeJobUtil {

	private static Logger logger = Logger.getLogger(MailMergeJobUtil.class.getName());

	public static boolean isUserAuthorizedForJob(ZWMailMergeJobInfo jobInfo, String zuid) throws Exception {
		if (jobInfo != null) {
			// An id that is not a valid user is replaced by the space id from the current request
			// before comparing.
			if (!UserUtils.isValidUser(zuid)) {
				zuid=RemoteAPIUtil.getSpaceIdFromRequest(ZWApiFactory.getInstance().getZWIamApi().getCurrentRequest());
			}
			if (jobInfo.getCurrentUserId().equals(zuid)) {
				return true;
			}
			String soid = jobInfo.getSOID();
			long zId = Long.parseLong(soid);
			String serviceName = LicenseUtils.getServiceName(soid);
			// Both the SOID and the resolved zuid must parse as longs, or this throws
			// NumberFormatException.
			if(ZIamApiImpl.getInstance().isServiceOrgAdmin(serviceName, zId, Long.valueOf(zuid))) {
				return true;
			}
		}
		return false;
	}

	public static int getSource(ZWMailMergeJobInfo jobInfo) {
		JSONObject jobAdditionalInfo = jobInfo.getAdditionalInfo();
		// Missing or non-numeric "source" yields 0.
		int source = jobAdditionalInfo.optInt("source");
		return source;
	}

	public static String getAttachmentPassword(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, MailMergeDataModel jsonModel,
			ZWMailMergeRecordInfo recordInfo, int operation) throws Exception {
		JSONObject jobAdditionalInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, operation);
		String password = null;
		JSONObject attachmentInfo = MailMergeJobAttachmentUtil.getRecordAttachmentInfo(recordInfo, operation);
		// A record-level password wins over the job-level one and is returned without field
		// replacement.
		if (attachmentInfo != null && attachmentInfo.has("password")) {
			return (attachmentInfo.optString("password"));
		}
		JSONObject record = recordInfo.getRecord();
		if (jobAdditionalInfo.has("password")) {
			password = jobAdditionalInfo.optString("password");
			// The job-level password may contain merge fields, resolved against this record.
			password = MailMergeFieldUtil.replaceFieldsInText(userBean, password, jsonModel, record, MailMergeFieldUtil.getFieldMappingInfo(jobAdditionalInfo));
		}
		return password;
	}

	public static String getAttachmentName(
		DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, MailMergeDataModel jsonModel, ZWMailMergeRecordInfo recordInfo,
		int operation) throws Exception {
		JSONObject jobAdditionalInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, operation);
		String documentName = jobAdditionalInfo.optString("document_name");
		String attachmentName = documentName; // Fallback
		JSONObject record = recordInfo.getRecord();
		FieldMappingInfo fieldMappingInfo = MailMergeFieldUtil.getFieldMappingInfo(jobAdditionalInfo);
		// Operation bits are tested in this order, so with several bits set 1 takes precedence
		// over 64, and 64 over 32.
		if(MailMergeJobOperationUtil.isOperationPresent(operation, 1)) {
			attachmentName = jobAdditionalInfo.optString("attachment_name", documentName);
		}
		else if (MailMergeJobOperationUtil.isOperationPresent(operation, 64)) {
				attachmentName = jobAdditionalInfo.optString("title", documentName);
		}
		else if (MailMergeJobOperationUtil.isOperationPresent(operation, 32)) {
			// For bulk webhooks that are not single-output jobs, each record is named by its "id",
			// falling back to its record id.
			if(isBulkWebhookPresent(jobAdditionalInfo) && !jobAdditionalInfo.optBoolean("issingleoutputjob")) {
				attachmentName = record.optString("id", String.valueOf(recordInfo.getRecordId()));
			}
		}
		else if (jobAdditionalInfo.has("filename")) {
			attachmentName = jobAdditionalInfo.optString("filename", documentName);
		}
		else if (jobAdditionalInfo.has("storeinfo")) {
			JSONObject storeInfo = jobAdditionalInfo.optJSONObject("storeinfo");
			attachmentName = storeInfo.optString("filename", documentName);
		}
		// Whatever name was chosen, merge fields in it are resolved against the record.
		attachmentName = MailMergeFieldUtil.replaceFieldsInText(userBean, attachmentName, jsonModel, record, fieldMappingInfo);
		return attachmentName;
	}

	public static String getAttachmentFormat(ZWMailMergeJobInfo jobInfo, int operation) throws Exception {
		return getAttachmentFormat(jobInfo.getAdditionalInfo(), operation);
	}

	public static String getAttachmentFormat(JSONObject jobAddInfo, int operation) throws Exception {
		JSONObject jobAdditionalInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobAddInfo, operation);
		String attachmentFormat = "zdoc";
		// An explicit format always wins over the operation-based defaults.
		if (jobAdditionalInfo.has("format")) {
			attachmentFormat = jobAdditionalInfo.optString("format");
		}
		else if (MailMergeJobOperationUtil.isAttachmentJob(operation)) {
			// "format" is known absent here, so attachment jobs always get pdf.
			attachmentFormat = jobAdditionalInfo.optString("format", "pdf");
		}
		else if (MailMergeJobOperationUtil.isOperationPresent(operation, 2)) {
			attachmentFormat = "html";
		}
		else if	(MailMergeJobOperationUtil.isOperationPresent(operation, 16)) {
			attachmentFormat = "pdf";
		}
		else if	(MailMergeJobOperationUtil.isOperationPresent(operation, 4)) {
			attachmentFormat = "zdoc";
		}
		return attachmentFormat;
	}

	public static String getToAddress(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo,
			MailMergeDataModel jsonModel, int operation) throws Exception {
		JSONObject jobAdditionalInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, operation);
		JSONObject record = recordInfo.getRecord();
		String toAddress = "";
		if (jobAdditionalInfo.has("recipients")) {
			toAddress = getReplacedEmailIds(userBean, jobAdditionalInfo, "recipients", jsonModel, record);
		}
		else if(MailMergeJobOperationUtil.isAutomationJob(jobInfo.getCategory()) && MailMergeJobOperationUtil.isEmailJob(operation)) {
			String currentUserZuid = jobInfo.getCurrentUserId();
			ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(currentUserZuid);
			toAddress = user.getPrimaryEmail();
		}
		return toAddress;
	}

	public static JSONArray getSigners(DocumentDetailsBean userBean, String zuid, JSONObject addInfo, MailMergeDataModel jsonModel, JSONObject record) throws Exception {
		return getSigners(userBean, zuid, addInfo, jsonModel, record, false);
	}

	public static JSONArray getSigners(DocumentDetailsBean userBean, String zuid, JSONObject addInfo, MailMergeDataModel jsonModel, JSONObject record, boolean skipDollarPattern) throws Exception {
		JSONArray recipients = addInfo.optJSONArray("signers");
		if(recipients == null){
			recipients = addInfo.optJSONArray("recipients");
		}
		//get user primary email as default recipient
		if(zuid != null && (recipients == null || recipients.length() == 0)) {
			recipients = new JSONArray();
			ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(zuid);
			JSONObject recipient = new JSONObject();
			recipient.put("email", user.getPrimaryEmail());
			recipients.put(recipient);
		}
		logger.log(Level.INFO, "MAILMERGE: RECIPIENTS LENGTH BEFORE REPLACE {0}", recipients.length());
		FieldMappingInfo fieldMappingInfo = MailMergeFieldUtil.getFieldMappingInfo(addInfo);
		JSONArray replacedSigners = recipients;
		// Without a record nothing is merged: the recipients are returned as read, including the
		// default.
		if(record != null) {
			replacedSigners =new JSONArray();
			for (int i = 0; i < recipients.length(); i++){
				Object recipient =recipients.opt(i);
				JSONObject replacedRecipient = new JSONObject();
				if(recipient instanceof String){
					logger.log(Level.INFO, "MAILMERGE: RECIPIENTS IS IN STRING FORMAT");
					replacedRecipient.put("email", recipient);
				}
				else{
					// This is the object held inside addInfo's array, so the removals and puts
					// below also change addInfo itself.
					replacedRecipient=(JSONObject)recipient;
				}
				JSONObject conditions = addInfo.optJSONObject("conditions");
				if (replacedRecipient.has("conditions")) {
					JSONArray conditionInfos = (JSONArray) replacedRecipient.remove("conditions");
					// The first satisfied condition supplies the signer; for an in-person signer
					// its email and name go into in_person_signer_info rather than the top level.
					JSONObject signerInfo = getConditionalSignerInfo(conditionInfos, conditions, jsonModel, record);
					if(signerInfo != null){
						JSONObject signerObj = replacedRecipient;
						if(replacedRecipient.has("in_person_signer_info")) {
							signerObj = replacedRecipient.optJSONObject("in_person_signer_info");
						}
						signerObj.put("email", signerInfo.optString("email"));
						signerObj.put("name", signerInfo.optString("recipient_name",signerInfo.optString("name")));
					}
				}
				if (replacedRecipient.has("in_person_conditions")) {
					JSONArray conditionInfos = (JSONArray) replacedRecipient.remove("in_person_conditions");
					JSONObject signerInfo = getConditionalSignerInfo(conditionInfos, conditions, jsonModel, record);
					if(signerInfo != null){
						replacedRecipient.put("email", signerInfo.optString("email"));
						// Unlike the block above, "name" is preferred here over "recipient_name".
						replacedRecipient.put("recipient_name", signerInfo.optString("name",signerInfo.optString("recipient_name")));
					}
				}
				String privateNotes = replacedRecipient.optString("private_notes", null);
				// messageHTML takes precedence over private_notes and is stored back under
				// private_notes.
				if(replacedRecipient.has("messageHTML")) {
					privateNotes = replacedRecipient.optString("messageHTML");
					replacedRecipient.remove("messageHTML");
				}
				if (privateNotes != null) {
					privateNotes = MailMergeFieldUtil.replaceFieldsInText(userBean, privateNotes, jsonModel, record, fieldMappingInfo);
					replacedRecipient.put("private_notes", privateNotes);
				}
				JSONObject inPersonSignerInfo = replacedRecipient.optJSONObject("in_person_signer_info");
				if(inPersonSignerInfo!=null) {
					String email = inPersonSignerInfo.optString("email", null);
					if (email != null) {
						email = MailMergeFieldUtil.replaceFieldsInText(userBean, email, jsonModel, record, fieldMappingInfo);
						inPersonSignerInfo.put("email", email);
					}
					String name = inPersonSignerInfo.optString("name", null);
					if (name != null) {
						name = MailMergeFieldUtil.replaceFieldsInText(userBean, name, jsonModel, record, fieldMappingInfo);
						inPersonSignerInfo.put("name", name);
					}
				}
				JSONObject verificationInfo = replacedRecipient.optJSONObject("verification_info");
				if(verificationInfo!=null) {
					String phonenumber = verificationInfo.optString("phonenumber", null);
					if (phonenumber != null) {
						phonenumber = MailMergeFieldUtil.replaceFieldsInText(userBean, phonenumber, jsonModel, record, fieldMappingInfo);
						verificationInfo.put("phonenumber", phonenumber);
					}
					String code = verificationInfo.optString("code", null);
					if (code != null) {
						code = MailMergeFieldUtil.replaceFieldsInText(userBean, code, jsonModel, record, fieldMappingInfo);
						verificationInfo.put("code", code);
					}
				}
				String emailKey="email";
				String emailId = replacedRecipient.optString(emailKey, null);
				// With no "email" key, the address is read from "recipient_N", where N is the
				// 1-based position in the input; if that is also absent the empty string yields no
				// signer.
				if (emailId == null) {
					emailKey = "recipient_" + (i + 1);
					emailId = replacedRecipient.optString(emailKey);
				}
				logger.log(Level.INFO, "MAILMERGE: SIGNER EMAIL LENGTH BEFORE REPLACE {0}", emailId.length());
				String startPattern=String.valueOf(DocumentConstants.UNICODE.MERGE_START.getCode());
				String endPattern=String.valueOf(DocumentConstants.UNICODE.MERGE_END.getCode());
				// The merge markers wrap a field name; they are stripped and the field's value for
				// this record becomes the address.
				if(emailId.startsWith(startPattern)) {
					emailId=emailId.replace(startPattern, "").replace(endPattern, "");
					emailId = MailMergeRecordUtil.getFieldvalue(userBean, jsonModel, record, emailId, null, null);

				}
				// The "${field}" form is resolved after the marker form, so it also applies to a
				// value produced by the marker step, unless skipDollarPattern is set.
				if(!skipDollarPattern) {
					startPattern="${";
					endPattern="}";
					if (emailId.startsWith(startPattern)) {
						logger.log(Level.INFO, "MAILMERGE: REPLACING OLD DOLLAR PATTERN FOR MAIL MERGE");
						emailId = emailId.replace(startPattern, "").replace(endPattern, "");
						emailId = MailMergeRecordUtil.getFieldvalue(userBean, jsonModel, record, emailId, null, null);
					}
				}
				logger.log(Level.INFO, "MAILMERGE: SIGNER EMAIL LENGTH AFTER REPLACE {0}", emailId.length());
				// One recipient entry can expand into several signers: each non-empty
				// comma-separated address yields its own copy, so "a,,b" gives two signers and an
				// empty address gives none.
				String[] emails= emailId.split(",");
				for(int j=0;j<emails.length;j++){
					String email = emails[j];
					if(!"".equals(email)){
						// Keys other than "email" are renumbered by how many signers are already
						// collected, so "a,b" in the first recipient gives recipient_1 and
						// recipient_2.
						emailKey=emailKey.equals("email")?emailKey:"recipient_"+(replacedSigners.length()+1);
						replacedRecipient.put(emailKey, email);
						String recipientName = replacedRecipient.optString("recipient_name", null);
						if (recipientName != null) {
							recipientName = MailMergeFieldUtil.replaceFieldsInText(userBean, recipientName, jsonModel,
									record, fieldMappingInfo);
							// A name that merges to empty is derived from the address instead.
							if("".equals(recipientName)) {
								recipientName = CommonUtils.getNameFromEmail(email);
							}
							replacedRecipient.put("recipient_name", recipientName);
						}
						// A clone is stored because replacedRecipient is changed again on the next
						// address; storing it directly would leave every entry pointing at the
						// same object.
						replacedSigners.put(CommonUtils.cloneJsonObject(replacedRecipient));
					}
				}
			}
		}
		logger.log(Level.INFO, "MAILMERGE: RECIPIENTS LENGTH AFTER REPLACE {0}", replacedSigners.length());
		return replacedSigners;
	}

	private static JSONObject getConditionalSignerInfo(JSONArray conditionInfos, JSONObject conditions, MailMergeDataModel jsonModel, JSONObject record) throws Exception {
		for (int i = 0; i < conditionInfos.length(); i++) {
			JSONObject conditionInfo = conditionInfos.optJSONObject(i);
			String conditionId = conditionInfo.optString("condition_id");
			// "ignore" ends the scan, so conditions after it are never checked and no signer is
			// returned.
			if ("ignore".equals(conditionId)) {
				break;
			}
			JSONObject recipientInfo = conditionInfo.optJSONObject("recipient_info");
			JSONObject condition_info = conditions.optJSONObject(conditionId);
			// Conditions are tried in list order and the first satisfied one wins.
			if (MailMergeRecordUtil.isConditionSatisfied(condition_info, jsonModel, record)) {
				return recipientInfo;
			}
		}
		return null;
	}

	public static byte[] downloadJobReport(String encryptedJobId) {
		try {
			logger.log(Level.INFO, "DOWNLOAD JOB REPORT CALLED FOR {0}", encryptedJobId);
			String inputUrl = "http://localhost:8080/writer/internal/mailmerge/job/" + encryptedJobId + "/download?plainview=true";
			// The internal report page is rendered by headless Chrome to a PDF, and the request is
			// signed so the internal endpoint accepts it.
			inputUrl =inputUrl + "&iscsignature=" + ZWApiFactory.getInstance().getZWIamApi().sign();
			String outputDir = WriterConstants.DEPLOYMENT.APP_CONTEXT_PATH + File.separator + "writer" + File.separator + "mmjobsreport";
			new File(outputDir).mkdirs();
			String pdfFilePath = outputDir + File.separator + encryptedJobId + ".pdf";
			HeadlessBrowserOperation.renderUsingHeadlessChrome(inputUrl, pdfFilePath);
			// A missing output file and any exception both return null, so callers must handle
			// null.
			if (!(new File(pdfFilePath)).exists()) {
				return null;
			}
			logger.log(Level.INFO, "JOB REPORT PDF CREATED.");
			byte[] bytes = FileUtil.read(pdfFilePath);
			// The PDF is deleted after reading, so only the returned bytes remain.
			FileUtil.removeFile(pdfFilePath);
			return bytes;
		}
		catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN GENERATING JOB REPORT Exception: ", e);
			return null;
		}
	}


	public static void updateRecordMainStatus(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo rInfo) {
		try {
			ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
			int recordStatus = 100; //default complete
			int currentRecordStatus = rInfo.getStatus();
			JSONObject operationInfo = rInfo.getOperationInfo();
			// The checks run in this order: yet to start (0) wins over in progress (1), which wins
			// over failed (101); otherwise the record counts as complete (100).
			if(MailMergeJobOperationUtil.isRecordYetToStart(operationInfo)) {
				recordStatus = 0;
			}
			else if(MailMergeJobOperationUtil.isRecordInProgress(operationInfo)) {
				recordStatus = 1;
			}
			else if(MailMergeJobOperationUtil.isRecordFailed(operationInfo)) {
				recordStatus = 101;
			}
			// The record is written only when its status actually changes.
			if(currentRecordStatus != recordStatus) {
				mailMergeApi.updateRecordStatus(jobInfo, rInfo, recordStatus);
			}
		}
		catch(Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN UPDATING RECORD STATUS TO COMPLETE Exception: ", e);
		}
	}

	public static int updateJobCompletionStatus(ZWMailMergeJobInfo jobInfo) {
		return MailMergeJobUtil.updateJobCompletionStatus(jobInfo, false);
	}

	public static int updateJobCompletionStatus(ZWMailMergeJobInfo jobInfo, boolean forceUpdate) {
		try
		{
			// These counts only decide whether to enter the locked transaction; the status written
			// comes back in its response.
			boolean updateJobStatus = forceUpdate;
			if(!updateJobStatus) {
				ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
				List<Integer> successStatusList = new ArrayList<Integer>();
				successStatusList.add(100);
				int successRecordCount = mailMergeApi.getRecordsCountByStatus(jobInfo, successStatusList);
				List<Integer> failureStatusList = new ArrayList<Integer>();
				failureStatusList.add(101);
				int failedRecordsCount = mailMergeApi.getRecordsCountByStatus(jobInfo, failureStatusList);
				int totalRecordCount = mailMergeApi.getRecordsCountByStatus(jobInfo, null);
				int jobCurrentStatus = jobInfo.getStatus();
				logger.log(Level.INFO, "MAILMERGE: Job status update. id ::: {0}, success {1}, failed {2}, job current status {3}", new Object[] { jobInfo.getJobId() + "", successRecordCount, failedRecordsCount, jobCurrentStatus });
				int jobStatusToUpdate = 1;
				// Worked example: total 10 with 10 succeeded gives 11, 7 succeeded and 3 failed
				// gives 21, 7 and 2 leaves 1. A job with no records also counts as complete, since
				// 0 equals 0.
				if(successRecordCount == totalRecordCount) {
					jobStatusToUpdate = 11;// job complete
				}
				else if((successRecordCount + failedRecordsCount) == totalRecordCount) {
					jobStatusToUpdate = 21;// job failed
				}
				// Jobs already in status 24, 25 or 22 keep that status, so only a forced call
				// reaches the transaction for them.
				if(24 == jobCurrentStatus || 25 == jobCurrentStatus || 22 == jobCurrentStatus) {
					jobStatusToUpdate = jobCurrentStatus;
				}
				if(jobStatusToUpdate != jobCurrentStatus) {
					updateJobStatus = true;
				}
			}
			if(updateJobStatus) {
				DocumentDetailsBean userBean = getUserDetailsBean(jobInfo);
				JSONObject details = new JSONObject();
				details.put("jobId", jobInfo.getJobId());
				details.put("soid", jobInfo.getSOID());
				details.put("forceUpdate", forceUpdate);
				TransactionBean bean = (TransactionBean) BeanUtil.lookup("TransactionBeanHandler");
				JSONObject response = null;
				try {
					response	= bean.performOperationInsideLockedTransactionFor(userBean, jobInfo.getSOID(), String.valueOf(jobInfo.getJobId()), TransactionBean.OPERATION_TYPE.MM_JOB_STATUS_UPDATE, details);
				}
				catch(Exception e) {
					logger.log(Level.WARNING, "EXCEPTION IN UPDATING JOB STATUS TO INSIDE TRANSACTION", e);
					// If locking on the SOID fails, the same operation is retried under a fixed
					// lock name.
					response    = bean.performOperationInsideLockedTransactionFor(userBean, "writer_mm_dblock", String.valueOf(jobInfo.getJobId()), TransactionBean.OPERATION_TYPE.MM_JOB_STATUS_UPDATE, details);
				}
				jobInfo.setStatus(response.optInt("status"));
				// Post-merge actions run only when the transaction reports it marked the job
				// complete, so concurrent callers do not repeat them.
				if(response.optBoolean("jobMarkedAsCompleted")) {
					logger.log(Level.INFO, "MAILMERGE: JOB ID {0} COMPLEDTED. STATUS {1}.", new Object[] { jobInfo.getJobId() + "", jobInfo.getStatus() });
					MailMergeCallBackUtil.handleJobPostMergeActions(jobInfo, "oncomplete");
					sendJobCompletionNotificationMailForSchedule(jobInfo);
				}
			}
			logger.log(Level.INFO, "JOB ID {0}, STATUS {1}", new Object[] { jobInfo.getJobId() + "", jobInfo.getStatus() });
		}
		catch(Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN UPDATING JOB STATUS TO COMPLETE. Exception: ", e);
		}
		// On any failure the status already on jobInfo is returned unchanged.
		return jobInfo.getStatus();
	}
}
