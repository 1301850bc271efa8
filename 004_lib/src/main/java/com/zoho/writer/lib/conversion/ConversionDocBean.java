/*
 * Holds one complex-document flag and converts it to and from one-key JSON text under
 * is_complex_document. constructBean uses getBoolean, so the key must be present and must hold a
 * boolean or the string true or false, or a JSONException is thrown.
 */
package com.zoho.writer.lib.conversion;

import org.json.JSONObject;

public class ConversionDocBean {
	
	private boolean isComplexDocument = false;
	
	public boolean getIsComplexDocument() {
		return isComplexDocument;
	}
	
	public void setComplexDocument(boolean isComplexDocument) {
		this.isComplexDocument = isComplexDocument;
	}

	@Override
	public String toString() {
		JSONObject bean = new JSONObject();
		bean.put("is_complex_document", this.isComplexDocument);
		return bean.toString();
	}
	
	public static ConversionDocBean constructBean(String jsonString) throws Exception {
		JSONObject jsonObject = new JSONObject(jsonString);
		ConversionDocBean conversionBean = new ConversionDocBean();
		conversionBean.setComplexDocument(jsonObject.getBoolean("is_complex_document"));
		
		return conversionBean;
	}
}
