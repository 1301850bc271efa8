/*
 * Enumerates operation kinds whose integer values come from the native side rather than from Java
 * declaration order.
 */
package com.zoho.nexus.collaborationproto;

public enum  DocumentContentOperation_Component_OperationType
{
    /**
     * Every constant starts at 0; the static block below replaces each value, so only the loaded
     * values are meaningful.
     */
    DEF_OPERATION_TYPE(0) ,
    INSERT(0) ,
    UPDATE(0) ,
    DELETE(0) ,
    TEXT(0) ,
    CUSTOM(0) ,
    REORDER(0) ,
    REORDER_INSERT(0) ,
    REORDER_DELETE(0) ,
    DATABASE_TABLE(0) ,
    ;private int nx_enum_value;

// Each constant's value is looked up by name from the native side when the class loads.
static
{
    DocumentContentOperation_Component_OperationType [] types = DocumentContentOperation_Component_OperationType.values();
    for(int i=0;i<types.length;i++)
    {
        types[i].setOrdinal(getNativeEnumValue(types[i].toString()));
    }
}

DocumentContentOperation_Component_OperationType(int iterator)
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
 * Searches the constants in order and returns the first whose loaded value equals val, or null if
 * none match.
 */
public static DocumentContentOperation_Component_OperationType getEnumFromOrdinal(int val)
{
    DocumentContentOperation_Component_OperationType m[]=DocumentContentOperation_Component_OperationType.values();
    for(int i=0;i<m.length;i++)
    {
        if(m[i].getOrdinal()==val)
        {
            return m[i];
        }
    }
    return null;
}

/**
 * The native side must be linked when the class initializes; calling an unlinked native method
 * throws UnsatisfiedLinkError.
 */
private  static native int getNativeEnumValue(String enumstr);
}
