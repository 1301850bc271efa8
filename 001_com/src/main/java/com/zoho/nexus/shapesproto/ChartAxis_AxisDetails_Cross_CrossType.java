/*
 * Lists the axis crossing types and gives each constant an integer taken from native code when the
 * class initializes. The constructor argument is overwritten in the static block by
 * getNativeEnumValue called with the constant's name. getOrdinal exposes that native value, and
 * getEnumFromOrdinal maps a native value back to a constant.
 */
package com.zoho.nexus.shapesproto;

//////////////////////////////////////////
////////// ChartAxis_AxisDetails_Cross_CrossType //////////
//////////////////////////////////////////
public enum ChartAxis_AxisDetails_Cross_CrossType {
	AUTOZERO(0),
	MIN(0),
	MAX(0),
	MANUAL(0);

	static {
		ChartAxis_AxisDetails_Cross_CrossType[] enums = ChartAxis_AxisDetails_Cross_CrossType.values();
		for(int zk_index = 0; zk_index < enums.length; zk_index++){
			// Runs once per constant at class initialization, passing its name, so the native
			// library must be loaded by then.
			int nx_enum_value = ChartAxis_AxisDetails_Cross_CrossType.getNativeEnumValue(enums[zk_index].toString());
			enums[zk_index].setOrdinal(nx_enum_value);
		}
	}

	private int nx_enum_value;
	private ChartAxis_AxisDetails_Cross_CrossType(int nx_enum_value){
		this.nx_enum_value = nx_enum_value;
	}

	public int getOrdinal(){
		return this.nx_enum_value;
	}

	private void setOrdinal(int enum_value){
		this.nx_enum_value = enum_value;
	}

	/**
	 * Linear search in declaration order. When two constants hold the same native value the first
	 * one wins, and an unmatched value returns null.
	 */
	public static ChartAxis_AxisDetails_Cross_CrossType getEnumFromOrdinal(int ordinal){
		ChartAxis_AxisDetails_Cross_CrossType[] enums = ChartAxis_AxisDetails_Cross_CrossType.values();
		for(int zk_index = 0; zk_index < enums.length; zk_index++){
			if(enums[zk_index].getOrdinal() == ordinal){
				return enums[zk_index];
			}
		}
		return null;
	}
	private static native int getNativeEnumValue(String str);
}
