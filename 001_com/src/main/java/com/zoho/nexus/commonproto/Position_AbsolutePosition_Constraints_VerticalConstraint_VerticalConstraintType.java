/*
 * Enum whose constants receive their integer values from the native side, looked up by name during
 * class initialization, so getOrdinal reports the native value.
 */
package com.zoho.nexus.commonproto;

public enum Position_AbsolutePosition_Constraints_VerticalConstraint_VerticalConstraintType {
  /**
   * Each constructor argument of 0 is replaced by the static initializer.
   */
  DEF_VERTICAL_CONSTRAINT_TYPE(0),
  FIXED_TOP_POSITION(0),
  FIXED_BOTTOM_POSITION(0),
  FIXED_CENTER_POSITION(0),
  FIXED_TOP_BOTTOM_POSITION(0)
  ;
	
  private int nx_enum_value;
  private Position_AbsolutePosition_Constraints_VerticalConstraint_VerticalConstraintType(int ordinal) { this.nx_enum_value = ordinal; }

  static {
    for(Position_AbsolutePosition_Constraints_VerticalConstraint_VerticalConstraintType mystval: Position_AbsolutePosition_Constraints_VerticalConstraint_VerticalConstraintType.values()) {
      // Asks the native side for each constant's value by its name.
      mystval.setOrdinal(getNativeEnumValue(mystval.toString()));
    }
  }

  public int getOrdinal() { return nx_enum_value; }

  private void setOrdinal(int value) { nx_enum_value = value; }

  private static native int getNativeEnumValue(String name);

  /**
   * Linear scan that returns the first constant whose native value matches, or null. When values
   * collide, the earlier-declared constant wins.
   */
  public static Position_AbsolutePosition_Constraints_VerticalConstraint_VerticalConstraintType getEnumFromOrdinal(int value) {
    for(Position_AbsolutePosition_Constraints_VerticalConstraint_VerticalConstraintType mystval: Position_AbsolutePosition_Constraints_VerticalConstraint_VerticalConstraintType.values()) {
      if(mystval.getOrdinal() == value) return mystval;
    }
    return null;
  }
}
