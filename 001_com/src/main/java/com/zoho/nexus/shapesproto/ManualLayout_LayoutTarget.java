/*
 * Names the layout targets, such as inner and outer, and pairs each with an integer the native
 * library returns for its name when the class loads, so targets cross the native boundary as ints.
 */
package com.zoho.nexus.shapesproto;

public enum ManualLayout_LayoutTarget {
	
	/**
	 * The 0 argument is a placeholder that the static loop replaces for each constant.
	 */
	UNKNOWN_LAYOUT_TARGET(0),
	INNER(0),
	OUTER(0),
	       ;
	   	   

	private int nx_enum_value;

	/////// NX-GENERATED /////////////////////////////////////
	static {
		// set the values of all the enums by invoking the native function
		ManualLayout_LayoutTarget[] arr = ManualLayout_LayoutTarget.values();
		// Values are looked up by constant name, so renaming a constant changes its value.
		for (int i = 0; i < arr.length; i++)
			arr[i].setOrdinal(getNativeEnumValue(arr[i].toString()));
	}
	/////// END-NX-GENERATED /////////////////////////////////


	ManualLayout_LayoutTarget(int value) {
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
	 * Linear search giving the first constant with a matching value, or null.
	 */
	public static ManualLayout_LayoutTarget getEnumFromOrdinal(int val) {
		ManualLayout_LayoutTarget[] arr = ManualLayout_LayoutTarget.values();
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
