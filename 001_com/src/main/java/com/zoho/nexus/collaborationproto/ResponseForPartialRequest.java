/*
 * Wraps a native message that holds two 32-bit ints, a request number and a length, reached
 * through cppHandle. The getters and setters read and write the native object directly, so the
 * public fields are only a snapshot. WrapJObjectToCpp copies the public fields into a newly
 * allocated native object. NXPopulateCPPToJObject copies the native values back into the fields
 * and leaves this instance without a handle.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ResponseForPartialRequest extends Message {
public int requestNumber;//32
public int length;//32
private NXType _nxtype = NXType.PTR;
/**
 * Address of the native message. It is 0 after NXPopulateCPPToJObject, and it stays 0 from the
 * NXType constructor until a handle is supplied.
 */
private long cppHandle;
/**
 * Adopts the native object already held by datatype instead of allocating a new one.
 */
public ResponseForPartialRequest(NXDatatype datatype) {
this.cppHandle = datatype.getcppHandle();
super.setcppHandle(cppHandle);
}
/**
 * Allocates nothing, so native-backed calls have no object until setcppHandle or WrapJObjectToCpp
 * supplies one.
 */
public ResponseForPartialRequest(NXType type) {
this._nxtype = type;
}
public ResponseForPartialRequest() {
this.cppHandle=init_ResponseForPartialRequest();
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
private native long init_ResponseForPartialRequest();
private native int native_getrequestNumber(long cppHandle);
/**
 * Reads the native field, not the public requestNumber field.
 */
public int getrequestNumber() {
return native_getrequestNumber(this.cppHandle);
}
private native int native_getlength(long cppHandle);
public int getlength() {
return native_getlength(this.cppHandle);
}
private native void native_setrequestNumber(long cppHandle,int value);

public void setrequestNumber(int value) {
native_setrequestNumber(this.cppHandle, value);
}
private native void native_setlength(long cppHandle,int value);

public void setlength(int value) {
native_setlength(this.cppHandle, value);
}
private native void native_CopyFrom(long _cppHandle, long from);
/**
 * A null source sends handle 0 to the native copy.
 */
public void CopyFrom(ResponseForPartialRequest from) {
long fromCppHandle = 0;
if(from != null)
fromCppHandle = from.getcppHandle();
native_CopyFrom(cppHandle,fromCppHandle);
}
private native void native_Clear(long cppHandle);
public void Clear() {
native_Clear(cppHandle);
}
private native boolean native_has_requestnumber(long cppHandle);
public boolean has_requestnumber() {
return native_has_requestnumber(cppHandle);
}
private native boolean native_has_length(long cppHandle);
public boolean has_length() {
return native_has_length(cppHandle);
}
private native void native_delete(long cppHandle);
@Override
public void delete(){
native_delete(cppHandle);
}
/**
 * Allocates a fresh native message and writes requestNumber and length into it through the
 * setters, replacing whatever handle was held before.
 */
public void WrapJObjectToCpp() {
this._nxtype = NXType.PTR;
this.cppHandle=this.init_ResponseForPartialRequest();
this.setrequestNumber(this.requestNumber);
this.setlength(this.length);
}
/**
 * Fills the public fields from native, optionally frees the native object, then marks this
 * instance VALUE with handle 0, so later getters and setters no longer have a native object to
 * use.
 */
public void NXPopulateCPPToJObject(boolean deleteCpp) {
this.requestNumber=this.getrequestNumber();
this.length=this.getlength();
if(deleteCpp) {
this.delete();
}
this._nxtype = NXType.VALUE;
this.cppHandle = 0;
}
}
