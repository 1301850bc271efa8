/*
 * Adapts an Aspose Body node, which contributes no text of its own and returns null for both its
 * node and section formats.
 */
package com.zoho.writer.lib.conversion.aspose.zimport;

import org.json.JSONObject;

import com.aspose.words.Body;

public class ZWBody extends ZWNode {

	public ZWBody(Body body, int level) {
		super(body, level);
	}

	@Override
	public String getNodeChar() {
		return "";
	}

	@Override
	public JSONObject getNodeFormat() {
		return null;
	}

	@Override
	public JSONObject getSectionFormat() {
		return null;
	}
}
