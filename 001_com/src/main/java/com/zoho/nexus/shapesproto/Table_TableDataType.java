/*
 * Lists table data kinds whose integer codes are fetched from the native side by constant name,
 * not taken from the Java declarations.
 */
package com.zoho.nexus.shapesproto;

public enum Table_TableDataType {
	DEFAULT_TABLE_DATA(0),
	BASIC(0),
	DATAFIELD(0) ;
	
	/**
	 * Native code for this constant; the 0 passed to the constructor is overwritten when the class
	 * initialises.
	 */
	private int nx_enum_value;
	// Replaces the placeholder values with the ones defined on the native side.
	static {
		for(Table_TableDataType enum_values : Table_TableDataType.values() ) {
		  enum_values.setOrdinal(Table_TableDataType.getNativeEnumValue(enum_values.toString()));
		}
	} 
	
	private native static int getNativeEnumValue(String javaEnumValue);
	
	private Table_TableDataType( int enum_value) {
		this.nx_enum_value = enum_value;
	}
	
	public int getOrdinal() {
		return nx_enum_value;
	}
	
	private void setOrdinal(int nx_enum_value) {
		this.nx_enum_value = nx_enum_value;
	}
	
	/**
	 * Scans the constants in declaration order and returns the first whose native code equals
	 * value, or null if none match.
	 */
	public static Table_TableDataType getEnumFromOrdinal(int value) {
	    for (Table_TableDataType type : Table_TableDataType.values()) {
	        if (type.getOrdinal() == value) return type; 
	    }
	    return null;
	}
}
