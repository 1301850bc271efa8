/*
 * Provides shared static helpers for configuration lookups, locale resolution, cookies, HTTP
 * responses, string and byte conversion, error-report mail and request inspection. Configuration
 * lives in one lazily created GeneralUtils instance that holds Properties objects, each read from
 * a path that init computes; each lookup method loads its file on first use and then reads the
 * cached copy. init is meant to run first at startup: it sets the paths, loads writerInfo, reads
 * the mail addresses, creates the API wrappers, pushes static server hosts into WOConstants
 * through initLocalStaticConstants, and then sets up file fingerprints, subresource integrity and
 * nonce tokens. Locale helpers pass the user profile, a cookie or the request locale through
 * getUserLocale, which maps the input to an entry of its supported list or to en_US. Many methods
 * catch and log their own exceptions and return null, the input or a default instead of throwing.
 */
package com.zoho.writer.lib.util;

import com.adventnet.iam.IAMCookie;
import com.adventnet.iam.IAMUtil;
import com.adventnet.iam.security.SecurityRequestWrapper;
import com.adventnet.sas.provisioning.Configuration;
import com.zoho.writer.lib.WriterInMemoryTaskExecutor;
import com.zoho.writer.lib.common.interfaces.ZWClassLoader;
import com.zoho.writer.lib.common.util.PropertiesFileLoader;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.ExceptionMailBean;
import com.zoho.writer.lib.constants.MailDetailsBean;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.DalbemexConstants;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.constants.ZWBrowserInfoBean;
import com.zoho.writer.lib.conversion.util.HTMLDocumentImpl;
import com.zoho.writer.lib.exception.ZohoWriterRemoteException;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfs.ZWFileInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Element;

/**
 * General Utils class to have all common utils
 * 
 *
 */
public class GeneralUtils {

    private static final Logger LOGGER = Logger.getLogger(GeneralUtils.class.getName());

    // Begin: Static variables
    private static String errorMsgTagStart = "<html><head><title>";
    /**
     * Opening and closing markup used by forwardToInvalidPage to build an inline 404 page around
     * the two localized message keys below.
     */
    private static String errorMsgTagEnd = "</title><head><body><b>";
    private static String noDocFoundStr = "writer.publicpage.NODOCUMENTFOUND";
    private static String noSuchDocStr = "writer.publicpage.NOSUCHDOCUMENT";

    /**
     * Markup pieces that writeMessage concatenates around its two localized messages to produce a
     * complete HTML error page.
     */
    public static String tagsHtHeTi = "<html><head><title>";
    public static String tagsCTiStTagsHeBo = "</title><head><body><b>";
    public static String tagsClBoHt = "</b></body></html>";

    private static final String STATICSERVERSTR = "staticserver";
    private static final String WEBFONTSSERVERSTR = "webfontsserver";
	/**
	 * Keys looked up in writerInfo by initLocalStaticConstants; a key that is absent leaves the
	 * matching WOConstants field at its existing value.
	 */
	private static final String IMG_STATICSERVER = "img_staticserver";
	private static final String JS_STATICSERVER = "js_staticserver";
	private static final String CSS_STATICSERVER = "css_staticserver";
	private static final String MEDIA_STATICSERVER = "media_staticserver";
	private static final String FONTS_STATICSERVER = "fonts_staticserver";
	private static final String WEBFONTS_STATICSERVER = "webfonts_staticserver";
	private static final String ZOHOCDN_STATICSERVER = "zohocdn_staticserver";
	private static final String IMAGE_ZOHOCDN_STATICSERVER = "image_zohocdn_staticserver";
	private static final String CSS_ZOHOCDN_STATICSERVER = "css_zohocdn_staticserver";
	private static final String JS_ZOHOCDN_STATICSERVER = "js_zohocdn_staticserver";
	private static final String ZOHOCDN_STATICSERVER_CHINA = "zohocdn_staticserver_china";
	private static final String IMAGE_ZOHOCDN_STATICSERVER_CHINA = "image_zohocdn_staticserver_china";
	private static final String CSS_ZOHOCDN_STATICSERVER_CHINA = "css_zohocdn_staticserver_china";
	private static final String JS_ZOHOCDN_STATICSERVER_CHINA = "js_zohocdn_staticserver_china";

    private static final String IMGURLEQU = "imgurl=";
    /**
     * Filled by init from writerInfo after that file is loaded; errorReportMail is the default
     * recipient in sendExceptionMail when the bean names no custom alias.
     */
    public static String errorReportMail;
    public static String senderMail;
    public static String suppMail;

    public static class CONST {

        /**
         * Computed once, when CONST is first touched, so writerInfo must be loadable by then; the
         * value is null if building the array threw.
         */
        public static final String[] CDN_DOMAINS = getCdnDomains();

        public static String[] getCdnDomains() {
            String[] cdnDomains = null;
            try {
                // Builds https URLs from the image, css, js and general CDN keys, then distinct()
                // drops repeats while keeping first-seen order, so if the css and js keys hold the
                // same host the array has three entries instead of four.
                cdnDomains = Arrays.stream(new String[] {
                    "https://" + GeneralUtils.getProperty("image_zohocdn_staticserver"),
                    "https://" + GeneralUtils.getProperty("css_zohocdn_staticserver"),
                    "https://" + GeneralUtils.getProperty("js_zohocdn_staticserver"),
                    "https://" + GeneralUtils.getProperty("zohocdn_staticserver")
                }).distinct().toArray(String[]::new);
            } catch (Exception exp) {
                LOGGER.log(java.util.logging.Level.WARNING, "Exception ---> ", exp);
            }
            return cdnDomains;
        }

    }
    // End: Static variables

    public Properties writerInfoProperty = null;
    /**
     * Cached property sets, null until loaded; a null field makes the matching lookup method load
     * the file again on its next call.
     */
    public Properties dalbemexConfigProperty = null;
    public Properties pdfEditoInfoProperty = null;
    public Properties helpLinkInfoProperty = null;

    private static final String DOCIDURL = "index.do?docId=";
    /**
     * Maps an Integer error code to an inner map with http_status_code and message entries, which
     * getErrorMsg reads; callers add entries through getErrorMap.
     */
    private static HashMap error_map = new HashMap();

    public static String earOauthtoken = null;

    /**
     * Returns the live map, not a copy, so entries put by callers are what getErrorMsg later
     * finds.
     */
    public static HashMap getErrorMap() {
        return error_map;
    }

    /**
     * Fixed location under SERVER_HOME/conf, used only by getPdfEditorProperty; unlike the other
     * file paths it does not wait for init.
     */
    public static final String PDFEDITORINFO_FILE_PATH = WriterConstants.DEPLOYMENT.SERVER_HOME + File.separator + "conf" + File.separator + "pdfeditorInfo.properties";

    /**
     * Single shared instance created by getInstance; every property lookup reads its cached files
     * through it.
     */
    public static GeneralUtils utils = null;

    /**
     * These paths are null until init runs; the lazy property loaders and
     * readPostMsgAllowedDomains build file names from them.
     */
    public static String writer_module_path;
    public static String webinf_path; //to load all properties file, since all properties load from here.
    public static String writerinfo_file_path; //writer-writerinfo
    public static String dalbemex_config_file_path;
    public static String helplinkinfo_file_path;
    /**
     * wo_data_dir sits under writer_module_path, and preview_dir under wo_data_dir, both derived
     * in init.
     */
    public static String wo_data_dir;
    public static String preview_dir;

    public static String aspose_license_path;

    /**
     * Creates the instance on the first call and returns the same object after that, so setters
     * called on it affect every later static lookup.
     */
    public static GeneralUtils getInstance() {
        if (utils == null) {
            utils = new GeneralUtils();
        }
        return utils;
    }

    /**
     * Getters are protected and setters public, so init and the lazy loaders can install loaded
     * files; passing null to a setter forces a reload on the next lookup.
     */
    protected Properties getWriterInfoProperty() {
        return writerInfoProperty;
    }

    public void setWriterInfoProperty(Properties p) {
        writerInfoProperty = p;
    }

    protected Properties getDalbemexConfigProperty() {
        return dalbemexConfigProperty;
    }

    public void setDalbemexConfigProperty(Properties p) {
        dalbemexConfigProperty = p;
    }

    protected Properties getPdfEditorInfoProperty() {
        return pdfEditoInfoProperty;
    }

    public void setPdfEditorInfoProperty(Properties p) {
        pdfEditoInfoProperty = p;
    }

    protected Properties getHelpLinkInfoProperty() {
        return helpLinkInfoProperty;
    }

    public void setHelpLinkInfoProperty(Properties p) {
        helpLinkInfoProperty = p;
    }

    /**
     * Picks the lazy JS bundle from the fingerprint table: the plain bundle by default, or the
     * transliteration bundle when the editing user's own collaborator entry enables it.
     */
    public static String getWriterLazyJsUrl(JSONObject documentInfo, JSONObject editorInfo) {
        String writerLazyJsUrl = StaticResourceUtil.getFingerPrintFilePath("js/writer_lazy_min_all.js");
        try {
            // The current user's zuid selects that user's entry inside collabUsersDetails; if
            // userInfo or zuid is missing the exception is caught below and the default bundle
            // stays.
            String zuid = editorInfo.getJSONObject("userInfo").getString("zuid");
            boolean isTransliterationSettingsEnabled = false;
            // The enabled flag is compared with the string "true"; any other value, a missing
            // entry or a missing settings object keeps the default bundle.
            if (documentInfo.has("collabUsersDetails")) {
                JSONObject collabUsersDetails = documentInfo.getJSONObject("collabUsersDetails").optJSONObject(zuid);
                if (collabUsersDetails != null) {
                    JSONObject transliterationsettings = collabUsersDetails.optJSONObject("transliterationsettings");
                    if (transliterationsettings != null) {
                        String isEnabled = transliterationsettings.getString("enabled");
                        if ("true".equals(isEnabled)) {
                            isTransliterationSettingsEnabled = true;
                        }
                    }
                }
            }
            if (isTransliterationSettingsEnabled) {
                writerLazyJsUrl = StaticResourceUtil.getFingerPrintFilePath("js/writer_lazy_with_transliteration_min_all.js");
            }
        } catch (Exception ex) {
            LOGGER.log(java.util.logging.Level.WARNING, "Exception in opting writer_lazy js URL", ex);
        }

        return writerLazyJsUrl;
    }

    /**
     * StringTokenizer treats stringToBeEscaped as a set of delimiter characters, drops delimiters
     * at the ends and merges runs of them, then rejoins the tokens with escapeStr plus the whole
     * stringToBeEscaped between each pair. Example: target "a'b", escape "\\", delimiter "'" gives
     * a\'b; target "'a''b'" also gives a\'b.
     */
    public static String addEscapeCharacters(String targetString, String escapeStr, String stringToBeEscaped) {
        StringTokenizer stTok = new StringTokenizer(targetString, stringToBeEscaped);
        StringBuilder stBuf = new StringBuilder();
        while (stTok.hasMoreElements()) {
            stBuf.append(stTok.nextElement());
            // Stops after the last token so no escape sequence is added at the end of the result.
            if (!stTok.hasMoreElements()) {
                break;
            }
            stBuf.append(escapeStr).append(stringToBeEscaped);
        }
        return stBuf.toString();
    }

    public static void updateCookieValue(HttpServletRequest request, HttpServletResponse response, String cookieName, String cookieValue, int expiryTime) {

        try {
            Cookie cookieObject = new Cookie(cookieName, cookieValue);
            String requestServerDomain = request.getServerName();
            // The cookie domain is everything after the first dot of the host:
            // "writer.example.test" gives "example.test"; a host with no dot gives indexOf -1 plus
            // 1 = 0, so the whole host is used.
            String requestBaseDomain = requestServerDomain.substring(requestServerDomain.indexOf(".") + 1);

            LOGGER.log(java.util.logging.Level.WARNING, "Cookie domains - requestBaseDomain - {0}, requestServerDomain - {1}", new Object[] {
                requestBaseDomain,
                requestServerDomain
            });

            cookieObject.setMaxAge(expiryTime);
            cookieObject.setDomain(requestBaseDomain);
            cookieObject.setPath("/writer");
            // HttpOnly and Secure keep the cookie out of page scripts and off plain http; the path
            // limits it to requests under /writer.
            cookieObject.setHttpOnly(true);
            cookieObject.setSecure(true);
            response.addCookie(cookieObject);

            LOGGER.log(Level.INFO, "Cookie successfully updated");
        } catch (Exception e) {

            // Any failure, such as an invalid cookie name, is only logged and no cookie is added
            // to the response.
            LOGGER.log(java.util.logging.Level.WARNING, "Exception in updateCookieValue method :: ", e);
        }
    }

    /**
     * Same domain, path and flags as updateCookieValue, but adds a SameSite attribute; the
     * javax.servlet Cookie class has no SameSite setter, so an IAMCookie is written through
     * IAMUtil.addCookie instead.
     */
    public static void updateCookieValueWithSameSite(HttpServletRequest request, HttpServletResponse response, String cookieName, String cookieValue, int expiryTime, IAMCookie.SameSiteCookie sameSite) {

        try {
            String requestServerDomain = request.getServerName();
            String requestBaseDomain = requestServerDomain.substring(requestServerDomain.indexOf(".") + 1);

            LOGGER.log(Level.INFO, "Cookie domains - requestBaseDomain - {0}, requestServerDomain - {1}", new Object[] {
                requestBaseDomain,
                requestServerDomain
            });

            IAMCookie cookie = new IAMCookie(cookieName, cookieValue);
            cookie.setSameSiteCookie(sameSite);
            cookie.setHttpOnly(true);
            cookie.setSecure(true);
            cookie.setMaxAge(expiryTime);
            cookie.setDomain(requestBaseDomain);
            cookie.setPath("/writer");
            IAMUtil.addCookie(response, cookie);

            LOGGER.log(Level.INFO, "Cookie successfully updated along with same site");

        } catch (Exception e) {
            LOGGER.log(java.util.logging.Level.WARNING, "Exception in updateCookieValue method :: ", e);
        }
    }

    /**
     * Like updateCookieValue with a caller-chosen path, but HttpOnly is not set, so page scripts
     * can read this cookie.
     */
    public static void updateCookieValueWithPath(HttpServletRequest request, HttpServletResponse response, String cookieName, String cookieValue, String path, int expiryTime) {

        try {
            Cookie cookieObject = new Cookie(cookieName, cookieValue);
            String requestServerDomain = request.getServerName();
            String requestBaseDomain = requestServerDomain.substring(requestServerDomain.indexOf(".") + 1);

            LOGGER.log(java.util.logging.Level.WARNING, "Cookie domains - requestBaseDomain - {0}, requestServerDomain - {1}", new Object[] {
                requestBaseDomain,
                requestServerDomain
            });

            cookieObject.setMaxAge(expiryTime);
            cookieObject.setDomain(requestBaseDomain);
            cookieObject.setPath(path);
            cookieObject.setSecure(true);
            response.addCookie(cookieObject);

            LOGGER.log(Level.INFO, "Cookie successfully updated");
        } catch (Exception e) {

            LOGGER.log(java.util.logging.Level.WARNING, "Exception in updateCookieValue method :: ", e);
        }
    }

    /**
     * API to locale Information from cookie API in desktop applications. Used when user is not logged in.
     * @param httpReq
     * @return
     */
    public static JSONObject getLocaleInfoFromCookie(HttpServletRequest httpReq) {
        
        JSONObject localeObj = new JSONObject();
        
        // Returns null, not an empty object, both when the request has no cookies and when no
        // cookie has the expected name; getLocaleInfo relies on that null check.
        Cookie[] cookies = httpReq.getCookies();
        if (cookies == null) {
            LOGGER.log(Level.INFO, "cookies is empty in request object.");
            return null;
        }

        // The first cookie with the exact name Desktopapp-Locale wins; the name comparison is
        // case-sensitive.
        for (Cookie cookie : cookies) {
            if (cookie.getName().equals("Desktopapp-Locale")) {

                String localeInfoString = cookie.getValue();
                // The cookie value must have the form lang_COUNTRY, for example "fr_FR" giving
                // LANGUAGE fr and countryCode FR. A value without an underscore gives an empty
                // countryCode.
                String[] localeParts = localeInfoString.split("_");
                String countryCode = localeParts.length > 1 ? localeParts[1] : "";
                String lang = localeInfoString.split("_")[0];
                localeObj.put("countryCode", countryCode);
                localeObj.put("LANGUAGE", lang);
                return localeObj;
            }
        }
        return null;
    }
     
    
    /**
     * API to get Lang Info
     * @param httpReq
     * @return
     * @throws Exception
     */
    public static LocaleInformation getLocaleInfo(HttpServletRequest httpReq) throws Exception {
        String lang = null;
        String countryCode = null;

        // A signed-in, valid user's profile language and country take precedence over both the
        // cookie and the request headers.
        ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser();

        if (user != null && UserUtils.isValidUser(user.getZuid())) {
            lang = user.getLanguage();
            countryCode = user.getCountry();
        }
        else {
            
            /** Desktop App locale handled from cookie. Begin **/
            JSONObject localeObj = GeneralUtils.getLocaleInfoFromCookie(httpReq);
            // The cookie always supplies both keys when it is found, so getString does not fail
            // here; countryCode may be an empty string.
            if (localeObj != null) {
                countryCode = localeObj.getString("countryCode");
                lang = localeObj.getString("LANGUAGE");
            }
            /** Desktop App locale handled from cookie. End **/

            // if cookie values are null , get locale from browser header.
            if (lang == null || lang.equals("default")) {
                // Used only when the cookie gave no language or the literal "default"; a cookie
                // language other than that skips the request locale entirely, even with an empty
                // country.
                Locale sysLocale = httpReq.getLocale();
                lang = sysLocale.getLanguage();
                countryCode = sysLocale.getCountry();
            }
        }
        // Whatever the source, the pair is normalized through getUserLocale, so an unsupported
        // language ends up as en_US.
        Locale locale = getUserLocale(lang, countryCode);
        LocaleInformation localeInfo = null;
        localeInfo = new LocaleInformation(locale);
        return localeInfo;
    }

    /**
     * Returns Locale object based on lang, country code. Returns Locale as default(en_US) if the lang , country code is not supported.
     * @param userLangCode
     * @param userCountryCode
     * @return locale
     */
    public static Locale getUserLocale(String userLangCode, String userCountryCode) {
        /**
         * List of supported languages/locale.
         * Legend : {"IETF 2 Alpha Code","ISO 3166-1 Alpha-2 code for countries" }
         * IETF 2 Alpha Code - 2-alpha, lowercase codes
         * ISO 3166-1 Alpha-2 code for countries - 2-alpha, uppercase codes for
         * country name
         */
        String[][] suppLangs = { { "ar", "AR" }, { "bg", "BG" }, { "ca", "CA" }, { "cs", "CZ" }, { "de", "DE" }, { "da", "DK" }, { "el", "GR" }, { "en", "US" }, { "es", "ES" }, { "et", "EE" }, { "fi", "FI" }, { "fr", "FR" }, { "hi", "HI" }, { "hr", "HR" }, { "hu", "HU" }, { "it", "IT" }, { "iw", "IW" }, { "ja", "JP" }, { "ko", "KO" }, { "lt", "LT" }, { "no", "NO" }, { "nl", "NL" }, { "pt", "BR" }, { "pt", "EU" }, { "pt", "PT" }, { "pl", "PL" }, { "ro", "RO" }, { "ru", "RU" }, { "sk", "SK" }, { "sv", "SE" }, { "ta", "TA" }, { "tr", "TR" }, { "th", "TH" }, { "uk", "UA" }, { "ur", "UR" }, { "vi", "VN" }, { "zh", "CN" }, { "ms", "MS" }, {"in", "IN"}, { "as", "IN" }, { "bn", "IN" }, {"kn", "IN"}, {"pa", "IN"}, {"te", "IN"}, { "gu", "IN" }, { "mr", "IN" }, {"mai", "IN"}, {"ks", "IN"}, {"sat", "IN"}, {"ne", "NP"}, {"or", "IN"}, {"ml", "IN"}, { "he", "HE"}, {"brx","IN"}, {"doi","IN"}, {"kok","IN"}, {"mni","IN"}, {"sa","IN"}, {"sd","IN"} };
        // Languages listed here keep a country code in the result, and only when that country
        // matches a pair in suppLangs; other supported languages get a language-only Locale.
        String[][] multiLangCode = {
            {"pt","BR"},
            {"pt","EU"},
            {"en","US"}
        };
        
        // Variables used
        // By default always US -- English is preferred
        String langCode = "en";
        String countryCode_default = "US";
        String countryCode = null;
        Locale userLocale = null;
        boolean multiLang = false;
        boolean flag = false;
        
        int j =0 ;
        
        // userLangCode must not be null, since it is the receiver of equalsIgnoreCase; the country
        // code may be null.
        for (j = 0; j < multiLangCode.length; j++) {
            if (userLangCode.equalsIgnoreCase(multiLangCode[j][0])) {
                multiLang = true;
                break;
           }
        }

        // The loop scans every pair without breaking, so for a multi-country language the country
        // is kept if any matching pair has it. Example: ("pt","BR") matches pt/BR and gives pt_BR;
        // ("pt","AO") matches no pair's country and gives plain pt.
        for (int i = 0; i < suppLangs.length; i++) {
            if (userLangCode.equalsIgnoreCase(suppLangs[i][0])) {
                // User's language is supported by us
                if (multiLang) {
                    // User has multiple language
                    flag = true;
                    // For a single-country language the country is always dropped: ("fr","CA") and
                    // ("fr","FR") both give the Locale fr.
                    if (userCountryCode != null && userCountryCode.equalsIgnoreCase(suppLangs[i][1])) {
                        // User language & country is supported - Accept what user selects
                        countryCode = suppLangs[i][1];
                    }
                }
                else {
                    flag = true;
                }
            }
        }
        // The user's own string is kept, with its original case; an unsupported language such as
        // "xx" becomes en with country US, giving en_US.
        if (flag) {
            langCode = userLangCode;
        }
        else {
            // User's language is not supported - Assign default language to user
            countryCode = countryCode_default;
        }
        
        // An empty or null country yields a language-only Locale, which toString renders without
        // an underscore, for example "fr".
        if (countryCode == null || "".equals(countryCode)) {
            userLocale = new Locale(langCode);
        }
        else {
            userLocale = new Locale(langCode, countryCode);
        }

        return userLocale;
    }

    /**
     * Get Time In GMT
     * 
     * @param time
     * @return long - Time in milliseconds
     */
    public static long timeInGMT(long time) {
        Calendar cal = new GregorianCalendar();
        // Subtracts the raw offset of the JVM default zone, ignoring daylight saving. Example:
        // with a raw offset of +5:30 the result is time minus 19,800,000 ms.
        return time - cal.getTimeZone().getRawOffset();
    }

    /**
     * Calculates time elapsed since timeInMillis and returns a String message
     *
     * @param timeInMillis
     * @return timeElapsed
     */
    public static String calculateTimeElapsed(Long timeInMillis) {
        // Passing null selects the en_US fallback in the two-argument form.
        return calculateTimeElapsed(timeInMillis, null);
    }

    /**
     * Calculates time elapsed since timeInMillis and returns a String message
     *
     * @param timeInMillis
     * @param locale
     * @return timeElapsed
     * @throws NullPointerException
     */
    public static String calculateTimeElapsed(Long timeInMillis, Locale locale) throws NullPointerException {
        // Only the language part of the locale is passed to I18N, so the country never changes the
        // message.
        try {
            if (locale == null) {
                locale = new Locale("en", "US");
            }
        } catch (NullPointerException ex) {
            locale = new Locale("en", "US");
            LOGGER.log(java.util.logging.Level.WARNING, "Exception in calculateTimeElapsed", ex);
        }
        // A null timeInMillis throws NullPointerException when it is unboxed into time here.
        long currTime = System.currentTimeMillis();
        long time = timeInMillis;
        long diffTime = currTime - time;
        String timeElapsed = "";

        // Integer division picks the largest whole unit. Example: 90,000 ms gives secs 90, minutes
        // 1, hours 0, so "1 " plus the Minute ago message; 3 days in ms gives days 3 and the Days
        // ago message.
        long secs = diffTime / (1000);
        if (secs > 0) {
            long minutes = secs / 60;
            if (minutes > 0) {
                long hours = minutes / 60;
                if (hours > 0) {
                    long days = hours / 24;
                    if (days > 0) {
                        if (days == 1) {
                            timeElapsed = days + " " + I18N.getMsg("Day ago", locale.getLanguage());
                        }
                        else {
                            timeElapsed = days + " " + I18N.getMsg("Days ago", locale.getLanguage());
                        }
                    }
                    else {
                        if (hours == 1) {
                            timeElapsed = hours + " " + I18N.getMsg("Hour ago", locale.getLanguage());
                        }
                        else {
                            timeElapsed = hours + " " + I18N.getMsg("Hours ago", locale.getLanguage());
                        }
                    }
                }
                else {
                    if (minutes == 1) {
                        timeElapsed = minutes + " " + I18N.getMsg("Minute ago", locale.getLanguage());
                    }
                    else {
                        timeElapsed = minutes + " " + I18N.getMsg("Minutes ago", locale.getLanguage());
                    }
                }
            }
            else {
                if (secs == 1) {
                    timeElapsed = secs + " " + I18N.getMsg("Second ago", locale.getLanguage());
                }
                else {
                    timeElapsed = secs + " " + I18N.getMsg("Seconds ago", locale.getLanguage());
                }
            }
        }
        // Differences under one second, and times in the future, leave secs at 0 or below, so
        // nothing was set above and the result is "0 " plus the Seconds ago message.
        if ("".equals(timeElapsed)) {
            timeElapsed = 0 + " " + I18N.getMsg("Seconds ago", locale.getLanguage());
        }
        return timeElapsed;
    }

    /**
     * Backslash-escapes newline, carriage return, double quote and single quote so the text can
     * sit inside a quoted string literal; every other character, backslash included, is copied as
     * is. An empty input yields an empty string.
     */
    public static String escape(String str) {
        StringBuilder result = new StringBuilder();
        StringCharacterIterator iterator = new StringCharacterIterator(str);
        // StringCharacterIterator returns DONE from current() on an empty string, so the loop body
        // never runs for "".
        for (char character = iterator.current(); character != StringCharacterIterator.DONE; character = iterator.next()) {
            if (character == '\n') {
                result.append("\\n");
            }
            else if (character == '\r') {
                result.append("\\r");
            }
            else if (character == '\"') {
                result.append("\\\"");
            }
            else if (character == '\'') {
                result.append("\\'");
            }
            else {
                result.append(character);
            }
        }
        return result.toString();
    }

    /**
     * Checks a String array is having this value
     *
     * @param array
     * @param value
     * @param comparisionType
     * @return
     */
    public static boolean foundInArray(String[] array, String value, String comparisionType) {
        boolean valueFound = false;

        // A null type means case-sensitive equals; an unrecognized type matches nothing, so the
        // method returns false.
        if (comparisionType == null) {
            comparisionType = "equals";
        }

        for (String element : array) {
            if (comparisionType.equals("equalsignorecase")) {
                if (value.equalsIgnoreCase(element)) {
                    valueFound = true;
                    break;
                }
            }
            else if (comparisionType.equals("equals")) {
                if (value.equals(element)) {
                    valueFound = true;
                    break;
                }
            }
            else if (comparisionType.equals("startswith")) {
                // startswith and endswith test whether value begins or ends with the array
                // element. Example: array {"image/"} and value "image/png" with "startswith" gives
                // true.
                if (value.startsWith(element)) {
                    valueFound = true;
                    break;
                }
            }
            else if (comparisionType.equals("endswith")) {
                if (value.endsWith(element)) {
                    valueFound = true;
                    break;
                }
            }
        }
        return valueFound;
    }

    /**
     * Returns the container's parameter value, except that a value with non-digit characters is
     * read again from the raw query string and URL-decoded there when the query has several
     * parameters.
     */
    public static String getRequestParameter(HttpServletRequest request, String paramname) {
        String searchString = request.getParameter(paramname);
        // A missing parameter returns null before any regex check.
        if (request.getParameter(paramname) == null) {
            return null;
        }
        // "[0-9]*" also matches the empty string, so an empty value is returned straight from the
        // container.
        String regex = "[0-9]*";
        if (searchString.matches(regex)) {
            return request.getParameter(paramname);
        }
        else {
            String queryStr = request.getQueryString();
            if (queryStr != null) {
                // With no '&' the query holds at most one parameter, so the container value is
                // used as it is.
                if (queryStr.indexOf('&') == -1) {
                    return request.getParameter(paramname);
                }
                try {
                    String params[] = queryStr.split("&");
                    for (String param : params) {
                        // The prefix includes '=', so "q" does not match "qq=1"; the first
                        // occurrence in the query wins. Example: query "a=1&q=x%2By&b=2" with
                        // paramname "q" gives "x+y".
                        if (param.startsWith(paramname + "=")) {
                            searchString = URLDecoder.decode(param.split("=", 2)[1], "UTF-8");
                            return searchString;
                        }
                    }
                } catch (Exception e) {
                    // A parsing failure, such as a malformed escape in the value, falls back to the
                    // container's value. A parameter that appears only in a POST body is not found
                    // in the loop, and the container's value is returned at the end.
                    return request.getParameter(paramname);
                }
            }
        }
        return searchString;
    }

    /**
     * Loads an email message bundle from SERVER_HOME/classes/resources; returns null when the file
     * is missing or cannot be read.
     */
    public static Properties getPropertyFile(String langCode) {
        Properties props = null;
        String basepath = WriterConstants.DEPLOYMENT.SERVER_HOME + File.separator + "classes" + File.separator + "resources" + File.separator;
        String filename = "";

        //checking for file resources in different langcodes

        if (langCode != null && !langCode.equals("") && !langCode.equals("en")) {
            // Example: "fr" reads EmailMessageResources_fr.properties, while null, "" and "en" all
            // read EmailMessageResources_en.properties.
            filename = basepath + "EmailMessageResources_".concat(langCode.concat(".properties"));
        }
        else {
            filename = basepath + "EmailMessageResources_en.properties";
        }
        InputStream ipStream = null;

        try {
            ipStream = new FileInputStream(filename);
        } catch (FileNotFoundException fnf) {
            ipStream = null;
        }
        // Properties.load on an InputStream reads the file as ISO-8859-1, so non-Latin text in
        // these files must use unicode escapes.
        if (ipStream != null) {
            try {
                props = new Properties();
                props.load(ipStream);
                ipStream.close();
                ipStream = null;
            } catch (IOException e) {
                props = null;
                try {
                    ipStream.close();
                } catch (IOException ce) {
                    LOGGER.log(Level.INFO, "Exception while closing property file", ce);
                }
                ipStream = null;
            } finally {
                ipStream = null;
            }
        }
        return props;
    }

    /**
     * Each property key becomes a field of the returned JSON object with its string value.
     */
    public static JSONObject getPropertyFileInJSON(String langCode) {
        Properties props = getPropertyFile(langCode);
        return new JSONObject(props);
    }

    public static String decryptZID(String reqenczid) {
        String zid = null;
        try {
            // Decrypts with the key named zwriter_short; on failure the exception is logged and
            // null is returned.
            zid = ZWApiFactory.getInstance().getZWEarEncryptionApi().decryptWithKey("zwriter_short", reqenczid);

            LOGGER.log(Level.INFO, "CryptoUtil Decript ZID:{0}", new Object[] {zid}); //No I18N

        } catch (Exception ex) {

            LOGGER.log(java.util.logging.Level.WARNING, "Exception in AES decrypting with salt key, Do you want to decode with DES algorithm contact security coordinator " + zid, ex); //No I18N
        }
        return zid;
    }

    /**
     * Encrypts with the same zwriter_short key that decryptZID uses; when bool is true the result
     * is also URL-encoded. Returns null if encryption fails.
     */
    public static String encryptionAndEncode(String plainText, boolean bool) {

        String encodeEncid = null;
        try {
            LOGGER.log(Level.INFO, "Before encryption encid:{0} boolean:{1}", new Object[] {plainText, bool});
            encodeEncid = ZWApiFactory.getInstance().getZWEarEncryptionApi().encryptWithKey("zwriter_short", plainText);
            LOGGER.log(Level.INFO, "EAR encrypt ID:{0}", new Object[] {encodeEncid});
            if (bool) {
                // The one-argument URLEncoder.encode uses the platform default charset.
                encodeEncid = URLEncoder.encode(encodeEncid);
                LOGGER.log(Level.INFO, "Encoded EAR encrypt ID:{0}", new Object[] {encodeEncid});
            }
            return encodeEncid;
        } catch (Exception ex) {
            LOGGER.log(java.util.logging.Level.WARNING, "WithinException encriptionEncode" + plainText, ex);
        }
        return encodeEncid;
    }

    public static Properties getPropertiesFromFile(String propPath) {
        Properties localeProp;
        FileInputStream fip = null;
        try {
            localeProp = new Properties();
            String filePath = WriterConstants.DEPLOYMENT.SERVER_HOME;
            // propPath is appended to SERVER_HOME with no separator added, so it must begin with
            // one, as in "/conf/name.properties".
            filePath = filePath + propPath;
            File localFile = new File(filePath);
            fip = new FileInputStream(localFile);
            localeProp.load(fip);
            return localeProp;
        } catch (Exception e) {
            // Any failure, including a missing file, returns null; the stream is closed in finally
            // whether or not loading worked.
            LOGGER.log(java.util.logging.Level.WARNING, "Exception in getPropertiesFromFile", e);
            return null;
        } finally {
            try {
                if (fip != null) {
                    fip.close();
                }
            } catch (Exception e) {
                LOGGER.log(Level.INFO, "getPropertiesFromFile Exception" + e);
            }
        }
    }

    /**
     * createdDate- Formatting the date
     * 
     * @param createdTime
     * @return date
     */
    public static String getCreatedDate(Long createdTime) {
        // Formats a creation time in ms: a long Chinese date when the rebrand property is "true",
        // a long Japanese date when isFujiCustomer holds, otherwise weekday, month abbreviation,
        // day and four-digit year in the default locale.
        String date = "";
        Date dt = new Date(createdTime);
        String rebrand = getProperty("rebrand");
        if ("true".equals(rebrand)) {
            DateFormat format = DateFormat.getDateInstance(DateFormat.LONG, Locale.CHINESE);
            date = format.format(dt);
        }
        else if (GeneralUtils.isFujiCustomer()) {
            DateFormat format = DateFormat.getDateInstance(DateFormat.LONG, Locale.JAPANESE);
            date = format.format(dt);
        }
        else { //No I18N
            SimpleDateFormat fmt = new SimpleDateFormat("EEE, MMM d, yyyy");
            date = fmt.format(dt);
        }
        return date;
    }

    /**
     * Converts a 1-based start value to a 0-based index; 0 stays 0.
     * 
     * @param startValue
     * @return start index
     */
    public static int getStartIndexValue(int startValue) throws NumberFormatException {
        // Turns a 1-based position into a 0-based index: 1 gives 0, 5 gives 4, and 0 stays 0.
        if (startValue != 0) {
            startValue = startValue - 1;
        }

        return startValue;
    }

    /**
     * This method Generates Remote API Exception
     * 
     * @param request
     * @param response
     * @throws ZohoWriterRemoteException
     */
    public static void throwAPIError(HttpServletRequest request, HttpServletResponse response) throws ZohoWriterRemoteException {
        // The request must carry an Integer attribute named errorCode; unboxing a missing one
        // throws NullPointerException before any status is set.
        int errorCode = (Integer) request.getAttribute("errorCode");
        // The status is set before the throw, so the response already reads 500 when the exception
        // reaches the caller.
        response.setStatus(500);
        String secondaryErrorMessage = (String) request.getAttribute("secondaryErrorMessage");
        if (secondaryErrorMessage != null) {
            // Extra message arguments arrive as one comma-separated string; "a,b" becomes the
            // array {"a","b"}.
            String[] secErrMsg = secondaryErrorMessage.split(",");
            throw new ZohoWriterRemoteException("REMOTEAPIERROR", errorCode, secErrMsg);
        }
        else {
            throw new ZohoWriterRemoteException("REMOTEAPIERROR", errorCode);
        }
    }

    /**
     * Get Properties from WriterInfo Property
     * 
     * @param key
     * @return value
     */
    public static String getProperty(String key) {
        // On first use writerInfo is loaded from writerinfo_file_path; this path is set by init,
        // so lookups before init find no file.
        if (getInstance().getWriterInfoProperty() == null) {
            try {
                getInstance().setWriterInfoProperty(new PropertiesFileLoader(writerinfo_file_path));
                // Runs only after the file is installed, so the getProperty calls inside it find a
                // loaded file instead of coming back here.
                initLocalStaticConstants();
            } catch (Exception e) {
                LOGGER.log(java.util.logging.Level.WARNING, "Exception while storing writerinfo properties", e);
            }
        }
        return getInstance().getWriterInfoProperty().getProperty(key);
    }

    /**
     * Get Properties from DalbeMex Property
     * @param key
     * @return value
     */
    public static String getDalbemexProperty(String key) {
        // The dalbemex, pdf editor and help link properties are each loaded on first use, the
        // same way as writerInfo.
        if (getInstance().getDalbemexConfigProperty() == null) {
            // dalbemex_config_file_path is set in init, so the first lookup must come after init.
            try {
                getInstance().setDalbemexConfigProperty(new PropertiesFileLoader(dalbemex_config_file_path));
            } catch (Exception e) {
                LOGGER.info("Exception while storing dalbemex config properties"); //No I18N
            }
        }
        return getInstance().getDalbemexConfigProperty().getProperty(key);
    }

    /**
     * Get Properties from PDFEditorInfo Property
     * @param key
     * @return
     */
    public static String getPdfEditorProperty(String key) {
        if (getInstance().getPdfEditorInfoProperty() == null) {
            try {
                getInstance().setPdfEditorInfoProperty(new PropertiesFileLoader(PDFEDITORINFO_FILE_PATH));
            } catch (Exception e) {
                LOGGER.log(java.util.logging.Level.WARNING, "Exception while storing pdfeditor info properties", e);
            }
        }
        return getInstance().getPdfEditorInfoProperty().getProperty(key);
    }

    /**
     * Get Properties from helpLinkInfo Property
     * @param key
     * @return value
     */
    public static String getHelpLinkProperty(String key) {
        if (getInstance().getHelpLinkInfoProperty() == null) {
            try {
                getInstance().setHelpLinkInfoProperty(new PropertiesFileLoader(helplinkinfo_file_path));
            } catch (Exception e) {
                LOGGER.log(java.util.logging.Level.WARNING, "Exception while storing helplink info properties", e);
            }
        }
        // An unknown key or an empty value falls back to the help home page entry, so a link
        // always points somewhere if that entry exists.
        String value = getInstance().getHelpLinkInfoProperty().getProperty(key);
        if (value == null || value.isEmpty()) {
            value = getInstance().getHelpLinkInfoProperty().getProperty("zwkb.userGuide.HOMEPAGE");
        }
        return value;
    }

    /**
     * A NIC setup uses the stored link directly after the help domain; otherwise the writer
     * knowledge base prefix is inserted. Example: stored value "/articles/x" gives
     * HELP_PAGE_DOMAIN + "/portal/en/kb/writer/articles/x".
     */
    public static String getHelpPageLink(String key) {
        if (WriterConstants.isNICSetup()) {
            return WriterConstants.PROPERTY_FILE.HELP_PAGE_DOMAIN + getHelpLinkProperty(key);
        }
        return WriterConstants.PROPERTY_FILE.HELP_PAGE_DOMAIN + "/portal/en/kb/writer" + getHelpLinkProperty(key); // No I18N
    }

    /**
     * Same as getHelpPageLink but with the community prefix outside a NIC setup.
     */
    public static String getCommunityPageLink(String key) {
        if (WriterConstants.isNICSetup()) {
            return WriterConstants.PROPERTY_FILE.HELP_PAGE_DOMAIN + getHelpLinkProperty(key);
        }
        return WriterConstants.PROPERTY_FILE.HELP_PAGE_DOMAIN + "/portal/en/community" + getHelpLinkProperty(key); // No I18N
    }

    /**
     * Like getHelpPageLink with the service name chosen by the caller in place of writer; the NIC
     * branch ignores serviceName.
     */
    public static String getHelpPageLink(String key, String serviceName) {
        if (WriterConstants.isNICSetup()) {
            return WriterConstants.PROPERTY_FILE.HELP_PAGE_DOMAIN + getHelpLinkProperty(key);
        }
        return WriterConstants.PROPERTY_FILE.HELP_PAGE_DOMAIN + "/portal/en/kb/" + serviceName + getHelpLinkProperty(key); // No I18N
    }
    
    /**
     * Copies static server hosts from writerInfo into WOConstants, then rebuilds the derived URLs;
     * it runs from init and after a lazy writerInfo load.
     */
    public static void initLocalStaticConstants(){
    	
    	if(getProperty(JS_STATICSERVER)!=null)
    		WOConstants.js_staticserver = getProperty(JS_STATICSERVER);
		
		if(getProperty(CSS_STATICSERVER)!=null)
			WOConstants.css_staticserver = getProperty(CSS_STATICSERVER);
		
		if(getProperty(IMG_STATICSERVER)!=null)
			WOConstants.img_staticserver = getProperty(IMG_STATICSERVER);
		
		if(getProperty(MEDIA_STATICSERVER)!=null)
			WOConstants.media_staticserver = getProperty(MEDIA_STATICSERVER);
		
		if(getProperty(WEBFONTS_STATICSERVER)!=null)
			WOConstants.webfonts_staticserver = getProperty(WEBFONTS_STATICSERVER);
		
		if(getProperty(FONTS_STATICSERVER)!=null)
			WOConstants.fonts_staticserver = getProperty(FONTS_STATICSERVER);
		
		if(getProperty(ZOHOCDN_STATICSERVER)!=null)
			WOConstants.cdn_staticserver = getProperty(ZOHOCDN_STATICSERVER);
		
		// The image, css and js CDN hosts get the service folder appended here, while the general
		// CDN host does not because static_cdn_url below appends it.
		if(getProperty(IMAGE_ZOHOCDN_STATICSERVER)!=null)
			WOConstants.img_cdn_staticserver = getProperty(IMAGE_ZOHOCDN_STATICSERVER)+"/"+WOConstants.static_service_foldername;
		
		if(getProperty(CSS_ZOHOCDN_STATICSERVER)!=null)
			WOConstants.css_cdn_staticserver = getProperty(CSS_ZOHOCDN_STATICSERVER)+"/"+WOConstants.static_service_foldername;
		
		if(getProperty(JS_ZOHOCDN_STATICSERVER)!=null)
			WOConstants.js_cdn_staticserver = getProperty(JS_ZOHOCDN_STATICSERVER)+"/"+WOConstants.static_service_foldername;
		
		if(getProperty(ZOHOCDN_STATICSERVER_CHINA)!=null)
			WOConstants.cdn_staticserver_china = getProperty(ZOHOCDN_STATICSERVER_CHINA);
		
		if(getProperty(IMAGE_ZOHOCDN_STATICSERVER_CHINA)!=null)
			WOConstants.img_cdn_staticserver_china = getProperty(IMAGE_ZOHOCDN_STATICSERVER_CHINA)+"/"+WOConstants.static_service_foldername;
		
		if(getProperty(CSS_ZOHOCDN_STATICSERVER_CHINA)!=null)
			WOConstants.css_cdn_staticserver_china = getProperty(CSS_ZOHOCDN_STATICSERVER_CHINA)+"/"+WOConstants.static_service_foldername;
		
		if(getProperty(JS_ZOHOCDN_STATICSERVER_CHINA)!=null)
			WOConstants.js_cdn_staticserver_china = getProperty(JS_ZOHOCDN_STATICSERVER_CHINA)+"/"+WOConstants.static_service_foldername;

    	
    	// These composites are rebuilt on every call and come after the overrides above, so they
    	// always reflect the values just read.
    	WOConstants.static_javascript_url = WOConstants.js_staticserver + "/"  + WOConstants.static_service_foldername;
    	WOConstants.static_image_url = WOConstants.img_staticserver + "/"  + WOConstants.static_service_foldername;
    	WOConstants.static_style_url = WOConstants.css_staticserver + "/"  + WOConstants.static_service_foldername;
    	WOConstants.static_webfonts_url = WOConstants.webfonts_staticserver + "/"  + WOConstants.static_service_foldername;
    	WOConstants.static_media_url = WOConstants.media_staticserver+ "/"  + WOConstants.static_service_foldername;
    	WOConstants.static_cdn_url = WOConstants.cdn_staticserver+"/"+WOConstants.static_service_foldername;
    	WOConstants.static_cdn_url_china = WOConstants.cdn_staticserver_china+"/"+WOConstants.static_service_foldername;
    }
    /**
     * used to check whether format has tc delete action
     * @param format
     * @return
     * @throws Exception
     */
    public static boolean hasTCDeleteAction(JSONObject format) throws Exception {
        // Returns true when any entry of the tc array has action "del". Example:
        // {"tc":[{"action":"ins"},{"action":"del"}]} gives true here and also in
        // hasTCInsertAction.
        if (format.has("tc")) {
            JSONArray tcDetailsArr = format.optJSONArray("tc");
            int tcDetailsArrLen = tcDetailsArr.length();
            for (int i = 0; i < tcDetailsArrLen; i++) {
                JSONObject tcVals = tcDetailsArr.optJSONObject(i);
                if ("del".equals(tcVals.optString("action"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * used to check whether format has tc insert property
     * @param format
     * @return
     * @throws Exception
     */
    public static boolean hasTCInsertAction(JSONObject format) throws Exception {
        // Mirror of hasTCDeleteAction that looks for action "ins" instead.
        if (format.has("tc")) {
            JSONArray tcDetailsArr = format.optJSONArray("tc");
            int tcDetailsArrLen = tcDetailsArr.length();
            for (int i = 0; i < tcDetailsArrLen; i++) {
                JSONObject tcVals = tcDetailsArr.optJSONObject(i);
                if ("ins".equals(tcVals.optString("action"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Loads a stored shape as JSON; returns null if the file does not exist or any step fails.
     */
    public static JSONObject getShapeIdDetails(String ownerZuid, String shapeId, DocumentManagement documentManagement) {
        JSONObject shapeDetails = null;
        try {
            // The document id is the second underscore-separated part of the shape id;
            // "shape_123_4" gives document "123", and an id with no underscore fails and returns
            // null.
            String[] shapeInfo = shapeId.split("_");
            String shapeDocId = shapeInfo[1];
            ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
            ZWFileInfo shapeDocFileInfo = zwDFileApi.getFileDetails(ownerZuid, shapeDocId);
            String service = shapeDocFileInfo.getAssociatedService();
            // The owning document's associated service picks the storage location; the stored file
            // is named by the full shape id.
            if (zwDFileApi.isDFileExist(ownerZuid, shapeDocId, service, shapeId)) {
                byte[] shapeBytes = zwDFileApi.getDFile(ownerZuid, shapeDocId, service, shapeId);
                // The bytes are decoded with the platform default charset before parsing.
                String shapeDet = new String(shapeBytes);
                shapeDetails = new JSONObject(shapeDet);
            }
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "EXCEPTION IN GETTING NEW SHAPE ID " + e);
        }
        return shapeDetails;
    }

    /**
     * To get Contenttype for given file format
     * @param format
     * @return
     */
    public static String getContentType(String format) {
        // Returns null for an extension that has no entry in the table.
        return WriterConstants.GET_CONTENTTYPE_FOR_EXTENSION.get(format);
    }

    /**
     * Convert byte array to InputStream
     * @param b
     * @return This method will returns InputStream. If byteArray is null, it will returns null.
     * @throws Exception
     */
    public static InputStream getStreamFromArray(byte[] b) throws Exception {
        if (b != null) {
            return new ByteArrayInputStream(b);
        }
        return null;
    }

    /**
     * Read the bytes of a file into a byte array
     * @param file
     * @return file content, or null if reading fails
     */
    public static byte[] getByteArrayFromFileObject(File file) throws Exception {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Copies the file in 1024-byte reads until read returns -1.
            byte[] data = new byte[1024];
            int readLength;
            while ((readLength = fileInputStream.read(data, 0, data.length)) != -1) {
                outputStream.write(data, 0, readLength);
            } //while ends
            outputStream.flush();
            return outputStream.toByteArray();
        } catch (Exception ex) {
            // A read failure is logged and null is returned; a failure while closing in finally is
            // thrown to the caller instead.
            LOGGER.log(java.util.logging.Level.WARNING, "EXCEPTION WHILE CONVERTING BYTEARRAY FROM FILE", ex);
        } finally {
            // to close the input stream
            if (fileInputStream != null) {
                fileInputStream.close();
            }
        }
        return null;
    }

    /**
     * checking Request is from MAc App(Writer App in Mac).
     * @param httpReq
     * @return Returns boolean value
     */
    public static boolean isMacApp(HttpServletRequest httpReq) {
        // Delegates the user-agent check to ZWBrowserInfoBean.
        ZWBrowserInfoBean browserInfoBean = new ZWBrowserInfoBean(httpReq);
        return browserInfoBean.isMacApp();
    }

    /**
     * @return true if baihui customer
     */
    public static boolean isBaihuiCustomer() {
        // These checks compare the customerName writerInfo property exactly and case-sensitively;
        // at most one of them is true for a given value, and all are false when the key is absent.
        return "baihui".equals(GeneralUtils.getProperty("customerName"));
    }

    /**
     * @return true if fuji customer
     */
    public static boolean isFujiCustomer() {
        return "fuji".equals(GeneralUtils.getProperty("customerName"));
    }

    /**
     * @return true if zoho customer
     */
    public static boolean isZohoCustomer() {
        return "zoho".equals(GeneralUtils.getProperty("customerName"));
    }

    /**
     * @return true if onenone customer
     */
    public static boolean isOnenOneCustomer() {
        return "onenone".equals(GeneralUtils.getProperty("customerName"));
    }

    /**
     * Write statis and status message to stream
     *
     * @param status
     * @param message
     * @param resourceId
     * @param out
     */
    public static void writeStatus(boolean status, String message, String resourceId, OutputStream out) {
        // Writes {"RESULT":..,"MESSAGE":..} plus NEW_RESOURCE_ID when a resource id is given;
        // failures are logged.
        try {
            JSONObject conversionStatus = new JSONObject();
            conversionStatus.put("RESULT", status);
            conversionStatus.put("MESSAGE", message);
            if (resourceId != null) {
                conversionStatus.put("NEW_RESOURCE_ID", resourceId);
            }
            // Bytes use the platform default charset; the stream is flushed but not closed, so the
            // caller keeps ownership of it.
            out.write(conversionStatus.toString().getBytes());
            out.flush();
        } catch (Exception e) {
            LOGGER.log(java.util.logging.Level.WARNING, "Exception in writeStatus", e);
        }
    }

    /**
     * Adds the ticket parameter to the image.do URLs in the content
     * @param aContent
     * @param aTicketID
     * @return updated content
     */
    public static String addTicketParameterInImageURL(String aContent, String aTicketID) {
        if (aContent != null && aContent.trim().length() != 0) {
            // Every occurrence is rewritten. Example: "image.do?imgurl=a.png" with ticket T
            // becomes "image.do?ticket=T&imgurl=a.png"; null or blank content comes back
            // unchanged.
            aContent = aContent.replace("image.do?imgurl=", "image.do?ticket=" + aTicketID + "&imgurl=");
            return aContent;
        }
        return aContent;
    }

    //Logo image markup; org logo is used when available
    public static String getLogoURL() throws Exception {
        long zoid = UserUtils.getZOID();
        String imgPath = "https://" + GeneralUtils.getProperty("zohodocs") + "/"; // No I18N
        String iam = ZWApiFactory.getInstance().getZWIamApi().getIAMServerURL();
        I18N i18n = new I18N();
        String text = i18n.getMsg("writer.common.ZOHODOCS");
        String logoSrc = "<img style='float: right;margin: 28px 55px 0 0;' width='142' height='24' src='" + imgPath + "images/Docs.png' title='" + text + "' alt='" + text + "'/>"; //No I18N
        // The default logo markup is kept unless the ZOID is not -1 and IAM reports an org logo;
        // then the markup points at IAM's thumbnail file for that org. A failed check keeps the
        // default.
        try {
            //org logo
            if ((zoid != -1) && (ZWApiFactory.getInstance().getZWIamApi().isOrgLogoExist(zoid))) {
                logoSrc = "<img style='float: right; margin: 28px 55px 0 0; height:26px;' src='" + iam + "/file?fs=thumb&t=org&ID=" + zoid + "'/>"; //No I18N
            }
        } catch (Exception ex) {
            LOGGER.log(java.util.logging.Level.WARNING, " Exception on getLogoURL :::: ", ex);
        }
        return logoSrc;
    }

    public static void sendExceptionMail(ExceptionMailBean exceptionBean, DocumentDetailsBean documentDetails) {
        // Read outside the try, so a missing or non-numeric writer_exception_daily_limit throws
        // NumberFormatException to the caller before any mail work starts.
        final int MAIL_SEND_LIMIT = Integer.parseInt(getProperty("writer_exception_daily_limit"));
        try {
            StringBuilder bodyContent = new StringBuilder();
            String serviceName = null;
            // Without document details the management service is labelled ZOHO_DOCS in the mail
            // body.
            if (documentDetails != null && documentDetails.getDocumentManagement() != null) {
                serviceName = WriterConstants.DOCUMENTMANAGER.SERVICE_NAMES.get(documentDetails.getDocumentManagement().getDocumentManager());
            }
            else {
                serviceName = "ZOHO_DOCS";
            }
            bodyContent.append("<center>----------------------------- " + exceptionBean.getServiceName() + " Exception --------------------------------------</center>");
            if (exceptionBean.getSeverity() != null) {
                bodyContent.append("<b><br clear='none'>Severity = </b>" + exceptionBean.getSeverity() + "</br></br>");
            }
            bodyContent.append("<b><br clear='none'>Domain = </b>" + exceptionBean.getDomain() + "</br></br>");
            bodyContent.append("<b><br clear='none'>Document Id = </b>" + exceptionBean.getDocId());
            bodyContent.append("<b><br clear='none'>Management Service = </b>" + serviceName); //No I18N
            String rid = exceptionBean.getResourceId();
            boolean isWriter2 = false;
            // A resource id of null or "0" is left out of the body and skips the Writer2 check.
            if (rid != null && !"0".equals(rid)) {
                bodyContent.append("<b><br clear='none'>Resource Id = </b>" + rid);
                try {
                    String errorName = exceptionBean.getErrorName();
                    // Only the SXP_400 error looks up the owner and asks the file store whether
                    // the document is a Writer2 document; a failure there is logged and the mail
                    // still goes out.
                    if ("SXP_400".equals(errorName)) {
                        String ownerZuid = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentDetails).getOwnerZID(rid);
                        isWriter2 = ZWApiFactory.getInstance().getZWFileApi(documentDetails.getDocumentManagement()).isWriter2Document(ownerZuid, documentDetails.getDocumentId());
                    }
                } catch (Exception e) {
                    LOGGER.info("DOCID =  Exception in adding mail meta" + e); //No I18N
                }
            }
            if (isWriter2) {
                bodyContent.append("<b><br clear='none'> Writer2 Document = true</b>");
            }
            // Epoch ms and a formatted time are both added so the time can be matched against log
            // timestamps.
            long currentTime = System.currentTimeMillis();
            SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a"); //No I18N
            Date date = new Date(currentTime);
            bodyContent.append("<b><br clear='none'>Time = </b>" + currentTime + " | GMT : " + dateFormat.format(date));
            ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser();
            if (user != null && UserUtils.isValidUser(user.getZuid())) {
                bodyContent.append("<b><br clear='none'>User Zuid = </b>" + user.getZuid());
            }
            bodyContent.append("<b><br clear='none'>User LicenceType = </b>" + exceptionBean.getLicenseType());
            if (exceptionBean.getDebugLink() != null) {
                bodyContent.append("<b><br clear='none'>Debugging link = </b>" + exceptionBean.getDebugLink());
            }
            if (exceptionBean.getAdditionalInfo() != null) {
                bodyContent.append("<b><br clear='none'>Additional Info = </b>" + exceptionBean.getAdditionalInfo());
            }
            if (exceptionBean.getOperationSequence() != null && !exceptionBean.getOperationSequence().isEmpty()) {
                bodyContent.append("<b style='word-break: break-word;'><br clear='none'>Operation Sequence = </b>" + exceptionBean.getOperationSequence());
            }
            if (exceptionBean.getLastOperation() != null && !exceptionBean.getLastOperation().isEmpty()) {
                bodyContent.append("<b style='word-break: break-word;'><br clear='none'>Last Operation = </b>" + exceptionBean.getLastOperation());
            }
            if (exceptionBean.getErrorCode() != null) {
                bodyContent.append("<b><br clear='none'>ErrorCode = </b>" + exceptionBean.getErrorCode());
            }
            if (exceptionBean.getErrorMsg() != null) {
                bodyContent.append("<b><br clear='none'>Exception message = </b>" + exceptionBean.getErrorMsg());
            }
            if (exceptionBean.getExceptionTrace() != null) {
                bodyContent.append("<b><br clear='none'>Exception trace = </b>" + exceptionBean.getExceptionTrace());
            }
            // Recipient defaults to errorReportMail loaded in init unless the bean names its own
            // alias.
            String mailAlias = exceptionBean.getCustomMailAlias() != null ? exceptionBean.getCustomMailAlias() : errorReportMail;
            String errorName = exceptionBean.getErrorName();
            String subject = "Writer4 ErrorLog - " + errorName;
            // A subject from the bean wins; otherwise a Writer2 document gets its own fixed
            // subject, else the error name is appended to the prefix.
            if (exceptionBean.getSubject() != null) {
                subject = exceptionBean.getSubject();
            }
            else if (isWriter2) {
                subject = "Writer4 ErrorLog- Writer2";
            }
            //Check daily rate limit for mail
            long errorCount = ZWRedisFactory.getInstance().getUtilityPool().incrementHashMapValue("WRITER_EXCEPTION_MAILS", errorName, 1L);
            boolean shouldSendMail = false;
            // With a limit of 50, counts 1 through 50 send mail, 51 through 99 are skipped, and
            // 100, 150 and so on send again with the count added to the subject.
            if (errorCount <= MAIL_SEND_LIMIT) {
                shouldSendMail = true;
            }
            else if (errorCount % MAIL_SEND_LIMIT == 0) {
                subject = subject + " (" + errorCount + ")";
                shouldSendMail = true;
            }
            if (!shouldSendMail) {
                LOGGER.log(Level.INFO, "DOCID: {0} SKIP ERROR MAIL due to daily rate limit. Count: {1}", new Object[] {exceptionBean.getDocId(),errorCount});
                return;
            }
            // An error name present in the Redis stop list is never mailed, even within the limit.
            List<String> stoppedErrorNames = ZWRedisFactory.getInstance().getUtilityPool().getListValues(RedisKeys.getStopMailKey());
            LOGGER.log(Level.INFO, "DOCID: {0} ERROR NAME:{1} REDIS ERROR NAMES:{2}", new Object[] {exceptionBean.getDocId(), errorName, stoppedErrorNames.toString()});
            if (stoppedErrorNames != null && stoppedErrorNames.size() > 0) {
                if (stoppedErrorNames.contains(errorName)) {
                    LOGGER.log(Level.INFO, "DOCID: {0} SKIP ERROR MAIL", new Object[] {exceptionBean.getDocId()});
                    return;
                }
            }
            MailDetailsBean mailDetails = new MailDetailsBean(DalbemexConstants.PROPERTY.DEFAULT_SENDER_FROM_VALUE, mailAlias, subject, String.valueOf(bodyContent));
            mailDetails.setIsErrorNotification(true);
            MailUtil.sendMail(mailDetails);
            // After sending, the zuid, resource id and error name are handed to the in-memory task
            // executor for auditing; the resource id comes from the document details when they
            // exist, else from the bean.
            Map<String, Object> data = new HashMap<String, Object>();
            data.put("zuid", documentDetails != null ? documentDetails.getCurrentUserZuidString() : null);
            data.put("resourceid", documentDetails != null ? documentDetails.getResourceId() : rid);
            data.put("errorcode", errorName); //No I18N
            WriterInMemoryTaskExecutor.auditErrorMails(data);
        } catch (Exception e) {
            LOGGER.info("DOCID =  Exception in sendingReportError in DFS Exception" + e); //No I18N
        }
    }

    public static String productName() {
        return WriterConstants.PROPERTY_FILE.WRITER;
    }
    /**
     * returns message Resource JS File name.
     * @param lang
     * @param country
     * @return fileName
     */
    //Language Support
    public static String getMsgResourceFile(String lang, String country) {
        // Picks the JS message bundle from the normalized locale: ("fr","FR") gives
        // messageResources_fr.js and ("pt","BR") gives messageResources_pt_BR.js; only a locale
        // string of exactly "en" keeps messageResources.js.
        String fileName = "messageResources.js"; //No I18N
        String language = getUserLocale(lang, country).toString();
        // The pt/PT pair is matched on the raw inputs before the general rule, so it maps to
        // messageResources_pt.js instead of messageResources_pt_PT.js.
        if ("pt".equalsIgnoreCase(lang) && "PT".equalsIgnoreCase(country)) {
            fileName = "messageResources_pt.js"; //No I18N
        }
        else if (language != null && !"en".equals(language)) {
            fileName = "messageResources_" + language + ".js"; //No I18N
        }
        LOGGER.log(Level.INFO, "MESSAGE RESOURCE FILE LOADED :::{0} FOR USER LANGUAGE :::{1} AND COUNTRY :::{2}", new Object[] {
            fileName,
            lang,
            country
        });
        return fileName;
    }

    /**
     * Returns a path relative to the static root for the JS copy of help links, with a separate
     * file for NIC setups.
     */
    public static String getHelpLinkFilePath() {
        String baseLink = "js/helpPage/"; //No I18N
        String fileName = WriterConstants.isNICSetup() ? "helpLinkInfo_nic.js" : "helpLinkInfo.js"; //No I18N
        return baseLink + fileName;
    }

    /**
     * Server-side counterpart of getHelpLinkFilePath, under SERVER_HOME/conf/helpLink; init stores
     * its result for getHelpLinkProperty.
     */
    private static String getHelpLinkInfoFilePath() {
        String basePath = WriterConstants.DEPLOYMENT.SERVER_HOME + File.separator + "conf" + File.separator + "helpLink" + File.separator; //No I18N
        return WriterConstants.isNICSetup() ? basePath + "helpLinkInfo_nic.properties" : basePath + "helpLinkInfo.properties"; //No I18N
    }

    public static void init(String module) {
        // The module directory is derived from the app context path; wo_data_dir and preview_dir
        // below are built from it.
        writer_module_path = WriterConstants.DEPLOYMENT.APP_CONTEXT_PATH + File.separator + module;
        webinf_path = WriterConstants.DEPLOYMENT.SERVER_HOME;

        // writerInfo is loaded eagerly here so the getProperty calls that follow read the file
        // instead of triggering the lazy path.
        writerinfo_file_path = WriterConstants.DEPLOYMENT.SERVER_HOME + File.separator + "conf" + File.separator + "writerInfo.properties";
        try {
            PropertiesFileLoader writerInfo = new PropertiesFileLoader(writerinfo_file_path);
            Properties p = writerInfo.getPropertyFile();
            getInstance().setWriterInfoProperty(p);
        } catch (Exception e) {
            LOGGER.log(java.util.logging.Level.WARNING, "Exception while loading writerInfo properties file", e);
        }
        // Only the paths are set for the dalbemex and help link files; their contents load on
        // first lookup.
        dalbemex_config_file_path = WriterConstants.DEPLOYMENT.SERVER_HOME + File.separator + "conf" + File.separator + "dalbemex-config.properties";
        helplinkinfo_file_path = getHelpLinkInfoFilePath();
        wo_data_dir = writer_module_path + File.separator + "wo_data";
        preview_dir = wo_data_dir + File.separator + "printpreview";
        aspose_license_path=WriterConstants.DEPLOYMENT.SERVER_HOME + File.separator + "licenses" + File.separator + "Aspose.Total.Java.lic";
        // These reads need writerInfo already installed, which is why they follow the load above.
        errorReportMail = getProperty("errorReportMail");
        senderMail = getProperty("senderMail");
        suppMail = getProperty("suppMail");
        try {
            // Wrapper creation failures are logged and startup continues with the remaining steps.
            ZWApiFactory.initWrappers();
        } catch (Exception e) {
            LOGGER.log(java.util.logging.Level.WARNING, "Exception in creating factory method objects. ", e);
        }
        // Runs after writerInfo and the wrappers so WOConstants gets the configured hosts before
        // the static resource setup below.
        initLocalStaticConstants();
        try {
            WriterInMemoryTaskExecutor.initialize();
            // Static file versioning
            try {
                // Fingerprinting, subresource integrity and nonce setup each sit in their own try,
                // so one failing does not stop the others.
                StaticResourceUtil.initFingerPrint(WriterConstants.PROPERTY_FILE.IS_STATIC_SERVER_ENABLED);
            } catch (Exception ex) {
                LOGGER.log(java.util.logging.Level.WARNING, "EXCEPTION WHILE GENERATING STATIC FILE VERSIONS ", ex);
            }
            try {
                StaticResourceUtil.initSubResourceIntegrity(WriterConstants.PROPERTY_FILE.SUBRESOURCE_INTEGRITY);
            } catch (Exception ex) {
                LOGGER.log(java.util.logging.Level.WARNING, "EXCEPTION WHILE GENERATING SUB RESOURCE INTEGRITY ", ex);
            }
            try {
                StaticResourceUtil.initNonceToken(WriterConstants.PROPERTY_FILE.IS_WRITER_CSP_NONCE_ENABLED);
            } catch (Exception ex) {
                LOGGER.log(java.util.logging.Level.WARNING, "EXCEPTION WHILE INITIALISING NONCE TOKEN ", ex);
            }
        } catch (Exception e) {
            LOGGER.log(java.util.logging.Level.WARNING, "Exception in reading deflate.html", e);
        }

    }

    //Forwards to the not found page; writes an error page if forwarding fails
    public static void forwardToInvalidPage(HttpServletRequest httpReq, HttpServletResponse httpRes) throws Exception {
        // The 404 status is set first, so it applies whether the JSP forward works or the fallback
        // page is written.
        String forwardJSP = "/writer/jsp/notfound.jsp"; //No I18N
        httpRes.setStatus(HttpServletResponse.SC_NOT_FOUND);
        RequestDispatcher dispatcher = httpReq.getRequestDispatcher(forwardJSP);
        try {
            dispatcher.forward(httpReq, httpRes);
        } catch (ServletException e) {
            // Only ServletException falls back to writing an inline page in the request's
            // language; an IOException from forward is thrown to the caller.
            LOGGER.log(java.util.logging.Level.WARNING, "EXCEPTION IN DISPATCHING TO ERROR PAGE, SO WRITING ERROR LOG", e);
            PrintWriter out = new PrintWriter(httpRes.getOutputStream());
            out.print(GeneralUtils.errorMsgTagStart + I18N.getMsg(GeneralUtils.noSuchDocStr, httpReq.getLocale().getLanguage()) + GeneralUtils.errorMsgTagEnd + I18N.getMsg(GeneralUtils.noDocFoundStr, httpReq.getLocale().getLanguage()) + " </b></body></html>");
            httpRes.setStatus(404);
            out.close();
        }
    }

    public static void writeMessage(HttpServletRequest httpReq, HttpServletResponse httpRes) throws IOException {
        // Writes a full HTML page with the no-such-document title and the share-cancelled message
        // in the request's language, then closes the stream.
        PrintWriter out = new PrintWriter(httpRes.getOutputStream());
        out.print(tagsHtHeTi + I18N.getMsg("writer.publicpage.NOSUCHDOCUMENT", httpReq.getLocale().getLanguage()) + tagsCTiStTagsHeBo + I18N.getMsg("writer.publicpage.PUBLIC_SHARE_CANCEL_MESSAGE", httpReq.getLocale().getLanguage()) + tagsClBoHt);
        out.close();
    }

    //It will removes the tags based on id
    public static String removeIds(String content, String[] ids) {
        // Kept so any parse or serialize failure returns the input unchanged.
        String old_content = content;
        try {
            // Parses the HTML, normalizes tag format, removes each element found by id, and
            // serializes back with tag case changed; ids with no matching element are skipped.
            IEHTMLParser parser = new IEHTMLParser();
            HTMLDocumentImpl domDoc = parser.getDocumentFromStr(content);
            parser.formTagFormat(domDoc);
            for (String id : ids) {
                Element ele = domDoc.getElementById(id);
                if (ele != null) {
                    parser.removeNode(ele);
                }
            }
            content = parser.getDocumentAsBytes(domDoc);
            content = parser.changeTagCase(content);
        } catch (Exception ex) {
            content = old_content;
            LOGGER.log(java.util.logging.Level.WARNING, "Exception in Removing Ids", ex);
        }
        return content;
    }

    /**
     * Form-encodes in UTF-8, so a space becomes "+" and "/" becomes "%2F".
     */
    public static String getUrlEncodedString(String encodeString) throws Exception {
        return URLEncoder.encode(encodeString, "UTF-8");
    }

    /**
     * Returns the error message for the error code and sets its HTTP status on the response
     * @param response
     * @param errCode
     * @return error message
     */
    public static String getErrorMsg(HttpServletResponse response, int errCode) {
        // errCode is boxed to Integer, so error_map must be keyed by Integer and hold an entry for
        // this code, with http_status_code stored as a numeric string.
        HashMap errMap = (HashMap) error_map.get(errCode);
        int httpStatusCode = Integer.parseInt((String) errMap.get("http_status_code"));
        LOGGER.log(Level.INFO, "httpStatusCode: {0} errorCode:{1}", new Object[] {
            httpStatusCode,
            errCode
        });

        // A null response still returns the message, without setting any status. Example: an entry
        // with http_status_code "404" sets status 404.
        if (response != null) {
            response.setStatus(httpStatusCode);
        }
        String errMsg = (String) errMap.get("message");
        return errMsg;
    }
    
    /**
     * Convert the string array value to byte array
     * @param importDocStreamStr - byte string
     * @return Returns byte array object of the Document / Template
     */
        public static byte[] getByteArrayFromStreamStr(String importDocStreamStr) {
            byte[] docBytes = null;
            try {
                // The input has the form "[1, -2, 3]". The first and last characters are dropped
                // by position, and each value must fit a signed byte, -128 to 127. If a value is
                // bad, null is returned.
                String[] byteValues = importDocStreamStr.substring(1, importDocStreamStr.length() - 1).split(",");
                docBytes = new byte[byteValues.length];
                for (int i = 0, len = docBytes.length; i < len; i++) {
                    // "[]" leaves an empty string, which splits into one empty value that
                    // parseByte rejects, so an empty array also returns null. Example: "[1, -2,
                    // 3]" gives the bytes 1, -2, 3.
                    docBytes[i] = Byte.parseByte(byteValues[i].trim());
                }
            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "Exception Message :: ", e);
                docBytes = null;
            }
            return docBytes;
        }
        

        public static String getUrlWithQueryParams(String url, Map<String, String> queryParams) {
                
                try {
                    // A null url, null params or empty params return the url unchanged.
                    if(url != null && queryParams != null && !queryParams.isEmpty()) {
                        StringBuilder paramsStringObj = new StringBuilder();
                        boolean isUrlHasQueryParams = url.indexOf("?") != -1;
                        paramsStringObj.append(isUrlHasQueryParams ? "&" : "?");
                        for (Map.Entry<String, String> queryParam : queryParams.entrySet()) {
                            paramsStringObj.append(queryParam.getKey())
                                           .append("=")
                                           .append(queryParam.getValue())
                                           .append("&");
                        }
                        // Drops the trailing "&" added after the last pair; keys and values are
                        // appended without URL encoding, in the map's iteration order.
                        url += (paramsStringObj.substring(0, paramsStringObj.length() - 1));
                    }else {
                        return url;
                    }
                } catch (Exception e) {
                    LOGGER.log(Level.WARNING, "Exception Message :: ", e);
                }
                
                return url;
            }
        
        /**
         * Get HttpEntity object from MultipartEntityBuilder
         * @param requestBodyEntity - MultipartEntityBuilder
         * @return Return HttpEntity object
         */
        public static HttpEntity getHttpEntity(MultipartEntityBuilder requestBodyEntity) {
            HttpEntity httpEntity = null;
            if(requestBodyEntity != null) {
                // The caller's builder is changed in place to browser-compatible mode and UTF-8
                // before building; a null builder returns null.
                requestBodyEntity.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                requestBodyEntity.setCharset(Charset.forName("UTF-8"));  //NO OUTPUTSTRING 
                httpEntity = requestBodyEntity.build();
            }
            return httpEntity;
        }
        
        /**
         * Convert Map to List of NameValuePair
         * @param postBodyParams - Map object
         * @return Return List of NameValuePair
         */
        public static List<NameValuePair> convertMapToNameValuePair(Map<String, String> postBodyParams) {
            // Pairs follow the map's iteration order; a null map throws.
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            for (Map.Entry<String, String> param : postBodyParams.entrySet()) {
                nameValuePairs.add(new BasicNameValuePair(param.getKey(), param.getValue()));
            }
            return nameValuePairs;
        }
        
        /**
         * Change the permission of the bin file
         * @param filePath
         */
        public static void confirmExecutePermission(String filePath) {
            // For a directory, each direct child (not recursive) loses owner write permission and
            // gains execute for all users; a plain file only has its permissions logged and is
            // left unchanged.
            LOGGER.info("check bin permission :::: " + filePath);
            File f = new File(filePath);
            File[] paths = null;
            if(f.isDirectory()){
                paths = f.listFiles();
            }else{
                LOGGER.log(Level.INFO, "CanRead :{0} CanWrite: {1} CanExecute: {2}", 
                        new Object[]{f.canRead(), f.canWrite(), f.canExecute()});
            }
            // for each name in the path array
            if(paths != null) {
                for (File path : paths) {
                    // setWritable(false) with one argument affects the owner only.
                    if (path.canWrite()) {
                        path.setWritable(false);
                    }
                    if (!path.canExecute()) {
                        // The second argument false grants execute to everyone, not just the
                        // owner.
                        path.setExecutable(true, false);
                        LOGGER.log(Level.INFO, "ExecutePermission for the given fileName: {0} after update executePermission:{1}", 
                                new Object[]{path.getName(), path.canExecute()});
                    }
                }
            }
        }
        /**
         * Replace carriage returns with space
         * @param srcByteArr
         * @return Returns updated string content
         * @throws Exception
         */
        public static String replaceCarriageReturnsWithSpace(byte[] srcByteArr) throws Exception {
            int j = 0;
            byte[] tempByteArr = new byte[srcByteArr.length];
            for (byte element : srcByteArr) {
                if (((char) element != '\r') && ((char) element != '\n')) {
                    tempByteArr[j] = element;
                    j++;
                }
                else {
                    // Each CR or LF byte becomes a space (32) rather than being removed, so "\r\n"
                    // turns into two spaces and j ends equal to the input length.
                    tempByteArr[j] = 32;
                    j++;
                }
            }
            byte[] destByteArr = new byte[j];
            for (int i = 0; i < j; i++) {
                destByteArr[i] = tempByteArr[i];
            }
            // Byte-level replacement does not split UTF-8 characters, since every byte of a
            // multi-byte UTF-8 character is 0x80 or above and cannot be CR or LF.
            return new String(destByteArr, "UTF-8");
        }
        
        public static JSONArray readPostMsgAllowedDomains()
        {
             Properties props = null;
             String allowedDomainFromConfiguration = null;
             // webinf_path is set by init, so this must run after it.
             String filename = webinf_path+File.separator+"conf"+File.separator+"postmsg_allowed_domain.txt";  //NO OUTPUT STRING
             InputStream ipStream = null;

            try {
                ipStream = new FileInputStream(filename);
            } catch (FileNotFoundException fnf) {
                ipStream = null;
            }
             if(ipStream != null)
             {
               try 
               {
                props = new Properties();
                props.load(ipStream);
                ipStream.close();
                ipStream=null;
               }
               catch(IOException e) 
               {    
                props=null;
                ipStream=null;
               }
               finally
               {
                ipStream=null;
               }
             }
            // allowedDomain holds a comma-separated list; "a.test,b.test" becomes a two-element
            // JSON array, with any spaces around commas kept in the entries.
            allowedDomainFromConfiguration = props.getProperty("allowedDomain");
            String[] domains = allowedDomainFromConfiguration.split(",");
            List<String> domainList = Arrays.asList(domains);
            return CommonUtils.convertListToJSONArray(domainList);
        }
        
        /**
         * Generate UniqId for the file temporary path
         * @return Returns UUid by concat - appended with System time
         */
        public static String generateFileTempUniqIdString() {
            // A random UUID plus "-" and the current epoch ms.
            return (UUID.randomUUID()).toString() + "-" + System.currentTimeMillis();
        }
        
        /**
         * Decrpyt Proxy Password of Properties file
         * @param encrptedPassword
         * @return Returns Decrypted Password
         */
        public static String decrpytProxyPassword(String encrptedPassword) {
            // Returns null if decryption fails; only a warning without the exception is logged.
            String password = null;
            try {
                password = Configuration.decrypt(encrptedPassword);
            } catch (Exception exp) {
                LOGGER.warning("Exception while decrpting proxy password");
            }
            return password;
        }
        
        /**
         * Write JSON response object to client
         * @param response
         * @param jobj
         */
        public static void writeJSONResponse(HttpServletResponse response, JSONObject jobj) {
            // The JSON content type is set before the writer is taken so the charset applies to
            // it; a null object leaves the body empty.
            response.setContentType("application/json;charset=UTF-8");
            PrintWriter out = null;
            try {
                out = response.getWriter();
                if(jobj != null) {
                    out.print(jobj);
                }
                
            } catch (Exception e) {
                LOGGER.info("Exception while writing respose jsonobject to client");
            } finally {
                // The writer is closed after writing, so the caller cannot add more to the body.
                if(out != null) {
                    out.close();
                    out.flush();
                }
            }
        }
        
        /**
         * Write String response to client
         * @param response
         * @param msg
         */
        public static void writeResponse(HttpServletResponse response, String msg) {
            // Unlike writeJSONResponse, no content type is set; a null message leaves the body
            // empty.
            PrintWriter out = null;
            try {
                out = response.getWriter();
                if(msg != null) {
                    out.print(msg);
                }
                
            } catch (Exception e) {
                LOGGER.info("Exception while writing respose String to client");
            } finally {
                if(out != null) {
                    out.close();
                    out.flush();
                }
            }
        }
        
        /**
         * Used to redirect HTTP request to new locaction with status code and reference given in arguments.
         * @param location
         * @param statusCode
         * @param response
         */
        public static void redirectHttpResquest(String location, int statusCode, HttpServletResponse response) {
            // The caller chooses the redirect status, for example 301 or 302; Connection close
            // asks the client to drop the connection after this response.
            response.setStatus(statusCode);
            response.setHeader("Location", location);
            response.setHeader("Connection", "close");
        }
        
        public static JSONObject getEditorFonts(HttpServletRequest request) {
            // Expects an editorInfo JSON object stored on the servlet context; returns null when
            // it has no fonts object.
            JSONObject editorInfo = (JSONObject)request.getServletContext().getAttribute("editorInfo");
            return editorInfo.optJSONObject("fonts");
        }

        /**
         * Converts JSONObject to Map object
         *
         * @param inputJson - JSONObject
         * @return - converted Map Object.
         */
        public static Map<String, String> convertJsonToMapObject(JSONObject inputJson) {
            // Null in gives null out; values go through optString, so numbers, booleans and nested
            // objects become their string or JSON text, as {"a":1} giving "a" to "1".
            if (inputJson == null) {
                return null;
            }
            Iterator<String> iterator = inputJson.keys();
            Map<String, String> resultMap = new HashMap<String, String>();
            while (iterator.hasNext()) {
                String key = iterator.next();
                resultMap.put(key, inputJson.optString(key));
            }
            return resultMap;
        }
        
        public static String getridFromUri(String requestURI) {
            
            String rid = null;
            // A leading "/" makes the first split element empty. Example: "/preview/abc" gives
            // ["", "preview", "abc"], so position 2 returns "abc".
            String[] uriString = requestURI.split("/");
            if (uriString.length > 0) {
                int position = 0;
                // The published check must come before the plain template check, since
                // "/template/" also matches published URIs; "/template/published/abc" gives
                // position 3, "abc".
                if (requestURI.contains("/template/published/")) {
                    position = 3;
                }
                else if (requestURI.contains("/preview/") || requestURI.contains("/template/") || requestURI.contains("/open")) {
                    position = 2;
                }
                // URIs matching none of the patterns use position 0, which is "" for a URI that
                // starts with "/".
                rid = uriString[position];
            }
            
            return rid;
        }
    
        /**
         * Get Finger Print value for the given file name.
         * @param fileName
         * @return FingerPrint value
         * @throws Exception
         */
        public static String getFingerPrintFor(String fileName) throws Exception {
            // Returns null and logs when the fingerprint table lookup throws.
            String newfileName = null;
            try {
                newfileName = StaticResourceUtil.getFingerPrintFilePath(fileName);
                LOGGER.log(Level.INFO, "FingerPrint value generated for the file :::{0} is :::{1}", new Object[]{fileName, newfileName});
            } catch (Exception ex) {
                LOGGER.log(Level.WARNING, "Exception occurs while getting finger print value for the file :::{0} :::{1}", new Object[]{fileName, ex});
            }
            return newfileName;
        }
        
        public static String getImageServeUrl() {
            StringBuilder imgServerURL = new StringBuilder();
            imgServerURL.append("https://"); // No I18N
            // With the static property "true" the host is the CDN URL built in
            // initLocalStaticConstants, including the service folder; otherwise it is the
            // serverurl property.
            String isStaticEnabled = getProperty("static");
            if ("true".equals(isStaticEnabled))
            {
                imgServerURL.append(WOConstants.static_cdn_url);
            } else {
                imgServerURL.append(getProperty("serverurl")); // No I18N
            }

            return imgServerURL.toString();
        }
        public static JSONObject getErrorMessage(String errorCode, JSONObject additionalInfo) {
            // Result has the form
            // {"error":{"errorCode":..,"error_message":..,"response_generated_time":..}}; an
            // unknown code takes "D1000" as its message text.
            JSONObject errorObj = new JSONObject();
            JSONObject responseObj = new JSONObject();
            try {
                errorObj.put("errorCode", errorCode);
                errorObj.put("error_message", WriterConstants.getErrorMessageMap.getOrDefault(errorCode, "D1000")); // No I18N
                errorObj.put("response_generated_time", System.currentTimeMillis());
                if (additionalInfo != null && additionalInfo.length() > 0) {
                    // Fields from additionalInfo are merged into the inner error object, next to
                    // the three standard fields.
                    CommonUtils.mergeJSONObjects(errorObj, additionalInfo);
                }
                responseObj.put("error", errorObj);
                LOGGER.log(Level.WARNING, " ERROR MESSAGE :: {0}", new Object[] { responseObj.toString() });
            } catch (Exception ex) {
                LOGGER.log(java.util.logging.Level.WARNING, "EXCEPTION WHILE GETTING ERROR MESSAGE ::", ex);
            }
            return responseObj;
        }
        
        /**
         * Validates the Writer Link URI
         * @param httpReq
         * @return
         */
        public static boolean isValidWriterLinkUri(HttpServletRequest httpReq) {
            boolean isValid = false;
            try {
                String writerUri = httpReq.getRequestURI();
                SecurityRequestWrapper wrapper = SecurityRequestWrapper.getInstance(httpReq);
                String from = wrapper.getParameter("from");
                if (writerUri == null || writerUri.isEmpty()) {
                    return isValid;
                }
                // The /writer/api/v1/me endpoint passes only with signup=true or from set to
                // android or ios.
                if (writerUri.indexOf("/writer/api/v1/me") != -1
                    && (wrapper.getBooleanParameter("signup") || "android".equals(from) || "ios".equals(from))) {
                    isValid = true;
                }
                else if (writerUri.endsWith("/new") || writerUri.endsWith("/recents") || writerUri.endsWith("/offline") || writerUri.endsWith("/my-templates")
                    || writerUri.endsWith("/org-templates") || writerUri.endsWith("/shared-with-me") || writerUri.endsWith("/favorites")
                    || (writerUri.indexOf("/api/v1/") == -1 && (writerUri.endsWith("/documents") || writerUri.endsWith("/trash")))
                    || writerUri.indexOf("/signup/mobile") != -1 || writerUri.indexOf("/signin/mobile") !=-1) {
                    // The other accepted paths are fixed page suffixes and the mobile signup and
                    // signin paths; documents and trash count only outside /api/v1/, so
                    // "/writer/documents" passes and "/writer/api/v1/documents" does not.
                    isValid = true;
                }
            } catch (Exception exp) {
                LOGGER.log(Level.WARNING, "Exception in checking Writer VALID URI", exp);
            }
            return isValid;
        }
        /**
         * Method to get user roles
         * @param httpReq
         * @return List of user roles
         */
        public static List<String> getUserRoles(HttpServletRequest httpReq){
            List<String> roles = new ArrayList<String>();
            try {
                // Each public field of USERROLE is expected to hold a role name string; a
                // non-string field throws, and the roles found before it are returned.
                Field[] fields = WriterConstants.AUDIT.USERROLE.class.getFields();
                for (Field field : fields) {
                    // To Get the name of the Field
                    String fieldName = field.getName();
                    // For a static field the argument to get is ignored, so the field name passed
                    // here does not affect the value read.
                    String value = (String) field.get(fieldName);
                    if(httpReq.isUserInRole(value)){
                        roles.add(value);
                    }
                }
            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "Exception in identifying user role", e);
            }
            return roles;
        }
        
        /**
         * Return the property values based on the role. It returns one user role only
         * @param httpReq
         * @return User Role
         */
        public static String getUserRole(HttpServletRequest httpReq) {
           // Returns the first role the user holds in the order checked, or the viewer role when
           // none matches.
           String role = "zohowriterviewer";
            // The viewer role is checked first, so a user holding it and any admin role still gets
            // the viewer role.
            if (httpReq.isUserInRole("zohowriterviewer")) {
                role = "zohowriterviewer";
            } else if (httpReq.isUserInRole("zohowritersuperadmin")) {
                role = "zohowritersuperadmin";
            } else if (httpReq.isUserInRole("zwserveradmin")) {
                role = "zwserveradmin";
            } else if (httpReq.isUserInRole("zwserverviewer")) {
                role = "zwserverviewer";
            } else if (httpReq.isUserInRole("mailmergeadmin")) {
               role = "mailmergeadmin";
            } else if (httpReq.isUserInRole("zwmailmergeviewer")) {
               role = "zwmailmergeviewer";
            }  else if (httpReq.isUserInRole("delugeadmin")) {
               role = "delugeadmin";
            } else if (httpReq.isUserInRole("delugeviewer")) {
               role = "delugeviewer";
            } else if (httpReq.isUserInRole("licenseviewer")) {
               role = "licenseviewer";
            } else if (httpReq.isUserInRole("licenseadmin")) {
               role = "licenseadmin";
            } else if (httpReq.isUserInRole("pasteadmin")) {
               role = "pasteadmin";
            } else if (httpReq.isUserInRole("offlineadmin")) {
               role = "offlineadmin";
            } else if (httpReq.isUserInRole("zwandroidadmin")) {
               role = "zwandroidadmin";
            } else if (httpReq.isUserInRole("zwandroidviewer")) {
               role = "zwandroidviewer";
            } else if (httpReq.isUserInRole("zwiosadmin")) {
               role = "zwiosadmin";
            } else if (httpReq.isUserInRole("zwiosviewer")) {
               role = "zwiosviewer";
            } else if (httpReq.isUserInRole("templateadmin")) {
               role = "templateadmin";
            }  else if (httpReq.isUserInRole("templateviewer")) {
               role = "templateviewer";
            } else if (httpReq.isUserInRole("licenseeadmin")) {
               role = "licenseeadmin";
            } else if (httpReq.isUserInRole("licenseviewer")) {
               role = "licenseviewer";
            } else if (httpReq.isUserInRole("zwsupportviewer")) {
               role = "zwsupportviewer";
            } else if (httpReq.isUserInRole("transmailadmin")) {
               role = "transmailadmin";
            } else if (httpReq.isUserInRole("zwqaadmin")) {
               role = "zwqaadmin";
            } else if (httpReq.isUserInRole("zwbanneradmin")) {
               role = "zwbanneradmin";
            }
            return role;
        }
        
        /**
         * Update the default auditing information like referrer and remote IP
         * @param httpReq
         * @param json
         */
        public static void updateDefaultAuditInfo(HttpServletRequest httpReq, JSONObject json) {
            // remote_ip is always added, even when the referer step below fails.
            json.put("remote_ip", httpReq.getRemoteAddr());
            String referer = httpReq.getHeader("referer");
            try {
                DocumentManagement documentManagement = (DocumentManagement) httpReq.getAttribute("DOCUMENTMANAGEMENT");
                String contextUri = ZWApiFactory.getInstance().getZWFileApi(documentManagement).getContextUri();
                int uriIndex = referer.indexOf(contextUri);
                if(uriIndex != -1) {
                    referer = referer.substring(uriIndex, referer.length());
                }
                json.put("referer", referer);
            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "Exception in getting URI from referrer", e);
            }
        }
        
        /**
         * Returns the Nonce token for the Request
         * @param httpReq
         * @return
         */
        public static String getNonceToken(HttpServletRequest httpReq) {
        	return StaticResourceUtil.getNonceToken(httpReq);
        }
        
		/**
		 * Returns JavaScript encoded value of Request Attribute.
		 * 
		 * @param request
		 * @param name
		 * @return encoded value
		 */
		public static String getJSEncodedAttribute(HttpServletRequest request, String name) throws Exception{
			Object value = request.getAttribute(name);
			// Returns null when the attribute is absent; otherwise its toString value is encoded
			// for use inside JavaScript.
			if (value != null) {
				return ZWClassLoader.getInstance().getZWCommonAPI().encodeJavaScript(value.toString());
			}
			return null;
		}

	public static JSONObject getProxyDetails()
	{
		// Copies the configured proxy settings into a new JSON object; nothing is read from the
		// request.
		JSONObject proxyDetailsObj = new JSONObject();
		proxyDetailsObj.put("proxy_enabled", WriterConstants.PROXY_CONFIG.IS_ENABLED);
		proxyDetailsObj.put("proxy_host", WriterConstants.PROXY_CONFIG.HOST);
		proxyDetailsObj.put("proxy_port", WriterConstants.PROXY_CONFIG.PORT);
		proxyDetailsObj.put("proxy_false_domains", WriterConstants.PROXY_CONFIG.FALSE_DOMAINS);
		return proxyDetailsObj;

	}
}
