/*
 * Wraps a native color-scheme object through a long handle, exposing id, name and themeId strings,
 * a modified flag and a nested ColorScheme_ColorStyle. Accessors pass cppHandle to native methods.
 * The nested style travels as its own handle and is rewrapped in a new Java object on each read.
 * WrapJObjectToCpp and NXPopulateCPPToJObject copy the public fields to and from a native object,
 * recursing into colorStyle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ColorScheme extends Message {

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public ColorScheme() {
		super();
		cppHandle = init_ColorScheme();
		super.setcppHandle(cppHandle);;
	}

	public long getcppHandle() {
		return cppHandle;
	}
	
	public ColorScheme(NXDatatype pcppObj) 
	{
		super();
		cppHandle = pcppObj.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	/**
	 * No native object is created; cppHandle stays 0 until WrapJObjectToCpp or setcppHandle sets
	 * it.
	 */
	public ColorScheme(NXType type) 
	{
		_nxtype = type;
	}
	
	public void setcppHandle(long handle)
	{
		super.setcppHandle(handle);
		this.cppHandle = handle;
	}
	private native long init_ColorScheme();

	public java.lang.String getid() {
		return native_getid(cppHandle);
	}
 	private native java.lang.String native_getid(long cppHandle);

	public java.lang.String getname() {
		return native_getname(cppHandle);
	}
 	private native java.lang.String native_getname(long cppHandle);

	/**
	 * A 0 handle from native code yields null. Otherwise a new wrapper is built around the
	 * returned handle, so two calls give two Java objects over the same native style.
	 */
	public com.zoho.nexus.shapesproto.ColorScheme_ColorStyle getcolorStyle() {
		long ccppHandle = native_getcolorStyle(cppHandle);
		if(ccppHandle == 0)
			return null;
		NXDatatype vvalue = new NXDatatype(ccppHandle);
		return new com.zoho.nexus.shapesproto.ColorScheme_ColorStyle(vvalue);
	}
 	private native long native_getcolorStyle(long cppHandle);

	public boolean getmodified() {
		return native_getmodified(cppHandle);
	}
 	private native boolean native_getmodified(long cppHandle);

	public java.lang.String getthemeId() {
		return native_getthemeId(cppHandle);
	}
 	private native java.lang.String native_getthemeId(long cppHandle);

	public void setid(java.lang.String v) {
		native_setid(cppHandle, v);
	}
	private native void native_setid(long cppHandle, java.lang.String v);

	public void setname(java.lang.String v) {
		native_setname(cppHandle, v);
	}
	private native void native_setname(long cppHandle, java.lang.String v);

	/**
	 * Passes the style's handle, or 0 for null, so the style needs a native object already;
	 * WrapJObjectToCpp arranges this by wrapping the style first.
	 */
	public void setcolorStyle(com.zoho.nexus.shapesproto.ColorScheme_ColorStyle v) {
		long vcppHandler = 0;
		if(v != null)
		{
			vcppHandler = v.getcppHandle();
		}
		native_setcolorStyle(cppHandle, vcppHandler);
	}
	private native void native_setcolorStyle(long cppHandle, long vcppHandler);

	public void setmodified(boolean v) {
		native_setmodified(cppHandle, v);
	}
	private native void native_setmodified(long cppHandle, boolean v);

	public void setthemeId(java.lang.String v) {
		native_setthemeId(cppHandle, v);
	}
	private native void native_setthemeId(long cppHandle, java.lang.String v);

	public void CopyFrom(com.zoho.nexus.shapesproto.ColorScheme v) {
		long vcppHandler = 0;
		if(v != null)
		{
			vcppHandler = v.getcppHandle();
		}
		native_CopyFrom(cppHandle, vcppHandler);
	}
	private native void native_CopyFrom(long cppHandle, long vcppHandler);

	public void Clear() {
		native_Clear(cppHandle);
	}
	private native void native_Clear(long cppHandle);

	public boolean has_id() {
		return native_has_id(cppHandle);
	}
 	private native boolean native_has_id(long cppHandle);

	public boolean has_name() {
		return native_has_name(cppHandle);
	}
 	private native boolean native_has_name(long cppHandle);

	public boolean has_colorstyle() {
		return native_has_colorstyle(cppHandle);
	}
 	private native boolean native_has_colorstyle(long cppHandle);

	public boolean has_modified() {
		return native_has_modified(cppHandle);
	}
 	private native boolean native_has_modified(long cppHandle);

	public boolean has_themeid() {
		return native_has_themeid(cppHandle);
	}
 	private native boolean native_has_themeid(long cppHandle);

	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	public java.lang.String id ;
	public java.lang.String name ;
	public com.zoho.nexus.shapesproto.ColorScheme_ColorStyle colorStyle ;
	/**
	 * Primitive, so it has no null state, and WrapJObjectToCpp always writes it (false unless
	 * assigned).
	 */
	public boolean modified ;
	public java.lang.String themeId ;

	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_ColorScheme();
		if(id != null)
			setid(id);
		if(name != null)
			setname(name);
		if(colorStyle != null)
		{
			// Wrapping the nested style first gives it a handle before setcolorStyle reads it
			// through getcppHandle.
			colorStyle.WrapJObjectToCpp();
			setcolorStyle(colorStyle);
			
		}


		setmodified(modified);

		if(themeId != null)
			setthemeId(themeId);
	}

	public void NXPopulateCPPToJObject(boolean freeMemory)
	{
		id = getid();

		name = getname();

		// Without this check getcolorStyle would return null and the next line would throw. When
		// the check fails, colorStyle is set to null.
		if (has_colorstyle())
		{
			colorStyle = getcolorStyle();
			// Passing false keeps this call from deleting the nested style's native object; only
			// this object's delete below can run, and only when freeMemory is set.
			colorStyle.NXPopulateCPPToJObject(false);
		}
		else
			colorStyle = null;


		modified = getmodified();

		themeId = getthemeId();

		// Every read is done before the optional delete, and the handle is zeroed afterwards
		// whether or not memory was freed.
		if(freeMemory)
			delete();
		_nxtype = NXType.VALUE;
		cppHandle = 0;	
	}
}
