/*
 * Wraps a native widget record with string fields widgetId and datafieldId, a nested
 * WidgetObject_WidgetMeta and a WidgetObject_WidgetType value. Strings pass directly through
 * native calls, meta travels as a native handle, and type travels as the int stored in the enum
 * constant. WrapJObjectToCpp pushes each non-null public field into a newly created native object.
 * NXPopulateCPPToJObject copies every field back, reads meta only when has_meta is true,
 * optionally deletes the native object and zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class WidgetObject extends Message {

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public String widgetId;
	public WidgetObject_WidgetMeta meta;
	public WidgetObject_WidgetType type;
	public String datafieldId;

	public WidgetObject(NXDatatype jniType) {
		super();
		cppHandle = jniType.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	public WidgetObject() 
	{
		super();

		cppHandle = init_WidgetObject();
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
	 * No native object is created, so cppHandle stays 0 until WrapJObjectToCpp.
	 */
	public WidgetObject(NXType nxtype) {
		super();
		_nxtype = nxtype;
	}

	private native long init_WidgetObject();	 

	// widgetId

	public String getwidgetId() {
		return native_getwidgetId(cppHandle);
	}
	private native String native_getwidgetId(long cppHandle);



	//protobuf's WidgetObject_WidgetMeta

	public WidgetObject_WidgetMeta getmeta() {
		// Handle 0 gives null; otherwise a new WidgetObject_WidgetMeta wraps the native meta on
		// each call.
		long handle = native_getmeta(cppHandle);
		if(handle == 0) {
			return null;
		}
		WidgetObject_WidgetMeta i = null;
		NXDatatype jniType = new NXDatatype(handle);
		i = new WidgetObject_WidgetMeta(jniType);
		return i;
	}
	private native long native_getmeta(long cppHandle);
	// type

	public WidgetObject_WidgetType gettype() {
		// The native int is widened to long and cast back; getEnumFromOrdinal returns the constant
		// whose stored number matches, or null when none does.
		long handle = native_gettype(cppHandle);
		WidgetObject_WidgetType i;

		i = WidgetObject_WidgetType.getEnumFromOrdinal((int)handle);
		return i;
	}
	private native int native_gettype(long cppHandle);



	// datafieldId

	public String getdatafieldId() {
		return native_getdatafieldId(cppHandle);
	}
	private native String native_getdatafieldId(long cppHandle);




	// widgetId
	public void setwidgetId(String param) {
		native_setwidgetId(cppHandle,param);
	}
	private native void native_setwidgetId(long cppHandle, String __param);

	//protobuf's WidgetObject_WidgetMeta
	public void setmeta(WidgetObject_WidgetMeta param) {
		// A null meta reaches native code as handle 0.
		long paramJniHandle = 0;
		if(param != null) {
			paramJniHandle = param.getcppHandle();
		}
		native_setmeta(cppHandle,paramJniHandle);
	}
	private native void native_setmeta(long cppHandle, long __cppObjHandle);


	// type
	public void settype(WidgetObject_WidgetType param) {
		// Sends the number held by the enum constant, which the enum loads from native code; param
		// is dereferenced, so it must not be null.
		native_settype(cppHandle,param.getOrdinal());
	}
	private native void native_settype(long cppHandle, int __param);


	// datafieldId
	public void setdatafieldId(String param) {
		native_setdatafieldId(cppHandle,param);
	}
	private native void native_setdatafieldId(long cppHandle, String __param);

	public void CopyFrom( WidgetObject param) {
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

	public boolean has_widgetid() {
		return native_has_widgetid(cppHandle);
	}
	private native boolean native_has_widgetid(long cppHandle);

	public boolean has_meta() {
		return native_has_meta(cppHandle);
	}
	private native boolean native_has_meta(long cppHandle);

	public boolean has_type() {
		return native_has_type(cppHandle);
	}
	private native boolean native_has_type(long cppHandle);

	public boolean has_datafieldid() {
		return native_has_datafieldid(cppHandle);
	}
	private native boolean native_has_datafieldid(long cppHandle);

	@Override
	public void delete()
	{
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	public void WrapJObjectToCpp()
	{
		_nxtype=NXType.PTR;
		// Only this class's field is assigned; the handle held by Message is not updated here.
		cppHandle=init_WidgetObject();
		if(this.widgetId!=null)
		{
			this.setwidgetId(this.widgetId);
		}
		if(this.meta!=null)
		{
			// The meta is wrapped first so setmeta has its native handle to attach.
			this.meta.WrapJObjectToCpp();
			this.setmeta(this.meta);	
		}

		if(this.type!=null)
		{
			this.settype(this.type);
		}

		if(this.datafieldId!=null)
		{
			this.setdatafieldId(this.datafieldId);
		}
	}

	public void NXPopulateCPPToJObject(boolean deletePtr)
	{
		// Unlike meta, the string fields and type are read without a has_ check.
		this.widgetId=this.getwidgetId();

		if(this.has_meta())
		{
			this.meta=this.getmeta();
			this.meta.NXPopulateCPPToJObject(false);
		}

		this.type=this.gettype();

		this.datafieldId=this.getdatafieldId();
		if(deletePtr==true)
		{
			this.delete();
		}

		this._nxtype=NXType.VALUE;
		// Handle 0 marks the object as detached from native memory.
		this.cppHandle=0;

	}
}
