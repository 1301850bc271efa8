/*
 * Wraps a native array of DatabaseTableOperation_DeleteOperation messages through cppHandle. Reads
 * either stay tied to native element handles (at, get) or yield detached Java objects
 * (getAsValue). Writes either pass an existing handle (push, replace) or first convert a Java
 * object (pushAsValue). nxCPPObjectToJavaArray and nxJavaArrayToCPPObject chain the value forms to
 * copy the whole array across, and splice returns a range the same way. Bounds are not checked on
 * the Java side.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DatabaseTableOperation_DeleteOperation {
public int length;//32
private NXType _nxtype = NXType.PTR;
/**
 * Native array address, set by the constructors or setcppHandle. nxCPPObjectToJavaArray resets it
 * to 0 when asked to delete.
 */
private long cppHandle;
public protobuf_array_DatabaseTableOperation_DeleteOperation(NXDatatype datatype) {
this.cppHandle = datatype.getcppHandle();
}
/**
 * Allocates no native array, so cppHandle stays 0 until setcppHandle is called.
 */
public protobuf_array_DatabaseTableOperation_DeleteOperation(NXType type) {
this._nxtype = type;
}
public protobuf_array_DatabaseTableOperation_DeleteOperation() {
this.cppHandle = init_protobuf_array_DatabaseTableOperation_DeleteOperation();
}
/**
 * Builds the elements in a temporary native array, passes its handle to the native init, then
 * deletes the temporary once init has returned. A null values array passes 0 and skips the delete.
 */
public protobuf_array_DatabaseTableOperation_DeleteOperation(DatabaseTableOperation_DeleteOperation[] values) {
long arr=0;
protobuf_array_DatabaseTableOperation_DeleteOperation arr_obj = null;
if(values != null) {
arr_obj = new protobuf_array_DatabaseTableOperation_DeleteOperation();
arr_obj.nxJavaArrayToCPPObject(values);
arr = arr_obj.getcppHandle();
}
this.cppHandle = init_protobuf_array_DatabaseTableOperation_DeleteOperation(arr);
if(arr_obj != null) {
arr_obj.delete();
}
}
public long getcppHandle() {
return this.cppHandle;
}
public void setcppHandle(long cppHandle) {
this.cppHandle = cppHandle;
}
private native long init_protobuf_array_DatabaseTableOperation_DeleteOperation();
private native long init_protobuf_array_DatabaseTableOperation_DeleteOperation(long arg);
private native int native_getlength(long cppHandle);
public int getlength() {
return native_getlength(this.cppHandle);
}
private native long native_at(long cppHandle,int arg);
/**
 * Returns null for a zero element handle, otherwise a wrapper bound to that native element whose
 * public fields are not filled.
 */
public DatabaseTableOperation_DeleteOperation at(int arg) {
long dataValueData = native_at(this.cppHandle,arg);
if(dataValueData == 0){
return null;
}
NXDatatype dataValueDataByteBuffer = new NXDatatype(dataValueData);
DatabaseTableOperation_DeleteOperation dataValueDataByteBufferData = new DatabaseTableOperation_DeleteOperation(dataValueDataByteBuffer);
return dataValueDataByteBufferData;
}
private native long native_get(long cppHandle,int arg);
public DatabaseTableOperation_DeleteOperation get(int arg) {
long dataValueData = native_get(this.cppHandle,arg);
if(dataValueData == 0){
return null;
}
NXDatatype dataValueDataByteBuffer = new NXDatatype(dataValueData);
DatabaseTableOperation_DeleteOperation dataValueDataByteBufferData = new DatabaseTableOperation_DeleteOperation(dataValueDataByteBuffer);
return dataValueDataByteBufferData;
}
private native long native_getAsValue(long cppHandle,int arg);
/**
 * The wrapper is populated and then has its native element deleted and its handle zeroed, so the
 * caller gets a plain Java value.
 */
public DatabaseTableOperation_DeleteOperation getAsValue(int arg) {
long dataValueData = native_getAsValue(this.cppHandle,arg);
if(dataValueData == 0){
return null;
}
NXDatatype dataValueDataByteBuffer = new NXDatatype(dataValueData);
DatabaseTableOperation_DeleteOperation dataValueDataByteBufferData = new DatabaseTableOperation_DeleteOperation(dataValueDataByteBuffer);
dataValueDataByteBufferData.NXPopulateCPPToJObject(true);
return dataValueDataByteBufferData;
}
private native void native_push(long cppHandle,int index, long arg);
/**
 * Inserts by index using arg's present native handle; null becomes 0 and arg's public fields are
 * ignored.
 */
public void push(int index, DatabaseTableOperation_DeleteOperation arg) {
long fromCppHandle = 0;
if(arg != null)
fromCppHandle = arg.getcppHandle();
native_push(this.cppHandle,index,fromCppHandle);
}
private native void native_push(long cppHandle, long arg);
public void push(DatabaseTableOperation_DeleteOperation arg) {
long fromCppHandle = 0;
if(arg != null)
fromCppHandle = arg.getcppHandle();
native_push(this.cppHandle,fromCppHandle);
}
private native void native_pushAsValue(long cppHandle, long arg);
/**
 * WrapJObjectToCpp runs on arg before its handle is read, so arg ends up holding a freshly built
 * native object made from its public fields. A null arg sends 0.
 */
public void pushAsValue(DatabaseTableOperation_DeleteOperation arg) {
long fromCppHandle = 0;
if(arg != null) {
arg.WrapJObjectToCpp();
fromCppHandle = arg.getcppHandle();
}
native_pushAsValue(this.cppHandle,fromCppHandle);
}
private native void native_pushAsValue(long cppHandle,int index, long arg);
/**
 * Same conversion as the single-argument form, but the element is placed at index.
 */
public void pushAsValue(int index,DatabaseTableOperation_DeleteOperation arg) {
long fromCppHandle = 0;
if(arg != null) {
arg.WrapJObjectToCpp();
fromCppHandle = arg.getcppHandle();
}
native_pushAsValue(this.cppHandle,index,fromCppHandle);
}
private native int native_indexOf(long cppHandle,long arg);
/**
 * Compares by native handle, with null sent as 0.
 */
public int indexOf(DatabaseTableOperation_DeleteOperation arg) {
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
public void CopyFrom(protobuf_array_DatabaseTableOperation_DeleteOperation from) {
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
 * Overwrites the slot at index with arg's current native handle, or 0 for null, with no conversion
 * of its public fields.
 */
public void replace(int index,DatabaseTableOperation_DeleteOperation arg) {
long fromCppHandle = 0;
if(arg != null)
fromCppHandle = arg.getcppHandle();
native_replace(this.cppHandle,index,fromCppHandle);
}
private native long native_splice(long cppHandle,int fromIndex, int toIndex);
/**
 * A zero result from native splice gives null. Otherwise the returned native array is wrapped,
 * read out by value and deleted, so only Java objects come back.
 */
public DatabaseTableOperation_DeleteOperation[] splice(int fromIndex, int toIndex) {
long dataValueData = 0;
dataValueData = native_splice(this.cppHandle,fromIndex,toIndex);
if(dataValueData == 0){
return null;
}
NXDatatype dataValueDataByteBuffer = new NXDatatype(dataValueData);
protobuf_array_DatabaseTableOperation_DeleteOperation JObjectClass = new protobuf_array_DatabaseTableOperation_DeleteOperation(dataValueDataByteBuffer);
return JObjectClass.nxCPPObjectToJavaArray(true);
}
private native void native_delete(long cppHandle);
public void delete(){
native_delete(cppHandle);
}
/**
 * Allocates a Java array of getlength elements and fills index i with getAsValue(i); for a length
 * of 2 that means getAsValue(0) then getAsValue(1). With deleteCpp true the native array is freed
 * afterwards and cppHandle becomes 0.
 */
public DatabaseTableOperation_DeleteOperation[] nxCPPObjectToJavaArray(boolean deleteCpp) {
DatabaseTableOperation_DeleteOperation[] protobuf_array_DatabaseTableOperation_DeleteOperation_Obj = new DatabaseTableOperation_DeleteOperation[this.getlength()];
for(int i = 0 ; i < this.getlength() ; i++) {
protobuf_array_DatabaseTableOperation_DeleteOperation_Obj[i]=this.getAsValue(i);
}
if(deleteCpp) {
this.delete();
this.cppHandle = 0;
}
return protobuf_array_DatabaseTableOperation_DeleteOperation_Obj;
}
/**
 * Pushes every element by value in order, which replaces each element's handle as a side effect. A
 * null argument fails with NullPointerException on its length, and null entries push handle 0.
 */
public void nxJavaArrayToCPPObject(DatabaseTableOperation_DeleteOperation[] protobuf_array_DatabaseTableOperation_DeleteOperation_Obj) {
for(int i = 0 ; i < protobuf_array_DatabaseTableOperation_DeleteOperation_Obj.length ; i++) {
this.pushAsValue(protobuf_array_DatabaseTableOperation_DeleteOperation_Obj[i]);
}
}
}
