package com.zoho.writer.lib.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers that lay out spreadsheet headers for records with subforms: column letters, merge ranges
 * and image placement.
 */
public class SheetImplUtil {

    /**
     * Converts a zero-based column index to spreadsheet letters in bijective base 26. For example
     * 0 gives A, 25 gives Z, 26 gives AA, 701 gives ZZ and 702 gives AAA. A negative index gives
     * an empty string.
     */
    public static String getExcelColumn(int index) {
    StringBuilder columnName = new StringBuilder();

    while (index >= 0) {
        columnName.insert(0, (char) ('A' + (index % 26)));
        // Subtracting 1 after the division is what makes the base bijective, so 26 yields AA
        // rather than BA.
        index = (index / 26) - 1;
    }
    return columnName.toString();
    
    }

    /**
     * For each header in row 1 that has no subform field beneath it in row 2, returns a vertical
     * merge. For example index 2 gives "C1:C2".
     */
    public static List<String> findEmptyInSecondRow(JSONArray jsonArray1, JSONArray jsonArray2) {
        List<String> ranges = new ArrayList<>(); // To store result ranges

        for (int i = 0; i < jsonArray1.length(); i++) {
            String value1 = jsonArray1.optString(i, ""); // Default to empty string
            // If the second array is shorter, the missing positions count as empty and get merged
            // down.
            String value2 = jsonArray2.optString(i, ""); // Default to empty string

            // Check if JSONArray1 has a value and JSONArray2 is empty at the same index
            if (!value1.isEmpty() && value2.isEmpty()) {
                ranges.add(getExcelColumn(i) + "1:" + getExcelColumn(i) + "2");
            }
        }
        return ranges;
    }

    /**
     * Adds row 1 horizontal merges first and vertical merges second into "format_json" on
     * rangeInfo. It replaces any existing value there and returns the same object it was given.
     */
    public static JSONObject populateMergeFormatting(JSONObject rangeInfo, String worksheetName, JSONArray headerData, JSONArray subFormHeaderData) throws JSONException, UnsupportedEncodingException  {

        JSONArray formatJson = new JSONArray();

        // subform mergeCells formatting
        List<String> findSubformColumns = findExcelRanges(headerData);
        addMergeFormatting(findSubformColumns, formatJson, worksheetName, "merge_cells");

        // mergeDown formattings
        List<String> findMergeDown = findEmptyInSecondRow(headerData, subFormHeaderData);
        addMergeFormatting(findMergeDown, formatJson, worksheetName, "merge_down");

        rangeInfo.put("format_json", formatJson);
        return rangeInfo;

    }

    private static void addMergeFormatting(List<String> ranges, JSONArray formatJson, String worksheetName, String mergeType) throws JSONException, UnsupportedEncodingException {
        for (String range : ranges) {
            JSONObject worksheetInfo = new JSONObject();
            // The name is URL-encoded and then '+' is turned back into a space. So "Q1 Sales&Cost"
            // becomes "Q1 Sales%26Cost". A literal '+' is already "%2B" by then and is unaffected.
            worksheetInfo.put("worksheet_name", URLEncoder.encode(worksheetName,"UTF-8").replaceAll("\\+"," "));
            worksheetInfo.put("merge_cell", mergeType);
            worksheetInfo.put("range", range);
            formatJson.put(worksheetInfo);
        }
    }

    /**
     * Finds row 1 spans where a non-empty header is followed by blank padding columns. For example
     * ["A","","","B","C",""] gives ["A1:C1","E1:F1"]. Leading blanks open no range.
     */
    public static List<String> findExcelRanges(JSONArray jsonArray) {
        List<String> resultList = new ArrayList<>(); // To store the resulting ranges
        boolean previousEmpty = true; // Track if the previous element is empty

        for (int i = 0; i < jsonArray.length(); i++) {
            // getString throws JSONException when an entry is null or not a string, so every
            // element must be a string.
            String value = jsonArray.getString(i); // Get the current element

            if (value.isEmpty()) {
                // If current is empty and the previous was non-empty, open a range at the previous column
                if (!previousEmpty) {
                    String result = getExcelColumn(i-1) + "1:";
                    resultList.add(result); // Open the range at the last non-empty column
                }
                previousEmpty = true; // Mark current as empty
            } else {
                // If the previous was empty and the current is non-empty, close the open range
                if (previousEmpty && !resultList.isEmpty()) {
                    String lastResult = resultList.get(resultList.size() - 1);
                    lastResult += getExcelColumn(i-1) + "1";
                    resultList.set(resultList.size() - 1, lastResult); // Update the last range
                }
                previousEmpty = false; // Mark current as non-empty
            }
        }

        // Handle the case where the last value is empty and a range is still open
        if (previousEmpty && !resultList.isEmpty()) {
            String lastResult = resultList.get(resultList.size() - 1);
            // A run of blanks at the end is closed at the last column.
            lastResult += getExcelColumn(jsonArray.length() - 1) + "1";
            resultList.set(resultList.size() - 1, lastResult);
        }

        return resultList;
    }

    /**
     * Builds row 1: one column per map key not already in headerData, in the map's iteration
     * order. A subform key whose first row has n fields is followed by n-1 blanks, so it spans n
     * columns.
     */
    public static JSONArray extractHeaders(Map<String, Object> jsonMap, JSONArray headerData) {
        JSONArray headers = new JSONArray();
        for (Map.Entry<String, Object> entry : jsonMap.entrySet()) {
            String key = entry.getKey();

            if (isPresentInArray(headerData, key)) {
                continue; // Skip this key if it's present in the provided JSONArray
            }

            headers.put(key);
            Object value = entry.getValue();
            if (value instanceof JSONArray array) {
                if (!array.isEmpty() && array.optJSONObject(0) != null) {
                    JSONObject firstObject = array.optJSONObject(0);
                    int size = firstObject.length();
                     //Starting loop from 1 since the key itself already fills the first column
                    for (int i = 1; i < size; i++) {
                        headers.put("");
                    }
                }
            }
        }
        return headers;
    }

    /**
     * Builds row 2 in the same key order and with the same skips as extractHeaders. A subform
     * whose first element is an object contributes its field names, and every other value gets one
     * blank.
     */
    public static JSONArray extractSubformHeaders(Map<String, Object> jsonMap, JSONArray headerData) {
        // To store the result of second-level keys
        JSONArray subformHeaders = new JSONArray();

        for (Map.Entry<String, Object> entry : jsonMap.entrySet()) {
            // Get the first-level key
            String parentKey = entry.getKey();
            // Get the associated value
            Object value = entry.getValue();

            if (isPresentInArray(headerData, parentKey)) {
                continue; // Skip this key if it's present in the provided JSONArray
            }

            if (value instanceof JSONArray array) {
                // If value is a JSONArray
                if (array.length() > 0 && array.get(0) instanceof JSONObject) {
                    // Assuming the first element in the JSONArray is a JSONObject
                    JSONObject firstObject = array.getJSONObject(0); 
                    // Extract second-level keys (field keys) and add them to the result list
                    for (String nestedKey : firstObject.keySet()) {
                       subformHeaders.put(nestedKey);
                    }
                } else {
                    // The key still fills one column in row 1, so it gets one blank here
                    subformHeaders.put("");
                }

            } else {
                //adding an empty header for values that are not subforms
                subformHeaders.put("");
            }
        }
       
        return subformHeaders;
    }

    /**
     * Entries equal to JSONObject.NULL are skipped. Any other non-string entry makes the cast
     * throw ClassCastException.
     */
    private static boolean isPresentInArray(JSONArray data, String key){
        for(int i = 0; i < data.length() ; i++){
            if(!data.get(i).equals(JSONObject.NULL)){
                String currentData = (String) data.get(i);
                if(currentData.equals(key)){
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * Collects image cells from subform records into imagedata and returns that same array. Each
     * element of subformImage is one record row.
     */
    public static JSONArray handleImageFieldUploadInSubform(JSONArray subformImage, JSONArray subFormHeaderData, int start_row, int end_row, JSONArray imagedata) throws Exception {
    
        for(int i=0;i<subformImage.length();i++){
            JSONArray recordDataOnCell = subformImage.optJSONArray(i);
            for(int j=0;j<recordDataOnCell.length();j++){
                JSONObject recordData = recordDataOnCell.optJSONObject(j);
                for (String key: recordData.keySet()) {
                    // In each cell object, "1" holds the image value and "2" holds the field name.
                    String imgval = recordData.optJSONObject(key).optString("1");
                    String name = recordData.optJSONObject(key).optString("2");
                    // Empty and single-space values mean there is no image.
                    if(imgval == null || imgval.equals("") || imgval.equals(" ")){
                        continue;
                    }
                    JSONObject imgObj = new JSONObject();
                    boolean isbase64 = ImageUtil.isBase64Image(imgval);
                    boolean isURL = CommonUtils.isImageUrl(imgval) || imgval.startsWith("http");
                    if(isbase64 || isURL){
                        // Cells whose field name is not among the subform headers are skipped.
                        int column = CommonUtils.getIndexFromJsonArray(subFormHeaderData, name);
                        if(column == -1){
                             continue;
                        }
                        imgObj.put("row", start_row);
                        // Header indexes are zero-based, so 1 is added. A field at index 3 lands
                        // in column 4.
                        imgObj.put("column", column+1);
                        // Suffixing the record and cell positions keeps names unique. For example
                        // field "Photo" in record 2, cell 0 becomes "Photo_2_0".
                        imgObj.put("name", name+"_"+i+"_"+j);
                        imgObj.put("value", imgval);
                        imagedata.put(imgObj);
                    }
                }
			}
			// The row advances once per record, even when the record had no images, so all images
			// of one record share a row.
			start_row++;
        }
        return imagedata;
    }
}
