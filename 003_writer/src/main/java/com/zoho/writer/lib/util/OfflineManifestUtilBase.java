/*
 * Builds, on each call, the URL lists and path-fallback tables that describe what an offline
 * client should store for the editor and for the document dashboard. Two list builders return new
 * ArrayLists of strings. Most entries join a prefix constant with the result of
 * StaticResourceUtil.getFingerPrintFilePath for a relative asset path; the rest are root-relative
 * page, panel and popup requests and a few literal placeholder tokens. Two map builders return
 * JSONObjects whose keys are request paths and whose values are the offline page to serve instead.
 * Nothing is kept between calls and no method relies on another having run first, so they can be
 * called in any order.
 */
package com.zoho.writer.lib.util;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * All members are static. The prefix constants used below (WRITER_CDN_PATH,
 * DOCCOMPONENTS_CSS_PATH, DOCCOMPONENTS_JS_PATH, FONT_STATIC_PATH) are not declared in this class,
 * so they resolve through the OfflineCacheUtil superclass chain.
 */
public class OfflineManifestUtilBase  extends OfflineCacheUtil {
	public static ArrayList<String> baseEditorURLList          = null;
	public static ArrayList<String> baseDashboardURLList       = null;
	
	/**
	 * Builds the editor list in a fixed order: stylesheets, scripts and data files, images, fonts,
	 * server-rendered fragments and dialogs, offline help pages, page-border artwork, then latex
	 * assets and the trailing entries. ArrayList keeps insertion order, so each entry reaches the
	 * caller in the position it was added. A new list is created on every call, so a caller that
	 * edits the returned list affects no later call.
	 */
	public static ArrayList<String> getEditorURLsToCache() {
		ArrayList<String> baseEditorURLList = new ArrayList<String>();
		
		// Each fingerprinted entry is plain string concatenation with nothing inserted between the
		// prefix and the helper's result. Any slash separating the two must therefore already end
		// WRITER_CDN_PATH or begin the returned path.
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/fcomponents_imagelibrary.css"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/fcomponents_notifycollaborator.css"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/fcomponents_fontlibrary.css"));
		// The helper runs once per entry on every call of this method, and nothing here memoizes
		// its results. A change in what it returns therefore shows up the next time the list is
		// built.
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/common/writer_codetheme.css"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/common/writer_integration.css"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/writer_darkmode_min_all.css"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/writer_rte_min_all.css"));
		// Document-component assets are built differently. The literal path after
		// DOCCOMPONENTS_CSS_PATH carries its own leading slash and is not passed through
		// getFingerPrintFilePath, so the string stays exactly as written whatever the helper
		// returns for other files.
		baseEditorURLList.add(DOCCOMPONENTS_CSS_PATH + "/docscomponents/css/lightgrey/docscomponent_movecopy.css");

		// Script bundles follow. The same prefix-plus-helper pattern is also used for JSON data
		// files (symbols.json here, supportedlanguages.json below) and for a WebAssembly binary,
		// so any file type under the static root can be listed this way.
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/fcomponents_editor_common.js"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/fcomponents_imagelibrary.js"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/common/writer_common_min_all.js"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/common/readerview.min.js"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/security.min.js"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/components_min_all.js"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_lazy_min_all.js"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_stable_min_all.js"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_notifications_min_all.js"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_comments_min_all.js"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_rte_min_all.js"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_combine_min_all.js"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/symbols.json"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_table_min_all.js"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_fields_min_all.js"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_esign_min_all.js"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_textbox_panel_min_all.js"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_chart_leftpanel_min_all.js"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_image_alignment_min_all.js"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_find_min_all.js"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_worker_min_all.js"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_tc_min_all.js"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_barcodeqrcode_min_all.js"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_signerpanel_min_all.js"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_workflow_min_all.js"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_conversion_popover.min.js"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/advancepagesetupdialogue.min.js"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_ts_design_ui_min_all.js"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_coverpage_min_all.js"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_wasm_min_all.js"));
		// The wasm binary is listed right after its script bundle. Both pass through the same
		// helper, so each gets whatever path the helper maps it to.
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("wasm/xform.wasm"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_treemodel_min_all.js"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("supportedlanguages.json"));
		
		// This entry uses DOCCOMPONENTS_JS_PATH, a different prefix from the stylesheet entry
		// above. Like that entry, its literal path is not passed through the helper.
		baseEditorURLList.add(DOCCOMPONENTS_JS_PATH+"/docscomponents/js/docscomponent_writer_move.js");
		
		// All image path must be prefixed with CDN_PATH
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/fcomponents-icons.png"));
		// Image entries mix .png and .gif files from images/ and images/common/. All of them take
		// the CDN prefix and go through the helper.
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/product-icons-16.png"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/icon-user.png"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-lazy-sprite-dark.png"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/OfflineImage.png"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/header-footer-thumbnails.png"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/writer-icon-fast-sprite-dark.png"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/break-page.gif"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/Page-load.gif"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/loading.gif"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/loader.gif"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/latexSymbolsAndFunctions.gif"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/latexCommands.gif"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/instbl-highlighted-cells.png"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/instbl-unhighlighted-cells.png"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/instbl-highlighted-cells-2x.png"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/instbl-unhighlighted-cells-2x.png"));
		
		
		//font path
		baseEditorURLList.add(FONT_STATIC_PATH + "/lato2hairline/font.woff2");
		// The Lato font files under FONT_STATIC_PATH are literal paths with a leading slash and
		// bypass the helper. The glyph font that ends this group is instead a fingerprinted CDN
		// asset, like the images.
		baseEditorURLList.add(FONT_STATIC_PATH + "/lato2thin/font.woff2");
		baseEditorURLList.add(FONT_STATIC_PATH + "/lato2light/font.woff2");
		baseEditorURLList.add(FONT_STATIC_PATH + "/lato2regular/font.woff2");
		baseEditorURLList.add(FONT_STATIC_PATH + "/lato2medium/font.woff2");
		baseEditorURLList.add(FONT_STATIC_PATH + "/lato2semibold/font.woff2");
		baseEditorURLList.add(FONT_STATIC_PATH + "/lato2bold/font.woff2");
		baseEditorURLList.add(FONT_STATIC_PATH + "/lato2heavy/font.woff2");
		baseEditorURLList.add(FONT_STATIC_PATH + "/lato2black/font.woff2");
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("fonts/writer-glyphs.woff"));
		
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/spacer.gif"));
		
		// JSP Request
		baseEditorURLList.add("/writer/jsp/fragments.jsp?action=offline&role=OFFLINE");
		// Server-rendered fragments, panels and popups are root-relative request URLs with no
		// prefix and no helper call. Their query string is part of the stored string, so a change
		// to role or action yields a different entry.
		baseEditorURLList.add("/writer/jsp/reviewrightpane.jsp?action=offline&role=OFFLINE");
		baseEditorURLList.add("/writer/jsp/proofingfragments.jsp?action=offline&role=OFFLINE");
		baseEditorURLList.add("/writer/v1/web/panels/tablePanel?action=offline&role=OFFLINE");
		baseEditorURLList.add("/writer/v1/web/panels/tablethemepanel?action=offline&role=OFFLINE");
		baseEditorURLList.add("/writer/v1/web/panels/insertfieldpanel?action=offline&role=OFFLINE");
		baseEditorURLList.add("/writer/v1/web/panels/textboxPanel?action=offline&role=OFFLINE");
		baseEditorURLList.add("/writer/v1/web/panels/insertpanel?action=offline&role=OFFLINE");
		baseEditorURLList.add("/writer/v1/web/panels/formatPanel?action=offline&role=OFFLINE");
		baseEditorURLList.add("/writer/v1/web/panels/paragraphpanel?action=offline&role=OFFLINE");
		baseEditorURLList.add("/writer/v1/web/panels/pagelayoutpanel?action=offline&role=OFFLINE");
		baseEditorURLList.add("/writer/v1/web/panels/chartpanel?action=offline&role=OFFLINE");
		baseEditorURLList.add("/writer/v1/web/toolbar/image_edit_alignment?action=offline&role=OFFLINE");
		baseEditorURLList.add("/writer/v1/web/documentpropertiespanel?action=offline&role=OFFLINE");
		baseEditorURLList.add("/writer/v1/web/popup/watermark?action=offline&role=OFFLINE");
		// From here, several popup URLs carry only role=OFFLINE and no action=offline. Each entry
		// must be written with exactly the query its request uses.
		baseEditorURLList.add("/writer/v1/web/popup/commonerror?role=OFFLINE");
		baseEditorURLList.add("/writer/v1/web/popup/listnumberingstart?role=OFFLINE");
		baseEditorURLList.add("/writer/v1/web/popup/restoredocument?role=OFFLINE");
		baseEditorURLList.add("/writer/v1/web/popup/tocsettings?role=OFFLINE");
		baseEditorURLList.add("/writer/v1/web/popup/msgdlg?role=OFFLINE");
		baseEditorURLList.add("/writer/v1/web/popup/bookmarkdialog?role=OFFLINE");
		baseEditorURLList.add("/writer/v1/web/popup/wcdialog?role=OFFLINE");
		baseEditorURLList.add("/writer/v1/web/popup/findandreplace?role=OFFLINE");
		baseEditorURLList.add("/writer/v1/web/popup/insertsplchar?role=OFFLINE");
		baseEditorURLList.add("/writer/v1/web/popup/gotodialog?role=OFFLINE");
		baseEditorURLList.add("/writer/v1/web/popup/shortcut?role=OFFLINE");
		baseEditorURLList.add("/writer/v1/web/popup/formula?role=OFFLINE");
		baseEditorURLList.add("/writer/v1/web/popup/tabdialog?role=OFFLINE");
		baseEditorURLList.add("/writer/v1/web/popup/pagenumber?role=OFFLINE");
		baseEditorURLList.add("/writer/v1/web/popup/inserttabledialog?role=OFFLINE");
		baseEditorURLList.add("/writer/v1/web/popup/converttexttotabledlg?role=OFFLINE");
		baseEditorURLList.add("/writer/v1/web/popup/listprefixsuffix?role=OFFLINE");
		baseEditorURLList.add("/writer/v1/web/popup/tablesortdialog?role=OFFLINE");
		baseEditorURLList.add("/writer/v1/web/popup/edittablenamedialog?role=OFFLINE");
		baseEditorURLList.add("/writer/v1/web/popup/barcodedialog?role=OFFLINE");
		baseEditorURLList.add("/writer/v1/web/popup/qrcodedialog?role=OFFLINE");
		baseEditorURLList.add("/writer/v1/web/panels/barcodeqrcodepanel?action=offline&role=OFFLINE");
		// The HTML templates, and several popup JSPs further down, are listed with no query string
		// at all, so they are stored exactly as written.
		baseEditorURLList.add("/writer/html/comments/templates.html");
		baseEditorURLList.add("/writer/html/notifications/notificationdropdown.html");
		baseEditorURLList.add("/writer/jsp/popups/imagevisualcues.jsp?action=offline&role=OFFLINE");
		baseEditorURLList.add("/writer/jsp/popups/tablevisualcues.jsp");
		baseEditorURLList.add("/writer/jsp/popups/coverpagevisualcues.jsp");
		baseEditorURLList.add("/writer/jsp/popups/updatefieldoptions.jsp");
		baseEditorURLList.add("/writer/jsp/popups/findpopup.jsp");
		baseEditorURLList.add("/writer/jsp/popups/findpopupbeta.jsp");
		baseEditorURLList.add("/writer/v1/web/popup/advancedfindreplacedialog?role=OFFLINE");
		baseEditorURLList.add("/writer/v1/web/popup/setnextparastyledlg?role=OFFLINE");
		baseEditorURLList.add("/writer/v1/web/popup/advancedpagesetupdialog?role=OFFLINE");
		baseEditorURLList.add("/writer/v1/web/popup/reader?action=offline&role=OFFLINE");
		baseEditorURLList.add("/writer/v1/web/popup/shapemenu?action=offline&role=OFFLINE");
		
		//About Offline
		baseEditorURLList.add("/writer/html/aboutoffline.html");
		// The offline help page and its two images are root-relative static files, listed without
		// a prefix, helper call or query.
		baseEditorURLList.add("/writer/images/offline_1.jpg");
		baseEditorURLList.add("/writer/images/offline_2.jpg");

		// mailmerge
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/mail-merge-image_opt1.png"));
		
		//Page Borders
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/svg/page-borders.svg"));
		// Adds one fingerprinted SVG per border index from 1 through 10 inclusive, in ascending
		// order after the page-borders.svg entry. For example, pb_indx 1 yields
		// images/common/pageborder/svg/border1.svg and pb_indx 10 yields border10.svg, ten entries
		// in all. Changing either bound changes how many border files are listed.
		for(int pb_indx = 1; pb_indx <= 10; pb_indx++) {
			baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/pageborder/svg/border"+pb_indx+".svg"));	
		}
		
		// A literal ##resourcefile## token is appended to the CDN prefix without going through the
		// helper. This method performs no substitution, so the entry leaves here with its markers
		// intact for whatever consumes the list.
		baseEditorURLList.add(WRITER_CDN_PATH+"##resourcefile##");
		
		//LATEX
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/common/latex.min.css"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/common/latex.min.js"));
		baseEditorURLList.add("/writer/v1/web/popup/latexeditordialog?role=OFFLINE");
		baseEditorURLList.add("/writer/v1/web/popup/latexsamplesdialog?role=OFFLINE");
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/latexSymbolsAndFunctions.gif"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/latexCommands.gif"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/m7.gif"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/p7.gif"));
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/process.gif"));
		
		// A second literal token, different from the one above, is joined to the CDN prefix
		// without the helper and is also left unsubstituted here.
		baseEditorURLList.add(WRITER_CDN_PATH + "##sorosresource##");

		// Added after the placeholder token, so it is the last element of the returned list.
		baseEditorURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/conversion-multiplatform.js"));
		
		return baseEditorURLList;
	}
	/**
	 * Builds a much shorter list for the dashboard, using the CDN-prefix-plus-helper pattern for
	 * every entry except the last. It repeats two script bundles from the editor list
	 * (fcomponents_editor_common.js and writer_notifications_min_all.js). Each method builds its
	 * own list, so the two lists never share or affect each other.
	 */
	public static ArrayList<String> getDashboardURLsToCache() {
		ArrayList<String> baseDashboardURLList= new ArrayList<String>();
		
		// Dashboard Manifest
		baseDashboardURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/fcomponents_editor_common.js"));
		baseDashboardURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_dashboard_min_all.js"));
		baseDashboardURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_dashboard_components_min_all.js"));
		baseDashboardURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_notifications_min_all.js"));
		// Icon and logo files, including .ico and .svg, go through the same helper as the scripts.
		baseDashboardURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/favicon2x.ico"));
		baseDashboardURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/favicon.ico"));
		baseDashboardURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/apple-touch-icon-180x180.png"));
		baseDashboardURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/writerlogo-2x.png"));
		baseDashboardURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-lazy-sprite.png"));
		baseDashboardURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/svg/no-offline-document.svg"));
		baseDashboardURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/svg/offline-available.svg"));
		baseDashboardURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/svg/offline-not-available.svg"));
		baseDashboardURLList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/svg/no-document-owned.svg"));
		// The ##resourcefilename## token differs from the editor's ##resourcefile## token. It is
		// appended without the helper and is not substituted here.
		baseDashboardURLList.add(WRITER_CDN_PATH + "##resourcefilename##");
		return baseDashboardURLList;
	}
	
	/**
	 * Returns a new JSONObject whose two keys both map to the same offline editor path. Keys are
	 * stored exactly as written, so /writer/open/ keeps its trailing slash while /writer/new has
	 * none. JSONObject.put overwrites the value of an existing key, so repeating a key would
	 * replace a mapping rather than add one.
	 */
	public static JSONObject getEditorFallbackMap() {
		JSONObject baseEditorFallbackMap= new JSONObject();
		
		baseEditorFallbackMap.put("/writer/open/", "/writer/offline/v1/editor");//adding editor poistion fallback
		baseEditorFallbackMap.put("/writer/new", "/writer/offline/v1/editor");
		return baseEditorFallbackMap;
	}
	
	/**
	 * Returns a new JSONObject that sends fourteen dashboard paths to one offline documents page.
	 * Each of seven view names appears twice, once bare (for example /documents) and once under
	 * /writer (/writer/documents).
	 */
	public static JSONObject getDashboardFallbackMap() {
		JSONObject baseDashboardFallbackMap = new JSONObject();
		
		// JSONObject does not promise to keep insertion order, so consumers should look paths up
		// by key and not rely on the order of this listing.
		baseDashboardFallbackMap.put("/offline", "/writer/offline/v1/documents");//offline dashboard position fallback
		baseDashboardFallbackMap.put("/dashboard", "/writer/offline/v1/documents");
		baseDashboardFallbackMap.put("/documents", "/writer/offline/v1/documents");
		baseDashboardFallbackMap.put("/created-by-me", "/writer/offline/v1/documents");
		baseDashboardFallbackMap.put("/shared-with-me", "/writer/offline/v1/documents");
		baseDashboardFallbackMap.put("/published-by-me", "/writer/offline/v1/documents");
		baseDashboardFallbackMap.put("/favorites", "/writer/offline/v1/documents");
		// The /writer-prefixed copies start here and mirror the seven bare paths above one for
		// one. A new view needs both forms to keep the two halves matching.
		baseDashboardFallbackMap.put("/writer/offline", "/writer/offline/v1/documents");
		baseDashboardFallbackMap.put("/writer/dashboard", "/writer/offline/v1/documents");
		baseDashboardFallbackMap.put("/writer/documents", "/writer/offline/v1/documents");
		baseDashboardFallbackMap.put("/writer/created-by-me", "/writer/offline/v1/documents");
		baseDashboardFallbackMap.put("/writer/shared-with-me", "/writer/offline/v1/documents");
		baseDashboardFallbackMap.put("/writer/published-by-me", "/writer/offline/v1/documents");
		baseDashboardFallbackMap.put("/writer/favorites", "/writer/offline/v1/documents");
		return baseDashboardFallbackMap;
	}
}
