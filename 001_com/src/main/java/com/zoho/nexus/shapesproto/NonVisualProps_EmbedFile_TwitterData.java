/*
 * Java wrapper around a native message holding two enums, two string lists and one string, reached
 * through cppHandle. Enum fields travel as native integers mapped by each enum's
 * getEnumFromOrdinal. The string lists travel as RepeatedField_string objects, converted to and
 * from Java arrays. WrapJObjectToCpp builds a new native object from the public fields.
 * NXPopulateCPPToJObject fills those fields from native storage, optionally deletes that storage,
 * and then detaches the wrapper by zeroing the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXType;
import nexus.support.RepeatedField_string;

public class NonVisualProps_EmbedFile_TwitterData extends Message  {
private long cppHandle;
private NXType _nxtype;

public NonVisualProps_EmbedFile_TwitterData_TwitterType type;
public String[] keys;
public NonVisualProps_EmbedFile_TwitterData_UpdateType update;
public String[] ids;
public String userId;

public NonVisualProps_EmbedFile_TwitterData(nexus.support.NXDatatype _datatype) {
this._nxtype = NXType.PTR;
this.cppHandle = _datatype.getcppHandle();
super.setcppHandle(this.cppHandle);
}


/**
 * Only sets the type tag; no native object is allocated and cppHandle stays 0.
 */
public NonVisualProps_EmbedFile_TwitterData(nexus.support.NXType nxtype) {
this._nxtype=nxtype;
}


public NonVisualProps_EmbedFile_TwitterData() {
this._nxtype = NXType.PTR;
this.cppHandle = init_NonVisualProps_EmbedFile_TwitterData();
super.setcppHandle(this.cppHandle);
}

public long getcppHandle() {
return this.cppHandle;
}

 public void setcppHandle(long l) {
super.setcppHandle(l);
this.cppHandle = l;
}

private native long init_NonVisualProps_EmbedFile_TwitterData();



public NonVisualProps_EmbedFile_TwitterData_TwitterType gettype() {
return NonVisualProps_EmbedFile_TwitterData_TwitterType.getEnumFromOrdinal(native_gettype(this.cppHandle));
}
private native int native_gettype(long id);


public RepeatedField_string getkeys() {
// A native 0 gives null; otherwise every call wraps the native list in a new RepeatedField_string.
long var = native_getkeys(this.cppHandle);if(var == 0L) return null;nexus.support.NXDatatype _varObj = new nexus.support.NXDatatype(var);
return new RepeatedField_string(_varObj);
}
private native long native_getkeys(long id);


public NonVisualProps_EmbedFile_TwitterData_UpdateType getupdate() {
return NonVisualProps_EmbedFile_TwitterData_UpdateType.getEnumFromOrdinal(native_getupdate(this.cppHandle));
}
private native int native_getupdate(long id);


public RepeatedField_string getids() {
long var = native_getids(this.cppHandle);if(var == 0L) return null;nexus.support.NXDatatype _varObj = new nexus.support.NXDatatype(var);
return new RepeatedField_string(_varObj);
}
private native long native_getids(long id);


public String getuserId() {
return native_getuserId(this.cppHandle);
}
private native String native_getuserId(long id);


public  void settype(NonVisualProps_EmbedFile_TwitterData_TwitterType value){
 // The value must not be null, since getOrdinal is called on it directly.
 native_settype(this.cppHandle, value.getOrdinal());
}
private native  void native_settype(long id, int value);




/**
 * A null list reaches native code as handle 0.
 */
public  void setkeys(RepeatedField_string value){
long _handle = 0L;
if(value != null) {
	_handle = value.getcppHandle();
}
 native_setkeys(this.cppHandle, _handle);
}
private native  void native_setkeys(long id, long value);




public  void setupdate(NonVisualProps_EmbedFile_TwitterData_UpdateType value){
 native_setupdate(this.cppHandle, value.getOrdinal());
}
private native  void native_setupdate(long id, int value);




public  void setids(RepeatedField_string value){
long _handle = 0L;
if(value != null) {
	_handle = value.getcppHandle();
}
 native_setids(this.cppHandle, _handle);
}
private native  void native_setids(long id, long value);




public  void setuserId(String value){
 native_setuserId(this.cppHandle, value);
}
private native  void native_setuserId(long id, String value);




public  void CopyFrom(NonVisualProps_EmbedFile_TwitterData msg){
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



public boolean has_type(){
return native_has_type(this.cppHandle);
}
private native boolean native_has_type(long id);



public boolean has_update(){
return native_has_update(this.cppHandle);
}
private native boolean native_has_update(long id);



public boolean has_userid(){
return native_has_userid(this.cppHandle);
}
private native boolean native_has_userid(long id);



public  void delete(){
 native_delete(this.cppHandle);
}
private native  void native_delete(long id);


public void  WrapJObjectToCpp(){
this._nxtype = NXType.PTR;
this.cppHandle = init_NonVisualProps_EmbedFile_TwitterData();
if(type != null) {
settype(type);
}
if(keys != null) {
// A Java array has no native handle, so each array is first copied into a new
// RepeatedField_string, and the setter then passes that object's handle.
RepeatedField_string _tmp_keys = new RepeatedField_string();
_tmp_keys.nxJavaArrayToCPPObject(keys);
setkeys(_tmp_keys);
}
if(update != null) {
setupdate(update);
}
if(ids != null) {
RepeatedField_string _tmp_ids = new RepeatedField_string();
_tmp_ids.nxJavaArrayToCPPObject(ids);
setids(_tmp_ids);
}
// Only non-null fields are written, so null ones stay unset in the new native object.
if(userId != null) {
setuserId(userId);
}
}


public void  NXPopulateCPPToJObject(boolean deleteRef) {
// Every field is read with no has_ check; the enums map through getEnumFromOrdinal and come back
// null when no constant matches.
type = gettype();
// Each list is copied into a new Java String array through nxCPPObjectToJavaArray.
keys = getkeys().nxCPPObjectToJavaArray(false);
update = getupdate();
ids = getids().nxCPPObjectToJavaArray(false);
userId = getuserId();
// The reads must finish before delete because they go through cppHandle; afterwards the handle is
// 0.
if(deleteRef){
delete();
}
this._nxtype = NXType.VALUE;
this.cppHandle = 0L;
}
}
