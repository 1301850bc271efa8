package com.zoho.writer.lib.util;

import com.adventnet.iam.security.SecurityUtil;
import com.zoho.officeplatform.lib.license.api.LicenseUtils;
import com.zoho.officeplatform.lib.license.model.License;
import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.MailDetailsBean;
import com.zoho.writer.lib.constants.DalbemexConstants;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.conversion.ZDocBean;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.model.ZWMailResponse;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import java.util.HashMap;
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
   * This Method is used to get the updated filled data json object from the zdoc bytes
   *
   * @param zdocBytes
   * @param filledData
   * @param includeFormats when true, the result also holds the field formats
   * @return
   */
  public static JSONObject getFillableFieldDataFromZdoc(byte[] zdocBytes,
      JSONObject filledData, boolean includeFormats) {
    JSONObject updatedFilledData = new JSONObject();
    try {
      String contentStr = "";
      JSONArray formatArray = new JSONArray();
      JSONObject fieldFormats = new JSONObject();
      ZDocBean zdoc = new ZDocBean(zdocBytes, null, null, null);
      JSONObject documentJSON = zdoc.getContentJSON();
      contentStr = documentJSON.optString("content");
      formatArray = documentJSON.optJSONArray("styles");

      int rangeEndIdx = -1;

      String pattern = DocumentConstants.UNICODE.FIELD_START.getCode() + "|"
          + DocumentConstants.UNICODE.IMAGE.getCode();
      Pattern regex = Pattern.compile(pattern);
      Matcher matcher = regex.matcher(contentStr);

      while (matcher.find()) {
        int rangeStartIdx = matcher.start();
        // Styles are indexed by character position in content, so the format of a marker sits at
        // the marker's own index. A marker with no style is skipped.
        JSONObject currentFormat = formatArray.optJSONObject(rangeStartIdx);
        if (currentFormat == null) {
          continue;
        }
        String fieldId;
        String fieldResult;
        String fieldLabel;
        if (contentStr.charAt(rangeStartIdx) == DocumentConstants.UNICODE.FIELD_START.getCode()
            && currentFormat.optString("type").equals("fillablefield")) {
          fieldId = currentFormat.optString("id");
          fieldResult = "";
          fieldLabel = "";
          String ffType = currentFormat.optString("ffType");
          JSONObject ffInfo = currentFormat.optJSONObject("ffInfo");
          JSONObject fFormat = new JSONObject();

          if (filledData.has(fieldId)) {
            JSONObject filledFieldData = filledData.optJSONObject(fieldId);

            // The filled value is taken from key "6", then "5", then "1", using the first key
            // present.
            fieldResult = filledFieldData.has("6") ? filledFieldData.optString("6")
                : filledFieldData.has("5") ? filledFieldData.optString("5")
                : filledFieldData.optString("1");
            fieldLabel = filledFieldData.optString("2");
            if (ffType.equals("checkbox")) {
              JSONObject fieldInfo = currentFormat.optJSONObject("ffInfo");
              String checkedValue = filledFieldData.has("8")
                  ? filledFieldData.optJSONObject("8").optString("checked")
                  : fieldInfo.optString("checkedValue");
              String uncheckedValue = filledFieldData.has("8")
                  ? filledFieldData.optJSONObject("8").optString("unchecked")
                  : fieldInfo.optString("uncheckedValue");
              // A "true" result shows the checked value and anything else shows the unchecked
              // value. The literal "True" displays as "Yes" and "False" as "No"; custom values
              // pass through unchanged.
              fieldResult = fieldResult.equals("true")
                  ? checkedValue.equals("True") ? "Yes" : checkedValue
                  : (uncheckedValue.equals("False") ? "No" : uncheckedValue);
            } else if (ffType.equals("multiplechoice")) {
              // For choices, "1" is the selected flag and the incoming result is the option value.
              // Options that share a label are joined with commas, so "Red" then "Blue" gives
              // "Red,Blue".
              fieldResult = filledFieldData.optBoolean("1") ? fieldResult : "";
              if (updatedFilledData.has(fieldLabel)) {
                // A blank earlier value is replaced outright, and a blank new value adds no
                // trailing comma.
                fieldResult = updatedFilledData.optString(fieldLabel).trim().equals("") ? fieldResult
                    : updatedFilledData.optString(fieldLabel)
                    + (fieldResult.trim().equals("") ? "" : "," + fieldResult);
              }
            } else if (ffType.equals("radio")) {
              fieldResult = filledFieldData.optBoolean("1") ? fieldResult : "";
            } else if (ffType.equals("attachment")) {
              // An attachment has a value only when key "6" was filled.
              fieldResult = filledFieldData.has("6") ? fieldResult : "";
            }
          } else {
            // With no filled data, the shown text between the field start and field end markers is
            // the current result.
            rangeEndIdx = contentStr.
                indexOf(DocumentConstants.UNICODE.FIELD_END.getCode(), rangeStartIdx);
            fieldResult = contentStr.substring(rangeStartIdx + 1, rangeEndIdx);
            fieldLabel = currentFormat.optString("name", "");
            String fieldValue = ffInfo.optString("value");
            // An empty default value becomes a single space, except for select boxes, which keep
            // their shown text.
            fieldResult = fieldValue.trim().equals("") && !ffType.equals("selectbox")
                ? " " : fieldResult;
            if (ffType.equals("multiplechoice") || ffType.equals("checkbox") || ffType.equals("radio")) {
              JSONObject fieldInfo = currentFormat.optJSONObject("ffInfo");
              boolean isChecked = fieldInfo.optBoolean("checked");
              switch (ffType) {
                case "checkbox":
                  String checkedValue = fieldInfo.optString("checkedValue");
                  String uncheckedValue = fieldInfo.optString("uncheckedValue");
                  fieldResult = isChecked
                      ? checkedValue.equals("True") ? "Yes" : checkedValue
                      : (uncheckedValue.equals("False") ? "No" : uncheckedValue);
                  break;
                case "multiplechoice":
                  // Checked options of the same group are appended to what earlier options of that
                  // label produced.
                  if (updatedFilledData.has(fieldLabel) && !updatedFilledData.optString(fieldLabel).trim().equals("")) {
                    fieldResult = isChecked ? updatedFilledData.optString(fieldLabel) + "," + fieldValue : updatedFilledData.optString(fieldLabel);
                  } else {
                    fieldResult = isChecked ? fieldValue : "";
                  }
                  break;
                case "radio":
                  // An unchecked radio gives a blank value, so a checked button later in the group
                  // can still replace it.
                  fieldResult = isChecked ? fieldValue : " ";
                  break;
                default:
                  fieldResult = " ";
                  break;
              }
              if (ffType.equals("radio") && updatedFilledData.has(fieldLabel) && !updatedFilledData.optString(fieldLabel).trim().equals("") && !filledData.has(fieldId)) {
                // Another radio button of the same group already gave this label a value, so skip this one.
                continue;
              }
            }
          }

          // A field with a blank label is keyed by its id.
          fieldLabel = fieldLabel.trim().equals("") ? fieldId : fieldLabel;
          // With formats requested, only fields that have a non-blank value and a real label are
          // kept. Without formats, every field is kept. A later field with the same label
          // overwrites the earlier one.
          boolean includeField = !includeFormats || (!fieldResult.trim().equals("") && !fieldLabel.equals(fieldId));
          if (includeField) {
            updatedFilledData.put(fieldLabel, fieldResult);
          }
          // Choice and select fields report their ffType; every other field reports its subType.
          if (ffType.equals("multiplechoice") || ffType.equals("checkbox") || ffType.equals("radio") || ffType.equals("selectbox")) {
            fFormat.put("type", ffType);
          } else {
            fFormat.put("type", ffInfo.optString("subType"));
          }
          fFormat.put("value", fieldResult);
          fFormat.put("mandatory", currentFormat.optBoolean("mandatory"));
          fFormat.put("disabled", currentFormat.optBoolean("disabled"));
          if (ffInfo.has("format")) {
            fFormat.put("format", ffInfo.optString("format"));
          }
          if (ffInfo.has("numberFormat")) {
            fFormat.put("numberFormat", ffInfo.optString("numberFormat"));
          }
          if (ffInfo.has("locale")) {
            fFormat.put("locale", ffInfo.optString("locale"));
          }
          // Extra format keys depend on the type: the list and index for selects, the checked flag
          // for checkboxes, and currency settings for currency fields.
          if (ffType.equals("selectbox")) {
            fFormat.put("selectedIndex", ffInfo.optInt("selectedIndex"));
            fFormat.put("list", ffInfo.optJSONArray("list"));
          } else if (ffType.equals("checkbox")) {
            fFormat.put("checked", ffInfo.optBoolean("checked"));
          } else if (ffInfo.optString("subType").equals("currency")) {
            fFormat.put("currencyISOCode", ffInfo.optString("currencyISOCode"));
            fFormat.put("useCurrencySymbol", ffInfo.optBoolean("useCurrencySymbol"));
          }
          if (includeField) {
            fieldFormats.put(fieldLabel, fFormat);
          }
        } else if (contentStr.charAt(rangeStartIdx) == DocumentConstants.UNICODE.IMAGE.getCode()) {
          if (currentFormat.has("ffInfo")) {
            JSONObject ffInfo = currentFormat.optJSONObject("ffInfo");
            String imageFieldType = ffInfo.optString("subType");
            if (imageFieldType == null) continue;
            if (imageFieldType.equals("multiline") ||
                imageFieldType.equals("image") ||
                imageFieldType.equals("signature") ||
                imageFieldType.equals("initial")) {

              if (currentFormat.has("ffInfo")) {
                ffInfo = currentFormat.optJSONObject("ffInfo");
              }
              fieldId = ffInfo.optString("id");
              fieldLabel = "";
              fieldResult = "";
              if (filledData.has(fieldId)) {
                // For filled image fields, "1" holds the image value and "2" holds the label.
                fieldResult = filledData.optJSONObject(fieldId).optString("1");
                fieldLabel = filledData.optJSONObject(fieldId).optString("2");
              } else {
                if (imageFieldType.equals("multiline")) {
                  fieldLabel = ffInfo.optString("name", "");
                  fieldResult = ffInfo.optString("value");
                } else {
                  fieldLabel = ffInfo.optString("name", "");
                  // Unfilled image, signature and initial fields have no value, so with formats
                  // requested they are left out.
                  fieldResult = "";
                }
              }
              fieldLabel = fieldLabel.trim().equals("") ? fieldId : fieldLabel;
              boolean includeField = !includeFormats || (!fieldResult.trim().equals("") && !fieldLabel.equals(fieldId));
              if (includeField) {
                updatedFilledData.put(fieldLabel, fieldResult);
              }
              JSONObject fFormat = new JSONObject();
              fFormat.put("type", imageFieldType);

              fFormat.put("disabled", ffInfo.optBoolean("disabled"));
              // Size is the number plus its unit, defaulting to px. For example, ht 120 with no
              // ht_un gives "120px".
              fFormat.put("height",currentFormat.optInt("ht")  + currentFormat.optString("ht_un","px"));
              fFormat.put("width", currentFormat.optInt("wid") + currentFormat.optString("wid_un","px"));
              if (includeField) {
                fieldFormats.put(fieldLabel, fFormat);
              }
            }
          }

        }
      }

      // With formats requested, the result is wrapped as {"updatedFilledData", "fieldFormats"}.
      // Otherwise it is the flat label-to-value map.
      if (includeFormats) {
        JSONObject respObj = new JSONObject();
        respObj.put("updatedFilledData", updatedFilledData);
        respObj.put("fieldFormats", fieldFormats);
        updatedFilledData = respObj;
      }
    } catch (Exception e) {
      // Any failure is logged and whatever was collected so far is returned. If it fails before
      // the wrap above, the result is unwrapped.
      LOGGER.log(Level.INFO, "Exception while getting fillable field data from zdoc...", e);
    }
    return updatedFilledData;
  }

  /**
   * Method which converts the image String in the filledData to a URL and return the converted filledData
   * @param filledData
   * @param userBean
   * @param jobId
   * @param recordId
   * @param zid
   * @return
   * @throws Exception
   */
  public static JSONObject convertImagesToURLs(JSONObject filledData, DocumentDetailsBean userBean, long jobId, long recordId, String zid)
      throws Exception {
    // The map is changed in place. Only values containing "base64" are saved, and an entry keeps
    // its original string if saving fails.
    for (String key : filledData.keySet()) {
      String imageBase64String = filledData.optString(key);
      if (imageBase64String == null || !imageBase64String.contains("base64")) continue;
      String encFilePath = saveImageBytes(jobId, recordId, zid, userBean, key, imageBase64String);
      if(encFilePath == null){
        LOGGER.log(Level.INFO,"FILLED IMAGE NOT SAVED. IMAGE ID/LABEL: {0}",new Object[]{key});
        continue;
      }
      String scheme = "https";
      String baseUrl = scheme + "://" + WriterConstants.PROPERTY_FILE.SERVERURL;

      String imageUrl =
          baseUrl +
              "/api/v1/" +
              userBean.getResourceId() +
              "/" +
              "fillmerge/image" +
              "/" +
              encFilePath +
              "/download";
      filledData.put(key, imageUrl);
    }
    return filledData;
  }

  /**
   * Fetches the dFile Path for any image extracted from the zdoc of any fillable fields.
   * The filled images are saved under the "fill/<jobId>/<recordId>/images" directory.
   *
   * @param resourceId
   * @param jobId
   * @param recordId
   * @param imageId    - This imageID/imageLabel is appended to the filePath
   * @return
   */
  public static String getDFilePathForFilledImages(String resourceId, long jobId, long recordId, String imageId) {
    //DFile Path structure - fill/<JobId>/<recordID>/images/<ImageId>.png
    return "fill/" + jobId + "/" + recordId + "/images/" + imageId + ".png";
  }

  /**
   * Uploads the bytes of the image Base64 Str to the dFile Path of the image and
   * returns the encrypted and encoded path, or null if it was not saved
   *
   * @param jobId
   * @param recordId
   * @param zid
   * @param userBean
   * @param imageId
   * @param base64String
   * @return
   */
  public static String saveImageBytes(long jobId, long recordId, String zid, DocumentDetailsBean userBean, String imageId, String base64String) {
    try {
      String filePath = FillMergeUtil.getDFilePathForFilledImages(userBean.getResourceId(), jobId, recordId, imageId);
      // The stored bytes are those of the base64 text itself, in the platform's default charset,
      // not the decoded image.
      boolean dFileSave = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement())
          .addDFile(zid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath, base64String.getBytes(), true);
      String encodedPath = GeneralUtils.encryptionAndEncode(filePath, true);
      // The path is encoded even when the save fails, but it is only returned on success.
      return dFileSave ? encodedPath : null;
    } catch (Exception e) {
      LOGGER.log(Level.WARNING, "Exception in saving filled image for jobId:" + jobId + ", zId: " + zid + ". Exception: ", e);
      // Callers treat null as "not saved" and keep the original value.
      return null;
    }
  }

  
  /**
   * Method which is called from the fill page to send a resume link to another respondent
   * to continue filling the remaining fields in the fill page
   * @param filledData
   * @param nextRespondent
   * @param userBean
   * @param recordId
   * @return
   */
  
  public static JSONObject createResumeLink(JSONObject filledData, String nextRespondent, DocumentDetailsBean userBean, long recordId) {
    JSONObject response = new JSONObject();
    try {
      String resourceId = userBean.getResourceId();
      // This zid is used both for the draft location and for the mail limit.
      String zid = PricingUtil.getZidForMailLimit(userBean.getOwnerZuidString(), resourceId, userBean.getDocumentManagement());
      String filePath = FillableFieldUtil.getFillableDraftFilePathWithRecordId(zid, resourceId, recordId);
      // The draft must be saved first, because the resume link is built from the encryptId it
      // returns.
      JSONObject saveResponse = FillableFieldUtil.saveDraft(filledData.toString(), filePath, zid, userBean, "create");

      // Save failures report the lowercase "status" key, while the mail outcome below uses
      // "STATUS". Callers must check both.
      if (!saveResponse.optBoolean("status")) {
        LOGGER.log(Level.WARNING,"Exception while creating resume link for multiple respondent...");
        response.put("status", false);
        return response;
      }
      String encryptId = saveResponse.optString("encryptId");
      String resumeUrl = WriterConstants.PROPERTY_FILE.SERVERURL + "/open/"
          + resourceId       + "/fill/resume/" + encryptId;
      //Mail Sender part of the code

      //Fetch User Details
      ZWIAMUser user = null;
      try {
        user = ZWApiFactory.getInstance().getZWIamApi().getUser(userBean.getCurrentUserZuidString());
      } catch (Exception e1) {
        LOGGER.log(Level.WARNING,"FILLMERGE: EXCEPTION WHILE FETCHING USER DETAILS. EXCEPTION: ", e1);
        // Here null is returned instead of a response object, so callers must handle a null
        // result.
        return null;
      }

      ZWResourceInfo rInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getResourceDetails(resourceId);
      String docName = rInfo.getName();

      // The user's own language is preferred, with the document user's language used when no user
      // was returned.
      String userLanguage = user != null ? user.getLanguage() : DocumentUtil.getUserLanguage(userBean);
      String subject = I18N.getDynamicMsg("writer.fillable.RESUME_FILLING_EMAIL_SUBJECT", new String[]{docName}, userLanguage);
      String recipientName = MailUtil.getUserNameFromEmailId(nextRespondent);
      String mailContent = MailUtil.getEmailResumeFillingLinkBodyHtml(recipientName, docName, resumeUrl, userBean);

      MailDetailsBean mailDetailsBean = new MailDetailsBean(DalbemexConstants.PROPERTY.DEFAULT_SENDER_FROM_VALUE, nextRespondent, subject.toString(), mailContent, zid, userBean.getCurrentUserZuidString());
      mailDetailsBean.setEncoding("en");
      JSONObject additionalInfoForSettings = AdminSettingsUtil.getAdditionalInfoForAdminSettings(userBean.getCurrentUserZuidString(), resourceId, userBean.getDocumentManagement());

      mailDetailsBean.setAdditionalInfoForSettings(additionalInfoForSettings);
      ZWMailResponse zwMailResponse = MailUtil.sendMail(mailDetailsBean);
      if (zwMailResponse.isRequestSuccess()) {
        response.put("STATUS", true);
      } else {
        response.put("STATUS", false);
        if(zwMailResponse.getErrorType() != null){
          JSONObject errorInfo = new JSONObject();
          errorInfo.put("error_code", zwMailResponse.getErrorType());
          errorInfo.put("error_type", zwMailResponse.getErrorType());
          response.put("error_info", errorInfo);
        }
      }
    } catch (Exception e) {
      LOGGER.log(Level.WARNING,"Exception while emailing resume link for multiple respondent...", e);
      response.put("status", false);
    }
    return response;
  }

  /**
   * Method used to fetch the latest filled data from the df and replace it with the filled data in the recordData
   * @param userBean
   * @param recordData
   * @param recordAdditionalInfo
   * @return
   */

  public static JSONObject getUpdatedRecordData(DocumentDetailsBean userBean, JSONObject recordData, JSONObject recordAdditionalInfo) throws Exception {
    // A missing path yields an empty string, which is passed on as is.
    String filledDataPath = recordAdditionalInfo.optString("filled_data_file_path");
    JSONObject newFilledData = getFilledDataFromDFile(userBean, filledDataPath, userBean.getOwnerZuidString());
    // Newer filled entries replace entries with the same key in recordData. Other keys are kept,
    // and recordData itself is changed and returned.
    for (String key : newFilledData.keySet()) {
      recordData.put(key, newFilledData.optJSONObject(key));
    }
    return recordData;
  }

  /**
   * The audit is best effort: every failure is logged here and never thrown to the submit flow.
   */
  public static void handleSubmitActivityAudit(String zuid, String zId, String status, String errorCode, String from, JSONObject submitDetails) {
    try{
      LOGGER.info("AUDIT SUBMIT ACTIVITY CALLED");
      JSONObject submitInfo = new JSONObject();
      String url = "https://" + WriterConstants.PROPERTY_FILE.SERVERURL + "/v1/internal/log/fillsubmitactivity";
      Map<String, String> params = new HashMap<>();

      License zidLicense = LicenseUtils.getLicense(String.valueOf(zId));

      submitInfo.put("zid", zId);
      submitInfo.put("zuid", zuid);
      submitInfo.put("error_code", errorCode);
      submitInfo.put("status", status);
      submitInfo.put("service_name", zidLicense.getServiceName());
      submitInfo.put("bundle_type_name", zidLicense.getBundleType().getName());

      // Submit details are added only when they are present and non-empty.
      if(submitDetails != null && submitDetails.length() != 0){
        submitInfo.put("output_action", submitDetails.optString("output_action"));
        submitInfo.put("format", submitDetails.optString("format"));
        // Counts are sent as strings, and a missing count is sent as "0".
        submitInfo.put("action_count", Integer.toString(submitDetails.optInt("action_count")));
        submitInfo.put("format_count", Integer.toString(submitDetails.optInt("format_count")));
      }

      params.put("data", submitInfo.toString());
      // The signed parameter goes with the data on the internal call.
      params.put("iscsignature", SecurityUtil.sign());

      ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);
      requestBean.setQueryParams(params);
      HttpURLConnectionUtil.makeApiCall(requestBean);
    }catch(Exception e){
      LOGGER.log(Level.WARNING,"Exception in auditing submit activity", e);
    }
  }
}
