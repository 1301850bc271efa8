/*
 * Numbering styles whose numbers the static block looks up from native code by constant name,
 * replacing the 0 each constant is declared with. NumberedBullet sends these numbers through
 * getOrdinal and reads them back through getEnumFromOrdinal.
 */
package com.zoho.nexus.shapesproto;

public enum ParaStyle_ListStyle_BulletData_NumberedBullet_NumberedBulletType
{
	NUMERIC(0),
	UCROMAN(0),
	LCROMAN(0),
	UCALPHABET(0),
	LCALPHABET(0),
	;
	private int nx_enum_value;
	
	static {
		ParaStyle_ListStyle_BulletData_NumberedBullet_NumberedBulletType[] vals = ParaStyle_ListStyle_BulletData_NumberedBullet_NumberedBulletType.values();
		for(int i=0;i<vals.length;i++)
		{
		   vals[i].setOrdinal(getNativeEnumValue(vals[i].toString()));
		}
	}
	
	ParaStyle_ListStyle_BulletData_NumberedBullet_NumberedBulletType(int value)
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
	
    public static ParaStyle_ListStyle_BulletData_NumberedBullet_NumberedBulletType getEnumFromOrdinal(int value)
    {
    	// Returns the first constant with a matching native number, or null if none matches.
    	for (ParaStyle_ListStyle_BulletData_NumberedBullet_NumberedBulletType e : ParaStyle_ListStyle_BulletData_NumberedBullet_NumberedBulletType.values())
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
