/*
 * Holds a handle to a native array of UserLibrary elements and turns each public operation into a
 * call to a private native method that receives that handle first. Elements move either as their
 * current handle (at, get, push, replace, indexOf) or with a conversion call on the element
 * (getAsValue, pushAsValue). Whole arrays move through nxJavaArrayToCPPObject, which appends each
 * element with pushAsValue. In the other direction, nxCPPObjectToJavaArray collects each index
 * with getAsValue and, when asked, deletes the native array and zeroes the handle. A null element
 * or source is always sent as handle 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_UserLibrary
{
	/**
	 * Every native call below receives this handle; it is 0 after the NXType constructor unless
	 * setcppHandle is used, and 0 again after nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle; 
	/**
	 * PTR unless the NXType constructor supplies another value.
	 */
	private NXType _nxtype = NXType.PTR;
	

	
	
	// Constructor to assign the CPP object
	public protobuf_array_UserLibrary( NXDatatype cpp )
	{
		// Reuses the handle value cpp already holds rather than initializing a native array.
		this.cppHandle = cpp.getcppHandle();
	}
	
	// Constructor to initialize with particular type of variable
	public protobuf_array_UserLibrary( NXType type ){ this._nxtype = type; }
	
	// Constructor for repeated object
	public protobuf_array_UserLibrary(){ cppHandle = init_protobuf_array_UserLibrary(); } 
	
	// Constructor to construct from java object array
	public protobuf_array_UserLibrary( UserLibrary[] nxJavaObj )
	{
		// Left at 0L when the input is null, in which case the native initializer gets 0.
		long cpphandle = 0L;
		if ( nxJavaObj != null )
		{
			// The elements are collected in a temporary wrapper with its own native array, and
			// just that handle goes to the one-argument initializer.
			protobuf_array_UserLibrary obj = new protobuf_array_UserLibrary();
			obj.nxJavaArrayToCPPObject( nxJavaObj );
			cpphandle = obj.getcppHandle();
		}
		cppHandle = init_protobuf_array_UserLibrary(cpphandle);		
	}
	
	// Get CPP object
	public long getcppHandle(){ return cppHandle; }
	
	// Set CPP object
	public void setcppHandle(long obj){ this.cppHandle = obj; }
	
	private native long init_protobuf_array_UserLibrary();		
	private native long init_protobuf_array_UserLibrary( long cpphandle ); 
	
	
	public int length; // safe since length is don't care one 
	
	public int getlength()
	{
		 // Fetched from the native side each time it is called.
		 return native_getlength(cppHandle);
	}
	
	private native int native_getlength(long cpphandle); 
	
	
	public UserLibrary at( int pos )
	{
		 long cppVal  = native_at(cppHandle,pos); 
		 // A 0 handle is returned as null instead of being wrapped.
		 if( cppVal == 0 )
		 {
			 return null;
		 }
		 NXDatatype _data = new NXDatatype(cppVal);
		 // The wrapper shares the handle, and no NXPopulateCPPToJObject call is made, which is
		 // where get and at differ from getAsValue.
		 return new UserLibrary(_data);
	} 
	
	private native long native_at(long cpphandle,int pos); 
	
	
	public UserLibrary get( int pos )
	{
		 long cppVal  = native_get(cppHandle,pos); 
		 if( cppVal == 0 )
		 {
			 return null;
		 }
		 NXDatatype _data = new NXDatatype(cppVal);
		 return new UserLibrary(_data);
	} 
	
	private native long native_get(long cpphandle,int pos);
	
	
	public UserLibrary getAsValue( int pos )
	{
		 long cppVal  = native_getAsValue(cppHandle,pos); 
		 if( cppVal == 0 )
		 {
			 return null;
		 }
		 NXDatatype _data = new NXDatatype(cppVal);
		 UserLibrary obj = new UserLibrary(_data); 
		 // The NXPopulateCPPToJObject(true) call is what nxCPPObjectToJavaArray gets for each
		 // element by going through this method.
		 obj.NXPopulateCPPToJObject(true);
		 return  obj;
	} 
	
	private native long native_getAsValue(long cpphandle,int pos);
	
	
	public void push( int pos, UserLibrary value )
	{
		long valueHandle = 0;
		if ( value != null )
		{
			
			// Pushes the handle as the element currently holds it, with no WrapJObjectToCpp call
			// beforehand.
			valueHandle =  value.getcppHandle();
		}
		native_push(cppHandle,pos,valueHandle); 
	} 
	
	private native void native_push(long cpphandle,int pos,long val);
	
	
	public void push( UserLibrary value )
	{
		long valueHandle = 0;
		if( value != null )
		{
			
			valueHandle =  value.getcppHandle();
		} 
		native_push(cppHandle,valueHandle); 
	} 
	
	private native void native_push(long cpphandle,long val);
	
	public void pushAsValue( UserLibrary value )
	{
		
		long valueHandle = 0;
		if( value != null )
		{
			
			// The handle is read only after WrapJObjectToCpp, so the native push gets the
			// element's handle as it stands after that call.
			value.WrapJObjectToCpp();
			valueHandle =  value.getcppHandle(); 
			
		}
		
		native_pushAsValue(cppHandle,valueHandle); 
	} 
	
	private native void native_pushAsValue(long cpphandle,long val);
	
	public void pushAsValue( int pos, UserLibrary value )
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
	
	public int indexOf( UserLibrary value )
	{
		long valueHandle = 0;
		if ( value != null )
		{
			valueHandle =  value.getcppHandle();
		} 
		// The native index is passed back with no Java-side adjustment.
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
	
	public void CopyFrom( protobuf_array_UserLibrary value )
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
	
	public void replace( int pos, UserLibrary value )
	{
		long valueHandle = 0;
		if( value != null )
		{
			
			// Same as push: the current handle is used without WrapJObjectToCpp.
			valueHandle =  value.getcppHandle();
		} 
		native_replace(cppHandle,pos,valueHandle); 
	}  
	
	private native void native_replace(long cpphandle,int pos,long val); 
	
	public UserLibrary[] splice( int pos, int length )
	{ 
		long cppVal  = native_splice(cppHandle,pos,length); 
		 if( cppVal == 0 )
		 {
			 return null;
		 }
		 NXDatatype _data = new NXDatatype(cppVal);
		 // The spliced native array is wrapped, converted with isToFree true and so deleted after
		 // its elements are copied out; a 0 result returns null.
		 return (new protobuf_array_UserLibrary( _data)).nxCPPObjectToJavaArray(true);
	} 
	
	private native long native_splice(long cpphandle, int pos, int length);
	
	public void delete()
	{
		// cppHandle is left as it was; only nxCPPObjectToJavaArray resets it after calling this.
		native_delete(cppHandle); 
	}
	
	private native void native_delete(long cpphandle); 
	
	

	public UserLibrary[] nxCPPObjectToJavaArray(boolean isToFree)
	{ 
		// The size comes from one length query, and the loop condition asks again on every pass.
		// For a native length of 4, getAsValue(0) through getAsValue(3) fill the slots, and any
		// lookup returning 0 leaves its slot null.
		UserLibrary[] array = new UserLibrary[getlength()];
		
		for( int i=0; i < getlength(); i++ )
		{
			array[i] = this.getAsValue(i);
		} 
		
		if ( isToFree )
		{
			// Runs before the handle is cleared because it needs cppHandle; getcppHandle returns 0
			// from then on.
			this.delete(); 
			this.cppHandle = 0L;
		}
		return array;
	}
	
	public void nxJavaArrayToCPPObject( UserLibrary[] array )
	{  
		// A null array throws NullPointerException here, which the array constructor checks for;
		// each element, null ones included as handle 0, is appended through pushAsValue in index
		// order.
		for ( int i = 0; i < array.length; i++ )
		{
			pushAsValue(array[i]);
		} 
		
	}

}
