/*
 * Font kinds whose numeric codes are loaded from native code by name in the static block; the 0
 * given to each constructor is overwritten there.
 */
package com.zoho.nexus.commonproto;

public enum EmbeddedFont_EmbeddedFontType
{
	UNKNOWN_EMBEDDEDFONT(0),
	LINKED(0),
	NON_LINKED(0);

    private int nx_enum_value;

    static
    {
        for(EmbeddedFont_EmbeddedFontType enm : EmbeddedFont_EmbeddedFontType.values())
        {
            enm.setOrdinal(getNativeEnumValue(enm.toString()));
        }
    }

    EmbeddedFont_EmbeddedFontType(int nxvalue)
    {
        this.nx_enum_value = nxvalue;
    }

    public int getOrdinal()
    {
        return this.nx_enum_value;
    }

    private void setOrdinal(int i)
    {
        this.nx_enum_value = i;
    }

    /**
     * Returns the first constant whose native code equals i, or null; getOrdinal here gives that
     * native code, not Enum.ordinal().
     */
    public static EmbeddedFont_EmbeddedFontType getEnumFromOrdinal(int i)
    {
        for(EmbeddedFont_EmbeddedFontType r : EmbeddedFont_EmbeddedFontType.values())
        {
			if(r.getOrdinal() == i)
				return r;
        }
        return null;
    }

    private static native int getNativeEnumValue(String str);
}
