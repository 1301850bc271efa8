/*
 * Applies status updates to each record of a mail merge job, and sorts records into failed and
 * succeeded lists by their per-operation status. The update methods loop over the given list and
 * pass each record to MailMergeJobUtil or to the mail merge job API. An exception on one record
 * stops the loop and leaves later records unchanged. The filters read each record's operation info
 * JSON, which maps an operation code written as a string to a status number. They ask
 * MailMergeJobOperationUtil whether that status counts as done. The set methods write email
 * results into a record's additional info JSON.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Operation record utility for mail merge record operations
 *
 */
public class MailMergeRecordOperationUtil
{	
	/**
	 * Update all the operation status of the given records
	 * @param jobInfo
	 * @param recordsInfo
	 * @param recordstatus status code
	 * @throws Exception
	 */
	public static void updateAllOperationStatus(ZWMailMergeJobInfo jobInfo, List<ZWMailMergeRecordInfo> recordsInfo, int recordstatus) throws Exception {		
		// Records are updated one at a time in list order, and an empty list does nothing.
		for(ZWMailMergeRecordInfo recordInfo : recordsInfo) {
			MailMergeJobUtil.updateAllOperationStatus(jobInfo, recordInfo, recordstatus);
		}
	}
	
	
	/**
	 * update the particular operation info(status)
	 * @param jobInfo
	 * @param recordsInfo
	 * @param operation
	 * @param status
	 * @throws Exception
	 */
	public static void updateOperationInfo(ZWMailMergeJobInfo jobInfo, List<ZWMailMergeRecordInfo> recordsInfo, int operation, int status) throws Exception {
		for(ZWMailMergeRecordInfo recordInfo : recordsInfo) {			
			MailMergeJobUtil.updateOperationInfo(jobInfo, recordInfo, operation, status);
		}
	}
	
	
	/**
	 * update the current record status
	 * @param jobInfo
	 * @param recordsInfo
	 * @param status
	 * @throws Exception
	 */
	public static void updateRecordStatus(ZWMailMergeJobInfo jobInfo, List<ZWMailMergeRecordInfo> recordsInfo, int status) throws Exception {
		// The API is fetched once from the factory and reused for every record in the loop.
		ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		for(ZWMailMergeRecordInfo recordInfo : recordsInfo) {
			mailMergeApi.updateRecordStatus(jobInfo, recordInfo, status);
		}
	}

	
	/**
	 * Update Record main status corresponding to the record id
	 * @param jobInfo
	 * @param recordsInfo
	 */
	public static void updateRecordMainStatus(ZWMailMergeJobInfo jobInfo, List<ZWMailMergeRecordInfo> recordsInfo) {
		for(ZWMailMergeRecordInfo recordInfo : recordsInfo) {
			MailMergeJobUtil.updateRecordMainStatus(jobInfo, recordInfo);
		}
	}
	
	
	
	/**
	 * Filter and get the failed records
	 * @param recordsInfo
	 * @return
	 * @throws Exception
	 * 
	 */
	public static List<ZWMailMergeRecordInfo> getFailedRecords(List<ZWMailMergeRecordInfo> recordsInfo) throws Exception {
		List<ZWMailMergeRecordInfo> failedRecordsInfo = new ArrayList<ZWMailMergeRecordInfo>();
		for (int i = 0; i < recordsInfo.size(); i++) {
			ZWMailMergeRecordInfo recordInfo = recordsInfo.get(i);
			// The whole operation info object is passed, and isRecordFailed decides which
			// operation counts; the result keeps the input order.
			if (MailMergeJobOperationUtil.isRecordFailed(recordInfo.getOperationInfo())) {
				failedRecordsInfo.add(recordInfo);
			}
		}
		return failedRecordsInfo;
	}
	
	
	
	/**
	 * Filter and get the success records
	 * @param recordsInfo
	 * @return
	 * @throws Exception
	 * 
	 */
	public static List<ZWMailMergeRecordInfo> getSuccessRecords(List<ZWMailMergeRecordInfo> recordsInfo) throws Exception {
		List<ZWMailMergeRecordInfo> successRecordsInfo = new ArrayList<ZWMailMergeRecordInfo>();
		for (int i = 0; i < recordsInfo.size(); i++) {
			ZWMailMergeRecordInfo recordInfo = recordsInfo.get(i);
			// Same walk as getFailedRecords, but only records that isRecordSuccess accepts are
			// kept.
			if (MailMergeJobOperationUtil.isRecordSuccess(recordInfo.getOperationInfo())) {
				successRecordsInfo.add(recordInfo);
			}
		}
		return successRecordsInfo;
	}
	
	
	
	/**
	 * Filter and get the failed records for the given bulk operation
	 * @param jobInfo
	 * @param recordsInfo
	 * @param operation
	 * @return
	 * @throws Exception
	 */
	public static List<ZWMailMergeRecordInfo> getFailedRecordsForBulk(ZWMailMergeJobInfo jobInfo, List<ZWMailMergeRecordInfo> recordsInfo, int operation) throws Exception {
		List<ZWMailMergeRecordInfo> failedRecordsInfo = new ArrayList<ZWMailMergeRecordInfo>();
		
		for (int i = 0; i < recordsInfo.size(); i++) {
			ZWMailMergeRecordInfo recordInfo = recordsInfo.get(i);
			JSONObject operationInfo = recordInfo.getOperationInfo();
			
			// The status is looked up under the operation code as a string key, so operation 16
			// reads key "16". A record with no such entry gets -1, and each check below judges
			// that value.
			int status = operationInfo.optInt(String.valueOf(operation), -1);
			
			// The checks are independent rather than else-if. An operation code that matches
			// several of them can add the same record more than once, once per failed check.
			if ((MailMergeJobOperationUtil.isOperationPresent(operation, 16) || 
					MailMergeJobOperationUtil.isOperationPresent(operation, 256))
					&& !MailMergeJobOperationUtil.isAttachmentCreated(status)) {
				failedRecordsInfo.add(recordInfo);
			}
		
			// For code 8, the job-level issingleoutputjob flag picks which completion test
			// applies. It is read from the job's additional info and is false when absent.
			if(MailMergeJobOperationUtil.isOperationPresent(operation, 8)) {
				JSONObject jobAdditionalInfo = jobInfo.getAdditionalInfo();
				if(jobAdditionalInfo.optBoolean("issingleoutputjob")) {
					if(!MailMergeJobOperationUtil.isSaveAttachmentSingleCompleted(status)) {
						failedRecordsInfo.add(recordInfo);
					}
				} else {
					if(!MailMergeJobOperationUtil.isSaveAttachmentSeparateCompleted(status)) {
						failedRecordsInfo.add(recordInfo);
					}
				}
			}
			
			if(MailMergeJobOperationUtil.isOperationPresent(operation, 64) && !MailMergeJobOperationUtil.isSignCompletedForBulk(status)) {
				failedRecordsInfo.add(recordInfo);
			}
			
			// The webhook test also depends on whether the job merges into a single webhook, which
			// is taken from jobInfo.
			if(MailMergeJobOperationUtil.isOperationPresent(operation, 32) && 
					!MailMergeJobOperationUtil.isWebhookRecordCompletedForBulk(status, MailMergeJobUtil.isMergeIntoSingleWebhook(jobInfo))) {
				failedRecordsInfo.add(recordInfo);
			}
					
			// Email is detected with isEmailJob on the whole operation code, not by testing one
			// fixed code.
			if(MailMergeJobOperationUtil.isEmailJob(operation) &&
					!MailMergeJobOperationUtil.isEmailCompletedForBulk(status)) {
				failedRecordsInfo.add(recordInfo);
			}	
		}
		
		return failedRecordsInfo;
	}
	
	
	
	
	
	/**
	 * Filter and get the success records for the given bulk operation
	 * @param jobInfo
	 * @param recordsInfo
	 * @param operation
	 * @return
	 * @throws Exception
	 */
	public static List<ZWMailMergeRecordInfo> getSuccessRecordsForBulk(ZWMailMergeJobInfo jobInfo, List<ZWMailMergeRecordInfo> recordsInfo, int operation) throws Exception {
		List<ZWMailMergeRecordInfo> successRecordsInfo = new ArrayList<ZWMailMergeRecordInfo>();
		
		for (int i = 0; i < recordsInfo.size(); i++) {
			ZWMailMergeRecordInfo recordInfo = recordsInfo.get(i);
			JSONObject operationInfo = recordInfo.getOperationInfo();
			
			int status = operationInfo.optInt(String.valueOf(operation), -1);
			
			// Mirrors getFailedRecordsForBulk with each test un-negated, so for one status each
			// check puts the record in exactly one of the two lists. Duplicates can occur here in
			// the same way.
			if ((MailMergeJobOperationUtil.isOperationPresent(operation, 16) || 
					MailMergeJobOperationUtil.isOperationPresent(operation, 256))
					&& MailMergeJobOperationUtil.isAttachmentCreated(status)) {
				successRecordsInfo.add(recordInfo);
			}
		
			if(MailMergeJobOperationUtil.isOperationPresent(operation, 8)) {
				JSONObject jobAdditionalInfo = jobInfo.getAdditionalInfo();
				if(jobAdditionalInfo.optBoolean("issingleoutputjob")) {
					if(MailMergeJobOperationUtil.isSaveAttachmentSingleCompleted(status)) {
						successRecordsInfo.add(recordInfo);
					}
				} else {
					if(MailMergeJobOperationUtil.isSaveAttachmentSeparateCompleted(status)) {
						successRecordsInfo.add(recordInfo);
					}
				}
			}
			
			if(MailMergeJobOperationUtil.isOperationPresent(operation, 64) && MailMergeJobOperationUtil.isSignCompletedForBulk(status)) {
				successRecordsInfo.add(recordInfo);
			}
			
			if(MailMergeJobOperationUtil.isOperationPresent(operation, 32) && 
					MailMergeJobOperationUtil.isWebhookRecordCompletedForBulk(status, MailMergeJobUtil.isMergeIntoSingleWebhook(jobInfo))) {
				successRecordsInfo.add(recordInfo);
			}
					
			if(MailMergeJobOperationUtil.isEmailJob(operation) &&
					MailMergeJobOperationUtil.isEmailCompletedForBulk(status)) {
				successRecordsInfo.add(recordInfo);
			}	
		}
		
		return successRecordsInfo;
	}

	
	
	/**
	 * Set email response info
	 * @param recordAddInfo
	 * @param operation
	 * @param emailResponse
	 */
	public static void setEmailResponseInfo(JSONObject recordAddInfo, int operation, ZWMailMergeEmailResponseInfo emailResponse) {
		// mail_result_info is replaced on each call and holds only the message id. Error info is
		// added only when the response has one, and any earlier error_info entries stay in place.
		JSONObject mailResultInfo = new JSONObject();
		mailResultInfo.put("MessageID", emailResponse.getMessageId());
		recordAddInfo.put("mail_result_info", mailResultInfo);
		if(emailResponse.getErrorInfo() != null) {
			setEmailErrorInfo(recordAddInfo, operation, emailResponse.getErrorInfo());
		}
	}
	
	
	/**
	 * Set email error info to the recordaddinfo
	 * @param recordAddInfo
	 * @param operation
	 * @param error
	 */
	public static void setEmailErrorInfo(JSONObject recordAddInfo, int operation, JSONObject error) {
		// error_info is created on first use and then reused, so errors for different operations
		// sit side by side, keyed by the operation code as a string. A second error for the same
		// operation overwrites the first.
		if(!recordAddInfo.has("error_info")) {
			recordAddInfo.put("error_info", new JSONObject());
		}
		JSONObject errorInfo = recordAddInfo.optJSONObject("error_info");
		errorInfo.put(String.valueOf(operation), error);
	}
}
