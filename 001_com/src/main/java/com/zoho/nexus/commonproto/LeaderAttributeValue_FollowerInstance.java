/*
 * Mirrors a native record holding one string, instanceId, reached through cppHandle.
 * WrapJObjectToCpp copies the field into a new native object, and NXPopulateCPPToJObject copies it
 * back and then sets the handle to 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class LeaderAttributeValue_FollowerInstance extends Message {
	private long cppHandle;
	
	public LeaderAttributeValue_FollowerInstance(NXDatatype ref) {
		cppHandle = ref.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	
	/**
	 * No native object is created here, so cppHandle is 0 until WrapJObjectToCpp runs.
	 */
	public LeaderAttributeValue_FollowerInstance(NXType _nxt) {
		_nxtype = _nxt;
	}
	
	public LeaderAttributeValue_FollowerInstance() {
		cppHandle = init_LeaderAttributeValue_FollowerInstance();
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
	private native long init_LeaderAttributeValue_FollowerInstance();
	
	public String instanceId;
	
	public String getinstanceId() {
		return native_getinstanceId(cppHandle);
	}
	
	private native String native_getinstanceId(long cppHandle);
	
	public void setinstanceId(String val) {
		native_setinstanceId(cppHandle, val);
	}
	
	private native void native_setinstanceId(long cppHandle, String val);
	
	public void CopyFrom(LeaderAttributeValue_FollowerInstance ref) {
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
	
	public boolean has_instanceid() {
		return native_has_instanceid(cppHandle);
	}
	
	private native boolean native_has_instanceid(long cppHandle);
	
	@Override
	public void delete() {
		native_delete(cppHandle);
	}
	
	private native void native_delete(long cppHandle);
	
	public void WrapJObjectToCpp() {
		this._nxtype = NXType.PTR;
		cppHandle = init_LeaderAttributeValue_FollowerInstance();
		// A null instanceId is not written, leaving the fresh native field as created.
		if (instanceId != null) {
			setinstanceId(instanceId);
		}
	}
	
	public void NXPopulateCPPToJObject(boolean isArray) {
		
		// Read unconditionally; has_instanceid is not consulted.
		instanceId = getinstanceId();
		
		// With isArray true the native object is deleted. Either way the handle is then zeroed, so
		// later accessor calls pass 0 until WrapJObjectToCpp runs again.
		if (isArray) {
			delete();
		}
		this._nxtype = NXType.VALUE;
		cppHandle = 0l;
	}	

}
