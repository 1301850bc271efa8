/*
 * Finds and loads fonts for documents. It tells bundled web fonts from an organisation's custom
 * fonts and finds a download URL in the custom font JSON. It then reads the font bytes from disk
 * or downloads them. Custom font data is keyed by font name; each entry has a variants object
 * keyed by weight, with a trailing i for italic, and each variant has a src object of URLs.
 * getAllFonts fetches the organisation's font library, the other getters pull its myFonts or
 * orgFonts sections, and updateURLInCustomFonts points src URLs at files in a document's fonts
 * folder.
 */
package com.zoho.writer.lib.util;

import com.zoho.officeplatform.lib.license.api.LicenseUtils;
import com.zoho.sas.container.AppResources;
import com.zoho.writer.lib.common.util.WebFont;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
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
     * Adds "i" to the weight for italic, resolves the URL through getCustomFontUrl and downloads
     * it with a GET. The body is returned only on status 200; other statuses or request failures
     * give null.
     */
    public static byte[] getCustomFontBytes(JSONObject orgCustomFonts, String aFontName, String variants, boolean isItalic) throws Exception {
        HttpServletRequest httpReq = null;
        //For italic font the corresponding font bytes are maintained with i at the end of font weight (400i)
        variants = variants + (isItalic ? "i" : "");
        // httpReq is null here, and getCustomFontUrl does not read it.
        String fontUrl = getCustomFontUrl(orgCustomFonts, aFontName, variants, httpReq);
        byte[] responseBytes = null;
        try {
            ZWHttpRequestBean req = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, fontUrl, HttpURLConnectionUtil.DomainType.EXTERNAL);
            ZWHttpResponse result = HttpURLConnectionUtil.makeApiCall(req);            
            int statusCode = result.getStatusCode();
            if (statusCode == 200) {
                responseBytes = result.getResponseBytes();                
            }         
        } catch (Exception ex) {
            LOGGER.log(Level.INFO, "Exception is fetching font url {0}", new Object[] { ex });
        }
        return responseBytes;
    }
    
    /**
     * Uses the requested variant if present; when it is empty or missing, it uses whichever key
     * the variants iterator yields first. It returns the first non-empty src URL, or "" when none
     * exists. A missing font or variants entry throws inside the try, so the result is also "".
     */
    public static String getCustomFontUrl(JSONObject orgCustomFonts, String fontName, String variants, HttpServletRequest httpReq) {        
        String fontUrl = "";
        try {                   
            JSONObject fontsInfo = orgCustomFonts.optJSONObject(fontName);
            JSONObject variantsInfo = fontsInfo.optJSONObject("variants");            
           
            //Fall back to the first variant when the requested one is missing
            if (variants == null || variants.equals("") ) {
              Iterator varis = variantsInfo.keys();
              variants = (String) varis.next();
            } else if (!variantsInfo.has(variants)) {
              Iterator varis = variantsInfo.keys();
              variants = (String) varis.next();              
            }
            JSONObject vari = variantsInfo.optJSONObject(variants);
            JSONObject src = vari.optJSONObject("src");
            Iterator keys = src.keys();
            // If every src value is empty the loop ends with fontUrl as "".
            while(keys.hasNext()) {
              String key = (String) keys.next();
              fontUrl = src.optString(key);              
              if (!fontUrl.isEmpty()) {
                break;
              }            
           }
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "Exception in getting fonts", ex);
        }
        return fontUrl;
    }
  
   /**
    * A result without myFonts throws before assignment and leaves the empty object. A result whose
    * myFonts has no customfonts section gives null.
    */
   public static JSONObject getOrgCustomFonts(String zid, HttpServletRequest httpReq) {
        JSONObject customFonts = new JSONObject();
        JSONObject allFonts = new JSONObject();        
        try {
            allFonts = getAllFonts(zid, httpReq);            
            JSONObject myFonts = new JSONObject();            
            myFonts = allFonts.optJSONObject("myFonts");            
            customFonts = myFonts.optJSONObject("customfonts");           
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "Exception in getting fonts", ex);
        }
        return customFonts;
   }
    
    /**
     * True only when the font exists and its variants contain the exact weight key, with "i" added
     * for italic. Unlike getCustomFontUrl, there is no fallback to another variant. A missing
     * variants object throws and gives false.
     */
    public static boolean isOrgCustomFont(JSONObject orgCustomFonts, String aFontName, String aFontWeight, boolean isItalic) {
      if (orgCustomFonts.isEmpty() || aFontName.equals("")) {
          return false;
      }      
      HttpServletRequest httpReq = null;
      try {            
          JSONObject fontsInfo = orgCustomFonts.optJSONObject(aFontName);
          if (fontsInfo == null) {
              return false;
          }
          JSONObject variantsInfo = fontsInfo.optJSONObject("variants");
          //Checking the exact requested fontweight present or not, If italic it will be added with i.
          if (!orgCustomFonts.has(aFontName) || aFontWeight == null || aFontWeight.equals("")
                  || !variantsInfo.has(aFontWeight + (isItalic ? "i" : ""))) {
              return false;
          }
      } catch (Exception ex) {
          LOGGER.log(Level.INFO, "Exception in fetching fonts", ex);
          return false;
      }
      return true;
    }
    
    /**
     * Web fonts are read from a local path. Every other name goes to getCustomFontBytes with the
     * weight as the variant key. Any failure, including unboxing a null italic on the custom path,
     * gives null.
     */
    public static byte[] getFontBytes(JSONObject orgCustomFonts, String aFontName, String aFontWeight, Boolean italic) {
        byte[] fontBytes = null;
        try {
            if (com.zoho.writer.lib.common.util.WebFontsUtil.isWebFont(aFontName)) {
                WebFont webFontObj = com.zoho.writer.lib.common.util.WebFontsUtil.getWebFont(aFontName);
                String fontPath = webFontObj.getFontPath(aFontName, italic);
                fontBytes = FileUtil.readFile(new File(fontPath));
            } else {
                fontBytes = getCustomFontBytes(orgCustomFonts, aFontName, aFontWeight, italic);
            }
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING,"Exception in getting font bytes",ex );
        }
        return fontBytes;
    }
    
    /**
     * Only bundled web fonts count as supported; custom fonts are not checked.
     */
    public static boolean isFontSupported(String aFontName, String zid) {        
        boolean isFont = com.zoho.writer.lib.common.util.WebFontsUtil.isWebFont(aFontName);

        return isFont;
    }
    
    /**
     * If the organisation has a Writer add-on zid whose bundle id is not -1, the library is
     * queried with the zid from getZidForCreditPoints instead. Any failure, such as a non-numeric
     * add-on zid, gives an empty object.
     */
    public static JSONObject getAllFonts(String zid, HttpServletRequest httpReq) {
        JSONObject allFonts = new JSONObject();
        try {            
            String serviceName = LicenseUtils.getServiceName(zid);
            String addonZid = ZWServiceOrgUtils.getWriterAddonZid(serviceName, zid);
            if(addonZid != null) {
                long bundle_id = ZWZohoOneUtils.getBundleId(Long.parseLong(addonZid));
                if(bundle_id != -1) {
                    zid = ZWServiceOrgUtils.getZidForCreditPoints(serviceName, zid);
                }
            }
            allFonts = FontLibrary.getFonts(zid, httpReq);           
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "Exception in getting fonts", ex);
        }
        return allFonts;
    }

    /**
     * Lists the key names of myFonts.webfonts. A missing section throws inside the try and gives
     * an empty array.
     */
    public static JSONArray getUserWebFonts(JSONObject fontLists) {
        JSONArray userWebFontsList = new JSONArray();
        JSONObject webFonts = new JSONObject();    
        try {           
            JSONObject myFonts = new JSONObject();            
            myFonts = fontLists.optJSONObject("myFonts");            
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
     * Returns one entry per org web font key with name, value, type and fallback. The name is the
     * WebFont's name when known, otherwise the key. Type and fallback come from the app font
     * settings, or are empty strings when the key is not there. An orgFonts section without
     * webfonts gives an empty result.
     */
    public static JSONObject getOrgWebFonts(JSONObject fontLists) {
        ArrayList<String> userWebFontsList = new ArrayList<>();
        JSONObject webFonts = new JSONObject(); 
        JSONObject fntObj = new JSONObject(); 
        JSONObject fntInfo = new JSONObject(); 
        JSONObject deffonts = WriterConstants.APPSETTINGS.getFonts();
        try {           
            JSONObject myFonts = new JSONObject();            
            myFonts = fontLists.optJSONObject("orgFonts");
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
                if(info == null) {
                    info = new JSONObject();
                }
                if(fnt != null) {
                    name = fnt.getFontName();
                } else {
                    name = key;
                }
                fntObj = new JSONObject();
                fntObj.put("name", name);
                fntObj.put("value", name);
                fntObj.put("type", info.optString("type"));
                fntObj.put("fallback", info.optString("fallback"));
                fntInfo.put(key, fntObj);
            }
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "Exception in getCustomStyleFonts", ex);
        }
        return fntInfo;
    }

    public static JSONObject updateURLInCustomFonts(JSONObject customFonts, String zDocId){
        String contextModule = AppResources.getProperty("writer.context");
            LOGGER.info("AppResource: writer.context "+contextModule);
            // Falls back to "writer" when the property is not set.
            if(contextModule == null){
                contextModule = "writer";
            }
        JSONObject modifiedCustomFnts = new JSONObject();
        String fontPrefixUrl = "http://localhost:8080/"+contextModule+"/zdoc/"+zDocId+"/fonts/";
        try{
            String fontPath = ZDocUtil.getZDocFolderPath(zDocId);
            File folder = new File(fontPath + "/fonts");
            // listFiles returns null for a missing folder; the sort then throws and the method
            // returns an empty object.
            File[] files = folder.listFiles();
            JSONArray fontNames = new JSONArray();
            String variants = "";
            String fontUrl = ""; 
            boolean isItalic = false;

            // Sorting by file name makes the processing order independent of the file system's
            // listing order.
            Arrays.sort(files);
            String fontName = "";
            String fontWeight = "";
            String fontStyle = "";                
            // File names look like <name><weight>[_italic].ttf
            Pattern pattern = Pattern.compile("([a-zA-Z0-9_]+)([1-9]00)(_italic)?\\.ttf");
            Matcher matcher = null;
            for (File file : files) {
                fontNames.put(file.getName());
                // Only fontName is reset for each file; weight and style carry over from the last
                // file that matched the pattern.
                fontName = "";
                // Initiate the Matcher class to extract the groups which we need
                matcher = pattern.matcher(file.getName());
                if (matcher.matches()) {
                  fontName = matcher.group(1).replaceAll("_"," ").trim();
                  fontWeight = matcher.group(2);
                  fontStyle = matcher.group(3);
                }

                isItalic = fontStyle != null && fontStyle.indexOf("italic") != -1;
                variants = fontWeight + (isItalic ? "i" : "");                
                // getJSONObject throws for a name not in customFonts, which stops the loop and
                // returns the fonts gathered so far.
                JSONObject fontsInfo = customFonts.getJSONObject(fontName);
                JSONObject variantsInfo = fontsInfo.optJSONObject("variants");          
                JSONObject vari = variantsInfo.optJSONObject(variants);
                JSONObject src = vari.optJSONObject("src");
                Iterator srcKeys = src.keys();
                while(srcKeys.hasNext()) {
                    String key = (String) srcKeys.next();
                    fontUrl = src.optString(key);
                    if(!fontUrl.isEmpty()){
                        // Every non-empty src entry of the variant is set to the same local URL
                        // built from the folder prefix and the file name.
                        fontUrl = fontPrefixUrl+com.zoho.writer.lib.common.util.WebFontsUtil.getFontNameWithExt(fontName , fontWeight , isItalic);
                        src.put(key,fontUrl);
                    }
                }
                // fontsInfo is the object held inside customFonts, so the input also sees the
                // rewritten URLs. The result only includes fonts that have a file in the folder.
                modifiedCustomFnts.put(fontName,fontsInfo);
            }
        }catch(Exception ex){
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE UPDATING CUSTOM FONTS", ex);   
        }
        return modifiedCustomFnts;
    }
}
