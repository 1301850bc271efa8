package com.zoho.writer.lib.util;

import com.zoho.writer.lib.constants.WriterConstants;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class StaticResourceUtil {

    private static final Logger LOGGER = Logger.getLogger(StaticResourceUtil.class.getName());
    
    private static JSONObject fingerPrintObj = new JSONObject();
    private static JSONObject fingerPrintCompactJSON = new JSONObject();
    public static boolean isServerStatic = true;

    /**
     * To load  The fingerPrint json content
     */
    public static void initFingerPrint(boolean is_static_server) throws Exception {
        // The flag is stored before the file is read, so it keeps the new value even when the
        // exception below is thrown.
        isServerStatic = is_static_server;
        JSONObject fingerPrintCompactObj = readFingerPrintJSONFile();
        // A missing, unreadable or empty file is fatal here, because readFingerPrintJSONFile only
        // logs and returns null.
        if (fingerPrintCompactObj == null || fingerPrintCompactObj.length() == 0) {
            throw new Exception("ERROR OCCURS WHILE READING FINGERPRINT JSON FILE");
        }
        fingerPrintObj = generateOldFingerPrintJSON(fingerPrintCompactObj);
        fingerPrintCompactJSON = fingerPrintObjtoNestedJson(fingerPrintCompactObj);

    }

    /**
     * To read fingerprint.json file Static script compact json file content's
     */
    private static JSONObject readFingerPrintJSONFile() throws Exception {

        try {
            return new JSONObject(
                    FileUtil.readFile(WriterConstants.DEPLOYMENT.SERVER_HOME + File.separator + "conf"
                            + File.separator + "fingerprint.json"));
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "EXCEPTION OCCURS WHILE READING THE FINGERPRINT JSON FILE ", ex);
        }
        
        return null;
    }

    /**
     * Maps each static file path to the same path with its hash inserted before the extension
     */
    private static JSONObject generateOldFingerPrintJSON(JSONObject fingerPrintCompactObj) throws Exception {

        Object[] staticFilesArr = fingerPrintCompactObj.keySet().toArray();

        JSONObject fingerprintObj = new JSONObject();
        for (int idx = 0; idx < staticFilesArr.length; idx++) {
            String key = (String) staticFilesArr[idx];
            String hash_value = fingerPrintCompactObj.optString(key);
            // The extension starts at the last dot. For example, "js/app.min.js" with hash "ab12"
            // becomes "js/app.min.ab12.js".
            String extn = key.substring(key.lastIndexOf("."));
            fingerprintObj.put(key, key.substring(0, key.lastIndexOf(".")) + "." + hash_value + extn);
        }

        return fingerprintObj;
    }

    /**
     * Converts the flat json keyed by static file path into a nested json with one level
     * per path segment; the last segment holds the part of the value after its last "/"
     */
    private static JSONObject fingerPrintObjtoNestedJson(JSONObject fingerPrintObj) {

        JSONObject output = new JSONObject();

        for (String key : fingerPrintObj.keySet()) {
            String value = fingerPrintObj.optString(key);
            // With no "/" in the value, lastIndexOf gives -1 and the whole value is kept.
            String fingerprintValue = value.substring(value.lastIndexOf("/") + 1, value.length());

            // For example, "js/app.js" becomes {"js":{"app.js": value}}, and keys sharing a prefix
            // reuse the inner object already built.
            String[] paths = key.split("/");
            JSONObject lastObj = null;

            for (int i = 0; i < paths.length; i++) {
                String path = paths[i];
                boolean isLast = (i == (paths.length - 1));
                Object valueObj = (isLast) ? fingerprintValue : new JSONObject();

                // The top level is handled apart because lastObj starts out null. An existing
                // segment is descended into, not overwritten.
                if (lastObj == null) {
                    if (output.has(path)) {
                        lastObj = output.optJSONObject(path);
                        continue;
                    } else {
                        lastObj = output;
                    }
                } else if (lastObj.has(path)) {
                    lastObj = lastObj.optJSONObject(path);
                    continue;
                }

                lastObj.put(path, valueObj);

                
                // Only non-leaf segments become the next container, since the leaf value is a
                // string.
                if (!isLast) {
                    lastObj = (JSONObject) valueObj;
                }
            }
        }
        return output;
    }

    /**
     * To check server is static or not - Then returning the fingerPrint json value 
     * array value which contain  static file path  otherwise returning same path
     * @param filepath
     * @return String
     */
    public static String getFingerPrintFilePath(String filepath) {

        try {
            // When not static, the path comes back unchanged. An unknown path yields an empty
            // string, not the input.
            return (isServerStatic) ? fingerPrintObj.optString(filepath) : filepath;
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "INVALID PATH GENERATED ", ex);
        }

        return filepath;
    }


    public static JSONObject getFingerPrintCompactJSON() {
        return fingerPrintCompactJSON;
    }
}
