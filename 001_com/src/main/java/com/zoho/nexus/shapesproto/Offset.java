/*
 * Wraps a native object holding four float edge values behind a long handle, and keeps a plain
 * Java copy of them in public fields. Getters, setters, has_ checks, Clear, CopyFrom and delete
 * each pass cppHandle to a native method, so they need a live handle. WrapJObjectToCpp pushes the
 * Java fields into a freshly allocated native object. NXPopulateCPPToJObject pulls the native
 * values back into the fields and drops the handle.
 */
package com.zoho.nexus.shapesproto;

public class Offset extends nexus.support.Message
{
	/**
	 * Native object address; it is 0 after NXPopulateCPPToJObject or when built with the NXType
	 * constructor, which allocates nothing.
	 */
	private long cppHandle;
	/**
	 * PTR while the data lives behind cppHandle, VALUE once it has been copied into the public
	 * fields.
	 */
	private nexus.support.NXType _nxtype = nexus.support.NXType.PTR;
	public float left;
	public float top;
	public float right;
	public float bottom;
	
	/**
	 * Adopts the handle already held by p instead of allocating a new native object.
	 */
	public Offset(nexus.support.NXDatatype p)
	{
		this.cppHandle = p.getcppHandle();
		super.setcppHandle(cppHandle);	
	}
	public Offset(nexus.support.NXType nxtype)
	{
		this._nxtype = nxtype;
	}
	public Offset()
	{
		cppHandle = init_Offset();
		super.setcppHandle(cppHandle);
	}
	
	public long getcppHandle()
	{
		return cppHandle;
	}
	
	public void setcppHandle(long comptr)
	{
		super.setcppHandle(comptr);
		this.cppHandle = comptr;
	}
	
	private native long init_Offset();
	
	public float getleft()
	{
		return native_getleft(cppHandle);
	}
	
	private native float native_getleft(long cppHandle);
	
	public float gettop()
	{
		return native_gettop(cppHandle);
	}
	
	private native float native_gettop(long cppHandle);
	
	public float getright()
	{
		return native_getright(cppHandle);
	}
	
	private native float native_getright(long cppHandle);
	
	public float getbottom()
	{
		return native_getbottom(cppHandle);
	}
	
	private native float native_getbottom(long cppHandle);
	
	public void setleft(float ref)
	{
		native_setleft(cppHandle, ref);
	}
	
	private native void native_setleft(long cppHandle, float ref);
	
	public void settop(float ref)
	{
		native_settop(cppHandle, ref);
	}
	
	private native void native_settop(long cppHandle, float ref);
	
	public void setright(float ref)
	{
		native_setright(cppHandle, ref);
	}
	
	private native void native_setright(long cppHandle, float ref);
	
	public void setbottom(float ref)
	{
		native_setbottom(cppHandle, ref);
	}
	
	private native void native_setbottom(long cppHandle, float ref);
	
	/**
	 * A null source is sent to native code as handle 0.
	 */
	public void CopyFrom(com.zoho.nexus.shapesproto.Offset ref)
	{
		long ref_handle = 0;
		if(ref != null)
		{
			ref_handle = ref.getcppHandle();
		}
		native_CopyFrom(cppHandle, ref_handle);
	}
	
	private native void native_CopyFrom(long cppHandle, long ref_handle);
	
	public void Clear()
	{
		native_Clear(cppHandle);
	}
	
	private native void native_Clear(long cppHandle);
	
	
	public boolean has_left()
	{		return native_has_left(cppHandle);
	}
	
	private native boolean native_has_left(long cppHandle);
	
	public boolean has_top()
	{		return native_has_top(cppHandle);
	}
	
	private native boolean native_has_top(long cppHandle);
	
	public boolean has_right()
	{		return native_has_right(cppHandle);
	}
	
	private native boolean native_has_right(long cppHandle);
	
	public boolean has_bottom()
	{		return native_has_bottom(cppHandle);
	}
	
	private native boolean native_has_bottom(long cppHandle);
	
	public void delete()
	{
		native_delete(cppHandle);
	}
	
	private native void native_delete(long cppHandle);
	
	/**
	 * Allocates a new native object without freeing any handle held before, then writes all four
	 * fields, including ones still at their default 0.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = nexus.support.NXType.PTR;
		cppHandle = init_Offset();
		setleft(left);
		settop(top);
		setright(right);
		setbottom(bottom);
		
		
	}
	
	/**
	 * Fields are read before the optional delete, since every getter needs the handle; cppHandle
	 * is then zeroed so the data stays reachable only through the fields.
	 */
	public void NXPopulateCPPToJObject(boolean deletecppHandle)
	{
		left = getleft();
		top = gettop();
		right = getright();
		bottom = getbottom();
		
		if(deletecppHandle)
		{
			delete();
		}
		_nxtype = nexus.support.NXType.VALUE;
		cppHandle = 0;
	}
}
