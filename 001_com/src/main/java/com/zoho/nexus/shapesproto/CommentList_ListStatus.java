/*
 * Binding for a list status held in native memory, made of a state enum and a nested CommentData.
 * Accessors forward cppHandle to native methods. WrapJObjectToCpp allocates a fresh native object
 * and pushes the non-null public fields into it. NXPopulateCPPToJObject copies the native values
 * back into those fields and detaches by zeroing the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class CommentList_ListStatus extends Message 
{
	private NXType _nxtype = NXType.PTR;
	private long cppHandle;
	// Native constructor
	private native long init_CommentList_ListStatus();

	public CommentList_ListStatus(NXDatatype nxobj)
	{
		cppHandle = nxobj.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	/**
	 * Allocates nothing; cppHandle stays 0 until a handle is assigned.
	 */
	public CommentList_ListStatus(NXType type) 
	{
		_nxtype = type;
	}

	public CommentList_ListStatus() 
	{
		cppHandle = init_CommentList_ListStatus();
		super.setcppHandle(cppHandle);
	}
	public long getcppHandle()
	{
		return cppHandle;
	}
	public void setcppHandle(long cHandle)
	{
		super.setcppHandle(cHandle);
		cppHandle = cHandle;
	}

	private native int native_getstate(long cppHandle);
	/**
	 * Converts the native int by searching the enum's loaded values; an unmatched int gives null.
	 */
	public CommentList_ListStatus_ListState getstate()
	{
		return CommentList_ListStatus_ListState.getEnumFromOrdinal(native_getstate(cppHandle));
	}

	private native long native_getby(long cppHandle);
	public CommentData getby()
	{
		long _nxobj = native_getby( cppHandle);
		if (_nxobj == 0) { return null; }
		NXDatatype datatype = new NXDatatype(_nxobj);
		CommentData retObj = new CommentData(datatype);
		return retObj;
	}

	private native void native_setstate(long cppHandle, int value);
	/**
	 * Sends the native value that the enum's static block loaded for the constant. A null argument
	 * throws NullPointerException.
	 */
	public void setstate(CommentList_ListStatus_ListState value)
	{
		native_setstate( cppHandle, value.getOrdinal());
	}

	private native void native_setby(long cppHandle, long value);
	/**
	 * Passes the CommentData's native handle, or 0 when the argument is null.
	 */
	public void setby(CommentData value)
	{
		long valRef = 0;
		if (value != null) { valRef = value.getcppHandle(); }
		native_setby( cppHandle, valRef);;
	}

	private native void native_CopyFrom(long cppHandle, long value);
	public void CopyFrom(CommentList_ListStatus value)
	{
		long valRef = 0;
		if (value != null) { valRef = value.getcppHandle(); }
		native_CopyFrom( cppHandle, valRef);
	}

	private native void native_Clear(long cppHandle);
	public void Clear()
	{
		native_Clear( cppHandle);
	}

	private native boolean native_has_state(long cppHandle);
	public boolean has_state()
	{
		return native_has_state( cppHandle);
	}

	private native boolean native_has_by(long cppHandle);
	public boolean has_by()
	{
		return native_has_by( cppHandle);
	}

	private native void native_delete(long cppHandle);
	public void delete()
	{
		native_delete( cppHandle);
	}

	public CommentList_ListStatus_ListState state;
	public CommentData by;

	/**
	 * Creates a new native object each call. by is wrapped before setby so it already has a native
	 * handle to pass.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		this.cppHandle = init_CommentList_ListStatus();
		if (this.state != null) {
			setstate(this.state);
		}
		if (by != null) {
			this.by.WrapJObjectToCpp();
			setby(this.by);
		}
	}

	/**
	 * state is always read, but by is read only when has_by is true. by is populated with dealloc
	 * false, and this object's native data is freed only when dealloc is true.
	 */
	public void NXPopulateCPPToJObject(boolean dealloc)
	{
		this.state = getstate();
		if (has_by()) {
			this.by = getby();
			this.by.NXPopulateCPPToJObject(false);
		}

		if (dealloc == true) { delete();}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}
