package com.zoho.writer.lib.conversion.export.aspose;

import com.aspose.words.Row;
import com.aspose.words.Table;
import org.json.JSONObject;

import com.aspose.words.Cell;

public class AsposeTableThemeUtil {
	public static JSONObject getFormat(JSONObject tblDetails, Cell cells) {
		// the theme format of the cell's place: its row and column, counted from 1
		Row row = cells.getParentRow();
		Table table = row.getParentTable();
		int rowIndex = table.indexOf(row) + 1;
		int colIndex = row.indexOf(cells) + 1;
		return getNodeType(tblDetails, rowIndex, colIndex);
	}

	/**
	 * Position 1 means the first row or column. Checks run from weakest to strongest, and each
	 * match overwrites the last, so the order is: vertical band, then horizontal band, then
	 * firstColumn, then firstRow.
	 */
	public static JSONObject getNodeType(JSONObject tblDetails, int index, int colIndex) {
		JSONObject type = new JSONObject();
		try {
			// The theme is stored as JSON text. If it cannot be parsed, or themeObj is not a
			// JSONObject, the catch below returns the empty object.
			JSONObject themeDetails = new JSONObject(tblDetails.optString("theme"));
			if (themeDetails.has("themeObj")) {
				JSONObject nodeObj = (JSONObject) themeDetails.get("themeObj");
				// Row 1 keeps its value. When a firstRow section exists, later rows shift up by
				// one. For example, row 2 becomes 3, which is odd, so it takes band1Horz if
				// present. Without firstRow it stays 2 and takes band2Horz.
				index = index == 1 ? index : nodeObj.has("firstRow") ? index + 1 : index;
				colIndex = colIndex == 1 ? colIndex : nodeObj.has("firstColumn") ? colIndex + 1 : colIndex;
				if (colIndex % 2 != 0 && nodeObj.has("band1Vert")) {
					type = nodeObj.getJSONObject("band1Vert");
				}
				if (colIndex % 2 == 0 && nodeObj.has("band2Vert")) {
					type = nodeObj.getJSONObject("band2Vert");
				}
				if (index % 2 != 0 && nodeObj.has("band1Horz")) {
					type = nodeObj.getJSONObject("band1Horz");
				}
				if (index % 2 == 0 && nodeObj.has("band2Horz")) {
					type = nodeObj.getJSONObject("band2Horz");
				}

				// These checks come last so they override any band. A cell at row 1, column 1 gets
				// firstRow when both sections exist.
				if (colIndex == 1 && nodeObj.has("firstColumn")) {
					type = nodeObj.getJSONObject("firstColumn");
				}
				if (index == 1 && nodeObj.has("firstRow")) {
					type = nodeObj.getJSONObject("firstRow");
				}
			}

		} catch (Exception e) {
			// an unreadable theme leaves the type as it is
		}
		// Empty when themeObj is absent or no section matched the position.
		return type;
	}
}
