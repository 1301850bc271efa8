package com.zoho.writer.lib.conversion.export.aspose;

/** The editor's names for what a shape is positioned against and how it is aligned. */
public final class ImgRightPositionConstants {
	private ImgRightPositionConstants() {
	}

	public static final String COLUMN = "column";
	public static final String PAGE = "page";
	public static final String MARGIN = "margin";
	public static final String CHARACTER = "character";
	public static final String LINE = "line";
	public static final String PARAGRAPH = "paragraph";
	public static final String LEFT = "left";
	public static final String CENTER = "center";
	public static final String RIGHT = "right";
	public static final String TOP = "top";
	public static final String MIDDLE = "middle";
	public static final String BOTTOM = "bottom";
}
