package com.zoho.writer.lib.util.security;

import java.security.SecureRandom;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class WriterSecurityUtil
{
	private static final String EMPTY_STRING = "";
	
	private static final Logger LOGGER = Logger.getLogger(WriterSecurityUtil.class.getName());

	private static final String ENABLELOGSTR = "enablelog";
	// Key Variables Start with (|) Seperate with pipeline (|) and end with (|)
	private static final String TYPE1KYES = "|type|fw|fs|fv|va|cls|bid|ts_null|al|dir|bside|bs|ps_null|leader|align|id|hd|ps_type|ws|al|bs|lvl|hd|ps_type|ws|al|txtal|rspan|cspan|lnktype|target|hideruler|smarttoolbar|"
			+ "or|splang|un|view|cc|autolink|toc|pref|fmt|pgrst|st|stnum|wm_an|wm_type|uname|cType|sid|st|uid|parentId|ftype|ps|inspl|theme|startsWith|sp|language|lg|field-name|field-value|userName|ver|hftype|width|space|pageno_format|"
			+ "pageno_starts_at|svg_id|checkListType|br-topLeft|br-topRight|br-bottomLeft|br-bottomRight|autolist|cloudupload_recent|onboard_msg_version|AUDIO|SOUNDPREF|sp_ignorelink|autosmartquotes|sp_flagrepeatedword|bannerver|pgbrk|comm|autocaps_correct|show_non_printing_char|ds_pref|tc_isEnabled|autocaps|hf_type|autocaps_days|conversion|sp_ignorenumbered|autocomplete|savver|sp_ignoreuppercase|mm_remove_blankparas|pasteOptions|autoembed|theader|descend|colIndex|source|controls|display_type|repeat_block|repeat_id|";
	
	private static final String TYPE2KEYS = "|size|cs|ls|sa|sb|ml|mr|ht|fb|bw|ti|ri|pl|pr|flip|point|wid|ht|wid_un|ht_un|zoom|cp|mb|mt|ds_size|colsp|ph|pw|wm_size|op|i_bw|tps|wt|cropTop|cropBottom|cropLeft|cropRight|slice|sheet_id|chart_id|asn|numberFormat|top|left|wm_info|view_width|abstractNumId|";
	private static final String TYPE3KEYS = "|ff|td|ds_ff|wm_ff|ls_ff|latin|fid|";  
	private static final String TYPE4KEYS = "|fgc|bgc|bc|fc|wm_fgc|color|z_tbl_bgc|z_tr_bgc|z_td_bgc|z_tb_bgc|col|ts_td_color|z_td_fgc|fillColor|fill_Color|h_bc|strk_color1|strk_color|ts_bc|i_chr|v_bc|i_bc|accent1|accent2|accent3|accent4|accent5|accent6|dark1|dark2|folHlink|hlink|light1|light2|t_fgc|p_bgc|foregroundColor|backgroundColor|"; 
	private static final String TYPE5KEYS = "|tooltip|name|label|href|i_name|weburl|zwurl|serverUrl|thumbnail|url|";  
	private static final String TYPE6KEYS = "|src|wm_url|wm_ourl|wm_purl|bgimg|b-img|b-svg|altSrc|originalSrc|"; 
	private static final String TYPE7KEYS = "|wm_text|userId|mm_fld|alt|"; 

	private static final String TYPE8KEYS = "|bt|br|bb|bl|";   

	private static final String TYPE9KEYS = "|mailid|"; 
	private static final String TYPE11KEYS = "|zuid|"; 
	private static final String TYPE12KEYS = "|widgetSrc|"; 
	private static final String TYPE13KEYS = "|refchars|"; 
	private static final String TYPE14KEYS = "|pattern|"; 
	// JSON Keys are below
	private static final String JSONKEYS = "|ts|ls_data|listFormat|styles|theme|cols|autocorrects|autocorrect_rules|level0|" +
			"level1|level2|level3|level4|level5|level6|level7|level8|bulletStyles|display_style|numPicBullets|";
	private static final String JSONARRAYKEYS = "|tps|shapeDataClient|tc|";

	private static class MERGEFIELD_KEY_PATTERN
	{
		public static final String FIELD_ID_KEYS = "|id|fid|parentid|fieldId|";
		public static final String FIELD_NAME_KEYS = "|display_name|groupname|shorten_name|module|api_name|label|";
		public static final String FIELD_VALUE_KEYS = "|prefix|suffix|text|name|fname|org|email|phone|cell|fax|street|postcode|city|state|country|mobileNumber|message|ssid|encrption|password|wifihidden|subject|body|";
		
	}

	private static class MERGEFIELD_VALUE_PATTERN
	{
		public static final Pattern FIELD_ID_COMPILE = Pattern.compile("[0-9a-zA-Z_()+.$@?,:'/!\\P{InBasicLatin}\\s-]+");
		public static final Pattern FIELD_NAME_COMPILE = Pattern.compile("[0-9a-zA-Z_()+.$@?,:'/!#%|~`&{}=\\[\\]*\\P{InBasicLatin}\\s-]+");
		public static final Pattern FIELD_VALUE_COMPILE = Pattern.compile("[0-9a-zA-Z_()+.$@?,:'/!#%|~`&{}=\\[\\]*«»\\P{InBasicLatin}\\s-]+");
		
	}
	
	
	
	private static final String CONDITIONAL_FIELD_KEY = "|value|";
	// Keys whose values are not checked
	private static final String SUSPENDKEYS = "|latexexp|latexName|formula|ShapeName|refchar|c|datefmt|value|value_format|";
	// JSON keys whose values are not checked
	private static final String SUSPEND_JSONKEYS = "|shapeData|";

	private static final String TYPE1PATTERN = "^([\\p{Alnum}\\-_,\\. ]*)";
	private static final String TYPE2PATTERN = "^((-?[%#,0-9\\s\\.A-Za-z])+)";
	private static final String TYPE3PATTERN = "^(#+[A-Za-z0-9]+)||^(([\\!\\.+()a-zA-Z0-9\\P{InBasicLatin}_\\-,\\s\\'\"])+)";
	private static final String TYPE4PATTERN = "^((#?[A-Za-z0-9])\\w+([\\*\\/0-9\\.])*||(([rgba]+)([0-9,\\-\\.\\s()])+))";
	private static final String TYPE5PATTERN_URL = "^(ht|f)tp(s?)\\:\\/\\/[-.\\w]*(\\/?)([a-zA-Z0-9\\-\\.\\?\\,\\:\\'\\/\\\\\\+=&amp;%\\$#_@\\P{InBasicLatin}]*)?$";
	private static final String TYPE5PATTERN_URLS = "^(ht|f)tp(s?)\\:\\/\\/[-.\\w]*(\\/?)([a-zA-Z0-9\\|\\(\\)\\*\\[\\]\\{\\}~\\-\\.\\!\\?\\,\\:\\'\\/\\\\\\+=&amp;%\\$#_@\\P{InBasicLatin}]*)?$";

	private static final String TYPE5PATTERN_EMAIL = "^(mailto:[\\p{L}\\p{M}\\p{N}]([\\w\\-\\.\\+\\'\\/]*)@([\\w\\-\\.]*)(\\.[\\p{L}\\p{M}]{2,22}(\\.[\\p{L}\\p{M}]{2}){0,2})([?=\\p{L}\\p{M}\\P{InBasicLatin}])*)$";


	private static final String TYPE6PATTERN_EMAIL = "([\\p{L}\\p{M}\\p{N}._%\\-\\'\\+\\/!#$\\&amp;\\*=?^`{|}~&quot;]+@[\\[\\]\\:\\p{L}\\p{M}\\p{N}.\\-]+[\\.]{0,1}[\\p{L}\\p{M}\\p{N}]{0,22})$";
	private static final String TYPE6PATTERN = "^(((?i:(ht|f)tp(s?))\\:\\/\\/[-.\\w]*)|(?![^\\/?#]*:))(\\/?)([\\P{InBasicLatin}a-zA-Z0-9\\-\\.\\?\\,\\:\\'\\/\\\\\\+=&amp;%\\$()!;#_@\\*]*)?$";
	
	private static final String TYPE8PATTERN = "(^(([0-9\\.px])+)\\s(1|22|3|30|-1)\\s((([rgba]+)([0-9,\\-\\.\\s()])+)|((#?[A-Za-z0-9])\\w+([\\*\\/0-9\\.])*)))";

	private static final String TYPE9PATTERN = "^[\\w]([\\w\\-\\.\\+\\']*)@([\\w\\-\\.]*)(\\.[a-zA-Z]{2,8}(\\.[a-zA-Z]{2}){0,2})$";
	
	private static final String TYPECLEARTEXTPATTERN = "[\0-\ta-zA-Z0-9_\\-\\.\\$@\\?\\,\\:\\'\\/\\!\\P{InBasicLatin}\\s]+";
	private static final String TYPE13PATTERN = "[*†§‡]+";
	private static final String TYPE14PATTERN = "^(([0-9\\s\\(\\)ORAND])+)";
	
	private static final String TYPE11PATTERN = "[a-zA-Z0-9_\\-\\$]+";
	private static final String TYPE12_PATTERN = "^(https?:\\/\\/|www\\.|\\/scroll\\/widgets\\/)([\\P{InBasicLatin}a-zA-Z0-9\\-\\.\\?\\,\\:\\'\\/\\\\\\+=&amp;%\\$()!;#_@\\*]*)?$";
	
	private static final String CONDITIONAL_FIELD_VALUE_PATTERN = "([()%\\/])+";
	private static final String WEB_URL_LINK ="^(ht|f)tp(s?)\\:\\/\\/[-.\\w]*(\\/?)([a-zA-Z0-9\\|\\(\\)~\\-\\.\\!\\?\\,\\:\\'\\/\\\\\\+*=&amp;%\\$#_@\\P{InBasicLatin}]*)?$";
          
		/**********************************  
		 * Attribute Check pattern
		 *  for global use compile the pattern.
		 */  
		/**********************************/
	public static final Pattern TYPE1PATTERN_COMPILE = Pattern.compile(TYPE1PATTERN);
	public static final Pattern TYPE2PATTERN_COMPILE =Pattern.compile(TYPE2PATTERN);
	public static final Pattern TYPE3PATTERN_COMPILE = Pattern.compile(TYPE3PATTERN);
	public static final Pattern TYPE4PATTERN_COMPILE = Pattern.compile(TYPE4PATTERN);
	public static final Pattern TYPE5PATTERN_URL_COMPILE = Pattern.compile(TYPE5PATTERN_URL);
	public static final Pattern TYPE5PATTERN_URLS_COMPILE = Pattern.compile(TYPE5PATTERN_URLS);
	public static final Pattern TYPE5PATTERN_EMAIL_COMPILE = Pattern.compile(TYPE5PATTERN_EMAIL);
	public static final Pattern TYPE6PATTERN_EMAIL_COMPILE = Pattern.compile(TYPE6PATTERN_EMAIL);
	public static final Pattern TYPE6PATTERN_COMPILE =Pattern.compile(TYPE6PATTERN);
	public static final Pattern TYPE8PATTERN_COMPILE =Pattern.compile(TYPE8PATTERN);
	public static final Pattern TYPE9PATTERN_COMPILE =  Pattern.compile(TYPE9PATTERN);
	public static final Pattern TYPE11PATTERN_COMPILE =  Pattern.compile(TYPE11PATTERN);
	public static final Pattern TYPE12PATTERN_COMPILE =Pattern.compile(TYPE12_PATTERN);
	public static final Pattern TYPE13PATTERN_COMPILE =Pattern.compile(TYPE13PATTERN);
	public static final Pattern TYPE14PATTERN_COMPILE =Pattern.compile(TYPE14PATTERN);
	public static final Pattern TYPECLEARTEXTPATTERN_COMPILE =Pattern.compile(TYPECLEARTEXTPATTERN);
	
	public static final Pattern CONDITIONAL_FIELD_VALUE_COMPILE = Pattern.compile(CONDITIONAL_FIELD_VALUE_PATTERN);
	public static final Pattern WEB_URL_LINK_COMPILE = Pattern.compile(WEB_URL_LINK);
	private static String tagName = WriterSecurityUtil.class.getSimpleName();
	  
	/**
	 * Validate the attribute value for specific key
	 * @param attributeName
	 * @param value
	 * @return
	 */  
	public static boolean validateAttribute(String attributeName, String value) {
		boolean result = false;
		if(value == null) {
			LOGGER.fine("Null value: Need to check Op "+attributeName+":value:"+value);
			return false;
		}
		try{
			LOGGER.log(Level.FINE, "ATTT NAME::: "+attributeName);
			if("type1".equals(attributeName)) {
				result = TYPE1PATTERN_COMPILE.matcher(value).matches();
			} else if("type2".equals(attributeName)) {
				result = TYPE2PATTERN_COMPILE.matcher(value).matches();
			} else if("type3".equals(attributeName)) {
				result = TYPE3PATTERN_COMPILE.matcher(value).matches();
			} else if("type4".equals(attributeName)) {
				result = (TYPE4PATTERN_COMPILE.matcher(value).matches());
			} else if("type5".equals(attributeName)) {
				result = TYPE5PATTERN_URL_COMPILE.matcher(value).matches();
				if(!result) {
					result = TYPE5PATTERN_EMAIL_COMPILE.matcher(value).matches();
					if(!result) {
						result = TYPECLEARTEXTPATTERN_COMPILE.matcher(value).matches();
					}
				}
			} else if("type6".equals(attributeName)) {
				result = (TYPE6PATTERN_COMPILE.matcher(value).matches());
				if(!result) {
					LOGGER.log(Level.INFO, "The problematic value for attribute {0} is {1}",(new Object[]{attributeName,value}));
				}
			} else if ("type8".equals(attributeName))  {
				result = (TYPE8PATTERN_COMPILE.matcher(value).matches());
			}else if("type9".equals(attributeName))  {
				result = (TYPE9PATTERN_COMPILE.matcher(value).matches());
			}
			else if("type12".equals(attributeName)) 
			{
				result = (TYPE12PATTERN_COMPILE.matcher(value).matches());
			}
			else if("type13".equals(attributeName)) 
			{
				result = (TYPE13PATTERN_COMPILE.matcher(value).matches());
			}
			else if("type14".equals(attributeName)) 
			{
				result = (TYPE14PATTERN_COMPILE.matcher(value).matches());
			}
			else if("mmfieldid".equals(attributeName))//mmfieldid
			{
				result = (MERGEFIELD_VALUE_PATTERN.FIELD_ID_COMPILE.matcher(value).matches());
			}
			else if("conditional_key".equals(attributeName))//conditional_key
			{
				result = !(CONDITIONAL_FIELD_VALUE_COMPILE.matcher(value).matches());
			}
			else if("mailmerge_value_key".equals(attributeName))//mailmerge_value_key
			{
				result = (MERGEFIELD_VALUE_PATTERN.FIELD_VALUE_COMPILE.matcher(value).matches());
			}
			else {
				LOGGER.log(Level.FINE, "{0}-----CLEARTEXT PATTERN APPLIED: {1}",(new Object[]{attributeName,value}));				
				result = TYPECLEARTEXTPATTERN_COMPILE.matcher(value).matches();
			}
		} catch(Exception e) {
			LOGGER.log(Level.WARNING, "Exception while validate attribute value",e);
		}
		LOGGER.log(Level.FINE,"RESULT:::"+result);
		return result;
	}
	/**
	 * Validate the JSONArray values against the type of the given key
	 * @param jsonArrayKeyname
	 * @param jArray
	 * @return
	 */  
	public static JSONArray validateKeys(String jsonArrayKeyname, JSONArray jArray) {
		if(jArray == null) {
			return jArray;
		}
		LOGGER.fine("jsonArrayKeyname: "+jsonArrayKeyname);
		int length = jArray.length();
		try {
			for(int i=0;i<length;i++) 
			{//No I18N
				if(!jArray.isNull(i)) {
					Object object = jArray.get(i);
					String objectName = object.getClass().getName();
					if ("org.json.JSONObject".equals(objectName)) {//No I18N
						JSONObject validate = new JSONObject();
						validate = jArray.getJSONObject(i);
						validate= validateKeys(validate);
						jArray.put(i, validate);					
					} else if("java.lang.Integer".equals(objectName)) {
						jArray.put(i, object);
					} else if("java.lang.Float".equals(objectName)) {
						jArray.put(i, object);
					}else if("java.lang.Double".equals(objectName) || "java.lang.Boolean".equals(objectName)){
						jArray.put(i, object);
					} else {
						String type = getKeyType(jsonArrayKeyname); 
						boolean match = validateAttribute(type, object.toString());
						if(!match) 
						{
							jArray.put(i, "");
						}
						else 
						{
							jArray.put(i, object);
						}
					} 
				}
			}
		} catch(Exception e) {
			LOGGER.log(Level.WARNING, "Exception validate JSONArray ", e);
		}
		return jArray;
	}
	/**
	 * Validate the JSONArray values for specific key
	 * @param jArray
	 * @return
	 */  
	public static JSONArray validateKeys(JSONArray jArray) {
		if(jArray == null) {
			return jArray;
		}
		int length = jArray.length();
		try {
			for(int i=0;i<length;i++) 
			{//No I18N
				if(!jArray.isNull(i)) {
					Object object = jArray.get(i);
					String objectName = object.getClass().getName();
					if ("org.json.JSONObject".equals(objectName)) {//No I18N
						JSONObject validate = new JSONObject();
						validate = jArray.getJSONObject(i);
						validate= validateKeys(validate);
						jArray.put(i, validate);					
					} else if("org.json.JSONArray".equals(objectName)) {//No I18N
						jArray.put(i, validateKeys(jArray.getJSONArray(i)));
					} else if("java.lang.Integer".equals(objectName)) {
						jArray.put(i, object);
					} else if("java.lang.Float".equals(objectName)) {
						jArray.put(i, object);
					}else if("java.lang.Double".equals(objectName) || "java.lang.Boolean".equals(objectName)){
						jArray.put(i, object);
					} else {
						String errorLog = "Need to add object type "+objectName;
						LOGGER.log(Level.FINE, errorLog);
						LOGGER.log(Level.FINE, "OOObject not found"+errorLog);
						jArray.put(i, object); 
					} 
				}
			}
		} catch(Exception e) {
			LOGGER.log(Level.WARNING, "Exception validate JSONArray ", e);
		}
		return jArray;
	}
	/**
	 * Read the JSONObject and change the value
	 *@param begin
	 * @return
	 */
	public static JSONObject validateKeys(JSONObject begin) {
		if(begin != null) {
			LOGGER.log(Level.FINE, "DATA >>> "+begin);
			boolean match =false;
			Iterator iter = begin.keys();
			String key = EMPTY_STRING;
			SecureRandom random = new SecureRandom();
		try
		{
			while(iter.hasNext())
			{
				key = (String)iter.next();
				Object object = begin.get(key);
				String objectName = object.getClass().getName();
				String value = "";
				boolean isJsonValue = false;
				boolean isJsonArray =false;
				if("java.lang.String".equals(objectName))
				{
					value = object.toString();
				} 
				else 
				{
					if("org.json.JSONObject".equals(objectName))//No I18N
					{
						value = object.toString();
						try
						{
							LOGGER.fine("checkJsonValue before ::"+value);
							JSONObject checkJsonValue = new JSONObject(value);
								if("mminfo".equals(key)) {
									checkJsonValue = validateMMInfo(checkJsonValue);
								} else if("fieldinfos".equals(key)) {
									checkJsonValue = validateFieldInfos(checkJsonValue);
								}else {
									checkJsonValue = validateKeys(checkJsonValue);
								}
								String jsonKeyCheck = getKeyType(key);
								LOGGER.log(Level.FINE,"JSONKeyName:{0} validation:{1}",(new Object[]{key,jsonKeyCheck }));
								if(!"nocheck".equals(jsonKeyCheck)){
									begin.put(key, checkJsonValue);
									LOGGER.fine("checkJsonValue after ::"+checkJsonValue.toString());
								}
								isJsonValue = true;
						}
						catch (Exception e)
						{
							isJsonValue = false;
							LOGGER.log(Level.INFO, "General Temp Exception to find json value"+ e);
						}
						
					} else if("org.json.JSONArray".equals(objectName)) {//No I18N
						isJsonArray = true;
						value = object.toString();
						try
						{
							LOGGER.log(Level.FINE, "Going to validate jsonArray value start");
							JSONArray checkJson = new JSONArray(value);
							LOGGER.log(Level.FINE, "checkJSONArray::before::",value);
							if("refchars".equals(key)) {
								checkJson = validateKeys(key, checkJson);
							}
							else {								
								checkJson = validateKeys(checkJson);
							}
							LOGGER.log(Level.FINE, "checkJSONArray::after::",checkJson.toString());
							begin.put(key,checkJson);
						}
						catch (Exception e)
						{
							LOGGER.log(Level.INFO, "General Temp Exception to find JSONArray or not"+e);
						}
					} 
					else if ("widgetSrc".equals(key) && object == org.json.JSONObject.NULL)
					{
						value="NULL_WIDGET_OP";
					}
				}
				if(!"".equals(value)) 
				{
					if(!isJsonValue && !isJsonArray) 
					{
						String type = getKeyType(key); 
						if(!"nocheck".equals(type)) 
						{
							if("type5".equals(type) && "url".equals(key)) 
							{ 
								//Sanatize URL
								match = validateAttributeURL(begin,value);
							} 
							else if("type6".equals(type) && "src".equals(key))
							{
								//Sanatize  Image URL
								match = validateAttributeSRC(value);
							} 
							else if("widgetSrc".equals(key)) {
								match = validateWidgetAttribute(begin,value,type);
							}
							else {
								match = validateAttribute(type, value);
							}
								if(value!=null) {
								int valueLen = value.length();
								if(valueLen > 1000) {
									LOGGER.log(Level.INFO, "Length Exceed maximum length 1000 SECURITY - key {0} ",new Object[]{key});
									LOGGER.log(Level.FINE, "Length Exceed maximum length 1000 SECURITY - Value {0} ",new Object[]{value});
								}
								
							}
							if(!match) 
							{
								String errorLog = "RESULT TYPE ::: "+type+" key:"+key+" >>> Security INVALID";
								LOGGER.log(Level.INFO,errorLog);
								LOGGER.log(Level.FINE, "Security INVALID >>  Value :: ",value);
								LOGGER.log(Level.FINE, "DATA For Analysis >>>>> "+begin);
								begin.put(key,getDefaultKeyValue(key, random));
							}
						}
					}
				}
			} 
		} catch(Exception e)
		{
			LOGGER.log(Level.INFO, "Exception for key name : "+key+e);
			}
		}
		LOGGER.fine("FINAL >>>>>>"+begin);
		return begin;
	}

	private static boolean validateWidgetAttribute(JSONObject begin, String value, String keyType) {
		boolean match = false;
		if("NULL_WIDGET_OP".equals(value)) {
			return match;
		}
		if(begin.has("mminfo")) {
			match = validateAttributeSRC(value);
		}
		else {
		match = validateAttribute(keyType, value);
		}
		return match;
	}
	public static String getDefaultKeyValue(String key,SecureRandom random) 
	{
		String value = "";
		switch(key)
		{
		case "cs_name":
			value = "unnamed"+ random.nextInt(9000000);
			LOGGER.log(Level.FINE, "default value applied for keyname:{0}:{1}",(new Object[] {key,value }));
			break;
		case "c": 
			value ="\u0000";
			LOGGER.log(Level.FINE, "default value applied for keyname:{0}:{1}",(new Object[] {key,value }));
			break; 
		}
		return value;
	}
	/* Sanatize Image source URL */
	public static boolean validateAttributeSRC(String srcvalue)
	{
		boolean result = false;

		if(srcvalue.indexOf("«")!=-1 && srcvalue.indexOf("»")!=-1)//mailmerge field value
		{
			result = MERGEFIELD_VALUE_PATTERN.FIELD_VALUE_COMPILE.matcher(srcvalue).matches();
		}
		else
		{
			result = TYPE6PATTERN_COMPILE.matcher(srcvalue).matches();
			if(!result)
			{
				LOGGER.log(Level.INFO, "The problematic value for attribute src is {0}",new Object[] {srcvalue});
			}
		}
		return result;
	} 
	/***
	 * Sanatize  URL Link
	 * @param url
	 * @param urlvalue
	 * @return
	 */
	public static boolean validateAttributeURL(JSONObject url, String urlvalue) 
	{
		boolean result = false;
		int lnktype = 1;
		if(url.has("lnktype"))//No I18N
		{
			try
			{
				lnktype = url.getInt("lnktype");//No I18N
				LOGGER.fine("lknType:"+lnktype);
			}
			catch (JSONException e)
			{
				LOGGER.log(Level.INFO, "Not able to get lnktype",e.getMessage());
			}
			boolean mminfo = url.has("mminfo");//No I18N
			
			if(lnktype == 1)//Web URL
			{
				if(urlvalue.startsWith("$(doc_url"))//No I18N
				{
					result = TYPE6PATTERN_COMPILE.matcher(urlvalue.replace(" ", "+")).matches();
				}
				else
				{
					result = WEB_URL_LINK_COMPILE.matcher(urlvalue.replace(" ", "+")).matches();
				}
			}
			else if(lnktype == 4)
			{
				result = TYPE5PATTERN_URL_COMPILE.matcher(urlvalue).matches();
			}
			else if(lnktype == 3)
			{
				result = TYPE5PATTERN_EMAIL_COMPILE.matcher(urlvalue).matches();
			}
			else if(lnktype == 2)
			{
				result = TYPECLEARTEXTPATTERN_COMPILE.matcher(urlvalue).matches();
			}
			else if(lnktype ==5)//mailmerge field
			{
				if(mminfo)
				{
					result = MERGEFIELD_VALUE_PATTERN.FIELD_VALUE_COMPILE.matcher(urlvalue).matches();
				}
				else
				{
					result = TYPE5PATTERN_URLS_COMPILE.matcher(urlvalue).matches();
				}
			}
			
		}
		else
		{
			if(urlvalue.indexOf("«")!=-1 && urlvalue.indexOf("»")!=-1)//mailmerge field value
			{
				result = MERGEFIELD_VALUE_PATTERN.FIELD_VALUE_COMPILE.matcher(urlvalue).matches();
			}
			else
			{
				result = TYPE5PATTERN_URLS_COMPILE.matcher(urlvalue.replace(" ", "+")).matches();
			}
		}
		return result;
	}
	
	private static JSONObject validateMMInfo(JSONObject mminfo) throws Exception
	{
		JSONObject newObject = new JSONObject();
		for(String key:mminfo.keySet())
		{
			Object value = mminfo.opt(key);
			String className = value.getClass().getName();
			if("org.json.JSONObject".equals(className))//No I18N
			{
				JSONObject valueObj = mminfo.optJSONObject(key);
				if("mapping".equals(key))//No I18N
				{
					valueObj = validateFieldInfos(valueObj);
				}
				else
				{
					valueObj = validateKeys(valueObj);
				}
				value = valueObj;
			}
			else if("org.json.JSONArray".equals(className))//No I18N
			{
				JSONArray valueArray = mminfo.optJSONArray(key);
				for(int i=0;i<valueArray.length();i++)
				{
					Object itemObj = valueArray.opt(i);
					String itemClassName = itemObj.getClass().getName();
					if("org.json.JSONObject".equals(itemClassName))//No I18N
					{
						JSONObject valueObj = (JSONObject) itemObj;
						if("column_heading".equals(key) || "row_heading".equals(key))//No I18N
						{
							valueObj = validateMMInfo(valueObj);
						}
						else
						{
							valueObj = validateKeys(valueObj);
						}
						valueArray.put(i, valueObj);
					}
					else
					{
						String itemStr = valueArray.optString(i);
						itemStr = getValidatedAttribute(key,itemStr);
						valueArray.put(i, itemStr);
					}
				}
				value = valueArray;
			}
			else if("java.lang.Integer".equals(className))//No I18N
			{
				value = mminfo.optInt(key);
			}
			else{
				String valueStr = mminfo.optString(key);
				value = getValidatedAttribute(key,valueStr);
			}
			
			newObject.put(key, value);
		}
		return newObject;
	}
	
	private static JSONObject validateFieldInfos(JSONObject fieldInfos) throws Exception
	{
		for(String fieldId:fieldInfos.keySet())
		{
			JSONObject fieldinfo = fieldInfos.optJSONObject(fieldId);
			fieldinfo = validateMMInfo(fieldinfo);
			fieldInfos.put(fieldId, fieldinfo);
		}
		return fieldInfos;
	}
	
	// Returns the value unchanged if valid, otherwise only the parts matching the field pattern
	private static String getValidatedAttribute(String key, String valueStr) throws Exception
	{
		Pattern pattern = null;
		boolean match = false;
		
		if(MERGEFIELD_KEY_PATTERN.FIELD_ID_KEYS.indexOf("|"+key+"|")!=-1)//NO I18N
		{
			pattern = MERGEFIELD_VALUE_PATTERN.FIELD_ID_COMPILE;
		}
		else if(MERGEFIELD_KEY_PATTERN.FIELD_NAME_KEYS.indexOf("|"+key+"|")!=-1)//NO I18N
		{
			pattern = MERGEFIELD_VALUE_PATTERN.FIELD_NAME_COMPILE;
		}
		else
		{
			String type = getKeyType(key); 
			if("nocheck".equals(type))
			{
				return valueStr;
			}
			match = validateAttribute(type, valueStr);
			if(match)
			{
				return valueStr;
			}
			pattern = MERGEFIELD_VALUE_PATTERN.FIELD_VALUE_COMPILE;
		}
		
		Matcher matcher = pattern.matcher(valueStr);
		if(matcher.matches())
		{
			return valueStr;
		}
		StringBuilder sb = new StringBuilder();
		while (matcher.find())
		{
			sb.append(matcher.group());
		}
		valueStr = sb.toString();
		return valueStr;
	}
	/** 
	 * get key type from the hardcoded key lists
	 *@param keys
	 * @return
	 */
	public static String getKeyType(String keys) {
		StringBuilder sb = new StringBuilder();
		sb.append('|').append(keys).append('|');
		String key = sb.toString();
		String result = "cleartext";
		if(MERGEFIELD_KEY_PATTERN.FIELD_VALUE_KEYS.indexOf(key) >= 0) { 
			return "mailmerge_value_key";
		}
		else if(TYPE1KYES.indexOf(key)>=0) {
			return"type1";
		}else if(TYPE2KEYS.indexOf(key)>=0) {
			return"type2";
		} else if(TYPE3KEYS.indexOf(key)>=0) {
			return "type3";
		} else if(TYPE4KEYS.indexOf(key)>=0) {
			return "type4"; 
		} else if(TYPE5KEYS.indexOf(key)>=0) {
			return "type5";
		} else if(TYPE6KEYS.indexOf(key)>=0) {
			return "type6";
		} 
		else if(TYPE8KEYS.indexOf(key)>=0) {
			return "type8";
		}
		else if(TYPE9KEYS.indexOf(key)>=0) {
			return "type9";
		}
		else if(JSONKEYS.indexOf(key)>=0) {
			return "jsonkey";
		}
		else if(SUSPENDKEYS.indexOf(key)>=0) {
			return "nocheck";
		}
		else if(SUSPEND_JSONKEYS.indexOf(key)>=0) {
			return "nocheck";
		}
		else if(JSONARRAYKEYS.indexOf(key)>=0) {
			return "jsonArray";
		}else if(TYPE7KEYS.indexOf(key)>=0) {
			return "cleartext";
		}
		else if(TYPE12KEYS.indexOf(key)>=0) {
			return "type12";
		}
		else if(TYPE13KEYS.indexOf(key)>=0) {
			return "type13";
		}
		else if(TYPE14KEYS.indexOf(key)>=0) {
			return "type14";
		}else if(MERGEFIELD_KEY_PATTERN.FIELD_ID_KEYS.indexOf(key) >= 0) {
			return "mmfieldid";
		}else if(CONDITIONAL_FIELD_KEY.indexOf(key) >= 0) {
			return "conditional_key";
		}
		else
		{ 
			LOGGER.fine("Key not configured "+key); 
		}
		return result;
	}
}
