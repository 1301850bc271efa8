/*
 * Java wrapper around a native message holding one key and one value, reached through the pointer
 * in cppHandle. Getters, setters, has_ checks, CopyFrom, Clear and delete pass that handle to
 * native methods. WrapJObjectToCpp builds a new native object from the public key and value
 * fields. NXPopulateCPPToJObject copies the native contents back into those fields and then
 * detaches the wrapper.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXType;

public class NonVisualProps_EmbedFile_EmbedObject_VariableMap extends Message  {
private long cppHandle;
private NXType _nxtype;

public NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key key ;
public com.zoho.nexus.commonproto.Value value;

public NonVisualProps_EmbedFile_EmbedObject_VariableMap(nexus.support.NXDatatype _datatype) {
this._nxtype = NXType.PTR;
this.cppHandle = _datatype.getcppHandle();
super.setcppHandle(this.cppHandle);
}


/**
 * Sets only the type tag; no native object is allocated, so cppHandle stays 0 until one is
 * assigned.
 */
public NonVisualProps_EmbedFile_EmbedObject_VariableMap(nexus.support.NXType nxtype) {
this._nxtype=nxtype;
}


public NonVisualProps_EmbedFile_EmbedObject_VariableMap() {
this._nxtype = NXType.PTR;
this.cppHandle = init_NonVisualProps_EmbedFile_EmbedObject_VariableMap();
super.setcppHandle(this.cppHandle);
}

public long getcppHandle() {
return this.cppHandle;
}

 /**
  * Keeps the superclass copy and this class's copy of the handle equal.
  */
 public void setcppHandle(long l) {
super.setcppHandle(l);
this.cppHandle = l;
}

private native long init_NonVisualProps_EmbedFile_EmbedObject_VariableMap();



public NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key getkey() {
// A zero handle from native means there is no key, so null is returned; otherwise each call builds
// a new wrapper over the native child.
long var = native_getkey(this.cppHandle);if(var == 0L) return null;nexus.support.NXDatatype _varObj = new nexus.support.NXDatatype(var);
return new NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key(_varObj);
}
private native long native_getkey(long id);


public com.zoho.nexus.commonproto.Value getvalue() {
long var = native_getvalue(this.cppHandle);if(var == 0L) return null;nexus.support.NXDatatype _varObj = new nexus.support.NXDatatype(var);
return new com.zoho.nexus.commonproto.Value(_varObj);
}
private native long native_getvalue(long id);


public  void setkey(NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key value){
// A null argument reaches native code as handle 0.
long _handle = 0L;
if(value != null) {
	_handle = value.getcppHandle();
}
 native_setkey(this.cppHandle, _handle);
}
private native  void native_setkey(long id, long value);




public  void setvalue(com.zoho.nexus.commonproto.Value value){
long _handle = 0L;
if(value != null) {
	_handle = value.getcppHandle();
}
 native_setvalue(this.cppHandle, _handle);
}
private native  void native_setvalue(long id, long value);



public  void CopyFrom(NonVisualProps_EmbedFile_EmbedObject_VariableMap msg){
long _handle = 0L;
if(msg!=null) {
	_handle = msg.getcppHandle();
}
 native_CopyFrom(this.cppHandle, _handle);
}
private native  void native_CopyFrom(long id, long msg);



public  void Clear(){
 native_Clear(this.cppHandle);
}
private native  void native_Clear(long id);



public boolean has_key(){
return native_has_key(this.cppHandle);
}
private native boolean native_has_key(long id);



public boolean has_value(){
return native_has_value(this.cppHandle);
}
private native boolean native_has_value(long id);



public  void delete(){
 native_delete(this.cppHandle);
}
private native  void native_delete(long id);


public void  WrapJObjectToCpp(){
this._nxtype = NXType.PTR;
// Nested fields are wrapped first because setkey and setvalue read the child's handle, which the
// child's own WrapJObjectToCpp sets.
this.cppHandle = init_NonVisualProps_EmbedFile_EmbedObject_VariableMap();
if(key != null) {
key.WrapJObjectToCpp();
setkey(key);
}
if(value != null) {
value.WrapJObjectToCpp();
setvalue(value);
}
}


public void  NXPopulateCPPToJObject(boolean deleteRef) {
if(has_key()){
key = getkey();
// Children are populated with false, so only this object's delete is called here.
key.NXPopulateCPPToJObject(false);
}
if(has_value()){
value = getvalue();
value.NXPopulateCPPToJObject(false);
}
// Deletion comes after all reads because the reads go through cppHandle; afterwards the handle is
// 0.
if(deleteRef){
delete();
}
this._nxtype = NXType.VALUE;
this.cppHandle = 0L;
}
}
