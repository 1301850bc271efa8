/*
 * Mirrors a native message holding a share permission, a password flag and optional expiry
 * details, and each getter and setter forwards to native code through cppHandle. An instance is
 * either backed by a native object (PTR) or holds its data only in the public fields (VALUE).
 * WrapJObjectToCpp allocates a native object and pushes the public fields into it, wrapping the
 * nested expiry details first. NXPopulateCPPToJObject copies native values back into the fields,
 * recursing into expiry details, then optionally deletes the native object and always drops the
 * handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ProjectLevelNotification_Operation_ExternalShareDetails extends Message { 
	/**
	 * Native object address; it is 0 after the NXType constructor or NXPopulateCPPToJObject, when
	 * no native object is attached.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	/**
	 * The public fields are synced with native state only by WrapJObjectToCpp and
	 * NXPopulateCPPToJObject, never by the getters and setters.
	 */
	public OperationFields_ShareOperationType permission;
	public boolean hasPassword;
	public ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails expiryDetails;

/**
 * Records the mode only; no native object is allocated and cppHandle stays 0 until
 * WrapJObjectToCpp runs.
 */
public ProjectLevelNotification_Operation_ExternalShareDetails(NXType nx) {
	_nxtype = nx;
}
/**
 * Wraps a handle that already exists, such as one returned by a parent's getter, without
 * allocating.
 */
public ProjectLevelNotification_Operation_ExternalShareDetails(nexus.support.NXDatatype nxDatatype){
super();
	cppHandle = nxDatatype.getcppHandle();
	super.setcppHandle(cppHandle);
	}
	public ProjectLevelNotification_Operation_ExternalShareDetails() {
		super();
		cppHandle = init_ProjectLevelNotification_Operation_ExternalShareDetails();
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
	private native long init_ProjectLevelNotification_Operation_ExternalShareDetails();
	public com.zoho.nexus.commonproto.OperationFields_ShareOperationType getpermission() {
		return OperationFields_ShareOperationType.getEnumFromOrdinal(native_getpermission(cppHandle));
	}
	private native int native_getpermission(long cppHandle);
	public boolean gethasPassword() {
		return native_gethasPassword(cppHandle);
	}
	private native boolean native_gethasPassword(long cppHandle);
	public com.zoho.nexus.commonproto.ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails getexpiryDetails() {
		// A zero handle means native holds no expiry details and yields null; any other handle is
		// wrapped in a new Java view without allocating.
		long native_getexpiryDetails = native_getexpiryDetails(cppHandle);
		if (native_getexpiryDetails == 0) {
			return null;
		} else {
		NXDatatype nxDatatype = new NXDatatype(native_getexpiryDetails);
		return new ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails(nxDatatype);
		}
	}
	private native long native_getexpiryDetails(long cppHandle);
	public void setpermission(com.zoho.nexus.commonproto.OperationFields_ShareOperationType permission) {
		native_setpermission(cppHandle, permission.ordinal());
	}
	private native void native_setpermission(long cppHandle, int permission);
	public void sethasPassword(boolean hasPassword) {
		native_sethasPassword(cppHandle, hasPassword);
	}
	private native void native_sethasPassword(long cppHandle, boolean hasPassword);
	public void setexpiryDetails(com.zoho.nexus.commonproto.ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails expiryDetails) {
		// A null argument is sent to native as handle 0.
		long __native_handle = 0L;
		if (expiryDetails != null) {
			__native_handle = expiryDetails.getcppHandle();
		}
		native_setexpiryDetails(cppHandle, __native_handle);
	}
	private native void native_setexpiryDetails(long cppHandle, long expiryDetails);
	public void CopyFrom(com.zoho.nexus.commonproto.ProjectLevelNotification_Operation_ExternalShareDetails __ProjectLevelNotification__Operation__ExternalShareDetails_param) {
		long __native_handle = 0L;
		if (__ProjectLevelNotification__Operation__ExternalShareDetails_param != null) {
			__native_handle = __ProjectLevelNotification__Operation__ExternalShareDetails_param.getcppHandle();
		}
		native_CopyFrom(cppHandle, __native_handle);
	}
	private native void native_CopyFrom(long cppHandle, long __ProjectLevelNotification__Operation__ExternalShareDetails_param);
	public void Clear() {
		native_Clear(cppHandle);
	}
	private native void native_Clear(long cppHandle);
	public boolean has_permission() {
		return native_has_permission(cppHandle);
	}
	private native boolean native_has_permission(long cppHandle);
	public boolean has_haspassword() {
		return native_has_haspassword(cppHandle);
	}
	private native boolean native_has_haspassword(long cppHandle);
	public boolean has_expirydetails() {
		return native_has_expirydetails(cppHandle);
	}
	private native boolean native_has_expirydetails(long cppHandle);
	@Override
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	
	public void WrapJObjectToCpp(){
		_nxtype = NXType.PTR;
		cppHandle = init_ProjectLevelNotification_Operation_ExternalShareDetails();
	// permission is written only when non-null, while the primitive hasPassword is always written,
	// false included.
	if(permission != null)
		setpermission(permission);
		sethasPassword(hasPassword);
	if(expiryDetails != null){
		// The child needs its own native object before setexpiryDetails reads its handle; in the
		// reverse order a VALUE-mode child would pass handle 0.
		expiryDetails.WrapJObjectToCpp();
		setexpiryDetails(expiryDetails);
	}
}
public void NXPopulateCPPToJObject(boolean deleteNative){
		{
		permission = getpermission();
		hasPassword = gethasPassword();
		{
			// If native holds no expiry details, expiryDetails keeps whatever value it already
			// had.
			if(has_expirydetails()){
			expiryDetails = getexpiryDetails();
			// Passing false makes the child skip delete, so at most one delete, on this object's
			// handle, runs here.
			expiryDetails.NXPopulateCPPToJObject(false); 
			}
		}
		}
		// delete reads cppHandle, so it must run before the handle is zeroed below.
		if(deleteNative){
		delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0L;
	}
}
