/*
 * Builds an HTML application cache manifest as text from a list of URLs and a map of fallback
 * pairs, and holds the CDN and static server bases that such URLs are built from. The URL,
 * fallback and manifest getters return null here, so constructManifest is the only method that
 * produces output.
 */
package com.zoho.writer.lib.util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class OfflineCacheUtil {

    protected static final String NEWLINE = "\n";
    protected static final String SPACE = " ";
    protected static final String WRITER3_PATH = "/writer3/";
    protected static final String HTTPS_SCHEME = "https://";
    protected static final String WRITER_CONTEXT_PATH = "/writer3/";
    protected static final String CDN_SERVER_PATH = HTTPS_SCHEME + WOConstants.cdn_staticserver;
    protected static final String CDN_SERVER_PATH_CHINA = HTTPS_SCHEME + WOConstants.cdn_staticserver_china;
    protected static final String IMG_STATIC_PATH = HTTPS_SCHEME +WOConstants.img_staticserver;
    public static final String FONT_STATIC_PATH = GeneralUtils.getProperty("webfonts_staticserver");
    public static final String ZOHOFONT_STATIC_PATH = GeneralUtils.getProperty("zohofonts_staticserver");

    protected static final String WRITER_CSS_PATH = CDN_SERVER_PATH + WRITER3_PATH;
    public static final String WRITER_CDN_PATH = CDN_SERVER_PATH +WRITER3_PATH;
    public static final String WRITER_CDN_PATH_CHINA = CDN_SERVER_PATH_CHINA + WRITER3_PATH;
    
    public static ArrayList<String> getUrlsToCache() {
        return null;
    }

    public static JSONObject getFallbackMap () {
        return null;
    }

    /**
     * Sections come out in a fixed order: the header, then CACHE with one URL per line, then
     * NETWORK letting every URL through the wildcards, then FALLBACK. urlList must be non-null,
     * and fallbackMap must hold at least one key, since org.json's names() returns null for an
     * empty object.
     */
    public static String constructManifest (ArrayList<String> urlList, JSONObject fallbackMap) throws Exception {
        
        StringBuilder offlineFiles = new StringBuilder();
        offlineFiles.append("CACHE MANIFEST");
        offlineFiles.append(NEWLINE);
    
        offlineFiles.append("CACHE:");
        offlineFiles.append(NEWLINE);
        for(String url: urlList){
            offlineFiles.append(url);
            offlineFiles.append(NEWLINE);
        }

        offlineFiles.append("NETWORK:");
        offlineFiles.append(NEWLINE);
        offlineFiles.append("*");
        offlineFiles.append(NEWLINE);
        offlineFiles.append("https://*");
        offlineFiles.append(NEWLINE);
        offlineFiles.append("http://*");
        offlineFiles.append(NEWLINE);
        offlineFiles.append("FALLBACK:");
        offlineFiles.append(NEWLINE);
        JSONArray urls = fallbackMap.names();
        for( int i = 0; i < urls.length(); i++) {
            String url = urls.getString(i);
            String fallbackURL = fallbackMap.getString(url);
            // Each entry becomes one line "key value", e.g. {"/a":"/b.html"} gives "/a /b.html".
            // Lines follow the order that names() yields.
            offlineFiles.append(url+SPACE+fallbackURL);
            offlineFiles.append(NEWLINE);
        }
        return offlineFiles.toString();
    }

    public static String getOfflineManifest() throws Exception{

        return null;
    }
}
