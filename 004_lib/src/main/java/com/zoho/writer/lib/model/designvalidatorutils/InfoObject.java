/*
 * Getter and setter pairs for five info values: next, link, basedOn, csName and a Boolean
 * savedStyle flag.
 */
package com.zoho.writer.lib.model.designvalidatorutils;

import org.json.JSONObject;

interface InfoObject {
	String getNext();

	void setNext(String next);

	JSONObject getLink();

	void setLink(JSONObject link);

	String getBasedOn();

	void setBasedOn(String basedOn);

	String getCsName();

	void setCsName(String csName);

	Boolean getSavedStyle();

	void setSavedStyle(Boolean savedStyle);
}
