// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Plain int constants, as the project's code uses them. */
public final class RevisionType {
	private RevisionType() {
	}

	public static final int NONE = 0;
	public static final int INSERTION = 1;
	public static final int DELETION = 2;
}
