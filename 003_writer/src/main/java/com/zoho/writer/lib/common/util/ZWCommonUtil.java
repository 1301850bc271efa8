/*
 * Static helpers for the editor client. They build a user-info JSON object from profile and editor
 * settings, with names encoded for JavaScript and HTML, and look up the light shade of a user
 * color. They also return a fixed default editor-properties object and detect and parse device
 * information embedded in a user-agent string.
 */
package com.zoho.writer.lib.common.util;

import com.zoho.writer.lib.common.constants.ZWCommonConstants;
import com.zoho.writer.lib.common.interfaces.ZWClassLoader;
import com.zoho.writer.lib.common.interfaces.ZWCommonAPI;

import java.text.MessageFormat;
import java.text.ParsePosition;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class ZWCommonUtil
{
	private static final Logger                  LOGGER = Logger.getLogger(ZWCommonUtil.class.getName());
	
	public static JSONObject getUserInfoObject(String color, String name, int cstatus, String uuid, int editorMode, String editorZoom, int editorPageView, long lastClosedTime, boolean showNavigationPane, boolean bookmarkVisibility, String nickName, JSONObject proofing, JSONObject transliterationSettings, int tcview, boolean pinNavigationPane) throws Exception
	{
		JSONObject jo = new JSONObject();
		// The encoder is fetched outside the try, so a load failure propagates. A failure inside
		// the try is only logged, and the object filled so far is returned.
		ZWCommonAPI commonAPI = ZWClassLoader.getInstance().getZWCommonAPI();
		try {
			jo.put("color",color);
			jo.put("proofing",proofing);
			jo.put("light_color",getLightColor(color));
			jo.put("cstatus", cstatus);
			jo.put("fname", name);
			jo.put("fname_JS", commonAPI.encodeJavaScript(name));
			jo.put("fname_HTML", commonAPI.encodeHTML(name));
			// A null or empty nickname falls back to the full name before it is stored and
			// encoded.
			if(nickName == null || nickName.isEmpty()) {
				nickName = name;
			}
			jo.put("nickname", nickName);
			jo.put("nickname_JS", commonAPI.encodeJavaScript(nickName));
			jo.put("nickname_HTML", commonAPI.encodeHTML(nickName));
			jo.put("uuids",uuid);
			jo.put("zoomfactor", editorZoom);
			jo.put("pageview_type", editorPageView);
			jo.put("editor_mode",editorMode);
			jo.put("showNavigationPane", showNavigationPane);
			jo.put("pinNavigationPane", pinNavigationPane);
			jo.put("bookmarkVisibility", bookmarkVisibility);
			jo.put("LAST_CLOSED_TIME".toLowerCase(), lastClosedTime);
			jo.put("transliterationsettings", transliterationSettings);
			jo.put("tc_view", tcview);
		}catch(Exception ex) {
			LOGGER.log(Level.WARNING, "EXCEPTION IN getUserInfoObject",ex);
		}
		return jo;
	}
	
	public static String getLightColor(String color){
		// Searches the constant color table in order. A color that is not found gets the first
		// entry's light shade, and a null color throws.
		for(int i=0;i<ZWCommonConstants.USERCOLORS.LENGTH;i++){
			if(color.equals(ZWCommonConstants.USERCOLORS.COLORS.get(i).get("color"))){
				return (String) ZWCommonConstants.USERCOLORS.COLORS.get(i).get("lightColor");
			}
		}
		return (String) ZWCommonConstants.USERCOLORS.COLORS.get(0).get("lightColor");
	}

	public static JSONObject getDefaultEditorProps() {
		// Parses the fixed string on each call, so every caller gets its own object to change.
		return new JSONObject("{\"urls\":{},\"deployment\":{},\"userInfo\":{\"role\":\"OWNER\"},\"browserInfo\":{\"isWebkit\":true,\"engine\":\"AppleWebKit\"},\"permissionsInfo\":{\"appInfo\":{},\"permissions\":[\"document.create\",\"document.copy\",\"document.follow\",\"document.download\",\"document.print\",\"document.description.view\",\"collab.email\",\"collab.chat\"]},\"restrictions\":{\"mailmergeRecordsLogin\":{}}}");
	}

	public static boolean isNativeApp(String userAgent) {
		return (userAgent.indexOf("ZW_DEVICE_INFO") > -1);
	}
	
	public static JSONObject getNativeAppDeviceInfo(String userAgent) {
		JSONObject jObj	=	new JSONObject();
		try {
			String pat = "ZW_DEVICE_INFO_BEGINS:{0}:ZW_DEVICE_INFO_ENDS";
			MessageFormat msgfmt = new MessageFormat (pat);
			// Parsing starts at the BEGINS marker and takes the text up to ":ZW_DEVICE_INFO_ENDS"
			// as the argument, so "...ZW_DEVICE_INFO_BEGINS:{"os":"x"}:ZW_DEVICE_INFO_ENDS" yields
			// {"os":"x"}. Any failure is logged and an empty object is returned.
			Object[] objects = msgfmt.parse (userAgent, new ParsePosition (userAgent.indexOf("ZW_DEVICE_INFO_BEGINS")));
			LOGGER.log(Level.INFO,"DEVICE INFO::{0}",new Object[] {objects[0].toString()});	//No I18N
			jObj = new JSONObject(objects[0].toString());
		}catch(Exception e) {
			LOGGER.log(Level.SEVERE, "Exception caught while getting HandHeldDeviceInfo JSON Exeception",e);
		}
		return jObj;
	}
}
