/*
 * Holds a stroke side type and an optional nested Stroke_StrokeSide_SpecificSide in a native
 * object reached through cppHandle, with Java copies in the public fields. Accessors pass the
 * handle to native methods. WrapJObjectToCpp and NXPopulateCPPToJObject convert in both directions
 * and recurse into the nested message, so that object's own conversion methods run as part of this
 * one's.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class Stroke_StrokeSide extends Message
{

	/**
	 * Native object address; 0 after the NXType constructor and after NXPopulateCPPToJObject.
	 */
	private long cppHandle;
	private NXType _nxtype =  NXType.PTR;
	/**
	 * Java copies filled by NXPopulateCPPToJObject and sent to native by WrapJObjectToCpp.
	 */
	public Stroke_StrokeSide_StrokeSideType      side                    ;
	public Stroke_StrokeSide_SpecificSide        specificSide            ;


	public Stroke_StrokeSide(NXDatatype datatypeinfo)
	{
		this.cppHandle = datatypeinfo.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	public Stroke_StrokeSide(NXType _nxtype)
	{
		this._nxtype = _nxtype;
	}

	public Stroke_StrokeSide()
	{
		this.cppHandle = init_Stroke_StrokeSide();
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


	private native long init_Stroke_StrokeSide();

	/**
	 * A native code that matches no constant gives null.
	 */
	public Stroke_StrokeSide_StrokeSideType getside()
	{
		int _enumvalue = native_getside(this.cppHandle);
		return Stroke_StrokeSide_StrokeSideType.getEnumFromOrdinal(_enumvalue);
	}
	private native int native_getside(long cppHandle);

	/**
	 * A handle of 0 from native returns null; any other handle is wrapped in a nested object that
	 * shares the native data instead of copying it.
	 */
	public Stroke_StrokeSide_SpecificSide getspecificSide()
	{
		long _datainfo = native_getspecificSide(this.cppHandle);
		if(_datainfo == 0)
		{
			return null;
		}
		nexus.support.NXDatatype datatypeinfo = new nexus.support.NXDatatype(_datainfo);
		return new Stroke_StrokeSide_SpecificSide(datatypeinfo);
	}
	private native long native_getspecificSide(long cppHandle);

	/**
	 * val must be non-null, or this throws NullPointerException.
	 */
	public void setside(Stroke_StrokeSide_StrokeSideType val)
	{
		native_setside(this.cppHandle,val.ordinal());
	}
	private native void native_setside(long cppHandle,int val);

	/**
	 * A null val is sent to native as handle 0.
	 */
	public void setspecificSide(Stroke_StrokeSide_SpecificSide val)
	{
		long _specificsidehandle = 0;
		if(val!=null) {
			_specificsidehandle = val.getcppHandle();
		}
		native_setspecificSide(this.cppHandle,_specificsidehandle);
	}
	private native void native_setspecificSide(long cppHandle,long specificsidehandle);

	/**
	 * A null source is sent to native as handle 0.
	 */
	public void CopyFrom(Stroke_StrokeSide data)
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

	public boolean has_side()
	{
		return native_has_side(this.cppHandle);
	}
	private native boolean native_has_side(long cppHandle);

	public boolean has_specificside()
	{
		return native_has_specificside(this.cppHandle);
	}
	private native boolean native_has_specificside(long cppHandle);

	public void delete()
	{
		native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);

	/**
	 * Allocates a new native object; a null side is skipped so setside never gets null.
	 */
	public void WrapJObjectToCpp()
	{
		this._nxtype =  NXType.PTR;
		this.cppHandle = init_Stroke_StrokeSide();

		if(this.side!=null)
		{
			this.setside(this.side);
		}

		if(this.specificSide!=null)
		{
			// The nested object needs its own native handle first, because setspecificSide passes
			// its getcppHandle value to native.
			this.specificSide.WrapJObjectToCpp();
			this.setspecificSide(this.specificSide);
		}
	}

	/**
	 * Reads side and the nested message while the handle is live, then optionally deletes the
	 * native object and sets the handle to 0.
	 */
	public void NXPopulateCPPToJObject(boolean delete)
	{
		this.side = this.getside();

		// The nested message is read only when native reports it present; otherwise specificSide
		// keeps whatever Java value it already had. Passing false stops the nested object from
		// calling its own delete, though its handle field is still reset to 0.
		if(this.has_specificside())
		{
			this.specificSide = this.getspecificSide();
			this.specificSide.NXPopulateCPPToJObject(false);

		}
		if(delete)
			delete();
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
