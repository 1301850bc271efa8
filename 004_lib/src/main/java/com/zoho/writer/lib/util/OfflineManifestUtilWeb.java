/*
 * Builds, once at class load, the browser version's offline cache URL lists for the editor and the
 * dashboard, in the same "static"/"dynamic" shape with "absolutePaths" and "relativePaths" that
 * the desktop variant produces. The static initializer starts from the base class's URL objects
 * and adds only the web editor's and web dashboard's fingerprinted CDN files; fonts and dynamic
 * paths come from the base as they are. The getters return the stored objects through
 * CommonUtils.cloneJsonObject. The fallback maps are the base maps, fetched once and then reused,
 * with no routes added.
 */
package com.zoho.writer.lib.util;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class OfflineManifestUtilWeb extends OfflineManifestUtilBase {
	
	private static final Logger LOGGER = Logger.getLogger(OfflineManifestUtilWeb.class.getName());
	/**
	 * Final and assigned once, after each try/catch, so a failed build leaves an object without
	 * its "static" and "dynamic" keys rather than null.
	 */
	private static final JSONObject webEditorURLObj, webDashboardURLObj;
	/**
	 * Filled by the first getEditorFallbackMap call and returned unchanged afterwards; being
	 * public and non-final, outside code can replace it.
	 */
	public static JSONObject editorFallbackMap;
	public static JSONObject dashboardFallbackMap;
	
	static {
		JSONObject tempWebEditorURLObj = new JSONObject();
		try {
			// Must be qualified: unqualified, it would resolve to this class's own
			// getEditorURLsToCache, which reads webEditorURLObj before it is assigned.
			JSONObject baseEditorURLObj = OfflineManifestUtilBase.getEditorURLsToCache();
			// Resolved through getFingerPrintFilePath at class load; unlike the desktop list, this
			// one carries no desktop-app styles or scripts.
			String[] writerStaticCDNPaths = new String[] {  //No I18N
				StaticResourceUtil.getFingerPrintFilePath("js/writer_min_all.js"),  //No I18N
				StaticResourceUtil.getFingerPrintFilePath("styles/writer_min_all.css"),  //No I18N
				StaticResourceUtil.getFingerPrintFilePath("styles/writer_lazy_min_all.css"),  //No I18N
				StaticResourceUtil.getFingerPrintFilePath("styles/common/writer_common_min_all.css"),  //No I18N
				StaticResourceUtil.getFingerPrintFilePath("styles/writer_darkmode_min_all.css"),  //No I18N
				StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-crazy-sprite-2x.png"),  //No I18N
				StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-crazy-sprite.png"),  //No I18N
				StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-lazy-sprite-2x.png"),  //No I18N
				StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-lazy-sprite.png"),  //No I18N
				StaticResourceUtil.getFingerPrintFilePath("images/common/writer-icon-fast-sprite-2x.png"),  //No I18N
				StaticResourceUtil.getFingerPrintFilePath("images/common/writer-icon-fast-sprite.png"),  //No I18N
				StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-crazy-sprite-dark-2x.png"),  //No I18N
				StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-crazy-sprite-dark.png"),  //No I18N
				StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-lazy-sprite-dark-2x.png"),  //No I18N
				StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-lazy-sprite-dark.png"),  //No I18N
				StaticResourceUtil.getFingerPrintFilePath("images/common/writer-icon-fast-sprite-dark-2x.png"),  //No I18N
				StaticResourceUtil.getFingerPrintFilePath("images/common/writer-icon-fast-sprite-dark.png")  //No I18N
			};
			JSONArray writerStaticCDNPathList = baseEditorURLObj.getJSONArray("writerCDNPaths_Static");  //No I18N
			appendStringIntoJSONArray(writerStaticCDNPathList, writerStaticCDNPaths);
			
			JSONArray relativeStaticPathList = baseEditorURLObj.getJSONArray("relativePaths_Static");  //No I18N
			
			// Two static absolute entries here, cdnPath and fontPath, the font list being the base
			// "fontStaticPaths_Static" array with nothing added; the desktop variant has a third,
			// zohofontPath.
			JSONObject writerCDNStaticPathObj = new JSONObject().put("domain", "cdnPath").put("url", writerStaticCDNPathList);  //No I18N
			JSONObject fontStaticPathObj = new JSONObject().put("domain", "fontPath").put("url", baseEditorURLObj.getJSONArray("fontStaticPaths_Static"));  //No I18N
			
			ArrayList<JSONObject> absoluteStaticPathList = new ArrayList<JSONObject>();
			absoluteStaticPathList.add(writerCDNStaticPathObj);
			absoluteStaticPathList.add(fontStaticPathObj);
			
			// The dynamic side has one cdnPath entry, the base "writerCDNPaths_Dynamic" list
			// unchanged.
			JSONObject writerDynamicCDNPathObj = new JSONObject().put("domain", "cdnPath").put("url", baseEditorURLObj.getJSONArray("writerCDNPaths_Dynamic"));  //No I18N
			
			ArrayList<JSONObject> absoluteDynamicPathList = new ArrayList<JSONObject>();
			absoluteDynamicPathList.add(writerDynamicCDNPathObj);
			
			JSONArray relativeDynamicPathList = baseEditorURLObj.getJSONArray("relativePaths_Dynamic");  //No I18N
			
			JSONObject staticURLObj = new JSONObject();
			staticURLObj.put("absolutePaths", absoluteStaticPathList);  //No I18N
			staticURLObj.put("relativePaths", relativeStaticPathList);  //No I18N
			
			JSONObject dynamicURLObj = new JSONObject();
			dynamicURLObj.put("absolutePaths", absoluteDynamicPathList);  //No I18N
			dynamicURLObj.put("relativePaths", relativeDynamicPathList);  //No I18N
			
			// Put last, so an earlier exception leaves the object with neither key.
			tempWebEditorURLObj.put("static", staticURLObj);  //No I18N
			tempWebEditorURLObj.put("dynamic", dynamicURLObj);  //No I18N
		}
		catch(Exception ex) {
			// Logged and swallowed so class loading continues and the dashboard block still runs.
			LOGGER.log(Level.WARNING, "Exception while prepare an Web editor URL obj: ", ex);
		}
		webEditorURLObj = tempWebEditorURLObj;
		
		
		// Web dashboard
		JSONObject tempWebDashBoardURLObj = new JSONObject();
		try {
			// Qualified with the base class for the same reason as the editor part, since this
			// class hides getDashboardURLsToCache.
			JSONObject baseDashBoardURLObj = OfflineManifestUtilBase.getDashboardURLsToCache();
			// The trailing comma after the last element is allowed in a Java array initializer and
			// adds no entry, so this list has three paths.
			String[] writerStaticCDNPaths = new String[] { 
				StaticResourceUtil.getFingerPrintFilePath("styles/writer_publictemplate.css"), //No I18N
				StaticResourceUtil.getFingerPrintFilePath("js/writer_notifications_min_all.js"),  //No I18N
				StaticResourceUtil.getFingerPrintFilePath("html/notifications/notificationdropdown.html"),  //No I18N
			};
			JSONArray writerStaticCDNPathList = baseDashBoardURLObj.getJSONArray("writerCDNPaths_Static");  //No I18N
			appendStringIntoJSONArray(writerStaticCDNPathList, writerStaticCDNPaths);
			JSONObject writerCDNStaticPathObj = new JSONObject().put("domain", "cdnPath").put("url", writerStaticCDNPathList);  //No I18N
			ArrayList<JSONObject> absoluteStaticPathList = new ArrayList<JSONObject>();
			absoluteStaticPathList.add(writerCDNStaticPathObj);
			
			JSONObject writerDynamicCDNPathObj = new JSONObject().put("domain", "cdnPath").put("url", baseDashBoardURLObj.getJSONArray("writerCDNPaths_Dynamic"));  //No I18N
			ArrayList<JSONObject> absoluteDynamicPathList = new ArrayList<JSONObject>();
			absoluteDynamicPathList.add(writerDynamicCDNPathObj);
			
			JSONObject staticURLObj = new JSONObject();
			// The dashboard gets no "relativePaths" key on either side, only "absolutePaths" with
			// one cdnPath entry each.
			staticURLObj.put("absolutePaths", absoluteStaticPathList);
			
			JSONObject dynamicURLObj = new JSONObject();
			dynamicURLObj.put("absolutePaths", absoluteDynamicPathList);  //No I18N
			
			tempWebDashBoardURLObj.put("static", staticURLObj);  //No I18N
			tempWebDashBoardURLObj.put("dynamic", dynamicURLObj);  //No I18N
		}
		catch(Exception ex) {
			LOGGER.log(Level.WARNING, "Exception while prepare an Web dashboard URL obj: ", ex);
		}
		// Assigned after the catch so the final field gets its single assignment even when
		// building fails.
		webDashboardURLObj = tempWebDashBoardURLObj;
	}
	
	
	/**
	 * A static method that hides the base one of the same name, so the class named at the call
	 * site decides which runs; it returns cloneJsonObject's result, not the field.
	 */
	public static JSONObject getEditorURLsToCache() throws Exception {
		return CommonUtils.cloneJsonObject(webEditorURLObj);
	}

	public static JSONObject getDashboardURLsToCache() throws Exception {
		return CommonUtils.cloneJsonObject(webDashboardURLObj);
	}
	
	/**
	 * Stores the base method's result as it is and returns that same object on every later call;
	 * unlike the desktop variant, no route is added.
	 */
	public static JSONObject getEditorFallbackMap() {
		if(editorFallbackMap != null) {
			return editorFallbackMap;
		}
		editorFallbackMap = OfflineManifestUtilBase.getEditorFallbackMap();
		return editorFallbackMap;		
	}
	
	/**
	 * Same caching as getEditorFallbackMap, with no dashboard routes added to the base map.
	 */
	public static JSONObject getDashboardFallbackMap() {
		if(dashboardFallbackMap != null) {
			return dashboardFallbackMap;
		}
		dashboardFallbackMap = OfflineManifestUtilBase.getDashboardFallbackMap();	
		return dashboardFallbackMap;		
	}
}
