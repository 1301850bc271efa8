/*
 * Wraps a native status-field message that has no fields of its own, so it offers only allocation,
 * CopyFrom, Clear, delete and the Java/native transfer pair that manages cppHandle and the type
 * flag.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DocumentStatusField extends Message
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public DocumentStatusField(NXDatatype dtype) {
	_nxtype = NXType.PTR; cppHandle = dtype.getcppHandle(); super.setcppHandle(cppHandle);
	}
	/**
	 * Sets only the type flag; cppHandle stays 0 until WrapJObjectToCpp allocates.
	 */
	public DocumentStatusField(NXType nxtype) {
		_nxtype = nxtype;
	}
	public DocumentStatusField()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_DocumentStatusField();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle() { return cppHandle; }
	public void setcppHandle(long hnd) { super.setcppHandle(hnd); cppHandle = hnd; }
	private native long init_DocumentStatusField();

	public void CopyFrom(DocumentStatusField from)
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
	 * Allocates a native object when none is held, then sets the type to PTR.
	 */
	public void WrapJObjectToCpp()
	{
	  // The zero check keeps an already held native object instead of allocating a second one.
	  if(cppHandle == 0)
	  {
	    cppHandle = init_DocumentStatusField();
	    super.setcppHandle(cppHandle);
	  }
	  _nxtype = NXType.PTR;
	}
	/**
	 * No fields to copy back; if arg is true the native object is deleted, and the handle is
	 * zeroed either way.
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
