// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Kinds of preferred width. */
public final class PreferredWidthType {
	private PreferredWidthType() {
	}

	public static final int AUTO = 0;
	public static final int PERCENT = 1;
	public static final int POINTS = 2;
}
