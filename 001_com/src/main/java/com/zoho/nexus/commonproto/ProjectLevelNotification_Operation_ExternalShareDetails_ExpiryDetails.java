/*
 * Mirrors native expiry details, a hasExpiryDate flag and an optional nested Time, and each
 * accessor is a native call on cppHandle. WrapJObjectToCpp allocates a native object and writes
 * the fields into it, wrapping expiryTime first. NXPopulateCPPToJObject reads them back, recurses
 * into expiryTime, optionally deletes the native object and clears the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails extends Message { 
	private long cppHandle;
	/**
	 * PTR while backed by a native object; it becomes VALUE once the data has moved into the
	 * public fields.
	 */
	private NXType _nxtype = NXType.PTR;
	public boolean hasExpiryDate;
	public Time expiryTime;

/**
 * No native object is made here; cppHandle stays 0 until WrapJObjectToCpp.
 */
public ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails(NXType nx) {
	_nxtype = nx;
}
public ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails(nexus.support.NXDatatype nxDatatype){
super();
	cppHandle = nxDatatype.getcppHandle();
	super.setcppHandle(cppHandle);
	}
	public ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails() {
		super();
		cppHandle = init_ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails();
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
	private native long init_ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails();
	public boolean gethasExpiryDate() {
		return native_gethasExpiryDate(cppHandle);
	}
	private native boolean native_gethasExpiryDate(long cppHandle);
	public com.zoho.nexus.commonproto.Time getexpiryTime() {
		// Zero means no Time is stored and gives null; any other handle becomes a new Time view
		// over it.
		long native_getexpiryTime = native_getexpiryTime(cppHandle);
		if (native_getexpiryTime == 0) {
			return null;
		} else {
		NXDatatype nxDatatype = new NXDatatype(native_getexpiryTime);
		return new Time(nxDatatype);
		}
	}
	private native long native_getexpiryTime(long cppHandle);
	public void sethasExpiryDate(boolean hasExpiryDate) {
		native_sethasExpiryDate(cppHandle, hasExpiryDate);
	}
	private native void native_sethasExpiryDate(long cppHandle, boolean hasExpiryDate);
	public void setexpiryTime(com.zoho.nexus.commonproto.Time expiryTime) {
		// A null Time is sent as handle 0.
		long __native_handle = 0L;
		if (expiryTime != null) {
			__native_handle = expiryTime.getcppHandle();
		}
		native_setexpiryTime(cppHandle, __native_handle);
	}
	private native void native_setexpiryTime(long cppHandle, long expiryTime);
	public void CopyFrom(com.zoho.nexus.commonproto.ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails __ProjectLevelNotification__Operation__ExternalShareDetails__ExpiryDetails_param) {
		// The source's native handle is passed, so a null source, or one in VALUE mode whose
		// handle is 0, sends 0.
		long __native_handle = 0L;
		if (__ProjectLevelNotification__Operation__ExternalShareDetails__ExpiryDetails_param != null) {
			__native_handle = __ProjectLevelNotification__Operation__ExternalShareDetails__ExpiryDetails_param.getcppHandle();
		}
		native_CopyFrom(cppHandle, __native_handle);
	}
	private native void native_CopyFrom(long cppHandle, long __ProjectLevelNotification__Operation__ExternalShareDetails__ExpiryDetails_param);
	public void Clear() {
		native_Clear(cppHandle);
	}
	private native void native_Clear(long cppHandle);
	public boolean has_hasexpirydate() {
		return native_has_hasexpirydate(cppHandle);
	}
	private native boolean native_has_hasexpirydate(long cppHandle);
	public boolean has_expirytime() {
		return native_has_expirytime(cppHandle);
	}
	private native boolean native_has_expirytime(long cppHandle);
	@Override
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	
	public void WrapJObjectToCpp(){
		_nxtype = NXType.PTR;
		cppHandle = init_ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails();
		// hasExpiryDate is a primitive, so it is always written, false included.
		sethasExpiryDate(hasExpiryDate);
	if(expiryTime != null){
		// Giving expiryTime its native object first means setexpiryTime passes a live handle
		// instead of 0.
		expiryTime.WrapJObjectToCpp();
		setexpiryTime(expiryTime);
	}
}
public void NXPopulateCPPToJObject(boolean deleteNative){
		{
			hasExpiryDate = gethasExpiryDate();
			// Only expiryTime is guarded by a has_ check; when it is absent the field keeps its
			// previous Java value.
			if(has_expirytime()){
			expiryTime = getexpiryTime();
			// false keeps the child from deleting, so only this object's delete call can run.
			expiryTime.NXPopulateCPPToJObject(false); 
			}
		}
		if(deleteNative){
		delete();
		}
		// From here the getters would pass handle 0 to native, so the public fields are the data
		// to read.
		_nxtype = NXType.VALUE;
		cppHandle = 0L;
	}
}
