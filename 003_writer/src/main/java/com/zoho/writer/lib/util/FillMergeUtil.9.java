package com.zoho.writer.lib.util;

import com.adventnet.mfw.bean.BeanUtil;
import com.zoho.writer.conversion.util.DocContentImageIterator;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.conversion.ConversionBean;
import com.zoho.writer.lib.conversion.ConversionDataBean;
import com.zoho.writer.lib.conversion.ConversionException;
import com.zoho.writer.lib.conversion.ConversionOptionsBean;
import com.zoho.writer.lib.conversion.ConversionUtil;
import com.zoho.writer.lib.conversion.SaveOptions;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.sheet.ZWSheetAPI;
import com.zoho.writer.lib.mailmerge.MailMergeJobBeanInterface;
import com.zoho.writer.lib.model.DocUtil;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Helpers for fill merge: building and exporting the filled document, swapping image values in
 * field data, storing submissions in a sheet, and cleaning up jobs and stored files.
 */
public class FillMergeUtil {

    private static final Logger LOGGER = Logger.getLogger(FillMergeUtil.class.getName());

    /**
     * deletes the scheduled one time job once the processing is done.
     *
     * @param recordId id of the record whose job is deleted
     * @param zid zuid of the user
     */
    public static void deleteOneTimeJob(long recordId, String zid) {
        try {
            LOGGER.log(Level.INFO, "ZUID: {0}, DOCID: {1}, DELETING ONE TIME JOB FOR RECORDID: {2}", new Object[]{zid, 0, recordId});
            MailMergeJobBeanInterface bean = (MailMergeJobBeanInterface) BeanUtil.lookup("MMJobHandler", zid);
            bean.switchToUserSpaceAndDeleteRecordJob(recordId);
            LOGGER.log(Level.INFO, "ZUID: {0}, DOCID: {1}, ONE TIME JOB DELETED FOR RECORDID: {2}", new Object[]{zid, 0, recordId});
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "ZUID: {0}, DOCID: {1}, FILMERGE: EXCEPTION IN DELETE ONE TIME JOB: {2}", new Object[]{zid, 0, recordId});
        }
    }

    /**
     * retrieve zdoc bytes from the stored document file, the given version id
     * or the last saved version
     *
     * @param userBean details of the document and user
     * @param versionId version of the document
     * @param fillableFieldData filled field data
     * @param docFilePath path of the stored document file
     * @return zdoc bytes
     * @throws Exception
     */
    public static byte[] getZDoc(DocumentDetailsBean userBean, String versionId, JSONObject fillableFieldData, String docFilePath) throws Exception {
        byte[] zDoc = null;
        String currentUserZuid = userBean.getCurrentUserZuidString();
        String docId = userBean.getDocumentId();
        CommonUtils.generateRandomString();
        // The order of sources is a stored file path, then a version id, then the last saved
        // version. Only the last two are passed through iterateZDoc, so a stored file is returned
        // unchanged.
        if (docFilePath != null && docFilePath.length() != 0) {
            zDoc = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement()).getDFile(currentUserZuid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, docFilePath);
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} FILL MERGE:DOCUMENT RETRIEVAL FROM DFILE SUCCESSFUL", new Object[]{currentUserZuid, docId});
        } else if (versionId != null && versionId.length() != 0) {
            JSONObject docContent = DocumentUtil.getContentFromVersionId(userBean, versionId);
            zDoc = ConversionUtil.createZDoc(userBean, docContent);
            zDoc = iterateZDoc(zDoc, fillableFieldData, userBean);
            LOGGER.log(Level.INFO, "Zdoc created from version id.");
        } else {
            JSONObject docContent = DocUtil.getLastSavedVersionContent(userBean);
            zDoc = ConversionUtil.createZDoc(userBean, docContent);
            zDoc = iterateZDoc(zDoc, fillableFieldData, userBean);
            LOGGER.log(Level.INFO, "Zdoc created from last saved version.");
        }
        return zDoc;
    }

    /**
     * converts the bytes obtained in ZDoc format to the given format
     *
     * @param userBean details of the document and user
     * @param versionId version of the document
     * @param fillData fill merge data
     * @param format target format
     * @param docBytes zdoc bytes to convert, if already available
     * @return converted bytes
     * @throws Exception
     */
    public static byte[] getConvertedBytes(DocumentDetailsBean userBean, String versionId, JSONObject fillData, String format, byte[] docBytes) throws Exception {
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
        if (fillableFieldData == null || fillableFieldData.length() == 0) {
            // Falls back to the string form of the field data. When neither key is present,
            // optString gives an empty string and parsing it throws, so the export stops here.
            fillableFieldData = new JSONObject(fillData.optString("fillable_field_data"));

        }
        ConversionOptionsBean optionsBean = new ConversionOptionsBean(format, timeZone);
        // Exports include all tracked changes and no comments.
        optionsBean.setIncludeChanges("all");
        optionsBean.setIncludeComments("none");
        optionsBean.setLanguage(userLanguage);
        // A password is set only when a non-empty one is given.
        if (password != null && password.length() != 0) {
            optionsBean.setExportPassword(password);
        }
        ConversionDataBean databean = new ConversionDataBean();
        if (recipientInfo != null && recipientInfo.length() > 0) {
            databean.setSignerInfo(recipientInfo);
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} FILL MERGE:SIGN RECIPIENTS DATA PRESENT ", new Object[]{currentUserZuid, docId});
        }
        if (fillableFieldData != null && fillableFieldData.length() != 0) {
            LOGGER.log(Level.INFO, "Fillable field data: {0}", new Object[]{fillableFieldData.toString()});
            // When "file_path" is empty, the image JSON path is read from "image_file_path"
            // instead.
            if (dFilePath == null || dFilePath.length() == 0) {
                dFilePath = fillData.optString("image_file_path");
            }
            // The copy is taken before image replacement, because replaceImageUrlsInJSON rewrites
            // fillableFieldData in place. The data bean keeps the values as received, and the
            // replaced object is what getZDoc sees.
            JSONObject newFieldData = new JSONObject(fillableFieldData.toString());
            if (dFilePath != null && dFilePath.length() != 0) {
                fillableFieldData = replaceImageUrlsInJSON(fillableFieldData, userBean, dFilePath);
            }
            databean.setFillableFieldData(newFieldData);
            databean.setApplyFillConditions(true);
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} FILL MERGE:FILLABLE FIELD DATA PRESENT : {2}", new Object[]{currentUserZuid, docId, fillableFieldData.toString()});
        }
        
        // Bytes passed in are exported as they are, so getZDoc and its image iteration are
        // skipped.
        if (docBytes != null && docBytes.length != 0){
        	zDoc = docBytes;
        }
        else{
	        zDoc = getZDoc(userBean, versionId, fillableFieldData, docFilePath);
        }
        
        ConversionBean bean = new ConversionBean(databean, optionsBean);
        byte[] convertedBytes = ZWApiFactory.getInstance().getZWImportExportApi().startExport(zDoc, bean, null);
        LOGGER.log(Level.INFO, "zDoc Conversion successful.");
        return convertedBytes;
    }

    /**
     * collects the image urls and data urls present in the fillable field data
     *
     * @param fillableFieldData filled field data
     * @return array of image urls
     */
    public static JSONArray getImageURLs(JSONObject fillableFieldData) {
        JSONArray urls = new JSONArray();
        for (String key : fillableFieldData.keySet()) {
            if (key.equals("sequence_number_info")) {
                continue;
            }
            Object value = fillableFieldData.opt(key);
            if (CommonUtils.isJSONObject(value)) {
                JSONObject keyValue = fillableFieldData.getJSONObject(key);
                // Expects each object entry to hold a value under "1". Image values are recognised
                // by the substrings "image.do" or "data:image".
                String fieldValue = keyValue.opt("1").toString();
                if ((fieldValue.indexOf("image.do") > -1) || (fieldValue.indexOf("data:image") > -1)) {
                    urls.put(fieldValue);
                }
            }
        }
        return urls;
    }

    /**
     * replaces filled file url with its bytes
     *
     * @param fillableFieldData filled field data
     * @param userBean details of the document and user
     * @param filepath path of the stored file json
     * @return updated fillable field data
     * @throws Exception
     */
    public static JSONObject replaceFileUrlsInJSON(JSONObject fillableFieldData, DocumentDetailsBean userBean, String filepath) throws Exception {
        JSONObject imageJSON = getFillImageJSON(userBean, filepath);
        Iterator it = imageJSON.keys();
        while (it.hasNext()) {
            String key = (String) it.next();
            if (imageJSON.getJSONObject(key) != null) {
                JSONObject value = imageJSON.getJSONObject(key);
                // Each stored entry's fieldId must already exist in the field data, or
                // getJSONObject throws. The object is updated in place and returned.
                JSONObject keyValue = fillableFieldData.getJSONObject(value.optString("fieldId"));
                keyValue.put("filledData", value.optString("fileBytes"));
                fillableFieldData.put(value.optString("fieldId"), keyValue);
            }
        }
        return fillableFieldData;
    }

    /**
     * replaces image url of fill merge object with image bytes
     *
     * @param fillableFieldData filled field data
     * @param userBean details of the document and user
     * @param filepath path of the stored image json
     * @return updated fillable field data
     * @throws Exception
     */
    public static JSONObject replaceImageUrlsInJSON(JSONObject fillableFieldData, DocumentDetailsBean userBean, String filepath) throws Exception {
        JSONObject imageJSON = getFillImageJSON(userBean, filepath);
        if(imageJSON.length() == 0){
            return fillableFieldData;
        }
        for (String key : fillableFieldData.keySet()) {
            if (key.equals("is_test_submission") || key.equals("sequence_number_info")) {
                continue;
            }
            // Every key other than the two skipped ones must map to an object, or getJSONObject
            // throws.
            JSONObject keyValue = fillableFieldData.getJSONObject(key);
            JSONObject fieldSize = keyValue.optJSONObject("3");
            // Only fields with a non-empty size object under "3" are treated as image fields.
            if (fieldSize == null || fieldSize.length() == 0) {
                continue;
            }
            // A field missing from the image JSON gets an empty string, which clears its value.
            String imgBytes = imageJSON.optString(key);
            keyValue.put("1", imgBytes);
            fillableFieldData.put(key, keyValue);
        }
        return fillableFieldData;
    }

    /**
     * replaces the image data with empty string
     *
     * @param fillableFieldData filled field data
     * @return updated fillable field data
     */
    public static JSONObject replaceImageUrlsInData(JSONObject fillableFieldData) throws Exception {
        for (String key : fillableFieldData.keySet()) {
            if (key.equals("is_test_submission") || key.equals("sequence_number_info")) {
                continue;
            }
            JSONObject keyValue = fillableFieldData.getJSONObject(key);
            JSONObject fieldSize = keyValue.optJSONObject("3");
            if (fieldSize == null || fieldSize.length() == 0) {
                continue;
            }
            String fieldValue = keyValue.opt("1").toString();
            if ((fieldValue.indexOf("image.do") > -1) || (fieldValue.indexOf("data:image") > -1)) {
                keyValue.put("1", "");
                fillableFieldData.put(key, keyValue);
            }
        }
        return fillableFieldData;
    }

    /**
     * retrieves the fill image json object from zfs
     *
     * @param userBean details of the document and user
     * @param filepath path of the stored image json
     * @return the fill image json
     * @throws Exception
     */
    public static JSONObject getFillImageJSON(DocumentDetailsBean userBean, String filepath) throws Exception {
        JSONObject fileJSON = new JSONObject();
        LOGGER.log(Level.INFO, "FETCHING FILL IMAGE JSON FROM SPACEID: {0}", userBean.getOwnerZuidString());
        // Read from the owner's space, not the current user's.
        byte[] file = ZWApiFactory.getInstance().getZWFileApi(userBean).getDFile(userBean.getOwnerZuidString(), userBean.getDocumentId(), WriterConstants.ZFS.SERVICETYPE_WRITER, filepath);
        // A missing or empty file is an error rather than an empty result, so callers never
        // receive an empty image map from here.
        if (file == null || file.length == 0) {
            throw new Exception("Unable to fetch fill image json");
        } else {
            // Decodes with the platform default charset.
            String json = new String(file);
            fileJSON = new JSONObject(json);
            return fileJSON;
        }
    }

    /**
     * delete the fill image json from the fill store
     *
     * @param dFilePath path of the stored image json
     * @param userBean details of the document and user
     * @return whether the file was deleted
     * @throws Exception
     */
    public static boolean deleteFillImageJSON(String dFilePath, DocumentDetailsBean userBean) throws Exception {
        boolean isDeleted = false;
        // A null path returns false without calling the file API, but an empty path is still
        // passed on.
        if (dFilePath != null) {
            isDeleted = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement()).deleteDFileWithoutRetention(userBean.getOwnerZuidString(), userBean.getDocumentId(), WriterConstants.ZFS.SERVICETYPE_WRITER, dFilePath);
        }
        return isDeleted;
    }

    /**
     * iterates the zdoc and stores the filled images as well
     *
     * @param zdocBytes zdoc bytes
     * @param fillableFieldData filled field data
     * @param userBean details of the document and user
     * @return the updated zdoc bytes, or the given ones if nothing was changed
     */
    public static byte[] iterateZDoc(byte[] zdocBytes, JSONObject fillableFieldData, DocumentDetailsBean userBean) {
        SaveOptions saveOptions = new SaveOptions();
        JSONArray imageUrls = getImageURLs(fillableFieldData);
        byte[] newZDoc = zdocBytes;
        try {
            // Documents with no image values skip the iteration and keep their original bytes.
            if (imageUrls.length() != 0) {
                LOGGER.log(Level.INFO, "Iterating zdoc to store filled images");
                saveOptions.setImageSavingCallback(new SaveImageForFillMerge(fillableFieldData, userBean));
                DocContentImageIterator docImgIterator = new DocContentImageIterator(zdocBytes, saveOptions);
                newZDoc = docImgIterator.iterateZDOC();
            }

        } catch (ConversionException e) {
            // On a conversion failure the original bytes are returned. Other runtime exceptions
            // propagate.
            LOGGER.log(Level.WARNING, "Exception while iterating zdoc. Exception: ", e);
        }
        return newZDoc;
    }
    
    /**
     * 
     * @param userZuid - zuid of the user
     * @param sheetInfo - information about the sheet
     * @param submitterInfo - Information about the submitter
     * @param fillableFieldsInfo - mapping of both the field name and value
     * @param recordData - filled record data, used to add the images
     * @return - status 
     */
    public static JSONObject storeFilledDataInSheet(String userZuid,JSONObject sheetInfo,JSONObject submitterInfo,JSONObject fillableFieldsInfo,JSONObject recordData){
        JSONObject response = new JSONObject();
        try{
        	ZWSheetAPI zwSheetApi = ZWApiFactory.getInstance().getZWSheetAPI();
            String workSheetId = sheetInfo.optString("worksheet_id");
            String worksheetName = sheetInfo.optString("worksheet_name");
            String workBookId = sheetInfo.optString("workbook_id");
            // A blank or single-space worksheet id creates a new worksheet in the workbook, and
            // later calls use its id.
            if(workSheetId == null || workSheetId.equals("") || workSheetId.equals(" ")){
                JSONObject workSheetInfo = zwSheetApi.createWorkSheet(userZuid, worksheetName,workBookId);
                workSheetId = workSheetInfo.optString("worksheet_id");
            }
            JSONObject usedData = zwSheetApi.getUsedArea(userZuid, workBookId,workSheetId);
            int endColumn = usedData.optInt("used_column_index");
            int endRow = usedData.optInt("used_row_index");
            JSONObject rangeInfo = new JSONObject();
            rangeInfo.put("sheet_rid", workBookId);
            // The worksheet name is URL-encoded as UTF-8 for the range request.
            rangeInfo.put("worksheet_name", URLEncoder.encode(worksheetName, "UTF-8"));
            // Reads header row 1, from column 1 to the last used column.
            String firstCell = Integer.toString(1);
            rangeInfo.put("start_row", firstCell);
            rangeInfo.put("start_column", firstCell);
            rangeInfo.put("end_row", firstCell);
            rangeInfo.put("end_column", Integer.toString(endColumn));
            JSONObject headerInfo = zwSheetApi.getRangeContent(userZuid, rangeInfo, null);
            JSONArray rangeDetails = headerInfo.optJSONArray("range_details");
            // The first row of the range holds the header labels.
            JSONArray headerData = rangeDetails.optJSONArray(0);
            LOGGER.log(Level.INFO, "Header Data.. {0}", headerData);
            Iterator it=fillableFieldsInfo.keys();
            JSONArray data = new JSONArray();
            JSONArray columnInfo = new JSONArray();
            
            while(it.hasNext()){
                String label = (String)it.next();
                if(!isPresentInArray(headerData, label)){
                    headerData.put(label);
                    columnInfo.put(label);
                }
            }
            
            // The formatted submission time is preferred when present.
            String submittedTime = submitterInfo.has("formatted_submitted_time")?submitterInfo.optString("formatted_submitted_time"):submitterInfo.optString("submitted_time");
            // These two keys are added after the header check, so they never create new columns in
            // this method.
            fillableFieldsInfo.put("Submitted time",submittedTime);
            fillableFieldsInfo.put("IP Address",submitterInfo.optString("submitted_addr"));
            
            //Add row here
            data.put(fillableFieldsInfo);
            if(columnInfo.length() > 0) {
                // New labels go into header row 1 right after the used columns. For example, with
                // used_column_index 5 and two new labels, they fill columns 6 and 7.
                zwSheetApi.insertColumnHeaders(userZuid, workBookId, workSheetId, 1,endColumn+1, columnInfo);
            }
            // More than 256 header cells returns status false without appending the row.
            if(headerData.length() > 256)
            {
                response.put("status",false);
                return response;
            }
            boolean status = zwSheetApi.appendRowsInWorkSheet(userZuid, workBookId, workSheetId, data);
            JSONArray imagedata = new JSONArray();

            for(String key : recordData.keySet()) {
                if (key == null || key.equals("is_test_submission") || key.equals("sequence_number_info")) {
                    continue;
                }
                JSONObject imgObj = new JSONObject();
                String imgval = recordData.optJSONObject(key).optString("1");
                String name = recordData.optJSONObject(key).optString("2");
                if (imgval == null || imgval.equals("") ||imgval.equals(" ")) {
                    // A blank value under "1" falls back to the submitted value stored under the
                    // field name held in "2".
                    imgval = fillableFieldsInfo.optString(name);
                }
                boolean isbase64 = ImageUtil.isBase64Image(imgval);
                // Any value containing "http" counts as a URL, even if it is not an image link.
                boolean isURL = (CommonUtils.isImageUrl(imgval) || imgval.contains("http"));
                if (isbase64 || isURL) {
                    int column = CommonUtils.getIndexFromJsonArray(headerData, name);
                    // Images go one row below the used area, which is where the appended row is
                    // expected to land. For example, with used_row_index 10 the images go to row
                    // 11, and a header at index 3 goes to column 4.
                    imgObj.put("row", endRow+1);
                    imgObj.put("column", column+1);
                    imgObj.put("name", name);
                    imgObj.put("value", imgval);
                    imagedata.put(imgObj);
                }
            }
            if(imagedata.length() > 0) {
                // When images are added, their result replaces the append status in the response.
                status = zwSheetApi.addImagesInWorkSheet(userZuid, workBookId, workSheetId, imagedata);
            }
            response.put("status",status);
        } catch(Exception e){
            LOGGER.log(Level.WARNING, "Exception while adding row to the given sheet...",e);
            response.put("status", false);   
        }
        return response;
    }
    
    private static boolean isPresentInArray(JSONArray data,String key){
        for(int i = 0;i<data.length();i++){
            // Each header cell must be a string, or the cast throws. Matching is exact and
            // case-sensitive.
            String currentData = (String)data.get(i);
            if(currentData.equals(key)){
                return true;
            }
        }
        return false;
    }

}
