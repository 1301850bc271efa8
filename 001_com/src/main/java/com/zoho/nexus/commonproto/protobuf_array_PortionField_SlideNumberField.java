/*
 * Wraps a native array of PortionField_SlideNumberField enum values that is reached through a long
 * handle. Elements cross to the native side as ordinal ints and come back through
 * getEnumFromOrdinal. Every public method forwards cppHandle to a private native method, so a
 * handle must be in place first. The no-argument, NXDatatype and Java-array constructors each set
 * one.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PortionField_SlideNumberField {
private long cppHandle;
private NXType _nxtype = NXType.PTR;
public int length;
public protobuf_array_PortionField_SlideNumberField(NXDatatype nxDatatype) {
this.cppHandle = nxDatatype.getcppHandle();
}
/**
 * Only records the type tag, so cppHandle keeps its default 0 until setcppHandle supplies a
 * handle.
 */
public protobuf_array_PortionField_SlideNumberField(NXType nxtype) {
this._nxtype = nxtype;
}
public protobuf_array_PortionField_SlideNumberField() {
this.cppHandle = init_protobuf_array_PortionField_SlideNumberField();
}
/**
 * Builds a temporary native array and appends each element to it by value, then passes that
 * array's handle to the one-argument native init. A null argument passes handle 0 instead.
 */
public protobuf_array_PortionField_SlideNumberField(PortionField_SlideNumberField[] obj) {
long handle1 = 0;
if (obj != null) {
protobuf_array_PortionField_SlideNumberField temp = new protobuf_array_PortionField_SlideNumberField();
temp.nxJavaArrayToCPPObject(obj);
handle1 = temp.getcppHandle();
}
this.cppHandle = init_protobuf_array_PortionField_SlideNumberField(handle1);
}
public long getcppHandle() {
return this.cppHandle;
}

public void setcppHandle(long handle) {
this.cppHandle = handle;
}

	private native long init_protobuf_array_PortionField_SlideNumberField();
	private native long init_protobuf_array_PortionField_SlideNumberField(long obj);
	public int getlength() {
return native_getlength(this.cppHandle);
}

private native  int native_getlength(long handle);

/**
 * The native side returns an ordinal int rather than a handle, so there is no zero-means-null
 * check here. The int is mapped back to a constant by getEnumFromOrdinal.
 */
public PortionField_SlideNumberField at(int idx) {
return PortionField_SlideNumberField.getEnumFromOrdinal(native_at(this.cppHandle, idx));
}

private native  int native_at(long handle,int idx);

public PortionField_SlideNumberField get(int idx) {
return PortionField_SlideNumberField.getEnumFromOrdinal(native_get(this.cppHandle, idx));
}

private native  int native_get(long handle,int idx);
/**
 * Calls obj.ordinal(), so a null obj throws NullPointerException before any native call.
 */
public void push(int item, PortionField_SlideNumberField obj) {
native_push(this.cppHandle, item, obj.ordinal());
}

private native  void native_push(long handle,int item, int obj);
public void push(PortionField_SlideNumberField obj) {
native_push(this.cppHandle, obj.ordinal());
}

private native  void native_push(long handle,int obj);
public void pushAsValue(PortionField_SlideNumberField item) {
native_pushAsValue(this.cppHandle, item.ordinal());
}

private native  void native_pushAsValue(long handle,int item);
public void pushAsValue(int idx, PortionField_SlideNumberField item) {
native_pushAsValue(this.cppHandle, idx, item.ordinal());
}

private native  void native_pushAsValue(long handle,int idx, int item);

public int indexOf(PortionField_SlideNumberField item) {
return native_indexOf(this.cppHandle, item.ordinal());
}
private native  int native_indexOf(long handle,int item);

public void erase(int start, int end) {
native_erase(this.cppHandle, start, end);
}

private native  void native_erase(long handle,int start, int end);

public void CopyFrom(protobuf_array_PortionField_SlideNumberField cppObj) {
long param1 = 0;
if (cppObj != null) {
param1 = cppObj.getcppHandle();
}
native_CopyFrom(this.cppHandle, param1);
}

private native  void native_CopyFrom(long handle,long param1);

public void clear() {
native_clear(this.cppHandle);
}

private native  void native_clear(long handle);
public void replace(int idx, PortionField_SlideNumberField obj) {
native_replace(this.cppHandle, idx, obj.ordinal());
}

private native  void native_replace(long handle,int idx, int obj);

/**
 * A zero handle from native_splice yields null. Otherwise the returned native array is wrapped,
 * copied out and then deleted, because nxPtr is passed as true. For example, a returned handle
 * holding 2 values gives a 2-element Java array, and that handle is freed.
 */
public PortionField_SlideNumberField[] splice(int idx, int count) {
long ret = native_splice(this.cppHandle, idx, count);
if (ret == 0) return null;
NXDatatype retObj = new NXDatatype(ret);
protobuf_array_PortionField_SlideNumberField _retObj = new protobuf_array_PortionField_SlideNumberField(retObj);
return _retObj.nxCPPObjectToJavaArray(true);
}

private native  long native_splice(long handle,int idx, int count);

public void delete() {
native_delete(this.cppHandle);
}

private native  void native_delete(long handle);

/**
 * Sizes the result from getlength() and fills it with get(index), so a length of 3 reads indexes
 * 0, 1 and 2. When nxPtr is true, it deletes the native array and sets cppHandle to 0, so later
 * calls pass 0.
 */
public PortionField_SlideNumberField[] nxCPPObjectToJavaArray(boolean nxPtr) {
PortionField_SlideNumberField[] javaArray = new PortionField_SlideNumberField[this.getlength()];
{
for(int index = 0; index < this.getlength();index++) {
PortionField_SlideNumberField listItem = this.get(index);
javaArray[index] = listItem;
}	
}
if (nxPtr == true) {
this.delete();
this.cppHandle = 0;
}
return javaArray;
}

/**
 * Appends elements in order with pushAsValue. A null array or a null element throws
 * NullPointerException.
 */
public void nxJavaArrayToCPPObject(PortionField_SlideNumberField[] javaArray) {
for(int i = 0; i < javaArray.length;i++) {
PortionField_SlideNumberField item = javaArray[i];
this.pushAsValue(item);
}
}
}
