/*
 * Defines media format constants, each declared with 0 and then renumbered from native code by
 * name during class initialisation. The enum can then convert between a constant and the int that
 * native code stores.
 */
package com.zoho.nexus.commonproto;

public enum MediaProperties_MediaFormat
		{			UNKNOWN_MEDIA_FORMAT (0),
		AUDIO (0),
		VIDEO (0)
		;
	private int nx_enum_value;
	static {
			// Asks native code for each constant's number using its name, so the native
			// implementation must be available when the class loads.
			MediaProperties_MediaFormat[] values = MediaProperties_MediaFormat.values();
		for(int i = 0; i < values.length; i++)
			values [i].setOrdinal(MediaProperties_MediaFormat.getNativeEnumValue (values [i].toString()));
		}
	MediaProperties_MediaFormat(int v)
	{
		this.nx_enum_value = v;
	}
	public int getOrdinal() {
		return nx_enum_value;
	}
	private void setOrdinal(int v) {
		nx_enum_value = v;
	}
	/**
	 * Returns the first constant whose native number equals v, or null when there is none.
	 */
	public static MediaProperties_MediaFormat getEnumFromOrdinal(int v){
		MediaProperties_MediaFormat[] enum_values = MediaProperties_MediaFormat.values();
		for(int i = 0; i < enum_values.length; i++) {
			if(enum_values[i].getOrdinal() == v) {
				return enum_values[i];
			}
		}
		return null;
	}
private static native int getNativeEnumValue(String enumConstantName);
}
