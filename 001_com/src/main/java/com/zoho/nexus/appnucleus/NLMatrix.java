/*
 * Mirrors a native matrix object with nine float entries, reached through cppHandle. The typed
 * getters and setters go straight to native memory and never touch the public fields, which are
 * only a detached copy filled or consumed in bulk. WrapJObjectToCpp allocates a new native object
 * and pushes the fields into it. NXPopulateCPPToJObject pulls native values into the fields, can
 * free the native object, and then drops the handle.
 */
package com.zoho.nexus.appnucleus;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class NLMatrix   {
    /**
     * Address of the native object, passed to every native_* call as it stands; it becomes 0 after
     * NXPopulateCPPToJObject.
     */
    private long cppHandle;
	/**
	 * WrapJObjectToCpp sets this to PTR, and NXPopulateCPPToJObject sets it to VALUE once the
	 * fields hold the data.
	 */
	private NXType _nxtype = NXType.PTR;

	public float scaleX;
	public float skewX;
	public float transX;
	public float skewY;
	public float scaleY;
	public float transY;
	public float persp0;
	public float persp1;
	public float persp2;

	/**
	 * Adopts an existing native object's handle instead of allocating; the fields stay at 0 until
	 * NXPopulateCPPToJObject copies values in.
	 */
	public NLMatrix(NXDatatype datatype) {
			this.cppHandle = datatype.getcppHandle();
	}

	/**
	 * Records only the type, and cppHandle stays 0, so set the fields and call WrapJObjectToCpp
	 * before using any getter or setter.
	 */
	public NLMatrix(NXType nxtype) {
		this._nxtype = nxtype;
	}
	 
	public NLMatrix(){
		this.cppHandle = init_NLMatrix();
	}
	
	public long getcppHandle() {
		return cppHandle;
	}
	
	public void setcppHandle(long cppHandle){
		this.cppHandle = cppHandle;
	}
	 
	private native long init_NLMatrix();
	
	public float getscaleX() {
		return native_getscaleX(cppHandle);
	}
	
	private native float native_getscaleX(long cppHandle);
	
	public float getskewX() {
		return native_getskewX(cppHandle);
	}
	
	private native float native_getskewX(long cppHandle);
	
	public float gettransX() {
		return native_gettransX(cppHandle);
	}
	
	private native float native_gettransX(long cppHandle);
	
	public float getskewY() {
		return native_getskewY(cppHandle);
	}
	
	private native float native_getskewY(long cppHandle);
	
	public float getscaleY() {
		return native_getscaleY(cppHandle);
	}
	
	private native float native_getscaleY(long cppHandle);
	
	public float gettransY() {
		return native_gettransY(cppHandle);
	}
	
	private native float native_gettransY(long cppHandle);
	
	public float getpersp0() {
		return native_getpersp0(cppHandle);
	}
	
	private native float native_getpersp0(long cppHandle);
	
	public float getpersp1() {
		return native_getpersp1(cppHandle);
	}
	
	private native float native_getpersp1(long cppHandle);
	
	public float getpersp2() {
		return native_getpersp2(cppHandle);
	}
	
	private native float native_getpersp2(long cppHandle);
	
	public void setscaleX(float _scaleX) {
		native_setscaleX(cppHandle,_scaleX);
	}
	
	private native void native_setscaleX(long cppHandle,float _scaleX);
	
	public void setskewX(float _skewX) {
		native_setskewX(cppHandle,_skewX);
	}
	
	private native void native_setskewX(long cppHandle,float _skewX);
	
	public void settransX(float _transX) {
		native_settransX(cppHandle,_transX);
	}
	
	private native void native_settransX(long cppHandle,float _transX);
	
	public void setskewY(float _skewY) {
		native_setskewY(cppHandle,_skewY);
	}
	
	private native void native_setskewY(long cppHandle,float _skewY);
	
	public void setscaleY(float _scaleY) {
		native_setscaleY(cppHandle,_scaleY);
	}
	
	private native void native_setscaleY(long cppHandle,float _scaleY);
	
	public void settransY(float _transY) {
		native_settransY(cppHandle,_transY);
	}
	
	private native void native_settransY(long cppHandle,float _transY);
	
	public void setpersp0(float _persp0) {
		native_setpersp0(cppHandle,_persp0);
	}
	
	private native void native_setpersp0(long cppHandle,float _persp0);
	
	public void setpersp1(float _persp1) {
		native_setpersp1(cppHandle,_persp1);
	}
	
	private native void native_setpersp1(long cppHandle,float _persp1);
	
	public void setpersp2(float _persp2) {
		native_setpersp2(cppHandle,_persp2);
	}
	
	private native void native_setpersp2(long cppHandle,float _persp2);
	
	public void delete(){
		native_delete(cppHandle);
	}
	
	private native void native_delete(long cppHandle);
	
	/**
	 * Replaces cppHandle with a new native allocation and then writes the nine public fields into
	 * it, so later setter calls edit native data, not the fields.
	 */
	public void WrapJObjectToCpp(){
		this._nxtype = NXType.PTR;

		cppHandle = init_NLMatrix();

		setscaleX(this.scaleX);
		setskewX(this.skewX);
		settransX(this.transX);
		setskewY(this.skewY);
		setscaleY(this.scaleY);
		settransY(this.transY);
		setpersp0(this.persp0);
		setpersp1(this.persp1);
		setpersp2(this.persp2);

	}

	/**
	 * Reads all nine values while the handle is still valid, frees the native object only if
	 * delete is true, and zeroes the handle last so delete still receives it; with delete false
	 * the native object is left alone, but this instance no longer holds its address.
	 */
	public void NXPopulateCPPToJObject(boolean delete)
	{

		this.scaleX = getscaleX();
		this.skewX = getskewX();
		this.transX = gettransX();
		this.skewY = getskewY();
		this.scaleY = getscaleY();
		this.transY = gettransY();
		this.persp0 = getpersp0();
		this.persp1 = getpersp1();
		this.persp2 = getpersp2();
		if(delete){
			this.delete();
		}
		this._nxtype = NXType.VALUE;
		cppHandle = 0;
	}
	
}
