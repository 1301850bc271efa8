/*
 * Wraps a native array of NonVisualConnectorDrawingProps_ConnectorType enum values through the
 * long handle in cppHandle. Each list method forwards to a private native counterpart that takes
 * the handle first. Values cross as ordinal() and return through getEnumFromOrdinal. Conversion to
 * and from Java arrays goes through nxJavaArrayToCPPObject and nxCPPObjectToJavaArray.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NonVisualConnectorDrawingProps_ConnectorType {
/**
 * Holds 0 until it is assigned, and is reset to 0 after nxCPPObjectToJavaArray(true).
 */
private long cppHandle;
private NXType _nxtype = NXType.PTR;
public int length;
/**
 * Takes over the handle from an NXDatatype without creating a native array.
 */
public protobuf_array_NonVisualConnectorDrawingProps_ConnectorType(NXDatatype cppHandle) {
this.cppHandle = cppHandle.getcppHandle();
}
/**
 * Leaves cppHandle at 0, so a handle must be set with setcppHandle before native calls receive a
 * real one.
 */
public protobuf_array_NonVisualConnectorDrawingProps_ConnectorType(NXType _nxtype) {
this._nxtype = _nxtype;
}
public protobuf_array_NonVisualConnectorDrawingProps_ConnectorType() {
this.cppHandle = init_protobuf_array_NonVisualConnectorDrawingProps_ConnectorType();
}

/**
 * A non-null javaArray is first pushed into a fresh temporary array, and that array's handle seeds
 * the new one. A null javaArray seeds it with 0.
 */
public protobuf_array_NonVisualConnectorDrawingProps_ConnectorType(NonVisualConnectorDrawingProps_ConnectorType[] javaArray) {
	long tmparrHandle = 0L;
	if (javaArray != null) {
		protobuf_array_NonVisualConnectorDrawingProps_ConnectorType tmparr = new protobuf_array_NonVisualConnectorDrawingProps_ConnectorType();
		tmparr.nxJavaArrayToCPPObject(javaArray);
		tmparrHandle = tmparr.getcppHandle();
	}
	this.cppHandle = init_protobuf_array_NonVisualConnectorDrawingProps_ConnectorType(tmparrHandle);
}

public long getcppHandle() {
return this.cppHandle;
}
public void setcppHandle(long cppHandle) {
this.cppHandle = cppHandle;
}
  private native long init_protobuf_array_NonVisualConnectorDrawingProps_ConnectorType();
  private native long init_protobuf_array_NonVisualConnectorDrawingProps_ConnectorType(long tmparrHandle);



public int getlength() {
return native_getlength(this.cppHandle);
}
  private native int native_getlength(long cppHandle);
/**
 * Converts the native int ordinal back to a constant with getEnumFromOrdinal.
 */
public NonVisualConnectorDrawingProps_ConnectorType at(int index) {
return NonVisualConnectorDrawingProps_ConnectorType.getEnumFromOrdinal(native_at(this.cppHandle, index));
}
  private native int native_at(long cppHandle, int index);
public NonVisualConnectorDrawingProps_ConnectorType get(int i) {
return NonVisualConnectorDrawingProps_ConnectorType.getEnumFromOrdinal(native_get(this.cppHandle, i));
}
  private native int native_get(long cppHandle, int i);
/**
 * Uses value.ordinal(), so a null value throws NullPointerException, and reordering the enum
 * constants changes the ints stored.
 */
public void push(int i, NonVisualConnectorDrawingProps_ConnectorType value) {
native_push(this.cppHandle, i, value.ordinal());
}
  private native void native_push(long cppHandle, int i, int value);
public void push(NonVisualConnectorDrawingProps_ConnectorType value) {
native_push(this.cppHandle, value.ordinal());
}
  private native void native_push(long cppHandle, int value);
public void pushAsValue(NonVisualConnectorDrawingProps_ConnectorType value) {
native_pushAsValue(this.cppHandle, value.ordinal());
}
  private native void native_pushAsValue(long cppHandle, int value);
public void pushAsValue(int i, NonVisualConnectorDrawingProps_ConnectorType value) {
native_pushAsValue(this.cppHandle, i, value.ordinal());
}
  private native void native_pushAsValue(long cppHandle, int i, int value);
public int indexOf(NonVisualConnectorDrawingProps_ConnectorType value) {
return native_indexOf(this.cppHandle, value.ordinal());
}
  private native int native_indexOf(long cppHandle, int value);
public void erase(int index, int len) {
native_erase(this.cppHandle, index, len);
}
  private native void native_erase(long cppHandle, int index, int len);
/**
 * Passes 0 when another is null.
 */
public void CopyFrom(protobuf_array_NonVisualConnectorDrawingProps_ConnectorType another) {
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
public void replace(int index, NonVisualConnectorDrawingProps_ConnectorType value) {
native_replace(this.cppHandle, index, value.ordinal());
}
  private native void native_replace(long cppHandle, int index, int value);
/**
 * Returns null when native code returns a zero handle. Otherwise it converts the temporary array
 * to Java and deletes that temporary in the same step.
 */
public NonVisualConnectorDrawingProps_ConnectorType[] splice(int start, int deleteCount) {
long tmparrHandle = native_splice(this.cppHandle, start, deleteCount);
if(tmparrHandle == 0) {
 return null;
}
NXDatatype newDT = new NXDatatype(tmparrHandle);
protobuf_array_NonVisualConnectorDrawingProps_ConnectorType tmparr = new protobuf_array_NonVisualConnectorDrawingProps_ConnectorType(newDT);
return tmparr.nxCPPObjectToJavaArray(true);
}
  private native long native_splice(long cppHandle, int start, int deleteCount);
public void delete() {
native_delete(this.cppHandle);
}
  private native void native_delete(long cppHandle);
/**
 * Fills an array sized by getlength() through get(i). getlength() is rechecked on every iteration.
 * For example, a length of 2 reads indices 0 and 1. isDelete calls delete() and zeroes cppHandle.
 */
public  NonVisualConnectorDrawingProps_ConnectorType[] nxCPPObjectToJavaArray(boolean isDelete) {
NonVisualConnectorDrawingProps_ConnectorType[] javaArray =  new  NonVisualConnectorDrawingProps_ConnectorType[getlength()];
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
 * Pushes each element with pushAsValue in order. A null array or a null element throws
 * NullPointerException.
 */
public void nxJavaArrayToCPPObject(NonVisualConnectorDrawingProps_ConnectorType[] javaArray) {
 for(int i=0;i<javaArray.length;i++) {
pushAsValue(javaArray[i]);
 }
}
}
