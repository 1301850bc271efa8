// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Plain int constants, as the project's code uses them. */
public final class RelativeHorizontalPosition {
	private RelativeHorizontalPosition() {
	}

	public static final int MARGIN = 0;
	public static final int PAGE = 1;
	public static final int COLUMN = 2;
	public static final int CHARACTER = 3;
	public static final int DEFAULT = 4;
}
