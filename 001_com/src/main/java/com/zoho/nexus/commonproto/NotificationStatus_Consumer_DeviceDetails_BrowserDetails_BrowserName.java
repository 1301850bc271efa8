package com.zoho.nexus.commonproto;

/**
 * Lists browser names whose numbers come from native code. Each constant starts at 0, and the
 * static block replaces that with getNativeEnumValue(name) when the enum class initialises.
 * getEnumFromOrdinal looks through the constants in declaration order and returns the first whose
 * loaded value matches, or null.
 */
public enum NotificationStatus_Consumer_DeviceDetails_BrowserDetails_BrowserName {
UNKNOWN_BROWSER(0),
CHROME(0),
FIREFOX(0),
IE(0),
EDGE(0),
SAFARI(0)
;
static {
NotificationStatus_Consumer_DeviceDetails_BrowserDetails_BrowserName[] arr = values();
for (int i = 0; i < arr.length; i++) { 
arr[i].setOrdinal(getNativeEnumValue(arr[i].toString())); 
} 
} 
private static native int getNativeEnumValue(String enumName); 
private int nx_enum_value;
NotificationStatus_Consumer_DeviceDetails_BrowserDetails_BrowserName(int _nx_enum_value)
{
nx_enum_value = _nx_enum_value;
}
public int getOrdinal() { return nx_enum_value; }
private void setOrdinal(int _nx_enum_value) { nx_enum_value = _nx_enum_value; }
public static NotificationStatus_Consumer_DeviceDetails_BrowserDetails_BrowserName getEnumFromOrdinal(int ordinalval)
{
NotificationStatus_Consumer_DeviceDetails_BrowserDetails_BrowserName[] en_list = values();
NotificationStatus_Consumer_DeviceDetails_BrowserDetails_BrowserName en_val = null;
for (int i = 0; i < en_list.length; i++)
{
// If two constants loaded the same number, the earlier one wins. For example, a lookup of 3
// returns the first constant that native code gave 3.
if (en_list[i].getOrdinal() == ordinalval) { en_val = en_list[i];  break; }
}
return en_val;
}

}
