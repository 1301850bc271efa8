/*
 * Supplies the resource list and fallback paths the dashboard uses for offline caching.
 * getUrlsToCache picks either the web asset list or the macOS desktop asset list.
 * getOfflineManifest builds the manifest text once, keeps it in a static field, and fills in the
 * user's message resource file on each call. The two fallback maps send dashboard paths to the
 * offline documents page; each map is built lazily once and reused.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Utility class which provide methods to get list of Dashboard module urls to cache
 */
public class DashboardOfflineManifestUtil extends OfflineCacheUtil {

    private static ArrayList<String> dashboardURLList = null;

    private static ArrayList<String> deskDashURLList = null;

    private static String offlineManifest = null;

    private static JSONObject fallbackMap = null;

    private static JSONObject desktopAppFallbackMap = null;

    /**
     *
     * @param isMacApp is request from macos offline app
     * @return list of dashboard module url's to cache
     */
    public static ArrayList<String> getUrlsToCache(boolean isMacApp) {
        // Every path is fingerprinted through StaticResourceUtil and prefixed with
        // WRITER_CDN_PATH. The macOS app gets the desktop stylesheet and script plus five template
        // preview images. Other clients get the public template stylesheet and the dashboard
        // script. Both then receive the shared list below.
        ArrayList<String> urlList = new ArrayList<>();
        if (isMacApp) {
        	//Add Desktop App Css path - Begin
        	urlList.add( WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/writer_desktopapp_dashboard_min_all.css"));
            urlList.add( WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_desktop_dashboard_min_all.js"));
            //Add Desktop App Css path - End
            urlList.add( WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/desktopapp/png/Assignment.png"));
            urlList.add( WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/desktopapp/png/Slick.png"));
            urlList.add( WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/desktopapp/png/MinutesStaffMeeting.png"));
            urlList.add( WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/desktopapp/png/SimpleBlog.png"));
            urlList.add( WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/desktopapp/png/BusinessCaseReport.png"));
        } else {
            urlList.add( WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/writer_publictemplate.css"));
            urlList.add( WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_dashboard_min_all.js"));
        }
        urlList.add( WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/fcomponents_editor_common.js"));
        urlList.add( WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_dashboard_min_all.js"));
        urlList.add( WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_dashboard_components_min_all.js"));
        urlList.add( WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_notifications_min_all.js"));
        urlList.add( WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("html/notifications/notificationdropdown.html"));
        urlList.add( WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/favicon2x.ico"));
        urlList.add( WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/favicon.ico"));
        urlList.add( WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/apple-touch-icon-180x180.png"));
        urlList.add( WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/writerlogo-2x.png"));
        urlList.add( WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-lazy-sprite.png"));
        urlList.add( WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/svg/no-offline-document.svg"));
        urlList.add( WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/svg/offline-available.svg"));
        urlList.add( WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/svg/offline-not-available.svg"));
        urlList.add( WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/svg/no-document-owned.svg"));
        // This entry is a placeholder, not a file. getOfflineManifest replaces
        // ##resourcefilename## with the user's fingerprinted message resource path.
        urlList.add( WRITER_CDN_PATH + "##resourcefilename##");
        return urlList;
    }

    /**
     * @param currentUser user whose language and country select the message resource file
     * @return generated manifest string with urls and fallback details
     */
    public static String getOfflineManifest(ZWIAMUser currentUser) throws Exception {
        // The manifest is built only on the first call and kept in a static field. Later calls
        // only substitute the per-user file name, so later changes to the URL list or the fallback
        // map do not reach the cached text.
        if(offlineManifest == null) {
            offlineManifest = constructManifest(getUrlsToCache(), getFallbackMap());
        }
        String language = currentUser.getLanguage();
        String countryCode = currentUser.getCountry();
        // A user without a country is treated as US. For example, language en with no country asks
        // getMsgResourceFile for en and US.
        String fileName = GeneralUtils.getMsgResourceFile(language, countryCode != null ? countryCode : "US");
        return offlineManifest.replaceAll("##resourcefilename##", StaticResourceUtil.getFingerPrintFilePath("js/messageResource/" + fileName));
    }

    /**
     * @return Fallback details on the application
     */
    public static synchronized JSONObject getFallbackMap() {
        // Built lazily under the class lock. All 16 entries, with and without the /writer prefix,
        // plus the two local query variants, fall back to the same offline documents page.
        if(fallbackMap == null) {
            fallbackMap = new JSONObject();
            fallbackMap.put("/offline", "/writer/offline/v1/documents");
            fallbackMap.put("/dashboard", "/writer/offline/v1/documents");
            fallbackMap.put("/documents", "/writer/offline/v1/documents");
            fallbackMap.put("/created-by-me", "/writer/offline/v1/documents");
            fallbackMap.put("/shared-with-me", "/writer/offline/v1/documents");
            fallbackMap.put("/published-by-me", "/writer/offline/v1/documents");
            fallbackMap.put("/favorites", "/writer/offline/v1/documents");
            fallbackMap.put("/writer/offline", "/writer/offline/v1/documents");
            fallbackMap.put("/writer/dashboard", "/writer/offline/v1/documents");
            fallbackMap.put("/writer/documents", "/writer/offline/v1/documents");
            fallbackMap.put("/writer/created-by-me", "/writer/offline/v1/documents");
            fallbackMap.put("/writer/shared-with-me", "/writer/offline/v1/documents");
            fallbackMap.put("/writer/published-by-me", "/writer/offline/v1/documents");
            fallbackMap.put("/writer/favorites", "/writer/offline/v1/documents");
            fallbackMap.put("/writer/documents?local=true", "/writer/offline/v1/documents");
            fallbackMap.put("/writer/documents?local=false", "/writer/offline/v1/documents");
        }
        return fallbackMap;
    }


    /**
     * @return Fallback details on the desktop application
     */
    public static synchronized JSONObject getDesktopAppFallbackMap() throws Exception {
        JSONObject webFallbackMap = getFallbackMap();
        // Built once. Its two entries redirect the web stylesheet and script to their desktop
        // builds, and the web fallback entries are then merged in through CommonUtils.mergeJSON.
        if(desktopAppFallbackMap == null) {
            desktopAppFallbackMap = new JSONObject();
            //Add Desktop App Css path - Begin
            desktopAppFallbackMap.put("/writer/styles/writer_publictemplate.css", "/writer/styles/writer_desktopapp_dashboard_min_all.css");
            desktopAppFallbackMap.put("/writer/js/writer_dashboard_min_all.js", "/writer/js/writer_desktop_dashboard_min_all.js");
            //Add Desktop App Css path - End
            CommonUtils.mergeJSON(desktopAppFallbackMap, webFallbackMap);
        }
        return desktopAppFallbackMap;
    }
}
