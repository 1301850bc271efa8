/*
 * View-mode enum whose integer codes are fetched from native code when the class initializes,
 * replacing the zeros passed to the constructors.
 */
package com.zoho.nexus.commonproto;

public enum DocumentState_ViewMode
{
	UNKNOWN_MODE(0),
	FULL_CANVAS(0),
	SINGLE_SCREEN(0);
	
	private int nx_enum_value = 0;
	DocumentState_ViewMode(int ordinal)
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
	 * Linear search returning the first constant whose native code equals ordinal, or null if none
	 * does.
	 */
	public static DocumentState_ViewMode getEnumFromOrdinal(int ordinal) {
	for(DocumentState_ViewMode enm : DocumentState_ViewMode.values()){ if(enm.getOrdinal() == ordinal){return enm;} } return null; }

	private static native int getNativeEnumValue(String enm);
	static{for(DocumentState_ViewMode enm : DocumentState_ViewMode.values()){enm.setOrdinal(DocumentState_ViewMode.getNativeEnumValue(enm.toString()));}}
}
