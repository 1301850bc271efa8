/*
 * Lists the triggers that can start an animation. The int codes are not the constructor arguments;
 * they are assigned from native code by name in the static block. getEnumFromOrdinal maps them
 * back.
 */
package com.zoho.nexus.commonproto;

	public enum AnimationField_AnimationStart
	{
		CLICK (0),
		  WITHEFFECT (0),
		  AFTEREFFECT (0);
		
		private int nx_enum_value;
		private AnimationField_AnimationStart(int nx_enum_value)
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
	    	// values() returns a fresh array each call, so this loop walks a copy, but the
	    	// constants it updates are the shared singletons.
	    	AnimationField_AnimationStart enumarray[] =  AnimationField_AnimationStart.values();
	        for (int i=0; i <enumarray.length; i++) 
	        {
	        	enumarray[i].setOrdinal(getNativeEnumValue(enumarray[i].toString()));
	        }
	    }
			public static AnimationField_AnimationStart getEnumFromOrdinal(int key) 
			{
		         // Returns the first constant whose code equals key, or null when none does.
		         for (AnimationField_AnimationStart m : AnimationField_AnimationStart.values()) 
		         {
		        	 if (m.getOrdinal() == key) return m;
		         }
		         
		         return null;
		    }

	}
