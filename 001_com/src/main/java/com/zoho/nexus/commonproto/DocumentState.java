/*
 * Wraps a native document-state message: cppHandle holds the native pointer and every accessor
 * forwards to a native method keyed by it. Nested Locus and DocumentState_SingleScreenView
 * messages travel as raw handles, with 0 meaning absent in both directions. WrapJObjectToCpp
 * pushes the public fields into a newly allocated native object, wrapping children first.
 * NXPopulateCPPToJObject pulls native values back into those fields, optionally deletes the native
 * object, and leaves the instance in VALUE mode with a zero handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DocumentState extends Message
{
	/**
	 * Pointer passed to every native_ call; it is 0 after NXPopulateCPPToJObject or when built
	 * from an NXType alone.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	/**
	 * The public fields are only filled in by NXPopulateCPPToJObject and only read by
	 * WrapJObjectToCpp; the getters and setters go straight to native code.
	 */
	public String documentId;
	public DocumentState_ViewMode mode;
	public Locus fullCanvasView;
	public DocumentState_SingleScreenView singleScreenView;

	/**
	 * Adopts an existing native object by handle instead of allocating one, which is how the
	 * nested getters build their results.
	 */
	public DocumentState(NXDatatype dtype) {
	_nxtype = NXType.PTR; cppHandle = dtype.getcppHandle(); super.setcppHandle(cppHandle);
	}
	/**
	 * Allocates nothing and leaves cppHandle at 0, so native accessors need a WrapJObjectToCpp
	 * call first.
	 */
	public DocumentState(NXType nxtype) {
		_nxtype = nxtype;
	}
	public DocumentState()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_DocumentState();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle() { return cppHandle; }
	public void setcppHandle(long hnd) { super.setcppHandle(hnd); cppHandle = hnd; }
	private native long init_DocumentState();

	public String getdocumentId()
	{
		return native_getdocumentId(cppHandle);
	}
	private native String native_getdocumentId(long hnd);
	/**
	 * If the native code matches no constant, getEnumFromOrdinal returns null, so this returns
	 * null too.
	 */
	public DocumentState_ViewMode getmode()
	{
	  return DocumentState_ViewMode.getEnumFromOrdinal(native_getmode(cppHandle));
	}
	private native int native_getmode(long hnd);
	/**
	 * A native handle of 0 gives null; otherwise each call returns a new wrapper around the same
	 * native pointer.
	 */
	public Locus getfullCanvasView()
	{
	  long lnghnd = native_getfullCanvasView(cppHandle);
	  if(lnghnd == 0){
	    return null;
	  }
	  
	  NXDatatype dtype = new NXDatatype(lnghnd);
	  Locus msg = new Locus(dtype);
	  return msg;
	}
	private native long native_getfullCanvasView(long hnd);
	public DocumentState_SingleScreenView getsingleScreenView()
	{
	  long lnghnd = native_getsingleScreenView(cppHandle);
	  if(lnghnd == 0){
	    return null;
	  }
	  
	  NXDatatype dtype = new NXDatatype(lnghnd);
	  DocumentState_SingleScreenView msg = new DocumentState_SingleScreenView(dtype);
	  return msg;
	}
	private native long native_getsingleScreenView(long hnd);
	public void setdocumentId(String documentId)
	{
		native_setdocumentId(cppHandle, documentId);
	}
	private native void native_setdocumentId(long hnd, String documentId);
	public void setmode(DocumentState_ViewMode mode)
	{
	  native_setmode(cppHandle, mode.ordinal());
	}
	private native void native_setmode(long hnd, int mode);
	/**
	 * A null argument is sent as handle 0.
	 */
	public void setfullCanvasView(Locus fullCanvasView)
	{
	  long lnghnd = 0;
	  if(fullCanvasView != null){
	    lnghnd = fullCanvasView.getcppHandle();
	  }
	  native_setfullCanvasView(cppHandle, lnghnd);
	}
	private native void native_setfullCanvasView(long hnd, long fullCanvasView);
	public void setsingleScreenView(DocumentState_SingleScreenView singleScreenView)
	{
	  long lnghnd = 0;
	  if(singleScreenView != null){
	    lnghnd = singleScreenView.getcppHandle();
	  }
	  native_setsingleScreenView(cppHandle, lnghnd);
	}
	private native void native_setsingleScreenView(long hnd, long singleScreenView);
	public void CopyFrom(DocumentState from)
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
	public boolean has_documentid()
	{
		return native_has_documentid(cppHandle);
	}
	private native boolean native_has_documentid(long hnd);
	public boolean has_mode()
	{
		return native_has_mode(cppHandle);
	}
	private native boolean native_has_mode(long hnd);
	public boolean has_fullcanvasview()
	{
		return native_has_fullcanvasview(cppHandle);
	}
	private native boolean native_has_fullcanvasview(long hnd);
	public boolean has_singlescreenview()
	{
		return native_has_singlescreenview(cppHandle);
	}
	private native boolean native_has_singlescreenview(long hnd);
	
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long hnd);

	public void WrapJObjectToCpp()
	{
	  _nxtype = NXType.PTR;
	  // Each call allocates a fresh native object, and null Java fields are skipped, so they stay
	  // unset there.
	  cppHandle = init_DocumentState();
	   if(documentId != null)
	   {
	      setdocumentId(documentId);
	   }
	  if(mode != null)
	  { 
	  	setmode(mode);
	  }
	  if(fullCanvasView != null)
	  {
	  	// The child is wrapped first so its getcppHandle() is non-zero before the setter reads it.
	  	fullCanvasView.WrapJObjectToCpp();
	  	setfullCanvasView(fullCanvasView);
	  }
	  if(singleScreenView != null)
	  {
	  	singleScreenView.WrapJObjectToCpp();
	  	setsingleScreenView(singleScreenView);
	  }
	}
	public void NXPopulateCPPToJObject(boolean arg)
	{
	  documentId = getdocumentId(); 
	  mode = getmode(); 
	  // The has_ guard is needed because the getter returns null when the field is absent, and
	  // calling NXPopulateCPPToJObject on that null would throw.
	  if(has_fullcanvasview())
	 	 {
	 	   fullCanvasView = getfullCanvasView(); 
	 	 	 // false keeps the child from deleting anything; only the outermost call's arg decides
	 	 	 // whether to delete.
	 	 	 fullCanvasView.NXPopulateCPPToJObject(false); 
	 	 }
	  if(has_singlescreenview())
	 	 {
	 	   singleScreenView = getsingleScreenView(); 
	 	 	 singleScreenView.NXPopulateCPPToJObject(false); 
	 	 }
		// With arg false the native object is not deleted here, but this instance stops referring
		// to it either way.
		if(arg)
		{
			delete();
		}
		_nxtype = NXType.VALUE; cppHandle = 0;		
	}
}
