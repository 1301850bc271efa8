package com.zoho.nexus.commonproto;

/**
 * Lists device types whose numbers come from native code. Each constant starts at 0 and is
 * overwritten with getNativeEnumValue(name) during class initialisation. getEnumFromOrdinal
 * returns the first constant, in declaration order, whose loaded number matches.
 */
public enum NotificationStatus_Consumer_DeviceDetails_DeviceType {
UNKNOWN_DEVICE(0),
BROWSER(0),
IOS(0),
ANDROID_DEVICE(0)
;
static {
NotificationStatus_Consumer_DeviceDetails_DeviceType[] arr = values();
for (int i = 0; i < arr.length; i++) { 
arr[i].setOrdinal(getNativeEnumValue(arr[i].toString())); 
} 
} 
private static native int getNativeEnumValue(String enumName); 
private int nx_enum_value;
NotificationStatus_Consumer_DeviceDetails_DeviceType(int _nx_enum_value)
{
nx_enum_value = _nx_enum_value;
}
public int getOrdinal() { return nx_enum_value; }
private void setOrdinal(int _nx_enum_value) { nx_enum_value = _nx_enum_value; }
public static NotificationStatus_Consumer_DeviceDetails_DeviceType getEnumFromOrdinal(int ordinalval)
{
NotificationStatus_Consumer_DeviceDetails_DeviceType[] en_list = values();
NotificationStatus_Consumer_DeviceDetails_DeviceType en_val = null;
for (int i = 0; i < en_list.length; i++)
{
if (en_list[i].getOrdinal() == ordinalval) { en_val = en_list[i];  break; }
}
// Returns null when no constant carries ordinalval.
return en_val;
}

}
