// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Paragraph alignments. */
public final class ParagraphAlignment {
	private ParagraphAlignment() {
	}

	public static final int LEFT = 0;
	public static final int CENTER = 1;
	public static final int RIGHT = 2;
	public static final int JUSTIFY = 3;
	public static final int DISTRIBUTED = 4;
}
