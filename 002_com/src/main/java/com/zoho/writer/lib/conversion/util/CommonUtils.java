/*
 * Static helpers for import work: JSON style checks, key-by-key merging and deep copying of
 * org.json values, cleaning mail-merge field names, reading a stream into bytes, and checking
 * whether an input stream is a ZIP with particular entries. The three ZIP checks share one
 * protocol. The caller's stream must support reset back to a mark set beforehand. Each check
 * resets the stream, reads it through a wrapper whose close does nothing, and then resets it again
 * so the caller can read the same bytes from the mark. Failures in these checks are logged at
 * WARNING and reported as false.
 */
package com.zoho.writer.lib.conversion.util;

import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {
    private static final Logger LOGGER = Logger.getLogger(CommonUtils.class.getName());

    /**
     * Closing the returned wrapper leaves the underlying stream open, so the ZIP checks can close
     * their ZipInputStream and still reset and reuse the caller's stream.
     */
    private static InputStream nonClosing(InputStream in) {
        return new FilterInputStream(in) {
            @Override
            public void close() {
            }
        };
    }

    public static boolean isStyleEmpty(JSONObject jsonObj) throws Exception {
        // A null object and an object with no keys both count as empty.
        if (jsonObj==null || jsonObj.length() == 0) {
            return true;
        }
        return false;
    }
    
    public static void handleMergeFieldForImport(JSONObject fieldInfo, String fieldName){
        try{
            // A null fieldName gives a null mmInfo, and org.json's put with a null value removes
            // any existing "mminfo" key instead of storing null.
            JSONObject mmInfo = getMergeFieldInfo(fieldName);
            fieldInfo.put("mminfo", mmInfo);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING,"EXCEPTION IN HANDLING MERGE FIELD IN IMPORT",e);
        }
    }
    
    public static JSONObject getMergeFieldInfo(String fieldName) throws Exception {
        if (fieldName == null) {
            return null;
        }
        JSONObject mmInfo = new JSONObject();
        String displayName = fieldName;
        // The field NEXT keeps "NEXT" as its id but is shown as "Next Record". Any other name is
        // used for both after cleaning; for example, "First Name#" gives the id and display name
        // "First Name".
        if (fieldName.equals("NEXT")) {
            displayName = "Next Record";
        }
        mmInfo.put("id", CommonUtils.getPlainText(fieldName));
        mmInfo.put("display_name", CommonUtils.getClearText(displayName));
        mmInfo.put("type", "text");
        return mmInfo;
    }
    
    
    public static  String getPlainText(String str) {
        // Logs the input and the output at WARNING on every call.
        LOGGER.log(Level.WARNING,"MAILMERGE:ORIGINAL STRING " + str);        
        // Keeps only ASCII letters, digits, underscore, hyphen, period and space, so "a(b)c"
        // becomes "abc"; a null argument throws NullPointerException.
        str =str.replaceAll("[^0-9a-zA-Z_\\-\\. ]+", "");        
        LOGGER.log(Level.WARNING,"MAILMERGE:MODIFYED STRING " + str);
        return str;
    }
    
    public static  String getClearText(String str) {
        LOGGER.log(Level.WARNING,"MAILMERGE:ORIGINAL STRING " + str);        
        // Keeps more than getPlainText: it also keeps $ @ ? , : ' / !, any whitespace, and any
        // character outside the Basic Latin block. For example, "Café #1" becomes "Café 1",
        // because only "#" is dropped.
        str =str.replaceAll("[^0-9a-zA-Z_\\-\\.\\$@\\?\\,\\:'\\/\\!\\P{InBasicLatin}\\s]+", "");        
        LOGGER.log(Level.WARNING,"MAILMERGE:MODIFYED STRING " + str);
        return str;
    }
    
 
    
    /**
     * Reads the stream to its end in 16 KB chunks and returns all bytes. An empty stream gives an
     * empty array, and a failed read gives null, discarding bytes already read. The stream is not
     * closed here.
     */
    public static byte[] getBytesFromStream(InputStream is){
        byte[] fileBytes = null;
        try
        {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    
            int nRead;
            byte[] data = new byte[16384];
    
            while ((nRead = is.read(data, 0, data.length)) != -1)
            {
                buffer.write(data, 0, nRead);
            }
    
            buffer.flush();
    
            fileBytes=buffer.toByteArray();
        }
        catch(Exception ex)
        {
            //Do nothing and return null
        }
        return fileBytes;
    }
    /**
     * Deep-copies an array element by element. Values whose class has a public clone() are cloned
     * by reflection, and nested JSONObject and JSONArray values are copied recursively. Any other
     * value is stored as its toString(), so a number 5 comes back as the string "5".
     */
    public static JSONArray cloneJsonArray(JSONArray obj) throws Exception {
        JSONArray newJSONArray = new JSONArray();
        Object val = null;
        int len = obj.length();
        for (int index = 0; index < len; index++) {
            if ((val = obj.opt(index))!=null) {
                Class classType = val.getClass();
                try {
                    // getMethod finds only public methods, so classes that rely on Object's
                    // protected clone throw NoSuchMethodException and fall through to the type
                    // checks below.
                    Method method = classType.getMethod("clone");
                    newJSONArray.put(method.invoke(obj.get(index)));
                } catch (NoSuchMethodException nEx) {
                    if ("org.json.JSONObject".equals(classType.getName())) {
                        newJSONArray.put(cloneJsonObject((JSONObject) val));
                    } else if ("org.json.JSONArray".equals(classType.getName())) {
                        newJSONArray.put(cloneJsonArray((JSONArray) val));
                    } else {
                        newJSONArray.put(val.toString());
                    }
                }
            }else{
                // Writing JSONObject.NULL where opt gives null keeps every index aligned with the
                // source array.
                newJSONArray.put(JSONObject.NULL);
            }
        }
        return newJSONArray;
    }

    /**
     * Nested containers are copied recursively. Unlike cloneJsonArray, a value without a public
     * clone() that is neither a JSONObject nor a JSONArray is put back as the same reference
     * instead of being turned into a string.
     */
    public static JSONObject cloneJsonObject(JSONObject obj) throws Exception {
        JSONObject newJSONObject = new JSONObject();
        Iterator it = obj.keys();
        while (it.hasNext()) {
            String key = (String) it.next();
            Object val = obj.get(key);
            Class classType = val.getClass();
            try {
                classType.getMethod("clone");
                newJSONObject.put(key, obj.get(key).getClass().getMethod("clone").invoke(obj.get(key)));
            } catch (NoSuchMethodException nEx) {
                if ("org.json.JSONObject".equals(classType.getName())) {
                    newJSONObject.put(key, cloneJsonObject((JSONObject) val));
                } else if ("org.json.JSONArray".equals(classType.getName())) {
                    newJSONObject.put(key, cloneJsonArray((JSONArray) val));
                } else {
                    newJSONObject.put(key, val);
                }
            }
        }
        return newJSONObject;
    }
    
    /**
     * Builds a new array with every element except the one at index, leaving the input unchanged;
     * [a, b, c] with index 1 gives [a, c], and an index outside 0..length-1 yields a full copy.
     */
    public static JSONArray removeFromJsonArray(JSONArray jsonArr, int index) throws Exception {
        JSONArray newJsonArr = new JSONArray();
        int len = jsonArr.length();
        for(int i = 0; i < len; i++) {
            if (i != index) {
                newJsonArr.put(jsonArr.opt(i));
            }
        }
        return newJsonArr;
    }
    
    
    /**
     * Copies every key of oldStyle into newStyle, overwriting keys they share, while keys found
     * only in newStyle stay; a null oldStyle throws NullPointerException.
     */
    public static void updateJSONObj(JSONObject newStyle, JSONObject oldStyle) throws Exception {
        Iterator keys = oldStyle.keys();
        while (keys.hasNext()) {
            String keyName = (String) keys.next();
            newStyle.put(keyName, oldStyle.opt(keyName));
        }
    }
    /**
     * Same overwrite-by-key copy as updateJSONObj, but it does nothing when either object is null.
     */
    public static void mergeJSONObjects(JSONObject mergeTo, JSONObject mergeFrom) throws JSONException {
        if (mergeTo != null && mergeFrom != null) {
            Iterator it = mergeFrom.keys();
            while (it.hasNext()) {
                String key = (String) it.next();
                mergeTo.put(key, mergeFrom.get(key));
            }
        }
    }
    
    
    public static boolean isWriterFormat(InputStream bis) {
        ZipInputStream zis =null;
        boolean isWriterFmt=false;
        try{
            // Rewinds to the caller's mark before scanning; a stream that cannot reset lands in
            // the catch, and the result stays false.
            bis.reset();
            zis=new ZipInputStream(nonClosing(bis));
            ZipEntry entry = null;
            while ((entry = zis.getNextEntry()) != null) {
                String fileName = entry.getName();
                // Matches only an entry whose full name is exactly document.json, so a name such
                // as x/document.json does not count; scanning stops at the first match.
                if("document.json".equals(fileName)) {
                    isWriterFmt=true;
                    break;
                }
            }
        }catch (Exception e) {
            LOGGER.log(Level.WARNING,"Exception ",e.getMessage());
        }finally{
            try{
                // If the wrapper was never created, close throws and the catch skips the second
                // reset; otherwise the reset returns the caller's stream to its mark.
                zis.close();
                if(bis != null){
                    bis.reset();
                }
            }catch (Exception e) {
            }
        }
        
        return isWriterFmt;
    }
    
    public static boolean iszipHtmlFormat(InputStream zipis){
        boolean isWriterFmt=false;
        ZipInputStream zipIS=null;
        try{
            zipis.reset();
            zipIS=new ZipInputStream(nonClosing(zipis));
            ZipEntry entry = null;
            while ((entry = zipIS.getNextEntry()) != null) {
                String fileName = entry.getName();
                // Any entry whose name ends in lowercase ".html" counts at any folder depth, such
                // as pages/index.html, but INDEX.HTML and page.htm do not.
                if(fileName.endsWith(".html")) {
                    isWriterFmt=true;
                    break;
                }
            }
        }catch (Exception e) {
            LOGGER.log(Level.WARNING,"Exception ",e.getMessage());
        }finally{
            try{
                zipIS.close();
                if(zipis != null){
                    zipis.reset();
                }
            }catch (Exception e) {
            }
        }
        return isWriterFmt;
    }
    
    public static boolean isFillableWriterDocFormat(InputStream bis) {
    	boolean isFillableWriterFmt = false;
        ZipInputStream zipInputStream = null;
        ByteArrayOutputStream zipEntryStream = null;
        try{
        	bis.reset();
        	zipInputStream = new ZipInputStream(nonClosing(bis));
           	ZipEntry entry = null;
            while ((entry = zipInputStream.getNextEntry()) != null) {
            	String fileName = entry.getName();
           		// Every entry named docprops.json is read fully into memory and parsed, and
           		// scanning continues past one that is not fillable.
           		if("docprops.json".equals(fileName)) {
           			zipEntryStream = new ByteArrayOutputStream();
                	int len;
        			byte[] buffer = new byte[1024];
        			while ((len = zipInputStream.read(buffer)) > 0)
        			{
        				zipEntryStream.write(buffer, 0, len);
        			}
        			byte[] zipEntryByteArray = zipEntryStream.toByteArray();
        			// Decodes the bytes with the platform default charset; malformed JSON throws
        			// into the catch, and the result stays false.
        			JSONObject docPropsJSON = new JSONObject(new String(zipEntryByteArray));
        			// optString gives the empty string for a missing key, so a file without
        			// resourceType is not fillable; the comparison is case-sensitive.
        			if(docPropsJSON.optString("resourceType").equals("FILLABLE")) {
        				isFillableWriterFmt = true;
	        			break;
	        		}
        		}
           	}
        }catch (Exception e) {
            LOGGER.log(Level.WARNING,"Exception ",e.getMessage());
        }finally{
            try{
            	// As in the other checks, closing the wrapper leaves bis open, and the reset that
            	// follows returns it to the caller's mark.
            	zipInputStream.close();
                if(bis != null){
                    bis.reset();
                }
            }catch (Exception e) {
            	LOGGER.log(Level.WARNING,"Exception in closing input stream::",e);
            }
            try{
            	if(zipEntryStream != null) {
            		zipEntryStream.close();
            	}
            }catch (Exception e) {
            	LOGGER.log(Level.WARNING,"Exception in closing ByteArray OutputStream::",e);
            }
        }
        return isFillableWriterFmt;
    }
}
