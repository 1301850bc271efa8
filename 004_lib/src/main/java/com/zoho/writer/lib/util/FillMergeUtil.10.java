package com.zoho.writer.lib.util;
import com.zoho.officeplatform.lib.iam.ZW_IAM_SERVICE_NAME;
import com.zoho.officeplatform.lib.license.api.LicenseUtils;
import com.zoho.officeplatform.lib.license.model.License;
import com.zoho.officeplatform.lib.network.HttpURLConnectionUtil;
import com.zoho.officeplatform.lib.network.ZWHttpRequestBean;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.MailDetailsBean;
import com.zoho.writer.lib.constants.DalbemexConstants;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.model.ZWMailResponse;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import org.json.JSONArray;
import org.json.JSONObject;

public class FillMergeUtil {
	private static final Logger LOGGER = Logger.getLogger(FillMergeUtil.class.getName());
    /**
     * Flattens every section whose "1" holds an array of rows. For each section it records the
     * rows keyed by bare label with every value kept. It also records the rows keyed
     * "section.label" with blank values left out.
     */
    private static void processFilledSubFormArray(JSONObject filledData, JSONObject updatedFilledData, JSONObject labelledAndNonEmptyFilledData) {
        for (String key : filledData.keySet()) {
            if (key == null || key.equals("is_test_submission") ||  key.equals("sequence_number_info")) {
                continue;
            }
            JSONObject innerObj = filledData.getJSONObject(key);
            if (!innerObj.has("1") || !(innerObj.get("1") instanceof JSONArray)) {
                continue;
            }
            JSONArray outerArray = innerObj.getJSONArray("1");
            String sectionName = innerObj.optString("2", "");
            List<JSONObject> resultList = new ArrayList<JSONObject>();
            List<JSONObject> updatedFilledDataArray = new ArrayList<JSONObject>();
            for (int i = 0; i < outerArray.length(); i++) {
                Object innerObject = outerArray.opt(i);
                if (!(innerObject instanceof JSONArray)) {
                    // Rows are read only up to the first element that is not an array; any rows
                    // after it are dropped.
                    break;
                }
                JSONArray innerArray = outerArray.getJSONArray(i);
                JSONObject newObject = new JSONObject();
                JSONObject updatedFilledDataObject = new JSONObject();
                for (int j = 0; j < innerArray.length(); j++) {

                    JSONObject fieldObject = innerArray.getJSONObject(j);
                    for (String fieldKey : fieldObject.keySet()) {
                        JSONObject fieldData = fieldObject.getJSONObject(fieldKey);
                        String fieldType = fieldData.optString("9", "");
                        String fieldLabel = fieldData.optString("2", "");
                        // Concatenation turns a missing value into the text "null", which is not
                        // blank and so is kept.
                        String fieldValue = fieldData.opt("1") + "" ;
                        // Only the checked radio button contributes, and its value comes from "5"
                        // rather than the true/false flag.
                        if ("radio".equals(fieldType)) {
                            if ("true".equals(fieldValue)) {
                                fieldValue = fieldData.opt("5") + "";
                            } else {
                                continue;
                            }
                        } else if ("selectbox".equals(fieldType)) {
                            if ("-1".equals(fieldValue)) {
                                continue;
                            }

                            JSONArray options = fieldData.optJSONArray("7");
                            // A select box stores the chosen option's index as text, so "2" picks
                            // the third entry of the options array under "7". "-1" means nothing
                            // was chosen and the field is skipped.
                            fieldValue = options.getString(Integer.parseInt(fieldValue));
                        } else if ("multiplechoice".equals(fieldType)) {
                            if ("true".equals(fieldValue)) {
                                // Each checked option is appended with no separator to what this
                                // row already holds for the label, so checked options "A" then "B"
                                // give "AB". The later put overwrites the earlier value.
                                fieldValue = newObject.optString(sectionName + "." + fieldLabel, "");
                                fieldValue += fieldData.opt("5") + "";
                            } else {
                                continue;
                            }
                        } else if ("date".equals(fieldType)) {
                        	fieldValue = fieldData.opt("6") + "" ;
                        } 
                        updatedFilledDataObject.put(fieldLabel, fieldValue);
                        // Blank values still go into the row keyed by bare label, but not into the
                        // labelled row.
                        if ( ! (fieldValue.isEmpty() || fieldValue.isBlank())) {
                        	newObject.put(sectionName + "." + fieldLabel, fieldValue);
                        }
                    }
                    
                }
                updatedFilledDataArray.add(updatedFilledDataObject);
                resultList.add(newObject);
            }
            updatedFilledData.put(sectionName, updatedFilledDataArray);
            labelledAndNonEmptyFilledData.put(sectionName, resultList);
        }
    }

	/**
	 * Returns labels in insertion order. With a tab order, the order follows tabOrder and the
	 * values come from the labelled data. Otherwise the order follows recordData's keys and the
	 * values come from filledData. A null filledData gives an empty map.
	 */
	public static Map<String, Object> getOrderedData(JSONObject recordData, JSONObject filledData, JSONObject tabOrderData, JSONObject labelledAndNonEmptyFilledData) {
		Map<String, Object> fillFinalMap = new LinkedHashMap<String, Object>();
		if(filledData == null) {
			return fillFinalMap;
		}
		if (tabOrderData != null) {
			JSONArray tabOrder = tabOrderData.optJSONArray("tabOrder");
			for (int i = 0; i < tabOrder.length(); i++) {
				String fieldId = tabOrder.optJSONObject(i).optString("fillableFieldId");
				JSONObject fieldInfo = recordData.optJSONObject(fieldId);
				if(fieldInfo != null){
					String fieldLabel = fieldInfo.optString("2");
					if (filledData.has(fieldLabel)&& labelledAndNonEmptyFilledData.has(fieldLabel)) {
						String fillInfo=labelledAndNonEmptyFilledData.optString(fieldLabel, "");
						// Inline PNG data is blanked so image payloads never reach the map.
						if(fillInfo.contains("data:image/png;base64,")) {
							fillInfo = "";
						}
						fillFinalMap.put(fieldLabel.trim(), fillInfo);
					}
				}
			}
		} else {
			if (recordData != null && recordData.length() > 0) {
				JSONArray keys = recordData.names();
				for (int i = 0; i < keys.length(); i++) {
					JSONObject fieldInfo = recordData.optJSONObject(keys.optString(i), new JSONObject());
					String fieldLabel = fieldInfo.optString("2");
					if (filledData != null && filledData.has(fieldLabel)) {
						String fillInfo = filledData.optString(fieldLabel, "");
						if(fillInfo.contains("data:image/png;base64,")) {
							fillInfo = "";
						}
						// Values that look like JSON arrays are subforms and are left for
						// populateFillSubformMap.
						if(!(fillInfo.startsWith("[") && fillInfo.endsWith("]"))){
							fillFinalMap.put(fieldLabel.trim(), fillInfo);
						}
					}
				}
			}
		}
		// Fewer entries than filled keys means some labels, such as subforms, were not placed yet,
		// so the rest are added after the ordered ones.
		if(fillFinalMap.size() < filledData.length()){
			populateFillSubformMap(filledData,labelledAndNonEmptyFilledData, fillFinalMap);
		}
		return fillFinalMap;
	}
	
	// Adds subform entries (and other labelled values) that are not yet in the map
	private static void populateFillSubformMap(JSONObject filledData,JSONObject labelledAndNonEmptyFilledData, Map<String, Object> fillFinalMap) {
		JSONArray keys = filledData.names();
		if(keys == null) {
			return;
		}
		for (int i = 0; i < keys.length(); i++) {
			String fieldLabel = keys.optString(i);
			String fieldValue =filledData.optString(fieldLabel);
			if (labelledAndNonEmptyFilledData.has(fieldLabel) && !fillFinalMap.containsKey(fieldLabel) ) {
				try{
					// A value that parses as a JSON array becomes rows of string values, and
					// non-object elements are dropped.
					JSONArray fieldValueJson = new JSONArray(fieldValue);
					JSONArray subformArray = new JSONArray();
					for (int j = 0,fillLength = fieldValueJson.length(); j < fillLength; j++) {
						JSONObject subformField = fieldValueJson.optJSONObject(j);
						if(subformField != null){
							JSONObject subformInfo = new JSONObject();
							for (String subform : subformField.keySet()) {
								String subformVal = subformField.optString(subform);
								if(subformVal.contains("data:image/png;base64,")) {
									subformVal = "";
								}
								subformInfo.put(subform, subformVal);
							}
							subformArray.put(subformInfo);
						}
					}
					fillFinalMap.put(fieldLabel.trim(), subformArray);
				}
				catch(Exception e){
					if(fieldValue.contains("data:image/png;base64,")) {
						fieldValue = "";
					}
					fillFinalMap.put(fieldLabel.trim(), fieldValue);
				}
			}
		}
	}
	
	/**
	 * Changes filledData in place and also returns it. Arrays are treated as subform rows and
	 * handled element by element through recursion. Any value containing "base64" is stored as a
	 * file and replaced by an https download URL. If saving fails, the original value is kept.
	 */
	public static JSONObject convertImagesToURLs(JSONObject filledData, DocumentDetailsBean userBean, long jobId, long recordId, String zid) throws Exception {
		// Only existing keys are overwritten, so no key is added while the key set is being
		// walked.
		for (String key : filledData.keySet()) {
			Object fillInfo = filledData.opt(key);
			if (fillInfo instanceof JSONArray subformInfo) {
				JSONArray subformReplacedInfo = (JSONArray) fillInfo;
				for(int i=0; i<subformInfo.length(); i++) {
					JSONObject imageReplacedInfo = convertImagesToURLs(subformInfo.optJSONObject(i), userBean, jobId, recordId, zid);
					subformReplacedInfo.put(i, imageReplacedInfo);
				}
				filledData.put(key, subformReplacedInfo);
			} else {
				String imageBase64String=filledData.optString(key);
				if(imageBase64String != null && imageBase64String.contains("base64")) {
					String encFilePath = saveImageBytes(jobId, recordId, zid, userBean, key, imageBase64String);
					if(encFilePath == null) {
						LOGGER.log(Level.INFO, "FILLED IMAGE NOT SAVED. IMAGE ID/LABEL: {0}", new Object[]{key});
						continue;
					}
					String scheme = "https";
					String baseUrl = scheme + "://" + WriterConstants.PROPERTY_FILE.SERVERURL;
					String imageUrl = baseUrl + "/api/v1/" + userBean.getResourceId() + "/fillmerge/image/" + encFilePath + "/download";
					filledData.put(key, imageUrl);
				}
			}
		}
		return filledData;
	}

	public static  String getDFilePathForFilledImages(String resourceId, long jobId, long recordId, String imageId) {
        // For example, jobId 5, recordId 9 and image id "Sign here" give
        // "fill/5/9/images/Sign+here.png", because URLEncoder turns a space into '+'.
        return "fill" + "/" + jobId + "/" + recordId + "/" + "images" + "/" + URLEncoder.encode(imageId, StandardCharsets.UTF_8) +".png";
    }

	public static String saveImageBytes(long jobId, long recordId, String zid, DocumentDetailsBean userBean,
			String imageId, String base64String) {
		try {
			String filePath = getDFilePathForFilledImages(userBean.getResourceId(), jobId, recordId, imageId);
			// The base64 text itself is written, not the decoded image bytes.
			boolean dFileSave = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement()).addDFile(zid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath, base64String.getBytes());
			String encodedPath = GeneralUtils.encryptionAndEncode(filePath, true);
			// The encoded path is returned only when the store reports success. Both failure and
			// an exception give null.
			return dFileSave ? encodedPath : null;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in saving filled image for jobId:" + jobId + ", zId: " + zid + ". Exception: ", e);
			return null;
		}
	}

	/**
	 * An existing draft id is reused. Otherwise the filled data is saved as a new draft first.
	 * Failure paths set lowercase "status", while the mail result sets uppercase "STATUS". If the
	 * user lookup throws, null is returned instead of a response.
	 */
	public static JSONObject createResumeLink(JSONObject filledData, String nextRespondent, DocumentDetailsBean userBean, long recordId, String existingDraftId) {
		JSONObject response = new JSONObject();
		try {
			String resourceId = userBean.getResourceId();
			String zid = PricingUtil.getZidForMailLimit(userBean.getOwnerZuidString(), resourceId, userBean.getDocumentManagement());
			String encryptId = existingDraftId;
			if (existingDraftId == null || existingDraftId.equals("")) {
				String filePath = FillableFieldUtil.getFillableDraftFilePathWithRecordId(zid, resourceId, recordId);
				JSONObject saveResponse = FillableFieldUtil.saveDraft(filledData.toString(), filePath, zid, userBean, "create");
				if (!saveResponse.optBoolean("status")) {
					LOGGER.log(Level.WARNING, "Exception while creating resume link for multiple respondent...");
					response.put("status", false);
					return response;
				}
				encryptId = saveResponse.optString("encryptId");
			}
			
			response.put("draft_id", encryptId);
			String resumeUrl = WriterConstants.PROPERTY_FILE.SERVERURL + "/open/" + resourceId + "/fill/resume/" + encryptId;
			
			ZWIAMUser user = null;
			try {
				user = ZWApiFactory.getInstance().getZWIamApi().getUser(userBean.getCurrentUserZuidString());
			} catch (Exception e) {
				LOGGER.log(Level.WARNING, "FILLMERGE: EXCEPTION WHILE FETCHING USER DETAILS. EXCEPTION: ", e);
				return null;
			}
			
			ZWResourceInfo rInfo = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean).getResourceDetails(resourceId);
			String docName = rInfo.getName();
			// Falls back to the document user's language when no IAM user is found.
			String userLanguage = user != null ? user.getLanguage() : DocumentUtil.getUserLanguage(userBean);
			String subject = I18N.getDynamicMsg("writer.fillable.RESUME_FILLING_EMAIL_SUBJECT", new String[] { docName }, userLanguage);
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
				if (zwMailResponse.getErrorType() != null) {
					JSONObject errorInfo = new JSONObject();
					errorInfo.put("error_code", zwMailResponse.getErrorType());
					// Both entries carry the same error type.
					errorInfo.put("error_type", zwMailResponse.getErrorType());
					response.put("error_info", errorInfo);
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while emailing resume link for multiple respondent...", e);
			response.put("status", false);
		}
		return response;
	}

	public static JSONObject getUpdatedRecordData(DocumentDetailsBean userBean, JSONObject recordData, JSONObject recordAdditionalInfo) throws Exception{
		String filledDataPath = recordAdditionalInfo.optString("filled_data_file_path");
		if (filledDataPath != null && !filledDataPath.equals("")) {
			JSONObject newFilledData = getFilledDataFromDFile(userBean, filledDataPath, userBean.getOwnerZuidString());
			for(String key:newFilledData.keySet()) {
		        // optJSONObject gives null for a non-object value, and putting null removes that
		        // key from recordData instead of storing it.
		        recordData.put(key, newFilledData.optJSONObject(key));
		    }
			return recordData;
		}
		return recordData;
	}

	/**
	 * Best effort: every exception is logged and none is thrown to the caller.
	 */
	public static void handleSubmitActivityAudit(String zuid, String zId, String status, String errorCode, String from, JSONObject submitDetails) {
		try {
			LOGGER.info("AUDIT SUBMIT ACTIVITY CALLED");
			JSONObject submitInfo = new JSONObject();
			
			String url = "https://" + WriterConstants.PROPERTY_FILE.SERVERURL + "/v1/internal/log/fillsubmitactivity";
			Map<String, String> params = new HashMap<String, String>();
			License zidLicense = LicenseUtils.getLicense(String.valueOf(zId));
			submitInfo.put("zid", zId);
			submitInfo.put("zuid", zuid);
			submitInfo.put("error_code", errorCode);
			submitInfo.put("status", status);
			submitInfo.put("service_name", zidLicense.getServiceName());
			submitInfo.put("bundle_type_name", zidLicense.getBundleType().getName());
			if(submitDetails != null && submitDetails.length() != 0) {
				submitInfo.put("output_action", submitDetails.optString("output_action"));
				submitInfo.put("format", submitDetails.optString("format"));
				// Missing counts are sent as "0".
				submitInfo.put("action_count", Integer.toString(submitDetails.optInt("action_count")));
				submitInfo.put("format_count", Integer.toString(submitDetails.optInt("format_count")));
			}
			params.put("data",submitInfo.toString());
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);
			requestBean.setIscSign(ZW_IAM_SERVICE_NAME.ZOHO_WRITER);
			requestBean.setQueryParams(params);
			HttpURLConnectionUtil.makeApiCall(requestBean);
		}
		catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in auditing submit activity", e);
		}
	}

}
