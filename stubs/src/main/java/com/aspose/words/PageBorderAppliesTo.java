// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Plain int constants, as the project's code uses them. */
public final class PageBorderAppliesTo {
	private PageBorderAppliesTo() {
	}

	public static final int ALL_PAGES = 0;
	public static final int FIRST_PAGE = 1;
	public static final int OTHER_PAGES = 2;
}
