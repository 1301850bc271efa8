/*
 * Keeps a mail merge job's combined output type in step with the automation operations a user
 * sets, and charges credit points per processed record. checkAndUpdateJobInfo maps an operation to
 * an action code with getActionType, finds the code of the same kind already stored with
 * getOldActionType, swaps one for the other, and saves the result to the document's "merge"
 * operation values and to the job. The output type is built by adding and subtracting action
 * codes, which are distinct powers of two in the shown literals. consumeCreditPoint is separate:
 * it submits a SKU job for one record and stores the returned id on that record.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.MailMergeConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.sku.ZWSkuJob;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.util.DocumentUtil;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.MailMergeDocumentUtil;
import com.zoho.writer.lib.util.MailMergeUtil;
import com.zoho.writer.lib.util.PrepareDocumentUtil;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class MailMergeAutomationUtil {

	private static final Logger LOGGER = Logger.getLogger(MailMergeAutomationUtil . class . getName());

	/**
	 * The current output type comes from the stored job, then from the saved operation values,
	 * then 0; the job is only looked up when the merge data model exists and its job id is not -1.
	 */
	public static void checkAndUpdateJobInfo(DocumentDetailsBean userBean, String operation, JSONObject operationInfo) throws Exception {

		String feature = "merge";
		JSONObject operationValues = PrepareDocumentUtil.getOperationValues(userBean, feature);
		ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();

		ZWMailMergeJobInfo jobInfo = null;
		MailMergeDataModel jsonModel = MailMergeUtil.getMailMergeDataAsModel(userBean);
		if (jsonModel != null && jsonModel.getJobId() != -1) {
			String soid = MailMergeJobUtil.getSoid(userBean);
			jobInfo = ZWApiFactory.getInstance()
					.getZWMailMergeJobApi()
					.getJobInfo(soid, jsonModel.getJobId());
		}

		int actionType = getActionType(operation, operationInfo);
		int outputType = 0;

		if (jobInfo != null) {
			outputType = jobInfo.getOutputType();
		}
		else if (operationValues != null) {
			outputType = operationValues.optInt("outputtype", 0);
		}

		// Only one code per operation kind is kept: with output type 6 (2 and 4), a store in a
		// non-Writer format gives action 8 and old action 4, so 4 is removed and 8 added, giving
		// 10.
		int removeaction = getOldActionType(operation, outputType, operationInfo);
		LOGGER.log(Level.INFO, "MAILMERGE: REMOVE ACTION {0}", new Object[] {removeaction});

		// The guards mean a code is only subtracted when present and only added when absent, so
		// repeated calls do not corrupt the sum.
		if (MailMergeJobOperationUtil.isOperationPresent(outputType, removeaction)) {
			outputType -= removeaction;
		}

		if (!MailMergeJobOperationUtil.isOperationPresent(outputType, actionType)) {
			outputType += actionType;
		}

		if (actionType == 32768) {
			outputType = 32768; //this action replaces every other operation
		}

		if (operationValues != null) {
			PrepareDocumentUtil.updateKeyValue(userBean, feature, null, "outputtype", outputType);
		}

		if (jobInfo != null) {
			JSONObject jobAdditionalInfo = jobInfo.getAdditionalInfo();
			
			// A personalized prefilled-URL fill gets its own fillable template, and the new
			// resource id is put into operationInfo before it is copied into the job's additional
			// info.
			if(MailMergeJobOperationUtil.isOperationPresent(actionType, 2048))
			{
				String newRid = MailMergeDocumentUtil.createNewFillableTemplate(userBean, jsonModel, operationInfo).getResourceId();
				operationInfo.put("rid",newRid);
			}

			MailMergeJobOperationUtil.setJobOperationInfo(jobAdditionalInfo, operationInfo, actionType);
			mailMergeApi.updateJobAdditionalInfo(jobInfo, jobAdditionalInfo);
			mailMergeApi.updateJobOutputType(jobInfo, outputType);
		}

	}

	/**
	 * Email gives 1 with a format, 512 with store info, else 2; store gives 4 for a Writer format,
	 * else 8; fill gives 2048 for a personalized prefilled URL, else 4096; other operations use
	 * ACTION_TYPE_MAP, defaulting to 0.
	 */
	public static int getActionType(String operation, JSONObject operationInfo) throws Exception {
		if (operationInfo == null) {
			return 0;
		}
		if ("email".equals(operation)) {
			if (operationInfo.has("format")) {
				return 1;
			}
			if (operationInfo.has("storeinfo")) {
				return 512;
			}
			return 2;
		}
		if ("store".equals(operation)) {
			if (MailMergeDocumentUtil.isWriterFormat(operationInfo.optString("format"))) {
				return 4;
			}
			return 8;
		}
		if ("fill".equals(operation)) {
			String fillType = operationInfo.optString("fill_type");
			if ("personalized_prefilled_url".equals(fillType)) {
				return 2048;
			}
			return 4096;
		}

		return MailMergeConstants.JOBS.ACTION_TYPE_MAP.getOrDefault(operation,
				0);
	}

	/**
	 * Email returns the first EMAIL_TYPES entry present, store checks 8 before 4, fill checks 2048
	 * before 4096, and 0 means nothing to remove. Without operationInfo it uses the int overload
	 * instead.
	 */
	private static int getOldActionType(String operation, int outputType, JSONObject operationInfo) throws Exception {
		if (operationInfo == null) {
			return getActionType(operation, outputType);
		}
		if ("email".equals(operation)) {
			for (int i = 0; i < MailMergeConstants.JOBS.EMAIL_TYPES.size(); i++) {
				if (MailMergeJobOperationUtil.isOperationPresent(outputType, MailMergeConstants.JOBS.EMAIL_TYPES.get(i))) {
					return MailMergeConstants.JOBS.EMAIL_TYPES.get(i);
				}
			}
		}
		else if ("store".equals(operation)) {
			if (MailMergeJobOperationUtil.isOperationPresent(outputType, 8)) {
				return 8;
			}
			if (MailMergeJobOperationUtil.isOperationPresent(outputType, 4)) {
				return 4;
			}
		}
		else if ("fill".equals(operation)) {
			if (MailMergeJobOperationUtil.isOperationPresent(outputType, 2048)) {
				return 2048;
			}
			if (MailMergeJobOperationUtil.isOperationPresent(outputType, 4096)) {
				return 4096;
			}
		}
		return 0;
	}

	/**
	 * Email returns the first EMAIL_TYPES code in outputType, else 2; store returns 4 if present,
	 * else 8.
	 */
	public static int getActionType(String operation, int outputType) throws Exception {
		if ("email".equals(operation)) {
			for (int i = 0; i < MailMergeConstants.JOBS.EMAIL_TYPES.size(); i++) {
				if (MailMergeJobOperationUtil.isOperationPresent(outputType, MailMergeConstants.JOBS.EMAIL_TYPES.get(i))) {
					return MailMergeConstants.JOBS.EMAIL_TYPES.get(i);
				}
			}
			return 2;
		}
		else if ("store".equals(operation)) {
			if (MailMergeJobOperationUtil.isOperationPresent(outputType, 4)) {
				return 4;
			}
			return 8;
		}

		return MailMergeConstants.JOBS.ACTION_TYPE_MAP.getOrDefault(operation,
				0);
	}

	/**
	 * Returns false only when the charge could not be recorded, and true otherwise, including when
	 * isPropackEnabled or the output type rules out any charge.
	 */
	public static boolean consumeCreditPoint(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, int jobType) throws Exception {
		if (DocumentUtil.isPropackEnabled(userBean) 
				&& jobInfo.getOutputType() != 0
				&& MailMergeJobOperationUtil.isSKUAllowed(jobInfo.getOutputType())
		) {
			String zId = MailMergeJobUtil.getSoid(userBean);
			long creditPointJobId = -1;

			try {
				ZWSkuJob job = MailMergeJobUtil.getZWSKUJobForFormAutomationRecord(jobInfo, recordInfo, zId, 1, jobType);
				creditPointJobId = ZWApiFactory.getInstance().getZWSkuApi()
						.submitJob(job);
			}
			catch (Exception e) {
				// a failed submission leaves the job id unset and is handled below
			}

			// A job id of 0 or less, including the initial -1, is audited as a failed merge with
			// code R6013, using a model with one empty record and the job's source.
			if (creditPointJobId <= 0) {
				int source = MailMergeJobUtil.getSource(jobInfo);
				MailMergeDataModel jsonModel = new MailMergeDataModel(null, new JSONArray().put(new JSONObject()), source, null);

				JSONObject jobAdditionalInfo = jobInfo.getAdditionalInfo();
				String from = jobAdditionalInfo.optString("from");
				String errorCode = "R6013";

				MailMergeAuditUtil.auditFailureMergeOperation(userBean, jsonModel, MailMergeJobUtil.getOperation(jobInfo.getOutputType()), "async", null, from, errorCode, "normal",  "separate");
				LOGGER.log(Level.WARNING, "Unable to record the credit point usage for zId - {0}", new Object[]{zId});
				return false;
			} 

			// The zId and SKU job id are saved under credit_points_info on the record, tying the
			// charge to it.
			JSONObject recordAddInfo = recordInfo.getAdditionalInfo();
			JSONObject creditPointsInfo = new JSONObject();
			creditPointsInfo.put("zid", zId);
			creditPointsInfo.put("job_id", creditPointJobId);
			recordAddInfo.put("credit_points_info", creditPointsInfo);
			ZWApiFactory.getInstance().getZWMailMergeJobApi().updateRecordAdditionalInfo(jobInfo, recordInfo, recordAddInfo);
		}
		return true;
	}

}
