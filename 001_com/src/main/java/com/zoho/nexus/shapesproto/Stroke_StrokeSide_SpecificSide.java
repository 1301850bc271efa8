/*
 * Holds per-side stroke settings, an enable flag and a width for each of left, top, right and
 * bottom, in a native object reached through cppHandle. Each getter, setter and has_ check passes
 * the handle to its own native method, so the eight values are read and written one at a time.
 * WrapJObjectToCpp builds a fresh native object from the eight public fields, and
 * NXPopulateCPPToJObject copies the native values back into them and then optionally deletes the
 * native object. Stroke_StrokeSide keeps one of these as its specificSide and calls both
 * conversions on it.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class Stroke_StrokeSide_SpecificSide extends Message
{

	/**
	 * Native object address. It stays 0 after the NXType constructor and is reset to 0 at the end
	 * of NXPopulateCPPToJObject, after which the accessors pass 0 to native.
	 */
	private long cppHandle;
	/**
	 * PTR while backed by a native object, VALUE once NXPopulateCPPToJObject has copied the values
	 * into the fields.
	 */
	private NXType _nxtype =  NXType.PTR;
	/**
	 * Enable flag for each side, kept as Java copies; only WrapJObjectToCpp and
	 * NXPopulateCPPToJObject in this class touch them.
	 */
	public boolean                               isleftEnabled           ;
	public boolean                               isTopEnabled            ;
	public boolean                               isRightEnabled          ;
	public boolean                               isBottomEnabled         ;
	/**
	 * Width for each side, kept as Java copies; only the two conversion methods touch them.
	 */
	public float                                 leftWidth               ;
	public float                                 topWidth                ;
	public float                                 rightWidth              ;
	public float                                 bottomWidth             ;


	/**
	 * Wraps an existing native object from datatypeinfo; this is how
	 * Stroke_StrokeSide.getspecificSide exposes its nested object without copying it.
	 */
	public Stroke_StrokeSide_SpecificSide(NXDatatype datatypeinfo)
	{
		this.cppHandle = datatypeinfo.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Leaves cppHandle at 0, so the eight fields can be filled in Java before WrapJObjectToCpp
	 * creates the native object.
	 */
	public Stroke_StrokeSide_SpecificSide(NXType _nxtype)
	{
		this._nxtype = _nxtype;
	}

	/**
	 * Allocates a new native object and registers its handle with the base class.
	 */
	public Stroke_StrokeSide_SpecificSide()
	{
		this.cppHandle = init_Stroke_StrokeSide_SpecificSide();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle()
	{
		return this.cppHandle;
	}

	/**
	 * Updates the base class handle and this field together so they stay equal.
	 */
	public void setcppHandle(long cppHandle)
	{
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}


	private native long init_Stroke_StrokeSide_SpecificSide();

	public boolean getisleftEnabled()
	{
		return native_getisleftEnabled(this.cppHandle);
	}
	private native boolean native_getisleftEnabled(long cppHandle);

	public boolean getisTopEnabled()
	{
		return native_getisTopEnabled(this.cppHandle);
	}
	private native boolean native_getisTopEnabled(long cppHandle);

	public boolean getisRightEnabled()
	{
		return native_getisRightEnabled(this.cppHandle);
	}
	private native boolean native_getisRightEnabled(long cppHandle);

	public boolean getisBottomEnabled()
	{
		return native_getisBottomEnabled(this.cppHandle);
	}
	private native boolean native_getisBottomEnabled(long cppHandle);

	public float getleftWidth()
	{
		return native_getleftWidth(this.cppHandle);
	}
	private native float native_getleftWidth(long cppHandle);

	public float gettopWidth()
	{
		return native_gettopWidth(this.cppHandle);
	}
	private native float native_gettopWidth(long cppHandle);

	public float getrightWidth()
	{
		return native_getrightWidth(this.cppHandle);
	}
	private native float native_getrightWidth(long cppHandle);

	public float getbottomWidth()
	{
		return native_getbottomWidth(this.cppHandle);
	}
	private native float native_getbottomWidth(long cppHandle);

	public void setisleftEnabled(boolean val)
	{
		native_setisleftEnabled(this.cppHandle,val);
	}
	private native void native_setisleftEnabled(long cppHandle,boolean val);

	public void setisTopEnabled(boolean val)
	{
		native_setisTopEnabled(this.cppHandle,val);
	}
	private native void native_setisTopEnabled(long cppHandle,boolean val);

	public void setisRightEnabled(boolean val)
	{
		native_setisRightEnabled(this.cppHandle,val);
	}
	private native void native_setisRightEnabled(long cppHandle,boolean val);

	public void setisBottomEnabled(boolean val)
	{
		native_setisBottomEnabled(this.cppHandle,val);
	}
	private native void native_setisBottomEnabled(long cppHandle,boolean val);

	public void setleftWidth(float val)
	{
		native_setleftWidth(this.cppHandle,val);
	}
	private native void native_setleftWidth(long cppHandle,float val);

	public void settopWidth(float val)
	{
		native_settopWidth(this.cppHandle,val);
	}
	private native void native_settopWidth(long cppHandle,float val);

	public void setrightWidth(float val)
	{
		native_setrightWidth(this.cppHandle,val);
	}
	private native void native_setrightWidth(long cppHandle,float val);

	public void setbottomWidth(float val)
	{
		native_setbottomWidth(this.cppHandle,val);
	}
	private native void native_setbottomWidth(long cppHandle,float val);

	/**
	 * A null source is sent to native as handle 0.
	 */
	public void CopyFrom(Stroke_StrokeSide_SpecificSide data)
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

	public boolean has_isleftenabled()
	{
		return native_has_isleftenabled(this.cppHandle);
	}
	private native boolean native_has_isleftenabled(long cppHandle);

	public boolean has_istopenabled()
	{
		return native_has_istopenabled(this.cppHandle);
	}
	private native boolean native_has_istopenabled(long cppHandle);

	public boolean has_isrightenabled()
	{
		return native_has_isrightenabled(this.cppHandle);
	}
	private native boolean native_has_isrightenabled(long cppHandle);

	public boolean has_isbottomenabled()
	{
		return native_has_isbottomenabled(this.cppHandle);
	}
	private native boolean native_has_isbottomenabled(long cppHandle);

	public boolean has_leftwidth()
	{
		return native_has_leftwidth(this.cppHandle);
	}
	private native boolean native_has_leftwidth(long cppHandle);

	public boolean has_topwidth()
	{
		return native_has_topwidth(this.cppHandle);
	}
	private native boolean native_has_topwidth(long cppHandle);

	public boolean has_rightwidth()
	{
		return native_has_rightwidth(this.cppHandle);
	}
	private native boolean native_has_rightwidth(long cppHandle);

	public boolean has_bottomwidth()
	{
		return native_has_bottomwidth(this.cppHandle);
	}
	private native boolean native_has_bottomwidth(long cppHandle);

	/**
	 * Frees the native object through the current handle but leaves cppHandle unchanged;
	 * NXPopulateCPPToJObject clears it afterward.
	 */
	public void delete()
	{
		native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);

	/**
	 * Installs a newly allocated handle in cppHandle without deleting any earlier native object.
	 * All eight fields are primitives, so every one is always written; an object whose fields were
	 * never assigned sends four false flags and four 0.0f widths.
	 */
	public void WrapJObjectToCpp()
	{
		this._nxtype =  NXType.PTR;
		this.cppHandle = init_Stroke_StrokeSide_SpecificSide();

		this.setisleftEnabled(this.isleftEnabled);

		this.setisTopEnabled(this.isTopEnabled);

		this.setisRightEnabled(this.isRightEnabled);

		this.setisBottomEnabled(this.isBottomEnabled);

		this.setleftWidth(this.leftWidth);

		this.settopWidth(this.topWidth);

		this.setrightWidth(this.rightWidth);

		this.setbottomWidth(this.bottomWidth);
	}

	/**
	 * All eight values are read while the handle is still valid. delete, when requested, must come
	 * after those reads and before cppHandle is set to 0, because it passes the current handle to
	 * native. Stroke_StrokeSide calls this with false, which keeps the native object but still
	 * resets the handle field here.
	 */
	public void NXPopulateCPPToJObject(boolean delete)
	{
		this.isleftEnabled = this.getisleftEnabled();

		this.isTopEnabled = this.getisTopEnabled();

		this.isRightEnabled = this.getisRightEnabled();

		this.isBottomEnabled = this.getisBottomEnabled();

		this.leftWidth = this.getleftWidth();

		this.topWidth = this.gettopWidth();

		this.rightWidth = this.getrightWidth();

		this.bottomWidth = this.getbottomWidth();

		if(delete)
			delete();
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
