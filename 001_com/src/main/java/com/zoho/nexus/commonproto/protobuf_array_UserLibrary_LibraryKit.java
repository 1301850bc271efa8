/*
 * Wraps a native array of UserLibrary_LibraryKit elements behind a long handle, routing each
 * public operation to a private native method with that handle first. Single elements are
 * exchanged either as their present handle (at, get, push, replace, indexOf) or through
 * WrapJObjectToCpp and NXPopulateCPPToJObject calls on the element (pushAsValue, getAsValue). Bulk
 * transfer builds on the AsValue pair. nxJavaArrayToCPPObject appends every Java element with
 * pushAsValue. nxCPPObjectToJavaArray reads every index with getAsValue and, if isToFree is true,
 * deletes the native array and sets the handle to 0. The array constructor and splice both pass
 * through these converters. A null element or source is always sent as handle 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_UserLibrary_LibraryKit
{
	/**
	 * Passed unchanged into each native call; it is 0 after the NXType constructor unless
	 * setcppHandle is called, and reset to 0 by nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle; 
	/**
	 * Initially PTR; the NXType constructor is the only place that assigns it.
	 */
	private NXType _nxtype = NXType.PTR;
	

	
	
	// Constructor to assign the CPP object
	public protobuf_array_UserLibrary_LibraryKit( NXDatatype cpp )
	{
		// Takes over the handle held by cpp without initializing a new native array, so both
		// objects hold the same handle value.
		this.cppHandle = cpp.getcppHandle();
	}
	
	// Constructor to initialize with particular type of variable
	public protobuf_array_UserLibrary_LibraryKit( NXType type ){ this._nxtype = type; }
	
	// Constructor for repeated object
	public protobuf_array_UserLibrary_LibraryKit(){ cppHandle = init_protobuf_array_UserLibrary_LibraryKit(); } 
	
	// Constructor to construct from java object array
	public protobuf_array_UserLibrary_LibraryKit( UserLibrary_LibraryKit[] nxJavaObj )
	{
		// For a null input this stays 0L and the native initializer is called with 0.
		long cpphandle = 0L;
		if ( nxJavaObj != null )
		{
			// Elements are appended to a separate, freshly initialized native array through
			// pushAsValue, and only its handle is handed to the one-argument initializer.
			protobuf_array_UserLibrary_LibraryKit obj = new protobuf_array_UserLibrary_LibraryKit();
			obj.nxJavaArrayToCPPObject( nxJavaObj );
			cpphandle = obj.getcppHandle();
		}
		cppHandle = init_protobuf_array_UserLibrary_LibraryKit(cpphandle);		
	}
	
	// Get CPP object
	public long getcppHandle(){ return cppHandle; }
	
	// Set CPP object
	public void setcppHandle(long obj){ this.cppHandle = obj; }
	
	private native long init_protobuf_array_UserLibrary_LibraryKit();		
	private native long init_protobuf_array_UserLibrary_LibraryKit( long cpphandle ); 
	
	
	public int length; // safe since length is don't care one 
	
	public int getlength()
	{
		 // Read from the native side on every call, so it is never a stale Java copy.
		 return native_getlength(cppHandle);
	}
	
	private native int native_getlength(long cpphandle); 
	
	
	public UserLibrary_LibraryKit at( int pos )
	{
		 long cppVal  = native_at(cppHandle,pos); 
		 // When the native side returns 0, null is returned rather than a wrapper around 0.
		 if( cppVal == 0 )
		 {
			 return null;
		 }
		 NXDatatype _data = new NXDatatype(cppVal);
		 // The returned object shares the element's handle; unlike getAsValue,
		 // NXPopulateCPPToJObject is not called.
		 return new UserLibrary_LibraryKit(_data);
	} 
	
	private native long native_at(long cpphandle,int pos); 
	
	
	public UserLibrary_LibraryKit get( int pos )
	{
		 long cppVal  = native_get(cppHandle,pos); 
		 if( cppVal == 0 )
		 {
			 return null;
		 }
		 NXDatatype _data = new NXDatatype(cppVal);
		 return new UserLibrary_LibraryKit(_data);
	} 
	
	private native long native_get(long cpphandle,int pos);
	
	
	public UserLibrary_LibraryKit getAsValue( int pos )
	{
		 long cppVal  = native_getAsValue(cppHandle,pos); 
		 if( cppVal == 0 )
		 {
			 return null;
		 }
		 NXDatatype _data = new NXDatatype(cppVal);
		 UserLibrary_LibraryKit obj = new UserLibrary_LibraryKit(_data); 
		 // Populating the wrapper here is the step get leaves out, and nxCPPObjectToJavaArray
		 // depends on it for each slot.
		 obj.NXPopulateCPPToJObject(true);
		 return  obj;
	} 
	
	private native long native_getAsValue(long cpphandle,int pos);
	
	
	public void push( int pos, UserLibrary_LibraryKit value )
	{
		long valueHandle = 0;
		if ( value != null )
		{
			
			// The element's handle is used as it stands; pushAsValue calls WrapJObjectToCpp before
			// reading it, this overload does not.
			valueHandle =  value.getcppHandle();
		}
		native_push(cppHandle,pos,valueHandle); 
	} 
	
	private native void native_push(long cpphandle,int pos,long val);
	
	
	public void push( UserLibrary_LibraryKit value )
	{
		long valueHandle = 0;
		if( value != null )
		{
			
			valueHandle =  value.getcppHandle();
		} 
		native_push(cppHandle,valueHandle); 
	} 
	
	private native void native_push(long cpphandle,long val);
	
	public void pushAsValue( UserLibrary_LibraryKit value )
	{
		
		long valueHandle = 0;
		if( value != null )
		{
			
			// The handle is read after WrapJObjectToCpp, so the value pushed is whatever the
			// element holds once that call returns.
			value.WrapJObjectToCpp();
			valueHandle =  value.getcppHandle(); 
			
		}
		
		native_pushAsValue(cppHandle,valueHandle); 
	} 
	
	private native void native_pushAsValue(long cpphandle,long val);
	
	public void pushAsValue( int pos, UserLibrary_LibraryKit value )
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
	
	public int indexOf( UserLibrary_LibraryKit value )
	{
		long valueHandle = 0;
		if ( value != null )
		{
			valueHandle =  value.getcppHandle();
		} 
		// The position reported by the native side is returned unchanged.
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
	
	public void CopyFrom( protobuf_array_UserLibrary_LibraryKit value )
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
	
	public void replace( int pos, UserLibrary_LibraryKit value )
	{
		long valueHandle = 0;
		if( value != null )
		{
			
			// As in push, the element's handle is taken without calling WrapJObjectToCpp.
			valueHandle =  value.getcppHandle();
		} 
		native_replace(cppHandle,pos,valueHandle); 
	}  
	
	private native void native_replace(long cpphandle,int pos,long val); 
	
	public UserLibrary_LibraryKit[] splice( int pos, int length )
	{ 
		long cppVal  = native_splice(cppHandle,pos,length); 
		 if( cppVal == 0 )
		 {
			 return null;
		 }
		 NXDatatype _data = new NXDatatype(cppVal);
		 // The spliced native array gets a second wrapper and is converted with isToFree true, so
		 // it is deleted once its elements are Java objects; a 0 result yields null.
		 return (new protobuf_array_UserLibrary_LibraryKit( _data)).nxCPPObjectToJavaArray(true);
	} 
	
	private native long native_splice(long cpphandle, int pos, int length);
	
	public void delete()
	{
		// Does not change cppHandle; nxCPPObjectToJavaArray sets it to 0 itself after this call.
		native_delete(cppHandle); 
	}
	
	private native void native_delete(long cpphandle); 
	
	

	public UserLibrary_LibraryKit[] nxCPPObjectToJavaArray(boolean isToFree)
	{ 
		// One length query sizes the array, and the loop condition repeats the query each
		// iteration. With a native length of 3, getAsValue(0), (1) and (2) fill the slots in
		// order, and a slot whose lookup returns 0 stays null.
		UserLibrary_LibraryKit[] array = new UserLibrary_LibraryKit[getlength()];
		
		for( int i=0; i < getlength(); i++ )
		{
			array[i] = this.getAsValue(i);
		} 
		
		if ( isToFree )
		{
			// The native delete needs the current handle, so it must run before cppHandle is set
			// to 0; afterwards getcppHandle reports 0.
			this.delete(); 
			this.cppHandle = 0L;
		}
		return array;
	}
	
	public void nxJavaArrayToCPPObject( UserLibrary_LibraryKit[] array )
	{  
		// A null array throws NullPointerException, which the array constructor avoids by checking
		// first. Elements are appended in index order, and null ones are passed to pushAsValue and
		// sent as handle 0.
		for ( int i = 0; i < array.length; i++ )
		{
			pushAsValue(array[i]);
		} 
		
	}

}
