/*
 * Wraps a native user-details message reached through a long handle, forwarding each getter,
 * setter, has_ check, copy, clear and delete to a native function with that handle. The public
 * name and nickName fields are a plain Java copy. WrapJObjectToCpp creates a new native object and
 * pushes the non-null fields into it. NXPopulateCPPToJObject reads the native values back into the
 * fields, optionally deletes the native object, then drops the handle and leaves the wrapper in
 * VALUE mode.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class UserDetails extends Message {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public String name;
	public String nickName;
	
	public UserDetails(NXDatatype base){
		this.cppHandle = base.getcppHandle();
		super.setcppHandle(cppHandle);
		}
	/**
	 * Builds a wrapper with no native object; the handle stays 0 until setcppHandle or
	 * WrapJObjectToCpp supplies one.
	 */
	public UserDetails(NXType val){
		super();
		_nxtype = val;
	}
	
	public UserDetails(){
		super();
		this.cppHandle = init_UserDetails();
		super.setcppHandle(this.cppHandle);
		}
	
	public long getcppHandle(){
		return  cppHandle;
	}	

	public void setcppHandle(long cppHandle){
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}	

	private native long init_UserDetails();
	
	public String getname(){
		return native_getname(this.cppHandle);
	}
private native String native_getname(long cppHandle);
	public String getnickName(){
		return native_getnickName(this.cppHandle);
	}
private native String native_getnickName(long cppHandle);
	public void setname(String name){
		native_setname(this.cppHandle,name);
	}
			private native void native_setname(long cppHandle, String name);
	public void setnickName(String nickName){
		native_setnickName(this.cppHandle,nickName);
	}
			private native void native_setnickName(long cppHandle, String nickName);
	public void CopyFrom(UserDetails srcVal){
		long srcValcppHandle = 0L;
		// A null source reaches native code as handle 0.
		if( srcVal != null)
			srcValcppHandle = srcVal.getcppHandle();
		native_CopyFrom(this.cppHandle, srcValcppHandle);
	}
			private native void native_CopyFrom(long cppHandle, long srcValcppHandle);
	public void Clear(){
		native_Clear(this.cppHandle);
	}
			private native void native_Clear(long cppHandle);
	public boolean has_name(){
		return native_has_name(this.cppHandle);
	}
private native boolean native_has_name(long cppHandle);
	public boolean has_nickname(){
		return native_has_nickname(this.cppHandle);
	}
private native boolean native_has_nickname(long cppHandle);
@Override public void delete() {
		native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);


	public void WrapJObjectToCpp(){
		_nxtype = NXType.PTR;
		cppHandle = init_UserDetails();
		String l_name = name;
		// Null fields are skipped, so nothing is written for them.
		if( l_name != null ) {
			setname(l_name);
			}
		String l_nickName = nickName;
		if( l_nickName != null ) {
			setnickName(l_nickName);
			}
	}
	
	public void NXPopulateCPPToJObject(boolean delete){
		// Both fields are read first because the optional delete() below passes this same handle
		// to native_delete.
		name = getname();
		nickName = getnickName();

		if( delete ) {
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0L;
	}
}
