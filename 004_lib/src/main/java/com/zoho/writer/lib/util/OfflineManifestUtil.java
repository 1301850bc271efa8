/*
 * Builds the list of static assets, server-rendered fragments, panels and popups that the offline
 * editor caches. It also builds the fallback maps that pair editor entry URLs with the offline
 * editor path. getUrlsToCache assembles a fresh list on each call: a shared block first, then
 * either desktop-app or web-only resources. getOfflineManifest hands a URL list and getFallbackMap
 * to constructManifest once, keeps that text in a static field for every later caller, and returns
 * a per-user copy with the message resource placeholder filled in. getDesktopAppFallbackMap layers
 * web-to-desktop bundle replacements onto the web fallback map and caches the result the same way.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * WRITER_CDN_PATH, FONT_STATIC_PATH, ZOHOFONT_STATIC_PATH and constructManifest are used
 * unqualified and are not declared in this class, so they resolve through the OfflineCacheUtil
 * hierarchy.
 */
public class OfflineManifestUtil extends OfflineCacheUtil{

	private static ArrayList<String> writerURLList = null;
	/**
	 * The manifest text is built once and shared by all users, so it still holds the literal
	 * ##resourcefile## token. The per-user substitution in getOfflineManifest works on the
	 * returned string and never writes back here.
	 */
	private static String offlineManifest = null;
	/**
	 * Volatile so that once getFallbackMap publishes the map, readers see the fully populated
	 * object. Assignment happens only after all puts are done.
	 */
	private static volatile JSONObject fallbackMap = null;
	/**
	 * Cached desktop variant: the web fallback entries plus bundle replacements. It is built once
	 * under the class lock in getDesktopAppFallbackMap and reused on every later call.
	 */
	private static volatile JSONObject desktopAppFallbackMap=null;
	private static ArrayList<String> writerDeskURLList = null;

	/**
	 * Returns a new ArrayList on every call, in a fixed order: the common CSS, JS, images and
	 * fonts, then server-rendered fragment, panel and popup URLs, then the resource-file
	 * placeholder. Last come either the desktop-app resources when isMacApp is true or the
	 * web-only bundles otherwise. Nothing is cached between calls, so each call re-runs every
	 * getFingerPrintFilePath lookup.
	 */
	public static ArrayList<String> getUrlsToCache(boolean isMacApp)
	{
		ArrayList<String> urlList = new ArrayList<String>();

		// Each CDN entry passes a path relative to the static root through
		// StaticResourceUtil.getFingerPrintFilePath and then prefixes WRITER_CDN_PATH. The cached
		// URL is whatever that method returns for the path, not the raw path shown here.
		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/fcomponents_imagelibrary.css"));
		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/fcomponents_notifycollaborator.css"));
		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/fcomponents_fontlibrary.css"));
 		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/common/writer_codetheme.css"));
 		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/common/writer_integration.css"));
 		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/writer_darkmode_min_all.css"));

 		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/writer_rte_min_all.css"));

 		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/fcomponents_editor_common.js"));
		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/fcomponents_imagelibrary.js"));

		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/common/writer_common_min_all.js"));
 		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/common/readerview.min.js"));
		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/security.min.js"));

 		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/components_min_all.js"));
		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_lazy_min_all.js"));

		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_stable_min_all.js"));
       	urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_notifications_min_all.js"));
		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_comments_min_all.js"));
		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_history_min_all.js"));

		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_rte_min_all.js"));

		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_combine_min_all.js"));
		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/symbols.json"));
		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_table_min_all.js"));

		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_fields_min_all.js"));
		
		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_esign_min_all.js"));
		
		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_textbox_panel_min_all.js"));
		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_image_alignment_min_all.js"));
		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_find_min_all.js"));
		
		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_worker_min_all.js"));

		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_tc_min_all.js"));
		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_barcodeqrcode_min_all.js"));
		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_signerpanel_min_all.js"));

		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_workflow_min_all.js"));
		
		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_conversion_popover.min.js"));
		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_coverpage_min_all.js"));
		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_kotlin_js_min_all.js"));
		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/advancepagesetupdialogue.min.js"));
		
		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_fillable_extn_min_all.js"));
		
		
		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("supportedlanguages.json"));

		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/fcomponents-icons.png"));
		
		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/product-icons-16.png"));
		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/icon-user.png"));
		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-lazy-sprite-dark.png"));
		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/OfflineImage.png"));
		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/header-footer-thumbnails.png"));
		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/writer-icon-fast-sprite-dark.png"));
		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/break-page.gif"));

		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/Page-load.gif"));
		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/loading.gif"));
		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/loader.gif"));
		
		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/latexSymbolsAndFunctions.gif"));
		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/latexCommands.gif"));
		
		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/instbl-highlighted-cells.png"));
		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/instbl-unhighlighted-cells.png"));
		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/instbl-highlighted-cells-2x.png"));
		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/instbl-unhighlighted-cells-2x.png"));
		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/cp-logo.png"));
		
		// The nine Lato weights are served from FONT_STATIC_PATH as plain paths with a fixed
		// font.woff2 name per weight directory. No fingerprint lookup is done, so the URL stays
		// the same whatever the file content.
		urlList.add(FONT_STATIC_PATH +"/lato2hairline/font.woff2");
		urlList.add(FONT_STATIC_PATH +"/lato2thin/font.woff2");
		urlList.add(FONT_STATIC_PATH +"/lato2light/font.woff2");
		urlList.add(FONT_STATIC_PATH +"/lato2regular/font.woff2");
		urlList.add(FONT_STATIC_PATH +"/lato2medium/font.woff2");
		urlList.add(FONT_STATIC_PATH +"/lato2semibold/font.woff2");
		urlList.add(FONT_STATIC_PATH +"/lato2bold/font.woff2");
		urlList.add(FONT_STATIC_PATH +"/lato2heavy/font.woff2");
		urlList.add(FONT_STATIC_PATH +"/lato2black/font.woff2");
		// Unlike the Lato weights above, the glyph font lives under the Writer static root and
		// goes through the fingerprint lookup.
		urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("fonts/writer-glyphs.woff"));
		// Fragments 
        
        urlList.add("/writer/jsp/fragments.jsp?action=offline&role=OFFLINE");
        
        // Proofing panels
        
        urlList.add("/writer/jsp/reviewrightpane.jsp?action=offline&role=OFFLINE");
        // Server-rendered pages are added as site-relative paths without WRITER_CDN_PATH. They are
        // cached with the exact query string shown, so a request for the same page with different
        // parameters is a different URL.
        urlList.add("/writer/jsp/proofingfragments.jsp?action=offline&role=OFFLINE");

        // Right Hand Side panels
        
        urlList.add("/writer/v1/web/panels/tablePanel?action=offline&role=OFFLINE");
        urlList.add("/writer/v1/web/panels/tablethemepanel?action=offline&role=OFFLINE");
        urlList.add("/writer/v1/web/panels/insertfieldpanel?action=offline&role=OFFLINE");
        urlList.add("/writer/v1/web/panels/textboxPanel?action=offline&role=OFFLINE");
        urlList.add("/writer/v1/web/panels/insertpanel?action=offline&role=OFFLINE");
        urlList.add("/writer/v1/web/panels/formatPanel?action=offline&role=OFFLINE");
        urlList.add("/writer/v1/web/panels/paragraphpanel?action=offline&role=OFFLINE");
        urlList.add("/writer/v1/web/panels/pagelayoutpanel?action=offline&role=OFFLINE");
        urlList.add("/writer/v1/web/panels/chartpanel?action=offline&role=OFFLINE");
        // This panel URL carries only role=OFFLINE, without the action=offline parameter the other
        // panels use. The exact query string matters for matching the cached entry.
        urlList.add("/writer/v1/web/panels/tofpanel?role=OFFLINE");
        urlList.add("/writer/v1/web/panels/crossreferencePanel?action=offline&role=OFFLINE");
        urlList.add("/writer/v1/web/toolbar/image_edit_alignment?action=offline&role=OFFLINE");
        urlList.add("/writer/v1/web/documentpropertiespanel?action=offline&role=OFFLINE");

        // Common Popups
        
        urlList.add("/writer/v1/web/popup/watermark?action=offline&role=OFFLINE");
        // The common popups from here on are requested with role=OFFLINE alone. The watermark
        // popup above is the only one in this group that also passes action=offline.
        urlList.add("/writer/v1/web/popup/commonerror?role=OFFLINE");
        urlList.add("/writer/v1/web/popup/restoredocument?role=OFFLINE");
        urlList.add("/writer/v1/web/popup/tocsettings?role=OFFLINE");
        urlList.add("/writer/v1/web/popup/msgdlg?role=OFFLINE");
        urlList.add("/writer/v1/web/popup/bookmarkdialog?role=OFFLINE");
        urlList.add("/writer/v1/web/popup/wcdialog?role=OFFLINE");
        urlList.add("/writer/v1/web/popup/findandreplace?role=OFFLINE");
        urlList.add("/writer/v1/web/popup/insertsplchar?role=OFFLINE");
        urlList.add("/writer/v1/web/popup/gotodialog?role=OFFLINE");
        urlList.add("/writer/v1/web/popup/shortcut?role=OFFLINE");
        urlList.add("/writer/v1/web/popup/formula?role=OFFLINE");
        urlList.add("/writer/v1/web/popup/tabdialog?role=OFFLINE");
        urlList.add("/writer/v1/web/popup/pagenumber?role=OFFLINE");
        urlList.add("/writer/v1/web/popup/inserttabledialog?role=OFFLINE");
        urlList.add("/writer/v1/web/popup/converttexttotabledlg?role=OFFLINE");
        urlList.add("/writer/v1/web/popup/tablesortdialog?role=OFFLINE");
        urlList.add("/writer/v1/web/popup/edittablenamedialog?role=OFFLINE");
        urlList.add("/writer/v1/web/popup/insertcaptiondlg?role=OFFLINE");
        urlList.add("/writer/v1/web/popup/customlabeldlg?role=OFFLINE");
        
        // Comment templates
        urlList.add("/writer/html/comments/templates.html");
        
        // Notifications
        urlList.add("/writer/html/notifications/notificationdropdown.html");
        
        // Coverpage
		urlList.add("/writer/jsp/popups/coverpagevisualcues.jsp");
		
		//Field
		urlList.add("/writer/jsp/popups/updatefieldoptions.jsp");
        
        // Findpopup
        urlList.add("/writer/jsp/popups/findpopup.jsp");
        
        //findpopupbeta
        urlList.add("/writer/jsp/popups/findpopupbeta.jsp");
        
        // advancedfindreplacedialog
		urlList.add("/writer/v1/web/popup/advancedfindreplacedialog?role=OFFLINE");
		// setnextparastyledlg
		urlList.add("/writer/v1/web/popup/setnextparastyledlg?role=OFFLINE");
		//Advance page setup
		urlList.add("/writer/v1/web/popup/advancedpagesetupdialog?role=OFFLINE");
        // reader
		urlList.add("/writer/v1/web/popup/reader?action=offline&role=OFFLINE");
		// Shape
		urlList.add("/writer/v1/web/popup/shapemenu?action=offline&role=OFFLINE");

        //about offline page

        urlList.add("/writer/html/aboutoffline.html");
        // The about-offline page and its two images are plain site paths with no CDN prefix or
        // fingerprint.
        urlList.add("/writer/images/offline_1.jpg");
        urlList.add("/writer/images/offline_2.jpg");

			//Page borders symbol

			urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/svg/page-borders.svg"));

		// Placeholder, replaced with the user's message resource file in getOfflineManifest
		urlList.add(WRITER_CDN_PATH + "##resourcefile##");

		// isMacApp picks between two disjoint bundle sets. The desktop branch adds the desktop CSS
		// and JS and the desktop sprite images. The web branch adds writer_min_all.js and .css,
		// whose paths getDesktopAppFallbackMap maps to those desktop bundles.
		if(isMacApp)
        {
            // Desk-Specific Files
            urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/writer_desktopapp_min_all.css"));
            urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_desktop_min_all.js"));
            urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/desktopappmacros.js"));
            urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/desktopeditor.js"));
            urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_documentproperties_min_all.js"));
            urlList.add("/writer/v1/web/documentpropertiespanel?action=offline&role=OFFLINE");
            // The desktop list also caches the fingerprinted messageResources.js directly, in
            // addition to the per-user resource file substituted for the placeholder.
            urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/messageResource/messageResources.js"));
            // Images
            urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-crazy-sprite-desktop-2x.png"));
            urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-crazy-sprite-desktop.png"));
            urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-lazy-sprite-desktop-2x.png"));
            urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-lazy-sprite-desktop.png"));
            urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/writer-icon-fast-sprite-desktop-2x.png"));
            urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/writer-icon-fast-sprite-desktop.png"));
            
            
            //Fonts

            urlList.add(ZOHOFONT_STATIC_PATH+"/zohopuvi/3.5/zoho_puvi_thin.woff2");
            // The Puvi fonts come from ZOHOFONT_STATIC_PATH under a fixed 3.5 directory with no
            // fingerprint lookup. Moving to another font directory means editing each of these
            // seven lines.
            urlList.add(ZOHOFONT_STATIC_PATH+"/zohopuvi/3.5/zoho_puvi_light.woff2");
            urlList.add(ZOHOFONT_STATIC_PATH+"/zohopuvi/3.5/zoho_puvi_regular.woff2");
            urlList.add(ZOHOFONT_STATIC_PATH+"/zohopuvi/3.5/zoho_puvi_medium.woff2");
            urlList.add(ZOHOFONT_STATIC_PATH+"/zohopuvi/3.5/zoho_puvi_semibold.woff2");
            urlList.add(ZOHOFONT_STATIC_PATH+"/zohopuvi/3.5/zoho_puvi_bold.woff2");
            urlList.add(ZOHOFONT_STATIC_PATH+"/zohopuvi/3.5/zoho_puvi_black.woff2");
              
        }
        else
        {
            // The main web script and stylesheets are added only in this branch.
            urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_min_all.js"));
		    urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/writer_min_all.css"));
			urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/writer_lazy_min_all.css"));
			urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/common/writer_common_min_all.css"));

		   // Images
			urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-crazy-sprite-2x.png"));
			urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-crazy-sprite.png"));
			urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-lazy-sprite-2x.png"));
			urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-lazy-sprite.png"));
			urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/writer-icon-fast-sprite-2x.png"));
			urlList.add(WRITER_CDN_PATH +  StaticResourceUtil.getFingerPrintFilePath("images/common/writer-icon-fast-sprite.png"));

			urlList.add(WRITER_CDN_PATH +  StaticResourceUtil.getFingerPrintFilePath("js/helpPage/helpLinkInfo.js"));
			// Lyte client bundles, including the on-demand panel and dialog scripts, are cached
			// only for the web list. None of them is added in the desktop branch.
			urlList.add(WRITER_CDN_PATH +  StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/lyte-core-min-all.js"));
			urlList.add(WRITER_CDN_PATH +  StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/writer_lyte_min_all.js"));
			urlList.add(WRITER_CDN_PATH +  StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/on-demand/paragraph-panel-min-all.js"));
			urlList.add(WRITER_CDN_PATH +  StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/on-demand/table-panel-min-all.js"));
			urlList.add(WRITER_CDN_PATH +  StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/on-demand/writer_shapes_toolbar.js"));
			urlList.add(WRITER_CDN_PATH +  StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/on-demand/writer_image_toolbar.js"));
			urlList.add(WRITER_CDN_PATH +  StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/on-demand/advanced-pagesetup-panel-min-all.js"));
			urlList.add(WRITER_CDN_PATH +  StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/on-demand/writer-insert-image-dialog-min-all.js"));
			urlList.add(WRITER_CDN_PATH +  StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/on-demand/toc-panel-min-all.js"));
			urlList.add(WRITER_CDN_PATH +  StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/on-demand/tof-panel-min-all.js"));
			urlList.add(WRITER_CDN_PATH +  StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/on-demand/pagesetup-panel-min-all.js"));
			urlList.add(WRITER_CDN_PATH +  StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/on-demand/textbox-panel-min-all.js"));
			urlList.add(WRITER_CDN_PATH +  StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/on-demand/bookmark-dialog-min-all.js"));
			urlList.add(WRITER_CDN_PATH +  StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/app.js"));
			urlList.add(WRITER_CDN_PATH +  StaticResourceUtil.getFingerPrintFilePath("styles/adminsettings.css"));
			urlList.add(WRITER_CDN_PATH +  StaticResourceUtil.getFingerPrintFilePath("styles/writer_adminconsole_min_all.css"));
			urlList.add(WRITER_CDN_PATH +  StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/theme/compiledCSS/blue/ltr/lyte-zw-uicomponents.css"));
			urlList.add(WRITER_CDN_PATH +  StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/theme/compiledCSS/blue/ltr/lyte-template-custom.css"));
        }
        // The caller owns the returned list and may change it without affecting any other call.
        return urlList;
	}

	/**
	 * Returns the shared manifest with ##resourcefile## replaced by the fingerprinted path of the
	 * user's message resource file. Throws whatever constructManifest or the user lookups throw.
	 * currentUser must be non-null, because getLanguage is called on it unconditionally.
	 */
	public static String getOfflineManifest(ZWIAMUser currentUser) throws Exception{
		// The first caller builds the manifest and later callers reuse it. A change to the URL
		// list or the fallback map after that point is not reflected until the field is cleared.
		if(offlineManifest == null){
			// Calls the no-argument getUrlsToCache, not the isMacApp overload in this class. The
			// fallback map passed is always the web one from getFallbackMap.
			offlineManifest = constructManifest(getUrlsToCache(), getFallbackMap());
		}
		String language = currentUser.getLanguage();
		String countryCode = currentUser.getCountry();
		if(countryCode == null)
		{
			// A user with no country falls back to US. For example, language "fr" with a null
			// country asks getMsgResourceFile for ("fr", "US").
			countryCode="US";
		}
		
		String fileName = GeneralUtils.getMsgResourceFile(language, countryCode);
		// replaceAll treats ##resourcefile## as a regex, which matches it literally since it
		// contains no metacharacters. The replacement string is parsed as a replacement pattern,
		// so a "$" or backslash in the fingerprinted path would be interpreted. Example: the
		// placeholder entry WRITER_CDN_PATH + "##resourcefile##" becomes WRITER_CDN_PATH followed
		// by getFingerPrintFilePath("js/messageResource/" + fileName). The CDN prefix comes from
		// the list entry, not from this call.
		return offlineManifest.replaceAll("##resourcefile##", StaticResourceUtil.getFingerPrintFilePath("js/messageResource/"+fileName));
	}

	public static synchronized JSONObject getFallbackMap()
	{
		// Synchronized together with the volatile field, so concurrent first calls build the map
		// once. The null check and publication happen under the class lock.
		if(fallbackMap == null)
		{
			JSONObject map = new JSONObject();
			// The three keys map to the same offline editor path. The new?local=true key includes
			// its query string as part of the key, separate from plain /writer/new.
			map.put("/writer/open/", "/writer/offline/v1/editor");
			map.put("/writer/new", "/writer/offline/v1/editor");
			map.put("/writer/new?local=true", "/writer/offline/v1/editor");
			// The map is published only after all three entries are in, so a reader of the
			// volatile field never sees a partly filled map.
			fallbackMap = map;
		}
		return fallbackMap;
	}
	//for  Desktop App only
	public static synchronized JSONObject getDesktopAppFallbackMap() throws Exception{
		
		// Fetched on every call, even when the desktop map is already cached. Both methods are
		// static synchronized on the same class lock, so this nested call simply re-enters the
		// lock.
		JSONObject webFallbackMap=getFallbackMap();
		
		if(desktopAppFallbackMap==null)
		{
			JSONObject map=new JSONObject();
			//web -> desk replacements for writer_min_all.js and writer_min_all.css
			map.put("/writer/js/writer_min_all.js", "/writer/js/writer_desktop_min_all.js");
		    map.put("/writer/styles/writer_min_all.css", "/writer/styles/writer_desktopapp_min_all.css");


	    	// The web fallback entries are combined with the two bundle replacements through
	    	// CommonUtils.mergeJSON. Only after that call returns is the map assigned to the
	    	// shared field.
	    	CommonUtils.mergeJSON(map, webFallbackMap);
	    	desktopAppFallbackMap = map;
	
		}

		// Later calls return this same cached object, so the web fallback entries are captured
		// only at the time of the first call.
		return desktopAppFallbackMap;
    }
	
}
