/*
 * Java wrapper around a native message holding two enum fields, keyType and defined, which are
 * stored natively as integers. The enum getters map the native integer back through
 * getEnumFromOrdinal, and the setters send the constant's native value. WrapJObjectToCpp allocates
 * a new native object from the public fields. NXPopulateCPPToJObject copies the native values into
 * those fields before it detaches.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXType;

public class NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key extends Message  {
private long cppHandle;
private NXType _nxtype;

public NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_KeyType keyType;
public NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_DefinedKey defined;

public NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key(nexus.support.NXDatatype _datatype) {
this._nxtype = NXType.PTR;
this.cppHandle = _datatype.getcppHandle();
super.setcppHandle(this.cppHandle);
}


/**
 * Records only the type tag; cppHandle stays 0 and no native object exists until one is assigned.
 */
public NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key(nexus.support.NXType nxtype) {
this._nxtype=nxtype;
}


public NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key() {
this._nxtype = NXType.PTR;
this.cppHandle = init_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key();
super.setcppHandle(this.cppHandle);
}

public long getcppHandle() {
return this.cppHandle;
}

 public void setcppHandle(long l) {
super.setcppHandle(l);
this.cppHandle = l;
}

private native long init_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key();



public NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_KeyType getkeyType() {
// Returns null when the native integer matches the value of no constant.
return NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_KeyType.getEnumFromOrdinal(native_getkeyType(this.cppHandle));
}
private native int native_getkeyType(long id);


public NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_DefinedKey getdefined() {
return NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_DefinedKey.getEnumFromOrdinal(native_getdefined(this.cppHandle));
}
private native int native_getdefined(long id);


public  void setkeyType(NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_KeyType value){
 // The value must not be null, since getOrdinal is called on it directly.
 native_setkeyType(this.cppHandle, value.getOrdinal());
}
private native  void native_setkeyType(long id, int value);




public  void setdefined(NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_DefinedKey value){
 native_setdefined(this.cppHandle, value.getOrdinal());
}
private native  void native_setdefined(long id, int value);




public  void CopyFrom(NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key msg){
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



public boolean has_keytype(){
return native_has_keytype(this.cppHandle);
}
private native boolean native_has_keytype(long id);



public boolean has_defined(){
return native_has_defined(this.cppHandle);
}
private native boolean native_has_defined(long id);



public  void delete(){
 native_delete(this.cppHandle);
}
private native  void native_delete(long id);


public void  WrapJObjectToCpp(){
this._nxtype = NXType.PTR;
// Null fields are skipped, which leaves those fields unset in the new native object.
this.cppHandle = init_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key();
if(keyType != null) {
setkeyType(keyType);
}
if(defined != null) {
setdefined(defined);
}
}


public void  NXPopulateCPPToJObject(boolean deleteRef) {
// Both enums are read without a has_ check, so an unset field gives whatever integer native code
// returns, mapped through getEnumFromOrdinal.
keyType = getkeyType();
defined = getdefined();
// The reads must come before delete because they use cppHandle; the handle is zeroed afterward, so
// later native calls receive 0.
if(deleteRef){
delete();
}
this._nxtype = NXType.VALUE;
this.cppHandle = 0L;
}
}
