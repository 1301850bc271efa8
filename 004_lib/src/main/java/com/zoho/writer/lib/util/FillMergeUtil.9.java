package com.zoho.writer.lib.util;
import com.zoho.writer.conversion.util.DocContentImageIterator;
import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.conversion.ConversionException;
import com.zoho.writer.lib.conversion.SaveOptions;
import com.zoho.writer.lib.conversion.ZDocBean;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.sheet.ZWSheetAPI;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONObject;

public class FillMergeUtil {
	
	private static final Logger LOGGER = Logger.getLogger(FillMergeUtil.class.getName());
	
	/**
	 *  Replace the filled data of each field with the file bytes from the file data
	 * @param filledData - existing filled data of recordID
	 * @param fileJSON - file data to be replaced
	 * @return - filledData after replacing file data
	 */
	
	public static JSONObject replaceFilledDatawithFileData(JSONObject filledData, JSONObject fileJSON) {
		for(Iterator e = fileJSON.keys(); e.hasNext();) {
			String key = (String) e.next();
			JSONObject fileFillableFieldJSON = fileJSON.getJSONObject(key);
			if(fileFillableFieldJSON != null) {
				fileFillableFieldJSON = fileJSON.getJSONObject(key);
				// A missing entry for the field id is created. Its "filledData" is set to the
				// fileBytes string, or to an empty string when absent.
				JSONObject filledDataJSON = filledData.optJSONObject(fileFillableFieldJSON.optString("fieldId"),new JSONObject());
				filledDataJSON.put("filledData", fileFillableFieldJSON.optString("fileBytes"));
				filledData.put(fileFillableFieldJSON.optString("fieldId"), filledDataJSON);
			}
		}
		return filledData;
	}
	
	/**
	 *  Replace the image urls of the filled data with empty string
	 *  @param fillableFieldData - existing filled data of recordID
	 * @return - the filled data after image url replacement
	 * @throws Exception - if any error occurs while performing image url replacement
	 */
	
	public static JSONObject replaceImageUrlsInData(JSONObject fillableFieldData) throws Exception {
		String fieldValue;
		JSONObject fieldSize;
		JSONObject keyValue;
		for(String key : fillableFieldData.keySet()) {
			// These two keys are skipped because they are not treated as per-field objects.
			if( ! (key.equals("is_test_submission") || key.equals("sequence_number_info"))) {
				keyValue = fillableFieldData.getJSONObject(key);
				fieldSize = keyValue.optJSONObject("3");
				// Only fields with a non-empty "3" object are checked. Their value is cleared when
				// it holds an image.do path or a data:image URI.
				if(fieldSize != null && fieldSize.length() != 0) {
					fieldValue = keyValue.opt("1").toString();
					if(fieldValue.indexOf("image.do") > -1 || fieldValue.indexOf("data:image") > -1) {
						keyValue.put("1", "");
						fillableFieldData.put(key, keyValue);
					}
				}
			}
		}
		return fillableFieldData;
	}
	
	/**
	 * Fetch the fill image JSON from drive
	 * @param userBean - UserBean
	 * @param filepath - path of the JSON file in drive folder
	 * @return - the image JSON
	 * @throws Exception - if any error occurs while fetching image JSON file from drive folder
	 */
	
	public static JSONObject getFillImageJSON(DocumentDetailsBean userBean , String filepath) throws Exception{
        JSONObject fileJSON = new JSONObject();
        byte[] file;
        LOGGER.log(Level.INFO, "FETCHING FILL IMAGE JSON FROM SPACEID: {0}", userBean.getOwnerZuidString());
        file = ZWApiFactory.getInstance().getZWFileApi(userBean).getDFile(userBean.getOwnerZuidString(),userBean.getDocumentId(),WriterConstants.ZFS.SERVICETYPE_WRITER, filepath);
        // Null or zero-length content is treated as a failure rather than parsed.
        if(file == null || file.length == 0) {
           	throw new Exception("Unable to fetch fill image json");
        }
        String json = new String(file);
        fileJSON = new JSONObject(json);
        return fileJSON;
	}
	
	/**
	 * Delete the fill image Json after merge
	 * @param dFilePath - path of the JSON file in drive folder
	 * @param userBean - UserBean
	 * @return boolean - if file deletion is success
	 */
	
	public static boolean deleteFillImageJSON(String dFilePath, DocumentDetailsBean userBean) throws Exception{
		boolean isDeleted = false;
		// A null path returns false without calling the file API.
		if(dFilePath != null) {
			isDeleted = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement())
					.deleteDFileWithoutRetention(userBean.getOwnerZuidString(), userBean.getDocumentId(),WriterConstants.ZFS.SERVICETYPE_WRITER,dFilePath);
		}
		return isDeleted;
	}
	
	/**
	 * Save images from the filledData in zdoc
	 * @param zdocBytes
	 * @param fillableFieldData
	 * @param userBean
	 * @return - byte[] of zdoc with images stored from filledData
	 */
	
	public static byte[] iterateZDoc(byte[] zdocBytes, JSONObject fillableFieldData, DocumentDetailsBean userBean) {
		SaveOptions options = new SaveOptions();
		byte[] newZDoc = zdocBytes;
		JSONArray imageUrls = getImageURLs(fillableFieldData);
		try {
			// The zdoc is iterated only when filled data contains image URLs.
			if(imageUrls.length() != 0) {
				LOGGER.log(Level.INFO,"Iterating zdoc to store filled images");
				options.setImageSavingCallback(new SaveImageForFillMerge(fillableFieldData, userBean));
				DocContentImageIterator docImgIterator = new DocContentImageIterator(zdocBytes, options);
				newZDoc = docImgIterator.iterateZDOC();
			}
		} 
		catch (ConversionException e) {
			// On a conversion failure, the input bytes are returned unchanged.
			LOGGER.log(Level.WARNING,"Exception while iterating zdoc. Exception: ",e);
		}
		return newZDoc;
	}
	
	/**
	 * Add values to the row of the sheet on form submission taking header information of sheet mapped to fillable fields
	 * @param userZuid
	 * @param sheetInfo
	 * @param submitterInfo
	 * @param fillableFieldsInfo
	 * @param recordData
	 * @return
	 */
	public static JSONObject storeFilledDataInSheet(String userZuid, JSONObject sheetInfo, JSONObject submitterInfo, Map<String,Object> fillableFieldsInfo, JSONObject recordData) {
		JSONObject response = new JSONObject();
		boolean status = false;
		try {
			ZWSheetAPI zwSheetApi = ZWApiFactory.getInstance().getZWSheetAPI();
			String workSheetId = sheetInfo.optString("worksheet_id");
			String worksheetName = sheetInfo.optString("worksheet_name");
			String workBookId = sheetInfo.optString("workbook_id");
			// A null, empty or single-space id means no worksheet exists yet, so one is created
			// under the given name.
			if (workSheetId == null || workSheetId.equals("") || workSheetId.equals(" ")) {
				JSONObject workSheetInfo = zwSheetApi.createWorkSheet(userZuid, worksheetName, workBookId);
				workSheetId = workSheetInfo.optString("worksheet_id");
			}

			JSONObject usedData = zwSheetApi.getUsedArea(userZuid, workBookId, workSheetId);

			// Getting the last column and row index !!
			int endColumn = usedData.optInt("used_column_index");
			int endRow = usedData.optInt("used_row_index");
			JSONObject rangeInfo = new JSONObject();
			rangeInfo.put("sheet_rid", workBookId);
			rangeInfo.put("worksheet_name", URLEncoder.encode(worksheetName, "UTF-8"));
			String firstCell = Integer.toString(1);
			// Only row 1 is read unless the sheet already uses at least two rows. Row 2 holds the
			// subform headers.
			String fetchingRow = endRow >= 2 ? Integer.toString(2) : firstCell;
			rangeInfo.put("start_row", firstCell);
			rangeInfo.put("start_column", firstCell);
			rangeInfo.put("end_row", fetchingRow);
			rangeInfo.put("end_column", Integer.toString(endColumn));
			JSONObject headerInfo = zwSheetApi.getRangeContent(userZuid, rangeInfo, null);

			JSONArray rangeDetails = headerInfo.optJSONArray("range_details");
			JSONArray headerData = rangeDetails.optJSONArray(0);
			// The result falls back to an empty array when only one header row came back.
			JSONArray subFormHeaderData = rangeDetails.optJSONArray(1, new JSONArray());
			JSONArray data = new JSONArray();
			Map<String, Object> mappedData = new HashMap<>(fillableFieldsInfo);
			int headerlength = headerData.length();
			JSONArray columnInfo = new JSONArray();
			columnInfo = SheetImplUtil.extractHeaders(fillableFieldsInfo, headerData);
			JSONArray subformData = SheetImplUtil.extractSubformHeaders(fillableFieldsInfo, headerData);
			String submittedTime = submitterInfo.has("formatted_submitted_time") ? submitterInfo.optString("formatted_submitted_time")
					: submitterInfo.optString("submitted_time");
			// These entries are added after the headers are extracted, so they are not passed to
			// extractHeaders. They still go into the appended row.
			fillableFieldsInfo.put("Submitted time", submittedTime);
			fillableFieldsInfo.put("IP Address", submitterInfo.optString("submitted_addr"));
			if (columnInfo.length() > 0)
				zwSheetApi.insertColumnHeaders(userZuid, workBookId, workSheetId, 1, endColumn + 1, columnInfo);
			if (subformData.length() > 0) 
				zwSheetApi.insertColumnHeaders(userZuid, workBookId, workSheetId, 2, endColumn + 1, subformData);
			// The headers are already inserted at this point. A header row wider than 256 cells
			// stops before the row is appended and reports status false.
			if(headerlength > 256) {
				response.put("status", status);
				return response;
			}
			// Rows 1 and 2 are re-read after the header insertion so that column lookups and merge
			// formatting see the new headers.
			rangeInfo = new JSONObject();
			rangeInfo.put("sheet_rid", workBookId);
			rangeInfo.put("worksheet_name", URLEncoder.encode(worksheetName, "UTF-8"));
			rangeInfo.put("start_row", Integer.toString(1));
			rangeInfo.put("end_row", Integer.toString(2));
			JSONObject subformInfo = zwSheetApi.getRangeContent(userZuid, rangeInfo, null);

			rangeDetails = subformInfo.optJSONArray("range_details");

			headerData = rangeDetails.optJSONArray(0);
			subFormHeaderData = rangeDetails.optJSONArray(1, new JSONArray());

			if (subFormHeaderData.length() > 0) {
				rangeInfo = SheetImplUtil.populateMergeFormatting(rangeInfo, worksheetName, headerData, subFormHeaderData);
				zwSheetApi.setRangeContent(userZuid, rangeInfo);
			}
			data.put(fillableFieldsInfo);
			JSONObject sheetResponse = zwSheetApi.appendRowsInWorkSheet(userZuid, workBookId, workSheetId, data);
			status = sheetResponse.optBoolean("status", false);
			int start_row, end_row = 0;
			// If the append fails, images target the row after the last used one. On success, the
			// rows reported by the append are used.
			start_row = endRow + 1;
			if (status) {
				JSONObject sheetIndexInfo = sheetResponse.optJSONObject("response");
				start_row = sheetIndexInfo.optInt("start_row");
				end_row = sheetIndexInfo.optInt("end_row");
			}

			JSONObject imgObj;
			JSONArray imgArray = new JSONArray();
			String name, imgValue;
			int column;
			boolean isbase64 = false, isURL = false;
			for (String key : recordData.keySet()) {
				if (key != null && !key.equals("is_test_submission") && !key.equals("sequence_number_info")) {
					imgObj = new JSONObject();

					imgValue = recordData.optJSONObject(key).optString("1");
					name = recordData.optJSONObject(key).optString("2");
					// A blank record value falls back to the value held under the field label in
					// fillableFieldsInfo.
					if ((imgValue == null || imgValue.equals("")|| imgValue.equals(" ")) && fillableFieldsInfo.containsKey(name))
						imgValue = (String) fillableFieldsInfo.get(name);
					// A value wrapped in brackets is parsed as a JSON array of subform entries.
					if (imgValue != null && imgValue.trim().startsWith("[") && imgValue.trim().endsWith("]")) {
						JSONArray subformImage = new JSONArray(imgValue);
						imgArray = SheetImplUtil.handleImageFieldUploadInSubform(subformImage, subFormHeaderData, start_row, end_row, imgArray);
					}
					else {
						isbase64 = ImageUtil.isBase64Image(imgValue);
						isURL = CommonUtils.isImageUrl(imgValue) || imgValue.startsWith("http");
						if (!(isbase64 || isURL))
							continue;
						column = CommonUtils.getIndexFromJsonArray(headerData, name);
						if (column == -1) continue;
						imgObj.put("row", start_row);
						// Header indexes are 0-based and sheet columns are 1-based, so index 0
						// becomes column 1.
						imgObj.put("column", column + 1);
						imgObj.put("name", name);
						imgObj.put("value", imgValue);
						imgArray.put(imgObj);	
					}	
				}
			}
			// When images are added, their result replaces the append status.
			if(imgArray.length() > 0) 
				status = zwSheetApi.addImagesInWorkSheet(userZuid, workBookId, workSheetId, imgArray);
			
			response.put("status", status);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while adding row to the given sheet...", e);
			response.put("status", false);
		}
		return response;
	}

	/**
	 * Collect the fillable field values and formats from the zdoc content, taking filled values where present
	 * 
	 * @param zdocBytes
	 * @param filledData
	 * @return
	 */
	public static JSONObject getFillableFieldDataFromZdoc(byte[] zdocBytes, JSONObject filledData) {
		JSONObject updatedFilledData = new JSONObject();
		try {
			String contentStr = "", fieldId = "", fieldValue = "", ffType = "", fieldResult = "", fieldlabel = "";
			int rangeStartIdx = -1, rangeEndIdx = -1;
			JSONArray formatArray = new JSONArray();
			JSONObject fFormat = null;

			// Format and value of each labelled, non-empty field
			JSONObject fieldFormats = new JSONObject();
			JSONObject labelledAndNonEmptyFilledData = new JSONObject();

			ZDocBean zdoc = new ZDocBean(zdocBytes, null, null, null);
			JSONObject documentJSON = zdoc.getContentJSON();

			contentStr = documentJSON.optString("content");
			formatArray = documentJSON.optJSONArray("styles");

			final String pattern = DocumentConstants.UNICODE.FIELD_START.getCode() + "|"
					+ DocumentConstants.UNICODE.IMAGE.getCode() + "|" + DocumentConstants.UNICODE.TABLE.getCode() + "|"
					+ DocumentConstants.UNICODE.TABLEEND.getCode();

			final Pattern regex = Pattern.compile(pattern);
			final Matcher matcher = regex.matcher(contentStr);
			JSONObject ffInfo, currentFormat;
			boolean isSubformTable = false;
			while (matcher.find()) {
				rangeStartIdx = matcher.start();
				// The styles array is indexed by character position in the content. Markers
				// without a style object at their position are ignored.
				currentFormat = formatArray.optJSONObject(rangeStartIdx);
				if (currentFormat == null) {
					continue;
				}

				// Track whether the current position lies inside a subform table
				if ((contentStr.charAt(rangeStartIdx) == DocumentConstants.UNICODE.TABLE.getCode())
						&& (currentFormat.has("ffInfo"))) {
					isSubformTable = true;
				}
				if ((contentStr.charAt(rangeStartIdx) == DocumentConstants.UNICODE.TABLEEND.getCode())
						&& isSubformTable) {
					isSubformTable = false;
				}

				if ((contentStr.charAt(rangeStartIdx) == DocumentConstants.UNICODE.FIELD_START.getCode()) 
						&& (currentFormat.optString("type").equals("fillablefield"))) {
					fieldId = currentFormat.optString("id");
					ffType = currentFormat.optString("ffType");
					fieldResult = "";
					fieldlabel = "";
					ffInfo = currentFormat.optJSONObject("ffInfo");
					fFormat = new JSONObject();

					if (filledData.has(fieldId)) {
						JSONObject filledFieldData = filledData.optJSONObject(fieldId);
						// The shown value is taken from key "6" if present, otherwise "5",
						// otherwise "1". The checkbox, choice and attachment branches below then
						// refine it.
						fieldResult = filledFieldData.has("6")?filledFieldData.optString("6"):filledFieldData.has("5")?filledFieldData.optString("5"):filledFieldData.optString("1");
						fieldlabel = filledFieldData.optString("2");

						if (ffType.equals("checkbox")) {

							JSONObject fieldInfo = currentFormat.optJSONObject("ffInfo");
							String checkedValue = filledFieldData.has("8") ? filledFieldData.optJSONObject("8").optString("checked")
									: fieldInfo.optString("checkedValue");
							String uncheckedValue = filledFieldData.has("8")
									? filledFieldData.optJSONObject("8").optString("unchecked") : fieldInfo.optString("uncheckedValue");
							// "true" maps to the checked value and anything else to the unchecked
							// value. A literal "True" is shown as "Yes" and "False" as "No".
							fieldResult = fieldResult.equals("true") ? checkedValue.equals("True") ? "Yes" : checkedValue
									: uncheckedValue.equals("False") ? "No" : uncheckedValue;

						} else if (ffType.equals("multiplechoice")) {
							// A choice or radio value is kept only when "1" reads as boolean true.
							fieldResult = filledFieldData.optBoolean("1") ? fieldResult : "";
							// Choices sharing a label are joined with commas in document order.
							// For example, "Red" stored earlier plus "Blue" here gives "Red,Blue".
							// A blank earlier value is replaced, and a blank current value adds
							// nothing.
							if (updatedFilledData.has(fieldlabel))
								fieldResult = updatedFilledData.optString(fieldlabel).trim().equals("") ? fieldResult : updatedFilledData.optString(fieldlabel)
										+ (fieldResult.trim().equals("") ? "" : ("," + fieldResult));
						} else if (ffType.equals("radio"))
							fieldResult = filledFieldData.optBoolean("1") ? fieldResult : "";
						
						else if (ffType.equals("attachment")) 
							fieldResult = filledFieldData.has("6") ? fieldResult : "";
					} else {
						// An unfilled field shows the text between its start marker and the next
						// field end marker. With the start at 10 and the end at 15, characters 11
						// to 14 are taken.
						rangeEndIdx = contentStr.indexOf(DocumentConstants.UNICODE.FIELD_END.getCode(), rangeStartIdx);
						fieldResult = contentStr.substring(rangeStartIdx + 1, rangeEndIdx);
						fieldlabel = currentFormat.optString("name", "");

						fieldValue = ffInfo.optString("value");
						// An empty ffInfo value turns the result into a single space, except for a
						// selectbox, which keeps its displayed text.
						fieldResult = fieldValue.trim().equals("") && !ffType.equals("selectbox") ? " " : fieldResult;

						if ((ffType.equals("multiplechoice")) || (ffType.equals("checkbox")) || (ffType.equals("radio"))) {
							JSONObject fieldInfo = currentFormat.optJSONObject("ffInfo");
							boolean isChecked = fieldInfo.optBoolean("checked");

							switch (ffType) {
							case "checkbox":
								String checkedValue = fieldInfo.optString("checkedValue");
								String uncheckedValue = fieldInfo.optString("uncheckedValue");
								fieldResult = isChecked
										? checkedValue.equals("True") ? "Yes" : checkedValue
										: uncheckedValue.equals("False") ? "No" : uncheckedValue;
								break;
							case "multiplechoice":
								if (updatedFilledData.has(fieldlabel)
										&& (!updatedFilledData.optString(fieldlabel).trim().equals("")))
									fieldResult = isChecked ? updatedFilledData.optString(fieldlabel) + "," + fieldValue
											: updatedFilledData.optString(fieldlabel);
								else
									fieldResult = isChecked ? fieldValue : "";
								break;
							case "radio":
								fieldResult = isChecked ? fieldValue : " ";
								break;
							default:
								fieldResult = " ";
							}
							// This applies to unfilled radio options only. Once a label already
							// holds a non-blank value, later options with the same label are
							// skipped entirely, so no value or format is recorded for them. Only
							// the first checked option of a group survives.
							if (ffType.equals("radio") && updatedFilledData.has(fieldlabel)
									&& (!updatedFilledData.optString(fieldlabel).trim().equals(""))
									&& !filledData.has(fieldId))
								continue;
						}
					}

					// A blank label falls back to the field id, and a later field with the same
					// label overwrites an earlier one.
					fieldlabel = fieldlabel.trim().equals("") ? fieldId : fieldlabel;
					// A field is reported as labelled and non-empty only when its value is not
					// blank and it has a real label rather than the id fallback.
					boolean includeField = fieldResult.trim().equals("") ? false : !fieldlabel.equals(fieldId);

					// Fields inside a subform table are not added here
					if (!isSubformTable) {
						//If there are multiple fields with same label, the last one will be used !!
						updatedFilledData.put(fieldlabel, fieldResult);
					}
					if (includeField && !isSubformTable) {
						labelledAndNonEmptyFilledData.put(fieldlabel, fieldResult);
					}
					if (ffType.equals("multiplechoice") || ffType.equals("checkbox") || ffType.equals("radio")
							|| ffType.equals("selectbox")) {
						fFormat.put("type", ffType);
					} else {
						fFormat.put("type", ffInfo.optString("subType"));
					}
					fFormat.put("value", fieldResult);
					fFormat.put("mandatory", currentFormat.optBoolean("mandatory"));
					fFormat.put("disabled", currentFormat.optBoolean("disabled"));

					if (ffInfo.has("format"))
						fFormat.put("format", ffInfo.optString("format"));
					if (ffInfo.has("numberFormat"))
						fFormat.put("numberFormat", ffInfo.optString("numberFormat"));
					if (ffInfo.has("locale"))
						fFormat.put("locale", ffInfo.optString("locale"));
					if (ffType.equals("selectbox")) {
						fFormat.put("selectedIndex", ffInfo.optInt("selectedIndex"));
						fFormat.put("list", ffInfo.optJSONArray("list"));
					} else if (ffType.equals("checkbox"))
						fFormat.put("checked", ffInfo.optBoolean("checked"));
					else if (ffInfo.optString("subType").equals("currency")) {
						fFormat.put("currencyISOCode", ffInfo.optString("currencyISOCode"));
						fFormat.put("useCurrencySymbol", ffInfo.optBoolean("useCurrencySymbol"));
					}
					if (includeField)
						fieldFormats.put(fieldlabel, fFormat);
				} else if ((contentStr.charAt(rangeStartIdx) == DocumentConstants.UNICODE.IMAGE.getCode())
						&& (currentFormat.has("ffInfo"))) {

					ffInfo = null;
					if (currentFormat.has("ffInfo"))
						ffInfo = currentFormat.optJSONObject("ffInfo");
					String imageFieldType = ffInfo != null ? ffInfo.optString("subType") : null;

					if ((imageFieldType != null) && (imageFieldType.equals("multiline")
							|| imageFieldType.equals("image") || imageFieldType.equals("signature")
							|| imageFieldType.equals("initial"))) {
						fieldlabel = "";
						fieldResult = "";
						String ffId, fId = "";
						fId = currentFormat.optString("id");
						ffId = ffInfo.optString("id");
						// The ffInfo id is used when filledData holds it; otherwise the style id
						// is used.
						fieldId = filledData.has(ffId) ? ffId : fId;
						if (filledData.has(fieldId)) {
							fieldResult = filledData.optJSONObject(fieldId).optString("1");
							fieldlabel = filledData.optJSONObject(fieldId).optString("2");
						} else if (imageFieldType.equals("multiline")) {
							fieldlabel = ffInfo.optString("name", "");
							fieldResult = ffInfo.optString("value");
						} else {
							fieldlabel = ffInfo.optString("name", "");
							fieldResult = "";
						}

						fieldlabel = fieldlabel.trim().equals("") ? fieldId : fieldlabel;
						boolean includeField = fieldResult.trim().equals("") ? false : !fieldlabel.equals(fieldId);

						// Images inside a subform table are not added here
						if (!isSubformTable) {
							updatedFilledData.put(fieldlabel, fieldResult);
						}
						if (includeField && !isSubformTable) {
							labelledAndNonEmptyFilledData.put(fieldlabel, fieldResult);
						}

						fFormat = new JSONObject();
						fFormat.put("type", imageFieldType);
						fFormat.put("disabled", ffInfo.optBoolean("disabled"));
						// When no unit is given, pixels are assumed, so ht 120 becomes "120px".
						fFormat.put("height",currentFormat.optInt("ht") + currentFormat.optString("ht_un", "px"));
						fFormat.put("width",currentFormat.optInt("wid") + currentFormat.optString("wid_un", "px"));

						if (includeField)
							fieldFormats.put(fieldlabel, fFormat);

					}
				}
			}
			processFilledSubFormArray(filledData, updatedFilledData, labelledAndNonEmptyFilledData);
			JSONObject respObj = new JSONObject();
			respObj.put("updatedFilledData", updatedFilledData);
			respObj.put("fieldFormats", fieldFormats);
			respObj.put("labelledAndNonEmptyFilledData", labelledAndNonEmptyFilledData);
			JSONObject tab_order = documentJSON.optJSONObject("defaults", new JSONObject()).optJSONObject("fillableFieldsTabOrder");
			// Tab order is added only when present and non-empty.
			if(tab_order != null && tab_order.length() != 0) {
				respObj.put("tab_order", tab_order);
			}
			// The result becomes the wrapper object only on success. An exception before this
			// point returns the bare label map built so far.
			updatedFilledData = respObj;
		} catch (Exception exception) {
			LOGGER.log(Level.INFO, "Exception while getting fillable field data from zdoc...", exception);
		}
		return updatedFilledData;
	}

}
