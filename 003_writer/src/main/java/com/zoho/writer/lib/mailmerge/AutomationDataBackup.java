/*
 * Mirrors automation submissions into a spreadsheet through the sheet API. createBackUp creates a
 * workbook named after the current document and writes a header of two fixed columns followed by
 * the field names. addFields appends more header columns, updateFields rewrites header text when
 * field names change, and addRecord appends one row whose keys are field display names. The later
 * methods read workbook_id and worksheet_id from the JSON that createBackUp returns, so that
 * result must be stored and passed back in.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.UserUtils;

import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class AutomationDataBackup {
    private static Logger logger = Logger.getLogger(AutomationDataBackup.class.getName());

    /**
     * These two labels serve both as header columns in createBackUp and as row keys in addRecord,
     * so both uses must keep the exact same text.
     */
    private static final String SUBMITTED_TIME = "Submitted time";
    private static final String SUBMITTED_USER = "Submitted user";

    public static JSONObject createBackUp(DocumentDetailsBean userBean, JSONArray fields) throws Exception {
        logger.log(Level.INFO, "ZUID: null DOCID: -1 AUTOMATION: CREATE SHEET CALLED");
        String zuid = userBean.getCurrentUserZuidString();
        ZWResourceInfo rInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getResourceDetails(userBean.getResourceId());
        String newSheetName = rInfo.getName() + " Sheet";
        JSONObject sheetInfo = ZWApiFactory.getInstance().getZWSheetAPI().createWorkBook(zuid, newSheetName);
        JSONObject result = new JSONObject();
        String sheetRid = sheetInfo.optString("resource_id");
        String worksheetId = sheetInfo.optString("worksheet_id");
        result.put("workbook_id", sheetRid);
        result.put("workbook_name", sheetInfo.optString("workbook_name"));
        result.put("worksheet_id", worksheetId);
        result.put("worksheet_name", sheetInfo.optString("worksheet_name"));
        // A null field list still yields a sheet, with a header of only the two fixed columns.
        if (fields == null) {
            fields = new JSONArray();
        }
        JSONArray defaultFields = new JSONArray();
        defaultFields.put(SUBMITTED_TIME);
        defaultFields.put(SUBMITTED_USER);
        // defaultFields is the accumulator that getFieldNames appends to, so the header order is
        // Submitted time, Submitted user, then each field name in input order; for fields named
        // Name and Email that gives four columns.
        ZWApiFactory.getInstance().getZWSheetAPI().insertColumns(zuid, sheetRid, worksheetId, 1, 1, getFieldNames(fields, defaultFields));
        logger.log(Level.INFO, "ZUID: null DOCID: -1 AUTOMATION: CREATE SHEET COMPLETED:" + result );
        return result;
    }

    public static boolean addFields(DocumentDetailsBean userBean, JSONObject sheetInfo, JSONArray fields) throws Exception {
        logger.log(Level.INFO, "ZUID: null DOCID: -1 AUTOMATION: ADD COLUMNS CALLED");
        String zuid = userBean.getCurrentUserZuidString();
        String sheetResourceId = sheetInfo.optString("workbook_id");
        String workSheetId = sheetInfo.optString("worksheet_id");
        logger.log(Level.INFO, "ZUID: null DOCID: -1 AUTOMATION: ADD COLUMNS RID:"+sheetResourceId + " SHEETID:"+ workSheetId);
        // Only the field names are sent, without the fixed columns, because createBackUp already
        // wrote those.
        return ZWApiFactory.getInstance().getZWSheetAPI().insertColumns(zuid, sheetResourceId, workSheetId, getFieldNames(fields));
    }

    public static void updateFields(DocumentDetailsBean userBean, JSONObject sheetInfo, MailMergeDataModel jsonModel, JSONArray fields) throws Exception {
        logger.log(Level.INFO, "ZUID: null DOCID: -1 AUTOMATION: UPDATE CAOLUMNS CALLED");
        String zuid = userBean.getCurrentUserZuidString();
        String sheetResourceId = sheetInfo.optString("workbook_id");
        String workSheetId = sheetInfo.optString("worksheet_id");
        logger.log(Level.INFO, "ZUID: null DOCID: -1 AUTOMATION: UPDATE COLUMNS RID:"+sheetResourceId + " SHEETID:"+ workSheetId);
        // fieldMapping caches id-to-field entries seen while scanning totalFields, so an id
        // already passed is found without another scan.
        JSONArray totalFields = jsonModel.getFields();//Find the diff and update the column name.
        JSONObject fieldMapping = new JSONObject();
        // For each changed field, the cache is checked first and totalFields is scanned only on a
        // miss, stopping at the match; with stored ids [a,b,c] and changes [c,a], the scan for c
        // caches a, b and c, and a is then a cache hit.
        for (int i = 0; i < fields.length(); i++) {
            JSONObject newFieldInfo = fields.optJSONObject(i);
            String newFieldId = MailMergeFieldUtil.getFieldId(newFieldInfo);
            JSONObject oldFieldInfo = fieldMapping.optJSONObject(newFieldId);
            if (oldFieldInfo == null) {
                for (int j=0;j< totalFields.length();j++) {
                    JSONObject fieldInfo = totalFields.getJSONObject(j);
                    String fieldId = MailMergeFieldUtil.getFieldId(fieldInfo);
                    fieldMapping.put(fieldId, fieldInfo);
                    if (fieldId.equals(newFieldId)) {
                        oldFieldInfo = fieldInfo;
                        break;
                    }
                }
            }
            // Changed fields whose id is not in the stored model are skipped; otherwise the header
            // cell holding the old display name is replaced with the new one.
            if (oldFieldInfo != null) {
                String oldName =  MailMergeFieldUtil.getFieldName(oldFieldInfo);
                String newName =  MailMergeFieldUtil.getFieldName(newFieldInfo);
                ZWApiFactory.getInstance().getZWSheetAPI().replaceContent(zuid, sheetResourceId, workSheetId, oldName, newName, "row", 1, true, true);
            }
        }
    }

    public static boolean addRecord(DocumentDetailsBean userBean, JSONObject sheetInfo, MailMergeDataModel jsonModel, JSONObject record) throws Exception {
        logger.log(Level.INFO, "ZUID: null DOCID: -1 AUTOMATION: ADD SHEET DATA CALLED");
        String zuid = userBean.getCurrentUserZuidString();
        String sheetResourceId = sheetInfo.optString("workbook_id");
        String workSheetId = sheetInfo.optString("worksheet_id");
        logger.log(Level.INFO, "ZUID: null DOCID: -1 AUTOMATION: ADD SHEET DATA RID:"+sheetResourceId + " SHEETID:"+ workSheetId);
        // Cells are keyed by display name, which is what the header row holds, while values are
        // looked up by field id.
        JSONObject formatedData = getRecordSaveFormat(jsonModel.getFields(), record);
        // A record without submitted_time gives optLong 0, so the cell shows the epoch start,
        // formatted in the server's default locale.
        formatedData.put(SUBMITTED_TIME, new Date(record.optLong("submitted_time")).toLocaleString());
        // A missing zid defaults to "-1", which leaves the Submitted user key out of the row.
        if (!"-1".equals(record.optString("zid", "-1"))) {
            formatedData.put(SUBMITTED_USER, UserUtils.getFullName(record.optString("zid")));
        }
        JSONArray data = new JSONArray();
        data.put(formatedData);
        boolean result = ZWApiFactory.getInstance().getZWSheetAPI().appendRowsInWorkSheet(zuid, sheetResourceId, workSheetId, data);
        logger.log(Level.INFO, "ZUID: null DOCID: -1 AUTOMATION: ADD SHEET DATA COMPLETED " + result);
        return result;
    }

    private static JSONArray getFieldNames(JSONArray fields) throws Exception {
        return getFieldNames(fields, null);
    }

    /**
     * When defaultFieldNames is given, it is changed in place and returned rather than copied.
     */
    private static JSONArray getFieldNames(JSONArray fields, JSONArray defaultFieldNames) throws Exception {
        JSONArray fieldNames = defaultFieldNames != null ? defaultFieldNames : new JSONArray();
        for (int i=0;i<fields.length();i++) {
            JSONObject fieldInfo = fields.getJSONObject(i);
            String fieldName = MailMergeFieldUtil.getFieldName(fieldInfo);
            fieldNames.put(fieldName);
        }
        return fieldNames;
    }

    /**
     * Every model field gets a cell, with "" where the record has no value for its id; two fields
     * with the same display name share one key, and the later one wins.
     */
    private static JSONObject getRecordSaveFormat(JSONArray fields, JSONObject record) throws Exception {
        JSONObject result = new JSONObject();
        for (int i=0;i<fields.length();i++) {
            JSONObject fieldInfo = fields.getJSONObject(i);
            String fieldId = MailMergeFieldUtil.getFieldId(fieldInfo);
            String fieldName = MailMergeFieldUtil.getFieldName(fieldInfo);
            String fieldValue = record.optString(fieldId,"");
            result.putOpt(fieldName, fieldValue);
        }
        return result;
    }

}
