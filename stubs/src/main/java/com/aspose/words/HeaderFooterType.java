// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Plain int constants, as the project's code uses them. */
public final class HeaderFooterType {
	private HeaderFooterType() {
	}

	public static final int HEADER_EVEN = 0;
	public static final int HEADER_PRIMARY = 1;
	public static final int FOOTER_EVEN = 2;
	public static final int FOOTER_PRIMARY = 3;
	public static final int HEADER_FIRST = 4;
	public static final int FOOTER_FIRST = 5;
}
