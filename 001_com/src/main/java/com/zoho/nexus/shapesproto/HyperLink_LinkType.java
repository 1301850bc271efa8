/*
 * Hyperlink target kinds. When the class loads, each constant's declared 0 is overwritten with the
 * native value for its name.
 */
package com.zoho.nexus.shapesproto;

public enum HyperLink_LinkType {

NONE(0),
LINK(0),
EMAIL(0),
SLIDE(0),
CUSTOM(0),
ANCHOR_POINT(0),
FRAME(0),
SHAPEOBJECT(0);

// Each constant takes its value from the native side by name.
static {
HyperLink_LinkType values[] = values ();
for (int i = 0; i < values.length; i++)
    values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
}


private int nx_enum_value;
HyperLink_LinkType(int enum_value) {
this.nx_enum_value = enum_value;
}
public int getOrdinal() {
return this.nx_enum_value;}

private void setOrdinal(int nx_enum_value) {
this.nx_enum_value = nx_enum_value;
}

private static native int getNativeEnumValue(String enum_string);

/**
 * Linear reverse lookup. It returns null when nothing matches, and the first declared constant
 * when two constants share a value.
 */
public static HyperLink_LinkType getEnumFromOrdinal(int ord) {
for (HyperLink_LinkType t : HyperLink_LinkType.values()) {
  if (t.getOrdinal() == ord) {
      return t;
  }
}
return null;
}

}
