/*
 * Lists the key-dependency kinds of a JSON column. When the class initialises, each constant
 * receives a number fetched from native code by its name, and getEnumFromOrdinal maps such a
 * number back to a constant.
 */
package com.zoho.nexus.commonproto;

public enum ColumnIdentifier_JSONColumn_JSONKeyDependency {

    DEFAULT_JSON_TYPE( 0 ), 
    ALL( 0 ), 
    PARTIAL( 0 ); ;

    private int nx_enum_value;

    ColumnIdentifier_JSONColumn_JSONKeyDependency( int nx_enum_value)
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
     * Scans in declaration order and returns the first match, or null; e.g. if PARTIAL held 2, a
     * lookup of 2 passes DEFAULT_JSON_TYPE and ALL and returns PARTIAL.
     */
    public static ColumnIdentifier_JSONColumn_JSONKeyDependency getEnumFromOrdinal(int nx_enum_value)
    {
        for(ColumnIdentifier_JSONColumn_JSONKeyDependency list : ColumnIdentifier_JSONColumn_JSONKeyDependency.values())
        {
            if(list.getOrdinal() == nx_enum_value)
            {
              return list;
            }
        }
        return null;
    }

    /**
     * Overwrites the 0 given to each constructor with the native value for that constant's name.
     */
    static 
    {
      ColumnIdentifier_JSONColumn_JSONKeyDependency[] array = ColumnIdentifier_JSONColumn_JSONKeyDependency.values();
      for(int i = 0; i < array.length; i++)
      {
          array[i].setOrdinal(getNativeEnumValue(array[i].toString()));
      }
    }

    private static native int getNativeEnumValue(String key);
}
