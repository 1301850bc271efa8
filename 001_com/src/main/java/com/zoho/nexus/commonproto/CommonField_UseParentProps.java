/*
 * Lists the parent-property choices. During class initialisation each constant takes a number
 * fetched from native code by name, and getEnumFromOrdinal maps a number back to a constant.
 */
package com.zoho.nexus.commonproto;

public enum CommonField_UseParentProps {

    NONE( 0 ), 
    TEXTBOX( 0 ); ;

    private int nx_enum_value;

    CommonField_UseParentProps( int nx_enum_value)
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
     * Returns the first constant in declaration order whose number matches, or null; e.g. if
     * TEXTBOX held 1, a lookup of 1 skips NONE and returns TEXTBOX.
     */
    public static CommonField_UseParentProps getEnumFromOrdinal(int nx_enum_value)
    {
        for(CommonField_UseParentProps list : CommonField_UseParentProps.values())
        {
            if(list.getOrdinal() == nx_enum_value)
            {
              return list;
            }
        }
        return null;
    }

    /**
     * Overwrites each constructor's 0 with the native value looked up by the constant's name.
     */
    static 
    {
      CommonField_UseParentProps[] array = CommonField_UseParentProps.values();
      for(int i = 0; i < array.length; i++)
      {
          array[i].setOrdinal(getNativeEnumValue(array[i].toString()));
      }
    }

    private static native int getNativeEnumValue(String key);
}
