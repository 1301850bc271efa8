/*
 * Wraps a native follower-template message holding a template type enum and an optional
 * follows-template sub-message, and forwards cppHandle to a native method on every access. The
 * sub-message getter turns a 0 pointer into null, and the public fields mirror the native data.
 * WrapJObjectToCpp builds a new native object from the non-null fields, children first.
 * NXPopulateCPPToJObject reads the data back, optionally deletes the native object and detaches
 * the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ElementCategory_ElementFollower_FollowerTemplate extends Message {
	
	/*
	 * This is C++ handle
	 */
	
	private long cppHandle;
	
	/**
	 * Takes over the handle of a native object that already exists, as getfollowerTemplate in the
	 * follower wrapper does, without allocating a new one.
	 */
	public ElementCategory_ElementFollower_FollowerTemplate(NXDatatype obj) {
		this.cppHandle = obj.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	private NXType _nxtype = NXType.PTR;
	
	public ElementCategory_ElementFollower_FollowerTemplate(NXType nxtype) {
		this._nxtype = nxtype;
	}
	public ElementCategory_ElementFollower_FollowerTemplate() {
		this.cppHandle = init_ElementCategory_ElementFollower_FollowerTemplate();
		super.setcppHandle(cppHandle);
	}
	
	// Basic methods
	@Override
	public long getcppHandle(){
	    return cppHandle;
	}
	
	@Override
	public void setcppHandle(long handle){
	    super.setcppHandle(handle);
	    cppHandle = handle;
	}
	
	// Native methods
	private native long init_ElementCategory_ElementFollower_FollowerTemplate();

	
	// Getters
	public ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType gettemplateType() {
		// The result goes through getEnumFromOrdinal, so null comes back when no constant carries
		// the native integer.
		return ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType.getEnumFromOrdinal(native_gettemplateType(cppHandle));
	}
	private native int native_gettemplateType(long ptr);
	public ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate getfollowsTemplate() {
		long ptr = native_getfollowsTemplate(cppHandle);
		// A 0 pointer means no follows-template is set, so null is returned.
		if(ptr == 0) {
			return null;
		}
		NXDatatype data = new NXDatatype(ptr);
		return new ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate(data);
	}
	private native long native_getfollowsTemplate(long ptr);
	
	// Setters
	public void settemplateType(ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType v){
	    // Sends getOrdinal(), the value the enum loaded from native code, which is the same kind
	    // of value gettemplateType reads back. v must be non-null.
	    native_settemplateType(cppHandle, v.getOrdinal());
	}
	private native void native_settemplateType(long ptr, int v);
	public void setfollowsTemplate(ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate v){
		// Null is sent as handle 0, and a non-null v passes whatever handle it holds at the
		// moment.
		long vcppHandle = 0;
		if(v != null) {
			vcppHandle = v.getcppHandle();
		}
	    native_setfollowsTemplate(cppHandle, vcppHandle);
	}
	private native void native_setfollowsTemplate(long ptr, long v);
	
	// Basic message type methods
	
	public  void CopyFrom(ElementCategory_ElementFollower_FollowerTemplate from){
	    long vcppHandle = 0;
		if(from != null) {
			vcppHandle = from.getcppHandle();
		}
	    native_CopyFrom(this.cppHandle, vcppHandle);
	}
	private native void native_CopyFrom(long this_ptr, long from_ptr);
	
	public void Clear(){
	    native_Clear(cppHandle);
	}
	private native void native_Clear(long ptr);
	
	public boolean has_templatetype(){
	    return native_has_templatetype(cppHandle);
	}

	private native boolean native_has_templatetype(long ptr);
	public boolean has_followstemplate(){
	    return native_has_followstemplate(cppHandle);
	}

	private native boolean native_has_followstemplate(long ptr);
	
	@Override
	public void delete(){
	    native_delete(cppHandle);
	}
	private native void native_delete(long ptr);
	
	// fields
	public ElementCategory_ElementFollower_FollowerTemplate_FollowerTemplateType templateType;
	public ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate followsTemplate;
	
	/**
	 * followsTemplate is wrapped before setfollowsTemplate so that the setter receives the new
	 * native handle instead of 0. A null templateType is skipped, which leaves the native default.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle =  init_ElementCategory_ElementFollower_FollowerTemplate();
		
		if(templateType != null) {
			settemplateType(templateType);
		}
		
		if(followsTemplate != null) {
			followsTemplate.WrapJObjectToCpp();
			setfollowsTemplate(followsTemplate);
		}
	}

	/**
	 * templateType is read every time, but followsTemplate only when has_followstemplate is true.
	 * The child is populated with delete false, so only this object's own delete, when it is asked
	 * for, calls native_delete.
	 */
	public void NXPopulateCPPToJObject(boolean delete) {

		templateType = gettemplateType();
		
		if(has_followstemplate()) {
			followsTemplate = getfollowsTemplate();
			followsTemplate.NXPopulateCPPToJObject(false);
		}
		// The native object is freed before the handle is cleared, because native_delete needs
		// that handle.
		if(delete) {
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
	

	
}
