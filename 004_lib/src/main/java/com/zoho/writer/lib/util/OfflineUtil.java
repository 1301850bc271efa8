/*
 * Collects the editor and dashboard URL lists and fallback maps that a service worker needs,
 * taking both from OfflineManifestUtilWeb. The URL list is built once, when the class loads, and
 * callers receive copies of it. The fallback map is built on the first call that needs it and is
 * then shared by every later caller.
 */
package com.zoho.writer.lib.util;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class OfflineUtil {
	
    private static volatile JSONObject fallbackMap= null;

	private static final ArrayList<JSONObject> EDITOR_URL_LIST;
	private static final Logger LOGGER = Logger.getLogger(OfflineUtil.class.getName());

	static {
		// The list is filled in a local variable so the final field is assigned exactly once, even
		// if a lookup throws. After a failure the list holds only the objects added before it,
		// possibly none.
		ArrayList<JSONObject> tempUrlList = new ArrayList<JSONObject>();
		try {
			JSONObject writerUrlObj = OfflineManifestUtilWeb.getEditorURLsToCache();
		    JSONObject dashboardUrlObj = OfflineManifestUtilWeb.getDashboardURLsToCache();
			if (writerUrlObj != null) {
				tempUrlList.add(writerUrlObj);
			}
			
			if (dashboardUrlObj != null) {
				tempUrlList.add(dashboardUrlObj);
			}
			
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "Exception while prepare an Editor URL list: ", ex);
		}
		EDITOR_URL_LIST = tempUrlList;
	}

	///// URL METHODS /////
	/**
	 * This method which is used to get a copy of the editor and dashboard URL list
	 * @return list of JSONObject
	 * @throws exception Exception
	 */
	public static ArrayList<JSONObject> getURLListForServiceWorker() throws Exception {
		// ArrayList.clone is a shallow copy. Callers can add or remove entries without touching
		// the cached list, but the JSONObjects inside are the same instances.
		return (ArrayList<JSONObject>) EDITOR_URL_LIST.clone();
	}
	
	public static synchronized JSONObject getFallbackMapForServiceWorker() {
		// The map is built once under the class lock. If both sources are null, an empty
		// JSONObject is cached and returned.
		if(fallbackMap == null) { 
			JSONObject writerFallbackMap = OfflineManifestUtilWeb.getEditorFallbackMap();
			JSONObject dashboardFallbackMap = OfflineManifestUtilWeb.getDashboardFallbackMap();
			JSONObject map = new JSONObject();
			
			if(writerFallbackMap != null) {
				CommonUtils.mergeJSONObjects(map, writerFallbackMap);
			}
			
			if(dashboardFallbackMap != null) {
				CommonUtils.mergeJSONObjects(map, dashboardFallbackMap);
			}
			fallbackMap = map;
			
		}
	
		return fallbackMap;
	}
}
