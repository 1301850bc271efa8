/*
 * Maps each language-code constant to an integer supplied by native code. Every constant starts at
 * 0, and the static initializer asks the native side for the value that matches the constant's
 * name. getEnumFromOrdinal turns a native integer back into a constant.
 */
package com.zoho.nexus.shapesproto;

public enum TextBody_TextTranslation_LanguageDetails_LanguageCode {
    UNKNOWN_LANGUAGE(0),
    EN(0),
    ES(0),
    DE(0),
    FR(0),
    RU(0),
    HI(0),
    IT(0),
    JA(0),
    NL(0),
    ID(0),
    ZH_CN(0),
    SV(0),
    BG(0),
    HR(0),
    TA(0);
    private int nx_enum_value;

    TextBody_TextTranslation_LanguageDetails_LanguageCode(int value) { 
        this.nx_enum_value = value; 
    }

    public int getOrdinal() {
        return nx_enum_value;
    }
    private void setOrdinal(int ordn) {
        this.nx_enum_value = ordn;
    }

    /**
     * Scans in declaration order and returns the first constant whose native value equals index,
     * so if two constants share a value the earlier one wins; an unmatched index gives null.
     */
    public static TextBody_TextTranslation_LanguageDetails_LanguageCode getEnumFromOrdinal(int index) {
        TextBody_TextTranslation_LanguageDetails_LanguageCode[] enums = TextBody_TextTranslation_LanguageDetails_LanguageCode.values();
        for (TextBody_TextTranslation_LanguageDetails_LanguageCode enumObject : enums) {
            if (enumObject.getOrdinal() == index) {
                return enumObject;
            }
        }
        return null;
    }
	
	private static native int getNativeEnumValue(String enumName); 
	// Replace the placeholder values with the ones defined on the native side
	static{
		TextBody_TextTranslation_LanguageDetails_LanguageCode[] enums = TextBody_TextTranslation_LanguageDetails_LanguageCode.values();
		for (int index = 0;index < enums.length;index ++) {
			enums[index].setOrdinal(getNativeEnumValue(enums[index].toString()));
		}
	}
}
