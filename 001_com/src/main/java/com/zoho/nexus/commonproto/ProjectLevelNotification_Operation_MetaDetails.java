/*
 * Mirrors native meta-operation details, an operation type and optional document-status details,
 * reached through cppHandle. Getters and setters call native code directly. WrapJObjectToCpp
 * allocates a native object and writes the non-null public fields, wrapping the nested details
 * first. NXPopulateCPPToJObject reads them back, recursing into the nested details, then
 * optionally deletes the native object and clears the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ProjectLevelNotification_Operation_MetaDetails extends Message { 
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public OperationFields_MetaOperationType type;
	public ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails documentStatusDetails;

/**
 * Records the mode only; cppHandle stays 0, so native-backed calls need WrapJObjectToCpp first.
 */
public ProjectLevelNotification_Operation_MetaDetails(NXType nx) {
	_nxtype = nx;
}
/**
 * Wraps an existing native handle, such as one from a parent's getter, without allocating.
 */
public ProjectLevelNotification_Operation_MetaDetails(nexus.support.NXDatatype nxDatatype){
super();
	cppHandle = nxDatatype.getcppHandle();
	super.setcppHandle(cppHandle);
	}
	public ProjectLevelNotification_Operation_MetaDetails() {
		super();
		cppHandle = init_ProjectLevelNotification_Operation_MetaDetails();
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
	private native long init_ProjectLevelNotification_Operation_MetaDetails();
	public com.zoho.nexus.commonproto.OperationFields_MetaOperationType gettype() {
		return OperationFields_MetaOperationType.getEnumFromOrdinal(native_gettype(cppHandle));
	}
	private native int native_gettype(long cppHandle);
	public com.zoho.nexus.commonproto.ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails getdocumentStatusDetails() {
		long native_getdocumentStatusDetails = native_getdocumentStatusDetails(cppHandle);
		// A zero handle means no document-status details and yields null; other handles are
		// wrapped in a new view without allocating.
		if (native_getdocumentStatusDetails == 0) {
			return null;
		} else {
		NXDatatype nxDatatype = new NXDatatype(native_getdocumentStatusDetails);
		return new ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails(nxDatatype);
		}
	}
	private native long native_getdocumentStatusDetails(long cppHandle);
	public void settype(com.zoho.nexus.commonproto.OperationFields_MetaOperationType type) {
		// Sends the constant's declaration position from ordinal(); a null type throws
		// NullPointerException here.
		native_settype(cppHandle, type.ordinal());
	}
	private native void native_settype(long cppHandle, int type);
	public void setdocumentStatusDetails(com.zoho.nexus.commonproto.ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails documentStatusDetails) {
		// A null argument goes to native as handle 0.
		long __native_handle = 0L;
		if (documentStatusDetails != null) {
			__native_handle = documentStatusDetails.getcppHandle();
		}
		native_setdocumentStatusDetails(cppHandle, __native_handle);
	}
	private native void native_setdocumentStatusDetails(long cppHandle, long documentStatusDetails);
	public void CopyFrom(com.zoho.nexus.commonproto.ProjectLevelNotification_Operation_MetaDetails __ProjectLevelNotification__Operation__MetaDetails_param) {
		// A null source, or one in VALUE mode with handle 0, is sent as 0.
		long __native_handle = 0L;
		if (__ProjectLevelNotification__Operation__MetaDetails_param != null) {
			__native_handle = __ProjectLevelNotification__Operation__MetaDetails_param.getcppHandle();
		}
		native_CopyFrom(cppHandle, __native_handle);
	}
	private native void native_CopyFrom(long cppHandle, long __ProjectLevelNotification__Operation__MetaDetails_param);
	public void Clear() {
		native_Clear(cppHandle);
	}
	private native void native_Clear(long cppHandle);
	public boolean has_type() {
		return native_has_type(cppHandle);
	}
	private native boolean native_has_type(long cppHandle);
	public boolean has_documentstatusdetails() {
		return native_has_documentstatusdetails(cppHandle);
	}
	private native boolean native_has_documentstatusdetails(long cppHandle);
	@Override
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	
	public void WrapJObjectToCpp(){
		_nxtype = NXType.PTR;
		cppHandle = init_ProjectLevelNotification_Operation_MetaDetails();
	// type is written only when non-null, since settype would throw on null.
	if(type != null)
		settype(type);
	if(documentStatusDetails != null){
		// The nested details get a native object before setdocumentStatusDetails reads their
		// handle; otherwise a VALUE-mode child would pass 0.
		documentStatusDetails.WrapJObjectToCpp();
		setdocumentStatusDetails(documentStatusDetails);
	}
}
public void NXPopulateCPPToJObject(boolean deleteNative){
		{
		// type is read with no has_type check, so it is overwritten on every call.
		type = gettype();
		{
			// When absent, documentStatusDetails is set to null.
			documentStatusDetails = null;
			if(has_documentstatusdetails()){
			documentStatusDetails = getdocumentStatusDetails();
			// false makes the child skip delete, so only this object's delete call can run.
			documentStatusDetails.NXPopulateCPPToJObject(false); 
			}
		}
		}
		// delete needs the current cppHandle, so it has to run before the handle is zeroed.
		if(deleteNative){
		delete();
		}
		// After this, getters would pass handle 0 to native, and the data lives only in the public
		// fields.
		_nxtype = NXType.VALUE;
		cppHandle = 0L;
	}
}
