// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Plain int constants, as the project's code uses them. */
public final class ListTemplate {
	private ListTemplate() {
	}

	public static final int NONE = 0;
	public static final int BULLET_DEFAULT = 1;
	public static final int NUMBER_DEFAULT = 2;
	public static final int NUMBERED_LOWERCASE_LETTER_DEFAULT = 3;
	public static final int NUMBERED_UPPERCASE_LETTER_DEFAULT = 4;
	public static final int NUMBERED_LOWERCASE_ROMAN_DEFAULT = 5;
	public static final int NUMBERED_UPPERCASE_ROMAN_DEFAULT = 6;
}
