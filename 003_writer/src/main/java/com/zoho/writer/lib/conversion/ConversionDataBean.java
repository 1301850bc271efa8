/*
 * Holds the per-document data a conversion may need, such as mail-merge and fillable-field JSON,
 * signer details, save options, several flags and a sign-service code, and moves it to and from
 * JSON. constructBean fills a default bean from whichever keys are present, and toString writes
 * most fields back under the same keys. getduplicateDataBean builds a second bean field by field,
 * passing each JSON member through the CommonUtils clone helpers.
 */
package com.zoho.writer.lib.conversion;

import com.zoho.writer.lib.util.CommonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConversionDataBean {
	/**
	 * Values written under "type" by toString; constructBean never reads "type".
	 */
	private static String _mailMerge = "mailmerge";
	private static String _fillableField = "fillabefield";
	private JSONObject mailMergeInfo = null;
	private JSONObject fillableFieldData;
	private JSONObject saveOptions;
	private JSONArray signerInfo;
	private boolean applyFillConditions;

	private boolean isShapeAndTextboxJSONRequired;

	/**
	 * Sign-service code kept within 1 to 3 by the int setter; the constructor starts it at 1.
	 */
	private int signService;

	private boolean isSignerFieldJSONRequired;
	private JSONObject signerFieldJSON;

	private boolean isFieldJSONRequired;
	private JSONObject fieldJSON;

	private boolean isLabelDocument;

	public ConversionDataBean() {
		this.fillableFieldData = null;
		this.applyFillConditions = false;
		this.signerInfo = null;
		// The signer-field flag is the only flag that starts true, so a JSON without that key
		// still yields a bean with it set.
		this.isSignerFieldJSONRequired = true;
		this.isShapeAndTextboxJSONRequired = false;
		this.signerFieldJSON = null;
		this.signService = 1;
		this.isFieldJSONRequired = false;
		this.fieldJSON = null;
		this.isLabelDocument = false;
	}

	public boolean isApplyFillConditions() {
		return applyFillConditions;
	}

	public void setApplyFillConditions(boolean applyFillConditions) {
		this.applyFillConditions = applyFillConditions;
	}

	public JSONObject getFillableFieldData() {
		return fillableFieldData;
	}

	public void setFillableFieldData(JSONObject fillableFieldData) {
		this.fillableFieldData = fillableFieldData;
	}

	public JSONArray getSignerInfo() {
		return signerInfo;
	}

	public void setSignerInfo(JSONArray signerInfo) {
		this.signerInfo = signerInfo;
	}

	public JSONObject getMailMergeInfo() {
		return mailMergeInfo;
	}

	public void setMailMergeInfo(JSONObject mailMergeInfo) {
		this.mailMergeInfo = mailMergeInfo;
	}

	public JSONObject getSaveOptions() {
		return saveOptions;
	}

	public void setSaveOptions(JSONObject saveOptions) {
		this.saveOptions = saveOptions;
	}

	public static ConversionDataBean constructBean(String jsonString) {
		ConversionDataBean bean = new ConversionDataBean();
		// A null string returns the defaults unchanged, which is how ConversionBean handles a
		// missing data section.
		if (jsonString != null) {
			JSONObject jsonObject = new JSONObject(jsonString);
			if (jsonObject.has("mail_merge_info")) {
				// optString returns the value's text whether the JSON holds a nested object or a
				// string, so both forms parse here; text that is not an object makes the
				// JSONObject constructor throw.
				String jsonObjectStr = jsonObject.optString("mail_merge_info");
				bean.setMailMergeInfo(new JSONObject(jsonObjectStr));
			}
			if (jsonObject.has("fillable_field_data")) {
				String jsonObjectStr = jsonObject.optString("fillable_field_data");
				bean.setFillableFieldData(new JSONObject(jsonObjectStr));
			}
			if (jsonObject.has("signer_info")) {
				String jsonObjectStr = jsonObject.optString("signer_info");
				bean.setSignerInfo(new JSONArray(jsonObjectStr));
			}
			if (jsonObject.has("apply_fill_conditions")) {
				bean.setApplyFillConditions(jsonObject.optBoolean("apply_fill_conditions"));
			}
			if (jsonObject.has("save_options")) {
				// Unlike the other JSON members, save options are taken only as a nested object; a
				// string value gives null here.
				JSONObject saveOptions = jsonObject.optJSONObject("save_options");
				bean.setSaveOptions(saveOptions);
			}
			if (jsonObject.has("isSignerFieldJSONRequired")) {
				bean.setSignerFieldJSONRequired(jsonObject.optBoolean("isSignerFieldJSONRequired"));
			}
			if (jsonObject.has("isShapeAndTextboxJSONRequired")) {
				bean.setShapeAndTextboxJSONRequired(jsonObject.optBoolean("isShapeAndTextboxJSONRequired"));
			}
			if (jsonObject.has("signerFieldJSON")) {
				String jsonObjectStr = jsonObject.optString("signerFieldJSON");
				bean.setSignerFieldJSON(new JSONObject(jsonObjectStr));
			}
			if (jsonObject.has("isFieldJSONRequired")) {
				bean.setFieldJSONRequired(jsonObject.optBoolean("isFieldJSONRequired"));
			}
			if (jsonObject.has("fieldJSON")) {
				String jsonObjectStr = jsonObject.optString("fieldJSON");
				bean.setFieldJSON(new JSONObject(jsonObjectStr));
			}
			if (jsonObject.has("signService")) {
				// optInt yields 0 for a value that is not a number, which the int setter then
				// ignores, leaving the default of 1.
				bean.setSignService(jsonObject.optInt("signService"));
			}
			if (jsonObject.has("is_label_document")) {
				bean.setLabelDocument(jsonObject.optBoolean("is_label_document"));
			}
		}
		return bean;
	}

	@Override
	public String toString() {
		JSONObject bean = new JSONObject();
		// When both mail-merge and fillable-field data are present, the second put replaces
		// "type", so the output names the fillable-field kind.
		if (mailMergeInfo != null) {
			bean.put("type", _mailMerge);
			bean.put("mail_merge_info", mailMergeInfo);
		}
		if (fillableFieldData != null) {
			bean.put("type", _fillableField);
			bean.put("fillable_field_data", fillableFieldData);
		}
		if (signerInfo != null) {
			bean.put("signer_info", signerInfo);
		}
		bean.put("apply_fill_conditions", applyFillConditions);
		if (saveOptions != null) {
			bean.put("save_options", saveOptions);
		}
		bean.put("isSignerFieldJSONRequired", isSignerFieldJSONRequired);
		if (signerFieldJSON != null) {
			bean.put("signerFieldJSON", signerFieldJSON);
		}
		bean.put("isFieldJSONRequired", isFieldJSONRequired);
		if (fieldJSON != null) {
			bean.put("fieldJSON", fieldJSON);
		}
		// The shape-and-textbox flag is written only when true; its absence reads back as the
		// default false, so the round trip still holds.
		if (isShapeAndTextboxJSONRequired) {
			bean.put("isShapeAndTextboxJSONRequired", isShapeAndTextboxJSONRequired);

		}
		bean.put("signService", signService);

		bean.put("is_label_document", isLabelDocument);

		return bean.toString();
	}

	/**
	 * Null JSON members are skipped so the copy keeps the constructor's nulls, and the flags and
	 * sign service are copied as plain values.
	 */
	public ConversionDataBean getduplicateDataBean() throws Exception {
		ConversionDataBean cloneDataBean = new ConversionDataBean();

		if (getMailMergeInfo() != null) {
			cloneDataBean.setMailMergeInfo(CommonUtils.cloneJsonObject(getMailMergeInfo()));
		}

		if (getFillableFieldData() != null) {
			cloneDataBean.setFillableFieldData(CommonUtils.cloneJsonObject(getFillableFieldData()));
		}

		if (getSignerInfo() != null) {
			cloneDataBean.setSignerInfo(CommonUtils.cloneJsonArray(getSignerInfo()));
		}

		if (getSaveOptions() != null) {
			cloneDataBean.setSaveOptions(CommonUtils.cloneJsonObject(getSaveOptions()));
		}

		cloneDataBean.setApplyFillConditions(isApplyFillConditions());

		// Copying only a true value is enough because the new bean already starts false.
		if (isShapeAndTextboxJSONRequired) {
			cloneDataBean.setShapeAndTextboxJSONRequired(isShapeAndTextboxJSONRequired());
		}

		cloneDataBean.setSignerFieldJSONRequired(isSignerFieldJSONRequired());

		if (getSignerFieldJSON() != null) {
			cloneDataBean.setSignerFieldJSON(CommonUtils.cloneJsonObject(getSignerFieldJSON()));
		}

		cloneDataBean.setFieldJSONRequired(isFieldJSONRequired());

		if (getFieldJSON() != null) {
			cloneDataBean.setFieldJSON(CommonUtils.cloneJsonObject(getFieldJSON()));
		}

		cloneDataBean.setSignService(getSignService());

		cloneDataBean.setLabelDocument(isLabelDocument());

		return cloneDataBean;
	}

	public boolean isShapeAndTextboxJSONRequired() {
		return isShapeAndTextboxJSONRequired;
	}

	public void setShapeAndTextboxJSONRequired(boolean isShapeAndTextboxJSONRequired) {
		this.isShapeAndTextboxJSONRequired = isShapeAndTextboxJSONRequired;
	}

	public boolean isSignerFieldJSONRequired() {
		return isSignerFieldJSONRequired;
	}

	public void setSignerFieldJSONRequired(boolean isSignerFieldJSONRequired) {
		this.isSignerFieldJSONRequired = isSignerFieldJSONRequired;
	}

	public JSONObject getSignerFieldJSON() {
		return signerFieldJSON;
	}

	public void setSignerFieldJSON(JSONObject signerFieldJSON) {
		this.signerFieldJSON = signerFieldJSON;
	}

	public boolean isFieldJSONRequired() {
		return isFieldJSONRequired;
	}

	public void setFieldJSONRequired(boolean isFieldJSONRequired) {
		this.isFieldJSONRequired = isFieldJSONRequired;
	}

	public JSONObject getFieldJSON() {
		return fieldJSON;
	}

	public void setFieldJSON(JSONObject fieldJSON) {
		this.fieldJSON = fieldJSON;
	}

	public int getSignService() {
		return signService;
	}

	public void setSignService(int signService) {
		// Any code other than 1, 2 or 3 is ignored and the current value stays; for example 5
		// leaves a fresh bean at 1.
		if ((signService != 1) && (signService != 2) && (signService != 3)) {
			return;
		}
		this.signService = signService;
	}

	/**
	 * Maps a service name to its code: "adobesign" gives 2, "docusign" gives 3, and null or any
	 * other name gives 1, replacing the current value rather than ignoring it as the int version
	 * does.
	 */
	public void setSignService(String signService) {
		int sign_service = 1;
		if (signService != null && signService.equals("adobesign")) {
			sign_service = 2;
		} else if (signService != null && signService.equals("docusign")) {
			sign_service = 3;
		}
		this.signService = sign_service;
	}

	public boolean isLabelDocument() {
		return isLabelDocument;
	}

	public void setLabelDocument(boolean isLabelDocument) {
		this.isLabelDocument = isLabelDocument;
	}
}
