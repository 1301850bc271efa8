/*
 * Wraps a native effects message that has no fields of its own, exposing allocation, CopyFrom,
 * Clear, delete and the Java/native transfer pair.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class EffectsField extends Message
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public EffectsField(NXDatatype dtype) {
	_nxtype = NXType.PTR; cppHandle = dtype.getcppHandle(); super.setcppHandle(cppHandle);
	}
	public EffectsField(NXType nxtype) {
		_nxtype = nxtype;
	}
	public EffectsField()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_EffectsField();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle() { return cppHandle; }
	public void setcppHandle(long hnd) { super.setcppHandle(hnd); cppHandle = hnd; }
	private native long init_EffectsField();

	public void CopyFrom(EffectsField from)
	{
	  long frmhnd = 0;
	  if(from != null){
	    frmhnd = from.getcppHandle();
	  }
	  native_CopyFrom(cppHandle, frmhnd); 
	}
	private native void native_CopyFrom(long hnd, long from);
	public void Clear()
	{
	  native_Clear(cppHandle);
	}
	private native void native_Clear(long hnd);
	
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long hnd);

	/**
	 * Only sets the type flag to PTR and leaves cppHandle as it is, so a handle zeroed by
	 * NXPopulateCPPToJObject stays 0.
	 */
	public void WrapJObjectToCpp()
	{
	  _nxtype = NXType.PTR;
	}
	/**
	 * Deletes the native object when arg is true, then drops the handle in every case.
	 */
	public void NXPopulateCPPToJObject(boolean arg)
	{
		if(arg)
		{
			delete();
		}
		_nxtype = NXType.VALUE; cppHandle = 0;		
	}
}
