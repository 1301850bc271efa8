/*
 * Constants map to native enum values: all begin at 0, and the static block replaces each with the
 * value native code returns for the constant's name, so getOrdinal reports the native value rather
 * than the Java declaration position.
 */
package com.zoho.nexus.shapesproto;

public enum ModifiedFollower_ContainerModificationParam{
	NONE(0),
	TRANSFORM(0),
	ALPHA(0),
	BLEND(0);

	private int nx_enum_value;

	static{
		ModifiedFollower_ContainerModificationParam[] modifiedfollower_containermodificationparams = ModifiedFollower_ContainerModificationParam.values();
		for (int i = 0; i < modifiedfollower_containermodificationparams.length; i++) {
			modifiedfollower_containermodificationparams[i].setOrdinal(getNativeEnumValue(modifiedfollower_containermodificationparams[i].toString()));
		} 

	} 

	private ModifiedFollower_ContainerModificationParam(int i)
	{
		this.nx_enum_value = i;
	} 
	public int getOrdinal()
	{
		return nx_enum_value; 
	} 
	private void setOrdinal(int i)
	{
		this.nx_enum_value = i; 
	} 
	/**
	 * Returns the first declared constant whose native value is i, so duplicate native values
	 * resolve to the earlier constant; unknown values give null.
	 */
	public static ModifiedFollower_ContainerModificationParam getEnumFromOrdinal(int i)
	{
		ModifiedFollower_ContainerModificationParam[] modifiedfollower_containermodificationparams = ModifiedFollower_ContainerModificationParam.values();
		for (int j = 0; j < modifiedfollower_containermodificationparams.length; j++) {
			if(modifiedfollower_containermodificationparams[j].getOrdinal() == i)
				return modifiedfollower_containermodificationparams[j];
		} 
		return null; 
	} 
	private static native int getNativeEnumValue(String id); 

	
}
