package com.zoho.writer.lib.util;
import com.adventnet.mfw.bean.BeanUtil;
import com.zoho.scheduler.JobScheduler;
import com.zoho.scheduler.OneTimeJob;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.conversion.ConversionBean;
import com.zoho.writer.lib.conversion.ConversionDataBean;
import com.zoho.writer.lib.conversion.ConversionUtil;
import com.zoho.writer.lib.conversion.constants.ConversionOptionsBean;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.mailmerge.MailMergeJobBeanInterface;
import com.zoho.writer.lib.model.DocUtil;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fill-merge job and record handling: scheduling and deleting one-time jobs,
 * deleting stored record files, building the document (ZDoc) and its export,
 * and replacing image and file data inside fillable field JSON.
 */
public class FillMergeUtil {

    private static final Logger LOGGER = Logger.getLogger(FillMergeUtil.class.getName());

    public static JSONObject getJobAdditionalInfo(ZWMailMergeJobInfo jobInfo){
        JSONObject addnDetails = jobInfo.getAdditionalInfo();
        // The job's additional info only points at a stored file. The full info is read from that
        // file, and an empty object stands in when nothing is found.
        JSONObject additionalInfo = FillMergeUtil.getAdditionalInfoFromDFile(jobInfo.getDocumentManagement(), addnDetails.optString("file_path"),addnDetails.optString("zid"));
        JSONObject jobAdditionalInfo = additionalInfo != null ? additionalInfo : new JSONObject();
        return jobAdditionalInfo;
    }
    /**
     * Scheduling and both deletion paths resolve the pool from this one property, so they must
     * agree on it.
     */
    public static String getRecordThreadPoolName(){
        String threadPoolName = GeneralUtils.getProperty("mmrecordthreadpoolname");
        return threadPoolName;


    }

    public static void scheduleRecordAsOneTimeJob(long recordId,long timeOfExecution,boolean adminStatus) throws Exception{
        String recordThreadPoolName = getRecordThreadPoolName();
        LOGGER.log(Level.INFO, "SCHEDULE AS ONE TIME JOB CALLED FOR RECORD ID: {0}", recordId);
        // The record id doubles as the job id, so deleteRecordOneTimeJob and deleteOneTimeJob
        // remove the job by that same id.
        OneTimeJob job = new OneTimeJob(recordId, "com.zoho.writer.scheduler.FillMergeRecordProcessJobHandler");
        LOGGER.log(Level.INFO, "FILLMERGE: RECORD ADDING AS ONE TIME JOB: {0}", recordId);

        // -1 means run now
        timeOfExecution = timeOfExecution != -1 ? timeOfExecution : System.currentTimeMillis();
        job.setTimeOfExecution(timeOfExecution);
        job.setAdminStatus(adminStatus);
        job.setTransactionTimeout(-1);
        JobScheduler.getInstance(recordThreadPoolName).submitOneTimeJob(job);
        LOGGER.log(Level.INFO, "FILLMERGE: RECORD ADDED AS SAS JOBS in THREADPOOL : {0}", recordThreadPoolName);




    }
    /**
     * Failures are swallowed and logged at INFO, so callers cannot tell whether the job was
     * removed.
     */
    public static void deleteRecordOneTimeJob(long recordId){
        try {
            String recordThreadPoolName = getRecordThreadPoolName();
            LOGGER.log(Level.INFO, "DELETING ONE TIME JOB FOR RECORDID: {0}", recordId);
            JobScheduler.getInstance(recordThreadPoolName).delete(recordId);
            LOGGER.log(Level.INFO, "ONE TIME JOB DELETED FOR RECORDID: {0}", recordId);
        }catch (Exception e){
            LOGGER.log(Level.INFO,"FILLMERGE: EXCEPTION IN DELETE ONE TIME JOB: {0}",recordId);
        }

    }
    public static DocumentDetailsBean getUserBean(JSONObject docDetails){
        // Missing keys read as "" and a missing documentManager as 0, so no error is raised here.
        String documentId = docDetails.optString("docId");
        String zuid = docDetails.optString("currentUserZuid");
        String ownerZuid = docDetails.optString("ownerZuid");
        String resourceId = docDetails.optString("resourceId");
        int documentManager = docDetails.optInt("documentManager");
        DocumentManagement documentManagement = new DocumentManagement(documentManager);
        DocumentDetailsBean userBean = new DocumentDetailsBean(ownerZuid, zuid, documentId, resourceId, -1, documentManagement);
        return userBean;
    }

    public static long getExpiryTimeForFillMerge() throws Exception{

        long currentTime = new Date().getTime();

        long days = Long.parseLong(ZWRedisFactory.getInstance().getUtilityPool().getValueFromMap(RedisKeys.forMailMergeSchedulerKey(),"PERIOD"));
        long daysInHours = days * 24;
        long hours = 60;
        long minutes = 60;
        long seconds = 1000;
        // PERIOD is a day count turned into milliseconds, e.g. 7 days gives 7*24*60*60*1000 =
        // 604800000 ms. The cutoff is now minus that, so anything submitted at or before the
        // cutoff counts as expired. A missing or non-numeric PERIOD makes parseLong throw.
        long timeLimit = daysInHours*hours*minutes*seconds;
        long expiryTime = currentTime - timeLimit;

        return expiryTime;
    }

    public static boolean deleteRecord(ZWMailMergeJobInfo jobInfo) throws Exception {
        ZWMailMergeJobApi jobApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
        long jobId = jobInfo.getJobId();
        boolean deleteDFilesStatus	=	deleteRecordDFiles(jobInfo);
        boolean deleteStatus = false;
        LOGGER.log(Level.INFO, "Fill Merge job deleted id: {0} result: {1}", new Object[]{jobId, deleteStatus});
        return deleteStatus;
    }
    public static boolean deleteExpiredRecords(ZWMailMergeJobInfo jobInfo,ZWMailMergeJobApi fillmergeApi) {
        LOGGER.log(Level.INFO, "Fill Merge: Delete expired records called. jobid: {0}", jobInfo.getJobId());
        try {
            long expiryTime = getExpiryTimeForFillMerge();
            List<ZWMailMergeRecordInfo> records = getFillSubmitRecords(jobInfo);
            for (ZWMailMergeRecordInfo recordInfo : records) {
                long recordId = recordInfo.getRecordId();
                JSONObject additionalInfo = recordInfo.getAdditionalInfo();
                long scheduledTime = additionalInfo.optJSONObject("submitter_info").optLong("submitted_time");

            }
        }catch (Exception e){
            LOGGER.log(Level.WARNING,"EXCEPTION IN DELETING EXPIRED RECORDS FOR JOB: "+jobInfo.getJobId()+", Exception: ",e);
            return false;
        }
        return true;
    }
    public static boolean deleteRecordDFiles(ZWMailMergeJobInfo jobInfo) throws Exception{
        long jobId = jobInfo.getJobId();
        long expiryTime  =	getExpiryTimeForFillMerge();
        LOGGER.log(Level.INFO, "Fill Merge job delete record dfiles called. jobid: {0} deleting records before: {1}", new Object[]{jobId, expiryTime});
        try {
            JSONObject jobAdditionalInfo = getJobAdditionalInfo(jobInfo);
            JSONObject submitSettings = jobAdditionalInfo.optJSONObject("submit_settings");
            List<ZWMailMergeRecordInfo> records = jobInfo.getRecords();
            for (ZWMailMergeRecordInfo recordInfo : records) {
                JSONObject rcdInfo = recordInfo.toJSON();
                JSONObject additionalInfo = rcdInfo.optJSONObject("additionalInfo");
                JSONObject operationInfo = rcdInfo.optJSONObject("operationInfo");
                String zid = additionalInfo.optString("zid");
                long scheduledTime = additionalInfo.optJSONObject("submitter_info").optLong("submitted_time");
                // A missing submitted_time reads as 0 and so always counts as expired. A record
                // without submitter_info throws, which ends the loop for every later record and
                // makes the method return false.
                if (scheduledTime > expiryTime) {  //if not expired continue
                    continue;
                }
                DocumentManagement documentManagement = jobInfo.getDocumentManagement();
                boolean deleteStatus = false;
                String imageFilePath = additionalInfo.optString("filled_images_file_path");
                deleteStatus = deleteRecordDfile(documentManagement,imageFilePath,zid);

                LOGGER.log(Level.INFO, "FILLMERGE: DELETE DFILE FOR OPERATION: {0} STATUS: {1}", new Object[]{"filled images", deleteStatus});
                String pdfFilePath = additionalInfo.optString("pdf_file_path");
                deleteStatus = deleteRecordDfile(documentManagement,pdfFilePath,zid);
                LOGGER.log(Level.INFO, "FILLMERGE: DELETE DFILE FOR OPERATION: {0} STATUS: {1}", new Object[]{"filled pdf", deleteStatus});
                // 64 is the sign operation
                JSONObject signOperationInfo = operationInfo.optJSONObject(String.valueOf(64));
                JSONObject signedDocInfo = signOperationInfo.optJSONObject("signed_doc_info");
                // The signed path stays null when signed_doc_info is absent or empty. Then no
                // signed file is deleted, whatever the status says.
                String signedDocPath = signedDocInfo == null || signedDocInfo.length()==0 ? null :signedDocInfo.optString("filepath");
                // Status defaults to 0 when absent. Only a positive status counts as signed.
                boolean isSignPresent = signOperationInfo.optInt("status",0) > 0;
                if(isSignPresent && signedDocPath != null){
                    deleteStatus = deleteRecordDfile(documentManagement,signedDocPath,zid);
                    LOGGER.log(Level.INFO, "FILLMERGE: DELETE DFILE FOR OPERATION: {0} STATUS: {1}", new Object[]{"sign", deleteStatus});
                }
                // The record's submit_settings_id selects its entry in the job's submit_settings.
                // A missing entry throws and ends the loop like any other exception here.
                deleteStatus = deleteCommonAttachments(submitSettings.optJSONObject(additionalInfo.optString("submit_settings_id")).optJSONObject("sign_info"),documentManagement,zid);
                LOGGER.log(Level.INFO, "FILLMERGE: DELETE ATTACHMENT DFILE FOR OPERATION: {0} STATUS: {1}", new Object[]{"sign", deleteStatus});
            }
        }catch (Exception e){
            LOGGER.log(Level.WARNING,"EXCEPTION IN DELETING DFILES FOR JOB: "+jobId+", Exception: ",e);
            return false;
        }
        return true;
    }

    public static boolean deleteRecordDfile(DocumentManagement documentManagement,String filePath,String zid) throws Exception{
        boolean dfileDeleteStatus = false;
        ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
        // An empty or null path returns false without touching storage. The existence check avoids
        // a delete call on files already gone.
        if (filePath != null && filePath.length() != 0) {

            if (fileApi.isDFileExist(zid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath)) {
                dfileDeleteStatus = fileApi.deleteDFileWithoutRetention(zid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath);
                LOGGER.log(Level.INFO, "PROCESS STORE DFILE DELETE::: DFILE STATUS ::{0}", dfileDeleteStatus);
            }
        }
        return  dfileDeleteStatus;

    }
    public static void deleteOneTimeJob(long recordId,String zid){
        try {

            LOGGER.log(Level.INFO, "ZUID: {0}, DOCID: {1}, DELETING ONE TIME JOB FOR RECORDID: {2}",new Object[]{zid,0,recordId});
            // The bean is looked up per zid and performs the deletion after switching to that
            // user's space. Exceptions are swallowed here too.
            MailMergeJobBeanInterface bean = (MailMergeJobBeanInterface) BeanUtil.lookup("MMJobHandler", zid);
            bean.switchToUserSpaceAndDeleteOneTimeJob(recordId, getRecordThreadPoolName());
            LOGGER.log(Level.INFO, "ZUID: {0}, DOCID: {1}, ONE TIME JOB DELETED FOR RECORDID: {2}",new Object[]{zid,0,recordId});
        }catch (Exception e){
            LOGGER.log(Level.INFO,"ZUID: {0}, DOCID: {1}, FILMERGE: EXCEPTION IN DELETE ONE TIME JOB: {2}",new Object[]{zid,0,recordId});
        }

    }
    public static byte[] getZDoc(DocumentDetailsBean userBean,String versionId,JSONObject fillableFieldData,String docFilePath) throws Exception{
        byte[] zDoc = null ;
        String currentUserZuid = userBean.getCurrentUserZuidString();
        String docId = userBean.getDocumentId();
        String mailMergeContentFile = CommonUtils.generateRandomString();
        // A stored document file is returned as is, without iterateZDoc. Fillable data is applied
        // only when the document is built from a saved version. An empty versionId means the last
        // saved version.
        if(docFilePath == null || docFilePath.length() == 0){
            if(versionId == null || versionId.length() == 0) {
                JSONObject docContent = DocUtil.getLastSavedVersionContent(userBean);
                zDoc = ConversionUtil.createZDoc(userBean, docContent);
                zDoc = iterateZDoc(zDoc,fillableFieldData,userBean);
                LOGGER.log(Level.INFO,"Zdoc created from last saved version.");

            }else{
                JSONObject docContent = DocUtil.getDocumentContent(userBean, versionId, false, false);
                zDoc = ConversionUtil.createZDoc(userBean, docContent);
                zDoc = iterateZDoc(zDoc,fillableFieldData,userBean);
                LOGGER.log(Level.INFO,"Zdoc created from version id.");

            }
        }else{
            zDoc = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement()).getDFile(currentUserZuid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, docFilePath);
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} FILL MERGE:DOCUMENT RETRIEVAL FROM DFILE SUCCESSFUL", new Object[]{currentUserZuid,docId});

        }
        return zDoc;
    }
    public static byte[] getConvertedBytes(DocumentDetailsBean userBean,String versionId,JSONObject fillData,String format,byte[] docBytes) throws Exception{
        String currentUserZuid = userBean.getCurrentUserZuidString();
        String docId = userBean.getDocumentId();
        String userLanguage = DocumentUtil.getUserLanguage(userBean);
        JSONArray recipientInfo = fillData.optJSONArray("recipients");
        byte[] zDoc = null;
        String timeZone = ZWApiFactory.getInstance().getZWIamApi().getIAMTimezone(currentUserZuid);
        JSONObject fillableFieldData = fillData.optJSONObject("fill_merge_data");
        String dFilePath = fillData.optString("file_path");
        String docFilePath = fillData.optString("docFilePath");
        String password = fillData.optString("password");
        JSONObject restrictions = fillData.optJSONObject("restrictions");
        // When fill_merge_data is absent or empty, the data falls back to the fillable_field_data
        // string. If that string is also absent, parsing "" throws a JSONException.
        if(fillableFieldData == null || fillableFieldData.length() == 0)
            fillableFieldData = new JSONObject(fillData.optString("fillable_field_data"));
        ConversionOptionsBean optionsBean = new ConversionOptionsBean(format,timeZone);
        optionsBean.setIncludeChanges("all");
        optionsBean.setIncludeComments("none");
        optionsBean.setLanguage(userLanguage);
        if(password != null && password.length() != 0)
            optionsBean.setExportPassword(password);
        // Export restrictions are applied only to pdf output.
        if(restrictions != null && restrictions.length() != 0 && format.equals("pdf"))
            optionsBean.setRestriction(restrictions);
        ConversionDataBean databean = new ConversionDataBean();
        if(recipientInfo != null && recipientInfo.length() > 0){
            databean.setSignerInfo(recipientInfo);
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} FILL MERGE:SIGN RECIPIENTS DATA PRESENT ", new Object[]{currentUserZuid,docId});
        }

        if(fillableFieldData != null && fillableFieldData.length() != 0) {
            // file_path takes precedence. image_file_path is used only when file_path is empty.
            if(dFilePath == null || dFilePath.length() == 0)
                dFilePath = fillData.optString("image_file_path");
            JSONObject clonedFillableData =	new JSONObject(fillableFieldData.toString());
            if(dFilePath != null && dFilePath.length() != 0)
                fillableFieldData = replaceImageUrlsInJSON(fillableFieldData, userBean, dFilePath);

            databean.setFillableFieldData(fillableFieldData);
            databean.setApplyFillConditions(true);
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1}", new Object[]{currentUserZuid,docId});
        }
         // Caller-supplied document bytes take priority, and versionId and docFilePath are then
         // ignored.
         if (docBytes != null && docBytes.length != 0) {

            zDoc = docBytes;
         }else{
             zDoc = getZDoc(userBean,versionId,fillableFieldData,docFilePath);

         }

        ConversionBean bean = new ConversionBean(databean, optionsBean);
        byte[] convertedBytes = ZWApiFactory.getInstance().getZWImportExportApi().startExport(zDoc, bean,null);
        LOGGER.log(Level.INFO, "zDoc Conversion successful.");
        return convertedBytes;
    }
    public static JSONArray getImageURLs(JSONObject fillableFieldData){

        JSONArray urls = new JSONArray();

        for(String key:fillableFieldData.keySet()){

            // sequence_number_info is metadata, not a field.
            if(key.equals("sequence_number_info"))
                continue;

            Object value = fillableFieldData.opt(key);

            if(!CommonUtils.isJSONObject(value))
                continue;

            JSONObject keyValue = fillableFieldData.getJSONObject(key);
            // Each object value must hold "1", otherwise toString throws. Values referencing
            // image.do or carrying data:image are collected.
            String fieldValue = keyValue.opt("1").toString();

            if(fieldValue.indexOf("image.do") > -1 || fieldValue.indexOf("data:image") > -1)
                urls.put(fieldValue);
        }
        return urls;
    }

    public static JSONObject replaceFileUrlsInJSON(JSONObject fillableFieldData, DocumentDetailsBean userBean,String filepath) throws Exception{
        JSONObject imageJSON = getFillImageJSON(userBean,filepath);

        Iterator it = imageJSON.keys();

        while(it.hasNext()) {
            String key = (String) it.next();
            if(imageJSON.getJSONObject(key) == null)
                continue;
            JSONObject value = imageJSON.getJSONObject(key);
            // A fieldId that is not a top-level field is treated as a subform upload field and
            // handled by FillableFieldUtil using the imageJSON key.
            JSONObject keyValue = fillableFieldData.optJSONObject(value.optString("fieldId"),null);
           if(keyValue == null){
               String fieldId =  value.optString("fieldId");
               fillableFieldData = FillableFieldUtil.handleSubFormFileUploadField(fillableFieldData,fieldId,key);
               continue;
           }
            // The file bytes go into "filledData", not "1" as with image fields.
            keyValue.put("filledData", value.optString("fileBytes"));
            fillableFieldData.put(value.optString("fieldId"), keyValue);

        }
        return fillableFieldData;

    }

    /**
     * Mutates fieldData in place and returns the same object. Only the "1" entry is ever replaced.
     */
    private static JSONObject replaceImageFieldsWithBase64(JSONObject fieldData, JSONObject imageJSON, String fieldKey) {

        for (String key : fieldData.keySet()) {
            // Skip special keys like sequence_number_info
            if (key.equals("is_test_submission") || key.equals("sequence_number_info")) {
                continue;
            }


            // A field with subfield '3' is treated as an image field
            if (key.equals("3") && fieldKey != null) {
                String base64Image = imageJSON.optString(fieldKey);

                if (base64Image != null && !base64Image.isEmpty()) {
                    fieldData.put("1",base64Image);
                }
            }
        }

        return fieldData;
    }

    public static JSONObject replaceImageUrlsInJSON(JSONObject fillableFieldData, DocumentDetailsBean userBean,String filepath) throws Exception{
        JSONObject imageJSON = getFillImageJSON(userBean,filepath);
        // With no stored images the data is returned untouched.
        if(imageJSON.length() == 0)
            return fillableFieldData;

        for (String key : fillableFieldData.keySet()) {
            // Every top-level value is dereferenced as a JSONObject.
            JSONObject keyValue = fillableFieldData.optJSONObject(key);
            // An array in "1" means subform rows, whose cells are replaced individually.
            if(keyValue.opt("1") instanceof JSONArray){

                JSONArray value = handleSubFormImageFields(keyValue.optJSONArray("1"),imageJSON);
                keyValue.put("1",value);
                fillableFieldData.put(key,keyValue);
                continue;
            }
                keyValue = replaceImageFieldsWithBase64(keyValue,imageJSON,key);
                fillableFieldData.put(key,keyValue);
        }

        return fillableFieldData;


    }
    public static JSONObject replaceImageUrlsInJSONForSubform(JSONObject fillableFieldData, DocumentDetailsBean userBean,String filepath) throws Exception {
        JSONObject imageJSON = getFillImageJSON(userBean,filepath);
        if(imageJSON.length() == 0)
            return fillableFieldData;

        for (String key : fillableFieldData.keySet()) {
            JSONObject keyValue = fillableFieldData.optJSONObject(key);
            // Unlike replaceImageUrlsInJSON, a top-level key found in imageJSON gets "1" replaced
            // whether or not it has subfield "3".
            if(imageJSON.has(key)){
                String imgBytes = imageJSON.optString(key);
                keyValue.put("1",imgBytes);
                fillableFieldData.put(key,keyValue);
            }
            if(keyValue.opt("1") instanceof JSONArray){

                JSONArray value = handleSubFormImageFields(keyValue.optJSONArray("1"),imageJSON);
                keyValue.put("1",value);
                fillableFieldData.put(key,keyValue);
            }
        }


        return fillableFieldData;
    }

    /**
     * Subform "1" values are rows of arrays of objects that map field keys to field objects. Each
     * field is matched against imageJSON by its own key and updated in place.
     */
    private static JSONArray handleSubFormImageFields(JSONArray keyValue, JSONObject imageJSON) {
        for(int i=0;i<keyValue.length();i++){
            // A row that is not an array is read as an empty array and written back, so it becomes
            // an empty row.
            JSONArray rowFields = keyValue.optJSONArray(i,new JSONArray());
            for(int j=0;j<rowFields.length();j++){
                JSONObject fields = rowFields.getJSONObject(j);
                for(String key:fields.keySet()){
                    JSONObject field = fields.optJSONObject(key);
                    field = replaceImageFieldsWithBase64(field,imageJSON,key);
                    fields.put(key,field);
                }
                rowFields.put(j, fields);
            }
            keyValue.put(i,rowFields);
        }
        return keyValue;

    }
    public static JSONObject replaceFilledDatawithImageData(JSONObject filledData,JSONObject imageJSON){

        if(imageJSON.length() == 0)
            return filledData;

        // Subform cells are updated first. This pass then covers top-level fields only.
        for(String key : imageJSON.keySet()){
            String imgBytes = imageJSON.optString(key);
            modifyForSubformCases(filledData,key,imgBytes);
        }

        for (String key : filledData.keySet()) {

            if(key.equals("is_test_submission") || key.equals("sequence_number_info"))
                continue;

            JSONObject keyValue = filledData.getJSONObject(key);
            JSONObject fieldSize = keyValue.optJSONObject("3");
            if(fieldSize == null || fieldSize.length() == 0)
                continue;
            String imgBytes = imageJSON.optString(key);
            // Every field with a non-empty subfield "3" gets its "1" overwritten. If imageJSON has
            // no entry for the key, optString gives "", so the value is cleared rather than kept.
            keyValue.put("1",imgBytes);
            filledData.put(key,keyValue);

        }

        return filledData;
    }

    private static boolean modifyForSubformCases(JSONObject filledData,String key,String imgBytes) {
        // Only the first subform cell holding the key is updated before returning true. It returns
        // false when no cell has it, and callers here ignore the result.
        for(String filledkey: filledData.keySet()){
            JSONObject filledInfo = filledData.optJSONObject(filledkey);
            Object value = filledInfo.opt("1");
            if(value instanceof JSONArray){
                JSONArray subformValues = (JSONArray) value;
                for (int i = 0; i < subformValues.length(); i++) {
                    JSONArray subformCells = subformValues.optJSONArray(i);
                    for (int j = 0; j < subformCells.length(); j++) {
                        JSONObject subformFields = subformCells.optJSONObject(j);
                        if(subformFields.keySet().contains(key)){
                            JSONObject keyValue = subformFields.optJSONObject(key,new JSONObject());
                            keyValue.put("1",imgBytes);
                            subformFields.put(key,keyValue);
                            subformFields.put(key,keyValue);
                            return true;
                        }

                    }
                }

            }
        }
        return false;

    }

}
