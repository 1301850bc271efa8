/*
 * Builds the file path of a web font's TrueType file. The font's JSON maps variant keys to
 * directory names, where a key is a weight number with an optional "i" for italic. A path is the
 * fixed webfonts root, then that directory, then font.ttf. The getFontPath overloads differ only
 * in how they form the key.
 */
package com.zoho.writer.lib.common.util;

import java.io.File;

import org.json.JSONObject;

public class WebFont
{
	private JSONObject dirName;
	private String fontName;
	private String ttfFileName = "font.ttf";	
	
	private String webFontsDirPath = File.separator + "usr" + File.separator + "share" + File.separator + "fonts" +  File.separator + "zfonts" + File.separator + "webfonts";
	
	/**
	 * Throws org.json's JSONException if font_name or directory_name is missing.
	 */
	WebFont(JSONObject font)
	{
		fontName = font.getString("font_name");
		dirName = font.getJSONObject("directory_name");
	}
	
	public String getDirectoryName(String aFontWeight, Boolean italic)
	{
		String fontVariant;
		// Weight names are matched case-insensitively and any unknown name falls back to 400, so
		// "Bold" with italic true gives the key "700i". italic must be non-null, because it is
		// unboxed.
		switch(aFontWeight.toLowerCase())
		{
			case "thin": 
				fontVariant="100";
				break;
			case "extralight":
				fontVariant="200";
				break;
			case "light":
				fontVariant="300";
				break;
			case "normal":
				fontVariant="400";
				break;
			case "medium":
				fontVariant="500";
				break;
			case "semibold":
				fontVariant="600";
				break;
			case "bold":
				fontVariant="700";
				break;
			case "extrabold":
				fontVariant="800";
				break;
			case "black":
				fontVariant="900";
				break;
			default:
				fontVariant="400";
				break;
		}
		if(italic){
			fontVariant = fontVariant+"i";
		}
		return getDirectoryName(fontVariant);
	}
	public String getDirectoryName(String aFontVariant)
	{
		// An unknown variant yields "", so the built path has two separators in a row with no
		// directory name between them.
		return dirName.optString(aFontVariant,"");
	}
	public String getFontName()
	{
		return fontName;
	}
	public String getFontPath(String aFontWeight, Boolean italic)
	{
		return webFontsDirPath + File.separator  + getDirectoryName(aFontWeight, italic) +  File.separator  + ttfFileName;
	}
	public String getFontPath(int aFontVariant, Boolean bold, Boolean italic)
	{
		// Bold raises the weight to at least 700: 400 with bold gives "700", 900 with bold stays
		// "900", and italic appends "i".
		String fontVariant = Math.max(aFontVariant, bold ? 700 : 0)+ (italic ? "i" : "");
		return webFontsDirPath + File.separator  + getDirectoryName(fontVariant) +  File.separator  + ttfFileName;
	}
	public String getFontPath(String aFontVariant)
	{
		return webFontsDirPath + File.separator + getDirectoryName(aFontVariant) + File.separator + ttfFileName;
	}
}
