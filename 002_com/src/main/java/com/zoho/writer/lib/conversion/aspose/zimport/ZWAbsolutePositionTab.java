/*
 * Adapts an Aspose AbsolutePositionTab node: it contributes a tab character as its text, an empty
 * format object, and a null section format.
 */
package com.zoho.writer.lib.conversion.aspose.zimport;

import org.json.JSONObject;

import com.aspose.words.AbsolutePositionTab;
import com.aspose.words.Node;

public class ZWAbsolutePositionTab extends ZWNode {

	public ZWAbsolutePositionTab(AbsolutePositionTab absolutePositionTab, int level) {
		super(absolutePositionTab, level);
	}

	@Override
	public String getNodeChar() {
		return Character.toString(Node.TAB);
	}

	@Override
	public JSONObject getNodeFormat() throws Exception {
		return new JSONObject();
	}

	@Override
	public JSONObject getSectionFormat() throws Exception {
		return null;
	}

}
