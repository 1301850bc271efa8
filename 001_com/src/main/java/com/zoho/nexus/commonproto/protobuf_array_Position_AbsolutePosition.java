/*
 * Wraps a native array of Position_AbsolutePosition objects through a long handle. Each method
 * forwards cppHandle and element handles to a matching private native method. Elements read back
 * are new wrappers around native handles. The AsValue read and write variants additionally call
 * NXPopulateCPPToJObject(true) or WrapJObjectToCpp, which ties the Java object to the native value
 * on each crossing. Conversion to a Java array can free the native storage and zero the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Position_AbsolutePosition {
private long cppHandle;
private NXType _nxtype = NXType.PTR;
public int length;
public protobuf_array_Position_AbsolutePosition(NXDatatype nxDatatype) {
this.cppHandle = nxDatatype.getcppHandle();
}
/**
 * Leaves cppHandle at 0 and only sets the type tag, so a handle must come from setcppHandle before
 * native calls.
 */
public protobuf_array_Position_AbsolutePosition(NXType nxtype) {
this._nxtype = nxtype;
}
public protobuf_array_Position_AbsolutePosition() {
this.cppHandle = init_protobuf_array_Position_AbsolutePosition();
}
/**
 * A non-null array is pushed element by element, by value, into a temporary native array whose
 * handle seeds the new one. A null array seeds it with 0.
 */
public protobuf_array_Position_AbsolutePosition(Position_AbsolutePosition[] obj) {
long handle1 = 0;
if (obj != null) {
protobuf_array_Position_AbsolutePosition temp = new protobuf_array_Position_AbsolutePosition();
temp.nxJavaArrayToCPPObject(obj);
handle1 = temp.getcppHandle();
}
this.cppHandle = init_protobuf_array_Position_AbsolutePosition(handle1);
}
public long getcppHandle() {
return this.cppHandle;
}

public void setcppHandle(long handle) {
this.cppHandle = handle;
}

	/**
	 * Both native initializers return the new native array's handle, which the constructors store
	 * in cppHandle.
	 */
	private native long init_protobuf_array_Position_AbsolutePosition();
	private native long init_protobuf_array_Position_AbsolutePosition(long obj);
	public int getlength() {
return native_getlength(this.cppHandle);
}

private native  int native_getlength(long handle);

/**
 * Returns null when the native side gives handle 0. Otherwise the element is wrapped without
 * populating its Java fields.
 */
public Position_AbsolutePosition at(int idx) {
long ret = native_at(this.cppHandle, idx);
if (ret == 0) return null;
NXDatatype retObj = new NXDatatype(ret);
Position_AbsolutePosition _retObj = new Position_AbsolutePosition(retObj);
return _retObj;
}

private native  long native_at(long handle,int idx);

public Position_AbsolutePosition get(int idx) {
long ret = native_get(this.cppHandle, idx);
if (ret == 0) return null;
NXDatatype retObj = new NXDatatype(ret);
Position_AbsolutePosition _retObj = new Position_AbsolutePosition(retObj);
return _retObj;
}

private native  long native_get(long handle,int idx);

/**
 * Differs from get only by calling NXPopulateCPPToJObject(true) on the wrapper before returning
 * it.
 */
public Position_AbsolutePosition getAsValue(int idx) {
long ret = native_getAsValue(this.cppHandle, idx);
if (ret == 0) return null;
NXDatatype retObj = new NXDatatype(ret);
Position_AbsolutePosition _retObj = new Position_AbsolutePosition(retObj);
_retObj.NXPopulateCPPToJObject(true);
return _retObj;
}

private native  long native_getAsValue(long handle,int idx);
/**
 * Passes the int argument and the element's handle straight through. A null element becomes handle
 * 0.
 */
public void push(int item, Position_AbsolutePosition obj) {
long param2 = 0;
if (obj != null) {
param2 = obj.getcppHandle();
}
native_push(this.cppHandle, item, param2);
}

private native  void native_push(long handle,int item, long param2);
public void push(Position_AbsolutePosition obj) {
long param1 = 0;
if (obj != null) {
param1 = obj.getcppHandle();
}
native_push(this.cppHandle, param1);
}

private native  void native_push(long handle,long param1);
/**
 * The item is passed through WrapJObjectToCpp before its handle is read and appended. For null, 0
 * is appended.
 */
public void pushAsValue(Position_AbsolutePosition item) {
long param1 = 0;
if (item != null) {
item.WrapJObjectToCpp();
param1 = item.getcppHandle();
}
native_pushAsValue(this.cppHandle, param1);
}

private native  void native_pushAsValue(long handle,long param1);
/**
 * Takes the same steps as the single-argument pushAsValue, with idx forwarded unchanged to the
 * native side.
 */
public void pushAsValue(int idx, Position_AbsolutePosition item) {
long param2 = 0;
if (item != null) {
item.WrapJObjectToCpp();
param2 = item.getcppHandle();
}
native_pushAsValue(this.cppHandle, idx, param2);
}

private native  void native_pushAsValue(long handle,int idx, long param2);

public int indexOf(Position_AbsolutePosition obj) {
long param1 = 0;
if (obj != null) {
param1 = obj.getcppHandle();
}
return native_indexOf(this.cppHandle, param1);
}
private native  int native_indexOf(long handle,long param1);

public void erase(int start, int end) {
native_erase(this.cppHandle, start, end);
}

private native  void native_erase(long handle,int start, int end);

/**
 * A null source sends handle 0. Otherwise the source array's handle is passed with this one.
 */
public void CopyFrom(protobuf_array_Position_AbsolutePosition cppObj) {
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

/**
 * Replaces at idx using the element's current handle, or 0 for null. WrapJObjectToCpp is not
 * called here.
 */
public void replace(int idx, Position_AbsolutePosition obj) {
long param2 = 0;
if (obj != null) {
param2 = obj.getcppHandle();
}
native_replace(this.cppHandle, idx, param2);
}

private native  void native_replace(long handle,int idx, long param2);

/**
 * A non-zero handle from native_splice is wrapped and converted with nxPtr true, so the Java array
 * holds its values and that native array is deleted. If the handle refers to 4 items, the result
 * has 4 entries. A zero handle returns null.
 */
public Position_AbsolutePosition[] splice(int idx, int count) {
long ret = native_splice(this.cppHandle, idx, count);
if (ret == 0) return null;
NXDatatype retObj = new NXDatatype(ret);
protobuf_array_Position_AbsolutePosition _retObj = new protobuf_array_Position_AbsolutePosition(retObj);
return _retObj.nxCPPObjectToJavaArray(true);
}

private native  long native_splice(long handle,int idx, int count);

public void delete() {
native_delete(this.cppHandle);
}

private native  void native_delete(long handle);

/**
 * getlength() is called for the array size and again on every loop test, and each slot is filled
 * by getAsValue. With nxPtr true, delete runs before cppHandle is reset to 0.
 */
public Position_AbsolutePosition[] nxCPPObjectToJavaArray(boolean nxPtr) {
Position_AbsolutePosition[] javaArray = new Position_AbsolutePosition[this.getlength()];
{
for(int index = 0; index < this.getlength();index++) {
Position_AbsolutePosition listItem = this.getAsValue(index);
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
 * Each element goes through pushAsValue, so each one is wrapped with WrapJObjectToCpp before its
 * handle is appended. A null array throws NullPointerException.
 */
public void nxJavaArrayToCPPObject(Position_AbsolutePosition[] javaArray) {
for(int i = 0; i < javaArray.length;i++) {
Position_AbsolutePosition item = javaArray[i];
this.pushAsValue(item);
}
}
}
