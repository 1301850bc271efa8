/*
 * Lists nine movement directions, including diagonals and CENTER. Each constant is given its
 * integer code from native code by name when the class loads. getEnumFromOrdinal maps a code back
 * to a constant.
 */
package com.zoho.nexus.commonproto;

	public enum AnimationField_Direction
	{
		LEFT (0),
		  DOWN (0),
		  RIGHT (0),
		  UP (0),
		  LEFT_DOWN (0),
		  LEFT_UP (0),
		  RIGHT_DOWN (0),
		  RIGHT_UP (0),
		  CENTER (0);
		
		private int nx_enum_value;
		private AnimationField_Direction(int nx_enum_value)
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
	    	AnimationField_Direction enumarray[] =  AnimationField_Direction.values();
	        for (int i=0; i <enumarray.length; i++) 
	        {
	        	// Each name, for example "LEFT_DOWN", is sent as declared, since toString is not
	        	// overridden.
	        	enumarray[i].setOrdinal(getNativeEnumValue(enumarray[i].toString()));
	        }
	    }
			public static AnimationField_Direction getEnumFromOrdinal(int key) 
			{
		         // Scans up to nine constants in order; the first match wins, and no match yields
		         // null.
		         for (AnimationField_Direction m : AnimationField_Direction.values()) 
		         {
		        	 if (m.getOrdinal() == key) return m;
		         }
		         
		         return null;
		    }

	}
