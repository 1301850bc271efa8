/*
 * Enum whose constants take their integer values from the native side by name when the class
 * initializes, so getOrdinal returns that native value rather than the declaration position.
 */
package com.zoho.nexus.commonproto;

public enum Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType {
  /**
   * The 0 passed to each constant is overwritten by the static initializer.
   */
  DEF_HORIZONTAL_CONSTRAINT_TYPE(0),
  FIXED_LEFT_POSITION(0),
  FIXED_RIGHT_POSITION(0),
  FIXED_CENTER_POSITION(0),
  FIXED_LEFT_RIGHT_POSITION(0)
  ;
	
  private int nx_enum_value;
  private Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType(int ordinal) { this.nx_enum_value = ordinal; }

  static {
    for(Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType mystval: Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType.values()) {
      // Looks up each constant's value by its name through the native method.
      mystval.setOrdinal(getNativeEnumValue(mystval.toString()));
    }
  }

  public int getOrdinal() { return nx_enum_value; }

  private void setOrdinal(int value) { nx_enum_value = value; }

  private static native int getNativeEnumValue(String name);

  /**
   * Does a linear scan and returns the first constant whose native value equals value, or null if
   * none does. If two constants share a value, the earlier-declared one wins.
   */
  public static Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType getEnumFromOrdinal(int value) {
    for(Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType mystval: Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType.values()) {
      if(mystval.getOrdinal() == value) return mystval;
    }
    return null;
  }
}
