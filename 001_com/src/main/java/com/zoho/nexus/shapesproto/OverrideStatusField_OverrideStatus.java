/*
 * Maps each constant to an integer supplied by native code: the static block looks each constant
 * up by name and replaces the placeholder 0 passed to every constructor.
 */
package com.zoho.nexus.shapesproto;

public enum OverrideStatusField_OverrideStatus
{
	
	DEF_FOLLOWER_OVERRIDE_STATUS(0),
	NO_OVERRIDE(0),
	OVERRIDDEN(0),
	REMOVED(0), 
	;
	
	static
	{
		for(OverrideStatusField_OverrideStatus status : OverrideStatusField_OverrideStatus.values())
		{
			status.setOrdinal(OverrideStatusField_OverrideStatus.getNativeEnumValue(status.toString()));
		}
	}
	
	private int nx_enum_value;
	
	private OverrideStatusField_OverrideStatus(int elem_enum_value) 
	{
		this.nx_enum_value = elem_enum_value;
	}
	
	public int getOrdinal() {
		return nx_enum_value;
	}
	
	private void setOrdinal(int ordinal)
	{
		this.nx_enum_value = ordinal;
	}
	
	/**
	 * Linear search over the native values; returns null when none matches, and the first constant
	 * in declaration order if two share a value.
	 */
	public static OverrideStatusField_OverrideStatus getEnumFromOrdinal(int ordinal)
	{
		for(OverrideStatusField_OverrideStatus status : values())
		{
			if(status.getOrdinal() == ordinal)
				{
					return status;
				}
		}
		return null;
	}
	
	private static native int getNativeEnumValue(String enumKey);
}
