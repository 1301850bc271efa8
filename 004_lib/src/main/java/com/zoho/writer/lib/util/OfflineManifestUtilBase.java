/*
 * Builds, once at class load, two fixed JSON descriptions of the resources the web editor and the
 * document dashboard need offline, and exposes them alongside two maps from request paths to
 * offline routes. A static initializer gathers fingerprinted asset paths from StaticResourceUtil,
 * plain font and server-relative paths, and placeholder tokens into ArrayLists. It then puts those
 * lists under fixed keys in EDITOR_URL_DEFINITION and DASHBOARD_URL_DEFINITION. The two
 * getURLsToCache methods pass those shared objects through CommonUtils.cloneJsonObject before
 * returning them, while the two fallback-map methods build a new JSONObject on each call. The
 * fallback targets /writer/offline/v1/editor and /writer/offline/v1/documents also appear in the
 * editor definition's relative static paths.
 */
package com.zoho.writer.lib.util;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every member is static, so there is no instance state; the two definitions are the only shared
 * state, and they are fixed once the static block finishes.
 */
public class OfflineManifestUtilBase extends OfflineCacheUtil { 
    /**
     * This is a final reference to a mutable JSONObject with five keys. Code that reads the field
     * directly shares the one instance with every other reader, whereas getEditorURLsToCache
     * passes it through CommonUtils.cloneJsonObject first.
     */
    public static final JSONObject EDITOR_URL_DEFINITION;
    /**
     * This is a final reference to a mutable JSONObject with only two keys, writerCDNPaths_Static
     * and writerCDNPaths_Dynamic; it is shared the same way as the editor definition.
     */
    public static final JSONObject DASHBOARD_URL_DEFINITION;
    static {
        // The block runs once, when the class is initialised, so every getFingerPrintFilePath
        // result computed here is kept for the life of the loaded class. If any call in this block
        // throws, initialisation fails with ExceptionInInitializerError, and later uses of the
        // class raise NoClassDefFoundError.
        JSONObject tempEditorURLDefinition = new JSONObject();
        // Each entry is whatever getFingerPrintFilePath returns for the path shown, not the
        // literal itself. The array order is preserved through the list copy and into the JSON.
        // The ten page-border images are appended after the last entry of this array.
        String[] writerStaticCDNPaths = {
                StaticResourceUtil.getFingerPrintFilePath("styles/fcomponents_imagelibrary.css"),
                StaticResourceUtil.getFingerPrintFilePath("styles/fcomponents_notifycollaborator.css"),
                StaticResourceUtil.getFingerPrintFilePath("styles/fcomponents_fontlibrary.css"),
                StaticResourceUtil.getFingerPrintFilePath("styles/common/writer_codetheme.css"),
                StaticResourceUtil.getFingerPrintFilePath("styles/common/writer_integration.css"),
                StaticResourceUtil.getFingerPrintFilePath("styles/writer_rte_min_all.css"),
                StaticResourceUtil.getFingerPrintFilePath("styles/fcomponents_annotator_editor.css"),
                StaticResourceUtil.getFingerPrintFilePath("js/fcomponents_editor_common.js"),
                StaticResourceUtil.getFingerPrintFilePath("styles/fcomponents_common.css"),
                StaticResourceUtil.getFingerPrintFilePath("styles/fcomponents_preview.css"),
                StaticResourceUtil.getFingerPrintFilePath("js/fcomponents_imagelibrary.js"),
                StaticResourceUtil.getFingerPrintFilePath("js/common/writer_common_min_all.js"),
                StaticResourceUtil.getFingerPrintFilePath("js/common/readerview.min.js"),
                StaticResourceUtil.getFingerPrintFilePath("js/security.min.js"),
                StaticResourceUtil.getFingerPrintFilePath("js/components_min_all.js"),
                StaticResourceUtil.getFingerPrintFilePath("js/writer_lazy_min_all.js"),
                StaticResourceUtil.getFingerPrintFilePath("js/writer_stable_min_all.js"),
                StaticResourceUtil.getFingerPrintFilePath("js/writer_notifications_min_all.js"),
                StaticResourceUtil.getFingerPrintFilePath("js/writer_comments_min_all.js"),
                StaticResourceUtil.getFingerPrintFilePath("js/writer_rte_min_all.js"),
                StaticResourceUtil.getFingerPrintFilePath("js/writer_combine_min_all.js"),
                StaticResourceUtil.getFingerPrintFilePath("js/symbols.json"),
                StaticResourceUtil.getFingerPrintFilePath("js/writer_table_min_all.js"),
                StaticResourceUtil.getFingerPrintFilePath("js/writer_fields_min_all.js"),
                StaticResourceUtil.getFingerPrintFilePath("js/writer_esign_min_all.js"),
                StaticResourceUtil.getFingerPrintFilePath("js/writer_textbox_panel_min_all.js"),
                StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/on-demand/chart-panel-min-all.js"),
                StaticResourceUtil.getFingerPrintFilePath("js/writer_image_alignment_min_all.js"),
                StaticResourceUtil.getFingerPrintFilePath("js/writer_find_min_all.js"),
                StaticResourceUtil.getFingerPrintFilePath("js/writer_worker_min_all.js"),
                StaticResourceUtil.getFingerPrintFilePath("js/writer_tc_min_all.js"),
                StaticResourceUtil.getFingerPrintFilePath("js/writer_barcodeqrcode_min_all.js"),                
                StaticResourceUtil.getFingerPrintFilePath("js/writer_signerpanel_min_all.js"),
                StaticResourceUtil.getFingerPrintFilePath("js/writer_workflow_min_all.js"),
                StaticResourceUtil.getFingerPrintFilePath("js/writer_conversion_popover.min.js"),
                StaticResourceUtil.getFingerPrintFilePath("js/advancepagesetupdialogue.min.js"),
                StaticResourceUtil.getFingerPrintFilePath("js/writer_ts_design_ui_min_all.js"),
                StaticResourceUtil.getFingerPrintFilePath("js/writer_coverpage_min_all.js"),
                StaticResourceUtil.getFingerPrintFilePath("js/writer_kotlin_js_min_all.js"),
                StaticResourceUtil.getFingerPrintFilePath("js/fcomponents_preview.js"),
                StaticResourceUtil.getFingerPrintFilePath("js/fcomponents_annotator_editor.js"),
                StaticResourceUtil.getFingerPrintFilePath("js/imagecarousel.min.js"),
                StaticResourceUtil.getFingerPrintFilePath("supportedlanguages.json"),
                StaticResourceUtil.getFingerPrintFilePath("images/fcomponents-icons.png"),
                StaticResourceUtil.getFingerPrintFilePath("images/product-icons-16.png"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/icon-user.png"),
                StaticResourceUtil.getFingerPrintFilePath("images/zannotator.png"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/OfflineImage.png"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/header-footer-thumbnails.png"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/break-page.gif"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/Page-load.gif"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/loading.gif"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/loader.gif"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/latexSymbolsAndFunctions.gif"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/latexCommands.gif"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/instbl-highlighted-cells.png"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/instbl-unhighlighted-cells.png"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/instbl-highlighted-cells-2x.png"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/instbl-unhighlighted-cells-2x.png"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/dropcap/png/dropcap4.png"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/dropcap/png/dropcap5.png"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/dropcap/png/dropcap6.png"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/dropcap/png/dropcap7.png"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/dropcap/png/dropcap8.png"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/dropcap/png/dropcap9.png"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/dropcap/png/dropcap10.png"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/dropcap/png/dropcap11.png"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/dropcap/png/dropcap12.png"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/dropcap/png/dropcap13.png"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/dropcap/png/dropcap14.png"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/dropcap/png/dropcap15.png"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/dropcap/png/dropcap16.png"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/dropcap/png/dropcap17.png"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/dropcap/png/dropcap18.png"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/dropcap/png/dropcap19.png"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/essen_sprite.png"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/essen_sprite2x.png"),
                StaticResourceUtil.getFingerPrintFilePath("fonts/writer-glyphs.woff"),
                StaticResourceUtil.getFingerPrintFilePath("images/spacer.gif"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/mail-merge-image_opt1.png"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/svg/page-borders.svg"),
                StaticResourceUtil.getFingerPrintFilePath("styles/common/latex.min.css"),
                StaticResourceUtil.getFingerPrintFilePath("js/common/latex.min.js"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/latexCommands.gif"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/m7.gif"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/p7.gif"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/process.gif"),
                StaticResourceUtil.getFingerPrintFilePath("js/conversion-multiplatform.js"),
                StaticResourceUtil.getFingerPrintFilePath("js/writer_shapes_dialog.js"),
                StaticResourceUtil.getFingerPrintFilePath("js/fcomponents_fontlibrary_editor.js"),
                StaticResourceUtil.getFingerPrintFilePath("icu/icu.wasm"),
                StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/app.js"),
                StaticResourceUtil.getFingerPrintFilePath("styles/adminsettings.css"),
                StaticResourceUtil.getFingerPrintFilePath("styles/writer_adminconsole_min_all.css"),
                StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/theme/compiledCSS/blue/ltr/lyte-zw-uicomponents.css"),
                StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/theme/compiledCSS/blue/ltr/lyte-template-custom.css"),
                StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/components/javascript/headerfooter-panel.js"),
                StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/components/javascript/lockcontent-dialog.js"),
                StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/components/javascript/table-panel.js"),	
                StaticResourceUtil.getFingerPrintFilePath("js/writer_table_min_all.js"),
                StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/components/javascript/fields-panel.js"),
                StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/components/javascript/view-panel.js"),
                StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/components/javascript/sign-panel.js"),
                StaticResourceUtil.getFingerPrintFilePath("js/writer_signerpanel_min_all.js"),
                StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/components/javascript/pagenumber-panel.js"),
                StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/components/javascript/dropcap-panel.js"),
                StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/components/javascript/design-panel.js"),
                StaticResourceUtil.getFingerPrintFilePath("js/writer_coverpage_min_all.js"),
                StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/components/javascript/insert-panel.js"),
                StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/components/javascript/format-panel.js"),
                StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/components/javascript/paragraph-panel.js"),
                StaticResourceUtil.getFingerPrintFilePath("js/writer_textbox_panel_min_all.js"),
                StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/components/javascript/textbox-panel.js"),
                StaticResourceUtil.getFingerPrintFilePath("js/advancepagesetupdialogue.min.js"),
                StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/components/javascript/tocsettings-panel.js"),
                StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/components/javascript/image-panel.js"),
                StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/components/javascript/tools-panel.js"),
                StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/writer_lyte_min_all.js"),
                StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/lyte-core-min-all.js"),
                StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/on-demand/paragraph-panel-min-all.js"),
                StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/on-demand/writer-insert-image-dialog-min-all.js"),
                StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/on-demand/toc-panel-min-all.js"),
                StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/on-demand/tof-panel-min-all.js"),
                StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/on-demand/pagesetup-panel-min-all.js"),
                StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/on-demand/table-panel-min-all.js"),
                StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/on-demand/advanced-pagesetup-panel-min-all.js"),
                StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/on-demand/textbox-panel-min-all.js"),
                StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/on-demand/bookmark-dialog-min-all.js"),
                StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/on-demand/tab-dialog-min-all.js"),                
                StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/on-demand/writer_image_toolbar.js"),
                StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/on-demand/writer_shapes_toolbar.js"),
                StaticResourceUtil.getFingerPrintFilePath("icu/icudtl.dat"),
                StaticResourceUtil.getFingerPrintFilePath("html/comments/templates.html"),
                StaticResourceUtil.getFingerPrintFilePath("html/rte/rte.html")    
        };

        // Font paths are stored exactly as written, with a leading slash and without the
        // fingerprint lookup used for the CDN list above; they end up under
        // fontStaticPaths_Static.
        String[] fontStaticPaths = {
                "/lato2hairline/font.woff2",
                "/lato2thin/font.woff2",
                "/lato2light/font.woff2",
                "/lato2regular/font.woff2",
                "/lato2medium/font.woff2",
                "/lato2semibold/font.woff2",
                "/lato2bold/font.woff2",
                "/lato2heavy/font.woff2",
                "/lato2black/font.woff2",
                "/mrdehavilandregular/font.woff2",
                "/qwigleyregular/font.woff2",
                "/sacramentoregular/font.woff2",
                "/dancingscript/font.woff2",
                "/dancingscriptmedium/font.woff2",
                "/montezregular/font.woff2"
        };
        
        // These literal tokens, enclosed in double hash marks, are not passed through
        // getFingerPrintFilePath and go under writerCDNPaths_Dynamic unchanged.
        String[] writerDynamicCDNPaths = {
                "##resourcefile##",
                "##sorosresource##"
        };
        
        // This array is left empty, so relativePaths_Dynamic still exists in the editor definition
        // but holds an empty array rather than being absent.
        String[] relativeDynamicPaths = {
                
        };

        // Server-relative paths are stored verbatim, query strings included, so two entries that
        // differ only in their parameters count as different strings. The last two entries are the
        // offline routes that the fallback maps point to. The trailing comma after the final entry
        // is allowed by Java array initializers and adds no element.
        String[] relativeStaticPaths = {
                "/writer/jsp/fragments.jsp?action=offline&role=OFFLINE",
                "/writer/jsp/proofingfragments.jsp?action=offline&role=OFFLINE",
                "/writer/jsp/reviewrightpane.jsp?action=offline&role=OFFLINE",
                "/writer/v1/web/panels/tablethemepanel?action=offline&role=OFFLINE",
                "/writer/v1/web/panels/chartthemepanel?action=offline&role=OFFLINE",
                "/writer/v1/web/panels/chartpanel?action=offline&role=OFFLINE",
                "/writer/v1/web/panels/tofpanel?role=OFFLINE",
                "/writer/v1/web/panels/crossreferencePanel?action=offline&role=OFFLINE",
                "/writer/v1/web/toolbar/image_edit_alignment?action=offline&role=OFFLINE",
                "/writer/v1/web/documentpropertiespanel?action=offline&role=OFFLINE",
                "/writer/v1/web/popup/shapesdialog?role=OFFLINE",
                "/writer/v1/web/popup/watermark?action=offline&role=OFFLINE",
                "/writer/v1/web/popup/commonerror?role=OFFLINE",
                "/writer/v1/web/popup/restoredocument?role=OFFLINE",
                "/writer/v1/web/popup/tocsettings?role=OFFLINE",
                "/writer/v1/web/popup/msgdlg?role=OFFLINE",
                "/writer/v1/web/popup/wcdialog?role=OFFLINE",
                "/writer/v1/web/popup/findandreplace?role=OFFLINE",
                "/writer/v1/web/popup/insertsplchar?role=OFFLINE",
                "/writer/v1/web/popup/gotodialog?role=OFFLINE",
                "/writer/v1/web/popup/shortcut?role=OFFLINE",
                "/writer/v1/web/popup/formula?role=OFFLINE",
                "/writer/v1/web/popup/tabdialog?role=OFFLINE",
                "/writer/v1/web/popup/pagenumber?role=OFFLINE",
                "/writer/v1/web/popup/inserttabledialog?role=OFFLINE",
                "/writer/v1/web/popup/converttexttotabledlg?role=OFFLINE",
                "/writer/v1/web/popup/tablesortdialog?role=OFFLINE",
                "/writer/v1/web/popup/edittablenamedialog?role=OFFLINE",
                "/writer/v1/web/popup/barcodedialog?role=OFFLINE",
                "/writer/v1/web/popup/qrcodedialog?role=OFFLINE",
                "/writer/v1/web/popup/comparedialog?role=OFFLINE",
                "/writer/v1/web/popup/insertcaptiondlg?role=OFFLINE",
                "/writer/v1/web/popup/customlabeldlg?role=OFFLINE",
                "/writer/v1/web/panels/barcodeqrcodepanel?action=offline&role=OFFLINE",
                "/writer/html/notifications/notificationdropdown.html",
                "/writer/jsp/popups/coverpagevisualcues.jsp",
                "/writer/jsp/popups/updatefieldoptions.jsp",
                "/writer/jsp/popups/findpopup.jsp",
                "/writer/jsp/popups/findpopupbeta.jsp",
                "/writer/v1/web/popup/advancedfindreplacedialog?role=OFFLINE",
                "/writer/v1/web/popup/setnextparastyledlg?role=OFFLINE",
                "/writer/v1/web/popup/advancedpagesetupdialog?role=OFFLINE",
                "/writer/v1/web/popup/reader?action=offline&role=OFFLINE",
                "/writer/v1/web/popup/shapemenu?action=offline&role=OFFLINE",
                "/writer/v1/web/popup/latexeditordialog?role=OFFLINE",
                "/writer/v1/web/popup/latexsamplesdialog?role=OFFLINE",
                "/writer/html/aboutoffline.html",
                "/writer/images/offline_1.jpg",
                "/writer/images/offline_2.jpg",
                "/writer/offline/v1/editor",
                "/writer/offline/v1/documents",
        };


        // ArrayLists are used because the static list must grow in the page-border loop below;
        // Arrays.asList on its own returns a fixed-size view whose add throws
        // UnsupportedOperationException.
        ArrayList<String> writerStaticCDNPathList = new ArrayList<>();
        ArrayList<String> fontStaticPathList = new ArrayList<>();

        // addAll copies the entries in array order, so the JSON lists keep the same ordering as
        // the literals above.
        writerStaticCDNPathList.addAll(Arrays.asList(writerStaticCDNPaths));
        fontStaticPathList.addAll(Arrays.asList(fontStaticPaths));

        ArrayList<String> relativeStaticPathList = new ArrayList<>();
        // The relative paths are copied as-is; no fingerprint lookup or prefix is applied to them.
        relativeStaticPathList.addAll(Arrays.asList(relativeStaticPaths));

        ArrayList<String> writerDynamicCDNPathList = new ArrayList<>();
        // The dynamic token list is copied so it can sit in the JSON alongside the other
        // ArrayLists.
        writerDynamicCDNPathList.addAll(Arrays.asList(writerDynamicCDNPaths));

        ArrayList<String> relativeDynamicPathList = new ArrayList<>();
        // Copying the empty array gives an empty list, not null, so the key below always receives
        // a value.
        relativeDynamicPathList.addAll(Arrays.asList(relativeDynamicPaths));
        
        // This appends ten page-border images, border1.svg through border10.svg, after all the
        // array entries. The bound is inclusive, so pb_indx runs from 1 to 10. For example, when
        // pb_indx is 3 the path passed is images/common/pageborder/svg/border3.svg. Each path goes
        // through getFingerPrintFilePath like the array entries. Changing the bound changes the
        // count directly: a bound of 12 would also add border11 and border12.
        for(int pb_indx = 1; pb_indx <= 10; pb_indx++) writerStaticCDNPathList.add(StaticResourceUtil.getFingerPrintFilePath("images/common/pageborder/svg/border" + pb_indx + ".svg"));

        // The five key names are fixed strings that a reader of the definition must match exactly.
        // The _Static suffix marks lists built from fixed paths, and _Dynamic marks the token list
        // and the empty list. In org.json, put with a Collection stores a JSONArray built from
        // that list.
        tempEditorURLDefinition.put("writerCDNPaths_Static", writerStaticCDNPathList);
        tempEditorURLDefinition.put("fontStaticPaths_Static", fontStaticPathList);
        tempEditorURLDefinition.put("relativePaths_Static", relativeStaticPathList);
        tempEditorURLDefinition.put("writerCDNPaths_Dynamic", writerDynamicCDNPathList);
        tempEditorURLDefinition.put("relativePaths_Dynamic", relativeDynamicPathList);
        // The field is assigned only after all five keys are in place, so once class
        // initialisation completes no reader sees a half-built editor definition.
        EDITOR_URL_DEFINITION = tempEditorURLDefinition;

        JSONObject tempDashboardURLDefinition = new JSONObject();

        // Dashboard assets go through getFingerPrintFilePath like the editor list. Some paths,
        // such as fcomponents_editor_common.js and lyte-core-min-all.js, appear in both
        // definitions, and each definition holds its own looked-up string for them.
        String[] writerStaticCDNPaths1 = {
                StaticResourceUtil.getFingerPrintFilePath("js/fcomponents_editor_common.js"),
                StaticResourceUtil.getFingerPrintFilePath("js/writer_dashboard_components_min_all.js"),
                StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/writer_dashboard_min_all.js"),
                StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/dashboard_routes_min_all.js"),
                StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/models-min-all.js"),
                StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/router.js"),
                StaticResourceUtil.getFingerPrintFilePath("js/writer_dashboard_editor_min_all.js"),
                StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/lyte-core-min-all.js"),
                StaticResourceUtil.getFingerPrintFilePath("js/jquery_min_all.js"),
                StaticResourceUtil.getFingerPrintFilePath("styles/writer_publictemplate.css"),
                StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/dashboard_lyte_component_min_all.css"),
                StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/theme/compiledCSS/blue/ltr/lyte-ui-adminsettings.css"),
                StaticResourceUtil.getFingerPrintFilePath("js/writer_notifications_min_all.js"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/favicon2x.ico"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/favicon.ico"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/apple-touch-icon-180x180.png"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/writerlogo-2x.png"),
                StaticResourceUtil.getFingerPrintFilePath("images/writer-icon-lazy-sprite.png"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/svg/no-offline-document.svg"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/svg/offline-available.svg"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/svg/offline-not-available.svg"),
                StaticResourceUtil.getFingerPrintFilePath("images/common/svg/no-document-owned.svg"),
                StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/theme/compiledCSS/blue/ltr/lyte-zw-uicomponents.css"),
                StaticResourceUtil.getFingerPrintFilePath("lyte_client/dist/theme/compiledCSS/blue/ltr/lyte-template-custom.css")
        };
        
        // This single token differs from the two editor tokens and is stored literally, with no
        // fingerprint lookup.
        String[] writerDynamicCDNPaths1 = {
                "##resourcefilename##"
        };
        
        // The dashboard arrays are copied into ArrayLists in the same way as the editor arrays,
        // which keeps their entry order.
        ArrayList<String> writerStaticCDNPathList1 = new ArrayList<>();
        writerStaticCDNPathList1.addAll(Arrays.asList(writerStaticCDNPaths1));
        ArrayList<String> writerDynamicCDNPathList1 = new ArrayList<>();
        writerDynamicCDNPathList1.addAll(Arrays.asList(writerDynamicCDNPaths1));
        tempDashboardURLDefinition = new JSONObject();
        // The dashboard definition has only two keys and no font or relative path lists. With
        // org.json, getJSONArray for a missing key such as relativePaths_Static throws
        // JSONException, and optJSONArray returns null.
        tempDashboardURLDefinition.put("writerCDNPaths_Static", writerStaticCDNPathList1);
        tempDashboardURLDefinition.put("writerCDNPaths_Dynamic", writerDynamicCDNPathList1);
        // The field is assigned last, after both keys are set, mirroring how the editor definition
        // is assigned.
        DASHBOARD_URL_DEFINITION = tempDashboardURLDefinition;

    }
    
    /**
     * This returns the CommonUtils.cloneJsonObject result for EDITOR_URL_DEFINITION instead of the
     * static field itself. How far the returned object is independent of the shared one depends on
     * how deeply cloneJsonObject copies. The throws Exception declaration lets any exception from
     * that call reach the caller.
     */
    public static JSONObject getEditorURLsToCache() throws Exception {        
        return CommonUtils.cloneJsonObject(EDITOR_URL_DEFINITION);
    }
    
    /**
     * This is the dashboard counterpart of getEditorURLsToCache. It returns the cloneJsonObject
     * result for DASHBOARD_URL_DEFINITION, and its returned object carries only the two dashboard
     * keys.
     */
    public static JSONObject getDashboardURLsToCache() throws Exception {        
        return CommonUtils.cloneJsonObject(DASHBOARD_URL_DEFINITION); 
    }
    
    /**
     * A new JSONObject is built on every call, so a caller may add or change entries without
     * affecting other callers or later calls. Keys are stored exactly as written, including the
     * trailing slash on /writer/open/ and its absence on /writer/new. JSONObject keeps one value
     * per key, so a second put with an existing key replaces the earlier value.
     */
    public static JSONObject getEditorFallbackMap() {
        JSONObject baseEditorFallbackMap = new JSONObject();
        // Two of the three entries lead to /writer/offline/v1/editor, which is also listed among
        // the editor definition's relative static paths.
        baseEditorFallbackMap.put("/writer/open/", "/writer/offline/v1/editor");
        baseEditorFallbackMap.put("/writer/new", "/writer/offline/v1/editor");
        // This entry's key and value differ from each other only in the leading /writer segment.
        baseEditorFallbackMap.put("/writer/show/offlineshapeeditor", "/show/offlineshapeeditor");
        
        return baseEditorFallbackMap;
    }
    /**
     * The map has fourteen entries, and every one maps to /writer/offline/v1/documents. They are
     * seven dashboard path names, each listed once bare and once under /writer; /favorites and
     * /writer/favorites are one such pair. Like the editor map, it is rebuilt on every call.
     */
    public static JSONObject getDashboardFallbackMap() {
        JSONObject baseDashboardFallbackMap = new JSONObject();
        // The bare forms come first, and their order has no effect because JSONObject does not
        // preserve insertion order.
        baseDashboardFallbackMap.put("/offline", "/writer/offline/v1/documents");
        baseDashboardFallbackMap.put("/dashboard", "/writer/offline/v1/documents");
        baseDashboardFallbackMap.put("/documents", "/writer/offline/v1/documents");
        baseDashboardFallbackMap.put("/created-by-me", "/writer/offline/v1/documents");
        baseDashboardFallbackMap.put("/shared-with-me", "/writer/offline/v1/documents");
        baseDashboardFallbackMap.put("/published-by-me", "/writer/offline/v1/documents");
        baseDashboardFallbackMap.put("/favorites", "/writer/offline/v1/documents");
        // From here the same seven names repeat with the /writer prefix. Giving a new name both
        // forms keeps the pairs matched.
        baseDashboardFallbackMap.put("/writer/offline", "/writer/offline/v1/documents");
        baseDashboardFallbackMap.put("/writer/dashboard", "/writer/offline/v1/documents");
        baseDashboardFallbackMap.put("/writer/documents", "/writer/offline/v1/documents");
        baseDashboardFallbackMap.put("/writer/created-by-me", "/writer/offline/v1/documents");
        baseDashboardFallbackMap.put("/writer/shared-with-me", "/writer/offline/v1/documents");
        baseDashboardFallbackMap.put("/writer/published-by-me", "/writer/offline/v1/documents");
        baseDashboardFallbackMap.put("/writer/favorites", "/writer/offline/v1/documents");
        
        return baseDashboardFallbackMap;
    }

    /**
     * Each string in values is appended to the given array in order, and that same array is
     * returned, not a copy, so the caller's array changes and the call can be chained. For
     * example, an array holding ["a"] with values {"b", "c"} becomes ["a", "b", "c"]. An empty
     * values array leaves the array unchanged. A null values array throws NullPointerException at
     * the loop, while a null array throws only once there is a value to put.
     */
    public static JSONArray appendStringIntoJSONArray(JSONArray array, String[] values) {

        for (String valueToAdd : values) {
            // put(Object) appends at the end, so existing entries keep their positions and
            // duplicates are not filtered out.
            array.put(valueToAdd);
        }
        return array;

    }
}
