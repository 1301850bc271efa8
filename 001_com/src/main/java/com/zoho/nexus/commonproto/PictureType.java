/*
 * Lists picture formats whose integer codes come from native code, matched by constant name when
 * the enum is initialised.
 */
package com.zoho.nexus.commonproto;

public enum PictureType {

	UNKNOWN_PICT(0),
	JPG(0),
	JPEG(0),
	GIF(0),
	PNG(0),
	TIFF(0),
	BMP(0),
	WEBP(0),
	SVG(0),
	WMF(0);
	private int nx_enum_value;
	
	
	// Replace the placeholder values with the native enum values, looked up by name
	static{
		PictureType[] temp = PictureType.values();
		for(int i=0;i<temp.length;i++)
		{
			temp[i].setOrdinal(getNativeEnumValue(temp[i].toString()));
		}
}

	
	private PictureType(int nx_enum_value)
	{
		this.nx_enum_value = nx_enum_value;
	}
	public int getOrdinal()
	{
		return nx_enum_value;
	}

	private void setOrdinal(int enum_i)
	{
		this.nx_enum_value = enum_i;
	}
	
	/**
	 * Scans constants in declaration order and returns the first whose native value equals i, or
	 * null; if PNG alone carried 4, then 4 gives PNG.
	 */
	public static PictureType getEnumFromOrdinal(int i)
	{
		PictureType[] temp = PictureType.values();
		for(PictureType j : temp)
		{
			if(j.getOrdinal() == i)
			{
				return j;
			}
		}
		return null;
	}
	
	private static native int getNativeEnumValue(String enumval);
	}
