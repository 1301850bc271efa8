/*
 * Mirrors a native dimension record: a width and height as floats, each with an optional nested
 * scale. Every accessor forwards the handle, which is stored both here and in Message.
 * WrapJObjectToCpp pushes the public fields into a newly allocated native record, wrapping the
 * nested scales first. NXPopulateCPPToJObject reads the record back and zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Dimension extends Message{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	/**
	 * Adopts the handle held by nxdt without allocating a new native record.
	 */
	public Dimension(NXDatatype nxdt){
		this.cppHandle = nxdt.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	/**
	 * Leaves cppHandle at 0 for a Java-side object whose native record is later created by
	 * WrapJObjectToCpp.
	 */
	public Dimension(NXType nxtype) {
		_nxtype = nxtype;
	}public Dimension() {
		cppHandle = init_Dimension();
		super.setcppHandle(cppHandle);
	}
	public long getcppHandle(){
		return this.cppHandle;
	}
	public void setcppHandle(long cppHandle){
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}
	private native long init_Dimension();
	public float getwidth(){
		return native_getwidth(cppHandle);
	}
	private native float native_getwidth(long cppHandle);

	public float getheight(){
		return native_getheight(cppHandle);
	}
	private native float native_getheight(long cppHandle);

	/**
	 * A zero handle means there is no width scale, and null is returned; otherwise the handle is
	 * wrapped in a new scale object. getheightScale works the same way.
	 */
	public Dimension_DimensionScale getwidthScale(){
		long nxcppHandleval = native_getwidthScale(cppHandle);
		if(nxcppHandleval==0) {
			return null;
		}
		NXDatatype fieldObjHandle = new NXDatatype(nxcppHandleval);

		return new Dimension_DimensionScale(fieldObjHandle);

	}
	private native long native_getwidthScale(long cppHandle);

	public Dimension_DimensionScale getheightScale(){
		long nxcppHandleval = native_getheightScale(cppHandle);
		if(nxcppHandleval==0) {
			return null;
		}
		NXDatatype fieldObjHandle = new NXDatatype(nxcppHandleval);

		return new Dimension_DimensionScale(fieldObjHandle);

	}
	private native long native_getheightScale(long cppHandle);

	public void setwidth(float width){
		native_setwidth(cppHandle,width);
	}
	private native void native_setwidth(long cppHandle, float width);

	public void setheight(float height){
		native_setheight(cppHandle,height);
	}
	private native void native_setheight(long cppHandle, float height);

	/**
	 * A null scale is sent as handle 0.
	 */
	public void setwidthScale(Dimension_DimensionScale widthScale){
		long widthScaleObjHandle=0;
		if(widthScale!=null) {
			widthScaleObjHandle = widthScale.getcppHandle();
		}
		native_setwidthScale(cppHandle,widthScaleObjHandle);
	}
	private native void native_setwidthScale(long cppHandle, long widthScaleObjHandle);

	public void setheightScale(Dimension_DimensionScale heightScale){
		long heightScaleObjHandle=0;
		if(heightScale!=null) {
			heightScaleObjHandle = heightScale.getcppHandle();
		}
		native_setheightScale(cppHandle,heightScaleObjHandle);
	}
	private native void native_setheightScale(long cppHandle, long heightScaleObjHandle);

	public void CopyFrom(Dimension  msg){
		long msgHandle=0;
		if(msg!=null) {
			msgHandle = msg.getcppHandle();
		}
		native_CopyFrom(cppHandle,msgHandle);
	}
	private native void native_CopyFrom(long cppHandle,long msgHandle);

	public void Clear(){
		native_Clear(cppHandle);
	}
	private native void native_Clear(long cppHandle);

	public boolean has_width(){
		return native_has_width(cppHandle);
	}
	private native boolean native_has_width(long cppHandle);

	public boolean has_height(){
		return native_has_height(cppHandle);
	}
	private native boolean native_has_height(long cppHandle);

	public boolean has_widthscale(){
		return native_has_widthscale(cppHandle);
	}
	private native boolean native_has_widthscale(long cppHandle);

	public boolean has_heightscale(){
		return native_has_heightscale(cppHandle);
	}
	private native boolean native_has_heightscale(long cppHandle);

	public void delete(){
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	/**
	 * These plain floats default to 0.0f and have no unset state in Java; only has_width and
	 * has_height can tell whether the native field is present.
	 */
	public float width;
	public float height;
	public Dimension_DimensionScale widthScale;
	public Dimension_DimensionScale heightScale;

	/**
	 * Width and height are always written, even when they hold the default. Example: if only width
	 * = 12.5f is set, the native record gets width 12.5 and height 0.0. Each non-null scale is
	 * wrapped before it is set, so that its fresh handle is passed instead of 0.
	 */
	public void WrapJObjectToCpp(){
		this._nxtype = NXType.PTR;
		cppHandle = init_Dimension();
		setwidth(width);
		setheight(height);
		if(widthScale!=null) {
			widthScale.WrapJObjectToCpp();
			setwidthScale(widthScale);
		}
		if(heightScale!=null) {
			heightScale.WrapJObjectToCpp();
			setheightScale(heightScale);
		}
	}

	/**
	 * Reads each scale only when its presence check is true, because the getter returns null
	 * otherwise and the populate call that follows would throw. Nested scales are populated with
	 * false, so only this object's handle may be deleted. cppHandle is then 0.
	 */
	public void NXPopulateCPPToJObject(boolean deleteNative){
		width = getwidth();
		height = getheight();
		if(has_widthscale()){
			widthScale = getwidthScale();
			widthScale.NXPopulateCPPToJObject(false);
		}
		if(has_heightscale()){
			heightScale = getheightScale();
			heightScale.NXPopulateCPPToJObject(false);
		}
		if(deleteNative){
			delete();
		}
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}


}
