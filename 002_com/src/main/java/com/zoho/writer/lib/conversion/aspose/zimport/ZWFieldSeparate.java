/*
 * Models a field separator as a ZWNode: processing it clears the document's field-start flag, and
 * it gives no text of its own, no node format and no section format.
 */
package com.zoho.writer.lib.conversion.aspose.zimport;

import org.json.JSONObject;

import com.aspose.words.FieldSeparator;

/**
 * This class extends node to process writer meta works.
 */
public class ZWFieldSeparate extends ZWNode {

	public ZWFieldSeparate(final FieldSeparator asposeFldSep, int asposeNodeIndex) {
		super();
		this.node = asposeFldSep;
		this.descendant = asposeFldSep;
		this.start = asposeNodeIndex;
	}


	/**
	 * Only isFieldStart is set to false; isFieldSeperate is left as it was, and a null
	 * getDocument() result would throw NullPointerException here.
	 */
	@Override
	public void process() {
		getDocument().isFieldStart = false;
	}

	/**
	 * Returns an empty string, so joining node characters adds no text for a separator.
	 */
	@Override
	public String getNodeChar() {
		return "";
	}

	/**
	 * Returns null, so callers must check for null before reading a format.
	 */
	@Override
	public JSONObject getNodeFormat() {
		return null;
	}

	@Override
	public JSONObject getSectionFormat() {
		return null;
	}

}
