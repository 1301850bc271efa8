/*
 * Turns colour values from document JSON into java.awt.Color objects and back into CSS rgb() text.
 * getColor(String, JSONObject) sends theme references to getThemeColors, which looks the name up
 * in the theme's color object and applies any shade or tint. Every other string goes to
 * getColor(String), which parses rgb/rgba, bracketed lists, hex, none/transparent and CSS names.
 */
package com.zoho.writer.lib.conversion.aspose.util;

import com.zoho.writer.lib.constants.ConversionConstants;
import com.zoho.writer.lib.conversion.ZWConversionUtil;

import java.awt.Color;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.text.html.StyleSheet;

import org.json.JSONObject;

public class ColorUtil {
	private static final Logger LOGGER = Logger.getLogger(ColorUtil.class.getName());
	/********************************************************************************************************************************************/
	//COLOR	
	/********************************************************************************************************************************************/
	public static Color getColorByFillJSON(JSONObject fillJSONObj, JSONObject themeJson){
		String color = "";
		Color shapePropColor = null;
		// Any failure, such as a fill without solid or color, yields black. A zwtheme with neither
		// fill nor sfill leaves the string empty, which getColor maps to white.
		try{
			JSONObject colorJSONObj = fillJSONObj.optJSONObject("solid").optJSONObject("color");
			if(colorJSONObj.has("zwtheme")) {
				JSONObject zwthemeObj = colorJSONObj.optJSONObject("zwtheme");
				if(zwthemeObj.has("fill")) {
					color = zwthemeObj.optString("fill");
				}else if(zwthemeObj.has("sfill")){
					color = zwthemeObj.optString("sfill");
				}
			}else {
				color = colorJSONObj.optString("rgb");
			}
			shapePropColor = getColor(color, themeJson);
		}catch(Exception e){
			shapePropColor = Color.BLACK;
		}
		return shapePropColor;
	}

	public static String getRGBColor(Color color) {
		String rgbColor = "";
		try {
			// For example, red 255, green 128 and blue 0 give "rgb(255,128,0)"; alpha is not
			// written.
			rgbColor = new StringBuilder().append(("rgb(")).append(color.getRed()).append((",")).append(color.getGreen()).append((",")).append(color.getBlue()).append((")")).toString();
		}catch(Exception e) {
			LOGGER.log(Level.WARNING,"Exception in getRGB :::::",e);
		}
		return rgbColor;
	}
	public static Color getColor(String colorVal, JSONObject themeJson){
		// Empty input returns opaque white without reaching any parser.
		if(colorVal.isEmpty()){
			return new Color(255, 255, 255);
		}
		Color color = null;
		if(colorVal.startsWith("zw") || ConversionConstants.IMPORT_EXPORT.THEMESNAMELIST.indexOf(colorVal) != -1 || colorVal.startsWith("#accent") || colorVal.startsWith("#dark") || colorVal.startsWith("#light")){
			color = getThemeColors(colorVal, themeJson);
		}else{
			color = getColor(colorVal);
		}
		return color;
	}

	public static Color getThemeColors(String colorVal, JSONObject themeJson) {
		Color color = Color.BLACK;
		// Without a theme no name can be resolved, so the result is black.
		if(themeJson == null) {
			return color;
		}
		// After stripping, "zwaccent1*50" becomes "accent1*50": the text before '*' is the theme
		// key and "50" goes to the shade helper, while "accent1/75" takes the tint path. The
		// trailing "*100/100" is removed first, so such a value is treated as a plain key.
		colorVal = colorVal.replace("zw", "");
		colorVal = colorVal.replace("#", "");
		colorVal = colorVal.replace("*100/100", "");
		String [] colorArray = null;
		String rgb = "";
		try{

			if(colorVal.indexOf("*") > -1){
				colorArray = colorVal.split("\\*");
				colorVal = colorArray[0];
				colorVal = themeJson.optJSONObject("color").optString(colorVal);
				rgb = ZWConversionUtil.getShadeAppliedColor(colorVal, colorArray[1].trim());
			}else if(colorVal.indexOf("/") > -1){
				colorArray = colorVal.split("/");
				colorVal = colorArray[0];
				colorVal = themeJson.optJSONObject("color").optString(colorVal);
				rgb = ZWConversionUtil.getTintAppliedColor(colorVal, colorArray[1].trim());
			}else{
				rgb = themeJson.optJSONObject("color").optString(colorVal);
			}
		}catch(Exception e){
			LOGGER.log(Level.WARNING, "Exception while processing themecolors", e);
		}
		// If the lookup threw, rgb is still empty and is parsed like any other string.
		color = getColor(rgb);
		return color;
	}

	public static Color getColor(java.awt.Color col){
		return new Color(col.getRed(), col.getGreen(), col.getBlue(), col.getAlpha());
	}

	/**
	 * The rgb test comes first because "rgba" also contains "rgb". Any parse error, such as fewer
	 * than three components, returns opaque black.
	 */
	public static Color getColor(String style){
		try {
			if(style.contains("rgb") || style.contains("[")) {
				// Removing lowercase letters, brackets, parentheses, quotes and spaces turns
				// "rgba(10, 20, 30, 128)" into "10,20,30,128".
				String color = style.replaceAll("[a-z()\\[\\]\" ]", "");
				String[] colorArr = color.split(",");
				int red = ZWConversionUtil.getIntColorValue(colorArr[0]);
				int green = ZWConversionUtil.getIntColorValue(colorArr[1]);
				int blue = ZWConversionUtil.getIntColorValue(colorArr[2]);
				if(style.contains("rgba")) {
					int alpha = ZWConversionUtil.getIntColorValue(colorArr[3]);
					return new Color(red,green,blue,alpha);
				}
				return new Color(red,green,blue);
			}else if(style.contains("#")) {
				style = style.replace('#', ' ').trim();
				// new Color(int) uses only the low 24 bits and is always opaque, so "#FF8000"
				// gives (255,128,0).
				int intValue = Integer.parseInt(style,16);
				return new Color(intValue);
			}else if(style.contains("none") || style.contains("transparent")) {
				return new Color(0,0,0,0);
			}else {
				// Anything else is tried as a CSS colour name through Swing's StyleSheet.
				StyleSheet styleSht = new StyleSheet();
				return styleSht.stringToColor(style);
			}
		}catch(Exception e) {
			LOGGER.log(Level.WARNING,"Excepon in setStyleforRun:::::",e);
		}
		return new Color(0,0,0);
	}
}
