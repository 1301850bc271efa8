package com.zoho.writer.lib.mailmerge;

import com.adventnet.iam.security.SecurityRequestWrapper;
import com.adventnet.mfw.bean.BeanUtil;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.MailMergeConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.sku.ZWSkuJob;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.model.api.TransactionBean;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.DocumentUtil;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.MailMergeDocumentUtil;
import com.zoho.writer.lib.util.MailMergeUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class MailMergeJobUtil 
{
	private static Logger logger = Logger.getLogger(MailMergeJobUtil.class.getName());

	public static ZWSkuJob reserveCreditPointsAndUpdateSequenceNumberValue(DocumentDetailsBean userBean,int jobType, JSONObject  jobAddInfo,JSONObject operationInfo,MailMergeDataModel mailMergeModel) throws Exception
	{
		ZWSkuJob skuJob = null;

		// The operation info is copied into jobAddInfo before the attachment format is read from
		// it.
		MailMergeJobOperationUtil.setJobOperationInfo(jobAddInfo,operationInfo,jobType);
		String format = getAttachmentFormat(jobAddInfo, jobType);

		// In test mode no credit job is submitted, and the method returns null.
		if(jobAddInfo.optBoolean("test_mode"))
		{
			MailMergeJobOperationUtil.updateTestModeLimit(userBean, mailMergeModel.getRecordLength(), jobAddInfo);
			updateSequenceNumberForTestMode(userBean,mailMergeModel.getRecords());
		}
		else
		{
			String soid = getSoid(userBean);
			// The soid must parse as a long, or a NumberFormatException ends the call before any
			// job is submitted.
			long zId = Long.parseLong(soid);

			ZWSkuJob job = MailMergeJobOperationUtil.getZWSkuJob(userBean, zId, jobType, operationInfo, format, mailMergeModel.getRecordLength());
			// Job types 8 and 4 are submitted under job type 2013.
			if(jobType == 8 || jobType == 4)
			{
				job.setJobType(2013);
			}
			long creditPointJobId = ZWApiFactory.getInstance().getZWSkuApi().submitJob(userBean, job);

			skuJob = new ZWSkuJob(zId, creditPointJobId);
			checkAndUpdateSequenceNumber(userBean,mailMergeModel,getOperation(jobType));
		}

		String from = jobAddInfo.optString("from");

		String operation = getOperation(jobType);
		MailMergeAuditUtil.auditMergeOperation(userBean, mailMergeModel, operation, "async", format, from, "normal", "single");

		return skuJob;
	}

	public static ZWMailMergeJobInfo scheduleRecords(DocumentDetailsBean userBean,ZWMailmergeJobMetaInfoBean jobMetaInfo, MailMergeDataModel mailMergeModel, SecurityRequestWrapper wrapper) throws Exception 
	{
		long jobId=-1;
		int catogery = jobMetaInfo.getCategory();
		try{
			String currentUserZuid=jobMetaInfo.getZuid();

			int jobType=jobMetaInfo.getJobType();
			JSONObject jobAdditionalInfo=jobMetaInfo.getJobAddInfo();
			long executeTime=jobMetaInfo.getExecuteTime();

			logger.log(Level.INFO, "SCHEDULE MAILMERGE RECORDS CALLED BY {0}", new Object[]{currentUserZuid});
			// The default source is writer_ui. Only writer_ui requests record operation stats at
			// the end.
			if(!jobAdditionalInfo.has("from"))
			{
				jobAdditionalInfo.put("from", "writer_ui");
			}

			JSONObject operationInfo=new JSONObject();
			JSONObject configurations=jobAdditionalInfo.optJSONObject("configurations");
			if(configurations != null && configurations.has(String.valueOf(jobType)))
			{
				operationInfo=configurations.optJSONObject(String.valueOf(jobType));
			}

			// For buffer merge jobinfo (non-mandatory values) comes with jobaddinfo. So no need to add the common info. Or else contents will be duplicated
			if(8 != jobMetaInfo.getCategory()) {
				addCommonParamsInfo(userBean,jobMetaInfo, operationInfo, wrapper);
			}

			if(MailMergeJobOperationUtil.isOperationPresent(jobType, 64) || MailMergeJobOperationUtil.isEmailJob(jobType))
			{ 
				addAdditionalAttachmentInfo(operationInfo, wrapper,userBean);
			}

			boolean isTestMode = jobAdditionalInfo.optBoolean("test_mode");
			boolean isApiRequest = "api".equals(jobAdditionalInfo.optString("merge_for"));
			boolean isOfficePlusRequest = "OfficePlus".equals(jobAdditionalInfo.optString("from"));
			int source = mailMergeModel.getSource();
			MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);
			JSONArray rlFields = null;
			// Records are pre-fetched before scheduling only for dynamic-data sources, and never
			// for test mode, API or OfficePlus requests.
			if(!isTestMode && !isApiRequest && !isOfficePlusRequest) {
				JSONObject config = connector.getConfigurationDetails(mailMergeModel, userBean);

				if(config.optBoolean("isDynamicData")) {
					JSONArray fields = new JSONArray();
					JSONArray rlFieldsInDocument = new JSONArray();
					getMergeFieldsInTheDocument(userBean, mailMergeModel, fields,rlFieldsInDocument);

					JSONObject mfMapping = operationInfo.optJSONObject("mf_mapping");
					if(mfMapping!=null)
					{
						JSONArray fieldsInSettings = CommonUtils.getJSONKeyNames(mfMapping);
						CommonUtils.mergeJSONArray(fields, fieldsInSettings);
					}
					// If the document and the settings name no fields, "id" is requested so the
					// fetch still asks for at least one field.
					if(fields.length()==0) {

						fields.put("id");
					}
					logger.log(Level.INFO, "MAILMERGE: GOING TO FETCH RECORDS BEFORE SCHEDULE. FIELDS: {0}", new Object[]{fields});
					JSONArray records = connector.getRecords(userBean, mailMergeModel, fields);
					logger.log(Level.INFO, "MAILMERGE: RECORDS FETCHED BEFORE SCHEDULE. RECORDS LENGTH: {0}", new Object[]{records.length()});
					mailMergeModel.setRecords(records);

					// Related-list fields are carried forward only when the connector supports
					// them, the document uses them and the fetched records do not already include
					// that data.
					if(config.optBoolean("isRlSupported") && rlFieldsInDocument.length()>0 && !config.optBoolean("isRecordIncludesRLData")) {

						rlFields = rlFieldsInDocument;
					}
				}
			}

			JSONObject recordsDetails = getRecordsInfoToSchedule(wrapper, mailMergeModel, jobAdditionalInfo, jobMetaInfo.getJobType());
			JSONArray records = recordsDetails.optJSONArray("records");
			JSONArray recordsToReplace = recordsDetails.optJSONArray("recordsToReplace");

			// From here the model holds only the records to replace, with its filter removed. If
			// either list is empty the method stops with "R6001" before any job exists, so the
			// catch block runs with jobId still -1.
			mailMergeModel.setRecords(recordsToReplace);
			mailMergeModel.removeFilter();
			if(recordsToReplace.length() == 0 || records.length() == 0)
			{
				throw new Exception("R6001");
			}

			String from = jobAdditionalInfo.optString("from");

			boolean scheduleOneTimeJob = true;
			if(MailMergeJobOperationUtil.isOperationPresent(jobType, 32768)) {

				scheduleOneTimeJob = false;
			}

			if("on_demand".equals(jobAdditionalInfo.optString("type"))) {

				scheduleOneTimeJob = false;
			}

			// Jobs that skip the one-time schedule are audited here. Bulk and other non-on-demand
			// cases count as sync, and bulk also sets the flow to bulk and the merge to separate.
			if(!scheduleOneTimeJob)
			{
				String format = getAttachmentFormat(jobAdditionalInfo, jobType);
				String operation = getOperation(jobType);
				String requestType = "async";
				String flowType = "normal";
				String mergeType = "single";

				if(!"on_demand".equals(jobAdditionalInfo.optString("type")))
				{
					requestType = "sync";
					if(MailMergeJobOperationUtil.isOperationPresent(jobType, 32768))
					{
						flowType = "bulk";
						mergeType = "separate";
					}
				}
				MailMergeAuditUtil.auditMergeOperation(userBean, mailMergeModel, operation, requestType, format, from, flowType, mergeType);
			}

			String operation = MailMergeConstants.JOBS.TYPE_ACTION_MAP.getOrDefault(jobType, "merge");
			validateValues(userBean,mailMergeModel,operation,operationInfo);

			if(isTestMode) {
				updateSequenceNumberForTestMode(userBean, mailMergeModel.getRecords());
			} else {
				updateSequenceNumbers(userBean, mailMergeModel, jobMetaInfo.getSequenceFieldInfo());
			}

			if(MailMergeJobOperationUtil.isOperationPresent(jobType, 4)) {

				boolean withSignSettings = operationInfo.optBoolean("include_sign_settings") || jobAdditionalInfo.optBoolean("with_postmerge_settings");
				if(withSignSettings) {

					JSONObject signSettings = getOperationValues(userBean,"sign","merge");
					if(signSettings != null) {

						JSONObject postMergeSettings=new JSONObject();
						postMergeSettings.put("sign",signSettings);
						operationInfo.put("postmerge_settings", postMergeSettings);
					}

				}
			}

			// For fillable pdf, create a template with empty fields and use it for the merge.
			if(MailMergeJobOperationUtil.isOperationPresent(jobType, 2048)) {
				DocumentDetailsBean fillDocBean = MailMergeDocumentUtil.createNewFillableTemplate(userBean, mailMergeModel, operationInfo); 
				if(jobAdditionalInfo.optBoolean("test_mode")) {
					MailMergeDocumentUtil.addTestModeWatermark(fillDocBean);
				}
				operationInfo.put("rid",fillDocBean.getResourceId()); 
			}

			// This runs again after the sign settings and the fillable template rid have been
			// added, so that jobAdditionalInfo carries them.
			MailMergeJobOperationUtil.setJobOperationInfo(jobAdditionalInfo,operationInfo,jobType);

			boolean isRL = rlFields != null;
			boolean isPriorityjob = isPriorityJob(userBean, jobType, jobAdditionalInfo, catogery);
			jobAdditionalInfo.put("ispriorityjob", isPriorityjob);
			boolean isSingleOutput = MailMergeJobOperationUtil.isSingleOutputJob(jobType, jobAdditionalInfo, catogery);
			jobAdditionalInfo.put("issingleoutputjob", isSingleOutput);
			boolean isConcisedjob = MailMergeJobOperationUtil.isConcisedJob(jobType, jobAdditionalInfo, catogery);
			jobAdditionalInfo.put("isconcisedjob", isConcisedjob);
			boolean isBufferMergeJob = MailMergeJobOperationUtil.isBufferMergeJob(jobMetaInfo.getCategory());
			jobMetaInfo.isRL(isRL);
			ZWMailMergeJobInfo jobInfo=null;

			int noOfPaidTask = records.length();
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);

			if(documentMgmtApi.isResourceGivenDocumentType(userBean.getOwnerZuidString(), userBean.getResourceId(), "label", false))
			{
				int recordLength = records.length();

				int labelPerPage = DocumentUtil.getLabelCountPerPage(userBean);
				// Paid tasks for a label document are counted per page, rounded up. For example,
				// 25 records at 10 labels per page give 2, and the remainder of 5 adds one more,
				// making 3. This relies on labelPerPage being at least 1.
				noOfPaidTask = recordLength/labelPerPage;

				if(recordLength % labelPerPage >0) {
					noOfPaidTask++;
				}
				logger.log(Level.INFO, "ZUID: {0}  noOfPaidTask : {1} labelPerPage : {2} recordLength : {3}", new Object[]{currentUserZuid,noOfPaidTask,labelPerPage,recordLength});
			}

			if(isBufferMergeJob)
			{
				// create job in zfs and store job details in redis
				String operationId = "Priority";
				TransactionBean bean = (TransactionBean)BeanUtil.lookup("TransactionBeanHandler");
				JSONObject job = new JSONObject();
				job.put("userbean", userBean);
				job.put("mailmergemodel", mailMergeModel);
				job.put("jobmetainfo", jobMetaInfo);
				job.put("connector", connector);
				job.put("noofpaidtask", noOfPaidTask);
				// The buffer merge job is created inside a transaction locked on
				// "writer_mm_dblock", and the resulting job info is read from the "jobInfo" key.
				jobInfo = (ZWMailMergeJobInfo)bean.performOperationInsideLockedTransactionFor(userBean,"writer_mm_dblock", operationId, TransactionBean.OPERATION_TYPE.CREATE_JOB_FOR_BUFFER_MERGE, job).get("jobInfo");
			}
			else
			{
				// create job in zfs
				jobInfo = createJob(userBean, mailMergeModel, jobMetaInfo, connector,noOfPaidTask);
			}
			jobId = jobInfo.getJobId();

			boolean recordsFetched = true;
			if(isRL) {
				String[] recordIdsList = MailMergeUtil.getRecordIds(records);
				MailMergeRLScheduleResponse response = connector.scheduleBulkRLRecords(userBean, jobId, rlFields, recordIdsList, mailMergeModel);
				if(response.isRLScheduled()) {

					connector.handleRLSchedule(response.getResponseJSON(), jobInfo);
					recordsFetched = false;
				}
				else {

					JSONObject rlRecords = response.getResponseJSON().optJSONObject("related_list_data");
					mailMergeModel.setRLRecords(rlRecords);
					MailMergeJobAttachmentUtil.storeMailMergeData(userBean, jobId, mailMergeModel.toJSON());
				}
			}

			if(scheduleOneTimeJob) {
				// A one-time schedule is kept only when the records are already in hand. When
				// related-list data was handed to the connector to schedule, the connector's
				// callback takes over instead.
				scheduleOneTimeJob = recordsFetched;
			}

			if(isPriorityjob) 
			{
				addRecordsToJob(userBean, mailMergeModel, jobInfo, records, executeTime, false);

				// For buffer merge, add the job to the priority queue only after all the records are added.
				if(isBufferMergeJob)
				{
					// A priority buffer merge job skips the one-time schedule. It enters the
					// priority queue through the locked transactions below, and only after all its
					// records have been added.
					scheduleOneTimeJob = false;

					String operationId = "Priority";

					TransactionBean bean = (TransactionBean)BeanUtil.lookup("TransactionBeanHandler");
					JSONObject job = new JSONObject();
					job.put("purpose", "addjob");
					job.put("jobid", jobInfo.getJobId());
					job.put("soid", jobInfo.getSOID());

					bean.performOperationInsideLockedTransactionFor(userBean,"writer_mm_dblock", operationId, TransactionBean.OPERATION_TYPE.ADD_DELETE_JOB_IN_BULK_FLOW, job);

					List<Integer> statusList = new ArrayList<Integer>();
					statusList.add(0);
					ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
					int yetToStartCount = mailMergeApi.getRecordsCountByStatus(jobInfo, statusList);

					JobInfoBean jobInfoBean = JobCollection.getJobInfoBean(jobId); // insufficent credit points
					int creditPointFailedCount =0;
					if(jobInfoBean!=null) {
						// getJSONArray throws if the credit point info has no
						// "credit_expiry_records" key.
						creditPointFailedCount = jobInfoBean.getCreditPointInfo().getJSONArray("credit_expiry_records").length();
					}

					JobInfoBean priorityJobInfo = JobCollection.getJobInfoBean(jobId);
					// The job is put into the queue index when no job bean is cached, or when the
					// records yet to start plus those that failed on credit points reach the job's
					// priority value.
					if(priorityJobInfo == null || (priorityJobInfo != null && (yetToStartCount + creditPointFailedCount) >= priorityJobInfo.getPriority())) 
					{
						job = new JSONObject();
						job.put("purpose", "addjob");
						job.put("jobid", jobInfo.getJobId());
						job.put("soid", jobInfo.getSOID());
						job.put("imagecount", jobMetaInfo.getJobAddInfo().optInt("imagecountindocument"));
						bean.performOperationInsideLockedTransactionFor(userBean,"writer_mm_dblock", operationId, TransactionBean.OPERATION_TYPE.JOB_QUEUE_INDEX, job);
					}
				}
			}
			else if(isConcisedjob)
			{
				List<ZWMailMergeRecordInfo> recordsInfo = new ArrayList<ZWMailMergeRecordInfo>();
				// A concised job stores one record entry built from an empty JSON object in place
				// of one entry per record.
				ZWMailMergeRecordInfo recordInfo=addRecordToJob(userBean, mailMergeModel, jobInfo, new JSONObject(), executeTime, false);
				recordsInfo.add(recordInfo);
				jobInfo.setRecords(recordsInfo);
			}
			else
			{
				addRecordsToJob(userBean, mailMergeModel, jobInfo, records, executeTime, false);
			}

			if(isApiRequest) {

				if(MailMergeJobOperationUtil.isOperationPresent(jobType, 8)
						|| MailMergeJobOperationUtil.isOperationPresent(jobType, 4) 
						|| MailMergeJobOperationUtil.isOperationPresent(jobType, 4096) 
						|| MailMergeJobOperationUtil.isOperationPresent(jobType, 16384))
				{
					MailMergeJobAttachmentUtil.addResoureIds(userBean, jobInfo, mailMergeModel);
				}

				if(MailMergeJobOperationUtil.isOperationPresent(jobType, 64) && !jobAdditionalInfo.optBoolean("from_bulk_api",false)) {

					addSignRequestIds(jobInfo);
				}
			}

			scheduleSasJobs(jobInfo, scheduleOneTimeJob, recordsFetched);

			// Remote users receive no notification mail.
			if(!userBean.isRemote())
			{
				sendJobNotificationMailForEmailSchedule(userBean, jobMetaInfo, jobInfo);
			}

			if ("writer_ui".equals(from)) {
				MailMergeJobUtil.addMMOperationStats(userBean, jobInfo, mailMergeModel);
			}

			return jobInfo;
		}catch(Exception e) {
			logger.log(Level.WARNING , "Exception in automation case ",e);
			// Buffer merge jobs are not rolled back or removed from redis here. Other jobs are
			// cleaned up, even when jobId is still -1, and then the exception is rethrown.
			if(!MailMergeJobOperationUtil.isBufferMergeJob(catogery))
			{
				handleScheduleFailure(userBean, jobId);
				PriorityJobManager.deleteJobFromRedisViaTransaction(jobId, null);
			}

			throw e;
		}
	}

	/**
	 * A priority job whose time is still ahead goes to the scheduler, and one already due goes
	 * straight into redis. Other jobs have their records scheduled one by one. A repeating batch
	 * job is added only when records were fetched and the connector needs batch processing.
	 */
	private static void scheduleSasJobs(ZWMailMergeJobInfo jobInfo, boolean scheduleOneTimeJob, boolean recordsFetched) throws Exception {

		JSONObject jobAddInfo = jobInfo.getAdditionalInfo();
		long executeTime = jobInfo.getScheduledTime();
		if(scheduleOneTimeJob) 
		{
			boolean isPriorityjob = jobAddInfo.optBoolean("ispriorityjob");
			if(isPriorityjob) 
			{
				if(executeTime >System.currentTimeMillis())
				{
					logger.log(Level.INFO, "MAILMERGE: SCHEDULE THE JOB AT SCHEDULED TIME : {0} JOBID : {1}", new Object[] {executeTime,jobInfo.getJobId()});
					MailMergeSchedulerUtil.scheduleJobAsOneTimeJob(jobInfo,MailMergeSchedulerUtil.getRecordThreadPoolName(),"com.zoho.writer.scheduler.AddOnScheduleRecordsToPriorityJob",executeTime);
				}
				else
				{
					logger.log(Level.INFO, "MAILMERGE: SCHEDULE THE JOB AT CURRENT TIME : {0} JOBID : {1}", new Object[] {executeTime,jobInfo.getJobId()});
					PriorityJobManager.addJobInRedis(jobInfo);
				}
			}
			else
			{ 
				MailMergeSchedulerUtil.scheduleRecordsAsOneTimeJob(jobInfo, jobInfo.getRecords(), executeTime);
			}
		}

		int source=jobAddInfo.optInt("source");
		MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);
		if(recordsFetched && isBatchProcessNeeded(jobInfo, connector)) {

			MailMergeSchedulerUtil.scheduleJobAsRepitetiveJob(jobInfo, executeTime);
		}

	}

	/**
	 * Merge fields that carry a "fields" array go to rlFields as {fields: ids, info}, with
	 * "fields" removed from the field object itself. All other fields add their id to fieldsArray.
	 * Both arrays are appended to, never cleared.
	 */
	public static void getMergeFieldsInTheDocument(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, JSONArray fieldsArray, JSONArray rlFields) throws Exception {

		// get the merge fields present in the document; subform fields go to rlFields, the rest to fieldsArray
		JSONArray mergeFields = MailMergeFieldUtil.getFieldsInDocument(userBean);
		for (int i = 0; i < mergeFields.length(); i++) {
			JSONObject fieldInfo = mergeFields.getJSONObject(i);
			if(fieldInfo.has("fields")){
				JSONArray subformFields = fieldInfo.optJSONArray("fields");
				JSONArray rlfieldsArray = new JSONArray();
				for(int j = 0 ;j<subformFields.length();j++) {
					JSONObject rlfieldInfo = subformFields.getJSONObject(j);
					rlfieldsArray.put(rlfieldInfo.getString("id"));
				}
				JSONObject rlInfo = new JSONObject();
				rlInfo.put("fields", rlfieldsArray);
				fieldInfo.remove("fields");
				rlInfo.put("info", fieldInfo);
				rlFields.put(rlInfo);
			}else {
				fieldsArray.put(fieldInfo.getString("id"));
			}
		}
	}

}
