/*
 * Lists text update kinds; as with the operation type enum, each constant's integer comes from the
 * native side when the class loads.
 */
package com.zoho.nexus.collaborationproto;

public enum  DocumentContentOperation_Component_Text_UpdateType
{
    /**
     * All constants start at 0 and are overwritten in the static block below.
     */
    DEF_TEXT_UPDATE_TYPE(0) ,
    PORTION(0) ,
    PARA(0) ,
    ;private int nx_enum_value;

// Each constant's value is looked up by name from the native side when the class loads.
static
{
    DocumentContentOperation_Component_Text_UpdateType [] types = DocumentContentOperation_Component_Text_UpdateType.values();
    for(int i=0;i<types.length;i++)
    {
        types[i].setOrdinal(getNativeEnumValue(types[i].toString()));
    }
}

DocumentContentOperation_Component_Text_UpdateType(int iterator)
{
    this.nx_enum_value=iterator;
}

public int getOrdinal() {
    return this.nx_enum_value;
}

private void setOrdinal(int iterator)
{
    this.nx_enum_value = iterator;
}
/**
 * Returns the first constant whose loaded value equals val, or null when none does; getut relies
 * on this, so an unknown native value surfaces as a null ut.
 */
public static DocumentContentOperation_Component_Text_UpdateType getEnumFromOrdinal(int val)
{
    DocumentContentOperation_Component_Text_UpdateType m[]=DocumentContentOperation_Component_Text_UpdateType.values();
    for(int i=0;i<m.length;i++)
    {
        if(m[i].getOrdinal()==val)
        {
            return m[i];
        }
    }
    return null;
}

private  static native int getNativeEnumValue(String enumstr);
}
