/*
 * Wraps a native message that has no fields of its own. Apart from allocation, only CopyFrom,
 * Clear and delete reach native code, each passing cppHandle. WrapJObjectToCpp only switches the
 * mode to PTR. NXPopulateCPPToJObject optionally deletes the native object and then zeroes the
 * handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DatabaseField extends nexus.support.Message {

	private long cppHandle ;
	private NXType _nxtype = NXType.PTR ;

	public DatabaseField(NXDatatype obj)  
	{
		cppHandle = obj.getcppHandle() ;
		super.setcppHandle(cppHandle);
	}

	public DatabaseField(NXType _ntyp)  
	{
		// Allocates no native object, so cppHandle stays 0.
		_nxtype = _ntyp ;
	}
	public DatabaseField()
	{
		cppHandle = init_DatabaseField() ;
		super.setcppHandle(cppHandle);
	}
	public long getcppHandle()
	{
		return cppHandle ;
	}
	public void setcppHandle(long _handle)
	{
		super.setcppHandle(_handle);
		cppHandle = _handle ;
	}
	private native long init_DatabaseField() ;

	public void CopyFrom(DatabaseField new_value)
	{
		long handle = 0;
	    // A null source is sent to native code as handle 0.
	    if ( new_value != null ){ handle = new_value.getcppHandle();}
		native_CopyFrom(cppHandle, handle);
	}
	private native void native_CopyFrom(long cppHandle, long handle);

	public void Clear() 
	{
		native_Clear(cppHandle);
	}
	private native void native_Clear(long cppHandle);

	public void delete() 
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	/* No fields to copy; only marks the object as native-backed. */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR ;
	}
	/* Detaches from the native object, optionally deleting it. */
	public void NXPopulateCPPToJObject(boolean isDeleteObjects)
	{
		// delete runs before cppHandle is zeroed because it needs the handle.
		if(isDeleteObjects)
			delete();	
		_nxtype = NXType.VALUE ;
		cppHandle = 0 ; 
	}
}
