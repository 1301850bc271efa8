/*
 * Mirrors a native font-variant entry with a string key and a nested FontStyle, reading and
 * writing both through the native handle. WrapJObjectToCpp builds the nested style's native record
 * before attaching its handle. NXPopulateCPPToJObject fills the public fields from native memory
 * and then detaches this object by setting cppHandle to zero.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class FontDocument_FontFile_FontVariant extends Message {

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public long getcppHandle(){
		return this.cppHandle;
	}
	
	public void setcppHandle(long cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}
	
	public FontDocument_FontFile_FontVariant(NXDatatype nex_datatype){
		this.cppHandle = nex_datatype.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	
	/**
	 * Leaves cppHandle zero until WrapJObjectToCpp allocates a record.
	 */
	public FontDocument_FontFile_FontVariant(NXType nxtype){
		_nxtype = nxtype;
	}	
	
	public FontDocument_FontFile_FontVariant(){
		this.cppHandle = init_FontDocument_FontFile_FontVariant();
		super.setcppHandle(this.cppHandle);
	}
	
	private native long init_FontDocument_FontFile_FontVariant();

	public java.lang.String key;
	public FontStyle style;

	public java.lang.String getkey() {
		return native_getkey(cppHandle);
	}

	private native java.lang.String native_getkey(long cppHandle);


	public FontStyle getstyle() {
		long cpp_style = native_getstyle(cppHandle);
		// Zero means no style is attached and becomes null; any other value is wrapped in a new
		// FontStyle bound to that handle.
		if(cpp_style == 0){
			return null;
		} else {
			NXDatatype nex_style = new NXDatatype(cpp_style);
			return new FontStyle(nex_style);
		}
	}

	private native long native_getstyle(long cppHandle);


	public void setkey(java.lang.String val) {
		native_setkey(cppHandle,val);
	}

	private native void native_setkey(long cppHandle,java.lang.String val);


	public void setstyle(FontStyle val) {
		// A null style is sent as handle zero.
		native_setstyle(cppHandle,val != null ? val.getcppHandle() : 0);
	}

	private native void native_setstyle(long cppHandle,long val);


	public  void CopyFrom(FontDocument_FontFile_FontVariant from) {
		native_CopyFrom(cppHandle,from != null ? from.getcppHandle() : 0);
	}

	private native void native_CopyFrom(long cppHandle,long from);


	public  void Clear() {
		native_Clear(cppHandle);
	}

	private native void native_Clear(long cppHandle);


	public boolean has_key() {
		return native_has_key(cppHandle);
	}

	private native boolean native_has_key(long cppHandle);


	public boolean has_style() {
		return native_has_style(cppHandle);
	}

	private native boolean native_has_style(long cppHandle);

	
	public void delete(){
		native_delete(cppHandle);
	}
		
	private native void native_delete(long cppHandle);

	public void WrapJObjectToCpp(){
		_nxtype = NXType.PTR;
		cppHandle = init_FontDocument_FontFile_FontVariant();
		if(key !=null){
			setkey(key);
		}

		if(style !=null){
			// The style is wrapped first so that getcppHandle returns its newly allocated native
			// record rather than a zero handle.
			style.WrapJObjectToCpp();
			setstyle(style);
		}



	}

	public void NXPopulateCPPToJObject(boolean deletecpp) {

		this.key = getkey();

		// The style is read only when the native side reports it present, so otherwise the earlier
		// Java style is kept; the call passes false, so its own native record is not deleted.
		if(has_style()){
			this.style = getstyle();
			this.style.NXPopulateCPPToJObject(false);
		}

		if(deletecpp){
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}
