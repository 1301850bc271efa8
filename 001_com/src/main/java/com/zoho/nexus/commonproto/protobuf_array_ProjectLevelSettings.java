/*
 * Wraps a native array of ProjectLevelSettings objects behind cppHandle, where each element
 * travels as its own long handle. Reads give null for a 0 handle and otherwise wrap it in a new
 * ProjectLevelSettings, with getAsValue also calling NXPopulateCPPToJObject(true). Writes send 0
 * for null. pushAsValue calls WrapJObjectToCpp before reading the handle, while push and replace
 * do not. Conversion to and from Java arrays goes through pushAsValue and getAsValue.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ProjectLevelSettings{
/**
 * Handle sent to every native call; it is 0 after the NXType constructor and after
 * nxCPPObjectToJavaArray(true).
 */
private long cppHandle;
public int length;
private NXType _nxtype= NXType.PTR;
public protobuf_array_ProjectLevelSettings(NXDatatype _data){
cppHandle = _data.getcppHandle();}
/**
 * cppHandle stays 0 until setcppHandle is called.
 */
public  protobuf_array_ProjectLevelSettings(NXType _nxtype){
this._nxtype= _nxtype;}
public protobuf_array_ProjectLevelSettings(){
cppHandle = init_protobuf_array_ProjectLevelSettings();
}
public long getcppHandle(){
return cppHandle;
}
public void setcppHandle(long cppHandle){
this.cppHandle = cppHandle;
}
/**
 * A null vargs sends 0 to the native init. Otherwise the elements are pushed as value into a
 * temporary array and that array's handle is sent.
 */
public protobuf_array_ProjectLevelSettings(ProjectLevelSettings []vargs){
long subObj =0;
if(vargs != null){
protobuf_array_ProjectLevelSettings var = new protobuf_array_ProjectLevelSettings();
var.nxJavaArrayToCPPObject(vargs);
subObj=var.getcppHandle();
}
cppHandle = init_protobuf_array_ProjectLevelSettings(subObj);
}
private native long init_protobuf_array_ProjectLevelSettings();
private native long init_protobuf_array_ProjectLevelSettings(long _obj);
public int getlength() {
return native_getlength(cppHandle);
}
private native int native_getlength(long cppHandle);
/**
 * A 0 handle yields null; any other is wrapped without populating the Java-side object.
 */
public ProjectLevelSettings at(int index) {
long cppInstance =native_at(cppHandle, index);
if(cppInstance ==0){
return null;
}
NXDatatype datatype= new NXDatatype(cppInstance);
return new ProjectLevelSettings(datatype);
}
private native long native_at(long cppHandle, int index);
public ProjectLevelSettings get(int index){
long cppInstance =native_get(cppHandle, index);
if(cppInstance ==0){
return null;
}
NXDatatype datatype= new NXDatatype(cppInstance);
return new ProjectLevelSettings(datatype);
}
private native long native_get(long cppHandle, int index);
/**
 * Wraps the handle like get, then calls NXPopulateCPPToJObject(true) on the wrapper.
 */
public ProjectLevelSettings getAsValue(int index){
long cppInstance =native_getAsValue(cppHandle, index);
if(cppInstance ==0){
return null;
}
NXDatatype datatype= new NXDatatype(cppInstance);
ProjectLevelSettings result= new ProjectLevelSettings(datatype);
result.NXPopulateCPPToJObject(true);
return result;
}
private native long native_getAsValue(long cppHandle, int index);
/**
 * Sends the current handle, or 0 for null, with no WrapJObjectToCpp call.
 */
public void push(int index, ProjectLevelSettings data){
long subObj =0;
if(data != null){
subObj=data.getcppHandle();
}
native_push(cppHandle, index, subObj);
}
private native void native_push(long cppHandle, int index, long ptr);
public void push(ProjectLevelSettings data){
long subObj =0;
if(data != null){
subObj=data.getcppHandle();
}
native_push(cppHandle, subObj);
}
private native void native_push(long cppHandle, long ptr);
/**
 * WrapJObjectToCpp runs before getcppHandle, so the handle sent reflects that call.
 */
public void pushAsValue(ProjectLevelSettings data){
long subObj =0;
if(data != null){
data.WrapJObjectToCpp();
subObj=data.getcppHandle();
}
native_pushAsValue(cppHandle, subObj);
}
private native void native_pushAsValue(long cppHandle, long ptr);
public void pushAsValue(int index, ProjectLevelSettings data){
long subObj =0;
if(data != null){
data.WrapJObjectToCpp();
subObj=data.getcppHandle();
}
native_pushAsValue(cppHandle, index, subObj);
}
private native void native_pushAsValue(long cppHandle, int index, long ptr);
/**
 * Matches by handle; null data is searched as 0.
 */
public int indexOf(ProjectLevelSettings data){
long subObj =0;
if(data != null){
subObj=data.getcppHandle();
}
return native_indexOf(cppHandle, subObj);
}
private native int native_indexOf(long cppHandle, long ptr);
public void erase(int index, int num_of_elements){
native_erase(cppHandle, index, num_of_elements);
}
private native void native_erase(long cppHandle, int index, int num_of_elements);
/**
 * Null obj sends 0 as the source handle.
 */
public void CopyFrom(protobuf_array_ProjectLevelSettings obj){
long subObj =0;
if(obj != null)
subObj= obj.getcppHandle();
native_CopyFrom(cppHandle, subObj);
}
private native void native_CopyFrom(long cppHandle, long subObj);
public void clear(){
native_clear(cppHandle);
}
private native void native_clear(long cppHandle);
public void replace(int index, ProjectLevelSettings data){
long subObj =0;
if(data != null){
subObj=data.getcppHandle();
}
native_replace(cppHandle, index, subObj);
}
private native void native_replace(long cppHandle, int index, long ptr);
/**
 * Returns null if the native splice returns 0. Otherwise it reads the spliced array with
 * getAsValue and deletes it through release true.
 */
public ProjectLevelSettings[] splice(int index, int num_of_elements){
long cppReturn = native_splice(cppHandle, index, num_of_elements);
if(cppReturn == 0){
return null;
}
NXDatatype resultCppObj= new NXDatatype( cppReturn );
protobuf_array_ProjectLevelSettings ret = new protobuf_array_ProjectLevelSettings(resultCppObj);
return ret.nxCPPObjectToJavaArray(true);
}
private native long native_splice(long cppHandle, int index, int num_of_elements);
public void delete(){
native_delete(cppHandle);
}
private native void native_delete(long cppHandle);
/**
 * Length is read once to size the result; with 2 elements the slots are getAsValue(0) and
 * getAsValue(1). Release true deletes the native array and sets cppHandle to 0.
 */
public ProjectLevelSettings[] nxCPPObjectToJavaArray(boolean release){
ProjectLevelSettings[] result= new ProjectLevelSettings[getlength()];
for(int i=0; i< getlength(); i++){
result[i]= getAsValue(i);
}
if(release){
delete();
cppHandle = 0;
}
return result;
}
/**
 * Appends each element in order with pushAsValue; a null array throws NullPointerException.
 */
public void nxJavaArrayToCPPObject(ProjectLevelSettings []result){
for(int i=0; i< result.length; i++){
pushAsValue(result[i]);
}
}
}
