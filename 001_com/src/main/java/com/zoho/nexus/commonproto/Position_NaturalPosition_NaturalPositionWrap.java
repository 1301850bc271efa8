/*
 * Enumerates natural-position wrap modes whose ints are assigned at class initialization from
 * getNativeEnumValue by constant name, replacing the placeholder 0 each constructor receives.
 */
package com.zoho.nexus.commonproto;

public enum Position_NaturalPosition_NaturalPositionWrap {

	DEF_NATURAL_POSITION_WRAP( 0 ),
	NO_WRAP( 0 ),
	WRAP( 0 ),
	;

	private int nx_enum_value;

	Position_NaturalPosition_NaturalPositionWrap ( int ordinal )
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

	/**
	 * Linear scan in declaration order. An int that no constant resolved to returns null, which
	 * getpositionWrap passes straight through to its caller.
	 */
	public static Position_NaturalPosition_NaturalPositionWrap getEnumFromOrdinal(int ordinal )
	{
		for(Position_NaturalPosition_NaturalPositionWrap enumvalue : Position_NaturalPosition_NaturalPositionWrap.values() ){
			if( enumvalue.getOrdinal() == ordinal ){
				return enumvalue; 
			}
		}
		return null;
	}
	
	// values are resolved from the native side by constant name
	static{
		for(Position_NaturalPosition_NaturalPositionWrap enumvalue : Position_NaturalPosition_NaturalPositionWrap.values() ){
			enumvalue.setOrdinal( Position_NaturalPosition_NaturalPositionWrap.getNativeEnumValue( enumvalue.toString() ) );
		}
	}
}
