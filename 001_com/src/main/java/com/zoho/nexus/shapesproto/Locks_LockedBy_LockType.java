/*
 * Names the kinds of lock, such as system or user, and pairs each with an integer the native
 * library reports for its name when the class loads, so lock types cross the native boundary as
 * ints.
 */
package com.zoho.nexus.shapesproto;

public enum Locks_LockedBy_LockType {
	
	/**
	 * The constructor argument 0 is overwritten for each constant by the static loop.
	 */
	UNKNOWN_LOCK_TYPE(0),
	SYSTEM(0),
	USER(0),
	       ;
	   	   

	private int nx_enum_value;

	/////// NX-GENERATED /////////////////////////////////////
	static {
		// set the values of all the enums by invoking the native function
		Locks_LockedBy_LockType[] arr = Locks_LockedBy_LockType.values();
		// Values come from the constant names, so the names must match the native side.
		for (int i = 0; i < arr.length; i++)
			arr[i].setOrdinal(getNativeEnumValue(arr[i].toString()));
	}
	/////// END-NX-GENERATED /////////////////////////////////


	Locks_LockedBy_LockType(int value) {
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
	 * Returns the first constant whose native value equals val, or null.
	 */
	public static Locks_LockedBy_LockType getEnumFromOrdinal(int val) {
		Locks_LockedBy_LockType[] arr = Locks_LockedBy_LockType.values();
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
