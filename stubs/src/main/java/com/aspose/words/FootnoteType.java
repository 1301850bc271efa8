// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Plain int constants, as the project's code uses them. */
public final class FootnoteType {
	private FootnoteType() {
	}

	public static final int FOOTNOTE = 0;
	public static final int ENDNOTE = 1;
}
