/*
 * Mirrors a native message holding a float zoomFactor and a Position leftEdge, reached through
 * cppHandle. Accessors act on the native object at once. WrapJObjectToCpp copies the public fields
 * into a new native object, and NXPopulateCPPToJObject copies native state back into them and then
 * sets the handle to 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Locus extends Message {
	private long cppHandle;
	
	public Locus(NXDatatype ref) {
		cppHandle = ref.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	
	/**
	 * Allocates nothing, so cppHandle is 0 until WrapJObjectToCpp runs.
	 */
	public Locus(NXType _nxt) {
		_nxtype = _nxt;
	}
	
	public Locus() {
		cppHandle = init_Locus();
		super.setcppHandle(cppHandle);
	}
	
	@Override
	public long getcppHandle() { 
		return cppHandle;
	}
	
	@Override
	public void setcppHandle(long handle) {
		super.setcppHandle(handle);
		cppHandle = handle;
	}
	
	private NXType _nxtype = NXType.PTR;
	private native long init_Locus();
	
	public float zoomFactor;
	
	public float getzoomFactor() {
		return native_getzoomFactor(cppHandle);
	}
	
	private native float native_getzoomFactor(long cppHandle);
	
	public Position leftEdge;
	
	public Position getleftEdge() {
		long ptr = native_getleftEdge(cppHandle);
		// Pointer 0 yields null rather than a Position around address 0.
		if (ptr == 0) return null;
		NXDatatype field = new NXDatatype(ptr);
		return new Position(field);
	}
	
	private native long native_getleftEdge(long cppHandle);
	
	public void setzoomFactor(float val) {
		native_setzoomFactor(cppHandle, val);
	}
	
	private native void native_setzoomFactor(long cppHandle, float val);
	
	public void setleftEdge(Position val) {
		long ptr = 0l;
		if (val != null)
			ptr = val.getcppHandle();
		native_setleftEdge(cppHandle, ptr);
	}
	
	private native void native_setleftEdge(long cppHandle, long ptr);
	
	public void CopyFrom(Locus ref) {
		long ptr = 0l;
		if (ref != null)
			ptr = ref.getcppHandle();
		native_CopyFrom(cppHandle, ptr);
	}
	
	private native void native_CopyFrom(long cppHandle, long ptr);
	
	public void Clear() {
		native_Clear(cppHandle);
	}
	
	private native void native_Clear(long cppHandle);
	
	public boolean has_zoomfactor() {
		return native_has_zoomfactor(cppHandle);
	}
	
	private native boolean native_has_zoomfactor(long cppHandle);
	
	public boolean has_leftedge() {
		return native_has_leftedge(cppHandle);
	}
	
	private native boolean native_has_leftedge(long cppHandle);
	
	@Override
	public void delete() {
		native_delete(cppHandle);
	}
	
	private native void native_delete(long cppHandle);
	
	public void WrapJObjectToCpp() {
		this._nxtype = NXType.PTR;
		cppHandle = init_Locus();
		// A float has no null state, so zoomFactor is always written, 0.0f included.
		setzoomFactor(zoomFactor);
		if (leftEdge != null) {
			// leftEdge gets its own native object first, so setleftEdge reads its new handle.
			leftEdge.WrapJObjectToCpp();
			setleftEdge(leftEdge);
		}
		
	}
	
	public void NXPopulateCPPToJObject(boolean isArray) {
		
		// zoomFactor is read with no has check. leftEdge is read only when has_leftedge is true
		// and otherwise keeps its previous value.
		zoomFactor = getzoomFactor();
		
		if (has_leftedge()) {
			leftEdge = getleftEdge();
			leftEdge.NXPopulateCPPToJObject(false);
		}
		
		if (isArray) {
			delete();
		}
		this._nxtype = NXType.VALUE;
		cppHandle = 0l;
	}	

}
