/*
 * Mirrors the native object a mention is attached to: three strings and a type enum reached
 * through cppHandle. Unlike its siblings it tracks ownsHandle, which marks a native object made by
 * the no-argument constructor so WrapJObjectToCpp can free it before allocating a replacement.
 * WrapJObjectToCpp writes the non-null public fields into native storage. NXPopulateCPPToJObject
 * reads all four back, optionally deletes the native object and clears the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ProjectLevelNotification_Operation_MentionDetails_AssociatedObject extends Message { 
	private long cppHandle;
	/**
	 * True only after the no-argument constructor; the other constructors, setcppHandle and
	 * WrapJObjectToCpp leave it false.
	 */
	private boolean ownsHandle;
	private NXType _nxtype = NXType.PTR;
	public String objectId;
	public String frameId;
	public String objectName;
	public ProjectLevelNotification_Operation_MentionDetails_AssociationObjectType objectType;

public ProjectLevelNotification_Operation_MentionDetails_AssociatedObject(NXType nx) {
	_nxtype = nx;
}
public ProjectLevelNotification_Operation_MentionDetails_AssociatedObject(nexus.support.NXDatatype nxDatatype){
super();
	cppHandle = nxDatatype.getcppHandle();
	// The base setter is called, not the override, and ownsHandle keeps its default false for this
	// borrowed handle.
	super.setcppHandle(cppHandle);
	}
	public ProjectLevelNotification_Operation_MentionDetails_AssociatedObject() {
		super();
		cppHandle = init_ProjectLevelNotification_Operation_MentionDetails_AssociatedObject();
		ownsHandle = true;
		// Using the base setter here keeps the override from resetting ownsHandle to false.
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
		// A handle set from outside is treated as borrowed, so WrapJObjectToCpp will not delete
		// it.
		ownsHandle = false;
	}
	private native long init_ProjectLevelNotification_Operation_MentionDetails_AssociatedObject();
	public String getobjectId() {
		return native_getobjectId(cppHandle);
	}
	private native String native_getobjectId(long cppHandle);
	public String getframeId() {
		return native_getframeId(cppHandle);
	}
	private native String native_getframeId(long cppHandle);
	public String getobjectName() {
		return native_getobjectName(cppHandle);
	}
	private native String native_getobjectName(long cppHandle);
	public com.zoho.nexus.commonproto.ProjectLevelNotification_Operation_MentionDetails_AssociationObjectType getobjectType() {
		// getEnumFromOrdinal compares the native integer with each constant's native value and
		// gives null when none matches.
		return ProjectLevelNotification_Operation_MentionDetails_AssociationObjectType.getEnumFromOrdinal(native_getobjectType(cppHandle));
	}
	private native int native_getobjectType(long cppHandle);
	public void setobjectId(String objectId) {
		native_setobjectId(cppHandle, objectId);
	}
	private native void native_setobjectId(long cppHandle, String objectId);
	public void setframeId(String frameId) {
		native_setframeId(cppHandle, frameId);
	}
	private native void native_setframeId(long cppHandle, String frameId);
	public void setobjectName(String objectName) {
		native_setobjectName(cppHandle, objectName);
	}
	private native void native_setobjectName(long cppHandle, String objectName);
	public void setobjectType(com.zoho.nexus.commonproto.ProjectLevelNotification_Operation_MentionDetails_AssociationObjectType objectType) {
		// Sends the native value from getOrdinal, the same value getobjectType maps back; a null
		// objectType throws NullPointerException, which is why WrapJObjectToCpp checks for null.
		native_setobjectType(cppHandle, objectType.getOrdinal());
	}
	private native void native_setobjectType(long cppHandle, int objectType);
	public void CopyFrom(com.zoho.nexus.commonproto.ProjectLevelNotification_Operation_MentionDetails_AssociatedObject __ProjectLevelNotification__Operation__MentionDetails__AssociatedObject_param) {
		long __native_handle = 0L;
		if (__ProjectLevelNotification__Operation__MentionDetails__AssociatedObject_param != null) {
			__native_handle = __ProjectLevelNotification__Operation__MentionDetails__AssociatedObject_param.getcppHandle();
		}
		// A null source is sent as handle 0.
		native_CopyFrom(cppHandle, __native_handle);
	}
	private native void native_CopyFrom(long cppHandle, long __ProjectLevelNotification__Operation__MentionDetails__AssociatedObject_param);
	public void Clear() {
		native_Clear(cppHandle);
	}
	private native void native_Clear(long cppHandle);
	public boolean has_objectid() {
		return native_has_objectid(cppHandle);
	}
	private native boolean native_has_objectid(long cppHandle);
	public boolean has_frameid() {
		return native_has_frameid(cppHandle);
	}
	private native boolean native_has_frameid(long cppHandle);
	public boolean has_objectname() {
		return native_has_objectname(cppHandle);
	}
	private native boolean native_has_objectname(long cppHandle);
	public boolean has_objecttype() {
		return native_has_objecttype(cppHandle);
	}
	private native boolean native_has_objecttype(long cppHandle);
	@Override
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	
	public void WrapJObjectToCpp(){
		_nxtype = NXType.PTR;
		// Allocates a new native object; the one the no-argument constructor allocated is deleted
		// first. A handle made here is left alone later, as it may have been handed to a parent.
		if (ownsHandle && cppHandle != 0L)
			delete();
		cppHandle = init_ProjectLevelNotification_Operation_MentionDetails_AssociatedObject();
		ownsHandle = false;
	if(objectId != null)
		setobjectId(objectId);
	if(frameId != null)
		setframeId(frameId);
	if(objectName != null)
		setobjectName(objectName);
	if(objectType != null)
		setobjectType(objectType);
}
public void NXPopulateCPPToJObject(boolean deleteNative){
		{
			// All four fields are read with no has_ checks, so each one is overwritten on every
			// call.
			objectId = getobjectId();
		}
		{
			frameId = getframeId();
		}
		{
			objectName = getobjectName();
		}
		{
			objectType = getobjectType();
		}
		// delete uses cppHandle, so it runs before the handle is zeroed.
		if(deleteNative){
		delete();
		}
		_nxtype = NXType.VALUE;
		// ownsHandle is left as it is, but with cppHandle now 0 a later WrapJObjectToCpp skips its
		// delete, because the check needs a non-zero handle.
		cppHandle = 0L;
	}
}
