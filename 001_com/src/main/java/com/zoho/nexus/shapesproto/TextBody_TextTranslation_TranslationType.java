/*
 * Maps the three translation-type constants to integers that native code supplies by constant name
 * when the class is initialized. getEnumFromOrdinal maps a native integer back to a constant.
 */
package com.zoho.nexus.shapesproto;

public enum TextBody_TextTranslation_TranslationType {
    UNKNOWN_TRANSLATION_TYPE(0),
    AUTO_TRANSLATE(0),
    USER_TRANSLATE(0);
    private int nx_enum_value;

    TextBody_TextTranslation_TranslationType(int value) { 
        this.nx_enum_value = value; 
    }

    public int getOrdinal() {
        return nx_enum_value;
    }
    private void setOrdinal(int ordn) {
        this.nx_enum_value = ordn;
    }

    /**
     * Returns null when no constant carries index, so callers decoding native integers must handle
     * that case.
     */
    public static TextBody_TextTranslation_TranslationType getEnumFromOrdinal(int index) {
        TextBody_TextTranslation_TranslationType[] enums = TextBody_TextTranslation_TranslationType.values();
        for (TextBody_TextTranslation_TranslationType enumObject : enums) {
            if (enumObject.getOrdinal() == index) {
                return enumObject;
            }
        }
        return null;
    }
	
	/**
	 * The static initializer calls this with each constant's name during class initialization, so
	 * getOrdinal already returns native values before any caller can use it.
	 */
	private static native int getNativeEnumValue(String enumName); 
	// Replace the placeholder values with the ones defined on the native side
	static{
		TextBody_TextTranslation_TranslationType[] enums = TextBody_TextTranslation_TranslationType.values();
		for (int index = 0;index < enums.length;index ++) {
			enums[index].setOrdinal(getNativeEnumValue(enums[index].toString()));
		}
	}
}
