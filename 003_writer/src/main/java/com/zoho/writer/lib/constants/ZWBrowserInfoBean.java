/*
 * Turns one request's User-Agent header into a JSONObject of platform flags, rendering engine,
 * browser name, version numbers and support flags, all computed once in the constructor. Platform
 * and engine are each chosen by the first test that matches, in a fixed order. The browser name
 * then picks the token whose version is pulled out by regex and compared with the minimum versions
 * in BROWSER. The getters only read that object through opt* calls, so a missing key reads as
 * false, an empty string or 0.
 */
package com.zoho.writer.lib.constants;

import com.zoho.writer.lib.common.util.ZWCommonUtil;

import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ZWBrowserInfoBean {

	private JSONObject browserInfo = null;
	
	private static final Logger LOGGER = Logger.getLogger(ZWBrowserInfoBean.class.getName());
	
	public static class BROWSER {

		public static final String EDGE         = "Edge";
        public static final String OPERA        = "Opera";
        public static final String FIREFOX      = "Firefox";
        public static final String FLOCK        = "Flock";
        public static final String SEAMONKEY    = "SeaMonkey";
        public static final String CHROME       = "Chrome";
        public static final String CRIOS		= "CriOS";
        public static final String SAFARI       = "Safari";
        public static final String MACAPP		= "Mac App";
        public static final String DESKTOPAPP   = "Writer";

		/**
		 * org.json parses these strings and accepts their unquoted keys. Each key must equal a
		 * browserName value exactly, and a name not listed gets 0 from optInt as its minimum.
		 */
		static String loadingSupportedVersions = 
                "{ Edge: 85, Opera: 55, Firefox: 70, Chrome: 72, Safari: 14, CriOS:70 }";
		
		static String serviceWorkerSupportedVersions = 
                "{Edge: 85, Opera: 55, Firefox: 70, Chrome: 70, Safari: 13, CriOS:70 }";

		public static final JSONObject LOADING_SUPPORTED_VERSION = new JSONObject(loadingSupportedVersions);

		/*
		 * Service worker supported versions
		*/
		
		public static final JSONObject SERVICE_WORKER_SUPPORTED_VERSION =new JSONObject(serviceWorkerSupportedVersions);;
	}
	
	public ZWBrowserInfoBean(HttpServletRequest request){
		browserInfo = new JSONObject();
		
        String VERSION_STR = "Version";
		String userAgent = request.getHeader("User-Agent");

        // A missing header returns with browserInfo empty, so every getter gives its default:
        // false, an empty string or 0.
        if(userAgent == null) {
            return;
        }
        
        final String MAC_APP_REGEX = "(?i:(.*)writer(.*)mac os x(.*))";
        final String DESKTOP_APP_REGEX = "(?i:(.*)writer(.*)(zohowriter-desktop|Electron)(.*))";
        
        String version_str = null;
        boolean is_handheld = false;
        boolean isSearchBot = false;
        boolean isMacApp = false;
        String engine = "";
        String platform_name = "";
        String browserName = "";
        String browserVersion_full = "0";
        int browserVersion_short = 0;

        LOGGER.log(Level.INFO, " ********************* {0} ********************** ", userAgent);

		try {
            // Preset so that these flags exist as false even when no platform test below matches.
            browserInfo.put("is_android",false);
			browserInfo.put("is_android_tab",false);
			browserInfo.put("is_iPad",false);
            browserInfo.put("is_iPod",false);
            browserInfo.put("is_iPhone",false);
            browserInfo.put("is_chrome_os",false);
            browserInfo.put("is_mac",false);
            browserInfo.put("is_windows",false);
			
            // Tested first and without regard to case. An agent with "writer" before "mac os x" is
            // treated as the Mac app and never reaches the Macintosh and iPad branch.
            if(userAgent.matches(MAC_APP_REGEX)){
                version_str   = BROWSER.MACAPP;
                browserName    = BROWSER.MACAPP;
				engine        = "AppleWebKit";
				browserInfo.put("is_mac",true);
                platform_name = "Macintosh";
                isMacApp = true;
            }
            else if(userAgent.indexOf("Android") > -1){
                if(userAgent.contains("Mobile")){
					browserInfo.put("is_android",true);
                    platform_name="Android";
                }
                else{
					browserInfo.put("is_android_tab",true);
                    platform_name="Android_tab";
                }   
            }
            else if(userAgent.indexOf("iPhone") > -1){
				browserInfo.put("is_iPhone",true);
                platform_name="iPhone";
            }
            else if(userAgent.indexOf("iPod") > -1){
				browserInfo.put("is_iPod",true);
                platform_name="iPod";
            }
            else if(userAgent.indexOf("CrOS") > -1){
				browserInfo.put("is_chrome_os",true);
                platform_name="CrOS";
            }
            else if(userAgent.indexOf("Macintosh") > -1 || userAgent.indexOf("iPad") > -1){
                browserInfo.put("is_mac",true);
                platform_name="Macintosh";
            }
            else if(userAgent.indexOf("Windows") > -1) {
                browserInfo.put("is_windows",true);
                platform_name="Windows";
            }
            else if(userAgent.indexOf("Linux") > -1) {
                platform_name="Linux";
            }

            // String.matches needs the whole value to match, so Android_tab and Macintosh do not
            // qualify. Only Android, iPhone, iPod or a native-app agent sets is_handheld.
            if(platform_name.matches("Android|iPad|iPhone|iPod")
            	|| ZWCommonUtil.isNativeApp(userAgent)){
                is_handheld = true;
            }
            
            if(userAgent.indexOf("bingbot") > -1 || userAgent.indexOf("BingPreview") > -1
            	|| userAgent.indexOf("Googlebot") > -1){
                isSearchBot = true;
            }

            if(ZWCommonUtil.isNativeApp(userAgent)) {
            	JSONObject deviceInfo = ZWCommonUtil.getNativeAppDeviceInfo(userAgent);
            	browserInfo.put("deviceInfo", deviceInfo.toString());
			}

            // Order matters here: WebKit agents also carry a Gecko token, so AppleWebKit must be
            // checked before Gecko.
            if(userAgent.indexOf("Presto") > -1){
                engine = "Presto";
            }
            else if(userAgent.indexOf("Trident") > -1){
                engine = "Trident";
            }
            else if(userAgent.indexOf("AppleWebKit") > -1){
                engine = "AppleWebKit";
            }
            else if(userAgent.indexOf("Gecko") > -1){
                engine = "Gecko";
            }
            
			// Like the Mac app test, this ignores case and replaces any earlier browserName. The
			// chain below can still overwrite it when the agent is neither handheld nor a bot.
			if(userAgent.matches(DESKTOP_APP_REGEX)){
				isMacApp = true;
				version_str = BROWSER.MACAPP;
				browserName = BROWSER.MACAPP;
            }
            // Handheld and bot agents skip this chain. Unless a Mac or desktop app pattern
            // matched, version_str stays null and both support flags stay false.
            if(!is_handheld && !isSearchBot){
                // This test is case-sensitive on "Writer", unlike DESKTOP_APP_REGEX.
                if (userAgent.indexOf(BROWSER.DESKTOPAPP) != -1){
                    browserName=BROWSER.DESKTOPAPP;
                    version_str = BROWSER.DESKTOPAPP;
                }
                else if (userAgent.indexOf(BROWSER.FLOCK) != -1){
                    browserName=BROWSER.FLOCK;
                    version_str = BROWSER.FLOCK;
                }
                else if (userAgent.indexOf(BROWSER.SEAMONKEY) != -1){
                    browserName=BROWSER.SEAMONKEY;
                    version_str = BROWSER.SEAMONKEY;
                }
                else if (userAgent.indexOf("Opera") != -1 || userAgent.indexOf("OPR/") != -1){
                    browserName = BROWSER.OPERA;
                    // An Opera agent that has a Version token takes its version from that token.
                    // Otherwise the version comes from OPR or Opera.
                    if (userAgent.indexOf(VERSION_STR) != -1){
                        version_str = VERSION_STR;
                    }
                    else{
                        version_str = (userAgent.indexOf("OPR/") != -1? "OPR":BROWSER.OPERA);
                    }
                }
                else if(userAgent.indexOf(BROWSER.EDGE) != -1){
                    browserName = BROWSER.EDGE;
                    version_str = BROWSER.EDGE;
                }
	            else if (userAgent.indexOf(BROWSER.CRIOS) != -1){
	                browserName = BROWSER.CRIOS;
	                version_str = BROWSER.CRIOS;
	            }
	            else if(userAgent.indexOf(BROWSER.CHROME) != -1){
	            	browserName = BROWSER.CHROME;
	            	version_str = BROWSER.CHROME;
	            }
	            else if(userAgent.indexOf(BROWSER.SAFARI) != -1){
	            	// Safari's version is read from the Version token, not from the Safari token.
	            	browserName = BROWSER.SAFARI;
	            	version_str = VERSION_STR;
	            }
				else if(userAgent.indexOf(BROWSER.FIREFOX) != -1){
					browserName = BROWSER.FIREFOX;
					version_str = BROWSER.FIREFOX;
				}
            }
            boolean isServiceWorkerSupportedBrowser = false;
			boolean isSupportedBrowser = false;
			
			if(version_str != null){
				// The token must be followed by "/", ":" or whitespace and then digit groups. For
				// "Chrome/72.0.3626.121", group(0) is that whole text, and cutting the token
				// length plus one separator leaves "72.0.3626.121".
				String versionRegex = "((" + version_str + "[/:\\s])(\\d+[.]?){1,})";
				Pattern p = Pattern.compile( versionRegex );
				Matcher m = p.matcher( userAgent );
				
				if( m.find() ) {
					try {
						browserVersion_full = m.group(0).substring(version_str.length()+1);
					} 
					catch( Exception e ) {
						// ignored
					}
				} 

                // The major version is the part before the first dot, so "72.0.3626.121" gives 72.
                // A version with no dot, or the default "0" when nothing matched, leaves
                // browserVersion_short at 0.
                int dotIdx = browserVersion_full.indexOf('.');
				if(dotIdx > 0){
					// A digit run too large for an int throws NumberFormatException. The outer
					// catch logs it, and only the keys already put remain.
					browserVersion_short = Integer.parseInt(browserVersion_full.substring(0, dotIdx));
				}
				
				// optInt gives 0 for a name missing from the table, so an empty name, Flock,
				// SeaMonkey, Mac App and Writer always pass. Chrome at 72 passes both checks (70
				// and 72), while Safari at 13 passes the service-worker minimum of 13 but fails
				// the loading minimum of 14.
				int serviceWorkerSupportedVer = BROWSER.SERVICE_WORKER_SUPPORTED_VERSION.optInt(browserName);
				
				if(browserVersion_short>=serviceWorkerSupportedVer){
					isServiceWorkerSupportedBrowser = true;
				}
				
				
                int supportedVer = BROWSER.LOADING_SUPPORTED_VERSION.optInt(browserName);
                if(browserVersion_short >= supportedVer){
                    isSupportedBrowser = true;
                }
			}
			
			// The desktop app is renamed only after the version checks, so its support was judged
			// under "Writer", which has no table entry.
			if(browserName.equals(BROWSER.DESKTOPAPP)){
				browserName = BROWSER.CHROME;
            }
            
            browserInfo.put("browserName", browserName);
            browserInfo.put("browserversion_full", browserVersion_full);
			browserInfo.put("browserVersion_short", browserVersion_short);
			browserInfo.put("isSupportedBrowser", isSupportedBrowser);
			browserInfo.put("isServiceWorkerSupportedBrowser", isServiceWorkerSupportedBrowser);
			browserInfo.put("is_handheld", is_handheld);
			browserInfo.put("isSearchBot", isSearchBot);
            browserInfo.put("is_macApp", isMacApp);
            browserInfo.put("platform", platform_name);
            browserInfo.put("engine", engine);
            // Either the Trident engine or an MSIE token marks the agent as IE.
            browserInfo.put("is_ie", (engine.equals("Trident") || userAgent.indexOf("MSIE") > -1));
            
            // These are substring tests on the final browserName. CriOS does not contain Chrome,
            // so is_chrome is false for it, while the desktop app, renamed above, counts as
            // Chrome.
            browserInfo.put("is_firefox",(browserName.indexOf(BROWSER.FIREFOX) >= 0));
            browserInfo.put("is_chrome", (browserName.indexOf(BROWSER.CHROME) >= 0));
            browserInfo.put("is_safari", (browserName.indexOf(BROWSER.SAFARI) >= 0));
            browserInfo.put("is_opera",(browserName.indexOf(BROWSER.OPERA) >= 0));
            browserInfo.put("is_edge",(browserName.indexOf(BROWSER.EDGE) >= 0));
            
		} catch (JSONException je) {
			LOGGER.log(Level.SEVERE, "JSON Exeception caught while getting browserinfo", je);
		} catch (Exception e) {
			LOGGER.log(Level.SEVERE, "Exception caught while getting browserinfo", e);
		}

	}
	
	public boolean isServiceWorkerSupported(){
		return browserInfo.optBoolean("isServiceWorkerSupportedBrowser");
	}
	
	public boolean isSupportedBrowser(){
		return browserInfo.optBoolean("isSupportedBrowser");
	}
	
	/**
	 * Returns the live object, not a copy, so changes made through it change what the getters
	 * return.
	 */
	public JSONObject toJSON(){
		return browserInfo;
	}
	
	public String getBrowserName(){
		return browserInfo.optString("browserName");
	}
	
	public boolean isHandHeld(){
		return browserInfo.optBoolean("is_handheld");
	}
	
	public boolean isSearchBot(){
		return browserInfo.optBoolean("isSearchBot");
	}

    public boolean isMacApp(){
		return browserInfo.optBoolean("is_macApp");
	}
	
	public String getBrowserFullVersion(){
		return browserInfo.optString("browserversion_full");
	}
	
	public int getBrowserShortVersion(){
		return browserInfo.optInt("browserVersion_short");
	}

	public boolean isFirefox() {
	    return browserInfo.optBoolean("is_firefox");
    }

	public boolean isIE() {
		return browserInfo.optBoolean("is_ie");
    }

}
