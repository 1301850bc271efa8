/*
 * Shadow-type enum whose integer codes are fetched from native code when the class initializes.
 */
package com.zoho.nexus.commonproto;

public enum EffectsField_ShadowType
{
	INNER(0),
	OUTER(0);
	
	private int nx_enum_value = 0;
	EffectsField_ShadowType(int ordinal)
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
	 * Linear search for the first constant with that native code; null when none matches.
	 */
	public static EffectsField_ShadowType getEnumFromOrdinal(int ordinal) {
	for(EffectsField_ShadowType enm : EffectsField_ShadowType.values()){ if(enm.getOrdinal() == ordinal){return enm;} } return null; }

	private static native int getNativeEnumValue(String enm);
	static{for(EffectsField_ShadowType enm : EffectsField_ShadowType.values()){enm.setOrdinal(EffectsField_ShadowType.getNativeEnumValue(enm.toString()));}}
}
