/*
 * Keeps the web font configuration in static state: init stores the web_fonts and
 * alternative_web_fonts maps, and the lookups then match lower-cased names against them. WebFont
 * objects are created lazily and cached by lower-cased name, and the supported-name list is filled
 * on first request. init must run first, or the font lookups return null or an empty list.
 */
package com.zoho.writer.lib.common.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import org.json.JSONObject;

public class WebFontsUtil
{
	private static final Logger                  LOGGER = Logger.getLogger(WebFontsUtil.class.getName());
	
	private static JSONObject web_fonts = null;
	private static JSONObject alternative_web_fonts = null;
	private static JSONObject allWebFonts = new JSONObject();
	private static List<String> supportedWebFonts = new ArrayList<String>();
	
	public static void init(JSONObject content) throws Exception{
		web_fonts = content.getJSONObject("web_fonts");
		alternative_web_fonts = content.getJSONObject("alternative_web_fonts");
	}

	public static WebFont getAlternativeWebFont(String aFontName)
	{
		if(!hasAlternativeWebFont(aFontName))
			return null;
		// Each alternative entry is a string holding JSON. Its fallback name is resolved through
		// getWebFont, so a fallback that is not in web_fonts gives null.
		JSONObject alternateFont = new JSONObject(alternative_web_fonts.optString(aFontName.toLowerCase(),""));
		return getWebFont(alternateFont.optString("fallback",""));
	}
	
	public static JSONObject getAlternativeWebFonts(){
		return alternative_web_fonts;
	}
	
	public static boolean hasAlternativeWebFont(String aFontName)
	{
		// Unlike isWebFont, this lower-cases the name but does not trim it.
		return (aFontName != null) && (aFontName.trim().length() != 0) && (alternative_web_fonts != null) 
				&& alternative_web_fonts.has(aFontName.toLowerCase());
	}
	
	public static WebFont getWebFont(String aWebFontName)
	{
		if(!isWebFont(aWebFontName))
			return null;
		
		// Font names are stored in lower case, so look them up in lower case.
		String fontName = aWebFontName.trim().toLowerCase();
		// The first request for a name builds its WebFont, and later requests return that same
		// instance.
		if(!allWebFonts.has(fontName)){
			allWebFonts.put(fontName, new WebFont(web_fonts.getJSONObject(fontName)));
		}
		Object obj = allWebFonts.get(fontName);
		return (obj != null) ? (WebFont)obj : null;
	}
	
	public static boolean isWebFont(String aWebFontName)
	{
		return (aWebFontName != null) && (aWebFontName.trim().length() != 0) && ((web_fonts != null) 
				&& web_fonts.has(aWebFontName.trim().toLowerCase()));
	}
	
	public static List<String> getSupportedWebFonts(){
		if(web_fonts != null)
		{
			// The list is filled only while it is empty, so it is built once. Callers get this
			// shared list itself, so any changes they make persist.
			if(supportedWebFonts.isEmpty()){
				Iterator<String> fontKeys = web_fonts.keys();
				while(fontKeys.hasNext()) 
				{
					String msFontName = fontKeys.next();
					JSONObject obj = web_fonts.getJSONObject(msFontName.toLowerCase());
					supportedWebFonts.add(obj.getString("font_name"));
				}
			}
		}
		return supportedWebFonts;
	}
	/*
	 * To get font name with variant and file extension
	 * Eg: fontName_400.ttf or fontName_400_italic.ttf 
	 */
	public static String getFontNameWithExt(String aFontName, String aVariants, boolean isItalic)
	{
		// Only spaces become underscores: "Open Sans", "700", true gives
		// "Open_Sans_700_italic.ttf".
		aFontName = aFontName.replaceAll(" ", "_");
		String fontNameWithExt = aFontName +"_"+aVariants + (isItalic ? "_italic":"") + ".ttf";
		return fontNameWithExt;
	}
}
