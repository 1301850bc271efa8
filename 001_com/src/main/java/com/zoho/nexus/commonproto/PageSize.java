/*
 * Wraps a native page-size message holding a width, a height and a measuring unit, reached through
 * a native handle that every accessor forwards to a private native method. WrapJObjectToCpp
 * allocates a new native object and copies the public width, height and unit fields into it.
 * NXPopulateCPPToJObject copies the native values back into those fields, optionally deletes the
 * native object, then drops the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class PageSize extends Message
{

	/**
	 * Handle passed to every native call; it is 0 after NXPopulateCPPToJObject until
	 * WrapJObjectToCpp allocates again.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	/**
	 * Wraps an existing native object whose handle comes from instance; nothing is allocated here.
	 */
	public PageSize(NXDatatype instance)
	{
		this.cppHandle = instance.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	
	/**
	 * Allocates nothing and leaves cppHandle at 0, so the public fields are the only state until
	 * WrapJObjectToCpp runs.
	 */
	public PageSize(NXType nxtype)
	{
		this._nxtype = nxtype;
	}
	
	public PageSize() {
		this.cppHandle = init_PageSize();
		super.setcppHandle(this.cppHandle);
	}

	@Override
	public long getcppHandle()
	{
		return this.cppHandle;
	}
	
	@Override
	public void setcppHandle(long cppHandle)
	{
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	private native long init_PageSize();

	public float getwidth() {
		return native_getwidth(this.cppHandle);
	}

	private native float native_getwidth(long cppHandle); 

	public float getheight() {
		return native_getheight(this.cppHandle);
	}

	private native float native_getheight(long cppHandle); 

	/**
	 * The native integer goes through getEnumFromOrdinal, which gives null when no constant
	 * carries that value.
	 */
	public CommonField_MeasuringUnit getunit() {
		return CommonField_MeasuringUnit.getEnumFromOrdinal(native_getunit(this.cppHandle));
	}

	private native int native_getunit(long cppHandle); 

	public void setwidth(float width) {
		native_setwidth(this.cppHandle, width);
	}

	private native void native_setwidth(long cppHandle, float width); 

	public void setheight(float height) {
		native_setheight(this.cppHandle, height);
	}

	private native void native_setheight(long cppHandle, float height); 

	/**
	 * enumval must not be null, because getOrdinal() is called on it.
	 */
	public void setunit(CommonField_MeasuringUnit enumval) {
		native_setunit(this.cppHandle, enumval.getOrdinal());
	}

	private native void native_setunit(long cppHandle,int enumval); 

	/**
	 * A null source is passed on as handle 0.
	 */
	public void CopyFrom(PageSize other) {
		long otherCppHandle = 0;
		if(other != null){
			otherCppHandle = other.getcppHandle();
		}
		native_CopyFrom(this.cppHandle, otherCppHandle);
	}

	private native void native_CopyFrom(long cppHandle, long otherCppHandle); 

    public void Clear() {
		native_Clear(this.cppHandle);
	}

	private native void native_Clear(long cppHandle);


    public boolean has_width() {
		return native_has_width(this.cppHandle);
	}

	private native boolean native_has_width(long cppHandle);


    public boolean has_height() {
		return native_has_height(this.cppHandle);
	}

	private native boolean native_has_height(long cppHandle);


    public boolean has_unit() {
		return native_has_unit(this.cppHandle);
	}

	private native boolean native_has_unit(long cppHandle);


	@Override
	public void delete() {
		native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);


	public float width;

	public float height;

	public CommonField_MeasuringUnit unit;

	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_PageSize();
		// width and height are always written, 0 included, because float fields cannot be null;
		// unit is written only when set.
		setwidth(this.width);
		setheight(this.height);
		if(this.unit != null)
			setunit(this.unit);
	}

	public void NXPopulateCPPToJObject(boolean deleteMessage)
	{
		// All reads finish before delete(), which hands the same handle to native_delete; the
		// handle is zeroed only afterwards.
		width = getwidth();
		height = getheight();
		unit = getunit();
if(deleteMessage)
{
	delete();
}
		_nxtype = NXType.VALUE;
		cppHandle = 0L;
	}


}
