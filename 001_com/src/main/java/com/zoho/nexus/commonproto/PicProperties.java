/*
 * Wraps a native picture-properties message with a string key and two nested messages, a
 * PicProperties_Property and a PicProperties_MetaDetails, all reached through a native handle.
 * Nested getters build a fresh wrapper around the handle the native side returns, and nested
 * setters pass the child's handle, or 0 for null. WrapJObjectToCpp and NXPopulateCPPToJObject move
 * the public key, prop and meta fields to and from native form, recursing into the nested
 * messages.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class PicProperties extends Message
{

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public PicProperties(NXDatatype instance)
	{
		this.cppHandle = instance.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	
	public PicProperties(NXType nxtype)
	{
		this._nxtype = nxtype;
	}
	
	public PicProperties() {
		this.cppHandle = init_PicProperties();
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

	private native long init_PicProperties();

	public String getkey() {
		return native_getkey(this.cppHandle);
	}

	private native String native_getkey(long cppHandle); 

	/**
	 * Returns null when the native side reports handle 0; otherwise each call builds a new wrapper
	 * around the returned handle.
	 */
	public PicProperties_Property getprop() {
		long propCppHandle = native_getprop(this.cppHandle);
		return (0L == propCppHandle) ? null : new PicProperties_Property(new NXDatatype(propCppHandle));
	}

	private native long native_getprop(long cppHandle); 

	public PicProperties_MetaDetails getmeta() {
		long metaCppHandle = native_getmeta(this.cppHandle);
		return (0L == metaCppHandle) ? null : new PicProperties_MetaDetails(new NXDatatype(metaCppHandle));
	}

	private native long native_getmeta(long cppHandle); 

	public void setkey(String key) {
		native_setkey(this.cppHandle, key);
	}

	private native void native_setkey(long cppHandle, String key); 

	/**
	 * A null prop is passed as handle 0.
	 */
	public void setprop(PicProperties_Property prop) {
		long propCppHandle = 0;
		if(prop != null){
			propCppHandle = prop.getcppHandle();
		}
		native_setprop(this.cppHandle, propCppHandle);
	}

	private native void native_setprop(long cppHandle, long propCppHandle); 

	public void setmeta(PicProperties_MetaDetails meta) {
		long metaCppHandle = 0;
		if(meta != null){
			metaCppHandle = meta.getcppHandle();
		}
		native_setmeta(this.cppHandle, metaCppHandle);
	}

	private native void native_setmeta(long cppHandle, long metaCppHandle); 

	public void CopyFrom(PicProperties other) {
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


    public boolean has_key() {
		return native_has_key(this.cppHandle);
	}

	private native boolean native_has_key(long cppHandle);


    public boolean has_prop() {
		return native_has_prop(this.cppHandle);
	}

	private native boolean native_has_prop(long cppHandle);


    public boolean has_meta() {
		return native_has_meta(this.cppHandle);
	}

	private native boolean native_has_meta(long cppHandle);


	@Override
	public void delete() {
		native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);


	public String key;

	public PicProperties_Property prop;

	public PicProperties_MetaDetails meta;

	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_PicProperties();
		// Only a non-null key is written; a null key leaves the new native object's key untouched
		// by this method.
		if(this.key != null)
			setkey(this.key);
		if(this.prop != null) {
			// The child must be wrapped before setprop, because setprop reads the child's handle,
			// which the child's WrapJObjectToCpp replaces with a newly allocated one.
			this.prop.WrapJObjectToCpp();
			setprop(this.prop);
		}
		if(this.meta != null) {
			this.meta.WrapJObjectToCpp();
			setmeta(this.meta);
		}
	}

	public void NXPopulateCPPToJObject(boolean deleteMessage)
	{
		key = getkey();
		// Nested fields are read only when the native message reports them present; when absent,
		// prop keeps whatever it held before.
		if(has_prop()){
			prop = getprop();
			// Passing false leaves the child's native object alone, so only this message's
			// delete() runs when deleteMessage is true.
			prop.NXPopulateCPPToJObject(false);
		}
		if(has_meta()){
			meta = getmeta();
			meta.NXPopulateCPPToJObject(false);
		}
if(deleteMessage)
{
	delete();
}
		_nxtype = NXType.VALUE;
		cppHandle = 0L;
	}


}
