// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Numbering styles of list levels. */
public final class NumberStyle {
	private NumberStyle() {
	}

	public static final int ARABIC = 0;
	public static final int UPPERCASE_ROMAN = 1;
	public static final int LOWERCASE_ROMAN = 2;
	public static final int UPPERCASE_LETTER = 3;
	public static final int LOWERCASE_LETTER = 4;
	public static final int BULLET = 23;
	public static final int NONE = 255;
}
