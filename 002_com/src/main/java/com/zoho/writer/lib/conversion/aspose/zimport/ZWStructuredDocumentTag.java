/*
 * Wraps an Aspose StructuredDocumentTag as a ZWNode, storing it as node and descendant with the
 * document type in start; it yields empty text, an empty format object and a null section format.
 */
package com.zoho.writer.lib.conversion.aspose.zimport;

import org.json.JSONObject;

import com.aspose.words.StructuredDocumentTag;

@SuppressWarnings("unused") 
public class ZWStructuredDocumentTag extends ZWNode {

	public ZWStructuredDocumentTag(StructuredDocumentTag sdt, int documentType) {
		super();
		this.node = sdt;
		this.descendant = sdt;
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
