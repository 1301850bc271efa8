/*
 * Wraps a native array of NonVisualConnectorProps objects through the long handle in cppHandle.
 * Elements cross the boundary as handles, and a null element is sent as 0. Reads build a new
 * NonVisualConnectorProps wrapper around each returned handle, and a zero handle is read as null.
 * The AsValue variants call extra conversion steps on the element: pushAsValue calls
 * WrapJObjectToCpp before taking its handle, and getAsValue calls NXPopulateCPPToJObject(true)
 * after wrapping. The Java array conversions use those AsValue variants.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NonVisualConnectorProps {
private long cppHandle;
private NXType _nxtype = NXType.PTR;
public int length;
public protobuf_array_NonVisualConnectorProps(NXDatatype cppHandle) {
this.cppHandle = cppHandle.getcppHandle();
}
public protobuf_array_NonVisualConnectorProps(NXType _nxtype) {
this._nxtype = _nxtype;
}
public protobuf_array_NonVisualConnectorProps() {
this.cppHandle = init_protobuf_array_NonVisualConnectorProps();
}

/**
 * Builds a temporary array from javaArray with pushAsValue and hands its handle to the native
 * init. A null javaArray hands over 0.
 */
public protobuf_array_NonVisualConnectorProps(NonVisualConnectorProps[] javaArray) {
	long tmparrHandle = 0L;
	if (javaArray != null) {
		protobuf_array_NonVisualConnectorProps tmparr = new protobuf_array_NonVisualConnectorProps();
		tmparr.nxJavaArrayToCPPObject(javaArray);
		tmparrHandle = tmparr.getcppHandle();
	}
	this.cppHandle = init_protobuf_array_NonVisualConnectorProps(tmparrHandle);
}

public long getcppHandle() {
return this.cppHandle;
}
public void setcppHandle(long cppHandle) {
this.cppHandle = cppHandle;
}
  private native long init_protobuf_array_NonVisualConnectorProps();
  private native long init_protobuf_array_NonVisualConnectorProps(long tmparrHandle);



public int getlength() {
return native_getlength(this.cppHandle);
}
  private native int native_getlength(long cppHandle);
/**
 * Returns null for a zero handle. Otherwise each call creates a new wrapper around the returned
 * handle, so repeated calls give distinct Java objects.
 */
public NonVisualConnectorProps at(int index) {
long tmpCHandle = native_at(this.cppHandle,index);
if(tmpCHandle == 0) {
return null;
}
NXDatatype nexusObject = new NXDatatype(tmpCHandle);
return new NonVisualConnectorProps(nexusObject);
}
  private native long native_at(long cppHandle, int index);
public NonVisualConnectorProps get(int i) {
long tmpCHandle = native_get(this.cppHandle,i);
if(tmpCHandle == 0) {
return null;
}
NXDatatype nexusObject = new NXDatatype(tmpCHandle);
return new NonVisualConnectorProps(nexusObject);
}
  private native long native_get(long cppHandle, int i);
/**
 * Like get, but it also calls NXPopulateCPPToJObject(true) on the new wrapper.
 * nxCPPObjectToJavaArray reads elements through this method.
 */
public NonVisualConnectorProps getAsValue(int i) {
long tmpCHandle = native_getAsValue(this.cppHandle,i);
if(tmpCHandle == 0) {
return null;
}
NXDatatype nexusObject = new NXDatatype(tmpCHandle);
NonVisualConnectorProps obj = new NonVisualConnectorProps(nexusObject);
obj.NXPopulateCPPToJObject(true);
return obj;
}
  private native long native_getAsValue(long cppHandle, int i);
/**
 * Sends the value's current handle without calling WrapJObjectToCpp, unlike pushAsValue.
 */
public void push(int i, NonVisualConnectorProps value) {
long tmpCHandle = 0L;
if(value != null){
  tmpCHandle =  value.getcppHandle();
}
native_push(this.cppHandle, i,tmpCHandle);
}
  private native void native_push(long cppHandle, int i,long value);
public void push(NonVisualConnectorProps value) {
long tmpCHandle = 0L;
if(value != null){
  tmpCHandle =  value.getcppHandle();
}
native_push(this.cppHandle,tmpCHandle);
}
  private native void native_push(long cppHandle,long value);
/**
 * Calls WrapJObjectToCpp before reading the handle, so the handle sent is the one present after
 * that call. A null value is still sent as 0.
 */
public void pushAsValue(NonVisualConnectorProps value) {
long tmpCHandle = 0L;
if(value != null){
  value.WrapJObjectToCpp();
  tmpCHandle =  value.getcppHandle();
}
native_pushAsValue(this.cppHandle,tmpCHandle);
}
  private native void native_pushAsValue(long cppHandle,long value);
public void pushAsValue(int i, NonVisualConnectorProps value) {
long tmpCHandle = 0L;
if(value != null){
  value.WrapJObjectToCpp();
  tmpCHandle =  value.getcppHandle();
}
native_pushAsValue(this.cppHandle, i,tmpCHandle);
}
  private native void native_pushAsValue(long cppHandle, int i,long value);
/**
 * Compares by the handle passed, not by field values. A null value is sent as 0.
 */
public int indexOf(NonVisualConnectorProps value) {
long tmpCHandle = 0L;
if(value != null){
  tmpCHandle =  value.getcppHandle();
}
return native_indexOf(this.cppHandle,tmpCHandle);
}
  private native int native_indexOf(long cppHandle,long value);
public void erase(int index, int len) {
native_erase(this.cppHandle, index, len);
}
  private native void native_erase(long cppHandle, int index, int len);
public void CopyFrom(protobuf_array_NonVisualConnectorProps another) {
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
/**
 * Like push, this sends the handle without calling WrapJObjectToCpp.
 */
public void replace(int index, NonVisualConnectorProps value) {
long tmpCHandle = 0L;
if(value != null){
  tmpCHandle =  value.getcppHandle();
}
native_replace(this.cppHandle, index,tmpCHandle);
}
  private native void native_replace(long cppHandle, int index,long value);
/**
 * A zero handle yields null. Otherwise the spliced native array is wrapped, copied out through
 * getAsValue, and deleted, so only Java objects remain.
 */
public NonVisualConnectorProps[] splice(int start, int deleteCount) {
long tmparrHandle = native_splice(this.cppHandle, start, deleteCount);
if(tmparrHandle == 0) {
 return null;
}
NXDatatype newDT = new NXDatatype(tmparrHandle);
protobuf_array_NonVisualConnectorProps tmparr = new protobuf_array_NonVisualConnectorProps(newDT);
return tmparr.nxCPPObjectToJavaArray(true);
}
  private native long native_splice(long cppHandle, int start, int deleteCount);
public void delete() {
native_delete(this.cppHandle);
}
  private native void native_delete(long cppHandle);
/**
 * Sizes the result from getlength() and rereads that length on every loop test. Entries whose
 * native handle is 0 stay null. With isDelete set, delete() runs and cppHandle becomes 0.
 */
public  NonVisualConnectorProps[] nxCPPObjectToJavaArray(boolean isDelete) {
NonVisualConnectorProps[] javaArray =  new  NonVisualConnectorProps[getlength()];
for(int i = 0; i < getlength();i++) {
javaArray[i] = getAsValue(i);
}
if(isDelete) {
delete();
this.cppHandle = 0L;
}
return javaArray;
}
/**
 * Appends each element in order. A null array throws NullPointerException, while a null element is
 * pushed as handle 0.
 */
public void nxJavaArrayToCPPObject(NonVisualConnectorProps[] javaArray) {
 for(int i=0;i<javaArray.length;i++) {
pushAsValue(javaArray[i]);
 }
}
}
