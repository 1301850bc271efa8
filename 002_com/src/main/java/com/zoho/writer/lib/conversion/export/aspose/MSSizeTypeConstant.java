/*
 * String names the editor gives page sizes, held as constants in a class whose private constructor
 * keeps it from being instantiated. The values keep the editor's own spelling and capitals.
 */
package com.zoho.writer.lib.conversion.export.aspose;

/** The editor's page size names. */
public final class MSSizeTypeConstant {
	private MSSizeTypeConstant() {
	}

	/**
	 * Values are case-sensitive strings: "Letter" and "letter" are different names to an equals
	 * check.
	 */
	public static final String LETTER_SIZE_BACKWARD_REF_STRING = "Letter";
	public static final String TABLOID_SIZE_BACKWARD_REF_STRING = "Tabloid";
	public static final String LEDGER_SIZE_STRING = "Ledger";
	public static final String LEGAL_SIZE_BACKWARD_REF_STRING = "Legal";
	public static final String STATEMENT_SIZE_STRING = "Statement";
	public static final String EXECUTIVE_SIZE_STRING = "Executive";
	public static final String A3_SIZE_BACKWARD_REF_STRING = "A3";
	public static final String A4_SIZE_BACKWARD_REF_STRING = "A4";
	public static final String A5_SIZE_BACKWARD_REF_STRING = "A5";
	public static final String B4_SIZE_BACKWARD_REF_STRING = "B4";
	public static final String B5_SIZE_BACKWARD_REF_STRING = "B5";
	public static final String FOLIO_SIZE_STRING = "Folio";
	public static final String QUARTO_SIZE_STRING = "Quarto";
	/**
	 * Unlike the other names, this value is a dimension pair rather than a word.
	 */
	public static final String STANDARD10x14_SIZE_STRING = "10x14";
}
