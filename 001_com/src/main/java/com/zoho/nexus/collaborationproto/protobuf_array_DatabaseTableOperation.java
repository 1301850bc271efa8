/*
 * Wraps a native array of DatabaseTableOperation messages, addressed by cppHandle. Elements can be
 * read in two forms: at and get return wrappers still tied to native element handles, while
 * getAsValue returns a detached Java object. pushAsValue is the matching way in, converting a Java
 * object into native form before it is stored. nxCPPObjectToJavaArray and nxJavaArrayToCPPObject
 * use these value forms to move a whole array between Java and native, and splice returns a range
 * through the same path. No index or range is checked on the Java side.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DatabaseTableOperation {
public int length;//32
private NXType _nxtype = NXType.PTR;
/**
 * Address of the native array. It is 0 after the NXType constructor and after
 * nxCPPObjectToJavaArray with deleteCpp true.
 */
private long cppHandle;
public protobuf_array_DatabaseTableOperation(NXDatatype datatype) {
this.cppHandle = datatype.getcppHandle();
}
public protobuf_array_DatabaseTableOperation(NXType type) {
this._nxtype = type;
}
public protobuf_array_DatabaseTableOperation() {
this.cppHandle = init_protobuf_array_DatabaseTableOperation();
}
/**
 * Fills a temporary native array through pushAsValue and passes its handle to the native init; a
 * null values array passes 0 instead.
 */
public protobuf_array_DatabaseTableOperation(DatabaseTableOperation[] values) {
long arr=0;
if(values != null) {
protobuf_array_DatabaseTableOperation arr_obj = new protobuf_array_DatabaseTableOperation();
arr_obj.nxJavaArrayToCPPObject(values);
arr = arr_obj.getcppHandle();
}
this.cppHandle = init_protobuf_array_DatabaseTableOperation(arr);
}
public long getcppHandle() {
return this.cppHandle;
}
public void setcppHandle(long cppHandle) {
this.cppHandle = cppHandle;
}
private native long init_protobuf_array_DatabaseTableOperation();
private native long init_protobuf_array_DatabaseTableOperation(long arg);
private native int native_getlength(long cppHandle);
public int getlength() {
return native_getlength(this.cppHandle);
}
private native long native_at(long cppHandle,int arg);
/**
 * Returns null for a native handle of 0, otherwise a wrapper holding that element handle with its
 * public fields left unfilled.
 */
public DatabaseTableOperation at(int arg) {
long dataValueData = native_at(this.cppHandle,arg);
if(dataValueData == 0){
return null;
}
NXDatatype dataValueDataByteBuffer = new NXDatatype(dataValueData);
DatabaseTableOperation dataValueDataByteBufferData = new DatabaseTableOperation(dataValueDataByteBuffer);
return dataValueDataByteBufferData;
}
private native long native_get(long cppHandle,int arg);
public DatabaseTableOperation get(int arg) {
long dataValueData = native_get(this.cppHandle,arg);
if(dataValueData == 0){
return null;
}
NXDatatype dataValueDataByteBuffer = new NXDatatype(dataValueData);
DatabaseTableOperation dataValueDataByteBufferData = new DatabaseTableOperation(dataValueDataByteBuffer);
return dataValueDataByteBufferData;
}
private native long native_getAsValue(long cppHandle,int arg);
/**
 * Unlike get, the returned object has its public fields populated and its native handle deleted
 * and zeroed, so it carries only Java values.
 */
public DatabaseTableOperation getAsValue(int arg) {
long dataValueData = native_getAsValue(this.cppHandle,arg);
if(dataValueData == 0){
return null;
}
NXDatatype dataValueDataByteBuffer = new NXDatatype(dataValueData);
DatabaseTableOperation dataValueDataByteBufferData = new DatabaseTableOperation(dataValueDataByteBuffer);
dataValueDataByteBufferData.NXPopulateCPPToJObject(true);
return dataValueDataByteBufferData;
}
private native void native_push(long cppHandle,int index, long arg);
/**
 * Passes arg's current native handle as is; arg's public fields are not read here.
 */
public void push(int index, DatabaseTableOperation arg) {
long fromCppHandle = 0;
if(arg != null)
fromCppHandle = arg.getcppHandle();
native_push(this.cppHandle,index,fromCppHandle);
}
private native void native_push(long cppHandle, long arg);
public void push(DatabaseTableOperation arg) {
long fromCppHandle = 0;
if(arg != null)
fromCppHandle = arg.getcppHandle();
native_push(this.cppHandle,fromCppHandle);
}
private native void native_pushAsValue(long cppHandle, long arg);
/**
 * Calls WrapJObjectToCpp on arg first, which gives arg a new native handle built from its public
 * fields. arg keeps that new handle afterwards, and a null arg pushes handle 0.
 */
public void pushAsValue(DatabaseTableOperation arg) {
long fromCppHandle = 0;
if(arg != null) {
arg.WrapJObjectToCpp();
fromCppHandle = arg.getcppHandle();
}
native_pushAsValue(this.cppHandle,fromCppHandle);
}
private native void native_pushAsValue(long cppHandle,int index, long arg);
public void pushAsValue(int index,DatabaseTableOperation arg) {
long fromCppHandle = 0;
if(arg != null) {
arg.WrapJObjectToCpp();
fromCppHandle = arg.getcppHandle();
}
native_pushAsValue(this.cppHandle,index,fromCppHandle);
}
private native int native_indexOf(long cppHandle,long arg);
/**
 * Looks up arg by its native handle; a null arg passes 0.
 */
public int indexOf(DatabaseTableOperation arg) {
long fromCppHandle = 0;
if(arg != null)
fromCppHandle = arg.getcppHandle();
return native_indexOf(this.cppHandle,fromCppHandle);
}
private native void native_erase(long cppHandle,int fromIndex, int toIndex);
public void erase(int fromIndex, int toIndex) {
native_erase(this.cppHandle,fromIndex,toIndex);
}
private native void native_CopyFrom(long _cppHandle, long from);
public void CopyFrom(protobuf_array_DatabaseTableOperation from) {
long fromCppHandle = 0;
if(from != null)
fromCppHandle = from.getcppHandle();
native_CopyFrom(cppHandle,fromCppHandle);
}
private native void native_clear(long cppHandle);
public void clear() {
native_clear(this.cppHandle);
}
private native void native_replace(long cppHandle,int index, long arg);
/**
 * Passes arg's existing native handle, or 0 for null, without converting its public fields.
 */
public void replace(int index,DatabaseTableOperation arg) {
long fromCppHandle = 0;
if(arg != null)
fromCppHandle = arg.getcppHandle();
native_replace(this.cppHandle,index,fromCppHandle);
}
private native long native_splice(long cppHandle,int fromIndex, int toIndex);
/**
 * Returns null if the native splice yields handle 0. Otherwise it wraps the returned native array,
 * converts each element by value, and deletes that returned array.
 */
public DatabaseTableOperation[] splice(int fromIndex, int toIndex) {
long dataValueData = 0;
dataValueData = native_splice(this.cppHandle,fromIndex,toIndex);
if(dataValueData == 0){
return null;
}
NXDatatype dataValueDataByteBuffer = new NXDatatype(dataValueData);
protobuf_array_DatabaseTableOperation JObjectClass = new protobuf_array_DatabaseTableOperation(dataValueDataByteBuffer);
return JObjectClass.nxCPPObjectToJavaArray(true);
}
private native void native_delete(long cppHandle);
public void delete(){
native_delete(cppHandle);
}
/**
 * Sizes the result from getlength and fills each slot with getAsValue; a length of 3, for example,
 * gives slots 0, 1 and 2 as Java values. When deleteCpp is true it then frees the native array and
 * sets the handle to 0, leaving this wrapper without an array.
 */
public DatabaseTableOperation[] nxCPPObjectToJavaArray(boolean deleteCpp) {
DatabaseTableOperation[] protobuf_array_DatabaseTableOperation_Obj = new DatabaseTableOperation[this.getlength()];
for(int i = 0 ; i < this.getlength() ; i++) {
protobuf_array_DatabaseTableOperation_Obj[i]=this.getAsValue(i);
}
if(deleteCpp) {
this.delete();
this.cppHandle = 0;
}
return protobuf_array_DatabaseTableOperation_Obj;
}
/**
 * Appends the elements in order with pushAsValue, so each element gets a new native handle. A null
 * array throws NullPointerException when its length is read, and a null element pushes handle 0.
 */
public void nxJavaArrayToCPPObject(DatabaseTableOperation[] protobuf_array_DatabaseTableOperation_Obj) {
for(int i = 0 ; i < protobuf_array_DatabaseTableOperation_Obj.length ; i++) {
this.pushAsValue(protobuf_array_DatabaseTableOperation_Obj[i]);
}
}
}
