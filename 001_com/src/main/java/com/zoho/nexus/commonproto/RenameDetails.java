/*
 * Mirrors a native message holding a current name and a previous name. Every accessor forwards the
 * stored handle to a native method. The public name and previousName fields are a detached copy,
 * exchanged with native memory in two ways. WrapJObjectToCpp copies the fields into a new native
 * object. NXPopulateCPPToJObject copies native values into the fields, then optionally deletes the
 * native object and resets the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class RenameDetails extends nexus.support.Message  {

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	public String name;
 	public String previousName;
	
	/**
	 * Adopts the handle of an existing native object without allocating one, so this wrapper and
	 * datatype refer to the same handle.
	 */
	public RenameDetails(NXDatatype datatype){
		cppHandle = datatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	public RenameDetails(NXType nxtype) {
		_nxtype = nxtype;
	}
	
	/**
	 * Allocates a new native object and records its handle both here and in the superclass.
	 */
	public RenameDetails() {
		cppHandle = init_RenameDetails();
		super.setcppHandle(cppHandle);
	}
	
	public long getcppHandle() {
		return cppHandle;
	}
	
	public void setcppHandle(long handle) {
		super.setcppHandle(handle);
		cppHandle = handle;
	}
	
	private native long init_RenameDetails();
	
	public String getname(){
		return native_getname(cppHandle);
	}
	
	private native String native_getname(long cppHandle);
	public String getpreviousName(){
		return native_getpreviousName(cppHandle);
	}
	
	private native String native_getpreviousName(long cppHandle);
	public void setname(String name){
		native_setname(cppHandle,name);
	}
	
	private native void native_setname(long cppHandle, String name);
	public void setpreviousName(String previousName){
		native_setpreviousName(cppHandle,previousName);
	}
	
	private native void native_setpreviousName(long cppHandle, String previousName);
	public void CopyFrom(RenameDetails _message){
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
	public boolean has_name(){
		return native_has_name(cppHandle);
	}
	
	private native boolean native_has_name(long cppHandle);
	public boolean has_previousname(){
		return native_has_previousname(cppHandle);
	}
	
	private native boolean native_has_previousname(long cppHandle);
	public void delete(){
		native_delete(cppHandle);
	}
	
	private native void native_delete(long cppHandle);
	
	public void WrapJObjectToCpp(){
		_nxtype = NXType.PTR;
		cppHandle = init_RenameDetails();
		// Only non-null fields are pushed, so a null field stays unset in the native object
		// instead of being written.
		if(name != null)
			setname(name);
		if(previousName != null)
			setpreviousName(previousName);
		

	}
	
	public void NXPopulateCPPToJObject(boolean flagFreeCpp) {
			name = getname();
			previousName = getpreviousName();

		if (flagFreeCpp)
			delete();
		// From here on the values live only in name and previousName; native-backed methods pass
		// handle 0 until the next WrapJObjectToCpp.
		_nxtype = NXType.VALUE;
		cppHandle = 0L;
	}
}
