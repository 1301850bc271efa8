/*
 * Builds the JSON format object for one Word table cell during import. getNodeFormat first stores
 * the cell's position flags in fields, then copies table-level borders and padding from the table
 * currently held in pSettings. It then reads the cell's own properties into the same object and
 * adds row height, a type tag and a random id. applyThemeToCell resolves the table style's
 * conditional regions (bands, first/last row and column, corners) through getTheme and
 * processCellBorder. Those three methods read the position flags, so getNodeFormat must run for a
 * cell before any of them, and each call overwrites the flags from the previous cell.
 */
package com.zoho.writer.lib.conversion.poi.zimport;

import com.zoho.writer.lib.conversion.poi.utils.ConvertUtil;
import com.zoho.writer.lib.conversion.poi.utils.PoiSettings;
import com.zoho.writer.lib.conversion.poi.utils.PoiTableUtil;

import java.security.SecureRandom;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFStyle;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;
import org.json.JSONObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblStylePr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STTblStyleOverrideType;

public class ZWCell 
{
	private final static Logger LOGGER  = Logger.getLogger(ZWCell.class.getName());
	/**
	 * Position flags for the cell being formatted. getNodeFormat overwrites them on every call,
	 * and the border and theme helpers read them to decide which sides get outer or inside
	 * borders.
	 */
	boolean lastCell; boolean firstCell;boolean lastRow;boolean firstRow;
	PoiSettings pSettings;    
	/**
	 * Only pSettings is kept; the document argument is not stored.
	 */
	public  ZWCell(XWPFDocument poiDocument,PoiSettings pSettings)
	{
		this.pSettings = pSettings; 
	}
	/**
	 * Returns a fresh object per call. Any exception is logged and the partly filled object is
	 * returned, so callers may get one without "type" or "id".
	 */
	public 	JSONObject getNodeFormat(XWPFTableCell currentTableCell,boolean firstRow,boolean lastRow,boolean firstCell,boolean lastCell,int rowIndex,int cellIndex)
	{
		JSONObject cellStyleObject = new JSONObject();
		this.firstCell = firstCell;
		this.lastCell = lastCell;
		this.lastRow = lastRow;
		this.firstRow = firstRow;	
		try
		{
			// Table-wide borders and padding are written first, before the cell's own properties
			// are read into the same object on the next steps.
			CTTblPr tblpr = pSettings.getCurrentTable();
			if(tblpr!=null)
			{
				JSONObject tblInlineStyl = ZWNodeFormats.getCellBorderMargin(tblpr, null);
				applyTblfmtToCellfmt(tblInlineStyl,cellStyleObject);
			}
			if(currentTableCell != null)
			{
				// Reads the cell's own tcPr into cellStyleObject through ZWNodeFormats, using
				// pSettings for any lookups that helper needs.
				ZWNodeFormats.getCellJSONFormat(currentTableCell.getCTTc().getTcPr(),cellStyleObject,pSettings);
				// Any background written under "bgc" is moved to "z_td_bgc", so the object never
				// holds both keys after this step.
				if(cellStyleObject.has("bgc"))
				{
					cellStyleObject.put("z_td_bgc", cellStyleObject.opt("bgc"));
					cellStyleObject.remove("bgc");
				}
				// Nested try: a failure while reading the row height is logged here and keeps the
				// borders and background already collected.
				try
				{
					XWPFTableRow tblRow = currentTableCell.getTableRow();				
					// A height of 0 is skipped, so "ht" is only present for rows with a nonzero
					// height. A converted value of 0.5 is written as "0.5in".
					if(tblRow.getHeight() != 0)
					{
						cellStyleObject.put("ht",new StringBuilder(String.valueOf(ConvertUtil.twipsToInch(tblRow.getHeight()))).append("in").toString());
	
					}
				}
				catch(Exception e)
				{
					LOGGER.log(Level.INFO,"Exception while processing cell height",e);
				}
			}				
			// Reached even when both the table properties and the cell are null, giving an object
			// that holds only "type" and "id".
			cellStyleObject.put("type","cell");		
		    // Id is "cl-" plus a random number from 0 to 99999, for example "cl-4821".
		    cellStyleObject.put("id", new StringBuilder("cl-").append(new SecureRandom().nextInt(100000)).toString());	
		}
		catch(Exception e)
		{
			LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::Exception while processing cell formatttt !!!",e);
		}
		return cellStyleObject;
	}
	// Outer table borders go to edge cells, inside borders to the inner edges of a cell.
	private void applyTblfmtToCellfmt(JSONObject tblFmt,JSONObject cellStyleObject)
	{
		try
		{
			// Borders collect in a separate object so that a table with no border entries leaves
			// cellStyleObject without a "borders" key. Outer sides are set first and the inside
			// checks after them overwrite, so a middle cell of a 3x3 table ends with insideH on
			// top and bottom and insideV on left and right. In a one-row table firstRow and
			// lastRow are both true, so insideH is never used.
			JSONObject dummycellFormat = new JSONObject();
			if (tblFmt.has("borders")) 
			{
				// The cast throws if "borders" is not a JSONObject; the catch below logs it and
				// the padding lines are skipped.
				JSONObject tablepro = (JSONObject) tblFmt.get("borders");
				if (tablepro.has("border-top"))
				{
					if (firstRow) { dummycellFormat.put("border-top", tablepro.get("border-top")); }
				}

				if (tablepro.has("border-bottom")) 
				{
					if (lastRow) { dummycellFormat.put("border-bottom", tablepro.get("border-bottom")); }
				}

				if (tablepro.has("border-left")) 
				{
					if (firstCell) { dummycellFormat.put("border-left", tablepro.get("border-left")); }
				}

				if (tablepro.has("border-right")) 
				{
					if (lastCell) { dummycellFormat.put("border-right", tablepro.get("border-right")); }
				}
				if (tablepro.has("insideH")) 
				{
					if (!firstRow) { dummycellFormat.put("border-top", tablepro.get("insideH"));}
					
				}


				if (tablepro.has("insideH")) 
				{
					if (!lastRow) { dummycellFormat.put("border-bottom", tablepro.get("insideH")); }
					
				}

				if (tablepro.has("insideV"))
				{
					if (!lastCell) { dummycellFormat.put("border-right", tablepro.get("insideV"));}
					
				}

				if (tablepro.has("insideV")) 
				{
					
					if (!firstCell){ dummycellFormat.put("border-left", tablepro.get("insideV"));}

				}
				
			}
			// When non-empty, this replaces any "borders" object already on the cell rather than
			// merging with it, so a later call from getTheme can override earlier table borders
			// side by side only as a whole object.
			if (dummycellFormat.length() > 0) 
			{
				cellStyleObject.put("borders", dummycellFormat);
			}
			// Padding values are copied as strings and overwrite existing ones; keys absent from
			// tblFmt leave the cell's current padding unchanged.
			if (tblFmt.has("pt"))cellStyleObject.put("pt", tblFmt.optString("pt"));
			if (tblFmt.has("pl"))cellStyleObject.put("pl", tblFmt.optString("pl"));
			if (tblFmt.has("pr"))cellStyleObject.put("pr", tblFmt.optString("pr"));
			if (tblFmt.has("pb"))cellStyleObject.put("pb", tblFmt.optString("pb"));
		}
		catch(Exception e)
		{
			LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::Exception in applyTblfmtToCellfmt ",e);
		}
	}
	/**
	 * Does nothing when tableStyle is null or not found in the document styles. Regions are
	 * applied in a fixed order: bands, then first/last column, first/last row, then corners. Each
	 * later getTheme call works on the object already changed by earlier ones.
	 */
	private void	applyThemeToCell(JSONObject cellStyleObject,String tableStyle,int tblLook,int rowIndex,int cellIndex)
	{	
		if(tableStyle != null)
		{
			XWPFStyle style = pSettings.getXWPFStyles().getStyle(tableStyle);
			if(style != null)
			{
				JSONObject cellParaFmt = new JSONObject();
				JSONObject cellRunFmt = new JSONObject();
				List<CTTblStylePr> tableStylePr = style.getCTStyle().getTblStylePrList();
				
				// tblLook is the table's look bit set; the PoiTableUtil checks decide which
				// conditional regions are active.
				if (PoiTableUtil.canApplyRowBanding(tblLook))
				{
					
					if (PoiTableUtil.canApplyFirstRow(tblLook))
					{
				
						// With the first row enabled, odd row indexes get band 1: rowIndex 1 gives
						// BAND_1_HORZ and rowIndex 2 gives BAND_2_HORZ.
						if (rowIndex % 2 == 1) {
							getTheme(cellStyleObject,tableStylePr,STTblStyleOverrideType.BAND_1_HORZ,tableStyle,cellParaFmt,cellRunFmt);
						
						} else {
							getTheme(cellStyleObject,tableStylePr,STTblStyleOverrideType.BAND_2_HORZ,tableStyle,cellParaFmt,cellRunFmt);
						
						
						}
					} else 
					{
						// Without a first row the parity shifts by one: rowIndex 0 gives (0+1)%2 =
						// 1, so BAND_1_HORZ, and rowIndex 2 also gives BAND_1_HORZ.
						if ((rowIndex + 1) % 2 == 1) 
						{
							getTheme(cellStyleObject,tableStylePr,STTblStyleOverrideType.BAND_1_HORZ,tableStyle,cellParaFmt,cellRunFmt);
							
						} else 
						{
							getTheme(cellStyleObject,tableStylePr,STTblStyleOverrideType.BAND_2_HORZ,tableStyle,cellParaFmt,cellRunFmt);
							
					
						}
					}
				}
				if (PoiTableUtil.canApplyColumnBanding(tblLook))
				{
					if (PoiTableUtil.canApplyFirstCol(tblLook)) 
					{
						// Columns use the same parity rule as rows, driven by the first-column bit
						// and cellIndex.
						if (cellIndex % 2 == 1)
						{
							getTheme(cellStyleObject,tableStylePr,STTblStyleOverrideType.BAND_1_VERT,tableStyle,cellParaFmt,cellRunFmt);
							
						} else {
							getTheme(cellStyleObject,tableStylePr,STTblStyleOverrideType.BAND_2_VERT,tableStyle,cellParaFmt,cellRunFmt);
							
						}

					} else {
						if ((cellIndex + 1) % 2 == 1) 
						{
							getTheme(cellStyleObject,tableStylePr,STTblStyleOverrideType.BAND_1_VERT,tableStyle,cellParaFmt,cellRunFmt);
							
						} else {
							getTheme(cellStyleObject,tableStylePr,STTblStyleOverrideType.BAND_2_VERT,tableStyle,cellParaFmt,cellRunFmt);
							
						}
					}
				}
				// Edge regions need both the position flag from getNodeFormat and the matching
				// tblLook bit.
				if (firstCell && PoiTableUtil.canApplyFirstCol(tblLook)) 
				{
					getTheme(cellStyleObject,tableStylePr,STTblStyleOverrideType.FIRST_COL,tableStyle,cellParaFmt,cellRunFmt);
					
				}
				if (lastCell && PoiTableUtil.canApplyLastCol(tblLook))
				{
					getTheme(cellStyleObject,tableStylePr,STTblStyleOverrideType.LAST_COL,tableStyle,cellParaFmt,cellRunFmt);
					
				}

				if (firstRow && PoiTableUtil.canApplyFirstRow(tblLook)) 
				{
					getTheme(cellStyleObject,tableStylePr,STTblStyleOverrideType.FIRST_ROW,tableStyle,cellParaFmt,cellRunFmt);
					
				}
				if (lastRow && PoiTableUtil.canApplyLastRow(tblLook)) 
				{
					getTheme(cellStyleObject,tableStylePr,STTblStyleOverrideType.LAST_ROW,tableStyle,cellParaFmt,cellRunFmt);
					
				}
				// Corner regions are applied last and need two position flags, so a one-cell table
				// can match all four corners.
				if (firstRow && lastCell && PoiTableUtil.canApplyNECell(tblLook)) 
				{
					getTheme(cellStyleObject,tableStylePr,STTblStyleOverrideType.NE_CELL,tableStyle,cellParaFmt,cellRunFmt);
					
				}
				if (firstRow && firstCell && PoiTableUtil.canApplyNWCell(tblLook)) 
				{	
					getTheme(cellStyleObject,tableStylePr,STTblStyleOverrideType.NW_CELL,tableStyle,cellParaFmt,cellRunFmt);
					
				}
				if (lastRow && lastCell && PoiTableUtil.canApplySECell(tblLook)) 
				{
					getTheme(cellStyleObject,tableStylePr,STTblStyleOverrideType.SE_CELL,tableStyle,cellParaFmt,cellRunFmt);
					
				}
				if (lastRow && firstCell && PoiTableUtil.canApplySWCell(tblLook)) 
				{
					getTheme(cellStyleObject,tableStylePr,STTblStyleOverrideType.SW_CELL,tableStyle,cellParaFmt,cellRunFmt);
					
				}	
				// Paragraph and run formats gathered across all matched regions are handed to
				// pSettings once at the end, not per region.
				pSettings.putCurrentCellPPrJSON(cellParaFmt);
				pSettings.putCurrentCellRPrJSON(cellRunFmt);
			}
			
		}
	}
	/**
	 * Always returns the same cellStyleObject it was given; errors are only logged. The table-wide
	 * paraFmt and textFormat are merged on every call, so a cell matching several regions merges
	 * them again each time.
	 */
	private JSONObject getTheme(JSONObject cellStyleObject, List<CTTblStylePr> tableStylePr, STTblStyleOverrideType.Enum style, String tableStyle, JSONObject cellParaFmt, JSONObject cellRunFmt) 
	{
		try
		{
			// Styles are read from the JSON form of the document styles kept in pSettings, keyed
			// by style id; a style with no entry leaves every argument untouched.
			JSONObject tableProps = pSettings.getStylesJSON().optJSONObject(tableStyle);
			if (tableProps != null)
			{
				JSONObject tblParaFmt = tableProps.optJSONObject("paraFmt");
				JSONObject tblRunFmt  = tableProps.optJSONObject("textFormat");
				if(tblParaFmt!=null){ZWNodeFormats.mergeJSONS(cellParaFmt,tblParaFmt);}
				if(tblRunFmt != null) {ZWNodeFormats.mergeJSONS(cellRunFmt, tblRunFmt);}
				// The region entry is looked up by the override enum's string form, so each region
				// keeps its own block inside the style JSON.
				JSONObject cellStyle = tableProps.optJSONObject(style.toString());
				if(cellStyle != null)
				{
					// A region's "tableFmt" goes through the same edge/inside border rules as the
					// table-wide format, using the current position flags.
					if(cellStyle.has("tableFmt"))
					{
						applyTblfmtToCellfmt(cellStyle.getJSONObject("tableFmt"),cellStyleObject);
					}
				
					// processCellBorder runs only after a "cellFmt" merge, because it fills gaps
					// in the borders that this merge brings in.
					if(cellStyle.has("cellFmt"))
					{
						ZWNodeFormats.mergeJSONS(cellStyleObject, cellStyle.getJSONObject("cellFmt"));
						processCellBorder(cellStyleObject,style);
					}
					// At this level the run format is read from "runFmt", while the table-wide run
					// format above is read from "textFormat".
					JSONObject curCellParaFmt = cellStyle.optJSONObject("paraFmt");
					JSONObject curCellRunFmt = cellStyle.optJSONObject("runFmt");
					if(curCellParaFmt != null) {ZWNodeFormats.mergeJSONS(cellParaFmt, curCellParaFmt);}
					if(curCellRunFmt  != null) {ZWNodeFormats.mergeJSONS(cellRunFmt, curCellRunFmt);}
				}
			}
		}
		catch(Exception e)
		{
			LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::Exception while processing getTheme",e);
		}
		return cellStyleObject;
	}
	// Fills missing cell borders from the style's inside borders ("ih"/"iv") depending on the cell's position.
	private void processCellBorder(JSONObject cellStyleObject, STTblStyleOverrideType.Enum style)
	{
		// Copies an inside border ("ih" for horizontal, "iv" for vertical) into a side key ("bt",
		// "bb", "bl", "br") only when that inside value's text contains "0.0". Except in the
		// horizontal-band case, it also needs the side key to be absent.
		try {
			
	
			if (style == STTblStyleOverrideType.BAND_1_HORZ|| style == STTblStyleOverrideType.BAND_2_HORZ) 
			{
				// For horizontal bands "bb" is also replaced when its own text contains "0.0". For
				// example, a non-last-row cell whose "ih" contains "0.0" gets that value as "bb";
				// in the last row "bb" is left as is.
				if ((!cellStyleObject.has("bb") || cellStyleObject.optString("bb").indexOf("0.0") != -1))
				{
					if (cellStyleObject.has("ih")&& cellStyleObject.optString("ih").indexOf("0.0") != -1) 
					{
						if (!lastRow) {
							cellStyleObject.put("bb",cellStyleObject.optString("ih"));
						}
					}
				}

				if (!cellStyleObject.has("br"))
				{
					if (cellStyleObject.has("iv")&& cellStyleObject.optString("iv").indexOf("0.0") != -1)
					{
						if (!lastCell) {
							cellStyleObject.put("br",cellStyleObject.optString("iv"));
						}
					}
				}
			}
			// For vertical bands only the bottom-left cell keeps its missing bottom border; every
			// other cell, even one in the last row, can take "ih".
			if (style == STTblStyleOverrideType.BAND_1_VERT|| style == STTblStyleOverrideType.BAND_2_VERT) 
			{
				if (!cellStyleObject.has("bb")) 
				{
					if (cellStyleObject.has("ih")&& cellStyleObject.optString("ih").indexOf("0.0") != -1)
					{
						if (!(lastRow && firstCell)) 
						{
							cellStyleObject.put("bb",cellStyleObject.optString("ih"));
						}
					}
				}

				if (!cellStyleObject.has("br")) 
				{
					if (cellStyleObject.has("iv")&& cellStyleObject.optString("iv").indexOf("0.0") != -1)
					{
						if (!lastCell) {
							cellStyleObject.put("br",cellStyleObject.optString("iv"));
						}
					}
				}
			}
			// For the first row, "bb" is filled without a lastRow check, so a one-row table also
			// gets it. The right side is skipped only for the last cell.
			if (style == STTblStyleOverrideType.FIRST_ROW && firstRow)
			{

				if (!cellStyleObject.has("bb"))
				{
					if (cellStyleObject.has("ih") && cellStyleObject.optString("ih").indexOf("0.0") != -1)
					{
						cellStyleObject.put("bb", cellStyleObject.optString("ih"));
					}
				}

				if (!cellStyleObject.has("br"))
				{
					if (cellStyleObject.has("iv") && cellStyleObject.optString("iv").indexOf("0.0") != -1) 
					{
						if (!lastCell) 
						{
							cellStyleObject.put("br",cellStyleObject.optString("iv"));
						}
					}
				}
			}
			if (style == STTblStyleOverrideType.LAST_ROW && lastRow) 
			{

				if (!cellStyleObject.has("bt"))
				{
					if (cellStyleObject.has("ih") && cellStyleObject.optString("ih").indexOf("0.0") != -1) 
					{
						cellStyleObject.put("bt",cellStyleObject.optString("ih"));
					}
				}

				if (!cellStyleObject.has("br"))
				{
					if (cellStyleObject.has("iv") && cellStyleObject.optString("iv").indexOf("0.0") != -1) 
					{
						if (!lastCell) 
						{
							cellStyleObject.put("br",cellStyleObject.optString("iv"));
						}
					}
				}
			}

			// The first column fills "br" even when the cell is also the last cell, unlike the row
			// and band cases.
			if (style == STTblStyleOverrideType.FIRST_COL&& firstCell) 
			{

				if (!cellStyleObject.has("bb"))
				{
					if (cellStyleObject.has("ih")&& cellStyleObject.optString("ih").indexOf("0.0") != -1)
					{
						if (!lastRow) 
						{
							cellStyleObject.put("bb",cellStyleObject.optString("ih"));
						}
					}
				}

				if (!cellStyleObject.has("br"))
				{
					if (cellStyleObject.has("iv")&& cellStyleObject.optString("iv").indexOf("0.0") != -1) 
					{
						cellStyleObject.put("br",cellStyleObject.optString("iv"));
					}
				}
			}
			// Last column fills the left side ("bl") instead of the right, and "bb" only above the
			// last row.
			if (style == STTblStyleOverrideType.LAST_COL) 
			{

				if (lastCell) {
					if (!cellStyleObject.has("bb")) 
					{
						if (cellStyleObject.has("ih")&& cellStyleObject.optString("ih").indexOf("0.0") != -1) 
						{
							if (!lastRow) 
							{
								cellStyleObject.put("bb",cellStyleObject.optString("ih"));
							}
						}
					}

					if (!cellStyleObject.has("bl")) 
					{
						if (cellStyleObject.has("iv")&& cellStyleObject.optString("iv").indexOf("0.0") != -1) 
						{
							cellStyleObject.put("bl",cellStyleObject.optString("iv"));
						}
					}
				}
			}
			// Each corner fills the two sides that face into the table: top-left gets bottom and
			// right, and top-right gets bottom and left.
			if (style == STTblStyleOverrideType.NW_CELL && firstRow && firstCell) {
				if (!cellStyleObject.has("bb")) 
				{
					if (cellStyleObject.has("ih")&& cellStyleObject.optString("ih").indexOf("0.0") != -1) 
					{
						cellStyleObject.put("bb",cellStyleObject.optString("ih"));
					}

				}
				if (!cellStyleObject.has("br")) 
				{
					if (cellStyleObject.has("iv")&& cellStyleObject.optString("iv").indexOf("0.0") != -1) 
					{
						cellStyleObject.put("br",cellStyleObject.optString("iv"));
					}
				}
			}
			if (style == STTblStyleOverrideType.NE_CELL && firstRow && lastCell)
			{

				if (!cellStyleObject.has("bb")) 
				{
					if (cellStyleObject.has("ih")&& cellStyleObject.optString("ih").indexOf("0.0") != -1) 
					{
						cellStyleObject.put("bb",cellStyleObject.optString("ih"));
					}
				}
				if (!cellStyleObject.has("bl"))
				{
					if (cellStyleObject.has("iv")&& cellStyleObject.optString("iv").indexOf("0.0") != -1) 
					{
						cellStyleObject.put("bl",cellStyleObject.optString("iv"));
					}
				}
			}
			// Bottom-left takes "ih" as its top border and "iv" as its right border.
			if (style == STTblStyleOverrideType.SW_CELL && lastRow && firstCell)
			{

				if (!cellStyleObject.has("bt"))
				{
					if (cellStyleObject.has("ih")&& cellStyleObject.optString("ih").indexOf("0.0") != -1) 
					{
						cellStyleObject.put("bt",cellStyleObject.optString("ih"));
					}
				}
				if (!cellStyleObject.has("br"))
				{
					if (cellStyleObject.has("iv")&& cellStyleObject.optString("iv").indexOf("0.0") != -1) 
					{
						cellStyleObject.put("br",cellStyleObject.optString("iv"));
					}
				}
			}
			// Bottom-right takes "ih" as its top border and "iv" as its left border.
			if (style == STTblStyleOverrideType.SE_CELL && lastRow && lastCell) 
			{

				if (!cellStyleObject.has("bt"))
				{
					if (cellStyleObject.has("ih")&& cellStyleObject.optString("ih").indexOf("0.0") != -1) 
					{
						cellStyleObject.put("bt",cellStyleObject.optString("ih"));
					}
				}
				if (!cellStyleObject.has("bl"))
				{
					if (cellStyleObject.has("iv")&& cellStyleObject.optString("iv").indexOf("0.0") != -1) 
					{
						cellStyleObject.put("bl",cellStyleObject.optString("iv"));
					
					}
				}
			}
		}
		catch(Exception e)
		{
			LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::Exception while processing CellBorder",e);
		}
	}
}
