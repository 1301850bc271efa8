// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Plain int constants, as the project's code uses them. */
public final class LineStyle {
	private LineStyle() {
	}

	public static final int NONE = 0;
	public static final int SINGLE = 1;
	public static final int THICK = 2;
	public static final int DOUBLE = 3;
	public static final int DOT = 4;
	public static final int DASH_LARGE_GAP = 5;
	public static final int DOT_DASH = 6;
	public static final int DOT_DOT_DASH = 7;
	public static final int TRIPLE = 8;
}
