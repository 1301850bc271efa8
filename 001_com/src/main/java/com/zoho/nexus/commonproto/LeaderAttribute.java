/*
 * Mirrors a native message that holds an AttributeMeta and a LeaderAttributeValue, reached through
 * the handle cppHandle. The get, set and has methods act on the native object at once. The public
 * fields meta and value change only in two bulk passes: WrapJObjectToCpp copies the fields into a
 * new native object, and NXPopulateCPPToJObject copies native state into the fields and then sets
 * the handle to 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class LeaderAttribute extends Message {
	private long cppHandle;
	
	public LeaderAttribute(NXDatatype ref) {
		cppHandle = ref.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	
	/**
	 * Records only the type tag and creates no native object, so cppHandle stays 0 until
	 * WrapJObjectToCpp runs. The initializer of _nxtype runs before this body, so the argument
	 * replaces PTR.
	 */
	public LeaderAttribute(NXType _nxt) {
		_nxtype = _nxt;
	}
	
	public LeaderAttribute() {
		cppHandle = init_LeaderAttribute();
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
	private native long init_LeaderAttribute();
	
	public AttributeMeta meta;
	
	public AttributeMeta getmeta() {
		long ptr = native_getmeta(cppHandle);
		// A 0 pointer from native code becomes null rather than a wrapper around address 0.
		if (ptr == 0) return null;
		NXDatatype field = new NXDatatype(ptr);
		return new AttributeMeta(field);
	}
	
	private native long native_getmeta(long cppHandle);
	
	public LeaderAttributeValue value;
	
	public LeaderAttributeValue getvalue() {
		long ptr = native_getvalue(cppHandle);
		if (ptr == 0) return null;
		NXDatatype field = new NXDatatype(ptr);
		return new LeaderAttributeValue(field);
	}
	
	private native long native_getvalue(long cppHandle);
	
	public void setmeta(AttributeMeta val) {
		long ptr = 0l;
		if (val != null)
			ptr = val.getcppHandle();
		// A null argument is passed on as pointer 0.
		native_setmeta(cppHandle, ptr);
	}
	
	private native void native_setmeta(long cppHandle, long ptr);
	
	public void setvalue(LeaderAttributeValue val) {
		long ptr = 0l;
		if (val != null)
			ptr = val.getcppHandle();
		native_setvalue(cppHandle, ptr);
	}
	
	private native void native_setvalue(long cppHandle, long ptr);
	
	
	public void CopyFrom(LeaderAttribute ref) {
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
	
	public boolean has_value() {
		return native_has_value(cppHandle);
	}
	
	private native boolean native_has_value(long cppHandle);
	
	@Override
	public void delete() {
		native_delete(cppHandle);
	}
	
	private native void native_delete(long cppHandle);
	
	public void WrapJObjectToCpp() {
		this._nxtype = NXType.PTR;
		cppHandle = init_LeaderAttribute();
		// Each child is wrapped before it is set, so the setter reads the child's new handle
		// rather than a stale or zero one.
		if (meta != null) {
			meta.WrapJObjectToCpp();
			setmeta(meta);
		}
		if (value != null) {
			value.WrapJObjectToCpp();
			setvalue(value);
		}
		
	}
	
	public void NXPopulateCPPToJObject(boolean isArray) {
		
		if (has_meta()) {
			meta = getmeta();
			meta.NXPopulateCPPToJObject(false);
		}
		
		if (has_value()) {
			value = getvalue();
			value.NXPopulateCPPToJObject(false);
		}
		
		if (isArray) {
			delete();
		}
		this._nxtype = NXType.VALUE;
		cppHandle = 0l;
	}	

}
