// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Identifiers of the built-in styles. */
public final class StyleIdentifier {
	private StyleIdentifier() {
	}

	public static final int NORMAL = 0;
	public static final int HEADING_1 = 1;
	public static final int HEADING_2 = 2;
	public static final int HEADING_3 = 3;
	public static final int HEADING_4 = 4;
	public static final int HEADING_5 = 5;
	public static final int HEADING_6 = 6;
	public static final int HEADING_7 = 7;
	public static final int HEADING_8 = 8;
	public static final int HEADING_9 = 9;
	public static final int TITLE = 62;
	public static final int SUBTITLE = 74;
	public static final int FOOTNOTE_TEXT = 29;
	public static final int ENDNOTE_TEXT = 43;
	public static final int HYPERLINK = 85;
	public static final int LIST_PARAGRAPH = 179;
	public static final int USER = 4094;
	public static final int NIL = 4095;
}
