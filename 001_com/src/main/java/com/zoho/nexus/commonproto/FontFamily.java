/*
 * Mirrors a native font-family record with a name and an int charset, each read and written
 * through the native handle. WrapJObjectToCpp copies the Java fields into a newly allocated
 * record, and NXPopulateCPPToJObject copies them back before clearing the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class FontFamily extends Message {

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public long getcppHandle(){
		return this.cppHandle;
	}
	
	public void setcppHandle(long cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}
	
	public FontFamily(NXDatatype nex_datatype){
		this.cppHandle = nex_datatype.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	
	/**
	 * Sets only the mode; no native record exists until WrapJObjectToCpp.
	 */
	public FontFamily(NXType nxtype){
		_nxtype = nxtype;
	}	
	
	public FontFamily(){
		this.cppHandle = init_FontFamily();
		super.setcppHandle(this.cppHandle);
	}
	
	private native long init_FontFamily();

	public java.lang.String name;
	public int charset;

	public java.lang.String getname() {
		return native_getname(cppHandle);
	}

	private native java.lang.String native_getname(long cppHandle);


	/**
	 * Returns the native int as it is; the Java side does no range check.
	 */
	public int getcharset() {
		return native_getcharset(cppHandle);
	}

	private native int native_getcharset(long cppHandle);


	public void setname(java.lang.String val) {
		native_setname(cppHandle,val);
	}

	private native void native_setname(long cppHandle,java.lang.String val);


	public void setcharset(int val) {
		native_setcharset(cppHandle,val);
	}

	private native void native_setcharset(long cppHandle,int val);


	public  void CopyFrom(FontFamily from) {
		native_CopyFrom(cppHandle,from != null ? from.getcppHandle() : 0);
	}

	private native void native_CopyFrom(long cppHandle,long from);


	public  void Clear() {
		native_Clear(cppHandle);
	}

	private native void native_Clear(long cppHandle);


	public boolean has_name() {
		return native_has_name(cppHandle);
	}

	private native boolean native_has_name(long cppHandle);


	public boolean has_charset() {
		return native_has_charset(cppHandle);
	}

	private native boolean native_has_charset(long cppHandle);

	
	public void delete(){
		native_delete(cppHandle);
	}
		
	private native void native_delete(long cppHandle);

	public void WrapJObjectToCpp(){
		_nxtype = NXType.PTR;
		cppHandle = init_FontFamily();
		if(name !=null){
			setname(name);
		}

		// charset is a primitive with no null state, so it is always written, 0 included, while
		// name is skipped when null.
		setcharset(charset);



	}

	public void NXPopulateCPPToJObject(boolean deletecpp) {

		this.name = getname();

		this.charset = getcharset();

		// With deletecpp false, delete is skipped and only the handle stored here is cleared.
		if(deletecpp){
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}
