/*
 * Mirrors a native message holding a Tweak_TweakMode mode and a float value, using cppHandle for
 * every native call. The mode crosses the boundary as an integer: setmode sends getOrdinal(), and
 * getmode maps the returned integer back through getEnumFromOrdinal. The public fields hold a Java
 * copy, which WrapJObjectToCpp writes into a new native object and NXPopulateCPPToJObject reads
 * back before detaching the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Tweak extends Message
{
	public Tweak_TweakMode mode;
	public float value;
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public Tweak(NXDatatype _NXTmp)
	{
		cppHandle = _NXTmp.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	public Tweak(NXType _type)
	{
		_nxtype = _type;
	}
	public Tweak()
	{
		cppHandle = init_Tweak();
		super.setcppHandle(cppHandle);
	}
	public long getcppHandle()
	{
		return cppHandle;
	}
	public void setcppHandle(long Pointer)
	{
		super.setcppHandle(Pointer);
		cppHandle = Pointer;
	}
	private native long init_Tweak();
	/**
	 * Returns null when the native integer matches no constant's code.
	 */
	public Tweak_TweakMode getmode()
	{
		return Tweak_TweakMode.getEnumFromOrdinal(native_getmode(cppHandle));
	}
	private native int native_getmode(long pointer);
	public float getvalue()
	{
		return native_getvalue(cppHandle);
	}
	private native float native_getvalue(long pointer);
	public void setmode(Tweak_TweakMode value)
	{
		// value must be non-null, since getOrdinal() is called on it.
		native_setmode(cppHandle, value.getOrdinal());
	}
	private native void native_setmode(long pointer, int value);
	public void setvalue(float value)
	{
		native_setvalue(cppHandle, value);
	}
	private native void native_setvalue(long pointer, float value);
	/**
	 * A null source sends handle 0 to the native copy.
	 */
	public void CopyFrom(Tweak value)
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
	public boolean has_mode()
	{
		return native_has_mode(cppHandle);
	}
	private native boolean native_has_mode(long pointer);

	public boolean has_value()
	{
		return native_has_value(cppHandle);
	}
	private native boolean native_has_value(long pointer);
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long pointer);
	/**
	 * mode is written only when it is non-null, which keeps setmode away from a null value. value
	 * is a primitive and is always written.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_Tweak();
		if(mode != null)
		{
			setmode(mode);
		}
		setvalue(value);
	}
	/**
	 * mode can become null here if the stored native code matches no constant. Both reads happen
	 * before the optional delete and before the handle is cleared.
	 */
	public void NXPopulateCPPToJObject(boolean deleteCpp)
	{
		mode = getmode();
		value =  getvalue();
		if(deleteCpp)
		{
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}
