// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Plain int constants, as the project's code uses them. */
public final class StyleType {
	private StyleType() {
	}

	public static final int PARAGRAPH = 0;
	public static final int CHARACTER = 1;
	public static final int TABLE = 2;
	public static final int LIST = 3;
}
