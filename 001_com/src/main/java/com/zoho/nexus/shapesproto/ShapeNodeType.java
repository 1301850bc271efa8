/*
 * Enum of node kinds whose numbers are filled in natively for each constant name during class
 * initialisation, replacing the 0 each constant is declared with.
 */
package com.zoho.nexus.shapesproto;

public enum ShapeNodeType {

	SHAPE(0)
,	PICTURE(0)
,	CONNECTOR(0)
,	GROUPSHAPE(0)
,	GRAPHICFRAME(0)
,	PARAGRAPH(0)
,	COMBINEDOBJECT(0);

	private int nx_enum_value;

	ShapeNodeType(int __nx_i) {
		nx_enum_value = __nx_i;
	}

	public int getOrdinal() {
		return nx_enum_value;
	}

	static {
		ShapeNodeType[] allEnums = values();
		int _index_getnativevalue;
		for(_index_getnativevalue = 0; _index_getnativevalue < allEnums.length; _index_getnativevalue++) 
			allEnums[_index_getnativevalue].setOrdinal(getNativeEnumValue(allEnums[_index_getnativevalue].toString()));		
	}

	private void setOrdinal(int ordi) {
		nx_enum_value = ordi;
	}

	private static native int getNativeEnumValue(String enumName);

	/**
	 * Returns the first constant whose native number matches, or null when none does.
	 */
	public static ShapeNodeType getEnumFromOrdinal(int nx_ordinal) {
		for (ShapeNodeType current_enum : ShapeNodeType.values()) {
			if (current_enum.getOrdinal() == nx_ordinal) 
				return current_enum;			
		}
		return null;
	}

}
