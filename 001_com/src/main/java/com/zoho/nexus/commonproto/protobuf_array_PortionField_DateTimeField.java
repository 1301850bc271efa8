/*
 * Wraps a native array of PortionField_DateTimeField enum values behind a long handle, and each
 * operation forwards that handle to a native method. Writes send value.ordinal(), and reads turn
 * the returned int back with PortionField_DateTimeField.getEnumFromOrdinal. nxJavaArrayToCPPObject
 * fills the native side one element at a time with pushAsValue, and nxCPPObjectToJavaArray reads
 * it back with get. splice runs that read-back on the handle it receives and frees the array.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PortionField_DateTimeField {

	/**
	 * Native array handle; it is 0 after the NXType constructor and is reset to 0 by
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype=NXType.PTR;

	public protobuf_array_PortionField_DateTimeField(NXDatatype obj) {
		cppHandle=obj.getcppHandle();
	}

	/**
	 * Sets only the type; cppHandle stays 0, so native calls get 0 until setcppHandle supplies a
	 * handle.
	 */
	public protobuf_array_PortionField_DateTimeField(NXType obj) {
		this._nxtype=obj;
	}
	public protobuf_array_PortionField_DateTimeField(){
		this.cppHandle=init_protobuf_array_PortionField_DateTimeField();
	}

	/**
	 * Copies a non-null jArr into a temporary native array and passes that handle to
	 * init_protobuf_array_PortionField_DateTimeField(long); null passes 0.
	 */
	public protobuf_array_PortionField_DateTimeField(PortionField_DateTimeField[] jArr)
	{
		long link=0;                       
		if(jArr!=null){
			com.zoho.nexus.commonproto.protobuf_array_PortionField_DateTimeField newObj = new com.zoho.nexus.commonproto.protobuf_array_PortionField_DateTimeField();
			newObj.nxJavaArrayToCPPObject(jArr);
			link = newObj.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_PortionField_DateTimeField(link);
	}

	public long getcppHandle(){
		return cppHandle;
	}

	public void setcppHandle(long _mHandle) {

		this.cppHandle = _mHandle;
	}


	private native long init_protobuf_array_PortionField_DateTimeField();
	private native long init_protobuf_array_PortionField_DateTimeField(long obj);

	public int getlength() {
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);

	public PortionField_DateTimeField at(int index) {
		return PortionField_DateTimeField.getEnumFromOrdinal(native_at(cppHandle, index));
	}

	private native int native_at(long cppHandle, int index);

	public PortionField_DateTimeField get(int index) {
		return PortionField_DateTimeField.getEnumFromOrdinal(native_get(cppHandle, index));
	}

	private native int native_get(long cppHandle, int index);

	/**
	 * value must be non-null, since value.ordinal() throws NullPointerException; replace, indexOf
	 * and both pushAsValue overloads share this rule.
	 */
	public void push(int index, PortionField_DateTimeField value) {
		native_push(cppHandle, index, value.ordinal());
	}

	private native void native_push(long cppHandle,int index, int value);

	public void push(PortionField_DateTimeField value) {
		native_push(cppHandle, value.ordinal());
	}

	private native void native_push(long cppHandle,int value);

	public void pushAsValue(PortionField_DateTimeField value) {
		native_pushAsValue(cppHandle, value.ordinal());
	}

	private native void native_pushAsValue(long cppHandle,int value);

	public void pushAsValue(int index, PortionField_DateTimeField value) {
		native_pushAsValue(cppHandle, index, value.ordinal());
	}

	private native void native_pushAsValue(long cppHandle,int index, int value);

	public int indexOf(PortionField_DateTimeField value) {
		return native_indexOf(cppHandle, value.ordinal());
	}

	private native int native_indexOf(long cppHandle,int value);

	public void erase(int index, int count) {
		native_erase(cppHandle, index,  count);
	}

	private native void native_erase(long cppHandle,int index,int count);

	public void CopyFrom(protobuf_array_PortionField_DateTimeField other) {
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

	public void replace(int index, PortionField_DateTimeField value) {
		native_replace(cppHandle, index, value.ordinal());
	}

	private native void native_replace(long cppHandle,int index, int value);

	/**
	 * A returned handle of 0 gives null; otherwise the elements are read out with get and the
	 * native array behind the returned handle is deleted.
	 */
	public PortionField_DateTimeField[] splice(int index, int count) {
		long link=native_splice(cppHandle, index,count);
		if(link == 0) {
			return null;
		}
		else {
			NXDatatype newNXObj=new NXDatatype(link);
			return (new protobuf_array_PortionField_DateTimeField(newNXObj)).nxCPPObjectToJavaArray(true);
		}
	}

	private native long native_splice(long cppHandle,int index, int count);

	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * Example: native length 2 gives get(0) and get(1) in a 2-slot array. With free, delete runs
	 * and the handle is set to 0.
	 */
	public PortionField_DateTimeField[] nxCPPObjectToJavaArray(boolean free) {
		PortionField_DateTimeField[] jArr = new PortionField_DateTimeField[getlength()];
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
	 * Appends in array order through pushAsValue; a null jArr throws NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(PortionField_DateTimeField[] jArr) {
		for(int i=0;i<jArr.length;i++){
			pushAsValue(jArr[i]);
		}
	}

	public int length;
}
