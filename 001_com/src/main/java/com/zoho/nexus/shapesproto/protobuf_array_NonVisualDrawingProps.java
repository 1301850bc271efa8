/*
 * Wraps a native array of NonVisualDrawingProps objects reached through the long handle in
 * cppHandle, forwarding each list operation to a native method. Objects are exchanged as handles,
 * and null maps to 0 in both directions. push, replace and indexOf send the element's handle as it
 * is. pushAsValue first calls WrapJObjectToCpp on the element, and getAsValue calls
 * NXPopulateCPPToJObject(true) on the wrapper it returns. The array constructor, splice and the
 * two Java-array conversions are built on the AsValue variants.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NonVisualDrawingProps {
private long cppHandle;
private NXType _nxtype = NXType.PTR;
public int length;
/**
 * Adopts the given handle without allocating; splice wraps its result this way.
 */
public protobuf_array_NonVisualDrawingProps(NXDatatype cppHandle) {
this.cppHandle = cppHandle.getcppHandle();
}
/**
 * cppHandle stays 0 here until setcppHandle supplies a handle.
 */
public protobuf_array_NonVisualDrawingProps(NXType _nxtype) {
this._nxtype = _nxtype;
}
public protobuf_array_NonVisualDrawingProps() {
this.cppHandle = init_protobuf_array_NonVisualDrawingProps();
}

/**
 * Copies javaArray into a temporary native array through pushAsValue, then gives that array's
 * handle to the native init. A null javaArray gives 0.
 */
public protobuf_array_NonVisualDrawingProps(NonVisualDrawingProps[] javaArray) {
	long tmparrHandle = 0L;
	if (javaArray != null) {
		protobuf_array_NonVisualDrawingProps tmparr = new protobuf_array_NonVisualDrawingProps();
		tmparr.nxJavaArrayToCPPObject(javaArray);
		tmparrHandle = tmparr.getcppHandle();
	}
	this.cppHandle = init_protobuf_array_NonVisualDrawingProps(tmparrHandle);
}

public long getcppHandle() {
return this.cppHandle;
}
public void setcppHandle(long cppHandle) {
this.cppHandle = cppHandle;
}
  private native long init_protobuf_array_NonVisualDrawingProps();
  private native long init_protobuf_array_NonVisualDrawingProps(long tmparrHandle);



public int getlength() {
return native_getlength(this.cppHandle);
}
  private native int native_getlength(long cppHandle);
/**
 * Each non-zero handle gets a fresh wrapper, and a zero handle returns null.
 */
public NonVisualDrawingProps at(int index) {
long tmpCHandle = native_at(this.cppHandle,index);
if(tmpCHandle == 0) {
return null;
}
NXDatatype nexusObject = new NXDatatype(tmpCHandle);
return new NonVisualDrawingProps(nexusObject);
}
  private native long native_at(long cppHandle, int index);
public NonVisualDrawingProps get(int i) {
long tmpCHandle = native_get(this.cppHandle,i);
if(tmpCHandle == 0) {
return null;
}
NXDatatype nexusObject = new NXDatatype(tmpCHandle);
return new NonVisualDrawingProps(nexusObject);
}
  private native long native_get(long cppHandle, int i);
/**
 * After wrapping the handle, this calls NXPopulateCPPToJObject(true) on the wrapper.
 * nxCPPObjectToJavaArray relies on this.
 */
public NonVisualDrawingProps getAsValue(int i) {
long tmpCHandle = native_getAsValue(this.cppHandle,i);
if(tmpCHandle == 0) {
return null;
}
NXDatatype nexusObject = new NXDatatype(tmpCHandle);
NonVisualDrawingProps obj = new NonVisualDrawingProps(nexusObject);
obj.NXPopulateCPPToJObject(true);
return obj;
}
  private native long native_getAsValue(long cppHandle, int i);
/**
 * Does not call WrapJObjectToCpp; the handle is taken as it currently is.
 */
public void push(int i, NonVisualDrawingProps value) {
long tmpCHandle = 0L;
if(value != null){
  tmpCHandle =  value.getcppHandle();
}
native_push(this.cppHandle, i,tmpCHandle);
}
  private native void native_push(long cppHandle, int i,long value);
public void push(NonVisualDrawingProps value) {
long tmpCHandle = 0L;
if(value != null){
  tmpCHandle =  value.getcppHandle();
}
native_push(this.cppHandle,tmpCHandle);
}
  private native void native_push(long cppHandle,long value);
/**
 * WrapJObjectToCpp runs before getcppHandle, so the pushed handle is read after that call.
 */
public void pushAsValue(NonVisualDrawingProps value) {
long tmpCHandle = 0L;
if(value != null){
  value.WrapJObjectToCpp();
  tmpCHandle =  value.getcppHandle();
}
native_pushAsValue(this.cppHandle,tmpCHandle);
}
  private native void native_pushAsValue(long cppHandle,long value);
public void pushAsValue(int i, NonVisualDrawingProps value) {
long tmpCHandle = 0L;
if(value != null){
  value.WrapJObjectToCpp();
  tmpCHandle =  value.getcppHandle();
}
native_pushAsValue(this.cppHandle, i,tmpCHandle);
}
  private native void native_pushAsValue(long cppHandle, int i,long value);
/**
 * Looks up by handle value; a null value is sent as 0.
 */
public int indexOf(NonVisualDrawingProps value) {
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
public void CopyFrom(protobuf_array_NonVisualDrawingProps another) {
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
 * Like push, this skips WrapJObjectToCpp.
 */
public void replace(int index, NonVisualDrawingProps value) {
long tmpCHandle = 0L;
if(value != null){
  tmpCHandle =  value.getcppHandle();
}
native_replace(this.cppHandle, index,tmpCHandle);
}
  private native void native_replace(long cppHandle, int index,long value);
/**
 * Returns null on a zero handle. Otherwise the result is copied to Java, and the temporary native
 * array is deleted by nxCPPObjectToJavaArray(true).
 */
public NonVisualDrawingProps[] splice(int start, int deleteCount) {
long tmparrHandle = native_splice(this.cppHandle, start, deleteCount);
if(tmparrHandle == 0) {
 return null;
}
NXDatatype newDT = new NXDatatype(tmparrHandle);
protobuf_array_NonVisualDrawingProps tmparr = new protobuf_array_NonVisualDrawingProps(newDT);
return tmparr.nxCPPObjectToJavaArray(true);
}
  private native long native_splice(long cppHandle, int start, int deleteCount);
public void delete() {
native_delete(this.cppHandle);
}
  private native void native_delete(long cppHandle);
/**
 * Fills an array sized by getlength() using getAsValue, rereading the length on each iteration.
 * For example, a length of 3 reads indices 0 to 2. With isDelete, delete() runs and cppHandle is
 * set to 0.
 */
public  NonVisualDrawingProps[] nxCPPObjectToJavaArray(boolean isDelete) {
NonVisualDrawingProps[] javaArray =  new  NonVisualDrawingProps[getlength()];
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
 * Appends the elements in order. A null array throws NullPointerException, while a null element
 * becomes handle 0.
 */
public void nxJavaArrayToCPPObject(NonVisualDrawingProps[] javaArray) {
 for(int i=0;i<javaArray.length;i++) {
pushAsValue(javaArray[i]);
 }
}
}
