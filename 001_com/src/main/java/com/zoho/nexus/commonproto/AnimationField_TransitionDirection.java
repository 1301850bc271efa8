/*
 * Lists eight transition directions. Each constant's integer code is fetched from native code by
 * name when the class is initialized. getEnumFromOrdinal converts a code back into the matching
 * constant.
 */
package com.zoho.nexus.commonproto;

	public enum AnimationField_TransitionDirection
	{
		IN (0),
		  OUT (0),
		  IN_SLIGHTLY (0),
		  OUT_SLIGHTLY (0),
		  IN_FROM_CENTER (0),
		  OUT_FROM_BOTTOM (0),
		  OUT_TO_CENTER (0),
		  IN_TO_BOTTOM (0);
		
		/**
		 * Not final, because the static block rewrites it after the constants are built.
		 */
		private int nx_enum_value;
		private AnimationField_TransitionDirection(int nx_enum_value)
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
	    	AnimationField_TransitionDirection enumarray[] =  AnimationField_TransitionDirection.values();
	        for (int i=0; i <enumarray.length; i++) 
	        {
	        	// The key is the declared name, such as "IN_SLIGHTLY", since toString is not
	        	// overridden.
	        	enumarray[i].setOrdinal(getNativeEnumValue(enumarray[i].toString()));
	        }
	    }
			public static AnimationField_TransitionDirection getEnumFromOrdinal(int key) 
			{
		         // Scans all eight constants in the worst case and returns the first match, or
		         // null if none matches.
		         for (AnimationField_TransitionDirection m : AnimationField_TransitionDirection.values()) 
		         {
		        	 if (m.getOrdinal() == key) return m;
		         }
		         
		         return null;
		    }

	}
