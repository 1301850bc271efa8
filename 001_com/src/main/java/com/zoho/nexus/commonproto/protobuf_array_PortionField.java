/*
 * Wraps a native array of PortionField objects behind a long handle, and every operation passes
 * that handle to a native method. Elements cross as handles: writers pass value.getcppHandle(), or
 * 0 for a null value, and readers wrap a non-zero returned handle in a new PortionField, or return
 * null for 0. The AsValue variants add a conversion step: pushAsValue calls WrapJObjectToCpp on
 * the element before reading its handle, and getAsValue calls NXPopulateCPPToJObject(true) on the
 * new wrapper. nxCPPObjectToJavaArray and nxJavaArrayToCPPObject use those AsValue variants.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PortionField {

	/**
	 * Native array handle; it is 0 after the NXType constructor and is reset to 0 by
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype=NXType.PTR;

	/**
	 * Adopts the handle held by obj; no native array is allocated here.
	 */
	public protobuf_array_PortionField(NXDatatype obj) {
		cppHandle=obj.getcppHandle();
	}

	public protobuf_array_PortionField(NXType obj) {
		this._nxtype=obj;
	}
	public protobuf_array_PortionField(){
		this.cppHandle=init_protobuf_array_PortionField();
	}

	/**
	 * A non-null jArr is first built into a temporary native array through pushAsValue, and that
	 * handle goes to the one-argument init; a null jArr passes 0.
	 */
	public protobuf_array_PortionField(PortionField[] jArr)
	{
		long link=0;                       
		if(jArr!=null){
			com.zoho.nexus.commonproto.protobuf_array_PortionField newObj = new com.zoho.nexus.commonproto.protobuf_array_PortionField();
			newObj.nxJavaArrayToCPPObject(jArr);
			link = newObj.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_PortionField(link);
	}

	public long getcppHandle(){
		return cppHandle;
	}

	public void setcppHandle(long _mHandle) {

		this.cppHandle = _mHandle;
	}


	private native long init_protobuf_array_PortionField();
	private native long init_protobuf_array_PortionField(long obj);

	public int getlength() {
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);

	/**
	 * The returned PortionField only wraps the handle; unlike getAsValue, NXPopulateCPPToJObject
	 * is not called.
	 */
	public PortionField at(int index) {
		long link=native_at(cppHandle, index);
		if(link == 0) {
			return null;
		}	
		else {
			NXDatatype newNXObj=new NXDatatype(link);
			return new PortionField(newNXObj);
		}
	}

	private native long native_at(long cppHandle,int index);

	public PortionField get(int index) {
		long link=native_get(cppHandle, index);
		if(link == 0) {
			return null;
		}	
		else {
			NXDatatype newNXObj=new NXDatatype(link);
			return new PortionField(newNXObj);
		}

	}

	private native long native_get(long cppHandle,int index);

	/**
	 * Same lookup as get, but the wrapper gets NXPopulateCPPToJObject(true) before being returned.
	 */
	public PortionField getAsValue(int index) {
		long link=native_getAsValue(cppHandle, index);
		if(link == 0) {
			return null;
		}
		else {
			NXDatatype newNXObj=new NXDatatype(link);
			PortionField jObj = new PortionField(newNXObj);
			jObj.NXPopulateCPPToJObject(true);
			return jObj;
		}

	}

	private native long native_getAsValue(long cppHandle,int index);

	/**
	 * Passes the element's current handle as it stands; no WrapJObjectToCpp call is made first,
	 * unlike pushAsValue.
	 */
	public void push(int index, PortionField value) {
		long link=0;
		if(value != null){
			link=value.getcppHandle();
		}
		native_push(cppHandle, index,  link);
	}

	private native void native_push(long cppHandle,int index, long value );

	public void push(PortionField value) {
		long link=0;
		if(value != null){
			link=value.getcppHandle();
		}
		native_push(cppHandle, link);
	}

	private native void native_push(long cppHandle,long value );

	/**
	 * WrapJObjectToCpp runs before getcppHandle, so the handle passed is the one that call leaves
	 * on value.
	 */
	public void pushAsValue(PortionField value) {
		long link=0;
		if(value != null){
			value.WrapJObjectToCpp();
			link=value.getcppHandle();
		}
		native_pushAsValue(cppHandle, link);
	}

	private native void native_pushAsValue(long cppHandle,long value );

	public void pushAsValue(int index, PortionField value) {
		long link=0; 
		if(value != null){
			value.WrapJObjectToCpp();
			link=value.getcppHandle();
		}
		native_pushAsValue(cppHandle, index,  link);
	}

	private native void native_pushAsValue(long cppHandle,int index, long value );

	/**
	 * A null value is looked up as handle 0.
	 */
	public int indexOf(PortionField value) {
		long link=0; 
		if(value != null){
			link=value.getcppHandle();
		}
		return native_indexOf(cppHandle,link);
	}

	private native int native_indexOf(long cppHandle,long value);

	public void erase(int index, int count) {
		native_erase(cppHandle, index,  count);
	}

	private native void native_erase(long cppHandle,int index,int count);

	public void CopyFrom(protobuf_array_PortionField other) {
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

	public void replace(int index, PortionField value) {
		long link=0; 
		if(value != null){
			link=value.getcppHandle();
		}
		native_replace(cppHandle, index,  link);
	}

	private native void native_replace(long cppHandle,int index, long value);

	/**
	 * A returned handle of 0 gives null; otherwise the elements are converted through getAsValue
	 * and the native array behind that handle is deleted.
	 */
	public PortionField[] splice(int index, int count) {
		long link=native_splice(cppHandle, index,count);
		if(link == 0) {
			return null;
		}
		else {
			NXDatatype newNXObj=new NXDatatype(link);
			return (new protobuf_array_PortionField(newNXObj)).nxCPPObjectToJavaArray(true);
		}
	}

	private native long native_splice(long cppHandle,int index, int count);

	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * Example: native length 2 gives getAsValue(0) and getAsValue(1); a slot is null wherever the
	 * native side returned handle 0. With free, delete runs and the handle is zeroed.
	 */
	public PortionField[] nxCPPObjectToJavaArray(boolean free) {
		PortionField[] jArr = new PortionField[getlength()];
		for(int i=0;i<getlength();i++){
			jArr[i]=getAsValue(i);
		}
		if(free) {
			delete();
			cppHandle=0;
		}
		return jArr;
	}
	/**
	 * Null entries are pushed as handle 0; a null jArr throws NullPointerException at jArr.length.
	 */
	public void nxJavaArrayToCPPObject(PortionField[] jArr) {
		for(int i=0;i<jArr.length;i++){
			pushAsValue(jArr[i]);
		}
	}

	public int length;
}
