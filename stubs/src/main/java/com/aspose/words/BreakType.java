// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Plain int constants, as the project's code uses them. */
public final class BreakType {
	private BreakType() {
	}

	public static final int PARAGRAPH_BREAK = 0;
	public static final int LINE_BREAK = 1;
	public static final int PAGE_BREAK = 2;
	public static final int COLUMN_BREAK = 3;
	public static final int SECTION_BREAK_CONTINUOUS = 4;
	public static final int SECTION_BREAK_NEW_COLUMN = 5;
	public static final int SECTION_BREAK_NEW_PAGE = 6;
}
