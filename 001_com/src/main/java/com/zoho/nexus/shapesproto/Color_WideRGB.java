/*
 * Mirrors a colour made of three floats, whose live data sits in a native object reached through
 * the long cppHandle. Getters, setters, has_ checks, CopyFrom, Clear and delete each pass that
 * handle to a matching native method. The public red, green and blue fields are a separate
 * Java-side copy. WrapJObjectToCpp pushes them into a newly allocated native object, and
 * NXPopulateCPPToJObject pulls them back and then drops the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Color_WideRGB extends Message
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public float red;
	public float green;
	public float blue;
	/**
	 * Adopts the handle already held by val instead of allocating, so both wrappers address the
	 * same native object.
	 */
	public Color_WideRGB(NXDatatype val)
	{
		cppHandle = val.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Allocates nothing, so cppHandle keeps its default 0 until WrapJObjectToCpp or setcppHandle
	 * assigns one.
	 */
	public Color_WideRGB(NXType nxtype)
	{
		super();
		_nxtype = nxtype;
	}

	public Color_WideRGB()
	{
		cppHandle = init_Color_WideRGB();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}
	public void setcppHandle(long cppHandle)
	{
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	private native long init_Color_WideRGB();
	public float getred()
	{
		return native_getred(cppHandle);
	}
	private native float native_getred(long cppObj);
	public float getgreen()
	{
		return native_getgreen(cppHandle);
	}
	private native float native_getgreen(long cppObj);
	public float getblue()
	{
		return native_getblue(cppHandle);
	}
	private native float native_getblue(long cppObj);
	public void setred(float val)
	{
		native_setred(cppHandle, val);
	}
	private native void native_setred(long cppObj,float val);
	public void setgreen(float val)
	{
		native_setgreen(cppHandle, val);
	}
	private native void native_setgreen(long cppObj,float val);
	public void setblue(float val)
	{
		native_setblue(cppHandle, val);
	}
	private native void native_setblue(long cppObj,float val);
	/**
	 * A null source reaches native code as handle 0.
	 */
	public void CopyFrom(Color_WideRGB from)
	{
		long from_deref = 0;
		if(from != null) {
			from_deref = from.getcppHandle();
		}
		native_CopyFrom(cppHandle, from_deref);
	}
	private native void native_CopyFrom(long cppObj,long from_deref);
	public void Clear()
	{
		native_Clear(cppHandle);
	}
	private native void native_Clear(long cppObj);
	public boolean has_red()
	{
		return native_has_red(cppHandle);
	}
	private native boolean native_has_red(long cppObj);
	public boolean has_green()
	{
		return native_has_green(cppHandle);
	}
	private native boolean native_has_green(long cppObj);
	public boolean has_blue()
	{
		return native_has_blue(cppHandle);
	}
	private native boolean native_has_blue(long cppObj);
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cppObj);

	/**
	 * Overwrites cppHandle with a fresh native object, then writes all three fields into it.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_Color_WideRGB();
		setred(red);
		setgreen(green);
		setblue(blue);
	}

	/**
	 * Values are read before the optional delete because the getters need a live handle.
	 * Afterwards the handle is zeroed and the type becomes VALUE, leaving the data only in the
	 * public fields.
	 */
	public void NXPopulateCPPToJObject(boolean del)
	{
		red = this.getred();
		green = this.getgreen();
		blue = this.getblue();

		if(del == true)
		{
			this.delete();
		}
				_nxtype = NXType.VALUE;
				cppHandle = 0;
	}
}
