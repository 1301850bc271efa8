/*
 * Wraps a native array of UserField elements behind a long handle, with each public operation
 * passing that handle to a matching private native method. Plain accessors and mutators (at, get,
 * push, replace, indexOf) pass or wrap element handles directly. The AsValue variants add a
 * conversion call on the element. nxJavaArrayToCPPObject fills the native array from Java through
 * pushAsValue, and nxCPPObjectToJavaArray reads it back through getAsValue, optionally deleting
 * the native array and clearing the handle. A null element or source is always sent as handle 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_UserField
{
	/**
	 * Passed unchanged to every native call; left at 0 by the NXType constructor and reset to 0 by
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle; 
	/**
	 * Starts as PTR; only the NXType constructor assigns a different value.
	 */
	private NXType _nxtype = NXType.PTR;
	

	
	
	// Constructor to assign the CPP object
	public protobuf_array_UserField( NXDatatype cpp )
	{
		// No native initialization here: the wrapper takes over cpp's existing handle value.
		this.cppHandle = cpp.getcppHandle();
	}
	
	// Constructor to initialize with particular type of variable
	public protobuf_array_UserField( NXType type ){ this._nxtype = type; }
	
	// Constructor for repeated object
	public protobuf_array_UserField(){ cppHandle = init_protobuf_array_UserField(); } 
	
	// Constructor to construct from java object array
	public protobuf_array_UserField( UserField[] nxJavaObj )
	{
		// Remains 0L for a null input, so the native initializer receives 0.
		long cpphandle = 0L;
		if ( nxJavaObj != null )
		{
			// Elements are first pushed into a separate, freshly initialized native array, whose
			// handle alone is handed to the one-argument initializer.
			protobuf_array_UserField obj = new protobuf_array_UserField();
			obj.nxJavaArrayToCPPObject( nxJavaObj );
			cpphandle = obj.getcppHandle();
		}
		cppHandle = init_protobuf_array_UserField(cpphandle);		
	}
	
	// Get CPP object
	public long getcppHandle(){ return cppHandle; }
	
	// Set CPP object
	public void setcppHandle(long obj){ this.cppHandle = obj; }
	
	private native long init_protobuf_array_UserField();		
	private native long init_protobuf_array_UserField( long cpphandle ); 
	
	
	public int length; // safe since length is don't care one 
	
	public int getlength()
	{
		 // Asked of the native side on each call; nothing is cached in Java.
		 return native_getlength(cppHandle);
	}
	
	private native int native_getlength(long cpphandle); 
	
	
	public UserField at( int pos )
	{
		 long cppVal  = native_at(cppHandle,pos); 
		 // The native side signals an absent element with 0, which is returned as null.
		 if( cppVal == 0 )
		 {
			 return null;
		 }
		 NXDatatype _data = new NXDatatype(cppVal);
		 // Shares the element's handle without calling NXPopulateCPPToJObject, unlike getAsValue.
		 return new UserField(_data);
	} 
	
	private native long native_at(long cpphandle,int pos); 
	
	
	public UserField get( int pos )
	{
		 long cppVal  = native_get(cppHandle,pos); 
		 if( cppVal == 0 )
		 {
			 return null;
		 }
		 NXDatatype _data = new NXDatatype(cppVal);
		 return new UserField(_data);
	} 
	
	private native long native_get(long cpphandle,int pos);
	
	
	public UserField getAsValue( int pos )
	{
		 long cppVal  = native_getAsValue(cppHandle,pos); 
		 if( cppVal == 0 )
		 {
			 return null;
		 }
		 NXDatatype _data = new NXDatatype(cppVal);
		 UserField obj = new UserField(_data); 
		 // Running NXPopulateCPPToJObject(true) before returning is the only Java-side difference
		 // from get.
		 obj.NXPopulateCPPToJObject(true);
		 return  obj;
	} 
	
	private native long native_getAsValue(long cpphandle,int pos);
	
	
	public void push( int pos, UserField value )
	{
		long valueHandle = 0;
		if ( value != null )
		{
			
			// Uses the handle the element currently holds; pushAsValue calls WrapJObjectToCpp
			// first, this does not.
			valueHandle =  value.getcppHandle();
		}
		native_push(cppHandle,pos,valueHandle); 
	} 
	
	private native void native_push(long cpphandle,int pos,long val);
	
	
	public void push( UserField value )
	{
		long valueHandle = 0;
		if( value != null )
		{
			
			valueHandle =  value.getcppHandle();
		} 
		native_push(cppHandle,valueHandle); 
	} 
	
	private native void native_push(long cpphandle,long val);
	
	public void pushAsValue( UserField value )
	{
		
		long valueHandle = 0;
		if( value != null )
		{
			
			// Must come before getcppHandle so the handle sent reflects the element after
			// WrapJObjectToCpp.
			value.WrapJObjectToCpp();
			valueHandle =  value.getcppHandle(); 
			
		}
		
		native_pushAsValue(cppHandle,valueHandle); 
	} 
	
	private native void native_pushAsValue(long cpphandle,long val);
	
	public void pushAsValue( int pos, UserField value )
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
	
	public int indexOf( UserField value )
	{
		long valueHandle = 0;
		if ( value != null )
		{
			valueHandle =  value.getcppHandle();
		} 
		// Returned exactly as the native side reports it.
		int pos  = native_indexOf(cppHandle,valueHandle); 
		return  pos;
	} 
	
	private native  int native_indexOf(long cpphandle,long val);
	
	public void erase( int pos, int length )
	{
		// The length parameter shadows the public length field.
		native_erase(cppHandle,pos,length); 
	} 
	
	private native void native_erase(long cpphandle,int pos,int length);
	
	public void CopyFrom( protobuf_array_UserField value )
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
	
	public void replace( int pos, UserField value )
	{
		long valueHandle = 0;
		if( value != null )
		{
			
			// Like push, no WrapJObjectToCpp call is made before reading the handle.
			valueHandle =  value.getcppHandle();
		} 
		native_replace(cppHandle,pos,valueHandle); 
	}  
	
	private native void native_replace(long cpphandle,int pos,long val); 
	
	public UserField[] splice( int pos, int length )
	{ 
		long cppVal  = native_splice(cppHandle,pos,length); 
		 if( cppVal == 0 )
		 {
			 return null;
		 }
		 NXDatatype _data = new NXDatatype(cppVal);
		 // The spliced native array is wrapped and converted with isToFree true, so it is deleted
		 // after its elements become Java objects; a 0 result returns null.
		 return (new protobuf_array_UserField( _data)).nxCPPObjectToJavaArray(true);
	} 
	
	private native long native_splice(long cpphandle, int pos, int length);
	
	public void delete()
	{
		// Does not touch cppHandle; nxCPPObjectToJavaArray zeroes it itself after this call.
		native_delete(cppHandle); 
	}
	
	private native void native_delete(long cpphandle); 
	
	

	public UserField[] nxCPPObjectToJavaArray(boolean isToFree)
	{ 
		// One length query sizes the array, and the loop re-queries on each iteration. With a
		// native length of 2, slots 0 and 1 come from getAsValue(0) and getAsValue(1), and a slot
		// whose lookup returns 0 stays null.
		UserField[] array = new UserField[getlength()];
		
		for( int i=0; i < getlength(); i++ )
		{
			array[i] = this.getAsValue(i);
		} 
		
		if ( isToFree )
		{
			// Deletion uses cppHandle, so it has to come before the handle is set to 0.
			this.delete(); 
			this.cppHandle = 0L;
		}
		return array;
	}
	
	public void nxJavaArrayToCPPObject( UserField[] array )
	{  
		// Throws NullPointerException for a null array, which the array constructor checks for
		// beforehand; null elements are pushed as handle 0, in index order.
		for ( int i = 0; i < array.length; i++ )
		{
			pushAsValue(array[i]);
		} 
		
	}

}
