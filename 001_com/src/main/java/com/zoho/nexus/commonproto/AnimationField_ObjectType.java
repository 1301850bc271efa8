/*
 * Enumerates two animation object shapes. Each constant's code is looked up from native code by
 * its name during class initialization, and getEnumFromOrdinal converts codes back to constants.
 */
package com.zoho.nexus.commonproto;

	public enum AnimationField_ObjectType
	{
		STRIP (0),
		  PARTICLE (0);
		
		private int nx_enum_value;
		private AnimationField_ObjectType(int nx_enum_value)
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
	     * Replaces every constructor value of 0 with the native code for that name.
	     */
	    static
	    {
	    	AnimationField_ObjectType enumarray[] =  AnimationField_ObjectType.values();
	        for (int i=0; i <enumarray.length; i++) 
	        {
	        	enumarray[i].setOrdinal(getNativeEnumValue(enumarray[i].toString()));
	        }
	    }
			public static AnimationField_ObjectType getEnumFromOrdinal(int key) 
			{
		         // Returns the earlier-declared constant on a match, or null for any code neither
		         // constant holds.
		         for (AnimationField_ObjectType m : AnimationField_ObjectType.values()) 
		         {
		        	 if (m.getOrdinal() == key) return m;
		         }
		         
		         return null;
		    }

	}
