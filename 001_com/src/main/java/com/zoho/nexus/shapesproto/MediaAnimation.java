/*
 * MediaAnimation wraps a native object holding a single enum field, type, reached through the
 * handle in cppHandle. WrapJObjectToCpp creates a new native object and copies the public type
 * field into it when set; NXPopulateCPPToJObject reads it back, optionally deletes the native
 * object, and then clears the handle so the instance holds only the Java value.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class MediaAnimation extends Message{

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public MediaAnimation(NXDatatype datatype) {
		cppHandle = datatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	/**
	 * Allocates nothing, leaving cppHandle at 0 until WrapJObjectToCpp creates a native object.
	 */
	public MediaAnimation(NXType type)
	{
		_nxtype = type;												   
	}
	public MediaAnimation()
	{
		cppHandle = this.init_MediaAnimation();
		super.setcppHandle(cppHandle);
	}

	@Override
	public long getcppHandle() {
		return cppHandle;
	}

	@Override
	public void setcppHandle(long cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	private native long init_MediaAnimation();

	/**
	 * Returns null when the native int matches no constant.
	 */
	public MediaAnimation_MediaAnimationType gettype()
	{
		return MediaAnimation_MediaAnimationType.getEnumFromOrdinal(this.native_gettype(cppHandle));
	} 

	private native int native_gettype(long cppHandle);

	/**
	 * A null argument throws NullPointerException at d.ordinal().
	 */
	public void settype(MediaAnimation_MediaAnimationType d)
	{
		this.native_settype(cppHandle,d.ordinal()); 
	} 

	private native void native_settype(long cppHandle, int  d);

	public void CopyFrom(MediaAnimation d)
	{
		long nobj = 0;
		if(d != null) {
			nobj = d.getcppHandle();
		} 
		this.native_CopyFrom(cppHandle, nobj);
	} 
	private native void native_CopyFrom(long cppHandle,long to);

	public void Clear()
	{
		this.native_Clear(cppHandle); 
	} 
	private native void native_Clear(long cppHandle);

	public boolean has_type()
	{
		return this.native_has_type(cppHandle);
	} 
	private native boolean native_has_type(long cppHandle); 

	public void delete()
	{
		this.native_delete(cppHandle); 
	} 
	private native void native_delete(long cppHandle);
	public MediaAnimation_MediaAnimationType type;
	public void WrapJObjectToCpp(){
		_nxtype = NXType.PTR;
		cppHandle = this.init_MediaAnimation();
		if(type != null)
			this.settype(type);
		}
	/**
	 * Deleting happens before the handle is set to 0 because delete sends the current handle.
	 */
	public void NXPopulateCPPToJObject(boolean inDeleteOnCleanup){
		type = this.gettype();
		if(inDeleteOnCleanup)delete();
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}

}
