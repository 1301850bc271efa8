/*
 * Wraps a native widget meta record with one string field, name, passed as a Java String to and
 * from native code. WrapJObjectToCpp creates a native object and sets name when the public field
 * is non-null. NXPopulateCPPToJObject reads name back without a has_name check, optionally deletes
 * the native object, and leaves cppHandle at 0 and the type as VALUE.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class WidgetObject_WidgetMeta extends Message {

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public String name;

	/**
	 * Adopts an existing native object and records the handle in Message too.
	 */
	public WidgetObject_WidgetMeta(NXDatatype jniType) {
		super();
		cppHandle = jniType.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	public WidgetObject_WidgetMeta() 
	{
		super();

		cppHandle = init_WidgetObject_WidgetMeta();
		super.setcppHandle(cppHandle);

	}

	@Override
	public long getcppHandle()
	{
		return cppHandle;
	}

	@Override
	public void setcppHandle(long cppHandle)
	{
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}
	/**
	 * No native object is created, so cppHandle stays 0.
	 */
	public WidgetObject_WidgetMeta(NXType nxtype) {
		super();
		_nxtype = nxtype;
	}

	private native long init_WidgetObject_WidgetMeta();	 

	// name

	public String getname() {
		return native_getname(cppHandle);
	}
	private native String native_getname(long cppHandle);




	// name
	public void setname(String param) {
		native_setname(cppHandle,param);
	}
	private native void native_setname(long cppHandle, String __param);

	public void CopyFrom( WidgetObject_WidgetMeta param) {
		long paramJniHandle = 0;
		if(param != null) {
			paramJniHandle = param.getcppHandle();
		}
		native_CopyFrom(cppHandle,paramJniHandle);
	}
	private native void native_CopyFrom(long cppHandle, long __cppObjHandle);

	public void Clear() {
		native_Clear(cppHandle);
	}
	private native void native_Clear(long cppHandle);

	public boolean has_name() {
		return native_has_name(cppHandle);
	}
	private native boolean native_has_name(long cppHandle);

	@Override
	public void delete()
	{
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	public void WrapJObjectToCpp()
	{
		_nxtype=NXType.PTR;
		// Replaces cppHandle with a new native object; the handle kept by Message is not updated
		// here.
		cppHandle=init_WidgetObject_WidgetMeta();
		if(this.name!=null)
		{
			this.setname(this.name);
		}
	}

	public void NXPopulateCPPToJObject(boolean deletePtr)
	{
		this.name=this.getname();
		if(deletePtr==true)
		{
			this.delete();
		}

		this._nxtype=NXType.VALUE;
		// Native calls made after this receive handle 0.
		this.cppHandle=0;

	}
}
