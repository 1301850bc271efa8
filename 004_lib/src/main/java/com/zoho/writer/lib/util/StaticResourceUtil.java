/*
 * Maps static resource paths to fingerprinted file names read from conf/fingerprint.json under the
 * server home, and optionally to subresource-integrity hashes from conf/sri_integrity.json.
 * initFingerPrint turns the compact path-to-hash map into two views: a flat
 * path-to-fingerprinted-path map used by getFingerPrintFilePath and the integrity lookup, and a
 * nested per-segment tree that is returned as it is. All state sits in static fields shared by
 * every caller, so the init methods must run before any lookup, or lookups see empty objects. It
 * also resolves a per-request CSP nonce.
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

public class StaticResourceUtil {

	private static final Logger LOGGER = Logger.getLogger(StaticResourceUtil.class.getName());
	
	/**
	 * Flat map from an original path to its fingerprinted path; empty until initFingerPrint
	 * succeeds.
	 */
	private static JSONObject fingerPrintObj = new JSONObject();
	
	private static JSONObject subResourceIntegrityObj = new JSONObject();
	
	private static JSONObject fingerPrintCompactJSON = new JSONObject();
	
	/**
	 * When false, getFingerPrintFilePath returns paths unchanged and the integrity lookup returns
	 * "".
	 */
	public static boolean isServerStatic = true;
	
	public static boolean isSubResourceIntegrity = false;
	
	private static boolean isNonceTokenEnabled = false;

	public static void initFingerPrint(boolean is_static_server) throws Exception {

		// Set before the file is read, so the flag changes even when reading fails and the method
		// throws, leaving the earlier maps in place.
		StaticResourceUtil.isServerStatic = is_static_server;

		JSONObject fingerPrintCompactObj = readFingerPrintJSONFile();

		if (fingerPrintCompactObj == null || fingerPrintCompactObj.length() == 0) {
			throw new Exception("ERROR OCCURS WHILE READING FINGERPRINT JSON FILE");
		}

		fingerPrintObj = generateOldFingerPrintJSON(fingerPrintCompactObj);
		
		fingerPrintCompactJSON = fingerPrintObjtoNestedJson(fingerPrintCompactObj);
	}
	
	public static void initSubResourceIntegrity(boolean sri_integ) throws Exception {
		try {			
			isSubResourceIntegrity = sri_integ;
			if(isSubResourceIntegrity) {
				// A read or parse failure is only logged, so the flag can be true while the map
				// stays empty, and lookups then return "".
				subResourceIntegrityObj = new JSONObject(FileUtil.readFile(WriterConstants.DEPLOYMENT.SERVER_HOME + File.separator + "conf" + File.separator + "sri_integrity.json"));				
			}
		} catch(Exception ex) {
			LOGGER.log(Level.WARNING, "EXCEPTION OCCURS WHILE READING THE FINGERPRINT JSON FILE ", ex);
		}
	}

	private static JSONObject readFingerPrintJSONFile() throws Exception {

		try {
			return new JSONObject(FileUtil.readFile(WriterConstants.DEPLOYMENT.SERVER_HOME + File.separator + "conf"
					+ File.separator + "fingerprint.json"));
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "EXCEPTION OCCURS WHILE READING THE FINGERPRINT JSON FILE ", ex);
		}
		return null;
	}

	/**
	 * Example: key "js/app.js" with hash "ab12" becomes "js/app.ab12.js"; every key needs a dot,
	 * since lastIndexOf returning -1 would make substring throw.
	 */
	private static JSONObject generateOldFingerPrintJSON(JSONObject fingerPrintCompactObj) throws Exception {

		Object[] staticFilesArr = fingerPrintCompactObj.keySet().toArray();

		JSONObject fingerprintObj = new JSONObject();

		for (int idx = 0; idx < staticFilesArr.length; idx++) {

			String key = (String) staticFilesArr[idx];

			String hash_value = fingerPrintCompactObj.optString(key);

			String extn = key.substring(key.lastIndexOf("."));

			fingerprintObj.put(key, key.substring(0, key.lastIndexOf(".")) + "." + hash_value + extn);
		}

		return fingerprintObj;
	}
	
	// Turns "dir/sub/file.ext" keys into nested objects keyed by path segment
	private static JSONObject fingerPrintObjtoNestedJson(JSONObject fingerPrintObj) {
    	JSONObject output = new JSONObject();
    	Iterator<String> fpkeys = fingerPrintObj.keys();
    	while(fpkeys.hasNext()) {
    		String key = fpkeys.next();
    		String value = fingerPrintObj.optString(key);
    		// Text after the last slash; a value with no slash gives -1 + 1 = 0, so the whole
    		// value is kept. With the compact map passed in, "js/lib/app.js" -> "ab12" yields
    		// {"js":{"lib":{"app.js":"ab12"}}}.
    		String fingerprintValue = value.substring(value.lastIndexOf("/")+1, value.length());
    		String[] paths = key.split("/");
    		JSONObject lastObj = null;
    		for(int i=0;i<paths.length;i++) {
    			String path = paths[i];
    			boolean isLast = i==paths.length-1;
    			Object valueObj = isLast  ? fingerprintValue : new JSONObject();
    			// A null lastObj means the walk is still at the top level; an existing segment is
    			// descended into rather than overwritten, so paths sharing a prefix merge.
    			if(lastObj == null) {
    				if(output.has(path)) {
    					lastObj = output.optJSONObject(path);
    					continue;
    				}
    				lastObj = output;
    			}
    			else {
    				if(lastObj.has(path)) {
    					lastObj = lastObj.optJSONObject(path);
    					continue;
    				}
    			}
    			lastObj.put(path, valueObj);
    			if(!isLast) {
    				// Later segments are placed inside the object just created.
    				lastObj =  (JSONObject) valueObj;
    			}
    		}
    	}
    	return output;
    }

	public static String getFingerPrintFilePath(String filepath) {

		try {
			// For an unknown path this gives "", not the input path, while the server is static.
			return isServerStatic ? fingerPrintObj.optString(filepath) : filepath;
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "INVALID PATH GENERATED ", ex);
		}
		return filepath;
	}
	
	public static String getSubResouceIntegrityHashvalue(String filepath) {
		String hashValue = "";
		try {
			if(isSubResourceIntegrity && isServerStatic) {
				String fpFilePath = fingerPrintObj.optString(filepath);
				if(fpFilePath == null) {
					return hashValue;
				}
				// The integrity map is keyed by the fingerprinted path, such as "js/app.ab12.js",
				// not the original one.
				hashValue = subResourceIntegrityObj.optString(fpFilePath);
				if(hashValue == null || hashValue.isEmpty()) {
					hashValue = "";
				}
			}			
		} catch(Exception ex) {
			LOGGER.log(Level.WARNING, "EXCEPTION IN GENERATING HASH VALUE FOR SUB RESOURCE INTEGRITY ", ex);
		}
		return hashValue;
	}
	
	public static JSONObject getFingerPrintCompactJSON() {
		return fingerPrintCompactJSON;
	}

	public static JSONObject getSubResourceIntegrityObj() {
		return subResourceIntegrityObj;
	}
	
	public static void initNonceToken(boolean nonceEnabled) throws Exception {
		try {			
			isNonceTokenEnabled = nonceEnabled;
		} catch(Exception ex) {
			LOGGER.log(Level.WARNING, "EXCEPTION OCCURS WHILE READING THE FINGERPRINT JSON FILE ", ex);
		}
	}

	/**
	 * The first call in a request fetches the nonce and stores it as a request attribute, so later
	 * calls in that request reuse it; with nonces disabled and no attribute it returns null.
	 */
	protected static String getNonceToken(HttpServletRequest httpReq) {
		String nonceToken = null;
		try {
			if(httpReq.getAttribute("ZWCSPNONCETOKEN")!=null) {
				nonceToken = (String) httpReq.getAttribute("ZWCSPNONCETOKEN");
			}
			else if(isNonceTokenEnabled) {
				nonceToken = ZWApiFactory.getInstance().getZWIamApi().getCSPNonce(httpReq);
				httpReq.setAttribute("ZWCSPNONCETOKEN", nonceToken);
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in getting nonce token in StaticResourceUtil", e);
		}
		return nonceToken;
	}
	
	public static boolean isNICDataCentre(String dc) {
		// Exact, case-sensitive match on three names; null gives false.
		if("niclocal".equals(dc) || "niclabs".equals(dc) || "nic".equals(dc)) {
			return true;
		}
		return false;
	}
}
