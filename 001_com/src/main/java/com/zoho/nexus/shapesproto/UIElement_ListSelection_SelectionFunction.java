package com.zoho.nexus.shapesproto;

/**
 * Each constant's real value comes from native code, not from the constructor argument.
 */
public enum UIElement_ListSelection_SelectionFunction 
{
    DEFAULT_FUNCTION(0)
    ,SINGLE(0)
    ,MULTIPLE(0)
    ;

    /**
     * All constants start at 0; class init replaces each one with the native value looked up by
     * constant name, so the native library must be loaded before first use.
     */
    static
    {
      	UIElement_ListSelection_SelectionFunction[] allEnumValues = values();
      	for(int i=0;i<allEnumValues.length;i++)
      	{
          allEnumValues[i].setOrdinal(getNativeEnumValue(allEnumValues[i].toString()));
      	}
    }
  
    private int nx_enum_value;

    UIElement_ListSelection_SelectionFunction(int ordinal)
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
  	 * Returns the first constant whose native value matches, or null if none does.
  	 */
  	public static UIElement_ListSelection_SelectionFunction getEnumFromOrdinal(int ordinal)
    {
      	UIElement_ListSelection_SelectionFunction[] allValues = values();
      	for(UIElement_ListSelection_SelectionFunction value:allValues)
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
