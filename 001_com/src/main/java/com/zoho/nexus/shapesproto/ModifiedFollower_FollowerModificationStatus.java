/*
 * Maps between Java constants and native enum ints: each constant is created with 0 and the static
 * block overwrites it with the native value looked up by the constant's name.
 * ModifiedFollower.getstatus turns a native int into a constant through getEnumFromOrdinal.
 */
package com.zoho.nexus.shapesproto;

public enum ModifiedFollower_FollowerModificationStatus{
	DEF_FOLLOWER_MODIFICATION_STATUS(0),
	NO_MODIFICATION(0),
	MODIFIED(0),
	REMOVED(0);

	private int nx_enum_value;

	static{
		ModifiedFollower_FollowerModificationStatus[] modifiedfollower_followermodificationstatuss = ModifiedFollower_FollowerModificationStatus.values();
		for (int i = 0; i < modifiedfollower_followermodificationstatuss.length; i++) {
			modifiedfollower_followermodificationstatuss[i].setOrdinal(getNativeEnumValue(modifiedfollower_followermodificationstatuss[i].toString()));
		} 

	} 

	private ModifiedFollower_FollowerModificationStatus(int i)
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
	 * Scans constants in declaration order; for example, if native code had assigned 2 to
	 * MODIFIED, an input of 2 returns MODIFIED, and an input no constant holds returns null.
	 */
	public static ModifiedFollower_FollowerModificationStatus getEnumFromOrdinal(int i)
	{
		ModifiedFollower_FollowerModificationStatus[] modifiedfollower_followermodificationstatuss = ModifiedFollower_FollowerModificationStatus.values();
		for (int j = 0; j < modifiedfollower_followermodificationstatuss.length; j++) {
			if(modifiedfollower_followermodificationstatuss[j].getOrdinal() == i)
				return modifiedfollower_followermodificationstatuss[j];
		} 
		return null; 
	} 
	private static native int getNativeEnumValue(String id); 

	
}
