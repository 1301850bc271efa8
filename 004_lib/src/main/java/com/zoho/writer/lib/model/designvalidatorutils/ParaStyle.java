/*
 * Getter and setter pairs linking a textFormat JSON object with an InfoObject.
 */
package com.zoho.writer.lib.model.designvalidatorutils;

import org.json.JSONObject;

interface ParaStyle {
	public JSONObject getTextFormat();
	
	public void setTextFormat(JSONObject textFormat);
	
	public InfoObject getInfo();
	
	public void setInfo(InfoObject info);
	
}
