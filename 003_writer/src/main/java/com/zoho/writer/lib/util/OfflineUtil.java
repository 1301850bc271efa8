/*
 * Builds, once, the URL list and fallback map that a service worker uses for offline caching. Each
 * joins editor entries and then dashboard entries from OfflineManifestUtilWeb and caches the
 * result in a static field. Later calls reuse that cache, so changes to the sources after first
 * use are not picked up.
 */
package com.zoho.writer.lib.util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OfflineUtil {
	
	private static volatile ArrayList<String> urlList = null;
	private static ArrayList<String> desktopAppUrlList = null;
	private static volatile JSONObject fallbackMap = null;
	private static JSONObject desktopAppFallbackMap = null;
	private static ArrayList<String> corsUrlList = null;
	
	/**
	 * A null source list is skipped, so if both are null the result is empty. The caller gets a
	 * clone, so changing it leaves the cached list intact.
	 */
	public static ArrayList<String> getURLListForServiceWorker() throws Exception {
		
		if (urlList == null) {
			List<String> writerUrlList = OfflineManifestUtilWeb.getEditorURLsToCache();
			List<String> dashboardUrlList = OfflineManifestUtilWeb.getDashboardURLsToCache();
			ArrayList<String> list = new ArrayList<String>();
			if (writerUrlList != null) {
				list.addAll(writerUrlList);
			}
			if (dashboardUrlList != null) {
				list.addAll(dashboardUrlList);
			}
			urlList = list;
		}
		return (ArrayList<String>) urlList.clone();
	}
	
	/**
	 * Dashboard entries are merged after editor entries into a fresh object. Callers receive the
	 * cached instance itself.
	 */
	public static JSONObject getFallbackMapForServiceWorker() { 
		if (fallbackMap == null) {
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
