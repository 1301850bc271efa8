/*
 * Declares spreadsheet operations addressed by resource ID: creating workbooks, worksheets and
 * chart workbooks, and reading used areas, ranges and clip data. It also covers editing sheets by
 * inserting column headers, columns, rows and images, and by renaming sheets and replacing text.
 * Worksheet-level calls take a sheet name together with an identifier. Methods that build or read
 * content return JSON, and most edits report success as a boolean. renameWorkSheet,
 * insertColumnHeaders, both insertColumns overloads and replaceContent declare no checked
 * exception, so implementations of these cannot throw one.
 */
package com.zoho.writer.lib.interfaces.sheet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This is the class which will have the list of all ZWSheetAPI methods
 */
public interface ZWSheetAPI
{
    JSONObject createChartWorkBook(String sheetRID, String chartRID, String chartType, byte[] binaryData) throws Exception;

    JSONObject getChartImage(String rid, String chartType, String id, String chartImgRID, String chartImgType) throws Exception;

    JSONObject createWorkBook(final String rid, final String workBookName) throws Exception;

    /**
     * This overload also takes a panel type and a parent resource ID.
     */
    JSONObject createWorkBook(final String rid, final String workBookName, final String panelType, final String parentRID) throws Exception;

    JSONObject createWorkSheet(final String workBookRID, final String workSheetName, final String workBookName) throws Exception;

    JSONObject getUsedArea(final String rID, final String sheetName, final String identifier) throws Exception;

    JSONObject renameWorkSheet(final String rID, final String currentSheetName, final String newSheetName);

    /**
     * Column and row indexes fix where the header values start.
     */
    boolean insertColumnHeaders(String rID, final String sheetName, String identifier, int columnIndex, int rowIndex, JSONArray headerValues);

    boolean appendRowsInWorkSheet(final String rID, final String sheetName, final String identifier, final JSONArray rowsData) throws Exception;

    boolean addImagesInWorkSheet(final String rID, final String sheetName, final String identifier, final JSONArray previewJSON) throws Exception;

    boolean insertColumns(final String rID, final String sheetName, final String identifier, final int columnCount, final int columnStartIndex, final JSONArray columnSizeArray);

    /**
     * This overload omits the column count and start index and takes only the size array.
     */
    boolean insertColumns(final String rID, final String sheetName, final String identifier, final JSONArray columnSizeArray);

    /**
     * Takes the occurrence count, a cell to start from, a limit to one row and case matching.
     */
    boolean replaceContent(final String rID, final String sheetName, final String identifier, final String replacedWord, final String replaceWithWord, final String replacedCell, final int noOfOccurences, final boolean withinRow, final boolean matchCase);

    JSONObject getChartClipData(final String rID) throws Exception;

    JSONObject getTableClipData(final String rID) throws Exception;

    /**
     * rangeCommand selects the read, and the JSON object describes the range.
     */
    JSONObject getRangeContent(final String rID, final JSONObject jsonObject, final String rangeCommand) throws Exception;

}
