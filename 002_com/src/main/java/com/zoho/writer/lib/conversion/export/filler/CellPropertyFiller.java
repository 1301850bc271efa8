/*
 * Applies one table cell's JSON format to an ICellProperties setter: width, merges, vertical
 * alignment, padding, background and borders. It shares "cellIndex" and "gridColumns" with other
 * code through the visitor's additional info. A missing width is taken from the last grid-column
 * group at the current index. The finally block then advances the index by the cell's span, so the
 * cells of a row must be filled left to right. Each key is handled independently, so one bad value
 * does not stop the rest.
 */
package com.zoho.writer.lib.conversion.export.filler;

import com.zoho.writer.lib.conversion.ZWConversionUtil;
import com.zoho.writer.lib.conversion.constants.WriterConstants;
import com.zoho.writer.lib.conversion.export.ColorUtil;
import com.zoho.writer.lib.conversion.export.UnitConversion;
import com.zoho.writer.lib.conversion.export.interfaces.ICellProperties;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class CellPropertyFiller
{
	private static final Logger LOGGER = Logger.getLogger(CellPropertyFiller.class.getName());

	public static void fillProps(ICellProperties propSetter, JSONObject format) throws Exception
	{
		try
		{
			// Example: gridColumns [["1","1"],["1.5","2"]] with cellIndex 1 gives wid "2". The
			// value is written into the caller's format.
			if (!format.has("wid"))
			{
				JSONObject additionalInfo = propSetter.getVisitor().getAdditionalInfo();
				int cellIndex = additionalInfo.optInt("cellIndex");
				JSONArray gridColsArr = additionalInfo.optJSONArray("gridColumns");
				if (gridColsArr != null && gridColsArr.length() > 0)
				{
					JSONArray colsList = gridColsArr.optJSONArray(gridColsArr.length() - 1);// To get Last group columns
					String cellWidth = colsList.optString(cellIndex);
					format.put("wid", cellWidth);
				}
			}
			Iterator<String> cellFormatIterator = format.keys();
			ColorUtil colorUtil = propSetter.getVisitor().getColor();
			// Top alignment is the default. If "va" is present, the loop overrides it.
			if (!format.has("va"))
			{
				propSetter.setVerticalAlignment(WriterConstants.TABLE.CELL.VALIGN.get("top"));
			}

			while (cellFormatIterator.hasNext())
			{
				String key = cellFormatIterator.next();

				String value = format.optString(key);

				try
				{
					switch (key)
					{
						case "merge":
							setMerge(propSetter,value);
							break;
	
						case "cspan":
							int cspan = format.optInt(key);
							// A column span becomes a horizontal merge only when a "merge" key
							// exists and is not "vmp".
							if (cspan > 1 && format.has("merge") && !("vmp").equals(format.optString("merge")))
							{
								propSetter.setHorizontalMerge(cspan);
							}
							break;
	
						case "rspan":
							int rspan = format.optInt(key);
	
							if (rspan > 1)
								{
									propSetter.setVerticalMerge(true);
								}
							break;
	
						case "wid":
							// A value without "%" is read as inches by appending "in", so "1.5"
							// becomes "1.5in". Values that do not convert to a positive length set
							// no width.
							if(value.contains("%"))
							{
								propSetter.setWidthFromPercentage(UnitConversion.toDouble(value));
							}
							else if(UnitConversion.toPoint(value) > 0 )
							{
								propSetter.setWidth(UnitConversion.toPoint(value+"in"));
							}
							break;
	
						case "va":
							// Alignment names missing from the VALIGN map become 0.
							propSetter.setVerticalAlignment(WriterConstants.TABLE.CELL.VALIGN.getOrDefault(value,0));
							break;
	
						case "pl":
							propSetter.setLeftPadding(UnitConversion.toPoint(value));
							break;
	
						case "pb":
							propSetter.setBottomPadding(UnitConversion.toPoint(value));
							break;
	
						case "pt":
							propSetter.setTopPadding(UnitConversion.toPoint(value));
							break;
	
						case "pr":
							propSetter.setRightPadding(UnitConversion.toPoint(value));
							break;
	
						case "z_td_bgc":
							// An empty cell color falls back to the table color in z_td_bgc.
							if (value.equals(""))
							{
								value = format.optString("z_tbl_bgc");
							}
							propSetter.setBackgroundColor(colorUtil.getColorCollection(value));
							break;
	
						case "bgc":
							// When z_td_bgc exists, bgc is ignored, whichever key comes first.
							if (format.has("z_td_bgc"))
							{
								break;
							}
							propSetter.setBackgroundColor(colorUtil.getColorCollection(value));
							break;
	
						case"borders":
							String borderStrObj = format.optString(key);
							JSONObject borderFormat = new JSONObject();
							// Accepts either JSON object text or the space-separated form "width
							// style color". For example, "1px 1 #000000" gives wid "1px", type
							// lineStyle(1) and color "#000000". Fewer than three parts, or a
							// non-numeric style, throws and is logged.
							if(borderStrObj.startsWith("{") && borderStrObj.endsWith("}"))
							{
								borderFormat = new JSONObject(borderStrObj);
							}
							else
							{
								String[] borderProps = borderStrObj.split(" ");
								borderFormat.put("wid",borderProps[0]);
								
								int styleType = Integer.parseInt(borderProps[1]);
							    ZWConversionUtil.lineStyle(styleType);
							    borderFormat.put("type",ZWConversionUtil.lineStyle(styleType));
								
								borderFormat.put("color",borderProps[2]);
							}
	
							BorderPropertyFiller.fillProps(propSetter.getBorders(),borderFormat);						
							break;
					}
				}
				catch(Exception e)
				{
					LOGGER.log(Level.INFO,"{0} exception while processing cell properties {1}",new Object[]{"CONVERSION_EXCEPTION:::",e});
				}
			}
		}
		finally
		{
			// Runs even when the body throws, so the shared index still moves. Example: cellIndex
			// 2 with cspan 3 becomes 5; without cspan it becomes 3.
			try
			{
				JSONObject additionalInfo = propSetter.getVisitor().getAdditionalInfo();
				int cellIndex = additionalInfo.optInt("cellIndex");

				if (format.has("cspan"))
				{
					cellIndex += format.optInt("cspan");
				}
				else
				{
					cellIndex += 1;
				}
				additionalInfo.put("cellIndex", cellIndex);
			}
			catch(Exception e)
			{
				LOGGER.log(Level.INFO,"Exception while updating Cell Index during cell properties processing is::",e);
			}
		}
	}

	private static void setMerge(ICellProperties propSetter, String value) throws Exception
	{
		// "vmp" clears the vertical merge and sets horizontal merge 2. Values other than "vmp" and
		// "hmp" change nothing.
		if (value.equals("vmp"))
		{
			propSetter.setVerticalMerge(false);
			propSetter.setHorizontalMerge(2);
		}
		else if (value.equals("hmp"))
		{
			propSetter.setHorizontalMerge(0);//merge with previous cell
		}
	}
}
