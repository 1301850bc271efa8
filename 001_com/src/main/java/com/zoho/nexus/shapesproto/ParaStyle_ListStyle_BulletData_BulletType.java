/*
 * Bullet kinds whose numbers come from native code: the static block asks getNativeEnumValue for
 * each constant by name and overwrites the 0 that every constant is declared with.
 */
package com.zoho.nexus.shapesproto;

public enum ParaStyle_ListStyle_BulletData_BulletType
{
	NONE(0),
	CHARACTER(0),
	NUMBER(0),
	PICTURE(0),
	SELECTABLE(0),
	;
	private int nx_enum_value;
	
	static {
		ParaStyle_ListStyle_BulletData_BulletType[] vals = ParaStyle_ListStyle_BulletData_BulletType.values();
		for(int i=0;i<vals.length;i++)
		{
		   vals[i].setOrdinal(getNativeEnumValue(vals[i].toString()));
		}
	}
	
	ParaStyle_ListStyle_BulletData_BulletType(int value)
	{
		this.nx_enum_value = value;
	}
	
	public int getOrdinal()
	{
		return nx_enum_value;
	}
	
	private void setOrdinal(int value)
	{
		this.nx_enum_value = value;
	}
	
    public static ParaStyle_ListStyle_BulletData_BulletType getEnumFromOrdinal(int value)
    {
    	// The linear search returns the first constant with that native number, so a duplicate
    	// number resolves to the earlier constant; no match returns null.
    	for (ParaStyle_ListStyle_BulletData_BulletType e : ParaStyle_ListStyle_BulletData_BulletType.values())
    	{
    		if (e.getOrdinal() == value) 
            {
    			return e;
            }
    	}
    	
    	return null;
    }
    
    private native static int getNativeEnumValue(String name);

}
