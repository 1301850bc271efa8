/*
 * Models the end of a field as a ZWNode subclass: it overrides the node character and node format
 * hooks and always reports no section format.
 */
package com.zoho.writer.lib.conversion.aspose.zimport;

import java.util.logging.Logger;

import org.json.JSONObject;

import com.aspose.words.FieldEnd;
import com.aspose.words.FieldType;
import com.aspose.words.FormField;
import com.aspose.words.Node;

/**
 * This class extends node to process writer meta works.
 */
public class ZWFieldEnd extends ZWNode {

	/**
	 * Static and final, so the class has one logger, named after its fully qualified class name.
	 */
	private static final Logger LOGGER = Logger
			.getLogger(ZWFieldEnd.class.getName());

	/**
	 * The call to super() must come first, so the ZWNode part is set up before any field-end
	 * handling.
	 */
	public ZWFieldEnd(final FieldEnd asposeFldEnd, int asposeNodeIndex) {
		super();
		this.node = asposeFldEnd;
		this.descendant = asposeFldEnd;
		this.start = asposeNodeIndex;
	}


	@Override
	public String getNodeChar() {
		// the start of a form field or hyperlink writes its whole span, so the end adds nothing
		return "";
	}

	@Override
	public JSONObject getNodeFormat() {
		// a hyperlink's end tells the field is over; other field ends carry no format
		if (((FieldEnd) node).getFieldType() == FieldType.FIELD_HYPERLINK) {
			JSONObject format = new JSONObject();
			format.put("fieldend", "hyperlink");
			return format;
		}
		return null;
	}

	/**
	 * Always returns null, so any caller using the section format of a field end must check for
	 * null before using it.
	 */
	@Override
	public JSONObject getSectionFormat() {
		return null;
	}

}
