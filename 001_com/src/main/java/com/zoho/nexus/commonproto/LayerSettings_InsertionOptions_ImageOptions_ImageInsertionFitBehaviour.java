/*
 * Maps each fit-behaviour constant to an integer that native code supplies for the constant's
 * name, and maps such an integer back to a constant.
 */
package com.zoho.nexus.commonproto;

public enum LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour {
UNKNOWN_FIT(0),
  FIT(0),
  FILL(0),
  ;

  private int nx_enum_value;
 
  private LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour(int val) {
    this.nx_enum_value = val;
  }
 
  public int getOrdinal() {
     return nx_enum_value;
  }
 
  private void setOrdinal(int val) {
     nx_enum_value = val;
  }
 
  private static native int getNativeEnumValue(String val);

 static {
    // Runs once when the class loads and replaces each constant's constructor value of 0 with the
    // value native code returns for its name.
    LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour[] v = values();
       for (int i = 0; i < v.length; i++) {
            v[i].setOrdinal(getNativeEnumValue(v[i].toString()));
        }
  }
 
  public static LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour getEnumFromOrdinal(int ordinal) {
    LayerSettings_InsertionOptions_ImageOptions_ImageInsertionFitBehaviour[] v = values();
    for (int i = 0; i < v.length; i++) {
       if (v[i].getOrdinal() == ordinal) {
          return v[i];
       }
    }
    // Reached only when no constant carries the given value, so callers must handle a null result.
    return null;
  }
}
