/*
 * Wraps a native array of ProjectLevelNotification_Operation_OperationType enum values behind the
 * long handle cppHandle, and each public method forwards to a private native method that receives
 * that handle. Enum values cross the boundary as ints: writes send data.ordinal() and reads map
 * the returned int back through getEnumFromOrdinal. Java arrays come in through the array
 * constructor, which fills a temporary wrapper with pushAsValue. They go out through
 * nxCPPObjectToJavaArray, which reads with get and can delete the native array and zero the
 * handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ProjectLevelNotification_Operation_OperationType{
/**
 * Handle passed to every native call. It stays 0 when the object is built from an NXType, and
 * nxCPPObjectToJavaArray(true) resets it to 0 after deleting the native array.
 */
private long cppHandle;
public int length;
private NXType _nxtype= NXType.PTR;
public protobuf_array_ProjectLevelNotification_Operation_OperationType(NXDatatype _data){
cppHandle = _data.getcppHandle();}
/**
 * Sets only _nxtype and leaves cppHandle at 0, so every method passes 0 to the native side until
 * setcppHandle supplies a handle.
 */
public  protobuf_array_ProjectLevelNotification_Operation_OperationType(NXType _nxtype){
this._nxtype= _nxtype;}
public protobuf_array_ProjectLevelNotification_Operation_OperationType(){
cppHandle = init_protobuf_array_ProjectLevelNotification_Operation_OperationType();
}
public long getcppHandle(){
return cppHandle;
}
public void setcppHandle(long cppHandle){
this.cppHandle = cppHandle;
}
/**
 * A null vargs passes 0 to the native init. Otherwise each element is appended with pushAsValue
 * into a temporary array, and that array's handle is passed instead; a null element throws
 * NullPointerException at data.ordinal().
 */
public protobuf_array_ProjectLevelNotification_Operation_OperationType(ProjectLevelNotification_Operation_OperationType []vargs){
long subObj =0;
if(vargs != null){
protobuf_array_ProjectLevelNotification_Operation_OperationType var = new protobuf_array_ProjectLevelNotification_Operation_OperationType();
var.nxJavaArrayToCPPObject(vargs);
subObj=var.getcppHandle();
}
cppHandle = init_protobuf_array_ProjectLevelNotification_Operation_OperationType(subObj);
}
private native long init_protobuf_array_ProjectLevelNotification_Operation_OperationType();
private native long init_protobuf_array_ProjectLevelNotification_Operation_OperationType(long _obj);
public int getlength() {
return native_getlength(cppHandle);
}
private native int native_getlength(long cppHandle);
public ProjectLevelNotification_Operation_OperationType at(int index) {
return ProjectLevelNotification_Operation_OperationType.getEnumFromOrdinal(native_at(cppHandle, index));
}
private native int native_at(long cppHandle, int index);
public ProjectLevelNotification_Operation_OperationType get(int index){
return ProjectLevelNotification_Operation_OperationType.getEnumFromOrdinal(native_get(cppHandle, index));
}
private native int native_get(long cppHandle, int index);
/**
 * The element crosses as its ordinal: a constant with ordinal 2 is sent as 2. Null data throws
 * NullPointerException before the native call is made.
 */
public void push(int index, ProjectLevelNotification_Operation_OperationType data){
native_push(cppHandle, index, data.ordinal());
}
private native void native_push(long cppHandle, int index, int ptr);
public void push(ProjectLevelNotification_Operation_OperationType data){
native_push(cppHandle, data.ordinal());
}
private native void native_push(long cppHandle, int ptr);
public void pushAsValue(ProjectLevelNotification_Operation_OperationType data){
native_pushAsValue(cppHandle, data.ordinal());
}
private native void native_pushAsValue(long cppHandle, int ptr);
public void pushAsValue(int index, ProjectLevelNotification_Operation_OperationType data){
native_pushAsValue(cppHandle, index, data.ordinal());
}
private native void native_pushAsValue(long cppHandle, int index, int ptr);
public int indexOf(ProjectLevelNotification_Operation_OperationType data){
return native_indexOf(cppHandle, data.ordinal());
}
private native int native_indexOf(long cppHandle, int ptr);
public void erase(int index, int num_of_elements){
native_erase(cppHandle, index, num_of_elements);
}
private native void native_erase(long cppHandle, int index, int num_of_elements);
/**
 * A null obj passes 0 as the source handle.
 */
public void CopyFrom(protobuf_array_ProjectLevelNotification_Operation_OperationType obj){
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
public void replace(int index, ProjectLevelNotification_Operation_OperationType data){
native_replace(cppHandle, index, data.ordinal());
}
private native void native_replace(long cppHandle, int index, int ptr);
/**
 * A 0 return from the native splice gives null. Any other handle is wrapped and converted with
 * release true, so the spliced native array is deleted once its values are copied out.
 */
public ProjectLevelNotification_Operation_OperationType[] splice(int index, int num_of_elements){
long cppReturn = native_splice(cppHandle, index, num_of_elements);
if(cppReturn == 0){
return null;
}
NXDatatype resultCppObj= new NXDatatype( cppReturn );
protobuf_array_ProjectLevelNotification_Operation_OperationType ret = new protobuf_array_ProjectLevelNotification_Operation_OperationType(resultCppObj);
return ret.nxCPPObjectToJavaArray(true);
}
private native long native_splice(long cppHandle, int index, int num_of_elements);
public void delete(){
native_delete(cppHandle);
}
private native void native_delete(long cppHandle);
/**
 * The result is sized by one getlength() call, while the loop re-reads getlength() on each pass;
 * with length 3 the slots get get(0), get(1) and get(2). With release true, delete runs and
 * cppHandle becomes 0, whereas calling delete() directly keeps the old handle.
 */
public ProjectLevelNotification_Operation_OperationType[] nxCPPObjectToJavaArray(boolean release){
ProjectLevelNotification_Operation_OperationType[] result= new ProjectLevelNotification_Operation_OperationType[getlength()];
for(int i=0; i< getlength(); i++){
result[i]= get(i);
}
if(release){
delete();
cppHandle = 0;
}
return result;
}
/**
 * Appends the elements in order with pushAsValue. A null array throws NullPointerException at
 * result.length.
 */
public void nxJavaArrayToCPPObject(ProjectLevelNotification_Operation_OperationType []result){
for(int i=0; i< result.length; i++){
pushAsValue(result[i]);
}
}
}
