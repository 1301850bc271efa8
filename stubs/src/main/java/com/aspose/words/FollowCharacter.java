// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Plain int constants, as the project's code uses them. */
public final class FollowCharacter {
	private FollowCharacter() {
	}

	public static final int TAB = 0;
	public static final int SPACE = 1;
	public static final int NOTHING = 2;
}
