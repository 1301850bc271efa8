/*
 * Gives Java access to a native user-field message with zuid and name values, each accessor
 * passing the stored handle to its native counterpart. Two representations coexist: the native
 * object behind cppHandle and the public zuid and name fields. WrapJObjectToCpp moves the field
 * values into a newly created native object. NXPopulateCPPToJObject copies the native values into
 * the fields, deletes the native object only when asked, and resets the handle to 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class UserField extends Message {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public String zuid;
	public String name;
	
	public UserField(NXDatatype base){
		this.cppHandle = base.getcppHandle();
		super.setcppHandle(cppHandle);
		}
	/**
	 * Unlike the other constructors, this one creates no native object and only records the given
	 * mode.
	 */
	public UserField(NXType val){
		super();
		_nxtype = val;
	}
	
	public UserField(){
		super();
		this.cppHandle = init_UserField();
		super.setcppHandle(this.cppHandle);
		}
	
	public long getcppHandle(){
		return  cppHandle;
	}	

	public void setcppHandle(long cppHandle){
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}	

	private native long init_UserField();
	
	public String getzuid(){
		return native_getzuid(this.cppHandle);
	}
private native String native_getzuid(long cppHandle);
	public String getname(){
		return native_getname(this.cppHandle);
	}
private native String native_getname(long cppHandle);
	public void setzuid(String zuid){
		native_setzuid(this.cppHandle,zuid);
	}
			private native void native_setzuid(long cppHandle, String zuid);
	public void setname(String name){
		native_setname(this.cppHandle,name);
	}
			private native void native_setname(long cppHandle, String name);
	public void CopyFrom(UserField srcVal){
		long srcValcppHandle = 0L;
		// With a null source the native copy receives handle 0.
		if( srcVal != null)
			srcValcppHandle = srcVal.getcppHandle();
		native_CopyFrom(this.cppHandle, srcValcppHandle);
	}
			private native void native_CopyFrom(long cppHandle, long srcValcppHandle);
	public void Clear(){
		native_Clear(this.cppHandle);
	}
			private native void native_Clear(long cppHandle);
	public boolean has_zuid(){
		return native_has_zuid(this.cppHandle);
	}
private native boolean native_has_zuid(long cppHandle);
	public boolean has_name(){
		return native_has_name(this.cppHandle);
	}
private native boolean native_has_name(long cppHandle);
@Override public void delete() {
		native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);


	public void WrapJObjectToCpp(){
		_nxtype = NXType.PTR;
		cppHandle = init_UserField();
		String l_zuid = zuid;
		if( l_zuid != null ) {
			setzuid(l_zuid);
			}
		String l_name = name;
		if( l_name != null ) {
			setname(l_name);
			}
	}
	
	public void NXPopulateCPPToJObject(boolean delete){
		zuid = getzuid();
		name = getname();

		// Without delete the native object is left alone, yet the handle is still cleared below,
		// so this wrapper no longer reaches it.
		if( delete ) {
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0L;
	}
}
