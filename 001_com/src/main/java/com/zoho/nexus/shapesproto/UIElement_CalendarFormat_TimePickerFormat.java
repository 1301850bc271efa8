/*
 * Enum of time picker formats whose integer codes are filled in from native code when the class
 * loads. getOrdinal and getEnumFromOrdinal translate between constants and those codes.
 */
package com.zoho.nexus.shapesproto;

public enum UIElement_CalendarFormat_TimePickerFormat 
{
    DEFAULT_TIME_PICKER_FORMAT(0)
    ,HOUR_MINUTE_SECOND(0)
    ,HOUR_MINUTE(0)
    ;

    /**
     * Replaces the 0 passed to each constructor with the native value for the constant's name.
     * Because this happens during class initialization, the native method must be linked before
     * the enum is first touched.
     */
    static
    {
      	UIElement_CalendarFormat_TimePickerFormat[] allEnumValues = values();
      	for(int i=0;i<allEnumValues.length;i++)
      	{
          allEnumValues[i].setOrdinal(getNativeEnumValue(allEnumValues[i].toString()));
      	}
    }
  
    private int nx_enum_value;

    UIElement_CalendarFormat_TimePickerFormat(int ordinal)
    {
      	this.nx_enum_value = ordinal;           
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
  	 * Linear scan over values(); the first constant in declaration order with an equal native
  	 * value wins. It returns null when none is equal.
  	 */
  	public static UIElement_CalendarFormat_TimePickerFormat getEnumFromOrdinal(int ordinal)
    {
      	UIElement_CalendarFormat_TimePickerFormat[] allValues = values();
      	for(UIElement_CalendarFormat_TimePickerFormat value:allValues)
      	{
          	if(value.getOrdinal()==ordinal)
          	{
              return value;  
          	}
      	}

      return null;
    }
  	private native static int getNativeEnumValue(String name);
}
