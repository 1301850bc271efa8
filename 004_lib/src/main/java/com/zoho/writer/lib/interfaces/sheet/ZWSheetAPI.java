/*
 * Declares the spreadsheet operations used from a document. It covers creating workbooks,
 * including one built from chart properties and raw workbook bytes, and getting chart images and
 * clip data. It also covers working on named sheets: inserting columns, appending rows, replacing
 * text, reading and setting ranges, renaming and adding images. Most calls identify the target by
 * a module zid plus a workbook id and sheet name. Some calls return JSONObject and declare
 * Exception, while others, such as insertColumns and replaceContent, report only a boolean and
 * declare no checked exception.
 */
package com.zoho.writer.lib.interfaces.sheet;

import org.json.JSONArray;
import org.json.JSONObject;

public interface ZWSheetAPI {

    /**
     * The workbook arrives as a byte array, and the chart is described by a properties string
     * instead of a JSON object.
     */
    JSONObject createChartWorkBook(String modOrgId, String modZid, String chartProperties, byte[] workbook) throws Exception;

    JSONObject getChartImage(String modOrgId, String modZid, String resourceId, String chartId, String imageProperties) throws Exception;

    JSONObject createWorkBook(String modZid, String workbookName) throws Exception;

    /**
     * Adds a source type and source id to the two-argument form, so a workbook can be created from
     * an existing source instead of empty.
     */
    JSONObject createWorkBook(String modZid, String workbookName, String sourceType, String sourceId) throws Exception;

    /**
     * Places columnCount columns starting at columnNumber, with header values taken from
     * headersList. insertColumnHeaders further down has the same parameters.
     */
    boolean insertColumns(String modZid, String workbookId, String sheetName, int columnNumber, int columnCount, JSONArray headersList);

    /**
     * This overload puts each column's details in one JSONArray instead of a start index, count
     * and header list.
     */
    boolean insertColumns(String modZid, String workbookId, String sheetName, JSONArray columnsProperties);

    JSONObject appendRowsInWorkSheet(String modZid, String workbookId, String sheetName, JSONArray rowsList) throws Exception;

    /**
     * Replacement is controlled by the caller: replaceType and replaceCount limit what changes,
     * while matchCase and matchEntireCell narrow which cells count as a match.
     */
    boolean replaceContent(String modZid, String workbookId, String sheetName, String replaceString, String replaceWith, String replaceType, int replaceCount, boolean matchCase, boolean matchEntireCell);

    JSONObject getChartClipData(String modZid) throws Exception;

    JSONObject getTableClipData(String modZid) throws Exception;

    JSONObject setRangeContent(String modZid, JSONObject rangeContent) throws Exception;

    JSONObject getRangeContent(String modZid, JSONObject cellDetails, String replaceType) throws Exception;

    JSONObject createWorkSheet(String modZid, String workbookId, String workSheetName) throws Exception;

    JSONObject getUsedArea(String modZid, String workbookId, String sheetName) throws Exception;

    /**
     * Unlike most JSONObject-returning calls here, this one declares no checked exception.
     */
    JSONObject renameWorkSheet(String modZid, String workbookId, String sheetName, String newSheetName);

    boolean insertColumnHeaders(String modZid, String workbookId, String sheetName, int columnNumber, int columnCount, JSONArray headersList);

    boolean addImagesInWorkSheet(final String modZid, final String workbookid, final String sheetName, final JSONArray imageProperties) throws Exception;
}
