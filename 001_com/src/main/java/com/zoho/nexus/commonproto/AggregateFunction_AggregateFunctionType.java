/*
 * Lists aggregate-function kinds whose integer codes come from native code when the class loads.
 * Each constant starts at 0, and the static block replaces that with the value looked up by the
 * constant's name. getEnumFromOrdinal maps a code back to its constant.
 */
package com.zoho.nexus.commonproto;

	public enum AggregateFunction_AggregateFunctionType
	{
		DEFAULT_AGGREGATE_FUNCTION (0),
		  AVERAGE (0),
		  COUNT (0),
		  MAXIMUM (0),
		  MINIMUM (0),
		  TOTAL (0),
		  CONCAT (0);
		
		private int nx_enum_value;
		private AggregateFunction_AggregateFunctionType(int nx_enum_value)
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
	    	AggregateFunction_AggregateFunctionType enumarray[] =  AggregateFunction_AggregateFunctionType.values();
	        for (int i=0; i <enumarray.length; i++) 
	        {
	        	// toString is not overridden, so the lookup key is the declared name, for example
	        	// "COUNT".
	        	enumarray[i].setOrdinal(getNativeEnumValue(enumarray[i].toString()));
	        }
	    }
			public static AggregateFunction_AggregateFunctionType getEnumFromOrdinal(int key) 
			{
		         // Scans in declaration order and returns the first constant holding key, so a
		         // code that no constant holds yields null.
		         for (AggregateFunction_AggregateFunctionType m : AggregateFunction_AggregateFunctionType.values()) 
		         {
		        	 if (m.getOrdinal() == key) return m;
		         }
		         
		         return null;
		    }

	}
