/*
 * Mirrors a native enum: every constant starts at 0, and class initialisation replaces each value
 * with the native value looked up by the constant's name.
 */
package com.zoho.nexus.commonproto;

public enum ExportOption_ExportFileOptions_Affix_AffixType {
UNKNOWN_AFFIX(0),
PREFIX(0), 
SUFFIX(0), 
BOTH(0);


private int nx_enum_value = 0;

static {
	ExportOption_ExportFileOptions_Affix_AffixType [] valArray = ExportOption_ExportFileOptions_Affix_AffixType.values();
	for(int i = 0; i < valArray.length; i++) {
		String enumName = valArray[i].toString();
		int value = getNativeEnumValue(enumName);
		valArray[i].setOrdinal(value);
	}
}

ExportOption_ExportFileOptions_Affix_AffixType(int val) {
	this.nx_enum_value = val;
}

public int getOrdinal() {
	return nx_enum_value;
}

private void setOrdinal(int value) {
	nx_enum_value = value;
}

/**
 * Scans the constants in declaration order and returns the first one whose value matches, or null
 * if none matches.
 */
public static ExportOption_ExportFileOptions_Affix_AffixType getEnumFromOrdinal(int other_nx_enum_value) {
	ExportOption_ExportFileOptions_Affix_AffixType [] valArray = ExportOption_ExportFileOptions_Affix_AffixType.values();
	for(ExportOption_ExportFileOptions_Affix_AffixType val : valArray) {
		if(val.getOrdinal() == other_nx_enum_value) {
			return val;
		}
	}
	return null;
}
private static native int getNativeEnumValue(String enumName);
}
