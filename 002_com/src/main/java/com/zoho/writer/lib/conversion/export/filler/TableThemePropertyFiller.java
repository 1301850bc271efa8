/*
 * Builds a table style from theme JSON: it reads the nested "themeObj", gives the style a random
 * numeric name, and applies each region entry (first or last row or column, horizontal and
 * vertical bands, whole-table "tblPr") to the ITableThemeProperties setter. For a region, the
 * matching create method is called before its cell borders, cell properties and run text format
 * are filled. Region values arrive as JSON text and are parsed again. After the loop, banding
 * lookups are visited only for directions with no band keys. The table look and style XML are set
 * last.
 */
package com.zoho.writer.lib.conversion.export.filler;

import com.zoho.writer.lib.conversion.ZWConversionUtil;
import com.zoho.writer.lib.conversion.export.ColorUtil;
import com.zoho.writer.lib.conversion.export.UnitConversion;
import com.zoho.writer.lib.conversion.export.interfaces.ICellProperties;
import com.zoho.writer.lib.conversion.export.interfaces.ITableThemeProperties;

import java.security.SecureRandom;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class TableThemePropertyFiller {

	private static final Logger LOGGER = Logger.getLogger(TableThemePropertyFiller.class.getName());

	/**
	 * The theme name must sit under "themeObj". If it is missing, optJSONObject gives null and
	 * keys() fails outside any catch, so the exception reaches the caller.
	 */
	public static void fillProps(ITableThemeProperties propSetter, JSONObject format) throws Exception {
		JSONObject themeObj = null;
		format.optString("themeName");
		format = format.optJSONObject("themeObj");

		Iterator<String> tableThemePropIteraot = format.keys();
		ColorUtil colorUtil = propSetter.getVisitor().getColor();
		// The style name is the decimal string of a random integer from 0 to 999999.
		propSetter.setTableThemeName(String.valueOf(new SecureRandom().nextInt(1000000)));
		while (tableThemePropIteraot.hasNext()) {
			String key = tableThemePropIteraot.next();
			// optString on a nested object returns its JSON text, which each case below turns back
			// into a JSONObject.
			String value = format.optString(key);
			if (value.length() == 0 || value.startsWith("NaN")) { /* skip empty or NaN values */
				continue;
			} else {
				try {
					// Every region case calls its create method before _fillTableStyle, so that
					// region exists before the cell, border and run setters are used for it. An
					// exception inside one region is logged and the loop continues with the next
					// key.
					switch (key) {
						case "firstRow": {								
							propSetter.createFirstRow();	
							themeObj = new JSONObject(value);							
							_fillTableStyle(themeObj, propSetter, colorUtil, key);
							}break;
						case "band1Horz": {
							propSetter.createBand1Horz();							
							themeObj = new JSONObject(value);									
							_fillTableStyle(themeObj,propSetter,colorUtil,key);							
							}break;
						case "band2Horz":
							propSetter.createBand2Horz();							
							themeObj = new JSONObject(value);									
							_fillTableStyle(themeObj,propSetter,colorUtil,key);							
								break;
						case "band1Vert":
							propSetter.createBand1Vert();						
							themeObj = new JSONObject(value);									
							_fillTableStyle(themeObj,propSetter,colorUtil,key);								
								break;
						case "band2Vert":
							propSetter.createBand2Vert();						
							themeObj = new JSONObject(value);									
							_fillTableStyle(themeObj,propSetter,colorUtil,key);								
								break;
						case "tblPr":
							themeObj = new JSONObject(value);
							_fillTablePropStyle(themeObj,propSetter,colorUtil);
								break;
						case "firstColumn":
							propSetter.createFirstColumn();						
							themeObj = new JSONObject(value);
							_fillTableStyle(themeObj, propSetter, colorUtil, key);
								break;
						case "lastRow":
							propSetter.createLastRow();					
							themeObj = new JSONObject(value);
							_fillTableStyle(themeObj, propSetter, colorUtil, key);
								break;
						case "lastColumn":		
							propSetter.createLastColumn();							
							themeObj = new JSONObject(value);
							_fillTableStyle(themeObj, propSetter, colorUtil, key);
								break;
					}
				} catch (Exception e) {
					LOGGER.log(Level.WARNING, "Exception in TableThemePropertyFiller :::::", e);
				}
			}
		}	
		
		// format.has checks only whether the key exists, so a band key whose value was skipped as
		// empty or NaN still suppresses the lookup.
		if (!format.has("band1Horz") && !format.has("band2Horz")) {
			propSetter.visitRowBandingLookup();
		}
		if (!format.has("band1Vert") && !format.has("band2Vert")) {
			propSetter.visitColumnBandingLookup();
		}
		// These run after every region has been filled.
		propSetter.setTableLook();
		propSetter.setStyleXml();
	}

	/**
	 * Applies whole-table settings. Table borders and inside borders are set first. Both cell
	 * sides then get a default padding of a sixteenth of an inch, and any "tblCellMar" values
	 * override it. Finally the "cell" entry is applied, with its left and right borders feeding
	 * the inside border setters.
	 */
	private static void _fillTablePropStyle(JSONObject defaultPrTheme, ITableThemeProperties propSetter, ColorUtil colorUtil) throws Exception {
			
		if(defaultPrTheme.has("borders")) {
			JSONObject borders = defaultPrTheme.optJSONObject("borders");
			BorderPropertyFiller.fillProps(propSetter.getBorders(), borders);
			if(borders.has("insideV")){
				JSONObject curBorderFormat = borders.optJSONObject("insideV");	
				setInsideVBorder(curBorderFormat, propSetter, colorUtil);	
			} 
			if(borders.has("insideH")) {
				JSONObject curBorderFormat = borders.optJSONObject("insideH");		
				setInsideHBorder(curBorderFormat, propSetter, colorUtil);				
			}
		}
		ICellProperties cellProps = propSetter.getCell();		
		// The default is set before tblCellMar and cell are processed, so explicit margins in the
		// theme replace it.
		double defaultCellPadding = UnitConversion.toPoint("0.0625in");
		cellProps.setLeftPadding(defaultCellPadding);
		cellProps.setRightPadding(defaultCellPadding);		
		
		if(defaultPrTheme.has("tblCellMar")) {
			JSONObject tblCellMar = defaultPrTheme.optJSONObject("tblCellMar");
			CellPropertyFiller.fillProps(propSetter.getCell(), tblCellMar);
		}
		if(defaultPrTheme.has("cell")) {
			JSONObject cellProp = defaultPrTheme.optJSONObject("cell");			
			JSONObject borders = cellProp.optJSONObject("borders");
			JSONObject curBorderFormat = null;
			if(borders != null){				
				BorderPropertyFiller.fillProps(propSetter.getBorders(), borders);
				if(borders.has("border-left")){
					curBorderFormat = borders.optJSONObject("border-left");	
					setInsideVBorder(curBorderFormat, propSetter, colorUtil);	
				} 
				if(borders.has("border-right")) {
					curBorderFormat = borders.optJSONObject("border-right");		
					setInsideHBorder(curBorderFormat, propSetter, colorUtil);				
				}
				// Borders are removed so CellPropertyFiller does not apply them again; the object
				// was parsed from a string in fillProps, so the change stays local.
				cellProp.remove("borders");
			}
			CellPropertyFiller.fillProps(propSetter.getCell(), cellProp);
		}		
	}

	/**
	 * Applies one region. For row-type regions (firstRow, band1Horz, band2Horz, lastRow), the
	 * cell's right border also becomes the cell-level inside vertical border. The full cell object
	 * then goes to CellPropertyFiller, and the paragraph's textFormat goes to the run properties.
	 */
	private static void _fillTableStyle(JSONObject curThemeObj,ITableThemeProperties propSetter, ColorUtil colorUtil, String key) throws Exception {
		if(curThemeObj.has("cell")){				
				JSONObject cellpro = curThemeObj.getJSONObject("cell");				
				
				if((key.equals("firstRow") || key.equals("band1Horz") || key.equals("band2Horz") || key.equals("lastRow")) && cellpro.has("borders")){
					JSONObject insideVBorder = cellpro.optJSONObject("borders").optJSONObject("border-right");
					if(insideVBorder != null){
						setCellInsideVBorder(insideVBorder, propSetter, colorUtil);
					}
				}

				CellPropertyFiller.fillProps(propSetter.getCell(), cellpro);
			}
			if(curThemeObj.has("para")){
				// The cast throws if "para" is not an object; fillProps catches and logs it.
				JSONObject paraSty = (JSONObject) curThemeObj.get("para");
				JSONObject textFormat = paraSty.optJSONObject("textFormat");
				if(textFormat != null){					
					RunPropertyFiller.fillProps(propSetter.getRun(), textFormat);
				}
			}
	}
	
	

	/**
	 * Fills table borders from one object, then sets insideV and insideH color, type and width on
	 * the table-level inside border setters. Any exception is logged and not rethrown.
	 */
	private static void setBorderStyle(JSONObject themeObj, ITableThemeProperties propSetter, ColorUtil colorUtil){
		try{
			
			
			BorderPropertyFiller.fillProps(propSetter.getBorders(), themeObj);
			JSONObject curBorderObj = null;
			if(themeObj != null && themeObj.has("insideV")) {
				curBorderObj = themeObj.optJSONObject("insideV");
                propSetter.setTableInsideVBorderColor(colorUtil.getColorCollection(curBorderObj.optString("color")));
                propSetter.setTableInsideVBorderStyle(curBorderObj.optString("type"));
                propSetter.setTableInsideVBorderWidth(UnitConversion.toPoint(curBorderObj.optString("width")));
			}
			if(themeObj != null && themeObj.has("insideH")) {
				curBorderObj = themeObj.optJSONObject("insideH");
                propSetter.setTableInsideHBorderColor(colorUtil.getColorCollection(curBorderObj.optString("color")));
                propSetter.setTableInsideHBorderStyle(curBorderObj.optString("type"));
                propSetter.setTableInsideHBorderWidth(UnitConversion.toPoint(curBorderObj.optString("width")));
			}
		}
		catch(Exception e){
			LOGGER.log(Level.WARNING, "Exception in setBorderStyle of TableThemePropertyFiller :::::", e);
		}
	}

	/**
	 * borderForZeroWidth runs before the try, so an exception from it reaches the caller, while
	 * errors from the four setters are only logged. Color, type, width and space are read from the
	 * same border object.
	 */
	private static void setInsideVBorder(JSONObject curBorderFormat, ITableThemeProperties propSetter, ColorUtil colorUtil) {
		ZWConversionUtil.borderForZeroWidth(curBorderFormat);
		try{
			propSetter.setTableInsideVBorderColor(colorUtil.getColorCollection(curBorderFormat.optString("color")));
			propSetter.setTableInsideVBorderStyle(curBorderFormat.optString("type"));
			propSetter.setTableInsideVBorderWidth(UnitConversion.toPoint(curBorderFormat.optString("width")));					
			propSetter.setTableInsideVBorderSpace(UnitConversion.toPoint(curBorderFormat.optString("space")));	
		}catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in setInsideVBorder Func of TableThemePropertyFiller :::::", e);
		}
	}	
	
	/**
	 * Same pattern as setInsideVBorder but for the cell-level inside vertical border, and without
	 * a space value.
	 */
	private static void setCellInsideVBorder(JSONObject curBorderFormat, ITableThemeProperties propSetter, ColorUtil colorUtil) {
		ZWConversionUtil.borderForZeroWidth(curBorderFormat);
		try{
			propSetter.setCellInsideVBorderColor(colorUtil.getColorCollection(curBorderFormat.optString("color")));
			propSetter.setCellInsideVBorderStyle(curBorderFormat.optString("type"));
			propSetter.setCellInsideVBorderWidth(UnitConversion.toPoint(curBorderFormat.optString("width")));					
		}catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in setCellInsideVBorder Func of TableThemePropertyFiller :::::", e);
		}
	}
	
	/**
	 * Horizontal counterpart of setInsideVBorder, setting the table-level inside horizontal
	 * border's color, type, width and space.
	 */
	private static void setInsideHBorder(JSONObject curBorderFormat, ITableThemeProperties propSetter, ColorUtil colorUtil) {
		ZWConversionUtil.borderForZeroWidth(curBorderFormat);
		try{
			propSetter.setTableInsideHBorderColor(colorUtil.getColorCollection(curBorderFormat.optString("color")));
			propSetter.setTableInsideHBorderStyle(curBorderFormat.optString("type"));
			propSetter.setTableInsideHBorderWidth(UnitConversion.toPoint(curBorderFormat.optString("width")));					
			propSetter.setTableInsideHBorderSpace(UnitConversion.toPoint(curBorderFormat.optString("space")));	
		}catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in setInsideHBorder Func of TableThemePropertyFiller :::::", e);
		}
	}
}
