/*
 * Maintains the operations of a mail merge job. The job's output type is a sum of power-of-two
 * action codes such as 1, 2, 4, 8, 16, 64, 128, 512, 2048 and 4096. updateJobInfo turns an
 * operation into a code and saves the operation details in the job's additional info. It then
 * swaps the job's existing code of the same kind for the new one in the output type.
 * consumeCreditPoint submits a usage job for each processed record and stores the returned id on
 * the record. When no id comes back, it audits a failure instead.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.MailMergeConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.sku.ZWSkuJob;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.util.DocumentUtil;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.MailMergeDocumentUtil;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class MailMergeAutomationUtil {

  private static final Logger LOGGER = Logger.getLogger(MailMergeAutomationUtil.class.getName());
  
  /**
   * Additional info is saved before the output type, and the fillable template for code 2048 is
   * created before either, so its resource id is stored with the operation. Any exception
   * propagates to the caller.
   */
  public static void updateJobInfo(DocumentDetailsBean userBean, MailMergeDataModel jsonModel,
      String operation, JSONObject operationInfo) throws Exception {
    int actionType = getActionType(operation, operationInfo);
    LOGGER.log(Level.INFO, "MAILMERGE: ADD NEW OPERATION {0} ACTION {1}", new Object[] {operation, actionType});
    ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
    String soid = MailMergeJobUtil.getSoid(userBean);
    // Reads the current job so its additional info can be extended rather than replaced.
    ZWMailMergeJobInfo jobInfo = ZWApiFactory.getInstance().getZWMailMergeJobApi().getJobInfo(soid, jsonModel.getJobId());
    JSONObject jobAdditionalInfo = jobInfo.getAdditionalInfo();
    // personalized prefilled form needs its own fillable template
    if (MailMergeJobOperationUtil.isOperationPresent(actionType, 2048)) {
      String newRid = MailMergeDocumentUtil.createNewFillableTemplate(userBean, jsonModel, operationInfo).getResourceId();
      operationInfo.put("rid", newRid);
    }
    MailMergeJobOperationUtil.setJobOperationInfo(jobAdditionalInfo, operationInfo, actionType);
    // add new operation
    mailMergeApi.updateJobAdditionalInfo(jobInfo, jobAdditionalInfo);
    
    // remove old operation
    int outputType = jobInfo.getOutputType();
    // Example: output type 5 (1 + 4) and a store whose format is not a Writer format gives action
    // 8. The old store code found is 4, so 5 - 4 = 1, then 1 + 8 = 9.
    int removeaction = getOldActionType(operation, outputType, operationInfo);
    LOGGER.log(Level.INFO, "MAILMERGE: REMOVE ACTION {0}", new Object[] {removeaction});
    // Subtracting only when present and adding only when absent keeps each code counted at most
    // once in the sum.
    if (MailMergeJobOperationUtil.isOperationPresent(outputType, removeaction)) {
      outputType = outputType - removeaction;
    }
    if (!MailMergeJobOperationUtil.isOperationPresent(outputType, actionType)) {
      outputType = outputType + actionType;
    }
    mailMergeApi.updateJobOutputType(jobInfo, outputType);
  }

  /**
   * Without operation info the code is 0. Email gives 1 when a format is set, 512 when store info
   * is set, else 2. Store gives 4 for Writer formats, else 8. Fill gives 2048 for personalized
   * prefilled URLs, else 4096. Other operations come from the constants map, defaulting to 0.
   */
  public static int getActionType(String operation, JSONObject operationInfo) throws Exception {
    if (operationInfo == null) {
      return 0;
    } else if ("email".equals(operation)) {
      if (operationInfo.has("format")) {
        return 1;
      } else if (operationInfo.has("storeinfo")) {
        return 512;
      } else {
        return 2;
      }
    } else if ("store".equals(operation)) {
      if (MailMergeDocumentUtil.isWriterFormat(operationInfo.optString("format"))) {
        return 4;
      }
      return 8;
    } else if ("fill".equals(operation)) {
      String fillType = operationInfo.optString("fill_type");
      if ("personalized_prefilled_url".equals(fillType)) {
        return 2048;
      }
      return 4096;
    } else {
      return MailMergeConstants.JOBS.ACTION_TYPE_MAP.getOrDefault(operation, 0);
    }
  }

  /**
   * Finds the action of the same kind already in the output type. Email returns the first
   * EMAIL_TYPES entry present, store prefers 8 over 4, and fill prefers 2048 over 4096. A result
   * of 0 removes nothing.
   */
  private static int getOldActionType(String operation, int outputType, JSONObject operationInfo) throws Exception {
    // With no operation info, the old code is read from the output type by the other overload,
    // which can return a default even when that code is absent.
    if (operationInfo == null) {
      return getActionType(operation, outputType);
    } else if ("email".equals(operation)) {
      for (int i = 0; i < MailMergeConstants.JOBS.EMAIL_TYPES.size(); i++) {
        if (MailMergeJobOperationUtil.isOperationPresent(outputType, MailMergeConstants.JOBS.EMAIL_TYPES.get(i))) {
          return MailMergeConstants.JOBS.EMAIL_TYPES.get(i);
        }
      }
    } else if ("store".equals(operation)) {
      if (MailMergeJobOperationUtil.isOperationPresent(outputType, 8)) {
        return 8;
      } else if(MailMergeJobOperationUtil.isOperationPresent(outputType, 4)) {
        return 4;
      }
    } else if ("fill".equals(operation)) {
      if (MailMergeJobOperationUtil.isOperationPresent(outputType, 2048)) {
        return 2048;
      } else if (MailMergeJobOperationUtil.isOperationPresent(outputType, 4096)) {
        return 4096;
      }
    }
    return 0;
  }

  /**
   * Reads an operation's code from an existing output type. Email returns the first EMAIL_TYPES
   * entry present, or 2. Store returns 4 when present, or 8. Sign, savedata and download have
   * fixed codes, and anything else gives 0. For example, output type 5 with store gives 4.
   */
  public static int getActionType(String operation, int outputType) throws Exception {
    if ("email".equals(operation)) {
      for (int i = 0; i < MailMergeConstants.JOBS.EMAIL_TYPES.size(); i++) {
        if (MailMergeJobOperationUtil.isOperationPresent(outputType, MailMergeConstants.JOBS.EMAIL_TYPES.get(i))) {
          return MailMergeConstants.JOBS.EMAIL_TYPES.get(i);
        }
      }
      return 2;
    } else if ("store".equals(operation)) {
      if (MailMergeJobOperationUtil.isOperationPresent(outputType, 4)) {
        return 4;
      }
      return 8;
    } else if ("sign".equals(operation)) {
      return 64;
    } else if ("savedata".equals(operation)) {
      return 128;
    } else if ("download".equals(operation)) {
      return 16;
    } else {
      return 0;
    }
  }

  
  /**
   * Returns true without charging when pro pack is off, the job has no outputs, or its outputs are
   * not SKU-billed. Otherwise it submits a one-unit SKU job tagged with the resource id.
   */
  public static boolean consumeCreditPoint(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, JSONObject recordAddInfo, int jobType) throws Exception {
    if (!DocumentUtil.isPropackEnabled(userBean) || jobInfo.getOutputType() == 0 || !MailMergeJobOperationUtil.isSKUAllowed(jobInfo.getOutputType())) {
      return true;
    }
    String zId = MailMergeJobUtil.getSoid(userBean);
    long creditPointJobId = -1l;
    try {
      ZWSkuJob job = MailMergeJobUtil.getZWSKUJobForFormAutomationRecord(jobInfo, zId, 1, jobType);
      job.setAdditionalInfo("resource_id", userBean.getResourceId());      
      // Any exception during submission is swallowed, so it shows up below as a job id of -1.
      creditPointJobId = ZWApiFactory.getInstance().getZWSkuApi().submitJob(job);  
    } catch(Exception e) {
      // a failed submission leaves the job id unset and is handled below
    }

    // A missing or non-positive id is audited as an async, single-record failure with error R6013,
    // and false is returned.
    if (creditPointJobId <= 0l) {
      int source = MailMergeJobUtil.getSource(jobInfo);
      JSONObject jobAdditionalInfo = jobInfo.getAdditionalInfo();
      String from = jobAdditionalInfo.optString("from");
      String errorCode = "R6013";
      MailMergeAuditUtil.auditFailureMergeOperation(userBean, source, MailMergeJobUtil.getOperation(jobInfo.getOutputType()), "async", null, from, errorCode, "normal", "separate", 1);
      LOGGER.log(Level.WARNING, "Unable to record the credit point usage for zId - {0}", new Object[] {zId});
      return false;
    }
    
    JSONObject creditPointsInfo = new JSONObject();
    creditPointsInfo.put("zid", zId);
    creditPointsInfo.put("job_id", creditPointJobId);
    // Writes the org id and SKU job id into the caller's record info.
    recordAddInfo.put("credit_points_info", creditPointsInfo);
    
    return true;
  }
  
}
