/*
 * Carries one conversion request as data, options and document-flag parts plus a string id, and
 * round-trips it through JSON text. toString writes each part under a fixed key, and constructBean
 * reads the same keys back and rebuilds each part through that part's own constructBean. Both
 * constructors require the options part. The data part may be null, and toString then leaves it
 * out.
 */
package com.zoho.writer.lib.conversion;

import com.zoho.writer.lib.conversion.ConversionOptionsBean;

import java.util.UUID;

import org.json.JSONObject;

public class ConversionBean {
	private String id;
	private ConversionDataBean conversionDataBean = null;
	private ConversionOptionsBean conversionOptionsBean;
	/**
	 * Starts as a default instance, so the two-argument constructor still yields a doc bean that
	 * serialises with is_complex_document set to false.
	 */
	private ConversionDocBean conversionDocBean = new ConversionDocBean();
	
	public ConversionBean(ConversionDataBean conversionDataBean, ConversionOptionsBean conversionOptionsBean) throws Exception {
		if (conversionOptionsBean == null) {
			throw new NullPointerException("ConversionOptionsBean cannot be null");
		}
		// Each new bean gets a random UUID, and constructBean overwrites it when the JSON carries
		// an id, so a round trip keeps the original id.
		this.id = UUID.randomUUID().toString();
		this.conversionDataBean = conversionDataBean;
		this.conversionOptionsBean = conversionOptionsBean;
	}

	public ConversionBean(ConversionDataBean conversionDataBean, ConversionOptionsBean conversionOptionsBean, ConversionDocBean conversionDocBean) throws Exception {
		if (conversionOptionsBean == null) {
			throw new NullPointerException("ConversionOptionsBean cannot be null");
		}
		this.id = UUID.randomUUID().toString();
		this.conversionDataBean = conversionDataBean;
		this.conversionOptionsBean = conversionOptionsBean;
		this.setConversionDocBean(conversionDocBean);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public ConversionDataBean getConversionDataBean() {
		return this.conversionDataBean;
	}

	public void setConversionDataBean(ConversionDataBean conversionDataBean) {
		this.conversionDataBean = conversionDataBean;
	}

	public ConversionOptionsBean getConversionOptionsBean() {
		return this.conversionOptionsBean;
	}

	public void setConversionOptionsBean(ConversionOptionsBean conversionOptionsBean) {
		this.conversionOptionsBean = conversionOptionsBean;
	}

	public static ConversionBean constructBean(String jsonString) throws Exception {
		JSONObject jsonObject = new JSONObject(jsonString);
		// optString with a null default lets the data part be absent, which matches toString
		// omitting it when it is null, and ConversionDataBean.constructBean then receives null.
		// The options and doc parts use getString and throw JSONException when they are missing.
		String conversionDataBeanStr = jsonObject.optString("conversiondatabean", null);
		String conversionOptionsBeanStr = jsonObject.getString("conversionoptionsbean");
		String conversionDocBeanStr = jsonObject.getString("conversiondocbean");
		
		ConversionDocBean docBean = ConversionDocBean.constructBean(conversionDocBeanStr);
		ConversionBean conversionBean = new ConversionBean(ConversionDataBean.constructBean(conversionDataBeanStr), 
			ConversionOptionsBean.constructBean(conversionOptionsBeanStr), docBean);
		// Checking has first means a missing id keeps the constructor's UUID instead of taking the
		// empty string that optString returns.
		if(jsonObject.has("id")) {
			conversionBean.setId(jsonObject.optString("id"));
		}
		return conversionBean;
	}

	@Override
	public String toString() {
		JSONObject bean = new JSONObject();
		bean.put("id", this.id);
		if(this.conversionDataBean != null) {
			bean.put("conversiondatabean", this.conversionDataBean);
		}
		// ConversionDocBean does not implement JSONString, so org.json writes it as the quoted
		// text of its toString, which constructBean reads back with getString and parses again.
		bean.put("conversiondocbean", this.getConversionDocBean());
		bean.put("conversionoptionsbean", this.conversionOptionsBean);
		return bean.toString();
	}

	public ConversionDocBean getConversionDocBean() {
		return conversionDocBean;
	}

	public void setConversionDocBean(ConversionDocBean conversionDocBean) {
		this.conversionDocBean = conversionDocBean;
	}
}
