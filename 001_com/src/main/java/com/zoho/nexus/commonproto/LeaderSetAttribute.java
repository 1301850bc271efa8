/*
 * Mirrors a native message holding an AttributeMeta, a repeated list of LeaderAttributeValue and a
 * default value id, reached through cppHandle. The list crosses to native code through a
 * protobuf_array_LeaderAttributeValue wrapper, while the Java side keeps a plain array in value.
 * WrapJObjectToCpp builds a fresh native object from the public fields, and NXPopulateCPPToJObject
 * fills the fields from native state and then zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class LeaderSetAttribute extends Message {
	private long cppHandle;
	
	public LeaderSetAttribute(NXDatatype ref) {
		cppHandle = ref.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	
	public LeaderSetAttribute(NXType _nxt) {
		_nxtype = _nxt;
	}
	
	public LeaderSetAttribute() {
		cppHandle = init_LeaderSetAttribute();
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
	private native long init_LeaderSetAttribute();
	
	public AttributeMeta meta;
	
	public AttributeMeta getmeta() {
		long ptr = native_getmeta(cppHandle);
		if (ptr == 0) return null;
		NXDatatype field = new NXDatatype(ptr);
		return new AttributeMeta(field);
	}
	
	private native long native_getmeta(long cppHandle);
	
	/**
	 * Java-side copy of the repeated field. getvalue and setvalue work on the native array wrapper
	 * instead, so this array changes only during the two bulk passes.
	 */
	public LeaderAttributeValue[] value;
	
	public protobuf_array_LeaderAttributeValue getvalue() {
		long ptr = native_getvalue(cppHandle);
		// Pointer 0 from native code yields null.
		if (ptr == 0) return null;
		NXDatatype field = new NXDatatype(ptr);
		return new protobuf_array_LeaderAttributeValue(field);
	}
	
	private native long native_getvalue(long cppHandle);
	
	public String defaultValueid;
	
	public String getdefaultValueid() {
		return native_getdefaultValueid(cppHandle);
	}
	
	private native String native_getdefaultValueid(long cppHandle);
	
	public void setmeta(AttributeMeta val) {
		long ptr = 0l;
		if (val != null)
			ptr = val.getcppHandle();
		native_setmeta(cppHandle, ptr);
	}
	
	private native void native_setmeta(long cppHandle, long ptr);
	
	public void setvalue(protobuf_array_LeaderAttributeValue val) {
		long ptr = 0l;
		if (val != null)
			ptr = val.getcppHandle();
		native_setvalue(cppHandle, ptr);
	}
	
	private native void native_setvalue(long cppHandle, long ptr);
	
	public void setdefaultValueid(String val) {
		native_setdefaultValueid(cppHandle, val);
	}
	
	private native void native_setdefaultValueid(long cppHandle, String val);
	
	public void CopyFrom(LeaderSetAttribute ref) {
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
	
	public boolean has_meta() {
		return native_has_meta(cppHandle);
	}
	
	private native boolean native_has_meta(long cppHandle);
	
	public boolean has_defaultvalueid() {
		return native_has_defaultvalueid(cppHandle);
	}
	
	private native boolean native_has_defaultvalueid(long cppHandle);
	
	@Override
	public void delete() {
		native_delete(cppHandle);
	}
	
	private native void native_delete(long cppHandle);
	
	public void WrapJObjectToCpp() {
		this._nxtype = NXType.PTR;
		cppHandle = init_LeaderSetAttribute();
		if (meta != null) {
			meta.WrapJObjectToCpp();
			setmeta(meta);
		}
		if (value != null) {
			// The Java array is converted by building a new native array wrapper, filling it from
			// value and attaching it with setvalue.
			protobuf_array_LeaderAttributeValue temp = new protobuf_array_LeaderAttributeValue();
			temp.nxJavaArrayToCPPObject(value);
			setvalue(temp);
		}
		if (defaultValueid != null) {
			setdefaultValueid(defaultValueid);
		}
	}
	
	public void NXPopulateCPPToJObject(boolean isArray) {
		
		// meta is read only when has_meta is true; otherwise the field keeps its earlier value.
		// The child is populated with isArray false, so its native object is not deleted here.
		if (has_meta()) {
			meta = getmeta();
			meta.NXPopulateCPPToJObject(false);
		}
		
		{
			// The repeated field is read without a has check and converted to a Java array by
			// nxCPPObjectToJavaArray.
			value = getvalue().nxCPPObjectToJavaArray(false);
		}
		
		defaultValueid = getdefaultValueid();
		
		if (isArray) {
			delete();
		}
		this._nxtype = NXType.VALUE;
		cppHandle = 0l;
	}	

}
