/*
 * Supplies default document settings as org.json objects, along with string constants that name
 * setting keys. getDefaultDocSettings builds the flat defaults map. getDefaultDocumentStyles calls
 * it and then adds paragraph and character styles, a theme and style visibility info. Each call
 * builds a new object, so callers may change the result without affecting later calls.
 * getValueWithUnit is separate: it makes one property object's value carry a length unit. The only
 * shared state is the logger, and the methods need no particular call order.
 */
package com.zoho.writer.lib.conversion.util;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsUtil {

	
	private static final Logger LOGGER = Logger.getLogger(SettingsUtil.class.getName());
	
	/**
	 * These are setting key names. The defaults built below write EDITOR_VIEW under its value
	 * "view"; the other defaults use their own lowercase literal keys, such as "pgbrk" and
	 * "autolink", rather than these constants.
	 */
	public static final String SHOW_PAGE_BREAK = "SHOW_PAGE_BREAK"; 
	public static final String NEWTAB = "NEWTAB";
	public static final String PUBLIC_COMMENTS = "ALLOW_PUBLIC_COMMENTS";
	public static final String AUTO_LINK = "AUTO_LINK";
	public static final String AUTO_LIST = "AUTO_LIST";
	public static final String AUTO_CAPS = "AUTO_CAPS";
	public static final String DATE_FORMAT = "dateFmt";
	public static final String AUTO_CAPS_CORRECT = "AUTO_CAPS_CORRECT";
	public static final String AUTO_CAPS_DAYS = "AUTO_CAPS_DAYS";
	public static final String AUTO_COMPLETE = "AUTO_COMPLETE";
	public static final String AUTO_SMARTQUOTES = "AUTO_SMARTQUOTES";
	public static final String SMART_TOOLBAR = "SMART_TOOLBAR";
	public static final String PREF = "PREF";
	public static final String EDITOR_VIEW = "view";
	public static final String BG = "BG";  
	public static final String FNTNAME = "FNTNAME";  
	public static final String FNTSIZE = "FNTSIZE"; 
	public static final String MARGINLEFT = "MARGINLEFT"; 
	public static final String MARGINRIGHT = "MARGINRIGHT";
	public static final String MARGINTOP = "MARGINTOP";
	public static final String MARGINBOTTOM = "MARGINBOTTOM";
	public static final String HEADERTOP = "HEADERTOP";
	public static final String FOOTERBOTTOM = "FOOTERBOTTOM";
	public static final String DIR = "DIRECTION";
	public static final String LHEIGHT = "LINEHEIGHT";
	public static final String AUTOCORRECTS ="AUTOCORRECTS";
	public static final String PASTEOPTIONS = "PASTEOPTIONS";
	public static final String CUSTOMSTYLES ="CUSTOMSTYLES";
	public static final String USERDEFINEDTEXTSTYLES ="USERDEFINEDTEXTSTYLES";
	public static final String USERDEFINEDTHEME ="USERDEFINEDTHEME";
	public static final String USERDEFINEDDESIGN ="USERDEFINEDDESIGN";
	public static final String SPELLCHECKLANG = "SPELLCHECKLANG";
	public static final String SP_BEFORE_P = "SP_BEFORE_P";
	public static final String SP_AFTER_P = "SP_AFTER_P";
	public static final String SCAYT = "SCAYT";
	public static final String AUTO_SAVE = "AUTO_SAVE";
	public static final String UNIT = "UNIT";
	public static final String INLINESPELLCHECK = "INLINESPELLCHECK";
	public static final String SP_IGNOREUPPERCASE = "SP_IGNOREUPPERCASE";
	public static final String SP_IGNORENUMBERED = "SP_IGNORENUMBERED";
	public static final String SP_FLAGREPEATEDWORD = "SP_FLAGREPEATEDWORD";
	public static final String SP_IGNORELINK = "SP_IGNORELINK";
	public static final String SHOW_NON_PRINTING_CHAR = "SHOW_NON_PRINTING_CHAR";
	public static final String SOUNDPREF = "SOUNDPREF";
	public static final String BANNER_SETTING="BANNER_SETTING";
	public static final String SEPERATOR = "::WO::";
	public static final String NOTIFYRULE = "NOTIFYRULE" ;
	
	/**
	 * Keys for paper size, column layout, ruler and banner settings, grouped apart from the keys
	 * above.
	 */
	public static final String PAPER_HEIGHT = "PAPER_HEIGHT";
	public static final String PAPER_WIDTH = "PAPER_WIDTH";
	public static final String NO_OF_COLUMNS = "NO_OF_COLUMNS";
	public static final String SPACE_BET_COLUMNS = "SPACE_BET_COLUMNS";
	public static final String HIDE_RULER = "HIDE_RULER";
	public static final String BANNER_VERSION = "BANNER_VERSION";
	public static final String USER_SETTINGS_FILE_NAME = "_settings";
	public static final String SHOW_CHATBAR = "SHOW_CHATBAR";
	public static final String ONBOARD_MSG_VERSION = "ONBOARD_MSG_VERSION";
	public static final String CLOUDUPLOAD_RECENT_SERVICE = "CLOUDUPLOAD_RECENT_SERVICE";

	
	/**
	 * Most flags are stored as strings, either "1"/"0" or "true"/"false", and defReqVal supplies
	 * the shared "1" default. If a put throws, the warning is logged and the partly filled object
	 * is still returned, so a caller never gets null from this method.
	 */
	public static JSONObject getDefaultDocSettings()
	{
		JSONObject userDefinedSetting = new JSONObject();
		String defReqVal = "1", defReqIn = "1in";
		try
		{
			userDefinedSetting.put("type", "body");
			userDefinedSetting.put("bgc", "rgb(255, 255, 255)");
			userDefinedSetting.put("un", "in"); /* in:inches, mm:millimeters */
			// "tps" carries its own "in" suffix, which matches the "in" unit stored just above.
			userDefinedSetting.put("tps", "0.5in");
			userDefinedSetting.put("language", "locale");
			userDefinedSetting.put(EDITOR_VIEW, "Page View");
			userDefinedSetting.put("pgbrk", defReqVal);
			userDefinedSetting.put("comm", defReqVal);
			userDefinedSetting.put("autolink", "0");
			userDefinedSetting.put("autolist", "1");
			userDefinedSetting.put("autocaps", "0");
			userDefinedSetting.put("autocaps_correct", "0");
			userDefinedSetting.put("autocaps_days", "0");
			userDefinedSetting.put("autocomplete", "0");
			// This is the one flag here stored as an Integer rather than a String. A reader must
			// not assume every value in the map is a String.
			userDefinedSetting.put("autosmartquotes", 0);
			userDefinedSetting.put("smarttoolbar", "0");
			userDefinedSetting.put("show_non_printing_char", "false");
			userDefinedSetting.put("ds_pref", defReqVal);
			// The value is the two-character string "{}", not a nested JSONObject, so a reader
			// that wants an object has to parse it first.
			userDefinedSetting.put("autocorrects","{}");
			userDefinedSetting.put("savver", defReqVal);
			userDefinedSetting.put("hideruler", "false");
			userDefinedSetting.put("bannerver", "0.9");
			userDefinedSetting.put("sp_ignoreuppercase", "true");
			userDefinedSetting.put("sp_ignorenumbered", "true");
			userDefinedSetting.put("sp_flagrepeatedword", "true");
			userDefinedSetting.put("sp_ignorelink", "true");
			userDefinedSetting.put("pasteOptions", "0");
			userDefinedSetting.put("mm_removeBlankLines", "true");
			// These two keys are uppercase, unlike the rest; "SOUNDPREF" is the same text as the
			// SOUNDPREF constant.
			userDefinedSetting.put("AUDIO", "1");
			userDefinedSetting.put("SOUNDPREF", "xylo");
			userDefinedSetting.put("cloudupload_recent", "false");
			userDefinedSetting.put("onboard_msg_version", "0.0");
		}
		catch(JSONException e)
		{
			LOGGER.log(Level.WARNING, "Exception in getDefaultUserSettingsAsString", e);
		}
		catch(Exception ex)
		{
			LOGGER.log(Level.WARNING, "Default Exception in getDefaultDocSettings", ex);
		}
		return userDefinedSetting;
	}
	
	/**
	 * Changes the given object in place and returns that same instance. The unit check is a plain
	 * substring test. For example, "2" becomes "2in", while "15mm" and "0.5in" stay as they are,
	 * and so does any value that contains "in" or "mm" anywhere. If the "property_value" key is
	 * missing or child is null, the exception is logged and child is returned unchanged (or null).
	 */
	public static JSONObject getValueWithUnit(JSONObject child) {
		try {
			String value = "";
			// A non-string value such as the Integer 2 goes through toString before the test, so
			// after a change the stored value becomes the String "2in".
			Object val = child.get("property_value");
			value = val.toString();
			if (value.indexOf("in") == -1 && value.indexOf("mm") == -1) {
				value = value + "in";
				child.put("property_value", value);
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "getValue With Unit Execption", e);
		}
		return child;
	}
	
	/**
	 * Starts from getDefaultDocSettings and adds three nested objects: "styles", "theme" and
	 * "styleUIInfo". The literals use single quotes and some unquoted keys, which the org.json
	 * parser accepts. If any step throws, the partly built settings are dropped and an empty
	 * JSONObject is returned, so a caller gets either the full set or an empty object.
	 */
	public static JSONObject getDefaultDocumentStyles(){
		try
		{
			JSONObject documentSettings	= getDefaultDocSettings();
			// Paragraph styles h1 to h9 and h101 to h106 all name h0 as both basedOn and next, so
			// h0 is the root of the paragraph style chain and the style that follows any heading.
			// Character styles 1 to 7 are based on "0". Values such as zwmajor, zwminor and
			// zwaccent1 match the major and minor fonts and the accent1 colour in the theme set on
			// the next line.
			documentSettings.put("styles", new JSONObject("{'para':{'h0':{'textFormat':{'ff':'zwminor','size':11},'ls':'1.2','info':{'next':'h0'}},'h1':{'textFormat':{'ff':'zwmajor','fw':'bold','size':'18','fgc':'zwaccent1*75'},'info':{'next':'h0','basedOn':'h0'}},'h2':{'textFormat':{'ff':'zwmajor','fw':'bold','size':'14','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h3':{'textFormat':{'ff':'zwmajor','fw':'bold','size':'12','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h4':{'textFormat':{'ff':'zwmajor','fs':'italic','size':'11','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h5':{'textFormat':{'ff':'zwmajor','fw':'bold','size':'10','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h6':{'textFormat':{'ff':'zwmajor','fs':'italic','size':'10','fgc':'zwaccent1*50'},'info':{'next':'h0','basedOn':'h0'}},'h7':{'textFormat':{'ff':'zwmajor','fs':'italic','size':'11','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h8':{'textFormat':{'ff':'zwmajor','fs':'italic','size':'11','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h9':{'textFormat':{'ff':'zwmajor','fs':'italic','size':'11','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h101':{'al':1,'textFormat':{'ff':'zwmajor','fw':'bold','size':'12','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h102':{'textFormat':{'ff':'zwmajor','fs':'italic','size':'11','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h103':{'textFormat':{'fs':'italic'},'ml':'0.229in','borders':{'border-left':{'type':'solid','width':'2px','color':'rgb(0,115,185)','space':'20px'},'border-top':{'space':'10px'},'border-right':{'space':'10px'},'border-bottom':{'space':'10px'}},'info':{'next':'h0','basedOn':'h0'}},'h104':{'textFormat':{'ff':'zwmajor','fs':'italic','size':'11','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h105':{'textFormat':{'ff':'zwmajor','fs':'italic','size':'11','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h106':{'textFormat':{'ff':'zwmajor','fs':'italic','size':'11','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}}},'char':{'0':{'info':{}},'1':{'fw':'bold','fs':'italic','fgc':'zwaccent1','cs':'0.5pt','info':{'basedOn':'0'}},'2':{'fw':'bold','fs':'italic','fgc':'zwaccent2','cs':'0.5pt','info':{'basedOn':'0'}},'3':{'fw':'bold','fs':'italic','fgc':'zwaccent3','cs':'0.5pt','info':{'basedOn':'0'}},'4':{'fw':'bold','fs':'italic','fgc':'zwaccent4','cs':'0.5pt','info':{'basedOn':'0'}},'5':{'fw':'bold','fs':'italic','fgc':'zwaccent5','cs':'0.5pt','info':{'basedOn':'0'}},'6':{'fw':'bold','fs':'italic','fgc':'zwaccent6','cs':'0.5pt','info':{'basedOn':'0'}},'7':{'fw':'bold','fs':'italic','fgc':'zwaccent2','cs':'0.5pt','info':{'basedOn':'0'}}},'table':{},'shape':{}}"));
			// The color block holds dark1, light1, dark2, light2, six accent colours and two link
			// colours. The font block holds minor and major latin font lists.
			documentSettings.put("theme", new JSONObject("{ 'name' : 'Default', color:{'name' : 'Default', 'dark1': 'rgb(0,0,0)', 'light1': 'rgb(255,255,255)', 'dark2': 'rgb(223,227,229)', 'light2': 'rgb(26,58,42)', 'accent1': 'rgb(68,125,226)', 'accent2': 'rgb(246,195,0)', 'accent3': 'rgb(127,198,93)', 'accent4': 'rgb(136,139,163)','accent5': 'rgb(244,126,47)', 'accent6': 'rgb(70,171,198)', 'hlink': 'rgb(204,153,0)', 'folHlink': 'rgb(150,150,150)'},font:{'name' : 'Default', 'minor': {'latin':'arial,helvetica,sans-serif'}, 'major': {'latin':'arial black,avant garde'}}, fmtScheme:{ 'name' : 'Default', 'fill'  : { 'type' : 'solid' , 'color' : 'rgb(255,0,0)' , 'gradient' : [ ] , 'opactity' : '0.4' } , 'line' : { 'width' : '1px' ,  'type' : 'dash' , 'color' : 'rgb(255,0,0)' } , 'effects' : {  'shadow' : { 'color' : 'rgb(255,0,0)' , 'distance' : '2', 'angle' : '30'} , 'reflection' : { 'distance' : '2',  'radius' : '30', 'opacity' : '0.5' }, 'bgfill' : { ' img' : '' }}}}"));
			// h0 to h2 and h101 to h106 are visible. h3 to h9 are semihidden, and each names the
			// heading one level up in showWhenUsed: h3 names h2, h4 names h3, and so on up to h9
			// naming h8. The char section also lists names such as Heading1Char and Title, which
			// are not keys of the char styles above.
			documentSettings.put("styleUIInfo", new JSONObject("{'shape':{},'para':{'h0':{'status':'visible'},'h1':{'status':'visible'},'h2':{'status':'visible'},'h3':{'status':'semihidden','showWhenUsed':'h2'},'h4':{'status':'semihidden','showWhenUsed':'h3'},'h5':{'status':'semihidden','showWhenUsed':'h4'},'h6':{'status':'semihidden','showWhenUsed':'h5'},'h7':{'status':'semihidden','showWhenUsed':'h6'},'h8':{'status':'semihidden','showWhenUsed':'h7'},'h9':{'status':'semihidden','showWhenUsed':'h8'},'h101':{'status':'visible'},'h102':{'status':'visible'},'h103':{'status':'visible'},'h104':{'status':'visible'},'h105':{'status':'visible'},'h106':{'status':'visible'}},'char':{'DefaultParagraphFont':{'status':'semihidden'},'1':{'status':'visible'},'2':{'status':'visible'},'3':{'status':'visible'},'4':{'status':'visible'},'5':{'status':'visible'},'6':{'status':'visible'},'7':{'status':'visible'},'Heading1Char' :{'status':'visible'},'Heading2Char' :{'status':'visible'},'Heading3Char' :{'status':'semihidden'},'Heading4Char' :{'status':'semihidden'},'Heading5Char' :{'status':'semihidden'},'Heading6Char' :{'status':'semihidden'},'Heading7Char' :{'status':'semihidden'},'Heading8Char' :{'status':'semihidden'},'Heading9Char' :{'status':'semihidden'},'Title' :{'status':'visible'},'SubTitle' :{'status':'visible'}},'table':{}}"));
			return documentSettings;
		}
		catch(Exception ex)
		{
			LOGGER.log(Level.WARNING, "Exception in getDocumentSettings@com.zoho.writer.util.SettingsUtil", ex);
		}
		// Reached only when the try block threw; the partly built object is discarded.
		return new JSONObject();
	
	}
}
