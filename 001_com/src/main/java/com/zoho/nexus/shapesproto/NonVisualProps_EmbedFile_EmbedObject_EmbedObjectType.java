/*
 * Enum of embedded-object kinds whose numeric values come from native code. The static block asks
 * getNativeEnumValue for each constant's value by name. getOrdinal and getEnumFromOrdinal then
 * translate between the constants and those native numbers.
 */
package com.zoho.nexus.shapesproto;

public enum NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType
{
	NOT_KNOWN(0),
	IFRAME(0),
	
	;
	
	/**
	 * Runs once when the class loads and overwrites each constructor value, so the native library
	 * must already be loaded at that point.
	 */
	static
	{
		NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType[]  arr = NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType.values() ;
		for(int i=0;i<arr.length ;i++ )
		{
			arr[i].setOrdinal(getNativeEnumValue(arr[i].toString())) ;
		}
	};
	
	private static native int getNativeEnumValue(String enumVal) ;
	
	private int nx_enum_value = 0;
	
	private NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType(int val) 
	{
		this.nx_enum_value = val ;
    }
	
	public int getOrdinal() 
	{
		return this.nx_enum_value ;
    }
	
	private void setOrdinal( int val)
	{
		this.nx_enum_value = val ;
	}
	/**
	 * Scans the constants in declaration order and returns the first whose native value matches,
	 * or null if none does.
	 */
	public static com.zoho.nexus.shapesproto.NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType getEnumFromOrdinal(int ordinal)
	{
		com.zoho.nexus.shapesproto.NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType[] values=com.zoho.nexus.shapesproto.NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType.values();
		for (com.zoho.nexus.shapesproto.NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType var:values)
		{
			if (var.getOrdinal()==ordinal)
				return var;
		}
		return null;
	}
}
