/*
 * Mirrors a native font-style record: a weight enum, an italic flag and four strings (id, style
 * name, PostScript name, unique id). Each of these has a getter, a setter and a presence check
 * that forward the native handle. The weight crosses the boundary as an int and is decoded by
 * PortionField_FontWeight.getEnumFromOrdinal on read. WrapJObjectToCpp writes the non-null fields
 * into a new native record, and NXPopulateCPPToJObject reads every field back, then clears the
 * handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class FontStyle extends Message {

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	/**
	 * Every accessor uses the current cppHandle, so it reaches native data only between
	 * construction or WrapJObjectToCpp and NXPopulateCPPToJObject.
	 */
	public long getcppHandle(){
		return this.cppHandle;
	}
	
	public void setcppHandle(long cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}
	
	/**
	 * Binds to an existing native record; FontDocument_FontFile_FontVariant.getstyle uses it to
	 * wrap a returned handle.
	 */
	public FontStyle(NXDatatype nex_datatype){
		this.cppHandle = nex_datatype.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	
	public FontStyle(NXType nxtype){
		_nxtype = nxtype;
	}	
	
	public FontStyle(){
		this.cppHandle = init_FontStyle();
		super.setcppHandle(this.cppHandle);
	}
	
	private native long init_FontStyle();

	public PortionField_FontWeight fontweight;
	public boolean italic;
	public java.lang.String id;
	public java.lang.String styleName;
	public java.lang.String postScriptName;
	public java.lang.String uniqueId;

	public PortionField_FontWeight getfontweight() {
		int cpp_fontweight = native_getfontweight(cppHandle);
		return PortionField_FontWeight.getEnumFromOrdinal(cpp_fontweight);
	}

	private native int native_getfontweight(long cppHandle);


	public boolean getitalic() {
		return native_getitalic(cppHandle);
	}

	private native boolean native_getitalic(long cppHandle);


	public java.lang.String getid() {
		return native_getid(cppHandle);
	}

	private native java.lang.String native_getid(long cppHandle);


	public java.lang.String getstyleName() {
		return native_getstyleName(cppHandle);
	}

	private native java.lang.String native_getstyleName(long cppHandle);


	public java.lang.String getpostScriptName() {
		return native_getpostScriptName(cppHandle);
	}

	private native java.lang.String native_getpostScriptName(long cppHandle);


	public java.lang.String getuniqueId() {
		return native_getuniqueId(cppHandle);
	}

	private native java.lang.String native_getuniqueId(long cppHandle);


	public void setfontweight(PortionField_FontWeight val) {
		// Sends the constant's declaration index from ordinal(); val must not be null, since
		// ordinal() is called on it.
		native_setfontweight(cppHandle,val.ordinal());
	}

	private native void native_setfontweight(long cppHandle,int val);


	public void setitalic(boolean val) {
		native_setitalic(cppHandle,val);
	}

	private native void native_setitalic(long cppHandle,boolean val);


	public void setid(java.lang.String val) {
		native_setid(cppHandle,val);
	}

	private native void native_setid(long cppHandle,java.lang.String val);


	public void setstyleName(java.lang.String val) {
		native_setstyleName(cppHandle,val);
	}

	private native void native_setstyleName(long cppHandle,java.lang.String val);


	public void setpostScriptName(java.lang.String val) {
		native_setpostScriptName(cppHandle,val);
	}

	private native void native_setpostScriptName(long cppHandle,java.lang.String val);


	public void setuniqueId(java.lang.String val) {
		native_setuniqueId(cppHandle,val);
	}

	private native void native_setuniqueId(long cppHandle,java.lang.String val);


	public  void CopyFrom(FontStyle from) {
		native_CopyFrom(cppHandle,from != null ? from.getcppHandle() : 0);
	}

	private native void native_CopyFrom(long cppHandle,long from);


	public  void Clear() {
		native_Clear(cppHandle);
	}

	private native void native_Clear(long cppHandle);


	public boolean has_fontweight() {
		return native_has_fontweight(cppHandle);
	}

	private native boolean native_has_fontweight(long cppHandle);


	/**
	 * getitalic returns a plain boolean with no unset state, so has_italic is the way to tell an
	 * unset flag from one set to false.
	 */
	public boolean has_italic() {
		return native_has_italic(cppHandle);
	}

	private native boolean native_has_italic(long cppHandle);


	public boolean has_id() {
		return native_has_id(cppHandle);
	}

	private native boolean native_has_id(long cppHandle);


	public boolean has_stylename() {
		return native_has_stylename(cppHandle);
	}

	private native boolean native_has_stylename(long cppHandle);


	public boolean has_postscriptname() {
		return native_has_postscriptname(cppHandle);
	}

	private native boolean native_has_postscriptname(long cppHandle);


	public boolean has_uniqueid() {
		return native_has_uniqueid(cppHandle);
	}

	private native boolean native_has_uniqueid(long cppHandle);

	
	public void delete(){
		native_delete(cppHandle);
	}
		
	private native void native_delete(long cppHandle);

	public void WrapJObjectToCpp(){
		_nxtype = NXType.PTR;
		cppHandle = init_FontStyle();
		// A null weight is not written, leaving the native field as init_FontStyle created it.
		if(fontweight !=null){
			setfontweight(fontweight);
		}

		// italic is primitive, so it is always written, false included.
		setitalic(italic);

		if(id !=null){
			setid(id);
		}

		if(styleName !=null){
			setstyleName(styleName);
		}

		if(postScriptName !=null){
			setpostScriptName(postScriptName);
		}

		if(uniqueId !=null){
			setuniqueId(uniqueId);
		}



	}

	public void NXPopulateCPPToJObject(boolean deletecpp) {

		// Unlike WrapJObjectToCpp, this copies every field back without null or presence checks,
		// so unset native fields overwrite the Java values with whatever the getters return.
		this.fontweight = getfontweight();

		this.italic = getitalic();

		this.id = getid();

		this.styleName = getstyleName();

		this.postScriptName = getpostScriptName();

		this.uniqueId = getuniqueId();

		// After the optional delete, the object holds only Java values: VALUE mode and a zero
		// handle.
		if(deletecpp){
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}
