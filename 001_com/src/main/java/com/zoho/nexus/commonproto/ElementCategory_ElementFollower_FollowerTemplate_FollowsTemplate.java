/*
 * Wraps a native follows-template message holding a template id string and an optional
 * children-style sub-message, and forwards cppHandle to a private native method on every access.
 * The public fields mirror the native data. WrapJObjectToCpp creates a new native object and
 * copies the non-null fields into it, wrapping childrenStyle first. NXPopulateCPPToJObject copies
 * the native values into the fields, optionally deletes the native object and sets cppHandle to 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate extends Message {
	
	/*
	 * This is C++ handle
	 */
	
	private long cppHandle;
	
	/**
	 * getfollowsTemplate in the template wrapper uses this constructor to wrap a native pointer it
	 * received, so no new native object is allocated.
	 */
	public ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate(NXDatatype obj) {
		this.cppHandle = obj.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	private NXType _nxtype = NXType.PTR;
	
	/**
	 * Creates a wrapper with no native object behind it, whose cppHandle stays 0 until
	 * WrapJObjectToCpp or setcppHandle assigns one.
	 */
	public ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate(NXType nxtype) {
		this._nxtype = nxtype;
	}
	public ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate() {
		this.cppHandle = init_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate();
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
	private native long init_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate();

	
	// Getters
	public String gettemplateId() {
		return native_gettemplateId(cppHandle);
	}
	private native String native_gettemplateId(long ptr);
	public ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle getchildrenStyle() {
		long ptr = native_getchildrenStyle(cppHandle);
		// A 0 from native means childrenStyle is unset, so null is returned.
		if(ptr == 0) {
			return null;
		}
		NXDatatype data = new NXDatatype(ptr);
		return new ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle(data);
	}
	private native long native_getchildrenStyle(long ptr);
	
	// Setters
	public void settemplateId(String v){
	    native_settemplateId(cppHandle, v);
	}
	private native void native_settemplateId(long ptr, String v);
	public void setchildrenStyle(ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle v){
		// Null becomes handle 0 for the native setter.
		long vcppHandle = 0;
		if(v != null) {
			vcppHandle = v.getcppHandle();
		}
	    native_setchildrenStyle(cppHandle, vcppHandle);
	}
	private native void native_setchildrenStyle(long ptr, long v);
	
	// Basic message type methods
	
	public  void CopyFrom(ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate from){
	    // A null source is sent as handle 0, and the copy itself happens in native code.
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
	
	public boolean has_templateid(){
	    return native_has_templateid(cppHandle);
	}

	private native boolean native_has_templateid(long ptr);
	public boolean has_childrenstyle(){
	    return native_has_childrenstyle(cppHandle);
	}

	private native boolean native_has_childrenstyle(long ptr);
	
	@Override
	public void delete(){
	    native_delete(cppHandle);
	}
	private native void native_delete(long ptr);
	
	// fields
	public String templateId;
	public ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle childrenStyle;
	
	/**
	 * childrenStyle must be wrapped before setchildrenStyle reads its handle, or the setter would
	 * receive 0. Null fields are skipped.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle =  init_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate();
		
		if(templateId != null) {
			settemplateId(templateId);
		}
		
		if(childrenStyle != null) {
			childrenStyle.WrapJObjectToCpp();
			setchildrenStyle(childrenStyle);
		}
	}

	/**
	 * templateId is read every time. childrenStyle is read only when present and is populated with
	 * delete false, which leaves native_delete to this object when delete is true.
	 */
	public void NXPopulateCPPToJObject(boolean delete) {

		templateId = gettemplateId();
		
		if(has_childrenstyle()) {
			childrenStyle = getchildrenStyle();
			childrenStyle.NXPopulateCPPToJObject(false);
		}
		if(delete) {
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
	

	
}
