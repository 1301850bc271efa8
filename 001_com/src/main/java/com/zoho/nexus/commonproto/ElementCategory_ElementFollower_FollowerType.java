/*
 * Lists the follower kinds, each tied to the integer that native code returns for the constant's
 * name when the enum class initializes.
 */
package com.zoho.nexus.commonproto;

public enum ElementCategory_ElementFollower_FollowerType{
	UNKNOWN_FOLLOWER_TYPE(0),	FOLLOWS_LEADER(0),	FOLLOWS_TEMPLATE(0);;
	private int nx_enum_value;
	
	static{
		ElementCategory_ElementFollower_FollowerType[] temp = ElementCategory_ElementFollower_FollowerType.values();
		for (int i=0;i<temp.length;i++) {
			temp[i].setOrdinal(getNativeEnumValue((temp[i].toString())));
		}
	}
	
	ElementCategory_ElementFollower_FollowerType(int v) {
		nx_enum_value = v;
	}
	
	public int getOrdinal() {
		return nx_enum_value;
	}
	
	private void setOrdinal(int val) {
		nx_enum_value = val;
	}
	
	/**
	 * A linear search used by gettype in the follower wrapper. It returns null for an integer that
	 * no constant holds, and the first match if several constants share it.
	 */
	public static ElementCategory_ElementFollower_FollowerType getEnumFromOrdinal(int val) {
		for (ElementCategory_ElementFollower_FollowerType type : ElementCategory_ElementFollower_FollowerType.values()) {
			if(type.getOrdinal() == val) {
				return type;
			}
		}
		return null;
	}
	
	private static native int getNativeEnumValue(String val);
}
