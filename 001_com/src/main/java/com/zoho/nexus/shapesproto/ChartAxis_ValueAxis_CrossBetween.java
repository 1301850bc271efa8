/*
 * Lists the cross-between choices and, when the class loads, replaces each constant's placeholder
 * 0 with the number the native side reports for its name, so getEnumFromOrdinal can map native
 * ints back to constants.
 */
package com.zoho.nexus.shapesproto;

public enum ChartAxis_ValueAxis_CrossBetween {
  DEFAULT(0), MIDCAT(0);

  private int nx_enum_value;

  static {
     ChartAxis_ValueAxis_CrossBetween[] enums = ChartAxis_ValueAxis_CrossBetween.values();
     for(int i = 0; i<enums.length ; i++) {
         enums[i].setOrdinal(getNativeEnumValue(enums[i].toString()));
     }
  }

  ChartAxis_ValueAxis_CrossBetween(int ordinalValue) {
     this.nx_enum_value = ordinalValue;
  }

  public int getOrdinal() {
     return this.nx_enum_value;
  }

  private void setOrdinal(int ordinalValue) {
     this.nx_enum_value = ordinalValue;
  }

  /**
   * Scans constants in declaration order and returns the first whose native value matches; an
   * unmatched value gives null.
   */
  public static ChartAxis_ValueAxis_CrossBetween getEnumFromOrdinal(int value) {
     ChartAxis_ValueAxis_CrossBetween[] enums = ChartAxis_ValueAxis_CrossBetween.values();
     for(ChartAxis_ValueAxis_CrossBetween enumval: enums) {
         if((enumval.getOrdinal() == value)) {
           return enumval;
         }
     }
     return null;
  }

  private static native int getNativeEnumValue(String enumName);
}
