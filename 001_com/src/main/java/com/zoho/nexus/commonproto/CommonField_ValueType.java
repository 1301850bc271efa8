/*
 * Lists the value types. When the class initialises, each constant receives the number native code
 * reports for its name, and getEnumFromOrdinal turns such a number back into a constant.
 */
package com.zoho.nexus.commonproto;

public enum CommonField_ValueType {

    UNKNOWN( 0 ), 
    BOOLEAN( 0 ), 
    STRING( 0 ), 
    FLOAT( 0 ), 
    DOUBLE( 0 ), 
    INTEGER( 0 ), 
    LONG( 0 ), 
    PERSON( 0 ), 
    DATETIME( 0 ), 
    EMAIL( 0 ), 
    CONTACT( 0 ), 
    CUSTOM( 0 ), 
    JSONSTRING( 0 ), 
    NUMBERFIELD( 0 ), 
    NULL_VALUE( 0 ), 
    EMPTY( 0 ); ;

    private int nx_enum_value;

    CommonField_ValueType( int nx_enum_value)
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
     * Scans in declaration order and returns the first match, or null; e.g. if STRING held 2, a
     * lookup of 2 checks UNKNOWN and BOOLEAN and then returns STRING, and an unmatched number
     * gives null.
     */
    public static CommonField_ValueType getEnumFromOrdinal(int nx_enum_value)
    {
        for(CommonField_ValueType list : CommonField_ValueType.values())
        {
            if(list.getOrdinal() == nx_enum_value)
            {
              return list;
            }
        }
        return null;
    }

    /**
     * Replaces the 0 given to each constructor with the native number fetched by name.
     */
    static 
    {
      CommonField_ValueType[] array = CommonField_ValueType.values();
      for(int i = 0; i < array.length; i++)
      {
          array[i].setOrdinal(getNativeEnumValue(array[i].toString()));
      }
    }

    private static native int getNativeEnumValue(String key);
}
