/*
 * Wraps a native array of Position_AbsolutePosition_Constraints objects behind a long handle.
 * Reads turn returned native handles into wrapper objects, and a zero handle becomes null. Writes
 * turn wrappers into handles, and null becomes 0. getAsValue populates the wrapper with
 * NXPopulateCPPToJObject(true), and pushAsValue calls WrapJObjectToCpp before sending a handle.
 * The array constructor and nxJavaArrayToCPPObject fill the native side from Java, and
 * nxCPPObjectToJavaArray copies it back and can release it.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Position_AbsolutePosition_Constraints {
private long cppHandle;
private NXType _nxtype = NXType.PTR;
public int length;
/**
 * Stores the handle carried by nxDatatype, so this wrapper refers to native storage that was
 * allocated elsewhere.
 */
public protobuf_array_Position_AbsolutePosition_Constraints(NXDatatype nxDatatype) {
this.cppHandle = nxDatatype.getcppHandle();
}
/**
 * Sets only the type tag, leaving cppHandle at 0 until setcppHandle assigns one.
 */
public protobuf_array_Position_AbsolutePosition_Constraints(NXType nxtype) {
this._nxtype = nxtype;
}
public protobuf_array_Position_AbsolutePosition_Constraints() {
this.cppHandle = init_protobuf_array_Position_AbsolutePosition_Constraints();
}
/**
 * A temporary array is filled by value from obj and its handle passed to the native init. When obj
 * is null, the init receives 0.
 */
public protobuf_array_Position_AbsolutePosition_Constraints(Position_AbsolutePosition_Constraints[] obj) {
long handle1 = 0;
if (obj != null) {
protobuf_array_Position_AbsolutePosition_Constraints temp = new protobuf_array_Position_AbsolutePosition_Constraints();
temp.nxJavaArrayToCPPObject(obj);
handle1 = temp.getcppHandle();
}
this.cppHandle = init_protobuf_array_Position_AbsolutePosition_Constraints(handle1);
}
public long getcppHandle() {
return this.cppHandle;
}

public void setcppHandle(long handle) {
this.cppHandle = handle;
}

	private native long init_protobuf_array_Position_AbsolutePosition_Constraints();
	private native long init_protobuf_array_Position_AbsolutePosition_Constraints(long obj);
	/**
	 * Asks the native side for the count on every call. The public length field is not read or
	 * written here.
	 */
	public int getlength() {
return native_getlength(this.cppHandle);
}

private native  int native_getlength(long handle);

public Position_AbsolutePosition_Constraints at(int idx) {
long ret = native_at(this.cppHandle, idx);
if (ret == 0) return null;
NXDatatype retObj = new NXDatatype(ret);
Position_AbsolutePosition_Constraints _retObj = new Position_AbsolutePosition_Constraints(retObj);
return _retObj;
}

private native  long native_at(long handle,int idx);

/**
 * Handle 0 from the native side gives null. Otherwise the result is a new wrapper whose Java
 * fields are not populated.
 */
public Position_AbsolutePosition_Constraints get(int idx) {
long ret = native_get(this.cppHandle, idx);
if (ret == 0) return null;
NXDatatype retObj = new NXDatatype(ret);
Position_AbsolutePosition_Constraints _retObj = new Position_AbsolutePosition_Constraints(retObj);
return _retObj;
}

private native  long native_get(long handle,int idx);

/**
 * Uses the same handle-to-wrapper path as get, then calls NXPopulateCPPToJObject(true) on the
 * wrapper before returning it.
 */
public Position_AbsolutePosition_Constraints getAsValue(int idx) {
long ret = native_getAsValue(this.cppHandle, idx);
if (ret == 0) return null;
NXDatatype retObj = new NXDatatype(ret);
Position_AbsolutePosition_Constraints _retObj = new Position_AbsolutePosition_Constraints(retObj);
_retObj.NXPopulateCPPToJObject(true);
return _retObj;
}

private native  long native_getAsValue(long handle,int idx);
/**
 * Sends the element's existing handle, with 0 for null, and no WrapJObjectToCpp step.
 */
public void push(int item, Position_AbsolutePosition_Constraints obj) {
long param2 = 0;
if (obj != null) {
param2 = obj.getcppHandle();
}
native_push(this.cppHandle, item, param2);
}

private native  void native_push(long handle,int item, long param2);
public void push(Position_AbsolutePosition_Constraints obj) {
long param1 = 0;
if (obj != null) {
param1 = obj.getcppHandle();
}
native_push(this.cppHandle, param1);
}

private native  void native_push(long handle,long param1);
/**
 * Calls WrapJObjectToCpp on a non-null item before taking its handle. For null, handle 0 is
 * appended.
 */
public void pushAsValue(Position_AbsolutePosition_Constraints item) {
long param1 = 0;
if (item != null) {
item.WrapJObjectToCpp();
param1 = item.getcppHandle();
}
native_pushAsValue(this.cppHandle, param1);
}

private native  void native_pushAsValue(long handle,long param1);
/**
 * Has the same null and wrapping rules as the one-argument pushAsValue, with idx forwarded to the
 * native call.
 */
public void pushAsValue(int idx, Position_AbsolutePosition_Constraints item) {
long param2 = 0;
if (item != null) {
item.WrapJObjectToCpp();
param2 = item.getcppHandle();
}
native_pushAsValue(this.cppHandle, idx, param2);
}

private native  void native_pushAsValue(long handle,int idx, long param2);

/**
 * Searches by handle, with 0 for null, and returns whatever int the native side produces.
 */
public int indexOf(Position_AbsolutePosition_Constraints obj) {
long param1 = 0;
if (obj != null) {
param1 = obj.getcppHandle();
}
return native_indexOf(this.cppHandle, param1);
}
private native  int native_indexOf(long handle,long param1);

/**
 * start and end are forwarded without any Java-side range checks.
 */
public void erase(int start, int end) {
native_erase(this.cppHandle, start, end);
}

private native  void native_erase(long handle,int start, int end);

/**
 * A null argument sends 0. Otherwise the source's handle is passed with this array's own.
 */
public void CopyFrom(protobuf_array_Position_AbsolutePosition_Constraints cppObj) {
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
 * Passes idx and the element's current handle, with 0 for null, without calling WrapJObjectToCpp.
 */
public void replace(int idx, Position_AbsolutePosition_Constraints obj) {
long param2 = 0;
if (obj != null) {
param2 = obj.getcppHandle();
}
native_replace(this.cppHandle, idx, param2);
}

private native  void native_replace(long handle,int idx, long param2);

/**
 * The native result is a handle to a separate array, and 0 returns null. Otherwise that array is
 * wrapped, copied with getAsValue and deleted, because nxPtr is true. For example, a 3-item result
 * yields 3 entries.
 */
public Position_AbsolutePosition_Constraints[] splice(int idx, int count) {
long ret = native_splice(this.cppHandle, idx, count);
if (ret == 0) return null;
NXDatatype retObj = new NXDatatype(ret);
protobuf_array_Position_AbsolutePosition_Constraints _retObj = new protobuf_array_Position_AbsolutePosition_Constraints(retObj);
return _retObj.nxCPPObjectToJavaArray(true);
}

private native  long native_splice(long handle,int idx, int count);

/**
 * Frees whatever cppHandle points to but does not reset the field. nxCPPObjectToJavaArray sets it
 * to 0 itself.
 */
public void delete() {
native_delete(this.cppHandle);
}

private native  void native_delete(long handle);

/**
 * Allocates from getlength(), fills every slot with getAsValue, and leaves null where a handle was
 * 0. If nxPtr is true, the native array is deleted and cppHandle is zeroed.
 */
public Position_AbsolutePosition_Constraints[] nxCPPObjectToJavaArray(boolean nxPtr) {
Position_AbsolutePosition_Constraints[] javaArray = new Position_AbsolutePosition_Constraints[this.getlength()];
{
for(int index = 0; index < this.getlength();index++) {
Position_AbsolutePosition_Constraints listItem = this.getAsValue(index);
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
 * Pushes javaArray[0] first and the last element last, each through pushAsValue. A null javaArray
 * throws NullPointerException.
 */
public void nxJavaArrayToCPPObject(Position_AbsolutePosition_Constraints[] javaArray) {
for(int i = 0; i < javaArray.length;i++) {
Position_AbsolutePosition_Constraints item = javaArray[i];
this.pushAsValue(item);
}
}
}
