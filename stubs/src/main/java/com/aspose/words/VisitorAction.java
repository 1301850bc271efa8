// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Plain int constants, as the project's code uses them. */
public final class VisitorAction {
	private VisitorAction() {
	}

	public static final int CONTINUE = 0;
	public static final int SKIP_THIS_NODE = 1;
	public static final int STOP = 2;
}
