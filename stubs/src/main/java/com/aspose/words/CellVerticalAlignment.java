// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Vertical alignments of cell content. */
public final class CellVerticalAlignment {
	private CellVerticalAlignment() {
	}

	public static final int TOP = 0;
	public static final int CENTER = 1;
	public static final int BOTTOM = 2;
}
