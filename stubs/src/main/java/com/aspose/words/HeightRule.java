// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Plain int constants, as the project's code uses them. */
public final class HeightRule {
	private HeightRule() {
	}

	public static final int AT_LEAST = 0;
	public static final int EXACTLY = 1;
	public static final int AUTO = 2;
}
