/*
 * Lists the composite value shapes. When the class initialises, each constant's number is replaced
 * by the value native code reports for its name, and getEnumFromOrdinal maps a number back to a
 * constant.
 */
package com.zoho.nexus.commonproto;

public enum CommonField_CompositeValueType {

    DEFAULT_VALUE( 0 ), 
    BASIC( 0 ), 
    ARRAY( 0 ), 
    MATRIX( 0 ), 
    DATA_MAP( 0 ), 
    JSON_MAP( 0 ); ;

    private int nx_enum_value;

    CommonField_CompositeValueType( int nx_enum_value)
    {
        this.nx_enum_value = nx_enum_value;
    }

    public int getOrdinal()
    {
        return nx_enum_value;
    }

    private void setOrdinal(int nx_enum_value)
    {
        this.nx_enum_value = nx_enum_value;
    }

    /**
     * Scans in declaration order and returns the first match, or null; e.g. if ARRAY held 2, a
     * lookup of 2 returns ARRAY after checking DEFAULT_VALUE and BASIC.
     */
    public static CommonField_CompositeValueType getEnumFromOrdinal(int nx_enum_value)
    {
        for(CommonField_CompositeValueType list : CommonField_CompositeValueType.values())
        {
            if(list.getOrdinal() == nx_enum_value)
            {
              return list;
            }
        }
        return null;
    }

    /**
     * Overwrites each constructor's 0 with the native number for the constant's name.
     */
    static 
    {
      CommonField_CompositeValueType[] array = CommonField_CompositeValueType.values();
      for(int i = 0; i < array.length; i++)
      {
          array[i].setOrdinal(getNativeEnumValue(array[i].toString()));
      }
    }

    private static native int getNativeEnumValue(String key);
}
