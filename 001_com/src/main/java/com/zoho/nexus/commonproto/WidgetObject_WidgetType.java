/*
 * Maps widget types to numbers supplied by native code: each constant is built with 0, and the
 * static block replaces that with the value getNativeEnumValue returns for the constant's name.
 */
package com.zoho.nexus.commonproto;

public enum WidgetObject_WidgetType {

	UNKNOWN_WIDGET_TYPE(0),
	WEB(0),
	NATIVE(0);

	private int nx_enum_value;

	static {
		WidgetObject_WidgetType[] widgetObject_WidgetTypeArray = WidgetObject_WidgetType.values();

		for(int i=0; i < widgetObject_WidgetTypeArray.length; i++) {
			widgetObject_WidgetTypeArray[i].setOrdinal(getNativeEnumValue(widgetObject_WidgetTypeArray[i].toString()));
		}
	}

	WidgetObject_WidgetType(int ordinal) {
		this.nx_enum_value = ordinal;
	}

	public int getOrdinal() {
		return nx_enum_value;
	}
	private void setOrdinal(int ordinal) {
		this.nx_enum_value = ordinal;
	}
	/**
	 * Linear search over values(); returns the first constant with a matching number, or null.
	 */
	public static WidgetObject_WidgetType getEnumFromOrdinal(int num)
	{
		for (WidgetObject_WidgetType e : WidgetObject_WidgetType.values()) {
			if(e.getOrdinal() == num) return e;
		}
		return null;
	}

	private static native int getNativeEnumValue(String nx_enum_name);
}
