/*
 * Wraps an Aspose SpecialChar as a ZWNode, kept as node and descendant with the document type in
 * start; it has no node or section format.
 */
package com.zoho.writer.lib.conversion.aspose.zimport;

import org.json.JSONObject;

import com.aspose.words.SpecialChar;

@SuppressWarnings("unused") 
public class ZWSpecialChar extends ZWNode {
	
	public ZWSpecialChar(SpecialChar specialChar, int documentType){
		super();
		this.node = specialChar;
		this.descendant = specialChar;
		this.start = documentType;
	}
	
	@Override
	public String getNodeChar(){
		// The node's text is always the single control character U+001C.
		return "\u001c";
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
