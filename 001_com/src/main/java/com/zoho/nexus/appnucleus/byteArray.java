/*
 * Wraps a native byte list behind a long handle and converts it to and from a Java byte[].
 * Elements cross as plain bytes, so no per-element native objects are created or freed.
 */
package com.zoho.nexus.appnucleus;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class byteArray  {

	private long cppHandle;

	private NXType _nxtype;

	public byteArray(NXDatatype datatype){

		cppHandle = datatype.getcppHandle();
		_nxtype = NXType.PTR;
	}

	public byteArray(NXType type){

		_nxtype = type;
	}

	public byteArray(){

		_nxtype = NXType.PTR;
		cppHandle = init_byteArray();
	}

	public long getcppHandle(){
		return cppHandle;
	}

	public void setcppHandle(long handle){
		cppHandle = handle;
	}

	private native long init_byteArray();

	public int size(){
		return native_size(cppHandle);
	}

	private native int native_size(long cppHandle);

	public byte get(int index){
		return native_get(cppHandle, index);
	}

	private native byte native_get(long cppHandle, int i);

	public void push_back(byte i){

		native_push_back(cppHandle, i);
	}

	private native void native_push_back(long cppHandle, byte i);

	public void delete(){
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	/**
	 * An empty native list gives a zero-length array; with deleteHandle the list is freed and the
	 * handle is set to 0.
	 */
	public byte[] nxCPPObjectToJavaArray(boolean deleteHandle) {
		byte[] jarr = new byte[size()];
		for(int i = 0; i < size(); i++){
			jarr[i] = get(i);
		}
		if(deleteHandle)
		{
			delete();
			cppHandle = 0;
		}
		return jarr;
	}

	/**
	 * Appends one byte per native call, after any existing content.
	 */
	public void nxJavaArrayToCPPObject(byte[] jarr){
		for(int i = 0; i < jarr.length; i++){
			push_back(jarr[i]);
		}
	}

}
