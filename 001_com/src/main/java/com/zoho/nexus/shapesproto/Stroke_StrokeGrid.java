/*
 * Holds a stroke grid type and a gap in a native object reached through cppHandle, with Java
 * copies in the public fields. Accessors pass the handle to native methods, and the enum type
 * crosses as the code returned by getOrdinal. WrapJObjectToCpp and NXPopulateCPPToJObject copy the
 * values between the fields and a native object.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class Stroke_StrokeGrid extends Message
{

	/**
	 * Native object address; 0 after the NXType constructor and after NXPopulateCPPToJObject.
	 */
	private long cppHandle;
	private NXType _nxtype =  NXType.PTR;
	/**
	 * Java copies used only by WrapJObjectToCpp and NXPopulateCPPToJObject.
	 */
	public Stroke_StrokeGrid_StrokeGridType      strokeGridType          ;
	public float                                 gap                     ;


	public Stroke_StrokeGrid(NXDatatype datatypeinfo)
	{
		this.cppHandle = datatypeinfo.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	public Stroke_StrokeGrid(NXType _nxtype)
	{
		this._nxtype = _nxtype;
	}

	public Stroke_StrokeGrid()
	{
		this.cppHandle = init_Stroke_StrokeGrid();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle()
	{
		return this.cppHandle;
	}

	public void setcppHandle(long cppHandle)
	{
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}


	private native long init_Stroke_StrokeGrid();

	/**
	 * The native int is mapped back through getEnumFromOrdinal, so a code that matches no constant
	 * gives null.
	 */
	public Stroke_StrokeGrid_StrokeGridType getstrokeGridType()
	{
		int _enumvalue = native_getstrokeGridType(this.cppHandle);
		return Stroke_StrokeGrid_StrokeGridType.getEnumFromOrdinal(_enumvalue);
	}
	private native int native_getstrokeGridType(long cppHandle);

	public float getgap()
	{
		return native_getgap(this.cppHandle);
	}
	private native float native_getgap(long cppHandle);

	/**
	 * Sends the constant's native code from getOrdinal. A null val throws NullPointerException
	 * before native is reached.
	 */
	public void setstrokeGridType(Stroke_StrokeGrid_StrokeGridType val)
	{
		native_setstrokeGridType(this.cppHandle,val.getOrdinal());
	}
	private native void native_setstrokeGridType(long cppHandle,int val);

	public void setgap(float val)
	{
		native_setgap(this.cppHandle,val);
	}
	private native void native_setgap(long cppHandle,float val);

	/**
	 * A null source is sent to native as handle 0.
	 */
	public void CopyFrom(Stroke_StrokeGrid data)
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

	public boolean has_strokegridtype()
	{
		return native_has_strokegridtype(this.cppHandle);
	}
	private native boolean native_has_strokegridtype(long cppHandle);

	public boolean has_gap()
	{
		return native_has_gap(this.cppHandle);
	}
	private native boolean native_has_gap(long cppHandle);

	public void delete()
	{
		native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);

	/**
	 * A null strokeGridType is skipped to avoid that exception, and the native default stays. gap
	 * is a primitive and is always written.
	 */
	public void WrapJObjectToCpp()
	{
		this._nxtype =  NXType.PTR;
		this.cppHandle = init_Stroke_StrokeGrid();

		if(this.strokeGridType!=null)
		{
			this.setstrokeGridType(this.strokeGridType);
		}

		this.setgap(this.gap);
	}

	/**
	 * A null from getstrokeGridType is stored as it is. If delete is requested it runs before the
	 * handle is cleared, because it uses the handle.
	 */
	public void NXPopulateCPPToJObject(boolean delete)
	{
		this.strokeGridType = this.getstrokeGridType();

		this.gap = this.getgap();

		if(delete)
			delete();
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
