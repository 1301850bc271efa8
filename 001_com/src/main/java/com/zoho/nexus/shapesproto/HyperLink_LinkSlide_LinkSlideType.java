/*
 * Slide link kinds (default, fixed and dynamic); each constant's number is fetched from native
 * code by its name when the class loads.
 */
package com.zoho.nexus.shapesproto;

public enum HyperLink_LinkSlide_LinkSlideType {

DEF_LINK_SLIDE_TYPE(0),
FIXED(0),
DYNAMIC(0);

// Each constant takes its value from the native side by name.
static {
HyperLink_LinkSlide_LinkSlideType values[] = values ();
for (int i = 0; i < values.length; i++)
    values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
}


private int nx_enum_value;
HyperLink_LinkSlide_LinkSlideType(int enum_value) {
this.nx_enum_value = enum_value;
}
public int getOrdinal() {
return this.nx_enum_value;}

private void setOrdinal(int nx_enum_value) {
this.nx_enum_value = nx_enum_value;
}

private static native int getNativeEnumValue(String enum_string);

/**
 * Reverse lookup from a native number. It returns null for an unknown number, which callers such
 * as gettype pass straight through.
 */
public static HyperLink_LinkSlide_LinkSlideType getEnumFromOrdinal(int ord) {
for (HyperLink_LinkSlide_LinkSlideType t : HyperLink_LinkSlide_LinkSlideType.values()) {
  if (t.getOrdinal() == ord) {
      return t;
  }
}
return null;
}

}
