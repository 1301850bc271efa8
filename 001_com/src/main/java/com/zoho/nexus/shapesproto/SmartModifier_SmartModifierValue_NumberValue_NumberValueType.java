/*
 * Holds the three number kinds. Each starts with a placeholder value of 0, which the static block
 * replaces with the integer that native code returns for the constant's name.
 */
package com.zoho.nexus.shapesproto;

public enum  SmartModifier_SmartModifierValue_NumberValue_NumberValueType {
  WHOLE (0), 
  PERCENTAGE (0), 
  FRACTION (0) ;

  private int nx_enum_value;
  
  static
  {
      SmartModifier_SmartModifierValue_NumberValue_NumberValueType[] types = SmartModifier_SmartModifierValue_NumberValue_NumberValueType.values();
      for(int i = 0; i < types.length; i++)
      {
          // Runs once when the class initialises, before outside code can use a constant;
          // toString() yields the constant's name because it is not overridden.
          types[i].setOrdinal(getNativeEnumValue(types[i].toString()));
      }
  } 

  private static native int getNativeEnumValue(String name);

  private SmartModifier_SmartModifierValue_NumberValue_NumberValueType(int ordinal)
  {
      nx_enum_value = ordinal;
  }

  /**
   * Returns the native value, not the Java ordinal(). For example, PERCENTAGE has ordinal() 1
   * whatever native value it received.
   */
  public int getOrdinal()
  {
    return nx_enum_value;
  }

  private void setOrdinal(int ordinal)
  {
    nx_enum_value = ordinal;
  }

  public static SmartModifier_SmartModifierValue_NumberValue_NumberValueType getEnumFromOrdinal(int enum_ordinal)
  {
    for(SmartModifier_SmartModifierValue_NumberValue_NumberValueType enum_value: SmartModifier_SmartModifierValue_NumberValue_NumberValueType.values() )
    {
      if(enum_value.getOrdinal() == enum_ordinal)
      {
        return enum_value;
      }
    }
    return null;
  }
};
