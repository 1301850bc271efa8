/*
 * Maps each graphic-object kind to an int taken from native code, not to its Java ordinal. The
 * static block fills in those ints by name when the class loads, and getEnumFromOrdinal turns a
 * native int back into a constant.
 */
package com.zoho.nexus.shapesproto;

  public enum GraphicFrame_GraphicObject_GraphicObjectType 
  {
	  TABLE(0),
	CHART(0),
	UI_ELEMENT(0),
	CODE_BLOCK(0),
	WIDGET(0);
	/**
	 * Each constant's value is fetched from native code using its name, so Java ordinals and the
	 * values sent across JNI can differ.
	 */
	static
	{
		GraphicFrame_GraphicObject_GraphicObjectType[] values = GraphicFrame_GraphicObject_GraphicObjectType.values();
		for(int i=0;i<values.length;i++)
		{
			 values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
		}
	}
    private static native int getNativeEnumValue(String arg);
    
    
    private int nx_enum_value;
    GraphicFrame_GraphicObject_GraphicObjectType(int value)
    {
        nx_enum_value = value;
    }
    public int getOrdinal()
    {
        return nx_enum_value;
    }
    private void setOrdinal(int arg)
    {
        nx_enum_value = arg;
    }
    
    /**
     * Linear scan that returns the first constant whose native value equals index; for example, if
     * native assigned CHART the value 1, getEnumFromOrdinal(1) returns CHART. It returns null when
     * nothing matches, and if two constants share a value, the earlier one wins.
     */
    public static GraphicFrame_GraphicObject_GraphicObjectType getEnumFromOrdinal(int index)
    {
        GraphicFrame_GraphicObject_GraphicObjectType[] values = GraphicFrame_GraphicObject_GraphicObjectType.values();
        for(int i=0;i<values.length;i++)
        {
            if(values[i].getOrdinal() == index)
            {
                return values[i];
            }
        }
        return null;
    }
 
};
