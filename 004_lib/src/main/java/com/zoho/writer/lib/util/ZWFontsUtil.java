/*
 * Resolves, fetches and rewrites font data for documents. Web fonts are read from local files,
 * while org custom fonts come as a JSON map keyed by lower-case font name; each entry holds
 * "variants" keyed by weight plus an optional "i" for italic, and each variant has a "src" map of
 * URLs. Callers get that map from getAllOrgCustomFonts (cached for a day) or getOrgCustomFonts,
 * check a variant with isOrgCustomFont, then get bytes through getFontBytes, which downloads the
 * first non-empty src URL. updateURLInCustomFonts points src URLs at font files stored in a
 * document folder. Most methods log exceptions and return an empty or null result instead of
 * throwing.
 */
package com.zoho.writer.lib.util;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.officeplatform.lib.license.api.LicenseUtils;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.sas.container.AppResources;
import com.zoho.writer.lib.common.util.WebFont;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.zcomponents.api.FontLibrary;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZWFontsUtil {

    private static final Logger LOGGER = Logger.getLogger(ZWFontsUtil.class.getName());

    /**
     * Downloads the TTF for one custom font variant. The variant key is the weight with "i"
     * appended for italics, so "700" with italic becomes "700i", and getCustomFontUrl turns it
     * into a URL. Returns null when the call throws or the response is unusable.
     */
    public static byte[] getCustomFontBytes(JSONObject orgCustomFonts,String aFontName, String variants, boolean isItalic) throws Exception {
        HttpServletRequest httpReq = null;
        byte[] responseBytes = null;
        variants = variants + ((isItalic ? "i":""));
        String fontUrl = getCustomFontUrl(orgCustomFonts, aFontName,variants,httpReq);

        try {
            ZWHttpRequestBean req = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, fontUrl, HttpURLConnectionUtil.DomainType.THIRD_PARTY_OR_USER_INPUT);
            req.setAllowedResponseBytesLength(1500000L);
            ZWHttpResponse result = HttpURLConnectionUtil.makeApiCall(req);
            int statusCode = result.getStatusCode();
            String contentType = result.getContentType();
            // Only a 200 whose content type is one of the two TTF types, compared
            // case-insensitively, yields bytes; any other response leaves the result null and logs
            // the status.
            if ( statusCode == 200 && ("font/ttf".equalsIgnoreCase(contentType) || "application/x-font-ttf".equalsIgnoreCase(contentType))) {
                    responseBytes = result.getResponseBytes();
                } else {
                    LOGGER.log(Level.INFO, "Fonts : Error while fetching font url, Status code : {0}", new Object[]{statusCode}); //No i18n
                } 

        } catch (Exception ex) {
            LOGGER.log(Level.INFO, "Exception is fetching font url {0}", new Object[]{ex}); //No i18n
        }
        return responseBytes;
    }


    /**
     * Looks up the font by its lower-cased name and takes the requested variant. If that variant
     * is null, empty or absent, it takes the first key of "variants" in iteration order instead.
     * Returns the first non-empty value in that variant's "src" map. It returns "" when no value
     * is non-empty, and also when the font or variant entry is missing, since the resulting
     * exception is logged.
     */
    public static String getCustomFontUrl(JSONObject orgCustomFonts,String fontName, String variants, HttpServletRequest httpReq) {
        String fontUrl = "";
        try {  

            JSONObject fontsInfo  = orgCustomFonts.optJSONObject(fontName.toLowerCase());         
            JSONObject variantsInfo = fontsInfo.optJSONObject("variants");
            // The empty branch keeps the requested variant as given.
            if(variants != null && !variants.equals("") && variantsInfo.has(variants)) {
            } else {
                // Fall back to the first available variant
                Iterator varis = variantsInfo.keys();
                variants = (String)varis.next();
            }
            JSONObject vari = variantsInfo.optJSONObject(variants);            
            JSONObject src = vari.optJSONObject("src");
            Iterator keys = src.keys();
            while(keys.hasNext()) {
                String key = (String) keys.next();
                fontUrl = src.optString(key);
                if(!fontUrl.isEmpty()) return fontUrl;
            }
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "Exception in getting fonts", ex);
        }
        return fontUrl;
    }

    /**
     * Maps the id through getWriterAddonId, then reads "myFonts" and then "customfonts" from the
     * font library result. A missing "myFonts" throws inside the try, so it ends with the empty
     * object. A missing "customfonts" makes optJSONObject return null, and that null is returned.
     */
    public static JSONObject getOrgCustomFonts(String zid , HttpServletRequest httpReq) {
        JSONObject customFonts = new JSONObject();
        JSONObject allFonts = new JSONObject();

        try {
            zid = getWriterAddonId(zid);
            allFonts = getAllFonts(zid,httpReq);
            JSONObject myFonts = new JSONObject();
            myFonts  = allFonts.optJSONObject("myFonts");
            customFonts = myFonts.optJSONObject("customfonts"); 
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "Exception in getting fonts", ex);
        }
        return customFonts;
    }

    /**
     * True only when the map and name are non-empty and the font's "variants" has the key weight
     * plus "i" for italic; for example, weight "400" with italic checks "400i". A null or empty
     * weight, or an unknown font, gives false.
     */
    public static boolean isOrgCustomFont(JSONObject orgCustomFonts,String aFontName, String aFontWeight, boolean isItalic) {
        if(!orgCustomFonts.isEmpty() && !aFontName.equals("")) {
            HttpServletRequest httpReq = null;            
            try {  
                 JSONObject fontsInfo  = orgCustomFonts.optJSONObject(aFontName.toLowerCase());
                 if(fontsInfo == null) {
                     return false;
                 }
                 JSONObject variantsInfo = fontsInfo.optJSONObject("variants");
                if(orgCustomFonts.has(aFontName.toLowerCase()) && aFontWeight != null && !aFontWeight.equals("") && variantsInfo != null && variantsInfo.has(aFontWeight + ((isItalic ? "i":"")))) {
                    return true;
                 } else {
                    return false;
                 }
            } catch (Exception ex) {
                LOGGER.log(Level.INFO, "Exception in fetching fonts", ex);
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Names known as web fonts are read from the file path their WebFont gives for the italic
     * flag. Every other name is treated as an org custom font and downloaded. Any exception is
     * logged and yields null.
     */
    public static byte[] getFontBytes(JSONObject orgCustomFonts,String aFontName, String aFontWeight, Boolean italic) {
        byte[] fontBytes = null;
        try {         
            if(com.zoho.writer.lib.common.util.WebFontsUtil.isWebFont(aFontName)) {
                WebFont webFontObj = com.zoho.writer.lib.common.util.WebFontsUtil.getWebFont(aFontName);
                String fontPath = webFontObj.getFontPath(aFontName,italic);
                fontBytes = FileUtil.readFile(new File(fontPath));
            } else { 
                fontBytes = getCustomFontBytes(orgCustomFonts,aFontName,aFontWeight,italic);
            }
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "Exception in getting font bytes", ex);
        }
        return fontBytes;
    }

    /**
     * Support depends only on whether the name is a known web font; the zid plays no part.
     */
    public static boolean isFontSupported(String aFontName, String zid) {
        return com.zoho.writer.lib.common.util.WebFontsUtil.isWebFont(aFontName);
    }

    /**
     * Delegates to FontLibrary.getFonts and returns an empty object if it throws. Other methods
     * here read its "myFonts" and "orgFonts" sections.
     */
    public static JSONObject getAllFonts(String zid , HttpServletRequest httpReq) {
      JSONObject allFonts = new JSONObject();
      try {
        allFonts = FontLibrary.getFonts(zid,httpReq);
      } catch (Exception ex) {
        LOGGER.log(Level.WARNING, "Exception in getting fonts", ex);
      }
      return allFonts;
    }


    /**
     * Collects the font names (keys) under "myFonts" then "webfonts", in that object's key order.
     * If either section is missing, the exception is logged and an empty array is returned.
     */
    public static JSONArray getUserWebFonts(JSONObject fontLists) {
        JSONArray userWebFontsList = new JSONArray();
        JSONObject webFonts = new JSONObject();
        try {
            JSONObject myFonts = new JSONObject();
            myFonts  = fontLists.optJSONObject("myFonts");
            webFonts = myFonts.optJSONObject("webfonts");
            Iterator fonts = webFonts.keys();
            while(fonts.hasNext()) {
                String key = (String) fonts.next();
                userWebFontsList.put(key);
            }
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "Exception in getCustomStyleFonts", ex);
        }
        return userWebFontsList;
    }


    /**
     * For each key under "orgFonts" then "webfonts", builds an entry with name and value set to
     * the WebFont's name, or the key when no WebFont is known. The entry's "type" and "fallback"
     * come from the app's default font settings and are blank when the font has none there. If the
     * "webfonts" section is missing, the result is empty.
     */
    public static JSONObject getOrgWebFonts(JSONObject fontLists) {
        ArrayList<String> userWebFontsList = new ArrayList<String>();
        JSONObject webFonts = new JSONObject();
        JSONObject fntObj = new JSONObject();
        JSONObject fntInfo = new JSONObject();
        JSONObject deffonts =  WriterConstants.APPSETTINGS.getFonts();
        try {
            JSONObject myFonts = new JSONObject();
            myFonts  = fontLists.optJSONObject("orgFonts");
            if(myFonts == null) {
                myFonts = new JSONObject();
            }
            webFonts = myFonts.optJSONObject("webfonts");
            Iterator fonts = webFonts.keys();
            JSONObject info = new JSONObject();
            String name = "";
            while(fonts.hasNext()) {
                String key = (String) fonts.next();
                userWebFontsList.add(key);
                WebFont fnt = com.zoho.writer.lib.common.util.WebFontsUtil.getWebFont(key);
                info = deffonts.optJSONObject(key);
                // Fonts absent from the default settings get an empty object, so optString yields
                // "" rather than failing.
                if(info == null) {
                    info = new JSONObject();
                }
                if(fnt != null) {
                    name = fnt.getFontName();
                } else {
                    name = key;
                }
                // A new object is needed for each font because fntInfo keeps a reference to every
                // entry it is given.
                fntObj = new JSONObject();
                fntObj.put("name", name);
                fntObj.put("value", name);
                fntObj.put("type", info.optString("type"));
                fntObj.put("fallback", info.optString("fallback"));
                fntInfo.put(key,fntObj);
            }
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "Exception in getCustomStyleFonts", ex);
        }
        return fntInfo;
    }

    /**
     * Lists the document's "fonts" folder, sorted by file name. For each file whose name matches
     * the font pattern, it finds the custom font entry by name and variant and replaces every
     * non-empty src URL with one under the document's fonts path. The last part of that URL is
     * built by WebFontsUtil.getFontNameWithExt. The result holds only fonts that have a matching
     * file, and the src objects are the same ones held in customFonts, so that map is changed too.
     */
    public static JSONObject updateURLInCustomFonts(JSONObject customFonts, String zDocId) {

        String contextModule =  AppResources.getProperty("writer.context");
        LOGGER.info("AppResource: writer.context "+ contextModule);
        // Falls back to "writer" when the context property is not set.
        if (contextModule == null) {
            contextModule = "writer";
        }
        JSONObject modifiedCustomFnts = new JSONObject();
        String fontPrefixUrl = "http://localhost:8080/" + contextModule + "/zdoc/" + zDocId + "/fonts/";

        try {
            String fontPath = ZDocUtil.getZDocFolderPath(zDocId);
            File folder = new File(fontPath+"/fonts");                
            String filePath  = folder.getAbsolutePath();
            // Returns the empty result before listing when the folder path fails validation.
            if(!FileUtil.isValidFilePath(filePath)) return modifiedCustomFnts;
            File[] files = folder.listFiles();
            JSONArray fontNames = new JSONArray();
            String variants = "";
            String fontUrl = "";
            boolean isItalic = false;
            Arrays.sort(files);
            String fontWeight = "";
            String fontStyle = "";
            for (File file : files) {
                fontNames.put(file.getName());
                // Font files are named <name><weight>[_italic].ttf
                Pattern pattern = Pattern.compile("([a-zA-Z0-9_]+)([1-9]00)(_italic)?\\.ttf");
                String fileName = file.getName();
                String fontName = "";
                Matcher matcher1 = pattern.matcher(fileName);
                if( matcher1.matches() ) {
                    // For "open_sans700_italic.ttf", group 1 is "open_sans", which becomes "open
                    // sans", the weight is "700" and the style is "_italic", giving variant
                    // "700i".
                    fontName = matcher1.group(1).replaceAll("_", " ").trim();
                    fontWeight = matcher1.group(2);
                    fontStyle = matcher1.group(3);
                } else {
                    continue;
                }
                // Group 3 is null when the file has no "_italic" suffix, so the null check makes
                // it non-italic.
                isItalic = (fontStyle != null && fontStyle.indexOf("italic") !=-1);

                variants = fontWeight + ((isItalic ? "i" : ""));

                // Files whose font has no entry in customFonts, or whose entry has no "variants",
                // are skipped.
                JSONObject fontsInfo = customFonts.optJSONObject(fontName.toLowerCase());
                if(fontsInfo == null) {
                    continue;
                }
                JSONObject variantsInfo = fontsInfo.optJSONObject("variants");
                if(variantsInfo == null) {
                    continue;
                }
                JSONObject vari = variantsInfo.optJSONObject(variants);         
                JSONObject src = vari.optJSONObject("src");

                Iterator srcKeys = src.keys();
                while(srcKeys.hasNext()) {
                    String key = (String) srcKeys.next();
                    fontUrl = src.optString(key);
                    if(!fontUrl.isEmpty()) {
                        fontUrl = fontPrefixUrl+ com.zoho.writer.lib.common.util.WebFontsUtil.getFontNameWithExt(fontName.toLowerCase(), fontWeight, isItalic);
                        src.put(key,fontUrl);
                    }

                }
                // The whole font entry is put again for each matching file, so a font with several
                // files appears once, carrying every variant rewritten so far.
                modifiedCustomFnts.put(fontName.toLowerCase(),fontsInfo);
            }
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE UPDATING CUSTOM FONTS", ex);
        }
        return modifiedCustomFnts;
    }

    /**
     * Works out the account id from the request attributes "isOrgAdmin" and "DOCUMENTMANAGEMENT"
     * and the request's document details. It then reads the custom fonts stored in the cache under
     * that id. On a miss, it fetches "orgFonts" then "customfonts" from the font library and
     * stores the JSON for 86400 seconds. Failures are logged and return whatever was built so far,
     * usually an empty object.
     */
    public static JSONObject getAllOrgCustomFonts(String zid, HttpServletRequest httpReq) throws Exception{
        JSONObject orgCustomFontsJson = new JSONObject();

        try {
           
            // A missing attribute becomes the string "null", which parses as false, so such
            // requests take the non-admin path.
            boolean isOrgAdmin = Boolean.parseBoolean(String.valueOf(httpReq.getAttribute("isOrgAdmin")));
            DocumentDetailsBean userBean = UserUtils.getDocumentDetailsBean(httpReq);
            DocumentManagement documentManagement = (DocumentManagement) httpReq.getAttribute("DOCUMENTMANAGEMENT");
            zid = getLibraryAccountId(zid, isOrgAdmin, userBean, documentManagement);
            CacheAPI cacheApi = ZWRedisFactory.getInstance().getWriterCachePool();
            String orgCustomFnts = cacheApi.getStringValue(RedisKeys.forOrgCustomFontInfo(zid)); //No I18N
            orgCustomFontsJson = (orgCustomFnts == null ? new JSONObject() : new JSONObject(orgCustomFnts));
            // A cached empty object counts as a miss, so orgs without custom fonts go back to the
            // font library on every call.
            if(orgCustomFontsJson.isEmpty()) {
                JSONObject allFonts = getAllFonts(zid,httpReq);
                JSONObject myFonts = allFonts.optJSONObject("orgFonts"); 
                if(myFonts ==  null) { myFonts = new JSONObject();}
                orgCustomFontsJson = myFonts.optJSONObject("customfonts",new JSONObject()); 
                // Cache for one day
                cacheApi.setStringValueWithExpiryInSecond(RedisKeys.forOrgCustomFontInfo(zid), 86400, orgCustomFontsJson.toString()); //No I18N
            }                
        } catch (Exception e) {
           LOGGER.log(Level.WARNING, "Exception while getting userWebFontsList", e);
        }

        return orgCustomFontsJson;
    }

    /**
     * Org admins use the given id. Other users get the "ZID" from the service details of the
     * current document, looked up by its resource id; a missing "ZID" gives "". Either id is then
     * mapped through getWriterAddonId.
     */
    public static String getLibraryAccountId(String zid,boolean isOrgAdmin, DocumentDetailsBean userBean, DocumentManagement documentManagement) throws Exception{
        String serviceName = null;
        String addonZid = null;
        
        if(isOrgAdmin) {
            return getWriterAddonId(zid);
        } else {
            userBean.getCurrentUserZuidString();
            String resourceId = userBean.getResourceId();
            ZWDocumentManagementApi zwDocumentMgntApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);
            JSONObject serviceDetails = zwDocumentMgntApi.getServiceDetails(UserUtils.getDummyUserBean(resourceId, documentManagement));
            zid = serviceDetails.optString("ZID"); //No I18N
            return getWriterAddonId(zid);
        }
    }

    /**
     * Looks up the service name for the id and its add-on id. When that add-on has a bundle id
     * other than -1, returns the id used for credit points; otherwise returns the input id
     * unchanged. A non-numeric add-on id makes Long.parseLong throw, and that exception reaches
     * the caller.
     */
    public static String getWriterAddonId(String zid) throws Exception{
        String serviceName = LicenseUtils.getServiceName(zid);
        String addonZid = ZWServiceOrgUtils.getWriterAddonZid(serviceName, zid);
        if(addonZid != null){
            long bundle_id = ZWZohoOneUtils.getBundleId(Long.parseLong(addonZid));
            if(bundle_id != -1L) {
                zid = ZWServiceOrgUtils.getZidForCreditPoints(serviceName, zid);
                return zid;
            }
        }
        return zid;
    }

}
