// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Plain int constants, as the project's code uses them. */
public final class WrapType {
	private WrapType() {
	}

	public static final int NONE = 0;
	public static final int INLINE = 1;
	public static final int TOP_BOTTOM = 2;
	public static final int SQUARE = 3;
	public static final int TIGHT = 4;
	public static final int THROUGH = 5;
	public static final int AROUND = 6;
	public static final int BEHIND_TEXT = 7;
	public static final int IN_FRONT_OF_TEXT = 8;
}
