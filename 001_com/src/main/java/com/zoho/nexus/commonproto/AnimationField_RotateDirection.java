/*
 * Gives the two rotation senses. Their integer codes are assigned by native code using each
 * constant's name at class load, and getEnumFromOrdinal maps a code back.
 */
package com.zoho.nexus.commonproto;

	public enum AnimationField_RotateDirection
	{
		CLOCKWISE (0),
		  ANTI_CLOCKWISE (0);
		
		private int nx_enum_value;
		private AnimationField_RotateDirection(int nx_enum_value)
		{ this.nx_enum_value = nx_enum_value;}
		
		public int getOrdinal()
	    {
	        return nx_enum_value;
	    }
	    private void setOrdinal(int nx_enum_value)
	    {
	    	this.nx_enum_value = nx_enum_value;
	    }
	    
	    private static native int getNativeEnumValue(String nameoftheenum);
	    static
	    {
	    	AnimationField_RotateDirection enumarray[] =  AnimationField_RotateDirection.values();
	        // Runs once per class initialization; setOrdinal is private, so this block is the only
	        // place codes change.
	        for (int i=0; i <enumarray.length; i++) 
	        {
	        	enumarray[i].setOrdinal(getNativeEnumValue(enumarray[i].toString()));
	        }
	    }
			public static AnimationField_RotateDirection getEnumFromOrdinal(int key) 
			{
		         // At most two comparisons; a code held by neither constant returns null.
		         for (AnimationField_RotateDirection m : AnimationField_RotateDirection.values()) 
		         {
		        	 if (m.getOrdinal() == key) return m;
		         }
		         
		         return null;
		    }

	}
