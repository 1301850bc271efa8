/*
 * Lists the children-style kinds and ties each one to an integer value that native code supplies
 * for its name.
 */
package com.zoho.nexus.commonproto;

public enum ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle_ChildrenStyleType{
	UNKNOWN_CHILDREN_STYLE(0),	NATURAL(0),	RANDOM_STYLE(0);;
	private int nx_enum_value;
	
	static{
		// Runs once when the enum class initializes and asks native code for each constant's value
		// by its toString() name. The native library must therefore be loaded before this enum is
		// first used.
		ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle_ChildrenStyleType[] temp = ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle_ChildrenStyleType.values();
		for (int i=0;i<temp.length;i++) {
			temp[i].setOrdinal(getNativeEnumValue((temp[i].toString())));
		}
	}
	
	ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle_ChildrenStyleType(int v) {
		nx_enum_value = v;
	}
	
	public int getOrdinal() {
		return nx_enum_value;
	}
	
	private void setOrdinal(int val) {
		nx_enum_value = val;
	}
	
	/**
	 * Returns the first constant in declaration order whose native value equals val, or null.
	 */
	public static ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle_ChildrenStyleType getEnumFromOrdinal(int val) {
		for (ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle_ChildrenStyleType type : ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle_ChildrenStyleType.values()) {
			if(type.getOrdinal() == val) {
				return type;
			}
		}
		return null;
	}
	
	private static native int getNativeEnumValue(String val);
}
