/*
 * Mirrors a native font-document record through a long handle, reading and writing its id, font
 * family and list of font files by passing that handle to native methods. An object starts bound
 * to native memory (the no-arg constructor allocates a record, the NXDatatype constructor adopts
 * an existing handle) or detached (the NXType constructor). WrapJObjectToCpp pushes the public
 * Java fields into a freshly allocated native record, wrapping the nested family and file objects
 * first. NXPopulateCPPToJObject pulls native values back into those fields and then drops the
 * handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class FontDocument extends Message {

	/**
	 * Address of the native record; it is zero after NXPopulateCPPToJObject, and from then on the
	 * accessors pass zero to native code.
	 */
	private long cppHandle;
	/**
	 * PTR while a native record backs this object, VALUE after the fields have been populated.
	 */
	private NXType _nxtype = NXType.PTR;

	public long getcppHandle(){
		return this.cppHandle;
	}
	
	public void setcppHandle(long cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}
	
	public FontDocument(NXDatatype nex_datatype){
		this.cppHandle = nex_datatype.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	
	/**
	 * Sets only the mode; cppHandle stays zero until WrapJObjectToCpp allocates a record.
	 */
	public FontDocument(NXType nxtype){
		_nxtype = nxtype;
	}	
	
	public FontDocument(){
		this.cppHandle = init_FontDocument();
		super.setcppHandle(this.cppHandle);
	}
	
	private native long init_FontDocument();

	public java.lang.String id;
	public FontFamily fontFamily;
	public FontDocument_FontFile[] fontFiles;

	public java.lang.String getid() {
		return native_getid(cppHandle);
	}

	private native java.lang.String native_getid(long cppHandle);


	public FontFamily getfontFamily() {
		// A zero handle means the native side has no family and is reported as null; otherwise the
		// handle is wrapped in a new FontFamily bound to it.
		long cpp_fontFamily = native_getfontFamily(cppHandle);
		if(cpp_fontFamily == 0){
			return null;
		} else {
			NXDatatype nex_fontFamily = new NXDatatype(cpp_fontFamily);
			return new FontFamily(nex_fontFamily);
		}
	}

	private native long native_getfontFamily(long cppHandle);


	public protobuf_array_FontDocument_FontFile getfontFiles() {
		long cpp_fontFiles = native_getfontFiles(cppHandle);
		if(cpp_fontFiles == 0){
			return null;
		} else {
			NXDatatype nex_fontFiles = new NXDatatype(cpp_fontFiles);
			return new protobuf_array_FontDocument_FontFile(nex_fontFiles);
		}
	}

	private native long native_getfontFiles(long cppHandle);


	public void setid(java.lang.String val) {
		native_setid(cppHandle,val);
	}

	private native void native_setid(long cppHandle,java.lang.String val);


	public void setfontFamily(FontFamily val) {
		// A null family is passed to native code as handle zero.
		native_setfontFamily(cppHandle,val != null ? val.getcppHandle() : 0);
	}

	private native void native_setfontFamily(long cppHandle,long val);


	public void setfontFiles(protobuf_array_FontDocument_FontFile val) {
		native_setfontFiles(cppHandle,val != null ? val.getcppHandle() : 0);
	}

	private native void native_setfontFiles(long cppHandle,long val);


	public  void CopyFrom(FontDocument from) {
		native_CopyFrom(cppHandle,from != null ? from.getcppHandle() : 0);
	}

	private native void native_CopyFrom(long cppHandle,long from);


	public  void Clear() {
		native_Clear(cppHandle);
	}

	private native void native_Clear(long cppHandle);


	public boolean has_id() {
		return native_has_id(cppHandle);
	}

	private native boolean native_has_id(long cppHandle);


	public boolean has_fontfamily() {
		return native_has_fontfamily(cppHandle);
	}

	private native boolean native_has_fontfamily(long cppHandle);

	
	public void delete(){
		native_delete(cppHandle);
	}
		
	private native void native_delete(long cppHandle);

	public void WrapJObjectToCpp(){
		_nxtype = NXType.PTR;
		// Each call allocates a fresh record and replaces cppHandle, so the setters below write
		// into the new record rather than the one held before.
		cppHandle = init_FontDocument();
		if(id !=null){
			setid(id);
		}

		if(fontFamily !=null){
			// The nested family needs its own native record before its handle can be attached
			// here.
			fontFamily.WrapJObjectToCpp();
			setfontFamily(fontFamily);
		}

		if(fontFiles !=null){
			// The Java array elements are converted into a native array object, whose handle is
			// then attached.
			protobuf_array_FontDocument_FontFile cpp_fontFiles = new protobuf_array_FontDocument_FontFile();
			cpp_fontFiles.nxJavaArrayToCPPObject(fontFiles);
			setfontFiles(cpp_fontFiles);
		}



	}

	public void NXPopulateCPPToJObject(boolean deletecpp) {

		this.id = getid();

		// The family is read only when the native side marks it present, so otherwise fontFamily
		// keeps its earlier Java value; the nested object is populated without deleting its native
		// record.
		if(has_fontfamily()){
			this.fontFamily = getfontFamily();
			this.fontFamily.NXPopulateCPPToJObject(false);
		}

		protobuf_array_FontDocument_FontFile fontFilesarr = getfontFiles();
		// Unlike fontFamily, the file list is read without a presence check.
		this.fontFiles = fontFilesarr.nxCPPObjectToJavaArray(false);

		// When deletecpp is true, the native record is released before the handle is cleared;
		// either way the object ends in VALUE mode with cppHandle zero.
		if(deletecpp){
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}
