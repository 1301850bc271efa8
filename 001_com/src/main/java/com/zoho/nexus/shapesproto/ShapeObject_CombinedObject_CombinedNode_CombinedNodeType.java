/*
 * Declares each node kind with a value of 0, then at class initialization replaces every value
 * with the number native returns for the constant's name, so Java and native agree on the numbers.
 * getEnumFromOrdinal reverses this with a linear search, returning the first match or null.
 */
package com.zoho.nexus.shapesproto;

public enum ShapeObject_CombinedObject_CombinedNode_CombinedNodeType {
  UNKNOWN(0),
  SHAPE(0),
  COMBINEDOBJECT(0);
  private int nx_enum_value;

  ShapeObject_CombinedObject_CombinedNode_CombinedNodeType(int nx_enum_value) {
    this.nx_enum_value = nx_enum_value;
  }
  public int getOrdinal() {
    return this.nx_enum_value;
  }
  private void setOrdinal(int val) {
    this.nx_enum_value = val;
  }
  
  public static ShapeObject_CombinedObject_CombinedNode_CombinedNodeType getEnumFromOrdinal(int val) {
    for (ShapeObject_CombinedObject_CombinedNode_CombinedNodeType enumobj : ShapeObject_CombinedObject_CombinedNode_CombinedNodeType.values()) {
      if (enumobj.getOrdinal() == val) {
        return enumobj;
      }
    }
    return null;
  }
  private static native int getNativeEnumValue(String enumName);
  
  static {
    ShapeObject_CombinedObject_CombinedNode_CombinedNodeType[] values=ShapeObject_CombinedObject_CombinedNode_CombinedNodeType.values();
    for(int i=0; i<values.length; i++){
      values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
    }
  }
}
