/*
 * Enumerates animation match granularities. Each constant's integer code is replaced at class load
 * by the value native code returns for its name. getEnumFromOrdinal performs the reverse lookup
 * from code to constant.
 */
package com.zoho.nexus.commonproto;

	public enum AnimationField_AnimationMatchType
	{
		UNKNOWN_MATCH_TYPE (0),
		  OBJECT (0),
		  WORD (0),
		  CHAR (0);
		
		private int nx_enum_value;
		private AnimationField_AnimationMatchType(int nx_enum_value)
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
	    	AnimationField_AnimationMatchType enumarray[] =  AnimationField_AnimationMatchType.values();
	        for (int i=0; i <enumarray.length; i++) 
	        {
	        	// The name passed is the declared constant name, such as "WORD", because toString
	        	// is not overridden.
	        	enumarray[i].setOrdinal(getNativeEnumValue(enumarray[i].toString()));
	        }
	    }
			public static AnimationField_AnimationMatchType getEnumFromOrdinal(int key) 
			{
		         // The earliest declared constant with a matching code wins, and a code that
		         // matches none returns null.
		         for (AnimationField_AnimationMatchType m : AnimationField_AnimationMatchType.values()) 
		         {
		        	 if (m.getOrdinal() == key) return m;
		         }
		         
		         return null;
		    }

	}
