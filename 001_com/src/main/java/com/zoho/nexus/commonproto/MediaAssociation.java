/*
 * Mirrors a native message holding a client key, a repeated list of string ids and a
 * MediaProperties child, reached through cppHandle. The ids cross to native code as a
 * RepeatedField_string wrapper, while the Java side keeps a String array. WrapJObjectToCpp builds
 * a new native object from the public fields. NXPopulateCPPToJObject fills the fields from native
 * state and then sets the handle to 0, after which accessors pass 0 until the next wrap.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;
import nexus.support.RepeatedField_string;

public class MediaAssociation extends Message {
	private long cppHandle;
	
	public MediaAssociation(NXDatatype ref) {
		cppHandle = ref.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	
	public MediaAssociation(NXType _nxt) {
		_nxtype = _nxt;
	}
	
	public MediaAssociation() {
		cppHandle = init_MediaAssociation();
		super.setcppHandle(cppHandle);
	}
	
	@Override
	public long getcppHandle() { 
		return cppHandle;
	}
	
	@Override
	public void setcppHandle(long handle) {
		super.setcppHandle(handle);
		cppHandle = handle;
	}
	
	private NXType _nxtype = NXType.PTR;
	private native long init_MediaAssociation();
	
	public String clientKey;
	
	public String getclientKey() {
		return native_getclientKey(cppHandle);
	}
	
	private native String native_getclientKey(long cppHandle);
	
	/**
	 * Java-side copy of the repeated ids. getids and setids use the native wrapper instead, so
	 * this array changes only in the bulk passes.
	 */
	public String[] ids;
	
	public RepeatedField_string getids() {
		long ptr = native_getids(cppHandle);
		// Pointer 0 yields null rather than a wrapper.
		if (ptr == 0) return null;
		NXDatatype field = new NXDatatype(ptr);
		return new RepeatedField_string(field);
	}
	
	private native long native_getids(long cppHandle);
	
	public MediaProperties mediaProps;
	
	public MediaProperties getmediaProps() {
		long ptr = native_getmediaProps(cppHandle);
		if (ptr == 0) return null;
		NXDatatype field = new NXDatatype(ptr);
		return new MediaProperties(field);
	}
	
	private native long native_getmediaProps(long cppHandle);
	
	public void setclientKey(String val) {
		native_setclientKey(cppHandle, val);
	}
	
	private native void native_setclientKey(long cppHandle, String val);
	
	public void setids(RepeatedField_string val) {
		long ptr = 0l;
		if (val != null)
			ptr = val.getcppHandle();
		native_setids(cppHandle, ptr);
	}
	
	private native void native_setids(long cppHandle, long ptr);
	
	public void setmediaProps(MediaProperties val) {
		long ptr = 0l;
		if (val != null)
			ptr = val.getcppHandle();
		native_setmediaProps(cppHandle, ptr);
	}
	
	private native void native_setmediaProps(long cppHandle, long ptr);
	
	public void CopyFrom(MediaAssociation ref) {
		long ptr = 0l;
		if (ref != null)
			ptr = ref.getcppHandle();
		native_CopyFrom(cppHandle, ptr);
	}
	
	private native void native_CopyFrom(long cppHandle, long ptr);
	
	public void Clear() {
		native_Clear(cppHandle);
	}
	
	private native void native_Clear(long cppHandle);
	
	public boolean has_clientkey() {
		return native_has_clientkey(cppHandle);
	}
	
	private native boolean native_has_clientkey(long cppHandle);
	
	public boolean has_mediaprops() {
		return native_has_mediaprops(cppHandle);
	}
	
	private native boolean native_has_mediaprops(long cppHandle);
	
	@Override
	public void delete() {
		native_delete(cppHandle);
	}
	
	private native void native_delete(long cppHandle);
	
	public void WrapJObjectToCpp() {
		this._nxtype = NXType.PTR;
		cppHandle = init_MediaAssociation();
		if (clientKey != null) {
			setclientKey(clientKey);
		}
		if (ids != null) {
			// The array is copied into a newly built RepeatedField_string, which is then attached
			// with setids.
			RepeatedField_string temp = new RepeatedField_string();
			temp.nxJavaArrayToCPPObject(ids);
			setids(temp);
		}
		if (mediaProps != null) {
			// mediaProps is wrapped first, so setmediaProps reads its fresh handle.
			mediaProps.WrapJObjectToCpp();
			setmediaProps(mediaProps);
		}
	}
	
	public void NXPopulateCPPToJObject(boolean isArray) {
		
		clientKey = getclientKey();
		
		{
			// ids are read with no has check and turned into a Java array. mediaProps below is
			// read only when has_mediaprops is true.
			ids = getids().nxCPPObjectToJavaArray(false);
		}
		
		if (has_mediaprops()) {
			mediaProps = getmediaProps();
			mediaProps.NXPopulateCPPToJObject(false);
		}
		
		// With isArray true the native object is deleted before the handle is dropped. The child
		// was populated with false, so it is not deleted here.
		if (isArray) {
			delete();
		}
		this._nxtype = NXType.VALUE;
		cppHandle = 0l;
	}	

}
