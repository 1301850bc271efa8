/*
 * Handle-only wrapper for a native message with no fields of its own. CopyFrom, Clear and delete
 * forward cppHandle to native code, and the two conversion methods only switch the type tag; when
 * populating, they also optionally free the handle and then zero it.
 */
package com.zoho.nexus.shapesproto;

public class OverrideStatusField extends nexus.support.Message
{
	private long cppHandle;
	private nexus.support.NXType _nxtype = nexus.support.NXType.PTR;
	
	public OverrideStatusField(nexus.support.NXDatatype p)
	{
		this.cppHandle = p.getcppHandle();
		super.setcppHandle(cppHandle);	
	}
	public OverrideStatusField(nexus.support.NXType nxtype)
	{
		this._nxtype = nxtype;
	}
	public OverrideStatusField()
	{
		cppHandle = init_OverrideStatusField();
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
	
	private native long init_OverrideStatusField();
	
	public void CopyFrom(com.zoho.nexus.shapesproto.OverrideStatusField ref)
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
	
	
	public void delete()
	{
		native_delete(cppHandle);
	}
	
	private native void native_delete(long cppHandle);
	
	/**
	 * Allocates no native object and only sets the tag back to PTR, so cppHandle stays whatever it
	 * was, which is 0 after a populate.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = nexus.support.NXType.PTR;
	}
	
	public void NXPopulateCPPToJObject(boolean deletecppHandle)
	{
		if(deletecppHandle)
		{
			delete();
		}
		_nxtype = nexus.support.NXType.VALUE;
		cppHandle = 0;
	}
}
