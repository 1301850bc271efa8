/*
 * Builds the list of URLs that a browser or desktop app should cache for offline editing, plus the
 * maps that send certain routes to an offline editor page. getUrlsToCache makes a new list on
 * every call: a shared block of CDN assets, fonts, server-rendered panels and popups, and a
 * placeholder for the resource file. After that block come either the desktop-app bundles or the
 * web bundles. getOfflineManifest builds the manifest text once through constructManifest from
 * that list and the web fallback map, keeps it in a static field, and on each call fills in the
 * current user's localized message resource file. Both fallback maps are also built lazily, and
 * all callers share them after the first build.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The path prefixes used below (WRITER_CDN_PATH, FONT_STATIC_PATH, ZOHOFONT_STATIC_PATH,
 * DOCCOMPONENTS_CSS_PATH, DOCCOMPONENTS_JS_PATH) and constructManifest are not declared in this
 * class, so they come from OfflineCacheUtil.
 */
public class OfflineManifestUtil extends OfflineCacheUtil{
	  private static ArrayList<String> writerURLList = null;
	  /**
	   * Holds the manifest text with the ##resourcefile## placeholder still in it. All users share
	   * it, so per-user data goes only into the string that getOfflineManifest returns and is
	   * never written back here.
	   */
	  private static String offlineManifest = null;
	  /**
	   * The map is filled in a local variable before it is assigned here, so any thread that reads
	   * a non-null value through this volatile field sees all three entries.
	   */
	  private static volatile JSONObject fallbackMap = null;
	  /**
	   * Follows the same rule as fallbackMap: the field is published only after the two desktop
	   * entries and the merge are complete.
	   */
	  private static volatile JSONObject desktopAppFallbackMap = null;
	  private static ArrayList<String> writerDeskURLList = null;
  
  /**
   * Each call returns a new ArrayList, so a caller can change its copy without affecting other
   * callers. Most CDN entries go through StaticResourceUtil.getFingerPrintFilePath, and the path
   * it returns is appended directly to WRITER_CDN_PATH. The shared entries always come first, then
   * the placeholder, then one of the two platform blocks chosen by isMacApp.
   */
  public static ArrayList<String> getUrlsToCache(boolean isMacApp) {
	  
	  ArrayList<String> urlList = new ArrayList<>();
	  
	  //				Specific Writer JS Resources
	  urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/fcomponents_imagelibrary.css"));
	  urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/fcomponents_notifycollaborator.css"));
	  urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/fcomponents_fontlibrary.css"));
	  urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/common/writer_codetheme.css"));
	  urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/common/writer_integration.css"));
	  // Common resources for Chrome and Desktop App
	  urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/writer_darkmode_min_all.css"));
	  urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/writer_rte_min_all.css"));
	  // This docscomponents stylesheet is built from DOCCOMPONENTS_CSS_PATH and a fixed path, with
	  // no fingerprint lookup. Its cached URL therefore stays the same unless this string is
	  // edited.
	  urlList.add(DOCCOMPONENTS_CSS_PATH + "/docscomponents/css/lightgrey/docscomponent_movecopy.css");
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
	  urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_chart_leftpanel_min_all.js"));
	  urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_image_alignment_min_all.js"));
	  urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_find_min_all.js"));
	  urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_worker_min_all.js"));
	  urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_tc_min_all.js"));
	  urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_barcodeqrcode_min_all.js"));
	  urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_signerpanel_min_all.js"));
	  urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_workflow_min_all.js"));
	  urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_conversion_popover.min.js"));
	  urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_coverpage_min_all.js"));
	  urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/advancepagesetupdialogue.min.js"));
	  urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("supportedlanguages.json"));
	  // Like the stylesheet above, this script uses a plain fixed path under DOCCOMPONENTS_JS_PATH
	  // and is not fingerprinted.
	  urlList.add(DOCCOMPONENTS_JS_PATH + "/docscomponents/js/docscomponent_writer_move.js");
	  
	  urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/fcomponents-icons.png"));
	  urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/product-icons-16.png"));
	  urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/icon-user.png"));
	  
	  urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-lazy-sprite-dark.png"));
	  
	  //PRD Image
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
	  
	  //				Fonts
	  urlList.add(FONT_STATIC_PATH + "/lato2hairline/font.woff2");
	  urlList.add(FONT_STATIC_PATH + "/lato2thin/font.woff2");
	  urlList.add(FONT_STATIC_PATH + "/lato2light/font.woff2");
	  urlList.add(FONT_STATIC_PATH + "/lato2regular/font.woff2");
	  urlList.add(FONT_STATIC_PATH + "/lato2medium/font.woff2");
	  urlList.add(FONT_STATIC_PATH + "/lato2semibold/font.woff2");
	  urlList.add(FONT_STATIC_PATH + "/lato2bold/font.woff2");
	  urlList.add(FONT_STATIC_PATH + "/lato2heavy/font.woff2");
	  urlList.add(FONT_STATIC_PATH + "/lato2black/font.woff2");
	  
	  //Embedded fonts
	  urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("fonts/writer-glyphs.woff"));
	  
//	  				Jsp Files of Writer
	  urlList.add("/writer/jsp/fragments.jsp?action=offline&role=OFFLINE");
	  urlList.add("/writer/jsp/reviewrightpane.jsp?action=offline&role=OFFLINE");
	  urlList.add("/writer/jsp/proofingfragments.jsp?action=offline&role=OFFLINE");
	  
//	  				Jsp Files of V1	  
	  urlList.add("/writer/v1/web/panels/tablePanel?action=offline&role=OFFLINE");
	  urlList.add("/writer/v1/web/panels/tablethemepanel?action=offline&role=OFFLINE");
	  urlList.add("/writer/v1/web/panels/insertfieldpanel?action=offline&role=OFFLINE");
	  urlList.add("/writer/v1/web/panels/textboxPanel?action=offline&role=OFFLINE");
	  urlList.add("/writer/v1/web/panels/insertpanel?action=offline&role=OFFLINE");
	  urlList.add("/writer/v1/web/panels/formatPanel?action=offline&role=OFFLINE");
	  urlList.add("/writer/v1/web/panels/paragraphpanel?action=offline&role=OFFLINE");
	  urlList.add("/writer/v1/web/panels/pagelayoutpanel?action=offline&role=OFFLINE");
	  urlList.add("/writer/v1/web/panels/chartpanel?action=offline&role=OFFLINE");
	  urlList.add("/writer/v1/web/toolbar/image_edit_alignment?action=offline&role=OFFLINE");
	  urlList.add("/writer/v1/web/documentpropertiespanel?action=offline&role=OFFLINE");
	  urlList.add("/writer/v1/web/popup/watermark?action=offline&role=OFFLINE");
	  // From this popup onward the entries carry only role=OFFLINE, without action=offline. The
	  // two query forms are different strings, so a new entry must copy the form used by its own
	  // page.
	  urlList.add("/writer/v1/web/popup/commonerror?role=OFFLINE");
	  urlList.add("/writer/v1/web/popup/listnumberingstart?role=OFFLINE");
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
	  urlList.add("/writer/v1/web/popup/listprefixsuffix?role=OFFLINE");
	  urlList.add("/writer/v1/web/popup/tablesortdialog?role=OFFLINE");
	  urlList.add("/writer/v1/web/popup/edittablenamedialog?role=OFFLINE");
	 
	  //					HTML files of Writer
	  urlList.add("/writer/html/comments/templates.html");
	  urlList.add("/writer/html/notifications/notificationdropdown.html");
	  
//	  				Other JSP and HTML Files
	  urlList.add("/writer/jsp/popups/imagevisualcues.jsp?action=offline&role=OFFLINE");
	  // Unlike imagevisualcues above, this JSP and the three after it are listed with no query
	  // string.
	  urlList.add("/writer/jsp/popups/tablevisualcues.jsp");
	  urlList.add("/writer/jsp/popups/coverpagevisualcues.jsp");
	  urlList.add("/writer/jsp/popups/updatefieldoptions.jsp");
	  
	  urlList.add("/writer/jsp/popups/findpopup.jsp");
	  urlList.add("/writer/jsp/popups/findpopupbeta.jsp");
	  urlList.add("/writer/v1/web/popup/advancedfindreplacedialog?role=OFFLINE");
	  
	  urlList.add("/writer/v1/web/popup/setnextparastyledlg?role=OFFLINE");
	  
	  //Advanced Page Setup	  
      urlList.add("/writer/v1/web/popup/advancedpagesetupdialog?role=OFFLINE");
   
      urlList.add("/writer/v1/web/popup/reader?action=offline&role=OFFLINE");
      urlList.add("/writer/v1/web/popup/shapemenu?action=offline&role=OFFLINE");

      urlList.add("/writer/html/aboutoffline.html");
      // These offline help images are served from the app host under /writer/images and are not
      // fingerprinted, unlike the CDN images.
      urlList.add("/writer/images/offline_1.jpg"); 
      urlList.add("/writer/images/offline_2.jpg");
      
      //						Page Borders
      urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/svg/page-borders.svg"));
      
      // placeholder, replaced with the user's message resource file in getOfflineManifest
      urlList.add(WRITER_CDN_PATH + "##resourcefile##"); 
      
      // Only one of the two blocks is added. For example, isMacApp true gives the desktop CSS and
      // JS, the desktop sprite sheets and the Puvi fonts. isMacApp false gives writer_min_all.js
      // and writer_min_all.css, which are the keys that getDesktopAppFallbackMap redirects to the
      // desktop bundles.
      if (isMacApp) {
    	  
    	  //				Specific Writer Desktop App JS and CSS
    	  urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/writer_desktopapp_min_all.css"));
	      urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_desktop_min_all.js"));
	      urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/desktopappmacros.js"));
	      urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/desktopeditor.js"));
	      
	      //				Other JSP and HTML Files
	      urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_documentproperties_min_all.js"));
	      urlList.add("/writer/v1/web/documentpropertiespanel?action=offline&role=OFFLINE");
	      // This file sits in the same js/messageResource folder from which getOfflineManifest
	      // resolves each user's resource file.
	      urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/messageResource/messageResources.js"));
	      
	      //						Image Details
	      urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-crazy-sprite-desktop-2x.png"));
	      urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-crazy-sprite-desktop.png"));
	      urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-lazy-sprite-desktop-2x.png"));
	      urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-lazy-sprite-desktop.png"));
	      urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/writer-icon-fast-sprite-desktop-2x.png"));
	      urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/writer-icon-fast-sprite-desktop.png"));
	      
	      //					Zoho Puvi Fonts
	      urlList.add(ZOHOFONT_STATIC_PATH + "/zohopuvi/3.5/zoho_puvi_thin.woff2");
	      urlList.add(ZOHOFONT_STATIC_PATH + "/zohopuvi/3.5/zoho_puvi_light.woff2");
	      urlList.add(ZOHOFONT_STATIC_PATH + "/zohopuvi/3.5/zoho_puvi_regular.woff2");
	      urlList.add(ZOHOFONT_STATIC_PATH + "/zohopuvi/3.5/zoho_puvi_medium.woff2");
	      urlList.add(ZOHOFONT_STATIC_PATH + "/zohopuvi/3.5/zoho_puvi_semibold.woff2");
	      urlList.add(ZOHOFONT_STATIC_PATH + "/zohopuvi/3.5/zoho_puvi_bold.woff2");
	      urlList.add(ZOHOFONT_STATIC_PATH + "/zohopuvi/3.5/zoho_puvi_black.woff2");
      }
      else {
    	//				Specific Writer JS and CSS
  	      urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("js/writer_min_all.js"));
  	      urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/writer_min_all.css"));
  	      urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/writer_lazy_min_all.css"));    	  
    	  urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("styles/common/writer_common_min_all.css"));
  	      
  //	    	PRD Images
  	      urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-crazy-sprite-2x.png"));
  	      urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-crazy-sprite.png"));
  	      urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-lazy-sprite-2x.png"));
  	      urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-lazy-sprite.png"));
  	      urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/writer-icon-fast-sprite-2x.png"));
  	      urlList.add(WRITER_CDN_PATH + StaticResourceUtil.getFingerPrintFilePath("images/common/writer-icon-fast-sprite.png"));
      }  
      
	  return urlList;    
  }
  
  
  /**
   * Needs a non-null currentUser, because its language and country are read directly. The manifest
   * itself does not depend on the user, so it is built once and the same cached text is reused for
   * everyone, with only the placeholder substituted per call.
   */
  public static String getOfflineManifest(ZWIAMUser currentUser) throws Exception {
	  // Built only on the first call. Later calls reuse the stored text, so edits to the URL list
	  // or the fallback map show up only after the class is loaded again.
	  if (offlineManifest == null) {
		  offlineManifest = constructManifest(getUrlsToCache(), getFallbackMap());
	  }
      String language = currentUser.getLanguage();
      String countryCode = currentUser.getCountry(); 
      // A missing country falls back to US. For example, a user with language fr and no country
      // leads to getMsgResourceFile being called with fr and US.
      countryCode = countryCode == null ? "US" : countryCode;
      String fileName = GeneralUtils.getMsgResourceFile(language, countryCode);
	  // replaceAll treats the first argument as a regular expression, but the placeholder holds
	  // only literal characters, so it matches itself and every occurrence is replaced. The list
	  // entry was WRITER_CDN_PATH followed by the placeholder, so the result is WRITER_CDN_PATH
	  // plus the fingerprinted js/messageResource path. The result is not stored, so the cached
	  // text keeps the placeholder for the next user.
	  return offlineManifest.replaceAll("##resourcefile##", StaticResourceUtil.getFingerPrintFilePath("js/messageResource/" +fileName));
  }

  /**
   * Three routes, opening a document, creating one and creating a local one, all point to the same
   * offline editor page. The ?local=true form is its own exact key, separate from /writer/new.
   */
  public static JSONObject getFallbackMap() {
	  if (fallbackMap == null) {
		  JSONObject map = new JSONObject();
		  map.put("/writer/open/", "/writer/offline/v1/editor");
		  map.put("/writer/new", "/writer/offline/v1/editor");
		  map.put("/writer/new?local=true", "/writer/offline/v1/editor");
		  // Assigned only after all entries are in place. Two threads racing here can each build a
		  // map, but both maps hold the same entries, so whichever assignment wins gives the same
		  // result.
		  fallbackMap = map;
	  }
	  return fallbackMap;
  }
  
  /**
   * Calls getFallbackMap first, so the web map already exists before it is passed to
   * CommonUtils.mergeJSON. The two desktop keys are the unfingerprinted web bundle paths, each
   * mapped to its desktop counterpart, so a request for the web script or stylesheet is pointed at
   * the desktop file.
   */
  public static JSONObject getDesktopAppFallbackMap() throws Exception {
	  JSONObject webFallbackMap = getFallbackMap();
	  if (desktopAppFallbackMap == null) {
		  JSONObject map = new JSONObject();
		  map.put("/writer/js/writer_min_all.js", "/writer/js/writer_desktop_min_all.js");
		  map.put("/writer/styles/writer_min_all.css", "/writer/styles/writer_desktopapp_min_all.css");
		  // The new desktop map and the shared web fallback map are passed to
		  // CommonUtils.mergeJSON before the result is published.
		  CommonUtils.mergeJSON(map, webFallbackMap);
		  // Publishing through the volatile field only after the merge means that a reader never
		  // sees the two desktop entries without the web entries.
		  desktopAppFallbackMap = map;
	  }
	  return desktopAppFallbackMap;
  }


}
