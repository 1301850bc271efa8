// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Plain int constants, as the project's code uses them. */
public final class TextFormFieldType {
	private TextFormFieldType() {
	}

	public static final int REGULAR = 0;
	public static final int NUMBER = 1;
	public static final int DATE = 2;
	public static final int CURRENT_DATE = 3;
	public static final int CURRENT_TIME = 4;
	public static final int CALCULATED = 5;
}
