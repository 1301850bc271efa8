/*
 * Wraps a native array of UserDetails elements kept behind a long handle, forwarding each array
 * operation to a private native method that takes that handle as its first argument. Elements
 * cross the boundary in one of two ways: as the element's current handle (at, get, push, replace,
 * indexOf), or with an extra conversion call on the element (getAsValue, pushAsValue). The two
 * bulk converters build on these: nxJavaArrayToCPPObject appends a Java array one element at a
 * time through pushAsValue, and nxCPPObjectToJavaArray reads each index back through getAsValue
 * and can then delete the native array and zero the handle. A null element or source is always
 * sent as handle 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_UserDetails
{
	/**
	 * Every native call below receives this value unchanged; it stays 0 after the NXType
	 * constructor unless setcppHandle assigns it, and nxCPPObjectToJavaArray(true) resets it to 0.
	 */
	private long cppHandle; 
	/**
	 * Defaults to PTR; only the NXType constructor assigns another value.
	 */
	private NXType _nxtype = NXType.PTR;
	

	
	
	// Constructor to assign the CPP object
	public protobuf_array_UserDetails( NXDatatype cpp )
	{
		// Adopts the handle cpp already holds instead of initializing a new one, so both objects
		// carry the same handle value.
		this.cppHandle = cpp.getcppHandle();
	}
	
	// Constructor to initialize with particular type of variable
	public protobuf_array_UserDetails( NXType type ){ this._nxtype = type; }
	
	// Constructor for repeated object
	public protobuf_array_UserDetails(){ cppHandle = init_protobuf_array_UserDetails(); } 
	
	// Constructor to construct from java object array
	public protobuf_array_UserDetails( UserDetails[] nxJavaObj )
	{
		// Stays 0L when the input is null, and the native initializer is then called with 0.
		long cpphandle = 0L;
		if ( nxJavaObj != null )
		{
			// A temporary wrapper with its own freshly initialized native array collects the
			// elements, and only its handle is passed on to the one-argument initializer.
			protobuf_array_UserDetails obj = new protobuf_array_UserDetails();
			obj.nxJavaArrayToCPPObject( nxJavaObj );
			cpphandle = obj.getcppHandle();
		}
		cppHandle = init_protobuf_array_UserDetails(cpphandle);		
	}
	
	// Get CPP object
	public long getcppHandle(){ return cppHandle; }
	
	// Set CPP object
	public void setcppHandle(long obj){ this.cppHandle = obj; }
	
	private native long init_protobuf_array_UserDetails();		
	private native long init_protobuf_array_UserDetails( long cpphandle ); 
	
	
	public int length; // safe since length is don't care one 
	
	public int getlength()
	{
		 // Queried from the native side on every call rather than cached.
		 return native_getlength(cppHandle);
	}
	
	private native int native_getlength(long cpphandle); 
	
	
	public UserDetails at( int pos )
	{
		 long cppVal  = native_at(cppHandle,pos); 
		 // A 0 handle from the native side comes back as null rather than as a wrapper.
		 if( cppVal == 0 )
		 {
			 return null;
		 }
		 NXDatatype _data = new NXDatatype(cppVal);
		 // The wrapper shares the element's handle and skips the NXPopulateCPPToJObject call that
		 // getAsValue makes.
		 return new UserDetails(_data);
	} 
	
	private native long native_at(long cpphandle,int pos); 
	
	
	public UserDetails get( int pos )
	{
		 long cppVal  = native_get(cppHandle,pos); 
		 if( cppVal == 0 )
		 {
			 return null;
		 }
		 NXDatatype _data = new NXDatatype(cppVal);
		 return new UserDetails(_data);
	} 
	
	private native long native_get(long cpphandle,int pos);
	
	
	public UserDetails getAsValue( int pos )
	{
		 long cppVal  = native_getAsValue(cppHandle,pos); 
		 if( cppVal == 0 )
		 {
			 return null;
		 }
		 NXDatatype _data = new NXDatatype(cppVal);
		 UserDetails obj = new UserDetails(_data); 
		 // This extra step is what separates getAsValue from get, and nxCPPObjectToJavaArray
		 // relies on it for every element.
		 obj.NXPopulateCPPToJObject(true);
		 return  obj;
	} 
	
	private native long native_getAsValue(long cpphandle,int pos);
	
	
	public void push( int pos, UserDetails value )
	{
		long valueHandle = 0;
		if ( value != null )
		{
			
			// Takes the element's handle as it stands, without the WrapJObjectToCpp call that
			// pushAsValue makes first.
			valueHandle =  value.getcppHandle();
		}
		native_push(cppHandle,pos,valueHandle); 
	} 
	
	private native void native_push(long cpphandle,int pos,long val);
	
	
	public void push( UserDetails value )
	{
		long valueHandle = 0;
		if( value != null )
		{
			
			valueHandle =  value.getcppHandle();
		} 
		native_push(cppHandle,valueHandle); 
	} 
	
	private native void native_push(long cpphandle,long val);
	
	public void pushAsValue( UserDetails value )
	{
		
		long valueHandle = 0;
		if( value != null )
		{
			
			// WrapJObjectToCpp runs before the handle is read, so the handle passed is the one the
			// element holds after that call.
			value.WrapJObjectToCpp();
			valueHandle =  value.getcppHandle(); 
			
		}
		
		native_pushAsValue(cppHandle,valueHandle); 
	} 
	
	private native void native_pushAsValue(long cpphandle,long val);
	
	public void pushAsValue( int pos, UserDetails value )
	{
		
		long valueHandle = 0;
		if( value != null )
		{
			
			value.WrapJObjectToCpp();
			valueHandle =  value.getcppHandle(); 
			
		}
		
		native_pushAsValue(cppHandle,pos,valueHandle); 
	} 
	
	private native void native_pushAsValue(long cpphandle,int pos,long val);
	
	public int indexOf( UserDetails value )
	{
		long valueHandle = 0;
		if ( value != null )
		{
			valueHandle =  value.getcppHandle();
		} 
		// The native result is returned as is, with no Java-side mapping of a not-found case.
		int pos  = native_indexOf(cppHandle,valueHandle); 
		return  pos;
	} 
	
	private native  int native_indexOf(long cpphandle,long val);
	
	public void erase( int pos, int length )
	{
		// The length parameter here shadows the public length field.
		native_erase(cppHandle,pos,length); 
	} 
	
	private native void native_erase(long cpphandle,int pos,int length);
	
	public void CopyFrom( protobuf_array_UserDetails value )
	{
		long valueHandle = 0 ;
		if ( value != null )
		{
			valueHandle = value.getcppHandle(); 
		}
		native_CopyFrom(cppHandle,valueHandle); 
	} 
	
	private native  void native_CopyFrom(long cpphandle,long val); 
	
	public void clear()
	{
		native_clear(cppHandle); 
	}
	
	private native  void native_clear( long cpphandle ); 
	
	public void replace( int pos, UserDetails value )
	{
		long valueHandle = 0;
		if( value != null )
		{
			
			// Like push, this uses the element's handle without calling WrapJObjectToCpp.
			valueHandle =  value.getcppHandle();
		} 
		native_replace(cppHandle,pos,valueHandle); 
	}  
	
	private native void native_replace(long cpphandle,int pos,long val); 
	
	public UserDetails[] splice( int pos, int length )
	{ 
		long cppVal  = native_splice(cppHandle,pos,length); 
		 if( cppVal == 0 )
		 {
			 return null;
		 }
		 NXDatatype _data = new NXDatatype(cppVal);
		 // The spliced native array gets its own wrapper and is converted with isToFree true, so
		 // it is deleted once its elements are read; a 0 result returns null instead.
		 return (new protobuf_array_UserDetails( _data)).nxCPPObjectToJavaArray(true);
	} 
	
	private native long native_splice(long cpphandle, int pos, int length);
	
	public void delete()
	{
		// Leaves cppHandle unchanged; nxCPPObjectToJavaArray zeroes it itself after calling this.
		native_delete(cppHandle); 
	}
	
	private native void native_delete(long cpphandle); 
	
	

	public UserDetails[] nxCPPObjectToJavaArray(boolean isToFree)
	{ 
		// Sized from one length query, while the loop condition queries again on each pass. For
		// example, a native length of 3 gives three slots filled by getAsValue(0), (1) and (2),
		// and any slot whose native lookup returns 0 stays null.
		UserDetails[] array = new UserDetails[getlength()];
		
		for( int i=0; i < getlength(); i++ )
		{
			array[i] = this.getAsValue(i);
		} 
		
		if ( isToFree )
		{
			// delete must run before the handle is zeroed because it passes cppHandle to the
			// native side; afterwards getcppHandle returns 0.
			this.delete(); 
			this.cppHandle = 0L;
		}
		return array;
	}
	
	public void nxJavaArrayToCPPObject( UserDetails[] array )
	{  
		// A null array throws NullPointerException here, which the array constructor avoids by
		// checking first; elements are appended in index order, and null ones go through
		// pushAsValue as handle 0.
		for ( int i = 0; i < array.length; i++ )
		{
			pushAsValue(array[i]);
		} 
		
	}

}
