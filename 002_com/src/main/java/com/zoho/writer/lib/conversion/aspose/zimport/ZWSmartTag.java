/*
 * Wraps an Aspose SmartTag as a ZWNode, keeping it as both node and descendant with the document
 * type in start; it yields empty text, an empty format object and no section format.
 */
package com.zoho.writer.lib.conversion.aspose.zimport;

import org.json.JSONObject;

import com.aspose.words.SmartTag;

@SuppressWarnings("unused")
public class ZWSmartTag extends ZWNode {

	public ZWSmartTag(SmartTag smartTag, int documentType) {
		super();
		this.node = smartTag;
		this.descendant = smartTag;
		this.start = documentType;
	}

	@Override
	public String getNodeChar() {
		return "";
	}

	@Override
	public JSONObject getNodeFormat() {
		return new JSONObject();
	}

	@Override
	public JSONObject getSectionFormat() {
		return null;
	}

}
