/*
 * Lists video formats whose numeric values are loaded from native code when the class initialises.
 * getformat and setformat in the video-media wrapper use these values to convert between Java
 * constants and native numbers.
 */
package com.zoho.nexus.commonproto;

public enum MediaProperties_VideoMedia_VideoFormat{

	UNKNOWN_VIDEO_FORMAT(0),
	MP4(0),
	MOV(0),
	WMV(0),
	AVI(0),
	WEBM(0),
	M4V(0),
	MKV(0),
	MPEG(0),
	MWV(0),
	MPG(0);
private int nx_enum_value;

	
	private static native int getNativeEnumValue(String enumName);

	MediaProperties_VideoMedia_VideoFormat(int val) {
		this.nx_enum_value  = val;
	}

    public int getOrdinal() 
	{
		return this.nx_enum_value;
	}
	private void setOrdinal(int val) 
	{
		this.nx_enum_value = val;
	}
	/**
	 * Scans the constants in declaration order and returns the first whose native number equals
	 * count, or null if none does.
	 */
	public static MediaProperties_VideoMedia_VideoFormat getEnumFromOrdinal(int count)
	{
		for (MediaProperties_VideoMedia_VideoFormat c : MediaProperties_VideoMedia_VideoFormat.values())
		{
			if(c.getOrdinal() == count )
				return c;
		}
		return null;
	} 
	// Each constant takes its value from the native enum of the same name
	static
	{
		for (MediaProperties_VideoMedia_VideoFormat c : MediaProperties_VideoMedia_VideoFormat.values()) {
			c.setOrdinal(MediaProperties_VideoMedia_VideoFormat.getNativeEnumValue(c.toString()));
		}		
	}
}
