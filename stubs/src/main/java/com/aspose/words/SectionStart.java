// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Plain int constants, as the project's code uses them. */
public final class SectionStart {
	private SectionStart() {
	}

	public static final int CONTINUOUS = 0;
	public static final int NEW_COLUMN = 1;
	public static final int NEW_PAGE = 2;
	public static final int EVEN_PAGE = 3;
	public static final int ODD_PAGE = 4;
}
