/*
 * Enumerates position kinds whose int values are fetched from native code by constant name when
 * the class initializes, replacing the 0 passed to each constructor. getEnumFromOrdinal scans the
 * constants in declaration order and returns the first whose native value equals the argument, or
 * null when none does.
 */
package com.zoho.nexus.commonproto;

public enum Position_PositionType {

	DEF_POSITION_TYPE( 0 ),
	ABSOLUTE( 0 ),
	NATURAL( 0 ),
	DOCKED( 0 ),
	;

	private int nx_enum_value;

	Position_PositionType ( int ordinal )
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

	public static Position_PositionType getEnumFromOrdinal(int ordinal )
	{
		for(Position_PositionType enumvalue : Position_PositionType.values() ){
			if( enumvalue.getOrdinal() == ordinal ){
				return enumvalue; 
			}
		}
		return null;
	}
	
	// values are resolved from the native side by constant name
	static{
		for(Position_PositionType enumvalue : Position_PositionType.values() ){
			enumvalue.setOrdinal( Position_PositionType.getNativeEnumValue( enumvalue.toString() ) );
		}
	}
}
