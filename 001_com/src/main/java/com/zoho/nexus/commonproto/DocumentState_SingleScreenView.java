/*
 * Wraps a native single-screen-view message holding a screen id and a nested Locus, using the same
 * handle scheme as DocumentState. WrapJObjectToCpp copies non-null public fields into a new native
 * object. NXPopulateCPPToJObject reads them back, optionally deletes the native object, and zeroes
 * the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DocumentState_SingleScreenView extends Message
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public String screenId;
	public Locus screenLocus;

	/**
	 * Shares the native pointer carried by dtype rather than allocating;
	 * DocumentState.getsingleScreenView builds instances this way.
	 */
	public DocumentState_SingleScreenView(NXDatatype dtype) {
	_nxtype = NXType.PTR; cppHandle = dtype.getcppHandle(); super.setcppHandle(cppHandle);
	}
	/**
	 * Leaves cppHandle at 0; no native object exists until WrapJObjectToCpp.
	 */
	public DocumentState_SingleScreenView(NXType nxtype) {
		_nxtype = nxtype;
	}
	public DocumentState_SingleScreenView()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_DocumentState_SingleScreenView();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle() { return cppHandle; }
	public void setcppHandle(long hnd) { super.setcppHandle(hnd); cppHandle = hnd; }
	private native long init_DocumentState_SingleScreenView();

	public String getscreenId()
	{
		return native_getscreenId(cppHandle);
	}
	private native String native_getscreenId(long hnd);
	/**
	 * Returns null for native handle 0; otherwise a new Locus wrapper over the same pointer.
	 */
	public Locus getscreenLocus()
	{
	  long lnghnd = native_getscreenLocus(cppHandle);
	  if(lnghnd == 0){
	    return null;
	  }
	  
	  NXDatatype dtype = new NXDatatype(lnghnd);
	  Locus msg = new Locus(dtype);
	  return msg;
	}
	private native long native_getscreenLocus(long hnd);
	public void setscreenId(String screenId)
	{
		native_setscreenId(cppHandle, screenId);
	}
	private native void native_setscreenId(long hnd, String screenId);
	/**
	 * null is passed as handle 0.
	 */
	public void setscreenLocus(Locus screenLocus)
	{
	  long lnghnd = 0;
	  if(screenLocus != null){
	    lnghnd = screenLocus.getcppHandle();
	  }
	  native_setscreenLocus(cppHandle, lnghnd);
	}
	private native void native_setscreenLocus(long hnd, long screenLocus);
	public void CopyFrom(DocumentState_SingleScreenView from)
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
	public boolean has_screenid()
	{
		return native_has_screenid(cppHandle);
	}
	private native boolean native_has_screenid(long hnd);
	public boolean has_screenlocus()
	{
		return native_has_screenlocus(cppHandle);
	}
	private native boolean native_has_screenlocus(long hnd);
	
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long hnd);

	public void WrapJObjectToCpp()
	{
	  _nxtype = NXType.PTR;
	  // A new native object replaces whatever cppHandle held before.
	  cppHandle = init_DocumentState_SingleScreenView();
	   if(screenId != null)
	   {
	      setscreenId(screenId);
	   }
	  if(screenLocus != null)
	  {
	  	// Wrapping the Locus first gives it a non-zero handle to pass to setscreenLocus.
	  	screenLocus.WrapJObjectToCpp();
	  	setscreenLocus(screenLocus);
	  }
	}
	public void NXPopulateCPPToJObject(boolean arg)
	{
	  screenId = getscreenId(); 
	  // Skipped when absent, since getscreenLocus would return null here.
	  if(has_screenlocus())
	 	 {
	 	   screenLocus = getscreenLocus(); 
	 	 	 screenLocus.NXPopulateCPPToJObject(false); 
	 	 }
		if(arg)
		{
			delete();
		}
		_nxtype = NXType.VALUE; cppHandle = 0;		
	}
}
