/*
 * Wraps a native children-style message holding a single type enum, and forwards cppHandle to
 * native methods on every access. WrapJObjectToCpp creates a native object and sets type when the
 * public field is non-null. NXPopulateCPPToJObject reads type back into the field, optionally
 * deletes the native object and sets cppHandle to 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle extends Message {
	
	/*
	 * This is C++ handle
	 */
	
	private long cppHandle;
	
	/**
	 * Wraps the pointer returned by getchildrenStyle in the follows-template wrapper, so nothing
	 * is allocated.
	 */
	public ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle(NXDatatype obj) {
		this.cppHandle = obj.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	private NXType _nxtype = NXType.PTR;
	
	public ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle(NXType nxtype) {
		this._nxtype = nxtype;
	}
	public ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle() {
		this.cppHandle = init_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle();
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
	private native long init_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle();

	
	// Getters
	public ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle_ChildrenStyleType gettype() {
		// The native integer is looked up by native value through getEnumFromOrdinal, which gives
		// null when no constant matches.
		return ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle_ChildrenStyleType.getEnumFromOrdinal(native_gettype(cppHandle));
	}
	private native int native_gettype(long ptr);
	
	// Setters
	public void settype(ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle_ChildrenStyleType v){
	    // Passes v.ordinal(), the constant's declaration position, and a null v throws
	    // NullPointerException.
	    native_settype(cppHandle, v.ordinal());
	}
	private native void native_settype(long ptr, int v);
	
	// Basic message type methods
	
	public  void CopyFrom(ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle from){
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
	
	public boolean has_type(){
	    return native_has_type(cppHandle);
	}

	private native boolean native_has_type(long ptr);
	
	@Override
	public void delete(){
	    native_delete(cppHandle);
	}
	private native void native_delete(long ptr);
	
	// fields
	public ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle_ChildrenStyleType type;
	
	/**
	 * A null type leaves the new native object's default in place.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle =  init_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle();
		
		if(type != null) {
			settype(type);
		}
	}

	/**
	 * With delete true, native_delete runs while cppHandle still holds the live handle. The handle
	 * is cleared in either case.
	 */
	public void NXPopulateCPPToJObject(boolean delete) {

		type = gettype();
		if(delete) {
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
	

	
}
