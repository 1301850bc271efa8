// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Node types; HEADER_FOOTER, RUN, FIELD_START and FIELD_END carry the numbers the project's code compares with. */
public final class NodeType {
	private NodeType() {
	}

	public static final int ANY = 0;
	public static final int DOCUMENT = 1;
	public static final int SECTION = 2;
	public static final int BODY = 3;
	public static final int HEADER_FOOTER = 4;
	public static final int TABLE = 5;
	public static final int ROW = 6;
	public static final int CELL = 7;
	public static final int PARAGRAPH = 8;
	public static final int BOOKMARK_START = 9;
	public static final int BOOKMARK_END = 10;
	public static final int GROUP_SHAPE = 12;
	public static final int SHAPE = 13;
	public static final int COMMENT = 14;
	public static final int FOOTNOTE = 15;
	public static final int RUN = 21;
	public static final int FIELD_START = 22;
	public static final int FIELD_SEPARATOR = 23;
	public static final int FIELD_END = 24;
	public static final int FORM_FIELD = 25;
	public static final int SPECIAL_CHAR = 26;
	public static final int SMART_TAG = 27;
	public static final int STRUCTURED_DOCUMENT_TAG = 28;
	public static final int COMMENT_RANGE_START = 29;
	public static final int COMMENT_RANGE_END = 30;
	public static final int OFFICE_MATH = 31;
	public static final int ABSOLUTE_POSITION_TAB = 32;
}
