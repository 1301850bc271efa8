/*
 * Enumerates 73 transition effect kinds, from NONE through MORPH. Every constant is constructed
 * with 0, and the code callers see is the one native code returns for its name in the static
 * block. getEnumFromOrdinal performs the reverse lookup.
 */
package com.zoho.nexus.commonproto;

	public enum AnimationField_TransitionType
	{
		NONE (0),
		  BLINDS (0),
		  CHECKERS (0),
		  CIRCLE (0),
		  COMB (0),
		  COVER (0),
		  CUT (0),
		  DIAMOND (0),
		  DISSOLVE (0),
		  FADE (0),
		  NEWSFLASH (0),
		  PLUS (0),
		  PULL (0),
		  PUSH (0),
		  RANDOM (0),
		  RANDOMBAR (0),
		  SPLIT (0),
		  STRIPS (0),
		  WEDGE (0),
		  WHEEL (0),
		  WIPE (0),
		  ZOOM (0),
		  FLY (0),
		  FLOAT (0),
		  APPEAR (0),
		  REVOLVINGDOOR (0),
		  PIVOT (0),
		  TWIRL (0),
		  SWAP (0),
		  FLIP (0),
		  CUBE (0),
		  GALLERY (0),
		  FALL (0),
		  REVEAL (0),
		  GEOMETRIC (0),
		  FLASH (0),
		  RIPPLE (0),
		  HONEYCOMB (0),
		  GLITTER (0),
		  VORTEX (0),
		  PEEK (0),
		  EXPAND_OR_CONTRACT (0),
		  FADED_SWIVEL (0),
		  FADED_ZOOM (0),
		  CENTER_REVOLVE (0),
		  GROW_OR_SHRINK_AND_TURN (0),
		  RISEUP_SINKDOWN (0),
		  SPINNER (0),
		  BOOMER (0),
		  BOUNCE (0),
		  CREDITS (0),
		  CURVE_UP_OR_DOWN (0),
		  PIN_WHEEL (0),
		  SPIRAL (0),
		  SWIVEL (0),
		  WHIP (0),
		  CURVY_FLOAT (0),
		  DROP (0),
		  PAN (0),
		  FERRISWHEEL (0),
		  CONVEYOR (0),
		  ROTATE (0),
		  WINDOW (0),
		  ORBIT (0),
		  FLYTHRU (0),
		  BOX (0),
		  DOOR (0),
		  SHRED (0),
		  WHEEL_WIPE (0),
		  METEOR (0),
		  PATH (0),
		  DRAW (0),
		  MORPH (0);
		
		/**
		 * Not final, because setOrdinal overwrites it once per constant while the class
		 * initializes.
		 */
		private int nx_enum_value;
		private AnimationField_TransitionType(int nx_enum_value)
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
	    	// values() yields all 73 constants in declaration order, and each gets one native
	    	// lookup keyed by its declared name, such as "FADED_ZOOM".
	    	AnimationField_TransitionType enumarray[] =  AnimationField_TransitionType.values();
	        for (int i=0; i <enumarray.length; i++) 
	        {
	        	enumarray[i].setOrdinal(getNativeEnumValue(enumarray[i].toString()));
	        }
	    }
			public static AnimationField_TransitionType getEnumFromOrdinal(int key) 
			{
		         // Linear scan over the 73 constants, so a miss costs 73 comparisons before
		         // returning null. If two names received the same code, the earlier-declared one
		         // is returned.
		         for (AnimationField_TransitionType m : AnimationField_TransitionType.values()) 
		         {
		        	 if (m.getOrdinal() == key) return m;
		         }
		         
		         return null;
		    }

	}
