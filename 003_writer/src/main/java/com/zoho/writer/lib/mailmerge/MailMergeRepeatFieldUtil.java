package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.model.Doc;
import com.zoho.writer.lib.model.DocOpUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MailMergeRepeatFieldUtil {
	
	
	/**
	 * Check if column repeat table or not
	 * @param format
	 * @return
	 */
	public static boolean isColumnRepeatTable(JSONObject format) {
		JSONArray repeats = getColumnRepeatInfos(format);
		return repeats != null && repeats.length() > 0;
	}
	


	/**
	 * Get column repeat infos using cols array
	 * @param format
	 * @return
	 */
	public static JSONArray getColumnRepeatInfos(JSONObject format) {
		JSONArray infos = new JSONArray();
		// The format must hold a "cols" array of objects, because it is read without a null check.
		JSONArray cols = format.optJSONArray("cols");	for (int i = 0; i < cols.length(); i++) {
			JSONObject col = cols.optJSONObject(i);
			if (col.has("mminfo")) {
				JSONObject info = new JSONObject();

				// A missing "column_count" counts as 1, so the range covers one column.
				JSONObject mminfo = col.optJSONObject("mminfo");				int columnCount = mminfo.optInt("column_count", 1);				info.put("mminfo", mminfo);
				info.put("column_start", i);
				// The end is inclusive. A column at index 2 with column_count 3 spans columns 2 to
				// 4.
				info.put("column_end", i + columnCount - 1);				infos.put(info);
			}
		}
		return infos;
	}




	/**
	 * check if row repeat table or not
	 * @param doc
	 * @param rowIdx
	 * @return
	 */
	public static boolean isCellRepeatRow(Doc doc, int rowIdx) {
		JSONArray repeats = getCellRepeatsInfo(doc, rowIdx);
		return repeats != null && repeats.length() > 0;
	}
	
	/**
	 * Get row repeat infos using doc
	 * @param doc
	 * @param rowIdx
	 * @return
	 */
	public static JSONArray getCellRepeatsInfo(Doc doc, int rowIdx) {
		JSONArray rows = new JSONArray();

		String content = doc.getContentString().toString();
		int contentLength = content.length();
		List styles = doc.getFormatArray();

		int columnStart = -1;
		int columnEnd = -1;
		JSONObject mminfo = null;
		// Rows are walked from rowIdx, and each one is collected, until a row supplies the range's
		// end column.
		do {
			int rowEndIdx = DocOpUtil.getRowEnd(rowIdx + 1, contentLength, content);
			JSONArray cells = getCellsInfo(rowIdx, rowEndIdx, content);
			for(int i=0; i < cells.length() ; i++) {
				JSONObject cell = cells.optJSONObject(i);
				int start = cell.optInt("start");
				// A cell's format is taken from the style entry at the cell's start offset.
				JSONObject format = (JSONObject) styles.get(start);				String repeatBlock = format.optString("repeat_block", null);
				if(format.has("mminfo")) {
					// Placeholder cells are skipped completely, including any repeat_block marker
					// they carry.
					JSONObject repeatInfo = format.optJSONObject("mminfo");					if("placeholder_cell".equals(repeatInfo.optString("type"))) {
						continue;
					}					mminfo = repeatInfo;
					cell.put("mminfo", mminfo);
					// A cell with mminfo and no repeat_block marker forms a one-column range by
					// itself.
					if(repeatBlock == null) {						columnStart = i;
						columnEnd = i;
					}
				}

				if("start".equals(repeatBlock)) {
					columnStart = i;				} else if("end".equals(repeatBlock)) {
					columnEnd = i;				}
			}

			//INFO: Column loop is not inside for remaining rows, because once its started we need to repeat whole rows 
			if(columnStart == -1) {
				return null;
			}

			JSONObject rowInfo = new JSONObject();
			rowInfo.put("start", rowIdx);
			rowInfo.put("end", rowEndIdx);
			rowInfo.put("cells", cells);
			// The next row is found by searching for the row marker after this row's end. The loop
			// stops once some row sets columnEnd, or yields null if no later row exists.
			rows.put(rowInfo);			rowIdx = content.indexOf(String.valueOf(DocumentConstants.UNICODE.ROW.getCode()), rowEndIdx);
			if(columnEnd == -1 && rowIdx == -1) {
				return null;
			}
		} while (columnEnd == -1);

		//INFO: Columnstart and end for all rows
		for(int i=0; i < rows.length() ; i++) {
			JSONObject row = rows.optJSONObject(i);
			row.put("column_start", columnStart);
			row.put("column_end", columnEnd);
			row.put("mminfo", mminfo);
		}

		return rows;
	}




	/**
	 * Get repeat rows info using content
	 * @param tIdx
	 * @param tEndIdx
	 * @param content
	 * @return
	 */
	public static JSONArray getRowsInfo(int tIdx, int tEndIdx, String content) {
		JSONArray rows = new JSONArray();
		String rowStr = String.valueOf(DocumentConstants.UNICODE.ROW.getCode());
		int contentLength = content.length();
		int rowEndIdx;

		// Each search resumes at the previous row's end. A row whose marker lies at or after
		// tEndIdx ends the walk.
		for( int rowIndex = content.indexOf(rowStr, tIdx); rowIndex != -1 && rowIndex < tEndIdx ; rowIndex = content.indexOf(rowStr, rowEndIdx)) {
			JSONObject rowInfo = new JSONObject();
			rowEndIdx = DocOpUtil.getRowEnd(rowIndex + 1, contentLength, content);	

			rowInfo.put("start", rowIndex);
			rowInfo.put("end", rowEndIdx);

			JSONArray cells = getCellsInfo(rowIndex, rowEndIdx, content);
			rowInfo.put("cells", cells);
			rows.put(rowInfo);
		}		return rows;
	}


	/**
	 * Get repeat cells info using content
	 * @param rIdx
	 * @param rEndIdx
	 * @param content
	 * @return
	 */
	public static JSONArray getCellsInfo(int rIdx, int rEndIdx, String content) {
		JSONArray cells = new JSONArray();
		String cellStr = String.valueOf(DocumentConstants.UNICODE.CELL.getCode());
		int contentLength = content.length();
		int cellEndIdx;

		// Each search resumes at the previous cell's end. Only cells starting before rEndIdx are
		// taken.
		for (int cellIndex = content.indexOf(cellStr, rIdx); cellIndex != -1 && cellIndex < rEndIdx; cellIndex = content.indexOf(cellStr, cellEndIdx)) {
			JSONObject cellInfo = new JSONObject();

			cellEndIdx = DocOpUtil.getCellEnd(cellIndex + 1, contentLength, content.toString());
			cellInfo.put("start", cellIndex);
			cellInfo.put("end", cellEndIdx);

			cells.put(cellInfo);
		}
		return cells;
	}


}
