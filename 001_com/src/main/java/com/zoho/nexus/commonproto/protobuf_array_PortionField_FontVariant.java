/*
 * Wraps a native array of PortionField_FontVariant enum values behind a long handle, and each
 * operation passes that handle to a native method. Values cross the boundary as ordinals: writes
 * send value.ordinal() and reads map the int back with
 * PortionField_FontVariant.getEnumFromOrdinal. A Java array is pushed element by element with
 * pushAsValue by nxJavaArrayToCPPObject and read back with get by nxCPPObjectToJavaArray, which
 * splice also uses on its returned handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PortionField_FontVariant {

	/**
	 * Native array handle; it is 0 after the NXType constructor and is reset to 0 by
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype=NXType.PTR;

	public protobuf_array_PortionField_FontVariant(NXDatatype obj) {
		cppHandle=obj.getcppHandle();
	}

	/**
	 * Sets only the type; cppHandle keeps its default 0.
	 */
	public protobuf_array_PortionField_FontVariant(NXType obj) {
		this._nxtype=obj;
	}
	public protobuf_array_PortionField_FontVariant(){
		this.cppHandle=init_protobuf_array_PortionField_FontVariant();
	}

	/**
	 * A non-null jArr is built into a temporary native array and that handle goes to the
	 * one-argument init; a null jArr passes 0.
	 */
	public protobuf_array_PortionField_FontVariant(PortionField_FontVariant[] jArr)
	{
		long link=0;                       
		if(jArr!=null){
			com.zoho.nexus.commonproto.protobuf_array_PortionField_FontVariant newObj = new com.zoho.nexus.commonproto.protobuf_array_PortionField_FontVariant();
			newObj.nxJavaArrayToCPPObject(jArr);
			link = newObj.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_PortionField_FontVariant(link);
	}

	public long getcppHandle(){
		return cppHandle;
	}

	public void setcppHandle(long _mHandle) {

		this.cppHandle = _mHandle;
	}


	private native long init_protobuf_array_PortionField_FontVariant();
	private native long init_protobuf_array_PortionField_FontVariant(long obj);

	public int getlength() {
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);

	public PortionField_FontVariant at(int index) {
		return PortionField_FontVariant.getEnumFromOrdinal(native_at(cppHandle, index));
	}

	private native int native_at(long cppHandle, int index);

	public PortionField_FontVariant get(int index) {
		return PortionField_FontVariant.getEnumFromOrdinal(native_get(cppHandle, index));
	}

	private native int native_get(long cppHandle, int index);

	/**
	 * value must be non-null: value.ordinal() throws NullPointerException on null, as in every
	 * other writer and in indexOf.
	 */
	public void push(int index, PortionField_FontVariant value) {
		native_push(cppHandle, index, value.ordinal());
	}

	private native void native_push(long cppHandle,int index, int value);

	public void push(PortionField_FontVariant value) {
		native_push(cppHandle, value.ordinal());
	}

	private native void native_push(long cppHandle,int value);

	public void pushAsValue(PortionField_FontVariant value) {
		native_pushAsValue(cppHandle, value.ordinal());
	}

	private native void native_pushAsValue(long cppHandle,int value);

	public void pushAsValue(int index, PortionField_FontVariant value) {
		native_pushAsValue(cppHandle, index, value.ordinal());
	}

	private native void native_pushAsValue(long cppHandle,int index, int value);

	public int indexOf(PortionField_FontVariant value) {
		return native_indexOf(cppHandle, value.ordinal());
	}

	private native int native_indexOf(long cppHandle,int value);

	public void erase(int index, int count) {
		native_erase(cppHandle, index,  count);
	}

	private native void native_erase(long cppHandle,int index,int count);

	public void CopyFrom(protobuf_array_PortionField_FontVariant other) {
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

	public void replace(int index, PortionField_FontVariant value) {
		native_replace(cppHandle, index, value.ordinal());
	}

	private native void native_replace(long cppHandle,int index, int value);

	/**
	 * A returned handle of 0 gives null; otherwise the elements come back through
	 * nxCPPObjectToJavaArray(true), which deletes the native array behind that handle.
	 */
	public PortionField_FontVariant[] splice(int index, int count) {
		long link=native_splice(cppHandle, index,count);
		if(link == 0) {
			return null;
		}
		else {
			NXDatatype newNXObj=new NXDatatype(link);
			return (new protobuf_array_PortionField_FontVariant(newNXObj)).nxCPPObjectToJavaArray(true);
		}
	}

	private native long native_splice(long cppHandle,int index, int count);

	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * Example: native length 3 gives get(0), get(1), get(2). getlength() is called again on each
	 * loop test, and with free the native array is deleted and the handle is zeroed.
	 */
	public PortionField_FontVariant[] nxCPPObjectToJavaArray(boolean free) {
		PortionField_FontVariant[] jArr = new PortionField_FontVariant[getlength()];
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
	 * Pushes elements in array order; a null jArr throws NullPointerException at jArr.length.
	 */
	public void nxJavaArrayToCPPObject(PortionField_FontVariant[] jArr) {
		for(int i=0;i<jArr.length;i++){
			pushAsValue(jArr[i]);
		}
	}

	public int length;
}
