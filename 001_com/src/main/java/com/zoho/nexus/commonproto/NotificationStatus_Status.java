package com.zoho.nexus.commonproto;

/**
 * Lists notification states whose numbers are loaded from native code by name in the static block,
 * replacing the constructor's 0. getEnumFromOrdinal returns the first constant whose loaded number
 * matches.
 */
public enum NotificationStatus_Status {
UNKNOWN(0),
UNREAD(0),
READ(0)
;
static {
NotificationStatus_Status[] arr = values();
for (int i = 0; i < arr.length; i++) { 
arr[i].setOrdinal(getNativeEnumValue(arr[i].toString())); 
} 
} 
private static native int getNativeEnumValue(String enumName); 
private int nx_enum_value;
NotificationStatus_Status(int _nx_enum_value)
{
nx_enum_value = _nx_enum_value;
}
public int getOrdinal() { return nx_enum_value; }
private void setOrdinal(int _nx_enum_value) { nx_enum_value = _nx_enum_value; }
public static NotificationStatus_Status getEnumFromOrdinal(int ordinalval)
{
NotificationStatus_Status[] en_list = values();
NotificationStatus_Status en_val = null;
for (int i = 0; i < en_list.length; i++)
{
if (en_list[i].getOrdinal() == ordinalval) { en_val = en_list[i];  break; }
}
// null when no constant matches ordinalval.
return en_val;
}

}
