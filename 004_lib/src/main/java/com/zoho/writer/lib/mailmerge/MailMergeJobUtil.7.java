package com.zoho.writer.lib.mailmerge;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.MailMergeConstants;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.sku.ZWSkuApi;
import com.zoho.writer.lib.interfaces.sku.ZWSkuJob;
import com.zoho.writer.lib.interfaces.zfs.ZWDFileInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.sign.SignApiUtil;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.DelugeUtil;
import com.zoho.writer.lib.util.DocumentUtil;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.MailMergeUtil;
import com.zoho.writer.lib.util.PrepareDocumentUtil;
import com.zoho.writer.lib.util.ZWFileInfoBean;
import com.zoho.writer.lib.workflow.orchestly.WorkflowOnMergeComplete;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class MailMergeJobUtil {

    private static Logger logger = Logger.getLogger(MailMergeJobUtil.class.getName());

    //Credit points related    

    public static void updateCreditPoint(ZWMailMergeJobInfo jobInfo) {
        try {
            JSONObject addInfo = jobInfo.getAdditionalInfo();
            JSONObject creditPointsInfo = addInfo.optJSONObject("credit_points_info");
            if (creditPointsInfo != null) {
                long zId = creditPointsInfo.optLong("zid");
                long jobId = creditPointsInfo.optLong("job_id");
                
                // Job-level credit points are closed here. Any failure is logged and does not
                // reach the caller.
                boolean jobCompleteStatus = ZWApiFactory.getInstance().getZWSkuApi().completed(zId, jobId);
                logger.log(Level.INFO, "Creditpoints job complete status - {0} : zId - {1} : jobId - {2}", new Object[]{jobCompleteStatus, zId, jobId});
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, "COMMIT POINTS ON JOB COMPLETE FAILED", e);
        }
    }
    
    public static boolean isRecordSuccessForCreditPoint(ZWMailMergeRecordInfo recordInfo) {
        JSONObject statusObj = recordInfo.getOperationInfo();
        Iterator<?> keys = statusObj.keys();
        while( keys.hasNext() ) {
            String key = (String)keys.next();
            int status = statusObj.getInt(key);
            // A record counts toward credit points only when every operation status in it is a
            // success or 14; any other status returns false at once. An empty operation info
            // returns true.
            if(!MailMergeJobOperationUtil.isRecordSuccess(status) && status != 14) {
                return false;
            }
        }
        return true;
    }
    
    public static ZWSkuJob getZWSKUJobForFormAutomationRecord(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, String soid, int recordLength, int jobType) throws Exception {
        String currentUserZuid = jobInfo.getCurrentUserId();
        // soid must be numeric, or parseLong throws before any job is built.
        long zId = Long.parseLong(soid);
        ZWSkuJob job = new ZWSkuJob(zId, currentUserZuid);
        job.setJobType(jobType);
        //Output Mapping
        JSONObject types = MailMergeUtil.getClassAsJson(MailMergeConstants.JOBS.TYPE.class);
        Iterator it = types.keys();
        while(it.hasNext()) {
            String key = (String)it.next();
            int operation = types.optInt(key);
            if (MailMergeJobOperationUtil.isOperationPresent(jobInfo.getOutputType(), operation) && MailMergeJobOperationUtil.isSKUAllowed(operation)) {
                String format = getAttachmentFormat(jobInfo, operation);
                long skuId = MailMergeJobOperationUtil.getZWSkuId(format);
                job.addOutputMapping(MailMergeConstants.SKU_CONST.JOB_TYPE_SKU_DELEVERY_TYPE_MAP.get(operation), skuId);
                // Each SKU-billed operation adds the record length as usage for its SKU.
                job.addSkuJob(skuId, recordLength);
                // The report id is the same for every matching operation, so repeated puts
                // overwrite it with an equal value.
                job.setAdditionalInfo("encrypted_report_id", encryptJobIds(soid, jobInfo.getJobId(), recordInfo.getRecordId()));
            }
        }
        logger.log(Level.INFO, "SKU_MAP {0} OUTPUT_MAP {1}", new Object[]{job.getSkuMap(), job.getSkuOutputMap()});
        return job;
    }

    public static void updateCreditPointForRecord(ZWMailMergeJobInfo jobInfo, List<ZWMailMergeRecordInfo> recordsInfo, int recordLength) {
        try {
            // A record length of zero or less commits nothing and skips both paths.
            if(recordLength > 0) {
                JSONObject addInfo = jobInfo.getAdditionalInfo();
                JSONObject creditPointsInfo = addInfo.optJSONObject("credit_points_info");
                int jobType = jobInfo.getOutputType();
                ZWSkuApi zsSkuApi = ZWApiFactory.getInstance().getZWSkuApi();
                // Job-level credit info takes precedence. The per-record path runs only for
                // automation jobs that have no job-level credit info.
                if( creditPointsInfo != null ) {
                    long zId = creditPointsInfo.optLong("zid");
                    long jobId = creditPointsInfo.optLong("job_id");
                    String format = getAttachmentFormat(jobInfo, jobType);
                    long skuId = MailMergeJobOperationUtil.getZWSkuId(format);
                    boolean jobCompleteStatus = zsSkuApi.commitUsage(zId, jobId, skuId, recordLength);
                    logger.log(Level.INFO, "Record Creditpoints usage status - {0} : zId - {1} : jobId - {2} : record length {3}", new Object[]{jobCompleteStatus, zId, jobId, recordLength});
                }
                else if( MailMergeJobOperationUtil.isAutomationJob( jobInfo.getCategory() )) {
                    updateCreditPointForFormAutomationRecord(jobInfo, recordsInfo, recordLength);
                }    
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, "CREDIT POINT REDUCTION FAILED", e);
        }
    }
    
    private static void updateCreditPointForFormAutomationRecord(ZWMailMergeJobInfo jobInfo, List<ZWMailMergeRecordInfo> recordsInfo, int recordLength) throws Exception {
        logger.log(Level.INFO, "MAIL MERGE UPDATE CREDIT POINT FOR AUTOMATE JOB. ID : {0}", new Object[]{jobInfo.getJobId()});
        if (recordsInfo == null) {
            return;
        }
        for(ZWMailMergeRecordInfo recordInfo : recordsInfo) {
            logger.log(Level.INFO, "MAIL MERGE UPDATE CREDIT POINT FOR AUTOMATE JOB. RECORD ID : {0}", new Object[]{recordInfo.getRecordId()});
            JSONObject recordAddInfo = recordInfo.getAdditionalInfo();
            JSONObject creditPointsInfo = recordAddInfo.optJSONObject("credit_points_info");
            if (creditPointsInfo == null) {
                continue;
            }
            long zId = creditPointsInfo.optLong("zid");
            long creditPointJobId = creditPointsInfo.optLong("job_id");
            List<Long> skuIds = new ArrayList<>();
            
            JSONObject operationInfo = recordInfo.getOperationInfo();
            logger.log(Level.INFO, "MAIL MERGE RECORD OPERATION INFO : {0}", new Object[]{operationInfo});
            Iterator it = operationInfo.keys();
            while(it.hasNext()) {
                String key = (String) it.next();
                int operation = Integer.parseInt(key);
                int status = operationInfo.getInt(key);
                if(MailMergeJobOperationUtil.isOperationPresent(jobInfo.getOutputType(), operation) && MailMergeJobOperationUtil.isSKUAllowed(operation)) {
                    if(MailMergeJobOperationUtil.isRecordSuccess(status) || status == 14) {
                        String format = getAttachmentFormat(jobInfo, operation);
                        long skuId = MailMergeJobOperationUtil.getZWSkuId(format);
                        // Several operations can share one format and so one SKU; duplicates are
                        // skipped so each SKU is committed at most once per record.
                        if (skuIds.contains(skuId)) {
                            continue;
                        }
                        skuIds.add(skuId);
                    }
                }
            }
            logger.log(Level.INFO, "FORM AUTOMATION SUCCESS SKU IDS {0}", new Object[]{skuIds});
            ZWSkuApi zsSkuApi = ZWApiFactory.getInstance().getZWSkuApi();
            for(int i = 0; i < skuIds.size();i++) { 
                zsSkuApi.commitUsage(zId, creditPointJobId, skuIds.get(i), recordLength);
            }
            // completed is called once per record on that record's own credit job id, even when no
            // SKU was collected for it.
            boolean status = zsSkuApi.completed(zId, creditPointJobId);
            logger.log(Level.INFO, "Creditpoints jobid - {0} : usage recording status : {1}", new Object[]{creditPointJobId, status});
        }
    }
    
    //create mail merge job - for automation
    public static ZWMailMergeJobInfo createJobForAutomation( DocumentDetailsBean userBean, MailMergeDataModel jsonModel, JSONObject jobAddInfo) throws Exception {
        JSONObject jobAdditionalInfo = (jobAddInfo != null) ? jobAddInfo : new JSONObject();
        int catogery = 2;
        String currentUserZuid = userBean.getCurrentUserZuidString(); //user who started the job
        String authorId = userBean.getOwnerZuidString(); //author of doc
        String resourceId = userBean.getResourceId();
        ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getResourceDetails(resourceId);
        String documentName = DocumentUtil.getDocumentName(resourceInfo.getName());
        
        //Getting the meta info
        String lang = DocumentUtil.getUserLanguage(userBean);
        // Only the resource id, the document name and the language are known at this point. The
        // other file fields stay null.
        ZWFileInfoBean fileInfo = new ZWFileInfoBean(resourceId, documentName, null, null, lang, null);
        //Getting the operation details, to set out put type and configurations.
        JSONObject templateSettings = PrepareDocumentUtil.getValues(userBean);
        String operation = "merge";
        JSONObject settings = null;
        if(templateSettings != null && templateSettings.has(operation)) {
            settings = templateSettings.optJSONObject(operation);
            if(settings.has("sign")) {
                JSONObject signValues = settings.optJSONObject("sign");
                processCommonAttachmentForSaveSettings(userBean, signValues, operation, "sign");
            }
            if(settings.has("email")) {
                JSONObject emailValues = settings.optJSONObject("email");
                processCommonAttachmentForSaveSettings(userBean, emailValues, operation, "email");
            }
        }
        // This runs after the attachment copies above, so the configurations stored on the job
        // carry the rewritten default paths. The settings are changed in place by
        // processCommonAttachmentForSaveSettings.
        JSONObject jobDetails = getJobTypeAndConfigurations(settings);
        jobAdditionalInfo.put("configurations", jobDetails.opt("configurations"));

        // This falls back to 0 when there are no merge settings.
        int type = jobDetails.optInt("outputtype", 0 );
            
        ZWMailmergeJobMetaInfoBean jobMetaInfo = new ZWMailmergeJobMetaInfoBean(currentUserZuid, authorId, catogery, type, -1L, jobAdditionalInfo, fileInfo);
        // No record name is passed when the job is created.
        ZWMailMergeJobInfo jobInfo = createJob(userBean, jsonModel, jobMetaInfo, null, jsonModel.getRecordLength()); //No Record Name to send during createJob

        return jobInfo;
    }
    
    public static JSONObject getJobTypeAndConfigurations(JSONObject settings) throws Exception {
        JSONObject result = new JSONObject();
        int type = 0;
        JSONObject configuration = new JSONObject();
        if( settings != null) {
            if (settings.has("sign")) {
                JSONObject signValues = settings.optJSONObject("sign");
                int operationNo = 64;
                // The fixed operation numbers are distinct bits, so summing them builds a bitmask;
                // sign plus download gives 64 + 16 = 80. The email value comes from getActionType
                // and is not checked here.
                type += operationNo;
                configuration.put(String.valueOf(operationNo), signValues);
            }
            if (settings.has("download")) {
                JSONObject downloadValues = settings.optJSONObject("download");
                int operationNo = 16;
                type += operationNo;
                configuration.put(String.valueOf(operationNo), downloadValues);
            }
            if (settings.has("store")) {
                JSONObject saveValues = settings.optJSONObject("store");
                int operationNo = 4;
                // Store uses 4 only when the format is absent or "zdoc"; any other format switches
                // it to 8.
                if (saveValues.has("format") && !"zdoc".equals(saveValues.optString("format"))) {
                    operationNo = 8;
                }
                type += operationNo;
                configuration.put(String.valueOf(operationNo), saveValues);
            }
            if (settings.has("email")) {
                JSONObject emailValues = settings.optJSONObject("email");
                int operationNo = MailMergeAutomationUtil.getActionType("email", emailValues);
                type += operationNo;
                configuration.put(String.valueOf(operationNo), emailValues);
            }
            if (settings.has("savedata")) {
                JSONObject saveDataValues = settings.optJSONObject("savedata");
                int operationNo = 128;
                type += operationNo;
                configuration.put(String.valueOf(operationNo), saveDataValues);
            }
            if(settings.has("invoke")) {
                JSONObject values = settings.optJSONObject("invoke");
                int operationNo = 256;
                type += operationNo;
                configuration.put(String.valueOf(operationNo), values);
            }
            if(settings.has("fill")) {
                JSONObject values = settings.optJSONObject("fill");
                int operationNo = 4096;
                String fillType = values.optString("fill_type");
                // Fill uses 2048 for "personalized_prefilled_url" and 4096 for every other fill
                // type, including a missing one.
                if("personalized_prefilled_url".equals(fillType)) {
                    operationNo = 2048;
                }
                type += operationNo;
                configuration.put(String.valueOf(operationNo), values);
            }
            if(settings.has("envelope")) {
                JSONObject values = settings.optJSONObject("envelope");
                int operationNo = 32768;
                type += operationNo;
                configuration.put(String.valueOf(operationNo), values);
            }
            // An explicit outputtype replaces the summed value entirely. The configuration still
            // keeps an entry for every section found above, so the two can disagree.
            if(settings.has("outputtype")) {
                type = settings.optInt("outputtype");
            }
        }
        result.put("configurations", configuration);
        result.put("outputtype", type);
        return result;
    }
    
    //Methods for handling dfile/job attachments
    public static boolean deleteJobDFiles(ZWMailMergeJobInfo jobInfo) {
        try {
            ZWFileApi dfileApi = ZWApiFactory.getInstance().getZWFileApi(jobInfo.getDocumentManagement());
            String space = getJobSpaceId(jobInfo);
            String serviceName = jobInfo.getServiceName();
            List<ZWDFileInfo> dFiles = dfileApi.getDFileList(space, "-1", serviceName, String.valueOf(jobInfo.getJobId()));//get all the dfiles in that path
            //handling old zfs files
            String zdocFilePath = jobInfo.getFilePath();
            // A zdoc file whose path does not start with the job id lies outside the job's folder,
            // so the listing above misses it. It is added here on its own.
            if(!zdocFilePath.startsWith(String.valueOf(jobInfo.getJobId()))) {
                logger.log(Level.INFO, "ZDOC FILE PATH IN OLD PATH");
                ZWDFileInfo zdocDFile = dfileApi.getZWDFileDetails(space, "-1", serviceName, zdocFilePath);
                dFiles.add(zdocDFile);
            }
            
            for(int operation : MailMergeConstants.JOBS.COMMONATTACHMENT_SUPPORTED_JOB_TYPES) {
                JSONObject addInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, operation);
                JSONArray commonAttachments = addInfo.optJSONArray("common_attachments");
                if(commonAttachments == null || commonAttachments.length() <= 0) {
                    continue;
                }
                for(int i=0; i < commonAttachments.length(); i++) {
                    JSONObject attachmentInfo = commonAttachments.getJSONObject(i);
                    boolean isDefaultFile = attachmentInfo.optBoolean("default_file", false);
                    // Files marked default_file are the copies made for the saved settings by
                    // processCommonAttachmentForSaveSettings. They are only logged and left in
                    // place, so later jobs can still use them.
                    if( isDefaultFile ) {
                        logger.log(Level.INFO, "MERGE SETTINGS FILE. jobid {0}, rid {1}", new Object[]{jobInfo.getJobId(), jobInfo.getResourceId()});
                    }
                    else {
                        String filePath = attachmentInfo.optString("dfs_path");
                        ZWDFileInfo commonAttachmentFile = dfileApi.getZWDFileDetails(space, "-1", serviceName, filePath);
                        dFiles.add(commonAttachmentFile);
                    }
                }
            }
            //delete all the dfiles in the path.
            dfileApi.deleteDFilesWithoutRetention(space, serviceName, dFiles);
            return true;
        } catch (Exception ex) {
            logger.log(Level.WARNING, "EXCEPTION IN DELETING DFILES FOR JOB Exception: ", ex);
            return false;
        }
    }
    
    public static boolean deleteMailDetailsDFile(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo) {
        try {
            JSONObject additionalInfo = recordInfo.getAdditionalInfo();
            if(additionalInfo.has("record_maildetails")) {
                String filePath = additionalInfo.optString("record_maildetails");
                boolean deleteRes = MailMergeJobAttachmentUtil.deleteDFile(jobInfo, filePath);
                logger.log(Level.INFO, "MAILMERGE: DELETE MAILDETAILS DFILE {0}", new Object[]{deleteRes});
            }
            // The key is removed and the record info is saved even when it was absent or the
            // delete returned false. The delete result is only logged.
            additionalInfo.remove("record_maildetails");
            ZWApiFactory.getInstance().getZWMailMergeJobApi().updateRecordAdditionalInfo(jobInfo, recordInfo, additionalInfo);
            return true;
        } catch (Exception ex) {
            logger.log(Level.WARNING, "EXCEPTION IN DELETING MAIL DETAILS DFILES FOR RECORD Exception: ", ex);
            return false;
        }
    }
    
    public static void handleTimeTakingrecords( ZWMailMergeJobInfo jobInfo, int status) throws Exception {
        // Exceptions are logged and not rethrown, so the throws clause never applies in practice.
        try {
            logger.log(Level.INFO, "HANDLE LONG TIME TAKING JOB");
            ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
            mailMergeApi.updateJobStatus( jobInfo, 22 );
        } catch (Exception ex) {
            logger.log(Level.WARNING, "EXCEPTION IN HANDLING TIME TAKING JOBS Exception: ", ex);
        }
    }
    
    //Mails
    public static String getEmailAddressFromJSON( JSONObject detail, String key ) throws Exception {
        // Returns null when the key is missing. An array is joined with commas, and any other
        // value is returned through toString.
        if(detail.has(key)) {
            Object emails = detail.opt(key);
            if(emails instanceof JSONArray) {
                return CommonUtils.JSONArrayToString((JSONArray)emails, ",", null);   
            } else {
                return emails.toString();
            }
        } else {
            return null;
        }
    }
    
    public static String getReplacedEmailIds(DocumentDetailsBean userBean, JSONObject detail, String key, MailMergeDataModel jsonModel, JSONObject record) throws Exception {
        if(detail.has(key)) {
            Object emails = detail.opt(key);
            // Only array recipients go through field replacement; a single string value is
            // returned unchanged.
            if(emails instanceof JSONArray) {
                JSONArray recipients = (JSONArray)emails;
                recipients = MailMergeFieldUtil.replaceFieldIdsInEmailList( userBean, recipients, jsonModel, record);
                return CommonUtils.JSONArrayToString(recipients, ",", null);   
            } else {
                return emails.toString();
            }
        } else {
            return null;
        }
    }
    
    //Operation & Configurations related
    
    public static String getOperation(int jobType) throws Exception {
        String defOperation = "merge";
        JSONObject mmJobTypes = MailMergeUtil.getClassAsJson(MailMergeConstants.JOBS.TYPE.class);
        JSONArray operations = CommonUtils.getJSONKeyNames(mmJobTypes);
        for(Object operationName : operations) {
            int operation = mmJobTypes.optInt((String)operationName);
            // When the job type holds several operations, the first match in the key order of the
            // JSON wins. org.json does not define that order.
            if (MailMergeJobOperationUtil.isOperationPresent(jobType, operation)) {
                // An operation without an action mapping also returns "merge".
                return MailMergeConstants.JOBS.TYPE_ACTION_MAP.getOrDefault(operation, defOperation);
            }
        }
        return defOperation;
    }
    
    public static JSONObject getOperationValues(DocumentDetailsBean userBean, String operation, String feature) throws Exception {
        // A null feature defaults to "merge". The result is null when no values are stored or the
        // feature is missing. With a null operation, the whole feature object is returned.
        feature = (feature != null) ? feature : "merge";
        JSONObject values = PrepareDocumentUtil.getValues(userBean);
        if( values != null) {
            values = values.optJSONObject(feature);
            if( values != null && operation != null ) values = values.optJSONObject(operation);
        }
        return values;
    }
    
    public static void processCommonAttachmentForSaveSettings(DocumentDetailsBean userBean, JSONObject operationInfo, String operation, String subOperation) throws Exception {
        String ownerZuid = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        JSONArray commonAttachment = operationInfo.optJSONArray("common_attachments");
        // No attachments, or an empty array, means nothing is copied and operationInfo is left as
        // it was.
        if(commonAttachment == null || commonAttachment.length() <= 0) {
           return;
        }
        ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(userBean);
        String serviceName = WriterConstants.ZFS.SERVICETYPE_WRITER;
        int j = commonAttachment.length();
        for (int i = 0; i < j; i++) {
            JSONObject attachment = commonAttachment.getJSONObject(i);
            String dfsPath = attachment.optString("dfs_path");
            // An attachment without space_id is read from the default job space.
            String space = attachment.optString("space_id", getDefaultJobSpaceId());
            byte[] commonAttachmentBytes = fileApi.getDFile(space, "-1", serviceName, dfsPath);
            // i + 1 makes the copied file names 1-based, one per attachment position.
            String filePath = PrepareDocumentUtil.getDFileNameForSaveAttachmentAsDefault(docId, operation, subOperation, i+1);
            fileApi.addDFile(ownerZuid, "-1", serviceName, filePath, commonAttachmentBytes);
            // Each attachment is repointed to the copy in the owner's space and marked
            // default_file, so job cleanup keeps it. The array is changed in place, so the
            // caller's operationInfo sees the new paths.
            attachment.put("space_id", ownerZuid);
            attachment.put("dfs_path", filePath);
            attachment.put("default_file", true);
            commonAttachment.put(i, attachment);
        }
        operationInfo.put("common_attachments", commonAttachment);
    }
    
    public static void generateAllRequiredOauthTokens(DocumentDetailsBean userBean, MailMergeDataModel jsonModel) throws Exception {
        String currentUserZuid = userBean.getCurrentUserZuidString();
        // The model is loaded only when the caller gave none. If loading also yields null, an
        // empty model is used so the connector lookup below always has a model.
        if(jsonModel == null) {
            jsonModel = MailMergeUtil.getMailMergeDataAsModel(userBean);
        }
        if( jsonModel == null ) {
            jsonModel = new MailMergeDataModel(new JSONArray(), new JSONArray(), 1, new JSONObject());
        }
        //folder
        generateAuthTokenForFolder(userBean);
        //docfolder
        generateAuthTokenForWDFolder(userBean);
        //dre
        DelugeUtil.generateAuthTokenForDre(currentUserZuid);
        //sign API token
        SignApiUtil.getOAuthToken(1, currentUserZuid);
        //sign plugin token
        SignApiUtil.getSignPluginOAuthToken(1, currentUserZuid);
        //workflow itself
        WorkflowOnMergeComplete.cacheAuthForWorkflow(userBean);
        //connector
        MailMergeConnector connector = MailMergeConnectorFactory.getConnector(jsonModel.getSource());
        connector.getOAuthToken(currentUserZuid);
    }
}
