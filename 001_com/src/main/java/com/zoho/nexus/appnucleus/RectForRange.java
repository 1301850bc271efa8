/*
 * Mirrors a native record that pairs a GLRect with an actual start index and an actual end index,
 * reached through cppHandle. The integer fields cross the boundary directly, but the rect travels
 * as its own native object. getrect wraps the returned pointer in a GLRect and populates it, and
 * setrect wraps a Java GLRect first and passes its handle.
 */
package com.zoho.nexus.appnucleus;

import com.zoho.nexus.shapespainter.GLRect;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class RectForRange   {
    private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public GLRect rect;
	public int actualStartIndex;
	public int actualEndIndex;

	public RectForRange(NXDatatype datatype) {
			this.cppHandle = datatype.getcppHandle();
	}

	public RectForRange(NXType nxtype) {
		this._nxtype = nxtype;
	}
	 
	public RectForRange(){
		this.cppHandle = init_RectForRange();
	}
	
	public long getcppHandle() {
		return cppHandle;
	}
	
	public void setcppHandle(long cppHandle){
		this.cppHandle = cppHandle;
	}
	 
	private native long init_RectForRange();
	
	/**
	 * A zero pointer from native code means there is no rect and yields null; otherwise a new
	 * GLRect is built on that pointer and filled through NXPopulateCPPToJObject(true) before it is
	 * returned.
	 */
	public GLRect getrect() {
		long _rect = native_getrect(cppHandle);
		if(_rect == 0) {
			return null;
		} else {
			NXDatatype nxrect = new NXDatatype(_rect);
			GLRect getnxrect = new GLRect(nxrect);
			getnxrect.NXPopulateCPPToJObject(true);
			return getnxrect;
		}
	}
	
	private native long native_getrect(long cppHandle);
	
	public int getactualStartIndex() {
		return native_getactualStartIndex(cppHandle);
	}
	
	private native int native_getactualStartIndex(long cppHandle);
	
	public int getactualEndIndex() {
		return native_getactualEndIndex(cppHandle);
	}
	
	private native int native_getactualEndIndex(long cppHandle);
	
	/**
	 * A null argument sends handle 0 to native code; a non-null rect is wrapped into native memory
	 * first so that its handle can be passed.
	 */
	public void setrect(GLRect _rect) {
		long _rectV = 0;
		if(_rect != null) {
			_rect.WrapJObjectToCpp();
			_rectV = _rect.getcppHandle();
		}

		native_setrect(cppHandle,_rectV);
	}
	
	private native void native_setrect(long cppHandle,long _rect);
	
	public void setactualStartIndex(int _actualStartIndex) {
		native_setactualStartIndex(cppHandle,_actualStartIndex);
	}
	
	private native void native_setactualStartIndex(long cppHandle,int _actualStartIndex);
	
	public void setactualEndIndex(int _actualEndIndex) {
		native_setactualEndIndex(cppHandle,_actualEndIndex);
	}
	
	private native void native_setactualEndIndex(long cppHandle,int _actualEndIndex);
	
	public void delete(){
		native_delete(cppHandle);
	}
	
	private native void native_delete(long cppHandle);
	
	public void WrapJObjectToCpp(){
		this._nxtype = NXType.PTR;

		cppHandle = init_RectForRange();

		// A null rect is skipped, so the native record keeps whatever init_RectForRange set up
		// instead of receiving 0.
		if(this.rect != null){
			setrect(this.rect);
		}
		setactualStartIndex(this.actualStartIndex);
		setactualEndIndex(this.actualEndIndex);

	}

	/**
	 * The fields are read before delete because each getter passes cppHandle to native code.
	 */
	public void NXPopulateCPPToJObject(boolean delete)
	{

		this.rect = getrect();
		this.actualStartIndex = getactualStartIndex();
		this.actualEndIndex = getactualEndIndex();
		if(delete){
			this.delete();
		}
		this._nxtype = NXType.VALUE;
		cppHandle = 0;
	}
	
}
