/*
 * Keeps a spreadsheet copy of automation submissions. createBackUp makes a workbook named after
 * the document and writes the header row, addFields appends header columns, updateFields renames
 * header cells when field names change, and addRecord appends one row per submission. The JSON
 * that createBackUp returns carries workbook_id and worksheet_id, and the other three public
 * methods read exactly those two keys from the sheetInfo they receive, so that object must be kept
 * and passed back. Header cells hold field names, and addRecord keys each row by the same names,
 * which is how values line up with columns.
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

public class AutomationDataBackup
{

  private static Logger logger = Logger.getLogger(AutomationDataBackup.class.getName());
  private static final String SUBMITTED_TIME = "Submitted time";
  /**
   * Both labels are the first two header columns and also keys that addRecord writes, so they must
   * match exactly.
   */
  private static final String SUBMITTED_USER = "Submitted user";

  /**
   *
   * Creates a sheet to store the backup data
   *
   * @param userBean
   *          basic document details
   * @param fields
   *          by default empty
   * @throws Exception
   */
  public static JSONObject createBackUp(DocumentDetailsBean userBean, JSONArray fields) throws Exception
  {
    logger.log(Level.INFO, "ZUID: null DOCID: -1 AUTOMATION: CREATE SHEET CALLED");
    String zuid = userBean.getCurrentUserZuidString();
    ZWResourceInfo rInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getResourceDetails(userBean.getResourceId());
    // The workbook name is the document's name plus " Sheet", so "Invoice" becomes "Invoice
    // Sheet".
    String newSheetName = rInfo.getName() + " Sheet";
    JSONObject sheetInfo = ZWApiFactory.getInstance().getZWSheetAPI().createWorkBook(zuid, newSheetName);
    JSONObject result = new JSONObject();
    String sheetRid = sheetInfo.optString("resource_id");
    String worksheetId = sheetInfo.optString("worksheet_id");

    result.put("workbook_id", sheetRid);
    result.put("workbook_name", sheetInfo.optString("workbook_name"));
    result.put("worksheet_id", worksheetId);
    result.put("worksheet_name", sheetInfo.optString("worksheet_name"));

    // With no fields, the header gets only the two submission columns.
    if (fields == null)
    {
      fields = new JSONArray();
    }

    // The defaults go in first, so the header reads Submitted time, Submitted user, then the field
    // names in list order.
    JSONArray defaultFields = new JSONArray();
    defaultFields.put(SUBMITTED_TIME);
    defaultFields.put(SUBMITTED_USER);

    ZWApiFactory.getInstance().getZWSheetAPI().insertColumns(zuid, sheetRid, worksheetId, 1, 1, getFieldNames(fields, defaultFields));
    logger.log(Level.INFO, "ZUID: null DOCID: -1 AUTOMATION: CREATE SHEET COMPLETED:" + result);
    return result;
  }

  /**
   *
   * Adds fields to the back up sheet
   *
   * @param userBean
   * @param sheetInfo
   * @param fields
   * @throws Exception
   */
  public static boolean addFields(DocumentDetailsBean userBean, JSONObject sheetInfo, JSONArray fields) throws Exception
  {
    logger.log(Level.INFO, "ZUID: null DOCID: -1 AUTOMATION: ADD COLUMNS CALLED");
    String zuid = userBean.getCurrentUserZuidString();
    String sheetResourceId = sheetInfo.optString("workbook_id");
    String workSheetId = sheetInfo.optString("worksheet_id");
    logger.log(Level.INFO, "ZUID: null DOCID: -1 AUTOMATION: ADD COLUMNS RID:" + sheetResourceId + " SHEETID:" + workSheetId);
    // Unlike createBackUp, this adds no default columns; only the names of the given fields are
    // sent.
    return ZWApiFactory.getInstance().getZWSheetAPI().insertColumns(zuid, sheetResourceId, workSheetId, getFieldNames(fields));
  }

  /**
   *
   * Updates the field names when the file is modified
   *
   * @param userBean
   * @param sheetInfo
   * @param jsonModel
   * @param fields
   * @throws Exception
   */
  public static void updateFields(DocumentDetailsBean userBean, JSONObject sheetInfo, MailMergeDataModel jsonModel, JSONArray fields) throws Exception
  {
    logger.log(Level.INFO, "ZUID: null DOCID: -1 AUTOMATION: UPDATE CAOLUMNS CALLED");
    String zuid = userBean.getCurrentUserZuidString();
    String sheetResourceId = sheetInfo.optString("workbook_id");
    String workSheetId = sheetInfo.optString("worksheet_id");
    logger.log(Level.INFO, "ZUID: null DOCID: -1 AUTOMATION: UPDATE COLUMNS RID:" + sheetResourceId + " SHEETID:" + workSheetId);
    JSONArray totalFields = jsonModel.getFields();
    // Checking whether field is change or not
    
    JSONObject fieldMapping = new JSONObject();
    
    for (int i = 0; i < fields.length(); i++)
    {
      JSONObject newFieldInfo = fields.optJSONObject(i);
      String newFieldId = MailMergeFieldUtil.getFieldId(newFieldInfo);
      JSONObject oldFieldInfo = fieldMapping.optJSONObject(newFieldId);
      
      if (oldFieldInfo == null)
      {
        // Each scan starts from the first stored field and caches every field it passes until the
        // match, so a miss caches them all.
        for (int j = 0; j < totalFields.length(); j++)
        {
          JSONObject fieldInfo = totalFields.getJSONObject(j);
          String fieldId = MailMergeFieldUtil.getFieldId(fieldInfo);
          fieldMapping.put(fieldId, fieldInfo);
          
          if (fieldId.equals(newFieldId))
          {
            //field found
            oldFieldInfo = fieldInfo;
            break;
          }
        }
      }
      
      // A field id that is absent from the model is skipped, and nothing is renamed for it.
      if (oldFieldInfo != null)
      {
        String oldName = MailMergeFieldUtil.getFieldName(oldFieldInfo);
        String newName = MailMergeFieldUtil.getFieldName(newFieldInfo);
        // Replaces the old name with the new one in header row 1. For example, id f1 stored as
        // "Name" and sent as "Full Name" renames that header cell.
        ZWApiFactory.getInstance().getZWSheetAPI().replaceContent(zuid, sheetResourceId, workSheetId, oldName, newName, "row", 1, true, true);
      }
    }
  }

  /**
   *
   * Adds the record data to the backup sheet
   *
   * @param userBean
   * @param sheetInfo
   * @param jsonModel
   * @param record
   * @throws Exception
   */
  public static boolean addRecord(DocumentDetailsBean userBean, JSONObject sheetInfo, MailMergeDataModel jsonModel, JSONObject record) throws Exception
  {
    logger.log(Level.INFO, "ZUID: null DOCID: -1 AUTOMATION: ADD SHEET DATA CALLED");
    String zuid = userBean.getCurrentUserZuidString();
    String sheetResourceId = sheetInfo.optString("workbook_id");
    String workSheetId = sheetInfo.optString("worksheet_id");
    logger.log(Level.INFO, "ZUID: null DOCID: -1 AUTOMATION: ADD SHEET DATA RID:" + sheetResourceId + " SHEETID:" + workSheetId);
    JSONObject formatedData = getRecordSaveFormat(jsonModel.getFields(), record);
    // submitted_time is read as epoch milliseconds. A missing value becomes 0, so the cell shows
    // the epoch start in the default locale format.
    formatedData.put(SUBMITTED_TIME, new Date(record.optLong("submitted_time")).toLocaleString());

    // A missing zid defaults to "-1", which leaves the Submitted user cell unset for that row.
    if (!"-1".equals(record.optString("zid", "-1")))
    {
      formatedData.put(SUBMITTED_USER, UserUtils.getFullName(record.optString("zid")));
    }

    JSONArray data = new JSONArray();
    data.put(formatedData);
    // A reply without a status key counts as failure.
    boolean result = ZWApiFactory.getInstance().getZWSheetAPI().appendRowsInWorkSheet(zuid, sheetResourceId, workSheetId, data).optBoolean("status", false);
    logger.log(Level.INFO, "ZUID: null DOCID: -1 AUTOMATION: ADD SHEET DATA COMPLETED " + result);
    return result;
  }

  /**
   *
   * Gets the field name from field list
   *
   * @param fields
   * @throws Exception
   */
  private static JSONArray getFieldNames(JSONArray fields) throws Exception
  {
    return getFieldNames(fields, null);
  }

  private static JSONArray getFieldNames(JSONArray fields, JSONArray defaultFieldNames) throws Exception
  {
    // When defaultFieldNames is given, the names are appended to that array itself, so it is
    // changed in place. For example, defaults [Submitted time, Submitted user] plus fields named A
    // and B end as [Submitted time, Submitted user, A, B].
    JSONArray fieldNames = defaultFieldNames != null ? defaultFieldNames : new JSONArray();

    for (int i = 0; i < fields.length(); i++)
    {
      JSONObject fieldInfo = fields.getJSONObject(i);
      String fieldName = MailMergeFieldUtil.getFieldName(fieldInfo);
      fieldNames.put(fieldName);
    }

    return fieldNames;
  }

  /**
   *
   * Get the records in sheet save format
   *
   * @param fields
   * @param record
   * @throws Exception
   */
  private static JSONObject getRecordSaveFormat(JSONArray fields, JSONObject record) throws Exception
  {
    JSONObject result = new JSONObject();

    for (int i = 0; i < fields.length(); i++)
    {
      JSONObject fieldInfo = fields.getJSONObject(i);
      String fieldId = MailMergeFieldUtil.getFieldId(fieldInfo);
      String fieldName = MailMergeFieldUtil.getFieldName(fieldInfo);
      // Values are looked up by field id but written under the field name. A field the record
      // lacks gets an empty string, and when two fields share a name only the later value is kept.
      String fieldValue = record.optString(fieldId, "");
      result.putOpt(fieldName, fieldValue);
    }

    return result;
  }

}
