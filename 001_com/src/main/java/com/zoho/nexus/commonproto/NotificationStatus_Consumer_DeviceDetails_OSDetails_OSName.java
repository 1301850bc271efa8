package com.zoho.nexus.commonproto;

/**
 * Lists OS names whose numbers come from native code. Every constant is built with 0, and the
 * static block then stores getNativeEnumValue(name) in each one. getEnumFromOrdinal looks through
 * the constants in declaration order and returns the first match, or null.
 */
public enum NotificationStatus_Consumer_DeviceDetails_OSDetails_OSName {
UNKNOWN_OS(0),
MACOS(0),
IOS(0),
TVOS(0),
WATCHOS(0),
ANDROID_OS(0),
WINDOWS(0),
CHROME_OS(0),
LINUX(0)
;
static {
NotificationStatus_Consumer_DeviceDetails_OSDetails_OSName[] arr = values();
for (int i = 0; i < arr.length; i++) { 
arr[i].setOrdinal(getNativeEnumValue(arr[i].toString())); 
} 
} 
private static native int getNativeEnumValue(String enumName); 
private int nx_enum_value;
NotificationStatus_Consumer_DeviceDetails_OSDetails_OSName(int _nx_enum_value)
{
nx_enum_value = _nx_enum_value;
}
public int getOrdinal() { return nx_enum_value; }
private void setOrdinal(int _nx_enum_value) { nx_enum_value = _nx_enum_value; }
public static NotificationStatus_Consumer_DeviceDetails_OSDetails_OSName getEnumFromOrdinal(int ordinalval)
{
NotificationStatus_Consumer_DeviceDetails_OSDetails_OSName[] en_list = values();
NotificationStatus_Consumer_DeviceDetails_OSDetails_OSName en_val = null;
for (int i = 0; i < en_list.length; i++)
{
// If two constants loaded the same number, the earlier one wins. For example, a lookup of 5
// returns the first constant that native code gave 5.
if (en_list[i].getOrdinal() == ordinalval) { en_val = en_list[i];  break; }
}
return en_val;
}

}
