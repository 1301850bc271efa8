/*
 * Wraps a native array of PortionField_FontWeight enum values behind a long handle, and every
 * operation forwards that handle to a native method. Writes send value.ordinal(), and reads
 * convert the returned int with PortionField_FontWeight.getEnumFromOrdinal. nxJavaArrayToCPPObject
 * appends a Java array with pushAsValue, and nxCPPObjectToJavaArray reads it back with get and can
 * delete the native array. splice runs that read-back on the handle it receives.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PortionField_FontWeight {

	/**
	 * Native array handle; it is 0 after the NXType constructor and is reset to 0 by
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype=NXType.PTR;

	public protobuf_array_PortionField_FontWeight(NXDatatype obj) {
		cppHandle=obj.getcppHandle();
	}

	/**
	 * Sets only the type, leaving cppHandle at 0 until setcppHandle is called.
	 */
	public protobuf_array_PortionField_FontWeight(NXType obj) {
		this._nxtype=obj;
	}
	public protobuf_array_PortionField_FontWeight(){
		this.cppHandle=init_protobuf_array_PortionField_FontWeight();
	}

	/**
	 * A non-null jArr is built into a temporary native array and that handle is passed to
	 * init_protobuf_array_PortionField_FontWeight(long); null passes 0.
	 */
	public protobuf_array_PortionField_FontWeight(PortionField_FontWeight[] jArr)
	{
		long link=0;                       
		if(jArr!=null){
			com.zoho.nexus.commonproto.protobuf_array_PortionField_FontWeight newObj = new com.zoho.nexus.commonproto.protobuf_array_PortionField_FontWeight();
			newObj.nxJavaArrayToCPPObject(jArr);
			link = newObj.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_PortionField_FontWeight(link);
	}

	public long getcppHandle(){
		return cppHandle;
	}

	public void setcppHandle(long _mHandle) {

		this.cppHandle = _mHandle;
	}


	private native long init_protobuf_array_PortionField_FontWeight();
	private native long init_protobuf_array_PortionField_FontWeight(long obj);

	public int getlength() {
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);

	public PortionField_FontWeight at(int index) {
		return PortionField_FontWeight.getEnumFromOrdinal(native_at(cppHandle, index));
	}

	private native int native_at(long cppHandle, int index);

	public PortionField_FontWeight get(int index) {
		return PortionField_FontWeight.getEnumFromOrdinal(native_get(cppHandle, index));
	}

	private native int native_get(long cppHandle, int index);

	/**
	 * value must be non-null, since value.ordinal() throws NullPointerException; the same holds
	 * for the other writers and indexOf.
	 */
	public void push(int index, PortionField_FontWeight value) {
		native_push(cppHandle, index, value.ordinal());
	}

	private native void native_push(long cppHandle,int index, int value);

	public void push(PortionField_FontWeight value) {
		native_push(cppHandle, value.ordinal());
	}

	private native void native_push(long cppHandle,int value);

	public void pushAsValue(PortionField_FontWeight value) {
		native_pushAsValue(cppHandle, value.ordinal());
	}

	private native void native_pushAsValue(long cppHandle,int value);

	public void pushAsValue(int index, PortionField_FontWeight value) {
		native_pushAsValue(cppHandle, index, value.ordinal());
	}

	private native void native_pushAsValue(long cppHandle,int index, int value);

	public int indexOf(PortionField_FontWeight value) {
		return native_indexOf(cppHandle, value.ordinal());
	}

	private native int native_indexOf(long cppHandle,int value);

	public void erase(int index, int count) {
		native_erase(cppHandle, index,  count);
	}

	private native void native_erase(long cppHandle,int index,int count);

	public void CopyFrom(protobuf_array_PortionField_FontWeight other) {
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

	public void replace(int index, PortionField_FontWeight value) {
		native_replace(cppHandle, index, value.ordinal());
	}

	private native void native_replace(long cppHandle,int index, int value);

	/**
	 * A returned handle of 0 gives null; otherwise the elements are read with get and the native
	 * array behind that handle is deleted.
	 */
	public PortionField_FontWeight[] splice(int index, int count) {
		long link=native_splice(cppHandle, index,count);
		if(link == 0) {
			return null;
		}
		else {
			NXDatatype newNXObj=new NXDatatype(link);
			return (new protobuf_array_PortionField_FontWeight(newNXObj)).nxCPPObjectToJavaArray(true);
		}
	}

	private native long native_splice(long cppHandle,int index, int count);

	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * Example: native length 2 fills slots from get(0) and get(1). With free, delete runs and the
	 * handle is zeroed.
	 */
	public PortionField_FontWeight[] nxCPPObjectToJavaArray(boolean free) {
		PortionField_FontWeight[] jArr = new PortionField_FontWeight[getlength()];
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
	 * Appends each element in order through pushAsValue; a null jArr throws NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(PortionField_FontWeight[] jArr) {
		for(int i=0;i<jArr.length;i++){
			pushAsValue(jArr[i]);
		}
	}

	public int length;
}
