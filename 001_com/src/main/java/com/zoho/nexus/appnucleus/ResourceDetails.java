/*
 * Mirrors a native resource record reached through cppHandle: a texture id, a width and height, a
 * size string, two flags and an encoded byte buffer. Numbers, flags and the string pass straight
 * to native calls, while the byte buffer travels through a byteArray helper in both directions.
 * WrapJObjectToCpp builds a native copy from the public fields. NXPopulateCPPToJObject fills the
 * fields back from native code, optionally frees the native record and clears the handle.
 */
package com.zoho.nexus.appnucleus;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ResourceDetails   {
    /**
     * Native record address; it is reset to 0 after NXPopulateCPPToJObject, and from then on
     * getters and setters pass 0 to native code.
     */
    private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public int textureId;
	public float width;
	public float height;
	public String sizeString;
	public boolean isGif;
	public boolean async;
	/**
	 * Java copy of the encoded bytes; it is null when native code reports no buffer.
	 */
	public byte[] encoded;

	public ResourceDetails(NXDatatype datatype) {
			this.cppHandle = datatype.getcppHandle();
	}

	public ResourceDetails(NXType nxtype) {
		this._nxtype = nxtype;
	}
	 
	/**
	 * Allocates a native record at once, so getters and setters work without calling
	 * WrapJObjectToCpp.
	 */
	public ResourceDetails(){
		this.cppHandle = init_ResourceDetails();
	}
	
	public long getcppHandle() {
		return cppHandle;
	}
	
	public void setcppHandle(long cppHandle){
		this.cppHandle = cppHandle;
	}
	 
	private native long init_ResourceDetails();
	
	public int gettextureId() {
		return native_gettextureId(cppHandle);
	}
	
	private native int native_gettextureId(long cppHandle);
	
	public float getwidth() {
		return native_getwidth(cppHandle);
	}
	
	private native float native_getwidth(long cppHandle);
	
	public float getheight() {
		return native_getheight(cppHandle);
	}
	
	private native float native_getheight(long cppHandle);
	
	public String getsizeString() {
		return native_getsizeString(cppHandle);
	}
	
	private native String native_getsizeString(long cppHandle);
	
	public boolean getisGif() {
		return native_getisGif(cppHandle);
	}
	
	private native boolean native_getisGif(long cppHandle);
	
	public boolean getasync() {
		return native_getasync(cppHandle);
	}
	
	private native boolean native_getasync(long cppHandle);
	
	/**
	 * A zero buffer pointer yields null; otherwise the pointer is wrapped in a byteArray and
	 * turned into a Java array with nxCPPObjectToJavaArray(true).
	 */
	public byte[] getencoded() {
		long _encoded = native_getencoded(cppHandle);
		if(_encoded == 0) {
			return null;
		} else {
			NXDatatype nxencoded = new NXDatatype(_encoded);
			byteArray getnxencoded = new byteArray(nxencoded);
			return getnxencoded.nxCPPObjectToJavaArray(true);
		}
	}
	
	private native long native_getencoded(long cppHandle);
	
	public void settextureId(int _textureId) {
		native_settextureId(cppHandle,_textureId);
	}
	
	private native void native_settextureId(long cppHandle,int _textureId);
	
	public void setwidth(float _width) {
		native_setwidth(cppHandle,_width);
	}
	
	private native void native_setwidth(long cppHandle,float _width);
	
	public void setheight(float _height) {
		native_setheight(cppHandle,_height);
	}
	
	private native void native_setheight(long cppHandle,float _height);
	
	public void setsizeString(String _sizeString) {
		native_setsizeString(cppHandle,_sizeString);
	}
	
	private native void native_setsizeString(long cppHandle,String _sizeString);
	
	public void setisGif(boolean _isGif) {
		native_setisGif(cppHandle,_isGif);
	}
	
	private native void native_setisGif(long cppHandle,boolean _isGif);
	
	public void setasync(boolean _async) {
		native_setasync(cppHandle,_async);
	}
	
	private native void native_setasync(long cppHandle,boolean _async);
	
	/**
	 * A null array is sent as handle 0; otherwise a new byteArray helper is filled from the Java
	 * array and its handle is passed to native code.
	 */
	public void setencoded(byte[] _encoded) {
		long _encodedV = 0;
		if(_encoded != null) {
			byteArray _encodedVjs = new byteArray();
			_encodedVjs.nxJavaArrayToCPPObject(_encoded);
			_encodedV = _encodedVjs.getcppHandle();
		}

		native_setencoded(cppHandle,_encodedV);
	}
	
	private native void native_setencoded(long cppHandle,long _encoded);
	
	public void delete(){
		native_delete(cppHandle);
	}
	
	private native void native_delete(long cppHandle);
	
	public void WrapJObjectToCpp(){
		this._nxtype = NXType.PTR;

		cppHandle = init_ResourceDetails();

		settextureId(this.textureId);
		setwidth(this.width);
		setheight(this.height);
		// A null sizeString or encoded is skipped, so the fresh native record keeps its own value
		// instead of receiving null or 0.
		if (this.sizeString !=null){
			setsizeString(this.sizeString);
		}
		setisGif(this.isGif);
		setasync(this.async);
		if(this.encoded != null){
			setencoded(this.encoded);
		}

	}

	/**
	 * Every getter runs before delete because each one needs the live handle, and the handle is
	 * zeroed last so delete still receives it.
	 */
	public void NXPopulateCPPToJObject(boolean delete)
	{

		this.textureId = gettextureId();
		this.width = getwidth();
		this.height = getheight();
		this.sizeString = getsizeString();
		this.isGif = getisGif();
		this.async = getasync();
		this.encoded = getencoded();
		if(delete){
			this.delete();
		}
		this._nxtype = NXType.VALUE;
		cppHandle = 0;
	}
	
}
