/*
 * Static helpers for the editor's web tier: configuration lookups that load their files lazily,
 * locale resolution, servlet request and response writing, error mails, and small string, byte and
 * URL conversions. init(module) is meant to run first. It sets the file paths that getProperty and
 * getDalbemexProperty load from, reloads the main properties, derives static-server URLs in
 * WOConstants through initLocalStaticConstants, and then starts the task executor, proofing
 * properties and static-file fingerprints. Loaded configuration lives in the one shared instance
 * returned by getInstance; the other methods are static and share only error_map and the path and
 * mail fields that init fills. The locale helpers chain together: getLocaleInfo picks a language
 * and country, getUserLocale maps them onto the supported set, and getMsgResourceFile uses that
 * mapping to choose a script file.
 */
package com.zoho.writer.lib.util;

import com.adventnet.sas.provisioning.Configuration;
import com.aspose.words.Document;
import com.zoho.writer.lib.WriterInMemoryTaskExecutor;
import com.zoho.writer.lib.common.util.PropertiesFileLoader;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.ExceptionMailBean;
import com.zoho.writer.lib.constants.MailDetailsBean;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.RemoteAPIConstants;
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

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.text.CharacterIterator;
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
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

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

public class GeneralUtils
{
	private static final Logger LOGGER = Logger.getLogger(GeneralUtils.class.getName());
	/**
	 * Opening and closing markup for the fallback not-found page that forwardToInvalidPage writes
	 * when forwarding to the JSP fails; the localized title goes between them.
	 */
	private static String                   errorMsgTagStart = "<html><head><title>";
	private static String                   errorMsgTagEnd   = "</title><head><body><b>";

	/**
	 * Message keys for that fallback page: noSuchDocStr supplies the title and noDocFoundStr the
	 * bold body text.
	 */
	private static String                   noDocFoundStr    = "writer.publicpage.NODOCUMENTFOUND";
	private static String                   noSuchDocStr     = "writer.publicpage.NOSUCHDOCUMENT";
	
	/**
	 * Markup pieces that writeMessage joins around its localized title and message.
	 */
	public static String                    tagsHtHeTi       = "<html><head><title>";
	public static String                    tagsCTiStTagsHeBo= "</title><head><body><b>";
	public static String                    tagsClBoHt       = "</b></body></html>";
	
	public static class CONST {
		/**
		 * Computed once, when CONST is first used. getProperty may then load the main properties
		 * lazily, which needs writerinfo_file_path to have been set by init.
		 */
		public static final String[] CDN_DOMAINS = getCdnDomains();
		/**
		 * Builds https origins from the four CDN host properties and removes duplicates, keeping
		 * first-seen order. For example, equal image and CSS hosts give three entries. A missing
		 * key contributes the scheme followed by the text null, because Java string concatenation
		 * renders null that way. Any exception is logged and null is returned.
		 */
		public static String[] getCdnDomains() {
			String[] cdnDomains = null;
			try {
				List<String> urls = new ArrayList<String>();
				urls.add("https://"+GeneralUtils.getProperty(IMAGE_ZOHOCDN_STATICSERVER));
				urls.add("https://"+GeneralUtils.getProperty(CSS_ZOHOCDN_STATICSERVER));
				urls.add("https://"+GeneralUtils.getProperty(JS_ZOHOCDN_STATICSERVER));
				urls.add("https://"+GeneralUtils.getProperty(ZOHOCDN_STATICSERVER));
				cdnDomains = urls.stream().distinct().toArray(String[]::new);
			} catch (Exception exp) {
				LOGGER.log(Level.WARNING, "Exception ---> ", exp);
			}
			return cdnDomains;
		}
	};

	/**
	 * Holds the contents of writerInfo.properties on the shared instance; getProperty fills it
	 * lazily and init replaces it.
	 */
	public Properties                       writerInfoProperty          = null;
	/**
	 * Holds the contents of dalbemex-config.properties; getDalbemexProperty fills it lazily on
	 * first use.
	 */
	public Properties                       dalbemexConfigProperty          = null;

	/**
	 * Property keys read by initLocalStaticConstants and getCdnDomains; each value is a host
	 * without a scheme.
	 */
	private static final String STATICSERVERSTR = "staticserver";
	private static final String WEBFONTSSERVERSTR="webfontsserver";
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
	private static final String IMGURLEQU = "imgurl=";
	private static final String DOCIDURL = "index.do?docId=";
	/**
	 * Property key whose value, when present, becomes RemoteAPIConstants.SPACE.defaultRemoteSpace
	 * in initLocalStaticConstants.
	 */
	private static final String WRITER_REMOTEACCOUNT = "remote_reserve_database";
	/**
	 * Maps an error code, boxed as Integer, to an inner HashMap that holds the string entries
	 * http_status_code and message. getErrorMsg reads it, and getErrorMap hands out the live map
	 * so that other code can fill it.
	 */
	private static HashMap                  error_map                   = new HashMap();

	/**
	 * Mail aliases read from the main properties during init; errorReportMail is the default
	 * recipient in sendExceptionMail.
	 */
	public static String errorReportMail;
	public static String senderMail;
    public static String suppMail;
  
    public static String earOauthtoken=null;
	public  static HashMap getErrorMap()
	{
		return error_map;
	}
	public static GeneralUtils              utils                       = null;

	/**
	 * Creates the shared instance on the first call and returns that same object afterwards; every
	 * configuration getter below goes through it.
	 */
	public static GeneralUtils getInstance()
	{
		if (utils == null)
		{
			utils = new GeneralUtils();
		}
		return utils;
	}

	protected Properties getWriterInfoProperty()
	{
		return writerInfoProperty;
	}

	public void setWriterInfoProperty(Properties p)
	{
		writerInfoProperty = p;
	}

	protected Properties getDalbemexConfigProperty() {
		return dalbemexConfigProperty;
	}

	public void setDalbemexConfigProperty(Properties dalbemexConfigProperty) {
		this.dalbemexConfigProperty = dalbemexConfigProperty;
	}
	

	/**
	 * Starts with the fingerprinted default lazy bundle. It switches to the transliteration bundle
	 * only when documentInfo.collabUsersDetails, keyed by the editor user's zuid, has
	 * transliterationsettings.enabled equal to the string true. Any exception along the path is
	 * logged and the default is kept.
	 */
	public static String getWriterLazyJsUrl(JSONObject documentInfo,JSONObject editorInfo) {		
		String writerLazyJsUrl=StaticResourceUtil.getFingerPrintFilePath("js/writer_lazy_min_all.js");
		try
		{
			// A missing userInfo object or zuid throws here and leaves the default bundle in
			// place.
			String zuid =editorInfo.getJSONObject("userInfo").getString("zuid");
			if(documentInfo.has("collabUsersDetails")) {
				JSONObject collabUsersDetails = documentInfo.getJSONObject("collabUsersDetails").optJSONObject(zuid);
				if(collabUsersDetails != null) {
					JSONObject transliterationsettings = collabUsersDetails.optJSONObject("transliterationsettings");
					if(transliterationsettings!=null  )
					{
						// Only the exact string true switches bundles; any other value, or a
						// missing settings object, keeps the default.
						String isEnabled = transliterationsettings.getString("enabled");
						if("true".equals(isEnabled)) {
							writerLazyJsUrl=StaticResourceUtil.getFingerPrintFilePath("js/writer_lazy_with_transliteration_min_all.js");
						}
					}
		        }
			}
	
		}
		catch(Exception ex)
		{
			LOGGER.log(Level.WARNING,"Exception in opting writer_lazy js URL", ex);
		}
		return writerLazyJsUrl;
	}

	/**
	 * StringTokenizer treats every character of stringToBeEscaped as a delimiter and drops empty
	 * tokens, so runs of delimiters collapse and leading or trailing ones disappear. The whole
	 * stringToBeEscaped, prefixed by escapeStr, is inserted between the surviving tokens. Example:
	 * target a'b with escape \ and ' gives a\'b, and a''b gives the same result.
	 */
	public static String addEscapeCharacters(String targetString, String escapeStr, String stringToBeEscaped)
	{
		StringTokenizer stTok = new StringTokenizer(targetString, stringToBeEscaped);
		StringBuilder stBuf = new StringBuilder();
		while (stTok.hasMoreElements())
		{
			stBuf.append(stTok.nextElement());
			if (stTok.hasMoreElements())
			{
				stBuf.append(escapeStr);
				stBuf.append(stringToBeEscaped);
			}
			else
			{
				break;
			}
		}
		return stBuf.toString();
	}

	public static void updateCookieValue(HttpServletRequest request, HttpServletResponse response, String cookieName, String cookieValue, int expiryTime)
	{
		try
		{
			// Builds the cookie and scopes it to the parent domain of the host that served the
			// request.
			Cookie cookieObject = new Cookie(cookieName, cookieValue);
			String requestServerDomain = request.getServerName();
			// Drops the first label of the server name, so a.b.c becomes b.c. A name without a dot
			// gives indexOf -1, so substring(0) keeps the whole name.
			String requestBaseDomain = requestServerDomain.substring(requestServerDomain.indexOf(".") + 1);
			LOGGER.log(Level.WARNING,"Cookie domains - requestBaseDomain - {0}, requestServerDomain - {1}",new Object[]{requestBaseDomain,requestServerDomain});
			// Follows Servlet Cookie semantics: a positive value is seconds until expiry, zero
			// asks the browser to delete the cookie, and a negative value makes it a session
			// cookie.
			cookieObject.setMaxAge(expiryTime);
			cookieObject.setDomain(requestBaseDomain);
			// Limits the cookie to the /writer path and marks it HttpOnly and Secure, so page
			// scripts cannot read it and browsers send it only over HTTPS.
			cookieObject.setPath("/writer");
			cookieObject.setHttpOnly(true);
			cookieObject.setSecure(true);
			response.addCookie(cookieObject);
			LOGGER.log(Level.INFO, "Cookie successfully updated");
		}
		catch (Exception e)
		{
			LOGGER.log(Level.WARNING, "Exception in updateCookieValue method :: ", e);
		}
	}
	
	/**
	 * Reads the Desktopapp-Locale cookie into a JSON object with LANGUAGE and countryCode. Returns
	 * null when the request has no cookies or none has that name; the first matching cookie wins.
	 */
	public static JSONObject getLocaleInfoFromCookie(HttpServletRequest httpReq) {
		JSONObject localeObj = new JSONObject();
		Cookie cookies[] = httpReq.getCookies();
		if (cookies == null) {
			LOGGER.log(Level.INFO, "cookies is empty in request object.");
			return null;
		}
		for (Cookie cookie : cookies) {
			if (cookie.getName().equals("Desktopapp-Locale")) {
				String localeInfoString = cookie.getValue();
				// The value is expected as "lang_COUNTRY"; for example, "fr_FR" gives LANGUAGE fr
				// and countryCode FR. A value without "_" gives an empty countryCode.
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
	 * A valid signed-in user's stored language and country take priority. Otherwise the
	 * Desktopapp-Locale cookie is used, and the request's Accept-Language locale is the fallback
	 * when there is no cookie or its language is default. The chosen pair is then normalised by
	 * getUserLocale.
	 */
	public static LocaleInformation getLocaleInfo(HttpServletRequest httpReq) throws Exception {
		String lang = null;
		String countryCode = null;
		ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser();
		if (user != null && UserUtils.isValidUser(user.getZuid())) {
			lang= user.getLanguage();
			countryCode = user.getCountry();
		} else {
			JSONObject localeObj = getLocaleInfoFromCookie(httpReq);
			if (localeObj != null) {
				countryCode = localeObj.getString("countryCode");
				lang = localeObj.getString("LANGUAGE");
			}
			// The cookie can carry the literal default to mean "use the browser's locale"; in that
			// case its country is discarded as well.
			if (lang == null || lang.equals("default")) {
				Locale sysLocale = httpReq.getLocale();
				lang = sysLocale.getLanguage();
				countryCode = sysLocale.getCountry();
			}
		}
		Locale locale = getUserLocale(lang, countryCode);
		LocaleInformation localeInfo = null;
		localeInfo = new LocaleInformation(locale);
		return localeInfo;
	}

	/**
	 * Maps a language and country onto the supported set. An unsupported language gives en_US. For
	 * pt and en the country is kept only when it matches a table row; for every other supported
	 * language the country is dropped. userLangCode must be non-null, because equalsIgnoreCase is
	 * called on it.
	 */
	public static Locale getUserLocale(String userLangCode, String userCountryCode)
	{
		// Supported language and country pairs; only the country column of pt and en rows is ever
		// used.
		String[][] suppLangs={{"ar","AR"},{"bg","BG"},{"ca","CA"},{"cs","CZ"},{"de","DE"},{"da","DK"},
					{"el","GR"},{"en","US"},{"es","ES"},{"et","EE"},{"fi","FI"},{"fr","FR"},{"hi","HI"},
					{"hr","HR"},{"hu","HU"},{"it","IT"},{"iw","IW"},{"ja","JP"},{"ko","KO"},{"lt","LT"},
					{"no","NO"},{"nl","NL"},{"pt","BR"},{"pt","EU"},{"pt","PT"},{"pl","PL"},{"ro","RO"},
					{"ru","RU"},{"sk","SK"},{"sv","SE"},{"ta","TA"},{"tr","TR"},{"th","TH"},{"uk","UA"},
					{"ur","UR"},{"vi","VN"},{"zh","CN"},{"ms","MS"},
			{"in", "IN"},{"as","IN"},
					{"bn","IN"},{"kn","IN"},
					{"pa","IN"},{"te","IN"},{"gu","IN"},
					{"mr","IN"},{"mai","IN"},{"ks","IN"},{"sat","IN"},{"ne","NP"},
					{"or","IN"},{"ml","IN"},{"brx","IN"},{"doi","IN"},{"kok","IN"},
					{"mni","IN"},{"sa","IN"},{"sd","IN"}};

		// Languages whose country is significant; the row countries here are not consulted, only
		// the language column.
		String[][] multiLangCode={{"pt","BR"},{"pt","EU"},{"en","US"}};

		String langCode = "en";
		String countryCode_default="US";
		String countryCode=null;
		boolean multiLang=false;
		boolean flag=false;

		for(int j=0;j< multiLangCode.length;j++)
		{
			if(userLangCode.equalsIgnoreCase(multiLangCode[j][0]))
			{
				multiLang = true;
				break;
			}
		}
		// Scans every row rather than stopping at the first match, so for pt the rows for BR, EU
		// and PT are all compared against the caller's country.
		for(int i=0;i< suppLangs.length;i++)
		{
			if(userLangCode.equalsIgnoreCase(suppLangs[i][0]))
			{
				if(multiLang == true)
				{
					flag=true;
					if(userCountryCode!=null && userCountryCode.equalsIgnoreCase(suppLangs[i][1]))
					{
						countryCode=suppLangs[i][1];
					}
				}
				else
				{
					flag=true;
				}
			}
		}

		// Examples: pt with BR gives pt_BR, pt with US gives pt, hi with IN gives hi, en with GB
		// gives en, and an unsupported xx gives en_US.
		if(flag==true)
		{
			langCode=userLangCode;
		}
		else
		{
			countryCode=countryCode_default;
		}

		Locale userLocale;
		// A null country, which is the case for supported non-pt and non-en languages, yields a
		// language-only Locale.
		if(countryCode==null || "".equals(countryCode))
		{
			userLocale=new Locale(langCode);
		}
		else
		{
			userLocale=new Locale(langCode,countryCode);
		}
		return userLocale;
	}

	/**
	 * Subtracts the default time zone's raw offset from time; for a zone at UTC+05:30 that offset
	 * is 19,800,000 ms. getRawOffset is the standard offset and does not include daylight saving.
	 */
	public static long timeInGMT(long time)
	{
		Calendar cal = new GregorianCalendar();
		return time - cal.getTimeZone().getRawOffset();
	}

	public static String calculateTimeElapsed(Long timeInMillis)
	{
		return GeneralUtils.calculateTimeElapsed(timeInMillis, null);
	}

	/**
	 * Turns the age of a timestamp into the largest whole unit with a localized suffix, using
	 * singular message keys for exactly 1. Example: an age of 7,200,000 ms gives 7200 s, then 120
	 * min, then 2 h and 0 days, so the result is 2 followed by the Hours ago message. A null
	 * timeInMillis throws NullPointerException when it is unboxed.
	 */
	public static String calculateTimeElapsed(Long timeInMillis, Locale locale) throws NullPointerException
	{
		try
		{
			if (locale == null)
			{
				locale = new Locale("en", "US");
			}
		}
		catch (NullPointerException ex)
		{
			locale = new Locale("en", "US");
			LOGGER.log(Level.WARNING, "Exception in calculateTimeElapsed", ex);
		}
		String timeElapsed;
		long currTime = System.currentTimeMillis();
		long time = timeInMillis.longValue();

		// A timestamp in the future makes diffTime negative, so secs is not positive and the
		// result falls through to the zero-seconds text below.
		long diffTime = currTime - time;

		timeElapsed = "";

		// Integer division truncates at each step, so 119 seconds reports 1 minute.
		long secs = diffTime / 1000;
		if (secs > 0)
		{
			long minutes = secs / 60;
			if (minutes > 0)
			{
				long hours = minutes / 60;
				if (hours > 0)
				{
					long days = hours / 24;
					if (days > 0)
					{
						if (days == 1)
						{
							timeElapsed = days + " " + I18N.getMsg("Day ago", locale.getLanguage());
						}
						else
						{
							timeElapsed = days + " " + I18N.getMsg("Days ago", locale.getLanguage());
						}
					}
					else
					{
						if (hours == 1)
						{
							timeElapsed = hours + " " + I18N.getMsg("Hour ago", locale.getLanguage());
						}
						else
						{
							timeElapsed = hours + " " + I18N.getMsg("Hours ago", locale.getLanguage());
						}
					}
				}
				else
				{
					if (minutes == 1)
					{
						timeElapsed = minutes + " " + I18N.getMsg("Minute ago", locale.getLanguage());
					}
					else
					{
						timeElapsed = minutes + " " + I18N.getMsg("Minutes ago", locale.getLanguage());
					}
				}
			}
			else
			{
				if (secs == 1)
				{
					timeElapsed = secs + " " + I18N.getMsg("Second ago", locale.getLanguage());
				}
				else
				{
					timeElapsed = secs + " " + I18N.getMsg("Seconds ago", locale.getLanguage());
				}
			}
		}

		// Covers ages below one second and future timestamps, which left timeElapsed empty.
		if ("".equals(timeElapsed))
		{
			timeElapsed = "0 " + I18N.getMsg("Seconds ago", locale.getLanguage());
		}

		return timeElapsed;
	}

	/**
	 * Backslash-escapes newline, carriage return, double quote and single quote so the text can be
	 * placed inside a quoted script string; every other character is copied unchanged. Example: He
	 * said "hi" becomes He said \"hi\". An empty string yields DONE at once and returns empty.
	 */
	public static String escape(String s)
	{
		StringBuilder result = new StringBuilder();
		StringCharacterIterator iterator = new StringCharacterIterator(s);
		char character = iterator.current();
		while (character != CharacterIterator.DONE)
		{
			if (character == '\n')
			{
				result.append("\\n");
			}
			else if (character == '\r')
			{
				result.append("\\r");
			}
			else if (character == '\"')
			{
				result.append("\\\"");
			}
			else if (character == '\'')
			{
				result.append("\\'");
			}
			else
			{
				result.append(character);
			}
			character = iterator.next();
		}
		return result.toString();
	}

	/**
	 * Returns true at the first element that matches under comparisionType, which defaults to
	 * equals when null: equalsignorecase, equals, startswith (the value starts with the element)
	 * or endswith (the value ends with the element). Example: /writer/api with element /writer
	 * under startswith is true. An unknown type matches nothing and returns false.
	 */
	public static boolean foundInArray(String array[], String value, String comparisionType)
	{
		boolean valueFound = false;
		if (comparisionType == null)
		{
			comparisionType = "equals";
		}
		for (String element : array)
		{
			if ((comparisionType.equals("equalsignorecase")) && (value.equalsIgnoreCase(element)))
			{
				valueFound = true;
				break;
			}
			if ((comparisionType.equals("equals")) && (value.equals(element)))
			{
				valueFound = true;
				break;
			}
			if ((comparisionType.equals("startswith")) && (value.startsWith(element)))
			{
				valueFound = true;
				break;
			}
			if ((comparisionType.equals("endswith")) && (value.endsWith(element)))
			{
				valueFound = true;
				break;
			}
		}
		return valueFound;
	}

	/**
	 * A value of digits only, including the empty string, is returned as the container parsed it.
	 * Otherwise the raw query string is scanned, and the first pair whose name equals
	 * paramname is URL-decoded as UTF-8. For example, "docId=a%2Bb&x=1" with "docId" gives "a+b".
	 */
	public static String getRequestParameter(HttpServletRequest request, String paramname)
	{
		// A missing parameter returns null before the query string is examined.
		String searchString = request.getParameter(paramname);
		if (request.getParameter(paramname) == null)
		{
			return null;
		}
		String regex = "[0-9]*";
		if (searchString.matches(regex))
		{
			return request.getParameter(paramname);
		}

		String queryStr = request.getQueryString();

		if (queryStr != null)
		{
			// A query without & holds a single pair, so the container-decoded value is returned as
			// it is.
			if (queryStr.indexOf('&') == -1)
			{
				return request.getParameter(paramname);
			}

			try
			{
				String[] params = queryStr.split("&");
				for (String param : params)
				{
					// The name must be followed by "=", so "id" does not match an earlier "idx=..."
					// pair. An empty value throws, which falls back to the container value in the
					// catch below.
					if (param.startsWith(paramname + "="))
					{
						searchString = URLDecoder.decode(param.split("=")[1], "UTF-8");
						return searchString;
					}
				}
			}
			catch (Exception e)
			{
				return request.getParameter(paramname);
			}
		}
		// Reached when the request has no query string, as with a form body, or when no pair
		// starts with the name; the container value is returned.
		return searchString;
	}

	/**
	 * Loads SERVER_HOME/classes/resources/EmailMessageResources_<lang>.properties, using the en
	 * file for a null, empty or en code. Example: fr reads EmailMessageResources_fr.properties. A
	 * missing file or a read error returns null, so an unsupported code gives null rather than
	 * falling back to English.
	 */
	public static Properties getPropertyFile(String langCode)
	{
		Properties props = null;
		String basepath = WriterConstants.DEPLOYMENT.SERVER_HOME + File.separator + "classes" +File.separator+ "resources" + File.separator;
		String filename = "";
		if ((langCode == null) || (langCode.equals("")) || (langCode.equals("en")))
		{
			filename = basepath + "EmailMessageResources_en.properties";
		}
		else
		{
			filename = basepath + "EmailMessageResources_".concat(langCode.concat(".properties"));
		}

		InputStream ipStream = null;
		try
		{
			ipStream = new FileInputStream(filename);
		}
		catch (FileNotFoundException fnf)
		{
			ipStream = null;
		}
		if (ipStream == null)
		{
			ipStream = null;
		}
		else
		{
			try
			{
				props = new Properties();
				props.load(ipStream);
				ipStream.close();
				ipStream = null;
			}
			catch (IOException e)
			{
				props = null;
				try
				{
					ipStream.close();
				}
				catch (IOException ce)
				{
					LOGGER.log(Level.INFO, "Exception while closing property file", ce);
				}
				ipStream = null;
			}
			finally
			{
				ipStream = null;
			}
		}
		return props;
	}

	/**
	 * Wraps the same properties in a JSONObject with the property names as keys.
	 */
	public static JSONObject getPropertyFileInJSON(String langCode)
	{
		Properties props = GeneralUtils.getPropertyFile(langCode);
		JSONObject json = new JSONObject(props);
		return json;
	}

	/**
	 * Decrypts with the EAR encryption API under the fixed key name used by encryptionAndEncode.
	 * Any failure is logged and null is returned.
	 */
	public static String decryptZID(String reqenczid)
	{
		String zid = null;
		try
		{
			zid = ZWApiFactory.getInstance().getZWEarEncryptionApi().decryptWithKey("zwriter_short", reqenczid);
			LOGGER.log(Level.INFO, "CryptoUtil Decript ZID:{0}", new Object[] { zid });
		}
		catch (Exception ex)
		{
			String errorMessage = "Exception in AES decrypting with salt key, Do you want to decode with DES algorithm contact security coordinator " + zid;
			LOGGER.log(Level.WARNING, errorMessage, ex);
		}
		return zid;
	}

	/**
	 * Encrypts with the same key name as decryptZID. When bool is true, the cipher text is
	 * URL-encoded with the one-argument URLEncoder.encode, which uses the platform default
	 * charset. If encryption fails the result is null; if only the encoding fails, the un-encoded
	 * cipher text is returned.
	 */
	public static String encryptionAndEncode(String plainText, boolean bool)
	{
		String encodeEncid = null;
		try
		{
			LOGGER.log(Level.INFO,"Before encryption encid:{0} boolean:{1}",new Object[] { plainText, bool });
			encodeEncid = ZWApiFactory.getInstance().getZWEarEncryptionApi().encryptWithKey("zwriter_short", plainText);
			LOGGER.log(Level.INFO,"EAR encrypt ID:{0}",new Object[] { encodeEncid });
			if (bool)
			{
				encodeEncid = URLEncoder.encode(encodeEncid);
				LOGGER.log(Level.INFO,"Encoded EAR encrypt ID:{0}",new Object[] { encodeEncid });
			}
			return encodeEncid;
		}
		catch (Exception ex)
		{
			LOGGER.log(Level.WARNING, "WithinException encriptionEncode" + plainText, ex);
		}
		return encodeEncid;
	}

	/**
	 * propPath is appended to SERVER_HOME with no separator in between, so it must start with one,
	 * as in /conf/x.properties. Any failure is logged and null is returned, and the finally block
	 * still closes the stream.
	 */
	public static Properties getPropertiesFromFile(String propPath)
	{
		Properties localeProp = null;
		FileInputStream fip = null;
		try
		{
			localeProp = new Properties();
			String filePath = WriterConstants.DEPLOYMENT.SERVER_HOME;
			filePath += propPath;

			File localFile = new File(filePath);
			fip = new FileInputStream(localFile);
			localeProp.load(fip);
		}
		catch (Exception e)
		{
			LOGGER.log(Level.WARNING, "Exception in getPropertiesFromFile", e);
			localeProp = null;
			return localeProp;
		}
		finally
		{
			try
			{
				if (fip != null)
				{
					fip.close();
				}
			}
			catch(Exception e)
			{
				LOGGER.log(Level.INFO,"getPropertiesFromFile Exception"+e);
			}
		}
		return localeProp;
	}

	/**
	 * Picks the date style: a long Chinese format when the rebrand property is true, a long
	 * Japanese format when isFujiCustomer is true, and otherwise abbreviated weekday, abbreviated
	 * month, day and four-digit year in the default locale. A null createdTime throws
	 * NullPointerException on unboxing.
	 */
	public static String getCreatedDate(Long createdTime)
	{
		String date = "";
		Date dt = new Date(createdTime);
		String rebrand = GeneralUtils.getProperty("rebrand");
		if ("true".equals(rebrand))
		{
			DateFormat format = DateFormat.getDateInstance(DateFormat.LONG, Locale.CHINESE);
			date = format.format(dt);
		}
		else if (GeneralUtils.isFujiCustomer())
		{
			DateFormat format = DateFormat.getDateInstance(DateFormat.LONG, Locale.JAPANESE);
			date = format.format(dt);
		}
		else
		{
			SimpleDateFormat fmt = new SimpleDateFormat("EEE, MMM d, yyyy");
			date = fmt.format(dt);
		}
		return date;
	}

	/**
	 * Converts a 1-based start index to 0-based, so 5 becomes 4. Zero is left as 0, and negative
	 * values are also decremented, so -1 becomes -2.
	 */
	public static int getStartIndexValue(int startValue) throws NumberFormatException
	{

		if (startValue != 0)
		{
			startValue = startValue - 1;
		}

		return startValue;
	}

	/**
	 * Marks the response as 500 and then throws in every case. The request must carry an Integer
	 * errorCode attribute; a missing one throws NullPointerException on unboxing instead. A
	 * secondaryErrorMessage such as a,b becomes the arguments [a, b] of the exception.
	 */
	public static void throwAPIError(HttpServletRequest request, HttpServletResponse response) throws ZohoWriterRemoteException {

		int errorCode = (Integer) request.getAttribute("errorCode");

		response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);

		String secondaryErrorMessage = (String) request.getAttribute("secondaryErrorMessage");

		if (secondaryErrorMessage != null)
		{
			String[] secErrMsg = secondaryErrorMessage.split(",");

			throw new ZohoWriterRemoteException("REMOTEAPIERROR", errorCode, secErrMsg);

		}

		throw new ZohoWriterRemoteException("REMOTEAPIERROR", errorCode);
	}

	/**
	 * Lazily loads the main properties from writerinfo_file_path, which init sets, and then runs
	 * initLocalStaticConstants. That call can use getProperty again, because the holder is already
	 * filled by then. If loading throws, the holder stays null and the lookup below throws
	 * NullPointerException to the caller.
	 */
	public static String getProperty(String key)
	{
		if (GeneralUtils.getInstance().getWriterInfoProperty() == null)
		{
			try
			{
				getInstance().setWriterInfoProperty(new PropertiesFileLoader(writerinfo_file_path));
				initLocalStaticConstants();
			}
			catch (Exception e)
			{
				LOGGER.info("Exception while storing writerinfo properties");
			}
		}
		return getInstance().getWriterInfoProperty().getProperty(key);
	}
	
	/**
	 * Uses the same lazy pattern as getProperty, loading from dalbemex_config_file_path without
	 * deriving any other constants; a failed load likewise leaves the holder null.
	 */
	public static String getDalbemexProperty(String key)
	{
		if (GeneralUtils.getInstance().getDalbemexConfigProperty() == null)
		{
			try
			{
				getInstance().setDalbemexConfigProperty(new PropertiesFileLoader(dalbemex_config_file_path));
			}
			catch (Exception e)
			{
				LOGGER.info("Exception while storing dalbemex config properties");
			}
		}
		return getInstance().getDalbemexConfigProperty().getProperty(key);
	}
	
	/**
	 * Copies each static-server host property that is present into WOConstants; an absent key
	 * leaves the earlier value in place. The three CDN hosts for images, CSS and JS get / and
	 * static_service_foldername appended.
	 */
	public static void initLocalStaticConstants()
	{
		if (GeneralUtils.getProperty(JS_STATICSERVER) != null)
		{
			WOConstants.js_staticserver = GeneralUtils.getProperty(JS_STATICSERVER);
		}

		if (GeneralUtils.getProperty(CSS_STATICSERVER) != null)
		{
			WOConstants.css_staticserver = GeneralUtils.getProperty(CSS_STATICSERVER);
		}
		if (GeneralUtils.getProperty(IMG_STATICSERVER) != null)
		{
			WOConstants.img_staticserver = GeneralUtils.getProperty(IMG_STATICSERVER);
		}
		if (GeneralUtils.getProperty(MEDIA_STATICSERVER) != null)
		{
			WOConstants.media_staticserver = GeneralUtils.getProperty(MEDIA_STATICSERVER);
		}
		if (GeneralUtils.getProperty(WEBFONTS_STATICSERVER) != null)
		{
			WOConstants.webfonts_staticserver = GeneralUtils.getProperty(WEBFONTS_STATICSERVER);
		}
		if (GeneralUtils.getProperty(FONTS_STATICSERVER) != null)
		{
			WOConstants.fonts_staticserver = GeneralUtils.getProperty(FONTS_STATICSERVER);
		}
		
		if (GeneralUtils.getProperty(ZOHOCDN_STATICSERVER) != null)
		{
			WOConstants.cdn_staticserver = GeneralUtils.getProperty(ZOHOCDN_STATICSERVER);
		}
		
		if (GeneralUtils.getProperty(IMAGE_ZOHOCDN_STATICSERVER) != null)
		{
			WOConstants.img_cdn_staticserver = GeneralUtils.getProperty(IMAGE_ZOHOCDN_STATICSERVER)+"/"+WOConstants.static_service_foldername;
		}
		
		if (GeneralUtils.getProperty(CSS_ZOHOCDN_STATICSERVER) != null)
		{
			WOConstants.css_cdn_staticserver = GeneralUtils.getProperty(CSS_ZOHOCDN_STATICSERVER)+"/"+WOConstants.static_service_foldername;
		}
		
		if (GeneralUtils.getProperty(JS_ZOHOCDN_STATICSERVER) != null)
		{
			WOConstants.js_cdn_staticserver = GeneralUtils.getProperty(JS_ZOHOCDN_STATICSERVER)+"/"+WOConstants.static_service_foldername;
		}
		
		
		if (GeneralUtils.getProperty("milestone") != null)
		{
			WOConstants.jscript_VERSION = GeneralUtils.getProperty("milestone");
		}
		
		WOConstants.static_javascript_url = WOConstants.js_staticserver + "/" + WOConstants.static_service_foldername;
		WOConstants.static_image_url = WOConstants.img_staticserver + "/" + WOConstants.static_service_foldername;
		WOConstants.static_style_url = WOConstants.css_staticserver + "/" + WOConstants.static_service_foldername;
		WOConstants.static_webfonts_url = WOConstants.webfonts_staticserver + "/" + WOConstants.static_service_foldername;
		WOConstants.static_media_url = WOConstants.media_staticserver + "/" + WOConstants.static_service_foldername;
		WOConstants.static_cdn_url = WOConstants.cdn_staticserver + "/" + WOConstants.static_service_foldername;

		
		if (GeneralUtils.getProperty(WRITER_REMOTEACCOUNT) != null)
		{
			RemoteAPIConstants.SPACE.defaultRemoteSpace = GeneralUtils.getProperty(WRITER_REMOTEACCOUNT);
		}
	}

	/**
	 * Returns true at the first entry of the tc array whose action is del. When tc is present it
	 * must be an array of objects, because a non-array value or a non-object entry makes the opt
	 * call return null and the next call then throws.
	 */
	public static boolean hasTCDeleteAction(JSONObject format) throws Exception
	{
		if (format.has("tc"))
		{
			JSONArray tcDetailsArr = format.optJSONArray("tc");
			int tcDetailsArrLen = tcDetailsArr.length();
			for (int i = 0; i < tcDetailsArrLen; i++)
			{
				JSONObject tcVals = tcDetailsArr.optJSONObject(i);
				if ("del".equals(tcVals.optString("action")))
				{
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Runs the same scan as hasTCDeleteAction, looking for the action ins.
	 */
	public static boolean hasTCInsertAction(JSONObject format) throws Exception
	{
		if (format.has("tc"))
		{
			JSONArray tcDetailsArr = format.optJSONArray("tc");
			int tcDetailsArrLen = tcDetailsArr.length();
			for (int i = 0; i < tcDetailsArrLen; i++)
			{
				JSONObject tcVals = tcDetailsArr.optJSONObject(i);
				if ("ins".equals(tcVals.optString("action")))
				{
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * The second underscore-separated part of shapeId is the owning document id, so s_abc_1 reads
	 * from document abc. The shape is stored as a DFile named by the full shapeId and parsed as
	 * JSON, decoded with the platform default charset. Returns null when the DFile is absent or on
	 * any exception, including an id without an underscore.
	 */
	public static JSONObject getShapeIdDetails(String ownerZuid, String shapeId, DocumentManagement documentManagement)
	{
		JSONObject shapeDetails = null;
		try
		{
			String [] shapeInfo = shapeId.split("_");
			String shapeDocId = shapeInfo[1];
			ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
			ZWFileInfo shapeDocFileInfo = zwDFileApi.getFileDetails(ownerZuid, shapeDocId);
			String service = shapeDocFileInfo.getAssociatedService();
			if (zwDFileApi.isDFileExist(ownerZuid, shapeDocId, service, shapeId))
			{
				byte[] shapeBytes = zwDFileApi.getDFile(ownerZuid, shapeDocId, service, shapeId);
				String shapeDet = new String(shapeBytes);
				shapeDetails = new JSONObject(shapeDet);
			}
		}
		catch(Exception e)
		{
			LOGGER.log(Level.INFO,"EXCEPTION IN GETTING NEW SHAPE ID "+e);
		}
		return shapeDetails;
	}

	public static String getContentType(String format)
	{
		return WriterConstants.GET_CONTENTTYPE_FOR_EXTENSION.get(format);
	}

	/**
	 * Returns null for a null array instead of an empty stream.
	 */
	public static InputStream getStreamFromArray(byte[] b) throws Exception
	{
		if (b != null)
		{
			ByteArrayInputStream bis = new ByteArrayInputStream(b);
			return bis;
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * Reads the file into memory in 1024-byte chunks. Read failures are logged and return null,
	 * but an exception thrown by close in finally reaches the caller.
	 */
	public static byte[] getByteArrayFromFileObject(File file) throws Exception
	{
		FileInputStream fileInputStream = null;
		try
		{
			fileInputStream = new FileInputStream(file);
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			byte[] data = new byte[1024];
			int readLength;
			while ((readLength = fileInputStream.read(data, 0, data.length)) != -1)
			{
				outputStream.write(data, 0, readLength);
			}
			outputStream.flush();
			byte[] byteArray = outputStream.toByteArray();
			return byteArray;
		}
		catch (Exception ex)
		{
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE CONVERTING BYTEARRAY FROM FILE", ex);
			return null;
		}
		finally
		{
			if (fileInputStream != null)
			{
				fileInputStream.close();
			}
		}
	}
	
	public static boolean isMacApp(HttpServletRequest httpReq)
	{
		ZWBrowserInfoBean browserInfoBean = new ZWBrowserInfoBean(httpReq);
		return browserInfoBean.isMacApp();
	}

	/**
	 * Each of these four checks compares the customerName property with a fixed literal; a missing
	 * property makes all of them false.
	 */
	public static boolean isBaihuiCustomer()
	{
		return "baihui".equals(GeneralUtils.getProperty("customerName"));
	}

	public static boolean isFujiCustomer()
	{
		return "fuji".equals(GeneralUtils.getProperty("customerName"));
	}

	public static boolean isZohoCustomer()
	{
		return "zoho".equals(GeneralUtils.getProperty("customerName"));
	}

	public static boolean isOnenOneCustomer()
	{
		return "onenone".equals(GeneralUtils.getProperty("customerName"));
	}

	/**
	 * Writes one JSON object with RESULT and MESSAGE, plus NEW_RESOURCE_ID when a resource id is
	 * given. getBytes uses the platform default charset, and the stream is flushed but left open
	 * for the caller to close. Failures are only logged.
	 */
	public static void writeStatus(boolean status, String message, String resourceId, OutputStream out)
	{
		try
		{
			JSONObject conversionStatus = new JSONObject();
			conversionStatus.put("RESULT", status);
			conversionStatus.put("MESSAGE", message);
			if (resourceId != null)
			{
				conversionStatus.put("NEW_RESOURCE_ID", resourceId);//NO I18N
			}
			out.write(conversionStatus.toString().getBytes());

			out.flush();
		}
		catch (Exception e)
		{
			LOGGER.log(Level.WARNING, "Exception in writeStatus", e);

		}
	}

	/**
	 * Inserts the ticket as the first query parameter of every image.do link: image.do?imgurl=x
	 * with ticket t1 becomes image.do?ticket=t1&imgurl=x. Null or blank content is returned
	 * unchanged.
	 */
	public static String addTicketParameterInImageURL(String aContent, String aTicketID)
	{
		if (aContent == null || aContent.trim().length() == 0)
		{
			return aContent;
		}
		String ticketParam = "ticket=" + aTicketID;
		aContent = aContent.replace("image.do?imgurl=", "image.do?" + ticketParam + "&imgurl=");
		return aContent;
	}

	/**
	 * Builds an img tag for the default docs logo, and switches to the organisation's logo from
	 * the IAM server when the org id is not -1 and IAM reports that a logo exists. getZOID,
	 * getIAMServerURL and the message lookup run outside the try, so their exceptions reach the
	 * caller; only the logo check falls back to the default.
	 */
	public static String getLogoURL() throws Exception
	{
		long zoid = UserUtils.getZOID();
		String imgPath = "https://" + GeneralUtils.getProperty("zohodocs") + "/";
		String iam = ZWApiFactory.getInstance().getZWIamApi().getIAMServerURL();
		I18N i18n = new I18N();
		String text = i18n.getMsg("writer.common.ZOHODOCS");
		String logoSrc = "<img style='float: right;margin: 28px 55px 0 0;' width='142' height='24' src='" + imgPath + "images/Docs.png' title='" + text + "' alt='" + text
				+ "'/>";
		
		try {
			if (zoid != -1 && ZWApiFactory.getInstance().getZWIamApi().isOrgLogoExist(zoid)) {
				logoSrc = "<img style='float: right; margin: 28px 55px 0 0; height:26px;' src='" + iam + "/file?fs=thumb&t=org&ID="
						+ zoid + "'/>"; //NO I18N
			}
		}catch(Exception e) {
			LOGGER.log(Level.WARNING, " Exception on getLogoURL :::: ", e);
		}
		return logoSrc;
	}

	/**
	 * Builds an HTML mail body from the bean's fields, skipping null ones, and sends it to the
	 * bean's custom alias or to errorReportMail. It then records an audit entry. Error names on
	 * the Redis stop-mail list suppress both the mail and the audit entry, and every failure ends
	 * in the outer catch and is only logged.
	 */
	public static void sendExceptionMail(ExceptionMailBean exceptionBean, DocumentDetailsBean documentDetails)
	{

		try
		{
			StringBuilder bodyContent = new StringBuilder();
			String serviceName = null;

			// Without document details or a management object, the service label falls back to a
			// fixed default name.
			if (documentDetails != null && documentDetails.getDocumentManagement() != null)
			{
				serviceName = WriterConstants.DOCUMENTMANAGER.SERVICE_NAMES.get(documentDetails.getDocumentManagement().getDocumentManager());
			}
			else
			{
				serviceName = "ZOHO_DOCS";
			}
			bodyContent.append("<center>----------------------------- " + exceptionBean.getServiceName() + " Exception --------------------------------------</center>");

			if (exceptionBean.getSeverity() != null)
			{
				bodyContent.append("<b><br clear='none'>Severity = </b>" + exceptionBean.getSeverity() + "</br></br>");
			}

			bodyContent.append("<b><br clear='none'>Domain = </b>" + exceptionBean.getDomain() + "</br></br>");

			bodyContent.append("<b><br clear='none'>Document Id = </b>" + exceptionBean.getDocId());

			bodyContent.append("<b><br clear='none'>Management Service = </b>" + serviceName);//NO i18N
			String rid = exceptionBean.getResourceId();
			boolean isWriter2 = false;
			// A resource id of 0 is treated the same as no resource id.
			if (rid != null && !"0".equals(rid))
			{
				bodyContent.append("<b><br clear='none'>Resource Id = </b>" + rid);

				try
				{
					String errorName = exceptionBean.getErrorName();

					// Only SXP_400 errors pay for the extra owner and file lookups that decide
					// whether the document is a Writer2 document; a failed lookup is logged and
					// leaves isWriter2 false.
					if ("SXP_400".equals(errorName))
					{
						String ownerZuid = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentDetails).getOwnerZID(rid);
						isWriter2 = ZWApiFactory.getInstance().getZWFileApi(documentDetails.getDocumentManagement()).isWriter2Document(ownerZuid, documentDetails.getDocumentId());
					}

				}
				catch (Exception e)
				{
					LOGGER.info("DOCID =  Exception in adding mail meta"+e);
				}
			}

			if (isWriter2)
			{
				bodyContent.append("<b><br clear='none'> Writer2 Document = true</b>");
			}

			// The GMT-labelled text is formatted with the JVM's default time zone, next to the raw
			// epoch milliseconds.
			long currentTime = System.currentTimeMillis();
			SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a");
			Date date = new Date(currentTime);
			bodyContent.append("<b><br clear='none'>Time = </b>" + currentTime + " | GMT : " + dateFormat.format(date));

			ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser();

			if (user != null && UserUtils.isValidUser(user.getZuid()))
			{
				bodyContent.append("<b><br clear='none'>User Zuid = </b>" + user.getZuid());
			}

			bodyContent.append("<b><br clear='none'>User LicenceType = </b>" + exceptionBean.getLicenseType());

			if (exceptionBean.getDebugLink() != null)
			{
				bodyContent.append("<b><br clear='none'>Debugging link = </b>" + exceptionBean.getDebugLink());
			}

			if (exceptionBean.getAdditionalInfo() != null)
			{
				bodyContent.append("<b><br clear='none'>Additional Info = </b>" + exceptionBean.getAdditionalInfo());
			}

			if (exceptionBean.getOperationSequence() != null && !exceptionBean.getOperationSequence().isEmpty())
			{
				bodyContent.append("<b style='word-break: break-word;'><br clear='none'>Operation Sequence = </b>" + exceptionBean.getOperationSequence());
			}

			if (exceptionBean.getLastOperation() != null && !exceptionBean.getLastOperation().isEmpty())
			{
				bodyContent.append("<b style='word-break: break-word;'><br clear='none'>Last Operation = </b>" + exceptionBean.getLastOperation());
			}

			if (exceptionBean.getErrorCode() != null)
			{
				bodyContent.append("<b><br clear='none'>ErrorCode = </b>" + exceptionBean.getErrorCode());
			}

			if (exceptionBean.getErrorMsg() != null)
			{
				bodyContent.append("<b><br clear='none'>Exception message = </b>" + exceptionBean.getErrorMsg());
			}

			if (exceptionBean.getExceptionTrace() != null)
			{
				bodyContent.append("<b><br clear='none'>Exception trace = </b>" + exceptionBean.getExceptionTrace());
			}

			String mailAlias = errorReportMail;
			if (exceptionBean.getCustomMailAlias() != null)
			{
				mailAlias = exceptionBean.getCustomMailAlias();
			}

			String errorName = exceptionBean.getErrorName();
			// The list comes from the utility Redis pool under the stop-mail key, so mails for
			// specific error names can be turned off without a redeploy.
			List<String> stoppedErrorNames = ZWRedisFactory.getInstance().getUtilityPool().getListValues(RedisKeys.getStopMailKey());
			LOGGER.log(Level.INFO,"DOCID: {0} ERROR NAME:{1} REDIS ERROR NAMES:{2}", new Object[] {exceptionBean.getDocId(),errorName, stoppedErrorNames.toString() });

			if (stoppedErrorNames != null && stoppedErrorNames.size() > 0 && stoppedErrorNames.contains(errorName))
			{
				LOGGER.log(Level.INFO,"DOCID: {0} SKIP ERROR MAIL", new Object[] {exceptionBean.getDocId()});
				return;
			}

			// Subject priority: the bean's own subject first, then the Writer2 subject, then the
			// default that carries the error name.
			String subject = "Writer4 ErrorLog - " + errorName;
			
			if (exceptionBean.getSubject() != null)
			{
				subject = exceptionBean.getSubject();
			}
			else if (isWriter2)
			{
				subject = "Writer4 ErrorLog- Writer2";
			}

			MailDetailsBean mailDetails = new MailDetailsBean(DalbemexConstants.PROPERTY.DEFAULT_SENDER_FROM_VALUE, mailAlias, subject, String.valueOf(bodyContent));
			mailDetails.setIsErrorNotification(true);
			MailUtil.sendMail(mailDetails);
			
			// The audit entry is written only after the mail is sent. documentDetails is
			// dereferenced here, so a null value lands in the catch below after the mail has
			// already gone out.
			Map<String, Object> data = new HashMap<String, Object>();
			data.put("zuid", documentDetails.getCurrentUserZuidString());
			data.put("resourceid", documentDetails.getResourceId());
			data.put("errorcode", errorName);
			WriterInMemoryTaskExecutor.auditErrorMails(data);
			
		}
		catch (Exception e1)
		{
			LOGGER.info("DOCID =  Exception in sendingReportError in DFS Exception" +e1);
		}
	}

	public static String productName()
	{
		String pName = WriterConstants.PROPERTY_FILE.WRITER;
		return pName;
	}

	/**
	 * Derives the script file name from the normalised locale's toString. Examples: fr gives
	 * messageResources_fr.js, pt with BR gives messageResources_pt_BR.js, en with GB gives
	 * messageResources.js, and en with US gives messageResources_en_US.js. pt with PT is
	 * special-cased to messageResources_pt.js.
	 */
	public static String getMsgResourceFile(String lang, String country)
	{
		String fileName = "messageResources.js";
		String language = GeneralUtils.getUserLocale(lang, country).toString();
		if ("pt".equalsIgnoreCase(lang) && "PT".equalsIgnoreCase(country))
		{
			fileName = "messageResources_pt.js";
		}
		else if (language != null && !"en".equals(language))
		{
			fileName = "messageResources_" + language + ".js";

		}

		LOGGER.log(Level.INFO, "MESSAGE RESOURCE FILE LOADED :::{0} FOR USER LANGUAGE :::{1} AND COUNTRY :::{2}", new Object[] { fileName, lang, country });

		return fileName;
	}

	public static String                    writer_module_path          = null;
	public static String                    webinf_path                 = null;
	public static String                    writerinfo_file_path        = null;
	public static String                    dalbemex_config_file_path        = null;
	public static String                    wo_data_dir                 = null;
	public static String                    preview_dir                 = null;
	public static String                    aspose_license_path         = null;

	/**
	 * Startup sequence: set the paths, read the mail aliases, reload the main properties, create
	 * the factory wrappers, derive the WOConstants URLs, run the deflate.html round trip, and then
	 * initialise the task executor, proofing properties and fingerprints.
	 */
	public static void init(String module)
	{
		// The paths are set first because the getProperty calls just below load lazily from
		// writerinfo_file_path.
		writer_module_path = WriterConstants.DEPLOYMENT.APP_CONTEXT_PATH + File.separator+module;
		webinf_path = WriterConstants.DEPLOYMENT.SERVER_HOME;
		writerinfo_file_path = WriterConstants.DEPLOYMENT.SERVER_HOME + File.separator+"conf"+File.separator+"writerInfo.properties";
		dalbemex_config_file_path = WriterConstants.DEPLOYMENT.SERVER_HOME + File.separator +"conf"+File.separator+ "dalbemex-config.properties";
		wo_data_dir=writer_module_path+ File.separator +"wo_data";
		preview_dir=wo_data_dir + File.separator +"printpreview";
		aspose_license_path=WriterConstants.DEPLOYMENT.SERVER_HOME + File.separator +"licenses"+File.separator+ "Aspose.Total.Java.lic";

		errorReportMail=GeneralUtils.getProperty("errorReportMail");		
		senderMail=GeneralUtils.getProperty("senderMail");
		suppMail=GeneralUtils.getProperty("suppMail");

		Properties p = null;
		InputStream i = null;
		InputStream j = null;

		// Reads writerInfo.properties again into a plain Properties object, which replaces the
		// lazily loaded holder. A missing or unreadable file stores null, and the next getProperty
		// call then loads the file again through PropertiesFileLoader.
		try
		{
			i = new FileInputStream(writerinfo_file_path);
		}
		catch (FileNotFoundException fnf)
		{
			i = null;
		}
		if (i == null)
		{
			i = null;
		}
		else
		{
			try
			{
				p = new Properties();
				p.load(i);
				i.close();
				i = null;
			}
			catch (IOException e)
			{
				p = null;
				i = null;
			}
			finally
			{
				i = null;
			}
		}
		GeneralUtils.getInstance().setWriterInfoProperty(p);
		try
		{
			// Factory failures are logged and startup continues with the remaining steps.
			ZWApiFactory.initWrappers();
		}
		catch (Exception e)
		{
			LOGGER.log(Level.WARNING, "Exception in creating factory method objects. ", e);
		}

		// Recomputes the WOConstants URLs from the properties just reloaded.
		initLocalStaticConstants();
		BufferedReader in = null;
		BufferedReader in2 = null;
		BufferedOutputStream out = null;
		// The deflate.html test shares one try block. The task executor, proofing properties and
		// static-file fingerprints are initialised after it, even when the test fails.
		try
		{
			// gzip deflate.html to test.gz, read it back, then load and save it with Aspose
			String file = WriterConstants.DEPLOYMENT.APP_CONTEXT_PATH + File.separator+"writer"+ File.separator+"html" + File.separator +"deflate.html";
			LOGGER.log(Level.SEVERE, file);
			in = new BufferedReader(new FileReader(file));
			// test.gz is a relative path, so it is created in the process working directory.
			out = new BufferedOutputStream(new GZIPOutputStream(new FileOutputStream("test.gz")));
			LOGGER.info("Writing file");
			int c;
			while ((c = in.read()) != -1)
			{
				out.write(c);
			}
			in.close();
			out.close();
			LOGGER.info("Reading file");
			// stream to read file
			in2 = new BufferedReader(new InputStreamReader(new GZIPInputStream(new FileInputStream("test.gz"))));

			String s;
			while ((s = in2.readLine()) != null)
			{
				LOGGER.log(Level.SEVERE, s);
			}

			in2.close();
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();

			// The same HTML is also opened with Aspose Words and saved into memory; the saved
			// bytes are not used afterwards.
			Document doc = new Document(file);
			doc.save(outStream, 20);
		}
		catch (Exception e)
		{
			LOGGER.log(Level.WARNING, "Exception in reading deflate.html", e);
		}
		finally
		{
			try
			{
				if (in != null)
				{
					in.close();
				}
			}
			catch (Exception e)
			{
				LOGGER.info("in close excepton");
			}

			try
			{
				if (in2 != null)
				{
					in2.close();
				}
			}
			catch (Exception e)
			{
				LOGGER.info("in2 close excepton");
			}

			try
			{
				if (out != null)
				{
					out.close();
				}
			}
			catch (Exception e)
			{
				LOGGER.info("out close excepton");
			}
		}
		// Each remaining step has its own try, so a failure in one is logged and does not skip the
		// ones after it.
		try
		{
			WriterInMemoryTaskExecutor.initialize();
		}
		catch (Exception e)
		{
			LOGGER.log(Level.WARNING, "Exception while initing task executor", e);
		}
		try
		{
			String proofingInfo_file_path = WriterConstants.DEPLOYMENT.SERVER_HOME + File.separator +"conf"+File.separator+ "proofingInfo.properties";
			com.zoho.proofing.util.GeneralUtils.initProofingProperty(proofingInfo_file_path);
		}
		catch (Exception e)
		{
			LOGGER.log(Level.WARNING, "Exception while initing proofing properties", e);
		}
		try
		{
			StaticResourceUtil.initFingerPrint(WriterConstants.PROPERTY_FILE.IS_STATIC_SERVER_ENABLED);
		}
		catch (Exception ex)
		{
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE GENERATING STATIC FILE VERSIONS ", ex);
		}
	}

	/**
	 * Sets 404 and forwards to notfound.jsp. Only a ServletException from forward triggers the
	 * inline fallback page, localized with the request locale's language; an IOException
	 * propagates to the caller.
	 */
	public static void forwardToInvalidPage(HttpServletRequest httpReq, HttpServletResponse httpRes) throws Exception
	{
		String forwardJSP = "/writer/jsp/notfound.jsp";
		httpRes.setStatus(HttpServletResponse.SC_NOT_FOUND);
		RequestDispatcher dispatcher = httpReq.getRequestDispatcher(forwardJSP);
		try
		{
			dispatcher.forward(httpReq, httpRes);
		}
		catch (ServletException e)
		{
			LOGGER.log(Level.WARNING, "EXCEPTION IN DISPATCHING TO ERROR PAGE, SO WRITING ERROR LOG", e);
			PrintWriter out = new PrintWriter(httpRes.getOutputStream());
			out.print(errorMsgTagStart + I18N.getMsg(noSuchDocStr, httpReq.getLocale().getLanguage()) + errorMsgTagEnd + I18N.getMsg(noDocFoundStr, httpReq.getLocale().getLanguage())
					+ " </b></body></html>");
			httpRes.setStatus(HttpServletResponse.SC_NOT_FOUND);
			out.close();
		}

	}

	/**
	 * Writes a minimal HTML page whose title and message are localized with the request locale's
	 * language, then closes the output stream, so nothing more can be written to the response.
	 */
	public static void writeMessage(HttpServletRequest httpReq, HttpServletResponse httpRes) throws IOException
	{

		PrintWriter out = new PrintWriter(httpRes.getOutputStream());
		out.print(tagsHtHeTi + I18N.getMsg("writer.publicpage.NOSUCHDOCUMENT", httpReq.getLocale().getLanguage()) + tagsCTiStTagsHeBo + I18N.getMsg("writer.publicpage.PUBLIC_SHARE_CANCEL_MESSAGE", httpReq.getLocale().getLanguage())
				+ tagsClBoHt);
		out.close();
	}

	/**
	 * Parses the HTML with IEHTMLParser, removes each element found by id, serialises the result
	 * and adjusts tag case. Ids that are not present are skipped, and any exception returns the
	 * input unchanged.
	 */
	public static String removeIds(String content, String[] ids)
	{
		String old_content = content;
		try
		{
			IEHTMLParser parser = new IEHTMLParser();
			HTMLDocumentImpl domDoc = parser.getDocumentFromStr(content);
			parser.formTagFormat(domDoc);
			for (String id : ids)
			{
				Element ele = domDoc.getElementById(id);
				if (ele != null)
				{
					parser.removeNode(ele);
				}
			}
			content = parser.getDocumentAsBytes(domDoc);
			content = parser.changeTagCase(content);
		}
		catch (Exception ex)
		{
			content = old_content;
			LOGGER.log(Level.WARNING, "Exception in Removing Ids", ex);
		}
		return content;
	}
	/**
	 * Form-encodes the text as UTF-8, so a space becomes + and & becomes %26; for example, a b&c
	 * gives a+b%26c.
	 */
	public static String getUrlEncodedString(String encodeString) throws Exception
	{
		return URLEncoder.encode(encodeString, "UTF-8");
	}
	
	/**
	 * Looks up the code in error_map, sets the HTTP status from the entry's http_status_code when
	 * a response is given, and returns the entry's message. Example: an entry with 404 sets status
	 * 404. The status must be a decimal string, and an unknown code makes errMap null, so a
	 * NullPointerException reaches the caller.
	 */
	public static String getErrorMsg(HttpServletResponse response, int errCode)
	{
		HashMap errMap = (HashMap) error_map.get(errCode);
		int httpStatusCode =  Integer.parseInt((String) errMap.get("http_status_code"));
		LOGGER.log(Level.INFO, "httpStatusCode: {0} errorCode:{1}", new Object[] {httpStatusCode, errCode });
		if (response != null)
		{
			response.setStatus(httpStatusCode);
		}			
		String errMsg =(String) errMap.get("message");
		return errMsg;
	}

	public static byte[] getByteArrayFromStreamStr(String importDocStreamStr)
	{
		byte[] docBytes = null;
		try
		{
			// The input is expected to look like "[72, -1, 0]". The first and last characters are
			// stripped, and each entry must be in -128..127. If an entry is bad, null is returned.
			String[] byteValues = importDocStreamStr.substring(1, importDocStreamStr.length() - 1).split(",");
			// For [] the split gives one empty entry, so parseByte throws and null is returned.
			docBytes = new byte[byteValues.length];
			int len1 = docBytes.length;
			for (int i = 0; i < len1; i++)
			{
				docBytes[i] = Byte.parseByte(byteValues[i].trim());
			}
		}
		catch (Exception e)
		{
			LOGGER.log(Level.WARNING, "Exception Message :: ", e);
			docBytes = null;
		}
		return docBytes;
	}

	/**
	 * Appends the pairs with ? or with & depending on whether the URL already has a query, and
	 * trims the trailing &. Example: /x with a=1 gives /x?a=1, and /x?y=2 gives /x?y=2&a=1. Keys
	 * and values are not encoded, and their order follows the map's iteration order.
	 */
	public static String getUrlWithQueryParams(String url, Map<String, String> queryParams)
	{
		StringBuilder paramsStringObj;
		try
		{
			if (url == null || queryParams == null || queryParams.isEmpty())
			{
				return url;
			}
			paramsStringObj = new StringBuilder();
			boolean isUrlHasQueryParams = url.indexOf("?") != -1;
			paramsStringObj.append(isUrlHasQueryParams ? "&" : "?");
			for (Map.Entry<String, String> queryParam : queryParams.entrySet())
			{
				paramsStringObj.append(queryParam.getKey()).append("=").append(queryParam.getValue()).append("&");
			}
			url += paramsStringObj.substring(0, (paramsStringObj.length() - 1));
		}
		catch (Exception e)
		{
			LOGGER.log(Level.WARNING, "Exception Message :: ", e);
		}
		return url;
	}

	/**
	 * Sets browser-compatible multipart mode and a UTF-8 charset before building; a null builder
	 * gives a null entity.
	 */
	public static HttpEntity getHttpEntity(MultipartEntityBuilder requestBodyEntity)
	{
		HttpEntity httpEntity = null;
		if (requestBodyEntity != null)
		{
			requestBodyEntity.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
			requestBodyEntity.setCharset(Charset.forName("UTF-8"));
			httpEntity = requestBodyEntity.build();
		}
		return httpEntity;
	}

	/**
	 * Keeps the map's iteration order; a null map throws NullPointerException.
	 */
	public static List<NameValuePair> convertMapToNameValuePair(Map<String, String> postBodyParams)
	{
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		for (Map.Entry<String, String> param : postBodyParams.entrySet())
		{
			nameValuePairs.add(new BasicNameValuePair(param.getKey(), param.getValue()));
		}
		return nameValuePairs;
	}
	
	/**
	 * For a directory, each direct child, without recursion, loses owner write permission when
	 * writable and becomes executable for all users when it is not executable. For any other path,
	 * including one that does not exist, the permissions are only logged.
	 */
	public static void confirmExecutePermission(String filePath) {

		LOGGER.info("check bin permission :::: "+filePath);
		File f = new File(filePath);
		File[] paths = null;
		if(f.isDirectory()){
			paths = f.listFiles();
		}
		else{
			LOGGER.log(Level.INFO,"CanRead :{0} CanWrite: {1} CanExecute: {2}",new Object[]{f.canRead(),f.canWrite(),f.canExecute()});
		}
		if(paths!=null){
			for(File path:paths)
			{
				if(path.canWrite()) {
					path.setWritable(false);
				}
				if(!path.canExecute()) {
					path.setExecutable(true, false);
					LOGGER.log(Level.INFO,"ExecutePermission for the given fileName: {0} after update executePermission:{1}",new Object[]{path.getName(), path.canExecute()});
				}
			}
		}
	}
	
	
	/**
	 * Replaces each CR or LF byte with a space (32) and decodes the result as UTF-8, so a CRLF
	 * pair becomes two spaces: a\r\nb gives a  b. j ends equal to the input length, so the second
	 * loop copies the whole array.
	 */
	public static String replaceCarriageReturnsWithSpace(byte[] srcByteArr) throws Exception
	{
		int j = 0;
		byte[] tempByteArr = new byte[srcByteArr.length];
		for (byte element : srcByteArr)
		{
			if ((char) element == '\r' || (char) element == '\n')
			{
				tempByteArr[j] = 32;
				j++;
			}
			else
			{
				tempByteArr[j] = element;
				j++;
			}
		}
		byte[] destByteArr = new byte[j];
		for (int i = 0; i < j; i++)
		{
			destByteArr[i] = tempByteArr[i];
		}
		return new String(destByteArr,"UTF-8");
	}

	/**
	 * Reads conf/postmsg_allowed_domain.txt under webinf_path as properties and splits
	 * allowedDomain on commas without trimming, so a, b keeps the leading space on b. The file and
	 * the key must exist; otherwise the dereference below throws NullPointerException.
	 */
	public static JSONArray readPostMsgAllowedDomains()
	{
		Properties props = null;
		String allowedDomainFromConfiguration=null;
		String filename = webinf_path + File.separator +"conf"+File.separator+"postmsg_allowed_domain.txt";
		InputStream ipStream = null;
		try
		{
			ipStream = new FileInputStream(filename);
		}
		catch (FileNotFoundException fnf)
		{
			ipStream = null;
		}
		if (ipStream == null)
		{
			ipStream = null;
		}
		else
		{
			try
			{
				props = new Properties();
				props.load(ipStream);
				ipStream.close();
				ipStream = null;
			}
			catch (IOException e)
			{
				props = null;
				ipStream = null;
			}
			finally
			{
				ipStream = null;
			}
		}
		allowedDomainFromConfiguration= props.getProperty("allowedDomain");
		String[] domains = allowedDomainFromConfiguration.split(",");
		List<String> domainList = Arrays.asList(domains);
		return CommonUtils.convertListToJSONArray(domainList);
	}
	
	/**
	 * Joins a random UUID and the current milliseconds with a hyphen, so two ids from the same
	 * millisecond still differ by their UUID part.
	 */
	public static String generateFileTempUniqIdString()
	{
		return UUID.randomUUID().toString() + "-" + System.currentTimeMillis();
	}
	
	/**
	 * Copies the proxy constants into a JSON object under fixed keys; no lookups or checks are
	 * made.
	 */
	public static JSONObject getProxyDetails()
	{
		JSONObject proxyDetailsObj = new JSONObject();
		proxyDetailsObj.put("proxy_enabled", WriterConstants.PROXY_CONFIG.IS_ENABLED);
		proxyDetailsObj.put("proxy_host", WriterConstants.PROXY_CONFIG.HOST);
		proxyDetailsObj.put("proxy_port", WriterConstants.PROXY_CONFIG.PORT);
		proxyDetailsObj.put("proxy_false_domains", WriterConstants.PROXY_CONFIG.FALSE_DOMAINS);
		return proxyDetailsObj;

	}
	
	
	/**
	 * Decrypts with the provisioning Configuration helper; any failure is logged and null is
	 * returned.
	 */
	public static String decrpytProxyPassword(String encrptedPassword)
	{
		String password=null;
		try
		{
			password = Configuration.decrypt(encrptedPassword);
		}
		catch (Exception exp)
		{
			LOGGER.warning("Exception while decrpting proxy password");
		}
		return password;
	}
	
	/**
	 * The content type is set before getWriter so the writer uses UTF-8. A null object leaves the
	 * body empty, and closing the writer completes the response.
	 */
	public static void writeJSONResponse(HttpServletResponse response , JSONObject jobj)
	{
		response.setContentType("application/json;charset=UTF-8");
		PrintWriter out = null;
		try
		{
			out = response.getWriter();
			if(jobj != null)
			{
				out.print(jobj);
			}
		}
		catch (Exception e)
		{
			LOGGER.info("Exception while writing respose jsonobject to client");
		}
		finally
		{
			if(out != null)
			{
				out.close();
				out.flush();
			}
		}
	}
	
	/**
	 * No content type or charset is set here, so the writer uses whatever the response was given
	 * earlier; the writer is closed afterwards.
	 */
	public static void writeResponse(HttpServletResponse response , String msg)
	{
		PrintWriter out = null;
		try
		{
			out = response.getWriter();
			if(msg != null)
			{
				out.print(msg);
			}
		}
		catch (Exception e)
		{
			LOGGER.info("Exception while writing respose String to client");
		}
		finally
		{
			if(out != null)
			{
				out.close();
				out.flush();
			}
		}
	}
	
	/**
	 * Sets only the status, Location and Connection headers; the caller picks the status, such as
	 * 301 or 302, and no body is written.
	 */
	public static void redirectHttpResquest(String location , int statusCode , HttpServletResponse response)
	{
		response.setStatus(statusCode);
		response.setHeader("Location", location);
		response.setHeader("Connection", "close");
	}
	
	/**
	 * The editorInfo servlet-context attribute must be set, otherwise a NullPointerException is
	 * thrown; returns null when it has no fonts object.
	 */
	public static JSONObject getEditorFonts(HttpServletRequest request)
	{
		JSONObject editorInfo = (JSONObject) request.getServletContext().getAttribute("editorInfo");
		return editorInfo.optJSONObject("fonts");
	}
	
	/**
	 * optString turns non-string values into text, so 5 becomes "5" and a nested object becomes
	 * its JSON text. A null input gives null rather than an empty map.
	 */
	public static Map<String, String> convertJsonToMapObject(JSONObject inputJson)
	{
		if(inputJson == null)
		{
			return null;
		}
		Iterator<String> iterator = inputJson.keys();
		Map<String, String> resultMap = new HashMap<>();
		while (iterator.hasNext()) {
			String key = iterator.next();
			resultMap.put(key, inputJson.optString(key));
		}

		return resultMap;
	}
	
	/**
	 * Splitting a path that starts with a slash yields an empty first element.
	 * /template/published/x gives x at index 3, and /preview/x gives x at index 2. The published
	 * check must run first because those URIs also contain /template/. Any other URI uses index 0,
	 * which is empty for a leading slash, and a path too short for its position throws.
	 */
	public static String getridFromUri(String requestURI) {
		String rid = null;
		String[] uriString =requestURI.split("/");
		if (uriString.length > 0) {
			int position = 0;
			if (requestURI.contains("/template/published/")) {
				position = 3;
			} else if (requestURI.contains("/preview/") || requestURI.contains("/template/") || requestURI.contains("/open")) {
				position = 2;
			}
			rid = uriString[position];
		}
		return rid;
	}
	
	/**
	 * Returns null when fingerprint lookup fails; the failure is logged rather than thrown.
	 */
	public static String getFingerPrintFor(String fileName) throws Exception{
		String newfileName=null;
		try{
			newfileName=StaticResourceUtil.getFingerPrintFilePath(fileName);
			LOGGER.log(Level.INFO, "FingerPrint value generated for the file :::{0} is :::{1}", new Object[] { fileName, newfileName });
		}catch(Exception ex){
			LOGGER.log(Level.WARNING, "Exception occurs while getting finger print value for the file :::{0} :::{1}", new Object[] { fileName,ex });
		}

		return newfileName;

	}
	
	public static String getImageServeUrl()
	{
		String imgServerURL = "https://";
		String isStaticEnabled=GeneralUtils.getProperty("static");
		if("true".equals(isStaticEnabled))
		{	
			imgServerURL = imgServerURL + WOConstants.static_cdn_url;
		}
		else
		{
			imgServerURL = imgServerURL + GeneralUtils.getProperty("serverurl");
		}
		return imgServerURL;
	}
	
	/**
	 * Returns {"error": {...}} with the code, its mapped message or a fixed default, and the
	 * generation time. Keys from additionalInfo are merged into the inner object. On failure the
	 * outer object may be empty.
	 */
	public static JSONObject getErrorMessage(String errorCode , JSONObject additionalInfo) 
	{
		JSONObject errorObj = new JSONObject();
		JSONObject responseObj = new JSONObject();
		try
		{
			errorObj.put("errorCode" , errorCode);
			errorObj.put("error_message" , WriterConstants.getErrorMessageMap.getOrDefault(errorCode, "D1000"));
			errorObj.put("response_generated_time", System.currentTimeMillis());
			if(additionalInfo != null && additionalInfo.length() > 0)
			{
				CommonUtils.mergeJSONObjects(errorObj, additionalInfo);
			}
			responseObj.put("error", errorObj);
			LOGGER.log(Level.WARNING , " ERROR MESSAGE ::",responseObj.toString());
		}
		catch (Exception ex)
		{
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE GETTING ERROR MESSAGE ::", ex);
		}
		return responseObj;
	}
	
	/**
	 * Accepts URIs ending in one of the listed app routes, or containing the mobile signup or
	 * signin paths. /documents and /trash count only outside /api/v1/, so /writer/documents is
	 * valid and /writer/api/v1/documents is not.
	 */
	public static boolean isValidWriterLinkUri(String writerUri)
	{
		boolean isValid = false;
		try
		{
			if (writerUri == null || writerUri.isEmpty())
			{
				return isValid;
			}
			if (writerUri.endsWith("/new") || writerUri.endsWith("/recents") || writerUri.endsWith("/offline") || writerUri.endsWith("/my-templates") || writerUri.endsWith("/org-templates")
					|| writerUri.endsWith("/shared-with-me") || writerUri.endsWith("/favorites") || ((writerUri.indexOf("/api/v1/") == -1) && (writerUri.endsWith("/documents") || writerUri.endsWith("/trash")))
					|| writerUri.indexOf("/signup/mobile") != -1 || writerUri.indexOf("/signin/mobile") != -1)
			{
				isValid = true;
			}
		}
		catch (Exception exp)
		{
			LOGGER.log(Level.WARNING, "Exception in checking Writer VALID URI", exp);
		}
		return isValid;
	}
	
	/**
	 * Reads every public field of WriterConstants.AUDIT.USERROLE reflectively. Field.get ignores
	 * its argument for static fields, so this works for static String constants. A non-String
	 * field throws ClassCastException, which ends the loop and keeps the roles found so far.
	 */
	public static List<String> getUserRoles(HttpServletRequest httpReq) {
		List<String> roles = new ArrayList<String>();
		try {
			Field[] fields = WriterConstants.AUDIT.USERROLE.class.getFields();
			for (Field field : fields) {
				String fieldName = field.getName();
				String value = (String) field.get(fieldName);
				if (httpReq.isUserInRole(value)) {
					roles.add(value);
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in identifying user role", e);
		}
		return roles;
	}
	
		/**
		 * Returns the first role the request holds, in the fixed order below, and the viewer
		 * default when none match. Because the first check is that same default, a user who also
		 * holds an admin role still gets zohowriterviewer.
		 */
		public static String getUserRole(HttpServletRequest httpReq) {
			String role = "zohowriterviewer";
			if (httpReq.isUserInRole("zohowriterviewer")) {
				role = "zohowriterviewer";
				}
			else if (httpReq.isUserInRole("zohowritersuperadmin")) {
				role = "zohowritersuperadmin";
				}
			else if (httpReq.isUserInRole("zwserveradmin")) {
				role = "zwserveradmin";
				}
			else if (httpReq.isUserInRole("zwserverviewer")) {
				role = "zwserverviewer";
				}
			else if (httpReq.isUserInRole("mailmergeadmin")) {
				role = "mailmergeadmin";
				}
			else if (httpReq.isUserInRole("zwmailmergeviewer")) {
				role = "zwmailmergeviewer";
				}
			else if (httpReq.isUserInRole("delugeadmin")) {
				role = "delugeadmin";
				}
			else if (httpReq.isUserInRole("delugeviewer")) {
				role = "delugeviewer";
				}
			else if (httpReq.isUserInRole("licenseviewer")) {
				role = "licenseviewer";
				}
			else if (httpReq.isUserInRole("licenseadmin")) {
				role = "licenseadmin";
				}
			else if (httpReq.isUserInRole("pasteadmin")) {
				role = "pasteadmin";
				}
			else if (httpReq.isUserInRole("offlineadmin")) {
				role = "offlineadmin";
				}
			else if (httpReq.isUserInRole("zwandroidadmin")) {
				role = "zwandroidadmin";
				}
			else if (httpReq.isUserInRole("zwandroidviewer")) {
				role = "zwandroidviewer";
				}
			else if (httpReq.isUserInRole("zwiosadmin")) {
				role = "zwiosadmin";
				}
			else if (httpReq.isUserInRole("zwiosviewer")) {
				role = "zwiosviewer";
				}
			else if (httpReq.isUserInRole("templateadmin")) {
				role = "templateadmin";
				}
			else if (httpReq.isUserInRole("templateviewer")) {
				role = "templateviewer";
				}
			else if (httpReq.isUserInRole("licenseeadmin")) {
				role = "licenseeadmin";
				}
			else if (httpReq.isUserInRole("licenseviewer")) {
				role = "licenseviewer";
				}
			else if (httpReq.isUserInRole("zwsupportviewer")) {
				role = "zwsupportviewer";
				}
			else if (httpReq.isUserInRole("transmailadmin")) {
				role = "transmailadmin";
				}
			else if (httpReq.isUserInRole("zwqaadmin")) {
				role = "zwqaadmin";
				}
			else if (httpReq.isUserInRole("zwbanneradmin")) {
				role = "zwbanneradmin";
				}
			
			return role;
		}

	/**
	 * Stores the remote address, then the referer cut to start at the file API's context URI: a
	 * referer whose path begins with that URI keeps only the part from the URI onward. When the
	 * URI is absent, the full referer is stored. A null referer or a lookup failure is logged, and
	 * no referer key is added.
	 */
	public static void updateDefaultAuditInfo(HttpServletRequest httpReq, JSONObject json) {
		json.put("remote_ip", httpReq.getRemoteAddr());
		String referer = httpReq.getHeader("referer");
		try {
			DocumentManagement documentManagement = (DocumentManagement) httpReq.getAttribute("DOCUMENTMANAGEMENT");
			String contextUri = ZWApiFactory.getInstance().getZWFileApi(documentManagement).getContextUri();
			int uriIndex = referer.indexOf(contextUri);
			if (uriIndex != -1) {
				referer = referer.substring(uriIndex, referer.length());
			}
			json.put("referer", referer);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in getting URI from referrer", e);
		}
	}
	
}
