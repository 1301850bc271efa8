/*
 * Builds the web-font data a page needs to render documents and pads. It maps font keys (a
 * lowercase family name, optionally followed by "bold", "italic" or "bolditalic") to font-file
 * base URLs and picks the subset that a document or pad theme uses. It then turns that subset into
 * an @font-face style element and a hidden loader span. On one path, name-to-path JSON goes
 * through buildWebfontTextObject into {key:{url}} objects, which getUsedWebFonts filters and
 * getStyleElement and getLoadHTML render. On the other, font lists from FCUtil are matched against
 * document styles and rendered by getHtmlAndSyleElement. Most methods catch exceptions, log a
 * warning and return whatever they had built so far.
 */
package com.zoho.writer.lib.util;

import com.zoho.fcomponents.util.FCUtil;
import com.zoho.writer.lib.constants.DocumentDetailsBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only static helpers, with no instance state. The string fields below are fragments that
 * getStyleElement joins in a fixed order.
 */
public class WebFontsUtil {
  
  private static final Logger LOGGER = Logger.getLogger( WebFontsUtil.class.getName() );
  
  /**
   * Theme font groups: each top-level key is a group whose value maps variant keys to font path
   * names. It holds the same content as the literals the pad methods parse.
   */
  private static final String FONTS_COMBINATIONS_STR = "{'cousine': {'cousine': 'cousine', 'cousinebold': 'cousinebold', 'cousineitalic': 'cousineitalic', 'cousinebolditalic': 'cousinebolditalic'},'droid serif': {'droid serif': 'droidserif', 'droid serifbold': 'droidserifbold', 'droid serifitalic': 'droidserifitalic', 'droid serifbolditalic': 'droidserifbolditalic'},'philosopher': {'philosopher': 'philosopher', 'philosopherbold':'philosopherbold', 'philosopheritalic':'philosopheritalic', 'philosopherbolditalic':  'philosopherbolditalic'},'yanone kaffeesatz': {'yanone kaffeesatz': 'yanonekaffeesatzregular', 'yanone kaffeesatzbold': 'yanonekaffeesatzbold'}}";
  
  /**
   * Indexed by themeId in getPadUsedWebFonts. Each entry is a comma-separated list of group keys
   * from the theme table; index 1 names two groups, and the last entry names none. The entries are
   * split without trimming, so their parts must equal the group keys exactly.
   */
  public static final String[] PAD_THEMES_FONTS_COMBINATIONS = {"droid serif","yanone kaffeesatz,droid serif","cousine","philosopher",""};
  
  private static String fontFaceStr = "@font-face{font-family:\'";
  
  private static String fotnWeightStr = "\';font-weight:";
  
  /**
   * Weight key read from each font object. The objects made by buildWebfontTextObject carry only
   * "url", so for them the default "400" is always used.
   */
  private static String fontWeightKey = "weight";
  
  private static String forWeightDefaultVal = "400";
  
  private static String fotStryleStr = ";font-style:";
  
  /**
   * Style key, read the same way. It falls back to "normal" when the object has no style entry.
   */
  private static String fontStyleKey = "style";
  
  private static String fontStyleDefaultVal = "normal";
  
  private static String fontSrcUrlStr = ";src:url(";
  
  private static String fontUrlStr = "url";
  
  private static String formatWoffStr = ") format(\'woff\');}"; 
  
  /**
   * Closes the woff2 source and opens the second url, so browsers without woff2 support use the
   * woff file.
   */
  private static String fontWoff2UrlEndStr = ") format(\'woff2\'), url(";
  
  /**
   * File names appended to a font's base URL. For example, base U gives U/font.woff2 and
   * U/font.woff.
   */
  private static String fontWoffStr = "/font.woff";
  
  private static String fontWoff2Str = "/font.woff2";

  
  /**
   * Returns the full default catalog as {key:{url}}, or an empty object for unsupported customers.
   * getUsedWebFonts builds lookup keys in the catalog's family+bold+italic form, so new entries
   * must follow that pattern. The literal is parsed on each call, so every caller gets its own
   * object.
   */
  public static JSONObject getDefaultFonts() {
    JSONObject fonts = new JSONObject();
    try {
      if(isUnsupportedCustomer()) {
        return fonts;
      }
      // The literal uses single quotes, which org.json's parser accepts. Its values are path
      // segments under the webfonts server, not display names.
      String fontsNameArrayStr = "{'arvo':'arvo', 'arvobold': 'arvobold', 'arvoitalic': 'arvoitalic', 'arvobolditalic': 'arvobolditalic','cousine': 'cousine', 'cousinebold': 'cousinebold', 'cousineitalic': 'cousineitalic', 'cousinebolditalic': 'cousinebolditalic','didact gothic':'didactgothic','droid sans': 'droidsans', 'droid sansbold': 'droidsansbold','gruppo': 'gruppo','homemade apple': 'homemadeapple','josefin sans': 'josefinsans', 'josefin sansbold': 'josefinsansbold', 'josefin sansitalic': 'josefinsansitalic', 'josefin sansbolditalic': 'josefinsansbolditalic','kaushan script': 'kaushanscriptregular','kelly slab': 'kellyslabregular','lato': 'latoregular', 'latobold': 'latobold', 'latoitalic': 'latoitalic', 'latobolditalic': 'latobolditalic','lobster': 'lobster','lora': 'lora', 'lorabold': 'lorabold', 'loraitalic': 'loraitalic', 'lorabolditalic': 'lorabolditalic','open sans': 'opensans', 'open sansbold': 'opensansbold', 'open sansitalic': 'opensansitalic', 'open sansbolditalic': 'opensansbolditalic','nixie one': 'nixieoneregular','open sans condensed': 'opensanscondensedlight', 'open sans condensedbold': 'opensanscondensedbold','oswald': 'oswaldregular', 'oswaldbold': 'oswaldbold','philosopher': 'philosopher', 'philosopherbold':'philosopherbold', 'philosopheritalic':'philosopheritalic', 'philosopherbolditalic':  'philosopherbolditalic','pt sans': 'ptsansregular', 'pt sansbold': 'ptsansbold', 'ptsansitalic': 'ptsansitalic', 'pt sansbolditalic': 'ptsansbolditalic','pt sans narrow': 'ptsansnarrow', 'pt sans narrowbold': 'ptsansnarrowbold', 'raleway': 'raleway', 'ralewaybold': 'ralewaybold','roboto': 'robotoregular', 'robotobold': 'robotobold', 'robotoitalic': 'robotoitalic', 'robotobolditalic': 'robotobolditalic','roboto condensed': 'robotocondensedregular', 'roboto condensedbold': 'robotocondensedbold', 'roboto condenseditalic': 'robotocondenseditalic', 'roboto condensedbolditalic': 'robotocondensedbolditalic','salsa': 'salsaregular','special elite': 'specialeliteregular','source sans pro': 'sourcesansproregular', 'source sans probold': 'sourcesansprobold', 'source sans proitalic': 'sourcesansproit', 'source sans probolditalic': 'sourcesansproboldit','ubuntu': 'ubuntu', 'ubuntubold': 'ubuntubold', 'ubuntuitalic': 'ubuntuitalic', 'ubuntubolditalic': 'ubuntubolditalic','yanone kaffeesatz': 'yanonekaffeesatzregular', 'yanone kaffeesatzbold': 'yanonekaffeesatzbold','osp din':'ospdin', 'cabin' : 'cabinregular', 'cabinbold' : 'cabinbold', 'cabinbolditalic' : 'cabinbolditalic','cabinitalic':'cabinitalic', 'cabin sketch': 'cabinsketchregular', 'cabin sketchbold' : 'cabinsketchbold','league gothic':'leaguegothic','latin modern roman':'lmroman10regular','latin modern romanbold':'lmroman10bold','latin modern romanbolditalic':'lmroman10bolditalic', 'latin modern romanitalic' : 'lmroman10italic','tex gyre heros': 'texgyreherosregular', 'tex gyre herosbold':'texgyreherosbold', 'tex gyre herosbolditalic': 'texgyreherosbolditalic','tex gyre herositalic' : 'texgyreherositalic', 'alegreya' : 'alegreyaregular', 'alegreyabold' : 'alegreyabold','alegreyaitalic' : 'alegreyaitalic', 'alegreyabolditalic' : 'alegreyabolditalic', 'quicksand' :'quicksandregular','quicksandbold' : 'quicksandbold', 'quicksandbolditalic' : 'quicksandbolditalic', 'quicksanditalic' : 'quicksanditalic','colaborate' : 'colaborateregular', 'colaboratebold' : 'colaboratebold', 'titillium web' : 'titilliumwebregular','titillium webbold' : 'titilliumwebbold', 'titillium webbolditalic' : 'titilliumwebbolditalic','unna':'unnaregular', 'rokkitt' : 'rokkitt', 'rokkittbold' : 'rokkittbold', 'otama ep' :'otamaep','droid serif': 'droidserif', 'droid serifbold': 'droidserifbold', 'droid serifitalic': 'droidserifitalic', 'droid serifbolditalic': 'droidserifbolditalic'}";
      // A parse failure is caught below, and the method then returns the empty object created
      // above.
      JSONObject fontsNameArray = new JSONObject(fontsNameArrayStr);
      fonts = buildWebfontTextObject(fontsNameArray); 
    } catch ( JSONException ex ) {
      LOGGER.log( Level.WARNING, "Exception in getDefaultFonts",  ex);
    } catch  (Exception ex) {
      LOGGER.log( Level.WARNING, "Exception in getDefaultFonts",  ex);
    }
    LOGGER.fine( "getDefaultFonts :::  "+fonts);
    return fonts;
  }
  
   public static JSONObject buildWebfontTextObject(JSONObject fontsNameJson) {
     JSONObject fontsObject = new JSONObject();
      try {
        Iterator<String> keys  = fontsNameJson.keys();
        while (keys.hasNext()) {
          String fontName = keys.next();
          String fontUrlStr = fontsNameJson.getString(fontName);
          JSONObject fontObject  = new JSONObject().put("url", "https://"+ WOConstants.webfonts_staticserver+ "/" +fontUrlStr);
          fontsObject.put(fontName, fontObject);
        }
      } catch(Exception e) {
        LOGGER.log( Level.WARNING, "Exception in buildWebfontText",  e);
      }
      return fontsObject;
    }
  
  /**
   * Returns one fixed group from the theme table, expanded to url objects. It is the same group as
   * index 0 of PAD_THEMES_FONTS_COMBINATIONS. Unsupported customers get an empty object.
   */
  public static JSONObject getNewPadWebFonts() {
    JSONObject fonts = new JSONObject();
    try {
      if(isUnsupportedCustomer()) {
        return fonts;
      }
      JSONObject fontsCombinationObj = new JSONObject("{'cousine': {'cousine': 'cousine', 'cousinebold': 'cousinebold', 'cousineitalic': 'cousineitalic', 'cousinebolditalic': 'cousinebolditalic'},'droid serif': {'droid serif': 'droidserif', 'droid serifbold': 'droidserifbold', 'droid serifitalic': 'droidserifitalic', 'droid serifbolditalic': 'droidserifbolditalic'},'philosopher': {'philosopher': 'philosopher', 'philosopherbold':'philosopherbold', 'philosopheritalic':'philosopheritalic', 'philosopherbolditalic':  'philosopherbolditalic'},'yanone kaffeesatz': {'yanone kaffeesatz': 'yanonekaffeesatzregular', 'yanone kaffeesatzbold': 'yanonekaffeesatzbold'}}");
      // optJSONObject returns null if the key is absent. buildWebfontTextObject then fails inside
      // its own catch and returns an empty object.
      JSONObject fontCombinations = fontsCombinationObj.optJSONObject("droid serif");
      JSONObject fontObject = buildWebfontTextObject(fontCombinations);
      fonts = fontObject;
      } catch(Exception ex) {
        LOGGER.log(Level.WARNING,"Exception in getNewPadWebFonts", ex);
      }
      LOGGER.fine( "getNewPadWebFonts ::: "+fonts);
      return fonts;
    }
  
  /**
   * Expands each group key named by PAD_THEMES_FONTS_COMBINATIONS[themeId] and combines the
   * results into fonts through CommonUtils.mergeJSONObjects. A themeId outside 0..4 throws
   * ArrayIndexOutOfBoundsException, which is caught and logged, so nothing is added.
   */
  public static JSONObject getPadUsedWebFonts(int themeId) {
    JSONObject fonts = new JSONObject();
    try {
      JSONObject fontsCombinationObj = new JSONObject("{'cousine': {'cousine': 'cousine', 'cousinebold': 'cousinebold', 'cousineitalic': 'cousineitalic', 'cousinebolditalic': 'cousinebolditalic'},'droid serif': {'droid serif': 'droidserif', 'droid serifbold': 'droidserifbold', 'droid serifitalic': 'droidserifitalic', 'droid serifbolditalic': 'droidserifbolditalic'},'philosopher': {'philosopher': 'philosopher', 'philosopherbold':'philosopherbold', 'philosopheritalic':'philosopheritalic', 'philosopherbolditalic':  'philosopherbolditalic'},'yanone kaffeesatz': {'yanone kaffeesatz': 'yanonekaffeesatzregular', 'yanone kaffeesatzbold': 'yanonekaffeesatzbold'}}");
      // For themeId 1 this gives two exact group keys, which are looked up in turn. The empty last
      // entry splits into a single element that matches no group.
      String[] usedThemeFonts = PAD_THEMES_FONTS_COMBINATIONS[themeId].split(",");
      for(String fontName : usedThemeFonts) {
        JSONObject fontCombinations = fontsCombinationObj.optJSONObject(fontName);
        JSONObject fontObject = buildWebfontTextObject(fontCombinations);
        CommonUtils.mergeJSONObjects(fonts,fontObject);
      }
      } catch(Exception ex) {
        LOGGER.log(Level.WARNING,"Exception in getPadUsedWebFonts", ex);
      }
      LOGGER.fine( "getPadUsedWebFonts  ::: "+fonts);
      return fonts;
    }
  
  /**
   * Expands every group in the theme table and merges them, giving all fonts any pad theme can
   * use. Unsupported customers get an empty object.
   */
  public static JSONObject getPadThemesWebFonts() {
    JSONObject fonts = new JSONObject();
    try {
      if(isUnsupportedCustomer()) {
        return fonts;
      }
      JSONObject fontsCombinationObj = new JSONObject("{'cousine': {'cousine': 'cousine', 'cousinebold': 'cousinebold', 'cousineitalic': 'cousineitalic', 'cousinebolditalic': 'cousinebolditalic'},'droid serif': {'droid serif': 'droidserif', 'droid serifbold': 'droidserifbold', 'droid serifitalic': 'droidserifitalic', 'droid serifbolditalic': 'droidserifbolditalic'},'philosopher': {'philosopher': 'philosopher', 'philosopherbold':'philosopherbold', 'philosopheritalic':'philosopheritalic', 'philosopherbolditalic':  'philosopherbolditalic'},'yanone kaffeesatz': {'yanone kaffeesatz': 'yanonekaffeesatzregular', 'yanone kaffeesatzbold': 'yanonekaffeesatzbold'}}"); 
      Iterator<String> keys  = fontsCombinationObj.keys();
      while (keys.hasNext()) {
        // getJSONObject is safe here because every value in the literal is an object. The merged
        // result depends on CommonUtils.mergeJSONObjects when keys repeat across groups.
        JSONObject fontCombinations = fontsCombinationObj.getJSONObject(keys.next());
        JSONObject fontObject = buildWebfontTextObject(fontCombinations);
        CommonUtils.mergeJSONObjects(fonts,fontObject);
      }
      } catch(Exception ex) {
        LOGGER.log(Level.WARNING,"Exception in getPadThemesWebFonts", ex);
      }
      LOGGER.fine("getPadThemeWebFonts  ::: "+fonts);
      return fonts;
    }

  /**
   * Filters the default catalog down to the fonts a document uses. It reads two sources: the ff,
   * fw and fs fields of the formats in docContent's "styles" array, and the paragraph styles under
   * defaults.styles.para. If "styles" is missing or is not an array, getJSONArray throws, and an
   * empty result is returned.
   */
  public static JSONObject getUsedWebFonts(JSONObject docContent) {
    JSONObject usedWebFonts = new JSONObject();
    try {
      JSONObject defWebFonts = getDefaultFonts();
      JSONArray formats = docContent.getJSONArray("styles");
      // Keys inside each format object: ff is the family list, fw the weight and fs the style.
      String fontName = null,fontFamily = "ff",fontWeight = "fw",fontStyle = "fs";
      String[] fontNameParts = new String[0];
      int fontsLen = 0;
      JSONObject formatObj = new JSONObject();
      long len = formats.length();
      for(int idx = 0;idx<len;idx++) {
        formatObj = formats.optJSONObject(idx);
        if(formatObj != null && formatObj.has(fontFamily)) {
         // Lowercased to match the catalog keys. The value may be a comma-separated fallback list.
         fontName = (formatObj.getString(fontFamily)).toLowerCase();
         fontNameParts = fontName.split(",");
         fontsLen = fontNameParts.length;
         // Suffixes are added in the catalog's order, bold then italic. For example, ff "abc,xyz"
         // with fw "bold" and fs "italic" gives the candidates "abcbolditalic" and
         // "xyzbolditalic".
         for(int i = 0;i < fontsLen; i++) {
          fontNameParts[i] += "bold".equals(formatObj.optString(fontWeight))?"bold" : "";
          fontNameParts[i] += "italic".equals(formatObj.optString(fontStyle))?"italic" : "";
          // Adds the first candidate that is in the catalog and not yet recorded, then stops that
          // format's scan. If a family was already recorded, the scan moves on, so a later
          // fallback can be added too.
          if(defWebFonts.has(fontNameParts[i]) && !usedWebFonts.has(fontNameParts[i])) {
            usedWebFonts.put(fontNameParts[i], defWebFonts.optJSONObject(fontNameParts[i]));
           break;
          }
         }
        }
      }
      //Used Headings Styles Fonts
      JSONObject styleObj =  docContent.optJSONObject("defaults").optJSONObject("styles");
      // Uses an empty map when there are no styles or no para entry, so getCustomStyleFonts then
      // iterates nothing. A missing defaults object throws on the line above; the catch below ends
      // the method with the format fonts already found.
      JSONObject headings = styleObj != null && styleObj.optJSONObject("para") != null ? styleObj.optJSONObject("para") : new JSONObject();
      // Names returned here are matched without weight or style suffixes, so only plain family
      // keys can match in the loop below.
      JSONArray usedCustomFonts = getCustomStyleFonts(headings,docContent);
      len = usedCustomFonts.length();
      for(int idx = 0;idx < len;idx++){
        // Lowercased and looked up as-is. Keys already found through the formats loop are not
        // replaced.
        fontName = (usedCustomFonts.optString(idx)).toLowerCase();
        if(fontName != null && defWebFonts.has(fontName) && !usedWebFonts.has(fontName))  {
         usedWebFonts.put(fontName, defWebFonts.optJSONObject(fontName));
        }
      }
 
     } catch(Exception ex) {
       LOGGER.log(Level.WARNING,"Exception in getUsedWebFonts", ex);
     }
     LOGGER.fine("usedWebFonts JSONObject  "+usedWebFonts);
     return usedWebFonts;
   }
  
  /**
   * Walks each paragraph style and reads its textFormat.ff, resolving theme placeholders to the
   * theme's latin family. It then copies the entries of splittedFonts into the result. Any
   * exception ends the walk, and the array gathered so far is returned.
   */
  public static JSONArray getCustomStyleFonts(JSONObject aHeadingStyles,JSONObject docContent) {
    JSONArray usedFonts = new JSONArray();
    try {
        String ffStr = "ff",textFormatStr = "textFormat";   
        Iterator<String> keys  = aHeadingStyles.keys();
        while (keys.hasNext()) {
          // getJSONObject throws if a style value or its textFormat is not an object, and the
          // catch then ends the loop.
          JSONObject headingObjValue = aHeadingStyles.getJSONObject(keys.next());
          String fontName = headingObjValue.getJSONObject(textFormatStr).optString(ffStr);
          // These four values point to a theme font instead of naming a family. A name containing
          // "major" selects defaults.theme.font.major, and any other selects minor; for example,
          // "#major" resolves to theme.font.major.latin. If theme, font or the chosen entry is
          // missing, a NullPointerException is thrown and caught below.
          if(fontName.equals("zwmajor") || fontName.equals("zwminor") || fontName.equals("#minor") || fontName.equals("#major")) {
             JSONObject themeObj  = docContent.getJSONObject("defaults").optJSONObject("theme"); //NO I18N
             JSONObject fontObj = themeObj.optJSONObject("font"); //NO I18N
             JSONObject valObj =  fontObj.optJSONObject(fontName.indexOf("major") != -1 ? "major" : "minor");
             fontName = valObj.optString("latin");
          }  
          
          JSONArray splittedFonts = new JSONArray();
          int fontsLen = 0;
          fontsLen = splittedFonts.length();
          for(int i = 0; i < fontsLen; i++) {
            String currentFont = splittedFonts.optString(i);
            usedFonts.put(currentFont);
          }
        }
      
    } catch (Exception ex) {
      LOGGER.log(Level.WARNING,"Exception in getCustomStyleFonts", ex);
    }
    return usedFonts;
  }

  /**
   * Renders the default catalog. The customer check runs in both getDefaultFonts and the overload,
   * and an unsupported customer gets "".
   */
  public static String getStyleElement() {
    return getStyleElement(getDefaultFonts());
  }
  
  public static String getStyleElement(JSONObject webFonts) {
    if (isUnsupportedCustomer()) {
      return "";
    }
    StringBuilder defSty = new StringBuilder();
    defSty.append("<style id=\"webfonts-style\" type=\"text/css\">");
    try { 
      Iterator<String> keys  = webFonts.keys();
      while(keys.hasNext()) {
        String webFontName = keys.next();
        // getJSONObject throws if a value is not an object. Rules already appended are kept, and
        // the closing tag is still added after the catch.
        JSONObject webFont = webFonts.getJSONObject(webFontName);
        defSty.append(fontFaceStr)
        .append(webFontName)
        .append(fotnWeightStr)
        .append(webFont.optString(fontWeightKey,forWeightDefaultVal))
        .append(fotStryleStr)
        .append(webFont.optString(fontStyleKey,fontStyleDefaultVal))
        .append(fontSrcUrlStr)
        .append(webFont.optString(fontUrlStr)+fontWoff2Str)
        .append(fontWoff2UrlEndStr)
        .append(webFont.optString(fontUrlStr)+fontWoffStr)
        .append(formatWoffStr);
      }
      
    } catch (Exception ex){
      LOGGER.log( Level.WARNING, "Exception in getStyleElement",  ex);
    }
    defSty.append("</style>");
    String returnVal = defSty.toString();
    LOGGER.fine("WebFonts style element: "+ returnVal);
    return returnVal;
  } 
  
  public static String getLoadHTML(JSONObject webFonts) {
    if(isUnsupportedCustomer()) {
      return "";
    }
    StringBuilder html = new StringBuilder();
    html.append("<span id=\"webfonts-loader\" style=\"position:absolute;left:-50000px;top:-50000px;z-index:-50000;\"><span style=\"display:inline-block;\">");
    try {
      String spanOpenStr = "<span style=\"font-family:\'";
      String spanCloseStr = "\';\">abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ</span>";
      Iterator<String> keys  = webFonts.keys();
      while (keys.hasNext()) {
        String webFontName = keys.next();
        html.append(spanOpenStr)
        .append(webFontName)
        .append(spanCloseStr);
      }
    } catch (Exception ex){
      LOGGER.log(Level.WARNING, "Exception in getLoadHTML", ex);
    }
    html.append("</span></span>");
    String returnVal = html.toString();
    LOGGER.fine("WebFonts load HTML: "+returnVal);
    return returnVal;
  }
  
  /**
   * True unless one of the two GeneralUtils customer checks passes. The default, new-pad and
   * theme-wide font methods and both renderers use it to return empty output.
   */
  public static boolean isUnsupportedCustomer() {
    return !(GeneralUtils.isZohoCustomer() || GeneralUtils.isOnenOneCustomer()); 
  }
  //Get the user fonts list from fcomponents
  public static ArrayList<String> getWebFontsDetails(JSONObject docContent,DocumentDetailsBean userBean){
    // Remote documents get an empty list. Otherwise the user's comma-separated font string from
    // FCUtil is split, and exact duplicates are dropped in first-seen order; for example, "a,b,a"
    // gives [a, b]. docContent is not read, and the entries are not trimmed.
    ArrayList<String> userWebFontsList = new ArrayList<String>();

    try {
      if(!userBean.isRemote()) {
        String userFonts    = FCUtil.getUserFonts(UserUtils.getZUID());
        String[] userFontsArray = userFonts.split(",");
        int len = userFontsArray.length;
        for(int i = 0; i < len; i++) {
          String currentFont = userFontsArray[i];
          if(!userWebFontsList.contains(currentFont)) {
            userWebFontsList.add(currentFont);
          }
        }
      }

    } catch(Exception ex) {
      LOGGER.log( Level.WARNING,  "Exception in getUsedWebFonts",    ex);
    }
    return userWebFontsList;
  }
  
  //Get the formatted webfontshtml and style element for user and documents fonts list
  public static JSONObject getWebFontHtmlAndStyleEle(ArrayList<String> fontsList) {
    // FCUtil expands the names into font detail objects carrying "family" and "fontFace", which
    // are then rendered. Any failure yields an empty object, without the three keys.
    JSONObject userWebFonts = new JSONObject();
    JSONArray styleEleArr = new JSONArray();
    try {
      styleEleArr = FCUtil.getFontDetailsWithDefaultVariants(fontsList);
      userWebFonts = getHtmlAndSyleElement(styleEleArr);
    } catch(Exception ex) {
      LOGGER.log( Level.WARNING,  "Exception in getUsedWebFonts",    ex);
    }
    
    return userWebFonts;
  }
  
  //Get formatted webfontshtml and style element for webfonts
  public static JSONObject getHtmlAndSyleElement(JSONArray fonts) throws JSONException {
    // Returns {fontsList, fontHtml, styleElement}. For each font it adds the family name, a loader
    // group of four spans and its fontFace CSS, copied as-is. A null element throws and ends the
    // loop, keeping the fonts before it. The three puts come after the catch, so the keys exist
    // whenever the method returns.
    JSONObject htmlObj = new JSONObject();
    JSONArray fontsList = new JSONArray();
    StringBuilder fontsHtml  = new StringBuilder();
    StringBuilder styleElement = new StringBuilder();
    String fontFamily = "family", fontFace = "fontFace";
    
    fontsHtml.append("<span id=\"webfonts-loader\" style=\"position:absolute;left:-50000px;top:-50000px;z-index:-50000;\"><span style=\"display:inline-block;\">");
    // Each family gets four spans with the letter "z": regular, bold, italic and bold italic. For
    // example, family "abc" gives <span style="font-family:'abc';">z</span> followed by the same
    // span with font-weight: bold, and so on. Unlike getLoadHTML, the variants are requested
    // through CSS weight and style on one family name.
    String spanOpenStr  = "<span style=\"font-family:'",spanCloseStr = "';\">z</span>",boldStr="'; font-weight: bold;\">z</span>",italicStr="'; font-style: italic;\">z</span>",boldItalicStr = "';  font-weight: bold; font-style: italic;\">z</span>";
    
    try {
      int len = fonts.length();
      for(int i = 0;i < len; i++) {
        JSONObject currentObj = fonts.optJSONObject(i);
        String fontName = currentObj.optString(fontFamily);
        fontsHtml.append(spanOpenStr)
                .append(fontName)
                .append(spanCloseStr)
                .append(spanOpenStr)
                .append(fontName)
                .append(boldStr)
                .append(spanOpenStr)
                .append(fontName)
                .append(italicStr)
                .append(spanOpenStr)
                .append(fontName)
                .append(boldItalicStr);
        styleElement.append(currentObj.optString(fontFace));
        fontsList.put(fontName);
      }
      
    } catch (Exception ex){
      LOGGER.log(Level.WARNING, "Exception in getLoadHTML", ex);
    }
    fontsHtml.append("</span></span>");
    
    htmlObj.put("fontsList", fontsList);
    htmlObj.put("fontHtml", fontsHtml.toString());
    htmlObj.put("styleElement", styleElement.toString());
    
    return htmlObj;
  }
  
  //Get the document's web fonts list, matched against the given web fonts
  public static ArrayList<String> getDocWebFontsList(JSONObject docContent,JSONArray defWebFonts) {
    // Collects the distinct ff values from the "styles" array and splits their fallback lists. It
    // matches them against the catalog's "family" fields, then appends the heading-style fonts not
    // yet listed. It requires a "defaults" object and a "styles" array; without them it throws,
    // and an empty list is returned.
    ArrayList<String> docWebFontsList = new ArrayList<String>();
    String fontName = null,fontFamily = "ff";
      
    try {
      
      JSONObject defaultsObj = docContent.getJSONObject("defaults");
      JSONObject styleObj = defaultsObj.optJSONObject("styles");
      JSONObject headings = styleObj != null && styleObj.optJSONObject("para") != null ? styleObj.optJSONObject("para") : new JSONObject();
      
      JSONArray formats = docContent.getJSONArray("styles");
      JSONObject formatObj = new JSONObject();
      ArrayList<String> docFontsList = new ArrayList<String>();
      long len = formats.length();
      for(int idx = 0;idx<len;idx++) {
        formatObj = formats.optJSONObject(idx);
        if(formatObj != null && formatObj.has(fontFamily)) {
          // Kept in its original case. Matching against the catalog later ignores case.
          fontName = formatObj.getString(fontFamily);
          if(!docFontsList.contains(fontName)) {
            docFontsList.add(fontName);
          }
        }
      }
      ArrayList<String> splitedDocFontsList  = new ArrayList<String>();
      splitedDocFontsList = splitDocFontsList(docFontsList);
      // Holds catalog spellings of the matched names, in document order. Names not in the catalog
      // are dropped.
      docWebFontsList = getWebFontsFromList(splitedDocFontsList,defWebFonts);
      
      
      //Used Headings Styles Fonts
      
      ArrayList<String> usedCustomFonts = getCustomStyleFontsList(headings,docContent,defWebFonts);
      // Heading fonts come after the format fonts and are skipped when the same string is already
      // present.
      int j = usedCustomFonts.size();
      for(int i = 0;i < j;i ++) {
        String currentFont =  usedCustomFonts.get(i);
          if(!docWebFontsList.contains(currentFont)) {
            docWebFontsList.add(currentFont);
          }
      }
      LOGGER.info("Used WebFonts List ::: "+docWebFontsList);
    } catch(Exception ex) {
      LOGGER.log( Level.WARNING,  "Exception in getDocumentWebFonts",    ex);
    }
    return docWebFontsList;
  }

  //Split document fonts list(font-family- with fallback)
  public static ArrayList<String> splitDocFontsList(ArrayList<String> docFontsList) {
    // Splits each entry on commas, trims the parts and keeps the first occurrence of each exact
    // string, in order. For example, ["a, b", "b,c"] gives [a, b, c]. There is no catch here, so a
    // null entry throws to the caller's handler.
    ArrayList<String> fontsList = new ArrayList<String>();
    String[] fontNameParts = new String[0];
    int fontsLen = 0;
    for(int i = 0;i < docFontsList.size();i ++) {
    String fontName = docFontsList.get(i);
    fontNameParts = fontName.split(",");
    fontsLen = fontNameParts.length;
    for(int j = 0;j < fontsLen; j++) {
      String currentFont = fontNameParts[j].trim();
      if(!fontsList.contains(currentFont)){
        fontsList.add(currentFont);
      }
    }
   }
    LOGGER.info("Document AllFonts List ::: "+fontsList);
    return fontsList;
  }
  
  //Get matched list from the splited document fonts list 
  public static ArrayList<String> getWebFontsFromList(ArrayList<String> docFontsList,JSONArray defWebFonts) {
    // For each document font, scans the catalog in order and compares its "family" field ignoring
    // case. The first hit adds the catalog's spelling, so "ABC" against "Abc" adds "Abc". The scan
    // costs fonts times catalog entries. A null catalog element throws, and the partial list is
    // returned.
    ArrayList<String> webFontsList = new ArrayList<String>();
    String fontFamily = "family";
    try {
      int size = docFontsList.size();
      int len = defWebFonts.length();
      for(int i = 0;i < size;i ++) {
        String fontName = docFontsList.get(i); 
        for(int j = 0;j <len ;j++){
          JSONObject obj = defWebFonts.optJSONObject(j);
          String currentFont = obj.optString(fontFamily);
          if(currentFont.toLowerCase().equals(fontName.toLowerCase())) {
            webFontsList.add(currentFont);
            break;
          }
        }
      }
      LOGGER.info("Document WebFonts List ::: "+webFontsList);
    } catch(Exception e) {
      LOGGER.log(Level.WARNING, "Exception in get default webfonts from fcomponent",e);
    }
    return webFontsList;
  }
  
  /**
   * Resolves each paragraph style's font the same way as getCustomStyleFonts, including theme
   * placeholders. It keeps the distinct names, splits their fallback lists and returns the catalog
   * spellings that match. Any failure returns an empty list.
   */
  public static ArrayList<String> getCustomStyleFontsList(JSONObject aHeadingStyles,JSONObject docContent,JSONArray defWebFonts) {
    ArrayList<String> usedFonts = new ArrayList<String>();
    try {
        String ffStr = "ff",textFormatStr = "textFormat";   
        ArrayList<String> docThemeFontsList = new ArrayList<String>();
        Iterator<String> keys  = aHeadingStyles.keys();
        while (keys.hasNext()) {
          JSONObject headingObjValue = aHeadingStyles.getJSONObject(keys.next());
          String fontName = headingObjValue.getJSONObject(textFormatStr).optString(ffStr);
          if(fontName.equals("zwmajor") || fontName.equals("zwminor") || fontName.equals("#minor") || fontName.equals("#major")) {
             JSONObject themeObj  = docContent.getJSONObject("defaults").optJSONObject("theme"); //NO I18N
             JSONObject fontObj = themeObj.optJSONObject("font"); //NO I18N
             JSONObject valObj =  fontObj.optJSONObject(fontName.indexOf("major") != -1 ? "major" : "minor");
             fontName = valObj.optString("latin");
          }  
          // Removes exact duplicates before splitting. splitDocFontsList removes any duplicates
          // that appear among the split parts.
          if(!docThemeFontsList.contains(fontName)) {
            docThemeFontsList.add(fontName);
          }
        }
        ArrayList<String> splitedDocFontsList  = new ArrayList<String>();
        splitedDocFontsList = splitDocFontsList(docThemeFontsList);
        usedFonts = getWebFontsFromList(splitedDocFontsList,defWebFonts);
    } catch (Exception ex) {
      LOGGER.log(Level.WARNING,"Exception in getCustomStyleFonts", ex);
    }
    return usedFonts;
  }
  
  
}
