package com.zoho.writer.lib.mailmerge;

import com.adventnet.mfw.bean.BeanUtil;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.sku.ZWSkuJob;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.sign.SignApiUtil;
import com.zoho.writer.lib.sign.SignDetailBean;
import com.zoho.writer.lib.sign.SignStatusInfoBean;
import com.zoho.writer.lib.util.DocumentUtil;
import com.zoho.writer.lib.util.GeneralUtils;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.MailMergeDocumentUtil;
import com.zoho.writer.lib.util.PrepareDocumentUtil;
import com.zoho.writer.lib.util.UserUtils;
import com.zoho.writer.lib.util.ZWFileInfoBean;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("unchecked")
public class MailMergeJobUtil 
{
	private static Logger logger = Logger.getLogger(MailMergeJobUtil.class.getName());
	
	private static void updateSequenceNumbers(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, JSONObject sequenceNumbersInDocument) throws Exception
	{
		// A null map means the document has no sequence fields, so the records are left untouched.
		if (sequenceNumbersInDocument == null)
		{
			return;
		}
		
		JSONArray records = jsonModel.getRecords();
		int recordsLength = records.length();
		JSONObject response = PrepareDocumentUtil.updateSequenceNumberValue(userBean, sequenceNumbersInDocument, recordsLength, jsonModel.toStorableJSON());
		JSONObject sequenceNumbers = response.optJSONObject("sequence_numbers");
		for (int i = 0; i < recordsLength; i++)
		{
			JSONObject record = records.optJSONObject(i);
			Iterator it = sequenceNumbers.keys();
			while (it.hasNext())
			{
				String sequenceKey = (String) it.next();
				// Only counters that the document itself uses are written into the records, even
				// if the response returns more keys.
				if (sequenceNumbersInDocument.has(sequenceKey) == false)
				{
					continue;
				}
				
				JSONObject mainJSON = sequenceNumbers.optJSONObject(sequenceKey);
				int value = mainJSON.optInt("value", 0);
				// The response value is taken as the last number of a block just reserved for all
				// records, so the records count up to it. For example, value 110 with 10 records
				// gives record 0 the number 101 and record 9 the number 110.
				record.put(sequenceKey, value - recordsLength + i + 1);
			}
		}
	}
	
	public static void updateSequenceNumberForTestMode(DocumentDetailsBean userBean, JSONArray records) throws Exception
	{
		JSONObject sequenceNumbers = PrepareDocumentUtil.getSequenceNumbers(userBean);
		int recordsLength = records.length();
		for (int i = 0; i < recordsLength; i++)
		{
			JSONObject record = records.optJSONObject(i);
			Iterator keys = sequenceNumbers.keys();
			while (keys.hasNext())
			{
				String sequenceKey = (String) keys.next();
				JSONObject mainJSON = sequenceNumbers.optJSONObject(sequenceKey);
				int value = mainJSON.optInt("value", 0);
				// Test mode continues from the current counter without reserving a block. For
				// example, value 40 with 3 records gives 41, 42 and 43. This method never writes
				// the counter back.
				record.put(sequenceKey, value + i + 1);
			}
		}
	}
	
	public static boolean isBatchProcessNeeded(ZWMailMergeJobInfo jobInfo, MailMergeConnector connector) throws Exception
	{
		if (connector.isBatchEmailSupported() == false)
		{
			return false;
		}
	
		int category = jobInfo.getCategory();
		if (MailMergeJobOperationUtil.isAutomationJob(category))
		{
			return false;
		}
		
		JSONObject jobAddInfo = jobInfo.getAdditionalInfo();
		if (jobAddInfo.optBoolean("test_mode"))
		{
			return false;
		}
		int operation = jobInfo.getOutputType();
		if ( MailMergeJobOperationUtil.isEmailJob(operation))
		{
			return true;
		}
		return false;
	}
	
	public static boolean isWebhookPresent(JSONObject jobAddInfo)
	{
		if (jobAddInfo.has("webhook_url"))
		{
			return true;
		}
		return false;
	}
	
	public static boolean isBulkWebhookPresent(JSONObject jobAddInfo)
	{
		if (isWebhookPresent(jobAddInfo))
		{
			String invokePeriod = jobAddInfo.optString("invoke_period");
			if ("oncomplete".equals(invokePeriod))
			{
				return true;
			}	
		}
		return false;
	}
	
	public static boolean isMergeIntoSingleWebhook(ZWMailMergeJobInfo jobInfo)
	{
		try
		{
			if (MailMergeJobOperationUtil.isOperationPresent(jobInfo.getOutputType(), 32) == false)
			{
				return false;
			}
			
			JSONObject jobAddInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, jobInfo.getOutputType());
			String mergeType = jobAddInfo.optString("merge_type");
			if ("single".equals(mergeType) == false)
			{
				return false;
			}
			
			return true;
		}
		catch (Exception e)
		{
			logger.log(Level.WARNING, "EXCEPTION IN isMergeIntoSingleWebhook ", e);
		}
		return false;
	}
	
	/**
	 * Label documents are always priority, and this check runs before the on_demand and islabel
	 * exclusions.
	 */
	public static boolean isPriorityJob(DocumentDetailsBean userBean, int jobType, JSONObject jobAdditionalInfo, int catogery) throws Exception
	{
		ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
		if ((documentMgmtApi.isResourceGivenDocumentType(userBean.getOwnerZuidString(), userBean.getResourceId(), "label", false)))
		{
			return true;
		}
		if ("on_demand".equals(jobAdditionalInfo.optString("type")))
		{
			return false;
		}	
		boolean isLabel = jobAdditionalInfo.optBoolean("islabel", false);
		if (isLabel)
		{
			return false;
		}
		
		if (catogery == 6)
		{
			return true;
		}
		
		// This is an else-if chain, so only the first operation bit found, in the order 16, 8, 64,
		// 32, then email, decides the result. For example, a job with bits 16 and 64 whose 16
		// format is not pdf returns false.
		if (MailMergeJobOperationUtil.isOperationPresent(jobType, 16))
		{
			JSONObject configurationInfo = jobAdditionalInfo.optJSONObject("configurations");
			if (configurationInfo.has(String.valueOf(16)))
			{
				JSONObject operationInfo = configurationInfo.optJSONObject(String.valueOf(16));
				String format = operationInfo.optString("format");
				if (isPriorityJobSupportedFormat(format))
				{
					return true;
				}
			}
		}
		else if (MailMergeJobOperationUtil.isOperationPresent(jobType, 8))
		{
			JSONObject configurationInfo = jobAdditionalInfo.optJSONObject("configurations");
			if (configurationInfo.has(String.valueOf(8)))
			{
				JSONObject operationInfo = configurationInfo.optJSONObject(String.valueOf(8));
				String format = operationInfo.optString("format");
				if (isPriorityJobSupportedFormat(format))
				{
					return true;
				}
			}
		}
		else if (MailMergeJobOperationUtil.isOperationPresent(jobType, 64))
		{
			return true;
		}
		else if (MailMergeJobOperationUtil.isOperationPresent(jobType, 32))
		{
			JSONObject configurationInfo = jobAdditionalInfo.optJSONObject("configurations");
			if (configurationInfo.has(String.valueOf(32)))
			{
				JSONObject operationInfo = configurationInfo.optJSONObject(String.valueOf(32));
				String format = operationInfo.optString("format");
				if (isPriorityJobSupportedFormat(format))
				{
					return true;
				}
			}
		}
		else if (MailMergeJobOperationUtil.isEmailJob(jobType))
		{
			// For email jobs, bit 1 needs a pdf format, bit 512 is never priority, and any other
			// email job is priority.
			if (MailMergeJobOperationUtil.isOperationPresent(jobType, 1))
			{
				JSONObject configurationInfo = jobAdditionalInfo.optJSONObject("configurations");
				if (configurationInfo.has(String.valueOf(1)))
				{
					JSONObject operationInfo = configurationInfo.optJSONObject(String.valueOf(1));
					String format = operationInfo.optString("format");
					if (isPriorityJobSupportedFormat(format))
					{
						return true;
					}
				}
			}
			else if (MailMergeJobOperationUtil.isOperationPresent(jobType, 512))
			{
				return false;
			}
			else
			{
				return true;
			}
		}
		return false;
	}
	
	public static boolean isPriorityJobSupportedFormat(String format)
	{
		// Only the extension is compared, so any format that maps to "pdf" qualifies.
		return "pdf".equals(MailMergeDocumentUtil.getExtension(format));
	}
	
	public static void addSignRequestIds(ZWMailMergeJobInfo jobInfo, List<ZWMailMergeRecordInfo> recordsInfo) throws Exception
	{
		int recordLen  = recordsInfo.size();
		// Jobs with more than 10 records get no sign request ids here at all.
		if (recordLen > 10)
		{
			return ;
		}
		
		JSONObject jobAddInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, 64);
		
		int service = jobAddInfo.optInt("service_no");
		String subject = jobAddInfo.optString("subject");
		String message = jobAddInfo.optString("message");
		// When messageHTML is present, it replaces the plain message.
		if (jobAddInfo.has("messageHTML")) {
			message = jobAddInfo.optString("messageHTML");
		}
		String title = jobAddInfo.optString("title");
		boolean signInOrder = jobAddInfo.optBoolean("is_sequential");
		int remainder = jobAddInfo.optInt("reminder_period");
		int timeToComplete = jobAddInfo.optInt("expiration_days");
		String zohoFeatureHeader = "MERGE_AND_SIGN_OAUTH";
		SignDetailBean signDetailBean = new SignDetailBean(null, signInOrder, title, subject, message, remainder, timeToComplete, null, zohoFeatureHeader);
		
		List<SignStatusInfoBean> signRequestList = null;
		try
		{
			signRequestList = SignApiUtil.generateIds(service, jobInfo.getCurrentUserId(), signDetailBean, recordLen);
		}
		catch (Exception e) 
		{
			// A failure to generate ids is logged but not rethrown, so the job goes on without
			// sign info.
			logger.log(Level.WARNING, "EXCEPTION IN generateIds Exception: ", e);
		}
		if (signRequestList == null)
		{
			return;
		}
				
		// Ids are paired with records by index and the loop stops at the shorter list, so extra
		// records get no sign info.
		for (int i = 0; i < signRequestList.size() && i < recordsInfo.size(); i++)
		{			
			SignStatusInfoBean signRequestInfo = signRequestList.get(i);
			ZWMailMergeRecordInfo recordInfo = recordsInfo.get(i);
			JSONObject recordAddInfo = recordInfo.getAdditionalInfo();
			recordAddInfo.put("sign_result_info", signRequestInfo.toJSON());
			ZWApiFactory.getInstance().getZWMailMergeJobApi().updateRecordAdditionalInfo(jobInfo, recordInfo, recordAddInfo);
		}
	}
		
	public static ZWMailMergeJobInfo createJob(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, ZWMailmergeJobMetaInfoBean jobMetaInfoBean, MailMergeConnector connector, int recordLen) throws Exception
	{
		// This stays -1 if the failure happens before an id is generated, and the catch block
		// passes it on to handleScheduleFailure.
		long	jobId = -1;
		String zDocFilePath = "";
		try
		{
			ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
			String authorId = jobMetaInfoBean.getAuthorId();
			String currentUserZuid = jobMetaInfoBean.getZuid();
			ZWFileInfoBean fileInfo = jobMetaInfoBean.getFileInfo();
			String resourceId = fileInfo.getId();
			JSONObject jobAdditionalInfo = jobMetaInfoBean.getJobAddInfo();
			
			boolean isMailMergeDocument = MailMergeIntegUtil.isMailMergeDocument(userBean);
			// For mail merge documents, the document's own id is kept in DOCUMENT_RESOURCE_ID and
			// the job is registered against the template's resource id.
			if (isMailMergeDocument)
			{
				jobAdditionalInfo.put("DOCUMENT_RESOURCE_ID", resourceId);
				DocumentDetailsBean tuserBean = MailMergeIntegUtil.getTemplateDocBean(userBean, jsonModel);
				resourceId = tuserBean.getResourceId();
			}
			
			long executeTime = jobMetaInfoBean.getExecuteTime();
			int jobType = jobMetaInfoBean.getJobType();
			int category = jobMetaInfoBean.getCategory();
			logger.log(Level.INFO, "ZUID: {0} MAILMERGE: CREATING MAILMERGE SCHEDULER JOB FOR {1}, SCHEDULE TIME: {2}", new Object[] {currentUserZuid, resourceId, executeTime});
			if (fileInfo.getBytes() != null)
			{
				zDocFilePath = MailMergeJobAttachmentUtil.storeZDoc(userBean, fileInfo);
			}
			// The id must exist before the SKU job is built, because it goes into the encrypted
			// report id.
			jobId = MailMergeJobUtil.generateSASJobId(currentUserZuid, userBean);  
			// Remote users and job types without SKU support skip both the test-mode limit and
			// credit submission.
			if (userBean.isRemote() == false && MailMergeJobOperationUtil.isSKUAllowed(jobType))
			{
				JSONObject operationInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobAdditionalInfo, jobType);
				if (jobAdditionalInfo.optBoolean("test_mode"))
				{
					MailMergeJobOperationUtil.updateTestModeLimit(userBean, recordLen, jobAdditionalInfo);
				}
				else if (MailMergeJobOperationUtil.isMailMergeJob(category))
				{
					String soid = getSoid(userBean);
					long zId = Long.parseLong(soid);
					String format = getAttachmentFormat(jobAdditionalInfo, jobType);
					ZWSkuJob job = MailMergeJobOperationUtil.getZWSkuJob(userBean, zId, jobType, operationInfo, format, recordLen);
					job.setScheduleTime(jobMetaInfoBean.getExecuteTime());
					job.setAdditionalInfo("encrypted_report_id", encryptJobIds(soid, jobId, -1));
					long creditPointJobId = ZWApiFactory.getInstance().getZWSkuApi().submitJob(userBean, job);
					// Credit info is recorded only when submission returns a positive id.
					if (creditPointJobId > 0)
					{
						JSONObject creditPointsInfo = new JSONObject();
						creditPointsInfo.put("zid", zId);
						creditPointsInfo.put("job_id", creditPointJobId);
						jobAdditionalInfo.put("credit_points_info", creditPointsInfo);
					}
				}
			}
			jobAdditionalInfo.put("document_name", fileInfo.getName());
			jobAdditionalInfo.put("source", jsonModel.getSource());
			jobAdditionalInfo.put("language", fileInfo.getLanguage());
			jobAdditionalInfo.put("version", fileInfo.getVersion());
			jobAdditionalInfo.put("encryption_id", GeneralUtils.encryptionAndEncode(String.valueOf(jobId), false));
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
			boolean isLabelDocument = documentMgmtApi.isResourceLabelDocument(userBean.getOwnerZuidString(), resourceId);
			if(isLabelDocument) {
				jobAdditionalInfo.put("is_label_document",isLabelDocument);
				jobAdditionalInfo.put("label_count_per_page",DocumentUtil.getLabelCountPerPage(userBean));
				logger.log(Level.INFO, "IsLabelDocument value to be added in MailMerge Job Scheduler is::{0} for RId::{1}", new Object[]{isLabelDocument,resourceId});
			}
			// The full merge data is stored separately only for these job kinds.
			if (jobMetaInfoBean.isRL() || jobAdditionalInfo.optBoolean("isconcisedjob") || jsonModel.getRLRecords() != null || jobAdditionalInfo.optBoolean("islabel"))
			{
				JSONObject mailmergeInfo = MailMergeJobAttachmentUtil.storeMailMergeData(userBean, jobId, jsonModel.toJSON());
				jobAdditionalInfo.put("mailmerge_info", mailmergeInfo);
			}
			
			JSONObject infoObj = jsonModel.getInfo();
			if (infoObj != null)
			{
				jobAdditionalInfo.put("TEMPLATE_RESOURCE_ID", infoObj.optString("TEMPLATE_RESOURCE_ID", null));
				jobAdditionalInfo.put("module", MailMergeZCRMConnector.getModuleName(userBean, infoObj));
				jobAdditionalInfo.put("formid", infoObj.optString("formid", null));
			}
			
			jobAdditionalInfo.put("management_type", userBean.getDocumentManagement());
			
			// A type supplied by the caller is kept as it is.
			if (jobAdditionalInfo.has("type") == false)
			{
				jobAdditionalInfo.put("type", executeTime == -1 ? "asynchronous" : "scheduled");
			}
			
			// A scheduled time outranks isRL: scheduled is 4, RL without a schedule is 6, and
			// anything else is 0.
			int jobStatus = 0;
			if (executeTime != -1)
			{
				jobStatus = 4;
			}
			else if (jobMetaInfoBean.isRL())
			{
				jobStatus = 6;
			}
			
			String soid = getSoid(userBean);
			// This must come after the type and status checks above, because they test for -1 and
			// this line replaces -1 with the current time.
			executeTime	= executeTime != -1 ? executeTime :  System.currentTimeMillis();
			mailMergeApi.addJobInfo(soid, jobId, authorId, resourceId, zDocFilePath, currentUserZuid, WriterConstants.ZFS.SERVICETYPE_WRITER, jobType, System.currentTimeMillis(), executeTime, jobStatus, jobAdditionalInfo, category);
			logger.log(Level.INFO, "ZUID: {0} MAILMERGE: NEW JOB CREATED : {1}", new Object[]{currentUserZuid, String.valueOf(jobId)});
			ZWMailMergeJobInfo jobInfo = mailMergeApi.getJobInfo(soid, jobId);
			return jobInfo;
		}
		catch (Exception e)
		{
			logger.log(Level.WARNING, "EXCEPTION IN SCHEDULING JOBS Exception: ", e);
			MailMergeJobUtil.handleScheduleFailure(userBean, jobId);
			throw e;
		}
	}
	
	public static List<ZWMailMergeRecordInfo> addRecordsToJob(DocumentDetailsBean userBean, MailMergeDataModel mailMergeModel, ZWMailMergeJobInfo jobInfo, JSONArray records, long executeTime, boolean scheduleOneTimeJob, JSONArray recordsAddInfos) throws Exception
	{
		List<ZWMailMergeRecordInfo> recordsInfo = new ArrayList<ZWMailMergeRecordInfo>();
		String currentUserZuid = jobInfo.getCurrentUserId();
		
		int recordsLength = records.length();
		// With an empty array, optJSONObject returns null for every index, so each record gets a
		// fresh additional-info object.
		if (recordsAddInfos == null)
		{
			recordsAddInfos = new JSONArray();
		}

		logger.log(Level.INFO, "ZUID: {0} ADD ONE TIME JOB RECORDS LENGTH: {1}", new Object[] {currentUserZuid, recordsLength});
		for (int i = 0; i < recordsLength; i++)
		{
			JSONObject record = records.optJSONObject(i);
			// SEQUENCE is 1-based by array position, and a value already present in the record is
			// kept.
			if ( (record.has("SEQUENCE")) == false)
			{
				record.put("SEQUENCE", i + 1);
			}
			ZWMailMergeRecordInfo recordInfo = addRecordToJob(userBean, mailMergeModel, jobInfo, record, executeTime, scheduleOneTimeJob, recordsAddInfos.optJSONObject(i));
			recordsInfo.add(recordInfo);
		}
		
		// Only buffer merge jobs keep their records on the job object.
		if (MailMergeJobOperationUtil.isBufferMergeJob(jobInfo.getCategory()))
		{
			jobInfo.setRecords(recordsInfo);
		}
		return recordsInfo;
	}
		
	public static ZWMailMergeRecordInfo addRecordToJob(DocumentDetailsBean userBean, MailMergeDataModel mailMergeModel, ZWMailMergeJobInfo jobInfo, JSONObject record, long executeTime, boolean scheduleOneTimeJob, JSONObject addInfo) throws Exception
	{
		long jobId = jobInfo.getJobId();
		String currentUserZuid = jobInfo.getCurrentUserId();
		logger.log(Level.INFO, " ZUID: {0} ADD RECORD CALLED", new Object[] {currentUserZuid});
		
		long recordId = MailMergeJobUtil.generateSASJobId(currentUserZuid, userBean);
		JSONObject recordAdditionalInfo = addInfo != null ? addInfo : new JSONObject();
		
		// The record is changed in place before it is stored, so the caller's JSON also carries
		// the new id.
		record.put("zoho_record_id", String.valueOf(recordId));
		// Scheduled records start in status 5 and immediate ones start in status 0.
		int recordStatus = executeTime != -1 ? 5 : 0;
		JSONObject statusObj = MailMergeJobOperationUtil.getRecordStatusObject(jobInfo.getOutputType(), recordStatus);
		ZWApiFactory.getInstance().getZWMailMergeJobApi().addRecordInfo(jobInfo, recordId, record, statusObj, recordStatus, recordAdditionalInfo);
		
		int source = mailMergeModel.getSource();
		MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);
		connector.getOAuthToken(currentUserZuid);
		
		ZWMailMergeRecordInfo recordInfo = new ZWMailMergeRecordInfo(recordId, jobId, record, recordStatus, statusObj, 0, recordAdditionalInfo);
		logger.log(Level.INFO, "ZUID: {0} RECORD ADDED: {1}", new Object[] {currentUserZuid, String.valueOf(recordId)});
		// The record is submitted for execution only when the caller asks for it.
		if (scheduleOneTimeJob)
		{
			MailMergeJobBeanInterface bean = (MailMergeJobBeanInterface) BeanUtil.lookup("MMJobHandler", currentUserZuid);
			bean.switchToUserSpaceAndSubmitRecordJob(recordInfo, executeTime, true);
		}
		return recordInfo;
	}
	
	// Without a valid IAM user thread (and not remote) no SAS job id can be requested, so a random id is used instead
	private static long generateSASJobId(String currentUserZuid, DocumentDetailsBean userBean) throws Exception {
		long sasId = -1;
		if ((UserUtils.isValidIAMUser(currentUserZuid) == false) && userBean.isRemote() == false) {
			// The value is in the range 0 to 999999998 and is not checked against existing ids.
			sasId = ThreadLocalRandom.current().nextLong(999999999);
			logger.log(Level.INFO, "USER THREAD WILL NOT AVAILABLE. GENERATING THREADLOCALRANDOM: {0}", sasId);
		} else {
			sasId = ZWApiFactory.getInstance().getZWOneTimeJobApi().generateJobId(currentUserZuid);
			logger.log(Level.INFO, "USER THREAD WILL AVAILABLE. SAS JOBID: {0}", sasId);
		}
		return sasId;
	}
}
