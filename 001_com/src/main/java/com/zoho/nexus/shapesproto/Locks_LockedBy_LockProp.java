/*
 * Lists the shape operations and properties a lock can cover and pairs each with an integer that
 * the native library returns for its name when the class loads. Java code passes getOrdinal() to
 * the native side and turns native ints back into constants with getEnumFromOrdinal.
 */
package com.zoho.nexus.shapesproto;

public enum Locks_LockedBy_LockProp {
	
	/**
	 * The 0 passed to each constant is only a placeholder until the static loop runs.
	 */
	HANDLES(0),
	ASPECT_CHANGE(0),
	ARROW_HEAD_CHANGE(0),
	ROTATION(0),
	RESIZE(0),
	MOVE(0),
	SHAPE_TYPE_CHANGE(0),
	CROP(0),
	GROUP(0),
	UNGROUP(0),
	SELECT(0),
	MODIFY(0),
	FILL(0),
	STROKE(0),
	EFFECTS(0),
	STYLE(0),
	TEXT_PROPS(0),
	PARA_PROPS(0),
	PORTION_PROPS(0),
	TEXTBODY_PROPS(0),
	SHAPE_PROPS(0),
	TEXT_INPUT(0),
	SHAPE_PROPS_MODIFY_SANS_TEXT_OP(0),
	BBOX(0),
	CONNECTOR_POINT(0),
	PARA_CONNECTOR_POINT(0),
	FLIPH(0),
	FLIPV(0),
	RESIZE_SANS_TEXT_OP(0),
	CONNECTION(0),
	NO_PRESET_CONNECTOR_POINTS(0),
	DATA_EDIT(0),
	META_EDIT(0),
	       ;
	   	   

	private int nx_enum_value;

	/////// NX-GENERATED /////////////////////////////////////
	static {
		// set the values of all the enums by invoking the native function
		Locks_LockedBy_LockProp[] arr = Locks_LockedBy_LockProp.values();
		// Each constant's value comes from its name through getNativeEnumValue, so constant names
		// must match the names the native side expects.
		for (int i = 0; i < arr.length; i++)
			arr[i].setOrdinal(getNativeEnumValue(arr[i].toString()));
	}
	/////// END-NX-GENERATED /////////////////////////////////


	Locks_LockedBy_LockProp(int value) {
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
	 * Scans every constant and returns the first one whose native value equals val, or null when
	 * none does.
	 */
	public static Locks_LockedBy_LockProp getEnumFromOrdinal(int val) {
		Locks_LockedBy_LockProp[] arr = Locks_LockedBy_LockProp.values();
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
