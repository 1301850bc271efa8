/*
 * Wraps a native array of ProjectLevelNotification_Operation_PublishDetails objects behind the
 * handle cppHandle; each element also crosses the boundary as its own long handle. Reads turn a 0
 * handle into null. Otherwise they wrap the handle in a new element object, and getAsValue
 * additionally calls NXPopulateCPPToJObject(true) on it. Writes pass 0 for a null element. The
 * AsValue variants first call WrapJObjectToCpp on the element, while push, replace and indexOf use
 * the element's handle as it stands.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ProjectLevelNotification_Operation_PublishDetails{
/**
 * Handle passed to every native call. It is 0 after the NXType constructor and after
 * nxCPPObjectToJavaArray(true).
 */
private long cppHandle;
public int length;
private NXType _nxtype= NXType.PTR;
public protobuf_array_ProjectLevelNotification_Operation_PublishDetails(NXDatatype _data){
cppHandle = _data.getcppHandle();}
/**
 * Leaves cppHandle at 0, so calls pass 0 to the native side until setcppHandle is called.
 */
public  protobuf_array_ProjectLevelNotification_Operation_PublishDetails(NXType _nxtype){
this._nxtype= _nxtype;}
public protobuf_array_ProjectLevelNotification_Operation_PublishDetails(){
cppHandle = init_protobuf_array_ProjectLevelNotification_Operation_PublishDetails();
}
public long getcppHandle(){
return cppHandle;
}
public void setcppHandle(long cppHandle){
this.cppHandle = cppHandle;
}
/**
 * With a non-null vargs, a temporary array is filled through pushAsValue, so WrapJObjectToCpp runs
 * on each non-null element and null elements go as 0. Its handle then goes to the native init; a
 * null vargs sends 0.
 */
public protobuf_array_ProjectLevelNotification_Operation_PublishDetails(ProjectLevelNotification_Operation_PublishDetails []vargs){
long subObj =0;
if(vargs != null){
protobuf_array_ProjectLevelNotification_Operation_PublishDetails var = new protobuf_array_ProjectLevelNotification_Operation_PublishDetails();
var.nxJavaArrayToCPPObject(vargs);
subObj=var.getcppHandle();
}
cppHandle = init_protobuf_array_ProjectLevelNotification_Operation_PublishDetails(subObj);
}
private native long init_protobuf_array_ProjectLevelNotification_Operation_PublishDetails();
private native long init_protobuf_array_ProjectLevelNotification_Operation_PublishDetails(long _obj);
public int getlength() {
return native_getlength(cppHandle);
}
private native int native_getlength(long cppHandle);
/**
 * A 0 handle becomes null. Otherwise a new wrapper is built around the returned handle without
 * populating its Java-side state.
 */
public ProjectLevelNotification_Operation_PublishDetails at(int index) {
long cppInstance =native_at(cppHandle, index);
if(cppInstance ==0){
return null;
}
NXDatatype datatype= new NXDatatype(cppInstance);
return new ProjectLevelNotification_Operation_PublishDetails(datatype);
}
private native long native_at(long cppHandle, int index);
public ProjectLevelNotification_Operation_PublishDetails get(int index){
long cppInstance =native_get(cppHandle, index);
if(cppInstance ==0){
return null;
}
NXDatatype datatype= new NXDatatype(cppInstance);
return new ProjectLevelNotification_Operation_PublishDetails(datatype);
}
private native long native_get(long cppHandle, int index);
/**
 * Same lookup as get, except the wrapper also gets NXPopulateCPPToJObject(true) before it is
 * returned. nxCPPObjectToJavaArray uses this variant.
 */
public ProjectLevelNotification_Operation_PublishDetails getAsValue(int index){
long cppInstance =native_getAsValue(cppHandle, index);
if(cppInstance ==0){
return null;
}
NXDatatype datatype= new NXDatatype(cppInstance);
ProjectLevelNotification_Operation_PublishDetails result= new ProjectLevelNotification_Operation_PublishDetails(datatype);
result.NXPopulateCPPToJObject(true);
return result;
}
private native long native_getAsValue(long cppHandle, int index);
/**
 * Passes the element's current handle, or 0 for null, without calling WrapJObjectToCpp first.
 */
public void push(int index, ProjectLevelNotification_Operation_PublishDetails data){
long subObj =0;
if(data != null){
subObj=data.getcppHandle();
}
native_push(cppHandle, index, subObj);
}
private native void native_push(long cppHandle, int index, long ptr);
public void push(ProjectLevelNotification_Operation_PublishDetails data){
long subObj =0;
if(data != null){
subObj=data.getcppHandle();
}
native_push(cppHandle, subObj);
}
private native void native_push(long cppHandle, long ptr);
/**
 * WrapJObjectToCpp runs before the handle is read, so the handle sent is the one the element holds
 * after that call.
 */
public void pushAsValue(ProjectLevelNotification_Operation_PublishDetails data){
long subObj =0;
if(data != null){
data.WrapJObjectToCpp();
subObj=data.getcppHandle();
}
native_pushAsValue(cppHandle, subObj);
}
private native void native_pushAsValue(long cppHandle, long ptr);
public void pushAsValue(int index, ProjectLevelNotification_Operation_PublishDetails data){
long subObj =0;
if(data != null){
data.WrapJObjectToCpp();
subObj=data.getcppHandle();
}
native_pushAsValue(cppHandle, index, subObj);
}
private native void native_pushAsValue(long cppHandle, int index, long ptr);
/**
 * Searches by handle, sending 0 for null data, so the match depends on the element's handle rather
 * than on its Java fields.
 */
public int indexOf(ProjectLevelNotification_Operation_PublishDetails data){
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
 * A null obj passes 0 as the source handle.
 */
public void CopyFrom(protobuf_array_ProjectLevelNotification_Operation_PublishDetails obj){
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
 * Like push, this sends the handle as is (0 for null) and skips WrapJObjectToCpp.
 */
public void replace(int index, ProjectLevelNotification_Operation_PublishDetails data){
long subObj =0;
if(data != null){
subObj=data.getcppHandle();
}
native_replace(cppHandle, index, subObj);
}
private native void native_replace(long cppHandle, int index, long ptr);
/**
 * A 0 return gives null. Otherwise the result is wrapped and converted with release true, which
 * deletes that spliced native array after its elements are read with getAsValue.
 */
public ProjectLevelNotification_Operation_PublishDetails[] splice(int index, int num_of_elements){
long cppReturn = native_splice(cppHandle, index, num_of_elements);
if(cppReturn == 0){
return null;
}
NXDatatype resultCppObj= new NXDatatype( cppReturn );
protobuf_array_ProjectLevelNotification_Operation_PublishDetails ret = new protobuf_array_ProjectLevelNotification_Operation_PublishDetails(resultCppObj);
return ret.nxCPPObjectToJavaArray(true);
}
private native long native_splice(long cppHandle, int index, int num_of_elements);
public void delete(){
native_delete(cppHandle);
}
private native void native_delete(long cppHandle);
/**
 * Sized by a single getlength() call; for length 2 the slots hold getAsValue(0) and getAsValue(1).
 * Release true deletes the native array and zeroes cppHandle, which delete() alone does not do.
 */
public ProjectLevelNotification_Operation_PublishDetails[] nxCPPObjectToJavaArray(boolean release){
ProjectLevelNotification_Operation_PublishDetails[] result= new ProjectLevelNotification_Operation_PublishDetails[getlength()];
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
 * Appends in order through pushAsValue. A null array throws NullPointerException at result.length,
 * while null elements are sent as 0.
 */
public void nxJavaArrayToCPPObject(ProjectLevelNotification_Operation_PublishDetails []result){
for(int i=0; i< result.length; i++){
pushAsValue(result[i]);
}
}
}
