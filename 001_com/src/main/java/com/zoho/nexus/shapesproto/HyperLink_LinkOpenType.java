/*
 * Link open modes whose numbers come from native code, not from the constructor argument, which is
 * 0 for each constant.
 */
package com.zoho.nexus.shapesproto;

public enum HyperLink_LinkOpenType {

DEF_LINK_OPEN_TYPE(0),
NEW(0),
SELF(0);

// Each constant takes its value from the native side by name.
static {
HyperLink_LinkOpenType values[] = values ();
for (int i = 0; i < values.length; i++)
    values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
}


private int nx_enum_value;
HyperLink_LinkOpenType(int enum_value) {
this.nx_enum_value = enum_value;
}
public int getOrdinal() {
return this.nx_enum_value;}

private void setOrdinal(int nx_enum_value) {
this.nx_enum_value = nx_enum_value;
}

private static native int getNativeEnumValue(String enum_string);

/**
 * Linear search by native number. An unmatched number returns null, and if two constants share a
 * number the first one declared wins.
 */
public static HyperLink_LinkOpenType getEnumFromOrdinal(int ord) {
for (HyperLink_LinkOpenType t : HyperLink_LinkOpenType.values()) {
  if (t.getOrdinal() == ord) {
      return t;
  }
}
return null;
}

}
