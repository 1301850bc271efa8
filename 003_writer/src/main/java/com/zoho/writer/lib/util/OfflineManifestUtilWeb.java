/*
 * Builds the web editor and dashboard caching lists and fallback maps with the same four lazily
 * cached static getters as the desktop class, each starting from OfflineManifestUtilBase. The two
 * lists are extended with web script bundles, non-desktop sprites and popup routes. The two
 * fallback maps are cached exactly as the base returns them. The static fields belong to this
 * class, so building here never fills the desktop class's caches.
 */
package com.zoho.writer.lib.util;

import java.util.ArrayList;

import org.json.JSONObject;

public class OfflineManifestUtilWeb extends OfflineManifestUtilBase {
    
    /**
     * Null until the first getEditorURLsToCache call, then the one shared list that every caller
     * receives. The field is public, so resetting it to null forces a rebuild.
     */
    public static ArrayList<String> editorURLList = null;
    public static ArrayList<String> dashboardURLList = null;

    public static JSONObject editorFallbackMap = null;
    public static JSONObject dashboardFallbackMap = null;

    /**
     * Synchronized on the class, so only one caller builds the list while the field is still null.
     */
    public static synchronized ArrayList<String> getEditorURLsToCache() {
        if(editorURLList != null) {
            return editorURLList;
        }

        // Qualified to reach the base method. An unqualified call would resolve to this method and
        // recurse without end.
        editorURLList = OfflineManifestUtilBase.getEditorURLsToCache();
        // The web editor adds the general writer_min_all.js bundle, which the desktop list does
        // not include. It also adds the non-desktop sprite images, each as a CDN prefix plus a
        // StaticResourceUtil path.
        editorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_min_all.js"));
        editorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/writer_min_all.css"));
        editorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/writer_lazy_min_all.css"));
        editorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/common/writer_common_min_all.css"));
        editorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-crazy-sprite-2x.png"));
        editorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-crazy-sprite.png"));
        editorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-lazy-sprite-2x.png"));
        editorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-lazy-sprite.png"));
        editorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/writer-icon-fast-sprite-2x.png"));
        editorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/writer-icon-fast-sprite.png"));
        // These server routes are added verbatim, with their query strings and without the CDN
        // prefix or the StaticResourceUtil mapping.
        editorURLList.add("/writer/v1/web/popup/importdialog?role=OFFLINE");
        editorURLList.add("/writer/jsp/popups/unsupportedfeaturesdialog.jsp?action=offline&role=OFFLINE");
        return editorURLList;
    }


    /**
     * Same lazy build under the class lock, for the dashboard, appending the web dashboard bundle
     * and notification assets to the base list.
     */
    public static synchronized ArrayList<String> getDashboardURLsToCache() {
        if(dashboardURLList != null) {
            return dashboardURLList;
        }

        dashboardURLList = OfflineManifestUtilBase.getDashboardURLsToCache();
        dashboardURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/writer_publictemplate.css"));
        dashboardURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_dashboard_min_all.js"));
        dashboardURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_notifications_min_all.js"));
        dashboardURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("html/notifications/notificationdropdown.html"));
        return dashboardURLList;
    }

    /**
     * Adds nothing. After the first call the cached field refers to the map object the base getter
     * returned.
     */
    public static JSONObject getEditorFallbackMap() {
        if(editorFallbackMap != null) {
            return editorFallbackMap;
        }
        editorFallbackMap = OfflineManifestUtilBase.getEditorFallbackMap();
        return editorFallbackMap;
    }

    /**
     * Like the editor map getter, this only caches the base dashboard map without adding entries.
     */
    public static JSONObject getDashboardFallbackMap() {
        if(dashboardFallbackMap != null) {
            return dashboardFallbackMap;
        }
        dashboardFallbackMap = OfflineManifestUtilBase.getDashboardFallbackMap();
        return dashboardFallbackMap;
    }
}
