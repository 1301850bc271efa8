/*
 * Dynamic slide targets whose real numbers are loaded from native code by name when the class
 * initializes; the 0 in each declaration is only the starting value.
 */
package com.zoho.nexus.shapesproto;

public enum HyperLink_LinkSlide_DynamicSlideType {

DEF_DYNAMIC_SLIDE(0),
NEXT(0),
PREVIOUS(0),
FIRST(0),
LAST(0),
LASTVIEWED(0);

// Each constant takes its value from the native side by name.
static {
HyperLink_LinkSlide_DynamicSlideType values[] = values ();
for (int i = 0; i < values.length; i++)
    values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
}


private int nx_enum_value;
HyperLink_LinkSlide_DynamicSlideType(int enum_value) {
this.nx_enum_value = enum_value;
}
public int getOrdinal() {
return this.nx_enum_value;}

private void setOrdinal(int nx_enum_value) {
this.nx_enum_value = nx_enum_value;
}

private static native int getNativeEnumValue(String enum_string);

/**
 * Scans the constants in declaration order and returns the first whose native number equals ord,
 * or null when none does.
 */
public static HyperLink_LinkSlide_DynamicSlideType getEnumFromOrdinal(int ord) {
for (HyperLink_LinkSlide_DynamicSlideType t : HyperLink_LinkSlide_DynamicSlideType.values()) {
  if (t.getOrdinal() == ord) {
      return t;
  }
}
return null;
}

}
