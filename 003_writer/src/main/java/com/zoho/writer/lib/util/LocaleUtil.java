/*
 * Maps locale codes from browser headers, older stored settings and currency codes to codes listed
 * in supportedlanguages.json, falling back to en-US. getSupportedLanguages reads the file once,
 * lazily, under the class lock and caches it in a static field that every lookup shares. Two fixed
 * maps are checked before the file: BROWSER_LOCALE_MAP for lowercased browser tags and
 * OLD_LOCALE_MAP for exact older codes. getLanguage chains getBrowserLanguage and
 * convertToSupportedLanguage for the current request.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;

import java.io.File;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONObject;

public class LocaleUtil
{
  /**
   * Stays null until a load succeeds, so a failed load is tried again on the next call.
   */
  private static JSONObject supportedLanguages = null;

  private static final Logger LOGGER = Logger.getLogger(LocaleUtil.class.getSimpleName());
  /**
   * Keys are lowercase because convertToSupportedLanguage lowercases its input before looking them
   * up here.
   */
  private final static JSONObject BROWSER_LOCALE_MAP = getBrowserLocaleMap();
  /**
   * Keys are matched exactly and case-sensitively and mix - and _ separators: de-DE is a key, but
   * de_DE is not.
   */
  private final static JSONObject OLD_LOCALE_MAP = getOldLocaleMap();

  private static JSONObject getBrowserLocaleMap()
  {
    JSONObject map = new JSONObject();

    map.put("af-za", "af");
    map.put("ar-eg", "ar");
    map.put("ar-iq", "ar");
    map.put("ar-jo", "ar");
    map.put("ar-ae", "ar");
    map.put("ar-bh", "ar");
    map.put("ar-qa", "ar");
    map.put("ar-sy", "ar");
    map.put("az-az", "az");
    map.put("bg-bg", "bg");
    map.put("bn-bn", "bn");
    map.put("bn-in", "bn");
    map.put("ca-es", "ca");
    map.put("en-a", "en-AU");
    map.put("en-c", "en-CA");
    map.put("english(canada)", "en-CA");
    map.put("en-g", "en-GB");
    map.put("en-u", "en-US");
    map.put("en", "en-US");
    map.put("en-my", "en-US");
    map.put("en-zw", "en-US");
    map.put("en-securid", "en-US");
    map.put("en-ph", "en-US");
    map.put("en-tt", "en-US");
    map.put("de-de", "de");
    map.put("de-lu", "de");
    map.put("es-es", "es");
    map.put("es-ar", "es");
    map.put("es-ve", "es");
    map.put("es-419", "es");
    map.put("es-cr", "es");
    map.put("es-pa", "es");
    map.put("es-gt", "es");
    map.put("es-sv", "es");
    map.put("es-bo", "es");
    map.put("es-es-tradnl", "es");
    map.put("et-ee", "et");
    map.put("fa-ir", "fa");
    map.put("fo-fo", "fo");
    map.put("cs-cz", "cs");
    map.put("da-dk", "da");
    map.put("el-gr", "el");
    map.put("ga-ie", "ga");
    map.put("gl", "gl-ES");
    map.put("gu-in", "gu");
    map.put("fr-fr", "fr");
    map.put("fr-c", "fr-CA");
    map.put("fr-be", "fr");
    map.put("fr-mc", "fr");
    map.put("iw", "he"); //iw-IL is deprecated(now iw is replaced by he)
    map.put("iw-il", "he");
    map.put("he-il", "he");
    map.put("hi-in", "hi");
    map.put("hr-hr", "hr");
    map.put("ko-kr", "ko");
    map.put("lv-lv", "lv");
    map.put("lt-lt", "lt");
    map.put("pt-pt", "pt");
    map.put("pt-b", "pt-BR");
    map.put("pl-pl", "pl");
    map.put("qu-bo", "qu");
    map.put("quz-bo", "qu");
    map.put("zu-za", "zu");
    map.put("hu-hu", "hu");
    map.put("hy", "hy-AM");
    map.put("id-id", "id");
    map.put("in", "id");
    map.put("in-id", "id");
    map.put("it-it", "it");
    map.put("mi-nz", "mi");
    map.put("mn-mn", "mn");
    map.put("mr-in", "mr");
    map.put("ms-my", "ms");
    map.put("nb", "nb-NO");
    map.put("no", "nb-NO");
    map.put("ne-np", "ne");
    map.put("nl-nl", "nl");
    map.put("nl-no", "nl");
    map.put("nn", "nn-NO");
    map.put("nso-za", "ns-ZA");
    map.put("oc", "oc-FR");
    map.put("or-or", "or");
    map.put("ro-ro", "ro");
    map.put("ru-ru", "ru");
    map.put("rw-rw", "rw");
    map.put("sk-sk", "sk");
    map.put("sl-si", "sl");
    map.put("sv", "sv-SE");
    map.put("sv-fi", "sv-SE");
    map.put("sr-cs", "sr");
    map.put("sr-rs", "sr");
    map.put("sw", "sw-KE");
    map.put("ta-ta", "ta");
    map.put("ta-in", "ta");
    map.put("ts-za", "ts");
    map.put("ve", "ve-ZA");
    map.put("vi-vi", "vi");
    map.put("vi-vn", "vi");
    map.put("uk", "uk-UA");
    map.put("uz-uz", "uz");
    map.put("xh-za", "xh");
    return map;
  }
  
  private static JSONObject getOldLocaleMap() {
    JSONObject map = new JSONObject();
    map.put("af-ZA","af");
    map.put("hy_AM","hy-AM");
    map.put("az-AZ","az");
    map.put("de-DE","de");
    map.put("lv-LV","lv");
    map.put("es-ES","es");
    map.put("tr-TR","tr");
    map.put("bg_BG","bg");
    map.put("bn_BN","bn");
    map.put("hr_HR","hr");
    map.put("cs_CZ","cs");
    map.put("nl_NL","nl");
    map.put("et_EE","et");
    map.put("fo_FO","fo");
    map.put("fj_FJ","fj");
    map.put("fr-FR","fr");
    map.put("fy_NL","fy");
    map.put("gl","gl-ES");
    map.put("el_GR","el");
    map.put("gu_IN","gu");
    map.put("he-IL","he");
    map.put("hi_IN","hi");
    map.put("id_ID","id");
    map.put("ga_IE","ga");
    map.put("is-IS","is");
    map.put("lt-LT","lt");
    map.put("ms_MY","ms");
    map.put("ml_IN","ml");
    map.put("mr_IN","mr");
    map.put("mn_MN","mn");
    map.put("ne_NP","ne");
    map.put("nb_NO","nb-NO");
    map.put("nn","nn-NO");
    map.put("ns_ZA","ns-ZA");
    map.put("oc_FR","oc-FR");
    map.put("or_OR","or");
    map.put("PL","pl");
    map.put("pt_PT","pt");
    map.put("pt-PT","pt");
    map.put("qu_BO","qu");
    map.put("ru-RU","ru");
    map.put("gd_GB","gd-GB");
    map.put("es_CL","es-CL");
    map.put("es_CO","es-CO");
    map.put("es_EC","es-EC");
    map.put("es-MX","es-MX");
    map.put("es_NI","es-NI");
    map.put("es_PE","es-PE");
    map.put("es_PR","es-PR");
    map.put("es_UY","es-UY");
    map.put("sv_SE","sv-SE");
    map.put("sw_KE","sw-KE");
    map.put("ta_TA","ta");
    map.put("tn_ZA","tn-ZA");
    map.put("ts_ZA","ts");
    map.put("uk","uk-UA");
    map.put("uz_UZ","uz");
    map.put("ve_ZA","ve-ZA");
    map.put("vi_VI","vi");
    map.put("xh_ZA","xh");
    map.put("zu-ZA","zu");
    map.put("cn","ca");
    return map;
  }
  
  /**
   * For example, hy_AM becomes hy-AM, while a code with no key, such as hy-AM itself, is returned
   * unchanged.
   */
  public static String getNewLocaleCode(String locale) {
    String newLocaleCode = locale;
    try {
      if(OLD_LOCALE_MAP.has(locale)) {
        newLocaleCode = OLD_LOCALE_MAP.getString(locale);
      }
    } catch (Exception e) {
      LOGGER.log(Level.WARNING, "Exception while migrating old locale code to new code", e);
    }
    return newLocaleCode;
  }

  public static String getBrowserLanguage(HttpServletRequest request)
  {
    String lang = request.getHeader("Accept-Language");
    LOGGER.log(Level.INFO, "GET BROWSER LANGUAGE CALLED: {0}", lang);
    if (lang == null) {
      lang = "en-US";
    }
    // Keeps only the first entry of the header, so fr-CA,fr;q=0.9 gives fr-CA. A quality suffix on
    // that first entry, as in en;q=0.8,fr, is kept.
    int idx = lang.indexOf(',');
    if (idx != -1) {
      lang = lang.substring(0, idx);
    }
    LOGGER.log(Level.INFO, "GET BROWSER LANGUAGE COMPLETED: {0}", lang);
    return lang;
  }

  /**
   * Tries, in order, the browser map on the lowercased input, an exact key in the supported list,
   * and then a scan of every entry that compares the language and region parts split on - or _.
   * Any exception, including null input or a failed file load, yields en-US.
   */
  public static String convertToSupportedLanguage(String lang)
  {
    String newLang = lang;
    try {
      LOGGER.log(Level.INFO, "CONVERT TO SUPPORTED LANGUAGE CALLED: {0}", lang);
      String[] localeArr = lang.split("-|_");
      String language = localeArr[0].toLowerCase();
      String region = localeArr.length > 1 ? localeArr[1].toLowerCase() : null;
      JSONObject supportedLangs = LocaleUtil.getSupportedLanguages();
      if(BROWSER_LOCALE_MAP.has(lang.toLowerCase())) {
        newLang = BROWSER_LOCALE_MAP.getString(lang.toLowerCase());
        return newLang;
      }
      if (supportedLangs.has(lang))
      {
        newLang = lang;
        return newLang;
      }
  
      String lang_code = null;
      String supportedLocale = null;
      String supportedLang = null;
      String supportedRegion = null;
      String langMatch = null;
      String regionMatch = null;

      Iterator<String> keys = supportedLangs.keys();
      JSONObject langObj;

      while (keys.hasNext()) {
        lang_code = keys.next();
        langObj = supportedLangs.getJSONObject(lang_code);

        supportedLocale = langObj.optString("code");
        // The language part comes from the first segment of the entry's code, while the region
        // comes from its separate countryCode field, lowercased to match the input.
        supportedLang = supportedLocale.split("-")[0].toLowerCase();
        supportedRegion = langObj.optString("countryCode").toLowerCase();

        // A full match, or a language match when the input has no region, ends the scan. Otherwise
        // the last language-only and last region-only matches are kept, and a language match beats
        // a region match. For example, input pt_MZ against an entry with code pt-BR and
        // countryCode BR gives language pt and region mz, a language-only match.
        if (language.equals(supportedLang) && (region == null || region.equals(supportedRegion))) {
          langMatch = supportedLocale;
          break;
        } else if (language.equals(supportedLang)) {
          langMatch = supportedLocale;
        } else if (region != null && region.equals(supportedRegion)) {
          regionMatch = supportedLocale;
        }
      }

      if (langMatch != null) {
        newLang = langMatch;
        return newLang;
      }
      if (regionMatch != null) {
        newLang = regionMatch;
        return newLang;
      }
      LOGGER.log(Level.INFO, "Language not available in supported list : {0}", lang);
      newLang = "en-US";
    } catch (Exception e) {
      LOGGER.log(Level.WARNING, "Exception while converting to supported language", e);
      newLang = "en-US";
    }
    return newLang;
  }

  /**
   * Returns the code of the first entry, in the key iterator's order, whose currencyCode equals
   * the argument exactly. With no match, a null argument or an entry that is not an object, it
   * returns en-US.
   */
  public static String getLocaleFromCurrencyCode(String currencyCode)
  {
    String lang = "en-US";
    try {
      JSONObject supportedLangs = LocaleUtil.getSupportedLanguages();
      Iterator<String> keys = supportedLangs.keys();
      while (keys.hasNext()) {
        String lang_code = keys.next();
        JSONObject langObj = supportedLangs.optJSONObject(lang_code);
        if (langObj.optString("currencyCode").equals(currencyCode)) {
          lang = langObj.optString("code");
          return lang;
        }
      }
    } catch (Exception e) {
      LOGGER.log(Level.WARNING, "Exception while getting locale of currency code: ", e);
    }
    return lang;
  }

  public static JSONObject getLanguageDetails(String langcode) {
    JSONObject langDetails = new JSONObject();
    try {
      JSONObject supportedLangs = LocaleUtil.getSupportedLanguages();
      // An unknown code, or a file that could not be loaded, leaves the empty object as the
      // result.
      if (supportedLangs.has(langcode)) {
        langDetails = supportedLangs.optJSONObject(langcode);
      }
    } catch (Exception e) {
      LOGGER.log(Level.WARNING, "Exception while getting language details of language: " + langcode, e);
    }
    return langDetails;
  }

  public static String getLanguage()
  {
    String lang = "en-US";
    try {
      LOGGER.log(Level.INFO, "GET LANGUAGE CALLED: {0}", lang);
      HttpServletRequest req = ZWApiFactory.getInstance().getZWIamApi().getCurrentRequest();
      // Without a current request, the default en-US is returned; otherwise the first
      // Accept-Language entry is mapped to a supported code.
      if (req != null) {
        lang = getBrowserLanguage(req);
        lang = convertToSupportedLanguage(lang);
      }
      LOGGER.log(Level.INFO, "GET LANGUAGE COMPLETED: {0}", lang);
    } catch (Exception e) {
      LOGGER.log(Level.WARNING, "Exception while getting language", e);
    }

    return lang;
  }

  public static boolean isSupportedlanguage(String language) {
    JSONObject supportedLangs = LocaleUtil.getSupportedLanguages();
    // This is an exact, case-sensitive key check, so en-us and en-US are different codes.
    if ((language != null) && (supportedLangs != null) && (supportedLangs.has(language))) {
      return true;
    }
    return false;
  }

  /**
   * Synchronized so that concurrent first calls parse the file only once. After a read or parse
   * failure it returns null, which callers either test for or catch as an exception.
   */
  public static synchronized JSONObject getSupportedLanguages()
  {
    if (supportedLanguages != null) {
      return supportedLanguages;
    }
    LOGGER.log(Level.INFO, "GET SUPPORTED LANGUAGES CALLED ");
    try {
      // APP_CONTEXT_PATH is joined to writer with no separator in between.
      String path = WriterConstants.DEPLOYMENT.APP_CONTEXT_PATH + "writer" + File.separator + "supportedlanguages.json";
      String fileContent = FileUtil.readFile(path);
      supportedLanguages = new JSONObject(fileContent);
    } catch (Exception ex) {
      LOGGER.log(Level.WARNING, "EXCEPTION IN GETTING SUPPORTED LANGUAGES", ex);
    }
    return supportedLanguages;
  }
}
