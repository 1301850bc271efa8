/*
 * Walks a table's format JSON key by key and pushes each recognised setting into the
 * ITableProperties target, converting lengths to points and colours through the visitor's
 * ColorUtil. Borders and theme data go to BorderPropertyFiller and TableThemePropertyFiller.
 * Unknown keys are ignored, and an error on one key is logged so the remaining keys still apply.
 */
package com.zoho.writer.lib.conversion.export.filler;

import com.zoho.writer.lib.conversion.ZWConversionUtil;
import com.zoho.writer.lib.conversion.constants.WriterConstants;
import com.zoho.writer.lib.conversion.export.ColorUtil;
import com.zoho.writer.lib.conversion.export.UnitConversion;
import com.zoho.writer.lib.conversion.export.interfaces.ITableProperties;
import com.zoho.writer.lib.conversion.export.interfaces.ITableThemeProperties;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class TablePropertyFiller {

	private static final Logger LOGGER = Logger.getLogger(TablePropertyFiller.class.getName());

	/**
	 * currentTable is used only to ask the setter for the theme properties of that table.
	 */
	public static void fillProps(ITableProperties propSetter, JSONObject format, Object currentTable) throws Exception {
		Iterator<String> tablePropsIterator = format.keys();
		ColorUtil colorUtil = propSetter.getVisitor().getColor();
		while (tablePropsIterator.hasNext()) {
			String key = tablePropsIterator.next();
			// A nested object such as "borders" or "theme" yields its JSON text here, so it is
			// non-empty and passes the check; only missing or empty values are skipped.
			String value = format.optString(key, ""); 
			if (value.isEmpty()) {
				continue;
			} try {
				switch (key) {
					case "z_tbl_bgc":
						propSetter.setBackground(colorUtil.getColorCollection(value));
						break;
					case "wid":
						if (!value.contains("%")) {
							propSetter.setWidth(UnitConversion.toPoint(value));
						} else {
							propSetter.setWidthFromPercentage(UnitConversion.toDouble(value));
						}
						break;
					case "ml":
						double leftIndent = ZWConversionUtil.unitConversion(value);
						propSetter.setLeftIndent(leftIndent);
						break;
					case "al":
						propSetter.setAlignment(WriterConstants.TABLE.TABLEALIGN.get(value));
						break;
					case "cols":
						// The character class strips spaces, square brackets and double quotes, so
						// ["1.5", "2"] becomes 1.5,2 before the split.
						String regex = "[ \\[ \" \\]]";
						String cols = value.replaceAll(regex,"");
						String[] colWidth = cols.split(",");
						double colWidthArray[] = new double [colWidth.length];
						for (int i = 0; i < colWidthArray.length; i++) {
							// Each bare number is taken as inches, e.g. "1.5" becomes "1.5in"
							// before conversion.
							double columnWidth = ZWConversionUtil.unitConversion(colWidth[i] + "in");
							propSetter.setColumnWidth(columnWidth);
						}
						break;
					case "borders":
						BorderPropertyFiller.fillProps(propSetter.getBorders(), format.optJSONObject(key));
						break;
					case "dir":
						// Any value other than "ltr" or "rtl" leaves the direction unset.
						if (value.equals("ltr")) {
							propSetter.setDirection(false);
						} else if (value.equals("rtl")) {
							propSetter.setDirection(true);
						}
						break;
					case "theme":
						// getJSONObject throws if "theme" is not an object; the catch below logs
						// it and moves to the next key.
						JSONObject theme = format.getJSONObject("theme");
						ITableThemeProperties tableThemeObject = propSetter.getThemeProps(currentTable);
						if (tableThemeObject != null) {
							TableThemePropertyFiller.fillProps(tableThemeObject, theme);
						}
						break;
				}
			} catch (Exception e) {
				LOGGER.log(Level.WARNING, "Exception in TablePropertyFiller :::::", e);
			}
		}
	}
}
