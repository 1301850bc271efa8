/*
 * String names the editor uses for border styles, kept as constants in a class that cannot be
 * instantiated.
 */
package com.zoho.writer.lib.conversion.export.aspose;

/** The editor's border style names. */
public final class BorderConstants {
	private BorderConstants() {
	}

	public static final String BORDER_STYLE_NONE = "none";
	public static final String BORDER_STYLE_THICK = "thick";
	/**
	 * AsposeZWConstant.borderstyleMap has no "thin" key, so looking this name up there gives null.
	 */
	public static final String BORDER_STYLE_THIN = "thin";
	public static final String BORDER_STYLE_SOLID = "solid";
	public static final String BORDER_STYLE_DASHED = "dashed";
	public static final String BORDER_STYLE_DOTTED = "dotted";
	public static final String BORDER_STYLE_DOUBLE = "double";
}
