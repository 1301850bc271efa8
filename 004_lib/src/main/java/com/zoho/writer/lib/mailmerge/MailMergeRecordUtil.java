/*
 * Supplies the record side of mail merge: it picks the record cap for remote or logged-in users,
 * resolves a field's text for one record, expands bracketed date tokens, filters records by an
 * index range or by a boolean pattern of per-field conditions, fills group-by aggregate fields,
 * and reshapes webhook payloads into merge data. Field resolution recurses through
 * MailMergeFieldUtil.replaceFieldsInText when a field is defined by a mapping, and a shared info
 * JSONObject carries the base field id and a call counter across that recursion. Condition
 * filtering runs in two passes: executeCondition writes a boolean "result" into each condition
 * object, then evalConditions reads those results by one-based index from the pattern string. All
 * methods are static and keep no state besides the loggers and operand lists.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.MailMergeConstants;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.model.ServerJSHandler;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.DocumentUtil;
import com.zoho.writer.lib.util.FieldMappingInfo;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.MailMergeUtil;
import com.zoho.writer.lib.util.UserUtils;
import com.zoho.writer.lib.util.ZWDateTime;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class MailMergeRecordUtil {
	private static Logger logger = Logger.getLogger(MailMergeRecordUtil.class.getName());
	private static final Logger LOGGER = Logger.getLogger(MailMergeRecordUtil.class.getName());
	/**
	 * Operators that, for a field with date info, still go to the plain text comparison instead of
	 * the date comparison.
	 */
	private static final ArrayList<String> TEXT_DATE_FILTER_OPERANDS = new ArrayList<String>(
			Arrays.asList("Is Empty", "Is Not Empty"));
	/**
	 * Operators that never use date comparison; a date field paired with one of these falls back
	 * to text comparison in executeCondition.
	 */
	private static final ArrayList<String> UNALLOWED_DATE_FILTER_OPERANDS = new ArrayList<String>(Arrays.asList(
			"Contains", "Contains-IC", "Does not Contain", "Does not Contain-IC", "Begins With", "Begins with-IC",
			"Ends With", "Ends With-IC", "Is-IC", "Is not-IC"));

	/**
	 * Chooses the record cap from the current user: a ZUID of "-1" gets the remote limit, any
	 * other ZUID the login limit.
	 */
	public static int getRecordLimit() {
		if ("-1".equals(UserUtils.getZUID())) {
			return MailMergeConstants.PROPERTY_FILE.MAILMERGE_RECORD_LIMIT_REMOTE;
		}
		return MailMergeConstants.PROPERTY_FILE.MAILMERGE_RECORD_LIMIT_LOGIN;
	}

	/**
	 * Same choice as the overload above, but taken from the bean's remote flag rather than the
	 * current user.
	 */
	public static int getRecordLimit(DocumentDetailsBean userBean) {
		return userBean.isRemote() ? MailMergeConstants.PROPERTY_FILE.MAILMERGE_RECORD_LIMIT_REMOTE
				: MailMergeConstants.PROPERTY_FILE.MAILMERGE_RECORD_LIMIT_LOGIN;
	}

	/**
	 * Counts records; when the info object carries RECORD_IDS, the count is the number of
	 * comma-separated ids instead, with spaces around commas ignored. For example "4, 7,9" gives
	 * 3, whatever the model's own record length. An empty RECORD_IDS string still gives 1, since
	 * splitting an empty string yields one element.
	 */
	public static int getRecordLength(MailMergeDataModel jsonModel) throws Exception {
		int recordsSize = jsonModel.getRecordLength();
		JSONObject addInfo = jsonModel.getInfo();
		if (addInfo.has("RECORD_IDS")) {
			String recordIds = addInfo.optString("RECORD_IDS");
			recordsSize = recordIds.split("\\s*,\\s*").length;
		}
		return recordsSize;
	}

	/**
	 * Resolves a field by id using the document's mapping: a merge-field mapping entry wins, then
	 * a doc_sequence_number auto-field entry converted to mapping form; if neither exists, or no
	 * mapping info is passed, the raw value is read from the record as text.
	 */
	public static String getFieldvalue(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, JSONObject record,
			String fieldId, FieldMappingInfo fieldMappingInfo) throws Exception {
		JSONObject mminfo = null;
		if (fieldMappingInfo != null) {
			JSONObject mfMapping = fieldMappingInfo.getMergeFieldMapping();
			mminfo = mfMapping.optJSONObject(fieldId);
			if (mminfo == null) {
				JSONObject afMapping = fieldMappingInfo.getAutoFieldMapping();
				JSONObject sequenceNumbers = afMapping.optJSONObject("doc_sequence_number");
				if (sequenceNumbers != null && sequenceNumbers.has(fieldId)) {
					mminfo = MailMergeFieldUtil.getMMInfoFromSequnceInfo(sequenceNumbers.optJSONObject(fieldId));
				}

			}
		}

		if (mminfo != null) {
			// The mapped path also applies sequence formatting through getFormatedFieldValue; the
			// unmapped path returns the raw value.
			return getFieldvalue(userBean, jsonModel, record, mminfo, null);
		} else {
			return getFieldvalue(userBean, jsonModel, record, fieldId, null, null);
		}

	}

	/**
	 * Reads the raw value for the field named in mminfo with its declared type, then applies
	 * type-specific formatting; only sequence fields change in that second step.
	 */
	public static String getFieldvalue(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, JSONObject record,
			JSONObject mminfo, JSONObject info) {
		String fieldId = MailMergeFieldUtil.getFieldId(mminfo);
		String fieldType = mminfo.optString("type");
		String fieldValue = getFieldvalue(userBean, jsonModel, record, fieldId, fieldType, info);
		fieldValue = getFormatedFieldValue(userBean, jsonModel, record, fieldValue, mminfo, info);
		return fieldValue;
	}

	/**
	 * Core lookup that does not throw: any exception is logged and whatever value was reached so
	 * far (initially empty) is returned. A field defined in the model's field mapping is expanded
	 * by substituting its mapping text, which can call back here for inner fields; the info object
	 * is shared across those calls.
	 */
	public static String getFieldvalue(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, JSONObject record,
			String fieldId, String fieldType, JSONObject info) {
		String fieldValue = "";
		Object fieldValueObj = "";
		try {
			// A null model is replaced with an empty CSV model so the getFieldMapping call below
			// needs no null check.
			if (jsonModel == null) {
				jsonModel = new MailMergeDataModel(new JSONArray(), new JSONArray(), MailMergeDataModel.SOURCE.CSV, new JSONObject());
			}
			if (fieldType == null) {
				fieldType = "text";
			}

			if (info == null) {
				info = new JSONObject();
			}
			JSONObject fieldMapping = jsonModel.getFieldMapping();
			if (fieldMapping == null) {
				fieldMapping = new JSONObject();
			}
			// baseFieldId is read before it is stored, so on the first call it is null and the
			// mapping branch can run for the outermost field; nested calls see the stored id and
			// skip mapping expansion for a field equal to it, which stops a field expanding into
			// itself.
			String baseFieldId = info.optString("baseFieldId", null);
			if (baseFieldId == null) {
				info.put("baseFieldId", fieldId);
			}
			// callbackCount starts at 1 and grows by one on every call sharing this info object,
			// so it counts total expansions along the recursion.
			int callbackCount = info.optInt("callbackCount", 1);
			info.put("callbackCount", callbackCount + 1);
			// On the first call a mapped field is expanded even if the record also has a value
			// under that id; if the mapping has no value text, the text becomes the field id
			// wrapped in merge markers, so the field still resolves through its mapping.
			if (callbackCount == 1 && !fieldId.equals(baseFieldId)
					&& fieldMapping.has(fieldId)) {// Base fieldId already
													// satisfied
				JSONObject mmInfo = fieldMapping.optJSONObject(fieldId);
				JSONObject mapInfo = mmInfo.optJSONObject("mapping");
				String value = mmInfo.optString("value", null);
				if (value == null) {
					value = DocumentConstants.UNICODE.MERGE_START.getCode() + fieldId
							+ DocumentConstants.UNICODE.MERGE_END.getCode();
				}
				fieldValue = replaceFieldInMapping(userBean, jsonModel, record, mapInfo, value, info);
			} else if (record.has(fieldId)) {
				fieldValue = record.optString(fieldId, "");
				fieldValueObj = record.opt(fieldId);
				if (fieldValueObj == null) {
					fieldValueObj = "";
				}
				if (fieldValueObj instanceof JSONArray) {
					JSONArray fieldValArray = (JSONArray) fieldValueObj;
					// Example: ["a","b","c"] becomes "a,b,c"; an empty array gives an empty
					// string.
					StringBuilder rString = new StringBuilder(fieldValArray.optString(0, ""));
					for (int i = 1; i < fieldValArray.length(); i++) {
						rString.append(",").append(fieldValArray.get(i));
					}
					fieldValue = rString.toString();
				} else if (fieldValueObj instanceof JSONObject) {
					JSONObject fieldValJson = (JSONObject) fieldValueObj;
					// Website fields prefer urllink then value; other types try urlvalue, value,
					// address, formattedValue in that order, and an object with none of these
					// keeps its optString text.
					if ("website".equals(fieldType)) {
						if (fieldValJson.has("urllink")) {
							fieldValue = fieldValJson.optString("urllink");
						} else if (fieldValJson.has("value")) {
							fieldValue = fieldValJson.optString("value");
						}

					} else if (fieldValJson.has("urlvalue")) {
						fieldValue = fieldValJson.optString("urlvalue");
					} else if (fieldValJson.has("value")) {
						fieldValue = fieldValJson.optString("value");
					} else if (fieldValJson.has("address")) {
						fieldValue = fieldValJson.optString("address");
					} else if (fieldValJson.has("formattedValue")) {
						fieldValue = fieldValJson.optString("formattedValue");
					}
				}
			} else if (callbackCount < 10 && !fieldId.equals(baseFieldId)
					&& fieldMapping.has(fieldId)) {// Base fieldId already
													// satisfied
				JSONObject mmInfo = fieldMapping.optJSONObject(fieldId);
				JSONObject mapInfo = mmInfo.optJSONObject("mapping");
				String value = mmInfo.optString("value");
				fieldValue = replaceFieldInMapping(userBean, jsonModel, record, mapInfo, value, info);
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, "MAILMERGE:EXCEPTION in getValue for id: " + fieldId + ". fieldType: " + fieldType
					+ ". fieldValue: " + fieldValueObj + " Exception: ", e);
		}
		return fieldValue;
	}

	/**
	 * Replaces each [format] token whose inner format is a key of the autodate mapping with the
	 * current date rendered by getDateValue; bracketed text not listed there is left alone. A text
	 * with no autodate mapping is returned unchanged.
	 */
	public static String replaceAutoFields(DocumentDetailsBean userBean, String text, FieldMappingInfo fieldMappingInfo)
			throws Exception {
		JSONObject afMapping = fieldMappingInfo.getAutoFieldMapping();
		JSONObject dateFields = afMapping.optJSONObject("autodate");
		if (dateFields == null) {
			return text;
		}
		String dateStartPettern = "[";
		String dateEndPattern = "]";
		int dateStart = text.indexOf(dateStartPettern);
		while (dateStart != -1) {
			// An unmatched opening bracket ends the scan, leaving the rest of the text untouched.
			int dateEnd = text.indexOf(dateEndPattern, dateStart + 1);
			if (dateEnd == -1) {
				break;
			}
			String dateField = text.substring(dateStart, dateEnd + 1);
			String dateFormat = dateField.replace(dateStartPettern, "");
			dateFormat = dateFormat.replace(dateEndPattern, "");
			if (dateFields.has(dateFormat)) {
				String replacedDate = getDateValue(userBean, dateFormat);
				// replace changes every occurrence of the same token at once, so a repeated token
				// is rendered with one date value.
				text = text.replace(dateField, replacedDate);
			}
			// The next search starts just after the last opening bracket's position in the
			// now-updated text.
			dateStart = text.indexOf(dateStartPettern, dateStart + 1);
		}
		return text;

	}

	/**
	 * Renders a custom format from the current time, in the user's IAM time zone for a valid user
	 * and the server default zone otherwise. Tokens are replaced by plain regex substitution in a
	 * fixed order, longest first within each letter, so YYYY is consumed before YY and DD before
	 * D.
	 */
	private static String getDateValue(DocumentDetailsBean userBean, String format) throws Exception {
		ZonedDateTime zdt = ZonedDateTime.now();
		if (UserUtils.isValidUser(userBean.getCurrentUserZuidString())) {
			String timeZone = ZWApiFactory.getInstance().getZWIamApi()
					.getIAMTimezone(userBean.getCurrentUserZuidString());
			TimeZone timeZoneObj = TimeZone.getTimeZone(timeZone);
			ZoneId zoneId = timeZoneObj.toZoneId();
			zdt = ZonedDateTime.now(zoneId);
		}
		String year = "" + zdt.getYear();
		// The two-digit year is the year string minus its first two characters, e.g. 2024 gives
		// 24.
		String year2 = year.length() == 2 ? year : year.substring(2);
		String month = "" + zdt.getMonthValue();
		// Single-digit values get a leading zero here and in the date, hour, minute and second
		// fields below, e.g. month 3 gives 03.
		String month2 = month.length() == 2 ? month : "0" + month;
		String[] months = new String[] { "January", "February", "March", "April", "May", "June", "July", "August",
				"September", "October", "November", "December" };
		String monthName = months[zdt.getMonthValue() - 1];
		String date = "" + zdt.getDayOfMonth();
		String date2 = date.length() == 2 ? date : "0" + date;
		String[] days = new String[] { "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday" };
		// DayOfWeek values run from 1 for Monday to 7 for Sunday, matching this array's order
		// after subtracting one.
		String day = days[zdt.getDayOfWeek().getValue() - 1];
		String hour24 = "" + zdt.getHour();
		String hour24_2 = hour24.length() == 2 ? hour24 : "0" + hour24;
		// Hours after noon drop by 12, e.g. 15 gives 3 and padded 03; hours up to 12 keep the
		// 24-hour value.
		String hour12 = zdt.getHour() > 12 ? "" + (zdt.getHour() - 12) : hour24;
		String hour12_2 = hour12.length() == 2 ? hour12 : "0" + hour12;
		String minutes = "" + zdt.getMinute();
		String minutes2 = minutes.length() == 2 ? minutes : "0" + minutes;
		String seconds = "" + zdt.getSecond();
		String seconds2 = seconds.length() == 2 ? seconds : "0" + seconds;

		// Date and time letters are replaced before month and weekday names are inserted, so
		// lowercase letters inside those names, such as the h in March, are not substituted again.
		format = format.replaceAll("YYYY", year);
		format = format.replaceAll("YY", year2);
		format = format.replaceAll("DD", date2);
		format = format.replaceAll("D", date);
		format = format.replaceAll("HH", hour24_2);
		format = format.replaceAll("H", hour24);
		format = format.replaceAll("hh", hour12_2);
		format = format.replaceAll("h", hour12);
		format = format.replaceAll("mm", minutes2);
		format = format.replaceAll("m", minutes);
		format = format.replaceAll("ss", seconds2);
		format = format.replaceAll("s", seconds);
		format = format.replaceAll("MMMM", monthName);
		// MMM uses the first three letters of the month name, e.g. September gives Sep.
		format = format.replaceAll("MMM", monthName.substring(0, 3));
		format = format.replaceAll("MM", month2);
		if (format.indexOf("M") != -1 && format.indexOf("M") != (format.indexOf("a") - 1)) {
			// Replace a single M with the month number unless it is directly
			// followed by 'a' (e.g. an already replaced month name)
			format = format.replaceAll("M", month);
		}
		// Weekday names go in last; EEE takes the first three letters, e.g. Wednesday gives Wed.
		format = format.replaceAll("EEEE", day);
		format = format.replaceAll("EEE", day.substring(0, 3));
		return format;
	}

	/**
	 * Expands a mapped field's text by building mapping info from the field's own mapping, with
	 * any af_mapping inside it as the auto-field part, and passing the shared info on so nested
	 * lookups keep the base id and call count.
	 */
	private static String replaceFieldInMapping(DocumentDetailsBean userBean, MailMergeDataModel jsonModel,
			JSONObject record, JSONObject mfMapping, String value, JSONObject info) throws Exception {
		JSONObject afMapping = null;
		if (mfMapping != null) {
			afMapping = mfMapping.optJSONObject("af_mapping");
		}
		FieldMappingInfo fieldMappingInfo = new FieldMappingInfo(mfMapping, afMapping);
		return MailMergeFieldUtil.replaceFieldsInText(userBean, value, jsonModel, record, fieldMappingInfo, info);
	}

	/**
	 * Only sequence fields are reformatted; on failure the warning is logged and the unformatted
	 * value is returned.
	 */
	private static String getFormatedFieldValue(DocumentDetailsBean userBean, MailMergeDataModel jsonModel,
			JSONObject record, String fieldValue, JSONObject mminfo, JSONObject info) {
		String fieldType = mminfo.optString("type");
		try {
			if ("sequence".equals(fieldType)) {
				JSONObject mapping = mminfo.optJSONObject("mapping");
				fieldValue = MailMergeFieldUtil.replaceFieldsInSequenceNumber(fieldValue, mminfo, userBean, jsonModel,
						record, mapping, info);
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, "MAILMERGE:EXCEPTION in getFormatedFieldValue for mminfo: " + mminfo
					+ ". fieldType: " + fieldType + " Exception: ", e);
		}
		return fieldValue;
	}

	/**
	 * -1 means no limit; the overload turns it into the total record count.
	 */
	public static JSONArray getFilteredRecords(JSONArray records, MailMergeDataModel jsonModel) {
		return getFilteredRecords(records, jsonModel, -1);
	}

	/**
	 * Applies the model's filter: a range takes records by one-based inclusive start and end,
	 * capped at limit and at the record count; a condition keeps matching records up to limit;
	 * with neither, the input array itself is returned and limit is ignored.
	 */
	public static JSONArray getFilteredRecords(JSONArray records, MailMergeDataModel jsonModel, int limit) {
		JSONArray filteredRecords = new JSONArray();
		int totalRecordsLen = records.length();
		limit = (limit != -1) ? limit : totalRecordsLen;
		JSONObject filterData = jsonModel.getFilterData();
		if (filterData.has("range")) {
			JSONObject rangeInfo = filterData.getJSONObject("range");
			int startIndex = rangeInfo.optInt("start");
			int end = rangeInfo.optInt("end");
			// Example: start 3, end 10, limit 5 gives a range of 8, cut to 5, so end becomes 7 and
			// indexes 2 through 6 are copied.
			int filterRange = end - startIndex + 1;
			if (filterRange > limit) {
				filterRange = limit;
				end = startIndex + filterRange - 1;
			}
			if (end > totalRecordsLen) {
				end = totalRecordsLen;
			}
			// The one-based start becomes a zero-based index here, and the loop stops at the
			// clamped end.
			for (int i = startIndex - 1; i < end; i++) {
				filteredRecords.put(records.opt(i));
			}

		} else if (filterData.has("condition")) {
			JSONObject conditionInfo = filterData.getJSONObject("condition");
			filteredRecords = filterRecordsByCondition(jsonModel, records, conditionInfo, limit);
		} else {
			filteredRecords = records;
		}
		return filteredRecords;
	}

	/**
	 * Keeps records whose condition holds, in their original order, stopping once limit matches
	 * are found. Every record is tested against the same conditionInfo, whose per-condition
	 * results are overwritten on each test.
	 */
	public static JSONArray filterRecordsByCondition(MailMergeDataModel jsonModel, JSONArray records,
			JSONObject conditionInfo, int limit) {
		int totalRecordsLen = records.length();
		JSONArray filteredRecords = new JSONArray();
		for (int i = 0; i < totalRecordsLen; i++) {
			JSONObject currentRecord = records.getJSONObject(i);
			if (isConditionSatisfied(conditionInfo, jsonModel, currentRecord)) {
				filteredRecords.put(currentRecord);
				int filteredRecordsLen = filteredRecords.length();
				if (filteredRecordsLen >= limit) {
					break;
				}
			}
		}
		return filteredRecords;
	}

	/**
	 * A null condition accepts every record; any exception while evaluating rejects the record
	 * after logging. pattern holds one-based condition numbers joined by AND or OR inside
	 * parentheses, for instance "( 1 AND 2 )".
	 */
	public static boolean isConditionSatisfied(JSONObject conditionInfo, MailMergeDataModel jsonModel,
			JSONObject record) {
		try {
			if (conditionInfo == null) {
				return true;
			}
			String pattern = conditionInfo.optString("pattern");
			JSONArray conditions = conditionInfo.optJSONArray("condition");
			JSONObject fieldInfos = conditionInfo.optJSONObject("fieldInfos");
			executeCondition(conditions, jsonModel, record, fieldInfos);
			return evalConditions(conditions, pattern);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "MAILMERGE: EXCEPTION WHILE EXECUTING CONDITIONS", e);
		}
		return false;
	}

	/**
	 * Compares two dates parsed with each side's field info; an empty lhs gives false. Is, Is not,
	 * Greater Than and Less Than compare against the rhs date, while the N-period operators
	 * compare against today's midnight in the lhs zone shifted by the whole number in rhs, and
	 * give false when rhs is not a number. Any exception, such as from a null rhs date in a
	 * comparison, is logged and yields false.
	 */
	private static boolean executeDateFilterCondition(String operand, String lhs, String rhs, JSONObject lhsFieldInfo,
			JSONObject rhsFieldInfo) {
		boolean result = false;
		try {
			if (lhs == null || lhs.isEmpty()) {
				return result;
			}
			ZonedDateTime lhsDateTime = ZWDateTime.getDateFromField(lhs, lhsFieldInfo);
			ZonedDateTime rhsDateTime = null;
			if (rhsFieldInfo != null) {
				rhsDateTime = ZWDateTime.getDateFromField(rhs, rhsFieldInfo);
			}
			switch (operand) {
			case "Is":
				result = lhsDateTime.isEqual(rhsDateTime);
				break;
			case "Is not":
				result = !lhsDateTime.isEqual(rhsDateTime);
				break;
			case "Greater Than":
				result = lhsDateTime.isAfter(rhsDateTime);
				break;
			case "Less Than":
				result = lhsDateTime.isBefore(rhsDateTime);
				break;
			case "Greater than N Days": {
				long days = -1;
				if (CommonUtils.isNumber(rhs)) {
					days = Long.parseLong(rhs);
					// Example: with rhs 7, a date passes only if it falls after midnight at the
					// start of today plus seven days.
					ZonedDateTime comparisionDate = ZonedDateTime.now(lhsDateTime.getZone())
							.truncatedTo(ChronoUnit.DAYS).plusDays(days);
					result = lhsDateTime.isAfter(comparisionDate);
				}
				break;
			}
			case "Greater than N Months": {
				long months = -1;
				if (CommonUtils.isNumber(rhs)) {
					months = Long.parseLong(rhs);
					ZonedDateTime comparisionDate = ZonedDateTime.now(lhsDateTime.getZone())
							.truncatedTo(ChronoUnit.DAYS).plusMonths(months);
					result = lhsDateTime.isAfter(comparisionDate);
				}
				break;
			}
			case "Greater than N Years": {
				long years = -1;
				if (CommonUtils.isNumber(rhs)) {
					years = Long.parseLong(rhs);
					ZonedDateTime comparisionDate = ZonedDateTime.now(lhsDateTime.getZone())
							.truncatedTo(ChronoUnit.DAYS).plusYears(years);
					result = lhsDateTime.isAfter(comparisionDate);
				}
				break;
			}
			case "Less than N Days": {
				long days = -1;
				if (CommonUtils.isNumber(rhs)) {
					days = Long.parseLong(rhs);
					ZonedDateTime comparisionDate = ZonedDateTime.now(lhsDateTime.getZone())
							.truncatedTo(ChronoUnit.DAYS).minusDays(days);
					result = lhsDateTime.isBefore(comparisionDate);
				}
				break;
			}
			case "Less than N Months": {
				long months = -1;
				if (CommonUtils.isNumber(rhs)) {
					months = Long.parseLong(rhs);
					ZonedDateTime comparisionDate = ZonedDateTime.now(lhsDateTime.getZone())
							.truncatedTo(ChronoUnit.DAYS).minusMonths(months);
					result = lhsDateTime.isBefore(comparisionDate);
				}
				break;
			}
			case "Less than N Years": {
				long years = -1;
				if (CommonUtils.isNumber(rhs)) {
					years = Long.parseLong(rhs);
					ZonedDateTime comparisionDate = ZonedDateTime.now(lhsDateTime.getZone())
							.truncatedTo(ChronoUnit.DAYS).minusYears(years);
					result = lhsDateTime.isBefore(comparisionDate);
				}
				break;
			}
			default:
				break;
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "MAILMERGE: EXCEPTION WHILE EXECUTING DATE FILTER CONDITIONS", e);
		}
		return result;
	}

	/**
	 * Plain string comparisons; -IC operators reach here already lowercased and stripped of the
	 * suffix. Greater Than and Less Than succeed only when both sides are numbers, parsed with
	 * Integer.parseInt. An unknown operator gives false.
	 */
	private static boolean executeTextFilterCondition(String operand, String lhs, String rhs) {
		boolean result = false;
		switch (operand) {
		case "Is":
			result = lhs.equals(rhs);
			break;
		case "Is not":
			result = !lhs.equals(rhs);
			break;
		case "Contains":
			result = lhs.indexOf(rhs) != -1;
			break;
		case "Does not Contain":
			result = lhs.indexOf(rhs) == -1;
			break;
		case "Begins With":
			result = lhs.startsWith(rhs);
			break;
		case "Ends With":
			result = lhs.endsWith(rhs);
			break;
		case "Greater Than":
			result = CommonUtils.isNumber(lhs) && CommonUtils.isNumber(rhs)
					&& (Integer.parseInt(lhs) > Integer.parseInt(rhs));
			break;
		case "Less Than":
			result = CommonUtils.isNumber(lhs) && CommonUtils.isNumber(rhs)
					&& (Integer.parseInt(lhs) < Integer.parseInt(rhs));
			break;
		case "Is Not Empty":
			result = lhs.length() > 0;
			break;
		case "Is Empty":
			result = lhs.length() == 0;
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * Evaluates every condition against one record and stores each outcome as a boolean "result"
	 * on the condition object itself, which evalConditions then reads. The lhs is always a field
	 * value from the record; the rhs is literal text unless it contains merge markers, in which
	 * case the embedded field is resolved from the record as well.
	 */
	private static void executeCondition(JSONArray conditions, MailMergeDataModel jsonModel, JSONObject record,
			JSONObject fieldInfos) throws Exception {
		DocumentDetailsBean userBean = new DocumentDetailsBean("-1", "-1", "-1", null, 1,
				new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue()));// Dummy
																								// user bean
		int conditionLen = conditions.length();
		for (int i = 0; i < conditionLen; i++) {
			JSONObject condition = conditions.getJSONObject(i);
			JSONObject lhsInfo = condition.getJSONObject("lhs");
			String lhsFieldId = lhsInfo.optString("fieldId");
			String rhsFieldId = null;
			String lhs = getFieldvalue(userBean, jsonModel, record, lhsFieldId, null, null);
			JSONObject rhsInfo = condition.getJSONObject("rhs");
			String rhs = rhsInfo.optString("value", "");
			// Both markers must be present for the rhs to be treated as a field reference.
			if(rhs.indexOf(DocumentConstants.UNICODE.MERGE_START.getCode()) > -1 && rhs.indexOf(DocumentConstants.UNICODE.MERGE_END.getCode())> -1) {
				JSONObject mapping = fieldInfos;
				try {
					JSONArray fInfos = rhsInfo.getJSONArray("fieldInfo");
					JSONObject fieldInfo = fInfos.getJSONObject(0);
					rhsFieldId = fieldInfo.optString("fieldId");
					// Without fieldInfos, the first marked span in rhs is replaced by the bare
					// field id and a one-entry text-type mapping is built for that id, so the
					// substitution below has a mapping to resolve it with.
					if (mapping == null) {
						int mergeStartIdx = rhs.indexOf(DocumentConstants.UNICODE.MERGE_START.getCode());
						int mergeEndIdx = rhs.indexOf(DocumentConstants.UNICODE.MERGE_END.getCode());
						rhs = rhs.substring(0, mergeStartIdx) + rhsFieldId + rhs.substring(mergeEndIdx + 1);
						mapping = new JSONObject();
						fieldInfo = new JSONObject();
						fieldInfo.put("id", rhsFieldId);
						fieldInfo.put("display_name", rhsFieldId);
						fieldInfo.put("type", "text");
						mapping.put(rhsFieldId, fieldInfo);
					}
				} catch (Exception e) {
					LOGGER.log(Level.WARNING, "MAILMERGE: EXCEPTION WHILE EXECUTING CONDITION", e);
				}
				FieldMappingInfo fieldMappingInfo = new FieldMappingInfo(mapping, null);
				rhs = MailMergeFieldUtil.replaceFieldsInText(userBean, rhs, jsonModel, record, fieldMappingInfo);
			}
			String operant = condition.optString("operator");
			// Case-insensitive variants lowercase both sides and drop the suffix, e.g. Contains-IC
			// becomes Contains applied to lowercased text.
			if (operant.contains("-IC")) {
				lhs = lhs.toLowerCase();
				rhs = rhs.toLowerCase();
				operant = operant.replace("-IC", "");
			}

			JSONObject lhsDateInfo = null;
			JSONObject rhsDateInfo = null;
			JSONObject lhsFieldInfo = fieldInfos != null ? fieldInfos.optJSONObject(lhsFieldId) : null;
			// rhsFieldId stays null when the rhs was a literal, and optJSONObject with a null key
			// returns null, so rhsFieldInfo is null then.
			JSONObject rhsFieldInfo = fieldInfos != null ? fieldInfos.optJSONObject(rhsFieldId) : null;
			if (lhsFieldInfo != null) {
				lhsDateInfo = lhsFieldInfo.optJSONObject("date_info");
			}
			if (rhsFieldInfo != null) {
				rhsDateInfo = rhsFieldInfo.optJSONObject("date_info");
			}
			// When the rhs is an automatic value with no field info of its own, the lhs field info
			// is copied and given the rhs value and isauto flag, so date parsing can read the rhs
			// in the lhs field's format.
			if (lhsFieldInfo != null && rhsFieldInfo == null && rhsInfo.has("value") && rhsInfo.has("isauto")) {
				// RHS is a system field without field info
				try {
					rhsFieldInfo = CommonUtils.cloneJsonObject(lhsFieldInfo);
					rhsFieldInfo.put("val", rhsInfo.get("value"));
					rhsFieldInfo.put("isauto", rhsInfo.get("isauto"));
				} catch (Exception e) {
					LOGGER.log(Level.WARNING, "MAILMERGE: EXCEPTION WHILE EXECUTING CONDITION", e);
				}
			}
			boolean result = false;
			// Only a date-typed lhs with an operator outside the disallowed list uses date logic;
			// emptiness checks and all other cases use text comparison.
			if (lhsDateInfo != null && !UNALLOWED_DATE_FILTER_OPERANDS.contains(operant)) {
				if (!TEXT_DATE_FILTER_OPERANDS.contains(operant)) {
					result = executeDateFilterCondition(operant, lhs, rhs, lhsFieldInfo, rhsFieldInfo);
				} else {
					result = executeTextFilterCondition(operant, lhs, rhs);
				}
			} else {
				result = executeTextFilterCondition(operant, lhs, rhs);
			}

			condition.put("result", result);
		}
	}

	/**
	 * Substitutes each numeric token in the pattern with its condition's result, then repeatedly
	 * takes the innermost parenthesised group (first closing bracket and the nearest opening
	 * bracket before it), collapses it to true or false with evalPattern, and splices the answer
	 * back. The record passes only if what remains, trimmed, is exactly "true".
	 */
	private static boolean evalConditions(JSONArray conditions, String pattern) {
		boolean result = false;
		String[] patternArray = pattern.split(" ");
		for (int i = 0; i < patternArray.length; i++) {
			String item = patternArray[i];
			if (CommonUtils.isNumber(item)) {
				int conIdx = Integer.parseInt(item);
				// Numbers are one-based, so 1 refers to the first condition in the array.
				JSONObject condition = conditions.getJSONObject(conIdx - 1);
				boolean conResult = condition.optBoolean("result", false);
				patternArray[i] = String.valueOf(conResult);
			}
		}

		pattern = String.join(" ", patternArray);
		int endIndex = pattern.indexOf(")");
		while (endIndex != -1) {
			String subPattern = pattern.substring(0, endIndex + 1);
			int startIndex = subPattern.lastIndexOf("(");
			String singlePattern = pattern.substring(startIndex, endIndex + 1);
			// Example: "( true AND ( false OR true ) )" first reduces the inner group to true,
			// giving "( true AND true )", which then reduces to true.
			pattern = pattern.substring(0, startIndex) + evalPattern(singlePattern) + pattern.substring(endIndex + 1);
			endIndex = pattern.indexOf(")");
		}

		pattern = pattern.trim();
		if (pattern.equals("true")) {
			result = true;
		}
		return result;
	}

	/**
	 * Reduces one group to true or false using a single operator: OR if the text contains OR
	 * anywhere, otherwise AND. Terms are folded left to right, with brackets and surrounding
	 * spaces stripped from each term before comparing to "true".
	 */
	private static String evalPattern(String pattern) {
		String operator = "AND";
		if (pattern.indexOf("OR") > -1) {
			operator = "OR";
		}
		ArrayList<String> patternArray = new ArrayList<String>(Arrays.asList(pattern.split(operator)));
		while (patternArray.size() > 1) {
			String firstValue = patternArray.get(0).replace("(", "").replace(")", "").trim();
			String secondValue = patternArray.get(1).replace("(", "").replace(")", "").trim();
			boolean result = false;
			if ("OR".equals(operator)) {
				if ("true".equals(firstValue) || "true".equals(secondValue)) {
					result = true;
				}
			} else {
				if ("true".equals(firstValue) && "true".equals(secondValue)) {
					result = true;
				}
			}
			patternArray.set(0, String.valueOf(result));
			patternArray.remove(1);
		}
		return patternArray.get(0).replace("(", "").replace(")", "").trim();
	}

	/**
	 * Builds a model whose field list has one entry per record key, looked up by id, with null
	 * records and an empty info object.
	 */
	public static MailMergeDataModel getMMDataFromRecord(JSONObject record, int source) {
		JSONArray fields = new JSONArray();
		Iterator it = record.keys();
		while (it.hasNext()) {
			String fieldId = (String) it.next();
			JSONObject fieldInfo = MailMergeFieldUtil.getFieldInfo(fieldId);
			fields.put(fieldInfo);
		}
		return new MailMergeDataModel(fields, null, source, new JSONObject());
	}

	/**
	 * Returns the model's records, first transformed by the server-side script when transform data
	 * exists, then with group-by aggregate values added. The setters for the transform are applied
	 * to the result of clone() with filtering cleared, and the group-by info is then read from
	 * that clone. On any exception the warning is logged and the records reached so far are
	 * returned.
	 */
	public static JSONArray getUpdatedRecords(DocumentDetailsBean userBean, MailMergeDataModel jsonModel)
			throws Exception {
		JSONArray records = jsonModel.getRecords();
		try {
			logger.log(Level.INFO, "MAILMERGE: getUpdatedRecords called");
			if (jsonModel.getTransformData() != null) {
				logger.log(Level.INFO, "MAILMERGE: Transform data present going to Transform the records");
				jsonModel = jsonModel.clone();
				jsonModel.setRecords(records);
				jsonModel.setFilterData(null);
				JSONObject data = new JSONObject();
				data.put("method", "GET");
				data.put("action", "get_merge_records");
				data.put("properties", jsonModel.toJSON());
				JSONObject response = ServerJSHandler.executeJS("handleServerJSAPI", userBean, data.toString());
				records = response.optJSONArray("records");
			}
			if (jsonModel.getGroupByInfo() != null) {
				addGroupbyFieldValues(jsonModel.getGroupByInfo(), records);
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in updateDocCreatedTimeField method Exception: ", e);
		}
		return records;
	}

	/**
	 * Computes one aggregate over the key's values in all records, returned as text. Numeric
	 * operations parse each value's string form as a double; count ignores the key, countdistinct
	 * compares values with equals, and group takes the first record's value. min, max, median and
	 * group read the first record, so they need at least one; an unknown operation throws
	 * IllegalArgumentException.
	 */
	private static String calculateAggregates(JSONArray records, String operation, String key) {
		operation = operation.toLowerCase();
		switch (operation) {
		case "count":
			return String.valueOf(records.length());

		case "countdistinct":
			List<Object> distinctValues = new ArrayList<>();
			for (int i = 0; i < records.length(); i++) {
				JSONObject record = records.getJSONObject(i);
				Object value = record.get(key);
				if (!distinctValues.contains(value)) {
					distinctValues.add(value);
				}
			}
			return String.valueOf(distinctValues.size());

		case "sum":
			double totalSum = 0;
			for (int i = 0; i < records.length(); i++) {
				JSONObject record = records.getJSONObject(i);
				Object value = record.get(key);
				double num = Double.parseDouble(value.toString());
				totalSum += num;
			}
			return String.valueOf(totalSum);

		case "average":
			double total = 0;
			for (int i = 0; i < records.length(); i++) {
				JSONObject record = records.getJSONObject(i);
				Object value = record.get(key);
				double num = Double.parseDouble(value.toString());
				total += num;
			}
			double average = total / records.length();
			return String.valueOf(average);

		case "min":
			double minValue = Double.parseDouble(records.getJSONObject(0).get(key).toString());
			for (int i = 1; i < records.length(); i++) {
				JSONObject record = records.getJSONObject(i);
				Object value = record.get(key);
				double num = Double.parseDouble(value.toString());
				minValue = Math.min(minValue, num);
			}
			return String.valueOf(minValue);

		case "max":
			double maxValue = Double.parseDouble(records.getJSONObject(0).get(key).toString());
			for (int i = 1; i < records.length(); i++) {
				JSONObject record = records.getJSONObject(i);
				Object value = record.get(key);
				double num = Double.parseDouble(value.toString());
				maxValue = Math.max(maxValue, num);
			}
			return String.valueOf(maxValue);

		case "median":
			List<JSONObject> sortedRecords = new ArrayList<>();
			for (int i = 0; i < records.length(); i++) {
				sortedRecords.add(records.getJSONObject(i));
			}
			sortedRecords
					.sort((a, b) -> Double.compare(Double.parseDouble(a.get(key).toString()), Double.parseDouble(b.get(key).toString())));
			// Example: sorted values 1, 3, 8, 9 give mid 2 and median (3 + 8) / 2 = 5.5; with 1,
			// 3, 8 the median is 3.
			int mid = sortedRecords.size() / 2;
			double median;
			if (sortedRecords.size() % 2 == 0) {
				median = (Double.parseDouble(sortedRecords.get(mid - 1).get(key).toString())
						+ Double.parseDouble(sortedRecords.get(mid).get(key).toString())) / 2.0;
			} else {
				median = Double.parseDouble(sortedRecords.get(mid).get(key).toString());
			}

			return String.valueOf(median);
		case "group":
			return records.getJSONObject(0).get(key).toString();
		default:
			throw new IllegalArgumentException("Invalid operation: " + operation);
		}
	}

	/**
	 * Reads aggregate definitions from mainField.dataSource.aggregateFields and returns quietly if
	 * any level is missing. Each definition's result is written into every record under the
	 * definition's id, so all records carry the same aggregate value.
	 */
	private static void addGroupbyFieldValues(JSONObject groupByFields, JSONArray records) throws Exception {
		JSONObject mainfieldInfo = groupByFields.optJSONObject("mainField");
		if (mainfieldInfo == null) {
			return;
		}
		JSONObject dataSource = mainfieldInfo.optJSONObject("dataSource");
		if (dataSource == null) {
			return;
		}
		JSONObject aggregateFields = dataSource.optJSONObject("aggregateFields");
		if (aggregateFields == null) {
			return;
		}
		Iterator<String> keys = aggregateFields.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			JSONObject aggFieldInfo = aggregateFields.getJSONObject(key);
			String fieldId = aggFieldInfo.getString("id");
			String fieldToAggregate = aggFieldInfo.getString("fieldToAggregate");
			// The field to aggregate may be written with » and « around it; both are removed to
			// get the record key.
			fieldToAggregate = fieldToAggregate.replace("»", "");
			fieldToAggregate = fieldToAggregate.replace("«", "");
			String operation = aggFieldInfo.getString("operation");
			String fieldValue = calculateAggregates(records, operation, fieldToAggregate);
			for (int i = 0; i < records.length(); i++) {
				JSONObject jsonObject = records.getJSONObject(i);
				jsonObject.put(fieldId, fieldValue);
			}

		}
	}

	/**
	 * Turns a flat webhook payload into merge data: keys starting with a subform or related-list
	 * id are gathered into arrays of row objects under that id, and other keys are copied as they
	 * are. Rows come either from indexed keys such as items.0.qty or items_0_qty, or from a value
	 * that parses as a JSON array, whose elements become rows by position. The result is wrapped
	 * as merge_data, then data, holding a one-element array.
	 */
	public static JSONObject transformWebhookPayload(DocumentDetailsBean documentDetailsBean, JSONObject input)
			throws Exception {
		JSONObject result = new JSONObject();

		List<String> allowedPrefixes = getInsertedSubformIds(documentDetailsBean);

		// Map to hold grouped data
		Map<String, TreeMap<Integer, JSONObject>> groupedData = new HashMap<>();

		// Matches <prefix>.<index>.<field> or <prefix>_<index>_<field>
		Pattern indexPattern = Pattern.compile("^(" + String.join("|", allowedPrefixes) + ")[._](\\d+)[._](.+)$");

		// Iterate through each field in the payload
		for (String key : input.keySet()) {
			Object value = input.get(key);

			// Prefix for allowed categories
			String matchedPrefix = allowedPrefixes.stream().filter(key::startsWith).findFirst().orElse(null);

			if (matchedPrefix != null) {
				Matcher matcher = indexPattern.matcher(key);

				if (matcher.matches()) {
					// Indexed format: Group data by extracted group key and index
					String group = matcher.group(1); // Group key
					// The TreeMap keyed by index keeps rows in numeric order, so index 10 sorts
					// after 2, and gaps in the indexes are closed up in the output array.
					int index = Integer.parseInt(matcher.group(2)); // Index
					String field = matcher.group(3); // Field key

					// Add to a structured group
					groupedData.putIfAbsent(group, new TreeMap<>());
					groupedData.get(group).putIfAbsent(index, new JSONObject());
					groupedData.get(group).get(index).put(field, value);
				} else {
					// Flat format: Arrays expected in fields
					try {
						// A value that does not parse as a JSON array throws here, and the key is
						// then kept unchanged at the top level.
						JSONArray arr = new JSONArray(String.valueOf(value));
						// Strips the prefix and one underscore from the key, e.g. items_qty gives
						// qty.
						String field = key.replaceFirst(matchedPrefix + "_", ""); // Extract field name

						groupedData.putIfAbsent(matchedPrefix, new TreeMap<>());
						TreeMap<Integer, JSONObject> groupMap = groupedData.get(matchedPrefix);

						for (int i = 0; i < arr.length(); i++) {
							// Array fields of one prefix share positions, so element i of each
							// array lands in the same row object.
							groupMap.putIfAbsent(i, new JSONObject());
							groupMap.get(i).put(field, arr.get(i)); // Directly map array values
						}
					} catch (Exception e) {
						result.put(key, value); // Non-array fields remain as-is in the result
					}
				}
			} else {
				// Non-indexed keys (non-repeated fields)
				result.put(key, value);
			}
		}

		// Add grouped data to the result as JSONArray
		for (Map.Entry<String, TreeMap<Integer, JSONObject>> entry : groupedData.entrySet()) {
			JSONArray array = new JSONArray();
			for (JSONObject obj : entry.getValue().values()) {
				array.put(obj);
			}
			// Group arrays are put after the plain keys and replace any plain value already stored
			// under the same id.
			result.put(entry.getKey(), array);
		}
		JSONArray data = new JSONArray();
		data.put(result);
		JSONObject merge_data = new JSONObject();
		merge_data.put("data", data);
		JSONObject response = new JSONObject();
		response.put("merge_data", merge_data);
		return response;
	
	}

	/**
	 * Collects the ids of merge fields whose type is exactly related_list or subform among all
	 * fields in the document; when there is no stored mail-merge model, an empty CSV model is used
	 * for the field lookup.
	 */
	private static List<String> getInsertedSubformIds(DocumentDetailsBean documentDetailsBean) throws Exception {
		List<String> subFormIds = new ArrayList<String>();
		MailMergeDataModel jsonModel = MailMergeUtil.getMailMergeDataAsModel(documentDetailsBean);
		if (jsonModel == null) {
			jsonModel = new MailMergeDataModel(new JSONArray(), new JSONArray(), MailMergeDataModel.SOURCE.CSV, new JSONObject());
		}
		JSONObject fields = DocumentUtil.getAllFieldsInDocument(documentDetailsBean, jsonModel);
		JSONArray mergeFields = fields.optJSONArray("merge");
		int length = mergeFields.length();
		for (int index = 0; index < length; index++) {
			JSONObject fieldInfo = mergeFields.optJSONObject(index);
			String type = fieldInfo.optString("type");
			if (type.matches("related_list|subform")) {
				subFormIds.add(fieldInfo.optString("id"));
			}
		}
		return subFormIds;
	}
}
