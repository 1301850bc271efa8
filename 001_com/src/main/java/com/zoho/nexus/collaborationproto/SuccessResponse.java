/*
 * Wraps a native message carrying one repeated field of DocumentDelta items. Natively the field is
 * reached through a protobuf_array_DocumentDelta wrapper, and in Java form it is the public
 * documentDelta array. WrapJObjectToCpp builds the native array from the Java one.
 * NXPopulateCPPToJObject converts the native array back to Java and drops the handle.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SuccessResponse extends Message {
/**
 * Java-side copy of the repeated field, filled by NXPopulateCPPToJObject and read by
 * WrapJObjectToCpp.
 */
public DocumentDelta[] documentDelta;//repeated
private NXType _nxtype = NXType.PTR;
private long cppHandle;
public SuccessResponse(NXDatatype datatype) {
this.cppHandle = datatype.getcppHandle();
super.setcppHandle(cppHandle);
}
public SuccessResponse(NXType type) {
this._nxtype = type;
}
public SuccessResponse() {
this.cppHandle=init_SuccessResponse();
super.setcppHandle(this.cppHandle);
}
@Override
public long getcppHandle() {
return this.cppHandle;
}
@Override
public void setcppHandle(long cppHandle) {
super.setcppHandle(cppHandle);
this.cppHandle = cppHandle;
}
private native long init_SuccessResponse();
/**
 * Returns null when the native field handle is 0; otherwise returns a new array wrapper around the
 * returned handle.
 */
public protobuf_array_DocumentDelta getdocumentDelta() {
long dataValueData = native_getdocumentDelta(this.cppHandle);
if(dataValueData == 0){
return null;
}
NXDatatype dataValueDataByteBuffer = new NXDatatype(dataValueData);
protobuf_array_DocumentDelta dataValueDataByteBufferData = new protobuf_array_DocumentDelta(dataValueDataByteBuffer);
return dataValueDataByteBufferData;
}
private native long native_getdocumentDelta(long cppHandle);
/**
 * A null value sends handle 0 to the native setter.
 */
public void setdocumentDelta(protobuf_array_DocumentDelta value) {
long fromCppHandle = 0;
if(value != null)
fromCppHandle = value.getcppHandle();
native_setdocumentDelta(this.cppHandle, fromCppHandle);
}
private native void native_setdocumentDelta(long cppHandle,long value);
private native void native_CopyFrom(long _cppHandle, long from);
public void CopyFrom(SuccessResponse from) {
long fromCppHandle = 0;
if(from != null)
fromCppHandle = from.getcppHandle();
native_CopyFrom(cppHandle,fromCppHandle);
}
private native void native_Clear(long cppHandle);
public void Clear() {
native_Clear(cppHandle);
}
private native void native_delete(long cppHandle);
@Override
public void delete(){
native_delete(cppHandle);
}
/**
 * A null documentDelta leaves the field unset in the new native message. Otherwise each element is
 * pushed by value into a temporary native array, which is then handed to the setter.
 */
public void WrapJObjectToCpp() {
this._nxtype = NXType.PTR;
this.cppHandle=this.init_SuccessResponse();
if (this.documentDelta != null) {
protobuf_array_DocumentDelta documentDeltaCpp = new protobuf_array_DocumentDelta();
documentDeltaCpp.nxJavaArrayToCPPObject(this.documentDelta);
this.setdocumentDelta(documentDeltaCpp);
}
}
/**
 * Passes false so the array wrapper does not delete its native array; only this message is freed,
 * and only when deleteCpp is true.
 */
public void NXPopulateCPPToJObject(boolean deleteCpp) {
this.documentDelta=this.getdocumentDelta().nxCPPObjectToJavaArray(false);
if(deleteCpp) {
this.delete();
}
this._nxtype = NXType.VALUE;
this.cppHandle = 0;
}
}
