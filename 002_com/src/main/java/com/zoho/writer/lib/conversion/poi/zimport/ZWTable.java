/*
 * Builds the editor's JSON description of a POI XWPFTable: a type, a random id, a theme, inline
 * table properties, total width, column grid widths in inches and a header row count.
 * getNodeFormat drives the whole flow. It resolves the theme through the recursive basedOn merge.
 * It copies theme cell margins into the table's own tblPr, and only then passes tblPr to
 * ZWNodeFormats. Any failure is logged at INFO, and the partly built object is still returned.
 */
package com.zoho.writer.lib.conversion.poi.zimport;

import com.zoho.writer.lib.conversion.export.UnitConversion;
import com.zoho.writer.lib.conversion.poi.utils.ConvertUtil;
import com.zoho.writer.lib.conversion.poi.utils.PoiCTNodesFactory;
import com.zoho.writer.lib.conversion.poi.utils.PoiSettings;

import java.security.SecureRandom;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;
import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;
import org.json.JSONArray;
import org.json.JSONObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRow;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblCellMar;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblGridCol;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblLook;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblWidth;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STTblWidth;

public class ZWTable {

	/**
	 * Supplies the styles JSON keyed by style id, and is passed on to
	 * ZWNodeFormats.getTableJSONFormat.
	 */
	private PoiSettings poiSettings = null;

	public ZWTable(PoiSettings settings) {
		this.poiSettings = settings;
	}

	private static final Logger LOGGER = Logger.getLogger(ZWTable.class
			.getName());

	public JSONObject getNodeFormat(XWPFTable table) {
		JSONObject tableObject = new JSONObject();
		try {
			CTTblPr tblPr = table.getCTTbl().getTblPr();
			CTTblLook tbllook = tblPr.getTblLook();

			JSONObject theme = poiSettings.getStylesJSON();
			tableObject.put("type", "table");

			// The random suffix lies in 0 to 99999, so ids look like "tb-4821".
			tableObject.put("id", "tb-" + new SecureRandom().nextInt(100000));
			JSONObject curTheme = new JSONObject();

			// Theme priority is the table's own style when the styles JSON knows it, then
			// TableNormal, then a built-in zero-width-border theme. The built-in theme is stored
			// directly as themeObj and skips getTableTheme and the tblLook flags.
			if (table.getStyleID() != null && theme.has(table.getStyleID())) {
				String tableStyleId = table.getStyleID();
				// The merge starts from an empty object, so the result holds only what the style
				// and its basedOn ancestors define.
				curTheme = mergeBasedOnStylesIntoTableTheme(tableStyleId,
						new JSONObject(), theme);
				curTheme = ZWNodeFormats.getTableTheme(curTheme, tbllook);
				curTheme.put("themeName", table.getStyleID());
			} else if (theme.has("TableNormal")) {
				String tableStyleId = "TableNormal";
				curTheme = mergeBasedOnStylesIntoTableTheme(tableStyleId,
						new JSONObject(), theme);
				curTheme = ZWNodeFormats.getTableTheme(curTheme, tbllook);
				curTheme.put("themeName", "TableNormal");
			} else {
				JSONObject defTableThemeObj = new JSONObject(
						"{\"tblPr\":{\"borders\":{\"border-top\":{\"type\":\"solid\",\"width\":\"0px\",\"color\":\"rgb(0,0,0)\"},\"border-left\":{\"type\":\"solid\",\"width\":\"0px\",\"color\":\"rgb(0,0,0)\"},\"border-bottom\":{\"type\":\"solid\",\"width\":\"0px\",\"color\":\"rgb(0,0,0)\"},\"border-right\":{\"type\":\"solid\",\"width\":\"0px\",\"color\":\"rgb(0,0,0)\"},\"insideH\":{\"type\":\"solid\",\"width\":\"0px\",\"color\":\"rgb(0,0,0)\"},\"insideV\":{\"type\":\"solid\",\"width\":\"0px\",\"color\":\"rgb(0,0,0)\"}}}}");
				curTheme.put("themeName", "conversiontheme2");
				curTheme.put("themeObj", defTableThemeObj);
			}

			// This must run before getTableJSONFormat, so that any margins added from the theme
			// are already in the tblPr passed to it.
			setCellMarginsInTable(tblPr, curTheme);

			tableObject.put("theme", curTheme);

			tableObject = ZWNodeFormats.getTableJSONFormat(tblPr, tableObject,
					poiSettings);
			// Flattens inline properties onto the table object and overwrites same-named keys. For
			// example, {"tblPr":{"align":"center"}} becomes {"align":"center"}.
			if (tableObject.has("tblPr")) {
				JSONObject inlineTblPr = tableObject.optJSONObject("tblPr");
				Iterator<?> itr = inlineTblPr.keys();
				while (itr.hasNext()) {
					String key = (String) itr.next();
					tableObject.put(key, inlineTblPr.opt(key));
				}
				tableObject.remove("tblPr");
			}

			tableObject
					.put("wid", ConvertUtil.getTableWidth(table) + "in");

			List<CTTblGridCol> colGrids = table.getCTTbl().getTblGrid()
					.getGridColList();
			JSONArray gridArray = new JSONArray();

			// Each grid width is read as a twips string and written as inches; 1440 twips is one
			// inch.
			for (int i = 0; i < colGrids.size(); i++) {
				// A column whose width fails to parse is only logged. Later columns then shift one
				// place left in the array.
				try {
					JSONObject colWid = new JSONObject();
					String val = colGrids.get(i).xgetW().getStringValue();
					colWid.put("wt", ConvertUtil.twipsToInch(Double
							.valueOf(val).doubleValue())
							+ "in");
					gridArray.put(colWid);
				} catch (Exception e) {
					LOGGER.log(Level.INFO,
							"Exception while processing colGrids !!!", e);
				}
			}

			// "cols" and "ver" are written together, and only when at least one column width was
			// read.
			if (gridArray.length() > 0) {
				tableObject.put("cols", gridArray);
				tableObject.put("ver", "4.0");
			}

			int headerRowCount = getHeaderRowCount(table);
			if (headerRowCount > 0) {
				tableObject.put("theader", headerRowCount);
			}
		} catch (Exception e) {
			LOGGER.log(
					Level.INFO,
					"CONVERSION_EXCEPTION:::Exception while processing table format !!!",
					e);
		}

		return tableObject;
	}

	/**
	 * Starts the basedOn walk with a fresh visited set, so each call detects cycles on its own.
	 */
	private JSONObject mergeBasedOnStylesIntoTableTheme(String styleId,
			JSONObject mergedTblProps, JSONObject styles) {
		return mergeBasedOnStylesIntoTableTheme(styleId, mergedTblProps,
				styles, new HashSet<String>());
	}

	/**
	 * Merges the named style into the accumulated properties, then recurses into its basedOn
	 * parent until the chain ends. A null id removes "basedOn" from the result and stops. Visited
	 * ids break cycles: with A basedOn B and B basedOn A, B's parent A is already visited, so it
	 * becomes null. A style id missing from styles yields an empty string, which the JSONObject
	 * constructor rejects. The catch then returns the properties as passed in at that level, with
	 * "basedOn" not removed.
	 */
	private JSONObject mergeBasedOnStylesIntoTableTheme(String styleId,
			JSONObject mergedTblProps, JSONObject styles, Set<String> visited) {
		try {
			if (styleId == null) {
				mergedTblProps.remove("basedOn");
				return mergedTblProps;
			} else {
				JSONObject tblStyleJSON = new JSONObject(
						styles.optString(styleId));
				mergedTblProps = ZWNodeFormats.mergeJSONS(tblStyleJSON,
						mergedTblProps);
				String basedOnStyle = tblStyleJSON.optString("basedOn", null);
				visited.add(styleId);
				basedOnStyle = (basedOnStyle != null && visited
						.contains(basedOnStyle)) ? null : basedOnStyle;
				return mergeBasedOnStylesIntoTableTheme(basedOnStyle,
						mergedTblProps, styles, visited);
			}
		} catch (Exception e) {
			LOGGER.log(
					Level.INFO,
					"CONVERSION_EXCEPTION:::Exception while merging basedOn table styles !!!",
					e);
		}
		return mergedTblProps;
	}

	/**
	 * Copies the theme's pl, pr, pt and pb into the table's cell margins, but only for sides the
	 * table leaves unset. The table's own margins therefore win over the theme's.
	 */
	private void setCellMarginsInTable(CTTblPr tblPr, JSONObject curTheme) {
		try {
			JSONObject themeObj = curTheme.optJSONObject("themeObj");
			if (themeObj != null && themeObj.has("tblPr")) {
				JSONObject tableProperties = themeObj.optJSONObject("tblPr");
				CTTblCellMar tableCellMargins = tblPr.getTblCellMar();
				// tableCellMargins is read once, before any side is added, so each check looks at
				// the table's original margins.
				if (tableProperties.has("pl")
						&& (tableCellMargins == null || !tableCellMargins
								.isSetLeft())) {
					CTTblCellMar tblCellMar = PoiCTNodesFactory
							.getTblCellMargin(tblPr);
					CTTblWidth tblWidth = tblCellMar.addNewLeft();
					setMarginValue(tblWidth, tableProperties.optString("pl"));
				}
				if (tableProperties.has("pr")
						&& (tableCellMargins == null || !tableCellMargins
								.isSetRight())) {
					CTTblCellMar tblCellMar = PoiCTNodesFactory
							.getTblCellMargin(tblPr);
					CTTblWidth tblWidth = tblCellMar.addNewRight();
					setMarginValue(tblWidth, tableProperties.optString("pr"));
				}
				if (tableProperties.has("pt")
						&& (tableCellMargins == null || !tableCellMargins
								.isSetTop())) {
					CTTblCellMar tblCellMar = PoiCTNodesFactory
							.getTblCellMargin(tblPr);
					CTTblWidth tblWidth = tblCellMar.addNewTop();
					setMarginValue(tblWidth, tableProperties.optString("pt"));
				}
				if (tableProperties.has("pb")
						&& (tableCellMargins == null || !tableCellMargins
								.isSetBottom())) {
					CTTblCellMar tblCellMar = PoiCTNodesFactory
							.getTblCellMargin(tblPr);
					CTTblWidth tblWidth = tblCellMar.addNewBottom();
					setMarginValue(tblWidth, tableProperties.optString("pb"));
				}
			}
		} catch (Exception e) {
			LOGGER.log(
					Level.INFO,
					"CONVERSION_EXCEPTION:::Exception while setting table style cell margins inside table!! ",
					e);
		}

	}

	/**
	 * Converts a theme margin string to twips. It stores the result as a DXA width, which OOXML
	 * defines as twentieths of a point.
	 */
	private void setMarginValue(CTTblWidth tblWidth, String value) {
		tblWidth.setW(UnitConversion.toTwips(value));
		tblWidth.setType(STTblWidth.DXA);

	}

	/**
	 * Counts only the leading run of header rows. Each row scans back over its previous siblings
	 * and fails on the first CTRow without tblHeader; siblings that are not rows are ignored. Rows
	 * H, H, N, H give 2, because the last H has N before it.
	 */
	private int getHeaderRowCount(XWPFTable table) {
		int headerRowCount = 0;
		try {
			List<XWPFTableRow> rows = table.getRows();
			boolean isPreviousRowHeader;
			for (XWPFTableRow row : rows) {
				isPreviousRowHeader = true;
				XmlCursor cursor = row.getCtRow().newCursor();
				// a row counts as header only if every row before it is a header row
				while (cursor.toPrevSibling()) {
					XmlObject obj = cursor.getObject();
					if (obj instanceof CTRow) {
						CTRow previousRow = (CTRow) obj;
						if (!previousRow.isSetTrPr() || previousRow.getTrPr()
								.getTblHeaderList().isEmpty()) {
							isPreviousRowHeader = false;
							break;
						}
					}
				}
				// Releases the cursor before moving on to the next row.
				cursor.dispose();
				// The row itself must carry tblHeader as well, so a first row without it adds
				// nothing, and every later header row is then blocked.
				if ((row.getCtRow().isSetTrPr() && !row.getCtRow().getTrPr()
						.getTblHeaderList().isEmpty()) && isPreviousRowHeader) {
					++headerRowCount;
				}
			}
		} catch (Exception e) {
			LOGGER.log(
					Level.INFO,
					"CONVERSION_EXCEPTION:::Exception in getting header rows count in table in POI ",
					e);
		}
		return headerRowCount;
	}
}
