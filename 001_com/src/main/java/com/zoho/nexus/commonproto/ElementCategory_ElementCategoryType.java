/*
 * Element-category-type enum whose integer codes come from native code when the class initializes,
 * not from the constructor zeros.
 */
package com.zoho.nexus.commonproto;

public enum ElementCategory_ElementCategoryType
{
	NONE(0),
	LEADER(0),
	FOLLOWER(0),
	ELEMENT_TEMPLATE(0);
	
	private int nx_enum_value = 0;
	ElementCategory_ElementCategoryType(int ordinal)
	{
		nx_enum_value = ordinal;
	}
	public int getOrdinal()
	{
	return nx_enum_value;
	}
	private void setOrdinal(int nordinal)
	{
	nx_enum_value = nordinal;
	}

	/**
	 * Returns the first constant whose native code equals ordinal, or null;
	 * ElementCategory.gettype relies on this mapping.
	 */
	public static ElementCategory_ElementCategoryType getEnumFromOrdinal(int ordinal) {
	for(ElementCategory_ElementCategoryType enm : ElementCategory_ElementCategoryType.values()){ if(enm.getOrdinal() == ordinal){return enm;} } return null; }

	private static native int getNativeEnumValue(String enm);
	static{for(ElementCategory_ElementCategoryType enm : ElementCategory_ElementCategoryType.values()){enm.setOrdinal(ElementCategory_ElementCategoryType.getNativeEnumValue(enm.toString()));}}
}
