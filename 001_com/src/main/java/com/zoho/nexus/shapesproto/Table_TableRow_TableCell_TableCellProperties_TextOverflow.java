/*
 * Maps two text overflow constants to integer values supplied by native code, and maps such a
 * value back to a constant.
 */
package com.zoho.nexus.shapesproto;

public enum Table_TableRow_TableCell_TableCellProperties_TextOverflow {
	/**
	 * Each constant starts at 0. The static block below overwrites that at class load with the
	 * value native code returns for the constant's name.
	 */
	CLIP(0), ALLOW(0);

	private int nx_enum_value;

	static {
		Table_TableRow_TableCell_TableCellProperties_TextOverflow[] lst = Table_TableRow_TableCell_TableCellProperties_TextOverflow.values();
		for (int i = 0; i < lst.length; i++) {
			lst[i].setOrdinal(getNativeEnumValue(lst[i].toString()));
		}
	}

	Table_TableRow_TableCell_TableCellProperties_TextOverflow(int val) {
		nx_enum_value = val;
	}

	public int getOrdinal() {
		return this.nx_enum_value;
	}

	private void setOrdinal(int val) {
		this.nx_enum_value = val;
	}

	/**
	 * Searches linearly in declaration order and returns the first constant holding the value. If
	 * native values coincide, the earlier constant wins; an unmatched value gives null.
	 */
	public static Table_TableRow_TableCell_TableCellProperties_TextOverflow getEnumFromOrdinal(int ordinal) {
		for (Table_TableRow_TableCell_TableCellProperties_TextOverflow type : Table_TableRow_TableCell_TableCellProperties_TextOverflow.values())
			if (type.getOrdinal() == ordinal)
				return type;
		return null;
	}

	private static native int getNativeEnumValue(String className);
};
