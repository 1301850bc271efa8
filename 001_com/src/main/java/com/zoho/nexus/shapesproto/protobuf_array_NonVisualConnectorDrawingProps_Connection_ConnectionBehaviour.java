/*
 * Wraps a native array of NonVisualConnectorDrawingProps_Connection_ConnectionBehaviour enum
 * values that is reached through the long handle in cppHandle. Each list operation passes that
 * handle as the first argument of a private native method. Enum values go to native code as their
 * Java ordinal() and come back through getEnumFromOrdinal. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray copy between a Java array and the native one, and the array constructor
 * and splice are built on them.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NonVisualConnectorDrawingProps_Connection_ConnectionBehaviour {
/**
 * Starts at 0 until a constructor or setcppHandle assigns it, and nxCPPObjectToJavaArray(true)
 * sets it back to 0.
 */
private long cppHandle;
private NXType _nxtype = NXType.PTR;
public int length;
/**
 * Adopts an existing native handle without allocating; splice uses this constructor to wrap the
 * handle that native_splice returns.
 */
public protobuf_array_NonVisualConnectorDrawingProps_Connection_ConnectionBehaviour(NXDatatype cppHandle) {
this.cppHandle = cppHandle.getcppHandle();
}
/**
 * Sets only the type tag, so cppHandle keeps its default 0 and native calls made before
 * setcppHandle receive 0.
 */
public protobuf_array_NonVisualConnectorDrawingProps_Connection_ConnectionBehaviour(NXType _nxtype) {
this._nxtype = _nxtype;
}
public protobuf_array_NonVisualConnectorDrawingProps_Connection_ConnectionBehaviour() {
this.cppHandle = init_protobuf_array_NonVisualConnectorDrawingProps_Connection_ConnectionBehaviour();
}

/**
 * Fills a temporary wrapper from javaArray in order with pushAsValue, then passes that wrapper's
 * handle to the one-argument native init. A null javaArray passes 0 instead. For example, {A, B}
 * gives a temporary of length 2.
 */
public protobuf_array_NonVisualConnectorDrawingProps_Connection_ConnectionBehaviour(NonVisualConnectorDrawingProps_Connection_ConnectionBehaviour[] javaArray) {
	long tmparrHandle = 0L;
	if (javaArray != null) {
		protobuf_array_NonVisualConnectorDrawingProps_Connection_ConnectionBehaviour tmparr = new protobuf_array_NonVisualConnectorDrawingProps_Connection_ConnectionBehaviour();
		tmparr.nxJavaArrayToCPPObject(javaArray);
		tmparrHandle = tmparr.getcppHandle();
	}
	this.cppHandle = init_protobuf_array_NonVisualConnectorDrawingProps_Connection_ConnectionBehaviour(tmparrHandle);
}

public long getcppHandle() {
return this.cppHandle;
}
public void setcppHandle(long cppHandle) {
this.cppHandle = cppHandle;
}
  private native long init_protobuf_array_NonVisualConnectorDrawingProps_Connection_ConnectionBehaviour();
  private native long init_protobuf_array_NonVisualConnectorDrawingProps_Connection_ConnectionBehaviour(long tmparrHandle);



public int getlength() {
return native_getlength(this.cppHandle);
}
  private native int native_getlength(long cppHandle);
/**
 * Native code returns an int ordinal, and getEnumFromOrdinal maps it back to a constant.
 */
public NonVisualConnectorDrawingProps_Connection_ConnectionBehaviour at(int index) {
return NonVisualConnectorDrawingProps_Connection_ConnectionBehaviour.getEnumFromOrdinal(native_at(this.cppHandle, index));
}
  private native int native_at(long cppHandle, int index);
public NonVisualConnectorDrawingProps_Connection_ConnectionBehaviour get(int i) {
return NonVisualConnectorDrawingProps_Connection_ConnectionBehaviour.getEnumFromOrdinal(native_get(this.cppHandle, i));
}
  private native int native_get(long cppHandle, int i);
/**
 * Sends value.ordinal(), so a null value throws NullPointerException before any native call. The
 * stored int follows the declaration order of the enum's constants.
 */
public void push(int i, NonVisualConnectorDrawingProps_Connection_ConnectionBehaviour value) {
native_push(this.cppHandle, i, value.ordinal());
}
  private native void native_push(long cppHandle, int i, int value);
public void push(NonVisualConnectorDrawingProps_Connection_ConnectionBehaviour value) {
native_push(this.cppHandle, value.ordinal());
}
  private native void native_push(long cppHandle, int value);
public void pushAsValue(NonVisualConnectorDrawingProps_Connection_ConnectionBehaviour value) {
native_pushAsValue(this.cppHandle, value.ordinal());
}
  private native void native_pushAsValue(long cppHandle, int value);
public void pushAsValue(int i, NonVisualConnectorDrawingProps_Connection_ConnectionBehaviour value) {
native_pushAsValue(this.cppHandle, i, value.ordinal());
}
  private native void native_pushAsValue(long cppHandle, int i, int value);
public int indexOf(NonVisualConnectorDrawingProps_Connection_ConnectionBehaviour value) {
return native_indexOf(this.cppHandle, value.ordinal());
}
  private native int native_indexOf(long cppHandle, int value);
public void erase(int index, int len) {
native_erase(this.cppHandle, index, len);
}
  private native void native_erase(long cppHandle, int index, int len);
/**
 * A null source is sent as handle 0 rather than rejected here.
 */
public void CopyFrom(protobuf_array_NonVisualConnectorDrawingProps_Connection_ConnectionBehaviour another) {
long anotherHandle = 0L;
if (another != null) {
  anotherHandle = another.getcppHandle();
}
native_CopyFrom(this.cppHandle, anotherHandle);
}
  private native void native_CopyFrom(long cppHandle, long anotherHandle);
public void clear() {
native_clear(this.cppHandle);
}
  private native void native_clear(long cppHandle);
public void replace(int index, NonVisualConnectorDrawingProps_Connection_ConnectionBehaviour value) {
native_replace(this.cppHandle, index, value.ordinal());
}
  private native void native_replace(long cppHandle, int index, int value);
/**
 * A zero handle from native code gives null, not an empty array. Otherwise the handle is wrapped
 * and copied out with nxCPPObjectToJavaArray(true), which calls delete on the temporary, so only
 * the Java array remains.
 */
public NonVisualConnectorDrawingProps_Connection_ConnectionBehaviour[] splice(int start, int deleteCount) {
long tmparrHandle = native_splice(this.cppHandle, start, deleteCount);
if(tmparrHandle == 0) {
 return null;
}
NXDatatype newDT = new NXDatatype(tmparrHandle);
protobuf_array_NonVisualConnectorDrawingProps_Connection_ConnectionBehaviour tmparr = new protobuf_array_NonVisualConnectorDrawingProps_Connection_ConnectionBehaviour(newDT);
return tmparr.nxCPPObjectToJavaArray(true);
}
  private native long native_splice(long cppHandle, int start, int deleteCount);
public void delete() {
native_delete(this.cppHandle);
}
  private native void native_delete(long cppHandle);
/**
 * The loop test calls getlength() on every pass, so the native length must stay fixed while
 * copying. For example, a length of 3 gives a 3-slot array filled from get(0), get(1) and get(2).
 * With isDelete set, delete() runs and the handle is zeroed.
 */
public  NonVisualConnectorDrawingProps_Connection_ConnectionBehaviour[] nxCPPObjectToJavaArray(boolean isDelete) {
NonVisualConnectorDrawingProps_Connection_ConnectionBehaviour[] javaArray =  new  NonVisualConnectorDrawingProps_Connection_ConnectionBehaviour[getlength()];
for(int i = 0; i < getlength();i++) {
javaArray[i] = get(i);
}
if(isDelete) {
delete();
this.cppHandle = 0L;
}
return javaArray;
}
/**
 * Appends the elements in order. A null array or a null element throws NullPointerException.
 */
public void nxJavaArrayToCPPObject(NonVisualConnectorDrawingProps_Connection_ConnectionBehaviour[] javaArray) {
 for(int i=0;i<javaArray.length;i++) {
pushAsValue(javaArray[i]);
 }
}
}
