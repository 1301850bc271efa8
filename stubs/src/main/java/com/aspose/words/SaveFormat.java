// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Output formats; DOC, DOCX, RTF and TEXT carry the numbers the project's code passes to save(). */
public final class SaveFormat {
	private SaveFormat() {
	}

	public static final int DOC = 10;
	public static final int DOCX = 20;
	public static final int RTF = 30;
	public static final int PDF = 40;
	public static final int HTML = 50;
	public static final int ODT = 60;
	public static final int TEXT = 70;
}
