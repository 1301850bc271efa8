/*
 * Gives each of the three modifier value kinds a native integer: the static block replaces the
 * placeholder 0 with the value getNativeEnumValue returns for the constant's name.
 */
package com.zoho.nexus.shapesproto;

public enum  SmartModifier_SmartModifierValue_ModifierValueType {
  UNKNOWN_VALUE_TYPE (0), 
  NUMBER (0), 
  DATETIME (0) ;

  private int nx_enum_value;
  
  static
  {
      SmartModifier_SmartModifierValue_ModifierValueType[] types = SmartModifier_SmartModifierValue_ModifierValueType.values();
      for(int i = 0; i < types.length; i++)
      {
          types[i].setOrdinal(getNativeEnumValue(types[i].toString()));
      }
  } 

  private static native int getNativeEnumValue(String name);

  private SmartModifier_SmartModifierValue_ModifierValueType(int ordinal)
  {
      nx_enum_value = ordinal;
  }

  public int getOrdinal()
  {
    return nx_enum_value;
  }

  private void setOrdinal(int ordinal)
  {
    nx_enum_value = ordinal;
  }

  public static SmartModifier_SmartModifierValue_ModifierValueType getEnumFromOrdinal(int enum_ordinal)
  {
    // Linear scan that returns the first constant with a matching native value, or null when none
    // matches; if two constants share a value, the earlier declared one wins.
    for(SmartModifier_SmartModifierValue_ModifierValueType enum_value: SmartModifier_SmartModifierValue_ModifierValueType.values() )
    {
      if(enum_value.getOrdinal() == enum_ordinal)
      {
        return enum_value;
      }
    }
    return null;
  }
};
