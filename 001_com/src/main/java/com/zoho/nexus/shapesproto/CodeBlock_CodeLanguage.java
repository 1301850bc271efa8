/*
 * Lists code languages whose numeric values are fetched from the native side when the class loads,
 * and offers lookup from a native value back to a constant.
 */
package com.zoho.nexus.shapesproto;

public enum CodeBlock_CodeLanguage {

    UNKNOWN_CODE_LANGUAGE(0),
    AUTO(0),
    JAVASCRIPT(0),
    JAVA(0),
    PYTHON(0),
    C(0),
    CPP(0),
    SWIFT(0),
    OBJECTIVE_C(0);

    private static native int getNativeEnumValue(String enumName);

    // Replace the placeholder values with the ones defined on the native side.
    static
    {
        for (CodeBlock_CodeLanguage value:CodeBlock_CodeLanguage.values())
        {
            value.setOrdinal(getNativeEnumValue(value.toString()));
        }
    }

    CodeBlock_CodeLanguage (int value) {
        nx_enum_value = value;
    }

    private int nx_enum_value ;

    public int getOrdinal() {
        return nx_enum_value;
    }

    private void setOrdinal(int value) {
        nx_enum_value = value;
    }


    /**
     * Linear scan in declaration order, so if two constants received the same native value the one
     * declared first is returned; null comes back when none match.
     */
    public static CodeBlock_CodeLanguage getEnumFromOrdinal(int ordinal)
    {
        for (CodeBlock_CodeLanguage tmp : CodeBlock_CodeLanguage.values()){
            if(tmp.getOrdinal()==ordinal)
            {
                return tmp;
            }
        }
        return null;
    }
}
