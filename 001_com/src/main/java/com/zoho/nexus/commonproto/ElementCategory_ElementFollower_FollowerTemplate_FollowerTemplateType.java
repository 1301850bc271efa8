/*
 * Maps the follower-template kinds to integer values fetched from native code by constant name,
 * and maps those integers back to constants.
 */
package com.zoho.nexus.commonproto;

public enum ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType{
	/**
	 * The 0 passed to each constant is replaced when the static block below runs.
	 */
	UNKNOWN_TEMPLATE_TYPE(0),	FOLLOWS(0),	INHERIT(0);;
	private int nx_enum_value;
	
	static{
		ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType[] temp = ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType.values();
		for (int i=0;i<temp.length;i++) {
			temp[i].setOrdinal(getNativeEnumValue((temp[i].toString())));
		}
	}
	
	ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType(int v) {
		nx_enum_value = v;
	}
	
	public int getOrdinal() {
		return nx_enum_value;
	}
	
	private void setOrdinal(int val) {
		nx_enum_value = val;
	}
	
	/**
	 * Scans the constants in declaration order and returns the first whose native value equals
	 * val, or null if none does.
	 */
	public static ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType getEnumFromOrdinal(int val) {
		for (ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType type : ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType.values()) {
			if(type.getOrdinal() == val) {
				return type;
			}
		}
		return null;
	}
	
	private static native int getNativeEnumValue(String val);
}
