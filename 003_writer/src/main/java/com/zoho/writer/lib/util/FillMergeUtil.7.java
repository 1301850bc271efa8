package com.zoho.writer.lib.util;

import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Converts form fields from the document's page layout into the JSON shapes used for
 * fill-and-submit jobs, and wraps the merge job API for creating, reading and updating those jobs
 * and their records.
 */
public class FillMergeUtil {

    /** The Constant LOGGER. */
    private static final Logger LOGGER = Logger.getLogger(FillMergeUtil.class.getName());

    /**
     * Gets the fill info details.
     *
     * @param fillInfoDet
     *            the fill info det
     * @param jobId
     *            the job id
     * @param recordId
     *            the record id
     * @param webhookStatus
     *            the webhook status
     * @param storeStatus
     *            the store status
     * @param mailStatus
     *            the mail status
     * @param signStatus
     *            the sign status
     * @param documentName
     *            the document name
     * @param filledData
     *            the filled data
     * @param filledDataFormats
     *            the filled data formats
     * @return the fill info details
     * @throws Exception
     *             the exception
     */
    public static JSONObject getFillInfoDetails(JSONObject fillInfoDet, long jobId, long recordId, String webhookStatus, boolean storeStatus, boolean mailStatus, boolean signStatus, String documentName, JSONObject filledData, JSONObject filledDataFormats) throws Exception {
        JSONObject fillInfo = new JSONObject();
        JSONObject status = new JSONObject();
        JSONObject email_info = new JSONObject();

        // email_info must be present, or the recipients lookup below throws a
        // NullPointerException.
        email_info = fillInfoDet.optJSONObject("email_info");

        fillInfo.put("document_name", documentName);
        fillInfo.put("submitter_permissions", fillInfoDet.optJSONArray("submitter_permissions"));
        fillInfo.put("folder_id", fillInfoDet.optString("folder_id"));
        // If recipients is a JSON array, optString stores its JSON text, not the array.
        fillInfo.put("recipients", email_info.optString("recipients"));

        fillInfo.put("filled_data", filledData);
        fillInfo.put("filled_data_formats", filledDataFormats);

        fillInfo.put("filled_document_download_url", getFilledDocumentDownloadUrl(null, jobId, recordId));

        status.put("webhookStatus", webhookStatus);
        status.put("storeStatus", storeStatus);
        status.put("mailStatus", mailStatus);
        status.put("signStatus", signStatus);

        fillInfo.put("status", status);

        return fillInfo;
    }

    /**
     * Gets the radio groups.
     *
     * @param signerFieldsJSON
     *            the signer fields JSON
     * @param recipientNo
     *            the recipient no
     * @return the radio groups
     * @throws Exception
     *             the exception
     */
    public static JSONObject getRadioGroups(JSONObject signerFieldsJSON, int recipientNo) throws Exception {
        JSONObject radioGroups = new JSONObject();
        JSONArray fieldIdsInDoc = new JSONArray();

        int pageNo = 0;

        Iterator<String> keys = signerFieldsJSON.keys();
        while (keys.hasNext()) {

            String pageNoKey = keys.next();

            JSONObject page = signerFieldsJSON.optJSONObject(pageNoKey);
            int pageHeight = page.optInt("pageHeight", 1056);
            int pageWidth = page.optInt("pageWidth", 816);

            double zohoSignA4Width = 595.0;
            double zohoSignA4Height = 842.0;
            double writerA4Height = 1122.0;
            double writerA4Width = 796.0;

            // The page size cancels out of the factors below: the height factor is always 842/1122
            // ≈ 0.7504 and the width factor is always 595/796 ≈ 0.7475. A field at left 100, top
            // 200 lands at x 74, y 150 after the int cast. A pageHeight or pageWidth of 0 makes a
            // factor NaN, and the cast turns that into 0.
            double zohoSignHeight = (pageHeight / writerA4Height) * zohoSignA4Height;
            double zohoSignWidth = (pageWidth / writerA4Width) * zohoSignA4Width;

            double pageHeightFactor = zohoSignHeight / pageHeight;
            double pageWidthFactor = zohoSignWidth / pageWidth;

            // Keys are expected as "Page" plus a 1-based number, so "Page3" gives page_no 2; any
            // other suffix throws NumberFormatException.
            pageNo = Integer.valueOf(pageNoKey.substring("Page".length())).intValue() - 1;

            JSONArray fields = page.optJSONArray("rects");
            int size = fields.length();
            for (int i = 0; i < size; i++) {

                JSONObject fieldJson = fields.optJSONObject(i);
                JSONObject fieldRect = fieldJson.optJSONObject("rect");
                JSONObject fieldFormat = fieldJson.optJSONObject("style");
                JSONObject sfInfo = fieldFormat.optJSONObject("sfInfo");
                // The first nine characters are dropped and the rest must parse as an integer. A
                // shorter string or a non-numeric rest throws, which aborts the whole call.
                String recipient = sfInfo.optString("recipient").substring(9);
                String fieldId = fieldFormat.optString("id");
                int rcptNo = Integer.parseInt(recipient);

                // Ids already taken are skipped, so an id seen on more than one page is used once.
                // Which page wins depends on the key order of the JSONObject, which is not
                // guaranteed to match page order.
                if (rcptNo == recipientNo && !fieldIdsInDoc.toList().contains(fieldId)) {

                    String fieldType = sfInfo.optString("sfType");

                    String fieldName = fieldFormat.optString("name");
                    String fieldValue = sfInfo.optString("value");

                    JSONArray radioGroup = null;

                    // Radio fields with no name are left out of every group.
                    if (fieldType.equals("radio") && fieldName != null && !fieldName.equals("")) {

                        radioGroup = radioGroups.optJSONArray(fieldName);
                        if (radioGroup == null) {
                            radioGroup = new JSONArray();
                        }
                        JSONObject fieldObj = new JSONObject();

                        // Width and height are copied unscaled; only the position is converted by
                        // the page factors.
                        fieldObj.put("abs_width", fieldRect.optInt("width"));
                        fieldObj.put("abs_height", fieldRect.optInt("height"));
                        fieldObj.put("x_coord", (int) (fieldRect.optInt("left") * pageWidthFactor));
                        fieldObj.put("y_coord", (int) (fieldRect.optInt("top") * pageHeightFactor));
                        // The sub-field name is the text between the first "(" and the next ")",
                        // e.g. "Pick (opt1)" gives "opt1". A value with no "(" throws
                        // ArrayIndexOutOfBoundsException.
                        String radioValue = fieldValue.split("[(]")[1];
                        radioValue = radioValue.split("[)]")[0];
                        fieldObj.put("sub_field_name", radioValue);
                        fieldObj.put("page_no", pageNo);
                        fieldObj.put("default_value", false);

                        radioGroup.put(fieldObj);
                        radioGroups.put(fieldName, radioGroup);
                        fieldIdsInDoc.put(fieldId);
                    }
                }
            }
        }
        return radioGroups;
    }

    /**
     * Creates the fields list.
     *
     * @param signerFieldsJSON
     *            the signer fields JSON
     * @param documentId
     *            the document id
     * @param recipientNo
     *            the recipient no
     * @return the JSON object
     * @throws Exception
     *             the exception
     */
    public static JSONObject createFieldsList(JSONObject signerFieldsJSON, String documentId, int recipientNo) throws Exception {
        JSONObject fieldsList = new JSONObject();
        JSONArray textFields = new JSONArray();
        JSONArray dateFields = new JSONArray();
        JSONArray imageFields = new JSONArray();
        JSONArray checkBoxes = new JSONArray();
        JSONArray radioGroups = new JSONArray();
        JSONArray fileFields = new JSONArray();
        JSONArray dropdownFields = new JSONArray();

        // A null input gives every list empty rather than failing.
        if (signerFieldsJSON == null) {
            signerFieldsJSON = new JSONObject();
        }
        JSONObject radioGroupsInDoc = getRadioGroups(signerFieldsJSON, recipientNo);
        JSONArray fieldIdsInDoc = new JSONArray();

        Iterator<String> radioNames = radioGroupsInDoc.keys();
        while (radioNames.hasNext()) {

            String radioName = radioNames.next();

            JSONObject group = new JSONObject();

            group.put("field_name", radioName);
            group.put("field_label", radioName);
            group.put("field_type_name", "Radiogroup");
            group.put("field_category", "radiofield");
            group.put("is_mandatory", false);
            group.put("document_id", documentId);
            group.put("sub_fields", radioGroupsInDoc.optJSONArray(radioName));
            // A group's page is the page of its first sub-field, even when its sub-fields span
            // pages.
            group.put("page_no", radioGroupsInDoc.optJSONArray(radioName).optJSONObject(0).optInt("page_no", 0));

            radioGroups.put(group);
        }

        int pageNo = 0;

        Iterator<String> keys = signerFieldsJSON.keys();
        while (keys.hasNext()) {

            String pageNoKey = keys.next();

            JSONObject page = signerFieldsJSON.optJSONObject(pageNoKey);
            int pageHeight = page.optInt("pageHeight", 1056);
            int pageWidth = page.optInt("pageWidth", 816);

            double zohoSignA4Width = 595.0;
            double zohoSignA4Height = 842.0;
            double writerA4Height = 1122.0;
            double writerA4Width = 796.0;

            double zohoSignHeight = (pageHeight / writerA4Height) * zohoSignA4Height;
            double zohoSignWidth = (pageWidth / writerA4Width) * zohoSignA4Width;

            double pageHeightFactor = zohoSignHeight / pageHeight;
            double pageWidthFactor = zohoSignWidth / pageWidth;

            // Same page-key, recipient and scaling rules as in getRadioGroups.
            pageNo = Integer.valueOf(pageNoKey.substring("Page".length())).intValue() - 1;

            JSONArray fields = page.optJSONArray("rects");
            int size = fields.length();
            for (int i = 0; i < size; i++) {

                JSONObject fieldJson = fields.optJSONObject(i);
                JSONObject fieldRect = fieldJson.optJSONObject("rect");
                JSONObject fieldFormat = fieldJson.optJSONObject("style");
                JSONObject sfInfo = fieldFormat.optJSONObject("sfInfo");
                String recipient = sfInfo.optString("recipient").substring(9);
                String fieldId = fieldFormat.optString("id");
                int rcptNo = Integer.parseInt(recipient);

                // This id set is separate from the one in getRadioGroups, so radio fields are seen
                // again here. They get no coordinates and no switch case, so they are only marked
                // as taken; their output comes from radioGroupsInDoc.
                if (rcptNo == recipientNo && !fieldIdsInDoc.toList().contains(fieldId)) {

                    String fieldType = sfInfo.optString("sfType");
                    Boolean isMandatory = sfInfo.optBoolean("mandatory");

                    // Falls back to the field id only when "name" is missing.
                    String fieldName = fieldFormat.optString("name", fieldId);
                    String fieldValue = sfInfo.optString("value");
                    String dateFormat = null;
                    JSONArray optionsArray = null;
                    // The id is marked as taken before its type is checked, so a field of an
                    // unknown type still blocks later fields with the same id.
                    fieldIdsInDoc.put(fieldId);
                    JSONObject fieldObj = new JSONObject();
                    fieldObj.put("document_id", documentId);
                    fieldObj.put("page_no", pageNo);
                    fieldObj.put("field_name", fieldName);
                    fieldObj.put("field_label", fieldName);
                    fieldObj.put("is_mandatory", isMandatory);

                    if (!fieldType.equals("radio")) {
                        fieldObj.put("abs_width", (int) (fieldRect.optInt("width") * pageWidthFactor));
                        fieldObj.put("abs_height", (int) (fieldRect.optInt("height") * pageHeightFactor));
                        fieldObj.put("x_coord", (int) (fieldRect.optInt("left") * pageWidthFactor));
                        fieldObj.put("y_coord", (int) (fieldRect.optInt("top") * pageHeightFactor));
                    }

                    // Some types overwrite field_label with a fixed text. Textbox, customdate,
                    // checkbox, attachment and dropdown keep the field name as their label.
                    switch (fieldType) {
                    case ("company"):
                        fieldObj.put("field_type_name", "Company");
                        fieldObj.put("field_label", "Company");
                        textFields.put(fieldObj);
                        break;
                    case ("email"):
                        fieldObj.put("field_type_name", "Email");
                        fieldObj.put("field_label", "Email");
                        textFields.put(fieldObj);
                        break;
                    case ("fullName"):
                        fieldObj.put("field_type_name", "Name");
                        fieldObj.put("field_label", "Full name");
                        textFields.put(fieldObj);
                        break;
                    case ("jobTitle"):
                        fieldObj.put("field_type_name", "Jobtitle");
                        fieldObj.put("field_label", "Job title");
                        textFields.put(fieldObj);
                        break;
                    case ("textbox"):
                        fieldObj.put("field_type_name", "Textfield");
                        textFields.put(fieldObj);
                        break;
                    case ("date"):
                        fieldObj.put("field_type_name", "Date");
                        fieldObj.put("field_label", "Sign Date");
                        dateFields.put(fieldObj);
                        break;
                    case ("customdate"):
                        fieldObj.put("field_type_name", "CustomDate");
                        // Takes the text between dateformat=" and the next quote, e.g.
                        // dateformat="dd/MM/yyyy" gives dd/MM/yyyy. A value without that marker
                        // throws.
                        dateFormat = fieldValue.split("dateformat=\"")[1];
                        dateFormat = dateFormat.split("\"")[0];
                        fieldObj.put("date_format", dateFormat);
                        dateFields.put(fieldObj);
                        break;
                    case ("signature"):
                        fieldObj.put("field_type_name", "Signature");
                        fieldObj.put("field_label", "Signature");
                        imageFields.put(fieldObj);
                        break;
                    case ("initial"):
                        fieldObj.put("field_type_name", "Initial");
                        fieldObj.put("field_label", "Initial");
                        imageFields.put(fieldObj);
                        break;
                    case ("checkbox"):
                        fieldObj.put("field_type_name", "Checkbox");
                        checkBoxes.put(fieldObj);
                        break;
                    case ("attachment"):
                        fieldObj.put("field_type_name", "Attachment");
                        fileFields.put(fieldObj);
                        break;
                    case ("dropdown"):
                        fieldObj.put("field_type_name", "Dropdown");

                        // options="A,B,C" gives three entries with dropdown_order 0, 1 and 2.
                        // String.split drops trailing empty pieces, so "A,B," gives only two.
                        String dropdownValues = fieldValue.split("options=\"")[1];
                        dropdownValues = dropdownValues.split("\"")[0];
                        String[] options = dropdownValues.split(",");
                        optionsArray = new JSONArray();
                        int l = options.length;
                        for (int idx = 0; idx < l; idx++) {

                            String optionValue = options[idx];
                            JSONObject optionJSON = new JSONObject();

                            optionJSON.put("dropdown_value", optionValue);
                            optionJSON.put("dropdown_order", idx);
                            optionsArray.put(optionJSON);
                        }
                        fieldObj.put("dropdown_values", optionsArray);
                        dropdownFields.put(fieldObj);
                        break;
                    default:
                        break;
                    }
                }
            }
        }
        fieldsList.put("text_fields", textFields);
        fieldsList.put("date_fields", dateFields);
        fieldsList.put("image_fields", imageFields);
        fieldsList.put("check_boxes", checkBoxes);
        fieldsList.put("radio_groups", radioGroups);
        fieldsList.put("file_fields", fileFields);
        fieldsList.put("dropdown_fields", dropdownFields);

        return fieldsList;
    }

    /**
     * Adds the fill submit writer job.
     *
     * @param userBean
     *            the user bean
     * @param jobAdditionalInfo
     *            the job additional info
     * @param versionId
     *            the version id
     * @return the ZW mail merge job info
     * @throws Exception
     *             the exception
     */
    public static ZWMailMergeJobInfo addFillSubmitWriterJob(DocumentDetailsBean userBean, JSONObject jobAdditionalInfo, String versionId) throws Exception {
        long jobId = -1;
        String zDocFilePath = "";
        try {

            ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
            String currentUserZuid = userBean.getCurrentUserZuidString();
            String authorId = userBean.getOwnerZuidString();
            String resourceId = userBean.getResourceId();
            String soid = PricingUtil.getZidForMailLimit(currentUserZuid, resourceId, userBean.getDocumentManagement());

            ZWResourceInfo resourceInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getResourceDetails(resourceId);
            String documentName = DocumentUtil.getDocumentName(resourceInfo.getName());
            String lang = DocumentUtil.getUserLanguage(userBean);
            new ZWFileInfoBean(resourceId, documentName, null, null, lang, versionId);
            long executeTime = -1;

            int jobType = 8;
            int category = 4;
            LOGGER.log(Level.INFO, "ZUID: {0} OWNER ZUID: {1} FILLMERGE: CREATING FILLMERGE SCHEDULER JOB FOR {2}, SCHEDULE TIME: {3}", new Object[] { currentUserZuid, authorId, resourceId, executeTime });
            // The job id is made first because the additional info file is saved under it.
            jobId = ZWApiFactory.getInstance().getZWOneTimeJobApi().generateJobId(authorId);
            int jobStatus = 1;

            String filePath = saveJobAdditionalInfo(jobId, soid, userBean, jobAdditionalInfo);
            // Stops before addJobInfo, so no job record is written without its info file.
            if (filePath == null) {
                throw new Exception("Error in saving additionalInfo in dfile");
            }

            // The job record holds only the file path and zid; the full additional info stays in
            // the saved file.
            JSONObject additionalInfo = new JSONObject();
            additionalInfo.put("file_path", filePath);
            additionalInfo.put("zid", soid);
            // executeTime is still -1 here, so the job always runs at the current time.
            executeTime = (executeTime != -1) ? executeTime : System.currentTimeMillis();
            fillMergeApi.addJobInfo(soid, jobId, authorId, resourceId, zDocFilePath, authorId, WriterConstants.ZFS.SERVICETYPE_WRITER, jobType, System.currentTimeMillis(), executeTime, jobStatus, additionalInfo, category);
            LOGGER.log(Level.INFO, "ZUID: {0} FILLMERGE: NEW JOB CREATED : {1}", new Object[] { authorId, jobId });
            ZWMailMergeJobInfo jobInfo = fillMergeApi.getJobInfo(jobId);

            return jobInfo;

        } catch (Exception e) {
            // Logged and rethrown, so callers still see the original exception.
            LOGGER.log(Level.WARNING, "EXCEPTION IN SCHEDULING JOBS. Exception: ", e);
            throw e;
        }
    }

    /**
     * Replace sequence number fields in value.
     *
     * @param fieldValue
     *            the field value
     * @param sequenceNumberInfo
     *            the sequence number info
     * @return the string
     */
    public static String replaceSequenceNumberFieldsInValue(String fieldValue, JSONObject sequenceNumberInfo) {
        String replacedFieldValue = fieldValue;
        if (sequenceNumberInfo == null) {
            return replacedFieldValue;
        }
        // Each label between the merge markers is looked up in sequenceNumberInfo. With a label
        // that maps to "7", "x" + start + label + end + "y" becomes "x7y". Labels with no value
        // stay in place and the search goes on past their end marker.
        int mergeStartIdx = fieldValue.indexOf(DocumentConstants.UNICODE.MERGE_START.getCode());
        int mergeEndIdx = fieldValue.indexOf(DocumentConstants.UNICODE.MERGE_END.getCode());
        String fieldLabel = "";
        String fieldVal = "";
        while (mergeStartIdx != -1) {
            fieldLabel = replacedFieldValue.substring(mergeStartIdx + 1, mergeEndIdx);
            fieldVal = sequenceNumberInfo.optString(fieldLabel, "");
            int nextSearchIdx = mergeEndIdx + 1;
            if (!fieldVal.equals("")) {
                // String.replace changes every copy of this placeholder at once, not just the one
                // found.
                replacedFieldValue = replacedFieldValue.replace(DocumentConstants.UNICODE.MERGE_START.getCode() + fieldLabel + DocumentConstants.UNICODE.MERGE_END.getCode(), fieldVal);
                // the text after the replaced field has shifted; continue right after the inserted value
                nextSearchIdx = mergeStartIdx + fieldVal.length();
            }

            mergeStartIdx = replacedFieldValue.indexOf(DocumentConstants.UNICODE.MERGE_START.getCode(), nextSearchIdx);
            // The end marker is searched from the current start marker. If an end marker is
            // missing, the substring call above throws.
            mergeEndIdx = replacedFieldValue.indexOf(DocumentConstants.UNICODE.MERGE_END.getCode(), mergeStartIdx);
        }
        return replacedFieldValue;
    }

    /**
     * Replace fields in recipients array.
     *
     * @param recipient
     *            the recipient
     * @param filledData
     *            the filled data
     * @return the JSON array
     */
    public static JSONArray replaceFieldsInRecipientsArray(JSONArray recipient, JSONObject filledData) {

        // Changes the given array in place and returns that same array.
        for (int i = 0; i < recipient.length(); i++) {
            String currentRecipient = recipient.optString(i);
            // "${email}" is replaced by filledData's "email" value, or by "" if there is none.
            // Entries that do not start with "${" are kept as they are.
            if (currentRecipient.startsWith("${")) {
                // Every "${" and "}" is removed, including any inside the name.
                currentRecipient = currentRecipient.replaceAll("\\$\\{", "");
                currentRecipient = currentRecipient.replaceAll("\\}", "");
                String emailValue = filledData.optString(currentRecipient);
                recipient.put(i, emailValue);
            }
        }
        return recipient;
    }

    /**
     * Replace fields in recipients.
     *
     * @param recipient
     *            the recipient
     * @param filledData
     *            the filled data
     * @return the string
     */
    public static String replaceFieldsInRecipients(JSONArray recipient, JSONObject filledData) {
        recipient = replaceFieldsInRecipientsArray(recipient, filledData);
        // org.json's join writes each string in quotes, so ["a", "b"] gives "a","b" including the
        // quotes.
        return recipient.join(",");
    }

    /**
     * Adds the record to fill submit job.
     *
     * @param userBean
     *            the user bean
     * @param jobInfo
     *            the job info
     * @param recordId
     *            the record id
     * @param recordInfo
     *            the record info
     * @param additionalInfo
     *            the additional info
     * @param executeTime
     *            the execute time
     * @return true, if successful
     * @throws Exception
     *             the exception
     */
    public static boolean addRecordToFillSubmitJob(DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, long recordId, JSONObject recordInfo, JSONObject additionalInfo, int executeTime) throws Exception {

        // A given executeTime only decides the record's starting status; the time itself is not
        // stored here.
        int recordStatus = ((executeTime != -1) ? 4 : 0);
        // Records start with empty operation info; updateFillSubmitRecordInfo fills it in later.
        JSONObject operationInfo = new JSONObject();
        ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
        boolean addStatus = fillMergeApi.addRecordInfo(jobInfo, recordId, recordInfo, operationInfo, recordStatus, additionalInfo);
        return addStatus;
    }

    /**
     * Gets the d file name for Z doc.
     *
     * @return the d file name for Z doc
     */
    private static String getDFileNameForZDoc() {
        // The random prefix keeps file names apart; every name ends in "_zdoc.json".
        return CommonUtils.generateRandomString() + "_zdoc.json";
    }

    /**
     * Gets the Fill-Submit job categories.
     *
     * @return the Fill-Submit job categories.
     * @throws Exception
     *             the exception
     */
    public static List<Integer> getFillSubmitJobCategories() throws Exception {
        List<Integer> categories = new ArrayList<>();
        // Must match the category that addFillSubmitWriterJob passes to addJobInfo.
        categories.add(4);
        return categories;
    }

    /**
     * Gets the fill submit records.
     *
     * @param jobInfo
     *            the job info
     * @return list of {@link ZWMailMergeRecordInfo} records
     * @throws Exception
     *             the exception
     */
    public static List<ZWMailMergeRecordInfo> getFillSubmitRecords(ZWMailMergeJobInfo jobInfo) throws Exception {
        ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
        return fillMergeApi.getRecordsInfo(jobInfo);
    }

    /**
     * Gets the fill submit record.
     *
     * @param jobInfo
     *            the job info
     * @param recordId
     *            the record id
     * @return {@link ZWMailMergeRecordInfo} record, with the specified record
     *         id, if it exists. Else null.
     * @throws Exception
     *             the exception
     */
    public static ZWMailMergeRecordInfo getFillSubmitRecord(ZWMailMergeJobInfo jobInfo, long recordId) throws Exception {

        List<ZWMailMergeRecordInfo> recordsInfo = getFillSubmitRecords(jobInfo);

        // Loads every record of the job and scans them in a linear pass; gives null if none has
        // this id.
        for (ZWMailMergeRecordInfo recordInfo : recordsInfo) {
            if (recordInfo.getRecordId() == recordId) {
                return recordInfo;
            }
        }
        return null;
    }

    /**
     * Gets the fill submit record.
     *
     * @param recordId
     *            the record id
     * @return {@link ZWMailMergeRecordInfo} record, with the specified record
     *         id, if it exists. Else null.
     * @throws Exception
     *             the exception
     */
    public static ZWMailMergeRecordInfo getFillSubmitRecord(long recordId) throws Exception {

        List<Integer> categories = new ArrayList<>();
        categories.add(4);
        ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
        // Looks up by record id alone, with no job info needed.
        ZWMailMergeRecordInfo recordInfo = fillMergeApi.getRecordInfo(recordId);
        return recordInfo;
    }

    /**
     * Update fill submit record info.
     *
     * @param userBean
     *            the user bean
     * @param jobId
     *            the job id
     * @param recordId
     *            the record id
     * @param operationInfo
     *            the operation info
     * @param status
     *            the status
     * @param isRetry
     *            the is retry
     * @return true, if successful
     * @throws Exception
     *             the exception
     */
    public static boolean updateFillSubmitRecordInfo(DocumentDetailsBean userBean, long jobId, long recordId, JSONObject operationInfo, int status, boolean isRetry) throws Exception {

        ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();

        ZWMailMergeJobInfo jobInfo = fillMergeApi.getJobInfo(jobId);
        ZWMailMergeRecordInfo recordInfo = fillMergeApi.getRecordInfo(jobInfo, recordId);
        // Operation info is always written. The status is written after it only when status is not
        // -1, which means "leave unchanged".
        fillMergeApi.updateRecordOperationStatus(jobInfo, recordInfo, operationInfo);
        if (status != -1) {
            fillMergeApi.updateRecordStatus(jobInfo, recordInfo, status);
        }

        // Always true; failures reach the caller as exceptions.
        return true;
    }

    /**
     * Update additional info.
     *
     * @param jobInfo
     *            the job info
     * @param recordInfo
     *            the record info
     * @param additionalInfo
     *            the additional info
     * @return true, if successful
     * @throws Exception
     *             the exception
     */
    public static boolean updateRecordAdditionalInfo(final ZWMailMergeJobInfo jobInfo, final ZWMailMergeRecordInfo recordInfo, JSONObject additionalInfo) throws Exception {
        ZWMailMergeJobApi fillMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
        fillMergeApi.updateRecordAdditionalInfo(jobInfo, recordInfo, additionalInfo);
        // Always true; failures reach the caller as exceptions.
        return true;
    }

}
