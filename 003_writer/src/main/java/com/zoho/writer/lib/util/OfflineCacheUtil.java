/*
 * Holds static URL prefixes for offline caching, built once at class load from the static server
 * hosts and properties, plus a builder that turns a URL list and a fallback map into an HTML5
 * application cache manifest. The list, fallback and manifest getters here return null.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.constants.WriterConstants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class OfflineCacheUtil {
	
	/**
	 * Returns null here, while constructManifest iterates its list argument, so a non-null list is
	 * needed there.
	 */
	public static ArrayList<String> getUrlsToCache(){
		return null;
	}
	
	protected static final String NEWLINE = "\n";
	protected static final String SPACE = " ";
	protected static final String DOCCOMPONENTS_PATH = "/personal/";
	protected static final String WRITER3_PATH = "/writer3/";
	protected static final String HTTPS_SCHEME = "https://"; 
	protected static final String WRITER_CONTEXT_PATH = "/writer3/";
	/**
	 * The docs component static version is appended to "/personal/", so these static URLs carry
	 * that version.
	 */
	protected static final String DOCCOMPONENTS_COMMON_CONTEXT_PATH = "/personal/" + WriterConstants.PROPERTY_FILE.DOCS_COMPONENT_STATIC_VERSION;
	protected static final String CDN_SERVER_PATH = HTTPS_SCHEME+ WOConstants.cdn_staticserver;
	protected static final String CSS_STATIC_PATH = HTTPS_SCHEME+ WOConstants.css_staticserver;
	protected static final String IMG_STATIC_PATH = HTTPS_SCHEME + WOConstants.img_staticserver;
	protected static final String JS_STATIC_PATH = HTTPS_SCHEME + WOConstants.js_staticserver;
	protected static final String FONT_STATIC_PATH = GeneralUtils.getProperty("webfonts_staticserver");
	protected static final String ZOHOFONT_STATIC_PATH =GeneralUtils.getProperty("zohofonts_staticserver");

	/**
	 * Equal to WRITER_CDN_PATH, the CDN host followed by "/writer3/".
	 */
	protected static final String WRITER_CSS_PATH = CDN_SERVER_PATH + WRITER_CONTEXT_PATH;
	protected static final String DOCCOMPONENTS_CSS_PATH = CSS_STATIC_PATH + DOCCOMPONENTS_COMMON_CONTEXT_PATH;
	protected static final String WRITER_CDN_PATH = CDN_SERVER_PATH + WRITER_CONTEXT_PATH;
	protected static final String DOCCOMPONENTS_JS_PATH = JS_STATIC_PATH + DOCCOMPONENTS_COMMON_CONTEXT_PATH;

	/**
	 * Returns null here, while constructManifest calls names() on its map, so a non-null map is
	 * needed there.
	 */
	public static JSONObject getFallbackMap() {
		return null;
	}

	// Builds an HTML5 application cache manifest from the given urls and fallback entries
	public static String constructManifest(ArrayList<String> urlList, JSONObject fallbackMap) throws Exception
	{
		StringBuilder offlineFiles=new StringBuilder();
		offlineFiles.append("CACHE MANIFEST");
		offlineFiles.append(NEWLINE);
		offlineFiles.append("CACHE:");
		offlineFiles.append(NEWLINE);		
		
		// Each URL is written as given, one per line, with no escaping or de-duplication.
		for (String url : urlList) {
			offlineFiles.append(url);
			offlineFiles.append(NEWLINE);
		}
		offlineFiles.append("NETWORK:");
		offlineFiles.append(NEWLINE);
		// These wildcards let any resource not listed under CACHE still be fetched from the
		// network.
		offlineFiles.append("*");
		offlineFiles.append(NEWLINE);
		offlineFiles.append("https://*");
		offlineFiles.append(NEWLINE);
		offlineFiles.append("http://*");
		offlineFiles.append(NEWLINE);
		offlineFiles.append("FALLBACK:");
		offlineFiles.append(NEWLINE);
		JSONArray urls = fallbackMap.names();
		// names() yields null for an empty map. Example: {"/doc":"/offline.html"} adds the line
		// "/doc /offline.html", in the map's own key order.
		if (urls != null) {
			for (int i = 0; i < urls.length(); i++) {
				String url = urls.getString(i);
				String fallbackURL = fallbackMap.getString(url);
				offlineFiles.append(url + SPACE + fallbackURL);
				offlineFiles.append(NEWLINE);
			}
		}
		return offlineFiles.toString();
	}

	public static String getOfflineManifest() throws Exception
	{
		return null;
  }
	
}
