/*
 * Lists the association object types; each constant's integer value is fetched from native code
 * when the enum is first loaded, not taken from its constructor argument.
 */
package com.zoho.nexus.commonproto;

public enum ProjectLevelNotification_Operation_MentionDetails_AssociationObjectType {
UNKNOWN_OBJECT_TYPE(0),
	/**
	 * Every constant starts at 0; without the static block, getEnumFromOrdinal(0) would return
	 * UNKNOWN_OBJECT_TYPE for all three because it comes first.
	 */
	OBJECT(0),
	DATAFIELD(0);

	private int nx_enum_value = 0;
	private ProjectLevelNotification_Operation_MentionDetails_AssociationObjectType(int nx_enum_value) {
		this.nx_enum_value = nx_enum_value;
	}
	public int getOrdinal() {
		return this.nx_enum_value;
	}
	private void setOrdinal(int nx_enum_value) {
		this.nx_enum_value = nx_enum_value;
	}
	/**
	 * Scans in declaration order, so if two constants got the same native value the earlier one
	 * wins; no match returns null.
	 */
	public static ProjectLevelNotification_Operation_MentionDetails_AssociationObjectType getEnumFromOrdinal(int nx_enum_value) {
		for (ProjectLevelNotification_Operation_MentionDetails_AssociationObjectType v : ProjectLevelNotification_Operation_MentionDetails_AssociationObjectType.values()) {
			if (v.getOrdinal() == nx_enum_value) {
				return v;
			}
		}
		return null;
	}

	// Each constant takes its value from the native side, looked up by name.
	static {
	for (int i = 0; i < ProjectLevelNotification_Operation_MentionDetails_AssociationObjectType.values().length; i++) {
		ProjectLevelNotification_Operation_MentionDetails_AssociationObjectType.values()[i].setOrdinal(getNativeEnumValue(ProjectLevelNotification_Operation_MentionDetails_AssociationObjectType.values()[i].toString()));
	}
}

/**
 * It is called during class initialisation, so the enum fails to initialise if this native method
 * cannot be linked at that point.
 */
private native static int getNativeEnumValue(String enumName);
}
