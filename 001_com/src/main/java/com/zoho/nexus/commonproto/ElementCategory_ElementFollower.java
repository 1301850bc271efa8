/*
 * Wraps a native message holding a leader id, a document id, a follower type and two optional
 * sub-messages, and forwards cppHandle to a private native method on every access. Sub-message
 * getters wrap a non-zero native pointer in a new object, and sub-message setters pass the child's
 * handle, or 0 for null. The public fields are a plain-Java copy of the data. WrapJObjectToCpp
 * allocates a native object and pushes the non-null fields into it, children first.
 * NXPopulateCPPToJObject pulls the values back, optionally frees the native object and sets the
 * handle to 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ElementCategory_ElementFollower extends Message {
	
	/*
	 * This is C++ handle
	 */
	
	private long cppHandle;
	
	/**
	 * Adopts the handle of an existing native object without allocating a new one, and gives the
	 * same handle to Message so that both classes agree.
	 */
	public ElementCategory_ElementFollower(NXDatatype obj) {
		this.cppHandle = obj.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * PTR while a native object backs this wrapper. NXPopulateCPPToJObject switches it to VALUE
	 * and WrapJObjectToCpp switches it back, but nothing here reads it.
	 */
	private NXType _nxtype = NXType.PTR;
	
	public ElementCategory_ElementFollower(NXType nxtype) {
		this._nxtype = nxtype;
	}
	public ElementCategory_ElementFollower() {
		this.cppHandle = init_ElementCategory_ElementFollower();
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
	private native long init_ElementCategory_ElementFollower();

	
	// Getters
	public String getleaderId() {
		return native_getleaderId(cppHandle);
	}
	private native String native_getleaderId(long ptr);
	public String getdocumentId() {
		return native_getdocumentId(cppHandle);
	}
	private native String native_getdocumentId(long ptr);
	public ElementCategory_ElementFollower_FollowerType gettype() {
		// The native integer is matched against each constant's getOrdinal value, and an integer
		// that no constant carries gives null.
		return ElementCategory_ElementFollower_FollowerType.getEnumFromOrdinal(native_gettype(cppHandle));
	}
	private native int native_gettype(long ptr);
	public ElementCategory_ElementFollower_FollowerTemplate getfollowerTemplate() {
		long ptr = native_getfollowerTemplate(cppHandle);
		// A 0 pointer means the sub-message is absent, so null is returned instead of a wrapper
		// around address 0.
		if(ptr == 0) {
			return null;
		}
		NXDatatype data = new NXDatatype(ptr);
		return new ElementCategory_ElementFollower_FollowerTemplate(data);
	}
	private native long native_getfollowerTemplate(long ptr);
	public ElementCategory_ElementFollower_PlaceholderData getplaceholderData() {
		long ptr = native_getplaceholderData(cppHandle);
		if(ptr == 0) {
			return null;
		}
		NXDatatype data = new NXDatatype(ptr);
		return new ElementCategory_ElementFollower_PlaceholderData(data);
	}
	private native long native_getplaceholderData(long ptr);
	
	// Setters
	public void setleaderId(String v){
	    native_setleaderId(cppHandle, v);
	}
	private native void native_setleaderId(long ptr, String v);
	public void setdocumentId(String v){
	    native_setdocumentId(cppHandle, v);
	}
	private native void native_setdocumentId(long ptr, String v);
	public void settype(ElementCategory_ElementFollower_FollowerType v){
	    // Sends v.ordinal(), the constant's declaration position, and throws NullPointerException
	    // when v is null.
	    native_settype(cppHandle, v.ordinal());
	}
	private native void native_settype(long ptr, int v);
	public void setfollowerTemplate(ElementCategory_ElementFollower_FollowerTemplate v){
		// Handle 0 stands for null, and a v whose handle is still 0 is sent the same way, so a
		// plain-Java child needs WrapJObjectToCpp first.
		long vcppHandle = 0;
		if(v != null) {
			vcppHandle = v.getcppHandle();
		}
	    native_setfollowerTemplate(cppHandle, vcppHandle);
	}
	private native void native_setfollowerTemplate(long ptr, long v);
	public void setplaceholderData(ElementCategory_ElementFollower_PlaceholderData v){
		long vcppHandle = 0;
		if(v != null) {
			vcppHandle = v.getcppHandle();
		}
	    native_setplaceholderData(cppHandle, vcppHandle);
	}
	private native void native_setplaceholderData(long ptr, long v);
	
	// Basic message type methods
	
	public  void CopyFrom(ElementCategory_ElementFollower from){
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
	
	public boolean has_leaderid(){
	    return native_has_leaderid(cppHandle);
	}

	private native boolean native_has_leaderid(long ptr);
	public boolean has_documentid(){
	    return native_has_documentid(cppHandle);
	}

	private native boolean native_has_documentid(long ptr);
	public boolean has_type(){
	    return native_has_type(cppHandle);
	}

	private native boolean native_has_type(long ptr);
	public boolean has_followertemplate(){
	    return native_has_followertemplate(cppHandle);
	}

	private native boolean native_has_followertemplate(long ptr);
	public boolean has_placeholderdata(){
	    return native_has_placeholderdata(cppHandle);
	}

	private native boolean native_has_placeholderdata(long ptr);
	
	@Override
	public void delete(){
	    native_delete(cppHandle);
	}
	private native void native_delete(long ptr);
	
	// fields
	public String leaderId;
	public String documentId;
	public ElementCategory_ElementFollower_FollowerType type;
	public ElementCategory_ElementFollower_FollowerTemplate followerTemplate;
	public ElementCategory_ElementFollower_PlaceholderData placeholderData;
	
	/**
	 * Each child is wrapped before its setter runs, because the setter reads the child's handle
	 * and that handle is 0 until wrapping. Null fields are skipped, so the new native object keeps
	 * its defaults for them.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle =  init_ElementCategory_ElementFollower();
		
		if(leaderId != null) {
			setleaderId(leaderId);
		}
		
		if(documentId != null) {
			setdocumentId(documentId);
		}
		
		if(type != null) {
			settype(type);
		}
		
		if(followerTemplate != null) {
			followerTemplate.WrapJObjectToCpp();
			setfollowerTemplate(followerTemplate);
		}
		
		if(placeholderData != null) {
			placeholderData.WrapJObjectToCpp();
			setplaceholderData(placeholderData);
		}
	}

	/**
	 * leaderId, documentId and type are copied every time, but a sub-message is read only when its
	 * has_ check is true, so an absent one leaves its field unchanged. Children are given delete
	 * false, so they never call native_delete themselves.
	 */
	public void NXPopulateCPPToJObject(boolean delete) {

		leaderId = getleaderId();
		
		documentId = getdocumentId();
		
		type = gettype();
		
		if(has_followertemplate()) {
			followerTemplate = getfollowerTemplate();
			followerTemplate.NXPopulateCPPToJObject(false);
		}
		
		if(has_placeholderdata()) {
			placeholderData = getplaceholderData();
			placeholderData.NXPopulateCPPToJObject(false);
		}
		// delete runs while cppHandle is still set, because native_delete needs the live handle
		// before it is cleared below.
		if(delete) {
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
	

	
}
