/*
 * Mirrors a native mention made of a nested associated object and a content string, reached
 * through cppHandle. Getters and setters call native code directly. WrapJObjectToCpp builds a
 * native object from the public fields, wrapping association first. NXPopulateCPPToJObject copies
 * the native values back, recursing into association, then can delete the native object and always
 * drops the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ProjectLevelNotification_Operation_MentionDetails extends Message { 
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public ProjectLevelNotification_Operation_MentionDetails_AssociatedObject association;
	public String content;

/**
 * Only sets the mode; cppHandle stays 0 until WrapJObjectToCpp allocates.
 */
public ProjectLevelNotification_Operation_MentionDetails(NXType nx) {
	_nxtype = nx;
}
public ProjectLevelNotification_Operation_MentionDetails(nexus.support.NXDatatype nxDatatype){
super();
	cppHandle = nxDatatype.getcppHandle();
	super.setcppHandle(cppHandle);
	}
	public ProjectLevelNotification_Operation_MentionDetails() {
		super();
		cppHandle = init_ProjectLevelNotification_Operation_MentionDetails();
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
	private native long init_ProjectLevelNotification_Operation_MentionDetails();
	public com.zoho.nexus.commonproto.ProjectLevelNotification_Operation_MentionDetails_AssociatedObject getassociation() {
		// 0 from native means no association and gives null; any other handle becomes a new Java
		// view over that native child.
		long native_getassociation = native_getassociation(cppHandle);
		if (native_getassociation == 0) {
			return null;
		} else {
		NXDatatype nxDatatype = new NXDatatype(native_getassociation);
		return new ProjectLevelNotification_Operation_MentionDetails_AssociatedObject(nxDatatype);
		}
	}
	private native long native_getassociation(long cppHandle);
	public String getcontent() {
		return native_getcontent(cppHandle);
	}
	private native String native_getcontent(long cppHandle);
	public void setassociation(com.zoho.nexus.commonproto.ProjectLevelNotification_Operation_MentionDetails_AssociatedObject association) {
		// Passing null sends handle 0 to native.
		long __native_handle = 0L;
		if (association != null) {
			__native_handle = association.getcppHandle();
		}
		native_setassociation(cppHandle, __native_handle);
	}
	private native void native_setassociation(long cppHandle, long association);
	public void setcontent(String content) {
		native_setcontent(cppHandle, content);
	}
	private native void native_setcontent(long cppHandle, String content);
	public void CopyFrom(com.zoho.nexus.commonproto.ProjectLevelNotification_Operation_MentionDetails __ProjectLevelNotification__Operation__MentionDetails_param) {
		long __native_handle = 0L;
		if (__ProjectLevelNotification__Operation__MentionDetails_param != null) {
			__native_handle = __ProjectLevelNotification__Operation__MentionDetails_param.getcppHandle();
		}
		native_CopyFrom(cppHandle, __native_handle);
	}
	private native void native_CopyFrom(long cppHandle, long __ProjectLevelNotification__Operation__MentionDetails_param);
	public void Clear() {
		native_Clear(cppHandle);
	}
	private native void native_Clear(long cppHandle);
	public boolean has_association() {
		return native_has_association(cppHandle);
	}
	private native boolean native_has_association(long cppHandle);
	public boolean has_content() {
		return native_has_content(cppHandle);
	}
	private native boolean native_has_content(long cppHandle);
	@Override
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	
	public void WrapJObjectToCpp(){
		_nxtype = NXType.PTR;
		cppHandle = init_ProjectLevelNotification_Operation_MentionDetails();
	if(association != null){
		// association is wrapped before setassociation so the handle passed is its new native one,
		// not the 0 left by an earlier NXPopulateCPPToJObject.
		association.WrapJObjectToCpp();
		setassociation(association);
	}
	// content is written only when non-null, so a null field leaves the freshly allocated native
	// value as it is.
	if(content != null)
		setcontent(content);
}
public void NXPopulateCPPToJObject(boolean deleteNative){
		{
			// With no association on the native side, the Java field keeps its previous value.
			if(has_association()){
			association = getassociation();
			association.NXPopulateCPPToJObject(false); 
			}
		}
		{
			// content is read with no has_content check, unlike association, so it is overwritten
			// on every call.
			content = getcontent();
		}
		// delete reads cppHandle, so it must come before the handle is zeroed.
		if(deleteNative){
		delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0L;
	}
}
