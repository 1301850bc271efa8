/*
 * Mirrors a native message with one long field, seconds, using a cppHandle address for every
 * native call. The public seconds field is a Java copy. WrapJObjectToCpp writes it into a fresh
 * native object, and NXPopulateCPPToJObject reads it back, optionally deletes the native object,
 * and clears the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Time extends Message
{
	public long seconds;
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public Time(NXDatatype _NXTmp)
	{
		cppHandle = _NXTmp.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	public Time(NXType _type)
	{
		_nxtype = _type;
	}
	public Time()
	{
		cppHandle = init_Time();
		super.setcppHandle(cppHandle);
	}
	public long getcppHandle()
	{
		return cppHandle;
	}
	/**
	 * Keeps the parent's handle and this class's handle equal.
	 */
	public void setcppHandle(long Pointer)
	{
		super.setcppHandle(Pointer);
		cppHandle = Pointer;
	}
	private native long init_Time();
	public long getseconds()
	{
		return native_getseconds(cppHandle);
	}
	private native long native_getseconds(long pointer);
	public void setseconds(long value)
	{
		native_setseconds(cppHandle, value);
	}
	private native void native_setseconds(long pointer, long value);
	/**
	 * A null source passes handle 0 to the native copy.
	 */
	public void CopyFrom(Time value)
	{
		long nxHandle = 0;
		if(value != null)
		{
			nxHandle = value.getcppHandle();
		}
		native_CopyFrom (cppHandle, nxHandle);
	}
	private native void native_CopyFrom(long pointer, long nxHandle);
	public void Clear()
	{
		 native_Clear(cppHandle);
	}
	private native void native_Clear(long pointer);
	public boolean has_seconds()
	{
		return native_has_seconds(cppHandle);
	}
	private native boolean native_has_seconds(long pointer);
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long pointer);
	/**
	 * seconds is a primitive and has no null check, so it is always written, including a default
	 * of 0.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_Time();
		setseconds(seconds);
	}
	/**
	 * The value must be read before delete runs and before cppHandle is set to 0, because both of
	 * those steps cut off access to the native object.
	 */
	public void NXPopulateCPPToJObject(boolean deleteCpp)
	{
		seconds =  getseconds();
		if(deleteCpp)
		{
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}
