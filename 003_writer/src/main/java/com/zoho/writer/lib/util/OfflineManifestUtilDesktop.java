/*
 * Builds, on first request, the URL lists and URL-to-route maps for the desktop app's offline use,
 * then keeps handing back the same objects. Each of the four static getters follows one pattern.
 * It returns its static field if that field is already set. Otherwise it fetches the matching
 * result from OfflineManifestUtilBase, appends or puts this class's desktop entries, stores the
 * result in the field and returns it. The two list getters build while holding the class lock. The
 * two map getters build without it.
 */
package com.zoho.writer.lib.util;

import java.util.ArrayList;

import org.json.JSONObject;

public class OfflineManifestUtilDesktop extends OfflineManifestUtilBase {
    /**
     * Cache for getEditorURLsToCache, where null means not built yet. The field is public, so code
     * that sets it back to null makes the next call rebuild from the base list. Code that adds to
     * it changes what every later caller receives.
     */
    public static ArrayList<String> editorURLList = null;
    /**
     * Same null-means-unbuilt cache, for getDashboardURLsToCache. These static fields are declared
     * by this class, so they are separate from the identically named fields in
     * OfflineManifestUtilWeb.
     */
    public static ArrayList<String> dashboardURLList = null;

    /**
     * Cache for getEditorFallbackMap. Keys are request URLs including their query string, and
     * values are offline routes. It stays null until the first call.
     */
    public static JSONObject editorFallbackMap = null;
    /**
     * Cache for getDashboardFallbackMap, under the same null-until-first-call rule.
     */
    public static JSONObject dashboardFallbackMap = null;

    /**
     * The result keeps insertion order: the base entries first, then the additions below in the
     * order written. The method is synchronized on the class, so two first callers cannot both see
     * null and both build. After the first build, every call returns the same ArrayList instance,
     * so all callers share it and any change one makes is seen by the rest.
     */
    public static synchronized ArrayList<String> getEditorURLsToCache() {
        if(editorURLList != null) {
            return editorURLList;
        }
        // The call names the base class on purpose. Unqualified, it would resolve to this class's
        // own static method, which would see the still-null field and call itself until the stack
        // overflows. The returned list is then extended in place.
        editorURLList = OfflineManifestUtilBase.getEditorURLsToCache();
        // Each CDN entry is the inherited WRITER_CDN_PATH followed by the path StaticResourceUtil
        // returns for the given resource name. For example, "styles/writer_min_all.css" becomes
        // that prefix plus whatever path getFingerPrintFilePath maps the name to.
        editorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/writer_min_all.css"));
        editorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/common/writer_common_min_all.css"));
        editorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/writer_lazy_min_all.css"));
        editorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/desktopapp-windowsos.css"));
        editorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/desktopappmacros.js"));
        editorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/desktopeditor.js"));
        editorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_documentproperties_min_all.js"));
        // This is a server route with a query string rather than a static file. It is added
        // verbatim, with neither the CDN prefix nor the StaticResourceUtil mapping.
        editorURLList.add("/writer/v1/web/documentpropertiespanel?action=offline&role=OFFLINE");
        editorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/messageResource/messageResources.js"));
        editorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/messageResource/messageResources_en_US.js"));
        // Both the 2x and the plain variant of each desktop sprite are listed, each as its own
        // URL.
        editorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-crazy-sprite-desktop-2x.png"));
        editorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-crazy-sprite-desktop.png"));
        editorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-lazy-sprite-desktop-2x.png"));
        editorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-lazy-sprite-desktop.png"));
        editorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/writer-icon-fast-sprite-desktop-2x.png"));
        editorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/writer-icon-fast-sprite-desktop.png"));
        editorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/writer_desktopapp_min_all.css"));
        editorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/desktopapp-windowsos.css"));
        editorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_desktop_min_all.js"));
        editorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_notifications_min_all.js"));
        editorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("html/notifications/notificationdropdown.html"));
        // Font files are appended as fixed paths under the inherited font prefixes and bypass
        // StaticResourceUtil. Their URLs change only if these strings or the prefixes change. This
        // group carries a fixed version directory inside the path.
        editorURLList.add(ZOHOFONT_STATIC_PATH + "/zohopuvi/3.5/zoho_puvi_thin.woff2");
        editorURLList.add(ZOHOFONT_STATIC_PATH + "/zohopuvi/3.5/zoho_puvi_light.woff2");
        editorURLList.add(ZOHOFONT_STATIC_PATH + "/zohopuvi/3.5/zoho_puvi_regular.woff2");
        editorURLList.add(ZOHOFONT_STATIC_PATH + "/zohopuvi/3.5/zoho_puvi_medium.woff2");
        editorURLList.add(ZOHOFONT_STATIC_PATH + "/zohopuvi/3.5/zoho_puvi_semibold.woff2");
        editorURLList.add(ZOHOFONT_STATIC_PATH + "/zohopuvi/3.5/zoho_puvi_bold.woff2");
        editorURLList.add(ZOHOFONT_STATIC_PATH + "/zohopuvi/3.5/zoho_puvi_black.woff2");
        
        // Most faces below appear in both woff2 and woff form. Each format is a separate entry
        // because the list holds exact URLs, not font families.
        editorURLList.add(FONT_STATIC_PATH + "/arimo/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/arimosemibold/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/arimobold/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/arimoitalic/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/arimomediumitalic/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/arimosemibolditalic/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/arimobolditalic/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/arimo/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/arimomedium/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/arimosemibold/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/arimobold/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/arimoitalic/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/arimomediumitalic/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/arimosemibolditalic/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/arimobolditalic/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/arimomedium/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/opensanslight/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/opensanssemibold/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/opensansextrabold/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/opensanslightitalic/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/opensanssemibolditalic/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/opensansextrabolditalic/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/opensanslight/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/opensanssemibold/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/opensansextrabold/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/opensanslightitalic/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/opensanssemibolditalic/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/opensansextrabolditalic/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/lato2hairlineitalic/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/lato2thinitalic/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/lato2lightitalic/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/lato2mediumitalic/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/lato2semibolditalic/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/lato2heavyitalic/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/lato2blackitalic/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/lato2hairlineitalic/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/lato2thinitalic/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/lato2lightitalic/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/lato2mediumitalic/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/lato2semibolditalic/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/lato2heavyitalic/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/lato2blackitalic/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/robotolight/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/robotoregular/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/robotomedium/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/robotobold/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/robotoblack/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/robotoitalic/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/robotomediumitalic/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/robotobolditalic/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/robotoblackitalic/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/robotothin/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/robotolight/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/robotoregular/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/robotomedium/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/robotobold/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/robotoblack/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/robotothinitalic/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/robotolightitalic/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/robotoitalic/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/robotomediumitalic/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/robotobolditalic/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/robotothin/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/robotolightitalic/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/robotoblackitalic/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/robotoregular/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/robotoitalic/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/robotobold/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/robotobolditalic/font.woff2");
        // The remaining families follow the same pattern: one plain FONT_STATIC_PATH entry per
        // face and format, with no StaticResourceUtil mapping.
        editorURLList.add(FONT_STATIC_PATH + "/anonymouspro/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/anonymousproitalic/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/liberationsansbold/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/liberationsansbolditalic/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/arvoitalic/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/arvo/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/arvobold/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/lato2italic/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/arvobolditalic/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/lato2bolditalic/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/opensans/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/liberationserif/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/opensansitalic/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/opensansbold/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/opensansbolditalic/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/liberationmono/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/anonymousprobold/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/anonymousprobolditalic/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/liberationsans/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/liberationsansitalic/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/opensansbolditalic/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/liberationserifitalic/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/liberationserifbolditalic/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/liberationserifbold/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/liberationmonoitalic/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/liberationmono/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/liberationmonobold/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/liberationmonobolditalic/font.woff2");
        editorURLList.add(FONT_STATIC_PATH + "/robotoregular/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/robotoitalic/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/robotobold/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/robotobolditalic/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/anonymouspro/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/anonymousproitalic/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/anonymousprobold/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/anonymousprobolditalic/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/liberationsans/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/liberationsansitalic/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/liberationsansbold/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/liberationsansbolditalic/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/arvoitalic/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/arvo/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/arvobold/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/lato2italic/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/arvobolditalic/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/lato2bolditalic/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/opensans/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/liberationserif/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/opensansitalic/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/opensansbold/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/opensansbolditalic/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/liberationserifitalic/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/liberationserifbolditalic/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/liberationserifbold/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/liberationmonoitalic/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/liberationmonobold/font.woff");
        editorURLList.add(FONT_STATIC_PATH + "/liberationmonobolditalic/font.woff");
        // This point is reached only on the building call. Later calls return at the null check
        // with this same instance, and nothing here is recomputed.
        return editorURLList;
    }

    /**
     * Same lazy build under the class lock as the editor list, but starting from the base
     * dashboard list. It adds the desktop dashboard bundles, notification assets and the listed
     * PNG and SVG images. As with the editor list, callers share one instance after the first
     * call.
     */
    public static synchronized ArrayList<String> getDashboardURLsToCache() {
        if(dashboardURLList != null) {
            return dashboardURLList;
        }

        // Qualified with the base class name for the same reason as in the editor getter:
        // unqualified, this method would call itself.
        dashboardURLList = OfflineManifestUtilBase.getDashboardURLsToCache();
        dashboardURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/writer_desktopapp_dashboard_min_all.css"));
        dashboardURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/desktopapp-windowsos.css"));
        dashboardURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/writer_publictemplate.css"));
        dashboardURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_desktop_dashboard_min_all.js"));
        dashboardURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_notifications_min_all.js"));
        dashboardURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("html/notifications/notificationdropdown.html"));
        // Image entries use the same prefix plus StaticResourceUtil path construction as the
        // scripts and styles above.
        dashboardURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/svg/no-local-document.svg"));
        dashboardURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/desktopapp/png/MeetingAgenda.png"));
        dashboardURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/desktopapp/png/Slick.png"));
        dashboardURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/desktopapp/png/MinutesStaffMeeting.png"));
        dashboardURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/desktopapp/png/SimpleBlog.png"));
        dashboardURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/desktopapp/png/BusinessTripChecklist.png"));
        return dashboardURLList;
    }

    /**
     * Returns the base editor fallback map with one desktop route added, cached in
     * editorFallbackMap after the first call. Later calls return that same JSONObject, so entries
     * put into it by any caller persist.
     */
    public static JSONObject getEditorFallbackMap() {
        if(editorFallbackMap != null) {
            return editorFallbackMap;
        }
        // Qualified call to the base, since an unqualified one would resolve to this method and
        // recurse. The base's map object itself is what gets extended and cached here.
        editorFallbackMap = OfflineManifestUtilBase.getEditorFallbackMap();
        // JSONObject.put replaces any existing value under the same key, so if the base map
        // already holds this URL, the desktop route takes its place. For example, the key
        // /writer/new?local=true ends up mapped to /writer/offline/v1/editor.
        editorFallbackMap.put("/writer/new?local=true", "/writer/offline/v1/editor");
        return editorFallbackMap;
    }

    /**
     * Returns the base dashboard fallback map with two desktop entries added, cached after the
     * first call under the same rules as the editor map.
     */
    public static JSONObject getDashboardFallbackMap() {
        if(dashboardFallbackMap != null) {
            return dashboardFallbackMap;
        }

        dashboardFallbackMap = OfflineManifestUtilBase.getDashboardFallbackMap();
        // Keys are whole URL strings including the query. The local=true and local=false variants
        // are added as two entries that map to the same offline documents route, and a dashboard
        // URL with the local parameter absent gets no entry from this method.
        dashboardFallbackMap.put("/writer/documents?local=true", "/writer/offline/v1/documents");
        dashboardFallbackMap.put("/writer/documents?local=false", "/writer/offline/v1/documents");
        return dashboardFallbackMap;
    }
}
