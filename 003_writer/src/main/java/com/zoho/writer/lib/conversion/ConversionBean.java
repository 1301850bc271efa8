/*
 * Pairs optional conversion data with required conversion options under a string id, and converts
 * the pair to and from a JSON object. constructBean parses that JSON and passes each nested bean's
 * text to that bean's own constructBean. toString writes the same keys back.
 */
package com.zoho.writer.lib.conversion;

import java.util.UUID;

import org.json.JSONObject;

public class ConversionBean {
	private ConversionDataBean conversionDataBean = null;
	private ConversionOptionsBean conversionOptionsBean;
	private String id;

	public ConversionBean(ConversionDataBean conversionDataBean, ConversionOptionsBean conversionOptionsBean) throws Exception {
		if (conversionOptionsBean == null) {
			throw new NullPointerException("ConversionOptionsBean cannot be null");
		}
		// A fresh random UUID is assigned on every construction; constructBean overwrites it when
		// the JSON holds an "id", so a round trip keeps the stored identifier.
		this.id = UUID.randomUUID().toString();
		this.conversionDataBean = conversionDataBean;
		this.conversionOptionsBean = conversionOptionsBean;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public ConversionDataBean getConversionDataBean() {
		return conversionDataBean;
	}

	public void setConversionDataBean(ConversionDataBean conversionDataBean) {
		this.conversionDataBean = conversionDataBean;
	}

	public ConversionOptionsBean getConversionOptionsBean() {
		return conversionOptionsBean;
	}

	public void setConversionOptionsBean(ConversionOptionsBean conversionOptionsBean) {
		this.conversionOptionsBean = conversionOptionsBean;
	}

	public static ConversionBean constructBean(String jsonString) throws Exception {
		JSONObject jsonObject = new JSONObject(jsonString);
		// The data section is optional: a missing key gives null, for which
		// ConversionDataBean.constructBean returns a default bean, while a missing options key
		// makes getString throw.
		String conversionDataBeanStr = jsonObject.optString("conversiondatabean", null);
		String conversionOptionsBeanStr = jsonObject.getString("conversionoptionsbean");
		ConversionBean bean = new ConversionBean(ConversionDataBean.constructBean(conversionDataBeanStr), ConversionOptionsBean.constructBean(conversionOptionsBeanStr));
		if (jsonObject.has("id")) {
			bean.setId(jsonObject.optString("id"));
		}
		return bean;
	}

	@Override
	public String toString() {
		JSONObject bean = new JSONObject();
		bean.put("id", id);
		if (conversionDataBean != null) {
			bean.put("conversiondatabean", conversionDataBean);
		}
		bean.put("conversionoptionsbean", conversionOptionsBean);
		return bean.toString();
	}
}
