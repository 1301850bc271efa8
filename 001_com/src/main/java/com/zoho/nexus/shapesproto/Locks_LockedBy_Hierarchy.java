/*
 * Names the hierarchy scopes a lock can carry and pairs each with an integer that the native
 * library supplies when the class loads, so the scopes cross the native boundary as plain ints.
 */
package com.zoho.nexus.shapesproto;

public enum Locks_LockedBy_Hierarchy {
	
	/**
	 * Each constant starts at 0; the static loop below fills in its real value.
	 */
	UNKNOWN_HIERARCHY(0),
	MINE(0),
	CHILDREN(0),
	ALL(0),
	       ;
	   	   

	private int nx_enum_value;

	/////// NX-GENERATED /////////////////////////////////////
	static {
		// set the values of all the enums by invoking the native function
		Locks_LockedBy_Hierarchy[] arr = Locks_LockedBy_Hierarchy.values();
		// Looks each constant up by its name, so renaming a constant changes which native value it
		// gets.
		for (int i = 0; i < arr.length; i++)
			arr[i].setOrdinal(getNativeEnumValue(arr[i].toString()));
	}
	/////// END-NX-GENERATED /////////////////////////////////


	Locks_LockedBy_Hierarchy(int value) {
		nx_enum_value = value;
	}
	
	public int getOrdinal() {
		return nx_enum_value;
	}

	/////// NX-GENERATED /////////////////////////////////////
	private void setOrdinal(int i) {
		nx_enum_value = i;
	}
	/**
	 * Linear search that returns the first constant with a matching native value, or null.
	 */
	public static Locks_LockedBy_Hierarchy getEnumFromOrdinal(int val) {
		Locks_LockedBy_Hierarchy[] arr = Locks_LockedBy_Hierarchy.values();
		for (int i = 0; i < arr.length; i++) {
			if (arr[i].getOrdinal() == val) {
				return arr[i];
			}
		}
		return null;
	}

	private static native int getNativeEnumValue(java.lang.String value);
	/////// END-NX-GENERATED /////////////////////////////////
}
