/*
 * Mirrors a native message with two float fields, x and y, held either through a native handle or
 * in its public fields. Getters, setters, has checks, CopyFrom, Clear and delete each forward to a
 * native method on cppHandle. WrapJObjectToCpp creates a new native object and writes both fields.
 * NXPopulateCPPToJObject reads them back, deletes the native object when asked, then sets
 * cppHandle to 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Scale extends Message
{
	private NXType _nxtype = NXType.PTR;
	private long cppHandle = 0;
	public float x;
	public float y;

	public Scale(NXDatatype nxobj)
	{
		cppHandle = nxobj.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	public Scale(NXType type)
	{
		_nxtype = type;
	}

	public Scale()
	{
		cppHandle = init_Scale();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}

	public void setcppHandle(long handle)
	{
		super.setcppHandle(handle);
		cppHandle = handle;
	}

	private native long init_Scale();

	public float getx()
	{
		return native_getx(cppHandle);
	}

	private native float native_getx(long mhandle);

	public float gety()
	{
		return native_gety(cppHandle);
	}

	private native float native_gety(long mhandle);

	public void setx(float value)
	{
		native_setx(cppHandle, value);
	}

	private native void native_setx(long mhandle, float value);

	public void sety(float value)
	{
		native_sety(cppHandle, value);
	}

	private native void native_sety(long mhandle, float value);

	public void CopyFrom(Scale value)
	{
		// A null source is passed as handle 0.
		long _chandle = 0;
		if( value != null )
		{
			_chandle = value.getcppHandle();
		}
		native_CopyFrom(cppHandle, _chandle);
	}

	private native void native_CopyFrom(long mhandle, long _chandle);

	public void Clear()
	{
		native_Clear(cppHandle);
	}

	private native void native_Clear(long mhandle);

	public boolean has_x()
	{
		return native_has_x(cppHandle);
	}

	private native boolean native_has_x(long mhandle);

	public boolean has_y()
	{
		return native_has_y(cppHandle);
	}

	private native boolean native_has_y(long mhandle);

	public void delete()
	{
		native_delete(cppHandle);
	}

	private native void native_delete(long mhandle);

	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_Scale();

		// Both floats are written unconditionally, 0 included, since primitives have no null
		// state.
		setx(x);

		sety(y);

	}

	public void NXPopulateCPPToJObject(boolean deletehandle)
	{
		this.x = getx();

		this.y = gety();

		// Deletion comes after both reads, which need the live handle.
		if(deletehandle)
		{
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}

}
