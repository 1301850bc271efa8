// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Plain int constants, as the project's code uses them. */
public final class PaperSize {
	private PaperSize() {
	}

	public static final int CUSTOM = 0;
	public static final int A3 = 1;
	public static final int A4 = 2;
	public static final int A5 = 3;
	public static final int B4 = 4;
	public static final int B5 = 5;
	public static final int EXECUTIVE = 6;
	public static final int FOLIO = 7;
	public static final int LEDGER = 8;
	public static final int LEGAL = 9;
	public static final int LETTER = 10;
	public static final int PAPER_10_X_14 = 11;
	public static final int QUARTO = 12;
	public static final int STATEMENT = 13;
	public static final int TABLOID = 14;
}
