// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Plain int constants, as the project's code uses them. */
public final class VerticalAlignment {
	private VerticalAlignment() {
	}

	public static final int NONE = 0;
	public static final int TOP = 1;
	public static final int CENTER = 2;
	public static final int BOTTOM = 3;
	public static final int INSIDE = 4;
	public static final int OUTSIDE = 5;
}
