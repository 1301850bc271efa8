/*
 * Holds a dash value, a gap value and an enable flag in a native object reached through cppHandle,
 * with plain Java copies kept in the public fields. Each getter, setter, has_ check, CopyFrom,
 * Clear and delete passes the handle to its own native method. WrapJObjectToCpp moves the Java
 * fields into a new native object, and NXPopulateCPPToJObject copies them back and drops the
 * handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class Stroke_DashGapPattern extends Message
{

	/**
	 * Address of the native object. It stays 0 after the NXType constructor and is reset to 0 by
	 * NXPopulateCPPToJObject.
	 */
	private long cppHandle;
	private NXType _nxtype =  NXType.PTR;
	/**
	 * Java copies that WrapJObjectToCpp sends to native and NXPopulateCPPToJObject refreshes from
	 * native.
	 */
	public float                               dash                    ;
	public float                               gap                     ;
	/** True if this pattern is enabled. False is its disabled*/
	public boolean                             isEnabled               ;


	/**
	 * Wraps an existing native object taken from datatypeinfo instead of allocating one.
	 */
	public Stroke_DashGapPattern(NXDatatype datatypeinfo)
	{
		this.cppHandle = datatypeinfo.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Leaves cppHandle at 0, so this is a pure Java value holder until WrapJObjectToCpp runs.
	 */
	public Stroke_DashGapPattern(NXType _nxtype)
	{
		this._nxtype = _nxtype;
	}

	/**
	 * Allocates a fresh native object for this wrapper.
	 */
	public Stroke_DashGapPattern()
	{
		this.cppHandle = init_Stroke_DashGapPattern();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle()
	{
		return this.cppHandle;
	}

	/**
	 * Keeps the base class handle and this field equal.
	 */
	public void setcppHandle(long cppHandle)
	{
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}


	private native long init_Stroke_DashGapPattern();

	public float getdash()
	{
		return native_getdash(this.cppHandle);
	}
	private native float native_getdash(long cppHandle);

	public float getgap()
	{
		return native_getgap(this.cppHandle);
	}
	private native float native_getgap(long cppHandle);

	/** True if this pattern is enabled. False is its disabled*/
	public boolean getisEnabled()
	{
		return native_getisEnabled(this.cppHandle);
	}
	private native boolean native_getisEnabled(long cppHandle);

	public void setdash(float val)
	{
		native_setdash(this.cppHandle,val);
	}
	private native void native_setdash(long cppHandle,float val);

	public void setgap(float val)
	{
		native_setgap(this.cppHandle,val);
	}
	private native void native_setgap(long cppHandle,float val);

	/** True if this pattern is enabled. False is its disabled*/
	public void setisEnabled(boolean val)
	{
		native_setisEnabled(this.cppHandle,val);
	}
	private native void native_setisEnabled(long cppHandle,boolean val);

	/**
	 * A null source is sent to native as handle 0.
	 */
	public void CopyFrom(Stroke_DashGapPattern data)
	{
		long _fromhandle = 0;
		if(data!=null) {
			_fromhandle = data.getcppHandle();
		}
		native_CopyFrom(this.cppHandle,_fromhandle);
	}
	private native void native_CopyFrom(long cppHandle,long _fromhandle);

	public void Clear()
	{
		native_Clear(this.cppHandle);
	}
	private native void native_Clear(long cppHandle);

	public boolean has_dash()
	{
		return native_has_dash(this.cppHandle);
	}
	private native boolean native_has_dash(long cppHandle);

	public boolean has_gap()
	{
		return native_has_gap(this.cppHandle);
	}
	private native boolean native_has_gap(long cppHandle);

	public boolean has_isenabled()
	{
		return native_has_isenabled(this.cppHandle);
	}
	private native boolean native_has_isenabled(long cppHandle);

	public void delete()
	{
		native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);

	/**
	 * Stores a newly allocated handle directly in cppHandle. dash, gap and isEnabled are
	 * primitives, so all three are always written; a field that was never assigned sends 0.0f or
	 * false.
	 */
	public void WrapJObjectToCpp()
	{
		this._nxtype =  NXType.PTR;
		this.cppHandle = init_Stroke_DashGapPattern();

		this.setdash(this.dash);

		this.setgap(this.gap);

		this.setisEnabled(this.isEnabled);
	}

	/**
	 * Values are read while the handle is still live. If delete is requested it runs before
	 * cppHandle becomes 0, because delete needs the handle.
	 */
	public void NXPopulateCPPToJObject(boolean delete)
	{
		this.dash = this.getdash();

		this.gap = this.getgap();

		this.isEnabled = this.getisEnabled();

		if(delete)
			delete();
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
