/*
 * Stores and reads mail-merge job files (ZDoc snapshots, merge-data JSON, shared and per-record
 * attachments) in the distributed file store, and writes merged output into document-management
 * folders. Reads and deletes look in the job's own space first and then in the default job space;
 * getDFile also moves any file it finds there into the job space. Per-record attachment metadata
 * sits under a "files" object in each record's additional info, keyed by the operation number as a
 * string. setRecordAttachmentInfo writes that metadata, and getRecordAttachmentInfo and
 * getVirtualRid read it. createDummyResource makes placeholder resources per record, and
 * uploadFile, called from jobBatchesCompleted, later fills them before credits, record status and
 * job completion are updated. Placeholder bytes per format and status are built once from a stored
 * ZDoc and cached in a static map shared by every caller in the process.
 */
package com.zoho.writer.lib.mailmerge;

import com.adventnet.mfw.bean.BeanUtil;
import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.MailMergeConstants;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.constants.ZDocBean;
import com.zoho.writer.lib.conversion.ConversionBean;
import com.zoho.writer.lib.conversion.ConversionDataBean;
import com.zoho.writer.lib.conversion.ConversionOptionsBean;
import com.zoho.writer.lib.conversion.ConversionUtil;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceCapabilities;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWVersionInfo;
import com.zoho.writer.lib.model.api.TransactionBean;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.DocumentUtil;
import com.zoho.writer.lib.util.FieldMappingInfo;
import com.zoho.writer.lib.util.FileUtil;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.MailMergeDocumentUtil;
import com.zoho.writer.lib.util.MailMergeUtil;
import com.zoho.writer.lib.util.UserUtils;
import com.zoho.writer.lib.util.ZDocUtil;
import com.zoho.writer.lib.util.ZWAttachment;
import com.zoho.writer.lib.util.ZWFileInfoBean;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class MailMergeJobAttachmentUtil {

    private static Logger logger = Logger.getLogger(MailMergeJobAttachmentUtil.class.getName());
    /**
     * Process-wide cache of placeholder bytes: the outer key is the extension returned by
     * MailMergeDocumentUtil.getExtension, and the inner key is the status number passed to
     * getFile. Only getFile touches this private map, and that method is synchronized, so all
     * access happens under the class lock. Nothing in this class ever removes an entry.
     */
    private static Map<String, HashMap<Integer, byte[]>> files = new HashMap<>();

    /**
     * Stores each attachment in list order through saveCommonAttachment and returns their
     * descriptors in the same order; an empty list gives an empty array. An exception on any
     * attachment propagates, and the attachments already written stay stored.
     */
    public static JSONArray saveCommonAttachments(DocumentDetailsBean userBean , List<ZWAttachment> attachments) throws Exception
    {
        JSONArray attachMentInfos = new JSONArray();
        JSONObject fileInfo;
        for(int i=0; i<attachments.size(); i++)
        {
            fileInfo = MailMergeJobAttachmentUtil.saveCommonAttachment(userBean, attachments.get(i));
            attachMentInfos.put(fileInfo);
        }
        return attachMentInfos;
    }
    public static JSONObject saveCommonAttachment(DocumentDetailsBean userBean , ZWAttachment attachment) throws Exception
    {   
        byte[] bytes = attachment.getAttachment();
        // The random suffix gives each save its own path, so two saves of an attachment with id a1
        // land at different a1_attachment_<random> paths instead of one.
        String filePath = attachment.getId() + "_attachment_" + CommonUtils.generateRandomString()  ;
        
        JSONObject fileRes  = MailMergeJobAttachmentUtil.addDFile(userBean, filePath, bytes);
    
        // space_id comes from the spaceid key that addDFile returns; together with dfs_path it is
        // enough to fetch the stored bytes again later.
        JSONObject fileInfo = new JSONObject();
        fileInfo.put("space_id", fileRes.optString("spaceid"));
        fileInfo.put("dfs_path", filePath);
        fileInfo.put("id", attachment.getId());
        fileInfo.put("name", attachment.getName());
        fileInfo.put("extension", attachment.getExtension());
        return fileInfo;
        
    }
    public static String storeZDoc(DocumentDetailsBean userBean, ZWFileInfoBean fileInfo) throws Exception
    {
        // The path is random and returned to the caller, who must keep it, because nothing else
        // records where the ZDoc was written.
        String zDocFilePath = CommonUtils.generateRandomString() + "_zdoc.json";
        addDFile(userBean, zDocFilePath, fileInfo.getBytes());
        return zDocFilePath;
    }
    
    /**
     * Automation jobs rebuild the ZDoc from the job's user details on every call; other jobs read
     * the stored copy at the job's file path, which gives null when getDFile finds it in neither
     * space.
     */
    public static byte[] getZDoc(ZWMailMergeJobInfo jobInfo) throws Exception
    {
        byte[] zdoc = null;
        if(MailMergeJobOperationUtil.isAutomationJob(jobInfo.getCategory())){
            zdoc = ConversionUtil.createZDoc(MailMergeJobUtil.getUserDetailsBean(jobInfo)); 
        } else {
            zdoc = MailMergeJobAttachmentUtil.getDFile(jobInfo, jobInfo.getFilePath());
        }
        return zdoc;
    }
    
    public static JSONObject storeMailMergeData(DocumentDetailsBean userBean, long jobId, JSONObject mailMergeData) throws Exception
    {
        // The path depends only on the job id, so a second store for the same job reuses the same
        // path. The returned object has the filepath key that getMMDataFromJobDFile reads from the
        // job's mailmerge_info entry.
        String filePath = jobId + "_mailmerge.json";
        JSONObject fileRes = addDFile(userBean, filePath, mailMergeData.toString().getBytes());
        JSONObject fileInfo = new JSONObject();
        fileInfo.put("filepath", filePath);
        fileInfo.put("space_id", fileRes.optString("spaceid"));
        return fileInfo;
    }
    
    /**
     * Uses the separately stored merge-data file when the job's additional info has
     * mailmerge_info. Otherwise it builds a ZDoc bean from the ZDoc bytes, creates the model from
     * it, and deletes that bean's working folder afterwards.
     */
    public static MailMergeDataModel getMMData(ZWMailMergeJobInfo jobInfo) throws Exception
    {
        JSONObject jobAdditionalInfo = jobInfo.getAdditionalInfo();
        if(jobAdditionalInfo.has("mailmerge_info")){
            return getMMDataFromJobDFile(jobInfo);
        }
        else
        {
            byte[] zdoc = getZDoc(jobInfo); 
            // The null first argument and raw bytes produce a bean whose ZDoc id names the folder
            // that the finally block removes, whether building the model succeeds or throws.
            ZDocBean zDocBean = ZDocUtil.getZDocBean(null, zdoc);
            try {
                return getMMData(jobInfo, zDocBean);
            } finally {
                // Removed after the data model has been built from the bean, or after building it failed.
                FileUtil.removeDir(ZDocUtil.getZDocFolderPath(zDocBean.getZDocId()));
            }
        }
    }

    /**
     * Picks the source in a fixed order: the stored merge-data file first, then the mailmerge
     * object held in the ZDoc bean. If neither exists it builds a model from two empty arrays, the
     * job's source and an empty object.
     */
    public static MailMergeDataModel getMMData(ZWMailMergeJobInfo jobInfo, ZDocBean zDocBean) throws Exception
    {
        JSONObject jobAdditionalInfo = jobInfo.getAdditionalInfo();
        JSONObject mailMergeData = zDocBean.getMailMerge();
        MailMergeDataModel jsonModel = null;
        if(jobAdditionalInfo.has("mailmerge_info")){
            jsonModel = getMMDataFromJobDFile(jobInfo);
        }
        else if(mailMergeData != null) {
            jsonModel = new MailMergeDataModel(mailMergeData);
        }
        else
        {
            jsonModel = new MailMergeDataModel( new JSONArray(),  new JSONArray(), MailMergeJobUtil.getSource(jobInfo) , new JSONObject() );
        }
        return jsonModel;
    }

    /**
     * Reads the file named by mailmerge_info.filepath from the job's storage and parses it as
     * JSON; returns null when mailmerge_info is absent.
     */
    private static MailMergeDataModel getMMDataFromJobDFile(ZWMailMergeJobInfo jobInfo) throws Exception
    {
        JSONObject jobAdditionalInfo = jobInfo.getAdditionalInfo();
        if(jobAdditionalInfo.has("mailmerge_info"))
        {
            JSONObject mmfileinfo   = jobAdditionalInfo.optJSONObject("mailmerge_info");
            String filePath         =  mmfileinfo.optString("filepath");
            byte[] mmData           = MailMergeJobAttachmentUtil.getDFile(jobInfo, filePath);

            // Decoded as UTF-8. If getDFile finds the file in neither space it returns null, and
            // the String constructor then throws.
            String data = new String(mmData, "UTF-8");
            JSONObject origMailmergeData = new JSONObject(data);
            MailMergeDataModel origJsonModel = new MailMergeDataModel(origMailmergeData);
            return origJsonModel;
        }
        return null;
    }

    /**
     * Adds filePath to the filepath array of one batch entry in the job's priority hash in the
     * cache, without duplicates. Nothing happens when the job's key does not exist. Every
     * exception, including a batch entry that has no filepath key, is logged as a warning and not
     * rethrown.
     */
    public static void addFilePathInBatchInfo(Long jobId, Long batchId, String filePath) throws Exception
    {
        try {
            CacheAPI redisApi = ZWRedisFactory.getInstance().getPriorityJobPool();

            if(redisApi.exists(RedisKeys.forJobPriority(jobId))){

                String batchInfo = redisApi.getValueFromMap(RedisKeys.forJobPriority(jobId), String.valueOf(batchId));
                // A missing batch entry becomes an empty object, but the filepath read on the next
                // line then throws, and the catch only logs it.
                JSONObject batchInfoJson = (batchInfo!=null)?new JSONObject(batchInfo):new JSONObject();

                JSONArray filePathJson = new JSONArray(batchInfoJson.get("filepath").toString());
                // toList turns the array into plain Java values, so contains compares strings with
                // equals. For example, existing ["a","b"] with "b" stays as it is, and with "c"
                // becomes ["a","b","c"].
                List<Object> filePathList = filePathJson.toList();
                if(!filePathList.contains(filePath))
                {
                    filePathJson.put(filePath);
                }

                batchInfoJson.put("filepath", filePathJson);
                // The whole batch entry is written back as one JSON string, replacing the value
                // that was read above.
                redisApi.setMapValue(RedisKeys.forJobPriority(jobId), String.valueOf(batchId), batchInfoJson.toString());
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, "exception while changing record status", e);
        }
    }

    /**
     * Finishes a job once its records are merged: it may upload the record attachment, then
     * updates credit points, record main status and job completion. Returns true when operation 32
     * is present or the upload path completes. On a failure it sets status 1201 on the records and
     * the placeholder, or 1202 when the exception message is R6021. It then returns false, either
     * right away when 32 is present or after the finishing steps.
     */
    public static boolean jobBatchesCompleted(ZWAttachment recordAttachment, ZWMailMergeJobInfo jobInfo) throws Exception
    {
        long jobId = jobInfo.getJobId();
        int operation = jobInfo.getOutputType();
        JSONObject jobAddInfo = jobInfo.getAdditionalInfo();


        ZWMailMergeJobApi mailMergeJobApi   = ZWApiFactory.getInstance().getZWMailMergeJobApi();
        // The record list is fetched before the try block, so a failure here propagates to the
        // caller instead of being turned into a failure status.
        List<ZWMailMergeRecordInfo> recordsInfo  = mailMergeJobApi.getRecordsInfo(jobInfo);
        DocumentDetailsBean userBean = MailMergeJobUtil.getUserDetailsBean(jobInfo);
        boolean res = false;

        try {
            logger.log(Level.INFO, "jobBatchesCompleted called with jobId {0}", new Object[]{jobId});
            // Only the first record is used for the upload, for the log lines, and for the
            // placeholder status update in the catch block.
            ZWMailMergeRecordInfo recordInfo = recordsInfo.get(0);
            // When isOperationPresent reports 32 for this operation, the method returns true at
            // once and skips the credit, status and completion updates below.
            if(MailMergeJobOperationUtil.isOperationPresent(operation, 32)) {
                logger.log(Level.INFO, "bulk webhook in jobBatchesCompleted method record id {0}", new Object[]{recordInfo.getRecord()});
                return true;
            }
            // For operation 8 the attachment is uploaded, and the operation info of the records is
            // then set to 30. That update is skipped if the upload throws, because the catch block
            // sets a failure status instead.
            if(MailMergeJobOperationUtil.isOperationPresent(operation, 8))
            {
                logger.log(Level.INFO, "save attachment called in jobBatchesCompleted method jobId {0}", new Object[]{jobId});
                MailMergeJobAttachmentUtil.uploadFile(userBean, jobInfo ,recordInfo, operation, recordAttachment);
                MailMergeRecordOperationUtil.updateOperationInfo(jobInfo ,recordsInfo ,operation, 30);
            }
            res = true;
        } catch (Exception e) {
            logger.log(Level.WARNING, "EXCEPTION IN SAVE ATTACHMENT TO DOCS Exception: ", e);
            int status = 1201;
            // uploadFile and getFolderId throw exceptions whose message is the code itself, so
            // this equality check separates the R6021 case (status 1202) from every other failure
            // (status 1201).
            if("R6021".equals(e.getMessage())) {
                status = 1202;
            }
            MailMergeRecordOperationUtil.updateOperationInfo(jobInfo ,recordsInfo ,operation, status);
            updateResourceStatus(userBean, jobInfo, recordsInfo.get(0), operation, status);
            if(MailMergeJobOperationUtil.isOperationPresent(operation, 32)) {
                logger.log(Level.INFO, "bulk webhook failed in jobBatchesCompleted method record id {0}", new Object[]{recordsInfo.get(0).getRecord()});
                return false;
            }
        }
        // Without operation 32, a failure does not stop here: the code falls through so that
        // credits and statuses are still updated, and res stays false.
        List<ZWMailMergeRecordInfo> successRecordsInfo = MailMergeRecordOperationUtil.getSuccessRecords(recordsInfo);

        int successRecordsLen = successRecordsInfo.size();
        // Label documents are counted by pages, not by successful records. The page count is the
        // total record count divided by labels per page, rounded up. For example, 25 records at 10
        // labels per page give 25/10 = 2, plus 1 for the remainder of 5, so 3.
        if(jobAddInfo.optBoolean("is_label_document"))
        {
            int recordLength    = recordsInfo.size();
            int labelPerPage    = jobAddInfo.optInt("label_count_per_page");
            successRecordsLen   = (recordLength/labelPerPage);
            logger.log(Level.INFO, "label per page jobid {0} count {1}", new Object[]{String.valueOf(jobId) , labelPerPage});
            if((recordLength%labelPerPage) > 0)
            {
                successRecordsLen = successRecordsLen + 1;
            }
        }
        logger.log(Level.INFO, "Record Update Creditpoints called with jobId {0} count {1}", new Object[]{String.valueOf(jobId) , successRecordsLen});
        // These three updates run in this order and only after the success count has its final
        // value.
        MailMergeJobUtil.updateCreditPointForRecord(jobInfo, recordsInfo, successRecordsLen);
        MailMergeRecordOperationUtil.updateRecordMainStatus(jobInfo, recordsInfo);
        MailMergeJobUtil.updateJobCompletionStatus(jobInfo);

        return res;

    }
    
    /**
     * Finds the resource id of the placeholder made for this record and operation. Newer jobs keep
     * it in the record's files entry for the operation; older jobs keep a records_info array in
     * the job's operation info. Returns null when neither holds one. If a files entry exists but
     * has no rid, null is returned without checking the older layout.
     */
    public static String getVirtualRid(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, int operation) throws Exception {
        JSONObject attachmentInfo = MailMergeJobAttachmentUtil.getRecordAttachmentInfo(recordInfo, operation);
        if(attachmentInfo != null){
            return attachmentInfo.optString("rid", null);
        }
        
        // checks in additional_info for old merge request
        String rid = null;
        JSONObject jobAdditionalInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, operation);
        JSONArray recordsAddInfos = jobAdditionalInfo.optJSONArray("records_info");
        if(recordsAddInfos != null){
            logger.log(Level.INFO, "OLD VIRTUAL RID PRESENT IN JOB {0}", new Object[]{jobInfo.getJobId()});
            JSONObject record = recordInfo.getRecord();
            // SEQUENCE is 1-based and defaults to 1 when missing. SEQUENCE 4 selects the entry at
            // index 3, and a missing SEQUENCE selects index 0.
            int recordIdx = record.optInt("SEQUENCE", 1) - 1;
            JSONObject recordAddInfo = recordsAddInfos.optJSONObject(recordIdx);
            rid = recordAddInfo.optString("rid", null);
        }
        return rid;
    }

        

    /**
     * Creates or reuses one placeholder resource per record, or a single one when merge_type is
     * single, in the folder resolved for that record, and marks each with merge_status 1. Returns
     * one additional-info object per placeholder in record order, each holding a files entry for
     * the operation with the rid. Operations 2048 or 4096 also add a fillable link.
     */
    public static JSONArray createDummyResource(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, JSONObject operationInfo, int operation) throws Exception {

        String fileName = operationInfo.optString("filename", null);
        String format = operationInfo.optString("format", null);
        boolean overwriteExistingFile = operationInfo.optBoolean("overwrite_existing_file", false);
        
        JSONObject resAddInfo = new JSONObject(MailMergeUtil.getMergedDocumentDefaultAddInfo(userBean.getResourceId()));
        resAddInfo.put("merge_status", "1");

        JSONArray recordsInfo = new JSONArray();
        JSONArray records = jsonModel.getRecords();
        int length = records.length();
        String mergeType = operationInfo.optString("merge_type", "separate");
        // With single, only the first record is visited, so its values fill the file name and
        // folder pattern of the one placeholder.
        if("single".equals(mergeType)) {
            length = 1; 
        }

        ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
        byte[] attachmentBytes = null;
        // Non-Writer formats upload real bytes. The status-1 placeholder for the format is fetched
        // once, from the shared cache, before the loop and reused for every record.
        if(!MailMergeDocumentUtil.isWriterFormat(format)) {
            attachmentBytes = getFile(userBean, format, 1);
        }
        for(int i=0; i<length; i++) {
    
            JSONObject record = records.optJSONObject(i);
            // Resolving the folder per record lets folder patterns differ between records, and the
            // folder's existence and create permission are checked before anything is written.
            String folderId = getFolderId(userBean, operationInfo, jsonModel, record);
            ZWResourceInfo folderInfo = documentMgmtApi.getResourceDetails(folderId);
            String owner = folderInfo.getOwner();
            String currentUser = userBean.getCurrentUserZuidString();
            List<String> attachmentList = null;
            // The folder's children are listed only when overwriting is requested; otherwise every
            // record gets a newly created resource.
            if(overwriteExistingFile) {
                attachmentList = documentMgmtApi.getSubResource(owner, folderId);
                if (attachmentList != null) {
                    logger.log(Level.INFO, "SUBRESOURCES LENGTH {0}", attachmentList.size());
                }
            }
    
            String newRid = null;
            // The name template is filled with this record's field values. Non-Writer formats then
            // get the format appended, so a resolved name Invoice with format pdf becomes
            // Invoice.pdf.
            String newFileName = MailMergeFieldUtil.replaceFieldsInText(userBean, fileName, jsonModel, record, MailMergeFieldUtil.getFieldMappingInfo(operationInfo));
            if(!MailMergeDocumentUtil.isWriterFormat(format)) {
                newFileName += "." + format;
            }

            // A child is reused only when its name matches the new name exactly and its extension
            // matches the format's mapped extension ignoring case. The resource held in userBean
            // is skipped, so it is never picked for overwriting.
            if (overwriteExistingFile && attachmentList != null && !attachmentList.isEmpty()) {
                String ext = MailMergeConstants.JOBS.RECORD.FILE_EXTENSION_AND_FORMAT_MAPPING.get(format);
                logger.log(Level.INFO, "NEW FILE NAME: {0}, EXTN: {1}", new Object[]{newFileName, ext});
    
                for (String rid : attachmentList) {
                    if (rid.equals(userBean.getResourceId())) {
                        continue;
                    }
                    ZWResourceInfo resourceInfo = documentMgmtApi.getResourceDetails(rid);
                    String rName = resourceInfo.getName();
                    String rExtn = resourceInfo.getExtension();
                    logger.log(Level.INFO, "RESOURCE NAME: {0}, EXTN: {1}", new Object[]{rName, rExtn});
                    if (rName.equals(newFileName) && rExtn.equalsIgnoreCase(ext)) {
                        newRid = resourceInfo.getResourceId();
                        break;
                    }
                }
            }
            logger.log(Level.INFO, "EXISTING RESOURCE ID: {0}", new Object[]{newRid});
            
            //If resource id is null then create a new resource
            //also set the "merge_status" as "1" in additional info.
            if (MailMergeDocumentUtil.isWriterFormat(format)) {
                JSONObject fileContent = documentMgmtApi.getNewDocumentContent(userBean.getAppRoleInfo());
                if(newRid != null){
                    DocumentDetailsBean newDocumentBean = UserUtils.getDummyUserBean(newRid, userBean.getDocumentManagement());
                    MailMergeDocumentUtil.updateExistingDocument(newDocumentBean, fileContent, null);
                }
                else{
                    DocumentDetailsBean newDocumentBean = MailMergeDocumentUtil.createNewDocument(userBean, fileContent, newFileName, folderId,format,null);
                    newRid = newDocumentBean.getResourceId();
                }
            } else {
                // Other formats upload the cached placeholder bytes under a random attachment id.
                // When a same-named file was found, uploadExistingFile is used and the resulting
                // id is read from result.data[0].attributes.resource_id.
                ZWAttachment attachment = new ZWAttachment(CommonUtils.generateRandomString(), newFileName, format, attachmentBytes);
                if (newRid != null) {
                    JSONObject response = documentMgmtApi.uploadExistingFile(owner, currentUser, folderId, attachment);
                    String uploadStatus = response.optString("status");
                    // The overwrite path needs status to equal SUCCESS exactly, while the
                    // new-upload path below compares success ignoring case. Both throw R6031, and
                    // the new-upload path throws R6021 instead when the reason is
                    // permission_denied.
                    if (!"SUCCESS".equals(uploadStatus)) {
                        throw new Exception("R6031");
                    }
                    JSONArray data = response.optJSONObject("result").optJSONArray("data");
                    newRid = data.optJSONObject(0).optJSONObject("attributes").optString("resource_id");
                } else {
                    JSONObject fileInfo = documentMgmtApi.uploadFile(owner, currentUser, folderId, attachment);
                    String status = fileInfo.optString("status");
                    
                    logger.log(Level.INFO, "UPLOAD RESPONSE: {0}", new Object[]{status});
                    
                    if (!status.equalsIgnoreCase("success")) {
                        String reason = "R6031";
                        logger.log(Level.INFO, "CURRENT USER: {0} ,FOLDER ID: {1}, ERROR MESSAGE : {2}", new Object[]{currentUser, folderId, reason});
                        if("permission_denied".equals(fileInfo.optString("reason"))) {
                            reason = "R6021";
                        }
                        throw new Exception(reason);
                    }
                    newRid = fileInfo.optString("rid");
                }
            }
            
            // The default merged-document info with merge_status 1 is applied to both new and
            // reused resources, so a reused file is marked in the same way as a new one.
            documentMgmtApi.updateResourceAdditionalInfo(owner, newRid, resAddInfo.toString());
            JSONObject fileInfo = new JSONObject();
            fileInfo.put("rid", newRid);
            if(MailMergeJobOperationUtil.isOperationPresent(operation, 2048) || MailMergeJobOperationUtil.isOperationPresent(operation, 4096)) {
                String fillableLink = MailMergeDocumentUtil.publishDocumentForFilling(newRid);
                fileInfo.put("fillable_link", fillableLink);
            }
            JSONObject recordAddInfo = new JSONObject();
            // Stored under the operation number as key, the same key getVirtualRid later uses to
            // find this placeholder for the record.
            setRecordAttachmentInfo(recordAddInfo, String.valueOf(operation), fileInfo);
            recordsInfo.put(recordAddInfo);
        }
        return recordsInfo;
    }

    /**
     * Builds the fixed store name for a cached file; for example, format pdf and status 101 give
     * MERGE_PDF_FILE_101. getFile also uses it with zdoc to name the source it converts from.
     */
    public static String getFilePath(String format, int status) {
        return "MERGE_" + format.toUpperCase() + "_FILE_" + status;
    }

    /**
     * Returns placeholder bytes for an extension and status, loading them at most once per
     * process. If the converted file is not yet in the default job space, the stored zdoc file for
     * the same status is exported to that format and saved there, so later processes can read it
     * directly. Being synchronized keeps updates to the shared map consistent, and it also makes
     * concurrent callers wait through the remote reads and the export.
     */
    private static synchronized byte[] getFile(DocumentDetailsBean userBean, String format, int status) throws Exception {
        // The cache key and the stored file name both use the extension from getExtension, not the
        // raw format string the caller passed.
        format = MailMergeDocumentUtil.getExtension(format);
        if (!files.containsKey(format)) {
            files.put(format, new HashMap<Integer, byte[]>());
        }
        HashMap<Integer, byte[]> formatFiles = files.get(format);
        if (!formatFiles.containsKey(status)) {
            String filePath = getFilePath(format, status);
            ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(userBean);
            if (!zwFileApi.isDFileExist(MailMergeJobUtil.getDefaultJobSpaceId(),"-1",WriterConstants.ZFS.SERVICETYPE_WRITER,filePath)) {
                String zdocFilePath = getFilePath("zdoc", status);
                byte[] zdocBytes = zwFileApi.getDFile(MailMergeJobUtil.getDefaultJobSpaceId(),"-1",WriterConstants.ZFS.SERVICETYPE_WRITER,zdocFilePath);
                ConversionBean conversionBean = new ConversionBean(new ConversionDataBean(), new ConversionOptionsBean(format, null));
                byte[] convertedBytes = ZWApiFactory.getInstance().getZWImportExportApi().startExport(zdocBytes, conversionBean, null);
                zwFileApi.addDFile(MailMergeJobUtil.getDefaultJobSpaceId(),"-1",WriterConstants.ZFS.SERVICETYPE_WRITER,filePath, convertedBytes, true);
            }
            // The bytes are always read back from the store after an export, so the cached value
            // is exactly what was stored; whatever getDFile returns, even null, is cached.
            byte[] bytes = zwFileApi.getDFile(MailMergeJobUtil.getDefaultJobSpaceId(),"-1",WriterConstants.ZFS.SERVICETYPE_WRITER,filePath);
            formatFiles.put(status, bytes);
        }
        return formatFiles.get(status);
    }

    /**
     * Sets the record's placeholder to the given merge_status. For operation 8 it also replaces
     * the placeholder's content with the status-101 file: the docx one when the attachment format
     * is docx, the pdf one otherwise. Does nothing when no placeholder rid is found.
     */
    public static void updateResourceStatus(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, int operation, int status) throws Exception
    {
        String newRid = MailMergeJobAttachmentUtil.getVirtualRid(jobInfo, recordInfo, operation);
        if(newRid != null) {
            DocumentDetailsBean newDocumentBean = UserUtils.getDummyUserBean(newRid,userBean.getDocumentManagement());
            // The owner comes from a bean built around the placeholder rid, not from the calling
            // user's bean.
            ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).updateResourceAdditionalInfo(newDocumentBean.getOwnerZuidString(), newRid, "merge_status" , String.valueOf(status));
            if(MailMergeJobOperationUtil.isOperationPresent(operation, 8))
            {
                String format = MailMergeJobUtil.getAttachmentFormat(jobInfo, operation);
                // The pdf bytes are always loaded, and replaced afterwards when the format is
                // docx.
                byte[] attachmentBytes = MailMergeJobAttachmentUtil.getFile(userBean, "pdf", 101);
                if("docx".equals(format)) {
                    attachmentBytes  = MailMergeJobAttachmentUtil.getFile(userBean, "docx", 101);
                }
                ZWAttachment attachment = new ZWAttachment(CommonUtils.generateRandomString(), CommonUtils.generateRandomString(), format , attachmentBytes);
                // isFinalFile is false, so the status set above is kept and not overwritten with
                // 100.
                updateFile(userBean, newRid, attachment, false);
            }
        }
    }

    /**
     * Puts one record's merged attachment into its target folder. If a placeholder rid exists, its
     * content is replaced and marked final; otherwise the file is uploaded, overwriting a
     * same-named file when overwrite_existing_file is set. The rid, folder URL and folder name are
     * then added to the record's files entry for the operation and saved. Throws R6021 on
     * permission_denied and R6031 on any other upload failure.
     */
    public static void uploadFile(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo ,ZWMailMergeRecordInfo recordInfo, int operation ,ZWAttachment attachment) throws Exception {

        JSONObject jobAddInfo   = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, operation);
        // The merge data is loaded only so that folder patterns can be filled with this record's
        // values.
        MailMergeDataModel jsonModel = MailMergeJobAttachmentUtil.getMMData(jobInfo);
        // Resolving the folder also checks that it exists and allows file creation, throwing R6024
        // or R6021 before any upload happens.
        String parentId = MailMergeJobAttachmentUtil.getFolderId(userBean, jobAddInfo, jsonModel, recordInfo.getRecord());
        ZWDocumentManagementApi zfsngApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
        String attachmentRId = null;
        attachmentRId = MailMergeJobAttachmentUtil.getVirtualRid(jobInfo, recordInfo, operation);

        if(attachmentRId != null) {
            MailMergeJobAttachmentUtil.updateFile(userBean, attachmentRId, attachment, true);
        } else {
            if(jobAddInfo.optBoolean("overwrite_existing_file")){
                JSONObject response = zfsngApi.uploadExistingFile(userBean.getCurrentUserZuidString(), userBean.getCurrentUserZuidString(), parentId, attachment);
                String uploadStatus= response.optString("status");
                if (!"SUCCESS".equals(uploadStatus)) {
                    String errorCode = response.optString("STATUS_CODE");
                    String reason = response.optString("reason");
                    logger.log(Level.INFO, "MAILMERGE: FAILED IN UPDATE EXISTING FILE RECORDID: {0} REASON: {1} STATUS CODE : {2}", new Object[]{recordInfo.getRecordId(), reason, errorCode});
                    if("permission_denied".equals(reason)) {
                        throw new Exception("R6021");
                    }
                    throw new Exception("R6031");
                }
                JSONArray data = response.optJSONObject("result").optJSONArray("data");
                attachmentRId = data.optJSONObject(0).optJSONObject("attributes").optString("resource_id");
            } else {
                JSONObject fileInfo = zfsngApi.uploadFile(userBean.getCurrentUserZuidString(), userBean.getCurrentUserZuidString(), parentId, attachment);
                logger.log(Level.INFO, "MAILMERGE: UPLOAD ATTACHMENT RESPONSE: {0}", new Object[]{fileInfo});
                // Only an explicit failed status counts as an error on this path; any other status
                // is taken as success and the rid is read.
                if("failed".equals(fileInfo.optString("status"))) {
                    if("permission_denied".equals(fileInfo.optString("reason"))) {
                        throw new Exception("R6021");
                    }
                    throw new Exception("R6031");
                }
                attachmentRId = fileInfo.optString("rid");
            }
        }
        // The record's own additional-info object is changed in place and then saved with
        // updateRecordAdditionalInfo.
        JSONObject recordAdditionalInfo = recordInfo.getAdditionalInfo();
        
        JSONObject attachmentInfo = new JSONObject();
        attachmentInfo.put("rid", attachmentRId);
        attachmentInfo.put("folder_url", MailMergeDocumentUtil.getFolderUrl(userBean, parentId));
        attachmentInfo.put("folder_name", zfsngApi.getResourceDetails(parentId).getName());
        
        setRecordAttachmentInfo(recordAdditionalInfo, String.valueOf(operation), attachmentInfo);
        ZWApiFactory.getInstance().getZWMailMergeJobApi().updateRecordAdditionalInfo(jobInfo, recordInfo, recordAdditionalInfo);
    }

    /**
     * Replaces a resource's content with the attachment bytes and records a new version by the
     * current user. A resource still in INITIATE status is activated first. PDFs are written as
     * user-uploaded and also get an upload event for the new top version and a preview. When
     * isFinalFile is true, merge_status becomes 100.
     */
    private static void updateFile(DocumentDetailsBean userBean, String attachmentRId, ZWAttachment attachment, boolean isFinalFile) throws Exception {

        ZWDocumentManagementApi zfsngApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
        ZWResourceInfo rInfo = zfsngApi.getResourceDetails(attachmentRId);
        byte[] exportedBytes = attachment.getAttachment();
        String currentUserZuid = userBean.getCurrentUserZuidString();
        // The owner is taken from the resource itself, while the content write and the version are
        // credited to the current user.
        String owner = rInfo.getOwner();
        if(WriterConstants.RESOURCE_STATUS.INITIATE == rInfo.getStatus()) {
            boolean res = zfsngApi.updateResourceStatus(owner, attachmentRId);
            logger.log(Level.INFO, "MAKING RESOURCE ACTIVE, RESPONSE:{0}", new Object[]{res});

        }
        String format = attachment.getExtension();
        if(MailMergeDocumentUtil.isPDFFormat(format)){
            zfsngApi.updateResourceContent(owner, attachmentRId, currentUserZuid,format, exportedBytes, false, WriterConstants.ZFSNG.USER_UPLOADED);
        } else {
            zfsngApi.updateResourceContent(owner, attachmentRId, currentUserZuid,format, exportedBytes, false);
        }
        List authors = new ArrayList<String>();
        authors.add(currentUserZuid);
        // The version is made after the content write so that it holds the new bytes; for PDFs,
        // getTopVersionInfo then returns that version's id for the upload event.
        zfsngApi.makeVersion(owner, attachmentRId, authors, System.currentTimeMillis(), false, null,false, (String) null);
        if(MailMergeDocumentUtil.isPDFFormat(format)){
            logger.log(Level.INFO, "UPDATING UPLOAD EVENT");
            ZWVersionInfo versionInfo = zfsngApi.getTopVersionInfo(owner, attachmentRId, true, true);
            zfsngApi.addUploadevent(owner, attachmentRId, rInfo.getParentId(), versionInfo.getVersionId());
            zfsngApi.generatePreview(owner, attachmentRId, null, WriterConstants.ZFSNG.USER_UPLOADED);
        }
        if(isFinalFile){
            zfsngApi.updateResourceAdditionalInfo(owner, attachmentRId, "merge_status", String.valueOf(100));
        }

    }

    public static void storeRecordAttachment(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, ZWAttachment attachment, int operation) {
        storeRecordAttachment(jobInfo, recordInfo, attachment, String.valueOf(operation));
    }

    /**
     * Saves a record's attachment at jobId/recordId/attachmentId in the job space, for example
     * 12/7/abc, and records its metadata under key in the record's files entry. Every exception is
     * logged and not rethrown, so callers get no sign of a failed save.
     */
    public static void storeRecordAttachment(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, ZWAttachment attachment, String key) {
        long jobId = jobInfo.getJobId();
        long recordId = recordInfo.getRecordId();
        try {
            logger.log(Level.INFO, "MAILMERGE: RECORD ATTACHMENT SAVE CALLED {0}", new Object[]{recordId});
            String attachmentId = attachment.getId();
            byte[] attachmentBytes = attachment.getAttachment();
            String filePath = jobId + "/" + recordId + "/" + attachmentId;
            JSONObject fileInfo = MailMergeJobAttachmentUtil.addDFile(jobInfo, filePath, attachmentBytes);
            String space = fileInfo.optString("spaceid");
            storeRecordAttachmentInfo(jobInfo, recordInfo, space, filePath, attachment, key);
        } catch (Exception e) {
            logger.log(Level.WARNING, "Exception in storing atttachment for jobId:" + jobId + " recordId:" + recordId + " Exception: ", e);
        }
    }

    /**
     * Builds the metadata that getAttachment later reads (filepath, filename, format) and saves it
     * to the record at once. created_time is the save time in milliseconds. With org.json, a null
     * password leaves no password key.
     */
    public static void storeRecordAttachmentInfo(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, String spaceId, String filePath, ZWAttachment attachment, String key) throws Exception {
        JSONObject attachmentInfo = new JSONObject();
        attachmentInfo.put("space_id", spaceId);
        attachmentInfo.put("filepath", filePath);
        attachmentInfo.put("filename", attachment.getName());
        attachmentInfo.put("format", attachment.getExtension());
        attachmentInfo.put("password", attachment.getPassword());
        attachmentInfo.put("created_time", System.currentTimeMillis());
        JSONObject recordAdditionalInfo = recordInfo.getAdditionalInfo();
        setRecordAttachmentInfo(recordAdditionalInfo, key, attachmentInfo);
        ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
        mailMergeApi.updateRecordAdditionalInfo(jobInfo, recordInfo, recordAdditionalInfo);
    }

    /**
     * Adds attachmentInfo under files[key] of the given record info, creating files if it is
     * absent. An existing entry for the key is passed to CommonUtils.mergeJSONObjects together
     * with attachmentInfo instead of being replaced. Only the object is changed; saving it is up
     * to the caller.
     */
    public static void setRecordAttachmentInfo(JSONObject recordAddInfo, String key, JSONObject attachmentInfo) {
        JSONObject files = recordAddInfo.optJSONObject("files");
        if(files == null) {
            files = new JSONObject();
        }
        if(files.has(key)){
            CommonUtils.mergeJSONObjects(files.optJSONObject(key), attachmentInfo);
        } else {
            files.put(key, attachmentInfo);
        }
        // Putting files back is needed when it was just created; for an existing object it puts
        // the same reference again.
        recordAddInfo.put("files", files);
    }

    public static JSONObject getRecordAttachmentInfo(ZWMailMergeRecordInfo recordInfo, int operation) {
        return getRecordAttachmentInfo(recordInfo, String.valueOf(operation));
    }

    /**
     * Returns null when the record has no files object or no entry for the key.
     */
    public static JSONObject getRecordAttachmentInfo(ZWMailMergeRecordInfo recordInfo, String key) {
        JSONObject additionalInfo = recordInfo.getAdditionalInfo();
        JSONObject attachmentInfo = null;
        JSONObject files = additionalInfo.optJSONObject("files");
        if (files != null && files.has(key)) {
            attachmentInfo = files.getJSONObject(key);
        }
        return attachmentInfo;
    }

    public static ZWAttachment getAttachment(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, int operation) throws Exception {
        return getAttachment(jobInfo, recordInfo, String.valueOf(operation));
    }

    /**
     * Rebuilds an attachment from the metadata stored under key: the bytes come from filepath, and
     * the stored filename and format are used with a fresh random id. Returns null when there is
     * no entry or it has no filepath, which is the case for entries holding only a rid. An entry
     * without filename makes getString throw.
     */
    public static ZWAttachment getAttachment(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, String key) throws Exception {
        JSONObject attachmentInfo = getRecordAttachmentInfo(recordInfo, key);
        ZWAttachment attachment = null;
        if (attachmentInfo != null && attachmentInfo.has("filepath")) {
            logger.log(Level.INFO, "GET ATTACHMENT CALLED FOR RECORDID : {0}", new Object[]{recordInfo.getRecordId()});
            String filePath     = attachmentInfo.getString("filepath");
            String fileName     = attachmentInfo.getString("filename");
            String format       = attachmentInfo.optString("format");
            byte[] attachmentBytes  = MailMergeJobAttachmentUtil.getDFile(jobInfo, filePath);
            attachment = new ZWAttachment(CommonUtils.generateRandomString(), fileName, format, attachmentBytes);
        }
        return attachment;
    }

    /**
     * Looks in the job's space first, then in the default job space. A file found only in the
     * default space is written into the job space and then deleted from the default space, so
     * later reads take the first branch. Returns null when neither space has the file.
     */
    public static byte[] getDFile(ZWMailMergeJobInfo jobInfo, String filePath) throws Exception {

        String space = MailMergeJobUtil.getJobSpaceId(jobInfo);
        String serviceName = jobInfo.getServiceName();
        ZWFileApi dfileApi = ZWApiFactory.getInstance().getZWFileApi(jobInfo.getDocumentManagement());
        if (dfileApi.isDFileExist(space, "-1", serviceName, filePath)) {
            return dfileApi.getDFile(space, "-1", serviceName, filePath);
        }
        String defaultSpaceId = MailMergeJobUtil.getDefaultJobSpaceId();
        if(dfileApi.isDFileExist(defaultSpaceId, "-1", serviceName, filePath)) {
            logger.log(Level.INFO, "FILE PRESENT OLD SPACE. jobid {0}, filepath {1}", new Object[]{jobInfo.getJobId(), filePath});
            byte[] bytes = dfileApi.getDFile(defaultSpaceId, "-1", serviceName, filePath);
            // The addDFile call writes the bytes into the job space first; only then is the
            // default-space copy removed.
            addDFile(jobInfo, filePath, bytes);
            dfileApi.deleteDFileWithoutRetention(defaultSpaceId, "-1", serviceName, filePath);
            return bytes;
        }
        logger.log(Level.INFO, "FILE NOT PRESENT. jobid {0}, filepath {1}", new Object[]{jobInfo.getJobId(),filePath});
        return null;
    }

    /**
     * Same lookup as getDFile, except that a file in the default space is streamed from there and
     * not moved.
     */
    public static InputStream getDFileAsStream(ZWMailMergeJobInfo jobInfo , String filePath) throws Exception {

        String space = MailMergeJobUtil.getJobSpaceId(jobInfo);
        String serviceName = jobInfo.getServiceName();
        ZWFileApi dfileApi = ZWApiFactory.getInstance().getZWFileApi(jobInfo.getDocumentManagement());
        if (dfileApi.isDFileExist(space, "-1", serviceName, filePath)) {
            return dfileApi.getDFileAsStream(space, "-1", serviceName, filePath);
        }
        String defaultSpaceId = MailMergeJobUtil.getDefaultJobSpaceId();
        if(dfileApi.isDFileExist(defaultSpaceId, "-1", serviceName, filePath)) {
            logger.log(Level.INFO, "FILE PRESENT OLD SPACE. jobid {0}, filepath {1}", new Object[]{jobInfo.getJobId(), filePath});
            return dfileApi.getDFileAsStream(defaultSpaceId, "-1", serviceName, filePath);
        }
        logger.log(Level.INFO, "FILE NOT PRESENT. jobid {0}, filepath {1}", new Object[]{jobInfo.getJobId(),filePath});
        return null;
    }

    /**
     * Writes into the job's space under the job's service name. A false result from the store
     * becomes an exception with no message. The result carries only spaceid, the key callers copy
     * into their metadata.
     */
    public static JSONObject addDFile(ZWMailMergeJobInfo jobInfo, String filePath, byte[] bytes) throws Exception {

        String space = MailMergeJobUtil.getJobSpaceId(jobInfo);
        String serviceName = jobInfo.getServiceName();
        ZWFileApi dfileApi = ZWApiFactory.getInstance().getZWFileApi(jobInfo.getDocumentManagement());
        boolean dfsWrite = dfileApi.addDFile(space, "-1", serviceName, filePath, bytes, true);
        if(!dfsWrite) {
            throw new Exception();
        }
        JSONObject fileInfo = new JSONObject();
        fileInfo.put("spaceid", space);
        logger.log(Level.INFO, "FILE ADDED. jobid {0}, space {1}, filepath {2}", new Object[]{jobInfo.getJobId(), space, filePath});
        return fileInfo;
    }
    
    /**
     * Works like the job overload, but the space comes from the user bean and the service type is
     * always the Writer one.
     */
    public static JSONObject addDFile(DocumentDetailsBean userBean, String filePath, byte[] bytes) throws Exception {

        String space = MailMergeJobUtil.getJobSpaceId(userBean);
        ZWFileApi dfileApi = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement());
        boolean dfsWrite = dfileApi.addDFile(space, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath, bytes, true);
        if(!dfsWrite) {
            throw new Exception();
        }
        JSONObject fileInfo = new JSONObject();
        fileInfo.put("spaceid", space);
        logger.log(Level.INFO, "FILE ADDED. RID {0}, space {1}, filepath {2}", new Object[]{userBean.getResourceId(), space, filePath});
        return fileInfo;
    }


    /**
     * Deletes from the job space if the file is there, otherwise from the default job space.
     * Returns the store's result, or false when neither space has the file.
     */
    public static boolean deleteDFile(ZWMailMergeJobInfo jobInfo, String filePath) throws Exception {

        String space = MailMergeJobUtil.getJobSpaceId(jobInfo);
        String serviceName = jobInfo.getServiceName();

        ZWFileApi dfileApi = ZWApiFactory.getInstance().getZWFileApi(jobInfo.getDocumentManagement());
        if (dfileApi.isDFileExist(space, "-1", serviceName, filePath)) {
            return dfileApi.deleteDFileWithoutRetention(space,"-1",serviceName,filePath);
        }
        String defaultSpaceId = MailMergeJobUtil.getDefaultJobSpaceId();
        if(dfileApi.isDFileExist(defaultSpaceId, "-1", serviceName, filePath)) {
            logger.log(Level.INFO, "FILE PRESENT OLD SPACE. jobid {0}, filepath {1}", new Object[]{jobInfo.getJobId(), filePath});
            return dfileApi.deleteDFileWithoutRetention(defaultSpaceId,"-1",serviceName,filePath);
        }
        return false;
    }

    
     /**
      * Works out the target folder for one record, starting from folderid. When folder_info
      * exists, its folderid takes over, a folderid_pattern is filled with the record's values, and
      * a subfolder setting passes folder creation to a locked transaction whose folderid wins. The
      * final folder must exist (else R6024) and allow the current user to create files (else
      * R6021).
      */
     public static String getFolderId(DocumentDetailsBean userBean, JSONObject storeInfo, MailMergeDataModel jsonModel, JSONObject record) throws Exception {
         
        ZWDocumentManagementApi zohofsApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
        String folderId = storeInfo.optString("folderid");
        if(storeInfo.has("folder_info")){
            JSONObject folderInfo = storeInfo.optJSONObject("folder_info");
            FieldMappingInfo fieldMapping   = MailMergeFieldUtil.getFieldMappingInfo(storeInfo);
            folderId = folderInfo.optString("folderid");
            if(folderInfo.has("folderid_pattern")){
                String folderPattern= folderInfo.optString("folderid_pattern");
                folderId = MailMergeFieldUtil.replaceFieldsInText(userBean, folderPattern, jsonModel, record, fieldMapping);
            }
            if(folderInfo.has("subfolder")){
                
                // The clone carries the model and record into the transaction without changing
                // storeInfo. The transaction runs under the writer_mm_dblock lock for this
                // resource id, so calls for the same resource id do not create folders at the same
                // time.
                JSONObject details = CommonUtils.cloneJsonObject(storeInfo);
                details.put("jsonModel", jsonModel);
                details.put("record", record);
                TransactionBean bean = (TransactionBean) BeanUtil.lookup("TransactionBeanHandler");
                JSONObject folderRes   = bean.performOperationInsideLockedTransactionFor(userBean, "writer_mm_dblock", userBean.getResourceId(), TransactionBean.OPERATION_TYPE.MM_FOLDER_CREATION, details);
                folderId = folderRes.optString("folderid");
            }
        }
        logger.log(Level.INFO, "FOLDER ID {0}", new Object[]{folderId});
        ZWResourceInfo fInfo = zohofsApi.getResourceDetails(folderId);
        if(fInfo == null) {
            logger.log(Level.INFO, "SELECTED FOLDER DOES NOT PRESENT. FOLDER ID: {0}", new Object[]{folderId});
            throw new Exception("R6024");
        }
        ZWResourceCapabilities capabilities = MailMergeIntegUtil.getResourceCapabilities(userBean, userBean.getCurrentUserZuidString(), folderId);
        if(!capabilities.canCreateFiles()){
            logger.log(Level.INFO, "SELECTED FOLDER DOES NOT HAVE CREATE FILE PERMISSION");
            throw new Exception("R6021");
        }
        
        return folderId;
    }
     
    public static String getFolderIdWithName(DocumentDetailsBean userBean, String parentId, String folderName) throws Exception {
        ZWDocumentManagementApi zohofsApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
        
        ZWResourceInfo folderInfo = zohofsApi.getResourceDetails(parentId);
        // Children are listed with the parent's owner, while a new folder below is created with
        // the user bean's owner.
        List<String> foldersList = zohofsApi.getSubResource(folderInfo.getOwner(), parentId);
        if(foldersList != null){
            // The first child that is a folder and whose name matches exactly wins; files with the
            // same name are ignored.
            for(String rid : foldersList) {
                ZWResourceInfo resouceInfo = zohofsApi.getResourceDetails(rid);
                if (WriterConstants.RESOURCE_TYPE.FOLDER == resouceInfo.getResourceType()) {
                    if(folderName.equals(resouceInfo.getName())) {
                        logger.log(Level.INFO, "FOLDER PRESENT WITH NAME {0}, ID {1}, PARENT ID {2}", new Object[]{folderName, rid, parentId});
                        return rid;
                    }
                }
            }
        }
        
        logger.log(Level.INFO, "FOLDER NOT PRESENT WITH NAME {0}, PARENT ID {1}", new Object[]{folderName, parentId});
        String owner = userBean.getOwnerZuidString();
        String creator = userBean.getCurrentUserZuidString();
        // Reached only when no matching folder exists; the new folder's id is returned, so
        // repeated calls find it by name from then on.
        String folderId = zohofsApi.addResource(owner, creator, folderName, parentId, WriterConstants.ZFSNG.SERVICETYPE_DOCS, WriterConstants.RESOURCE_TYPE.FOLDER);
        logger.log(Level.INFO, "NEW FOLDER CREATED. ID {0}", new Object[]{folderId});
        return folderId;
    }

    /**
     * Uses the top-level folderid when it is a valid resource id, otherwise folder_info.folderid.
     * When folder_info is absent, the invalid top-level value is returned, which may be null.
     */
    public static String getFolderIdForValidation(JSONObject storeInfo) throws Exception {
        
        String folderId = storeInfo.optString("folderid", null);
        if(!DocumentUtil.isValidResourceId(folderId)){
            JSONObject folderInfo = storeInfo.optJSONObject("folder_info");
            if(folderInfo!=null){
                folderId = folderInfo.optString("folderid", null);
            }
        }
        return folderId;
    }

    /**
     * Ignores invalid ids. A valid id replaces the whole folder_info with an object that holds
     * only folderid, so any folderid_pattern or subfolder setting in it is dropped; getFolderId
     * and getFolderIdForValidation then read this folderid.
     */
    public static void setFolderIdForValidation(JSONObject storeInfo, String folderId) throws Exception {
        
        if(!DocumentUtil.isValidResourceId(folderId)){
            return;
        }
        JSONObject folderInfo = new JSONObject();
        folderInfo.put("folderid", folderId);
        storeInfo.put("folder_info", folderInfo);
    }
}
