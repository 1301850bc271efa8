/*
 * Maps each chart data-marker shape to an integer code supplied by native code. The static block
 * replaces every constant's value with the code that getNativeEnumValue returns for its name.
 * getOrdinal sends that code to native setters such as DataMarker.settype, and getEnumFromOrdinal
 * maps a code from DataMarker.gettype back to a constant.
 */
package com.zoho.nexus.shapesproto;

public enum DataMarker_DataMarkerType {

	NONE(/* ---NX_ENUM----->com.zoho.nexus.shapesproto.DataMarker.DataMarkerType.NONE---NX_ENUM---*/0),
	CIRCLE(/* ---NX_ENUM----->com.zoho.nexus.shapesproto.DataMarker.DataMarkerType.CIRCLE---NX_ENUM---*/0),
	DASH(/* ---NX_ENUM----->com.zoho.nexus.shapesproto.DataMarker.DataMarkerType.DASH---NX_ENUM---*/0),
	DIAMOND(/* ---NX_ENUM----->com.zoho.nexus.shapesproto.DataMarker.DataMarkerType.DIAMOND---NX_ENUM---*/0),
	DOT(/* ---NX_ENUM----->com.zoho.nexus.shapesproto.DataMarker.DataMarkerType.DOT---NX_ENUM---*/0),
	PICTURE(/* ---NX_ENUM----->com.zoho.nexus.shapesproto.DataMarker.DataMarkerType.PICTURE---NX_ENUM---*/0),
	PLUS(/* ---NX_ENUM----->com.zoho.nexus.shapesproto.DataMarker.DataMarkerType.PLUS---NX_ENUM---*/0),
	SQUARE(/* ---NX_ENUM----->com.zoho.nexus.shapesproto.DataMarker.DataMarkerType.SQUARE---NX_ENUM---*/0),
	STAR(/* ---NX_ENUM----->com.zoho.nexus.shapesproto.DataMarker.DataMarkerType.STAR---NX_ENUM---*/0),
	TRIANGLE(/* ---NX_ENUM----->com.zoho.nexus.shapesproto.DataMarker.DataMarkerType.TRIANGLE---NX_ENUM---*/0),
	XMARK(/* ---NX_ENUM----->com.zoho.nexus.shapesproto.DataMarker.DataMarkerType.XMARK---NX_ENUM---*/0)	;
	
	private int nx_enum_value;
	
	private DataMarker_DataMarkerType(int nx_enum_value)
	{
		this.nx_enum_value = nx_enum_value;
	}
	
	/**
	 * Returns the native code, which need not match Java's own ordinal() position.
	 */
	public int getOrdinal()
	{
		return this.nx_enum_value;
	}
	
	private void setOrdinal(int ordinal)
	{
		this.nx_enum_value = ordinal;
	}
	
	/**
	 * Runs at class load, so using this enum before the native library is loaded makes the native
	 * call fail with UnsatisfiedLinkError.
	 */
	static 
    { 
		for( DataMarker_DataMarkerType enumConstant : DataMarker_DataMarkerType.values() )
				enumConstant.setOrdinal(getNativeEnumValue(enumConstant.toString()));
    }
	
	private static native int getNativeEnumValue(String enumString);
	
	/**
	 * Linear scan over all eleven constants. If two constants share a code, the earlier-declared
	 * one is returned; a code with no match, for example one added only on the native side,
	 * returns null.
	 */
	public static DataMarker_DataMarkerType getEnumFromOrdinal(int ordinal)
	{
		for(DataMarker_DataMarkerType types : values())
			if(types.getOrdinal() == ordinal)
				return types;
		return null;
	}
}
