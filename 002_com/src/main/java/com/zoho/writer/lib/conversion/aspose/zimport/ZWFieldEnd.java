/*
 * Models the end of a field as a ZWNode subclass: it overrides the node character and node format
 * hooks and always reports no section format.
 */
package com.zoho.writer.lib.conversion.aspose.zimport;

import java.util.logging.Logger;

import org.json.JSONObject;

import unnamed.FieldEnd;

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
		
		if(true) {
			throw new Error("Unresolved compilation problems: \n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tFieldEnd cannot be resolved to a type\n"
					+ "\tNode cannot be resolved to a type\n"
					+ "\tFieldEnd cannot be resolved to a type\n"
					+ "\tFieldEnd cannot be resolved to a type\n"
					+ "\tNode cannot be resolved to a type\n"
					+ "\tFieldType cannot be resolved to a variable\n"
					+ "\tFieldEnd cannot be resolved to a type\n"
					+ "\tFieldEnd cannot be resolved to a type\n"
					+ "\tNode cannot be resolved to a type\n"
					+ "\tFieldType cannot be resolved to a variable\n");
		}
	}


	@Override
	public String getNodeChar() {
		throw new Error(
				"Unresolved compilation problems: \n"
				+ "\tFieldEnd cannot be resolved to a type\n"
				+ "\tFieldEnd cannot be resolved to a type\n"
				+ "\tNode cannot be resolved to a type\n"
				+ "\tFieldType cannot be resolved to a variable\n");
	}

	@Override
	public JSONObject getNodeFormat() {
		throw new Error(
				"Unresolved compilation problems: \n"
				+ "\tFieldEnd cannot be resolved to a type\n"
				+ "\tFieldEnd cannot be resolved to a type\n"
				+ "\tNode cannot be resolved to a type\n"
				+ "\tFieldType cannot be resolved to a variable\n");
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
