/*
 * Groups constants into nested static classes by area, read as ZWCommonConstants.AREA.NAME. Most
 * are string literals, but DEPLOYMENT reads one value from AppResources.getProperty when that
 * class is initialized. USERCOLORS builds a list of color pairs at initialization and caches its
 * size in LENGTH.
 */
package com.zoho.writer.lib.common.constants;

import com.zoho.sas.container.AppResources;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;

public class ZWCommonConstants {
	
	public static class COMMON
	{
		public static final String EMPTY_STRING = "";
	}
	
	public static class DOCUMENT
	{
		/**
		 * One JSON object split over concatenated literals: empty urls and deployment, userInfo
		 * role OWNER, a WebKit browserInfo, eight permission strings and restrictions holding an
		 * empty mailmergeRecordsLogin; the escaped quotes must stay balanced across the pieces for
		 * the text to parse.
		 */
		public static final String DEFAULT_EDITOR_INFO = "{\"urls\":{},\"deployment\":{},\"userInfo\":"
				+ "{\"role\":\"OWNER\"},\"browserInfo\":{\"isWebkit\":true,\"engine\":\"AppleWebKit\"},"
				+ "\"permissionsInfo\":{\"appInfo\":{},"
				+ "\"permissions\":[\"document.create\",\"document.copy\",\"document.follow\","
				+ "\"document.download\",\"document.print\",\"document.description.view\","
				+ "\"collab.email\",\"collab.chat\"]},\"restrictions\":{\"mailmergeRecordsLogin\":{}}}";

		public static final String MIGRATION_VERS_STR_CONST_IN_CONTENT="mig_ver";
	}
	
	public static class DEPLOYMENT
	{
		/**
		 * Where File.separator is '/', this evaluates to "/home/sas/.config/fontconfig/"; it ends
		 * in '/', so a file name can be appended directly.
		 */
		public static final String FONTS_PATH = File.separator+"home"+File.separator+"sas/.config/fontconfig/";
		/**
		 * Neither DEPLOYMENT field is a compile-time constant, so reading either one initializes
		 * the class and runs this getProperty call once; the value returned then is kept, and
		 * later changes to the property are not seen.
		 */
		public static final String APP_CONTEXT_PATH = AppResources.getProperty("app.contextPath");
	}
	
	public static class EDITOR_PROPERTIES
	{
		public static final String EDITOR_MODE = "editor_mode";
		public static final String PARAM_ZOOMFACTOR = "zoomfactor";
		public static final String PARAM_PAGEVIEWTYPE = "pageview_type";
		public static final String TRANSLIT_SETTINGS = "transliterationsettings";
		
		public static final String PARAM_SHOWNAVIGATIONPANE = "showNavigationPane";
		public static final String PARAM_PINNAVIGATIONPANE = "pinNavigationPane";
		
		/**
		 * Reached as EDITOR_PROPERTIES.CLIENTINFO.BROWSERINFO; its value matches the browserInfo
		 * key inside DEFAULT_EDITOR_INFO.
		 */
		public static class CLIENTINFO{
			public static final String BROWSERINFO = "browserInfo";
		}
		
		public static final String PARAM_BOOKMARKVISIBILITY = "bookmarkVisibility";
		public static final String LAST_CLOSED_TIME = "LAST_CLOSED_TIME";
		public static final String TC_VIEW = "tc_view";
	}
	
	public static class TRACK_CHANGES{
		public static final String TC_ISENABLED = "tc_isEnabled";
	}
	
	public static class USERCOLORS{
		public static final String COLOR_STR = "color";
		public static final String LIGHT_COLOR_CONST = "lightColor";
		
		/**
		 * Built by double-brace initialization: anonymous ArrayList and Hashtable subclasses whose
		 * instance initializers call add and put. Each entry maps COLOR_STR to a strong hex color
		 * and LIGHT_COLOR_CONST to a paler one. The Hashtable is raw, so get returns Object and
		 * needs a cast to String.
		 */
		public static final ArrayList<Hashtable> COLORS = new ArrayList<Hashtable>()
		{
			{
				add(new Hashtable(){{put(COLOR_STR, "#2CC824"); put(LIGHT_COLOR_CONST,"#CEF5CE");}});
				add(new Hashtable(){{put(COLOR_STR, "#9400D3"); put(LIGHT_COLOR_CONST,"#F0E3FA");}});
				add(new Hashtable(){{put(COLOR_STR, "#A5815B"); put(LIGHT_COLOR_CONST,"#F6F2EE");}});
				add(new Hashtable(){{put(COLOR_STR, "#24BFBD"); put(LIGHT_COLOR_CONST,"#E9F8F8");}});
				add(new Hashtable(){{put(COLOR_STR, "#77933C"); put(LIGHT_COLOR_CONST,"#EBF1DE");}});
				add(new Hashtable(){{put(COLOR_STR, "#009EFF"); put(LIGHT_COLOR_CONST,"#E5F5FF");}});
				add(new Hashtable(){{put(COLOR_STR, "#BF1400"); put(LIGHT_COLOR_CONST,"#F8E7E5");}});
				add(new Hashtable(){{put(COLOR_STR, "#004FF5"); put(LIGHT_COLOR_CONST,"#E5EDFE");}});
				add(new Hashtable(){{put(COLOR_STR, "#E6A328"); put(LIGHT_COLOR_CONST,"#FCF6E9");}});
				// Hex case varies, e.g. "#c2a091" here against "#2CC824" above, so an exact string
				// compare of colors is case-sensitive.
				add(new Hashtable(){{put(COLOR_STR, "#c2a091"); put(LIGHT_COLOR_CONST,"#f2e0d5");}});
				add(new Hashtable(){{put(COLOR_STR, "#93cddd"); put(LIGHT_COLOR_CONST,"#E9F3F4");}});
				add(new Hashtable(){{put(COLOR_STR, "#03228C"); put(LIGHT_COLOR_CONST,"#c6d9f1");}});
				add(new Hashtable(){{put(COLOR_STR, "#985943"); put(LIGHT_COLOR_CONST,"#F4EEEC");}});
				add(new Hashtable(){{put(COLOR_STR, "#F0016F"); put(LIGHT_COLOR_CONST,"#FDE5F0");}});
				add(new Hashtable(){{put(COLOR_STR, "#F27381"); put(LIGHT_COLOR_CONST,"#FEF1F2");}});
				add(new Hashtable(){{put(COLOR_STR, "#D8B2D1"); put(LIGHT_COLOR_CONST,"#FCE8FC");}});
				add(new Hashtable(){{put(COLOR_STR, "#FF0200"); put(LIGHT_COLOR_CONST,"#FFE5E5");}});
				add(new Hashtable(){{put(COLOR_STR, "#FF5B16"); put(LIGHT_COLOR_CONST,"#FFEEE7");}});
			}
		};
		/**
		 * Holds 18, one per add call above. It must stay declared after COLORS because static
		 * fields initialize in textual order, and COLORS would otherwise still be null here. An
		 * index wraps into range with i % LENGTH, e.g. 20 % 18 = 2, the "#A5815B" entry.
		 */
		public static final int LENGTH = COLORS.size();
	}
	
	public static class INTERFACES{
		/**
		 * Only a class name held as a string, so nothing here loads or checks the class; a
		 * misspelling shows up only where the name is resolved.
		 */
		public static final String ZW_COMMONAPI_IMPL = "com.zoho.writer.common.impl.ZWCommonImpl";
	}
	
public static class ZDOC{
		
		public static class FILE_NAME{
			public static final String DOCUMENT_JSON = "document.json";
			public static final String COMMENT_JSON ="comments.json";
			public static final String DOCPROPS_JSON="docprops.json";
			public static final String MAILMERGE_JSON ="mailmerge.json";
		}
		
		public static class DOCPROPS{
			public static final String DOCUMENT_INFOS = "document_infos";
			public static final String USER_INFOS = "userInfos";
		}

		
	}


}
