/*
 * Defines audio format constants whose numbers come from native code. Each is declared with 0, and
 * the static block replaces that with what getNativeEnumValue returns for the constant's name.
 * getOrdinal and getEnumFromOrdinal then translate between constants and those native numbers.
 */
package com.zoho.nexus.commonproto;

public enum MediaProperties_AudioMedia_AudioFormat
		{			UNKNOWN_AUDIO_FORMAT (0),
		MP3 (0),
		WAV (0),
		WMA (0),
		MPEG (0),
		M4A (0)
		;
	private int nx_enum_value;
	static {
			// Runs once when the enum class is initialised, so the native method must already be
			// linked by then or initialisation fails.
			MediaProperties_AudioMedia_AudioFormat[] values = MediaProperties_AudioMedia_AudioFormat.values();
		for(int i = 0; i < values.length; i++)
			values [i].setOrdinal(MediaProperties_AudioMedia_AudioFormat.getNativeEnumValue (values [i].toString()));
		}
	MediaProperties_AudioMedia_AudioFormat(int v)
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
	 * Searches linearly and returns the first constant with that number, or null when none
	 * matches.
	 */
	public static MediaProperties_AudioMedia_AudioFormat getEnumFromOrdinal(int v){
		MediaProperties_AudioMedia_AudioFormat[] enum_values = MediaProperties_AudioMedia_AudioFormat.values();
		for(int i = 0; i < enum_values.length; i++) {
			if(enum_values[i].getOrdinal() == v) {
				return enum_values[i];
			}
		}
		return null;
	}
private static native int getNativeEnumValue(String enumConstantName);
}
