/*
 * Names the bases an animation match can use. Each constant's int code is fetched from native code
 * by name during class initialization. getEnumFromOrdinal turns a code back into a constant.
 */
package com.zoho.nexus.commonproto;

	public enum AnimationField_AnimationMatchBasis
	{
		UNKNOWN_MATCH_BASIS (0),
		  OBJECT_NAME (0);
		
		private int nx_enum_value;
		private AnimationField_AnimationMatchBasis(int nx_enum_value)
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
	     * Runs once when the enum class initializes, so getOrdinal never returns the constructor's
	     * 0 unless native code supplies 0.
	     */
	    static
	    {
	    	AnimationField_AnimationMatchBasis enumarray[] =  AnimationField_AnimationMatchBasis.values();
	        for (int i=0; i <enumarray.length; i++) 
	        {
	        	enumarray[i].setOrdinal(getNativeEnumValue(enumarray[i].toString()));
	        }
	    }
			public static AnimationField_AnimationMatchBasis getEnumFromOrdinal(int key) 
			{
		         // Linear scan, so with two constants the worst case is two comparisons; an
		         // unknown code returns null.
		         for (AnimationField_AnimationMatchBasis m : AnimationField_AnimationMatchBasis.values()) 
		         {
		        	 if (m.getOrdinal() == key) return m;
		         }
		         
		         return null;
		    }

	}
