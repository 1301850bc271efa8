/*
 * Supplies the setting keys and settings-file name suffixes, and works with stored settings for
 * documents and users. getDefaultDocSettings builds a fresh default settings object on each call.
 * getDocBodySettings fetches one document's stored settings and normalises two of its entries.
 * getDefaultValueForImageCompression reads a user's image_compression setting, stores "true" for a
 * logged-in user who has none, and can queue a stats map. imageCompressionOptedStats takes a map
 * with the same zuid and data keys and posts it to an internal endpoint. No mutable state is
 * shared; only the logger and constants are static.
 */
package com.zoho.writer.lib.util;

import com.zoho.officeplatform.lib.iam.ZW_IAM_SERVICE_NAME;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.WriterInMemoryTaskExecutor;
import com.zoho.writer.lib.constants.AppRoleInfoBean;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsUtil {

    private static final Logger LOGGER = Logger.getLogger( SettingsUtil.class.getName());

    /**
     * Most constant values equal their names, but some do not. PUBLIC_COMMENTS is
     * "ALLOW_PUBLIC_COMMENTS", DIR is "DIRECTION", LHEIGHT is "LINEHEIGHT", and EDITOR_VIEW,
     * VIEW_WIDTH, AUTO_DATE_FORMAT and AUTO_DATE_LOCALE are lower or camel case. Code that matches
     * stored keys must use these values exactly.
     */
    public static final String SHOW_PAGE_BREAK = "SHOW_PAGE_BREAK";
    public static final String NEWTAB = "NEWTAB";
    public static final String PUBLIC_COMMENTS = "ALLOW_PUBLIC_COMMENTS";

    public static final String AUTO_LINK="AUTO_LINK";
    public static final String AUTO_LIST="AUTO_LIST";
    public static final String AUTO_CAPS="AUTO_CAPS";

    public static final String AUTO_ENDASH="AUTO_ENDASH";
    public static final String AUTO_EMDASH="AUTO_EMDASH";
    
    public static final String DARKMODE = "DARKMODE";
    public static final String FOCUS_TYPING = "FOCUS_TYPING";    
    public static final String TYPEWRITER_SOUND = "TYPEWRITER_SOUND";
    public static final String AUTO_DATE_FORMAT = "autoDateFmt";
    public static final String AUTO_DATE_LOCALE = "autoDateLoc";
    public static final String AUTO_EMBED = "AUTO_EMBED";

    public static final String AUTO_CAPS_CORRECT="AUTO_CAPS_CORRECT";
    public static final String AUTO_CAPS_DAYS="AUTO_CAPS_DAYS";
    public static final String AUTO_COMPLETE="AUTO_COMPLETE";
    public static final String AUTO_SMARTQUOTES="AUTO_SMARTQUOTES";

    public static final String SMART_TOOLBAR="SMART_TOOLBAR";

    public static final String PREF = "PREF";
    public static final String EDITOR_VIEW="view";
    public static final String VIEW_WIDTH="view_width";
    public static final String BG = "BG";

    public static final String FNTNAME = "FNTNAME";
    public static final String FNTSIZE = "FNTSIZE";
    public static final String MARGINLEFT = "MARGINLEFT";
    public static final String MARGINRIGHT = "MARGINRIGHT";
    public static final String MARGINTOP = "MARGINTOP";
    public static final String MARGINBOTTOM = "MARGINBOTTOM";
    public static final String HEADERTOP = "HEADERTOP";
    public static final String FOOTERBOTTOM = "FOOTERBOTTOM";
    public static final String DIR = "DIRECTION";
    public static final String LHEIGHT = "LINEHEIGHT";
    
    

    public static final String AUTOCORRECTS="AUTOCORRECTS";
    public static final String PASTEOPTIONS="PASTEOPTIONS";
    
    public static final String CUSTOMSTYLES="CUSTOMSTYLES";
    public static final String USERDEFINEDTEXTSTYLES="USERDEFINEDTEXTSTYLES";
    public static final String USERDEFINEDTEXTSTYLEUIINFO="USERDEFINEDTEXTSTYLEUIINFO";
    public static final String USERDEFINEDTHEME="USERDEFINEDTHEME";
    public static final String USERDEFINEDDESIGN = "USERDEFINEDDESIGN";
    public static final String USERDEFINEDSTYLE = "USERDEFINEDSTYLE";
    
 
  
    public static final String TRANSLITERATION="TRANSLITERATION";
    public static final String USERDEFAULTLISTTYPE="USERDEFAULTLISTTYPE";

    public static final String SPELLCHECKLANG="SPELLCHECKLANG";
    public static final String LANGUAGE="LANGUAGE";

    public static final String SP_BEFORE_P="SP_BEFORE_P";
    public static final String SP_AFTER_P="SP_AFTER_P";

    public static final String SCAYT="SCAYT";

    public static final String AUTO_SAVE="AUTO_SAVE";

    public static final String UNIT="UNIT";

    public static final String INLINESPELLCHECK="INLINESPELLCHECK";
    
    public static final String SP_IGNOREUPPERCASE="SP_IGNOREUPPERCASE";
    public static final String SP_IGNOREMIXEDCASE="SP_IGNOREMIXEDCASE";
    public static final String SP_IGNORENUMBERED="SP_IGNORENUMBERED";
    public static final String SP_FLAGREPEATEDWORD="SP_FLAGREPEATEDWORD";

    public static final String WQ_WORDYPHRASES="WQ_WORDYPHRASES";
    public static final String WQ_REPHRASABLESENTENCES="WQ_REPHRASABLESENTENCES";
    public static final String WQ_IMPROPERWORDCHOICES="WQ_IMPROPERWORDCHOICES";
    public static final String WQ_INFORMALWRITING="WQ_INFORMALWRITING";
    public static final String WQ_NONINCLUSIVELANGUAGE="WQ_NONINCLUSIVELANGUAGE";
    public static final String WQ_CLICHES="WQ_CLICHES";
    
    public static final String SHOW_NON_PRINTING_CHAR = "SHOW_NON_PRINTING_CHAR";
    
    public static final String SOUNDPREF = "SOUNDPREF";

    public static final String CUSTOMFONT = "CUSTOMFONT";

    public static final String BANNER_SETTING = "BANNER_SETTING";

    public static final String SEPERATOR = "::WO::";

    public static final String USER_IN = "USER_IN";

    public static final String ZOOM_FACTOR = "ZOOM_FACTOR";

    public static final String PAGEVIEW_TYPE = "PAGEVIEW_TYPE";

    public static final String NOTIFYRULE = "NOTIFYRULE";

    public static final String PAPER_HEIGHT = "PAPER_HEIGHT";

    public static final String PAPER_WIDTH = "PAPER_WIDTH";

    public static final String PAPER_SIZE = "PAPER_SIZE";

    public static final String NO_OF_COLUMNS = "NO_OF_COLUMNS";

    public static final String SPACE_BET_COLUMNS = "SPACE_BET_COLUMNS";
    
    public static final String HIDE_RULER = "HIDE_RULER";

    public static final String BANNER_VERSION = "BANNER_VERSION";

    public static final String USER_SETTINGS_FILE_NAME = "_settings";

    public static final String ADMIN_SETTINGS_FILE_NAME = "_admin_settings";

    public static final String AI_SETTINGS_FILE_NAME = "_ai_features_settings";

    public static final String DESIGN_LIBRAYRY_FILE_NAME = "_design.json";

    public static final String SHOW_CHATBAR = "SHOW_CHATBAR";

    public static final String ONBOARD_MSG_VERSION = "ONBOARD_MSG_VERSION";

    public static final String CLOUDUPLOAD_RECENT_SERVICE = "CLOUDUPLOAD_RECENT_SERVICE";
    
    /**
     * Builds defaults by a fixed sequence of puts and catches every exception. A failure partway
     * returns an object holding only the keys put before the failure, never null. Lengths are
     * strings with an "in" suffix, e.g. "1in" margins on an "8.5in" by "11in" page.
     */
    public static JSONObject getDefaultDocSettings() {
        JSONObject userSettings = new JSONObject();
        // One shared "1" string serves the column count, page-break, comment, design-pref and
        // save-version defaults.
        String oneStr = "1";
        String oneInchStr = "1in";
        try {
            userSettings.put("ps", "Letter");
            userSettings.put("pw", "8.5in");
            userSettings.put("or", "Portrait");
            userSettings.put("cc", oneStr);
            userSettings.put("colsp", "0.5in");
    
            userSettings.put("ml", oneInchStr);
            userSettings.put("mt", oneInchStr);
            userSettings.put("ph", "11in");
            userSettings.put("mr", oneInchStr);
            userSettings.put("mb", oneInchStr);
            userSettings.put("ht", "0.5in");
            userSettings.put("fb", "0.5in");
            userSettings.put("bgc", "rgb(255, 255, 255)");
            userSettings.put("un", "in");
            userSettings.put("tps", "0.5in");
            // Read from LocaleUtil at call time, so the default language follows whatever locale
            // is current when the defaults are built.
            userSettings.put("language", LocaleUtil.getLanguage());
            userSettings.put(EDITOR_VIEW, "Page View");
            userSettings.put(VIEW_WIDTH, "100%");
            userSettings.put("pgbrk", oneStr);
            userSettings.put("comm", oneStr);
            userSettings.put("autolink", "0");
            userSettings.put("autolist", "1");
            userSettings.put("autocaps", "0");
            userSettings.put("autocaps_correct", "0");
            userSettings.put("autocaps_days", "0");
            userSettings.put("autocomplete", "0");
            // Value types are mixed. Most flags are strings ("0"/"1" or "true"/"false"), but
            // autosmartquotes and disabled_tools are ints and markdown_enabled and
            // mm_remove_blankparas are booleans. Readers of these defaults must accept each type
            // as stored.
            userSettings.put("autosmartquotes", 0);
            userSettings.put("autoendash", "false");
            userSettings.put("autoemdash", "false");
            userSettings.put("smarttoolbar", "0");
            userSettings.put("ds_pref", oneStr);
            userSettings.put("autocorrects",new JSONObject());
            userSettings.put("autocorrect_rules",new JSONArray());
            userSettings.put("markdown_enabled",false);
            userSettings.put("custom_font", "{}");
            userSettings.put("savver", oneStr);
            userSettings.put("hideruler", "false");
            userSettings.put("bannerver", "0.9");
            userSettings.put("sp_ignoreuppercase","true");
            userSettings.put("sp_ignoremixedcase","true");
            userSettings.put("sp_ignorenumbered","true");
            userSettings.put("wq_wordyphrases","true");
            userSettings.put("wq_rephrasablesentences","true");
            userSettings.put("wq_improperwordchoices","true");
            userSettings.put("wq_informalwriting","false");
            userSettings.put("wq_noninclusivelanguage","false");
            userSettings.put("pasteOptions", "0");
            userSettings.put("mm_remove_blankparas",true);
            userSettings.put("AUDIO", "1");
            userSettings.put(SOUNDPREF, "xylo");
            // Concatenating with the empty string stores the notification rule as a string rather
            // than its raw value.
            userSettings.put("NotifyRule" , "" + WriterConstants.NotificationRule.NO_NOTIFICATION);
            userSettings.put("show_non_printing_char","false");
            userSettings.put("showchatbar", "false");
            userSettings.put("cloudupload_recent", "false");
            userSettings.put("onboard_msg_version", "0.0");
            userSettings.put("sp","true");
            userSettings.put("grammar","true");
            userSettings.put("mm_initiate_email","true");
            userSettings.put("mm_complete_email","true");
            userSettings.put("disabled_tools", 0);
            userSettings.put("zoomfactor", "1.0");
            userSettings.put("pageview_type", "1");
            // Column layout for a single equal-width column. The width array holds one entry for
            // the one column, and the space array is empty because one column has no gaps between
            // columns.
            JSONObject cols = new JSONObject();
            cols.put("count", 1);
            cols.put("iseqwidth", true);
            cols.put("seperator", "0");
            // The width array is parsed from text rather than built with put.
            cols.put("width", new JSONArray("[6.479in]"));
            cols.put("space", new JSONArray());
            userSettings.put("cols", cols);
            // Track-change settings are merged in last, after every other default has been put. A
            // failure fetching them lands in the generic catch below with all earlier defaults
            // already present.
            JSONObject tcDetailsJsonObj = DocumentUtil.getTrackChangeInitialSettings();
            CommonUtils.updateJSONObj(userSettings, tcDetailsJsonObj); //add the initial track changes settings
        } catch (JSONException e) {
            LOGGER.log(Level.WARNING, "Exception in getDefaultUserSettingsAsString", e);
        } catch (Exception ex ) {
            LOGGER.log(Level.WARNING, "Default Exception in getDefaultDocSettings", ex);
        }
        return userSettings;
    }
    
    /**
     * The file API is chosen by the factory for the given DocumentManagement. A failure in that
     * fetch is not caught here and propagates to the caller. Only the clean-up steps below are
     * guarded. If the fetch returns null, the has call throws inside the try, the exception is
     * logged and null is returned.
     */
    public static JSONObject getDocBodySettings(String zid, DocumentManagement documentManagement, AppRoleInfoBean appRoleInfo) throws Exception {
        JSONObject bodySettings = ZWApiFactory.getInstance().getZWFileApi(documentManagement).getDocumentSetting(zid, appRoleInfo);
        try {
            // The "inspl" entry is dropped from what callers receive, and is removed only if
            // present.
            if (bodySettings.has("inspl")) {
                bodySettings.remove("inspl");
            }
            // "locale" is a placeholder resolved to the current language. For example,
            // {"language":"locale"} becomes the LocaleUtil language. A missing key gives "" from
            // optString, so it is left alone.
            if(bodySettings.optString("language").equals("locale")) {
                bodySettings.put("language", LocaleUtil.getLanguage());
            }
        } catch(Exception e) {
            LOGGER.log(Level.WARNING, "Exception in getDocBodySettings@com.zoho.writer.util.SettingsUtil", e);
        }
        return bodySettings;
    }
    /**
     * Remote documents return false before any settings lookup. Otherwise the stored string
     * decides. A missing value for a logged-in user is saved as "true" and returns true with no
     * stats sent. A missing value for an anonymous user parses as false. "TRUE" gives true because
     * parseBoolean ignores case, while "yes" gives false. Any exception also yields false.
     */
    public static boolean getDefaultValueForImageCompression(DocumentDetailsBean userBean) {
        try {
            if(userBean.isRemote()){
                return false;
            }
            ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(userBean);
            JSONObject userSettings = zwFileApi.getUserSettings(userBean.getOwnerZuidString(), userBean.getCurrentUserZuidString());
            // A null settings object is handled exactly like a missing image_compression property.
            String imageCompressionValue = userSettings != null ? userSettings.optString("image_compression", null) : null;
            if(imageCompressionValue == null && userBean.isLogin()) {
                zwFileApi.updateUserSettingsProperty(userBean.getOwnerZuidString(), userBean.getCurrentUserZuidString(), "image_compression", "true");
                return true;
            }
            boolean isImageCompressionEnabled = Boolean.parseBoolean(imageCompressionValue);
            // Stats are reported only when this property flag is set, and only with the current
            // user's zuid. The call goes through the in-memory task executor.
            if(WriterConstants.PROPERTY_FILE.IS_IMAGE_COMPRESSION_OPTED_STATS) {
                // The keys "zuid" and "data" are the ones imageCompressionOptedStats reads. Data
                // is the parsed boolean, which that method turns back into "true" or "false".
                Map<String, Object> details = new HashMap<>();
                details.put("zuid",userBean.getCurrentUserZuidString());
                details.put("data",isImageCompressionEnabled);
                WriterInMemoryTaskExecutor.runImageCompressionOptedStats(details);
            }
            return isImageCompressionEnabled;
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in setting image compression default value", e);
            return false;
        }
    }

    /**
     * Posts one zuid/data pair as body parameters to a fixed internal path on the configured
     * server. Absent map keys are not rejected, because String.valueOf turns null into the text
     * "null", which is then logged and sent. Errors are logged at WARNING and never rethrown, so
     * callers cannot tell whether the post succeeded.
     */
    public static void imageCompressionOptedStats(Map<String, Object> params) {
        try {
            String zuid = String.valueOf(params.get("zuid"));
            String data = String.valueOf(params.get("data"));
            LOGGER.log(Level.INFO, "image compression option zuid  : {0} data  : {1}",new Object[]{zuid,data});
            // The scheme is always https and the host comes from the SERVERURL property. Only the
            // path after the host is fixed here.
            String url = "https://" + WriterConstants.PROPERTY_FILE.SERVERURL + "/v1/internal/merge/imagecompressionopted";

            Map<String,String> bodyParams = new HashMap<>();
            bodyParams.put("zuid",zuid);
            bodyParams.put("data",data);
            // The request is a POST marked as an internal-domain call. setIscSign is given the
            // writer service name before the body is attached.
            ZWHttpRequestBean req = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);
            req.setIscSign(ZW_IAM_SERVICE_NAME.ZOHO_WRITER);
            req.setBodyParams(bodyParams);
            // The return value of makeApiCall is ignored, so the response is not inspected here.
            HttpURLConnectionUtil.makeApiCall(req);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING,"Exception in add image compression stats", e);
        }
    }
    
}
