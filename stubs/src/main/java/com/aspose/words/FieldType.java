// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Field types; FIELD_HYPERLINK carries the number the project's code compares with. */
public final class FieldType {
	private FieldType() {
	}

	public static final int FIELD_NONE = 0;
	public static final int FIELD_FILE_NAME = 1;
	public static final int FIELD_FORM_TEXT_INPUT = 2;
	public static final int FIELD_FORM_CHECKBOX = 3;
	public static final int FIELD_FORM_DROP_DOWN = 4;
	public static final int FIELD_ADDIN = 5;
	public static final int FIELD_HYPERLINK = 88;
}
