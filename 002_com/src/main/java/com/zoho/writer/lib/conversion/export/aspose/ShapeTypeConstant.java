/*
 * Lower-case string names of the editor's shape types, held as constants in a class that is never
 * instantiated.
 */
package com.zoho.writer.lib.conversion.export.aspose;

/** The editor's shape type names. */
public final class ShapeTypeConstant {
	private ShapeTypeConstant() {
	}

	public static final String SHAPE_TYPE_ELLIPSE = "ellipse";
	public static final String SHAPE_TYPE_RECTANGLE = "rectangle";
	public static final String SHAPE_TYPE_ROUNDEDRECTANGLE = "roundedrectangle";
	public static final String SHAPE_TYPE_LINE = "line";
	/**
	 * The single arrow is "arrow"; the double-headed arrow has its own name, "doublearrow".
	 */
	public static final String SHAPE_TYPE_ARROW_DEFAULT = "arrow";
	public static final String SHAPE_TYPE_ARROW_DOUBLE = "doublearrow";
	public static final String SHAPE_TYPE_CONNECTOR_3 = "connector3";
	public static final String SHAPE_TYPE_CONNECTOR_4 = "connector4";
}
