/*
 * Enumerates preset list smart-diagram styles whose ints come from getNativeEnumValue, queried
 * once per constant by name while the class initializes, overriding the 0 given to every
 * constructor.
 */
package com.zoho.nexus.commonproto;

public enum PresetSmartDiagram_PresetListSmartDiagramType {

	UNKNOWN_LIST( 0 ),
	FLAG_LIST( 0 ),
	DROP_LIST( 0 ),
	RIBBON_LIST( 0 ),
	STRIP_LIST( 0 ),
	SHAFT_LIST( 0 ),
	STACK_CARD_LIST( 0 ),
	TIER_LIST( 0 ),
	PETAL_LIST( 0 ),
	ALTER_LIST( 0 ),
	DECK_LIST( 0 ),
	;

	private int nx_enum_value;

	PresetSmartDiagram_PresetListSmartDiagramType ( int ordinal )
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
	 * Finds a constant by its native value with a linear scan over values(), so an int that native
	 * code assigned to no constant yields null rather than an exception.
	 */
	public static PresetSmartDiagram_PresetListSmartDiagramType getEnumFromOrdinal(int ordinal )
	{
		for(PresetSmartDiagram_PresetListSmartDiagramType enumvalue : PresetSmartDiagram_PresetListSmartDiagramType.values() ){
			if( enumvalue.getOrdinal() == ordinal ){
				return enumvalue; 
			}
		}
		return null;
	}
	
	// values are resolved from the native side by constant name
	static{
		for(PresetSmartDiagram_PresetListSmartDiagramType enumvalue : PresetSmartDiagram_PresetListSmartDiagramType.values() ){
			enumvalue.setOrdinal( PresetSmartDiagram_PresetListSmartDiagramType.getNativeEnumValue( enumvalue.toString() ) );
		}
	}
}
