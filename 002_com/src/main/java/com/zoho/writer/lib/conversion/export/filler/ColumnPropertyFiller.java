/*
 * Copies section column settings from JSON onto an IColumnProperties setter. It sets the
 * equal-width flag, the default spacing ("0.5in" if absent) and the count (1 if absent). Unless
 * widths are equal, it adds one column per count entry with its own width and spacing, and then
 * turns the separator on. Errors are logged, and settings already applied remain.
 */
package com.zoho.writer.lib.conversion.export.filler;

import com.zoho.writer.lib.conversion.export.interfaces.IColumnProperties;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class ColumnPropertyFiller
{
	private static final Logger LOGGER = Logger.getLogger(ColumnPropertyFiller.class.getName());

	public static void fillProps(IColumnProperties colPropsSetter, JSONObject colsProperties) throws Exception
	{
		try
		{
			boolean isEqualWidth = colsProperties.optBoolean("iseqwidth");
			colPropsSetter.setEqualWidth(isEqualWidth);
			
			String defSpace = colsProperties.optString("defaultspace","0.5in");
			colPropsSetter.setSpace(defSpace);
			
			int colCount = colsProperties.optInt("count",1);
			colPropsSetter.setCount(colCount);

			if(!isEqualWidth)
			{
				JSONArray colWidth = colsProperties.optJSONArray("width");
				JSONArray colSpace = colsProperties.optJSONArray("space");
				
				// Column i takes entry i of "width". Spacing is set only for non-null entries; a
				// short "space" array reads as null past its end, so those columns get no spacing.
				for (int i=0;i<colCount;i++)
				{
					Object column = colPropsSetter.addNewColumn();
					colPropsSetter.setWidth(column,colWidth.optString(i));
					if(!colSpace.isNull(i))						
					{
						colPropsSetter.setSpace(column,colSpace.optString(i));
					}
				}
			}
			// Only the exact string "0" suppresses the separator, since optString returns an empty
			// string for a missing key.
			String hasSeperator = colsProperties.optString("seperator");
			if(hasSeperator!=null && !hasSeperator.equals("0"))
			{
				colPropsSetter.setSeperator();
			}
		}
		catch(Exception e)
		{
			LOGGER.log(Level.INFO,"{0} exception while processing column properties {1}",new Object[]{"CONVERSION_EXCEPTION:::",e});
		}
	}
}
