/*
 * Document-status enum whose integer codes are replaced by native values when the class
 * initializes.
 */
package com.zoho.nexus.commonproto;

public enum DocumentStatusField_DocumentStatusType
{
	UNKNOWN_STATUS(0),
	DESIGN_IN_PROGRESS(0),
	UNDER_DISCUSSION(0),
	READY_FOR_DEVELOPMENT(0),
	CUSTOM(0),
	UNDER_DEVELOPMENT(0),
	DEVELOPED(0),
	REQUEST_FOR_MODIFICATION(0),
	MODIFICATION_IN_PROGRESS(0),
	DISCREPANCY_NOTED(0),
	RELEASED(0);
	
	private int nx_enum_value = 0;
	DocumentStatusField_DocumentStatusType(int ordinal)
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
	 * Returns the first constant whose native code equals ordinal, or null when none matches.
	 */
	public static DocumentStatusField_DocumentStatusType getEnumFromOrdinal(int ordinal) {
	for(DocumentStatusField_DocumentStatusType enm : DocumentStatusField_DocumentStatusType.values()){ if(enm.getOrdinal() == ordinal){return enm;} } return null; }

	/**
	 * The static block below calls this for every constant, so the native library must already be
	 * loaded or class initialization fails with UnsatisfiedLinkError.
	 */
	private static native int getNativeEnumValue(String enm);
	static{for(DocumentStatusField_DocumentStatusType enm : DocumentStatusField_DocumentStatusType.values()){enm.setOrdinal(DocumentStatusField_DocumentStatusType.getNativeEnumValue(enm.toString()));}}
}
