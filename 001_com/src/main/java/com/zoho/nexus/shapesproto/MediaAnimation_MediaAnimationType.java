/*
 * Each constant starts with value 0; the static block then asks native code for the value of each
 * constant by its name, and getEnumFromOrdinal maps a native int back to a constant.
 */
package com.zoho.nexus.shapesproto;

public enum MediaAnimation_MediaAnimationType{
	NONE(0),
	PLAY(0),
	STOP(0);

	private int nx_enum_value;

	static{
		MediaAnimation_MediaAnimationType[] mediaanimationtypes = MediaAnimation_MediaAnimationType.values();
		for (int i = 0; i < mediaanimationtypes.length; i++) {
			mediaanimationtypes[i].setOrdinal(getNativeEnumValue(mediaanimationtypes[i].toString()));
		} 

	} 

	private MediaAnimation_MediaAnimationType(int i)
	{
		this.nx_enum_value = i;
	} 
	public int getOrdinal()
	{
		return nx_enum_value; 
	} 
	private void setOrdinal(int i)
	{
		this.nx_enum_value = i; 
	} 
	/**
	 * Linear scan returning the first constant whose native value equals i, or null when none
	 * does.
	 */
	public static MediaAnimation_MediaAnimationType getEnumFromOrdinal(int i)
	{
		MediaAnimation_MediaAnimationType[] mediaanimationtypes = MediaAnimation_MediaAnimationType.values();
		for (int j = 0; j < mediaanimationtypes.length; j++) {
			if(mediaanimationtypes[j].getOrdinal() == i)
				return mediaanimationtypes[j];
		} 
		return null; 
	} 
	private static native int getNativeEnumValue(String id); 

	
}
