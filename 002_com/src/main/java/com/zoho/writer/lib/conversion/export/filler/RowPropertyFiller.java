/*
 * Walks the keys of a table row's format JSON and maps each known key to an IRowProperties call:
 * height or auto height, exact height rule, header row, and no split across pages. Unknown keys
 * are ignored. An exception on one key is logged, and the loop goes on to the next key.
 */
package com.zoho.writer.lib.conversion.export.filler;

import com.zoho.writer.lib.conversion.export.UnitConversion;
import com.zoho.writer.lib.conversion.export.interfaces.IRowProperties;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class RowPropertyFiller {
	
	private static final Logger LOGGER = Logger.getLogger(RowPropertyFiller.class.getName());

	public static void fillProps(IRowProperties propSetter,JSONObject format) throws Exception {

		Iterator<String> rowPropsIterator = format.keys();
		// Resets the visitor's shared "cellIndex" to 0 before the row's own properties are
		// applied.
		propSetter.getVisitor().getAdditionalInfo().put("cellIndex", 0);
		while(rowPropsIterator.hasNext())
		{
			String key = rowPropsIterator.next();
			String value = format.optString(key);
			try
			{
				
				switch (key) {
				
				case "ht":
					// "auto" is checked before parsing, because toPoint is not given that value.
					if(value.equals("auto")){
						propSetter.setAutoHeight();
						break;
					}
					propSetter.setHeight(UnitConversion.toPoint(value));
					break;
					
				case "htRule":
					// Any value of "htRule", even "false", sets the exact height rule.
					propSetter.setHeightRuleExactly();
					break;
					
				case "theader":
					// Boolean.parseBoolean gives false for anything other than a case-insensitive
					// "true".
					propSetter.setRowHeader(Boolean.parseBoolean(value));
					break;
					
				case "cantsplit":
					propSetter.setCantSplitAcrossPages(Boolean.parseBoolean(value));
					break;
					
				default:
					break;
				}
			}catch(Exception e)
			{
				LOGGER.log(Level.INFO, "{0} exception in processing Row properties {1}", new Object[]{"CONVERSION_EXCEPTION:::", e});
			}
		}
	}
}
