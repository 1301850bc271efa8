/*
 * Holds the two axes, horizontal and vertical. Their integer codes are taken from native code by
 * constant name at class initialization, and getEnumFromOrdinal converts a code back.
 */
package com.zoho.nexus.commonproto;

	public enum AnimationField_Axis
	{
		HOR (0),
		  VER (0);
		
		private int nx_enum_value;
		private AnimationField_Axis(int nx_enum_value)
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
	    /**
	     * Overwrites each constant's 0 with the native value for its name.
	     */
	    static
	    {
	    	AnimationField_Axis enumarray[] =  AnimationField_Axis.values();
	        for (int i=0; i <enumarray.length; i++) 
	        {
	        	enumarray[i].setOrdinal(getNativeEnumValue(enumarray[i].toString()));
	        }
	    }
			public static AnimationField_Axis getEnumFromOrdinal(int key) 
			{
		         // With two constants, at most two comparisons are made; an unmatched code gives
		         // null.
		         for (AnimationField_Axis m : AnimationField_Axis.values()) 
		         {
		        	 if (m.getOrdinal() == key) return m;
		         }
		         
		         return null;
		    }

	}
