/*
 * Enumerates natural-position direction types, but the int each constant carries comes from native
 * code, not from its constructor argument. Every constant starts at 0. Class initialization then
 * asks getNativeEnumValue for each constant's name and stores the answer, and getEnumFromOrdinal
 * maps a native int back by scanning values() in declaration order, returning the first match or
 * null.
 */
package com.zoho.nexus.commonproto;

public enum Position_NaturalPosition_NaturalPositionDirectionType {

	DEF_NATURAL_POSITION_DIRECTION_TYPE( 0 ),
	HORIZONTAL( 0 ),
	VERTICAL( 0 ),
	;

	private int nx_enum_value;

	Position_NaturalPosition_NaturalPositionDirectionType ( int ordinal )
	{
			nx_enum_value = ordinal;
	}

	public int getOrdinal()
	{
		return nx_enum_value;
	}
	private void setOrdinal( int ordinal )
	{
		nx_enum_value = ordinal;
	}
	private static native int getNativeEnumValue( String enum_name);

	public static Position_NaturalPosition_NaturalPositionDirectionType getEnumFromOrdinal(int ordinal )
	{
		for(Position_NaturalPosition_NaturalPositionDirectionType enumvalue : Position_NaturalPosition_NaturalPositionDirectionType.values() ){
			if( enumvalue.getOrdinal() == ordinal ){
				return enumvalue; 
			}
		}
		return null;
	}
	
	// values are resolved from the native side by constant name
	static{
		for(Position_NaturalPosition_NaturalPositionDirectionType enumvalue : Position_NaturalPosition_NaturalPositionDirectionType.values() ){
			enumvalue.setOrdinal( Position_NaturalPosition_NaturalPositionDirectionType.getNativeEnumValue( enumvalue.toString() ) );
		}
	}
}
