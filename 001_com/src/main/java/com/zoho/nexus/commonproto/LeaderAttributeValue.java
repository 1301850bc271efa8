/*
 * Mirrors a native value record holding an id, a hidden flag, text, an optional FollowerInstance
 * and a boolean, reached through cppHandle. Accessors call native code on that handle at once. The
 * public fields are read only by WrapJObjectToCpp, which builds a new native object from them, and
 * filled only by NXPopulateCPPToJObject, which copies native state into them and then sets the
 * handle to 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class LeaderAttributeValue extends Message {
	private long cppHandle;
	
	public LeaderAttributeValue(NXDatatype ref) {
		cppHandle = ref.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	
	/**
	 * Sets only the type tag and allocates nothing, so cppHandle is 0 until WrapJObjectToCpp
	 * assigns one.
	 */
	public LeaderAttributeValue(NXType _nxt) {
		_nxtype = _nxt;
	}
	
	public LeaderAttributeValue() {
		cppHandle = init_LeaderAttributeValue();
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
	private native long init_LeaderAttributeValue();
	
	public String valueid;
	
	public String getvalueid() {
		return native_getvalueid(cppHandle);
	}
	
	private native String native_getvalueid(long cppHandle);
	
	public boolean hidden;
	
	public boolean gethidden() {
		return native_gethidden(cppHandle);
	}
	
	private native boolean native_gethidden(long cppHandle);
	
	public String text;
	
	public String gettext() {
		return native_gettext(cppHandle);
	}
	
	private native String native_gettext(long cppHandle);
	
	public LeaderAttributeValue_FollowerInstance instance;
	
	public LeaderAttributeValue_FollowerInstance getinstance() {
		long ptr = native_getinstance(cppHandle);
		// Pointer 0 yields null instead of a wrapper.
		if (ptr == 0) return null;
		NXDatatype field = new NXDatatype(ptr);
		return new LeaderAttributeValue_FollowerInstance(field);
	}
	
	private native long native_getinstance(long cppHandle);
	
	public boolean boolValue;
	
	public boolean getboolValue() {
		return native_getboolValue(cppHandle);
	}
	
	private native boolean native_getboolValue(long cppHandle);
	
	public void setvalueid(String val) {
		native_setvalueid(cppHandle, val);
	}
	
	private native void native_setvalueid(long cppHandle, String val);
	
	public void sethidden(boolean val) {
		native_sethidden(cppHandle, val);
	}
	
	private native void native_sethidden(long cppHandle, boolean val);
	
	public void settext(String val) {
		native_settext(cppHandle, val);
	}
	
	private native void native_settext(long cppHandle, String val);
	
	public void setinstance(LeaderAttributeValue_FollowerInstance val) {
		long ptr = 0l;
		if (val != null)
			ptr = val.getcppHandle();
		native_setinstance(cppHandle, ptr);
	}
	
	private native void native_setinstance(long cppHandle, long ptr);
	
	public void setboolValue(boolean val) {
		native_setboolValue(cppHandle, val);
	}
	
	private native void native_setboolValue(long cppHandle, boolean val);
	
	public void CopyFrom(LeaderAttributeValue ref) {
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
	
	public boolean has_valueid() {
		return native_has_valueid(cppHandle);
	}
	
	private native boolean native_has_valueid(long cppHandle);
	
	public boolean has_hidden() {
		return native_has_hidden(cppHandle);
	}
	
	private native boolean native_has_hidden(long cppHandle);
	
	public boolean has_text() {
		return native_has_text(cppHandle);
	}
	
	private native boolean native_has_text(long cppHandle);
	
	public boolean has_instance() {
		return native_has_instance(cppHandle);
	}
	
	private native boolean native_has_instance(long cppHandle);
	
	public boolean has_boolvalue() {
		return native_has_boolvalue(cppHandle);
	}
	
	private native boolean native_has_boolvalue(long cppHandle);
	
	@Override
	public void delete() {
		native_delete(cppHandle);
	}
	
	private native void native_delete(long cppHandle);
	
	public void WrapJObjectToCpp() {
		this._nxtype = NXType.PTR;
		cppHandle = init_LeaderAttributeValue();
		// Strings are written only when non-null, so a null Java field leaves that native field as
		// the new object was created. The primitives hidden and boolValue are always written,
		// false included, since they have no null state.
		if (valueid != null) {
			setvalueid(valueid);
		}
		sethidden(hidden);
		if (text != null) {
			settext(text);
		}
		// The child gets its own native object first, so setinstance reads a live handle.
		if (instance != null) {
			instance.WrapJObjectToCpp();
			setinstance(instance);
		}
		setboolValue(boolValue);
		
	}
	
	public void NXPopulateCPPToJObject(boolean isArray) {
		
		// Scalars are read without a has check. The instance field is read only when has_instance
		// is true; otherwise it keeps whatever it held before.
		valueid = getvalueid();
		
		hidden = gethidden();
		
		text = gettext();
		
		if (has_instance()) {
			instance = getinstance();
			instance.NXPopulateCPPToJObject(false);
		}
		
		boolValue = getboolValue();
		
		// With isArray true the native object is deleted before the handle is dropped. The child
		// above is populated with false, so its native object is not deleted there.
		if (isArray) {
			delete();
		}
		this._nxtype = NXType.VALUE;
		cppHandle = 0l;
	}	

}
