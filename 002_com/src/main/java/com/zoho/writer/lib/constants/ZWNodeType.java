package com.zoho.writer.lib.constants;

/**
 * Class that holds the NODE_TYPE of document's content.
 */
public class ZWNodeType {

	public static final char PARAGRAPH = '\n';
	public static final char TABLE = '\u0010';
	public static final char ROW = '\u0012';
	public static final char CELL = '\u001C';
	public static final char TABLE_END = '\u0011';
	public static final char FIELD_START = '\u000E';
	public static final char FIELD_END = '\u000F';
	public static final char SECTION = '\u0003';
	public static final char IMAGE = '\u0013';
	public static final char HORIZONTAL_RULE = '\r';
	public static final char TOC = '\uEEFE';
	public static final char TOC_END = '\uEEFF';
	public static final char FOOTNOTE = '#'; // '\u0023'
	public static final char LINEBREAK = '\u000B';
	public static final char DEFAULT_TAB_STOP = '\t';
	public static final char CONDITIONAL_ELSE_SEPERATOR = 0x14;
}
