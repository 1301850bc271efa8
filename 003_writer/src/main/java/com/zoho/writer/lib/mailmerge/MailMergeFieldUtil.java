/*
 * Provides static helpers for mail-merge field descriptors, which are JSON objects with id or fid,
 * display_name, optional groupname and a type. It builds and sanitizes these descriptors and
 * substitutes record values into text where fields appear between the MERGE_START and MERGE_END
 * marker characters. It scans a document's content string together with its parallel style list to
 * collect every field in use, descending into repeat regions, tables, charts, shapes, conditions
 * and settings. It also renames field references, turns merge fields into fillable fields, and
 * stores the field list as a per-resource file. The document methods keep content and styles
 * index-aligned, mirroring every insert or delete on both. The collection helpers share one
 * addInfo object, which carries the data model, settings, the active mapping, the parent repeat
 * and a call counter.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.common.constants.DocumentConstants.UNICODE;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.MailMergeConstants;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.model.Doc;
import com.zoho.writer.lib.model.DocOpUtil;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.DocumentUtil;
import com.zoho.writer.lib.util.FieldMappingInfo;
import com.zoho.writer.lib.util.MailMergeDataModel;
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
 * Every member is static; apart from the logger and the fixed type map, all state lives in the
 * JSON objects and the stored file that callers pass or name.
 */
public class MailMergeFieldUtil {

    private static Logger logger = Logger.getLogger(MailMergeFieldUtil.class.getName());

    /**
     * An entry holding a "fid" key wins over "id" even when that value is empty, so
     * {"id":"a","fid":"b"} gives "b". With neither key present, optString yields an empty string,
     * which checkAndAddToUsedFields treats as no field. De-duplication, main-field lookup and
     * mapping lookups all key fields through this method.
     */
    public static String getFieldId(JSONObject fieldInfo) {
        if (fieldInfo.has("fid")) {
            return fieldInfo.optString("fid");
        }
        return fieldInfo.optString("id");
    }

    /**
     * Builds a display name with an optional group prefix:
     * {"display_name":"City","groupname":"Address"} gives "Address.City". A group with no
     * display_name gives "Address.", and a descriptor with neither key gives an empty string.
     */
    public static String getFieldName(JSONObject fieldInfo) {
        String fieldName = fieldInfo.optString("display_name");
        if (fieldInfo.has("groupname")) {
            fieldName = fieldInfo.optString("groupname") + "." + fieldName;
        }
        return fieldName;
    }

    /**
     * Produces the text form a field takes inside content: the name between the two merge marker
     * characters. The display-name branch of replaceFieldsInText and
     * replaceProperFieldNamesInShape search text for exactly this string, so a match needs
     * display_name and groupname to agree with the text.
     */
    public static String getFullFieldName(JSONObject fieldInfo) {
        return DocumentConstants.UNICODE.MERGE_START.getCode() + getFieldName(fieldInfo) + DocumentConstants.UNICODE.MERGE_END.getCode();
    }

    /**
     * Only "mergeField" and "nextrecord" produce a descriptor. For any other type mmInfo stays
     * null, and org.json's put with a null value removes "mminfo" from fieldInfo rather than
     * storing null; a null fieldName does the same. Exceptions are logged and not passed on, so
     * the surrounding import carries on.
     */
    public static void handleMergeFieldForImport(JSONObject fieldInfo, String fieldType, String fieldName) {
        try {
            JSONObject mmInfo = null;
            if ("mergeField".equals(fieldType)) {
                mmInfo = getMergeFieldInfo(fieldName);
            } else if ("nextrecord".equals(fieldType)) {
                mmInfo = getNextFieldInfo();
            }
            fieldInfo.put("mminfo", mmInfo);
        } catch (Exception e) {
            logger.log(Level.WARNING, "MAILMERGE:EXCEPTION IN HANDLING MERGE FIELD IN IMPORT Exception: ", e);
        }
    }

    /**
     * Builds a plain text descriptor from a raw name. The id keeps only the characters
     * getProperFieldId allows, and display_name keeps the wider set of getClearText. For "Price
     * ($)" the id becomes "Price ()" because "$" is dropped, while display_name stays "Price ($)".
     * Names that reduce to the same id collapse into one entry in removeDuplicatedFields.
     */
    public static JSONObject getMergeFieldInfo(String fieldName) {
        if (fieldName == null) {
            return null;
        }
        JSONObject mmInfo = new JSONObject();
        mmInfo.put("id", getProperFieldId(fieldName));
        mmInfo.put("display_name", getClearText(fieldName));
        mmInfo.put("type", "text");
        return mmInfo;
    }

    /**
     * Returns a fixed descriptor for the built-in next-record marker; its id is the literal "NEXT"
     * and its type is "buildInField", not one of the user field types.
     */
    public static JSONObject getNextFieldInfo() {
        JSONObject mmInfo = new JSONObject();
        mmInfo.put("id", "NEXT");
        mmInfo.put("display_name", "Next Record");
        mmInfo.put("type", "buildInField");
        return mmInfo;
    }

    /**
     * Compares fieldId with each entry's getFieldId, so an entry's "fid" is checked before its
     * "id". It returns the matching entry itself, not a copy, so changes made by the caller reach
     * the array. When fields is null or nothing matches, a text descriptor is synthesized from
     * fieldId, as the one-argument overload does.
     */
    public static JSONObject getMergeFieldInfo(String fieldId, JSONArray fields) {
        if (fieldId == null) {
            return null;
        }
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
     * Turns a data-source column header into a descriptor. A plain header becomes a text field; a
     * header in braces carries a type code after "|" and, for some types, an argument after ":".
     * Trace "{Photo|IMG:$PhotoUrl}": the braces are stripped, the name is "Photo" and the type
     * "image". The "$" marks PhotoUrl as another column, so "mapping" holds its own descriptor and
     * link_value becomes PhotoUrl between merge markers. A null or blank header returns null.
     */
    public static JSONObject getFieldInfo(String fieldHeader) {
        if (!isValidHeader(fieldHeader)) {
            return null;
        }
        JSONObject headerObj = new JSONObject();
        String fieldType = "text";
        try {
            if (fieldHeader.startsWith("{")) {
                // Only the opening brace is tested, and the last character is dropped without
                // checking, so the braced form must also end with a closing brace. A braced header
                // without "|" keeps type text and just loses its braces.
                fieldHeader = fieldHeader.substring(1, fieldHeader.length() - 1);
                if (fieldHeader.contains("|")) {
                    // Only the first two "|" segments are used; in "{A|DATE:x|y}" everything after
                    // the second bar is ignored.
                    String[] fieldDetail = fieldHeader.split("\\|");
                    fieldHeader = fieldDetail[0];
                    String fieldInfo = fieldDetail[1];
                    // A type code without ":" takes no argument, so "{Done|CHECKBOX}" gives type
                    // "checkbox". With ":", only the segment right after the first colon is read,
                    // so a date pattern such as "HH:mm" keeps only "HH".
                    if (fieldInfo.contains(":")) {
                        String[] fieldTypeInfo = fieldInfo.split(":");
                        fieldType = getFieldType(fieldTypeInfo[0]);
                        if ("image".equals(fieldType)) {
                            String link = fieldTypeInfo[1];
                            // A leading "$" means the argument names another column. That column's
                            // descriptor goes under "mapping", and the value becomes the column
                            // wrapped in merge markers so it resolves per record. Without "$" the
                            // argument is stored as a literal link.
                            if (link.startsWith("$")) {
                                link = link.substring(1);
                                JSONObject mapping = new JSONObject();
                                JSONObject linkmminfo = getFieldInfo(link);
                                mapping.put(link, linkmminfo);
                                headerObj.put("mapping", mapping);
                                link = DocumentConstants.UNICODE.MERGE_START.getCode() + link + DocumentConstants.UNICODE.MERGE_END.getCode();
                            }
                            headerObj.put("link_value", link);
                        } else if ("website".equals(fieldType)) {
                            // Follows the same "$" rule as images, but here the argument becomes
                            // the link's displayed text instead of its target.
                            String text = fieldTypeInfo[1];
                            if (text.startsWith("$")) {
                                text = text.substring(1);
                                JSONObject mapping = new JSONObject();
                                JSONObject textmminfo = getFieldInfo(text);
                                mapping.put(text, textmminfo);
                                headerObj.put("mapping", mapping);
                                text = DocumentConstants.UNICODE.MERGE_START.getCode() + text + DocumentConstants.UNICODE.MERGE_END.getCode();
                            }
                            headerObj.put("display_value", text);
                        } else if ("date".equals(fieldType)) {
                            String dateFormat = fieldTypeInfo[1];
                            // Removes single and double quotes, so DATE:'dd/MM/yyyy' stores the
                            // format dd/MM/yyyy.
                            dateFormat = dateFormat.replaceAll("\"", "").replaceAll("'", "");
                            headerObj.put("value_format", dateFormat);
                        }
                    } else {
                        fieldType = getFieldType(fieldInfo);
                    }
                }
            }
        } catch (Exception ex) {
            // A malformed header such as "{A|IMG:}" throws when it reads the missing argument. The
            // exception is only logged, and the descriptor below is still built from the name and
            // type reached so far, here "A" and "image".
            logger.log(Level.WARNING, "EXCEPTION IN HANDLING SPECIAL FIELD Exception: ", ex);
        }
        headerObj.put("id", getProperFieldId(fieldHeader));
        headerObj.put("display_name", getClearText(fieldHeader));
        headerObj.put("type", fieldType);
        return headerObj;
    }

    /**
     * Maps the header type codes without regard to case. A null or unknown code falls back to
     * "text", so a mistyped code quietly yields a text field.
     */
    public static String getFieldType(String csvType) throws Exception {
        if ("IMG".equalsIgnoreCase(csvType)) {
            return "image";
        } else if ("DATE".equalsIgnoreCase(csvType)) {
            return "date";
        } else if ("LINK".equalsIgnoreCase(csvType)) {
            return "website";
        } else if ("CHECKBOX".equalsIgnoreCase(csvType)) {
            return "checkbox";
        }
        return "text";
    }

    /**
     * Guesses a field type from a sample value. The tests run in a fixed order and the first hit
     * wins: a value that parses as a number is typed "number" before any other test runs, and a
     * multi-line value is typed "multiline" before the email, image-URL and URL tests. A value
     * that matches none of the tests is "text".
     */
    public static String getFieldTypeFromValue(String fieldValue) throws Exception {
        String recordType = "text";
        if (CommonUtils.isNumber(fieldValue)) {
            recordType = "number";
        } else if (MailMergeFieldUtil.isMultiLine(fieldValue)) {
            recordType = "multiline";
        } else if (CommonUtils.isValidEmailAddresses(fieldValue)) {
            recordType = "email";
        } else if (CommonUtils.isImageUrl(fieldValue)) {
            recordType = "image";
        } else if (CommonUtils.isUrlPattern(fieldValue)) {
            recordType = "website";
        } else if (isRichText(fieldValue)) {
            recordType = "richtext";
        }
        return recordType;
    }

    /**
     * Returns true when the value contains a line feed anywhere; a lone carriage return does not
     * count.
     */
    public static boolean isMultiLine(String value) {
        return value.indexOf("\n") > -1;
    }

    /**
     * Checks only the two ends after trimming. " <p>hi</p> " is rich text and "hi <b>x</b>" is
     * not, while any text wrapped in angle brackets, such as "<x>", also counts.
     */
    public static boolean isRichText(String value) {
        value = value.trim();
        return value.startsWith("<") && value.endsWith(">");
    }

    /**
     * Keeps ASCII letters and digits, "_", "-", ".", parentheses, whitespace and every character
     * outside the Basic Latin block, and drops all other ASCII punctuation. The result is trimmed,
     * and then newlines are deleted outright. For "Order #\nNo" the "#" goes, giving "Order \nNo",
     * and the newline removal then gives "Order No".
     */
    private static String getProperFieldId(String text) {
        String modifiedStr = text.replaceAll("[^0-9a-zA-Z_\\-\\.\\(\\)\\P{InBasicLatin}\\s]+", "").trim();
        modifiedStr = modifiedStr.replaceAll("\n", "");
        return modifiedStr;
    }

    /**
     * Allows the id character set plus "#", "+", "$", "'", "@", "%", "?", ",", ":", "/" and "!".
     * Newlines become spaces rather than being deleted, so "Order #\nNo" becomes "Order # No".
     * Characters such as "*", "&", "<" and ">" are still removed.
     */
    private static String getClearText(String text) {
        String modifiedStr = text.replaceAll("[^0-9a-zA-Z_\\-\\.\\#+()$'@%\\?\\,\\:\\/\\!\\P{InBasicLatin}\\s]+", "").trim();
        modifiedStr = modifiedStr.replaceAll("\n", " ");
        return modifiedStr;
    }

    /**
     * Passes each of the three parts through the matching validateFields overload and stores the
     * results back into the same bean, which is then returned. A null bean comes back as null, and
     * a null part stays null.
     */
    public static MailMergeFieldsResponseBean validateFields(MailMergeFieldsResponseBean fieldsInfo, JSONObject settings) throws Exception {
        if (fieldsInfo == null) {
            return fieldsInfo;
        }
        fieldsInfo.setFields(validateFields(fieldsInfo.getFields()));
        fieldsInfo.setRLNames(validateFields(fieldsInfo.getRLNames()));
        fieldsInfo.setRLFields(validateFields(fieldsInfo.getRLFields()));
        return fieldsInfo;
    }

    /**
     * Returns a new array of rebuilt descriptors. It reads at most the first 10000 entries and
     * drops any beyond them; a null array comes back as null. getJSONObject throws when an entry
     * is not a JSON object, which aborts the whole validation.
     */
    public static JSONArray validateFields(JSONArray fields) throws Exception {
        if (fields == null) {
            return fields;
        }
        int fieldsLimit = 10000;
        int fieldsLen = fields.length();
        if (fieldsLen > fieldsLimit) {
            fieldsLen = fieldsLimit;
        }
        JSONArray newArray = new JSONArray();
        for (int i = 0; i < fieldsLen; i++) {
            JSONObject currentField = fields.getJSONObject(i);
            JSONObject validatedField = validateField(currentField);
            newArray.put(validatedField);
        }
        return newArray;
    }

    /**
     * Validates an object whose keys are repeat-list ids and whose values are field arrays, such
     * as {"r1":[...]}. Each array is validated on its own. A key whose value is not an array
     * yields null, and putting null leaves that key out of the result.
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
     * Builds a new descriptor that holds only whitelisted keys, each sanitized according to its
     * kind. The input object is changed too: an unknown type is overwritten with "text", "formula"
     * moves into "value" when no value exists and is then removed, and "fid" is set or removed.
     * The whitelist is chosen by the corrected type, so an unknown type is checked against the
     * text rules.
     */
    public static JSONObject validateField(JSONObject currentField) throws Exception {
        JSONObject newObject = new JSONObject();
        String fieldType = currentField.optString("type");
        if (!MailMergeConstants.FIELD_TYPES.contains(fieldType)) {
            fieldType = "text";
            currentField.put("type", fieldType);
        }
        // An existing "value" is kept, so in that case the formula is discarded rather than
        // overwriting it.
        if (currentField.has("formula")) {
            if (!currentField.has("value")) {
                currentField.put("value", currentField.opt("formula"));
            }
            currentField.remove("formula");
        }

        String fieldId = getFieldId(currentField);
        // An id that does not fit WriterSecurityUtil.TYPE1PATTERN_COMPILE is also stored under
        // "fid", and is then passed through getProperFieldId with the other id keys below. An id
        // that does fit loses any "fid".
        if (!WriterSecurityUtil.TYPE1PATTERN_COMPILE.matcher(fieldId).matches()) {
            currentField.put("fid", fieldId);
        } else {
            currentField.remove("fid");
        }

        // Lists the keys this type allows beyond BASIC_KEYS; a type with no entry allows only the
        // basic keys.
        List<String> fieldTypeAllowedKeys = MailMergeConstants.FIELD_VALIDATION.ALLOWED_KEYS.getOrDefault(fieldType, new ArrayList<>());
        // Each public field of MMINFO_KEYS is read by reflection, and its String value is the JSON
        // key to look for. Field.get ignores its object argument for a static field, so keyName
        // only fills that slot.
        Field[] keysArray = MailMergeConstants.MMINFO_KEYS.class.getFields();
        for (Field keyElem : keysArray) {
            String keyName = keyElem.getName();
            String key = (String) keyElem.get(keyName);
            if (currentField.has(key)) {
                Object value = currentField.opt(key);
                // Wrapping the key in bars turns indexOf into an exact name test. "|id|" is found
                // in the first list, while a key "name" is not found in the second, because
                // "display_name" is preceded by "_" and not by a bar.
                String pattern = "|" + key + "|";
                if ("|id|fid|parentid|".indexOf(pattern) != -1) {
                    // Reduces id-like keys to the id character set; the display keys in the next
                    // branch get the wider display set.
                    String valueStr = currentField.optString(key);
                    value = getProperFieldId(valueStr);
                } else if ("|display_name|groupname|shorten_name|module|".indexOf(pattern) != -1) {
                    String valueStr = currentField.optString(key);
                    value = getClearText(valueStr);
                } else if ("|start_with|".indexOf(pattern) != -1) {
                    String valueStr = currentField.optString(key);
                    // A non-numeric start_with becomes null and is dropped by put, so
                    // optString("start_with", "1") in replaceFieldsInSequenceNumber would then see
                    // its default.
                    if (!CommonUtils.isNumber(valueStr)) {
                        value = null;
                    }
                } else if ("|mapping|date_info|barcode_info|qrcode_info|condition|".indexOf(pattern) != -1) {
                    // These keys must hold JSON objects; any other value reads as null and the key
                    // is dropped.
                    value = currentField.optJSONObject(key);
                } else if ("|column_heading|row_heading|".indexOf(pattern) != -1) {
                    // Sanitizes the id and label of each heading entry in place, inside the array
                    // that is then stored.
                    value = currentField.optJSONArray(key);
                    if ("column_heading".equals(key) || "row_heading".equals(key)) {
                        validateHeadingInfo((JSONArray) value);
                    }
                } else {
                    // Keeps any other key in its string form, so numbers and booleans turn into
                    // strings such as "5" or "true".
                    value = currentField.optString(key);
                }
                // A key outside both BASIC_KEYS and this type's allowed list is set to null, and
                // put with null leaves it out entirely, so keys that belong to other types
                // disappear.
                if (!MailMergeConstants.FIELD_VALIDATION.BASIC_KEYS.contains(key) && !fieldTypeAllowedKeys.contains(key)) {
                    value = null;
                }
                newObject.put(key, value);
            }
        }
        return newObject;
    }

    /**
     * Changes the heading objects inside the given array in place. An entry without an id or label
     * gets an empty string for it after sanitizing.
     */
    public static void validateHeadingInfo(JSONArray headings) {
        for (int i = 0; i < headings.length(); i++) {
            JSONObject heading = headings.optJSONObject(i);
            heading.put("id", getProperFieldId(heading.optString("id")));
            heading.put("label", getClearText(heading.optString("label")));
        }
    }

    /**
     * Returns false for null, empty or whitespace-only text.
     */
    public static boolean isValidHeader(String header) {
        if (header == null || header.trim().length() == 0) {
            return false;
        }
        return true;
    }

    /**
     * Computes the values of the document_name, document_shared_link and
     * document_shared_link_qrcode auto fields. They are filled only when operation has at least
     * one of the bits 512, 4096 or 2048; otherwise the map is empty. The resource comes from the
     * record's attachment info, or from the job operation info when 2048 is set. Its details
     * decide the form of the link, and the QR code key receives the same URL as the link.
     */
    public static JSONObject getAutoFieldValues(ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, int operation) throws Exception {
        JSONObject autoFieldValueMap = new JSONObject();
        if (MailMergeJobOperationUtil.isOperationPresent(operation, 512)
                || MailMergeJobOperationUtil.isOperationPresent(operation, 4096)
                || MailMergeJobOperationUtil.isOperationPresent(operation, 2048)) {

            JSONObject attachmentInfo = MailMergeJobAttachmentUtil.getRecordAttachmentInfo(recordInfo, operation);
            String resourceId = attachmentInfo.optString("rid");
            if (MailMergeJobOperationUtil.isOperationPresent(operation, 2048)) {
                JSONObject jobAddInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, operation);
                resourceId = jobAddInfo.optString("rid");
            }

            // The user bean built for resourceId drives both the external base URL and the
            // document management API used below.
            DocumentDetailsBean newUserBean = UserUtils.getDummyUserBean(resourceId, jobInfo.getDocumentManagement());
            String externalURL = DocumentUtil.getDocumentExternalUrl(newUserBean);
            ZWDocumentManagementApi zfsngApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(newUserBean);
            ZWResourceInfo rInfo = zfsngApi.getResourceDetails(resourceId);
            // Writer documents open through the context path, with "/fill" appended for fillable
            // ones; other service types use the "/file/" path. For resource r1 the fillable form
            // is base + "/" + context + "/open/r1/fill".
            if (rInfo.getServiceType() == WriterConstants.ZFSNG.SERVICETYPE_WRITER) {
                externalURL = externalURL + "/" + WriterConstants.getDefaultContextName() + "/open/" + resourceId;
                if (zfsngApi.isResourceGivenDocumentType(rInfo.getOwner(), resourceId, "fillable", false)) {
                    externalURL = externalURL + "/fill";
                }
            } else {
                externalURL = externalURL + "/file/" + resourceId;
            }

            // A fillable_link in the attachment info replaces whatever URL was built above, though
            // the resource details are still read for the name.
            if (attachmentInfo.has("fillable_link")) {
                externalURL = attachmentInfo.optString("fillable_link");
            }
            String documentName = rInfo.getName();
            autoFieldValueMap.put("document_name", documentName);
            autoFieldValueMap.put("document_shared_link", externalURL);
            autoFieldValueMap.put("document_shared_link_qrcode", externalURL);
        }
        return autoFieldValueMap;
    }

    /**
     * Evaluates a sequence number against the final record of the data model; the seven-argument
     * overload does the formatting and substitution.
     */
    public static String replaceFieldsInSequenceNumber(String value, JSONObject fieldInfo, DocumentDetailsBean userBean, JSONObject dataInfo, JSONObject mfMapping) throws Exception {
        MailMergeDataModel jsonModel = new MailMergeDataModel(dataInfo);
        JSONObject record = jsonModel.getRecordAt(jsonModel.getRecordLength() - 1); // the last record is used
        return replaceFieldsInSequenceNumber(value, fieldInfo, userBean, jsonModel, record, mfMapping, null);
    }

    public static String replaceFieldsInSequenceNumber(String fieldValue, JSONObject fieldInfo, DocumentDetailsBean userBean, MailMergeDataModel jsonModel, JSONObject record, JSONObject mfMapping, JSONObject info) throws Exception {
        JSONObject afMapping = null;
        if (mfMapping != null) {
            afMapping = mfMapping.optJSONObject("af_mapping");
        }
        FieldMappingInfo fieldMappingInfo = new FieldMappingInfo(mfMapping, afMapping);
        // start_with defaults to "1" and also sets the minimum width: its length is the number of
        // digits kept after zero padding.
        String startWith = fieldInfo.optString("start_with", "1");

        // Trace: start_with "0005" and fieldValue "3" give 5 + 3 - 1 = 7, which is padded to
        // "0007"; with prefix "INV-" the result is "INV-0007". A result already longer than
        // start_with is left as it is. A non-numeric start_with or fieldValue makes parseInt throw
        // NumberFormatException.
        String formatted = "" + (Integer.parseInt(startWith) + Integer.parseInt(fieldValue) - 1);
        while (formatted.length() < startWith.length()) {
            formatted = "0" + formatted;
        }
        String finalValue = fieldInfo.optString("prefix") + formatted + fieldInfo.optString("suffix");
        // The prefix and suffix may themselves contain merge fields, which are resolved against
        // the same record.
        return replaceFieldsInText(userBean, finalValue, jsonModel, record, fieldMappingInfo);
    }

    /**
     * Delegates with no field mapping, which sends the text down the display-name branch.
     */
    public static String replaceFieldsInText(DocumentDetailsBean userBean, String text, MailMergeDataModel jsonModel, JSONObject record) throws Exception {
        return replaceFieldsInText(userBean, text, jsonModel, record, null);
    }

    /**
     * Delegates with no extra info object for the value lookups.
     */
    public static String replaceFieldsInText(DocumentDetailsBean userBean, String text, MailMergeDataModel jsonModel, JSONObject record, FieldMappingInfo fieldMappingInfo) throws Exception {
        return replaceFieldsInText(userBean, text, jsonModel, record, fieldMappingInfo, null);
    }

    /**
     * Replaces auto fields first, then merge fields written between the MERGE_START and MERGE_END
     * marker characters, using the given record. With a FieldMappingInfo, the text between the
     * markers is treated as a field id and looked up in the mappings. Without one, each field of
     * the data model is searched for by its full display name. Text that has no start marker after
     * the auto-field step is returned as it is.
     */
    public static String replaceFieldsInText(DocumentDetailsBean userBean, String text, MailMergeDataModel jsonModel, JSONObject record, FieldMappingInfo fieldMappingInfo, JSONObject info) throws Exception {
        text = MailMergeRecordUtil.replaceAutoFields(userBean, text, fieldMappingInfo);

        if (text.indexOf(String.valueOf(UNICODE.MERGE_START.getCode())) == -1) {
            return text;
        }

        if (fieldMappingInfo != null) {
            JSONObject mfMapping = fieldMappingInfo.getMergeFieldMapping();
            JSONObject afMapping = fieldMappingInfo.getAutoFieldMapping();
            // Sequence-number auto fields serve as a second lookup table for ids missing from the
            // merge field mapping.
            JSONObject sequenceNumbers = afMapping.optJSONObject("doc_sequence_number");

            int mergeIdx = text.indexOf(String.valueOf(UNICODE.MERGE_START.getCode()));
            int loopCount = 0;

            while (mergeIdx != -1) {
                // An unclosed start marker ends the loop and leaves the rest of the text
                // unchanged.
                int mergeEndIdx = text.indexOf(String.valueOf(UNICODE.MERGE_END.getCode()), mergeIdx);
                if (mergeEndIdx == -1) {
                    break;
                }

                // Takes as the id everything between the start marker and the first end marker
                // after it.
                String fieldId = text.substring(mergeIdx + 1, mergeEndIdx);
                JSONObject mminfo = mfMapping.optJSONObject(fieldId);
                String fieldValue = "";
                if (mminfo == null && sequenceNumbers != null && sequenceNumbers.has(fieldId)) {
                    mminfo = MailMergeFieldUtil.getMMInfoFromSequnceInfo(sequenceNumbers.optJSONObject(fieldId));
                }

                // Ids found in neither mapping are still resolved, as plain text fields looked up
                // by id.
                if (mminfo != null) {
                    fieldValue = MailMergeRecordUtil.getFieldvalue(userBean, jsonModel, record, mminfo, info);
                } else {
                    fieldValue = MailMergeRecordUtil.getFieldvalue(userBean, jsonModel, record, fieldId, "text", info);
                }

                // quoteReplacement stops "$" and "\" in a value from being read as group
                // references by replaceAll, and Pattern.quote makes the marker-wrapped name match
                // literally. Every occurrence of the same field is replaced in one pass.
                fieldValue = java.util.regex.Matcher.quoteReplacement(fieldValue);
                String fieldName = String.valueOf(UNICODE.MERGE_START.getCode()) + fieldId + String.valueOf(UNICODE.MERGE_END.getCode());
                text = text.replaceAll(Pattern.quote(fieldName), fieldValue);

                // Searching again from mergeIdx, not past it, finds the next start marker at or
                // after the spot the value now occupies. A value that itself contains a start
                // marker is processed as well, and the limit of 101 passes keeps that from looping
                // without end.
                mergeIdx = text.indexOf(String.valueOf(UNICODE.MERGE_START.getCode()), mergeIdx);
                loopCount++;
                if (loopCount > 100) {
                    break;
                }
            }

            return text;
        }

        // In the display-name branch, only fields listed in the data model are found, and each is
        // matched by its full name, group prefix included, not by its id.
        logger.log(Level.INFO, "OLD replaceFieldsInText FLOW IS CALLED");
        JSONArray fields = jsonModel.getFields();
        JSONObject fieldInfo = null;
        for (int i = 0, j = fields.length(); i < j; i++) {
            fieldInfo = fields.optJSONObject(i);
            String fieldName = MailMergeFieldUtil.getFullFieldName(fieldInfo);
            int index = text.indexOf(fieldName);
            if (index != -1) {
                String fieldValue = MailMergeRecordUtil.getFieldvalue(userBean, jsonModel, record, fieldInfo, info);
                fieldValue = java.util.regex.Matcher.quoteReplacement(fieldValue);
                text = text.replaceAll(Pattern.quote(fieldName), fieldValue);
            }
        }
        return text;
    }

    /**
     * Turns a doc_sequence_number entry into a descriptor of type "sequence", working on a clone
     * so the entry itself is unchanged. "name" becomes both id and display_name, and "mf_mapping"
     * moves to "mapping". The stored value and last_generated_value are dropped. Without
     * mf_mapping, putting null leaves "mapping" absent.
     */
    public static JSONObject getMMInfoFromSequnceInfo(JSONObject sequnecInfo) throws Exception {
        JSONObject mminfo = CommonUtils.cloneJsonObject(sequnecInfo);
        mminfo.put("type", "sequence");
        mminfo.put("mapping", mminfo.opt("mf_mapping"));
        mminfo.put("id", mminfo.opt("name"));
        mminfo.put("display_name", mminfo.opt("name"));

        mminfo.remove("name");
        mminfo.remove("value");
        mminfo.remove("last_generated_value");
        mminfo.remove("mf_mapping");
        return mminfo;
    }

    /**
     * Resolves every entry of a recipient list, and drops entries that resolve to an empty string,
     * so a field whose value is empty for this record adds no address. Entries must be strings, or
     * getString throws.
     */
    public static JSONArray replaceFieldIdsInEmailList(DocumentDetailsBean userBean, JSONArray emailArray, MailMergeDataModel jsonModel, JSONObject record) {
        JSONArray newEmailArray = new JSONArray();
        for (int i = 0; i < emailArray.length(); i++) {
            String item = replaceFieldIdsInEmail(userBean, emailArray.getString(i), jsonModel, record);
            if (!"".equals(item)) {
                newEmailArray.put(item);
            }
        }
        return newEmailArray;
    }

    /**
     * Returns true for "${Email}", or for a value that starts with the start marker and ends with
     * the end marker; both ends are required.
     */
    public static boolean isEmailFieldId(String text) {
        String startPattern = "${";
        String endPattern = "}";
        if (text.startsWith(startPattern) && text.endsWith(endPattern)) {
            return true;
        }
        startPattern = String.valueOf(UNICODE.MERGE_START.getCode());
        endPattern = String.valueOf(UNICODE.MERGE_END.getCode());
        if (text.startsWith(startPattern) && text.endsWith(endPattern)) {
            return true;
        }
        return false;
    }

    /**
     * Checks only the prefix, then removes every occurrence of both delimiters anywhere in the
     * text. "${Email}" gives "Email", and so does "${Email", even though isEmailFieldId rejects
     * that. Text that starts with neither prefix, such as a plain address, returns null.
     */
    public static String getEmailFieldId(String text) {
        String startPattern = "${";
        String endPattern = "}";
        if (text.startsWith(startPattern)) {
            return text.replace(startPattern, "").replace(endPattern, "");
        }
        startPattern = String.valueOf(UNICODE.MERGE_START.getCode());
        endPattern = String.valueOf(UNICODE.MERGE_END.getCode());
        if (text.startsWith(startPattern)) {
            return text.replace(startPattern, "").replace(endPattern, "");
        }
        return null;
    }

    /**
     * Plain addresses pass through unchanged; a field reference is replaced by the record's value,
     * looked up with no type and no extra info.
     */
    public static String replaceFieldIdsInEmail(DocumentDetailsBean userBean, String email, MailMergeDataModel jsonModel, JSONObject record) {
        String fieldId = getEmailFieldId(email);
        if (fieldId != null) {
            email = MailMergeRecordUtil.getFieldvalue(userBean, jsonModel, record, fieldId, null, null);
        }
        return email;
    }

    /**
     * Collects the ids of the child fields of every entry that has "fields" and whose type is not
     * "main_fields", flattened into one array. For example, [{"fields":[{"id":"a"},{"fid":"b"}]}]
     * gives ["a","b"]. An error stops the scan; it is logged and the ids gathered so far are
     * returned.
     */
    public static JSONArray getRLFieldsList(JSONArray fields) {
        JSONArray rlFieldIds = new JSONArray();
        try {
            for (int i = 0; i < fields.length(); i++) {
                JSONObject fieldInfo = fields.getJSONObject(i);
                if (fieldInfo.has("fields") && !"main_fields".equals(fieldInfo.optString("type"))) {
                    JSONArray rlFields = fieldInfo.getJSONArray("fields");
                    for (int j = 0; j < rlFields.length(); j++) {
                        JSONObject rlField = rlFields.getJSONObject(j);
                        rlFieldIds.put(MailMergeFieldUtil.getFieldId(rlField));
                    }
                }
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, "MAILMERGE: EXCEPTION IN getRLFieldsList Exception: ", e);
        }
        return rlFieldIds;
    }

    /**
     * Collects descriptors of the fields used between startIndex and endIndex of the content. Each
     * field-start, image, table or row marker is looked up in the style list at the same index.
     * Repeat regions, repeating rows and column- or cell-repeat tables are scanned recursively
     * with their repeat info as parentInfo, and their fields are grouped under it through
     * addRLFields. The outermost call, where parentInfo is null, also adds the fields named in
     * settings and, when includeFilterData is set, in the model's filter.
     */
    public static JSONArray getFieldsInDocument(Doc doc, MailMergeDataModel jsonModel, int startIndex, int endIndex, JSONObject settings, boolean includeFilterData, JSONObject parentInfo) {
        JSONArray fieldsInDocument = new JSONArray();
        try {

            logger.log(Level.WARNING, "getMergeFieldsInDocument called");
            JSONArray fields = jsonModel.getFields();

            JSONObject fieldValueMapping = jsonModel.getFieldMapping();
            // Later lookups call has() on this mapping, so a missing one becomes an empty object.
            if (fieldValueMapping == null) {
                fieldValueMapping = new JSONObject();
            }

            // Inside a repeat list, that list's own field_mapping is merged into a clone. The
            // model's shared mapping is therefore not altered, and sibling regions do not see each
            // other's entries.
            if (parentInfo != null) {
                String parentId = getFieldId(parentInfo);
                if (fieldValueMapping.has(parentId)) {
                    JSONObject subformMappingInfo = fieldValueMapping.optJSONObject(parentId);
                    JSONObject subformFieldsMapping = subformMappingInfo.optJSONObject("field_mapping");
                    fieldValueMapping = CommonUtils.cloneJsonObject(fieldValueMapping);
                    CommonUtils.mergeJSONObjects(fieldValueMapping, subformFieldsMapping);
                }
            }

            // Indexes the model's top-level fields by id. Conditions use it to find a field's full
            // descriptor, and addRLFields uses it to lift main fields out of repeat lists.
            JSONObject mainFieldsIdMapping = new JSONObject();
            for (int i = 0; i < fields.length(); i++) {
                JSONObject fieldInfo = fields.optJSONObject(i);
                String fieldId = getFieldId(fieldInfo);
                mainFieldsIdMapping.put(fieldId, fieldInfo);
            }

            // Shared state for the recursive helpers: the data model for group-by lookups, the
            // settings, the active field value mapping, the current parent and the main field
            // index. The chart branch swaps the mapping held in this object and then puts it back.
            JSONObject addInfo = new JSONObject();
            addInfo.put("jsonModel", jsonModel);
            addInfo.put("settings", settings);
            addInfo.put("fieldValueMapping", fieldValueMapping);
            addInfo.put("parentInfo", parentInfo);
            addInfo.put("mainFieldsIdMapping", mainFieldsIdMapping);

            StringBuilder content = doc.getContentString();
            List styles = doc.getFormatArray();

            String pattern = UNICODE.FIELD_START.getCode() + "|" + UNICODE.IMAGE.getCode() + "|" + UNICODE.TABLE.getCode() + "|" + UNICODE.ROW.getCode();
            Pattern regex = Pattern.compile(pattern);
            // The matcher runs on a substring, so its match positions are relative; lastIndex
            // converts them back to content offsets. Each pass of the loop starts a fresh matcher
            // just after the marker it handled.
            Matcher matcher = regex.matcher(content.substring(startIndex));

            int lastIndex = startIndex;
            while (matcher.find()) {
                int index = matcher.start() + lastIndex;
                // Markers at or beyond endIndex belong to the enclosing region and end this scan.
                if (index >= endIndex) {
                    break;
                }
                JSONObject format = (JSONObject) styles.get(index);
                String type = format.optString("type");
                // Resets the call counter used by checkAndAddToUsedFields, so each marker gets its
                // own budget of ten mapping-following calls.
                addInfo.put("callbackNo", 1);

                // Field, image and link formats carry their own descriptor, which may itself
                // expand through mappings.
                if (format.has("mminfo") && ("mergeField".equals(type) || "image".equals(type) || "link".equals(type))) {
                    JSONObject mminfo = format.getJSONObject("mminfo");
                    checkAndAddToUsedFields(fieldsInDocument, mminfo, addInfo);
                }

                // An image whose link is a merge field contributes that link field as well.
                if ("image".equals(type) && format.has("linkData")) {
                    if (format.optJSONObject("linkData").has("mminfo")) {
                        JSONObject mminfo = format.optJSONObject("linkData").getJSONObject("mminfo");
                        checkAndAddToUsedFields(fieldsInDocument, mminfo, addInfo);
                    }
                }

                // Images with "mminfos" are shapes. Merge fields inside shape text are collected
                // shape by shape, since a group keeps its members under "shapes", and then every
                // descriptor listed in mminfos is added.
                if ("image".equals(type) && format.has("mminfos")) {
                    JSONObject shapeData = format.optJSONObject("shapeData");
                    if (shapeData.has("shapes")) {
                        JSONArray shapes = shapeData.optJSONArray("shapes");
                        for (int k = 0, l = shapes.length(); k < l; k++) {
                            JSONObject currentShapeData = shapes.optJSONObject(k);
                            getFieldsUsedInShape(currentShapeData, fieldsInDocument, addInfo);
                        }
                    } else {
                        getFieldsUsedInShape(shapeData, fieldsInDocument, addInfo);
                    }

                    JSONObject mminfos = format.optJSONObject("mminfos");

                    JSONArray fieldNames = CommonUtils.getJSONKeyNames(mminfos);
                    if (fieldNames != null) {
                        for (int i = 0; i < fieldNames.length(); i++) {
                            String fieldName = fieldNames.optString(i);
                            JSONObject mminfo = mminfos.optJSONObject(fieldName);
                            checkAndAddToUsedFields(fieldsInDocument, mminfo, addInfo);
                        }
                    }
                }

                // For a multiseries chart bound to a repeat list other than main fields, the
                // chart's mappings are resolved against a clone of that list's field_mapping
                // merged with the current mapping. This temporary mapping sits in addInfo only for
                // the one call and is restored right after, because later markers share addInfo.
                if ("chart".equals(type) && format.has("mminfo")) {
                    JSONObject mminfo = format.optJSONObject("mminfo");
                    JSONObject chartDetails = format.optJSONObject("chartDetails");
                    String series = chartDetails.optString("series");

                    JSONObject rlInfo = mminfo.optJSONObject("subFormInfo");
                    JSONObject chartFieldsMapping = fieldValueMapping;

                    if (series.equals("multiseries") && rlInfo != null) {
                        if (!"main_fields".equals(rlInfo.optString("type"))) {
                            String rlId = getFieldId(rlInfo);
                            if (fieldValueMapping.has(rlId)) {
                                JSONObject subformMappingInfo = fieldValueMapping.optJSONObject(rlId);
                                chartFieldsMapping = CommonUtils.cloneJsonObject(subformMappingInfo.optJSONObject("field_mapping"));
                                CommonUtils.mergeJSONObjects(chartFieldsMapping, fieldValueMapping);
                            }
                        }
                    }

                    JSONObject mapping = mminfo.optJSONObject("mapping");
                    JSONArray repeatFields = new JSONArray();
                    addInfo.put("fieldValueMapping", chartFieldsMapping);
                    checkAndAddToUsedFieldsInMapping(repeatFields, mapping, addInfo);
                    addInfo.put("fieldValueMapping", fieldValueMapping);

                    // Groups the chart's fields under the chart's repeat info, as for any repeat
                    // region.
                    addRLFields(fieldsInDocument, rlInfo, repeatFields, addInfo);

                }

                // Conditional blocks name merge fields on the left side, and on the right side
                // through the first entry of its fieldInfo only. A field id not found among the
                // model's main fields is turned into a descriptor by parsing it as a header with
                // getFieldInfo.
                if ("conditional_if_start".equals(type)) {
                    JSONArray conditions = format.optJSONArray("condition");
                    for (int i = 0; i < conditions.length(); i++) {
                        JSONObject condition = conditions.optJSONObject(i);
                        if (condition.has("lhs")) {
                            JSONObject lhs = condition.getJSONObject("lhs");
                            if ("mergeField".equals(lhs.optString("type"))) {
                                String fieldId = lhs.optString("fieldId");
                                JSONObject mminfo = mainFieldsIdMapping.optJSONObject(fieldId);
                                if (mminfo == null) {
                                    mminfo = getFieldInfo(fieldId);
                                }
                                checkAndAddToUsedFields(fieldsInDocument, mminfo, addInfo);
                            }
                        }

                        if (condition.has("rhs")) {
                            JSONObject rhs = condition.getJSONObject("rhs");
                            if (rhs.has("fieldInfo")) {
                                JSONArray fieldInfo = rhs.getJSONArray("fieldInfo");
                                if (fieldInfo.length() > 0) {
                                    JSONObject field = fieldInfo.optJSONObject(0);
                                    String ctype = field.optString("type");
                                    if ("mergeField".equals(ctype)) {
                                        String fieldId = field.optString("fieldId");
                                        JSONObject mminfo = mainFieldsIdMapping.optJSONObject(fieldId);
                                        if (mminfo == null) {
                                            mminfo = getFieldInfo(fieldId);
                                        }
                                        checkAndAddToUsedFields(fieldsInDocument, mminfo, addInfo);
                                    }
                                }
                            }
                        }
                    }
                } else if ("repeat_start".equals(type) && format.has("mminfo")) {
                    // A repeat region runs from its start marker to the range end that DocOpUtil
                    // finds. Its content is scanned as a child with filter data off, and the
                    // results are then grouped. Moving index to paraEnd makes the next search
                    // start after the region, so its inner markers are not counted again at this
                    // level.
                    JSONObject rlinfo = format.getJSONObject("mminfo");
                    int paraEnd = DocOpUtil.getRangeEnd(index, doc);
                    JSONArray repeatFields = MailMergeFieldUtil.getFieldsInDocument(doc, jsonModel, index + 1, paraEnd, settings, false, rlinfo);
                    addRLFields(fieldsInDocument, rlinfo, repeatFields, addInfo);
                    index = paraEnd;
                } else if ("row".equals(type) && format.has("mminfo")) {
                    // A repeating row may span row_count rows. The first getRowEnd call finds the
                    // end of the row after the marker, and each further call continues one past
                    // the previous end; with row_count 3, three chained calls give the end of the
                    // third row. Rows without mminfo skip this branch and may still match the
                    // cell-repeat check below.
                    JSONObject rlinfo = format.getJSONObject("mminfo");
                    int rowCount = rlinfo.optInt("row_count", 1);
                    int rowEnd = DocOpUtil.getRowEnd(index + 1, endIndex, content.toString());
                    for (int i = 1; i < rowCount; i++) {
                        rowEnd = DocOpUtil.getRowEnd(rowEnd + 1, endIndex, content.toString());
                    }
                    JSONArray repeatFields = MailMergeFieldUtil.getFieldsInDocument(doc, jsonModel, index + 1, rowEnd, settings, false, rlinfo);
                    // Fields referenced by the row's fieldInfos belong to the repeat list, so they
                    // are added to repeatFields before grouping.
                    if (format.has("fieldInfos")) {
                        JSONObject fieldInfos = format.optJSONObject("fieldInfos");
                        checkAndAddToUsedFieldsInMapping(repeatFields, fieldInfos, addInfo);
                    }
                    addRLFields(fieldsInDocument, rlinfo, repeatFields, addInfo);
                    index = rowEnd;
                } else if ("table".equals(type) && MailMergeRepeatFieldUtil.isColumnRepeatTable(format)) {
                    // In a column-repeat table, each cell is scanned on its own. A cell whose
                    // column index j falls within a repeat info's column_start to column_end
                    // range, both ends inclusive, is grouped under the first such repeat. Other
                    // cells inherit parentInfo and are merged flat. With one repeat over columns 1
                    // to 2, column 0 stays plain and columns 1 and 2 are grouped.
                    int tableEnd = DocOpUtil.getTableEnd(index + 1, endIndex, content.toString());
                    JSONArray repeatInfos = MailMergeRepeatFieldUtil.getColumnRepeatInfos(format);
                    JSONArray rows = MailMergeRepeatFieldUtil.getRowsInfo(index, tableEnd, content.toString());
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject row = rows.optJSONObject(i);
                        JSONArray cells = row.optJSONArray("cells");
                        for (int j = 0; j < cells.length(); j++) {
                            JSONObject cell = cells.getJSONObject(j);
                            int cellStart = cell.optInt("start");
                            int cellEnd = cell.optInt("end");
                            JSONObject rlinfo = null;
                            for (int k = 0; k < repeatInfos.length(); k++) {
                                JSONObject repeatInfo = repeatInfos.optJSONObject(k);
                                int columnStart = repeatInfo.optInt("column_start");
                                int columnEnd = repeatInfo.optInt("column_end");
                                if (j >= columnStart && j <= columnEnd) {
                                    rlinfo = repeatInfo.optJSONObject("mminfo");
                                    break;
                                }
                            }
                            JSONArray fieldsInCell = getFieldsInDocument(doc, jsonModel, cellStart, cellEnd, settings, false, rlinfo != null ? rlinfo : parentInfo);
                            if (rlinfo != null) {
                                addRLFields(fieldsInDocument, rlinfo, fieldsInCell, addInfo);
                            } else {
                                CommonUtils.mergeJSONArray(fieldsInDocument, fieldsInCell);
                            }
                        }
                    }
                    index = tableEnd;
                } else if ("row".equals(type) && MailMergeRepeatFieldUtil.isCellRepeatRow(doc, index)) {
                    // In a cell-repeat row, each entry of the repeat info gives its own column
                    // range and cells. index jumps to the end of the last entry so those cells are
                    // not scanned again. With no entries, index moves only one past the row
                    // marker.
                    JSONArray rows = MailMergeRepeatFieldUtil.getCellRepeatsInfo(doc, index);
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
                            JSONObject rlinfo = null;
                            if (j >= columnStart && j <= columnEnd) {
                                rlinfo = row.optJSONObject("mminfo");
                            }
                            JSONArray fieldsInCell = getFieldsInDocument(doc, jsonModel, cellStart, cellEnd, settings, false, rlinfo != null ? rlinfo : parentInfo);
                            if (rlinfo != null) {
                                addRLFields(fieldsInDocument, rlinfo, fieldsInCell, addInfo);
                            } else {
                                CommonUtils.mergeJSONArray(fieldsInDocument, fieldsInCell);
                            }
                        }
                        rowEnd = row.optInt("end");
                    }
                    index = rowEnd;
                }

                // Runs for every matched format, rows handled above included, and adds the
                // descriptors referenced from its fieldInfos to the main list.
                if (format.has("fieldInfos")) {
                    JSONObject fieldInfos = format.optJSONObject("fieldInfos");
                    checkAndAddToUsedFieldsInMapping(fieldsInDocument, fieldInfos, addInfo);
                }

                // index may have been moved past a region, so scanning resumes right after it, on
                // a fresh substring.
                lastIndex = index + 1;
                matcher = regex.matcher(content.substring(lastIndex));
            }

            logger.log(Level.WARNING, "Fields present in document content added");
            // Only the outermost call adds settings fields, so recursive scans of regions do not
            // add them again.
            if (parentInfo == null && settings != null) {
                addFieldsUsedInSettings(settings, fieldsInDocument, addInfo);
                logger.log(Level.WARNING, "Fields present in settings added");
            }

            // The model's own filter condition is included only when asked for; recursive calls
            // always pass false.
            if (includeFilterData && jsonModel.getFilterData() != null) {
                JSONObject filterData = jsonModel.getFilterData();
                JSONObject condition = filterData.optJSONObject("condition");
                if (condition != null && condition.has("fieldInfos")) {
                    JSONObject fieldInfos = condition.optJSONObject("fieldInfos");
                    Iterator fieldsIterator = fieldInfos.keys();
                    while (fieldsIterator.hasNext()) {
                        String fieldId = (String) fieldsIterator.next();
                        JSONObject fieldInfo = fieldInfos.optJSONObject(fieldId);
                        checkAndAddToUsedFields(fieldsInDocument, fieldInfo, addInfo);
                    }
                }
                logger.log(Level.WARNING, "Fields present in filter settings added");
            }
            // Duplicates come from repeated fields and overlapping sources; removeDuplicatedFields
            // merges them by id. If an exception is raised earlier, it is logged and the list
            // gathered so far is returned without this step.
            fieldsInDocument = removeDuplicatedFields(fieldsInDocument);
        } catch (Exception e) {
            logger.log(Level.WARNING, "MAILMERGE: EXCEPTION IN getFieldsInDocument. Exception: ", e);
        }
        return fieldsInDocument;
    }

    /**
     * Places the fields found in a repeat region into fieldsInDocument. The repeat info is cloned,
     * so removing filter_data and adding fields do not touch the document's format. Fields of a
     * main-fields repeat are merged flat. For any other repeat, fields that are top-level fields
     * of the model are lifted to the top list, nested repeat entries are processed recursively,
     * and the rest go under a single repeat entry.
     */
    private static void addRLFields(JSONArray fieldsInDocument, JSONObject rlinfo, JSONArray repeatFields, JSONObject addInfo) throws Exception {

        rlinfo = CommonUtils.cloneJsonObject(rlinfo);
        // Fields named in the repeat's filter condition count as used inside the repeat.
        if (rlinfo.has("filter_data")) {
            JSONObject filterData = rlinfo.optJSONObject("filter_data");
            if (filterData.has("condition")) {
                JSONObject condition = filterData.optJSONObject("condition");
                if (condition.has("fieldInfos")) {
                    JSONObject fieldInfos = condition.optJSONObject("fieldInfos");
                    checkAndAddToUsedFieldsInMapping(repeatFields, fieldInfos, addInfo);
                }
            }
            rlinfo.remove("filter_data");
        }

        if ("main_fields".equals(rlinfo.optString("type"))) {
            CommonUtils.mergeJSONArray(fieldsInDocument, repeatFields);
        } else {
            JSONObject mainFieldsIdMapping = addInfo.optJSONObject("mainFieldsIdMapping");
            JSONArray newRLFields = new JSONArray();
            for (int i = 0; i < repeatFields.length(); i++) {
                JSONObject fieldInfo = repeatFields.optJSONObject(i);
                // A field id known among the model's main fields goes to the top list even when it
                // appears inside a repeat.
                if (mainFieldsIdMapping.has(getFieldId(fieldInfo))) {
                    fieldsInDocument.put(fieldInfo);
                } else if (fieldInfo.has("fields")) {
                    JSONArray subFields = fieldInfo.optJSONArray("fields");
                    addRLFields(fieldsInDocument, fieldInfo, subFields, addInfo);
                } else {
                    newRLFields.put(fieldInfo);
                }
            }

            // A repeat entry is added only when it has fields of its own. row_count and
            // column_count describe layout, not data, and are removed.
            if (newRLFields.length() > 0) {
                rlinfo.remove("row_count");
                rlinfo.remove("column_count");

                JSONObject fieldValueMapping = addInfo.optJSONObject("fieldValueMapping");
                // When the active mapping maps this repeat list, the repeat entry is replaced by
                // the descriptor found in the mapping's "mapping" object under its "id". That
                // object is used directly, not cloned, and it receives the fields list.
                if (fieldValueMapping.has(getFieldId(rlinfo))) {
                    JSONObject subformMapInfo = fieldValueMapping.optJSONObject(getFieldId(rlinfo));
                    JSONObject subformMapping = subformMapInfo.optJSONObject("mapping");
                    rlinfo = subformMapping.optJSONObject(subformMapInfo.optString("id"));
                }

                rlinfo.put("fields", newRLFields);
                fieldsInDocument.put(rlinfo);
            }

        }
    }

    /**
     * Walks the shape text paragraph by paragraph and portion by portion, adding each portion's
     * descriptor. A shape without textBody adds nothing, and an error is logged and stops only
     * this shape.
     */
    private static void getFieldsUsedInShape(JSONObject shapeData, JSONArray fieldsInDocument, JSONObject addInfo) {
        try {
            JSONObject textBody = shapeData.optJSONObject("textBody");
            if (textBody != null) {
                JSONArray paras = textBody.optJSONArray("paras");
                for (int i = 0, j = paras.length(); i < j; i++) {
                    JSONArray portions = paras.optJSONObject(i).optJSONArray("portions");
                    for (int k = 0, l = portions.length(); k < l; k++) {
                        JSONObject currentPortion = portions.optJSONObject(k);
                        if (currentPortion.has("mminfo")) {
                            JSONObject mminfo = currentPortion.optJSONObject("mminfo");
                            MailMergeFieldUtil.checkAndAddToUsedFields(fieldsInDocument, mminfo, addInfo);
                        }
                    }
                }
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, "MAILMERGE: EXCEPTION IN getFieldsUsedInShape. shapeData: " + shapeData + " Exception: ", e);
        }
    }

    /**
     * Adds the descriptors referenced in settings: for each operation under "merge", its
     * mf_mapping entries, and under "fill" then "onsubmit", the mf_mapping of store_info,
     * email_info, sign_info and prefill_info. Missing sections are replaced by empty objects, so
     * the lookups simply find nothing. Operations whose value is not an object are skipped.
     */
    private static void addFieldsUsedInSettings(JSONObject settings, JSONArray fieldsInDocument, JSONObject addInfo) throws Exception {
        if (settings == null) {
            return;
        }
        JSONObject mergeSettings = settings.optJSONObject("merge");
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

            JSONObject mfMapping = operationValues.optJSONObject("mf_mapping");
            if (mfMapping != null) {
                Iterator fieldsIterator = mfMapping.keys();
                while (fieldsIterator.hasNext()) {
                    String fieldId = (String) fieldsIterator.next();
                    JSONObject fieldInfo = mfMapping.optJSONObject(fieldId);
                    checkAndAddToUsedFields(fieldsInDocument, fieldInfo, addInfo);
                }
            }
        }

        JSONObject fillSettings = settings.optJSONObject("fill");
        if (fillSettings == null) {
            fillSettings = new JSONObject();
        }
        JSONObject onsubmit = fillSettings.optJSONObject("onsubmit");
        if (onsubmit == null) {
            onsubmit = new JSONObject();
        }

        JSONObject storeInfo = onsubmit.optJSONObject("store_info");
        if (storeInfo != null && storeInfo.has("mf_mapping")) {
            JSONObject mfMapping = storeInfo.optJSONObject("mf_mapping");
            if (mfMapping != null) {
                Iterator fieldsIterator = mfMapping.keys();
                while (fieldsIterator.hasNext()) {
                    String fieldId = (String) fieldsIterator.next();
                    JSONObject fieldInfo = mfMapping.optJSONObject(fieldId);
                    checkAndAddToUsedFields(fieldsInDocument, fieldInfo, addInfo);
                }
            }
        }

        JSONObject emailInfo = onsubmit.optJSONObject("email_info");
        if (emailInfo != null && emailInfo.has("mf_mapping")) {
            JSONObject mfMapping = emailInfo.optJSONObject("mf_mapping");
            if (mfMapping != null) {
                Iterator fieldsIterator = mfMapping.keys();
                while (fieldsIterator.hasNext()) {
                    String fieldId = (String) fieldsIterator.next();
                    JSONObject fieldInfo = mfMapping.optJSONObject(fieldId);
                    checkAndAddToUsedFields(fieldsInDocument, fieldInfo, addInfo);
                }
            }
        }

        JSONObject signInfo = onsubmit.optJSONObject("sign_info");
        if (signInfo != null && signInfo.has("mf_mapping")) {
            JSONObject mfMapping = signInfo.optJSONObject("mf_mapping");
            if (mfMapping != null) {
                Iterator fieldsIterator = mfMapping.keys();
                while (fieldsIterator.hasNext()) {
                    String fieldId = (String) fieldsIterator.next();
                    JSONObject fieldInfo = mfMapping.optJSONObject(fieldId);
                    checkAndAddToUsedFields(fieldsInDocument, fieldInfo, addInfo);
                }
            }
        }

        JSONObject prefillInfo = onsubmit.optJSONObject("prefill_info");
        if (prefillInfo != null && prefillInfo.has("mf_mapping")) {
            JSONObject mfMapping = prefillInfo.optJSONObject("mf_mapping");
            if (mfMapping != null) {
                Iterator fieldsIterator = mfMapping.keys();
                while (fieldsIterator.hasNext()) {
                    String fieldId = (String) fieldsIterator.next();
                    JSONObject fieldInfo = mfMapping.optJSONObject(fieldId);
                    checkAndAddToUsedFields(fieldsInDocument, fieldInfo, addInfo);
                }
            }
        }

    }

    /**
     * Collects the fields used in settings alone, with an empty addInfo. Since there is no field
     * value mapping, descriptors expand only through their own mapping before de-duplication.
     */
    public static JSONArray getFieldsPresentInSettings(JSONObject settings) throws Exception {
        JSONArray fields = new JSONArray();
        addFieldsUsedInSettings(settings, fields, new JSONObject());
        fields = removeDuplicatedFields(fields);
        return fields;
    }

    /**
     * Decides how a descriptor contributes, in this order. Group-by fields expand to the fields
     * they group or aggregate, auto fields to their sequence mappings, and a descriptor with its
     * own mapping to the mapped fields. A descriptor mapped in the active field value mapping
     * expands to those fields. Anything else is added as it is, unless its id is empty.
     */
    private static void checkAndAddToUsedFields(JSONArray fields, JSONObject fieldInfo, JSONObject addInfo) throws Exception {
        // callbackNo counts calls since the marker reset it, not nesting depth, so a mapping with
        // twelve entries also reaches the limit on its later entries. From the eleventh call on,
        // the descriptor's own "mapping" is removed from the object itself and no mapping is
        // followed, which bounds recursion through mapping chains.
        int callbackNo = addInfo.optInt("callbackNo", 1);
        addInfo.put("callbackNo", callbackNo + 1);

        boolean skipMapping = false;
        if (callbackNo > 10) {
            fieldInfo.remove("mapping");
            skipMapping = true;
        }

        if (fieldInfo.has("groupset_info")) {
            checkAndAddToUsedFieldsInGroupByInfo(fields, fieldInfo, addInfo);
            return;
        }

        String type = fieldInfo.optString("type");
        if ("autofield".equals(type)) {
            checkAndAddToUsedFieldsInAutoFields(fields, fieldInfo, addInfo);
            return;
        }

        if (!skipMapping && fieldInfo.has("mapping")) {
            JSONObject mapping = fieldInfo.optJSONObject("mapping");
            checkAndAddToUsedFieldsInMapping(fields, mapping, addInfo);
            return;
        }

        JSONObject fieldValueMapping = addInfo.optJSONObject("fieldValueMapping");
        if (!skipMapping && fieldValueMapping != null && fieldValueMapping.has(getFieldId(fieldInfo))) {
            JSONObject fieldMappingInfo = fieldValueMapping.optJSONObject(getFieldId(fieldInfo));
            JSONObject mapping = fieldMappingInfo.optJSONObject("mapping");
            checkAndAddToUsedFieldsInMapping(fields, mapping, addInfo);
            return;
        }

        String fieldId = getFieldId(fieldInfo);
        // An empty id, as for a descriptor with neither fid nor id, is not added.
        if ("".equals(fieldId)) {
            return;
        }
        fields.put(fieldInfo);
    }

    /**
     * Expands a group-by descriptor into the fields it depends on, adding nothing when the model
     * has no group-by info. Candidate descriptors come from the settings' fieldInfos, narrowed to
     * the current repeat list's own fieldInfos when that list's id is a key there. Ids not found
     * are synthesized as text fields, and each one goes back through checkAndAddToUsedFields.
     */
    private static void checkAndAddToUsedFieldsInGroupByInfo(JSONArray fields, JSONObject fieldInfo, JSONObject addInfo) throws Exception {

        MailMergeDataModel jsonModel = (MailMergeDataModel) addInfo.opt("jsonModel");
        JSONObject groupByInfo = jsonModel.getGroupByInfo();
        if (groupByInfo == null) {
            return;
        }

        JSONObject settings = addInfo.optJSONObject("settings");
        JSONObject parentInfo = addInfo.optJSONObject("parentInfo");
        JSONObject fieldInfos = new JSONObject();
        String subformId = null;
        if (settings != null && settings.has("fieldInfos")) {
            fieldInfos = settings.optJSONObject("fieldInfos");
            // subformId stays null for main-field scans, which selects the mainField section of
            // the group-by info.
            if (parentInfo != null && parentInfo.has("id") && fieldInfos.has(parentInfo.optString("id"))) {
                subformId = parentInfo.optString("id");
                JSONObject subformInfo = fieldInfos.optJSONObject(subformId);
                fieldInfos = subformInfo.optJSONObject("fieldInfos");
            }
        }

        JSONArray fieldIds = MailMergeFieldUtil.getMergeFieldIdsUsedInGroupByField(groupByInfo, fieldInfo, subformId);
        for (int i = 0; i < fieldIds.length(); i++) {
            String fieldId = fieldIds.optString(i);
            JSONObject groupbyField = fieldInfos.optJSONObject(fieldId);
            if (groupbyField == null) {
                groupbyField = MailMergeFieldUtil.getMergeFieldInfo(fieldId);
            }
            checkAndAddToUsedFields(fields, groupbyField, addInfo);
        }
    }

    /**
     * Lists the field ids a group-by descriptor depends on. A GroupedField names its group set
     * directly; an AggregateField names one only when it is based on a GroupSet, and otherwise the
     * id stays empty. From the data source of the main or subform section, every aggregateFields
     * entry contributes its fieldToAggregate. A group set that is found adds each groupByField and
     * its own aggregated fields. Any error is logged and yields an empty array.
     */
    public static JSONArray getMergeFieldIdsUsedInGroupByField(JSONObject groupbyInfo, JSONObject mminfo, String subformId) {
        try {
            JSONObject groupsetInfo = mminfo.optJSONObject("groupset_info");
            String type = groupsetInfo.optString("fieldType");
            String groupsetId = "";

            if (type.equals("GroupedField")) {
                groupsetId = groupsetInfo.optString("groupSetId");
            } else if (type.equals("AggregateField")) {
                JSONObject basedOn = groupsetInfo.optJSONObject("basedOn");
                String source = basedOn.optString("source");
                if (source.equals("GroupSet")) {
                    JSONObject gsInfo = basedOn.optJSONObject("groupsetInfo");
                    groupsetId = gsInfo.optString("id");
                }
            }

            JSONObject dataSource;
            JSONObject groupset;
            if (subformId != null) {
                JSONObject subform = groupbyInfo.optJSONObject("subForm");
                JSONObject subformData = subform.optJSONObject(subformId);
                dataSource = subformData.optJSONObject("dataSource");
                JSONObject groupSets = subformData.optJSONObject("groupSets");
                groupset = groupSets.optJSONObject(groupsetId);
            } else {
                JSONObject mainField = groupbyInfo.optJSONObject("mainField");
                dataSource = mainField.optJSONObject("dataSource");
                JSONObject groupSets = mainField.optJSONObject("groupSets");
                groupset = groupSets.optJSONObject(groupsetId);
            }

            // The aggregates of the whole data source are included whether or not a group set is
            // found.
            JSONObject aggregateFields = dataSource.optJSONObject("aggregateFields");
            JSONArray fieldsUsed = new JSONArray();
            Iterator<String> keys = aggregateFields.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject field = aggregateFields.optJSONObject(key);
                String fieldToAggregate = field.optString("fieldToAggregate");
                fieldsUsed.put(fieldToAggregate);
            }

            if (groupset != null) {
                JSONArray groupByMapping = groupset.optJSONArray("groupByMapping");
                for (int i = 0; i < groupByMapping.length(); i++) {
                    JSONObject mapping = groupByMapping.optJSONObject(i);
                    String groupByField = mapping.optString("groupByField");
                    fieldsUsed.put(groupByField);
                }

                JSONObject aggFields = groupset.optJSONObject("aggregateFields");
                if (aggFields != null) {
                    keys = aggFields.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        JSONObject field = aggFields.optJSONObject(key);
                        String fieldToAggregate = field.optString("fieldToAggregate");
                        fieldsUsed.put(fieldToAggregate);
                    }
                }
            }

            JSONArray outputArray = new JSONArray();
            for (int i = 0; i < fieldsUsed.length(); i++) {

                // Entries may be written as marker-wrapped names; removing the markers leaves bare
                // ids, so Amount between markers becomes "Amount". Ids may repeat in the result.
                String field = fieldsUsed.getString(i).replaceAll("" + UNICODE.MERGE_START.getCode(), "");
                field = field.replaceAll("" + UNICODE.MERGE_END.getCode(), "");
                outputArray.put(field);
            }
            return outputArray;
        } catch (Exception ex) {
            logger.log(Level.WARNING, "MAILMERGE: EXCEPTION IN getMergeFieldIdsUsedInGroupByField. Exception: ", ex);
        }
        return new JSONArray();
    }

    /**
     * Mapping values are either full descriptors, which are processed as they are, or plain
     * strings. For a string, the key is the display name and the value the id: {"Total":"f7"}
     * becomes {"id":"f7","display_name":"Total","type":"text"}. A null mapping adds nothing.
     */
    private static void checkAndAddToUsedFieldsInMapping(JSONArray fields, JSONObject mapping, JSONObject addInfo) throws Exception {
        if (mapping == null) {
            return;
        }

        Iterator it = mapping.keys();
        while (it.hasNext()) {
            String key = (String) it.next();
            Object value = mapping.opt(key);
            if (CommonUtils.isJSONObject(value)) {
                JSONObject mminfo = (JSONObject) value;
                checkAndAddToUsedFields(fields, mminfo, addInfo);
            } else {
                String fieldId = value.toString();
                JSONObject mminfo = new JSONObject();
                mminfo.put("id", fieldId);
                mminfo.put("display_name", key);
                mminfo.put("type", "text");
                checkAndAddToUsedFields(fields, mminfo, addInfo);
            }
        }
    }

    /**
     * Follows only doc_sequence_number auto fields, through each one's mf_mapping; an entry
     * without mf_mapping adds nothing.
     */
    private static void checkAndAddToUsedFieldsInAutoFields(JSONArray fields, JSONObject afMapping, JSONObject addInfo) throws Exception {
        JSONObject docSequenceFields = afMapping.optJSONObject("doc_sequence_number");
        if (docSequenceFields != null) {
            Iterator it = docSequenceFields.keys();
            while (it.hasNext()) {
                String name = (String) it.next();
                JSONObject docSequenceField = docSequenceFields.optJSONObject(name);

                JSONObject mf_mapping = docSequenceField.optJSONObject("mf_mapping");
                if (mf_mapping != null) {
                    checkAndAddToUsedFieldsInMapping(fields, mf_mapping, addInfo);
                }
            }
        }
    }

    /**
     * Keeps the first descriptor seen for each id, in first-seen order, with uniqueMapping
     * recording its index in newFields. When a later duplicate or the kept entry has child
     * "fields", the later list is merged into the kept entry's list through
     * CommonUtils.mergeJSONArray and de-duplicated recursively, so a repeat list found in two
     * regions ends up as one entry. The kept object is changed in place, and the other properties
     * of later duplicates are ignored.
     */
    private static JSONArray removeDuplicatedFields(JSONArray fields) throws Exception {
        JSONArray newFields = new JSONArray();
        JSONObject uniqueMapping = new JSONObject();
        for (int i = 0; i < fields.length(); i++) {
            JSONObject fieldInfo = fields.optJSONObject(i);
            String fieldId = getFieldId(fieldInfo);
            if (!uniqueMapping.has(fieldId)) {
                uniqueMapping.put(fieldId, newFields.length());
                newFields.put(fieldInfo);
            } else {
                int fieldIdx = uniqueMapping.optInt(fieldId);
                JSONObject oldFieldInfo = newFields.optJSONObject(fieldIdx);
                if (fieldInfo.has("fields") || oldFieldInfo.has("fields")) {
                    JSONArray oldSubFields = oldFieldInfo.optJSONArray("fields");
                    if (oldSubFields == null) {
                        oldSubFields = new JSONArray();
                    }
                    JSONArray newSubFields = fieldInfo.optJSONArray("fields");
                    if (newSubFields == null) {
                        newSubFields = new JSONArray();
                    }
                    CommonUtils.mergeJSONArray(oldSubFields, newSubFields);
                    oldFieldInfo.put("fields", removeDuplicatedFields(oldSubFields));
                }
            }
        }
        return newFields;
    }

    /**
     * Renames merge field references in a document, using fieldMapping to map existing field ids
     * to new descriptors. Every delete or insert on the content string is mirrored on the style
     * list to keep them index-aligned. Merge field ranges get new visible text and a new
     * descriptor, and repeat regions, rows and cells keep their type and filter. Images point at
     * the field through a mapping, and shapes and table columns are updated as well. Errors are
     * logged and fileContent is returned.
     */
    public static JSONObject replaceProperFieldNames(JSONObject fileContent, JSONObject fieldMapping) {
        try {
            logger.log(Level.INFO, "MAILMERGE replaceProperFieldNames CALLED");
            Doc doc = DocOpUtil.docObj(fileContent);
            StringBuilder content = doc.getContentString();
            List styles = doc.getFormatArray();
            String pattern = UNICODE.FIELD_START.getCode() + "|" + UNICODE.IMAGE.getCode() + "|" + UNICODE.TABLE.getCode() + "|" + UNICODE.ROW.getCode()
                    + "|" + UNICODE.CELL.getCode();
            String endPattern = String.valueOf(UNICODE.FIELD_END.getCode());
            Pattern regex = Pattern.compile(pattern);
            Matcher matcher = regex.matcher(content);
            // lastModified is the content offset at which the current substring matcher starts;
            // adding it to each match position gives the real index.
            int lastModified = 0;
            while (matcher.find()) {
                int index = matcher.start() + lastModified;
                JSONObject format = (JSONObject) styles.get(index);
                String type = format.optString("type");
                if (format.has("mminfo")) {
                    JSONObject mminfo = format.getJSONObject("mminfo");
                    String fieldId = MailMergeFieldUtil.getFieldId(mminfo);
                    if (fieldMapping.has(fieldId)) {
                        JSONObject fieldInfo = fieldMapping.getJSONObject(fieldId);
                        if ("mergeField".equals(type)) {

                            // A merge field range runs from its start marker to the first
                            // field-end marker after it. Both ends must carry the same style id;
                            // otherwise the range is logged as corrupted and left alone.
                            int rangeEndIndex = content.indexOf(endPattern, index);
                            JSONObject rangeEndFormat = (JSONObject) styles.get(rangeEndIndex);
                            String rangeStartId = format.optString("id");
                            String rangeEndId = rangeEndFormat.optString("id");

                            if (rangeStartId.equals(rangeEndId)) {
                                // Only the character right after the range start and the one right
                                // before the range end are kept, and everything between them is
                                // removed. With the start at 10 and the end at 16, positions 12 to
                                // 14 are deleted and the new name is inserted from 12, with a null
                                // style for each new character. A range whose end directly follows
                                // its start has nothing to rename and is only logged.
                                if (index != rangeEndIndex - 1) {
                                    int mergeStart = index + 1;
                                    int mergeEnd = rangeEndIndex - 1;
                                    content.delete(mergeStart + 1, mergeEnd);
                                    styles.subList(mergeStart + 1, mergeEnd).clear();

                                    // The inserted text is the new display name with its group
                                    // prefix and no merge markers; the characters kept at
                                    // positions 11 and 15 in the example stay on either side of
                                    // it.
                                    String fieldName = MailMergeFieldUtil.getFieldName(fieldInfo);

                                    int fieldIndex = mergeStart + 1;
                                    for (int i = 0; i < fieldName.length(); i++) {
                                        content.insert(fieldIndex + i, fieldName.charAt(i));
                                        styles.add(fieldIndex + i, null);
                                    }
                                    format.put("mminfo", fieldInfo);
                                } else {
                                    logger.log(Level.INFO, "MAILMERGE: EMPTY FIELD RANGES PRESENT");
                                }

                            } else {
                                logger.log(Level.INFO, "MAILMERGE: FIELD CORRUPTED");
                            }
                        } else if ("repeat_start".equals(type) || "row".equals(type) || "cell".equals(type)) {
                            // Repeat regions, rows and cells keep their existing type, which is
                            // written onto the mapping entry itself before it is stored with any
                            // filter_data carried over.
                            fieldInfo.put("type", mminfo.optString("type"));
                            setNewMMInfo(format, "mminfo", fieldInfo);
                        } else if ("image".equals(type)) {
                            // The image source becomes the existing field id between merge
                            // markers, and the new descriptor is reached through a one-entry
                            // mapping keyed by that id. A missing list_type gives null, which put
                            // leaves out.
                            String src = UNICODE.MERGE_START.getCode() + fieldId + UNICODE.MERGE_END.getCode();
                            format.put("src", src);
                            JSONObject mapping = new JSONObject();
                            mapping.put(fieldId, fieldInfo);
                            JSONObject imgMminfo = new JSONObject();
                            imgMminfo.put("mapping", mapping);
                            imgMminfo.put("type", fieldInfo.optString("type"));
                            imgMminfo.put("list_type", fieldInfo.optString("list_type", null));
                            format.put("mminfo", imgMminfo);
                        }
                    } else {
                        logger.log(Level.INFO, "MAILMERGE: FIELD MAPPING NOT PRESENT. FORMAT {0}", new Object[]{format});
                    }
                } else if (format.has("mminfos")) {
                    // Shapes keep their fields in text portions, which are handled per shape or
                    // per member of a shape group.
                    JSONObject shapeData = format.getJSONObject("shapeData");
                    if (shapeData.has("shapes")) {
                        JSONArray shapes = shapeData.getJSONArray("shapes");
                        for (int i = 0, j = shapes.length(); i < j; i++) {
                            JSONObject currentShapeData = shapes.getJSONObject(i);
                            replaceProperFieldNamesInShape(currentShapeData, fieldMapping);
                        }
                    } else {
                        replaceProperFieldNamesInShape(shapeData, fieldMapping);
                    }

                } else if ("table".equals(type)) {
                    // Table columns can carry repeat descriptors; they receive the new info with
                    // their existing type and filter kept.
                    JSONArray cols = format.optJSONArray("cols");
                    for (int i = 0; i < cols.length(); i++) {
                        JSONObject col = cols.optJSONObject(i);
                        if (col.has("mminfo")) {
                            JSONObject mminfo = col.getJSONObject("mminfo");
                            String fieldId = MailMergeFieldUtil.getFieldId(mminfo);
                            if (fieldMapping.has(fieldId)) {
                                JSONObject fieldInfo = fieldMapping.getJSONObject(fieldId);
                                fieldInfo.put("type", mminfo.optString("type"));
                                setNewMMInfo(col, "mminfo", fieldInfo);
                            }
                        }
                    }
                }

                styles.set(index, format);
                // All edits happen after index, so offsets before it stay valid; the new matcher
                // starts one past index on the edited content.
                matcher = regex.matcher(content.substring(index + 1));
                lastModified = index + 1;
            }
            // Content and styles are written back only after the whole scan is done.
            fileContent.put("content", content.toString());
            fileContent.put("styles", CommonUtils.convertListToJSONArray(styles));
        } catch (Exception e) {
            logger.log(Level.WARNING, "MAILMERGE: EXCEPTION IN replaceProperFieldNames Exception: ", e);
        }
        logger.log(Level.INFO, "MAILMERGE: replaceProperFieldNames COMPLETED");
        return fileContent;
    }

    /**
     * Stores mminfo under key and carries over filter_data from the descriptor it replaces. In
     * that case a clone is stored, so the shared mapping entry gets no filter; without a previous
     * filter, the given object itself is stored.
     */
    private static void setNewMMInfo(JSONObject format, String key, JSONObject mminfo) throws Exception {
        if (format.has(key)) {
            JSONObject oldmminfo = format.optJSONObject(key);
            if (oldmminfo != null && oldmminfo.has("filter_data")) {
                mminfo = CommonUtils.cloneJsonObject(mminfo);
                mminfo.put("filter_data", oldmminfo.opt("filter_data"));
            }
        }
        format.put(key, mminfo);
    }

    /**
     * Portions whose mminfo id is in fieldMapping get the new info, and the old full name in their
     * text is replaced by the new one. Errors are logged.
     */
    public static void replaceProperFieldNamesInShape(JSONObject shapeData, JSONObject fieldMapping) {
        try {
            JSONObject textBody = shapeData.optJSONObject("textBody");
            if (textBody != null) {
                JSONArray paras = textBody.getJSONArray("paras");
                for (int i = 0, len = paras.length(); i < len; i++) {
                    JSONArray portions = paras.getJSONObject(i).getJSONArray("portions");
                    for (int j = 0, k = portions.length(); j < k; j++) {
                        JSONObject portionInfo = portions.getJSONObject(j);
                        String text = portionInfo.optString("t");
                        if (text != null && portionInfo.has("mminfo")) {
                            JSONObject mminfo = portionInfo.getJSONObject("mminfo");
                            String fieldId = MailMergeFieldUtil.getFieldId(mminfo);
                            if (fieldMapping.has(fieldId)) {
                                JSONObject fieldInfo = fieldMapping.getJSONObject(fieldId);
                                // The old full name is built from the portion's current
                                // descriptor, group prefix included, and replace swaps every
                                // occurrence of it in the text.
                                String fieldName = MailMergeFieldUtil.getFullFieldName(mminfo);
                                if (text.indexOf(fieldName) != -1) {
                                    String newFieldName = MailMergeFieldUtil.getFullFieldName(fieldInfo);
                                    text = text.replace(fieldName, newFieldName);
                                }
                                // The descriptor is replaced even when the old name is not in the
                                // text, and the portion then holds the mapping entry object
                                // itself.
                                portionInfo.put("t", text);
                                portionInfo.put("mminfo", fieldInfo);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, "MAILMERGE: EXCEPTION IN replaceProperFieldNamesInShape. Exception: ", e);
        }
    }

    /**
     * Lists the merge field types that have a matching fillable subtype; getFillableFieldInfo uses
     * "singleline" for every type not listed here, such as "website" or "checkbox".
     */
    public static final HashMap<String, String> MERGEFIELD_FILLABLEFIELD_TYPE_MAP = new HashMap<String, String>() {
        {
            put("text", "singleline");
            put("image", "image");
            put("number", "number");
            put("email", "email");
            put("date", "date");
        }
    };

    /**
     * Turns every merge field and merge image in a template into a fillable field and records how
     * each one maps back. fillSettings is changed in place: onsubmit.prefill_info and its
     * mf_mapping, field_map and fillable_field_map are created when missing. For each converted
     * field, mf_mapping stores its descriptor by id, field_map maps the new style id to the
     * marker-wrapped field id, and fillable_field_map gets an entry for the style id.
     */
    public static JSONObject getReplacedContentForFillableTemplate(DocumentDetailsBean userBean, JSONObject fileContent, JSONObject fillSettings) throws Exception {
        if (!fillSettings.has("onsubmit")) {
            fillSettings.put("onsubmit", new JSONObject());
        }
        JSONObject onsubmit = fillSettings.optJSONObject("onsubmit");

        if (!onsubmit.has("prefill_info")) {
            onsubmit.put("prefill_info", new JSONObject());
        }
        JSONObject prefillInfo = onsubmit.optJSONObject("prefill_info");

        if (!prefillInfo.has("mf_mapping")) {
            prefillInfo.put("mf_mapping", new JSONObject());
        }
        JSONObject mfMapping = prefillInfo.optJSONObject("mf_mapping");

        if (!prefillInfo.has("field_map")) {
            prefillInfo.put("field_map", new JSONObject());
        }
        JSONObject fieldMap = prefillInfo.optJSONObject("field_map");

        if (!prefillInfo.has("fillable_field_map")) {
            prefillInfo.put("fillable_field_map", new JSONObject());
        }
        JSONObject fillableFieldMap = prefillInfo.optJSONObject("fillable_field_map");

        Doc doc = DocOpUtil.docObj(fileContent);
        StringBuilder content = doc.getContentString();
        List styles = doc.getFormatArray();
        String pattern = UNICODE.FIELD_START.getCode() + "|" + UNICODE.IMAGE.getCode();
        String endPattern = String.valueOf(UNICODE.FIELD_END.getCode());
        Pattern regex = Pattern.compile(pattern);
        Matcher matcher = regex.matcher(content);
        int lastModified = 0;
        while (matcher.find()) {
            int index = matcher.start() + lastModified;
            JSONObject format = (JSONObject) styles.get(index);
            String type = format.optString("type");
            if (format.has("mminfo")) {
                JSONObject mminfo = format.getJSONObject("mminfo");
                // A random style id ties together the parts of one converted field and its entries
                // in the maps.
                String styleId = CommonUtils.getRandomString();

                if ("mergeField".equals(type)) {

                    // The format of the first character inside the range must be read before the
                    // range is deleted; it becomes the format of the first character of the new
                    // text.
                    JSONObject textFormat = (JSONObject) styles.get(index + 1);
                    int endIndex = content.indexOf(endPattern, index);

                    // The whole range, from the start marker to its end marker, is replaced by a
                    // field-start marker with the fillable format, then the full field name with
                    // its merge markers, then a field-end marker with the matching end format. For
                    // a field named City this makes 1 + 6 + 1 characters starting at index. Only
                    // the first character of the name gets a format; the rest get null.
                    content.delete(index, endIndex + 1);
                    styles.subList(index, endIndex + 1).clear();

                    content.insert(index, String.valueOf(UNICODE.FIELD_START.getCode()));
                    styles.add(index, getFillableFieldFormat(styleId, format));

                    String fieldName = MailMergeFieldUtil.getFullFieldName(mminfo);
                    textFormat.put("cls", "fillablefield");
                    textFormat.put("fieldinfo", styleId);
                    // fieldName always includes the two merge marker characters, so charAt(0)
                    // exists even for an empty name.
                    content.insert(index + 1, fieldName.charAt(0));
                    styles.add(index + 1, textFormat);

                    int i;
                    for (i = 1; i < fieldName.length(); i++) {
                        content.insert(index + 1 + i, fieldName.charAt(i));
                        styles.add(index + 1 + i, null);
                    }
                    content.insert(index + 1 + i, String.valueOf(UNICODE.FIELD_END.getCode()));
                    styles.add(index + 1 + i, getFillableFieldEndFormat(styleId));
                } else if ("image".equals(type)) {
                    // Merge images stay where they are; their format becomes a fillable image with
                    // an empty source and loses mminfo.
                    format.put("id", styleId);
                    format.put("src", "");
                    format.put("cls", "fillablefield");
                    format.put("ffInfo", getImageFillableFieldInfo(mminfo));
                    format.remove("mminfo");
                }
                // Both merge fields and images are recorded by field id, so a later field with the
                // same id overwrites the earlier descriptor in mf_mapping.
                String fieldId = MailMergeFieldUtil.getFieldId(mminfo);
                mfMapping.put(fieldId, mminfo);

                String value = UNICODE.MERGE_START.getCode() + fieldId + UNICODE.MERGE_END.getCode();
                fieldMap.put(styleId, value);
                fillableFieldMap.put(styleId, new JSONObject().put("2", ""));
            }
            // The start marker just inserted sits at index, so restarting one past index does not
            // match it again, and the inserted end marker is not in the pattern.
            matcher = regex.matcher(content.substring(index + 1));
            lastModified = index + 1;
        }
        fileContent.put("content", content.toString());
        fileContent.put("styles", CommonUtils.convertListToJSONArray(styles));
        return fileContent;
    }

    /**
     * Returns a clone of the range start format with mminfo removed and the fillable text-input
     * properties added; its name is the merge field's id.
     */
    private static JSONObject getFillableFieldFormat(String styleId, JSONObject rangeFormat) throws Exception {
        JSONObject mminfo = rangeFormat.getJSONObject("mminfo");
        JSONObject format = CommonUtils.cloneJsonObject(rangeFormat);
        format.remove("mminfo");
        format.put("type", "fillablefield");
        format.put("id", styleId);
        format.put("disabled", false);
        format.put("name", MailMergeFieldUtil.getFieldId(mminfo));
        format.put("ffInfo", getFillableFieldInfo(mminfo));
        format.put("ffType", "textinput");
        format.put("mandatory", false);
        return format;
    }

    /**
     * Sets the text input properties: the subtype from the type map, an empty value and format,
     * and a maxLength of 30.
     */
    private static JSONObject getFillableFieldInfo(JSONObject mminfo) throws Exception {
        JSONObject ffInfo = new JSONObject();
        String mfType = mminfo.optString("type");
        String fftype = MERGEFIELD_FILLABLEFIELD_TYPE_MAP.getOrDefault(mfType, "singleline");
        ffInfo.put("subType", fftype);
        ffInfo.put("value", "");
        ffInfo.put("format", "");
        ffInfo.put("maxLength", 30);
        return ffInfo;
    }

    /**
     * Builds the fillable info for an image; its random id is separate from the style id set on
     * the image format.
     */
    private static JSONObject getImageFillableFieldInfo(JSONObject mminfo) throws Exception {
        JSONObject ffInfo = new JSONObject();
        ffInfo.put("subType", "image");
        ffInfo.put("value", "");
        ffInfo.put("id", CommonUtils.getRandomString());
        ffInfo.put("disabled", false);
        ffInfo.put("fitType", "fixed");
        ffInfo.put("name", MailMergeFieldUtil.getFieldId(mminfo));
        return ffInfo;
    }

    /**
     * Builds the closing format; its id equals the id of the matching start format.
     */
    private static JSONObject getFillableFieldEndFormat(String styleId) throws Exception {
        JSONObject format = new JSONObject();
        format.put("type", "fillablefield");
        format.put("id", styleId);
        return format;
    }

    /**
     * Logs the field count with the integration name, plus one extra line when the count exceeds
     * 200, or else when it exceeds 100. Errors here are swallowed, so the caller is never
     * affected.
     */
    public static void printFieldLength(JSONArray fields, int source) {
        try {
            if(fields != null) {
                int fieldsLen = fields.length();
                String integName = MailMergeDataModel.getIntegrationName(source);
                logger.log(Level.INFO, "MAILMERGE: FIELDS LENGTH: {0} INTEGRATION NAME: {1}", new Object[]{fieldsLen, integName});
                if (fieldsLen > 200) {
                    logger.log(Level.INFO, "MAILMERGE: FIELDS LENGTH MORE THAN 200 LENGTH: {0} INTEGRATION NAME: {1}", new Object[]{fieldsLen, integName});
                } else if (fieldsLen > 100) {
                    logger.log(Level.INFO, "MAILMERGE: FIELDS LENGTH MORE THAN 100 LENGTH: {0} INTEGRATION NAME: {1}", new Object[]{fieldsLen, integName});
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds the storage path of the field list, kept per resource id: rid "r1" gives
     * "r1/mailmerge/mergefields.json".
     */
    private static String getDFileName(String rid) {
        return rid + "/mailmerge/mergefields.json";
    }

    /**
     * Stores the field list. When the fields, the repeat-list names and the repeat-list fields are
     * all null or empty, the stored file is deleted instead. Otherwise the bean is validated and
     * its JSON is written, with String.getBytes using the platform default charset. Returns the
     * validated bean, or the bean as given when deleting.
     */
    public static MailMergeFieldsResponseBean saveMergeFields(DocumentDetailsBean userBean, MailMergeFieldsResponseBean fieldsInfo) throws Exception {
        String zuid = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        String rid = userBean.getResourceId();
        if ((fieldsInfo.getFields() == null || fieldsInfo.getFields().length() == 0) && (fieldsInfo.getRLNames() == null || fieldsInfo.getRLNames().length() == 0)
                && (fieldsInfo.getRLFields() == null || fieldsInfo.getRLFields().length() == 0)) {
            logger.log(Level.INFO, "FIELDS LENGTH IS 0 DELETING THE FILE", new Object[]{zuid, docId});
            MailMergeFieldUtil.deleteMergeFields(userBean);
        } else {
            fieldsInfo = MailMergeFieldUtil.validateFields(fieldsInfo, null);
            logger.log(Level.INFO, "ZUID: {0} DOCID: {1} MAILMERGE: SAVE DFILE DATA CALLED", new Object[]{zuid, docId});
            boolean saveRes = ZWApiFactory.getInstance().getZWFileApi(userBean).addDFile(zuid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER, MailMergeFieldUtil.getDFileName(rid),
                    fieldsInfo.toJSON().toString().getBytes(), true);
            logger.log(Level.INFO, "ZUID: {0} DOCID: {1} MAILMERGE: SAVE DFILE DATA RESPONSE {2}", new Object[]{zuid, docId, saveRes});
        }
        return fieldsInfo;
    }

    /**
     * Returns true when the stored field list exists for this document and resource.
     */
    public static boolean isMergeFieldExists(DocumentDetailsBean userBean) throws Exception {
        String ownerZuid = userBean.getOwnerZuidString();
        return ZWApiFactory.getInstance().getZWFileApi(userBean).isDFileExist(ownerZuid, userBean.getDocumentId(), WriterConstants.ZFS.SERVICETYPE_WRITER,
                MailMergeFieldUtil.getDFileName(userBean.getResourceId()));
    }

    /**
     * Returns the JSON form of the bean that getMergeFields reads.
     */
    public static JSONObject getMergeFieldsAsJSON(DocumentDetailsBean userBean) {
        MailMergeFieldsResponseBean fieldsInfo = getMergeFields(userBean);
        return fieldsInfo != null ? fieldsInfo.toJSON() : null;
    }

    /**
     * Reads the stored field list. A missing or empty file gives a bean with an empty fields
     * array. Content stored as a bare JSON array is wrapped as the fields list and saved back in
     * object form, which also validates it; object content is parsed into the bean directly. new
     * String uses the platform default charset. Errors are logged and the bean reached so far is
     * returned.
     */
    public static MailMergeFieldsResponseBean getMergeFields(DocumentDetailsBean userBean) {
        String currentUserZuid = null, authorId = null;
        String docId = "-1L";
        MailMergeFieldsResponseBean fieldsInfo = new MailMergeFieldsResponseBean(new JSONArray(), null, null);
        try {
            authorId = userBean.getOwnerZuidString();
            currentUserZuid = userBean.getCurrentUserZuidString();
            docId = userBean.getDocumentId();
            String rid = userBean.getResourceId();

            if (!isMergeFieldExists(userBean)) {
                return fieldsInfo;
            }
            logger.log(Level.INFO, "ZUID: {0} DOCID: {1} MAILMERGE: READ MAILMERGE DATA CALLED FOR {2}", new Object[]{currentUserZuid, docId, rid});

            byte[] b = ZWApiFactory.getInstance().getZWFileApi(userBean).getDFile(authorId, docId, WriterConstants.ZFS.SERVICETYPE_WRITER,
                    MailMergeFieldUtil.getDFileName(rid));
            if (b != null && b.length > 0) {
                String jsonCont = new String(b);
                if (jsonCont.startsWith("[")) {
                    JSONArray fields = new JSONArray(jsonCont);
                    fieldsInfo = new MailMergeFieldsResponseBean(fields, null, null);
                    logger.log(Level.INFO, "OLD FIELD FORMAT SAVING TO NEW");
                    MailMergeFieldUtil.saveMergeFields(userBean, fieldsInfo);
                } else {
                    fieldsInfo = new MailMergeFieldsResponseBean(new JSONObject(jsonCont));
                }
            }
            return fieldsInfo;
        } catch (Exception e) {
            logger.log(Level.WARNING, "ZUID: " + currentUserZuid + " DOCID: " + docId + " MAILMERGE:EXCEPTION IN READING MAILMERGE DATA Exception: ", e);
        }
        return fieldsInfo;
    }

    /**
     * A missing file counts as already deleted and returns true; otherwise the result of the
     * delete-without-retention call is returned.
     */
    public static boolean deleteMergeFields(DocumentDetailsBean userBean) throws Exception {
        String ownerZuid = userBean.getOwnerZuidString();
        String docId = userBean.getDocumentId();
        logger.log(Level.INFO, "ZUID: {0} DOCID: {1} MAILMERGE: DELETE DFILE CALLED", new Object[]{ownerZuid, docId});
        if (!isMergeFieldExists(userBean)) {
            logger.log(Level.INFO, "MAILMERGE: DFILE NOT PRESENT.");
            return true;
        }
        boolean response = ZWApiFactory.getInstance().getZWFileApi(userBean).deleteDFileWithoutRetention(ownerZuid, docId, WriterConstants.ZFS.SERVICETYPE_WRITER,
                MailMergeFieldUtil.getDFileName(userBean.getResourceId()));
        logger.log(Level.INFO, "ZUID: {0} DOCID: {1} MAILMERGE: DELETE DFILE COMPLETED. RESPONSE {2}", new Object[]{ownerZuid, docId, response});
        return response;
    }

    /**
     * Builds a FieldMappingInfo from its JSON form.
     */
    public static FieldMappingInfo getFieldMappingInfo(JSONObject json) {
        return new FieldMappingInfo(json);
    }

}
