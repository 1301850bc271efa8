/*
 * Gives each constant a native integer obtained by name when the class initialises, and converts
 * such integers back to constants.
 */
package com.zoho.nexus.commonproto;

public enum TableField_TextDirection {
	HORIZONTAL(0), VERTICAL(0), VERTICAL270(0), WORDARTVERTICAL(0);
	
	private int nx_enum_value;
	static {
		TableField_TextDirection[] objArr = TableField_TextDirection.values();
		for(int i = 0; i < objArr.length; i++) {
			objArr[i].setOrdinal(getNativeEnumValue(objArr[i].toString()));
		}
	}
	TableField_TextDirection(int value) {
		this.nx_enum_value = value;
	}
	
	public int getOrdinal() {
		return this.nx_enum_value;
	}
	private void setOrdinal(int value) {
		this.nx_enum_value = value;
	}
	/**
	 * Compares native values, so it returns whichever constant native code gave that value first,
	 * or null when none has it.
	 */
	public static TableField_TextDirection getEnumFromOrdinal(int ordinal) {
		TableField_TextDirection[] objArr = TableField_TextDirection.values();
		for(TableField_TextDirection obj : objArr) {
			if(obj.getOrdinal() == ordinal) return obj;
		}
		return null;
	}
	private static native int getNativeEnumValue(String key);
}
