/*
 * Applies a text run's format JSON to an IRunProperties setter, key by key, covering size, bold,
 * italic, colours, decoration, font family, caps, vertical alignment, spacing and character style.
 * Font handling in processFontfamily picks a font from a comma list, then registers font bytes
 * with the calling visitor. Bundled custom fonts are checked first, then known web fonts. It
 * returns the family name with its weight appended. Each key and each helper catch and log their
 * own exceptions, so one bad value does not stop the rest of the run.
 */
package com.zoho.writer.lib.conversion.export.filler;

import com.zoho.writer.lib.common.util.WebFont;
import com.zoho.writer.lib.common.util.WebFontsUtil;
import com.zoho.writer.lib.constants.ConversionConstants;
import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.constants.WriterConstants;
import com.zoho.writer.lib.conversion.export.ColorUtil;
import com.zoho.writer.lib.conversion.export.UnitConversion;
import com.zoho.writer.lib.conversion.export.interfaces.IRunProperties;
import com.zoho.writer.lib.conversion.util.FileUtil;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class RunPropertyFiller {

	private static final Logger LOGGER = Logger.getLogger(RunPropertyFiller.class.getName());

	public static void fillProps(IRunProperties propSetter,JSONObject format) throws Exception {

		// A null setter is a silent no-op, checked before getVisitor is called on it.
		if(propSetter == null){
			return;
		}
		Iterator<String> runPropsIterator = format.keys();
		ColorUtil colorUtil = propSetter.getVisitor().getColor();
		while(runPropsIterator.hasNext())
		{
			String key = runPropsIterator.next();
			String value = format.optString(key,"");
			// Keys whose value is missing or empty are skipped, so no setter is called for them.
			if(value.isEmpty()){
				continue;
			}
			try
			{
				switch (key) {
				
				case "size":
					double size = UnitConversion.toDouble(value);
					propSetter.setSize(size);
					break;

				case "fw":
					
					setBold(propSetter, value);
					break;
				case "fs":
					setItalic(propSetter,value);
					break;
				case "bgc":
					propSetter.setBackgroundColor(colorUtil.getColorCollection(value));
					break;
				case "td":
					setTextDecoration(propSetter, value);
					break;
				case "ff":
					// A value starting with "zw" refers to a theme font. It is resolved through
					// the theme's minor or major "latin" entry and passed through
					// processFontfamily without bold, italic or weight.
					if(value.startsWith("zw"))
					{
						value = value.replace("zw", "");
						JSONObject fontObj = propSetter.getVisitor().getTheme().optJSONObject("font");
						if(value.indexOf("minor")!=-1)
						{
							String minorFF = fontObj.optJSONObject("minor").optString("latin");
							minorFF = processFontfamily(false,false,0,minorFF, propSetter.getVisitor());
							propSetter.setMinorFonts(minorFF);
							
						}else if(value.indexOf("major")!=-1)
						{
							String majorFF = fontObj.optJSONObject("major").optString("latin");
							majorFF = processFontfamily(false,false,0,majorFF, propSetter.getVisitor());
							propSetter.setMajorFonts(majorFF);
						}
					}else
					{
						// Bold, italic and "fw_i" are read straight from format rather than from
						// earlier loop steps, so the result does not depend on key order.
						boolean isBold = format.optString("fw").equals("bold");
						boolean isItalic = format.optString("fs").equals("italic");
						int fontVarience = format.optInt("fw_i",0);
						String ff = processFontfamily(isBold,isItalic, fontVarience, value, propSetter.getVisitor());
						propSetter.setFontFamily(ff);
					}
					
					break;
				case "fgc":
					propSetter.setColor(colorUtil.getColorCollection(value));
					break;
				case "cls":
					if(value.trim().equals("link")){
						// A link is underlined unless the format has an "underline" key. If it has
						// no "fgc", its text and underline colours are both set to 0000FF.
						if(!format.has("underline")){
							setTextDecoration(propSetter, "underline");
						}
						if(!format.has("fgc")){
							ColorUtil.ColorCollection colorCollection = colorUtil.getColorCollection("0000FF");
							propSetter.setColor(colorCollection);
							propSetter.setUnderlineColor(colorCollection);
						}
					}
					break;
				case "va":
					setVerticalAlign(propSetter,value);
					break;
					
				case "fv":
					if(value.toLowerCase().equals("none")){
						break;
					}
					// Matching ignores case. "none" and any unknown variant change nothing.
					if(value.toLowerCase().equals("all-caps")){
						propSetter.setAllCaps(true);
						break;
					}else if(value.toLowerCase().equals("small-caps")){
						propSetter.setSmallCaps(true);
					}
					break;
					
				// Any non-empty "ts_cap" value turns on all caps.
				case "ts_cap":
					propSetter.setAllCaps(true);
					break;
					
				case "cs":
					setSpacing(propSetter,value);
					break;
					
				case "char_sty":
					// Known character style names map through WriterConstants.CHAR_STYLE. Any
					// other value is looked up in the visitor's "stylesNameIdMap", and an absent
					// entry gives an empty identifier.
					if(WriterConstants.CHAR_STYLE.containsKey(value))
					{
						String headingId = WriterConstants.CHAR_STYLE.get(value);
						propSetter.setStyleIdentifier(headingId);
					}else
					{
						JSONObject stylesNameMap = propSetter.getVisitor().getAdditionalInfo().optJSONObject("stylesNameIdMap");
						String styleName = stylesNameMap.optString(value);
						propSetter.setStyleIdentifier(styleName);
					}
					break;
				default:
					break;
				}
			}catch(Exception e)
			{
				LOGGER.log(Level.INFO, "{0} exception in setting run properties::: {1}", new Object[]{"CONVERSION_EXCEPTION:::", e});
			}
		}
	}
	private static void setSpacing(IRunProperties propSetter, String value) {
		try
		{
			// "none" and "normal" leave spacing unset, and other values must parse as a number.
			if(value.equals("none")||value.equals("normal")){
				return;
			}
			double spacing = UnitConversion.toDouble(value);
			propSetter.setSpacing(spacing);
		}catch(Exception e)
		{
			LOGGER.log(Level.INFO, "{0} exception in setting spacing property of run::: {1}", new Object[]{"CONVERSION_EXCEPTION:::", e});
		}
		
	}

	private static void setVerticalAlign(IRunProperties propSetter, String value) {
		
		try
		{
			// The checks are substring matches in order, so "subscript" sets subscript, and a
			// value holding both words sets only subscript.
			if(value.toLowerCase().indexOf("sub")!=-1)
			{
				propSetter.setSubScript(true);
			}else if(value.toLowerCase().indexOf("super")!=-1)
			{
				propSetter.setSuperScript(true);
			}else if(value.toLowerCase().equals("none"))
			{
				propSetter.setSubScript(false);
				propSetter.setSuperScript(false);
			}
		}catch(Exception e)
		{
			LOGGER.log(Level.INFO, "{0} exception in setting sub and super script of run {1}", new Object[]{"CONVERSION_EXCEPTION:::", e});
		}

	}

	private static void setTextDecoration(IRunProperties propSetter, String value) {
		
		try
		{
			// The checks are independent, so "underline line-through" sets both; only the exact
			// value "none" clears both.
			if(value.contains("underline"))
			{
				propSetter.setUnderline(true);
			}
			if(value.contains("line-through"))
			{
				propSetter.setStrikeThrough(true);
			}
			if(value.equals("none"))
			{
				propSetter.setStrikeThrough(false);
				propSetter.setUnderline(false);
			}
		}catch(Exception e)
		{
			LOGGER.log(Level.INFO, "{0} exception in setting underline for run {1}", new Object[]{"CONVERSION_EXCEPTION:::", e});
		}
	}
	private static void setBold(IRunProperties propSetter, String value) {

		try
		{
			// Any value other than exactly "bold" clears bold, so numeric weights such as "700"
			// give false here.
			if("bold".equals(value))
			{
				propSetter.setBold(true);
			}else
			{
				propSetter.setBold(false);
			}
		}catch(Exception e)
		{
			LOGGER.log(Level.INFO, "{0} exception in setting run bold property {1}", new Object[]{"CONVERSION_EXCEPTION:::", e});
		}
	}

	private static void setItalic(IRunProperties propSetter, String value) {
		try
		{
			// Any value other than exactly "italic" clears italic.
			if("italic".equals(value))
			{
				propSetter.setItalic(true);
			}else
			{
				propSetter.setItalic(false);
			}
			
		}catch(Exception e)
		{
			LOGGER.log(Level.INFO, "{0} exception in setting run italic property {1}", new Object[]{"CONVERSION_EXCEPTION:::", e});
		}
	}
	
	/**
	 * Returns the chosen family plus a weight word when WRITER_FONT_WEIGHT_MAP has one. If an
	 * exception is thrown, it returns whatever was built so far, which starts as the input with
	 * single quotes removed.
	 */
	public static String processFontfamily(boolean isBold, boolean isItalic, int fontInitial, String fontFamily, DocumentVisitor visitor){
		String fontFamilyWithWeight = fontFamily = fontFamily.replaceAll("'", "");
		
		try
		{
			// For a comma list the first font is the default. A later non-web font replaces it
			// only when its alternative web font has the same name as that first font.
			if(fontFamily.indexOf(",")!=-1) {
				List<String> fontList = Arrays.asList(fontFamily.split(","));
				WebFont altWebFontObj;
				fontFamily = fontList.get(0);
				for (String currentFont : fontList) {
					// use a non-web font whose alternative web font is the first listed font
					if(!WebFontsUtil.isWebFont(currentFont)) {
						 altWebFontObj = WebFontsUtil.getAlternativeWebFont(currentFont); 
						if(altWebFontObj!=null && fontFamily.equals(altWebFontObj.getFontName())) {
							fontFamily = currentFont;
							break;
						}
					}
				}
			}
			// The bundled custom font name is built from the family, the computed weight and
			// italic, and its bytes come from the visitor's document bean; null means no bundled
			// font.
			String bundledFontName = WebFontsUtil.getFontNameWithExt(fontFamily, String.valueOf(getComputedFontInitial(fontInitial,isBold)),isItalic);
			byte[] customFontBytes = visitor.getZdocBean().getBundledCustomFontBytes(bundledFontName);
			if(customFontBytes!=null) {
				//Embed bundled custom fonts as web fonts
				String fontWeight = getComputedFontWeight(fontInitial,isBold,isItalic);
				fontFamilyWithWeight = fontWeight!=null ? fontFamily + " " + fontWeight : fontFamily;
				visitor.getCallingVisitor().includeWebFonts(customFontBytes, fontFamily, fontFamilyWithWeight);
			}else {
				// For web fonts, the file at the path for this weight and style is read and
				// registered under the lower-cased font name. The returned name is still
				// capitalised.
				if(WebFontsUtil.isWebFont(fontFamily)){
					//Embed web font file bytes
					fontInitial = getComputedFontInitial(fontInitial,isBold);
					String fontWeight = ConversionConstants.WRITER_FONT_WEIGHT_MAP.get(fontInitial);
					fontFamilyWithWeight = fontWeight!=null ? fontFamily + " " + fontWeight : fontFamily;
					WebFont webFontObj = WebFontsUtil.getWebFont(fontFamily);
					
					String fontPath = webFontObj.getFontPath(fontInitial,isBold,isItalic);
					String fontName = webFontObj.getFontName().toLowerCase();
					byte[] fontBytes = FileUtil.readFile(new File(fontPath));
					visitor.getCallingVisitor().includeWebFonts(fontBytes, fontName, fontFamilyWithWeight);
					fontFamilyWithWeight = capitalizeWord(fontFamilyWithWeight);
				}else{
					// A font that is neither bundled nor a web font looks up the raw fontInitial,
					// not the computed weight. A value of 0 gets a weight word only if the map has
					// a key 0.
					String fontWeight = ConversionConstants.WRITER_FONT_WEIGHT_MAP.get(fontInitial);
					fontFamilyWithWeight = fontWeight!=null ? fontFamily + " " + fontWeight : fontFamily;
					fontFamilyWithWeight = capitalizeWord(fontFamilyWithWeight);					
				}
			}		
		}catch(Exception e)
		{
			LOGGER.log(Level.INFO, "Exception in getting run fontfamily {2}", new Object[]{"CONVERSION_EXCEPTION:::", e});
		}
		return fontFamilyWithWeight;
	}
	
	/**
	 * A weight of 0 means unset and becomes 400. Bold raises anything below 700 to 700, so 500
	 * becomes 700 when bold, while 800 stays 800.
	 */
	private static int getComputedFontInitial(int fontInitial,boolean isBold){
		if(fontInitial==0) {
			fontInitial = 400;
		}else if(fontInitial<700 && isBold){
			fontInitial = 700;
		}
		return fontInitial;
	}

	/**
	 * Applies the same weight rules as getComputedFontInitial, then appends " italic". A weight
	 * missing from the map gives "null italic" when italic and null otherwise.
	 */
	private static String getComputedFontWeight(int fontInitial,boolean isBold,boolean isItalic){
		String fontWeight;
		if(fontInitial==0) {
			fontInitial = 400;
		}else if(fontInitial<700 && isBold){
			fontInitial=700;
		}
		fontWeight = ConversionConstants.WRITER_FONT_WEIGHT_MAP.get(fontInitial);
		fontWeight = isItalic ? fontWeight+" italic" : fontWeight;
		return fontWeight;
	}
	
	private static String capitalizeWord(String str) {
        if(str == null || str.length() == 0){
                return str;
            }
            String capitalizeWord = "";
            try{
                // Splits on single whitespace characters and upper-cases the first letter of each
                // word, so "roboto 700" becomes "Roboto 700". If a step throws, the input is
                // returned unchanged.
                String[] words = str.split("\\s");
                for(String w:words){
                String first = w.substring(0,1);
                String afterfirst = w.substring(1);
                capitalizeWord += first.toUpperCase() + afterfirst+ " ";}
                return capitalizeWord.trim();
            }
            catch (Exception e) {
            	LOGGER.log(Level.INFO, "{0} exception in capitalizing run fontfamily {1}", new Object[]{"CONVERSION_EXCEPTION:::", e});
                return str;
            }
    }

}
