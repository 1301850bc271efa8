/*
 * Enumerates preset cycle smart-diagram styles, each given its int by native code during class
 * initialization, looked up by the constant's name. Until that static block runs, every constant
 * holds the placeholder 0.
 */
package com.zoho.nexus.commonproto;

public enum PresetSmartDiagram_PresetCycleSmartDiagramType {

	UNKNOWN_CYCLE( 0 ),
	TRAPEZOID_CYCLE( 0 ),
	ARC_CIRCLES_CYCLE( 0 ),
	SQUARE_CYCLE( 0 ),
	LOOP_CYCLE( 0 ),
	DOUGHNUT_CYCLE( 0 ),
	CONNECTOR_CYCLE( 0 ),
	;

	private int nx_enum_value;

	PresetSmartDiagram_PresetCycleSmartDiagramType ( int ordinal )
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
	 * Returns the first constant in declaration order whose native value equals ordinal, or null.
	 * If native code resolved two names to the same int, only the earlier one is ever returned.
	 */
	public static PresetSmartDiagram_PresetCycleSmartDiagramType getEnumFromOrdinal(int ordinal )
	{
		for(PresetSmartDiagram_PresetCycleSmartDiagramType enumvalue : PresetSmartDiagram_PresetCycleSmartDiagramType.values() ){
			if( enumvalue.getOrdinal() == ordinal ){
				return enumvalue; 
			}
		}
		return null;
	}
	
	// values are resolved from the native side by constant name
	static{
		for(PresetSmartDiagram_PresetCycleSmartDiagramType enumvalue : PresetSmartDiagram_PresetCycleSmartDiagramType.values() ){
			enumvalue.setOrdinal( PresetSmartDiagram_PresetCycleSmartDiagramType.getNativeEnumValue( enumvalue.toString() ) );
		}
	}
}
