/*
 * Maps line types to integer values fetched from native code when the class loads.
 */
package com.zoho.nexus.shapesproto;

public enum LineType {
NONE(0), SINGLE(0)
;
private native static int getNativeEnumValue(String jenum_value);
private int nx_enum_value; 
LineType(int nv)
{
nx_enum_value = nv;
}
// Replace the placeholder values with the ones defined on the native side.
static{
LineType[] valArr = LineType.values();
for(int i = 0; i < valArr.length; i++)
{
valArr[i].setOrdinal(getNativeEnumValue(valArr[i].toString()));
}
}
public int getOrdinal()
{
return nx_enum_value;
} 
private void setOrdinal(int nv)
{
nx_enum_value = nv;
}
/**
 * Returns the first constant, in declaration order, whose native value equals ordinal, or null
 * when none matches.
 */
public static LineType getEnumFromOrdinal(int ordinal)
{
LineType[] valArr = LineType.values();
for(int i=0; i<valArr.length; i++)
if(valArr[i].getOrdinal() == ordinal)
return valArr[i];
return null;
}}
