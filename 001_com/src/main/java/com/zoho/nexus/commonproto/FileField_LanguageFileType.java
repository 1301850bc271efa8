/*
 * Lists developer file types by short names such as HTML, JS, PY and YAML, each holding an integer
 * code that native code supplies once the enum class initializes. The static block stores each
 * code through setOrdinal, and getEnumFromOrdinal maps a code read from a native message back to a
 * constant.
 */
package com.zoho.nexus.commonproto;

public enum FileField_LanguageFileType {
    UNKNOWN_DEVELOPER_FILE_TYPE(0),
    HTML(0),
    CSS(0),
    JS(0),
    JAVA(0),
    CMD(0),
    LESS(0),
    JSP(0),
    JSON(0),
    PY(0),
    PROTO(0),
    XML(0),
    SQL(0),
    BAT(0),
    SWIFT(0),
    CPP(0),
    PROPERTIES(0),
    GO(0),
    ATOM(0),
    BASH(0),
    HPP(0),
    LOG(0),
    SH(0),
    COFFEE(0),
    DART(0),
    MD(0),
    DS(0),
    MK(0),
    PALI(0),
    PL(0),
    PHP(0),
    INI(0),
    RB(0),
    RS(0),
    YAML(0),
    YML(0),
    TEX(0),
    ADOC(0),
    BF(0),
    CLJ(0),
    CR(0),
    CONF(0),
    CS(0),
    C(0),
    ERL(0),
    GOLO(0),
    GROOVY(0),
    GSH(0),
    HTM(0),
    HS(0),
    HX(0),
    IRB(0),
    LUA(0),
    MAK(0),
    ML(0),
    SCALA(0),
    SCM(0),
    TS(0),
    VB(0),
    VIM(0),
    XHTML(0),
    XSL(0),
    ST(0),
    PERL(0),
    SS(0),
    F95(0);

    private int nx_enum_value;

    // The real values come from the native side, looked up by constant name.
    static {
        FileField_LanguageFileType values[] = FileField_LanguageFileType.values();
        for (int i = 0; i < values.length; i++)
            values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
    };

    private FileField_LanguageFileType(final int ordinal_in)
    {
        this.nx_enum_value = ordinal_in;
    }

    public int getOrdinal() {
        return this.nx_enum_value;
    }

    private void setOrdinal(final int ordinal_in) {
        this.nx_enum_value = ordinal_in;
    }

    public static FileField_LanguageFileType getEnumFromOrdinal(final int ordinal_in)
    {
        // Linear scan over all 66 constants in declaration order where the first match wins, so if
        // native code gave YAML and YML the same code, say 34, a lookup of 34 returns YAML; an
        // unknown code returns null.
        for (FileField_LanguageFileType my_enum_val : FileField_LanguageFileType.values()) {
            if (my_enum_val.getOrdinal() == ordinal_in)
            {
                return my_enum_val;
            }
        }

        return null;
    }

    private static native int getNativeEnumValue(String text);
}
