/*
 * Builds, once at class load, the lists of URLs the desktop app's offline cache should hold for
 * the editor and for the dashboard, and returns them through CommonUtils.cloneJsonObject along
 * with lazily built fallback maps. The static initializer takes the base class's editor and
 * dashboard URL objects, adds the desktop-specific fingerprinted CDN files and font paths, and
 * regroups them under "static" and "dynamic", each with "absolutePaths" entries tagged by a domain
 * key and, for the editor, "relativePaths". Each part runs in its own try block, so a failure in
 * one still leaves the other built. The fallback maps extend the base maps with desktop-only
 * routes on the first request and reuse them after that.
 */
package com.zoho.writer.lib.util;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class OfflineManifestUtilDesktop extends OfflineManifestUtilBase {

	
	private static final Logger LOGGER = Logger.getLogger(OfflineManifestUtilDesktop.class.getName());
	/**
	 * Both are assigned exactly once, after their try/catch blocks, so they are never null even
	 * when building fails; a failure leaves the object without the keys that had not yet been put.
	 */
	private static final JSONObject desktopEditorURLObj, desktopDashboardURLObj  ;
	/**
	 * Filled by the first getEditorFallbackMap call and returned as is on every later call; being
	 * public and non-final, any caller can replace or change it, and setting it back to null makes
	 * the next call build it again from the base map.
	 */
	public static JSONObject editorFallbackMap = null;
	/**
	 * Same lazy role as editorFallbackMap, filled by getDashboardFallbackMap.
	 */
	public static JSONObject dashboardFallbackMap = null;

	
	static {
		// Built in a local first because a final static field may be assigned only once; assigning
		// it after the catch keeps that single assignment on both the normal and the failing path.
		JSONObject tempDesktopEditorURLObj = new JSONObject();
		try {
			// Qualified with the base class on purpose: an unqualified call here would resolve to
			// this class's own static getEditorURLsToCache, which clones desktopEditorURLObj
			// before it has been assigned.
			JSONObject editorBaseURLObj = OfflineManifestUtilBase.getEditorURLsToCache();
			// Each entry is resolved through StaticResourceUtil.getFingerPrintFilePath while the
			// class loads, so the list holds the fingerprinted names known at that moment.
			String[] writerStaticCDNPaths = new String[] { 
				StaticResourceUtil.getFingerPrintFilePath("styles/writer_min_all.css"),
				StaticResourceUtil.getFingerPrintFilePath("styles/common/writer_common_min_all.css"),
				StaticResourceUtil.getFingerPrintFilePath("styles/writer_lazy_min_all.css"),
				StaticResourceUtil.getFingerPrintFilePath("styles/desktopapp-windowsos.css"),
				StaticResourceUtil.getFingerPrintFilePath("js/desktopappmacros.js"),
				StaticResourceUtil.getFingerPrintFilePath("js/desktopeditor.js"),
				StaticResourceUtil.getFingerPrintFilePath("js/writer_documentproperties_min_all.js"),
				StaticResourceUtil.getFingerPrintFilePath("js/messageResource/messageResources.js"),
				StaticResourceUtil.getFingerPrintFilePath("js/messageResource/messageResources_en_US.js"),
				StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-crazy-sprite-desktop-dark.png"),
				StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-crazy-sprite-desktop-dark-2x.png"),
				StaticResourceUtil.getFingerPrintFilePath("images/common/writer-icon-fast-sprite-desktop-dark.png"),
				StaticResourceUtil.getFingerPrintFilePath("images/common/writer-icon-fast-sprite-desktop-dark-2x.png"),
				StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-lazy-sprite-desktop-dark.png"),
				StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-lazy-sprite-desktop-dark-2x.png"),
				StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-crazy-sprite-desktop-2x.png"),
				StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-crazy-sprite-desktop.png"),
				StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-lazy-sprite-desktop-2x.png"),
				StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-lazy-sprite-desktop.png"),
				StaticResourceUtil.getFingerPrintFilePath("images/common/writer-icon-fast-sprite-desktop-2x.png"),
				StaticResourceUtil.getFingerPrintFilePath("images/common/writer-icon-fast-sprite-desktop.png"),
				StaticResourceUtil.getFingerPrintFilePath("styles/writer_desktopapp_min_all.css"),
				StaticResourceUtil.getFingerPrintFilePath("styles/writer_desktopapp_darkmode_min_all.css"),
				StaticResourceUtil.getFingerPrintFilePath("styles/desktopapp-windowsos.css"),
				StaticResourceUtil.getFingerPrintFilePath("js/writer_desktop_min_all.js"),
				StaticResourceUtil.getFingerPrintFilePath("js/writer_notifications_min_all.js"),
				StaticResourceUtil.getFingerPrintFilePath("html/notifications/notificationdropdown.html")
			};
			// Font files that get their own domain key, "zohofontPath"; unlike the other lists
			// they are not merged with anything taken from the base object.
			String[] zohoFontStaticPaths = new String[] { 
					"/zohopuvi/3.5/zoho_puvi_thin.woff2",
					"/zohopuvi/3.5/zoho_puvi_light.woff2",
					"/zohopuvi/3.5/zoho_puvi_regular.woff2",
					"/zohopuvi/3.5/zoho_puvi_medium.woff2",
					"/zohopuvi/3.5/zoho_puvi_semibold.woff2",
					"/zohopuvi/3.5/zoho_puvi_bold.woff2",
					"/zohopuvi/3.5/zoho_puvi_black.woff2"
			};
			// Plain font paths, not passed through getFingerPrintFilePath, to be joined with the
			// base object's "fontStaticPaths_Static" list.
			String[] fontStaticPaths = new String[] {
				"/arimo/font.woff2", 
				"/arimosemibold/font.woff2", 
				"/arimobold/font.woff2",
				"/arimoitalic/font.woff2", 
				"/arimomediumitalic/font.woff2", 
				"/arimosemibolditalic/font.woff2",
				"/arimobolditalic/font.woff2", 
				"/arimo/font.woff", 
				"/arimomedium/font.woff",
				"/arimosemibold/font.woff", 
				"/arimobold/font.woff", 
				"/arimoitalic/font.woff",
				"/arimomediumitalic/font.woff", 
				"/arimosemibolditalic/font.woff", 
				"/arimobolditalic/font.woff",
				"/arimomedium/font.woff2",
				"/opensanslight/font.woff2",  
				"/opensanssemibold/font.woff2",  
				"/opensansextrabold/font.woff2", 
				"/opensanslightitalic/font.woff2", 
				"/opensanssemibolditalic/font.woff2",  
				"/opensansextrabolditalic/font.woff2", 
				"/opensanslight/font.woff",  
				"/opensanssemibold/font.woff", 
				"/opensansextrabold/font.woff", 
				"/opensanslightitalic/font.woff", 
				"/opensanssemibolditalic/font.woff",  
				"/opensansextrabolditalic/font.woff",  
				"/lato2hairlineitalic/font.woff2",  
				"/lato2thinitalic/font.woff2",  
				"/lato2lightitalic/font.woff2",  
				"/lato2mediumitalic/font.woff2",  
				"/lato2semibolditalic/font.woff2",  
				"/lato2heavyitalic/font.woff2",  
				"/lato2blackitalic/font.woff2", 
				"/lato2hairlineitalic/font.woff",  
				"/lato2thinitalic/font.woff",  
				"/lato2lightitalic/font.woff",  
				"/lato2mediumitalic/font.woff",  
				"/lato2semibolditalic/font.woff",  
				"/lato2heavyitalic/font.woff",  
				"/lato2blackitalic/font.woff", 
				"/robotolight/font.woff2",  
				"/robotoregular/font.woff2",  
				"/robotomedium/font.woff2", 
				"/robotobold/font.woff2",  
				"/robotoblack/font.woff2",  
				"/robotoitalic/font.woff2",  
				"/robotomediumitalic/font.woff2", 
				"/robotobolditalic/font.woff2", 
				"/robotoblackitalic/font.woff2", 
				"/robotothin/font.woff",  
				"/robotolight/font.woff",  
				"/robotoregular/font.woff",  
				"/robotomedium/font.woff",  
				"/robotobold/font.woff",  
				"/robotoblack/font.woff",  
				"/robotothinitalic/font.woff",  
				"/robotolightitalic/font.woff",  
				"/robotoitalic/font.woff", 
				"/robotomediumitalic/font.woff", 
				"/robotobolditalic/font.woff",  
				"/robotothin/font.woff2",  
				"/robotolightitalic/font.woff2", 
				"/robotoblackitalic/font.woff", 
				"/robotoregular/font.woff2",  
				"/robotoitalic/font.woff2",  
				"/robotobold/font.woff2", 
				"/robotobolditalic/font.woff2",  
				"/anonymouspro/font.woff2", 
				"/anonymousproitalic/font.woff2", 
				"/liberationsansbold/font.woff2", 
				"/liberationsansbolditalic/font.woff2", 
				"/arvoitalic/font.woff2",  
				"/arvo/font.woff2", 
				"/arvobold/font.woff2", 
				"/lato2italic/font.woff2", 
				"/arvobolditalic/font.woff2",  
				"/lato2bolditalic/font.woff2",  
				"/opensans/font.woff2",  
				"/liberationserif/font.woff2",  
				"/opensansitalic/font.woff2", 
				"/opensansbold/font.woff2",  
				"/opensansbolditalic/font.woff2",  
				"/liberationmono/font.woff",  
				"/anonymousprobold/font.woff2", 
				"/anonymousprobolditalic/font.woff2",  
				"/liberationsans/font.woff2", 
				"/liberationsansitalic/font.woff2",  
				"/opensansbolditalic/font.woff2",  
				"/liberationserifitalic/font.woff2", 
				"/liberationserifbolditalic/font.woff2",  
				"/liberationserifbold/font.woff2",  
				"/liberationmonoitalic/font.woff2", 
				"/liberationmono/font.woff2",  
				"/liberationmonobold/font.woff2",  
				"/liberationmonobolditalic/font.woff2", 
				"/robotoregular/font.woff", 
				"/robotoitalic/font.woff",  
				"/robotobold/font.woff", 
				"/robotobolditalic/font.woff",  
				"/anonymouspro/font.woff",  
				"/anonymousproitalic/font.woff", 
				"/anonymousprobold/font.woff",  
				"/anonymousprobolditalic/font.woff", 
				"/liberationsans/font.woff", 
				"/liberationsansitalic/font.woff",  
				"/liberationsansbold/font.woff", 
				"/liberationsansbolditalic/font.woff", 
				"/arvoitalic/font.woff",  
				"/arvo/font.woff",  
				"/arvobold/font.woff",  
				"/lato2italic/font.woff", 
				"/arvobolditalic/font.woff", 
				"/lato2bolditalic/font.woff", 
				"/opensans/font.woff",  
				"/liberationserif/font.woff",  
				"/opensansitalic/font.woff",  
				"/opensansbold/font.woff", 
				"/opensansbolditalic/font.woff",  
				"/liberationserifitalic/font.woff", 
				"/liberationserifbolditalic/font.woff", 
				"/liberationserifbold/font.woff", 
				"/liberationmonoitalic/font.woff",  
				"/liberationmonobold/font.woff", 
				"/liberationmonobolditalic/font.woff" 
			};
			// The base list object itself is passed to appendStringIntoJSONArray and then reused
			// as the "url" value, so whatever that call does to it is what ends up in the cache
			// list.
			JSONArray writerStaticCDNPathList = editorBaseURLObj.getJSONArray("writerCDNPaths_Static");
			appendStringIntoJSONArray(writerStaticCDNPathList, writerStaticCDNPaths);

			JSONArray fontStaticPathList = editorBaseURLObj.getJSONArray("fontStaticPaths_Static");
			appendStringIntoJSONArray(fontStaticPathList, fontStaticPaths);

			// A fresh array, since no base key is read for these fonts.
			JSONArray zohoFontStaticList = new JSONArray();
			appendStringIntoJSONArray(zohoFontStaticList, zohoFontStaticPaths);

			// Each absolute entry pairs a "domain" key with a "url" array of paths.
			JSONObject writerCDNStaticPathObj = new JSONObject();
			writerCDNStaticPathObj.put("domain", "cdnPath").put("url", writerStaticCDNPathList);

			JSONObject fontStaticPathObj = new JSONObject().put("domain", "fontPath").put("url", fontStaticPathList);
			JSONObject zohoFontStaticObj = new JSONObject().put("domain", "zohofontPath").put("url", zohoFontStaticList);
			
			// Static absolute entries in order cdnPath, fontPath, zohofontPath: three for the
			// desktop editor against one on the dynamic side. JSONObject.put turns this ArrayList
			// into a JSONArray.
			ArrayList<JSONObject> absoluteStaticPathList = new ArrayList<JSONObject>();
			absoluteStaticPathList.add(writerCDNStaticPathObj);
			absoluteStaticPathList.add(fontStaticPathObj);
			absoluteStaticPathList.add(zohoFontStaticObj);
			
			// Relative paths are taken from the base object as they are; the desktop adds none.
			JSONArray relativeStaticPathList = editorBaseURLObj.getJSONArray("relativePaths_Static");

			// Dynamic CDN paths come unchanged from the base "writerCDNPaths_Dynamic" list, under
			// the same "cdnPath" domain as the static files.
			JSONObject writerDynamicCDNPathObj = new JSONObject();
			writerDynamicCDNPathObj.put("domain", "cdnPath").put("url", editorBaseURLObj.getJSONArray("writerCDNPaths_Dynamic"));

			ArrayList<JSONObject> absoluteDynamicPathList = new ArrayList<JSONObject>();
			absoluteDynamicPathList.add(writerDynamicCDNPathObj);

			JSONArray relativeDynamicPathList = editorBaseURLObj.getJSONArray("relativePaths_Dynamic");
			
			// Resulting shape: {"static": {"absolutePaths": [...], "relativePaths": [...]},
			// "dynamic": {the same two keys}}.
			JSONObject staticURLObj = new JSONObject();
			staticURLObj.put("absolutePaths", absoluteStaticPathList);
			staticURLObj.put("relativePaths", relativeStaticPathList);
			
			JSONObject dynamicURLObj = new JSONObject();
			dynamicURLObj.put("absolutePaths", absoluteDynamicPathList);
			dynamicURLObj.put("relativePaths", relativeDynamicPathList);
			
			// These two puts come last, so an exception thrown earlier leaves the object empty
			// rather than holding half a structure.
			tempDesktopEditorURLObj.put("static", staticURLObj);
			tempDesktopEditorURLObj.put("dynamic", dynamicURLObj);
		} catch (Exception ex) {
			// The exception is logged and swallowed so class loading goes on and the dashboard
			// part below is still built.
			LOGGER.log(Level.WARNING, "Exception while prepare an Desktop editor URL obj: ", ex);
		}
		desktopEditorURLObj = tempDesktopEditorURLObj;
		
		
		// Desktop dashboard
		JSONObject tempDesktopDashBoardURLObj = new JSONObject();
		try {
			// Qualified with the base class for the same reason as the editor part: unqualified,
			// it would call this class's own getDashboardURLsToCache and read the unassigned
			// field.
			JSONObject baseDashboardURLObj = OfflineManifestUtilBase.getDashboardURLsToCache();
			String[] writerStaticCDNPaths = new String[] { 
					StaticResourceUtil.getFingerPrintFilePath("styles/writer_desktopapp_dashboard_min_all.css"),
					StaticResourceUtil.getFingerPrintFilePath("styles/desktopapp-windowsos.css"),
					StaticResourceUtil.getFingerPrintFilePath("styles/writer_publictemplate.css"),
					StaticResourceUtil.getFingerPrintFilePath("js/writer_desktop_dashboard_min_all.js"),
					StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/desktop_dashboard_lyte_min_all.js"),
					StaticResourceUtil.getFingerPrintFilePath("js/writer_notifications_min_all.js"),
					StaticResourceUtil.getFingerPrintFilePath("html/notifications/notificationdropdown.html"),
					StaticResourceUtil.getFingerPrintFilePath("images/common/svg/no-local-document.svg"),
					StaticResourceUtil.getFingerPrintFilePath("images/common/desktopapp/png/MeetingAgenda.png"),
					StaticResourceUtil.getFingerPrintFilePath("images/common/desktopapp/png/Slick.png"),
					StaticResourceUtil.getFingerPrintFilePath("images/common/desktopapp/png/MinutesStaffMeeting.png"),
					StaticResourceUtil.getFingerPrintFilePath("images/common/desktopapp/png/SimpleBlog.png"),
					StaticResourceUtil.getFingerPrintFilePath("images/common/desktopapp/png/BusinessTripChecklist.png")
				};
			// Same merge pattern as the editor, but the dashboard gets no font lists and, below,
			// no "relativePaths" keys, so "static" and "dynamic" each hold only "absolutePaths"
			// with a single cdnPath entry.
			JSONArray writerStaticCDNPathList = baseDashboardURLObj.getJSONArray("writerCDNPaths_Static");
			appendStringIntoJSONArray(writerStaticCDNPathList, writerStaticCDNPaths);
			JSONObject writerCDNStaticPathObj = new JSONObject();
			writerCDNStaticPathObj.put("domain", "cdnPath").put("url", writerStaticCDNPathList);
			ArrayList<JSONObject> absoluteStaticPathList = new ArrayList<JSONObject>();
			absoluteStaticPathList.add(writerCDNStaticPathObj);
			
			JSONObject writerDynamicCDNPathObj = new JSONObject();
			writerDynamicCDNPathObj.put("domain", "cdnPath").put("url", baseDashboardURLObj.getJSONArray("writerCDNPaths_Dynamic"));
			ArrayList<JSONObject> absoluteDynamicPathList = new ArrayList<JSONObject>();
			absoluteDynamicPathList.add(writerDynamicCDNPathObj);
			
			JSONObject staticURLObj = new JSONObject();
			staticURLObj.put("absolutePaths", absoluteStaticPathList);
			
			JSONObject dynamicURLObj = new JSONObject();
			dynamicURLObj.put("absolutePaths", absoluteDynamicPathList);
			
			// Put last, as in the editor part, so an earlier exception leaves this object empty.
			tempDesktopDashBoardURLObj.put("static", staticURLObj);
			tempDesktopDashBoardURLObj.put("dynamic", dynamicURLObj);
		}
		catch(Exception ex) {
			LOGGER.log(Level.WARNING, "Exception while prepare an Desktop dashboard URL obj: ", ex);
		}
		// Assigned outside the try for the same single-assignment reason as desktopEditorURLObj.
		desktopDashboardURLObj = tempDesktopDashBoardURLObj;
	}
	

	/**
	 * A static method that hides the base class's method of the same name rather than overriding
	 * it, so the class named at the call site decides which one runs; callers get the result of
	 * CommonUtils.cloneJsonObject instead of a reference to the field.
	 */
	public static JSONObject getEditorURLsToCache() throws Exception {
		return CommonUtils.cloneJsonObject(desktopEditorURLObj);
	}

	/**
	 * Same hiding rule and cloneJsonObject return as getEditorURLsToCache, for the dashboard
	 * object.
	 */
	public static JSONObject getDashboardURLsToCache() throws Exception {
		return CommonUtils.cloneJsonObject(desktopDashboardURLObj);
	}
	
	/**
	 * On the first call takes the base editor map and adds the desktop route for a new local
	 * document; later calls return that same object, including any changes callers made to it.
	 */
	public static JSONObject getEditorFallbackMap() {
		if(editorFallbackMap != null) {
			return editorFallbackMap;
		}
		editorFallbackMap = OfflineManifestUtilBase.getEditorFallbackMap();
		// The key includes the "?local=true" query string as part of the route text, mapped to the
		// offline editor path.
		editorFallbackMap.put("/writer/new?local=true","/writer/offline/v1/editor");
		return editorFallbackMap;		
	}
	
	/**
	 * Same lazy pattern as getEditorFallbackMap, adding two dashboard routes to the base map on
	 * the first call.
	 */
	public static JSONObject getDashboardFallbackMap() {
		if(dashboardFallbackMap != null) {
			return dashboardFallbackMap;
		}
		dashboardFallbackMap = OfflineManifestUtilBase.getDashboardFallbackMap();	
		// Both the local=true and the local=false document listings fall back to the same offline
		// documents path.
		dashboardFallbackMap.put("/writer/documents?local=true","/writer/offline/v1/documents");
		dashboardFallbackMap.put("/writer/documents?local=false","/writer/offline/v1/documents");
		return dashboardFallbackMap;
	}
}
