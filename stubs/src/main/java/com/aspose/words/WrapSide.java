// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Plain int constants, as the project's code uses them. */
public final class WrapSide {
	private WrapSide() {
	}

	public static final int BOTH = 0;
	public static final int LEFT = 1;
	public static final int RIGHT = 2;
	public static final int LARGEST = 3;
}
