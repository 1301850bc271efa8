package com.zoho.writer.lib.conversion.export.aspose;

/** Whose borders a border setter writes: a paragraph's, a table's, or a shape's own. */
public final class BorderType {
	private BorderType() {
	}

	public static final int PARAGRAPH = 0;
	public static final int TABLE = 1;
	public static final int INSHAPE = 2;
}
