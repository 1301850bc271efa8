/*
 * Gives each painter element kind an integer supplied by the native side: the static block
 * replaces every placeholder 0 with the value looked up by the constant's name, and getOrdinal and
 * getEnumFromOrdinal convert between constants and those numbers.
 */
package com.zoho.nexus.shapespainter;

public enum Type
{
    CONTAINER(0),
    SHAPES(0),
    ANCHOR(0);

    private int nx_enum_value;

    private Type(int p_nx_enum_value)
    {
        nx_enum_value = p_nx_enum_value;

    }
    public int getOrdinal()
    {
        return nx_enum_value;
    }

    // Replace the placeholder values with the ones defined on the native side
    static
    {
        for(Type enm : Type.values())
        {
            enm.setOrdinal(getNativeEnumValue(enm.toString()));
        }
    }

    private void setOrdinal(int p_nx_enum_value)
    {
        nx_enum_value = p_nx_enum_value;
    }
    /**
     * Returns the first constant, in declaration order, whose native value matches, or null if
     * none does.
     */
    public static Type getEnumFromOrdinal(int value)
    {
        Type result = null;
        for (Type enm : Type.values())
        {
            if( enm.getOrdinal() ==  value){
                result = enm ;
                break;
            }
        }
        return result;
    }
    private static native int getNativeEnumValue(String str);
}
