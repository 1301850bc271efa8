/*
 * Names leader kinds whose numeric codes come from native code. Every constant starts at 0, and
 * the static block replaces each code with the value native code returns for the constant's name.
 */
package com.zoho.nexus.commonproto;

public enum ElementCategory_ElementLeader_LeaderType
{
	UNKNOWN_LEADER_TYPE(0),
	DIRECT(0),
	PLACEHOLDER(0),
	LEADER_SET(0);

    private int nx_enum_value;

    static
    {
        for(ElementCategory_ElementLeader_LeaderType enm : ElementCategory_ElementLeader_LeaderType.values())
        {
            enm.setOrdinal(getNativeEnumValue(enm.toString()));
        }
    }

    ElementCategory_ElementLeader_LeaderType(int nxvalue)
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
     * Linear search over the constants: it returns the first one whose native code equals i, or
     * null if none matches.
     */
    public static ElementCategory_ElementLeader_LeaderType getEnumFromOrdinal(int i)
    {
        for(ElementCategory_ElementLeader_LeaderType r : ElementCategory_ElementLeader_LeaderType.values())
        {
			if(r.getOrdinal() == i)
				return r;
        }
        return null;
    }

    private static native int getNativeEnumValue(String str);
}
