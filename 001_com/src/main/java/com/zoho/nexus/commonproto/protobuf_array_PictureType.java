/*
 * Wraps a native array of PictureType values behind a long handle, and every operation passes that
 * handle to a native method. Enum values cross as ints: writes send value.ordinal() and reads map
 * the returned int back with PictureType.getEnumFromOrdinal. Java arrays go in through
 * nxJavaArrayToCPPObject and come out through nxCPPObjectToJavaArray, which splice also uses on
 * the handle it gets back.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PictureType {

	/**
	 * Native array handle; it is 0 after the NXType constructor and is reset to 0 by
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype=NXType.PTR;

	public protobuf_array_PictureType(NXDatatype obj) {
		cppHandle=obj.getcppHandle();
	}

	/**
	 * Sets only the type, so cppHandle keeps its default 0 until setcppHandle is called.
	 */
	public protobuf_array_PictureType(NXType obj) {
		this._nxtype=obj;
	}
	public protobuf_array_PictureType(){
		this.cppHandle=init_protobuf_array_PictureType();
	}

	/**
	 * A non-null jArr is first built into a temporary native array (no-arg constructor, then
	 * pushAsValue per element), and that handle is passed to
	 * init_protobuf_array_PictureType(long); a null jArr passes 0.
	 */
	public protobuf_array_PictureType(PictureType[] jArr)
	{
		long link=0;                       
		if(jArr!=null){
			com.zoho.nexus.commonproto.protobuf_array_PictureType newObj = new com.zoho.nexus.commonproto.protobuf_array_PictureType();
			newObj.nxJavaArrayToCPPObject(jArr);
			link = newObj.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_PictureType(link);
	}

	public long getcppHandle(){
		return cppHandle;
	}

	public void setcppHandle(long _mHandle) {

		this.cppHandle = _mHandle;
	}


	private native long init_protobuf_array_PictureType();
	private native long init_protobuf_array_PictureType(long obj);

	public int getlength() {
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);

	public PictureType at(int index) {
		return PictureType.getEnumFromOrdinal(native_at(cppHandle, index));
	}

	private native int native_at(long cppHandle, int index);

	public PictureType get(int index) {
		return PictureType.getEnumFromOrdinal(native_get(cppHandle, index));
	}

	private native int native_get(long cppHandle, int index);

	/**
	 * value must be non-null: value.ordinal() throws NullPointerException on null, as in every
	 * other writer and in indexOf.
	 */
	public void push(int index, PictureType value) {
		native_push(cppHandle, index, value.ordinal());
	}

	private native void native_push(long cppHandle,int index, int value);

	public void push(PictureType value) {
		native_push(cppHandle, value.ordinal());
	}

	private native void native_push(long cppHandle,int value);

	public void pushAsValue(PictureType value) {
		native_pushAsValue(cppHandle, value.ordinal());
	}

	private native void native_pushAsValue(long cppHandle,int value);

	public void pushAsValue(int index, PictureType value) {
		native_pushAsValue(cppHandle, index, value.ordinal());
	}

	private native void native_pushAsValue(long cppHandle,int index, int value);

	public int indexOf(PictureType value) {
		return native_indexOf(cppHandle, value.ordinal());
	}

	private native int native_indexOf(long cppHandle,int value);

	public void erase(int index, int count) {
		native_erase(cppHandle, index,  count);
	}

	private native void native_erase(long cppHandle,int index,int count);

	public void CopyFrom(protobuf_array_PictureType other) {
		long link=0;
		if(other != null){
			link=other.getcppHandle();
		}
		native_CopyFrom(cppHandle, link);
	}

	private native void native_CopyFrom(long cppHandle,long otherHandle);

	public void clear() {
		native_clear(cppHandle);
	}

	private native void native_clear(long cppHandle);

	public void replace(int index, PictureType value) {
		native_replace(cppHandle, index, value.ordinal());
	}

	private native void native_replace(long cppHandle,int index, int value);

	/**
	 * A returned handle of 0 gives null; otherwise the elements are read into a Java array and the
	 * native array behind that handle is deleted.
	 */
	public PictureType[] splice(int index, int count) {
		long link=native_splice(cppHandle, index,count);
		if(link == 0) {
			return null;
		}
		else {
			NXDatatype newNXObj=new NXDatatype(link);
			return (new protobuf_array_PictureType(newNXObj)).nxCPPObjectToJavaArray(true);
		}
	}

	private native long native_splice(long cppHandle,int index, int count);

	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * Example: native length 3 gives a 3-slot array filled from get(0), get(1), get(2). With free,
	 * delete runs and the handle is set to 0.
	 */
	public PictureType[] nxCPPObjectToJavaArray(boolean free) {
		PictureType[] jArr = new PictureType[getlength()];
		for(int i=0;i<getlength();i++){
			jArr[i]=get(i);
		}
		if(free) {
			delete();
			cppHandle=0;
		}
		return jArr;
	}
	/**
	 * Appends in order, so [A, B] pushes A then B; a null jArr throws NullPointerException at
	 * jArr.length.
	 */
	public void nxJavaArrayToCPPObject(PictureType[] jArr) {
		for(int i=0;i<jArr.length;i++){
			pushAsValue(jArr[i]);
		}
	}

	public int length;
}
