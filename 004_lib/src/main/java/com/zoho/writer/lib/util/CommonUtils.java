/*
 * Static helpers for a JSON-based document model, grouped around a few tasks. They read, clone,
 * compare and merge org.json objects and arrays. They apply an editing operation's style keys to a
 * content node, where updateStylesKeys hands track-change entries to updateTCStyles and updates
 * each node in place. They migrate a document's stored defaults into style and style-UI objects,
 * then save the result. They also validate, convert and generate strings, format times and memory
 * figures, split long log messages, detect MIME types and read request-header data. The logger and
 * the UUID epoch offset are the only class fields, and both are constant.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.constants.AppRoleInfoBean;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentSaveBean;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.util.security.WriterSecurityUtil;

import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.io.IOUtils;
import org.apache.tika.Tika;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.magicwerk.brownies.collections.GapList;

/**
 * All members are static and the class keeps no mutable state, so any method can be called from
 * any thread without setup, as long as the JSON objects passed in are not shared.
 */
public class CommonUtils {

    /**
     * One logger for every helper. Most failures here are logged and turned into a null, -1 or
     * empty result instead of being rethrown.
     */
    private static final Logger LOGGER = Logger.getLogger(CommonUtils.class.getName());
    /**
     * The number of 100-nanosecond intervals between the UUID version-1 epoch and the Unix epoch.
     * Subtracting it from a UUID timestamp gives 100-ns units since the Unix epoch.
     */
    private static final long NUM_100NS_INTERVALS_SINCE_UUID_EPOCH = 0x01b21dd213814000L;

    /**
     * The getKeyValueAs helpers below wrap org.json's opt methods, so none of them throws on a
     * missing key. A missing key gives "" here, null for arrays and objects, NaN for doubles and 0
     * for ints and longs.
     */
    public static String getKeyValueAsString(JSONObject jobj, String key) throws Exception {
        return jobj.optString(key, "");
    }

    public static JSONArray getKeyValueAsArray(JSONObject jobj, String key) throws Exception {
        return jobj.optJSONArray(key);
    }

    public static JSONObject getKeyValueAsJSONObj(JSONObject jobj, String key) throws Exception {
        return jobj.optJSONObject(key);
    }

    public static double getKeyValueAsDouble(JSONObject jobj, String key) throws Exception {
        return jobj.optDouble(key);
    }

    public static int getKeyValueAsInt(JSONObject jobj, String key) throws Exception {
        return jobj.optInt(key);
    }

    public static long getKeyValueAsLong(JSONObject jobj, String key) throws Exception {
        return jobj.optLong(key);
    }

    /**
     * Truncates toward zero, so 2.9 gives 2 and -2.9 gives -2. A null Double throws
     * NullPointerException.
     */
    public static long doubleToLong(Double d) throws Exception {
        return d.longValue();
    }

    /**
     * Returns null for null input and, after logging a warning, for text that does not parse as a
     * JSON object. Callers must handle null rather than an exception.
     */
    public static JSONObject stringToJSONObj(String jsonString) {
        try {
            return (jsonString == null) ? null : new JSONObject(jsonString);
        }
        catch (NullPointerException ex) {
            LOGGER.log(Level.WARNING, "NullPointerException in stringToJSONObj", ex);
            LOGGER.info("String is null");
        }
        catch (Exception ex) {
            LOGGER.log(Level.WARNING, "Error in stringToJSONObj method", ex);
        }
        return null;
    }

    public static JSONArray getJSONKeyNames(JSONObject jsobObj) throws Exception {
        return jsobObj.names();
    }

    /**
     * Expects a non-empty object, because org.json's names() returns null when there are no keys.
     * The array keeps the object's key iteration order.
     */
    public static String[] getStyleKeyNamesAsStringArray(JSONObject jsobObj) throws Exception {
        JSONArray ja = jsobObj.names();
        String[] keyNames = new String[ja.length()];
        int len = ja.length();
        for (int i = 0; i < len; i++) {
            keyNames[i] = ja.optString(i);
        }
        return keyNames;
    }

    /**
     * Copies element by element. A value whose class has a public clone() is cloned by reflection.
     * JSONObject and JSONArray values are copied recursively. Any other value is stored as its
     * string form, so the number 5 becomes "5", and JSONObject.NULL becomes the string "null".
     * Only a Java null takes the NULL branch.
     */
    public static JSONArray cloneJsonArray(JSONArray obj) throws Exception {
        JSONArray newJSONArray = new JSONArray();
        int len = obj.length();
        for (int index = 0; index < len; index++) {
            Object val = obj.opt(index);
            if (val != null) {
                Class classType = val.getClass();
                try {
                    Method method = classType.getMethod("clone");
                    newJSONArray.put(method.invoke(obj.get(index)));
                }
                catch (NoSuchMethodException nEx) {
                    // Matches the exact class name, so a subclass of JSONObject or JSONArray falls
                    // through to the string branch.
                    if ("org.json.JSONObject".equals(classType.getName())) {
                        newJSONArray.put(cloneJsonObject((JSONObject) val));
                    }
                    else if ("org.json.JSONArray".equals(classType.getName())) {
                        newJSONArray.put(cloneJsonArray((JSONArray) val));
                    }
                    else {
                        newJSONArray.put(val.toString());
                    }
                }
            }
            else {
                newJSONArray.put(JSONObject.NULL);
            }
        }
        return newJSONArray;
    }

    /**
     * When the array already has len elements or fewer, the same array instance is returned, not a
     * copy. Otherwise a new array holds the first len elements, so subArray([a,b,c], 2) gives
     * [a,b].
     */
    public static JSONArray subArray(JSONArray array, int len) throws Exception {
        if (array.length() <= len) {
            return array;
        }
        JSONArray newArray = new JSONArray();
        for (int i = 0; i < len; i++) {
            newArray.put(array.get(i));
        }
        return newArray;
    }

    /**
     * Unlike cloneJsonArray, plain values such as numbers, strings and booleans are stored as they
     * are, so their types are kept. Nested objects and arrays are copied recursively.
     */
    public static JSONObject cloneJsonObject(JSONObject obj) throws Exception {
        JSONObject newJSONObject = new JSONObject();
        Iterator it = obj.keys();
        while (it.hasNext()) {
            String key = (String) it.next();
            Object val = obj.get(key);
            Class classType = val.getClass();
            try {
                // Looking up clone() first sends classes without a public clone() into the
                // NoSuchMethodException branch before anything is put.
                classType.getMethod("clone");
                newJSONObject.put(key, obj.get(key).getClass().getMethod("clone").invoke(obj.get(key)));
            }
            catch (NoSuchMethodException nEx) {
                if ("org.json.JSONObject".equals(classType.getName())) {
                    newJSONObject.put(key, cloneJsonObject((JSONObject) val));
                    continue;
                }
                if ("org.json.JSONArray".equals(classType.getName())) {
                    newJSONObject.put(key, cloneJsonArray((JSONArray) val));
                    continue;
                }
                newJSONObject.put(key, val);
            }
        }
        return newJSONObject;
    }

    /**
     * org.json's (JSONObject, String[]) constructor copies only the listed keys. Passing every key
     * name gives a one-level copy, so nested objects are not duplicated.
     */
    public static JSONObject copyStyle(JSONObject jobj) throws Exception {
        return new JSONObject(jobj, getStyleKeyNamesAsStringArray(jobj));
    }

    public static boolean isStyleEmpty(JSONObject jsonObj) throws Exception {
        if (jsonObj == null || jsonObj.length() == 0) {
            return true;
        }
        return false;
    }

    /**
     * BigDecimal.valueOf uses the double's shortest decimal string, and rounding mode 4 is
     * HALF_UP. roundDouble(2.345, 2) therefore gives 2.35.
     */
    public static double roundDouble(double d, int scale) throws Exception {
        BigDecimal rndValue = BigDecimal.valueOf(d);
        rndValue = rndValue.setScale(scale, 4);
        return rndValue.doubleValue();
    }

    /**
     * new BigDecimal(d) uses the exact binary value. intValue() then drops any fraction left after
     * rounding, so roundInt(2.5, 0) is 3 while roundInt(2.56, 1) rounds to 2.6 and returns 2.
     */
    public static int roundInt(double d, int scale) throws Exception {
        BigDecimal rndValue = new BigDecimal(d);
        rndValue = rndValue.setScale(scale, 4);
        return rndValue.intValue();
    }

    /**
     * Deep equality. Both objects need the same key count and key set, and each value pair must
     * have the exact same class before values are compared. Nested objects and arrays recurse, and
     * other values use equals. Integer 1 and Long 1, or 1 and 1.0, count as different.
     */
    public static boolean compareJSONObject(JSONObject obj1, JSONObject obj2) throws Exception {
        if (obj1.length() != obj2.length()) {
            return false;
        }
        Iterator it = obj1.keys();
        while (it.hasNext()) {
            String key = (String) it.next();
            if (!obj2.has(key)) {
                return false;
            }
            Object val1 = obj1.opt(key);
            Class classType1 = val1.getClass();
            Object val2 = obj2.opt(key);
            Class classType2 = val2.getClass();
            if (!classType1.equals((Object) classType2)) {
                return false;
            }
            if ("org.json.JSONObject".equals(classType1.getName())) {
                if (compareJSONObject((JSONObject) val1, (JSONObject) val2)) continue;
                return false;
            }
            if ("org.json.JSONArray".equals(classType1.getName())) {
                if (compareJSONArray((JSONArray) val1, (JSONArray) val2)) continue;
                return false;
            }
            if (val1.equals(val2)) continue;
            return false;
        }
        // The second pass walks obj2's keys with the same checks, so a key present only in obj2
        // also yields false.
        it = obj2.keys();
        while (it.hasNext()) {
            String key = (String) it.next();
            if (!obj1.has(key)) {
                return false;
            }
            Object val1 = obj1.opt(key);
            Class classType1 = val1.getClass();
            Object val2 = obj2.opt(key);
            Class classType2 = val2.getClass();
            if (!classType1.equals((Object) classType2)) {
                return false;
            }
            if ("org.json.JSONObject".equals(classType1.getName())) {
                if (compareJSONObject((JSONObject) val1, (JSONObject) val2)) continue;
                return false;
            }
            if ("org.json.JSONArray".equals(classType1.getName())) {
                if (compareJSONArray((JSONArray) val1, (JSONArray) val2)) continue;
                return false;
            }
            if (val1.equals(val2)) continue;
            return false;
        }
        return true;
    }

    /**
     * Compares arrays position by position with the same class and recursion rules as
     * compareJSONObject. Order matters, so [1,2] and [2,1] are unequal.
     */
    public static boolean compareJSONArray(JSONArray obj1, JSONArray obj2) throws Exception {
        if (obj1.length() != obj2.length()) {
            return false;
        }
        int len = obj1.length();
        for (int i = 0; i < len; i++) {
            Object val1 = obj1.opt(i);
            Class classType1 = val1.getClass();
            Object val2 = obj2.opt(i);
            Class classType2 = val2.getClass();
            if (!classType1.equals((Object) classType2)) {
                return false;
            }
            if ("org.json.JSONObject".equals(classType1.getName())) {
                if (compareJSONObject((JSONObject) val1, (JSONObject) val2)) continue;
                return false;
            }
            if ("org.json.JSONArray".equals(classType1.getName())) {
                if (compareJSONArray((JSONArray) val1, (JSONArray) val2)) continue;
                return false;
            }
            if (val1.equals(val2)) continue;
            return false;
        }
        return true;
    }

    /**
     * True when the precompiled pattern matches anywhere in the string, because find(0) searches
     * from the first character instead of requiring a full match.
     */
    public static boolean isUnicodeChar(String charStr) throws Exception {
        Matcher m = DocumentConstants.COMPILED_REGEX_PATTERN.UNICODE_KEYS.matcher(charStr);
        return m.find(0);
    }

    /**
     * Builds and compiles a new pattern on every call by wrapping the raw pattern text in ".*(
     * ).*". String.matches then tests the whole input.
     */
    public static boolean isBoundaryChar(String charStr) throws Exception {
        return charStr.matches(".*(" + DocumentConstants.REGEX_PATTERN.UNICODE_KEYS + ").*");
    }

    /**
     * Walks every match and keeps the start of capturing group 1 of the last one, so the pattern
     * must define a group. Returns -1 when nothing matches.
     */
    public static int findPrevIndexOf(Pattern regex, String input) {
        int retIndex = -1;
        Matcher m = regex.matcher(input);
        while (m.find()) {
            retIndex = m.start(1);
        }
        return retIndex;
    }

    /**
     * Start index of the first match of the whole pattern, or -1 when there is none.
     */
    public static int findNextIndexOf(Pattern regex, String input) {
        int retIndex = -1;
        Matcher m = regex.matcher(input);
        if (m.find()) {
            retIndex = m.start();
        }
        return retIndex;
    }

    /**
     * Applies one operation's keys (opJSON) to a content node (contentJSON) in place. The node's
     * "type" and the operation's "type" and "st" decide how each key is merged. Removals requested
     * along the way are gathered in keysToDelete and applied only after the loop, so a key that is
     * both put and queued for deletion in one call ends up removed.
     */
    public static void updateStylesKeys(JSONObject contentJSON, JSONObject opJSON, boolean override) throws Exception {
        // A null node is replaced by an empty local object, so the has/opt calls below never need
        // null checks.
        if (contentJSON == null) {
            contentJSON = new JSONObject();
        }
        JSONArray keysToDelete = new JSONArray();

        // A "ps_null" operation on a paragraph, or "ts_null" on text, first clears the node's
        // existing styles. Identity, field, link, tooltip and track-change keys survive, and "st"
        // survives only when its value is "tab".
        if ((opJSON.has("ps_null") && contentJSON.optString("type").equals("paragraph"))
            || (opJSON.has("ts_null") && contentJSON.optString("type").equals("text"))) {
            // Names are collected first and removed afterwards, so the object is not changed while
            // its key iterator is still in use.
            Iterator keys = contentJSON.keys();
            while (keys.hasNext()) {
                String keyName = (String) keys.next();
                if ("type".equals(keyName) || "id".equals(keyName) || "cls".equals(keyName)
                    || "fieldinfo".equals(keyName)
                    || ("st".equals(keyName) && "tab".equals(contentJSON.optString("st")))
                    || "url".equals(keyName) || "target".equals(keyName) || "lnktype".equals(keyName)
                    || "tooltip".equals(keyName) || "tc".equals(keyName)) {
                    continue;
                }
                keysToDelete.put(keyName);
            }
            int k = keysToDelete.length();
            for (int j = 0; j < k; j++) {
                contentJSON.remove(keysToDelete.getString(j));
            }
            // A fresh list keeps the final deletion pass limited to removals requested by the
            // operation's own keys.
            keysToDelete = new JSONArray();
        }
        Iterator keys = opJSON.keys();
        String key = null;
        Object value = null;
        String type = opJSON.optString("type");
        String subType = opJSON.optString("st");
        // Body operations with sub-type "bulletStyles" or "listFormat" update list definitions
        // instead of ordinary body properties. Later branches check this flag.
        boolean isListOrBulletSubType = "body".equals(type)
            && ("bulletStyles".equals(subType) || "listFormat".equals(subType));
        while (keys.hasNext()) {
            key = (String) keys.next();
            value = opJSON.opt(key);
            // The clear markers have already been applied above and are never copied onto the
            // node.
            if ("ps_null".equals(key) || "ts_null".equals(key)) {
                continue;
            }
            // "ls_data" and "ps_type" skip the empty-value test so that an empty value still
            // reaches the paragraph branch, where it removes list data. Any other key, or any
            // empty string value, is queued for deletion from the node.
            if ("ls_data".equals(key) || "ps_type".equals(key)) {
            }
            else if ("textFormat".equals(key) || value.equals("")) {
                keysToDelete.put(key);
                continue;
            }
            // A "content_type" of "none", or a null one, removes the key instead of storing it.
            if ("content_type".equals(key) && (value == null || value.equals("none"))) {
                keysToDelete.put(key);
                continue;
            }
            if ("type".equals(key) && isListOrBulletSubType) {
                continue;
            }
            // A list-format key is one of the numbering maps sent with a list or bullet sub-type.
            boolean isListFormat = isListOrBulletSubType
                && ("abstractNums".equals(key) || "nums".equals(key) || "defaultAbstractNums".equals(key));
            // A bullet format is a non-empty object value carrying an "img" or "svg_id" entry. It
            // is filed under "numPicBullets" further down.
            boolean isBulletFormat = isListOrBulletSubType && value instanceof JSONObject
                && !isStyleEmpty((JSONObject) value)
                && (((JSONObject) value).has("img") || ((JSONObject) value).has("svg_id"));

            // Every key of a text operation other than a link ends its iteration inside this
            // block, so none of the branches after it applies to text.
            if ("text".equals(type) && !"link".equals(subType)) {
                // Text decoration combines underline and line-through instead of replacing one
                // with the other. Old "underline" with new "line-through", and old "line-through"
                // with new "underline", both give "underline line-through". Any other pair is
                // simply replaced by the new value.
                if ("td".equals(key)) {
                    String old_val = contentJSON.optString(key);
                    if (old_val.isEmpty() || "none".equals(old_val)) {
                        contentJSON.put(key, value);
                    }
                    else if ("underline".equals(old_val) && "line-through".equals(value)) {
                        contentJSON.put(key, old_val + " " + value);
                    }
                    else if ("underline".equals(value) && "line-through".equals(old_val)) {
                        contentJSON.put(key, value + " " + old_val);
                    }
                    else {
                        contentJSON.put(key, value);
                    }
                    continue;
                }
                if ("cls".equals(key)) {
                    String clsVal = null;
                    // These three values remove classes rather than add them. replaceAll removes
                    // every occurrence of the substring and leaves the surrounding spaces, so "a
                    // link b" becomes "a  b". Unlinking also drops the link attributes url,
                    // lnktype, target and tooltip.
                    if ("unlink".equals(value) || "uncomment".equals(value) || "unresolve".equals(value)) {
                        clsVal = contentJSON.optString("cls");
                        if (clsVal.equals("")) {
                            // ignore
                        }
                        else {
                            if ("unlink".equals(value)) {
                                clsVal = clsVal.replaceAll("link", "");
                                contentJSON.remove("url");
                                contentJSON.remove("lnktype");
                                contentJSON.remove("target");
                                contentJSON.remove("tooltip");
                            }
                            else if ("uncomment".equals(value)) {
                                clsVal = clsVal.replaceAll("ui-comment-indication", "");
                                clsVal = clsVal.replaceAll("ui-comment-resolved", "");
                            }
                            else if ("unresolve".equals(value)) {
                                clsVal = clsVal.replaceAll("ui-comment-resolved", "");
                            }
                            contentJSON.put(key, clsVal);
                        }
                    }
                    else if (contentJSON.has(key) && !value.toString().isEmpty()) {
                        // Setting a comment indication first strips the resolved marker from the
                        // stored classes, so a re-commented range is no longer shown as resolved.
                        if (value.toString().indexOf("ui-comment-indication") != -1) {
                            String old_val = contentJSON.optString(key);
                            old_val = old_val.replaceAll("ui-comment-resolved", "");
                            contentJSON.put(key, old_val);
                        }
                        // Read again after the strip above, so the overlap test sees the updated
                        // class list.
                        clsVal = contentJSON.optString(key);
                        String[] oldclasses = clsVal != null ? clsVal.split(" ") : new String[50];
                        String[] newclasses = value.toString().split(" ");
                        StringBuilder commonClasses = commonElementsInArray(oldclasses, newclasses);

                        // When the new value shares any class with the old ones, or names an
                        // endnote or footnote, it replaces the whole class string. Otherwise it is
                        // appended with a space. Old "link" plus new "ui-comment-indication" gives
                        // "link ui-comment-indication", while old "link bold" plus new "link"
                        // gives "link".
                        if (commonClasses.length() != 0 || (value.toString().indexOf("endnote") != -1)
                            || (value.toString().indexOf("footnote") != -1)) {
                            contentJSON.put(key, value);
                        }
                        else {
                            contentJSON.put(key, clsVal + " " + value);
                        }
                    }
                    else if ((!contentJSON.has(key) && !value.toString().isEmpty())
                        || (contentJSON.has(key) && value.toString().isEmpty())) {
                        contentJSON.put(key, value);
                    }
                    continue;
                }
                // Text track-change data is merged through updateTCStyles. "text" is not in
                // isTcSupportedType's list, so this is the only place text reaches it.
                if ("tc".equals(key)) {
                    updateTCStyles(contentJSON, opJSON);
                    continue;
                }
                if ("ts_null".equals(key)) {
                    // ignore key.
                }
                else {
                    contentJSON.put(key, value);
                }
                continue;
            }
            // List data is kept only when the operation's ls_data is non-empty with level "l" of
            // at least 0. A missing "l" reads as 0 and passes. Otherwise, or when the value is
            // empty, the paragraph's list keys are removed, together with "sa" in the first case.
            if ("paragraph".equals(type) && ("ps_type".equals(key) || "ls_data".equals(key))) {
                if (value.toString().isEmpty()==false && !"".equals(value)) {
                    if(opJSON.optString("ls_data", "").trim().isEmpty() == false && (opJSON.optJSONObject("ls_data").optInt("l") >= 0)){
                        if(opJSON.optJSONObject("ls_data").has("t")){
                            // Deletes "t" from the operation's own ls_data object, so the caller's
                            // opJSON changes too and "t" is never stored on the paragraph.
                            opJSON.optJSONObject("ls_data").remove("t");
                        }
                        if ("ls_data".equals(key)) {
                            // Parsing the value's text builds a separate object, so later edits to
                            // the operation do not reach the stored list data.
                            contentJSON.put(key, new JSONObject(value.toString()));
                        }
                        else if ("ps_type".equals(key)) {
                            contentJSON.put(key, value);
                        }
                    }else{
                        contentJSON.remove("ls_data");
                        contentJSON.remove("ps_type");
                        contentJSON.remove("sa");
                    }
                }
                else {
                    contentJSON.remove("ls_data");
                    contentJSON.remove("ps_type");
                }
                continue;
            }
            // A paragraph's nested text style is merged by a recursive call with the nested "ts"
            // object as the node. An empty or absent "ts" in the operation replaces the nested
            // style with an empty object.
            if ("paragraph".equals(type) && "ts".equals(key)) {
                JSONObject psTsVal = opJSON.optJSONObject("ts");
                if (psTsVal == null) {
                    psTsVal = new JSONObject();
                }
                if (!contentJSON.has("ts")) {
                    contentJSON.put("ts", new JSONObject());
                }
                if (isStyleEmpty(psTsVal)) {
                    contentJSON.put("ts", psTsVal);
                }
                else {
                    updateStylesKeys(contentJSON.optJSONObject("ts"), psTsVal, true);
                }
                continue;
            }
            // Non-text types pass track-change data on only when isTcSupportedType lists them.
            // Other types fall through to the generic branches below.
            if ("tc".equals(key) && isTcSupportedType(type)) {
                updateTCStyles(contentJSON, opJSON);
                continue;
            }
            // A rotation of 0 removes the key. The value is parsed from its string form, so a
            // non-numeric rotation throws NumberFormatException to the caller.
            if ("image".equals(type) && "rotation".equals(key)
                && Double.valueOf(value.toString()).doubleValue() == 0) {
                contentJSON.remove("rotation");
                continue;
            }
            // Empty "alignVal", "left" and "top" entries are removed from the operation's position
            // object before it is stored, so the caller's operation is changed as well.
            if ("image".equals(type) && ("positionH".equals(key) || "positionV".equals(key))) {
                String alignVal = ((JSONObject) value).optString("alignVal");
                if (alignVal.equals("")) {
                    ((JSONObject) value).remove("alignVal");
                }
                String leftVal = ((JSONObject) value).optString("left");
                if (leftVal.equals("")) {
                    ((JSONObject) value).remove("left");
                }
                String topVal = ((JSONObject) value).optString("top");
                if (topVal.equals("")) {
                    ((JSONObject) value).remove("top");
                }
                contentJSON.put(key, value);
                continue;
            }
            // Only the string "true", not a boolean true, resets the collaborator list to empty.
            if (key.equals("tc_isEnabled")) {
                contentJSON.put(key, value);
                if (contentJSON.has("tc_collab_list") && value.equals("true")) {
                    contentJSON.put("tc_collab_list", new JSONArray());
                }
            }
            else if (key.equals("tc_on_by_collab")) {
                JSONArray tcCollabList = new JSONArray();
                if (contentJSON.has("tc_collab_list")) {
                    tcCollabList = (JSONArray) contentJSON.get("tc_collab_list");
                }
                tcCollabList.put(opJSON.getString("tc_on_by_collab"));
                contentJSON.put("tc_collab_list", tcCollabList);
            }
            else if (key.equals("tc_off_by_collab") && contentJSON.has("tc_collab_list")) {
                JSONArray tcCollabList = (JSONArray) contentJSON.get("tc_collab_list");
                int index = getIndexFromJsonArray(tcCollabList, opJSON.getString("tc_off_by_collab"));
                contentJSON.put("tc_collab_list", removeFromJsonArray(tcCollabList, index));
            }
            else if ("sheetRangeInfo".equals(key) && "table".equals(type) && value.equals("")) {
                keysToDelete.put("sheetRangeInfo");
            }
            else if ("theme".equals(key) && "table".equals(type)) {
                contentJSON.put(key, value);
                if (contentJSON.has("borders")) {
                    keysToDelete.put("borders");
                }
                if (contentJSON.has("z_tbl_bgc")) {
                    keysToDelete.put("z_tbl_bgc");
                }
            }
            else if ("resetBorder".equals(key)) {
                keysToDelete.put("resetBorder");
                if (contentJSON.has("borders")) {
                    keysToDelete.put("borders");
                }
            }
            else if ("resetBackground".equals(key)) {
                if ("cell".equals(type)) {
                    if (contentJSON.has("z_td_bgc")) {
                        keysToDelete.put("z_td_bgc");
                    }
                    if (contentJSON.has("bgimg")) {
                        keysToDelete.put("bgimg");
                    }
                    if (contentJSON.has("bgimg-name")) {
                        keysToDelete.put("bgimg-name");
                    }
                }
                else if ("table".equals(type)) {
                    if (contentJSON.has("z_tbl_bgc")) {
                        keysToDelete.put("z_tbl_bgc");
                    }
                    if (contentJSON.has("bgimg")) {
                        keysToDelete.put("bgimg");
                    }
                    if (contentJSON.has("bgimg-name")) {
                        keysToDelete.put("bgimg-name");
                    }
                }
                else {
                    if (contentJSON.has("bgc")) {
                        keysToDelete.put("bgc");
                    }
                }
                keysToDelete.put("resetBackground");
            }
            else if ("resetSpecialMargins".equals(key)) {
                if ("body".equals(type)) {
                    keysToDelete.put("specialMargins");
                }
                keysToDelete.put("resetSpecialMargins");
            }
            else if ("body".equals(type) && !"id".equals(key) && !"level".equals(key) && !"st".equals(key)
                && !isListFormat && !isBulletFormat && !isListOrBulletSubType) {
                // Style maps merge one level deep. Each paragraph style in "para" replaces the
                // body's style of the same name, and any other style group replaces the body's
                // group whole. Both objects must already hold "para", or getJSONObject throws
                // JSONException.
                if ("styles".equals(key)) {
                    JSONObject applyStyles = (JSONObject) value;
                    JSONObject applyParaStyles = applyStyles.getJSONObject("para");
                    JSONObject bodyStyles = contentJSON.getJSONObject("styles");
                    JSONObject bodyParaStyles = bodyStyles.getJSONObject("para");
                    for (Object styleType : applyStyles.keySet()) {
                        String styleTypeStr = (String) styleType;
                        if ("para".equals(styleTypeStr)) {
                            for (Object heading : applyParaStyles.keySet()) {
                                String headingStr = (String) heading;
                                bodyParaStyles.put(headingStr, applyParaStyles.getJSONObject(headingStr));
                            }
                        }
                        else {
                            bodyStyles.put(styleTypeStr, applyStyles.get(styleTypeStr));
                        }
                    }
                }
                else {
                    contentJSON.put(key, value);
                }
            }
            else if (isListOrBulletSubType) {
                if ("st".equals(key) || "type".equals(key)) {
                    // ignore keys
                }
                else {
                    if (isListFormat) {
                        JSONObject formatVal = opJSON.optJSONObject(key);
                        if (contentJSON.has(key) == false) {
                            contentJSON.put(key, new JSONObject());
                        }
                        Iterator<String> numIds = formatVal.keys();
                        while (numIds.hasNext()) {
                            String numId = numIds.next();
                            contentJSON.optJSONObject(key).put(numId, formatVal.optJSONObject(numId));
                        }

                    }
                    else if (isBulletFormat) {
                        JSONObject formatVal = opJSON.optJSONObject(key);
                        if (contentJSON.has("numPicBullets") == false) {
                            contentJSON.put("numPicBullets", new JSONObject());
                        }
                        if (formatVal != null) {
                            contentJSON.optJSONObject("numPicBullets").put(key, opJSON.optJSONObject(key));
                        }
                        else {
                            contentJSON.optJSONObject("numPicBullets").put(key, opJSON.opt(key));
                        }
                    }
                }
            }
            else if ("section".equals(type)) {
                contentJSON.put(key, value);
            }
            else if ("fillablefield".equals(type) && "ffInfo".equals(key) && contentJSON.has("ffInfo")) {
                JSONObject jsonValue = (JSONObject) value;
                Iterator ffInfoKeys = jsonValue.keys();
                JSONObject ffInfo = contentJSON.optJSONObject(key);
                while (ffInfoKeys.hasNext()) {
                    String ffInfoKey = (String) ffInfoKeys.next();
                    ffInfo.put(ffInfoKey, jsonValue.opt(ffInfoKey));
                }
            }
            else {
                contentJSON.put(key, value);
            }
        }
        // Deferred removals run last, so they win over any put of the same key made earlier in
        // this call.
        int k = keysToDelete.length();
        for (int j = 0; j < k; j++) {
            contentJSON.remove(keysToDelete.getString(j));
        }
    }

    /**
     * Updates Json Object of track changes.
     * 
     * @param contentJSON
     * @param opJSON
     * @throws Exception
     */
    public static void updateTCStyles(JSONObject contentJSON, JSONObject opJSON) throws Exception {
        Object value = opJSON.opt("tc");
        JSONArray tcValsArr = (JSONArray) value;
        JSONArray oldTcValsArr = contentJSON.optJSONArray("tc");
        if (oldTcValsArr == null) {
            oldTcValsArr = new JSONArray();
        }
        int len = tcValsArr.length();
        for (int i = 0; i < len; i++) {
            JSONObject tcVals = tcValsArr.optJSONObject(i);
            String task = tcVals.optString("task");
            String action = tcVals.optString("action");
            if (tcVals.has("task") && "remove".equals(task)) {
                int oldValLen = oldTcValsArr.length();
                // removeFromJsonArray returns a new array, so the node is updated with it each
                // time. The loop counter steps back to recheck the element that shifted into slot
                // j.
                for (int j = 0; j < oldValLen; j++) {
                    JSONObject oldTcVals = oldTcValsArr.optJSONObject(j);
                    if (action.equals(oldTcVals.optString("action"))
                        && tcVals.optString("zuid").equals(oldTcVals.optString("zuid"))) {
                        oldTcValsArr = removeFromJsonArray(oldTcValsArr, j);
                        contentJSON.put("tc", oldTcValsArr);
                        oldValLen--;
                        j--;
                    }
                }
                // oldValLen now holds the count left after removals. Reaching 0 drops the "tc" key
                // instead of leaving an empty array.
                if (oldValLen == 0) {
                    contentJSON.remove("tc");
                }
            }
            else {
                boolean isTCValsAvilable = false;
                int oldValLen = oldTcValsArr.length();
                for (int j = 0; j < oldValLen; j++) {
                    JSONObject oldTcVals = oldTcValsArr.optJSONObject(j);
                    if (action.equals(oldTcVals.optString("action"))) {
                        // For insert and delete marks, a newer change by anyone takes over the
                        // existing entry's author and time. Old {action:"ins", zuid:"a"} plus new
                        // {action:"ins", zuid:"b", time:"t"} leaves one entry with zuid "b" and
                        // time "t".
                        if (action.equals("ins") || action.equals("del")) {
                            oldTcVals.put("zuid", tcVals.optString("zuid"));
                            oldTcVals.put("time", tcVals.optString("time"));
                        }
                        else if (action.equals("ffValueUpdate")) {
                            JSONArray details = tcVals.optJSONArray("details");
                            JSONArray oldDetails = oldTcVals.optJSONArray("details");
                            if (details != null && oldDetails != null) {
                                // Remove old details matching a detail marked for removal
                                for (int detailIdx = 0; detailIdx < details.length(); detailIdx++) {
                                int oldDetailsLen = oldDetails.length();
                                for (int k = 0; k < oldDetailsLen; k++) {
                                    JSONObject detail = details.optJSONObject(detailIdx);
                                    JSONObject oldDetail = oldDetails.optJSONObject(k);
                                    if (detail != null && oldDetail != null
                                        && oldDetail.optString("id").equals(detail.optString("id"))
                                        && detail.optString("task").equals("remove")) {
                                        oldDetails = removeFromJsonArray(oldDetails, k);
                                        oldTcVals.put("details", oldDetails);
                                        k--;
                                        oldDetailsLen--;
                                    }
                                }
                                }
                                int detailsLen = details.length();
                                for (int k = 0; k < detailsLen; k++) {
                                    if (!details.optJSONObject(k).optString("task").equals("remove")) {
                                        oldDetails.put(details.optJSONObject(k));
                                    }
                                }
                                if (oldDetails.length() == 0) {
                                    oldTcValsArr = removeFromJsonArray(oldTcValsArr, j);
                                    contentJSON.put("tc", oldTcValsArr);
                                    oldValLen--;
                                    j--;
                                }
                            }
                        }
                        // Set for every entry with a matching action, even when it is not changed.
                        // An entry is appended only when no existing entry shares its action.
                        isTCValsAvilable = true;
                    }
                }
                if (!isTCValsAvilable) {
                    // When the node had no "tc" array yet, a new one is attached first, so the
                    // appended entry is stored on the node.
                    if (contentJSON.optJSONArray("tc") == null) {
                        oldTcValsArr = new JSONArray();
                        contentJSON.put("tc", oldTcValsArr);
                    }
                    oldTcValsArr.put(tcVals);
                }
                if (oldTcValsArr.length() == 0) {
                    contentJSON.remove("tc");
                }
            }
        }
    }

    /**
     * Indicates whether current type is supported by track changes property.
     * 
     * @param type
     * @return
     * @throws Exception
     */
    public static boolean isTcSupportedType(String type) throws Exception {
        String[] supportedArr = new String[] { "table", "row", "cell", "tableend", "toc", "tocend", "comment", "link",
            "autofield", "mergeField", "bookmark", "image", "paragraph", "hr", "br", "iframe", "footnote", "endnote",
            "section", "fillablefield" };
        ArrayList<String> aList = new ArrayList<String>();
        aList.addAll(Arrays.asList(supportedArr));
        if (aList.contains(type)) {
            return true;
        }
        return false;
    }

    /**
     * Returns only the length as text, so "secret" gives "6". A null input throws
     * NullPointerException.
     */
    public static String mask(String characters) throws Exception {
        return "" + characters.length();
    }

    /**
     * Null or empty input is rejected before the shared email pattern, which must match the whole
     * string.
     */
    public static boolean isValidEmailAddress(String email) {
        if (email == null || "".equals(email)) {
            return false;
        }
        Matcher matcher = WriterSecurityUtil.TYPE6PATTERN_EMAIL_COMPILE.matcher(email);
        return matcher.matches();
    }

    public static boolean isValidEmailAddresses(String email) {
        if (email == null || "".equals(email)) {
            return false;
        }
        String[] emailList = email.split(",");
        if (emailList.length == 0) {
            return false;
        }
        for(String emailAddress : emailList){
            if (!isValidEmailAddress(emailAddress)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The URL pattern must match the whole string. Null and empty input return false without
     * touching the pattern.
     */
    public static boolean isUrlPattern(String urlString) throws Exception {
        if (urlString == null || "".equals(urlString)) {
            return false;
        }
        Matcher matcher = WriterSecurityUtil.TYPE5PATTERN_URL_COMPILE.matcher(urlString);
        return matcher.matches();
    }

    /**
     * Takes everything after the last dot as the extension, so a query string stays attached:
     * "a.png?x=1" tests "png?x=1". A string with no dot tests the whole string.
     */
    public static boolean isImageUrl(String urlString) throws Exception {
        if (urlString == null || "".equals(urlString)) {
            return false;
        }
        String extention = urlString.substring(urlString.lastIndexOf(".") + 1);
        Matcher matcher = DocumentConstants.COMPILED_REGEX_PATTERN.ALLOWED_IMAGE_EXTENTION.matcher(extention);
        return matcher.matches();
    }
    
    /**
     * True only for text that Long.parseLong accepts, so "1.5", values beyond the long range and
     * null all give false.
     */
    public static boolean isNumber(String value){
        boolean isNumber;
        try{
            Long.parseLong(value);
            isNumber = true;
        }catch(Exception e){
            isNumber = false;
        }
        return isNumber;
    }

    /**
     * Merges old styles into new styles: keys missing in the new styles are added, and keys whose
     * values equal the old ones are removed from the new styles.
     * @param newStyle
     * @param oldStyle
     * @throws Exception
     */
    public static void mergeStyles(JSONObject newStyle, JSONObject oldStyle) throws Exception {
        Iterator keys = oldStyle.keys();
        while (keys.hasNext()) {
            String keyName = (String) keys.next();
            if (!(newStyle.has(keyName))) {
                newStyle.put(keyName, oldStyle.opt(keyName));
            }
            else {
                if (!"type".equals(keyName) && !isStyleEmpty(newStyle) && (newStyle.opt(keyName)).equals(oldStyle.opt(keyName))) {
                    newStyle.remove(keyName);
                }
            }
        }
    }

    /**
     * Copies every key of the second argument into the first, overwriting existing values. This is
     * a one-level overwrite, not a merge.
     */
    public static void updateJSONObj(JSONObject newStyle, JSONObject oldStyle) throws Exception {
        Iterator keys = oldStyle.keys();
        while (keys.hasNext()) {
            String keyName = (String) keys.next();
            newStyle.put(keyName, oldStyle.opt(keyName));
        }
    }

    /**
     * Brings a document's "defaults" up to the current style model on first load. Legacy flat
     * settings become an "h0" paragraph style, theme and style maps are taken from the app
     * configuration, and per-style UI info is built. Any migration saves the document. Returns the
     * changed fileContent, or null after logging any failure, including a missing "defaults",
     * since the text "null" does not parse as an object.
     */
    public static JSONObject updateDocDefaults(DocumentDetailsBean userBean, JSONObject fileContent) throws Exception {
        String docId = userBean.getDocumentId();
        try {
            Object value = fileContent.opt("defaults");
            AppRoleInfoBean appRoleInfo = userBean.getAppRoleInfo();
            JSONObject docSettingsObj = AppSettingsUtil.getDocSettingsFromAppConfig(appRoleInfo);
            boolean migrated=false;
            JSONObject defaults = new JSONObject(String.valueOf(value));
            
            // A document without "styles" predates the style model. Its styles come from the
            // app-level document settings.
            if (!defaults.has("styles")) {
                migrated=true;
                JSONObject styles = docSettingsObj.getJSONObject("styles");
                // Without a theme, flat defaults become the "h0" paragraph style. Text keys go
                // into textFormat, which starts as roboto at size 11, and paragraph keys sit on
                // the style itself. For example, {size:"12", ls:"1.5"} becomes h0 {ls:"1.5",
                // textFormat:{ff:"roboto", size:"12"}, info:{next:"h0"}}.
                if (!defaults.has("theme")) {
                    JSONObject paraFormat = new JSONObject();

                    JSONObject textFormat = new JSONObject();
                    textFormat.put("ff", "roboto");
                    textFormat.put("size", "11");
                    Iterator it1 = defaults.keys();
					while (it1.hasNext()) {
						String key = (String) it1.next();
						Object val = defaults.opt(key);
						if ("size".equals(key)) {
							textFormat.put("size", val);
						} else if ("ff".equals(key)) {
							textFormat.put("ff", val);
						} else if ("fw".equals(key)) {
							textFormat.put("fw", val);
						} else if ("ls".equals(key)) {
							paraFormat.put("ls", val);
						} else if ("dir".equals(key)) {
							paraFormat.put("dir", val);
						} else if ("sa".equals(key)) {
							paraFormat.put("sa", val);
						} else if ("sb".equals(key)) {
							paraFormat.put("sb", val);
						} else if ("ws".equals(key)) {
							paraFormat.put("ws", val);
						}

					}
                    // Once moved into the h0 style, the flat keys are removed, so they are not
                    // read again on a later load.
                    String[]keysToBeRemoved = {"size","fw","ls","dir","sa","sb","ws","ff"};
                    for(String key : keysToBeRemoved){
                        defaults.remove(key);
                    }
                    paraFormat.put("textFormat",textFormat);
                    paraFormat.put("info", new JSONObject().put("next", "h0"));
                    JSONObject paraStyles = styles.optJSONObject("para");

                    paraStyles.put("h0", paraFormat);
                    
                }else{
                    JSONObject theme = defaults.optJSONObject("theme");
                    JSONObject font = theme.optJSONObject("font");
                    JSONObject paraStyles = styles.optJSONObject("para");
                    mergeJSONObjects(paraStyles, font);
                }
                defaults.put("theme", docSettingsObj.getJSONObject("theme"));
                defaults.put("styles", styles);
                
                JSONObject documentStyles = defaults.optJSONObject("styles");
                JSONObject documentParaStyles = documentStyles.optJSONObject("para");
                if (!defaults.has("styleUIInfo")) {
                    JSONObject documentStyleUIInfo = new JSONObject();
					documentStyleUIInfo.put("shape", new JSONObject());
					documentStyleUIInfo.put("para", new JSONObject());
					documentStyleUIInfo.put("char", new JSONObject());
					documentStyleUIInfo.put("table", new JSONObject());
                    JSONObject styleUIParaObj = documentStyleUIInfo.optJSONObject("para");
                    // Paragraph style names are expected to be "h" followed by a number, so "h3"
                    // parses to 3. A different name throws, and the method then returns null.
                    String[] paraStyles = JSONObject.getNames(documentParaStyles);
					for (String styleType : paraStyles) {
						styleUIParaObj.put(styleType, new JSONObject());
						int styleVal = Integer.parseInt(styleType.substring(1));
						JSONObject uiInfoObj = styleUIParaObj.optJSONObject(styleType);
						JSONObject paraStyleObj = documentParaStyles.optJSONObject(styleType);
						// Styles h3 to h9 start semi-hidden and show once the previous level is
						// used, so h3 shows with h2. h0 to h2 start visible.
						if (styleVal > 2 && styleVal <= 9) {
							uiInfoObj.put("status", "semihidden");
							uiInfoObj.put("showWhenUsed", "h" + String.valueOf(styleVal - 1));
						} else {
							styleUIParaObj.optJSONObject(styleType).put("status", "visible");
						}
						DocumentDesignUtil.migrateParaStyleObjForStyleInfo(paraStyleObj,styleVal);

					}
                    defaults.put("styleUIInfo", documentStyleUIInfo);
                    defaults.optJSONObject("styles").put("para", documentParaStyles);
                }
                
                fileContent.put("defaults", defaults);
            }

			// Handles documents that already had styles but no UI info. After the block above has
			// run, "styleUIInfo" is present and this block is skipped.
			JSONObject documentStyles = defaults.optJSONObject("styles");
			JSONObject documentParaStyles = documentStyles.optJSONObject("para");
            if (!defaults.has("styleUIInfo")) {
                migrated=true;
				JSONObject documentStyleUIInfo = new JSONObject();
				documentStyleUIInfo.put("shape", new JSONObject());
				documentStyleUIInfo.put("para", new JSONObject());
				documentStyleUIInfo.put("char", new JSONObject());
				documentStyleUIInfo.put("table", new JSONObject());
				JSONObject styleUIParaObj = documentStyleUIInfo.optJSONObject("para");
				String[] paraStyles = JSONObject.getNames(documentParaStyles);
				for (String styleType : paraStyles) {
					styleUIParaObj.put(styleType, new JSONObject());
					int styleVal = Integer.parseInt(styleType.substring(1));
					JSONObject uiInfoObj = styleUIParaObj.optJSONObject(styleType);
					JSONObject paraStyleObj = documentParaStyles.optJSONObject(styleType);
					if (styleVal > 2 && styleVal <= 9) {
						uiInfoObj.put("status", "semihidden");
						uiInfoObj.put("showWhenUsed", "h" + String.valueOf(styleVal - 1));
					} else {
						styleUIParaObj.optJSONObject(styleType).put("status", "visible");
					}
					DocumentDesignUtil.migrateParaStyleObjForStyleInfo(paraStyleObj, styleVal);

				}
				defaults.put("styleUIInfo", documentStyleUIInfo);
				defaults.optJSONObject("styles").put("para", documentParaStyles);
			}
			
            // Saves with the version and revision read from the file and overwrite enabled, so the
            // migrated defaults persist and later loads skip the migration.
            if(migrated){
                long savedVersion=fileContent.optLong("ver");
                int savedRevision=fileContent.optInt("rev");
                Version newSaveVersion=new Version(savedVersion, savedRevision);
                DocumentSaveBean saveBean=new DocumentSaveBean(fileContent, null, newSaveVersion, null);
                saveBean.setOverwrite(true);
                JSONObject saveRes=DocumentUtil.saveDocument(userBean,saveBean);
                LOGGER.info("DOCUMENT DEFAULTS MIGRATED FOR " + docId+". SAVE RESPONSE:"+saveRes);
            }
            return fileContent;
        }
        catch (Exception ex) {
            LOGGER.log(Level.WARNING, "Exception in updateDefaultDocs@com.zoho.writer.util.CommonUtils", ex);
            return null;
        }
    }

    /**
     * A random UUID in its standard 36-character text form.
     */
    public static String generateRandomString() {
        return UUID.randomUUID().toString();
    }

    /**
     * The optional argument is parsed as the length, which defaults to 12. Each character comes
     * from a 36-symbol lowercase-and-digit alphabet: nextDouble() * 36 falls in [0, 36), and the
     * cast picks an index from 0 to 35. A non-numeric length throws NumberFormatException.
     */
    public static String getRandomString(String... length) {
        SecureRandom random = new SecureRandom();
        int string_len = 12;
        if(length.length != 0 && length[0] != null){
            string_len = Integer.parseInt(length[0]);
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < string_len; i++) {
            int character = (int) (random.nextDouble() * "abcdefghijklmnopqrstuvwxyz0123456789".length());
            builder.append("abcdefghijklmnopqrstuvwxyz0123456789".charAt(character));
        }
        return builder.toString();
    }

    /**
     * Returns a value from 0 to 99,999,998 inclusive, because nextInt's bound is exclusive.
     */
    public static int getRandomNumber() {
        SecureRandom random = new SecureRandom();
        return random.nextInt(99999999);
    }

    /**
     * Builds a new array without the element at index. The input is not changed, and an index
     * outside the array gives a full copy.
     */
    public static JSONArray removeFromJsonArray(JSONArray jsonArr, int index) throws Exception {
        JSONArray newJsonArr = new JSONArray();
        int len = jsonArr.length();
        for (int i = 0; i < len; i++) {
            if (i != index) {
                newJsonArr.put(jsonArr.opt(i));
            }
        }
        return newJsonArr;
    }

    /**
     * Index of the first element equal to value by equals, or -1. Null for either argument also
     * gives -1.
     */
    public static int getIndexFromJsonArray(JSONArray jsonArr, Object value) throws Exception {
        if (jsonArr == null || value == null) {
            return -1;
        }
        int len = jsonArr.length();
        for (int i = 0; i < len; i++) {
            if (value.equals(jsonArr.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns a new array without every element equal to the string. A null element returns the
     * given array itself.
     */
    public static JSONArray removeElementFromJsonArray(JSONArray jsonArray, String element) throws Exception {
        if (element == null) {
            return jsonArray;
        }
        JSONArray newJsonArr = new JSONArray();
        int len = jsonArray.length();
        for (int i = 0; i < len; i++) {
            if (!element.equals(jsonArray.opt(i))) {
                newJsonArr.put(jsonArray.opt(i));
            }
        }
        return newJsonArr;
    }

    /**
     * Removes, in place, every parent element equal to any element of removeArray. The inner index
     * steps back after each removal so the element shifted into that slot is checked too.
     */
    public static void removeArrayFromJsonArray(JSONArray parentArray, JSONArray removeArray) throws Exception {
        if (removeArray == null) {
            return;
        }
        int len = removeArray.length();
        for (int i = 0; i < len; i++) {
            for (int j = 0; j < parentArray.length(); j++) {
                if (removeArray.opt(i).equals(parentArray.opt(j))) {
                    parentArray.remove(j);
                    j--;
                }
            }
        }
    }

    /**
     * Returns the first element whose string value for key equals value. A JSONException is thrown
     * instead of returning null when nothing matches.
     */
    public static JSONObject getFromJSONArray(String key, String value, JSONArray jsonArray) throws Exception {
        JSONObject value2return = null;
        int len = jsonArray.length();
        for (int i = 0; i < len; i++) {
            JSONObject element = jsonArray.optJSONObject(i);
            if (element.optString(key).equals(value)) {
                value2return = element;
                break;
            }
        }
        if (value2return == null) {
            throw new JSONException("No matching JSONObject found for key: " + key + " and value: " + value + " in JSONArray");
        }
        return value2return;
    }

    public static String convertStringArrayToString(String[] stringArray, String delimiter) {
        return String.join(delimiter, (CharSequence[]) stringArray);
    }

    /**
     * Copies elements in order into a GapList, keeping their original types.
     */
    public static List convertJSONArrayToList(JSONArray jsArr) {
        int len = jsArr.length();
        List li = new GapList();
        for (int i = 0; i < len; i++) {
            li.add(jsArr.opt(i));
        }
        return li;
    }

    /**
     * Appends to the caller's list and returns that same list.
     */
    public static List convertJSONArrayToListAndAppend(JSONArray jsArr, List list) {
        int len = jsArr.length();
        for (int i = 0; i < len; i++) {
            list.add(jsArr.opt(i));
        }
        return list;
    }

    /**
     * Every element becomes its optString form, so numbers turn into text. A null array gives
     * null, not an empty list.
     */
    public static List<String> convertJSONArrayToStringList(JSONArray jsArr) {
        if (jsArr == null) {
            return null;
        }
        int len = jsArr.length();
        List li = new GapList();
        for (int i = 0; i < len; i++) {
            li.add(jsArr.optString(i));
        }
        return li;
    }

    public static JSONArray convertListToJSONArray(List list) {
        JSONArray style = new JSONArray();
        int len = list.size();
        for (int i = 0; i < len; i++) {
            style.put(list.get(i));
        }
        return style;
    }

    /**
     * Null or empty input gives null rather than an empty array. Elements become strings through
     * String.valueOf, so a null element becomes "null".
     */
    public static String[] convertListToStringArray(List list) {
        String[] strArr = null;
        if (list == null || list.size() == 0) {
            return strArr;
        }
        int listLen = list.size();
        strArr = new String[listLen];
        int len = listLen;
        for (int i = 0; i < len; i++) {
            strArr[i] = String.valueOf(list.get(i));
        }
        return strArr;
    }

    /**
     * Values are converted with String.valueOf, so nested objects become their JSON text and
     * JSONObject.NULL becomes "null".
     */
    public static Map<String, String> convertJSONObjectToStringMap(JSONObject jsonObj) {
        return jsonObj.keySet().stream().collect(Collectors.toMap(key -> key, key -> String.valueOf(jsonObj.get(key))));
    }

    /**
     * Appends a space and the class for every equal pair, so ["a","b"] and ["b","c"] give " b".
     * Callers only test whether the result is empty.
     */
    public static StringBuilder commonElementsInArray(String[] oldCls, String[] newCls) {
        int oldLen = oldCls.length;
        int newLen = newCls.length;
        StringBuilder commonCls = new StringBuilder();
        for (int i = 0; i < oldLen; i++) {
            for (int j = 0; j < newLen; j++) {
                if (oldCls[i].equals(newCls[j])) {
                    commonCls.append(" ");
                    commonCls.append(oldCls[i]);
                }
            }
        }
        return commonCls;
    }

    /**
     * One-level overwrite. Every key of mergeFrom replaces the same key in mergeTo, and a null
     * argument makes the call do nothing.
     */
    public static void mergeJSONObjects(JSONObject mergeTo, JSONObject mergeFrom) throws JSONException {
        if (mergeTo == null || mergeFrom == null) {
            return;
        }
        Iterator it = mergeFrom.keys();
        while (it.hasNext()) {
            String key = (String) it.next();
            mergeTo.put(key, mergeFrom.get(key));
        }
    }

	/**
	 * Deep merge a source JSON object into a target JSON object.
	 * <p>
	 * For common keys between source and target, the method do the following.
	 * </p>
	 * <ul>
	 * 	<li>
	 *		 If value of both source and target objects are of the same JSON
	 *		 object type, this method will rerun with these recursively.
	 * 	</li>
	 * 	<li>
	 *		 If value of both source and target objects are of the same non JSON
	 *		 object type, then the value will be replaced by the source value.
	 * 	</li>
	 * 	<li>
	 *		 If value of both source and target objects are of the different
	 *		 types, then the target value will be replaced by the source value.
	 * 	</li>
	 * </ul>
	 * 
	 * @param target is the target JSON object
	 * @param source is the source JSON object
	 * @throws JSONException
	 */
	public static void deepMergeJSONObject(JSONObject target, JSONObject source) throws JSONException {
		if (target == null || source == null) {
			return;
		}

		// Arrays and other non-object values replace the target's value whole. They are never
		// concatenated.
		for (Object keyObj : source.keySet()) {
			String key = keyObj.toString();
			Object sourceValue = source.get(key);
			if (target.has(key)) {
				Object targetValue = target.opt(key);
				if (sourceValue instanceof JSONObject) {
					if (!(targetValue instanceof JSONObject)) {
						// A non-object target value is replaced by a fresh empty object, which the
						// recursion then fills from the source.
						target.put(key, new JSONObject());
						targetValue = target.opt(key);
					}
					deepMergeJSONObject((JSONObject) targetValue, (JSONObject) sourceValue);
				} else {
					target.put(key, sourceValue);
				}
			} else {
				target.put(key, sourceValue);
			}
		}
		return;
	}

    /**
     * Appends every element of mergeFrom to the end of mergeTo, keeping duplicates.
     */
    public static void mergeJSONArray(JSONArray mergeTo, JSONArray mergeFrom) throws Exception {
        if (mergeTo == null || mergeFrom == null) {
            return;
        }
        int j = mergeFrom.length();
        for (int i = 0; i < j; i++) {
            mergeTo.put(mergeFrom.get(i));
        }
    }

    /**
     * Appends only elements not yet present, checked with equals through contains. Because mergeTo
     * grows as it goes, duplicates inside mergeFrom are added once.
     */
    public static void mergeJSONArrayWithoutOverlap(JSONArray mergeTo, JSONArray mergeFrom) throws Exception {
        for (int i = 0; i < mergeFrom.length(); i++) {
            Object element = mergeFrom.get(i);
            if (!contains(mergeTo, element)) {
                mergeTo.put(element);
            }
        }
    }

    /**
     * Keys missing from mergeTo are added. With append, values present on both sides are combined
     * by mergeJSON, and a pair that is not two arrays or two objects throws JSONException. Without
     * append, existing values are kept.
     */
    public static void mergeWithUpdateJSONObjects(JSONObject mergeTo, JSONObject mergeFrom, boolean append) throws Exception {
        String[] keyNames = JSONObject.getNames(mergeFrom);
        if (keyNames == null) {
            return;
        }
        for (String keyName : keyNames) {
            if (!mergeTo.has(keyName)) {
                mergeTo.put(keyName, mergeFrom.opt(keyName));
            }
            else if (append && mergeTo.has(keyName) && mergeFrom.has(keyName)) {
                mergeJSON(mergeTo.opt(keyName), mergeFrom.opt(keyName));
            }
        }
    }

    public static void mergeJSON(Object mergeTo, Object mergeFrom) throws Exception {
        if (mergeTo instanceof JSONArray && mergeFrom instanceof JSONArray) {
            mergeJSONArray((JSONArray) mergeTo, (JSONArray) mergeFrom);
        }
        else if (mergeTo instanceof JSONObject && mergeFrom instanceof JSONObject) {
            mergeJSONObjects((JSONObject) mergeTo, (JSONObject) mergeFrom);
        }
        else {
            throw new JSONException("Objects value must be JSONArray or JSONObject.");
        }
    }

    public static boolean contains(JSONArray ja, Object element) throws Exception {
        return getIndexFromJsonArray(ja, element) > -1;
    }

    /**
     * Removes the "baseview" name from the view and fills the view's missing keys from the named
     * view in views. The name must be a string that exists in views, or the lookup throws.
     */
    public static void addBaseView(JSONObject view, JSONObject views) throws Exception {
        if (view.has("baseview")) {
            JSONObject base_view = views.getJSONObject((String) view.remove("baseview"));
            mergeWithUpdateJSONObjects(view, base_view, false);
        }
    }

    /**
     * Renders the full stack trace, including causes, as the text printStackTrace would write.
     */
    public static String stack2string(Exception e) {
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            return sw.toString();
        }
        catch (Exception e2) {
            return "Bad stack2string";
        }
    }

    /**
     * Treats the input as millimetres, with 0.03937 inches each. 25.4 gives 0.999998, which rounds
     * to "1.0in". A null input is logged and yields "".
     */
    public static String convertToInches(Double val) {
        String convertedVal = "";
        try {
            Double inches = val * 0.03937;
            convertedVal = CommonUtils.roundDouble(inches, 2) + "in";
        }
        catch (Exception e) {
            LOGGER.info("exception in converting to inches");
        }
        return convertedVal;
    }

    /**
     * Key names in their natural string order, for callers that need a stable order independent of
     * the JSON object's own key order.
     */
    public static List getSortedKeys(JSONObject jObj) {
        List arrayList = new ArrayList<>();
        Iterator key = jObj.keys();
        while (key.hasNext()) {
            arrayList.add(key.next());
        }
        Collections.sort(arrayList);
        return arrayList;

    }

    /**
     * Returns the part before the first "@", or the whole string when there is none.
     */
    public static String getNameFromEmail(String emailId) {
        String name = emailId;
        int index = emailId.indexOf("@");
        if (index != -1) {
            return emailId.substring(0, index);
        }
        return name;
    }

    /**
     * Splits the input string based on the given space or any
     * string as pattern and creates a JSONArray.
     * 
     * @param input the string that has to be splitted
     * @param pattern to split
     * @return JSONArray
     * @throws Exception
     */
    public static JSONArray StringToJSONArray(String input, String pattern) throws Exception {
        JSONArray array = new JSONArray();
        String[] list = input.split(pattern);
        int j = list.length;
        for (int i = 0; i < j; i++) {
            String item = list[i];
            array.put(item.trim());
        }
        return array;
    }

    /**
     * Converts JSONArray to normal string.
     * 
     * @param array to convert as string
     * @param separator to join each index values
     * @param regex string which should be removed in the string
     * @return string
     * @throws Exception
     */
    public static String JSONArrayToString(JSONArray array, String separator, String regex) throws Exception {
        StringBuilder builder = new StringBuilder();
        if (array.length() > 0) {
            String value = String.valueOf(array.get(0)).trim();
            if (regex != null) {
                value = value.replaceAll(regex, "");
            }
            builder.append(value);

            int j = array.length();
            for (int i = 1; i < j; i++) {
                value = String.valueOf(array.get(i)).trim();
                if (regex != null) {
                    value = value.replaceAll(regex, "");
                }
                builder.append(separator).append(value);
            }
        }
        return builder.toString();
    }

    /**
     * checks whether the input object is json object or not
     * 
     * @param object the object that has to be verified
     * @return boolean
     */
    public static boolean isJSONObject(Object object) {
        String objectName = object.getClass().getName();
        if ("org.json.JSONObject".equals(objectName)) {
            return true;
        }
        return false;
    }

    /**
     * checks whether the input object is json array or not
     * 
     * @param object the object that has to be verified
     * @return boolean
     */
    public static boolean isJSONArray(Object object) {
        String objectName = object.getClass().getName();
        if ("org.json.JSONArray".equals(objectName)) {
            return true;
        }
        return false;
    }

    /**
     * Util method to get timestamp from UUID time string
     * @param uuidTimeStr
     * @return
     */
    public static long getTimeStampFromUUIDTime(String uuidTimeStr){
        long timestamp = -1;
        try{
            UUID uuid =  UUID.fromString(uuidTimeStr);
            timestamp = (uuid.timestamp() - NUM_100NS_INTERVALS_SINCE_UUID_EPOCH) / 10000;
        } catch (Exception exp){
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET TIMESTAMP FROM UUID.", exp);
        }
        return timestamp;
    }

    /**
     * -1, whether passed in or caused by a failure, is returned as the string "-1", the same
     * sentinel getTimeStampFromUUIDTime uses. The formatter is built per call and fixed to UTC, so
     * the trailing literal Z is accurate.
     */
    public static String getTimeInISO8601Format(Long time) {
        try {
            if (time == null || time == -1) {
                return "-1";
            }
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
            return df.format(time);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception Occured while getting time in ISO8601", e);
        }
        return "-1";
    }

	/**
	 * Combine two string arrays into a single array.
	 * 
	 * @param first  the first set of strings
	 * @param second the second set of strings. This set of strings will follow the first set of strings. Duplicates will be present
	 * @return a combined array
	 */
	public static String[] combineStringArray(String[] first, String[] second) {
		int firstArrLength = first.length;
		int secondArrlen = second.length;
		String[] result = new String[firstArrLength + secondArrlen];
		System.arraycopy(first, 0, result, 0, firstArrLength);
		System.arraycopy(second, 0, result, firstArrLength, secondArrlen);
		return result;
	}

    /**
     * To print large Log messages.
     * @param level
     * @param msgTemplate
     * @param data
     * @param index
     */
    public static void largeLogsPrint(Level level, String msgTemplate, Object[] data, int index) {
        String longMsg = String.valueOf(data[index]);
        int msgSize = longMsg.length();
        int limitSize = 200 * 1024;
        int loopVar = 0;
        if(msgSize > limitSize){
            while(msgSize > loopVar){
                data[index] = longMsg.substring(loopVar, Math.min(loopVar + limitSize, msgSize));
                LOGGER.log(level, msgTemplate, data);
                loopVar += limitSize;
            }
        } else {
            LOGGER.log(level, msgTemplate, data);
        }
    }

    /**
     * Return JVM memory usage, Total, Used, Free memory.
     * @return
     */
    public static String getJVMStats(){
        StringBuilder usage = new StringBuilder("Memory usage:");
        Runtime runtime = Runtime.getRuntime();
        NumberFormat nf = NumberFormat.getInstance();

        int mb = 1024 * 1024;

        long total = runtime.totalMemory();
        long free = runtime.freeMemory();
        long used = total - free;
        String usedPer = nf.format((used / (double)total) * 100);
        String freePer = nf.format((free / (double)total) * 100);

        usage.append("\nTotal : " + (total / mb) + "MB");
        usage.append(" Used: " + (used / mb) + "MB" + "(" + usedPer+ "%)");
        usage.append(" Free: " + (free / mb) + "MB" + "(" + freePer + "%)");
        return usage.toString();
    }

    /**
     * Returns up to limit stack frames of the current thread, starting at index start, one per line.
     */
    public static String getStackTrace(int start, int limit) {
        StackTraceElement[] stackTraceElem = java.lang.Thread.currentThread().getStackTrace();
        String result = "";
        for (int i = start; i < stackTraceElem.length && i < (limit+start); i++) {
            StackTraceElement ste = stackTraceElem[i];
            result=result+ste+"\n";
        }
        return result;
    }
    
    /**
     * Return MIME type of file from contents.
     * @param fileBytes file contents as byte array
     * @return detected MIME type, or null
     */
    public static String getMimeType(byte[] fileBytes) {
        InputStream inputStream = null;
        String type = null;
        if(fileBytes == null || fileBytes.length == 0){
            return null;
        }
        try {
            inputStream = GeneralUtils.getStreamFromArray(fileBytes);
            Tika tika = new Tika();
        	type = tika.detect(inputStream);
            if (type.equals("application/octet-stream")) {
                byte[] contentBytes = IOUtils.toByteArray(inputStream);
                Charset charset = com.zoho.writer.lib.conversion.util.GeneralUtils.findFileEncoding(contentBytes, "Document");
                LOGGER.log(Level.INFO, "Document is decoded using CharSet {0}", new Object[]{charset});
                String document = new String(contentBytes,charset);
                type= tika.detect(document.getBytes());
            }
            
        } catch(Exception e) {
            LOGGER.log(Level.WARNING, "Exception in detecting document Mime Type...", e);
        } finally{
            try{
                if (inputStream != null) {
                    inputStream.close();
                }
            }catch (Exception e) {
                LOGGER.log(Level.WARNING, "Exception in getFormatUsingBytes while reset stream", e);                    
            }
        }
        return type;
    }

    
    /**
     * Get uds details from http request headers.
     * @return
     */
    public static JSONObject getUdsDownloadData(){
        try{
            HttpServletRequest httpReq = ZWApiFactory.getInstance().getZWIamApi().getCurrentRequest();
            String authParams = httpReq.getHeader("download-params");
            byte[] decodedBytes = Base64.getUrlDecoder().decode(authParams);
            boolean isVirus = ZWApiFactory.getInstance().getZWIamApi().isVirus(decodedBytes,httpReq);
            if(isVirus){
                LOGGER.log(Level.SEVERE,"Virus bytes in UDS request headers. Please check with Security team");
                return null;
            }
            return new JSONObject(new String(decodedBytes));
        } catch(Exception e){
            LOGGER.log(Level.WARNING,"Exception in getting info from uds headers",e);
            return null;
        }
    }

    /**
     * Get client metadata which is send from UDS 
     * @return
     */
    public static JSONObject getUdsClientMsgFromReq(){
        try{
            JSONObject udsData = getUdsDownloadData();
            if(udsData==null){
                return null;
            }
            String cliMsgStr = udsData.optString("x-cli-msg","{}");
            return new JSONObject(cliMsgStr);
        } catch(Exception e){
            LOGGER.log(Level.WARNING,"Exception in getting info from uds headers",e);
            return null;
        }
    }

    /**
     * Expects URL-safe Base64 of "owner_rid_image" text, split on "_" into owner_id, rid and
     * image_id. Invalid Base64 throws IllegalArgumentException to the caller, because decoding
     * happens outside the try. Fewer than three parts throw ArrayIndexOutOfBoundsException.
     */
    public static JSONObject getDecodedImageInfo(String encodedImageId) {
        JSONObject resp = null;
        String decodedImageUrl = null;
        byte[] decodedBytes = Base64.getUrlDecoder().decode(encodedImageId.getBytes());
        try {
            decodedImageUrl = new String(decodedBytes);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in decoding bytes to utf-8", e);
        }
        if(decodedImageUrl != null){
            resp = new JSONObject();
            String[] ids = decodedImageUrl.split("_");
            resp.put("owner_id", ids[0]);
            resp.put("rid", ids[1]);
            resp.put("image_id", ids[2]);
            LOGGER.log(Level.INFO, "Decoding image URL: {0} - {1}", new Object[] { encodedImageId, resp });
        }else{
            LOGGER.log(Level.INFO, "Problem in decoding image URL: {0}", encodedImageId);
        }
        return resp;
    }
}
