package com.zoho.writer.lib.mailmerge;
import com.adventnet.iam.security.SecurityRequestWrapper;
import com.adventnet.mfw.bean.BeanUtil;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.MailMergeConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.model.DocUtil;
import com.zoho.writer.lib.model.api.TransactionBean;
import com.zoho.writer.lib.util.DocumentUtil;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.MailMergeDocumentUtil;
import com.zoho.writer.lib.util.MailMergeUtil;
import com.zoho.writer.lib.util.PrepareDocumentUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class MailMergeJobUtil {

	private static Logger logger = Logger.getLogger(MailMergeJobUtil.class.getName());
	
	public static ZWMailMergeJobInfo scheduleRecords(DocumentDetailsBean userBean, ZWMailmergeJobMetaInfoBean jobMetaInfo, MailMergeDataModel mailMergeModel, SecurityRequestWrapper wrapper, boolean scheduleOneTimeJob) throws Exception {
		// Stays -1 until a job is created, so a failure before that point reaches the catch
		// block's cleanup with -1 as the job id.
		long jobId = -1;
		int catogery = jobMetaInfo.getCategory();
		try {
			ZWMailMergeJobApi mailMergeApi =  ZWApiFactory.getInstance().getZWMailMergeJobApi();
			String currentUserZuid = jobMetaInfo.getZuid();
			int jobType = jobMetaInfo.getJobType();
			JSONObject jobAdditionalInfo = jobMetaInfo.getJobAddInfo();
			long executeTime = jobMetaInfo.getExecuteTime();

			logger.log(Level.INFO, "SCHEDULE MAILMERGE RECORDS CALLED BY {0}", new Object[]{currentUserZuid});
			// Defaults the caller to "writer_ui", so requests without "from" also get the UI stats
			// at the end of this method.
			if(!jobAdditionalInfo.has("from")){
				jobAdditionalInfo.put("from", "writer_ui");
			}
			int source = mailMergeModel.getSource();

			MailMergeConnector connector = MailMergeConnectorFactory.getConnector(source);
			String from = jobAdditionalInfo.optString("from");
			String format = MailMergeJobUtil.getAttachmentFormat(jobAdditionalInfo, jobType);
			// The audit is written only when scheduleOneTimeJob is false.
			if(!scheduleOneTimeJob){
				String operation = MailMergeJobUtil.getOperation(jobType);
				MailMergeAuditUtil.auditMergeOperation(userBean, source, operation, "async", format, from, "normal", "single", mailMergeModel.getRecordLength());
			}

			JSONObject recordsDetails = getRecordsInfoToSchedule(wrapper, mailMergeModel, jobAdditionalInfo, jobMetaInfo.getJobType());
			JSONArray records = recordsDetails.optJSONArray("records");
			JSONArray recordsToReplace  = recordsDetails.optJSONArray("recordsToReplace");
			// The model is narrowed to the selected records and its filter removed before the
			// emptiness check. Sequence numbers, validation and the fillable template below then
			// see only these records. The model stays changed even if R6001 is thrown.
			mailMergeModel.setRecords(recordsToReplace);
			mailMergeModel.removeFilter();
			
			// Both lists must be non-empty, otherwise scheduling stops with R6001 before any job
			// exists.
			if(recordsToReplace.length() ==0 || records.length() ==0 ){
				throw new Exception("R6001");
			}
			// Test mode updates sequence numbers from the records alone and ignores the job's
			// sequence field info.
			if(jobAdditionalInfo.optBoolean("test_mode")) {
				updateSequenceNumberForTestMode(userBean, mailMergeModel.getRecords());
			} else {
				updateSequenceNumbers(userBean, mailMergeModel, jobMetaInfo.getSequenceFieldInfo());
			}
			JSONObject operationInfo = new JSONObject();
			JSONObject configurations = jobAdditionalInfo.optJSONObject("configurations");
			// Per-operation settings are keyed by the job type as a string. When absent,
			// operationInfo stays an empty object.
			if(configurations!=null && configurations.has(String.valueOf(jobType))){
				operationInfo =  configurations.optJSONObject(String.valueOf(jobType));	
			}
			JSONArray recordsAddInfos = new JSONArray();
			// Placeholder resources are made only for API merges with one of these operations.
			// Otherwise recordsAddInfos stays empty, and optJSONObject(0) for a concised job
			// yields null.
			if("api".equals(jobAdditionalInfo.optString("merge_for")) && (MailMergeJobOperationUtil.isOperationPresent(jobType, 8) || 
					MailMergeJobOperationUtil.isOperationPresent(jobType, 4) || MailMergeJobOperationUtil.isOperationPresent(jobType, 4096) )){
				recordsAddInfos = MailMergeJobAttachmentUtil.createDummyResource(userBean, mailMergeModel, operationInfo, jobType);
			}
			
			// operationInfo gathers common params, attachments and the fillable template id before
			// validation and before it is stored into jobAdditionalInfo by setJobOperationInfo.
			addCommonParamsInfo(userBean, jobMetaInfo, operationInfo, wrapper);

			
			if(MailMergeJobOperationUtil.isOperationPresent(jobType, 64) || MailMergeJobOperationUtil.isEmailJob(jobType)) {
				addAdditionalAttachmentInfo(operationInfo, wrapper, userBean, source);
			}
			
			String operation = MailMergeConstants.JOBS.TYPE_ACTION_MAP.getOrDefault(jobType, "merge");
			validateValues(userBean, mailMergeModel, operation, operationInfo);
			
			if(MailMergeJobOperationUtil.isOperationPresent(jobType, 2048)) {
				DocumentDetailsBean fillDocBean = MailMergeDocumentUtil.createNewFillableTemplate(userBean,mailMergeModel, operationInfo);
				if(jobAdditionalInfo.optBoolean("test_mode")) {
					MailMergeDocumentUtil.addTestModeWatermark(fillDocBean);
				}
				// The new fillable template's resource id must be in operationInfo before
				// setJobOperationInfo stores it.
				operationInfo.put("rid", fillDocBean.getResourceId());
			}
			
			MailMergeJobOperationUtil.setJobOperationInfo(jobAdditionalInfo,operationInfo,jobType);
			
			JSONArray rlFields = getRlFields(wrapper);
			
			boolean isRL = rlFields != null && rlFields.length() >0;
			
			// These flags are written into jobAdditionalInfo before the job is created below.
			boolean isPriorityjob = isPriorityJob(userBean, jobType, jobAdditionalInfo, catogery);
			
			jobAdditionalInfo.put("ispriorityjob", isPriorityjob);
			
			boolean isSingleOutput = MailMergeJobOperationUtil.isSingleOutputJob(jobType, jobAdditionalInfo, catogery);
			
			jobAdditionalInfo.put("issingleoutputjob", isSingleOutput);
			
			boolean isConcisedjob = MailMergeJobOperationUtil.isConcisedJob(jobType, jobAdditionalInfo, catogery);
			
			jobAdditionalInfo.put("isconcisedjob", isConcisedjob);

			boolean isBufferMergeJob = MailMergeJobOperationUtil.isBufferMergeJob(jobMetaInfo.getCategory());
			
			// Set before job creation so the job is created with the related-list state.
			jobMetaInfo.isRL(isRL);
			
			ZWMailMergeJobInfo jobInfo = null;	
			int noOfPaidTask = records.length();
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
			if(documentMgmtApi.isResourceGivenDocumentType(userBean.getOwnerZuidString(), userBean.getResourceId(), "label", false)){
					// label documents are charged per page of labels, not per record
					int recordLength = records.length();
					int labelPerPage = DocumentUtil.getLabelCountPerPage(userBean);
					// Rounds up to whole pages. For example, 25 records at 10 labels per page give
					// 2 full pages plus a remainder of 5, so 3 paid tasks.
					noOfPaidTask = recordLength/labelPerPage;
					if(recordLength%labelPerPage > 0){
						noOfPaidTask++;
					}
					logger.log(Level.INFO, "ZUID: {0}  noOfPaidTask : {1} labelPerPage : {2} recordLength : {3}", new Object[]{currentUserZuid,noOfPaidTask,labelPerPage,recordLength});
			}
			if(isBufferMergeJob){
				String operationId = "Priority";
				TransactionBean bean = (TransactionBean)BeanUtil.lookup("TransactionBeanHandler");
				JSONObject job = new JSONObject();
				job.put("userbean", userBean);
				job.put("mailmergemodel", mailMergeModel);
				job.put("jobmetainfo", jobMetaInfo);
				job.put("connector", connector);
				job.put("noofpaidtask", noOfPaidTask);
				// Buffer merge jobs are created inside a locked transaction on "writer_mm_dblock".
				// Other jobs are created directly.
				jobInfo = (ZWMailMergeJobInfo)bean.performOperationInsideLockedTransactionFor(userBean, "writer_mm_dblock", operationId, TransactionBean.OPERATION_TYPE.CREATE_JOB_FOR_BUFFER_MERGE, job).get("jobInfo");
			} else {
				jobInfo = createJob(userBean, mailMergeModel, jobMetaInfo, connector, noOfPaidTask);
			}
			jobId = jobInfo.getJobId();
			
			if(isRL){
				String[] recordIdsList = MailMergeUtil.getRecordIds(records);
				JSONObject resp = connector.scheduleBulkRLRecords(userBean, mailMergeModel.getInfo(), jobId, rlFields, recordIdsList);	
				if(resp.has("code")){
					logger.log(Level.INFO, "ZUID: {0} MAILMERGE: RL RECORDS RESPONSE CODE ########## {1}", new Object[]{currentUserZuid,resp.optString("code")});
					if("SUCCESS".equals(resp.optString("code"))){
						JSONObject detail  = resp.optJSONObject("details");
						String notificationId = detail.optString("id");
						JSONObject addInfo = jobInfo.getAdditionalInfo();
						addInfo.put("record_notification_id", notificationId);
						mailMergeApi.updateJobAdditionalInfo(jobInfo, addInfo);
						// A SUCCESS response stores the notification id and sets status 6. It also
						// clears scheduleOneTimeJob, so neither the priority branch nor the batch
						// step below submits this job.
						mailMergeApi.updateJobStatus(jobInfo, 6);
						scheduleOneTimeJob = false;
					} else {
						throw new Exception("UNABLE TO SCHEDULE RL");
					}
				} else {
					// A response without "code" carries the related-list data inline, and it is
					// saved with the model under this job id.
					JSONObject rlRecords = resp.optJSONObject("related_list_data");
					mailMergeModel.setRLRecords(rlRecords);
					MailMergeJobAttachmentUtil.storeMailMergeData(userBean, jobId, mailMergeModel.toJSON());
				}
			}
			List<ZWMailMergeRecordInfo> recordsInfo = null;
			if(isPriorityjob){
	    		// Records are added without one-time submission, because submission for priority
	    		// jobs happens in the branches below.
	    		recordsInfo = MailMergeJobUtil.addRecordsToJob(userBean, mailMergeModel, jobInfo, records, executeTime, false, recordsAddInfos);
				if(isBufferMergeJob){
					String operationId = "Priority";
					TransactionBean bean = (TransactionBean)BeanUtil.lookup("TransactionBeanHandler");
					JSONObject job = new JSONObject();
					job.put("purpose","addjob");
					job.put("jobid",jobInfo.getJobId());
					job.put("soid",jobInfo.getSOID());
					bean.performOperationInsideLockedTransactionFor(userBean, "writer_mm_dblock", operationId, TransactionBean.OPERATION_TYPE.ADD_DELETE_JOB_IN_BULK_FLOW, job);
					List<Integer> statusList = new ArrayList<Integer>();
					statusList.add(0);
					int yetToStartCount = mailMergeApi.getRecordsCountByStatus(jobInfo, statusList);
					JobInfoBean jobInfoBean = JobCollection.getJobInfoBean(jobId);
					int creditPointFailedCount = 0;
					if(jobInfoBean != null) {
						// Records whose credit expired count toward the queue threshold together
						// with records yet to start.
						creditPointFailedCount = jobInfoBean.getCreditPointInfo().getJSONArray("credit_expiry_records").length();
					}
					JobInfoBean priorityJobInfo = JobCollection.getJobInfoBean(jobId);
					// Queued when no JobInfoBean is held for the job, or when the pending total
					// reaches its priority. For example, 3 yet to start plus 2 credit-expired
					// records meet a priority of 5.
					if((priorityJobInfo == null) || (priorityJobInfo!=null&&((yetToStartCount+creditPointFailedCount)>=priorityJobInfo.getPriority()))){
							job =  new JSONObject();
							job.put("purpose","addjob");
							job.put("jobid",jobInfo.getJobId());
							job.put("soid",jobInfo.getSOID());
							job.put("imagecount",jobMetaInfo.getJobAddInfo().optInt("imagecountindocument"));
							bean.performOperationInsideLockedTransactionFor(userBean, "writer_mm_dblock", operationId, TransactionBean.OPERATION_TYPE.JOB_QUEUE_INDEX, job);
					 }
				}else if(scheduleOneTimeJob){
					// An execute time of -1 means run now through Redis. Any other value is
					// submitted for that time.
					if(executeTime == -1){
						logger.log(Level.INFO, "ZUID: {0} MAILMERGE: SCHEDULE THE JOB AT CURRENT TIME : {1} JOBID : {2}", new Object[]{currentUserZuid, executeTime, jobInfo.getJobId()});
						PriorityJobManager.addJobInRedis(jobInfo);
					}else{
						logger.log(Level.INFO, "ZUID: {0} MAILMERGE: SCHEDULE THE JOB AT SCHEDULED TIME : {1} JOBID : {2}", new Object[]{currentUserZuid, executeTime, jobInfo.getJobId()});
						MailMergeJobBeanInterface bean = (MailMergeJobBeanInterface)BeanUtil.lookup("MMJobHandler", currentUserZuid);
						bean.switchToUserSpaceAndSubmitJobUsingJobid(jobInfo, executeTime, true);
					}
				}
	    	} else if(isConcisedjob) {
	    		recordsInfo = new ArrayList<ZWMailMergeRecordInfo>();
				// A concised job gets one record with empty data, carrying the first placeholder
				// resource if any.
				ZWMailMergeRecordInfo  recordInfo = MailMergeJobUtil.addRecordToJob(userBean, mailMergeModel, jobInfo, new JSONObject(), executeTime, scheduleOneTimeJob, recordsAddInfos.optJSONObject(0));
				recordsInfo.add(recordInfo);
			} else {
	    		recordsInfo = addRecordsToJob(userBean, mailMergeModel, jobInfo, records, executeTime, scheduleOneTimeJob, recordsAddInfos);
	    	}
			
			// Batch submission happens only for one-time jobs that the connector marks as needing
			// it.
			if(scheduleOneTimeJob && isBatchProcessNeeded(jobInfo, connector)) {
				MailMergeJobBeanInterface bean = (MailMergeJobBeanInterface)BeanUtil.lookup("MMJobHandler",currentUserZuid);
				bean.switchToUserSpaceAndSubmitJob(jobId, executeTime,true);
			}
			
			// Sign request ids are attached only for API merges that did not come from the bulk
			// API.
			if(MailMergeJobOperationUtil.isOperationPresent(jobType, 64) && "api".equals(jobAdditionalInfo.opt("merge_for")) && (!jobAdditionalInfo.optBoolean("from_bulk_api", false))){
				//add request ids for api
				addSignRequestIds(jobInfo, recordsInfo);
			}
						
			// Buffer merge jobs return their job info without refilling records.
			if(!isBufferMergeJob){
				jobInfo = MailMergeJobUtil.fillRecordsInJob(jobInfo);
			}
			

			if(!userBean.isRemote()) {
				sendJobNotificationMailForEmailSchedule(userBean, jobMetaInfo, jobInfo);
			}
			if(from!=null && "writer_ui".equals(from)){
				addMMOperationStats(userBean,jobInfo,mailMergeModel);
			}
		
			return jobInfo;
		} catch (Exception e) {
			logger.log(Level.WARNING,"Exception in automation case ", e);
			
			// Buffer merge jobs skip cleanup here. For all others the job is cleaned up and
			// removed from Redis, and the exception is always rethrown.
			if(!MailMergeJobOperationUtil.isBufferMergeJob(catogery)) {
				handleScheduleFailure(userBean, jobId);
				PriorityJobManager.deleteJobFromRedisViaTransaction(jobId, null);	
			}
			throw e;
		}

	}
	

	
	/**
	 * Records analytics for a UI merge. Each handled job type emits two entries: a feature entry
	 * with count 0 and the stats bean, and a count entry with the record total and no bean. Other
	 * job types emit nothing. Any exception, including a missing "merge_type", is logged and
	 * swallowed, so stats never fail the merge.
	 */
	public static void addMMOperationStats(DocumentDetailsBean userBean,ZWMailMergeJobInfo jobInfo,MailMergeDataModel mailMergeModel){
		try {
			int jobType = jobInfo.getOutputType();
			int source = mailMergeModel.getSource();
			int recordCount = mailMergeModel.getRecords().length();
			JSONObject jobAddInfo =  MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, jobType);
			boolean isLabel = jobAddInfo.optBoolean("islabel");
			String format = jobAddInfo.optString("format");
			if(jobType == 8) {
				MailMergeStatsBean mailMergeStatsBean = new MailMergeStatsBean();
    			mailMergeStatsBean.setLabel(isLabel);
				if("separate".equals(jobAddInfo.getString("merge_type"))){
    				mailMergeStatsBean.setMergeTypeSeparate(true);
				}
				if("single".equals(jobAddInfo.getString("merge_type"))){
					mailMergeStatsBean.setMergeTypeSingle(true);
				}	
				mailMergeStatsBean.setOverwriteExistingFile(jobAddInfo.optBoolean("overwrite_existing_file"));
				mailMergeStatsBean.setPostCustomFunction(jobAddInfo.optBoolean("with_postmerge_settings"));
				MailMergeStats.addStats(userBean, "Store", format, source, 0, mailMergeStatsBean, "UI");
				MailMergeStats.addStats(userBean, "Store", format, source, recordCount, null, "UI");
			} else if(jobType == 256) {
				MailMergeStatsBean mailMergeStatsBean = new MailMergeStatsBean();
    			mailMergeStatsBean.setLabel(isLabel);
				if("separate".equals(jobAddInfo.getString("merge_type"))){
    				mailMergeStatsBean.setMergeTypeSeparate(true);
				}
				if("single".equals(jobAddInfo.getString("merge_type"))){
					mailMergeStatsBean.setMergeTypeSingle(true);
				}	
				MailMergeStats.addStats(userBean, "ExecuteFunction", format, source, 0, mailMergeStatsBean, "UI");
				MailMergeStats.addStats(userBean, "ExecuteFunction", format, source, recordCount, null, "UI");
			} else if(jobType==1 || jobType == 2 || jobType==512){
				MailMergeStatsBean mailMergeStatsBean = new MailMergeStatsBean();
	    			mailMergeStatsBean.setLabel(isLabel);
	    			mailMergeStatsBean.setUniqueAttachment(jobAddInfo.has("unique_attachments"));
				mailMergeStatsBean.setCommonAttachment(jobAddInfo.has("common_attachments"));
				MailMergeStats.addStats(userBean, "Email", format, source, 0, mailMergeStatsBean, "UI");
				MailMergeStats.addStats(userBean, "Email", format, source, recordCount, null, "UI");
			} else if(jobType == 64) {
				MailMergeStatsBean mailMergeStatsBean = new MailMergeStatsBean();
				mailMergeStatsBean.setLabel(isLabel);
				mailMergeStatsBean.setUniqueAttachment(jobAddInfo.has("unique_attachments"));
				mailMergeStatsBean.setCommonAttachment(jobAddInfo.has("common_attachments"));
				mailMergeStatsBean.setPostCustomFunction(jobAddInfo.has("customfunctioninfo"));
				mailMergeStatsBean.setPostEmail(jobAddInfo.has("emailinfo"));
				mailMergeStatsBean.setPostStore(jobAddInfo.has("storeattachmentinfo"));
				MailMergeStats.addStats(userBean, "Sign", format, source, 0, mailMergeStatsBean, "UI");
				MailMergeStats.addStats(userBean, "Sign", format, source, recordCount, null, "UI");
			} else if(jobType == 16){
				MailMergeStatsBean mailMergeStatsBean = new MailMergeStatsBean();
	    			mailMergeStatsBean.setLabel(isLabel);
				MailMergeStats.addStats(userBean, "Download", format, source, 0, mailMergeStatsBean, "UI");
				MailMergeStats.addStats(userBean, "Download", format, source, recordCount, null, "UI");
			} else if(jobType == 4096){
				MailMergeStatsBean mailMergeStatsBean = new MailMergeStatsBean();
				mailMergeStatsBean.setLabel(isLabel);
				mailMergeStatsBean.setFillableViaEmail(jobAddInfo.has("emailinfo"));
				mailMergeStatsBean.setFillableViaCustomFunction(jobAddInfo.has("customfunctioninfo"));
				MailMergeStats.addStats(userBean, "FillableLink", format, source, 0 , mailMergeStatsBean, "UI");
				MailMergeStats.addStats(userBean, "FillableLink", format, source, recordCount, null , "UI");
			}
			logger.log(Level.INFO, "stats added in zoho analytics : {0}", new Object[]{jobType});
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception in while doing zoho analytics ", e);
		}
	}
	/**
	 * Returns the first category 6 job of the current user on this resource, re-read in full by
	 * id. Returns null when there is none or on any exception.
	 */
	public static ZWMailMergeJobInfo getBufferMergeJobInfo(DocumentDetailsBean userBean){
		try {
			ZWMailMergeJobApi mailMergeApi =  ZWApiFactory.getInstance().getZWMailMergeJobApi();
			List<Integer> categories = new ArrayList<>();
			categories.add(6);
			String soid = getSoid(userBean);
			List<ZWMailMergeJobInfo> jobList = ZWApiFactory.getInstance().getZWMailMergeJobApi().getJobsListByUser(soid,userBean.getResourceId(),userBean.getCurrentUserZuidString(),categories, null, -1, -1);
			if(jobList == null || jobList.isEmpty()){
				logger.log(Level.INFO,  "NO JOB EXIST IN DB FOR RID : {0} CURRENT ZUID : {1} SOID : {2}", new Object[]{userBean.getResourceId(),userBean.getCurrentUserZuidString(),soid});
				return null;
			}
			ZWMailMergeJobInfo jobInfo = mailMergeApi.getJobInfo(soid,jobList.get(0).getJobId());
			return jobInfo;
		} catch (Exception e) {
			logger.log(Level.WARNING,"exception while cheking automation job",e);

		}
		return null;
	}

	public static void checkAndUpdateSequenceNumber(DocumentDetailsBean userBean,MailMergeDataModel jsonModel,String action) throws Exception {
		JSONObject fileContent = DocUtil.getDocumentContent(userBean,null,false,false);
		checkAndUpdateSequenceNumber(userBean, jsonModel, fileContent, action);
	}
	
	/**
	 * Sequence numbers are taken from the given document content for a "merge" using the given
	 * action, then applied to the model's records.
	 */
	public static void checkAndUpdateSequenceNumber(DocumentDetailsBean userBean,MailMergeDataModel jsonModel,JSONObject fileContent,String action) throws Exception {

		JSONObject sequenceNumbersInDocument = PrepareDocumentUtil.getSequenceNumbersToUpdate(userBean, fileContent , "merge", action);
		updateSequenceNumbers(userBean, jsonModel, sequenceNumbersInDocument);
	}
}
