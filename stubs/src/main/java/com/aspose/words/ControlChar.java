// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Control characters of the document text. */
public final class ControlChar {
	private ControlChar() {
	}

	public static final char CR_CHAR = '\r';
	public static final char TAB_CHAR = '\t';
	public static final char LINE_BREAK_CHAR = '\u000b';
	public static final char PAGE_BREAK_CHAR = '\u000c';
	public static final char COLUMN_BREAK_CHAR = '\u000e';
	public static final char CELL_CHAR = '\u0007';
	public static final String CR = "\r";
	public static final String TAB = "\t";
	public static final String PARAGRAPH_MARK = "\r";
	public static final String LINE_BREAK = "\u000b";
	public static final String PAGE_BREAK = "\u000c";
	public static final String SECTION_BREAK = "\u000c";
	public static final String COLUMN_BREAK = "\u000e";
	public static final String CELL = "\u0007";
}
