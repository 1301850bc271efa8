/*
 * Wraps a native array of Position objects behind a long handle, moving element handles between
 * Position wrappers and the native side. Reads wrap each returned handle in a new Position, and
 * getAsValue also calls NXPopulateCPPToJObject(true) on it. Writes pass each element's handle, and
 * pushAsValue calls WrapJObjectToCpp on the element first. Java arrays enter through the array
 * constructor and leave through nxCPPObjectToJavaArray, which can delete the native array.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Position {
private long cppHandle;
private NXType _nxtype = NXType.PTR;
public int length;
/**
 * Adopts the handle held by nxDatatype without calling any native init.
 */
public protobuf_array_Position(NXDatatype nxDatatype) {
this.cppHandle = nxDatatype.getcppHandle();
}
public protobuf_array_Position(NXType nxtype) {
this._nxtype = nxtype;
}
public protobuf_array_Position() {
this.cppHandle = init_protobuf_array_Position();
}
/**
 * Null input passes handle 0 to the native init. Otherwise the elements are first appended by
 * value to a temporary array, and that array's handle is passed instead.
 */
public protobuf_array_Position(Position[] obj) {
long handle1 = 0;
if (obj != null) {
protobuf_array_Position temp = new protobuf_array_Position();
temp.nxJavaArrayToCPPObject(obj);
handle1 = temp.getcppHandle();
}
this.cppHandle = init_protobuf_array_Position(handle1);
}
public long getcppHandle() {
return this.cppHandle;
}

public void setcppHandle(long handle) {
this.cppHandle = handle;
}

	private native long init_protobuf_array_Position();
	private native long init_protobuf_array_Position(long obj);
	public int getlength() {
return native_getlength(this.cppHandle);
}

private native  int native_getlength(long handle);

/**
 * A zero return becomes null. Any other handle is wrapped in a new Position without calling
 * NXPopulateCPPToJObject, unlike getAsValue.
 */
public Position at(int idx) {
long ret = native_at(this.cppHandle, idx);
if (ret == 0) return null;
NXDatatype retObj = new NXDatatype(ret);
Position _retObj = new Position(retObj);
return _retObj;
}

private native  long native_at(long handle,int idx);

public Position get(int idx) {
long ret = native_get(this.cppHandle, idx);
if (ret == 0) return null;
NXDatatype retObj = new NXDatatype(ret);
Position _retObj = new Position(retObj);
return _retObj;
}

private native  long native_get(long handle,int idx);

/**
 * Performs the same lookup as get, but passes the new Position to NXPopulateCPPToJObject(true)
 * before returning it.
 */
public Position getAsValue(int idx) {
long ret = native_getAsValue(this.cppHandle, idx);
if (ret == 0) return null;
NXDatatype retObj = new NXDatatype(ret);
Position _retObj = new Position(retObj);
_retObj.NXPopulateCPPToJObject(true);
return _retObj;
}

private native  long native_getAsValue(long handle,int idx);
/**
 * A null obj is sent as handle 0. The object's current handle is passed without calling
 * WrapJObjectToCpp first.
 */
public void push(int item, Position obj) {
long param2 = 0;
if (obj != null) {
param2 = obj.getcppHandle();
}
native_push(this.cppHandle, item, param2);
}

private native  void native_push(long handle,int item, long param2);
public void push(Position obj) {
long param1 = 0;
if (obj != null) {
param1 = obj.getcppHandle();
}
native_push(this.cppHandle, param1);
}

private native  void native_push(long handle,long param1);
/**
 * WrapJObjectToCpp runs before getcppHandle is read, so the handle sent is the one present after
 * that call. A null item sends 0.
 */
public void pushAsValue(Position item) {
long param1 = 0;
if (item != null) {
item.WrapJObjectToCpp();
param1 = item.getcppHandle();
}
native_pushAsValue(this.cppHandle, param1);
}

private native  void native_pushAsValue(long handle,long param1);
public void pushAsValue(int idx, Position item) {
long param2 = 0;
if (item != null) {
item.WrapJObjectToCpp();
param2 = item.getcppHandle();
}
native_pushAsValue(this.cppHandle, idx, param2);
}

private native  void native_pushAsValue(long handle,int idx, long param2);

/**
 * Passes the element's handle, or 0 for null, and returns the native side's int result unchanged.
 */
public int indexOf(Position obj) {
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

public void CopyFrom(protobuf_array_Position cppObj) {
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

public void replace(int idx, Position obj) {
long param2 = 0;
if (obj != null) {
param2 = obj.getcppHandle();
}
native_replace(this.cppHandle, idx, param2);
}

private native  void native_replace(long handle,int idx, long param2);

public Position[] splice(int idx, int count) {
long ret = native_splice(this.cppHandle, idx, count);
if (ret == 0) return null;
NXDatatype retObj = new NXDatatype(ret);
protobuf_array_Position _retObj = new protobuf_array_Position(retObj);
return _retObj.nxCPPObjectToJavaArray(true);
}

private native  long native_splice(long handle,int idx, int count);

public void delete() {
native_delete(this.cppHandle);
}

private native  void native_delete(long handle);

/**
 * Reads each element with getAsValue, so entries are populated Position objects, and a zero native
 * handle leaves a null entry. With nxPtr true, the native array is deleted and cppHandle becomes
 * 0.
 */
public Position[] nxCPPObjectToJavaArray(boolean nxPtr) {
Position[] javaArray = new Position[this.getlength()];
{
for(int index = 0; index < this.getlength();index++) {
Position listItem = this.getAsValue(index);
javaArray[index] = listItem;
}	
}
if (nxPtr == true) {
this.delete();
this.cppHandle = 0;
}
return javaArray;
}

public void nxJavaArrayToCPPObject(Position[] javaArray) {
for(int i = 0; i < javaArray.length;i++) {
Position item = javaArray[i];
this.pushAsValue(item);
}
}
}
