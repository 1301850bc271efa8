/*
 * Stands for a document node with no dedicated converter: it keeps the node as both node and
 * descendant at its start index, supplies no node or section format, and contributes a newline.
 */
package com.zoho.writer.lib.conversion.aspose.zimport;

import java.util.logging.Logger;

import org.json.JSONObject;

import com.aspose.words.Node;

public class ZWUnhandledNode extends ZWNode { 
	
	private static final Logger LOGGER = Logger.getLogger(ZWUnhandledNode.class.getName());

	/**
	 * Creates a new ZWUnhandledNode.
	 */
	public ZWUnhandledNode(Node nodeBean, int index) {
		super();
		this.node = nodeBean;
		this.descendant = nodeBean;
		this.start = index;
	}

	@Override
	public JSONObject getNodeFormat() {
		return null;
	}

	@Override
	public JSONObject getSectionFormat() {
		return null;
	}

	@Override
	public String getNodeChar() {
		return "\n";
	}

}
