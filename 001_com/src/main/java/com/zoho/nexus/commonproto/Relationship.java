/*
 * Mirrors a native message holding two strings, key and id, through a stored handle: each getter,
 * setter, has_ check, Clear, CopyFrom and delete passes that handle to a native method. The public
 * fields are a detached copy. WrapJObjectToCpp pushes them into a freshly allocated native object,
 * and NXPopulateCPPToJObject fills them from it before zeroing the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Relationship extends nexus.support.Message  {

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	public String key;
 	public String id;
	
	public Relationship(NXDatatype datatype){
		cppHandle = datatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	/**
	 * Creates a wrapper with handle 0; fill key and id, then call WrapJObjectToCpp to build the
	 * native object.
	 */
	public Relationship(NXType nxtype) {
		_nxtype = nxtype;
	}
	
	public Relationship() {
		cppHandle = init_Relationship();
		super.setcppHandle(cppHandle);
	}
	
	public long getcppHandle() {
		return cppHandle;
	}
	
	public void setcppHandle(long handle) {
		super.setcppHandle(handle);
		cppHandle = handle;
	}
	
	private native long init_Relationship();
	
	public String getkey(){
		return native_getkey(cppHandle);
	}
	
	private native String native_getkey(long cppHandle);
	public String getid(){
		return native_getid(cppHandle);
	}
	
	private native String native_getid(long cppHandle);
	public void setkey(String key){
		native_setkey(cppHandle,key);
	}
	
	private native void native_setkey(long cppHandle, String key);
	public void setid(String id){
		native_setid(cppHandle,id);
	}
	
	private native void native_setid(long cppHandle, String id);
	public void CopyFrom(Relationship _message){
		// A null source is passed to native code as handle 0.
		long cppHandleTarget = 0;
		if(_message != null)
			cppHandleTarget = _message.getcppHandle();
		native_CopyFrom(cppHandle,cppHandleTarget);
	}
	
	private native void native_CopyFrom(long cppHandle, long target);
	public void Clear(){
		native_Clear(cppHandle);
	}
	
	private native void native_Clear(long cppHandle);
	public boolean has_key(){
		return native_has_key(cppHandle);
	}
	
	private native boolean native_has_key(long cppHandle);
	public boolean has_id(){
		return native_has_id(cppHandle);
	}
	
	private native boolean native_has_id(long cppHandle);
	public void delete(){
		native_delete(cppHandle);
	}
	
	private native void native_delete(long cppHandle);
	
	public void WrapJObjectToCpp(){
		_nxtype = NXType.PTR;
		// Each call allocates a new native object; any handle held before is replaced and is not
		// deleted here.
		cppHandle = init_Relationship();
		if(key != null)
			setkey(key);
		if(id != null)
			setid(id);
		

	}
	
	public void NXPopulateCPPToJObject(boolean flagFreeCpp) {
			// Both strings are read without a has_ check, so unset fields get whatever the native
			// getter returns.
			key = getkey();
			id = getid();

		// delete runs before the handle is zeroed, because afterwards the native object can no
		// longer be reached through this wrapper.
		if (flagFreeCpp)
			delete();
		_nxtype = NXType.VALUE;
		cppHandle = 0L;
	}
}
