/*
 * Wraps a native array of ProjectLevelNotification_Operation_SharedDetails objects behind
 * cppHandle, and each element crosses the boundary as a long handle of its own. Every public
 * method forwards to a private native method along with cppHandle. Reads map a 0 handle to null
 * and otherwise wrap the handle, with getAsValue also calling NXPopulateCPPToJObject(true). Writes
 * map null to 0, and pushAsValue calls WrapJObjectToCpp on the element before reading its handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ProjectLevelNotification_Operation_SharedDetails{
/**
 * Native array handle. It is 0 when built from an NXType and is set back to 0 by
 * nxCPPObjectToJavaArray(true).
 */
private long cppHandle;
public int length;
private NXType _nxtype= NXType.PTR;
public protobuf_array_ProjectLevelNotification_Operation_SharedDetails(NXDatatype _data){
cppHandle = _data.getcppHandle();}
/**
 * cppHandle keeps its default 0 here; setcppHandle must supply a handle before the native calls
 * get a non-zero one.
 */
public  protobuf_array_ProjectLevelNotification_Operation_SharedDetails(NXType _nxtype){
this._nxtype= _nxtype;}
public protobuf_array_ProjectLevelNotification_Operation_SharedDetails(){
cppHandle = init_protobuf_array_ProjectLevelNotification_Operation_SharedDetails();
}
public long getcppHandle(){
return cppHandle;
}
public void setcppHandle(long cppHandle){
this.cppHandle = cppHandle;
}
/**
 * Null vargs sends 0 to the native init. Otherwise a temporary array is built, each element is
 * appended through pushAsValue (WrapJObjectToCpp on non-null ones, 0 for null), and that handle is
 * sent.
 */
public protobuf_array_ProjectLevelNotification_Operation_SharedDetails(ProjectLevelNotification_Operation_SharedDetails []vargs){
long subObj =0;
if(vargs != null){
protobuf_array_ProjectLevelNotification_Operation_SharedDetails var = new protobuf_array_ProjectLevelNotification_Operation_SharedDetails();
var.nxJavaArrayToCPPObject(vargs);
subObj=var.getcppHandle();
}
cppHandle = init_protobuf_array_ProjectLevelNotification_Operation_SharedDetails(subObj);
}
private native long init_protobuf_array_ProjectLevelNotification_Operation_SharedDetails();
private native long init_protobuf_array_ProjectLevelNotification_Operation_SharedDetails(long _obj);
public int getlength() {
return native_getlength(cppHandle);
}
private native int native_getlength(long cppHandle);
/**
 * Returns null for a 0 handle and otherwise a fresh wrapper around it, with no
 * NXPopulateCPPToJObject call.
 */
public ProjectLevelNotification_Operation_SharedDetails at(int index) {
long cppInstance =native_at(cppHandle, index);
if(cppInstance ==0){
return null;
}
NXDatatype datatype= new NXDatatype(cppInstance);
return new ProjectLevelNotification_Operation_SharedDetails(datatype);
}
private native long native_at(long cppHandle, int index);
public ProjectLevelNotification_Operation_SharedDetails get(int index){
long cppInstance =native_get(cppHandle, index);
if(cppInstance ==0){
return null;
}
NXDatatype datatype= new NXDatatype(cppInstance);
return new ProjectLevelNotification_Operation_SharedDetails(datatype);
}
private native long native_get(long cppHandle, int index);
/**
 * Differs from get only by calling NXPopulateCPPToJObject(true) on the new wrapper before
 * returning it.
 */
public ProjectLevelNotification_Operation_SharedDetails getAsValue(int index){
long cppInstance =native_getAsValue(cppHandle, index);
if(cppInstance ==0){
return null;
}
NXDatatype datatype= new NXDatatype(cppInstance);
ProjectLevelNotification_Operation_SharedDetails result= new ProjectLevelNotification_Operation_SharedDetails(datatype);
result.NXPopulateCPPToJObject(true);
return result;
}
private native long native_getAsValue(long cppHandle, int index);
/**
 * Sends the element's handle unchanged (0 for null); WrapJObjectToCpp is not called here.
 */
public void push(int index, ProjectLevelNotification_Operation_SharedDetails data){
long subObj =0;
if(data != null){
subObj=data.getcppHandle();
}
native_push(cppHandle, index, subObj);
}
private native void native_push(long cppHandle, int index, long ptr);
public void push(ProjectLevelNotification_Operation_SharedDetails data){
long subObj =0;
if(data != null){
subObj=data.getcppHandle();
}
native_push(cppHandle, subObj);
}
private native void native_push(long cppHandle, long ptr);
/**
 * Calls WrapJObjectToCpp on non-null data first, then sends whatever handle the element holds
 * after it.
 */
public void pushAsValue(ProjectLevelNotification_Operation_SharedDetails data){
long subObj =0;
if(data != null){
data.WrapJObjectToCpp();
subObj=data.getcppHandle();
}
native_pushAsValue(cppHandle, subObj);
}
private native void native_pushAsValue(long cppHandle, long ptr);
public void pushAsValue(int index, ProjectLevelNotification_Operation_SharedDetails data){
long subObj =0;
if(data != null){
data.WrapJObjectToCpp();
subObj=data.getcppHandle();
}
native_pushAsValue(cppHandle, index, subObj);
}
private native void native_pushAsValue(long cppHandle, int index, long ptr);
/**
 * Compares by handle, with 0 for null data.
 */
public int indexOf(ProjectLevelNotification_Operation_SharedDetails data){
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
 * The source handle is 0 when obj is null.
 */
public void CopyFrom(protobuf_array_ProjectLevelNotification_Operation_SharedDetails obj){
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
/**
 * Sends the handle as it stands, 0 for null, without WrapJObjectToCpp.
 */
public void replace(int index, ProjectLevelNotification_Operation_SharedDetails data){
long subObj =0;
if(data != null){
subObj=data.getcppHandle();
}
native_replace(cppHandle, index, subObj);
}
private native void native_replace(long cppHandle, int index, long ptr);
/**
 * Null when the native splice returns 0. Otherwise the returned array is converted through
 * getAsValue and released, so it is deleted and its wrapper's handle zeroed.
 */
public ProjectLevelNotification_Operation_SharedDetails[] splice(int index, int num_of_elements){
long cppReturn = native_splice(cppHandle, index, num_of_elements);
if(cppReturn == 0){
return null;
}
NXDatatype resultCppObj= new NXDatatype( cppReturn );
protobuf_array_ProjectLevelNotification_Operation_SharedDetails ret = new protobuf_array_ProjectLevelNotification_Operation_SharedDetails(resultCppObj);
return ret.nxCPPObjectToJavaArray(true);
}
private native long native_splice(long cppHandle, int index, int num_of_elements);
public void delete(){
native_delete(cppHandle);
}
private native void native_delete(long cppHandle);
/**
 * Array size comes from one getlength() call; with 3 elements the slots are getAsValue(0) through
 * getAsValue(2). Release true calls delete and then zeroes cppHandle.
 */
public ProjectLevelNotification_Operation_SharedDetails[] nxCPPObjectToJavaArray(boolean release){
ProjectLevelNotification_Operation_SharedDetails[] result= new ProjectLevelNotification_Operation_SharedDetails[getlength()];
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
 * Elements are appended in array order through pushAsValue. A null array throws
 * NullPointerException at result.length.
 */
public void nxJavaArrayToCPPObject(ProjectLevelNotification_Operation_SharedDetails []result){
for(int i=0; i< result.length; i++){
pushAsValue(result[i]);
}
}
}
