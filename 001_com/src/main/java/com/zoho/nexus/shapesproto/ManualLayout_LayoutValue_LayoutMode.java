/*
 * Names the layout modes, edge and factor, and pairs each with an integer the native library
 * supplies for its name when the class loads, so a LayoutValue can send its mode as an int and
 * read it back.
 */
package com.zoho.nexus.shapesproto;

public enum ManualLayout_LayoutValue_LayoutMode {
	
	/**
	 * Both constants start at 0 and get their real values from the static loop.
	 */
	EDGE(0),
	FACTOR(0),
	       ;
	   	   

	private int nx_enum_value;

	/////// NX-GENERATED /////////////////////////////////////
	static {
		// set the values of all the enums by invoking the native function
		ManualLayout_LayoutValue_LayoutMode[] arr = ManualLayout_LayoutValue_LayoutMode.values();
		// Each constant's value is looked up by its name through the native library.
		for (int i = 0; i < arr.length; i++)
			arr[i].setOrdinal(getNativeEnumValue(arr[i].toString()));
	}
	/////// END-NX-GENERATED /////////////////////////////////


	ManualLayout_LayoutValue_LayoutMode(int value) {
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
	 * Returns the first constant with a matching value, or null, for example when the native side
	 * sends an int that neither mode holds.
	 */
	public static ManualLayout_LayoutValue_LayoutMode getEnumFromOrdinal(int val) {
		ManualLayout_LayoutValue_LayoutMode[] arr = ManualLayout_LayoutValue_LayoutMode.values();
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
