package com.zoho.writer.lib.util;

import com.zoho.writer.lib.constants.AppRoleInfoBean;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

/**
 * Edits and migrates style and theme JSON objects in place.
 */
public class DocumentDesignUtil {

	private static Logger logger = Logger.getLogger(DocumentDesignUtil.class.getSimpleName());
	
	
	/**
	 * Customizes the style and theme object based on the options such as bodyfont, bodyfontsize and headingfont.
	 * 
	 * @param defaults -   defaults.
	 * @param options -   options.
	 */

	public static void getCustomizedDocumentDesign(JSONObject defaults, JSONObject options) {
		 
		// Edits defaults in place. A missing "styles" or "theme", null options, or a missing
		// nested object is logged and stops further edits. Edits made before the failure stay.
		try {
			logger.info("Document design customization called with " + options);
			String bodyTextFont = options.optString("bodyFont");
			int bodyTextFontSize = options.optInt("bodyFontSize");
			String headingFont = options.optString("headingsFont");
			JSONObject styles = defaults.getJSONObject("styles");
			JSONObject theme = defaults.getJSONObject("theme");

			// optInt gives 0 for a missing or non-numeric size, so the body size is left as it is.
			if (bodyTextFontSize > 0) {
				JSONObject para = styles.optJSONObject("para");
				JSONObject normalTextStyles = para.optJSONObject("h0");
				JSONObject textFormat = normalTextStyles.optJSONObject("textFormat");
				textFormat.put("size", bodyTextFontSize);
			}

			JSONObject fontDetails = theme.optJSONObject("font");
			if (headingFont != null && headingFont.length() > 0) {
				JSONObject headingFontDetails = fontDetails.optJSONObject("major");
				headingFontDetails.put("latin", headingFont);
			}

			if (bodyTextFont != null && bodyTextFont.length() > 0) {
				JSONObject bodyFontSetails = fontDetails.optJSONObject("minor");
				bodyFontSetails.put("latin", bodyTextFont);
			}

			// styles and theme were changed through their references above; putting them back only
			// keeps the keys in place.
			defaults.put("styles", styles);
			defaults.put("theme", theme);
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception in processing document design", e);
		}

	}
	
	/**
	 * 
	 * Migrate Style Object
	 * 
	 * @param styles - Style Object
	 * @throws Exception
	 */

	public static void migrateStyleObj (JSONObject styles) throws Exception
	{
		JSONObject paraObj = styles.getJSONObject("para");
		@SuppressWarnings("rawtypes")
		Iterator paraKeys = paraObj.keys();
		
		while (paraKeys.hasNext()) 
		{
			String paraKey = (String) paraKeys.next();
			JSONObject headingObj = paraObj.getJSONObject(paraKey);
			// Para keys must be "h" plus a number, for example "h3" gives 3. Any other form throws
			// NumberFormatException to the caller.
			migrateParaStyleObjForStyleInfo(headingObj, Integer.parseInt(paraKey.substring(1)));
		}
	}
	
	/**
	 * Migrate Para Style Object For Style Info
	 * 
	 * @param paraStyleObj -   paraStyleObj
	 * @param headingVal -   headingVal
	 * @throws Exception
	 */
	
	public static void migrateParaStyleObjForStyleInfo (JSONObject paraStyleObj, Integer headingVal) throws Exception
	{
		// An existing "info" is never touched. A new one always points "next" to h0, and every
		// level except h0 is also based on h0.
		if (paraStyleObj.optJSONObject("info") ==  null)
		{
			paraStyleObj.put("info", new JSONObject().put("next", "h0"));
			
			if (headingVal!=0)
			{
				paraStyleObj.getJSONObject("info").put("basedOn", "h0");
			}
		}
	}
	
	/**
	 * Get StyleUiInfo From App Config
	 * 
	 * @param documentParaStyles -   documentParaStyles
	 * @param appRoleInfo -   appRoleInfoBean
	 * @return JSONObject - styleUIInfo Object
	 * @throws Exception 
	 */
	
	public static JSONObject getStyleUIInfo(JSONObject documentParaStyles, AppRoleInfoBean appRoleInfo) throws Exception
	{ 
		JSONObject styleUIInfo = AppSettingsUtil.getDocSettingsFromAppConfig(appRoleInfo).getJSONObject("styleUIInfo");
		JSONObject styleUIParaObj = styleUIInfo.optJSONObject("para");
		String[] paraStyles = JSONObject.getNames(documentParaStyles);
		
		for(String styleType : paraStyles)
		{
			// Only styles missing from the app config get an entry. h3 to h9 are semihidden and
			// shown once the level above is used, for example h4 shows when h3 is used. h0 to h2
			// and h10 onward are visible.
			if(!styleUIParaObj.has(styleType))
			{
				styleUIParaObj.put(styleType,new JSONObject());
				int styleVal = Integer.parseInt(styleType.substring(1));
				
				JSONObject uiInfoObj = styleUIParaObj.optJSONObject(styleType);
				
				if(styleVal > 2 && styleVal <= 9)
				{
					uiInfoObj.put("status","semihidden");
					uiInfoObj.put("showWhenUsed", "h" + (styleVal - 1));
				}
				else
				{
					styleUIParaObj.optJSONObject(styleType).put("status", "visible");
				}
			}
		}
		
		return styleUIInfo;
	}
	
	
	/**
	 * 
	 * Checks that the style object has the "char", "para", "shape" and "table" entries.
	 * 
	 * @param obj - styles
	 * @return Boolean - isValidStyleObj
	 * @throws Exception 
	 */
	
	public static Boolean isValidStyleObj (JSONObject obj) throws Exception
	{
		return  obj.has("char") && obj.has("para") && obj.has("shape")  && obj.has("table");
	}
	
	
	/**
	 * 
	 * Checks that the theme object has the "color", "fmtScheme" and "font" entries.
	 * 
	 * @param obj - theme
	 * @return Boolean - isValidThemeObj
	 * @throws Exception 
	 */
	public static Boolean isValidThemeObj (JSONObject obj) throws Exception
	{
		return obj.has("color")  && obj.has("fmtScheme")  && obj.has("font"); 
	}
	
}
