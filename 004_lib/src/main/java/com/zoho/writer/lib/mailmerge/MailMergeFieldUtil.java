package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.common.constants.DocumentConstants.UNICODE;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.MailMergeConstants;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.model.Doc;
import com.zoho.writer.lib.model.DocOpUtil;
import com.zoho.writer.lib.model.DocUtil;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.FieldMappingInfo;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.MailMergeUtil;
import com.zoho.writer.lib.util.PrepareDocumentUtil;
import com.zoho.writer.lib.util.UserUtils;
import com.zoho.writer.lib.util.security.WriterSecurityUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This is a mail merge field util class, which contains utility methods for
 * fields
 *
 * getFieldId - get the field id for the given merge field info getFieldName -
 * get the field name of the given merge field info
 *
 * // Save and get fields getMergeFields(DocumentDetailsBean userBean) -
 * Retrieves merge field definitions associated with the given document
 * ({@code rid}). saveMergeFields(DocumentDetailsBean
 * userBean, MailMergeFieldsResponseBean fieldsInfo) - Saves merge field
 * definitions for a given document. isMergeFieldExists(DocumentDetailsBean userBean) -
 * Checks whether merge field definitions exist for the given document.
 *
 * // Fields Used in Settings, Document getFieldsInDocument(DocumentDetailsBean userBean) - Retrieves merge
 * fields that are used in the document content or settings.
 *
 * // Fields which are inserted in document alone
 * getFieldsInsertedInDocumentAlone(DocumentDetailsBean userBean) - Retrieves merge
 * fields that are inserted directly into the document content, without the
 * fields referenced only in the settings.
 *
 * // Fields used in Settings alone getFieldsPresentInSettings(DocumentDetailsBean userBean,
 * JSONObject settings) - Retrieves merge fields referenced
 * within the provided settings JSON. replaceProperFieldNames - Replaces older
 * field names mapped with proper correct ones in the document content
 * based off the provided mapping object. replaceProperFieldNamesInShape - Replaces
 * older field names in shapes within the document content with properly mapped
 * field names based off the provided mapping object.
 *
 * // Fillable Template getReplacedContentForFillableTemplate(DocumentDetailsBean userBean,
 * JSONObject fileContent, JSONObject fillSettings) - Converts merge fields in
 * the document content into fillable fields.
 */

public class MailMergeFieldUtil {

    private static Logger logger = Logger.getLogger(MailMergeFieldUtil.class.getName());

    /**
     * An existing "fid" wins over "id" even when its value is empty. With neither key, optString
     * yields "", which callers such as checkAndAddToUsedFields treat as a field without id.
     * validateField sets "fid" when an id fails its pattern check, so that raw id is what later
     * lookups return.
     */
    public static String getFieldId(JSONObject fieldInfo) {
        if (fieldInfo.has("fid")) {
            return fieldInfo.optString("fid"); //No I18N
        }
        return fieldInfo.optString("id"); //No I18N
    }

    /**
     * Builds the display name, prefixed by "groupname." when a group is present; a shorten_name
     * replaces the whole result, prefix included. Example: display_name "City" with groupname
     * "Address" gives "Address.City", and adding shorten_name "C" gives just "C".
     */
    public static String getFieldName(JSONObject fieldInfo) {
        String fieldName = fieldInfo.optString("display_name"); //No I18N
        if (fieldInfo.has("groupname")) {
            fieldName = fieldInfo.optString("groupname") + "." + fieldName; //No I18N
        }
        if (fieldInfo.has("shorten_name")) {
            fieldName = fieldInfo.optString("shorten_name"); //No I18N
        }
        return fieldName;
    }

    /**
     * The marker-wrapped name is the literal text the old replaceFieldsInText flow and the shape
     * renaming search for, so it uses the display name, not the id.
     */
    public static String getFullFieldName(JSONObject fieldInfo) {
        return UNICODE.MERGE_START.getCode() + getFieldName(fieldInfo) + UNICODE.MERGE_END.getCode();
    }

    /**
     * Attaches the descriptor to an imported field's info. A type other than mergeField or
     * nextrecord leaves mmInfo null, and org.json's put with a null value removes the "mminfo"
     * key. A failure is logged, not thrown.
     */
    public static void handleMergeFieldForImport(JSONObject fieldInfo, String fieldType, String fieldName) {
        try {
            JSONObject mmInfo = null;
            if ("mergeField".equals(fieldType)) { //No I18N
                mmInfo = getMergeFieldInfo(fieldName);
            } else if ("nextrecord".equals(fieldType)) { //No I18N
                mmInfo = getNextFieldInfo();
            }
            fieldInfo.put("mminfo", mmInfo); //No I18N
        } catch (Exception e) {
            logger.log(Level.WARNING, "MAILMERGE:EXCEPTION IN HANDLING MERGE FIELD IN IMPORT Exception: ", e); //No I18N
        }
    }

    /**
     * Builds a plain text descriptor from a raw name; the id keeps a narrower character set than
     * the display name. Example: "First Name!" gives id "First Name" because '!' is stripped from
     * ids, while display_name keeps "First Name!". A null name gives null.
     */
    public static JSONObject getMergeFieldInfo(String fieldName) {
        if (fieldName == null) {
            return null;
        }
        JSONObject mmInfo = new JSONObject();
        mmInfo.put("id", getProperFieldId(fieldName)); //No I18N
        mmInfo.put("display_name", getClearText(fieldName)); //No I18N
        mmInfo.put("type", "text"); //No I18N
        return mmInfo;
    }

    /**
     * Fixed descriptor for the next-record marker; its type buildInField sets it apart from data
     * columns.
     */
    public static JSONObject getNextFieldInfo() {
        JSONObject mmInfo = new JSONObject();
        mmInfo.put("id", "NEXT"); //No I18N
        mmInfo.put("display_name", "Next Record"); //No I18N
        mmInfo.put("type", "buildInField"); //No I18N
        return mmInfo;
    }

    /**
     * Linear search by getFieldId that returns the array's own element, so edits to the result
     * change the list. With no list or no match, a text descriptor is built from the id instead,
     * so a non-null id never yields null.
     */
    public static JSONObject getMergeFieldInfo(String fieldId, JSONArray fields) {
        if (fieldId == null) {
            return null;
        }
        // A missing field list is not an error: the id alone is enough to build a text descriptor.
        if (fields == null) {
            return getMergeFieldInfo(fieldId);
        }
        for (int i = 0; i < fields.length(); i++) {
            JSONObject field = fields.optJSONObject(i);
            if (fieldId.equals(getFieldId(field))) {
                return field;
            }
        }
        return getMergeFieldInfo(fieldId);
    }

    /**
     * Same as getMergeFieldInfo but tagged category "created";
     * checkAndAddToUsedFieldsInGroupByInfo uses it for group-by ids that have no entry in the
     * merge settings.
     */
    public static JSONObject getNewFieldInfo(String fieldId) {
        JSONObject fieldInfo = getMergeFieldInfo(fieldId);
        fieldInfo.put("category", "created"); //No I18N
        return fieldInfo;
    }

    /**
     * Parses a column header into a descriptor. Accepted forms are a plain name, "{name|TYPE}" and
     * "{name|TYPE:extra}". Example: "{Photo|IMG:$PicUrl}" loses its braces, splits into "Photo"
     * and "IMG:$PicUrl", and becomes type image. Because of the "$", it gets link_value set to the
     * marker-wrapped "PicUrl" and a mapping whose entry for PicUrl is built recursively. A blank
     * header gives null; a header without "{" becomes a text field.
     */
    public static JSONObject getFieldInfo(String header) {
        if (isValidHeader(header) == false) {
            return null;
        }
        JSONObject headerObj = new JSONObject();
        String fieldType = "text"; //No I18N
        try {
            // The first and last characters are dropped without checking that the last one is "}".
            if (header.startsWith("{")) { //No I18N
                header = header.substring(1, header.length() - 1);
                if (header.contains("|")) { //No I18N
                    // The pipe is escaped because split takes a regex, where a bare "|" means
                    // alternation.
                    String[] fieldDetail = header.split("\\|"); //No I18N
                    header = fieldDetail[0];
                    String fieldInfo = fieldDetail[1];
                    if (fieldInfo.contains(":")) { //No I18N
                        // Only the parts before and after the first colon are read; any later
                        // parts of the split are not used.
                        String[] fieldTypeInfo = fieldInfo.split(":"); //No I18N
                        fieldType = getFieldType(fieldTypeInfo[0]);
                        if ("image".equals(fieldType)) { //No I18N
                            String link = fieldTypeInfo[1];
                            // A "$" prefix means the link comes from another column: that column
                            // gets its own descriptor in "mapping", and the link becomes a marker
                            // reference to it.
                            if (link.startsWith("$")) { //No I18N
                                link = link.substring(1);
                                JSONObject mapping = new JSONObject();
                                JSONObject linkmminfo = getFieldInfo(link);
                                mapping.put(link, linkmminfo);
                                headerObj.put("mapping", mapping); //No I18N
                                link = UNICODE.MERGE_START.getCode() + link + UNICODE.MERGE_END.getCode();
                            }
                            headerObj.put("link_value", link); //No I18N
                        } else if ("website".equals(fieldType)) { //No I18N
                            String text = fieldTypeInfo[1];
                            if (text.startsWith("$")) { //No I18N
                                text = text.substring(1);
                                JSONObject mapping = new JSONObject();
                                JSONObject textmminfo = getFieldInfo(text);
                                mapping.put(text, textmminfo);
                                headerObj.put("mapping", mapping); //No I18N
                                text = UNICODE.MERGE_START.getCode() + text + UNICODE.MERGE_END.getCode();
                            }
                            headerObj.put("display_value", text); //No I18N
                        }else if ("date".equals(fieldType)) { //No I18N
                            String dateFormat = fieldTypeInfo[1];
                            // Quote characters are stripped so a format such as "'dd-MM-yyyy'" is
                            // stored as dd-MM-yyyy.
                            dateFormat = dateFormat.replaceAll("\"","").replaceAll("'","");
                            headerObj.put("value_format", dateFormat); //No I18N
                        }
                    } else {
                        fieldType = getFieldType(fieldInfo);
                    }
                }
            }
        } catch (Exception ex) {
            // Malformed input lands here but still yields a field. Example: "{Name|}" splits into
            // just ["Name"], so reading index 1 throws after header is already "Name", and the
            // result is a text field called Name.
            logger.log(Level.WARNING, "EXCEPTION IN HANDLING SPECIAL FIELD Exception: ", ex); //No I18N
        }
        // Id and display name come from the header with the braces and type suffix removed,
        // sanitized in the two different ways.
        headerObj.put("id", getProperFieldId(header)); //No I18N
        headerObj.put("display_name", getClearText(header)); //No I18N
        headerObj.put("type", fieldType); //No I18N
        return headerObj;
    }

    /**
     * Matching ignores case, so "img" and "IMG" both give image; any unknown code, including null,
     * gives text.
     */
    public static String getFieldType(String csvType) throws Exception {
        if ("IMG".equalsIgnoreCase(csvType)) {
            return "image"; //No I18N
        } else if ("DATE".equalsIgnoreCase(csvType)) {
            return "date"; //No I18N
        } else if ("LINK".equalsIgnoreCase(csvType)) {
            return "website"; //No I18N
        } else if ("CHECKBOX".equalsIgnoreCase(csvType)) {
            return "checkbox"; //No I18N
        }
        return "text"; //No I18N
    }

    public static String getFieldTypeFromValue(String fieldValue) throws Exception {
        String recordType = "text"; //No I18N
        if (CommonUtils.isNumber(fieldValue)) {
            recordType = "number"; //No I18N
        } else if (MailMergeFieldUtil.isMultiLine(fieldValue)) {
            recordType = "multiline"; //No I18N
        } else if (CommonUtils.isValidEmailAddresses(fieldValue)) {
            recordType = "email"; //No I18N
        } else if (CommonUtils.isImageUrl(fieldValue)) {
            recordType = "image"; //No I18N
        } else if (CommonUtils.isUrlPattern(fieldValue)) {
            recordType = "website"; //No I18N
        } else if (MailMergeFieldUtil.isRichText(fieldValue)) {
            recordType = "richtext"; //No I18N
        }
        return recordType;
    }

    /**
     * Only "\n" counts, so text that uses a lone "\r" as its line break is not multiline.
     */
    public static boolean isMultiLine(String value) {
        return value.indexOf("\n") > -1; //No I18N
    }

    /**
     * Leading and trailing spaces are ignored: " <p>x</p> " counts as rich text, while "a<b>" does
     * not because it does not start with "<".
     */
    public static boolean isRichText(String value) {
        value = value.trim();
        return (value.startsWith("<") && value.endsWith(">")); //No I18N
    }

    /**
     * Removes every character outside letters, digits, _ - . ( ), whitespace and any non-ASCII
     * character (\P{InBasicLatin}). The result is then trimmed and inner newlines deleted.
     * Example: "Order# ID\n" becomes "Order ID", and "A\nB" becomes "AB".
     */
    public static String getProperFieldId(String input) {
        String modifiedStr = input.replaceAll("[^0-9a-zA-Z_\\-\\.\\(\\)\\P{InBasicLatin}\\s]+", ""); //No I18N
        modifiedStr = modifiedStr.trim();
        // Runs after trim, so it only affects newlines inside the id, which are joined without a
        // space.
        modifiedStr = modifiedStr.replaceAll("\n", ""); //No I18N
        return modifiedStr;
    }
    
    /**
     * Display text allows more symbols than ids (# + $ @ % ? , : / !). Inner newlines become
     * spaces instead of being deleted, so "A\nB" becomes "A B" here but "AB" as an id.
     */
    private static String getClearText(String input) {
        String modifiedStr = input.replaceAll("[^0-9a-zA-Z_\\-\\.\\#+()$@%\\?\\,\\:\\/\\!\\P{InBasicLatin}\\s]+", ""); //No I18N
        modifiedStr = modifiedStr.trim();
        modifiedStr = modifiedStr.replaceAll("\n", " "); //No I18N
        return modifiedStr;
    }
    
    /**
     * Replaces the bean's fields, related-list names and related-list fields with validated copies
     * and returns the same bean. A null bean comes back as null.
     */
    public static MailMergeFieldsResponseBean validateFields(MailMergeFieldsResponseBean fieldsInfo, JSONObject settings) throws Exception {
        if (fieldsInfo == null) {
            return fieldsInfo;
        }
        // Which overload runs depends on each getter's declared type: the array version for lists
        // and the map version for lists keyed by related-list id.
        fieldsInfo.setFields(validateFields(fieldsInfo.getFields()));
        fieldsInfo.setRLNames(validateFields(fieldsInfo.getRLNames()));
        fieldsInfo.setRLFields(validateFields(fieldsInfo.getRLFields()));
        return fieldsInfo;
    }
    
    /**
     * Returns a new array of rebuilt descriptors. Only the first 10000 entries are kept, so 12000
     * input fields give 10000. A non-object entry makes getJSONObject throw, and that exception
     * reaches the caller.
     */
    public static JSONArray validateFields(JSONArray fields) throws Exception {
        if (fields == null) {
            return fields;
        }
        int fieldsLimit = 10000;
        int fieldsLen = fields.length();
        if(fieldsLen > fieldsLimit) {
            fieldsLen = fieldsLimit;
        }
        JSONArray newArray = new JSONArray();
        for(int i=0; i< fieldsLen; i++) {
            JSONObject currentField = fields.getJSONObject(i);
            JSONObject validatedField = validateField(currentField);
            newArray.put(validatedField);
        }
        return newArray;
    }
    
    /**
     * Validates each array under its key. A value that is not an array gives null, and putting
     * null removes that key from the result.
     */
    public static JSONObject validateFields(JSONObject totalFields) throws Exception {
        if (totalFields == null) {
            return totalFields;
        }
        JSONObject validatedFields = new JSONObject();
        Iterator it = totalFields.keys();
        while (it.hasNext()) {
            String rlId = (String) it.next();
            JSONArray subFields = totalFields.optJSONArray(rlId);
            validatedFields.put(rlId, validateFields(subFields));
        }
        return validatedFields;
    }
    
    /**
     * Rebuilds one descriptor from a whitelist of keys and returns a new object. It also edits the
     * input: an unknown type becomes text, formula moves into value, and fid is added or removed.
     * Each key value is cleaned by kind, and a key outside BASIC_KEYS and the type's allowed keys
     * is dropped.
     */
    public static JSONObject validateField(JSONObject currentField) throws Exception {
        JSONObject newObject = new JSONObject();
        String fieldType = currentField.optString("type"); //No I18N
        // The type is fixed on the input itself, so the allowed-key lookup below and the copied
        // "type" both see the corrected value.
        if (!MailMergeConstants.FIELD_TYPES.contains(fieldType)) {
            fieldType = "text"; //No I18N
            currentField.put("type", fieldType);
        }
        // A legacy formula becomes the value only when no value exists, and the formula key is
        // dropped either way.
        if(currentField.has("formula")) { //No I18N
            if(!currentField.has("value")) { //No I18N
                currentField.put("value", currentField.opt("formula")); //No I18N
            }
            currentField.remove("formula"); //No I18N
        }
        // When the id fails TYPE1PATTERN it is kept under fid, so getFieldId returns it later. A
        // matching id clears any stale fid.
        String fieldId = getFieldId(currentField);
        if(!WriterSecurityUtil.TYPE1PATTERN_COMPILE.matcher(fieldId).matches()) {
            currentField.put("fid", fieldId); //No I18N
        }else {
            currentField.remove("fid"); //No I18N
        }
        // A type with no allow-list entry gets an empty list, so only basic keys survive for it.
        List<String> fieldTypeAllowedKeys = MailMergeConstants.FIELD_VALIDATION.ALLOWED_KEYS.getOrDefault(fieldType, new ArrayList<>());

        // The key names are the values of the public constants of MMINFO_KEYS, read by reflection.
        // get ignores its argument for static fields, and the cast assumes each constant is a
        // String.
        Field[] keysArray = MailMergeConstants.MMINFO_KEYS.class.getFields();
        for (Field keyElem : keysArray) {
            String keyName = keyElem.getName();
            String key = (String) keyElem.get(keyName);
            if (!currentField.has(key)) {
                continue;
            }
            Object value = currentField.opt(key);
            // Wrapping the key in pipes makes the lookup match whole names only: "|name|" does not
            // match inside "|display_name|" because an underscore, not a pipe, comes before
            // "name".
            String pattern = "|" + key + "|"; //No I18N
            // Identity keys are sanitized like ids so that lookups by id stay consistent.
            if ("|id|fid|parentid|".indexOf(pattern) != -1) { //No I18N
                String valueStr = currentField.optString(key);
                value = getProperFieldId(valueStr);
            } else if ("|display_name|groupname|shorten_name|module|api_name|".indexOf(pattern) != -1) { //No I18N
                String valueStr = currentField.optString(key);
                value = getClearText(valueStr);
            } else if ("|start_with|".indexOf(pattern) != -1) { //No I18N
                String valueStr = currentField.optString(key);
                if (!CommonUtils.isNumber(valueStr)) {
                    value = null;
                }
            } else if ("|mapping|date_info|barcode_info|qrcode_info|condition|".indexOf(pattern) != -1) { //No I18N
                value = currentField.optJSONObject(key);
            } else if ("|column_heading|row_heading|".indexOf(pattern) != -1) { //No I18N
                value = currentField.optJSONArray(key);
                if("column_heading".equals(key) || "row_heading".equals(key)) { //No I18N
                    validateHeadingInfo((JSONArray) value);
                }
            } else {
                value = currentField.optString(key);
            }
            // The final filter: a null value makes put remove the key, so only whitelisted keys
            // reach the new object.
            if (!MailMergeConstants.FIELD_VALIDATION.BASIC_KEYS.contains(key) && !fieldTypeAllowedKeys.contains(key)) {
                value = null;
            }
            newObject.put(key, value);
        }
        return newObject;
    }
    
    /**
     * Edits each heading object in place, using the same cleaning as field ids and display names.
     */
    public static void validateHeadingInfo(JSONArray headings) {
        for(int i=0; i<headings.length(); i++) {
            JSONObject heading = headings.optJSONObject(i);
            heading.put("id", getProperFieldId(heading.optString("id"))); //No I18N
            heading.put("label", getClearText(heading.optString("label"))); //No I18N
        }
    }
    
    /**
     * Returns false for null, empty or whitespace-only headers; getFieldInfo returns null for
     * those.
     */
    public static boolean isValidHeader(String header) {
        if (header == null || header.trim().length() == 0) {
            return false;
        }
        return true;
    }

    /**
     * Wraps raw data in a model and uses its last record to resolve markers in the prefix and
     * suffix; no extra info is passed.
     */
    public static String replaceFieldsInSequenceNumber(String value, JSONObject fieldInfo, DocumentDetailsBean userBean, JSONObject dataInfo, JSONObject mfMapping) throws Exception {
        MailMergeDataModel jsonModel = new MailMergeDataModel(dataInfo);
        JSONObject record = jsonModel.getRecordAt(jsonModel.getRecordLength()-1);
        return replaceFieldsInSequenceNumber(value, fieldInfo, userBean, jsonModel, record, mfMapping, null);
    }
    
    /**
     * Computes start_with + n - 1 and left-pads it with zeros to the width of start_with, then
     * wraps it in prefix and suffix. Example: start_with "001" and value "5" give 5, padded to
     * "005"; prefix "INV-" gives "INV-005". start_with "0100" with value 1 gives "0100". Either
     * input being non-numeric makes parseInt throw.
     */
    public static String replaceFieldsInSequenceNumber(String fieldValue, JSONObject fieldInfo, DocumentDetailsBean userBean, MailMergeDataModel jsonModel, JSONObject record, JSONObject mfMapping, JSONObject info) throws Exception {
        JSONObject afMapping = null;
        if(mfMapping != null) {
            afMapping = mfMapping.optJSONObject("af_mapping");
        }
        // Built even when mfMapping is null; the auto field part comes from its "af_mapping"
        // entry.
        FieldMappingInfo fieldMappingInfo = new FieldMappingInfo(mfMapping, afMapping);        
        // The default start of "1" gives width 1, so no padding is added.
        String startWith = fieldInfo.optString("start_with", "1");
        String formatted = (Integer.parseInt(startWith) + Integer.parseInt(fieldValue) - 1) + "";
        while (formatted.length() < startWith.length()) {
            formatted = "0" + formatted;
        }
        // Markers in the prefix or suffix are then replaced with the record's values.
        String finalValue = fieldInfo.optString("prefix") + formatted + fieldInfo.optString("suffix");
        return replaceFieldsInText(userBean, finalValue, jsonModel, record, fieldMappingInfo);
    }

    /**
     * With no mapping info, replaceFieldsInText takes its path that matches the model's own field
     * list.
     */
    public static String replaceFieldsInText(DocumentDetailsBean userBean, String text, MailMergeDataModel jsonModel, JSONObject record) throws Exception {
        return replaceFieldsInText(userBean, text, jsonModel, record, null);
    }
    
    public static String replaceFieldsInText(DocumentDetailsBean userBean, String text, MailMergeDataModel jsonModel, JSONObject record, FieldMappingInfo fieldMappingInfo) throws Exception {
        return replaceFieldsInText(userBean, text, jsonModel, record, fieldMappingInfo, null);
    }

    /**
     * Replaces auto fields first, then merge markers. With mapping info, each marker's id is
     * looked up in the merge field mapping, then in doc sequence numbers, and otherwise read as a
     * text column. Without mapping info, each field of the model is searched for by its
     * marker-wrapped display name.
     */
    public static String replaceFieldsInText(DocumentDetailsBean userBean, String text, MailMergeDataModel jsonModel, JSONObject record, FieldMappingInfo fieldMappingInfo, JSONObject info) throws Exception {
        text = MailMergeRecordUtil.replaceAutoFields(userBean, text, fieldMappingInfo);
        // Text with no merge start character needs no marker work after auto fields are replaced.
        if (text.indexOf(String.valueOf(UNICODE.MERGE_START.getCode())) == -1) {
            return text;
        }
        if (fieldMappingInfo != null) {
            JSONObject mfMapping = fieldMappingInfo.getMergeFieldMapping();
            JSONObject afMapping = fieldMappingInfo.getAutoFieldMapping();
            // Sequence-number auto fields can be referenced by marker like merge fields, so their
            // definitions are kept at hand for ids that have no merge field mapping.
            JSONObject sequenceNumbers = afMapping.optJSONObject("doc_sequence_number"); //No I18N
            int mergeIdx = text.indexOf(String.valueOf(UNICODE.MERGE_START.getCode()));
            int loopCount = 0;
            while (mergeIdx != -1) {
                int mergeEndIdx = text.indexOf(String.valueOf(UNICODE.MERGE_END.getCode()), mergeIdx);
                if (mergeEndIdx == -1) {
                    break;
                }
                // The id is the text between the start marker and the next end marker. An
                // unterminated marker ends the loop and leaves the rest of the text as is.
                String fieldId = text.substring(mergeIdx + 1, mergeEndIdx);
                JSONObject mminfo = mfMapping.optJSONObject(fieldId);
                String fieldValue = "";
                // A sequence definition is turned into a field descriptor of type sequence so it
                // is resolved the same way as a mapped field.
                if (mminfo == null && sequenceNumbers != null && sequenceNumbers.has(fieldId)) {
                    mminfo = getMMInfoFromSequnceInfo(sequenceNumbers.optJSONObject(fieldId));
                }
                if (mminfo != null) {
                    fieldValue = MailMergeRecordUtil.getFieldvalue(userBean, jsonModel, record, mminfo, info);
                } else {
                    fieldValue = MailMergeRecordUtil.getFieldvalue(userBean, jsonModel, record, fieldId, "text", info); //No I18N
                }
                // Without quoting, a "$" or "\" in a record value would be read by replaceAll as a
                // group reference or escape.
                fieldValue = Matcher.quoteReplacement(fieldValue);
                String fieldName = String.valueOf(UNICODE.MERGE_START.getCode()) + fieldId + String.valueOf(UNICODE.MERGE_END.getCode());
                // Every occurrence of the same marker is replaced at once, so a later repeat of
                // that id is not looked up again.
                text = text.replaceAll(Pattern.quote(fieldName), fieldValue);
                // The search starts again at the same index because the replacement now sits
                // there; a value that itself holds a marker is expanded on the next pass.
                mergeIdx = text.indexOf(String.valueOf(UNICODE.MERGE_START.getCode()), mergeIdx);
                // Stops after 101 passes, which limits how far self-expanding values can grow.
                if(++loopCount>100) {
                    break;
                }
            }
            return text;
        } else {
            logger.log(Level.INFO, "OLD replaceFieldsInText FLOW IS CALLED"); //No I18N
            // This path only knows the model's field list, so a marker whose display name is not
            // in that list stays in the text.
            JSONArray fields = jsonModel.getFields();
            JSONObject fieldInfo = null;
            for (int i = 0, j = fields.length(); i < j; i++) {
                fieldInfo = fields.optJSONObject(i);
                // Matching uses the display-name form, not the id.
                String fieldName = MailMergeFieldUtil.getFullFieldName(fieldInfo);
                int index = text.indexOf(fieldName);
                if (index != -1) {
                    String fieldValue = MailMergeRecordUtil.getFieldvalue(userBean, jsonModel, record, fieldInfo, info);
                    fieldValue = Matcher.quoteReplacement(fieldValue);
                    text = text.replaceAll(Pattern.quote(fieldName), fieldValue);
                }
            }
            return text;
        }
    }

    /**
     * Works on a clone, so the stored sequence definition is untouched. name becomes both id and
     * display_name, mf_mapping becomes mapping, and the value and last_generated_value keys are
     * removed from the result.
     */
    public static JSONObject getMMInfoFromSequnceInfo(JSONObject sequnecInfo) throws Exception {
        JSONObject mminfo = CommonUtils.cloneJsonObject(sequnecInfo);
        mminfo.put("type", "sequence"); //No I18N
        mminfo.put("mapping", mminfo.opt("mf_mapping")); //No I18N
        mminfo.put("id", mminfo.opt("name")); //No I18N
        mminfo.put("display_name", mminfo.opt("name")); //No I18N
        mminfo.remove("name"); //No I18N
        mminfo.remove("value"); //No I18N
        mminfo.remove("last_generated_value"); //No I18N
        mminfo.remove("mf_mapping"); //No I18N
        return mminfo;
    }

    /**
     * Resolves each entry through replaceFieldIdsInEmail and drops entries that come back empty.
     * Example: a literal address plus a marker for a blank Email column gives just the literal
     * address.
     */
    public static JSONArray replaceFieldIdsInEmailList(DocumentDetailsBean userBean, JSONArray emailArray, MailMergeDataModel jsonModel, JSONObject record) {
        JSONArray newEmailArray = new JSONArray();
        for (int i = 0; i < emailArray.length(); i++) {
            String item = replaceFieldIdsInEmail(userBean, emailArray.getString(i), jsonModel, record);
            // Only an exact empty string is dropped; a value made of spaces is kept.
            if (!"".equals(item)) {
                newEmailArray.put(item);
            }
        }
        return newEmailArray;
    }    
    
    /**
     * Accepts both the legacy "${...}" form and the marker-wrapped form; only the legacy form is
     * logged.
     */
    public static boolean isEmailFieldId(String input) {
        String startPattern = "${"; //No I18N
        String endPattern = "}"; //No I18N
        if (input.startsWith(startPattern) && input.endsWith(endPattern)) {
            logger.log(Level.INFO, "Email field present with old pattern. EMail id: {0}", new Object[]{input}); //No I18N
            return true;
        }
        startPattern = String.valueOf(UNICODE.MERGE_START.getCode()); //No I18N
        endPattern = String.valueOf(UNICODE.MERGE_END.getCode());       
        if (input.startsWith(startPattern) && input.endsWith(endPattern)) {
            return true;
        }
        return false;
    }
    
    /**
     * Only the prefix is checked, after which every start and end token in the string is removed.
     * Example: "${Email}" gives "Email". A literal address returns null, which tells the caller to
     * keep it as is.
     */
    public static String getEmailFieldId(String input) {
        String startPattern = "${"; //No I18N
        String endPattern = "}"; //No I18N
        if (input.startsWith(startPattern)) {
            logger.log(Level.INFO, "Email field present with old pattern. EMail id: {0}", new Object[]{input}); //No I18N
            // Any "}" elsewhere in the input is removed as well.
            return input.replace(startPattern, "").replace(endPattern, ""); //No I18N
        }
        startPattern = String.valueOf(UNICODE.MERGE_START.getCode());
        endPattern = String.valueOf(UNICODE.MERGE_END.getCode()); 
        if (input.startsWith(startPattern)) {
            return input.replace(startPattern, "").replace(endPattern, ""); //No I18N
        }
        return null;
    }
    
    /**
     * Returns the record value for a field reference, or the input unchanged when it is not one.
     * Type and extra info are passed as null.
     */
    public static String replaceFieldIdsInEmail(DocumentDetailsBean userBean, String input, MailMergeDataModel jsonModel, JSONObject record) {
        String fieldId = getEmailFieldId(input);
        if(fieldId != null) {
            input = MailMergeRecordUtil.getFieldvalue(userBean, jsonModel, record, fieldId, null, null);
        }
        return input;
    }
    
    /**
     * Flattens the ids of the sub-fields inside every grouped entry except those of type
     * main_fields. Non-grouped entries add nothing.
     */
    public static JSONArray getRLFieldsList(JSONArray fields) {
        JSONArray rlFieldIds = new JSONArray();
        try {
            for (int i = 0; i < fields.length(); i++) {
                JSONObject fieldInfo = fields.getJSONObject(i);
                if (fieldInfo.has("fields") && !"main_fields".equals(fieldInfo.optString("type"))) { //No I18N
                    JSONArray rlFields = fieldInfo.getJSONArray("fields"); //No I18N
                    for (int j = 0; j < rlFields.length(); j++) {
                        JSONObject rlField = rlFields.getJSONObject(j);
                        rlFieldIds.put(MailMergeFieldUtil.getFieldId(rlField));
                    }
                }
            }
        } catch (Exception e) {
            // On any failure the ids gathered up to that point are returned.
            logger.log(Level.WARNING, "MAILMERGE: EXCEPTION IN getRLFieldsList Exception: ", e); //No I18N
        }
        return rlFieldIds;
    }

    /**
     * Loads the merge data model, then scans the stored content together with the settings.
     */
    public static JSONArray getFieldsInDocument(DocumentDetailsBean userBean) throws Exception {
        MailMergeDataModel jsonModel = MailMergeUtil.getMailMergeDataAsModel(userBean);
        return MailMergeFieldUtil.getFieldsInDocument(userBean, jsonModel);
    }

    /**
     * Loads the document content, then scans it using the given model.
     */
    public static JSONArray getFieldsInDocument(DocumentDetailsBean userBean, MailMergeDataModel jsonModel) throws Exception {
        JSONObject fileContent = DocUtil.getDocumentContent(userBean, null, true, false);
        return MailMergeFieldUtil.getFieldsInDocument(userBean, fileContent, jsonModel);
    }

    /**
     * Turns content JSON into a Doc; the false flag means settings-referenced fields are included.
     */
    public static JSONArray getFieldsInDocument(DocumentDetailsBean userBean, JSONObject fileContent, MailMergeDataModel jsonModel) throws Exception {
        Doc doc = DocOpUtil.docObj(fileContent);
        return MailMergeFieldUtil.getFieldsInDocument(userBean, doc, jsonModel, false);
    }

    /**
     * Collects every field the document depends on: content markers, then merge and fill settings
     * (unless fieldInDocumentAlone), then the data filter condition. The result is deduplicated.
     * addInfo holds the shared state that every nested helper reads.
     */
    public static JSONArray getFieldsInDocument(DocumentDetailsBean userBean, Doc doc, MailMergeDataModel jsonModel, boolean fieldInDocumentAlone) throws Exception {
        JSONObject settings = PrepareDocumentUtil.getValues(userBean);
        // With no model, an empty CSV model stands in, so fields, mapping and filter lookups below
        // do not need null checks.
        if(jsonModel == null) {
            jsonModel = new MailMergeDataModel(new JSONArray(), new JSONArray(), MailMergeDataModel.SOURCE.CSV, new JSONObject());
        }
        JSONObject fieldValueMapping = jsonModel.getFieldMapping();
        if(fieldValueMapping == null) {
            fieldValueMapping = new JSONObject();
        }
        JSONArray fields = jsonModel.getFields();
        // Maps each main field's id to its descriptor. addRLFields uses it to pull main fields
        // back to the top level when they appear inside a repeat region.
        JSONObject mainFieldsIdMapping = new JSONObject();
        for (int i = 0; i < fields.length(); i++) {
            JSONObject fieldInfo = fields.optJSONObject(i);
            String fieldId = MailMergeFieldUtil.getFieldId(fieldInfo);
            mainFieldsIdMapping.put(fieldId, fieldInfo);
        }
        // Shared state for the scan. Nested regions get shallow copies from
        // getAddInfoForFieldLoop, so parentInfo and a narrowed value mapping apply only inside
        // them.
        JSONObject addInfo = new JSONObject();
        addInfo.put("jsonModel", jsonModel); //No I18N
        addInfo.put("settings", settings); //No I18N
        addInfo.put("fieldValueMapping", fieldValueMapping); //No I18N
        addInfo.put("mainFieldsIdMapping", mainFieldsIdMapping); //No I18N
        // Scans the whole content, from index 0 to its length.
        JSONArray fieldsInDocument = MailMergeFieldUtil.getFieldsInDocument(doc, 0, doc.getContentStringLength(), addInfo);
        // Envelope templates are collected with fieldInDocumentAlone set, so a template's own
        // settings are not followed and a template that refers back cannot recurse through
        // settings.
        if(!fieldInDocumentAlone && settings != null) {
            MailMergeFieldUtil.addFieldsUsedInSettings(userBean, settings, fieldsInDocument, addInfo);
            logger.log(Level.INFO, "Fields present in settings added"); //No I18N
        }
        // Fields used in the record filter condition count as used even when they never appear in
        // the content.
        if(jsonModel.getFilterData() != null) {
            JSONObject filterData = jsonModel.getFilterData();
            JSONObject condition = filterData.optJSONObject("condition"); //No I18N
            if(condition != null && condition.has("fieldInfos")) { //No I18N
                JSONObject fieldInfos = condition.optJSONObject("fieldInfos"); //No I18N
                Iterator fieldsIterator = fieldInfos.keys();
                while(fieldsIterator.hasNext()) {
                    String fieldId = (String) fieldsIterator.next();
                    JSONObject fieldInfo = fieldInfos.optJSONObject(fieldId);
                    MailMergeFieldUtil.checkAndAddToUsedFields(fieldsInDocument, fieldInfo, addInfo);
                }
            }
            logger.log(Level.INFO, "Fields present in filter settings added"); //No I18N
        }
        // Several sources often report the same field, so duplicates are merged only once, at the
        // end.
        fieldsInDocument = MailMergeFieldUtil.removeDuplicatedFields(fieldsInDocument);
        return fieldsInDocument;
    }

    /**
     * A shallow copy creates a new top-level object whose values are the same nested objects, so
     * only top-level puts and removes stay local; deep copies go through CommonUtils.
     */
    private static JSONObject cloneJsonObject(JSONObject json, boolean deepClone) throws Exception {
        if(deepClone) {
           return CommonUtils.cloneJsonObject(json);
        }
        // A shallow copy is enough for addInfo, because nested scans only replace top-level
        // entries such as parentInfo and fieldValueMapping.
        JSONObject newJson = new JSONObject();
        for(String key: json.keySet()) {
           newJson.put(key, json.opt(key));
        }
        return newJson;
    }
    
    /**
     * Gives a nested region its own addInfo with parentInfo set. When the value mapping has an
     * entry for the parent id, a copy of the mapping gets that entry's field_mapping merged in, so
     * sub-form field ids resolve inside the region. A null parent returns a plain shallow copy.
     */
    private static JSONObject getAddInfoForFieldLoop(JSONObject addInfo, JSONObject parentInfo) throws Exception {
        JSONObject newAddInfo = MailMergeFieldUtil.cloneJsonObject(addInfo, false);
        if (parentInfo != null) {
            String parentId = MailMergeFieldUtil.getFieldId(parentInfo);
            JSONObject fieldValueMapping = newAddInfo.optJSONObject("fieldValueMapping"); //No I18N
            // Merging into a copy keeps the sub-form mappings out of the outer scope's mapping.
            if (fieldValueMapping != null && fieldValueMapping.has(parentId)) {
                JSONObject subformMappingInfo = fieldValueMapping.optJSONObject(parentId);
                JSONObject subformFieldsMapping = subformMappingInfo.optJSONObject("field_mapping"); //No I18N
                fieldValueMapping = MailMergeFieldUtil.cloneJsonObject(fieldValueMapping, false);
                CommonUtils.mergeJSONObjects(fieldValueMapping, subformFieldsMapping);
            }
            newAddInfo.put("fieldValueMapping", fieldValueMapping); //No I18N
            newAddInfo.put("parentInfo", parentInfo); //No I18N
        }
        return newAddInfo;
    }

    /**
     * Scans content between startIndex and endIndex for field, image, table and row markers. It
     * reads each marker's format at the same index in the style list and adds the fields it
     * references. Repeat regions, repeat rows and repeat tables are scanned recursively, then
     * skipped by moving index past their end. Any exception is logged, and the fields found so far
     * are returned.
     */
    private static JSONArray getFieldsInDocument(Doc doc, int startIndex, int endIndex, JSONObject addInfo) {
        JSONArray fieldsInDocument = new JSONArray();
        try {
            logger.log(Level.INFO, "getMergeFieldsInDocument called. start: {0}, end: {1}", new Object[]{startIndex, endIndex}); //No I18N
            StringBuilder content = doc.getContentString();
            List styles = doc.getFormatArray();
            // Only these four markers start something that can carry field info, so plain
            // characters are never looked at.
            String pattern = UNICODE.FIELD_START.getCode() + "|" + UNICODE.IMAGE.getCode() + "|" + UNICODE.TABLE.getCode() + "|" + UNICODE.ROW.getCode(); //No I18N
            Pattern regex = Pattern.compile(pattern);
            // The matcher runs on a substring, so match positions are relative; lastIndex turns
            // them back into absolute indexes into content and styles.
            Matcher matcher = regex.matcher(content.substring(startIndex));
            int lastIndex = startIndex;
            // A match at or past endIndex ends the scan, so a nested call stays inside its region
            // even though the substring runs to the end of the content.
            while (matcher.find() && matcher.start() + lastIndex < endIndex) {
                int index = matcher.start() + lastIndex;
                // The style list runs parallel to the content string: the entry at a marker's
                // index is that marker's format.
                JSONObject format = (JSONObject) styles.get(index);
                String type = format.optString("type"); //No I18N
                // The cycle counter restarts at each marker, so the limit in
                // checkAndAddToUsedFields applies to the chain of calls from one marker.
                addInfo.put("callbackNo", 1);
                // Field, image and link markers carry their own field descriptor directly.
                if (format.has("mminfo") && ("mergeField".equals(type) || "image".equals(type) || "link".equals(type))) { //No I18N
                    JSONObject mminfo = format.getJSONObject("mminfo");
                    MailMergeFieldUtil.checkAndAddToUsedFields(fieldsInDocument, mminfo, addInfo);
                }
                // An image can also be linked to a field, whose descriptor sits under linkData.
                if ("image".equals(type) && format.has("linkData") && format.optJSONObject("linkData").has("mminfo")) { //No I18N
                    JSONObject mminfo = format.optJSONObject("linkData").getJSONObject("mminfo");
                    MailMergeFieldUtil.checkAndAddToUsedFields(fieldsInDocument, mminfo, addInfo);
                }
                // Images with mminfos carry fields inside shape text. A group holds a shapes
                // array; otherwise the shape data itself is scanned. The mminfos entries are then
                // added as well.
                if ("image".equals(type) && format.has("mminfos")) { //No I18N
                    JSONObject shapeData = format.optJSONObject("shapeData");
                    // The shapeData object is read without a null check whenever mminfos is
                    // present.
                    if (shapeData.has("shapes")) {
                        JSONArray shapes = shapeData.optJSONArray("shapes");
                        for (int k = 0, l = shapes.length(); k < l; k++) {
                            JSONObject currentShapeData = shapes.optJSONObject(k);
                            MailMergeFieldUtil.getFieldsUsedInShape(currentShapeData, fieldsInDocument, addInfo);
                        }
                    } else {
                        MailMergeFieldUtil.getFieldsUsedInShape(shapeData, fieldsInDocument, addInfo);
                    }
                    // Besides shape text, every descriptor listed under mminfos counts as used.
                    JSONObject mminfos = format.optJSONObject("mminfos");
                    JSONArray fieldNames = CommonUtils.getJSONKeyNames(mminfos);
                    if (fieldNames != null) {
                        for (int i = 0; i < fieldNames.length(); i++) {
                            String fieldName = fieldNames.optString(i);
                            JSONObject mminfo = mminfos.optJSONObject(fieldName);
                            MailMergeFieldUtil.checkAndAddToUsedFields(fieldsInDocument, mminfo, addInfo);
                        }
                    }
                }
                // Chart fields come from the chart's mapping. They are grouped under the chart's
                // sub-form info, so they are reported as fields of that repeat list.
                if ("chart".equals(type) && format.has("mminfo")) { //No I18N
                    JSONObject mminfo = format.optJSONObject("mminfo");
                    JSONObject mapping = mminfo.optJSONObject("mapping");
                    JSONArray repeatFields = new JSONArray();
                    MailMergeFieldUtil.checkAndAddToUsedFieldsInMapping(repeatFields, mapping, addInfo);
                    JSONObject rlInfo = mminfo.optJSONObject("subFormInfo");
                    addRLFields(fieldsInDocument, rlInfo, repeatFields, addInfo);
                }
                // A repeat region runs from the marker to its paragraph range end. Its fields are
                // scanned with the region as parent and grouped under it, then index jumps to the
                // region end so its markers are not counted again at the top level.
                if ("repeat_start".equals(type) && format.has("mminfo")) { //No I18N
                    JSONObject rlinfo = format.getJSONObject("mminfo");
                    // The region end comes from the range the marker opens, not from the current
                    // endIndex.
                    int paraEnd = DocOpUtil.getRangeEnd(index, doc);
                    JSONArray repeatFields = MailMergeFieldUtil.getFieldsInDocument(doc, index + 1, paraEnd, MailMergeFieldUtil.getAddInfoForFieldLoop(addInfo, rlinfo));
                    addRLFields(fieldsInDocument, rlinfo, repeatFields, addInfo);
                    // Moving index to the region end makes the next search start just after the
                    // region.
                    index = paraEnd;
                } else if ("row".equals(type) && format.has("mminfo")) { //No I18N
                    JSONObject rlinfo = format.getJSONObject("mminfo");
                    // Example: row_count 3 takes one getRowEnd for the first row, and the loop
                    // below calls it twice more to reach the end of the third row.
                    int rowCount = rlinfo.optInt("row_count", 1);
                    int rowEnd = DocOpUtil.getRowEnd(index + 1, endIndex, content.toString());
                    for (int i = 1; i < rowCount; i++) {
                        rowEnd = DocOpUtil.getRowEnd(rowEnd + 1, endIndex, content.toString());
                    }
                    int tableEnd = DocOpUtil.getTableEnd(index + 1, endIndex, content.toString());
                    // A block end before the marker or past the table end is treated as corrupt,
                    // and the table end is used instead.
                    if (rowEnd < index || tableEnd < rowEnd) { //CORRUPTED CASE
                        logger.log(Level.INFO, "ROW REPEAT CORRUPTED CASE. INDEX: {0} ROW END {1} TABLE END {2}", new Object[]{index, rowEnd, tableEnd}); //No I18N
                        rowEnd = tableEnd;
                    }
                    // The block is scanned with the row info as parent, so value mappings for that
                    // sub-form apply to its fields.
                    JSONArray repeatFields = MailMergeFieldUtil.getFieldsInDocument(doc, index + 1, rowEnd, MailMergeFieldUtil.getAddInfoForFieldLoop(addInfo, rlinfo));
                    // Row-level fieldInfos are added to the block's fields, so they are grouped
                    // with the repeat.
                    if (format.has("fieldInfos")) {
                        JSONObject fieldInfos = format.optJSONObject("fieldInfos");
                        MailMergeFieldUtil.checkAndAddToUsedFieldsInMapping(repeatFields, fieldInfos, addInfo);
                    }
                    addRLFields(fieldsInDocument, rlinfo, repeatFields, addInfo);
                    index = rowEnd;
                } else if ("table".equals(type) && MailMergeRepeatFieldUtil.isColumnRepeatTable(format)) { //No I18N
                    int tableEnd = DocOpUtil.getTableEnd(index + 1, endIndex, content.toString());
                    JSONArray repeatInfos = MailMergeRepeatFieldUtil.getColumnRepeatInfos(format);
                    // Rows and their cells come with absolute start and end indexes, which are
                    // passed on to the nested scan.
                    JSONArray rows = MailMergeRepeatFieldUtil.getRowsInfo(index, tableEnd, content.toString());
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject row = rows.optJSONObject(i);
                        JSONArray cells = row.optJSONArray("cells");
                        for (int j = 0; j < cells.length(); j++) {
                            JSONObject cell = cells.getJSONObject(j);
                            int cellStart = cell.optInt("start");
                            int cellEnd = cell.optInt("end");
                            // Without a matching column repeat, a cell keeps the repeat info of
                            // the enclosing scan, if any.
                            JSONObject rlinfo = addInfo.optJSONObject("parentInfo");
                            for (int k = 0; k < repeatInfos.length(); k++) {
                                JSONObject repeatInfo = repeatInfos.optJSONObject(k);
                                int columnStart = repeatInfo.optInt("column_start");
                                int columnEnd = repeatInfo.optInt("column_end");
                                // Column ranges are inclusive. Example: column_start 1 and
                                // column_end 2 cover the second and third cells of every row,
                                // while the first cell falls back.
                                if (j >= columnStart && j <= columnEnd) {
                                    rlinfo = repeatInfo.optJSONObject("mminfo"); //No I18N
                                    break;
                                }
                            }
                            JSONArray fieldsInCell = MailMergeFieldUtil.getFieldsInDocument(doc, cellStart, cellEnd, MailMergeFieldUtil.getAddInfoForFieldLoop(addInfo, rlinfo));
                            if (rlinfo != null) {
                                addRLFields(fieldsInDocument, rlinfo, fieldsInCell, addInfo);
                            } else {
                                CommonUtils.mergeJSONArray(fieldsInDocument, fieldsInCell);
                            }
                        }
                    }
                    // The whole table was handled cell by cell, so scanning resumes after it.
                    index = tableEnd;
                } else if ("row".equals(type) && MailMergeRepeatFieldUtil.isCellRepeatRow(doc, index)) { //No I18N
                    JSONArray rows = MailMergeRepeatFieldUtil.getCellRepeatsInfo(doc, index);
                    // When the helper returns no rows, the scan resumes right after the marker.
                    int rowEnd = index + 1;
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject row = rows.optJSONObject(i);
                        int columnStart = row.optInt("column_start");
                        int columnEnd = row.optInt("column_end");
                        JSONArray cells = row.optJSONArray("cells");
                        for (int j = 0; j < cells.length(); j++) {
                            JSONObject cell = cells.getJSONObject(j);
                            int cellStart = cell.optInt("start");
                            int cellEnd = cell.optInt("end");
                            // Cells outside the row's repeat range keep the enclosing parent, so
                            // they are not grouped under this row's info.
                            JSONObject rlinfo = addInfo.optJSONObject("parentInfo");
                            if (j >= columnStart && j <= columnEnd) {
                                rlinfo = row.optJSONObject("mminfo");
                            }
                            JSONArray fieldsInCell = MailMergeFieldUtil.getFieldsInDocument(doc, cellStart, cellEnd, MailMergeFieldUtil.getAddInfoForFieldLoop(addInfo, rlinfo));
                            if (rlinfo != null) {   //RLINFO if the cell is repeat for the value in other columns.                             
                                addRLFields(fieldsInDocument, rlinfo, fieldsInCell, addInfo);
                            } else {
                                CommonUtils.mergeJSONArray(fieldsInDocument, fieldsInCell);
                            }
                        }
                        rowEnd = row.optInt("end");
                    }
                    // index ends at the end of the last row returned by the helper.
                    index = rowEnd;
                }
                // Formula-style formats list the fields they use in fieldInfos; those count as
                // used at the current level.
                if (format.has("fieldInfos")) {
                    JSONObject fieldInfos = format.optJSONObject("fieldInfos");
                    MailMergeFieldUtil.checkAndAddToUsedFieldsInMapping(fieldsInDocument, fieldInfos, addInfo);
                }
                // Sequence numbers can build their text from fields, listed in their mf_mapping.
                if (format.has("sequence_info")) {
                    JSONObject sequenceInfo = format.optJSONObject("sequence_info"); //No I18N
                    JSONObject mfMapping = sequenceInfo.optJSONObject("mf_mapping");
                    if (mfMapping != null) {
                        MailMergeFieldUtil.checkAndAddToUsedFieldsInMapping(fieldsInDocument, mfMapping, addInfo);
                    }
                }
                // The search restarts one past index, which may have jumped over a region, and
                // lastIndex is updated to match.
                matcher = regex.matcher(content.substring(index + 1));
                lastIndex = index + 1;
            }
            logger.log(Level.INFO, "Fields present in document content added"); //No I18N
        } catch (Exception e) {
            // A failure anywhere stops the scan; fields found before it are still returned.
            logger.log(Level.WARNING, "MAILMERGE: EXCEPTION IN getFieldsInDocument. Exception: ", e); //No I18N
        }
        return fieldsInDocument;
    }

    /**
     * Groups repeatFields under a clone of the repeat info rlinfo and adds the result to
     * fieldsInDocument. Filter and sort fields of the repeat are added to the group first. Fields
     * that are main fields go to the top level, fields that have their own "fields" form nested
     * groups, and the rest become the group's fields. Example: rlinfo "Items" with Qty and main
     * field Customer adds Customer at the top level and Items with fields [Qty].
     */
    private static void addRLFields(JSONArray fieldsInDocument, JSONObject rlinfo, JSONArray repeatFields, JSONObject addInfo)
            throws Exception {
        // Cloning keeps the removals and the "fields" list below off the document's own format
        // object.
        rlinfo = CommonUtils.cloneJsonObject(rlinfo);
        // Fields used in a repeat's filter or sort belong to the repeat, so they join its field
        // list before the settings are removed from the copy.
        if (rlinfo.has("filter_data")) { //No i18N
            JSONObject filterData = rlinfo.optJSONObject("filter_data");
            if (filterData.has("condition")) {
                JSONObject condition = filterData.optJSONObject("condition");
                if (condition.has("fieldInfos")) {
                    JSONObject fieldInfos = condition.optJSONObject("fieldInfos");
                    MailMergeFieldUtil.checkAndAddToUsedFieldsInMapping(repeatFields, fieldInfos, addInfo);
                }
            }
            rlinfo.remove("filter_data");
        }
        if (rlinfo.has("sortinfo")) { //No i18N
            JSONObject sortInfo = rlinfo.optJSONObject("sortinfo");
            if (sortInfo.has("fieldInfos")) {
                JSONObject fieldInfos = sortInfo.optJSONObject("fieldInfos");
                MailMergeFieldUtil.checkAndAddToUsedFieldsInMapping(repeatFields, fieldInfos, addInfo);
            }
            rlinfo.remove("sortinfo");
        }
        // A main_fields repeat reads main data, so its fields are not grouped.
        if ("main_fields".equals(rlinfo.optString("type"))) { //No i18N
            CommonUtils.mergeJSONArray(fieldsInDocument, repeatFields);
        } else {
            // Only ids of the model's main fields count here, as built in getFieldsInDocument.
            JSONObject mainFieldsIdMapping = addInfo.optJSONObject("mainFieldsIdMapping"); //No I18N
            JSONArray newRLFields = new JSONArray();
            for (int i = 0; i < repeatFields.length(); i++) {
                JSONObject fieldInfo = repeatFields.optJSONObject(i);
                // A main field placed inside a repeat still belongs to the main record, so it is
                // lifted out.
                if (mainFieldsIdMapping.has(MailMergeFieldUtil.getFieldId(fieldInfo))) {
                    fieldsInDocument.put(fieldInfo);
                } else if (fieldInfo.has("fields")) {
                    JSONArray subFields = fieldInfo.optJSONArray("fields");
                    addRLFields(fieldsInDocument, fieldInfo, subFields, addInfo);
                } else {
                    newRLFields.put(fieldInfo);
                }
            }
            // No group entry is added when every field was lifted or nested, so empty groups do
            // not appear.
            if (newRLFields.length() > 0) {
                rlinfo.remove("row_count");
                rlinfo.remove("column_count");
                // When the value mapping maps this repeat to a sub-form, the mapped sub-form's
                // info (looked up in its mapping by its "id") replaces the repeat info and is
                // cloned before use.
                JSONObject fieldValueMapping = addInfo.optJSONObject("fieldValueMapping"); //No I18N
                if(fieldValueMapping.has(MailMergeFieldUtil.getFieldId(rlinfo))) {
                   JSONObject subformMapInfo = fieldValueMapping.optJSONObject(MailMergeFieldUtil.getFieldId(rlinfo));
                   JSONObject subformMapping = subformMapInfo.optJSONObject("mapping"); //No I18N
                   rlinfo = subformMapping.optJSONObject(subformMapInfo.optString("id")); //No I18N
                   rlinfo = CommonUtils.cloneJsonObject(rlinfo);
                }
                rlinfo.put("fields", newRLFields); //No i18N
                fieldsInDocument.put(rlinfo);
            }
        }
        // These run after the group may already sit in fieldsInDocument; JSONArray.put keeps the
        // object reference, so the stored group loses its mappings too.
        rlinfo.remove("field_mapping"); //No I18N
        rlinfo.remove("mf_mapping"); //No I18N
    }

    /**
     * Adds the fields of every text portion in a shape (textBody, then paras, then portions) that
     * carries mminfo. A shape without textBody adds nothing, and failures are logged with the
     * shape data.
     */
    private static void getFieldsUsedInShape(JSONObject shapeData, JSONArray fieldsInDocument, JSONObject addInfo) {
        try {
            JSONObject textBody = shapeData.optJSONObject("textBody"); //No I18N
            if (textBody != null) {
                JSONArray paras = textBody.optJSONArray("paras"); //No I18N
                for (int i = 0, j = paras.length(); i < j; i++) {
                    JSONArray portions = paras.optJSONObject(i).optJSONArray("portions"); //No I18N
                    for (int k = 0, l = portions.length(); k < l; k++) {
                        JSONObject currentPortion = portions.optJSONObject(k);
                        if (currentPortion.has("mminfo")) { //No I18N
                            JSONObject mminfo = currentPortion.optJSONObject("mminfo"); //No I18N
                            MailMergeFieldUtil.checkAndAddToUsedFields(fieldsInDocument, mminfo, addInfo);
                        }
                    }
                }
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, "MAILMERGE: EXCEPTION IN getFieldsUsedInShape. shapeData: " + shapeData + " Exception: ", e); //No I18N
        }
    }

    /**
     * Adds fields named in settings: the mf_mapping of each merge operation, envelope merge-card
     * templates, and the mf_mapping of the fill store, email, sign and prefill steps. A missing
     * block is replaced by an empty object so later lookups find nothing, and any failure is
     * logged.
     */
    private static void addFieldsUsedInSettings(DocumentDetailsBean userBean, JSONObject settings, JSONArray fieldsInDocument, JSONObject addInfo)
            throws Exception {
        try {
            if (settings == null) {
                return;
            }
            JSONObject mergeSettings = settings.optJSONObject("merge"); //No I18N
            // Each key under merge is an operation name whose value holds that operation's
            // mapping.
            if (mergeSettings == null) {
                mergeSettings = new JSONObject();
            }
            Iterator it = mergeSettings.keys();
            while (it.hasNext()) {
                String operation = (String) it.next();
                JSONObject operationValues = mergeSettings.optJSONObject(operation);
                if (operationValues == null) {
                    continue;
                }

                JSONObject mfMapping = operationValues.optJSONObject("mf_mapping"); //No I18N
                if (mfMapping != null) {
                    Iterator fieldsIterator = mfMapping.keys();
                    while (fieldsIterator.hasNext()) {
                        String fieldId = (String) fieldsIterator.next();
                        JSONObject fieldInfo = mfMapping.optJSONObject(fieldId);
                        MailMergeFieldUtil.checkAndAddToUsedFields(fieldsInDocument, fieldInfo, addInfo);
                    }
                }
                // Envelope cards pull in the fields of their own template documents.
                if ("envelope".equals(operation)) { //No I18N
                    MailMergeFieldUtil.addFieldsUsedInEnvelopeSettings(userBean, operationValues, fieldsInDocument);
                }
            }
            // Fill settings can name fields in four on-submit blocks, each handled the same way.
            JSONObject fillSettings = settings.optJSONObject("fill"); //No I18N
            if (fillSettings == null) {
                fillSettings = new JSONObject();
            }
            JSONObject onsubmit = fillSettings.optJSONObject("onsubmit"); //No I18N
            if (onsubmit == null) {
                onsubmit = new JSONObject();
            }
            JSONObject storeInfo = onsubmit.optJSONObject("store_info"); //No I18N
            if (storeInfo != null && storeInfo.has("mf_mapping")) { //No I18N
                JSONObject mfMapping = storeInfo.optJSONObject("mf_mapping"); //No I18N
                if (mfMapping != null) {
                    Iterator fieldsIterator = mfMapping.keys();
                    while (fieldsIterator.hasNext()) {
                        String fieldId = (String) fieldsIterator.next();
                        JSONObject fieldInfo = mfMapping.optJSONObject(fieldId);
                        MailMergeFieldUtil.checkAndAddToUsedFields(fieldsInDocument, fieldInfo, addInfo);
                    }
                }
            }
            JSONObject emailInfo = onsubmit.optJSONObject("email_info"); //No I18N
            if (emailInfo != null && emailInfo.has("mf_mapping")) { //No I18N
                JSONObject mfMapping = emailInfo.optJSONObject("mf_mapping"); //No I18N
                if (mfMapping != null) {
                    Iterator fieldsIterator = mfMapping.keys();
                    while (fieldsIterator.hasNext()) {
                        String fieldId = (String) fieldsIterator.next();
                        JSONObject fieldInfo = mfMapping.optJSONObject(fieldId);
                        MailMergeFieldUtil.checkAndAddToUsedFields(fieldsInDocument, fieldInfo, addInfo);
                    }
                }
            }
            JSONObject signInfo = onsubmit.optJSONObject("sign_info"); //No I18N
            if (signInfo != null && signInfo.has("mf_mapping")) { //No I18N
                JSONObject mfMapping = signInfo.optJSONObject("mf_mapping"); //No I18N
                if (mfMapping != null) {
                    Iterator fieldsIterator = mfMapping.keys();
                    while (fieldsIterator.hasNext()) {
                        String fieldId = (String) fieldsIterator.next();
                        JSONObject fieldInfo = mfMapping.optJSONObject(fieldId);
                        MailMergeFieldUtil.checkAndAddToUsedFields(fieldsInDocument, fieldInfo, addInfo);
                    }
                }
            }
            JSONObject prefillInfo = onsubmit.optJSONObject("prefill_info"); //No I18N
            if (prefillInfo != null && prefillInfo.has("mf_mapping")) { //No I18N
                JSONObject mfMapping = prefillInfo.optJSONObject("mf_mapping"); //No I18N
                if (mfMapping != null) {
                    Iterator fieldsIterator = mfMapping.keys();
                    while (fieldsIterator.hasNext()) {
                        String fieldId = (String) fieldsIterator.next();
                        JSONObject fieldInfo = mfMapping.optJSONObject(fieldId);
                        MailMergeFieldUtil.checkAndAddToUsedFields(fieldsInDocument, fieldInfo, addInfo);
                    }
                }
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, "MAILMERGE: EXCEPTION IN addFieldsUsedInSettings.", e); //No I18N
        }
    }

    /**
     * Adds, for each envelope merge card, the fields inserted in that card's template. They are
     * renamed by the card's field_mapping before being added. A card whose template bean cannot be
     * built is skipped.
     */
    private static void addFieldsUsedInEnvelopeSettings(DocumentDetailsBean userBean, JSONObject operationValues, JSONArray fieldsInDocument) throws Exception {
        JSONArray mergeCards = operationValues.optJSONArray("merge_cards"); //No I18N
        if(mergeCards == null) {
            return;
        }
        for(Object object : mergeCards) {
            JSONObject mergeCard = (JSONObject) object;
            String templateId = mergeCard.optString("template_rid"); //No I18N
            DocumentDetailsBean tempUserBean = UserUtils.getDummyUserBean(templateId, userBean.getDocumentManagement());
            if(tempUserBean == null) {
                continue;
            }
            // Only content and filter fields of the template are read, not its settings, which
            // prevents chains through templates.
            JSONArray fields = MailMergeFieldUtil.getFieldsInsertedInDocumentAlone(tempUserBean);
            JSONObject fieldMapping = mergeCard.optJSONObject("field_mapping", new JSONObject()); //No I18N
            // The card's mapping turns template field ids into the fields of the current data
            // source.
            fields = MailMergeFieldUtil.replaceMappedFields(fields, fieldMapping);
            CommonUtils.mergeJSONArray(fieldsInDocument, fields);
        }
    }
    
    /**
     * Like getFieldsInDocument but without settings fields. Content and filter fields are still
     * included, and the result is deduplicated.
     */
    public static JSONArray getFieldsInsertedInDocumentAlone(DocumentDetailsBean userBean) throws Exception {
        JSONObject fileContent = DocUtil.getDocumentContent(userBean, null, true, false);
        Doc doc = DocOpUtil.docObj(fileContent);
        MailMergeDataModel jsonModel = MailMergeUtil.getMailMergeDataAsModel(userBean);
        return MailMergeFieldUtil.getFieldsInDocument(userBean, doc, jsonModel, true);
    }
    
    /**
     * Replaces mapped fields with their targets. A plain mapped field is replaced by every value
     * of its mapping, which can be none or several. A group, or a field with field_mapping, has
     * its sub-fields mapped recursively and is replaced by the mapped sub-form info. Unmapped
     * fields pass through. Example: Name mapped to First and Last gives two entries.
     */
    private static JSONArray replaceMappedFields(JSONArray fields, JSONObject fieldMapping) throws Exception {
        JSONArray finalFields = new JSONArray();
        for(int fieldIdx =0; fieldIdx< fields.length(); fieldIdx++) {
            JSONObject field = fields.optJSONObject(fieldIdx);
            String fieldId = getFieldId(field);
            if(fieldMapping.has(fieldId)) {
                JSONObject fieldInfo = fieldMapping.optJSONObject(fieldId);
                // Only plain fields take this branch; groups and sub-form mappings take the other.
                if(!field.has("fields") && !fieldInfo.has("field_mapping")) { //No i18N
                    JSONObject mapping = fieldInfo.optJSONObject("mapping"); //No I18N
                    mapping.keySet().forEach(key -> {
                        // Each mapping value is added as is, so the entries are the mapping's own
                        // objects.
                        finalFields.put(mapping.opt(key));
                    });
                }else {
                    // Sub-fields are mapped through the sub-form's own field_mapping, which
                    // defaults to empty, so unmapped sub-fields are kept.
                    JSONArray subfields = field.optJSONArray("fields", new JSONArray()); //No i18N
                    JSONObject subfieldMapping = fieldInfo.optJSONObject("field_mapping", new JSONObject()); //No i18N
                    JSONArray newSubfields = replaceMappedFields(subfields, subfieldMapping);
                    JSONObject subformMapping = fieldInfo.optJSONObject("mapping", new JSONObject()); //No i18N
                    String subformId = fieldInfo.optString("id"); //No i18N
                    JSONObject subformInfo = subformMapping.optJSONObject(subformId);
                    // The sub-form info is edited in place, so the caller's field mapping object
                    // gains the new fields list.
                    subformInfo.put("fields", newSubfields); //No i18N
                    finalFields.put(subformInfo);
                }
            }else {
                finalFields.put(field);
            }
        }
        return finalFields;
    }
    
    /**
     * Collects only settings fields, with an empty value mapping and no data model, and
     * deduplicates them.
     */
    public static JSONArray getFieldsPresentInSettings(DocumentDetailsBean userBean, JSONObject settings) throws Exception {
        JSONArray fields = new JSONArray();
        // addInfo holds only an empty fieldValueMapping here, which is all the basic lookups need.
        MailMergeFieldUtil.addFieldsUsedInSettings(userBean, settings, fields, new JSONObject().put("fieldValueMapping", new JSONObject())); //No I18N
        fields = MailMergeFieldUtil.removeDuplicatedFields(fields);
        return fields;
    }

    /**
     * Decides how one descriptor adds fields. Group-by fields expand to their source fields, and
     * sub-form mappings are grouped under the field. Auto fields add their sequence mappings, and
     * a mapped field adds its mapping targets instead of itself, as does a field found in the
     * value mapping. Otherwise a field with an id is added after any condition fields. The
     * descriptor may be a document format's own object, and this method removes keys from it.
     */
    private static void checkAndAddToUsedFields(JSONArray fields, JSONObject fieldInfo, JSONObject addInfo) throws Exception {
        try {
            // callbackNo counts calls since the last marker; each call raises it for the next one,
            // whether nested or not.
            int callbackNo = addInfo.optInt("callbackNo", 1);
            addInfo.put("callbackNo", callbackNo + 1);
            boolean skipMapping = false;
            // After ten calls, mapping is removed and not followed, so a chain like A mapping to B
            // mapping to A ends. Example: the call that reads 11 adds the field itself.
            if (callbackNo > 10) {
                logger.log(Level.INFO, "FIELD RUNNING IN LOOP. SO SKIP CHECKING MAPPING DETAILS");
                fieldInfo.remove("mapping");
                skipMapping = true;
            }
            // Group-by fields are fully handled by the group-by helper, so nothing else runs for
            // them.
            if (fieldInfo.has("groupset_info")) { //No I18N
                MailMergeFieldUtil.checkAndAddToUsedFieldsInGroupByInfo(fields, fieldInfo, addInfo);
                return;
            }
            // A sub-form mapping adds its targets as a group under this field; checks continue
            // below, so the field may also be added or mapped.
            if(fieldInfo.has("mf_mapping") || fieldInfo.has("field_mapping")) { //No I18N
                JSONObject subformMapping = fieldInfo.optJSONObject("mf_mapping"); //No i18N
                if(subformMapping == null) {
                    subformMapping = fieldInfo.optJSONObject("field_mapping"); //No i18N
                }
                JSONArray subFields = new JSONArray();
                MailMergeFieldUtil.checkAndAddToUsedFieldsInMapping(subFields, subformMapping, addInfo);
                // The field's own info is the group parent here, so the group takes the field's
                // id.
                addRLFields(fields, fieldInfo, subFields, addInfo);
            }
            String type = fieldInfo.optString("type"); //No I18N
            // Auto fields are not data columns; only fields in their sequence-number mappings
            // count.
            if ("autofield".equals(type)) { //No I18N
                MailMergeFieldUtil.checkAndAddToUsedFieldsInAutoFields(fields, fieldInfo, addInfo);
            } else if (!skipMapping && fieldInfo.has("mapping")) { //No I18N
                JSONObject mapping = fieldInfo.optJSONObject("mapping"); //No I18N
                MailMergeFieldUtil.checkAndAddToUsedFieldsInMapping(fields, mapping, addInfo);
            } else {
                // The data source's value mapping can also redirect a field id to other fields.
                JSONObject fieldValueMapping = addInfo.optJSONObject("fieldValueMapping"); //No I18N
                if (!skipMapping && fieldValueMapping.has(MailMergeFieldUtil.getFieldId(fieldInfo))) {
                    JSONObject fieldMappingInfo = fieldValueMapping.optJSONObject(MailMergeFieldUtil.getFieldId(fieldInfo));
                    JSONObject mapping = fieldMappingInfo.optJSONObject("mapping"); //No I18N
                    MailMergeFieldUtil.checkAndAddToUsedFieldsInMapping(fields, mapping, addInfo);
                    return;
                }
                // A field without id cannot be matched or merged, so it is dropped.
                String fieldId = MailMergeFieldUtil.getFieldId(fieldInfo);
                if("".equals(fieldId)) {
                    return;
                }
                // Condition fields are added, then the condition is removed from the descriptor
                // before it is stored.
                if(fieldInfo.has("condition")) { //No i18N
                    JSONObject condition = fieldInfo.optJSONObject("condition"); //No i18N
                    JSONObject fieldInfos = condition.optJSONObject("fieldInfos"); //No i18N
                    MailMergeFieldUtil.checkAndAddToUsedFieldsInMapping(fields, fieldInfos, addInfo);
                    fieldInfo.remove("condition");
                }
                // The same object is added, not a copy, so later changes to the list entry reach
                // the source.
                fields.put(fieldInfo);
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, "MAILMERGE: EXCEPTION IN checkAndAddToUsedFields.", e); //No I18N
        }
    }
    
    /**
     * Adds the fields a group-by field depends on. It finds the sub-form involved, from the
     * enclosing repeat or from the aggregate id, then collects the group set's group and aggregate
     * columns. They are resolved through the merge settings' field infos and grouped under the
     * sub-form when there is one. Without group-by info in the model, nothing is added.
     */
    private static void checkAndAddToUsedFieldsInGroupByInfo(JSONArray fields, JSONObject fieldInfo, JSONObject addInfo) throws Exception {
        logger.log(Level.WARNING, "Fields in groupby called"); //No I18N
        MailMergeDataModel jsonModel = (MailMergeDataModel) addInfo.opt("jsonModel"); //No I18N
        JSONObject groupByInfo = jsonModel.getGroupByInfo();
        // Without group-by data in the model, the field cannot be expanded.
        if (groupByInfo == null) {
            return;
        }
        JSONObject settings = addInfo.optJSONObject("settings"); //No i18N
        JSONObject mergeSettings = null;
        if (settings != null) {
            mergeSettings = settings.optJSONObject("merge"); //No i18N
        }
        
        JSONObject parentInfo = addInfo.optJSONObject("parentInfo"); //No I18N
        String subformId = null;
        // Outside a repeat, the sub-form is found from the aggregate field id, and its info then
        // acts as the parent.
        if (parentInfo == null) {
            String aggId = null;
            JSONObject groupsetInfo = fieldInfo.optJSONObject("groupset_info"); //No I18N
            if (groupsetInfo != null) {
                aggId = groupsetInfo.optString("fieldId", null); //No I18N
            }
            if (aggId != null) {
                subformId = getSubFormIdFromAggregateFieldId(groupByInfo, aggId);
            }
            if (subformId != null) {
                parentInfo = jsonModel.getRLName(subformId); //No i18N
            }
        }
   
        // The sub-form id always comes from the parent; a null parent means the main field
        // group-by data.
        subformId = parentInfo != null ? parentInfo.optString("id", null) : null; //No i18N
        JSONArray fieldIds = getMergeFieldIdsUsedInGroupByField(groupByInfo, fieldInfo, subformId);
        logger.log(Level.WARNING, "Fields in groupby: {0}, fieldid: {1}, subformId: {2}", new Object[]{fieldIds, getFieldId(fieldInfo), subformId}); //No I18N
        JSONObject fieldInfos = new JSONObject();
        // The merge settings list field infos per id; for a sub-form, the nested fieldInfos under
        // its id apply instead.
        if (mergeSettings != null && mergeSettings.has("fieldInfos")) {
            fieldInfos = mergeSettings.optJSONObject("fieldInfos"); //No I18N
            // The narrowing happens only when the settings hold an entry for this parent id.
            if (parentInfo != null && parentInfo.has("id") && fieldInfos.has(parentInfo.optString("id"))) {
                subformId = parentInfo.optString("id"); //No I18N
                JSONObject subformInfo = fieldInfos.optJSONObject(subformId);
                fieldInfos = subformInfo.optJSONObject("fieldInfos"); //No I18N
            }
        }
        
        JSONArray fieldsUsed = new JSONArray();
        // The copy gets this parent, so mappings resolved for the group-by columns act as within
        // the sub-form, while the caller's addInfo keeps its own parent.
        JSONObject cloneInfo = MailMergeFieldUtil.cloneJsonObject(addInfo, false);
        cloneInfo.remove("parentInfo");
        cloneInfo.put("parentInfo", parentInfo);
        for (int i = 0; i < fieldIds.length(); i++) {
            String fieldId = fieldIds.optString(i);
            // An id with no settings entry becomes a new text field marked as created.
            JSONObject groupbyField = fieldInfos.has(fieldId) ? fieldInfos.optJSONObject(fieldId) : getNewFieldInfo(fieldId);
            MailMergeFieldUtil.checkAndAddToUsedFields(fieldsUsed, groupbyField, cloneInfo);
        }
        logger.log(Level.WARNING, "Fields present in groupby added"); //No I18N
        // With a parent, the columns are grouped under it; otherwise they are added as main
        // fields.
        if (parentInfo != null) {
            addRLFields(fields, parentInfo, fieldsUsed, addInfo);
        } else {
            CommonUtils.mergeJSONArray(fields, fieldsUsed);
        }
    }

    /**
     * Returns the key of the sub-form whose data source lists aggId among its aggregate fields, or
     * "" when none does. With more than one match, the first key met in iteration order wins.
     */
    public static String getSubFormIdFromAggregateFieldId(JSONObject groupbyInfo, String aggId) {
        String subformId = "";
        JSONObject subform = groupbyInfo.optJSONObject("subForm"); //No I18N
        Iterator<String> keys = subform.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject subformData = subform.optJSONObject(key);
            JSONObject dataSource = subformData.optJSONObject("dataSource"); //No I18N
            JSONObject aggregateFields = dataSource.optJSONObject("aggregateFields"); //No I18N
            // The match is by key in aggregateFields.
            if (aggregateFields.has(aggId)) {
                subformId = key;
                break;
            }
        }
        return subformId;
    }

    /**
     * Lists the column ids behind a group-by field. These are the fieldToAggregate of every
     * aggregate in the data source, then the group set's groupByField entries and its own
     * aggregates. The group set id comes from a GroupedField's groupSetId, or from an
     * AggregateField based on a GroupSet. Merge markers are stripped from each id, and any failure
     * gives an empty array.
     */
    public static JSONArray getMergeFieldIdsUsedInGroupByField(JSONObject groupbyInfo, JSONObject mminfo, String subformId) {
        try {
            JSONObject groupsetInfo = mminfo.optJSONObject("groupset_info"); //No I18N
            String type = groupsetInfo.optString("fieldType"); //No I18N
            String groupsetId = "";
            // Other field types, or an aggregate not based on a group set, leave the id empty, so
            // no group set is found and only the data-source aggregates are listed.
            if (type.equals("GroupedField")) { //No i18N
                groupsetId = groupsetInfo.optString("groupSetId"); //No i18N
            } else if (type.equals("AggregateField")) { //No i18N
                JSONObject basedOn = groupsetInfo.optJSONObject("basedOn"); //No i18N
                String source = basedOn.optString("source"); //No i18N
                if (source.equals("GroupSet")) { //No i18N
                    JSONObject gsInfo = basedOn.optJSONObject("groupsetInfo"); //No i18N
                    groupsetId = gsInfo.optString("id"); //No i18N
                }
            }
            
            JSONObject dataSource;
            JSONObject groupset;
            // A sub-form id selects that sub-form's group-by data; null selects the main field's
            // data.
            if (subformId != null) {
                JSONObject subform = groupbyInfo.optJSONObject("subForm"); //No I18N
                JSONObject subformData = subform.optJSONObject(subformId);
                dataSource = subformData.optJSONObject("dataSource"); //No I18N
                JSONObject groupSets = subformData.optJSONObject("groupSets"); //No I18N
                groupset = groupSets.optJSONObject(groupsetId);
            } else {
                JSONObject mainField = groupbyInfo.optJSONObject("mainField"); //No I18N
                dataSource = mainField.optJSONObject("dataSource"); //No I18N
                JSONObject groupSets = mainField.optJSONObject("groupSets");
                groupset = groupSets.optJSONObject(groupsetId);
            }
            // All aggregates of the data source are listed, not just the one this field shows.
            JSONObject aggregateFields = dataSource.optJSONObject("aggregateFields"); //No I18N
            JSONArray fieldsUsed = new JSONArray();
            Iterator<String> keys = aggregateFields.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject field = aggregateFields.optJSONObject(key);
                String fieldToAggregate = field.optString("fieldToAggregate"); //No I18N
                fieldsUsed.put(fieldToAggregate);
            }
            
            // An id that names no group set skips this block.
            if (groupset != null) {
                JSONArray groupByMapping = groupset.optJSONArray("groupByMapping", new JSONArray());
                for (int i = 0; i < groupByMapping.length(); i++) {
                    JSONObject mapping = groupByMapping.optJSONObject(i);
                    String groupByField = mapping.optString("groupByField"); //No I18N
                    fieldsUsed.put(groupByField);
                }
                JSONObject aggFields = groupset.optJSONObject("aggregateFields", new JSONObject());
                keys = aggFields.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    JSONObject field = aggFields.optJSONObject(key);
                    String fieldToAggregate = field.optString("fieldToAggregate"); //No I18N
                    fieldsUsed.put(fieldToAggregate);
                }
            }
            // Example: a group set grouping by a marker-wrapped Region with a data-source
            // aggregate on Amount gives ["Amount", "Region"], data-source aggregates first.
            // Duplicates are left for later deduplication.
            JSONArray outputArray = new JSONArray();
            for (int i = 0; i < fieldsUsed.length(); i++) {
                // The marker character is passed to replaceAll as a regex; each occurrence is
                // removed.
                String field = fieldsUsed.getString(i).replaceAll("" + UNICODE.MERGE_START.getCode(), ""); //No I18N
                field = field.replaceAll("" + UNICODE.MERGE_END.getCode(), ""); //No I18N
                outputArray.put(field);
            }
            return outputArray;
        } catch (Exception ex) {
            logger.log(Level.WARNING, "MAILMERGE: EXCEPTION IN getMergeFieldIdsUsedInGroupByField. Exception: ", ex); //No I18N
        }
        return new JSONArray();
    }

    /**
     * Adds the fields a mapping points at. An object value is a full descriptor. Any other value
     * is taken as a field id, with the key as its display name. Example: {"Total": "amt_1"} adds a
     * text field with id amt_1 shown as Total. A null mapping adds nothing.
     */
    private static void checkAndAddToUsedFieldsInMapping(JSONArray fields, JSONObject mapping, JSONObject addInfo) throws Exception {
        if (mapping == null) {
            return;
        }
        Iterator it = mapping.keys();
        while (it.hasNext()) {
            String key = (String) it.next();
            Object value = mapping.opt(key);
            // Descriptor values go through the full checks again, so nested mappings are followed
            // up to the call limit.
            if (CommonUtils.isJSONObject(value)) {
                JSONObject mminfo = (JSONObject) value;
                MailMergeFieldUtil.checkAndAddToUsedFields(fields, mminfo, addInfo);
            } else {
                // A plain value gets a minimal text descriptor, since only its id and name are
                // known.
                String fieldId = value.toString();
                JSONObject mminfo = new JSONObject();
                mminfo.put("id", fieldId); //No I18N
                mminfo.put("display_name", key); //No I18N
                mminfo.put("type", "text"); //No I18N
                MailMergeFieldUtil.checkAndAddToUsedFields(fields, mminfo, addInfo);
            }
        }
    }

    /**
     * Adds the fields used by each doc sequence number of an auto-field mapping; sequences without
     * mf_mapping add nothing.
     */
    private static void checkAndAddToUsedFieldsInAutoFields(JSONArray fields, JSONObject afMapping, JSONObject addInfo) throws Exception {
        JSONObject docSequenceFields = afMapping.optJSONObject("doc_sequence_number"); //No i18n
        if (docSequenceFields != null) {
            Iterator it = docSequenceFields.keys();
            while (it.hasNext()) {
                String name = (String) it.next();
                JSONObject docSequenceField = docSequenceFields.optJSONObject(name);
                JSONObject mf_mapping = docSequenceField.optJSONObject("mf_mapping");
                if (mf_mapping != null) {
                    MailMergeFieldUtil.checkAndAddToUsedFieldsInMapping(fields, mf_mapping, addInfo);
                }
            }
        }
    }

    /**
     * Deduplicates by id together with kind, so a main field and a group sharing an id are both
     * kept. The first copy keeps its place, and sub-fields of later copies merge into it and are
     * deduplicated recursively. Example: Items with [A] and Items with [A, B] become one Items
     * with [A, B]. Kept objects are edited in place.
     */
    private static JSONArray removeDuplicatedFields(JSONArray fields) throws Exception {
        JSONArray newFields = new JSONArray();
        /* Mapping overhead to identify the unique field */
        JSONObject uniqueMapping = new JSONObject();
        for (int i = 0; i < fields.length(); i++) {
            JSONObject fieldInfo = fields.optJSONObject(i);
            String fieldId = MailMergeFieldUtil.getFieldId(fieldInfo);
            // Any field with sub-fields counts as a group, whatever its type.
            String fieldType = "mainfield"; //No I18N
            String type = fieldInfo.optString("type");
            if("related_list".equals(type) || "subform".equals(type) || "default".equals(type) || fieldInfo.has("fields")) { //No I18N
                fieldType = "subform"; //No i18N
            }
            // Example: id "Items" gives keys "Items_mainfield" and "Items_subform", so the two
            // kinds never merge.
            String keyName = fieldId+"_"+fieldType;
            // The key maps to the entry's position in newFields, so a later duplicate can find the
            // kept entry.
            if (uniqueMapping.has(keyName) == false) {
                uniqueMapping.put(keyName, newFields.length());
                if(fieldInfo.has("fields")) { //No I18N
                    JSONArray subFields = fieldInfo.optJSONArray("fields"); //No I18N
                    fieldInfo.put("fields", MailMergeFieldUtil.removeDuplicatedFields(subFields)); //No I18N
                }
                newFields.put(fieldInfo);
            } else {
                // A later duplicate only adds its sub-fields; its other keys are discarded.
                int fieldIdx = uniqueMapping.optInt(keyName);
                JSONObject oldFieldInfo = newFields.optJSONObject(fieldIdx);
                // The merge also runs when just one of the two has sub-fields, so a group reported
                // once with fields and once without keeps its fields.
                if(fieldInfo.has("fields") || oldFieldInfo.has("fields")) { //No I18N
                    JSONArray subFields = oldFieldInfo.optJSONArray("fields"); //No I18N
                    if(subFields == null) {
                        subFields = new JSONArray();
                    }
                    JSONArray newSubFields = fieldInfo.optJSONArray("fields"); //No I18N
                    if(newSubFields == null) {
                        newSubFields = new JSONArray();
                    }
                    CommonUtils.mergeJSONArray(subFields, newSubFields);
                    oldFieldInfo.put("fields", MailMergeFieldUtil.removeDuplicatedFields(subFields)); //No I18N
                }
            }
        }
        return newFields;
    }
    
    /**
     * Scans content and settings fields for any image-type field, and returns false when the scan
     * throws.
     */
    public static boolean isImageFieldsPresentInContent(DocumentDetailsBean userBean, JSONObject fileContent, MailMergeDataModel jsonModel) throws Exception {
        try {
            JSONArray mergeFields = MailMergeFieldUtil.getFieldsInDocument(userBean, fileContent, jsonModel);
            return MailMergeFieldUtil.isImageFieldsPresentInList(mergeFields);
        } catch (Exception e) {
            logger.log(Level.WARNING, "MAILMERGE: EXCEPTION IN isImageFieldsPresentInContent. Exception: ", e); //No i18N
        }
        return false;
    }

    /**
     * Looks through groups at any depth; image and imagelist types both count.
     */
    private static boolean isImageFieldsPresentInList(JSONArray mergeFields) throws Exception {
        for (int i = 0; i < mergeFields.length(); i++) {
            JSONObject fieldInfo = mergeFields.optJSONObject(i);
            String type = fieldInfo.optString("type");
            if ("image".equals(type) || "imagelist".equals(type)) { //No i18N
                return true;
            } else if (fieldInfo.has("fields")) { //No I18N
                JSONArray subFields = fieldInfo.optJSONArray("fields"); //No I18N
                boolean isImagePresent = MailMergeFieldUtil.isImageFieldsPresentInList(subFields);
                if (isImagePresent) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Updates stored descriptors from fieldMapping. It walks field, image, table, row and cell
     * markers and merges the mapped identity keys into each mminfo. Merge-field text is rewritten,
     * image sources rebuilt, and shape, table column and formula references renamed. Content and
     * styles are edited in place and written back into fileContent. Every field id met must exist
     * in fieldMapping; getJSONObject otherwise throws, and the catch then stops the walk.
     */
    public static JSONObject replaceProperFieldNames(JSONObject fileContent, JSONObject fieldMapping) {
        try {
            logger.log(Level.INFO, "MAILMERGE replaceProperFieldNames CALLED"); //No i18n
            Doc doc = DocOpUtil.docObj(fileContent);
            StringBuilder content = doc.getContentString();
            List styles = doc.getFormatArray();
            // Unlike the scan, cell markers are also visited here because cells can carry mminfo.
            String pattern = UNICODE.FIELD_START.getCode() + "|" + UNICODE.IMAGE.getCode() + "|" + UNICODE.TABLE.getCode() + "|" + UNICODE.ROW.getCode() + "|" + UNICODE.CELL.getCode(); //No I18N
            String endPattern = String.valueOf(UNICODE.FIELD_END.getCode()); //No I18N
            Pattern regex = Pattern.compile(pattern);
            // Matching restarts on a substring after each marker, so insertions and deletions
            // behind the current position do not shift later match indexes.
            Matcher matcher = regex.matcher(content);
            int lastModified = 0;
            while (matcher.find()) {
                // lastModified turns the match position back into an index into the edited
                // content.
                int index = matcher.start() + lastModified;
                JSONObject format = (JSONObject) styles.get(index);
                String type = format.optString("type"); //No I18N
                // The descriptor is updated in place for every marker type that carries mminfo.
                if (format.has("mminfo")) { //No I18N
                    JSONObject mminfo = format.getJSONObject("mminfo"); //No I18N
                    // getNewMMInfo edits mminfo and returns the same object.
                    JSONObject fieldInfo = MailMergeFieldUtil.getNewMMInfo(fieldMapping, mminfo);
                    if ("mergeField".equals(type)) { //No I18N
                        if (CommonUtils.compareJSONObject(mminfo, fieldInfo) == false) {
                            // The field's range ends at the next field end marker after it.
                            int rangeEndIndex = content.indexOf(endPattern, index);
                            JSONObject rangeEndFormat = (JSONObject) styles.get(rangeEndIndex);
                            String rangeStartId = format.optString("id"); //No I18N
                            String rangeEndId = rangeEndFormat.optString("id"); //No I18N
                            // Matching ids show the end belongs to this field; a nested or broken
                            // range is only logged.
                            if (rangeStartId.equals(rangeEndId)) {
                                // An end right after the start means an empty range, with no name
                                // to rewrite.
                                if (index != (rangeEndIndex - 1)) {
                                    int mergeStart = index + 1;
                                    int mergeEnd = rangeEndIndex - 1;
                                    // Keeps the characters at index+1 and rangeEndIndex-1 and
                                    // replaces what lies between them. Example: start at 10 and
                                    // end at 17 deletes indexes 12 to 15, and the new name is
                                    // inserted from 12.
                                    content.delete(mergeStart + 1, mergeEnd);
                                    styles.subList(mergeStart + 1, mergeEnd).clear();
                                    String fieldName = MailMergeFieldUtil.getFieldName(fieldInfo);
                                    // One character and one null style are inserted together, so
                                    // the style list stays parallel to the content.
                                    int fieldIndex = mergeStart + 1;
                                    for (int i = 0; i < fieldName.length(); i++) {
                                        content.insert(fieldIndex + i, fieldName.charAt(i));
                                        styles.add(fieldIndex + i, null);
                                    }
                                    format.put("mminfo", fieldInfo); //No I18N
                                } else {
                                    logger.log(Level.INFO, "MAILMERGE: EMPTY FIELD RANGES PRESENT");
                                }
                            } else {
                                logger.log(Level.INFO, "MAILMERGE: FIELD CORRUPTED");
                            }
                        }
                    } else if ("repeat_start".equals(type) || "row".equals(type) || "cell".equals(type)) { //No I18N
                        // Repeat, row and cell descriptors only need the updated info; they have
                        // no text to rewrite.
                        format.put("mminfo", fieldInfo); //No I18N
                    } else if ("image".equals(type)) { //No I18N
                        // An image field's source becomes the marker-wrapped new id. Its mminfo is
                        // rebuilt as a mapping from that id to the new info, plus type and
                        // list_type. A null list_type drops that key.
                        String fieldId = MailMergeFieldUtil.getFieldId(fieldInfo);
                        String src = UNICODE.MERGE_START.getCode() + fieldId + UNICODE.MERGE_END.getCode();
                        format.put("src", src); //No I18N
                        JSONObject mapping = new JSONObject();
                        mapping.put(fieldId, fieldInfo);
                        JSONObject imgMminfo = new JSONObject();
                        imgMminfo.put("mapping", mapping); //No I18N
                        imgMminfo.put("type", fieldInfo.optString("type")); //No I18N
                        imgMminfo.put("list_type", fieldInfo.optString("list_type",null)); //No I18N
                        format.put("mminfo", imgMminfo); //No I18N
                    }
                } else if (format.has("mminfos")) { // No I18N
                    // Shape portions are renamed one shape at a time, for grouped shapes as well.
                    JSONObject shapeData = format.getJSONObject("shapeData");
                    if (shapeData.has("shapes")) { //No I18N
                        JSONArray shapes = shapeData.getJSONArray("shapes"); //No I18N
                        for (int i = 0, j = shapes.length(); i < j; i++) {
                            JSONObject currentShapeData = shapes.getJSONObject(i);
                            MailMergeFieldUtil.replaceProperFieldNamesInShape(currentShapeData, fieldMapping);
                        }
                    } else {
                        MailMergeFieldUtil.replaceProperFieldNamesInShape(shapeData, fieldMapping);
                    }
                } else if ("table".equals(type)) { //No I18N
                    // Column-repeat tables keep descriptors on their columns.
                    JSONArray cols = format.optJSONArray("cols"); //No I18N
                    for (int i = 0; i < cols.length(); i++) {
                        JSONObject col = cols.optJSONObject(i);
                        if (col.has("mminfo")) { //No I18N
                            JSONObject mminfo = col.optJSONObject("mminfo"); //No I18N
                            JSONObject fieldInfo = MailMergeFieldUtil.getNewMMInfo(fieldMapping, mminfo);
                            col.put("mminfo", fieldInfo); //No I18N
                        }
                    }
                } else if (format.has("fieldInfos") && format.has("formula")) {
                    // Markers in a formula are renamed, and fieldInfos is re-keyed by the new ids.
                    MailMergeFieldUtil.replaceProperNameInValue(fieldMapping, format, "formula", "fieldInfos");
                }
                // Sets the same format object back at its index; the object was edited in place
                // above.
                styles.set(index, format);
                // Searching from one past index keeps a renamed field's own text from being
                // matched again.
                matcher = regex.matcher(content.substring(index + 1));
                lastModified = index + 1;
            }
            // Content and styles are written back only when the walk finishes without an
            // exception.
            fileContent.put("content", content.toString()); //No I18N
            fileContent.put("styles", CommonUtils.convertListToJSONArray(styles)); //No I18N
        } catch (Exception e) {
            logger.log(Level.WARNING, "MAILMERGE: EXCEPTION IN replaceProperFieldNames Exception: ", e); //No I18N
        }
        logger.log(Level.INFO, "MAILMERGE: replaceProperFieldNames COMPLETED"); //No I18N
        return fileContent;
    }
    
    /**
     * Copies the seven identity keys (id, display_name, groupname, api_name, formid, module,
     * parentid) from the mapped entry onto the old descriptor. Markers inside its value-like keys
     * are then renamed. The old descriptor is edited and returned, not copied.
     */
    private static JSONObject getNewMMInfo(JSONObject fieldMapping, JSONObject oldmminfo) throws Exception {
        List<String> copyKeys = new ArrayList<>();
        copyKeys.add("id"); //No I18N
        copyKeys.add("display_name"); //No I18N
        copyKeys.add("groupname"); //No I18N
        copyKeys.add("api_name"); //No I18N
        copyKeys.add("formid"); //No I18N
        copyKeys.add("module"); //No I18N
        copyKeys.add("parentid"); //No I18N
        // The lookup uses the old id, so fieldMapping must be keyed by pre-rename ids.
        JSONObject fieldInfo = fieldMapping.getJSONObject(MailMergeFieldUtil.getFieldId(oldmminfo));
        // Only keys present in the mapped entry are copied; others keep their old values.
        for (String key : copyKeys) {
            if (fieldInfo.has(key)) {
                oldmminfo.put(key, fieldInfo.opt(key));
            }
        }
        // These keys can hold text with marker-wrapped ids, renamed through the descriptor's own
        // mapping.
        List<String> valueKeys = new ArrayList<>();
        valueKeys.add("value"); //No I18N
        valueKeys.add("display_value"); //No I18N
        valueKeys.add("link_value"); //No I18N
        valueKeys.add("prefix"); //No I18N
        valueKeys.add("suffix"); //No I18N
        for (String key : valueKeys) {
            if (oldmminfo.has(key)) {
                replaceProperNameInValue(fieldMapping, oldmminfo, key, "mapping"); //No I18N
            }
        }
        return oldmminfo;
    }
    
    /**
     * Renames each marker-wrapped id in info[valueKey] to its mapped id and re-keys
     * info[mappingKey] to match. Example: a marker around Fname with mapping Fname pointing to
     * first_name becomes a marker around first_name, stored under key first_name. The mapping is
     * written back, so info gains an empty mapping when it had none.
     */
    private static void replaceProperNameInValue(JSONObject fieldMapping, JSONObject info, String valueKey, String mappingKey) throws Exception {
        String value = info.optString(valueKey);
        // A missing mapping starts empty; unknown ids then get plain text descriptors.
        JSONObject mapping = info.optJSONObject(mappingKey, new JSONObject());
        String mergeStart = String.valueOf(UNICODE.MERGE_START.getCode()); //No i18n
        String mergeEnd = String.valueOf(UNICODE.MERGE_END.getCode()); //No i18n
        // Search runs left to right with the same delimiters as replaceFieldsInText.
        int mergeIdx = value.indexOf(mergeStart);
        int loopCount = 0;
        while (mergeIdx != -1) {
            int mergeEndIdx = value.indexOf(mergeEnd, mergeIdx);
            if (mergeEndIdx == -1) {
                break;
            }
            String fieldId = value.substring(mergeIdx + 1, mergeEndIdx);
            // An id missing from the local mapping still gets a descriptor, so it is renamed from
            // fieldMapping all the same.
            JSONObject oldmminfo = mapping.optJSONObject(fieldId);
            if (oldmminfo == null) {
                oldmminfo = MailMergeFieldUtil.getMergeFieldInfo(fieldId);
            }
            JSONObject newMMInfo = MailMergeFieldUtil.getNewMMInfo(fieldMapping, oldmminfo);
            // Removing before putting re-keys the entry; when the id is unchanged the entry ends
            // up as before.
            mapping.remove(fieldId);
            mapping.put(MailMergeFieldUtil.getFieldId(newMMInfo), newMMInfo);
            // Every occurrence of the old marker is replaced at once.
            value = value.replace(mergeStart + fieldId + mergeEnd, mergeStart + MailMergeFieldUtil.getFieldId(newMMInfo) + mergeEnd);
            // Resumes one past the current marker, up to 101 passes.
            mergeIdx = value.indexOf(mergeStart, mergeIdx + 1);
            if (++loopCount > 100) {
                break;
            }
        }
        // Both keys are written back, even when nothing changed.
        info.put(mappingKey, mapping);
        info.put(valueKey, value);
    }

    /**
     * Walks shape paragraphs and portions, and a portion with mminfo gets the new info. Errors are
     * logged.
     */
    public static void replaceProperFieldNamesInShape(JSONObject shapeData, JSONObject fieldMapping) {
        // A shape without textBody is left alone; a textBody without paras or portions makes
        // getJSONArray throw, which the catch logs, leaving later portions unvisited.
        try {
            JSONObject textBody = shapeData.optJSONObject("textBody"); //No I18N
            if (textBody != null) {
                JSONArray paras = textBody.getJSONArray("paras"); //No I18N
                for (int i = 0, len = paras.length(); i < len; i++) {
                    JSONArray portions = paras.getJSONObject(i).getJSONArray("portions"); //No I18N
                    for (int j = 0, k = portions.length(); j < k; j++) {
                        JSONObject portionInfo = portions.getJSONObject(j);
                        String text = portionInfo.optString("t"); //No I18N
                        if (text != null && portionInfo.has("mminfo")) { //No I18N
                            JSONObject mminfo = portionInfo.getJSONObject("mminfo"); //No I18N
                            JSONObject fieldInfo = MailMergeFieldUtil.getNewMMInfo(fieldMapping, mminfo);
                            if (CommonUtils.compareJSONObject(mminfo, fieldInfo) == false) {
                                String fieldName = MailMergeFieldUtil.getFullFieldName(mminfo);
                                if (text.indexOf(fieldName) != -1) {
                                    String newFieldName = MailMergeFieldUtil.getFullFieldName(fieldInfo);
                                    text = text.replace(fieldName, newFieldName);
                                }
                                portionInfo.put("t", text); //No I18N
                                portionInfo.put("mminfo", fieldInfo); //No I18N
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, "MAILMERGE: EXCEPTION IN replaceProperFieldNamesInShape. Exception: ", e); //No I18N

        }
    }
    
    /**
     * Maps merge field types to fillable field subtypes. Types not listed, such as website, fall
     * back to singleline in getFillableFieldInfo.
     */
    public static final HashMap<String,String> MERGEFIELD_FILLABLEFIELD_TYPE_MAP = new HashMap<String,String>(){{
        put("text","singleline"); //No I18N
        put("image","image"); //No I18N
        put("number","number"); //No I18N
        put("email","email"); //No I18N
        put("date","date"); //No I18N
    }};

    /**
     * Turns merge fields into fillable fields so a filled form can prefill them from data. Each
     * merge field range is rebuilt as a fillable range showing the marker-wrapped name, and each
     * image field becomes an empty fillable image. Three maps under prefill_info record the links:
     * mf_mapping maps a field id to its descriptor, field_map maps a style id to a marker
     * reference, and fillable_field_map maps a style id to a default entry.
     */
    public static JSONObject getReplacedContentForFillableTemplate(DocumentDetailsBean userBean, JSONObject fileContent, JSONObject fillSettings) throws Exception {
        // The onsubmit, prefill_info and map objects are created when missing, so fillSettings is
        // edited in place and the maps below can be written directly.
        if (!fillSettings.has("onsubmit")) { //No I18N
            fillSettings.put("onsubmit", new JSONObject());
        }
        JSONObject onsubmit = fillSettings.optJSONObject("onsubmit"); //No I18N
        if (!onsubmit.has("prefill_info")) { //No I18N
            onsubmit.put("prefill_info", new JSONObject());
        }
        JSONObject prefillInfo = onsubmit.optJSONObject("prefill_info"); //No I18N
        if (!prefillInfo.has("mf_mapping")) { //No I18N
            prefillInfo.put("mf_mapping", new JSONObject());
        }
        JSONObject mfMapping = prefillInfo.optJSONObject("mf_mapping"); //No I18N
        if (!prefillInfo.has("field_map")) { //No I18N
            prefillInfo.put("field_map", new JSONObject());
        }
        JSONObject fieldMap = prefillInfo.optJSONObject("field_map"); //No I18N
        if (!prefillInfo.has("fillable_field_map")) { //No I18N
            prefillInfo.put("fillable_field_map", new JSONObject());
        }
        JSONObject fillableFieldMap = prefillInfo.optJSONObject("fillable_field_map"); //No I18N
      
        // Content and styles are edited in place, and the loop keeps them aligned index for index.
        Doc doc = DocOpUtil.docObj(fileContent);
        StringBuilder content = doc.getContentString();
        List styles = doc.getFormatArray();
        // Only field and image markers are converted here; tables and repeats are left as they
        // are.
        String pattern = UNICODE.FIELD_START.getCode() + "|" + UNICODE.IMAGE.getCode(); //No i18n
        String endPattern = String.valueOf(UNICODE.FIELD_END.getCode());
        Pattern regex = Pattern.compile(pattern);
        Matcher matcher = regex.matcher(content);
        int lastModified = 0;
        while (matcher.find()) {
            int index = matcher.start() + lastModified;
            // The format at the marker's index describes the range it opens.
            JSONObject format = (JSONObject) styles.get(index);
            String type = format.optString("type"); //No I18N
            if (format.has("mminfo")) { //No I18N
                JSONObject mminfo = format.getJSONObject("mminfo"); //No I18N
                // A new random id links the start format, the text style and the end format of one
                // fillable field.
                String styleId = CommonUtils.getRandomString();
                if ("mergeField".equals(type)) { //No I18N
                    // The style of the first character in the range is read before the range is
                    // deleted, so the shown text keeps it.
                    JSONObject textFormat = (JSONObject) styles.get(index + 1);
                    // The range runs from the start marker to the next field end marker,
                    // inclusive.
                    int endIndex = content.indexOf(endPattern, index);
                    // Deletes the whole old range, both markers included, from content and styles.
                    content.delete(index, endIndex + 1);
                    styles.subList(index, endIndex + 1).clear();
                    // The new start marker takes the cloned format converted to a fillable field.
                    content.insert(index, String.valueOf(UNICODE.FIELD_START.getCode()));
                    styles.add(index, getFillableFieldFormat(styleId, format));
                    String fieldName = MailMergeFieldUtil.getFullFieldName(mminfo);
                    textFormat.put("cls", "fillablefield"); //No I18N
                    textFormat.put("fieldinfo", styleId); //No I18N
                    // The first visible character keeps the saved text style, tagged with the
                    // fillable class and the style id.
                    content.insert(index + 1, fieldName.charAt(0));
                    styles.add(index + 1, textFormat);
                    // i is declared outside the loop because its final value, the name length,
                    // gives the end marker's position.
                    int i =1;
                    for ( i = 1; i < fieldName.length(); i++) {
                        content.insert(index + 1 + i, fieldName.charAt(i));
                        styles.add(index + 1 + i, null);
                    }
                    // Example: a name four characters long plus two markers has length 6, so the
                    // end marker goes at index+7 and the new range spans eight characters.
                    content.insert(index + 1 + i, String.valueOf(UNICODE.FIELD_END.getCode()));
                    styles.add(index + 1 + i, getFillableFieldEndFormat(styleId));
                } else if ("image".equals(type)) { //No I18N
                    // Images are converted in place: the source is cleared, and the field info
                    // moves into ffInfo.
                    format.put("id", styleId); //No I18N
                    format.put("src", ""); //No I18N
                    format.put("cls", "fillablefield"); //No I18N
                    format.put("ffInfo", getImageFillableFieldInfo(mminfo)); //No I18N
                    format.remove("mminfo"); //No I18N
                }
                // The field is recorded for prefill: the id maps to its descriptor and the style
                // id to a marker reference to it.
                String fieldId = MailMergeFieldUtil.getFieldId(mminfo);
                mfMapping.put(fieldId, mminfo);
                String value = UNICODE.MERGE_START.getCode() + fieldId + UNICODE.MERGE_END.getCode();
                fieldMap.put(styleId, value);
                // Each fillable field gets a default entry in the fillable field map under its
                // style id.
                fillableFieldMap.put(styleId, new JSONObject().put("2", ""));
            }
            // Searching from one past index steps over the start marker that was just inserted.
            matcher = regex.matcher(content.substring(index + 1));
            lastModified = index + 1;
        }
        // Content and styles are written back; an exception in the loop propagates to the caller.
        fileContent.put("content", content.toString()); //No I18N
        fileContent.put("styles", CommonUtils.convertListToJSONArray(styles)); //No I18N
        return fileContent;
    }

    /**
     * Builds the fillable start format from a clone of the old start format, without mminfo. The
     * field id becomes its name, and the input is a non-mandatory text input.
     */
    private static JSONObject getFillableFieldFormat(String styleId, JSONObject rangeFormat) throws Exception {
        JSONObject mminfo = rangeFormat.getJSONObject("mminfo"); //No I18N
        // Cloning keeps the removal of mminfo off the format that the caller still reads.
        JSONObject format = CommonUtils.cloneJsonObject(rangeFormat);
        format.remove("mminfo"); //No I18N
        format.put("type", "fillablefield"); //No I18N
        format.put("id", styleId); //No I18N
        format.put("disabled", false); //No I18N
        format.put("name", MailMergeFieldUtil.getFieldId(mminfo)); //No I18N
        format.put("ffInfo", getFillableFieldInfo(mminfo)); //No I18N
        format.put("ffType", "textinput"); //No I18N
        format.put("mandatory", false); //No I18N
        return format;
    }
    /**
     * Subtype comes from MERGEFIELD_FILLABLEFIELD_TYPE_MAP with singleline as default; the value
     * and format are empty, and the maximum length is fixed at 30.
     */
    private static JSONObject getFillableFieldInfo(JSONObject mminfo) throws Exception {
        JSONObject ffInfo = new JSONObject();
        String mfType = mminfo.optString("type"); //No i18N
        String fftype = MERGEFIELD_FILLABLEFIELD_TYPE_MAP.getOrDefault(mfType,"singleline"); //No I18N
        ffInfo.put("subType", fftype); //No I18N
        ffInfo.put("value", ""); //No I18N
        ffInfo.put("format", ""); //No I18N
        ffInfo.put("maxLength", 30); //No I18N
        return ffInfo;
    }

    /**
     * Image fields get a fixed-fit image subtype and a random id of their own, separate from the
     * style id of the format.
     */
    private static JSONObject getImageFillableFieldInfo(JSONObject mminfo) throws Exception {
        JSONObject ffInfo = new JSONObject();
        ffInfo.put("subType", "image"); //No I18N
        ffInfo.put("value", ""); //No I18N
        ffInfo.put("id", CommonUtils.getRandomString()); //No I18N
        ffInfo.put("disabled", false); //No I18N
        ffInfo.put("fitType", "fixed"); //No I18N
        ffInfo.put("name", MailMergeFieldUtil.getFieldId(mminfo)); //No I18N
        return ffInfo;
    }

    /**
     * The end format holds only type and id; the shared id pairs it with its start.
     */
    private static JSONObject getFillableFieldEndFormat(String styleId) throws Exception {
        JSONObject format = new JSONObject();
        format.put("type", "fillablefield"); //No I18N
        format.put("id", styleId); //No I18N
        return format;
    }

    /**
     * Logs how many fields a source returned, and separately when that exceeds 100 or 200. The
     * buckets do not overlap: 150 logs the 100 line and 250 only the 200 line. Null input and any
     * exception add nothing.
     */
    public static void printFieldLength(JSONArray fields, int source) {
        try {
            if (fields != null) {
                int fieldsLen = fields.length();
                String integName = MailMergeDataModel.getIntegrationName(source);
                logger.log(Level.INFO, "MAILMERGE: FIELDS LENGTH: {0} INTEGRATION NAME: {1}", new Object[]{fieldsLen, integName});
                if(fieldsLen > 200) {                
                    logger.log(Level.INFO, "MAILMERGE: FIELDS LENGTH MORE THAN 200 LENGTH: {0} INTEGRATION NAME: {1}", new Object[]{fieldsLen, integName});
                }else if(fieldsLen > 100) {
                    logger.log(Level.INFO, "MAILMERGE: FIELDS LENGTH MORE THAN 100 LENGTH: {0} INTEGRATION NAME: {1}", new Object[]{fieldsLen, integName});
                }
            }

        } catch (Exception nop) {

        }
    }
    //<editor-fold defaultstate="collapsed" desc="MAIL MERGE FIELDS SAVE AND GET METHODS">
    
    private static String getDFileName(String rid) {
        // One file per resource at "<rid>/mailmerge/mergefields.json"; save, exists, read and
        // delete all use this name.
        return rid + "/mailmerge/mergefields.json"; //No I18N
    }
    
    /**
     * Saves the field definitions as the resource's JSON file. When fields, related-list names and
     * related-list fields are all empty, the stored file is deleted instead and the input bean is
     * returned as is. Otherwise the bean is validated and saved; a false write result is only
     * logged.
     */
    public static MailMergeFieldsResponseBean saveMergeFields(DocumentDetailsBean userBean, MailMergeFieldsResponseBean fieldsInfo) throws Exception {
        String zuid = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        String rid = userBean.getResourceId();
        if((fieldsInfo.getFields() == null || fieldsInfo.getFields().length() == 0) && (fieldsInfo.getRLNames() == null || fieldsInfo.getRLNames().length() == 0) && (fieldsInfo.getRLFields() == null || fieldsInfo.getRLFields().length() == 0)) {
            logger.log(Level.INFO, "FIELDS LENGTH IS 0 DELETING THE FILE", new Object[]{zuid, docId});
            MailMergeFieldUtil.deleteMergeFields(userBean);
            return fieldsInfo;
        }
        // Validation replaces the bean's lists with whitelisted copies, so the caller gets back
        // the cleaned data that was written.
        fieldsInfo = validateFields(fieldsInfo, null);
        logger.log(Level.INFO, "ZUID: {0} DOCID: {1} MAILMERGE: SAVE DFILE DATA CALLED", new Object[]{zuid, docId});
        // The file is stored under the owner's id, not the current user's; getBytes uses the
        // platform default charset, as does the decode in getMergeFields.
        boolean saveRes = ZWApiFactory.getInstance().getZWFileApi(userBean).addDFile(zuid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, getDFileName(rid), fieldsInfo.toJSON().toString().getBytes());
        logger.log(Level.INFO, "ZUID: {0} DOCID: {1} MAILMERGE: SAVE DFILE DATA RESPONSE {2}", new Object[]{zuid, docId, saveRes});
        return fieldsInfo;
    }
    
    /**
     * Checks for the file under the owner's id, the same place save and read use.
     */
    public static boolean isMergeFieldExists(DocumentDetailsBean userBean) throws Exception {
        String ownerZuid = userBean.getOwnerZuidString();
        return ZWApiFactory.getInstance().getZWFileApi(userBean).isDFileExist(ownerZuid, userBean.getDocumentId(), WriterConstants.ZFS.SERVICETYPE_WRITER, getDFileName(userBean.getResourceId()));
    }

    /**
     * Returns the stored definitions as JSON, built through getMergeFields.
     */
    public static JSONObject getMergeFieldsAsJSON(DocumentDetailsBean userBean) {
        MailMergeFieldsResponseBean fieldsInfo = getMergeFields(userBean);
        return fieldsInfo != null ? fieldsInfo.toJSON() : null;
    }

    /**
     * Reads the stored definitions. A missing or empty file, or any error, gives an empty-fields
     * bean. Content starting with "[" is the array-only layout: it is wrapped as fields and saved
     * again in the object layout. saveMergeFields validates through the bean's setters, so the
     * bean returned is already cleaned.
     */
    public static MailMergeFieldsResponseBean getMergeFields(DocumentDetailsBean userBean) {
        String currentUserZuid = null;
        String authorId = null;
        String docId = "-1L"; //No I18N
        // The default returned when there is no file or the read fails.
        MailMergeFieldsResponseBean fieldsInfo = new MailMergeFieldsResponseBean(new JSONArray(), null, null);
        try {
            authorId = userBean.getOwnerZuidString();
            currentUserZuid = userBean.getCurrentUserZuidString();
            docId = userBean.getDocumentId();
            String rid = userBean.getResourceId();
            // Checking first avoids reading a file that does not exist.
            if (MailMergeFieldUtil.isMergeFieldExists(userBean) == false) {
                return fieldsInfo;
            }
            logger.log(Level.INFO, "ZUID: {0} DOCID: {1} MAILMERGE: READ MAILMERGE DATA CALLED FOR {2}", new Object[]{currentUserZuid, docId, rid});
            // Read with the owner's id, matching where saveMergeFields writes.
            byte[] fileBytes = ZWApiFactory.getInstance().getZWFileApi(userBean).getDFile(authorId, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, getDFileName(rid));
            if (fileBytes != null && fileBytes.length > 0) {
                String jsonCont = new String(fileBytes);
                // A leading "[" marks the array-only layout.
                if (jsonCont.startsWith("[")) { //No I18N
                    JSONArray fields = new JSONArray(jsonCont);
                    fieldsInfo = new MailMergeFieldsResponseBean(fields, null, null);
                    logger.log(Level.INFO, "OLD FIELD FORMAT SAVING TO NEW");
                    MailMergeFieldUtil.saveMergeFields(userBean, fieldsInfo);
                } else {
                    // Any other content is parsed as the full object layout.
                    fieldsInfo = new MailMergeFieldsResponseBean(new JSONObject(jsonCont));
                }
            }
            return fieldsInfo;
        } catch (Exception e) {
            // docId stays at its initial value in this log when the bean throws before the id is
            // read.
            logger.log(Level.WARNING, "ZUID: " + currentUserZuid + " DOCID: " + docId + " MAILMERGE:EXCEPTION IN READING MAILMERGE DATA Exception: ", e); //No I18N
        }
        return fieldsInfo;
    }
    
    /**
     * Deletes the stored file without retention. A missing file counts as success, and the delete
     * call's result is returned otherwise.
     */
    public static boolean deleteMergeFields(DocumentDetailsBean userBean) throws Exception {
        String ownerZuid = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        logger.log(Level.INFO, "ZUID: {0} DOCID: {1} MAILMERGE: DELETE DFILE CALLED", new Object[]{ownerZuid, docId});
        // No file means nothing to delete, and true is returned.
        if (MailMergeFieldUtil.isMergeFieldExists(userBean) == false){
            logger.log(Level.INFO, "MAILMERGE: DFILE NOT PRESENT.");
            return true;
        }
        // deleteDFileWithoutRetention removes the stored file under the owner's id.
        boolean response = ZWApiFactory.getInstance().getZWFileApi(userBean).deleteDFileWithoutRetention(ownerZuid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, getDFileName(userBean.getResourceId()));
        logger.log(Level.INFO, "ZUID: {0} DOCID: {1} MAILMERGE: DELETE DFILE COMPLETED. RESPONSE {2}", new Object[]{ownerZuid, docId, response});
        return response;
    }

    //</editor-fold> 
    
    public static FieldMappingInfo getFieldMappingInfo(JSONObject json) {
        // Wraps the JSON in a FieldMappingInfo, the type replaceFieldsInText reads its merge and
        // auto field mappings from.
        return new FieldMappingInfo(json);
    }
}
